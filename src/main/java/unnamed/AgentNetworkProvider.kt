/*
 * Reports the device's connectivity state through the NetworkProvider interface by querying the
 * system ConnectivityManager. getNetworks builds one AndroidNetwork for each internet-capable
 * network, holding a transport bit mask, its DNS server addresses as strings and whether it is the
 * active network. The other three methods look only at the active network. No state is kept
 * between calls: each method fetches the manager afresh, and a missing manager or any exception
 * becomes an empty list, "unknown" or false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.agent.platform.AndroidNetwork
import com.agent.platform.NetworkProvider
import java.net.InetAddress

class AgentNetworkProvider(context: Context) : NetworkProvider {

    /**
     * Holds the application context rather than the caller's, so the provider does not keep a
     * shorter-lived context such as an activity alive.
     */
    private val context = context.applicationContext

    override fun getNetworks(): List<AndroidNetwork> {
        // If any exception occurs, the partly built list is discarded and an empty list is
        // returned.
        return try {
            val cm = getConnectivityManager() ?: return emptyList()

            // Get the current active network for comparison
            var activeNetwork: Network?
            activeNetwork = cm.getActiveNetwork()

            val result = mutableListOf<AndroidNetwork>()

            for (network in cm.getAllNetworks()) {
                val capabilities = cm.getNetworkCapabilities(network)
                val linkProperties = cm.getLinkProperties(network)

                // Skip networks that are not internet-capable
                if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    continue
                }

                // Determine flags based on capabilities: 1 = cellular, 2 = wifi, 4 = vpn
                var flags = 0

                // The bits add up: a VPN running over Wi-Fi gives 2 or 4 = 6, while a network with
                // none of these three transports, such as ethernet, gets 0.
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    flags = flags or 1
                }
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    flags = flags or 2
                }
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    flags = flags or 4
                }

                // Check if this network is the currently active one
                val isCurrentNetwork = (network == activeNetwork)

                // Get DNS hosts
                val dnsHosts = mutableListOf<String>()
                // If linkProperties is null, dnsHosts stays empty. Only addresses with a non-null
                // hostAddress are added, in the order the link properties list them.
                linkProperties?.dnsServers?.forEach { inetAddress ->
                    inetAddress.hostAddress?.let { dnsHosts.add(it) }
                }

                // At most one entry is marked current. When there is no active network, no entry
                // is marked.
                result.add(AndroidNetwork(flags, dnsHosts, isCurrentNetwork))
            }

            result
        } catch (e: Exception) {
            // Handle any exception that might occur
            emptyList()
        }
    }

    /**
     * Returns only the active network's DNS servers, as InetAddress objects. No active network, no
     * link properties or an exception gives an empty list.
     */
    override fun getDnsServers(): List<InetAddress> {
        try {
            val cm = getConnectivityManager() ?: return emptyList()

            // Get the active network
            val activeNetwork = cm.getActiveNetwork() ?: return emptyList()

            val linkProperties = cm.getLinkProperties(activeNetwork)
            return linkProperties?.dnsServers ?: emptyList()
        } catch (e: Exception) {
            // Handle any exception
            return emptyList()
        }
    }

    /**
     * The order of the checks decides the result: a network with both Wi-Fi and cellular
     * transports reports "wifi", and VPN or other transports fall through to "unknown".
     */
    override fun getActiveNetworkType(): String {
        try {
            val cm = getConnectivityManager() ?: return "unknown"

            // Get the active network
            val activeNetwork = cm.activeNetwork ?: return "unknown"

            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return "unknown"

            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        } catch (e: Exception) {
            return "unknown"
        }
    }

    /**
     * True only when an active network exists and advertises the internet capability. Validation
     * of that capability is not checked.
     */
    override fun isNetworkAvailable(): Boolean {
        try {
            val cm = getConnectivityManager() ?: return false

            // Get the active network
            val activeNetwork = cm.activeNetwork ?: return false

            val capabilities = cm.getNetworkCapabilities(activeNetwork)

            return capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns null instead of throwing when the lookup gives nothing or an object of another type,
     * and callers treat null as "no networks".
     */
    private fun getConnectivityManager(): ConnectivityManager? {
        val service = context.getSystemService(Context.CONNECTIVITY_SERVICE)
       return if(service is ConnectivityManager) service else null
    }
}
