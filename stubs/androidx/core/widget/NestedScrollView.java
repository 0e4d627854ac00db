package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx.core.widget.NestedScrollView: a ScrollView. */
public class NestedScrollView extends android.widget.ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
