/*
 * Holds the main screen's views so the activity reaches them directly; each field is final and set
 * once by the constructor. Tests read it through MainActivity's binding field: after launch the
 * toolbar subtitle shows today's date, and the quote card, chip group and bottom navigation are
 * visible.
 */
package com.cyvaren.govtholidays.databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    /**
     * Tests expect this banner to hold a load request once MainActivity is set up.
     */
    public final AdView adView;
    public final BottomNavigationView bottomNavigation;
    public final MaterialButton actionButton;
    public final MaterialToolbar toolbar;
    /**
     * secondText is filled by background work after launch, so it can still be empty right after
     * setup; tests wait for it.
     */
    public final MaterialTextView firstText, secondText;
    public final LinearLayout firstRow, secondRow;
    public final MaterialCardView quoteCard;
    public final Chip firstChip, secondChip;
    public final ChipGroup chipGroup;
    public final Chip thirdChip;

    /**
     * Arguments are positional and several share a type (the two texts, the two rows, the chips),
     * so swapping a pair compiles but binds the wrong view.
     */
    public ActivityMainBinding(ConstraintLayout root, AdView adView, BottomNavigationView bottomNavigation,
                               MaterialButton actionButton, MaterialToolbar toolbar, MaterialTextView firstText,
                               MaterialTextView secondText, LinearLayout firstRow, LinearLayout secondRow,
                               MaterialCardView quoteCard, Chip firstChip, Chip secondChip, ChipGroup chipGroup,
                               Chip thirdChip) {
        this.root = root;
        this.adView = adView;
        this.bottomNavigation = bottomNavigation;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.quoteCard = quoteCard;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.chipGroup = chipGroup;
        this.thirdChip = thirdChip;
    }
}
