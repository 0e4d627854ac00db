package app.holidays;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import bindings.FragmentBinding;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.chip.Chip;

import java.util.Calendar;
import java.util.HashMap;

import settings.SettingsBinder;
import settings.SettingsStore;
import theme.ThemedContext;

/**
 * Shows today's horoscope for the selected zodiac sign.
 */
public class HoroscopeFragment extends androidx.fragment.app.Fragment {

    /**
     * Built in r; holds the title, detail and image views that loadHoroscope fills.
     */
    public FragmentBinding binding;
    public SharedPreferences prefs;


    /**
     * The fade starts first and the text follows 10 ms later. A chip click sets alpha to 0
     * beforehand, so new text appears to fade in.
     */
    public static void fadeInText(HoroscopeFragment n, TextView textView, String text) {
        // Animate the alpha to fade in the text
        textView.animate()
                .alpha(1f)
                .setDuration(1000)
                .start();

        // Simulate a delay before setting the text
        textView.postDelayed(new TextUpdater(textView, text, 1), 10);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.mArguments;
        if (arguments != null) {
            arguments.getString("param1");
            this.mArguments.getString("param2");
        }
        // Also loaded in onGetLayoutInflater, which needs it for theming; both read the same "app_prefs" file.
        prefs = requireContext().getSharedPreferences("app_prefs", 0);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // missingId names the first absent view. All twelve chips and both layouts are checked
        // here, but only the text and image views are kept; onViewCreated finds the chips again by id.
        View view = inflater.inflate(2131558454, container, false);
        int missingId = 2131361879;
        if ((Chip) ViewBindings.findChildViewById(view, 2131361879) != null) {
            missingId = 2131361881;
            if ((Chip) ViewBindings.findChildViewById(view, 2131361881) != null) {
                missingId = 2131361885;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131361885) != null) {
                    missingId = 2131361920;
                    if ((Chip) ViewBindings.findChildViewById(view, 2131361920) != null) {
                        missingId = 2131361921;
                        if ((Chip) ViewBindings.findChildViewById(view, 2131361921) != null) {
                            missingId = 2131361948;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131361948) != null) {
                                missingId = 2131362035;
                                if ((Chip) ViewBindings.findChildViewById(view, 2131362035) != null) {
                                    missingId = 2131362062;
                                    LoaderTextView firstText = (LoaderTextView) ViewBindings.findChildViewById(view, 2131362062);
                                    if (firstText != null) {
                                        missingId = 2131362063;
                                        LoaderImageView signImage = (LoaderImageView) ViewBindings.findChildViewById(view, 2131362063);
                                        if (signImage != null) {
                                            missingId = 2131362064;
                                            LoaderTextView secondText = (LoaderTextView) ViewBindings.findChildViewById(view, 2131362064);
                                            if (secondText != null) {
                                                missingId = 2131362090;
                                                if ((Chip) ViewBindings.findChildViewById(view, 2131362090) != null) {
                                                    missingId = 2131362091;
                                                    if ((Chip) ViewBindings.findChildViewById(view, 2131362091) != null) {
                                                        missingId = 2131362225;
                                                        if ((Chip) ViewBindings.findChildViewById(view, 2131362225) != null) {
                                                            missingId = 2131362258;
                                                            if ((Chip) ViewBindings.findChildViewById(view, 2131362258) != null) {
                                                                missingId = 2131362264;
                                                                if ((Chip) ViewBindings.findChildViewById(view, 2131362264) != null) {
                                                                    missingId = 2131362311;
                                                                    LoaderTextView thirdText = (LoaderTextView) ViewBindings.findChildViewById(view,
                                                                            2131362311);
                                                                    if (thirdText != null) {
                                                                        missingId = 2131362351;
                                                                        if ((Chip) ViewBindings.findChildViewById(view, 2131362351) != null) {
                                                                            missingId = 2131362409;
                                                                            if ((Chip) ViewBindings.findChildViewById(view, 2131362409) != null) {
                                                                                NestedScrollView root = (NestedScrollView) view;
                                                                                binding = new FragmentBinding(root, firstText, signImage, secondText,
                                                                                        thirdText, 21);
                                                                                return root;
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view) {

        requireContext();
        // Reopens the last sign shown, or aries if none. loadHoroscope stores the sign every time
        // it runs, chip taps included, so the choice persists.
        String winner = prefs.getString("Zname", "aries");
        loadHoroscope(winner, (LoaderTextView) binding.titleView, (LoaderTextView) binding.detailView,
                (LoaderImageView) binding.imageView);

        // Map of chip IDs to zodiac signs
        HashMap<Integer, String> chipMap = new HashMap<>();
        // Each id here must also appear in chipIds below and in onCreateView's lookups. A chip missing from
        // this map loads aries when tapped.
        chipMap.put(2131361881, "aries");
        chipMap.put(2131362351, "taurus");
        chipMap.put(2131362035, "gemini");
        chipMap.put(2131361920, "cancer");
        chipMap.put(2131362090, "leo");
        chipMap.put(2131362409, "virgo");
        chipMap.put(2131362091, "libra");
        chipMap.put(2131362264, "scorpio");
        chipMap.put(2131362258, "sagittarius");
        chipMap.put(2131361921, "capricorn");
        chipMap.put(2131361879, "aquarius");
        chipMap.put(2131362225, "pisces");

        // Initialize chips array
        Chip[] allchips = new Chip[12];
        // These are the same twelve ids as chipMap, in zodiac order. The length must stay 12 to
        // match allchips and the loop.
        int[] chipIds = {2131361881, 2131362351, 2131362035, 2131361920, 2131362090, 2131362409, 2131362091, 2131362264,
                2131362258, 2131361921, 2131361879, 2131362225};

        // Share one click listener between all chips
        SelectionClickListener clickListener = new SelectionClickListener(this, allchips, chipMap, 0);
        // The listener already holds allchips, so filling the same array here lets it see every
        // chip. findViewById must not return null; onCreateView has checked all twelve ids.
        for (int i = 0; i < 12; i++) {
            (allchips[i] = (Chip) ((NestedScrollView) binding.root).findViewById(chipIds[i])).setOnClickListener(clickListener);
        }

    }

    // Load data for selected zodiac sign
    public final void loadHoroscope(String sign, TextView title, TextView details, ImageView img){
        // Store the selected zodiac sign
        prefs.edit().putString("Zname", sign).apply();

        // Construct the URL for the horoscope API
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is 0-based, hence the +1. Values are unpadded, so the third month gives
        // "3", and the feed date is sent as month/day/year. The image is cleared before the fetch
        // so the previous sign's picture is not left showing.
        String month = (cal.get(Calendar.MONTH) + 1) + "";
        String day = cal.get(Calendar.DAY_OF_MONTH) + "";
        String year = cal.get(Calendar.YEAR) + "";


        // Clear any previous image resource
        img.setImageResource(android.R.color.transparent);

        // Horoscope feed for today's date
        String horoscope_url = "https://www.findyourfate.com/rss/horoscope-astrology-feed.php?mode=view&todate=" + month + "/" + day + "/" + year;

        // The fetch is asynchronous; results reach the views through the FragmentBinding callback,
        // not through this method.
        NotificationHelper notificationHelper = new NotificationHelper();

        // Fetch data asynchronously
        notificationHelper.fetchQuote(horoscope_url, new FragmentBinding(this, img, sign, details, title, 18, false));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // prefs comes first because themedContext reads it; the cloned inflater gives the
        // views the theme.
        prefs = requireContext().getSharedPreferences("app_prefs", 0);
        SettingsStore ss = new SettingsStore();
        new SettingsBinder(ss);
        ThemedContext themedContext = NotificationHelper.themedContext(requireContext(), prefs, this);
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(themedContext);
    }
}
