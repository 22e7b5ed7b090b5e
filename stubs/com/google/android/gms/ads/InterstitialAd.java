// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// loadAd completes on the main looper (onAdLoaded, isLoaded() true). show() puts the word "Ad"
// on a solid colour in a full-screen dialog over the resumed activity (onAdOpened); closing it
// reports onAdClosed. Each loaded ad shows once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.PlaceholderAd;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
        PlaceholderAd.trackActivities(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (loading) {
            return;
        }
        loading = true;
        PlaceholderAd.post(() -> {
            loading = false;
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            PlaceholderAd.log("InterstitialAd.show: no ad loaded for " + adUnitId);
            return;
        }
        loaded = false;
        // The SDK starts its own ad activity, but the placeholder needs an activity on screen, and
        // a finishing activity context falls back to the tracked resumed one.
        Activity activity = context instanceof Activity && !((Activity) context).isFinishing()
                ? (Activity) context : PlaceholderAd.resumedActivity();
        if (activity == null) {
            // Nothing on screen to show it over: the ad is spent without opening, and the caller
            // hears that it is closed so it can carry on.
            PlaceholderAd.log("InterstitialAd.show: no resumed activity, ad not shown");
            PlaceholderAd.post(() -> {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            });
            return;
        }
        PlaceholderAd.showFullScreen(activity, () -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
