package androidx.viewpager;

public final class R {
    private R() {}

    public static final class attr {
        public static int alpha = 2130968629;
        public static int font = 2130969126;
        public static int fontProviderAuthority = 2130969128;
        public static int fontProviderCerts = 2130969129;
        public static int fontProviderFetchStrategy = 2130969131;
        public static int fontProviderFetchTimeout = 2130969132;
        public static int fontProviderPackage = 2130969133;
        public static int fontProviderQuery = 2130969134;
        public static int fontStyle = 2130969136;
        public static int fontVariationSettings = 2130969137;
        public static int fontWeight = 2130969138;
        public static int ttcIndex = 2130969901;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100434;
        public static int notification_icon_bg_color = 2131100435;
        public static int ripple_material_light = 2131100451;
        public static int secondary_text_default_material_light = 2131100453;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165288;
        public static int compat_button_inset_vertical_material = 2131165289;
        public static int compat_button_padding_horizontal_material = 2131165290;
        public static int compat_button_padding_vertical_material = 2131165291;
        public static int compat_control_corner_material = 2131165292;
        public static int compat_notification_large_icon_max_height = 2131165293;
        public static int compat_notification_large_icon_max_width = 2131165294;
        public static int notification_action_icon_size = 2131165983;
        public static int notification_action_text_size = 2131165984;
        public static int notification_big_circle_margin = 2131165985;
        public static int notification_content_margin_start = 2131165986;
        public static int notification_large_icon_height = 2131165987;
        public static int notification_large_icon_width = 2131165988;
        public static int notification_main_column_padding_top = 2131165989;
        public static int notification_media_narrow_margin = 2131165990;
        public static int notification_right_icon_size = 2131165991;
        public static int notification_right_side_padding_top = 2131165992;
        public static int notification_small_icon_background_padding = 2131165993;
        public static int notification_small_icon_size_as_large = 2131165994;
        public static int notification_subtext_size = 2131165995;
        public static int notification_top_pad = 2131165996;
        public static int notification_top_pad_large_text = 2131165997;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231038;
        public static int notification_bg = 2131231039;
        public static int notification_bg_low = 2131231040;
        public static int notification_bg_low_normal = 2131231041;
        public static int notification_bg_low_pressed = 2131231042;
        public static int notification_bg_normal = 2131231043;
        public static int notification_bg_normal_pressed = 2131231044;
        public static int notification_icon_background = 2131231045;
        public static int notification_template_icon_bg = 2131231047;
        public static int notification_template_icon_low_bg = 2131231048;
        public static int notification_tile_bg = 2131231049;
        public static int notify_panel_notification_icon_bg = 2131231050;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131296317;
        public static int action_divider = 2131296319;
        public static int action_image = 2131296320;
        public static int action_text = 2131296326;
        public static int actions = 2131296327;
        public static int async = 2131296349;
        public static int blocking = 2131296365;
        public static int chronometer = 2131296408;
        public static int forever = 2131296531;
        public static int icon = 2131296558;
        public static int icon_group = 2131296559;
        public static int info = 2131296568;
        public static int italic = 2131296573;
        public static int line1 = 2131296591;
        public static int line3 = 2131296592;
        public static int normal = 2131296685;
        public static int notification_background = 2131296688;
        public static int notification_main_column = 2131296689;
        public static int notification_main_column_container = 2131296690;
        public static int right_icon = 2131296748;
        public static int right_side = 2131296749;
        public static int tag_transition_group = 2131296841;
        public static int tag_unhandled_key_event_manager = 2131296842;
        public static int tag_unhandled_key_listeners = 2131296843;
        public static int text = 2131296848;
        public static int text2 = 2131296849;
        public static int time = 2131296864;
        public static int title = 2131296865;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361861;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131493001;
        public static int notification_action_tombstone = 2131493002;
        public static int notification_template_custom_big = 2131493009;
        public static int notification_template_icon_group = 2131493010;
        public static int notification_template_part_chronometer = 2131493014;
        public static int notification_template_part_time = 2131493015;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131951976;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017609;
        public static int TextAppearance_Compat_Notification_Info = 2132017610;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017612;
        public static int TextAppearance_Compat_Notification_Time = 2132017615;
        public static int TextAppearance_Compat_Notification_Title = 2132017617;
        public static int Widget_Compat_NotificationActionContainer = 2132017982;
        public static int Widget_Compat_NotificationActionText = 2132017983;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;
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
        public static int[] GradientColor;
        public static int[] GradientColorItem;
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

        static {
            int[] iArr = new int[5];
            iArr[0] = 16843173;
            iArr[1] = 16843551;
            iArr[2] = 16844359;
            iArr[3] = 2130968629;
            iArr[4] = 2130969246;
            ColorStateListItem = iArr;
            int[] iArr2 = new int[8];
            iArr2[0] = 2130969128;
            iArr2[1] = 2130969129;
            iArr2[2] = 2130969130;
            iArr2[3] = 2130969131;
            iArr2[4] = 2130969132;
            iArr2[5] = 2130969133;
            iArr2[6] = 2130969134;
            iArr2[7] = 2130969135;
            FontFamily = iArr2;
            int[] iArr3 = new int[10];
            iArr3[0] = 16844082;
            iArr3[1] = 16844083;
            iArr3[2] = 16844095;
            iArr3[3] = 16844143;
            iArr3[4] = 16844144;
            iArr3[5] = 2130969126;
            iArr3[6] = 2130969136;
            iArr3[7] = 2130969137;
            iArr3[8] = 2130969138;
            iArr3[9] = 2130969901;
            FontFamilyFont = iArr3;
            int[] iArr4 = new int[12];
            iArr4[0] = 16843165;
            iArr4[1] = 16843166;
            iArr4[2] = 16843169;
            iArr4[3] = 16843170;
            iArr4[4] = 16843171;
            iArr4[5] = 16843172;
            iArr4[6] = 16843265;
            iArr4[7] = 16843275;
            iArr4[8] = 16844048;
            iArr4[9] = 16844049;
            iArr4[10] = 16844050;
            iArr4[11] = 16844051;
            GradientColor = iArr4;
            int[] iArr5 = new int[2];
            iArr5[0] = 16843173;
            iArr5[1] = 16844052;
            GradientColorItem = iArr5;
        }

        private styleable() {
        }
    }
}
