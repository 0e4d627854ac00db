package com.google.android.gms.ads.initialization;

/** Stand-in for com.google.android.gms.ads.initialization.InitializationStatus: no adapters, so no members. */
public class InitializationStatus {
}
