package com.google.android.gms.gcm;

/** Stand-in for com.google.android.gms.gcm.RetryStrategy, only the type of TaskParams.options. */
public final class RetryStrategy {
}
