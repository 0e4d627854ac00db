/*
 * Checks the Calendar tab end to end with served holidays, history and notes. Most tests launch,
 * wait for the calendar adapter, then find a day's cell by walking the grid rows in step with the
 * fragment's days list. The tests cover the month grid's header, days and holiday names, with
 * caching and offline reuse, and navigation by button and swipe. They also cover the failure path,
 * the year view's scroll position, and the day sheet: today is free, other days are point-locked,
 * and the sheet is rebuilt from its arguments. Finally they cover the note editor and the grid
 * builder's shape for fixed months.
 */
package app.holidays;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.AppTest;
import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Month view, year view, day details and notes, from the Calendar tab. */
public class CalendarTest extends AppTest {
    /**
     * Formats today shifted by `months` and, when day is above 0, set to that day of the month;
     * with day 0 today's day is kept. The month is added before the day is set, so on 31 January
     * with months 1 the date first clamps to the end of February and then takes day.
     */
    static String fmt(String pattern, int months, int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        if (day > 0) {
            c.set(Calendar.DAY_OF_MONTH, day);
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    /**
     * Builds a holiday row for `day` of this month. Callers pass the word null as a value, which
     * lands in the JSON as the quoted string "null", to check that it is never shown as a name.
     */
    static String row(int day, String regular, String restricted, String half) {
        return "{\"date\":\"" + fmt("yyyy-MM-dd", 0, day) + "\",\"regular_holiday\":\"" + regular
                + "\",\"restricted_holiday\":\"" + restricted + "\",\"half_holiday\":\"" + half + "\"}";
    }

    /**
     * Replaces each decimal digit with the character at that index in the digit string. A minus
     * sign would give a negative index, so only non-negative numbers may be passed.
     */
    static String assamese(int number) {
        StringBuilder out = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            out.append("০১২৩৪৫৬৭৮৯".charAt(c - '0'));
        }
        return out.toString();
    }

    /**
     * Returns the calendar fragment once its adapter is set, so that its grid and days list can be
     * read.
     */
    static CalendarFragment calendar(MainActivity main) {
        CalendarFragment f = (CalendarFragment) main.fragmentManager.findFragmentByTag("CalendarFragment");
        await(() -> f.adapter != null);
        return f;
    }

    /** The grid cell of day (0 = today) of this month. */
    static View cell(CalendarFragment f, int day) {
        // Cells are visited row by row while position walks f.days in step, which needs exactly
        // one cell per days entry, headers and weekday names included. Entries that are not a Date
        // are skipped, and null means no cell in the first child holds that date.
        String key = fmt("yyyy-MM-dd", 0, day);
        ViewGroup rows = (ViewGroup) f.recyclerView.getChildAt(0);
        int position = 0;
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                Object item = f.days.get(position++);
                if (item instanceof Date && new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(item).equals(key)) {
                    return row.getChildAt(i);
                }
            }
        }
        return null;
    }

    static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Sends four x positions a third apart at y 100 as down, move, move and up, 10 ms apart.
        // For example, 300 to 20 gives 300, 206.7, 113.3 and 20.
        float[] xs = {fromX, (2 * fromX + toX) / 3, (fromX + 2 * toX) / 3, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], 100, 0));
        }
    }

    @Test
    public void monthViewShowsCachedHolidaysAndMovesBetweenMonths() throws Exception {
        // Puts each kind of holiday on its own day, with the other two fields empty, blank or the
        // string null, so a name should show only where it is real.
        String json = "[" + row(1, "Alpha Day", "null", "") + "," + row(2, "", "Beta Day", "null") + ","
                + row(3, "null", " ", "Gamma Day") + "]";
        serve("holidays.json", json);
        MainActivity main = launch();
        CalendarFragment f = calendar(main);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String grid = text(f.recyclerView);
        // The grid text must begin with month and year, then a bracketed pair of year minus 594
        // and year minus 593 in Assamese digits, then the weekday names and day 1.
        assertTrue(grid, grid.startsWith(fmt("MMMM yyyy", 0, 0) + "\n(" + assamese(year - 594) + "-"
                + assamese(year - 593) + ")\nSun\nMon\nTue\nWed\nThu\nFri\nSat\n1\n"));
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        assertTrue(grid, grid.contains("\n" + days + "\n"));
        // Splitting on each line of Assamese digits followed by a space and a word must give one
        // more piece than there are days, so the grid holds exactly `days` such lines. The -1
        // limit keeps a trailing empty piece.
        assertEquals(grid, days, grid.split("\n[০-৯]{1,2} [^\\s০-৯x]+\n", -1).length - 1);
        assertTrue(text(cell(f, 1)).endsWith("Alpha Day\n"));
        assertTrue(text(cell(f, 2)).endsWith("Beta Day\n"));
        assertTrue(text(cell(f, 3)).endsWith("Gamma Day\n"));
        assertFalse(grid.contains("null"));
        // Each list gets one entry, so the null and blank values are not counted as holidays.
        assertEquals(List.of(1, 1, 1), List.of(f.regularHolidays.size(), f.restrictedHolidays.size(), f.halfHolidays.size()));
        assertEquals(json, app().getSharedPreferences("MyAppPrefs", 0).getString("jsonData", null));

        // After next, the first days entry is the new month's header, and the two buttons name the
        // months on either side of it.
        f.binding.next.performClick();
        assertEquals(fmt("MMMM yyyy", 1, 1), f.days.get(0));
        assertEquals(fmt("MMMM", 0, 1), f.binding.previous.getText().toString());
        assertEquals(fmt("MMMM", 2, 1), f.binding.next.getText().toString());
        f.binding.previous.performClick();
        f.binding.previous.performClick();
        assertEquals(fmt("MMMM yyyy", -1, 1), f.days.get(0));
        // A leftward swipe from 300 to 20 moves forward a month, back to the current one. The
        // rightward swipe returns to the previous month.
        fling(f.recyclerView, 300, 20);
        assertEquals(fmt("MMMM yyyy", 0, 1), f.days.get(0));
        fling(f.recyclerView, 20, 300);
        assertEquals(fmt("MMMM yyyy", -1, 1), f.days.get(0));
        // The long press on next must be handled, leaving the date picker's mTargetPosition at 0.
        assertTrue(f.binding.next.performLongClick());
        assertEquals(0, f.datePicker.mTargetPosition);

        // With the server down, a new launch must still show the cached table and must not ask for
        // a reload.
        server.stop();
        CalendarFragment again = calendar(launch());
        assertTrue(text(cell(again, 2)).endsWith("Beta Day\n"));
        assertFalse(ShadowToast.showedToast("Click Reload"));
    }

    @Test
    public void failedLoadAsksForReloadAndCachesNothing() throws Exception {
        TypedValue marked = new TypedValue();
        // Runs twice: once with a row that has only a date, and once, for null, with the server
        // stopped. Both passes must toast Click Reload, tint the first chip with
        // colorPrimaryContainer and leave jsonData unset.
        for (String json : new String[] {"[{\"date\":\"2020-01-01\"}]", null}) {
            if (json != null) {
                serve("holidays.json", json);
            } else {
                server.stop();
            }
            // Resets the toasts so that one left from the previous pass cannot satisfy the await.
            ShadowToast.reset();
            MainActivity main = launch();
            await(() -> "Click Reload".equals(ShadowToast.getTextOfLatestToast()));
            main.getTheme().resolveAttribute(R.attr.colorPrimaryContainer, marked, true);
            assertEquals(marked.data, ((GradientDrawable) main.binding.firstChip.getBackground()).getColor().getDefaultColor());
            assertFalse(app().getSharedPreferences("MyAppPrefs", 0).contains("jsonData"));
        }
    }

    @Test
    public void yearViewListsTheYearScrolledToThisMonth() {
        // Setting newCalView to false gives the year view for this launch.
        prefs().edit().putBoolean("newCalView", false).commit();
        CalendarFragment f = calendar(launch());
        String grid = text(f.recyclerView);
        for (int m = 0; m < 12; m++) {
            // Subtracting the current month index from m gives the offset to each month of this
            // year, for example January when m is 0.
            assertTrue(grid.contains(fmt("MMMM yyyy", m - Calendar.getInstance().get(Calendar.MONTH), 1)));
        }
        assertEquals(View.GONE, f.binding.next.getVisibility());
        View header = cell(f, 1);
        ViewGroup rows = (ViewGroup) f.recyclerView.getChildAt(0);
        // The row two above the one holding day 1 is taken as this month's header. Its first line
        // must be the month and year, and its top must equal the scroll position.
        View monthRow = rows.getChildAt(rows.indexOfChild((View) header.getParent()) - 2);
        assertEquals(fmt("MMMM yyyy", 0, 1), text(monthRow).split("\n")[0]);
        assertEquals(monthRow.getTop(), f.recyclerView.getScrollY());
    }

    /** The open day-details sheet's text, once its delayed update has run. */
    static String details(MainActivity main) {
        // Advances the clock 20 ms on every call, so repeated calls inside await keep time moving.
        advance(Duration.ofMillis(20));
        return ((DayDetailFragment) main.fragmentManager.findFragmentByTag("HolidayDetailsBottomSheetFragment")).binding.contentText.getText().toString();
    }

    @Test
    public void dayDetailsShowTodayFreelyAndOtherDaysForAPoint() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // History is keyed by today's unpadded month/day. Three events are served, but the sheet
        // must show only the first two and leave out the third.
        serve("holidays.json", "[" + row(today, "Alpha Day", "", "Gamma Day") + "]", "history.json", "{\"" + fmt("M/d", 0, 0)
                + "\":[{\"year\":\"1901\",\"text\":\"Tea in Assam\"},{\"year\":\"1902\",\"text\":\"Rain in india\"},"
                + "{\"year\":\"1903\",\"text\":\"Snow in Oslo\"}]}");
        // A note saved under today's date key must appear in today's sheet.
        app().getSharedPreferences("NotesPrefs", 0).edit().putString(fmt("yyyy-MM-dd", 0, 0), "Call mum").commit();
        MainActivity main = launch();
        CalendarFragment f = calendar(main);
        cell(f, today).findViewById(R.id.item_layout).performClick();
        await(() -> details(main).contains("Historical events:"));
        DayDetailFragment sheet = (DayDetailFragment) main.fragmentManager.findFragmentByTag("HolidayDetailsBottomSheetFragment");
        assertEquals(fmt("dd MMMM", 0, 0), sheet.binding.dateText.getText().toString());
        String shown = details(main);
        assertTrue(shown, shown.contains("Alpha Day (Regular Holiday)\n\nGamma Day (Half Holiday)") && shown.contains("Call mum"));
        assertTrue(shown, shown.contains("1901: Tea in Assam\n\n1902: Rain in india") && !shown.contains("Oslo"));
        // The new fragment receives only the old one's arguments, so the same date and text must
        // come back from those alone.
        DayDetailFragment restored = new DayDetailFragment(); // as the system recreates it, e.g. on rotation
        restored.mArguments = sheet.mArguments;
        sheet.dismiss();
        restored.show(main.fragmentManager, "HolidayDetailsBottomSheetFragment");
        await(() -> details(main).contains("Historical events:"));
        assertEquals(fmt("dd MMMM", 0, 0), restored.binding.dateText.getText().toString());
        assertEquals(shown, details(main));

        // Picks another day of this month: 2 when today is the 1st, otherwise 1.
        cell(f, today == 1 ? 2 : 1).findViewById(R.id.item_layout).performClick();
        await(() -> details(main).contains("Historical events are locked"));
        assertTrue(details(main).contains("Not a holiday.") && details(main).contains("No notes found."));
        DayDetailFragment locked = (DayDetailFragment) main.fragmentManager.findFragmentByTag("HolidayDetailsBottomSheetFragment");
        assertEquals("0 Points", locked.binding.pointsButton.getText().toString());
        // The points button is pressed only after a rewarded ad is loaded. Afterwards the history
        // must unlock while the points still read 0.
        await(() -> main.rewardedAd != null);
        locked.binding.pointsButton.performClick();
        await(() -> details(main).contains("Historical events:"));
        assertFalse(details(main).contains("locked"));
        assertEquals("0 Points", locked.binding.pointsButton.getText().toString());
    }

    @Test
    public void longPressEditsTheNoteOfADate() {
        MainActivity main = launch();
        CalendarFragment f = calendar(main);
        String key = fmt("yyyy-MM-dd", 0, 0);
        SharedPreferences notes = app().getSharedPreferences("NotesPrefs", 0);
        View day = cell(f, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        View icon = day.findViewById(R.id.noteIcon);
        // A long press opens the note editor, which titles it with the date in dd-MMMM-yy form.
        day.findViewById(R.id.item_layout).performLongClick();
        NoteEditorFragment editor = (NoteEditorFragment) main.fragmentManager.findFragmentByTag("AddNoteBottomSheetFragment");
        assertEquals(fmt("dd-MMMM-yy", 0, 0), editor.binding.messageView.getText().toString());
        // Saving with an empty field stores nothing and leaves the editor open.
        editor.binding.saveButton.performClick();
        assertFalse(notes.contains(key));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        editor.binding.inputLayout.getEditText().setText("Dentist");
        editor.binding.saveButton.performClick();
        assertEquals("Dentist", notes.getString(key, null));
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        day.findViewById(R.id.item_layout).performLongClick();
        editor = (NoteEditorFragment) main.fragmentManager.findFragmentByTag("AddNoteBottomSheetFragment");
        assertEquals("Dentist", editor.binding.inputLayout.getEditText().getText().toString());
        // Clear removes the key and hides the cell's note icon in the same step.
        editor.binding.clearButton.performClick();
        assertFalse(notes.contains(key));
        assertEquals(View.GONE, icon.getVisibility());

        day.findViewById(R.id.item_layout).performLongClick();
        editor = (NoteEditorFragment) main.fragmentManager.findFragmentByTag("AddNoteBottomSheetFragment");
        // The editor is rebuilt from the old one's arguments alone and must still save under the
        // same date key.
        NoteEditorFragment restored = new NoteEditorFragment(); // as the system recreates it, e.g. on rotation
        restored.mArguments = editor.mArguments;
        editor.dismiss();
        restored.show(main.fragmentManager, "AddNoteBottomSheetFragment");
        assertEquals(fmt("dd-MMMM-yy", 0, 0), restored.binding.messageView.getText().toString());
        restored.binding.inputLayout.getEditText().setText("Gym");
        restored.binding.saveButton.performClick();
        assertEquals("Gym", notes.getString(key, null));
    }

    @Test
    public void gridShapeAndAssameseDigits() {
        // Months are 0-based here, so 1 is February. The list is the header, seven weekday names,
        // blanks before day 1, one Date per day, then blanks after. February 2026 starts on a
        // Sunday, so there are no blanks: 8 + 28 entries, with day 1 at index 8.
        ArrayList grid = CalendarUtils.buildCalendarGrid(2026, 1);
        assertEquals("February 2026", grid.get(0));
        assertEquals("Sat", grid.get(7));
        assertEquals(8 + 28, grid.size());
        assertTrue(grid.get(8) instanceof Date);
        // March 2025 starts on a Saturday. That gives 6 blanks at indices 8 to 13, 31 days from
        // index 14, and 5 blanks to finish the last week, for 50 entries.
        grid = CalendarUtils.buildCalendarGrid(2025, 2);
        assertEquals(8 + 6 + 31 + 5, grid.size());
        assertEquals("", grid.get(13));
        assertTrue(grid.get(14) instanceof Date);
        assertEquals("", grid.get(grid.size() - 1));
        // December 2025 starts on a Monday. That gives 1 blank, 31 days and 3 trailing blanks, for
        // 43 entries.
        grid = CalendarUtils.buildCalendarGrid(2025, 11);
        assertEquals("December 2025", grid.get(0));
        assertEquals(8 + 1 + 31 + 3, grid.size());
        // Unlike assamese above, the converter keeps a leading minus sign.
        assertEquals("১৪৩২", CalendarAdapter.toAssameseDigits(1432));
        assertEquals("-৯০", CalendarAdapter.toAssameseDigits(-90));
    }
}
