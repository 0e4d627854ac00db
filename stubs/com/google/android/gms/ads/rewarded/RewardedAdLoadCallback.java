package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (the loaded ad is a
 * RewardedAd).
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(String message) {
    }
}
