package androidx.appcompat.app;

/** Stand-in for androidx.appcompat.app.ActionBar. */
public abstract class ActionBar {
    public void onDestroy() {
    }
}
