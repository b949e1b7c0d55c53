/*
 * Matches a stored connection to one of a list of DNS records, copies that record's per-media-type
 * hosts onto the connection on a background task, deletes cached content and resets update times
 * for each type whose host changed, saves the connection and reports the changed type keys.
 * syncConnectionDns chains this update with notifyDnsSyncResult, which picks one of three listener
 * callbacks from the changed keys and the live update time. launchFetchForMediaTypes turns a set
 * of such keys into one fetch activity launch. Throughout, null and empty strings count as equal.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DnsSyncUtils {
    public static final String LOG_TAG = "DnsSyncDiag";

    public static void syncConnectionDns(Context context,
                                         ConnectionInfoModel connection,
                                         List<DnsModel> dnsArray,
                                         SyncListener syncListener) {

        // Passing null skipTypes checks every media type; the callback runs after the task, or at
        // once with an empty set when inputs are null or no record matches.
        updateConnectionDns(context, connection, dnsArray, null, (changedKeys) -> {
            notifyDnsSyncResult(connection, syncListener, changedKeys);
        });
    }

    /**
     * TextUtils.isEmpty maps both null and "" to "", so (null, "") is equal, while ("a", null)
     * compares "a" with "" and is not; the comparison is case-sensitive.
     */
    public static boolean equalsNullAsEmpty(String a, String b) {
        String left = TextUtils.isEmpty(a) ? "" : a;
        String right = TextUtils.isEmpty(b) ? "" : b;
        return left.equals(right);
    }

    public static void notifyDnsSyncResult(ConnectionInfoModel connection,
                                           SyncListener syncListener,
                                           Set changedKeys) {
        // -1 is the marker for live content that has never been loaded, and updateConnectionDns
        // writes it back when live data is deleted.
        boolean isNeverUpdated = (connection.getLast_live_updated_time() == -1L);
        // 12 * 60 * 60 * 1000 is 43,200,000 ms; a live load 13 hours ago fails this test, so with
        // no changed keys onFetchRequired is called.
        boolean isUpToDate = (System.currentTimeMillis() - connection.getLast_live_updated_time() < 12 * 60 * 60 * 1000);

        // Any changed key gives onMediaTypesChanged, whatever the age of the data. onSyncFinished
        // needs no changes and a live load within the last 12 hours. Everything else needs a
        // refresh.
        if (!isNeverUpdated && isUpToDate && changedKeys.isEmpty()) {
            syncListener.onSyncFinished();
        } else if (!changedKeys.isEmpty()) {
            syncListener.onMediaTypesChanged(changedKeys);
        } else {
            syncListener.onFetchRequired();
        }
    }

    /**
     * The domain URL pass runs over the whole list before the DNS id pass, so a URL match wins
     * even if an earlier entry matches by id; among duplicates the first in list order wins, null
     * entries are skipped, and null means no match.
     */
    public static DnsModel findMatchingDns(ConnectionInfoModel connection,
                                            List<DnsModel> dnsArray) {
        String domainUrl = connection.getDomain_url();
        if (!TextUtils.isEmpty(domainUrl)) {
            for (DnsModel dns : dnsArray) {
                if (dns != null
                        && dns.getmUrl() != null
                        && dns.getmUrl().equalsIgnoreCase(domainUrl)) {
                    return dns;
                }
            }
        }

        String xstreamDnsId = connection.getXstreamDNSID();
        // Only reached when no URL matched; unlike the URL pass, the id comparison is
        // case-sensitive.
        if (!TextUtils.isEmpty(xstreamDnsId)) {
            for (DnsModel dns : dnsArray) {
                if (dns != null && xstreamDnsId.equals(dns.getDnsID())) {
                    return dns;
                }
            }
        }

        return null;
    }

    /**
     * Launches FetchDataActivity for the first media type; the remaining types
     * are passed along as pending media types.
     */
    public static void launchFetchForMediaTypes(Context context, ConnectionInfoModel connection, Set<String> mediaTypes) {
        // Null or empty input returns silently without starting anything.
        if (context == null || connection == null || mediaTypes == null || mediaTypes.isEmpty()) {
            return;
        }

        // Which type launches first follows the set's iteration order; a set iterating movie,
        // series, epg gives media_type movie and pending_media_types [series, epg].
        ArrayList<String> queue = new ArrayList<>(mediaTypes);
        String first = queue.remove(0);

        Intent intent = new Intent(context, FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("fromMain", true);
        intent.putExtra("media_type", first);
        intent.putExtra("is_dns_sync_refresh", true);
        intent.putStringArrayListExtra("pending_media_types", queue);

        context.startActivity(intent);
    }

    /**
     * True when the two strings differ after null and empty are both treated as "".
     */
    public static boolean isValueChanged(String dnsValue, String domainValue) {
        return isValueDiffering(dnsValue, domainValue);
    }

    /**
     * The matching record is found on the calling thread; the copy, the deletions and the save run
     * in the BackgroundTask, which edits the passed connection in place. skipTypes and listener
     * may be null, and the listener gets the changed keys only after the task finishes.
     */
    public static void updateConnectionDns(Context context,
                                            ConnectionInfoModel connection,
                                            List<DnsModel> dnsArray,
                                            Set<String> skipTypes,
                                            ResultListener listener) {
        // Every early exit hands the listener an empty set, so callers see the same result as
        // "nothing changed".
        if (context == null || connection == null || dnsArray == null) {
            if (listener != null) listener.onResult(new HashSet<>());
            return;
        }

        DnsModel matchingDns = findMatchingDns(connection, dnsArray);
        if (matchingDns == null) {
            if (listener != null) listener.onResult(new HashSet<>());
            return;
        }

        // The task uses the application context, not the caller's context, for every repository
        // call.
        Context appContext = context.getApplicationContext();
        new BackgroundTask<Void, Void>() {
            // Filled in doInBackground and read in onPostExecute; it can hold live, epg, movie,
            // series and 24_7, since catch_up is folded into live before it is read.
            public final Set<String> changedKeys = new HashSet<>();

            @Override
            public Void doInBackground(Void... params) {
                // A uid of zero or less means the connection has no stored id yet; it is looked up
                // by friendly name and domain URL and kept only when positive, otherwise the
                // deletions and save below use the old uid.
                if (connection.getUid() <= 0) {
                    long uid = ContentRepository.init(appContext)
                            .getConnectionIdByUrl(connection.getFriendly_name(), connection.getDomain_url());
                    if (uid > 0) {
                        connection.setUid(uid);
                    }
                }

                // Live og catch-up DNS hoppes over sammen under nøkkelen "live".
                if (skipTypes == null || !skipTypes.contains("live")) {
                    if (isValueChanged(matchingDns.getLiveDns(), connection.getLive_dns())) {
                        changedKeys.add("live");
                    }
                    // The setter runs even when the value is unchanged, so a stored "" becomes
                    // null when the record holds null, without adding a key.
                    connection.setLive_dns(matchingDns.getLiveDns());

                    if (isValueChanged(matchingDns.getCatchupDns(), connection.getCatchup_dns())) {
                        changedKeys.add("catch_up");
                    }
                    connection.setCatchup_dns(matchingDns.getCatchupDns());
                }

                if (skipTypes == null || !skipTypes.contains("epg")) {
                    if (isValueChanged(matchingDns.getEpgDns(), connection.getEpg_dns())) {
                        changedKeys.add("epg");
                    }
                    connection.setEpg_dns(matchingDns.getEpgDns());
                }

                if (skipTypes == null || !skipTypes.contains("movie")) {
                    if (isValueChanged(matchingDns.getMovieDns(), connection.getMovie_dns())) {
                        changedKeys.add("movie");
                    }
                    connection.setMovie_dns(matchingDns.getMovieDns());
                }

                if (skipTypes == null || !skipTypes.contains("series")) {
                    if (isValueChanged(matchingDns.getSeriesDns(), connection.getSeries_dns())) {
                        changedKeys.add("series");
                    }
                    connection.setSeries_dns(matchingDns.getSeriesDns());
                }

                // The 24_7 key is driven by the record's sport guide DNS value.
                if (skipTypes == null || !skipTypes.contains("24_7")) {
                    if (isValueChanged(matchingDns.getSportGuideDns(), connection.getSport_guide_dns())) {
                        changedKeys.add("24_7");
                    }
                    connection.setSport_guide_dns(matchingDns.getSportGuideDns());
                }

                // En endret catch-up DNS behandles som en endring i live.
                if (changedKeys.contains("catch_up")) {
                    changedKeys.remove("catch_up");
                    changedKeys.add("live");
                }

                // Slett cached data for de endrede typene
                if (!changedKeys.isEmpty()) {
                    ContentRepository repo = ContentRepository.init(appContext);
                    // Each changed key deletes its cached rows and resets its update time to -1,
                    // the never-loaded marker; 24_7 only resets its time and deletes nothing.
                    for (String key : changedKeys) {
                        switch (key) {
                            case "epg":
                                repo.deleteEpgAndDescriptions(connection.getUid());
                                break;
                            case "movie":
                                repo.deleteVod(connection.getUid());
                                connection.setLast_vod_updated_time(-1);
                                break;
                            case "live":
                                repo.deleteLiveChannelsByConnection(connection.getUid());
                                // Diagnosetekst; logges ikke.
                                new StringBuilder().append("ConnectionDnsSyncUtils uid=")
                                        .append(connection.getUid()).append(" name=")
                                        .append(connection.getFriendly_name());
                                connection.setLast_live_updated_time(-1);
                                break;
                            case "series":
                                repo.deleteSeries(connection.getUid());
                                connection.setLast_series_updated_time(-1);
                                break;
                            case "24_7":
                                connection.setLast_live_updated_time247(-1);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // The connection is saved even when no key changed, so a newly found uid and any
                // null or empty swaps from the setters are kept.
                ContentRepository.init(appContext).updateConnection(connection);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The listener receives the same set the task filled.
                if (listener != null) listener.onResult(changedKeys);
            }
        }.execute();
    }

    /**
     * For ("a", "b") this returns true, and for (null, "") it returns false.
     */
    public static boolean isValueDiffering(String panelValue, String storedValue) {
        return !equalsNullAsEmpty(panelValue, storedValue);
    }
}
