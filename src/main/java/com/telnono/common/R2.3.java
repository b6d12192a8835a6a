package com.telnono.common;

/**
 * Holds only int constants, grouped by name prefix. Each field is a compile-time constant, so
 * javac copies the number into every class that reads it. If a value changes here, classes built
 * against the old one keep the old number until they are recompiled.
 */
public final class R2 {

	/**
	 * No two fields in this class share a value. That lets any two of them serve as case labels in
	 * the same switch, since equal case constants would not compile. Declaration order does not
	 * follow numeric order (see CoordinatorLayout_keylines and the LinearLayoutCompat group).
	 * Never infer a value from where a field sits, and reach each one by name.
	 */
	public static final class styleable {

		/**
		 * The ConstraintLayout_Layout fields run from 5625 to 5657 in steps of one, which is 33
		 * values. The two ConstraintLayout_placeholder fields take 5658 and 5659 right after.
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

		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5649;

		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5650;

		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5651;

		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5652;

		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5653;

		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5654;

		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5655;

		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5656;

		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5657;

		public static final int ConstraintLayout_placeholder_content = 5658;

		public static final int ConstraintLayout_placeholder_emptyVisibility = 5659;

		/**
		 * The ConstraintSet fields take every number from 5660 to 5739 with no gap: 5739 - 5660 +
		 * 1 = 80 values. Several share a suffix with a ConstraintLayout_Layout field but hold a
		 * different number, for example Height_max at 5625 here versus 5708 below. The prefix is
		 * part of each constant's identity.
		 */
		public static final int ConstraintSet_android_alpha = 5660;

		public static final int ConstraintSet_android_elevation = 5661;

		/**
		 * Fragment_android_id (5844) has the same suffix but a different value. Comparing a number
		 * against the wrong one of the two never matches.
		 */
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

		public static final int ConstraintSet_layout_editor_absoluteX = 5732;

		public static final int ConstraintSet_layout_editor_absoluteY = 5733;

		public static final int ConstraintSet_layout_goneMarginBottom = 5734;

		public static final int ConstraintSet_layout_goneMarginEnd = 5735;

		public static final int ConstraintSet_layout_goneMarginLeft = 5736;

		public static final int ConstraintSet_layout_goneMarginRight = 5737;

		public static final int ConstraintSet_layout_goneMarginStart = 5738;

		public static final int ConstraintSet_layout_goneMarginTop = 5739;

		/**
		 * This field is 5741, not 5740. The number 5740 belongs to CoordinatorLayout_keylines,
		 * declared further down.
		 */
		public static final int CoordinatorLayout_statusBarBackground = 5741;

		public static final int CoordinatorLayout_Layout_android_layout_gravity = 5742;

		public static final int CoordinatorLayout_Layout_layout_anchor = 5743;

		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5744;

		public static final int CoordinatorLayout_Layout_layout_behavior = 5745;

		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5746;

		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5747;

		/**
		 * This field is declared after the Layout fields, yet its 5740 is the lowest
		 * CoordinatorLayout value. Sorting these fields by position gives a different order than
		 * sorting them by value.
		 */
		public static final int CoordinatorLayout_keylines = 5740;

		/**
		 * This picks up straight after 5747, so the CoordinatorLayout fields together cover 5740
		 * to 5748 with none skipped.
		 */
		public static final int CoordinatorLayout_Layout_layout_keyline = 5748;

		public static final int CustomTheme_gifViewStyle = 5749;

		public static final int DashLineView_dash_color = 5750;

		public static final int DashLineView_dash_is_horizontal = 5751;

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

		public static final int DrawerArrowToggle_arrowHeadLength = 5764;

		public static final int DrawerArrowToggle_arrowShaftLength = 5765;

		public static final int DrawerArrowToggle_barLength = 5766;

		public static final int DrawerArrowToggle_color = 5767;

		public static final int DrawerArrowToggle_drawableSize = 5768;

		public static final int DrawerArrowToggle_gapBetweenBars = 5769;

		public static final int DrawerArrowToggle_spinBars = 5770;

		public static final int DrawerArrowToggle_thickness = 5771;

		/**
		 * FloatingActionButton_elevation is 5805, not 5772. The same holds for hideMotionSpec
		 * (5774 here, 5809 there) and showMotionSpec (5775 here, 5816 there). A constant from one
		 * group never equals its namesake in the other.
		 */
		public static final int ExtendedFloatingActionButton_elevation = 5772;

		public static final int ExtendedFloatingActionButton_extendMotionSpec = 5773;

		public static final int ExtendedFloatingActionButton_hideMotionSpec = 5774;

		public static final int ExtendedFloatingActionButton_showMotionSpec = 5775;

		public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5776;

		/**
		 * This pair of Behavior_Layout fields (5777, 5778) is distinct from
		 * FloatingActionButton_Behavior_Layout_behavior_autoHide at 5818, even though the final
		 * name part matches.
		 */
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5777;

		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5778;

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
		 * The FloatingActionButton fields take 5801 to 5818, which is 18 values, with the
		 * Behavior_Layout field last.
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
		 * The FlowLayout and FlowLayout_LayoutParams fields run from 5819 to 5824 in one unbroken
		 * sequence. The LayoutParams pair holds the two highest numbers.
		 */
		public static final int FlowLayout_horizontalSpacing = 5819;

		public static final int FlowLayout_itemSpacing = 5820;

		public static final int FlowLayout_lineSpacing = 5821;

		public static final int FlowLayout_verticalSpacing = 5822;

		public static final int FlowLayout_LayoutParams_layout_breakLine = 5823;

		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 5824;

		public static final int FontFamily_fontProviderAuthority = 5825;

		public static final int FontFamily_fontProviderCerts = 5826;

		public static final int FontFamily_fontProviderFetchStrategy = 5827;

		public static final int FontFamily_fontProviderFetchTimeout = 5828;

		public static final int FontFamily_fontProviderPackage = 5829;

		public static final int FontFamily_fontProviderQuery = 5830;

		/**
		 * The FontFamilyFont group holds five android_-prefixed fields (5831–5835) and five
		 * unprefixed ones with matching suffixes (5836–5840). Within each pair the two numbers
		 * differ by exactly 5, for example fontStyle at 5832 versus 5837. Each pair is still two
		 * separate constants.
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

		public static final int ForegroundLinearLayout_android_foreground = 5841;

		public static final int ForegroundLinearLayout_android_foregroundGravity = 5842;

		public static final int ForegroundLinearLayout_foregroundInsidePadding = 5843;

		/**
		 * FragmentContainerView_android_name (5847) and _tag (5848) differ from
		 * Fragment_android_name (5845) and _tag (5846). Only the field name tells them apart.
		 */
		public static final int Fragment_android_id = 5844;

		public static final int Fragment_android_name = 5845;

		public static final int Fragment_android_tag = 5846;

		public static final int FragmentContainerView_android_name = 5847;

		public static final int FragmentContainerView_android_tag = 5848;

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

		public static final int GestureLockView_vibrate_duration = 5866;

		public static final int GifTextureView_gifSource = 5867;

		public static final int GifTextureView_isOpaque = 5868;

		public static final int GifView_freezesAnimation = 5869;

		public static final int GifView_gif = 5870;

		public static final int GifView_loopCount = 5871;

		public static final int GifView_paused = 5872;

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

		public static final int Insets_paddingBottomSystemWindowInsets = 5898;

		public static final int Insets_paddingLeftSystemWindowInsets = 5899;

		public static final int Insets_paddingRightSystemWindowInsets = 5900;

		/**
		 * The KChartView fields cover 5901 to 5935, which is 35 values in alphabetical order by
		 * suffix. Because that order follows the letters, ma10 (5914) comes before ma5 (5916).
		 * Sort ranks between them never reflect the digits in the name.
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
		 * At 5936, this sits one below the lowest LinearLayoutCompat value, 5937. A range check on
		 * LinearLayoutCompat values that starts at 5936 would take this field in too.
		 */
		public static final int LinearConstraintLayout_android_orientation = 5936;

		/**
		 * These three are declared in descending order: gravity 5939, baselineAlignedChildIndex
		 * 5938, baselineAligned 5937. Reading them by position gives them reversed.
		 */
		public static final int LinearLayoutCompat_android_gravity = 5939;

		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5938;

		public static final int LinearLayoutCompat_android_baselineAligned = 5937;

		/**
		 * The Layout group starts at 5946. No field in this class holds 5940 to 5945, so any
		 * number in that range matches none of these constants.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5946;

		public static final int LinearLayoutCompat_Layout_android_layout_height = 5947;

		public static final int LinearLayoutCompat_Layout_android_layout_weight = 5948;

		/**
		 * At 5949, this is the highest value in the class. The lowest is 5625, on
		 * ConstraintLayout_Layout_layout_constraintHeight_max.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_width = 5949;

	}
}
