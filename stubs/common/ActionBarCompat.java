package common;

import android.content.Context;

/**
 * Stand-in for androidx.appcompat.app.ActionBar, which R8 merged with the static
 * ContextCompat.checkSelfPermission.
 */
public abstract class ActionBarCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public void onDestroy() {
    }
}
