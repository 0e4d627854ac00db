/*
 * Checks holiday and note reminders by moving the scheduled work's clock and waiting for the
 * matching notification. The clock goes to 19:01 the evening before and to 07:01 on the day
 * itself. start launches the app and records the offset between wall-clock time and uptime, which
 * advanceTo needs to turn a wall-clock target into an advance, so start must run before any
 * advanceTo. Regular, restricted and half holidays and notes each get their own titles, and a note
 * dated in the past is never announced.
 */
package app.holidays;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import app.AppTest;
import com.cyvaren.govtholidays.MainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Holiday reminders and note reminders, run by the work they schedule. */
public class ReminderTest extends AppTest {
    /**
     * Holds wall-clock time minus uptime, captured in start. advanceTo subtracts it to find the
     * uptime at which a wall-clock target falls.
     */
    long offset;

    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    static String row(int days, String regular, String restricted, String half) {
        return "{\"date\":\"" + day(days) + "\",\"regular_holiday\":\"" + regular + "\",\"restricted_holiday\":\""
                + restricted + "\",\"half_holiday\":\"" + half + "\"}";
    }

    MainActivity start() {
        MainActivity main = launch();
        CalendarFragment calendar = (CalendarFragment) main.fragmentManager.findFragmentByTag("CalendarFragment");
        await(() -> calendar.adapter != null);
        offset = System.currentTimeMillis() - SystemClock.uptimeMillis();
        return main;
    }

    /** Moves the work clock to one minute past hour on today + days. */
    void advanceTo(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 1);
        // The target's wall time minus offset is the uptime at which it falls, and subtracting the
        // current uptime gives the advance; a target 5 hours ahead advances 5 hours. Calls are
        // made in rising order of target.
        advance(Duration.ofMillis(c.getTimeInMillis() - offset - SystemClock.uptimeMillis()));
    }

    /**
     * Returns true if any notification's title and text both match exactly. String.valueOf turns a
     * missing extra into the string null, which matches neither.
     */
    static boolean shown(String title, String text) {
        for (Notification n : notifications()) {
            if (title.equals(String.valueOf(n.extras.get(Notification.EXTRA_TITLE)))
                    && text.equals(String.valueOf(n.extras.get(Notification.EXTRA_TEXT)))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachKindOfHolidayIsAnnouncedTheEveningBeforeAndInTheMorning() throws Exception {
        // Holidays sit two, three and four days ahead, one of each kind, so each evening and each
        // morning check has exactly one name due.
        serve("holidays.json", "[" + row(2, "Alpha Day", "", "null") + "," + row(3, "null", "Beta Day", "")
                + "," + row(4, "", "null", "Gamma Day") + "]");
        start();
        // Each pair is the eve at 19:01 followed by the day at 07:01, so the clock only ever moves
        // forward.
        advanceTo(1, 19);
        await(() -> shown("It's a holiday tomorrow", "Alpha Day"));
        advanceTo(2, 7);
        await(() -> shown("It's a holiday today", "Alpha Day"));
        advanceTo(2, 19);
        await(() -> shown("It's a restricted holiday tomorrow", "Beta Day"));
        advanceTo(3, 7);
        await(() -> shown("It's a restricted holiday today", "Beta Day"));
        advanceTo(3, 19);
        await(() -> shown("It's a half holiday tomorrow", "Gamma Day"));
        advanceTo(4, 7);
        await(() -> shown("It's a half holiday today", "Gamma Day"));
    }

    @Test
    public void upcomingNotesAreRemindedOnceThePermissionIsGranted() throws Exception {
        serve("holidays.json", "[]");
        app().getSharedPreferences("NotesPrefs", 0).edit().putString(day(1), "Buy milk").putString(day(-1), "Old note").commit();
        MainActivity main = start();
        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
        shadowOf(app()).grantPermissions(perms);
        main.onRequestPermissionsResult(1, perms, new int[] {PackageManager.PERMISSION_GRANTED});
        // The evening reminder for tomorrow's note is checked only while 19:00 today is still
        // ahead, because reaching it otherwise would mean moving backwards.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 19) {
            advanceTo(0, 19);
            await(() -> shown("You have a reminder for tomorrow", "Buy milk"));
        }
        advanceTo(1, 7);
        await(() -> shown("You have a reminder for today", "Buy milk"));
        // The note dated yesterday must not appear in any posted notification.
        for (Notification n : notifications()) {
            assertFalse(String.valueOf(n.extras.get(Notification.EXTRA_TEXT)).contains("Old note"));
        }
    }
}
