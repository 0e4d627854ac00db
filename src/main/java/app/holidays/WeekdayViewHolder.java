/*
 * Holds the card and the two text views of a title or weekday cell. CalendarAdapter fills the
 * fields after construction and toggles their visibility on every bind.
 */
package app.holidays;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class WeekdayViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView weekdayCardView;
    public TextView titleText, weekdayText;


    public WeekdayViewHolder(View itemView) {
        super(itemView);

    }
}
