package com.dorrobex.imagetools;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static final int font = 2130837511;
		public static final int fontProviderAuthority = 2130837512;
		public static final int fontProviderCerts = 2130837513;
		public static final int fontProviderFetchStrategy = 2130837514;
		public static final int fontProviderFetchTimeout = 2130837515;
		public static final int fontProviderPackage = 2130837516;
		public static final int fontProviderQuery = 2130837517;
		public static final int fontStyle = 2130837518;
		public static final int fontWeight = 2130837519;
	}

	public static final class bool {
		private bool() {}

		public static final int abc_action_bar_embed_tabs = 2130903040;
	}

	public static final class color {
		private color() {}

		public static final int notification_action_color_filter = 2130968589;
		public static final int notification_icon_bg_color = 2130968590;
		public static final int notification_material_background_media_default_color = 2130968591;
		public static final int primary_text_default_material_dark = 2130968592;
		public static final int ripple_material_light = 2130968593;
		public static final int secondary_text_default_material_dark = 2130968604;
		public static final int secondary_text_default_material_light = 2130968605;
	}

	public static final class dimen {
		private dimen() {}

		public static final int compat_button_inset_horizontal_material = 2131034114;
		public static final int compat_button_inset_vertical_material = 2131034115;
		public static final int compat_button_padding_horizontal_material = 2131034116;
		public static final int compat_button_padding_vertical_material = 2131034117;
		public static final int compat_control_corner_material = 2131034118;
		public static final int notification_action_icon_size = 2131034122;
		public static final int notification_action_text_size = 2131034123;
		public static final int notification_big_circle_margin = 2131034124;
		public static final int notification_content_margin_start = 2131034125;
		public static final int notification_large_icon_height = 2131034126;
		public static final int notification_large_icon_width = 2131034127;
		public static final int notification_main_column_padding_top = 2131034128;
		public static final int notification_media_narrow_margin = 2131034129;
		public static final int notification_right_icon_size = 2131034130;
		public static final int notification_right_side_padding_top = 2131034131;
		public static final int notification_small_icon_background_padding = 2131034132;
		public static final int notification_small_icon_size_as_large = 2131034133;
		public static final int notification_subtext_size = 2131034134;
		public static final int notification_top_pad = 2131034135;
		public static final int notification_top_pad_large_text = 2131034136;
	}

	public static final class drawable {
		private drawable() {}

		public static final int notification_action_background = 2131099804;
		public static final int notification_bg = 2131099805;
		public static final int notification_bg_low = 2131099806;
		public static final int notification_bg_low_normal = 2131099807;
		public static final int notification_bg_low_pressed = 2131099808;
		public static final int notification_bg_normal = 2131099809;
		public static final int notification_bg_normal_pressed = 2131099810;
		public static final int notification_icon_background = 2131099811;
		public static final int notification_template_icon_bg = 2131099812;
		public static final int notification_template_icon_low_bg = 2131099813;
		public static final int notification_tile_bg = 2131099814;
		public static final int notify_panel_notification_icon_bg = 2131099815;
	}

	public static final class id {
		private id() {}

		public static final int action0 = 2131165184;
		public static final int action_container = 2131165185;
		public static final int action_divider = 2131165186;
		public static final int action_image = 2131165187;
		public static final int action_text = 2131165189;
		public static final int actions = 2131165191;
		public static final int async = 2131165195;
		public static final int blocking = 2131165204;
		public static final int cancel_action = 2131165225;
		public static final int chronometer = 2131165232;
		public static final int end_padder = 2131165273;
		public static final int forever = 2131165287;
		public static final int icon = 2131165294;
		public static final int icon_group = 2131165296;
		public static final int image = 2131165300;
		public static final int info = 2131165317;
		public static final int italic = 2131165320;
		public static final int line1 = 2131165338;
		public static final int line3 = 2131165339;
		public static final int media_actions = 2131165355;
		public static final int none = 2131165376;
		public static final int normal = 2131165377;
		public static final int notification_background = 2131165379;
		public static final int notification_main_column = 2131165380;
		public static final int notification_main_column_container = 2131165381;
		public static final int right_icon = 2131165431;
		public static final int right_side = 2131165433;
		public static final int status_bar_latest_event_content = 2131165484;
		public static final int text = 2131165489;
		public static final int text2 = 2131165490;
		public static final int time = 2131165492;
		public static final int title = 2131165495;
	}

	public static final class integer {
		private integer() {}

		public static final int cancel_button_image_alpha = 2131230720;
		public static final int status_bar_notification_info_maxnum = 2131230722;
	}

	public static final class layout {
		private layout() {}

		public static final int notification_action = 2131296315;
		public static final int notification_action_tombstone = 2131296316;
		public static final int notification_media_action = 2131296317;
		public static final int notification_media_cancel_action = 2131296318;
		public static final int notification_template_big_media = 2131296319;
		public static final int notification_template_big_media_custom = 2131296320;
		public static final int notification_template_big_media_narrow = 2131296321;
		public static final int notification_template_big_media_narrow_custom = 2131296322;
		public static final int notification_template_custom_big = 2131296323;
		public static final int notification_template_icon_group = 2131296324;
		public static final int notification_template_lines_media = 2131296325;
		public static final int notification_template_media = 2131296326;
		public static final int notification_template_media_custom = 2131296327;
		public static final int notification_template_part_chronometer = 2131296328;
		public static final int notification_template_part_time = 2131296329;
	}

	public static final class string {
		private string() {}

		public static final int app_name = 2131492866;
		public static final int status_bar_notification_info_overflow = 2131493168;
	}

	public static final class style {
		private style() {}

		public static final int TextAppearance_Compat_Notification = 2131558405;
		public static final int TextAppearance_Compat_Notification_Info = 2131558406;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131558407;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131558408;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558409;
		public static final int TextAppearance_Compat_Notification_Media = 2131558410;
		public static final int TextAppearance_Compat_Notification_Time = 2131558411;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131558412;
		public static final int TextAppearance_Compat_Notification_Title = 2131558413;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131558414;
		public static final int Widget_Compat_NotificationActionContainer = 2131558415;
		public static final int Widget_Compat_NotificationActionText = 2131558416;
	}

	public static final class styleable {
		private styleable() {}

		public static final int FontFamilyFont_font = 0;
		public static final int FontFamilyFont_fontStyle = 1;
		public static final int FontFamilyFont_fontWeight = 2;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamily = {
			0x7f020008, 0x7f020009, 0x7f02000a, 0x7f02000b,
			0x7f02000c, 0x7f02000d
		};
		public static final int[] FontFamilyFont = {
			0x7f020007, 0x7f02000e, 0x7f02000f
		};
	}
}
