package com.google.android.gms.common.wrappers;

import android.content.Context;

/** Stand-in for com.google.android.gms.common.wrappers.PackageManagerWrapper. */
public final class PackageManagerWrapper {
    /**
     * Holds only the context; the library's package lookups, such as getPackageInfo, are absent
     * here.
     */
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }
}
