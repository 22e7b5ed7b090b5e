package com.garretra.fakecall.common;

import app.ids.model.DeviceInfo;

import com.solletra.fakecall.aio.R;

import com.solletra.fakecallaio.activity.incoming.lg.LGAndroid23IncomingCall;

import java.util.Arrays;
import java.util.List;

/**
 * The incoming-call screens the app offers, grouped by maker in thousands: 1000 Samsung, 2000 Oppo,
 * 3000 Xiaomi, 4000 Android, 5000 Huawei, 6000 OnePlus, 7000 LG, 8000 Vivo.
 */
public class AppDeviceManager extends DeviceManager {
    private final List<DeviceInfo> devices = Arrays.asList(
            new DeviceInfo(7001, R.string.device_lg_android_23, R.drawable.screenshot_lg_android_23, LGAndroid23IncomingCall.class)
    );

    @Override
    public int getDefaultDeviceId() {
        return 7001;
    }

    @Override
    public List<DeviceInfo> getDevices() {
        return devices;
    }
}
