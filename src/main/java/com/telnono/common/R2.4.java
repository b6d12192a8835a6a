package com.telnono.common;

/**
 * Styleable index constants for the SegmentTabLayout through SwitchCompat attribute groups.
 */
public final class R2 {
  /**
   * Every field here is a public static final int with a constant initializer, so javac treats it
   * as a compile-time constant and copies the number into each class that reads it. A changed
   * value reaches such a class only once that class is recompiled too. As constant expressions,
   * these fields may also serve as annotation element values and as case labels.
   */
  public static final class styleable {
    /**
     * Values run without gaps from 6277 here to 6596 at the end of the class. That is 320 fields
     * holding 320 distinct numbers, so no two names share a value. Two fields with equal numbers
     * could not both appear as case labels in one switch, so a new number must not repeat any
     * value in this range.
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
     * ShapeAppearance holds 6291 to 6300, ten fields. The four per-corner family fields sit
     * between cornerFamily and cornerSize because names are sorted alphabetically.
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

    public static final int ShapeableImageView_shapeAppearance = 6301;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 6302;

    public static final int ShapeableImageView_strokeColor = 6303;

    public static final int ShapeableImageView_strokeWidth = 6304;

    /**
     * The Slider group spans 6305 to 6322, 18 fields. Its four android_ fields sort first by name
     * and so take the lowest numbers. Field order follows the names, not any grouping by meaning
     * such as track, thumb or tick.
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
     * SlidingTabLayout spans 6323 to 6372, 50 fields: 25 bare names and 25 with a tl_ prefix. For
     * example, indicator_height is 6328 and tl_indicator_height is 6351. Each pair is two separate
     * fields with different numbers, never equal to each other. One pair also differs beyond the
     * prefix: tab_indicator_gravity against tl_indicator_gravity.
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
     * The tl_ block, 6345 to 6369, sits between the bare textsize (6344) and the bare underline
     * fields. "tl_" sorts after "tab_" and "textsize" but before "underline", so the 25 bare names
     * do not form one unbroken run of numbers.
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
     * The bare underline fields resume at 6370, right after the tl_ block ends at 6369, and close
     * the group at 6372.
     */
    public static final int SlidingTabLayout_underline_color = 6370;

    public static final int SlidingTabLayout_underline_gravity = 6371;

    public static final int SlidingTabLayout_underline_height = 6372;

    /**
     * Declared first by name but numbered 6410 and 6411, after srlReboundDuration (6409), the last
     * plain SmartRefreshLayout field. Numbers follow group order, SmartRefreshLayout and then
     * SmartRefreshLayout_Layout. Names sort the other way because uppercase "L" comes before "a"
     * and "s". So sorting these fields by value would move these two below srlReboundDuration.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6410;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6411;

    /**
     * Plain SmartRefreshLayout numbering starts here at 6373, directly after SlidingTabLayout's
     * 6372, and runs to 6409: 37 fields, the two android_ ones first because they sort ahead of
     * the srl names.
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
     * Snackbar continues at 6412, directly after the two SmartRefreshLayout_Layout values. The run
     * therefore has no gap even though those two are declared out of numeric order.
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

    public static final int SpinKitView_SpinKit_Color = 6423;

    public static final int SpinKitView_SpinKit_Style = 6424;

    public static final int Spinner_android_dropDownWidth = 6425;

    public static final int Spinner_android_entries = 6426;

    public static final int Spinner_android_popupBackground = 6427;

    public static final int Spinner_android_prompt = 6428;

    public static final int Spinner_popupTheme = 6429;

    public static final int StateListDrawable_android_constantSize = 6430;

    public static final int StateListDrawable_android_dither = 6431;

    public static final int StateListDrawable_android_enterFadeDuration = 6432;

    public static final int StateListDrawable_android_exitFadeDuration = 6433;

    public static final int StateListDrawable_android_variablePadding = 6434;

    public static final int StateListDrawable_android_visible = 6435;

    public static final int StateListDrawableItem_android_drawable = 6436;

    public static final int StateView_emptyResource = 6437;

    public static final int StateView_loadingResource = 6438;

    public static final int StateView_retryResource = 6439;

    /**
     * SuperButton holds 6440 to 6466, 27 fields, directly after StateView's last value 6439.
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
     * SuperTextView is the largest group, 6467 to 6588, 122 fields. Left, center and right
     * variants of one setting are spread apart by the name sort rather than kept together. For
     * example, sCenterTextColor is 6480, sLeftTextColor 6513 and sRightTextColor 6546, each 33
     * apart.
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
     * SwipeMenuLayout has three fields, 6589 to 6591.
     */
    public static final int SwipeMenuLayout_ios = 6589;

    public static final int SwipeMenuLayout_leftSwipe = 6590;

    public static final int SwipeMenuLayout_swipeEnable = 6591;

    public static final int SwitchCompat_android_textOff = 6592;

    public static final int SwitchCompat_android_textOn = 6593;

    public static final int SwitchCompat_android_thumb = 6594;

    public static final int SwitchCompat_showText = 6595;

    /**
     * Last value in the class, 6596. The SwitchCompat group starts at 6592 with five fields;
     * textOff comes before textOn because names are sorted.
     */
    public static final int SwitchCompat_splitTrack = 6596;

  }
}
