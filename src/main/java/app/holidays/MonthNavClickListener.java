/*
 * Steps the fragment's shared calendar by one month per click and then refreshes the fragment. The
 * direction is fixed when the listener is built.
 */
package app.holidays;

import android.view.View;

import java.util.Calendar;

public final class MonthNavClickListener implements View.OnClickListener {
    public final int monthDirection;
    public final CalendarFragment calendarFragment;

    public MonthNavClickListener(CalendarFragment fragment, int direction) {
        this.monthDirection = direction;
        this.calendarFragment = fragment;
    }

    public void onClick(View view) {
        // Direction 0 moves forward, and every other value, not only 1, moves back. Calendar.add
        // rolls the year, so December plus one month gives January of the next year.
        switch (this.monthDirection) {
            case 0:
                CalendarFragment fragment = this.calendarFragment;
                fragment.calendar.add(Calendar.MONTH, 1);
                fragment.refreshCalendar();
                return;
            default:
                CalendarFragment owner = this.calendarFragment;
                owner.calendar.add(Calendar.MONTH, -1);
                owner.refreshCalendar();
                return;
        }
    }
}
