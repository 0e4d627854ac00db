package app.holidays;


import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The body of NotificationHelper.fetch, run on the thread it starts. Kind 3 GETs url with the
 * helper's OkHttpClient (worker) and hands the body, or the failure, to callback on this same thread.
 */
public final class FetchTask implements Runnable {
    public final Object helper;
    public final Object url;
    public final Object callback;
    public final int kind;

    public FetchTask(Object helper, Object url, Object callback, int kind) {
        this.helper = helper;
        this.url = url;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                OkHttpClient client = (OkHttpClient) ((NotificationHelper) helper).worker;
                ResultCallback resultCallback = (ResultCallback) callback;
                Request request = new Request.Builder().url((String) url).build();
                String body;
                try (Response response = client.newCall(request).execute()) {
                    // Any status outside 2xx is a failure; the body is not read then.
                    if (!response.isSuccessful()) {
                        resultCallback.onFailure(new IOException("Unexpected code " + response));
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    resultCallback.onFailure(e);
                    return;
                }
                resultCallback.onSuccess(body);
            }
            break;
        }
    }
}
