package androidx.activity;

import android.view.View;
import android.view.Window;

/** Stand-in for androidx.activity.EdgeToEdgeApi29: as API 23, without the forced contrast scrims. */
public class o_2 extends n_2 {
    @Override
    public void a(B_2 statusBarStyle, B_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.a(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
