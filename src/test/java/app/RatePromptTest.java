/*
 * Seeds launch_count before each launch and reads the newest dialog to check the rating prompt. A
 * stored 10 brings the prompt up and resets the count to 0, and Rate Now opens this package's
 * store page. Never sets a flag, after which launches show no dialog but still reset the count. A
 * stored 9 just rises to 10 with no dialog.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyvaren.govtholidays.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The 11th launch asks for a rating; Rate Now opens the store page, Never stops the prompt. */
public class RatePromptTest extends AppTest {
    /**
     * Stores count, launches, and returns the decor view of the newest dialog. If no dialog was
     * ever shown, getLatestDialog returns null and this throws.
     */
    View launchAt(int count) {
        prefs().edit().putInt("launch_count", count).commit();
        launch();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void rateNowOpensStoreAndNeverStopsPrompt() {
        View dialog = launchAt(10);
        assertNotNull(NotificationPermissionTest.byText(dialog, "Please rate the app \uD83D\uDE4F"));
        // A stored 10 makes this launch the eleventh, and showing the prompt resets the counter to
        // 0.
        assertEquals(0, prefs().getInt("launch_count", -1));
        NotificationPermissionTest.byText(dialog, "Rate Now").performClick();
        settle(0);
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());

        // Launches at 10 again to get a fresh prompt, and this time answers it with Never.
        NotificationPermissionTest.byText(launchAt(10), "Never").performClick();
        settle(0);
        assertTrue(app().getSharedPreferences("MyAppPrefs", 0).getBoolean("neverShowAgain", false));
        // The shown-dialog count is compared across a third launch, so any new prompt would raise
        // it.
        int shown = ShadowDialog.getShownDialogs().size();
        launchAt(10);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(0, prefs().getInt("launch_count", -1));
    }

    @Test
    public void countRisesUntilTenWithoutPrompt() {
        prefs().edit().putInt("launch_count", 9).commit();
        launch();
        assertEquals(10, prefs().getInt("launch_count", -1));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
