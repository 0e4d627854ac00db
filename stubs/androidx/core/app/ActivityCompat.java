package androidx.core.app;

import android.app.Activity;

/** Stand-in for androidx.core.app.ActivityCompat. */
public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Skips the library's check for empty permission names.
        activity.requestPermissions(permissions, requestCode);
    }

    public interface RequestPermissionsRequestCodeValidator {
    }
}
