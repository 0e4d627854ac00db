package app.work;

import app.holidays.CalendarFragment;
import app.holidays.DayDetailFragment;
import app.holidays.NotificationHelper;
import app.holidays.ResultCallback;

import androidx.core.text.HtmlCompat;

/**
 * Runnable for several holiday jobs, picked by kind. 8: cached JSON into the calendar (not cached
 * again). 9: fetched JSON into the calendar that owns the helper, cached. 10: the day's holiday and
 * note HTML shown while its history loads. 15: the holidays table fetched for MainActivity's
 * listener.
 */
public class HolidayTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public HolidayTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((CalendarFragment) owner).loadHolidays((String) arg, false);
                break;
            case 9:
                ((CalendarFragment) ((NotificationHelper) owner).worker).loadHolidays((String) arg, true);
                break;
            case 10:
                ((DayDetailFragment) owner).binding.contentText.setText(HtmlCompat.fromHtml(arg.toString(), 0));
                break;
            default:
                ((NotificationHelper) owner).fetch("https://holidays.example/rest/v1/holidays?select=*", (ResultCallback) arg);
                break;
        }
    }
}
