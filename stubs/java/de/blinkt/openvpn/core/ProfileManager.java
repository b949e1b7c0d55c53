// Stand-in for OpenVPN for Android's profile store: disconnecting the profile clears the state.
package de.blinkt.openvpn.core;

import android.content.Context;

public class ProfileManager {

    public static void setConntectedVpnProfileDisconnected(Context context) {
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
    }
}
