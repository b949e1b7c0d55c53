package unnamed;

import java.net.IDN;
import java.util.List;
import java.util.Locale;

/** Receives DNS server lists from the resolver. */
public interface AddressResolver {
    ListenerType getListenerType();

    void onGlobalUpdate(List<String> servers);

    void onNetworkUpdate(List<String> servers, List<String> knownServers);

    /** Lower-cases the host, drops a trailing dot and turns an internationalised name into ASCII. */
    static String normalize(String host) {
        String trimmed = host.trim().toLowerCase(Locale.ROOT);
        if (trimmed.endsWith(".")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return IDN.toASCII(trimmed);
    }

    enum ListenerType {
        GLOBAL_DEFAULT,
        ANDROID_NETWORK
    }
}
