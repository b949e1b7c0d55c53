package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the default network for the screen in front: a screen that is a ConnectivityListener
 * hears when the connection is lost or comes back, on the main thread.
 */
public class ConnectivityMonitor {

    public interface ConnectivityListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    public static ConnectivityMonitor instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    public static synchronized ConnectivityMonitor getInstance() {
        if (instance == null) {
            instance = new ConnectivityMonitor();
        }
        return instance;
    }

    public void register(Context context) {
        unregister();
        if (!(context instanceof ConnectivityListener)) {
            return;
        }
        final ConnectivityListener listener = (ConnectivityListener) context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(() -> listener.onNetworkConnectionChanged(true));
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(() -> listener.onNetworkConnectionChanged(false));
            }
        };
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public void unregister() {
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        connectivityManager = null;
        networkCallback = null;
    }
}
