package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Typed getters and setters over five SharedPreferences files. Each setter commits immediately.
 * Each getter's second argument is what a never-written key returns.
 */
public class PreferenceStore {
    /**
     * Every key string below is a name already persisted on installed devices. Changing a string
     * orphans the stored value, and the getter falls back to its default.
     */
    public String logTag = PreferenceStore.class.getSimpleName();
    public Context context;
    public static final String BASE_M3U_TOJSON_CONVERTER_KEY = "base_m3u_tojson_converter";
    public static final String IS_LAYOUT_L12_KEY = "islayoutl12";
    public static final String KEY_LAST_USED_CONNECTION_UID = "key_last_used_connection_uid";
    public static final String CURRENTLY_LIVE_247_CAT_SORT_KEY = "currentlylive247catsort";
    public static final String MULTISCREEN_DEFAULT_LAYOUT_KEY = "multiscreen_default_layout";
    public static final String ASPECT_RATIO_MOVIE_VLC_KEY = "aspect_ratio_movie_vlc";
    public static final String TRAKT_API_KEY = "trakt_api_key";
    public static final String SPLASH_IMAGE_KEY = "splash_image";
    public static final String KEY_DEFAULT_PROFILE_CHOICE_MADE = "key_default_profile_choice_made";
    public static final String VERSION_CODE_KEY = "version_code";
    public static final String STARTUP_PLUGIN_INSTALL_KEY = "startup_plugin_install";
    public static final String GOOGLE_APP_AD_ID_KEY = "googleAppAdId";
    public static final String PRIVATE_MENU_KEY = "private_menu";
    public static final String CLOUD_RECENT_FAV_URL_KEY = "cloud_recent_fav_url";
    public static final String PLAYER_FOR_PRIVATE_MEDIA_KEY = "player_for_private_media";
    public static final String VPN_URL_KEY = "vpn_url";
    public static final String THEME_SEARCH_KEY = "theme_search";
    public static final String CAN_START_ON_BOOT_UP_KEY = "can_start_on_boot_up";
    public static final String VAST_ADS_RESPONSE_KEY = "vast_ads_response";
    public static final String ASPECT_RATIO_LIVETV_PURPLE_KEY = "aspect_ratio_livetv_purple";
    public static final String THEME_SYSTEM_SETTINGS_KEY = "theme_system_settings";
    public static final String IS_REFRESH_ALL_VOD_KEY = "isrefreshallvod";
    public static final String DEVICE_ACTIVATION_CODE_KEY = "device_activation_code";
    public static final String THEME_FAVORITE_KEY = "theme_favorite";
    public static final String TOTAL_P2P_UPLOAD_KEY = "KEY_TOTALP2PUPLOAD";
    public static final String DEFAULT_MOVIES_SORT_KEY = "defaultmoviessort";
    public static final String MQTT_USERNAME_TOPIC_KEY = "mqttusernametopic";
    public static final String SUPPORT_WEB_KEY = "support_web";
    public static final String CURRENTLY_MOVIES_CAT_SORT_KEY = "currentlymoviescatsort";
    public static final String ABOUT_NAME_KEY = "about_name";
    public static final String SHOWHIDE_ARCHIVE_LIVETV_KEY = "showhide_archive_livetv";
    public static final String SHOW_ASPECT_RATIO_KEY = "showaspectratio";
    public static final String IMDB_IMAGE_API_KEY = "imdb_image_api";
    public static final String PLAYER_FOR_CLOUDSHIFT_KEY = "player_for_cloudshift";
    public static final String ASPECT_RATIO_SERIES_PURPLE_KEY = "aspect_ratio_series_purple";
    public static final String INTRO_LANG_KEY = "introlang";
    public static final String LAYOUT_MENU_KEY = "l19_layout_menu";
    public static final String MULTISCREEN_LAYOUT_DIALOG_KEY = "multiscreen_layout_dialog";
    public static final String WANTED_LAYOUT_KEY = "wanted_layout";
    public static final String CHANNEL_REPORTING_KEY = "channel_reporting";
    /**
     * Renaming any of the five file names starts that file empty and loses every value already
     * stored in it.
     */
    public static final String SETTINGS_PREF_NAME = "com.loottvpurple.main.purple_settings";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String SHOW_FIRST_ARCHIVED_IG_KEY = "showfirstarchivedig";
    public static final String DEVICE_IP_KEY = "deviceip";
    public static final String BACKGROUND_SHOW_SETTINGS_KEY = "background_show_settings";
    public static final String THEME_APP_SETTINGS_KEY = "theme_app_settings";
    public static final String PLUGIN_LIST_KEY = "pluginlist";
    public static final String ASPECT_RATIO_MOVIE_PURPLE_KEY = "aspect_ratio_movie_purple";
    public static final String SUPPORT_SKYPE_KEY = "support_skype";
    /**
     * A separate key from KEY_SHOW_LANGUAGE_SELECTION_KEY. Only the remote-config save and read
     * use this one, while setShowLanguageSelection writes the other.
     */
    public static final String KEY_SHOW_LANGUAGE_SELECTION_NEW_KEY = "key_show_language_selectionnew";
    public static final String SUB_IN_APP_STATUS_KEY = "sub_in_app_status";
    public static final String SET_EXT_PLAYER_ARN_KEY = "setextplayerarn";
    public static final String IS_4K_ON_KEY = "is_4k_on";
    public static final String SHOWHIDE_TV_CATEGORY_KEY = "showhide_tv_category";
    public static final String U_NAME_IN_PREF_XTREAM_KEY = "u_nameinprefxtream";
    public static final String CURRENTLY_SERIES_CAT_SORT_KEY = "currentlyseriescatsort";
    public static final String TOC_MASSIVE_PRIVACY_ACCEPT_KEY = "toc_massive_privacy_accept";
    public static final String ABOUT_DEVELOPED_KEY = "about_developed";
    public static final String SUB_PROFILE_DEFAULT_SELECTION_ON_STARTUP_KEY = "subprofiledefaultselectiononstartup";
    public static final String PURPLE_DNS_DIRECT_KEY = "purple_dns_direct";
    public static final String LAST_SHOWS_UPDATE_DATE_KEY = "lastShowsupdatedate";
    public static final String ONLINE_ADD_XSTREAM_LIST_KEY = "onlineAddXstreamList";
    public static final String CLOUD_TIME_SHIFT_KEY = "cloud_time_shift";
    public static final String THEME_DEFAULT_LAYOUT_KEY = "theme_defult_layout";
    public static final String IS_CAST_ON_KEY = "is_cast_on";
    public static final String ACTIVE_CODE_ENABLES_ADS_KEY = "activecodeenablesads";
    public static final String CURRENTLY_LIVETV_247_SORT_KEY = "currentlylivetv247sort";
    public static final String VPN_USER_NAME_KEY = "vpn_user_name";
    public static final String KEY_LEGACY_IMPORT_RESULT = "key_legacy_import_result";
    public static final String APP_MODE_KEY = "app_mode";
    public static final String THEME_EXTERNAL_PLAYER_KEY = "theme_external_player";
    public static final String KEY_LEGACY_POST_UPGRADE_DONE = "key_legacy_post_upgrade_done";
    public static final String THEME_EPG_GUIDE_KEY = "theme_epg_guide";
    public static final String UPDATE_DAILY_SHOWS_KEY = "updatedailyshows";
    public static final String THEME_GENERAL_SETTING_KEY = "theme_genEral_setting";
    public static final String SHOW_FIRST_ARCHIVED_IG_MOVIES_KEY = "showfirstarchivedigmovies";
    public static final String STARTUP_MSG_KEY = "startupMsg";
    public static final String ONLINE_ADD_M3U_LIST_KEY = "onlineAddM3uList";
    public static final String BG_IMGS_KEY = "bgimgs";
    public static final String LAYOUT_CATEGORY_LIVE_TV_KEY = "l19_layout_category_live_tv";
    public static final String CATCHUP_URL_OPTION_KEY = "catchupurloption";
    public static final String SHOWHIDE_MOVIE_CATEGORY_KEY = "showhide_movie_category";
    public static final String DOMAIN_URL_KEY = "domain_url";
    public static final String AUTO_BACKGROUND_KEY = "auto_background";
    public static final String ONLINE_REGISTER_KEY = "onlineRegister";
    public static final String SHOWHIDE_SERIES_CATEGORY_KEY = "showhide_series_category";
    public static final String TIME_ZONE_KEY = "time_zone";
    public static final String GEN_SET_SHOW_ALL_CH_WITH_EPG_247_KEY = "gensetshowallchwithepg247";
    public static final String CURRENTLY_MOVIES_SORT_KEY = "currentlymoviessort";
    public static final String IS_REMOTE_SUPPORT_KEY = "is_remote_support";
    public static final String LAST_CHANNEL_UPDATE_DATE_247_KEY = "lastchannelupdatedate247";
    public static final String IS_REFRESH_ALL_SERIES_KEY = "isrefreshallseries";
    public static final String SHOW_INSTRUCTION_DIALOG_KEY = "show_instruction_dialog";
    public static final String THEME_RECORDING_KEY = "theme_recording";
    public static final String SLACK_TOKEN_KEY = "slack_token";
    public static final String MAC_CODE_ENABLES_KEY = "maccodeenables";
    public static final String APP_IMAGE_KEY = "app_image";
    public static final String SUB_PROFILE_SELECTED_USER_SELECTED_KEY = "subprofiledefaultselectiononstartupuserselected";
    public static final String SHOWHIDE_ARCHIVE_SERIES_KEY = "showhide_archive_series";
    public static final String PRIVATE_4K_GDRIVE_API_KEY = "private_4k_gdrive_api_key";
    public static final String DEVICE_LAYOUT_SELECTION_KEY = "Device_layout_selection";
    public static final String ABOUT_DESCRIPTION_KEY = "about_description";
    public static final String PRIVACY_CONSENT_KEY = "privacy_consent";
    public static final String USER_REMEMBRED_CHOICE_KEY = "user_remembred_choice";
    public static final String IS_BRIGHT_KEY = "is_bright";
    public static final String STILL_WATCHING_TIMEOUT_KEY = "still_watching_timeout";
    public static final String GEN_SET_SHOW_ALL_CH_KEY = "gensetshowallch";
    public static final String THEME_CHANGE_LANGUAGE_KEY = "theme_change_language";
    public static final String UPDATE_DAILY_EPG_KEY = "updatedailyepg";
    public static final String BACK_IMAGE_KEY = "back_image";
    public static final String BACKGROUND_SHOW_WIFI_KEY = "background_show_wifi";
    public static final String GEN_SET_SHOW_ALL_CH_WITH_EPG_KEY = "gensetshowallchwithepg";
    public static final String DEFAULT_VPN_PASSWORD_KEY = "defaultvpnpassword";
    public static final String DEFAULT_VPN_USERNAME_KEY = "defaultvpnusername";
    /**
     * DEFALUT_STREAM_FORMAT_KEY, its SET flag and its SET_BY_USER flag are separate entries from
     * STREAM_FORMAT_KEY, and writing one never updates another.
     */
    public static final String DEFALUT_STREAM_FORMAT_SET_KEY = "defalutstreamformatset";
    public static final String IS_REMINDER_ENABLE_KEY = "isreminderenable";
    public static final String GEN_SET_SHOW_EPG_PREVIEW_KEY = "gensetshowepgpreview";
    public static final String EPG_PAST_DAY_KEY = "epg_past_day";
    public static final String START_ON_BOOT_UP_KEY = "start_on_boot_up";
    public static final String KEY_APP_TYPE = "key_app_type";
    public static final String THEME_CLEAR_CACHE_KEY = "theme_clear_cache";
    public static final String ASPECT_RATIO_247_PURPLE_KEY = "aspect_ratio_247_purple";
    public static final String WANTED_LAYOUT_USER_SELECTED_KEY = "wanted_layout_user_selected";
    public static final String MAIN_CONFIG_URL_KEY = "main_config_url";
    public static final String THEME_CATCHUP_KEY = "theme_catchup";
    public static final String USER_SELECTED_LIVE_TV_KEY = "user_selected_live_tv";
    public static final String SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_KEY = "showhide_archive_livetv_channel";
    public static final String KEY_EXTERNAL_STORAGE_URI = "key_external_storage_uri";
    public static final String P2P_SETTING_DEFAULT_FROM_SERVER_KEY = "KEY_P2PSETTING_DEFAULT_fromServer";
    public static final String VERSION_URL_APK_KEY = "version_url_apk";
    public static final String DEFAULT_PREF_NAME = "com.loottvpurple.main.purple_default";
    /**
     * Differs from KEY_APP_TYPE. The remote-config model's app type is stored under this key in
     * the custom file.
     */
    public static final String APP_TYPE_KEY_NAME = "app_type";
    public static final String IS_LOGOUT_SWITCH_CLICKED_KEY = "is_logout_switch_clicked";
    public static final String SHOW_ADS_KEY = "showAds";
    public static final String STORE_RESPONSE_KEY = "store_response";
    public static final String THEME_MOVIES_KEY = "theme_movies";
    public static final String PASS_IN_PREF_CUSTOM_KEY = "pass_inprefcustom";
    public static final String CHECK_FIRST_LAYOUT_KEY = "check_first_layout";
    public static final String APP_LOGO_KEY = "app_logo";
    public static final String SUB_PRODUCT_ID_KEY = "sub_product_id";
    public static final String ASPECT_RATIO_SERIES_EXO_KEY = "aspect_ratio_series_exo";
    public static final String PLAYER_FOR_MOVIE_KEY = "player_for_movie";
    public static final String BACKGROUND_IMAGE_ARRAY_KEY = "background_image_array";
    public static final String CODE_MODE_CURRENT_CODE_IN_PREF_KEY = "CODEMODECURRENTCODEINPREF";
    public static final String DASHBOARD_TICKER_KEY = "dashboardticker";
    public static final String START_ON_BOOT_UP_SHOWED_KEY = "start_on_boot_upshowed";
    public static final String PLAYER_FOR_EPG_KEY = "player_for_epg";
    public static final String PLAYER_FOR_SERIES_KEY = "player_for_series";
    public static final String LOGIN_WITH_MAC_DEVICE_ID_KEY = "login_with_mac_device_id";
    public static final String IMDB_API_KEY = "imdb_api";
    public static final String THEME_MULTI_SCREEN_KEY = "theme_multi_screen";
    public static final String ASPECT_RATIO_SERIES_VLC_KEY = "aspect_ratio_series_vlc";
    public static final String MY_VPN_MODE_KEY = "myvpnmode";
    public static final String CURRENTLY_LIVETV_SORT_KEY = "currentlylivetvsort";
    public static final String VPN_GATE_URL_KEY = "vpn_gate_url";
    public static final String MY_MANUAL_MODE_NVPN_PASS_KEY = "mymanualmodenvpnpass";
    public static final String VPN_GATE_ID_KEY = "vpn_gate_id";
    public static final String STORE_NOTIFICATION_ID_KEY = "storenotificationid";
    public static final String PARENTAL_CONTROL_PASSWORD_KEY = "parental_control_password";
    public static final String DEVICE_COUNTRY_KEY = "devicecountry";
    public static final String CLOUD_CATCHUP_KEY = "cloud_catchup";
    public static final String TOC_PRIVACY_ACCEPT_KEY = "toc_privacy_accept";
    public static final String USER_ACTIVATE_CODE_IN_PREF_KEY = "USERACTIVATE_CODEINPREF";
    public static final String PARENTAL_ACTIVE_PROFILE_PIN_KEY = "parental_active_profile_pin";
    public static final String ONLINE_DELETE_LIST_ITEM_KEY = "onlineDeleteListItem";
    public static final String LOGIN_WITH_MAC_CLICKED_KEY = "login_with_mac_clicked";
    public static final String KEY_P2P_ENABLE_KEY = "keyp2penable";
    public static final String DEFAULT_SERIES_SORT_KEY = "defaultseriessort";
    public static final String SUPPORT_EMAIL_KEY = "support_email";
    public static final String THEME_CHECK_UPDATE_KEY = "theme_check_update";
    public static final String PORTAL_URL_KEY = "portal_url";
    public static final String SHOWHIDE_ARCHIVE_EPG_KEY = "showhide_archive_epg";
    public static final String DEFALUT_STREAM_FORMAT_KEY = "defalutstreamformat";
    public static final String PRIVATE_DOMAIN_URL_KEY = "private_domain_url";
    public static final String TIME_FORMAT_KEY = "time_format";
    public static final String TOTAL_HTTP_DOWNLOAD_KEY = "KEY_TOTALHTTPDOWNLOAD";
    public static final String INTRO_VIDEO_KEY = "introvideo";
    public static final String ONLINE_LOGIN_KEY = "onlineLogin";
    public static final String LAYOUT_CATEGORY_SERIES_KEY = "l19_layout_category_series";
    public static final String EPG_CURRENT_DAY_KEY = "epg_current_day";
    public static final String LOGIN_USER_PASSWORD_KEY = "login_user_password";
    public static final String YANDEX_KEY = "yandexKey";
    public static final String BACKGROUND_AUTO_CHANGE_KEY = "background_auto_change";
    public static final String KEY_VIEW_DNS = "key_view_dns";
    public static final String ONLINE_HEADER_KEY = "onlineHeaderKey";
    public static final String APP_MOBILE_ICON_KEY = "app_mobile_icon";
    public static final String LOGIN_TICKER_KEY = "loginticker";
    public static final String THEME_PRIVACY_POLICY_KEY = "theme_privacy_policy";
    public static final String PURPLE_ONLINE_PREF_NAME = "com.loottvpurple.main.purple_online";
    public static final String PACKAGE_NAME_KEY = "package_name";
    public static final String STORE_NOTIFICATION_MODEL_KEY = "storenotificationmodel";
    public static final String ABOUT_WHATSAPP_KEY = "about_whatsapp";
    public static final String IS_AUTO_LOGIN_KEY = "isautologin";
    public static final String ONLINE_UPDATE_M3U_EPG_URL_KEY = "onlineUpdateM3uEpgUrl";
    public static final String USER_LANGUAGE_SHOWN_BY_USER_KEY = "userlanguageshownbyuser";
    public static final String INTRO_COMPLATED_KEY = "introcomplated";
    public static final String KEY_LANGUAGE_CODE = "key_language_code";
    public static final String PARENTAL_ACTIVE_PROFILE_ID_KEY = "parental_active_profile_id";
    public static final String WEB_PRIVACY_POLICY_KEY = "web_privacy_policy";
    public static final String ACTIVATE_CODE_IN_PREF_KEY = "ACTIVATE_CODEINPREF";
    public static final String DNS_LIST_KEY = "dns_list";
    public static final String ASPECT_RATIO_LIVETV_EXO_KEY = "aspect_ratio_livetv_exo";
    public static final String UPDATE_DAILY_MOVIES_KEY = "updatedailymovies";
    public static final String LAYOUT_MENU_VOD_KEY = "l19_layout_menu_vod";
    public static final String SET_EPG_POPUP_KEY = "setepgpopup";
    public static final String LAYOUT_MENU_LIVE_TV_KEY = "l19_layout_menu_live_tv";
    public static final String RECENT_PLAY_KEY = "recentplay";
    public static final String PLAYER_FOR_CATCHUP_KEY = "player_for_catchup";
    public static final String VERSION_FORCE_UPDATE_KEY = "version_force_update";
    /**
     * The value ends in "247". It backs setUpdateDailyLive247 and isUpdateDailyLive247.
     */
    public static final String UPDATE_DAILY_LIVE_24I_KEY = "updatedailylive247";
    public static final String DEFAULT_PLAY_KEY = "defaultplay";
    public static final String ASPECT_RATIO_247_EXO_KEY = "aspect_ratio_247_exo";
    public static final String P2P_SETTING_DEFAULT_FROM_USER_KEY = "KEY_P2PSETTING_DEFAULT_fromuser";
    public static final String ABOUT_SKYPE_KEY = "about_skype";
    public static final String KEY_PRIVATE_ACCESS = "key_private_access";
    public static final String OK_TO_PLAY_OPTION_KEY = "oktoplayoption";
    public static final String SHOWHIDE_TV_CATEGORY_247_KEY = "showhide_tv_category247";
    public static final String GOOGLE_INTERSTITIAL_AD_ID_KEY = "googleInterstitialAdID";
    public static final String KEY_SMART_TV_CODE = "key_smart_tv_code";
    public static final String THEME_PLAYER_SELECTION_KEY = "theme_player_selection";
    public static final String CURRENTLY_RECORDING_STRING_SET_KEY = "currently_recording_string_set";
    public static final String AUTO_CONNECT_VPN_ON_START_KEY = "autoconnectvpnonstart";
    public static final String CURRENTLY_SERIES_SORT_KEY = "currentlyseriessort";
    public static final String INTRO_PLUGIN_KEY = "introplugin";
    public static final String ACTIVE_CODE_ENABLES_KEY = "activecodeenables";
    public static final String USER_SELECTED_CATCHUP_KEY = "user_selected_catchup";
    public static final String USER_THEME_APPLIED_DEFAULT_KEY = "userthemeapplieddefault";
    public static final String THEME_SPEED_TEST_KEY = "theme_speed_test";
    public static final String LAST_EPG_UPDATE_DATES_KEY = "lastepgupdatedates";
    public static final String LAST_CHANNEL_UPDATE_DATE_KEY = "lastchannelupdatedate";
    public static final String PURPLE_CLOUD_LOGIN_KEY = "purplecloudLogin";
    public static final String IS_CHANGE_PLAYLIST_CLICKED_KEY = "is_change_playlist_clicked";
    public static final String THEME_MENU_IMAGE_STATUS_KEY = "theme_menu_image_status";
    public static final String VERSION_URL_KEY = "version_url";
    public static final String USER_REMEMBRED_KEY = "user_remembred";
    public static final String LAST_MOVIE_UPDATE_DATE_KEY = "lastmovieupdatedate";
    public static final String THEME_ACCOUNT_INFO_KEY = "theme_account_info";
    public static final String USER_THEME_APPLIED_KEY = "userthemeapplied";
    public static final String VERSION_MESSAGE_KEY = "version_message";
    public static final String UNIVERSAL_APP_CODE_KEY = "universal_app_code";
    public static final String SUPPORT_WHATSAPP_KEY = "support_whatsapp";
    public static final String SHOWHIDE_ARCHIVE_CATCHUP_KEY = "showhide_archive_catchup";
    public static final String IS_PRIVATE_ACCESS_ON_KEY = "is_private_access_on";
    public static final String RECORDING_STORAGE_PATH_KEY = "key_recording_storage_path";
    public static final String GOOGLE_REWARDED_AD_ID_KEY = "googleRewardedAdId";
    public static final String USER_INFO_SEND_TO_API_KEY = "user_info_send_to_api";
    public static final String ASPECT_RATIO_247_VLC_KEY = "aspect_ratio_247_vlc";
    public static final String ASPECT_RATIO_MOVIE_EXO_KEY = "aspect_ratio_movie_exo";
    public static final String AUTO_CONNECT_VPN_KEY = "autoconnectvpnkey";
    public static final String VAST_ADS_VOD_TIMESTAMP_KEY = "vast_ads_vod_timestamp";
    public static final String USER_SELECTED_MOVIES_KEY = "user_selected_movies";
    public static final String BACKGROUND_SHOW_APP_KEY = "background_show_app";
    public static final String MY_MANUAL_MODE_NVPN_USER_KEY = "mymanualmodenvpnuser";
    public static final String IS_LOGIN_SHOWN_KEY = "is_login_shown";
    public static final String THEME_STREAM_FORMAT_KEY = "theme_stream_format";
    public static final String PERMISSION_DIALOG_SHOWN_KEY = "permissiondialogshown";
    public static final String BACKGROUND_COLOR_KEY = "background_color";
    public static final String THEME_SUPPORT_KEY = "theme_support";
    public static final String SHOW_FIRST_ARCHIVED_IG_SERIES_KEY = "showfirstarchivedigseries";
    public static final String CODE_MODE_CODE_IN_PREF_KEY = "CODEMODECODEINPREF";
    public static final String DEFALUT_STREAM_FORMAT_SET_BY_USER_KEY = "defalutstreamformatsetbyuser";
    public static final String ASPECT_RATIO_LIVETV_VLC_KEY = "aspect_ratio_livetv_vlc";
    public static final String CUSTOM_PREF_NAME = "com.loottvpurple.main.purple_custom";
    public static final String ONLINE_HEADER_VALUE_KEY = "onlineHeaderValue";
    public static final String PLAYER_FOR_247_KEY = "player_for_247";
    public static final String GOOGLE_BANNER_AD_ID_KEY = "googleBannerAdId";
    public static final String LOGIN_USER_EMAIL_KEY = "login_user_email";
    /**
     * Same string as KEY_APP_TYPE. saveOnlineUser writes it to the online file, while setAppType
     * and getAppType use the custom file, so the two values never overwrite each other.
     */
    public static final String APP_TYPE_KEY = "key_app_type";
    public static final String THEME_RECENT_KEY = "theme_recent";
    public static final String LAYOUT_CATEGORY_VOD_KEY = "l19_layout_category_vod";
    public static final String CLOUD_RECENT_FAV_KEY = "cloud_recent_fav";
    public static final String KEY_SHOW_LANGUAGE_SELECTION_KEY = "key_show_language_selection";
    public static final String UPDATE_DAILY_LIVE_KEY = "updatedailylive";
    public static final String SUB_LICENCE_KEY = "sub_licence_key";
    public static final String ONLINE_USER_PREMIUM_KEY = "online_user_premium";
    public static final String LAST_EPG_P_DATE_KEY = "lastepgpdatedate";
    public static final String PRIVATE_4K_URL_KEY = "private_4k_url";
    public static final String THEME_DEVICE_TYPE_KEY = "theme_device_type";
    public static final String THEME_SERIES_KEY = "theme_series";
    public static final String STREAM_FORMAT_KEY = "stream_format";
    public static final String LOGIN_WITH_MAC_DEVICE_KEY_KEY = "login_with_mac_device_key";
    public static final String KEY_P2P_ENABLE_FROM_SERVER_ONCE_KEY = "keyp2penablefromserveronce";
    public static final String U_NAME_IN_PREF_CUSTOM_KEY = "u_nameinprefcustom";
    public static final String THEME_LIVE_TV_KEY = "theme_live_tv";
    public static final String VERSION_NAME_KEY = "version_name";
    public static final String ABOUT_TELEGRAM_KEY = "about_telegram";
    public static final String XSTREAM_INFO_PREF_NAME = "com.loottvpurple.main.purple_xstream_info";
    public static final String PASS_IN_PREF_XTREAM_KEY = "pass_inprefxtream";
    public static final String CHAT_URLS_KEY = "chaturls";
    public static final String LAYOUT_MENU_SERIES_KEY = "l19_layout_menu_series";
    public static final String IS_SUBSCRIBED_KEY = "is_subscribed";
    public static final String IS_VPN_ON_KEY = "is_vpn_on";
    public static final String SHOWHIDE_ARCHIVE_LIVETV_247_KEY = "showhide_archive_livetv247";
    public static final String KEY_ONLINE_USER_ID = "key_online_userid";
    public static final String VAST_ADS_VOD_DURATION_KEY = "vast_ads_vod_duration";
    public static final String CURRENTLY_LIVE_CAT_SORT_KEY = "currentlylivecatsort";
    public static final String BACKGROUND_MANUAL_CHANGE_KEY = "background_manual_change";
    public static final String APP_EXTERNAL_PLUGIN_KEY = "app_external_plugin";
    public static final String KREMOTE_CONFIG_KEY = "KREMOTECONFIG";
    public static final String ENC_LEVEL_KEY = "enc_level";
    public static final String CODE_MODE_CODE_IN_PREF_REUSE_KEY = "CODEMODECODEINPREFREUSE";
    public static final String EXPIRE_DATE_KEY = "expire_Date";
    public static final String IS_USB_OTG_SELECTED_PATH_KEY = "isusbotgselectedpath";
    public static final String PLAYER_FOR_LIVETV_KEY = "player_for_livetv";
    public static final String SHOWHIDE_ARCHIVE_MOVIE_KEY = "showhide_archive_movie";
    public static final String VPN_PASSWORD_KEY = "vpn_password";
    public static final String LAST_MOVIES_UPDATE_DATE_KEY = "lastMoviesupdatedate";
    public static final String KEY_LEGACY_UPGRADE_FROM_VERSION = "key_legacy_upgrade_from_version";
    public static final String CLOUD_RECORDING_KEY = "cloud_recording";
    public static final String P2P_SETTING_DEFAULT_KEY = "KEY_P2PSETTING_DEFAULT";
    public static final String KEY_LAST_REWARDED_AD_TIME = "key_last_rewarded_ad_time";
    public static final String THEME_VPN_KEY = "theme_vpn";
    public static final String SUPPORT_TELEGRAM_KEY = "support_telegram";
    public static final String IS_PURCHASED_SUBSCRIBED_KEY = "is_purchased_subscribed";
    public static final String AUTO_CONNECT_VPN_URL_KEY = "autoconnectvpnurl";
    public static final String THEME_TIME_FORMAT_KEY = "theme_time_format";
    public static final String SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_247_KEY = "showhide_archive_livetv_channel247";
    public static final String GEN_SET_SHOW_EPG_OLD_LAYOUT_KEY = "gensetshowepgoldlayout";
    public static final String APP_TV_BANNER_KEY = "app_tv_banner";
    public static final String ONLINE_GET_LIST_KEY = "onlineGetList";
    public static final String THEME_SHARE_SCREEN_KEY = "theme_share_screen";
    public static final String TOTAL_P2P_DOWNLOAD_KEY = "KEY_TOTALP2PDOWNLOAD";
    public static final String USER_SELECTED_SERIES_KEY = "user_selected_series";
    public static final String THEME_PARENT_CONTROL_KEY = "theme_parent_control";
    /**
     * 0 is the value of Context.MODE_PRIVATE. Changing this field changes the mode of four of the
     * five files opened in the constructor.
     */
    public int PRIVATE_MODE = 0;
    public SharedPreferences defaultPrefs, onlinePrefs, customPrefs, settingsPrefs, xstreamPrefs;
    public SharedPreferences.Editor defaultEditor, settingsEditor, onlineEditor, customEditor, xstreamEditor;

    public PreferenceStore(Context context) {
        this.context = context;
        // This file passes Context.MODE_PRIVATE, and the other four pass PRIVATE_MODE. Both are 0,
        // so all five files are opened the same way.
        defaultPrefs = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        onlinePrefs = context.getSharedPreferences(PURPLE_ONLINE_PREF_NAME, PRIVATE_MODE);
        customPrefs = context.getSharedPreferences(CUSTOM_PREF_NAME, PRIVATE_MODE);
        settingsPrefs = context.getSharedPreferences(SETTINGS_PREF_NAME, PRIVATE_MODE);
        xstreamPrefs = context.getSharedPreferences(XSTREAM_INFO_PREF_NAME, PRIVATE_MODE);
        // Each file gets one editor, created here and reused by every setter. A commit writes
        // every put pending on that editor, including puts from another thread that have not
        // committed yet.
        defaultEditor = defaultPrefs.edit();
        // commit() writes to disk synchronously on the calling thread, and every setter ignores
        // its boolean result.
        settingsEditor = settingsPrefs.edit();
        onlineEditor = onlinePrefs.edit();
        customEditor = customPrefs.edit();
        xstreamEditor = xstreamPrefs.edit();
    }

    public void setStoreNotificationModel(String doShow) {
        customEditor.putString(STORE_NOTIFICATION_MODEL_KEY, doShow);
        customEditor.commit();
    }

    public String getStoreNotificationModel() {
        return customPrefs.getString(STORE_NOTIFICATION_MODEL_KEY, "");
    }

    public void setManualVpnPass(String universal_code) {
        settingsEditor.putString(MY_MANUAL_MODE_NVPN_PASS_KEY, universal_code);
        settingsEditor.commit();
    }

    public String getManualVpnPass() {
        return settingsPrefs.getString(MY_MANUAL_MODE_NVPN_PASS_KEY, "");
    }

    public void setPassInPrefXtream(String doShow) {
        customEditor.putString(PASS_IN_PREF_XTREAM_KEY, doShow);
        customEditor.commit();
    }

    public String getPassInPrefXtream() {
        return customPrefs.getString(PASS_IN_PREF_XTREAM_KEY, "");
    }


    public void setUserNameInPrefXtream(String doShow) {
        customEditor.putString(U_NAME_IN_PREF_XTREAM_KEY, doShow);
        customEditor.commit();
    }

    public String getUserNameInPrefXtream() {
        return customPrefs.getString(U_NAME_IN_PREF_XTREAM_KEY, "");
    }

    public void setPassInPrefCustom(String doShow) {
        customEditor.putString(PASS_IN_PREF_CUSTOM_KEY, doShow);
        customEditor.commit();
    }

    public String getPassInPrefCustom() {
        return customPrefs.getString(PASS_IN_PREF_CUSTOM_KEY, "");
    }

    public void setIsAutoLogin(boolean doShow) {
        customEditor.putBoolean(IS_AUTO_LOGIN_KEY, doShow);
        customEditor.commit();
    }

    public boolean isAutoLogin() {
        return customPrefs.getBoolean(IS_AUTO_LOGIN_KEY, false);
    }

    public void setUserNameInPrefCustom(String doShow) {
        customEditor.putString(U_NAME_IN_PREF_CUSTOM_KEY, doShow);
        customEditor.commit();
    }

    public String getUserNameInPrefCustom() {
        return customPrefs.getString(U_NAME_IN_PREF_CUSTOM_KEY, "");
    }

    public void setIsBright(boolean start) {
        settingsEditor.putBoolean(IS_BRIGHT_KEY, start);
        settingsEditor.commit();
    }

    public boolean isBright() {
        return settingsPrefs.getBoolean(IS_BRIGHT_KEY, false);
    }


    public void setRefreshAllVod(boolean start) {
        settingsEditor.putBoolean(IS_REFRESH_ALL_VOD_KEY, start);
        settingsEditor.commit();
    }

    public boolean isRefreshAllVod() {
        return settingsPrefs.getBoolean(IS_REFRESH_ALL_VOD_KEY, false);
    }

    public void setExtPlayerArn(boolean doShow) {
        customEditor.putBoolean(SET_EXT_PLAYER_ARN_KEY, doShow);
        customEditor.commit();
    }

    public boolean isExtPlayerArn() {
        return customPrefs.getBoolean(SET_EXT_PLAYER_ARN_KEY, false);
    }

    public void setLastChannelUpdateDate(String doShow) {
        customEditor.putString(LAST_CHANNEL_UPDATE_DATE_KEY, doShow);
        customEditor.commit();
    }

    public String getLastChannelUpdateDate() {
        return customPrefs.getString(LAST_CHANNEL_UPDATE_DATE_KEY, "");
    }


    public void setIsUsbOtgSelectedPath(boolean start) {
        settingsEditor.putBoolean(IS_USB_OTG_SELECTED_PATH_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUsbOtgSelectedPath() {
        return settingsPrefs.getBoolean(IS_USB_OTG_SELECTED_PATH_KEY, false);
    }

    public void setDeviceIP(String start) {
        settingsEditor.putString(DEVICE_IP_KEY, start);
        settingsEditor.commit();
    }

    public String getDeviceIP() {
        return settingsPrefs.getString(DEVICE_IP_KEY, "");
    }

    public void setSubProfileSelectedOnStartup(boolean start) {
        settingsEditor.putBoolean(SUB_PROFILE_DEFAULT_SELECTION_ON_STARTUP_KEY, start);
        settingsEditor.commit();
    }

    public boolean isSubProfileSelectedOnStartup() {
        return settingsPrefs.getBoolean(SUB_PROFILE_DEFAULT_SELECTION_ON_STARTUP_KEY, false);
    }

    public void resetSubProfileSelection() {
        // Both sub-profile flags are cleared in one commit, so they are never left with one reset
        // and the other still true.
        settingsEditor.putBoolean(SUB_PROFILE_SELECTED_USER_SELECTED_KEY, false);
        settingsEditor.putBoolean(SUB_PROFILE_DEFAULT_SELECTION_ON_STARTUP_KEY, false);
        settingsEditor.commit();
    }

    public void setSubProfileSelectedOnStartupUserSelected(boolean start) {
        settingsEditor.putBoolean(SUB_PROFILE_SELECTED_USER_SELECTED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isSubProfileSelectedOnStartupUserSelected() {
        return settingsPrefs.getBoolean(SUB_PROFILE_SELECTED_USER_SELECTED_KEY, false);
    }

    public void setLastEpgUpdateDates(String doShow) {
        customEditor.putString(LAST_EPG_UPDATE_DATES_KEY, doShow);
        customEditor.commit();
    }

    public String getLastEpgUpdateDates() {
        return customPrefs.getString(LAST_EPG_UPDATE_DATES_KEY, "");
    }


    public void setGenSetShowAllCh(boolean start) {
        settingsEditor.putBoolean(GEN_SET_SHOW_ALL_CH_KEY, start);
        settingsEditor.commit();
    }

    public boolean isGenSetShowAllCh() {
        // Showing all channels defaults to true, while the two EPG variants default to false.
        return settingsPrefs.getBoolean(GEN_SET_SHOW_ALL_CH_KEY, true);
    }

    public void setGenSetShowAllChWithEpg(boolean start) {
        settingsEditor.putBoolean(GEN_SET_SHOW_ALL_CH_WITH_EPG_KEY, start);
        settingsEditor.commit();
    }

    public boolean isGenSetShowAllChWithEpg() {
        return settingsPrefs.getBoolean(GEN_SET_SHOW_ALL_CH_WITH_EPG_KEY, false);
    }

    public void setGenSetShowAllChWithEpg247(boolean start) {
        settingsEditor.putBoolean(GEN_SET_SHOW_ALL_CH_WITH_EPG_247_KEY, start);
        settingsEditor.commit();
    }

    public boolean isGenSetShowAllChWithEpg247() {
        return settingsPrefs.getBoolean(GEN_SET_SHOW_ALL_CH_WITH_EPG_247_KEY, false);
    }

    public void setAspectRatioSeriesVlc(int index) {
        settingsEditor.putInt(ASPECT_RATIO_SERIES_VLC_KEY, index);
        settingsEditor.commit();
    }

    /**
     * VLC aspect-ratio getters default to -1, so "never chosen" stays distinct from index 0. The
     * Exo and Purple variants default to 0.
     */
    public int getAspectRatioSeriesVlc() {
        return settingsPrefs.getInt(ASPECT_RATIO_SERIES_VLC_KEY, -1);
    }

    public void setAspectRatio247Exo(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_247_EXO_KEY, mode);
        settingsEditor.commit();
    }

    public int getAspectRatio247Exo() {
        // Exo and Purple aspect-ratio modes default to 0, unlike the VLC indexes, which default to
        // -1.
        return settingsPrefs.getInt(ASPECT_RATIO_247_EXO_KEY, 0);
    }


    public void setAspectRatio247Vlc(int index) {
        settingsEditor.putInt(ASPECT_RATIO_247_VLC_KEY, index);
        settingsEditor.commit();
    }

    public int getAspectRatio247Vlc() {
        return settingsPrefs.getInt(ASPECT_RATIO_247_VLC_KEY, -1);
    }

    public void setAspectRatioLiveTvVlc(int index) {
        settingsEditor.putInt(ASPECT_RATIO_LIVETV_VLC_KEY, index);
        settingsEditor.commit();
    }

    public int getAspectRatioLiveTvVlc() {
        return settingsPrefs.getInt(ASPECT_RATIO_LIVETV_VLC_KEY, -1);
    }

    public void setAspectRatioMovieVlc(int index) {
        settingsEditor.putInt(ASPECT_RATIO_MOVIE_VLC_KEY, index);
        settingsEditor.commit();
    }

    public int getAspectRatioMovieVlc() {
        return settingsPrefs.getInt(ASPECT_RATIO_MOVIE_VLC_KEY, -1);
    }

    public void setUserLanguageShownByUser(boolean start) {
        settingsEditor.putBoolean(USER_LANGUAGE_SHOWN_BY_USER_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUserLanguageShownByUser() {
        return settingsPrefs.getBoolean(USER_LANGUAGE_SHOWN_BY_USER_KEY, false);
    }

    public void setShowHideArchiveLiveTvChannel(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveLiveTvChannel() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_KEY, false);
    }

    public long getTotalHttpDownload() {
        // The transfer counters are longs starting at 0. Setters overwrite the total, so a caller
        // must read, add and write back.
        return settingsPrefs.getLong(TOTAL_HTTP_DOWNLOAD_KEY, 0);
    }

    public void setTotalHttpDownload(long start) {
        settingsEditor.putLong(TOTAL_HTTP_DOWNLOAD_KEY, start);
        settingsEditor.commit();
    }

    public long getTotalP2pDownload() {
        return settingsPrefs.getLong(TOTAL_P2P_DOWNLOAD_KEY, 0);
    }

    public void setTotalP2pDownload(long start) {
        settingsEditor.putLong(TOTAL_P2P_DOWNLOAD_KEY, start);
        settingsEditor.commit();
    }

    public long getTotalP2pUpload() {
        return settingsPrefs.getLong(TOTAL_P2P_UPLOAD_KEY, 0);
    }

    public void setTotalP2pUpload(long start) {
        settingsEditor.putLong(TOTAL_P2P_UPLOAD_KEY, start);
        settingsEditor.commit();
    }

    public void setLayoutL12(boolean start) {
        settingsEditor.putBoolean(IS_LAYOUT_L12_KEY, start);
        settingsEditor.commit();
    }

    public boolean isLayoutL12() {
        return settingsPrefs.getBoolean(IS_LAYOUT_L12_KEY, false);
    }

    public void setUserRemembred(boolean start) {
        settingsEditor.putBoolean(USER_REMEMBRED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUserRemembred() {
        return settingsPrefs.getBoolean(USER_REMEMBRED_KEY, false);
    }

    public void setCurrentlyLive247CatSort(int start) {
        settingsEditor.putInt(CURRENTLY_LIVE_247_CAT_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getCurrentlyLive247CatSort() {
        // Category and live sort getters default to 1. The movies and series item sorts use
        // AppDefaults.DEFAULT_SORT instead.
        return settingsPrefs.getInt(CURRENTLY_LIVE_247_CAT_SORT_KEY, 1);
    }

    public void setCurrentlyLiveTv247Sort(int start) {
        settingsEditor.putInt(CURRENTLY_LIVETV_247_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getCurrentlyLiveTv247Sort() {
        return settingsPrefs.getInt(CURRENTLY_LIVETV_247_SORT_KEY, 1);
    }

    public void setShowHideArchiveLiveTvChannel247(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_247_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveLiveTvChannel247() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_247_KEY, false);
    }

    public void setShowHideArchiveLiveTv247(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_247_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveLiveTv247() {
        // This archive flag defaults to true, while every other show/hide archive flag defaults to
        // false.
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_247_KEY, true);
    }


    public void setp2pSettingFromServer(boolean start) {
        settingsEditor.putBoolean(P2P_SETTING_DEFAULT_FROM_SERVER_KEY, start);
        settingsEditor.commit();
    }

    public boolean isP2pSettingFromServer() {
        return settingsPrefs.getBoolean(P2P_SETTING_DEFAULT_FROM_SERVER_KEY, false);
    }

    public void setp2pSettingFromUser(boolean start) {
        settingsEditor.putBoolean(P2P_SETTING_DEFAULT_FROM_USER_KEY, start);
        settingsEditor.commit();
    }

    public boolean isP2pSettingFromUser() {
        return settingsPrefs.getBoolean(P2P_SETTING_DEFAULT_FROM_USER_KEY, false);
    }

    public void setp2pSettingDefault(boolean start) {
        settingsEditor.putBoolean(P2P_SETTING_DEFAULT_KEY, start);
        settingsEditor.commit();
    }

    public boolean isP2pSettingDefault() {
        return settingsPrefs.getBoolean(P2P_SETTING_DEFAULT_KEY, false);
    }

    public void setCurrentlySeriesCatSort(int start) {
        settingsEditor.putInt(CURRENTLY_SERIES_CAT_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getCurrentlySeriesCatSort() {
        return settingsPrefs.getInt(CURRENTLY_SERIES_CAT_SORT_KEY, 1);
    }

    public void setCurrentlyMoviesCatSort(int start) {
        settingsEditor.putInt(CURRENTLY_MOVIES_CAT_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getCurrentlyMoviesCatSort() {
        return settingsPrefs.getInt(CURRENTLY_MOVIES_CAT_SORT_KEY, 1);
    }

    public void setCurrentlyLiveCatSort(int start) {
        settingsEditor.putInt(CURRENTLY_LIVE_CAT_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getCurrentlyLiveCatSort() {
        return settingsPrefs.getInt(CURRENTLY_LIVE_CAT_SORT_KEY, 1);
    }

    public void setCurrentlyRecordingSet(Set<String> list) {
        // The whole set replaces the previous one. Passing null removes the key, so the getter
        // goes back to an empty set.
        customEditor.putStringSet(CURRENTLY_RECORDING_STRING_SET_KEY, list);
        customEditor.commit();
    }

    public Set<String> getCurrentlyRecordingSet() {
        // A fresh empty HashSet is returned when nothing is stored. A stored set must not be
        // modified in place; copy it, change the copy and pass it to setCurrentlyRecordingSet.
        return customPrefs.getStringSet(CURRENTLY_RECORDING_STRING_SET_KEY, new HashSet<String>());
    }

    public void setKeyViewDns(boolean isViewDNS) {
        settingsEditor.putBoolean(KEY_VIEW_DNS, isViewDNS);
        settingsEditor.commit();
    }

    public boolean isKeyViewDns() {
        return settingsPrefs.getBoolean(KEY_VIEW_DNS, false);
    }

    public void setDeviceCountry(String start) {
        settingsEditor.putString(DEVICE_COUNTRY_KEY, start);
        settingsEditor.commit();
    }

    public String getDeviceCountry() {
        return settingsPrefs.getString(DEVICE_COUNTRY_KEY, "");
    }


    public boolean isP2pEnabledFromServerOnce() {
        return settingsPrefs.getBoolean(KEY_P2P_ENABLE_FROM_SERVER_ONCE_KEY, false);
    }

    public void setP2pEnabledFromServerOnce(boolean start) {
        settingsEditor.putBoolean(KEY_P2P_ENABLE_FROM_SERVER_ONCE_KEY, start);
        settingsEditor.commit();
    }

    public long getLastRewardedAdTime() {
        // -1 means no rewarded ad time has been stored yet.
        return customPrefs.getLong(KEY_LAST_REWARDED_AD_TIME, -1);
    }

    public void setLastRewardedAdTime(long time) {
        customEditor.putLong(KEY_LAST_REWARDED_AD_TIME, time);
        customEditor.commit();
    }

    public void setLastMoviesUpdateDate(String doShow) {
        customEditor.putString(LAST_MOVIES_UPDATE_DATE_KEY, doShow);
        customEditor.commit();
    }

    public String getLastMoviesUpdateDate() {
        return customPrefs.getString(LAST_MOVIES_UPDATE_DATE_KEY, "");
    }

    public void setLastShowsUpdateDate(String doShow) {
        customEditor.putString(LAST_SHOWS_UPDATE_DATE_KEY, doShow);
        customEditor.commit();
    }

    public String getLastShowsUpdateDate() {
        return customPrefs.getString(LAST_SHOWS_UPDATE_DATE_KEY, "");
    }

    public void setLastEpgPDate(String doShow) {
        customEditor.putString(LAST_EPG_P_DATE_KEY, doShow);
        customEditor.commit();
    }

    public String getLastEpgPDate() {
        return customPrefs.getString(LAST_EPG_P_DATE_KEY, "");
    }


    public void setStoreNotificationId(String doShow) {
        customEditor.putString(STORE_NOTIFICATION_ID_KEY, doShow);
        customEditor.commit();
    }

    public String getStoreNotificationId() {
        return customPrefs.getString(STORE_NOTIFICATION_ID_KEY, "");
    }

    public void setShowHideArchiveEpg(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_EPG_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveEpg() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_EPG_KEY, false);
    }

    public void setShowHideArchiveMovie(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_MOVIE_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveMovie() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_MOVIE_KEY, false);
    }

    public void setShowHideArchiveSeries(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_SERIES_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveSeries() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_SERIES_KEY, false);
    }

    public void setShowHideArchiveCatchup(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_CATCHUP_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveCatchup() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_CATCHUP_KEY, false);
    }

    public void setRememberedChoice(String start) {
        settingsEditor.putString(USER_REMEMBRED_CHOICE_KEY, start);
        settingsEditor.commit();
    }

    public String getRememberedChoice() {
        // Migration has to run before this read. Otherwise a "resume" still held under the theme
        // default key would be missed, and this would return the "startover" default instead.
        migrateThemeChoice();
        // "startover" is returned when no choice has been stored and none was migrated.
        return settingsPrefs.getString(USER_REMEMBRED_CHOICE_KEY, "startover");
    }

    public boolean isLogoutSwitchClicked() {
        // Defaults to true, so a fresh install reads as if the logout switch had already been
        // clicked.
        return customPrefs.getBoolean(IS_LOGOUT_SWITCH_CLICKED_KEY, true);
    }

    public void setLogoutSwitchClicked(boolean isLoginShown) {
        customEditor.putBoolean(IS_LOGOUT_SWITCH_CLICKED_KEY, isLoginShown);
        customEditor.commit();
    }

    public boolean isChangePlaylistClicked() {
        // Defaults to true, like the logout switch flag.
        return customPrefs.getBoolean(IS_CHANGE_PLAYLIST_CLICKED_KEY, true);
    }

    public void setChangePlaylistClicked(boolean isLoginShown) {
        customEditor.putBoolean(IS_CHANGE_PLAYLIST_CLICKED_KEY, isLoginShown);
        customEditor.commit();
    }

    public boolean isLoginWithMacClicked() {
        return settingsPrefs.getBoolean(LOGIN_WITH_MAC_CLICKED_KEY, false);
    }

    public void setLoginWithMacClicked(boolean start) {
        settingsEditor.putBoolean(LOGIN_WITH_MAC_CLICKED_KEY, start);
        settingsEditor.commit();
    }

    public void setLoginShown(boolean isLoginShown) {
        customEditor.putBoolean(IS_LOGIN_SHOWN_KEY, isLoginShown);
        customEditor.commit();
    }

    public boolean isLoginShown() {
        return customPrefs.getBoolean(IS_LOGIN_SHOWN_KEY, false);
    }

    public void saveOnlineUser(OnlineUserModel onlineUserModel) {
        // putString with null removes the key. A model whose user id is null therefore makes
        // getOnlineUser return null afterwards.
        onlineEditor.putString(KEY_ONLINE_USER_ID, onlineUserModel.getUserId());
        // This writes the online file. clearOnlinePrefs erases it together with the user id, but
        // leaves the custom-file app type alone.
        onlineEditor.putString(APP_TYPE_KEY, onlineUserModel.getApp_type());
        onlineEditor.putBoolean(KEY_PRIVATE_ACCESS, onlineUserModel.isPrivateAccess());
        onlineEditor.putBoolean(ONLINE_USER_PREMIUM_KEY, onlineUserModel.isPremium());
        // All four fields go out in one commit, so a stored user id always comes with the app type
        // and flags saved alongside it.
        onlineEditor.commit();
    }

    public OnlineUserModel getOnlineUser() {
        // The stored user id alone decides whether a user exists. The other three fields are read
        // with defaults even if only the id was ever written.
        if (onlinePrefs.getString(KEY_ONLINE_USER_ID, null) != null) {

            OnlineUserModel onlineUserModel = new OnlineUserModel();
            onlineUserModel.setUserId(onlinePrefs.getString(KEY_ONLINE_USER_ID, null));
            // "Sample Player" appears only when a user id is stored but no app type was saved with
            // it.
            onlineUserModel.setApp_type(onlinePrefs.getString(APP_TYPE_KEY, "Sample Player"));
            onlineUserModel.setPrivateAccess(onlinePrefs.getBoolean(KEY_PRIVATE_ACCESS, false));
            onlineUserModel.setPremium(onlinePrefs.getBoolean(ONLINE_USER_PREMIUM_KEY, false));
            return onlineUserModel;
        }
        return null;
    }

    public void setActivateCodeInPref(String doShow) {
        customEditor.putString(ACTIVATE_CODE_IN_PREF_KEY, doShow);
        customEditor.commit();
    }

    public String getActivateCodeInPref() {
        return customPrefs.getString(ACTIVATE_CODE_IN_PREF_KEY, "");
    }

    public void setOkToPlayOption(boolean start) {
        settingsEditor.putBoolean(OK_TO_PLAY_OPTION_KEY, start);
        settingsEditor.commit();
    }

    public boolean isOkToPlayOption() {
        // The OK-to-play option defaults to true.
        return settingsPrefs.getBoolean(OK_TO_PLAY_OPTION_KEY, true);
    }

    public void setEpgPopup(boolean doShow) {
        customEditor.putBoolean(SET_EPG_POPUP_KEY, doShow);
        customEditor.commit();
    }

    public boolean isEpgPopup() {
        return customPrefs.getBoolean(SET_EPG_POPUP_KEY, false);
    }

    public void clearDefaultPrefs() {
        // No accessor in this class uses the default file, so clearing it leaves every value read
        // or written here unchanged.
        defaultEditor.clear();
        defaultEditor.commit();
    }

    /**
     * The raw remote-config string lives under its own key. saveRemoteConfig and
     * getRemoteConfigModel neither read nor change it.
     */
    public String getRemoteConfig() {
        return customPrefs.getString(KREMOTE_CONFIG_KEY, "");
    }


    public void setMacCodeEnables(boolean start) {
        settingsEditor.putBoolean(MAC_CODE_ENABLES_KEY, start);
        settingsEditor.commit();
    }

    public boolean isMacCodeEnables() {
        return settingsPrefs.getBoolean(MAC_CODE_ENABLES_KEY, false);
    }

    public String getUniversalAppCode() {
        // Returns null, not "", when no universal code is stored.
        return settingsPrefs.getString(UNIVERSAL_APP_CODE_KEY, null);
    }

    public void setUniversalAppCode(String universal_code) {
        settingsEditor.putString(UNIVERSAL_APP_CODE_KEY, universal_code);
        settingsEditor.commit();
    }

    public void setPermissionDialogShown(boolean start) {
        settingsEditor.putBoolean(PERMISSION_DIALOG_SHOWN_KEY, start);
        settingsEditor.commit();
    }

    public boolean isPermissionDialogShown() {
        return settingsPrefs.getBoolean(PERMISSION_DIALOG_SHOWN_KEY, false);
    }

    public void setShowLanguageSelection(boolean doShow) {
        customEditor.putBoolean(KEY_SHOW_LANGUAGE_SELECTION_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowLanguageSelection() {
        return customPrefs.getBoolean(KEY_SHOW_LANGUAGE_SELECTION_KEY, false);
    }

    /**
     * A value of -1 stored here reads back the same as "none recorded".
     */
    public void setLastUsedConnectionUid(long uid) {
        customEditor.putLong(KEY_LAST_USED_CONNECTION_UID, uid);
        customEditor.commit();
    }

    public long getLastUsedConnectionUid() {
        // -1L means no connection has been recorded yet.
        return customPrefs.getLong(KEY_LAST_USED_CONNECTION_UID, -1L);
    }

    // Per-connection, per-media flag key for the archive prompt
    public final String archivePromptKey(long connectionUid, String mediaKey) {
        // Example: connection 42 and media key "movies" give "archive_prompt_shown_42_movies". A
        // long never contains an underscore, so two different connection ids can never produce the
        // same key.
        return "archive_prompt_shown_" + connectionUid + "_" + mediaKey;
    }

    public boolean isArchivePromptNotShown(long connectionUid, String mediaKey) {
        // A key that was never written reads as false. A new connection or a new media key
        // therefore counts as not yet prompted.
        return !settingsPrefs.getBoolean(archivePromptKey(connectionUid, mediaKey), false);
    }

    public void setArchivePromptShown(long connectionUid, String mediaKey) {
        // Only true is ever written for these keys, and nothing in this class resets them. Once
        // set, the prompt stays marked as shown for that connection and media key.
        settingsEditor.putBoolean(archivePromptKey(connectionUid, mediaKey), true);
        settingsEditor.commit();
    }

    public boolean isCanStartOnBootUp() {
        return settingsPrefs.getBoolean(CAN_START_ON_BOOT_UP_KEY, false);
    }

    public void setCanStartOnBootUp(boolean start) {
        settingsEditor.putBoolean(CAN_START_ON_BOOT_UP_KEY, start);
        settingsEditor.commit();
    }

    public void setStartOnBootUp(boolean start) {
        settingsEditor.putBoolean(START_ON_BOOT_UP_KEY, start);
        settingsEditor.commit();
    }

    public boolean isStartOnBootUp() {
        return settingsPrefs.getBoolean(START_ON_BOOT_UP_KEY, false);
    }

    public void setStartOnBootUpShowed(boolean start) {
        settingsEditor.putBoolean(START_ON_BOOT_UP_SHOWED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isStartOnBootUpShowed() {
        return settingsPrefs.getBoolean(START_ON_BOOT_UP_SHOWED_KEY, false);
    }

    public boolean isIntroCompleted() {
        return settingsPrefs.getBoolean(INTRO_COMPLATED_KEY, false);
    }

    public void setIntroCompleted(boolean start) {
        settingsEditor.putBoolean(INTRO_COMPLATED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isStreamFormatSet() {
        return settingsPrefs.getBoolean(DEFALUT_STREAM_FORMAT_SET_KEY, false);
    }

    public void setIsStreamFormatSet(boolean isStreamFormatSet) {
        settingsEditor.putBoolean(DEFALUT_STREAM_FORMAT_SET_KEY, isStreamFormatSet);
        settingsEditor.commit();
    }

    public String getStreamFormat() {
        // Both stream-format getters fall back to ConstantApp.DEFAULT_STREAM_FORMAT_M3U8, but they
        // read different keys.
        return settingsPrefs.getString(STREAM_FORMAT_KEY, ConstantApp.DEFAULT_STREAM_FORMAT_M3U8);
    }

    public void setStreamFormat(String streamFormat) {
        settingsEditor.putString(STREAM_FORMAT_KEY, streamFormat);
        settingsEditor.commit();
    }

    public String getLoginWithMacDeviceKey() {
        return settingsPrefs.getString(LOGIN_WITH_MAC_DEVICE_KEY_KEY, "");
    }

    public void setLoginWithMacDeviceKey(String deviceKey) {
        settingsEditor.putString(LOGIN_WITH_MAC_DEVICE_KEY_KEY, deviceKey);
        settingsEditor.commit();
    }

    public long getStillWatchingTimeout() {
        // The default is 7,200,000 ms, which is 2 hours (7,200,000 / 3,600,000).
        return settingsPrefs.getLong(STILL_WATCHING_TIMEOUT_KEY, 7200000L);
    }

    public void setStillWatchingTimeout(long timeoutMs) {
        // The value is in milliseconds, matching the 7,200,000 ms default in the getter.
        settingsEditor.putLong(STILL_WATCHING_TIMEOUT_KEY, timeoutMs);
        settingsEditor.commit();
    }

    public String getLegacyImportResult() {
        // null until an import result is stored.
        return customPrefs.getString(KEY_LEGACY_IMPORT_RESULT, null);
    }

    public void setLegacyImportResult(String result) {
        customEditor.putString(KEY_LEGACY_IMPORT_RESULT, result);
        customEditor.commit();
    }

    public int getLegacyUpgradeFromVersion() {
        // -1 means no upgrade source version has been recorded.
        return customPrefs.getInt(KEY_LEGACY_UPGRADE_FROM_VERSION, -1);
    }

    public void setLegacyUpgradeFromVersion(int version) {
        customEditor.putInt(KEY_LEGACY_UPGRADE_FROM_VERSION, version);
        customEditor.commit();
    }

    public boolean isLegacyPostUpgradeDone() {
        return customPrefs.getBoolean(KEY_LEGACY_POST_UPGRADE_DONE, false);
    }

    public void setLegacyPostUpgradeDone(boolean done) {
        customEditor.putBoolean(KEY_LEGACY_POST_UPGRADE_DONE, done);
        customEditor.commit();
    }

    public void setDefaultProfileChoiceMade(boolean made) {
        customEditor.putBoolean(KEY_DEFAULT_PROFILE_CHOICE_MADE, made);
        customEditor.commit();
    }

    public boolean isDefaultProfileChoiceMade() {
        return customPrefs.getBoolean(KEY_DEFAULT_PROFILE_CHOICE_MADE, false);
    }

    public String getDefalutStreamFormat() {
        return settingsPrefs.getString(DEFALUT_STREAM_FORMAT_KEY, ConstantApp.DEFAULT_STREAM_FORMAT_M3U8);
    }

    public boolean isUserThemeApplied() {
        return settingsPrefs.getBoolean(USER_THEME_APPLIED_KEY, false);
    }

    public void clearSmartTvCode() {
        // putString with null removes the key, so getSmartTvCode returns its null default
        // afterwards.
        customEditor.putString(KEY_SMART_TV_CODE, null);
        customEditor.commit();
    }

    public void setLayoutMenuSeries(String start) {
        settingsEditor.putString(LAYOUT_MENU_SERIES_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoBackground() {
        // The automatic background defaults to on.
        return settingsPrefs.getBoolean(AUTO_BACKGROUND_KEY, true);
    }

    public void setLastMovieUpdateDate(String doShow) {
        customEditor.putString(LAST_MOVIE_UPDATE_DATE_KEY, doShow);
        customEditor.commit();
    }

    public boolean isCatchupUrlOption() {
        // The catchup URL option defaults to on.
        return settingsPrefs.getBoolean(CATCHUP_URL_OPTION_KEY, true);
    }

    public boolean isDeviceLayoutSelection() {
        return customPrefs.getBoolean(DEVICE_LAYOUT_SELECTION_KEY, false);
    }

    public void setRefreshAllSeries(boolean start) {
        settingsEditor.putBoolean(IS_REFRESH_ALL_SERIES_KEY, start);
        settingsEditor.commit();
    }

    public boolean isPurchasedSubscribed() {
        return settingsPrefs.getBoolean(IS_PURCHASED_SUBSCRIBED_KEY, false);
    }

    public String getAutoConnectVpnKey() {
        return settingsPrefs.getString(AUTO_CONNECT_VPN_KEY, "");
    }

    public void setMultiscreenDefaultLayout(int type) {
        settingsEditor.putInt(MULTISCREEN_DEFAULT_LAYOUT_KEY, type);
        settingsEditor.commit();
    }

    public void setAppType(String app_type) {
        customEditor.putString(KEY_APP_TYPE, app_type);
        customEditor.commit();
    }

    public int getMultiscreenDefaultLayout() {
        // Falls back to FlowLayout.DEFAULT_LAYOUT when no multiscreen layout is stored.
        return settingsPrefs.getInt(MULTISCREEN_DEFAULT_LAYOUT_KEY, FlowLayout.DEFAULT_LAYOUT);
    }

    public boolean isShowInstructionDialog() {
        // The instruction dialog defaults to shown.
        return customPrefs.getBoolean(SHOW_INSTRUCTION_DIALOG_KEY, true);
    }

    public boolean isTocPrivacyAccepted() {
        return settingsPrefs.getBoolean(TOC_PRIVACY_ACCEPT_KEY, false);
    }

    public void setIntroPlugin(boolean start) {
        settingsEditor.putBoolean(INTRO_PLUGIN_KEY, start);
        settingsEditor.commit();
    }

    public void setVpnMode(int start) {
        settingsEditor.putInt(MY_VPN_MODE_KEY, start);
        settingsEditor.commit();
    }

    public void setLayoutCategorySeries(String start) {
        settingsEditor.putString(LAYOUT_CATEGORY_SERIES_KEY, start);
        settingsEditor.commit();
    }

    public void setUserSelectedCatchup(boolean start) {
        settingsEditor.putBoolean(USER_SELECTED_CATCHUP_KEY, start);
        settingsEditor.commit();
    }

    public int getVpnMode() {
        return settingsPrefs.getInt(MY_VPN_MODE_KEY, 0);
    }

    public void setLayoutMenuLiveTv(String start) {
        settingsEditor.putString(LAYOUT_MENU_LIVE_TV_KEY, start);
        settingsEditor.commit();
    }

    public void setLoginUserPassword(String password) {
        settingsEditor.putString(LOGIN_USER_PASSWORD_KEY, password);
        settingsEditor.commit();
    }

    public boolean isUserSelectedLiveTv() {
        return settingsPrefs.getBoolean(USER_SELECTED_LIVE_TV_KEY, false);
    }

    public boolean isMultiscreenLayoutDialog() {
        // The multiscreen layout dialog defaults to shown.
        return settingsPrefs.getBoolean(MULTISCREEN_LAYOUT_DIALOG_KEY, true);
    }

    public void setAspectRatioLiveTvPurple(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_LIVETV_PURPLE_KEY, mode);
        settingsEditor.commit();
    }

    public void setPlayerForMovie(String package_name) {
        settingsEditor.putString(PLAYER_FOR_MOVIE_KEY, package_name);
        settingsEditor.commit();
    }

    public boolean isShowHideArchiveLiveTv() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_KEY, false);
    }

    public void setWantedTvLayout(boolean tv_layout) {
        new StringBuilder().append("wantTVLayout: called").append(tv_layout);
        settingsEditor.putBoolean(WANTED_LAYOUT_KEY, tv_layout);
        settingsEditor.commit();
    }

    public String getLayoutMenuLiveTv() {
        // The live TV menu layout defaults to "All". The series and VOD menus and the category
        // layouts default to "".
        return settingsPrefs.getString(LAYOUT_MENU_LIVE_TV_KEY, "All");
    }

    public void setLayoutMenu(boolean start) {
        settingsEditor.putBoolean(LAYOUT_MENU_KEY, start);
        settingsEditor.commit();
    }

    public boolean isActiveCodeEnabled() {
        return settingsPrefs.getBoolean(ACTIVE_CODE_ENABLES_KEY, false);
    }

    public int getVastAdsVodDuration() {
        // -1 means no VAST VOD duration has been stored.
        return settingsPrefs.getInt(VAST_ADS_VOD_DURATION_KEY, -1);
    }

    public void setPrivacyConsent(boolean start) {
        settingsEditor.putBoolean(PRIVACY_CONSENT_KEY, start);
        settingsEditor.commit();
    }

    public void setShowHideMovieCategory(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_MOVIE_CATEGORY_KEY, doShow);
        customEditor.commit();
    }

    public boolean isDefaultMoviesSort() {
        return settingsPrefs.getBoolean(DEFAULT_MOVIES_SORT_KEY, false);
    }

    public String getMqttUsernameTopic() {
        return settingsPrefs.getString(MQTT_USERNAME_TOPIC_KEY, "");
    }

    public boolean isUserSelectedCatchup() {
        return settingsPrefs.getBoolean(USER_SELECTED_CATCHUP_KEY, false);
    }

    public boolean isUpdateDailyEpg() {
        // The daily EPG, live, 24/7, movie and show update flags all default to true.
        return settingsPrefs.getBoolean(UPDATE_DAILY_EPG_KEY, true);
    }

    public String getVastAdsResponse() {
        // null when no VAST response has been cached.
        return settingsPrefs.getString(VAST_ADS_RESPONSE_KEY, null);
    }

    public void setAspectRatioSeriesExo(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_SERIES_EXO_KEY, mode);
        settingsEditor.commit();
    }

    public String getLayoutMenuSeries() {
        return settingsPrefs.getString(LAYOUT_MENU_SERIES_KEY, "");
    }

    public void setLastChannelUpdateDate247(String doShow) {
        customEditor.putString(LAST_CHANNEL_UPDATE_DATE_247_KEY, doShow);
        customEditor.commit();
    }

    public void setUserSelectedMovies(boolean start) {
        settingsEditor.putBoolean(USER_SELECTED_MOVIES_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUserActivateCodeInPref() {
        return customPrefs.getBoolean(USER_ACTIVATE_CODE_IN_PREF_KEY, false);
    }

    public void setGenSetShowEpgPreview(boolean start) {
        settingsEditor.putBoolean(GEN_SET_SHOW_EPG_PREVIEW_KEY, start);
        settingsEditor.commit();
    }

    public void setCodeModeCodeInPref(String doShow) {
        customEditor.putString(CODE_MODE_CODE_IN_PREF_KEY, doShow);
        customEditor.commit();
    }

    public void setUserThemeApplied(boolean start) {
        settingsEditor.putBoolean(USER_THEME_APPLIED_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerFor247() {
        // Every per-section player getter falls back to ConstantApp.DEFAULT_PLAYER until a package
        // name is stored for that section.
        return settingsPrefs.getString(PLAYER_FOR_247_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public boolean isGenSetShowEpgOldLayout() {
        // The old EPG layout defaults to on.
        return settingsPrefs.getBoolean(GEN_SET_SHOW_EPG_OLD_LAYOUT_KEY, true);
    }

    public void setTimeZone(String time_format) {
        settingsEditor.putString(TIME_ZONE_KEY, time_format);
        settingsEditor.commit();
    }

    public boolean isShowHideMovieCategory() {
        return customPrefs.getBoolean(SHOWHIDE_MOVIE_CATEGORY_KEY, false);
    }

    public boolean isIntroVideo() {
        return settingsPrefs.getBoolean(INTRO_VIDEO_KEY, false);
    }

    public void setPurpleDnsDirect(boolean start) {
        settingsEditor.putBoolean(PURPLE_DNS_DIRECT_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerForSeries() {
        return settingsPrefs.getString(PLAYER_FOR_SERIES_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void setAspectRatio247Purple(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_247_PURPLE_KEY, mode);
        settingsEditor.commit();
    }

    public String getLoginUserPassword() {
        return settingsPrefs.getString(LOGIN_USER_PASSWORD_KEY, "");
    }

    public String getParentalControlPassword() {
        // null, not "", when no parental password has been set.
        return settingsPrefs.getString(PARENTAL_CONTROL_PASSWORD_KEY, null);
    }

    public boolean isPrivacyConsent() {
        // Consent reads as given until setPrivacyConsent stores false.
        return settingsPrefs.getBoolean(PRIVACY_CONSENT_KEY, true);
    }

    public String getDeviceActivationCode() {
        return settingsPrefs.getString(DEVICE_ACTIVATION_CODE_KEY, "");
    }

    public boolean isGenSetShowEpgPreview() {
        // The EPG preview defaults to shown.
        return settingsPrefs.getBoolean(GEN_SET_SHOW_EPG_PREVIEW_KEY, true);
    }

    public void setDefaultVpnPassword(String universal_code) {
        settingsEditor.putString(DEFAULT_VPN_PASSWORD_KEY, universal_code);
        settingsEditor.commit();
    }

    public void setGenSetShowEpgOldLayout(boolean start) {
        settingsEditor.putBoolean(GEN_SET_SHOW_EPG_OLD_LAYOUT_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Storing the raw string does not update any of the per-field keys that getRemoteConfigModel
     * reads.
     */
    public void setRemoteConfig(String doShow) {
        customEditor.putString(KREMOTE_CONFIG_KEY, doShow);
        customEditor.commit();
    }

    public void setDefaultMoviesSort(boolean start) {
        settingsEditor.putBoolean(DEFAULT_MOVIES_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getAspectRatioMovieExo() {
        return settingsPrefs.getInt(ASPECT_RATIO_MOVIE_EXO_KEY, 0);
    }

    public String getCodeModeCodeInPref() {
        return customPrefs.getString(CODE_MODE_CODE_IN_PREF_KEY, "");
    }

    public String getTimeZone() {
        // Falls back to ConstantApp.DEFAULT_TIME_ZONE when none is stored.
        return settingsPrefs.getString(TIME_ZONE_KEY, ConstantApp.DEFAULT_TIME_ZONE);
    }

    public void setBgImages(String doShow) {
        customEditor.putString(BG_IMGS_KEY, doShow);
        customEditor.commit();
    }

    public void setTimeFormat(String time_format) {
        settingsEditor.putString(TIME_FORMAT_KEY, time_format);
        settingsEditor.commit();
    }

    public String getSmartTvCode() {
        // null means no code is stored, either never set or removed by clearSmartTvCode.
        return customPrefs.getString(KEY_SMART_TV_CODE, null);
    }

    public void setShowInstructionDialog(boolean doShow) {
        customEditor.putBoolean(SHOW_INSTRUCTION_DIALOG_KEY, doShow);
        customEditor.commit();
    }

    public void setAspectRatioMovieExo(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_MOVIE_EXO_KEY, mode);
        settingsEditor.commit();
    }

    public boolean isUpdateDailyLive() {
        return settingsPrefs.getBoolean(UPDATE_DAILY_LIVE_KEY, true);
    }

    public void setUserSelectedSeries(boolean start) {
        settingsEditor.putBoolean(USER_SELECTED_SERIES_KEY, start);
        settingsEditor.commit();
    }

    public void setDeviceLayoutSelection(boolean doShow) {
        customEditor.putBoolean(DEVICE_LAYOUT_SELECTION_KEY, doShow);
        customEditor.commit();
    }

    public void setCurrentlySeriesSort(int start) {
        settingsEditor.putInt(CURRENTLY_SERIES_SORT_KEY, start);
        settingsEditor.commit();
    }

    public boolean isWantedTvLayout() {
        return settingsPrefs.getBoolean(WANTED_LAYOUT_KEY, false);
    }

    /**
     * Id and pin are expected as a pair; a profile without a pin removes the pin key through
     * putString null.
     */
    public void setParentalActiveProfile(long profileId, String pin) {
        // The profile id and pin share one commit, so a stored pin always belongs to the stored
        // id.
        settingsEditor.putLong(PARENTAL_ACTIVE_PROFILE_ID_KEY, profileId);
        settingsEditor.putString(PARENTAL_ACTIVE_PROFILE_PIN_KEY, pin);
        settingsEditor.commit();
    }

    public void setPlayerForEpg(String package_name) {
        // Shares its key with setEpgPlayer.
        settingsEditor.putString(PLAYER_FOR_EPG_KEY, package_name);
        settingsEditor.commit();
    }

    public void setExternalStorageUri(String uri) {
        customEditor.putString(KEY_EXTERNAL_STORAGE_URI, uri);
        customEditor.commit();
    }

    public boolean isTocMassivePrivacyAccepted() {
        return settingsPrefs.getBoolean(TOC_MASSIVE_PRIVACY_ACCEPT_KEY, false);
    }

    public int getAspectRatio247Purple() {
        return settingsPrefs.getInt(ASPECT_RATIO_247_PURPLE_KEY, 0);
    }

    public String getLoginUserEmail() {
        return settingsPrefs.getString(LOGIN_USER_EMAIL_KEY, "");
    }

    public void setAutoConnectVpnOnStart(boolean start) {
        settingsEditor.putBoolean(AUTO_CONNECT_VPN_ON_START_KEY, start);
        settingsEditor.commit();
    }

    public void setDefaultStreamFormatSetByUser(boolean start) {
        settingsEditor.putBoolean(DEFALUT_STREAM_FORMAT_SET_BY_USER_KEY, start);
        settingsEditor.commit();
    }

    public String getCodeModeCurrentCodeInPref() {
        return customPrefs.getString(CODE_MODE_CURRENT_CODE_IN_PREF_KEY, "");
    }

    public void setDefaultSeriesSort(boolean start) {
        settingsEditor.putBoolean(DEFAULT_SERIES_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getEpgPastDay() {
        return settingsPrefs.getInt(EPG_PAST_DAY_KEY, 0);
    }

    public void setCurrentlyMoviesSort(int start) {
        settingsEditor.putInt(CURRENTLY_MOVIES_SORT_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUpdateDailyMovies() {
        return settingsPrefs.getBoolean(UPDATE_DAILY_MOVIES_KEY, true);
    }

    public int getAspectRatioLiveTvPurple() {
        return settingsPrefs.getInt(ASPECT_RATIO_LIVETV_PURPLE_KEY, 0);
    }

    public String getLastMovieUpdateDate() {
        return customPrefs.getString(LAST_MOVIE_UPDATE_DATE_KEY, "");
    }

    public int getAspectRatioMoviePurple() {
        return settingsPrefs.getInt(ASPECT_RATIO_MOVIE_PURPLE_KEY, 0);
    }

    public int getCurrentlyMoviesSort() {
        // Defaults to AppDefaults.DEFAULT_SORT, unlike the category sorts, which default to 1.
        return settingsPrefs.getInt(CURRENTLY_MOVIES_SORT_KEY, AppDefaults.DEFAULT_SORT);
    }

    public void setUpdateDailyShows(boolean start) {
        settingsEditor.putBoolean(UPDATE_DAILY_SHOWS_KEY, start);
        settingsEditor.commit();
    }

    public String getLayoutCategoryLiveTv() {
        return settingsPrefs.getString(LAYOUT_CATEGORY_LIVE_TV_KEY, "");
    }

    public boolean isUpdateDailyShows() {
        return settingsPrefs.getBoolean(UPDATE_DAILY_SHOWS_KEY, true);
    }

    public void setCurrentlyLiveTvSort(int start) {
        settingsEditor.putInt(CURRENTLY_LIVETV_SORT_KEY, start);
        settingsEditor.commit();
    }

    public boolean isIntroLang() {
        return settingsPrefs.getBoolean(INTRO_LANG_KEY, false);
    }

    public String getBgImages() {
        return customPrefs.getString(BG_IMGS_KEY, "");
    }

    public void setUserSelectedLayout(boolean tv_layout) {
        new StringBuilder().append("setUserSelectedLayout: called:").append(tv_layout);
        settingsEditor.putBoolean(WANTED_LAYOUT_USER_SELECTED_KEY, tv_layout);
        settingsEditor.commit();
    }

    public String getCodeModeCodeInPrefReuse() {
        return customPrefs.getString(CODE_MODE_CODE_IN_PREF_REUSE_KEY, "");
    }

    public void setMqttUsernameTopic(String universal_code) {
        settingsEditor.putString(MQTT_USERNAME_TOPIC_KEY, universal_code);
        settingsEditor.commit();
    }

    public boolean isShowHideTvCategory() {
        return customPrefs.getBoolean(SHOWHIDE_TV_CATEGORY_KEY, false);
    }

    public boolean isShowHideTvCategory247() {
        return customPrefs.getBoolean(SHOWHIDE_TV_CATEGORY_247_KEY, false);
    }

    public void setAutoBackground(boolean start) {
        settingsEditor.putBoolean(AUTO_BACKGROUND_KEY, start);
        settingsEditor.commit();
    }

    public void setShowHideSeriesCategory(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_SERIES_CATEGORY_KEY, doShow);
        customEditor.commit();
    }

    // Moves a "startover"/"resume" choice stored under the theme default key to its own key
    public final void migrateThemeChoice() {
        // Migration runs only once. As soon as the remembered-choice key exists, with any value,
        // this returns without looking at the theme default key again.
        if (settingsPrefs.contains(USER_REMEMBRED_CHOICE_KEY)) {
            return;
        }
        // A missing theme default key gives null here. equalsIgnoreCase(null) is false, so a null
        // value skips the block and never reaches toLowerCase.
        String string = settingsPrefs.getString(USER_THEME_APPLIED_DEFAULT_KEY, null);
        if ("startover".equalsIgnoreCase(string) || "resume".equalsIgnoreCase(string)) {
            // Matching ignores case, but the stored value is lowercased. A theme default of
            // "Resume" or "RESUME" is saved as "resume", the same spelling as
            // getRememberedChoice's "startover" default.
            settingsEditor.putString(USER_REMEMBRED_CHOICE_KEY, string.toLowerCase());
            // The put and the remove share one commit. The choice therefore ends up under exactly
            // one key, never both. After the removal, getUserThemeAppliedDefault returns its "L1"
            // fallback.
            settingsEditor.remove(USER_THEME_APPLIED_DEFAULT_KEY);
            settingsEditor.commit();
        }
    }

    public void setUserSelectedLiveTv(boolean start) {
        settingsEditor.putBoolean(USER_SELECTED_LIVE_TV_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerForCloudShift() {
        return settingsPrefs.getString(PLAYER_FOR_CLOUDSHIFT_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void traceCaller(String from) {}

    public void setLoginWithMacDeviceId(String start) {
        settingsEditor.putString(LOGIN_WITH_MAC_DEVICE_ID_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUserSelectedLayout() {
        return settingsPrefs.getBoolean(WANTED_LAYOUT_USER_SELECTED_KEY, false);
    }

    public boolean isAutoConnectVpnOnStart() {
        return settingsPrefs.getBoolean(AUTO_CONNECT_VPN_ON_START_KEY, false);
    }

    public void setAspectRatioMoviePurple(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_MOVIE_PURPLE_KEY, mode);
        settingsEditor.commit();
    }

    public void setPlayerForCloudShift(String package_name) {
        settingsEditor.putString(PLAYER_FOR_CLOUDSHIFT_KEY, package_name);
        settingsEditor.commit();
    }

    public String getUserThemeAppliedDefault() {
        // Migration has to run before this read. Otherwise a "startover" or "resume" left in the
        // theme default key would be returned as if it were a layout name, instead of the "L1"
        // fallback.
        migrateThemeChoice();
        // "L1" is returned when no theme default is stored or after migration removed it.
        return settingsPrefs.getString(USER_THEME_APPLIED_DEFAULT_KEY, "L1");
    }

    public void setDefalutStreamFormat(String start) {
        settingsEditor.putString(DEFALUT_STREAM_FORMAT_KEY, start);
        settingsEditor.commit();
    }

    public void setLoginUserEmail(String email) {
        settingsEditor.putString(LOGIN_USER_EMAIL_KEY, email);
        settingsEditor.commit();
    }

    public long getParentalActiveProfileId() {
        // -1L means no active parental profile has been stored.
        return settingsPrefs.getLong(PARENTAL_ACTIVE_PROFILE_ID_KEY, -1L);
    }

    public void setSmartTvCode(String code) {
        customEditor.putString(KEY_SMART_TV_CODE, code);
        customEditor.commit();
    }

    public void setVastAdsResponse(String start) {
        settingsEditor.putString(VAST_ADS_RESPONSE_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerForPrivateMedia() {
        return settingsPrefs.getString(PLAYER_FOR_PRIVATE_MEDIA_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getLayoutMenuVod() {
        return settingsPrefs.getString(LAYOUT_MENU_VOD_KEY, "");
    }

    public void setVastAdsVodTimestamp(int start) {
        settingsEditor.putInt(VAST_ADS_VOD_TIMESTAMP_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerForMovie() {
        return settingsPrefs.getString(PLAYER_FOR_MOVIE_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getTimeFormat() {
        // Falls back to ConstantApp.DEFAULT_TIME_FORMAT when none is stored.
        return settingsPrefs.getString(TIME_FORMAT_KEY, ConstantApp.DEFAULT_TIME_FORMAT);
    }

    public boolean isActiveCodeEnablesAds() {
        // Ads read as enabled until a false value is stored here or by setDeviceActivationCode.
        return settingsPrefs.getBoolean(ACTIVE_CODE_ENABLES_ADS_KEY, true);
    }

    public void setAutoConnectVpnKey(String universal_code) {
        settingsEditor.putString(AUTO_CONNECT_VPN_KEY, universal_code);
        settingsEditor.commit();
    }

    public void setCatchupUrlOption(boolean start) {
        settingsEditor.putBoolean(CATCHUP_URL_OPTION_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerForEpg() {
        return settingsPrefs.getString(PLAYER_FOR_EPG_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getExternalStorageUri() {
        // null until a storage URI is stored.
        return customPrefs.getString(KEY_EXTERNAL_STORAGE_URI, null);
    }

    public void setMultiscreenLayoutDialog(boolean show) {
        settingsEditor.putBoolean(MULTISCREEN_LAYOUT_DIALOG_KEY, show);
        settingsEditor.commit();
    }

    public boolean isDefaultSeriesSort() {
        return settingsPrefs.getBoolean(DEFAULT_SERIES_SORT_KEY, false);
    }

    public void setEpgPlayer(String package_name) {
        // Writes the same key as setPlayerForEpg, so either setter changes what getPlayerForEpg
        // returns.
        settingsEditor.putString(PLAYER_FOR_EPG_KEY, package_name);
        settingsEditor.commit();
    }

    public void setUserActivateCodeInPref(boolean doShow, String from) {
        customEditor.putBoolean(USER_ACTIVATE_CODE_IN_PREF_KEY, doShow);
        customEditor.commit();
    }

    public void setAspectRatioSeriesPurple(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_SERIES_PURPLE_KEY, mode);
        settingsEditor.commit();
    }

    public boolean isLayoutMenu() {
        return settingsPrefs.getBoolean(LAYOUT_MENU_KEY, false);
    }

    public void setLayoutCategoryVod(String start) {
        settingsEditor.putString(LAYOUT_CATEGORY_VOD_KEY, start);
        settingsEditor.commit();
    }

    public void setActiveCodeEnablesAds(boolean start, String from) {
        settingsEditor.putBoolean(ACTIVE_CODE_ENABLES_ADS_KEY, start);
        settingsEditor.commit();
    }

    public void clearOnlinePrefs() {
        // Clearing the online file removes the user id, so getOnlineUser returns null until
        // saveOnlineUser runs again.
        onlineEditor.clear();
        onlineEditor.commit();
    }

    public boolean isIntroPlugin() {
        return settingsPrefs.getBoolean(INTRO_PLUGIN_KEY, false);
    }

    // Ads stay enabled while no activation code is stored
    public void setDeviceActivationCode(String code) {
        // Passing null removes the key. getDeviceActivationCode then returns "" and
        // hasDeviceActivationCode returns false.
        settingsEditor.putString(DEVICE_ACTIVATION_CODE_KEY, code);
        // The ads flag is derived from the code in the same commit. null or "" gives true, and a
        // non-empty code such as "ABC123" gives false. A later setActiveCodeEnablesAds call
        // overrides the derived value.
        settingsEditor.putBoolean(ACTIVE_CODE_ENABLES_ADS_KEY, code == null || code.isEmpty());
        settingsEditor.commit();
    }

    public void setShowHideArchiveLiveTv(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_KEY, doShow);
        customEditor.commit();
    }

    public boolean isUserInfoSentToApi() {
        return settingsPrefs.getBoolean(USER_INFO_SEND_TO_API_KEY, false);
    }

    public void setLayoutMenuVod(String start) {
        settingsEditor.putString(LAYOUT_MENU_VOD_KEY, start);
        settingsEditor.commit();
    }

    public int getAspectRatioSeriesExo() {
        return settingsPrefs.getInt(ASPECT_RATIO_SERIES_EXO_KEY, 0);
    }

    public void setParentalControlPassword(String password) {
        settingsEditor.putString(PARENTAL_CONTROL_PASSWORD_KEY, password);
        settingsEditor.commit();
    }

    public void setPurchasedSubscribed(boolean start, String from) {
        settingsEditor.putBoolean(IS_PURCHASED_SUBSCRIBED_KEY, start);
        settingsEditor.commit();
    }

    public void setDefaultVpnUsername(String universal_code) {
        settingsEditor.putString(DEFAULT_VPN_USERNAME_KEY, universal_code);
        settingsEditor.commit();
    }

    public String getParentalActiveProfilePin() {
        // null when no active profile pin has been stored.
        return settingsPrefs.getString(PARENTAL_ACTIVE_PROFILE_PIN_KEY, null);
    }

    public boolean isRefreshAllSeries() {
        return settingsPrefs.getBoolean(IS_REFRESH_ALL_SERIES_KEY, false);
    }

    public void setUpdateDailyLive(boolean start) {
        settingsEditor.putBoolean(UPDATE_DAILY_LIVE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isDefaultStreamFormatSetByUser() {
        return settingsPrefs.getBoolean(DEFALUT_STREAM_FORMAT_SET_BY_USER_KEY, false);
    }

    // Default recording folder: app-specific storage when StorageHelper says so, else external storage root
    public String getRecordingStoragePath() {
        // Both branches read the same saved key. The computed path is only a fallback until
        // setRecordingStoragePath stores a value. The fallback string, including the resource
        // lookup, is still built on every call.
        if (StorageHelper.isScopedStorage()) {
            // replace swaps every occurrence of the package name in the app storage path for
            // AppDefaults.STORAGE_FOLDER_NAME. The defaultrecordpath string resource is then
            // appended after a "/".
            return customPrefs.getString(RECORDING_STORAGE_PATH_KEY,
                    StorageHelper.getAppStoragePath(context).replace(context.getPackageName(), AppDefaults.STORAGE_FOLDER_NAME) + "/"
                    + context.getString(R.string.defaultrecordpath));
        }
        // This fallback sits under the external storage root, with the same "/" plus resource
        // suffix as the other branch.
        return customPrefs.getString(RECORDING_STORAGE_PATH_KEY,
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + context.getString(R.string.defaultrecordpath));
    }

    public boolean isUserSelectedMovies() {
        return settingsPrefs.getBoolean(USER_SELECTED_MOVIES_KEY, false);
    }

    public void setRecordingStoragePath(String path) {
        customEditor.putString(RECORDING_STORAGE_PATH_KEY, path);
        customEditor.commit();
    }

    public void setPlayerForCatchup(String package_name) {
        settingsEditor.putString(PLAYER_FOR_CATCHUP_KEY, package_name);
        settingsEditor.commit();
    }

    public void setShowHideTvCategory247(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_TV_CATEGORY_247_KEY, doShow);
        customEditor.commit();
    }

    public String getDefaultVpnPassword() {
        return settingsPrefs.getString(DEFAULT_VPN_PASSWORD_KEY, "");
    }

    public void setIntroVideo(boolean start) {
        settingsEditor.putBoolean(INTRO_VIDEO_KEY, start);
        settingsEditor.commit();
    }

    public void setP2pEnabled(boolean start) {
        settingsEditor.putBoolean(KEY_P2P_ENABLE_KEY, start);
        settingsEditor.commit();
    }

    public int getAspectRatioLiveTvExo() {
        return settingsPrefs.getInt(ASPECT_RATIO_LIVETV_EXO_KEY, 0);
    }

    public String getLanguageCode() {
        // The language code defaults to "en" until setLanguageCode stores one.
        return customPrefs.getString(KEY_LANGUAGE_CODE, "en");
    }

    public int getVastAdsVodTimestamp() {
        // -1 means no VAST VOD timestamp has been stored.
        return settingsPrefs.getInt(VAST_ADS_VOD_TIMESTAMP_KEY, -1);
    }

    public void setTocMassivePrivacyAccepted(boolean start) {
        settingsEditor.putBoolean(TOC_MASSIVE_PRIVACY_ACCEPT_KEY, start);
        settingsEditor.commit();
    }

    public void setAutoConnectVpnUrl(String universal_code) {
        settingsEditor.putString(AUTO_CONNECT_VPN_URL_KEY, universal_code);
        settingsEditor.commit();
    }

    public void setPlayerForLiveTv(String package_name) {
        settingsEditor.putString(PLAYER_FOR_LIVETV_KEY, package_name);
        settingsEditor.commit();
    }

    public void setPlayerForSeries(String package_name) {
        settingsEditor.putString(PLAYER_FOR_SERIES_KEY, package_name);
        settingsEditor.commit();
    }

    public String getAppType() {
        // null until setAppType stores a value in the custom file.
        return customPrefs.getString(KEY_APP_TYPE, null);
    }

    public String getPlayerForLiveTv() {
        return settingsPrefs.getString(PLAYER_FOR_LIVETV_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public int getEpgCurrentDay() {
        // The current EPG day defaults to 1, while the past-day count defaults to 0.
        return settingsPrefs.getInt(EPG_CURRENT_DAY_KEY, 1);
    }

    public void setUserThemeAppliedDefault(String start) {
        settingsEditor.putString(USER_THEME_APPLIED_DEFAULT_KEY, start);
        settingsEditor.commit();
    }

    public int getAspectRatioSeriesPurple() {
        return settingsPrefs.getInt(ASPECT_RATIO_SERIES_PURPLE_KEY, 0);
    }

    public void setActiveCodeEnabled(boolean start) {
        settingsEditor.putBoolean(ACTIVE_CODE_ENABLES_KEY, start);
        settingsEditor.commit();
    }

    public String getLastChannelUpdateDate247() {
        return customPrefs.getString(LAST_CHANNEL_UPDATE_DATE_247_KEY, "");
    }

    public String getLoginWithMacDeviceId() {
        return settingsPrefs.getString(LOGIN_WITH_MAC_DEVICE_ID_KEY, "");
    }

    public void setUpdateDailyLive247(boolean start) {
        settingsEditor.putBoolean(UPDATE_DAILY_LIVE_24I_KEY, start);
        settingsEditor.commit();
    }

    public boolean hasDeviceActivationCode() {
        // True only for a non-empty stored code. After setDeviceActivationCode(null) or
        // setDeviceActivationCode(""), this is false.
        String s = getDeviceActivationCode();
        return s != null && !s.isEmpty();
    }

    public boolean isPurpleDnsDirect() {
        // Defaults to true, so direct DNS is on before any choice is stored.
        return settingsPrefs.getBoolean(PURPLE_DNS_DIRECT_KEY, true);
    }

    public void setIntroLang(boolean start) {
        settingsEditor.putBoolean(INTRO_LANG_KEY, start);
        settingsEditor.commit();
    }

    public void setUpdateDailyMovies(boolean start) {
        settingsEditor.putBoolean(UPDATE_DAILY_MOVIES_KEY, start);
        settingsEditor.commit();
    }

    public int getCurrentlyLiveTvSort() {
        return settingsPrefs.getInt(CURRENTLY_LIVETV_SORT_KEY, 1);
    }

    /**
     * Rebuilds the model field by field from the custom file. Before the first saveRemoteConfig,
     * every field comes from the defaults given here.
     */
    public RemoteConfigModel getRemoteConfigModel() {
        RemoteConfigModel model = new RemoteConfigModel();
        // Without a saved config, ads show, and VPN, cast, remote support and both background
        // change flags read as on.
        model.setShowAds(customPrefs.getBoolean(SHOW_ADS_KEY, true));
        model.setPluginlist(customPrefs.getString(PLUGIN_LIST_KEY, ""));
        // Reads -1L when no config has been saved yet.
        model.setEnc_level(customPrefs.getLong(ENC_LEVEL_KEY, -1L));
        model.setIs_subscribed(customPrefs.getBoolean(IS_SUBSCRIBED_KEY, false));
        model.setPackage_name(customPrefs.getString(PACKAGE_NAME_KEY, ""));
        model.setGoogleAppAdId(customPrefs.getString(GOOGLE_APP_AD_ID_KEY, ""));
        model.setGoogleInterstitialAdID(customPrefs.getString(GOOGLE_INTERSTITIAL_AD_ID_KEY, ""));
        model.setGoogleBannerAdId(customPrefs.getString(GOOGLE_BANNER_AD_ID_KEY, ""));
        model.setGoogleRewardedAdId(customPrefs.getString(GOOGLE_REWARDED_AD_ID_KEY, ""));
        model.setOnlineLogin(customPrefs.getString(ONLINE_LOGIN_KEY, ""));
        model.setPurpleCloudUserLogin(customPrefs.getString(PURPLE_CLOUD_LOGIN_KEY, ""));
        model.setOnlineRegister(customPrefs.getString(ONLINE_REGISTER_KEY, ""));
        model.setOnlineAddM3uList(customPrefs.getString(ONLINE_ADD_M3U_LIST_KEY, ""));
        model.setOnlineAddXstreamList(customPrefs.getString(ONLINE_ADD_XSTREAM_LIST_KEY, ""));
        model.setOnlineGetList(customPrefs.getString(ONLINE_GET_LIST_KEY, ""));
        model.setOnlineDeleteListItem(customPrefs.getString(ONLINE_DELETE_LIST_ITEM_KEY, ""));
        model.setOnlineUpdateM3uEpgUrl(customPrefs.getString(ONLINE_UPDATE_M3U_EPG_URL_KEY, ""));
        model.setOnlineHeaderValue(customPrefs.getString(ONLINE_HEADER_VALUE_KEY, ""));
        model.setOnlineHeaderKey(customPrefs.getString(ONLINE_HEADER_KEY, ""));
        model.setYandexKey(customPrefs.getString(YANDEX_KEY, ""));
        model.setStartupMsg(customPrefs.getString(STARTUP_MSG_KEY, ""));
        model.setVersion_force_update(customPrefs.getBoolean(VERSION_FORCE_UPDATE_KEY, false));
        model.setVersion_message(customPrefs.getString(VERSION_MESSAGE_KEY, ""));
        model.setVersion_url(customPrefs.getString(VERSION_URL_KEY, ""));
        model.setVersion_url_apk(customPrefs.getString(VERSION_URL_APK_KEY, ""));
        model.setVersion_name(customPrefs.getString(VERSION_NAME_KEY, ""));
        // The version code reads 1L before any config is saved.
        model.setVersion_code(customPrefs.getLong(VERSION_CODE_KEY, 1L));
        model.setWeb_privacy_policy(customPrefs.getString(WEB_PRIVACY_POLICY_KEY, ""));
        model.setImdb_api(customPrefs.getString(IMDB_API_KEY, ""));
        model.setImdb_image_api(customPrefs.getString(IMDB_IMAGE_API_KEY, ""));
        model.setTrakt_api_key(customPrefs.getString(TRAKT_API_KEY, ""));
        model.setDomain_url(customPrefs.getString(DOMAIN_URL_KEY, ""));
        model.setPortal_url(customPrefs.getString(PORTAL_URL_KEY, ""));
        model.setIs_private_access_on(customPrefs.getBoolean(IS_PRIVATE_ACCESS_ON_KEY, false));
        model.setApp_type(customPrefs.getString(APP_TYPE_KEY_NAME, ""));
        // The expire date alone defaults to null rather than "", so callers must handle both.
        model.setExpire_Date(customPrefs.getString(EXPIRE_DATE_KEY, null));
        model.setPrivate_domain_url(customPrefs.getString(PRIVATE_DOMAIN_URL_KEY, ""));
        model.setPrivate_4k_url(customPrefs.getString(PRIVATE_4K_URL_KEY, ""));
        model.setPrivate_4k_gdrive_api_key(customPrefs.getString(PRIVATE_4K_GDRIVE_API_KEY, ""));
        model.setIs_4k_on(customPrefs.getBoolean(IS_4K_ON_KEY, false));
        model.setIs_vpn_on(customPrefs.getBoolean(IS_VPN_ON_KEY, true));
        model.setIs_cast_on(customPrefs.getBoolean(IS_CAST_ON_KEY, true));
        model.setShow_device_type(customPrefs.getBoolean(DEVICE_TYPE_KEY, true));
        model.setIs_remote_support(customPrefs.getBoolean(IS_REMOTE_SUPPORT_KEY, true));
        model.setPrivate_menu(customPrefs.getBoolean(PRIVATE_MENU_KEY, false));
        model.setVpn_url(customPrefs.getString(VPN_URL_KEY, ""));
        model.setVpn_gate_url(customPrefs.getString(VPN_GATE_URL_KEY, ""));
        model.setVpn_gate_id(customPrefs.getString(VPN_GATE_ID_KEY, ""));
        model.setVpn_user_name(customPrefs.getString(VPN_USER_NAME_KEY, ""));
        model.setVpn_password(customPrefs.getString(VPN_PASSWORD_KEY, ""));
        model.setApp_img(customPrefs.getBoolean(APP_IMAGE_KEY, false));
        model.setApp_logo(customPrefs.getString(APP_LOGO_KEY, ""));
        model.setBack_image(customPrefs.getString(BACK_IMAGE_KEY, ""));
        model.setApp_tv_banner(customPrefs.getString(APP_TV_BANNER_KEY, ""));
        model.setSplash_image(customPrefs.getString(SPLASH_IMAGE_KEY, ""));
        model.setApp_mobile_icon(customPrefs.getString(APP_MOBILE_ICON_KEY, ""));
        model.setSlack_token(customPrefs.getString(SLACK_TOKEN_KEY, ""));
        model.setSub_product_id(customPrefs.getString(SUB_PRODUCT_ID_KEY, ""));
        model.setSub_licence_key(customPrefs.getString(SUB_LICENCE_KEY, ""));
        model.setSub_in_app_status(customPrefs.getBoolean(SUB_IN_APP_STATUS_KEY, true));
        model.setMain_config_url(customPrefs.getString(MAIN_CONFIG_URL_KEY, ""));
        model.setAbout_name(customPrefs.getString(ABOUT_NAME_KEY, ""));
        model.setAbout_description(customPrefs.getString(ABOUT_DESCRIPTION_KEY, ""));
        model.setAbout_developed(customPrefs.getString(ABOUT_DEVELOPED_KEY, ""));
        model.setAbout_skype(customPrefs.getString(ABOUT_SKYPE_KEY, ""));
        model.setAbout_whatsapp(customPrefs.getString(ABOUT_WHATSAPP_KEY, ""));
        model.setAbout_telegram(customPrefs.getString(ABOUT_TELEGRAM_KEY, ""));
        model.setSupport_email(customPrefs.getString(SUPPORT_EMAIL_KEY, ""));
        model.setSupport_skype(customPrefs.getString(SUPPORT_SKYPE_KEY, ""));
        model.setSupport_web(customPrefs.getString(SUPPORT_WEB_KEY, ""));
        model.setSupport_whatsapp(customPrefs.getString(SUPPORT_WHATSAPP_KEY, ""));
        model.setSupport_telegram(customPrefs.getString(SUPPORT_TELEGRAM_KEY, ""));
        model.setBase_m3u_to_json_converter(customPrefs.getString(BASE_M3U_TOJSON_CONVERTER_KEY, ""));
        // The overlay colour falls back to "#000000" when none is saved.
        model.setBackground_orverlay_color_code(customPrefs.getString(BACKGROUND_COLOR_KEY, "#000000"));
        // null when never saved. As with any getStringSet result, the returned set must not be
        // modified in place.
        model.setImageBackArray(customPrefs.getStringSet(BACKGROUND_IMAGE_ARRAY_KEY, null));
        model.setBackground_auto_change(customPrefs.getBoolean(BACKGROUND_AUTO_CHANGE_KEY, true));
        model.setBackground_mannual_change(customPrefs.getBoolean(BACKGROUND_MANUAL_CHANGE_KEY, true));
        model.setShowWIFI(customPrefs.getBoolean(BACKGROUND_SHOW_WIFI_KEY, true));
        model.setShowSettings(customPrefs.getBoolean(BACKGROUND_SHOW_SETTINGS_KEY, true));
        model.setApp_mode(customPrefs.getString(APP_MODE_KEY, ""));
        model.setShowAppList(customPrefs.getBoolean(BACKGROUND_SHOW_APP_KEY, false));
        model.setTheme_default_layout(customPrefs.getString(THEME_DEFAULT_LAYOUT_KEY, ""));
        model.setTheme_menu_image_status(customPrefs.getString(THEME_MENU_IMAGE_STATUS_KEY, ""));
        model.setTheme_live_tv(customPrefs.getString(THEME_LIVE_TV_KEY, ""));
        model.setTheme_epg_guide(customPrefs.getString(THEME_EPG_GUIDE_KEY, ""));
        model.setTheme_movies(customPrefs.getString(THEME_MOVIES_KEY, ""));
        model.setTheme_series(customPrefs.getString(THEME_SERIES_KEY, ""));
        model.setTheme_vpn(customPrefs.getString(THEME_VPN_KEY, ""));
        model.setTheme_favorite(customPrefs.getString(THEME_FAVORITE_KEY, ""));
        model.setTheme_recording(customPrefs.getString(THEME_RECORDING_KEY, ""));
        model.setTheme_multi_screen(customPrefs.getString(THEME_MULTI_SCREEN_KEY, ""));
        model.setTheme_catchup(customPrefs.getString(THEME_CATCHUP_KEY, ""));
        model.setTheme_app_settings(customPrefs.getString(THEME_APP_SETTINGS_KEY, ""));
        model.setTheme_system_settings(customPrefs.getString(THEME_SYSTEM_SETTINGS_KEY, ""));
        model.setTheme_search(customPrefs.getString(THEME_SEARCH_KEY, ""));
        model.setTheme_recent(customPrefs.getString(THEME_RECENT_KEY, ""));
        model.setTheme_account_info(customPrefs.getString(THEME_ACCOUNT_INFO_KEY, ""));
        model.setTheme_stream_format(customPrefs.getString(THEME_STREAM_FORMAT_KEY, ""));
        model.setTheme_parent_control(customPrefs.getString(THEME_PARENT_CONTROL_KEY, ""));
        model.setTheme_player_selection(customPrefs.getString(THEME_PLAYER_SELECTION_KEY, ""));
        model.setTheme_external_player(customPrefs.getString(THEME_EXTERNAL_PLAYER_KEY, ""));
        model.setTheme_share_screen(customPrefs.getString(THEME_SHARE_SCREEN_KEY, ""));
        model.setTheme_time_format(customPrefs.getString(THEME_TIME_FORMAT_KEY, ""));
        model.setTheme_clear_cache(customPrefs.getString(THEME_CLEAR_CACHE_KEY, ""));
        model.setTheme_change_language(customPrefs.getString(THEME_CHANGE_LANGUAGE_KEY, ""));
        model.setTheme_privacy_policy(customPrefs.getString(THEME_PRIVACY_POLICY_KEY, ""));
        model.setTheme_support(customPrefs.getString(THEME_SUPPORT_KEY, ""));
        model.setTheme_check_update(customPrefs.getString(THEME_CHECK_UPDATE_KEY, ""));
        model.setTheme_speed_test(customPrefs.getString(THEME_SPEED_TEST_KEY, ""));
        model.setTheme_general_setting(customPrefs.getString(THEME_GENERAL_SETTING_KEY, ""));
        model.setTheme_device_type(customPrefs.getString(THEME_DEVICE_TYPE_KEY, ""));
        model.setCloudTimeShift(customPrefs.getBoolean(CLOUD_TIME_SHIFT_KEY, true));
        model.setCloudcatchup(customPrefs.getBoolean(CLOUD_CATCHUP_KEY, true));
        model.setDashbord_ticker(customPrefs.getBoolean(DASHBOARD_TICKER_KEY, false));
        model.setLogin_ticker(customPrefs.getBoolean(LOGIN_TICKER_KEY, false));
        model.setDefault_play(customPrefs.getBoolean(DEFAULT_PLAY_KEY, false));
        model.setRecent_play(customPrefs.getBoolean(RECENT_PLAY_KEY, false));
        model.setShow_language_selection(customPrefs.getBoolean(KEY_SHOW_LANGUAGE_SELECTION_NEW_KEY, false));
        model.setCloud_recent_fav_url(customPrefs.getString(CLOUD_RECENT_FAV_URL_KEY, ""));
        model.setCloud_recent_fav(customPrefs.getString(CLOUD_RECENT_FAV_KEY, ""));
        model.setRemind_me(customPrefs.getBoolean(IS_REMINDER_ENABLE_KEY, false));
        model.setCloud_recording(customPrefs.getBoolean(CLOUD_RECORDING_KEY, false));
        model.setApp_external_plugin(customPrefs.getBoolean(APP_EXTERNAL_PLUGIN_KEY, false));
        model.setStartup_plugin_install(customPrefs.getBoolean(STARTUP_PLUGIN_INSTALL_KEY, false));
        model.setChat_url(customPrefs.getString(CHAT_URLS_KEY, ""));
        model.setChannel_reporting(customPrefs.getString(CHANNEL_REPORTING_KEY, ""));
        return model;
    }

    public void setUpdateDailyEpg(boolean start) {
        settingsEditor.putBoolean(UPDATE_DAILY_EPG_KEY, start);
        settingsEditor.commit();
    }

    public void setEpgPastDay(int start) {
        settingsEditor.putInt(EPG_PAST_DAY_KEY, start);
        settingsEditor.commit();
    }

    public void setUserInfoSentToApi(boolean start) {
        settingsEditor.putBoolean(USER_INFO_SEND_TO_API_KEY, start);
        settingsEditor.commit();
    }

    public String getLayoutCategorySeries() {
        return settingsPrefs.getString(LAYOUT_CATEGORY_SERIES_KEY, "");
    }

    public void setAspectRatioLiveTvExo(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_LIVETV_EXO_KEY, mode);
        settingsEditor.commit();
    }

    public void setShowHideTvCategory(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_TV_CATEGORY_KEY, doShow);
        customEditor.commit();
    }

    public void setManualVpnUser(String universal_code) {
        settingsEditor.putString(MY_MANUAL_MODE_NVPN_USER_KEY, universal_code);
        settingsEditor.commit();
    }

    public String getLayoutCategoryVod() {
        return settingsPrefs.getString(LAYOUT_CATEGORY_VOD_KEY, "");
    }

    public void setEpgCurrentDay(int start) {
        settingsEditor.putInt(EPG_CURRENT_DAY_KEY, start);
        settingsEditor.commit();
    }

    public void setLanguageCode(String code) {
        new StringBuilder().append("setLanguageCode: called:").append(code);
        customEditor.putString(KEY_LANGUAGE_CODE, code);
        customEditor.commit();
    }

    public void setCodeModeCurrentCodeInPref(String doShow) {
        customEditor.putString(CODE_MODE_CURRENT_CODE_IN_PREF_KEY, doShow);
        customEditor.commit();
    }

    public String getManualVpnUser() {
        return settingsPrefs.getString(MY_MANUAL_MODE_NVPN_USER_KEY, "");
    }

    public void setCodeModeCodeInPrefReuse(String doShow) {
        customEditor.putString(CODE_MODE_CODE_IN_PREF_REUSE_KEY, doShow);
        customEditor.commit();
    }

    public void setTocPrivacyAccepted(boolean start) {
        settingsEditor.putBoolean(TOC_PRIVACY_ACCEPT_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUpdateDailyLive247() {
        return settingsPrefs.getBoolean(UPDATE_DAILY_LIVE_24I_KEY, true);
    }

    public boolean isShowHideSeriesCategory() {
        return customPrefs.getBoolean(SHOWHIDE_SERIES_CATEGORY_KEY, false);
    }

    public String getAutoConnectVpnUrl() {
        return settingsPrefs.getString(AUTO_CONNECT_VPN_URL_KEY, "");
    }

    public boolean isShowAspectRatio() {
        return settingsPrefs.getBoolean(SHOW_ASPECT_RATIO_KEY, false);
    }

    public int getCurrentlySeriesSort() {
        return settingsPrefs.getInt(CURRENTLY_SERIES_SORT_KEY, AppDefaults.DEFAULT_SORT);
    }

    public boolean isUserSelectedSeries() {
        return settingsPrefs.getBoolean(USER_SELECTED_SERIES_KEY, false);
    }

    public void setVastAdsVodDuration(int start) {
        settingsEditor.putInt(VAST_ADS_VOD_DURATION_KEY, start);
        settingsEditor.commit();
    }

    public void setPlayerFor247(String package_name) {
        settingsEditor.putString(PLAYER_FOR_247_KEY, package_name);
        settingsEditor.commit();
    }

    public boolean isP2pEnabled() {
        return settingsPrefs.getBoolean(KEY_P2P_ENABLE_KEY, false);
    }

    public void setShowAspectRatio(boolean start) {
        settingsEditor.putBoolean(SHOW_ASPECT_RATIO_KEY, start);
        settingsEditor.commit();
    }

    /**
     * The whole model is written in a single commit. Any string getter that returns null removes
     * its key, so reading back gives getRemoteConfigModel's default: "" for most fields, null for
     * the expire date.
     */
    public void saveRemoteConfig(RemoteConfigModel model) {
        customEditor.putString(PLUGIN_LIST_KEY, model.getPluginlist());
        customEditor.putBoolean(SHOW_ADS_KEY, model.isShowAds());
        customEditor.putLong(ENC_LEVEL_KEY, model.getEnc_level());
        customEditor.putBoolean(IS_SUBSCRIBED_KEY, model.isIs_subscribed());
        customEditor.putString(PACKAGE_NAME_KEY, model.getPackage_name());
        customEditor.putString(GOOGLE_APP_AD_ID_KEY, model.getGoogleAppAdId());
        customEditor.putString(GOOGLE_INTERSTITIAL_AD_ID_KEY, model.getGoogleInterstitialAdID());
        customEditor.putString(GOOGLE_BANNER_AD_ID_KEY, model.getGoogleBannerAdId());
        customEditor.putString(GOOGLE_REWARDED_AD_ID_KEY, model.getGoogleRewardedAdId());
        customEditor.putString(ONLINE_LOGIN_KEY, model.getOnlineLogin());
        customEditor.putString(PURPLE_CLOUD_LOGIN_KEY, model.getPurpleCloudUserLogin());
        customEditor.putString(ONLINE_REGISTER_KEY, model.getOnlineRegister());
        customEditor.putString(ONLINE_ADD_M3U_LIST_KEY, model.getOnlineAddM3uList());
        customEditor.putString(ONLINE_ADD_XSTREAM_LIST_KEY, model.getOnlineAddXstreamList());
        customEditor.putString(ONLINE_GET_LIST_KEY, model.getOnlineGetList());
        customEditor.putString(ONLINE_DELETE_LIST_ITEM_KEY, model.getOnlineDeleteListItem());
        customEditor.putString(ONLINE_UPDATE_M3U_EPG_URL_KEY, model.getOnlineUpdateM3uEpgUrl());
        customEditor.putString(ONLINE_HEADER_VALUE_KEY, model.getOnlineHeaderValue());
        customEditor.putString(ONLINE_HEADER_KEY, model.getOnlineHeaderKey());
        customEditor.putString(YANDEX_KEY, model.getYandexKey());
        customEditor.putString(STARTUP_MSG_KEY, model.getStartupMsg());
        customEditor.putBoolean(VERSION_FORCE_UPDATE_KEY, model.isVersion_force_update());
        customEditor.putString(VERSION_MESSAGE_KEY, model.getVersion_message());
        customEditor.putString(VERSION_URL_KEY, model.getVersion_url());
        customEditor.putString(VERSION_URL_APK_KEY, model.getVersion_url_apk());
        customEditor.putString(VERSION_NAME_KEY, model.getVersion_name());
        customEditor.putLong(VERSION_CODE_KEY, model.getVersion_code());
        customEditor.putString(WEB_PRIVACY_POLICY_KEY, model.getWeb_privacy_policy());
        customEditor.putString(IMDB_API_KEY, model.getImdb_api());
        customEditor.putString(IMDB_IMAGE_API_KEY, model.getImdb_image_api());
        customEditor.putString(TRAKT_API_KEY, model.getTrakt_api_key());
        customEditor.putString(DOMAIN_URL_KEY, model.getDomain_url());
        customEditor.putString(PORTAL_URL_KEY, model.getPortal_url());
        customEditor.putBoolean(IS_PRIVATE_ACCESS_ON_KEY, model.isIs_private_access_on());
        customEditor.putString(APP_TYPE_KEY_NAME, model.getApp_type());
        customEditor.putString(EXPIRE_DATE_KEY, model.getExpire_Date());
        customEditor.putString(PRIVATE_DOMAIN_URL_KEY, model.getPrivate_domain_url());
        customEditor.putString(PRIVATE_4K_URL_KEY, model.getPrivate_4k_url());
        customEditor.putString(PRIVATE_4K_GDRIVE_API_KEY, model.getPrivate_4k_gdrive_api_key());
        customEditor.putBoolean(IS_4K_ON_KEY, model.isIs_4k_on());
        customEditor.putBoolean(IS_VPN_ON_KEY, model.isIs_vpn_on());
        customEditor.putBoolean(IS_CAST_ON_KEY, model.isIs_cast_on());
        customEditor.putBoolean(IS_REMOTE_SUPPORT_KEY, model.isIs_remote_support());
        customEditor.putBoolean(DEVICE_TYPE_KEY, model.isShow_device_type());
        customEditor.putString(VPN_URL_KEY, model.getVpn_url());
        customEditor.putString(VPN_GATE_URL_KEY, model.getVpn_gate_url());
        customEditor.putString(VPN_GATE_ID_KEY, model.getVpn_gate_id());
        customEditor.putString(VPN_USER_NAME_KEY, model.getVpn_user_name());
        customEditor.putString(VPN_PASSWORD_KEY, model.getVpn_password());
        customEditor.putBoolean(APP_IMAGE_KEY, model.isApp_img());
        customEditor.putString(BACK_IMAGE_KEY, model.getBack_image());
        customEditor.putString(APP_LOGO_KEY, model.getApp_logo());
        customEditor.putString(APP_TV_BANNER_KEY, model.getApp_tv_banner());
        customEditor.putString(SPLASH_IMAGE_KEY, model.getSplash_image());
        customEditor.putString(APP_MOBILE_ICON_KEY, model.getApp_mobile_icon());
        customEditor.putString(SLACK_TOKEN_KEY, model.getSlack_token());
        customEditor.putString(SUB_PRODUCT_ID_KEY, model.getSub_product_id());
        customEditor.putString(SUB_LICENCE_KEY, model.getSub_licence_key());
        customEditor.putBoolean(SUB_IN_APP_STATUS_KEY, model.getSub_in_app_status());
        customEditor.putString(MAIN_CONFIG_URL_KEY, model.getMain_config_url());
        customEditor.putString(ABOUT_NAME_KEY, model.getAbout_name());
        customEditor.putString(ABOUT_DESCRIPTION_KEY, model.getAbout_description());
        customEditor.putString(ABOUT_DEVELOPED_KEY, model.getAbout_developed());
        customEditor.putString(ABOUT_SKYPE_KEY, model.getAbout_skype());
        customEditor.putString(ABOUT_WHATSAPP_KEY, model.getAbout_whatsapp());
        customEditor.putString(ABOUT_TELEGRAM_KEY, model.getAbout_telegram());
        customEditor.putString(SUPPORT_EMAIL_KEY, model.getSupport_email());
        customEditor.putString(SUPPORT_SKYPE_KEY, model.getSupport_skype());
        customEditor.putString(SUPPORT_WEB_KEY, model.getSupport_web());
        customEditor.putString(SUPPORT_EMAIL_KEY, model.getSupport_email());
        customEditor.putString(SUPPORT_WHATSAPP_KEY, model.getSupport_whatsapp());
        customEditor.putString(SUPPORT_TELEGRAM_KEY, model.getSupport_telegram());
        customEditor.putString(BASE_M3U_TOJSON_CONVERTER_KEY, model.getBase_m3u_to_json_converter());
        customEditor.putString(BACKGROUND_COLOR_KEY, model.getBackground_orverlay_color_code());
        // A null image set removes the key, and getRemoteConfigModel then hands back null for the
        // image array.
        customEditor.putStringSet(BACKGROUND_IMAGE_ARRAY_KEY, model.getImageBackArray());
        customEditor.putBoolean(BACKGROUND_AUTO_CHANGE_KEY, model.isBackground_auto_change());
        customEditor.putBoolean(BACKGROUND_MANUAL_CHANGE_KEY, model.isBackground_mannual_change());
        customEditor.putBoolean(BACKGROUND_SHOW_WIFI_KEY, model.isShowWIFI());
        customEditor.putBoolean(BACKGROUND_SHOW_SETTINGS_KEY, model.isShowSettings());
        customEditor.putBoolean(PRIVATE_MENU_KEY, model.isPrivate_menu());
        // DNS URLs are collected into a set, so duplicates collapse and order is lost.
        Set<String> set = new HashSet<>();
        if (model.getDnsArray() != null && !model.getDnsArray().isEmpty()) {
            for (DnsModel dnsModel : model.getDnsArray()) {
                set.add(dnsModel.getmUrl());
            }
        }
        // A null or empty DNS array stores an empty set here rather than removing the key. Any
        // previously saved list is replaced either way.
        customEditor.putStringSet(DNS_LIST_KEY, set);
        customEditor.putString(APP_MODE_KEY, model.getApp_mode());
        customEditor.putBoolean(BACKGROUND_SHOW_APP_KEY, model.isShowAppList());
        customEditor.putString(THEME_DEFAULT_LAYOUT_KEY, model.getTheme_default_layout());
        customEditor.putString(THEME_MENU_IMAGE_STATUS_KEY, model.getTheme_menu_image_status());
        customEditor.putString(THEME_LIVE_TV_KEY, model.getTheme_live_tv());
        customEditor.putString(THEME_EPG_GUIDE_KEY, model.getTheme_epg_guide());
        customEditor.putString(THEME_MOVIES_KEY, model.getTheme_movies());
        customEditor.putString(THEME_SERIES_KEY, model.getTheme_series());
        customEditor.putString(THEME_VPN_KEY, model.getTheme_vpn());
        customEditor.putString(THEME_FAVORITE_KEY, model.getTheme_favorite());
        customEditor.putString(THEME_RECORDING_KEY, model.getTheme_recording());
        customEditor.putString(THEME_MULTI_SCREEN_KEY, model.getTheme_multi_screen());
        customEditor.putString(THEME_CATCHUP_KEY, model.getTheme_catchup());
        customEditor.putString(THEME_APP_SETTINGS_KEY, model.getTheme_app_settings());
        customEditor.putString(THEME_SYSTEM_SETTINGS_KEY, model.getTheme_system_settings());
        customEditor.putString(THEME_SEARCH_KEY, model.getTheme_search());
        customEditor.putString(THEME_RECENT_KEY, model.getTheme_recent());
        customEditor.putString(THEME_ACCOUNT_INFO_KEY, model.getTheme_account_info());
        customEditor.putString(THEME_STREAM_FORMAT_KEY, model.getTheme_stream_format());
        customEditor.putString(THEME_PARENT_CONTROL_KEY, model.getTheme_parent_control());
        customEditor.putString(THEME_PLAYER_SELECTION_KEY, model.getTheme_player_selection());
        customEditor.putString(THEME_EXTERNAL_PLAYER_KEY, model.getTheme_external_player());
        customEditor.putString(THEME_SHARE_SCREEN_KEY, model.getTheme_share_screen());
        customEditor.putString(THEME_TIME_FORMAT_KEY, model.getTheme_time_format());
        customEditor.putString(THEME_CLEAR_CACHE_KEY, model.getTheme_clear_cache());
        customEditor.putString(THEME_CHANGE_LANGUAGE_KEY, model.getTheme_change_language());
        customEditor.putString(THEME_PRIVACY_POLICY_KEY, model.getTheme_privacy_policy());
        customEditor.putString(THEME_SUPPORT_KEY, model.getTheme_support());
        customEditor.putString(THEME_CHECK_UPDATE_KEY, model.getTheme_check_update());
        customEditor.putString(THEME_SPEED_TEST_KEY, model.getTheme_speed_test());
        customEditor.putString(THEME_GENERAL_SETTING_KEY, model.getTheme_general_setting());
        customEditor.putString(THEME_DEVICE_TYPE_KEY, model.getTheme_device_type());
        customEditor.putBoolean(CLOUD_TIME_SHIFT_KEY, model.isCloudTimeShift());
        customEditor.putBoolean(CLOUD_CATCHUP_KEY, model.isCloudcatchup());
        customEditor.putBoolean(DASHBOARD_TICKER_KEY, model.getDashbord_ticker());
        customEditor.putBoolean(LOGIN_TICKER_KEY, model.isLogin_ticker());
        customEditor.putBoolean(DEFAULT_PLAY_KEY, model.isDefault_play());
        customEditor.putBoolean(RECENT_PLAY_KEY, model.isRecent_play());
        customEditor.putBoolean(KEY_SHOW_LANGUAGE_SELECTION_NEW_KEY, model.isShow_language_selection());
        customEditor.putString(CLOUD_RECENT_FAV_KEY, model.getCloud_recent_fav());
        customEditor.putString(CLOUD_RECENT_FAV_URL_KEY, model.getCloud_recent_fav_url());
        customEditor.putBoolean(IS_REMINDER_ENABLE_KEY, model.getRemind_me());
        customEditor.putBoolean(CLOUD_RECORDING_KEY, model.isCloud_recording());
        customEditor.putBoolean(APP_EXTERNAL_PLUGIN_KEY, model.isApp_external_plugin());
        customEditor.putBoolean(STARTUP_PLUGIN_INSTALL_KEY, model.isStartup_plugin_install());
        customEditor.putString(CHAT_URLS_KEY, model.getChat_url());
        customEditor.putString(CHANNEL_REPORTING_KEY, model.getChannel_reporting());
        customEditor.commit();
    }

    public String getPlayerForCatchup() {
        return settingsPrefs.getString(PLAYER_FOR_CATCHUP_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void setLayoutCategoryLiveTv(String start) {
        settingsEditor.putString(LAYOUT_CATEGORY_LIVE_TV_KEY, start);
        settingsEditor.commit();
    }

    public String getDefaultVpnUsername() {
        return settingsPrefs.getString(DEFAULT_VPN_USERNAME_KEY, "");
    }
}
