// Stand-in for the cast SDK's discovery of devices on the network: it finds one, on this machine.
package com.castsdk.discovery;

import com.castsdk.device.ConnectableDevice;

import java.net.InetAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoveryManager {

    private static DiscoveryManager instance;

    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();

    private DiscoveryManager() {
        InetAddress here = InetAddress.getLoopbackAddress();
        devices.put(here.getHostAddress(), new ConnectableDevice("TV on " + here.getHostName()));
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
        return instance;
    }

    /** The devices found, by address. */
    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return Collections.unmodifiableMap(devices);
    }
}
