package com.telnono.common;

/**
 * Resource-ID holder for the com.telnono.common package.
 * The nested styleable class holds the constants for styleable attributes.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so each one is a compile-time
     * constant. Java copies such values into any class that reads them. After a value is edited,
     * every class that uses it must be recompiled, or it keeps the old number. Because they are
     * constants, they can also serve as switch case labels and annotation arguments.
     */
    public static final class styleable {
        /**
         * Fields are declared in ASCII order of their names, not in order of value. The underscore
         * sorts after capital letters, so "ActionBarLayout" and "ActionMenuItemView" come before
         * every "ActionBar_" entry. Their values, 5009 and 5010, follow the ActionBar_ block that
         * ends at 5008.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5009;
        public static final int ActionMenuItemView_android_minWidth = 5010;
        /**
         * The ActionBar_ entries take the consecutive values 4980 through 5008. That is 29 fields,
         * one per name. 4980 is the lowest value in the class.
         */
        public static final int ActionBar_background = 4980;
        public static final int ActionBar_backgroundSplit = 4981;
        public static final int ActionBar_backgroundStacked = 4982;
        /**
         * The same attribute name under a different prefix gets its own value.
         * ActionBar_background is 4980, ActionMode_background is 5011 and
         * AppBarLayout_android_background is 5039. So a number belongs to the full field name and
         * must not be reused for a similarly named attribute in another group.
         */
        public static final int ActionBar_contentInsetEnd = 4983;
        public static final int ActionBar_contentInsetEndWithActions = 4984;
        public static final int ActionBar_contentInsetLeft = 4985;
        public static final int ActionBar_contentInsetRight = 4986;
        public static final int ActionBar_contentInsetStart = 4987;
        public static final int ActionBar_contentInsetStartWithNavigation = 4988;
        public static final int ActionBar_customNavigationLayout = 4989;
        public static final int ActionBar_displayOptions = 4990;
        public static final int ActionBar_divider = 4991;
        public static final int ActionBar_elevation = 4992;
        public static final int ActionBar_height = 4993;
        public static final int ActionBar_hideOnContentScroll = 4994;
        public static final int ActionBar_homeAsUpIndicator = 4995;
        public static final int ActionBar_homeLayout = 4996;
        public static final int ActionBar_icon = 4997;
        public static final int ActionBar_indeterminateProgressStyle = 4998;
        public static final int ActionBar_itemPadding = 4999;
        public static final int ActionBar_logo = 5000;
        public static final int ActionBar_navigationMode = 5001;
        public static final int ActionBar_popupTheme = 5002;
        public static final int ActionBar_progressBarPadding = 5003;
        public static final int ActionBar_progressBarStyle = 5004;
        public static final int ActionBar_subtitle = 5005;
        public static final int ActionBar_subtitleTextStyle = 5006;
        public static final int ActionBar_title = 5007;
        public static final int ActionBar_titleTextStyle = 5008;
        /**
         * Numbering picks up at 5011, right after the two out-of-order entries above that hold
         * 5009 and 5010. The six ActionMode_ entries run from 5011 to 5016.
         */
        public static final int ActionMode_background = 5011;
        public static final int ActionMode_backgroundSplit = 5012;
        public static final int ActionMode_closeItemLayout = 5013;
        public static final int ActionMode_height = 5014;
        public static final int ActionMode_subtitleTextStyle = 5015;
        public static final int ActionMode_titleTextStyle = 5016;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5017;
        public static final int ActivityChooserView_initialActivityCount = 5018;
        public static final int AlertDialog_android_layout = 5019;
        public static final int AlertDialog_buttonIconDimen = 5020;
        public static final int AlertDialog_buttonPanelSideLayout = 5021;
        public static final int AlertDialog_listItemLayout = 5022;
        public static final int AlertDialog_listLayout = 5023;
        public static final int AlertDialog_multiChoiceItemLayout = 5024;
        public static final int AlertDialog_showTitle = 5025;
        public static final int AlertDialog_singleChoiceItemLayout = 5026;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5027;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5028;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5029;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5030;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5031;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5032;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5033;
        public static final int AnimatedStateListDrawableItem_android_id = 5034;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5035;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5036;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5037;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5038;
        /**
         * These four entries take 5047 to 5050, which is above the AppBarLayout_android_ block
         * declared below at 5039 to 5046. "AppBarLayoutStates" sorts before "AppBarLayout_"
         * because 'S' comes before '_'. Declaration order and value order therefore diverge here.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5047;
        public static final int AppBarLayoutStates_state_collapsible = 5048;
        public static final int AppBarLayoutStates_state_liftable = 5049;
        public static final int AppBarLayoutStates_state_lifted = 5050;
        /**
         * "AppBarLayout_Layout_" sorts before "AppBarLayout_android_" because capital 'L' comes
         * before lowercase 'a'. These two fields continue the numbering at 5051 and 5052, after
         * the AppBarLayoutStates_ block.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5051;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5052;
        /**
         * This block fills the gap left between 5038 and 5047. It runs from 5039 for background to
         * 5046 for statusBarForeground.
         */
        public static final int AppBarLayout_android_background = 5039;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5040;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5041;
        /**
         * Elevation shows again that values are per group. AppBarLayout_elevation is 5042,
         * ActionBar_elevation is 4992, BottomAppBar_elevation is 5248 and
         * BottomNavigationView_elevation is 5259.
         */
        public static final int AppBarLayout_elevation = 5042;
        public static final int AppBarLayout_expanded = 5043;
        public static final int AppBarLayout_liftOnScroll = 5044;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5045;
        public static final int AppBarLayout_statusBarForeground = 5046;
        /**
         * From here on, declaration order and value order match. Each line is one more than the
         * line before, starting at 5053 and ending at 5299.
         */
        public static final int AppCompatImageView_android_src = 5053;
        public static final int AppCompatImageView_srcCompat = 5054;
        public static final int AppCompatImageView_tint = 5055;
        public static final int AppCompatImageView_tintMode = 5056;
        public static final int AppCompatSeekBar_android_thumb = 5057;
        public static final int AppCompatSeekBar_tickMark = 5058;
        public static final int AppCompatSeekBar_tickMarkTint = 5059;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5060;
        public static final int AppCompatTextHelper_android_drawableBottom = 5061;
        public static final int AppCompatTextHelper_android_drawableEnd = 5062;
        public static final int AppCompatTextHelper_android_drawableLeft = 5063;
        public static final int AppCompatTextHelper_android_drawableRight = 5064;
        public static final int AppCompatTextHelper_android_drawableStart = 5065;
        public static final int AppCompatTextHelper_android_drawableTop = 5066;
        /**
         * AppCompatTextHelper_android_textAppearance (5067) and
         * AppCompatTextView_android_textAppearance (5068) share a suffix but hold different
         * values. Code that reads one cannot use the other in its place.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 5067;
        public static final int AppCompatTextView_android_textAppearance = 5068;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5069;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5070;
        public static final int AppCompatTextView_autoSizePresetSizes = 5071;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5072;
        public static final int AppCompatTextView_autoSizeTextType = 5073;
        public static final int AppCompatTextView_drawableBottomCompat = 5074;
        public static final int AppCompatTextView_drawableEndCompat = 5075;
        public static final int AppCompatTextView_drawableLeftCompat = 5076;
        public static final int AppCompatTextView_drawableRightCompat = 5077;
        public static final int AppCompatTextView_drawableStartCompat = 5078;
        public static final int AppCompatTextView_drawableTint = 5079;
        public static final int AppCompatTextView_drawableTintMode = 5080;
        public static final int AppCompatTextView_drawableTopCompat = 5081;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5082;
        public static final int AppCompatTextView_fontFamily = 5083;
        public static final int AppCompatTextView_fontVariationSettings = 5084;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5085;
        public static final int AppCompatTextView_lineHeight = 5086;
        public static final int AppCompatTextView_textAllCaps = 5087;
        public static final int AppCompatTextView_textLocale = 5088;
        public static final int AppCompatTheme_actionBarDivider = 5089;
        public static final int AppCompatTheme_actionBarItemBackground = 5090;
        public static final int AppCompatTheme_actionBarPopupTheme = 5091;
        public static final int AppCompatTheme_actionBarSize = 5092;
        public static final int AppCompatTheme_actionBarSplitStyle = 5093;
        public static final int AppCompatTheme_actionBarStyle = 5094;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5095;
        public static final int AppCompatTheme_actionBarTabStyle = 5096;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5097;
        public static final int AppCompatTheme_actionBarTheme = 5098;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5099;
        public static final int AppCompatTheme_actionButtonStyle = 5100;
        public static final int AppCompatTheme_actionDropDownStyle = 5101;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5102;
        public static final int AppCompatTheme_actionMenuTextColor = 5103;
        public static final int AppCompatTheme_actionModeBackground = 5104;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5105;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5106;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5107;
        public static final int AppCompatTheme_actionModeCutDrawable = 5108;
        public static final int AppCompatTheme_actionModeFindDrawable = 5109;
        public static final int AppCompatTheme_actionModePasteDrawable = 5110;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5111;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5112;
        public static final int AppCompatTheme_actionModeShareDrawable = 5113;
        public static final int AppCompatTheme_actionModeSplitBackground = 5114;
        public static final int AppCompatTheme_actionModeStyle = 5115;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5116;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5117;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5118;
        public static final int AppCompatTheme_activityChooserViewStyle = 5119;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5120;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5121;
        public static final int AppCompatTheme_alertDialogStyle = 5122;
        public static final int AppCompatTheme_alertDialogTheme = 5123;
        public static final int AppCompatTheme_android_windowAnimationStyle = 5124;
        public static final int AppCompatTheme_android_windowIsFloating = 5125;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5126;
        public static final int AppCompatTheme_borderlessButtonStyle = 5127;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5128;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5129;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5130;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5131;
        public static final int AppCompatTheme_buttonBarStyle = 5132;
        public static final int AppCompatTheme_buttonStyle = 5133;
        public static final int AppCompatTheme_buttonStyleSmall = 5134;
        public static final int AppCompatTheme_checkboxStyle = 5135;
        public static final int AppCompatTheme_checkedTextViewStyle = 5136;
        public static final int AppCompatTheme_colorAccent = 5137;
        public static final int AppCompatTheme_colorBackgroundFloating = 5138;
        public static final int AppCompatTheme_colorButtonNormal = 5139;
        public static final int AppCompatTheme_colorControlActivated = 5140;
        public static final int AppCompatTheme_colorControlHighlight = 5141;
        public static final int AppCompatTheme_colorControlNormal = 5142;
        public static final int AppCompatTheme_colorError = 5143;
        public static final int AppCompatTheme_colorPrimary = 5144;
        public static final int AppCompatTheme_colorPrimaryDark = 5145;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5146;
        public static final int AppCompatTheme_controlBackground = 5147;
        public static final int AppCompatTheme_dialogCornerRadius = 5148;
        public static final int AppCompatTheme_dialogPreferredPadding = 5149;
        public static final int AppCompatTheme_dialogTheme = 5150;
        public static final int AppCompatTheme_dividerHorizontal = 5151;
        public static final int AppCompatTheme_dividerVertical = 5152;
        public static final int AppCompatTheme_dropDownListViewStyle = 5153;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5154;
        public static final int AppCompatTheme_editTextBackground = 5155;
        public static final int AppCompatTheme_editTextColor = 5156;
        public static final int AppCompatTheme_editTextStyle = 5157;
        public static final int AppCompatTheme_homeAsUpIndicator = 5158;
        public static final int AppCompatTheme_imageButtonStyle = 5159;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5160;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5161;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5162;
        public static final int AppCompatTheme_listDividerAlertDialog = 5163;
        public static final int AppCompatTheme_listMenuViewStyle = 5164;
        public static final int AppCompatTheme_listPopupWindowStyle = 5165;
        public static final int AppCompatTheme_listPreferredItemHeight = 5166;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5167;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5168;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5169;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5170;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5171;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5172;
        public static final int AppCompatTheme_panelBackground = 5173;
        public static final int AppCompatTheme_panelMenuListTheme = 5174;
        public static final int AppCompatTheme_panelMenuListWidth = 5175;
        public static final int AppCompatTheme_popupMenuStyle = 5176;
        public static final int AppCompatTheme_popupWindowStyle = 5177;
        public static final int AppCompatTheme_radioButtonStyle = 5178;
        public static final int AppCompatTheme_ratingBarStyle = 5179;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5180;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5181;
        public static final int AppCompatTheme_searchViewStyle = 5182;
        public static final int AppCompatTheme_seekBarStyle = 5183;
        public static final int AppCompatTheme_selectableItemBackground = 5184;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5185;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5186;
        public static final int AppCompatTheme_spinnerStyle = 5187;
        public static final int AppCompatTheme_switchStyle = 5188;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5189;
        public static final int AppCompatTheme_textAppearanceListItem = 5190;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5191;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5192;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5193;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5194;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5195;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5196;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5197;
        public static final int AppCompatTheme_textColorSearchUrl = 5198;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5199;
        public static final int AppCompatTheme_toolbarStyle = 5200;
        public static final int AppCompatTheme_tooltipForegroundColor = 5201;
        public static final int AppCompatTheme_tooltipFrameBackground = 5202;
        public static final int AppCompatTheme_viewInflaterClass = 5203;
        public static final int AppCompatTheme_windowActionBar = 5204;
        public static final int AppCompatTheme_windowActionBarOverlay = 5205;
        public static final int AppCompatTheme_windowActionModeOverlay = 5206;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5207;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5208;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5209;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5210;
        public static final int AppCompatTheme_windowMinWidthMajor = 5211;
        public static final int AppCompatTheme_windowMinWidthMinor = 5212;
        public static final int AppCompatTheme_windowNoTitle = 5213;
        public static final int AssNineGridView_angv_gridSpace = 5214;
        public static final int AssNineGridView_angv_maxSize = 5215;
        public static final int AssNineGridView_angv_singleImgRatio = 5216;
        public static final int Badge_backgroundColor = 5217;
        public static final int Badge_badgeGravity = 5218;
        public static final int Badge_badgeTextColor = 5219;
        public static final int Badge_horizontalOffset = 5220;
        public static final int Badge_maxCharacterCount = 5221;
        public static final int Badge_number = 5222;
        public static final int Badge_verticalOffset = 5223;
        public static final int BallPulseFooter_srlAnimatingColor = 5224;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 5225;
        public static final int BallPulseFooter_srlNormalColor = 5226;
        public static final int Banner_banner_orientation = 5227;
        public static final int Banner_delay_time = 5228;
        public static final int Banner_indicator_gravity = 5229;
        public static final int Banner_indicator_height = 5230;
        public static final int Banner_indicator_margin = 5231;
        public static final int Banner_indicator_marginBottom = 5232;
        public static final int Banner_indicator_marginLeft = 5233;
        public static final int Banner_indicator_marginRight = 5234;
        public static final int Banner_indicator_marginTop = 5235;
        public static final int Banner_indicator_normal_color = 5236;
        public static final int Banner_indicator_normal_width = 5237;
        public static final int Banner_indicator_radius = 5238;
        public static final int Banner_indicator_selected_color = 5239;
        public static final int Banner_indicator_selected_width = 5240;
        public static final int Banner_indicator_space = 5241;
        public static final int Banner_is_auto_loop = 5242;
        public static final int Banner_is_infinite_loop = 5243;
        public static final int BezierRadarHeader_srlAccentColor = 5244;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 5245;
        public static final int BezierRadarHeader_srlPrimaryColor = 5246;
        public static final int BottomAppBar_backgroundTint = 5247;
        public static final int BottomAppBar_elevation = 5248;
        public static final int BottomAppBar_fabAlignmentMode = 5249;
        public static final int BottomAppBar_fabAnimationMode = 5250;
        public static final int BottomAppBar_fabCradleMargin = 5251;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5252;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5253;
        public static final int BottomAppBar_hideOnScroll = 5254;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5255;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5256;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5257;
        public static final int BottomNavigationView_backgroundTint = 5258;
        public static final int BottomNavigationView_elevation = 5259;
        public static final int BottomNavigationView_itemBackground = 5260;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5261;
        public static final int BottomNavigationView_itemIconSize = 5262;
        public static final int BottomNavigationView_itemIconTint = 5263;
        public static final int BottomNavigationView_itemRippleColor = 5264;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5265;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5266;
        public static final int BottomNavigationView_itemTextColor = 5267;
        public static final int BottomNavigationView_labelVisibilityMode = 5268;
        public static final int BottomNavigationView_menu = 5269;
        public static final int BottomSheetBehavior_Layout_android_elevation = 5270;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5271;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 5272;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5273;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5274;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5275;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5276;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5277;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5278;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5279;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5280;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5281;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5282;
        public static final int ButtonBarLayout_allowStacking = 5283;
        public static final int CalendarLayout_calendar_content_view_id = 5284;
        public static final int CalendarLayout_calendar_show_mode = 5285;
        public static final int CalendarLayout_default_status = 5286;
        public static final int CalendarLayout_gesture_mode = 5287;
        public static final int CalendarView_calendar_height = 5288;
        public static final int CalendarView_calendar_match_parent = 5289;
        public static final int CalendarView_calendar_padding = 5290;
        public static final int CalendarView_current_day_lunar_text_color = 5291;
        public static final int CalendarView_current_day_text_color = 5292;
        public static final int CalendarView_current_month_lunar_text_color = 5293;
        public static final int CalendarView_current_month_text_color = 5294;
        public static final int CalendarView_day_text_size = 5295;
        public static final int CalendarView_lunar_text_size = 5296;
        public static final int CalendarView_max_multi_select_size = 5297;
        public static final int CalendarView_max_select_range = 5298;
        /**
         * 5299 is the highest value. The class declares 320 fields, and the range 4980 to 5299
         * also holds 320 integers. Every integer in that range is used exactly once, with no gaps
         * and no repeats. A new field therefore needs a value outside the range, or an existing
         * value must move. A repeated value would make two names indistinguishable, and it would
         * be a compile error if both appeared as case labels in one switch.
         */
        public static final int CalendarView_max_year = 5299;
    }
}
