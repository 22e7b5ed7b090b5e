/*
 * Supplies DeviceManager with this app's fixed list of call screens and the id used when none is
 * chosen. Each DeviceInfo ties an id to a title string, a screenshot drawable and the activity
 * that plays the call. Several ids share one activity, so the id rather than the activity class
 * identifies a screen. getDevices returns the one list built at construction, and
 * getDefaultDeviceId names one of its entries.
 */
package com.garretra.fakecall.common;

import app.ids.model.DeviceInfo;

import com.solletra.fakecall.aio.R;

import com.solletra.fakecallaio.activity.incoming.ios.iOS12IncomingCallShimmerActivity;
import com.solletra.fakecallaio.activity.incoming.lg.LGAndroid23IncomingCall;
import com.solletra.fakecallaio.activity.incoming.android.Android6IncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.android.Android7IncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.android.Android9IncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.huawei.HuaweiEMUI8AnimationIncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.huawei.HuaweiEMUI8IncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.lg.LGAndroidApi26IncoingCall;
import com.solletra.fakecallaio.activity.incoming.oneplus.OnePlus5TIncomingCall;
import com.solletra.fakecallaio.activity.incoming.oppo.OppoIncomingCall2Activity;
import com.solletra.fakecallaio.activity.incoming.oppo.OppoIncomingCallActivity;
import com.solletra.fakecallaio.activity.incoming.vivo.VivoAndroid27IncomingCall;
import com.solletra.fakecallaio.activity.incoming.xiaomi.XiaoMiUI10IncongingCall;
import com.solletra.fakecallaio.activity.incoming.xiaomi.XiaoMiUI9IncomingCall;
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
    /**
     * Arrays.asList gives a fixed-size list backed by its array: set works, but add and remove
     * throw UnsupportedOperationException. Each maker's ids count up from its group plus one, so a
     * new screen takes the next free number in its group; after 1016, a Samsung screen would be
     * 1017. An id used twice would make its two entries indistinguishable to any lookup by id.
     */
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
            new DeviceInfo(2001, R.string.device_oppo, R.drawable.screenshot_oppo, OppoIncomingCallActivity.class),
            new DeviceInfo(2002, R.string.device_oppo_no_animation, R.drawable.screenshot_oppo_no_animation, OppoIncomingCall2Activity.class),
            new DeviceInfo(3001, R.string.device_xiaomi_miui9, R.drawable.screenshot_xiaomi_miui9, XiaoMiUI9IncomingCall.class),
            new DeviceInfo(3002, R.string.device_xiaomi_miui10, R.drawable.screenshot_xiaomi_miui10, XiaoMiUI10IncongingCall.class),
            new DeviceInfo(4001, R.string.device_android_6, R.drawable.screenshot_android_6, Android6IncomingCallActivity.class),
            new DeviceInfo(4002, R.string.device_android_7, R.drawable.screenshot_android_7, Android7IncomingCallActivity.class),
            new DeviceInfo(4003, R.string.device_android_9, R.drawable.screenshot_android_9, Android9IncomingCallActivity.class),
            new DeviceInfo(5001, R.string.device_huawei_emui8, R.drawable.screenshot_huawei_emui8, HuaweiEMUI8IncomingCallActivity.class),
            new DeviceInfo(5002, R.string.device_huawei_emui8_animation, R.drawable.screenshot_huawei_emui8_animation, HuaweiEMUI8AnimationIncomingCallActivity.class),
            new DeviceInfo(6001, R.string.device_oneplus_5t, R.drawable.screenshot_oneplus_5t, OnePlus5TIncomingCall.class),
            new DeviceInfo(7001, R.string.device_lg_android_23, R.drawable.screenshot_lg_android_23, LGAndroid23IncomingCall.class),
            new DeviceInfo(7002, R.string.device_lg_android_26, R.drawable.screenshot_lg_android_26, LGAndroidApi26IncoingCall.class),
            new DeviceInfo(8001, R.string.device_vivo, R.drawable.screenshot_vivo, VivoAndroid27IncomingCall.class),
            new DeviceInfo(9001, R.string.device_ios12, R.drawable.screenshot_ios12, iOS12IncomingCallShimmerActivity.class)
    );

    @Override
    public int getDefaultDeviceId() {
        // 7001 is the LGAndroid23IncomingCall entry in the list. If that entry is removed, the
        // default id points at no screen in getDevices.
        return 7001;
    }

    @Override
    public List<DeviceInfo> getDevices() {
        // Returns the same instance on every call, not a copy. Because the list is fixed-size but
        // writable, a caller that sorts it or sets an entry changes what every later call sees.
        return devices;
    }
}
