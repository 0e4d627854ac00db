/*
 * Applies a parsed horoscope feed to the screen when run. From a list of LabelPair items it picks
 * the entry whose label mentions the chosen sign, and fades its label and detail into the title
 * and body views. It also shows the source credit in the fragment binding's extra view, starts the
 * given animation and sets the drawable for the sign. An empty list leaves every view untouched.
 */
package app.holidays;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaren.govtholidays.R;
import com.cyvaren.govtholidays.databinding.FragmentHoroscopeBinding;
import com.elyeproj.loaderviewlibrary.LoaderTextView;

import java.util.ArrayList;
import java.util.List;

public final class HoroscopeImageUpdater implements Runnable {
    /**
     * Elements are cast to LabelPair in run, so any other element type throws ClassCastException.
     */
    public final List items;
    public final TextView titleView;
    public final TextView bodyView;
    public final String sign;
    /**
     * Its extra field must hold the HoroscopeFragment whose binding receives the credit text.
     */
    public final FragmentHoroscopeBinding holder;
    public final ImageView imageView;
    public final Animation animation;

    public HoroscopeImageUpdater(FragmentHoroscopeBinding holder, ArrayList items, String sign, TextView titleView, TextView bodyView, Animation animation, ImageView imageView) {
        this.holder = holder;
        this.items = items;
        this.sign = sign;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.animation = animation;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        if (!items.isEmpty()) {
            // Find the index of the item whose label contains the sign
            int signIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                if (((LabelPair) items.get(i)).label.toLowerCase().contains(sign.toLowerCase()) ) {
                    signIndex = i;
                }
            }

            String specificSign = ((LabelPair) items.get(signIndex)).label ;
            HoroscopeFragment hf = (HoroscopeFragment) holder.extra;
            HoroscopeFragment.fadeInText(hf, titleView, specificSign);

            String determineBody = ((LabelPair)items.get(signIndex)).detail;
            HoroscopeFragment.fadeInText(hf, bodyView, determineBody);

            String src = "findyourfate.com";
            HoroscopeFragment.fadeInText(hf, (LoaderTextView) hf.binding.extra, src);


            animation.start();

            // Determine the drawable resource based on the sign; unknown signs get the aries drawable
            int drawableResId = 0;
            // A switch on a String compares with equals, so the sign must be lower-case to match;
            // any other value falls back to the aries drawable.
            switch (sign) {
                case "aries":
                    drawableResId = R.drawable.aries;
                    break;
                case "taurus":
                    drawableResId = R.drawable.taurus;
                    break;
                case "gemini":
                    drawableResId = R.drawable.gemini;
                    break;
                case "cancer":
                    drawableResId = R.drawable.cancer;
                    break;
                case "leo":
                    drawableResId = R.drawable.leo;
                    break;
                case "virgo":
                    drawableResId = R.drawable.virgo;
                    break;
                case "libra":
                    drawableResId = R.drawable.libra;
                    break;
                case "scorpio":
                    drawableResId = R.drawable.scorpio;
                    break;
                case "sagittarius":
                    drawableResId = R.drawable.sagittarius;
                    break;
                case "capricorn":
                    drawableResId = R.drawable.capricorn;
                    break;
                case "aquarius":
                    drawableResId = R.drawable.aquarius;
                    break;
                case "pisces":
                    drawableResId = R.drawable.pisces;
                    break;
                default:
                    drawableResId = R.drawable.aries;
                    break;
            }

            // Set the determined drawable resource to the ImageView
            imageView.setImageResource(drawableResId);

        }
    }
}
