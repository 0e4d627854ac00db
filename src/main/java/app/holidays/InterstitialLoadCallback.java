/*
 * Stores a loaded rewarded ad in the activity's rewardedAd field, or logs the failure and clears
 * that field.
 */
package app.holidays;

import android.util.Log;

import com.cyvaren.govtholidays.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Keeps the rewarded ad once it has loaded, so showRewardedAd can show it.
 */
public final class InterstitialLoadCallback extends RewardedAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        activity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(String message) {
        Log.d("TAG", "Rewarded ad failed to load: " + message);
        // Clearing the field here means a failed load leaves no earlier ad behind for the activity
        // to show.
        activity.rewardedAd = null;
    }
}
