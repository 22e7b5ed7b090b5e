/*
 * Keeps a rewarded ad loaded for the activity and shows it on demand, refilling a stored reward
 * count when the user earns a reward. onCreate starts a silent load. resetCampaignState either
 * shows the loaded ad or starts a load that shows a loading dialog and then the ad. Closing an ad
 * starts the next silent load. The rewardedAd field is shared by all three paths, and
 * hidePromoView reads the same preference that the reward callback writes.
 */
package com.garretra.fakecall.activity;

import android.os.Bundle;

import app.ids.ResLayout;
import app.promo.config.PromoManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garretra.fakecall.util.PreferenceHelper;

/**
 * Keeps one rewarded ad preloaded and resets a stored reward count when the user earns a reward;
 * subclasses supply onUserRewarded.
 */
public abstract class BaseRewardedActivity extends BaseCallActivity {

    private MaterialDialog loadingDialog;
    private RewardedAd rewardedAd;
    private RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
        @Override
        public void onUserEarnedReward(RewardItem item) {
            // Refills the count to the remote 'rewards' value before onUserRewarded runs, so the
            // subclass already sees hidePromoView return false whenever that value is above zero.
            PreferenceHelper.putLong("remaining_rewards", FirebaseRemoteConfig.getInstance().getLong("rewards"));
            onUserRewarded();
        }

        @Override
        public void onRewardedAdFailedToShow(int i) {
            super.onRewardedAdFailedToShow(i);
        }

        @Override
        public void onRewardedAdClosed() {
            super.onRewardedAdClosed();
            // Preload the next ad once the current one is gone
            rewardedAd = loadRewardedAd(false);

        }
    };

    /**
     * If the ad is not ready, a new load with showOnLoad set replaces it, showing the loading
     * dialog and then the ad as soon as it arrives.
     */
    protected void resetCampaignState() {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(this, rewardedAdCallback);
        } else {
            rewardedAd = loadRewardedAd(true);
            timber.log.Timber.d("RewardedAd is not loaded");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardedAd = loadRewardedAd(false);
    }


    public boolean hidePromoView() {
        // With nothing stored, the remote 'rewards' value is the default: a remote value of 0
        // hides the promo at once, while a value of 3 keeps it shown.
        long remaining_rewards = PreferenceHelper.getLong("remaining_rewards", FirebaseRemoteConfig.getInstance().getLong("rewards"));
        return remaining_rewards <= 0;

    }

    protected abstract void onUserRewarded();

    protected RewardedAd loadRewardedAd(boolean showOnLoad) {
        loadingDialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Ties the dialog to this activity's lifecycle; the dialog is shown only when showOnLoad
        // is true.
        LifecycleExtKt.lifecycleOwner(loadingDialog, this);
        DialogCustomViewExtKt.customView(loadingDialog, Integer.valueOf(ResLayout.layout_ad_loading), null, false, false, false, false);
        if (showOnLoad) loadingDialog.show();

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();
                timber.log.Timber.d("onRewardedAdLoaded");

                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                // This rewardedAd is the field, not the local declared below, and callers store
                // the returned ad in that field.
                if (showOnLoad) rewardedAd.show(BaseRewardedActivity.this, rewardedAdCallback);
            }

            @Override
            public void onRewardedAdFailedToLoad(int i) {
                super.onRewardedAdFailedToLoad(i);
                timber.log.Timber.d("onRewardedAdFailedToLoad");
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
            }

        };
        RewardedAd rewardedAd = new RewardedAd(this, PromoManager.getInstance().getRewardedAdUnitId());
        rewardedAd.loadAd(new AdRequest.Builder()
                .addTestDevice(PromoManager.getInstance().getTestDeviceId())
                .build(), adLoadCallback);
        return rewardedAd;
    }
}
