package unnamed;

import android.text.TextUtils;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;

import java.util.List;

/**
 * The server of each kind of content: a connection made from a DNS entry may keep live, movies,
 * series, EPG and catch-up on different hosts; without one, the main address serves all.
 */
public class ConnectionUtils {
    /** Copies the DNS entry's per-content hosts onto the connection. */
    public static void applyDns(ConnectionInfoModel connection, DnsModel dns) {
        if (connection == null || dns == null) {
            return;
        }
        connection.setLive_dns(dns.getLiveDns());
        connection.setMovie_dns(dns.getMovieDns());
        connection.setSeries_dns(dns.getSeriesDns());
        connection.setEpg_dns(dns.getEpgDns());
        connection.setCatchup_dns(dns.getCatchupDns());
        connection.setSport_guide_dns(dns.getSportGuideDns());
    }

    public static DnsModel findDnsById(List<DnsModel> dnsList, String dnsId) {
        if (dnsList == null || dnsId == null) {
            return null;
        }
        for (DnsModel dns : dnsList) {
            if (dnsId.equals(dns.getDnsID())) {
                return dns;
            }
        }
        return null;
    }

    public static DnsModel findDns(List<DnsModel> dnsList, String dnsId) {
        return findDnsById(dnsList, dnsId);
    }

    /**
     * The host for the content type ("live", "24_7", "movie", "series", "epg", "catch_up",
     * "sport_guide"), without a trailing slash.
     */
    public static String getServerUrl(ConnectionInfoModel connection, String type) {
        String host = null;
        if (type != null) {
            switch (type) {
                case "live":
                case "24_7":
                    host = connection.getLive_dns();
                    break;
                case "movie":
                    host = connection.getMovie_dns();
                    break;
                case "series":
                    host = connection.getSeries_dns();
                    break;
                case "epg":
                    host = connection.getEpg_dns();
                    break;
                case "catch_up":
                    host = connection.getCatchup_dns();
                    break;
                case "sport_guide":
                    host = connection.getSport_guide_dns();
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(host) || host.equalsIgnoreCase("null")) {
            host = connection.getDomain_url();
        }
        while (host != null && host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    public static String resolveServerUrl(ConnectionInfoModel connection, String type) {
        return getServerUrl(connection, type);
    }

    public static String getBaseUrl(ConnectionInfoModel connection, String type) {
        return getServerUrl(connection, type);
    }
}
