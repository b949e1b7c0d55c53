package com.zalnotec.androidx.videoplayer.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.EpgLoader;
import unnamed.Nullable2;
import unnamed.PlaylistParser;
import unnamed.RequestBody;

/**
 * Drives playlist and EPG downloads through five ApiCallback objects. Each callback parses the
 * response stream in onStream, records any failure in its own errMsg, and reports the result in
 * onSuccess or onError through finishFetch.
 */
public class FetchDataActivity extends BaseActivity {
    public static final String TAG = "FetchDataActivity123_";

    public String cacheKey;
    public boolean isRefresh = false;
    public boolean isFromSetting = false;
    public boolean isJumpToDashboard = false;
    /**
     * Static, so this value, hasCodeLoginData, authFailed and serverInfo are shared by every
     * instance of this activity in the process, not held per screen.
     */
    public static boolean is247Mode;
    public FetchDataActivity activity;
    public ConnectionInfoModel connectionInfo;
    public ProgressBar progressBar;
    public ArrayList<String> pendingMediaTypes;
    public boolean fromMain;
    public static boolean hasCodeLoginData;
    public static boolean authFailed;
    public RemoteConfigModel remoteConfig;
    public static ServerInfo serverInfo;
    public Calendar calendar;
    public HashMap<String, String> categoryMap;
    public boolean isLiveLoaded = false;
    public boolean isDnsSyncRefresh = false;

    public TextView statusText;
    public TextView percentText;
    public ArrayList<String> channelList;

    public LottieAnimationView animationView;
    public String mediaType;
    /**
     * Starts as an empty string rather than null.
     */
    public String currentUrl = "";

    public ApiCallback m3uCallback = new ApiCallback() {

        public String errMsg = null;

        @Override
        public void onStart() {
            // The bar is made visible and indeterminate before the request, and it is hidden in
            // both onError and onSuccess.
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String message, int code) {
            new StringBuilder().append("onError: called:").append(message);
            Toast.makeText(getParentActivity(FetchDataActivity.this), message, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // Every onError ends the same way: hide the progress bar, then call finishFetch with
            // false.
            finishFetch(FetchDataActivity.this, false);

        }

        @Override
        public void onStream(InputStream stream) {
            try {
                // parsedCount is static on PlaylistParser, so it is shared by every callback. It
                // is zeroed before each parse and again after a parse that returns normally. An
                // exception skips the second reset, leaving the count from the failed run until
                // the next parse starts.
                PlaylistParser.parsedCount =0;
                boolean m3UPlayList = PlaylistParser.parseM3u(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), getConnectionInfo(FetchDataActivity.this), false);
                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                // The update time is written whether parseM3u returns true or false. Only an
                // exception skips it, because the returned flag is not checked.
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateM3uUpdateTime(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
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
        public void onBody(@Nullable2 String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // errMsg starts as null and is set only in the catch of onStream. It is a field of
            // this callback object, so once one parse fails it is never cleared again.
            if (errMsg == null) {
                triggerActivityRefresh(FetchDataActivity.this);
                // The plain M3U flow runs the refresh and invokeStep1 before reporting success
                // through finishFetch. It never triggers the EPG step.
                invokeStep1(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);

            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

    /**
     * Fetches by URL. It posts the "url" parameter, replaces the stored data for the connection
     * with the parsed playlist, and then chains to the EPG step when an EPG URL is set.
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
                // These four lists are read before the stored data for this connection is deleted
                // on the next statement, and are then handed to the parser. Keep the reads ahead
                // of the delete so the parser receives the values held before the refresh.
                ArrayList<String> list = loadLiveEpgFavouriteNames(getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> parentalList = loadParentalControlNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> favouriteCategories = getFavouriteCategoryNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> favouriteChannels = getFavouriteChannelNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));

                // If anything from here on throws, the delete has already run. The catch only sets
                // errMsg, so onSuccess shows the generic error and the connection is left with
                // whatever the parser wrote before failing.
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).deleteConnectionData(getConnectionInfo(FetchDataActivity.this));
                PlaylistParser.parsedCount =0;
                boolean m3UPlayList = PlaylistParser.parseM3uWithLists(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), list, parentalList,favouriteCategories,favouriteChannels);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateLastUpdateTimeAlt(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                PlaylistParser.parsedCount =0;
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("parseJson: catch called").append(e.getMessage());
                // The user sees only this generic string. The exception itself goes to
                // printStackTrace.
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
            // from getStatusMessage and is addressed to ApiRequests.BASE_URL. The other four
            // callbacks return null here.
            ApiRequests.ApiRequestBuilder builder = new ApiRequests.ApiRequestBuilder().
                    setBaseUrl(ApiRequests.BASE_URL).addParam("url", getStatusMessage(FetchDataActivity.this));
            return builder.build();
        }

        @Override
        public void onBody(@Nullable2 String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {
                // startFetch runs before finishFetch(..., true) in both the URL and playlist
                // flows. The EPG step runs after both.
                startFetch(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
                new StringBuilder().append("onSuccess: connectionInfoModel:").append(getConnectionInfo(FetchDataActivity.this));
                // The null check must come first, because contains is called on the same value.
                // "contains" also matches URLs that start with "https", since "http" is a prefix
                // of that scheme.
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {

                    invokeStep3(FetchDataActivity.this);

                } else {

                    // Without a usable EPG URL no EPG step runs. Only the fetch date is recorded.
                    EpgLoader.recordFetchDate();

                }

            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

    /**
     * Same flow as urlCallback, except that no request body is sent.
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
                // Same order as in urlCallback: capture the lists first, then delete the stored
                // connection data, then parse.
                ArrayList<String> list = loadLiveEpgFavouriteNames(getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> parentalList = loadParentalControlNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> favouriteCategories = getFavouriteCategoryNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> favouriteChannels = getFavouriteChannelNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).deleteConnectionData(getConnectionInfo(FetchDataActivity.this));

                PlaylistParser.parsedCount =0;
                boolean m3UPlayList = PlaylistParser.parseM3uWithLists(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), list, parentalList,favouriteCategories,favouriteChannels);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateLastUpdateTimeAlt(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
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
        public void onBody(@Nullable2 String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {
                startFetch(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
                new StringBuilder().append("onSuccess: connectionInfoModel:").append(getConnectionInfo(FetchDataActivity.this));
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {

                    invokeStep3(FetchDataActivity.this);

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
     * Parses with the flag set to true and stamps the connection time instead of a playlist update
     * time.
     */
    public ApiCallback epgCallback = new ApiCallback() {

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
                // The last argument is true here, while m3uCallback passes false to the same
                // parser. This callback also stamps a different time field, updateConnectionTime
                // rather than updateM3uUpdateTime.
                boolean m3UPlayList = PlaylistParser.parseM3u(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), getConnectionInfo(FetchDataActivity.this),true);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateConnectionTime(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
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
        public void onBody(@Nullable2 String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {
                // The order on success is refresh, then completeFetch, then finishFetch with true.
                // Unlike the URL, playlist and 24/7 flows, there is no EPG step here.
                triggerActivityRefresh(FetchDataActivity.this);
                completeFetch(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);

            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

    /**
     * Fetches 24/7 content. It uses the 24/7-specific list loaders, clears only the VOD data, and
     * parses with parseLive247.
     */
    public ApiCallback vodCallback = new ApiCallback() {

        public String errMsg = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onError(String message, int code) {
            new StringBuilder().append("onError: called:").append(message);
            // This branch requires message to be non-null, because contains is called on it. Any
            // error message containing "N/A" is replaced with the fixed 24/7 text. All other
            // messages are shown as received.
            Toast.makeText(getParentActivity(FetchDataActivity.this), (message.contains("N/A") ? "24/7 currently not available please try again" : message), Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);

        }

        @Override
        public void onStream(InputStream stream) {
            try {
                // The 24/7 variant reads its own four lists before deleteVodByConnection. It
                // clears only the VOD data for this connection, not everything
                // deleteConnectionData removes.
                ArrayList<String> list = loadLive247EpgFavouriteNames(getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> parentalList = loadArchivedNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> favouriteCategories = getFavouriteCategories("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> previouslyFavourite = getPreviouslyFavouriteNames("", getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).deleteVodByConnection(getConnectionInfo(FetchDataActivity.this));

                PlaylistParser.parsedCount =0;
                boolean m3UPlayList = PlaylistParser.parseLive247(stream, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), list, parentalList,favouriteCategories,previouslyFavourite);

                new StringBuilder().append("doInBackground: m3UPlayList =:").append(m3UPlayList);
                ContentRepository.init(getParentActivity(FetchDataActivity.this)).updateConnectionTimestamp(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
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
        public void onBody(@Nullable2 String responseBody) {

        }

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errMsg == null) {

                // The 24/7 flow runs invokeStep2 where the URL and playlist flows call startFetch.
                // It then applies the same EPG URL check.
                invokeStep2(FetchDataActivity.this);

                finishFetch(FetchDataActivity.this, true);
                new StringBuilder().append("onSuccess: connectionInfoModel:").append(getConnectionInfo(FetchDataActivity.this));

                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {

                    invokeStep3(FetchDataActivity.this);

                } else {

                    EpgLoader.recordFetchDate();

                }


            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }

        }
    };

}
