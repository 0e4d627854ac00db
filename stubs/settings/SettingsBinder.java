package settings;

/** Stand-in for okhttp3.OkHttpClient under the name the fragments use; see http.SettingsBinder. */
public class SettingsBinder extends http.SettingsBinder {
    public SettingsBinder(SettingsStore store) {
        super(store);
    }
}
