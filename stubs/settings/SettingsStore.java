package settings;

/** Stand-in for okhttp3.OkHttpClient.Builder under the name the fragments use; see http.SettingsStore. */
public class SettingsStore extends http.SettingsStore {
}
