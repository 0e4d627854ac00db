package snackbar;

/** Stand-in for com.google.android.material.snackbar.SnackbarManager.Callback. */
public interface ManagerCallback {
    void show();

    void dismiss(int event);
}
