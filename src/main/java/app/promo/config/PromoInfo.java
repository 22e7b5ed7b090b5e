/*
 * Read-only accessors for a promotion's title, description, button and purchase texts, product id,
 * final day, version codes and icon URL.
 */
package app.promo.config;

public interface PromoInfo {
    String getTitle();

    String getDescription();

    String getOriginalPriceProductId();

    String getFinalDay();

    int getCampaignVersion();

    int getAppVersionCode();

    String getPurchaseLabel();

    String getButtonText();

    String getIconUrl();

}
