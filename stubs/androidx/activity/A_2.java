package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import functions.UnaryFunction;

/** Stand-in for SystemBarStyle's default detectDarkMode lambda (Resources -> Boolean). */
public final class A_2 implements UnaryFunction {
    public static final UnaryFunction m = new A_2();

    @Override
    public Object invoke(Object resources) {
        int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
