/*
 * Sets the grid's span per entry. A String of five or more characters, which CalendarAdapter draws
 * as a title, spans seven columns, and every other entry spans one.
 */
package app.holidays;

import androidx.recyclerview.widget.GridLayoutManager;

public final class MonthSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CalendarFragment fragment;

    public MonthSpanSizeLookup(CalendarFragment calendarFragment) {
        super(7);
        this.fragment = calendarFragment;

    }


    @Override
    public int getSpanSize(int position) {
        CalendarFragment fragment = this.fragment;
        if (fragment.days.get(position) instanceof String) {
            if (((String) fragment.days.get(position)).length() >= 5) {
                return 7;
            }
        }
        return 1;
    }
}
