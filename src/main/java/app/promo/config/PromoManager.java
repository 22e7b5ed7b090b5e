package app.promo.config;

import app.promo.model.Campaign;

/**
 * Process-wide holder. getInstance returns null until setInstance runs, which
 * PromoApplication.onCreate does.
 */
public abstract class PromoManager implements PromoInfo {
    private static PromoManager instance;

    public static void setInstance(PromoManager instance) {
        PromoManager.instance = instance;
    }

    public static PromoManager getInstance() {
        return instance;
    }

    public abstract Campaign getCampaign();

    /** Store package id of the app, for its store page. */
    public abstract String getAppPackageName();

    public abstract int getLogoResId();

    public abstract String getNativeAdUnitId();

    public abstract String getInterstitialAdUnitId();

    public abstract String getRewardedAdUnitId();

    public abstract String getTestDeviceId();

    /** In-app product that removes the ads. */
    public abstract String getProductId();

    /** Icon of the discount screen. */
    public abstract int getPromoIconRes();

    public abstract String getLicenseKey();
}
