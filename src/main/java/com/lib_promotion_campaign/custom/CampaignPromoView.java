/*
 * A styled text view that shows the campaign title. It reads the SHOW_PROMO_VIEW pref each time it
 * is attached and, while attached, follows local broadcasts. The receiver is registered on attach
 * and removed on detach, so it lives only as long as the view is attached.
 */
package com.lib_promotion_campaign.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.promo.config.PromoManager;
import app.promo.config.PromoPrefs;
import app.promo.model.Campaign;
import app.promo.R;

/**
 * Banner of the running campaign. It shows while the promo prefs say SHOW_PROMO_VIEW and follows
 * the ACTION_SHOW_PROMO_VIEW and ACTION_CLOSE_PROMO_VIEW broadcasts. A tap goes to the callback, or
 * without one to the host screen when it is a CampaignListener.
 */
public class CampaignPromoView extends AppCompatTextView {

    public interface Callback {
        /**
         * onClicked passes the campaign's type here.
         */
        void onPromoClicked(int actionId);
    }

    public interface CampaignListener {
        void onCampaignSelected(int campaignType);
    }

    private Callback callback;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter lets only the show and close actions through, so any action other than
            // show hides the view.
            setVisibility("ACTION_SHOW_PROMO_VIEW".equals(intent.getAction()) ? View.VISIBLE : View.GONE);
        }
    };

    public CampaignPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The title is read once here; it does not change if the campaign changes while the view
        // exists.
        setText(PromoManager.getInstance().getTitle());
        // A banner in the accent colour, so it stands apart from the form below it.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextColor(Color.WHITE);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        setOnClickListener(v -> onClicked());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void onClicked() {
        Campaign campaign = PromoManager.getInstance().getCampaign();
        // A null campaign is passed on as type 0.
        int campaignType = campaign == null ? 0 : campaign.campaignType;
        // The callback takes priority over the listener. Only the view's own context is checked
        // for CampaignListener, not a context it wraps, and with neither one present the tap does
        // nothing.
        if (callback != null) {
            callback.onPromoClicked(campaignType);
        } else if (getContext() instanceof CampaignListener) {
            ((CampaignListener) getContext()).onCampaignSelected(campaignType);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reading the pref on each attach covers any broadcast sent while the view was detached.
        setVisibility(PromoPrefs.getBoolean("SHOW_PROMO_VIEW", false) ? View.VISIBLE : View.GONE);
        IntentFilter filter = new IntentFilter("ACTION_SHOW_PROMO_VIEW");
        filter.addAction("ACTION_CLOSE_PROMO_VIEW");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
