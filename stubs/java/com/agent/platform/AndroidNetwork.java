// Stand-in for the DNS agent SDK's network record: transport flags (1 cellular, 2 Wi-Fi, 4 VPN), DNS hosts, whether it is the active one.
package com.agent.platform;

import java.util.List;

public class AndroidNetwork {

    private final int flags;
    private final List<String> dnsHosts;
    private final boolean isCurrentNetwork;

    public AndroidNetwork(int flags, List<String> dnsHosts, boolean isCurrentNetwork) {
        this.flags = flags;
        this.dnsHosts = dnsHosts;
        this.isCurrentNetwork = isCurrentNetwork;
    }

    public int getFlags() {
        return flags;
    }

    public List<String> getDnsHosts() {
        return dnsHosts;
    }

    public boolean isCurrentNetwork() {
        return isCurrentNetwork;
    }
}
