package unnamed;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * Profiles of a connection: a code login whose provider turns on multiple profiles opens
 * through the profile chooser, and its dashboard offers switching profiles.
 */
public class AccessChecker2 {
    private static final int DEFAULT_MAX_PROFILES = 5;

    private static boolean isCodeLogin(ConnectionInfoModel connection) {
        String loginType = connection.getLoginType();
        return "LOGIN_WITH_CODE".equals(loginType) || "ACTIVATE_DEVICE".equals(loginType)
                || "MAC_KEY".equals(loginType);
    }

    /** The connection has profiles, so opening it goes through the profile chooser. */
    public static boolean isRestricted(ConnectionInfoModel connection) {
        return connection != null && isCodeLogin(connection) && connection.isMultiProfile()
                && connection.isSubProfileEnabled();
    }

    public static boolean isAllowed(ConnectionInfoModel connection) {
        return isRestricted(connection);
    }

    public static boolean isAllowedFor(ConnectionInfoModel connection) {
        return isRestricted(connection);
    }

    /** The dashboard offers switching profiles (rather than only logging out). */
    public static boolean isAccessAllowed(RemoteConfigModel config, ConnectionInfoModel connection) {
        return config != null && isRestricted(connection);
    }

    public static boolean hasAccess(RemoteConfigModel config, ConnectionInfoModel connection) {
        return isAccessAllowed(config, connection);
    }

    public static boolean checkAccess(RemoteConfigModel config, ConnectionInfoModel connection) {
        return isAccessAllowed(config, connection);
    }

    public static boolean isAllowed(RemoteConfigModel config, ConnectionInfoModel connection) {
        return isAccessAllowed(config, connection);
    }

    public static boolean isAllowedFor(RemoteConfigModel config, ConnectionInfoModel connection) {
        return isAccessAllowed(config, connection);
    }

    public static boolean isAccessGranted(RemoteConfigModel config, ConnectionInfoModel connection) {
        return isAccessAllowed(config, connection);
    }

    public static boolean isAccountMatch(RemoteConfigModel config, ConnectionInfoModel connection) {
        return isAccessAllowed(config, connection);
    }

    public static boolean canSwitchAccount(RemoteConfigModel config, ConnectionInfoModel connection) {
        return isAccessAllowed(config, connection);
    }

    /** The main row of the connection, not one of its sub-profiles. */
    public static boolean isPrimaryConnection(ConnectionInfoModel connection) {
        return connection != null && !connection.isIs_sub_profile();
    }

    public static int maxProfileCount(ConnectionInfoModel connection) {
        return connection.getSubProfileLimit() > 0 ? connection.getSubProfileLimit() : DEFAULT_MAX_PROFILES;
    }
}
