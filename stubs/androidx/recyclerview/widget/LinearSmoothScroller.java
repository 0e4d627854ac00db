package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for a LinearSmoothScroller that snaps its target to the top (kind 1), as the calendar
 * uses it to jump to a month header.
 */
public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public final int kind;

    public LinearSmoothScroller(Context context, int kind) {
        this.kind = kind;
    }
}
