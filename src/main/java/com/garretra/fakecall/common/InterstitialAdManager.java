/*
 * Lazily created singleton around one interstitial ad. BaseApplication calls init after the ads
 * SDK starts; init creates the ad, attaches a listener and starts the first load. showAd then
 * shows the ad, or runs the caller's listener at once when the ad is not loaded or one was opened
 * within the remote-config interval. A closed ad triggers the next load, and a failed load is
 * retried once until a load succeeds or an ad opens. Showing needs the show_ads_pref_key promo
 * preference (default true) and the madeCallFirstTime preference.
 */
package com.garretra.fakecall.common;

import android.content.Context;

import app.promo.config.PromoManager;
import app.promo.config.PromoPrefs;

import com.garretra.fakecall.util.PreferenceHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

public class InterstitialAdManager {

    private static InterstitialAdManager instance;

    /**
     * This callback will be invoked when the Ad is closed, or when a requested Ad is skipped.
     */
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * Set after the one automatic retry; onAdLoaded, onAdOpened and a reload from showAd clear it.
     */
    private boolean loadRetried = false;
    /**
     * Holds the caller's listener while an ad is on screen; onAdClosed runs it once and clears it.
     */
    private OnAdClosedListener closeListener;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private InterstitialAd interstitialAd;

    /**
     * Does nothing before init has created the ad.
     */
    private void loadAd() {
        if (interstitialAd == null) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(PromoManager.getInstance().getTestDeviceId()).build();
        interstitialAd.loadAd(adRequest);
    }

    void init(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(PromoManager.getInstance().getInterstitialAdUnitId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                // Cleared before reloading so a later close cannot run the same listener again.
                closeListener = null;
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Timber.d("onAdFailedToLoad:" + errorCode);

                // retry loading only once until the next success
                if (!loadRetried) {
                    loadRetried = true;
                    loadAd();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadRetried = false;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                loadRetried = false;
                // Stores the open time that showAd measures its interval from.
                PreferenceHelper.putLong("last_time_interstitial_opened", System.currentTimeMillis());
            }
        });
        loadAd();
    }

    public boolean isAdReady() {
        if (interstitialAd == null) {
            return false;
        }
        boolean isMadeCallFirstTime =
                PreferenceHelper.getPreferences().getBoolean("madeCallFirstTime", false);
        return interstitialAd != null && interstitialAd.isLoaded()
                && isMadeCallFirstTime
                && PromoPrefs.getBoolean("show_ads_pref_key", true);
    }


    public void showAd(boolean forceShow, OnAdClosedListener onAdClosedListener) {
        // Zero when no ad has opened yet, so the elapsed time is large and the interval check
        // passes.
        long lastTimeOpen =
                PreferenceHelper.getLong("last_time_interstitial_opened", 0l);
        boolean isMadeCallFirstTime =
                PreferenceHelper.getPreferences().getBoolean("madeCallFirstTime", false);
        if (PromoPrefs.getBoolean("show_ads_pref_key", true)
                && isMadeCallFirstTime
                && interstitialAd != null) {
            Timber.d("Timesetting: " + FirebaseRemoteConfig.getInstance().getLong("full_screen_ad_interval"));
            if (isAdReady()) {
                // skip the ad if the last one was opened within the configured interval (in seconds)
                if (!forceShow && ((System.currentTimeMillis() - lastTimeOpen) / 1000L < FirebaseRemoteConfig.getInstance().getLong("full_screen_ad_interval")))
                {
                    // For example, with an interval of 60 and the last ad opened 30000 ms ago, 30
                    // < 60, so the ad is skipped and the listener runs at once.
                    if (onAdClosedListener != null) {
                        onAdClosedListener.onAdClosed();
                    }
                    return ;
                }
                closeListener = onAdClosedListener;


                interstitialAd.show();
            } else {
                // Not loaded: restore the retry allowance, start a new load and let the caller
                // continue without an ad.
                if (interstitialAd != null && !interstitialAd.isLoaded()) {
                    loadRetried = false;
                    loadAd();
                }
                if (onAdClosedListener != null) {
                    onAdClosedListener.onAdClosed();
                }
            }
        }
    }
}
