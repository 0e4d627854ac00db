package a3;

/** Stand-in for okhttp3.OkHttpClient under its obfuscated name; see http.SettingsBinder. */
public class x_2 extends http.SettingsBinder {
    public x_2(w_2 store) {
        super(store);
    }
}
