/*
 * Drives the app under Robolectric, where the main looper runs on a virtual clock. Two kinds of
 * waiting are mixed: idle and idleFor only run posted main-thread work, while waitFor sleeps in
 * real time for threads and timers that ignore the virtual clock. startMain chains waitForAds,
 * startLauncher and nextFrom, so the ads are loaded before the splash decides what to show. reset
 * nulls a static field named instance by reflection, so each class it clears must declare such a
 * field.
 */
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
import com.evernote.android.job.JobManager;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.common.InterstitialAdManager;
import com.garretra.fakecall.common.NativeAdManager;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.util.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the app from its launcher as a phone would, and clears what outlives one
 * test's application (the promo prefs file the app keeps open, the ad singletons with their loaded
 * ads, billing, the database and the job manager). Every test class that starts the app's screens
 * calls reset before and finish after each test.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Clears what an earlier test's application left, so the test starts as a fresh install. */
    public static void reset() throws Exception {
        // commit rather than apply, so the clear is written before the test starts.
        PromoPrefs.getPrefs().edit().clear().commit();
        BillingProcessor.resetForTesting();
        // With instance null, the next getInstance builds a new manager on this test's
        // application, with no ads loaded.
        for (Class<?> singleton : new Class<?>[]{InterstitialAdManager.class, NativeAdManager.class}) {
            clear(singleton);
        }
        // The database opens on the app that asks first; a fresh app opens its own, empty one.
        synchronized (FakeCallDatabase.class) {
            clear(FakeCallDatabase.class);
            FakeCallDatabase.getInstance(RuntimeEnvironment.getApplication());
        }
        // The job manager is made once, on the first test's app, and keeps its jobs.
        JobManager.instance().cancelAll();
    }

    private static void clear(Class<?> singleton) throws Exception {
        // getDeclaredField finds only a field declared on that class itself; a missing field
        // throws NoSuchFieldException out of reset.
        java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Stores that a full-screen ad has just been shown, as the app does after showing one, so that
     * none is due on the main screen for the remote-config interval (60 s): a test that is not
     * about ads is not interrupted when the ads the app starts loading after 1 s arrive.
     */
    public static void noFullScreenAdDue() {
        PreferenceHelper.putLong("last_time_interstitial_opened", System.currentTimeMillis());
    }

    /**
     * Ends the test's application as the system would, which disposes its pending ads start-up
     * timer so that it cannot fire into the next test, then clears as reset does.
     */
    public static void finish() throws Exception {
        RuntimeEnvironment.getApplication().onTerminate();
        reset();
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits in real time (up to 20 s, for a slow machine) for the app's timers (RxJava, database
     * thread, Glide) until done, idling without moving the clock.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        idle();
        // 400 rounds of 50 ms give the 20 s limit; when done never turns true it returns without
        // failing, leaving the caller's assertion to report it.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // A last idle runs main-thread work posted by whatever just made done true.
        idle();
    }

    /** The ads SDK starts 1 s after the app, then loads an interstitial and two native ads. */
    public static void waitForAds() throws InterruptedException {
        // A value in evenAdLiveData is taken as the sign that the ads have loaded.
        waitFor(() -> NativeAdManager.getInstance().evenAdLiveData.getValue() != null);
    }

    /** Starts the launcher (the splash) and returns it. */
    public static Activity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest rather than named, so the helper follows
        // whichever activity the app declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Idles the splash second by second until it starts its next screen, and returns that intent.
     * A full-screen ad the splash shows is closed as a user would.
     */
    public static Intent nextFrom(Activity activity) {
        Intent next = null;
        // Up to 10 virtual seconds, enough for the 2 s ad wait plus a 5 s self-closing ad; null
        // comes back if nothing started.
        for (int second = 0; second < 10 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog ad = ShadowDialog.getLatestDialog();
            // Dismissing an open ad and idling lets the splash go on to its next screen.
            if (ad != null && ad.isShowing()) {
                ad.dismiss();
                idle();
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** From the launcher, once the ads have started, to the main screen with its form filled in. */
    public static MainActivity startMain() throws Exception {
        waitForAds();
        Intent next = nextFrom(startLauncher());
        // visible attaches the window, so views can be found and clicked as on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // The form fills in on a 350 ms timer.
        waitFor(() -> main.findViewById(ViewIds.btn_save_and_make_call) != null);
        return main;
    }
}
