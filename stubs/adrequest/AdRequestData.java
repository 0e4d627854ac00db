package adrequest;

import base.RequestBuilder;

/** Stand-in for com.google.android.gms.ads.AdRequest: built from its Builder. */
public class AdRequestData {
    public final RequestBuilder builder;

    public AdRequestData(RequestBuilder builder) {
        this.builder = builder;
    }
}
