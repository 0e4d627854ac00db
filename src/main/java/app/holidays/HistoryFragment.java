/*
 * Shows historical events for today's date, filtered by tags that three chips toggle.
 * onViewCreated takes today's day, month and year, starts with the tags "Assam" and "India", loads
 * once, and installs ChipCheckListeners that share the tag list, so each toggle runs loadHistory
 * again. loadHistory builds a display date and a request URL and passes both, with the tags, to a
 * HistoryCallback through NotificationHelper.fetch. buildHistoryText turns an event array into an
 * HTML list of matching entries.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cyvaren.govtholidays.databinding.FragmentHistoryBinding;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cyvaren.govtholidays.R;

import callbacks.HistoryCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends Fragment {

    public FragmentHistoryBinding binding;

    public SharedPreferences prefs;
    public HistoryFragment() {
    }

    @Override
    public void onViewCreated(View v) {
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the calendar month used in parsing and
        // in the URL: March becomes 3.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        // Create a list of filter tags
        ArrayList<String> selectedFilterTags = new ArrayList<>();
        selectedFilterTags.add("Assam");
        selectedFilterTags.add("India");
        // Load history for the current date and selected tags
        loadHistory(day, month, year, selectedFilterTags);

        binding.assamChip.setOnCheckedChangeListener(new ChipCheckListener(this, selectedFilterTags, day, month, year, 0));
        binding.indiaChip.setOnCheckedChangeListener(new ChipCheckListener(this, selectedFilterTags, day, month, year, 1));
        binding.otherChip.setOnCheckedChangeListener(new ChipCheckListener(this, selectedFilterTags, day, month, year, 2));
    }
    /**
     * dateText is only for display; the URL carries month and day but no year.
     */
    public void loadHistory(int day, int month, int year, ArrayList<String> filterTags) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MM yyyy",Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM",Locale.getDefault());
        String dateText;
        try {
            // Numeric fields parse with fewer digits than the pattern letters, so "5 3 2025" reads
            // as 5 March 2025 and formats as "05 March" in an English locale; a failed parse falls
            // back to "5-3".
            Date d = inputFormat.parse(day + " " + month + " " + year);
            dateText = outputFormat.format(d);
        } catch (ParseException e) {
            dateText = day + "-" + month;
        }
        String urlString = StringJoins.joinMonthDay(month, day, "https://history.muffinlabs.com/date/", "/");
        // The placeholder goes back to its loading state before the request starts.
        binding.loadingPlaceholder.resetLoader();
        new NotificationHelper().fetch(urlString,new HistoryCallback(this, filterTags, dateText));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            mArguments.getString("param1");
            mArguments.getString("param2");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        // id tracks the view being looked up, so the exception names the first missing one.
        int id = R.id.assamChip;
        Chip assamChip = (Chip) ViewBindings.findChildViewById(root, id);
        if (assamChip != null) {
            id = R.id.indiaChip;
            Chip indiaChip = (Chip) ViewBindings.findChildViewById(root, id);
            if (indiaChip != null) {
                id = R.id.chipGroup;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(root, id);
                if (chipGroup != null) {
                    id = R.id.infoLabel;
                    LoaderTextView infoLabel = (LoaderTextView) ViewBindings.findChildViewById(root, id);
                    if (infoLabel != null) {
                        ConstraintLayout view = (ConstraintLayout) root;
                        id = R.id.loadingPlaceholder;
                        LoaderTextView loadingPlaceholder = (LoaderTextView) ViewBindings.findChildViewById(root, id);
                        if (loadingPlaceholder != null) {
                            id = R.id.otherChip;
                            Chip otherChip = (Chip) ViewBindings.findChildViewById(root, id);
                            if (otherChip != null) {
                                id = R.id.scrollView;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, id);
                                // chipGroup and scrollView must exist, although the binding does
                                // not keep them.
                                if (scrollView != null) {
                                    binding = new FragmentHistoryBinding(view, assamChip, indiaChip, infoLabel, loadingPlaceholder, otherChip);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(root.getResources().getResourceName(id)));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflation uses a context themed from "app_prefs" through
        // NotificationHelper.themedContext.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        ContextThemeWrapper themedContext = NotificationHelper.themedContext(requireContext(), prefs, this);
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(themedContext);
    }

    /**
     * Each tag is compared case-insensitively with the event's whole JSON text, so a match in any
     * field or key counts; each match adds an item of the form "year: text".
     */
    public static String buildHistoryText(HistoryFragment owner, JSONArray events, ArrayList<String> filterTags) {
        StringBuilder htmlContent = new StringBuilder();
        JSONArray filteredArray = new JSONArray();
        for (int i = 0; i < events.length(); i++) {
            try {
                JSONObject event = events.getJSONObject(i);
                // Check if the event matches the selected filter tags
                for (String tag : filterTags) {
                    if (event.toString().toLowerCase().contains(tag.toLowerCase())) {
                        filteredArray.put(event);
                        htmlContent.append("<li>").append(event.get("year")).append(": ").append(event.get("text")).append("</li>");
                    }
                }
            } catch (JSONException e) {
                // A malformed event ends the whole build with a RuntimeException instead of being
                // skipped.
                throw new RuntimeException(e);
            }
        }
        // With no tags or no matches, the result is a plain message without HTML tags.
        if (htmlContent.length() == 0) {
            // No records found for the selected filter
            htmlContent = new StringBuilder("No records found for the selected filter");
        }
        return htmlContent.toString();
    }
}
