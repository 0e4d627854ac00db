package com.google.android.material.datepicker;

import android.content.Context;

/**
 * Stand-in for the merged LinearSmoothScroller that snaps its target to the top (kind 1), as the
 * calendar uses it to jump to a month header.
 */
public class v_2 extends m0.v_2 {
    public final int kind;

    public v_2(Context context, int kind) {
        this.kind = kind;
    }
}
