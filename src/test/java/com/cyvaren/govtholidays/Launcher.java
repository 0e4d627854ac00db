/*
 * Runs the app from its launcher activity the way a device would, and leaves a picture and a text
 * dump of the first screen. A local server is started and its URL put in the system property
 * before any activity runs. The splash's started intent is replayed into MainActivity and the main
 * looper is pumped for about three seconds. The decor view is then laid out, drawn and printed,
 * followed by the latest dialog if it is still showing. The finally block stops the server even
 * when a step fails.
 */
package com.cyvaren.govtholidays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * The start: Robolectric as the host runs the manifest's launcher (splash), follows the intent it
 * starts into MainActivity, lets the app talk to the stand-in server, then writes a picture of the
 * screen to target/screen.png and prints the text it shows. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // ShadowOkHttpClient reads this property when each client's shadow is made, so it must be
        // set before the activities build clients.
        System.setProperty("govtholidays.server", server.url());
        try {
            splash launcher = Robolectric.buildActivity(splash.class).setup().get();
            // Passing splash's intent on keeps any extras it gives MainActivity.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            // Real sleeps give the server threads time to answer; idle() then runs the callbacks
            // they posted to the main thread.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View screen = main.getWindow().getDecorView();
            // Measured and laid out at exactly 1080 x 2280, so draw has sizes that match the
            // bitmap.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 2280);
            Bitmap bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so target must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + main.getClass().getSimpleName() + " (picture: target/screen.png)");
            print(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Skips a view that is not VISIBLE together with all its children. Otherwise it prints the
     * text of every non-empty TextView, buttons included, then walks the children in order.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
