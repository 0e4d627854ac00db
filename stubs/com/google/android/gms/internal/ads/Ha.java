package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's AdapterCreator, handed to the settings client; no adapters exist here. */
public class Ha {
}
