package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (ad type RewardedAd = RewardedAd). */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(String message) {
    }
}
