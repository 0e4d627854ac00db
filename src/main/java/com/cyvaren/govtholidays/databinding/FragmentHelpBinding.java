/*
 * Keeps the help screen's scrolling root, its action button and the help text view, each set once
 * from the constructor.
 */
package com.cyvaren.govtholidays.databinding;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the help layout.
 */
public final class FragmentHelpBinding {
    public final NestedScrollView root;
    public final MaterialButton actionButton;
    public final MaterialTextView helpText;

    public FragmentHelpBinding(NestedScrollView root, MaterialButton actionButton, MaterialTextView helpText) {
        this.root = root;
        this.actionButton = actionButton;
        this.helpText = helpText;
    }
}
