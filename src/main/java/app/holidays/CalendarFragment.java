/*
 * Shows a holiday calendar in a RecyclerView grid, either one month at a time with previous/next
 * buttons and fling gestures, or as a whole year of month blocks, chosen by the "newCalView" flag
 * in "app_prefs" (default true). onCreate builds the first cell list, onCreateView inflates the
 * layout and makes the grid layout manager, and onViewCreated wires navigation and starts loading
 * holiday JSON, from the "jsonData" cache in "MyAppPrefs" when present, otherwise through a fetch
 * of apiUrl. loadHolidays parses that JSON into three date-keyed maps, may cache it, redraws the
 * grid and schedules notifications. A String cell longer than four characters counts as a month
 * header in both onViewCreated and findMonthIndex.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cyvaren.govtholidays.databinding.CalendarBinding;
import com.google.android.material.button.MaterialButton;
import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import app.work.HolidayTask;

import java.text.DateFormatSymbols;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarFragment extends Fragment {
    /**
     * Grid cells shared with the adapter: Strings for month headers, weekday labels and blank
     * padding, and, in the year view, Date objects for days; the month-view list comes from
     * CalendarUtils.buildCalendarGrid.
     */
    public ArrayList<Object> days;
    /**
     * Month shown in the one-month view; set to now in onViewCreated, and refreshCalendar draws
     * its year and month rather than today's.
     */
    public Calendar calendar;
    public RecyclerView recyclerView;
    public CalendarAdapter adapter;
    public GridLayoutManager layoutManager;
    public CalendarBinding binding;
    public LinearSmoothScroller datePicker;
    public SharedPreferences prefs;
    /**
     * The three holiday maps are keyed by each record's "date" string, filled by loadHolidays and
     * passed to every new CalendarAdapter.
     */
    public final HashMap<String, String> regularHolidays = new HashMap<>();
    public final HashMap<String, String> restrictedHolidays = new HashMap<>();
    public final HashMap<String, String> halfHolidays = new HashMap<>();
    /**
     * Filled from CalendarUtils.buildBengaliDates, appended to on each loadHolidays call.
     */
    public final ArrayList<String> yearEntries = new ArrayList<>();
    public final String apiUrl = "https://holidays.example/rest/v1/holidays?select=*";
    @Override
    public void onViewCreated(View view) {
        // Relies on binding and layoutManager having been set in onCreateView.
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        calendar = Calendar.getInstance();
        // Indices of the month header cells
        ArrayList<Integer> filledDateIndices = new ArrayList<>();
        // A cell counts as a header when it is a String longer than four characters: "January
        // 2025" qualifies, while a weekday label such as "Sun" (3) or blank padding (0) does not.
        for(int i = 0;i< days.size();i++) {
            if (days.get(i) instanceof String && (days.get(i).toString().trim().length() > 4)) {
                filledDateIndices.add(i);
            }
        }
        // next uses kind 0 and previous kind 1 for both listener types, and both long-click
        // listeners share the same header index list.
        binding.next.setOnClickListener(new MonthNavClickListener(this, 0));
        binding.next.setOnLongClickListener(new SelectionLongClickListener(this, filledDateIndices, 0));
        binding.previous.setOnClickListener(new MonthNavClickListener(this, 1));
        binding.previous.setOnLongClickListener(new SelectionLongClickListener(this, filledDateIndices, 1));

        // The holiday cache lives in "MyAppPrefs", a different file from the "app_prefs" that
        // holds the view flag; with no cache, apiUrl is requested through NotificationHelper.fetch
        // with a NotificationHelper bound to this fragment as the callback.
        if (!requireContext().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).contains("jsonData")) {
            new NotificationHelper().fetch(apiUrl,new NotificationHelper(this, 0));
        }else {
            String jsonData = requireContext().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("jsonData", "");
            // Cached JSON is handed to a HolidayTask on the UI thread only while the fragment is
            // still attached to an activity.
            if (isAdded() && getActivity() != null) {
                requireActivity().runOnUiThread(new HolidayTask(this, 8, jsonData));
            }
        }
        // Same default as in onCreate, so the layout chosen here matches the grid built there.
        if(prefs.getBoolean("newCalView", true)){
            binding.next.setVisibility(View.VISIBLE);
            binding.previous.setVisibility(View.VISIBLE);
            // Month view: the buttons stay visible and a fling detector is added to the
            // RecyclerView's item touch listeners.
            MonthFlingListener monthFlingListener=new MonthFlingListener(this);
            GestureDetector gestureDetector = new GestureDetector(requireContext(), monthFlingListener);
            recyclerView.mOnItemTouchListeners.add(new GestureTouchListener(gestureDetector));
        }else{
            // Year view: the cell list is rebuilt as twelve month blocks and both navigation
            // buttons are hidden.
            days = buildYearCells();
            binding.next.setVisibility(View.GONE);
            binding.previous.setVisibility(View.GONE);
        }

    }
    /**
     * Builds one block per month of the current year: a "MMMM yyyy" header, seven fixed English
     * weekday labels, blanks before the 1st, one Date per day, then blanks until the row ends on
     * Saturday. One Calendar carries on across months, because the day loop leaves it on the 1st
     * of the next month.
     */
    public static ArrayList<Object> buildYearCells() {
        ArrayList<Object> grid = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Starts at 1 January of the current year; the time of day is left unchanged, so each Date
        // carries the current time.
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

        for (int month = 0; month < 12; month++) {
            // Add month header
            grid.add(monthFormat.format(calendar.getTime()));

            // Add weekday headers
            grid.add("Sun");
            grid.add("Mon");
            grid.add("Tue");
            grid.add("Wed");
            grid.add("Thu");
            grid.add("Fri");
            grid.add("Sat");

            int currentMonth = calendar.get(Calendar.MONTH);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the number
            // of blanks before the 1st: a 1st falling on Wednesday (4) gets three blanks for Sun,
            // Mon and Tue.
            int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;  // 0=Sun

            // Pre-pad empty cells before the 1st of the month
            if (firstDayOfWeek > 0) {
                Calendar temp = (Calendar) calendar.clone();
                temp.add(Calendar.DAY_OF_MONTH, -firstDayOfWeek);
                for (int i = 0; i < firstDayOfWeek; i++) {
                    grid.add("");
                    temp.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            // Add all days of this month
            while (calendar.get(Calendar.MONTH) == currentMonth) {
                grid.add(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // Pad to full row
            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                Calendar temp = (Calendar) calendar.clone();
                while (temp.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    grid.add("");
                    temp.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
        }

        return grid;
    }
    /**
     * Indices 0 to 11 read the default-locale month names directly. Other values go through the
     * lenient Calendar, which rolls into the neighbouring year, so -1 gives December and 12 gives
     * January, the values refreshCalendar passes at the year edges.
     */
    public static String getMonthName(int monthOffset){
        if(monthOffset>=0&&monthOffset<=11){
            DateFormatSymbols dfs = new DateFormatSymbols();
            String[] months = dfs.getMonths();
            return months[monthOffset];
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, monthOffset);
        Format formatter = new SimpleDateFormat("MMMM",Locale.getDefault());
        return formatter.format(cal.getTime());
    }
    /**
     * Returns the index of the first header whose "MMMM yyyy" text, parsed in the default locale,
     * has the current month and year, or -1 when none matches.
     */
    public static int findMonthIndex(List<Object> calendarData) {
        Calendar currentCal = Calendar.getInstance();
        int currentMonth = currentCal.get(Calendar.MONTH);
        int currentYear = currentCal.get(Calendar.YEAR);

        for (int i = 0; i < calendarData.size(); i++) {
            if (calendarData.get(i) instanceof String && ((String) calendarData.get(i)).length()>4) {
                String monthString = (String) calendarData.get(i);

                Calendar monthCal = Calendar.getInstance();
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                    monthCal.setTime(Objects.requireNonNull(sdf.parse(monthString)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int monthFromString = monthCal.get(Calendar.MONTH);
                int yearFromString = monthCal.get(Calendar.YEAR);


                if (currentMonth == monthFromString && currentYear == yearFromString) {
                    return i;
                }
            }
        }
        return -1;
    }
    public void refreshCalendar() {


        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        // Generate calendar grid for the current month
        ArrayList<Object> newDays = CalendarUtils.buildCalendarGrid(currentYear, currentMonth);
        // The buttons show the neighbouring month names: for January (0), previous reads
        // getMonthName(-1), which is December, and next reads February.
        binding.previous.setText(getMonthName(currentMonth - 1));
        binding.next.setText(getMonthName(currentMonth + 1));
        // Compare the new calendar grid with the existing one
        if (!newDays.equals(days)) {
            days = newDays; // Update the data source
            adapter = new CalendarAdapter(requireContext(), days, yearEntries, regularHolidays, restrictedHolidays, halfHolidays, ContextCompat.getColor(requireContext(), R.color.day_text));
            adapter.notifyDataSetChanged(); // Notify adapter of data change
            recyclerView.setAdapter(adapter); // Reset adapter to refresh RecyclerView
        } else {
            Log.d("CalendarUpdate", "Calendar data is the same, no update needed.");
        }
    }
    /**
     * Every record must carry "date", "regular_holiday", "restricted_holiday" and "half_holiday";
     * a missing key raises JSONException, which jumps to the failure branch and leaves the records
     * read before it in the maps. The cache flag decides whether jsonData is written back.
     */
    public void loadHolidays(String jsonData, boolean cache){
        try {
            // Step 1: Append the entries for the year to yearEntries
            JSONArray bengaliDates = CalendarUtils.buildBengaliDates(Calendar.getInstance().get(Calendar.YEAR) - 594);
            for (int i = 0; i < bengaliDates.length(); i++) {
                yearEntries.add(bengaliDates.getString(i));
            }

            // Step 2: Parse jsonData for regular, restricted, and half holidays
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String date = jsonObject.getString("date");

                // Trim the values to remove any extra spaces
                String regularHoliday = jsonObject.getString("regular_holiday").trim();
                String restrictedHoliday = jsonObject.getString("restricted_holiday").trim();
                String halfHoliday = jsonObject.getString("half_holiday").trim();

                // Populate the respective maps
                if (!regularHoliday.equals("null") && !regularHoliday.isEmpty()) {
                    regularHolidays.put(date, regularHoliday);
                }
                if (!restrictedHoliday.equals("null") && !restrictedHoliday.isEmpty()) {
                    restrictedHolidays.put(date, restrictedHoliday);
                }
                if (!halfHoliday.equals("null") && !halfHoliday.isEmpty()) {
                    halfHolidays.put(date, halfHoliday);
                }
            }

            // Step 3: Cache the jsonData in SharedPreferences
            if (cache) {
                // Writes the key that onViewCreated checks, so later launches use this copy
                // instead of fetching.
                SharedPreferences.Editor editor = requireContext().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit();
                editor.putString("jsonData", jsonData);
                editor.apply();
            }

            // Step 4: Refresh the RecyclerView with updated holiday data
            if (prefs.getBoolean("newCalView", true)) {
                // In the month view the adapter is replaced only when refreshCalendar finds a
                // changed grid.
                refreshCalendar();
            } else {
                // Reinitialize the adapter with updated holiday data for the yearly calendar view
                adapter = new CalendarAdapter(requireContext(), days, yearEntries, regularHolidays, restrictedHolidays, halfHolidays, ContextCompat.getColor(requireContext(), R.color.day_text));
                adapter.notifyDataSetChanged(); // Notify adapter of dataset change
                recyclerView.setAdapter(adapter); // Attach the new adapter

                // Find the index of the current month's header and navigate to that position
                int itemIndex = CalendarFragment.findMonthIndex(days);
                recyclerView.scrollToPosition(itemIndex); // Scroll to the specified index
            }

            // Report the successful load to the activity
            if (isAdded() && getActivity() != null) {
                ((MainActivity) requireActivity()).updateChipBackground(false);
                NotificationHelper.scheduleDailyNotifications(regularHolidays, "holiday", requireActivity().getApplicationContext());
                NotificationHelper.scheduleDailyNotifications(restrictedHolidays, "restricted_holiday", requireActivity().getApplicationContext());
                NotificationHelper.scheduleDailyNotifications(halfHolidays, "half_holiday", requireActivity().getApplicationContext());
            }
        } catch (JSONException e) {
            // Report the failure to the activity
            if (isAdded() && getActivity() != null) {
                // On failure it shows a toast and calls updateChipBackground(true), the opposite
                // flag from the success path.
                Toast.makeText(requireContext(), "Click Reload", Toast.LENGTH_LONG).show();
                ((MainActivity) requireActivity()).updateChipBackground(true);
            }
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            mArguments.getString("param1");
            mArguments.getString("param2");
        }
        // The month view builds a grid for today's year and month; the year view builds all twelve
        // blocks.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        days = prefs.getBoolean("newCalView", true)?CalendarUtils.buildCalendarGrid(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)):buildYearCells();
        datePicker = new LinearSmoothScroller(requireContext(),1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // id tracks the view being looked up, so the exception at the end names the first one that
        // is missing.
        View root = inflater.inflate(R.layout.calendar, container, false);
        int id = R.id.next;
        MaterialButton next = (MaterialButton) ViewBindings.findChildViewById(root, R.id.next);
        if (next != null) {
            id = R.id.previous;
            MaterialButton previous = (MaterialButton) ViewBindings.findChildViewById(root, R.id.previous);
            if (previous != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    binding = new CalendarBinding((ConstraintLayout) root, next, previous, recyclerView, 15, false);
                    requireContext();
                    // Made here and attached to the RecyclerView in onViewCreated;
                    // MonthSpanSizeLookup supplies its span sizes.
                    layoutManager = new GridLayoutManager();
                    layoutManager.mSpanSizeLookup = new MonthSpanSizeLookup(this);
                    return binding.root;
                }
            }
        }

        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(root.getResources().getResourceName(id)));
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views from this inflater take the theme of the context from
        // NotificationHelper.themedContext, which is built from "app_prefs"; prefs is also
        // assigned here.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        ContextThemeWrapper themedContext = NotificationHelper.themedContext(requireContext(), prefs, this);
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(themedContext);
    }
}
