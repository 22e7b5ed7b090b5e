/*
 * Shows the call-screen device styles from DeviceManager in a two-column grid, lets the user
 * filter them by section, and saves the tapped device's id as the selection. onCreate copies the
 * manager's device list into devices and hands it to DeviceItemAdapter, which calls back
 * onDeviceSelected with a position into that list. The section popup replaces devices with a group
 * list and passes the same list to the adapter, which keeps the field and the adapter in step. The
 * preview and background buttons both require the storage permission: one opens the selected
 * device's call screen with placeholder contact data, the other opens the custom background
 * screen.
 */
package com.garretra.fakecall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ids.ResMenu;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.ids.ResLayout;

import app.ids.model.DeviceInfo;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.adapter.DeviceItemAdapter;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class SelectDevicesActivity extends BaseCallActivity implements DeviceItemAdapter.OnDeviceSelectListener {
    Toolbar toolbar;
    RecyclerView recyclerView;
    Button btnPreview;
    TextView tvSelectedSection;
    FloatingActionButton btnEditTheme;

    DeviceItemAdapter adapter;
    /**
     * The list the adapter shows. onDeviceSelected indexes it by adapter position, so it must only
     * be replaced together with adapter.setDevices.
     */
    List<DeviceInfo> devices;

    private void fetchCampaign() {
    }

    public void onBtnDoneClicked() {
        finish();
    }

    @AfterPermissionGranted(1004)
    public void onBtnEditThemeClicked() {
        // Request code 1004 matches the annotation, so once the storage permission is granted this
        // method runs again and opens the background screen.
        if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            String message = getString(StringResources.storage_permission_explaination);
            EasyPermissions.requestPermissions(this, message, 1004, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
            return;
        }
        startActivity(new Intent(this, CustomBackgroundActivity.class));
    }

    /**
     * Works like the background button but uses request code 1003: once the storage permission is
     * granted, this method runs again and starts the preview.
     */
    @AfterPermissionGranted(1003)
    public void onBtnPreviewClicked() {
        if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            String message = getString(StringResources.storage_permission_explaination);
            EasyPermissions.requestPermissions(this, message, 1003, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
            return;
        }

        // Each device style supplies its own call activity class, so the preview opens that
        // device's screen.
        DeviceInfo deviceInfo = DeviceManager.getInstance().getSelectedDevice();
        Intent intent = new Intent(SelectDevicesActivity.this, deviceInfo.getCallActivityClass());
        // Placeholder contact data and options use the same extra keys that SetTimeActivity reads
        // from its intent. For a preview, saving as a real call and going home after the call are
        // both off, and the audio and photo URIs are empty.
        intent.putExtra("AUDIO_URI_KEY", "");
        intent.putExtra("PHOTO_URI_KEY", "");
        intent.putExtra("CONTACT_NAME_KEY", "Private Number");
        intent.putExtra("CONTACT_NUMBER_KEY", "000000000");
        intent.putExtra("CONTACT_TYPE_KEY", "");
        intent.putExtra("CONTACT_LABEL_KEY", "Mobile");
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false);
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        intent.putExtra("device_id", deviceInfo.id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_select_devices);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle("");

        // This is a fresh list holding a copy of the manager's devices. When the manager has no
        // list, the grid starts empty instead of failing on null.
        devices = new ArrayList<>();
        if (DeviceManager.getInstance().getDevices() != null) {
            devices.addAll(DeviceManager.getInstance().getDevices());
        }

        adapter = new DeviceItemAdapter(devices, this);
        // Marks the stored selection in the grid before any tap happens.
        adapter.setSelectedId(DeviceManager.getInstance().getSelectedDeviceId());
        adapter.setOnDeviceSelectListener(this);
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        analytics.setCurrentScreen(this, SelectDevicesActivity.class.getSimpleName(), null);

        fetchCampaign();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ResMenu.menu_select_devices, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the request-a-device item is handled here; other items fall through to the
        // superclass.
        if (item.getItemId() == ViewIds.action_request_a_new_device) {
            FirebaseAnalytics.getInstance(this).logEvent("request_a_new_devices", null);
            Toast.makeText(this, "Please add 3 screenshots of incoming call on your phone", Toast.LENGTH_SHORT).show();
            // Launch email client
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request a new device");
            // The body carries manufacturer, model, device code and SDK level. For example, a
            // phone on API 29 gets the line "Android version: 29".
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Device Info:"
                    + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.DEVICE
                    + "\n Android version: " + Build.VERSION.SDK_INT
                    + "\n Please add 3 SCREENSHOTS");

            // When no app handles mailto, the intent is skipped rather than throwing
            // ActivityNotFoundException. The toast above still shows either way.
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(emailIntent);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tapped section view is used as the popup's anchor.
     */
    public void onSpinnerClicked(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(ResMenu.menu_device_sections);
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            tvSelectedSection.setText(menuItem.getTitle());

            // Each section item maps to a fixed group code for getDevicesByGroup, and "all" maps
            // to the full list. An id that matches none of them leaves devices unchanged, and the
            // adapter is still refreshed with it.
            int itemId = menuItem.getItemId();
                if (itemId == ViewIds.all) {
                    devices = DeviceManager.getInstance().getDevices();
                }

                if (itemId == ViewIds.samsung) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(1000);
                }

                if (itemId == ViewIds.huawei) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(5000);
                }

                if (itemId == ViewIds.xiaomi) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(3000);
                }

                if (itemId == ViewIds.oppo) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(2000);
                }

                if (itemId == ViewIds.android) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(4000);
                }
                if (itemId == ViewIds.oneplus) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(6000);
                }
                if (itemId == ViewIds.lg) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(7000);
                }
                if (itemId == ViewIds.vivo) {
                    devices = DeviceManager.getInstance().getDevicesByGroup(8000);
                }

            adapter.setDevices(devices);

            return true;
        });

        popupMenu.show();
    }

    @Override
    public void onDeviceSelected(int position) {
        // Stores the id of the device at this position in the current, possibly filtered, list.
        // After filtering, position 0 is the first device of that section, not of the full list.
        PreferenceHelper.putInt("selected_device_id", devices.get(position).id);
        // RESULT_OK tells a caller that started this screen for a result that a device was picked.
        // notifyDataSetChanged then redraws the grid so the selection mark can move.
        setResult(RESULT_OK);
        adapter.notifyDataSetChanged();

        Timber.d("Selected deviceId: " + PreferenceHelper.getInt("selected_device_id", -1));

        fetchCampaign();
    }
}
