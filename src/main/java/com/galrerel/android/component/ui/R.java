package com.galrerel.android.component.ui;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int bg_edit_text_back_focused = 2131230818;
		public static final int bg_edit_text_back_normal = 2131230819;
		public static final int bg_edit_text_selector = 2131230820;
		public static final int btn_close_selector = 2131230835;
		public static final int btn_visible_selector = 2131230894;
		public static final int lib_ui_btn_arrows_right_selector = 2131230936;
		public static final int notification_action_background = 2131230953;
		public static final int notification_bg = 2131230954;
		public static final int notification_bg_low = 2131230955;
		public static final int notification_bg_low_normal = 2131230956;
		public static final int notification_bg_low_pressed = 2131230957;
		public static final int notification_bg_normal = 2131230958;
		public static final int notification_bg_normal_pressed = 2131230959;
		public static final int notification_icon_background = 2131230960;
		public static final int notification_template_icon_bg = 2131230961;
		public static final int notification_template_icon_low_bg = 2131230962;
		public static final int notification_tile_bg = 2131230963;
		public static final int notify_panel_notification_icon_bg = 2131230964;
	}

	public static final class id {
		private id() {

		}

		public static final int action0 = 2131296281;
		public static final int action_container = 2131296289;
		public static final int action_divider = 2131296291;
		public static final int action_image = 2131296292;
		public static final int action_text = 2131296298;
		public static final int actions = 2131296299;
		public static final int async = 2131296309;
		public static final int blocking = 2131296318;
		public static final int bottom = 2131296320;
		public static final int cancel_action = 2131296345;
		public static final int chronometer = 2131296358;
		public static final int circle = 2131296359;
		public static final int end = 2131296424;
		public static final int end_padder = 2131296425;
		public static final int forever = 2131296457;
		public static final int icon = 2131296481;
		public static final int icon_group = 2131296482;
		public static final int info = 2131296487;
		public static final int italic = 2131296491;
		public static final int left = 2131296541;
		public static final int line1 = 2131296542;
		public static final int line3 = 2131296543;
		public static final int media_actions = 2131296599;
		public static final int none = 2131296613;
		public static final int normal = 2131296614;
		public static final int notification_background = 2131296615;
		public static final int notification_main_column = 2131296616;
		public static final int notification_main_column_container = 2131296617;
		public static final int number = 2131296620;
		public static final int numberDecimal = 2131296621;
		public static final int password = 2131296633;
		public static final int phone = 2131296641;
		public static final int rect = 2131296656;
		public static final int right = 2131296666;
		public static final int right_icon = 2131296667;
		public static final int right_side = 2131296668;
		public static final int start = 2131296745;
		public static final int status_bar_latest_event_content = 2131296750;
		public static final int tag_transition_group = 2131296764;
		public static final int tag_unhandled_key_event_manager = 2131296765;
		public static final int tag_unhandled_key_listeners = 2131296766;
		public static final int text = 2131296767;
		public static final int text2 = 2131296768;
		public static final int time = 2131296779;
		public static final int title = 2131296780;
		public static final int top = 2131296787;

		/*Common*/
		public static final int cb_input_visible = 2131296348;
		public static final int et_input = 2131296431;
		public static final int ib_delete_input = 2131296477;
		public static final int iv_drawable_left = 2131296509;
		public static final int iv_icon = 2131296511;
		public static final int iv_right_arrows = 2131296521;
		public static final int ll_operate = 2131296554;
		public static final int tv_title = 2131296854;
		public static final int tv_subtitle = 2131296843;
	}

	public static final class integer {
		private integer() {
		}

		public static final int cancel_button_image_alpha = 2131361796;
		public static final int status_bar_notification_info_maxnum = 2131361806;
	}

	public static final class layout {
		private layout() {
		}

		public static final int notification_action = 2131492953;
		public static final int notification_action_tombstone = 2131492954;
		public static final int notification_media_action = 2131492955;
		public static final int notification_media_cancel_action = 2131492956;
		public static final int notification_template_big_media = 2131492957;
		public static final int notification_template_big_media_custom = 2131492958;
		public static final int notification_template_big_media_narrow = 2131492959;
		public static final int notification_template_big_media_narrow_custom = 2131492960;
		public static final int notification_template_custom_big = 2131492961;
		public static final int notification_template_icon_group = 2131492962;

		public static final int layout_uniline_input = 2131492921;
		public static final int lib_ui_item_general_menu = 2131492922;
		public static final int notification_template_lines_media = 2131492963;
		public static final int notification_template_media = 2131492964;
		public static final int notification_template_media_custom = 2131492965;
		public static final int notification_template_part_chronometer = 2131492966;
		public static final int notification_template_part_time = 2131492967;
	}

	public static final class string {
		private string() {
		}

		public static final int status_bar_notification_info_overflow = 2131690043;
	}

	public static final class style {
		private style() {
		}

		public static final int EditTextStyle = 2131755218;
		public static final int TextAppearance_Compat_Notification = 2131755306;
		public static final int TextAppearance_Compat_Notification_Info = 2131755307;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131755308;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131755309;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755310;
		public static final int TextAppearance_Compat_Notification_Media = 2131755311;
		public static final int TextAppearance_Compat_Notification_Time = 2131755312;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131755313;
		public static final int TextAppearance_Compat_Notification_Title = 2131755314;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131755315;
		public static final int Widget_Compat_NotificationActionContainer = 2131755484;
		public static final int Widget_Compat_NotificationActionText = 2131755485;
		public static final int Widget_Support_CoordinatorLayout = 2131755540;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] ColorStateListItem = { 16843173, 16843551, 2130968620 };
		public static final int ColorStateListItem_alpha = 2;
		public static final int ColorStateListItem_android_alpha = 1;
		public static final int ColorStateListItem_android_color = 0;
		public static final int[] CoordinatorLayout = { 2130969000, 2130969360 };
		public static final int[] CoordinatorLayout_Layout = { 16842931, 2130969009, 2130969010, 2130969012, 2130969057, 2130969072, 2130969073 };
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_anchor = 1;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static final int CoordinatorLayout_Layout_layout_behavior = 3;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6;
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;

		public static final int[] Theme = { 2130968576 };
		public static final int Theme_ZHImageViewStyle = 0;

		public static final int[] UnilineInput = { 2130968639, 2130968836, 2130968970, 2130968971, 2130968972, 2130968973, 2130969132, 2130969133, 2130969246, 2130969247, 2130969412, 2130969436, 2130969438, 2130969443, 2130969447 };
		public static final int UnilineInput_background = 0;
		public static final int UnilineInput_drawableLeft = 1;
		public static final int UnilineInput_inputHint = 2;
		public static final int UnilineInput_inputHintSize = 3;
		public static final int UnilineInput_inputPassword = 4;
		public static final int UnilineInput_inputType = 5;
		public static final int UnilineInput_maxLength = 6;
		public static final int UnilineInput_maxLines = 7;
		public static final int UnilineInput_paddingLeft = 8;
		public static final int UnilineInput_paddingRight = 9;
		public static final int UnilineInput_text = 10;
		public static final int UnilineInput_textColor = 11;
		public static final int UnilineInput_textColorHint = 12;
		public static final int UnilineInput_textSize = 13;
		public static final int UnilineInput_textValue = 14;

		public static final int[] GeneralMenuItem = { 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174 };
		public static final int GeneralMenuItem_menuIcon = 0;
		public static final int GeneralMenuItem_menuIsShowRightArrows = 1;
		public static final int GeneralMenuItem_menuSubtitle = 2;
		public static final int GeneralMenuItem_menuSubtitleColor = 3;
		public static final int GeneralMenuItem_menuTitle = 4;
		public static final int GeneralMenuItem_menuTitleColor = 5;

		/*------ Font --------*/
		public static final int[] FontFamily = {
				2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919
		};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;

		public static final int[] FontFamilyFont = {
				16844082, 16844083, 16844095, 16844143, 16844144,
				2130968912, 2130968920, 2130968921, 2130968922, 2130969511
		};
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
		/*------ End Font --------*/

		public static final int[] CircleView = {
				2130968738
		};
		public static final int CircleView_circleColor = 0;

		public static final int[] RadarView = {
				2130968623, 2130968657, 2130968673, 2130968749,
				2130968750, 2130968791, 2130968811, 2130968812,
				2130968819, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859,
				2130968860, 2130968861, 2130969003, 2130969094, 2130969123, 2130969124,
				2130969270, 2130969271, 2130969286, 2130969289, 2130969338,
				2130969352, 2130969462, 2130969470
		};
		public static final int RadarView_animDuration = 0;
		public static final int RadarView_borderColor = 1;
		public static final int RadarView_boundaryWidth = 2;
		public static final int RadarView_cobwebColor = 3;
		public static final int RadarView_cobwebWidth = 4;
		public static final int RadarView_count = 5;
		public static final int RadarView_dataColor = 6;
		public static final int RadarView_dataSize = 7;
		public static final int RadarView_descPadding = 8;
		public static final int RadarView_enabledAnimation = 9;
		public static final int RadarView_enabledBorder = 10;
		public static final int RadarView_enabledPolygon = 11;
		public static final int RadarView_enabledRadius = 12;
		public static final int RadarView_enabledShade = 13;
		public static final int RadarView_enabledShowPoint = 14;
		public static final int RadarView_enabledText = 15;
		public static final int RadarView_endColor = 16;
		public static final int RadarView_layerCount = 17;
		public static final int RadarView_lineColor = 18;
		public static final int RadarView_mDrawablePadding = 19;
		public static final int RadarView_mDrawableSize = 20;
		public static final int RadarView_pointColor = 21;
		public static final int RadarView_pointRadius = 22;
		public static final int RadarView_radarPercent = 23;
		public static final int RadarView_radiusColor = 24;
		public static final int RadarView_singleColor = 25;
		public static final int RadarView_startColor = 26;
		public static final int RadarView_titleColor = 27;
		public static final int RadarView_titleSize = 28;

		public static final int[] DashboardView = {
				2130968640, 2130968711, 2130968712, 2130968799,
				2130968847, 2130968848, 2130968849, 2130968862, 2130969134,
				2130969243, 2130969282, 2130969283, 2130969353, 2130969354, 2130969456, 2130969457,
				2130969458, 2130969512
		};
		public static final int DashboardView_backgroundColor = 0;
		public static final int DashboardView_centerCircleColor = 1;
		public static final int DashboardView_centerProgressColor = 2;
		public static final int DashboardView_currentValueColor = 3;
		public static final int DashboardView_dvTitle = 4;
		public static final int DashboardView_dvTitleColor = 5;
		public static final int DashboardView_dvTitleSize = 6;
		public static final int DashboardView_endProgressColor = 7;
		public static final int DashboardView_maxNumber = 8;
		public static final int DashboardView_padding = 9;
		public static final int DashboardView_progressColor = 10;
		public static final int DashboardView_progressStrokeWidth = 11;
		public static final int DashboardView_startNumber = 12;
		public static final int DashboardView_startProgressColor = 13;
		public static final int DashboardView_tikeStrArray = 14;
		public static final int DashboardView_tikeStrColor = 15;
		public static final int DashboardView_tikeStrSize = 16;
		public static final int DashboardView_unit = 17;

		public static final int[] SwitchView = {
				2130968942, 2130968976, 2130969215, 2130969216,
				2130969278, 2130969279, 2130969293, 2130969327
		};
		public static final int SwitchView_hasShadow = 0;
		public static final int SwitchView_isOpened = 1;
		public static final int SwitchView_offColor = 2;
		public static final int SwitchView_offColorDark = 3;
		public static final int SwitchView_primaryColor = 4;
		public static final int SwitchView_primaryColorDark = 5;
		public static final int SwitchView_ratioAspect = 6;
		public static final int SwitchView_shadowColor = 7;

		public static final int[] MultiShapeView = {
				2130968660, 2130968661, 2130968796, 2130969206, 2130969314
		};
		public static final int MultiShapeView_border_color = 0;
		public static final int MultiShapeView_border_width = 1;
		public static final int MultiShapeView_cover_color = 2;
		public static final int MultiShapeView_msv_shape = 3;
		public static final int MultiShapeView_round_radius = 4;

		public static final int[] ZHImageView = {
				2130969546, 2130969547
		};
		public static final int ZHImageView_zhiv_circle = 0;
		public static final int ZHImageView_zhiv_radius = 1;

		public static final int[] AgentClick = {
				2130968877
		};
		public static final int AgentClick_extra_name = 0;

		public static final int[] GradientColorItem = { 16843173, 16844052 };
		public static final int GradientColorItem_android_color = 0;
		public static final int GradientColorItem_android_offset = 1;

		public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		public static final int GradientColor_android_centerColor = 7;
		public static final int GradientColor_android_centerX = 3;
		public static final int GradientColor_android_centerY = 4;
		public static final int GradientColor_android_endColor = 1;
		public static final int GradientColor_android_endX = 10;
		public static final int GradientColor_android_endY = 11;
		public static final int GradientColor_android_gradientRadius = 5;
		public static final int GradientColor_android_startColor = 0;
		public static final int GradientColor_android_startX = 8;
		public static final int GradientColor_android_startY = 9;
		public static final int GradientColor_android_tileMode = 6;
		public static final int GradientColor_android_type = 2;

		public static final int[] AutoAlignTextView = {
				2130969135, 2130969176
		};
		public static final int AutoAlignTextView_maxTextSize = 0;
		public static final int AutoAlignTextView_minTextSize = 1;

		public static final int[] ZHScrollView = {
				2130969130
		};
		public static final int ZHScrollView_maxHeight = 0;

		public static final int[] ZHTextView = { 2130968837, 2130968838 };
		public static final int ZHTextView_drawableRightMargin = 0;
		public static final int ZHTextView_drawableRightPadding = 1;

		public static final int[] GifView = { 2130968926, 2130968927 };
		public static final int GifView_gif_paused = 0;
		public static final int GifView_gif_src = 1;
	}

	public static final class color {
		private color() {
		}

		public static final int notification_action_color_filter = 2131099924;
		public static final int notification_icon_bg_color = 2131099925;
		public static final int notification_material_background_media_default_color = 2131099926;
		public static final int primary_text_default_material_dark = 2131099954;
		public static final int ripple_material_light = 2131099964;
		public static final int secondary_text_default_material_dark = 2131099972;
		public static final int secondary_text_default_material_light = 2131099973;
		public static final int insideCircle = 2131099835;
		public static final int leftRight = 2131099841;
		public static final int rightRight = 2131099962;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int compat_button_inset_horizontal_material = 2131165276;
		public static final int compat_button_inset_vertical_material = 2131165277;
		public static final int compat_button_padding_horizontal_material = 2131165278;
		public static final int compat_button_padding_vertical_material = 2131165279;
		public static final int compat_control_corner_material = 2131165280;
		public static final int compat_notification_large_icon_max_height = 2131165281;
		public static final int compat_notification_large_icon_max_width = 2131165282;
		public static final int notification_action_icon_size = 2131165638;
		public static final int notification_action_text_size = 2131165639;
		public static final int notification_big_circle_margin = 2131165640;
		public static final int notification_content_margin_start = 2131165641;
		public static final int notification_large_icon_height = 2131165642;
		public static final int notification_large_icon_width = 2131165643;
		public static final int notification_main_column_padding_top = 2131165644;
		public static final int notification_media_narrow_margin = 2131165645;
		public static final int notification_right_icon_size = 2131165646;
		public static final int notification_right_side_padding_top = 2131165647;
		public static final int notification_small_icon_background_padding = 2131165648;
		public static final int notification_small_icon_size_as_large = 2131165649;
		public static final int notification_subtext_size = 2131165650;
		public static final int notification_top_pad = 2131165651;
		public static final int notification_top_pad_large_text = 2131165652;
		public static final int subtitle_corner_radius = 2131165861;
		public static final int subtitle_outline_width = 2131165862;
		public static final int subtitle_shadow_offset = 2131165863;
		public static final int subtitle_shadow_radius = 2131165864;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static final int ic_close_normal = 2131558440;
		public static final int ic_close_pressed = 2131558441;
		public static final int ic_eye_off = 2131558476;
		public static final int ic_eye_on = 2131558477;
		public static final int lib_ui_ic_right_normal = 2131558617;
		public static final int lib_ui_ic_right_pressed = 2131558618;
	}

	public static final class attr {
		private attr() {
		}

		public static final int alpha = 2130968620;
		public static final int coordinatorLayoutStyle = 2130968789;
		public static final int extra_name = 2130968877;
		public static final int font = 2130968912;
		public static final int fontProviderAuthority = 2130968914;
		public static final int fontProviderCerts = 2130968915;
		public static final int fontProviderFetchStrategy = 2130968916;
		public static final int fontProviderFetchTimeout = 2130968917;
		public static final int fontProviderPackage = 2130968918;
		public static final int fontProviderQuery = 2130968919;
		public static final int fontStyle = 2130968920;
		public static final int fontVariationSettings = 2130968921;
		public static final int fontWeight = 2130968922;
		public static final int keylines = 2130969000;
		public static final int layout_anchor = 2130969009;
		public static final int layout_anchorGravity = 2130969010;
		public static final int layout_behavior = 2130969012;
		public static final int layout_dodgeInsetEdges = 2130969057;
		public static final int layout_insetEdge = 2130969072;
		public static final int layout_keyline = 2130969073;
		public static final int statusBarBackground = 2130969360;
		public static final int ttcIndex = 2130969511;
		public static final int ZHImageViewStyle = 2130968576;

		public static final int inputHint = 2130968970;
		public static final int inputHintSize = 2130968971;
		public static final int inputPassword = 2130968972;
		public static final int inputType = 2130968973;
		public static final int textColorHint = 2130969438;
		public static final int drawableLeft = 2130968836;
		public static final int textColor = 2130969436;
		public static final int textSize = 2130969443;
		public static final int background = 2130968639;
		public static final int text = 2130969412;
		public static final int paddingLeft = 2130969246;
		public static final int paddingRight = 2130969247;
		public static final int maxLength = 2130969132;
		public static final int maxLines = 2130969133;

		/*-- menuItem --*/
		public static final int menuIsShowRightArrows = 2130969170;
		public static final int menuSubtitleColor = 2130969172;
		public static final int menuIcon = 2130969169;
		public static final int menuSubtitle = 2130969171;
		public static final int menuTitle = 2130969173;
		public static final int menuTitleColor = 2130969174;

		/*circle view*/
		public static final int circleColor = 2130968738;

		/*radarView*/
		public static final int startColor = 2130969352;
		public static final int endColor = 2130968861;
		public static final int cobwebColor = 2130968749;
		public static final int cobwebWidth = 2130968750;
		public static final int dataColor = 2130968811;
		public static final int radiusColor = 2130969289;
		public static final int titleSize = 2130969470;
		public static final int titleColor = 2130969462;
		public static final int layerCount = 2130969003;
		public static final int mDrawablePadding = 2130969123;
		public static final int descPadding = 2130968819;
		public static final int animDuration = 2130968623;
		public static final int enabledText = 2130968860;
		public static final int dataSize = 2130968812;
		public static final int enabledRadius = 2130968857;
		public static final int enabledShowPoint = 2130968859;
		public static final int borderColor = 2130968657;
		public static final int boundaryWidth = 2130968673;
		public static final int enabledAnimation = 2130968854;
		public static final int enabledShade = 2130968858;
		public static final int enabledBorder = 2130968855;
		public static final int enabledPolygon = 2130968856;
		public static final int count = 2130968791;
		public static final int singleColor = 2130969338;
		public static final int mDrawableSize = 2130969124;
		public static final int lineColor = 2130969094;
		public static final int pointColor = 2130969270;
		public static final int pointRadius = 2130969271;
		//dashboard
		public static final int backgroundColor = 2130968640;
		public static final int centerCircleColor = 2130968711;
		public static final int centerProgressColor = 2130968712;
		public static final int currentValueColor = 2130968799;
		public static final int dvTitle = 2130968847;
		public static final int dvTitleColor = 2130968848;
		public static final int dvTitleSize = 2130968849;
		public static final int endProgressColor = 2130968862;
		public static final int maxNumber = 2130969134;
		public static final int padding = 2130969243;
		public static final int progressColor = 2130969282;
		public static final int progressStrokeWidth = 2130969283;
		public static final int startNumber = 2130969353;
		public static final int startProgressColor = 2130969354;
		public static final int tikeStrArray = 2130969456;
		public static final int tikeStrColor = 2130969457;
		public static final int tikeStrSize = 2130969458;
		public static final int unit = 2130969512;
		//switch view
		public static final int hasShadow = 2130968942;
		public static final int isOpened = 2130968976;
		public static final int offColor = 2130969215;
		public static final int offColorDark = 2130969216;
		public static final int primaryColor = 2130969278;
		public static final int primaryColorDark = 2130969279;
		public static final int ratioAspect = 2130969293;
		public static final int shadowColor = 2130969327;

		//multi shape view
		public static final int border_color = 2130968660;
		public static final int border_width = 2130968661;
		public static final int cover_color = 2130968796;
		public static final int msv_shape = 2130969206;
		public static final int round_radius = 2130969314;

		/*ZHImageView*/
		public static final int zhiv_circle = 2130969546;
		public static final int zhiv_radius = 2130969547;

		//Auto align textView
		public static final int minTextSize = 2130969176;
		public static final int maxTextSize = 2130969135;

		//zhScrollView
		public static final int maxHeight = 2130969130;

		//zhTextView
		public static final int drawableRightMargin = 2130968837;
		public static final int drawableRightPadding = 2130968838;
	}
}
