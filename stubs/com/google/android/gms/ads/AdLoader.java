// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// loadAds hands the requested number of placeholder native ads (headline "Ad", plain words, a
// solid colour) to the native-ad listener, one post to the main looper each.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.internal.PlaceholderAd;

public final class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        for (int i = 0; i < maxNumberOfAds; i++) {
            PlaceholderAd.post(() -> {
                if (nativeAdListener != null) {
                    nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                }
            });
        }
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            // The listener is dropped, so no onAdLoaded or onAdFailedToLoad call ever reaches it,
            // unlike the SDK.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
