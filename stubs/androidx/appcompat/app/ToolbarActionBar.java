package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for androidx.appcompat.app.ToolbarActionBar: hands the toolbar to the framework as the
 * activity's action bar, which then shows the options menu on it and routes item clicks.
 */
public class ToolbarActionBar extends ActionBar {
    public Object menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatDelegateImpl.AppCompatWindowCallback callback) {
        callback.activity.setActionBar(toolbar);
        toolbar.setTitle(title);
    }
}
