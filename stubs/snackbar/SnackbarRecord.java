package snackbar;

import java.lang.ref.WeakReference;

/** Stand-in for SnackbarManager.SnackbarRecord. */
public class SnackbarRecord {
    public final WeakReference<ManagerCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, ManagerCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
