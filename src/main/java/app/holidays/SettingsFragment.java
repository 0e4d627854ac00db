/*
 * Settings screen that reads and writes the private app_prefs file. onCreate and
 * onGetLayoutInflater open prefs, and the latter also themes the inflater. onCreateView looks up
 * every required view, builds the binding and puts a check icon on the button for the stored
 * themeID. onViewCreated fills in the texts and attaches the click, long-click and checkbox
 * listeners. Each listener receives this fragment, so it can reach the public prefs and binding
 * fields and setThemeAndRecreate.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import com.cyvaren.govtholidays.databinding.FragmentSettingsBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.cyvaren.govtholidays.R;

public class SettingsFragment extends androidx.fragment.app.Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned in onCreate, in onGetLayoutInflater and again in onCreateView, always to the same
     * app_prefs file. It is therefore set before onViewCreated reads hour, minute and the checkbox
     * keys.
     */
    public SharedPreferences prefs;
    /**
     * Set only after every required view is found in onCreateView; onViewCreated dereferences it
     * without a null check.
     */
    public FragmentSettingsBinding binding;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Opens prefs whether or not arguments are present. NoteEditorFragment, by contrast, opens its
     * prefs only when it has arguments.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.mArguments;
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            this.mArguments.getString(ARG_PARAM2);
        }
        // This is the same private "app_prefs" file that onGetLayoutInflater(), NoteEditorFragment and
        // HolidayClickListener open, so key names must stay identical across all of them.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

    }


    /**
     * Runs 21 findChildViewById lookups in a fixed order and stops at the first one that returns
     * null. Seventeen of the found views go into the binding. card4, card5, triangle6_linear and
     * triangle6_linear04 are only checked for presence, yet removing any of them from the layout
     * still fails here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // id is updated before each lookup, so when the chain falls through it still holds the id
        // that was not found. If card9 is missing, for example, the message names card9.
        int id = R.id.card7;
        // findChildViewById searches the descendants of view and returns null when none has the
        // id. Each cast assumes the layout declares that class or a subclass under the id, and
        // throws ClassCastException otherwise.
        MaterialCheckBox card7 = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.card7);
        if (card7 != null) {
            id = R.id.card8;
            MaterialCheckBox card8 = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.card8);
            if (card8 != null) {
                id = R.id.card9;
                MaterialCheckBox card9 = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.card9);
                if (card9 != null) {
                    id = R.id.removeTextView48;
                    // Looked up as a plain TextView, while removeTextView49 below is cast to
                    // MaterialTextView. The plain cast also accepts a MaterialTextView.
                    TextView textView48 = (TextView) ViewBindings.findChildViewById(view, R.id.removeTextView48);
                    if (textView48 != null) {
                        id = R.id.tryAgainButton;
                        MaterialButton tryAgainButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tryAgainButton);
                        if (tryAgainButton != null) {
                            id = R.id.card10;
                            MaterialCheckBox card10 = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.card10);
                            if (card10 != null) {
                                id = R.id.card11;
                                MaterialCheckBox card11 = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.card11);
                                if (card11 != null) {
                                    id = R.id.card4;
                                    // Presence check only: the found view is neither kept nor
                                    // passed to the binding.
                                    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card4) != null) {
                                        id = R.id.card5;
                                        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card5) != null) {
                                            id = R.id.removeTextView49;
                                            MaterialTextView textView49 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.removeTextView49);
                                            if (textView49 != null) {
                                                id = R.id.triangle6_linear;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.triangle6_linear) != null) {
                                                    id = R.id.triangle6_linear0;
                                                    // materialButton1 to materialButton4 hold
                                                    // triangle6_linear0, 01, 02 and 03 in that order and
                                                    // are passed to the binding in the same order.
                                                    MaterialButton materialButton1 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.triangle6_linear0);
                                                    if (materialButton1 != null) {
                                                        id = R.id.triangle6_linear01;
                                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.triangle6_linear01);
                                                        if (materialButton2 != null) {
                                                            id = R.id.triangle6_linear02;
                                                            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.triangle6_linear02);
                                                            if (materialButton3 != null) {
                                                                id = R.id.triangle6_linear03;
                                                                MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.triangle6_linear03);
                                                                if (materialButton4 != null) {
                                                                    id = R.id.triangle6_linear04;
                                                                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.triangle6_linear04) != null) {
                                                                        id = R.id.triangle6_linear05;
                                                                        MaterialButton triangle6_linear05 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.triangle6_linear05);
                                                                        if (triangle6_linear05 != null) {
                                                                            id = R.id.triangle6_linear06;
                                                                            MaterialCheckBox triangle6_linear06 = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.triangle6_linear06);
                                                                            if (triangle6_linear06 != null) {
                                                                                id = R.id.triangle6_linear07;
                                                                                MaterialCheckBox triangle6_linear07 = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.triangle6_linear07);
                                                                                if (triangle6_linear07 != null) {
                                                                                    id = R.id.triangle6_linear08;
                                                                                    TextView triangle6_linear08 = (TextView) ViewBindings.findChildViewById(view, R.id.triangle6_linear08);
                                                                                    if (triangle6_linear08 != null) {
                                                                                        id = R.id.warningTextView;
                                                                                        TextView warningTextView = (TextView) ViewBindings.findChildViewById(view, R.id.warningTextView);
                                                                                        // Reached only when all 21 lookups have succeeded.
                                                                                        if (warningTextView != null) {

                                                                                            // The root of fragment_settings must be a
                                                                                            // ConstraintLayout, or this cast throws
                                                                                            // ClassCastException.
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                            // The 18 arguments are positional: the root first,
                                                                                            // then the 17 kept views in lookup order. Any change
                                                                                            // to the required views has to keep this list in
                                                                                            // step with the constructor's parameters.
                                                                                            binding = new FragmentSettingsBinding(
                                                                                                    constraintLayout,
                                                                                                    card7,
                                                                                                    card8,
                                                                                                    card9,
                                                                                                    textView48,
                                                                                                    tryAgainButton,
                                                                                                    card10,
                                                                                                    card11,
                                                                                                    textView49,
                                                                                                    materialButton1,
                                                                                                    materialButton2,
                                                                                                    materialButton3,
                                                                                                    materialButton4,
                                                                                                    triangle6_linear05,
                                                                                                    triangle6_linear06,
                                                                                                    triangle6_linear07,
                                                                                                    triangle6_linear08,
                                                                                                    warningTextView
                                                                                            );

                                                                                            // Reopens the same app_prefs file that onCreate
                                                                                            // stored, so themeID below is read from it.
                                                                                            prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                                                                                            // Mark the button of the currently selected theme
                                                                                            MaterialButton button;
                                                                                            // Set to requireContext() in every branch and used
                                                                                            // only to load the check drawable.
                                                                                            Context context;
                                                                                            // themeID defaults to 0 when unset, so a fresh
                                                                                            // install marks triangle6Linear03. Values 0, 1, 2 and 3
                                                                                            // pick triangle6Linear03, 05, 02 and 01 in that order,
                                                                                            // and this mapping must match the button codes set up
                                                                                            // in onViewCreated.
                                                                                            if (prefs.getInt("themeID", 0) == 0) {
                                                                                                button = binding.triangle6Linear03;
                                                                                                context = requireContext();
                                                                                            } else if (prefs.getInt("themeID", 0) == 1) {
                                                                                                button = binding.triangle6Linear05;
                                                                                                context = requireContext();
                                                                                            } else if (prefs.getInt("themeID", 0) == 2) {
                                                                                                button = binding.triangle6Linear02;
                                                                                                context = requireContext();
                                                                                            } else if (prefs.getInt("themeID", 0) == 3) {
                                                                                                button = binding.triangle6Linear01;
                                                                                                context = requireContext();
                                                                                            } else {
                                                                                                // Any other stored themeID, such as 7 or -1, returns
                                                                                                // the view with no button marked.
                                                                                                return constraintLayout;
                                                                                            }
                                                                                            Drawable check = AppCompatResources.getDrawable(
                                                                                                    context,
                                                                                                    R.drawable.check_24dp_e8eaed_fill0_wght400_grad0_opsz24
                                                                                            );
                                                                                            // Only the chosen button gets an icon here; the
                                                                                            // other theme buttons keep whatever icon they were
                                                                                            // inflated with.
                                                                                            button.setIcon(check);
                                                                                            return constraintLayout;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the id left in id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Fills in the text and wires the controls. Each checkbox gets setChecked before its listener
     * is attached, so loading the stored values runs no PreferenceToggleListener; attaching first
     * would run the listeners for the initial values. Stored defaults: newCalView,
     * quotevisibility, assameseDates, cardbg and chipGroupVisibility are true, and hideHistoryTab
     * and hideHoroscope are false. Toggle codes 0 to 6 go to card10, card11, triangle6Linear07,
     * card7, triangle6Linear06, card8 and card9 in that order, so each code follows the preference,
     * not the field order. For SettingsClickListener, triangle6Linear0 gets 0. triangle6Linear05, 02
     * and 01 get 1, 2 and 3, matching the themeID that marks each of them in onCreateView.
     * triangle6Linear03, marked for themeID 0, gets 4.
     */
    @Override
    public final void onViewCreated(View view) {

        // This text is appended after whatever removeTextView49 already holds, so the layout's own
        // text stays in front of it.
        StringBuilder c = new StringBuilder();
        // With no stored time the line reads "Current notification time: 7:0 (24Hr)", because hour
        // defaults to 7, minute defaults to 0, and both are appended as plain ints. A stored 9 and
        // 5 give "9:5".
        c.append("\n\n");

        c.append("Current notification time: ")
                .append(prefs.getInt("hour", 7))
                .append(":")
                .append(prefs.getInt("minute", 0))
                .append(" (24Hr)");
        c.append("\n\n");
        binding.removeTextView49.append(c.toString());

        // Appended after the time line, so the HTML note follows it. In legacy mode the leading
        // <br> adds a line break and <small> shrinks the text.
        binding.removeTextView49.append(

                HtmlCompat.fromHtml("<br><small>If you're not receiving notification after allowing notification permission then click the 'Fix notification' button below to try another approach.</small>",
                       Html.FROM_HTML_MODE_LEGACY));

        // versionName comes from getPackageInfo for the app's own package name. A
        // NameNotFoundException is rethrown wrapped in RuntimeException, so it ends onViewCreated
        // before any listener below is attached.
        try {
            // setText replaces any earlier text with the disclaimer string. The append then adds a
            // new line holding "v" followed by versionName.
            binding.triangle6Linear08.setText(R.string.disclaimer);

            binding.triangle6Linear08.append("\n" +
                    "v" + requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName);

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        // No themeID maps to triangle6Linear0 in onCreateView, so this button never gets the check
        // icon there.
        binding.triangle6Linear0.setOnClickListener(new SettingsClickListener(this, 0));
        // tryAgainButton gets a SupportClickListener with code 5 rather than a
        // SettingsClickListener.
        binding.tryAgainButton.setOnClickListener(new SupportClickListener(this, 5));
        binding.triangle6Linear05.setOnClickListener(new SettingsClickListener(this, 1));
        binding.triangle6Linear02.setOnClickListener(new SettingsClickListener(this, 2));
        binding.triangle6Linear01.setOnClickListener(new SettingsClickListener(this, 3));
        binding.triangle6Linear03.setOnClickListener(new SettingsClickListener(this, 4));

        // warningTextView reacts only to a long press, not to a tap.
        binding.warningTextView.setOnLongClickListener(new InputDialogLongClickListener(this));

        binding.card7.setChecked(prefs.getBoolean("newCalView", true));
        binding.triangle6Linear07.setChecked(prefs.getBoolean("quotevisibility", true));
        binding.triangle6Linear06.setChecked(prefs.getBoolean("assameseDates", true));
        binding.card8.setChecked(prefs.getBoolean("cardbg", true));
        binding.card9.setChecked(prefs.getBoolean("chipGroupVisibility", true));
        binding.card10.setChecked(prefs.getBoolean("hideHistoryTab", false));
        binding.card11.setChecked(prefs.getBoolean("hideHoroscope", false));

        binding.card10.setOnCheckedChangeListener(
                new PreferenceToggleListener(this, 0)
        );
        binding.card11.setOnCheckedChangeListener(
                new PreferenceToggleListener(this, 1)
        );
        binding.triangle6Linear07.setOnCheckedChangeListener(
                new PreferenceToggleListener(this, 2)
        );
        binding.card7.setOnCheckedChangeListener(
                new PreferenceToggleListener(this, 3)
        );
        binding.triangle6Linear06.setOnCheckedChangeListener(
                new PreferenceToggleListener(this, 4)
        );
        binding.card8.setOnCheckedChangeListener(
                new PreferenceToggleListener(this, 5)
        );
        binding.card9.setOnCheckedChangeListener(
                new PreferenceToggleListener(this, 6)
        );


        // Unlike removeTextView49 above, removeTextView48 has its text replaced entirely rather than
        // appended to.
        final TextView copyrightTextView = binding.removeTextView48;
        // fromHtml collapses the "\n" and "\t" characters in this string like other whitespace, so
        // the visible line breaks come from the markup, such as the <br/> tags.
        copyrightTextView.setText(HtmlCompat.fromHtml(
                "The information presented in this application is sourced from publicly released government data. " +
                        "This application is not affiliated with, endorsed by, or sponsored by any government entity. " +
                        "While we strive to provide accurate and up-to-date information, " +
                        "we do not guarantee the completeness, reliability, or accuracy of the information provided.\n" +
                        "\t\t<br/>\n" +
                        "By using this application, you agree to the following terms:\n" +
                        "\t\t<br/>\n" +
                        "<li>The use of this application and reliance on any information provided is solely at your own risk.</li>\n" +
                        "\t\t<br/>\n" +
                        "<li>This application is provided \"as is\" without any warranty of any kind, either express or implied, " +
                        "including but not limited to the implied warranties of merchantability, " +
                        "fitness for a particular purpose, or non-infringement.</li>\n" +
                        "\t\t<br/>\n" +
                        "<li>The developers and owners of this application shall not be held liable for any errors or omissions, " +
                        "or for any loss or damage of any kind incurred as a result of the use of the information provided.</li>\n" +
                        "\t\t<br/>\n" +
                        "For the most accurate and official information, please refer to the relevant government authorities.\n" +
                        "\t<br/>Check out the official website for more information: " +
                        "\t<br/>https://gad.assam.gov.in/document-details/list-holidays-year-2025-state-assam",
                Html.FROM_HTML_MODE_LEGACY
        ));

    }

    /**
     * Passes themeResId, a style resource ID as setTheme expects, to the host activity and then
     * recreates it, which also destroys and rebuilds this fragment's views. requireActivity()
     * throws IllegalStateException when the fragment is not attached.
     */
    public final void setThemeAndRecreate(int themeResId) {
        requireActivity().setTheme(themeResId);
        requireActivity().recreate();
    }


    /**
     * Returns an inflater bound to the themed context, so every view this fragment inflates uses
     * the theme NotificationHelper.themedContext derives from prefs.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // prefs is reassigned here to the same app_prefs file and passed to themedContext together
        // with this fragment.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        ContextThemeWrapper themedContext = NotificationHelper.themedContext(requireContext(), prefs, this);

        // cloneInContext returns a new inflater for themedContext, and the one from super keeps
        // its own context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(themedContext);
    }

}
