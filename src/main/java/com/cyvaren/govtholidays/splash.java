package com.cyvaren.govtholidays;

import L.d_2;

import M0.e;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class splash extends Activity {

    public static final int DEFAULT_VALUE = 0 ;

    @Override
    public final void onCreate(Bundle bundle) {
        e splashScreen;

        // On API 31 and above a d_2 is used, otherwise an e; both then get the same z and C calls.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new d_2(this);
        } else {
            splashScreen = new e(this);
        }

        // z is called before super.onCreate, and this order is kept.
        splashScreen.z();

        super.onCreate(bundle);

        splashScreen.C(new SplashKeepCondition(9));
        startActivity(new Intent(this, MainActivity.class));
        // Calling finish removes this activity, so going back from MainActivity does not return
        // here.
        finish();
    }
}
