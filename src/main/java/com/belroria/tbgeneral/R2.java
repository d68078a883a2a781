/*
 * Gives each named resource a fixed int key, grouped into nested classes by kind, so callers write
 * a qualified name such as R2.layout.activity_home instead of a raw number. Every field is a
 * public static final int set to a literal, so the compiler treats it as a constant and copies the
 * number into each class that uses it. Those classes keep the old number until they are rebuilt.
 * Within each nested class the values run without gaps, one per field in declaration order. The
 * runs for anim, array, attr, bool and color sit end to end, as do integer and layout, so adding
 * or moving a field shifts numbers that other code may already hold. No two fields share a value,
 * and there is no state, method or call order to respect.
 */
package com.belroria.tbgeneral;

/**
 * Resource identifier constants.
 */
public final class R2 {
    /**
     * Holds nine keys, 1948 through 1956. The class is static, so it needs no R2 instance, and
     * final, so it cannot be extended. Its run is followed directly by layout at 1957, so a tenth
     * entry here would take 1957 unless every layout value moved up by one.
     */
    public static final class integer {
        /**
         * First key of the run. A field's value is 1948 plus its position, so this one is 1948 +
         * 0, and the last field, ucrop_progress_loading_anim_time, is 1948 + 8 = 1956.
         */
        public static final int abc_config_activityDefaultDur=1948;
        public static final int abc_config_activityShortDur=1949;
        /**
         * Despite the name, 1950 is only this field's place in the run (third entry, 1948 + 2). It
         * is not a length of time, and the number cannot be used as one directly.
         */
        public static final int animation_default_duration=1950;
        public static final int cancel_button_image_alpha=1951;
        public static final int config_mediumAnimTime=1952;
        public static final int config_tooltipAnimTime=1953;
        public static final int google_play_services_version=1954;
        public static final int status_bar_notification_info_maxnum=1955;
        /**
         * Last integer key. The next number, 1957, already belongs to
         * layout.abc_action_bar_title_item, so a key cannot simply be appended after this one
         * without renumbering layout.
         */
        public static final int ucrop_progress_loading_anim_time=1956;
    }
    /**
     * Holds 152 layout keys, 1957 through 2108, the highest values in R2. No run starts after this
     * one, so a new field appended with 2109 would not collide with any other key.
     */
    public static final class layout {
        /**
         * Start of the run. A field's value is 1957 plus its index, so activity_home, the
         * thirtieth field, gets 1957 + 29 = 1986.
         */
        public static final int abc_action_bar_title_item=1957;
        public static final int abc_action_bar_up_container=1958;
        public static final int abc_action_menu_item_layout=1959;
        public static final int abc_action_menu_layout=1960;
        public static final int abc_action_mode_bar=1961;
        public static final int abc_action_mode_close_item_material=1962;
        public static final int abc_activity_chooser_view=1963;
        public static final int abc_activity_chooser_view_list_item=1964;
        public static final int abc_alert_dialog_button_bar_material=1965;
        public static final int abc_alert_dialog_material=1966;
        public static final int abc_alert_dialog_title_material=1967;
        public static final int abc_cascading_menu_item_layout=1968;
        public static final int abc_dialog_title_material=1969;
        public static final int abc_expanded_menu_layout=1970;
        public static final int abc_list_menu_item_checkbox=1971;
        public static final int abc_list_menu_item_icon=1972;
        public static final int abc_list_menu_item_layout=1973;
        public static final int abc_list_menu_item_radio=1974;
        public static final int abc_popup_menu_header_item_layout=1975;
        public static final int abc_popup_menu_item_layout=1976;
        public static final int abc_screen_content_include=1977;
        public static final int abc_screen_simple=1978;
        public static final int abc_screen_simple_overlay_action_mode=1979;
        public static final int abc_screen_toolbar=1980;
        public static final int abc_search_dropdown_item_icons_2line=1981;
        public static final int abc_search_view=1982;
        public static final int abc_select_dialog_material=1983;
        public static final int abc_tooltip=1984;
        /**
         * Inserting a field above this point, instead of appending one at the end, would shift
         * this key (1985) and every later layout key by one. Any compiled or stored copy of 1985
         * would then name a different layout.
         */
        public static final int activity_about=1985;
        public static final int activity_home=1986;
        /**
         * Because each field is a constant expression, it may serve as a case label in a switch
         * over an int id. Java rejects two case labels with equal values, and the unique numbering
         * here keeps that from happening.
         */
        public static final int activity_login=1987;
        public static final int activity_myinformation=1988;
        public static final int activity_new_reality=1989;
        public static final int activity_picture_play_audio=1990;
        public static final int activity_qr=1991;
        public static final int activity_qr_code_scanner=1992;
        public static final int activity_qr_scan=1993;
        public static final int activity_registration1=1994;
        public static final int activity_registration2=1995;
        public static final int activity_scan_result=1996;
        public static final int activity_score=1997;
        public static final int activity_score_plus=1998;
        public static final int activity_setting=1999;
        /**
         * A round value such as 2000 carries no special meaning. It is simply index 43 in the run
         * (1957 + 43).
         */
        public static final int activity_splash=2000;
        public static final int activity_top_title=2001;
        public static final int checktextview_layout=2002;
        public static final int cp_list_item_default_layout=2003;
        public static final int crop__activity_crop=2004;
        public static final int crop__layout_done_cancel=2005;
        public static final int custom_dialog=2006;
        public static final int dialog_add_email=2007;
        public static final int dialog_delete=2008;
        public static final int dialog_doublewheel=2009;
        public static final int dialog_email_delete=2010;
        public static final int dialog_load=2011;
        public static final int dialog_loading=2012;
        public static final int dialog_singlewheel=2013;
        public static final int dialog_singlewheel_language=2014;
        public static final int dialog_success=2015;
        public static final int dialog_threewheel=2016;
        public static final int dialog_unbind=2017;
        public static final int dialog_upload_image=2018;
        public static final int email_list_item=2019;
        public static final int fragment_home=2020;
        public static final int fragment_mypage=2021;
        public static final int fragment_mypage_list_head=2022;
        public static final int fragment_report=2023;
        public static final int fragment_report_page=2024;
        public static final int fragment_report_v2=2025;
        public static final int fragment_set=2026;
        public static final int fragment_upload=2027;
        public static final int fragment_upload_list_item=2028;
        public static final int include_alertheader=2029;
        public static final int include_pickerview_topbar=2030;
        public static final int item_alertbutton=2031;
        public static final int layout_alertview=2032;
        public static final int layout_alertview_actionsheet=2033;
        public static final int layout_alertview_alert=2034;
        public static final int layout_alertview_alert_horizontal=2035;
        public static final int layout_alertview_alert_vertical=2036;
        public static final int layout_basepickerview=2037;
        public static final int menu_list_item=2038;
        public static final int my_radio_layout=2039;
        public static final int my_radio_new_layout=2040;
        public static final int nifty_dialog_layout=2041;
        public static final int notification_action=2042;
        public static final int notification_action_tombstone=2043;
        public static final int notification_media_action=2044;
        public static final int notification_media_cancel_action=2045;
        /**
         * Worked example of the position rule: this is the ninetieth layout field, so its value is
         * 1957 + 89 = 2046.
         */
        public static final int notification_template_big_media=2046;
        public static final int notification_template_big_media_custom=2047;
        public static final int notification_template_big_media_narrow=2048;
        public static final int notification_template_big_media_narrow_custom=2049;
        public static final int notification_template_custom_big=2050;
        public static final int notification_template_icon_group=2051;
        public static final int notification_template_lines_media=2052;
        public static final int notification_template_media=2053;
        public static final int notification_template_media_custom=2054;
        public static final int notification_template_part_chronometer=2055;
        public static final int notification_template_part_time=2056;
        public static final int pickerview_options=2057;
        public static final int pickerview_time=2058;
        public static final int picture_activity_external_preview=2059;
        public static final int picture_activity_video_play=2060;
        public static final int picture_album_folder_item=2061;
        public static final int picture_alert_dialog=2062;
        public static final int picture_audio_dialog=2063;
        public static final int picture_camera_pop_layout=2064;
        public static final int picture_empty=2065;
        public static final int picture_image_grid_item=2066;
        public static final int picture_image_preview=2067;
        public static final int picture_item_camera=2068;
        public static final int picture_preview=2069;
        public static final int picture_selector=2070;
        public static final int picture_title_bar=2071;
        public static final int picture_wind_base_dialog_xml=2072;
        public static final int picture_window_folder=2073;
        public static final int pop_clause_language=2074;
        public static final int pop_country=2075;
        public static final int popup_menu=2076;
        public static final int report_card_item_layout=2077;
        public static final int report_cardinfo_item_layout=2078;
        public static final int report_chart=2079;
        public static final int report_head_item_layout=2080;
        public static final int report_markman=2081;
        public static final int report_markman_list_item=2082;
        public static final int report_markman_second_item=2083;
        public static final int result_itemview_bg=2084;
        public static final int round_corner_layout=2085;
        public static final int round_corner_with_icon_layout=2086;
        public static final int round_corner_with_text_layout=2087;
        public static final int select_dialog_item_material=2088;
        public static final int select_dialog_multichoice_material=2089;
        public static final int select_dialog_singlechoice_material=2090;
        public static final int sexradiogroup_layout=2091;
        public static final int support_simple_spinner_dropdown_item=2092;
        public static final int tab_indicator_view=2093;
        public static final int testmain=2094;
        public static final int title_bar_layout=2095;
        public static final int ucrop_activity_photobox=2096;
        public static final int ucrop_aspect_ratio=2097;
        public static final int ucrop_controls=2098;
        public static final int ucrop_layout_rotate_wheel=2099;
        public static final int ucrop_layout_scale_wheel=2100;
        public static final int ucrop_picture_activity_multi_cutting=2101;
        public static final int ucrop_picture_gf_adapter_edit_list=2102;
        public static final int ucrop_view=2103;
        public static final int view_normal_refresh_footer=2104;
        public static final int view_refresh_header_normal=2105;
        public static final int view_scan=2106;
        public static final int vp_advertise=2107;
        /**
         * Highest layout value. Since 2108 - 1957 + 1 = 152, there is exactly one key per field
         * with no gaps.
         */
        public static final int wheel_li=2108;
    }

    /**
     * Holds three keys, 460 to 462, placed between attr (ending at 459) and color (starting at
     * 463). This run cannot grow without renumbering one of its neighbours.
     */
    public static final class bool {
        /**
         * The field is an int, not a boolean: it is the key of a boolean value. Writing it
         * directly as an if condition will not compile, and the value 460 says nothing about
         * whether the setting is true or false.
         */
        public static final int abc_action_bar_embed_tabs = 460;
        public static final int abc_allow_stacked_button_bar = 461;
        /**
         * Last bool key, 460 + 2 = 462. The next number, 463, is
         * color.abc_background_cache_hint_selector_material_dark.
         */
        public static final int abc_config_actionMenuItemAllCaps = 462;
    }

    /**
     * Holds 345 keys, 463 through 807. The first follows bool's last key, 462, and the run ends
     * well below integer's first key, 1948, so there is room to append here.
     */
    public static final class color {
        /**
         * A color key's value is 463 plus the field's position, so white, the 345th and last
         * field, gets 463 + 344 = 807. The numbers encode order only.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 463;
        public static final int abc_background_cache_hint_selector_material_light = 464;
        public static final int abc_btn_colored_borderless_text_material = 465;
        public static final int abc_btn_colored_text_material = 466;
        public static final int abc_color_highlight_material = 467;
        public static final int abc_hint_foreground_material_dark = 468;
        public static final int abc_hint_foreground_material_light = 469;
        public static final int abc_input_method_navigation_guard = 470;
        public static final int abc_primary_text_disable_only_material_dark = 471;
        public static final int abc_primary_text_disable_only_material_light = 472;
        public static final int abc_primary_text_material_dark = 473;
        public static final int abc_primary_text_material_light = 474;
        public static final int abc_search_url_text = 475;
        public static final int abc_search_url_text_normal = 476;
        public static final int abc_search_url_text_pressed = 477;
        public static final int abc_search_url_text_selected = 478;
        public static final int abc_secondary_text_material_dark = 479;
        public static final int abc_secondary_text_material_light = 480;
        public static final int abc_tint_btn_checkable = 481;
        public static final int abc_tint_default = 482;
        public static final int abc_tint_edittext = 483;
        public static final int abc_tint_seek_thumb = 484;
        public static final int abc_tint_spinner = 485;
        public static final int abc_tint_switch_track = 486;
        public static final int accent_material_dark = 487;
        public static final int accent_material_light = 488;
        public static final int add_member_label_divider_color = 489;
        public static final int article = 490;
        public static final int av_line_blue_color = 491;
        public static final int av_line_lightblue_color = 492;
        public static final int background_floating_material_dark = 493;
        public static final int background_floating_material_light = 494;
        public static final int background_material_dark = 495;
        public static final int background_material_light = 496;
        public static final int bar_grey = 497;
        public static final int bar_grey_90 = 498;
        public static final int base_gray_bg = 499;
        public static final int base_login_bg = 500;
        public static final int base_login_maxlength_bg = 501;
        public static final int base_red_bg = 502;
        public static final int bgColor_actionsheet_cancel_nor = 503;
        public static final int bgColor_alert_button_press = 504;
        public static final int bgColor_alertview_alert = 505;
        public static final int bgColor_alertview_alert_start = 506;
        public static final int bgColor_divier = 507;
        public static final int bgColor_overlay = 508;
        /**
         * The int 509 is a key to be resolved, not a color value itself. Its size follows only
         * from black's position in the run (463 + 46).
         */
        public static final int black = 509;
        public static final int blue = 510;
        public static final int bottom_velocimeter = 511;
        public static final int bright_foreground_disabled_material_dark = 512;
        public static final int bright_foreground_disabled_material_light = 513;
        public static final int bright_foreground_inverse_material_dark = 514;
        public static final int bright_foreground_inverse_material_light = 515;
        public static final int bright_foreground_material_dark = 516;
        public static final int bright_foreground_material_light = 517;
        public static final int brown = 518;
        public static final int btn_press_color = 519;
        public static final int btn_unpress_color = 520;
        public static final int button_material_dark = 521;
        public static final int button_material_light = 522;
        public static final int card_diver_color = 523;
        public static final int card_item1_color = 524;
        public static final int card_item2_color = 525;
        public static final int card_item_left_even = 526;
        public static final int card_item_left_odd = 527;
        public static final int cart_leftarea_color = 528;
        public static final int cart_xdown_line_color = 529;
        public static final int ccyan_color = 530;
        public static final int change_cover_txt_color = 531;
        public static final int change_cover_txt_shadow = 532;
        public static final int chat_conversation_top = 533;
        public static final int chat_frag_time_font_color = 534;
        public static final int chat_link_color = 535;
        public static final int chat_unread_oval_bg = 536;
        public static final int circle_icon_border_color = 537;
        public static final int color_4d = 538;
        public static final int color_53 = 539;
        public static final int color_69 = 540;
        public static final int color_f0 = 541;
        public static final int color_f2 = 542;
        public static final int color_fa = 543;
        public static final int color_orange = 544;
        public static final int comment_bg_color = 545;
        public static final int comment_pressed_color = 546;
        public static final int common_color = 547;
        public static final int common_divider_above_color = 548;
        public static final int common_divider_bottom_color = 549;
        public static final int common_google_signin_btn_text_dark = 550;
        public static final int common_google_signin_btn_text_dark_default = 551;
        public static final int common_google_signin_btn_text_dark_disabled = 552;
        public static final int common_google_signin_btn_text_dark_focused = 553;
        public static final int common_google_signin_btn_text_dark_pressed = 554;
        public static final int common_google_signin_btn_text_light = 555;
        public static final int common_google_signin_btn_text_light_default = 556;
        public static final int common_google_signin_btn_text_light_disabled = 557;
        public static final int common_google_signin_btn_text_light_focused = 558;
        public static final int common_google_signin_btn_text_light_pressed = 559;
        public static final int common_google_signin_btn_tint = 560;
        public static final int common_page_bgcolor = 561;
        public static final int contact_name_text_color = 562;
        public static final int country_code_divider_color = 563;
        public static final int cover_default_bg_color = 564;
        public static final int crop__button_bar = 565;
        public static final int crop__button_text = 566;
        public static final int crop__selector_focused = 567;
        public static final int crop__selector_pressed = 568;
        public static final int cuntry_com = 569;
        public static final int cyan_bt_color = 570;
        public static final int dark = 571;
        public static final int darkGray = 572;
        public static final int dark_gray_bg = 573;
        public static final int dark_gray_line = 574;
        public static final int data_sheet_dialog_bg_color = 575;
        public static final int data_sheet_dialog_cancel_bt_color = 576;
        public static final int data_sheet_dialog_item_font_color = 577;
        public static final int desc = 578;
        public static final int dialog_bg = 579;
        public static final int dialog_bt_textcolor = 580;
        public static final int dialog_line_color = 581;
        public static final int dialog_pro_color = 582;
        public static final int digital_number = 583;
        public static final int dim_foreground_disabled_material_dark = 584;
        public static final int dim_foreground_disabled_material_light = 585;
        public static final int dim_foreground_material_dark = 586;
        public static final int dim_foreground_material_light = 587;
        public static final int divider_color = 588;
        public static final int eplayer_activity_bg = 589;
        public static final int eplayer_face_unselect = 590;
        public static final int eplayer_list_item_separator = 591;
        public static final int eplayer_pad_title_bg = 592;
        public static final int eplayer_pad_title_bg2 = 593;
        public static final int eplayer_title_bg = 594;
        public static final int error_color_material_dark = 595;
        public static final int error_color_material_light = 596;
        public static final int external_progress = 597;
        public static final int fans_theme_green = 598;
        public static final int favorite_date_color = 599;
        public static final int foreground_material_dark = 600;
        public static final int foreground_material_light = 601;
        public static final int forgot_pw_font_color = 602;
        public static final int forward_content_bg = 603;
        public static final int gray = 604;
        public static final int gray_bg = 605;
        public static final int gray_divider = 606;
        public static final int gray_font_color = 607;
        public static final int green = 608;
        public static final int grid_line_bg = 609;
        public static final int group_section_label_bg = 610;
        public static final int half_round = 611;
        public static final int half_transparent_white = 612;
        public static final int have_no_network_tip = 613;
        public static final int header_btn_backgroud_press_color = 614;
        /**
         * Names are case-sensitive, so this color key (615) and attr.highlightColor (200) are
         * separate fields with separate values. A slip in capitalization refers to a different
         * field, or fails to compile if the named class has no such field.
         */
        public static final int highLightColor = 615;
        public static final int highlighted_text_material_dark = 616;
        public static final int highlighted_text_material_light = 617;
        public static final int hint_title_color = 618;
        public static final int history_splitter = 619;
        public static final int home_icode_color = 620;
        public static final int image_overlay_false = 621;
        public static final int image_overlay_true = 622;
        public static final int info_setting_value_color = 623;
        public static final int input_attach_button_text_color = 624;
        public static final int input_panel_divider_bgcolor = 625;
        public static final int inside_progress = 626;
        public static final int internal_velocimeter = 627;
        public static final int lightBlue = 628;
        public static final int lightGreen = 629;
        public static final int lightGrey = 630;
        public static final int lightOrange = 631;
        public static final int lightPurple = 632;
        public static final int lightRed = 633;
        public static final int lightYellow = 634;
        public static final int light_gray_line = 635;
        public static final int lightgrey = 636;
        public static final int line_color = 637;
        public static final int login_background = 638;
        public static final int login_bt_bg_color = 639;
        public static final int login_text = 640;
        public static final int markman_space_line_color = 641;
        public static final int material_blue_grey_800 = 642;
        public static final int material_blue_grey_900 = 643;
        public static final int material_blue_grey_950 = 644;
        public static final int material_deep_teal_200 = 645;
        public static final int material_deep_teal_500 = 646;
        public static final int material_grey_100 = 647;
        public static final int material_grey_300 = 648;
        public static final int material_grey_50 = 649;
        public static final int material_grey_600 = 650;
        public static final int material_grey_800 = 651;
        public static final int material_grey_850 = 652;
        public static final int material_grey_900 = 653;
        public static final int msg_color = 654;
        public static final int my_coms_tab_bg = 655;
        public static final int my_qr_text_color = 656;
        public static final int mypage_nologin_textcolor = 657;
        public static final int needle = 658;
        public static final int news_content_color = 659;
        public static final int news_divider_color = 660;
        public static final int news_pressed_color = 661;
        public static final int notification_action_color_filter = 662;
        public static final int notification_icon_bg_color = 663;
        public static final int notification_material_background_media_default_color = 664;
        public static final int pad_detail_text = 665;
        public static final int pad_main_layout_back = 666;
        public static final int pad_rec_text = 667;
        public static final int pad_teacher_area_bg_color = 668;
        public static final int pad_teacher_area_diver_color = 669;
        public static final int pad_teacher_area_tv_color = 670;
        public static final int page_bg_color = 671;
        public static final int page_bg_color2 = 672;
        public static final int pick_member_label_bg = 673;
        public static final int pick_member_label_bg_divier = 674;
        public static final int pickerview_bgColor_default = 675;
        public static final int pickerview_bgColor_overlay = 676;
        public static final int pickerview_bg_topbar = 677;
        public static final int pickerview_timebtn_nor = 678;
        public static final int pickerview_timebtn_pre = 679;
        public static final int pickerview_topbar_title = 680;
        public static final int pickerview_wheelview_textcolor_center = 681;
        public static final int pickerview_wheelview_textcolor_divider = 682;
        public static final int pickerview_wheelview_textcolor_out = 683;
        public static final int picture_list_text_color = 684;
        public static final int picture_preview_text_color = 685;
        public static final int playercontroller_bar_text_color = 686;
        public static final int playercontroller_bg_color = 687;
        public static final int pop_window_pressed_back = 688;
        public static final int possible_result_points = 689;
        public static final int post_cmt_new = 690;
        public static final int post_photo_panel_bg = 691;
        public static final int post_time_color = 692;
        public static final int post_txt_color = 693;
        public static final int post_txt_new = 694;
        public static final int pressed_color = 695;
        public static final int primary_dark_material_dark = 696;
        public static final int primary_dark_material_light = 697;
        public static final int primary_material_dark = 698;
        public static final int primary_material_light = 699;
        public static final int primary_text = 700;
        public static final int primary_text_default_material_dark = 701;
        public static final int primary_text_default_material_light = 702;
        public static final int primary_text_disabled_material_dark = 703;
        public static final int primary_text_disabled_material_light = 704;
        public static final int qr_dark_gray_bg = 705;
        public static final int qr_tip_text_color = 706;
        public static final int query_free = 707;
        public static final int query_free_sms_title = 708;
        public static final int radio_button_selected_color = 709;
        public static final int radio_button_unselected_color = 710;
        public static final int red = 711;
        public static final int report_mark_secode_item_bg_color = 712;
        public static final int result_bt_bg_check_color = 713;
        public static final int result_bt_bg_color = 714;
        public static final int result_minor_text = 715;
        public static final int result_points = 716;
        public static final int result_text = 717;
        public static final int result_view = 718;
        public static final int rippelColor = 719;
        public static final int ripple_material_dark = 720;
        public static final int ripple_material_light = 721;
        public static final int scan_tip_color = 722;
        public static final int secondary_text_default_material_dark = 723;
        public static final int secondary_text_default_material_light = 724;
        public static final int secondary_text_disabled_material_dark = 725;
        public static final int secondary_text_disabled_material_light = 726;
        public static final int segment_bg_color = 727;
        public static final int segment_select_bg_color = 728;
        public static final int setting_item_key_color = 729;
        public static final int setting_version_color = 730;
        public static final int shadow_color = 731;
        public static final int share_url_tip_font_color = 732;
        public static final int signin_bg_color = 733;
        public static final int signin_login_bg_color = 734;
        public static final int splash_page_bg = 735;
        public static final int status_text = 736;
        public static final int switch_thumb_disabled_material_dark = 737;
        public static final int switch_thumb_disabled_material_light = 738;
        public static final int switch_thumb_material_dark = 739;
        public static final int switch_thumb_material_light = 740;
        public static final int switch_thumb_normal_material_dark = 741;
        public static final int switch_thumb_normal_material_light = 742;
        public static final int tab_bar_gray = 743;
        public static final int tab_bar_red = 744;
        public static final int tab_color_false = 745;
        public static final int tab_color_true = 746;
        public static final int text = 747;
        public static final int text1_normal_color = 748;
        public static final int text2_normal_color = 749;
        public static final int text3_normal_color = 750;
        public static final int textColor_actionsheet_msg = 751;
        public static final int textColor_actionsheet_title = 752;
        public static final int textColor_alert_button_cancel = 753;
        public static final int textColor_alert_button_destructive = 754;
        public static final int textColor_alert_button_others = 755;
        public static final int textColor_alert_msg = 756;
        public static final int textColor_alert_title = 757;
        public static final int text_blue_color = 758;
        public static final int text_color = 759;
        public static final int theme_gray = 760;
        public static final int time_font_color = 761;
        public static final int timeline_user_name_color = 762;
        public static final int title = 763;
        public static final int tooltip_background_dark = 764;
        public static final int tooltip_background_light = 765;
        public static final int top_normal_color = 766;
        public static final int top_title_back_color = 767;
        public static final int top_title_bg_color = 768;
        public static final int top_title_bottom_color = 769;
        public static final int transparent = 770;
        public static final int transparent_black = 771;
        public static final int transparent_db = 772;
        public static final int transparent_gray = 773;
        public static final int transparent_red = 774;
        public static final int transparent_small_black = 775;
        public static final int transparent_white = 776;
        public static final int tudentcode_color = 777;
        public static final int type_select_bg = 778;
        public static final int ucrop_color_crop_background = 779;
        public static final int ucrop_color_default_crop_frame = 780;
        public static final int ucrop_color_default_crop_grid = 781;
        public static final int ucrop_color_default_dimmed = 782;
        public static final int ucrop_color_default_logo = 783;
        public static final int ucrop_color_grey = 784;
        public static final int ucrop_color_progress_wheel_line = 785;
        public static final int ucrop_color_statusbar = 786;
        public static final int ucrop_color_toolbar = 787;
        public static final int ucrop_color_toolbar_widget = 788;
        public static final int ucrop_color_widget = 789;
        public static final int ucrop_color_widget_active = 790;
        public static final int ucrop_color_widget_background = 791;
        public static final int ucrop_color_widget_text = 792;
        public static final int ucrop_scale_text_view_selector = 793;
        public static final int upload_item_delete_color = 794;
        public static final int upload_item_text_color = 795;
        public static final int user_profile_top_bar_bg = 796;
        public static final int user_tl_txt_only_bg = 797;
        public static final int viewfinder_laser = 798;
        public static final int viewfinder_mask = 799;
        public static final int voice_bt_txt_color = 800;
        public static final int voip_interface_text_color = 801;
        public static final int vote_select_bt_bg = 802;
        public static final int web_card_content_color = 803;
        public static final int web_card_title_color = 804;
        public static final int web_favorite_title_color = 805;
        public static final int web_favorite_txt_color = 806;
        /**
         * Last color key, 807. The numbers 808 up to 1947 are used by no field in R2.
         */
        public static final int white = 807;
    }
    /*
    * Holds the nested classes that map attribute, array and animation resource
    * names to their numeric IDs.
    */

    public static final class attr {
        /**
         * First of 411 attribute keys, 49 through 459. It sits directly after array.urls at 48 and
         * directly before bool at 460, so both ends of this run are pinned by neighbours.
         */
        public static final int actionBarDivider = 49;
        public static final int actionBarItemBackground = 50;
        public static final int actionBarPopupTheme = 51;
        public static final int actionBarSize = 52;
        public static final int actionBarSplitStyle = 53;
        public static final int actionBarStyle = 54;
        public static final int actionBarTabBarStyle = 55;
        public static final int actionBarTabStyle = 56;
        public static final int actionBarTabTextStyle = 57;
        public static final int actionBarTheme = 58;
        public static final int actionBarWidgetTheme = 59;
        public static final int actionButtonStyle = 60;
        public static final int actionDropDownStyle = 61;
        public static final int actionLayout = 62;
        public static final int actionMenuTextAppearance = 63;
        public static final int actionMenuTextColor = 64;
        public static final int actionModeBackground = 65;
        public static final int actionModeCloseButtonStyle = 66;
        public static final int actionModeCloseDrawable = 67;
        public static final int actionModeCopyDrawable = 68;
        public static final int actionModeCutDrawable = 69;
        public static final int actionModeFindDrawable = 70;
        public static final int actionModePasteDrawable = 71;
        public static final int actionModePopupWindowStyle = 72;
        public static final int actionModeSelectAllDrawable = 73;
        public static final int actionModeShareDrawable = 74;
        public static final int actionModeSplitBackground = 75;
        public static final int actionModeStyle = 76;
        public static final int actionModeWebSearchDrawable = 77;
        public static final int actionOverflowButtonStyle = 78;
        public static final int actionOverflowMenuStyle = 79;
        public static final int actionProviderClass = 80;
        public static final int actionViewClass = 81;
        public static final int activityChooserViewStyle = 82;
        public static final int alertDialogButtonGroupStyle = 83;
        public static final int alertDialogCenterButtons = 84;
        public static final int alertDialogStyle = 85;
        public static final int alertDialogTheme = 86;
        public static final int allowStacking = 87;
        public static final int alpha = 88;
        public static final int alphabeticModifiers = 89;
        public static final int arrowHeadLength = 90;
        public static final int arrowShaftLength = 91;
        public static final int assetName = 92;
        public static final int autoCompleteTextViewStyle = 93;
        public static final int autoSizeMaxTextSize = 94;
        public static final int autoSizeMinTextSize = 95;
        public static final int autoSizePresetSizes = 96;
        public static final int autoSizeStepGranularity = 97;
        public static final int autoSizeTextType = 98;
        public static final int background = 99;
        public static final int backgroundSplit = 100;
        public static final int backgroundStacked = 101;
        public static final int backgroundTint = 102;
        public static final int backgroundTintMode = 103;
        public static final int barLength = 104;
        public static final int bga_sil_bottomMode = 105;
        public static final int bga_sil_springDistance = 106;
        public static final int bga_sil_swipeAble = 107;
        public static final int bga_sil_swipeDirection = 108;
        public static final int borderlessButtonStyle = 109;
        public static final int bottom_velocimeter_color = 110;
        public static final int buttonBarButtonStyle = 111;
        public static final int buttonBarNegativeButtonStyle = 112;
        public static final int buttonBarNeutralButtonStyle = 113;
        public static final int buttonBarPositiveButtonStyle = 114;
        public static final int buttonBarStyle = 115;
        public static final int buttonGravity = 116;
        public static final int buttonIconDimen = 117;
        public static final int buttonPanelSideLayout = 118;
        public static final int buttonSize = 119;
        public static final int buttonStyle = 120;
        public static final int buttonStyleSmall = 121;
        public static final int buttonTint = 122;
        public static final int buttonTintMode = 123;
        public static final int checkboxStyle = 124;
        public static final int checkedTextViewStyle = 125;
        public static final int circleCrop = 126;
        public static final int closeIcon = 127;
        public static final int closeItemLayout = 128;
        public static final int collapseContentDescription = 129;
        public static final int collapseIcon = 130;
        /**
         * This field shares its name with the nested class R2.color. Inside attr, a bare color is
         * read as this int field, which hides the class, so code in here must write R2.color to
         * reach color keys. Outside attr, R2.attr.color (131) and R2.color.white (807) do not
         * clash.
         */
        public static final int color = 131;
        public static final int colorAccent = 132;
        public static final int colorBackgroundFloating = 133;
        public static final int colorButtonNormal = 134;
        public static final int colorControlActivated = 135;
        public static final int colorControlHighlight = 136;
        public static final int colorControlNormal = 137;
        public static final int colorError = 138;
        public static final int colorPrimary = 139;
        public static final int colorPrimaryDark = 140;
        public static final int colorScheme = 141;
        public static final int colorSwitchThumbNormal = 142;
        public static final int commitIcon = 143;
        public static final int contentDescription = 144;
        public static final int contentInsetEnd = 145;
        public static final int contentInsetEndWithActions = 146;
        public static final int contentInsetLeft = 147;
        public static final int contentInsetRight = 148;
        public static final int contentInsetStart = 149;
        public static final int contentInsetStartWithNavigation = 150;
        public static final int controlBackground = 151;
        public static final int coordinatorLayoutStyle = 152;
        public static final int corner_color = 153;
        public static final int corner_gravity = 154;
        public static final int corner_width = 155;
        public static final int cropImageStyle = 156;
        public static final int customNavigationLayout = 157;
        public static final int defaultQueryHint = 158;
        public static final int dialogCornerRadius = 159;
        public static final int dialogPreferredPadding = 160;
        public static final int dialogTheme = 161;
        public static final int digital_number_blur_color = 162;
        public static final int digital_number_color = 163;
        public static final int displayOptions = 164;
        public static final int divider = 165;
        public static final int dividerHorizontal = 166;
        public static final int dividerPadding = 167;
        public static final int dividerVertical = 168;
        public static final int drawableSize = 169;
        public static final int drawerArrowStyle = 170;
        public static final int dropDownListViewStyle = 171;
        public static final int dropdownListPreferredItemHeight = 172;
        public static final int editTextBackground = 173;
        public static final int editTextColor = 174;
        public static final int editTextStyle = 175;
        public static final int elevation = 176;
        public static final int expandActivityOverflowButtonDrawable = 177;
        public static final int external_progress_color = 178;
        public static final int fastScrollEnabled = 179;
        public static final int fastScrollHorizontalThumbDrawable = 180;
        public static final int fastScrollHorizontalTrackDrawable = 181;
        public static final int fastScrollVerticalThumbDrawable = 182;
        public static final int fastScrollVerticalTrackDrawable = 183;
        public static final int firstBaselineToTopHeight = 184;
        public static final int font = 185;
        public static final int fontFamily = 186;
        public static final int fontProviderAuthority = 187;
        public static final int fontProviderCerts = 188;
        public static final int fontProviderFetchStrategy = 189;
        public static final int fontProviderFetchTimeout = 190;
        public static final int fontProviderPackage = 191;
        public static final int fontProviderQuery = 192;
        public static final int fontStyle = 193;
        public static final int fontVariationSettings = 194;
        public static final int fontWeight = 195;
        public static final int gapBetweenBars = 196;
        public static final int goIcon = 197;
        public static final int height = 198;
        public static final int hideOnContentScroll = 199;
        public static final int highlightColor = 200;
        public static final int homeAsUpIndicator = 201;
        public static final int homeLayout = 202;
        public static final int icon = 203;
        public static final int iconTint = 204;
        public static final int iconTintMode = 205;
        public static final int iconifiedByDefault = 206;
        public static final int imageAspectRatio = 207;
        public static final int imageAspectRatioAdjust = 208;
        public static final int imageButtonStyle = 209;
        public static final int indeterminateProgressStyle = 210;
        public static final int initialActivityCount = 211;
        public static final int inside_progress_color = 212;
        public static final int internal_velocimeter_color = 213;
        public static final int isLightTheme = 214;
        public static final int itemPadding = 215;
        public static final int keylines = 216;
        public static final int lastBaselineToBottomHeight = 217;
        /**
         * Like the color field above, this int hides the nested class R2.layout within attr.
         * R2.attr.layout is 218, while layout keys start at 1957.
         */
        public static final int layout = 218;
        public static final int layoutManager = 219;
        public static final int layout_anchor = 220;
        public static final int layout_anchorGravity = 221;
        public static final int layout_behavior = 222;
        public static final int layout_dodgeInsetEdges = 223;
        public static final int layout_heightPercent = 224;
        public static final int layout_insetEdge = 225;
        public static final int layout_keyline = 226;
        public static final int layout_marginBottomPercent = 227;
        public static final int layout_marginEndPercent = 228;
        public static final int layout_marginLeftPercent = 229;
        public static final int layout_marginPercent = 230;
        public static final int layout_marginRightPercent = 231;
        public static final int layout_marginStartPercent = 232;
        public static final int layout_marginTopPercent = 233;
        public static final int layout_widthPercent = 234;
        public static final int lineHeight = 235;
        public static final int listChoiceBackgroundIndicator = 236;
        public static final int listDividerAlertDialog = 237;
        public static final int listItemLayout = 238;
        public static final int listLayout = 239;
        public static final int listMenuViewStyle = 240;
        public static final int listPopupWindowStyle = 241;
        public static final int listPreferredItemHeight = 242;
        public static final int listPreferredItemHeightLarge = 243;
        public static final int listPreferredItemHeightSmall = 244;
        public static final int listPreferredItemPaddingLeft = 245;
        public static final int listPreferredItemPaddingRight = 246;
        public static final int logo = 247;
        public static final int logoDescription = 248;
        public static final int max = 249;
        public static final int maxButtonHeight = 250;
        public static final int measureWithLargestChild = 251;
        public static final int minTextSize = 252;
        public static final int multiChoiceItemLayout = 253;
        public static final int mv_originalImg = 254;
        public static final int mv_ultimateColor = 255;
        public static final int navigationContentDescription = 256;
        public static final int navigationIcon = 257;
        public static final int navigationMode = 258;
        public static final int needle_blur_color = 259;
        public static final int needle_color = 260;
        public static final int numericModifiers = 261;
        public static final int overlapAnchor = 262;
        public static final int paddingBottomNoButtons = 263;
        public static final int paddingEnd = 264;
        public static final int paddingStart = 265;
        public static final int paddingTopNoTitle = 266;
        public static final int panEnabled = 267;
        public static final int panelBackground = 268;
        public static final int panelMenuListTheme = 269;
        public static final int panelMenuListWidth = 270;
        public static final int picture_ac_preview_bottom_bg = 271;
        public static final int picture_ac_preview_complete_textColor = 272;
        public static final int picture_ac_preview_title_bg = 273;
        public static final int picture_ac_preview_title_textColor = 274;
        public static final int picture_arrow_down_icon = 275;
        public static final int picture_arrow_up_icon = 276;
        public static final int picture_bottom_bg = 277;
        public static final int picture_checked_style = 278;
        /**
         * The same simple name appears in attr as title = 399. The nested classes keep them apart,
         * so R2.color.title is 763 and R2.attr.title is 399, and callers must qualify which one
         * they mean.
         */
        public static final int picture_complete_textColor = 279;
        public static final int picture_crop_status_color = 280;
        public static final int picture_crop_title_color = 281;
        public static final int picture_crop_toolbar_bg = 282;
        public static final int picture_folder_checked_dot = 283;
        public static final int picture_leftBack_icon = 284;
        public static final int picture_num_style = 285;
        public static final int picture_preview_leftBack_icon = 286;
        public static final int picture_preview_textColor = 287;
        public static final int picture_right_textColor = 288;
        public static final int picture_status_color = 289;
        public static final int picture_statusFontColor = 290;
        public static final int picture_style_checkNumMode = 291;
        public static final int picture_style_numComplete = 292;
        public static final int picture_title_textColor = 293;
        public static final int popupMenuStyle = 294;
        public static final int popupTheme = 295;
        public static final int popupWindowStyle = 296;
        public static final int preserveIconSpacing = 297;
        public static final int progressBarPadding = 298;
        public static final int progressBarStyle = 299;
        public static final int progress_blur_color = 300;
        public static final int queryBackground = 301;
        public static final int queryHint = 302;
        public static final int quickScaleEnabled = 303;
        public static final int radioButtonStyle = 304;
        public static final int ratingBarStyle = 305;
        public static final int ratingBarStyleIndicator = 306;
        public static final int ratingBarStyleSmall = 307;
        public static final int rcAutoTextChange = 308;
        public static final int rcBackgroundColor = 309;
        public static final int rcBackgroundPadding = 310;
        public static final int rcBackgroundRadius = 311;
        public static final int rcHeaderColor = 312;
        public static final int rcIconPadding = 313;
        public static final int rcIconSize = 314;
        public static final int rcIconSrc = 315;
        public static final int rcMax = 316;
        public static final int rcProgress = 317;
        public static final int rcProgressColor = 318;
        public static final int rcReverse = 319;
        public static final int rcSecondaryProgress = 320;
        public static final int rcSecondaryProgressColor = 321;
        public static final int rcTextProgress = 322;
        public static final int rcTextProgressColor = 323;
        public static final int rcTextProgressPadding = 324;
        public static final int rcTextProgressSize = 325;
        public static final int rcTextProgressUnit = 326;
        public static final int rcTextProgressWidth = 327;
        public static final int reverseLayout = 328;
        public static final int rv_alpha = 329;
        public static final int rv_centered = 330;
        public static final int rv_color = 331;
        public static final int rv_framerate = 332;
        public static final int rv_rippleDuration = 333;
        public static final int rv_ripplePadding = 334;
        public static final int rv_type = 335;
        public static final int rv_zoom = 336;
        public static final int rv_zoomDuration = 337;
        public static final int rv_zoomScale = 338;
        public static final int scopeUris = 339;
        public static final int searchHintIcon = 340;
        public static final int searchIcon = 341;
        public static final int searchViewStyle = 342;
        public static final int seekBarRotation = 343;
        public static final int seekBarStyle = 344;
        public static final int selectableItemBackground = 345;
        public static final int selectableItemBackgroundBorderless = 346;
        public static final int showAsAction = 347;
        public static final int showCircle = 348;
        public static final int showDividers = 349;
        public static final int showHandles = 350;
        public static final int showText = 351;
        public static final int showThirds = 352;
        public static final int showTitle = 353;
        public static final int show_bottom_bar = 354;
        public static final int singleChoiceItemLayout = 355;
        public static final int spanCount = 356;
        public static final int spinBars = 357;
        public static final int spinnerDropDownItemStyle = 358;
        public static final int spinnerStyle = 359;
        public static final int splitTrack = 360;
        public static final int src = 361;
        public static final int srcCompat = 362;
        public static final int stackFromEnd = 363;
        public static final int state_above_anchor = 364;
        public static final int statusBarBackground = 365;
        public static final int subMenuArrow = 366;
        public static final int submitBackground = 367;
        public static final int subtitle = 368;
        public static final int subtitleTextAppearance = 369;
        public static final int subtitleTextColor = 370;
        public static final int subtitleTextStyle = 371;
        public static final int suggestionRowLayout = 372;
        public static final int switchMinWidth = 373;
        public static final int switchPadding = 374;
        public static final int switchStyle = 375;
        public static final int switchTextAppearance = 376;
        public static final int textAllCaps = 377;
        public static final int textAppearanceLargePopupMenu = 378;
        public static final int textAppearanceListItem = 379;
        public static final int textAppearanceListItemSecondary = 380;
        public static final int textAppearanceListItemSmall = 381;
        public static final int textAppearancePopupMenuHeader = 382;
        public static final int textAppearanceSearchResultSubtitle = 383;
        public static final int textAppearanceSearchResultTitle = 384;
        public static final int textAppearanceSmallPopupMenu = 385;
        public static final int textColorAlertDialogListItem = 386;
        public static final int textColorSearchUrl = 387;
        public static final int theme = 388;
        public static final int thickness = 389;
        public static final int thumbTextPadding = 390;
        public static final int thumbTint = 391;
        public static final int thumbTintMode = 392;
        public static final int tickMark = 393;
        public static final int tickMarkTint = 394;
        public static final int tickMarkTintMode = 395;
        public static final int tileBackgroundColor = 396;
        public static final int tint = 397;
        public static final int tintMode = 398;
        public static final int title = 399;
        public static final int titleMargin = 400;
        public static final int titleMarginBottom = 401;
        public static final int titleMarginEnd = 402;
        public static final int titleMarginStart = 403;
        public static final int titleMarginTop = 404;
        public static final int titleMargins = 405;
        public static final int titleTextAppearance = 406;
        public static final int titleTextColor = 407;
        public static final int titleTextStyle = 408;
        public static final int toolbarNavigationButtonStyle = 409;
        public static final int toolbarStyle = 410;
        public static final int tooltipForegroundColor = 411;
        public static final int tooltipFrameBackground = 412;
        public static final int tooltipText = 413;
        public static final int track = 414;
        public static final int trackTint = 415;
        public static final int trackTintMode = 416;
        public static final int ttcIndex = 417;
        public static final int ucrop_artv_ratio_title = 418;
        public static final int ucrop_artv_ratio_x = 419;
        public static final int ucrop_artv_ratio_y = 420;
        public static final int ucrop_aspect_ratio_x = 421;
        public static final int ucrop_aspect_ratio_y = 422;
        public static final int ucrop_circle_dimmed_layer = 423;
        public static final int ucrop_dimmed_color = 424;
        public static final int ucrop_frame_color = 425;
        public static final int ucrop_frame_stroke_size = 426;
        public static final int ucrop_grid_color = 427;
        public static final int ucrop_grid_column_count = 428;
        public static final int ucrop_grid_row_count = 429;
        public static final int ucrop_grid_stroke_size = 430;
        public static final int ucrop_show_frame = 431;
        public static final int ucrop_show_grid = 432;
        public static final int ucrop_show_oval_crop_frame = 433;
        public static final int units = 434;
        public static final int viewInflaterClass = 435;
        public static final int voiceIcon = 436;
        public static final int wheelallLineColor = 437;
        public static final int wheelselectLineColor = 438;
        public static final int wheelselecttextcolor = 439;
        public static final int wheeltextcolor = 440;
        public static final int wheeltextpadding = 441;
        public static final int wheeltextsize = 442;
        public static final int wheelview_dividerColor = 443;
        public static final int wheelview_gravity = 444;
        public static final int wheelview_lineSpacingMultiplier = 445;
        public static final int wheelview_textColorCenter = 446;
        public static final int wheelview_textColorOut = 447;
        public static final int wheelview_textSize = 448;
        public static final int windowActionBar = 449;
        public static final int windowActionBarOverlay = 450;
        public static final int windowActionModeOverlay = 451;
        public static final int windowFixedHeightMajor = 452;
        public static final int windowFixedHeightMinor = 453;
        public static final int windowFixedWidthMajor = 454;
        public static final int windowFixedWidthMinor = 455;
        public static final int windowMinWidthMajor = 456;
        public static final int windowMinWidthMinor = 457;
        public static final int windowNoTitle = 458;
        /**
         * Last attribute key: the 411th field gets 49 + 410 = 459. The next number, 460, belongs
         * to bool.abc_action_bar_embed_tabs.
         */
        public static final int zoomEnabled = 459;
    }

    /**
     * Holds a single key, 48, which sits between anim (ending at 47) and attr (starting at 49). A
     * second array key would need one of those runs to shift.
     */
    public static final class array {
        /**
         * The field stores only the number 48, not any entries of the array it names.
         */
        public static final int urls = 48;
    }

    /**
     * Holds 47 keys, 1 through 47, the lowest values in R2. No field in R2 is 0 or negative, so a
     * 0 cannot be mistaken for any of these keys.
     */
    public static final class anim {
        /**
         * First anim key. A value here is its position plus one, so up_in, the 47th field, gets
         * 47.
         */
        public static final int a3 = 1;
        public static final int a5 = 2;
        public static final int abc_fade_in = 3;
        public static final int abc_fade_out = 4;
        public static final int abc_grow_fade_in_from_bottom = 5;
        public static final int abc_popup_enter = 6;
        public static final int abc_popup_exit = 7;
        public static final int abc_shrink_fade_out_from_bottom = 8;
        public static final int abc_slide_in_bottom = 9;
        public static final int abc_slide_in_top = 10;
        public static final int abc_slide_out_bottom = 11;
        public static final int abc_slide_out_top = 12;
        public static final int abc_tooltip_enter = 13;
        public static final int abc_tooltip_exit = 14;
        public static final int bga_refresh_loding = 15;
        public static final int down_out = 16;
        public static final int drop_down_from_top = 17;
        public static final int drop_down_to_bottom = 18;
        public static final int drop_up_from_bottom = 19;
        public static final int fade_in = 20;
        public static final int fade_in_center = 21;
        public static final int fade_out = 22;
        public static final int fade_out_center = 23;
        public static final int grow_fade_in_from_bottom = 24;
        public static final int hide_to_top = 25;
        public static final int modal_in = 26;
        public static final int modal_out = 27;
        public static final int photo_album_dismiss = 28;
        public static final int photo_album_show = 29;
        public static final int photo_anticipate_interpolator = 30;
        public static final int photo_overshoot_interpolator = 31;
        public static final int pickerview_dialog_scale_in = 32;
        public static final int pickerview_dialog_scale_out = 33;
        public static final int pickerview_slide_in_bottom = 34;
        public static final int pickerview_slide_out_bottom = 35;
        public static final int popup_form_bottom = 36;
        public static final int shrink_fade_out_from_bottom = 37;
        public static final int slide_in_bottom = 38;
        public static final int slide_in_from_left = 39;
        public static final int slide_in_from_right = 40;
        public static final int slide_out_bottom = 41;
        public static final int slide_out_to_left = 42;
        public static final int slide_out_to_right = 43;
        public static final int ucrop_close = 44;
        public static final int ucrop_loader_circle_path = 45;
        public static final int ucrop_loader_circle_scale = 46;
        /**
         * Last anim key, 47. The number 48 is taken by array.urls, so this run cannot be extended
         * without shifting array and attr.
         */
        public static final int up_in = 47;
    }
}
