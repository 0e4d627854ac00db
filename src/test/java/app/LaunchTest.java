/*
 * Stores theme 1 and runs the launcher activity. It then builds MainActivity from the intent the
 * launcher started and checks the date subtitle, the visible card, chips and navigation, the
 * applied theme colour, and that background text arrives.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;
import com.cyvaren.govtholidays.splash;
import com.google.android.material.appbar.MaterialToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher starts MainActivity, which shows its screen in the stored theme. */
public class LaunchTest extends AppTest {
    @Test
    public void splashStartsMainActivityWhichShowsTodayInTheStoredTheme() {
        // themeID 1 is expected to select MyCustomTheme1, which is checked below by comparing a
        // resolved colour.
        prefs().edit().putInt("themeID", 1).commit();
        splash launcher = Robolectric.buildActivity(splash.class).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Formats today in the default locale as day, full month name and year joined by hyphens,
        // the same form the subtitle must show.
        String today = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, ((MaterialToolbar) main.binding.toolbar).getSubtitle().toString());
        assertEquals(View.VISIBLE, main.binding.quoteCard.getVisibility());
        assertEquals(View.VISIBLE, main.binding.chipGroup.getVisibility());
        assertEquals(View.VISIBLE, main.binding.bottomNavigation.getVisibility());
        // colorPrimaryContainer is resolved both in the activity's theme and in a fresh theme with
        // MyCustomTheme1 applied; equal data means the stored theme took effect.
        TypedValue shown = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimaryContainer, shown, true);
        Resources.Theme stored = main.getResources().newTheme();
        stored.applyStyle(R.style.MyCustomTheme1, true);
        TypedValue expected = new TypedValue();
        stored.resolveAttribute(R.attr.colorPrimaryContainer, expected, true);
        assertEquals(expected.data, shown.data);
        // secondText is filled by background work, so the test polls the main looper until it is
        // non-empty, or fails after 6 s.
        await(() -> main.binding.secondText.getText().length() > 0);
    }
}
