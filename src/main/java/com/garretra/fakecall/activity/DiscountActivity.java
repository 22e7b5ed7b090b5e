/*
 * Supplies the configuration that a DiscountBaseActivity asks its subclass for. The product id and
 * app icon come from the PromoManager singleton, the colors come from color resources, and the
 * remaining hooks return null or 0.
 */
package com.garretra.fakecall.activity;

import java.util.List;

import app.ids.ResColor;
import app.promo.config.PromoManager;
import app.promo.ui.DiscountBaseActivity;

public class DiscountActivity extends DiscountBaseActivity {

    @Override
    public String getLicenseKey() {
        return null;
    }

    @Override
    public Class getPromoActivityClass() {
        return null;
    }

    @Override
    public int getDescriptionColorRes() {
        return ResColor.white;
    }


    @Override
    public String getProductId() {
        // Read from the shared PromoManager instance on each call, so it reflects whatever product
        // id that manager holds at the time.
        return PromoManager.getInstance().getProductId();
    }

    @Override
    public List<Item> getItems() {
        return null;
    }

    @Override
    public int getThemeColorRes() {
        return ResColor.colorPrimaryDark;
    }

    @Override
    public int getAppIconRes() {
        return PromoManager.getInstance().getPromoIconRes();
    }

    @Override
    public int getAppVersionCode() {
        return 0;
    }
}
