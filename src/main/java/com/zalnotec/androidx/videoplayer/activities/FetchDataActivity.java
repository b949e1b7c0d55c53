/*
 * Runs a loading screen that downloads one media type, or a whole playlist, for a connection and
 * then sends the user on to the next screen. onCreate binds the views and reads the intent, and
 * the DNS step's callback, startFetch, calls dispatchFetch. dispatchFetch picks a fetch method
 * from the code-login data, the connection type and the media_type extra. For category-based
 * sources, a category listener fills categoryMap, and only its onSuccess starts the content
 * request, whose parser needs that map. Live content arrives through the inner FetchDataTask or
 * UrlFetchTask, and other content through FetchTask listeners. Results reach goToNextScreen
 * through finishFetch.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import com.airbnb.lottie.LottieAnimationView;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ConnectionDetailsStore;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.database.ResponseStore;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelDummy;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveLinkOneStreamModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModelDummy;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.VodModelDummy;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.CachedLists;
import unnamed.ConnectionUtils;
import unnamed.DnsSyncUtils;
import unnamed.EpgLoader;
import unnamed.FetchTask;
import unnamed.JsonRequestTask;
import unnamed.PlaylistParser;
import unnamed.StringUtils2;

/**
 * Drives playlist and EPG downloads through five ApiCallback objects. Each callback parses the
 * response stream in onStream, records any failure in its own errMsg, and reports the result in
 * onSuccess or onError through finishFetch.
 * <p>
 * Loading screen shown while content is fetched. The static parse helpers below replace a
 * connection's stored VOD, live and series rows with the server's "content" array and report
 * failure through authFailed.
 * <p>
 * Loads channel, VOD and series data for a connection and saves it through ContentRepository. The
 * static helpers work out credentials and endpoints in one of three ways. In code mode they read
 * JSON from getCodelogindata(). A OneStream connection uses token URLs. Any other connection goes
 * through ConnectionUtils.
 * <p>
 * Category ids map to names suffixed with their position in the response, and the map is rebuilt
 * on every parse. authFailed is static, so all callbacks and instances share one retry flag.
 */
public class FetchDataActivity extends BaseActivity {
    public static final String TAG = "FetchDataActivity123_";

    /**
     * Set only by fetchPlaylist, from the connection's domain URL. urlCallback reads it through
     * getPlaylistUrl when it builds its request body. It stays null when remoteConfig was null and
     * fetchPlaylist sent nothing.
     */
    public String playlistUrl;
    /**
     * Copied from the "isrefresh" extra, default false. It chooses the refresh message in
     * initFromIntent and is forwarded to the next activity of a refresh-all chain. It also adds
     * the refresh-complete toast in goToNextScreen's settings branch and its category-list branch.
     */
    public boolean isRefresh = false;
    /**
     * From the "isfromsetting" extra. After a successful main-screen load, goToNextScreen then
     * just finishes, returning to the screen below, instead of opening a category list. It is also
     * forwarded along the refresh-all chain.
     */
    public boolean isFromSetting = false;
    /**
     * From the "isjumptodashboard" extra. goToNextScreen checks it only after isFromSetting. A
     * successful main-screen load then opens DashBoardActivity, with the same flag set to true,
     * instead of CategoryListActivity.
     */
    public boolean isJumpToDashboard = false;
    /**
     * Static, so this value, hasCodeLoginData, authFailed and serverInfo are shared by every
     * instance of this activity in the process, not held per screen.
     * Picks the branch in parseLiveTv. When true, the body is stored as 24/7 channels; when false,
     * as regular live channels.
     */
    public static boolean is247Mode;
    /**
     * Set to this in onCreate before any view or request work. getParentActivity returns it, and
     * every callback uses it as the Context for toasts, strings and ContentRepository, so it must
     * be set before the first request starts.
     */
    public FetchDataActivity activity;
    /**
     * Parcelable from the "connectionInfoModel" extra. When it is null, initFromIntent neither
     * sets the status text nor starts the DNS step, so no fetch begins. Later code uses it without
     * null checks, and goToNextScreen puts it into every intent it starts.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Bound in bindViews. The callbacks show it as indeterminate in onStart and hide it when they
     * finish. The inner tasks' progress updates write into it from the UI thread.
     */
    public ProgressBar progressBar;
    /**
     * Queue of media types still to load in a DNS-sync chain, read from "pending_media_types".
     * goToNextScreen removes its head for the next activity and forwards the rest. A null queue
     * and an empty one both end the chain on the dashboard.
     */
    public ArrayList<String> pendingMediaTypes;
    /**
     * Read from the "fromMain" extra. When false, dispatchFetch fetches live categories for
     * portal, Xtream and onestream connections whatever mediaType says, and in code mode it skips
     * the movie and show sections.
     */
    public boolean fromMain; // false if redirecting to dashboard instead
    /**
     * Recomputed from isCodeMode(connectionInfo) at the start of each dispatchFetch. Only that
     * method's top-level branch reads it here.
     */
    public static boolean hasCodeLoginData;
    /**
     * Shared by every listener and every instance because it is static. It is the one-retry flag:
     * onError raises it before resending, so a second failure falls through to the toast and
     * finishFetch.
     * Set when a parse or request suggests the credentials were rejected, and cleared before each
     * new parse. The retry paths check it so that a failed request is retried with query
     * parameters at most once before the error is shown.
     * It serves as the single-retry guard for seriesListener, and seriesCategoryListener's
     * onResponse sets it when its JSON fails to parse.
     * parseSeries and parseLiveTv reset it at the start, so it holds the outcome of whichever
     * parse ran last. parseVodStreams sets it to true when the payload is not a JSON array or when
     * anything is thrown, including OutOfMemoryError.
     */
    public static boolean authFailed;
    /**
     * Loaded from MyApplication in initFromIntent. Its DNS array feeds the DNS update, and
     * isConfigEnabled uses it to decide whether "24_7" is fetched for portal, Xtream and onestream
     * connections. A null value stops fetchPlaylist from sending anything.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Filled by dispatchFetch from the code-login JSON and used there to choose among the 24/7,
     * livetv, movie and show sections. Being static, it keeps the last connection's value until
     * the next code-mode dispatch replaces it.
     */
    public static ServerInfo serverInfo;
    /**
     * Created on first use by the on*FetchFinished methods. It is reused to format the current
     * time with the "dd-MMM-yyyy" pattern before that text is stored in preferences.
     */
    public Calendar calendar;
    /**
     * Maps category_id to "<name>_<position>", and each category listener replaces it with a new
     * map before parsing. The content parsers split an entry at its last underscore. For example,
     * an id "7" listed third with the name "News" maps to "News_2", which gives name "News" and
     * default index 2. A repeated category_id keeps the entry written last.
     */
    public HashMap<String, String> categoryMap;
    /**
     * From "isrefreshall". When true, onMovieFetchFinished and onSeriesFetchFinished also clear
     * the matching refresh-all preference flag. The live and 24/7 finish methods ignore it.
     */
    public boolean isRefreshAll = false;
    /**
     * From "is_dns_sync_refresh". It selects goToNextScreen's DNS-sync branch, which is checked
     * after the refresh-all branch and before the ordinary routing.
     */
    public boolean isDnsSyncRefresh = false;

    /**
     * Shows the refresh message or the connecting message chosen in initFromIntent.
     */
    public TextView statusText;
    /**
     * Percent label. onPreExecute sets it to "0%" and hides it, and progress updates write numbers
     * into it while keeping it hidden.
     */
    public TextView percentText;
    /**
     * Refresh-all queue from "pending_refresh_all_media_types". goToNextScreen takes its head only
     * after a success, so a failure leaves the rest of the queue unprocessed.
     */
    public ArrayList<String> pendingRefreshAllMediaTypes;

    /**
     * Animation started in bindViews and cancelled in onDestroy. It plays for as long as the fetch
     * runs.
     */
    public LottieAnimationView animationView;
    /**
     * From "media_type". The values compared are "live", "epg", "24_7", "movie" and "series". It
     * steers dispatchFetch, is forwarded to CategoryListActivity, and names the archive prompt in
     * goToNextScreen, where "epg" counts as "live".
     */
    public String mediaType;
    /**
     * URL of the request most recently started by a fetch method or a listener. Retries add
     * credential parameters to it, and every onError retry is skipped while it is null or empty.
     * It starts as "", so an error before any request was sent goes straight to the toast.
     */
    public String currentUrl = "";

    /**
     * Series playlist callback. fetchSeries sends it in code mode when the show section's type is
     * not "Xtream". A failure in onStream is held in errMsg and reported in onSuccess, while
     * transport errors arrive in onError.
     */
    public ApiCallback m3uCallback = new ApiCallback() {

        // Null means the last parse succeeded. Only onStream's catch sets it, and onSuccess reads
        // it to choose between success and failure.
        public String errMsg = null;

        @Override
        public void onStart() {
            // Shows an indeterminate bar, because this callback publishes no byte counts.
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String message, int code) {
            new StringBuilder().append("onError: called:").append(message);
            Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);

        }

        @Override
        public void onStream(InputStream stream) {
            try {
                // parsedCount is a static counter on PlaylistParser. It is zeroed before the parse
                // and again after it, so the next playlist starts counting from zero.
                PlaylistParser.parsedCount =0;
                // Reads the whole M3U stream into the database for this connection's uid. The last
                // argument is false here and true in movieM3uCallback. No favourite or archive
                // lists are passed in this variant.
                boolean m3UPlayList = PlaylistParser.parseM3u(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), getConnectionInfo(FetchDataActivity.this), false);
                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                // Each media type stamps a different ContentRepository time: live channels use
                // updateRefreshTime, VOD uses updateSyncTime, series use updateLastUpdateTime, and
                // 24/7 uses setLastUpdateTime. The stamp is written only when the parse returns
                // without throwing.
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateLastUpdateTime(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                PlaylistParser.parsedCount =0;
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("parseJson: catch called").append(e.getMessage());
                errMsg = getParentActivity(FetchDataActivity.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {

            return null;
        }

        @Override
        public void onResponse(@Nullable String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {
                triggerActivityRefresh(FetchDataActivity.this);
                // The plain M3U flow runs the refresh and seriesFetchFinished before reporting success
                // through finishFetch. It never triggers the EPG step.
                seriesFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);

            } else {
                // errMsg was set by onStream, so the screen shows it and leaves through
                // goToNextScreen(false).
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

    /**
     * Callback for "playlist" connections, sent by fetchPlaylist. Unlike the code-mode live
     * callback, it also stamps the movie and series dates, and it sends a request body that
     * carries the playlist URL.
     */
    public ApiCallback urlCallback = new ApiCallback() {

        public String errMsg = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String message, int code) {
            Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);

        }

        @Override
        public void onStream(InputStream stream) {
            try {
                // The favourite, parental and archive name lists are read before the live rows are
                // deleted below. They are passed to the parser together with the stream, matching
                // the pattern in parseLiveTv, where such lists set flags by name.
                ArrayList<String> list = loadLiveEpgFavouriteNames(getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> parentalList = loadParentalControlNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archivedCategories = getArchivedCategoryNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archivedChannels = getArchivedChannelNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));

                // Runs before parsing. If the parser throws afterwards, this delete is not undone
                // here, and errMsg records the failure.
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).deleteLiveByConnection(getConnectionInfo(FetchDataActivity.this));
                PlaylistParser.parsedCount =0;
                boolean m3UPlayList = PlaylistParser.parseM3uWithLists(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), list, parentalList,archivedCategories,archivedChannels);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateRefreshTime(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                PlaylistParser.parsedCount =0;
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("parseJson: catch called").append(e.getMessage());
                errMsg = getParentActivity(FetchDataActivity.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // This is the only callback that sends a body. It holds a single "url" parameter set
            // from getPlaylistUrl and is addressed to ApiRequests.BASE_URL. The other four
            // callbacks return null here.
            ApiRequests.ApiRequestBuilder builder = new ApiRequests.ApiRequestBuilder().
                    setBaseUrl(ApiRequests.BASE_URL).addParam("url", getPlaylistUrl(FetchDataActivity.this));
            return builder.build();
        }

        @Override
        public void onResponse(@Nullable String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {
                // liveFetchFinished runs before finishFetch(..., true) in both the URL and playlist
                // flows. The EPG step runs after both.
                liveFetchFinished(FetchDataActivity.this);
                // The playlist also held the movies and series: their load dates are set too.
                movieFetchFinished(FetchDataActivity.this);
                seriesFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
                new StringBuilder().append("onSuccess: connectionInfoModel:").append(getConnectionInfo(FetchDataActivity.this));
                // The EPG step needs a URL containing "http", and any other URL only records the
                // fetch date. By now finishFetch has already started the next screen and called
                // finish(). loadEpg uses only connectionInfo and activity, which stay set.
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {

                    startEpgLoad(FetchDataActivity.this);

                } else {

                    // Marks the EPG fetch date even though no EPG was downloaded, because the
                    // connection has no usable EPG URL.
                    EpgLoader.recordFetchDate();

                }

            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

    /**
     * Callback for code-mode live channels from an M3U URL. fetchLiveChannels sends it when the
     * livetv section's type is not "Xtream". It follows urlCallback's steps but stamps only the
     * live date.
     */
    public ApiCallback playlistCallback = new ApiCallback() {

        public String errMsg = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String message, int code) {
            new StringBuilder().append("onError: called:").append(message);
            Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);

        }

        @Override
        public void onStream(InputStream stream) {
            try {
                ArrayList<String> list = loadLiveEpgFavouriteNames(getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> parentalList = loadParentalControlNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archivedCategories = getArchivedCategoryNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archivedChannels = getArchivedChannelNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).deleteLiveByConnection(getConnectionInfo(FetchDataActivity.this));

                PlaylistParser.parsedCount =0;
                boolean m3UPlayList = PlaylistParser.parseM3uWithLists(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), list, parentalList,archivedCategories,archivedChannels);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateRefreshTime(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                PlaylistParser.parsedCount =0;
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("parseJson: catch called").append(e.getMessage());
                errMsg = getParentActivity(FetchDataActivity.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;

        }

        @Override
        public void onResponse(@Nullable String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {
                // Stamps only the live date, where urlCallback also stamps the movie and series
                // dates.
                liveFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
                new StringBuilder().append("onSuccess: connectionInfoModel:").append(getConnectionInfo(FetchDataActivity.this));
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {

                    startEpgLoad(FetchDataActivity.this);

                } else {

                    EpgLoader.recordFetchDate();

                }

            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

    /**
     * Callback for code-mode movies from an M3U URL. fetchMovies sends it when the movie section's
     * type is not "Xtream".
     */
    public ApiCallback movieM3uCallback = new ApiCallback() {

        public String errMsg = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String message, int code) {
            new StringBuilder().append("onError: called:").append(message);
            Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);

        }

        @Override
        public void onStream(InputStream stream) {
            try {
                PlaylistParser.parsedCount =0;
                // Same parser as m3uCallback, but with the last argument true. No favourite or
                // archive lists are collected first.
                boolean m3UPlayList = PlaylistParser.parseM3u(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), getConnectionInfo(FetchDataActivity.this),true);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                // Movies stamp the sync time, the same stamp that parseVodStreams and
                // parseVodStream write.
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateSyncTime(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                PlaylistParser.parsedCount =0;
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("parseJson: catch called").append(e.getMessage());
                errMsg = getParentActivity(FetchDataActivity.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {

            return null;
        }

        @Override
        public void onResponse(@Nullable String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {
                // The order on success is refresh, then movieFetchFinished, then finishFetch with true.
                // Unlike the URL, playlist and 24/7 flows, there is no EPG step here.
                triggerActivityRefresh(FetchDataActivity.this);
                movieFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);

            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

    /**
     * Callback for code-mode 24/7 channels from an M3U URL. fetch247Channels sends it when the
     * 24/7 section's type is not "Xtream".
     */
    public ApiCallback live247M3uCallback = new ApiCallback() {

        public String errMsg = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String message, int code) {
            new StringBuilder().append("onError: called:").append(message);
            // A message containing "N/A" anywhere is replaced by a fixed 24/7-unavailable text.
            // Any other message is shown as received.
            Toast.makeText(getParentActivity(FetchDataActivity.this), (message.contains("N/A") ? "24/7 currently not available please try again" : message), Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);

        }

        @Override
        public void onStream(InputStream stream) {
            try {
                // The 24/7 variants of the name lists. Favourites come from
                // LiveChannel247WithEpgModel wrappers, and parental and archive names from
                // LiveChannelModel247 items, plus VOD and series items in each case.
                ArrayList<String> list = loadLive247EpgFavouriteNames(getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> parentalList = loadLive247ParentalControlNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archivedCategories = getArchivedLive247CategoryNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archivedChannels = getArchivedLive247ChannelNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).deleteVodByConnection(getConnectionInfo(FetchDataActivity.this));

                PlaylistParser.parsedCount =0;
                // parseLive247 receives the same four kinds of list that parseM3uWithLists gets in
                // the live callbacks.
                boolean m3UPlayList = PlaylistParser.parseLive247(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), list, parentalList,archivedCategories,archivedChannels);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).setLastUpdateTime(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                PlaylistParser.parsedCount =0;
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("parseJson: catch called").append(e.getMessage());
                errMsg = getParentActivity(FetchDataActivity.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {

            return null;
        }

        @Override
        public void onResponse(@Nullable String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {

                // The 24/7 flow runs live247FetchFinished where the URL and playlist flows call liveFetchFinished.
                // It then applies the same EPG URL check.
                live247FetchFinished(FetchDataActivity.this);

                finishFetch(FetchDataActivity.this, true);
                new StringBuilder().append("onSuccess: connectionInfoModel:").append(getConnectionInfo(FetchDataActivity.this));

                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {

                    startEpgLoad(FetchDataActivity.this);

                } else {

                    EpgLoader.recordFetchDate();

                }


            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };



    /**
     * Xtream-style live category step, started as a POST by fetchLiveCategories and
     * fetch247LiveCategories. Its onSuccess either resends the category request once with query
     * parameters, or hands categoryMap to FetchDataTask for the channel list.
     */
    public ApiCallback liveCategoryListener = new ApiCallback() {
        // Set once the request with URL parameters has been sent from onSuccess.
        public boolean retried = false;

        @OptIn(markerClass = UnstableApi.class)
        @Override
        public void onSuccess() {
            // onResponse sets authFailed when the body fails to parse. On the first such failure
            // the flag is cleared and the same action is resent as a GET, with username, password
            // and action appended to currentUrl by buildUrl. retried blocks a second resend, after
            // which the map is used as it stands, even if it is empty.
            if (authFailed && !retried) {
                retried = true;
                authFailed = false;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                new JsonRequestTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.GET, UtilMethods.buildUrl(currentUrl, params), null, liveCategoryListener).execute();
            } else {
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                getProgressBar(FetchDataActivity.this).setIndeterminate(false);
                // The content URL is rebuilt from is247Mode rather than taken from currentUrl, so
                // a retry's credential query is not carried over. currentUrl then points at the
                // content endpoint, which FetchDataTask's own restart reuses.
                String url = buildLiveApiUrl(is247Mode, getConnectionInfo(FetchDataActivity.this));
                currentUrl = url;
                UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
                // isGet false makes FetchDataTask try a POST form first. Its onPostExecute
                // restarts the download as a GET task when authFailed is raised.
                new FetchDataTask(categoryMap, false).execute(url);
                UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(url));
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // retry once with the parameters passed in the URL
            if ((errorCode == 5 || errorCode == 0) && !authFailed && currentUrl != null && !currentUrl.equalsIgnoreCase("")) {
                authFailed = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                new JsonRequestTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.GET, UtilMethods.buildUrl(currentUrl, params), null, liveCategoryListener).execute();
            } else {
                // Error codes other than 5 and 0, a retry already made, or a missing currentUrl
                // all end the fetch here: the message is shown and failure is reported.
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String res) {
            // The map is replaced before parsing, so a body that fails halfway keeps the
            // categories read before the failure. For example,
            // [{"category_id":"3","category_name":"Sports"}] gives {"3" -> "Sports_0"}. An element
            // that lacks either key throws and stops the loop.
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONArray jsonArray = new JSONArray(res);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String category_id = jsonObject.getString("category_id");
                    String category_name = jsonObject.getString("category_name") + "_" + i;
                    categoryMap.put(category_id, category_name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                // isAuthError returns true for every JSONException, so any malformed body raises
                // authFailed here. That leads onSuccess to the query-parameter retry.
                if (isAuthError(e)) authFailed = true;
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // POST form carrying the live or 24/7 credentials, chosen by is247Mode, and the
            // get_live_categories action.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_live_categories")
                    .build();
        }
    };

    // Live categories read from a JSON object holding them under "content"
    public ApiCallback altLiveCategoryListener = new ApiCallback() {

        // No retry here. Whatever onResponse found, including an empty map after a missing
        // "content" key or a parse error, the channel list is requested next from the content URL.
        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                getProgressBar(FetchDataActivity.this).setIndeterminate(false);
            String url = buildOneStreamLiveUrl(getConnectionInfo(FetchDataActivity.this));
            currentUrl = url;
            UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
            // UrlFetchTask hands the body to parseLiveChannels. That parser reads the "content"
            // array and takes each channel's category from the first entry of its categories.
            new UrlFetchTask(categoryMap, true).execute(url);
            UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(url));
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String res) {
            // A body without "content" leaves the map empty without an error. A body that is not a
            // JSON object throws and, through isAuthError, sets authFailed, but this listener's
            // onSuccess does not look at the flag.
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONObject root = new JSONObject(res);
                if (root.has("content")) {
                    JSONArray jsonArray = root.getJSONArray("content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String category_id = jsonObject.getString("category_id");
                        String category_name = jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                if (isAuthError(e)) authFailed = true;
            }
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }
    };

    /**
     * Xtream movie category step, posted by fetchXtreamMovies. onStream or onResponse fills
     * categoryMap and errorMessage. onSuccess then requests the VOD list through
     * vodStreamListener, retries once, or reports failure.
     */
    public ApiCallback vodCategoryListener = new ApiCallback() {
        // Null while parsing succeeds. It is set to the unknown-error string when the body is not
        // an array or parsing throws. The retry path clears it again before resending.
        public String errorMessage = null;
        public boolean retried = false;

        @Override
        public void onSuccess() {
            if (errorMessage == null) {
                UtilMethods.log("FetchDataActivity123__movieCategoryListener", "movieCategoryListener");
                // An empty map ends the movie step as a success with no content request. Both
                // parsers normally prevent this by adding the "10000" placeholder.
                if (categoryMap != null && categoryMap.size() > 0) {
                    String url = buildPlayerApiUrl(true, getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(url));
                    currentUrl = url;
                    // POST to player_api for get_vod_streams. vodStreamListener supplies the form
                    // body with the movie credentials.
                    new FetchTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.POST, url, null, vodStreamListener).execute();
                } else finishFetch(FetchDataActivity.this, true);
            } else {
                // Reached when errorMessage is set. Only a failure that also raised authFailed,
                // such as a non-array body, earns the single GET retry with credentials in the
                // URL. An exception sets errorMessage alone and goes to the toast.
                if (authFailed && !retried) {
                    retried = true;
                    authFailed = false;
                    errorMessage = null;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_categories");
                    new FetchTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.GET, UtilMethods.buildUrl(currentUrl, params), null, vodCategoryListener).execute();
                } else {
                    // The movie update date is stored even though loading failed.
                    movieFetchFinished(FetchDataActivity.this);
                    Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                    finishFetch(FetchDataActivity.this, false);
                }
            }
        }

        // Reads the category list token by token, skipping every other field
        @Override
        public void onStream(@Nullable InputStream inputStream) {
            // The map is replaced before the null check, so a null stream leaves an empty map and
            // errorMessage unchanged. onSuccess then reports success with no content request.
            categoryMap = new HashMap<>();
            if (inputStream == null) return;
            try {
                authFailed = false;
                try (JsonParser parser = new JsonMapper().getFactory().createParser(inputStream)) {
                    // Expects a top-level array of objects. The inner loop ends at the first token
                    // that is not START_OBJECT, normally the closing END_ARRAY.
                    if (parser.nextToken() == JsonToken.START_ARRAY) {
                        int index = 0;
                        while (parser.nextToken() == JsonToken.START_OBJECT) {
                            String category_id = null;
                            String category_name = null;
                            while (parser.nextToken() != JsonToken.END_OBJECT) {
                                String fieldName = parser.getCurrentName();
                                // Moves to the value. For fields that are not needed, skipChildren
                                // then passes over a nested object or array, and it does nothing
                                // for a scalar.
                                parser.nextToken();
                                if ("category_id".equals(fieldName)) {
                                    category_id = parser.getText();
                                } else if ("category_name".equals(fieldName)) {
                                    category_name = parser.getText();
                                } else {
                                    parser.skipChildren();
                                }
                            }
                            // Objects missing either field are dropped, but index still counts
                            // them, so suffixes stay equal to array positions. If the second
                            // object lacks a name, the third is still stored as "<name>_2".
                            if (category_id != null && category_name != null) {
                                category_name = category_name + "_" + index;
                                categoryMap.put(category_id, category_name);
                            }
                            index++;
                        }
                    } else {
                        // A top-level value other than an array sets both authFailed and
                        // errorMessage. This is the case that onSuccess retries.
                        authFailed = true;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                    }
                }
                // An empty result gets the placeholder "10000" -> "Uncategorised". That value has
                // no underscore, so items in that category become Uncategorised when the VOD list
                // is parsed.
                if (categoryMap.isEmpty()) categoryMap.put("10000", "Uncategorised");
            } catch (Exception e) {
                // Other exceptions set errorMessage but leave authFailed false, so they are
                // reported without a retry.
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // retry once with the parameters passed in the URL
            if ((errorCode == 5 || errorCode == 0) && !authFailed && currentUrl != null && !currentUrl.equalsIgnoreCase("")) {
                authFailed = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_categories");
                new FetchTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.GET, UtilMethods.buildUrl(currentUrl, params), null, vodCategoryListener).execute();
            } else {
                // Other codes, a second failure, or an empty currentUrl end the movie step. The
                // error is shown, the movie date is stored and failure is reported.
                Toast.makeText(FetchDataActivity.getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                movieFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Same mapping as onStream, read with org.json. An empty array becomes the "10000"
        // placeholder. A JSONException sets errorMessage and authFailed, which permits the single
        // retry.
        @Override
        public void onResponse(String res) {
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONArray jsonArray = new JSONArray(res);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String category_id = jsonObject.getString("category_id");
                        String category_name = jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                } else {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                if (isAuthError(e)) authFailed = true;
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // Movie credentials come from resolveUsername and resolvePassword with true, which in
            // code mode read the movie section of the login JSON.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_vod_categories")
                    .build();
        }
    };



    /**
     * Category step for onestream movies, sent as a GET to the token URL by
     * fetchOneStreamVodCategories. It has no retry, and onSuccess requests the VOD list through
     * oneStreamVodListener.
     */
    public ApiCallback oneStreamVodCategoryListener = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public void onResponse(String response) {
            // A body without "content" leaves the map empty and errorMessage null, so onSuccess
            // reports success without loading movies. An empty "content" array gets the "10000"
            // placeholder instead.
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONObject jsonobject = new JSONObject(response);
                if (jsonobject.has("content")) {
                    JSONArray json_array = jsonobject.getJSONArray("content");
                    if (json_array != null && json_array.length() > 0) {
                        for (int i = 0; i < json_array.length(); i++) {
                            JSONObject category = json_array.getJSONObject(i);
                            String category_id = category.getString("category_id");
                            String category_name = category.getString("category_name") + "_" + i;
                            categoryMap.put(category_id, category_name);
                        }
                    } else {
                        categoryMap.put("10000", "Uncategorised");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                if(isAuthError(e)){
                    authFailed = true;
                }
            }
        }

        @Override
        public void onStream(@Nullable InputStream response) {
            categoryMap = new HashMap<>();
            JsonParser jp = null;
            try {
                if (response == null) return;
                authFailed = false;

                try (JsonParser parser = new JsonMapper().getFactory().createParser(response)) {
                    jp = parser;
                    JsonToken jsonToken;
                    // advance to the "content" field
                    for (; ; ) {
                        jsonToken = jp.nextToken();
                        if (jsonToken == null) {
                            break;
                        }
                        // getCurrentName gives the field name both for a FIELD_NAME token and for
                        // its value. The loop therefore stops on the name token of the first
                        // "content" key in document order, at any depth.
                        String fieldname = jp.getCurrentName();
                        if ("content".equals(fieldname)) {
                            break;
                        }
                    }

                    // A missing field, where jsonToken is null, or a non-array value leaves the
                    // map empty, and the placeholder below fills it.
                    if (jsonToken != null && jp.nextToken() == JsonToken.START_ARRAY) {
                        int i = 0;
                        while (jp.nextToken() == JsonToken.START_OBJECT) {
                            String category_id = null;
                            String category_name = null;
                            while (jp.nextToken() != JsonToken.END_OBJECT) {
                                String name = jp.getCurrentName();
                                jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
                                if ("category_id".equals(name)) { category_id = jp.getText(); }
                                else if ("category_name".equals(name)) { category_name = jp.getText(); }
                                else { jp.skipChildren(); } // we don't care about any other fields
                            }
                            if (category_id != null && category_name != null) {
                                category_name = category_name + "_" + i;
                                categoryMap.put(category_id, category_name);
                            }
                            i++;
                        }
                    }
                }
                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                // Exceptions set errorMessage. authFailed stays false, since this listener has no
                // retry.
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onSuccess() {
            if (errorMessage == null) {
                UtilMethods.logMessage("FetchDataActivity123__movieCategoryListener", "movieCategoryListener");
                if (categoryMap != null && categoryMap.size() > 0) {
                    // getVodContentUrl gives the token URL of the VOD content list.
                    // oneStreamVodListener parses it with parseVodStream, which uses this
                    // categoryMap.
                    String url = getVodContentUrl(getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.logMessage("FetchDataActivity123_movie_url", String.valueOf(url));
                    currentUrl = url;
                        new FetchTask(getParentActivity(FetchDataActivity.this),
                                JsonRequestTask.GET, url, null, oneStreamVodListener).execute();
                } else {
                    finishFetch(FetchDataActivity.this, true);
                }
            } else {
                movieFetchFinished(FetchDataActivity.this);
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }
        @Override public RequestBody getRequestBody() {
            return null;
        }
        // No retry. The error is shown, the movie date is stored and failure is reported.
        @Override public void onError(String message, int statusCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            movieFetchFinished(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }
    };

    /**
     * Loads the Xtream VOD list. Parsing in onStream or onResponse deletes and rewrites the
     * connection's VOD rows and reports problems only through authFailed. onSuccess and onError
     * use that flag for a GET retry.
     */
    public ApiCallback vodStreamListener = new ApiCallback() {
        public String errorMessage = null;
        public boolean retried = false;

        @Override
        public void onResponse(String response) {
            // The body string is turned into a stream and parsed by parseVodStreams, just as
            // onStream does with the network stream.
            parseVodStreamsFromString(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStream(@Nullable InputStream response) {
            // A null stream returns without parsing, so authFailed keeps whatever value the
            // category step left.
            if(response ==  null){
                return;
            }
            parseVodStreams(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            // parseVodStreams sets authFailed for a non-array payload or for any Exception or
            // OutOfMemoryError it catches. The first time, the request is repeated as a GET with
            // credentials appended to currentUrl by appendParams. The old rows were already
            // deleted by that parse.
            if (authFailed && !retried) {
                retried = true;
                authFailed = false;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_streams");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        JsonRequestTask.GET, url, null, vodStreamListener).execute();
            } else {
                // Reached when the parse left authFailed false, or when the onSuccess resend was
                // already used. In the second case success is reported whatever the second parse
                // found.
                UtilMethods.logMessage("FetchDataActivity123_onSuccess", "onSuccess");
                movieFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
            }
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_vod_streams")
                    .build();
        }

        // Codes 5 and 0 get one resend as a GET with credential parameters. authFailed guards it,
        // and it requires a non-empty currentUrl. Other cases show the message, store the movie
        // date and report failure.
        @Override public void onError(String message, int statusCode) {
            if((statusCode == 5
                    || statusCode == 0) && !authFailed
                    && currentUrl != null && !currentUrl.equalsIgnoreCase("")){
                authFailed = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_streams");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        JsonRequestTask.GET, url, null, vodStreamListener).execute();
            } else {
                UtilMethods.logMessage("FetchDataActivity123_onError", "onError");
                UtilMethods.logMessage("FetchDataActivity123_error", String.valueOf(message));
                Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
                movieFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }
    };

    /**
     * Loads the onestream VOD list from its token URL. There is no retry, and onSuccess reports
     * success without looking at authFailed.
     */
    public ApiCallback oneStreamVodListener = new ApiCallback() {
        public String errorMessage = null;
        @Override
        public void onStream(@Nullable InputStream response) {
            if(response ==  null){
                return;
            }
            // parseVodStream reads only the first "content" array in the body.
            parseVodStream(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            UtilMethods.logMessage("FetchDataActivity123_onSuccess", "onSuccess");
            movieFetchFinished(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, true);
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override public RequestBody getRequestBody() {
            return null;
        }

        @Override public void onResponse(String response) {
            parseVodStream(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override public void onError(String message, int statusCode) {
            UtilMethods.logMessage("FetchDataActivity123_onError", "onError");
            UtilMethods.logMessage("FetchDataActivity123_error", String.valueOf(message));
            Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
            movieFetchFinished(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }

    };

    /**
     * Xtream series category step, posted by fetchXtreamSeries. Unlike vodCategoryListener, it
     * treats an empty array as an error ("No data Found") rather than adding the placeholder
     * category.
     */
    public ApiCallback xtreamSeriesCategoryListener = new ApiCallback() {
        public String errorMessage = null;
        public boolean retried = false;

        @Override
        public void onResponse(String response) {
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONArray json_array = new JSONArray(response);
                if (json_array.length() > 0) {
                    for (int i = 0; i < json_array.length(); i++) {
                        JSONObject category = json_array.getJSONObject(i);
                        String category_id = category.getString("category_id");
                        String category_name = category.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                } else {
                    // An empty array sets only errorMessage, so onSuccess shows it without a
                    // retry.
                    errorMessage = "No data Found";
                }

            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                // Any JSONException raises authFailed directly, without isAuthError, which allows
                // the single retry.
                authFailed = true;
            }
        }

        @Override
        public void onStream(@Nullable InputStream response) {
            categoryMap = new HashMap<>();
            JsonParser jp = null;
            try {
                if (response == null) return;
                authFailed = false;
                // The parser is closed in the finally block below. An exception from it reaches
                // the outer catch and sets errorMessage.
                JsonParser parser = new JsonMapper().getFactory().createParser(response);
                jp = parser;

                try {
                    JsonToken jsonToken = jp.nextToken();
                    // A non-array payload raises authFailed with the error text, the same retry
                    // case as onResponse. An array with no usable objects leaves the map empty
                    // with no error, so onSuccess finishes with success and sends no series
                    // request.
                    if (jsonToken == JsonToken.START_ARRAY) {
                        int i = 0;
                        while (jp.nextToken() == JsonToken.START_OBJECT) {
                            String category_id = null;
                            String category_name = null;
                            while (jp.nextToken() != JsonToken.END_OBJECT) {
                                String name = jp.getCurrentName();
                                jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
                                if ("category_id".equals(name)) { category_id = jp.getText(); }
                                else if ("category_name".equals(name)) { category_name = jp.getText(); }
                                else { jp.skipChildren(); } // we don't care about any other fields
                            }
                            if (category_id != null && category_name != null) {
                                category_name = category_name + "_" + i;
                                categoryMap.put(category_id, category_name);
                            }
                            i++;
                        }
                    } else {
                        authFailed = true;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                    }
                } finally {
                    // Closes the parser on every path. A failure while closing lands in the outer
                    // catch like any other.
                    parser.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onSuccess() {
            if (errorMessage == null) {
                UtilMethods.logMessage("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
                // A non-empty map leads to the series list, posted to player_api and handled by
                // seriesListener.
                if (categoryMap != null && categoryMap.size() > 0) {
                    String url = buildPlayerApiUrl(false, getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.logMessage("FetchDataActivity123_movie_url", String.valueOf(url));
                    currentUrl = url;
                    // Cleared so that a value left over from this step does not block
                    // seriesListener's onError retry, which needs the flag false.
                    authFailed = false;
                        new FetchTask(getParentActivity(FetchDataActivity.this),
                                JsonRequestTask.POST, url, null, seriesListener).execute();
                } else {
                    finishFetch(FetchDataActivity.this, true);
                }
            } else if(authFailed && !retried){
                // errorMessage was set together with authFailed, so one GET retry follows with
                // credentials appended by appendParams. errorMessage is cleared because onStream
                // and onResponse set it only on failure.
                retried = true;
                errorMessage = null;
                authFailed = false;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_series_categories");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        JsonRequestTask.GET, url, null, xtreamSeriesCategoryListener).execute();
            } else {
                // Final failure. The message is shown and the series date is stored before failure
                // is reported.
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                seriesFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_series_categories").build();
        }

        @Override public void onError(String message, int code) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // The same one-time GET resend as the other Xtream listeners, for codes 5 and 0 only,
            // with the series credentials and action.
            if((code == 5 || code == 0) && !authFailed
                    && currentUrl != null && !currentUrl.equalsIgnoreCase("")){
                authFailed = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_series_categories");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        JsonRequestTask.GET, url, null, xtreamSeriesCategoryListener).execute();
            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                seriesFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

    };



    /**
     * Action sent in seriesListener's form body and in both of its query-parameter resends.
     */
    private static final String ACTION_SERIES = "get_series";



    /**
     * Reads every extra this screen uses, then asks DnsSyncUtils to update the connection's DNS
     * with the remote-config array. startFetch is passed as the callback that begins loading. This
     * method writes statusText and uses activity, so onCreate must bind the views and set activity
     * first.
     */
    @SuppressLint("StringFormatInvalid")
    private void initFromIntent() {
        remoteConfig = MyApplication.getRemoteConfig();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        isRefresh = getIntent().getBooleanExtra("isrefresh", false);
        isFromSetting = getIntent().getBooleanExtra("isfromsetting", false);
        isRefreshAll = getIntent().getBooleanExtra("isrefreshall", false);
        isJumpToDashboard = getIntent().getBooleanExtra("isjumptodashboard", false);
        mediaType = getIntent().getStringExtra("media_type");
        isDnsSyncRefresh = getIntent().getBooleanExtra("is_dns_sync_refresh", false);
        pendingMediaTypes = getIntent().getStringArrayListExtra("pending_media_types");
        pendingRefreshAllMediaTypes = getIntent().getStringArrayListExtra("pending_refresh_all_media_types");
        UtilMethods.logDebug("FetchDataActivity123__stream_type", String.valueOf(mediaType));
        // With no connection in the intent, nothing is shown or fetched.
        if (connectionInfo != null) {
            if (isRefresh) {
                statusText.setText(activity.getString(com.loottvpurple.main.purple.R.string.refreshinprogress));
            } else {
                // The connecting message is a format string filled with the connection's friendly
                // name.
                statusText.setText(String.format(activity.getString(com.loottvpurple.main.purple.R.string.connecting_to), connectionInfo.getFriendly_name()));
            }
            DnsSyncUtils.updateConnectionDns(activity, connectionInfo, remoteConfig != null ? remoteConfig.getDnsArray() : null, null, this::startFetch);
        }
    }

    /**
     * Onestream series category step, sent as a GET by fetchOneStreamSeriesCategories. Unlike the
     * Xtream listener, it has no retry and sends the series list to oneStreamSeriesListener.
     */
    public ApiCallback seriesCategoryListener = new ApiCallback() {
        String errorMessage = null;

        @Override
        public void onError(String error, int errorcode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            Toast.makeText(getParentActivity(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            seriesFetchFinished(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        // Without a "content" key the map stays empty and no error is set, so onSuccess reports
        // success with no series request. An empty "content" array is reported as "No data Found".
        // The authFailed set on a JSONException is not used by this listener.
        @Override
        public void onResponse(String data) {
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("content")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("content");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject categoryObject = jsonArray.getJSONObject(i);
                            String category_id = categoryObject.getString("category_id");
                            String category_name = categoryObject.getString("category_name");
                            // Embed original array index (i)
                            String markedCatName = category_name + "_" + i;
                            categoryMap.put(category_id, markedCatName);
                        }
                    } else {
                        errorMessage = "No data Found";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                authFailed = true;
            }
        }

        @Override
        public void onStream(@Nullable InputStream data) {
            categoryMap = new HashMap<>();
            // A null stream leaves the freshly emptied map and returns without touching
            // errorMessage or authFailed.
            if (data == null) return;
            try {
                authFailed = false;
                JsonParser parser = new JsonMapper().getFactory().createParser(data);
                try {
                    // Scans to the first token named "content" at any depth, reads its array if it
                    // is one, and stops there. Fields after it are never read.
                    while (parser.nextToken() != null) {
                        if ("content".equals(parser.getCurrentName())) {
                            if (parser.nextToken() == JsonToken.START_ARRAY) {
                                int index = 0;
                                while (parser.nextToken() == JsonToken.START_OBJECT) {
                                    String category_id = null;
                                    String category_name = null;
                                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                                        String key = parser.getCurrentName();
                                        parser.nextToken();
                                        if ("category_id".equals(key)) {
                                            category_id = parser.getText();
                                        } else if ("category_name".equals(key)) {
                                            category_name = parser.getText();
                                        } else {
                                            parser.skipChildren();
                                        }
                                    }
                                    if (category_id != null && category_name != null) {
                                        String markedCatName = category_name + "_" + index;
                                        categoryMap.put(category_id, markedCatName);
                                    }
                                    index++;
                                }
                            }
                            break;
                        }
                    }
                } finally {
                    parser.close();
                }

                // The placeholder lets onSuccess move on even when no category was read. On this
                // path, unlike onResponse, an empty or missing "content" array is not an error.
                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {
            if (errorMessage == null) {
                UtilMethods.logDebug("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
                if (categoryMap != null && categoryMap.size() > 0) {
                    String seriesUrl = buildOneStreamSeriesUrl(getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.logDebug("FetchDataActivity123_movie_url", String.valueOf(seriesUrl));
                    currentUrl = seriesUrl;
                    authFailed = false;
                    // The content request goes to oneStreamSeriesListener, not seriesListener.
                    new FetchTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.GET, seriesUrl, null, oneStreamSeriesListener).execute();
                } else {
                    finishFetch(FetchDataActivity.this, true);
                }
            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                seriesFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }
    };

    /**
     * Xtream series list, posted to player_api. Parsing rewrites the connection's series rows. A
     * parse failure, or error code 5 or 0, earns a GET resend with credentials added to
     * currentUrl.
     */
    public ApiCallback seriesListener = new ApiCallback() {
        String errorMessage = null;
        boolean retried = false;

        @Override
        public void onError(String error, int errorcode) {
            // Retry once with the series action appended to the URL
            if ((errorcode == 5 || errorcode == 0) && !authFailed && currentUrl != null && !currentUrl.equalsIgnoreCase("")) {
                // The resend keeps this listener, so its outcome comes back through onSuccess or
                // onError, now with authFailed set and the onError retry used up.
                authFailed = true;
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("action", ACTION_SERIES);
                new FetchTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.GET, UtilMethods.addParams(currentUrl, linkedHashMap), null, seriesListener).execute();
            } else {
                UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
                UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
                Toast.makeText(getParentActivity(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
                seriesFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public void onStart() {}

        @Override
        public void onResponse(String data) {
            // parseSeriesFromString turns the body into a byte stream for the streaming
            // parseSeries.
            parseSeriesFromString(data, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
        }

        @Override
        public void onStream(@Nullable InputStream data) {
            if (data != null) {
                parseSeries(data, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
            }
        }

        @Override
        public void onSuccess() {
            // parseSeries leaves authFailed true when the payload is not an array or an Exception
            // was caught, and the first time the request is repeated as a GET. After that, success
            // is reported whatever the second parse found.
            if (authFailed && !retried) {
                retried = true;
                authFailed = false;
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("action", ACTION_SERIES);
                new FetchTask(getParentActivity(FetchDataActivity.this), JsonRequestTask.GET, UtilMethods.addParams(currentUrl, linkedHashMap), null, seriesListener).execute();
            } else {
                UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");
                seriesFetchFinished(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", ACTION_SERIES)
                    .build();
        }
    };

    /**
     * Onestream series list, read from its token URL. There is no retry, and onSuccess reports
     * success without checking authFailed.
     */
    public ApiCallback oneStreamSeriesListener = new ApiCallback() {
        String errorMessage = null;

        @Override
        public void onError(String error, int errorcode) {
            UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
            UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
            Toast.makeText(getParentActivity(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            seriesFetchFinished(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {}

        @Override
        public void onResponse(String data) {
            if (data != null) {
                // getBytes without a charset uses the platform default, UTF-8 on Android, and the
                // bytes feed the same streaming parser as onStream.
                parseSeriesStream(new ByteArrayInputStream(data.getBytes()), getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
            }
        }

        @Override
        public void onStream(@Nullable InputStream data) {
            if (data != null) {
                parseSeriesStream(data, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
            }
        }

        @Override
        public void onSuccess() {
            UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");
            seriesFetchFinished(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, true);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }
    };

    /**
     * Assigns the catch-all category: id and name "Uncategorised" and default index 10000. Only
     * LiveChannelModel, VodModel and SeriesModel instances are changed, subclasses included, and
     * any other BaseModel is left untouched.
     */
    public static void markUncategorised(BaseModel baseModel) {
        if (baseModel instanceof LiveChannelModel) {
            LiveChannelModel model = (LiveChannelModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof VodModel) {
            VodModel model = (VodModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel model = (SeriesModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        }
    }

    // Category names of the archived items stored for this connection
    public static ArrayList<String> getArchivedLive247CategoryNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> categoryNames = new ArrayList<>();
        // Every caller in this class passes "" as reqfor.
        List<BaseModel> archivedList = ContentRepository.init(mContext).getBaseListByUid(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", String.valueOf(archivedList.size()));
        for (int i = 0; i < archivedList.size(); i++) {
            BaseModel model = archivedList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", String.valueOf(model));
            // Only LiveChannelModel247, VodModel and SeriesModel archived items contribute, and only
            // those whose connection id equals this connection's uid. Names are not de-duplicated,
            // so a category appears once per matching archived item.
            if (model instanceof LiveChannelModel247) {
                LiveChannelModel247 channel = (LiveChannelModel247) model;
                if (channel.getConnection_id() == connectionInfoModel.getUid()) {
                    categoryNames.add(channel.getCategory_name());
                }
            } else if (model instanceof VodModel) {
                VodModel vod = (VodModel) model;
                if (vod.getConnection_id() == connectionInfoModel.getUid()) {
                    categoryNames.add(vod.getCategory_name());
                }
            } else if (model instanceof SeriesModel) {
                SeriesModel series = (SeriesModel) model;
                if (series.getConnection_id() == connectionInfoModel.getUid()) {
                    categoryNames.add(series.getCategory_name());
                }
            }
        }
        return categoryNames;
    }


    /**
     * Replaces every stored series row for this connection with the JSON array read from is.
     * Success leaves authFailed false. A top-level value that is not an array, or any Exception,
     * sets it true. Reading uses a streaming parser, so the array never sits in memory as a whole.
     */
    public static void parseSeries(InputStream is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        try {
            authFailed = false;

            ArrayList<SeriesModel> seriesListArrayList = new ArrayList<>();
            // The favourite, parental and archived-category names are read before the series rows
            // are deleted. They are matched later against each parsed item's name or category
            // name.
            ArrayList<String> previouslyFavourite = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalcontrol = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> archivedCategories = getArchivedCategoryNames("", mContext, connectionInfoModel);
            ContentRepository.init(mContext).deleteSeriesByConnection(connectionInfoModel);

            JsonMapper mapper = new JsonMapper();
            JsonParser parser = mapper.getFactory().createParser(is);
            try {
                // Anything other than a top-level array sets authFailed and stores nothing. The
                // old rows are already gone at this point.
                if (parser.nextToken() == JsonToken.START_ARRAY) {
                    while (parser.nextToken() == JsonToken.START_OBJECT) {

                        // readValue binds the object that starts at the current token and leaves
                        // the parser on its END_OBJECT. The loop's nextToken then finds the next
                        // element or END_ARRAY.
                        SeriesModelDummy seriesModelDummy = mapper.readValue(parser, SeriesModelDummy.class);

                        SeriesModel seriesModel = new SeriesModel();

                        seriesModel.setConnection_id(connectionInfoModel.getUid());

                        // num must be bound as a Number. A missing or string num throws here,
                        // which ends the whole parse through the catch blocks with authFailed set.
                        // Batches already saved stay in the database.
                        seriesModel.setNum(((Number) seriesModelDummy.getNum()).longValue());
                        seriesModel.setName(objectToString(seriesModelDummy.getName()));
                        // The mapped category value has the form "<name>_<default index>"
                        if (seriesModelDummy.getCategory_id() != null) {
                            Object category_id = seriesModelDummy.getCategory_id();
                            // Only String or Integer ids are looked up, and an id bound as a Long
                            // or Double goes to Uncategorised. With a null hashMap the id is kept,
                            // but the name and index stay unset.
                            if (category_id instanceof String || category_id instanceof Integer) {
                                seriesModel.setCategory_id(objectToString(seriesModelDummy.getCategory_id()));

                                if (hashMap != null) {
                                    String categoryName = hashMap.get(seriesModel.getCategory_id());
                                    // Splitting at the last underscore keeps underscores inside
                                    // names: "Kids_Shows_4" gives name "Kids_Shows" and index 4. A
                                    // missing entry, or one without an underscore such as the
                                    // "Uncategorised" placeholder, gives the catch-all category.
                                    if (categoryName != null && categoryName.contains("_") && categoryName.lastIndexOf("_") > -1) {
                                        String category_name = categoryName.substring(0, categoryName.lastIndexOf("_"));
                                        int defaultindex = Integer.parseInt(categoryName.substring(categoryName.lastIndexOf("_") + 1));
                                        seriesModel.setCategory_name(category_name);
                                        seriesModel.setDefault_category_index(defaultindex);
                                    } else {
                                        markUncategorised(seriesModel);
                                    }
                                }
                            } else {
                                markUncategorised(seriesModel);
                            }
                        } else {
                            markUncategorised(seriesModel);
                        }

                        seriesModel.setSeries_id(objectToString(seriesModelDummy.getSeries_id()));
                        seriesModel.setStream_icon(objectToString(seriesModelDummy.getCover()));
                        seriesModel.setPlot(objectToString(seriesModelDummy.getPlot()));
                        seriesModel.setCast(objectToString(seriesModelDummy.getCast()));
                        seriesModel.setDirector(objectToString(seriesModelDummy.getDirector()));
                        seriesModel.setGenre(objectToString(seriesModelDummy.getGenre()));
                        seriesModel.setRating(toInt(seriesModelDummy.getRating()));
                        seriesModel.setRating_5based(toInt(seriesModelDummy.getRating_5based()));
                        seriesModel.setReleaseDate(objectToString(seriesModelDummy.getReleaseDate()));
                        seriesModel.setLast_modified(UtilMethods.toTimestamp(objectToString(seriesModelDummy.getLast_modified())));
                        seriesModel.setYoutube_trailer(objectToString(seriesModelDummy.getYoutube_trailer()));
                        seriesModel.setEpisode_run_time(objectToString(seriesModelDummy.getEpisode_run_time()));

                        // Only a value bound as an org.json JSONArray is used. Its first element
                        // becomes the backdrop path, and any other type leaves the path unset.
                        Object arrayObject = seriesModelDummy.getBackdrop_path();
                        if (arrayObject instanceof JSONArray) {

                            JSONArray requiredArrayList = ((JSONArray) arrayObject);

                            if (requiredArrayList.length() > 0) {
                                try {
                                    seriesModel.setBackdrop_path(String.valueOf(requiredArrayList.get(0)));
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        //previouslyFavourite
                        if (previouslyFavourite != null && previouslyFavourite.contains(seriesModel.getName())) {
                            // Favourite and parental flags match by exact name. Every series that
                            // shares a flagged name is flagged, whatever its id.
                            seriesModel.setFavourite(true);
                        } else {
                            seriesModel.setFavourite(false);

                        }
                        //parentalControl
                        if (parentalcontrol != null && parentalcontrol.contains(seriesModel.getName())) {
                            seriesModel.setParental_control(true);
                        } else {
                            seriesModel.setParental_control(false);

                        }
                        //archived categories
                        if (archivedCategories != null && archivedCategories.contains(seriesModel.getCategory_name())) {
                            // The archive flag marks series whose category name is in the
                            // archived-category list.
                            seriesModel.setArchive(true);
                        } else {
                            seriesModel.setArchive(false);

                        }
                        seriesListArrayList.add(seriesModel);

                        // Rows are saved every 5000 items and the list is emptied, and the
                        // remainder is saved after the loop. For 12,345 series that means saves of
                        // 5000 and 5000, then 2,345 at the end.
                        if (seriesListArrayList.size() == 5000) {
                            ContentRepository.init(mContext).saveSeriesList(seriesListArrayList);
                            seriesListArrayList.clear(); // Clear list to release memory
                        }

                    }
                } else {
                    authFailed = true;
                }
            } catch (Throwable t) {
                // Closes the parser before rethrowing, and attaches any close failure to the
                // original as a suppressed exception.
                if (parser != null)
                    try {
                        parser.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                // Errors that are not Exceptions get past the outer catch and reach the caller.
                // Exceptions end up setting authFailed.
                throw t;
            }
            parser.close();


            // Also reached after a non-array payload, so an empty list is saved and the update
            // time is stamped even though authFailed is true.
            ContentRepository.init(mContext).saveSeriesList(seriesListArrayList);
            ContentRepository.init(mContext).updateLastUpdateTime(System.currentTimeMillis(), connectionInfoModel.getUid());


        } catch (Exception e) {
            e.printStackTrace();
            authFailed = true;
        }
    }

    // OneStream URL helpers
    public static String getLiveCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        // Onestream URLs take the form "<domain><path>?token=<token>". Here the path is
        // /play/b2c/v1/categories/live, the same value buildLiveApiUrl produces for an onestream
        // connection.
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/live?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Per-series detail URL, with the series id as the last path segment before the token query.
     */
    public static String getSeriesInfoUrl(ConnectionInfoModel connectionInfoModel, String seriesId) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/series/" + seriesId + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Username for live or 24/7 requests. In code mode it parses the login JSON with Gson and
     * reads the 24/7 or livetv section chosen by is247; otherwise it uses the connection's own
     * username. A null result becomes "". The connection must not be null, and in code mode the
     * chosen section must be present.
     */
    public static String getAccountUsername(boolean is247, ConnectionInfoModel connectionInfoModel) {
        String username = "";
        if (isCodeMode(connectionInfoModel)) {
            if (connectionInfoModel.getCodelogindata() != null) {
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livevt = serverInfo.getLivetv();
                if (is247) {
                    if (jsonMember247.getUsername() != null) {
                        username = jsonMember247.getUsername();
                    }
                } else {
                    if (livevt.getUsername() != null) {
                        username = livevt.getUsername();
                    }
                }
            }
        } else {
            if (connectionInfoModel.getUsername() != null) {
                username = connectionInfoModel.getUsername();
            }
        }
        return username;
    }

    /**
     * Category names of this connection's archived live, VOD and series items. The parsers match
     * them against each item's category name to set the archive flag. Items whose connection id
     * differs from the uid are skipped.
     */
    public static ArrayList<String> getArchivedCategoryNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> categoryNames = new ArrayList<>();
        List<BaseModel> archivedList = ContentRepository.init(mContext).getBaseListByUid(connectionInfoModel.getUid(), reqfor);
        UtilMethods.log("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.log("previouslyFavourite123_favouriteList", String.valueOf(archivedList.size()));
        for (int i = 0; i < archivedList.size(); i++) {
            BaseModel baseModel = archivedList.get(i);
            String name = " ";
            UtilMethods.log("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel channelModel = (LiveChannelModel) baseModel;
                if (channelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = channelModel.getCategory_name();
                    categoryNames.add(name);
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = vodModel.getCategory_name();
                    categoryNames.add(name);
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = seriesModel.getCategory_name();
                    categoryNames.add(name);
                }
            }
        }
        return categoryNames;
    }


    /**
     * A null body returns at once without touching authFailed. The string is turned into bytes
     * and handed to parseVodStreams as a stream, which is closed afterwards.
     */
    public static void parseVodStreamsFromString(String is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (is == null) return;

        try (InputStream stream = new ByteArrayInputStream(is.getBytes())) {
            parseVodStreams(stream, mContext, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds either the 24/7 or the regular live channel rows for this connection from a JSON
     * array string, depending on is247Mode. Unlike parseSeries, the whole body is bound to an
     * array in memory. Here any exception raises authFailed.
     */
    public static void parseLiveTv(String is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> category_map) {
        new StringBuilder().append("parseLivetv: called...........1").append("");
        try {
            authFailed = false;

            ArrayList<LiveChannelModel> liveChannelModelArrayList = new ArrayList<>();

            // Both modes load all eight lists, although each branch reads only its own four before
            // clearing them.
            ArrayList<String> previouslyFavourite = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> previouslyFavourite247 = loadLive247EpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalcontrol = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> parentalcontrol247 = loadLive247ParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> archivedCategories = getArchivedCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> archivedCategories247 = getArchivedLive247CategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> archivedChannels = getArchivedChannelNames("", mContext, connectionInfoModel);
            ArrayList<String> archivedChannels247 = getArchivedLive247ChannelNames("", mContext, connectionInfoModel);
            if (is247Mode) {
                // The old 24/7 rows go first. A payload that fails to parse leaves them deleted,
                // with authFailed set.
                ContentRepository.init(mContext).deleteLive247Channels(connectionInfoModel.getUid());
                byte[] bytes = is.getBytes(StandardCharsets.UTF_8);
                // Jackson binds the whole body as an array of LiveChannelModelDummy. Any other
                // top-level value throws into the catch below.
                for (LiveChannelModelDummy liveChannelModeldummy : new JsonMapper().readValue(bytes, LiveChannelModelDummy[].class)) {

                    LiveChannelModel247 liveChannelModel247 = new LiveChannelModel247();
                    liveChannelModel247.setConnection_id(connectionInfoModel.getUid());
                    // num must be a Number and is stored as a long. A missing num throws and stops
                    // the loop, and the channels saved before it are kept.
                    liveChannelModel247.setNum(((Number) liveChannelModeldummy.getNum()).longValue());
                    liveChannelModel247.setName(objectToString(liveChannelModeldummy.getName()));
                    // Every row from this branch gets the stream type "24_7", whatever the payload
                    // says.
                    liveChannelModel247.setStream_type("24_7");
                    liveChannelModel247.setStream_id(objectToString(liveChannelModeldummy.getStream_id()));
                    liveChannelModel247.setStream_icon(objectToString(liveChannelModeldummy.getStream_icon()));
                    liveChannelModel247.setEpg_channel_id(objectToString(liveChannelModeldummy.getEpg_channel_id()));
                    liveChannelModel247.setAdded(objectToString(liveChannelModel247.getAdded()));

                    // The mapped category value has the form "<name>_<default index>"
                    if (liveChannelModeldummy.getCategory_id() != null) {
                        Object category_id = liveChannelModeldummy.getCategory_id();
                        if (category_id instanceof String || category_id instanceof Integer) {
                            liveChannelModel247.setCategory_id(objectToString(liveChannelModeldummy.getCategory_id()));
                            // With a null map the id is stored, but the name and index are not
                            // set.
                            if (category_map != null) {
                                String categoryName = category_map.get(liveChannelModel247.getCategory_id());
                                if (categoryName != null && categoryName.contains("_") && categoryName.lastIndexOf("_") > -1) {
                                    String category_name = categoryName.substring(0, categoryName.lastIndexOf("_"));
                                    int defaultindex = Integer.parseInt(categoryName.substring(categoryName.lastIndexOf("_") + 1));
                                    liveChannelModel247.setCategory_name(category_name);
                                    liveChannelModel247.setDefault_category_index(defaultindex);
                                } else {
                                    markUncategorised(liveChannelModel247);
                                }
                            }
                        } else {
                            markUncategorised(liveChannelModel247);
                        }
                    } else {
                        markUncategorised(liveChannelModel247);
                    }

                    if (liveChannelModeldummy.getCustom_sid() != null) {
                        liveChannelModel247.setCustom_sid(objectToString(liveChannelModeldummy.getCustom_sid()));
                    }
                    if (liveChannelModeldummy.getTv_archive() != null) {
                        liveChannelModel247.setTv_archive(objectToString(liveChannelModeldummy.getTv_archive()));
                    }
                    if (liveChannelModeldummy.getDirect_source() != null) {
                        liveChannelModel247.setDirect_source(objectToString(liveChannelModeldummy.getDirect_source()));
                    }
                    if (liveChannelModeldummy.getTv_archive_duration() != null) {
                        liveChannelModel247.setTv_archive_duration(objectToString(liveChannelModeldummy.getTv_archive_duration()));
                    }
                    //previouslyFavourite
                    UtilMethods.log("previouslyFavourite123_getName", String.valueOf(liveChannelModel247.getName()));
                    // The flags use the 24/7 lists. They match by channel name, or by category
                    // name for the category archive flag.
                    if (previouslyFavourite247 != null && previouslyFavourite247.size() > 0 && previouslyFavourite247.contains(liveChannelModel247.getName())) {
                        liveChannelModel247.setFavourite(true);
                    } else {
                        liveChannelModel247.setFavourite(false);
                    }
                    if (archivedCategories247 != null && archivedCategories247.size() > 0 && archivedCategories247.contains(liveChannelModel247.getCategory_name())) {
                        UtilMethods.log("previouslyFavourite123_getName", "iffff");
                        liveChannelModel247.setArchive(true);
                    } else {
                        liveChannelModel247.setArchive(false);
                    }
                    if (archivedChannels247 != null && archivedChannels247.size() > 0 && archivedChannels247.contains(liveChannelModel247.getName())) {

                        liveChannelModel247.setChannelarchive(true);
                    } else {
                        liveChannelModel247.setChannelarchive(false);
                    }
                    //parentalControl
                    if (parentalcontrol247 != null && parentalcontrol247.size() > 0 && parentalcontrol247.contains(liveChannelModel247.getName())) {
                        liveChannelModel247.setParental_control(true);
                    } else {
                        liveChannelModel247.setParental_control(false);
                    }
                    // Each 24/7 channel is saved on its own, not in batches of 5000 as in the
                    // regular branch.
                    ContentRepository.init(mContext).saveLive247Channel(liveChannelModel247);

                }

                // The 24/7 branch stamps setLastUpdateTime, while the regular branch stamps
                // updateRefreshTime.
                ContentRepository.init(mContext).setLastUpdateTime(System.currentTimeMillis(), connectionInfoModel.getUid());
                if (archivedCategories != null) {
                    archivedCategories.clear();
                }
                if (archivedChannels != null) {
                    archivedChannels.clear();
                }
                if (archivedChannels247 != null) {
                    archivedChannels247.clear();
                }
                if (previouslyFavourite != null) {
                    previouslyFavourite.clear();
                }
                if (previouslyFavourite247 != null) {
                    previouslyFavourite247.clear();
                }
                if (parentalcontrol != null) {
                    parentalcontrol.clear();
                }
                if (parentalcontrol247 != null) {
                    parentalcontrol247.clear();
                }
            } else {
                ContentRepository.init(mContext).deleteLiveChannelsByConnection(connectionInfoModel.getUid());
                byte[] bytes = is.getBytes(StandardCharsets.UTF_8);
                for (LiveChannelModelDummy liveChannelModeldummy : new JsonMapper().readValue(bytes, LiveChannelModelDummy[].class)) {
                    LiveChannelModel liveChannelModel = new LiveChannelModel();

                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    // The regular branch converts num with toInt, so a missing or unparsable value
                    // becomes 0 instead of throwing as it does in the 24/7 branch.
                    liveChannelModel.setNum(toInt(liveChannelModeldummy.getNum()));
                    liveChannelModel.setName(objectToString(liveChannelModeldummy.getName()));
                    // "created_live" is stored as "live", and other types are kept. objectToString
                    // maps null to "", so a missing type stores an empty string.
                    if (objectToString(liveChannelModeldummy.getStream_type()) != null) {
                        liveChannelModel.setStream_type(objectToString(liveChannelModeldummy.getStream_type()).equals("created_live") ? "live" : objectToString(liveChannelModeldummy.getStream_type()));
                    }
                    liveChannelModel.setStream_id(objectToString(liveChannelModeldummy.getStream_id()));
                    liveChannelModel.setStream_icon(objectToString(liveChannelModeldummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(objectToString(liveChannelModeldummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(objectToString(liveChannelModel.getAdded()));
                    // The mapped category value has the form "<name>_<default index>"
                    if (liveChannelModeldummy.getCategory_id() != null) {
                        Object category_id = liveChannelModeldummy.getCategory_id();
                        if (category_id instanceof String || category_id instanceof Integer) {
                            liveChannelModel.setCategory_id(objectToString(liveChannelModeldummy.getCategory_id()));
                            if (category_map != null) {
                                String categoryName = category_map.get(liveChannelModel.getCategory_id());
                                if (categoryName != null && categoryName.contains("_") && categoryName.lastIndexOf("_") > -1) {
                                    String category_name = categoryName.substring(0, categoryName.lastIndexOf("_"));
                                    int defaultindex = Integer.parseInt(categoryName.substring(categoryName.lastIndexOf("_") + 1));
                                    liveChannelModel.setCategory_name(category_name);
                                    liveChannelModel.setDefault_category_index(defaultindex);
                                } else {
                                    markUncategorised(liveChannelModel);
                                }
                            }
                        } else {
                            markUncategorised(liveChannelModel);
                        }
                    } else {
                        markUncategorised(liveChannelModel);
                    }
                    if (liveChannelModeldummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(objectToString(liveChannelModeldummy.getCustom_sid()));
                    }
                    if (liveChannelModeldummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(objectToString(liveChannelModeldummy.getTv_archive()));
                    }
                    if (liveChannelModeldummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(objectToString(liveChannelModeldummy.getDirect_source()));
                    }
                    if (liveChannelModeldummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(objectToString(liveChannelModeldummy.getTv_archive_duration()));
                    }

                    //previouslyFavourite
                    if (previouslyFavourite != null && previouslyFavourite.size() > 0 && previouslyFavourite.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else {
                        liveChannelModel.setFavourite(false);
                    }
                    if (archivedCategories != null && archivedCategories.size() > 0 && archivedCategories.contains(liveChannelModel.getCategory_name())) {
                        liveChannelModel.setArchive(true);
                    } else {
                        liveChannelModel.setArchive(false);
                    }
                    if (archivedChannels != null && archivedChannels.size() > 0 && archivedChannels.contains(liveChannelModel.getName())) {
                        liveChannelModel.setChannelarchive(true);
                    } else {
                        liveChannelModel.setChannelarchive(false);
                    }
                    //parentalControl
                    if (parentalcontrol != null && parentalcontrol.size() > 0 && parentalcontrol.contains(liveChannelModel.getName())) {
                        liveChannelModel.setParental_control(true);
                    } else {
                        liveChannelModel.setParental_control(false);
                    }

                    liveChannelModelArrayList.add(liveChannelModel);
                    // Batches of 5000 keep the pending list bounded, and the remainder is saved
                    // after the loop.
                    if (liveChannelModelArrayList.size() == 5000) {
                        ContentRepository.init(mContext).saveLiveChannels(liveChannelModelArrayList);
                        liveChannelModelArrayList.clear(); // Clear list to release memory

                    }
                }
                new StringBuilder().append("parseLivetv: called...........4 liveChannelModelArrayList size:")
                        .append(liveChannelModelArrayList.size());
                ContentRepository.init(mContext).saveLiveChannels(liveChannelModelArrayList);
                ContentRepository.init(mContext).updateRefreshTime(System.currentTimeMillis(), connectionInfoModel.getUid());
                if (archivedCategories != null) {
                    archivedCategories.clear();
                }
                if (archivedCategories247 != null) {
                    archivedCategories247.clear();
                }
                if (archivedChannels != null) {
                    archivedChannels.clear();
                }
                if (archivedChannels247 != null) {
                    archivedChannels247.clear();
                }
                if (previouslyFavourite != null) {
                    previouslyFavourite.clear();
                }
                if (previouslyFavourite247 != null) {
                    previouslyFavourite247.clear();
                }
                if (parentalcontrol != null) {
                    parentalcontrol.clear();
                }
                if (parentalcontrol247 != null) {
                    parentalcontrol247.clear();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Every exception raises authFailed, even though rows may already have been deleted.
            authFailed = true;
        }
    }

    /**
     * Item names, not category names, of this connection's archived live, VOD and series items.
     * The parsers use them for the channel archive flag.
     */
    public static ArrayList<String> getArchivedChannelNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> channelNames = new ArrayList<>();
        List<BaseModel> archivedList = ContentRepository.init(mContext).getBaseListByUid(connectionInfoModel.getUid(), reqfor);
        UtilMethods.log("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.log("previouslyFavourite123_favouriteList", String.valueOf(archivedList.size()));
        for (int i = 0; i < archivedList.size(); i++) {
            BaseModel baseModel = archivedList.get(i);
            String name = " ";
            UtilMethods.log("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel channelModel = (LiveChannelModel) baseModel;
                if (channelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = channelModel.getName();
                    channelNames.add(name);
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = vodModel.getName();
                    channelNames.add(name);
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = seriesModel.getName();
                    channelNames.add(name);
                }
            }
        }
        return channelNames;
    }


    /**
     * Resets the process-wide cached lists, so screens reload them from the database.
     */
    public static void triggerActivityRefresh(FetchDataActivity fetchDataActivity) {
        fetchDataActivity.clearCachedLists();
    }

    /**
     * True only in code mode, when the show section's type equals "m3u" ignoring case. Missing
     * data gives false, and so does any exception while parsing the login JSON.
     */
    public static boolean isM3uShow(ConnectionInfoModel connectionInfoModel) {
        try {
            boolean show = false;
            if (isCodeMode(connectionInfoModel)) {
                if (connectionInfoModel.getCodelogindata() != null) {
                    ModelServerinfo serverinfo = null;
                    serverinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                    if (serverinfo != null) {
                        ServerInfo serverInfo = serverinfo.getServerInfo();
                        if (serverInfo.getShow() != null) {
                            if (serverInfo.getShow().getType() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("m3u")) {
                                    show = true;
                                } else {
                                    show = false;
                                }

                            }
                        }
                    }
                }
            }
            return show;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Onestream series category URL, requested by fetchOneStreamSeriesCategories.
     */
    public static String getSeriesCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/series?token=" + connectionInfoModel.getOneStreamToken();
    }



    /**
     * Username for movie requests, when ismovie is true, or series requests. A null connection
     * gives "". In code mode the movie or show section of the login JSON is read and must be
     * present; otherwise the connection's own username is used, with null mapped to "".
     */
    public static String resolveUsername(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        String str = "";
        if(connectionInfoModel == null){
            return str;
        }
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                Movie movie = serverInfo.getMovie();

                Show show = serverInfo.getShow();
                String name = ismovie ? movie.getUsername() : show.getUsername();
                if (name != null) {
                    return name;
                } else {
                    return str;
                }
            }
        }else {
            String name = connectionInfoModel.getUsername();
            if (name != null) {
                return name;
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * Password counterpart of resolveUsername, with the same rules. In code mode the getter is
     * getPassowrd, as named in the model.
     */
    public static String resolvePassword(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        String str = "";
        if(connectionInfoModel == null){
            return str;
        }
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                Movie movie = serverInfo.getMovie();

                Show show = serverInfo.getShow();
                String name = ismovie ? movie.getPassowrd() : show.getPassowrd();
                if (name != null) {
                    return name;
                } else {
                    return str;
                }
            }
        }else {
            String name = connectionInfoModel.getPassword();
            if (name != null) {
                return name;
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * Password for live or 24/7 requests, choosing the 24/7 or livetv section in code mode. The
     * connection must not be null, because outside code mode its getPassword is called directly.
     */
    public static String resolveLivePassword(boolean is247, ConnectionInfoModel connectionInfoModel) {
        String str = "";

        new StringBuilder().append("getlivetvurl:1 ").append(is247);

        if(isCodeMode(connectionInfoModel)){
            new StringBuilder().append("getlivetvurl:2 ").append(is247);
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                String name = is247 ? jsonMember247.getPassowrd() : livetv.getPassowrd();
                if (name != null) {
                    return name;
                } else {
                    return str;
                }
            }
        }else {
            String name = connectionInfoModel.getPassword();
            if (name != null) {
                return name;
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * Xtream API endpoint for movies or series. In code mode it returns the chosen section's URL
     * plus "/player_api.php", but only when the section's type is "Xtream" ignoring case, and ""
     * otherwise. Other connections use ConnectionUtils.resolveServerUrl with "movie" or "series".
     * For example, a section URL "<base>" gives "<base>/player_api.php".
     */
    public static String buildPlayerApiUrl(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();
                return ismovie ?
                        movie.getType().equalsIgnoreCase("Xtream") ?
                                movie.getUrl()+ "/player_api.php" : "" :
                        show.getType().equalsIgnoreCase("Xtream") ?
                                show.getUrl()+ "/player_api.php" : "";
            }
            return "";
        }
        String str = ismovie ? "movie" : "series";
        return ConnectionUtils.resolveServerUrl(connectionInfoModel, str) + "/player_api.php";
    }

    /**
     * Live endpoint with three cases. Code mode uses the 24/7 or livetv section, as
     * buildPlayerApiUrl does. An onestream connection gives its live category token URL. Other
     * connections use resolveServerUrl with "24_7" or "live". An empty string here later fails
     * FetchDataTask's "http" check.
     */
    public static String buildLiveApiUrl(boolean is247, ConnectionInfoModel connectionInfoModel) {
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                return is247 ?
                        jsonMember247.getType().equalsIgnoreCase("Xtream") ?
                                jsonMember247.getUrl()+ "/player_api.php" : "" :
                        livetv.getType().equalsIgnoreCase("Xtream") ?
                                livetv.getUrl()+ "/player_api.php" : "";
            }
            return "";
        }
        if (isOneStreamConnection(connectionInfoModel)) {
            return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/live" + "?token=" + connectionInfoModel.getOneStreamToken();
        }
        String str = is247 ? "24_7" : "live";
        return ConnectionUtils.resolveServerUrl(connectionInfoModel, str) + "/player_api.php";
    }

    /**
     * Onestream live content list, requested by UrlFetchTask after the category step.
     */
    public static String buildOneStreamLiveUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/live" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Onestream VOD category list, requested by fetchOneStreamVodCategories.
     */
    public static String buildOneStreamVodCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/vod" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Onestream series content list, requested by seriesCategoryListener once categories are
     * known.
     */
    public static String buildOneStreamSeriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/series" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Per-title VOD detail URL, with the stream id as the last path segment.
     */
    public static String buildOneStreamVodInfoUrl(ConnectionInfoModel connectionInfoModel, String streamId) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod/" + streamId + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Delegates to the model's isOneStream flag, which buildLiveApiUrl checks after code mode.
     */
    public static boolean isOneStreamConnection(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.isOneStream();
    }

    /**
     * These static bridges give other classes the instance fields and methods. Their names follow
     * what they return or call. For example, getPlaylistUrl returns playlistUrl and
     * liveFetchFinished runs onLiveFetchFinished.
     */
    public static ConnectionInfoModel getConnectionInfo(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.connectionInfo;
    }

    public static FetchDataActivity getParentActivity(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.activity;
    }

    public static TextView getPercentText(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.percentText;
    }

    public static ProgressBar getProgressBar(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.progressBar;
    }

    public static String getPlaylistUrl(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.playlistUrl;
    }

    public static void liveFetchFinished(FetchDataActivity liveVODFetchDataActivity) {
        liveVODFetchDataActivity.onLiveFetchFinished();
    }

    public static void movieFetchFinished(FetchDataActivity liveVODFetchDataActivity) {
        liveVODFetchDataActivity.onMovieFetchFinished();
    }

    /**
     * z is the success flag handed to goToNextScreen.
     */
    public static void finishFetch(FetchDataActivity liveVODFetchDataActivity, boolean z) {
        liveVODFetchDataActivity.goToNextScreen(z);
    }

    public static void seriesFetchFinished(FetchDataActivity liveVODFetchDataActivity) {
        liveVODFetchDataActivity.onSeriesFetchFinished();
    }

    public static void live247FetchFinished(FetchDataActivity liveVODFetchDataActivity) {
        liveVODFetchDataActivity.on247FetchFinished();
    }

    public static void startEpgLoad(FetchDataActivity liveVODFetchDataActivity) {
        liveVODFetchDataActivity.loadEpg();
    }

    /**
     * A null body returns at once. Otherwise parseLiveChannels receives the same string and reads
     * it with org.json.
     */
    public static void parseLiveChannelsFromString(String json, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (json == null) {
            return;
        }
        try (InputStream stream = new ByteArrayInputStream(json.getBytes())) {
            parseLiveChannels(json, context, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through parseLiveTv, which checks is247Mode. 24/7 rows are therefore written only while
     * that flag is true, and regular live rows otherwise.
     */
    public static void parseLive247ChannelsFromString(String json, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (json == null) {
            return;
        }
        try (InputStream stream = new ByteArrayInputStream(json.getBytes())) {
            parseLiveTv(json, context, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null body returns at once. Otherwise the string is turned into bytes with the platform
     * default charset and streamed into parseSeries.
     */
    public static void parseSeriesFromString(String json, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (json == null) {
            return;
        }
        try (InputStream stream = new ByteArrayInputStream(json.getBytes())) {
            parseSeries(stream, context, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * String overload. A null body returns at once; otherwise the bytes are streamed into the
     * InputStream overload of parseVodStream.
     */
    public static void parseVodStream(String json, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (json == null) {
            return;
        }
        try (InputStream stream = new ByteArrayInputStream(json.getBytes())) {
            parseVodStream(stream, context, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Xtream VOD parser. It replaces the connection's VOD rows with the top-level array read from
     * the stream. authFailed is cleared first and set again for a non-array payload, any
     * Exception, or an OutOfMemoryError, which is its only error output.
     */
    public static void parseVodStreams(InputStream inputStream, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        try {
            authFailed = false;
            ArrayList<VodModel> vodModels = new ArrayList<VodModel>();
            // The favourite, parental and archived-category names are read before the VOD rows are
            // deleted. They are matched by item name or category name.
            ArrayList<String> favouritesNames = loadLiveEpgFavouriteNames(context, connectionInfoModel);
            ArrayList<String> parentalControlNames = loadParentalControlNames("", context, connectionInfoModel);
            ArrayList<String> archivedNames = getArchivedCategoryNames("", context, connectionInfoModel);
            ContentRepository.init(context).deleteVodByConnection(connectionInfoModel);

            JsonMapper mapper = new JsonMapper();
            try (JsonParser parser = mapper.getFactory().createParser(inputStream)) {
                // The top-level value must be an array, otherwise authFailed is set. The loop
                // ends at the first element that is not an object, so later items are skipped.
                if (parser.nextToken() == JsonToken.START_ARRAY) {
                    while (parser.nextToken() == JsonToken.START_OBJECT) {
                        VodModelDummy dummy = mapper.readValue(parser, VodModelDummy.class);
                        VodModel vodModel = new VodModel();
                        vodModel.setConnection_id(connectionInfoModel.getUid());
                        vodModel.setNum(toInt(dummy.getNum()));
                        vodModel.setName(objectToString(dummy.getName()));
                        // stream_type, stream_icon, custom_sid, container_extension and
                        // direct_source are cast to String. A value bound as another type throws
                        // ClassCastException and ends the parse with authFailed set.
                        vodModel.setStream_type((String) dummy.getStream_type());
                        // String.valueOf turns a missing stream_id into the text "null".
                        vodModel.setStream_id(String.valueOf(dummy.getStream_id()));
                        vodModel.setStream_icon((String) dummy.getStream_icon());
                        vodModel.setRating(toInt(dummy.getRating()));
                        vodModel.setRating_5based(toInt(dummy.getRating_5based()));
                        vodModel.setAdded(UtilMethods.parseAddedTime(objectToString(dummy.getAdded())));

                        if (dummy.getCategory_id() != null) {
                            Object categoryId = dummy.getCategory_id();
                            if (!(categoryId instanceof String) && !(categoryId instanceof Integer)) {
                                markUncategorised(vodModel);
                            } else {
                                vodModel.setCategory_id(objectToString(dummy.getCategory_id()));
                                if (hashMap != null) {
                                    // Category entries are stored as "<name>_<index>"
                                    String categoryEntry = hashMap.get(vodModel.getCategory_id());
                                    // For example, {"5" -> "Movies_1"} and an item with
                                    // category_id "5" give name "Movies" and index 1. A Long or
                                    // Double id, or an entry without an underscore, yields
                                    // Uncategorised, and a null map leaves the name and index
                                    // unset.
                                    if (categoryEntry != null && categoryEntry.contains("_")) {
                                        String categoryName = categoryEntry.substring(0, categoryEntry.lastIndexOf("_"));
                                        int categoryIndex = Integer.parseInt(categoryEntry.substring(categoryEntry.lastIndexOf("_") + 1));
                                        vodModel.setCategory_name(categoryName);
                                        vodModel.setDefault_category_index(categoryIndex);
                                    } else {
                                        markUncategorised(vodModel);
                                    }
                                }
                            }
                        } else {
                            markUncategorised(vodModel);
                        }

                        vodModel.setCustom_sid((String) dummy.getCustom_sid());
                        vodModel.setContainer_extension((String) dummy.getContainer_extension());
                        vodModel.setDirect_source((String) dummy.getDirect_source());
                        // Flags are set by exact name match. The archive flag uses the category
                        // name, so it depends on the lookup above.
                        vodModel.setFavourite(favouritesNames != null && favouritesNames.contains(vodModel.getName()));
                        vodModel.setParental_control(parentalControlNames != null && parentalControlNames.contains(vodModel.getName()));
                        vodModel.setArchive(archivedNames != null && archivedNames.contains(vodModel.getCategory_name()));
                        vodModels.add(vodModel);

                        // Write to the database in batches to keep memory use low
                        if (vodModels.size() == 5000) {
                            ContentRepository.init(context).saveVodList(vodModels);
                            vodModels.clear();
                        }
                    }
                } else {
                    authFailed = true;
                }
            }
            // The remainder is saved and the VOD sync time is stamped, also after a non-array
            // payload that saved nothing.
            ContentRepository.init(context).saveVodList(vodModels);
            ContentRepository.init(context).updateSyncTime(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            authFailed = true;
        }
    }

    /**
     * Any JSONException or JsonProcessingException counts as true. For any other exception, the message
     * must contain lowercase "auth", and the check is case-sensitive. A null or empty message
     * gives false.
     */
    public static boolean isAuthError(Exception exc) {
        try {
            return exc instanceof JSONException ? true : exc instanceof JsonProcessingException ? true : (exc.getMessage() == null || exc.getMessage().isEmpty() || !exc.getMessage().contains("auth")) ? false : true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Lenient number reader for payload values. null, "" and "  " give 0; " 12 " gives 12; "4.6"
     * gives 5; "8.5" gives 9 and "-2.5" gives -2 by Math.round; Double 3.5 gives 4; Float 2.5f
     * gives 3; Long 7 gives 7. Long values outside the int range wrap through intValue. Text such
     * as "abc", or a type such as Short, BigDecimal or Boolean that reaches the Integer cast,
     * throws inside the try and yields 0.
     */
    public static int toInt(Object obj) {
         if(obj != null){
            try {
                if (obj instanceof String) {
                    String objS = ((String) obj).trim();
                    if (objS.equalsIgnoreCase("")) {
                        return 0;
                    }
                    return objS.contains(".")
                            ? (int) Math.round(Double.parseDouble(objS)) :
                            objS.isEmpty() ? 0 : Integer.parseInt(((String) obj).trim());
                }
                return !(obj instanceof Float)
                        ? !(obj instanceof Double)
                        ? !(obj instanceof Long) ?
                        !(obj instanceof Number) ? (Integer) obj : ((Integer) obj) : ((Long) obj).intValue()
                        : (int) Math.round(((Double) obj).doubleValue())
                        : Math.round(((Float) obj).floatValue());
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
         return 0;
    }

    /**
     * Favourite names for this connection: live channels from LiveChannelWithEpgModel wrappers,
     * plus VOD and series items. All kinds share one list, so a live channel matches a favourite
     * movie that has the same name.
     */
    public  static ArrayList<String> loadLiveEpgFavouriteNames(Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouritesNames = new ArrayList<String>();
        List<BaseModel> favourites = ContentRepository.init(context).getAllFavourites(connectionInfoModel.getUid());

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", favourites.size() + "");

        for (int i = 0; i < favourites.size(); ++i) {
            BaseModel baseModel = favourites.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");

            if (baseModel instanceof LiveChannelWithEpgModel) {
                LiveChannelWithEpgModel liveChannelModel = (LiveChannelWithEpgModel) baseModel;
                if (liveChannelModel.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(liveChannelModel.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(seriesModel.getName());
                }
            }
        }
        return favouritesNames;
    }

    /**
     * Same as loadLiveEpgFavouriteNames, but it takes live channels from
     * LiveChannel247WithEpgModel wrappers.
     */
    public  static ArrayList<String> loadLive247EpgFavouriteNames(Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouritesNames = new ArrayList<String>();
        List<BaseModel> favourites = ContentRepository.init(context).getAllFavourites(connectionInfoModel.getUid());

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", favourites.size() + "");

        for (int i = 0; i < favourites.size(); ++i) {
            BaseModel baseModel = favourites.get(i);

            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");

            if (baseModel instanceof LiveChannel247WithEpgModel) {
                LiveChannel247WithEpgModel liveChannelModel247 = (LiveChannel247WithEpgModel) baseModel;
                if (liveChannelModel247.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(liveChannelModel247.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(seriesModel.getName());
                }
            }
        }
        return favouritesNames;
    }

    /**
     * Names of this connection's parental-control items from getBaseModelsByUid: 24/7 channels,
     * VOD and series.
     */
    public static ArrayList<String> loadLive247ParentalControlNames(String reqfor, Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> parentalControlNames = new ArrayList<String>();
        List<BaseModel> lockedModels = ContentRepository.init(context).getBaseModelsByUid(connectionInfoModel.getUid(), reqfor);

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", lockedModels.size() + "");

        for (int i = 0; i < lockedModels.size(); ++i) {
            BaseModel baseModel = lockedModels.get(i);

            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    parentalControlNames.add(liveChannelModel247.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    parentalControlNames.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    parentalControlNames.add(seriesModel.getName());
                }
            }
        }
        return parentalControlNames;
    }

    /**
     * Regular-live version of the parental list: LiveChannelModel, VOD and series names.
     */
    public static ArrayList<String> loadParentalControlNames(String reqfor, Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> parentalControlNames = new ArrayList<String>();
        List<BaseModel> lockedModels = ContentRepository.init(context).getBaseModelsByUid(connectionInfoModel.getUid(), reqfor);

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", lockedModels.size() + "");

        for (int i = 0; i < lockedModels.size(); ++i) {
            BaseModel baseModel = lockedModels.get(i);

            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");

            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    parentalControlNames.add(liveChannelModel.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    parentalControlNames.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    parentalControlNames.add(seriesModel.getName());
                }
            }
        }
        return parentalControlNames;
    }



    /**
     * Order matters here. activity must be set and the views bound before initFromIntent, which
     * writes statusText and starts the DNS step. The back callback replaces back navigation with a
     * wait message for as long as this screen is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.loottvpurple.main.purple.R.layout.activity_fetch_data);
        UtilMethods.applyTheme(this);

        activity = this;

        bindViews();
        initFromIntent();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(FetchDataActivity.this,
                        com.loottvpurple.main.purple.R.string.please_wait_until_the_data_finishes_loading,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up the status text, progress bar, percent label and animation, and starts the
     * animation at once.
     */
    private void bindViews() {
        statusText = findViewById(com.loottvpurple.main.purple.R.id.text_connecting_to);
        progressBar = findViewById(com.loottvpurple.main.purple.R.id.progressBar);
        percentText = findViewById(com.loottvpurple.main.purple.R.id.text_percent);
        animationView = findViewById(com.loottvpurple.main.purple.R.id.lottieanimation);
        animationView.playAnimation();
    }

    /**
     * Stops the animation when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animationView != null) animationView.cancelAnimation();
    }

    /**
     * Onestream VOD parser. It replaces the connection's VOD rows with the objects of the first
     * "content" array. Unlike parseVodStreams, it takes the category from the first entry of
     * categories, leaves the category unset when that array is missing or empty, and converts
     * added with parseDateToMillis.
     */
    public static void parseVodStream(InputStream stream, Context mContext,
                                      ConnectionInfoModel connectionInfoModel, final String jError,
                                      String TAG, HashMap<String, String> hm) {
        try {
            authFailed = false;
            ArrayList<VodModel> movieModelArrayList = new ArrayList<>();
            ArrayList<String> favouriteList = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalControlList = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryArchiveList = getArchivedCategoryNames("", mContext, connectionInfoModel);

            ContentRepository.init(mContext).deleteVodByConnection(connectionInfoModel);

            JsonMapper factory = new JsonMapper();
            try (JsonParser parser = factory.getFactory().createParser(stream)) {
                // Only the first "content" array is read; its objects are saved in batches of 5000.
                while (parser.nextToken() != null) {
                    if ("content".equals(parser.getCurrentName())) {
                        if (parser.nextToken() == JsonToken.START_ARRAY) {
                            while (parser.nextToken() == JsonToken.START_OBJECT) {
                                VodModelDummy vodModelDummy = factory.readValue(parser, VodModelDummy.class);
                                VodModel model = new VodModel();
                                model.setConnection_id(connectionInfoModel.getUid());
                                model.setNum(toInt(vodModelDummy.getNum()));
                                model.setName(objectToString(vodModelDummy.getName()));
                                model.setStream_type((String) vodModelDummy.getStream_type());
                                model.setStream_id(String.valueOf(vodModelDummy.getStream_id()));
                                model.setStream_icon((String) vodModelDummy.getStream_icon());
                                model.setRating(toInt(vodModelDummy.getRating()));
                                model.setRating_5based(toInt(vodModelDummy.getRating_5based()));
                                model.setAdded(UtilMethods.parseDateToMillis(objectToString(vodModelDummy.getAdded())));

                                if (vodModelDummy.getCategories() != null && vodModelDummy.getCategories().length > 0) {
                                    Object objCatId = vodModelDummy.getCategories()[0];
                                    if (objCatId instanceof String || objCatId instanceof Integer) {
                                        model.setCategory_id(objectToString(objCatId));
                                        if (hm != null) {
                                            String result = hm.get(model.getCategory_id());
                                            if (result != null && result.contains("_")) {
                                                String categoryName = result.substring(0, result.lastIndexOf("_"));
                                                int categoryIndex = Integer.parseInt(result.substring(result.lastIndexOf("_") + 1));
                                                model.setCategory_name(categoryName);
                                                model.setDefault_category_index(categoryIndex);
                                            } else {
                                                markUncategorised(model);
                                            }
                                        }
                                    } else {
                                        markUncategorised(model);
                                    }
                                }

                                model.setCustom_sid((String) vodModelDummy.getCustom_sid());
                                model.setContainer_extension((String) vodModelDummy.getContainer_extension());
                                model.setDirect_source((String) vodModelDummy.getDirect_source());

                                if (favouriteList != null && favouriteList.contains(model.getName())) {
                                    model.setFavourite(true);
                                } else {
                                    model.setFavourite(false);
                                }
                                if (parentalControlList != null && parentalControlList.contains(model.getName())) {
                                    model.setParental_control(true);
                                } else {
                                    model.setParental_control(false);
                                }
                                if (categoryArchiveList != null && categoryArchiveList.contains(model.getCategory_name())) {
                                    model.setArchive(true);
                                } else {
                                    model.setArchive(false);
                                }

                                movieModelArrayList.add(model);

                                if (movieModelArrayList.size() == 5000) {
                                    ContentRepository.init(mContext).saveVodList(movieModelArrayList);
                                    movieModelArrayList.clear();
                                }
                            }
                        }
                        break;
                    }
                }
            }
            ContentRepository.init(mContext).saveVodList(movieModelArrayList);
            ContentRepository.init(mContext).updateSyncTime(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            authFailed = true;
        }
    }

    /**
     * Converts a bound payload value to text. null gives ""; Double 3.0 gives "3.0"; Integer 42
     * and Long 42 give "42"; a String is returned as is; a Boolean or other non-number gives "".
     * Other Number types such as Float reach the Integer cast and throw ClassCastException to the
     * caller.
     */
    public static String objectToString(Object obj) {
        if (obj == null) return "";
        if (obj instanceof Double) {
            return String.valueOf((Double) obj);
        } else if (obj instanceof Integer) {
            return ((int) obj) + "";
        } else if (obj instanceof Long) {
            return Long.toString((Long) obj);
        } else if (obj instanceof Number) {
            return ((Integer) obj).toString();
        } else if (obj instanceof String) {
            return String.valueOf(obj);
        } else {
            return "";
        }
    }

    /**
     * Names of this connection's archived 24/7 channels, VOD and series, used for the 24/7 channel
     * archive flag.
     */
    public static ArrayList<String> getArchivedLive247ChannelNames(String category, Context mContext,
                                                                ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> archivedList;
        archivedList = ContentRepository.init(mContext).getBaseListByUid(connectionInfoModel.getUid(), category);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", String.valueOf(archivedList.size()));
        for (int i = 0; i < archivedList.size(); i++) {
            BaseModel baseModel = archivedList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", String.valueOf(baseModel));

            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannelModel247.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel movieModel = (VodModel) baseModel;
                if (movieModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(movieModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getName());
                }
            }
        }
        return list;
    }

    /**
     * Onestream live parser. It deletes the connection's regular live rows, parses the body with
     * org.json, turns the "content" array back into text and binds it with Jackson. Without a
     * "content" key nothing is saved and no time is stamped. In the catch, only exceptions that
     * isAuthError accepts raise authFailed, so a NullPointerException whose message lacks "auth"
     * leaves it false.
     */
    public static void parseLiveChannels(String json, Context mContext, ConnectionInfoModel connectionInfoModel,
                                         final String jError, String TAG,
                                         HashMap<String, String> hm) {
        try {
            authFailed = false;
            ArrayList<LiveChannelModel> permanentLiveChannelsList = new ArrayList<>();
            ArrayList<String> favouriteList = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> favourite247List = loadLive247EpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalControlList = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> parentalControl247List = loadLive247ParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryArchiveList = getArchivedCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryArchive247List = getArchivedLive247CategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> channelArchiveList = getArchivedChannelNames("", mContext, connectionInfoModel);
            ArrayList<String> channelArchive247List = getArchivedLive247ChannelNames("", mContext, connectionInfoModel);
            ContentRepository.init(mContext).deleteLiveChannelsByConnection(connectionInfoModel.getUid());

            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("content")) {
                JSONArray jsonArray = jsonObject.getJSONArray("content");
                JsonMapper factory = new JsonMapper();
                LiveChannelModelDummy[] dummyArray = factory.readValue(jsonArray.toString(), LiveChannelModelDummy[].class);

                for (LiveChannelModelDummy liveChannelModelDummy : dummyArray) {
                    LiveChannelModel model = new LiveChannelModel();

                    // The stream links from the links object are copied only when they are
                    // non-empty, so either one may stay unset.
                    if (liveChannelModelDummy.getLinks() != null) {
                        LiveLinkOneStreamModel links = liveChannelModelDummy.getLinks();
                        if (!StringUtils2.isEmpty(links.getTs())) {
                            model.setLinkTS(links.getTs());
                        }
                        if (!StringUtils2.isEmpty(links.getM3u8())) {
                            model.setLinkM3u8(links.getM3u8());
                        }
                    }

                    model.setConnection_id(connectionInfoModel.getUid());
                    // num must be a Number here. A missing num throws and ends the parse, and
                    // earlier batches are kept.
                    model.setNum(((Number) liveChannelModelDummy.getNum()).longValue());
                    model.setName(objectToString(liveChannelModelDummy.getName()));
                    if (objectToString(liveChannelModelDummy.getStream_type()) != null) {
                        if (objectToString(liveChannelModelDummy.getStream_type()).equals("created_live")) {
                            model.setStream_type("live");
                        } else {
                            model.setStream_type(objectToString(liveChannelModelDummy.getStream_type()));
                        }
                    }

                    model.setStream_id(objectToString(liveChannelModelDummy.getStream_id()));
                    model.setStream_icon(objectToString(liveChannelModelDummy.getStream_icon()));
                    model.setEpg_channel_id(objectToString(liveChannelModelDummy.getEpg_channel_id()));
                    model.setAdded(objectToString(model.getAdded()));
                    // The category comes from the first element of categories, mapped through hm
                    // as in the other parsers. A missing or empty categories array leaves the
                    // category unset.
                    if (liveChannelModelDummy.getCategories() != null && liveChannelModelDummy.getCategories().length > 0) {
                        Object objCatId = liveChannelModelDummy.getCategories()[0];
                        if (objCatId instanceof String || objCatId instanceof Integer) {
                            model.setCategory_id(objectToString(objCatId));
                            if (hm != null) {
                                String result = hm.get(model.getCategory_id());
                                if (result != null && result.contains("_")) {
                                    String categoryName = result.substring(0, result.lastIndexOf("_"));
                                    int categoryIndex = Integer.parseInt(result.substring(result.lastIndexOf("_") + 1));
                                    model.setCategory_name(categoryName);
                                    model.setDefault_category_index(categoryIndex);
                                } else {
                                    markUncategorised(model);
                                }
                            }
                        } else {
                            markUncategorised(model);
                        }
                    }
                    if (liveChannelModelDummy.getCustom_sid() != null) {
                        model.setCustom_sid(objectToString(liveChannelModelDummy.getCustom_sid()));
                    }
                    if (liveChannelModelDummy.getTv_archive() != null) {
                        model.setTv_archive(objectToString(liveChannelModelDummy.getTv_archive()));
                    }
                    if (liveChannelModelDummy.getDirect_source() != null) {
                        model.setDirect_source(objectToString(liveChannelModelDummy.getDirect_source()));
                    }
                    if (liveChannelModelDummy.getTv_archive_duration() != null) {
                        model.setTv_archive_duration(objectToString(liveChannelModelDummy.getTv_archive_duration()));
                    }

                    if (favouriteList != null && favouriteList.size() > 0) {
                        if (favouriteList.contains(model.getName())) {
                            model.setFavourite(true);
                        } else {
                            model.setFavourite(false);
                        }
                    } else {
                        model.setFavourite(false);
                    }
                    if (categoryArchiveList != null && categoryArchiveList.size() > 0) {
                        if (categoryArchiveList.contains(model.getCategory_name())) {
                            model.setArchive(true);
                        } else {
                            model.setArchive(false);
                        }
                    } else {
                        model.setArchive(false);
                    }
                    // Channel archive comes from archived channel names. The category archive
                    // flag above comes from archived category names.
                    if (channelArchiveList != null && channelArchiveList.size() > 0) {
                        if (channelArchiveList.contains(model.getName())) {
                            model.setChannelarchive(true);
                        } else {
                            model.setChannelarchive(false);
                        }
                    } else {
                        model.setChannelarchive(false);
                    }
                    if (parentalControlList != null && parentalControlList.size() > 0) {
                        if (parentalControlList.contains(model.getName())) {
                            model.setParental_control(true);
                        } else {
                            model.setParental_control(false);
                        }
                    } else {
                        model.setParental_control(false);
                    }

                    permanentLiveChannelsList.add(model);

                    if (permanentLiveChannelsList.size() == 5000) {
                        ContentRepository.init(mContext).saveLiveChannels(permanentLiveChannelsList);
                        permanentLiveChannelsList.clear();
                    }
                }

                new StringBuilder().append("parseLivetv: called...........4 liveChannelModelArrayList size:").append(permanentLiveChannelsList.size());

                ContentRepository.init(mContext).saveLiveChannels(permanentLiveChannelsList);
                ContentRepository.init(mContext).updateRefreshTime(System.currentTimeMillis(), connectionInfoModel.getUid());
                if (categoryArchiveList != null) categoryArchiveList.clear();
                if (categoryArchive247List != null) categoryArchive247List.clear();
                if (channelArchiveList != null) channelArchiveList.clear();
                if (channelArchive247List != null) channelArchive247List.clear();
                if (favouriteList != null) favouriteList.clear();
                if (favourite247List != null) favourite247List.clear();
                if (parentalControlList != null) parentalControlList.clear();
                if (parentalControl247List != null) parentalControl247List.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isAuthError(e)) {
                authFailed = true;
            }
        }
    }

    /**
     * Onestream VOD content list, requested by oneStreamVodCategoryListener.
     */
    public static String getVodContentUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Xtream endpoint for 24/7 channels, used by fetch247LiveCategories. Code mode needs the 24/7
     * section typed "Xtream" and otherwise gives "". Other connections use
     * ConnectionUtils.getBaseUrl with "24_7".
     */
    public static String get247PlayerApiUrl(ConnectionInfoModel connectionInfoModel) {
        boolean isCodemode = isCodeMode(connectionInfoModel);
        if (isCodemode) {
            if (connectionInfoModel.getCodelogindata() != null) {
                JsonMember247 jsonMember247 = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class).getServerInfo().getJsonMember247();
                if (jsonMember247.getType().equalsIgnoreCase("Xtream")) {
                    return jsonMember247.getUrl() + "/player_api.php";
                }
            }
            return "";
        }
        return ConnectionUtils.getBaseUrl(connectionInfoModel, "24_7") + "/player_api.php";
    }

    /**
     * Code mode needs a non-null connection, non-null login data, and an iscodemode value equal to
     * "true" ignoring case, so "TRUE" counts and "1" does not.
     */
    public static boolean isCodeMode(ConnectionInfoModel connectionInfo) {
        return connectionInfo != null &&
                connectionInfo.getCodelogindata() != null &&
                connectionInfo.getIscodemode() != null &&
                connectionInfo.getIscodemode().equalsIgnoreCase("true");
    }

    /**
     * Onestream series parser. It replaces the connection's series rows with the objects of the
     * first "content" array and takes the category from the first entry of categories. Any
     * Exception sets authFailed, while an Error reaches the caller.
     */
    public static void parseSeriesStream(InputStream stream, Context mContext,
                                         ConnectionInfoModel connectionInfoModel, final String jError,
                                         String TAG, HashMap<String, String> hm) {
        try {
            authFailed = false;

            ArrayList<SeriesModel> seriesModelArrayList = new ArrayList<>();
            ArrayList<String> favouriteList = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalControlList = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryArchiveList = getArchivedCategoryNames("", mContext, connectionInfoModel);

            ContentRepository.init(mContext).deleteSeriesByConnection(connectionInfoModel);

            JsonMapper factory = new JsonMapper();
            try (JsonParser parser = factory.getFactory().createParser(stream)) {
                // Only the first "content" array is read; its objects are saved in batches of 5000.
                while (parser.nextToken() != null) {
                    if ("content".equals(parser.getCurrentName())) {
                        if (parser.nextToken() == JsonToken.START_ARRAY) {
                            while (parser.nextToken() == JsonToken.START_OBJECT) {
                                SeriesModelDummy dummy = factory.readValue(parser, SeriesModelDummy.class);
                                SeriesModel model = new SeriesModel();
                                model.setConnection_id(connectionInfoModel.getUid());
                                // num must be a Number. A missing value throws and ends the parse
                                // with authFailed set, and earlier batches are kept.
                                model.setNum(((Number) dummy.getNum()).longValue());
                                model.setName(objectToString(dummy.getName()));

                                if (dummy.getCategories() != null && dummy.getCategories().length > 0) {
                                    Object objCatId = dummy.getCategories()[0];
                                    if (objCatId instanceof String || objCatId instanceof Integer) {
                                        model.setCategory_id(objectToString(objCatId));
                                        if (hm != null) {
                                            String result = hm.get(model.getCategory_id());
                                            if (result != null && result.contains("_")) {
                                                String categoryName = result.substring(0, result.lastIndexOf("_"));
                                                int categoryIndex = Integer.parseInt(result.substring(result.lastIndexOf("_") + 1));
                                                model.setCategory_name(categoryName);
                                                model.setDefault_category_index(categoryIndex);
                                            } else {
                                                markUncategorised(model);
                                            }
                                        }
                                    } else {
                                        markUncategorised(model);
                                    }
                                }

                                model.setSeries_id(objectToString(dummy.getSeries_id()));
                                model.setStream_icon(objectToString(dummy.getCover()));

                                model.setPlot(objectToString(dummy.getPlot()));
                                model.setCast(objectToString(dummy.getCast()));
                                model.setDirector(objectToString(dummy.getDirector()));
                                model.setGenre(objectToString(dummy.getGenre()));
                                model.setRating(toInt(dummy.getRating()));
                                model.setRating_5based(toInt(dummy.getRating_5based()));
                                model.setReleaseDate(objectToString(dummy.getReleaseDate()));

                                model.setLast_modified(UtilMethods.parseDateToMillis(objectToString(dummy.getLast_modified())));
                                model.setYoutube_trailer(objectToString(dummy.getYoutube_trailer()));
                                model.setEpisode_run_time(objectToString(dummy.getEpisode_run_time()));

                                if (dummy.getBackdrop_path() instanceof JSONArray) {
                                    JSONArray jsonArray = (JSONArray) dummy.getBackdrop_path();
                                    if (jsonArray.length() > 0) {
                                        try {
                                            model.setBackdrop_path(String.valueOf(jsonArray.get(0)));
                                        } catch (Exception ex) {
                                        }
                                    }
                                }

                                if (favouriteList != null && favouriteList.contains(model.getName())) {
                                    model.setFavourite(true);
                                } else {
                                    model.setFavourite(false);
                                }

                                if (parentalControlList != null && parentalControlList.contains(model.getName())) {
                                    model.setParental_control(true);
                                } else {
                                    model.setParental_control(false);
                                }

                                if (categoryArchiveList != null && categoryArchiveList.contains(model.getCategory_name())) {
                                    model.setArchive(true);
                                } else {
                                    model.setArchive(false);
                                }

                                seriesModelArrayList.add(model);

                                if (seriesModelArrayList.size() == 5000) {
                                    ContentRepository.init(mContext).saveSeriesList(seriesModelArrayList);
                                    seriesModelArrayList.clear();
                                }
                            }
                        }
                        break;
                    }
                }
            }

            ContentRepository.init(mContext).saveSeriesList(seriesModelArrayList);
            ContentRepository.init(mContext).updateLastUpdateTime(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (Exception e) {
            e.printStackTrace();
            authFailed = true;
        }
    }


    /**
     * Chooses and starts the fetch for the current connection and mediaType. It first tries to
     * load the named native library, printing any failure, and clears authFailed. Code mode checks
     * the 24/7, livetv, movie and show sections in turn. Other connections branch on type: portal,
     * Xtream, onestream or playlist. Any other type starts nothing, and a null type throws.
     */
    public final void dispatchFetch() {
        try {
            System.loadLibrary("ijkjni");
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        authFailed = false;
        hasCodeLoginData = isCodeMode(connectionInfo);
        if (hasCodeLoginData) {
            if (connectionInfo.getCodelogindata() != null) {
                ModelServerinfo servernfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                if (servernfo != null && servernfo.getServerInfo() != null) {
                    serverInfo = servernfo.getServerInfo();
                    // The 24/7 section is used only for mediaType "24_7". An "Xtream" section
                    // starts the 24/7 category request, with is247Mode true, only when fromMain is
                    // set. Any other type starts the 24/7 M3U download.
                    if (serverInfo.getJsonMember247() != null && serverInfo.getJsonMember247().getType() != null && mediaType != null && mediaType.equals("24_7")) {
                        if (serverInfo.getJsonMember247().getType().equalsIgnoreCase("Xtream")) {
                            if (fromMain && mediaType != null) {
                                if (mediaType.equals("24_7")) {
                                    is247Mode = true;
                                    fetch247LiveCategories();
                                } else {
                                    is247Mode = false;
                                }
                            }
                        } else {
                            if (fromMain && this.mediaType != null) {
                                if (this.mediaType.equals("24_7")) {
                                    fetch247Channels();
                                }
                            } else if (this.mediaType != null) {
                                fetch247Channels();
                            }
                        }
                    } else {
                        // Any other media type, or no usable 24/7 section, turns is247Mode off for
                        // the parsers and listeners.
                        is247Mode = false;
                    }
                    // The section checks are not exclusive. With fromMain false and a non-null
                    // mediaType, the livetv fetch starts whatever mediaType says, so it can run
                    // alongside a 24/7 fetch. With fromMain true it starts only for "live" or
                    // "epg".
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
                    // In code mode, movies and series load only when fromMain is true and
                    // mediaType names them. An "Xtream" section uses the player API, and any other
                    // type uses the M3U URL.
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
                    // Login data that yields no server info ends the screen as a failure.
                    Toast.makeText(activity, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                    goToNextScreen(false);
                }

            }
        } else if (connectionInfo.getType().equals("portal") || connectionInfo.getType().equals("Xtream")) {
            if (fromMain && mediaType != null) {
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
                    fetchOneStreamLiveCategories();
                } else if (this.mediaType.equals("movie")) {
                    fetchOneStreamVodCategories();
                } else if (this.mediaType.equals("series")) {
                    fetchOneStreamSeriesCategories();
                } else {
                    Toast.makeText(activity, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                    goToNextScreen(false);
                }
            } else {
                fetchOneStreamLiveCategories();
            }
        } else if (connectionInfo.getType().equals("playlist")) {
            fetchPlaylist();
        }
    }

    /**
     * POSTs the live category request. The URL is built with AppConstants.LIVE_247_MODE, while
     * liveCategoryListener's credentials and content URL use is247Mode. currentUrl is set first so
     * that onError and the retries can append parameters to it.
     */
    public final void fetchLiveCategories() {
        final String pApiUrl = buildLiveApiUrl(AppConstants.LIVE_247_MODE, connectionInfo);
        currentUrl = pApiUrl;
        JsonRequestTask requestTask = new JsonRequestTask(activity, JsonRequestTask.POST, pApiUrl, null, liveCategoryListener);
        requestTask.execute();
        UtilMethods.logMessage("FetchDataActivity123_live_category", String.valueOf(pApiUrl));
    }

    /**
     * GET for onestream live categories with the token URL. altLiveCategoryListener has no retry.
     */
    public final void fetchOneStreamLiveCategories() {
        final String pApiUrl = getLiveCategoriesUrl(connectionInfo);
        currentUrl = pApiUrl;
        JsonRequestTask requestTask = new JsonRequestTask(activity, JsonRequestTask.GET, pApiUrl, null, altLiveCategoryListener);
        requestTask.execute();
        UtilMethods.logMessage("FetchDataActivity123_live_category", String.valueOf(pApiUrl));
    }

    /**
     * Used once dispatchFetch has set is247Mode, so the listener sends 24/7 credentials and builds
     * the 24/7 content URL.
     */
    public final void fetch247LiveCategories() {
        final String pApiUrl = get247PlayerApiUrl(connectionInfo);
        currentUrl = pApiUrl;
        JsonRequestTask requestTask = new JsonRequestTask(activity, JsonRequestTask.POST, pApiUrl, null, liveCategoryListener);
        requestTask.execute();
    }

    /**
     * GET for onestream VOD categories. The token URL is kept in currentUrl, as the Xtream paths
     * also do.
     */
    public final void fetchOneStreamVodCategories() {
        String pApiUrl = buildOneStreamVodCategoriesUrl(connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_movie_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.GET, pApiUrl, null, oneStreamVodCategoryListener);
        requestTask.execute();
    }

    public final void fetchOneStreamSeriesCategories() {
        String pApiUrl = getSeriesCategoriesUrl(connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_series_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.GET, pApiUrl, null, seriesCategoryListener);
        requestTask.execute();
    }

    /**
     * M3U URL of the code-mode section for "movie", "series", "live" or "24_7". No login data, a
     * null type or any other value gives "". The section for the requested type must exist, and
     * the login JSON is parsed before the type is checked.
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


    /**
     * Code-mode M3U downloads. Each sends a GET to its section's M3U URL with the matching
     * callback: live to playlistCallback, movies to movieM3uCallback, series to m3uCallback, and
     * 24/7 to live247M3uCallback.
     */
    public final void fetchLiveChannels() {
        String url = getM3uUrlByType("live");
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.GET, url, null, playlistCallback);
        requestTask.execute();
    }

    public final void fetchMovies() {
        String url = getM3uUrlByType("movie");
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.GET, url, null, movieM3uCallback);
        requestTask.execute();
    }

    public final void fetchSeries() {
        String url = getM3uUrlByType("series");
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.GET, url, null, m3uCallback);
        requestTask.execute();
    }

    public final void fetch247Channels() {
        String url = getM3uUrlByType("24_7");
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.GET, url, null, live247M3uCallback);
        requestTask.execute();
    }

    /**
     * POSTs the Xtream movie category request. vodCategoryListener adds the form body and
     * continues to the VOD list.
     */
    public final void fetchXtreamMovies() {
        String pApiUrl = buildPlayerApiUrl(true, connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_movie_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.POST, pApiUrl, null, vodCategoryListener);
        requestTask.execute();
    }

    /**
     * POSTs the Xtream series category request, which xtreamSeriesCategoryListener handles.
     */
    public final void fetchXtreamSeries() {
        String pApiUrl = buildPlayerApiUrl(false, connectionInfo);
        UtilMethods.logMessage("FetchDataActivity123_series_category", String.valueOf(pApiUrl));
        currentUrl = pApiUrl;
        FetchTask requestTask = new FetchTask(activity, JsonRequestTask.POST, pApiUrl, null, xtreamSeriesCategoryListener);
        requestTask.execute();
    }

    /**
     * A null remoteConfig sends nothing, so no callback ever reaches finishFetch.
     */
    public final void fetchPlaylist() {
        if (remoteConfig != null) {
            // The playlist URL is the connection's domain URL. It is also kept in playlistUrl.
            playlistUrl = connectionInfo.getDomain_url();
            new StringBuilder().append("fetchPlaylist: m3u_Url:").append(playlistUrl);
            UtilMethods.logMessage("url1234_1111", String.valueOf(playlistUrl));
            FetchTask requestTask = new FetchTask(activity, JsonRequestTask.GET, playlistUrl, null, urlCallback);
            requestTask.execute();
        }

    }

    // The first load of a media type marks its archive prompt shown and sets its archive flag, once.
    private void markArchivePrompt(String archiveTag) {
        if (MyApplication.getInstance().getPrefManager().isArchivePromptNotShown(connectionInfo.getUid(), archiveTag)) {
            MyApplication.getInstance().getPrefManager().setArchivePromptShown(connectionInfo.getUid(), archiveTag);
            MyApplication.getInstance().getPrefManager().setArchiveFlag(connectionInfo.getUid(), archiveTag);
        }
    }

    /**
     * Leaves this screen after a fetch. On success the connection's live time is stamped and saved
     * in the background, and its cached details and stored responses are removed. In order of
     * precedence, it then continues a refresh-all chain or a DNS-sync chain, or routes by
     * fromMain, isFromSetting and isJumpToDashboard.
     */
    public final void goToNextScreen(boolean isSuccess) {
        if (isSuccess) {
            new StringBuilder().append("FetchDataActivity.goNext() uid=").append(connectionInfo.getUid()).append(" name=").append(connectionInfo.getFriendly_name());
            // The in-memory model is updated before the background save, and the same reference is
            // passed on in the intents below.
            connectionInfo.setLast_live_updated_time(System.currentTimeMillis());
            ConnectionInfoModel connection = connectionInfo;
            // The background task runs after this method returns. It uses the captured connection
            // rather than connectionInfo.
            new BackgroundTask<Void, Void>() {
                @Override
                public Void doInBackground(@NonNull Void... voids) {
                    ContentRepository.init(FetchDataActivity.getParentActivity(FetchDataActivity.this)).updateConnection(connection);
                    ConnectionDetailsStore.getInstance(FetchDataActivity.getParentActivity(FetchDataActivity.this)).clearDetails(connection.getUid());
                    ResponseStore.getInstance(FetchDataActivity.getParentActivity(FetchDataActivity.this)).deleteByUid(connection.getUid());
                    return null;
                }
            }.execute();
        }

        // The refresh-all chain moves on only after a success. Each activity takes the head of
        // pendingRefreshAllMediaTypes as its own media type and passes the rest along. For example, [movie,
        // series] starts a fetch for movie carrying [series], and that one starts series carrying
        // []. A failure drops out of the chain to the branches below.
        if (isSuccess && pendingRefreshAllMediaTypes != null && !pendingRefreshAllMediaTypes.isEmpty()) {
            String nextType = pendingRefreshAllMediaTypes.remove(0);
            Intent intent = new Intent(activity, FetchDataActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("fromMain", true);
            intent.putExtra("media_type", nextType);
            intent.putExtra("isfromsetting", isFromSetting);
            intent.putExtra("isrefresh", isRefresh);
            intent.putStringArrayListExtra("pending_refresh_all_media_types", pendingRefreshAllMediaTypes);
            startActivity(intent);
            finish();
            return;
        }
        // The DNS-sync chain ignores isSuccess and always advances, so one failed media type does
        // not stop the remaining ones. When pendingMediaTypes is empty or null, it ends on the
        // dashboard. A successful load marks its media type's archive prompt, as below.
        if (isDnsSyncRefresh) {
            if (isSuccess) {
                markArchivePrompt("epg".equals(mediaType) ? "live" : mediaType);
            }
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
        // Ordinary routing for a successful load started from the main screen.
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
                markArchivePrompt("epg".equals(mediaType) ? "live" : mediaType);
                // Opens the category list for the loaded media type, and finish() at the end
                // closes this screen.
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
            // A successful non-main load (the login's) loaded live: it marks live's archive prompt.
            if (isSuccess) {
                markArchivePrompt("live");
            }
            Intent intent = new Intent(activity, DashBoardActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            if (getIntent().hasExtra("isjumptodashboard")) {
                intent.putExtra("isjumptodashboard", false);
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * Stores the current date, formatted as "dd-MMM-yyyy", as the last movie update. Several movie
     * listeners also call it when loading fails, so the date can be stored for a failed load.
     */
    public final void onMovieFetchFinished() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().setLastMoviesUpdateDate(date);
        // The refreshed flag is cleared only when isRefreshAll is set. The date is saved either
        // way.
        if (isRefreshAll) {
            MyApplication.getInstance().getPrefManager().setRefreshAllVod(false);
        }
    }

    /**
     * Series counterpart. It stores the date as the last shows update and clears the series
     * refresh-all flag when isRefreshAll is set.
     */
    public final void onSeriesFetchFinished() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().setLastShowsUpdateDate(date);
        if (isRefreshAll) {
            MyApplication.getInstance().getPrefManager().setRefreshAllSeries(false);
        }
    }

    /**
     * Stores the date as the last 24/7 channel update. No refresh-all flag is touched.
     */
    public final void on247FetchFinished() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().setLastChannelUpdateDate247(date);
    }

    /**
     * Stores the date as the last live channel update. No refresh-all flag is touched.
     */
    public final void onLiveFetchFinished() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(date);
        MyApplication.getInstance().getPrefManager().setLastChannelUpdateDate(date);
    }


    /**
     * Clears the shared cached lists and marks them not loaded, so they are rebuilt on next use. A
     * cache that is null is left alone.
     */
    public final void clearCachedLists() {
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
     * Starts a new EpgLoader for this connection, with the activity as its context.
     */
    public final void loadEpg() {
        EpgLoader epgLoader = new EpgLoader();
        epgLoader.fetchEpg(connectionInfo, activity);
    }

    // The given set is not used; it only triggers the fetch.
    public final void startFetch(Set set) {
        dispatchFetch();
    }


    // Background fetch; on an auth failure it restarts itself once with the current URL.
    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {
        /**
         * Size of the last chunk read. It is a field because the read loops assign it inside their
         * conditions.
         */
        public long bytesRead;
        /**
         * 1 once a non-empty body was handed to parseLiveTv, and 0 otherwise.
         */
        public int status = 0;
        /**
         * Message shown when status stays 0. It starts as "", and in the GET branch a thrown
         * exception leaves it unchanged.
         */
        public String errorMessage = "";
        /**
         * The category map captured at construction and passed to parseLiveTv.
         */
        public HashMap<String, String> categoryMap;
        /**
         * true sends a GET with the credentials in the query, and false sends a POST form to the
         * bare URL.
         */
        public boolean isGet;

        /**
         * The constructor only stores its arguments. The URL arrives later through execute.
         */
        public FetchDataTask(HashMap<String, String> category_map, boolean is_get) {
            categoryMap = category_map;
            isGet = is_get;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FetchDataActivity.getPercentText(FetchDataActivity.this).setText("0%");
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(String... strings) {
            if (isCancelled())
                return null;
            // The URL must contain "http". An empty string from buildLiveApiUrl fails here with
            // the invalid-URL message and status 0.
            if (strings[0] == null || !strings[0].contains("http")) {
                status = 0;
                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_invalid_url);
                return null;
            }
            if (isGet) { /*if isGet is true, fetch data from GET API else from POST API*/

                // The query parameters carry the live or 24/7 credentials, chosen by is247Mode,
                // and the get_live_streams action.
                HashMap<String, String> getParams = new LinkedHashMap<>();
                getParams.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                getParams.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                getParams.put("action", "get_live_streams");


                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(UtilMethods.buildUrl(strings[0], getParams));
                requestBuilder.get();
                Request request = requestBuilder.build();
                List<ConnectionSpec> connectionSpecs = new ArrayList<>();
                // The first connection spec allows TLS 1.2, 1.1 and 1.0 with the listed cipher
                // suites. MODERN_TLS and CLEARTEXT follow, and OkHttp tries the specs in list
                // order.
                ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .supportsTlsExtensions(true)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                        .cipherSuites(
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                                CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384,
                                CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256).build();
                connectionSpecs.add(spec);
                connectionSpecs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }

                        }).connectionSpecs(connectionSpecs).connectTimeout(5L, TimeUnit.SECONDS).readTimeout(3L, TimeUnit.MINUTES).writeTimeout(5L, TimeUnit.MINUTES);
                OkHttpClient okHttpClient = clientBuilder.build();


                Response response = null;
                try {
                    response = okHttpClient.newCall(request).execute();
                    // A null networkResponse means no response came from the network for this
                    // call, which is treated as a server error.
                    boolean respionse = response.networkResponse() != null;
                    if (respionse) {
                        int statusCode = response.networkResponse().code();
                        // Both 200 and 401 have their body read. parseLiveTv then decides, raising
                        // authFailed if the body is not the expected array.
                        if (statusCode == 200 || statusCode == 401) {
                            if (response.body() != null) {
                                InputStream inputStream = response.body().byteStream();
                                long total = 0;
                                long fileLength = response.body().contentLength();
                                byte[] buffer = new byte[8192];

                                ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();
                                // Reads in 8 KB chunks. With a known length, progress is
                                // total*100/length, so 262,144 of 1,048,576 bytes publishes "25".
                                // An unknown length (-1) publishes "" to keep the bar
                                // indeterminate.
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    total += bytesRead;
                                    stringBuilder.write(buffer, 0, (int) bytesRead);
                                    if (fileLength != -1) {
                                        int progress = (int) (total * 100 / fileLength);
                                        publishProgress("" + progress);
                                    } else {
                                        publishProgress("");
                                    }
                                }
                                // The body is decoded as UTF-8 and parsed on this background
                                // thread. status becomes 1 even if parseLiveTv raised authFailed,
                                // which onPostExecute checks first.
                                String fetchedData = new String(stringBuilder.toByteArray(), StandardCharsets.UTF_8);
                                if (!fetchedData.isEmpty()) {
                                    saveResponse(fetchedData);
                                    inputStream.close();
                                    status = 1;
                                } else {
                                    status = 0;
                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                }
                            } else {
                                status = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            }
                        } else if (statusCode == 403 || statusCode >= 500) {
                            // 403 or 5xx: the same GET is sent once more with a fresh client from
                            // the same builder. The first response is closed before the call.
                            HashMap<String, String> getParamsTwo = new LinkedHashMap<>();
                            getParamsTwo.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParamsTwo.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParamsTwo.put("action", "get_live_streams");
                            Request.Builder requestBuilderTwo = new Request.Builder();
                            requestBuilderTwo.url(UtilMethods.buildUrl(strings[0], getParamsTwo));
                            requestBuilderTwo.get();
                            Request requestTwo = requestBuilderTwo.build();
                            response.close();
                            response = clientBuilder.build().newCall(requestTwo).execute();
                            if (response.networkResponse() != null) {
                                statusCode = response.networkResponse().code();
                                if (statusCode == 200 || statusCode == 401) {
                                    if (response.body() != null) {
                                        InputStream inputStream = response.body().byteStream();
                                        long total = 0;
                                        long fileLength = response.body().contentLength();
                                        byte[] buffer = new byte[8192];

                                        ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();
                                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                                            total += bytesRead;
                                            stringBuilder.write(buffer, 0, (int) bytesRead);
                                            if (fileLength != -1) {
                                                int progress = (int) (total * 100 / fileLength);
                                                publishProgress("" + progress);
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        String fetchedData = new String(stringBuilder.toByteArray(), StandardCharsets.UTF_8);
                                        if (!fetchedData.isEmpty()) {
                                            saveResponse(fetchedData);
                                            inputStream.close();
                                            status = 1;
                                        } else {
                                            status = 0;
                                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                        }
                                    } else {
                                        status = 0;
                                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                    }
                                } else {
                                    status = 0;
                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                }
                            } else {
                                status = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            // Any other status code is reported as a connection problem.
                            status = 0;
                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                        }
                    } else {
                        status = 0;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (response != null) response.close();
                }
            } else {
                // POST branch: the credentials and action go in a multipart form to the URL as
                // given.
                MultipartBody formBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                        .addFormDataPart("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                        .addFormDataPart("action", "get_live_streams")
                        .build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(strings[0]);
                requestBuilder.post(formBody);
                Request request = requestBuilder.build();

                List<ConnectionSpec> connectionSpecs = new ArrayList<>();
                ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .supportsTlsExtensions(true)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                        .cipherSuites(
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                                CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384,
                                CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256).build();
                connectionSpecs.add(spec);
                connectionSpecs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }

                        }).connectionSpecs(connectionSpecs).connectTimeout(5L, TimeUnit.SECONDS).readTimeout(3L, TimeUnit.MINUTES).writeTimeout(5L, TimeUnit.MINUTES);
                OkHttpClient okHttpClient = clientBuilder.build();
                Response response = null;
                try {
                    response = okHttpClient.newCall(request).execute();
                    boolean respionse = response.networkResponse() != null;
                    if (respionse) {
                        int statusCode = response.networkResponse().code();

                        UtilMethods.logDebug("FetchDataActivity123_fetch1231_status", String.valueOf(statusCode));

                        if (statusCode == 200 || statusCode == 401) {
                            if (response.body() != null) {
                                InputStream inputStream = response.body().byteStream();
                                long total = 0;
                                long fileLength = response.body().contentLength();


                                UtilMethods.logDebug("FetchDataActivity123_fetch1231_lengthoffile", String.valueOf(fileLength));

                                byte[] buffer = new byte[8192];

                                ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    total += bytesRead;
                                    stringBuilder.write(buffer, 0, (int) bytesRead);
                                    if (fileLength != -1) {
                                        int progress = (int) (total * 100 / fileLength);
                                        publishProgress("" + progress);
                                    } else {
                                        publishProgress("");
                                    }
                                }
                                UtilMethods.logDebug("FetchDataActivity123_fetch1231_stringBuilder", String.valueOf(stringBuilder.toString()));
                                String fetchedData = new String(stringBuilder.toByteArray(), StandardCharsets.UTF_8);
                                if (!fetchedData.isEmpty()) {
                                    saveResponse(fetchedData);
                                    inputStream.close();
                                    status = 1;
                                } else {
                                    // An empty POST body falls back to a GET with the credentials
                                    // in the query, and that body is read the same way.
                                    HashMap<String, String> getParamsTwo = new LinkedHashMap<>();
                                    getParamsTwo.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                                    getParamsTwo.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                                    getParamsTwo.put("action", "get_live_streams");
                                    Request.Builder requestBuilderTwo = new Request.Builder();
                                    requestBuilderTwo.url(UtilMethods.buildUrl(strings[0], getParamsTwo));
                                    requestBuilderTwo.get();
                                    Request requestTwo = requestBuilderTwo.build();
                                    response.close();
                                    response = clientBuilder.build().newCall(requestTwo).execute();
                                    if (response.networkResponse() != null) {
                                        statusCode = response.networkResponse().code();
                                        if (statusCode == 200 || statusCode == 401) {
                                            if (response.body() != null) {
                                                InputStream inputStreamTwo = response.body().byteStream();
                                                long totalTwo = 0;
                                                long fileLengthTwo = response.body().contentLength();
                                                byte[] bufferTwo = new byte[8192];

                                                ByteArrayOutputStream stringBuilderTwo = new ByteArrayOutputStream();
                                                while ((bytesRead = inputStreamTwo.read(bufferTwo)) != -1) {
                                                    totalTwo += bytesRead;
                                                    stringBuilderTwo.write(bufferTwo, 0, (int) bytesRead);
                                                    if (fileLengthTwo != -1) {
                                                        int progress = (int) (totalTwo * 100 / fileLengthTwo);
                                                        publishProgress("" + progress);
                                                    } else {
                                                        publishProgress("");
                                                    }
                                                }
                                                String fetchedDataTwo = new String(stringBuilderTwo.toByteArray(), StandardCharsets.UTF_8);
                                                if (!fetchedDataTwo.isEmpty()) {
                                                    saveResponse(fetchedDataTwo);
                                                    inputStreamTwo.close();
                                                    status = 1;
                                                } else {
                                                    status = 0;
                                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                                }
                                            } else {
                                                status = 0;
                                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                            }
                                        } else {
                                            status = 0;
                                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                        }
                                    } else {
                                        status = 0;
                                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                    }
                                }
                            } else {
                                status = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            }
                        } else if (statusCode == 403 || statusCode >= 500) {
                            // A 403 or 5xx on the POST is also retried as a GET with query
                            // parameters.
                            HashMap<String, String> getParams = new LinkedHashMap<>();
                            getParams.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParams.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParams.put("action", "get_live_streams");
                            Request.Builder requestBuilderTwo = new Request.Builder();
                            requestBuilderTwo.url(UtilMethods.buildUrl(strings[0], getParams));
                            requestBuilderTwo.get();
                            Request requestTwo = requestBuilderTwo.build();
                            response.close();
                            response = clientBuilder.build().newCall(requestTwo).execute();
                            if (response.networkResponse() != null) {
                                statusCode = response.networkResponse().code();
                                if (statusCode == 200 || statusCode == 401) {
                                    if (response.body() != null) {
                                        InputStream inputStream = response.body().byteStream();
                                        long total = 0;
                                        long fileLength = response.body().contentLength();
                                        byte[] buffer = new byte[8192];

                                        ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();
                                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                                            total += bytesRead;
                                            stringBuilder.write(buffer, 0, (int) bytesRead);
                                            if (fileLength != -1) {
                                                int progress = (int) (total * 100 / fileLength);
                                                publishProgress("" + progress);
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        String fetchedData = new String(stringBuilder.toByteArray(), StandardCharsets.UTF_8);
                                        if (!fetchedData.isEmpty()) {
                                            saveResponse(fetchedData);
                                            inputStream.close();
                                            status = 1;
                                        } else {
                                            status = 0;
                                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                        }
                                    } else {
                                        status = 0;
                                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                    }
                                } else {
                                    status = 0;
                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                }
                            } else {
                                status = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            // Any other status raises authFailed, so onPostExecute restarts the
                            // download as a GET task.
                            authFailed = true;
                            status = 0;
                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                        }
                    } else {
                        status = 0;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                    }
                } catch (Exception e) {
                    // Exceptions during the POST are reported as a server error with status 0.
                    status = 0;
                    e.printStackTrace();

                    UtilMethods.logDebug("FetchDataActivity123_fetch1231_eeeee", String.valueOf(e));

                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                } finally {
                    if (response != null) response.close();
                }
            }
            return null;
        }

        /**
         * A numeric value keeps the bar indeterminate and the label hidden, yet both receive the
         * number, and at "100" the bar is shown as indeterminate again. "" only keeps the bar
         * indeterminate. Values are either digits or "", as doInBackground publishes them.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!values[0].equalsIgnoreCase("")) {
                FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
                if (FetchDataActivity.getProgressBar(FetchDataActivity.this) != null) {
                    FetchDataActivity.getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(values[0]));
                }
                if (FetchDataActivity.getPercentText(FetchDataActivity.this) != null) {
                    try {
                        FetchDataActivity.getPercentText(FetchDataActivity.this).setText(Integer.parseInt(values[0]) + "%");
                        if (values[0].equalsIgnoreCase("100")) {
                            FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                            FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
                        }
                    } catch (Exception unused) {
                    }
                    return;
                }
                return;
            }
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onCancelled(Void s) {
        }

        /**
         * Parses the body into live or 24/7 rows, depending on is247Mode.
         */
        public void saveResponse(String dataResponse) {
            FetchDataActivity.parseLiveTv(dataResponse, FetchDataActivity.getParentActivity(FetchDataActivity.this), FetchDataActivity.getConnectionInfo(FetchDataActivity.this), "", "FetchDataActivity123_", this.categoryMap);
        }

        /**
         * Decides between a restart and finishing. A GET task that still has authFailed clears it
         * and fails, which stops endless restarts. A POST task with authFailed clears it and
         * starts a GET task on currentUrl, using the activity's categoryMap. Otherwise EPG loading
         * starts for non-24/7 content, even when status is 0, and status then decides failure or
         * success.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (FetchDataActivity.authFailed && this.isGet) {
                FetchDataActivity.authFailed = false;
                this.status = 0;
                this.errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this)
                        .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
            }
            if (FetchDataActivity.authFailed) {
                FetchDataActivity.authFailed = false;
                new FetchDataTask(FetchDataActivity.this.categoryMap, true).execute(FetchDataActivity.this.currentUrl);
            } else {
                if (!is247Mode) {
                    startEpgLoad(FetchDataActivity.this);
                }
                if (this.status == 0) {
                    Toast.makeText(FetchDataActivity.getParentActivity(FetchDataActivity.this), this.errorMessage, Toast.LENGTH_LONG).show();
                    FetchDataActivity.finishFetch(FetchDataActivity.this, false);
                    return;
                }
                // The live or 24/7 date is stored before success is reported.
                if (!is247Mode) {
                    liveFetchFinished(FetchDataActivity.this);
                } else {
                    live247FetchFinished(FetchDataActivity.this);
                }
                FetchDataActivity.finishFetch(FetchDataActivity.this, true);
            }
        }
    }

    /**
     * Onestream live channel download: a single GET to the content URL, with no credentials and no
     * retries, parsed by parseLiveChannels.
     */
    public class UrlFetchTask extends AsyncTask<String, String, Void> {
        public int status = 0;
        public String errorMessage = "";
        public long bytesRead;
        public HashMap<String, String> categoryMap;
        public boolean isGet;

        public UrlFetchTask(HashMap<String, String> categoryMap, boolean isGet) {
            this.categoryMap = categoryMap;
            this.isGet = isGet;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FetchDataActivity.getPercentText(FetchDataActivity.this).setText("0%");
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(String... urls) {
            InputStream inputStream;
            if (!isCancelled()) {
                String url = urls[0];
                if (url != null && url.contains("http")) {
                    LinkedHashMap<String, String> param1 = new LinkedHashMap<>();

                    new Request.Builder();
                    Request request = new Request.Builder().url(UtilMethods.encodeUrl(urls[0], param1)).get().build();

                    List<ConnectionSpec> connectionSpecs = new ArrayList<>();
                    connectionSpecs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).supportsTlsExtensions(true).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384, CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384, CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384, CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256).build());
                    connectionSpecs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                            .hostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                    return hv.verify(hostname, session);
                                }

                            })
                            .connectionSpecs(connectionSpecs)
                            .connectTimeout(5L, TimeUnit.SECONDS)
                            .readTimeout(3L, TimeUnit.MINUTES)
                            .writeTimeout(5L, TimeUnit.MINUTES);
                    clientBuilder.build();

                    OkHttpClient client = clientBuilder.build();
                    // try-with-resources closes the response on every path, including exceptions.
                    try (Response response = client.newCall(request).execute()) {
                        if (response.networkResponse() == null) {
                            status = 0;
                            errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                        } else {
                            int statusCode = response.networkResponse().code();

                            // Only 200 and 401 have their body read. Any other code ends with the
                            // connection-problem message.
                            if (statusCode != 200 && statusCode != 401) {
                                status = 0;
                                errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            } else {
                                if (response.body() == null) {
                                    status = 0;
                                    errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                } else {
                                    inputStream = response.body().byteStream();
                                    long fileSize = response.body().contentLength();
                                    long total = 0;
                                    byte[] buffer = new byte[8192];
                                    ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();
                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                        total += bytesRead;
                                        stringBuilder.write(buffer, 0, (int) bytesRead);
                                        if (fileSize != -1) {
                                            // Progress is total*100/size, as in FetchDataTask, and
                                            // an unknown size publishes "".
                                            publishProgress("" + (int) ((total * 100) / fileSize));
                                        } else {
                                            publishProgress("");
                                        }
                                    }

                                    String dataResponse = new String(stringBuilder.toByteArray(), StandardCharsets.UTF_8);
                                    if (!dataResponse.isEmpty()) {
                                        saveResponse(dataResponse);
                                        inputStream.close();
                                        status = 1;
                                    } else {
                                        status = 0;
                                        errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A thrown exception leaves status 0 and errorMessage as it was, so the
                        // toast is empty when nothing was set before.
                        e.printStackTrace();
                    }

                } else {
                    status = 0;
                    errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_invalid_url);
                }
            }

            return null;
        }

        /**
         * Same handling as FetchDataTask: numbers go into the bar and the hidden label, "100"
         * shows the indeterminate bar again, and "" only keeps it indeterminate.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            if (!values[0].equalsIgnoreCase("")) {
                FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
                if (FetchDataActivity.getProgressBar(FetchDataActivity.this) != null) {
                    FetchDataActivity.getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(values[0]));
                }

                if (FetchDataActivity.getPercentText(FetchDataActivity.this) != null) {
                    try {
                        FetchDataActivity.getPercentText(FetchDataActivity.this).setText(Integer.parseInt(values[0]) + "%");
                        if (!values[0].equalsIgnoreCase("100")) {
                            return;
                        }
                        FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                        FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                        FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }

                }
            } else {
                FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                FetchDataActivity.getPercentText(FetchDataActivity.this).setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled(Void aVoid) {
        }

        /**
         * Unlike FetchDataTask, this method does not check authFailed. EPG loading starts for
         * non-24/7 content before status is checked, and on success the live or 24/7 date is
         * stored.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (!FetchDataActivity.is247Mode) {
                FetchDataActivity.startEpgLoad(FetchDataActivity.this);
            }
            if (status == 0) {
                Toast.makeText(FetchDataActivity.getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                FetchDataActivity.finishFetch(FetchDataActivity.this, false);
            } else {
                if (!FetchDataActivity.is247Mode) {
                    FetchDataActivity.liveFetchFinished(FetchDataActivity.this);
                } else {
                    FetchDataActivity.live247FetchFinished(FetchDataActivity.this);
                }
                FetchDataActivity.finishFetch(FetchDataActivity.this, true);
            }
        }

        // Hands the downloaded data over to the live channel parser.
        public void saveResponse(String dataResponse) {
            FetchDataActivity.parseLiveChannels(dataResponse, FetchDataActivity.getParentActivity(FetchDataActivity.this),
                    FetchDataActivity.getConnectionInfo(FetchDataActivity.this), "", "FetchDataActivity123_", categoryMap);
        }

    }
}
