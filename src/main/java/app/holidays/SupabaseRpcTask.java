package app.holidays;

import android.content.SharedPreferences;
import android.util.Log;

import holidays.UserSyncTask;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start-up task on a background thread. Kind 0 reports this launch to the backend (the user's
 * last_seen). Kind 1 ends a premium whose stored expiry has passed, even when offline.
 */
public final class SupabaseRpcTask implements Runnable {
    public final NotificationHelper client;
    public final SharedPreferences prefs;
    public final int kind;

    public SupabaseRpcTask(NotificationHelper client, SharedPreferences prefs, int kind) {
        this.client = client;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    UserSyncTask.post((OkHttpClient) client.worker, "touch_user", new JSONObject().put("p_uuid", prefs.getString("UUID", null)));
                } catch (IOException | JSONException e) {
                    Log.w("SupabaseRpcTask", "Launch not reported", e);
                }
                break;
            default:
                String expiry = prefs.getString("premiumExpiry", null);
                if (expiry != null && Long.parseLong(expiry) <= System.currentTimeMillis()) {
                    prefs.edit().putBoolean("premium", false).apply();
                }
                break;
        }
    }
}
