package com.google.android.gms.ads;

import java.util.ArrayList;

/** Stand-in for com.google.android.gms.ads.RequestConfiguration: holds the test device ids. */
public class RequestConfiguration {
    public final ArrayList<String> testDeviceIds;

    public RequestConfiguration(ArrayList<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
