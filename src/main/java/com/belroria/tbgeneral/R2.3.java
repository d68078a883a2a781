package com.belroria.tbgeneral;

/**
 * Holds the nested classes that map attribute, array and animation resource
 * names to their numeric IDs.
 */
public final class R2 {
    /**
     * Attribute constants take the highest block of numbers, 49 through 459, one per field with no
     * gaps, so this class holds 459 - 49 + 1 = 411 entries. Each field is a static final int set
     * from a literal, which makes it a compile-time constant. The compiler copies the number into
     * every class that reads it rather than reading this field at run time. A changed number only
     * reaches callers that are recompiled, and a caller built against an older copy keeps the old
     * number with no error or warning.
     */
    public static final class attr {
        /**
         * The block starts at 49 because anim uses 1 to 47 and array uses 48. The three nested
         * classes share one sequence, so no number appears twice anywhere in R2. Keep it that way.
         * As constant expressions these fields can be used as case labels and annotation values,
         * and two equal case labels in one switch statement fail to compile.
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
        /**
         * alpha (88) is a different field from rv_alpha (329). Each name maps to exactly one
         * number within attr, and the compiler rejects a second field with the same name in the
         * same class.
         */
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
        /**
         * Fields are listed roughly by name, so those sharing a prefix sit together and get
         * consecutive numbers. The four bga_sil attributes here run from 105 to 108. Adding a
         * field inside such a run renumbers everything after it up to the end of the block.
         */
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
         * color (131) shares only its spelling with rv_color (331) and with the color-prefixed
         * fields that follow. Each has its own number, so swapping one for another compiles
         * without complaint but yields a different value.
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
        /**
         * font, fontFamily and the fontProvider fields occupy 185 to 195 as one run. Their order
         * follows the names, and fontStyle at 193 sits between fontProviderQuery and
         * fontVariationSettings for that reason alone.
         */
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
        public static final int layout = 218;
        public static final int layoutManager = 219;
        /**
         * The layout_ attributes occupy 220 to 234. The percent-based ones form the run from 224
         * to 234, with layout_insetEdge and layout_keyline placed by name among them rather than
         * grouped separately.
         */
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
        /**
         * The mv_ fields take 254 and 255. They sit between multiChoiceItemLayout and
         * navigationContentDescription by name, and adding any field before them moves both
         * numbers.
         */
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
        /**
         * The picture_ attributes fill 271 to 293, which is 23 consecutive values. Because they
         * sit in the middle of the block, inserting one more here would move the numbers of every
         * attribute from popupMenuStyle (294) onward.
         */
        public static final int picture_ac_preview_bottom_bg = 271;
        public static final int picture_ac_preview_complete_textColor = 272;
        public static final int picture_ac_preview_title_bg = 273;
        public static final int picture_ac_preview_title_textColor = 274;
        public static final int picture_arrow_down_icon = 275;
        public static final int picture_arrow_up_icon = 276;
        public static final int picture_bottom_bg = 277;
        public static final int picture_checked_style = 278;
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
        /**
         * The rc attributes fill 308 to 327, 20 values in a row. Entries like rcMax and rcProgress
         * sit beside plain-named attributes only by name order. Nothing in the numbering ties them
         * to the other rc entries.
         */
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
        /**
         * The rv_ attributes fill 329 to 338, ten consecutive values. rv_alpha and rv_color are
         * separate fields from alpha (88) and color (131) and carry different numbers. Looking one
         * up by the other's name gives the wrong value.
         */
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
        /**
         * The ucrop_ attributes fill 418 to 433, 16 values. Related pairs such as the _x and _y
         * fields are adjacent only because of their names, so their numbers differ by one. No code
         * here relies on that gap.
         */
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
        /**
         * The wheel and wheelview attributes fill 437 to 448. The first six, 437 to 442, use the
         * shorter prefix and the next six, 443 to 448, use wheelview_. Both groups sit just below
         * the window attributes that end the block.
         */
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
         * 459 is the largest number in R2. Appending a new attribute after this line can take 460
         * without touching any existing value. Inserting one in the middle instead shifts every
         * later number by one. Copies already inlined into other compiled classes would then no
         * longer match the numbers here.
         */
        public static final int zoomEnabled = 459;
    }

    /**
     * The array class holds a single constant. Reading it from another class does not load or
     * initialise this nested class, because the value is already copied into the reader at compile
     * time.
     */
    public static final class array {
        /**
         * 48 lies between the last anim value (47) and the first attr value (49) and is the only
         * number in that slot. A second array constant cannot take 49 without clashing with
         * actionBarDivider. It must either take a number above 459 or force the attr block to be
         * renumbered.
         */
        public static final int urls = 48;
    }

    /**
     * Animation constants hold the lowest block, 1 to 47, one per field with no gaps. As in attr,
     * every field is a compile-time constant copied into its readers, so renumbering needs every
     * reader rebuilt.
     */
    public static final class anim {
        /**
         * Numbering starts at 1, so no constant in R2 equals 0. A 0 from an unset int field or a
         * fresh int array element therefore never matches any entry in these classes. A lookup
         * that receives 0 finds no match here instead of picking one.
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
         * 47 closes the anim block. Adding an animation after it at 48 would collide with urls in
         * array. A new animation needs a number above 459, or array and attr must both shift up by
         * one.
         */
        public static final int up_in = 47;
    }
}
