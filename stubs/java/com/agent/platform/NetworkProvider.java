// Stand-in for the DNS agent SDK's network interface, which the app implements.
package com.agent.platform;

import java.net.InetAddress;
import java.util.List;

public interface NetworkProvider {

    List<AndroidNetwork> getNetworks();

    List<InetAddress> getDnsServers();

    String getActiveNetworkType();

    boolean isNetworkAvailable();
}
