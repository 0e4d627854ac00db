package androidx.fragment.app;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction) under its shrunk
 * names: b and c are the enter and exit animations, d and e the pop ones.
 */
public class a_2 {
    public int b, c, d, e;
    final D_2 manager;
    int containerId;
    n_2 fragment;
    String tag;

    public a_2(D_2 manager) {
        this.manager = manager;
    }

    /** doAddOp; opcmd 2 is OP_REPLACE, the only one this app uses. */
    public void e(int containerId, n_2 fragment, String tag, int opcmd) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
    }

    /** commit: runs the recorded replace at once; an empty transaction does nothing. */
    public int d(boolean allowStateLoss) {
        if (fragment != null) {
            View view = manager.replace(containerId, fragment, tag);
            if (view != null && b != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(manager.activity, b));
            }
        }
        return -1;
    }
}
