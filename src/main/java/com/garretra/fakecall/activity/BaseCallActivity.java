/*
 * Base screen for the call activities, built on PromoBaseActivity. On Lollipop and later it colors
 * the navigation bar with the primary color. It takes the version code, license key and product id
 * from the PromoManager singleton, and it names DiscountActivity as the promo screen.
 */
package com.garretra.fakecall.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.ids.ResColor;
import app.promo.config.PromoManager;
import app.promo.ui.PromoBaseActivity;

import com.garretra.fakecall.util.PreferenceHelper;

public abstract class BaseCallActivity extends PromoBaseActivity<DiscountActivity> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(
                ContextCompat.getColor(this, ResColor.colorPrimary));
        }
    }

    @Override
    public int getAppVersionCode() {
        return PromoManager.getInstance().getAppVersionCode();
    }

    @Override
    public Class getPromoActivityClass() {
        return DiscountActivity.class;
    }

    @Override
    public String getLicenseKey() {
        return PromoManager.getInstance().getLicenseKey();
    }

    @Override
    public String getProductId() {
        return PromoManager.getInstance().getProductId();
    }

    /**
     * Ads stay off until the "madeCallFirstTime" preference is true, which
     * CallScreenActivity.onCreate sets. After that, the superclass decides.
     */
    @Override
    public boolean shouldShowAds() {
        return PreferenceHelper.getPreferences().getBoolean("madeCallFirstTime", false) && super.shouldShowAds();
    }
}
