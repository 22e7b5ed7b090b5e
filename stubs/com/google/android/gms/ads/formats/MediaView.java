// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// The media of a placeholder native ad is the solid colour (set by UnifiedNativeAdView.setNativeAd).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
