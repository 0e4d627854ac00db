package M0;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cyvaren.govtholidays.R;

/**
 * Stand-in for androidx.core.splashscreen.SplashScreen's Impl (before API 31): z() installs the
 * post-splash theme, C() holds the first frame while the condition says so.
 */
public class e {
    public final Activity activity;
    protected ViewTreeObserver.OnPreDrawListener preDraw;

    public e(Activity activity) {
        this.activity = activity;
    }

    /** install. */
    public void z() {
        TypedValue value = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }

    /** setKeepOnScreenCondition. */
    public void C(KeepOnScreenCondition condition) {
        View content = activity.findViewById(android.R.id.content);
        preDraw = () -> {
            if (condition.shouldKeepOnScreen()) {
                return false;
            }
            content.getViewTreeObserver().removeOnPreDrawListener(preDraw);
            return true;
        };
        content.getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    /** SplashScreen.KeepOnScreenCondition. */
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }
}
