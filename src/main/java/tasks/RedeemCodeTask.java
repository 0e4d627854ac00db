/*
 * Sends the typed code and the stored UUID to the backend's redeem_code function through
 * UserSyncTask.post. On success it records premium and the returned expiry in prefs, and the toast
 * shows MainActivity.formatPremiumRemaining of that expiry. On failure the exception's message
 * becomes the toast. The toast and the dismissal are posted to the UI thread.
 */
package tasks;

import android.widget.Toast;

import com.cyvaren.govtholidays.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import dialogs.CodeDialog;

import holidays.UserSyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Redeems the code typed in the form (kind 11) on a background thread. The backend gives both
 * users premium, or says why not; the answer is shown and the dialog closes.
 */
public final class RedeemCodeTask implements Runnable {
    public final MainActivity main;
    public final String code;
    public final CodeDialog dialog;
    public final int kind;

    public RedeemCodeTask(MainActivity main, TextInputLayout form, CodeDialog dialog, int kind, boolean unused) {
        this.main = main;
        // The code is read from the field when the task is built, so edits made while the request
        // runs don't change what is sent.
        this.code = form.getEditText().getText().toString();
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message;
        try {
            JSONObject result = new JSONObject(UserSyncTask.post(main.httpClient, "redeem_code",
                    new JSONObject().put("p_uuid", main.prefs.getString("UUID", null)).put("p_code", code)));
            String expiry = String.valueOf(result.getLong("premium_expiry"));
            main.prefs.edit().putBoolean("premium", true).putString("premiumExpiry", expiry).apply();
            message = MainActivity.formatPremiumRemaining(expiry);
        } catch (IOException | JSONException e) {
            message = e.getMessage();
        }
        // The lambda needs an effectively final variable, and message is assigned in two branches.
        String text = message;
        main.runOnUiThread(() -> {
            Toast.makeText(main, text, Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });
    }
}
