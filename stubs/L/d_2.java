package L;

import android.app.Activity;

/**
 * Stand-in for SplashScreen's Impl31: the system draws the splash itself, so z() only applies the
 * post-splash theme and C() first drops an earlier condition's listener.
 */
public class d_2 extends M0.e {
    public d_2(Activity activity) {
        super(activity);
    }

    @Override
    public void C(KeepOnScreenCondition condition) {
        if (preDraw != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnPreDrawListener(preDraw);
        }
        super.C(condition);
    }
}
