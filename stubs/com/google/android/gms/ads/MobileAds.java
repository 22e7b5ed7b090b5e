// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// initialize starts following the resumed activity (for interstitials) and reports completion
// on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.PlaceholderAd;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        PlaceholderAd.trackActivities(context);
        PlaceholderAd.log("MobileAds.initialize (placeholder ads, no network)");
        if (listener != null) {
            // The status is empty and names no adapters, where the SDK maps each adapter to its
            // state.
            final InitializationStatus status = new InitializationStatus() {
            };
            PlaceholderAd.post(() -> listener.onInitializationComplete(status));
        }
    }
}
