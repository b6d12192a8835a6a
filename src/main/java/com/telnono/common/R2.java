/*
 * Declares only public static final int constants in seven nested final classes (styleable,
 * integer, layout, id, array, anim and attr), with no methods and no state that changes. Callers
 * read a value by qualified name, such as R2.id.dialog_title. Every field is initialized from a
 * literal, so javac copies the number into each class that uses it, and a changed value only
 * reaches callers once they are recompiled. The same property lets any field serve as a switch
 * case label or an annotation value. The nested classes use ranges that do not overlap: anim 1–70,
 * array 71–84, attr 1463–1571, id 2769–2994, integer 3508–3539, layout 3540–3769 and styleable
 * 4980–6953.
 */
package com.telnono.common;

/**
 * Resource-ID holder for the com.telnono.common package.
 * The nested styleable class holds the constants for styleable attributes.
 */
public final class R2 {

    /**
     * Holds the largest block, from 4980 up to 0x1b29, which is 6953. Names take the form
     * group_attribute, and one attribute suffix can appear under several groups with a different
     * number each time. For example, elevation is 4992 under ActionBar, 5042 under AppBarLayout
     * and 5248 under BottomAppBar. A lookup must therefore use the constant of the matching group,
     * not any constant with the same suffix. Values start in decimal and switch to hexadecimal
     * further down. Both are plain int literals, and the numbering runs on across the switch.
     */
    public static final class styleable {
        /**
         * These two are listed above the ActionBar group but hold 5009 and 5010, the values that
         * come right after ActionBar_titleTextStyle at 5008. The listing order of the file does
         * not follow numeric order here, so any scan that assumes ascending values as you read
         * down will go wrong at this point.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5009;
        public static final int ActionMenuItemView_android_minWidth = 5010;
        /**
         * The ActionBar group runs without gaps from 4980 (background) to 5008 (titleTextStyle),
         * 29 values in all. Each one is one more than the line before, so the count of a
         * contiguous group is always last minus first plus one: 5008 − 4980 + 1 = 29.
         */
        public static final int ActionBar_background = 4980;
        public static final int ActionBar_backgroundSplit = 4981;
        public static final int ActionBar_backgroundStacked = 4982;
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
         * ActionMode runs from 5011 to 5016. It picks up directly after
         * ActionMenuItemView_android_minWidth at 5010, even though that constant is listed near
         * the top of the class.
         */
        public static final int ActionMode_background = 5011;
        public static final int ActionMode_backgroundSplit = 5012;
        public static final int ActionMode_closeItemLayout = 5013;
        public static final int ActionMode_height = 5014;
        public static final int ActionMode_subtitleTextStyle = 5015;
        public static final int ActionMode_titleTextStyle = 5016;
        /**
         * ActivityChooserView takes 5017 and 5018. AlertDialog then follows at 5019–5026: eight
         * values, from android_layout to singleChoiceItemLayout.
         */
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
        /**
         * Three related groups run back to back here. The drawable group takes 5027–5032 (six
         * values), its item group takes 5033–5034, and its transition group takes 5035–5038, so
         * the numbering carries straight on from one group to the next.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5027;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5028;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5029;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5030;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5031;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5032;
        /**
         * The item and transition groups both carry an android_drawable suffix, but with different
         * numbers: 5033 for the item and 5035 for the transition. The two cannot be swapped for
         * each other.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5033;
        public static final int AnimatedStateListDrawableItem_android_id = 5034;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5035;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5036;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5037;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5038;
        /**
         * AppBarLayoutStates (5047–5050) and AppBarLayout_Layout (5051–5052) are listed before the
         * plain AppBarLayout entries, yet those plain entries hold the lower numbers 5039–5046. As
         * listed, the values read 5047 … 5052 and then drop back to 5039.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5047;
        public static final int AppBarLayoutStates_state_collapsible = 5048;
        public static final int AppBarLayoutStates_state_liftable = 5049;
        public static final int AppBarLayoutStates_state_lifted = 5050;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5051;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5052;
        /**
         * The plain AppBarLayout group covers 5039 (android_background) through 5046
         * (statusBarForeground), eight values. It sits between
         * AnimatedStateListDrawableTransition_android_toId at 5038 and
         * AppBarLayoutStates_state_collapsed at 5047.
         */
        public static final int AppBarLayout_android_background = 5039;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5040;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5041;
        public static final int AppBarLayout_elevation = 5042;
        public static final int AppBarLayout_expanded = 5043;
        public static final int AppBarLayout_liftOnScroll = 5044;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5045;
        public static final int AppBarLayout_statusBarForeground = 5046;
        /**
         * AppCompatImageView takes 5053–5056 and AppCompatSeekBar takes 5057–5060, four values
         * each, with no gap between them.
         */
        public static final int AppCompatImageView_android_src = 5053;
        public static final int AppCompatImageView_srcCompat = 5054;
        public static final int AppCompatImageView_tint = 5055;
        public static final int AppCompatImageView_tintMode = 5056;
        public static final int AppCompatSeekBar_android_thumb = 5057;
        public static final int AppCompatSeekBar_tickMark = 5058;
        public static final int AppCompatSeekBar_tickMarkTint = 5059;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5060;
        /**
         * AppCompatTextHelper covers seven values, 5061–5067. The next group then reuses the
         * android_textAppearance suffix at 5068, so each group keeps its own number for that
         * attribute.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5061;
        public static final int AppCompatTextHelper_android_drawableEnd = 5062;
        public static final int AppCompatTextHelper_android_drawableLeft = 5063;
        public static final int AppCompatTextHelper_android_drawableRight = 5064;
        public static final int AppCompatTextHelper_android_drawableStart = 5065;
        public static final int AppCompatTextHelper_android_drawableTop = 5066;
        public static final int AppCompatTextHelper_android_textAppearance = 5067;
        /**
         * AppCompatTextView runs from 5068 to 5088, 21 values. It mixes android_ prefixed names
         * with unprefixed ones, and both kinds sit in one alphabetical run with sequential
         * numbers.
         */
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
        /**
         * AppCompatTheme is one of the largest groups, running from 5089 (actionBarDivider) to
         * 5213 (windowNoTitle): 5213 − 5089 + 1 = 125 values with no gaps.
         */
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
        /**
         * The android_ prefixed entries fall in alphabetical position within the run, between
         * alertDialogTheme at 5123 and autoCompleteTextViewStyle at 5126, rather than being
         * grouped at the start as in some other groups.
         */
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
        /**
         * dialogCornerRadius at 5148 has no Theme_ counterpart further down. The Theme_ group goes
         * from colorPrimary… straight to dialogPreferredPadding, so the two groups cannot be
         * matched by offset.
         */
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
        /**
         * From this point the AppCompatTheme names also appear under Theme_ in hexadecimal further
         * down. The numbers differ, for example selectableItemBackground is 5184 here and 0x1ac3
         * (6851) there, so code must pick the group it actually reads.
         */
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
        /**
         * AssNineGridView takes 5214–5216. Its names carry their own angv_ prefix, and that prefix
         * is part of the attribute suffix, not of the group name.
         */
        public static final int AssNineGridView_angv_gridSpace = 5214;
        public static final int AssNineGridView_angv_maxSize = 5215;
        public static final int AssNineGridView_angv_singleImgRatio = 5216;
        /**
         * Badge covers 5217–5223, seven values from backgroundColor to verticalOffset.
         */
        public static final int Badge_backgroundColor = 5217;
        public static final int Badge_badgeGravity = 5218;
        public static final int Badge_badgeTextColor = 5219;
        public static final int Badge_horizontalOffset = 5220;
        public static final int Badge_maxCharacterCount = 5221;
        public static final int Badge_number = 5222;
        public static final int Badge_verticalOffset = 5223;
        /**
         * BallPulseFooter takes 5224–5226. Its srl-prefixed suffixes, such as
         * srlClassicsSpinnerStyle, appear again under ClassicsFooter and ClassicsHeader with other
         * numbers.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 5224;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 5225;
        public static final int BallPulseFooter_srlNormalColor = 5226;
        /**
         * Banner runs from 5227 to 5243, 17 values. Its suffixes use underscores inside the
         * attribute name, such as indicator_normal_color, so the first underscore after Banner
         * marks the group boundary and later ones belong to the attribute.
         */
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
        /**
         * BezierRadarHeader takes 5244–5246. BottomAppBar follows at 5247–5257, eleven values.
         */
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
        /**
         * These three padding…SystemWindowInsets suffixes recur under Insets at 5898–5900, with
         * different numbers from the 5255–5257 used here.
         */
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5255;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5256;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5257;
        /**
         * BottomNavigationView covers 5258–5269, twelve values ending with menu.
         */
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
        /**
         * BottomSheetBehavior_Layout runs from 5270 to 5282, thirteen values. The name has two
         * underscores before the attribute, so splitting on the first underscore alone would give
         * the wrong group.
         */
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
        /**
         * ButtonBarLayout has a single value, 5283. CalendarLayout follows with four values,
         * 5284–5287.
         */
        public static final int ButtonBarLayout_allowStacking = 5283;
        public static final int CalendarLayout_calendar_content_view_id = 5284;
        public static final int CalendarLayout_calendar_show_mode = 5285;
        public static final int CalendarLayout_default_status = 5286;
        public static final int CalendarLayout_gesture_mode = 5287;
        /**
         * CalendarView is a long run from 5288 to 5347, sixty values. The blank line further down
         * does not break the numbering: max_year is 5299 and max_year_day continues at 5300.
         */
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
        public static final int CalendarView_max_year = 5299;

        /**
         * The numbering carries on here without a break after the blank line. max_year_day,
         * max_year_month, min_select_range and the other members of this run take 5300 onward in
         * listing order.
         */
        public static final int CalendarView_max_year_day = 5300;
        public static final int CalendarView_max_year_month = 5301;
        public static final int CalendarView_min_select_range = 5302;
        public static final int CalendarView_min_year = 5303;
        public static final int CalendarView_min_year_day = 5304;
        public static final int CalendarView_min_year_month = 5305;
        public static final int CalendarView_month_view = 5306;
        public static final int CalendarView_month_view_auto_select_day = 5307;
        public static final int CalendarView_month_view_scrollable = 5308;
        public static final int CalendarView_month_view_show_mode = 5309;
        public static final int CalendarView_other_month_lunar_text_color = 5310;
        public static final int CalendarView_other_month_text_color = 5311;
        public static final int CalendarView_scheme_lunar_text_color = 5312;
        public static final int CalendarView_scheme_month_text_color = 5313;
        public static final int CalendarView_scheme_text = 5314;
        public static final int CalendarView_scheme_text_color = 5315;
        public static final int CalendarView_scheme_theme_color = 5316;
        public static final int CalendarView_select_mode = 5317;
        public static final int CalendarView_selected_lunar_text_color = 5318;
        public static final int CalendarView_selected_text_color = 5319;
        public static final int CalendarView_selected_theme_color = 5320;
        /**
         * The week_… suffixes of this group appear again under attr with much smaller numbers, for
         * example week_background at 1523 there against 5321 here. The two classes are separate
         * ranges that never overlap.
         */
        public static final int CalendarView_week_background = 5321;
        public static final int CalendarView_week_bar_height = 5322;
        public static final int CalendarView_week_bar_view = 5323;
        public static final int CalendarView_week_line_background = 5324;
        public static final int CalendarView_week_line_margin = 5325;
        public static final int CalendarView_week_start_with = 5326;
        public static final int CalendarView_week_text_color = 5327;
        public static final int CalendarView_week_text_size = 5328;
        public static final int CalendarView_week_view = 5329;
        public static final int CalendarView_week_view_scrollable = 5330;
        /**
         * The year_view_… entries close the CalendarView run at 5347 (year_view_week_text_size).
         * The attr class reuses the same suffixes at 1554–1570.
         */
        public static final int CalendarView_year_view = 5331;
        public static final int CalendarView_year_view_background = 5332;
        public static final int CalendarView_year_view_current_day_text_color = 5333;
        public static final int CalendarView_year_view_day_text_color = 5334;
        public static final int CalendarView_year_view_day_text_size = 5335;
        public static final int CalendarView_year_view_month_height = 5336;
        public static final int CalendarView_year_view_month_margin_bottom = 5337;
        public static final int CalendarView_year_view_month_margin_top = 5338;
        public static final int CalendarView_year_view_month_text_color = 5339;
        public static final int CalendarView_year_view_month_text_size = 5340;
        public static final int CalendarView_year_view_padding = 5341;
        public static final int CalendarView_year_view_scheme_color = 5342;
        public static final int CalendarView_year_view_scrollable = 5343;
        public static final int CalendarView_year_view_select_text_color = 5344;
        public static final int CalendarView_year_view_week_height = 5345;
        public static final int CalendarView_year_view_week_text_color = 5346;
        public static final int CalendarView_year_view_week_text_size = 5347;
        /**
         * CameraView takes 5348–5352, five values, and CardView follows at 5353–5365, thirteen
         * values.
         */
        public static final int CameraView_captureMode = 5348;
        public static final int CameraView_flash = 5349;
        public static final int CameraView_lensFacing = 5350;
        public static final int CameraView_pinchToZoomEnabled = 5351;
        public static final int CameraView_scaleType = 5352;
        public static final int CardView_android_minHeight = 5353;
        public static final int CardView_android_minWidth = 5354;
        public static final int CardView_cardBackgroundColor = 5355;
        public static final int CardView_cardCornerRadius = 5356;
        public static final int CardView_cardElevation = 5357;
        public static final int CardView_cardMaxElevation = 5358;
        public static final int CardView_cardPreventCornerOverlap = 5359;
        public static final int CardView_cardUseCompatPadding = 5360;
        public static final int CardView_contentPadding = 5361;
        public static final int CardView_contentPaddingBottom = 5362;
        public static final int CardView_contentPaddingLeft = 5363;
        public static final int CardView_contentPaddingRight = 5364;
        public static final int CardView_contentPaddingTop = 5365;
        /**
         * Chip runs from 5366 to 5406, 41 values. It is listed and numbered before ChipGroup,
         * whose values start at 5407.
         */
        public static final int Chip_android_checkable = 5366;
        public static final int Chip_android_ellipsize = 5367;
        public static final int Chip_android_maxWidth = 5368;
        public static final int Chip_android_text = 5369;
        public static final int Chip_android_textAppearance = 5370;
        public static final int Chip_android_textColor = 5371;
        public static final int Chip_checkedIcon = 5372;
        public static final int Chip_checkedIconEnabled = 5373;
        public static final int Chip_checkedIconTint = 5374;
        public static final int Chip_checkedIconVisible = 5375;
        public static final int Chip_chipBackgroundColor = 5376;
        public static final int Chip_chipCornerRadius = 5377;
        public static final int Chip_chipEndPadding = 5378;
        public static final int Chip_chipIcon = 5379;
        public static final int Chip_chipIconEnabled = 5380;
        public static final int Chip_chipIconSize = 5381;
        public static final int Chip_chipIconTint = 5382;
        public static final int Chip_chipIconVisible = 5383;
        public static final int Chip_chipMinHeight = 5384;
        public static final int Chip_chipMinTouchTargetSize = 5385;
        public static final int Chip_chipStartPadding = 5386;
        public static final int Chip_chipStrokeColor = 5387;
        public static final int Chip_chipStrokeWidth = 5388;
        public static final int Chip_chipSurfaceColor = 5389;
        public static final int Chip_closeIcon = 5390;
        public static final int Chip_closeIconEnabled = 5391;
        public static final int Chip_closeIconEndPadding = 5392;
        public static final int Chip_closeIconSize = 5393;
        public static final int Chip_closeIconStartPadding = 5394;
        public static final int Chip_closeIconTint = 5395;
        public static final int Chip_closeIconVisible = 5396;
        public static final int Chip_ensureMinTouchTargetSize = 5397;
        public static final int Chip_hideMotionSpec = 5398;
        public static final int Chip_iconEndPadding = 5399;
        public static final int Chip_iconStartPadding = 5400;
        public static final int Chip_rippleColor = 5401;
        public static final int Chip_shapeAppearance = 5402;
        public static final int Chip_shapeAppearanceOverlay = 5403;
        public static final int Chip_showMotionSpec = 5404;
        public static final int Chip_textEndPadding = 5405;
        public static final int Chip_textStartPadding = 5406;
        /**
         * ChipGroup covers 5407–5413, seven values. It starts right after Chip_textStartPadding at
         * 5406.
         */
        public static final int ChipGroup_checkedChip = 5407;
        public static final int ChipGroup_chipSpacing = 5408;
        public static final int ChipGroup_chipSpacingHorizontal = 5409;
        public static final int ChipGroup_chipSpacingVertical = 5410;
        public static final int ChipGroup_selectionRequired = 5411;
        public static final int ChipGroup_singleLine = 5412;
        public static final int ChipGroup_singleSelection = 5413;
        /**
         * CircleImageView takes 5414–5418 with civ_-prefixed suffixes. CircleTextureBorderView
         * follows at 5419–5420.
         */
        public static final int CircleImageView_civ_border_color = 5414;
        public static final int CircleImageView_civ_border_overlay = 5415;
        public static final int CircleImageView_civ_border_width = 5416;
        public static final int CircleImageView_civ_circle_background_color = 5417;
        public static final int CircleImageView_civ_fill_color = 5418;
        public static final int CircleTextureBorderView_circleTextureBorderColor = 5419;
        public static final int CircleTextureBorderView_circleTextureWidth = 5420;
        /**
         * ClassicsFooter runs 5421–5438 (18 values) and ClassicsHeader runs 5439–5460 (22 values).
         * The two share many suffixes, such as srlAccentColor at 5421 and 5439, but the sets are
         * not the same: srlTextNothing exists only in the footer, and srlEnableLastTime only in
         * the header.
         */
        public static final int ClassicsFooter_srlAccentColor = 5421;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 5422;
        public static final int ClassicsFooter_srlDrawableArrow = 5423;
        public static final int ClassicsFooter_srlDrawableArrowSize = 5424;
        public static final int ClassicsFooter_srlDrawableMarginRight = 5425;
        public static final int ClassicsFooter_srlDrawableProgress = 5426;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5427;
        public static final int ClassicsFooter_srlDrawableSize = 5428;
        public static final int ClassicsFooter_srlFinishDuration = 5429;
        public static final int ClassicsFooter_srlPrimaryColor = 5430;
        public static final int ClassicsFooter_srlTextFailed = 5431;
        public static final int ClassicsFooter_srlTextFinish = 5432;
        public static final int ClassicsFooter_srlTextLoading = 5433;
        public static final int ClassicsFooter_srlTextNothing = 5434;
        public static final int ClassicsFooter_srlTextPulling = 5435;
        public static final int ClassicsFooter_srlTextRefreshing = 5436;
        public static final int ClassicsFooter_srlTextRelease = 5437;
        public static final int ClassicsFooter_srlTextSizeTitle = 5438;
        /**
         * The header offsets do not line up with the footer offsets. srlPrimaryColor is the tenth
         * footer value (5430) but the eleventh header value (5449), because srlEnableLastTime sits
         * in between, so one value cannot be derived from the other by a fixed difference.
         */
        public static final int ClassicsHeader_srlAccentColor = 5439;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5440;
        public static final int ClassicsHeader_srlDrawableArrow = 5441;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5442;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5443;
        public static final int ClassicsHeader_srlDrawableProgress = 5444;
        public static final int ClassicsHeader_srlDrawableProgressSize = 5445;
        public static final int ClassicsHeader_srlDrawableSize = 5446;
        public static final int ClassicsHeader_srlEnableLastTime = 5447;
        public static final int ClassicsHeader_srlFinishDuration = 5448;
        public static final int ClassicsHeader_srlPrimaryColor = 5449;
        public static final int ClassicsHeader_srlTextFailed = 5450;
        public static final int ClassicsHeader_srlTextFinish = 5451;
        public static final int ClassicsHeader_srlTextLoading = 5452;
        public static final int ClassicsHeader_srlTextPulling = 5453;
        public static final int ClassicsHeader_srlTextRefreshing = 5454;
        public static final int ClassicsHeader_srlTextRelease = 5455;
        public static final int ClassicsHeader_srlTextSecondary = 5456;
        public static final int ClassicsHeader_srlTextSizeTime = 5457;
        public static final int ClassicsHeader_srlTextSizeTitle = 5458;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 5459;
        public static final int ClassicsHeader_srlTextUpdate = 5460;
        /**
         * CollapsingToolbarLayout covers 5461–5477, seventeen values, and its _Layout subgroup
         * follows immediately at 5478–5479. Here, unlike the AppBarLayout case above, the _Layout
         * entries come after the plain ones both in listing and in value.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5461;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5462;
        public static final int CollapsingToolbarLayout_contentScrim = 5463;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5464;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5465;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5466;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5467;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5468;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5469;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5470;
        public static final int CollapsingToolbarLayout_maxLines = 5471;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5472;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5473;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5474;
        public static final int CollapsingToolbarLayout_title = 5475;
        public static final int CollapsingToolbarLayout_titleEnabled = 5476;
        public static final int CollapsingToolbarLayout_toolbarId = 5477;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5478;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5479;
        /**
         * ColorStateListItem takes 5480–5482. The unprefixed alpha (5480) and android_alpha (5481)
         * are separate constants with adjacent values.
         */
        public static final int ColorStateListItem_alpha = 5480;
        public static final int ColorStateListItem_android_alpha = 5481;
        public static final int ColorStateListItem_android_color = 5482;
        /**
         * CommonTabLayout runs from 5483 to 5514, 32 values, all with a tl_ suffix prefix. The
         * same tl_ suffixes recur under SegmentTabLayout and SlidingTabLayout with other numbers.
         */
        public static final int CommonTabLayout_tl_divider_color = 5483;
        public static final int CommonTabLayout_tl_divider_padding = 5484;
        public static final int CommonTabLayout_tl_divider_width = 5485;
        public static final int CommonTabLayout_tl_iconGravity = 5486;
        public static final int CommonTabLayout_tl_iconHeight = 5487;
        public static final int CommonTabLayout_tl_iconMargin = 5488;
        public static final int CommonTabLayout_tl_iconVisible = 5489;
        public static final int CommonTabLayout_tl_iconWidth = 5490;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 5491;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 5492;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 5493;
        public static final int CommonTabLayout_tl_indicator_color = 5494;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 5495;
        public static final int CommonTabLayout_tl_indicator_gravity = 5496;
        public static final int CommonTabLayout_tl_indicator_height = 5497;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 5498;
        public static final int CommonTabLayout_tl_indicator_margin_left = 5499;
        public static final int CommonTabLayout_tl_indicator_margin_right = 5500;
        public static final int CommonTabLayout_tl_indicator_margin_top = 5501;
        public static final int CommonTabLayout_tl_indicator_style = 5502;
        public static final int CommonTabLayout_tl_indicator_width = 5503;
        public static final int CommonTabLayout_tl_tab_padding = 5504;
        public static final int CommonTabLayout_tl_tab_space_equal = 5505;
        public static final int CommonTabLayout_tl_tab_width = 5506;
        public static final int CommonTabLayout_tl_textAllCaps = 5507;
        public static final int CommonTabLayout_tl_textBold = 5508;
        public static final int CommonTabLayout_tl_textSelectColor = 5509;
        public static final int CommonTabLayout_tl_textUnselectColor = 5510;
        public static final int CommonTabLayout_tl_textsize = 5511;
        public static final int CommonTabLayout_tl_underline_color = 5512;
        public static final int CommonTabLayout_tl_underline_gravity = 5513;
        public static final int CommonTabLayout_tl_underline_height = 5514;
        /**
         * CommonTextView is a long run from 5515 to 5593, 79 values, with every suffix starting
         * with a lowercase c. That c is part of the attribute suffix as written.
         */
        public static final int CommonTextView_cBackgroundColor = 5515;
        public static final int CommonTextView_cBackgroundDrawableRes = 5516;
        public static final int CommonTextView_cBothDividerLineMarginLeft = 5517;
        public static final int CommonTextView_cBothDividerLineMarginRight = 5518;
        public static final int CommonTextView_cBottomDividerLineMarginLR = 5519;
        public static final int CommonTextView_cBottomDividerLineMarginLeft = 5520;
        public static final int CommonTextView_cBottomDividerLineMarginRight = 5521;
        public static final int CommonTextView_cCenterBottomTextColor = 5522;
        public static final int CommonTextView_cCenterBottomTextSize = 5523;
        public static final int CommonTextView_cCenterBottomTextString = 5524;
        public static final int CommonTextView_cCenterIconDrawablePadding = 5525;
        public static final int CommonTextView_cCenterIconResForDrawableBottom = 5526;
        public static final int CommonTextView_cCenterIconResForDrawableLeft = 5527;
        public static final int CommonTextView_cCenterIconResForDrawableRight = 5528;
        public static final int CommonTextView_cCenterIconResForDrawableTop = 5529;
        public static final int CommonTextView_cCenterSpaceHeight = 5530;
        public static final int CommonTextView_cCenterTextColor = 5531;
        public static final int CommonTextView_cCenterTextSize = 5532;
        public static final int CommonTextView_cCenterTextString = 5533;
        public static final int CommonTextView_cCenterTextViewGravity = 5534;
        public static final int CommonTextView_cCenterTextViewLineSpacingExtra = 5535;
        public static final int CommonTextView_cCenterTopTextColor = 5536;
        public static final int CommonTextView_cCenterTopTextSize = 5537;
        public static final int CommonTextView_cCenterTopTextString = 5538;
        public static final int CommonTextView_cCenterViewIsClickable = 5539;
        public static final int CommonTextView_cCenterViewMarginLeft = 5540;
        public static final int CommonTextView_cCenterViewPaddingLeft = 5541;
        public static final int CommonTextView_cCenterViewPaddingRight = 5542;
        public static final int CommonTextView_cDividerLineColor = 5543;
        public static final int CommonTextView_cDividerLineHeight = 5544;
        public static final int CommonTextView_cIsCenterAlignLeft = 5545;
        /**
         * The Left…, Center… and Right… families here follow the same pattern of suffixes, but
         * each gets its own consecutive number in alphabetical order, not a fixed offset from one
         * side to the next.
         */
        public static final int CommonTextView_cLeftBottomTextColor = 5546;
        public static final int CommonTextView_cLeftBottomTextSize = 5547;
        public static final int CommonTextView_cLeftBottomTextString = 5548;
        public static final int CommonTextView_cLeftIconDrawablePadding = 5549;
        public static final int CommonTextView_cLeftIconResForDrawableBottom = 5550;
        public static final int CommonTextView_cLeftIconResForDrawableLeft = 5551;
        public static final int CommonTextView_cLeftIconResForDrawableRight = 5552;
        public static final int CommonTextView_cLeftIconResForDrawableTop = 5553;
        public static final int CommonTextView_cLeftImageViewDrawableRes = 5554;
        public static final int CommonTextView_cLeftImageViewMarginLeft = 5555;
        public static final int CommonTextView_cLeftTextColor = 5556;
        public static final int CommonTextView_cLeftTextSize = 5557;
        public static final int CommonTextView_cLeftTextString = 5558;
        public static final int CommonTextView_cLeftTextViewGravity = 5559;
        public static final int CommonTextView_cLeftTextViewLineSpacingExtra = 5560;
        public static final int CommonTextView_cLeftTopTextColor = 5561;
        public static final int CommonTextView_cLeftTopTextSize = 5562;
        public static final int CommonTextView_cLeftTopTextString = 5563;
        public static final int CommonTextView_cLeftViewIsClickable = 5564;
        public static final int CommonTextView_cLeftViewPaddingLeft = 5565;
        public static final int CommonTextView_cLeftViewPaddingRight = 5566;
        public static final int CommonTextView_cRightBottomTextColor = 5567;
        public static final int CommonTextView_cRightBottomTextSize = 5568;
        public static final int CommonTextView_cRightBottomTextString = 5569;
        public static final int CommonTextView_cRightIconDrawablePadding = 5570;
        public static final int CommonTextView_cRightIconResForDrawableBottom = 5571;
        public static final int CommonTextView_cRightIconResForDrawableLeft = 5572;
        public static final int CommonTextView_cRightIconResForDrawableRight = 5573;
        public static final int CommonTextView_cRightIconResForDrawableTop = 5574;
        public static final int CommonTextView_cRightTextColor = 5575;
        public static final int CommonTextView_cRightTextSize = 5576;
        public static final int CommonTextView_cRightTextString = 5577;
        public static final int CommonTextView_cRightTextViewGravity = 5578;
        public static final int CommonTextView_cRightTextViewLineSpacingExtra = 5579;
        public static final int CommonTextView_cRightTopTextColor = 5580;
        public static final int CommonTextView_cRightTopTextSize = 5581;
        public static final int CommonTextView_cRightTopTextString = 5582;
        public static final int CommonTextView_cRightViewIsClickable = 5583;
        public static final int CommonTextView_cRightViewPaddingLeft = 5584;
        public static final int CommonTextView_cRightViewPaddingRight = 5585;
        public static final int CommonTextView_cSetLines = 5586;
        public static final int CommonTextView_cSetMaxEms = 5587;
        public static final int CommonTextView_cSetSingleLine = 5588;
        public static final int CommonTextView_cShowDividerLineType = 5589;
        public static final int CommonTextView_cTopDividerLineMarginLR = 5590;
        public static final int CommonTextView_cTopDividerLineMarginLeft = 5591;
        public static final int CommonTextView_cTopDividerLineMarginRight = 5592;
        public static final int CommonTextView_cUseRipple = 5593;
        /**
         * CompoundButton takes 5594–5597. ConstraintLayout_Layout begins at 5598.
         */
        public static final int CompoundButton_android_button = 5594;
        public static final int CompoundButton_buttonCompat = 5595;
        public static final int CompoundButton_buttonTint = 5596;
        public static final int CompoundButton_buttonTintMode = 5597;
        /**
         * ConstraintLayout_Layout runs from 5598 to 5657, sixty values. The run carries on across
         * the change of indentation further down.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 5598;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5599;
        public static final int ConstraintLayout_Layout_android_minHeight = 5600;
        public static final int ConstraintLayout_Layout_android_minWidth = 5601;
        public static final int ConstraintLayout_Layout_android_orientation = 5602;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5603;
        public static final int ConstraintLayout_Layout_barrierDirection = 5604;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5605;
        public static final int ConstraintLayout_Layout_constraintSet = 5606;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5607;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5608;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5609;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5610;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5611;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5612;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5613;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5614;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5615;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5616;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5617;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5618;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5619;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5620;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5621;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5622;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5623;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5624;



		/**
		 * Indentation switches to tabs from here on, which has no effect in Java. The numbering
		 * continues unbroken, from 5624 to 5625.
		 */
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5625;

		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5626;

		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5627;

		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5628;

		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5629;

		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5630;

		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5631;

		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5632;

		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5633;

		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5634;

		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5635;

		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5636;

		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5637;

		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5638;

		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5639;

		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5640;

		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5641;

		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5642;

		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5643;

		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5644;

		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5645;

		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5646;

		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5647;

		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5648;

		/**
		 * The editor_absoluteX and editor_absoluteY entries (5649–5650) sit in alphabetical order
		 * among the other layout_ suffixes and get ordinary consecutive values.
		 */
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5649;

		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5650;

		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5651;

		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5652;

		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5653;

		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5654;

		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5655;

		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5656;

		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5657;

		/**
		 * The placeholder entries, 5658–5659, belong to a ConstraintLayout_placeholder group, not
		 * to ConstraintLayout_Layout. Splitting these names on the first underscore would merge
		 * the two groups.
		 */
		public static final int ConstraintLayout_placeholder_content = 5658;

		public static final int ConstraintLayout_placeholder_emptyVisibility = 5659;

		/**
		 * ConstraintSet runs from 5660 to 5739, eighty values. Its first 27 entries, through
		 * android_visibility at 5686, carry the android_ prefix.
		 */
		public static final int ConstraintSet_android_alpha = 5660;

		public static final int ConstraintSet_android_elevation = 5661;

		public static final int ConstraintSet_android_id = 5662;

		public static final int ConstraintSet_android_layout_height = 5663;

		public static final int ConstraintSet_android_layout_marginBottom = 5664;

		public static final int ConstraintSet_android_layout_marginEnd = 5665;

		public static final int ConstraintSet_android_layout_marginLeft = 5666;

		public static final int ConstraintSet_android_layout_marginRight = 5667;

		public static final int ConstraintSet_android_layout_marginStart = 5668;

		public static final int ConstraintSet_android_layout_marginTop = 5669;

		public static final int ConstraintSet_android_layout_width = 5670;

		public static final int ConstraintSet_android_maxHeight = 5671;

		public static final int ConstraintSet_android_maxWidth = 5672;

		public static final int ConstraintSet_android_minHeight = 5673;

		public static final int ConstraintSet_android_minWidth = 5674;

		public static final int ConstraintSet_android_orientation = 5675;

		public static final int ConstraintSet_android_rotation = 5676;

		public static final int ConstraintSet_android_rotationX = 5677;

		public static final int ConstraintSet_android_rotationY = 5678;

		public static final int ConstraintSet_android_scaleX = 5679;

		public static final int ConstraintSet_android_scaleY = 5680;

		public static final int ConstraintSet_android_transformPivotX = 5681;

		public static final int ConstraintSet_android_transformPivotY = 5682;

		public static final int ConstraintSet_android_translationX = 5683;

		public static final int ConstraintSet_android_translationY = 5684;

		public static final int ConstraintSet_android_translationZ = 5685;

		public static final int ConstraintSet_android_visibility = 5686;

		/**
		 * Many ConstraintSet suffixes repeat ones from ConstraintLayout_Layout with new numbers.
		 * barrierAllowsGoneWidgets is 5603 in the layout group and 5687 here, a difference of 84.
		 * The differences are not constant across the two groups, so the constants must be used by
		 * name.
		 */
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 5687;

		public static final int ConstraintSet_barrierDirection = 5688;

		public static final int ConstraintSet_chainUseRtl = 5689;

		public static final int ConstraintSet_constraint_referenced_ids = 5690;

		public static final int ConstraintSet_layout_constrainedHeight = 5691;

		public static final int ConstraintSet_layout_constrainedWidth = 5692;

		public static final int ConstraintSet_layout_constraintBaseline_creator = 5693;

		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5694;

		public static final int ConstraintSet_layout_constraintBottom_creator = 5695;

		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5696;

		public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5697;

		public static final int ConstraintSet_layout_constraintCircle = 5698;

		public static final int ConstraintSet_layout_constraintCircleAngle = 5699;

		public static final int ConstraintSet_layout_constraintCircleRadius = 5700;

		public static final int ConstraintSet_layout_constraintDimensionRatio = 5701;

		public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5702;

		public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5703;

		public static final int ConstraintSet_layout_constraintGuide_begin = 5704;

		public static final int ConstraintSet_layout_constraintGuide_end = 5705;

		public static final int ConstraintSet_layout_constraintGuide_percent = 5706;

		public static final int ConstraintSet_layout_constraintHeight_default = 5707;

		public static final int ConstraintSet_layout_constraintHeight_max = 5708;

		public static final int ConstraintSet_layout_constraintHeight_min = 5709;

		public static final int ConstraintSet_layout_constraintHeight_percent = 5710;

		public static final int ConstraintSet_layout_constraintHorizontal_bias = 5711;

		public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5712;

		public static final int ConstraintSet_layout_constraintHorizontal_weight = 5713;

		public static final int ConstraintSet_layout_constraintLeft_creator = 5714;

		public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5715;

		public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5716;

		public static final int ConstraintSet_layout_constraintRight_creator = 5717;

		public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5718;

		public static final int ConstraintSet_layout_constraintRight_toRightOf = 5719;

		public static final int ConstraintSet_layout_constraintStart_toEndOf = 5720;

		public static final int ConstraintSet_layout_constraintStart_toStartOf = 5721;

		public static final int ConstraintSet_layout_constraintTop_creator = 5722;

		public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5723;

		public static final int ConstraintSet_layout_constraintTop_toTopOf = 5724;

		public static final int ConstraintSet_layout_constraintVertical_bias = 5725;

		public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5726;

		public static final int ConstraintSet_layout_constraintVertical_weight = 5727;

		public static final int ConstraintSet_layout_constraintWidth_default = 5728;

		public static final int ConstraintSet_layout_constraintWidth_max = 5729;

		public static final int ConstraintSet_layout_constraintWidth_min = 5730;

		public static final int ConstraintSet_layout_constraintWidth_percent = 5731;

		/**
		 * The editor_absolute pair takes 5732–5733 here, against 5649–5650 in the layout group.
		 */
		public static final int ConstraintSet_layout_editor_absoluteX = 5732;

		public static final int ConstraintSet_layout_editor_absoluteY = 5733;

		public static final int ConstraintSet_layout_goneMarginBottom = 5734;

		public static final int ConstraintSet_layout_goneMarginEnd = 5735;

		public static final int ConstraintSet_layout_goneMarginLeft = 5736;

		public static final int ConstraintSet_layout_goneMarginRight = 5737;

		public static final int ConstraintSet_layout_goneMarginStart = 5738;

		public static final int ConstraintSet_layout_goneMarginTop = 5739;

		/**
		 * CoordinatorLayout_statusBarBackground holds 5741, yet CoordinatorLayout_keylines, listed
		 * further down, holds 5740. The plain CoordinatorLayout entries are not listed in value
		 * order.
		 */
		public static final int CoordinatorLayout_statusBarBackground = 5741;

		/**
		 * The CoordinatorLayout_Layout subgroup runs 5742–5748 in value order, but its listing is
		 * split by the keylines constant at 5740.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 5742;

		public static final int CoordinatorLayout_Layout_layout_anchor = 5743;

		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5744;

		public static final int CoordinatorLayout_Layout_layout_behavior = 5745;

		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5746;

		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5747;

		/**
		 * keylines (5740) is listed after higher-numbered entries, so it is the lowest value in
		 * the CoordinatorLayout block despite its position.
		 */
		public static final int CoordinatorLayout_keylines = 5740;

		/**
		 * layout_keyline at 5748 closes the CoordinatorLayout_Layout subgroup that began at 5742,
		 * seven values in all.
		 */
		public static final int CoordinatorLayout_Layout_layout_keyline = 5748;

		/**
		 * CustomTheme has a single value, 5749. DashLineView follows at 5750–5751.
		 */
		public static final int CustomTheme_gifViewStyle = 5749;

		public static final int DashLineView_dash_color = 5750;

		public static final int DashLineView_dash_is_horizontal = 5751;

		/**
		 * DepthMapView covers 5752–5763, twelve values, with depth_mv_-prefixed suffixes.
		 */
		public static final int DepthMapView_depth_mv_background_color = 5752;

		public static final int DepthMapView_depth_mv_buy_line_color = 5753;

		public static final int DepthMapView_depth_mv_buy_path_color = 5754;

		public static final int DepthMapView_depth_mv_circle_radius = 5755;

		public static final int DepthMapView_depth_mv_dot_radius = 5756;

		public static final int DepthMapView_depth_mv_line_count = 5757;

		public static final int DepthMapView_depth_mv_line_width = 5758;

		public static final int DepthMapView_depth_mv_selector_background_color = 5759;

		public static final int DepthMapView_depth_mv_sell_line_color = 5760;

		public static final int DepthMapView_depth_mv_sell_path_color = 5761;

		public static final int DepthMapView_depth_mv_text_color = 5762;

		public static final int DepthMapView_depth_mv_text_size = 5763;

		/**
		 * DrawerArrowToggle takes 5764–5771, eight values.
		 */
		public static final int DrawerArrowToggle_arrowHeadLength = 5764;

		public static final int DrawerArrowToggle_arrowShaftLength = 5765;

		public static final int DrawerArrowToggle_barLength = 5766;

		public static final int DrawerArrowToggle_color = 5767;

		public static final int DrawerArrowToggle_drawableSize = 5768;

		public static final int DrawerArrowToggle_gapBetweenBars = 5769;

		public static final int DrawerArrowToggle_spinBars = 5770;

		public static final int DrawerArrowToggle_thickness = 5771;

		/**
		 * ExtendedFloatingActionButton covers 5772–5776, and its Behavior_Layout subgroup takes
		 * 5777–5778. That subgroup name holds three underscores before the attribute.
		 */
		public static final int ExtendedFloatingActionButton_elevation = 5772;

		public static final int ExtendedFloatingActionButton_extendMotionSpec = 5773;

		public static final int ExtendedFloatingActionButton_hideMotionSpec = 5774;

		public static final int ExtendedFloatingActionButton_showMotionSpec = 5775;

		public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5776;

		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5777;

		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5778;

		/**
		 * FlexboxLayout takes 5779–5790 (twelve values) and FlexboxLayout_Layout takes 5791–5800
		 * (ten values).
		 */
		public static final int FlexboxLayout_alignContent = 5779;

		public static final int FlexboxLayout_alignItems = 5780;

		public static final int FlexboxLayout_dividerDrawable = 5781;

		public static final int FlexboxLayout_dividerDrawableHorizontal = 5782;

		public static final int FlexboxLayout_dividerDrawableVertical = 5783;

		public static final int FlexboxLayout_flexDirection = 5784;

		public static final int FlexboxLayout_flexWrap = 5785;

		public static final int FlexboxLayout_justifyContent = 5786;

		public static final int FlexboxLayout_maxLine = 5787;

		public static final int FlexboxLayout_showDivider = 5788;

		public static final int FlexboxLayout_showDividerHorizontal = 5789;

		public static final int FlexboxLayout_showDividerVertical = 5790;

		/**
		 * The Layout subgroup repeats suffix words like maxHeight and minWidth, but only under the
		 * layout_ prefix, so FlexboxLayout_Layout_layout_maxHeight (5795) is a different constant
		 * from any plain maxHeight elsewhere.
		 */
		public static final int FlexboxLayout_Layout_layout_alignSelf = 5791;

		public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 5792;

		public static final int FlexboxLayout_Layout_layout_flexGrow = 5793;

		public static final int FlexboxLayout_Layout_layout_flexShrink = 5794;

		public static final int FlexboxLayout_Layout_layout_maxHeight = 5795;

		public static final int FlexboxLayout_Layout_layout_maxWidth = 5796;

		public static final int FlexboxLayout_Layout_layout_minHeight = 5797;

		public static final int FlexboxLayout_Layout_layout_minWidth = 5798;

		public static final int FlexboxLayout_Layout_layout_order = 5799;

		public static final int FlexboxLayout_Layout_layout_wrapBefore = 5800;

		/**
		 * FloatingActionButton runs 5801–5817, seventeen values, and its
		 * Behavior_Layout_behavior_autoHide follows at 5818. It has the same suffix as
		 * ExtendedFloatingActionButton's 5777, with a different number.
		 */
		public static final int FloatingActionButton_android_enabled = 5801;

		public static final int FloatingActionButton_backgroundTint = 5802;

		public static final int FloatingActionButton_backgroundTintMode = 5803;

		public static final int FloatingActionButton_borderWidth = 5804;

		public static final int FloatingActionButton_elevation = 5805;

		public static final int FloatingActionButton_ensureMinTouchTargetSize = 5806;

		public static final int FloatingActionButton_fabCustomSize = 5807;

		public static final int FloatingActionButton_fabSize = 5808;

		public static final int FloatingActionButton_hideMotionSpec = 5809;

		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5810;

		public static final int FloatingActionButton_maxImageSize = 5811;

		public static final int FloatingActionButton_pressedTranslationZ = 5812;

		public static final int FloatingActionButton_rippleColor = 5813;

		public static final int FloatingActionButton_shapeAppearance = 5814;

		public static final int FloatingActionButton_shapeAppearanceOverlay = 5815;

		public static final int FloatingActionButton_showMotionSpec = 5816;

		public static final int FloatingActionButton_useCompatPadding = 5817;

		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5818;

		/**
		 * FlowLayout takes 5819–5822, and FlowLayout_LayoutParams takes 5823–5824.
		 */
		public static final int FlowLayout_horizontalSpacing = 5819;

		public static final int FlowLayout_itemSpacing = 5820;

		public static final int FlowLayout_lineSpacing = 5821;

		public static final int FlowLayout_verticalSpacing = 5822;

		public static final int FlowLayout_LayoutParams_layout_breakLine = 5823;

		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 5824;

		/**
		 * FontFamily covers 5825–5830, six values, all fontProvider… suffixes.
		 */
		public static final int FontFamily_fontProviderAuthority = 5825;

		public static final int FontFamily_fontProviderCerts = 5826;

		public static final int FontFamily_fontProviderFetchStrategy = 5827;

		public static final int FontFamily_fontProviderFetchTimeout = 5828;

		public static final int FontFamily_fontProviderPackage = 5829;

		public static final int FontFamily_fontProviderQuery = 5830;

		/**
		 * FontFamilyFont runs 5831–5840 with five android_ prefixed names followed by the same
		 * five names unprefixed. For example, android_font is 5831 and font is 5836, an offset of
		 * five across this pair.
		 */
		public static final int FontFamilyFont_android_font = 5831;

		public static final int FontFamilyFont_android_fontStyle = 5832;

		public static final int FontFamilyFont_android_fontVariationSettings = 5833;

		public static final int FontFamilyFont_android_fontWeight = 5834;

		public static final int FontFamilyFont_android_ttcIndex = 5835;

		public static final int FontFamilyFont_font = 5836;

		public static final int FontFamilyFont_fontStyle = 5837;

		public static final int FontFamilyFont_fontVariationSettings = 5838;

		public static final int FontFamilyFont_fontWeight = 5839;

		public static final int FontFamilyFont_ttcIndex = 5840;

		/**
		 * ForegroundLinearLayout takes 5841–5843.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 5841;

		public static final int ForegroundLinearLayout_android_foregroundGravity = 5842;

		public static final int ForegroundLinearLayout_foregroundInsidePadding = 5843;

		/**
		 * Fragment takes 5844–5846, and FragmentContainerView takes 5847–5848. android_name is
		 * 5845 in the first and 5847 in the second.
		 */
		public static final int Fragment_android_id = 5844;

		public static final int Fragment_android_name = 5845;

		public static final int Fragment_android_tag = 5846;

		public static final int FragmentContainerView_android_name = 5847;

		public static final int FragmentContainerView_android_tag = 5848;

		/**
		 * GestureLockThumbnailView takes 5849–5850, and GestureLockView runs 5851–5866, sixteen
		 * values.
		 */
		public static final int GestureLockThumbnailView_thumbnail_color = 5849;

		public static final int GestureLockThumbnailView_thumbnail_ratio = 5850;

		public static final int GestureLockView_animation_duration = 5851;

		public static final int GestureLockView_animation_scale_mode = 5852;

		public static final int GestureLockView_animation_scale_rate = 5853;

		public static final int GestureLockView_error_color = 5854;

		public static final int GestureLockView_error_image = 5855;

		public static final int GestureLockView_is_line_top = 5856;

		public static final int GestureLockView_is_show_guides = 5857;

		public static final int GestureLockView_is_use_animation = 5858;

		public static final int GestureLockView_is_use_vibrate = 5859;

		public static final int GestureLockView_line_thickness = 5860;

		public static final int GestureLockView_normal_color = 5861;

		public static final int GestureLockView_normal_image = 5862;

		public static final int GestureLockView_press_color = 5863;

		public static final int GestureLockView_press_image = 5864;

		public static final int GestureLockView_radius_ratio = 5865;

		/**
		 * vibrate_duration here is 5866, while the attr class holds vibrate_duration at 1520.
		 */
		public static final int GestureLockView_vibrate_duration = 5866;

		/**
		 * GifTextureView takes 5867–5868, and GifView takes 5869–5872.
		 */
		public static final int GifTextureView_gifSource = 5867;

		public static final int GifTextureView_isOpaque = 5868;

		public static final int GifView_freezesAnimation = 5869;

		public static final int GifView_gif = 5870;

		public static final int GifView_loopCount = 5871;

		public static final int GifView_paused = 5872;

		/**
		 * GradientColor covers 5873–5884, twelve android_ values, and GradientColorItem takes
		 * 5885–5886. Both have an android_color suffix: 5885 for the item, while GradientColor
		 * itself has none.
		 */
		public static final int GradientColor_android_centerColor = 5873;

		public static final int GradientColor_android_centerX = 5874;

		public static final int GradientColor_android_centerY = 5875;

		public static final int GradientColor_android_endColor = 5876;

		public static final int GradientColor_android_endX = 5877;

		public static final int GradientColor_android_endY = 5878;

		public static final int GradientColor_android_gradientRadius = 5879;

		public static final int GradientColor_android_startColor = 5880;

		public static final int GradientColor_android_startX = 5881;

		public static final int GradientColor_android_startY = 5882;

		public static final int GradientColor_android_tileMode = 5883;

		public static final int GradientColor_android_type = 5884;

		public static final int GradientColorItem_android_color = 5885;

		public static final int GradientColorItem_android_offset = 5886;

		/**
		 * HeySpinner runs 5887–5897, eleven values.
		 */
		public static final int HeySpinner_arrowColor = 5887;

		public static final int HeySpinner_arrowSrc = 5888;

		public static final int HeySpinner_dividerColor = 5889;

		public static final int HeySpinner_dividerHeight = 5890;

		public static final int HeySpinner_itemBackground = 5891;

		public static final int HeySpinner_itemGravity = 5892;

		public static final int HeySpinner_itemTextColor = 5893;

		public static final int HeySpinner_popupBackground = 5894;

		public static final int HeySpinner_popupHeight = 5895;

		public static final int HeySpinner_showArrow = 5896;

		public static final int HeySpinner_tintColor = 5897;

		/**
		 * Insets takes 5898–5900 for the three padding…SystemWindowInsets suffixes also used by
		 * BottomAppBar at 5255–5257.
		 */
		public static final int Insets_paddingBottomSystemWindowInsets = 5898;

		public static final int Insets_paddingLeftSystemWindowInsets = 5899;

		public static final int Insets_paddingRightSystemWindowInsets = 5900;

		/**
		 * KChartView is a run of 35 values, 5901–5935, all with kc_-prefixed suffixes.
		 */
		public static final int KChartView_kc_background_color = 5901;

		public static final int KChartView_kc_candle_line_width = 5902;

		public static final int KChartView_kc_candle_solid = 5903;

		public static final int KChartView_kc_candle_width = 5904;

		public static final int KChartView_kc_d_color = 5905;

		public static final int KChartView_kc_dea_color = 5906;

		public static final int KChartView_kc_dif_color = 5907;

		public static final int KChartView_kc_dn_color = 5908;

		public static final int KChartView_kc_grid_line_color = 5909;

		public static final int KChartView_kc_grid_line_width = 5910;

		public static final int KChartView_kc_j_color = 5911;

		public static final int KChartView_kc_k_color = 5912;

		public static final int KChartView_kc_line_width = 5913;

		public static final int KChartView_kc_ma10_color = 5914;

		public static final int KChartView_kc_ma20_color = 5915;

		public static final int KChartView_kc_ma5_color = 5916;

		public static final int KChartView_kc_macd_color = 5917;

		public static final int KChartView_kc_macd_width = 5918;

		public static final int KChartView_kc_mb_color = 5919;

		public static final int KChartView_kc_minute_line_color = 5920;

		public static final int KChartView_kc_point_width = 5921;

		public static final int KChartView_kc_rsi1_color = 5922;

		public static final int KChartView_kc_rsi2_color = 5923;

		public static final int KChartView_kc_rsi3_color = 5924;

		public static final int KChartView_kc_selected_line_color = 5925;

		public static final int KChartView_kc_selected_line_width = 5926;

		public static final int KChartView_kc_selector_background_color = 5927;

		public static final int KChartView_kc_selector_text_size = 5928;

		public static final int KChartView_kc_tab_background_color = 5929;

		public static final int KChartView_kc_tab_indicator_color = 5930;

		public static final int KChartView_kc_tab_text_color = 5931;

		public static final int KChartView_kc_text_color = 5932;

		public static final int KChartView_kc_text_size = 5933;

		public static final int KChartView_kc_up_color = 5934;

		public static final int KChartView_kc_wr_color = 5935;

		/**
		 * LinearConstraintLayout has the single value 5936.
		 */
		public static final int LinearConstraintLayout_android_orientation = 5936;

		/**
		 * The three LinearLayoutCompat entries here are listed in descending value order: gravity
		 * 5939, baselineAlignedChildIndex 5938, baselineAligned 5937. Reading down, the numbers
		 * fall by one each line.
		 */
		public static final int LinearLayoutCompat_android_gravity = 5939;

		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5938;

		public static final int LinearLayoutCompat_android_baselineAligned = 5937;

		/**
		 * LinearLayoutCompat_Layout takes 5946–5949 in ascending order. Nothing in this file holds
		 * 5940 through 5945, so these values are not contiguous with the block just above.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5946;

		public static final int LinearLayoutCompat_Layout_android_layout_height = 5947;

		public static final int LinearLayoutCompat_Layout_android_layout_weight = 5948;

		public static final int LinearLayoutCompat_Layout_android_layout_width = 5949;

    /**
     * These fields are indented less but are still inside the styleable class. The closing brace
     * of styleable comes only after the ucrop entries. Values here start at 6277 and
     * SegmentTabLayout runs to 6290.
     */
    public static final int SegmentTabLayout_tl_indicator_corner_radius = 6277;

    public static final int SegmentTabLayout_tl_indicator_height = 6278;

    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 6279;

    public static final int SegmentTabLayout_tl_indicator_margin_left = 6280;

    public static final int SegmentTabLayout_tl_indicator_margin_right = 6281;

    public static final int SegmentTabLayout_tl_indicator_margin_top = 6282;

    public static final int SegmentTabLayout_tl_tab_padding = 6283;

    public static final int SegmentTabLayout_tl_tab_space_equal = 6284;

    public static final int SegmentTabLayout_tl_tab_width = 6285;

    public static final int SegmentTabLayout_tl_textAllCaps = 6286;

    public static final int SegmentTabLayout_tl_textBold = 6287;

    public static final int SegmentTabLayout_tl_textSelectColor = 6288;

    public static final int SegmentTabLayout_tl_textUnselectColor = 6289;

    public static final int SegmentTabLayout_tl_textsize = 6290;

    /**
     * ShapeAppearance covers 6291–6300, ten values, split between cornerFamily… and cornerSize…
     * suffixes.
     */
    public static final int ShapeAppearance_cornerFamily = 6291;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 6292;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 6293;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 6294;

    public static final int ShapeAppearance_cornerFamilyTopRight = 6295;

    public static final int ShapeAppearance_cornerSize = 6296;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 6297;

    public static final int ShapeAppearance_cornerSizeBottomRight = 6298;

    public static final int ShapeAppearance_cornerSizeTopLeft = 6299;

    public static final int ShapeAppearance_cornerSizeTopRight = 6300;

    /**
     * ShapeableImageView takes 6301–6304. Its shapeAppearance suffix also appears under Chip,
     * BottomSheetBehavior_Layout and FloatingActionButton, each with its own number.
     */
    public static final int ShapeableImageView_shapeAppearance = 6301;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 6302;

    public static final int ShapeableImageView_strokeColor = 6303;

    public static final int ShapeableImageView_strokeWidth = 6304;

    /**
     * Slider runs 6305–6322, eighteen values, starting with four android_ entries.
     */
    public static final int Slider_android_stepSize = 6305;

    public static final int Slider_android_value = 6306;

    public static final int Slider_android_valueFrom = 6307;

    public static final int Slider_android_valueTo = 6308;

    public static final int Slider_haloColor = 6309;

    public static final int Slider_haloRadius = 6310;

    public static final int Slider_labelBehavior = 6311;

    public static final int Slider_labelStyle = 6312;

    public static final int Slider_thumbColor = 6313;

    public static final int Slider_thumbElevation = 6314;

    public static final int Slider_thumbRadius = 6315;

    public static final int Slider_tickColor = 6316;

    public static final int Slider_tickColorActive = 6317;

    public static final int Slider_tickColorInactive = 6318;

    public static final int Slider_trackColor = 6319;

    public static final int Slider_trackColorActive = 6320;

    public static final int Slider_trackColorInactive = 6321;

    public static final int Slider_trackHeight = 6322;

    /**
     * SlidingTabLayout runs from 6323 to 6372, fifty values. It holds two parallel suffix sets,
     * one unprefixed and one tl_-prefixed. For example, indicator_color is 6326 and
     * tl_indicator_color is 6348, so the two are separate constants.
     */
    public static final int SlidingTabLayout_divider_color = 6323;

    public static final int SlidingTabLayout_divider_padding = 6324;

    public static final int SlidingTabLayout_divider_width = 6325;

    public static final int SlidingTabLayout_indicator_color = 6326;

    public static final int SlidingTabLayout_indicator_corner_radius = 6327;

    public static final int SlidingTabLayout_indicator_height = 6328;

    public static final int SlidingTabLayout_indicator_margin_bottom = 6329;

    public static final int SlidingTabLayout_indicator_margin_left = 6330;

    public static final int SlidingTabLayout_indicator_margin_right = 6331;

    public static final int SlidingTabLayout_indicator_margin_top = 6332;

    public static final int SlidingTabLayout_indicator_style = 6333;

    public static final int SlidingTabLayout_indicator_width = 6334;

    public static final int SlidingTabLayout_indicator_width_equal_title = 6335;

    public static final int SlidingTabLayout_tab_indicator_gravity = 6336;

    public static final int SlidingTabLayout_tab_padding = 6337;

    public static final int SlidingTabLayout_tab_space_equal = 6338;

    public static final int SlidingTabLayout_tab_width = 6339;

    public static final int SlidingTabLayout_textAllCaps = 6340;

    public static final int SlidingTabLayout_textBold = 6341;

    public static final int SlidingTabLayout_textSelectColor = 6342;

    public static final int SlidingTabLayout_textUnselectColor = 6343;

    public static final int SlidingTabLayout_textsize = 6344;

    /**
     * The tl_ set begins here at 6345. It is not a fixed offset from the unprefixed set, because
     * the sets differ in membership: this one has tl_indicator_gravity, while the unprefixed side
     * instead has tab_indicator_gravity at 6336.
     */
    public static final int SlidingTabLayout_tl_divider_color = 6345;

    public static final int SlidingTabLayout_tl_divider_padding = 6346;

    public static final int SlidingTabLayout_tl_divider_width = 6347;

    public static final int SlidingTabLayout_tl_indicator_color = 6348;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 6349;

    public static final int SlidingTabLayout_tl_indicator_gravity = 6350;

    public static final int SlidingTabLayout_tl_indicator_height = 6351;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 6352;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 6353;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 6354;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 6355;

    public static final int SlidingTabLayout_tl_indicator_style = 6356;

    public static final int SlidingTabLayout_tl_indicator_width = 6357;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 6358;

    public static final int SlidingTabLayout_tl_tab_padding = 6359;

    public static final int SlidingTabLayout_tl_tab_space_equal = 6360;

    public static final int SlidingTabLayout_tl_tab_width = 6361;

    public static final int SlidingTabLayout_tl_textAllCaps = 6362;

    public static final int SlidingTabLayout_tl_textBold = 6363;

    public static final int SlidingTabLayout_tl_textSelectColor = 6364;

    public static final int SlidingTabLayout_tl_textUnselectColor = 6365;

    public static final int SlidingTabLayout_tl_textsize = 6366;

    public static final int SlidingTabLayout_tl_underline_color = 6367;

    public static final int SlidingTabLayout_tl_underline_gravity = 6368;

    public static final int SlidingTabLayout_tl_underline_height = 6369;

    /**
     * The last three unprefixed underline entries, 6370–6372, are listed after the tl_ block,
     * since alphabetically the u names follow the t names.
     */
    public static final int SlidingTabLayout_underline_color = 6370;

    public static final int SlidingTabLayout_underline_gravity = 6371;

    public static final int SlidingTabLayout_underline_height = 6372;

    /**
     * SmartRefreshLayout_Layout holds 6410–6411 but is listed before the plain SmartRefreshLayout
     * entries at 6373–6409. It is the same listing-versus-value pattern as AppBarLayout above.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6410;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6411;

    /**
     * The plain SmartRefreshLayout group spans 6373–6409, 37 values, beginning with two android_
     * entries.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 6373;

    public static final int SmartRefreshLayout_android_clipToPadding = 6374;

    public static final int SmartRefreshLayout_srlAccentColor = 6375;

    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 6376;

    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 6377;

    public static final int SmartRefreshLayout_srlDragRate = 6378;

    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 6379;

    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 6380;

    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 6381;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 6382;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 6383;

    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 6384;

    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 6385;

    public static final int SmartRefreshLayout_srlEnableLoadMore = 6386;

    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 6387;

    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 6388;

    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 6389;

    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 6390;

    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 6391;

    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 6392;

    public static final int SmartRefreshLayout_srlEnableRefresh = 6393;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 6394;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 6395;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 6396;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 6397;

    public static final int SmartRefreshLayout_srlFooterHeight = 6398;

    public static final int SmartRefreshLayout_srlFooterInsetStart = 6399;

    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 6400;

    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 6401;

    public static final int SmartRefreshLayout_srlFooterTriggerRate = 6402;

    public static final int SmartRefreshLayout_srlHeaderHeight = 6403;

    public static final int SmartRefreshLayout_srlHeaderInsetStart = 6404;

    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 6405;

    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 6406;

    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 6407;

    public static final int SmartRefreshLayout_srlPrimaryColor = 6408;

    public static final int SmartRefreshLayout_srlReboundDuration = 6409;

    /**
     * Snackbar takes 6412–6414, and SnackbarLayout follows at 6415–6422, eight values.
     */
    public static final int Snackbar_snackbarButtonStyle = 6412;

    public static final int Snackbar_snackbarStyle = 6413;

    public static final int Snackbar_snackbarTextViewStyle = 6414;

    public static final int SnackbarLayout_actionTextColorAlpha = 6415;

    public static final int SnackbarLayout_android_maxWidth = 6416;

    public static final int SnackbarLayout_animationMode = 6417;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6418;

    public static final int SnackbarLayout_backgroundTint = 6419;

    public static final int SnackbarLayout_backgroundTintMode = 6420;

    public static final int SnackbarLayout_elevation = 6421;

    public static final int SnackbarLayout_maxActionInlineWidth = 6422;

    /**
     * SpinKitView takes 6423–6424, and Spinner takes 6425–6429.
     */
    public static final int SpinKitView_SpinKit_Color = 6423;

    public static final int SpinKitView_SpinKit_Style = 6424;

    public static final int Spinner_android_dropDownWidth = 6425;

    public static final int Spinner_android_entries = 6426;

    public static final int Spinner_android_popupBackground = 6427;

    public static final int Spinner_android_prompt = 6428;

    public static final int Spinner_popupTheme = 6429;

    /**
     * StateListDrawable covers 6430–6435 with the same six android_ suffixes as the
     * AnimatedStateListDrawableCompat group at 5027–5032. The numbers differ.
     */
    public static final int StateListDrawable_android_constantSize = 6430;

    public static final int StateListDrawable_android_dither = 6431;

    public static final int StateListDrawable_android_enterFadeDuration = 6432;

    public static final int StateListDrawable_android_exitFadeDuration = 6433;

    public static final int StateListDrawable_android_variablePadding = 6434;

    public static final int StateListDrawable_android_visible = 6435;

    public static final int StateListDrawableItem_android_drawable = 6436;

    /**
     * StateView takes 6437–6439.
     */
    public static final int StateView_emptyResource = 6437;

    public static final int StateView_loadingResource = 6438;

    public static final int StateView_retryResource = 6439;

    /**
     * SuperButton runs 6440–6466, 27 values, every suffix starting with s.
     */
    public static final int SuperButton_sCornersBottomLeftRadius = 6440;

    public static final int SuperButton_sCornersBottomRightRadius = 6441;

    public static final int SuperButton_sCornersRadius = 6442;

    public static final int SuperButton_sCornersTopLeftRadius = 6443;

    public static final int SuperButton_sCornersTopRightRadius = 6444;

    public static final int SuperButton_sGradientAngle = 6445;

    public static final int SuperButton_sGradientCenterColor = 6446;

    public static final int SuperButton_sGradientCenterX = 6447;

    public static final int SuperButton_sGradientCenterY = 6448;

    public static final int SuperButton_sGradientEndColor = 6449;

    public static final int SuperButton_sGradientGradientRadius = 6450;

    public static final int SuperButton_sGradientStartColor = 6451;

    public static final int SuperButton_sGradientType = 6452;

    public static final int SuperButton_sGradientUseLevel = 6453;

    public static final int SuperButton_sGravity = 6454;

    public static final int SuperButton_sSelectorDisableColor = 6455;

    public static final int SuperButton_sSelectorNormalColor = 6456;

    public static final int SuperButton_sSelectorPressedColor = 6457;

    public static final int SuperButton_sShapeType = 6458;

    public static final int SuperButton_sSizeHeight = 6459;

    public static final int SuperButton_sSizeWidth = 6460;

    public static final int SuperButton_sSolidColor = 6461;

    public static final int SuperButton_sStrokeColor = 6462;

    public static final int SuperButton_sStrokeDashGap = 6463;

    public static final int SuperButton_sStrokeDashWidth = 6464;

    public static final int SuperButton_sStrokeWidth = 6465;

    public static final int SuperButton_sUseSelector = 6466;

    /**
     * SuperTextView is the largest styleable group, running 6467–6588: 6588 − 6467 + 1 = 122
     * values.
     */
    public static final int SuperTextView_sBackgroundDrawableRes = 6467;

    public static final int SuperTextView_sBottomDividerLineMarginLR = 6468;

    public static final int SuperTextView_sBottomDividerLineMarginLeft = 6469;

    public static final int SuperTextView_sBottomDividerLineMarginRight = 6470;

    public static final int SuperTextView_sCenterBottomLines = 6471;

    public static final int SuperTextView_sCenterBottomMaxEms = 6472;

    public static final int SuperTextView_sCenterBottomTextColor = 6473;

    public static final int SuperTextView_sCenterBottomTextSize = 6474;

    public static final int SuperTextView_sCenterBottomTextString = 6475;

    public static final int SuperTextView_sCenterLines = 6476;

    public static final int SuperTextView_sCenterMaxEms = 6477;

    public static final int SuperTextView_sCenterSpaceHeight = 6478;

    public static final int SuperTextView_sCenterTextBackground = 6479;

    public static final int SuperTextView_sCenterTextColor = 6480;

    public static final int SuperTextView_sCenterTextGravity = 6481;

    public static final int SuperTextView_sCenterTextSize = 6482;

    public static final int SuperTextView_sCenterTextString = 6483;

    public static final int SuperTextView_sCenterTopLines = 6484;

    public static final int SuperTextView_sCenterTopMaxEms = 6485;

    public static final int SuperTextView_sCenterTopTextColor = 6486;

    public static final int SuperTextView_sCenterTopTextSize = 6487;

    public static final int SuperTextView_sCenterTopTextString = 6488;

    public static final int SuperTextView_sCenterTvDrawableHeight = 6489;

    public static final int SuperTextView_sCenterTvDrawableLeft = 6490;

    public static final int SuperTextView_sCenterTvDrawableRight = 6491;

    public static final int SuperTextView_sCenterTvDrawableWidth = 6492;

    public static final int SuperTextView_sCenterViewGravity = 6493;

    public static final int SuperTextView_sCenterViewMarginLeft = 6494;

    public static final int SuperTextView_sCenterViewMarginRight = 6495;

    public static final int SuperTextView_sDividerLineColor = 6496;

    public static final int SuperTextView_sDividerLineHeight = 6497;

    public static final int SuperTextView_sDividerLineType = 6498;

    public static final int SuperTextView_sIsChecked = 6499;

    public static final int SuperTextView_sLeftBottomLines = 6500;

    public static final int SuperTextView_sLeftBottomMaxEms = 6501;

    public static final int SuperTextView_sLeftBottomTextColor = 6502;

    public static final int SuperTextView_sLeftBottomTextSize = 6503;

    public static final int SuperTextView_sLeftBottomTextString = 6504;

    public static final int SuperTextView_sLeftIconHeight = 6505;

    public static final int SuperTextView_sLeftIconMarginLeft = 6506;

    public static final int SuperTextView_sLeftIconRes = 6507;

    public static final int SuperTextView_sLeftIconShowCircle = 6508;

    public static final int SuperTextView_sLeftIconWidth = 6509;

    public static final int SuperTextView_sLeftLines = 6510;

    public static final int SuperTextView_sLeftMaxEms = 6511;

    public static final int SuperTextView_sLeftTextBackground = 6512;

    public static final int SuperTextView_sLeftTextColor = 6513;

    public static final int SuperTextView_sLeftTextGravity = 6514;

    public static final int SuperTextView_sLeftTextSize = 6515;

    public static final int SuperTextView_sLeftTextString = 6516;

    public static final int SuperTextView_sLeftTopLines = 6517;

    public static final int SuperTextView_sLeftTopMaxEms = 6518;

    public static final int SuperTextView_sLeftTopTextColor = 6519;

    public static final int SuperTextView_sLeftTopTextSize = 6520;

    public static final int SuperTextView_sLeftTopTextString = 6521;

    public static final int SuperTextView_sLeftTvDrawableHeight = 6522;

    public static final int SuperTextView_sLeftTvDrawableLeft = 6523;

    public static final int SuperTextView_sLeftTvDrawableRight = 6524;

    public static final int SuperTextView_sLeftTvDrawableWidth = 6525;

    public static final int SuperTextView_sLeftViewGravity = 6526;

    public static final int SuperTextView_sLeftViewMarginLeft = 6527;

    public static final int SuperTextView_sLeftViewMarginRight = 6528;

    public static final int SuperTextView_sLeftViewWidth = 6529;

    /**
     * The Right… entries continue the same single run. Left and Right families are not at a fixed
     * offset, since the Right side has extra suffixes such as sRightCheckBoxRes and
     * sRightSwitchMarginRight.
     */
    public static final int SuperTextView_sRightBottomLines = 6530;

    public static final int SuperTextView_sRightBottomMaxEms = 6531;

    public static final int SuperTextView_sRightBottomTextColor = 6532;

    public static final int SuperTextView_sRightBottomTextSize = 6533;

    public static final int SuperTextView_sRightBottomTextString = 6534;

    public static final int SuperTextView_sRightCheckBoxMarginRight = 6535;

    public static final int SuperTextView_sRightCheckBoxRes = 6536;

    public static final int SuperTextView_sRightIconHeight = 6537;

    public static final int SuperTextView_sRightIconMarginRight = 6538;

    public static final int SuperTextView_sRightIconRes = 6539;

    public static final int SuperTextView_sRightIconShowCircle = 6540;

    public static final int SuperTextView_sRightIconWidth = 6541;

    public static final int SuperTextView_sRightLines = 6542;

    public static final int SuperTextView_sRightMaxEms = 6543;

    public static final int SuperTextView_sRightSwitchMarginRight = 6544;

    public static final int SuperTextView_sRightTextBackground = 6545;

    public static final int SuperTextView_sRightTextColor = 6546;

    public static final int SuperTextView_sRightTextGravity = 6547;

    public static final int SuperTextView_sRightTextSize = 6548;

    public static final int SuperTextView_sRightTextString = 6549;

    public static final int SuperTextView_sRightTopLines = 6550;

    public static final int SuperTextView_sRightTopMaxEms = 6551;

    public static final int SuperTextView_sRightTopTextColor = 6552;

    public static final int SuperTextView_sRightTopTextSize = 6553;

    public static final int SuperTextView_sRightTopTextString = 6554;

    public static final int SuperTextView_sRightTvDrawableHeight = 6555;

    public static final int SuperTextView_sRightTvDrawableLeft = 6556;

    public static final int SuperTextView_sRightTvDrawableRight = 6557;

    public static final int SuperTextView_sRightTvDrawableWidth = 6558;

    public static final int SuperTextView_sRightViewGravity = 6559;

    public static final int SuperTextView_sRightViewMarginLeft = 6560;

    public static final int SuperTextView_sRightViewMarginRight = 6561;

    public static final int SuperTextView_sRightViewType = 6562;

    public static final int SuperTextView_sShapeCornersBottomLeftRadius = 6563;

    public static final int SuperTextView_sShapeCornersBottomRightRadius = 6564;

    public static final int SuperTextView_sShapeCornersRadius = 6565;

    public static final int SuperTextView_sShapeCornersTopLeftRadius = 6566;

    public static final int SuperTextView_sShapeCornersTopRightRadius = 6567;

    public static final int SuperTextView_sShapeSelectorNormalColor = 6568;

    public static final int SuperTextView_sShapeSelectorPressedColor = 6569;

    public static final int SuperTextView_sShapeSolidColor = 6570;

    public static final int SuperTextView_sShapeStrokeColor = 6571;

    public static final int SuperTextView_sShapeStrokeDashGap = 6572;

    public static final int SuperTextView_sShapeStrokeDashWidth = 6573;

    public static final int SuperTextView_sShapeStrokeWidth = 6574;

    public static final int SuperTextView_sSwitchIsChecked = 6575;

    public static final int SuperTextView_sSwitchMinWidth = 6576;

    public static final int SuperTextView_sSwitchPadding = 6577;

    public static final int SuperTextView_sTextOff = 6578;

    public static final int SuperTextView_sTextOn = 6579;

    public static final int SuperTextView_sTextViewDrawablePadding = 6580;

    public static final int SuperTextView_sThumbResource = 6581;

    public static final int SuperTextView_sThumbTextPadding = 6582;

    public static final int SuperTextView_sTopDividerLineMarginLR = 6583;

    public static final int SuperTextView_sTopDividerLineMarginLeft = 6584;

    public static final int SuperTextView_sTopDividerLineMarginRight = 6585;

    public static final int SuperTextView_sTrackResource = 6586;

    public static final int SuperTextView_sUseRipple = 6587;

    public static final int SuperTextView_sUseShape = 6588;

    /**
     * SwipeMenuLayout takes 6589–6591.
     */
    public static final int SwipeMenuLayout_ios = 6589;

    public static final int SwipeMenuLayout_leftSwipe = 6590;

    public static final int SwipeMenuLayout_swipeEnable = 6591;

    /**
     * SwitchCompat starts in decimal at 6592 and ends in hexadecimal further down.
     */
    public static final int SwitchCompat_android_textOff = 6592;

    public static final int SwitchCompat_android_textOn = 6593;

    public static final int SwitchCompat_android_thumb = 6594;

    public static final int SwitchCompat_showText = 6595;

    public static final int SwitchCompat_splitTrack = 6596;

      /**
       * Values switch to hexadecimal literals here, but the numbering is unbroken: 0x000019c5 is
       * 6400 + 197 = 6597, one more than splitTrack at 6596. SwitchCompat continues to 0x000019cd,
       * which is 6605.
       */
      public static final int SwitchCompat_switchMinWidth = 0x000019c5;
      public static final int SwitchCompat_switchPadding = 0x000019c6;
      public static final int SwitchCompat_switchTextAppearance = 0x000019c7;
      public static final int SwitchCompat_thumbTextPadding = 0x000019c8;
      public static final int SwitchCompat_thumbTint = 0x000019c9;
      public static final int SwitchCompat_thumbTintMode = 0x000019ca;
      public static final int SwitchCompat_track = 0x000019cb;
      public static final int SwitchCompat_trackTint = 0x000019cc;
      public static final int SwitchCompat_trackTintMode = 0x000019cd;
      /**
       * SwitchMaterial is 0x19ce (6606), and TabItem follows at 0x19cf–0x19d1 (6607–6609).
       */
      public static final int SwitchMaterial_useMaterialThemeColors = 0x000019ce;
      public static final int TabItem_android_icon = 0x000019cf;
      public static final int TabItem_android_layout = 0x000019d0;
      public static final int TabItem_android_text = 0x000019d1;
      /**
       * TabLayout runs 0x19d2–0x1a0d, which is 6610 to 6669, sixty values. It mixes camelCase
       * suffixes with underscore suffixes in one alphabetical run.
       */
      public static final int TabLayout_divider_color = 0x000019d2;
      public static final int TabLayout_divider_padding = 0x000019d3;
      public static final int TabLayout_divider_width = 0x000019d4;
      public static final int TabLayout_iconHeight = 0x000019d5;
      public static final int TabLayout_iconMargin = 0x000019d6;
      public static final int TabLayout_iconVisible = 0x000019d7;
      public static final int TabLayout_iconWidth = 0x000019d8;
      public static final int TabLayout_indicator_anim_duration = 0x000019d9;
      public static final int TabLayout_indicator_anim_enable = 0x000019da;
      public static final int TabLayout_indicator_bounce_enable = 0x000019db;
      public static final int TabLayout_indicator_color = 0x000019dc;
      public static final int TabLayout_indicator_corner_radius = 0x000019dd;
      public static final int TabLayout_indicator_height = 0x000019de;
      public static final int TabLayout_indicator_margin_bottom = 0x000019df;
      public static final int TabLayout_indicator_margin_left = 0x000019e0;
      public static final int TabLayout_indicator_margin_right = 0x000019e1;
      public static final int TabLayout_indicator_margin_top = 0x000019e2;
      public static final int TabLayout_indicator_style = 0x000019e3;
      public static final int TabLayout_indicator_width = 0x000019e4;
      public static final int TabLayout_selectTextSize = 0x000019e5;
      public static final int TabLayout_tabBackground = 0x000019e6;
      public static final int TabLayout_tabContentStart = 0x000019e7;
      public static final int TabLayout_tabGravity = 0x000019e8;
      public static final int TabLayout_tabIconGravity = 0x000019e9;
      public static final int TabLayout_tabIconTint = 0x000019ea;
      public static final int TabLayout_tabIconTintMode = 0x000019eb;
      public static final int TabLayout_tabIndicator = 0x000019ec;
      public static final int TabLayout_tabIndicatorAnimationDuration = 0x000019ed;
      public static final int TabLayout_tabIndicatorColor = 0x000019ee;
      public static final int TabLayout_tabIndicatorFullWidth = 0x000019ef;
      public static final int TabLayout_tabIndicatorGravity = 0x000019f0;
      public static final int TabLayout_tabIndicatorHeight = 0x000019f1;
      public static final int TabLayout_tabInlineLabel = 0x000019f2;
      public static final int TabLayout_tabMaxWidth = 0x000019f3;
      public static final int TabLayout_tabMinWidth = 0x000019f4;
      public static final int TabLayout_tabMode = 0x000019f5;
      /**
       * tabPadding (0x19f6, 6646) and tab_padding, listed further down at 0x1a03 (6659), are
       * separate constants with names that differ only in the underscore.
       */
      public static final int TabLayout_tabPadding = 0x000019f6;
      public static final int TabLayout_tabPaddingBottom = 0x000019f7;
      public static final int TabLayout_tabPaddingEnd = 0x000019f8;
      public static final int TabLayout_tabPaddingStart = 0x000019f9;
      public static final int TabLayout_tabPaddingTop = 0x000019fa;
      public static final int TabLayout_tabRippleColor = 0x000019fb;
      public static final int TabLayout_tabSelectedTextColor = 0x000019fc;
      public static final int TabLayout_tabTextAppearance = 0x000019fd;
      public static final int TabLayout_tabTextColor = 0x000019fe;
      public static final int TabLayout_tabUnboundedRipple = 0x000019ff;
      public static final int TabLayout_tab_background = 0x00001a00;
      public static final int TabLayout_tab_indicator_gravity = 0x00001a01;
      public static final int TabLayout_tab_margin = 0x00001a02;
      public static final int TabLayout_tab_padding = 0x00001a03;
      public static final int TabLayout_tab_space_equal = 0x00001a04;
      public static final int TabLayout_tab_width = 0x00001a05;
      public static final int TabLayout_textAllCaps = 0x00001a06;
      public static final int TabLayout_textBold = 0x00001a07;
      public static final int TabLayout_textSelectColor = 0x00001a08;
      public static final int TabLayout_textUnselectColor = 0x00001a09;
      public static final int TabLayout_textsize = 0x00001a0a;
      public static final int TabLayout_underline_color = 0x00001a0b;
      public static final int TabLayout_underline_gravity = 0x00001a0c;
      public static final int TabLayout_underline_height = 0x00001a0d;
      /**
       * TagGroup covers 0x1a0e–0x1a20, that is 6670–6688, nineteen values with atg_ suffixes.
       */
      public static final int TagGroup_atg_backgroundColor = 0x00001a0e;
      public static final int TagGroup_atg_borderColor = 0x00001a0f;
      public static final int TagGroup_atg_borderStrokeWidth = 0x00001a10;
      public static final int TagGroup_atg_checkedBackgroundColor = 0x00001a11;
      public static final int TagGroup_atg_checkedBorderColor = 0x00001a12;
      public static final int TagGroup_atg_checkedMarkerColor = 0x00001a13;
      public static final int TagGroup_atg_checkedTextColor = 0x00001a14;
      public static final int TagGroup_atg_dashBorderColor = 0x00001a15;
      public static final int TagGroup_atg_horizontalPadding = 0x00001a16;
      public static final int TagGroup_atg_horizontalSpacing = 0x00001a17;
      public static final int TagGroup_atg_inputHint = 0x00001a18;
      public static final int TagGroup_atg_inputHintColor = 0x00001a19;
      public static final int TagGroup_atg_inputTextColor = 0x00001a1a;
      public static final int TagGroup_atg_isAppendMode = 0x00001a1b;
      public static final int TagGroup_atg_pressedBackgroundColor = 0x00001a1c;
      public static final int TagGroup_atg_textColor = 0x00001a1d;
      public static final int TagGroup_atg_textSize = 0x00001a1e;
      public static final int TagGroup_atg_verticalPadding = 0x00001a1f;
      public static final int TagGroup_atg_verticalSpacing = 0x00001a20;
      /**
       * TextAppearance runs 0x1a21–0x1a30, which is 6689–6704, sixteen values, the first twelve
       * with android_ prefixes.
       */
      public static final int TextAppearance_android_fontFamily = 0x00001a21;
      public static final int TextAppearance_android_shadowColor = 0x00001a22;
      public static final int TextAppearance_android_shadowDx = 0x00001a23;
      public static final int TextAppearance_android_shadowDy = 0x00001a24;
      public static final int TextAppearance_android_shadowRadius = 0x00001a25;
      public static final int TextAppearance_android_textColor = 0x00001a26;
      public static final int TextAppearance_android_textColorHint = 0x00001a27;
      public static final int TextAppearance_android_textColorLink = 0x00001a28;
      public static final int TextAppearance_android_textFontWeight = 0x00001a29;
      public static final int TextAppearance_android_textSize = 0x00001a2a;
      public static final int TextAppearance_android_textStyle = 0x00001a2b;
      public static final int TextAppearance_android_typeface = 0x00001a2c;
      public static final int TextAppearance_fontFamily = 0x00001a2d;
      public static final int TextAppearance_fontVariationSettings = 0x00001a2e;
      public static final int TextAppearance_textAllCaps = 0x00001a2f;
      public static final int TextAppearance_textLocale = 0x00001a30;
      /**
       * TextInputEditText has the single value 0x1a31 (6705). TextInputLayout then runs
       * 0x1a32–0x1a6f, which is 6706–6767, sixty-two values.
       */
      public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x00001a31;
      public static final int TextInputLayout_android_enabled = 0x00001a32;
      public static final int TextInputLayout_android_hint = 0x00001a33;
      public static final int TextInputLayout_android_textColorHint = 0x00001a34;
      public static final int TextInputLayout_boxBackgroundColor = 0x00001a35;
      public static final int TextInputLayout_boxBackgroundMode = 0x00001a36;
      public static final int TextInputLayout_boxCollapsedPaddingTop = 0x00001a37;
      public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x00001a38;
      public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x00001a39;
      public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x00001a3a;
      public static final int TextInputLayout_boxCornerRadiusTopStart = 0x00001a3b;
      public static final int TextInputLayout_boxStrokeColor = 0x00001a3c;
      public static final int TextInputLayout_boxStrokeErrorColor = 0x00001a3d;
      public static final int TextInputLayout_boxStrokeWidth = 0x00001a3e;
      public static final int TextInputLayout_boxStrokeWidthFocused = 0x00001a3f;
      public static final int TextInputLayout_counterEnabled = 0x00001a40;
      public static final int TextInputLayout_counterMaxLength = 0x00001a41;
      public static final int TextInputLayout_counterOverflowTextAppearance = 0x00001a42;
      public static final int TextInputLayout_counterOverflowTextColor = 0x00001a43;
      public static final int TextInputLayout_counterTextAppearance = 0x00001a44;
      public static final int TextInputLayout_counterTextColor = 0x00001a45;
      public static final int TextInputLayout_endIconCheckable = 0x00001a46;
      public static final int TextInputLayout_endIconContentDescription = 0x00001a47;
      public static final int TextInputLayout_endIconDrawable = 0x00001a48;
      public static final int TextInputLayout_endIconMode = 0x00001a49;
      public static final int TextInputLayout_endIconTint = 0x00001a4a;
      public static final int TextInputLayout_endIconTintMode = 0x00001a4b;
      public static final int TextInputLayout_errorContentDescription = 0x00001a4c;
      public static final int TextInputLayout_errorEnabled = 0x00001a4d;
      public static final int TextInputLayout_errorIconDrawable = 0x00001a4e;
      public static final int TextInputLayout_errorIconTint = 0x00001a4f;
      public static final int TextInputLayout_errorIconTintMode = 0x00001a50;
      public static final int TextInputLayout_errorTextAppearance = 0x00001a51;
      public static final int TextInputLayout_errorTextColor = 0x00001a52;
      public static final int TextInputLayout_helperText = 0x00001a53;
      public static final int TextInputLayout_helperTextEnabled = 0x00001a54;
      public static final int TextInputLayout_helperTextTextAppearance = 0x00001a55;
      public static final int TextInputLayout_helperTextTextColor = 0x00001a56;
      public static final int TextInputLayout_hintAnimationEnabled = 0x00001a57;
      public static final int TextInputLayout_hintEnabled = 0x00001a58;
      public static final int TextInputLayout_hintTextAppearance = 0x00001a59;
      public static final int TextInputLayout_hintTextColor = 0x00001a5a;
      public static final int TextInputLayout_passwordToggleContentDescription = 0x00001a5b;
      public static final int TextInputLayout_passwordToggleDrawable = 0x00001a5c;
      public static final int TextInputLayout_passwordToggleEnabled = 0x00001a5d;
      public static final int TextInputLayout_passwordToggleTint = 0x00001a5e;
      public static final int TextInputLayout_passwordToggleTintMode = 0x00001a5f;
      public static final int TextInputLayout_placeholderText = 0x00001a60;
      public static final int TextInputLayout_placeholderTextAppearance = 0x00001a61;
      public static final int TextInputLayout_placeholderTextColor = 0x00001a62;
      public static final int TextInputLayout_prefixText = 0x00001a63;
      public static final int TextInputLayout_prefixTextAppearance = 0x00001a64;
      public static final int TextInputLayout_prefixTextColor = 0x00001a65;
      public static final int TextInputLayout_shapeAppearance = 0x00001a66;
      public static final int TextInputLayout_shapeAppearanceOverlay = 0x00001a67;
      public static final int TextInputLayout_startIconCheckable = 0x00001a68;
      public static final int TextInputLayout_startIconContentDescription = 0x00001a69;
      public static final int TextInputLayout_startIconDrawable = 0x00001a6a;
      public static final int TextInputLayout_startIconTint = 0x00001a6b;
      public static final int TextInputLayout_startIconTintMode = 0x00001a6c;
      public static final int TextInputLayout_suffixText = 0x00001a6d;
      public static final int TextInputLayout_suffixTextAppearance = 0x00001a6e;
      public static final int TextInputLayout_suffixTextColor = 0x00001a6f;
      /**
       * ThemeEnforcement holds 0x1adc–0x1ade (6876–6878) but is listed above Theme_, whose values
       * 0x1a70–0x1adb (6768–6875) are lower. As listed, the numbers drop by 110 between these
       * three entries and the first Theme_ one.
       */
      public static final int ThemeEnforcement_android_textAppearance = 0x00001adc;
      public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001add;
      public static final int ThemeEnforcement_enforceTextAppearance = 0x00001ade;
      /**
       * Theme_ spans 0x1a70 to 0x1adb, which is 6768 to 6875: 108 values. That is fewer than the
       * 125 of AppCompatTheme, because some suffixes, such as colorError and dialogCornerRadius,
       * have no Theme_ entry.
       */
      public static final int Theme_actionBarDivider = 0x00001a70;
      public static final int Theme_actionBarItemBackground = 0x00001a71;
      public static final int Theme_actionBarPopupTheme = 0x00001a72;
      public static final int Theme_actionBarSize = 0x00001a73;
      public static final int Theme_actionBarSplitStyle = 0x00001a74;
      public static final int Theme_actionBarStyle = 0x00001a75;
      public static final int Theme_actionBarTabBarStyle = 0x00001a76;
      public static final int Theme_actionBarTabStyle = 0x00001a77;
      public static final int Theme_actionBarTabTextStyle = 0x00001a78;
      public static final int Theme_actionBarTheme = 0x00001a79;
      public static final int Theme_actionBarWidgetTheme = 0x00001a7a;
      public static final int Theme_actionButtonStyle = 0x00001a7b;
      public static final int Theme_actionDropDownStyle = 0x00001a7c;
      public static final int Theme_actionMenuTextAppearance = 0x00001a7d;
      public static final int Theme_actionMenuTextColor = 0x00001a7e;
      public static final int Theme_actionModeBackground = 0x00001a7f;
      public static final int Theme_actionModeCloseButtonStyle = 0x00001a80;
      public static final int Theme_actionModeCloseDrawable = 0x00001a81;
      public static final int Theme_actionModeCopyDrawable = 0x00001a82;
      public static final int Theme_actionModeCutDrawable = 0x00001a83;
      public static final int Theme_actionModeFindDrawable = 0x00001a84;
      public static final int Theme_actionModePasteDrawable = 0x00001a85;
      public static final int Theme_actionModePopupWindowStyle = 0x00001a86;
      public static final int Theme_actionModeSelectAllDrawable = 0x00001a87;
      public static final int Theme_actionModeShareDrawable = 0x00001a88;
      public static final int Theme_actionModeSplitBackground = 0x00001a89;
      public static final int Theme_actionModeStyle = 0x00001a8a;
      public static final int Theme_actionModeWebSearchDrawable = 0x00001a8b;
      public static final int Theme_actionOverflowButtonStyle = 0x00001a8c;
      public static final int Theme_actionOverflowMenuStyle = 0x00001a8d;
      public static final int Theme_activityChooserViewStyle = 0x00001a8e;
      public static final int Theme_alertDialogButtonGroupStyle = 0x00001a8f;
      public static final int Theme_alertDialogCenterButtons = 0x00001a90;
      public static final int Theme_alertDialogStyle = 0x00001a91;
      public static final int Theme_alertDialogTheme = 0x00001a92;
      public static final int Theme_android_windowAnimationStyle = 0x00001a93;
      public static final int Theme_android_windowIsFloating = 0x00001a94;
      public static final int Theme_autoCompleteTextViewStyle = 0x00001a95;
      public static final int Theme_borderlessButtonStyle = 0x00001a96;
      public static final int Theme_buttonBarButtonStyle = 0x00001a97;
      public static final int Theme_buttonBarNegativeButtonStyle = 0x00001a98;
      public static final int Theme_buttonBarNeutralButtonStyle = 0x00001a99;
      public static final int Theme_buttonBarPositiveButtonStyle = 0x00001a9a;
      public static final int Theme_buttonBarStyle = 0x00001a9b;
      public static final int Theme_buttonStyle = 0x00001a9c;
      public static final int Theme_buttonStyleSmall = 0x00001a9d;
      public static final int Theme_checkboxStyle = 0x00001a9e;
      public static final int Theme_checkedTextViewStyle = 0x00001a9f;
      public static final int Theme_colorAccent = 0x00001aa0;
      public static final int Theme_colorButtonNormal = 0x00001aa1;
      public static final int Theme_colorControlActivated = 0x00001aa2;
      public static final int Theme_colorControlHighlight = 0x00001aa3;
      public static final int Theme_colorControlNormal = 0x00001aa4;
      public static final int Theme_colorPrimary = 0x00001aa5;
      public static final int Theme_colorPrimaryDark = 0x00001aa6;
      public static final int Theme_colorSwitchThumbNormal = 0x00001aa7;
      public static final int Theme_controlBackground = 0x00001aa8;
      public static final int Theme_dialogPreferredPadding = 0x00001aa9;
      public static final int Theme_dialogTheme = 0x00001aaa;
      public static final int Theme_dividerHorizontal = 0x00001aab;
      public static final int Theme_dividerVertical = 0x00001aac;
      public static final int Theme_dropDownListViewStyle = 0x00001aad;
      public static final int Theme_dropdownListPreferredItemHeight = 0x00001aae;
      public static final int Theme_editTextBackground = 0x00001aaf;
      public static final int Theme_editTextColor = 0x00001ab0;
      public static final int Theme_editTextStyle = 0x00001ab1;
      public static final int Theme_homeAsUpIndicator = 0x00001ab2;
      public static final int Theme_listChoiceBackgroundIndicator = 0x00001ab3;
      public static final int Theme_listDividerAlertDialog = 0x00001ab4;
      public static final int Theme_listPopupWindowStyle = 0x00001ab5;
      public static final int Theme_listPreferredItemHeight = 0x00001ab6;
      public static final int Theme_listPreferredItemHeightLarge = 0x00001ab7;
      public static final int Theme_listPreferredItemHeightSmall = 0x00001ab8;
      public static final int Theme_listPreferredItemPaddingLeft = 0x00001ab9;
      public static final int Theme_listPreferredItemPaddingRight = 0x00001aba;
      public static final int Theme_panelBackground = 0x00001abb;
      public static final int Theme_panelMenuListTheme = 0x00001abc;
      public static final int Theme_panelMenuListWidth = 0x00001abd;
      public static final int Theme_popupMenuStyle = 0x00001abe;
      public static final int Theme_popupWindowStyle = 0x00001abf;
      public static final int Theme_radioButtonStyle = 0x00001ac0;
      public static final int Theme_ratingBarStyle = 0x00001ac1;
      public static final int Theme_searchViewStyle = 0x00001ac2;
      public static final int Theme_selectableItemBackground = 0x00001ac3;
      public static final int Theme_selectableItemBackgroundBorderless = 0x00001ac4;
      public static final int Theme_spinnerDropDownItemStyle = 0x00001ac5;
      public static final int Theme_spinnerStyle = 0x00001ac6;
      public static final int Theme_switchStyle = 0x00001ac7;
      public static final int Theme_textAppearanceLargePopupMenu = 0x00001ac8;
      public static final int Theme_textAppearanceListItem = 0x00001ac9;
      public static final int Theme_textAppearanceListItemSmall = 0x00001aca;
      public static final int Theme_textAppearanceSearchResultSubtitle = 0x00001acb;
      public static final int Theme_textAppearanceSearchResultTitle = 0x00001acc;
      public static final int Theme_textAppearanceSmallPopupMenu = 0x00001acd;
      public static final int Theme_textColorAlertDialogListItem = 0x00001ace;
      public static final int Theme_textColorSearchUrl = 0x00001acf;
      public static final int Theme_toolbarNavigationButtonStyle = 0x00001ad0;
      public static final int Theme_toolbarStyle = 0x00001ad1;
      public static final int Theme_windowActionBar = 0x00001ad2;
      public static final int Theme_windowActionBarOverlay = 0x00001ad3;
      public static final int Theme_windowActionModeOverlay = 0x00001ad4;
      public static final int Theme_windowFixedHeightMajor = 0x00001ad5;
      public static final int Theme_windowFixedHeightMinor = 0x00001ad6;
      public static final int Theme_windowFixedWidthMajor = 0x00001ad7;
      public static final int Theme_windowFixedWidthMinor = 0x00001ad8;
      public static final int Theme_windowMinWidthMajor = 0x00001ad9;
      public static final int Theme_windowMinWidthMinor = 0x00001ada;
      public static final int Theme_windowNoTitle = 0x00001adb;
      /**
       * Themes_tagGroupStyle at 0x1adf (6879) follows ThemeEnforcement's last value, 6878,
       * numerically even though it is listed after Theme_.
       */
      public static final int Themes_tagGroupStyle = 0x00001adf;
      /**
       * ToolBarLayout covers 0x1ae0–0x1ae8, which is 6880–6888. It is distinct from Toolbar, which
       * starts at 6889.
       */
      public static final int ToolBarLayout_background_color = 0x00001ae0;
      public static final int ToolBarLayout_hasElevation = 0x00001ae1;
      public static final int ToolBarLayout_left_img = 0x00001ae2;
      public static final int ToolBarLayout_left_text = 0x00001ae3;
      public static final int ToolBarLayout_right_img = 0x00001ae4;
      public static final int ToolBarLayout_right_text = 0x00001ae5;
      public static final int ToolBarLayout_right_text_color = 0x00001ae6;
      public static final int ToolBarLayout_title = 0x00001ae7;
      public static final int ToolBarLayout_title_color = 0x00001ae8;
      /**
       * Toolbar runs 0x1ae9–0x1b06, that is 6889–6918, thirty values. titleMargin (0x1aff) and
       * titleMargins (0x1b04) are separate constants.
       */
      public static final int Toolbar_android_gravity = 0x00001ae9;
      public static final int Toolbar_android_minHeight = 0x00001aea;
      public static final int Toolbar_buttonGravity = 0x00001aeb;
      public static final int Toolbar_collapseContentDescription = 0x00001aec;
      public static final int Toolbar_collapseIcon = 0x00001aed;
      public static final int Toolbar_contentInsetEnd = 0x00001aee;
      public static final int Toolbar_contentInsetEndWithActions = 0x00001aef;
      public static final int Toolbar_contentInsetLeft = 0x00001af0;
      public static final int Toolbar_contentInsetRight = 0x00001af1;
      public static final int Toolbar_contentInsetStart = 0x00001af2;
      public static final int Toolbar_contentInsetStartWithNavigation = 0x00001af3;
      public static final int Toolbar_logo = 0x00001af4;
      public static final int Toolbar_logoDescription = 0x00001af5;
      public static final int Toolbar_maxButtonHeight = 0x00001af6;
      public static final int Toolbar_menu = 0x00001af7;
      public static final int Toolbar_navigationContentDescription = 0x00001af8;
      public static final int Toolbar_navigationIcon = 0x00001af9;
      public static final int Toolbar_popupTheme = 0x00001afa;
      public static final int Toolbar_subtitle = 0x00001afb;
      public static final int Toolbar_subtitleTextAppearance = 0x00001afc;
      public static final int Toolbar_subtitleTextColor = 0x00001afd;
      public static final int Toolbar_title = 0x00001afe;
      public static final int Toolbar_titleMargin = 0x00001aff;
      public static final int Toolbar_titleMarginBottom = 0x00001b00;
      public static final int Toolbar_titleMarginEnd = 0x00001b01;
      public static final int Toolbar_titleMarginStart = 0x00001b02;
      public static final int Toolbar_titleMarginTop = 0x00001b03;
      public static final int Toolbar_titleMargins = 0x00001b04;
      public static final int Toolbar_titleTextAppearance = 0x00001b05;
      public static final int Toolbar_titleTextColor = 0x00001b06;
      /**
       * Tooltip covers 0x1b07–0x1b0d (6919–6925), and TwoLevelHeader follows at 6926–6931.
       */
      public static final int Tooltip_android_layout_margin = 0x00001b07;
      public static final int Tooltip_android_minHeight = 0x00001b08;
      public static final int Tooltip_android_minWidth = 0x00001b09;
      public static final int Tooltip_android_padding = 0x00001b0a;
      public static final int Tooltip_android_text = 0x00001b0b;
      public static final int Tooltip_android_textAppearance = 0x00001b0c;
      public static final int Tooltip_backgroundTint = 0x00001b0d;
      public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0x00001b0e;
      public static final int TwoLevelHeader_srlEnableTwoLevel = 0x00001b0f;
      public static final int TwoLevelHeader_srlFloorDuration = 0x00001b10;
      public static final int TwoLevelHeader_srlFloorRage = 0x00001b11;
      public static final int TwoLevelHeader_srlMaxRage = 0x00001b12;
      public static final int TwoLevelHeader_srlRefreshRage = 0x00001b13;
      /**
       * View takes 0x1b14–0x1b18 (6932–6936). android_theme and theme are separate constants, 6933
       * and 6936.
       */
      public static final int View_android_focusable = 0x00001b14;
      public static final int View_android_theme = 0x00001b15;
      public static final int View_paddingEnd = 0x00001b16;
      public static final int View_paddingStart = 0x00001b17;
      public static final int View_theme = 0x00001b18;
      /**
       * ViewBackgroundHelper takes 6937–6939, ViewPager2 takes 6940, and ViewStubCompat takes
       * 6941–6943.
       */
      public static final int ViewBackgroundHelper_android_background = 0x00001b19;
      public static final int ViewBackgroundHelper_backgroundTint = 0x00001b1a;
      public static final int ViewBackgroundHelper_backgroundTintMode = 0x00001b1b;
      public static final int ViewPager2_android_orientation = 0x00001b1c;
      public static final int ViewStubCompat_android_id = 0x00001b1d;
      public static final int ViewStubCompat_android_inflatedId = 0x00001b1e;
      public static final int ViewStubCompat_android_layout = 0x00001b1f;
      /**
       * The lowercase-named groups come last, after every uppercase one. pickerview_wheelview
       * takes 0x1b20–0x1b26 (6944–6950), and its wheelview_ suffixes recur under attr at
       * 1533–1539.
       */
      public static final int pickerview_wheelview_dividerColor = 0x00001b20;
      public static final int pickerview_wheelview_dividerWidth = 0x00001b21;
      public static final int pickerview_wheelview_gravity = 0x00001b22;
      public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00001b23;
      public static final int pickerview_wheelview_textColorCenter = 0x00001b24;
      public static final int pickerview_wheelview_textColorOut = 0x00001b25;
      public static final int pickerview_wheelview_textSize = 0x00001b26;
      /**
       * The ucrop entries close the class at 0x1b29, which is 0x1b00 + 41 = 6953, the highest
       * value in R2. The brace after this line ends styleable.
       */
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x00001b27;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x00001b28;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x00001b29;
    }
    /**
     * Holds 32 constants, 3508 through 3539. Its range ends one below the first layout value,
     * 3540.
     */
    public static final class integer {
        /**
         * These four N_ names are listed first because uppercase letters sort before lowercase,
         * and they take the lowest values, 3508–3511.
         */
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
         * The four type_ constants take 3535–3538 in alphabetical order: child, empty, footer,
         * header. They are distinct numbers, so they can serve as separate case labels.
         */
        public static final int type_child = 3535;
        public static final int type_empty = 3536;
        public static final int type_footer = 3537;
        public static final int type_header = 3538;
        public static final int ucrop_progress_loading_anim_time = 3539;
    }

    /**
     * Holds 230 constants, 3540 through 3769 (3769 − 3540 + 1), with each value one more than the
     * line before.
     */
    public static final class layout {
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
        /**
         * Names from activity_file_selector onward take consecutive values in alphabetical order,
         * so inserting a name by hand in the middle cannot keep both the alphabetical order and
         * the one-step numbering without changing later values.
         */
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
        /**
         * cv_layout_calendar_view (3639) and cv_week_bar (3640) sit between custom_dialog and
         * dailog_captcha in plain alphabetical order.
         */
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
        /**
         * The test_ and text_view_ entries take 3749–3762 inside the same numbering as every other
         * layout constant.
         */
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
        /**
         * The ucrop_ entries close the class at 3769.
         */
        public static final int ucrop_activity_photobox = 3763;
        public static final int ucrop_aspect_ratio = 3764;
        public static final int ucrop_controls = 3765;
        public static final int ucrop_layout_rotate_wheel = 3766;
        public static final int ucrop_layout_scale_wheel = 3767;
        public static final int ucrop_picture_gf_adapter_edit_list = 3768;
        public static final int ucrop_view = 3769;
    }

    /**
     * Holds 226 constants, 2769 through 2994. Names are listed so that the numbers rise by one per
     * line across the whole class.
     */
    public static final class id {
        /**
         * Uppercase names come first and take 2769–2808, before any lowercase name. NONE is 2790
         * and NORMAL is 2791 in that ordering.
         */
        public static final int BLOCK = 2769;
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
        /**
         * The accessibility_custom_action_ entries are ordered as strings, not as numbers. _1 is
         * 2811, _10 to _19 follow at 2812–2821, and only then does _2 take 2822. The suffix digit
         * therefore does not predict the value.
         */
        public static final int accessibility_custom_action_0 = 2810;
        public static final int accessibility_custom_action_1 = 2811;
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
        /**
         * action0 (2842) sorts before action_bar (2843) because the digit 0 has a lower character
         * code than the underscore.
         */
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
         * The c-prefixed ids, 2913–2924, continue the alphabetical run ahead of calendarView at
         * 2925, because a lowercase c followed by an uppercase letter sorts before ca.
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
        public static final int cb_original = 2933;
        public static final int center = 2934;
        public static final int centerCrop = 2935;
        public static final int centerInside = 2936;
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
        public static final int collapseActionView = 2948;
        public static final int column = 2949;
        public static final int column_reverse = 2950;
        public static final int common_guideline = 2951;
        public static final int common_textview = 2952;
        public static final int confirm_btn = 2953;
        public static final int confirm_button = 2954;
        public static final int container = 2955;
        public static final int content = 2956;
        public static final int contentPanel = 2957;
        public static final int content_container = 2958;
        public static final int controls_shadow = 2959;
        public static final int controls_wrapper = 2960;
        // ids that @BindView uses and the pieces lacked
        public static final int dialog_content = 2961;
        /**
         * The values here continue the class's single run from 2962 upward. The last of these,
         * tv_remark, ends the class at 2994.
         */
        public static final int dialog_content_layout = 2962;
        public static final int dialog_edit = 2963;
        public static final int dialog_sub_title = 2964;
        public static final int dialog_title = 2965;
        public static final int dialog_title_right = 2966;
        public static final int empty_view = 2967;
        public static final int etPwdShow = 2968;
        public static final int et_account = 2969;
        public static final int et_key = 2970;
        public static final int et_name = 2971;
        public static final int et_pwd = 2972;
        public static final int flowLayout = 2973;
        public static final int footLayout = 2974;
        public static final int historyLayout = 2975;
        public static final int intentLayout = 2976;
        public static final int iv_close = 2977;
        public static final int iv_file_icon = 2978;
        public static final int layout_content = 2979;
        public static final int layout_file_info = 2980;
        public static final int line = 2981;
        public static final int progress_horizontal = 2982;
        public static final int remarkLayout = 2983;
        public static final int scrollView = 2984;
        public static final int text = 2985;
        public static final int tv_add = 2986;
        public static final int tv_agree1 = 2987;
        public static final int tv_agree2 = 2988;
        public static final int tv_file_name = 2989;
        public static final int tv_foot = 2990;
        public static final int tv_history = 2991;
        public static final int tv_intent = 2992;
        public static final int tv_key_confirm = 2993;
        public static final int tv_remark = 2994;
    }
    /**
     * Holds 14 constants, 71 through 84, right after the last anim value of 70.
     */
    public static final class array {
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
        public static final int year_view_week_string_array = 84;
    }
    /**
     * Holds 70 constants, 1 through 70, the lowest range in R2. The first nested class with this
     * range is listed near the end of the file, so file order does not follow value order at the
     * class level either.
     */
    public static final class anim {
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
     * Holds 109 constants, 1463 through 1571, starting partway through the alphabet at
     * tl_underline_gravity. Its suffixes often match styleable ones with different numbers. For
     * example, underline_color is 1512 here but SlidingTabLayout_underline_color is 6370, so attr
     * and styleable constants cannot be used for each other.
     */
    public static final class attr {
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
        /**
         * The ucrop_artv_ratio_ entries (1496–1498) correspond by name to the styleable
         * ucrop_AspectRatioTextView_ entries at 6951–6953. They are numbered separately.
         */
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
        /**
         * The week_ entries (1523–1532) match CalendarView suffixes that styleable numbers at
         * 5321–5330.
         */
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
        /**
         * The year_view_ entries run 1554–1570 and mirror the styleable CalendarView_year_view_
         * names at 5331–5347. zoomEnabled at 1571 ends the class.
         */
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
        public static final int zoomEnabled = 1571;
    }
}
