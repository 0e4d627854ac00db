package androidx.core.os;

import android.os.Build;

/** Stand-in for androidx.core.os.BuildCompat. */
public final class BuildCompat {
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
