/*
 * Extends plain CheckBox, while Material's extends AppCompatCheckBox.
 */
package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.google.android.material.checkbox.MaterialCheckBox. */
public class MaterialCheckBox extends android.widget.CheckBox {
    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
