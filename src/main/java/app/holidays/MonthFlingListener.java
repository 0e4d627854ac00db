/*
 * Turns a mostly horizontal fling into a one-month step of the fragment's shared calendar, then
 * asks the fragment to redraw.
 */
package app.holidays;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Calendar;

public final class MonthFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final CalendarFragment fragment;

    public MonthFlingListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {
        // Flings that are vertical or equal in both directions return false, so the list keeps
        // them. A rightward fling (positive velocityX) goes back a month and a leftward one goes
        // forward. Calendar.add carries the change across year ends.
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        CalendarFragment calendarFragment = this.fragment;
        if (velocityX > 0.0f) {
            calendarFragment.calendar.add(Calendar.MONTH, -1);
        } else {
            calendarFragment.calendar.add(Calendar.MONTH, 1);
        }
        calendarFragment.refreshCalendar();
        return true;
    }
}
