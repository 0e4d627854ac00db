/*
 * Drives the main screen's controls against a served holiday table. It loads a first table, serves
 * a second one and presses the first chip to reload. It then checks month navigation through the
 * toolbar, the share intent from the second chip, and the code and premium buttons. All of this
 * runs in one method because the later steps rely on the cache, the UUID and the calendar fragment
 * that the earlier steps produce.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import app.holidays.CalendarFragment;
import com.cyvaren.govtholidays.MainActivity;
import dialogs.CodeDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Reload, share and premium chips, the toolbar's today, and the code button. */
public class MainControlsTest extends AppTest {
    /**
     * Returns the name of the month that lies `ahead` months after the current one. The day is set
     * to 1 before adding, so on 31 January adding 1 gives February instead of rolling into March.
     */
    static String month(int ahead) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, ahead);
        return new SimpleDateFormat("MMMM").format(c.getTime());
    }

    @Test
    public void chipsToolbarAndCodeButtonWork() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // This is a one-row holiday table for today. The first %s fills regular_holiday and the
        // second fills restricted_holiday, while half_holiday stays empty.
        String row = "[{\"date\":\"" + today + "\",\"regular_holiday\":\"%s\",\"restricted_holiday\":\"%s\",\"half_holiday\":\"\"}]";
        serve("holidays.json", String.format(row, "", "Kite Festival"));
        MainActivity main = launch();
        SharedPreferences cache = main.getSharedPreferences("MyAppPrefs", 0);
        // Waits until the first load is cached under jsonData and a UUID is stored, because the
        // grid check and the share text below need both.
        await(() -> cache.contains("jsonData") && main.prefs.contains("UUID"));
        assertTrue(text(((CalendarFragment) main.fragmentManager.findFragmentByTag("CalendarFragment")).recyclerView).contains("Kite Festival"));
        String table = String.format(row, "Reload Day", "");
        serve("holidays.json", table);
        // A file placed in the cache directory beforehand shows whether the reload empties that
        // directory as well as removing jsonData.
        File stale = new File(main.getCacheDir(), "stale");
        assertTrue(stale.createNewFile());
        main.binding.firstChip.performClick();
        // Pressing the chip drops the cache at once, but the refetched table arrives later, so the
        // new value is awaited rather than read.
        assertFalse(cache.contains("jsonData"));
        assertFalse(stale.exists());
        await(() -> table.equals(cache.getString("jsonData", null)));
        CalendarFragment calendar = (CalendarFragment) main.fragmentManager.findFragmentByTag("CalendarFragment");
        assertTrue(text(calendar.recyclerView).contains("Reload Day"));
        assertFalse(text(calendar.recyclerView).contains("Kite Festival"));

        // After one press of next, the button names the month two ahead. The toolbar press brings
        // the grid back to the current month, so the button again names the month one ahead.
        calendar.binding.next.performClick();
        assertEquals(month(2), calendar.binding.next.getText().toString());
        main.binding.toolbar.performClick();
        assertEquals(month(1), calendar.binding.next.getText().toString());
        // The toolbar press must also switch back from the fifth bottom tab and make the calendar
        // fragment visible again.
        main.binding.bottomNavigation.getChildAt(4).performClick();
        main.binding.toolbar.performClick();
        assertTrue(main.fragmentManager.findFragmentByTag("CalendarFragment").isVisible());

        main.binding.secondChip.performClick();
        // The chip starts a wrapping intent whose EXTRA_INTENT holds the real send intent. The
        // test unwraps it before checking the action and looking for the stored UUID in its text.
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(main.prefs.getString("UUID", null)));

        main.binding.actionButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CodeDialog);
        // Without premium, the third chip only shows a toast.
        main.binding.thirdChip.performClick();
        assertEquals("You have no premium.", ShadowToast.getTextOfLatestToast());
    }
}
