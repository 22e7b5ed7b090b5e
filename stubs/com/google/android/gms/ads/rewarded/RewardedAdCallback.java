// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the real onRewardedAdOpened.
 */
public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }

    public void onRewardedAdClosed() {
    }
}
