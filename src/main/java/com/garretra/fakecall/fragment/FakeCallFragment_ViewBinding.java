/*
 * Connects a FakeCallFragment to the views of its layout and later lets them go. The constructor
 * looks up each view by id in the given source view and stores it in a field of the fragment. For
 * a clickable view it also installs a DebouncingOnClickListener that forwards the click to a
 * method of the fragment, and keeps the view in a field of this object. unbind then clears the
 * fragment's fields, removes every listener and nulls this object's fields. The constructor runs
 * once, and unbind may run only once after it.
 */
package com.garretra.fakecall.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ids.ViewIds;

import com.google.android.gms.ads.AdView;
import com.lib_promotion_campaign.custom.CampaignPromoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FakeCallFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in; unbind sets it to null, and that null is how a second unbind
     * is detected.
     */
    private FakeCallFragment target;

    /**
     * This and the following View fields hold each view that was given a click listener, so unbind
     * can detach it. Some of these views, such as the contact, rate, share, translate and
     * more-settings buttons, have no field in the fragment.
     */
    private View viewRemoveAvatar;

    private View viewSaveAndMakeCall;

    private View viewViewContact;

    private View viewOptionAudio;

    private View viewUpgradeToPremium;

    private View viewOptionMoreSettings;

    private View viewOptionSelectDevice;

    private View viewShareFriends;

    private View viewRateUs;

    private View viewTranslate;

    private View viewProfileImage;

    /**
     * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw when the id is
     * not found under source, so a layout missing any of these ids cannot be bound. The text
     * passed with each lookup names the field or method for that error message.
     */
    @UiThread
    public FakeCallFragment_ViewBinding(final FakeCallFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast to the fragment
        // field's type, stored here and given a listener.
        View view;
        target.tfName = Utils.findRequiredViewAsType(source, ViewIds.tf_name, "field 'tfName'", AppCompatEditText.class);
        target.tfPhoneNumber = Utils.findRequiredViewAsType(source, ViewIds.tf_phone_numbers, "field 'tfPhoneNumber'", AppCompatEditText.class);
        // This button is both a fragment field and the click source for onBtnMakeCallClicked;
        // castView checks that it really is a Button.
        view = Utils.findRequiredView(source, ViewIds.btn_save_and_make_call, "field 'btnMakeCall' and method 'onBtnMakeCallClicked'");
        target.btnMakeCall = Utils.castView(view, ViewIds.btn_save_and_make_call, "field 'btnMakeCall'", Button.class);
        viewSaveAndMakeCall = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
        // onBtnMakeCallClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnMakeCallClicked();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.profile_image, "field 'imgProfile' and method 'onProfileImageClicked'");
        target.imgProfile = Utils.castView(view, ViewIds.profile_image, "field 'imgProfile'", CircleImageView.class);
        viewProfileImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileImageClicked();
            }
        });
        // Fields bound with findRequiredViewAsType only, like rootLayout here, get no listener and
        // need no entry in this object.
        target.rootLayout = Utils.findRequiredViewAsType(source, ViewIds.root_layout, "field 'rootLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, ViewIds.option_audio, "field 'vOptionAudio' and method 'onOptionAudioClicked'");
        target.vOptionAudio = Utils.castView(view, ViewIds.option_audio, "field 'vOptionAudio'", ConstraintLayout.class);
        viewOptionAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionAudioClicked();
            }
        });
        target.tvVoiceDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_voice_desc, "field 'tvVoiceDesc'", TextView.class);
        target.promoView = Utils.findRequiredViewAsType(source, ViewIds.promo_view, "field 'promoView'", CampaignPromoView.class);
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
        // The upgrade button forwards to removeAd; the method name is taken as it stands in the
        // fragment.
        view = Utils.findRequiredView(source, ViewIds.btn_upgrade_to_premium, "field 'btnUpgradeToPremium' and method 'removeAd'");
        target.btnUpgradeToPremium = Utils.castView(view, ViewIds.btn_upgrade_to_premium, "field 'btnUpgradeToPremium'", Button.class);
        viewUpgradeToPremium = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.removeAd();
            }
        });
        target.tvSelectDevice = Utils.findRequiredViewAsType(source, ViewIds.tv_select_device, "field 'tvSelectDevice'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.option_select_device, "field 'optionSelectDevice' and method 'onOptionSelectDeviceClicked'");
        target.optionSelectDevice = Utils.castView(view, ViewIds.option_select_device, "field 'optionSelectDevice'", ConstraintLayout.class);
        viewOptionSelectDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionSelectDeviceClicked();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_remove_avatar, "field 'btnRemoveAvatar' and method 'onBtnRemoveAvatar'");
        target.btnRemoveAvatar = Utils.castView(view, ViewIds.btn_remove_avatar, "field 'btnRemoveAvatar'", ImageButton.class);
        viewRemoveAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnRemoveAvatar();
            }
        });
        // The banner ad view is only stored in the fragment; it gets no click listener here.
        target.bannerAd = Utils.findRequiredViewAsType(source, ViewIds.adView_banner, "field 'bannerAd'", AdView.class);
        // From here on the views are not stored in the fragment. Each is found only to forward its
        // clicks, so this object's field is the only reference kept to it.
        view = Utils.findRequiredView(source, ViewIds.btn_view_contact, "method 'onBtnChooseFromContactClicked'");
        viewViewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnChooseFromContactClicked();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_rate_us, "method 'onClickRateUs'");
        viewRateUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRateUs();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_share_friends, "method 'onBtnShareThisAppClicked'");
        viewShareFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareThisAppClicked();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_translate, "method 'onBtnHelpUsTranslateClicked'");
        viewTranslate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnHelpUsTranslateClicked();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.option_more_settings, "method 'onBtnMoreSettingsClicked'");
        viewOptionMoreSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnMoreSettingsClicked();
            }
        });
    }

    /**
     * Undoes the constructor in three steps. Clearing target first makes a second call throw
     * instead of running twice. The fragment's fields are set to null so it keeps no views after
     * its view is gone. Each stored view then loses its listener.
     */
    @Override
    public void unbind() {
        FakeCallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tfName = null;
        target.tfPhoneNumber = null;
        target.btnMakeCall = null;
        target.imgProfile = null;
        target.rootLayout = null;
        target.vOptionAudio = null;
        target.tvVoiceDesc = null;
        target.promoView = null;
        target.nativeAdContainer = null;
        target.btnUpgradeToPremium = null;
        target.tvSelectDevice = null;
        target.optionSelectDevice = null;
        target.btnRemoveAvatar = null;
        target.bannerAd = null;

        // Each listener captures target, so removing it stops the view from keeping the fragment
        // reachable. The listener is removed before the field is cleared, because the field is the
        // only handle on that view.
        viewSaveAndMakeCall.setOnClickListener(null);
        viewSaveAndMakeCall = null;
        viewProfileImage.setOnClickListener(null);
        viewProfileImage = null;
        viewOptionAudio.setOnClickListener(null);
        viewOptionAudio = null;
        viewUpgradeToPremium.setOnClickListener(null);
        viewUpgradeToPremium = null;
        viewOptionSelectDevice.setOnClickListener(null);
        viewOptionSelectDevice = null;
        viewRemoveAvatar.setOnClickListener(null);
        viewRemoveAvatar = null;
        viewViewContact.setOnClickListener(null);
        viewViewContact = null;
        viewRateUs.setOnClickListener(null);
        viewRateUs = null;
        viewShareFriends.setOnClickListener(null);
        viewShareFriends = null;
        viewTranslate.setOnClickListener(null);
        viewTranslate = null;
        viewOptionMoreSettings.setOnClickListener(null);
        viewOptionMoreSettings = null;
    }
}
