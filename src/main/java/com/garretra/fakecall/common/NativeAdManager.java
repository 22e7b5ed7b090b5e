/*
 * Lazily created singleton that requests two native ads per preload call and publishes them
 * through two LiveData holders in turn. adCount keeps counting across calls, so ads numbered 1, 3,
 * 5 go to the odd holder returned by getAdLiveData and ads 2, 4, 6 to the public evenAdLiveData.
 * postValue delivers each ad to observers on the main thread whatever thread the callback runs on.
 */
package com.garretra.fakecall.common;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.promo.config.PromoManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import timber.log.Timber;

public class NativeAdManager {

    private int adCount = 0;
    private MutableLiveData<UnifiedNativeAd> oddAdLiveData = new MutableLiveData<>();
    public MutableLiveData<UnifiedNativeAd> evenAdLiveData = new MutableLiveData<>();

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    private static NativeAdManager instance;

    public void preload(Context context) {
        if (context == null) {
            // Without a context no loader is built, nothing is requested and neither holder
            // changes.
            return;
        }
        Timber.d("Native Ad is preloading...");

        String adUnitId = PromoManager.getInstance().getNativeAdUnitId();

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // loaded ads alternate between the odd and the even live data
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            Timber.d("forUnifiedNativeAd");
            adCount++;
            if (adCount % 2 == 1) {
                oddAdLiveData.postValue(unifiedNativeAd);
            } else if (adCount % 2 == 0) {
                evenAdLiveData.postValue(unifiedNativeAd);
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Timber.d("NativeAd failed: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Timber.d("NativeAd onAdLoaded");
            }
        });

        AdLoader adLoader = builder.build();

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(PromoManager.getInstance().getTestDeviceId())
                .build();
        // Asks for up to two ads in one request, one for each holder when both arrive.
        adLoader.loadAds(adRequest, 2);
    }

    public LiveData<UnifiedNativeAd> getAdLiveData() {
        return oddAdLiveData;
    }
}
