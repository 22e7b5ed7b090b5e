/*
 * A settings screen that reads and writes preferences through PreferenceHelper. onCreate binds
 * three check boxes to boolean keys, each saved on every toggle, and links two rows to other
 * activities. It also shows the stored ring time. showRingTimeDialog offers RING_TIMES, stores the
 * picked value under PHONE_CALL_RING_TIME and updates the label at once.
 */
package com.garretra.fakecall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.ids.ResLayout;
import app.ids.StringResources;
import app.ids.ViewIds;

import com.garretra.fakecall.util.PreferenceHelper;

/**
 * Call options that the fake-call form sends on (save as a real call, proximity sensor, go home
 * after the call), the ring time the call screens wait before a missed call, and the ways to the
 * sound and background settings.
 */
public class MoreSettingsActivity extends BaseCallActivity {
    /** Ring times offered, in seconds; 30 is the call screens' default. */
    private static final int[] RING_TIMES = {15, 30, 45, 60, 90};

    /**
     * Kept as a field so the dialog's choice can relabel it while the screen stays open.
     */
    private TextView tvRingTimeDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_more_settings);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(StringResources.more_settings);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Same keys and defaults as FakeCallFragment reads when it hands the call on.
        bindOption(ViewIds.cbSaveAsRealCall, "OPTION_SAVE_AS_REAL_CALL_KEY", true);
        bindOption(ViewIds.cbUseProximitySensor, "OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        bindOption(ViewIds.cb_put_the_app_to_background, "OPTION_GO_HOME_AFTER_ENDED_CALL", false);

        findViewById(ViewIds.option_custom_settings).setOnClickListener(
                v -> startActivity(new Intent(this, CustomSettingsActivity.class)));
        findViewById(ViewIds.option_custom_background).setOnClickListener(
                v -> startActivity(new Intent(this, CustomBackgroundActivity.class)));
        findViewById(ViewIds.option_dismiss_time).setOnClickListener(v -> showRingTimeDialog());
        tvRingTimeDesc = findViewById(ViewIds.tv_ring_time_desc);
        tvRingTimeDesc.setText(getRingTime() + "s");
    }

    /**
     * The box is set from the stored value before the listener is attached, so this first
     * setChecked does not write the preference back.
     */
    private void bindOption(int viewId, String key, boolean defaultValue) {
        CheckBox checkBox = findViewById(viewId);
        checkBox.setChecked(PreferenceHelper.getBoolean(key, defaultValue));
        checkBox.setOnCheckedChangeListener((button, checked) -> PreferenceHelper.putBoolean(key, checked));
    }

    private int getRingTime() {
        // 30 is returned when nothing has been stored yet.
        return PreferenceHelper.getInt("PHONE_CALL_RING_TIME", 30);
    }

    private void showRingTimeDialog() {
        String[] labels = new String[RING_TIMES.length];
        // Stays -1 when the stored time is not in RING_TIMES, for example 20; the dialog then
        // shows no item checked.
        int checked = -1;
        for (int i = 0; i < RING_TIMES.length; i++) {
            labels[i] = RING_TIMES[i] + "s";
            if (RING_TIMES[i] == getRingTime()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(StringResources.phone_call_ring_time)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // which indexes labels and RING_TIMES alike, since both follow the same order:
                    // which 2 stores 45 and shows "45s".
                    PreferenceHelper.putInt("PHONE_CALL_RING_TIME", RING_TIMES[which]);
                    tvRingTimeDesc.setText(labels[which]);
                    dialog.dismiss();
                })
                .setNegativeButton(StringResources.cancel, null)
                .show();
    }
}
