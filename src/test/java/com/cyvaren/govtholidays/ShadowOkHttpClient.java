package com.cyvaren.govtholidays;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The test and start setting that points the app's HTTP at the stand-in server (server.StubServer);
 * robolectric.properties registers it for every test and the Launcher. When the system property
 * "govtholidays.server" (e.g. "http://127.0.0.1:41234") is set as a client is made, every call of
 * that client goes to that server with the original host as the first path segment:
 * https://zenquotes.io/api/today -> http://127.0.0.1:41234/zenquotes.io/api/today (query kept).
 * Calls already aimed at the server go there unchanged; unset, calls go to the real hosts.
 */
@Implements(OkHttpClient.class)
public class ShadowOkHttpClient {
    @RealObject
    private OkHttpClient client;
    private final String server = System.getProperty("govtholidays.server");

    @Implementation
    protected Call newCall(Request request) {
        if (server != null && !server.isEmpty()) {
            String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            HttpUrl url = request.url();
            if (!url.toString().startsWith(base + "/")) {
                String query = url.encodedQuery();
                request = request.newBuilder().url(base + "/" + url.host() + url.encodedPath() + (query == null ? "" : "?" + query)).build();
            }
        }
        return new RealCall(client, request, false);
    }
}
