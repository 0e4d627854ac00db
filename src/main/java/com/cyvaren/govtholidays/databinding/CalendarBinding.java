package com.cyvaren.govtholidays.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the calendar layout: m the root, n the next-month button, o the previous-month
 * button, p the grid.
 */
public final class CalendarBinding {
    public final ConstraintLayout m;
    public final MaterialButton n, o;
    public final RecyclerView p;
    public final int kind;

    public CalendarBinding(ConstraintLayout root, MaterialButton next, MaterialButton previous, RecyclerView recyclerView,
                           int kind, boolean unused) {
        this.m = root;
        this.n = next;
        this.o = previous;
        this.p = recyclerView;
        this.kind = kind;
    }
}
