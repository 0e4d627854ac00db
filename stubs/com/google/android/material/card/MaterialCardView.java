/*
 * Extends FrameLayout directly, while Material's MaterialCardView extends CardView.
 */
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for com.google.android.material.card.MaterialCardView: a FrameLayout. */
public class MaterialCardView extends android.widget.FrameLayout {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
