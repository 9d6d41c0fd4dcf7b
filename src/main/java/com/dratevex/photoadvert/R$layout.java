/*
 * Maps each layout resource name to the int ID the Android resource system uses to find that
 * layout, so code can pass a layout to setContentView or LayoutInflater.inflate as a constant
 * instead of looking it up by string. Every value has the form 0x7F0CNNNN: the 0x7F package byte,
 * the 0x0C type byte shared by every layout here, and a 16-bit entry index. The indices run from 0
 * to 380 with no gaps. They follow the sorted order of the names, not the order in which the
 * fields are declared. The class holds nothing but these constants and cannot be instantiated.
 */
package com.dratevex.photoadvert;

/**
 * Being final with a private constructor, the type serves purely as a namespace for constants.
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the value into every class that reads it. For example, a use of
 * activity_about compiles to the literal 2131492901. A changed value therefore reaches only the
 * classes that are compiled again after the change.
 */
public final class R$layout {
    /**
     * Worked decoding of one ID: 2131492865 is 0x7F0C0001, meaning package byte 0x7F, type byte
     * 0x0C and entry 1. The value must match the resource table packed with the app, because the
     * platform finds the resource by this number alone. A value that does not match makes an
     * inflate call load a different layout or throw Resources.NotFoundException.
     */
    public static final int a_native_item_app_download = 2131492865;
    public static final int a_native_item_group_image = 2131492866;
    public static final int a_native_item_normal = 2131492867;
    public static final int a_native_item_single_image = 2131492868;
    public static final int a_native_item_video = 2131492869;
    /**
     * This is entry 6. The next declared value jumps from 2131492870 to 2131492872 because entry 7
     * belongs to ab, declared further down. The name ab sorts between a_test1 and
     * abc_action_bar_title_item, since '_' (0x5F) orders before 'b' (0x62).
     */
    public static final int a_test1 = 2131492870;
    /**
     * The abc_ layouts take entries 8 through 35 (2131492872 to 2131492899) in unbroken name
     * order. A new layout name sorting anywhere before them would push every later index, and so
     * every value below, up by one.
     */
    public static final int abc_action_bar_title_item = 2131492872;
    public static final int abc_action_bar_up_container = 2131492873;
    public static final int abc_action_menu_item_layout = 2131492874;
    public static final int abc_action_menu_layout = 2131492875;
    public static final int abc_action_mode_bar = 2131492876;
    public static final int abc_action_mode_close_item_material = 2131492877;
    public static final int abc_activity_chooser_view = 2131492878;
    public static final int abc_activity_chooser_view_list_item = 2131492879;
    public static final int abc_alert_dialog_button_bar_material = 2131492880;
    public static final int abc_alert_dialog_material = 2131492881;
    public static final int abc_alert_dialog_title_material = 2131492882;
    public static final int abc_cascading_menu_item_layout = 2131492883;
    public static final int abc_dialog_title_material = 2131492884;
    public static final int abc_expanded_menu_layout = 2131492885;
    public static final int abc_list_menu_item_checkbox = 2131492886;
    public static final int abc_list_menu_item_icon = 2131492887;
    public static final int abc_list_menu_item_layout = 2131492888;
    public static final int abc_list_menu_item_radio = 2131492889;
    public static final int abc_popup_menu_header_item_layout = 2131492890;
    public static final int abc_popup_menu_item_layout = 2131492891;
    public static final int abc_screen_content_include = 2131492892;
    public static final int abc_screen_simple = 2131492893;
    public static final int abc_screen_simple_overlay_action_mode = 2131492894;
    public static final int abc_screen_toolbar = 2131492895;
    public static final int abc_search_dropdown_item_icons_2line = 2131492896;
    public static final int abc_search_view = 2131492897;
    public static final int abc_select_dialog_material = 2131492898;
    public static final int abc_tooltip = 2131492899;
    /**
     * This is entry 36 (0x7F0C0024), and it comes before the activity_ names because 'r' orders
     * before 't' in the seventh character. The activity_ group then fills entries 37 to 63. The
     * constant must keep the same name as its layout resource, so renaming one without the other
     * leaves code and resource table out of step.
     */
    public static final int activirty_home = 2131492900;
    public static final int activity_about = 2131492901;
    public static final int activity_beta_active_alert = 2131492902;
    public static final int activity_camera = 2131492903;
    public static final int activity_camera_new = 2131492904;
    public static final int activity_drainage = 2131492905;
    public static final int activity_electronics_order_detail = 2131492906;
    public static final int activity_feedback = 2131492907;
    public static final int activity_filter_handle = 2131492908;
    public static final int activity_help = 2131492909;
    public static final int activity_help_content = 2131492910;
    public static final int activity_home_photo_content = 2131492911;
    public static final int activity_image_handle = 2131492912;
    public static final int activity_lead = 2131492913;
    public static final int activity_order = 2131492914;
    public static final int activity_other_login = 2131492915;
    public static final int activity_permission = 2131492916;
    public static final int activity_photo_electronics = 2131492917;
    public static final int activity_photo_type = 2131492918;
    public static final int activity_preview = 2131492919;
    public static final int activity_safe = 2131492920;
    public static final int activity_sms = 2131492921;
    public static final int activity_test_splash_screen = 2131492922;
    public static final int activity_update_phone = 2131492923;
    public static final int activity_user = 2131492924;
    public static final int activity_video = 2131492925;
    public static final int activity_webview = 2131492926;
    public static final int activity_welcome = 2131492927;
    /**
     * The two advert_ layouts take entries 64 and 65. amain and c_test1 follow at 66 and 67 purely
     * by name order, and check_dialog_layout and custom_dialog at 68 and 69.
     */
    public static final int advert_image_item_app_download = 2131492928;
    public static final int advert_native_item_app_download = 2131492929;
    public static final int amain = 2131492930;
    public static final int c_test1 = 2131492931;
    public static final int check_dialog_layout = 2131492932;
    public static final int custom_dialog = 2131492933;
    /**
     * The design_ group spans entries 70 to 84. Subtracting the base 2131492864 (0x7F0C0000) from
     * any value here gives its index, for example 2131492934 minus 2131492864 is 70.
     */
    public static final int design_bottom_navigation_item = 2131492934;
    public static final int design_bottom_sheet_dialog = 2131492935;
    public static final int design_layout_snackbar = 2131492936;
    public static final int design_layout_snackbar_include = 2131492937;
    public static final int design_layout_tab_icon = 2131492938;
    public static final int design_layout_tab_text = 2131492939;
    public static final int design_menu_item_action_area = 2131492940;
    public static final int design_navigation_item = 2131492941;
    public static final int design_navigation_item_header = 2131492942;
    public static final int design_navigation_item_separator = 2131492943;
    public static final int design_navigation_item_subheader = 2131492944;
    public static final int design_navigation_menu = 2131492945;
    public static final int design_navigation_menu_item = 2131492946;
    public static final int design_text_input_end_icon = 2131492947;
    public static final int design_text_input_start_icon = 2131492948;
    /**
     * The dialog_ layouts occupy entries 85 to 100. Because the numbered styles follow plain name
     * order, dialog_footer_style_1 to _3 (88 to 90) come before dialog_header_style_1 to _3 (91 to
     * 93), with dialog_header_style_default at 94.
     */
    public static final int dialog_bind_phone = 2131492949;
    public static final int dialog_bottom_paint = 2131492950;
    public static final int dialog_choice_photo_type = 2131492951;
    public static final int dialog_footer_style_1 = 2131492952;
    public static final int dialog_footer_style_2 = 2131492953;
    public static final int dialog_footer_style_3 = 2131492954;
    public static final int dialog_header_style_1 = 2131492955;
    public static final int dialog_header_style_2 = 2131492956;
    public static final int dialog_header_style_3 = 2131492957;
    public static final int dialog_header_style_default = 2131492958;
    /**
     * Entry 95. A name that is a prefix of another sorts first, so dialog_loading takes 95 and
     * dialog_loading_anim takes 96.
     */
    public static final int dialog_loading = 2131492959;
    public static final int dialog_loading_anim = 2131492960;
    public static final int dialog_photo_compress = 2131492961;
    public static final int dialog_photo_preview = 2131492962;
    public static final int dialog_upgrade = 2131492963;
    public static final int dialog_watch_advert = 2131492964;
    /**
     * The fragment_ layouts hold entries 101 to 107, fragment_filter being 2131492971, which is
     * 0x7F0C006B.
     */
    public static final int fragment_back_tab = 2131492965;
    public static final int fragment_background = 2131492966;
    public static final int fragment_camera_preview = 2131492967;
    public static final int fragment_cloth = 2131492968;
    public static final int fragment_cloth_child = 2131492969;
    public static final int fragment_crop = 2131492970;
    public static final int fragment_filter = 2131492971;
    /**
     * The entries from home_banner_image through incluse_share_login are 108 to 112. Each name is
     * used exactly as written, because the constant and its layout resource are paired by that
     * spelling.
     */
    public static final int home_banner_image = 2131492972;
    public static final int include_shadow_top = 2131492973;
    public static final int include_top = 2131492974;
    public static final int include_top_black = 2131492975;
    public static final int incluse_share_login = 2131492976;
    /**
     * The item_ layouts run from entry 113 to entry 127, ending with item_type at 2131492991.
     */
    public static final int item_background = 2131492977;
    public static final int item_background_pay = 2131492978;
    public static final int item_background_vlayout = 2131492979;
    public static final int item_cloth = 2131492980;
    public static final int item_filter_style_layout = 2131492981;
    public static final int item_help_layout = 2131492982;
    public static final int item_home_temp_layout = 2131492983;
    public static final int item_home_type_layout = 2131492984;
    public static final int item_option_service_layout = 2131492985;
    public static final int item_order_layout = 2131492986;
    public static final int item_photo = 2131492987;
    public static final int item_product_details_layout = 2131492988;
    public static final int item_serve = 2131492989;
    public static final int item_tab_header = 2131492990;
    public static final int item_type = 2131492991;
    /**
     * This is entry 128 (0x7F0C0080). It sorts ahead of every ksad_ name because, after the shared
     * "ks", '_' (0x5F) orders before 'a' (0x61), which is why it sits outside that block.
     */
    public static final int ks_advert_layout = 2131492992;
    /**
     * The ksad_ layouts form the largest run, 133 names at entries 129 to 261. Their values stay
     * consecutive only as long as no other name sorts among them.
     */
    public static final int ksad_activity_ad_land_page = 2131492993;
    public static final int ksad_activity_ad_video_webview = 2131492994;
    public static final int ksad_activity_ad_webview = 2131492995;
    public static final int ksad_activity_apk_info_landscape = 2131492996;
    public static final int ksad_activity_feed_download = 2131492997;
    public static final int ksad_activity_fullscreen_video = 2131492998;
    public static final int ksad_activity_land_page_horizontal = 2131492999;
    public static final int ksad_activity_playable = 2131493000;
    public static final int ksad_activity_reward_app_task_landscape = 2131493001;
    public static final int ksad_activity_reward_preview = 2131493002;
    public static final int ksad_activity_reward_video = 2131493003;
    public static final int ksad_activity_title_bar = 2131493004;
    public static final int ksad_ad_land_page_native = 2131493005;
    public static final int ksad_ad_landingpage_layout = 2131493006;
    public static final int ksad_ad_web_card_layout = 2131493007;
    public static final int ksad_app_score = 2131493008;
    public static final int ksad_author_icon = 2131493009;
    public static final int ksad_auto_close = 2131493010;
    public static final int ksad_content_alliance_toast = 2131493011;
    public static final int ksad_content_alliance_toast_2 = 2131493012;
    public static final int ksad_content_alliance_toast_light = 2131493013;
    public static final int ksad_datail_webview_container = 2131493014;
    public static final int ksad_detail_webview = 2131493015;
    public static final int ksad_download_dialog_layout = 2131493016;
    public static final int ksad_download_progress_bar = 2131493017;
    public static final int ksad_download_progress_layout = 2131493018;
    public static final int ksad_draw_card_app = 2131493019;
    public static final int ksad_draw_card_h5 = 2131493020;
    public static final int ksad_draw_download_bar = 2131493021;
    public static final int ksad_draw_layout = 2131493022;
    public static final int ksad_draw_video_tailframe = 2131493023;
    public static final int ksad_feed_app_download = 2131493024;
    public static final int ksad_feed_label_dislike = 2131493025;
    public static final int ksad_feed_label_dislike_bottom = 2131493026;
    public static final int ksad_feed_open_h5 = 2131493027;
    public static final int ksad_feed_text_above_group_image = 2131493028;
    public static final int ksad_feed_text_above_image = 2131493029;
    public static final int ksad_feed_text_above_video = 2131493030;
    public static final int ksad_feed_text_below_image = 2131493031;
    public static final int ksad_feed_text_below_video = 2131493032;
    public static final int ksad_feed_text_immerse_image = 2131493033;
    public static final int ksad_feed_text_left_image = 2131493034;
    public static final int ksad_feed_text_right_image = 2131493035;
    public static final int ksad_feed_video = 2131493036;
    public static final int ksad_feed_video_palyer_controller = 2131493037;
    public static final int ksad_feed_webview = 2131493038;
    public static final int ksad_fullscreen_detail_top_toolbar = 2131493039;
    public static final int ksad_fullscreen_end_top_toolbar = 2131493040;
    public static final int ksad_install_tips = 2131493041;
    public static final int ksad_interstitial = 2131493042;
    public static final int ksad_interstitial_download = 2131493043;
    public static final int ksad_interstitial_native = 2131493044;
    public static final int ksad_interstitial_native_above = 2131493045;
    public static final int ksad_interstitial_native_element = 2131493046;
    public static final int ksad_interstitial_toast_layout = 2131493047;
    public static final int ksad_kwai_default_loading_view = 2131493048;
    public static final int ksad_kwai_default_refresh_view = 2131493049;
    public static final int ksad_kwai_default_refresh_view_gradient = 2131493050;
    public static final int ksad_kwai_default_refresh_view_live = 2131493051;
    public static final int ksad_kwai_default_refresh_view_white = 2131493052;
    public static final int ksad_kwai_refresh_image_view = 2131493053;
    public static final int ksad_layout_splash_slideview = 2131493054;
    public static final int ksad_logo_layout = 2131493055;
    public static final int ksad_native_video_layout = 2131493056;
    public static final int ksad_no_title_common_dialog_content_layout = 2131493057;
    public static final int ksad_notification_download_completed = 2131493058;
    public static final int ksad_notification_download_progress_with_control = 2131493059;
    public static final int ksad_notification_download_progress_without_control = 2131493060;
    public static final int ksad_play_again_dialog = 2131493061;
    public static final int ksad_play_again_end = 2131493062;
    public static final int ksad_playable_card = 2131493063;
    public static final int ksad_playable_end_info = 2131493064;
    public static final int ksad_playable_pre_tips = 2131493065;
    public static final int ksad_promote_ad_click = 2131493066;
    public static final int ksad_reflux = 2131493067;
    public static final int ksad_reflux_app_download = 2131493068;
    public static final int ksad_reflux_card_divider = 2131493069;
    public static final int ksad_reflux_card_left = 2131493070;
    public static final int ksad_reflux_card_top = 2131493071;
    public static final int ksad_reflux_container = 2131493072;
    public static final int ksad_reflux_native = 2131493073;
    public static final int ksad_reflux_native_list_footer = 2131493074;
    public static final int ksad_reward_apk_info_card = 2131493075;
    public static final int ksad_reward_apk_info_card_native = 2131493076;
    public static final int ksad_reward_apk_info_card_tag_item = 2131493077;
    public static final int ksad_reward_apk_info_card_tag_white_item = 2131493078;
    public static final int ksad_reward_coupon_dialog = 2131493079;
    public static final int ksad_reward_detail_top_toolbar = 2131493080;
    public static final int ksad_reward_end_top_toolbar = 2131493081;
    public static final int ksad_reward_follow_card = 2131493082;
    public static final int ksad_reward_follow_dialog = 2131493083;
    public static final int ksad_reward_follow_end_dialog = 2131493084;
    public static final int ksad_reward_followed_card = 2131493085;
    public static final int ksad_reward_jinniu_dialog = 2131493086;
    public static final int ksad_reward_jinniu_end = 2131493087;
    public static final int ksad_reward_order_card = 2131493088;
    public static final int ksad_reward_order_card_coupon = 2131493089;
    public static final int ksad_reward_order_dialog = 2131493090;
    public static final int ksad_reward_order_end_dialog = 2131493091;
    public static final int ksad_reward_order_jinniu = 2131493092;
    public static final int ksad_reward_playend_native = 2131493093;
    public static final int ksad_reward_task_dialog_dash = 2131493094;
    public static final int ksad_reward_task_launch_app_dialog = 2131493095;
    public static final int ksad_reward_task_step_item_checked = 2131493096;
    public static final int ksad_reward_task_step_item_unchecked = 2131493097;
    public static final int ksad_reward_video_area = 2131493098;
    public static final int ksad_skip_view = 2131493099;
    public static final int ksad_splash_action_native = 2131493100;
    public static final int ksad_splash_bottom_view = 2131493101;
    public static final int ksad_splash_rotate_layout = 2131493102;
    public static final int ksad_splash_screen = 2131493103;
    public static final int ksad_splash_shake_layout = 2131493104;
    public static final int ksad_splash_slidelayout = 2131493105;
    public static final int ksad_splash_vplush = 2131493106;
    public static final int ksad_tachkoma_view = 2131493107;
    public static final int ksad_video_actionbar_app_landscape = 2131493108;
    public static final int ksad_video_actionbar_app_portrait = 2131493109;
    public static final int ksad_video_actionbar_h5 = 2131493110;
    public static final int ksad_video_actionbar_landscape_vertical = 2131493111;
    public static final int ksad_video_actionbar_portrait_horizontal = 2131493112;
    public static final int ksad_video_close_dialog = 2131493113;
    public static final int ksad_video_play_bar_app_portrait_for_live = 2131493114;
    public static final int ksad_video_tf_bar_app_landscape = 2131493115;
    public static final int ksad_video_tf_bar_app_portrait_horizontal = 2131493116;
    public static final int ksad_video_tf_bar_app_portrait_vertical = 2131493117;
    public static final int ksad_video_tf_bar_h5_landscape = 2131493118;
    public static final int ksad_video_tf_bar_h5_portrait_horizontal = 2131493119;
    public static final int ksad_video_tf_bar_h5_portrait_vertical = 2131493120;
    public static final int ksad_video_tf_view_landscape_horizontal = 2131493121;
    public static final int ksad_video_tf_view_landscape_vertical = 2131493122;
    public static final int ksad_video_tf_view_portrait_horizontal = 2131493123;
    public static final int ksad_video_tf_view_portrait_vertical = 2131493124;
    public static final int ksad_web_exit_intercept_content_layout = 2131493125;
    /**
     * The four layout_tab_ constants hold entries 262 to 265. The bottom, left, right and top
     * suffixes are numbered alphabetically, not by screen position.
     */
    public static final int layout_tab_bottom = 2131493126;
    public static final int layout_tab_left = 2131493127;
    public static final int layout_tab_right = 2131493128;
    public static final int layout_tab_top = 2131493129;
    /**
     * This line sits out of name order, yet its value 2131492864 equals the base 0x7F0C0000: entry
     * 0, the lowest ID in the class. The values decide the indices, not the declaration order, so
     * moving these lines changes nothing.
     */
    public static final int a = 2131492864;
    /**
     * Entry 7, value 2131492871, fills the slot skipped between a_test1 and
     * abc_action_bar_title_item above.
     */
    public static final int ab = 2131492871;
    /**
     * Numbering picks up at entry 266 (2131493130), right after layout_tab_top at 265. The two
     * lines above are therefore the only values declared away from their sorted position.
     */
    public static final int material_chip_input_combo = 2131493130;
    public static final int material_clock_display = 2131493131;
    public static final int material_clock_display_divider = 2131493132;
    public static final int material_clock_period_toggle = 2131493133;
    public static final int material_clock_period_toggle_land = 2131493134;
    public static final int material_clockface_textview = 2131493135;
    public static final int material_clockface_view = 2131493136;
    public static final int material_radial_view_group = 2131493137;
    public static final int material_textinput_timepicker = 2131493138;
    public static final int material_time_chip = 2131493139;
    public static final int material_time_input = 2131493140;
    public static final int material_timepicker = 2131493141;
    public static final int material_timepicker_dialog = 2131493142;
    public static final int material_timepicker_textinput_display = 2131493143;
    /**
     * The mtrl_ layouts fill entries 280 to 307. The calendar names come before the picker names,
     * and snackbar falls between them, because the names are sorted character by character.
     */
    public static final int mtrl_alert_dialog = 2131493144;
    public static final int mtrl_alert_dialog_actions = 2131493145;
    public static final int mtrl_alert_dialog_title = 2131493146;
    public static final int mtrl_alert_select_dialog_item = 2131493147;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493148;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493149;
    public static final int mtrl_calendar_day = 2131493150;
    public static final int mtrl_calendar_day_of_week = 2131493151;
    public static final int mtrl_calendar_days_of_week = 2131493152;
    public static final int mtrl_calendar_horizontal = 2131493153;
    public static final int mtrl_calendar_month = 2131493154;
    public static final int mtrl_calendar_month_labeled = 2131493155;
    public static final int mtrl_calendar_month_navigation = 2131493156;
    public static final int mtrl_calendar_months = 2131493157;
    public static final int mtrl_calendar_vertical = 2131493158;
    public static final int mtrl_calendar_year = 2131493159;
    public static final int mtrl_layout_snackbar = 2131493160;
    public static final int mtrl_layout_snackbar_include = 2131493161;
    public static final int mtrl_picker_actions = 2131493162;
    public static final int mtrl_picker_dialog = 2131493163;
    public static final int mtrl_picker_fullscreen = 2131493164;
    public static final int mtrl_picker_header_dialog = 2131493165;
    public static final int mtrl_picker_header_fullscreen = 2131493166;
    public static final int mtrl_picker_header_selection_text = 2131493167;
    public static final int mtrl_picker_header_title_text = 2131493168;
    public static final int mtrl_picker_header_toggle = 2131493169;
    public static final int mtrl_picker_text_input_date = 2131493170;
    public static final int mtrl_picker_text_input_date_range = 2131493171;
    /**
     * The notification_ constants take entries 308 to 313, and the layouts from order_fragment
     * through public_recyclerview take 314 to 320.
     */
    public static final int notification_action = 2131493172;
    public static final int notification_action_tombstone = 2131493173;
    public static final int notification_template_custom_big = 2131493174;
    public static final int notification_template_icon_group = 2131493175;
    public static final int notification_template_part_chronometer = 2131493176;
    public static final int notification_template_part_time = 2131493177;
    public static final int order_fragment = 2131493178;
    public static final int pay_dialog_layout = 2131493179;
    public static final int pay_result = 2131493180;
    public static final int permission_dialog_layout = 2131493181;
    public static final int private_dialog_layout = 2131493182;
    public static final int public_horizontal_line = 2131493183;
    public static final int public_recyclerview = 2131493184;
    /**
     * The qa_ layouts occupy entries 321 to 343. As with the other groups, a value here shifts
     * whenever a name is added or removed earlier in the sorted list.
     */
    public static final int qa_amp_banner_renewal_view = 2131493185;
    public static final int qa_amp_gdt_dialog = 2131493186;
    public static final int qa_amp_inters_pop = 2131493187;
    public static final int qa_amp_native_splash = 2131493188;
    public static final int qa_amp_pop_ad = 2131493189;
    public static final int qa_amp_splash_region_view = 2131493190;
    public static final int qa_cpl_activity_main_webview = 2131493191;
    public static final int qa_cpl_activity_news_list = 2131493192;
    public static final int qa_cpl_ad_task_done = 2131493193;
    public static final int qa_cpl_dialog_native_unfied_ad = 2131493194;
    public static final int qa_cpl_dialog_progress = 2131493195;
    public static final int qa_cpl_dialog_task_done = 2131493196;
    public static final int qa_cpl_fragment_layout = 2131493197;
    public static final int qa_cpl_item_data = 2131493198;
    public static final int qa_cpl_item_data_big_img = 2131493199;
    public static final int qa_cpl_item_data_noimg = 2131493200;
    public static final int qa_cpl_item_data_three_img = 2131493201;
    public static final int qa_cpl_item_express_ad = 2131493202;
    public static final int qa_cpl_mainwebview = 2131493203;
    public static final int qa_cpl_more_tab_item = 2131493204;
    public static final int qa_cpl_new_classify = 2131493205;
    public static final int qa_hads_videoplayer_bottom = 2131493206;
    public static final int qa_hads_webview = 2131493207;
    /**
     * The three select_dialog_ constants hold entries 344 to 346, srl_classics_footer and
     * srl_classics_header hold 347 and 348, and support_simple_spinner_dropdown_item holds 349.
     */
    public static final int select_dialog_item_material = 2131493208;
    public static final int select_dialog_multichoice_material = 2131493209;
    public static final int select_dialog_singlechoice_material = 2131493210;
    public static final int srl_classics_footer = 2131493211;
    public static final int srl_classics_header = 2131493212;
    public static final int support_simple_spinner_dropdown_item = 2131493213;
    /**
     * The test_ layouts take entries 350 to 358 and the text_view_ layouts take 359 to 363.
     * update_dialog_layout follows at 364.
     */
    public static final int test_action_chip = 2131493214;
    public static final int test_chip_zero_corner_radius = 2131493215;
    public static final int test_design_checkbox = 2131493216;
    public static final int test_design_radiobutton = 2131493217;
    public static final int test_reflow_chipgroup = 2131493218;
    public static final int test_toolbar = 2131493219;
    public static final int test_toolbar_custom_background = 2131493220;
    public static final int test_toolbar_elevation = 2131493221;
    public static final int test_toolbar_surface = 2131493222;
    public static final int text_view_with_line_height_from_appearance = 2131493223;
    public static final int text_view_with_line_height_from_layout = 2131493224;
    public static final int text_view_with_line_height_from_style = 2131493225;
    public static final int text_view_with_theme_line_height = 2131493226;
    public static final int text_view_without_line_height = 2131493227;
    public static final int update_dialog_layout = 2131493228;
    /**
     * The view_ layouts span entries 365 to 373. view_lead_1 to view_lead_4 are numbered 367 to
     * 370 in name order.
     */
    public static final int view_camera_bottom = 2131493229;
    public static final int view_camera_top = 2131493230;
    public static final int view_lead_1 = 2131493231;
    public static final int view_lead_2 = 2131493232;
    public static final int view_lead_3 = 2131493233;
    public static final int view_lead_4 = 2131493234;
    public static final int view_password = 2131493235;
    public static final int view_preview_bottom = 2131493236;
    public static final int view_toast = 2131493237;
    /**
     * The wheel_picker_ layouts cover entries 374 to 379. datime sorts after date because the
     * fifth characters compare 'i' after 'e'.
     */
    public static final int wheel_picker_date = 2131493238;
    public static final int wheel_picker_datime = 2131493239;
    public static final int wheel_picker_linkage = 2131493240;
    public static final int wheel_picker_number = 2131493241;
    public static final int wheel_picker_option = 2131493242;
    public static final int wheel_picker_time = 2131493243;
    /**
     * This is the last and highest entry, 380 (0x7F0C017C). With 381 constants filling 0 to 380,
     * the layout count is the highest index plus one. A new name sorting before this one would
     * move it to 381.
     */
    public static final int widget_preference_item = 2131493244;

    /**
     * The constructor is private and empty, so no instance can be made. The constants are read
     * through the class name and carry no instance state.
     */
    private R$layout() {
    }
}
