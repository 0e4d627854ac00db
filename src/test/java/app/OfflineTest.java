/*
 * With the mock server stopped before launch, checks that each network job shows its own failure
 * text. These are the Click Reload toast, the holiday and quote lines, and, after switching tabs,
 * the history and horoscope views. It also checks that no UUID is saved.
 */
package app;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** With the services unreachable, each network job takes its own error path instead of failing. */
public class OfflineTest extends AppTest {
    /**
     * Returns the text of the view with this id, cast to TextView.
     */
    static String shown(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void eachJobSaysItCouldNotLoad() {
        server.stop();
        MainActivity main = launch();
        await(() -> "Click Reload".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> shown(main, R.id.secondText).equals("Today's quote could not be loaded."));
        assertEquals("Holidays could not be loaded. Click Reload.", shown(main, R.id.firstText));
        assertFalse(main.prefs.contains("UUID"));

        // Tabs are picked by child index, so this depends on the order of the bottom navigation
        // items.
        main.binding.bottomNavigation.getChildAt(1).performClick();
        await(() -> shown(main, R.id.loadingPlaceholder).equals("Historical events could not be loaded."));
        main.binding.bottomNavigation.getChildAt(2).performClick();
        await(() -> shown(main, R.id.horoscopeTitle).equals("The horoscope could not be loaded."));
    }
}
