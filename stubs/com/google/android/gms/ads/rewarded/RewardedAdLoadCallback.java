package com.google.android.gms.ads.rewarded;

import com.google.android.gms.internal.ads.Vc;

/** Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (ad type Vc = RewardedAd). */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(Vc ad) {
    }

    public void onAdFailedToLoad(String message) {
    }
}
