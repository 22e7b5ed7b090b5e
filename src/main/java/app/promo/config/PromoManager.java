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
}
