package platform;

import android.os.Build;

/** Stand-in for androidx.core.os.BuildCompat (isAtLeastT). */
public final class BuildCheck {
    public static boolean isNewPlatform() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
