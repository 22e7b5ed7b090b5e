/*
 * Sets up app-wide services at startup: crash reporting, the job creator, the shared
 * DeviceManager, and, after a one-second delay on the main thread, the mobile ads SDK followed by
 * the interstitial and native ad managers. A static application context is exposed through
 * getAppContext; onCreate sets it and onTerminate clears it. Subclasses provide the DeviceManager,
 * and MainActivity and DiscountActivity are handed to the promo base class as its parent and promo
 * screens.
 */
package com.garretra.fakecall.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.promo.config.PromoApplication;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.garretra.fakecall.activity.DiscountActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.job.FakeCallJobCreator;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseApplication extends PromoApplication {
    /**
     * Null before onCreate and after onTerminate; the delayed ads callback reads it, so it must be
     * assigned before the timer starts.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }
    public abstract DeviceManager getDeviceManager();
    private CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected Class getParentActivityClass() {
        return MainActivity.class;
    }
    @Override
    protected Class getPromoActivityClass() {
        return DiscountActivity.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        appContext = this;

        // create an instance of the Job Creator
        JobManager.create(this).addJobCreator(new FakeCallJobCreator());

        DeviceManager.setInstance(getDeviceManager());
        // initialize the ads SDK after a short delay, then set up the ad managers
        Disposable disposable = Single.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    MobileAds.initialize(appContext, (InitializationStatus initializationStatus) -> {
                        // The ad managers are set up only inside the SDK's completion callback, so
                        // their first loads come after the SDK is initialized.
                        InterstitialAdManager.getInstance().init(BaseApplication.this);
                        NativeAdManager.getInstance().preload(BaseApplication.this);
                    });
                });
        disposables.add(disposable);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onTerminate() {
        // Disposing cancels the pending timer if it has not fired yet.
        disposables.dispose();
        appContext = null;
        super.onTerminate();

    }


}
