/*
 * Extends plain TextView, while Material's extends AppCompatTextView.
 */
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.google.android.material.textview.MaterialTextView. */
public class MaterialTextView extends android.widget.TextView {
    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
