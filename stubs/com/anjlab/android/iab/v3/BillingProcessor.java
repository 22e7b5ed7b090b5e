// Stand-in for the billing library (anjlab iab-v3, not served here): there is no store, so the
// answer is always UNPAID. Nothing is owned, no listing exists and purchase() reports a billing
// error. Only a test's own call may change that, through the *ForTesting methods below.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BillingProcessor {
    /** The error code purchase() reports: billing is not available in this build. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private static final Set<String> ownedForTesting = new HashSet<>();
    private static final Map<String, SkuDetails> listingsForTesting = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IBillingHandler handler;
    private boolean released;

    /** The licence key is not checked: there is no store to check it against. */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        // This is reported at once on the main looper, where the library waits until its billing
        // service connection is up.
        post(() -> handler.onBillingInitialized());
    }

    public static boolean isIabServiceAvailable(Context context) {
        // Always false, where the library checks whether the Play billing service is present on
        // the device.
        return false;
    }

    /**
     * Buys nothing: reports BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE to onBillingError and
     * returns false, unless a test has marked the product owned, in which case it reports
     * onProductPurchased and returns true. Both callbacks arrive on the main looper.
     */
    public boolean purchase(Activity activity, final String productId) {
        if (released) {
            return false;
        }
        final TransactionDetails details = getPurchaseTransactionDetails(productId);
        if (details == null) {
            post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    new IllegalStateException("billing is not available in this build")));
            return false;
        }
        post(() -> handler.onProductPurchased(productId, details));
        return true;
    }

    /** Null unless a test has marked the product owned. */
    public TransactionDetails getPurchaseTransactionDetails(String productId) {
        synchronized (BillingProcessor.class) {
            if (!ownedForTesting.contains(productId)) {
                return null;
            }
        }
        return new TransactionDetails(new PurchaseInfo(
                new PurchaseData(productId, PurchaseState.PurchasedSuccessfully)));
    }

    /** Null unless a test has put a listing for the product. */
    public SkuDetails getPurchaseListingDetails(String productId) {
        synchronized (BillingProcessor.class) {
            return listingsForTesting.get(productId);
        }
    }

    /** No store activity is ever started, so no result belongs to billing. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
        // This only raises a flag that stops purchase() and drops callbacks still queued, where
        // the library unbinds its billing service.
        released = true;
    }

    private void post(final Runnable callback) {
        if (handler == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!released) {
                callback.run();
            }
        });
    }

    /** For tests only: marks a product owned (bought) or not owned. */
    public static synchronized void setOwnedForTesting(String productId, boolean owned) {
        if (owned) {
            ownedForTesting.add(productId);
        } else {
            ownedForTesting.remove(productId);
        }
    }

    /** For tests only: puts a store listing (price text and currency) for a product. */
    public static synchronized void setListingForTesting(String productId, String priceText, String currency) {
        listingsForTesting.put(productId, new SkuDetails(productId, priceText, currency));
    }

    /** For tests only: back to the unpaid state, nothing owned and no listings. */
    public static synchronized void resetForTesting() {
        ownedForTesting.clear();
        listingsForTesting.clear();
    }
}
