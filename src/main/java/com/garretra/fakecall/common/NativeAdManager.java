package com.garretra.fakecall.common;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import app.promo.config.PromoManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import j.a.a_2;

/**
 * Lazily created singleton that loads native ads into two live data holders.
 */
public class NativeAdManager {

    /**
     * Counts ads across every preload call. The first ad goes to oddAdLiveData, the second to
     * evenAdLiveData, and so on.
     */
    private int adCount = 0;
    private p<UnifiedNativeAd> oddAdLiveData = new p<>();
    public p<UnifiedNativeAd> evenAdLiveData = new p<>();

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    private static NativeAdManager instance;

    public void preload(Context context) {
        // A null context returns without loading anything.
        if (context == null) {
            return;
        }
        a_2.b("Native Ad is preloading...");

        String adUnitId = PromoManager.getInstance().getNativeAdUnitId();

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // loaded ads alternate between the odd and the even live data
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            a_2.b("forUnifiedNativeAd");
            adCount++;
            if (adCount % 2 == 1) {
                oddAdLiveData.b(unifiedNativeAd);
            } else if (adCount % 2 == 0) {
                evenAdLiveData.b(unifiedNativeAd);
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                a_2.b("NativeAd failed: " + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                a_2.b("NativeAd onAdLoaded");
            }
        });

        AdLoader adLoader = builder.a();

        AdRequest adRequest = new AdRequest.Builder()
                .b(PromoManager.getInstance().getTestDeviceId())
                .a();
        // Requests two ads per preload, one for each live data.
        adLoader.loadAds(adRequest, 2);
    }

    /**
     * Exposes only the odd holder; the even one is reached through the public field.
     */
    public LiveData<UnifiedNativeAd> getAdLiveData() {
        return oddAdLiveData;
    }
}
