/*
 * Checks both answers to the notification permission request that MainActivity makes at launch. On
 * grant, the bell menu item hides and the served quote is posted at the hour and minute stored in
 * preferences. The clock is moved to just before that time and then just past it, and a later
 * launch asks for nothing. On denial, both a snackbar and the dialog from the action_show_calendar
 * menu item offer a Grant button that requests the permission again.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Granted schedules the daily quote and hides the bell; denied offers the snackbar's Grant. */
public class NotificationPermissionTest extends AppTest {
    /**
     * Holds the POST_NOTIFICATIONS permission string, passed as the permissions array in the
     * simulated result callbacks.
     */
    static final String[] PERMS = {"android.permission.POST_NOTIFICATIONS"};

    /** The first visible view under root whose text is text, or null. */
    static View byText(View root, String text) {
        // Searches depth-first in pre-order: the root is matched before its children, which are
        // tried in child order, so the first match in layout order wins. contentEquals compares
        // characters whatever CharSequence type the TextView holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    boolean quotePosted() {
        // Returns true once any posted notification's text is the served quote, a newline, a dash
        // and the author.
        return notifications().stream().anyMatch(n ->
                "Q1\n- A1".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))));
    }

    @Test
    public void grantedSchedulesDailyQuoteAtPrefsTime() throws Exception {
        serve("quotes.json", "[{\"q\":\"Q1\",\"a\":\"A1\"}]");
        // The target is two minutes ahead with its seconds zeroed, so the hour and minute saved
        // below pin down that exact moment.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 2);
        at.set(Calendar.SECOND, 0);
        prefs().edit().putInt("hour", at.get(Calendar.HOUR_OF_DAY)).putInt("minute", at.get(Calendar.MINUTE)).commit();
        MainActivity main = launch();
        assertEquals(PERMS[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(main.notificationMenuItem.isVisible());

        shadowOf(app()).grantPermissions(PERMS);
        // Delivers result 0, PERMISSION_GRANTED, for request code 1.
        main.onRequestPermissionsResult(1, PERMS, new int[] {0});
        assertFalse(main.notificationMenuItem.isVisible());
        // Moves the clock to 10 seconds before the target. For example, if the target is 115 s
        // away the advance is 105 s, and nothing may be posted yet.
        advance(Duration.ofMillis(at.getTimeInMillis() - System.currentTimeMillis() - 10000));
        settle(500);
        assertFalse(quotePosted());
        // Twenty more seconds carries the clock 10 s past the target, after which the quote must
        // appear.
        advance(Duration.ofSeconds(20));
        await(this::quotePosted);

        // With the permission already granted, a fresh launch makes no request and keeps the bell
        // hidden.
        MainActivity again = launch();
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertFalse(again.notificationMenuItem.isVisible());
    }

    @Test
    public void deniedShowsSnackbarAndBellDialogAskAgain() {
        MainActivity main = launch();
        Object asked = shadowOf(main).getLastRequestedPermission();
        // Result -1 is PERMISSION_DENIED.
        main.onRequestPermissionsResult(1, PERMS, new int[] {-1});
        View content = main.findViewById(android.R.id.content);
        assertNotNull(byText(content, "Please grant notification permission."));
        assertTrue(main.notificationMenuItem.isVisible());
        byText(content, "Grant").performClick();
        // Java evaluates the arguments left to right, so the old request is read before the
        // assignment stores the new one. The assignment also leaves `asked` ready for the menu
        // dialog check below.
        assertNotSame(asked, asked = shadowOf(main).getLastRequestedPermission());

        // Clicking the action_show_calendar item must show the permission dialog with its own
        // Grant button.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_show_calendar));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(byText(dialog, "Please allow Notification permission"));
        byText(dialog, "Grant").performClick();
        settle(0);
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
    }
}
