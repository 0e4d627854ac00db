package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a FrameLayout. */
public class CoordinatorLayout extends android.widget.FrameLayout {
    /**
     * Child Behaviors are ignored, unlike the library.
     */
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
