package http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttp3.OkHttpClient built from its Builder: a real OkHttpClient. When the system
 * property "govtholidays.server" (e.g. "http://127.0.0.1:41234") is set, every request goes to that
 * server with the original host as the first path segment:
 * https://zenquotes.io/api/today -> http://127.0.0.1:41234/zenquotes.io/api/today (query kept).
 */
public class SettingsBinder extends OkHttpClient {
    public SettingsBinder(SettingsStore store) {
        super(configure(store));
    }

    private static OkHttpClient.Builder configure(SettingsStore store) {
        OkHttpClient.Builder builder = store.builder();
        String server = System.getProperty("govtholidays.server");
        if (server != null && !server.isEmpty()) {
            String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            builder.addInterceptor(chain -> {
                HttpUrl url = chain.request().url();
                String query = url.encodedQuery();
                HttpUrl target = HttpUrl.get(base + "/" + url.host() + url.encodedPath() + (query == null ? "" : "?" + query));
                return chain.proceed(chain.request().newBuilder().url(target).build());
            });
        }
        return builder;
    }
}
