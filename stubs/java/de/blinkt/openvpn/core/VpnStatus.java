// Stand-in for OpenVPN for Android's status holder: keeps the last state and message and tells the app through the VPN_STATUS broadcast.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

public class VpnStatus {

    public static final String ACTION_VPN_STATUS = "de.blinkt.openvpn.VPN_STATUS";

    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String state = "NOPROCESS";
    private static String message = "";
    private static int messageRes;

    public static synchronized boolean isVPNActive() {
        return level != ConnectionStatus.LEVEL_AUTH_FAILED && level != ConnectionStatus.LEVEL_NOTCONNECTED
                && level != ConnectionStatus.UNKNOWN_LEVEL;
    }

    public static synchronized String getLastCleanLogMessage(Context context) {
        String text = messageRes != 0 ? context.getString(messageRes) : state;
        return message == null || message.isEmpty() ? text : text + ": " + message;
    }

    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        VpnStatus.state = state;
        VpnStatus.message = message;
        VpnStatus.messageRes = resId;
        VpnStatus.level = level;
    }

    public static void logError(int resId) {
        updateStateString("ERROR", "", resId, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    public static void broadcast(Context context) {
        Intent intent = new Intent(ACTION_VPN_STATUS);
        intent.setPackage(context.getPackageName());
        synchronized (VpnStatus.class) {
            intent.putExtra("status", level.name());
            intent.putExtra("detailstatus", state);
        }
        context.sendBroadcast(intent);
    }
}
