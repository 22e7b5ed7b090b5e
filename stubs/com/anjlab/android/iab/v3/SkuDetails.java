// Stand-in for the billing library (anjlab iab-v3, not served here): nothing is ever bought.
// A store listing exists only when a test has put one (BillingProcessor.setListingForTesting).
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String priceText;
    public final String currency;

    SkuDetails(String productId, String priceText, String currency) {
        this.productId = productId;
        this.priceText = priceText;
        this.currency = currency;
    }
}
