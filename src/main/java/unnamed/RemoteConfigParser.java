/*
 * Copies values from a remote JSON configuration into a caller-supplied RemoteConfigModel and, for
 * some keys, into the app-wide preference manager, the local content repository and static fields.
 * parseRemoteConfig walks a nested layout grouped into section objects such as language, ads,
 * app_conf, version, themes and player; absent keys are skipped, and most string keys are also
 * skipped when their value is "#". It lets JSONException propagate, so one malformed value stops
 * every section after it. parseRemoteConfigWithAppCode reads a flat layout of mostly top-level
 * keys, stores most strings without the "#" check, catches every exception itself, and ends by
 * deriving the main config URL from app_code. Both methods mutate the model in place, and several
 * preference writes happen only while the user has not yet stored that preference.
 */
package unnamed;

import android.content.Context;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.AppAnnouncementModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.PremiumModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and keeps no instance state. Because callers pass in the model to
 * fill, any field whose key is missing from the JSON keeps the value the model already had, unless
 * a branch below clears it explicitly. Callers can therefore layer one parse over another.
 */
public class RemoteConfigParser {
    public static final String TAG = "RemoteConfigParser";

    /**
     * Precondition: remoteConfigJSONObject must be non-null, since every branch calls has() on it.
     * Context is needed only to apply the language and to reach ContentRepository. Sections run in
     * a fixed order and the method stops at the first JSONException, for example when a section
     * key holds a string instead of an object. The model then keeps everything written before the
     * failure, while later sections, including the private-menu save or delete at the end, do not
     * run. Long.parseLong in the version section can also throw an unchecked NumberFormatException
     * out of this method.
     */
    public static void parseRemoteConfig(JSONObject remoteConfigJSONObject, RemoteConfigModel remoteConfigModel, Context context) throws JSONException {

        // app_mode is stored exactly as received. Unlike most string keys in this method it has no
        // "#" check, so a "#" value is written to the model as is.
        if (remoteConfigJSONObject.has("app_mode")) {
            String app_mode = remoteConfigJSONObject.getString("app_mode");
            remoteConfigModel.setApp_mode(app_mode);
        }

        if (remoteConfigJSONObject.has("language")) {

            // getJSONObject throws JSONException when "language" exists but is not an object, and
            // that aborts the whole parse before the ads or app_conf sections are read.
            JSONObject j = remoteConfigJSONObject.getJSONObject("language");
            if (j.has("defult_language")) {
                String default_language = j.getString("defult_language");
                // Both "#" and the empty string count as "no default". The language is written
                // only when the preference manager reports that none is set yet, so a language the
                // user already stored is never replaced here. After storing it,
                // CommonMethods.setAppLanguage(context) applies it straight away.
                if (!default_language.equals("#") && !default_language.equals("")) {
                    if (!MyApplication.getInstance().getPrefManager().isLanguageSet()) {
                        // Keeps at most the first two characters and lowercases them. For example
                        // "EN-us" becomes "en" and "Fr" becomes "fr", while a one-letter value
                        // such as "x" stays "x".
                        String shortLang = default_language.length() > 2 ? default_language.substring(0, 2) : default_language;
                        MyApplication.getInstance().getPrefManager().setLanguage(shortLang.toLowerCase());
                        CommonMethods.setAppLanguage(context);
                    }
                }
            }
            // org.json getBoolean accepts a JSON boolean or the strings "true" and "false" in any
            // case. Any other value throws JSONException and ends the parse.
            if (j.has("firstime_select_language")) {
                boolean firstime_select_language = j.getBoolean("firstime_select_language");
                remoteConfigModel.setShow_language_selection(firstime_select_language);
            }

        }
        //region IN app product
        if (remoteConfigJSONObject.has("in_app_purchase")) {
            // Purchase settings: the product id and licence key are kept only when not "#", while
            // in_app_status is copied whenever the key is present.
            JSONObject j = remoteConfigJSONObject.getJSONObject("in_app_purchase");

            if (j.has("in_app_purchase_id")) {
                String pname = j.getString("in_app_purchase_id");
                if (!pname.equals("#"))
                    remoteConfigModel.setSub_product_id(pname);
            }

            if (j.has("lic_key")) {
                String lic_key = j.getString("lic_key");
                if (!lic_key.equals("#"))
                    remoteConfigModel.setSub_licence_key(lic_key);
            }
            if (j.has("in_app_status")) {

                // Written whenever present, so a config that sends false switches the purchase
                // status off even if an earlier parse had turned it on.
                boolean in_app_status = j.getBoolean("in_app_status");
                remoteConfigModel.setSub_in_app_status(in_app_status);

            }


        }

        //region ads
        if (remoteConfigJSONObject.has("ads")) {

            // Ad IDs follow the same rule: the key must be present and its value not "#" for the
            // setter to run. Otherwise the model keeps the ID it had before.
            JSONObject j = remoteConfigJSONObject.getJSONObject("ads");
            if (j.has("ads_app_id")) {
                String ads_app_id = j.getString("ads_app_id");
                if (!ads_app_id.equals("#"))
                    remoteConfigModel.setGoogleAppAdId(ads_app_id);
            }


            if (j.has("ads_banner")) {
                String banner_id = j.getString("ads_banner");
                if (!banner_id.equals("#"))
                    remoteConfigModel.setGoogleBannerAdId(banner_id);
            }


            if (j.has("ads_intrestial")) {
                String intrestial = j.getString("ads_intrestial");
                if (!intrestial.equals("#"))
                    remoteConfigModel.setGoogleInterstitialAdID(intrestial);
            }


            if (j.has("ads_rewarded")) {
                String rewarded = j.getString("ads_rewarded");
                if (!rewarded.equals("#"))
                    remoteConfigModel.setGoogleRewardedAdId(rewarded);
            }
            // Native ads are kept as a string. The model receives the raw value and the check is
            // the same "#" placeholder test.
            if (j.has("ads_native")) {
                String native_ads = j.getString("ads_native");
                if (!native_ads.equals("#")) {

                    remoteConfigModel.setAds_native(native_ads);
                }

            }
            // ads_status has no placeholder form, so a present key always overwrites the flag and
            // a non-boolean value throws JSONException.
            if (j.has("ads_status")) {
                boolean shoudAds = j.getBoolean("ads_status");
                remoteConfigModel.setShowAds(shoudAds);
            }


        }
        //endregion

        //region app_conf

        if (remoteConfigJSONObject.has("app_conf")) {
            // The largest section. It mixes plain boolean flags, "#"-filtered strings, strings
            // turned into booleans, and several keys that write to preferences instead of, or as
            // well as, the model. All of these keys are read from this nested object, not from the
            // top level.
            JSONObject j = remoteConfigJSONObject.getJSONObject("app_conf");
            // Boolean flags in this section, such as allow_4k, vpn, allow_cast and the ticker
            // flags, have no placeholder value. Each one is copied whenever present and throws on
            // a non-boolean value.
            if (j.has("allow_4k")) {
                boolean allow4k = j.getBoolean("allow_4k");
                remoteConfigModel.setIs_4k_on(allow4k);
            }

            if (j.has("content_4k")) {
                String content_4k = j.getString("content_4k");

                if (!content_4k.equals("#")) {
                    remoteConfigModel.setPrivate_4k_url(content_4k);
                }
            }
            // domain_url and the other URL strings below are stored verbatim, without trimming or
            // validation, whenever they are not "#".
            if (j.has("domain_url")) {
                String domain_url = j.getString("domain_url");
                if (!domain_url.equals("#"))
                    remoteConfigModel.setDomain_url(domain_url);
            }
            if (j.has("login_url")) {
                // read but not stored
                j.getString("login_url");
            }

            if (j.has("privacy_policy")) {
                String privacy_policy = j.getString("privacy_policy");

                if (!privacy_policy.equals("#"))
                    remoteConfigModel.setWeb_privacy_policy(privacy_policy);

            }

            if (j.has("private_access")) {
                boolean isprivate = j.getBoolean("private_access");
                remoteConfigModel.setIs_private_access_on(isprivate);

            }
            if (j.has("private_video_url")) {
                String private_url = j.getString("private_video_url");
                if (!private_url.equals("#"))
                    remoteConfigModel.setPrivate_domain_url(private_url);
            }
            if (j.has("startup_msg")) {
                String startupmsg_url = j.getString("startup_msg");
                if (!startupmsg_url.equals("#"))
                    remoteConfigModel.setStartupMsg(startupmsg_url);
            }

            if (j.has("vpn")) {
                boolean isVPN = j.getBoolean("vpn");
                remoteConfigModel.setIs_vpn_on(isVPN);
            }


            if (j.has("allow_cast")) {
                boolean allowCast = j.getBoolean("allow_cast");
                remoteConfigModel.setIs_cast_on(allowCast);
            }
            if (j.has("remote_support")) {
                boolean remoteSupport = j.getBoolean("remote_support");
                remoteConfigModel.setIs_remote_support(remoteSupport);
            }
            if (j.has("wifi_option")) {
                boolean showWIFI = j.getBoolean("wifi_option");
                remoteConfigModel.setShowWIFI(showWIFI);


            }
            if (j.has("setting_option")) {
                boolean showSettings = j.getBoolean("setting_option");

                remoteConfigModel.setShowSettings(showSettings);
            }
            if (j.has("manual_device_select")) {
                boolean show_device_type = j.getBoolean("manual_device_select");

                remoteConfigModel.setShow_device_type(show_device_type);
            }
            if (j.has("app_external_plugin")) {
                boolean app_external_plugin = j.getBoolean("app_external_plugin");
                remoteConfigModel.setApp_external_plugin(app_external_plugin);
            }
            if (j.has("startup_plugin_install")) {
                boolean startup_plugin_install = j.getBoolean("startup_plugin_install");
                remoteConfigModel.setStartup_plugin_install(startup_plugin_install);
            }
            // Written straight to the preference manager rather than to the model, so the remote
            // value replaces the stored boot setting on every parse that carries the key.
            if (j.has("startup_auto_boot")) {
                boolean startup_auto_boot = j.getBoolean("startup_auto_boot");
                MyApplication.getInstance().getPrefManager().setStartOnBootUp(startup_auto_boot);
            }

            if (j.has("app_list_status")) {
                boolean app_list_status = j.getBoolean("app_list_status");
                remoteConfigModel.setShowAppList(app_list_status);
            }
            // This app_conf boolean is separate from the top-level "private_menu" array handled at
            // the end of the method. The same key name carries a flag here and a list there.
            if (j.has("private_menu")) {
                boolean private_menu = j.getBoolean("private_menu");
                remoteConfigModel.setPrivate_menu(private_menu);
            }
            if (j.has("epg_timeshift")) {
                boolean epg_timeshift = j.getBoolean("epg_timeshift");

                remoteConfigModel.setCloudTimeShift(epg_timeshift);
            }
            if (j.has("epg_catchup")) {
                boolean epg_catchup = j.getBoolean("epg_catchup");

                remoteConfigModel.setCloudcatchup(epg_catchup);
            }
            if (j.has("dashbord_ticker")) {
                boolean dashbord_ticker = j.getBoolean("dashbord_ticker");

                remoteConfigModel.setDashbord_ticker(dashbord_ticker);
            }
            if (j.has("login_ticker")) {
                boolean login_ticker = j.getBoolean("login_ticker");

                remoteConfigModel.setLogin_ticker(login_ticker);
            }
            if (j.has("set_default_play")) {
                boolean set_default_play = j.getBoolean("set_default_play");

                remoteConfigModel.setDefault_play(set_default_play);
            }

            if (j.has("set_recent_play")) {
                boolean set_recent_play = j.getBoolean("set_recent_play");

                remoteConfigModel.setRecent_play(set_recent_play);
            }
            // The cloud recent/favourite URL and its companion value are both kept only when not
            // "#". Each is read independently, so one can be updated without the other.
            if (j.has("cloud_recent_fav_url")) {
                String cloud_recent_fav_url = j.getString("cloud_recent_fav_url");
                if (!cloud_recent_fav_url.equals("#"))
                    remoteConfigModel.setCloud_recent_fav_url(cloud_recent_fav_url);
            }
            if (j.has("cloud_recent_fav")) {
                String cloud_recent_fav = j.getString("cloud_recent_fav");
                if (!cloud_recent_fav.equals("#"))
                    remoteConfigModel.setCloud_recent_fav(cloud_recent_fav);
            }
            // Read as a string and converted with Boolean.parseBoolean, so only a case-insensitive
            // "true" gives true. For example "TRUE" gives true, while "yes" or "1" gives false.
            if (j.has("remind_me")) {
                String remind_me = j.getString("remind_me");
                if (!remind_me.equals("#"))
                    remoteConfigModel.setRemind_me(Boolean.parseBoolean(remind_me));
            }
            // Same conversion as remind_me: anything other than a case-insensitive "true", apart
            // from the skipped "#", stores false.
            if (j.has("cloud_recording")) {
                String cloud_recording = j.getString("cloud_recording");
                if (!cloud_recording.equals("#"))
                    remoteConfigModel.setCloud_recording(Boolean.parseBoolean(cloud_recording));
            }

            if (j.has("chat_url")) {
                String chat_url = j.getString("chat_url");
                if (!chat_url.equals("#"))
                    remoteConfigModel.setChat_url(chat_url);
            }
            // Device type is applied only when "detect" is the exact string "true"
            // (case-sensitive), and only while no device type has been stored yet. "device" equal
            // to "TV" in any case marks a TV device and any other value marks a non-TV device.
            // Each branch also records which path set it. If detect is "true" but "device" is
            // missing, getString throws and the parse stops.
            if (j.has("default_device_select")) {
                JSONObject deviceSelect = j.getJSONObject("default_device_select");
                // has() is checked first so a config without "detect" falls through as false
                // instead of throwing.
                boolean detect = deviceSelect.has("detect") && deviceSelect.getString("detect").equals("true");
                if (detect) {
                    String device = deviceSelect.getString("device");
                    if (device.equalsIgnoreCase("TV")) {
                        if (!MyApplication.getInstance().getPrefManager().isDeviceTypeSet()) {
                            MyApplication.getInstance().getPrefManager().setTvDevice(true);
                            MyApplication.getInstance().getPrefManager().setDeviceSource("splash TV");
                        }
                    } else {
                        if (!MyApplication.getInstance().getPrefManager().isDeviceTypeSet()) {
                            MyApplication.getInstance().getPrefManager().setTvDevice(false);
                            MyApplication.getInstance().getPrefManager().setDeviceSource("splash !TV");
                        }
                    }

                    // Records the device type as read back after any write above, so the debug
                    // value reflects a previously stored type when this parse changed nothing.
                    UtilMethods.putDebugValue("tv123_want_123", String.valueOf(MyApplication.getInstance().getPrefManager().getDeviceType()));
                }


            }


            // The online header key and value are stored independently. A config can update one
            // while the other keeps its earlier value.
            if (j.has("header_key")) {
                String header_key = j.getString("header_key");
                if (!header_key.equals("#"))
                    remoteConfigModel.setOnlineHeaderKey(header_key);
            }


            if (j.has("header_value")) {
                String header_value = j.getString("header_value");
                if (!header_value.equals("#"))
                    remoteConfigModel.setOnlineHeaderValue(header_value);
            }

            // The reporting and SMTP settings below are plain "#"-filtered strings. smtp_port is
            // kept as text and is not checked for being a number here.
            if (j.has("channel_reporting")) {
                String channel_reporting = j.getString("channel_reporting");
                if (!channel_reporting.equals("#"))
                    remoteConfigModel.setChannel_reporting(channel_reporting);
            }
            if (j.has("smtp_port")) {
                String smtp_port = j.getString("smtp_port");
                if (!smtp_port.equals("#"))
                    remoteConfigModel.setSmtp_port(smtp_port);
            }
            if (j.has("reporting_api")) {
                String reporting_api = j.getString("reporting_api");
                if (!reporting_api.equals("#"))
                    remoteConfigModel.setReport_api(reporting_api);
            }
            if (j.has("smtp_username")) {
                String smtp_username = j.getString("smtp_username");
                if (!smtp_username.equals("#"))
                    remoteConfigModel.setSmtp_username(smtp_username);
            }
            if (j.has("smtp_server")) {
                String smtp_server = j.getString("smtp_server");
                if (!smtp_server.equals("#"))
                    remoteConfigModel.setSmtp_server(smtp_server);
            }
            if (j.has("smtp_password")) {
                String smtp_password = j.getString("smtp_password");
                if (!smtp_password.equals("#"))
                    remoteConfigModel.setSmtp_pass(smtp_password);
            }
            if (j.has("smtp_from_email")) {
                String smtp_from_email = j.getString("smtp_from_email");
                if (!smtp_from_email.equals("#"))
                    remoteConfigModel.setSmtp_from_email(smtp_from_email);
            }
            if (j.has("channel_reporting_to_email")) {
                String channel_reporting_to_email = j.getString("channel_reporting_to_email");
                if (!channel_reporting_to_email.equals("#"))
                    remoteConfigModel.setChannel_reporting_to_email(channel_reporting_to_email);
            }
            // The JSON key spelling "movie_show_reqest" must match what the server sends. The
            // model setter uses a different spelling, so renaming either side changes which field
            // is filled.
            if (j.has("movie_show_reqest")) {
                String movie_show_request = j.getString("movie_show_reqest");
                if (!movie_show_request.equals("#"))
                    remoteConfigModel.setMovie_show_request(movie_show_request);
            }
            if (j.has("movie_show_reqest_to_email")) {
                String movie_show_request_to_email = j.getString("movie_show_reqest_to_email");
                if (!movie_show_request_to_email.equals("#"))
                    remoteConfigModel.setMovie_show_request_to_email(movie_show_request_to_email);
            }

            if (j.has("channel_report_email_subject")) {
                String channel_report_email_subject = j.getString("channel_report_email_subject");
                if (!channel_report_email_subject.equals("#"))
                    remoteConfigModel.setChannel_report_email_subject(channel_report_email_subject);
            }
            if (j.has("movie_shows_reqest_email_subject")) {
                String movie_shows_request_email_subject = j.getString("movie_shows_reqest_email_subject");
                if (!movie_shows_request_email_subject.equals("#"))
                    remoteConfigModel.setMovie_shows_reqest_email_subject(movie_shows_request_email_subject);
            }
            // Unlike most keys, this one is cleared when absent or empty. A missing key or "" sets
            // null, "#" leaves the current value, and any other string replaces it. So a config
            // without the key removes an address set by an earlier parse.
            if (j.has("report_issue_to_email")) {
                String report_issue_to_email = j.getString("report_issue_to_email");
                if (!report_issue_to_email.equals("")) {
                    if (!report_issue_to_email.equals("#"))
                        remoteConfigModel.setReport_issue_to_email(report_issue_to_email);
                } else {
                    remoteConfigModel.setReport_issue_to_email(null);
                }
            } else {
                remoteConfigModel.setReport_issue_to_email(null);
            }
            // Same three-way rule as report_issue_to_email: absent or "" gives null, "#" gives no
            // change, and anything else is stored.
            if (j.has("report_issue_from_email")) {
                String report_issue_from_email = j.getString("report_issue_from_email");
                if (!report_issue_from_email.equals("")) {
                    if (!report_issue_from_email.equals("#"))
                        remoteConfigModel.setReport_issue_from_email(report_issue_from_email);
                } else {
                    remoteConfigModel.setReport_issue_from_email(null);
                }
            } else {
                remoteConfigModel.setReport_issue_from_email(null);
            }


            // p2p is kept as a string on the model, not converted to a boolean here.
            if (j.has("p2p")) {

                String p2p = j.getString("p2p");

                if (!p2p.equals("#"))
                    remoteConfigModel.setIsp2penabled(p2p);
            }
            if (j.has("p2p_signal")) {

                String p2p_signal = j.getString("p2p_signal");
                if (!p2p_signal.equals("#"))
                    remoteConfigModel.setP2p_signal(p2p_signal);

            }
            // When the value is not "#", it is stored on the model. If the p2p preference has not
            // been set yet, both p2p flags become true only for a case-insensitive "true", the
            // live player is switched to the Exo player in that case, and setP2pInitialized(true)
            // is recorded. When the key is absent, p2p is disabled in preferences on every parse.
            // A value of "#" changes nothing.
            if (j.has("p2p_setting_default")) {
                String p2p_setting_default = j.getString("p2p_setting_default");
                if (!p2p_setting_default.equals("#")) {
                    remoteConfigModel.setP2p_setting_default(p2p_setting_default);
                    if (!MyApplication.getInstance().getPrefManager().isP2pSettingSet()) {
                        MyApplication.getInstance().getPrefManager().setP2pEnabled(p2p_setting_default.equalsIgnoreCase("true"));
                        MyApplication.getInstance().getPrefManager().setP2pSignalEnabled(p2p_setting_default.equalsIgnoreCase("true"));
                        if (p2p_setting_default.equalsIgnoreCase("true")) {
                            MyApplication.getInstance().getPrefManager().setLivePlayer(AppConstants.EXO_PLAYER);
                        }

                        MyApplication.getInstance().getPrefManager().setP2pInitialized(true);
                    }

                }
            } else {
                MyApplication.getInstance().getPrefManager().setP2pEnabled(false);
            }

            // Both QR URLs are also checked with isNull, so a JSON null leaves the model untouched
            // instead of being read through getString.
            if (j.has("qrloginurls")) {
                JSONObject qrloginurls = j.getJSONObject("qrloginurls");
                if (qrloginurls.has("io_qr_login_form_base_url") && !qrloginurls.isNull("io_qr_login_form_base_url")) {
                    String io_qr_login_form_base_url = qrloginurls.getString("io_qr_login_form_base_url");
                    if (!io_qr_login_form_base_url.equals("#")) {
                        remoteConfigModel.setIoQrLoginFormBaseUrl(io_qr_login_form_base_url);
                    }
                }

                if (qrloginurls.has("io_qr_login_base_url") && !qrloginurls.isNull("io_qr_login_base_url")) {
                    String io_qr_login_base_url = qrloginurls.getString("io_qr_login_base_url");
                    if (!io_qr_login_base_url.equals("#")) {
                        remoteConfigModel.setIoQrLoginBaseUrl(io_qr_login_base_url);
                    }
                }
            }

            // Written to preferences. "#" is ignored, a case-insensitive "true" enables the intro,
            // and anything else, for example "1", disables it.
            if (j.has("intro_video")) {
                String intro_video = j.getString("intro_video");
                if (!intro_video.equals("#")) {
                    boolean isEnabled = intro_video.equalsIgnoreCase("true");
                    MyApplication.getInstance().getPrefManager().setIntroVideo(isEnabled);
                }
            }

            // Four outcomes. A missing key or "" clears the endpoint to null. "#" falls back to a
            // top-level "mqtt_endpoint" when one exists and otherwise leaves the model as it was.
            // Any other value is stored with a fixed suffix appended. For example a value "abc/"
            // is stored as "abc/" followed by that suffix.
            if (j.has("mqtt_endpoint")) {
                String mqtt_endpoint = j.getString("mqtt_endpoint");
                if (!mqtt_endpoint.equals("")) {
                    if (mqtt_endpoint.equals("#")) {
                        // fall back to the top-level endpoint
                        if (remoteConfigJSONObject.has("mqtt_endpoint")) {
                            String old_endpoint = remoteConfigJSONObject.getString("mqtt_endpoint");
                            remoteConfigModel.setMqtt_endpoint(old_endpoint + "com.loottvpurple.main.purple");
                        }
                    } else {
                        remoteConfigModel.setMqtt_endpoint(mqtt_endpoint + "com.loottvpurple.main.purple");
                    }
                } else {
                    remoteConfigModel.setMqtt_endpoint(null);
                }
            } else {
                remoteConfigModel.setMqtt_endpoint(null);
            }

            // mqtt_server has no fallback and no clearing rule: only a present, non-"#" value
            // replaces it.
            if (j.has("mqtt_server")) {
                String mqtt_server = j.getString("mqtt_server");
                if (!mqtt_server.equals("#"))
                    remoteConfigModel.setMqtt_server(mqtt_server);
            }

            if (j.has("startup_archive_category")) {
                String startup_archive_category = j.getString("startup_archive_category");
                if (!startup_archive_category.equals("#"))
                    remoteConfigModel.setStartup_archive_category(startup_archive_category);
            }

            if (j.has("sub_splash")) {
                String sub_splash = j.getString("sub_splash");
                if (!sub_splash.equals("#"))
                    remoteConfigModel.setSub_splash(sub_splash);
            }
            if (j.has("clear_catch")) {
                String clear_catch = j.getString("clear_catch");
                if (!clear_catch.equals("#"))
                    remoteConfigModel.setClear_catch(clear_catch);
            }
            if (j.has("recording")) {
                String recording = j.getString("recording");
                if (!recording.equals("#"))
                    remoteConfigModel.setRecording(recording);
            }
            if (j.has("auto_login")) {
                String auto_login = j.getString("auto_login");
                if (!auto_login.equals("#"))
                    remoteConfigModel.setAuto_login(auto_login);
            }
            if (j.has("multi_profile")) {
                String multi_profile = j.getString("multi_profile");
                if (!multi_profile.equals("#"))
                    remoteConfigModel.setMulti_profile(multi_profile);
            }
            if (j.has("server_selection")) {
                String server_selection = j.getString("server_selection");
                if (!server_selection.equals("#"))
                    remoteConfigModel.setServer_selection(server_selection);
            }
            // When the value is not "#", it is stored on the model. If neither the
            // stream-format-set flag nor the saved flag is on, both the live and VOD formats are
            // also written. A value containing the substring "m3u8" or "ts" is used as is, so "ts"
            // and "mpegts" both qualify, while "mp4" falls back to
            // AppConstants.DEFAULT_STREAM_FORMAT. The set flag is then turned on so later parses
            // do not overwrite the format.
            if (j.has("stream_format")) {
                String stream_format = j.getString("stream_format");

                if (!stream_format.equals("#")) {
                    remoteConfigModel.setStream_format(stream_format);

                    if (!MyApplication.getInstance().getPrefManager().isStreamFormatSet() && !MyApplication.getInstance().getPrefManager().isStreamFormatSaved()) {
                        if (stream_format.contains("m3u8") || stream_format.contains("ts")) {
                            MyApplication.getInstance().getPrefManager().setLiveStreamFormat(stream_format);
                            MyApplication.getInstance().getPrefManager().setVodStreamFormat(stream_format);
                        } else {
                            MyApplication.getInstance().getPrefManager().setLiveStreamFormat(AppConstants.DEFAULT_STREAM_FORMAT);
                            MyApplication.getInstance().getPrefManager().setVodStreamFormat(AppConstants.DEFAULT_STREAM_FORMAT);
                        }
                        MyApplication.getInstance().getPrefManager().setStreamFormatSet(true);
                    }


                }
            } else {
                // A config without stream_format resets the set flag. The next parse that does
                // carry the key can then rewrite the formats, unless the saved flag is on.
                MyApplication.getInstance().getPrefManager().setStreamFormatSet(false);
            }

            if (j.has("theme_change_allow")) {
                String theme_change_allow = j.getString("theme_change_allow");
                if (!theme_change_allow.equals("#"))
                    remoteConfigModel.setTheme_change_allow(theme_change_allow);
            }

            if (j.has("theme_change_layout")) {
                String theme_change_layout = j.getString("theme_change_layout");
                if (!theme_change_layout.equals("#"))
                    remoteConfigModel.setTheme_change_layout(theme_change_layout);
            }

            if (j.has("app_settings")) {
                String app_settings = j.getString("app_settings");
                if (!app_settings.equals("#"))
                    remoteConfigModel.setApp_settings(app_settings);
            }
            // The settings passcode is kept as received apart from the "#" check. No format or
            // length is enforced here.
            if (j.has("app_settings_passcode")) {
                String app_settings_passcode = j.getString("app_settings_passcode");
                if (!app_settings_passcode.equals("#"))
                    remoteConfigModel.setApp_settings_passcode(app_settings_passcode);
            }

            if (j.has("multi_profile_auto_login")) {
                String multi_profile_auto_login = j.getString("multi_profile_auto_login");
                if (!multi_profile_auto_login.equals("#"))
                    remoteConfigModel.setMulti_profile_auto_login(multi_profile_auto_login);
            }
            if (j.has("sub_user_profile")) {
                String sub_user_profile = j.getString("sub_user_profile");
                if (!sub_user_profile.equals("#"))
                    remoteConfigModel.setSub_user_profile(sub_user_profile);
            }
            // The JSON key ends in "_allow" but the value goes to the model's max-limit field as a
            // string, with no numeric parsing at this point.
            if (j.has("sub_user_profile_allow")) {
                String sub_user_profile_allow = j.getString("sub_user_profile_allow");
                if (!sub_user_profile_allow.equals("#"))
                    remoteConfigModel.setSub_user_profile_max_limit(sub_user_profile_allow);
            }
            if (j.has("sub_user_profile_default")) {
                String sub_user_profile_default = j.getString("sub_user_profile_default");
                if (!sub_user_profile_default.equals("#"))
                    remoteConfigModel.setSub_user_profile_default(sub_user_profile_default);
            }


            // Converted with equalsIgnoreCase("true"), so "True" enables catch-up and any other
            // non-"#" value disables it.
            if (j.has("catchup")) {
                String catchup = j.getString("catchup");

                if (!catchup.equals("#")) {
                    remoteConfigModel.setCatchup(catchup.equalsIgnoreCase("true"));
                }
            }

            if (j.has("vpn_subsplash")) {
                String vpn_subsplash = j.getString("vpn_subsplash");
                if (!vpn_subsplash.equals("#"))
                    remoteConfigModel.setVpn_subsplash(vpn_subsplash);
            }

            if (j.has("vpn_login_screen")) {
                String vpn_login_screen = j.getString("vpn_login_screen");
                if (!vpn_login_screen.equals("#"))
                    remoteConfigModel.setVpn_login(vpn_login_screen);
            }


            if (j.has("app_general_settings")) {
                String app_general_settings = j.getString("app_general_settings");
                if (!app_general_settings.equals("#"))
                    remoteConfigModel.setApp_general_settings(app_general_settings);
            }
            if (j.has("sub_user_profile_setting")) {
                String sub_user_profile_setting = j.getString("sub_user_profile_setting");
                if (!sub_user_profile_setting.equals("#"))
                    remoteConfigModel.setSub_user_profile_setting(sub_user_profile_setting);
            }
            if (j.has("sub_user_profile_select_on_start")) {
                String sub_user_profile_select_on_start = j.getString("sub_user_profile_select_on_start");
                if (!sub_user_profile_select_on_start.equals("#"))
                    remoteConfigModel.setSub_user_profile_select_on_start(sub_user_profile_select_on_start);
            }
            if (j.has("user_logging")) {
                String user_logging = j.getString("user_logging");
                if (!user_logging.equals("#"))
                    remoteConfigModel.setUser_logging(user_logging);
            }

        }

        // Only an array is accepted. If "app_announce" holds any other type, the model keeps its
        // previous announcement list. A present array always replaces the list, and an empty array
        // leaves an empty one. Each element must be a JSON object or getJSONObject throws and
        // stops the parse.
        if (remoteConfigJSONObject.has("app_announce")) {
            if (remoteConfigJSONObject.get("app_announce") instanceof JSONArray) {
                JSONArray announcearray = remoteConfigJSONObject.getJSONArray("app_announce");
                ArrayList<AppAnnouncementModel> announcement = new ArrayList<>();

                if (announcearray != null) {
                    for (int i = 0; i < announcearray.length(); i++) {
                        JSONObject announceItem = announcearray.getJSONObject(i);
                        // The four fields are read through SplashActivity.getJsonStringOrEmpty
                        // rather than getString, so an item missing one of them does not abort the
                        // loop the way getString would.
                        String short_desc = SplashActivity.getJsonStringOrEmpty(announceItem, "short_description");
                        String image = SplashActivity.getJsonStringOrEmpty(announceItem, "image");
                        String created_at = SplashActivity.getJsonStringOrEmpty(announceItem, "created_at");
                        String title = SplashActivity.getJsonStringOrEmpty(announceItem, "title");

                        announcement.add(new AppAnnouncementModel(short_desc, image, created_at, title));
                    }
                }

                remoteConfigModel.setApp_announcement(announcement);
            }
        }

        // Same array-only rule as announcements: another type leaves the previous DNS list, and a
        // present array always replaces it, even when no entry qualifies.
        if (remoteConfigJSONObject.has("app_dns")) {
            if (remoteConfigJSONObject.get("app_dns") instanceof JSONArray) {
                JSONArray dnsarray = remoteConfigJSONObject.getJSONArray("app_dns");

                ArrayList<DnsModel> dnsModels = new ArrayList<>();

                if (dnsarray != null) {
                    for (int i = 0; i < dnsarray.length(); i++) {
                        JSONObject dnsItem = dnsarray.getJSONObject(i);
                        // Entries without "url" are dropped. For example, an array of three
                        // objects where one lacks "url" produces two DnsModel entries.
                        if (dnsItem.has("url")) {
                            // Every optional field defaults to "". The sport-guide value is taken
                            // from "sport_guide_dns" if present, else from "support_guide_dns",
                            // else "". So an entry with only "support_guide_dns" still fills that
                            // field.
                            DnsModel dnsModel = new DnsModel.Builder()
                                    .withDnsTitle(dnsItem.has("dns_title") ? dnsItem.getString("dns_title") : "")
                                    .withUrl(dnsItem.getString("url"))
                                    .withDnsID(dnsItem.has("dns_id") ? dnsItem.getString("dns_id") : "")
                                    .withAuthDns(dnsItem.has("auth_dns") ? dnsItem.getString("auth_dns") : "")
                                    .withLiveDns(dnsItem.has("live_dns") ? dnsItem.getString("live_dns") : "")
                                    .withEpgDns(dnsItem.has("epg_dns") ? dnsItem.getString("epg_dns") : "")
                                    .withMovieDns(dnsItem.has("movie_dns") ? dnsItem.getString("movie_dns") : "")
                                    .withSeriesDns(dnsItem.has("series_dns") ? dnsItem.getString("series_dns") : "")
                                    .withCatchupDns(dnsItem.has("catchup_dns") ? dnsItem.getString("catchup_dns") : "")
                                    .withSportGuideDns(dnsItem.has("sport_guide_dns") ? dnsItem.getString("sport_guide_dns") : dnsItem.has("support_guide_dns") ? dnsItem.getString("support_guide_dns") : "")
                                    .withMainDns(dnsItem.has("main_dns") ? dnsItem.getString("main_dns") : "")
                                    .build();

                            dnsModels.add(dnsModel);
                        }


                    }
                }

                remoteConfigModel.setDnsArray(dnsModels);
            }
        }

        // Image settings. app_img is a required-boolean flag, while the logo, icon, banner, splash
        // and background image strings are kept only when not "#".
        if (remoteConfigJSONObject.has("app_image")) {
            JSONObject j = remoteConfigJSONObject.getJSONObject("app_image");
            if (j.has("app_img")) {
                boolean app_img = j.getBoolean("app_img");
                // Records the raw app_img flag before it is stored, so the debug value matches the
                // model after this line.
                UtilMethods.putDebugValue("appdesign123_value", String.valueOf(app_img));
                remoteConfigModel.setApp_img(app_img);
            }
            if (j.has("app_logo")) {
                String app_logo = j.getString("app_logo");
                if (!app_logo.equals("#")) {
                    remoteConfigModel.setApp_logo(app_logo);
                }
            }

            if (j.has("app_mobile_icon")) {
                String app_mobile_icon = j.getString("app_mobile_icon");
                if (!app_mobile_icon.equals("#")) {
                    remoteConfigModel.setApp_mobile_icon(app_mobile_icon);
                }
            }

            if (j.has("app_tv_banner")) {
                String app_tv_banner = j.getString("app_tv_banner");
                if (!app_tv_banner.equals("#")) {
                    remoteConfigModel.setApp_tv_banner(app_tv_banner);
                }

            }
            if (j.has("splash_image")) {
                String splash_image = j.getString("splash_image");
                if (!splash_image.equals("#")) {
                    remoteConfigModel.setSplash_image(splash_image);
                }

            }

            if (j.has("back_image")) {
                String back_image = j.getString("back_image");
                if (!back_image.equals("#")) {
                    remoteConfigModel.setBack_image(back_image);
                }

            }
        }
        //region about app

        if (remoteConfigJSONObject.has("about")) {
            // The about texts and contact handles are all plain "#"-filtered strings stored on the
            // model's about fields.
            JSONObject j = remoteConfigJSONObject.getJSONObject("about");
            if (j.has("description")) {
                String description = j.getString("description");
                if (!description.equals("#"))
                    remoteConfigModel.setAbout_description(description);
            }
            if (j.has("developed")) {
                String developed = j.getString("developed");
                if (!developed.equals("#"))
                    remoteConfigModel.setAbout_developed(developed);
            }
            if (j.has("name")) {
                String name = j.getString("name");
                if (!name.equals("#"))
                    remoteConfigModel.setAbout_name(name);
            }
            if (j.has("skype")) {
                String skype = j.getString("skype");
                if (!skype.equals("#"))
                    remoteConfigModel.setAbout_skype(skype);
            }
            if (j.has("telegram")) {
                String telegram = j.getString("telegram");
                if (!telegram.equals("#"))
                    remoteConfigModel.setAbout_telegram(telegram);
            }
            if (j.has("whatsapp")) {
                String whatsapp = j.getString("whatsapp");
                if (!whatsapp.equals("#"))
                    remoteConfigModel.setAbout_whatsapp(whatsapp);
            }


        }
        //endregion

        //region support activity
        if (remoteConfigJSONObject.has("support")) {
            // The support contacts use the same "#" rule, but they write to separate support
            // fields. "skype", "telegram" and "whatsapp" appear in both this object and "about"
            // without sharing storage.
            JSONObject j = remoteConfigJSONObject.getJSONObject("support");
            if (j.has("email")) {
                String email = j.getString("email");
                if (!email.equals("#"))
                    remoteConfigModel.setSupport_email(email);
            }
            if (j.has("skype")) {
                String skype = j.getString("skype");
                if (!skype.equals("#"))
                    remoteConfigModel.setSupport_skype(skype);
            }
            if (j.has("telegram")) {
                String telegram = j.getString("telegram");
                if (!telegram.equals("#"))
                    remoteConfigModel.setSupport_telegram(telegram);
            }
            if (j.has("web")) {
                String web = j.getString("web");
                if (!web.equals("#"))
                    remoteConfigModel.setSupport_web(web);
            }
            if (j.has("whatsapp")) {
                String whatsapp = j.getString("whatsapp");
                if (!whatsapp.equals("#"))
                    remoteConfigModel.setSupport_whatsapp(whatsapp);

            }


        }
        //endregion

        UtilMethods.putDebugValue("config123_has", String.valueOf(remoteConfigJSONObject.has("version")));

        if (remoteConfigJSONObject.has("version")) {
            // Marks that a version object exists. The same debug key is overwritten with the
            // actual code below when version_code is present.
            UtilMethods.putDebugValue("version123_version_code", "version");


            JSONObject j = remoteConfigJSONObject.getJSONObject("version");


            // version_code is skipped when "#" or empty. Otherwise Long.parseLong converts it, so
            // "12" becomes 12L. A non-numeric value such as "1.2" throws NumberFormatException,
            // which is not a JSONException and leaves the method unchecked, skipping every later
            // section.
            if (j.has("version_code")) {

                String version_code = j.getString("version_code");
                UtilMethods.putDebugValue("version123_version_code", String.valueOf(version_code));

                if (!version_code.equals("#")) {
                    if (!version_code.isEmpty()) {
                        remoteConfigModel.setVersion_code(Long.parseLong(version_code));
                    }
                }
            }
            if (j.has("version_name")) {
                String version_name = j.getString("version_name");
                if (!version_name.equals("#"))
                    remoteConfigModel.setVersion_name(version_name);
            }
            if (j.has("version_download_url")) {
                String version_download_url = j.getString("version_download_url");
                if (!version_download_url.equals("#"))
                    remoteConfigModel.setVersion_url(version_download_url);
            }
            if (j.has("version_download_url_apk")) {
                String version_download_apk = j.getString("version_download_url_apk");
                if (!version_download_apk.equals("#"))
                    remoteConfigModel.setVersion_url_apk(version_download_apk);


            }

            if (j.has("version_update_msg")) {
                String version_msg = j.getString("version_update_msg");
                if (!version_msg.equals("#"))
                    remoteConfigModel.setVersion_message(version_msg);
            }
            // The force-update flag is copied whenever present. It has no placeholder value and
            // throws on a non-boolean.
            if (j.has("version_force_update")) {
                boolean force_update = j.getBoolean("version_force_update");

                remoteConfigModel.setVersion_force_update(force_update);
            }
        }
        // Online endpoints. Each key maps to its own setter: "register" to the register URL,
        // "deleteurl" to the delete URL and "list_update_epg" to the EPG update URL. All of them
        // are skipped when "#".
        if (remoteConfigJSONObject.has("endpoint")) {
            JSONObject j = remoteConfigJSONObject.getJSONObject("endpoint");

            if (j.has("m3u_parse")) {
                String base_m3u_to_json_converter = j.getString("m3u_parse");
                if (!base_m3u_to_json_converter.equals("#"))
                    remoteConfigModel.setBase_m3u_to_json_converter(base_m3u_to_json_converter);
            }

            if (j.has("login")) {
                String login= j.getString("login");
                if (!login.equals("#"))
                    remoteConfigModel.setOnlineLogin(login);
            }


            if (j.has("register")) {
                String login= j.getString("register");
                if (!login.equals("#"))
                    remoteConfigModel.setOnlineRegister(login);
            }

            if (j.has("list_get")) {
                String list_get = j.getString("list_get");
                if (!list_get.equals("#"))
                    remoteConfigModel.setOnlineGetList(list_get);
            }

            if (j.has("list_xstream_update")) {
                String list_xstream_update = j.getString("list_xstream_update");
                if (!list_xstream_update.equals("#"))
                    remoteConfigModel.setOnlineAddXstreamList(list_xstream_update);

            }
            if (j.has("deleteurl")) {
                String deleteurl = j.getString("deleteurl");
                if (!deleteurl.equals("#"))
                    remoteConfigModel.setOnlineDeleteListItem(deleteurl);
            }

            if (j.has("list_m3u_update")) {
                String list_m3u_update = j.getString("list_m3u_update");
                if (!list_m3u_update.equals("#"))
                    remoteConfigModel.setOnlineAddM3uList(list_m3u_update);
            }

            if (j.has("list_update_epg")) {
                String update_epg_url = j.getString("list_update_epg");
                if (!update_epg_url.equals("#"))
                    remoteConfigModel.setOnlineUpdateM3uEpgUrl(update_epg_url);
            }


        }

        //region api key
        if (remoteConfigJSONObject.has("api_key")) {
            // Here "api_key" must be an object holding several keys. In the flat layout read by
            // parseRemoteConfigWithAppCode, the same name is a single string copied into a static
            // field.
            JSONObject j = remoteConfigJSONObject.getJSONObject("api_key");
            if (j.has("imdb_api")) {
                String imdb_api = j.getString("imdb_api");
                if (!imdb_api.equals("#"))
                    remoteConfigModel.setImdb_api(imdb_api);
            }
            if (j.has("g_api_key")) {
                String g_api_key = j.getString("g_api_key");
                if (!g_api_key.equals("#"))
                    remoteConfigModel.setPrivate_4k_gdrive_api_key(g_api_key);
            }

            if (j.has("image_imdb")) {
                String image_imdb = j.getString("image_imdb");
                if (!image_imdb.equals("#"))
                    remoteConfigModel.setImdb_image_api(image_imdb);
            }

            if (j.has("trakt_api_key")) {
                String trakt_api_key = j.getString("trakt_api_key");

                if (!trakt_api_key.equals("#"))
                    remoteConfigModel.setTrakt_api_key(trakt_api_key);
            }

            // The VPN URL, username and password are stored as separate "#"-filtered strings, so a
            // partial update can mix new and old values.
            if (j.has("vpn_url")) {
                String vpn_url = j.getString("vpn_url");
                if (!vpn_url.equals("#"))
                    remoteConfigModel.setVpn_url(vpn_url);
            }
            if (j.has("vpn_username")) {
                String vpn_username = j.getString("vpn_username");
                if (!vpn_username.equals("#"))
                    remoteConfigModel.setVpn_user_name(vpn_username);
            }
            if (j.has("vpn_password")) {
                String vpn_password = j.getString("vpn_password");
                if (!vpn_password.equals("#"))
                    remoteConfigModel.setVpn_password(vpn_password);
            }
            if (j.has("ip_stack_key")) {
                String ip_stack_key = j.getString("ip_stack_key");
                if (!ip_stack_key.equals("#"))
                    remoteConfigModel.setIp_stack_key(ip_stack_key);
            }

            if (j.has("check_ip")) {
                String check_ip = j.getString("check_ip");
                if (!check_ip.equals("#"))
                    remoteConfigModel.setCheck_ip(check_ip);
            }
        }
        // The two change flags are read before the image list, because the selection below reads
        // them back from the model. If a flag is missing here, the selection uses whatever the
        // model held from an earlier parse.
        if (remoteConfigJSONObject.has("background")) {
            JSONObject j = remoteConfigJSONObject.getJSONObject("background");

            if (j.has("background_auto_change")) {
                boolean background_auto_change = j.getBoolean("background_auto_change");
                remoteConfigModel.setBackground_auto_change(background_auto_change);
            }
            if (j.has("background_mannual_change")) {
                boolean background_mannual_change = j.getBoolean("background_mannual_change");
                remoteConfigModel.setBackground_mannual_change(background_mannual_change);
            }
            if (j.has("background_orverlay_color_code")) {
                String background_orverlay_color_code = j.getString("background_orverlay_color_code");
                if (!background_orverlay_color_code.equals("#"))
                    remoteConfigModel.setBackground_orverlay_color_code(background_orverlay_color_code);
            }
            if (j.has("background_url")) {

                // Only an array form of background_url is processed. Entries are collected into a
                // HashSet, so duplicate URLs collapse and JSON order is lost. For example [a, b,
                // a] yields two URLs in set iteration order. Items without "url" are skipped.
                if (j.get("background_url") instanceof JSONArray) {
                    JSONArray imageBackarray = j.getJSONArray("background_url");

                    Set<String> imagesBackArray = new HashSet<>();

                    for (int i = 0; i < imageBackarray.length(); i++) {
                        JSONObject backgroundItem = imageBackarray.getJSONObject(i);
                        if (backgroundItem.has("url")) {
                            String url = backgroundItem.getString("url");
                            imagesBackArray.add(url);
                        }

                    }
                    if (imagesBackArray.size() > 0) {
                        ArrayList<String> backgrounds = new ArrayList<>();
                        backgrounds.addAll(imagesBackArray);
                        // Chooses one background when at least one URL exists. With manual change
                        // on, a non-empty stored background is kept, otherwise the first URL in
                        // set order is used. With only auto change on, a random URL is picked.
                        // With neither, the selection is cleared to null. Each branch writes the
                        // result both to the static AppConstants2.selectedBackground and to
                        // preferences.
                        if (remoteConfigModel.isBackground_mannual_change()) {
                            if (MyApplication.getInstance().getPrefManager().getBackgroundImage() != null && !MyApplication.getInstance().getPrefManager().getBackgroundImage().equalsIgnoreCase("")) {
                                AppConstants2.selectedBackground = MyApplication.getInstance().getPrefManager().getBackgroundImage();
                            } else {
                                AppConstants2.selectedBackground = backgrounds.get(0);
                            }
                            MyApplication.getInstance().getPrefManager().setBackgroundImage(AppConstants2.selectedBackground);
                        } else if (remoteConfigModel.isBackground_auto_change()) {
                            Random rand = new Random();
                            // nextInt(size) returns 0 through size-1 and is safe here because the
                            // size check above guarantees at least one entry. With three URLs, for
                            // example, the index is 0, 1 or 2.
                            int index = rand.nextInt(backgrounds.size());
                            AppConstants2.selectedBackground = backgrounds.get(index);
                            MyApplication.getInstance().getPrefManager().setBackgroundImage(AppConstants2.selectedBackground);
                        } else {
                            AppConstants2.selectedBackground = null;
                            MyApplication.getInstance().getPrefManager().setBackgroundImage(AppConstants2.selectedBackground);
                        }
                    }

                    // The set is stored even when empty. A present array therefore always replaces
                    // the model's image set, while the selected background is only changed when
                    // the set is non-empty.
                    remoteConfigModel.setImageBackArray(imagesBackArray);
                }
            }
        }

        // Theme values are stored exactly as received. This section has no "#" check, so "#" is
        // written to the model like any other string.
        if (remoteConfigJSONObject.has("themes")) {
            JSONObject j = remoteConfigJSONObject.getJSONObject("themes");
            if (j.has("theme_defult_layout")) {
                String theme_defult_layout = j.getString("theme_defult_layout");
                remoteConfigModel.setTheme_default_layout(theme_defult_layout);
            }

            if (j.has("theme_layout_menu_img")) {
                // Each menu entry in theme_layout_menu_img is an independent optional string. A
                // missing key leaves that theme field unchanged.
                JSONObject layoutmenu = j.getJSONObject("theme_layout_menu_img");

                if (layoutmenu.has("menu_image_status")) {
                    String menu_image_status = layoutmenu.getString("menu_image_status");
                    remoteConfigModel.setTheme_menu_image_status(menu_image_status);
                }

                if (layoutmenu.has("live_tv")) {
                    String live_tv = layoutmenu.getString("live_tv");
                    remoteConfigModel.setTheme_live_tv(live_tv);
                }
                if (layoutmenu.has("epg_guide")) {
                    String epg_guide = layoutmenu.getString("epg_guide");

                    remoteConfigModel.setTheme_epg_guide(epg_guide);
                }
                if (layoutmenu.has("movies")) {
                    String movies = layoutmenu.getString("movies");
                    remoteConfigModel.setTheme_movies(movies);
                }


                if (layoutmenu.has("series")) {
                    String series = layoutmenu.getString("series");

                    remoteConfigModel.setTheme_series(series);
                }
                if (layoutmenu.has("vpn")) {
                    String vpn = layoutmenu.getString("vpn");

                    remoteConfigModel.setTheme_vpn(vpn);
                }
                if (layoutmenu.has("favorite")) {
                    String favorite = layoutmenu.getString("favorite");

                    remoteConfigModel.setTheme_favorite(favorite);
                }
                if (layoutmenu.has("recording")) {
                    String recording = layoutmenu.getString("recording");

                    remoteConfigModel.setTheme_recording(recording);
                }

                if (layoutmenu.has("multi_screen")) {
                    String multi_screen = layoutmenu.getString("multi_screen");

                    remoteConfigModel.setTheme_multi_screen(multi_screen);
                }


                if (layoutmenu.has("catchup")) {
                    String catchup = layoutmenu.getString("catchup");

                    remoteConfigModel.setTheme_catchup(catchup);
                }
                if (layoutmenu.has("app_settings")) {
                    String app_settings = layoutmenu.getString("app_settings");

                    remoteConfigModel.setTheme_app_settings(app_settings);
                }

                if (layoutmenu.has("system_settings")) {
                    String system_settings = layoutmenu.getString("system_settings");

                    remoteConfigModel.setTheme_system_settings(system_settings);
                }
                if (layoutmenu.has("search")) {
                    String search = layoutmenu.getString("search");

                    remoteConfigModel.setTheme_search(search);
                }
                if (layoutmenu.has("recent")) {
                    String recent = layoutmenu.getString("recent");

                    remoteConfigModel.setTheme_recent(recent);
                }
                if (layoutmenu.has("account_info")) {
                    String account_info = layoutmenu.getString("account_info");

                    remoteConfigModel.setTheme_account_info(account_info);
                }
                if (layoutmenu.has("stream_format")) {
                    String stream_format = layoutmenu.getString("stream_format");

                    remoteConfigModel.setTheme_stream_format(stream_format);
                }
                if (layoutmenu.has("parent_control")) {
                    String parent_control = layoutmenu.getString("parent_control");

                    remoteConfigModel.setTheme_parent_control(parent_control);
                }
                if (layoutmenu.has("player_selection")) {
                    String player_selection = layoutmenu.getString("player_selection");

                    remoteConfigModel.setTheme_player_selection(player_selection);
                }
                if (layoutmenu.has("external_player")) {
                    String external_player = layoutmenu.getString("external_player");

                    remoteConfigModel.setTheme_external_player(external_player);

                }

                if (layoutmenu.has("share_screen")) {
                    String share_screen = layoutmenu.getString("share_screen");

                    remoteConfigModel.setTheme_share_screen(share_screen);
                }
                if (layoutmenu.has("time_format")) {
                    String time_format = layoutmenu.getString("time_format");

                    remoteConfigModel.setTheme_time_format(time_format);
                }
                if (layoutmenu.has("clear_cache")) {
                    String clear_cache = layoutmenu.getString("clear_cache");

                    remoteConfigModel.setTheme_clear_cache(clear_cache);
                }
                if (layoutmenu.has("change_language")) {
                    String change_language = layoutmenu.getString("change_language");

                    remoteConfigModel.setTheme_change_language(change_language);
                }
                if (layoutmenu.has("privacy_policy")) {
                    String privacy_policy = layoutmenu.getString("privacy_policy");

                    remoteConfigModel.setTheme_privacy_policy(privacy_policy);
                }
                if (layoutmenu.has("support")) {
                    String support = layoutmenu.getString("support");

                    remoteConfigModel.setTheme_support(support);
                }
                if (layoutmenu.has("check_update")) {
                    String check_update = layoutmenu.getString("check_update");

                    remoteConfigModel.setTheme_check_update(check_update);
                }
                if (layoutmenu.has("speed_test")) {
                    String speed_test = layoutmenu.getString("speed_test");

                    remoteConfigModel.setTheme_speed_test(speed_test);
                }
                if (layoutmenu.has("genral_setting")) {
                    String genral_setting = layoutmenu.getString("genral_setting");

                    remoteConfigModel.setTheme_general_setting(genral_setting);
                }

                if (layoutmenu.has("device_type")) {
                    String device_type = layoutmenu.getString("device_type");

                    remoteConfigModel.setTheme_device_type(device_type);

                }


            }

        }
        // Player defaults are applied only when "player" is an object, and for each content type
        // only while the user has no stored player. A name matching "Exo Player" or "IJK Player"
        // in any case picks that player, and any other text, for example "VLC", falls back to
        // AppConstants.DEFAULT_PLAYER.
        if (remoteConfigJSONObject.has("player")) {
            if (remoteConfigJSONObject.get("player") instanceof JSONObject) {

                JSONObject jsonObject = remoteConfigJSONObject.getJSONObject("player");

                // Live TV is the only type that also stores a player name. The name is set to the
                // same constant as the player.
                if (jsonObject.has("live_tv")) {
                    String live = jsonObject.getString("live_tv");

                    if (!MyApplication.getInstance().getPrefManager().isLivePlayerSet()) {
                        if (live.equalsIgnoreCase("Exo Player") || live.equalsIgnoreCase("exo player")) {

                            MyApplication.getInstance().getPrefManager().setLivePlayer(AppConstants.EXO_PLAYER);
                            MyApplication.getInstance().getPrefManager().setLivePlayerName(AppConstants.EXO_PLAYER);
                        } else if (live.equalsIgnoreCase("IJK Player") || live.equalsIgnoreCase("ijk player")) {

                            MyApplication.getInstance().getPrefManager().setLivePlayer(AppConstants.IJK_PLAYER);
                            MyApplication.getInstance().getPrefManager().setLivePlayerName(AppConstants.IJK_PLAYER);
                        } else {
                            MyApplication.getInstance().getPrefManager().setLivePlayer(AppConstants.DEFAULT_PLAYER);
                            MyApplication.getInstance().getPrefManager().setLivePlayerName(AppConstants.DEFAULT_PLAYER);
                        }
                    }
                }
                // VOD, series and catch-up each check their own set flag, so a stored choice for
                // one type does not stop defaults being applied to another.
                if (jsonObject.has("vod")) {
                    String vod = jsonObject.getString("vod");
                    if (!MyApplication.getInstance().getPrefManager().isVodPlayerSet()) {
                        if (vod.equalsIgnoreCase("Exo Player") || vod.equalsIgnoreCase("exo player")) {

                            MyApplication.getInstance().getPrefManager().setVodPlayer(AppConstants.EXO_PLAYER);
                        } else if (vod.equalsIgnoreCase("IJK Player") || vod.equalsIgnoreCase("ijk player")) {

                            MyApplication.getInstance().getPrefManager().setVodPlayer(AppConstants.IJK_PLAYER);
                        } else {
                            MyApplication.getInstance().getPrefManager().setVodPlayer(AppConstants.DEFAULT_PLAYER);
                        }
                    }
                }

                if (jsonObject.has("series")) {
                    String series = jsonObject.getString("series");
                    if (!MyApplication.getInstance().getPrefManager().isSeriesPlayerSet()) {
                        if (series.equalsIgnoreCase("Exo Player") || series.equalsIgnoreCase("exo player")) {

                            MyApplication.getInstance().getPrefManager().setSeriesPlayer(AppConstants.EXO_PLAYER);
                        } else if (series.equalsIgnoreCase("IJK Player") || series.equalsIgnoreCase("ijk player")) {

                            MyApplication.getInstance().getPrefManager().setSeriesPlayer(AppConstants.IJK_PLAYER);
                        } else {
                            MyApplication.getInstance().getPrefManager().setSeriesPlayer(AppConstants.DEFAULT_PLAYER);
                        }
                    }
                }

                if (jsonObject.has("catch_up")) {
                    String catch_up = jsonObject.getString("catch_up");
                    if (!MyApplication.getInstance().getPrefManager().isCatchUpPlayerSet()) {
                        if (catch_up.equalsIgnoreCase("Exo Player") || catch_up.equalsIgnoreCase("exo player")) {


                            MyApplication.getInstance().getPrefManager().setCatchUpPlayer(AppConstants.EXO_PLAYER);
                        } else if (catch_up.equalsIgnoreCase("IJK Player") || catch_up.equalsIgnoreCase("ijk player")) {


                            MyApplication.getInstance().getPrefManager().setCatchUpPlayer(AppConstants.IJK_PLAYER);
                        } else {
                            MyApplication.getInstance().getPrefManager().setCatchUpPlayer(AppConstants.DEFAULT_PLAYER);
                        }
                    }
                }


            }

        }
        // Runs on every completed parse. A top-level "private_menu" array replaces the saved
        // menus, and in any other case, including a missing key or the boolean form, all saved
        // plugins are deleted. Each array element must be an object or getJSONObject throws.
        // Fields missing from an item are left at the PrivateMenuModel defaults.
        if (remoteConfigJSONObject.has("private_menu") && remoteConfigJSONObject.get("private_menu") instanceof JSONArray) {

            JSONArray jsonArray = remoteConfigJSONObject.getJSONArray("private_menu");

            List<PrivateMenuModel> privateMenus = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject menuItem = jsonArray.getJSONObject(i);
                PrivateMenuModel privateMenuModel = new PrivateMenuModel();
                if (menuItem.has("addtion_app_icon")) {
                    privateMenuModel.setAddition_app_icon(menuItem.getString("addtion_app_icon"));
                }
                if (menuItem.has("addtion_app_name")) {
                    privateMenuModel.setAddition_app_name(menuItem.getString("addtion_app_name"));
                }
                if (menuItem.has("addtion_app_pkg")) {
                    privateMenuModel.setAddition_app_pkg(menuItem.getString("addtion_app_pkg"));
                }
                if (menuItem.has("addtion_app_url")) {
                    privateMenuModel.setAddition_app_url(menuItem.getString("addtion_app_url"));

                }
                if (menuItem.has("addtion_app_status")) {
                    privateMenuModel.setAddition_app_status(menuItem.getString("addtion_app_status"));

                }
                privateMenus.add(privateMenuModel);

            }
            // The whole list is passed in one call, so an empty array hands over an empty list
            // rather than deleting through the else branch.
            ContentRepository.init(context).savePrivateMenus(privateMenus);
        } else {
            ContentRepository.init(context).deleteAllPlugins();
        }


    }

    /**
     * Reads a flat layout where most keys sit at the top level. Most strings are stored without
     * the "#" placeholder check; the only exceptions are analyt_key, analyt_server and
     * splash_condition. Any exception, including a wrong type or a non-numeric version, is caught
     * at the end. The model then keeps every field set before the failing key, and nothing after
     * it is read. app_code decides how the main config URL is built.
     */
    public static void parseRemoteConfigWithAppCode(JSONObject remoteConfigJSONObject, RemoteConfigModel remoteConfigModel, Context context, String app_code) {
        try {
            if (remoteConfigJSONObject.has("api_key")) {
                // Writes a static field shared by the whole app, not the model. Here "api_key" is
                // read as a string, not as the object used by parseRemoteConfig.
                AppConstants.apiKey = remoteConfigJSONObject.getString("api_key");
            }
            if (remoteConfigJSONObject.has("mqtt_server")) {
                remoteConfigModel.setMqtt_server(remoteConfigJSONObject.getString("mqtt_server"));
            }

            if (remoteConfigJSONObject.has("mqtt_endpoint")) {
                // The same fixed suffix as in parseRemoteConfig is appended unconditionally, so an
                // empty value yields just the suffix instead of null.
                remoteConfigModel.setMqtt_endpoint(remoteConfigJSONObject.getString("mqtt_endpoint") + "com.loottvpurple.main.purple");
            }
            if (remoteConfigJSONObject.has("cloud_recent_fav_url")) {
                remoteConfigModel.setCloud_recent_fav_url(remoteConfigJSONObject.getString("cloud_recent_fav_url"));
            }
            if (remoteConfigJSONObject.has("cloud_recent_fav")) {
                remoteConfigModel.setCloud_recent_fav(remoteConfigJSONObject.getString("cloud_recent_fav"));
            }
            if (remoteConfigJSONObject.has("remind_me")) {
                // Unlike the nested layout, remind_me and cloud_recording are read with
                // getBoolean. A string other than "true" or "false" therefore throws and ends the
                // method at this point.
                remoteConfigModel.setRemind_me(remoteConfigJSONObject.getBoolean("remind_me"));
            }
            if (remoteConfigJSONObject.has("cloud_recording")) {
                remoteConfigModel.setCloud_recording(remoteConfigJSONObject.getBoolean("cloud_recording"));
            }


            if (remoteConfigJSONObject.has("plugin_list")) {
                remoteConfigModel.setPluginlist(remoteConfigJSONObject.getString("plugin_list"));
            }
            if (remoteConfigJSONObject.has("app_api_endpoint")) {
                remoteConfigModel.setApp_api_endpoint(remoteConfigJSONObject.getString("app_api_endpoint"));

            }
            // The content object supplies instruction texts for the legal notice and the login
            // steps. Each text is optional and stored verbatim.
            if (remoteConfigJSONObject.has("content")) {
                JSONObject j = remoteConfigJSONObject.getJSONObject("content");
                if (j.has("legal_msg")) {

                    remoteConfigModel.setLegal_msg(j.getString("legal_msg"));
                }
                if (j.has("qr_step")) {

                    remoteConfigModel.setQr_step(j.getString("qr_step"));
                }
                if (j.has("activation_step")) {

                    remoteConfigModel.setActivation_step(j.getString("activation_step"));
                }
                if (j.has("mackey_step")) {

                    remoteConfigModel.setMackey_step(j.getString("mackey_step"));
                }

            }

            if (remoteConfigJSONObject.has("login_id_pin")) {
                remoteConfigModel.setLogin_id_pin(remoteConfigJSONObject.getString("login_id_pin"));
            }
            if (remoteConfigJSONObject.has("sport_guide")) {
                remoteConfigModel.setSport_guide(remoteConfigJSONObject.getString("sport_guide"));
            }
            if (remoteConfigJSONObject.has("login_activate")) {
                remoteConfigModel.setLogin_activate(remoteConfigJSONObject.getString("login_activate"));
            }
            if (remoteConfigJSONObject.has("login_qr")) {
                remoteConfigModel.setLogin_qr(remoteConfigJSONObject.getString("login_qr"));
            }
            if (remoteConfigJSONObject.has("login_code_universal")) {
                remoteConfigModel.setLogin_code_universal(remoteConfigJSONObject.getString("login_code_universal"));
            }
            if (remoteConfigJSONObject.has("login_mac_key")) {
                remoteConfigModel.setLogin_mac_key(remoteConfigJSONObject.getString("login_mac_key"));
            }
            if (remoteConfigJSONObject.has("verifyDevice")) {
                remoteConfigModel.setVerifyDevice(remoteConfigJSONObject.getString("verifyDevice"));
            }
            if (remoteConfigJSONObject.has("mackey")) {
                remoteConfigModel.setMackey(remoteConfigJSONObject.getString("mackey"));
            }
            if (remoteConfigJSONObject.has("playlist")) {
                remoteConfigModel.setPlaylist(remoteConfigJSONObject.getString("playlist"));
            }
            if (remoteConfigJSONObject.has("qr_data")) {
                remoteConfigModel.setQr_data(remoteConfigJSONObject.getString("qr_data"));
            }
            if (remoteConfigJSONObject.has("startup_plugin_install")) {
                // These two flags are read as strings and passed through Boolean.parseBoolean, so
                // any value other than a case-insensitive "true" stores false instead of throwing.
                remoteConfigModel.setStartup_plugin_install(Boolean.parseBoolean(remoteConfigJSONObject.getString("startup_plugin_install")));
            }
            if (remoteConfigJSONObject.has("app_external_plugin")) {
                remoteConfigModel.setApp_external_plugin(Boolean.parseBoolean(remoteConfigJSONObject.getString("app_external_plugin")));
            }
            if (remoteConfigJSONObject.has("m3u_parse")) {
                remoteConfigModel.setBase_m3u_to_json_converter(remoteConfigJSONObject.getString("m3u_parse"));
            }
            if (remoteConfigJSONObject.has("private_video_url")) {
                remoteConfigModel.setPrivate_domain_url(remoteConfigJSONObject.getString("private_video_url"));
            }
            if (remoteConfigJSONObject.has("register")) {
                remoteConfigModel.setOnlineRegister(remoteConfigJSONObject.getString("register"));
            }
            if (remoteConfigJSONObject.has("login")) {
                // Stores the login URL twice: once as is, and once with "/api/" appended for the
                // cloud user login. For example "abc" also becomes "abc/api/".
                remoteConfigModel.setOnlineLogin(remoteConfigJSONObject.getString("login"));
                remoteConfigModel.setPurpleCloudUserLogin(remoteConfigJSONObject.getString("login") + "/api/");
            }
            if (remoteConfigJSONObject.has("cloud_base_url")) {
                // Appends "/api/" without checking for an existing trailing slash, so "abc/"
                // becomes "abc//api/".
                remoteConfigModel.setPurple_cloud_base_url(remoteConfigJSONObject.getString("cloud_base_url") + "/api/");
            }
            if (remoteConfigJSONObject.has("media_management_base_url")) {
                // The media management URL gets a trailing "/" added the same way, so "abc/"
                // becomes "abc//".
                remoteConfigModel.setPurple_mediamanagement_base_url(remoteConfigJSONObject.getString("media_management_base_url") + "/");
            }

            if (remoteConfigJSONObject.has("list_m3u_update")) {
                remoteConfigModel.setOnlineAddM3uList(remoteConfigJSONObject.getString("list_m3u_update"));
            }

            if (remoteConfigJSONObject.has("list_xstream_update")) {
                remoteConfigModel.setOnlineAddXstreamList(remoteConfigJSONObject.getString("list_xstream_update"));
            }
            if (remoteConfigJSONObject.has("list_update_epg")) {
                remoteConfigModel.setOnlineUpdateM3uEpgUrl(remoteConfigJSONObject.getString("list_update_epg"));
            }
            if (remoteConfigJSONObject.has("list_get")) {
                remoteConfigModel.setOnlineGetList(remoteConfigJSONObject.getString("list_get"));
            }
            if (remoteConfigJSONObject.has("deleteurl")) {
                remoteConfigModel.setOnlineDeleteListItem(remoteConfigJSONObject.getString("deleteurl"));
            }
            if (remoteConfigJSONObject.has("yandex_key")) {
                remoteConfigModel.setYandexKey(remoteConfigJSONObject.getString("yandex_key"));
            }
            if (remoteConfigJSONObject.has("imdb_api")) {
                remoteConfigModel.setImdb_api(remoteConfigJSONObject.getString("imdb_api"));
            }
            if (remoteConfigJSONObject.has("image_imdb")) {
                remoteConfigModel.setImdb_image_api(remoteConfigJSONObject.getString("image_imdb"));
            }
            if (remoteConfigJSONObject.has("trakt_api_key")) {
                remoteConfigModel.setTrakt_api_key(remoteConfigJSONObject.getString("trakt_api_key"));
            }
            if (remoteConfigJSONObject.has("slack_token")) {
                remoteConfigModel.setSlack_token(remoteConfigJSONObject.getString("slack_token"));
            }

            if (remoteConfigJSONObject.has("version_code")) {
                // A numeric string such as "15" becomes 15L. A value like "1.5" throws
                // NumberFormatException, which is caught below, so none of the keys after this
                // one, including the main config URL, get set.
                remoteConfigModel.setVersion_code(Long.parseLong(remoteConfigJSONObject.getString("version_code")));
            }
            if (remoteConfigJSONObject.has("version_name")) {
                remoteConfigModel.setVersion_name(remoteConfigJSONObject.getString("version_name"));
            }
            if (remoteConfigJSONObject.has("version_update_msg")) {
                remoteConfigModel.setVersion_message(remoteConfigJSONObject.getString("version_update_msg"));
            }
            if (remoteConfigJSONObject.has("version_download_url")) {
                remoteConfigModel.setVersion_url(remoteConfigJSONObject.getString("version_download_url"));
            }
            if (remoteConfigJSONObject.has("version_download_url_apk")) {
                remoteConfigModel.setVersion_url_apk(remoteConfigJSONObject.getString("version_download_url_apk"));
            }
            if (remoteConfigJSONObject.has("version_force_update")) {
                // The force-update flag is parsed from a string, so "TRUE" is true and any other
                // text is false.
                remoteConfigModel.setVersion_force_update(Boolean.parseBoolean(remoteConfigJSONObject.getString("version_force_update")));
            }
            if (remoteConfigJSONObject.has("privacy_policy")) {
                remoteConfigModel.setWeb_privacy_policy(remoteConfigJSONObject.getString("privacy_policy"));
            }

            if (remoteConfigJSONObject.has("startup_msg")) {
                remoteConfigModel.setStartupMsg(remoteConfigJSONObject.getString("startup_msg"));
            }


            // The ad flags and ad IDs in this flat layout are copied without the "#" check that
            // the nested ads section applies.
            if (remoteConfigJSONObject.has("ads_status")) {
                remoteConfigModel.setShowAds(Boolean.parseBoolean(remoteConfigJSONObject.getString("ads_status")));

            }
            if (remoteConfigJSONObject.has("ads_app_id")) {
                remoteConfigModel.setGoogleAppAdId(remoteConfigJSONObject.getString("ads_app_id"));

            }
            if (remoteConfigJSONObject.has("ads_banner")) {
                remoteConfigModel.setGoogleBannerAdId(remoteConfigJSONObject.getString("ads_banner"));

            }
            if (remoteConfigJSONObject.has("ads_intrestial")) {
                remoteConfigModel.setGoogleInterstitialAdID(remoteConfigJSONObject.getString("ads_intrestial"));

            }
            if (remoteConfigJSONObject.has("ads_rewarded")) {
                remoteConfigModel.setGoogleRewardedAdId(remoteConfigJSONObject.getString("ads_rewarded"));

            }
            if (remoteConfigJSONObject.has("allow_4k")) {
                remoteConfigModel.setIs_4k_on(Boolean.parseBoolean(remoteConfigJSONObject.getString("allow_4k")));

            }
            if (remoteConfigJSONObject.has("content_4k")) {
                remoteConfigModel.setPrivate_4k_url(remoteConfigJSONObject.getString("content_4k"));

            }
            if (remoteConfigJSONObject.has("g_api_key")) {
                remoteConfigModel.setPrivate_4k_gdrive_api_key(remoteConfigJSONObject.getString("g_api_key"));

            }
            if (remoteConfigJSONObject.has("header_key")) {
                remoteConfigModel.setOnlineHeaderKey(remoteConfigJSONObject.getString("header_key"));

            }
            if (remoteConfigJSONObject.has("header_value")) {
                remoteConfigModel.setOnlineHeaderValue(remoteConfigJSONObject.getString("header_value"));

            }
            if (remoteConfigJSONObject.has("allow_cast")) {
                remoteConfigModel.setIs_cast_on(Boolean.parseBoolean(remoteConfigJSONObject.getString("allow_cast")));

            }
            if (remoteConfigJSONObject.has("vpn_url")) {
                remoteConfigModel.setVpn_url(remoteConfigJSONObject.getString("vpn_url"));

            }
            // The VPN gate URL and id exist only in this flat layout. parseRemoteConfig never sets
            // them.
            if (remoteConfigJSONObject.has("vpngate")) {
                remoteConfigModel.setVpn_gate_url(remoteConfigJSONObject.getString("vpngate"));

            }
            if (remoteConfigJSONObject.has("vpn_id")) {
                remoteConfigModel.setVpn_gate_id(remoteConfigJSONObject.getString("vpn_id"));

            }
            if (remoteConfigJSONObject.has("vpn_username")) {
                remoteConfigModel.setVpn_user_name(remoteConfigJSONObject.getString("vpn_username"));

            }
            if (remoteConfigJSONObject.has("vpn_password")) {
                remoteConfigModel.setVpn_password(remoteConfigJSONObject.getString("vpn_password"));

            }

            if (remoteConfigJSONObject.has("channel_reporting")) {
                remoteConfigModel.setChannel_reporting(remoteConfigJSONObject.getString("channel_reporting"));

            }
            if (remoteConfigJSONObject.has("smtp_port")) {
                remoteConfigModel.setSmtp_port(remoteConfigJSONObject.getString("smtp_port"));

            }
            if (remoteConfigJSONObject.has("smtp_server")) {
                remoteConfigModel.setSmtp_server(remoteConfigJSONObject.getString("smtp_server"));

            }
            if (remoteConfigJSONObject.has("smtp_from_email")) {
                remoteConfigModel.setSmtp_from_email(remoteConfigJSONObject.getString("smtp_from_email"));

            }
            if (remoteConfigJSONObject.has("smtp_username")) {
                remoteConfigModel.setSmtp_username(remoteConfigJSONObject.getString("smtp_username"));

            }
            if (remoteConfigJSONObject.has("smtp_password")) {
                remoteConfigModel.setSmtp_pass(remoteConfigJSONObject.getString("smtp_password"));
            }
            if (remoteConfigJSONObject.has("channel_reporting_to_email")) {
                remoteConfigModel.setChannel_reporting_to_email(remoteConfigJSONObject.getString("channel_reporting_to_email"));
            }
            if (remoteConfigJSONObject.has("movie_show_reqest")) {
                remoteConfigModel.setMovie_show_request(remoteConfigJSONObject.getString("movie_show_reqest"));
            }
            if (remoteConfigJSONObject.has("movie_show_reqest_to_email")) {
                remoteConfigModel.setMovie_show_request_to_email(remoteConfigJSONObject.getString("movie_show_reqest_to_email"));
            }

            if (remoteConfigJSONObject.has("channel_report_email_subject")) {
                remoteConfigModel.setChannel_report_email_subject(remoteConfigJSONObject.getString("channel_report_email_subject"));
            }
            if (remoteConfigJSONObject.has("movie_shows_reqest_email_subject")) {
                remoteConfigModel.setMovie_shows_reqest_email_subject(remoteConfigJSONObject.getString("movie_shows_reqest_email_subject"));
            }
            if (remoteConfigJSONObject.has("ip_stack_key")) {
                remoteConfigModel.setIp_stack_key(remoteConfigJSONObject.getString("ip_stack_key"));

            }
            if (remoteConfigJSONObject.has("check_ip")) {
                remoteConfigModel.setCheck_ip(remoteConfigJSONObject.getString("check_ip"));

            }

            if (remoteConfigJSONObject.has("report_issue_from_email")) {
                remoteConfigModel.setReport_issue_from_email(remoteConfigJSONObject.getString("report_issue_from_email"));

            }
            if (remoteConfigJSONObject.has("report_issue_to_email")) {
                remoteConfigModel.setReport_issue_to_email(remoteConfigJSONObject.getString("report_issue_to_email"));

            }

            if (remoteConfigJSONObject.has("user_logging")) {
                remoteConfigModel.setUser_logging(remoteConfigJSONObject.getString("user_logging"));

            }
            if (remoteConfigJSONObject.has("reporting_api")) {
                remoteConfigModel.setReport_api(remoteConfigJSONObject.getString("reporting_api"));
            }
            // The app-level VAST ad settings are plain strings, including the status fields. Any
            // meaning of their values is left to the code that reads the model.
            if (remoteConfigJSONObject.has("app_ads_endpoint")) {
                remoteConfigModel.setApp_ads_endpoint(remoteConfigJSONObject.getString("app_ads_endpoint"));
            }
            if (remoteConfigJSONObject.has("app_vast_ads_s_status")) {
                remoteConfigModel.setApp_vast_ads_s_status(remoteConfigJSONObject.getString("app_vast_ads_s_status"));
            }
            if (remoteConfigJSONObject.has("app_vast_ads_s")) {
                remoteConfigModel.setApp_vast_ads_s(remoteConfigJSONObject.getString("app_vast_ads_s"));
            }
            if (remoteConfigJSONObject.has("app_vast_ads_h_status")) {
                remoteConfigModel.setApp_vast_ads_h_status(remoteConfigJSONObject.getString("app_vast_ads_h_status"));
            }
            if (remoteConfigJSONObject.has("app_vast_ads_h")) {
                remoteConfigModel.setApp_vast_ads_h(remoteConfigJSONObject.getString("app_vast_ads_h"));
            }
            // Each present sub-object must contain every key listed for it, because getString
            // throws on a missing key. That exception is caught below and skips everything after
            // it. live_tv reads three extra info keys and a "full" variant that vod and show do
            // not.
            if (remoteConfigJSONObject.has("vast_ads")) {
                JSONObject vastAds = remoteConfigJSONObject.getJSONObject("vast_ads");
                if (vastAds.has("live_tv")) {
                    JSONObject adConfig = vastAds.getJSONObject("live_tv");
                    remoteConfigModel.setApp_vast_ads_live_s_status(adConfig.getString("app_vast_ads_s_status"));
                    remoteConfigModel.setApp_vast_ads_live_s_full(adConfig.getString("app_vast_ads_s_full"));
                    remoteConfigModel.setApp_vast_ads_live_s(adConfig.getString("app_vast_ads_s"));
                    remoteConfigModel.setApp_vast_ads_live_h_status(adConfig.getString("app_vast_ads_h_status"));
                    remoteConfigModel.setApp_vast_ads_live_h(adConfig.getString("app_vast_ads_h"));
                    remoteConfigModel.setApp_vast_ads_live_h_type(adConfig.getString("app_vast_ads_h_type"));
                    remoteConfigModel.setApp_vast_ads_live_s_type(adConfig.getString("app_vast_ads_s_type"));
                    remoteConfigModel.setApp_vast_ads_info_status(adConfig.getString("app_vast_ads_info_status"));
                    remoteConfigModel.setApp_vast_ads_info(adConfig.getString("app_vast_ads_info"));
                    remoteConfigModel.setApp_vast_ads_info_type(adConfig.getString("app_vast_ads_info_type"));

                }
                if (vastAds.has("vod")) {
                    JSONObject adConfig = vastAds.getJSONObject("vod");
                    remoteConfigModel.setApp_vast_ads_vod_s_status(adConfig.getString("app_vast_ads_s_status"));
                    remoteConfigModel.setApp_vast_ads_vod_s(adConfig.getString("app_vast_ads_s"));
                    remoteConfigModel.setApp_vast_ads_vod_h_status(adConfig.getString("app_vast_ads_h_status"));
                    remoteConfigModel.setApp_vast_ads_vod_h(adConfig.getString("app_vast_ads_h"));
                    remoteConfigModel.setApp_vast_ads_vod_h_type(adConfig.getString("app_vast_ads_h_type"));
                    remoteConfigModel.setApp_vast_ads_vod_s_type(adConfig.getString("app_vast_ads_s_type"));

                }

                if (vastAds.has("show")) {
                    JSONObject adConfig = vastAds.getJSONObject("show");
                    remoteConfigModel.setApp_vast_ads_show_s_status(adConfig.getString("app_vast_ads_s_status"));
                    remoteConfigModel.setApp_vast_ads_show_s(adConfig.getString("app_vast_ads_s"));
                    remoteConfigModel.setApp_vast_ads_show_h_status(adConfig.getString("app_vast_ads_h_status"));
                    remoteConfigModel.setApp_vast_ads_show_h(adConfig.getString("app_vast_ads_h"));
                    remoteConfigModel.setApp_vast_ads_show_h_type(adConfig.getString("app_vast_ads_h_type"));
                    remoteConfigModel.setApp_vast_ads_show_s_type(adConfig.getString("app_vast_ads_s_type"));

                }

                if (vastAds.has("fallback")) {
                    // fallback and fallback_backup are read from the vast_ads object itself, not
                    // from one of the sub-objects.
                    remoteConfigModel.setFallback(vastAds.getString("fallback"));

                }
                if (vastAds.has("fallback_backup")) {
                    remoteConfigModel.setFallback_backup(vastAds.getString("fallback_backup"));

                }
            }
            // getJSONArray throws if pro_feature is not an array, which ends the method through
            // the catch. A present array always replaces the premium list, and an empty one leaves
            // an empty list.
            if (remoteConfigJSONObject.has("pro_feature")) {
                JSONArray proarray = remoteConfigJSONObject.getJSONArray("pro_feature");

                ArrayList<PremiumModel> premiumarray = new ArrayList<>();

                if (proarray != null && proarray.length() > 0) {
                    for (int i = 0; i < proarray.length(); i++) {
                        JSONObject obj = proarray.getJSONObject(i);
                        // Missing fields default to "". Note the capitalised "Description" key: an
                        // item sending lowercase "description" gets an empty description.
                        String title = obj.has("title") ? obj.getString("title") : "";
                        String status = obj.has("status") ? obj.getString("status") : "";
                        String description = obj.has("Description") ? obj.getString("Description") : "";
                        String sku = obj.has("sku") ? obj.getString("sku") : "";
                        premiumarray.add(new PremiumModel(title, status, description, sku));
                    }
                }

                remoteConfigModel.setPremiumModelArrayList(premiumarray);
            }

            // One of the three keys in this method that keeps the "#" placeholder check, so "#"
            // leaves the model value unchanged.
            if (remoteConfigJSONObject.has("analyt_key")) {

                String analyt_key = remoteConfigJSONObject.getString("analyt_key");
                if (!analyt_key.equals("#"))
                    remoteConfigModel.setAnalyt_key(analyt_key);
            }
            if (remoteConfigJSONObject.has("analyt_server")) {

                String analyt_server = remoteConfigJSONObject.getString("analyt_server");
                if (!analyt_server.equals("#"))
                    remoteConfigModel.setAnalyt_server(analyt_server);
            }
            if (remoteConfigJSONObject.has("splash_condition")) {

                String splash_condition = remoteConfigJSONObject.getString("splash_condition");
                if (!splash_condition.equals("#"))
                    remoteConfigModel.setSplash_condition(splash_condition);
            }


            // Builds the main config URL. When app_code is non-null and not "no" in any case, the
            // result is app_api_endpoint (or "" when absent) followed by app_code, so "abc/" and
            // "42" give "abc/42". Otherwise the result is the top-level key formed from the
            // lowercased app-name resource plus "_url", if present. If neither applies, the result
            // stays "".
            String app_notification_endpoint = "";

            // The resource string is lowercased so the looked-up key is always lowercase, whatever
            // case the resource uses.
            String app_url_name = context.getString(R.string.app_name_firebase).toLowerCase();
            if (app_code != null && !app_code.equalsIgnoreCase("no")) {

                if (remoteConfigJSONObject.has("app_api_endpoint"))
                    app_notification_endpoint = remoteConfigJSONObject.getString("app_api_endpoint");

                app_notification_endpoint = app_notification_endpoint + app_code;
            } else if (remoteConfigJSONObject.has(app_url_name + "_url")) {
                app_notification_endpoint = remoteConfigJSONObject.getString(app_url_name + "_url");
            }

            // Always called once this point is reached, so an empty result replaces any earlier
            // main config URL with "".
            remoteConfigModel.setMain_config_url(app_notification_endpoint);
            // Set to 4 only when every read above succeeded. After an exception this line is
            // skipped and the model keeps its previous level.
            remoteConfigModel.setEnc_level(4L);

        } catch (Exception e) {
            // The failure is only printed. The caller receives no exception or status, and the
            // model stays partly updated.
            e.printStackTrace();

        }


    }


}
