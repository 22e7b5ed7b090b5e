/*
 * Shows native ads in the app's layouts. showNativeAd requests one ad and, when it arrives,
 * inflates the shared native-ad layout, fills it through populateNativeAdView and swaps it into
 * the caller's container; ExitAppDialogFragment calls populateNativeAdView directly for an ad
 * loaded elsewhere. The layout must use the ad_* view ids; a view that is missing or of the wrong
 * type is left unused.
 */
package com.garretra.fakecall.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ids.ResLayout;
import app.ids.ViewIds;
import app.promo.config.PromoManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads native ads into a container and binds an ad's assets to its views.
 */
public class AdHelper {

    /**
     * Loads one native ad and, when it arrives while the activity is alive, shows it in the
     * container.
     */
    public static void showNativeAd(Activity activity, FrameLayout container) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, PromoManager.getInstance().getNativeAdUnitId());
        builder.forUnifiedNativeAd(nativeAd -> {
            // The load is asynchronous, so the activity may be closing by the time the ad arrives;
            // the ad is then dropped.
            if (activity.isFinishing()) {
                return;
            }
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(ResLayout.layout_native_ad, container, false);
            populateNativeAdView(nativeAd, adView);
            // Clearing first means a second call replaces the earlier ad instead of stacking a new
            // one.
            container.removeAllViews();
            container.addView(adView);
            // The container becomes visible only once an ad is in it, so a failed load leaves it
            // as the layout set it.
            container.setVisibility(View.VISIBLE);
        });
        // The final argument asks for one ad.
        builder.build().loadAds(new AdRequest.Builder()
                .addTestDevice(PromoManager.getInstance().getTestDeviceId())
                .build(), 1);
    }

    /**
     * Registers the asset views found in adView and fills them from the ad; assets the ad lacks
     * hide their view.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The views are registered before the null check, so even a null ad leaves the view wired;
        // clicks and impressions count only on registered views.
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(ViewIds.ad_stars));
        adView.setAdvertiserView(adView.findViewById(ViewIds.ad_advertiser));
        View media = adView.findViewById(ViewIds.ad_media);
        if (media instanceof MediaView) {
            adView.setMediaView((MediaView) media);
        }
        // With no ad, the texts keep their layout values and setNativeAd is skipped.
        if (nativeAd == null) {
            return;
        }
        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        if (adView.getIconView() instanceof ImageView) {
            adView.getIconView().setVisibility(nativeAd.getIcon() == null ? View.GONE : View.VISIBLE);
            if (nativeAd.getIcon() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            }
        }
        if (adView.getStarRatingView() instanceof RatingBar) {
            adView.getStarRatingView().setVisibility(nativeAd.getStarRating() == null ? View.GONE : View.VISIBLE);
            if (nativeAd.getStarRating() != null) {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            }
        }
        // Called last, after the asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            // A null asset hides its view and clears the text; views that are not TextViews are
            // skipped.
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }
}
