package com.google.android.gms.ads;

import adrequest.AdRequestData;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for com.google.android.gms.ads.AdView: a banner view. loadAd (a) shows nothing; it keeps the request. */
public class AdView extends View {
    // The last request passed to a(); null until the banner was asked to load.
    public AdRequestData request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdRequestData request) {
        this.request = request;
    }
}
