package com.telnono.common;

/**
 * Holder for integer constants only; it declares no methods and no state that changes. Every field
 * is static final int with a literal value, so it is a compile-time constant. Java copies such
 * values into each class that reads them, so a changed value only reaches callers that are
 * recompiled. The same property allows these fields in switch case labels and annotation
 * arguments, where non-constant fields are rejected.
 */
public final class R2 {
    /**
     * The values in this nested class form one unbroken, duplicate-free run from 0x19c5 to 0x1b29:
     * 357 fields with 357 distinct values. A new field with a value already in the run would
     * collide, because two names would then share one number and a switch using both as labels
     * would not compile. The numbering does not restart at zero for each name prefix. For example,
     * the three TabItem fields hold 0x19cf to 0x19d1, not 0 to 2, so these values cannot serve as
     * positions within a group of that size.
     */
    public static final class styleable {
      /**
       * Fields are listed by full name, and the values rise by one per line until the
       * ThemeEnforcement entries further down.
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
      public static final int SwitchMaterial_useMaterialThemeColors = 0x000019ce;
      /**
       * This prefix has only three members, and their values are consecutive with the
       * SwitchMaterial entry above and the TabLayout entries below.
       */
      public static final int TabItem_android_icon = 0x000019cf;
      public static final int TabItem_android_layout = 0x000019d0;
      public static final int TabItem_android_text = 0x000019d1;
      /**
       * This prefix mixes two naming styles, for example tabPadding with tab_padding and
       * tabIndicatorColor with indicator_color. Each of these is a separate constant with its own
       * value, 0x19f6 and 0x1a03 for the first pair, so merging look-alike names would change the
       * number callers receive.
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
       * Names with an android_ segment and names without it are separate fields. For example,
       * TextAppearance_android_fontFamily is 0x1a21 and TextAppearance_fontFamily is 0x1a2d. The
       * same split applies to textAllCaps further down.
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
       * The single TextInputEditText field sits directly before the TextInputLayout run, and its
       * value, 0x1a31, precedes that run's values, which start at 0x1a32.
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
       * The ordering break is here. These three fields are declared ahead of the Theme_ block, but
       * their values, 0x1adc to 0x1ade, come after its last value, 0x1adb. Code that assumes the
       * next declared field holds the previous value plus one goes wrong at this point. The value
       * sequence runs Theme_ first, then ThemeEnforcement, then Themes.
       */
      public static final int ThemeEnforcement_android_textAppearance = 0x00001adc;
      public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001add;
      public static final int ThemeEnforcement_enforceTextAppearance = 0x00001ade;
      /**
       * The Theme_ run covers 0x1a70 to 0x1adb. It fills the gap between the TextInputLayout
       * values, which end at 0x1a6f, and the ThemeEnforcement values declared above.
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
       * Themes_tagGroupStyle is 0x1adf, one past the last ThemeEnforcement value. Value order
       * resumes matching declaration order from here on.
       */
      public static final int Themes_tagGroupStyle = 0x00001adf;
      /**
       * ToolBarLayout and Toolbar are distinct prefixes that differ only in letter case, each with
       * its own value range: 0x1ae0 to 0x1ae8 here and 0x1ae9 onward below. A field named
       * ToolBarLayout_title and one named Toolbar_title both exist, with different values.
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
      public static final int Tooltip_android_layout_margin = 0x00001b07;
      public static final int Tooltip_android_minHeight = 0x00001b08;
      public static final int Tooltip_android_minWidth = 0x00001b09;
      public static final int Tooltip_android_padding = 0x00001b0a;
      public static final int Tooltip_android_text = 0x00001b0b;
      public static final int Tooltip_android_textAppearance = 0x00001b0c;
      public static final int Tooltip_backgroundTint = 0x00001b0d;
      /**
       * The srl-prefixed names are kept exactly as spelled, including FloorRage, MaxRage and
       * RefreshRage. Callers refer to these identifiers, so renaming any field breaks every use of
       * it.
       */
      public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0x00001b0e;
      public static final int TwoLevelHeader_srlEnableTwoLevel = 0x00001b0f;
      public static final int TwoLevelHeader_srlFloorDuration = 0x00001b10;
      public static final int TwoLevelHeader_srlFloorRage = 0x00001b11;
      public static final int TwoLevelHeader_srlMaxRage = 0x00001b12;
      public static final int TwoLevelHeader_srlRefreshRage = 0x00001b13;
      /**
       * View_ and ViewBackgroundHelper_ share a leading word but are separate prefixes. View_ ends
       * at 0x1b18 and ViewBackgroundHelper_ starts at 0x1b19. View_theme and View_android_theme
       * are also two different fields.
       */
      public static final int View_android_focusable = 0x00001b14;
      public static final int View_android_theme = 0x00001b15;
      public static final int View_paddingEnd = 0x00001b16;
      public static final int View_paddingStart = 0x00001b17;
      public static final int View_theme = 0x00001b18;
      public static final int ViewBackgroundHelper_android_background = 0x00001b19;
      public static final int ViewBackgroundHelper_backgroundTint = 0x00001b1a;
      public static final int ViewBackgroundHelper_backgroundTintMode = 0x00001b1b;
      public static final int ViewPager2_android_orientation = 0x00001b1c;
      public static final int ViewStubCompat_android_id = 0x00001b1d;
      public static final int ViewStubCompat_android_inflatedId = 0x00001b1e;
      public static final int ViewStubCompat_android_layout = 0x00001b1f;
      /**
       * Names starting with a lowercase letter are listed after all the uppercase ones. Their
       * values continue the same run without a gap, starting at 0x1b20.
       */
      public static final int pickerview_wheelview_dividerColor = 0x00001b20;
      public static final int pickerview_wheelview_dividerWidth = 0x00001b21;
      public static final int pickerview_wheelview_gravity = 0x00001b22;
      public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00001b23;
      public static final int pickerview_wheelview_textColorCenter = 0x00001b24;
      public static final int pickerview_wheelview_textColorOut = 0x00001b25;
      public static final int pickerview_wheelview_textSize = 0x00001b26;
      /**
       * These are the last values in the run; the highest is 0x1b29 on the final field. A field
       * added past the end would take the next free value, 0x1b2a, to keep the run unbroken and
       * free of duplicates.
       */
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x00001b27;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x00001b28;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x00001b29;
    }
}
