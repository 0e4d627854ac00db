package app.holidays;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import m0.Z_2;

/**
 * Its fields are null until CalendarAdapter.e assigns them.
 */
public final class WeekdayViewHolder extends Z_2 {
    public MaterialCardView weekdayCardView;
    public TextView titleText, weekdayText;


    public WeekdayViewHolder(View itemView) {
        super(itemView);

    }
}
