package com.garretra.fakecall.common;

import c.h.a.j.b_2;

import com.garretra.fakecall.util.PreferenceHelper;

import j.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one process-wide instance that the application sets on startup.
 */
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
        // Falls back to the subclass default when no device has been chosen yet.
        int deviceId = PreferenceHelper.getInt("selected_device_id", getDefaultDeviceId());
        a_2.b("getSelectedDeviceId: " + deviceId);
        return deviceId;
    }

    abstract public List<b_2> getDevices();

    public b_2 getSelectedDevice() {
        // An empty list returns null here, so getDeviceById is never called on an empty list from
        // this path.
        if (getDevices().size() >= 1) {
            return getDeviceById(getSelectedDeviceId());
        } else {
            return null;
        }

    }

    /**
     * An unknown id falls back to the first device. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public b_2 getDeviceById(int deviceId) {
        for (b_2 device : getDevices()) {
            if (device.c == deviceId) {
                a_2.b("getDeviceById: " + deviceId + "->" + device.a().toString());
                return device;
            }
        }
        return getDevices().get(0);
    }

    public List<b_2> getDevicesByGroup(int groupId) {
        List<b_2> filteredDevices = new ArrayList<>();
        for (b_2 device : getDevices()) {
            // devices of one group share the same thousands block of their id
            if (device.c / 1000 == groupId / 1000) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }
}
