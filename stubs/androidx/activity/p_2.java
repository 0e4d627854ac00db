package androidx.activity;

import android.view.View;
import android.view.Window;

/** Stand-in for androidx.activity.EdgeToEdgeImpl. */
public interface p_2 {
    void a(B_2 statusBarStyle, B_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);
}
