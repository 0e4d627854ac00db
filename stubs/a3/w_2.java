package a3;

/** Stand-in for okhttp3.OkHttpClient.Builder under its obfuscated name; see http.SettingsStore. */
public class w_2 extends http.SettingsStore {
}
