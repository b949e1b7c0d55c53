package com.zalnotec.androidx.videoplayer.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.castsdk.device.CastDeviceConnectionListener;
import com.castsdk.device.ConnectableDevice;
import com.castsdk.discovery.DiscoveryManager;
import com.loottvpurple.main.purple.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast session of the live screens: the devices found on the network, the one connected,
 * and whether the last video sent to it failed.
 */
public class CastUtils {
    private final List<ConnectableDevice> devices = new ArrayList<>();
    private ConnectableDevice connectedDevice;
    private CastDeviceConnectionListener listener;
    private boolean videoError;

    /**
     * Lets the user pick a device to cast to, or disconnect the one in use. The listener hears
     * the connection and, later, playback errors.
     */
    public void showCastDeviceList(Activity activity, CastDeviceConnectionListener listener) {
        this.listener = listener;
        if (connectedDevice != null) {
            new AlertDialog.Builder(activity).setMessage(R.string.cast_disconnect_confirm)
                    .setPositiveButton(R.string.yes, (dialog, which) -> disconnect())
                    .setNegativeButton(R.string.no, null)
                    .show();
            return;
        }
        devices.clear();
        devices.addAll(DiscoveryManager.getInstance().getCompatibleDevices().values());
        if (devices.isEmpty()) {
            new AlertDialog.Builder(activity).setTitle(R.string.cast_to_device)
                    .setMessage(R.string.cast_no_devices)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getFriendlyName();
        }
        new AlertDialog.Builder(activity).setTitle(R.string.cast_to_device)
                .setItems(names, (dialog, which) -> connect(devices.get(which)))
                .show();
    }

    private void connect(ConnectableDevice device) {
        connectedDevice = device;
        videoError = false;
        if (listener != null) {
            listener.onConnected(device);
        }
    }

    private void disconnect() {
        ConnectableDevice device = connectedDevice;
        connectedDevice = null;
        if (listener != null) {
            listener.onDisConnected(device);
        }
    }

    public boolean isDeviceConnected() {
        return connectedDevice != null;
    }

    /** Sends the stream to the connected device; without one, the listener hears an error. */
    public void castVideo(String url, String title, String iconUrl) {
        if (connectedDevice == null) {
            videoError = true;
            if (listener != null) {
                listener.onVideoPlayedError(title);
            }
            return;
        }
        videoError = false;
        connectedDevice.playMedia(url, title, iconUrl);
    }

    public boolean isVideoError() {
        return videoError;
    }

    public void resetPlayError() {
        videoError = false;
    }
}
