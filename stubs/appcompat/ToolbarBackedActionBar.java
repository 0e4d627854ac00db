package appcompat;

import androidx.appcompat.widget.Toolbar;

import common.ActionBarCompat;

/**
 * Stand-in for androidx.appcompat.app.ToolbarActionBar: hands the toolbar to the framework as the
 * activity's action bar, which then shows the options menu on it and routes item clicks.
 */
public class ToolbarBackedActionBar extends ActionBarCompat {
    public Object menuCallback;

    public ToolbarBackedActionBar(Toolbar toolbar, CharSequence title, CompatDelegate.WindowCallback callback) {
        callback.activity.setActionBar(toolbar);
        toolbar.setTitle(title);
    }
}
