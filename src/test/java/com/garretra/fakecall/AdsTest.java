/*
 * Runs the app from its launcher through AppRun and checks where each kind of ad appears and what
 * it leads to. Every test starts from AppRun.reset and ends with AppRun.finish, so preferences, ad
 * singletons and the database do not carry over between tests. Ads are recognised through the
 * latest Robolectric dialog and the texts of PlaceholderAd (CLOSE_LABEL for the interstitial, WORD
 * for native ads and banners). A full-screen ad on the main screen is made due by backdating
 * last_time_interstitial_opened by 61 s and then pausing and resuming the screen.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.garretra.fakecall.fragment.FullscreenAdDialogFragment;
import com.garretra.fakecall.util.PreferenceHelper;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.internal.PlaceholderAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The ads, each from the app's start: full-screen ads after the splash and on the main screen,
 * native ads in the forms and the exit dialog, and the rewarded ad for more free calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    /**
     * Only the most recent dialog is looked at, and it counts only while showing, so a dismissed
     * ad reads as null.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly;
     * groups recurse into every child, and any other view gives false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void interstitialAfterSplashAndOnMainScreenOnlyOnceTheIntervalHasPassed() throws Exception {
        // madeCallFirstTime true is what lets the splash show an interstitial rather than the
        // native ad used in the next test.
        PreferenceHelper.putBoolean("madeCallFirstTime", true);
        AppRun.waitForAds();
        Activity splash = AppRun.startLauncher();
        // One virtual second is enough for the splash to show the interstitial that waitForAds saw
        // loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog ad = shownDialog();
        assertTrue(showsText(ad.getWindow().getDecorView(), PlaceholderAd.CLOSE_LABEL));
        // While the ad is open the splash starts nothing; only dismissing it lets MainActivity
        // start.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ad.dismiss();
        AppRun.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppRun.idle();
        // The interval counts from the splash's ad, which was just shown, so the fresh main screen
        // shows none.
        assertNull(shownDialog());
        // 61 s later (the remote-config interval is 60 s) the main screen shows the next one.
        PreferenceHelper.putLong("last_time_interstitial_opened", System.currentTimeMillis() - 61000);
        // The pause and resume give the main screen a new resume, on which it shows the now-due
        // ad.
        main.pause().resume();
        AppRun.idle();
        assertTrue(showsText(shownDialog().getWindow().getDecorView(), PlaceholderAd.CLOSE_LABEL));
    }

    @Test
    public void withoutInterstitialTheNativeAdGoesFullScreenAndClosesItselfAfter5Seconds() throws Exception {
        // Before the first call there is no interstitial: the splash shows the native ad instead.
        AppRun.waitForAds();
        Activity splash = AppRun.startLauncher();
        // Two virtual seconds: the splash waits for an ad and shows the native one full screen as
        // a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(shownDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Five more seconds close the native ad by itself, after which the splash starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shownDialog());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppRun.idle();
        assertNull(shownDialog());
        PreferenceHelper.putLong("last_time_interstitial_opened", System.currentTimeMillis() - 61000);
        main.pause().resume();
        AppRun.idle();
        Dialog dialog = shownDialog();
        assertNotNull(dialog);
        // On the main screen too, the due full-screen ad is the native one, recognised by its
        // headline text.
        assertEquals(PlaceholderAd.WORD, ((TextView) dialog.findViewById(ViewIds.ad_headline)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fullScreenAdLeftBeforeItsViewIsMadeClosesQuietly() {
        // Only create runs, so the fragment is shown and its transaction executed before the later
        // lifecycle steps; the test passes if destroying the activity throws nothing.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        new FullscreenAdDialogFragment().show(main.get().getSupportFragmentManager(), "FullscreenAdDialogFragment");
        main.get().getSupportFragmentManager().executePendingTransactions();
        main.destroy();
        assertTrue(main.get().isDestroyed());
    }

    @Test
    public void formsShowNativeAdsAndBackShowsExitDialogWithTheAd() throws Exception {
        PreferenceHelper.putBoolean("madeCallFirstTime", true);
        MainActivity main = AppRun.startMain();
        ViewGroup formAd = main.findViewById(ViewIds.native_ad_container);
        // The form's container holds the inflated UnifiedNativeAdView as its first child.
        assertTrue(formAd.getChildAt(0) instanceof UnifiedNativeAdView);

        // Back does not finish the app; it shows the exit dialog, which carries its own native ad.
        main.onBackPressed();
        AppRun.idle();
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ExitAppDialogFragment");
        ViewGroup exitAd = exit.getDialog().findViewById(ViewIds.native_ad_container);
        assertTrue(exitAd.getChildAt(0) instanceof UnifiedNativeAdView);
        assertFalse(main.isFinishing());
        // Only the dialog's exit button finishes the activity.
        exit.getDialog().findViewById(ViewIds.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void outOfFreeCallsAWatchedAdEarnsTheRemoteConfigNumberOfCalls() throws Exception {
        PreferenceHelper.putBoolean("madeCallFirstTime", true);
        // Zero remaining rewards makes the next call get refused, so OutOfFreeCallFragment shows.
        PreferenceHelper.putLong("remaining_rewards", 0L);
        MainActivity main = AppRun.startMain();
        ((EditText) main.findViewById(ViewIds.tf_phone_numbers)).setText("5550100");
        // Saving the form starts SetTimeActivity; Robolectric only records that intent, so the
        // test builds the screen from it by hand.
        main.findViewById(ViewIds.btn_save_and_make_call).performClick();
        Intent setTime = shadowOf(main).getNextStartedActivity();
        SetTimeActivity screen = Robolectric.buildActivity(SetTimeActivity.class, setTime).setup().get();
        AppRun.idle();

        // Done with no free calls left opens the out-of-calls dialog instead of scheduling the
        // call.
        screen.findViewById(ViewIds.btn_done).performClick();
        AppRun.idle();
        DialogFragment outOfCalls = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("OutOfFreeCallFragment");
        outOfCalls.getDialog().findViewById(ViewIds.btnViewAd).performClick();
        AppRun.idle();
        Dialog rewardedAd = shownDialog();
        assertNotNull(rewardedAd);
        // Dismissing the rewarded ad grants the reward: 3 calls are stored and a second dialog
        // confirms the number.
        rewardedAd.dismiss();
        AppRun.idle();
        assertEquals(3L, PreferenceHelper.getLong("remaining_rewards", 0L));
        assertTrue(showsText(shownDialog().getWindow().getDecorView(), "You earned 3 new free calls. Enjoy!"));
    }

    @Test
    public void withNativeAdsOffInRemoteConfigTheFormsShowBanners() throws Exception {
        PreferenceHelper.putBoolean("madeCallFirstTime", true);
        Map<String, Object> config = new HashMap<>();
        // With show_native_ads false the forms use banners instead of native ads; the 60 s
        // interval is the same one the other tests rely on.
        config.put("show_native_ads", false);
        config.put("full_screen_ad_interval", 60);
        FirebaseRemoteConfig.getInstance().setDefaults(config);
        MainActivity main = AppRun.startMain();
        // The form's banner loads on a 1 s timer.
        View banner = main.findViewById(ViewIds.adView_banner);
        // waitFor sleeps in real time while idling the looper, because the banner's timer does not
        // follow the virtual clock.
        AppRun.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(showsText(banner, PlaceholderAd.WORD));
        // The native container stays empty when banners are used.
        assertEquals(0, ((ViewGroup) main.findViewById(ViewIds.native_ad_container)).getChildCount());

        ((EditText) main.findViewById(ViewIds.tf_phone_numbers)).setText("5550100");
        main.findViewById(ViewIds.btn_save_and_make_call).performClick();
        SetTimeActivity setTime = Robolectric.buildActivity(SetTimeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.idle();
        // SetTimeActivity's banner is already visible after setup and one idle, with no real-time
        // wait.
        assertEquals(View.VISIBLE, setTime.findViewById(ViewIds.adView_banner).getVisibility());
    }
}
