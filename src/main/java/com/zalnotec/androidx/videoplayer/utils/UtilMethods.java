package com.zalnotec.androidx.videoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.MovieMetaInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiRequests;
import unnamed.AppConstants;
import unnamed.CommonMethods;
import unnamed.PremiumManager;

/**
 * Helpers shared by the screens: logging, window setup, device checks, the remote config's
 * switches, URL and date formatting.
 */
public class UtilMethods {
    private static final String TAG = "UtilMethods";
    private static final String DEBUG_PREFS = "debug_values";
    /** Format of the "added" and "last modified" dates stored on the content rows. */
    private static final String STORED_DATE_FORMAT = "dd-MMM-yyyy HH:mm:ss";
    private static final String CATCHUP_FORMAT = "yyyy-MM-dd:HH-mm";

    // Logging

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void debugLog(String tag, String message) {
        log(tag, message);
    }

    public static void logMessage(String tag, String message) {
        log(tag, message);
    }

    public static void logValue(String tag, String message) {
        log(tag, message);
    }

    public static void logEvent(String tag, String message) {
        log(tag, message);
    }

    public static void writeLog(String tag, String message) {
        log(tag, message);
    }

    public static void LogMethod(String tag, String message) {
        log(tag, message);
    }

    public static void putDebugValue(String tag, String message) {
        log(tag, message);
    }

    /** Logs the value; the last value of each key is also kept for the system log. */
    public static void saveValue(String key, String value) {
        log(key, value);
        synchronized (LAST_VALUES) {
            LAST_VALUES.put(key, value);
        }
    }

    public static void saveString(String key, String value) {
        saveValue(key, value);
    }

    private static final Map<String, String> LAST_VALUES = new java.util.LinkedHashMap<>();

    /** Device, app and the last saved debug values, for issue reports. */
    public static String getSystemLog() {
        StringBuilder builder = new StringBuilder();
        builder.append("Device : ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n");
        builder.append("Android : ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")");
        synchronized (LAST_VALUES) {
            for (Map.Entry<String, String> entry : LAST_VALUES.entrySet()) {
                builder.append("\n").append(entry.getKey()).append(" : ").append(entry.getValue());
            }
        }
        return builder.toString();
    }

    // Window setup

    /** Keeps the screen on and draws the screen full-screen, without the status bar. */
    @SuppressWarnings("deprecation")
    public static void setupActivity(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void setupWindow(Activity activity) {
        setupActivity(activity);
    }

    public static void setupScreen(Activity activity) {
        setupActivity(activity);
    }

    public static void setupFullScreen(Activity activity) {
        setupActivity(activity);
    }

    public static void applyFullscreen(Activity activity) {
        setupActivity(activity);
    }

    public static void applyWindowFlags(Activity activity) {
        setupActivity(activity);
    }

    public static void applyTheme(Activity activity) {
        setupActivity(activity);
    }

    public static void configureActivity(Activity activity) {
        setupActivity(activity);
    }

    public static void configureWindow(Activity activity) {
        setupActivity(activity);
    }

    public static void prepareActivity(Activity activity) {
        setupActivity(activity);
    }

    public static void initActivity(Activity activity) {
        setupActivity(activity);
    }

    public static void initUi(Activity activity) {
        setupActivity(activity);
    }

    public static void setup(Activity activity) {
        setupActivity(activity);
    }

    public static void init(Activity activity) {
        setupActivity(activity);
    }

    // Sizes

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int getPaddingPx(int dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    // Device

    /** The device kind the user confirmed, else what the hardware reports. */
    public static boolean isTelevision(Context context) {
        return CommonMethods.isTelevision(context);
    }

    public static boolean isTelevisionDevice(Context context) {
        return isTelevision(context);
    }

    public static boolean isTvDevice(Context context) {
        return isTelevision(context);
    }

    public static boolean isMobileDevice(Context context) {
        return !isTelevision(context);
    }

    public static boolean isPhone(Context context) {
        return !isTelevision(context);
    }

    public static boolean isHandheld(Context context) {
        return !isTelevision(context);
    }

    /** Notifications (the announcement icon) are offered on TV only. */
    public static boolean isNotificationDisabled(Context context) {
        return !isTelevision(context);
    }

    public static boolean isNotificationHidden(Context context) {
        return isNotificationDisabled(context);
    }

    public static boolean shouldHideNotifications(Context context) {
        return isNotificationDisabled(context);
    }

    /** Rooted devices get no announcement icon; a su binary on the path marks one. */
    public static boolean isDeviceRooted(Context context) {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /** Devices with less than 1 GB of memory run without P2P. */
    public static boolean isLowerDevice() {
        return Runtime.getRuntime().maxMemory() < 256L * 1024 * 1024;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return CommonMethods.isPackageInstalled(context, packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static boolean isInstallAllowed(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** A context that is not a closing activity. */
    public static boolean isContextUsable(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public static boolean canShowLegalMsg(Context context) {
        return isContextUsable(context);
    }

    public static boolean isLegalMessageEnabled(Context context) {
        return isContextUsable(context);
    }

    public static boolean shouldShowLegalMsg(Context context) {
        return isContextUsable(context);
    }

    /** Android's id of this device and app. */
    public static String getDeviceIdentifier(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The app as the ad and player SDKs know it. */
    public static String getPlayerKey(Context context) {
        return context.getPackageName();
    }

    public static String getPlayerConfig(Context context) {
        return getPlayerKey(context);
    }

    /** Device and app, as the ad player logs them for a session. */
    public static String getSessionInfo(Context context) {
        return getDeviceName(context) + " / " + context.getPackageName();
    }

    public static String buildPlayerInfo(Context context) {
        return getSessionInfo(context);
    }

    /** The app-data folder of the given name, created when missing. */
    public static String getFolderPath(Context context, String folderName) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The label shown for a stored player: its own name, or the app's name for an app package. */
    public static String getPlayerLabel(Context context, String player) {
        if (TextUtils.isEmpty(player)) {
            return AppConstants.DEFAULT_PLAYER;
        }
        if (player.contains(".")) {
            try {
                PackageManager pm = context.getPackageManager();
                return pm.getApplicationLabel(pm.getApplicationInfo(player, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                return player;
            }
        }
        return player;
    }

    // Remote config switches

    private static boolean isTrue(String value) {
        return value != null && value.equalsIgnoreCase("true");
    }

    private static String appMode(RemoteConfigModel config) {
        return config == null || config.getApp_mode() == null ? "" : config.getApp_mode();
    }

    public static boolean isXstreamMode(RemoteConfigModel config) {
        return appMode(config).equalsIgnoreCase("Xstream");
    }

    public static boolean isXtreamMode(RemoteConfigModel config) {
        return isXstreamMode(config);
    }

    public static boolean isXstreamApp(RemoteConfigModel config) {
        return isOneStreamEnabled(config);
    }

    public static boolean isXstreamEnabled(RemoteConfigModel config) {
        return isXstreamMode(config);
    }

    public static boolean usesPlayerApi(RemoteConfigModel config) {
        return isXstreamMode(config);
    }

    public static boolean isM3uMode(RemoteConfigModel config) {
        return appMode(config).equalsIgnoreCase("M3U");
    }

    public static boolean isXstreamOrM3uMode(RemoteConfigModel config) {
        return isXstreamMode(config) || isM3uMode(config);
    }

    public static boolean isExternalStreamMode(RemoteConfigModel config) {
        return isXstreamOrM3uMode(config);
    }

    public static boolean isOneStreamEnabled(RemoteConfigModel config) {
        return appMode(config).equalsIgnoreCase("OneStream");
    }

    public static boolean isCodeUser(RemoteConfigModel config) {
        return appMode(config).equalsIgnoreCase("CodeLogin");
    }

    /**
     * In the provider's own modes the account comes with the app, so the dashboards offer logout
     * rather than switching playlists.
     */
    public static boolean isLogoutMode(RemoteConfigModel config) {
        return isXstreamOrM3uMode(config) || isCodeUser(config);
    }

    public static boolean isLogoutEnabled(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean isLogoutOnly(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean shouldShowLogout(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean isLoginDisabled(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean isAccountLocked(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean isAccountBlocked(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean isRestricted(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean isSingleProfile(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean shouldHideAddPlaylist(RemoteConfigModel config) {
        return isLogoutMode(config);
    }

    public static boolean isConfigEnabled(RemoteConfigModel config) {
        return config != null;
    }

    public static boolean isRemoteConfigValid(RemoteConfigModel config) {
        return config != null;
    }

    public static boolean isTwentyFourSevenLive(RemoteConfigModel config) {
        return isXstreamMode(config);
    }

    public static boolean isCatchUpAllowed(RemoteConfigModel config) {
        return config != null && config.isCatchup();
    }

    public static boolean isCatchUpEnabled(RemoteConfigModel config) {
        return isCatchUpAllowed(config);
    }

    public static boolean isCatchupEnabled(RemoteConfigModel config) {
        return isCatchUpAllowed(config);
    }

    public static boolean canAccessCatchUp(RemoteConfigModel config) {
        return isCatchUpAllowed(config);
    }

    public static boolean hasCatchUpAccess(RemoteConfigModel config) {
        return isCatchUpAllowed(config);
    }

    public static boolean hasCatchUpPermission(RemoteConfigModel config) {
        return isCatchUpAllowed(config);
    }

    public static boolean isCastEnabled(RemoteConfigModel config) {
        return config != null && config.isIs_cast_on();
    }

    /** A VPN needs the server list the config points at. */
    public static boolean isVpnAllowed(RemoteConfigModel config) {
        return config != null && !TextUtils.isEmpty(config.getVpn_url());
    }

    public static boolean isVpnAvailable(RemoteConfigModel config) {
        return isVpnAllowed(config);
    }

    /** Settings open freely when the config allows them and sets no passcode. */
    public static boolean canOpenSettings(RemoteConfigModel config) {
        return config == null || (!"false".equalsIgnoreCase(config.getApp_settings())
                && TextUtils.isEmpty(config.getApp_settings_passcode()));
    }

    public static boolean isSettingsAllowed(RemoteConfigModel config) {
        return canOpenSettings(config);
    }

    public static boolean isSettingsUnlocked(RemoteConfigModel config) {
        return canOpenSettings(config);
    }

    public static boolean isGeneralSettingsAllowed(RemoteConfigModel config) {
        return config == null || !"false".equalsIgnoreCase(config.getApp_general_settings());
    }

    /** Settings the config allows behind its passcode. */
    public static boolean canOpenSettingsWithPin(RemoteConfigModel config) {
        return config != null && !"false".equalsIgnoreCase(config.getApp_settings())
                && !TextUtils.isEmpty(config.getApp_settings_passcode());
    }

    public static boolean isPinRequired(RemoteConfigModel config) {
        return canOpenSettingsWithPin(config);
    }

    public static boolean isPasswordRequired(RemoteConfigModel config) {
        return canOpenSettingsWithPin(config);
    }

    public static boolean requiresSettingsConfirm(RemoteConfigModel config) {
        return canOpenSettingsWithPin(config);
    }

    public static boolean isSubUserProfileEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getSub_user_profile());
    }

    public static boolean isSubProfileAllowed(RemoteConfigModel config) {
        return isSubUserProfileEnabled(config);
    }

    public static boolean isDefaultProfileEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getSub_user_profile_default());
    }

    public static boolean isRemoteEnabled(RemoteConfigModel config) {
        return isDefaultProfileEnabled(config);
    }

    public static boolean isRemoteFeatureEnabled(RemoteConfigModel config) {
        return isDefaultProfileEnabled(config);
    }

    public static boolean isRemoteSupported(RemoteConfigModel config) {
        return config != null && config.isIs_remote_support();
    }

    public static boolean isChannelReportingEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getChannel_reporting());
    }

    public static boolean isReportEnabled(RemoteConfigModel config) {
        return isChannelReportingEnabled(config);
    }

    public static boolean isPublicIpEnabled(RemoteConfigModel config) {
        return config != null && !TextUtils.isEmpty(config.getCheck_ip());
    }

    public static boolean isDnsVerifyEnabled(RemoteConfigModel config) {
        return config != null && config.getDnsArray() != null && !config.getDnsArray().isEmpty();
    }

    public static boolean isPortalEnabled(RemoteConfigModel config) {
        return config != null && !TextUtils.isEmpty(config.getPortal_url());
    }

    public static boolean isActiveCodeEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getLogin_activate());
    }

    public static boolean isActivateDeviceEnabled(RemoteConfigModel config) {
        return isActiveCodeEnabled(config);
    }

    public static boolean isActivationDisabled(RemoteConfigModel config) {
        return config == null || TextUtils.isEmpty(config.getActivation_step());
    }

    public static boolean isCodeLoginEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getLogin_code_universal());
    }

    public static boolean isQrLoginEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getLogin_qr());
    }

    public static boolean isMacLoginEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getLogin_mac_key());
    }

    public static boolean isIdPasswordLoginEnabled(RemoteConfigModel config) {
        return config != null && isTrue(config.getLogin_id_pin());
    }

    public static boolean isXtream(ConnectionInfoModel connection) {
        return connection != null && connection.getType() != null
                && (connection.getType().equalsIgnoreCase("Xtream") || connection.getType().equalsIgnoreCase("portal"));
    }

    public static boolean isConnectionValid(ConnectionInfoModel connection) {
        return connection != null && !TextUtils.isEmpty(connection.getDomain_url());
    }

    // URLs

    /** The URL with each parameter added to its query, values encoded. */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?");
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                builder.append('&');
            }
            first = false;
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String buildUrlWithParams(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    public static String appendParams(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    public static String addParams(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    public static String appendQueryParams(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    public static String buildQueryUrl(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    public static String buildRequestUrl(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    public static String encodeUrl(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    public static String buildRequestUrl(String url, String username, String password) {
        Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("username", username);
        params.put("password", password);
        return buildUrl(url, params);
    }

    /**
     * A server address as the connections store it: scheme added when missing, no API path, no
     * trailing slash.
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim();
        if (!result.startsWith("http://") && !result.startsWith("https://")) {
            result = "http://" + result;
        }
        int apiPath = result.indexOf("/player_api.php");
        if (apiPath > 0) {
            result = result.substring(0, apiPath);
        }
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public static String normalizeDomain(String url) {
        return normalizeUrl(url);
    }

    public static String formatDomainUrl(String url) {
        return normalizeUrl(url);
    }

    public static String formatUrl(String url) {
        return normalizeUrl(url);
    }

    public static String cleanUrl(String url) {
        return normalizeUrl(url);
    }

    public static String trimurl(String url) {
        return normalizeUrl(url);
    }

    public static String toDomainUrl(String url) {
        return url == null ? "" : url.trim();
    }

    /** Scheme, host and port of a URL. */
    public static String extractDomain(String url) {
        Uri uri = Uri.parse(normalizeUrl(url));
        String domain = uri.getScheme() + "://" + uri.getHost();
        return uri.getPort() != -1 ? domain + ":" + uri.getPort() : domain;
    }

    /** SHA-256 of the text, in hex. */
    public static String computeHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format(Locale.US, "%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /** Base64 text (as the EPG titles come) decoded; anything else is returned as it is. */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    // Dates and times

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return formatDate(millis, "dd MMM yyyy");
    }

    public static String formatTimestamp(long millis) {
        return formatDate(millis, "dd MMM yyyy");
    }

    public static String formatTimestamp(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** The time in the pattern, in the given time zone (the device's when empty). */
    public static String formatTimestamp(long millis, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (!TextUtils.isEmpty(timeZone)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(millis));
    }

    public static String formatDateFromMillis(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    /** A catch-up start ("yyyy-MM-dd:HH-mm") in the server's time zone. */
    public static String formatTime(long millis, String timeZone) {
        return formatTimestamp(millis, CATCHUP_FORMAT, timeZone);
    }

    public static String formatTimeForZone(long millis, String timeZone) {
        return formatTime(millis, timeZone);
    }

    public static String formatEpgStartTime(long millis, String timeZone) {
        return formatTime(millis, timeZone);
    }

    public static String formatCatchupStartTime(long millis, String timeZone) {
        return formatTime(millis, timeZone);
    }

    public static String getFormattedTime(long timestampSeconds, SimpleDateFormat format) {
        return format.format(new Date(timestampSeconds * 1000L));
    }

    /** A date text read in one pattern and written in another; the text itself when unreadable. */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    public static String convertDate(String date, String fromPattern, String toPattern) {
        return formatDate(date, fromPattern, toPattern);
    }

    public static String convertDateFormat(String date, String fromPattern, String toPattern) {
        return formatDate(date, fromPattern, toPattern);
    }

    public static String formatDateString(String date, String fromPattern, String toPattern) {
        return formatDate(date, fromPattern, toPattern);
    }

    /** As formatDate(String, String, String), the text read in the given time zone. */
    public static String convertTimezone(String date, String fromPattern, String toPattern, String timeZone) {
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.getDefault());
            if (!TextUtils.isEmpty(timeZone)) {
                from.setTimeZone(TimeZone.getTimeZone(timeZone));
            }
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(from.parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /** Milliseconds of a date text in the pattern (read as UTC), or -1 when unreadable. */
    public static long parseDate(String date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(date).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    public static long parseDateMillis(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static long parseDateToMillis(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static long toMillis(String date, String pattern) {
        return parseDate(date, pattern);
    }

    /**
     * A stored "added" date: the server's epoch seconds (or date text) written as
     * dd-MMM-yyyy HH:mm:ss.
     */
    public static String parseAddedTime(String value) {
        return normalizeDateString(value);
    }

    public static String parseDateToMillis(String value) {
        return normalizeDateString(value);
    }

    public static String toTimestamp(String value) {
        return normalizeDateString(value);
    }

    public static String normalizeDateString(String value) {
        SimpleDateFormat stored = new SimpleDateFormat(STORED_DATE_FORMAT, Locale.getDefault());
        if (TextUtils.isEmpty(value) || value.equalsIgnoreCase("null")) {
            return stored.format(new Date(0));
        }
        if (TextUtils.isDigitsOnly(value)) {
            return stored.format(new Date(Long.parseLong(value) * 1000L));
        }
        try {
            stored.parse(value);
            return value;
        } catch (ParseException e) {
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    return stored.format(new SimpleDateFormat(pattern, Locale.US).parse(value));
                } catch (ParseException ignored) {
                    // next pattern
                }
            }
            return stored.format(new Date(0));
        }
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isBetween(long time, long start, long end) {
        return time >= start && time <= end;
    }

    public static boolean isAiring(long time, long start, long end) {
        return isBetween(time, start, end);
    }

    /** H:MM:SS, or M:SS under an hour. */
    public static String convertMiliToTime(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /** "1h 35m", or "1:35:00" when not in words. */
    public static String formatDuration(long millis, boolean inWords) {
        if (!inWords) {
            return convertMiliToTime(millis);
        }
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        return hours > 0 ? hours + "h " + minutes + "m" : minutes + "m";
    }

    // Transfer and speed labels

    /** A byte count in B, KB, MB or GB (bits when asked). */
    public static String formatSize(double bytes, boolean inBits) {
        double value = inBits ? bytes * 8 : bytes;
        String[] units = inBits ? new String[]{"b", "Kb", "Mb", "Gb"} : new String[]{"B", "KB", "MB", "GB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String formatSpeed(double bytesPerSecond, boolean inBits) {
        return formatSize(bytesPerSecond, inBits) + "/s";
    }

    public static String formatSpeedPair(String download, String upload) {
        return "\u2193 " + download + "  \u2191 " + upload;
    }

    public static String combineSpeeds(String download, String upload) {
        return formatSpeedPair(download, upload);
    }

    public static String buildSpeedText(String download, String upload) {
        return formatSpeedPair(download, upload);
    }

    public static String formatTraffic(String download, String upload) {
        return formatSpeedPair(download, upload);
    }

    public static String formatSpeedNumber(double speed, boolean inBits) {
        return String.format(Locale.US, "%.4f", speed);
    }

    public static String formatSpeedList(String download, String upload) {
        return download + ", " + upload;
    }

    public static String buildSpeedListText(String download, String upload) {
        return formatSpeedList(download, upload);
    }

    // Cast

    /** A cast media description: title, subtitle, studio, poster and the stream. */
    public static MediaInfo buildMediaInfo(String title, String subtitle, String studio, int duration, String url,
                                           String contentType, String image, String bigImage, Object customData) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title == null ? "" : title);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle == null ? "" : subtitle);
        metadata.putString(MediaMetadata.KEY_STUDIO, studio == null ? "" : studio);
        if (!TextUtils.isEmpty(image)) {
            metadata.addImage(new WebImage(Uri.parse(image)));
        }
        if (!TextUtils.isEmpty(bigImage)) {
            metadata.addImage(new WebImage(Uri.parse(bigImage)));
        }
        return new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(metadata)
                .setStreamDuration(duration * 1000L)
                .build();
    }

    // Dashboard

    /** The DNS agent needs a network to resolve through, so it runs only while one is up. */
    public static boolean isAgentEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    /** The upgrade entry shows while in-app purchase is on and nothing was bought yet. */
    public static boolean isShowRemoveAds() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        return config != null && config.getSub_in_app_status() && !PremiumManager.isPremium();
    }

    /** The P2P engine needs more memory than a low-memory device has. */
    public static boolean isP2pBlocked() {
        return isLowerDevice();
    }

    /** The ad-free Massive SDK is not part of this build. */
    public static boolean isMassiveAvailable(Context context) {
        return false;
    }

    public static boolean isMassiveActive(Context context) {
        return false;
    }

    /** Consent matters when usage analytics are configured and consent is asked for. */
    public static boolean isPrivacyConsentRequired(Context context) {
        RemoteConfigModel config = com.zalnotec.androidx.videoplayer.MyApplication.getRemoteConfig();
        return config != null && !TextUtils.isEmpty(config.getAnalyt_server()) && !TextUtils.isEmpty(config.getAnalyt_key())
                && !"null".equalsIgnoreCase(config.getAnalyt_server())
                && com.zalnotec.androidx.videoplayer.MyApplication.getInstance().getPrefManager().isPrivacyConsent();
    }

    /** Forgets the cloud account on this device: no stored credentials, no automatic sign-in. */
    public static void clearAccountData(Context context, Runnable onCleared) {
        unnamed.PreferenceStore prefs = new unnamed.PreferenceStore(context);
        prefs.setLoginUserEmail("");
        prefs.setLoginUserPassword("");
        prefs.setAutoLogin(false);
        if (onCleared != null) {
            onCleared.run();
        }
    }

    /** Opens the category list of one kind of content: live, movie, series or 24_7. */
    public static void openStreamType(Context context, ConnectionInfoModel connectionInfoModel, String streamType) {
        android.content.Intent intent = new android.content.Intent(context, com.zalnotec.androidx.videoplayer.activities.CategoryListActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("media_type", streamType);
        context.startActivity(intent);
    }

    /**
     * Settings open at once when the config leaves them unlocked, after the right passcode when it
     * sets one, and not at all when it turns them off.
     */
    public static void openSettings(RemoteConfigModel remoteConfig, Context context, ConnectionInfoModel connectionInfoModel) {
        android.content.Intent intent = new android.content.Intent(context, com.zalnotec.androidx.videoplayer.activities.SettingListActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        if (canOpenSettings(remoteConfig)) {
            context.startActivity(intent);
        } else if (canOpenSettingsWithPin(remoteConfig)) {
            unnamed.DialogUtils.showSettingsPasscodeDialog(context, remoteConfig.getApp_settings_passcode(), dialog -> context.startActivity(intent));
        } else {
            android.widget.Toast.makeText(context, context.getString(com.loottvpurple.main.purple.R.string.no_permission), android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** The user name the playlist logged in with, as saved at login. */
    public static String getUsername(Context context) {
        return MyApplication.getInstance().getPrefManager().getUsername();
    }

    /** Whether the app talks to an Xtream server, whose channels come with their EPG. */
    public static boolean canSendRequest() {
        return isXstreamMode(MyApplication.getRemoteConfig());
    }

    /**
     * The programmes the Xtream server lists for the 24/7 channel (get_simple_data_table) that have
     * not ended, in the server's order; empty when the server gives none.
     */
    public static List<MovieMetaInfoModel> fetchProgrammes(ConnectionInfoModel connection, LiveChannelModel247 channel) {
        List<MovieMetaInfoModel> programmes = new ArrayList<>();
        RequestBody body = new ApiRequests.ApiRequestBuilder().setEndpoint(ApiRequests.PLAYER_API)
                .addParam("username", connection.getUsername())
                .addParam("password", connection.getPassword())
                .addParam("action", "get_simple_data_table")
                .addParam("stream_id", channel.getStream_id())
                .build();
        Request request = new Request.Builder().url(connection.getDomain_url() + "/player_api.php").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (json.has("epg_listings")) {
                List<MovieMetaInfoModel> listings = new Gson().fromJson(json.getJSONArray("epg_listings").toString(),
                        new TypeToken<List<MovieMetaInfoModel>>() {}.getType());
                long now = System.currentTimeMillis() / 1000;
                for (MovieMetaInfoModel programme : listings) {
                    if (Long.parseLong(programme.getStop_timestamp()) > now) {
                        programmes.add(programme);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UtilMethods", "fetchProgrammes: " + e.getMessage());
        }
        return programmes;
    }
}
