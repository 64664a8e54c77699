package androidx.viewpager;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int alpha = 2130968620;
		public static int font = 2130969061;
		public static int fontProviderAuthority = 2130969063;
		public static int fontProviderCerts = 2130969064;
		public static int fontProviderFetchStrategy = 2130969066;
		public static int fontProviderFetchTimeout = 2130969067;
		public static int fontProviderPackage = 2130969068;
		public static int fontProviderQuery = 2130969069;
		public static int fontStyle = 2130969071;
		public static int fontVariationSettings = 2130969072;
		public static int fontWeight = 2130969073;
		public static int ttcIndex = 2130969740;

		private attr() {
		}
	}

	public static final class color {
		public static int notification_action_color_filter = 2131100270;
		public static int notification_icon_bg_color = 2131100271;
		public static int ripple_material_light = 2131100286;
		public static int secondary_text_default_material_light = 2131100288;

		private color() {
		}
	}

	public static final class dimen {
		public static int compat_button_inset_horizontal_material = 2131165302;
		public static int compat_button_inset_vertical_material = 2131165303;
		public static int compat_button_padding_horizontal_material = 2131165304;
		public static int compat_button_padding_vertical_material = 2131165305;
		public static int compat_control_corner_material = 2131165306;
		public static int compat_notification_large_icon_max_height = 2131165307;
		public static int compat_notification_large_icon_max_width = 2131165308;
		public static int notification_action_icon_size = 2131165841;
		public static int notification_action_text_size = 2131165842;
		public static int notification_big_circle_margin = 2131165843;
		public static int notification_content_margin_start = 2131165844;
		public static int notification_large_icon_height = 2131165845;
		public static int notification_large_icon_width = 2131165846;
		public static int notification_main_column_padding_top = 2131165847;
		public static int notification_media_narrow_margin = 2131165848;
		public static int notification_right_icon_size = 2131165849;
		public static int notification_right_side_padding_top = 2131165850;
		public static int notification_small_icon_background_padding = 2131165851;
		public static int notification_small_icon_size_as_large = 2131165852;
		public static int notification_subtext_size = 2131165853;
		public static int notification_top_pad = 2131165854;
		public static int notification_top_pad_large_text = 2131165855;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int notification_action_background = 2131231087;
		public static int notification_bg = 2131231088;
		public static int notification_bg_low = 2131231089;
		public static int notification_bg_low_normal = 2131231090;
		public static int notification_bg_low_pressed = 2131231091;
		public static int notification_bg_normal = 2131231092;
		public static int notification_bg_normal_pressed = 2131231093;
		public static int notification_icon_background = 2131231094;
		public static int notification_template_icon_bg = 2131231096;
		public static int notification_template_icon_low_bg = 2131231097;
		public static int notification_tile_bg = 2131231098;
		public static int notify_panel_notification_icon_bg = 2131231099;

		private drawable() {
		}
	}

	public static final class id {
		public static int action_container = 2131361857;
		public static int action_divider = 2131361859;
		public static int action_image = 2131361860;
		public static int action_text = 2131361867;
		public static int actions = 2131361868;
		public static int async = 2131361879;
		public static int blocking = 2131361889;
		public static int chronometer = 2131362010;
		public static int forever = 2131362177;
		public static int icon = 2131362201;
		public static int icon_group = 2131362202;
		public static int info = 2131362208;
		public static int italic = 2131362213;
		public static int line1 = 2131362253;
		public static int line3 = 2131362254;
		public static int normal = 2131362355;
		public static int notification_background = 2131362356;
		public static int notification_main_column = 2131362357;
		public static int notification_main_column_container = 2131362358;
		public static int right_icon = 2131362403;
		public static int right_side = 2131362404;
		public static int tag_transition_group = 2131362502;
		public static int tag_unhandled_key_event_manager = 2131362503;
		public static int tag_unhandled_key_listeners = 2131362504;
		public static int text = 2131362510;
		public static int text2 = 2131362511;
		public static int time = 2131362527;
		public static int title = 2131362528;

		private id() {
		}
	}

	public static final class integer {
		public static int status_bar_notification_info_maxnum = 2131427376;

		private integer() {
		}
	}

	public static final class layout {
		public static int notification_action = 2131558595;
		public static int notification_action_tombstone = 2131558596;
		public static int notification_template_custom_big = 2131558603;
		public static int notification_template_icon_group = 2131558604;
		public static int notification_template_part_chronometer = 2131558608;
		public static int notification_template_part_time = 2131558609;

		private layout() {
		}
	}

	public static final class string {
		public static int status_bar_notification_info_overflow = 2131886546;

		private string() {
		}
	}

	public static final class style {
		public static int TextAppearance_Compat_Notification = 2131952097;
		public static int TextAppearance_Compat_Notification_Info = 2131952098;
		public static int TextAppearance_Compat_Notification_Line2 = 2131952100;
		public static int TextAppearance_Compat_Notification_Time = 2131952103;
		public static int TextAppearance_Compat_Notification_Title = 2131952105;
		public static int Widget_Compat_NotificationActionContainer = 2131952429;
		public static int Widget_Compat_NotificationActionText = 2131952430;

		private style() {
		}
	}

	public static final class styleable {
		public static int ColorStateListItem_alpha = 3;
		public static int ColorStateListItem_android_alpha = 1;
		public static int ColorStateListItem_android_color = 0;
		public static int ColorStateListItem_android_lStar = 2;
		public static int ColorStateListItem_lStar = 4;
		public static int FontFamilyFont_android_font = 0;
		public static int FontFamilyFont_android_fontStyle = 2;
		public static int FontFamilyFont_android_fontVariationSettings = 4;
		public static int FontFamilyFont_android_fontWeight = 1;
		public static int FontFamilyFont_android_ttcIndex = 3;
		public static int FontFamilyFont_font = 5;
		public static int FontFamilyFont_fontStyle = 6;
		public static int FontFamilyFont_fontVariationSettings = 7;
		public static int FontFamilyFont_fontWeight = 8;
		public static int FontFamilyFont_ttcIndex = 9;
		public static int FontFamily_fontProviderAuthority = 0;
		public static int FontFamily_fontProviderCerts = 1;
		public static int FontFamily_fontProviderFallbackQuery = 2;
		public static int FontFamily_fontProviderFetchStrategy = 3;
		public static int FontFamily_fontProviderFetchTimeout = 4;
		public static int FontFamily_fontProviderPackage = 5;
		public static int FontFamily_fontProviderQuery = 6;
		public static int FontFamily_fontProviderSystemFontFamily = 7;
		public static int GradientColorItem_android_color = 0;
		public static int GradientColorItem_android_offset = 1;
		public static int GradientColor_android_centerColor = 7;
		public static int GradientColor_android_centerX = 3;
		public static int GradientColor_android_centerY = 4;
		public static int GradientColor_android_endColor = 1;
		public static int GradientColor_android_endX = 10;
		public static int GradientColor_android_endY = 11;
		public static int GradientColor_android_gradientRadius = 5;
		public static int GradientColor_android_startColor = 0;
		public static int GradientColor_android_startX = 8;
		public static int GradientColor_android_startY = 9;
		public static int GradientColor_android_tileMode = 6;
		public static int GradientColor_android_type = 2;
		public static int[] ColorStateListItem;
		public static int[] FontFamily;
		public static int[] FontFamilyFont;
		public static int[] GradientColor;
		public static int[] GradientColorItem;

		private styleable() {
		}

		static {
			ColorStateListItem = new int[] {16843173, 16843551, 16844359, 2130968620, 2130969160};
			FontFamily = new int[] {2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070};
			FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969061, 2130969071, 2130969072, 2130969073, 2130969740};
			GradientColor = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
			GradientColorItem = new int[] {16843173, 16844052};
		}
	}
}
