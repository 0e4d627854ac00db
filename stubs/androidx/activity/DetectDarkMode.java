package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Stand-in for SystemBarStyle's default detectDarkMode lambda (Resources -> Boolean). */
public final class DetectDarkMode implements Function1<Resources, Boolean> {
    public static final Function1<Resources, Boolean> INSTANCE = new DetectDarkMode();

    @Override
    public Boolean invoke(Resources resources) {
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
