/*
 * Exposes the settings screen's views to the code that builds it. There are seven MaterialCheckBox
 * fields, six MaterialButton fields, four text views (one of them a MaterialTextView) and the
 * ConstraintLayout root, each final and set only in the constructor.
 */
package com.cyvaren.govtholidays.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_settings; its fields hold the views in constructor order.
 */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    /**
     * card7 to card9 come before removeTextView48 in the argument list, while card10 and card11
     * follow tryAgainButton, so the checkboxes are not next to each other in a call.
     */
    public final MaterialCheckBox card7, card8, card9;
    public final TextView removeTextView48;
    public final MaterialButton tryAgainButton;
    public final MaterialCheckBox card10, card11;
    public final MaterialTextView removeTextView49;
    public final MaterialButton triangle6Linear0, triangle6Linear01, triangle6Linear02, triangle6Linear03, triangle6Linear05;
    /**
     * These two prefixed fields are checkboxes, not buttons like the five before them, although
     * they share the triangle6Linear prefix.
     */
    public final MaterialCheckBox triangle6Linear06, triangle6Linear07;
    /**
     * triangle6Linear08 is a plain TextView; warningTextView is the constructor's last argument.
     */
    public final TextView triangle6Linear08, warningTextView;

    /**
     * There are eighteen parameters and many share a type, so a swapped pair compiles without
     * complaint; call sites must keep the declared order.
     */
    public FragmentSettingsBinding(ConstraintLayout root, MaterialCheckBox card7, MaterialCheckBox card8, MaterialCheckBox card9,
              TextView removeTextView48, MaterialButton tryAgainButton, MaterialCheckBox card10,
              MaterialCheckBox card11, MaterialTextView removeTextView49, MaterialButton triangle6Linear0,
              MaterialButton triangle6Linear01, MaterialButton triangle6Linear02, MaterialButton triangle6Linear03,
              MaterialButton triangle6Linear05, MaterialCheckBox triangle6Linear06, MaterialCheckBox triangle6Linear07,
              TextView triangle6Linear08, TextView warningTextView) {
        this.root = root;
        this.card7 = card7;
        this.card8 = card8;
        this.card9 = card9;
        this.removeTextView48 = removeTextView48;
        this.tryAgainButton = tryAgainButton;
        this.card10 = card10;
        this.card11 = card11;
        this.removeTextView49 = removeTextView49;
        this.triangle6Linear0 = triangle6Linear0;
        this.triangle6Linear01 = triangle6Linear01;
        this.triangle6Linear02 = triangle6Linear02;
        this.triangle6Linear03 = triangle6Linear03;
        this.triangle6Linear05 = triangle6Linear05;
        this.triangle6Linear06 = triangle6Linear06;
        this.triangle6Linear07 = triangle6Linear07;
        this.triangle6Linear08 = triangle6Linear08;
        this.warningTextView = warningTextView;
    }
}
