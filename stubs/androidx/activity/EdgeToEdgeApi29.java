package androidx.activity;

import android.view.View;
import android.view.Window;

/** Stand-in for androidx.activity.EdgeToEdgeApi29: as API 23, without the forced contrast scrims. */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi26 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Neither this nor the API 23 body sets light-bar icon flags, unlike the library.
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
