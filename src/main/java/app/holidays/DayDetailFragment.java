/*
 * Builds a bottom sheet for one calendar day. The constructor stores day, month, year, holiday
 * HTML, note and unlock flag both in fields and in the argument bundle, and onCreate restores them
 * from it. onGetLayoutInflater themes the inflater from the shared preferences, and onCreateView
 * checks every required child view before creating the binding. onViewCreated uses the unlock flag
 * and the activity's launchCount to decide whether the historical events are shown. showDayDetails
 * then builds an HTML string, hands it to HolidayTask on the UI thread and, when unlocked, to a
 * HistoryCallback after an asynchronous fetch.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.work.HolidayTask;

import callbacks.HistoryCallback;

import com.cyvaren.govtholidays.databinding.DayDetailSheetBinding;
import com.cyvaren.govtholidays.R;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cyvaren.govtholidays.MainActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBindings;

/**
 * Shows the holiday, the personal note and the historical events of one day.
 */
public class DayDetailFragment extends BottomSheetDialogFragment {

    /**
     * Null until onCreateView finds every required child view; everything that touches binding
     * relies on onCreateView having run first.
     */
    public DayDetailSheetBinding binding;

    /**
     * Inserted unchanged between <ol> and </ol>, so any <li> items it holds become the holiday
     * list; blank text prints the not-a-holiday line instead.
     */
    public String holidays;
    /**
     * Assigned in onGetLayoutInflater, which runs before onCreateView, because the themed context
     * is built from it.
     */
    public SharedPreferences prefs;
    public int day;
    /**
     * One-based: showDayDetails parses it with the MM pattern, so 3 gives March, not April.
     */
    public int month;

    /**
     * Only used to make a parseable date; the shown date and the history address use day and month
     * alone.
     */
    public int year;

    /**
     * Shown as a single list item; blank text gets the hint about long pressing a date.
     */
    public String notes;

    /**
     * When true the historical events are fetched without spending a point from
     * MainActivity.launchCount.
     */
    public boolean unlocked;

    public DayDetailFragment() {
    }

    /**
     * showDayDetails calls trim() on holidays and notes, so both must be non-null. This
     * constructor also keeps its values in the arguments, from which onCreate sets them again when
     * the system recreates the fragment through the empty one.
     */
    public DayDetailFragment(Context context, int day, int month, int year, String holidays, String notes, boolean unlocked) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.holidays = holidays;
        this.notes = notes;
        this.unlocked = unlocked;
        // The six keys written here must match the ones onCreate reads back.
        mArguments = new Bundle();
        mArguments.putInt("day", day);
        mArguments.putInt("month", month);
        mArguments.putInt("year", year);
        mArguments.putString("holidays", holidays);
        mArguments.putString("notes", notes);
        mArguments.putBoolean("unlocked", unlocked);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Overwrites the fields with the stored arguments, so a recreated fragment shows the same
        // day; a key absent from the bundle yields 0, false or null.
        BaseBundle arguments = this.mArguments;
        if (arguments != null) {
            arguments.getString("param1");
            this.mArguments.getString("param2");
            day = this.mArguments.getInt("day");
            month = this.mArguments.getInt("month");
            year = this.mArguments.getInt("year");
            holidays = this.mArguments.getString("holidays");
            notes = this.mArguments.getString("notes");
            unlocked = this.mArguments.getBoolean("unlocked");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // Each lookup first stores its id in missingId, so a failed lookup makes the exception
        // below name the first view not found; dayDetailLayout must exist but is not kept in the
        // binding.
        View view = inflater.inflate(R.layout.day_detail_sheet, group, false);
        int missingId = R.id.dragHandle;
        View firstView = ViewBindings.findChildViewById(view, R.id.dragHandle);
        if (firstView != null) {
            missingId = R.id.dayDetailText;
            LoaderTextView firstLoaderText = (LoaderTextView) ViewBindings.findChildViewById(view, R.id.dayDetailText);
            if (firstLoaderText != null) {
                missingId = R.id.dayDetailLayout;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.dayDetailLayout) != null) {
                    missingId = R.id.dayDetailDate;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.dayDetailDate);
                    if (titleTextView != null) {
                        missingId = R.id.dayHistoryText;
                        LoaderTextView secondLoaderText = (LoaderTextView) ViewBindings.findChildViewById(view, R.id.dayHistoryText);
                        if (secondLoaderText != null) {
                            missingId = R.id.pointsButton;
                            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pointsButton);
                            if (firstButton != null) {
                                missingId = R.id.watchAdButton;
                                MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.watchAdButton);
                                if (secondButton != null) {
                                    // The layout root must be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    FrameLayout root = (FrameLayout) view;
                                    binding = new DayDetailSheetBinding(root, firstView, firstLoaderText, titleTextView,
                                            secondLoaderText, firstButton, secondButton);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's full
        // package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Clone LayoutInflater with Theme Context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // prefs is loaded first because themedContext reads it; the inflater is then cloned
        // so the inflated views use the themed context.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

        ContextThemeWrapper themedContext = NotificationHelper.themedContext(requireContext(), prefs, this);
        return super.onGetLayoutInflater(bundle)
                .cloneInContext(themedContext);
    }

    @Override
    public final void onViewCreated(View view) {

        // The host must be MainActivity; launchCount is read from it and written back after any
        // decrement, so the remaining points stay on the activity for later sheets.
        MainActivity activity = (MainActivity) requireActivity();
        int launchCount = activity.launchCount;

        // A stored point unlocks the historical events for this view and is used up
        if (unlocked) {
            showDayDetails(day, month, year, holidays, notes, true);
        }
        else {
            // Example: launchCount 2 shows the events and leaves 1; launchCount 0 shows the locked
            // text and stays 0.
            if (launchCount > 0) {
                showDayDetails(day, month, year, holidays, notes, true);
                launchCount--;
            } else {
                showDayDetails(day, month, year, holidays, notes, false);
            }
        }

        // Shows the count left after any spending, e.g. "1 Points".
        binding.pointsButton.setText(launchCount + (" Points"));
        activity.launchCount = launchCount;

        binding.actionButton.setOnClickListener(new NavClickListener(this, 0));
        binding.pointsButton.setOnClickListener(new NavClickListener(this, 1));
    }

    /**
     * Shows the details again after a rewarded ad, so a point it earned unlocks them at once.
     */
    public final void refresh() {
        // Reuses onViewCreated with the current root, so binding must already exist; each call can
        // spend another point and sets both click listeners again.
        onViewCreated(binding.root);
    }


    /**
     * Builds all the HTML in one StringBuilder: the holiday section, the note section, then either
     * the fetched history or a locked notice. The same builder object is handed to HolidayTask and
     * HistoryCallback.
     */
    public final void showDayDetails(int day, int month, int year, String holidays, String notes, boolean unlocked) {

        // Create a date object with the given day, month and year
        DateFormat inputFormat = new SimpleDateFormat("dd MM yyyy", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        Date date;
        String formattedDate;


        try {
            // Example: day 5 and month 3 with any year become "5 3 <year>", which the output
            // pattern turns into "05 March" in an English locale.
            date = inputFormat.parse(day + " " + month + " " + year);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            // On a parse failure the raw numbers are shown instead, e.g. "5-3".
            formattedDate = day + "-" + month;
        }

        // The history service address gets month and day appended by StringJoins, with the slash
        // given as separator.
        String url = StringJoins.joinMonthDay(month, day, "https://history.muffinlabs.com/date/", "/");


        String message = String.format(formattedDate);

        binding.dateText.setText(message);
        // Lets the content text scroll inside the sheet when the HTML is longer than the view.
        binding.contentText.setMovementMethod(new ScrollingMovementMethod());
        StringBuilder result = new StringBuilder();

        // trim() makes whitespace-only text count as empty, so it gets the fallback line.
        if (!holidays.trim().isEmpty()) {
            result.append("<h3>Holiday:\ud83c\udf8a\ud83c\udf86 </h3><ol>")
                    .append(holidays)
                    .append("</ol>");
        } else {
            result.append("<h3>Holiday:\ud83c\udf8a\ud83c\udf86 </h3><ol><li>Not a holiday.</li></ol>");
        }

        if(!notes.trim().isEmpty())
        {
            result.append("<h3>Personal note: \ud83d\udcdd\n</h3><ol><li>")
                    .append(notes)
                    .append("</li></ol>");
        }
        else {
            result.append("<h3>Personal note: \ud83d\udcdd\n</h3><ol><li>No notes found. Add one by long pressing on a date.</li></ol>");
        }


        // runOnUiThread runs the task at once when called on the UI thread, as it is from
        // onViewCreated, so the task sees the builder before the locked notice below is appended.
        requireActivity().runOnUiThread(new HolidayTask(this, 10, result));


        if(unlocked) {
            NotificationHelper notificationHelper = new NotificationHelper();

            // Fetch the historical events asynchronously
            notificationHelper.fetch(url, new HistoryCallback(this, 19, result));
        }
        else
        {
            // Locked path: extraText is hidden, and the whole HTML, notice included, goes to
            // TextUpdater, posted 10 ms after the fade-in starts.
            result.append("<small>").append("Historical events are locked. Click the button below to earn some rewards and unlock it.").append("</small>");
            binding.extraText.setVisibility(View.GONE);
            LoaderTextView contentView = binding.contentText;
            String text = result.toString();
            contentView.animate().alpha(1.0F).setDuration(1000L).start();
            contentView.postDelayed(new TextUpdater(contentView, text, 2), 10L);
        }


    }

    /**
     * Lower-cases each event's whole JSON text and searches it for every name, so a match in any
     * field counts, and an event matching two names gives two list items. Each item reads
     * "<li>year: text</li>". Empty events or names give an empty string. A JSONException, such as
     * an element that is not an object or has no year or text, is rethrown unchecked.
     */
    public static String filterEvents(DayDetailFragment dayDetailFragment, JSONArray events, String[] names) {

        StringBuilder result = new StringBuilder();
        // List to store filtered events
        JSONArray filteredEvents = new JSONArray();

        // Iterate through each event and check for the specified names
        for (int i = 0; i < events.length(); i++) {
            try {
                JSONObject event = events.getJSONObject(i);

                // Check if the event contains the specified names (case-insensitive)
                for (String name : names) {
                    if (event.toString().toLowerCase().contains(name.toLowerCase())) {
                        filteredEvents.put(event);
                        result.append("<li>").append(event.get("year")).append(": ").
                                append(event.get("text")).append("</li>");
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        return result.toString();
    }

}
