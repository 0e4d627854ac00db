/*
 * Shows today's horoscope for one zodiac sign and lets the user switch signs with twelve chips.
 * The last chosen sign is kept under the Zname preference key, with aries as default.
 * onViewCreated loads that sign, then gives every chip one shared SelectionClickListener that
 * calls loadHoroscope with the sign mapped from the chip id. loadHoroscope saves the sign, builds
 * a feed address from today's month, day and year, and starts an asynchronous fetch. Its callback
 * is a FragmentHoroscopeBinding holding this fragment and the target views. HoroscopeImageUpdater
 * uses fadeInText to reveal the fetched text.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.cyvaren.govtholidays.R;
import com.cyvaren.govtholidays.databinding.FragmentHoroscopeBinding;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.chip.Chip;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Shows today's horoscope for the selected zodiac sign.
 */
public class HoroscopeFragment extends androidx.fragment.app.Fragment {

    /**
     * Created in onCreateView; onViewCreated and SelectionClickListener read titleView,
     * detailView, imageView and root from it.
     */
    public FragmentHoroscopeBinding binding;
    /**
     * Holds the Zname key with the last chosen sign.
     */
    public SharedPreferences prefs;


    /**
     * The fade starts from the view's current alpha, which SelectionClickListener sets to 0 before
     * a reload, so the new text appears over one second; TextUpdater sets the text itself 10 ms
     * later.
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
        // Also loaded in onGetLayoutInflater, which needs it for theming; both read the same
        // "app_prefs" file.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // missingId names the first absent view. All twelve chips and both layouts are checked
        // here, but only the text and image views are kept; onViewCreated finds the chips again by
        // id.
        View view = inflater.inflate(R.layout.fragment_horoscope, container, false);
        int missingId = R.id.aquarius;
        if ((Chip) ViewBindings.findChildViewById(view, R.id.aquarius) != null) {
            missingId = R.id.aries;
            if ((Chip) ViewBindings.findChildViewById(view, R.id.aries) != null) {
                missingId = R.id.astroContent;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.astroContent) != null) {
                    missingId = R.id.cancer;
                    if ((Chip) ViewBindings.findChildViewById(view, R.id.cancer) != null) {
                        missingId = R.id.capricorn;
                        if ((Chip) ViewBindings.findChildViewById(view, R.id.capricorn) != null) {
                            missingId = R.id.chipRows;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.chipRows) != null) {
                                missingId = R.id.gemini;
                                if ((Chip) ViewBindings.findChildViewById(view, R.id.gemini) != null) {
                                    missingId = R.id.horoscopeTitle;
                                    LoaderTextView firstText = (LoaderTextView) ViewBindings.findChildViewById(view, R.id.horoscopeTitle);
                                    if (firstText != null) {
                                        missingId = R.id.horoscopeImage;
                                        LoaderImageView signImage = (LoaderImageView) ViewBindings.findChildViewById(view, R.id.horoscopeImage);
                                        if (signImage != null) {
                                            missingId = R.id.horoscopeText;
                                            LoaderTextView secondText = (LoaderTextView) ViewBindings.findChildViewById(view, R.id.horoscopeText);
                                            if (secondText != null) {
                                                missingId = R.id.leo;
                                                if ((Chip) ViewBindings.findChildViewById(view, R.id.leo) != null) {
                                                    missingId = R.id.libra;
                                                    if ((Chip) ViewBindings.findChildViewById(view, R.id.libra) != null) {
                                                        missingId = R.id.pisces;
                                                        if ((Chip) ViewBindings.findChildViewById(view, R.id.pisces) != null) {
                                                            missingId = R.id.sagittarius;
                                                            if ((Chip) ViewBindings.findChildViewById(view, R.id.sagittarius) != null) {
                                                                missingId = R.id.scorpio;
                                                                if ((Chip) ViewBindings.findChildViewById(view, R.id.scorpio) != null) {
                                                                    missingId = R.id.sourceCredit;
                                                                    LoaderTextView thirdText = (LoaderTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.sourceCredit);
                                                                    if (thirdText != null) {
                                                                        missingId = R.id.taurus;
                                                                        if ((Chip) ViewBindings.findChildViewById(view, R.id.taurus) != null) {
                                                                            missingId = R.id.virgo;
                                                                            if ((Chip) ViewBindings.findChildViewById(view, R.id.virgo) != null) {
                                                                                // The layout root must be a NestedScrollView, or the
                                                                                // cast throws ClassCastException.
                                                                                NestedScrollView root = (NestedScrollView) view;
                                                                                binding = new FragmentHoroscopeBinding(root, firstText, signImage, secondText,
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
        // Only reached after a failed lookup; getResourceName gives the full resource name for the
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view) {

        // Called only for its check: it throws IllegalStateException if the fragment is not
        // attached to a context.
        requireContext();
        // Zname holds the last sign saved by loadHoroscope; aries is used on first launch.
        String winner = prefs.getString("Zname", "aries");
        loadHoroscope(winner, (LoaderTextView) binding.titleView, (LoaderTextView) binding.detailView,
                (LoaderImageView) binding.imageView);

        // Map of chip IDs to zodiac signs
        HashMap<Integer, String> chipMap = new HashMap<>();
        // Each id here must also appear in chipIds below and in onCreateView's lookups. A chip
        // missing from this map loads aries when tapped.
        chipMap.put(R.id.aries, "aries");
        // Keys are resource ids and values are lower-case sign names, which
        // HoroscopeImageUpdater's switch matches exactly.
        chipMap.put(R.id.taurus, "taurus");
        chipMap.put(R.id.gemini, "gemini");
        chipMap.put(R.id.cancer, "cancer");
        chipMap.put(R.id.leo, "leo");
        chipMap.put(R.id.virgo, "virgo");
        chipMap.put(R.id.libra, "libra");
        chipMap.put(R.id.scorpio, "scorpio");
        chipMap.put(R.id.sagittarius, "sagittarius");
        chipMap.put(R.id.capricorn, "capricorn");
        chipMap.put(R.id.aquarius, "aquarius");
        chipMap.put(R.id.pisces, "pisces");

        // Initialize chips array
        Chip[] allchips = new Chip[12];
        // Same order as the map above; after the loop, allchips[i] holds the chip whose id is
        // chipIds[i].
        int[] chipIds = {R.id.aries, R.id.taurus, R.id.gemini, R.id.cancer, R.id.leo, R.id.virgo, R.id.libra, R.id.scorpio,
                R.id.sagittarius, R.id.capricorn, R.id.aquarius, R.id.pisces};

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
        // Calendar.MONTH is zero-based, hence the +1: March gives 3. None of the parts is
        // zero-padded, so the fifth day is "5". The address always uses today's date, whatever
        // sign is chosen. The sign is saved to preferences before the fetch, so it persists even
        // if the fetch fails. The image is cleared to transparent so the old sign's picture is not
        // shown while the new one loads.
        String month = (cal.get(Calendar.MONTH) + 1) + "";
        String day = cal.get(Calendar.DAY_OF_MONTH) + "";
        // The year is kept as four digits, as Calendar.YEAR returns it.
        String year = cal.get(Calendar.YEAR) + "";


        // Clear any previous image resource
        img.setImageResource(android.R.color.transparent);

        // Horoscope feed for today's date
        String horoscope_url = "https://www.findyourfate.com/rss/horoscope-astrology-feed.php?mode=view&todate=" + month + "/" + day + "/" + year;

        // The fetch is asynchronous; results reach the views through the FragmentHoroscopeBinding
        // callback, not through this method.
        NotificationHelper notificationHelper = new NotificationHelper();

        // Fetch data asynchronously
        notificationHelper.fetch(horoscope_url, new FragmentHoroscopeBinding(this, img, sign, details, title, 18, false));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // prefs comes first because themedContext reads it; the cloned inflater gives the
        // views the theme.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // Cloning the inflater applies the theme to the views of this fragment only.
        ContextThemeWrapper themedContext = NotificationHelper.themedContext(requireContext(), prefs, this);
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(themedContext);
    }
}
