package j;

import android.content.Context;

/** Stand-in for androidx.appcompat.view.ContextThemeWrapper under its shrunk name; theme.ThemedContext holds the code. */
public class e extends theme.ThemedContext {
    public e(Context base, int themeResId) {
        super(base, themeResId);
    }
}
