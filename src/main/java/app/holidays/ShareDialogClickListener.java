package app.holidays;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyvaren.govtholidays.MainActivity;

/**
 * Button handler inside a MainActivity dialog. Kind 1 is the EULA's Accept: the acceptance is
 * stored, the dialog closes, and the notification permission is asked for.
 */
public final class ShareDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public ShareDialogClickListener(MainActivity activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                activity.prefs.edit().putBoolean("eula_accepted", true).apply();
                dialog.dismiss();
                activity.requestNotificationPermission();
                break;
        }
    }
}
