package androidx.coordinatorlayout;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static int alpha = 0x7f04003a;
		public static int coordinatorLayoutStyle = 0x7f040182;
		public static int font = 0x7f040261;
		public static int fontProviderAuthority = 0x7f040263;
		public static int fontProviderCerts = 0x7f040264;
		public static int fontProviderFetchStrategy = 0x7f040266;
		public static int fontProviderFetchTimeout = 0x7f040267;
		public static int fontProviderPackage = 0x7f040268;
		public static int fontProviderQuery = 0x7f040269;
		public static int fontStyle = 0x7f04026b;
		public static int fontVariationSettings = 0x7f04026c;
		public static int fontWeight = 0x7f04026d;
		public static int keylines = 0x7f0402f3;
		public static int layout_anchor = 0x7f040302;
		public static int layout_anchorGravity = 0x7f040303;
		public static int layout_behavior = 0x7f040304;
		public static int layout_dodgeInsetEdges = 0x7f040335;
		public static int layout_insetEdge = 0x7f04033f;
		public static int layout_keyline = 0x7f040340;
		public static int statusBarBackground = 0x7f0404f6;
		public static int ttcIndex = 0x7f0405ec;
	}

	public static final class color {
		private color() {
		}

		public static int notification_action_color_filter = 0x7f060496;
		public static int notification_icon_bg_color = 0x7f060497;
		public static int ripple_material_light = 0x7f0604a3;
		public static int secondary_text_default_material_light = 0x7f0604a5;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int compat_button_inset_horizontal_material = 0x7f070065;
		public static int compat_button_inset_vertical_material = 0x7f070066;
		public static int compat_button_padding_horizontal_material = 0x7f070067;
		public static int compat_button_padding_vertical_material = 0x7f070068;
		public static int compat_control_corner_material = 0x7f070069;
		public static int compat_notification_large_icon_max_height = 0x7f07006a;
		public static int compat_notification_large_icon_max_width = 0x7f07006b;
		public static int notification_action_icon_size = 0x7f0704d9;
		public static int notification_action_text_size = 0x7f0704da;
		public static int notification_big_circle_margin = 0x7f0704db;
		public static int notification_content_margin_start = 0x7f0704dc;
		public static int notification_large_icon_height = 0x7f0704dd;
		public static int notification_large_icon_width = 0x7f0704de;
		public static int notification_main_column_padding_top = 0x7f0704df;
		public static int notification_media_narrow_margin = 0x7f0704e0;
		public static int notification_right_icon_size = 0x7f0704e1;
		public static int notification_right_side_padding_top = 0x7f0704e2;
		public static int notification_small_icon_background_padding = 0x7f0704e3;
		public static int notification_small_icon_size_as_large = 0x7f0704e4;
		public static int notification_subtext_size = 0x7f0704e5;
		public static int notification_top_pad = 0x7f0704e6;
		public static int notification_top_pad_large_text = 0x7f0704e7;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int notification_action_background = 0x7f0802ec;
		public static int notification_bg = 0x7f0802ed;
		public static int notification_bg_low = 0x7f0802ee;
		public static int notification_bg_low_normal = 0x7f0802ef;
		public static int notification_bg_low_pressed = 0x7f0802f0;
		public static int notification_bg_normal = 0x7f0802f1;
		public static int notification_bg_normal_pressed = 0x7f0802f2;
		public static int notification_icon_background = 0x7f0802f3;
		public static int notification_template_icon_bg = 0x7f0802f5;
		public static int notification_template_icon_low_bg = 0x7f0802f6;
		public static int notification_tile_bg = 0x7f0802f7;
		public static int notify_panel_notification_icon_bg = 0x7f0802f8;
	}

	public static final class id {
		private id() {
		}

		public static int accessibility_action_clickable_span = 0x7f0a001b;
		public static int accessibility_custom_action_0 = 0x7f0a001c;
		public static int accessibility_custom_action_1 = 0x7f0a001d;
		public static int accessibility_custom_action_10 = 0x7f0a001e;
		public static int accessibility_custom_action_11 = 0x7f0a001f;
		public static int accessibility_custom_action_12 = 0x7f0a0020;
		public static int accessibility_custom_action_13 = 0x7f0a0021;
		public static int accessibility_custom_action_14 = 0x7f0a0022;
		public static int accessibility_custom_action_15 = 0x7f0a0023;
		public static int accessibility_custom_action_16 = 0x7f0a0024;
		public static int accessibility_custom_action_17 = 0x7f0a0025;
		public static int accessibility_custom_action_18 = 0x7f0a0026;
		public static int accessibility_custom_action_19 = 0x7f0a0027;
		public static int accessibility_custom_action_2 = 0x7f0a0028;
		public static int accessibility_custom_action_20 = 0x7f0a0029;
		public static int accessibility_custom_action_21 = 0x7f0a002a;
		public static int accessibility_custom_action_22 = 0x7f0a002b;
		public static int accessibility_custom_action_23 = 0x7f0a002c;
		public static int accessibility_custom_action_24 = 0x7f0a002d;
		public static int accessibility_custom_action_25 = 0x7f0a002e;
		public static int accessibility_custom_action_26 = 0x7f0a002f;
		public static int accessibility_custom_action_27 = 0x7f0a0030;
		public static int accessibility_custom_action_28 = 0x7f0a0031;
		public static int accessibility_custom_action_29 = 0x7f0a0032;
		public static int accessibility_custom_action_3 = 0x7f0a0033;
		public static int accessibility_custom_action_30 = 0x7f0a0034;
		public static int accessibility_custom_action_31 = 0x7f0a0035;
		public static int accessibility_custom_action_4 = 0x7f0a0036;
		public static int accessibility_custom_action_5 = 0x7f0a0037;
		public static int accessibility_custom_action_6 = 0x7f0a0038;
		public static int accessibility_custom_action_7 = 0x7f0a0039;
		public static int accessibility_custom_action_8 = 0x7f0a003a;
		public static int accessibility_custom_action_9 = 0x7f0a003b;
		public static int action_container = 0x7f0a0049;
		public static int action_divider = 0x7f0a004b;
		public static int action_image = 0x7f0a004c;
		public static int action_text = 0x7f0a0053;
		public static int actions = 0x7f0a0054;
		public static int async = 0x7f0a008f;
		public static int blocking = 0x7f0a00a4;
		public static int bottom = 0x7f0a00ae;
		public static int chronometer = 0x7f0a010d;
		public static int dialog_button = 0x7f0a0166;
		public static int end = 0x7f0a01ad;
		public static int forever = 0x7f0a0201;
		public static int icon = 0x7f0a0296;
		public static int icon_group = 0x7f0a0299;
		public static int info = 0x7f0a02b9;
		public static int italic = 0x7f0a02d2;
		public static int left = 0x7f0a02e4;
		public static int line1 = 0x7f0a02e8;
		public static int line3 = 0x7f0a02e9;
		public static int none = 0x7f0a0444;
		public static int normal = 0x7f0a0445;
		public static int notification_background = 0x7f0a0448;
		public static int notification_main_column = 0x7f0a0449;
		public static int notification_main_column_container = 0x7f0a044a;
		public static int right = 0x7f0a04a6;
		public static int right_icon = 0x7f0a04a8;
		public static int right_side = 0x7f0a04a9;
		public static int start = 0x7f0a0504;
		public static int tag_accessibility_actions = 0x7f0a052c;
		public static int tag_accessibility_clickable_spans = 0x7f0a052d;
		public static int tag_accessibility_heading = 0x7f0a052e;
		public static int tag_accessibility_pane_title = 0x7f0a052f;
		public static int tag_screen_reader_focusable = 0x7f0a0533;
		public static int tag_transition_group = 0x7f0a0535;
		public static int tag_unhandled_key_event_manager = 0x7f0a0536;
		public static int tag_unhandled_key_listeners = 0x7f0a0537;
		public static int text = 0x7f0a053a;
		public static int text2 = 0x7f0a053c;
		public static int time = 0x7f0a05c3;
		public static int title = 0x7f0a05c4;
		public static int top = 0x7f0a05d6;
	}

	public static final class integer {
		private integer() {
		}

		public static int status_bar_notification_info_maxnum = 0x7f0b005d;
	}

	public static final class layout {
		private layout() {
		}

		public static int custom_dialog = 0x7f0d0070;
		public static int notification_action = 0x7f0d0199;
		public static int notification_action_tombstone = 0x7f0d019a;
		public static int notification_template_custom_big = 0x7f0d01a1;
		public static int notification_template_icon_group = 0x7f0d01a2;
		public static int notification_template_part_chronometer = 0x7f0d01a6;
		public static int notification_template_part_time = 0x7f0d01a7;
	}

	public static final class string {
		private string() {
		}

		public static int status_bar_notification_info_overflow = 0x7f1303c3;
	}

	public static final class style {
		private style() {
		}

		public static int TextAppearance_Compat_Notification = 0x7f140276;
		public static int TextAppearance_Compat_Notification_Info = 0x7f140277;
		public static int TextAppearance_Compat_Notification_Line2 = 0x7f140279;
		public static int TextAppearance_Compat_Notification_Time = 0x7f14027c;
		public static int TextAppearance_Compat_Notification_Title = 0x7f14027e;
		public static int Widget_Compat_NotificationActionContainer = 0x7f140416;
		public static int Widget_Compat_NotificationActionText = 0x7f140417;
		public static int Widget_Support_CoordinatorLayout = 0x7f140569;
	}

	public static final class styleable {
		private styleable() {
		}

		public static int ColorStateListItem_alpha = 0x00000003;
		public static int ColorStateListItem_android_alpha = 0x00000001;
		public static int ColorStateListItem_android_color = 0x00000000;
		public static int ColorStateListItem_android_lStar = 0x00000002;
		public static int ColorStateListItem_lStar = 0x00000004;
		public static int CoordinatorLayout_Layout_android_layout_gravity = 0x00000000;
		public static int CoordinatorLayout_Layout_layout_anchor = 0x00000001;
		public static int CoordinatorLayout_Layout_layout_anchorGravity = 0x00000002;
		public static int CoordinatorLayout_Layout_layout_behavior = 0x00000003;
		public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00000004;
		public static int CoordinatorLayout_Layout_layout_insetEdge = 0x00000005;
		public static int CoordinatorLayout_Layout_layout_keyline = 0x00000006;
		public static int CoordinatorLayout_keylines = 0x00000000;
		public static int CoordinatorLayout_statusBarBackground = 0x00000001;
		public static int FontFamilyFont_android_font = 0x00000000;
		public static int FontFamilyFont_android_fontStyle = 0x00000002;
		public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
		public static int FontFamilyFont_android_fontWeight = 0x00000001;
		public static int FontFamilyFont_android_ttcIndex = 0x00000003;
		public static int FontFamilyFont_font = 0x00000005;
		public static int FontFamilyFont_fontStyle = 0x00000006;
		public static int FontFamilyFont_fontVariationSettings = 0x00000007;
		public static int FontFamilyFont_fontWeight = 0x00000008;
		public static int FontFamilyFont_ttcIndex = 0x00000009;
		public static int FontFamily_fontProviderAuthority = 0x00000000;
		public static int FontFamily_fontProviderCerts = 0x00000001;
		public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
		public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
		public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
		public static int FontFamily_fontProviderPackage = 0x00000005;
		public static int FontFamily_fontProviderQuery = 0x00000006;
		public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
		public static int GradientColorItem_android_color = 0x00000000;
		public static int GradientColorItem_android_offset = 0x00000001;
		public static int GradientColor_android_centerColor = 0x00000007;
		public static int GradientColor_android_centerX = 0x00000003;
		public static int GradientColor_android_centerY = 0x00000004;
		public static int GradientColor_android_endColor = 0x00000001;
		public static int GradientColor_android_endX = 0x0000000a;
		public static int GradientColor_android_endY = 0x0000000b;
		public static int GradientColor_android_gradientRadius = 0x00000005;
		public static int GradientColor_android_startColor = 0x00000000;
		public static int GradientColor_android_startX = 0x00000008;
		public static int GradientColor_android_startY = 0x00000009;
		public static int GradientColor_android_tileMode = 0x00000006;
		public static int GradientColor_android_type = 0x00000002;
		public static int[] ColorStateListItem = {
				0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a,
				0x7f0402f4
			};
		public static int[] CoordinatorLayout = {
				0x7f0402f3, 0x7f0404f6
			};
		public static int[] CoordinatorLayout_Layout = {
				0x010100b3, 0x7f040302, 0x7f040303, 0x7f040304,
				0x7f040335, 0x7f04033f, 0x7f040340
			};
		public static int[] FontFamily = {
				0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266,
				0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a
			};
		public static int[] FontFamilyFont = {
				0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
				0x01010570, 0x7f040261, 0x7f04026b, 0x7f04026c,
				0x7f04026d, 0x7f0405ec
			};
		public static int[] GradientColor = {
				0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
				0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
				0x01010510, 0x01010511, 0x01010512, 0x01010513
			};
		public static int[] GradientColorItem = {
				0x010101a5, 0x01010514
			};
	}
}
