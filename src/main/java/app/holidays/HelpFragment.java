/*
 * Shows a fixed help text in a themed fragment. onGetLayoutInflater loads the shared preferences
 * and clones the inflater into a themed context. onCreateView inflates the layout and checks each
 * required view before building the binding. onViewCreated then renders an HTML string into
 * helpText and gives the feedback button its click listener.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.cyvaren.govtholidays.R;
import com.cyvaren.govtholidays.databinding.FragmentHelpBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Shows the help text of the app.
 */
public class HelpFragment extends androidx.fragment.app.Fragment {


    /**
     * Assigned in onGetLayoutInflater, before onCreateView runs, because the themed context is
     * built from it.
     */
    public SharedPreferences prefs;

    /**
     * Set in onCreateView; onViewCreated reads helpText and actionButton from it.
     */
    public FragmentHelpBinding binding;


    public HelpFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // missingId always holds the id being looked up, so the exception below names the first
        // missing view; helpTitle, helpHowTo and helpContact must exist but are not stored in the
        // binding.
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        int missingId = R.id.btnFeedback;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnFeedback);
        if (button != null) {
            missingId = R.id.helpTitle;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.helpTitle) != null) {
                missingId = R.id.helpHowTo;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.helpHowTo) != null) {
                    missingId = R.id.helpContact;
                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.helpContact) != null) {
                        missingId = R.id.helpText;
                        MaterialTextView helpTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.helpText);
                        if (helpTextView != null) {
                            NestedScrollView root;
                            // The root must be a NestedScrollView, or the cast throws
                            // ClassCastException; button and helpTextView become actionButton and
                            // helpText.
                            binding = new FragmentHelpBinding(root = (NestedScrollView) view, button, helpTextView);
                            return root;
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName gives the full resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {
        // Each help entry is an <li> holding an <h2> heading and a paragraph; entities such as
        // &ldquo; and &mdash; are turned into characters by fromHtml.
        String str ="<div tabindex=\"0\">\n" +
                "<div>\n" +
                "<div>\n" +
                "<ol>\n" +
                "<li>\n" +
                "<p><h2>Data Loading Troubleshooting: </h2>If the screen remains blank or if data fails to load properly, consider clicking the &ldquo;Reload&rdquo; button to refresh the content.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Today in History: </h2>Explore historical events related to today&rsquo;s date by clicking on the &ldquo;Today in History&rdquo; section. Discover fascinating facts and significant occurrences.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Horoscope Viewing: </h2>Access personalized astrological insights by clicking on the &ldquo;Horoscope&rdquo; section. Whether you&rsquo;re curious about your own sign or simply enjoy reading horoscopes, this feature provides daily guidance.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Notification Settings: </h2>Set your preferred notification time in the Settings tab. Stay informed and inspired with timely reminders.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Providing Feedback: </h2>We value your input! Click the &ldquo;Feedback&rdquo; button to say hello and share your thoughts. Additionally, consider leaving a rating for our app on the Play Store&mdash;it helps us improve and encourages other users to discover our app.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Sharing with Others: </h2>Use the &ldquo;Share&rdquo; button to easily spread the word about our app among friends and family. Your support is appreciated! Additionally, you both get 2 days of Premium experience as a reward.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Date Details: </h2>Click on any specific date within the calendar to reveal additional information. Explore historical context, events, or special occasions associated with that date.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Adding Notes: </h2>For a personalized touch, long-press on a date to add a note. Capture reminders, memories, or any relevant details.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Navigation Options: </h2>Navigate seamlessly through the calendar&mdash;scroll, swipe left or right, or use the up and down buttons according to your preference.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Quick Access to Today: </h2>Click on the title at the top of the calendar to instantly jump to today&rsquo;s date. It&rsquo;s a convenient shortcut.</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>Notification Permissions: </h2>If you notice a red bell icon at the top, it indicates that notification permissions haven&rsquo;t been granted. Click on it to enable notifications. And if you&rsquo;ve already done so, virtual high-five!</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p><h2>App Development and Feedback: </h2>Our app is continually evolving! New features are regularly added. We welcome your comments and feedback&mdash;whether it&rsquo;s a suggestion, bug report, or just a friendly hello.</p>\n" +
                "</li>\n" +
                "</ol>\n" +
                "<p>Thank you for installing our app, and feel free to explore all its features.\ud83c\udf1f\ud83d\udcc5\u2728</p>\n" +
                "</div>\n" +
                "</div>\n" +
                "</div>";

        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements such as the
        // headings and paragraphs with blank lines.
        binding.helpText.setText(HtmlCompat.fromHtml(str, 0));


        // The listener gets this fragment and the code 4, which SelectionClickListener-style
        // classes use to pick their action; the button is btnFeedback from the layout.
        binding.actionButton.setOnClickListener(new SupportClickListener(this, 4));
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // prefs is loaded first because themedContext reads it; the cloned inflater then
        // inflates with the themed context.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

        ContextThemeWrapper themedContext = NotificationHelper.themedContext(requireContext(), prefs, this);
        return super.onGetLayoutInflater(savedInstanceState)
                .cloneInContext(themedContext);
    }

}
