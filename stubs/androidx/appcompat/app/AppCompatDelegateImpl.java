package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;

/**
 * Stand-in for androidx.appcompat.app.AppCompatDelegateImpl, holding what MainActivity's inlined
 * setSupportActionBar reads and writes.
 */
public class AppCompatDelegateImpl {
    public final Object host;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final AppCompatWindowCallback windowCallback;

    public AppCompatDelegateImpl(Activity host) {
        this.host = host;
        this.windowCallback = new AppCompatWindowCallback(host);
    }

    /** initWindowDecorActionBar: a window action bar from the theme becomes the decor bar. */
    public void ensureSubDecor() {
        if (actionBar == null && ((Activity) host).getActionBar() != null) {
            actionBar = new WindowDecorActionBar();
        }
    }

    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }

    /** Stand-in for AppCompatDelegateImpl.AppCompatWindowCallback. */
    public static class AppCompatWindowCallback {
        public final Activity activity;
        public Object actionBarCallback;

        public AppCompatWindowCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
