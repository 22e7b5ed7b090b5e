/*
 * Settings screen for the fake call: ringtone, talk time, sound and vibrate toggles, and ring
 * volume. Choices are stored in PreferenceHelper under string keys and read back by loadSettings
 * in onCreate. The ring-stream volume is read from and written to the system AudioManager
 * directly. On Android M and later, when Do Not Disturb is on and notification-policy access is
 * missing, a volume change shows a snackbar linking to system settings instead. onResume refreshes
 * the warning icons and picks native or banner ads.
 */
package com.garretra.fakecall.activity;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import app.ids.ResDrawable;
import app.ids.ResLayout;
import app.ids.StringResources;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garretra.fakecall.common.TalkTimeOptions;
import com.garretra.fakecall.util.AdHelper;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CustomSettingsActivity extends BaseCallActivity {

    /**
     * These view fields are not assigned in this class's code; they are used only after
     * ButterKnife.bind in onCreate.
     */
    AdView bannerAd;
    SwitchCompat cbSound;
    SwitchCompat cbVibrate;
    ImageButton btnVolume;
    ImageButton ivWarningStorage;
    ImageButton ivWarningVibrate;
    FrameLayout nativeAdContainer;
    LinearLayout rootView;
    SeekBar seekBarVolume;
    Toolbar toolbar;
    TextView tvRingtoneDesc;
    TextView tvSoundStatus;
    TextView tvTalkTimeDesc;
    TextView tvVibrateStatus;
    TextView tvVolumeValue;
    /**
     * Assigned in loadSettings and used later by the seek bar listener and onBtnVolumeClicked.
     */
    private AudioManager audioManager;
    private NotificationManager notificationManager;
    /**
     * Holds the most recently shown snackbar; each showSnackbar call replaces it.
     */
    private Snackbar snackbar;

    /**
     * The ringtone label falls back to the current system default ringtone's title when
     * SOUND_NAME_PREF_KEY is unset, or to an empty string if no default ringtone resolves.
     */
    private void loadSettings() {
        Ringtone ringtone = RingtoneManager.getRingtone(this,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        String ringtoneName = "";
        if (ringtone != null) {
            ringtoneName = ringtone.getTitle(this);
        }
        tvRingtoneDesc.setText(PreferenceHelper.getString("SOUND_NAME_PREF_KEY", ringtoneName));

        // -1 means no talk time is stored, and the label shows "none". A stored 30 would display
        // as "30s".
        int talkTime = PreferenceHelper.getInt("talk_time", -1);
        if (talkTime != -1) {
            tvTalkTimeDesc.setText("" + talkTime + "s");
        } else {
            tvTalkTimeDesc.setText(getString(
                    StringResources.none));
        }

        cbSound.setChecked(PreferenceHelper.getBoolean("OPTION_SOUND_PREF_KEY", true));
        cbVibrate.setChecked(PreferenceHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true));

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The bar starts at the system's current ring volume, not at the saved volume_value
            // preference.
            seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
            updateVolumeIcon(audioManager.getStreamVolume(AudioManager.STREAM_RING));
            tvVolumeValue.setText("" + audioManager.getStreamVolume(AudioManager.STREAM_RING));
            seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        }

        // The listener is attached only after the initial progress is set, so opening the screen
        // neither writes volume_value nor changes the system volume.
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The preference and label update before the Do Not Disturb check, so they change
                // even on the path that only shows a snackbar.
                PreferenceHelper.putInt("volume_value", progress);
                tvVolumeValue.setText("" + progress);
                try {
                    // Below M there is no notification-policy access to check, so the volume is
                    // set directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                    } else if (DensityUtil.isDoNotDisturbOn(CustomSettingsActivity.this)) {
                        // With Do Not Disturb on, the ring volume is changed only if policy access
                        // was granted. Otherwise the snackbar's action opens the access settings
                        // page.
                        if (notificationManager.isNotificationPolicyAccessGranted()) {
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                        } else {
                            showSnackbar(getString(
                                    StringResources.silent_mode_explain),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openNotificationPolicySettings();
                                        }
                                    });
                        }
                    } else {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                    }

                    updateVolumeIcon(progress);
                } catch (Exception e) {
                    // Any exception from the volume change is logged to Crashlytics, and the
                    // screen keeps running.
                    CrashlyticsCore.getInstance().logException(e);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        updateSoundStatus();
        updateVibrateStatus();

    }

    private void showPromoView() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (shouldShowAds()) {
            bannerAd.loadAd(adRequest);
        }

    }

    private void updateSoundStatus() {
        if (PreferenceHelper.getBoolean("OPTION_SOUND_PREF_KEY", true)) {
            tvSoundStatus.setText(getString(
                    StringResources.on));
        } else {
            tvSoundStatus.setText(getString(
                    StringResources.off));
        }
    }

    private void updateVibrateStatus() {
        if (PreferenceHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true)) {
            tvVibrateStatus.setText(getString(
                    StringResources.on));
        } else {
            tvVibrateStatus.setText(getString(
                    StringResources.off));
        }
    }

    /**
     * Does nothing if the intent or the picked URI is null.
     */
    private void handleRingtonePicked(Intent intent) {

        if (intent == null) {
            return;
        }
        Uri pickedUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        if (pickedUri == null) {
            return;
        }
        Timber.d(
                "getRingtoneData uri: " + pickedUri.toString());
        Ringtone ringtone;
        // The picker's default entry returns the settings ringtone URI, so the actual default
        // ringtone is looked up to get a real title. The saved path is still the picked settings
        // URI.
        if (pickedUri.toString().equalsIgnoreCase("content://settings/system/ringtone")) {
            Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
            Timber.d("defaultRingtoneUri: " + defaultRingtoneUri);
            ringtone = RingtoneManager.getRingtone(this, defaultRingtoneUri);
        } else {
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), pickedUri);
        }
        // If no Ringtone resolves, nothing is saved and the previous choice and label stay.
        if (ringtone == null) {
            CrashlyticsCore.getInstance().log("Ringtone is null with uri: " + pickedUri.toString());
            return;
        }

        PreferenceHelper.putString("SOUND_PATH_PREF_KEY", pickedUri.toString());
        tvRingtoneDesc.setText(ringtone.getTitle(getApplicationContext()));
        PreferenceHelper.putString("SOUND_NAME_PREF_KEY", ringtone.getTitle(getApplicationContext()));
    }

    /**
     * Icon bands: 0 shows off, 1 to 4 show low, 5 and above show high. For example, 3 gives low
     * and 7 gives high.
     */
    private void updateVolumeIcon(int volumeValue) {
        if (volumeValue == 0) {
            btnVolume.setImageResource(ResDrawable.ic_volume_off);
        } else if (volumeValue <= 4) {
            btnVolume.setImageResource(ResDrawable.ic_volume_low);
        } else {
            btnVolume.setImageResource(ResDrawable.ic_volume_high);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1002 is the request code used by onChangeRingtoneClicked.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            handleRingtonePicked(intent);
        }
    }

    /**
     * Mutes the ring stream under the same Do Not Disturb rules as the seek bar.
     */
    void onBtnVolumeClicked() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (DensityUtil.isDoNotDisturbOn(this)) {
                    if (notificationManager.isNotificationPolicyAccessGranted()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                    } else {
                        showSnackbar(getString(
                                StringResources.silent_mode_explain),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openNotificationPolicySettings();
                                    }
                                });
                    }
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                }
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
            }
        } catch (Exception e) {
            CrashlyticsCore.getInstance().logException(e);
        }
        // The icon and bar are reset to 0 even if the system volume was not changed. When the bar
        // was not already at 0, setProgress fires the listener, which stores volume_value 0 and
        // updates the label.
        updateVolumeIcon(0);
        seekBarVolume.setProgress(0);
    }

    public void onChangeRingtoneClicked() {
        try {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(
                    StringResources.ringtone));
            // Silent is hidden and the default entry is shown; choosing the default leads to the
            // settings-URI branch in handleRingtonePicked.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);

            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Activity not found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        setContentView(ResLayout.activity_custom_settings);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadSettings();

        // Must be assigned before updateWarningIcons, which reads it when Do Not Disturb is on.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        updateWarningIcons();

        analytics.setCurrentScreen(this,
                "CustomSettingsActivity",
                null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume");
        updateWarningIcons();

        if (shouldShowAds()) {
            // Show native ads if enabled in remote config, else show banner ads.
            if (FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
                AdHelper.showNativeAd(this, nativeAdContainer);
            } else {
                // The banner stays hidden until onAdLoaded. The listener is set before
                // showPromoView sends the request.
                bannerAd.setVisibility(View.GONE);
                bannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        bannerAd.setVisibility(View.VISIBLE);
                    }
                });
                showPromoView();

            }
        }

    }

    /**
     * The switch is flipped first and its new state is then saved, so the preference always
     * matches the switch.
     */
    void onSoundOptionClicked() {
        Timber.d("onSoundOptionClicked");
        cbSound.setChecked(!cbSound.isChecked());
        PreferenceHelper.putBoolean("OPTION_SOUND_PREF_KEY", cbSound.isChecked());
        updateSoundStatus();
    }

    /**
     * Labels are built for every entry except the last, then "none" is appended as the last label,
     * so label index i always maps to talkTimeEntries.get(i). With N entries, choosing "none"
     * stores the value of entry N-1. If the stored value matches none of the first N-1 entries,
     * including -1, the dialog preselects index 5.
     */
    public void onTalktimeClicked() {
        final List<Integer> talkTimeEntries = TalkTimeOptions.getAll();
        List<String> talkTimeLabels = new ArrayList<>();
        int defaultIndex = 5;
        int talkTime = PreferenceHelper.getInt("talk_time", -1);
        for (int i = 0; i < talkTimeEntries.size() - 1; i++) {
            int seconds = talkTimeEntries.get(i);
            talkTimeLabels.add("" + seconds + "s");
            if (talkTime == seconds) {
                defaultIndex = i;
            }
        }
        talkTimeLabels.add(getString(StringResources.none));
        MaterialDialog dialog = new MaterialDialog(this,
                MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(StringResources.talk_time, getString(
                StringResources.talk_time));
        dialog.positiveButton(StringResources.done, getString(
                StringResources.done),
                null);

        // The selection callback saves the chosen entry's value and shows "end call after" plus
        // its label. It returns Unit.INSTANCE because the listener is a Kotlin function type.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog,
                StringResources.phone_call_ring_time,
                talkTimeLabels,
                null,
                defaultIndex,
                true, -1, -1,
                (dialog1, which, text) -> {
                    PreferenceHelper.putInt("talk_time",
                            talkTimeEntries.get(which));
                    tvTalkTimeDesc.setText(getString(
                            StringResources.end_call_after) + " " + talkTimeLabels.get(which));
                    return Unit.INSTANCE;
                });
        dialog.show();
    }

    void onVibrateOptionClicked() {
        cbVibrate.setChecked(!cbVibrate.isChecked());
        PreferenceHelper.putBoolean("OPTION_VIBRATE_PREF_KEY", cbVibrate.isChecked());
        updateVibrateStatus();
    }

    /**
     * With storage permission already held, the icons are refreshed. A snackbar then prompts for
     * policy access if Do Not Disturb is on and access is missing. Without the permission, it is
     * requested with code 9002.
     */
    void onWarningStoragePermissionClicked() {
        if (EasyPermissions.hasPermissions(CustomSettingsActivity.this,
                "android.permission.READ_EXTERNAL_STORAGE")) {
            updateWarningIcons();

            if (DensityUtil.isDoNotDisturbOn(CustomSettingsActivity.this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()) {
                    showSnackbar(getString(
                            StringResources.on_dnd_mode),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openNotificationPolicySettings();
                                }
                            });
                }

            }
        } else {
            EasyPermissions.requestPermissions(
                    CustomSettingsActivity.this,
                    getString(StringResources.storage_permission_explaination),
                    9002,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed to the back behaviour.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Does nothing below M. If the device has no policy-access settings screen, a plain snackbar
     * is shown instead.
     */
    public void openNotificationPolicySettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                startActivity(new Intent(
                        Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            } catch (ActivityNotFoundException e) {
                showSnackbar(getString(
                        StringResources.dnd_not_support),
                        null);
            }
        }
    }

    /**
     * Both icons are hidden first, then shown together only when Do Not Disturb is on, the device
     * is M or later, and policy access is missing. Storage permission is not checked here.
     */
    public void updateWarningIcons() {
        ivWarningStorage.setVisibility(View.GONE);
        ivWarningVibrate.setVisibility(View.GONE);

        if (DensityUtil.isDoNotDisturbOn(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()) {
                ivWarningStorage.setVisibility(View.VISIBLE);
                ivWarningVibrate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null listener gives a snackbar with no action. Both kinds use LENGTH_INDEFINITE, so they
     * stay until dismissed or replaced.
     */
    private void showSnackbar(String text, View.OnClickListener clickListener) {
        if (clickListener == null){
            this.snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_INDEFINITE);
        } else {
            Snackbar snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(
                    StringResources.settings), clickListener);
            this.snackbar = snackbar;
        }
        this.snackbar.show();
    }
}
