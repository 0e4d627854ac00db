/*
 * Checks how the served quote and holiday list reach the main card and the quote popup. This
 * includes opening the activity from a quote notification's extras. It also checks that malformed
 * quote or holiday JSON makes each line show its failure text.
 */
package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The served quote (and the next holiday) show in the card; the quote popup, also from a notification. */
public class QuoteTest extends AppTest {
    /**
     * Returns the quote text in the most recently shown dialog.
     */
    static String popup() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.quoteTextView)).getText().toString();
    }

    /**
     * Builds a holiday row `days` from today with only a restricted name set and a JSON null half
     * holiday.
     */
    static String row(int days, String name) {
        return "{\"date\":\"" + LocalDate.now().plusDays(days) + "\",\"regular_holiday\":\"\",\"restricted_holiday\":\""
                + name + "\",\"half_holiday\":null}";
    }

    @Test
    public void quoteShowsInCardAndPopups() throws Exception {
        // The rows are out of order and include a past day and an unnamed day one ahead. The line
        // can only show Next, two days ahead, by skipping the past row and the empty name and by
        // preferring the earlier date over Later at nine days.
        serve("quotes.json", "[{\"q\":\"Q1\",\"a\":\"A1\"}]",
                "holidays.json", "[" + row(9, "Later") + "," + row(-1, "Past") + "," + row(2, "Next") + "," + row(1, "") + "]");
        MainActivity main = launch();
        await(() -> "Q1\n- A1".equals(main.binding.secondText.getText().toString()));
        assertEquals("Next holiday: Next (" + LocalDate.now().plusDays(2) + ")", main.binding.firstText.getText().toString());
        main.binding.secondRow.performClick();
        assertEquals("Q1\n- A1", popup());

        // An intent with type quoteNotification must open the popup with its own quote extra, Q2,
        // rather than the fetched Q1.
        Intent opened = new Intent(app(), MainActivity.class).putExtra("type", "quoteNotification").putExtra("quote", "Q2");
        Robolectric.buildActivity(MainActivity.class, opened).setup();
        assertEquals("Q2", popup());
    }

    @Test
    public void malformedAnswersSayNotLoaded() throws Exception {
        // The quote object lacks its q field, and the holiday body is cut-off JSON.
        serve("quotes.json", "[{\"a\":\"A1\"}]", "holidays.json", "{");
        MainActivity main = launch();
        await(() -> "Today's quote could not be loaded.".equals(main.binding.secondText.getText().toString()));
        assertEquals("Holidays could not be loaded. Click Reload.", main.binding.firstText.getText().toString());
    }
}
