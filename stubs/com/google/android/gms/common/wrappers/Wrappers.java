package com.google.android.gms.common.wrappers;

import android.content.Context;

/** Stand-in for com.google.android.gms.common.wrappers.Wrappers. */
public final class Wrappers {
    public static PackageManagerWrapper packageManager(Context context) {
        // Returns a new wrapper around the given context on each call, while the library caches
        // one built on the application context.
        return new PackageManagerWrapper(context);
    }
}
