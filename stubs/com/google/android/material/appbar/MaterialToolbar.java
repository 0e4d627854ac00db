package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.google.android.material.appbar.MaterialToolbar. */
public class MaterialToolbar extends androidx.appcompat.widget.Toolbar {
    /**
     * Reads no Material attributes, unlike Material's constructor.
     */
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
