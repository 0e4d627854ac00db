package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical LinearLayout. */
public class AppBarLayout extends android.widget.LinearLayout {
    /**
     * Only the orientation is set; Material's constructor also applies styling.
     */
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
