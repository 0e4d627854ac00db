package com.google.android.gms.internal.ads;

import adsinit.AdsFlagRegistry;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's flag definitions: a(Context) registers the flags' defaults. */
public final class w7 {
    // Key of the flag that lets initialization leave the calling thread.
    public static final String ha = "init_on_bg_thread";

    private w7() {
    }

    public static void a(Context context) {
        synchronized (AdsFlagRegistry.instance.flags) {
            AdsFlagRegistry.instance.flags.putIfAbsent(ha, Boolean.FALSE);
        }
    }
}
