/*
 * Abstract registry of devices with one static shared instance, installed by BaseApplication
 * through setInstance. Subclasses supply the device list and a default id; the selected id comes
 * from preferences, and id lookups fall back to the first device.
 */
package com.garretra.fakecall.common;

import app.ids.model.DeviceInfo;

import com.garretra.fakecall.util.PreferenceHelper;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceManager {
    private static DeviceManager instance;

    public static void setInstance(DeviceManager deviceManager) {
        instance = deviceManager;
    }

    public static DeviceManager getInstance() {
        return instance;
    }

    abstract public int getDefaultDeviceId();

    public int getSelectedDeviceId() {
        // Returns the subclass default when no selection has been stored.
        int deviceId = PreferenceHelper.getInt("selected_device_id", getDefaultDeviceId());
        Timber.d("getSelectedDeviceId: " + deviceId);
        return deviceId;
    }

    abstract public List<DeviceInfo> getDevices();

    public DeviceInfo getSelectedDevice() {
        if (getDevices().size() >= 1) {
            return getDeviceById(getSelectedDeviceId());
        } else {
            return null;
        }

    }

    public DeviceInfo getDeviceById(int deviceId) {
        for (DeviceInfo device : getDevices()) {
            if (device.id == deviceId) {
                Timber.d("getDeviceById: " + deviceId + "->" + device.getCallActivityClass().toString());
                return device;
            }
        }
        // No match returns the first device, so this needs a non-empty list; getSelectedDevice
        // checks the size before calling it.
        return getDevices().get(0);
    }

    public List<DeviceInfo> getDevicesByGroup(int groupId) {
        List<DeviceInfo> filteredDevices = new ArrayList<>();
        for (DeviceInfo device : getDevices()) {
            // devices of one group share the same thousands block of their id
            if (device.id / 1000 == groupId / 1000) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }
}
