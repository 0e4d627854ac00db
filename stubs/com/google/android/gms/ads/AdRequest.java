package com.google.android.gms.ads;

/** Stand-in for com.google.android.gms.ads.AdRequest: built from its Builder. */
public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Stand-in for AdRequest.Builder. The int argument is unused. */
    public static class Builder {
        public Builder(int unused) {
        }
    }
}
