/*
 * Campaign settings mapped by Gson. Each field is filled from the JSON key in its annotation, and
 * keys absent from the JSON leave the Java defaults of null, 0 or false.
 */
package app.promo.model;

import com.google.gson.annotations.SerializedName;

public class Campaign {
    @SerializedName("original_price_product_id")
    public String originalPriceProductId;
    @SerializedName("campaign_final_day")
    public String campaignFinalDay;
    /**
     * Compared with the stored LAST_CAMPAIGN_VERSION and appended to the notification-received
     * preference key.
     */
    @SerializedName("campaign_version")
    public int campaignVersion;
    @SerializedName("app_version_code")
    public int appVersionCode;
    /**
     * The value 1 is the type that opens the discount screen.
     */
    @SerializedName("campaign_type")
    public int campaignType;
    @SerializedName("discount")
    public int discount;
    @SerializedName("only_show_promo_when_receive_notification")
    public boolean onlyShowPromoWhenReceiveNotification;
}
