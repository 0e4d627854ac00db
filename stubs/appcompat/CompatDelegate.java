package appcompat;

import android.app.Activity;
import android.view.MenuInflater;

import common.ActionBarCompat;

/**
 * Stand-in for androidx.appcompat.app.AppCompatDelegateImpl, holding what MainActivity's inlined
 * setSupportActionBar reads and writes.
 */
public class CompatDelegate {
    public final Object host;
    public ActionBarCompat actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public CompatDelegate(Activity host) {
        this.host = host;
        this.windowCallback = new WindowCallback(host);
    }

    /** initWindowDecorActionBar: a window action bar from the theme becomes the decor bar. */
    public void ensureSubDecor() {
        if (actionBar == null && ((Activity) host).getActionBar() != null) {
            actionBar = new DecorActionBar();
        }
    }

    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }

    /** AppCompatWindowCallback. */
    public static class WindowCallback {
        public final Activity activity;
        public Object actionBarCallback;

        public WindowCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
