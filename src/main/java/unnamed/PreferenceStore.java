/*
 * Keeps the app's persisted settings in five SharedPreferences files that the constructor opens
 * once, each with a single Editor held for the life of the object. Almost every method is either a
 * one-line getter that returns a stored value or a fixed default, or a setter that puts one value
 * and commits at once, so a read after a write on the same store sees the new value. Many
 * constants are aliases that resolve to the same key text, so differently named getters and
 * setters often share one stored entry while giving different defaults. A few methods do more:
 * they build per-connection flag keys, move a legacy startover/resume choice out of the theme
 * default key, tie the ads flag to the activation code, and copy a remote configuration model to
 * and from individual keys or a JSON string through Gson.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * An instance holds no state beyond the Context, the opened files and their editors.
 * Context.getSharedPreferences hands every caller in a process the same object for a given file
 * name, so two PreferenceStore objects built from the app's Context read and write the same
 * values, and a change made through one is seen by a getter on the other.
 */
public class PreferenceStore {
    public String logTag = PreferenceStore.class.getSimpleName();
    /**
     * After construction this is used only to resolve string resources and storage locations in
     * getAppName and getRecordingStoragePath. Those defaults are rebuilt on every call rather than
     * cached, so a locale or storage change shows up on the next read.
     */
    public Context context;
    /**
     * The key names in this first block say nothing about which file holds them. The method that
     * uses a key picks settingsPrefs, customPrefs or onlinePrefs, so the same text can stand for
     * separate values in two files, as "key_app_type" does for setAppType in the custom file and
     * for saveOnlineUser in the online file.
     */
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
    /**
     * Key strings are matched exactly and case-sensitively, so this upper-case name and any
     * lower-case variant are different entries. Editing the text of any key here, spelling
     * included, makes existing installs lose the value stored under the old text, and every getter
     * on that key falls back to its default.
     */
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
     * These are the five file names: settings here, default at DEFAULT_PREF_NAME, online at
     * PURPLE_ONLINE_PREF_NAME, custom at CUSTOM_PREF_NAME and xstream info at
     * XSTREAM_INFO_PREF_NAME. The constructor opens each file by name, so renaming one makes that
     * file start out empty.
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
    public static final String DEFALUT_STREAM_FORMAT_SET_KEY = "defalutstreamformatset";
    public static final String IS_REMINDER_ENABLE_KEY = "isreminderenable";
    public static final String GEN_SET_SHOW_EPG_PREVIEW_KEY = "gensetshowepgpreview";
    public static final String EPG_PAST_DAY_KEY = "epg_past_day";
    public static final String START_ON_BOOT_UP_KEY = "start_on_boot_up";
    /**
     * This has the same text as APP_TYPE_KEY further down. setAppType and getAppType use it in
     * customPrefs, while saveOnlineUser and getOnlineUser use APP_TYPE_KEY in onlinePrefs, so
     * neither pair sees the other's value. APP_TYPE_KEY_NAME ("app_type") is a third, separate
     * customPrefs entry that the remote configuration fills.
     */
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
     * The remote-configuration app type lives here as a customPrefs string, next to but separate
     * from "key_app_type" in the same file. saveRemoteConfig and saveRemoteConfigModel write it,
     * and getRemoteConfigModel reads it back with "" as the default.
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
     * Backs setUpdateDailyLive247 and isUpdateDailyLive247. Like the other daily-update flags for
     * live, movies, shows and EPG, a missing entry reads as true, so daily updates count as on
     * until false is stored.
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
    /**
     * Holds the whole remote configuration as one JSON string in customPrefs, apart from the
     * per-field keys that saveRemoteConfig writes. setRemoteConfig, setRemoteConfigJson and
     * saveRemoteConfigJson all overwrite this one entry. getRemoteConfig returns the raw text and
     * getSavedRemoteConfig parses it with Gson.
     */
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
    // A player pick that Settings -> Player selection writes stands under its one key, whichever
    // getter or setter names it; its "set" flag is the chosen flag that Settings sets with it.
    public static final String PREF_KEY_247_PLAYER_KEY = PLAYER_FOR_247_KEY;
    /**
     * From here each PREF_ constant is either a literal starting with "pref_", which cannot clash
     * with a name from the first block, or an alias set to an earlier constant. An alias adds no
     * new entry; it gives an existing entry another method name, so a getter on an alias returns
     * whatever the original's setters wrote.
     */
    public static final String PREF_KEY_247_REFRESH_ENABLED_KEY = "pref_247_refresh_enabled";
    public static final String PREF_KEY_247_SORT_TYPE_KEY = "pref_247_sort_type";
    public static final String PREF_ACCOUNT_VERIFIED_KEY = "pref_account_verified";
    public static final String PREF_ACTIVATED_KEY = "pref_activated";
    public static final String PREF_ACTIVATION_ACTIVE_KEY = "pref_activation_active";
    public static final String PREF_ACTIVATION_CODE_KEY = "pref_activation_code";
    public static final String PREF_ACTIVATION_IN_PROGRESS_KEY = "pref_activation_in_progress";
    public static final String PREF_ACTIVATION_STATE_KEY = "pref_activation_state";
    public static final String PREF_ACTIVE_CODE_KEY = "pref_active_code";
    public static final String PREF_ACTIVE_CONNECTION_UID_KEY = "pref_active_connection_uid";
    public static final String PREF_ACTIVE_DEVICE_CODE_KEY = "pref_active_device_code";
    public static final String PREF_ACTIVE_PROFILE_KEY = "pref_active_profile";
    public static final String PREF_ACTIVE_UID_KEY = "pref_active_uid";
    public static final String PREF_AD_FREE_KEY = "pref_ad_free";
    public static final String PREF_ADS_DISABLED_KEY = "pref_ads_disabled";
    public static final String PREF_ADULT_CATEGORY_CACHE_KEY = "pref_adult_category_cache";
    public static final String PREF_ALL_MOVIES_CATEGORY_KEY = "pref_all_movies_category";
    public static final String PREF_ALL_SERIES_CATEGORY_KEY = "pref_all_series_category";
    public static final String PREF_ALT_FILTER_ON_KEY = "pref_alt_filter_on";
    public static final String PREF_APP_CODE_KEY = "pref_app_code";
    /**
     * setAppMode writes this settingsPrefs entry. APP_MODE_KEY, which the remote configuration
     * fills in customPrefs, is a different value, so setAppMode does not change what
     * getRemoteConfigModel reports as the app mode.
     */
    public static final String PREF_PREF_APP_MODE_KEY = "pref_pref_app_mode";
    public static final String PREF_APP_NAME_KEY = "pref_app_name";
    public static final String PREF_ARCHIVE_ENABLED_KEY = "pref_archive_enabled";
    public static final String PREF_ARCHIVE_HIDDEN_KEY = "pref_archive_hidden";
    public static final String PREF_ARCHIVE_MODE_KEY = "pref_archive_mode";
    public static final String PREF_ARCHIVE_SHOWN_KEY = "pref_archive_shown";
    public static final String PREF_ASCENDING_KEY = "pref_ascending";
    public static final String PREF_ASPECT_BUTTON_ENABLED_KEY = "pref_aspect_button_enabled";
    public static final String PREF_ASPECT_ENABLED_KEY = "pref_aspect_enabled";
    public static final String PREF_ASPECT_RATIO_ENABLED_KEY = "pref_aspect_ratio_enabled";
    public static final String PREF_AUTHENTICATED_KEY = "pref_authenticated";
    public static final String PREF_AUTO_CHANGE_BACKGROUND_KEY = "pref_auto_change_background";
    public static final String PREF_AUTO_CONNECT_KEY = "pref_auto_connect";
    public static final String PREF_AUTO_LOGIN_ENABLED_KEY = "pref_auto_login_enabled";
    public static final String PREF_AUTO_LOGIN_FLAG_KEY = "pref_auto_login_flag";
    public static final String PREF_AUTO_PAUSE_DURATION_KEY = "pref_auto_pause_duration";
    public static final String PREF_AUTOSTART_KEY = "pref_autostart";
    public static final String PREF_AUTO_START_KEY = "pref_auto_start";
    public static final String PREF_AUTO_START_ENABLED_KEY = "pref_auto_start_enabled";
    public static final String PREF_AUTO_UPDATE_CHANNEL_KEY = "pref_auto_update_channel";
    public static final String PREF_AUTO_UPDATE_CHANNEL247_KEY = "pref_auto_update_channel247";
    public static final String PREF_AUTO_UPDATE_CHANNELS_DAILY_KEY = "pref_auto_update_channels_daily";
    public static final String PREF_AUTO_UPDATE_EPG_KEY = "pref_auto_update_epg";
    public static final String PREF_AUTO_UPDATE_EPG_DAILY_KEY = "pref_auto_update_epg_daily";
    public static final String PREF_AUTO_UPDATE_MOVIE_KEY = "pref_auto_update_movie";
    public static final String PREF_AUTO_UPDATE_MOVIES_DAILY_KEY = "pref_auto_update_movies_daily";
    public static final String PREF_AUTO_UPDATE_SERIES_DAILY_KEY = "pref_auto_update_series_daily";
    public static final String PREF_AUTO_UPDATE_SHOWS_KEY = "pref_auto_update_shows";
    public static final String PREF_BACKGROUND_AUTO_KEY = "pref_background_auto";
    public static final String PREF_BACKGROUND_IMAGE_KEY = "pref_background_image";
    public static final String PREF_BACKGROUND_URL_KEY = "pref_background_url";
    public static final String PREF_BOOT_ON_STARTUP_KEY = "pref_boot_on_startup";
    public static final String PREF_BOOT_OPTION_SHOWN_KEY = "pref_boot_option_shown";
    public static final String PREF_BRAND_NAME_KEY = "pref_brand_name";
    public static final String PREF_CATCHUP_CHOSEN_KEY = "pref_catchup_chosen";
    /**
     * All three catchup player names resolve to player_for_catchup, so setCatchupPlayer,
     * setCatchUpPlayer, setCatchupPlayerPackage and setPlayerForCatchup overwrite one another.
     * With nothing stored, getCatchupPlayer and getPlayerForCatchup return
     * ConstantApp.DEFAULT_PLAYER, while getCatchupPlayerPackage returns "".
     */
    public static final String PREF_CATCHUP_PLAYER_KEY = PLAYER_FOR_CATCHUP_KEY;
    public static final String PREF_CATCH_UP_PLAYER_KEY = PLAYER_FOR_CATCHUP_KEY;
    public static final String PREF_CATCHUP_PLAYER_PACKAGE_KEY = PLAYER_FOR_CATCHUP_KEY;
    /**
     * The catchup "set" flag is the chosen flag declared above, so isCatchUpPlayerSet reports what
     * setCatchupChosen wrote. Storing a player through any of the catchup setters leaves this flag
     * unchanged.
     */
    public static final String PREF_CATCH_UP_PLAYER_SET_KEY = PREF_CATCHUP_CHOSEN_KEY;
    public static final String PREF_CATCHUP_SETTING_KEY = "pref_catchup_setting";
    public static final String PREF_CATCHUP_XSTREAM_SELECTED_KEY = "pref_catchup_xstream_selected";
    public static final String PREF_CATEGORY_FILTER_ON_KEY = "pref_category_filter_on";
    public static final String PREF_CHANNEL_CACHE_ENABLED_KEY = "pref_channel_cache_enabled";
    public static final String PREF_CLOUD_ENABLED_KEY = "pref_cloud_enabled";
    public static final String PREF_CLOUD_TIME_SHIFT_PLAYER_KEY = "pref_cloud_time_shift_player";
    public static final String PREF_CODE_KEY = "pref_code";
    public static final String PREF_CODE_MODE_LOGIN_KEY = "pref_code_mode_login";
    public static final String PREF_CODE_MODE_TOKEN_KEY = "pref_code_mode_token";
    public static final String PREF_CONNECTION_UID_KEY = "pref_connection_uid";
    public static final String PREF_CURRENT_DAYS_COUNT_KEY = "pref_current_days_count";
    public static final String PREF_CURRENT_PROFILE_KEY = "pref_current_profile";
    public static final String PREF_CURRENT_RECORDINGS_KEY = "pref_current_recordings";
    public static final String PREF_CURRENT_UID_KEY = "pref_current_uid";
    public static final String PREF_DATA_CLEARED_KEY = "pref_data_cleared";
    public static final String PREF_DATE_ENABLED_KEY = "pref_date_enabled";
    public static final String PREF_DEFAULT_APP_CODE_KEY = "pref_default_app_code";
    public static final String PREF_DEFAULT_LIVE_CATEGORY_KEY = "pref_default_live_category";
    public static final String PREF_DEFAULT_PLAYER_KEY = "pref_default_player";
    public static final String PREF_DEFAULT_PLAYER_PACKAGE_KEY = "pref_default_player_package";
    /**
     * This alias, PREF_EPISODE_PLAYER_PACKAGE_KEY and the series aliases further down all resolve
     * to player_for_series. getDefaultSeriesPlayer therefore returns the same pick as
     * getPlayerForSeries, while getEpisodePlayerPackage returns "" instead of
     * ConstantApp.DEFAULT_PLAYER when nothing is stored.
     */
    public static final String PREF_DEFAULT_SERIES_PLAYER_KEY = PLAYER_FOR_SERIES_KEY;
    public static final String PREF_DEFAULT_SET_KEY = "pref_default_set";
    public static final String PREF_DEFAULT_SETTING_KEY = "pref_default_setting";
    public static final String PREF_DEFAULT_UID_KEY = "pref_default_uid";
    public static final String PREF_DEFAULT_VALUE_KEY = "pref_default_value";
    public static final String PREF_DEFAULT_VOD_CATEGORY_KEY = "pref_default_vod_category";
    public static final String PREF_DEVICE_ACTIVE_CODE_KEY = "pref_device_active_code";
    public static final String PREF_DEVICE_SOURCE_KEY = "pref_device_source";
    public static final String PREF_PREF_DEVICE_TYPE_KEY = "pref_pref_device_type";
    public static final String PREF_DEVICE_TYPE_CONFIRMED_KEY = "pref_device_type_confirmed";
    public static final String PREF_DEVICE_TYPE_SELECTED_KEY = "pref_device_type_selected";
    public static final String PREF_DEVICE_TYPE_SET_KEY = "pref_device_type_set";
    public static final String PREF_DEVICE_TYPE_SOURCE_KEY = "pref_device_type_source";
    public static final String PREF_DOWNLOAD_BYTES_KEY = "pref_download_bytes";
    public static final String PREF_EPG_DATE_KEY = "pref_epg_date";
    public static final String PREF_EPG_ENABLED_KEY = "pref_epg_enabled";
    public static final String PREF_EPG_FUTURE_DAYS_KEY = "pref_epg_future_days";
    public static final String PREF_EPG_PAST_DAYS_KEY = "pref_epg_past_days";
    /**
     * Both EPG aliases resolve to player_for_epg. setEpgPlayer, setPlayerForEpg and
     * setEpgPlayerPackage write that one entry. getEpgPlayer, getPlayerForEpg and getEpgTvPlayer
     * fall back to ConstantApp.DEFAULT_PLAYER, and getEpgPlayerPackage falls back to "".
     */
    public static final String PREF_EPG_PLAYER_PACKAGE_KEY = PLAYER_FOR_EPG_KEY;
    public static final String PREF_EPG_REFRESH_ENABLED_KEY = "pref_epg_refresh_enabled";
    public static final String PREF_EPG_SORT_ENABLED_KEY = "pref_epg_sort_enabled";
    public static final String PREF_EPG_TV_PLAYER_KEY = PLAYER_FOR_EPG_KEY;
    public static final String PREF_EPISODE_PLAYER_PACKAGE_KEY = PLAYER_FOR_SERIES_KEY;
    public static final String PREF_EXTERNAL_URL_KEY = "pref_external_url";
    public static final String PREF_FAVORITE_ONLY_KEY = "pref_favorite_only";
    public static final String PREF_FILTER_ENABLED_KEY = "pref_filter_enabled";
    public static final String PREF_FORMAT_SELECTED_KEY = "pref_format_selected";
    public static final String PREF_FROM_LOGIN_BUTTON_KEY = "pref_from_login_button";
    public static final String PREF_GENERATED_CODE_KEY = "pref_generated_code";
    public static final String PREF_GROUPED_EPG_ENABLED_KEY = "pref_grouped_epg_enabled";
    public static final String PREF_GROUPED_VIEW_KEY = "pref_grouped_view";
    public static final String PREF_GROUP_FILTER_ON_KEY = "pref_group_filter_on";
    public static final String PREF_HAS_PLAYLISTS_KEY = "pref_has_playlists";
    public static final String PREF_HOME_FLAG_ONE_KEY = "pref_home_flag_one";
    public static final String PREF_HOME_FLAG_TWO_KEY = "pref_home_flag_two";
    public static final String PREF_HOME_SETUP_DONE_KEY = "pref_home_setup_done";
    public static final String PREF_HOME_SETUP_VALUE_KEY = "pref_home_setup_value";
    public static final String PREF_HTTP_BYTES_KEY = "pref_http_bytes";
    public static final String PREF_PREF_KEY_P2P_ENABLE_KEY = "pref_pref_key_p2p_enable";
    public static final String PREF_LANGUAGE_KEY = "pref_language";
    public static final String PREF_LANGUAGE_CHOSEN_KEY = "pref_language_chosen";
    public static final String PREF_LANGUAGE_SEEN_KEY = "pref_language_seen";
    public static final String PREF_LANGUAGE_SET_KEY = "pref_language_set";
    public static final String PREF_LAST247_FETCH_DATE_KEY = "pref_last247_fetch_date";
    public static final String PREF_LAST_CODE_KEY = "pref_last_code";
    public static final String PREF_LAST_EPG_FETCH_DATE_KEY = "pref_last_epg_fetch_date";
    public static final String PREF_LAST_EPG_UPDATE_DATE_KEY = "pref_last_epg_update_date";
    public static final String PREF_LAST_LIVE_CATEGORY_KEY = "pref_last_live_category";
    public static final String PREF_LAST_LIVE_FETCH_DATE_KEY = "pref_last_live_fetch_date";
    public static final String PREF_LAST_MOVIE_DATE_KEY = "pref_last_movie_date";
    public static final String PREF_LAST_MOVIE_FETCH_DATE_KEY = "pref_last_movie_fetch_date";
    public static final String PREF_LAST_NOTIFICATION_KEY = "pref_last_notification";
    public static final String PREF_LAST_SERIES_CATEGORY_KEY = "pref_last_series_category";
    public static final String PREF_LAST_SERIES_DATE_KEY = "pref_last_series_date";
    public static final String PREF_LAST_SERIES_FETCH_DATE_KEY = "pref_last_series_fetch_date";
    public static final String PREF_LAST_USERNAME_KEY = "pref_last_username";
    public static final String PREF_LAST_VOD_CATEGORY_KEY = "pref_last_vod_category";
    public static final String PREF_LAYOUT_TWELVE_FLAG_KEY = "pref_layout_twelve_flag";
    public static final String PREF_LICENCE_KEY_KEY = "pref_licence_key";
    public static final String PREF_LIVE247_SORT_TYPE_KEY = "pref_live247_sort_type";
    public static final String PREF_LIVE_ALL_CATEGORIES_KEY = "pref_live_all_categories";
    public static final String PREF_LIVE_DATE_KEY = "pref_live_date";
    /**
     * The three live aliases resolve to player_for_livetv, so setLivePlayer, setLivePlayerPackage
     * and setPlayerForLiveTv write one entry. Example: with nothing stored, getLiveTvPlayer
     * returns ConstantApp.DEFAULT_PLAYER and getLivePlayerPackage returns ""; after
     * setLivePlayer("p") both return "p".
     */
    public static final String PREF_LIVE_PLAYER_KEY = PLAYER_FOR_LIVETV_KEY;
    public static final String PREF_LIVE_PLAYER_NAME_KEY = "pref_live_player_name";
    public static final String PREF_LIVE_PLAYER_PACKAGE_KEY = PLAYER_FOR_LIVETV_KEY;
    /**
     * The class-qualified name is needed because the target is declared further down, and a
     * simple-name forward reference in a static initializer does not compile. The target is a
     * compile-time constant, so its literal is inlined here and this field never holds null.
     */
    public static final String PREF_LIVE_PLAYER_SET_KEY = PreferenceStore.PREF_PLAYER_CHOSEN_KEY;
    public static final String PREF_LIVE_REFRESHED_KEY = "pref_live_refreshed";
    public static final String PREF_LIVE_REFRESH_ENABLED_KEY = "pref_live_refresh_enabled";
    public static final String PREF_LIVE_SORTING_ENABLED_KEY = "pref_live_sorting_enabled";
    public static final String PREF_LIVE_SORT_TYPE_KEY = "pref_live_sort_type";
    /**
     * Because this alias equals STREAM_FORMAT_KEY, setLiveStreamFormat and setStreamFormat
     * overwrite the same entry, and hasStreamFormat sees either write. PREF_VOD_STREAM_FORMAT_KEY
     * is its own literal, so the VOD format is stored separately.
     */
    public static final String PREF_LIVE_STREAM_FORMAT_KEY = STREAM_FORMAT_KEY;
    public static final String PREF_LIVE_TV247_ENABLED_KEY = "pref_live_tv247_enabled";
    public static final String PREF_LIVE_TV_ENABLED_KEY = "pref_live_tv_enabled";
    public static final String PREF_LIVE_TV_PLAYER_KEY = PLAYER_FOR_LIVETV_KEY;
    public static final String PREF_LOCATION_ENABLED_KEY = "pref_location_enabled";
    public static final String PREF_LOGGED_IN_KEY = "pref_logged_in";
    public static final String PREF_LOGIN_ACTIVE_KEY = "pref_login_active";
    public static final String PREF_LOGIN_COMPLETE_KEY = "pref_login_complete";
    public static final String PREF_LOGIN_DONE_KEY = "pref_login_done";
    public static final String PREF_LOGIN_PASSWORD_KEY = "pref_login_password";
    public static final String PREF_LOGIN_STATE_KEY = "pref_login_state";
    public static final String PREF_LOGIN_USERNAME_KEY = "pref_login_username";
    public static final String PREF_LOGIN_VERIFIED_KEY = "pref_login_verified";
    public static final String PREF_LOGOUT_OR_SWITCH_KEY = "pref_logout_or_switch";
    public static final String PREF_MAC_ADDRESS_KEY = "pref_mac_address";
    public static final String PREF_MAC_LOGIN_FLAG_KEY = "pref_mac_login_flag";
    public static final String PREF_MEDIA_PATH_KEY = "pref_media_path";
    public static final String PREF_MENU_SAVED_KEY = "pref_menu_saved";
    public static final String PREF_MENUS_SAVED_KEY = "pref_menus_saved";
    public static final String PREF_MOVIE_CATEGORY_FILTERED_KEY = "pref_movie_category_filtered";
    public static final String PREF_MOVIE_CHOSEN_KEY = "pref_movie_chosen";
    public static final String PREF_MOVIE_DATE_KEY = "pref_movie_date";
    public static final String PREF_MOVIE_FETCH_DATE_KEY = "pref_movie_fetch_date";
    public static final String PREF_MOVIE_FILTER_ON_KEY = "pref_movie_filter_on";
    public static final String PREF_MOVIE_NAME_ON_KEY = "pref_movie_name_on";
    /**
     * Six movie and VOD names resolve to player_for_movie. Any of their setters, or
     * setPlayerForMovie, changes what every movie or VOD player getter returns; only the fallback
     * differs, ConstantApp.DEFAULT_PLAYER for the player getters and "" for the package getters.
     */
    public static final String PREF_MOVIE_PLAYER_KEY = PLAYER_FOR_MOVIE_KEY;
    public static final String PREF_MOVIE_PLAYER_PACKAGE_KEY = PLAYER_FOR_MOVIE_KEY;
    public static final String PREF_MOVIE_REFRESH_ALL_KEY = "pref_movie_refresh_all";
    public static final String PREF_MOVIE_REFRESH_DATE_KEY = "pref_movie_refresh_date";
    public static final String PREF_MOVIE_REFRESHED_KEY = "pref_movie_refreshed";
    public static final String PREF_MOVIE_REFRESH_ENABLED_KEY = "pref_movie_refresh_enabled";
    public static final String PREF_MOVIES_ALL_CATEGORIES_KEY = "pref_movies_all_categories";
    public static final String PREF_MOVIES_ENABLED_KEY = "pref_movies_enabled";
    public static final String PREF_MOVIE_SORT_TYPE_KEY = "pref_movie_sort_type";
    public static final String PREF_MOVIE_SOURCE_KEY = "pref_movie_source";
    public static final String PREF_MOVIES_PLAYER_KEY = PLAYER_FOR_MOVIE_KEY;
    public static final String PREF_MOVIE_STREAM_TYPE_KEY = "pref_movie_stream_type";
    public static final String PREF_MOVIE_TV_PLAYER_KEY = PLAYER_FOR_MOVIE_KEY;
    public static final String PREF_MULTI_LAYOUT_ENABLED_KEY = "pref_multi_layout_enabled";
    public static final String PREF_MULTI_SCREEN_PLAYER_PACKAGE_KEY = "pref_multi_screen_player_package";
    public static final String PREF_NAME_FILTER_ON_KEY = "pref_name_filter_on";
    public static final String PREF_NAME_SORT_ENABLED_KEY = "pref_name_sort_enabled";
    public static final String PREF_NOTIFICATION_CACHE_KEY = "pref_notification_cache";
    public static final String PREF_NOTIFICATION_ID_KEY = "pref_notification_id";
    public static final String PREF_NOTIFICATION_JSON_KEY = "pref_notification_json";
    public static final String PREF_NOTIFICATIONS_JSON_KEY = "pref_notifications_json";
    public static final String PREF_OK_TO_PLAY_ENABLED_KEY = "pref_ok_to_play_enabled";
    public static final String PREF_ONBOARDING_COMPLETED_KEY = "pref_onboarding_completed";
    public static final String PREF_ONBOARDING_SEEN_KEY = "pref_onboarding_seen";
    public static final String PREF_P2P_ACTIVE_KEY = "pref_p2p_active";
    public static final String PREF_P2P_CONFIGURED_KEY = "pref_p2p_configured";
    public static final String PREF_P2P_INITIALIZED_KEY = "pref_p2p_initialized";
    public static final String PREF_P2P_MODE_KEY = "pref_p2p_mode";
    /**
     * The P2P "set" flag is pref_p2p_initialized, so isP2pSettingSet reports what
     * setP2pInitialized wrote. It is unrelated to P2P_SETTING_DEFAULT_KEY, which
     * isP2pSettingDefault and getP2pSettingDefault read.
     */
    public static final String PREF_P2P_SETTING_SET_KEY = PREF_P2P_INITIALIZED_KEY;
    public static final String PREF_P2P_SIGNAL_ENABLED_KEY = "pref_p2p_signal_enabled";
    public static final String PREF_PARENTAL_ENABLED_KEY = "pref_parental_enabled";
    public static final String PREF_PASSWORD_KEY = "pref_password";
    public static final String PREF_PAST_DAYS_COUNT_KEY = "pref_past_days_count";
    public static final String PREF_PENDING_LOGIN_KEY = "pref_pending_login";
    public static final String PREF_PERMISSION_GRANTED_KEY = "pref_permission_granted";
    public static final String PREF_PLAYER_CHOSEN_KEY = "pref_player_chosen";
    public static final String PREF_PLAYER_PATH_KEY = "pref_player_path";
    public static final String PREF_PLAYER_PREFERENCE_KEY = "pref_player_preference";
    public static final String PREF_PLAYER_SCALE_MODE_KEY = "pref_player_scale_mode";
    public static final String PREF_PLAYER_TYPE_KEY = "pref_player_type";
    public static final String PREF_PLAYER_WHAT_KEY = "pref_player_what";
    public static final String PREF_PLAYLIST_ADDED_KEY = "pref_playlist_added";
    public static final String PREF_PLAYLIST_AVAILABLE_KEY = "pref_playlist_available";
    public static final String PREF_PLAYLIST_LOGIN_FLAG_KEY = "pref_playlist_login_flag";
    public static final String PREF_PLAYLIST_NAME_KEY = "pref_playlist_name";
    public static final String PREF_PLUGIN_CACHE_KEY = "pref_plugin_cache";
    public static final String PREF_PLUGIN_WARNING_SHOWN_KEY = "pref_plugin_warning_shown";
    public static final String PREF_PORTAL_LOGIN_KEY = "pref_portal_login";
    public static final String PREF_PREFERENCE_INDEX_ONE_KEY = "pref_preference_index_one";
    public static final String PREF_PREFERENCE_INDEX_TWO_KEY = "pref_preference_index_two";
    public static final String PREF_PREFERRED_PLAYER_KEY = "pref_preferred_player";
    public static final String PREF_PREFERRED_PLAYER_PACKAGE_KEY = "pref_preferred_player_package";
    public static final String PREF_PREMIUM_USER_KEY = "pref_premium_user";
    public static final String PREF_PREVIEW_PLAYER_KEY = "pref_preview_player";
    public static final String PREF_PREVIEW_PLAYER_ENABLED_KEY = "pref_preview_player_enabled";
    public static final String PREF_PRIMARY_FILTER_ON_KEY = "pref_primary_filter_on";
    public static final String PREF_PRIME_VIDEO_PLAYER_KEY = "pref_prime_video_player";
    public static final String PREF_PRIVACY_ACCEPTED_KEY = "pref_privacy_accepted";
    public static final String PREF_PRIVATE_MEDIA_PLAYER_KEY = "pref_private_media_player";
    public static final String PREF_PROFILE_ENABLED_KEY = "pref_profile_enabled";
    public static final String PREF_PROFILE_SELECTED_KEY = "pref_profile_selected";
    public static final String PREF_RECORDING_CACHE_KEY = "pref_recording_cache";
    public static final String PREF_RECORDING_NAMES_KEY = "pref_recording_names";
    public static final String PREF_RECORDING_PATH_KEY = "pref_recording_path";
    public static final String PREF_RECORDING_PLAYER_PACKAGE_KEY = "pref_recording_player_package";
    public static final String PREF_RECORD_PATH_KEY = "pref_record_path";
    public static final String PREF_REMEMBERED_CODE_KEY = "pref_remembered_code";
    public static final String PREF_REMEMBER_LOGIN_KEY = "pref_remember_login";
    public static final String PREF_REMEMBER_ME_KEY = "pref_remember_me";
    public static final String PREF_REMOTE_MOVIES_MODE_KEY = "pref_remote_movies_mode";
    public static final String PREF_REMOTE_SERIES_MODE_KEY = "pref_remote_series_mode";
    public static final String PREF_RESUME_ENABLED_KEY = "pref_resume_enabled";
    public static final String PREF_RESUME_MODE_KEY = "pref_resume_mode";
    public static final String PREF_REUSE_DONE_KEY = "pref_reuse_done";
    public static final String PREF_SAVED_LOGIN_KEY = "pref_saved_login";
    public static final String PREF_SAVED_PASSWORD_KEY = "pref_saved_password";
    public static final String PREF_SAVED_PATH_KEY = "pref_saved_path";
    public static final String PREF_SAVED_SESSION_KEY = "pref_saved_session";
    public static final String PREF_SAVED_USER_ID_KEY = "pref_saved_user_id";
    public static final String PREF_SAVED_USERNAME_KEY = "pref_saved_username";
    public static final String PREF_SELECTED_LANGUAGE_KEY = "pref_selected_language";
    public static final String PREF_SELECTED_PATH_KEY = "pref_selected_path";
    public static final String PREF_SELECTED_PLAYER_KEY = "pref_selected_player";
    public static final String PREF_SELECTED_THEME_KEY = "pref_selected_theme";
    public static final String PREF_SELECTED_THEME_NAME_KEY = "pref_selected_theme_name";
    public static final String PREF_SERIES_ALL_CATEGORIES_KEY = "pref_series_all_categories";
    public static final String PREF_SERIES_CATEGORY_FILTERED_KEY = "pref_series_category_filtered";
    public static final String PREF_SERIES_CHOSEN_KEY = "pref_series_chosen";
    public static final String PREF_SERIES_DATE_KEY = "pref_series_date";
    public static final String PREF_SERIES_ENABLED_KEY = "pref_series_enabled";
    public static final String PREF_SERIES_FETCH_DATE_KEY = "pref_series_fetch_date";
    public static final String PREF_SERIES_FILTER_ON_KEY = "pref_series_filter_on";
    public static final String PREF_SERIES_NAME_ON_KEY = "pref_series_name_on";
    /**
     * The series player, package and TV names all resolve to player_for_series, shared with
     * setPlayerForSeries. getSeriesPlayer and getSeriesTvPlayer fall back to
     * ConstantApp.DEFAULT_PLAYER, and getSeriesPlayerPackage falls back to "".
     */
    public static final String PREF_SERIES_PLAYER_KEY = PLAYER_FOR_SERIES_KEY;
    public static final String PREF_SERIES_PLAYER_PACKAGE_KEY = PLAYER_FOR_SERIES_KEY;
    public static final String PREF_SERIES_PLAYER_SET_KEY = PREF_SERIES_CHOSEN_KEY;
    public static final String PREF_SERIES_REFRESH_ALL_KEY = "pref_series_refresh_all";
    public static final String PREF_SERIES_REFRESH_DATE_KEY = "pref_series_refresh_date";
    public static final String PREF_SERIES_REFRESH_ENABLED_KEY = "pref_series_refresh_enabled";
    public static final String PREF_SERIES_SETTING_KEY = "pref_series_setting";
    public static final String PREF_SERIES_SORT_TYPE_KEY = "pref_series_sort_type";
    public static final String PREF_SERIES_SOURCE_KEY = "pref_series_source";
    public static final String PREF_SERIES_STREAM_TYPE_KEY = "pref_series_stream_type";
    public static final String PREF_SERIES_TV_PLAYER_KEY = PLAYER_FOR_SERIES_KEY;
    public static final String PREF_SERVER_KEY_KEY = "pref_server_key";
    public static final String PREF_SERVER_URL_KEY = "pref_server_url";
    public static final String PREF_SESSION_ACTIVE_KEY = "pref_session_active";
    public static final String PREF_SESSION_TOKEN_KEY = "pref_session_token";
    public static final String PREF_SETTINGS_HIDDEN_KEY = "pref_settings_hidden";
    public static final String PREF_SETUP_IN_PROGRESS_KEY = "pref_setup_in_progress";
    public static final String PREF_SHOW_ALL_CHANNELS_KEY = "pref_show_all_channels";
    public static final String PREF_SHOW_ALL_MOVIES_KEY = "pref_show_all_movies";
    public static final String PREF_SHOW_ALL_SERIES_KEY = "pref_show_all_series";
    public static final String PREF_SHOW_CHANNELS_ONLY_WITH_EPG_KEY = "pref_show_channels_only_with_epg";
    public static final String PREF_SHOW_CHANNELS_WITH_EPG_ONLY_KEY = "pref_show_channels_with_epg_only";
    public static final String PREF_SHOW_DATE_TIME_KEY = "pref_show_date_time";
    public static final String PREF_SHOW_FULL_URL_KEY = "pref_show_full_url";
    public static final String PREF_SLIDE_TYPE_KEY = "pref_slide_type";
    public static final String PREF_SORTING_ENABLED_KEY = "pref_sorting_enabled";
    public static final String PREF_SORT_TYPE_KEY = "pref_sort_type";
    public static final String PREF_SPEED_ENABLED_KEY = "pref_speed_enabled";
    public static final String PREF_SPEED_VISIBLE_KEY = "pref_speed_visible";
    public static final String PREF_STARTUP_AUTO_BOOT_KEY = "pref_startup_auto_boot";
    public static final String PREF_STARTUP_DONE_KEY = "pref_startup_done";
    public static final String PREF_STORAGE_PATH_KEY = "pref_storage_path";
    public static final String PREF_STORED_APP_CODE_KEY = "pref_stored_app_code";
    public static final String PREF_STORED_CREDENTIALS_KEY = "pref_stored_credentials";
    /**
     * isStreamFormatSaved reads the flag that setFormatSelected writes. It is not the
     * DEFALUT_STREAM_FORMAT_SET_KEY flag written by setStreamFormatSet and setIsStreamFormatSet,
     * so the two pairs answer independently of each other.
     */
    public static final String PREF_STREAM_FORMAT_SAVED_KEY = PREF_FORMAT_SELECTED_KEY;
    public static final String PREF_SUB_PROFILE_LOADED_KEY = "pref_sub_profile_loaded";
    public static final String PREF_THEME_CHANGED_KEY = "pref_theme_changed";
    public static final String PREF_THEME_NAME_KEY = "pref_theme_name";
    public static final String PREF_TIMESHIFT_PHP_ENABLED_KEY = "pref_timeshift_php_enabled";
    public static final String PREF_TIMEZONE_KEY = "pref_timezone";
    public static final String PREF_TIME_ZONE_ID_KEY = "pref_time_zone_id";
    public static final String PREF_TIMEZONE_ID_KEY = "pref_timezone_id";
    public static final String PREF_TREE_URI_KEY = "pref_tree_uri";
    public static final String PREF_TRIAL_USER_KEY = "pref_trial_user";
    public static final String PREF_TV_DEVICE_KEY = "pref_tv_device";
    public static final String PREF_TV_GUIDE_PREVIEW_KEY = "pref_tv_guide_preview";
    public static final String PREF_UNIVERSAL_LOGIN_KEY = "pref_universal_login";
    public static final String PREF_UPLOAD_BYTES_KEY = "pref_upload_bytes";
    public static final String PREF_USER_AGENT_KEY = "pref_user_agent";
    public static final String PREF_USER_CONSENT_KEY = "pref_user_consent";
    public static final String PREF_USER_ID_KEY = "pref_user_id";
    public static final String PREF_USER_LOGGED_KEY = "pref_user_logged";
    public static final String PREF_USER_LOGGED_IN_KEY = "pref_user_logged_in";
    public static final String PREF_USER_MODE_KEY = "pref_user_mode";
    public static final String PREF_USERNAME_KEY = "pref_username";
    public static final String PREF_VIEW_DNS_ENABLED_KEY = "pref_view_dns_enabled";
    public static final String PREF_VLC_ASPECT_RATIO_INDEX_KEY = "pref_vlc_aspect_ratio_index";
    /**
     * The VOD names share player_for_movie with the movie names: setVodPlayer and setMoviePlayer
     * overwrite each other. For the same empty entry, getVodPlayerPackage returns "" while
     * getMoviesPlayer returns ConstantApp.DEFAULT_PLAYER.
     */
    public static final String PREF_VOD_PLAYER_KEY = PLAYER_FOR_MOVIE_KEY;
    public static final String PREF_VOD_PLAYER_PACKAGE_KEY = PLAYER_FOR_MOVIE_KEY;
    /**
     * isVodPlayerSet reads pref_movie_chosen, which setMovieChosen writes. Storing a VOD or movie
     * player does not touch this flag on its own.
     */
    public static final String PREF_VOD_PLAYER_SET_KEY = PREF_MOVIE_CHOSEN_KEY;
    public static final String PREF_VOD_SORT_TYPE_KEY = "pref_vod_sort_type";
    public static final String PREF_VOD_STREAM_FORMAT_KEY = "pref_vod_stream_format";
    public static final String PREF_VOD_STREAM_TYPE_KEY = "pref_vod_stream_type";
    public static final String PREF_VPN_FILE_URL_KEY = "pref_vpn_file_url";
    public static final String PREF_PREF_VPN_PASSWORD_KEY = "pref_pref_vpn_password";
    public static final String PREF_PREF_VPN_USER_NAME_KEY = "pref_pref_vpn_user_name";
    public static final String PREF_WARNING_ACCEPTED_KEY = "pref_warning_accepted";
    public static final String PREF_WARNING_SHOWN_KEY = "pref_warning_shown";
    public static final String PREF_WHAT_KEY = "pref_what";
    public static final String PREF_WHAT_FROM_KEY = "pref_what_from";
    public static final String PREF_XSTREAM_ENABLED_KEY = "pref_xstream_enabled";
    public static final String PREF_XSTREAM_LOGIN_KEY = "pref_xstream_login";
    /**
     * These keys carry no pref_ prefix and serve the helper methods near the end of the class. The
     * archive flag and archive prompt keys do not appear in the list because archiveFlagKey and
     * archivePromptKey build them at run time for each connection.
     */
    public static final String SAVED_USER_KEY = "saved_user";
    public static final String LOGIN_TOKENS_KEY = "login_tokens";
    public static final String SETUP_COMPLETE_KEY = "setup_complete";
    public static final String LOAD_CONNECTIONS_KEY = "load_connections";
    public static final String LOG_STATUS_KEY = "log_status";
    public static final String BILLING_OWNED_KEY = "billing_owned";
    public static final String SERIES_PASSWORD_KEY = "series_password";
    public static final String VOD_PASSWORD_KEY = "vod_password";
    /**
     * Instance field initializers run before the constructor body, so this is 0 when the
     * constructor reads it. 0 is the value of Context.MODE_PRIVATE, the mode the default file is
     * opened with explicitly.
     */
    public int PRIVATE_MODE = 0;
    /**
     * Where values live: onlinePrefs holds the online user fields and the Gson copy of the saved
     * user; customPrefs holds login codes, archive show/hide flags, the remote configuration and
     * the recording storage path; settingsPrefs holds most other options; defaultPrefs is only
     * cleared here.
     */
    public SharedPreferences defaultPrefs, onlinePrefs, customPrefs, settingsPrefs, xstreamPrefs;
    /**
     * Each file has one shared Editor. Every setter puts its value and commits before returning,
     * and commit writes all puts pending on that editor. A put that another thread has added but
     * not yet committed is therefore written along with it.
     */
    public SharedPreferences.Editor defaultEditor, settingsEditor, onlineEditor, customEditor, xstreamEditor;

    /**
     * Opens all five files and their editors eagerly, so every method can use its field without a
     * null check. The Context must be non-null; it is kept for the resource and storage lookups
     * that some defaults need.
     */
    public PreferenceStore(Context context) {
        this.context = context;
        defaultPrefs = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        onlinePrefs = context.getSharedPreferences(PURPLE_ONLINE_PREF_NAME, PRIVATE_MODE);
        customPrefs = context.getSharedPreferences(CUSTOM_PREF_NAME, PRIVATE_MODE);
        settingsPrefs = context.getSharedPreferences(SETTINGS_PREF_NAME, PRIVATE_MODE);
        xstreamPrefs = context.getSharedPreferences(XSTREAM_INFO_PREF_NAME, PRIVATE_MODE);
        // Each edit() call returns a fresh Editor. Keeping one per file means every setter for
        // that file works through the same object, so writes to a file share one pending change
        // set until the next commit.
        defaultEditor = defaultPrefs.edit();
        settingsEditor = settingsPrefs.edit();
        onlineEditor = onlinePrefs.edit();
        customEditor = customPrefs.edit();
        xstreamEditor = xstreamPrefs.edit();
    }

    /**
     * Stored in customPrefs and read back unchanged by getStoreNotificationModel, which returns ""
     * until a value is written. The PREF_NOTIFICATION_* values in settingsPrefs are separate
     * entries, so writing here does not affect getNotificationJson or getNotificationsJson.
     */
    public void setStoreNotificationModel(String doShow) {
        customEditor.putString(STORE_NOTIFICATION_MODEL_KEY, doShow);
        customEditor.commit();
    }

    public String getStoreNotificationModel() {
        return customPrefs.getString(STORE_NOTIFICATION_MODEL_KEY, "");
    }

    /**
     * This is one of four separate VPN password entries: this manual-mode one;
     * DEFAULT_VPN_PASSWORD_KEY, set by setDefaultVpnPassword; PREF_PREF_VPN_PASSWORD_KEY, set by
     * setVpnPassword and saveVpnPassword; and VPN_PASSWORD_KEY, which the remote configuration
     * fills in customPrefs. Writing one leaves the others unchanged.
     */
    public void setManualVpnPass(String universal_code) {
        settingsEditor.putString(MY_MANUAL_MODE_NVPN_PASS_KEY, universal_code);
        settingsEditor.commit();
    }

    public String getManualVpnPass() {
        return settingsPrefs.getString(MY_MANUAL_MODE_NVPN_PASS_KEY, "");
    }

    /**
     * As with every String setter here, passing null deletes the entry instead of storing null,
     * because putString with a null value acts as remove. The getter then returns its default, ""
     * for this one, so an empty stored value and a never-stored value read alike.
     */
    public void setPassInPrefXtream(String doShow) {
        customEditor.putString(PASS_IN_PREF_XTREAM_KEY, doShow);
        customEditor.commit();
    }

    public String getPassInPrefXtream() {
        return customPrefs.getString(PASS_IN_PREF_XTREAM_KEY, "");
    }


    /**
     * The Xtream username/password pair and the Custom pair are four independent customPrefs
     * entries. Neither getter falls back to the other pair, so switching login type means writing
     * the matching pair.
     */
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

    /**
     * setAutoLogin further down writes this same IS_AUTO_LOGIN_KEY entry, so either method drives
     * isAutoLogin. isAutoLoginEnabled reads a different key in settingsPrefs and is changed by
     * neither.
     */
    public void setIsAutoLogin(boolean doShow) {
        customEditor.putBoolean(IS_AUTO_LOGIN_KEY, doShow);
        customEditor.commit();
    }

    /**
     * Reads false until one of the two auto-login setters stores true. Because the entry is in
     * customPrefs, clearOnlinePrefs and clearDefaultPrefs leave it as it is.
     */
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

    /**
     * Stored in settingsPrefs and false when absent, so the bright option starts off.
     */
    public void setIsBright(boolean start) {
        settingsEditor.putBoolean(IS_BRIGHT_KEY, start);
        settingsEditor.commit();
    }

    public boolean isBright() {
        return settingsPrefs.getBoolean(IS_BRIGHT_KEY, false);
    }


    /**
     * This refresh-all flag (isrefreshallvod) and isMovieRefreshAll (pref_movie_refresh_all) use
     * different keys, so setting one does not change what the other reports. The same split
     * applies to setRefreshAllSeries and isSeriesRefreshAll.
     */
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

    /**
     * The date is kept as whatever string the caller passes, with no parsing or format check.
     * getLastChannelUpdateDate returns "" before the first write, so a caller comparing dates must
     * treat "" as never updated. The 24/7 variant uses its own key.
     */
    public void setLastChannelUpdateDate(String doShow) {
        customEditor.putString(LAST_CHANNEL_UPDATE_DATE_KEY, doShow);
        customEditor.commit();
    }

    public String getLastChannelUpdateDate() {
        return customPrefs.getString(LAST_CHANNEL_UPDATE_DATE_KEY, "");
    }


    /**
     * The USB OTG path flag is a settingsPrefs boolean that reads false when absent; it records
     * nothing about the path itself.
     */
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

    /**
     * Two flags describe the startup sub-profile choice: this default-selection flag and the
     * user-selected flag below. Both read false on a fresh install, and resetSubProfileSelection
     * clears them together.
     */
    public void setSubProfileSelectedOnStartup(boolean start) {
        settingsEditor.putBoolean(SUB_PROFILE_DEFAULT_SELECTION_ON_STARTUP_KEY, start);
        settingsEditor.commit();
    }

    public boolean isSubProfileSelectedOnStartup() {
        return settingsPrefs.getBoolean(SUB_PROFILE_DEFAULT_SELECTION_ON_STARTUP_KEY, false);
    }

    /**
     * Both flags go to false in one commit. A commit applies its changes as a unit, so no reader
     * sees one flag reset while the other is still true.
     */
    public void resetSubProfileSelection() {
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


    /**
     * Unlike the with-EPG variants below, which default to false, this one defaults to true. A
     * fresh install therefore reports showing all channels until false is stored.
     */
    public void setGenSetShowAllCh(boolean start) {
        settingsEditor.putBoolean(GEN_SET_SHOW_ALL_CH_KEY, start);
        settingsEditor.commit();
    }

    public boolean isGenSetShowAllCh() {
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

    /**
     * The VLC aspect-ratio getters default to -1, while the Exo and Purple ones default to 0. For
     * VLC a caller can tell a never-stored index from an explicit index 0; for the others it
     * cannot.
     */
    public void setAspectRatioSeriesVlc(int index) {
        settingsEditor.putInt(ASPECT_RATIO_SERIES_VLC_KEY, index);
        settingsEditor.commit();
    }

    public int getAspectRatioSeriesVlc() {
        return settingsPrefs.getInt(ASPECT_RATIO_SERIES_VLC_KEY, -1);
    }

    public void setAspectRatio247Exo(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_247_EXO_KEY, mode);
        settingsEditor.commit();
    }

    public int getAspectRatio247Exo() {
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

    /**
     * Tracks in settingsPrefs whether the user was shown the language choice, false by default. It
     * is independent of isShowLanguageSelection in customPrefs and of isLanguageSeen.
     */
    public void setUserLanguageShownByUser(boolean start) {
        settingsEditor.putBoolean(USER_LANGUAGE_SHOWN_BY_USER_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUserLanguageShownByUser() {
        return settingsPrefs.getBoolean(USER_LANGUAGE_SHOWN_BY_USER_KEY, false);
    }

    /**
     * The archive show/hide flags live in customPrefs, not settingsPrefs. All of them default to
     * false except isShowHideArchiveLiveTv247, which defaults to true.
     */
    public void setShowHideArchiveLiveTvChannel(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowHideArchiveLiveTvChannel() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL_KEY, false);
    }

    /**
     * Totals are stored as absolute values: the setter replaces the count instead of adding to it.
     * To add 250 bytes to a stored 1000, a caller reads, adds and writes 1250. getDownloadBytes
     * and getHttpBytes read other keys and do not reflect these totals.
     */
    public long getTotalHttpDownload() {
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

    /**
     * isLayoutL12 uses islayoutl12, while setLayoutTwelveFlag writes pref_layout_twelve_flag. They
     * are separate entries, so each must be set on its own.
     */
    public void setLayoutL12(boolean start) {
        settingsEditor.putBoolean(IS_LAYOUT_L12_KEY, start);
        settingsEditor.commit();
    }

    public boolean isLayoutL12() {
        return settingsPrefs.getBoolean(IS_LAYOUT_L12_KEY, false);
    }

    /**
     * This remembered flag, isRememberMe (pref_remember_me) and setRememberLogin
     * (pref_remember_login) are three different settingsPrefs entries that do not mirror each
     * other.
     */
    public void setUserRemembred(boolean start) {
        settingsEditor.putBoolean(USER_REMEMBRED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUserRemembred() {
        return settingsPrefs.getBoolean(USER_REMEMBRED_KEY, false);
    }

    /**
     * Sort indexes default to 1 here and for the other category and live sorts.
     * getCurrentlyMoviesSort and getCurrentlySeriesSort default to AppDefaults.DEFAULT_SORT
     * instead, so callers should not assume every sort getter starts at the same value.
     */
    public void setCurrentlyLive247CatSort(int start) {
        settingsEditor.putInt(CURRENTLY_LIVE_247_CAT_SORT_KEY, start);
        settingsEditor.commit();
    }

    public int getCurrentlyLive247CatSort() {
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

    /**
     * Defaults to true, the only archive show/hide flag that starts on; its customPrefs siblings
     * start false.
     */
    public boolean isShowHideArchiveLiveTv247() {
        return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_247_KEY, true);
    }


    /**
     * Three independent P2P default flags are kept: from the server, from the user, and the plain
     * default. getP2pSettingDefault reads the same entry as isP2pSettingDefault, so the two are
     * interchangeable.
     */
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

    /**
     * The series, movies and live category sorts each keep their own int with default 1, so
     * changing one category list's order leaves the others alone.
     */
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

    /**
     * Writes the whole set as one entry and replaces any earlier set. Passing null removes the
     * entry, after which the getter returns an empty set.
     */
    public void setCurrentlyRecordingSet(Set<String> list) {
        customEditor.putStringSet(CURRENTLY_RECORDING_STRING_SET_KEY, list);
        customEditor.commit();
    }

    /**
     * Returns a new empty HashSet when nothing is stored. When a set is stored, Android documents
     * that the returned instance must not be modified; to change it, copy it, edit the copy and
     * pass the copy to the setter.
     */
    public Set<String> getCurrentlyRecordingSet() {
        return customPrefs.getStringSet(CURRENTLY_RECORDING_STRING_SET_KEY, new HashSet<String>());
    }

    /**
     * isKeyViewDns and isViewDnsEnabled read different entries (key_view_dns and
     * pref_view_dns_enabled), so each needs its own setter.
     */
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


    /**
     * Reads false until setP2pEnabledFromServerOnce(true) runs. It is separate from isP2pEnabled
     * and from isP2pSettingFromServer, so reading one tells nothing about the others.
     */
    public boolean isP2pEnabledFromServerOnce() {
        return settingsPrefs.getBoolean(KEY_P2P_ENABLE_FROM_SERVER_ONCE_KEY, false);
    }

    public void setP2pEnabledFromServerOnce(boolean start) {
        settingsEditor.putBoolean(KEY_P2P_ENABLE_FROM_SERVER_ONCE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * -1 means no rewarded ad has been recorded. Subtracting it from a current time gives a
     * misleading interval, for example now = 5000 gives 5001, so callers should test for -1 before
     * computing elapsed time.
     */
    public long getLastRewardedAdTime() {
        return customPrefs.getLong(KEY_LAST_REWARDED_AD_TIME, -1);
    }

    public void setLastRewardedAdTime(long time) {
        customEditor.putLong(KEY_LAST_REWARDED_AD_TIME, time);
        customEditor.commit();
    }

    /**
     * setLastMoviesUpdateDate (lastMoviesupdatedate) and setLastMovieUpdateDate
     * (lastmovieupdatedate) write two different customPrefs entries whose names differ only
     * slightly. Each setter must be paired with its own getter.
     */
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

    /**
     * Three EPG date entries exist: LAST_EPG_P_DATE_KEY here; LAST_EPG_UPDATE_DATES_KEY in
     * customPrefs; and PREF_LAST_EPG_UPDATE_DATE_KEY in settingsPrefs, set through
     * setLastEpgUpdateDate. Each is read and written on its own.
     */
    public void setLastEpgPDate(String doShow) {
        customEditor.putString(LAST_EPG_P_DATE_KEY, doShow);
        customEditor.commit();
    }

    public String getLastEpgPDate() {
        return customPrefs.getString(LAST_EPG_P_DATE_KEY, "");
    }


    /**
     * The customPrefs notification id here and the one saveNotificationId writes in settingsPrefs
     * are separate entries; reading one does not return the other.
     */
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

    /**
     * Once this key exists, migrateThemeChoice returns at its first check, so a startover or
     * resume word still under the theme default key is no longer moved. Passing null removes the
     * entry and lets the migration run again on the next read.
     */
    public void setRememberedChoice(String start) {
        settingsEditor.putString(USER_REMEMBRED_CHOICE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * The migration runs first so that a choice left under the theme default key moves here before
     * the read. Example: with the choice key absent and the theme default "Resume", this returns
     * "resume"; with neither stored, it returns "startover".
     */
    public String getRememberedChoice() {
        migrateThemeChoice();
        return settingsPrefs.getString(USER_REMEMBRED_CHOICE_KEY, "startover");
    }

    /**
     * Both clicked flags, this one and isChangePlaylistClicked, default to true, so before
     * anything is stored they report clicked.
     */
    public boolean isLogoutSwitchClicked() {
        return customPrefs.getBoolean(IS_LOGOUT_SWITCH_CLICKED_KEY, true);
    }

    public void setLogoutSwitchClicked(boolean isLoginShown) {
        customEditor.putBoolean(IS_LOGOUT_SWITCH_CLICKED_KEY, isLoginShown);
        customEditor.commit();
    }

    public boolean isChangePlaylistClicked() {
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

    /**
     * The login-shown flag is a customPrefs boolean that reads false until set, independent of
     * isLoginWithMacClicked in settingsPrefs.
     */
    public void setLoginShown(boolean isLoginShown) {
        customEditor.putBoolean(IS_LOGIN_SHOWN_KEY, isLoginShown);
        customEditor.commit();
    }

    public boolean isLoginShown() {
        return customPrefs.getBoolean(IS_LOGIN_SHOWN_KEY, false);
    }

    /**
     * The four puts go out in one commit. If getUserId() returns null, putString removes
     * KEY_ONLINE_USER_ID, and getOnlineUser then returns null even though the app type and flags
     * were written. APP_TYPE_KEY here lands in onlinePrefs, separate from the customPrefs value of
     * setAppType.
     */
    public void saveOnlineUser(OnlineUserModel onlineUserModel) {
        onlineEditor.putString(KEY_ONLINE_USER_ID, onlineUserModel.getUserId());
        onlineEditor.putString(APP_TYPE_KEY, onlineUserModel.getApp_type());
        onlineEditor.putBoolean(KEY_PRIVATE_ACCESS, onlineUserModel.isPrivateAccess());
        onlineEditor.putBoolean(ONLINE_USER_PREMIUM_KEY, onlineUserModel.isPremium());
        onlineEditor.commit();
    }

    public OnlineUserModel getOnlineUser() {
        // The stored user id alone decides whether a user exists. Missing fields are filled with
        // defaults, so a user saved with only an id comes back with a fixed fallback app type and
        // both flags false.
        if (onlinePrefs.getString(KEY_ONLINE_USER_ID, null) != null) {

            OnlineUserModel onlineUserModel = new OnlineUserModel();
            onlineUserModel.setUserId(onlinePrefs.getString(KEY_ONLINE_USER_ID, null));
            onlineUserModel.setApp_type(onlinePrefs.getString(APP_TYPE_KEY, "Sample Player"));
            onlineUserModel.setPrivateAccess(onlinePrefs.getBoolean(KEY_PRIVATE_ACCESS, false));
            onlineUserModel.setPremium(onlinePrefs.getBoolean(ONLINE_USER_PREMIUM_KEY, false));
            return onlineUserModel;
        }
        return null;
    }

    /**
     * The activation code kept here in customPrefs is apart from the four settingsPrefs activation
     * or active code entries; getActivateCodeInPref returns "" when unset.
     */
    public void setActivateCodeInPref(String doShow) {
        customEditor.putString(ACTIVATE_CODE_IN_PREF_KEY, doShow);
        customEditor.commit();
    }

    public String getActivateCodeInPref() {
        return customPrefs.getString(ACTIVATE_CODE_IN_PREF_KEY, "");
    }

    /**
     * Defaults to true, whereas isOkToPlayEnabled reads a different key that defaults to false.
     */
    public void setOkToPlayOption(boolean start) {
        settingsEditor.putBoolean(OK_TO_PLAY_OPTION_KEY, start);
        settingsEditor.commit();
    }

    public boolean isOkToPlayOption() {
        return settingsPrefs.getBoolean(OK_TO_PLAY_OPTION_KEY, true);
    }

    public void setEpgPopup(boolean doShow) {
        customEditor.putBoolean(SET_EPG_POPUP_KEY, doShow);
        customEditor.commit();
    }

    public boolean isEpgPopup() {
        return customPrefs.getBoolean(SET_EPG_POPUP_KEY, false);
    }

    /**
     * Only the default file is wiped; the online, custom and settings values stay. This is the one
     * method that uses defaultEditor.
     */
    public void clearDefaultPrefs() {
        defaultEditor.clear();
        defaultEditor.commit();
    }

    /**
     * Returns the raw JSON text, or "" if none was saved. getSavedRemoteConfig parses this same
     * entry.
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

    /**
     * Returns null when no code is stored. getAppCode, getDefaultAppCode and getStoredAppCode read
     * the same UNIVERSAL_APP_CODE_KEY but return "", so callers of this method must check for
     * null.
     */
    public String getUniversalAppCode() {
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

    /**
     * This customPrefs flag is separate from KEY_SHOW_LANGUAGE_SELECTION_NEW_KEY, which the remote
     * configuration methods write, and from the settingsPrefs language flags isLanguageSeen and
     * isLanguageSet.
     */
    public void setShowLanguageSelection(boolean doShow) {
        customEditor.putBoolean(KEY_SHOW_LANGUAGE_SELECTION_KEY, doShow);
        customEditor.commit();
    }

    public boolean isShowLanguageSelection() {
        return customPrefs.getBoolean(KEY_SHOW_LANGUAGE_SELECTION_KEY, false);
    }

    /**
     * -1L is returned when no connection has been recorded. getConnectionUid and
     * setActiveConnectionUid use their own keys in settingsPrefs.
     */
    public void setLastUsedConnectionUid(long uid) {
        customEditor.putLong(KEY_LAST_USED_CONNECTION_UID, uid);
        customEditor.commit();
    }

    public long getLastUsedConnectionUid() {
        return customPrefs.getLong(KEY_LAST_USED_CONNECTION_UID, -1L);
    }

    // Per-connection, per-media flag key for the archive prompt
    public final String archivePromptKey(long connectionUid, String mediaKey) {
        // Example: uid 42 and mediaKey "movie" give "archive_prompt_shown_42_movie". A long has no
        // underscore, so the first underscore after the prefix always ends the uid, and different
        // uid/key pairs cannot build the same key; a negative uid keeps its minus sign, as in
        // "archive_prompt_shown_-1_movie".
        return "archive_prompt_shown_" + connectionUid + "_" + mediaKey;
    }

    public boolean isArchivePromptNotShown(long connectionUid, String mediaKey) {
        // The read is negated: it returns true when the key is absent, so the prompt counts as not
        // shown for any new connection or media key until setArchivePromptShown runs for that
        // exact pair.
        return !settingsPrefs.getBoolean(archivePromptKey(connectionUid, mediaKey), false);
    }

    public void setArchivePromptShown(long connectionUid, String mediaKey) {
        // This method stores true only. The flag sits in settingsPrefs beside ordinary settings,
        // and resetArchiveFlag does not touch it because that method works on the archive_flag_
        // keys.
        settingsEditor.putBoolean(archivePromptKey(connectionUid, mediaKey), true);
        settingsEditor.commit();
    }

    /**
     * Boot startup uses three flags: whether the app can start on boot, whether it should, and
     * whether the prompt was shown. getStartOnBootUp reads the same entry as isStartOnBootUp, and
     * setBootOnStartup writes a fourth, unrelated key.
     */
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

    /**
     * The intro-completed flag reads false on a fresh install; the intro language, video and
     * plugin flags are separate entries, each also false by default.
     */
    public boolean isIntroCompleted() {
        return settingsPrefs.getBoolean(INTRO_COMPLATED_KEY, false);
    }

    public void setIntroCompleted(boolean start) {
        settingsEditor.putBoolean(INTRO_COMPLATED_KEY, start);
        settingsEditor.commit();
    }

    /**
     * setStreamFormatSet writes this same DEFALUT_STREAM_FORMAT_SET_KEY entry, so either setter
     * changes what isStreamFormatSet returns.
     */
    public boolean isStreamFormatSet() {
        return settingsPrefs.getBoolean(DEFALUT_STREAM_FORMAT_SET_KEY, false);
    }

    public void setIsStreamFormatSet(boolean isStreamFormatSet) {
        settingsEditor.putBoolean(DEFALUT_STREAM_FORMAT_SET_KEY, isStreamFormatSet);
        settingsEditor.commit();
    }

    /**
     * STREAM_FORMAT_KEY is shared with setLiveStreamFormat through PREF_LIVE_STREAM_FORMAT_KEY.
     * The default cannot be told apart from a stored value equal to it; hasStreamFormat checks
     * whether the entry is present instead.
     */
    public String getStreamFormat() {
        return settingsPrefs.getString(STREAM_FORMAT_KEY, ConstantApp.DEFAULT_STREAM_FORMAT_M3U8);
    }

    public void setStreamFormat(String streamFormat) {
        settingsEditor.putString(STREAM_FORMAT_KEY, streamFormat);
        settingsEditor.commit();
    }

    /**
     * The MAC login device key and device id are two separate entries, both "" by default. Writing
     * one leaves the other as it was.
     */
    public String getLoginWithMacDeviceKey() {
        return settingsPrefs.getString(LOGIN_WITH_MAC_DEVICE_KEY_KEY, "");
    }

    public void setLoginWithMacDeviceKey(String deviceKey) {
        settingsEditor.putString(LOGIN_WITH_MAC_DEVICE_KEY_KEY, deviceKey);
        settingsEditor.commit();
    }

    public long getStillWatchingTimeout() {
        // The default of 7200000 ms works out as 7200000 / 1000 = 7200 s, 7200 / 60 = 120 min,
        // that is 2 hours.
        return settingsPrefs.getLong(STILL_WATCHING_TIMEOUT_KEY, 7200000L);
    }

    public void setStillWatchingTimeout(long timeoutMs) {
        settingsEditor.putLong(STILL_WATCHING_TIMEOUT_KEY, timeoutMs);
        settingsEditor.commit();
    }

    /**
     * null means no legacy import result was recorded. The three legacy entries in customPrefs are
     * written independently: the result, the upgrade-from version (default -1) and the
     * post-upgrade-done flag (default false).
     */
    public String getLegacyImportResult() {
        return customPrefs.getString(KEY_LEGACY_IMPORT_RESULT, null);
    }

    public void setLegacyImportResult(String result) {
        customEditor.putString(KEY_LEGACY_IMPORT_RESULT, result);
        customEditor.commit();
    }

    public int getLegacyUpgradeFromVersion() {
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

    /**
     * Reads DEFALUT_STREAM_FORMAT_KEY, a different entry from the STREAM_FORMAT_KEY behind
     * getStreamFormat, although both fall back to ConstantApp.DEFAULT_STREAM_FORMAT_M3U8.
     */
    public String getDefalutStreamFormat() {
        return settingsPrefs.getString(DEFALUT_STREAM_FORMAT_KEY, ConstantApp.DEFAULT_STREAM_FORMAT_M3U8);
    }

    public boolean isUserThemeApplied() {
        return settingsPrefs.getBoolean(USER_THEME_APPLIED_KEY, false);
    }

    public void clearSmartTvCode() {
        // Putting null removes the entry, so getSmartTvCode afterwards returns its null default
        // rather than an empty string.
        customEditor.putString(KEY_SMART_TV_CODE, null);
        customEditor.commit();
    }

    public void setLayoutMenuSeries(String start) {
        settingsEditor.putString(LAYOUT_MENU_SERIES_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Defaults to true. isAutoChangeBackground and isBackgroundAuto read other keys and default to
     * false, and the remote configuration's background auto-change value is yet another entry.
     */
    public boolean isAutoBackground() {
        return settingsPrefs.getBoolean(AUTO_BACKGROUND_KEY, true);
    }

    public void setLastMovieUpdateDate(String doShow) {
        customEditor.putString(LAST_MOVIE_UPDATE_DATE_KEY, doShow);
        customEditor.commit();
    }

    /**
     * The catchup URL option defaults to true, so a missing entry turns the option on.
     */
    public boolean isCatchupUrlOption() {
        return settingsPrefs.getBoolean(CATCHUP_URL_OPTION_KEY, true);
    }

    /**
     * A customPrefs flag, false by default; the device type string and its confirmation flags live
     * in settingsPrefs under other keys.
     */
    public boolean isDeviceLayoutSelection() {
        return customPrefs.getBoolean(DEVICE_LAYOUT_SELECTION_KEY, false);
    }

    public void setRefreshAllSeries(boolean start) {
        settingsEditor.putBoolean(IS_REFRESH_ALL_SERIES_KEY, start);
        settingsEditor.commit();
    }

    /**
     * The purchased-subscription flag in settingsPrefs is separate from the remote configuration's
     * IS_SUBSCRIBED_KEY in customPrefs; neither setter updates the other.
     */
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

    /**
     * When no layout is stored, the default comes from FlowLayout.DEFAULT_LAYOUT.
     */
    public int getMultiscreenDefaultLayout() {
        return settingsPrefs.getInt(MULTISCREEN_DEFAULT_LAYOUT_KEY, FlowLayout.DEFAULT_LAYOUT);
    }

    /**
     * Defaults to true, so the instruction dialog counts as to be shown until false is stored.
     */
    public boolean isShowInstructionDialog() {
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

    /**
     * Returns 0 when no VPN mode has been stored.
     */
    public int getVpnMode() {
        return settingsPrefs.getInt(MY_VPN_MODE_KEY, 0);
    }

    public void setLayoutMenuLiveTv(String start) {
        settingsEditor.putString(LAYOUT_MENU_LIVE_TV_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Three login password entries exist: LOGIN_USER_PASSWORD_KEY here, PREF_LOGIN_PASSWORD_KEY
     * through setLoginPassword, and PREF_PASSWORD_KEY through setPassword or savePassword. Each
     * getter reads only its own entry.
     */
    public void setLoginUserPassword(String password) {
        settingsEditor.putString(LOGIN_USER_PASSWORD_KEY, password);
        settingsEditor.commit();
    }

    public boolean isUserSelectedLiveTv() {
        return settingsPrefs.getBoolean(USER_SELECTED_LIVE_TV_KEY, false);
    }

    /**
     * Defaults to true, so the multiscreen layout dialog is offered until false is stored.
     */
    public boolean isMultiscreenLayoutDialog() {
        return settingsPrefs.getBoolean(MULTISCREEN_LAYOUT_DIALOG_KEY, true);
    }

    public void setAspectRatioLiveTvPurple(int mode) {
        settingsEditor.putInt(ASPECT_RATIO_LIVETV_PURPLE_KEY, mode);
        settingsEditor.commit();
    }

    /**
     * Writes player_for_movie, the entry that every movie and VOD player alias shares, so this
     * pick shows through getMoviePlayer, getVodPlayerPackage and the rest.
     */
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

    /**
     * Defaults to "All", whereas the series and VOD menu getters default to "".
     */
    public String getLayoutMenuLiveTv() {
        return settingsPrefs.getString(LAYOUT_MENU_LIVE_TV_KEY, "All");
    }

    public void setLayoutMenu(boolean start) {
        settingsEditor.putBoolean(LAYOUT_MENU_KEY, start);
        settingsEditor.commit();
    }

    /**
     * This enabled flag and isActiveCodeEnablesAds are different entries. Only the ads entry is
     * changed by setDeviceActivationCode.
     */
    public boolean isActiveCodeEnabled() {
        return settingsPrefs.getBoolean(ACTIVE_CODE_ENABLES_KEY, false);
    }

    /**
     * Returns -1 until a duration is stored; getVastAdsVodTimestamp also uses -1 for never set.
     */
    public int getVastAdsVodDuration() {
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
        return settingsPrefs.getBoolean(UPDATE_DAILY_EPG_KEY, true);
    }

    /**
     * Returns null when no response has been stored, rather than "".
     */
    public String getVastAdsResponse() {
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

    /**
     * Three code-mode strings live in customPrefs: this code, the current code and the reuse code.
     * Each defaults to "" and is written by its own setter.
     */
    public void setCodeModeCodeInPref(String doShow) {
        customEditor.putString(CODE_MODE_CODE_IN_PREF_KEY, doShow);
        customEditor.commit();
    }

    public void setUserThemeApplied(boolean start) {
        settingsEditor.putBoolean(USER_THEME_APPLIED_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads the same entry as get247Player through PREF_KEY_247_PLAYER_KEY, and both fall back to
     * ConstantApp.DEFAULT_PLAYER.
     */
    public String getPlayerFor247() {
        return settingsPrefs.getString(PLAYER_FOR_247_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public boolean isGenSetShowEpgOldLayout() {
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

    /**
     * Returns null when unset, while getLoginUserPassword returns "". Here a stored empty password
     * ("") and a missing one (null) can be told apart.
     */
    public String getParentalControlPassword() {
        return settingsPrefs.getString(PARENTAL_CONTROL_PASSWORD_KEY, null);
    }

    /**
     * Defaults to true. isUserConsent reads a different key that defaults to false, so the two can
     * disagree on a fresh install.
     */
    public boolean isPrivacyConsent() {
        return settingsPrefs.getBoolean(PRIVACY_CONSENT_KEY, true);
    }

    /**
     * Returns "" when no code is stored; hasDeviceActivationCode builds on this result.
     */
    public String getDeviceActivationCode() {
        return settingsPrefs.getString(DEVICE_ACTIVATION_CODE_KEY, "");
    }

    public boolean isGenSetShowEpgPreview() {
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

    /**
     * The default is ConstantApp.DEFAULT_TIME_ZONE. getTimezone, getTimeZoneId and getTimezoneId
     * read three further keys with the same default, so setting this one does not change them.
     */
    public String getTimeZone() {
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
     * The id and PIN are written in one commit, so readers see both halves of a pair together. A
     * null pin removes only the pin entry, and getParentalActiveProfilePin then returns null while
     * the id stays.
     */
    public void setParentalActiveProfile(long profileId, String pin) {
        settingsEditor.putLong(PARENTAL_ACTIVE_PROFILE_ID_KEY, profileId);
        settingsEditor.putString(PARENTAL_ACTIVE_PROFILE_PIN_KEY, pin);
        settingsEditor.commit();
    }

    public void setPlayerForEpg(String package_name) {
        settingsEditor.putString(PLAYER_FOR_EPG_KEY, package_name);
        settingsEditor.commit();
    }

    /**
     * A customPrefs entry; the getter's null default means no URI has been chosen, and passing
     * null here removes a chosen one.
     */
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

    /**
     * Defaults to AppDefaults.DEFAULT_SORT, not to 1 as the live TV sort getters do.
     */
    public int getCurrentlyMoviesSort() {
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
        // Once the choice key exists there is nothing to move. This early return also leaves alone
        // any startover/resume word written to the theme default after the choice was stored.
        if (settingsPrefs.contains(USER_REMEMBRED_CHOICE_KEY)) {
            return;
        }
        // The value is null when the theme default is absent. equalsIgnoreCase(null) returns
        // false, so the null case falls through without reaching toLowerCase.
        String string = settingsPrefs.getString(USER_THEME_APPLIED_DEFAULT_KEY, null);
        // Only these two words are moved. A layout value such as "L1" stays where it is and the
        // method returns without writing.
        if ("startover".equalsIgnoreCase(string) || "resume".equalsIgnoreCase(string)) {
            // The value is lower-cased so "StartOver" and "startover" are stored the same way. The
            // put and the remove share one commit, so the word is never in both keys and never in
            // neither.
            settingsEditor.putString(USER_REMEMBRED_CHOICE_KEY, string.toLowerCase());
            settingsEditor.remove(USER_THEME_APPLIED_DEFAULT_KEY);
            settingsEditor.commit();
        }
    }

    public void setUserSelectedLiveTv(boolean start) {
        settingsEditor.putBoolean(USER_SELECTED_LIVE_TV_KEY, start);
        settingsEditor.commit();
    }

    /**
     * PLAYER_FOR_CLOUDSHIFT_KEY here and the PREF_CLOUD_TIME_SHIFT_PLAYER_KEY behind
     * getCloudTimeShiftPlayer are separate entries with the same default.
     */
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

    /**
     * Migrates first so that a startover/resume word is not returned as a theme. Example: with the
     * theme default "resume" and no choice stored, this moves the word and returns "L1".
     */
    public String getUserThemeAppliedDefault() {
        migrateThemeChoice();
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

    /**
     * Returns -1L when no parental profile is active; setParentalActiveProfile writes the id
     * together with its PIN.
     */
    public long getParentalActiveProfileId() {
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

    /**
     * PLAYER_FOR_PRIVATE_MEDIA_KEY here and the PREF_PRIVATE_MEDIA_PLAYER_KEY behind
     * getPrivateMediaPlayer are separate entries.
     */
    public String getPlayerForPrivateMedia() {
        return settingsPrefs.getString(PLAYER_FOR_PRIVATE_MEDIA_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getLayoutMenuVod() {
        return settingsPrefs.getString(LAYOUT_MENU_VOD_KEY, "");
    }

    /**
     * Stored as an int, not a long, so the value must fit in 32 bits.
     */
    public void setVastAdsVodTimestamp(int start) {
        settingsEditor.putInt(VAST_ADS_VOD_TIMESTAMP_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerForMovie() {
        return settingsPrefs.getString(PLAYER_FOR_MOVIE_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getTimeFormat() {
        return settingsPrefs.getString(TIME_FORMAT_KEY, ConstantApp.DEFAULT_TIME_FORMAT);
    }

    /**
     * True by default, so ads count as enabled on a fresh install. setDeviceActivationCode and
     * setActiveCodeEnablesAds both write this entry, and the later write wins.
     */
    public boolean isActiveCodeEnablesAds() {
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

    /**
     * Returns null until setExternalStorageUri stores a value; passing null there brings back this
     * null default.
     */
    public String getExternalStorageUri() {
        return customPrefs.getString(KEY_EXTERNAL_STORAGE_URI, null);
    }

    public void setMultiscreenLayoutDialog(boolean show) {
        settingsEditor.putBoolean(MULTISCREEN_LAYOUT_DIALOG_KEY, show);
        settingsEditor.commit();
    }

    public boolean isDefaultSeriesSort() {
        return settingsPrefs.getBoolean(DEFAULT_SERIES_SORT_KEY, false);
    }

    /**
     * This is the third writer of player_for_epg, next to setPlayerForEpg and setEpgPlayerPackage.
     */
    public void setEpgPlayer(String package_name) {
        settingsEditor.putString(PLAYER_FOR_EPG_KEY, package_name);
        settingsEditor.commit();
    }

    /**
     * Writes the customPrefs flag that isUserActivateCodeInPref reads, false by default.
     */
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

    /**
     * Writes the same ads flag that setDeviceActivationCode derives, so a later call to either
     * method replaces the other's value.
     */
    public void setActiveCodeEnablesAds(boolean start, String from) {
        settingsEditor.putBoolean(ACTIVE_CODE_ENABLES_ADS_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Removes every online entry in one commit: the saveOnlineUser fields and the Gson copy from
     * saveUser. Afterwards getOnlineUser and getSavedUser both return null.
     */
    public void clearOnlinePrefs() {
        onlineEditor.clear();
        onlineEditor.commit();
    }

    public boolean isIntroPlugin() {
        return settingsPrefs.getBoolean(INTRO_PLUGIN_KEY, false);
    }

    // Ads stay enabled while no activation code is stored
    public void setDeviceActivationCode(String code) {
        settingsEditor.putString(DEVICE_ACTIVATION_CODE_KEY, code);
        // Example: "" or null stores true, and "A1B2" stores false. The code and the flag share
        // one commit. A null code also removes the code entry, so getDeviceActivationCode returns
        // "" and hasDeviceActivationCode returns false.
        settingsEditor.putBoolean(ACTIVE_CODE_ENABLES_ADS_KEY, code == null || code.isEmpty());
        settingsEditor.commit();
    }

    public void setShowHideArchiveLiveTv(boolean doShow) {
        customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_KEY, doShow);
        customEditor.commit();
    }

    /**
     * The sent-to-API flag reads false until setUserInfoSentToApi stores true.
     */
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

    /**
     * null removes the entry, so getParentalControlPassword returns null again.
     */
    public void setParentalControlPassword(String password) {
        settingsEditor.putString(PARENTAL_CONTROL_PASSWORD_KEY, password);
        settingsEditor.commit();
    }

    /**
     * Writes the flag that isPurchasedSubscribed reads, false by default.
     */
    public void setPurchasedSubscribed(boolean start, String from) {
        settingsEditor.putBoolean(IS_PURCHASED_SUBSCRIBED_KEY, start);
        settingsEditor.commit();
    }

    public void setDefaultVpnUsername(String universal_code) {
        settingsEditor.putString(DEFAULT_VPN_USERNAME_KEY, universal_code);
        settingsEditor.commit();
    }

    public String getParentalActiveProfilePin() {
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
        // A stored path wins in either branch; the built default matters only while
        // RECORDING_STORAGE_PATH_KEY is absent.
        if (StorageHelper.isScopedStorage()) {
            // The default is built before getString runs, on every call, even when a path is
            // stored. Example: app path "/data/pkg.name/files" with package "pkg.name" and
            // STORAGE_FOLDER_NAME "rec" gives "/data/rec/files/" plus the defaultrecordpath
            // string; replace substitutes every occurrence of the package name.
            return customPrefs.getString(RECORDING_STORAGE_PATH_KEY,
                    StorageHelper.getAppStoragePath(context).replace(context.getPackageName(), AppDefaults.STORAGE_FOLDER_NAME) + "/"
                    + context.getString(R.string.defaultrecordpath));
        }
        // Without scoped storage, the default sits under the external storage root that
        // Environment.getExternalStorageDirectory returns, followed by "/" and the same resource
        // folder name.
        return customPrefs.getString(RECORDING_STORAGE_PATH_KEY,
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + context.getString(R.string.defaultrecordpath));
    }

    public boolean isUserSelectedMovies() {
        return settingsPrefs.getBoolean(USER_SELECTED_MOVIES_KEY, false);
    }

    /**
     * Writes customPrefs RECORDING_STORAGE_PATH_KEY. setRecordingPath and setRecordPath write
     * other settingsPrefs entries, which getRecordingStoragePath does not read.
     */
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

    /**
     * Writes KEY_P2P_ENABLE_KEY. setKeyP2pEnable writes PREF_PREF_KEY_P2P_ENABLE_KEY, a separate
     * flag read by isKeyP2pEnable.
     */
    public void setP2pEnabled(boolean start) {
        settingsEditor.putBoolean(KEY_P2P_ENABLE_KEY, start);
        settingsEditor.commit();
    }

    public int getAspectRatioLiveTvExo() {
        return settingsPrefs.getInt(ASPECT_RATIO_LIVETV_EXO_KEY, 0);
    }

    /**
     * A customPrefs entry that defaults to "en". setLanguage and getSelectedLanguage use their own
     * settingsPrefs keys.
     */
    public String getLanguageCode() {
        return customPrefs.getString(KEY_LANGUAGE_CODE, "en");
    }

    public int getVastAdsVodTimestamp() {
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
        return customPrefs.getString(KEY_APP_TYPE, null);
    }

    public String getPlayerForLiveTv() {
        return settingsPrefs.getString(PLAYER_FOR_LIVETV_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public int getEpgCurrentDay() {
        return settingsPrefs.getInt(EPG_CURRENT_DAY_KEY, 1);
    }

    /**
     * A startover or resume word written here is moved to the choice key by the next
     * getRememberedChoice or getUserThemeAppliedDefault, provided no choice is stored yet.
     */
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

    /**
     * Example: a stored "X7" gives true; a code never stored, or cleared by
     * setDeviceActivationCode(null), gives false.
     */
    public boolean hasDeviceActivationCode() {
        String s = getDeviceActivationCode();
        return s != null && !s.isEmpty();
    }

    public boolean isPurpleDnsDirect() {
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
     * Fills a new model field by field from customPrefs, so a fresh install gets the defaults:
     * showAds true, encLevel -1, versionCode 1, background colour "#000000", expire date and
     * background image set null, and most strings "".
     */
    public RemoteConfigModel getRemoteConfigModel() {
        RemoteConfigModel model = new RemoteConfigModel();
        model.setShowAds(customPrefs.getBoolean(SHOW_ADS_KEY, true));
        model.setPluginlist(customPrefs.getString(PLUGIN_LIST_KEY, ""));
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
        // version_force_update defaults to false, so a missing entry gives a model with no forced
        // update.
        model.setVersion_force_update(customPrefs.getBoolean(VERSION_FORCE_UPDATE_KEY, false));
        model.setVersion_message(customPrefs.getString(VERSION_MESSAGE_KEY, ""));
        model.setVersion_url(customPrefs.getString(VERSION_URL_KEY, ""));
        model.setVersion_url_apk(customPrefs.getString(VERSION_URL_APK_KEY, ""));
        model.setVersion_name(customPrefs.getString(VERSION_NAME_KEY, ""));
        model.setVersion_code(customPrefs.getLong(VERSION_CODE_KEY, 1L));
        model.setWeb_privacy_policy(customPrefs.getString(WEB_PRIVACY_POLICY_KEY, ""));
        model.setImdb_api(customPrefs.getString(IMDB_API_KEY, ""));
        model.setImdb_image_api(customPrefs.getString(IMDB_IMAGE_API_KEY, ""));
        model.setTrakt_api_key(customPrefs.getString(TRAKT_API_KEY, ""));
        model.setDomain_url(customPrefs.getString(DOMAIN_URL_KEY, ""));
        model.setPortal_url(customPrefs.getString(PORTAL_URL_KEY, ""));
        model.setIs_private_access_on(customPrefs.getBoolean(IS_PRIVATE_ACCESS_ON_KEY, false));
        model.setApp_type(customPrefs.getString(APP_TYPE_KEY_NAME, ""));
        model.setExpire_Date(customPrefs.getString(EXPIRE_DATE_KEY, null));
        model.setPrivate_domain_url(customPrefs.getString(PRIVATE_DOMAIN_URL_KEY, ""));
        model.setPrivate_4k_url(customPrefs.getString(PRIVATE_4K_URL_KEY, ""));
        model.setPrivate_4k_gdrive_api_key(customPrefs.getString(PRIVATE_4K_GDRIVE_API_KEY, ""));
        model.setIs_4k_on(customPrefs.getBoolean(IS_4K_ON_KEY, false));
        // VPN, cast, device type and remote support default to true, so these features count as on
        // until a stored configuration turns them off. 4K, private access and the private menu
        // default to false.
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
        // The overlay colour falls back to "#000000" rather than "", so callers that parse it as a
        // colour get a valid value on a fresh install.
        model.setBackground_orverlay_color_code(customPrefs.getString(BACKGROUND_COLOR_KEY, "#000000"));
        // The default is null, not an empty set, so callers must check the image array for null
        // before iterating.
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
        // Cloud time shift and cloud catchup default to true, while the tickers, default play,
        // recent play, reminders, cloud recording and plugin flags default to false.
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
     * All fields go into customPrefs in one commit. A null string or set from the model removes
     * its entry, so getRemoteConfigModel later returns that field's default.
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
        customEditor.putStringSet(BACKGROUND_IMAGE_ARRAY_KEY, model.getImageBackArray());
        customEditor.putBoolean(BACKGROUND_AUTO_CHANGE_KEY, model.isBackground_auto_change());
        customEditor.putBoolean(BACKGROUND_MANUAL_CHANGE_KEY, model.isBackground_mannual_change());
        customEditor.putBoolean(BACKGROUND_SHOW_WIFI_KEY, model.isShowWIFI());
        customEditor.putBoolean(BACKGROUND_SHOW_SETTINGS_KEY, model.isShowSettings());
        customEditor.putBoolean(PRIVATE_MENU_KEY, model.isPrivate_menu());
        Set<String> set = new HashSet<>();
        // The DNS entries are reduced to their URLs in a HashSet, so duplicate URLs collapse and
        // order is lost. With a null or empty array an empty set is stored and the key stays
        // present. The set has its own key and is not one of the fields getRemoteConfigModel
        // copies back.
        if (model.getDnsArray() != null && !model.getDnsArray().isEmpty()) {
            for (DnsModel dnsModel : model.getDnsArray()) {
                set.add(dnsModel.getmUrl());
            }
        }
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

    /**
     * Same entry and default as getPlayerFor247; set247Player and setPlayerFor247 overwrite each
     * other.
     */
    public String get247Player() {
        return settingsPrefs.getString(PREF_KEY_247_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void set247Player(String start) {
        settingsEditor.putString(PREF_KEY_247_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    public boolean is247RefreshEnabled() {
        return settingsPrefs.getBoolean(PREF_KEY_247_REFRESH_ENABLED_KEY, false);
    }

    public void set247SortType(int start) {
        settingsEditor.putInt(PREF_KEY_247_SORT_TYPE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAccountVerified() {
        return settingsPrefs.getBoolean(PREF_ACCOUNT_VERIFIED_KEY, false);
    }

    public boolean isActivated() {
        return settingsPrefs.getBoolean(PREF_ACTIVATED_KEY, false);
    }

    public void setActivationActive(boolean start) {
        settingsEditor.putBoolean(PREF_ACTIVATION_ACTIVE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * PREF_ACTIVATION_CODE_KEY here, DEVICE_ACTIVATION_CODE_KEY, PREF_ACTIVE_CODE_KEY,
     * PREF_DEVICE_ACTIVE_CODE_KEY and the customPrefs ACTIVATE_CODE_IN_PREF_KEY are five different
     * entries. Only setDeviceActivationCode also changes the ads flag.
     */
    public String getActivationCode() {
        return settingsPrefs.getString(PREF_ACTIVATION_CODE_KEY, "");
    }

    public void saveActivationCode(String start) {
        settingsEditor.putString(PREF_ACTIVATION_CODE_KEY, start);
        settingsEditor.commit();
    }

    public void setActivationInProgress(boolean start) {
        settingsEditor.putBoolean(PREF_ACTIVATION_IN_PROGRESS_KEY, start);
        settingsEditor.commit();
    }

    public boolean getActivationState() {
        return settingsPrefs.getBoolean(PREF_ACTIVATION_STATE_KEY, false);
    }

    public void setActivationState(boolean start) {
        settingsEditor.putBoolean(PREF_ACTIVATION_STATE_KEY, start);
        settingsEditor.commit();
    }

    public void setActiveCode(String start) {
        settingsEditor.putString(PREF_ACTIVE_CODE_KEY, start);
        settingsEditor.commit();
    }

    public void setActiveConnectionUid(long start) {
        settingsEditor.putLong(PREF_ACTIVE_CONNECTION_UID_KEY, start);
        settingsEditor.commit();
    }

    /**
     * saveActiveDeviceCode and setActiveDeviceCode write the same PREF_ACTIVE_DEVICE_CODE_KEY
     * entry.
     */
    public void saveActiveDeviceCode(String start) {
        settingsEditor.putString(PREF_ACTIVE_DEVICE_CODE_KEY, start);
        settingsEditor.commit();
    }

    public void setActiveDeviceCode(String start) {
        settingsEditor.putString(PREF_ACTIVE_DEVICE_CODE_KEY, start);
        settingsEditor.commit();
    }

    public String getActiveProfile() {
        return settingsPrefs.getString(PREF_ACTIVE_PROFILE_KEY, "");
    }

    public void setActiveProfile(String start) {
        settingsEditor.putString(PREF_ACTIVE_PROFILE_KEY, start);
        settingsEditor.commit();
    }

    public void setActiveUid(long start) {
        settingsEditor.putLong(PREF_ACTIVE_UID_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAdFree() {
        return settingsPrefs.getBoolean(PREF_AD_FREE_KEY, false);
    }

    public boolean isAdsDisabled() {
        return settingsPrefs.getBoolean(PREF_ADS_DISABLED_KEY, false);
    }

    public void setAdultCategoryCache(String start) {
        settingsEditor.putString(PREF_ADULT_CATEGORY_CACHE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAllMoviesCategory() {
        return settingsPrefs.getBoolean(PREF_ALL_MOVIES_CATEGORY_KEY, false);
    }

    public boolean isAllSeriesCategory() {
        return settingsPrefs.getBoolean(PREF_ALL_SERIES_CATEGORY_KEY, false);
    }

    public boolean isAltFilterOn() {
        return settingsPrefs.getBoolean(PREF_ALT_FILTER_ON_KEY, false);
    }

    /**
     * Reads the universal app code with "" as default; getUniversalAppCode reads the same entry
     * but returns null when unset.
     */
    public String getAppCode() {
        return settingsPrefs.getString(UNIVERSAL_APP_CODE_KEY, "");
    }

    public void setAppMode(String start) {
        settingsEditor.putString(PREF_PREF_APP_MODE_KEY, start);
        settingsEditor.commit();
    }

    public String getAppName() {
        // The fallback is the app_name string resource, resolved through the Context on each call.
        return settingsPrefs.getString(PREF_APP_NAME_KEY, context.getString(R.string.app_name));
    }

    public void setAppName(String start) {
        settingsEditor.putString(PREF_APP_NAME_KEY, start);
        settingsEditor.commit();
    }

    public boolean isArchiveEnabled() {
        return settingsPrefs.getBoolean(PREF_ARCHIVE_ENABLED_KEY, false);
    }

    public void setArchiveEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_ARCHIVE_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isArchiveHidden() {
        return settingsPrefs.getBoolean(PREF_ARCHIVE_HIDDEN_KEY, false);
    }

    public void setArchiveHidden(boolean start) {
        settingsEditor.putBoolean(PREF_ARCHIVE_HIDDEN_KEY, start);
        settingsEditor.commit();
    }

    public boolean isArchiveMode() {
        return settingsPrefs.getBoolean(PREF_ARCHIVE_MODE_KEY, false);
    }

    public void setArchiveMode(boolean start) {
        settingsEditor.putBoolean(PREF_ARCHIVE_MODE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isArchiveShown() {
        return settingsPrefs.getBoolean(PREF_ARCHIVE_SHOWN_KEY, false);
    }

    public void setArchiveShown(boolean start) {
        settingsEditor.putBoolean(PREF_ARCHIVE_SHOWN_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAscending() {
        return settingsPrefs.getBoolean(PREF_ASCENDING_KEY, false);
    }

    public boolean isAspectButtonEnabled() {
        return settingsPrefs.getBoolean(PREF_ASPECT_BUTTON_ENABLED_KEY, false);
    }

    public boolean isAspectEnabled() {
        return settingsPrefs.getBoolean(PREF_ASPECT_ENABLED_KEY, false);
    }

    public void setAspectEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_ASPECT_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAspectRatioEnabled() {
        return settingsPrefs.getBoolean(PREF_ASPECT_RATIO_ENABLED_KEY, false);
    }

    public void setAuthenticated(boolean start) {
        settingsEditor.putBoolean(PREF_AUTHENTICATED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoChangeBackground() {
        return settingsPrefs.getBoolean(PREF_AUTO_CHANGE_BACKGROUND_KEY, false);
    }

    public void setAutoChangeBackground(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_CHANGE_BACKGROUND_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoConnect() {
        return settingsPrefs.getBoolean(PREF_AUTO_CONNECT_KEY, false);
    }

    public void setAutoConnect(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_CONNECT_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Writes the same customPrefs entry as setIsAutoLogin, not the settingsPrefs entry that
     * isAutoLoginEnabled reads.
     */
    public void setAutoLogin(boolean start) {
        customEditor.putBoolean(IS_AUTO_LOGIN_KEY, start);
        customEditor.commit();
    }

    public boolean isAutoLoginEnabled() {
        return settingsPrefs.getBoolean(PREF_AUTO_LOGIN_ENABLED_KEY, false);
    }

    public void setAutoLoginFlag(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_LOGIN_FLAG_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Returns 0 when no pause duration has been stored.
     */
    public long getAutoPauseDuration() {
        return settingsPrefs.getLong(PREF_AUTO_PAUSE_DURATION_KEY, 0);
    }

    public void setAutoPauseDuration(long start) {
        settingsEditor.putLong(PREF_AUTO_PAUSE_DURATION_KEY, start);
        settingsEditor.commit();
    }

    /**
     * PREF_AUTOSTART_KEY, PREF_AUTO_START_KEY and PREF_AUTO_START_ENABLED_KEY are three distinct
     * entries despite their similar names; setAutostart and setAutoStart do not write the same
     * key.
     */
    public boolean isAutostart() {
        return settingsPrefs.getBoolean(PREF_AUTOSTART_KEY, false);
    }

    public void setAutostart(boolean start) {
        settingsEditor.putBoolean(PREF_AUTOSTART_KEY, start);
        settingsEditor.commit();
    }

    public void setAutoStart(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_START_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoStartEnabled() {
        return settingsPrefs.getBoolean(PREF_AUTO_START_ENABLED_KEY, false);
    }

    public void setAutoStartEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_START_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoUpdateChannel() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_CHANNEL_KEY, false);
    }

    public void setAutoUpdateChannel(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_UPDATE_CHANNEL_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoUpdateChannel247() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_CHANNEL247_KEY, false);
    }

    public void setAutoUpdateChannel247(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_UPDATE_CHANNEL247_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoUpdateChannelsDaily() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_CHANNELS_DAILY_KEY, false);
    }

    public boolean isAutoUpdateEpg() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_EPG_KEY, false);
    }

    public void setAutoUpdateEpg(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_UPDATE_EPG_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoUpdateEpgDaily() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_EPG_DAILY_KEY, false);
    }

    public boolean isAutoUpdateMovie() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_MOVIE_KEY, false);
    }

    public void setAutoUpdateMovie(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_UPDATE_MOVIE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isAutoUpdateMoviesDaily() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_MOVIES_DAILY_KEY, false);
    }

    public boolean isAutoUpdateSeriesDaily() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_SERIES_DAILY_KEY, false);
    }

    public boolean isAutoUpdateShows() {
        return settingsPrefs.getBoolean(PREF_AUTO_UPDATE_SHOWS_KEY, false);
    }

    public void setAutoUpdateShows(boolean start) {
        settingsEditor.putBoolean(PREF_AUTO_UPDATE_SHOWS_KEY, start);
        settingsEditor.commit();
    }

    public boolean isBackgroundAuto() {
        return settingsPrefs.getBoolean(PREF_BACKGROUND_AUTO_KEY, false);
    }

    public String getBackgroundImage() {
        return settingsPrefs.getString(PREF_BACKGROUND_IMAGE_KEY, "");
    }

    public void setBackgroundImage(String start) {
        settingsEditor.putString(PREF_BACKGROUND_IMAGE_KEY, start);
        settingsEditor.commit();
    }

    public void setBackgroundUrl(String start) {
        settingsEditor.putString(PREF_BACKGROUND_URL_KEY, start);
        settingsEditor.commit();
    }

    public void setBootOnStartup(boolean start) {
        settingsEditor.putBoolean(PREF_BOOT_ON_STARTUP_KEY, start);
        settingsEditor.commit();
    }

    public boolean isBootOptionShown() {
        return settingsPrefs.getBoolean(PREF_BOOT_OPTION_SHOWN_KEY, false);
    }

    public void setBootOptionShown(boolean start) {
        settingsEditor.putBoolean(PREF_BOOT_OPTION_SHOWN_KEY, start);
        settingsEditor.commit();
    }

    public String getBrandName() {
        return settingsPrefs.getString(PREF_BRAND_NAME_KEY, "");
    }

    public void setCatchupChosen(boolean start) {
        settingsEditor.putBoolean(PREF_CATCHUP_CHOSEN_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads the same player_for_catchup entry as getPlayerForCatchup and falls back to
     * ConstantApp.DEFAULT_PLAYER.
     */
    public String getCatchupPlayer() {
        return settingsPrefs.getString(PREF_CATCHUP_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void setCatchupPlayer(String start) {
        settingsEditor.putString(PREF_CATCHUP_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    public void setCatchUpPlayer(String start) {
        settingsEditor.putString(PREF_CATCH_UP_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads the same entry, but gives "" when it is unset, so callers can test for no explicit
     * choice.
     */
    public String getCatchupPlayerPackage() {
        return settingsPrefs.getString(PREF_CATCHUP_PLAYER_PACKAGE_KEY, "");
    }

    public void setCatchupPlayerPackage(String start) {
        settingsEditor.putString(PREF_CATCHUP_PLAYER_PACKAGE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads pref_catchup_chosen, which setCatchupChosen writes; storing a player does not set it.
     */
    public boolean isCatchUpPlayerSet() {
        return settingsPrefs.getBoolean(PREF_CATCH_UP_PLAYER_SET_KEY, false);
    }

    public int getCatchupSetting() {
        return settingsPrefs.getInt(PREF_CATCHUP_SETTING_KEY, 0);
    }

    public boolean isCatchupXstreamSelected() {
        return settingsPrefs.getBoolean(PREF_CATCHUP_XSTREAM_SELECTED_KEY, false);
    }

    public boolean isCategoryFilterOn() {
        return settingsPrefs.getBoolean(PREF_CATEGORY_FILTER_ON_KEY, false);
    }

    public boolean isChannelCacheEnabled() {
        return settingsPrefs.getBoolean(PREF_CHANNEL_CACHE_ENABLED_KEY, false);
    }

    public void setChannelCacheEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_CHANNEL_CACHE_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isCloudEnabled() {
        return settingsPrefs.getBoolean(PREF_CLOUD_ENABLED_KEY, false);
    }

    /**
     * Reads its own key, distinct from the PLAYER_FOR_CLOUDSHIFT_KEY behind
     * getPlayerForCloudShift, although both share the same default.
     */
    public String getCloudTimeShiftPlayer() {
        return settingsPrefs.getString(PREF_CLOUD_TIME_SHIFT_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void setCloudTimeShiftPlayer(String start) {
        settingsEditor.putString(PREF_CLOUD_TIME_SHIFT_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    public String getCode() {
        return settingsPrefs.getString(PREF_CODE_KEY, "");
    }

    public void setCode(String start) {
        settingsEditor.putString(PREF_CODE_KEY, start);
        settingsEditor.commit();
    }

    public void setCodeModeLogin(boolean start) {
        settingsEditor.putBoolean(PREF_CODE_MODE_LOGIN_KEY, start);
        settingsEditor.commit();
    }

    public String getCodeModeToken() {
        return settingsPrefs.getString(PREF_CODE_MODE_TOKEN_KEY, "");
    }

    /**
     * Returns -1L when no connection uid is stored; setActiveConnectionUid and setCurrentUid write
     * other keys.
     */
    public long getConnectionUid() {
        return settingsPrefs.getLong(PREF_CONNECTION_UID_KEY, -1L);
    }

    /**
     * Defaults to 2 days; getEpgFutureDays also starts at 2, and the past-day counts start at 1.
     */
    public int getCurrentDaysCount() {
        return settingsPrefs.getInt(PREF_CURRENT_DAYS_COUNT_KEY, 2);
    }

    public void setCurrentDaysCount(int start) {
        settingsEditor.putInt(PREF_CURRENT_DAYS_COUNT_KEY, start);
        settingsEditor.commit();
    }

    public String getCurrentProfile() {
        return settingsPrefs.getString(PREF_CURRENT_PROFILE_KEY, "");
    }

    public void setCurrentProfile(String start) {
        settingsEditor.putString(PREF_CURRENT_PROFILE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * A settingsPrefs set under its own key; getCurrentlyRecordingSet reads a separate set in
     * customPrefs. The same rule holds: do not modify the returned set.
     */
    public Set<String> getCurrentRecordings() {
        return settingsPrefs.getStringSet(PREF_CURRENT_RECORDINGS_KEY, new HashSet<String>());
    }

    public void setCurrentUid(long start) {
        settingsEditor.putLong(PREF_CURRENT_UID_KEY, start);
        settingsEditor.commit();
    }

    public void setDataCleared(boolean start) {
        settingsEditor.putBoolean(PREF_DATA_CLEARED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isDateEnabled() {
        return settingsPrefs.getBoolean(PREF_DATE_ENABLED_KEY, false);
    }

    public String getDefaultAppCode() {
        return settingsPrefs.getString(UNIVERSAL_APP_CODE_KEY, "");
    }

    public void setDefaultLiveCategory(String start) {
        settingsEditor.putString(PREF_DEFAULT_LIVE_CATEGORY_KEY, start);
        settingsEditor.commit();
    }

    /**
     * getDefaultPlayer, getDefaultPlayerPackage, getPlayerPreference, getPlayerType,
     * getPreferredPlayer and getSelectedPlayer each read their own key, and all fall back to
     * ConstantApp.DEFAULT_PLAYER.
     */
    public String getDefaultPlayer() {
        return settingsPrefs.getString(PREF_DEFAULT_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getDefaultPlayerPackage() {
        return settingsPrefs.getString(PREF_DEFAULT_PLAYER_PACKAGE_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getDefaultSeriesPlayer() {
        return settingsPrefs.getString(PREF_DEFAULT_SERIES_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public boolean isDefaultSet() {
        return settingsPrefs.getBoolean(PREF_DEFAULT_SET_KEY, false);
    }

    public void setDefaultSet(boolean start) {
        settingsEditor.putBoolean(PREF_DEFAULT_SET_KEY, start);
        settingsEditor.commit();
    }

    public int getDefaultSetting() {
        return settingsPrefs.getInt(PREF_DEFAULT_SETTING_KEY, 0);
    }

    public void saveDefaultUid(long start) {
        settingsEditor.putLong(PREF_DEFAULT_UID_KEY, start);
        settingsEditor.commit();
    }

    public void setDefaultValue(String start) {
        settingsEditor.putString(PREF_DEFAULT_VALUE_KEY, start);
        settingsEditor.commit();
    }

    public void setDefaultVodCategory(String start) {
        settingsEditor.putString(PREF_DEFAULT_VOD_CATEGORY_KEY, start);
        settingsEditor.commit();
    }

    public void saveDeviceActiveCode(String start) {
        settingsEditor.putString(PREF_DEVICE_ACTIVE_CODE_KEY, start);
        settingsEditor.commit();
    }

    public void setDeviceSource(String start) {
        settingsEditor.putString(PREF_DEVICE_SOURCE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * A string in settingsPrefs. The DEVICE_TYPE_KEY that the remote configuration fills is a
     * boolean in customPrefs under a different name.
     */
    public String getDeviceType() {
        return settingsPrefs.getString(PREF_PREF_DEVICE_TYPE_KEY, "");
    }

    public void setDeviceTypeConfirmed(boolean start) {
        settingsEditor.putBoolean(PREF_DEVICE_TYPE_CONFIRMED_KEY, start);
        settingsEditor.commit();
    }

    public void setDeviceTypeSelected(boolean start) {
        settingsEditor.putBoolean(PREF_DEVICE_TYPE_SELECTED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isDeviceTypeSet() {
        return settingsPrefs.getBoolean(PREF_DEVICE_TYPE_SET_KEY, false);
    }

    public void setDeviceTypeSet(boolean start) {
        settingsEditor.putBoolean(PREF_DEVICE_TYPE_SET_KEY, start);
        settingsEditor.commit();
    }

    public void setDeviceTypeSource(String start) {
        settingsEditor.putString(PREF_DEVICE_TYPE_SOURCE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads PREF_DOWNLOAD_BYTES_KEY, separate from getTotalHttpDownload and getTotalP2pDownload.
     */
    public long getDownloadBytes() {
        return settingsPrefs.getLong(PREF_DOWNLOAD_BYTES_KEY, 0);
    }

    public void saveEpgDate(String start) {
        settingsEditor.putString(PREF_EPG_DATE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isEpgEnabled() {
        return settingsPrefs.getBoolean(PREF_EPG_ENABLED_KEY, false);
    }

    public int getEpgFutureDays() {
        return settingsPrefs.getInt(PREF_EPG_FUTURE_DAYS_KEY, 2);
    }

    public int getEpgPastDays() {
        return settingsPrefs.getInt(PREF_EPG_PAST_DAYS_KEY, 1);
    }

    /**
     * Reads player_for_epg with ConstantApp.DEFAULT_PLAYER as fallback, the same as
     * getPlayerForEpg.
     */
    public String getEpgPlayer() {
        return settingsPrefs.getString(PLAYER_FOR_EPG_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    /**
     * Reads the same entry as getEpgPlayer, but gives "" when nothing is stored.
     */
    public String getEpgPlayerPackage() {
        return settingsPrefs.getString(PREF_EPG_PLAYER_PACKAGE_KEY, "");
    }

    public void setEpgPlayerPackage(String start) {
        settingsEditor.putString(PREF_EPG_PLAYER_PACKAGE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isEpgRefreshEnabled() {
        return settingsPrefs.getBoolean(PREF_EPG_REFRESH_ENABLED_KEY, false);
    }

    public boolean isEpgSortEnabled() {
        return settingsPrefs.getBoolean(PREF_EPG_SORT_ENABLED_KEY, false);
    }

    public String getEpgTvPlayer() {
        return settingsPrefs.getString(PREF_EPG_TV_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    /**
     * Reads player_for_series, the entry that setSeriesPlayer and setPlayerForSeries write, with
     * "" as fallback.
     */
    public String getEpisodePlayerPackage() {
        return settingsPrefs.getString(PREF_EPISODE_PLAYER_PACKAGE_KEY, "");
    }

    public String getExternalUrl() {
        return settingsPrefs.getString(PREF_EXTERNAL_URL_KEY, "");
    }

    public boolean isFavoriteOnly() {
        return settingsPrefs.getBoolean(PREF_FAVORITE_ONLY_KEY, false);
    }

    public boolean isFilterEnabled() {
        return settingsPrefs.getBoolean(PREF_FILTER_ENABLED_KEY, false);
    }

    public void setFormatSelected(boolean start) {
        settingsEditor.putBoolean(PREF_FORMAT_SELECTED_KEY, start);
        settingsEditor.commit();
    }

    public void setFromLoginButton(boolean start) {
        settingsEditor.putBoolean(PREF_FROM_LOGIN_BUTTON_KEY, start);
        settingsEditor.commit();
    }

    public void saveGeneratedCode(String start) {
        settingsEditor.putString(PREF_GENERATED_CODE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isGroupedEpgEnabled() {
        return settingsPrefs.getBoolean(PREF_GROUPED_EPG_ENABLED_KEY, false);
    }

    public boolean isGroupedView() {
        return settingsPrefs.getBoolean(PREF_GROUPED_VIEW_KEY, false);
    }

    public boolean isGroupFilterOn() {
        return settingsPrefs.getBoolean(PREF_GROUP_FILTER_ON_KEY, false);
    }

    public void setHasPlaylists(boolean start) {
        settingsEditor.putBoolean(PREF_HAS_PLAYLISTS_KEY, start);
        settingsEditor.commit();
    }

    public void setHomeFlagOne(boolean start) {
        settingsEditor.putBoolean(PREF_HOME_FLAG_ONE_KEY, start);
        settingsEditor.commit();
    }

    public void setHomeFlagTwo(boolean start) {
        settingsEditor.putBoolean(PREF_HOME_FLAG_TWO_KEY, start);
        settingsEditor.commit();
    }

    public boolean isHomeSetupDone() {
        return settingsPrefs.getBoolean(PREF_HOME_SETUP_DONE_KEY, false);
    }

    public void setHomeSetupDone(boolean start) {
        settingsEditor.putBoolean(PREF_HOME_SETUP_DONE_KEY, start);
        settingsEditor.commit();
    }

    public void setHomeSetupValue(String start) {
        settingsEditor.putString(PREF_HOME_SETUP_VALUE_KEY, start);
        settingsEditor.commit();
    }

    public long getHttpBytes() {
        return settingsPrefs.getLong(PREF_HTTP_BYTES_KEY, 0);
    }

    /**
     * Reads pref_pref_key_p2p_enable; isP2pEnabled reads keyp2penable, so the two P2P enable flags
     * are set separately.
     */
    public boolean isKeyP2pEnable() {
        return settingsPrefs.getBoolean(PREF_PREF_KEY_P2P_ENABLE_KEY, false);
    }

    public void setKeyP2pEnable(boolean start) {
        settingsEditor.putBoolean(PREF_PREF_KEY_P2P_ENABLE_KEY, start);
        settingsEditor.commit();
    }

    public void setLanguage(String start) {
        settingsEditor.putString(PREF_LANGUAGE_KEY, start);
        settingsEditor.commit();
    }

    public void setLanguageChosen(boolean start) {
        settingsEditor.putBoolean(PREF_LANGUAGE_CHOSEN_KEY, start);
        settingsEditor.commit();
    }

    public boolean isLanguageSeen() {
        return settingsPrefs.getBoolean(PREF_LANGUAGE_SEEN_KEY, false);
    }

    public boolean isLanguageSet() {
        return settingsPrefs.getBoolean(PREF_LANGUAGE_SET_KEY, false);
    }

    public String getLast247FetchDate() {
        return settingsPrefs.getString(PREF_LAST247_FETCH_DATE_KEY, "");
    }

    public void setLastCode(String start) {
        settingsEditor.putString(PREF_LAST_CODE_KEY, start);
        settingsEditor.commit();
    }

    public String getLastEpgFetchDate() {
        return settingsPrefs.getString(PREF_LAST_EPG_FETCH_DATE_KEY, "");
    }

    public void setLastEpgUpdateDate(String start) {
        settingsEditor.putString(PREF_LAST_EPG_UPDATE_DATE_KEY, start);
        settingsEditor.commit();
    }

    public String getLastLiveCategory() {
        return settingsPrefs.getString(PREF_LAST_LIVE_CATEGORY_KEY, "");
    }

    public void setLastLiveCategory(String start) {
        settingsEditor.putString(PREF_LAST_LIVE_CATEGORY_KEY, start);
        settingsEditor.commit();
    }

    public String getLastLiveFetchDate() {
        return settingsPrefs.getString(PREF_LAST_LIVE_FETCH_DATE_KEY, "");
    }

    public String getLastMovieDate() {
        return settingsPrefs.getString(PREF_LAST_MOVIE_DATE_KEY, "");
    }

    public String getLastMovieFetchDate() {
        return settingsPrefs.getString(PREF_LAST_MOVIE_FETCH_DATE_KEY, "");
    }

    /**
     * Writes PREF_NOTIFICATIONS_JSON_KEY, so getNotificationsJson returns what this stores;
     * PREF_LAST_NOTIFICATION_KEY is a different key.
     */
    public void setLastNotification(String start) {
        settingsEditor.putString(PREF_NOTIFICATIONS_JSON_KEY, start);
        settingsEditor.commit();
    }

    public String getLastSeriesCategory() {
        return settingsPrefs.getString(PREF_LAST_SERIES_CATEGORY_KEY, "");
    }

    public void setLastSeriesCategory(String start) {
        settingsEditor.putString(PREF_LAST_SERIES_CATEGORY_KEY, start);
        settingsEditor.commit();
    }

    public String getLastSeriesDate() {
        return settingsPrefs.getString(PREF_LAST_SERIES_DATE_KEY, "");
    }

    public String getLastSeriesFetchDate() {
        return settingsPrefs.getString(PREF_LAST_SERIES_FETCH_DATE_KEY, "");
    }

    public void setLastUsername(String start) {
        settingsEditor.putString(PREF_LAST_USERNAME_KEY, start);
        settingsEditor.commit();
    }

    public String getLastVodCategory() {
        return settingsPrefs.getString(PREF_LAST_VOD_CATEGORY_KEY, "");
    }

    public void setLastVodCategory(String start) {
        settingsEditor.putString(PREF_LAST_VOD_CATEGORY_KEY, start);
        settingsEditor.commit();
    }

    public void setLayoutTwelveFlag(boolean start) {
        settingsEditor.putBoolean(PREF_LAYOUT_TWELVE_FLAG_KEY, start);
        settingsEditor.commit();
    }

    public void setLicenceKey(String start) {
        settingsEditor.putString(PREF_LICENCE_KEY_KEY, start);
        settingsEditor.commit();
    }

    public int getLive247SortType() {
        return settingsPrefs.getInt(PREF_LIVE247_SORT_TYPE_KEY, 1);
    }

    public boolean isLiveAllCategories() {
        return settingsPrefs.getBoolean(PREF_LIVE_ALL_CATEGORIES_KEY, false);
    }

    /**
     * Reads the last live category entry, the same one getLastLiveCategory reads.
     */
    public String getLiveCategory() {
        return settingsPrefs.getString(PREF_LAST_LIVE_CATEGORY_KEY, "");
    }

    public void saveLiveDate(String start) {
        settingsEditor.putString(PREF_LIVE_DATE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * setLivePlayer, setLivePlayerPackage and setPlayerForLiveTv all write player_for_livetv.
     * setLivePlayerName stores a separate display name.
     */
    public void setLivePlayer(String start) {
        settingsEditor.putString(PREF_LIVE_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    public void setLivePlayerName(String start) {
        settingsEditor.putString(PREF_LIVE_PLAYER_NAME_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Gives "" when unset; getLiveTvPlayer and getPlayerForLiveTv give ConstantApp.DEFAULT_PLAYER
     * for the same empty entry.
     */
    public String getLivePlayerPackage() {
        return settingsPrefs.getString(PREF_LIVE_PLAYER_PACKAGE_KEY, "");
    }

    public void setLivePlayerPackage(String start) {
        settingsEditor.putString(PREF_LIVE_PLAYER_PACKAGE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads pref_player_chosen, which setPlayerChosen writes. That flag is not tied to live TV
     * alone, so this returns true after any setPlayerChosen(true).
     */
    public boolean isLivePlayerSet() {
        return settingsPrefs.getBoolean(PREF_LIVE_PLAYER_SET_KEY, false);
    }

    public void setLiveRefreshed(boolean start) {
        settingsEditor.putBoolean(PREF_LIVE_REFRESHED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isLiveRefreshEnabled() {
        return settingsPrefs.getBoolean(PREF_LIVE_REFRESH_ENABLED_KEY, false);
    }

    public boolean isLiveSortingEnabled() {
        return settingsPrefs.getBoolean(PREF_LIVE_SORTING_ENABLED_KEY, false);
    }

    public int getLiveSortType() {
        return settingsPrefs.getInt(PREF_LIVE_SORT_TYPE_KEY, 1);
    }

    public void setLiveSortType(int start) {
        settingsEditor.putInt(PREF_LIVE_SORT_TYPE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Writes STREAM_FORMAT_KEY and replaces what setStreamFormat stored; setVodStreamFormat keeps
     * its own entry.
     */
    public void setLiveStreamFormat(String start) {
        settingsEditor.putString(PREF_LIVE_STREAM_FORMAT_KEY, start);
        settingsEditor.commit();
    }

    public boolean getLiveTv247Enabled() {
        return settingsPrefs.getBoolean(PREF_LIVE_TV247_ENABLED_KEY, false);
    }

    public void setLiveTv247Enabled(boolean start) {
        settingsEditor.putBoolean(PREF_LIVE_TV247_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public boolean getLiveTvEnabled() {
        return settingsPrefs.getBoolean(PREF_LIVE_TV_ENABLED_KEY, false);
    }

    public void setLiveTvEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_LIVE_TV_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public String getLiveTvPlayer() {
        return settingsPrefs.getString(PREF_LIVE_TV_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public boolean isLocationEnabled() {
        return settingsPrefs.getBoolean(PREF_LOCATION_ENABLED_KEY, false);
    }

    public boolean isLoggedIn() {
        return settingsPrefs.getBoolean(PREF_LOGGED_IN_KEY, false);
    }

    /**
     * Both setLoggedIn overloads write PREF_LOGGED_IN_KEY, which clearSession removes.
     */
    public void setLoggedIn(boolean start) {
        settingsEditor.putBoolean(PREF_LOGGED_IN_KEY, start);
        settingsEditor.commit();
    }

    public void setLoggedIn(boolean start, String from) {
        settingsEditor.putBoolean(PREF_LOGGED_IN_KEY, start);
        settingsEditor.commit();
    }

    /**
     * hasSavedLogin reads this PREF_LOGIN_ACTIVE_KEY flag.
     */
    public void setLoginActive(boolean start, String from) {
        settingsEditor.putBoolean(PREF_LOGIN_ACTIVE_KEY, start);
        settingsEditor.commit();
    }

    public void setLoginComplete(boolean start) {
        settingsEditor.putBoolean(PREF_LOGIN_COMPLETE_KEY, start);
        settingsEditor.commit();
    }

    public void setLoginDone(boolean start) {
        settingsEditor.putBoolean(PREF_LOGIN_DONE_KEY, start);
        settingsEditor.commit();
    }

    public String getLoginPassword() {
        return settingsPrefs.getString(PREF_LOGIN_PASSWORD_KEY, "");
    }

    public void setLoginPassword(String start) {
        settingsEditor.putString(PREF_LOGIN_PASSWORD_KEY, start);
        settingsEditor.commit();
    }

    public boolean getLoginState() {
        return settingsPrefs.getBoolean(PREF_LOGIN_STATE_KEY, false);
    }

    public void setLoginState(boolean start) {
        settingsEditor.putBoolean(PREF_LOGIN_STATE_KEY, start);
        settingsEditor.commit();
    }

    public String getLoginUsername() {
        return settingsPrefs.getString(PREF_LOGIN_USERNAME_KEY, "");
    }

    public void setLoginUsername(String start) {
        settingsEditor.putString(PREF_LOGIN_USERNAME_KEY, start);
        settingsEditor.commit();
    }

    public void setLoginVerified(boolean start) {
        settingsEditor.putBoolean(PREF_LOGIN_VERIFIED_KEY, start);
        settingsEditor.commit();
    }

    public void setLogoutOrSwitch(boolean start) {
        settingsEditor.putBoolean(PREF_LOGOUT_OR_SWITCH_KEY, start);
        settingsEditor.commit();
    }

    public void saveMacAddress(String start) {
        settingsEditor.putString(PREF_MAC_ADDRESS_KEY, start);
        settingsEditor.commit();
    }

    public void setMacLoginFlag(boolean start) {
        settingsEditor.putBoolean(PREF_MAC_LOGIN_FLAG_KEY, start);
        settingsEditor.commit();
    }

    public String getMediaPath() {
        return settingsPrefs.getString(PREF_MEDIA_PATH_KEY, "");
    }

    public boolean isMenuSaved() {
        return settingsPrefs.getBoolean(PREF_MENU_SAVED_KEY, false);
    }

    public void setMenuSaved(boolean start) {
        settingsEditor.putBoolean(PREF_MENU_SAVED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isMenusSaved() {
        return settingsPrefs.getBoolean(PREF_MENUS_SAVED_KEY, false);
    }

    public void setMenusSaved(boolean start) {
        settingsEditor.putBoolean(PREF_MENUS_SAVED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isMovieCategoryFiltered() {
        return settingsPrefs.getBoolean(PREF_MOVIE_CATEGORY_FILTERED_KEY, false);
    }

    public void setMovieChosen(boolean start) {
        settingsEditor.putBoolean(PREF_MOVIE_CHOSEN_KEY, start);
        settingsEditor.commit();
    }

    public void saveMovieDate(String start) {
        settingsEditor.putString(PREF_MOVIE_DATE_KEY, start);
        settingsEditor.commit();
    }

    public String getMovieFetchDate() {
        return settingsPrefs.getString(PREF_MOVIE_FETCH_DATE_KEY, "");
    }

    public boolean isMovieFilterOn() {
        return settingsPrefs.getBoolean(PREF_MOVIE_FILTER_ON_KEY, false);
    }

    public boolean isMovieNameOn() {
        return settingsPrefs.getBoolean(PREF_MOVIE_NAME_ON_KEY, true);
    }

    /**
     * getMoviePlayer, getMoviesPlayer, getMovieTvPlayer and getPlayerForMovie all read
     * player_for_movie with ConstantApp.DEFAULT_PLAYER as fallback.
     */
    public String getMoviePlayer() {
        return settingsPrefs.getString(PREF_MOVIE_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void setMoviePlayer(String start) {
        settingsEditor.putString(PREF_MOVIE_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Before any write this returns "" while getMoviePlayer returns ConstantApp.DEFAULT_PLAYER;
     * after setVodPlayer("x") both return "x".
     */
    public String getMoviePlayerPackage() {
        return settingsPrefs.getString(PREF_MOVIE_PLAYER_PACKAGE_KEY, "");
    }

    public void setMoviePlayerPackage(String start) {
        settingsEditor.putString(PREF_MOVIE_PLAYER_PACKAGE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isMovieRefreshAll() {
        return settingsPrefs.getBoolean(PREF_MOVIE_REFRESH_ALL_KEY, false);
    }

    public String getMovieRefreshDate() {
        return settingsPrefs.getString(PREF_MOVIE_REFRESH_DATE_KEY, "");
    }

    public void setMovieRefreshed(boolean start) {
        settingsEditor.putBoolean(PREF_MOVIE_REFRESHED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isMovieRefreshEnabled() {
        return settingsPrefs.getBoolean(PREF_MOVIE_REFRESH_ENABLED_KEY, false);
    }

    public boolean isMoviesAllCategories() {
        return settingsPrefs.getBoolean(PREF_MOVIES_ALL_CATEGORIES_KEY, false);
    }

    public boolean getMoviesEnabled() {
        return settingsPrefs.getBoolean(PREF_MOVIES_ENABLED_KEY, false);
    }

    public void setMoviesEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_MOVIES_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Defaults to AppDefaults.DEFAULT_SORT. saveMovieSortType and setMovieSortType write this same
     * entry, and getVodSortType reads a different one.
     */
    public int getMovieSortType() {
        return settingsPrefs.getInt(PREF_MOVIE_SORT_TYPE_KEY, AppDefaults.DEFAULT_SORT);
    }

    public void saveMovieSortType(int start) {
        settingsEditor.putInt(PREF_MOVIE_SORT_TYPE_KEY, start);
        settingsEditor.commit();
    }

    public void setMovieSortType(int start) {
        settingsEditor.putInt(PREF_MOVIE_SORT_TYPE_KEY, start);
        settingsEditor.commit();
    }

    public String getMovieSource() {
        return settingsPrefs.getString(PREF_MOVIE_SOURCE_KEY, "");
    }

    public String getMoviesPlayer() {
        return settingsPrefs.getString(PREF_MOVIES_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    /**
     * Defaults to the M3U8 format constant, as do the series and VOD stream type getters.
     */
    public String getMovieStreamType() {
        return settingsPrefs.getString(PREF_MOVIE_STREAM_TYPE_KEY, ConstantApp.DEFAULT_STREAM_FORMAT_M3U8);
    }

    public String getMovieTvPlayer() {
        return settingsPrefs.getString(PREF_MOVIE_TV_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public boolean isMultiLayoutEnabled() {
        return settingsPrefs.getBoolean(PREF_MULTI_LAYOUT_ENABLED_KEY, false);
    }

    public String getMultiScreenPlayerPackage() {
        return settingsPrefs.getString(PREF_MULTI_SCREEN_PLAYER_PACKAGE_KEY, "");
    }

    public void setMultiScreenPlayerPackage(String start) {
        settingsEditor.putString(PREF_MULTI_SCREEN_PLAYER_PACKAGE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isNameFilterOn() {
        return settingsPrefs.getBoolean(PREF_NAME_FILTER_ON_KEY, false);
    }

    public boolean isNameSortEnabled() {
        return settingsPrefs.getBoolean(PREF_NAME_SORT_ENABLED_KEY, false);
    }

    public void setNotificationCache(String start) {
        settingsEditor.putString(PREF_NOTIFICATION_CACHE_KEY, start);
        settingsEditor.commit();
    }

    public void saveNotificationId(String start) {
        settingsEditor.putString(PREF_NOTIFICATION_ID_KEY, start);
        settingsEditor.commit();
    }

    /**
     * PREF_NOTIFICATION_JSON_KEY and PREF_NOTIFICATIONS_JSON_KEY are two entries;
     * setLastNotification fills the plural one.
     */
    public String getNotificationJson() {
        return settingsPrefs.getString(PREF_NOTIFICATION_JSON_KEY, "");
    }

    public String getNotificationsJson() {
        return settingsPrefs.getString(PREF_NOTIFICATIONS_JSON_KEY, "");
    }

    public boolean isOkToPlayEnabled() {
        return settingsPrefs.getBoolean(PREF_OK_TO_PLAY_ENABLED_KEY, false);
    }

    public void setOkToPlayEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_OK_TO_PLAY_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public void setOnboardingCompleted(boolean start) {
        settingsEditor.putBoolean(PREF_ONBOARDING_COMPLETED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isOnboardingCompleted() {
        return settingsPrefs.getBoolean(PREF_ONBOARDING_COMPLETED_KEY, false);
    }

    public boolean isOnboardingSeen() {
        return settingsPrefs.getBoolean(PREF_ONBOARDING_SEEN_KEY, false);
    }

    public void setP2pActive(boolean start) {
        settingsEditor.putBoolean(PREF_P2P_ACTIVE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isP2pConfigured() {
        return settingsPrefs.getBoolean(PREF_P2P_CONFIGURED_KEY, false);
    }

    public void setP2pConfigured(boolean start) {
        settingsEditor.putBoolean(PREF_P2P_CONFIGURED_KEY, start);
        settingsEditor.commit();
    }

    public void setP2pInitialized(boolean start) {
        settingsEditor.putBoolean(PREF_P2P_INITIALIZED_KEY, start);
        settingsEditor.commit();
    }

    public void setP2pMode(boolean start) {
        settingsEditor.putBoolean(PREF_P2P_MODE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads the same entry as isP2pSettingDefault, which setp2pSettingDefault writes.
     */
    public boolean getP2pSettingDefault() {
        return settingsPrefs.getBoolean(P2P_SETTING_DEFAULT_KEY, false);
    }

    /**
     * Reads pref_p2p_initialized, which setP2pInitialized writes.
     */
    public boolean isP2pSettingSet() {
        return settingsPrefs.getBoolean(PREF_P2P_SETTING_SET_KEY, false);
    }

    public void setP2pSignalEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_P2P_SIGNAL_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isParentalEnabled() {
        return settingsPrefs.getBoolean(PREF_PARENTAL_ENABLED_KEY, false);
    }

    /**
     * savePassword and setPassword both write PREF_PASSWORD_KEY, so either one changes what
     * getPassword returns.
     */
    public String getPassword() {
        return settingsPrefs.getString(PREF_PASSWORD_KEY, "");
    }

    public void savePassword(String start) {
        settingsEditor.putString(PREF_PASSWORD_KEY, start);
        settingsEditor.commit();
    }

    public void setPassword(String start) {
        settingsEditor.putString(PREF_PASSWORD_KEY, start);
        settingsEditor.commit();
    }

    public int getPastDaysCount() {
        return settingsPrefs.getInt(PREF_PAST_DAYS_COUNT_KEY, 1);
    }

    public void setPastDaysCount(int start) {
        settingsEditor.putInt(PREF_PAST_DAYS_COUNT_KEY, start);
        settingsEditor.commit();
    }

    public boolean hasPendingLogin() {
        return settingsPrefs.getBoolean(PREF_PENDING_LOGIN_KEY, false);
    }

    public void setPermissionGranted(boolean start) {
        settingsEditor.putBoolean(PREF_PERMISSION_GRANTED_KEY, start);
        settingsEditor.commit();
    }

    public void setPlayerChosen(boolean start) {
        settingsEditor.putBoolean(PREF_PLAYER_CHOSEN_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerPath() {
        return settingsPrefs.getString(PREF_PLAYER_PATH_KEY, "");
    }

    public String getPlayerPreference() {
        return settingsPrefs.getString(PREF_PLAYER_PREFERENCE_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public int getPlayerScaleMode() {
        return settingsPrefs.getInt(PREF_PLAYER_SCALE_MODE_KEY, 0);
    }

    public void setPlayerScaleMode(int start) {
        settingsEditor.putInt(PREF_PLAYER_SCALE_MODE_KEY, start);
        settingsEditor.commit();
    }

    public String getPlayerType() {
        return settingsPrefs.getString(PREF_PLAYER_TYPE_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getPlayerWhat() {
        return settingsPrefs.getString(PREF_PLAYER_WHAT_KEY, "");
    }

    public void setPlaylistAdded(boolean start) {
        settingsEditor.putBoolean(PREF_PLAYLIST_ADDED_KEY, start);
        settingsEditor.commit();
    }

    public void setPlaylistAvailable(boolean start) {
        settingsEditor.putBoolean(PREF_PLAYLIST_AVAILABLE_KEY, start);
        settingsEditor.commit();
    }

    public void setPlaylistLoginFlag(boolean start) {
        settingsEditor.putBoolean(PREF_PLAYLIST_LOGIN_FLAG_KEY, start);
        settingsEditor.commit();
    }

    public String getPlaylistName() {
        return settingsPrefs.getString(PREF_PLAYLIST_NAME_KEY, "");
    }

    public void setPluginCache(String start) {
        settingsEditor.putString(PREF_PLUGIN_CACHE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isPluginWarningShown() {
        return settingsPrefs.getBoolean(PREF_PLUGIN_WARNING_SHOWN_KEY, false);
    }

    public void setPluginWarningShown(boolean start) {
        settingsEditor.putBoolean(PREF_PLUGIN_WARNING_SHOWN_KEY, start);
        settingsEditor.commit();
    }

    public boolean isPortalLogin() {
        return settingsPrefs.getBoolean(PREF_PORTAL_LOGIN_KEY, false);
    }

    public void setPortalLogin(boolean start) {
        settingsEditor.putBoolean(PREF_PORTAL_LOGIN_KEY, start);
        settingsEditor.commit();
    }

    public void setPreferenceIndexOne(int start) {
        settingsEditor.putInt(PREF_PREFERENCE_INDEX_ONE_KEY, start);
        settingsEditor.commit();
    }

    public void setPreferenceIndexTwo(int start) {
        settingsEditor.putInt(PREF_PREFERENCE_INDEX_TWO_KEY, start);
        settingsEditor.commit();
    }

    public String getPreferredPlayer() {
        return settingsPrefs.getString(PREF_PREFERRED_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public String getPreferredPlayerPackage() {
        return settingsPrefs.getString(PREF_PREFERRED_PLAYER_PACKAGE_KEY, "");
    }

    public boolean isPremiumUser() {
        return settingsPrefs.getBoolean(PREF_PREMIUM_USER_KEY, false);
    }

    public void setPreviewPlayer(boolean start) {
        settingsEditor.putBoolean(PREF_PREVIEW_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    public boolean isPreviewPlayerEnabled() {
        return settingsPrefs.getBoolean(PREF_PREVIEW_PLAYER_ENABLED_KEY, false);
    }

    public boolean isPrimaryFilterOn() {
        return settingsPrefs.getBoolean(PREF_PRIMARY_FILTER_ON_KEY, false);
    }

    public String getPrimeVideoPlayer() {
        return settingsPrefs.getString(PREF_PRIME_VIDEO_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void setPrimeVideoPlayer(String start) {
        settingsEditor.putString(PREF_PRIME_VIDEO_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    public void setPrivacyAccepted(boolean start) {
        settingsEditor.putBoolean(PREF_PRIVACY_ACCEPTED_KEY, start);
        settingsEditor.commit();
    }

    public String getPrivateMediaPlayer() {
        return settingsPrefs.getString(PREF_PRIVATE_MEDIA_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public boolean isProfileEnabled() {
        return settingsPrefs.getBoolean(PREF_PROFILE_ENABLED_KEY, false);
    }

    public void setProfileSelected(boolean start) {
        settingsEditor.putBoolean(PREF_PROFILE_SELECTED_KEY, start);
        settingsEditor.commit();
    }

    public void setRecordingCache(String start) {
        settingsEditor.putString(PREF_RECORDING_CACHE_KEY, start);
        settingsEditor.commit();
    }

    public Set<String> getRecordingNames() {
        return settingsPrefs.getStringSet(PREF_RECORDING_NAMES_KEY, new HashSet<String>());
    }

    /**
     * getRecordingPath and getRecordPath read two settingsPrefs entries, both "" by default.
     * Neither is the customPrefs path behind getRecordingStoragePath.
     */
    public String getRecordingPath() {
        return settingsPrefs.getString(PREF_RECORDING_PATH_KEY, "");
    }

    public void setRecordingPath(String start) {
        settingsEditor.putString(PREF_RECORDING_PATH_KEY, start);
        settingsEditor.commit();
    }

    public String getRecordingPlayerPackage() {
        return settingsPrefs.getString(PREF_RECORDING_PLAYER_PACKAGE_KEY, "");
    }

    public void setRecordingPlayerPackage(String start) {
        settingsEditor.putString(PREF_RECORDING_PLAYER_PACKAGE_KEY, start);
        settingsEditor.commit();
    }

    public String getRecordPath() {
        return settingsPrefs.getString(PREF_RECORD_PATH_KEY, "");
    }

    public void setRecordPath(String start) {
        settingsEditor.putString(PREF_RECORD_PATH_KEY, start);
        settingsEditor.commit();
    }

    public void setRememberedCode(String start) {
        settingsEditor.putString(PREF_REMEMBERED_CODE_KEY, start);
        settingsEditor.commit();
    }

    public void setRememberLogin(boolean start) {
        settingsEditor.putBoolean(PREF_REMEMBER_LOGIN_KEY, start);
        settingsEditor.commit();
    }

    public boolean isRememberMe() {
        return settingsPrefs.getBoolean(PREF_REMEMBER_ME_KEY, false);
    }

    public boolean isRemoteMoviesMode() {
        return settingsPrefs.getBoolean(PREF_REMOTE_MOVIES_MODE_KEY, false);
    }

    public boolean isRemoteSeriesMode() {
        return settingsPrefs.getBoolean(PREF_REMOTE_SERIES_MODE_KEY, false);
    }

    public boolean isResumeEnabled() {
        return settingsPrefs.getBoolean(PREF_RESUME_ENABLED_KEY, true);
    }

    public void setResumeEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_RESUME_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    /**
     * A string mode defaulting to ""; the startover/resume choice of getRememberedChoice is stored
     * elsewhere.
     */
    public String getResumeMode() {
        return settingsPrefs.getString(PREF_RESUME_MODE_KEY, "");
    }

    public void setResumeMode(String start) {
        settingsEditor.putString(PREF_RESUME_MODE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isReuseDone() {
        return settingsPrefs.getBoolean(PREF_REUSE_DONE_KEY, false);
    }

    /**
     * Reads what saveGeneratedCode stores, or "" before that.
     */
    public String getSavedGeneratedCode() {
        return settingsPrefs.getString(PREF_GENERATED_CODE_KEY, "");
    }

    /**
     * Reads PREF_LOGIN_ACTIVE_KEY, which setLoginActive writes, not PREF_SAVED_LOGIN_KEY.
     */
    public boolean hasSavedLogin() {
        return settingsPrefs.getBoolean(PREF_LOGIN_ACTIVE_KEY, false);
    }

    /**
     * Reads what saveMacAddress stores, or "" before that.
     */
    public String getSavedMacAddress() {
        return settingsPrefs.getString(PREF_MAC_ADDRESS_KEY, "");
    }

    public String getSavedPassword() {
        return settingsPrefs.getString(PREF_SAVED_PASSWORD_KEY, "");
    }

    public void setSavedPassword(String start) {
        settingsEditor.putString(PREF_SAVED_PASSWORD_KEY, start);
        settingsEditor.commit();
    }

    public String getSavedPath() {
        return settingsPrefs.getString(PREF_SAVED_PATH_KEY, "");
    }

    public boolean hasSavedSession() {
        return settingsPrefs.getBoolean(PREF_SAVED_SESSION_KEY, false);
    }

    public String getSavedUserId() {
        return settingsPrefs.getString(PREF_SAVED_USER_ID_KEY, "");
    }

    public String getSavedUsername() {
        return settingsPrefs.getString(PREF_SAVED_USERNAME_KEY, "");
    }

    public void setSavedUsername(String start) {
        settingsEditor.putString(PREF_SAVED_USERNAME_KEY, start);
        settingsEditor.commit();
    }

    public String getSelectedLanguage() {
        return settingsPrefs.getString(PREF_SELECTED_LANGUAGE_KEY, "");
    }

    public String getSelectedPath() {
        return settingsPrefs.getString(PREF_SELECTED_PATH_KEY, "");
    }

    public String getSelectedPlayer() {
        return settingsPrefs.getString(PREF_SELECTED_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    /**
     * A boolean flag, unlike getSelectedThemeName, which holds the theme name.
     */
    public boolean hasSelectedTheme() {
        return settingsPrefs.getBoolean(PREF_SELECTED_THEME_KEY, false);
    }

    public String getSelectedThemeName() {
        return settingsPrefs.getString(PREF_SELECTED_THEME_NAME_KEY, "");
    }

    public boolean isSeriesAllCategories() {
        return settingsPrefs.getBoolean(PREF_SERIES_ALL_CATEGORIES_KEY, false);
    }

    /**
     * Reads the same entry as getLastSeriesCategory.
     */
    public String getSeriesCategory() {
        return settingsPrefs.getString(PREF_LAST_SERIES_CATEGORY_KEY, "");
    }

    public boolean isSeriesCategoryFiltered() {
        return settingsPrefs.getBoolean(PREF_SERIES_CATEGORY_FILTERED_KEY, false);
    }

    public void setSeriesChosen(boolean start) {
        settingsEditor.putBoolean(PREF_SERIES_CHOSEN_KEY, start);
        settingsEditor.commit();
    }

    public void saveSeriesDate(String start) {
        settingsEditor.putString(PREF_SERIES_DATE_KEY, start);
        settingsEditor.commit();
    }

    public boolean getSeriesEnabled() {
        return settingsPrefs.getBoolean(PREF_SERIES_ENABLED_KEY, false);
    }

    public void setSeriesEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_SERIES_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public String getSeriesFetchDate() {
        return settingsPrefs.getString(PREF_SERIES_FETCH_DATE_KEY, "");
    }

    public boolean isSeriesFilterOn() {
        return settingsPrefs.getBoolean(PREF_SERIES_FILTER_ON_KEY, false);
    }

    public boolean isSeriesNameOn() {
        return settingsPrefs.getBoolean(PREF_SERIES_NAME_ON_KEY, true);
    }

    /**
     * Reads player_for_series, shared with getPlayerForSeries and getSeriesTvPlayer.
     */
    public String getSeriesPlayer() {
        return settingsPrefs.getString(PREF_SERIES_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void setSeriesPlayer(String start) {
        settingsEditor.putString(PREF_SERIES_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Gives "" for the same entry when it is unset.
     */
    public String getSeriesPlayerPackage() {
        return settingsPrefs.getString(PREF_SERIES_PLAYER_PACKAGE_KEY, "");
    }

    public void setSeriesPlayerPackage(String start) {
        settingsEditor.putString(PREF_SERIES_PLAYER_PACKAGE_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads pref_series_chosen, which setSeriesChosen writes.
     */
    public boolean isSeriesPlayerSet() {
        return settingsPrefs.getBoolean(PREF_SERIES_PLAYER_SET_KEY, false);
    }

    public boolean isSeriesRefreshAll() {
        return settingsPrefs.getBoolean(PREF_SERIES_REFRESH_ALL_KEY, false);
    }

    public String getSeriesRefreshDate() {
        return settingsPrefs.getString(PREF_SERIES_REFRESH_DATE_KEY, "");
    }

    public boolean isSeriesRefreshEnabled() {
        return settingsPrefs.getBoolean(PREF_SERIES_REFRESH_ENABLED_KEY, false);
    }

    public int getSeriesSetting() {
        return settingsPrefs.getInt(PREF_SERIES_SETTING_KEY, 0);
    }

    /**
     * saveSeriesSortType and setSeriesSortType write this entry, which defaults to
     * AppDefaults.DEFAULT_SORT.
     */
    public int getSeriesSortType() {
        return settingsPrefs.getInt(PREF_SERIES_SORT_TYPE_KEY, AppDefaults.DEFAULT_SORT);
    }

    public void saveSeriesSortType(int start) {
        settingsEditor.putInt(PREF_SERIES_SORT_TYPE_KEY, start);
        settingsEditor.commit();
    }

    public void setSeriesSortType(int start) {
        settingsEditor.putInt(PREF_SERIES_SORT_TYPE_KEY, start);
        settingsEditor.commit();
    }

    public String getSeriesSource() {
        return settingsPrefs.getString(PREF_SERIES_SOURCE_KEY, "");
    }

    public String getSeriesStreamType() {
        return settingsPrefs.getString(PREF_SERIES_STREAM_TYPE_KEY, ConstantApp.DEFAULT_STREAM_FORMAT_M3U8);
    }

    public String getSeriesTvPlayer() {
        return settingsPrefs.getString(PREF_SERIES_TV_PLAYER_KEY, ConstantApp.DEFAULT_PLAYER);
    }

    public void saveServerKey(String start) {
        settingsEditor.putString(PREF_SERVER_KEY_KEY, start);
        settingsEditor.commit();
    }

    public void setServerUrl(String start) {
        settingsEditor.putString(PREF_SERVER_URL_KEY, start);
        settingsEditor.commit();
    }

    /**
     * clearSession removes this entry, after which it returns false.
     */
    public boolean isSessionActive() {
        return settingsPrefs.getBoolean(PREF_SESSION_ACTIVE_KEY, false);
    }

    public void setSessionActive(boolean start, String from) {
        settingsEditor.putBoolean(PREF_SESSION_ACTIVE_KEY, start);
        settingsEditor.commit();
    }

    public String getSessionToken() {
        return settingsPrefs.getString(PREF_SESSION_TOKEN_KEY, "");
    }

    public boolean isSettingsHidden() {
        return settingsPrefs.getBoolean(PREF_SETTINGS_HIDDEN_KEY, false);
    }

    public void setSetupInProgress(boolean start) {
        settingsEditor.putBoolean(PREF_SETUP_IN_PROGRESS_KEY, start);
        settingsEditor.commit();
    }

    public boolean isShowAllChannels() {
        return settingsPrefs.getBoolean(PREF_SHOW_ALL_CHANNELS_KEY, false);
    }

    public void setShowAllChannels(boolean start) {
        settingsEditor.putBoolean(PREF_SHOW_ALL_CHANNELS_KEY, start);
        settingsEditor.commit();
    }

    public boolean isShowAllMovies() {
        return settingsPrefs.getBoolean(PREF_SHOW_ALL_MOVIES_KEY, false);
    }

    public boolean isShowAllSeries() {
        return settingsPrefs.getBoolean(PREF_SHOW_ALL_SERIES_KEY, false);
    }

    public boolean isShowChannelsOnlyWithEpg() {
        return settingsPrefs.getBoolean(PREF_SHOW_CHANNELS_ONLY_WITH_EPG_KEY, false);
    }

    public void setShowChannelsOnlyWithEpg(boolean start) {
        settingsEditor.putBoolean(PREF_SHOW_CHANNELS_ONLY_WITH_EPG_KEY, start);
        settingsEditor.commit();
    }

    public boolean isShowChannelsWithEpgOnly() {
        return settingsPrefs.getBoolean(PREF_SHOW_CHANNELS_WITH_EPG_ONLY_KEY, false);
    }

    public boolean isShowDateTime() {
        return settingsPrefs.getBoolean(PREF_SHOW_DATE_TIME_KEY, true);
    }

    public boolean isShowFullUrl() {
        return settingsPrefs.getBoolean(PREF_SHOW_FULL_URL_KEY, false);
    }

    public void setSlideType(String start) {
        settingsEditor.putString(PREF_SLIDE_TYPE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isSortingEnabled() {
        return settingsPrefs.getBoolean(PREF_SORTING_ENABLED_KEY, false);
    }

    public int getSortType() {
        return settingsPrefs.getInt(PREF_SORT_TYPE_KEY, 1);
    }

    public void setSortType(int start) {
        settingsEditor.putInt(PREF_SORT_TYPE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isSpeedEnabled() {
        return settingsPrefs.getBoolean(PREF_SPEED_ENABLED_KEY, false);
    }

    public boolean isSpeedVisible() {
        return settingsPrefs.getBoolean(PREF_SPEED_VISIBLE_KEY, false);
    }

    /**
     * Reads the same entry as isStartOnBootUp.
     */
    public boolean getStartOnBootUp() {
        return settingsPrefs.getBoolean(START_ON_BOOT_UP_KEY, false);
    }

    public void setStartupAutoBoot(boolean start) {
        settingsEditor.putBoolean(PREF_STARTUP_AUTO_BOOT_KEY, start);
        settingsEditor.commit();
    }

    public void setStartupDone(boolean start) {
        settingsEditor.putBoolean(PREF_STARTUP_DONE_KEY, start);
        settingsEditor.commit();
    }

    public String getStoragePath() {
        return settingsPrefs.getString(PREF_STORAGE_PATH_KEY, "");
    }

    /**
     * Reads what saveDeviceActiveCode stores.
     */
    public String getStoredActiveCode() {
        return settingsPrefs.getString(PREF_DEVICE_ACTIVE_CODE_KEY, "");
    }

    /**
     * Reads the universal app code and returns "" when it is unset.
     */
    public String getStoredAppCode() {
        return settingsPrefs.getString(UNIVERSAL_APP_CODE_KEY, "");
    }

    public boolean hasStoredCredentials() {
        return settingsPrefs.getBoolean(PREF_STORED_CREDENTIALS_KEY, false);
    }

    public void setStoredCredentials(boolean start) {
        settingsEditor.putBoolean(PREF_STORED_CREDENTIALS_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads the flag that setFormatSelected writes, through the alias.
     */
    public boolean isStreamFormatSaved() {
        return settingsPrefs.getBoolean(PREF_STREAM_FORMAT_SAVED_KEY, false);
    }

    /**
     * Writes the same entry as setIsStreamFormatSet.
     */
    public void setStreamFormatSet(boolean start) {
        settingsEditor.putBoolean(DEFALUT_STREAM_FORMAT_SET_KEY, start);
        settingsEditor.commit();
    }

    public boolean isSubProfileLoaded() {
        return settingsPrefs.getBoolean(PREF_SUB_PROFILE_LOADED_KEY, false);
    }

    public void setThemeChanged(boolean start) {
        settingsEditor.putBoolean(PREF_THEME_CHANGED_KEY, start);
        settingsEditor.commit();
    }

    /**
     * getThemeName and getThemeOverride read the same PREF_THEME_NAME_KEY; the first gives "" and
     * the second null when it is unset.
     */
    public String getThemeName() {
        return settingsPrefs.getString(PREF_THEME_NAME_KEY, "");
    }

    public void setThemeName(String start) {
        settingsEditor.putString(PREF_THEME_NAME_KEY, start);
        settingsEditor.commit();
    }

    public String getThemeOverride() {
        return settingsPrefs.getString(PREF_THEME_NAME_KEY, null);
    }

    /**
     * Reads PREF_THEME_CHANGED_KEY, which setThemeChanged writes.
     */
    public boolean isThemeOverrideSet() {
        return settingsPrefs.getBoolean(PREF_THEME_CHANGED_KEY, false);
    }

    public boolean isTimeshiftPhpEnabled() {
        return settingsPrefs.getBoolean(PREF_TIMESHIFT_PHP_ENABLED_KEY, false);
    }

    /**
     * Reads its own key with ConstantApp.DEFAULT_TIME_ZONE as fallback, separate from getTimeZone
     * and the two id getters.
     */
    public String getTimezone() {
        return settingsPrefs.getString(PREF_TIMEZONE_KEY, ConstantApp.DEFAULT_TIME_ZONE);
    }

    public String getTimeZoneId() {
        return settingsPrefs.getString(PREF_TIME_ZONE_ID_KEY, ConstantApp.DEFAULT_TIME_ZONE);
    }

    public void setTimeZoneId(String start) {
        settingsEditor.putString(PREF_TIME_ZONE_ID_KEY, start);
        settingsEditor.commit();
    }

    public String getTimezoneId() {
        return settingsPrefs.getString(PREF_TIMEZONE_ID_KEY, ConstantApp.DEFAULT_TIME_ZONE);
    }

    public void setTreeUri(String start) {
        settingsEditor.putString(PREF_TREE_URI_KEY, start);
        settingsEditor.commit();
    }

    public boolean isTrialUser() {
        return settingsPrefs.getBoolean(PREF_TRIAL_USER_KEY, false);
    }

    public boolean isTvDevice() {
        return settingsPrefs.getBoolean(PREF_TV_DEVICE_KEY, false);
    }

    public void setTvDevice(boolean start) {
        settingsEditor.putBoolean(PREF_TV_DEVICE_KEY, start);
        settingsEditor.commit();
    }

    public boolean isTvGuidePreview() {
        return settingsPrefs.getBoolean(PREF_TV_GUIDE_PREVIEW_KEY, false);
    }

    public void setTvGuidePreview(boolean start) {
        settingsEditor.putBoolean(PREF_TV_GUIDE_PREVIEW_KEY, start);
        settingsEditor.commit();
    }

    public void setUniversalLogin(boolean start) {
        settingsEditor.putBoolean(PREF_UNIVERSAL_LOGIN_KEY, start);
        settingsEditor.commit();
    }

    public long getUploadBytes() {
        return settingsPrefs.getLong(PREF_UPLOAD_BYTES_KEY, 0);
    }

    public String getUserAgent() {
        return settingsPrefs.getString(PREF_USER_AGENT_KEY, "");
    }

    public boolean isUserConsent() {
        return settingsPrefs.getBoolean(PREF_USER_CONSENT_KEY, false);
    }

    public void setUserConsent(boolean start) {
        settingsEditor.putBoolean(PREF_USER_CONSENT_KEY, start);
        settingsEditor.commit();
    }

    public String getUserId() {
        return settingsPrefs.getString(PREF_USER_ID_KEY, "");
    }

    public void saveUserId(String start) {
        settingsEditor.putString(PREF_USER_ID_KEY, start);
        settingsEditor.commit();
    }

    public boolean isUserLogged() {
        return settingsPrefs.getBoolean(PREF_USER_LOGGED_KEY, false);
    }

    public boolean isUserLoggedIn() {
        return settingsPrefs.getBoolean(PREF_USER_LOGGED_IN_KEY, false);
    }

    public String getUserMode() {
        return settingsPrefs.getString(PREF_USER_MODE_KEY, "");
    }

    public String getUsername() {
        return settingsPrefs.getString(PREF_USERNAME_KEY, "");
    }

    public void setUsername(String start) {
        settingsEditor.putString(PREF_USERNAME_KEY, start);
        settingsEditor.commit();
    }

    public boolean isViewDnsEnabled() {
        return settingsPrefs.getBoolean(PREF_VIEW_DNS_ENABLED_KEY, false);
    }

    public void setViewDnsEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_VIEW_DNS_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public int getVlcAspectRatioIndex() {
        return settingsPrefs.getInt(PREF_VLC_ASPECT_RATIO_INDEX_KEY, 0);
    }

    public void setVlcAspectRatioIndex(int start) {
        settingsEditor.putInt(PREF_VLC_ASPECT_RATIO_INDEX_KEY, start);
        settingsEditor.commit();
    }

    /**
     * Reads the same entry as getLastVodCategory.
     */
    public String getVodCategory() {
        return settingsPrefs.getString(PREF_LAST_VOD_CATEGORY_KEY, "");
    }

    /**
     * Writes player_for_movie through the alias.
     */
    public void setVodPlayer(String start) {
        settingsEditor.putString(PREF_VOD_PLAYER_KEY, start);
        settingsEditor.commit();
    }

    public String getVodPlayerPackage() {
        return settingsPrefs.getString(PREF_VOD_PLAYER_PACKAGE_KEY, "");
    }

    /**
     * Reads pref_movie_chosen, which setMovieChosen writes.
     */
    public boolean isVodPlayerSet() {
        return settingsPrefs.getBoolean(PREF_VOD_PLAYER_SET_KEY, false);
    }

    /**
     * Reads PREF_VOD_SORT_TYPE_KEY; the movie sort setters write a different key.
     */
    public int getVodSortType() {
        return settingsPrefs.getInt(PREF_VOD_SORT_TYPE_KEY, AppDefaults.DEFAULT_SORT);
    }

    public void setVodStreamFormat(String start) {
        settingsEditor.putString(PREF_VOD_STREAM_FORMAT_KEY, start);
        settingsEditor.commit();
    }

    public String getVodStreamType() {
        return settingsPrefs.getString(PREF_VOD_STREAM_TYPE_KEY, ConstantApp.DEFAULT_STREAM_FORMAT_M3U8);
    }

    public void setVpnFileUrl(String start) {
        settingsEditor.putString(PREF_VPN_FILE_URL_KEY, start);
        settingsEditor.commit();
    }

    /**
     * getVpnPassword, saveVpnPassword and setVpnPassword share PREF_PREF_VPN_PASSWORD_KEY; the
     * save and set forms can be used interchangeably.
     */
    public String getVpnPassword() {
        return settingsPrefs.getString(PREF_PREF_VPN_PASSWORD_KEY, "");
    }

    public void saveVpnPassword(String start) {
        settingsEditor.putString(PREF_PREF_VPN_PASSWORD_KEY, start);
        settingsEditor.commit();
    }

    public void setVpnPassword(String start) {
        settingsEditor.putString(PREF_PREF_VPN_PASSWORD_KEY, start);
        settingsEditor.commit();
    }

    /**
     * The username triple likewise shares PREF_PREF_VPN_USER_NAME_KEY.
     */
    public String getVpnUserName() {
        return settingsPrefs.getString(PREF_PREF_VPN_USER_NAME_KEY, "");
    }

    public void saveVpnUserName(String start) {
        settingsEditor.putString(PREF_PREF_VPN_USER_NAME_KEY, start);
        settingsEditor.commit();
    }

    public void setVpnUserName(String start) {
        settingsEditor.putString(PREF_PREF_VPN_USER_NAME_KEY, start);
        settingsEditor.commit();
    }

    public boolean isWarningAccepted() {
        return settingsPrefs.getBoolean(PREF_WARNING_ACCEPTED_KEY, false);
    }

    public void setWarningAccepted(boolean start) {
        settingsEditor.putBoolean(PREF_WARNING_ACCEPTED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isWarningShown() {
        return settingsPrefs.getBoolean(PREF_WARNING_SHOWN_KEY, false);
    }

    public void setWarningShown(boolean start) {
        settingsEditor.putBoolean(PREF_WARNING_SHOWN_KEY, start);
        settingsEditor.commit();
    }

    /**
     * getWhat, getPlayerWhat and getWhatFrom return "" after clearPlaybackPrefs.
     */
    public String getWhat() {
        return settingsPrefs.getString(PREF_WHAT_KEY, "");
    }

    public String getWhatFrom() {
        return settingsPrefs.getString(PREF_WHAT_FROM_KEY, "");
    }

    public boolean isXstreamEnabled() {
        return settingsPrefs.getBoolean(PREF_XSTREAM_ENABLED_KEY, false);
    }

    public void setXstreamEnabled(boolean start) {
        settingsEditor.putBoolean(PREF_XSTREAM_ENABLED_KEY, start);
        settingsEditor.commit();
    }

    public boolean isXstreamLogin() {
        return settingsPrefs.getBoolean(PREF_XSTREAM_LOGIN_KEY, false);
    }

    /**
     * Writes every key getRemoteConfigModel reads, so reading back gives the same values.
     */
    public void saveRemoteConfigModel(RemoteConfigModel model) {
        // Writes the same keys as saveRemoteConfig except DNS_LIST_KEY, which this method leaves
        // as it was.
        customEditor.putBoolean(SHOW_ADS_KEY, model.isShowAds());
        customEditor.putString(PLUGIN_LIST_KEY, model.getPluginlist());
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
        customEditor.putBoolean(DEVICE_TYPE_KEY, model.isShow_device_type());
        customEditor.putBoolean(IS_REMOTE_SUPPORT_KEY, model.isIs_remote_support());
        customEditor.putBoolean(PRIVATE_MENU_KEY, model.isPrivate_menu());
        customEditor.putString(VPN_URL_KEY, model.getVpn_url());
        customEditor.putString(VPN_GATE_URL_KEY, model.getVpn_gate_url());
        customEditor.putString(VPN_GATE_ID_KEY, model.getVpn_gate_id());
        customEditor.putString(VPN_USER_NAME_KEY, model.getVpn_user_name());
        customEditor.putString(VPN_PASSWORD_KEY, model.getVpn_password());
        customEditor.putBoolean(APP_IMAGE_KEY, model.isApp_img());
        customEditor.putString(APP_LOGO_KEY, model.getApp_logo());
        customEditor.putString(BACK_IMAGE_KEY, model.getBack_image());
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
        customEditor.putString(SUPPORT_WHATSAPP_KEY, model.getSupport_whatsapp());
        customEditor.putString(SUPPORT_TELEGRAM_KEY, model.getSupport_telegram());
        customEditor.putString(BASE_M3U_TOJSON_CONVERTER_KEY, model.getBase_m3u_to_json_converter());
        customEditor.putString(BACKGROUND_COLOR_KEY, model.getBackground_orverlay_color_code());
        customEditor.putStringSet(BACKGROUND_IMAGE_ARRAY_KEY, model.getImageBackArray());
        customEditor.putBoolean(BACKGROUND_AUTO_CHANGE_KEY, model.isBackground_auto_change());
        customEditor.putBoolean(BACKGROUND_MANUAL_CHANGE_KEY, model.isBackground_mannual_change());
        customEditor.putBoolean(BACKGROUND_SHOW_WIFI_KEY, model.isShowWIFI());
        customEditor.putBoolean(BACKGROUND_SHOW_SETTINGS_KEY, model.isShowSettings());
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
        customEditor.putString(CLOUD_RECENT_FAV_URL_KEY, model.getCloud_recent_fav_url());
        customEditor.putString(CLOUD_RECENT_FAV_KEY, model.getCloud_recent_fav());
        customEditor.putBoolean(IS_REMINDER_ENABLE_KEY, model.getRemind_me());
        customEditor.putBoolean(CLOUD_RECORDING_KEY, model.isCloud_recording());
        customEditor.putBoolean(APP_EXTERNAL_PLUGIN_KEY, model.isApp_external_plugin());
        customEditor.putBoolean(STARTUP_PLUGIN_INSTALL_KEY, model.isStartup_plugin_install());
        customEditor.putString(CHAT_URLS_KEY, model.getChat_url());
        customEditor.putString(CHANNEL_REPORTING_KEY, model.getChannel_reporting());
        customEditor.commit();
    }

    public void setRemoteConfigJson(String json) {
        customEditor.putString(KREMOTE_CONFIG_KEY, json);
        customEditor.commit();
    }

    public void saveRemoteConfigJson(String json) {
        // Delegates to setRemoteConfigJson, so both names store to KREMOTE_CONFIG_KEY.
        setRemoteConfigJson(json);
    }

    public RemoteConfigModel getSavedRemoteConfig() {
        // Gson returns null for the "" default, so with no JSON saved this returns null. Text that
        // is not valid JSON for the model makes fromJson throw.
        return new Gson().fromJson(getRemoteConfig(), RemoteConfigModel.class);
    }

    public void saveUser(OnlineUserModel user) {
        // Stored as Gson JSON under SAVED_USER_KEY, apart from the saveOnlineUser fields. A null
        // user becomes the text "null", which parses back to null.
        onlineEditor.putString(SAVED_USER_KEY, new Gson().toJson(user));
        onlineEditor.commit();
    }

    // null until saveUser has run, or after clearOnlinePrefs.
    public OnlineUserModel getSavedUser() {
        return new Gson().fromJson(onlinePrefs.getString(SAVED_USER_KEY, null), OnlineUserModel.class);
    }

    public void saveLoginTokens(Set<String> tokens) {
        // Replaces any stored token set; null removes it.
        customEditor.putStringSet(LOGIN_TOKENS_KEY, tokens);
        customEditor.commit();
    }

    public boolean hasStreamFormat() {
        // Tests presence, not value. It returns true even when the stored format equals
        // ConstantApp.DEFAULT_STREAM_FORMAT_M3U8, and false after null has been passed to
        // setStreamFormat.
        return settingsPrefs.contains(STREAM_FORMAT_KEY);
    }

    // Per-connection, per-request flag key, built like archivePromptKey
    public final String archiveFlagKey(long connectionUid, String requestTag) {
        // Example: uid 7 and tag "live" give "archive_flag_7_live". The different prefix keeps
        // these keys apart from archive prompt keys built from the same uid and text.
        return "archive_flag_" + connectionUid + "_" + requestTag;
    }

    public boolean hasArchiveFlag(long connectionUid, String requestTag) {
        // Returns false until setArchiveFlag runs; resetArchiveFlag removes the entry, so this
        // returns false again.
        return settingsPrefs.getBoolean(archiveFlagKey(connectionUid, requestTag), false);
    }

    public void setArchiveFlag(long connectionUid, String requestTag) {
        settingsEditor.putBoolean(archiveFlagKey(connectionUid, requestTag), true);
        settingsEditor.commit();
    }

    public void resetArchiveFlag(long connectionUid, String requestTag) {
        // Removes the entry rather than storing false, so the key disappears from the file.
        settingsEditor.remove(archiveFlagKey(connectionUid, requestTag));
        settingsEditor.commit();
    }

    public void markSetupComplete() {
        // Stores true only.
        settingsEditor.putBoolean(SETUP_COMPLETE_KEY, true);
        settingsEditor.commit();
    }

    public boolean shouldLoadConnections() {
        // Returns false by default.
        return settingsPrefs.getBoolean(LOAD_CONNECTIONS_KEY, false);
    }

    // Logging out: the session and logged-in flags go back to their defaults.
    public void clearSession() {
        // Removing the entries instead of storing false makes the keys vanish from the file. Both
        // removals go in one commit, so no reader sees one flag gone while the other is still set;
        // setSessionActive and setLoggedIn bring them back.
        settingsEditor.remove(PREF_SESSION_ACTIVE_KEY);
        settingsEditor.remove(PREF_LOGGED_IN_KEY);
        settingsEditor.commit();
    }

    // The values of the playback being started replace these, so stale ones are dropped first.
    public void clearPlaybackPrefs() {
        // All three removals share one commit.
        settingsEditor.remove(PREF_WHAT_KEY);
        settingsEditor.remove(PREF_PLAYER_WHAT_KEY);
        settingsEditor.remove(PREF_WHAT_FROM_KEY);
        settingsEditor.commit();
    }

    public void doNothing(String from) {
    }

    public void logStatus(boolean status, String from) {
        // Stores the status flag under LOG_STATUS_KEY in settingsPrefs.
        settingsEditor.putBoolean(LOG_STATUS_KEY, status);
        settingsEditor.commit();
    }

    public void putBoolean(boolean owned, String from) {
        // Writes BILLING_OWNED_KEY in customPrefs.
        customEditor.putBoolean(BILLING_OWNED_KEY, owned);
        customEditor.commit();
    }

    public String seriesPassword() {
        // Both content passwords are read from settingsPrefs and default to "".
        return settingsPrefs.getString(SERIES_PASSWORD_KEY, "");
    }

    public String vodPassword() {
        return settingsPrefs.getString(VOD_PASSWORD_KEY, "");
    }

    /**
     * Declared after the methods, but as a compile-time constant it can be used from any of them,
     * and its value is inlined wherever it is referenced.
     */
    public static final String PREF_DEFAULT_SERIES_CATEGORY_KEY = "pref_default_series_category";

    public void setDefaultSeriesCategory(String start) {
        settingsEditor.putString(PREF_DEFAULT_SERIES_CATEGORY_KEY, start);
        settingsEditor.commit();
    }
}
