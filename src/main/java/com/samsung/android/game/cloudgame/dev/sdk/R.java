package com.samsung.android.game.cloudgame.dev.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772012;

        private anim() {
        }
    }

    public static final class animator {
        public static int fragment_close_enter = 2130837509;
        public static int fragment_close_exit = 2130837510;
        public static int fragment_fade_enter = 2130837511;
        public static int fragment_fade_exit = 2130837512;
        public static int fragment_open_enter = 2130837513;
        public static int fragment_open_exit = 2130837514;

        private animator() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968634;
        public static int font = 2130969185;
        public static int fontProviderAuthority = 2130969187;
        public static int fontProviderCerts = 2130969188;
        public static int fontProviderFetchStrategy = 2130969190;
        public static int fontProviderFetchTimeout = 2130969191;
        public static int fontProviderPackage = 2130969192;
        public static int fontProviderQuery = 2130969193;
        public static int fontProviderSystemFontFamily = 2130969194;
        public static int fontStyle = 2130969195;
        public static int fontVariationSettings = 2130969196;
        public static int fontWeight = 2130969197;
        public static int lStar = 2130969332;
        public static int nestedScrollViewStyle = 2130969606;
        public static int queryPatterns = 2130969691;
        public static int shortcutMatchRequired = 2130969768;
        public static int ttcIndex = 2130970092;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099675;
        public static int androidx_core_secondary_text_default_material_light = 2131099676;
        public static int notification_action_color_filter = 2131100822;
        public static int notification_icon_bg_color = 2131100823;
        public static int ripple_material_light = 2131100835;
        public static int secondary_text_default_material_light = 2131100837;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165285;
        public static int compat_button_inset_vertical_material = 2131165286;
        public static int compat_button_padding_horizontal_material = 2131165287;
        public static int compat_button_padding_vertical_material = 2131165288;
        public static int compat_control_corner_material = 2131165289;
        public static int compat_notification_large_icon_max_height = 2131165290;
        public static int compat_notification_large_icon_max_width = 2131165291;
        public static int notification_action_icon_size = 2131166425;
        public static int notification_action_text_size = 2131166426;
        public static int notification_big_circle_margin = 2131166427;
        public static int notification_content_margin_start = 2131166428;
        public static int notification_large_icon_height = 2131166429;
        public static int notification_large_icon_width = 2131166430;
        public static int notification_main_column_padding_top = 2131166431;
        public static int notification_media_narrow_margin = 2131166432;
        public static int notification_right_icon_size = 2131166433;
        public static int notification_right_side_padding_top = 2131166434;
        public static int notification_small_icon_background_padding = 2131166435;
        public static int notification_small_icon_size_as_large = 2131166436;
        public static int notification_subtext_size = 2131166437;
        public static int notification_top_pad = 2131166438;
        public static int notification_top_pad_large_text = 2131166439;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231468;
        public static int notification_bg = 2131231469;
        public static int notification_bg_low = 2131231470;
        public static int notification_bg_low_normal = 2131231471;
        public static int notification_bg_low_pressed = 2131231472;
        public static int notification_bg_normal = 2131231473;
        public static int notification_bg_normal_pressed = 2131231474;
        public static int notification_icon_background = 2131231475;
        public static int notification_template_icon_bg = 2131231477;
        public static int notification_template_icon_low_bg = 2131231478;
        public static int notification_tile_bg = 2131231479;
        public static int notify_panel_notification_icon_bg = 2131231480;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361819;
        public static int accessibility_custom_action_0 = 2131361820;
        public static int accessibility_custom_action_1 = 2131361821;
        public static int accessibility_custom_action_10 = 2131361822;
        public static int accessibility_custom_action_11 = 2131361823;
        public static int accessibility_custom_action_12 = 2131361824;
        public static int accessibility_custom_action_13 = 2131361825;
        public static int accessibility_custom_action_14 = 2131361826;
        public static int accessibility_custom_action_15 = 2131361827;
        public static int accessibility_custom_action_16 = 2131361828;
        public static int accessibility_custom_action_17 = 2131361829;
        public static int accessibility_custom_action_18 = 2131361830;
        public static int accessibility_custom_action_19 = 2131361831;
        public static int accessibility_custom_action_2 = 2131361832;
        public static int accessibility_custom_action_20 = 2131361833;
        public static int accessibility_custom_action_21 = 2131361834;
        public static int accessibility_custom_action_22 = 2131361835;
        public static int accessibility_custom_action_23 = 2131361836;
        public static int accessibility_custom_action_24 = 2131361837;
        public static int accessibility_custom_action_25 = 2131361838;
        public static int accessibility_custom_action_26 = 2131361839;
        public static int accessibility_custom_action_27 = 2131361840;
        public static int accessibility_custom_action_28 = 2131361841;
        public static int accessibility_custom_action_29 = 2131361842;
        public static int accessibility_custom_action_3 = 2131361843;
        public static int accessibility_custom_action_30 = 2131361844;
        public static int accessibility_custom_action_31 = 2131361845;
        public static int accessibility_custom_action_4 = 2131361846;
        public static int accessibility_custom_action_5 = 2131361847;
        public static int accessibility_custom_action_6 = 2131361848;
        public static int accessibility_custom_action_7 = 2131361849;
        public static int accessibility_custom_action_8 = 2131361850;
        public static int accessibility_custom_action_9 = 2131361851;
        public static int action_container = 2131361865;
        public static int action_divider = 2131361867;
        public static int action_image = 2131361868;
        public static int action_text = 2131361875;
        public static int actions = 2131361876;
        public static int async = 2131361935;
        public static int blocking = 2131361956;
        public static int chronometer = 2131362061;
        public static int dialog_button = 2131362150;
        public static int forever = 2131362305;
        public static int fragment_container_view_tag = 2131362306;
        public static int icon = 2131362454;
        public static int icon_group = 2131362457;
        public static int info = 2131362489;
        public static int italic = 2131362514;
        public static int line1 = 2131362536;
        public static int line3 = 2131362537;
        public static int normal = 2131362885;
        public static int notification_background = 2131362888;
        public static int notification_main_column = 2131362889;
        public static int notification_main_column_container = 2131362890;
        public static int right_icon = 2131362984;
        public static int right_side = 2131362985;
        public static int special_effects_controller_view_tag = 2131363063;
        public static int tag_accessibility_actions = 2131363116;
        public static int tag_accessibility_clickable_spans = 2131363117;
        public static int tag_accessibility_heading = 2131363118;
        public static int tag_accessibility_pane_title = 2131363119;
        public static int tag_on_apply_window_listener = 2131363120;
        public static int tag_on_receive_content_listener = 2131363121;
        public static int tag_on_receive_content_mime_types = 2131363122;
        public static int tag_screen_reader_focusable = 2131363123;
        public static int tag_state_description = 2131363124;
        public static int tag_transition_group = 2131363125;
        public static int tag_unhandled_key_event_manager = 2131363126;
        public static int tag_unhandled_key_listeners = 2131363127;
        public static int tag_window_insets_animation_callback = 2131363128;
        public static int text = 2131363130;
        public static int text2 = 2131363132;
        public static int time = 2131363267;
        public static int title = 2131363268;
        public static int view_tree_lifecycle_owner = 2131363408;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131363409;
        public static int view_tree_saved_state_registry_owner = 2131363410;
        public static int view_tree_view_model_store_owner = 2131363411;
        public static int visible_removing_fragment_view_tag = 2131363414;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427421;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558512;
        public static int notification_action = 2131558809;
        public static int notification_action_tombstone = 2131558810;
        public static int notification_template_custom_big = 2131558817;
        public static int notification_template_icon_group = 2131558818;
        public static int notification_template_part_chronometer = 2131558822;
        public static int notification_template_part_time = 2131558823;

        private layout() {
        }
    }

    public static final class string {
        public static int clouddev_sdk_version_code = 2131951692;
        public static int clouddev_sdk_version_name = 2131951693;
        public static int status_bar_notification_info_overflow = 2131952579;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017782;
        public static int TextAppearance_Compat_Notification_Info = 2132017783;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017785;
        public static int TextAppearance_Compat_Notification_Time = 2132017788;
        public static int TextAppearance_Compat_Notification_Title = 2132017790;
        public static int Widget_Compat_NotificationActionContainer = 2132018198;
        public static int Widget_Compat_NotificationActionText = 2132018199;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] Capability = {2130969691, 2130969768};
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968634, 2130969332};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969185, 2130969195, 2130969196, 2130969197, 2130970092};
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
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = {16843173, 16844052};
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

        private styleable() {
        }
    }
}
