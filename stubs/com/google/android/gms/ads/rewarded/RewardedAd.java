// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// loadAd completes on the main looper (onRewardedAdLoaded, isLoaded() true). show() puts the
// word "Ad" on a solid colour in a full-screen dialog over the activity; closing it earns the
// reward (onUserEarnedReward) and then reports onRewardedAdClosed. Each loaded ad shows once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.PlaceholderAd;

public class RewardedAd {
    /** Reported to onRewardedAdFailedToShow when show() finds no loaded ad or no activity. */
    private static final int ERROR_CODE_NOT_READY = 2;

    private final String adUnitId;
    private boolean loading;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Never fails and ignores the request, unlike the real SDK, which loads over the network.
     */
    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback callback) {
        if (loading) {
            return;
        }
        loading = true;
        PlaceholderAd.post(() -> {
            loading = false;
            loaded = true;
            if (callback != null) {
                callback.onRewardedAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        if (!loaded || activity == null || activity.isFinishing()) {
            PlaceholderAd.log("RewardedAd.show: not ready for " + adUnitId);
            PlaceholderAd.post(() -> callback.onRewardedAdFailedToShow(ERROR_CODE_NOT_READY));
            return;
        }
        loaded = false;
        // Every dismissal earns the reward, unlike the real SDK, which rewards only a watched ad.
        PlaceholderAd.showFullScreen(activity, () -> {
            callback.onUserEarnedReward(new RewardItem() {
                @Override
                public String getType() {
                    return "reward";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            callback.onRewardedAdClosed();
        });
    }
}
