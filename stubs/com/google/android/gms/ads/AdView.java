// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// A banner: loadAd shows the word "Ad" on a solid colour inside this view, then reports
// onAdLoaded, both on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.PlaceholderAd;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This never fails, so onAdFailedToLoad is never called, unlike the SDK, which reports load
     * failures.
     */
    public void loadAd(AdRequest adRequest) {
        PlaceholderAd.post(() -> {
            removeAllViews();
            TextView label = PlaceholderAd.label(getContext(), 18);
            label.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    getResources().getDisplayMetrics()));
            addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
