package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.cyvaren.govtholidays.R;

/**
 * Stand-in for com.google.android.material.snackbar.Snackbar: a bar at the bottom of the parent
 * that the SnackbarManager shows and dismisses.
 */
public class Snackbar implements SnackbarManager.Callback {
    public static final int[] styleAttrs = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManager.Callback managerCallback = this;
    final ViewGroup parent;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * As the manager's callback this adds the view at once with no animation, and it does not go
     * through the manager's queue, while the library's public show() asks SnackbarManager to queue
     * the snackbar.
     */
    @Override
    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(view, params);
        SnackbarManager.getInstance().onShown(this);
    }

    /**
     * Removes the view at once, with none of the library's exit animation.
     */
    @Override
    public void dismiss(int event) {
        parent.removeView(view);
        SnackbarManager.getInstance().onDismissed(this);
    }

    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(this, event);
    }

    /** Stand-in for the click lambda of Snackbar.setAction: kind 0 runs the action, then dismisses. */
    public static class ActionClickHandler implements View.OnClickListener {
        final Snackbar snackbar;
        final int kind;
        final View.OnClickListener listener;

        public ActionClickHandler(Snackbar snackbar, int kind, View.OnClickListener listener) {
            this.snackbar = snackbar;
            this.kind = kind;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
            snackbar.dispatchDismiss(1);
        }
    }
}
