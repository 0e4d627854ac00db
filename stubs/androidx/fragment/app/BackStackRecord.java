package androidx.fragment.app;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction) with its enter and
 * exit animations and the pop ones.
 */
public class BackStackRecord {
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;
    final FragmentManager manager;
    int containerId;
    Fragment fragment;
    String tag;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** doAddOp; opcmd 2 is OP_REPLACE, the only one this app uses. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int opcmd) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
    }

    /** commit: runs the recorded replace at once; an empty transaction does nothing. */
    public int commitInternal(boolean allowStateLoss) {
        if (fragment != null) {
            View view = manager.replace(containerId, fragment, tag);
            if (view != null && mEnterAnim != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(manager.activity, mEnterAnim));
            }
        }
        return -1;
    }
}
