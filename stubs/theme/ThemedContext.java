package theme;

import android.content.Context;

/** Stand-in for androidx.appcompat.view.ContextThemeWrapper. */
public class ThemedContext extends android.view.ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
