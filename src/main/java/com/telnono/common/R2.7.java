package com.telnono.common;

/**
 * Every field below is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant. Each class that reads one copies the number into its own bytecode, so
 * changing a value here has no effect on classes that are not recompiled.
 */
public final class R2 {
    /**
     * This group runs from 71 to 84. It picks up at 71 because anim ends at 70, even though anim
     * is declared after it in this file.
     */
    public static final class array {
        /**
         * This is the first entry of array. It holds the lowest value in the group, and every
         * later entry is this value plus its position. For example, week_string_array is 71 + 12 =
         * 83.
         */
        public static final int branch_integer_array = 71;
        public static final int branch_string_array = 72;
        public static final int common_picture_select = 73;
        public static final int lunar_first_of_month = 74;
        public static final int lunar_str = 75;
        public static final int month_string_array = 76;
        public static final int solar_festival = 77;
        public static final int solar_term = 78;
        public static final int special_festivals = 79;
        public static final int tradition_festival = 80;
        public static final int trunk_integer_array = 81;
        public static final int trunk_string_array = 82;
        public static final int week_string_array = 83;
        /**
         * This is the last entry of array. Its value of 84 marks the top of the group's range.
         */
        public static final int year_view_week_string_array = 84;
    }
    /**
     * This group starts at 1 and ends at 70, with 70 entries in all. Its numbering does not depend
     * on where the class is placed in the file.
     */
    public static final class anim {
        /**
         * This is the lowest value in the whole class. No constant here is 0, so 0 never matches
         * any name.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int basepopup_fade_in = 13;
        public static final int basepopup_fade_out = 14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        public static final int common_address_picker_enter_anim = 27;
        public static final int common_address_picker_exit_anim = 28;
        public static final int common_fade_in = 29;
        public static final int common_fade_out = 30;
        public static final int common_push_up_in = 31;
        public static final int common_push_up_out = 32;
        public static final int common_slide_down_out = 33;
        public static final int common_slide_up_in = 34;
        public static final int design_bottom_sheet_slide_in = 35;
        public static final int design_bottom_sheet_slide_out = 36;
        public static final int design_snackbar_in = 37;
        public static final int design_snackbar_out = 38;
        public static final int fragment_close_enter = 39;
        public static final int fragment_close_exit = 40;
        public static final int fragment_fade_enter = 41;
        public static final int fragment_fade_exit = 42;
        public static final int fragment_fast_out_extra_slow_in = 43;
        public static final int fragment_open_enter = 44;
        public static final int fragment_open_exit = 45;
        public static final int mtrl_bottom_sheet_slide_in = 46;
        public static final int mtrl_bottom_sheet_slide_out = 47;
        public static final int mtrl_card_lowers_interpolator = 48;
        public static final int pickerview_dialog_scale_in = 49;
        public static final int pickerview_dialog_scale_out = 50;
        public static final int pickerview_slide_in_bottom = 51;
        public static final int pickerview_slide_out_bottom = 52;
        public static final int picture_anim_album_dismiss = 53;
        public static final int picture_anim_album_show = 54;
        public static final int picture_anim_anticipate_interpolator = 55;
        public static final int picture_anim_down_out = 56;
        public static final int picture_anim_enter = 57;
        public static final int picture_anim_exit = 58;
        public static final int picture_anim_fade_in = 59;
        public static final int picture_anim_fade_out = 60;
        public static final int picture_anim_modal_in = 61;
        public static final int picture_anim_modal_out = 62;
        public static final int picture_anim_overshoot_interpolator = 63;
        public static final int picture_anim_up_in = 64;
        public static final int ucrop_anim_fade_in = 65;
        public static final int ucrop_close = 66;
        public static final int ucrop_item_animation_fall_down = 67;
        public static final int ucrop_layout_animation_fall_down = 68;
        public static final int ucrop_loader_circle_path = 69;
        public static final int ucrop_loader_circle_scale = 70;
    }
    /**
     * This group is contiguous from 1463 to 1571, which is 109 entries. The same one-step rise
     * applies, so zoomEnabled = 1463 + 108.
     */
    public static final class attr {
        /**
         * This is the first entry of attr, and the group's values are counted from it.
         */
        public static final int tl_underline_gravity = 1463;
        public static final int tl_underline_height = 1464;
        public static final int todayCheckedBackground = 1465;
        public static final int todayCheckedHoliday = 1466;
        public static final int todayCheckedHolidayTextColor = 1467;
        public static final int todayCheckedLunarTextColor = 1468;
        public static final int todayCheckedPoint = 1469;
        public static final int todayCheckedSolarTextColor = 1470;
        public static final int todayCheckedWorkday = 1471;
        public static final int todayCheckedWorkdayTextColor = 1472;
        public static final int todayUnCheckedHoliday = 1473;
        public static final int todayUnCheckedHolidayTextColor = 1474;
        public static final int todayUnCheckedLunarTextColor = 1475;
        public static final int todayUnCheckedPoint = 1476;
        public static final int todayUnCheckedSolarTextColor = 1477;
        public static final int todayUnCheckedWorkday = 1478;
        public static final int todayUnCheckedWorkdayTextColor = 1479;
        public static final int toolbarId = 1480;
        public static final int toolbarNavigationButtonStyle = 1481;
        public static final int toolbarStyle = 1482;
        public static final int tooltipForegroundColor = 1483;
        public static final int tooltipFrameBackground = 1484;
        public static final int tooltipStyle = 1485;
        public static final int tooltipText = 1486;
        public static final int track = 1487;
        public static final int trackColor = 1488;
        public static final int trackColorActive = 1489;
        public static final int trackColorInactive = 1490;
        public static final int trackHeight = 1491;
        public static final int trackTint = 1492;
        public static final int trackTintMode = 1493;
        public static final int transitionShapeAppearance = 1494;
        public static final int ttcIndex = 1495;
        public static final int ucrop_artv_ratio_title = 1496;
        public static final int ucrop_artv_ratio_x = 1497;
        public static final int ucrop_artv_ratio_y = 1498;
        public static final int ucrop_aspect_ratio_x = 1499;
        public static final int ucrop_aspect_ratio_y = 1500;
        public static final int ucrop_circle_dimmed_layer = 1501;
        public static final int ucrop_dimmed_color = 1502;
        public static final int ucrop_frame_color = 1503;
        public static final int ucrop_frame_stroke_size = 1504;
        public static final int ucrop_grid_color = 1505;
        public static final int ucrop_grid_column_count = 1506;
        public static final int ucrop_grid_row_count = 1507;
        public static final int ucrop_grid_stroke_size = 1508;
        public static final int ucrop_show_frame = 1509;
        public static final int ucrop_show_grid = 1510;
        public static final int ucrop_show_oval_crop_frame = 1511;
        public static final int underline_color = 1512;
        public static final int underline_gravity = 1513;
        public static final int underline_height = 1514;
        public static final int useCompatPadding = 1515;
        public static final int useMaterialThemeColors = 1516;
        public static final int values = 1517;
        public static final int verticalOffset = 1518;
        public static final int verticalSpacing = 1519;
        public static final int vibrate_duration = 1520;
        public static final int viewInflaterClass = 1521;
        public static final int voiceIcon = 1522;
        public static final int week_background = 1523;
        public static final int week_bar_height = 1524;
        public static final int week_bar_view = 1525;
        public static final int week_line_background = 1526;
        public static final int week_line_margin = 1527;
        public static final int week_start_with = 1528;
        public static final int week_text_color = 1529;
        public static final int week_text_size = 1530;
        public static final int week_view = 1531;
        public static final int week_view_scrollable = 1532;
        public static final int wheelview_dividerColor = 1533;
        public static final int wheelview_dividerWidth = 1534;
        public static final int wheelview_gravity = 1535;
        public static final int wheelview_lineSpacingMultiplier = 1536;
        public static final int wheelview_textColorCenter = 1537;
        public static final int wheelview_textColorOut = 1538;
        public static final int wheelview_textSize = 1539;
        public static final int windowActionBar = 1540;
        public static final int windowActionBarOverlay = 1541;
        public static final int windowActionModeOverlay = 1542;
        public static final int windowFixedHeightMajor = 1543;
        public static final int windowFixedHeightMinor = 1544;
        public static final int windowFixedWidthMajor = 1545;
        public static final int windowFixedWidthMinor = 1546;
        public static final int windowMinWidthMajor = 1547;
        public static final int windowMinWidthMinor = 1548;
        public static final int windowNoTitle = 1549;
        public static final int workdayText = 1550;
        public static final int yearSelectedStyle = 1551;
        public static final int yearStyle = 1552;
        public static final int yearTodayStyle = 1553;
        public static final int year_view = 1554;
        public static final int year_view_background = 1555;
        public static final int year_view_current_day_text_color = 1556;
        public static final int year_view_day_text_color = 1557;
        public static final int year_view_day_text_size = 1558;
        public static final int year_view_month_height = 1559;
        public static final int year_view_month_margin_bottom = 1560;
        public static final int year_view_month_margin_top = 1561;
        public static final int year_view_month_text_color = 1562;
        public static final int year_view_month_text_size = 1563;
        public static final int year_view_padding = 1564;
        public static final int year_view_scheme_color = 1565;
        public static final int year_view_scrollable = 1566;
        public static final int year_view_select_text_color = 1567;
        public static final int year_view_week_height = 1568;
        public static final int year_view_week_text_color = 1569;
        public static final int year_view_week_text_size = 1570;
        /**
         * This is the last entry of attr and the highest value in the class. A new name that sorts
         * after it would take 1572.
         */
        public static final int zoomEnabled = 1571;
    }
}
