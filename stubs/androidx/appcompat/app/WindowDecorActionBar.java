package androidx.appcompat.app;

/** Stand-in for androidx.appcompat.app.WindowDecorActionBar. */
public class WindowDecorActionBar extends ActionBar {
}
