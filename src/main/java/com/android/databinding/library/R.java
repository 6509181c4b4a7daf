package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968912;
        public static final int fontProviderAuthority = 2130968914;
        public static final int fontProviderCerts = 2130968915;
        public static final int fontProviderFetchStrategy = 2130968916;
        public static final int fontProviderFetchTimeout = 2130968917;
        public static final int fontProviderPackage = 2130968918;
        public static final int fontProviderQuery = 2130968919;
        public static final int fontStyle = 2130968920;
        public static final int fontWeight = 2130968922;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099924;
        public static final int notification_icon_bg_color = 2131099925;
        public static final int ripple_material_light = 2131099964;
        public static final int secondary_text_default_material_light = 2131099973;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165276;
        public static final int compat_button_inset_vertical_material = 2131165277;
        public static final int compat_button_padding_horizontal_material = 2131165278;
        public static final int compat_button_padding_vertical_material = 2131165279;
        public static final int compat_control_corner_material = 2131165280;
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
    }

    public static final class drawable {
        private drawable() {
        }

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

        public static final int action_container = 2131296289;
        public static final int action_divider = 2131296291;
        public static final int action_image = 2131296292;
        public static final int action_text = 2131296298;
        public static final int actions = 2131296299;
        public static final int async = 2131296309;
        public static final int blocking = 2131296318;
        public static final int chronometer = 2131296358;
        public static final int dataBinding;
        public static final int forever = 2131296457;
        public static final int icon = 2131296481;
        public static final int icon_group = 2131296482;
        public static final int info = 2131296487;
        public static final int italic = 2131296491;
        public static final int line1 = 2131296542;
        public static final int line3 = 2131296543;
        public static final int normal = 2131296614;
        public static final int notification_background = 2131296615;
        public static final int notification_main_column = 2131296616;
        public static final int notification_main_column_container = 2131296617;
        public static final int right_icon = 2131296667;
        public static final int right_side = 2131296668;
        public static final int text = 2131296767;
        public static final int text2 = 2131296768;
        public static final int time = 2131296779;
        public static final int title = 2131296780;

        static {
            dataBinding = 2131296395;
        }
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361806;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131492953;
        public static final int notification_action_tombstone = 2131492954;
        public static final int notification_template_custom_big = 2131492961;
        public static final int notification_template_icon_group = 2131492962;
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

        public static final int TextAppearance_Compat_Notification = 2131755306;
        public static final int TextAppearance_Compat_Notification_Info = 2131755307;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755309;
        public static final int TextAppearance_Compat_Notification_Time = 2131755312;
        public static final int TextAppearance_Compat_Notification_Title = 2131755314;
        public static final int Widget_Compat_NotificationActionContainer = 2131755484;
        public static final int Widget_Compat_NotificationActionText = 2131755485;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968912, 2130968920, 2130968921, 2130968922, 2130969511};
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
    }
}
