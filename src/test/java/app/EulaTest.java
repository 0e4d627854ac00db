/*
 * Uses two launches with the EULA flag cleared: the first accepts, the second declines.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The first-run EULA; Accept stores the flag and asks for notifications, Decline closes. */
public class EulaTest extends AppTest {
    @Test
    public void acceptStoresFlagAndAsksPermissionDeclineFinishes() {
        // AppTest's setup stores eula_accepted as true, so it is removed here to make the dialog
        // appear.
        prefs().edit().remove("eula_accepted").commit();
        MainActivity main = launch();
        Dialog eula = ShadowDialog.getLatestDialog();
        assertTrue(eula.isShowing());
        assertFalse(shadowOf(eula).isCancelable());
        String shown = ((TextView) eula.findViewById(R.id.tvEulaContent)).getText().toString();
        assertTrue(shown.startsWith("End-User Licence Agreement"));
        // The text must show its markup rendered, not as raw b tags.
        assertFalse(shown.contains("<b>"));
        // No permission may be requested until the user accepts.
        assertNull(shadowOf(main).getLastRequestedPermission());

        eula.findViewById(R.id.btnAccept).performClick();
        assertTrue(prefs().getBoolean("eula_accepted", false));
        assertFalse(eula.isShowing());
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);

        // Accept stored the flag, so it is cleared again before the second launch; the latest
        // dialog then belongs to that launch.
        prefs().edit().remove("eula_accepted").commit();
        MainActivity second = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDecline).performClick();
        assertTrue(second.isFinishing());
        assertFalse(prefs().getBoolean("eula_accepted", false));
    }
}
