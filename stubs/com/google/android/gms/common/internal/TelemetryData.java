package com.google.android.gms.common.internal;

/**
 * Stand-in for a gms safe-parcelable (TelemetryData; compile-only): writeToParcel comes from
 * Parcelable.
 */
public abstract class TelemetryData extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
