/*
 * Drives the Settings tab of a launched MainActivity under Robolectric and checks what each
 * control leaves behind: stored preferences, the main screen's views, and notifications posted
 * once simulated time passes the chosen moment. Every test reaches the fragment through
 * settings(), which switches tabs with TabsTest.tab. The notification tests call serve() before
 * launch so the quote worker has one quote, which gives the text "Q\n- A". soon() is always
 * followed by a three-minute advance, so the scheduled minute is already behind the clock when
 * posted() starts waiting.
 */
package app.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.AppTest;
import app.holidays.SettingsFragment;
import androidx.appcompat.app.AlertDialog;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the daily quote notification it schedules, the workers "Fix notification" starts. */
public class SettingsTest extends AppTest {
    /**
     * Tab index 3 is Settings. tab() clicks and settles first, so the fragment is added under its
     * tag before the lookup.
     */
    static SettingsFragment settings(MainActivity main) {
        TabsTest.tab(main, 3);
        return (SettingsFragment) main.fragmentManager.findFragmentByTag("SettingsFragment");
    }

    /** Two minutes from now, as the settings store it. */
    static Calendar soon() {
        // Calendar.add rolls over, so at 23:59 this gives 00:01 of the next day. Callers read
        // HOUR_OF_DAY and MINUTE from it and then advance three minutes, one more than this lead.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 2);
        return at;
    }

    static NotificationManager manager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Polls with await because the notification is posted by scheduled work, not by the click. The
     * second lookup returns the notification that await just saw.
     */
    static Notification posted(int id) {
        await(() -> shadowOf(manager()).getNotification(id) != null);
        return shadowOf(manager()).getNotification(id);
    }

    /**
     * A missing key makes getCharSequence return null and toString fail, so an absent extra shows
     * up as a NullPointerException rather than an assertion message.
     */
    static String text(Notification notification, String key) {
        return notification.extras.getCharSequence(key).toString();
    }

    @Test
    public void themeButtonStoresTheThemeAndRecreatesWithItChecked() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsFragment before = settings(controller.get());
        // Before the click, triangle6Linear03 carries a start drawable, the mark for the current
        // theme.
        assertNotNull(before.binding.triangle6Linear03.getCompoundDrawablesRelative()[0]);
        before.binding.triangle6Linear05.performClick();
        settle(100);
        // Clicking triangle6Linear05 must store themeID 1. The default passed to getInt is 0, so a
        // missing key also fails here.
        assertEquals(1, prefs().getInt("themeID", 0));

        MainActivity main = controller.get();
        SettingsFragment after = (SettingsFragment) main.fragmentManager.findFragmentByTag("SettingsFragment");
        // A different fragment instance that is attached shows the activity was recreated rather
        // than updated in place.
        assertTrue(after != before && after.binding.root.isAttachedToWindow());
        assertNotNull(after.binding.triangle6Linear05.getCompoundDrawablesRelative()[0]);
        assertNull(after.binding.triangle6Linear03.getCompoundDrawablesRelative()[0]);
        TypedValue shown = new TypedValue();
        TypedValue chosen = new TypedValue();
        // Compares colorPrimaryContainer from the live theme with the same attribute in a fresh
        // theme built from MyCustomTheme1, which ties themeID 1 to that style.
        main.getTheme().resolveAttribute(R.attr.colorPrimaryContainer, shown, true);
        Resources.Theme theme = main.getResources().newTheme();
        theme.applyStyle(R.style.MyCustomTheme1, true);
        theme.resolveAttribute(R.attr.colorPrimaryContainer, chosen, true);
        assertEquals(chosen.data, shown.data);
    }

    @Test
    public void checkboxesStoreTheirPrefsAndUpdateTheMainScreenNextToTimeAndVersion() {
        // Stored before launch so the label reads them. The expected text shows the minute
        // unpadded: hour 9 and minute 5 give 9:5.
        prefs().edit().putInt("hour", 9).putInt("minute", 5).commit();
        MainActivity main = launch();
        SettingsFragment s = settings(main);
        assertTrue(s.binding.removeTextView49.getText().toString().contains("Current notification time: 9:5 (24Hr)"));
        assertEquals(main.getString(R.string.disclaimer) + "\nv1.0", s.binding.triangle6Linear08.getText().toString());

        // The two arrays pair by index. The first five boxes start checked and the last two
        // unchecked, which i < 5 encodes. For example, i = 5 is hideHistoryTab: it starts
        // unchecked, and after its click the pref must be true.
        CheckBox[] boxes = {s.binding.card7, s.binding.triangle6Linear06, s.binding.card8, s.binding.triangle6Linear07, s.binding.card9, s.binding.card10, s.binding.card11};
        String[] keys = {"newCalView", "assameseDates", "cardbg", "quotevisibility", "chipGroupVisibility", "hideHistoryTab", "hideHoroscope"};
        for (int i = 0; i < boxes.length; i++) {
            boolean was = i < 5;
            assertEquals(keys[i], was, boxes[i].isChecked());
            boxes[i].performClick();
            // Using was as the default means an unwritten key reads as unchanged and fails the
            // check.
            assertEquals(keys[i], !was, prefs().getBoolean(keys[i], was));
            // Unchecking cardbg swaps the quote card's background to gradient_smooth.
            if (keys[i].equals("cardbg")) {
                assertEquals(R.drawable.gradient_smooth, shadowOf(main.binding.quoteCard.getBackground()).getCreatedFromResId());
            }
        }
        // By this point quotevisibility and chipGroupVisibility are false and both hide flags are
        // true. So the quote card and the chips are gone, and the menu items holidayhistory and
        // resources are hidden.
        assertEquals(View.GONE, main.binding.quoteCard.getVisibility());
        assertEquals(View.GONE, main.binding.chipGroup.getVisibility());
        assertFalse(main.binding.bottomNavigation.getMenu().findItem(R.id.holidayhistory).isVisible());
        assertFalse(main.binding.bottomNavigation.getMenu().findItem(R.id.resources).isVisible());
        // A second click on the quote box turns it back on, and the card shows at once.
        s.binding.triangle6Linear07.performClick();
        assertEquals(View.VISIBLE, main.binding.quoteCard.getVisibility());
    }

    /** The picked or typed time is stored and the daily quote work "alarmWorker" moves to it. */
    @Test
    public void notificationTimeReschedulesTheDailyQuote() throws Exception {
        serve("quotes.json", "[{\"q\":\"Q\",\"a\":\"A\"}]", "holidays.json", "[]");
        MainActivity main = launch();
        SettingsFragment s = settings(main);
        Calendar at = soon();
        // triangle6Linear0 opens a TimePickerDialog. Calling updateTime and then the positive
        // button stands in for the user's pick.
        s.binding.triangle6Linear0.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(at.get(Calendar.MINUTE), prefs().getInt("minute", -1));
        advance(Duration.ofMinutes(3));
        // This path posts the quote under id 100, unlike the ids 1 and 2 checked in
        // fixNotificationPostsThroughBothWorkers.
        Notification quote = posted(100);
        assertEquals("Q\n- A", text(quote, Notification.EXTRA_TEXT));
        // The tap intent must open MainActivity carrying the type and the same quote text.
        Intent open = shadowOf(quote.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("quoteNotification", open.getStringExtra("type"));
        assertEquals("Q\n- A", open.getStringExtra("quote"));

        // Clearing the first notification makes the later posted(100) wait for a new one.
        manager().cancelAll();
        String typed = String.format(Locale.ROOT, "%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        // The dialog offers the stored time zero-padded as HH:mm. The typed 24:00 is refused with
        // a toast.
        assertEquals(typed, type(s, "24:00"));
        assertEquals("Type the time as HH:mm", ShadowToast.getTextOfLatestToast());
        // A fresh soon() is needed because three minutes have passed. The typed time is unpadded
        // (9:05 goes in as 9:5) and is still accepted.
        at = soon();
        type(s, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        assertEquals(at.get(Calendar.HOUR_OF_DAY), prefs().getInt("hour", -1));
        assertEquals(at.get(Calendar.MINUTE), prefs().getInt("minute", -1));
        advance(Duration.ofMinutes(3));
        assertEquals("Q\n- A", text(posted(100), Notification.EXTRA_TEXT));
    }

    /** Long-presses the notification-time line, types time and saves; returns the text the dialog offered. */
    static String type(SettingsFragment s, String time) {
        // The long-press opens an AlertDialog whose custom view is the EditText. Save is found by
        // its text in the dialog window and the first match is clicked, then settle(0) lets the
        // click's work run.
        s.binding.warningTextView.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) ((AlertDialog) dialog).mAlert.view;
        String offered = input.getText().toString();
        input.setText(time);
        ArrayList<View> save = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        settle(0);
        return offered;
    }

    @Test
    public void fixNotificationPostsThroughBothWorkers() throws Exception {
        serve("quotes.json", "[{\"q\":\"Q\",\"a\":\"A\"}]", "holidays.json", "[]");
        // Notes are kept in NotesPrefs under today's yyyy-MM-dd key, which also appears in the
        // reminder title.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        app().getSharedPreferences("NotesPrefs", Context.MODE_PRIVATE).edit().putString(today, "Buy milk").commit();
        Calendar at = soon();
        prefs().edit().putInt("hour", at.get(Calendar.HOUR_OF_DAY)).putInt("minute", at.get(Calendar.MINUTE)).commit();
        MainActivity main = launch();
        // tryAgainButton reschedules the notifications and confirms with a toast.
        settings(main).binding.tryAgainButton.performClick();
        assertEquals("Notifications rescheduled", ShadowToast.getTextOfLatestToast());

        advance(Duration.ofMinutes(3));
        // On this path the quote arrives under id 1.
        assertEquals("Q\n- A", text(posted(1), Notification.EXTRA_TEXT));
        // Only the hour is set, so seven keeps the current minute and second. Before 7 the clock
        // moves to that moment plus a minute, e.g. 05:30 to 07:31. After 7 the negative gap is
        // clamped to zero and only a minute passes.
        Calendar seven = Calendar.getInstance();
        seven.set(Calendar.HOUR_OF_DAY, 7);
        advance(Duration.ofMillis(Math.max(0, seven.getTimeInMillis() - System.currentTimeMillis()) + 60000));
        // The reminder comes under id 2, titled with today's key and carrying the note.
        Notification reminder = posted(2);
        assertEquals("You have a reminder for " + today, text(reminder, Notification.EXTRA_TITLE));
        assertEquals("Buy milk", text(reminder, Notification.EXTRA_TEXT));
    }
}
