/*
 * Supplies the fixed settings of the remove-ads offer and of the ad units as constant getters that
 * the promo library reads. getCampaign assembles the campaign from the other getters, so the
 * product id, final day and versions it carries always match what those getters return. Every
 * value is a literal, so changing the offer means editing the matching getters together, for
 * example the discount and the title that quotes it.
 */
package com.garretra.fakecall.common;

import app.ids.ResDrawable;
import app.promo.config.PromoManager;
import app.promo.model.Campaign;

/**
 * The app's promotion and ad settings: the remove-ads product, its discount campaign and the ad
 * units. It reads no preferences, so it is safe before the application has started.
 */
public class AppPromoManager extends PromoManager {

    @Override
    public Campaign getCampaign() {
        // A new Campaign on every call, so a caller can change its copy without affecting the next
        // one.
        Campaign campaign = new Campaign();
        campaign.originalPriceProductId = getOriginalPriceProductId();
        campaign.campaignFinalDay = getFinalDay();
        campaign.campaignVersion = getCampaignVersion();
        campaign.appVersionCode = getAppVersionCode();
        // Passed through as the campaign type that CampaignPromoView hands to its callback or
        // listener on a tap.
        campaign.campaignType = 1;
        // The 50% in getTitle is a separate literal; change both together.
        campaign.discount = 50;
        return campaign;
    }

    @Override
    public String getTitle() {
        return "50% off: remove all ads";
    }

    @Override
    public String getDescription() {
        return "One purchase removes every ad for good.";
    }

    @Override
    public String getOriginalPriceProductId() {
        return "remove_ads_full_price";
    }

    @Override
    public String getFinalDay() {
        return "31-12-2027";
    }

    @Override
    public int getCampaignVersion() {
        return 1;
    }

    @Override
    public int getAppVersionCode() {
        return 1;
    }

    @Override
    public String getPurchaseLabel() {
        return "Remove ads";
    }

    @Override
    public String getButtonText() {
        return "Get the discount";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getAppPackageName() {
        return "com.solletra.fakecall.aio";
    }

    @Override
    public int getLogoResId() {
        return ResDrawable.ic_launcher;
    }

    @Override
    public String getNativeAdUnitId() {
        return "native-ad-unit";
    }

    @Override
    public String getInterstitialAdUnitId() {
        return "interstitial-ad-unit";
    }

    @Override
    public String getRewardedAdUnitId() {
        return "rewarded-ad-unit";
    }

    @Override
    public String getTestDeviceId() {
        return "test-device";
    }

    @Override
    public String getProductId() {
        return "remove_ads";
    }

    @Override
    public int getPromoIconRes() {
        return ResDrawable.ic_launcher;
    }

    /**
     * No store licence key ships with this source, so none is given to billing.
     */
    @Override
    public String getLicenseKey() {
        return null;
    }
}
