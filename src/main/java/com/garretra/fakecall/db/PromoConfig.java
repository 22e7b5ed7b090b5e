/*
 * Holds a promotion description read from JSON through Gson field names, and decides from its
 * expiration date whether the promotion is still current.
 */
package com.garretra.fakecall.db;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PromoConfig {
    @SerializedName("application_id")
    public String applicationId;

    @SerializedName("expiration_date")
    public String expirationDate;

    @SerializedName("app_icon_url")
    public String appIconUrl;

    /**
     * Gson keeps this initial value of 1 when the JSON has no show_after_open_times field.
     */
    @SerializedName("show_after_open_times")
    public int showAfterOpenTimes = 1;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    /**
     * Returns true when the date is missing or not in dd-MM-yyyy form. A valid date parses to the
     * start of that day, so the config already counts as expired on that day itself.
     */
    public boolean isExpired() {
        if(TextUtils.isEmpty(expirationDate))
            return true;
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date expDate = format.parse(expirationDate);
            return new Date().after(expDate);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
