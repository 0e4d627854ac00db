package snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.cyvaren.govtholidays.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

/**
 * Stand-in for com.google.android.material.snackbar.Snackbar: a bar at the bottom of the parent
 * that the SnackbarManager shows and dismisses.
 */
public class SnackbarPopup implements ManagerCallback {
    public static final int[] styleAttrs = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final ManagerCallback managerCallback = this;
    final ViewGroup parent;

    public SnackbarPopup(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(view, params);
        SnackbarManager.getInstance().onShown(this);
    }

    @Override
    public void dismiss(int event) {
        parent.removeView(view);
        SnackbarManager.getInstance().onDismissed(this);
    }

    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(this, event);
    }
}
