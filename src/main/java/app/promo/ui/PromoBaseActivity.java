/*
 * Base activity that owns a BillingProcessor and the promo state for the screen. onCreate builds
 * the processor, applies any stored purchase to the ads flag and promo view, and records a new
 * campaign version once per version. The promo view is shown or hidden with local broadcasts plus
 * the SHOW_PROMO_VIEW flag. The ads flag, show_ads_pref_key, is turned off by a purchase and back
 * on by a refund or a billing error. Purchases start only after billing reports it is initialized,
 * and choosing campaign type 1 opens the discount activity.
 */
package app.promo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lib_promotion_campaign.custom.CampaignPromoView;

import app.promo.config.PromoManager;
import app.promo.config.PromoPrefs;
import app.promo.model.Campaign;
import app.promo.R;

import pub.devrel.easypermissions.EasyPermissions;
import timber.log.Timber;

/**
 * T limits getPromoActivityClass to discount screen classes.
 */
public abstract class PromoBaseActivity<T extends DiscountBaseActivity>
        extends AppCompatActivity
        implements BillingProcessor.IBillingHandler, CampaignPromoView.CampaignListener {

    /**
     * Set true by onBillingInitialized rather than by a purchase. startPurchase checks it.
     */
    protected boolean purchased = false;
    protected FirebaseAnalytics analytics;
    private BillingProcessor billingProcessor;
    /**
     * Filled by fetchCampaign during onCreate; null when the manager has no campaign.
     */
    private Campaign campaign;

    public abstract String getProductId();

    public abstract String getLicenseKey();

    public abstract int getAppVersionCode();

    public abstract Class<T> getPromoActivityClass();

    /**
     * Starting a new campaign version shows the promo view and sets the share counter back to
     * zero.
     */
    private void resetCampaignState() {
        showPromoView();
        PromoPrefs.setInt("firebase_share_times", 0);
    }


    private void fetchCampaign() {
        Timber.d("fetching campaign info");
        campaign = PromoManager.getInstance().getCampaign();

        if (campaign != null) {
            // An unset value reads as -1, so the first campaign always counts as new. For example,
            // stored 2 against campaign 3 goes on to the next check.
            if (!(PromoPrefs.getInt("LAST_CAMPAIGN_VERSION", -1) == campaign.campaignVersion)) {
                // For example, app code 40 against a required 42 skips the campaign. Its version
                // is then not saved, so the check runs again on the next onCreate.
                if (getAppVersionCode() >= campaign.appVersionCode) {
                    Timber.d("saving config");

                    // The version is saved before the reset, so each campaign version resets the
                    // state only once.
                    PromoPrefs.setInt("LAST_CAMPAIGN_VERSION", campaign.campaignVersion);
                    resetCampaignState();
                }
            }
        }
    }

    private void showPromoView() {
        // Both the live broadcast and the persisted flag change, so the state is kept after the
        // broadcast has been sent.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("ACTION_SHOW_PROMO_VIEW"));
        PromoPrefs.setBoolean("SHOW_PROMO_VIEW", true);
    }

    private void hidePromoView() {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("ACTION_CLOSE_PROMO_VIEW"));
        PromoPrefs.setBoolean("SHOW_PROMO_VIEW", false);
    }

    public void startPurchase() {
        // Nothing happens until onBillingInitialized has set purchased.
        if (purchased) {
            // Billing replies come back through onProductPurchased or onBillingError.
            billingProcessor.purchase(this, getProductId());
        }
    }

    public boolean shouldShowAds() {
        // An unset flag means ads are shown; only a successful or restored purchase sets it false.
        return PromoPrefs.getBoolean("show_ads_pref_key", true);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        String errorMessage = "onBillingError: " + Integer.toString(errorCode) + "==>" + error;

        // Any billing error turns ads back on, even for a user who bought before.
        PromoPrefs.setBoolean("show_ads_pref_key", true);
    }

    protected String getOriginalPriceProductId() {
        // Null when no campaign is configured.
        return campaign == null ? null : campaign.originalPriceProductId;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        String message = "onProductPurchased: " + productId;
        // Turns ads off, tells the user, and hides the promo view through hidePromoView.
        PromoPrefs.setBoolean("show_ads_pref_key", false);

        showToast(getString(R.string.purchase_successfully_notification));
        hidePromoView();
    }

    protected void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCampaignSelected(int campaignType) {
        Timber.d("Campaign Type:" + campaignType);
        // Campaign types other than 1 are only logged.
        if (campaignType == 1) {


            // The discount screen opens only for type 1 with a campaign and a non-empty original
            // price id.
            if (campaign != null && !TextUtils.isEmpty(campaign.originalPriceProductId)) {
                Intent discountIntent = new Intent(this, getPromoActivityClass());
                startActivity(discountIntent);
            }

        }
    }

    @Override
    public void onBillingInitialized() {
        purchased = true;
    }

    /**
     * <p>Applies the stored purchase state of the product to the ads flag and the promo view.</p>
     */
    protected void restorePurchaseState() {
        // Reads the purchase the processor has stored for the product. With none, neither flag
        // changes.
        TransactionDetails details = billingProcessor.getPurchaseTransactionDetails(getProductId());
        if (details != null) {
            switch (details.purchaseInfo.purchaseData.purchaseState) {
                case PurchasedSuccessfully:
                    PromoPrefs.setBoolean("show_ads_pref_key", false);
                    hidePromoView();
                    break;
                case Refunded:
                    PromoPrefs.setBoolean("show_ads_pref_key", true);
                    showPromoView();
                    break;
                // Cancelled shows the promo view again but leaves the ads flag as it was. Other
                // states change nothing.
                case Canceled:
                    showPromoView();

                    break;
            }
        }
    }

    protected SkuDetails getProductDetails(String productId) {
        SkuDetails productDetails;
        // Returns the store listing, or null when the processor has none.
        SkuDetails details = billingProcessor.getPurchaseListingDetails(productId);
        if (details != null) {
            productDetails = details;
            return productDetails;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor handles the result first. Only results it does not claim go to the
        // superclass.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        Timber.d("onActivityResult");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The processor has to exist here, because restorePurchaseState uses it on the next line.
        billingProcessor = new BillingProcessor(this, getLicenseKey(), this);
        restorePurchaseState();
        BillingProcessor.isIabServiceAvailable(this);
        analytics = FirebaseAnalytics.getInstance(this);
        fetchCampaign();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the processor's resources when the activity is destroyed.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the results on to EasyPermissions, with this activity as the receiver of its
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
