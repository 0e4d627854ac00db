package viewcompat;

import android.view.View;

/** Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener. */
public final class ViewCompatImpl {
    public static void setWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
