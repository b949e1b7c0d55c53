/*
 * A VPN service that points the device's DNS at a server taken from the start intent: on each
 * start, a worker thread builds a tunnel interface with that model's address and primary DNS
 * server, opens a UDP channel to the server that is kept outside the tunnel, then idles until told
 * to stop. A broadcast receiver registered in onCreate turns the deactivate action into a cleared
 * keepRunning flag, so the worker loop ends and its finally block closes the interface and
 * channel. Preferences hold "isStarted", set when a worker starts and reset in onDestroy along
 * with removing "dnsModel". The static running flag shows whether setup finished.
 */
package com.zalnotec.androidx.videoplayer.services;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.CurrentDNSModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;

public class DNSServices extends VpnService {
    public static final String ACTION_DEACTIVATE = "ACTION_DEACTIVATE";
    public static final String ACTION_ACTIVATE = "ACTION_ACTIVATE";
    public static final String CONNECTION_STATUS = "CONNECTION_STATUS";
    /**
     * Key under which the start intent carries the CurrentDNSModel parcelable that the worker
     * thread reads.
     */
    public static final String EXTRA_DNS_MODEL = "DNSModelIntent";
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Static, so each new service instance replaces it in onCreate; onDestroy unregisters the
     * current one.
     */
    public static BroadcastReceiver deactivateReceiver;
    /**
     * Set true only after the tunnel and channel are set up, and false when setup throws or
     * stopTunnel runs; being static, it can be read without a service instance.
     */
    public static boolean running;
    public String TAG = "DNSService";
    public PendingIntent pendingIntent;
    public Builder builder = new Builder();
    public ParcelFileDescriptor tunInterface;
    public Thread workerThread;
    public Gson gson;
    public SharedPreferences preferences;
    /**
     * Loop condition for the worker thread; deactivate is the only method that changes it.
     */
    public boolean keepRunning = true;
    public CurrentDNSModel dnsModel = new CurrentDNSModel();
    public String lastStatus = "";
    public DatagramChannel tunnelChannel;
    /**
     * On Android API level 33 or newer the {@link Context#registerReceiver(BroadcastReceiver, IntentFilter, int)}-Method is changed to handle the Exported flags.<br>
     * There "deactivateReceiver" is registered as exported.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            deactivateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent json) {
                    // Guards on the action even though the filter only admits ACTION_DEACTIVATE.
                    if (json.getAction().equals(ACTION_DEACTIVATE))
                        deactivate();
                }
            };
            registerReceiver(deactivateReceiver, new IntentFilter(ACTION_DEACTIVATE), Context.RECEIVER_EXPORTED);
        } else {
            deactivateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent json) {
                    if (json.getAction().equals(ACTION_DEACTIVATE))
                        deactivate();
                }
            };
            registerReceiver(deactivateReceiver, new IntentFilter(ACTION_DEACTIVATE));
        }
    }

    @Override
    public void onDestroy() {
        // The tunnel is torn down before the receiver is removed, so a deactivate broadcast cannot
        // arrive for a receiver that is already gone.
        stopTunnel();
        unregisterReceiver(deactivateReceiver);
        preferences.edit().putBoolean("isStarted", false).apply();
        preferences.edit().remove("dnsModel").apply();
    }

    @Override
    public void onRevoke() {
        // Called when the system withdraws VPN permission; it is handled with the same teardown as
        // a normal stop.
        stopTunnel();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent != null) {
            // The previous worker is captured so the new one can wait for it to finish closing its
            // interface and channel before reusing those fields.
            final Thread previousThread = workerThread;
            final int currentStartId = startId;
            if (previousThread != null)
                previousThread.interrupt();
            workerThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        if (previousThread != null)
                            previousThread.join();
                        dnsModel = intent.getParcelableExtra(EXTRA_DNS_MODEL);
                        // The tunnel address uses a /24 prefix, and the model's primary IP becomes
                        // the only DNS server of the VPN; establish returns null if VPN permission
                        // has not been granted.
                        tunInterface = builder
                                .setSession(getText(R.string.app_name).toString())
                                .addAddress(dnsModel.getDnsIpAddress(), 24)
                                .addDnsServer(dnsModel.getDnsPrimaryIp())
                                .establish();
                        /// Open a channel to the primary DNS server and exclude its socket from the VPN.
                        tunnelChannel = DatagramChannel.open();
                        // Connecting a DatagramChannel only fixes its remote address; no packet is
                        // sent at this point.
                        tunnelChannel.connect(new InetSocketAddress(dnsModel.getDnsPrimaryIp(), 8000));
                        // protect keeps this socket's traffic out of the tunnel, so it does not
                        // loop back into this VPN.
                        protect(tunnelChannel.socket());
                        running = true;
                        // Polls every 100 ms; an interrupt during sleep throws
                        // InterruptedException, which lands in the catch below and stops the
                        // service.
                        while (keepRunning)
                            Thread.sleep(100);
                    } catch (Exception e) {
                        running = false;
                        e.printStackTrace();
                        // stopSelf with a start id stops the service only if no later start
                        // request has arrived.
                        stopSelf(currentStartId);
                    } finally {
                        try {
                            // Runs on every exit path, normal or exceptional; nulling the fields
                            // lets the next worker and these checks see that nothing is open.
                            if (tunInterface != null) {
                                tunInterface.close();
                                tunInterface = null;
                            }
                            if (tunnelChannel != null) {
                                tunnelChannel.close();
                                tunnelChannel = null;
                            }
                        } catch (IOException e) {
                            UtilMethods.log(TAG, e.getMessage());
                        }
                    }
                }
            }, "DNS Changer");
            workerThread.start();
            // Written as soon as the worker starts, before the tunnel is actually established.
            preferences.edit().putBoolean("isStarted", true).apply();
        }
        // START_STICKY lets the system restart the service with a null intent, which the null
        // check above skips.
        return START_STICKY;
    }

    public final void setTunnel(DatagramChannel channel) {
        tunnelChannel = channel;
    }

    /**
     * Stops the worker thread and the service.
     */
    public final void stopTunnel() {
        // Cleared before the interrupt, so readers see the tunnel as down while the worker is
        // still closing it.
        running = false;
        try {
            /// If the Tun-Thread is not yet stopped interrupt it.
            if (workerThread != null) {
                workerThread.interrupt();
                // Nulling it means a later onStartCommand does not join this thread.
                workerThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // stopSelf without an id stops the service regardless of pending start requests, which
        // leads to onDestroy.
        stopSelf();
    }

    public void deactivate() {
        // The worker notices within about 100 ms, the length of one sleep, and then closes the
        // tunnel in its finally block.
        keepRunning = false;
        stopSelf();
    }

    public final void setTunInterface(ParcelFileDescriptor tunInterface) {
        this.tunInterface = tunInterface;
    }
}
