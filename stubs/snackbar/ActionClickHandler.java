package snackbar;

import android.view.View;

/** Stand-in for the click lambda of Snackbar.setAction: kind 0 runs the action, then dismisses. */
public class ActionClickHandler implements View.OnClickListener {
    final SnackbarPopup snackbar;
    final int kind;
    final View.OnClickListener listener;

    public ActionClickHandler(SnackbarPopup snackbar, int kind, View.OnClickListener listener) {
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
