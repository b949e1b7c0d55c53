package com.zalnotec.androidx.videoplayer.activities;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.database.ConnectionDetailsStore;
import com.zalnotec.androidx.videoplayer.database.ResponseStore;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import unnamed.AppConstants;
import unnamed.CachedLists;
import unnamed.EpgLoader;
import unnamed.JsonRequestTask;
import unnamed.FetchTask;
import unnamed.BackgroundTask;
import unnamed.NonNull2;

public class FetchDataActivity extends BaseActivity {

    public static boolean is247Mode;
    public Calendar calendar;
    public FetchDataActivity activity;
    public ConnectionInfoModel connectionInfo;
    public String mediaType;
    public String cacheKey;
    public boolean fromMain; // false if redirecting to dashboard instead
    public boolean isFromSetting = false;
    public boolean isRefresh = false;
    public boolean isJumpToDashboard = false;
    public boolean isLiveLoaded = false;
    public boolean isDnsSyncRefresh = false;
    public RemoteConfigModel remoteConfig;
    public static ServerInfo serverInfo;
    public static boolean authFailed, hasCodeLoginData;
    public String currentUrl = "";
    public ArrayList<String> channelList;
    public ArrayList<String> pendingMediaTypes;

    /**
     * This routes one fetch by connection type and then by mediaType. In the code-login branch,
     * each server section's "type" decides the source. "Xtream" (any case) uses the player API;
     * any other value uses that section's M3U URL.
     */
    public final void dispatchFetch() {
        try {
            System.loadLibrary("ijkjni");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // authFailed and serverInfo are static. They are reset or overwritten on every dispatch,
        // so they always describe the latest connection.
        authFailed = false;
        hasCodeLoginData = isCodeMode(connectionInfo);
        // When code-login data is null, nothing is fetched and no navigation happens here.
        if (hasCodeLoginData) {
            if (connectionInfo.getCodelogindata() != null) {
                ModelServerinfo servernfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                if (servernfo != null && servernfo.getServerInfo() != null) {
                    serverInfo = servernfo.getServerInfo();
                    // 24_7 is handled only when mediaType is exactly "24_7". The Xtream path also
                    // needs fromMain; the M3U path runs either way.
                    if (serverInfo.getJsonMember247() != null && serverInfo.getJsonMember247().getType() != null && mediaType != null && mediaType.equals("24_7")) {
                        if (serverInfo.getJsonMember247().getType().equalsIgnoreCase("Xtream")) {
                            if (fromMain && mediaType != null) {
                                if (mediaType.equals("24_7")) {
                                    // is247Mode is assigned only in this code-login branch. Other
                                    // connection types keep whatever value is left from an earlier
                                    // dispatch.
                                    is247Mode = true;
                                    fetch247Streams();
                                } else {
                                    is247Mode = false;
                                }
                            }
                        } else {
                            if (fromMain && this.mediaType != null) {
                                if (this.mediaType.equals("24_7")) {
                                    fetch247Categories();
                                }
                            } else if (this.mediaType != null) {
                                fetch247Categories();
                            }
                        }
                    } else {
                        is247Mode = false;
                    }
                    if (serverInfo.getLivetv() != null && serverInfo.getLivetv().getType() != null) {
                        if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                            if (fromMain && mediaType != null) {
                                if (mediaType.equals("live") || mediaType.equals("epg")) {
                                    fetchLiveCategories();
                                }
                            } else if (mediaType != null) {
                                fetchLiveCategories();
                            }
                        } else {
                            if (fromMain && mediaType != null) {
                                if (mediaType.equals("live") || mediaType.equals("epg")) {
                                    fetchLiveChannels();
                                }
                            } else if (mediaType != null) {
                                fetchLiveChannels();
                            }
                        }
                    }
                    if (serverInfo.getMovie() != null && serverInfo.getMovie().getType() != null) {
                        if (mediaType != null && mediaType.equals("movie")) {
                            if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                if (fromMain) {
                                    if (mediaType != null && mediaType.equals("movie")) {
                                        fetchXtreamMovies();
                                    }
                                }
                            } else {
                                if (fromMain) {
                                    if (mediaType != null && mediaType.equals("movie")) {
                                        fetchMovies();
                                    }
                                }
                            }
                        }
                    }

                    if (serverInfo.getShow() != null && serverInfo.getShow().getType() != null) {
                        if (mediaType != null && mediaType.equals("series")) {
                            if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                if (fromMain) {
                                    if (mediaType != null && mediaType.equals("series")) {
                                        fetchXtreamSeries();
                                    }
                                }
                            } else {
                                if (fromMain) {
                                    if (mediaType != null && mediaType.equals("series")) {
                                        fetchSeries();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Login data that parses to null, or has no server info, counts as a failure
                    // and goes straight to the dashboard.
                    Toast.makeText(activity, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                    goToNextScreen(false);
                }

            }
        } else if (connectionInfo.getType().equals("portal") || connectionInfo.getType().equals("Xtream")) {
            if (fromMain && mediaType != null) {
                // 24_7 reuses the live fetch only when the remote config flag is on. Otherwise it
                // falls to the failure toast below.
                if (mediaType.equals("live") || mediaType.equals("epg") || (mediaType.equals("24_7") && UtilMethods.isConfigEnabled(remoteConfig))) {
                    fetchLiveCategories();
                } else if (mediaType.equals("movie")) {
                    fetchXtreamMovies();
                } else if (mediaType.equals("series")) {
                    fetchXtreamSeries();
                } else {
                    Toast.makeText(activity, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                    goToNextScreen(false);
                }
            } else {
                fetchLiveCategories();
            }
        } else if (connectionInfo.getType().equals("onestream")) {
            if (fromMain && this.mediaType != null) {
                if (this.mediaType.equals("live") || this.mediaType.equals("epg") || (this.mediaType.equals("24_7") && UtilMethods.isConfigEnabled(remoteConfig))) {
                    fetchLiveStreams();
                } else if (this.mediaType.equals("movie")) {
                    fetchMovieCategories();
                } else if (this.mediaType.equals("series")) {
                    fetchSeriesPlaylist();
                } else {
                    Toast.makeText(activity, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                    goToNextScreen(false);
                }
            } else {
                fetchLiveStreams();
            }
        } else if (connectionInfo.getType().equals("playlist")) {
            fetchPlaylist();
        }
    }

    public final void fetchLiveCategories() {
        final String pApiUrl = buildLiveApiUrl(AppConstants.LIVE_247_MODE, connectionInfo);
        // currentUrl always holds the URL of the most recent request started by this activity.
        currentUrl = pApiUrl;
        JsonRequestTask requestTask = new JsonRequestTask(activity, 11111, pApiUrl, null, liveCategoryListener);
        requestTask.execute();
        UtilMethods.logMessage("FetchDataActivity123_live_category", String.valueOf(pApiUrl));
    }

    public final void fetchLiveStreams() {
        final String pApiUrl = getLiveCategoriesUrl(connectionInfo);
        currentUrl = pApiUrl;
        JsonRequestTask requestTask = new JsonRequestTask(activity, 11011, pApiUrl, null, altLiveCategoryListener);
        requestTask.execute();
        UtilMethods.logMessage("FetchDataActivity123_live_category", String.valueOf(pApiUrl));
    }

    /**
     * This shares the request code and liveCategoryListener with fetchLiveCategories, so both
     * responses go through the same handling.
     */
    public final void fetch247Streams() {
        final String pApiUrl = getPlayerApiUrl(connectionInfo);
        currentUrl = pApiUrl;
        JsonRequestTask requestTask = new JsonRequestTask(activity, 11111, pApiUrl, null, liveCategoryListener);
        requestTask.execute();
    }

    public final void fetchMovieCategories() {
        String pApiUrl = buildVodCategoriesUrl(connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_movie_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, 11011, pApiUrl, null, movieCategoryListener);
        requestTask.execute();
    }

    public final void fetchSeriesPlaylist() {
        String pApiUrl = getSeriesCategoriesUrl(connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_series_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, 11011, pApiUrl, null, seriesCategoryListener);
        requestTask.execute();
    }

    /**
     * The code-login JSON is parsed again on each call. The local serverInfo shadows the static
     * field of the same name.
     */
    public final String getM3uUrlByType(String type) {
        String url = "";
        if (connectionInfo.getCodelogindata() != null) {
            ModelServerinfo servernfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
            ServerInfo serverInfo = servernfo.getServerInfo();
            Movie movie = serverInfo.getMovie();
            Show show = serverInfo.getShow();
            Livetv livetv = serverInfo.getLivetv();
            JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
            // Returns "" when there is no login data, when type is null, or when type is not one
            // of the four keys. That empty URL is then passed to FetchTask unchanged.
            if (type == null) {
                return url;
            }
            switch (type) {
                case "movie":
                    url = movie.getM3url();
                    break;
                case "series":
                    url = show.getM3url();
                    break;
                case "live":
                    url = livetv.getM3url();
                    break;
                case "24_7":
                    url = jsonMember247.getM3url();
                    break;
            }
        }
        return url;
    }


    public final void fetchLiveChannels() {
        String url = getM3uUrlByType("live");
        FetchTask requestTask = new FetchTask(activity, 11011, url, null, playlistCallback);
        requestTask.execute();
    }

    public final void fetchMovies() {
        String url = getM3uUrlByType("movie");
        FetchTask requestTask = new FetchTask(activity, 11011, url, null, epgCallback);
        requestTask.execute();
    }

    public final void fetchSeries() {
        String url = getM3uUrlByType("series");
        FetchTask requestTask = new FetchTask(activity, 11011, url, null, loadCallback);
        requestTask.execute();
    }

    public final void fetch247Categories() {
        String url = getM3uUrlByType("24_7");
        FetchTask requestTask = new FetchTask(activity, 11011, url, null, vodCallback);
        requestTask.execute();
    }

    public final void fetchXtreamMovies() {
        // true builds the movie player-API URL; false, in fetchXtreamSeries, builds the series
        // one.
        String pApiUrl = buildPlayerApiUrl(true, connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_movie_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, 11111, pApiUrl, null, vodCategoryListener);
        requestTask.execute();
    }

    public final void fetchXtreamSeries() {
        String pApiUrl = buildPlayerApiUrl(false, connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_series_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, 11111, pApiUrl, null, seriesCallback);
        requestTask.execute();
    }

    public final void fetchPlaylist() {
        // Without a remote config, no request is made and the screen stays as it is.
        if (remoteConfig != null) {
            // The playlist URL is the connection's domain URL. It is also kept in cacheKey.
            cacheKey = connectionInfo.getDomain_url();
            new StringBuilder().append("fetchPlaylist: m3u_Url:").append(cacheKey);
            UtilMethods.logMessage("url1234_1111", String.valueOf(cacheKey));
            FetchTask requestTask = new FetchTask(activity, 11011, cacheKey, null, urlCallback);
            requestTask.execute();
        }

    }

    public final void goToNextScreen(boolean isSuccess) {
        if (isSuccess) {
            new StringBuilder().append("FetchDataActivity.goNext() uid=").append(connectionInfo.getUid()).append(" name=").append(connectionInfo.getFriendly_name());
            // The timestamp is set on connectionInfo before any intent below is built, so every
            // next screen receives the model with the new time already in it.
            connectionInfo.setLast_live_updated_time(System.currentTimeMillis());
            ConnectionInfoModel connection = connectionInfo;
            // The database writes run off the main thread and are not awaited. The navigation
            // below can start before they finish.
            new BackgroundTask<Void, Void>() {
                @Override
                public Void doInBackground(@NonNull2 Void... voids) {
                    ContentRepository.init(FetchDataActivity.getParentActivity(FetchDataActivity.this)).updateConnectionLogin(connection);
                    ConnectionDetailsStore.getInstance(FetchDataActivity.getParentActivity(FetchDataActivity.this)).clearDetails(connection.getUid());
                    ResponseStore.getInstance(FetchDataActivity.getParentActivity(FetchDataActivity.this)).deleteByUid(connection.getUid());
                    return null;
                }
            }.execute();
        }

        // The refresh-all chain moves on only after a success. Each activity takes the head of
        // channelList as its own media type and passes the rest along. For example, [movie,
        // series] starts a fetch for movie carrying [series], and that one starts series carrying
        // []. A failure drops out of the chain to the branches below.
        if (isSuccess && channelList != null && !channelList.isEmpty()) {
            String nextType = channelList.remove(0);
            Intent intent = new Intent(activity, FetchDataActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("fromMain", true);
            intent.putExtra("media_type", nextType);
            intent.putExtra("isfromsetting", isFromSetting);
            intent.putExtra("isrefresh", isRefresh);
            intent.putStringArrayListExtra("pending_refresh_all_media_types", channelList);
            startActivity(intent);
            finish();
            return;
        }
        // The DNS-sync chain ignores isSuccess and always advances, so one failed media type does
        // not stop the remaining ones. When pendingMediaTypes is empty or null, it ends on the
        // dashboard.
        if (isDnsSyncRefresh) {
            if (pendingMediaTypes != null && !pendingMediaTypes.isEmpty()) {
                String nextType = pendingMediaTypes.remove(0);
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("media_type", nextType);
                intent.putExtra("is_dns_sync_refresh", true);
                intent.putStringArrayListExtra("pending_media_types", pendingMediaTypes);
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
            }
            finish();
            return;
        }
        // A screen opened from settings just closes. Otherwise the user goes to the dashboard or
        // to the category list for this mediaType. The toast appears only on a refresh.
        if (fromMain && isSuccess) {
            if (isFromSetting) {
                if (isRefresh) {
                    Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.refresh_complated), Toast.LENGTH_SHORT).show();
                }
                finish();
                return;
            } else if (isJumpToDashboard) {
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("isjumptodashboard", true);
                startActivity(intent);
                finish();
                return;
            } else {
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", mediaType);
                startActivity(intent);
                if (isRefresh) {
                    Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.refresh_complated), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // This branch covers both failure and a non-main entry. Both go to the dashboard.
            // isjumptodashboard is forced to false only when the incoming intent carried that
            // extra.
            Intent intent = new Intent(activity, DashBoardActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            if (getIntent().hasExtra("isjumptodashboard")) {
                intent.putExtra("isjumptodashboard", false);
            }
            startActivity(intent);
        }
        // finish() runs last, after the next activity is started. This keeps this screen out of
        // the back stack.
        finish();
    }

    public final void onLiveFetchFinished() {
        // The calendar is created once and reused, then reset to the current time on every call.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The stored date has the pattern "dd-MMM-yyyy": a two-digit day, an abbreviated month
        // name and a four-digit year. It is computed in the device's default time zone.
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().saveLiveDate(date);
        // The refreshed flag is cleared only when isLiveLoaded is set. The date is saved either
        // way.
        if (isLiveLoaded) {
            MyApplication.getInstance().getPrefManager().setLiveRefreshed(false);
        }
    }

    public final void onMovieFetchFinished() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().saveMovieDate(date);
        if (isLiveLoaded) {
            MyApplication.getInstance().getPrefManager().setMovieRefreshed(false);
        }
    }

    public final void onSeriesFetchFinished() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().saveSeriesDate(date);
    }

    public final void onEpgFetchFinished() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().saveEpgDate(date);
    }


    public final void clearCachedLists() {
        // The loaded flag is cleared first, so anything checking it treats the caches as stale.
        // The list objects are emptied in place and never replaced, and null lists are skipped.
        CachedLists.isLoaded = false;
        if (CachedLists.liveCache != null) {
            CachedLists.liveCache.clear();
        }
        if (CachedLists.movieCache != null) {
            CachedLists.movieCache.clear();
        }
        if (CachedLists.seriesCache != null) {
            CachedLists.seriesCache.clear();
        }
    }

    /**
     * Loads EPG for the current connection, using this activity as context.
     */
    public final void startBackgroundTask() {
        EpgLoader epgLoader = new EpgLoader();
        epgLoader.fetchEpg(connectionInfo, activity);
    }

    // The given set is not used; it only triggers the fetch.
    public final void startFetch(Set set) {
        dispatchFetch();
    }

}
