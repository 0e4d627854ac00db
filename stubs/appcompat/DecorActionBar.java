package appcompat;

import common.ActionBarCompat;

/** Stand-in for androidx.appcompat.app.WindowDecorActionBar. */
public class DecorActionBar extends ActionBarCompat {
}
