package com.google.firebase.inappmessaging;

public final class R {
    private R() {}

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131886448;
        public static final int TextAppearance_Compat_Notification_Info = 2131886449;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886450;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886451;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886452;
        public static final int TextAppearance_Compat_Notification_Media = 2131886453;
        public static final int TextAppearance_Compat_Notification_Time = 2131886454;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886455;
        public static final int TextAppearance_Compat_Notification_Title = 2131886456;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886457;
        public static final int Widget_Compat_NotificationActionContainer = 2131886656;
        public static final int Widget_Compat_NotificationActionText = 2131886657;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165300;
        public static final int compat_button_inset_vertical_material = 2131165301;
        public static final int compat_button_padding_horizontal_material = 2131165302;
        public static final int compat_button_padding_vertical_material = 2131165303;
        public static final int compat_control_corner_material = 2131165304;
        public static final int notification_action_icon_size = 2131165559;
        public static final int notification_action_text_size = 2131165560;
        public static final int notification_big_circle_margin = 2131165561;
        public static final int notification_content_margin_start = 2131165562;
        public static final int notification_large_icon_height = 2131165563;
        public static final int notification_large_icon_width = 2131165564;
        public static final int notification_main_column_padding_top = 2131165565;
        public static final int notification_media_narrow_margin = 2131165566;
        public static final int notification_right_icon_size = 2131165567;
        public static final int notification_right_side_padding_top = 2131165568;
        public static final int notification_small_icon_background_padding = 2131165569;
        public static final int notification_small_icon_size_as_large = 2131165570;
        public static final int notification_subtext_size = 2131165571;
        public static final int notification_top_pad = 2131165572;
        public static final int notification_top_pad_large_text = 2131165573;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131427332;
        public static final int google_play_services_version = 2131427336;
        public static final int status_bar_notification_info_maxnum = 2131427345;
    }

    public static final class string {
        private string() {}

        public static final int common_google_play_services_enable_button = 2131820770;
        public static final int common_google_play_services_enable_text = 2131820771;
        public static final int common_google_play_services_enable_title = 2131820772;
        public static final int common_google_play_services_install_button = 2131820773;
        public static final int common_google_play_services_install_text = 2131820774;
        public static final int common_google_play_services_install_title = 2131820775;
        public static final int common_google_play_services_notification_channel_name = 2131820776;
        public static final int common_google_play_services_notification_ticker = 2131820777;
        public static final int common_google_play_services_unknown_issue = 2131820778;
        public static final int common_google_play_services_unsupported_text = 2131820779;
        public static final int common_google_play_services_update_button = 2131820780;
        public static final int common_google_play_services_update_text = 2131820781;
        public static final int common_google_play_services_update_title = 2131820782;
        public static final int common_google_play_services_updating_text = 2131820783;
        public static final int common_google_play_services_wear_update_text = 2131820784;
        public static final int common_open_on_phone = 2131820785;
        public static final int common_signin_button_text = 2131820786;
        public static final int common_signin_button_text_long = 2131820787;
        public static final int status_bar_notification_info_overflow = 2131821486;
    }

    public static final class attr {
        private attr() {}

        public static final int buttonSize = 2130968686;
        public static final int circleCrop = 2130968739;
        public static final int colorScheme = 2130968774;
        public static final int font = 2130968930;
        public static final int fontProviderAuthority = 2130968932;
        public static final int fontProviderCerts = 2130968933;
        public static final int fontProviderFetchStrategy = 2130968934;
        public static final int fontProviderFetchTimeout = 2130968935;
        public static final int fontProviderPackage = 2130968936;
        public static final int fontProviderQuery = 2130968937;
        public static final int fontStyle = 2130968938;
        public static final int fontWeight = 2130968940;
        public static final int imageAspectRatio = 2130968969;
        public static final int imageAspectRatioAdjust = 2130968970;
        public static final int scopeUris = 2130969200;
    }

    public static final class color {
        private color() {}

        public static final int common_google_signin_btn_text_dark = 2131099887;
        public static final int common_google_signin_btn_text_dark_default = 2131099888;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099889;
        public static final int common_google_signin_btn_text_dark_focused = 2131099890;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099891;
        public static final int common_google_signin_btn_text_light = 2131099892;
        public static final int common_google_signin_btn_text_light_default = 2131099893;
        public static final int common_google_signin_btn_text_light_disabled = 2131099894;
        public static final int common_google_signin_btn_text_light_focused = 2131099895;
        public static final int common_google_signin_btn_text_light_pressed = 2131099896;
        public static final int common_google_signin_btn_tint = 2131099897;
        public static final int notification_action_color_filter = 2131100059;
        public static final int notification_icon_bg_color = 2131100060;
        public static final int notification_material_background_media_default_color = 2131100061;
        public static final int primary_text_default_material_dark = 2131100070;
        public static final int ripple_material_light = 2131100077;
        public static final int secondary_text_default_material_dark = 2131100078;
        public static final int secondary_text_default_material_light = 2131100079;
    }

    public static final class drawable {
        private drawable() {}

        public static final int common_full_open_on_phone = 2131230962;
        public static final int common_google_signin_btn_icon_dark = 2131230963;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230964;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230965;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230966;
        public static final int common_google_signin_btn_icon_disabled = 2131230967;
        public static final int common_google_signin_btn_icon_light = 2131230968;
        public static final int common_google_signin_btn_icon_light_focused = 2131230969;
        public static final int common_google_signin_btn_icon_light_normal = 2131230970;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230971;
        public static final int common_google_signin_btn_text_dark = 2131230972;
        public static final int common_google_signin_btn_text_dark_focused = 2131230973;
        public static final int common_google_signin_btn_text_dark_normal = 2131230974;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230975;
        public static final int common_google_signin_btn_text_disabled = 2131230976;
        public static final int common_google_signin_btn_text_light = 2131230977;
        public static final int common_google_signin_btn_text_light_focused = 2131230978;
        public static final int common_google_signin_btn_text_light_normal = 2131230979;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230980;
        public static final int googleg_disabled_color_18 = 2131231032;
        public static final int googleg_standard_color_18 = 2131231033;
        public static final int notification_action_background = 2131231181;
        public static final int notification_bg = 2131231182;
        public static final int notification_bg_low = 2131231183;
        public static final int notification_bg_low_normal = 2131231184;
        public static final int notification_bg_low_pressed = 2131231185;
        public static final int notification_bg_normal = 2131231186;
        public static final int notification_bg_normal_pressed = 2131231187;
        public static final int notification_icon_background = 2131231188;
        public static final int notification_template_icon_bg = 2131231189;
        public static final int notification_template_icon_low_bg = 2131231190;
        public static final int notification_tile_bg = 2131231191;
        public static final int notify_panel_notification_icon_bg = 2131231192;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130968930,
                2130968938,
                2130968939,
                2130968940,
                2130969383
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

        public static final int[] LoadingImageView = {
                R.attr.circleCrop,
                R.attr.imageAspectRatio,
                R.attr.imageAspectRatioAdjust
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public static final int[] SignInButton = {
                R.attr.buttonSize,
                R.attr.colorScheme,
                R.attr.scopeUris
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131558627;
        public static final int notification_action_tombstone = 2131558628;
        public static final int notification_media_action = 2131558632;
        public static final int notification_media_cancel_action = 2131558633;
        public static final int notification_template_big_media = 2131558634;
        public static final int notification_template_big_media_custom = 2131558635;
        public static final int notification_template_big_media_narrow = 2131558636;
        public static final int notification_template_big_media_narrow_custom = 2131558637;
        public static final int notification_template_custom_big = 2131558638;
        public static final int notification_template_icon_group = 2131558639;
        public static final int notification_template_lines_media = 2131558640;
        public static final int notification_template_media = 2131558641;
        public static final int notification_template_media_custom = 2131558642;
        public static final int notification_template_part_chronometer = 2131558643;
        public static final int notification_template_part_time = 2131558644;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131361835;
        public static final int action_container = 2131361843;
        public static final int action_divider = 2131361845;
        public static final int action_image = 2131361846;
        public static final int action_text = 2131361852;
        public static final int actions = 2131361853;
        public static final int adjust_height = 2131361857;
        public static final int adjust_width = 2131361858;
        public static final int async = 2131361865;
        public static final int auto = 2131361866;
        public static final int blocking = 2131361883;
        public static final int cancel_action = 2131361928;
        public static final int chronometer = 2131361946;
        public static final int dark = 2131361978;
        public static final int end_padder = 2131362159;
        public static final int forever = 2131362181;
        public static final int icon = 2131362200;
        public static final int icon_group = 2131362201;
        public static final int icon_only = 2131362202;
        public static final int info = 2131362258;
        public static final int italic = 2131362267;
        public static final int light = 2131362281;
        public static final int line1 = 2131362282;
        public static final int line3 = 2131362283;
        public static final int media_actions = 2131362429;
        public static final int none = 2131362450;
        public static final int normal = 2131362451;
        public static final int notification_background = 2131362452;
        public static final int notification_main_column = 2131362453;
        public static final int notification_main_column_container = 2131362454;
        public static final int right_icon = 2131362534;
        public static final int right_side = 2131362535;
        public static final int standard = 2131362602;
        public static final int status_bar_latest_event_content = 2131362604;
        public static final int text = 2131362634;
        public static final int text2 = 2131362636;
        public static final int time = 2131362813;
        public static final int title = 2131362814;
        public static final int wide = 2131362859;
    }
}
