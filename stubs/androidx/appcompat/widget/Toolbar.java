package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx.appcompat.widget.Toolbar on the framework Toolbar. */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back-invoked callbacks serve only a collapsible action view, which this app has none of. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
