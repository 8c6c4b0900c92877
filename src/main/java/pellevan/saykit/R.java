package pellevan.saykit;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int sk_dialog_fade_in = 0x7f010036;
        public static int sk_dialog_fade_out = 0x7f010037;
        public static int sk_dialog_slide_in_right = 0x7f010038;
        public static int sk_dialog_slide_out_right = 0x7f010039;

        private anim() {
        }
    }

    public static final class array {
        public static int sk_entries = 0x7f030001;

        private array() {
        }
    }

    public static final class color {
        public static int sk_00A84F = 0x7f0603c7;
        public static int sk_1C1B1F = 0x7f0603c8;
        public static int sk_1F1F20 = 0x7f0603c9;
        public static int sk_49454F = 0x7f0603ca;
        public static int sk_accent = 0x7f0603cb;
        public static int sk_black = 0x7f0603cc;
        public static int sk_debug_accent = 0x7f0603cd;
        public static int sk_debug_background = 0x7f0603ce;
        public static int sk_debug_divider = 0x7f0603cf;
        public static int sk_debug_icon = 0x7f0603d0;
        public static int sk_debug_on_accent = 0x7f0603d1;
        public static int sk_debug_text_primary = 0x7f0603d2;
        public static int sk_debug_text_secondary = 0x7f0603d3;
        public static int sk_gray_button = 0x7f0603d4;
        public static int sk_transparent = 0x7f0603d5;
        public static int sk_white = 0x7f0603d6;

        private color() {
        }
    }

    public static final class dimen {
        public static int sk_ad_counter_top_padding = 0x7f070410;
        public static int sk_ad_in_play_button_height = 0x7f070411;
        public static int sk_ad_in_play_view_size = 0x7f070412;
        public static int sk_ad_media_max_width = 0x7f070413;
        public static int sk_ad_native_banner_height = 0x7f070414;
        public static int sk_ad_native_leader_height = 0x7f070415;
        public static int sk_app_update_description_line_space = 0x7f070416;
        public static int sk_app_update_description_size = 0x7f070417;
        public static int sk_app_update_title_size = 0x7f070418;
        public static int sk_app_update_width_max = 0x7f070419;
        public static int sk_consent_unity_width_max = 0x7f07041a;
        public static int sk_debug_item_min_height = 0x7f07041b;
        public static int sk_offline_popup_width_max = 0x7f07041c;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_icon = 0x7f08035c;
        public static int sk_ad_counter_bg = 0x7f08036c;
        public static int sk_ad_native_rounded_button = 0x7f08036d;
        public static int sk_ad_native_text_border = 0x7f08036e;
        public static int sk_app_update_background = 0x7f08036f;
        public static int sk_app_update_button = 0x7f080370;
        public static int sk_consent_unity_background = 0x7f080371;
        public static int sk_consent_unity_button_accept = 0x7f080372;
        public static int sk_consent_unity_button_ok = 0x7f080373;
        public static int sk_consent_unity_check_off = 0x7f080374;
        public static int sk_consent_unity_check_on = 0x7f080375;
        public static int sk_consent_unity_icon_accept = 0x7f080376;
        public static int sk_debug_divider = 0x7f080377;
        public static int sk_debug_ic_back = 0x7f080378;
        public static int sk_debug_ic_button = 0x7f080379;
        public static int sk_debug_ic_chevron = 0x7f08037a;
        public static int sk_debug_ic_file = 0x7f08037b;
        public static int sk_debug_ic_folder = 0x7f08037c;
        public static int sk_debug_ic_open_external = 0x7f08037d;
        public static int sk_debug_ic_search = 0x7f08037e;
        public static int sk_debug_ic_share = 0x7f08037f;
        public static int sk_loader_background = 0x7f080380;
        public static int sk_offline_popup_bg = 0x7f080381;
        public static int sk_offline_popup_btn_confirm = 0x7f080382;
        public static int sk_offline_popup_close = 0x7f080383;
        public static int sk_shortcut_support = 0x7f080384;
        public static int sk_shortcut_support_foreground = 0x7f080385;

        private drawable() {
        }
    }

    public static final class id {
        public static int adCounter = 0x7f0a0050;
        public static int root = 0x7f0a04cd;
        public static int sk_advertiser_badge_view = 0x7f0a04fd;
        public static int sk_advertiser_text = 0x7f0a04fe;
        public static int sk_app_update_button = 0x7f0a04ff;
        public static int sk_app_update_description = 0x7f0a0500;
        public static int sk_app_update_title = 0x7f0a0501;
        public static int sk_back_button = 0x7f0a0502;
        public static int sk_body_text = 0x7f0a0503;
        public static int sk_close_button = 0x7f0a0504;
        public static int sk_consent_unity_button_accept = 0x7f0a0505;
        public static int sk_consent_unity_button_ok = 0x7f0a0506;
        public static int sk_consent_unity_description = 0x7f0a0507;
        public static int sk_consent_unity_icon_accept = 0x7f0a0508;
        public static int sk_consent_unity_privacy = 0x7f0a0509;
        public static int sk_consent_unity_title = 0x7f0a050a;
        public static int sk_content = 0x7f0a050b;
        public static int sk_cta_button = 0x7f0a050c;
        public static int sk_cutout = 0x7f0a050d;
        public static int sk_debug_action_search = 0x7f0a050e;
        public static int sk_debug_action_share = 0x7f0a050f;
        public static int sk_debug_container = 0x7f0a0510;
        public static int sk_debug_edit = 0x7f0a0511;
        public static int sk_debug_empty = 0x7f0a0512;
        public static int sk_debug_group_title = 0x7f0a0513;
        public static int sk_debug_icon = 0x7f0a0514;
        public static int sk_debug_performance_cpu = 0x7f0a0515;
        public static int sk_debug_performance_fps = 0x7f0a0516;
        public static int sk_debug_performance_memory = 0x7f0a0517;
        public static int sk_debug_progress = 0x7f0a0518;
        public static int sk_debug_radio = 0x7f0a0519;
        public static int sk_debug_recycler = 0x7f0a051a;
        public static int sk_debug_root = 0x7f0a051b;
        public static int sk_debug_subtitle = 0x7f0a051c;
        public static int sk_debug_switch = 0x7f0a051d;
        public static int sk_debug_text = 0x7f0a051e;
        public static int sk_debug_title = 0x7f0a051f;
        public static int sk_debug_toolbar = 0x7f0a0520;
        public static int sk_error_container = 0x7f0a0521;
        public static int sk_error_group = 0x7f0a0522;
        public static int sk_error_icon = 0x7f0a0523;
        public static int sk_error_message = 0x7f0a0524;
        public static int sk_icon_image = 0x7f0a0525;
        public static int sk_native_ad_content_linear_layout = 0x7f0a0526;
        public static int sk_native_advertiser_text_view = 0x7f0a0527;
        public static int sk_native_body_text_view = 0x7f0a0528;
        public static int sk_native_cta_button = 0x7f0a0529;
        public static int sk_native_icon_image_view = 0x7f0a052a;
        public static int sk_native_icon_view = 0x7f0a052b;
        public static int sk_native_leader_icon_and_text_layout = 0x7f0a052c;
        public static int sk_native_media_content_view = 0x7f0a052d;
        public static int sk_native_options_view = 0x7f0a052e;
        public static int sk_native_title_text_view = 0x7f0a052f;
        public static int sk_offline_popup_close = 0x7f0a0530;
        public static int sk_offline_popup_confirm = 0x7f0a0531;
        public static int sk_offline_popup_message = 0x7f0a0532;
        public static int sk_options_view = 0x7f0a0533;
        public static int sk_progress = 0x7f0a0534;
        public static int sk_reload_button = 0x7f0a0535;
        public static int sk_retry_button = 0x7f0a0536;
        public static int sk_screen_progress = 0x7f0a0537;
        public static int sk_title_text = 0x7f0a0538;
        public static int sk_tool_bar = 0x7f0a0539;
        public static int sk_web_progress = 0x7f0a053a;
        public static int sk_web_view = 0x7f0a053b;

        private id() {
        }
    }

    public static final class layout {
        public static int sk_activity_debug_menu = 0x7f0d0201;
        public static int sk_activity_say_pay_purchase = 0x7f0d0202;
        public static int sk_ad_counter = 0x7f0d0203;
        public static int sk_ad_in_play_view = 0x7f0d0204;
        public static int sk_ad_native_banner_view = 0x7f0d0205;
        public static int sk_ad_native_leader_view = 0x7f0d0206;
        public static int sk_admob_native_banner_view = 0x7f0d0207;
        public static int sk_admob_native_leader_view = 0x7f0d0208;
        public static int sk_app_update = 0x7f0d0209;
        public static int sk_consent_unity = 0x7f0d020a;
        public static int sk_debug_item_group_title = 0x7f0d020b;
        public static int sk_debug_item_title_edit = 0x7f0d020c;
        public static int sk_debug_item_title_icon = 0x7f0d020d;
        public static int sk_debug_item_title_loading = 0x7f0d020e;
        public static int sk_debug_item_title_radio = 0x7f0d020f;
        public static int sk_debug_item_title_subtitle = 0x7f0d0210;
        public static int sk_debug_item_title_subtitle_radio = 0x7f0d0211;
        public static int sk_debug_item_title_switch = 0x7f0d0212;
        public static int sk_debug_performance_overlay = 0x7f0d0213;
        public static int sk_dialog_billing_progress = 0x7f0d0214;
        public static int sk_dialog_say_login = 0x7f0d0215;
        public static int sk_fragment_debug_list = 0x7f0d0216;
        public static int sk_fragment_debug_text = 0x7f0d0217;
        public static int sk_loader = 0x7f0d0218;
        public static int sk_offerwall = 0x7f0d0219;
        public static int sk_offline_ad_popup = 0x7f0d021a;
        public static int sk_support_page = 0x7f0d021b;

        private layout() {
        }
    }

    public static final class menu {
        public static int sk_debug_screen_menu = 0x7f0f0003;
        public static int sk_debug_share_menu = 0x7f0f0004;

        private menu() {
        }
    }

    public static final class string {
        public static int sk_admob_app_id = 0x7f130205;
        public static int sk_age_block_message = 0x7f130206;
        public static int sk_age_block_title = 0x7f130207;
        public static int sk_age_verify_done = 0x7f130208;
        public static int sk_age_verify_message = 0x7f130209;
        public static int sk_age_verify_title = 0x7f13020a;
        public static int sk_debug_action_open_unity_debug_menu = 0x7f13020b;
        public static int sk_debug_actions_debug_placement = 0x7f13020c;
        public static int sk_debug_actions_disable_skip_rules = 0x7f13020d;
        public static int sk_debug_actions_show_catalogue = 0x7f13020e;
        public static int sk_debug_actions_show_interstitial = 0x7f13020f;
        public static int sk_debug_actions_show_mediation_debugger = 0x7f130210;
        public static int sk_debug_actions_show_rewarded = 0x7f130211;
        public static int sk_debug_actions_show_support = 0x7f130212;
        public static int sk_debug_actions_simulate_crash = 0x7f130213;
        public static int sk_debug_ads_banner_enabled = 0x7f130214;
        public static int sk_debug_ads_interstitial_enabled = 0x7f130215;
        public static int sk_debug_ads_rewarded_enabled = 0x7f130216;
        public static int sk_debug_ads_shown_ads = 0x7f130217;
        public static int sk_debug_billing_environment_clear = 0x7f130218;
        public static int sk_debug_billing_environment_value = 0x7f130219;
        public static int sk_debug_config_autoreload = 0x7f13021a;
        public static int sk_debug_config_bind_failed = 0x7f13021b;
        public static int sk_debug_config_choose = 0x7f13021c;
        public static int sk_debug_config_current = 0x7f13021d;
        public static int sk_debug_config_load_failed = 0x7f13021e;
        public static int sk_debug_config_localizations = 0x7f13021f;
        public static int sk_debug_cookies_empty = 0x7f130220;
        public static int sk_debug_cookies_host = 0x7f130221;
        public static int sk_debug_cookies_remove_all = 0x7f130222;
        public static int sk_debug_cookies_removed = 0x7f130223;
        public static int sk_debug_cookies_url = 0x7f130224;
        public static int sk_debug_empty = 0x7f130225;
        public static int sk_debug_fps_logs = 0x7f130226;
        public static int sk_debug_fps_min_rate = 0x7f130227;
        public static int sk_debug_fps_min_spikes = 0x7f130228;
        public static int sk_debug_general_advertising_id = 0x7f130229;
        public static int sk_debug_general_app_key = 0x7f13022a;
        public static int sk_debug_general_app_session = 0x7f13022b;
        public static int sk_debug_general_billing_country = 0x7f13022c;
        public static int sk_debug_general_config_version = 0x7f13022d;
        public static int sk_debug_general_country = 0x7f13022e;
        public static int sk_debug_general_current_date = 0x7f13022f;
        public static int sk_debug_general_device_id = 0x7f130230;
        public static int sk_debug_general_device_name = 0x7f130231;
        public static int sk_debug_general_device_os = 0x7f130232;
        public static int sk_debug_general_gdpr_consent = 0x7f130233;
        public static int sk_debug_general_group_device = 0x7f130234;
        public static int sk_debug_general_group_saykit = 0x7f130235;
        public static int sk_debug_general_load_time = 0x7f130236;
        public static int sk_debug_general_native_version = 0x7f130237;
        public static int sk_debug_general_player_id = 0x7f130238;
        public static int sk_debug_general_playing_time = 0x7f130239;
        public static int sk_debug_general_premium_user = 0x7f13023a;
        public static int sk_debug_general_rate_us = 0x7f13023b;
        public static int sk_debug_general_session = 0x7f13023c;
        public static int sk_debug_general_thermal = 0x7f13023d;
        public static int sk_debug_general_unity_version = 0x7f13023e;
        public static int sk_debug_interface_show_performance = 0x7f13023f;
        public static int sk_debug_interface_show_performance_subtitle = 0x7f130240;
        public static int sk_debug_loading = 0x7f130241;
        public static int sk_debug_menu_title = 0x7f130242;
        public static int sk_debug_payments_disabled = 0x7f130243;
        public static int sk_debug_payments_enabled = 0x7f130244;
        public static int sk_debug_payments_group_remote_config = 0x7f130245;
        public static int sk_debug_payments_group_saypay = 0x7f130246;
        public static int sk_debug_payments_group_store_billing = 0x7f130247;
        public static int sk_debug_payments_purchases = 0x7f130248;
        public static int sk_debug_payments_transactions = 0x7f130249;
        public static int sk_debug_saypay_transactions_empty = 0x7f13024a;
        public static int sk_debug_saypay_transactions_error = 0x7f13024b;
        public static int sk_debug_saypay_transactions_group = 0x7f13024c;
        public static int sk_debug_saypay_transactions_remove_all = 0x7f13024d;
        public static int sk_debug_saypay_transactions_remove_all_subtitle = 0x7f13024e;
        public static int sk_debug_saypay_transactions_retry = 0x7f13024f;
        public static int sk_debug_screen_actions = 0x7f130250;
        public static int sk_debug_screen_ads = 0x7f130251;
        public static int sk_debug_screen_application_settings = 0x7f130252;
        public static int sk_debug_screen_billing_environment = 0x7f130253;
        public static int sk_debug_screen_console_logs = 0x7f130254;
        public static int sk_debug_screen_cookies = 0x7f130255;
        public static int sk_debug_screen_fps_logs = 0x7f130256;
        public static int sk_debug_screen_general_info = 0x7f130257;
        public static int sk_debug_screen_interface = 0x7f130258;
        public static int sk_debug_screen_payments = 0x7f130259;
        public static int sk_debug_screen_remote_config = 0x7f13025a;
        public static int sk_debug_screen_saypay_transactions = 0x7f13025b;
        public static int sk_debug_screen_storage = 0x7f13025c;
        public static int sk_debug_screen_store_purchases = 0x7f13025d;
        public static int sk_debug_search_hint = 0x7f13025e;
        public static int sk_debug_share_title = 0x7f13025f;
        public static int sk_debug_storage_ancient_storage = 0x7f130260;
        public static int sk_debug_storage_app_files = 0x7f130261;
        public static int sk_debug_storage_cookies = 0x7f130262;
        public static int sk_debug_storage_group_data_stores = 0x7f130263;
        public static int sk_debug_storage_group_directories = 0x7f130264;
        public static int sk_debug_storage_group_files = 0x7f130265;
        public static int sk_debug_storage_group_prefs = 0x7f130266;
        public static int sk_debug_storage_group_webview = 0x7f130267;
        public static int sk_debug_storage_saykit_directory = 0x7f130268;
        public static int sk_debug_store_purchases_group_products = 0x7f130269;
        public static int sk_debug_store_purchases_group_subscriptions = 0x7f13026a;
        public static int sk_debug_store_purchases_purchase_subtitle = 0x7f13026b;
        public static int sk_debug_store_purchases_reset_all = 0x7f13026c;
        public static int sk_debug_store_purchases_reset_all_dialog = 0x7f13026d;
        public static int sk_debug_store_purchases_reset_product_dialog = 0x7f13026e;
        public static int sk_debug_store_purchases_subscription_subtitle = 0x7f13026f;
        public static int sk_debug_stub_group = 0x7f130270;
        public static int sk_debug_stub_not_implemented = 0x7f130271;
        public static int sk_facebook_app_id = 0x7f130272;
        public static int sk_facebook_app_name = 0x7f130273;
        public static int sk_facebook_client_token = 0x7f130274;
        public static int sk_gem_text = 0x7f130275;
        public static int sk_general_error_button = 0x7f130276;
        public static int sk_general_error_message = 0x7f130277;
        public static int sk_general_error_title = 0x7f130278;
        public static int sk_gold_text = 0x7f130279;
        public static int sk_google_license_key = 0x7f13027a;
        public static int sk_offline_ad_alert_general_cancel = 0x7f13027b;
        public static int sk_offline_ad_alert_general_ok = 0x7f13027c;
        public static int sk_offline_ad_buy_alert_confirm = 0x7f13027d;
        public static int sk_offline_ad_buy_alert_days_text = 0x7f13027e;
        public static int sk_offline_ad_buy_alert_decline = 0x7f13027f;
        public static int sk_offline_ad_buy_alert_duration_text = 0x7f130280;
        public static int sk_offline_ad_buy_alert_text = 0x7f130281;
        public static int sk_offline_ad_buy_alert_title = 0x7f130282;
        public static int sk_offline_ad_insufficient_balance_alert_text = 0x7f130283;
        public static int sk_offline_ad_online_buy_alert_duration_text = 0x7f130284;
        public static int sk_offline_ad_online_buy_alert_text = 0x7f130285;
        public static int sk_offline_ad_replace_alert_duration_text = 0x7f130286;
        public static int sk_offline_ad_replace_alert_text = 0x7f130287;
        public static int sk_payments_purchase_already_bought_message = 0x7f130288;
        public static int sk_payments_purchase_already_bought_title = 0x7f130289;
        public static int sk_payments_purchase_failed_action = 0x7f13028a;
        public static int sk_payments_purchase_failed_message = 0x7f13028b;
        public static int sk_payments_purchase_failed_title = 0x7f13028c;
        public static int sk_payments_purchase_failed_with_offer_message_amazon = 0x7f13028d;
        public static int sk_payments_purchase_failed_with_offer_message_gp = 0x7f13028e;
        public static int sk_payments_purchase_failed_with_offer_negative = 0x7f13028f;
        public static int sk_payments_purchase_failed_with_offer_positive = 0x7f130290;
        public static int sk_payments_purchase_failed_with_offer_title = 0x7f130291;
        public static int sk_payments_purchase_interrupted_message = 0x7f130292;
        public static int sk_payments_purchase_interrupted_title = 0x7f130293;
        public static int sk_payments_purchase_pending_action = 0x7f130294;
        public static int sk_payments_purchase_pending_message = 0x7f130295;
        public static int sk_payments_purchase_pending_title = 0x7f130296;
        public static int sk_payments_purchase_success_action = 0x7f130297;
        public static int sk_payments_purchase_success_message = 0x7f130298;
        public static int sk_payments_purchase_success_title = 0x7f130299;
        public static int sk_payments_purchase_verification_failed_message = 0x7f13029a;
        public static int sk_payments_purchase_verification_failed_title = 0x7f13029b;
        public static int sk_payments_restore_failed_title = 0x7f13029c;
        public static int sk_payments_restore_success_has_purchase_message = 0x7f13029d;
        public static int sk_payments_restore_success_no_purchases_message = 0x7f13029e;
        public static int sk_payments_restore_success_title = 0x7f13029f;
        public static int sk_shortcut_support_short = 0x7f1302a0;
        public static int sk_watch_online_left_ok = 0x7f1302a1;

        private string() {
        }
    }

    public static final class style {
        public static int SkDebugMenuActivity = 0x7f1401f8;
        public static int SkSayLoginDialog = 0x7f1401f9;
        public static int SkSayPayPurchaseActivity = 0x7f1401fa;
        public static int Sk_Animation_Fade = 0x7f1401f6;
        public static int Sk_Animation_Slide = 0x7f1401f7;
        public static int sk_ad_native_badge_text = 0x7f140519;
        public static int sk_ad_native_text_base = 0x7f14051a;
        public static int sk_app_update = 0x7f14051b;
        public static int sk_base = 0x7f14051c;
        public static int sk_base_fullscreen = 0x7f14051d;
        public static int sk_base_popup = 0x7f14051e;
        public static int sk_consent_unity = 0x7f14051f;
        public static int sk_loader = 0x7f140520;
        public static int sk_offerwall = 0x7f140521;
        public static int sk_offline_popup = 0x7f140522;
        public static int sk_support_page_activity = 0x7f140523;

        private style() {
        }
    }

    public static final class xml {
        public static int sk_ad_services_config = 0x7f160004;
        public static int sk_network_security_config = 0x7f160005;

        private xml() {
        }
    }
}
