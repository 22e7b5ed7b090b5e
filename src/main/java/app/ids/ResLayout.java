/*
 * Collects the app's layout resource ids under one class, so other code inflates through ResLayout
 * rather than R.layout. Removing or renaming a layout file stops this class from compiling, and
 * each layout must keep the view ids its users look up.
 */
package app.ids;

import com.solletra.fakecall.aio.R;

/**
 * Table of layout resource ids, one per name, with no behaviour of its own. Each field is an alias of
 * the same name in {@code R.layout}, so it is a compile-time constant with the value aapt assigns.
 */
public final class ResLayout {
    private ResLayout() {
    }

    public static final int activity_main = R.layout.activity_main;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int fragment_viewstub = R.layout.fragment_viewstub;
    public static final int fragment_fake_call = R.layout.fragment_fake_call;
    public static final int fragment_schedule = R.layout.fragment_schedule;
    public static final int schedule_item = R.layout.schedule_item;
    public static final int activity_edit = R.layout.activity_edit;
    public static final int activity_set_time = R.layout.activity_set_time;
    public static final int dialog_view_ad_to_earn_more = R.layout.dialog_view_ad_to_earn_more;
    public static final int activity_fullscreen_banner_ad = R.layout.activity_fullscreen_banner_ad;
    public static final int layout_ad_loading = R.layout.layout_ad_loading;
    public static final int layout_native_ad = R.layout.layout_native_ad;
    public static final int activity_select_devices = R.layout.activity_select_devices;
    public static final int item_device_screenshot = R.layout.item_device_screenshot;
    public static final int activity_choose_audio = R.layout.activity_choose_audio;
    public static final int audio_item = R.layout.audio_item;
    public static final int activity_custom_settings = R.layout.activity_custom_settings;
    public static final int activity_custom_background = R.layout.activity_custom_background;
    public static final int activity_more_settings = R.layout.activity_more_settings;
    /**
     * RecordActivity inflates this layout and looks up toolbar, btn_record, progressBar2 and
     * iv_animate_voice in it.
     */
    public static final int activity_record = R.layout.activity_record;
    public static final int activity_schedule = R.layout.activity_schedule;
    public static final int dialog_exit_app = R.layout.dialog_exit_app;
    /**
     * HistoryTracker.track looks up btn_point_0 to btn_point_10 and btnCancel in this layout; a
     * missing one returns null and the listener setup then throws.
     */
    public static final int dialog_rate_app = R.layout.dialog_rate_app;
    /**
     * AppStartup.showPromotion inflates this layout and needs the inAppPromoteHeadline,
     * inAppPromoteBody, inAppPromoteIcon and inAppPromoteButton views in it.
     */
    public static final int dialog_in_app_promote = R.layout.dialog_in_app_promote;
}
