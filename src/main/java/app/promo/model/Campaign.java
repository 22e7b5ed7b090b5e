package app.promo.model;

import c.f.d.x.c_2;

/**
 * Campaign settings. Type 1 is the only type that opens the discount screen.
 */
public class Campaign {
    @c_2("original_price_product_id")
    public String originalPriceProductId;
    @c_2("campaign_final_day")
    public String campaignFinalDay;
    @c_2("campaign_version")
    public int campaignVersion;
    @c_2("app_version_code")
    public int appVersionCode;
    @c_2("campaign_type")
    public int campaignType;
    @c_2("discount")
    public int discount;
    @c_2("only_show_promo_when_receive_notification")
    public boolean onlyShowPromoWhenReceiveNotification;
}
