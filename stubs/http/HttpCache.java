package http;

import java.io.File;

import okhttp3.Cache;

/** Stand-in for okhttp3.Cache with its one-argument form (the max size folded in): hands on to a real Cache. */
public class HttpCache {
    public final Cache cache;

    public HttpCache(File directory) {
        this.cache = new Cache(directory, 10L * 1024 * 1024);
    }
}
