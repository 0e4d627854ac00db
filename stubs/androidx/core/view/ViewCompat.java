package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/** Stand-in for androidx.core.view.ViewCompat. */
public final class ViewCompat {
    public static final WeakHashMap sViewPropertyAnimatorMap = new WeakHashMap();

    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
