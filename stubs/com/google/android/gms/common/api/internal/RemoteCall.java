package com.google.android.gms.common.api.internal;

/** Stand-in for com.google.android.gms.common.api.internal.RemoteCall. */
public interface RemoteCall {
    /**
     * Not generic and declares no RemoteException, unlike the library's RemoteCall.
     */
    void accept(Object client, Object result);
}
