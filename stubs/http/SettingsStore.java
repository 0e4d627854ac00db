package http;

import okhttp3.OkHttpClient;

/** Stand-in for okhttp3.OkHttpClient.Builder as the app reaches it: the cache it sets, handed on to a real Builder. */
public class SettingsStore {
    public HttpCache cache;

    /** A real OkHttpClient.Builder holding what was set here. */
    public OkHttpClient.Builder builder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (cache != null) {
            builder.cache(cache.cache);
        }
        return builder;
    }
}
