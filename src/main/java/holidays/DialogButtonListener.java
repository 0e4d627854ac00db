/*
 * One listener class serves three dialog buttons and picks its action from kind on each click.
 * owner's type must match the kind, because each branch casts it; a mismatch throws
 * ClassCastException on click.
 */
package holidays;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.cyvaren.govtholidays.MainActivity;

/**
 * Dialog button handler. Kind 0 asks for the notification permission, kind 1 opens the app's store
 * page and kind 2 stores "neverShowAgain"; owner is the MainActivity, or for kind 2 the
 * "MyAppPrefs" store.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogButtonListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((MainActivity) owner).requestNotificationPermission();
                break;
            case 1:
                MainActivity activity = (MainActivity) owner;
                String id = activity.getPackageName();
                try {
                    // The market URI opens the store app. If no activity handles it, startActivity
                    // throws ActivityNotFoundException, and the same package id is opened as a web
                    // page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                }
                break;
            // Any kind other than 0 or 1 lands here, so owner must then be a SharedPreferences.
            default:
                ((SharedPreferences) owner).edit().putBoolean("neverShowAgain", true).apply();
                break;
        }
    }
}
