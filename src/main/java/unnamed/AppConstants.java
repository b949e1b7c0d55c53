package unnamed;

import android.net.Uri;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

/**
 * Values shared by the screens: player names stored in the preferences, the names shown on the
 * settings screens opened with "req_name", and a few app-wide switches.
 */
public class AppConstants {
    // Internal players, as stored in the player preferences
    public static final String PLAYER_VLC = "VLC Player";
    public static final String PLAYER_EXO = "Exo Player";
    public static final String PLAYER_PURPLE = "Purple Player";
    public static final String VLC_PLAYER = PLAYER_VLC;
    public static final String VLC_PLAYER_TYPE = PLAYER_VLC;
    public static final String EXO_PLAYER = PLAYER_EXO;
    public static final String EXO_PLAYER_TYPE = PLAYER_EXO;
    public static final String PURPLE_PLAYER = PLAYER_PURPLE;
    public static final String IJK_PLAYER = PLAYER_PURPLE;
    public static final String BLUE_PLAYER = "Blue Player";
    public static final String PLAYER_NATIVE = PLAYER_PURPLE;
    public static final String DEFAULT_PLAYER = PLAYER_VLC;
    public static final String DEFAULT_PLAYER_TYPE = PLAYER_VLC;
    public static final String INTERNAL_PLAYER = PLAYER_VLC;
    public static final String INTERNAL_PLAYER_ALT = PLAYER_EXO;
    public static final String INTERNAL_PLAYER_BACKUP = PLAYER_PURPLE;
    public static final String PLAYER_INTERNAL = PLAYER_VLC;
    public static final String PLAYER_INTERNAL_2 = PLAYER_EXO;
    public static final String PLAYER_INTERNAL_3 = PLAYER_PURPLE;
    public static final String PLAYER_DEFAULT = PLAYER_VLC;
    public static final String PLAYER_OPTION_ONE = PLAYER_VLC;
    public static final String PLAYER_OPTION_TWO = PLAYER_EXO;
    public static final String PLAYER_OPTION_THREE = PLAYER_PURPLE;
    public static final String PLAYER_TYPE_ONE = PLAYER_VLC;
    public static final String PLAYER_TYPE_TWO = PLAYER_EXO;
    public static final String PLAYER_TYPE_THREE = PLAYER_PURPLE;
    public static final String PLAYER_PACKAGE_1 = PLAYER_VLC;
    public static final String PLAYER_PACKAGE_2 = PLAYER_EXO;
    public static final String PLAYER_PACKAGE_3 = PLAYER_PURPLE;
    public static final String EXTERNAL_PLAYER_PACKAGE_1 = PLAYER_VLC;
    public static final String EXTERNAL_PLAYER_PACKAGE_2 = PLAYER_EXO;
    public static final String EXTERNAL_PLAYER_PACKAGE_3 = PLAYER_PURPLE;
    public static final String DEFAULT_PACKAGE = PLAYER_VLC;
    public static final String PACKAGE_NAME = PLAYER_VLC;
    public static final String PLAY_SOURCE = PLAYER_VLC;
    public static final String NONE = "None";
    public static final String PLAYER_OPTION_INTERNAL = "Internal Player";
    public static final String PLAYER_OPTION_EXTERNAL = "External Player";
    public static final String EXO_PLAYER2_LABEL = "Exo Player";
    public static final String PURPLE_PLAYER_LABEL = "Purple(IJK) Player";
    public static final String DEFAULT_PLAYER_LABEL = "VLC Player";

    // Streams and content
    public static final String STREAM_FORMAT_AUTO = "auto";
    public static final String DEFAULT_STREAM_FORMAT = "ts";
    public static final String DEFAULT_STREAM_TYPE = "live";
    public static final String DEFAULT_MEDIA_TYPE = "live";
    public static final String DEFAULT_TIMEZONE = "Default";
    public static final boolean LIVE_247_MODE = true;
    public static final boolean P2P_SETTING_DEFAULT = true;
    public static final boolean ENABLE_247_SKIP = false;
    public static final boolean SKIP_24_CATEGORY = false;
    public static final boolean HIDE_NON_24H_CHANNELS = false;
    public static final boolean SHOW_24_7 = false;
    public static boolean hideAdult = false;
    public static boolean is247Mode = false;
    public static boolean FROM_HOME = false;
    public static String apiKey = "";
    public static String selectedBackground;

    // Names of the settings screens (the "req_name" extra)
    public static final String ACCOUNT = "Account Info";
    public static final String REQ_ACCOUNT = ACCOUNT;
    public static final String REQ_NAME_ACCOUNT = ACCOUNT;
    public static final String APP_LIST = "App List";
    public static final String APP_LIST_NAME = APP_LIST;
    public static final String APP_LIST_REQ = APP_LIST;
    public static final String APP_LIST_REQ_NAME = APP_LIST;
    public static final String REQ_APP_LIST = APP_LIST;
    public static final String REQ_NAME_APP_LIST = APP_LIST;
    public static final String LOCK_APP_LIST = "Private Menu";
    public static final String LOCK_APP_LIST_NAME = LOCK_APP_LIST;
    public static final String LOCK_APP_LIST_REQ = LOCK_APP_LIST;
    public static final String LOCK_APP_LIST_REQ_NAME = LOCK_APP_LIST;
    public static final String REQ_LOCK_APP_LIST = LOCK_APP_LIST;
    public static final String REQ_NAME_LOCK_APP_LIST = LOCK_APP_LIST;
    public static final String REQ_PRIVATE_APP_LIST = LOCK_APP_LIST;
    public static final String PARENTAL_CONTROL = "Parental Control";
    public static final String PARENTAL_REQ_NAME = PARENTAL_CONTROL;
    public static final String REQ_NAME_LIVE_LOCK = PARENTAL_CONTROL;
    public static String reqName = PARENTAL_CONTROL;
    public static final String PLUGIN_SCREEN_NAME = "Plugins";
    public static final String PLUGIN_REQ_NAME = PLUGIN_SCREEN_NAME;
    public static final String PLUGIN_REQUEST_NAME = PLUGIN_SCREEN_NAME;
    public static final String REQ_PLUGINS = PLUGIN_SCREEN_NAME;
    public static final String RECORDING_PLUGIN = PLUGIN_SCREEN_NAME;
    public static final String RECORDING_PLUGIN_NAME = PLUGIN_SCREEN_NAME;
    public static final String RECORDING_REQ_NAME = PLUGIN_SCREEN_NAME;
    public static final String REQ_RECORDING = PLUGIN_SCREEN_NAME;
    public static final String REQ_RECORDINGS = PLUGIN_SCREEN_NAME;
    public static final String REQ_RECORDING_PLUGIN = PLUGIN_SCREEN_NAME;
    public static final String REQ_RECORDING_SHARE = PLUGIN_SCREEN_NAME;
    public static final String REQ_NAME_RECORDINGS = PLUGIN_SCREEN_NAME;
    public static final String PREMIUM = "Premium";
    public static final String PREMIUM_NAME = PREMIUM;
    public static final String PREMIUM_REQ_NAME = PREMIUM;
    public static final String REQ_PREMIUM = PREMIUM;
    public static final String REQ_NAME_PREMIUM = PREMIUM;
    public static final String REQ_UPGRADE = PREMIUM;
    public static final String REQ_UPGRADE_PREMIUM = PREMIUM;
    public static final String REFRESH = "Refresh Data";
    public static final String REFRESH_NAME = REFRESH;
    public static final String REFRESH_REQ = REFRESH;
    public static final String REQ_REFRESH = REFRESH;
    public static final String REQ_REFRESH_DATA = REFRESH;
    public static final String REQ_NAME_REFRESH = REFRESH;
    public static final String VPN = "VPN";
    public static final String VPN_NAME = VPN;
    public static final String VPN_REQ_NAME = VPN;
    public static final String VPN_REQUEST_NAME = VPN;
    public static final String VPN_SETTINGS = VPN;
    public static final String REQ_VPN = VPN;
    public static final String REQ_NAME_VPN = VPN;
    public static final String SETTINGS_REQ_NAME = VPN;
    public static final String SETTINGS_REQUEST_NAME = VPN;
    public static final String REPORT_ISSUE_REQUEST = "Privacy Policy";
    public static final String REQ_REMOTE_SUPPORT = "Remote Support";
    public static final String SUPPORTUS_NAME = "Support Us";
    public static final String PLAYER_SELECTION_REQ = "External Players";

    /** Path and query of a OneStream login request, to add to the connection's domain URL. */
    public static String getUrlSuffix(ConnectionInfoModel connection) {
        return "/play/b2c/v1/auth?username=" + Uri.encode(connection.getUsername()) + "&password="
                + Uri.encode(connection.getPassword());
    }

    public static String getStreamSuffix(ConnectionInfoModel connection) {
        return getUrlSuffix(connection);
    }
}
