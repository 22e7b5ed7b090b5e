package app.ids;

/**
 * Holds the int IDs of string resources, one public static final field per name. A field with a
 * literal initializer is a compile-time constant, so javac copies its value into every class that
 * reads it. Changing such a value here has no effect on those classes until they are recompiled. A
 * field declared without an initializer is a blank final set in the static block below. It is not
 * a constant expression, so readers fetch it from this class at run time. All values are distinct
 * and rise with the alphabetical order of the names, with gaps. For example, no field holds
 * 2131820574, between add_reminder (2131820573) and add_voice (2131820575). A new entry must not
 * reuse a value already held, or two names would resolve to the same resource.
 */
public final class StringResources {
    // aapt resource value: 0x7f100000
    public final static int abc_action_bar_home_description = 2131820544;

    // aapt resource value: 0x7f100001
    public final static int abc_action_bar_up_description = 2131820545;

    // aapt resource value: 0x7f100002
    public final static int abc_action_menu_overflow_description = 2131820546;

    // aapt resource value: 0x7f100003
    public final static int abc_action_mode_done = 2131820547;

    // aapt resource value: 0x7f100004
    public final static int abc_activity_chooser_view_see_all = 2131820548;

    // aapt resource value: 0x7f100005
    public final static int abc_activitychooserview_choose_application = 2131820549;

    // aapt resource value: 0x7f100006
    public final static int abc_capital_off = 2131820550;

    // aapt resource value: 0x7f100007
    public final static int abc_capital_on = 2131820551;

    // aapt resource value: 0x7f100008
    public final static int abc_menu_alt_shortcut_label = 2131820552;

    // aapt resource value: 0x7f100009
    public final static int abc_menu_ctrl_shortcut_label = 2131820553;

    // aapt resource value: 0x7f10000a
    public final static int abc_menu_delete_shortcut_label = 2131820554;

    // aapt resource value: 0x7f10000b
    public final static int abc_menu_enter_shortcut_label = 2131820555;

    // aapt resource value: 0x7f10000c
    public final static int abc_menu_function_shortcut_label = 2131820556;

    // aapt resource value: 0x7f10000d
    public final static int abc_menu_meta_shortcut_label = 2131820557;

    // aapt resource value: 0x7f10000e
    public final static int abc_menu_shift_shortcut_label = 2131820558;

    // aapt resource value: 0x7f10000f
    public final static int abc_menu_space_shortcut_label = 2131820559;

    // aapt resource value: 0x7f100010
    public final static int abc_menu_sym_shortcut_label = 2131820560;

    // aapt resource value: 0x7f100011
    public final static int abc_prepend_shortcut_label = 2131820561;

    // aapt resource value: 0x7f100012
    public final static int abc_search_hint = 2131820562;

    // aapt resource value: 0x7f100013
    public final static int abc_searchview_description_clear = 2131820563;

    // aapt resource value: 0x7f100014
    public final static int abc_searchview_description_query = 2131820564;

    // aapt resource value: 0x7f100015
    public final static int abc_searchview_description_search = 2131820565;

    // aapt resource value: 0x7f100016
    public final static int abc_searchview_description_submit = 2131820566;

    // aapt resource value: 0x7f100017
    public final static int abc_searchview_description_voice = 2131820567;

    // aapt resource value: 0x7f100018
    public final static int abc_shareactionprovider_share_with = 2131820568;

    // aapt resource value: 0x7f100019
    public final static int abc_shareactionprovider_share_with_application = 2131820569;

    // aapt resource value: 0x7f10001a
    public final static int abc_toolbar_collapse_description = 2131820570;

    // aapt resource value: 0x7f10001b
    public final static int ad_attribution = 2131820571;

    // aapt resource value: 0x7f10001c
    public final static int add_call = 2131820572;

    // aapt resource value: 0x7f10001d
    public final static int add_reminder = 2131820573;

    // aapt resource value: 0x7f10001f
    public final static int add_voice;

    // aapt resource value: 0x7f100020
    public final static int add_voice_desc = 2131820576;

    // aapt resource value: 0x7f100021
    public final static int added_to_history;

    // aapt resource value: 0x7f100022
    public final static int all = 2131820578;

    // aapt resource value: 0x7f100023
    public final static int allow = 2131820579;

    // aapt resource value: 0x7f100024
    public final static int already_purchased;

    // aapt resource value: 0x7f100029
    public final static int app_name = 2131820585;

    // aapt resource value: 0x7f10002a
    public final static int app_real_name = 2131820586;

    // aapt resource value: 0x7f10002b
    public final static int app_update = 2131820587;

    // aapt resource value: 0x7f10002c
    public final static int app_update_desc = 2131820588;

    // aapt resource value: 0x7f10002d
    public final static int appbar_scrolling_view_behavior = 2131820589;

    // aapt resource value: 0x7f10002e
    public final static int are_you_sure_want_to_exit = 2131820590;

    // aapt resource value: 0x7f10002f
    public final static int ask_contact_permission_explain = 2131820591;

    // aapt resource value: 0x7f100030
    public final static int battery_saver = 2131820592;

    // aapt resource value: 0x7f100032
    public final static int bluetooth = 2131820594;

    // aapt resource value: 0x7f100033
    public final static int bottom_sheet_behavior = 2131820595;

    // aapt resource value: 0x7f100034
    public final static int btn_schedule = 2131820596;

    // aapt resource value: 0x7f100036
    public final static int call = 2131820598;

    // aapt resource value: 0x7f100037
    public final static int call_ended = 2131820599;

    // aapt resource value: 0x7f100039
    public final static int call_type = 2131820601;

    // aapt resource value: 0x7f10003a
    public final static int calling;

    // aapt resource value: 0x7f10003b
    public final static int can_not_find_email = 2131820603;

    // aapt resource value: 0x7f10003c
    public final static int cancel;

    // aapt resource value: 0x7f10003d
    public final static int character_counter_content_description = 2131820605;

    // aapt resource value: 0x7f10003e
    public final static int character_counter_pattern = 2131820606;

    // aapt resource value: 0x7f10003f
    public final static int choose_email_dialog_title = 2131820607;

    // aapt resource value: 0x7f100040
    public final static int choose_from_contact = 2131820608;

    // aapt resource value: 0x7f100041
    public final static int clap_to_find = 2131820609;

    // aapt resource value: 0x7f100042
    public final static int clear = 2131820610;

    // aapt resource value: 0x7f100044
    public final static int common_google_play_services_enable_button = 2131820612;

    // aapt resource value: 0x7f100045
    public final static int common_google_play_services_enable_text = 2131820613;

    // aapt resource value: 0x7f100046
    public final static int common_google_play_services_enable_title = 2131820614;

    // aapt resource value: 0x7f100047
    public final static int common_google_play_services_install_button = 2131820615;

    // aapt resource value: 0x7f100048
    public final static int common_google_play_services_install_text = 2131820616;

    // aapt resource value: 0x7f100049
    public final static int common_google_play_services_install_title = 2131820617;

    // aapt resource value: 0x7f10004a
    public final static int common_google_play_services_notification_channel_name = 2131820618;

    // aapt resource value: 0x7f10004b
    public final static int common_google_play_services_notification_ticker = 2131820619;

    // aapt resource value: 0x7f10004c
    public final static int common_google_play_services_unknown_issue = 2131820620;

    // aapt resource value: 0x7f10004d
    public final static int common_google_play_services_unsupported_text = 2131820621;

    // aapt resource value: 0x7f10004e
    public final static int common_google_play_services_update_button = 2131820622;

    // aapt resource value: 0x7f10004f
    public final static int common_google_play_services_update_text = 2131820623;

    // aapt resource value: 0x7f100050
    public final static int common_google_play_services_update_title = 2131820624;

    // aapt resource value: 0x7f100051
    public final static int common_google_play_services_updating_text = 2131820625;

    // aapt resource value: 0x7f100052
    public final static int common_google_play_services_wear_update_text = 2131820626;

    // aapt resource value: 0x7f100053
    public final static int common_open_on_phone = 2131820627;

    // aapt resource value: 0x7f100054
    public final static int common_signin_button_text = 2131820628;

    // aapt resource value: 0x7f100055
    public final static int common_signin_button_text_long = 2131820629;

    // aapt resource value: 0x7f100056
    public final static int contact = 2131820630;

    // aapt resource value: 0x7f100057
    public final static int custom_background = 2131820631;

    // aapt resource value: 0x7f100058
    public final static int custom_background_desc = 2131820632;

    // aapt resource value: 0x7f100059
    public final static int custom_settings = 2131820633;

    // aapt resource value: 0x7f10005a
    public final static int customize_sound_vibration_flash = 2131820634;

    // aapt resource value: 0x7f10005c
    public final static int deny = 2131820636;

    // aapt resource value: 0x7f10005e
    public final static int dialog_delete_all;

    // aapt resource value: 0x7f10005f
    public final static int dialog_delete_message;

    // aapt resource value: 0x7f100060
    public final static int dialog_delete_the_record;

    // aapt resource value: 0x7f100061
    public final static int dialpad = 2131820641;

    // aapt resource value: 0x7f100062
    public final static int discount_message = 2131820642;

    // aapt resource value: 0x7f100063
    public final static int dnd_not_support;

    // aapt resource value: 0x7f100064
    public final static int do_you_love_using_this_app;

    // aapt resource value: 0x7f100065
    public final static int done;

    // aapt resource value: 0x7f100066
    public final static int edit = 2131820646;

    // aapt resource value: 0x7f100067
    public final static int end = 2131820647;

    // aapt resource value: 0x7f100068
    public final static int end_call = 2131820648;

    // aapt resource value: 0x7f100069
    public final static int end_call_after;

    // aapt resource value: 0x7f10006a
    public final static int end_color = 2131820650;

    // aapt resource value: 0x7f10006b
    public final static int enjoy_new_free_call;

    // aapt resource value: 0x7f10006c
    public final static int exit = 2131820652;

    // aapt resource value: 0x7f10006d
    public final static int extra_volume = 2131820653;

    // aapt resource value: 0x7f10006e
    public final static int fab_transformation_scrim_behavior = 2131820654;

    // aapt resource value: 0x7f10006f
    public final static int fab_transformation_sheet_behavior = 2131820655;

    // aapt resource value: 0x7f100070
    public final static int facebook_app_id = 2131820656;

    // aapt resource value: 0x7f100071
    public final static int facebook_downloader = 2131820657;

    // aapt resource value: 0x7f100072
    public final static int fake_call_tab;

    // aapt resource value: 0x7f100073
    public final static int fake_sms_tab = 2131820659;

    // aapt resource value: 0x7f100074
    public final static int fb_login_protocol_scheme = 2131820660;

    // aapt resource value: 0x7f100075
    public final static int fcm_fallback_notification_channel_label = 2131820661;

    // aapt resource value: 0x7f100076
    public final static int fifteen_minutes = 2131820662;

    // aapt resource value: 0x7f100077
    public final static int fifthteen_seconds = 2131820663;

    // aapt resource value: 0x7f100079
    public final static int firebase_invite_title = 2131820665;

    // aapt resource value: 0x7f10007a
    public final static int five_minutes = 2131820666;

    // aapt resource value: 0x7f10007b
    public final static int folder = 2131820667;

    // aapt resource value: 0x7f10007c
    public final static int folder_draft = 2131820668;

    // aapt resource value: 0x7f10007d
    public final static int folder_inbox = 2131820669;

    // aapt resource value: 0x7f10007e
    public final static int folder_outbox = 2131820670;

    // aapt resource value: 0x7f10007f
    public final static int folder_sent = 2131820671;

    // aapt resource value: 0x7f100081
    public final static int gcm_fallback_notification_channel_label = 2131820673;

    // aapt resource value: 0x7f100082
    public final static int get_discount = 2131820674;

    // aapt resource value: 0x7f100083
    public final static int get_promo_code = 2131820675;

    // aapt resource value: 0x7f100084
    public final static int go_pro_instruction = 2131820676;

    // aapt resource value: 0x7f100089
    public final static int headset = 2131820681;

    // aapt resource value: 0x7f10008a
    public final static int help_us_translate = 2131820682;

    // aapt resource value: 0x7f10008b
    public final static int hide_bottom_view_on_scroll_behavior = 2131820683;

    // aapt resource value: 0x7f10008c
    public final static int hold = 2131820684;

    // aapt resource value: 0x7f10008d
    public final static int how_like_is_that_desc = 2131820685;

    // aapt resource value: 0x7f10008e
    public final static int how_likely_is_that = 2131820686;

    // aapt resource value: 0x7f100091
    public final static int if_you_enjoy;

    // aapt resource value: 0x7f100092
    public final static int incoming_call = 2131820690;

    // aapt resource value: 0x7f100093
    public final static int info = 2131820691;

    // aapt resource value: 0x7f100094
    public final static int install = 2131820692;

    // aapt resource value: 0x7f100095
    public final static int invalid_message = 2131820693;

    // aapt resource value: 0x7f100096
    public final static int invalid_number;

    // aapt resource value: 0x7f100098
    public final static int keypad = 2131820696;

    // aapt resource value: 0x7f1000a2
    public final static int make_another_call = 2131820706;

    // aapt resource value: 0x7f1000a3
    public final static int make_call;

    // aapt resource value: 0x7f1000a4
    public final static int make_call_after = 2131820708;

    // aapt resource value: 0x7f1000a5
    public final static int make_call_message = 2131820709;

    // aapt resource value: 0x7f1000a6
    public final static int mark_as_read_action = 2131820710;

    // aapt resource value: 0x7f1000a7
    public final static int maybe_later = 2131820711;

    // aapt resource value: 0x7f1000a8
    public final static int message = 2131820712;

    // aapt resource value: 0x7f1000a9
    public final static int missed_call;

    // aapt resource value: 0x7f1000aa
    public final static int mobile = 2131820714;

    // aapt resource value: 0x7f1000ab
    public final static int more_settings = 2131820715;

    // aapt resource value: 0x7f1000ac
    public final static int mtrl_chip_close_icon_content_description = 2131820716;

    // aapt resource value: 0x7f1000ad
    public final static int mute = 2131820717;

    // aapt resource value: 0x7f1000ae
    public final static int name = 2131820718;

    // aapt resource value: 0x7f1000af
    public final static int native_advanced_test_id = 2131820719;

    // aapt resource value: 0x7f1000b0
    public final static int next_month = 2131820720;

    // aapt resource value: 0x7f1000b1
    public final static int no;

    // aapt resource value: 0x7f1000b2
    public final static int no_ads_des = 2131820722;

    // aapt resource value: 0x7f1000b3
    public final static int no_thanks;

    // aapt resource value: 0x7f1000b4
    public final static int no_visual_ads = 2131820724;

    // aapt resource value: 0x7f1000b5
    public final static int none;

    // aapt resource value: 0x7f1000b6
    public final static int note = 2131820726;

    // aapt resource value: 0x7f1000b8
    public final static int now = 2131820728;

    // aapt resource value: 0x7f1000b9
    public final static int off;

    // aapt resource value: 0x7f1000ba
    public final static int ok;

    // aapt resource value: 0x7f1000bb
    public final static int old_price = 2131820731;

    // aapt resource value: 0x7f1000bc
    public final static int on;

    // aapt resource value: 0x7f1000bd
    public final static int on_cancel_contact_permission_message = 2131820733;

    // aapt resource value: 0x7f1000be
    public final static int on_cancel_log_in_fb_message = 2131820734;

    // aapt resource value: 0x7f1000bf
    public final static int on_dnd_mode;

    // aapt resource value: 0x7f1000c0
    public final static int on_error_log_in_fb_message = 2131820736;

    // aapt resource value: 0x7f1000c1
    public final static int one_hour = 2131820737;

    // aapt resource value: 0x7f1000c2
    public final static int one_minute = 2131820738;

    // aapt resource value: 0x7f1000c5
    public final static int option_go_home_after_ended_call = 2131820741;

    // aapt resource value: 0x7f1000c6
    public final static int option_receive_discount_notification = 2131820742;

    // aapt resource value: 0x7f1000c7
    public final static int option_save_as_real_call = 2131820743;

    // aapt resource value: 0x7f1000c8
    public final static int option_use_proximity_sensor = 2131820744;

    // aapt resource value: 0x7f1000c9
    public final static int options = 2131820745;

    // aapt resource value: 0x7f1000ca
    public final static int out_of_range_free_call;

    // aapt resource value: 0x7f1000cb
    public final static int password_toggle_content_description = 2131820747;

    // aapt resource value: 0x7f1000cc
    public final static int path_password_eye = 2131820748;

    // aapt resource value: 0x7f1000cd
    public final static int path_password_eye_mask_strike_through = 2131820749;

    // aapt resource value: 0x7f1000ce
    public final static int path_password_eye_mask_visible = 2131820750;

    // aapt resource value: 0x7f1000cf
    public final static int path_password_strike_through = 2131820751;

    // aapt resource value: 0x7f1000d0
    public final static int permission_read_contacts_explain;

    // aapt resource value: 0x7f1000d1
    public final static int permission_record_audio_explain;

    // aapt resource value: 0x7f1000d2
    public final static int permission_retriction_inform = 2131820754;

    // aapt resource value: 0x7f1000d3
    public final static int permission_sms_explain = 2131820755;

    // aapt resource value: 0x7f1000d4
    public final static int permission_write_call_log_explain = 2131820756;

    // aapt resource value: 0x7f1000d5
    public final static int phone_call_ring_time;

    // aapt resource value: 0x7f1000d6
    public final static int phone_number = 2131820758;

    // aapt resource value: 0x7f1000d7
    public final static int preview = 2131820759;

    // aapt resource value: 0x7f1000d8
    public final static int previous_month = 2131820760;

    // aapt resource value: 0x7f1000da
    public final static int purchase = 2131820762;

    // aapt resource value: 0x7f1000db
    public final static int purchase_successfully_notification = 2131820763;

    // aapt resource value: 0x7f1000dc
    public final static int rate;

    // aapt resource value: 0x7f1000dd
    public final static int rate_us_five_stars = 2131820765;

    // aapt resource value: 0x7f1000de
    public final static int rate_us_message;

    // aapt resource value: 0x7f1000df
    public final static int rationale_ask = 2131820767;

    // aapt resource value: 0x7f1000e0
    public final static int rationale_ask_again = 2131820768;

    // aapt resource value: 0x7f1000e1
    public final static int record = 2131820769;

    // aapt resource value: 0x7f1000e2
    public final static int reject_call_with_message = 2131820770;

    // aapt resource value: 0x7f1000e3
    public final static int reminder = 2131820771;

    // aapt resource value: 0x7f1000e4
    public final static int reply_action = 2131820772;

    // aapt resource value: 0x7f1000e5
    public final static int request_a_new_device = 2131820773;

    // aapt resource value: 0x7f1000e6
    public final static int ringtone;

    // aapt resource value: 0x7f1000e7
    public final static int s1 = 2131820775;

    // aapt resource value: 0x7f1000e8
    public final static int s2 = 2131820776;

    // aapt resource value: 0x7f1000e9
    public final static int s3 = 2131820777;

    // aapt resource value: 0x7f1000ea
    public final static int s4 = 2131820778;

    // aapt resource value: 0x7f1000ec
    public final static int s5 = 2131820780;

    // aapt resource value: 0x7f1000ed
    public final static int s6 = 2131820781;

    // aapt resource value: 0x7f1000ee
    public final static int s7 = 2131820782;

    // aapt resource value: 0x7f1000fb
    public final static int save_and_make_call = 2131820795;

    // aapt resource value: 0x7f1000fc
    public final static int save_and_make_sms = 2131820796;

    // aapt resource value: 0x7f1000fd
    public final static int saved_message_to_history = 2131820797;

    // aapt resource value: 0x7f1000fe
    public final static int schedule;

    // aapt resource value: 0x7f1000ff
    public final static int search_menu_title = 2131820799;

    // aapt resource value: 0x7f100100
    public final static int select_color;

    // aapt resource value: 0x7f100101
    public final static int select_device = 2131820801;

    // aapt resource value: 0x7f100102
    public final static int send;

    // aapt resource value: 0x7f100103
    public final static int send_message = 2131820803;

    // aapt resource value: 0x7f100104
    public final static int send_promo_notification = 2131820804;

    // aapt resource value: 0x7f100105
    public final static int send_video = 2131820805;

    // aapt resource value: 0x7f100106
    public final static int send_video_description = 2131820806;

    // aapt resource value: 0x7f100107
    public final static int settings;

    // aapt resource value: 0x7f100108
    public final static int share_app_message;

    // aapt resource value: 0x7f100109
    public final static int share_facebook_message = 2131820809;

    // aapt resource value: 0x7f10010a
    public final static int share_firebase_failed_message = 2131820810;

    // aapt resource value: 0x7f10010b
    public final static int share_firebase_message = 2131820811;

    // aapt resource value: 0x7f10010c
    public final static int share_more_people_firebase = 2131820812;

    // aapt resource value: 0x7f10010d
    public final static int share_to_facebook = 2131820813;

    // aapt resource value: 0x7f10010e
    public final static int share_to_your_friends = 2131820814;

    // aapt resource value: 0x7f10010f
    public final static int show_receive_time = 2131820815;

    // aapt resource value: 0x7f100110
    public final static int silent_mode_explain;

    // aapt resource value: 0x7f100112
    public final static int simple_radio = 2131820818;

    // aapt resource value: 0x7f100113
    public final static int slide_to_answer = 2131820819;

    // aapt resource value: 0x7f100114
    public final static int slient = 2131820820;

    // aapt resource value: 0x7f100116
    public final static int sound = 2131820822;

    // aapt resource value: 0x7f100117
    public final static int speaker = 2131820823;

    // aapt resource value: 0x7f100118
    public final static int start_color = 2131820824;

    // aapt resource value: 0x7f100119
    public final static int status_bar_notification_info_overflow = 2131820825;

    // aapt resource value: 0x7f10011a
    public final static int storage_permission_explaination;

    // aapt resource value: 0x7f10011b
    public final static int subject = 2131820827;

    // aapt resource value: 0x7f10011e
    public final static int talk_time;

    // aapt resource value: 0x7f10011f
    public final static int tap_again_to_exit = 2131820831;

    // aapt resource value: 0x7f100120
    public final static int ten_minutes = 2131820832;

    // aapt resource value: 0x7f100121
    public final static int ten_seconds = 2131820833;

    // aapt resource value: 0x7f100122
    public final static int thank_you;

    // aapt resource value: 0x7f100123
    public final static int thank_you_desc;

    // aapt resource value: 0x7f100124
    public final static int thirdty_seconds = 2131820836;

    // aapt resource value: 0x7f100125
    public final static int thirty_minutes = 2131820837;

    // aapt resource value: 0x7f100126
    public final static int tiktok_downloader = 2131820838;

    // aapt resource value: 0x7f100127
    public final static int title_activity_schedule = 2131820839;

    // aapt resource value: 0x7f100128
    public final static int title_settings_dialog = 2131820840;

    // aapt resource value: 0x7f100129
    public final static int unknown_number = 2131820841;

    // aapt resource value: 0x7f10012a
    public final static int unlock_everything_for = 2131820842;

    // aapt resource value: 0x7f10012b
    public final static int unlock_everything_one_purchase = 2131820843;

    // aapt resource value: 0x7f10012c
    public final static int update_action = 2131820844;

    // aapt resource value: 0x7f10012d
    public final static int upgrade = 2131820845;

    // aapt resource value: 0x7f10012e
    public final static int upgrade_to_premium = 2131820846;

    // aapt resource value: 0x7f10012f
    public final static int use_color_palette_of_avatar = 2131820847;

    // aapt resource value: 0x7f100130
    public final static int use_gradient_color = 2131820848;

    // aapt resource value: 0x7f100131
    public final static int use_image_as_background = 2131820849;

    // aapt resource value: 0x7f100132
    public final static int use_only_for_android_p_9_0_theme = 2131820850;

    // aapt resource value: 0x7f100133
    public final static int use_only_for_samsung_with_android_7_0_and_above = 2131820851;

    // aapt resource value: 0x7f100134
    public final static int use_overlay_color = 2131820852;

    // aapt resource value: 0x7f100135
    public final static int use_wallpaper_as_background = 2131820853;

    // aapt resource value: 0x7f100136
    public final static int vibrate = 2131820854;

    // aapt resource value: 0x7f100137
    public final static int video_call = 2131820855;

    // aapt resource value: 0x7f100138
    public final static int view_ad = 2131820856;

    // aapt resource value: 0x7f100139
    public final static int view_contact = 2131820857;

    // aapt resource value: 0x7f10013b
    public final static int we_will_call_you = 2131820859;

    // aapt resource value: 0x7f10013c
    public final static int we_will_message_you = 2131820860;

    // aapt resource value: 0x7f10013f
    public final static int yes;

    static {
        // Every blank final declared above must be assigned exactly once in this block. Leaving
        // one out or assigning it twice fails to compile. So does giving one of these fields an
        // initializer at its declaration while keeping its line here. Because these fields are not
        // constant expressions, they cannot be case labels in a switch or annotation element
        // values, unlike the fields with literal initializers. They take their values when the
        // class is initialized. Code that reads one during a cyclic initialization of this class,
        // before this block has run, sees 0. Worked number: add_voice is 2131820575, which is 31
        // above abc_action_bar_home_description's 2131820544, matching the 0x1f ending of its
        // comment.
        add_voice = 2131820575;
        added_to_history = 2131820577;
        already_purchased = 2131820580;
        calling = 2131820602;
        cancel = 2131820604;
        // These three consecutive values, 2131820638 to 2131820640, sit between deny (2131820636)
        // and dialpad (2131820641) in the declarations above. Keeping each value between its
        // neighbours' values preserves the ascending order the declarations follow.
        dialog_delete_all = 2131820638;
        dialog_delete_message = 2131820639;
        dialog_delete_the_record = 2131820640;
        dnd_not_support = 2131820643;
        do_you_love_using_this_app = 2131820644;
        done = 2131820645;
        end_call_after = 2131820649;
        enjoy_new_free_call = 2131820651;
        fake_call_tab = 2131820658;
        if_you_enjoy = 2131820689;
        invalid_number = 2131820694;
        make_call = 2131820707;
        missed_call = 2131820713;
        // no, no_thanks, none, off, ok and on interleave with fields initialized at their
        // declarations: no_ads_des (2131820722), no_visual_ads (2131820724) and old_price
        // (2131820731). A value changed here has to be checked against both the declarations and
        // this block, or it can collide with one of them.
        no = 2131820721;
        no_thanks = 2131820723;
        none = 2131820725;
        off = 2131820729;
        ok = 2131820730;
        on = 2131820732;
        on_dnd_mode = 2131820735;
        out_of_range_free_call = 2131820746;
        permission_read_contacts_explain = 2131820752;
        permission_record_audio_explain = 2131820753;
        phone_call_ring_time = 2131820757;
        rate = 2131820764;
        rate_us_message = 2131820766;
        ringtone = 2131820774;
        schedule = 2131820798;
        select_color = 2131820800;
        send = 2131820802;
        settings = 2131820807;
        share_app_message = 2131820808;
        silent_mode_explain = 2131820816;
        storage_permission_explaination = 2131820826;
        talk_time = 2131820830;
        thank_you = 2131820834;
        thank_you_desc = 2131820835;
        // This is the last assignment and also the largest value in the class. Order within this
        // block does not matter: each line sets a different field from a literal, and no line
        // reads another field.
        yes = 2131820863;
    }
}
