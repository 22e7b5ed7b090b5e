/*
 * Tests the drawer's outgoing links and the dialogs the app shows by itself, each starting from
 * AppRun.reset. open fires a drawer item through its menu and returns the intent the screen then
 * starts; shownWith finds a showing dialog by a view id inside it, since several dialogs may have
 * been shown. The promotion tests feed in_app_promote JSON through FirebaseRemoteConfig defaults
 * and count app opens with repeated AppRun.startMain calls. The rating tests reach the prompt
 * either through a full scheduled call or directly through HistoryTracker.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ids.startup.AppStartup;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.ids.tracking.HistoryTracker;

import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.HashMap;
import java.util.Map;

/**
 * The drawer's links and the prompts the app shows by itself: the in-app promotion on the main
 * screen and the rating prompt after a call is added to the history.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndPromptsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    private static Intent open(MainActivity main, int item) {
        ((NavigationView) main.findViewById(ViewIds.navigation_view)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerOpensStorePagesRatingSharingAndTranslation() throws Exception {
        MainActivity main = AppRun.startMain();
        // Registers an app that accepts plain-text ACTION_SEND, so the share intent has something
        // to resolve to.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "Share";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(share, sharer);

        // Rate us opens this app's own store page; radio opens another app's.
        assertEquals("market://details?id=com.solletra.fakecall.aio", open(main, ViewIds.menu_rate_us).getDataString());
        assertEquals("market://details?id=com.radio.simple.free", open(main, ViewIds.menu_radio).getDataString());
        Intent shared = open(main, ViewIds.menu_share_this_app);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(main.getString(app.ids.StringResources.share_app_message)
                        + "\n https://play.google.com/store/apps/details?id=com.solletra.fakecall.aio",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        Intent translate = open(main, ViewIds.menu_translate);
        assertEquals(Intent.ACTION_VIEW, translate.getAction());
        assertEquals("http", translate.getData().getScheme());
    }

    private static Dialog shownWith(int viewId) {
        // Every dialog shown so far is scanned, not only the latest, as an ad dialog may have
        // opened after the one wanted.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void inAppPromotionShowsOnceFromTheConfiguredOpenTimeAndOpensItsStorePage() throws Exception {
        Map<String, Object> config = new HashMap<>();
        config.put("in_app_promote", "{\"application_id\":\"com.example.promoted\",\"expiration_date\":\"31-12-2999\","
                + "\"show_after_open_times\":2,\"title\":\"Try this\",\"desc\":\"A promoted app\"}");
        FirebaseRemoteConfig.getInstance().setDefaults(config);
        AppRun.startMain();
        assertNull(shownWith(ViewIds.inAppPromoteView));

        MainActivity second = AppRun.startMain();
        Dialog promotion = shownWith(ViewIds.inAppPromoteView);
        assertEquals("Try this", ((TextView) promotion.findViewById(ViewIds.inAppPromoteHeadline)).getText().toString());
        assertEquals("A promoted app", ((TextView) promotion.findViewById(ViewIds.inAppPromoteBody)).getText().toString());
        // The button opens the promoted app's store page and closes the dialog.
        promotion.findViewById(ViewIds.inAppPromoteButton).performClick();
        assertEquals("market://details?id=com.example.promoted", shadowOf(second).getNextStartedActivity().getDataString());
        assertFalse(promotion.isShowing());

        AppRun.startMain();
        assertNull(shownWith(ViewIds.inAppPromoteView));
    }

    @Test
    public void ratingPromptAfterACallIsAddedToHistoryOpensTheStorePageForAHighScore() throws Exception {
        MainActivity main = AppRun.startMain();
        ((EditText) main.findViewById(ViewIds.tf_phone_numbers)).setText("5550100");
        main.findViewById(ViewIds.btn_save_and_make_call).performClick();
        // Storage and overlay permissions are granted before SetTimeActivity is built, so
        // scheduling can go ahead.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SetTimeActivity> setTime =
                Robolectric.buildActivity(SetTimeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // A ten-second delay; the 11 virtual seconds below let the countdown run out.
        setTime.get().findViewById(ViewIds.btn_ten_seconds).performClick();
        AppRun.idle();
        setTime.get().findViewById(ViewIds.btn_done).performClick();
        // The call is stored on the database thread, then the countdown starts.
        AppRun.waitFor(() -> ((TextView) setTime.get().findViewById(ViewIds.tv_time)).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The pause and resume bring the user back to the screen, where the rating prompt shows
        // once the call is in the history.
        setTime.pause().resume();

        Dialog rating = shownWith(ViewIds.btn_point_10);
        // A 10 sends the user to the store page and closes the prompt.
        rating.findViewById(ViewIds.btn_point_10).performClick();
        assertEquals("market://details?id=com.solletra.fakecall.aio", shadowOf(setTime.get()).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());
    }

    @Test
    public void inAppPromotionIsSkippedWhenExpiredOrUnreadable() throws Exception {
        // Built directly, without AppRun.startMain, so AppStartup runs by hand once per config.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> config = new HashMap<>();
        // Three configs that must show nothing: an expiry date in the past, no expiry date, and
        // text that is not JSON.
        for (String json : new String[]{
                "{\"application_id\":\"com.example.promoted\",\"expiration_date\":\"01-01-2020\"}",
                "{\"application_id\":\"com.example.promoted\"}",
                "not json"}) {
            config.put("in_app_promote", json);
            FirebaseRemoteConfig.getInstance().setDefaults(config);
            AppStartup.INSTANCE.run(main);
            // The JSON doubles as the assertion message, so a failure names the case.
            assertNull(json, shownWith(ViewIds.inAppPromoteView));
        }
    }

    @Test
    public void ratingPromptThanksALowScoreAndEndsButMaybeLaterAsksAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // track stands for a call added to the history and opens the rating prompt directly.
        HistoryTracker.INSTANCE.track(main);
        // Maybe later (btnCancel) closes the prompt without ending it for good, so the next track
        // shows it again.
        shownWith(ViewIds.btn_point_0).findViewById(ViewIds.btnCancel).performClick();
        HistoryTracker.INSTANCE.track(main);
        // An 8 is handled as low: a thank-you toast and no store page.
        shownWith(ViewIds.btn_point_0).findViewById(ViewIds.btn_point_8).performClick();
        assertEquals(main.getString(StringResources.thank_you), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        HistoryTracker.INSTANCE.track(main);
        // Once a score has been given, further tracks show no prompt.
        assertNull(shownWith(ViewIds.btn_point_0));
    }
}
