/*
 * On a long press, smoothly scrolls the calendar list to the first entry of a list of positions
 * (mode 0) or to the last entry (any other mode). It reuses the fragment's shared smooth scroller
 * and layout manager.
 */
package app.holidays;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final List dates;
    public final CalendarFragment fragment;

    public SelectionLongClickListener(CalendarFragment calendarFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.fragment = calendarFragment;
        this.dates = arrayList;
    }

    public boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                CalendarFragment fragment = this.fragment;
                // The target must be set before startSmoothScroll. An empty list throws
                // IndexOutOfBoundsException. Returning true consumes the long press, so no click
                // follows.
                fragment.datePicker.mTargetPosition = (Integer) this.dates.get(0);
                fragment.layoutManager.startSmoothScroll(fragment.datePicker);
                return true;
            default:
                CalendarFragment owner = this.fragment;
                RecyclerView.SmoothScroller picker = owner.datePicker;
                List list = this.dates;
                picker.mTargetPosition = (Integer) list.get(list.size() - 1);
                owner.layoutManager.startSmoothScroll(owner.datePicker);
                return true;
        }
    }
}
