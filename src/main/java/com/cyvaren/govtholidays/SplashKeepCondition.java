package com.cyvaren.govtholidays;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keep-on-screen condition for the splash. Kind 9: the splash is not held, since splash starts
 * MainActivity and finishes at once.
 */
public final class SplashKeepCondition implements SplashScreen.KeepOnScreenCondition {
    public final int kind;

    public SplashKeepCondition(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }
}
