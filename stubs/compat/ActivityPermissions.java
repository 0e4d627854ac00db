package compat;

import android.app.Activity;

/** Stand-in for androidx.core.app.ActivityCompat (requestPermissions). */
public final class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
