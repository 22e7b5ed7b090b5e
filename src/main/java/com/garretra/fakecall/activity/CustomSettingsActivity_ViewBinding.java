/*
 * Binds the views of a settings screen to fields of a CustomSettingsActivity and routes taps to
 * its handler methods through ButterKnife's Unbinder contract. The constructor does every lookup
 * at once, so each listed id must exist in the source view with the expected type or construction
 * fails. Each view that gets a click listener is also kept in a field here, so that unbind can
 * detach those listeners and drop the target in a single call.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ids.ViewIds;

import com.google.android.gms.ads.AdView;

public class CustomSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CustomSettingsActivity target;

  /**
   * This field and the seven below hold the views that were given click listeners. They are kept
   * only so that unbind can remove those listeners again.
   */
  private View viewBtnVolume;

  private View viewWarningStorage;

  private View viewOptionSound;

  private View viewBtnSound;

  private View viewOptionVibrate;

  private View viewBtnVibrate;

  private View viewChangeRingtone;

  private View viewTalkTime;

  /**
   * source is the view that is searched for each id. The quoted descriptions are used only in the
   * error message Utils builds when an id is missing or the view has another type.
   */
  public CustomSettingsActivity_ViewBinding(CustomSettingsActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, ViewIds.layout_rootview, "field 'rootView'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbSound = Utils.findRequiredViewAsType(source, ViewIds.cb_option_sound, "field 'cbSound'", SwitchCompat.class);
    target.cbVibrate = Utils.findRequiredViewAsType(source, ViewIds.cb_option_vibrate, "field 'cbVibrate'", SwitchCompat.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
    target.seekBarVolume = Utils.findRequiredViewAsType(source, ViewIds.seekbar_volume, "field 'seekBarVolume'", SeekBar.class);
    target.tvVolumeValue = Utils.findRequiredViewAsType(source, ViewIds.tv_volume_value, "field 'tvVolumeValue'", TextView.class);
    View view;
    // The view is looked up first and cast afterwards because it is both assigned to a field and
    // given a listener. The description names both uses, so a failure message points at each of
    // them.
    view = Utils.findRequiredView(source, ViewIds.btn_volume, "field 'btnVolume' and method 'onBtnVolumeClicked'");
    target.btnVolume = Utils.castView(view, ViewIds.btn_volume, "field 'btnVolume'", ImageButton.class);
    viewBtnVolume = view;
    // DebouncingOnClickListener ignores further clicks on views using it until the main thread
    // runs its posted re-enable, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnVolumeClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.ic_warning_storage_permission, "field 'ivWarningStorage' and method 'onWarningStoragePermissionClicked'");
    target.ivWarningStorage = Utils.castView(view, ViewIds.ic_warning_storage_permission, "field 'ivWarningStorage'", ImageButton.class);
    viewWarningStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWarningStoragePermissionClicked();
      }
    });
    target.ivWarningVibrate = Utils.findRequiredViewAsType(source, ViewIds.ic_warning_dnd_vibrate, "field 'ivWarningVibrate'", ImageButton.class);
    target.tvRingtoneDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_sound_desc, "field 'tvRingtoneDesc'", TextView.class);
    target.tvTalkTimeDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_talk_time_desc, "field 'tvTalkTimeDesc'", TextView.class);
    target.tvSoundStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_sound_status, "field 'tvSoundStatus'", TextView.class);
    target.tvVibrateStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_vibrate_status, "field 'tvVibrateStatus'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, ViewIds.adView_banner, "field 'bannerAd'", AdView.class);
    // The row views from here on have no field on the activity and are looked up only to attach
    // listeners. The row layout and btn_sound both lead to onSoundOptionClicked, so tapping either
    // surface runs the same handler.
    view = Utils.findRequiredView(source, ViewIds.layout_option_sound, "method 'onSoundOptionClicked'");
    viewOptionSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn_sound, "method 'onSoundOptionClicked'");
    viewBtnSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundOptionClicked();
      }
    });
    // As with sound, both the vibrate row layout and btn_vibrate call onVibrateOptionClicked.
    view = Utils.findRequiredView(source, ViewIds.layout_option_vibrate, "method 'onVibrateOptionClicked'");
    viewOptionVibrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVibrateOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn_vibrate, "method 'onVibrateOptionClicked'");
    viewBtnVibrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVibrateOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.layout_change_ringtome, "method 'onChangeRingtoneClicked'");
    viewChangeRingtone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeRingtoneClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.layout_talk_time, "method 'onTalktimeClicked'");
    viewTalkTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTalktimeClicked();
      }
    });
  }

  /**
   * Clears this.target first, so a repeated call throws IllegalStateException instead of running
   * the cleanup twice. It then nulls every field the constructor set on the activity and removes
   * each listener.
   */
  @Override
  public void unbind() {
    CustomSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.cbSound = null;
    target.cbVibrate = null;
    target.nativeAdContainer = null;
    target.seekBarVolume = null;
    target.tvVolumeValue = null;
    target.btnVolume = null;
    target.ivWarningStorage = null;
    target.ivWarningVibrate = null;
    target.tvRingtoneDesc = null;
    target.tvTalkTimeDesc = null;
    target.tvSoundStatus = null;
    target.tvVibrateStatus = null;
    target.bannerAd = null;

    // Listeners are removed before their views are dropped because the anonymous listeners capture
    // target. If they stayed on the views, the activity would remain reachable for as long as the
    // views are.
    viewBtnVolume.setOnClickListener(null);
    viewBtnVolume = null;
    viewWarningStorage.setOnClickListener(null);
    viewWarningStorage = null;
    viewOptionSound.setOnClickListener(null);
    viewOptionSound = null;
    viewBtnSound.setOnClickListener(null);
    viewBtnSound = null;
    viewOptionVibrate.setOnClickListener(null);
    viewOptionVibrate = null;
    viewBtnVibrate.setOnClickListener(null);
    viewBtnVibrate = null;
    viewChangeRingtone.setOnClickListener(null);
    viewChangeRingtone = null;
    viewTalkTime.setOnClickListener(null);
    viewTalkTime = null;
  }
}
