package com.cyvaren.govtholidays.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_settings; fields a to q hold the views in constructor order.
 */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    public final MaterialCheckBox a, b, c;
    public final TextView d;
    public final MaterialButton e;
    public final MaterialCheckBox f, g;
    public final MaterialTextView h;
    public final MaterialButton i, j, k, l, m;
    public final MaterialCheckBox n, o;
    public final TextView p, q;

    public FragmentSettingsBinding(ConstraintLayout root, MaterialCheckBox card7, MaterialCheckBox card8, MaterialCheckBox card9,
              TextView removeTextView48, MaterialButton tryAgainButton, MaterialCheckBox card10,
              MaterialCheckBox card11, MaterialTextView removeTextView49, MaterialButton triangle6Linear0,
              MaterialButton triangle6Linear01, MaterialButton triangle6Linear02, MaterialButton triangle6Linear03,
              MaterialButton triangle6Linear05, MaterialCheckBox triangle6Linear06, MaterialCheckBox triangle6Linear07,
              TextView triangle6Linear08, TextView warningTextView) {
        this.root = root;
        this.a = card7;
        this.b = card8;
        this.c = card9;
        this.d = removeTextView48;
        this.e = tryAgainButton;
        this.f = card10;
        this.g = card11;
        this.h = removeTextView49;
        this.i = triangle6Linear0;
        this.j = triangle6Linear01;
        this.k = triangle6Linear02;
        this.l = triangle6Linear03;
        this.m = triangle6Linear05;
        this.n = triangle6Linear06;
        this.o = triangle6Linear07;
        this.p = triangle6Linear08;
        this.q = warningTextView;
    }
}
