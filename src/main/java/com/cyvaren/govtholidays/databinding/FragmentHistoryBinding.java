package com.cyvaren.govtholidays.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.chip.Chip;

/**
 * View binding of fragment_history: n, q and m are the Assam, India and other chips, o the event
 * list and p its heading.
 */
public final class FragmentHistoryBinding {
    public final ConstraintLayout root;
    public final Chip n, q, m;
    public final LoaderTextView o, p;

    public FragmentHistoryBinding(ConstraintLayout root, Chip assamChip, Chip indiaChip, LoaderTextView infoLabel,
                           LoaderTextView loadingPlaceholder, Chip otherChip) {
        this.root = root;
        this.n = assamChip;
        this.q = indiaChip;
        this.m = otherChip;
        this.o = loadingPlaceholder;
        this.p = infoLabel;
    }
}
