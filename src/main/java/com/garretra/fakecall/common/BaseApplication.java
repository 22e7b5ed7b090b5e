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

import e.a.a.a.c_2;
import e.b.m.a_2;
import e.b.m.b_2;

import java.util.concurrent.TimeUnit;

public abstract class BaseApplication extends PromoApplication {
    private static Context appContext;

    /**
     * Returns null before onCreate has run and after onTerminate.
     */
    public static Context getAppContext() {
        return appContext;
    }
    public abstract DeviceManager getDeviceManager();
    private a_2 disposables = new a_2();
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
        c_2.a(this, new Crashlytics());

        // Set before the delayed ad setup below, which reads it when the timer fires.
        appContext = this;

        // create an instance of the Job Creator
        JobManager.create(this).addJobCreator(new FakeCallJobCreator());

        // Until this runs, DeviceManager.getInstance() returns null, so it must come before any
        // code that uses the device list.
        DeviceManager.setInstance(getDeviceManager());
        // initialize the ads SDK after a short delay, then set up the ad managers
        b_2 disposable = e.b.e_2.b(1000L, TimeUnit.MILLISECONDS)
                .a(e.b.l.b.a_2.a())
                .a(tick -> {
                    // The ad managers are set up only after the SDK reports initialization. Until
                    // then InterstitialAdManager has no ad, and isAdReady returns false.
                    MobileAds.initialize(appContext, (InitializationStatus initializationStatus) -> {
                        InterstitialAdManager.getInstance().init(BaseApplication.this);
                        NativeAdManager.getInstance().preload(BaseApplication.this);
                    });
                });
        // Kept so onTerminate can dispose the pending one-second timer along with anything else
        // added here.
        disposables.c(disposable);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onTerminate() {
        disposables.b();
        appContext = null;
        super.onTerminate();

    }


}
