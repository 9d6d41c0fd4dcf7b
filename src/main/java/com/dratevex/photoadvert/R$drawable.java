/*
 * Binds 811 drawable names to int constants whose values rise by exactly one from each field to
 * the next, from 0x7f080007 at the top to 0x7f080331 at the bottom. The fields appear in the order
 * their names sort character by character. Each value packs the three parts of an Android resource
 * id: a high byte of 0x7f, a second byte of 0x08 that every field here shares, and a 16-bit entry
 * index in the low half. The class keeps no state and runs no code, so callers only read the
 * constants and there is no call order to follow.
 */
package com.dratevex.photoadvert;

/**
 * The class is final, holds only static constants and has one private constructor, so it can be
 * neither subclassed nor instantiated; it is a pure holder of ids. Every initializer is a literal,
 * which makes each field a compile-time constant under the Java language rules. The compiler
 * therefore copies the number into each class that reads it, and a value changed here reaches
 * those callers only when they are recompiled as well.
 */
public final class R$drawable {
  /**
   * This first id splits as follows. 0x7f080007 shifted right by 24 gives 0x7f, bits 16 to 23 give
   * 0x08, and the low 16 bits give entry 0x0007, which is 7. Every later field keeps the 0x7f08
   * upper half and raises only the entry, so (id & 0xffff) orders the fields exactly as they
   * appear. The abc_ names from here through abc_vector_test take entries 7 to 92, which is 86
   * constants.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The suffixes 000 and 015 are part of the names only. These two fields receive 0x7f08000c and
   * 0x7f08000d, ids that differ by one whatever numbers the suffixes carry. No arithmetic on a
   * suffix can therefore predict or recover an id; the only rule is position in the sorted list.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * Sorting is by character, not by value. Here both five-digit suffixes are zero-padded to the
   * same width, so text order matches numeric order: 00001 gets 0x7f080014 and 00012 gets
   * 0x7f080015. Unpadded suffixes of different widths lose that match, as the nt_ and nz_ runs
   * further down show.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  /**
   * These ids are plain ints with no type of their own, so the compiler cannot tell a drawable id
   * from any other int. A value such as 0x7f080016 passed where some other kind of id or a plain
   * number is expected still compiles. Callers must keep track of which holder class a value came
   * from.
   */
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  
  public static final int abc_item_background_holo_light = 0x7f080030;
  
  public static final int abc_list_divider_material = 0x7f080031;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  
  public static final int abc_list_focused_holo = 0x7f080033;
  
  public static final int abc_list_longpressed_holo = 0x7f080034;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  
  public static final int abc_ratingbar_material = 0x7f080040;
  
  public static final int abc_ratingbar_small_material = 0x7f080041;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  
  public static final int abc_seekbar_track_material = 0x7f080049;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  
  public static final int abc_switch_thumb_material = 0x7f08004c;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_tab_indicator_material = 0x7f08004e;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_text_cursor_material = 0x7f080050;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  
  public static final int abc_textfield_search_material = 0x7f08005b;
  
  public static final int abc_vector_test = 0x7f08005c;
  
  /**
   * anim_run_load sorts after abc_vector_test because the second character 'n' comes after 'b'. It
   * continues straight on at entry 0x5d, right after abc_vector_test at 0x5c. A change of prefix
   * opens no gap and starts no new range, since the numbering follows one sorted list across the
   * whole class. The avd_ pair then takes 0x5e and 0x5f because 'v' follows 'n'.
   */
  public static final int anim_run_load = 0x7f08005d;
  
  public static final int avd_hide_password = 0x7f08005e;
  
  public static final int avd_show_password = 0x7f08005f;
  
  /**
   * bac_line (0x60) and bac_tran (0x61) come before back_f5f5f5_r5 (0x62) because their fourth
   * character '_' (0x5f) sorts below 'k' (0x6b). The underscore sorts below every lowercase letter
   * and above every digit, and this ordering decides many neighbours below. The bac_, back_ and
   * bg_ names together fill 0x60 to 0x6b, twelve ids.
   */
  public static final int bac_line = 0x7f080060;
  
  public static final int bac_tran = 0x7f080061;
  
  public static final int back_f5f5f5_r5 = 0x7f080062;
  
  public static final int back_fff5f4_line_fa805f_r5 = 0x7f080063;
  
  public static final int back_ffffff_line_fa805f_r5 = 0x7f080064;
  
  public static final int bg_dialog_my_delet = 0x7f080065;
  
  public static final int bg_record_speed = 0x7f080066;
  
  public static final int bg_record_speed_select = 0x7f080067;
  
  public static final int bg_red = 0x7f080068;
  
  public static final int bg_toast = 0x7f080069;
  
  public static final int bg_trans = 0x7f08006a;
  
  public static final int bg_user = 0x7f08006b;
  
  /**
   * The eight btn_ ids run from 0x6c to 0x73. btn_checkbox_checked_mtrl (0x6c) comes before
   * btn_checkbox_checked_to_unchecked_mtrl_animation (0x6d) because, after the shared text up to
   * "checked_", 'm' sorts below 't'. The same comparison places each plain name just ahead of its
   * longer _to_ companion in the radio group.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08006c;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006d;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006e;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006f;
  
  public static final int btn_radio_off_mtrl = 0x7f080070;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080071;
  
  public static final int btn_radio_on_mtrl = 0x7f080072;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080073;
  
  /**
   * The card_ names fill 29 ids, from 0x74 to 0x90, which are entries 116 to 144. Names that start
   * with digits come first, because digits sort below letters: card_1f8fff_border_line_r10 at 0x74
   * and card_99ffffff at 0x75 both come before card_c3c3c3_5 at 0x76. Within those two, '1' sorts
   * below '9'.
   */
  public static final int card_1f8fff_border_line_r10 = 0x7f080074;
  
  public static final int card_99ffffff = 0x7f080075;
  
  public static final int card_c3c3c3_5 = 0x7f080076;
  
  public static final int card_c8c8c8_5 = 0x7f080077;
  
  public static final int card_d1d1d1_5 = 0x7f080078;
  
  public static final int card_ececec_4 = 0x7f080079;
  
  public static final int card_edf3ff_5 = 0x7f08007a;
  
  public static final int card_f7f7f7_r5 = 0x7f08007b;
  
  public static final int card_f9f9f9_8 = 0x7f08007c;
  
  public static final int card_fa805f_8_bottom = 0x7f08007d;
  
  public static final int card_fa805f_8_bottom_right = 0x7f08007e;
  
  public static final int card_ffa8a7_gradient_r5 = 0x7f08007f;
  
  public static final int card_ffb891_color_5 = 0x7f080080;
  
  /**
   * card_fffff_stroke (0x81) sits between card_ffb891_color_5 (0x80) and card_ffffff_12 (0x82).
   * Against the first, the third character after "card_" is 'f' versus 'b', so it sorts later.
   * Against the second, the sixth character is '_' versus 'f', so it sorts earlier. Only the
   * characters decide order, never the length of a run of repeated letters.
   */
  public static final int card_fffff_stroke = 0x7f080081;
  
  /**
   * The suffixes 12 and 15 sort before 4 and 5 because the first digit '1' is lower. The result is
   * the sequence card_ffffff_12 (0x82), _15 (0x83), _4 (0x84), _5 (0x85), _7_5 (0x86), _8 (0x87).
   * Numeric suffixes of mixed width therefore do not follow numeric order in this list.
   */
  public static final int card_ffffff_12 = 0x7f080082;
  
  public static final int card_ffffff_15 = 0x7f080083;
  
  public static final int card_ffffff_4 = 0x7f080084;
  
  public static final int card_ffffff_5 = 0x7f080085;
  
  public static final int card_ffffff_7_5 = 0x7f080086;
  
  public static final int card_ffffff_8 = 0x7f080087;
  
  public static final int card_ffffff_8_bottom_life = 0x7f080088;
  
  public static final int card_ffffff_8_top = 0x7f080089;
  
  public static final int card_ffffff_border_line_r5 = 0x7f08008a;
  
  public static final int card_stroke_101010 = 0x7f08008b;
  
  public static final int card_stroke_d5d5d5 = 0x7f08008c;
  
  public static final int card_theme_border_line_r5 = 0x7f08008d;
  
  public static final int card_theme_color_5 = 0x7f08008e;
  
  public static final int card_theme_color_r23 = 0x7f08008f;
  
  public static final int card_theme_gradient_r5 = 0x7f080090;
  
  /**
   * check_express (0x91) and check_login (0x92) follow every card_ name because 'h' sorts after
   * 'a'. They come before circle_ because "ch" sorts below "ci". Between the two, 'e' sorts below
   * 'l'.
   */
  public static final int check_express = 0x7f080091;
  
  public static final int check_login = 0x7f080092;
  
  /**
   * The five circle_ ids run from 0x93 to 0x97. circle_8096d5 (0x93) comes directly before
   * circle_8096d5_long (0x94): when one name is the start of another, the shorter name sorts
   * first. The same rule puts crayon (0x98) before crayon_paint (0x99).
   */
  public static final int circle_8096d5 = 0x7f080093;
  
  public static final int circle_8096d5_long = 0x7f080094;
  
  public static final int circle_b3c6ef = 0x7f080095;
  
  public static final int circle_c22121 = 0x7f080096;
  
  public static final int circle_dedede = 0x7f080097;
  
  public static final int crayon = 0x7f080098;
  
  public static final int crayon_paint = 0x7f080099;
  
  /**
   * The six design_ ids run from 0x9a to 0x9f. By the prefix rule, design_ic_visibility (0x9c)
   * comes before design_ic_visibility_off (0x9d). design_password_eye follows both because 'p'
   * sorts after 'i', and design_snackbar_background closes the run at 0x9f.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08009a;
  
  public static final int design_fab_background = 0x7f08009b;
  
  public static final int design_ic_visibility = 0x7f08009c;
  
  public static final int design_ic_visibility_off = 0x7f08009d;
  
  public static final int design_password_eye = 0x7f08009e;
  
  public static final int design_snackbar_background = 0x7f08009f;
  
  public static final int eraser_paint = 0x7f0800a0;
  
  /**
   * face_back (0xa1) comes before face_front (0xa2) because 'b' sorts below 'f'. In the focus_
   * trio, focus_focus_failed (0xa3) comes first because '_' sorts below 'e'. Next comes
   * focus_focused (0xa4), then focus_focusing (0xa5), since 'e' sorts below 'i'.
   */
  public static final int face_back = 0x7f0800a1;
  
  public static final int face_front = 0x7f0800a2;
  
  public static final int focus_focus_failed = 0x7f0800a3;
  
  public static final int focus_focused = 0x7f0800a4;
  
  public static final int focus_focusing = 0x7f0800a5;
  
  /**
   * The gdt_ names fill 28 ids, from 0xa6 to 0xc1, which are entries 166 to 193. The
   * gdt_ic_express_ group (0xab to 0xb1) falls after gdt_ic_exit_fullscreen (0xaa) because, at the
   * third letter of "exi" versus "exp", 'i' sorts below 'p'.
   */
  public static final int gdt_ic_back = 0x7f0800a6;
  
  public static final int gdt_ic_browse = 0x7f0800a7;
  
  public static final int gdt_ic_download = 0x7f0800a8;
  
  public static final int gdt_ic_enter_fullscreen = 0x7f0800a9;
  
  public static final int gdt_ic_exit_fullscreen = 0x7f0800aa;
  
  public static final int gdt_ic_express_back_to_port = 0x7f0800ab;
  
  public static final int gdt_ic_express_close = 0x7f0800ac;
  
  public static final int gdt_ic_express_enter_fullscreen = 0x7f0800ad;
  
  public static final int gdt_ic_express_pause = 0x7f0800ae;
  
  public static final int gdt_ic_express_play = 0x7f0800af;
  
  public static final int gdt_ic_express_volume_off = 0x7f0800b0;
  
  public static final int gdt_ic_express_volume_on = 0x7f0800b1;
  
  public static final int gdt_ic_gesture_arrow_down = 0x7f0800b2;
  
  public static final int gdt_ic_gesture_arrow_right = 0x7f0800b3;
  
  public static final int gdt_ic_gesture_hand = 0x7f0800b4;
  
  public static final int gdt_ic_native_back = 0x7f0800b5;
  
  public static final int gdt_ic_native_download = 0x7f0800b6;
  
  public static final int gdt_ic_native_volume_off = 0x7f0800b7;
  
  public static final int gdt_ic_native_volume_on = 0x7f0800b8;
  
  public static final int gdt_ic_pause = 0x7f0800b9;
  
  public static final int gdt_ic_play = 0x7f0800ba;
  
  public static final int gdt_ic_progress_thumb_normal = 0x7f0800bb;
  
  public static final int gdt_ic_replay = 0x7f0800bc;
  
  public static final int gdt_ic_seekbar_background = 0x7f0800bd;
  
  public static final int gdt_ic_seekbar_progress = 0x7f0800be;
  
  public static final int gdt_ic_video_detail_close = 0x7f0800bf;
  
  public static final int gdt_ic_volume_off = 0x7f0800c0;
  
  public static final int gdt_ic_volume_on = 0x7f0800c1;
  
  /**
   * The guide names fill 22 ids, from 0xc2 to 0xd7. Each of guide1 to guide5 has four names, in
   * the order _1_b, _1_t, _2_b, _3_b, with 'b' sorting below 't'. guide6 has only _1_b and _2_b,
   * so the counts 4+4+4+4+4+2 give 22. guide3_1_t, for example, lands at 0xcb.
   */
  public static final int guide1_1_b = 0x7f0800c2;
  
  public static final int guide1_1_t = 0x7f0800c3;
  
  public static final int guide1_2_b = 0x7f0800c4;
  
  public static final int guide1_3_b = 0x7f0800c5;
  
  public static final int guide2_1_b = 0x7f0800c6;
  
  public static final int guide2_1_t = 0x7f0800c7;
  
  public static final int guide2_2_b = 0x7f0800c8;
  
  public static final int guide2_3_b = 0x7f0800c9;
  
  public static final int guide3_1_b = 0x7f0800ca;
  
  public static final int guide3_1_t = 0x7f0800cb;
  
  public static final int guide3_2_b = 0x7f0800cc;
  
  public static final int guide3_3_b = 0x7f0800cd;
  
  public static final int guide4_1_b = 0x7f0800ce;
  
  public static final int guide4_1_t = 0x7f0800cf;
  
  public static final int guide4_2_b = 0x7f0800d0;
  
  public static final int guide4_3_b = 0x7f0800d1;
  
  public static final int guide5_1_b = 0x7f0800d2;
  
  public static final int guide5_1_t = 0x7f0800d3;
  
  public static final int guide5_2_b = 0x7f0800d4;
  
  public static final int guide5_3_b = 0x7f0800d5;
  
  public static final int guide6_1_b = 0x7f0800d6;
  
  public static final int guide6_2_b = 0x7f0800d7;
  
  /**
   * The sixteen help_ ids run from 0xd8 to 0xe7. They are counted as a1 (1), b1 to b4 (4), c (1),
   * d (1), e1 to e4 (4), f1 to f3 (3) and g1 to g2 (2). Because all the digit suffixes are a
   * single character, numeric order holds within each letter, so help_e3 is 0xe1.
   */
  public static final int help_a1 = 0x7f0800d8;
  
  public static final int help_b1 = 0x7f0800d9;
  
  public static final int help_b2 = 0x7f0800da;
  
  public static final int help_b3 = 0x7f0800db;
  
  public static final int help_b4 = 0x7f0800dc;
  
  public static final int help_c = 0x7f0800dd;
  
  public static final int help_d = 0x7f0800de;
  
  public static final int help_e1 = 0x7f0800df;
  
  public static final int help_e2 = 0x7f0800e0;
  
  public static final int help_e3 = 0x7f0800e1;
  
  public static final int help_e4 = 0x7f0800e2;
  
  public static final int help_f1 = 0x7f0800e3;
  
  public static final int help_f2 = 0x7f0800e4;
  
  public static final int help_f3 = 0x7f0800e5;
  
  public static final int help_g1 = 0x7f0800e6;
  
  public static final int help_g2 = 0x7f0800e7;
  
  /**
   * The ic_ names form the second longest run: 122 ids, from 0xe8 to 0x161, which are entries 232
   * to 353. ic_back (0xe8) comes first by the prefix rule, then ic_back_c_black and
   * ic_back_c_white. ic_background_n (0xeb) comes after them because '_' sorts below 'g'.
   */
  public static final int ic_back = 0x7f0800e8;
  
  public static final int ic_back_c_black = 0x7f0800e9;
  
  public static final int ic_back_c_white = 0x7f0800ea;
  
  /**
   * For every name in this class that ends in _n and has a matching _y name, the _n id is exactly
   * one less than the _y id. Examples are ic_background_n (0xeb) and _y (0xec), ic_clothing
   * (0xfa/0xfb), and ic_photo_voice (0x133/0x134). Swapping the pair would break this arithmetic.
   */
  public static final int ic_background_n = 0x7f0800eb;
  
  public static final int ic_background_y = 0x7f0800ec;
  
  public static final int ic_beauty = 0x7f0800ed;
  
  public static final int ic_bianji = 0x7f0800ee;
  
  public static final int ic_c_edit = 0x7f0800ef;
  
  public static final int ic_chahao = 0x7f0800f0;
  
  /**
   * ic_check_express_n (0xf1) and _y (0xf2) come before ic_check_vent_lnt_n (0xf3) because 'e'
   * sorts below 'v'. All three come before ic_checkn_y (0xf4) because, after "ic_check", '_' sorts
   * below 'n'. ic_check_vent_lnt_n and ic_checkn_y have no matching partner, so they are single
   * entries.
   */
  public static final int ic_check_express_n = 0x7f0800f1;
  
  public static final int ic_check_express_y = 0x7f0800f2;
  
  public static final int ic_check_vent_lnt_n = 0x7f0800f3;
  
  public static final int ic_checkn_y = 0x7f0800f4;
  
  /**
   * ic_chongzhi (0xf5) is followed by _forbid (0xf6) and _press (0xf7): the bare name goes first
   * by the prefix rule, and 'f' sorts below 'p'. ic_huanyuanbi, with _forbid and _select (0x113 to
   * 0x115), follows the same pattern. So do ic_shangyibu and ic_xiayibu with _no and _press, where
   * 'n' sorts below 'p'.
   */
  public static final int ic_chongzhi = 0x7f0800f5;
  
  public static final int ic_chongzhi_forbid = 0x7f0800f6;
  
  public static final int ic_chongzhi_press = 0x7f0800f7;
  
  public static final int ic_clock_black_24dp = 0x7f0800f8;
  
  public static final int ic_close = 0x7f0800f9;
  
  public static final int ic_clothing_n = 0x7f0800fa;
  
  public static final int ic_clothing_y = 0x7f0800fb;
  
  public static final int ic_compare_n = 0x7f0800fc;
  
  public static final int ic_compare_y = 0x7f0800fd;
  
  public static final int ic_customer_service_black = 0x7f0800fe;
  
  public static final int ic_customer_service_white = 0x7f0800ff;
  
  public static final int ic_default_image = 0x7f080100;
  
  public static final int ic_doubt = 0x7f080101;
  
  public static final int ic_dui = 0x7f080102;
  
  public static final int ic_duibi = 0x7f080103;
  
  public static final int ic_edit_cloth = 0x7f080104;
  
  public static final int ic_edit_forbid_cloth = 0x7f080105;
  
  public static final int ic_edit_not_cloth = 0x7f080106;
  
  public static final int ic_fanzhuan = 0x7f080107;
  
  public static final int ic_filter_contrast = 0x7f080108;
  
  public static final int ic_fliter_back_check = 0x7f080109;
  
  public static final int ic_guan = 0x7f08010a;
  
  /**
   * The ic_home_ names take seven ids in a row. The order is black (0x10b), item2 to item5 (0x10c
   * to 0x10f), user (0x110), user_white (0x111) and white (0x112), because 'b', 'i', 'u' and 'w'
   * sort in that order. ic_home_user comes before its _white form by the prefix rule.
   */
  public static final int ic_home_black = 0x7f08010b;
  
  public static final int ic_home_item2 = 0x7f08010c;
  
  public static final int ic_home_item3 = 0x7f08010d;
  
  public static final int ic_home_item4 = 0x7f08010e;
  
  public static final int ic_home_item5 = 0x7f08010f;
  
  public static final int ic_home_user = 0x7f080110;
  
  public static final int ic_home_user_white = 0x7f080111;
  
  public static final int ic_home_white = 0x7f080112;
  
  public static final int ic_huanyuanbi = 0x7f080113;
  
  public static final int ic_huanyuanbi_forbid = 0x7f080114;
  
  public static final int ic_huanyuanbi_select = 0x7f080115;
  
  public static final int ic_ios_loading = 0x7f080116;
  
  public static final int ic_jianchagengxin = 0x7f080117;
  
  public static final int ic_jiantouyou = 0x7f080118;
  
  public static final int ic_jiantouyou_tab = 0x7f080119;
  
  public static final int ic_kai = 0x7f08011a;
  
  public static final int ic_kefu = 0x7f08011b;
  
  public static final int ic_keyboard_black_24dp = 0x7f08011c;
  
  /**
   * ic_launcher (0x11d) and ic_launcher_background (0x11e) are adjacent by the prefix rule. The
   * ic_logistics_ names that follow take eight ids, 0x11f to 0x126, as four _n/_y pairs ordered
   * delivery, placeorder, so, transport.
   */
  public static final int ic_launcher = 0x7f08011d;
  
  public static final int ic_launcher_background = 0x7f08011e;
  
  public static final int ic_logistics_delivery_n = 0x7f08011f;
  
  public static final int ic_logistics_delivery_y = 0x7f080120;
  
  public static final int ic_logistics_placeorder_n = 0x7f080121;
  
  public static final int ic_logistics_placeorder_y = 0x7f080122;
  
  public static final int ic_logistics_so_n = 0x7f080123;
  
  public static final int ic_logistics_so_y = 0x7f080124;
  
  public static final int ic_logistics_transport_n = 0x7f080125;
  
  public static final int ic_logistics_transport_y = 0x7f080126;
  
  /**
   * The four ic_mtrl_ ids run from 0x127 to 0x12a. ic_mtrl_checked_circle comes first because,
   * after the shared "ch", 'e' sorts below 'i'. Among the chip names, checked_black comes before
   * checked_circle ('b' below 'c'), and checked_circle comes before close_circle ('h' below 'l').
   */
  public static final int ic_mtrl_checked_circle = 0x7f080127;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080128;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080129;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08012a;
  
  public static final int ic_open = 0x7f08012b;
  
  /**
   * ic_photo (0x12c) comes before ic_photo_camera (0x12d) by the prefix rule, and ic_photo_click
   * (0x12e) follows because 'a' sorts below 'l'. After them come three _n/_y pairs, for lighting,
   * time and voice, from 0x12f to 0x134.
   */
  public static final int ic_photo = 0x7f08012c;
  
  public static final int ic_photo_camera = 0x7f08012d;
  
  public static final int ic_photo_click = 0x7f08012e;
  
  public static final int ic_photo_lighting_n = 0x7f08012f;
  
  public static final int ic_photo_lighting_y = 0x7f080130;
  
  public static final int ic_photo_time_n = 0x7f080131;
  
  public static final int ic_photo_time_y = 0x7f080132;
  
  public static final int ic_photo_voice_n = 0x7f080133;
  
  public static final int ic_photo_voice_y = 0x7f080134;
  
  public static final int ic_qq = 0x7f080135;
  
  public static final int ic_right_balck = 0x7f080136;
  
  public static final int ic_right_lnts = 0x7f080137;
  
  public static final int ic_right_white = 0x7f080138;
  
  public static final int ic_sd_local_photo = 0x7f080139;
  
  public static final int ic_search_close = 0x7f08013a;
  
  public static final int ic_shangyibu = 0x7f08013b;
  
  public static final int ic_shangyibu_no = 0x7f08013c;
  
  public static final int ic_shangyibu_press = 0x7f08013d;
  
  public static final int ic_shezhi = 0x7f08013e;
  
  public static final int ic_shoudong = 0x7f08013f;
  
  public static final int ic_sousuo = 0x7f080140;
  
  public static final int ic_torch_open_y = 0x7f080141;
  
  public static final int ic_trans = 0x7f080142;
  
  public static final int ic_tuichudengl = 0x7f080143;
  
  public static final int ic_tumo = 0x7f080144;
  
  public static final int ic_tumo_select = 0x7f080145;
  
  public static final int ic_user_about = 0x7f080146;
  
  public static final int ic_user_after_sale = 0x7f080147;
  
  public static final int ic_user_clear_cache = 0x7f080148;
  
  public static final int ic_user_complete = 0x7f080149;
  
  public static final int ic_user_dt_payment = 0x7f08014a;
  
  public static final int ic_user_dt_receiving = 0x7f08014b;
  
  public static final int ic_user_fallback = 0x7f08014c;
  
  public static final int ic_user_help = 0x7f08014d;
  
  public static final int ic_user_logout = 0x7f08014e;
  
  public static final int ic_user_permission = 0x7f08014f;
  
  public static final int ic_user_share = 0x7f080150;
  
  public static final int ic_user_update = 0x7f080151;
  
  /**
   * ic_weixin (0x152) comes before ic_weixuan (0x153) because 'i' sorts below 'u'. ic_weixuanze
   * (0x154) follows ic_weixuan by the prefix rule. Names are used exactly as spelled, so any new
   * name must be compared with these character by character.
   */
  public static final int ic_weixin = 0x7f080152;
  
  public static final int ic_weixuan = 0x7f080153;
  
  public static final int ic_weixuanze = 0x7f080154;
  
  public static final int ic_wumeiyan = 0x7f080155;
  
  public static final int ic_xiala = 0x7f080156;
  
  public static final int ic_xianmian_dianji = 0x7f080157;
  
  public static final int ic_xianmian_weidianji = 0x7f080158;
  
  public static final int ic_xiayibu = 0x7f080159;
  
  public static final int ic_xiayibu_no = 0x7f08015a;
  
  public static final int ic_xiayibu_press = 0x7f08015b;
  
  public static final int ic_xuanze = 0x7f08015c;
  
  public static final int ic_xuanzhong = 0x7f08015d;
  
  public static final int ic_xuanzhuan = 0x7f08015e;
  
  public static final int ic_yuantu = 0x7f08015f;
  
  public static final int ic_yuantu_wudise = 0x7f080160;
  
  /**
   * ic_zhifubao closes the ic_ run at 0x7f080161, entry 353. 353 minus 232 plus 1 gives the run's
   * 122 ids.
   */
  public static final int ic_zhifubao = 0x7f080161;
  
  /**
   * The ksad_ names form the longest run: 340 ids, from 0x162 to 0x2b5, which are entries 354 to
   * 693. That is about 42 percent of the 811 constants in the class. The run stays contiguous, so
   * any name inserted inside it shifts every later value if the one-step pattern is to hold.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080162;
  
  public static final int ksad_ad_dislike_gray = 0x7f080163;
  
  public static final int ksad_ad_dislike_white = 0x7f080164;
  
  public static final int ksad_ad_hand = 0x7f080165;
  
  public static final int ksad_app_score_gray = 0x7f080166;
  
  public static final int ksad_app_score_half = 0x7f080167;
  
  public static final int ksad_app_score_yellow = 0x7f080168;
  
  public static final int ksad_arrow_left = 0x7f080169;
  
  public static final int ksad_author_icon_bg = 0x7f08016a;
  
  public static final int ksad_click_wave_bg = 0x7f08016b;
  
  public static final int ksad_compliance_view_bg = 0x7f08016c;
  
  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f08016d;
  
  public static final int ksad_coupon_dialog_bg = 0x7f08016e;
  
  public static final int ksad_default_app_icon = 0x7f08016f;
  
  public static final int ksad_download_progress_mask_bg = 0x7f080170;
  
  public static final int ksad_draw_bottom_bg = 0x7f080171;
  
  public static final int ksad_draw_card_close = 0x7f080172;
  
  public static final int ksad_draw_card_white_bg = 0x7f080173;
  
  public static final int ksad_draw_concert_light_bg = 0x7f080174;
  
  public static final int ksad_draw_convert_light_press = 0x7f080175;
  
  public static final int ksad_draw_convert_light_unpress = 0x7f080176;
  
  public static final int ksad_draw_convert_normal_bg = 0x7f080177;
  
  public static final int ksad_draw_download_progress = 0x7f080178;
  
  public static final int ksad_feed_app_download_before_bg = 0x7f080179;
  
  public static final int ksad_feed_download_progress = 0x7f08017a;
  
  public static final int ksad_feed_immerse_image_bg = 0x7f08017b;
  
  public static final int ksad_ic_arrow_right = 0x7f08017c;
  
  public static final int ksad_ic_fire = 0x7f08017d;
  
  public static final int ksad_ic_reflux_recommend = 0x7f08017e;
  
  public static final int ksad_ic_rotate_line = 0x7f08017f;
  
  public static final int ksad_ic_rotate_phone = 0x7f080180;
  
  public static final int ksad_ic_shake_hand = 0x7f080181;
  
  public static final int ksad_ic_shake_phone = 0x7f080182;
  
  public static final int ksad_icon_auto_close = 0x7f080183;
  
  public static final int ksad_install_tips_bg = 0x7f080184;
  
  public static final int ksad_install_tips_btn_install_bg = 0x7f080185;
  
  public static final int ksad_install_tips_ic_close = 0x7f080186;
  
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080187;
  
  public static final int ksad_interstitial_btn_bg = 0x7f080188;
  
  public static final int ksad_interstitial_btn_voice = 0x7f080189;
  
  public static final int ksad_interstitial_close = 0x7f08018a;
  
  public static final int ksad_interstitial_mute = 0x7f08018b;
  
  public static final int ksad_interstitial_playable_timer_bg = 0x7f08018c;
  
  public static final int ksad_interstitial_toast_bg = 0x7f08018d;
  
  public static final int ksad_interstitial_toast_logo = 0x7f08018e;
  
  public static final int ksad_interstitial_unmute = 0x7f08018f;
  
  public static final int ksad_interstitial_video_play = 0x7f080190;
  
  public static final int ksad_jinniu_light_sweep = 0x7f080191;
  
  /**
   * The three ksad_ksad_reward_ names (0x192 to 0x194) repeat the prefix and are sorted like any
   * other text. They fall after ksad_jinniu_light_sweep (0x191) because 'k' sorts after 'j'. They
   * fall before ksad_kwai_loading_view_gradient (0x195) because 's' sorts below 'w'.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080192;
  
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080193;
  
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080194;
  
  public static final int ksad_kwai_loading_view_gradient = 0x7f080195;
  
  public static final int ksad_kwai_loading_view_gray = 0x7f080196;
  
  public static final int ksad_kwai_loading_view_live = 0x7f080197;
  
  public static final int ksad_kwai_loading_view_white = 0x7f080198;
  
  public static final int ksad_live_top_back = 0x7f080199;
  
  public static final int ksad_loading_entry = 0x7f08019a;
  
  public static final int ksad_logo_gray = 0x7f08019b;
  
  public static final int ksad_logo_white = 0x7f08019c;
  
  public static final int ksad_message_toast_2_bg = 0x7f08019d;
  
  public static final int ksad_message_toast_bg = 0x7f08019e;
  
  public static final int ksad_native_video_duration_bg = 0x7f08019f;
  
  public static final int ksad_navi_back_selector = 0x7f0801a0;
  
  public static final int ksad_navi_close_selector = 0x7f0801a1;
  
  public static final int ksad_navigation_back = 0x7f0801a2;
  
  public static final int ksad_navigation_back_pressed = 0x7f0801a3;
  
  public static final int ksad_navigation_close = 0x7f0801a4;
  
  public static final int ksad_navigation_close_pressed = 0x7f0801a5;
  
  public static final int ksad_notification_control_btn_bg_checked = 0x7f0801a6;
  
  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0801a7;
  
  public static final int ksad_notification_default_icon = 0x7f0801a8;
  
  public static final int ksad_notification_install_bg = 0x7f0801a9;
  
  public static final int ksad_notification_progress = 0x7f0801aa;
  
  public static final int ksad_notification_small_icon = 0x7f0801ab;
  
  public static final int ksad_page_close = 0x7f0801ac;
  
  public static final int ksad_photo_default_author_icon = 0x7f0801ad;
  
  public static final int ksad_photo_video_play_icon_2 = 0x7f0801ae;
  
  public static final int ksad_play_again_dialog_img = 0x7f0801af;
  
  public static final int ksad_play_again_dialog_img_bg = 0x7f0801b0;
  
  public static final int ksad_playable_pre_tips_bg = 0x7f0801b1;
  
  public static final int ksad_reflux_actionbar_bg = 0x7f0801b2;
  
  public static final int ksad_reflux_card_cover = 0x7f0801b3;
  
  public static final int ksad_reflux_card_divider = 0x7f0801b4;
  
  public static final int ksad_reflux_left_app_download_before_bg = 0x7f0801b5;
  
  public static final int ksad_reflux_left_download_progress = 0x7f0801b6;
  
  public static final int ksad_reflux_title_bg = 0x7f0801b7;
  
  public static final int ksad_reflux_top_app_download_before_bg = 0x7f0801b8;
  
  public static final int ksad_reflux_top_download_progress = 0x7f0801b9;
  
  /**
   * The 40 ksad_refresh_gradient_ ids run from 0x1ba to 0x1e1. The three-digit padding keeps them
   * in numeric order, so frame n sits at 0x7f0801ba + n. Frame 025, for example, is 0x1ba + 0x19 =
   * 0x1d3, which matches its field.
   */
  public static final int ksad_refresh_gradient_000 = 0x7f0801ba;
  
  public static final int ksad_refresh_gradient_001 = 0x7f0801bb;
  
  public static final int ksad_refresh_gradient_002 = 0x7f0801bc;
  
  public static final int ksad_refresh_gradient_003 = 0x7f0801bd;
  
  public static final int ksad_refresh_gradient_004 = 0x7f0801be;
  
  public static final int ksad_refresh_gradient_005 = 0x7f0801bf;
  
  public static final int ksad_refresh_gradient_006 = 0x7f0801c0;
  
  public static final int ksad_refresh_gradient_007 = 0x7f0801c1;
  
  public static final int ksad_refresh_gradient_008 = 0x7f0801c2;
  
  public static final int ksad_refresh_gradient_009 = 0x7f0801c3;
  
  public static final int ksad_refresh_gradient_010 = 0x7f0801c4;
  
  public static final int ksad_refresh_gradient_011 = 0x7f0801c5;
  
  public static final int ksad_refresh_gradient_012 = 0x7f0801c6;
  
  public static final int ksad_refresh_gradient_013 = 0x7f0801c7;
  
  public static final int ksad_refresh_gradient_014 = 0x7f0801c8;
  
  public static final int ksad_refresh_gradient_015 = 0x7f0801c9;
  
  public static final int ksad_refresh_gradient_016 = 0x7f0801ca;
  
  public static final int ksad_refresh_gradient_017 = 0x7f0801cb;
  
  public static final int ksad_refresh_gradient_018 = 0x7f0801cc;
  
  public static final int ksad_refresh_gradient_019 = 0x7f0801cd;
  
  public static final int ksad_refresh_gradient_020 = 0x7f0801ce;
  
  public static final int ksad_refresh_gradient_021 = 0x7f0801cf;
  
  public static final int ksad_refresh_gradient_022 = 0x7f0801d0;
  
  public static final int ksad_refresh_gradient_023 = 0x7f0801d1;
  
  public static final int ksad_refresh_gradient_024 = 0x7f0801d2;
  
  public static final int ksad_refresh_gradient_025 = 0x7f0801d3;
  
  public static final int ksad_refresh_gradient_026 = 0x7f0801d4;
  
  public static final int ksad_refresh_gradient_027 = 0x7f0801d5;
  
  public static final int ksad_refresh_gradient_028 = 0x7f0801d6;
  
  public static final int ksad_refresh_gradient_029 = 0x7f0801d7;
  
  public static final int ksad_refresh_gradient_030 = 0x7f0801d8;
  
  public static final int ksad_refresh_gradient_031 = 0x7f0801d9;
  
  public static final int ksad_refresh_gradient_032 = 0x7f0801da;
  
  public static final int ksad_refresh_gradient_033 = 0x7f0801db;
  
  public static final int ksad_refresh_gradient_034 = 0x7f0801dc;
  
  public static final int ksad_refresh_gradient_035 = 0x7f0801dd;
  
  public static final int ksad_refresh_gradient_036 = 0x7f0801de;
  
  public static final int ksad_refresh_gradient_037 = 0x7f0801df;
  
  public static final int ksad_refresh_gradient_038 = 0x7f0801e0;
  
  public static final int ksad_refresh_gradient_039 = 0x7f0801e1;
  
  /**
   * The 40 ksad_refresh_grey_ ids run from 0x1e2 to 0x209. They come after the gradient set
   * because "gre" sorts after "gra". Frame n sits at 0x7f0801e2 + n, so frame 039 is 0x1e2 + 0x27
   * = 0x209, the last of this set.
   */
  public static final int ksad_refresh_grey_000 = 0x7f0801e2;
  
  public static final int ksad_refresh_grey_001 = 0x7f0801e3;
  
  public static final int ksad_refresh_grey_002 = 0x7f0801e4;
  
  public static final int ksad_refresh_grey_003 = 0x7f0801e5;
  
  public static final int ksad_refresh_grey_004 = 0x7f0801e6;
  
  public static final int ksad_refresh_grey_005 = 0x7f0801e7;
  
  public static final int ksad_refresh_grey_006 = 0x7f0801e8;
  
  public static final int ksad_refresh_grey_007 = 0x7f0801e9;
  
  public static final int ksad_refresh_grey_008 = 0x7f0801ea;
  
  public static final int ksad_refresh_grey_009 = 0x7f0801eb;
  
  public static final int ksad_refresh_grey_010 = 0x7f0801ec;
  
  public static final int ksad_refresh_grey_011 = 0x7f0801ed;
  
  public static final int ksad_refresh_grey_012 = 0x7f0801ee;
  
  public static final int ksad_refresh_grey_013 = 0x7f0801ef;
  
  public static final int ksad_refresh_grey_014 = 0x7f0801f0;
  
  public static final int ksad_refresh_grey_015 = 0x7f0801f1;
  
  public static final int ksad_refresh_grey_016 = 0x7f0801f2;
  
  public static final int ksad_refresh_grey_017 = 0x7f0801f3;
  
  public static final int ksad_refresh_grey_018 = 0x7f0801f4;
  
  public static final int ksad_refresh_grey_019 = 0x7f0801f5;
  
  public static final int ksad_refresh_grey_020 = 0x7f0801f6;
  
  public static final int ksad_refresh_grey_021 = 0x7f0801f7;
  
  public static final int ksad_refresh_grey_022 = 0x7f0801f8;
  
  public static final int ksad_refresh_grey_023 = 0x7f0801f9;
  
  public static final int ksad_refresh_grey_024 = 0x7f0801fa;
  
  public static final int ksad_refresh_grey_025 = 0x7f0801fb;
  
  public static final int ksad_refresh_grey_026 = 0x7f0801fc;
  
  public static final int ksad_refresh_grey_027 = 0x7f0801fd;
  
  public static final int ksad_refresh_grey_028 = 0x7f0801fe;
  
  public static final int ksad_refresh_grey_029 = 0x7f0801ff;
  
  public static final int ksad_refresh_grey_030 = 0x7f080200;
  
  public static final int ksad_refresh_grey_031 = 0x7f080201;
  
  public static final int ksad_refresh_grey_032 = 0x7f080202;
  
  public static final int ksad_refresh_grey_033 = 0x7f080203;
  
  public static final int ksad_refresh_grey_034 = 0x7f080204;
  
  public static final int ksad_refresh_grey_035 = 0x7f080205;
  
  public static final int ksad_refresh_grey_036 = 0x7f080206;
  
  public static final int ksad_refresh_grey_037 = 0x7f080207;
  
  public static final int ksad_refresh_grey_038 = 0x7f080208;
  
  public static final int ksad_refresh_grey_039 = 0x7f080209;
  
  /**
   * The 40 ksad_refresh_live_ ids run from 0x20a to 0x231. Frame n sits at 0x7f08020a + n, so
   * frame 020 is 0x20a + 0x14 = 0x21e.
   */
  public static final int ksad_refresh_live_000 = 0x7f08020a;
  
  public static final int ksad_refresh_live_001 = 0x7f08020b;
  
  public static final int ksad_refresh_live_002 = 0x7f08020c;
  
  public static final int ksad_refresh_live_003 = 0x7f08020d;
  
  public static final int ksad_refresh_live_004 = 0x7f08020e;
  
  public static final int ksad_refresh_live_005 = 0x7f08020f;
  
  public static final int ksad_refresh_live_006 = 0x7f080210;
  
  public static final int ksad_refresh_live_007 = 0x7f080211;
  
  public static final int ksad_refresh_live_008 = 0x7f080212;
  
  public static final int ksad_refresh_live_009 = 0x7f080213;
  
  public static final int ksad_refresh_live_010 = 0x7f080214;
  
  public static final int ksad_refresh_live_011 = 0x7f080215;
  
  public static final int ksad_refresh_live_012 = 0x7f080216;
  
  public static final int ksad_refresh_live_013 = 0x7f080217;
  
  public static final int ksad_refresh_live_014 = 0x7f080218;
  
  public static final int ksad_refresh_live_015 = 0x7f080219;
  
  public static final int ksad_refresh_live_016 = 0x7f08021a;
  
  public static final int ksad_refresh_live_017 = 0x7f08021b;
  
  public static final int ksad_refresh_live_018 = 0x7f08021c;
  
  public static final int ksad_refresh_live_019 = 0x7f08021d;
  
  public static final int ksad_refresh_live_020 = 0x7f08021e;
  
  public static final int ksad_refresh_live_021 = 0x7f08021f;
  
  public static final int ksad_refresh_live_022 = 0x7f080220;
  
  public static final int ksad_refresh_live_023 = 0x7f080221;
  
  public static final int ksad_refresh_live_024 = 0x7f080222;
  
  public static final int ksad_refresh_live_025 = 0x7f080223;
  
  public static final int ksad_refresh_live_026 = 0x7f080224;
  
  public static final int ksad_refresh_live_027 = 0x7f080225;
  
  public static final int ksad_refresh_live_028 = 0x7f080226;
  
  public static final int ksad_refresh_live_029 = 0x7f080227;
  
  public static final int ksad_refresh_live_030 = 0x7f080228;
  
  public static final int ksad_refresh_live_031 = 0x7f080229;
  
  public static final int ksad_refresh_live_032 = 0x7f08022a;
  
  public static final int ksad_refresh_live_033 = 0x7f08022b;
  
  public static final int ksad_refresh_live_034 = 0x7f08022c;
  
  public static final int ksad_refresh_live_035 = 0x7f08022d;
  
  public static final int ksad_refresh_live_036 = 0x7f08022e;
  
  public static final int ksad_refresh_live_037 = 0x7f08022f;
  
  public static final int ksad_refresh_live_038 = 0x7f080230;
  
  public static final int ksad_refresh_live_039 = 0x7f080231;
  
  /**
   * The 40 ksad_refresh_white_ ids run from 0x232 to 0x259. Frame n sits at 0x7f080232 + n. With
   * the three sets before it, the refresh frames fill 160 unbroken ids, 0x1ba to 0x259, in the
   * order gradient, grey, live, white.
   */
  public static final int ksad_refresh_white_000 = 0x7f080232;
  
  public static final int ksad_refresh_white_001 = 0x7f080233;
  
  public static final int ksad_refresh_white_002 = 0x7f080234;
  
  public static final int ksad_refresh_white_003 = 0x7f080235;
  
  public static final int ksad_refresh_white_004 = 0x7f080236;
  
  public static final int ksad_refresh_white_005 = 0x7f080237;
  
  public static final int ksad_refresh_white_006 = 0x7f080238;
  
  public static final int ksad_refresh_white_007 = 0x7f080239;
  
  public static final int ksad_refresh_white_008 = 0x7f08023a;
  
  public static final int ksad_refresh_white_009 = 0x7f08023b;
  
  public static final int ksad_refresh_white_010 = 0x7f08023c;
  
  public static final int ksad_refresh_white_011 = 0x7f08023d;
  
  public static final int ksad_refresh_white_012 = 0x7f08023e;
  
  public static final int ksad_refresh_white_013 = 0x7f08023f;
  
  public static final int ksad_refresh_white_014 = 0x7f080240;
  
  public static final int ksad_refresh_white_015 = 0x7f080241;
  
  public static final int ksad_refresh_white_016 = 0x7f080242;
  
  public static final int ksad_refresh_white_017 = 0x7f080243;
  
  public static final int ksad_refresh_white_018 = 0x7f080244;
  
  public static final int ksad_refresh_white_019 = 0x7f080245;
  
  public static final int ksad_refresh_white_020 = 0x7f080246;
  
  public static final int ksad_refresh_white_021 = 0x7f080247;
  
  public static final int ksad_refresh_white_022 = 0x7f080248;
  
  public static final int ksad_refresh_white_023 = 0x7f080249;
  
  public static final int ksad_refresh_white_024 = 0x7f08024a;
  
  public static final int ksad_refresh_white_025 = 0x7f08024b;
  
  public static final int ksad_refresh_white_026 = 0x7f08024c;
  
  public static final int ksad_refresh_white_027 = 0x7f08024d;
  
  public static final int ksad_refresh_white_028 = 0x7f08024e;
  
  public static final int ksad_refresh_white_029 = 0x7f08024f;
  
  public static final int ksad_refresh_white_030 = 0x7f080250;
  
  public static final int ksad_refresh_white_031 = 0x7f080251;
  
  public static final int ksad_refresh_white_032 = 0x7f080252;
  
  public static final int ksad_refresh_white_033 = 0x7f080253;
  
  public static final int ksad_refresh_white_034 = 0x7f080254;
  
  public static final int ksad_refresh_white_035 = 0x7f080255;
  
  public static final int ksad_refresh_white_036 = 0x7f080256;
  
  public static final int ksad_refresh_white_037 = 0x7f080257;
  
  public static final int ksad_refresh_white_038 = 0x7f080258;
  
  public static final int ksad_refresh_white_039 = 0x7f080259;
  
  /**
   * The ksad_reward_ names take 28 ids, from 0x25a to 0x275. Inside this run the prefix rule keeps
   * ksad_reward_follow_arrow_down (0x267) directly before ksad_reward_follow_arrow_down_orange
   * (0x268).
   */
  public static final int ksad_reward_apk_rating_bar = 0x7f08025a;
  
  public static final int ksad_reward_apk_stars_divider = 0x7f08025b;
  
  public static final int ksad_reward_apk_tags_divider = 0x7f08025c;
  
  public static final int ksad_reward_btn_for_live_bg = 0x7f08025d;
  
  public static final int ksad_reward_call_bg = 0x7f08025e;
  
  public static final int ksad_reward_card_bg = 0x7f08025f;
  
  public static final int ksad_reward_card_close = 0x7f080260;
  
  public static final int ksad_reward_card_tag_bg = 0x7f080261;
  
  public static final int ksad_reward_card_tag_white_bg = 0x7f080262;
  
  public static final int ksad_reward_deep_task_icon_bg = 0x7f080263;
  
  public static final int ksad_reward_deep_task_view_bg = 0x7f080264;
  
  public static final int ksad_reward_end_replay = 0x7f080265;
  
  public static final int ksad_reward_follow_add = 0x7f080266;
  
  public static final int ksad_reward_follow_arrow_down = 0x7f080267;
  
  public static final int ksad_reward_follow_arrow_down_orange = 0x7f080268;
  
  public static final int ksad_reward_icon_detail = 0x7f080269;
  
  public static final int ksad_reward_install_btn_bg = 0x7f08026a;
  
  public static final int ksad_reward_jinniu_close = 0x7f08026b;
  
  public static final int ksad_reward_live_app_download_bg = 0x7f08026c;
  
  public static final int ksad_reward_live_download_progress = 0x7f08026d;
  
  public static final int ksad_reward_open_land_page_time_bg = 0x7f08026e;
  
  public static final int ksad_reward_order_card_coupon_divider = 0x7f08026f;
  
  public static final int ksad_reward_reflux_recommand = 0x7f080270;
  
  public static final int ksad_reward_reflux_title_close = 0x7f080271;
  
  public static final int ksad_reward_step_big_icon_forground = 0x7f080272;
  
  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080273;
  
  public static final int ksad_reward_step_icon_checked = 0x7f080274;
  
  public static final int ksad_reward_task_dialog_bg = 0x7f080275;
  
  public static final int ksad_rotate_layout_bg = 0x7f080276;
  
  public static final int ksad_sdk_logo = 0x7f080277;
  
  public static final int ksad_seekbar_btn_slider = 0x7f080278;
  
  public static final int ksad_seekbar_btn_slider_gray = 0x7f080279;
  
  public static final int ksad_shake_bg = 0x7f08027a;
  
  public static final int ksad_shake_layout_bg = 0x7f08027b;
  
  public static final int ksad_skip_view_bg = 0x7f08027c;
  
  /**
   * The ksad_splash_ names take 18 ids, from 0x27d to 0x28e. ksad_splash_hand (0x280) comes before
   * its _lb, _lt, _rb and _rt forms (0x281 to 0x284), which are themselves in character order: 'l'
   * before 'r', and 'b' before 't'.
   */
  public static final int ksad_splash_actionbar_bg = 0x7f08027d;
  
  public static final int ksad_splash_bg_slide = 0x7f08027e;
  
  public static final int ksad_splash_float_white_bg = 0x7f08027f;
  
  public static final int ksad_splash_hand = 0x7f080280;
  
  public static final int ksad_splash_hand_lb = 0x7f080281;
  
  public static final int ksad_splash_hand_lt = 0x7f080282;
  
  public static final int ksad_splash_hand_rb = 0x7f080283;
  
  public static final int ksad_splash_hand_rt = 0x7f080284;
  
  public static final int ksad_splash_logo = 0x7f080285;
  
  public static final int ksad_splash_logo_bg = 0x7f080286;
  
  /**
   * The sound names follow the prefix rule in pairs: ksad_splash_mute (0x287) with _pressed
   * (0x288), and ksad_splash_unmute (0x28c) with _pressed (0x28d). The preload, side_bg and
   * sound_selector names fall between the two pairs because 'p' and 's' sort between 'm' and 'u'.
   */
  public static final int ksad_splash_mute = 0x7f080287;
  
  public static final int ksad_splash_mute_pressed = 0x7f080288;
  
  public static final int ksad_splash_preload = 0x7f080289;
  
  public static final int ksad_splash_side_bg = 0x7f08028a;
  
  public static final int ksad_splash_sound_selector = 0x7f08028b;
  
  public static final int ksad_splash_unmute = 0x7f08028c;
  
  public static final int ksad_splash_unmute_pressed = 0x7f08028d;
  
  public static final int ksad_splash_vplus_close = 0x7f08028e;
  
  public static final int ksad_star_checked = 0x7f08028f;
  
  public static final int ksad_star_unchecked = 0x7f080290;
  
  public static final int ksad_toast_text = 0x7f080291;
  
  public static final int ksad_trend_panel_item_cover_bg = 0x7f080292;
  
  public static final int ksad_tube_cover_bg = 0x7f080293;
  
  public static final int ksad_tube_episode_cover_bg = 0x7f080294;
  
  /**
   * The ksad_video_ names take 28 ids, from 0x295 to 0x2b0. Within them, ksad_video_app_12_bg,
   * _16_bg and _20_bg (0x29b to 0x29d) are all two digits wide, so character order matches numeric
   * order.
   */
  public static final int ksad_video_actionbar_app_progress = 0x7f080295;
  
  public static final int ksad_video_actionbar_app_progress_new = 0x7f080296;
  
  public static final int ksad_video_actionbar_cover_bg = 0x7f080297;
  
  public static final int ksad_video_actionbar_cover_normal = 0x7f080298;
  
  public static final int ksad_video_actionbar_cover_pressed = 0x7f080299;
  
  public static final int ksad_video_actionbar_h5_bg = 0x7f08029a;
  
  public static final int ksad_video_app_12_bg = 0x7f08029b;
  
  public static final int ksad_video_app_16_bg = 0x7f08029c;
  
  public static final int ksad_video_app_20_bg = 0x7f08029d;
  
  public static final int ksad_video_btn_bg = 0x7f08029e;
  
  public static final int ksad_video_closedialog_bg = 0x7f08029f;
  
  public static final int ksad_video_install_bg = 0x7f0802a0;
  
  public static final int ksad_video_play = 0x7f0802a1;
  
  public static final int ksad_video_player_back_btn = 0x7f0802a2;
  
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0802a3;
  
  public static final int ksad_video_player_fullscreen_btn = 0x7f0802a4;
  
  public static final int ksad_video_player_pause_btn = 0x7f0802a5;
  
  public static final int ksad_video_player_pause_center = 0x7f0802a6;
  
  public static final int ksad_video_player_play_btn = 0x7f0802a7;
  
  public static final int ksad_video_player_play_center = 0x7f0802a8;
  
  public static final int ksad_video_progress = 0x7f0802a9;
  
  public static final int ksad_video_progress_normal = 0x7f0802aa;
  
  public static final int ksad_video_reward_deep_task_icon = 0x7f0802ab;
  
  public static final int ksad_video_reward_icon = 0x7f0802ac;
  
  public static final int ksad_video_skip_icon = 0x7f0802ad;
  
  public static final int ksad_video_sound_close = 0x7f0802ae;
  
  public static final int ksad_video_sound_open = 0x7f0802af;
  
  public static final int ksad_video_sound_selector = 0x7f0802b0;
  
  public static final int ksad_wallpaper_icon = 0x7f0802b1;
  
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0802b2;
  
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0802b3;
  
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0802b4;
  
  /**
   * ksad_web_tip_bar_close_button closes the ksad_ run at 0x7f0802b5, entry 693. The next field
   * starts with 'l' and continues at 0x2b6 with no gap.
   */
  public static final int ksad_web_tip_bar_close_button = 0x7f0802b5;
  
  /**
   * lead_jianbian (0x2b6) comes before leadv1 because '_' sorts below 'v'. leadv1 to leadv4 then
   * take 0x2b7 to 0x2ba. The single names line_paint, loading, logo_unlogin and mask follow at
   * 0x2bb to 0x2be.
   */
  public static final int lead_jianbian = 0x7f0802b6;
  
  public static final int leadv1 = 0x7f0802b7;
  
  public static final int leadv2 = 0x7f0802b8;
  
  public static final int leadv3 = 0x7f0802b9;
  
  public static final int leadv4 = 0x7f0802ba;
  
  public static final int line_paint = 0x7f0802bb;
  
  public static final int loading = 0x7f0802bc;
  
  public static final int logo_unlogin = 0x7f0802bd;
  
  public static final int mask = 0x7f0802be;
  
  /**
   * The ten material_ ids run from 0x2bf to 0x2c8. material_cursor_drawable comes first because
   * 'c' sorts below 'i'. The keyboard_arrow names sort left, next, previous, right.
   */
  public static final int material_cursor_drawable = 0x7f0802bf;
  
  public static final int material_ic_calendar_black_24dp = 0x7f0802c0;
  
  public static final int material_ic_clear_black_24dp = 0x7f0802c1;
  
  public static final int material_ic_edit_black_24dp = 0x7f0802c2;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802c3;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802c4;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802c5;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802c6;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802c7;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802c8;
  
  /**
   * The nine mtrl_ ids run from 0x2c9 to 0x2d1. They come after every material_ name because, at
   * the second letter, 'a' sorts below 't'.
   */
  public static final int mtrl_dialog_background = 0x7f0802c9;
  
  public static final int mtrl_dropdown_arrow = 0x7f0802ca;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0802cb;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0802cc;
  
  public static final int mtrl_ic_cancel = 0x7f0802cd;
  
  public static final int mtrl_ic_error = 0x7f0802ce;
  
  public static final int mtrl_popupmenu_background = 0x7f0802cf;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0802d0;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0802d1;
  
  public static final int navigation_empty_icon = 0x7f0802d2;
  
  /**
   * The eleven notification_ ids run from 0x2d3 to 0x2dd. They sit between navigation_empty_icon
   * (0x2d2) and notify_panel_notification_icon_bg (0x2de): "na" sorts below "no", and "notifi"
   * sorts below "notify".
   */
  public static final int notification_action_background = 0x7f0802d3;
  
  public static final int notification_bg = 0x7f0802d4;
  
  public static final int notification_bg_low = 0x7f0802d5;
  
  public static final int notification_bg_low_normal = 0x7f0802d6;
  
  public static final int notification_bg_low_pressed = 0x7f0802d7;
  
  public static final int notification_bg_normal = 0x7f0802d8;
  
  public static final int notification_bg_normal_pressed = 0x7f0802d9;
  
  public static final int notification_icon_background = 0x7f0802da;
  
  public static final int notification_template_icon_bg = 0x7f0802db;
  
  public static final int notification_template_icon_low_bg = 0x7f0802dc;
  
  public static final int notification_tile_bg = 0x7f0802dd;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0802de;
  
  /**
   * The ten nt_ ids run from 0x2df to 0x2e8. Because nt_10 sorts right after nt_1, nt_10 takes
   * 0x2e0 and nt_2 takes 0x2e1. For k from 2 to 9 the id is therefore 0x7f0802df + k: nt_9 is
   * 0x2e8, while nt_1 is 0x2df itself.
   */
  public static final int nt_1 = 0x7f0802df;
  
  public static final int nt_10 = 0x7f0802e0;
  
  public static final int nt_2 = 0x7f0802e1;
  
  public static final int nt_3 = 0x7f0802e2;
  
  public static final int nt_4 = 0x7f0802e3;
  
  public static final int nt_5 = 0x7f0802e4;
  
  public static final int nt_6 = 0x7f0802e5;
  
  public static final int nt_7 = 0x7f0802e6;
  
  public static final int nt_8 = 0x7f0802e7;
  
  public static final int nt_9 = 0x7f0802e8;
  
  /**
   * The six nvt_ ids run from 0x2e9 to 0x2ee. All the suffixes are single digits, so nvt_k is
   * simply 0x7f0802e8 + k, which makes nvt_1 0x2e9 and nvt_6 0x2ee.
   */
  public static final int nvt_1 = 0x7f0802e9;
  
  public static final int nvt_2 = 0x7f0802ea;
  
  public static final int nvt_3 = 0x7f0802eb;
  
  public static final int nvt_4 = 0x7f0802ec;
  
  public static final int nvt_5 = 0x7f0802ed;
  
  public static final int nvt_6 = 0x7f0802ee;
  
  /**
   * The nine nvz_ ids run from 0x2ef to 0x2f7, with nvz_k at 0x7f0802ee + k. They come after nvt_
   * because 't' sorts below 'z'. All the n-prefixed runs sort nt, nvt, nvz, nz.
   */
  public static final int nvz_1 = 0x7f0802ef;
  
  public static final int nvz_2 = 0x7f0802f0;
  
  public static final int nvz_3 = 0x7f0802f1;
  
  public static final int nvz_4 = 0x7f0802f2;
  
  public static final int nvz_5 = 0x7f0802f3;
  
  public static final int nvz_6 = 0x7f0802f4;
  
  public static final int nvz_7 = 0x7f0802f5;
  
  public static final int nvz_8 = 0x7f0802f6;
  
  public static final int nvz_9 = 0x7f0802f7;
  
  /**
   * The thirteen nz_ ids run from 0x2f8 to 0x304. The two-digit names nz_10 to nz_13 (0x2f9 to
   * 0x2fc) sort right after nz_1, so nz_2 starts at 0x2fd. For k from 2 to 9 the id is 0x7f0802fb
   * + k, which makes nz_9 0x304.
   */
  public static final int nz_1 = 0x7f0802f8;
  
  public static final int nz_10 = 0x7f0802f9;
  
  public static final int nz_11 = 0x7f0802fa;
  
  public static final int nz_12 = 0x7f0802fb;
  
  public static final int nz_13 = 0x7f0802fc;
  
  public static final int nz_2 = 0x7f0802fd;
  
  public static final int nz_3 = 0x7f0802fe;
  
  public static final int nz_4 = 0x7f0802ff;
  
  public static final int nz_5 = 0x7f080300;
  
  public static final int nz_6 = 0x7f080301;
  
  public static final int nz_7 = 0x7f080302;
  
  public static final int nz_8 = 0x7f080303;
  
  public static final int nz_9 = 0x7f080304;
  
  /**
   * photo_template sits alone at 0x305, between the nz_ run and the qa_ run, in sorted position.
   */
  public static final int photo_template = 0x7f080305;
  
  /**
   * The qa_ names take 32 ids, from 0x306 to 0x325. They split into qa_amp_ (17 ids, 0x306 to
   * 0x316), qa_comm_ (3 ids), qa_cpl_ (11 ids) and qa_hads_ (1 id). "comm" comes before "cpl"
   * because 'o' sorts below 'p'.
   */
  public static final int qa_amp_ad_logo = 0x7f080306;
  
  public static final int qa_amp_background_circle = 0x7f080307;
  
  public static final int qa_amp_background_circle_gray = 0x7f080308;
  
  public static final int qa_amp_gdt_pop_background_landscape = 0x7f080309;
  
  public static final int qa_amp_gdt_pop_background_portrait = 0x7f08030a;
  
  public static final int qa_amp_gdt_pop_close_btn = 0x7f08030b;
  
  public static final int qa_amp_gdt_pop_load_btn_background = 0x7f08030c;
  
  /**
   * The six qa_amp_hand_ ids run from 0x30d to 0x312. Their two-digit padding keeps numeric order,
   * so hand n sits at 0x7f08030c + n.
   */
  public static final int qa_amp_hand_01 = 0x7f08030d;
  
  public static final int qa_amp_hand_02 = 0x7f08030e;
  
  public static final int qa_amp_hand_03 = 0x7f08030f;
  
  public static final int qa_amp_hand_04 = 0x7f080310;
  
  public static final int qa_amp_hand_05 = 0x7f080311;
  
  public static final int qa_amp_hand_06 = 0x7f080312;
  
  public static final int qa_amp_nav_dash_background = 0x7f080313;
  
  public static final int qa_amp_round_5_bg_blue = 0x7f080314;
  
  public static final int qa_amp_stand_background = 0x7f080315;
  
  public static final int qa_amp_text_border = 0x7f080316;
  
  public static final int qa_comm_ad_logo = 0x7f080317;
  
  public static final int qa_comm_back_gray = 0x7f080318;
  
  public static final int qa_comm_close = 0x7f080319;
  
  public static final int qa_cpl_bg_circle_12_white = 0x7f08031a;
  
  public static final int qa_cpl_circle_type_bg = 0x7f08031b;
  
  public static final int qa_cpl_circle_white = 0x7f08031c;
  
  public static final int qa_cpl_close = 0x7f08031d;
  
  public static final int qa_cpl_native_btn_bg = 0x7f08031e;
  
  public static final int qa_cpl_news_more = 0x7f08031f;
  
  public static final int qa_cpl_no_network = 0x7f080320;
  
  public static final int qa_cpl_progress_money = 0x7f080321;
  
  public static final int qa_cpl_progressbar = 0x7f080322;
  
  public static final int qa_cpl_round_white_bg_line = 0x7f080323;
  
  public static final int qa_cpl_task_done_close = 0x7f080324;
  
  public static final int qa_hads_btn_bg_round_click = 0x7f080325;
  
  /**
   * The six selector_ ids run from 0x326 to 0x32b. The remaining names, from shape_ios_bg (0x32c)
   * through video_focus (0x330), follow in sorted order; tooltip_frame_dark comes before
   * tooltip_frame_light.
   */
  public static final int selector_chongzhi = 0x7f080326;
  
  public static final int selector_huanyuan = 0x7f080327;
  
  public static final int selector_shangyibu = 0x7f080328;
  
  public static final int selector_single = 0x7f080329;
  
  public static final int selector_tumo = 0x7f08032a;
  
  public static final int selector_xiayibu = 0x7f08032b;
  
  public static final int shape_ios_bg = 0x7f08032c;
  
  public static final int test_custom_background = 0x7f08032d;
  
  public static final int tooltip_frame_dark = 0x7f08032e;
  
  public static final int tooltip_frame_light = 0x7f08032f;
  
  public static final int video_focus = 0x7f080330;
  
  /**
   * welcome is the last field, at 0x7f080331, entry 817. Entries 7 to 817 inclusive give the 811
   * constants, all carrying type byte 0x08. Keeping the one-step pattern, a name that sorts after
   * welcome would take 0x7f080332; the 16-bit entry field has room up to 0xffff.
   */
  public static final int welcome = 0x7f080331;
  
  /**
   * This is the only constructor, and it is private and empty, so no code outside the class can
   * create an instance. All access is through the static fields.
   */
  private R$drawable() {}
}
