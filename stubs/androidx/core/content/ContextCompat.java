package androidx.core.content;

import android.content.Context;

/** Stand-in for androidx.core.content.ContextCompat. */
public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Has no special case for the notification permission before API 33, unlike the library.
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
