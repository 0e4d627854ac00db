package app.holidays;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import m0.Z_2;

/**
 * View references for one date cell. CalendarAdapter.e assigns them after construction; until then
 * they are null.
 */
public final class DateViewHolder extends Z_2 {
    public TextView dayNumberText;

    public TextView assameseDateText;

    public TextView regularHolidayText;

    public TextView restrictedHolidayText;

    public TextView halfHolidayText;

    public ConstraintLayout itemLayout;

    public MaterialCardView cardView;

    public ImageView noteIcon;

    public DateViewHolder(View itemView) {
        super(itemView);
    }
}
