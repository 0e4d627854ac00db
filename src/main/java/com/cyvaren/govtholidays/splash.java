package com.cyvaren.govtholidays;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

public class splash extends Activity {

    public static final int DEFAULT_VALUE = 0 ;

    @Override
    public final void onCreate(Bundle bundle) {
        SplashScreen.Impl splashScreen;

        // On API 31 and above an Impl31 is used, otherwise an Impl; both then get the same calls.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new SplashScreen.Impl31(this);
        } else {
            splashScreen = new SplashScreen.Impl(this);
        }

        // install is called before super.onCreate, and this order is kept.
        splashScreen.install();

        super.onCreate(bundle);

        splashScreen.setKeepOnScreenCondition(new SplashKeepCondition(9));
        startActivity(new Intent(this, MainActivity.class));
        // Calling finish removes this activity, so going back from MainActivity does not return
        // here.
        finish();
    }
}
