package unnamed;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

/** Connections that come from the activation portal rather than being typed in. */
public class PortalUtils {
    /** Added with a device activation code or a MAC key, so the portal must still accept it. */
    public static boolean isPortal(ConnectionInfoModel connection) {
        return connection.hasDeviceActiveCode() || connection.isMacKey();
    }
}
