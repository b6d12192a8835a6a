package com.telnono.common;

/**
 * Holds only constant lookup numbers and no behaviour. Being final, it cannot be subclassed. Every
 * member below is a compile-time constant, so reading one never runs any initialisation code.
 */
public final class R2 {

    /**
     * Each field is a public static final int set from a literal, which makes it a Java constant
     * expression. The compiler copies the number straight into every class that uses it, so
     * changing a value here leaves already-compiled users with the old number until they are
     * rebuilt too. Because they are constant expressions, these fields can serve as switch case
     * labels and annotation element values, which a computed or non-final field could not.
     */
    public static final class styleable {
        /**
         * Numbering starts at 5300 and rises by exactly one per entry, ending at 5624, so there
         * are 325 entries. A field's value is 5300 plus its offset from this first entry; for
         * example, CardView_android_minHeight is 53 entries down and holds 5353. The run does not
         * restart at zero for each prefix, so no two fields here share a value. If two of these
         * are used as case labels in the same switch, a duplicate number would fail to compile.
         * Any added entry needs a number not already taken.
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
        public static final int CameraView_captureMode = 5348;
        public static final int CameraView_flash = 5349;
        public static final int CameraView_lensFacing = 5350;
        public static final int CameraView_pinchToZoomEnabled = 5351;
        public static final int CameraView_scaleType = 5352;
        /**
         * Names with an android_ part after the prefix stand for attributes in the platform's
         * android namespace, such as android:minHeight, as opposed to CardView's own ones like
         * cardCornerRadius. Both kinds sit in the same group and share the same running numbers.
         */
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
         * ChipGroup_ is a separate prefix from Chip_ even though one name begins with the other.
         * Its entries continue the count after the last Chip_ value (5406), starting at 5407.
         */
        public static final int ChipGroup_checkedChip = 5407;
        public static final int ChipGroup_chipSpacing = 5408;
        public static final int ChipGroup_chipSpacingHorizontal = 5409;
        public static final int ChipGroup_chipSpacingVertical = 5410;
        public static final int ChipGroup_selectionRequired = 5411;
        public static final int ChipGroup_singleLine = 5412;
        public static final int ChipGroup_singleSelection = 5413;
        public static final int CircleImageView_civ_border_color = 5414;
        public static final int CircleImageView_civ_border_overlay = 5415;
        public static final int CircleImageView_civ_border_width = 5416;
        public static final int CircleImageView_civ_circle_background_color = 5417;
        public static final int CircleImageView_civ_fill_color = 5418;
        public static final int CircleTextureBorderView_circleTextureBorderColor = 5419;
        public static final int CircleTextureBorderView_circleTextureWidth = 5420;
        /**
         * ClassicsFooter and ClassicsHeader below carry many identically named attributes, such as
         * srlAccentColor and srlTextFailed. Each prefix has its own constant with a different
         * number (for example 5421 and 5439), so a footer constant cannot be used where the header
         * one is meant.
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
        /**
         * CollapsingToolbarLayout_Layout is its own prefix, distinct from CollapsingToolbarLayout.
         * That is why these two entries come after toolbarId rather than being sorted among the
         * other CollapsingToolbarLayout names. The attribute part keeps its own layout_ start, as
         * in layout_collapseMode.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5478;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5479;
        /**
         * alpha and android_alpha are two separate entries with different values (5480 and 5481).
         * One is not an alias for the other, and code looking for one will not match the other.
         */
        public static final int ColorStateListItem_alpha = 5480;
        public static final int ColorStateListItem_android_alpha = 5481;
        public static final int ColorStateListItem_android_color = 5482;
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
         * Names in this group follow a position-then-property pattern, such as cLeftTextColor or
         * cCenterTopTextSize. Each combination is a separate constant with its own number.
         * cBottomDividerLineMarginLR, cBottomDividerLineMarginLeft and
         * cBottomDividerLineMarginRight are three distinct values (5519 to 5521), and nothing here
         * ties the combined one to the single-side ones.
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
        public static final int CompoundButton_android_button = 5594;
        public static final int CompoundButton_buttonCompat = 5595;
        public static final int CompoundButton_buttonTint = 5596;
        public static final int CompoundButton_buttonTintMode = 5597;
        /**
         * Entries with a _creator suffix, such as constraintBaseline_creator, are separate
         * constants from the matching _toBaselineOf or _toBottomOf ones and take their own numbers
         * in the same run.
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
        /**
         * The last value in the class is 5624. Any later addition that continues the run would
         * take 5625 to keep the numbers unique and gap-free.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5624;

    }


}
