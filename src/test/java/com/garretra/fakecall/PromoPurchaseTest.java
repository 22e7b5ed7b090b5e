/*
 * Exercises the ad-removal purchase and the promotion around it, each test starting from
 * AppRun.reset with madeCallFirstTime set. BillingProcessor's testing setters decide which items
 * the store lists and which it reports as owned. PromoPrefs holds show_ads_pref_key, which a
 * purchase turns off, and local broadcasts show or close the promotion banner on the main screen.
 * Pushes are fed in through OneSignal's deliver methods to check what they record and which
 * screens they open.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ids.ResColor;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.promo.config.PromoManager;
import app.promo.config.PromoPrefs;
import app.promo.model.Campaign;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.garretra.fakecall.activity.DiscountActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.common.AppPromoManager;
import com.garretra.fakecall.util.PreferenceHelper;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Promotion and purchase, each from the app's start: removing the ads, the discount screen and
 * the pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoPurchaseTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // Ads are on once the first call has been made.
        PreferenceHelper.putBoolean("madeCallFirstTime", true);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    @Test
    public void removeAdsKeepsAdsUnpaidAndTurnsThemOffWhenOwned() throws Exception {
        MainActivity main = AppRun.startMain();
        // Tapping remove-ads without owning the item leaves show_ads_pref_key reading true; the
        // true passed to getBoolean is only the fallback.
        shadowOf(main).clickMenuItem(ViewIds.action_remove_ad);
        AppRun.idle();
        assertTrue(PromoPrefs.getBoolean("show_ads_pref_key", true));

        // With the promotion banner closed, the form's upgrade button buys directly.
        BillingProcessor.setOwnedForTesting("remove_ads", true);
        // With the banner closed, the upgrade button buys; while the banner is up it opens the
        // discount screen instead, as the next test shows.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_CLOSE_PROMO_VIEW"));
        AppRun.idle();
        main.findViewById(ViewIds.btn_upgrade_to_premium).performClick();
        AppRun.idle();
        assertFalse(PromoPrefs.getBoolean("show_ads_pref_key", true));
        assertEquals(main.getString(StringResources.purchase_successfully_notification), ShadowToast.getTextOfLatestToast());

        // A fresh install: the next start reads the owned item from the store.
        PromoPrefs.getPrefs().edit().clear().commit();
        MainActivity again = AppRun.startMain();
        assertFalse(PromoPrefs.getBoolean("show_ads_pref_key", true));
        // With the item owned, item 1 of the toolbar menu is hidden and the upgrade button is
        // gone.
        assertFalse(((Toolbar) again.findViewById(ViewIds.toolbar)).getMenu().getItem(1).isVisible());
        assertEquals(View.GONE, again.findViewById(ViewIds.btn_upgrade_to_premium).getVisibility());
        ((NavigationView) again.findViewById(ViewIds.navigation_view)).getMenu().performIdentifierAction(ViewIds.menu_upgrade_to_premium, 0);
        assertEquals(again.getString(StringResources.already_purchased), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discountScreenShowsPricesFromStoreAndPromoViewFollowsBroadcasts() throws Exception {
        // The sale price and the full price are listed as separate items.
        BillingProcessor.setListingForTesting("remove_ads", "1.99", "USD");
        BillingProcessor.setListingForTesting("remove_ads_full_price", "3.99", "USD");
        MainActivity main = AppRun.startMain();
        View promo = main.findViewById(ViewIds.promo_view);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // The banner follows broadcasts: close hides it and show brings it back.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_CLOSE_PROMO_VIEW"));
        AppRun.idle();
        assertEquals(View.GONE, promo.getVisibility());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_SHOW_PROMO_VIEW"));
        AppRun.idle();
        assertEquals(View.VISIBLE, promo.getVisibility());
        promo.performClick();
        Intent discount = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscountActivity.class.getName(), discount.getComponent().getClassName());
        // The form's upgrade button leads to the same screen while the promotion runs.
        main.findViewById(ViewIds.btn_upgrade_to_premium).performClick();
        assertEquals(DiscountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        DiscountActivity screen = Robolectric.buildActivity(DiscountActivity.class, discount).setup().get();
        AppRun.idle();
        // The root background and the status bar both take colorPrimaryDark.
        assertEquals(screen.getColor(ResColor.colorPrimaryDark), ((ColorDrawable) screen.findViewById(ViewIds.layout_rootview).getBackground()).getColor());
        assertEquals(screen.getColor(ResColor.colorPrimaryDark), screen.getWindow().getStatusBarColor());
        assertNotNull(((ImageView) screen.findViewById(ViewIds.iv_app_icon)).getDrawable());
        Button purchase = screen.findViewById(ViewIds.btn_purchase);
        // The button combines the remove_ads price and currency: 1.99 and USD give Unlock
        // everything for 1.99 USD.
        assertEquals("Unlock everything for 1.99 USD", purchase.getText().toString());
        TextView oldPrice = screen.findViewById(ViewIds.btn_old_price);
        assertEquals("3.99 USD", oldPrice.getText().toString());
        // The full price, 3.99 USD, is struck through, checked here through the strike-through
        // paint flag.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        BillingProcessor.setOwnedForTesting("remove_ads", true);
        // Buying on the discount screen also hides the banner on the main screen beneath it.
        purchase.performClick();
        AppRun.idle();
        assertFalse(PromoPrefs.getBoolean("show_ads_pref_key", true));
        assertEquals(View.GONE, promo.getVisibility());
    }

    @Test
    public void discountScreenAndCampaignChoiceCopeWithNoCampaign() {
        BillingProcessor.setListingForTesting("remove_ads", "1.99", "USD");
        // The promo manager is replaced by one that has no campaign.
        PromoManager.setInstance(new AppPromoManager() {
            @Override
            public Campaign getCampaign() {
                return null;
            }
        });
        // Built without an intent, the discount screen still shows the listed price.
        DiscountActivity screen = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        AppRun.idle();
        assertEquals("Unlock everything for 1.99 USD", ((Button) screen.findViewById(ViewIds.btn_purchase)).getText().toString());
        // With no campaign, choosing campaign 1 starts nothing.
        screen.onCampaignSelected(1);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pushRecordsItsCampaignAndOpensItsUrlOrTheDiscountScreenAboveMain() {
        Application app = RuntimeEnvironment.getApplication();
        // A received push returns true and records received_notification1 in PromoPrefs.
        assertTrue(OneSignal.deliverReceived(new OSNotification()));
        assertTrue(PromoPrefs.getBoolean("received_notification1", false));

        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.notification = new OSNotification();
        opened.notification.payload = new OSNotificationPayload();
        opened.notification.payload.launchURL = "https://example.com/offer";
        // A push that carries a launch URL opens it with ACTION_VIEW.
        OneSignal.deliverOpened(opened);
        Intent url = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/offer", url.getDataString());

        // With the URL cleared, the same push falls back to the app's own screens.
        opened.notification.payload.launchURL = null;
        OneSignal.deliverOpened(opened);
        // The most recent first: the discount screen, then the main screen below it.
        assertEquals(DiscountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
