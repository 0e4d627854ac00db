package com.google.android.gms.common.internal;

/** Stand-in for com.google.android.gms.common.internal.BaseGmsClient (compile-only). */
public abstract class BaseGmsClient {
    public abstract Object getService();
}
