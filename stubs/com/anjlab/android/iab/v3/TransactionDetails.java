// Stand-in for the billing library (anjlab iab-v3, not served here): nothing is ever bought.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    TransactionDetails(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
        this.productId = purchaseInfo.purchaseData.productId;
    }
}
