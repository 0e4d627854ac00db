/*
 * Holds the views of one day cell so CalendarAdapter can bind them without repeated lookups. The
 * fields start null and are filled by CalendarAdapter.onCreateViewHolder right after construction,
 * before any bind.
 */
package app.holidays;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class DateViewHolder extends RecyclerView.ViewHolder {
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
