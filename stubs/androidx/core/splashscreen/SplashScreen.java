package androidx.core.splashscreen;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cyvaren.govtholidays.R;

/** Stand-in for androidx.core.splashscreen.SplashScreen, reached through its Impl classes. */
public final class SplashScreen {
    private SplashScreen() {
    }

    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    /**
     * Stand-in for SplashScreen.Impl (before API 31): install applies the post-splash theme,
     * setKeepOnScreenCondition holds the first frame while the condition says so.
     */
    public static class Impl {
        public final Activity activity;
        protected ViewTreeObserver.OnPreDrawListener preDraw;

        public Impl(Activity activity) {
            this.activity = activity;
        }

        public void install() {
            TypedValue value = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
                activity.setTheme(value.resourceId);
            }
        }

        public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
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
    }

    /**
     * Stand-in for SplashScreen.Impl31: the system draws the splash itself, so install only applies
     * the post-splash theme and setKeepOnScreenCondition first drops an earlier condition's
     * listener.
     */
    public static class Impl31 extends Impl {
        public Impl31(Activity activity) {
            super(activity);
        }

        @Override
        public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
            if (preDraw != null) {
                activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnPreDrawListener(preDraw);
            }
            super.setKeepOnScreenCondition(condition);
        }
    }
}
