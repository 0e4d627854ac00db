/*
 * Lacks getType, which the library's RewardItem also declares.
 */
package com.google.android.gms.ads.rewarded;

/** Stand-in for com.google.android.gms.ads.rewarded.RewardItem. */
public interface RewardItem {
    int getAmount();
}
