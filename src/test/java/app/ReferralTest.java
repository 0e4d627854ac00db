/*
 * Exercises referral codes against the mock server's RPC endpoints. Launch stores a UUID for this
 * user, and a second user is registered directly through register_user. Codes are then typed into
 * the code dialog. This user's own code and an unknown code are refused with toasts. The friend's
 * code sets premium locally, closes the dialog and pushes the friend's premium_expiry, read back
 * through get_user, more than 47 hours ahead. Premium then opens another day's history in the
 * calendar sheet while points stay at 0.
 */
package app;

import static org.junit.Assert.*;

import android.view.View;

import app.holidays.CalendarFragment;
import app.holidays.DayDetailFragment;
import com.cyvaren.govtholidays.MainActivity;
import dialogs.CodeDialog;

import java.time.Duration;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new user gets a UUID; another user's code gives both premium, which unlocks other days; one's own or an unknown code is refused. */
public class ReferralTest extends AppTest {
    /**
     * This is both the redemption toast and the third chip's toast once premium is active.
     */
    static final String HOURS = "You have 47 premium hours remaining.";

    /**
     * Posts body as JSON to the server's rpc path for the given function, using a fresh OkHttp
     * client, and parses the reply as one JSON object.
     */
    JSONObject rpc(String function, String body) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/holidays.example/rest/v1/rpc/" + function)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /**
     * Opens the code dialog, fills its field and presses Redeem. Callers read the outcome from
     * toasts and preferences.
     */
    static void redeem(MainActivity main, String code) {
        main.binding.actionButton.performClick();
        CodeDialog dialog = (CodeDialog) ShadowDialog.getLatestDialog();
        dialog.form.getEditText().setText(code);
        NotificationPermissionTest.byText(dialog.getWindow().getDecorView(), "Redeem").performClick();
    }

    @Test
    public void friendsCodeGivesBothPremiumOwnCodeIsRefused() throws Exception {
        MainActivity main = launch();
        await(() -> main.prefs.contains("UUID"));
        String friend = rpc("register_user", "{}").getString("uuid");

        redeem(main, main.prefs.getString("UUID", null));
        // The own-code refusal is checked at once, whereas the unknown-code toast is awaited
        // because it arrives later.
        assertEquals("You can't use your own code", ShadowToast.getTextOfLatestToast());
        redeem(main, "no-such-code");
        await(() -> "Unknown code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.prefs.getBoolean("premium", false));

        redeem(main, friend);
        await(() -> HOURS.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.prefs.getBoolean("premium", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Resets the toasts so that the next one read comes from the chip, not from the
        // redemption.
        ShadowToast.reset();
        main.binding.thirdChip.performClick();
        assertEquals(HOURS, ShadowToast.getTextOfLatestToast());
        long friendExpiry = rpc("get_user", "{\"p_uuid\":\"" + friend + "\"}").getLong("premium_expiry");
        // 47 hours is 169,200,000 ms, so the friend's expiry must lie beyond that from now.
        assertTrue(friendExpiry > System.currentTimeMillis() + 47 * 3600_000L);

        // Premium opens another day's history without spending a point.
        CalendarFragment calendar = (CalendarFragment) main.fragmentManager.findFragmentByTag("CalendarFragment");
        // Picks any day other than today: day 1, or day 2 when today is the 1st.
        String other = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? "2" : "1";
        ((View) NotificationPermissionTest.byText(calendar.recyclerView, other).getParent()).performClick();
        DayDetailFragment sheet = (DayDetailFragment) main.fragmentManager.findFragmentByTag("HolidayDetailsBottomSheetFragment");
        // Each poll advances the clock 20 ms before reading the sheet's text.
        await(() -> {
            advance(Duration.ofMillis(20));
            return sheet.binding.contentText.getText().toString().contains("Historical events:");
        });
        assertFalse(sheet.binding.contentText.getText().toString().contains("locked"));
        // Points still read 0, so opening the history did not draw on them.
        assertEquals("0 Points", sheet.binding.pointsButton.getText().toString());
    }

    @Test
    public void remainingHoursTruncateTowardZero() {
        long now = System.currentTimeMillis();
        // Hours are whole and cut toward zero. 90 minutes left gives 1, and 30 minutes past
        // expiry, -0.5 hours, gives 0, not -1.
        assertEquals("You have 1 premium hours remaining.", MainActivity.formatPremiumRemaining(String.valueOf(now + 90 * 60_000)));
        assertEquals("You have 0 premium hours remaining.", MainActivity.formatPremiumRemaining(String.valueOf(now - 30 * 60_000)));
    }
}
