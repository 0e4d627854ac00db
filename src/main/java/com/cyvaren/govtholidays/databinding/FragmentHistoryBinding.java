package com.cyvaren.govtholidays.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.chip.Chip;

/**
 * View binding of fragment_history: the Assam, India and other chips, the event list
 * (loadingPlaceholder) and its heading (infoLabel).
 */
public final class FragmentHistoryBinding {
    public final ConstraintLayout root;
    public final Chip assamChip, indiaChip, otherChip;
    public final LoaderTextView loadingPlaceholder, infoLabel;

    public FragmentHistoryBinding(ConstraintLayout root, Chip assamChip, Chip indiaChip, LoaderTextView infoLabel,
                           LoaderTextView loadingPlaceholder, Chip otherChip) {
        this.root = root;
        this.assamChip = assamChip;
        this.indiaChip = indiaChip;
        this.otherChip = otherChip;
        this.loadingPlaceholder = loadingPlaceholder;
        this.infoLabel = infoLabel;
    }
}
