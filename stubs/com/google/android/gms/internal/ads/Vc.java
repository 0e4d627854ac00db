package com.google.android.gms.internal.ads;

import adrequest.AdRequestData;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAd. load (a) makes a plain ad and hands it
 * to the callback on the main looper; show (b) shows nothing and reports one earned reward.
 */
public class Vc {
    public final String adUnitId;
    public final AdRequestData request;

    public Vc(String adUnitId, AdRequestData request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public static void a(Context context, String adUnitId, AdRequestData request, RewardedAdLoadCallback callback) {
        Vc ad = new Vc(adUnitId, request);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(() -> 1);
    }
}
