// Stand-in for the billing library (anjlab iab-v3, not served here): nothing is ever bought.
package com.anjlab.android.iab.v3;

public class PurchaseData {
    public final String productId;
    public final PurchaseState purchaseState;

    PurchaseData(String productId, PurchaseState purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }
}
