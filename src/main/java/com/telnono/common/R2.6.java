package com.telnono.common;

/**
 * Nested classes of resource identifier constants.
 */
public final class R2 {
    /**
     * Holds 32 constants numbered 3508 through 3539 with no gaps, one value per name. Each is a
     * static final int set from a literal, so it is a compile-time constant. The compiler copies
     * the number into every class that reads it. A class compiled against an older value keeps the
     * old number until it is recompiled itself.
     */
    public static final class integer {
        public static final int N_animationDuration = 3508;
        public static final int N_disabledAlphaColor = 3509;
        public static final int N_lastNextMothAlphaColor = 3510;
        public static final int N_numberBackgroundAlphaColor = 3511;
        public static final int abc_config_activityDefaultDur = 3512;
        public static final int abc_config_activityShortDur = 3513;
        public static final int abc_max_action_buttons = 3514;
        public static final int animation_default_duration = 3515;
        public static final int app_bar_elevation_anim_duration = 3516;
        public static final int bottom_sheet_slide_duration = 3517;
        public static final int cancel_button_image_alpha = 3518;
        public static final int config_tooltipAnimTime = 3519;
        public static final int design_snackbar_text_max_lines = 3520;
        public static final int design_tab_indicator_anim_duration_ms = 3521;
        public static final int hide_password_duration = 3522;
        public static final int mtrl_badge_max_character_count = 3523;
        public static final int mtrl_btn_anim_delay_ms = 3524;
        public static final int mtrl_btn_anim_duration_ms = 3525;
        public static final int mtrl_calendar_header_orientation = 3526;
        public static final int mtrl_calendar_selection_text_lines = 3527;
        public static final int mtrl_calendar_year_selector_span = 3528;
        public static final int mtrl_card_anim_delay_ms = 3529;
        public static final int mtrl_card_anim_duration_ms = 3530;
        public static final int mtrl_chip_anim_duration = 3531;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3532;
        public static final int show_password_duration = 3533;
        public static final int status_bar_notification_info_maxnum = 3534;
        /**
         * The four type_ values are consecutive (child 3535, empty 3536, footer 3537, header
         * 3538). Their numeric order follows only the alphabetical order of the names.
         */
        public static final int type_child = 3535;
        public static final int type_empty = 3536;
        public static final int type_footer = 3537;
        public static final int type_header = 3538;
        public static final int ucrop_progress_loading_anim_time = 3539;
    }

    /**
     * Holds 230 constants numbered 3540 through 3769. The first is exactly one above the last
     * integer value, 3539, so integer and layout together cover 3508 to 3769 with no overlap. The
     * id range, 2769 to 2960, lies entirely below both. Among these three groups a number
     * therefore belongs to exactly one name. For example, 3540 can only be
     * layout.abc_action_bar_title_item.
     */
    public static final class layout {
        /**
         * Because these are compile-time constants, they can serve as switch case labels and
         * annotation arguments. Two case labels in one switch may not share a value. The unique
         * numbering across all groups keeps any mix of these constants legal in a single switch.
         */
        public static final int abc_action_bar_title_item = 3540;
        public static final int abc_action_bar_up_container = 3541;
        public static final int abc_action_bar_view_list_nav_layout = 3542;
        public static final int abc_action_menu_item_layout = 3543;
        public static final int abc_action_menu_layout = 3544;
        public static final int abc_action_mode_bar = 3545;
        public static final int abc_action_mode_close_item_material = 3546;
        public static final int abc_activity_chooser_view = 3547;
        public static final int abc_activity_chooser_view_list_item = 3548;
        public static final int abc_alert_dialog_button_bar_material = 3549;
        public static final int abc_alert_dialog_material = 3550;
        public static final int abc_alert_dialog_title_material = 3551;
        public static final int abc_cascading_menu_item_layout = 3552;
        public static final int abc_dialog_title_material = 3553;
        public static final int abc_expanded_menu_layout = 3554;
        public static final int abc_list_menu_item_checkbox = 3555;
        public static final int abc_list_menu_item_icon = 3556;
        public static final int abc_list_menu_item_layout = 3557;
        public static final int abc_list_menu_item_radio = 3558;
        public static final int abc_popup_menu_header_item_layout = 3559;
        public static final int abc_popup_menu_item_layout = 3560;
        public static final int abc_screen_content_include = 3561;
        public static final int abc_screen_simple = 3562;
        public static final int abc_screen_simple_overlay_action_mode = 3563;
        public static final int abc_screen_toolbar = 3564;
        public static final int abc_search_dropdown_item_icons_2line = 3565;
        public static final int abc_search_view = 3566;
        public static final int abc_select_dialog_material = 3567;
        public static final int abc_tooltip = 3568;
        public static final int activity_file_selector = 3569;
        public static final int agentweb_error_page = 3570;
        public static final int base_empty = 3571;
        public static final int base_loading = 3572;
        public static final int base_retry = 3573;
        public static final int brvah_quick_view_load_more = 3574;
        public static final int common_activity_bai_du_map = 3575;
        public static final int common_activity_bai_du_map_search = 3576;
        public static final int common_activity_baidutemp = 3577;
        public static final int common_activity_file_preview = 3578;
        public static final int common_activity_r_t_s_p = 3579;
        public static final int common_activity_scan = 3580;
        public static final int common_activity_scan_icon = 3581;
        public static final int common_activity_scan_icon2 = 3582;
        public static final int common_activity_web = 3583;
        public static final int common_activity_web_view = 3584;
        public static final int common_address_picker_layout = 3585;
        public static final int common_address_picker_recycler_item = 3586;
        public static final int common_ass_img_preview_activity = 3587;
        public static final int common_ass_img_preview_item = 3588;
        public static final int common_candy = 3589;
        public static final int common_dialog_calendar = 3590;
        public static final int common_dialog_calendar_hotel = 3591;
        public static final int common_dialog_calendar_new = 3592;
        public static final int common_dialog_coin = 3593;
        public static final int common_dialog_verify_password = 3594;
        public static final int common_dialog_version_update = 3595;
        public static final int common_empty_view = 3596;
        public static final int common_error_view = 3597;
        public static final int common_image_verify = 3598;
        public static final int common_immer_layout = 3599;
        public static final int common_include_head = 3600;
        public static final int common_item_coind = 3601;
        public static final int common_item_coind_left = 3602;
        public static final int common_item_icon_60 = 3603;
        public static final int common_item_icon_title_45 = 3604;
        public static final int common_item_map = 3605;
        public static final int common_item_radio_select = 3606;
        public static final int common_item_single_icon_60 = 3607;
        public static final int common_item_single_icon_rect = 3608;
        public static final int common_layout_toolbar = 3609;
        public static final int common_loading_dialog = 3610;
        public static final int common_loading_view = 3611;
        public static final int common_mvc_loading_view = 3612;
        public static final int common_my_refresh_foot = 3613;
        public static final int common_my_refresh_head = 3614;
        public static final int common_normal_layout = 3615;
        public static final int common_pop_item = 3616;
        public static final int common_popup_mark = 3617;
        public static final int common_popup_shop = 3618;
        public static final int common_refresh_layout = 3619;
        public static final int common_tab_layout_top = 3620;
        public static final int common_tip_apple_dialog = 3621;
        public static final int common_tip_create_key_dialog = 3622;
        public static final int common_tip_create_shop_dialog = 3623;
        public static final int common_tip_dialog = 3624;
        public static final int common_tip_dialog_about_us = 3625;
        public static final int common_tip_home_work_dialog = 3626;
        public static final int common_tip_img_dialog = 3627;
        public static final int common_tip_kaoqin_dialog = 3628;
        public static final int common_tip_label_dialog = 3629;
        public static final int common_tip_login_dialog = 3630;
        public static final int common_tip_logout_dialog = 3631;
        public static final int common_tip_push_dialog = 3632;
        public static final int common_tip_select_dialog = 3633;
        public static final int common_tip_share_dialog = 3634;
        public static final int common_tip_verify_pwd_dialog = 3635;
        public static final int common_verify_pwd_dialog = 3636;
        public static final int common_water_item = 3637;
        public static final int custom_dialog = 3638;
        public static final int cv_layout_calendar_view = 3639;
        public static final int cv_week_bar = 3640;
        public static final int dailog_captcha = 3641;
        public static final int design_bottom_navigation_item = 3642;
        public static final int design_bottom_sheet_dialog = 3643;
        public static final int design_layout_snackbar = 3644;
        public static final int design_layout_snackbar_include = 3645;
        public static final int design_layout_tab_icon = 3646;
        public static final int design_layout_tab_text = 3647;
        public static final int design_menu_item_action_area = 3648;
        public static final int design_navigation_item = 3649;
        public static final int design_navigation_item_header = 3650;
        public static final int design_navigation_item_separator = 3651;
        public static final int design_navigation_item_subheader = 3652;
        public static final int design_navigation_menu = 3653;
        public static final int design_navigation_menu_item = 3654;
        public static final int design_text_input_end_icon = 3655;
        public static final int design_text_input_start_icon = 3656;
        public static final int dialog_captcha_tip = 3657;
        public static final int dialog_update = 3658;
        public static final int group_adapter_default_empty_view = 3659;
        public static final int include_pickerview_topbar = 3660;
        public static final int item_file = 3661;
        public static final int item_search_address = 3662;
        public static final int item_spinner = 3663;
        public static final int layout_basepickerview = 3664;
        public static final int layout_tab = 3665;
        public static final int layout_tab_bottom = 3666;
        public static final int layout_tab_left = 3667;
        public static final int layout_tab_right = 3668;
        public static final int layout_tab_segment = 3669;
        public static final int layout_tab_top = 3670;
        public static final int mtrl_alert_dialog = 3671;
        public static final int mtrl_alert_dialog_actions = 3672;
        public static final int mtrl_alert_dialog_title = 3673;
        public static final int mtrl_alert_select_dialog_item = 3674;
        public static final int mtrl_alert_select_dialog_multichoice = 3675;
        public static final int mtrl_alert_select_dialog_singlechoice = 3676;
        public static final int mtrl_calendar_day = 3677;
        public static final int mtrl_calendar_day_of_week = 3678;
        public static final int mtrl_calendar_days_of_week = 3679;
        public static final int mtrl_calendar_horizontal = 3680;
        public static final int mtrl_calendar_month = 3681;
        public static final int mtrl_calendar_month_labeled = 3682;
        public static final int mtrl_calendar_month_navigation = 3683;
        public static final int mtrl_calendar_months = 3684;
        public static final int mtrl_calendar_vertical = 3685;
        public static final int mtrl_calendar_year = 3686;
        public static final int mtrl_layout_snackbar = 3687;
        public static final int mtrl_layout_snackbar_include = 3688;
        public static final int mtrl_picker_actions = 3689;
        public static final int mtrl_picker_dialog = 3690;
        public static final int mtrl_picker_fullscreen = 3691;
        public static final int mtrl_picker_header_dialog = 3692;
        public static final int mtrl_picker_header_fullscreen = 3693;
        public static final int mtrl_picker_header_selection_text = 3694;
        public static final int mtrl_picker_header_title_text = 3695;
        public static final int mtrl_picker_header_toggle = 3696;
        public static final int mtrl_picker_text_input_date = 3697;
        public static final int mtrl_picker_text_input_date_range = 3698;
        public static final int notification_action = 3699;
        public static final int notification_action_tombstone = 3700;
        public static final int notification_media_action = 3701;
        public static final int notification_media_cancel_action = 3702;
        public static final int notification_template_big_media = 3703;
        public static final int notification_template_big_media_custom = 3704;
        public static final int notification_template_big_media_narrow = 3705;
        public static final int notification_template_big_media_narrow_custom = 3706;
        public static final int notification_template_custom_big = 3707;
        public static final int notification_template_icon_group = 3708;
        public static final int notification_template_lines = 3709;
        public static final int notification_template_lines_media = 3710;
        public static final int notification_template_media = 3711;
        public static final int notification_template_media_custom = 3712;
        public static final int notification_template_part_chronometer = 3713;
        public static final int notification_template_part_time = 3714;
        public static final int pickerview_options = 3715;
        public static final int pickerview_time = 3716;
        public static final int picture_activity_external_preview = 3717;
        public static final int picture_activity_video_play = 3718;
        public static final int picture_album_folder_item = 3719;
        public static final int picture_alert_dialog = 3720;
        public static final int picture_audio_dialog = 3721;
        public static final int picture_camera_view = 3722;
        public static final int picture_dialog_camera_selected = 3723;
        public static final int picture_empty = 3724;
        public static final int picture_image_grid_item = 3725;
        public static final int picture_image_preview = 3726;
        public static final int picture_item_camera = 3727;
        public static final int picture_play_audio = 3728;
        public static final int picture_preview = 3729;
        public static final int picture_preview_title_bar = 3730;
        public static final int picture_prompt_dialog = 3731;
        public static final int picture_selector = 3732;
        public static final int picture_title_bar = 3733;
        public static final int picture_wechat_preview_gallery = 3734;
        public static final int picture_wechat_style_preview = 3735;
        public static final int picture_wechat_style_preview_title_bar = 3736;
        public static final int picture_wechat_style_selector = 3737;
        public static final int picture_wechat_style_title_bar = 3738;
        public static final int picture_wind_base_dialog = 3739;
        public static final int picture_window_folder = 3740;
        public static final int recovery_activity_recover = 3741;
        public static final int recovery_layout_debug = 3742;
        public static final int select_dialog_item_material = 3743;
        public static final int select_dialog_multichoice_material = 3744;
        public static final int select_dialog_singlechoice_material = 3745;
        public static final int srl_classics_footer = 3746;
        public static final int srl_classics_header = 3747;
        public static final int support_simple_spinner_dropdown_item = 3748;
        public static final int test_action_chip = 3749;
        public static final int test_chip_zero_corner_radius = 3750;
        public static final int test_design_checkbox = 3751;
        public static final int test_design_radiobutton = 3752;
        public static final int test_reflow_chipgroup = 3753;
        public static final int test_toolbar = 3754;
        public static final int test_toolbar_custom_background = 3755;
        public static final int test_toolbar_elevation = 3756;
        public static final int test_toolbar_surface = 3757;
        public static final int text_view_with_line_height_from_appearance = 3758;
        public static final int text_view_with_line_height_from_layout = 3759;
        public static final int text_view_with_line_height_from_style = 3760;
        public static final int text_view_with_theme_line_height = 3761;
        public static final int text_view_without_line_height = 3762;
        public static final int ucrop_activity_photobox = 3763;
        public static final int ucrop_aspect_ratio = 3764;
        public static final int ucrop_controls = 3765;
        public static final int ucrop_layout_rotate_wheel = 3766;
        public static final int ucrop_layout_scale_wheel = 3767;
        public static final int ucrop_picture_gf_adapter_edit_list = 3768;
        public static final int ucrop_view = 3769;
    }

    /**
     * Holds 192 constants numbered 2769 through 2960, in a single ascending run. Names are listed
     * in plain character order, so uppercase names come first ('B' through 'W'), then lowercase
     * ones. The values rise in that same order: BLOCK is 2769, Wave is 2808, and
     * accessibility_action_clickable_span follows at 2809.
     */
    public static final class id {
        public static final int BLOCK = 2769;
        /**
         * BOTH (2770) and both (2890) are separate constants because Java names are
         * case-sensitive. The same holds for BOTTOM (2771) and bottom (2892). Writing the wrong
         * case still compiles and silently yields a different id.
         */
        public static final int BOTH = 2770;
        public static final int BOTTOM = 2771;
        public static final int BOTTOM_END = 2772;
        public static final int BOTTOM_START = 2773;
        public static final int BaseQuickAdapter_databinding_support = 2774;
        public static final int BaseQuickAdapter_dragging_support = 2775;
        public static final int BaseQuickAdapter_swiping_support = 2776;
        public static final int BaseQuickAdapter_viewholder_support = 2777;
        public static final int ChasingDots = 2778;
        public static final int Circle = 2779;
        public static final int CubeGrid = 2780;
        public static final int DoubleBounce = 2781;
        public static final int FadingCircle = 2782;
        public static final int FixedBehind = 2783;
        public static final int FixedFront = 2784;
        public static final int FoldingCube = 2785;
        public static final int LEFT = 2786;
        public static final int MatchLayout = 2787;
        public static final int MultiplePulse = 2788;
        public static final int MultiplePulseRing = 2789;
        public static final int NONE = 2790;
        public static final int NORMAL = 2791;
        /**
         * N_monthCalendar and N_weekCalendar sit between NORMAL and Pulse because '_' sorts after
         * every uppercase letter but the leading 'N' sorts before 'P'.
         */
        public static final int N_monthCalendar = 2792;
        public static final int N_weekCalendar = 2793;
        public static final int Pulse = 2794;
        public static final int PulseRing = 2795;
        public static final int RIGHT = 2796;
        public static final int RotatingCircle = 2797;
        public static final int RotatingPlane = 2798;
        public static final int SELECT = 2799;
        public static final int Scale = 2800;
        public static final int TOP = 2801;
        public static final int TOP_END = 2802;
        public static final int TOP_START = 2803;
        public static final int TRIANGLE = 2804;
        public static final int ThreeBounce = 2805;
        public static final int Translate = 2806;
        public static final int WanderingCubes = 2807;
        public static final int Wave = 2808;
        public static final int accessibility_action_clickable_span = 2809;
        public static final int accessibility_custom_action_0 = 2810;
        public static final int accessibility_custom_action_1 = 2811;
        /**
         * The numeric suffix does not give the value by arithmetic. Because the sort compares
         * characters, _10 through _19 come before _2. So 2810 + 2 = 2812 is action_10, while
         * action_2 is 2822, and action_3 is 2833, after all of _20 to _29. Look each name up
         * rather than computing it from the suffix.
         */
        public static final int accessibility_custom_action_10 = 2812;
        public static final int accessibility_custom_action_11 = 2813;
        public static final int accessibility_custom_action_12 = 2814;
        public static final int accessibility_custom_action_13 = 2815;
        public static final int accessibility_custom_action_14 = 2816;
        public static final int accessibility_custom_action_15 = 2817;
        public static final int accessibility_custom_action_16 = 2818;
        public static final int accessibility_custom_action_17 = 2819;
        public static final int accessibility_custom_action_18 = 2820;
        public static final int accessibility_custom_action_19 = 2821;
        public static final int accessibility_custom_action_2 = 2822;
        public static final int accessibility_custom_action_20 = 2823;
        public static final int accessibility_custom_action_21 = 2824;
        public static final int accessibility_custom_action_22 = 2825;
        public static final int accessibility_custom_action_23 = 2826;
        public static final int accessibility_custom_action_24 = 2827;
        public static final int accessibility_custom_action_25 = 2828;
        public static final int accessibility_custom_action_26 = 2829;
        public static final int accessibility_custom_action_27 = 2830;
        public static final int accessibility_custom_action_28 = 2831;
        public static final int accessibility_custom_action_29 = 2832;
        public static final int accessibility_custom_action_3 = 2833;
        public static final int accessibility_custom_action_30 = 2834;
        public static final int accessibility_custom_action_31 = 2835;
        public static final int accessibility_custom_action_4 = 2836;
        public static final int accessibility_custom_action_5 = 2837;
        public static final int accessibility_custom_action_6 = 2838;
        public static final int accessibility_custom_action_7 = 2839;
        public static final int accessibility_custom_action_8 = 2840;
        public static final int accessibility_custom_action_9 = 2841;
        public static final int action0 = 2842;
        public static final int action_bar = 2843;
        public static final int action_bar_activity_content = 2844;
        public static final int action_bar_container = 2845;
        public static final int action_bar_root = 2846;
        public static final int action_bar_spinner = 2847;
        public static final int action_bar_subtitle = 2848;
        public static final int action_bar_title = 2849;
        public static final int action_container = 2850;
        public static final int action_context_bar = 2851;
        public static final int action_debug = 2852;
        public static final int action_divider = 2853;
        public static final int action_image = 2854;
        public static final int action_menu_divider = 2855;
        public static final int action_menu_presenter = 2856;
        public static final int action_mode_bar = 2857;
        public static final int action_mode_bar_stub = 2858;
        public static final int action_mode_close_button = 2859;
        public static final int action_save = 2860;
        public static final int action_text = 2861;
        public static final int actions = 2862;
        public static final int activity_chooser_view_content = 2863;
        public static final int add = 2864;
        public static final int add_layout = 2865;
        public static final int address = 2866;
        public static final int address_city_text = 2867;
        public static final int address_district_text = 2868;
        public static final int address_indicator = 2869;
        public static final int address_picker_item_image = 2870;
        public static final int address_picker_item_text = 2871;
        public static final int address_progress_bar = 2872;
        public static final int address_province_text = 2873;
        public static final int address_recycler = 2874;
        public static final int address_street_text = 2875;
        public static final int address_tab_layout = 2876;
        public static final int agentweb_webview_id = 2877;
        public static final int alertTitle = 2878;
        public static final int always = 2879;
        public static final int anchor = 2880;
        public static final int async = 2881;
        public static final int auto = 2882;
        public static final int back = 2883;
        public static final int base_popup_content_root = 2884;
        public static final int baseline = 2885;
        public static final int beginning = 2886;
        public static final int bgaqrcode_camera_preview = 2887;
        public static final int blocking = 2888;
        public static final int bmapView = 2889;
        public static final int both = 2890;
        public static final int both_month_week_view = 2891;
        public static final int bottom = 2892;
        public static final int bottomLine = 2893;
        public static final int bottom_layout1 = 2894;
        public static final int bottom_layout2 = 2895;
        public static final int bottom_left = 2896;
        public static final int bottom_line = 2897;
        public static final int bottom_right = 2898;
        /**
         * btnCancel through btnSubmit come before btn_back_img because uppercase letters sort
         * ahead of '_'. All the btn names come before buttonPanel because 't' sorts ahead of 'u'.
         */
        public static final int btnCancel = 2899;
        public static final int btnCheck = 2900;
        public static final int btnOk = 2901;
        public static final int btnSubmit = 2902;
        public static final int btn_back_img = 2903;
        public static final int btn_cancel = 2904;
        public static final int btn_commit = 2905;
        public static final int btn_confirm = 2906;
        public static final int btn_recover = 2907;
        public static final int btn_restart = 2908;
        public static final int btn_restart_clear = 2909;
        public static final int btn_sure = 2910;
        public static final int btn_update = 2911;
        public static final int buttonPanel = 2912;
        /**
         * The cXxx names start with a lowercase 'c' followed by an uppercase letter. Since 'C'
         * sorts before 'a', they come before calendarView and take 2913 to 2924.
         */
        public static final int cCenterBaseLineId = 2913;
        public static final int cCenterBottomTextId = 2914;
        public static final int cCenterTextId = 2915;
        public static final int cCenterTopTextId = 2916;
        public static final int cLeftBottomTextId = 2917;
        public static final int cLeftImageViewId = 2918;
        public static final int cLeftTextId = 2919;
        public static final int cLeftTopTextId = 2920;
        public static final int cRightBottomTextId = 2921;
        public static final int cRightImageViewId = 2922;
        public static final int cRightTextId = 2923;
        public static final int cRightTopTextId = 2924;
        public static final int calendarView = 2925;
        public static final int cameraView = 2926;
        public static final int cancelLayout = 2927;
        public static final int cancel_action = 2928;
        public static final int cancel_btn = 2929;
        public static final int cancel_button = 2930;
        public static final int cancel_tv = 2931;
        public static final int capture_layout = 2932;
        /**
         * cb_original (2933) sorts after capture_layout and before center because 'b' falls
         * between 'a' and 'e'. It is not grouped with checkbox (2938) or check (2937).
         */
        public static final int cb_original = 2933;
        public static final int center = 2934;
        public static final int centerCrop = 2935;
        public static final int centerInside = 2936;
        /**
         * check (2937), checkbox (2938) and checked (2939) are three distinct ids. A name that is
         * a prefix of another sorts first, so the shorter name always has the lower value here.
         */
        public static final int check = 2937;
        public static final int checkbox = 2938;
        public static final int checked = 2939;
        public static final int chip = 2940;
        public static final int chip1 = 2941;
        public static final int chip2 = 2942;
        public static final int chip3 = 2943;
        public static final int chip_group = 2944;
        public static final int chronometer = 2945;
        public static final int clear_text = 2946;
        public static final int coin_list = 2947;
        /**
         * collapseActionView (2948) sorts ahead of column (2949) because 'a' comes before 'u' at
         * the fourth character. The uppercase 'A' later in the name plays no part in the ordering.
         */
        public static final int collapseActionView = 2948;
        public static final int column = 2949;
        public static final int column_reverse = 2950;
        public static final int common_guideline = 2951;
        public static final int common_textview = 2952;
        public static final int confirm_btn = 2953;
        public static final int confirm_button = 2954;
        /**
         * container (2955) and content_container (2958) are separate ids even though one name ends
         * with the other. Each is matched only by its full name.
         */
        public static final int container = 2955;
        public static final int content = 2956;
        public static final int contentPanel = 2957;
        public static final int content_container = 2958;
        public static final int controls_shadow = 2959;
        public static final int controls_wrapper = 2960;
    }
}
