/*
 * Turns a history-service JSON reply into display text for one of two screens, picked by the
 * constructor used. The day-detail path appends to a shared StringBuilder, and showDetails then
 * displays the whole of it. The History path has kind 0 and keeps the chip tags and the date for
 * its heading. Both display paths post to the UI thread and do nothing once the fragment is
 * detached.
 */
package callbacks;

import android.view.View;

import androidx.core.text.HtmlCompat;

import app.holidays.DayDetailFragment;
import app.holidays.HistoryFragment;
import app.holidays.ResultCallback;
import app.holidays.TextUpdater;

import com.elyeproj.loaderviewlibrary.LoaderTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives a day's events from the history service ({"data":{"Events":[{"year","text"}..]}}).
 * Kind 19 adds the Assam and India events to a day-detail sheet's text; the History tab's kind
 * lists the events that match the chosen chips under a heading with the date.
 */
public final class HistoryCallback implements ResultCallback {
    public final Object owner;
    public final int kind;
    /**
     * Null for the History tab, where kind is 0 and the else branches run.
     */
    public final StringBuilder result;
    public final ArrayList<String> filterTags;
    public final String dateText;

    public HistoryCallback(DayDetailFragment owner, int kind, StringBuilder result) {
        this.owner = owner;
        this.kind = kind;
        this.result = result;
        this.filterTags = null;
        this.dateText = null;
    }

    public HistoryCallback(HistoryFragment owner, ArrayList<String> filterTags, String dateText) {
        this.owner = owner;
        this.kind = 0;
        this.result = null;
        this.filterTags = filterTags;
        this.dateText = dateText;
    }

    @Override
    public void onSuccess(String body) {
        JSONArray events;
        try {
            // A parse error or a missing data or Events key goes to onFailure, so the screen still
            // receives a message.
            events = new JSONObject(body).getJSONObject("data").getJSONArray("Events");
        } catch (Exception e) {
            onFailure(e);
            return;
        }
        if (kind == 19) {
            String items = DayDetailFragment.filterEvents((DayDetailFragment) owner, events, new String[] {"Assam", "India"});
            // An empty filter result still yields a one-item list, so the heading never appears
            // alone.
            result.append("<h3>Historical events:</h3>")
                    .append(items.isEmpty() ? "<ol><li>No records found.</li></ol>" : "<ol>" + items + "</ol>");
            showDetails();
        } else {
            showHistory(HistoryFragment.buildHistoryText((HistoryFragment) owner, events, filterTags));
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 19) {
            result.append("<small>Historical events could not be loaded.</small>");
            showDetails();
        } else {
            showHistory("Historical events could not be loaded.");
        }
    }

    /** The same display as DayDetailFragment's locked branch. */
    void showDetails() {
        DayDetailFragment fragment = (DayDetailFragment) owner;
        if (fragment.isAdded() && fragment.getActivity() != null) {
            // Hides extraText, fades the content in over 1000 ms, and posts the full accumulated
            // HTML to it 10 ms later through TextUpdater.
            fragment.requireActivity().runOnUiThread(() -> {
                LoaderTextView content = fragment.binding.contentText;
                fragment.binding.extraText.setVisibility(View.GONE);
                content.animate().alpha(1.0F).setDuration(1000L).start();
                content.postDelayed(new TextUpdater(content, result.toString(), 2), 10L);
            });
        }
    }

    void showHistory(String html) {
        HistoryFragment fragment = (HistoryFragment) owner;
        // Checked before posting because a reply can arrive after the fragment has left;
        // requireActivity would throw without an attached activity.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.requireActivity().runOnUiThread(() -> {
                fragment.binding.infoLabel.setText("Events on " + dateText);
                fragment.binding.loadingPlaceholder.setText(HtmlCompat.fromHtml(html, 0));
            });
        }
    }
}
