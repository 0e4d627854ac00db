package androidx.activity;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.activity.EdgeToEdgeApi23: draws behind the system bars and gives them the
 * styles' scrims.
 */
public class m_2 implements p_2 {
    @Override
    public void a(B_2 statusBarStyle, B_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }
}
