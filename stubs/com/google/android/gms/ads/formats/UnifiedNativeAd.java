// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// A placeholder native ad: plain words, and an icon that is a solid colour.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.internal.PlaceholderAd;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    private final NativeAd.Image icon = new NativeAd.Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(PlaceholderAd.COLOR);
        }

        @Override
        public Uri getUri() {
            // This is always null, where the SDK gives the image's source uri.
            return null;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    };

    /** Made by AdLoader; apps receive it through OnUnifiedNativeAdLoadedListener. */
    public UnifiedNativeAd() {
    }

    public String getHeadline() {
        return PlaceholderAd.WORD;
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    /** No rating in the placeholder. */
    public Double getStarRating() {
        return null;
    }

    /**
     * This does nothing, where the SDK frees the ad's resources.
     */
    public void destroy() {
    }
}
