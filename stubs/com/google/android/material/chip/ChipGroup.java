package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.google.android.material.chip.ChipGroup: a horizontal LinearLayout. */
public class ChipGroup extends android.widget.LinearLayout {
    /**
     * Chips stay on one line here, unlike the library's wrapping rows.
     */
    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
