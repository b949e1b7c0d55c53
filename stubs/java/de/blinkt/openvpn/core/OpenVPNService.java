// Stand-in for OpenVPN for Android's VPN service: binds, reports its state and stops; it opens no tunnel.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNService extends Service {

    private final LocalBinder binder = new LocalBinder();
    private final Management management = new Management();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public Management getManagement() {
        return management;
    }

    public class LocalBinder extends Binder {

        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    /** The management connection to the OpenVPN process. */
    public class Management {

        public boolean stopVPN(boolean replaceConnection) {
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            VpnStatus.broadcast(OpenVPNService.this);
            stopSelf();
            return true;
        }
    }
}
