package com.cyvaren.govtholidays.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the calendar layout: the root, the next-month and previous-month buttons, and
 * the grid.
 */
public final class CalendarBinding {
    public final ConstraintLayout root;
    public final MaterialButton next, previous;
    public final RecyclerView recyclerView;
    public final int kind;

    public CalendarBinding(ConstraintLayout root, MaterialButton next, MaterialButton previous, RecyclerView recyclerView,
                           int kind, boolean unused) {
        this.root = root;
        this.next = next;
        this.previous = previous;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }
}
