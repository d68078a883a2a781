package com.belroria.tbgeneral;

/**
 * Resource identifier constants.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * Java copies the number into each class that reads it, so changing a value means recompiling
     * those classes as well. Because they are constants, the fields can also serve as switch case
     * labels and annotation arguments.
     */
    public static final class integer {
        /**
         * Values start at 1948 and rise by one per entry in name order. The nine entries cover
         * 1948 to 1956.
         */
        public static final int abc_config_activityDefaultDur=1948;
        public static final int abc_config_activityShortDur=1949;
        public static final int animation_default_duration=1950;
        public static final int cancel_button_image_alpha=1951;
        public static final int config_mediumAnimTime=1952;
        public static final int config_tooltipAnimTime=1953;
        public static final int google_play_services_version=1954;
        public static final int status_bar_notification_info_maxnum=1955;
        public static final int ucrop_progress_loading_anim_time=1956;
    }
    public static final class layout {
        /**
         * This numbering picks up at 1957, one past the last integer entry (1956). The two nested
         * classes therefore share one sequence with no gap and no overlap, and every value in this
         * file is distinct.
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
         * Within each nested class, names are in ASCII order and values follow that order. For
         * example, activity_about is 1985 and activity_home is 1986. Adding a name in the middle
         * would push every later name up by one, so a value tells you a name's position, not a
         * fixed identity.
         */
        public static final int activity_about=1985;
        public static final int activity_home=1986;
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
        /**
         * A name sorts before any longer name that starts with it. That is why dialog_singlewheel
         * (2013) comes before dialog_singlewheel_language (2014).
         */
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
        /**
         * Suffixes compare character by character, so fragment_report_page (2024) sorts before
         * fragment_report_v2 (2025) because 'p' comes before 'v'.
         */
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
         * This is the highest value in the file, 2108. The layout class holds 152 entries, from
         * 1957 to 2108 inclusive, and the first value above every shown one is 2109.
         */
        public static final int wheel_li=2108;
    }
}
