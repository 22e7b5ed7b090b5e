package com.garretra.fakecall.common;

import app.ids.model.DeviceInfo;

import com.solletra.fakecall.aio.R;

import com.solletra.fakecallaio.activity.incoming.ios.iOS12IncomingCallShimmerActivity;
import com.solletra.fakecallaio.activity.incoming.lg.LGAndroid23IncomingCall;
import com.solletra.fakecallaio.activity.incoming.samsung.A5IncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.samsung.A62018IncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.samsung.Note4LolipopActivity;
import com.solletra.fakecallaio.activity.incoming.samsung.Note9IncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.samsung.OneUiIncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.samsung.S4KitKatActivity;
import com.solletra.fakecallaio.activity.incoming.samsung.S7MarshmallowActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The incoming-call screens the app offers, grouped by maker in thousands: 1000 Samsung, 2000 Oppo,
 * 3000 Xiaomi, 4000 Android, 5000 Huawei, 6000 OnePlus, 7000 LG, 8000 Vivo.
 */
public class AppDeviceManager extends DeviceManager {
    private final List<DeviceInfo> devices = Arrays.asList(
            // The Note 9 screen picks its colour preset by id (1001, 1005-1010), the One UI screen by
            // id (1011-1014). iOS 12 (9001) is in no section, so it shows only under "all".
            new DeviceInfo(1001, R.string.device_samsung_note9, R.drawable.screenshot_samsung_note9, Note9IncomingCallActivity.class),
            new DeviceInfo(1002, R.string.device_samsung_a5, R.drawable.screenshot_samsung_a5, A5IncomingCallActivity.class),
            new DeviceInfo(1003, R.string.device_samsung_a6_2018, R.drawable.screenshot_samsung_a6_2018, A62018IncomingCallActivity.class),
            new DeviceInfo(1004, R.string.device_samsung_s7, R.drawable.screenshot_samsung_s7, S7MarshmallowActivity.class),
            new DeviceInfo(1005, R.string.device_samsung_note9_brown, R.drawable.screenshot_samsung_note9_brown, Note9IncomingCallActivity.class),
            new DeviceInfo(1006, R.string.device_samsung_note9_blue_orange, R.drawable.screenshot_samsung_note9_blue_orange, Note9IncomingCallActivity.class),
            new DeviceInfo(1007, R.string.device_samsung_note9_orange, R.drawable.screenshot_samsung_note9_orange, Note9IncomingCallActivity.class),
            new DeviceInfo(1008, R.string.device_samsung_note9_blue_teal, R.drawable.screenshot_samsung_note9_blue_teal, Note9IncomingCallActivity.class),
            new DeviceInfo(1009, R.string.device_samsung_note9_light_blue, R.drawable.screenshot_samsung_note9_light_blue, Note9IncomingCallActivity.class),
            new DeviceInfo(1010, R.string.device_samsung_note9_grey_pink, R.drawable.screenshot_samsung_note9_grey_pink, Note9IncomingCallActivity.class),
            new DeviceInfo(1011, R.string.device_samsung_oneui, R.drawable.screenshot_samsung_oneui, OneUiIncomingCallActivity.class),
            new DeviceInfo(1012, R.string.device_samsung_oneui_blue, R.drawable.screenshot_samsung_oneui_blue, OneUiIncomingCallActivity.class),
            new DeviceInfo(1013, R.string.device_samsung_oneui_purple, R.drawable.screenshot_samsung_oneui_purple, OneUiIncomingCallActivity.class),
            new DeviceInfo(1014, R.string.device_samsung_oneui_grey_orange, R.drawable.screenshot_samsung_oneui_grey_orange, OneUiIncomingCallActivity.class),
            new DeviceInfo(1015, R.string.device_samsung_s4_kitkat, R.drawable.screenshot_samsung_s4_kitkat, S4KitKatActivity.class),
            new DeviceInfo(1016, R.string.device_samsung_note4_lollipop, R.drawable.screenshot_samsung_note4_lollipop, Note4LolipopActivity.class),
            new DeviceInfo(9001, R.string.device_ios12, R.drawable.screenshot_ios12, iOS12IncomingCallShimmerActivity.class),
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
