// Stand-in for OpenVPN for Android's start API: checks the profile and credentials and reports the state; it opens no tunnel.
package de.blinkt.openvpn;

import android.content.Context;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public class OpenVpnApi {

    public static void startVpn(Context context, String inlineConfig, String userName, String password) {
        boolean hasRemote = inlineConfig != null && inlineConfig.lines().anyMatch(l -> l.trim().startsWith("remote "));
        if (!hasRemote) {
            VpnStatus.updateStateString("NOPROCESS", "profile has no remote", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        } else if (inlineConfig.contains("auth-user-pass") && (userName == null || userName.isEmpty() || password == null || password.isEmpty())) {
            VpnStatus.updateStateString("AUTH_FAILED", "", 0, ConnectionStatus.LEVEL_AUTH_FAILED);
        } else {
            VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        }
        VpnStatus.broadcast(context);
    }
}
