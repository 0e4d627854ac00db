/*
 * In the callback role, onSuccess reads the RSS text into LabelPair items with a pull parser. If
 * the owning fragment is still attached, it then posts a fade-in for the image and a
 * HoroscopeImageUpdater carrying the list, sign and views to the UI thread. A parse error goes to
 * onFailure instead, which fades a fixed message into titleView. The fields are typed Object and
 * every use casts back, so a callback must come from the second constructor.
 */
package com.cyvaren.govtholidays.databinding;

import android.util.Xml;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.holidays.HoroscopeFragment;
import app.holidays.HoroscopeImageUpdater;
import app.holidays.LabelPair;
import app.holidays.ResultCallback;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Two roles merged in one class. Kind 21 is HoroscopeFragment's view binding (extra is the source
 * credit). Kind 18 receives the horoscope RSS feed for one sign (extra is the fragment): each
 * item's title and description become a LabelPair, and HoroscopeImageUpdater shows the sign's.
 */
public final class FragmentHoroscopeBinding implements ResultCallback {
    public final Object root;
    public final Object titleView;
    public final Object detailView;
    public final Object imageView;
    public final Object extra;
    public final String sign;
    public final int kind;

    /**
     * A binding made here must not receive onSuccess or onFailure: extra holds a LoaderTextView,
     * and casting it to HoroscopeFragment throws.
     */
    public FragmentHoroscopeBinding(NestedScrollView root, LoaderTextView firstText, LoaderImageView signImage,
                           LoaderTextView secondText, LoaderTextView thirdText, int kind) {
        this.root = root;
        this.titleView = firstText;
        this.imageView = signImage;
        this.detailView = secondText;
        this.extra = thirdText;
        this.sign = null;
        this.kind = kind;
    }

    public FragmentHoroscopeBinding(HoroscopeFragment owner, ImageView img, String sign, TextView details, TextView title,
                           int kind, boolean unused) {
        this.root = null;
        this.extra = owner;
        this.imageView = img;
        this.sign = sign;
        this.detailView = details;
        this.titleView = title;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String body) {
        ArrayList<LabelPair> items = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(body));
            // item stays null until the first item tag, so the channel's own title and description
            // are skipped; for example, a channel titled A holding one item titled B yields a
            // single pair labelled B.
            LabelPair item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Each item tag appends its pair at once, so an item with no title or description
                // still appears, with those fields left at LabelPair's defaults.
                if (parser.getName().equals("item")) {
                    item = new LabelPair();
                    items.add(item);
                } else if (item != null && parser.getName().equals("title")) {
                    item.label = parser.nextText();
                } else if (item != null && parser.getName().equals("description")) {
                    item.detail = parser.nextText();
                }
            }
        } catch (Exception e) {
            // Any parse error, including a null body from StringReader, goes through onFailure,
            // and the partly built list is dropped.
            onFailure(e);
            return;
        }
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(1000L);
        HoroscopeFragment fragment = (HoroscopeFragment) extra;
        // The response can arrive after the fragment is detached; the checks skip all UI work
        // then, since requireActivity throws when there is no activity.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            // Both runnables are queued in this order, so the image has its fade-in set before the
            // updater runs with the same Animation.
            fragment.requireActivity().runOnUiThread(() -> ((ImageView) imageView).setAnimation(animation));
            fragment.requireActivity().runOnUiThread(new HoroscopeImageUpdater(this, items, sign, (TextView) titleView,
                    (TextView) detailView, animation, (ImageView) imageView));
        }
    }

    @Override
    public void onFailure(Exception e) {
        HoroscopeFragment fragment = (HoroscopeFragment) extra;
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.requireActivity().runOnUiThread(() -> HoroscopeFragment.fadeInText(fragment, (TextView) titleView,
                    "The horoscope could not be loaded."));
        }
    }
}
