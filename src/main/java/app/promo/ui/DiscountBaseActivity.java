/*
 * Base for the discount screen. onCreate inflates a fixed layout, paints the root and status bar
 * in the theme color, adds one row per item from getItems, and shows the app icon. Once billing is
 * ready, onBillingInitialized fills the new and old price texts from store listings and wires the
 * purchase button. Subclasses supply the colors, the icon and the rows.
 */
package app.promo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anjlab.android.iab.v3.SkuDetails;
import app.promo.R;

import com.lib_promotion_campaign.custom.StrikeThroughTextView;

import java.util.List;

public abstract class DiscountBaseActivity extends PromoBaseActivity {
    LinearLayout contentLayout;
    ImageView appIconView;
    RelativeLayout rootLayout;

    @Override
    public void onBillingInitialized() {
        // super.onBillingInitialized() sets purchased to true. startPurchase checks that flag, so
        // this call has to run before the button can start a purchase.
        super.onBillingInitialized();
        // Null when the listing is unavailable, and then the button keeps the text from the
        // layout.
        final SkuDetails productDetails = getProductDetails(getProductId());
        Button purchaseButton = findViewById(R.id.btn_purchase);
        if (productDetails != null) {
            // Price and currency are formatted into the unlock_everything_for string resource.
            purchaseButton.setText(String.format(getString(R.string.unlock_everything_for), productDetails.priceText, productDetails.currency));
        }
        // The listener is attached even when no price was found, so the button can still start a
        // purchase.
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
            }
        });
        final StrikeThroughTextView oldPriceTextView = findViewById(R.id.btn_old_price);
        // The old-price product id comes from the campaign held by PromoBaseActivity.
        SkuDetails oldProductDetails = getProductDetails(getOriginalPriceProductId());
        if (oldProductDetails != null) {
            oldPriceTextView.setText(String.format(getString(R.string.old_price), oldProductDetails.priceText, oldProductDetails.currency));
        }

    }

    /**
     * Clearing the translucent flag and requesting bar backgrounds are both needed for the window
     * to draw the color set below. That color call exists only from API 21.
     */
    protected void applyStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_discount);
        contentLayout = findViewById(R.id.layout_content);
        rootLayout = findViewById(R.id.layout_rootview);
        // getThemeColorRes returns a color resource id, which is resolved to an ARGB value here.
        rootLayout.setBackgroundColor(getResources().getColor(getThemeColorRes()));

        applyStatusBarColor(this, getThemeColorRes());
        List<Item> items = getItems();

        // A null or empty list adds no rows and leaves the content layout empty.
        if (items != null && items.size() > 0) {
            for (Item item : items) {
                ItemView itemView = new ItemView(this);
                itemView.setItem(item);
                contentLayout.addView(itemView);
            }
        }

        // The icon view is looked up only after setContentView has inflated the layout that holds
        // it.
        appIconView = findViewById(R.id.iv_app_icon);
        appIconView.setImageResource(getAppIconRes());
    }

    public abstract int getThemeColorRes();

    public abstract int getDescriptionColorRes();

    public abstract int getAppIconRes();


    public abstract List<Item> getItems();

    public class ItemView extends FrameLayout {
        ImageView iconView;
        TextView descriptionView;

        public ItemView(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            // With this view as root, the row layout is attached to the ItemView and the ItemView
            // is returned, so the lookups below search its children.
            View view = inflate(getContext(), R.layout.layout_item_view, this);
            iconView = view.findViewById(R.id.iv_icon);
            descriptionView = view.findViewById(R.id.tv_description);
        }

        /**
         * Must run after the constructor, which has already found both child views.
         */
        public void setItem(Item feature) {
            iconView.setImageResource(feature.iconRes);
            descriptionView.setText(feature.description);
            // The description color comes from the subclass and is set again for every row.
            descriptionView.setTextColor(getResources().getColor(getDescriptionColorRes()));
        }
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing DiscountBaseActivity.
     */
    public class Item {
        public int iconRes;
        public String description;
    }
}
