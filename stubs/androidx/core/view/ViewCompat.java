package androidx.core.view;

import android.view.View;

/** Stand-in for androidx.core.view.ViewCompat. */
public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        // Takes a framework listener and sets it directly, unlike ViewCompat, whose listener is an
        // androidx interface that receives WindowInsetsCompat.
        view.setOnApplyWindowInsetsListener(listener);
    }
}
