/*
 * Checks the History, Horoscope and Help tabs of a launched MainActivity, and calls the static
 * filters behind History and DayDetailFragment directly. History data is served as history.json
 * keyed by today's month/day. Expected labels are built from NOW, so both sides use the date taken
 * when the class loaded.
 */
package app.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppTest;
import app.holidays.DayDetailFragment;
import app.holidays.HistoryFragment;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.Test;

/** History, Horoscope, Help, and the rules they rest on. */
public class TabsTest extends AppTest {
    /**
     * Read once at class load. A run that crosses midnight would make keys built from it differ
     * from the app's today.
     */
    static final Calendar NOW = Calendar.getInstance();

    /** Selects bottom-navigation tab i (Calendar, History, Horoscope, Settings, Help). */
    static void tab(MainActivity main, int i) {
        // Clicks child i of the bottom navigation and settles 100 ms, so the fragment switch is
        // done before callers look up views.
        main.binding.bottomNavigation.getChildAt(i).performClick();
        settle(100);
    }

    /**
     * Casts the view, so an id that is not a TextView fails with ClassCastException.
     */
    static String shown(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void historyTabFiltersTodaysEventsByTheChips() throws Exception {
        // Calendar.MONTH counts from 0, hence the + 1: 5 March gives the key 3/5. The three events
        // match Assam, India and neither.
        serve("history.json", "{\"" + (NOW.get(Calendar.MONTH) + 1) + "/" + NOW.get(Calendar.DAY_OF_MONTH)
                + "\":[{\"year\":\"1001\",\"text\":\"Flood in Assam\"},{\"year\":\"1002\",\"text\":\"Rains across INDIA\"},"
                + "{\"year\":\"1003\",\"text\":\"Comet seen\"}]}");
        MainActivity main = launch();
        tab(main, 1);
        // With the default chips, Assam and India match and 1003 does not.
        await(() -> shown(main, R.id.loadingPlaceholder).contains("1001: Flood in Assam"));
        String list = shown(main, R.id.loadingPlaceholder);
        assertTrue(list.contains("1002: Rains across INDIA"));
        assertFalse(list.contains("1003"));
        assertEquals("Events on " + new SimpleDateFormat("dd MMMM", Locale.getDefault()).format(NOW.getTime()),
                shown(main, R.id.infoLabel));

        // Each chip click toggles its tag. India off leaves only 1001, other on adds 1003, Assam
        // off still keeps 1002, and other off with no chips left gives the no-records message.
        main.findViewById(R.id.indiaChip).performClick();
        await(() -> shown(main, R.id.loadingPlaceholder).contains("1001") && !shown(main, R.id.loadingPlaceholder).contains("1002"));
        main.findViewById(R.id.otherChip).performClick();
        await(() -> shown(main, R.id.loadingPlaceholder).contains("1003: Comet seen"));
        main.findViewById(R.id.assamChip).performClick();
        await(() -> shown(main, R.id.loadingPlaceholder).contains("1002")); // the other chip's tag " " matches any space
        main.findViewById(R.id.otherChip).performClick();
        await(() -> shown(main, R.id.loadingPlaceholder).equals("No records found for the selected filter"));
    }

    /** buildHistoryText and DayDetailFragment.filterEvents: whole-JSON, case-blind matching; no tags, no records. */
    @Test
    public void eventFilterRules() throws Exception {
        // The first event holds both tags in different case, so it is listed once per matching
        // tag. The second matches only through its year field, which shows the whole object is
        // searched. The third matches nothing.
        JSONArray events = new JSONArray("[{\"year\":\"1947\",\"text\":\"india and Assam\"},{\"year\":\"ASSAM\",\"text\":\"x\"},"
                + "{\"year\":\"1\",\"text\":\"none\"}]");
        List<String> tags = List.of("Assam", "India");
        assertEquals("<li>1947: india and Assam</li><li>1947: india and Assam</li><li>ASSAM: x</li>",
                HistoryFragment.buildHistoryText(null, events, new ArrayList<>(tags)));
        assertEquals("<li>1947: india and Assam</li><li>1947: india and Assam</li><li>ASSAM: x</li>",
                DayDetailFragment.filterEvents(null, events, tags.toArray(new String[0])));
        // An empty tag list gives buildHistoryText's message, while filterEvents with no hit
        // returns an empty string.
        assertEquals("No records found for the selected filter", HistoryFragment.buildHistoryText(null, events, new ArrayList<>()));
        assertEquals("", DayDetailFragment.filterEvents(null, events, new String[] {"Delhi"}));
        // An event without year makes buildHistoryText throw, caught here as any RuntimeException.
        assertThrows(RuntimeException.class, () -> HistoryFragment.buildHistoryText(null,
                new JSONArray("[{\"text\":\"Assam\"}]"), new ArrayList<>(tags)));
    }

    @Test
    public void horoscopeTabShowsTheStoredSignAndRemembersATappedOne() {
        MainActivity main = launch();
        tab(main, 2);
        String date = (NOW.get(Calendar.MONTH) + 1) + "/" + NOW.get(Calendar.DAY_OF_MONTH) + "/" + NOW.get(Calendar.YEAR);
        // Aries is shown when no sign is stored. The title date is month/day/year without padding.
        await(() -> shown(main, R.id.horoscopeTitle).equals("Aries Horoscope for " + date));
        assertTrue(shown(main, R.id.horoscopeText).startsWith("A bold start pays off today."));
        assertEquals("findyourfate.com", shown(main, R.id.sourceCredit));
        assertEquals(R.drawable.aries, image(main));

        // Tapping taurus switches the text and image and stores taurus under Zname.
        main.findViewById(R.id.taurus).performClick();
        await(() -> shown(main, R.id.horoscopeTitle).startsWith("Taurus"));
        assertTrue(shown(main, R.id.horoscopeText).startsWith("Steady effort brings quiet rewards."));
        assertEquals(R.drawable.taurus, image(main));
        assertEquals("taurus", prefs().getString("Zname", null));

        // A second launch must read Zname and open on Taurus.
        MainActivity again = launch();
        tab(again, 2);
        await(() -> shown(again, R.id.horoscopeTitle).startsWith("Taurus"));
    }

    /**
     * getCreatedFromResId gives the resource id the drawable was loaded from.
     */
    static int image(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.horoscopeImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void helpTabShowsHelpAndFeedbackWritesAnEmail() {
        MainActivity main = launch();
        tab(main, 4);
        assertTrue(shown(main, R.id.helpText).contains("Data Loading Troubleshooting"));
        main.findViewById(R.id.btnFeedback).performClick();
        // getNextStartedActivity returns null if the button started nothing, which would then fail
        // on getAction.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }
}
