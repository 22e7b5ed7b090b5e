package com.garretra.fakecall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ids.ViewIds;
import app.promo.config.PromoPrefs;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.common.InterstitialAdManager;
import com.garretra.fakecall.common.NativeAdManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the app from its launcher as a phone would, and clears what outlives one
 * test's application (the promo prefs file the app keeps open, the ad singletons, billing).
 */
final class AppRun {

    private AppRun() {
    }

    static void reset() throws Exception {
        PromoPrefs.getPrefs().edit().clear().commit();
        BillingProcessor.resetForTesting();
        for (Class<?> singleton : new Class<?>[]{InterstitialAdManager.class, NativeAdManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Ends the test's application as the system would, which disposes its pending ads start-up
     * timer so that it cannot fire into the next test, then clears as reset does.
     */
    static void finish() throws Exception {
        RuntimeEnvironment.getApplication().onTerminate();
        reset();
    }

    /** Runs what is due on the main looper now. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits in real time for the app's timers (RxJava, database thread) until done, idling. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
    }

    /** The ads SDK starts 1 s after the app, then loads an interstitial and two native ads. */
    static void waitForAds() throws InterruptedException {
        waitFor(() -> NativeAdManager.getInstance().evenAdLiveData.getValue() != null);
    }

    /** Starts the launcher (the splash) and returns it. */
    static Activity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Idles the splash second by second until it starts its next screen, and returns that intent.
     * A full-screen ad the splash shows is closed as a user would.
     */
    static Intent nextFrom(Activity activity) {
        Intent next = null;
        for (int second = 0; second < 10 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) {
                ad.dismiss();
                idle();
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** From the launcher, once the ads have started, to the main screen with its form filled in. */
    static MainActivity startMain() throws Exception {
        waitForAds();
        Intent next = nextFrom(startLauncher());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // The form fills in on a 350 ms timer.
        waitFor(() -> main.findViewById(ViewIds.btn_save_and_make_call) != null);
        return main;
    }
}
