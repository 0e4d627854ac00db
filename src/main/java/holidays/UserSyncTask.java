package holidays;

import android.util.Log;

import com.cyvaren.govtholidays.MainActivity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Syncs this install with the backend on a background thread. Kind 0 (no "UUID" yet) registers
 * the user and stores the UUID the backend gives, which is also the user's referral code. Kind 1
 * reads the user's premium expiry into "premium" and "premiumExpiry".
 */
public final class UserSyncTask implements Runnable {
    public static final String RPC_URL = "https://holidays.example/rest/v1/rpc/";
    public final MainActivity activity;
    public final int kind;

    public UserSyncTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0:
                    JSONObject user = new JSONObject(post(activity.httpClient, "register_user", new JSONObject()));
                    activity.prefs.edit().putString("UUID", user.getString("uuid")).apply();
                    break;
                default:
                    JSONObject record = new JSONObject(post(activity.httpClient, "get_user",
                            new JSONObject().put("p_uuid", activity.prefs.getString("UUID", null))));
                    long expiry = record.getLong("premium_expiry");
                    activity.prefs.edit().putBoolean("premium", expiry > System.currentTimeMillis())
                            .putString("premiumExpiry", String.valueOf(expiry)).apply();
                    break;
            }
        } catch (IOException | JSONException e) {
            Log.w("UserSyncTask", "Sync failed", e);
        }
    }

    /**
     * POSTs body to one of the backend's RPC functions and returns the response text. A refusal
     * throws an IOException carrying the backend's message.
     */
    public static String post(OkHttpClient client, String function, JSONObject body) throws IOException, JSONException {
        Request request = new Request.Builder().url(RPC_URL + function)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(new JSONObject(text).optString("message", "HTTP " + response.code()));
            }
            return text;
        }
    }
}
