/*
 * Runs one dashboard screen inside DashBoardActivity. It builds a side menu and an icon bar that
 * open other screens, fills a movie row and a series row from the local content database, and
 * shows details for whichever item stays selected. At startup, bindViews runs first, then
 * loadAppLogoAndSettings, which ends with openCategory("movie"); the movie MediaLoadTask calls
 * setVodAdapter and, one second later, openCategory("series"), so the rows fill one after the
 * other. A selection sets selectedPosition and the isFocusOnVod/isFocusOnSeries pair, and
 * handleBackgroundManager then schedules a detail request whose result reaches bindMediaInfo
 * through the InfoListener methods. The host activity must forward key events to onKeyDown for up
 * and down focus moves between the rows.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessChecker2;
import unnamed.DeviceInfoKt;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.CommonMethods;
import com.bumptech.glide.load.DataSource;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoriteEvent;
import unnamed.FocusScaleListener;
import com.bumptech.glide.load.engine.GlideException;
import unnamed.InfoListener;
import unnamed.JsonRequestTask;
import unnamed.VodAdapter;
import unnamed.MediaInfoLoader;
import unnamed.MenuAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import okhttp3.RequestBody;
import com.bumptech.glide.request.RequestListener;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Acts as the View.OnClickListener for the icon bar and layouts, and as the InfoListener that
 * MediaInfoLoader reports to. Only onMovieInfoLoaded and onSeriesInfoLoaded do any work; the other
 * InfoListener methods have empty bodies.
 */
public class DashboardSixTeenFragment extends Fragment implements View.OnClickListener, InfoListener {
    public static final String TAG = "DashboardSixTeenFrag";
    /**
     * Bundle keys that newInstance writes and onCreate reads back into argParam1Value and
     * argParam2Value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String argParam1Value;
    public String argParam2Value;
    /**
     * Menu layouts found in bindViews. Each one is routed to onClick, where its view id picks the
     * screen to open.
     */
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouriteLayout, settingsLayout, catchUpLayout,
            recordingLayout, premiumLayout, multiScreenLayout,searchLayout;
    /**
     * Icon views found in bindViews. loadAppLogoAndSettings sets the visibility of several of them
     * from the app type and the remote config. trailerIcon, playIcon and favIcon act on the
     * current selection.
     */
    public ImageView appListIcon, switchAccountIcon,logoutIcon, searchIcon, settingsIcon, refreshIcon, wifiIcon, appLogo, backgroundImage,trailerIcon,playIcon,favIcon,lockAppListIcon,
            reminderIcon, radioIcon, notificationIcon;
    /**
     * nameText and ratingText show details of the selected item. accountNameText and
     * expireDateText are filled once in loadAppLogoAndSettings or loadUserExpiry.
     */
    public TextView accountNameText, expireDateText, nameText, ratingText;
    public View roundCornerView, imdbView;
    /**
     * vodProgress is shown while the movie row loads and also during the code-mode checks in
     * openCategory. seriesProgress covers the series row and the portal checks for any type other
     * than movie.
     */
    public View vodProgress, seriesProgress;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerText;
    public TextView searchLabel, epgLabel, liveTvLabel, vodLabel, seriesLabel, vpnLabel, favouriteLabel, historyLabel, catchUpLabel, settingsLabel, recordingLabel, multiScreenLabel, vodNoDataText, seriesNoDataText;

    /**
     * Assigned from MyApplication.getRemoteConfig() in loadAppLogoAndSettings. Some checks read
     * hostActivity.remoteConfig instead, so the two sources can both affect one decision.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Copied from the static DashBoardActivity.connectionInfo on every onCreateView. It supplies
     * the uid for database reads, the credentials and the domain for detail requests.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in onCreate by casting getActivity(), so the fragment must be hosted by a
     * DashBoardActivity or it throws ClassCastException there.
     */
    public DashBoardActivity hostActivity;

    /**
     * Built by buildMenuModels in setupMenu. Adapter positions index into this list in
     * handleMenuClick and applyMenuFocus.
     */
    public List<MenuModel> menuModels;
    public HorizontalGridView connectionsGrid;
    public MenuAdapter menuAdapter;

    //Vod and series
    public HorizontalGridView seriesGrid, vodGrid;
    /**
     * A new adapter is created each time a row is filled; each wraps vodItems or seriesItems
     * directly.
     */
    public VodAdapter vodAdapter, seriesAdapter;
    /**
     * vodItems and seriesItems are the lists the row adapters display. The updater, the play
     * button, the favourite button and applyFavourite all index them with selectedPosition.
     */
    public List<BaseModel> vodItems, seriesItems, mediaList;
    /**
     * Last value passed to openCategory. The row adapters read it to build their episodes/seasons
     * flag, and loadMediaByDate reads it to choose a branch.
     */
    public String mediaType;
    public View vodContainer, mainLayout, menuLayout;
    /**
     * Set by loadLiveChannels: true only when the recent live channel list is non-empty.
     */
    public boolean hasVodItems = false;
    /**
     * YouTube id of the last bound item, set by bindMediaInfo. The trailer button checks it before
     * building a watch URL.
     */
    public String trailerYoutubeId = "";

    /**
     * At most one of these two flags is true after a row selection. They decide which list the
     * updater, the play button and the favourite button use.
     */
    public boolean isFocusOnVod = false;
    public boolean isFocusOnSeries = false;
    /**
     * Lets the series row ignore the selection it reports while the adapter is first laid out.
     * setSeriesAdapter sets it back to true before attaching a new adapter.
     */
    public boolean isInitialSelection = true;
    /**
     * Detail endpoint chosen by backgroundUpdater. The fallback in each ApiCallback runs only when
     * this is non-empty.
     */
    public String streamUrl = "";
    /**
     * Id of the movie or series whose details are being fetched. Both ApiCallbacks put it into
     * their request parameters.
     */
    public String streamId;
    /**
     * Stays -1 until a row reports a selection. backgroundUpdater does nothing while it is -1.
     */
    public int selectedPosition = -1;
    /**
     * Runs the delayed openCategory calls from updateFavorite and MediaLoadTask. onDestroyView
     * removes everything queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Menu entry that last gained focus, recorded by applyMenuFocus.
     */
    public MenuModel selectedMenu = null;
    /**
     * Used only to schedule and cancel backgroundUpdater, so removeCallbacks on it cannot drop the
     * delayed openCategory calls on mainHandler.
     */
    public Handler updateHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs 500 ms after the latest selection. It reads selectedPosition, the focus flags and the
     * lists when it runs, not when it was scheduled.
     */
    public Runnable backgroundUpdater = new Runnable() {
        @Override
        public void run() {
            new StringBuilder().append("run: isFocusOnVod: ").append(isFocusOnVod);
            new StringBuilder().append("run: isFocusOnSeries: ").append(isFocusOnSeries);
            // The movie branch is checked first. If both flags were true, only the movie row would
            // be served.
            if (isFocusOnVod) {
                if (vodItems != null && !vodItems.isEmpty() && selectedPosition != -1) {
                    // This endpoint is used only in the non-code branch. The code-mode branch
                    // replaces it with buildPlayerApiUrl.
                    String apiUrl = connectionInfo.getDomain_url() + "/player_api.php";
                    BaseModel baseModel = vodItems.get(selectedPosition);
                    if (baseModel instanceof VodModel) {
                        VodModel vodModel = (VodModel) baseModel;
                        // A favourite item shows the dashunfav drawable, the same one
                        // applyFavourite sets after an "add". The button then offers the opposite
                        // action.
                        if (vodModel.isFavourite()) {
                            favIcon.setImageResource(R.drawable.dashboard_menu_16_dashunfav);
                        } else
                            favIcon.setImageResource(R.drawable.dashboard_menu_16_dashfav);
                        nameText.setText(vodModel.getName());
                        // Stored in the field so the fallback requests in the ApiCallbacks send
                        // the same id.
                        streamId = vodModel.getStream_id();
                        UtilMethods.logDebug("DashboardSixTeenFragurl", String.valueOf(apiUrl + "_" + streamId));

                        // In code mode, credentials come from the movie section of the JSON in
                        // getCodelogindata, parsed again on every run. Details are fetched only
                        // when both credentials are present and the type matches "Xtream",
                        // ignoring case.
                        if (FetchDataActivity.isCodeMode(connectionInfo)) {
                            Gson gson1 = new Gson();
                            ModelServerinfo modelServerinfo1 = gson1.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                            Movie movie = modelServerinfo1.getServerInfo().getMovie();
                            if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) &&
                                    movie.getType().equalsIgnoreCase("Xtream")) {
                                // The true argument selects the movie form of the endpoint. The
                                // same flag is passed to resolveUsername and resolvePassword in
                                // movieInfoCallback.
                                streamUrl = FetchDataActivity.buildPlayerApiUrl(true, connectionInfo);
                                MediaInfoLoader loader = new MediaInfoLoader();
                                // The loader gets this fragment as its InfoListener, so a
                                // successful result returns through onMovieInfoLoaded.
                                loader.loadVodInfo(hostActivity, connectionInfo, DashboardSixTeenFragment.this,
                                        null, streamId, new SeriesInfoModel(), baseModel, streamUrl);
                            }
                        } else {
                            // Without a username and password, nothing is requested, and the
                            // backdrop, trailer and rating keep the values of the previous item.
                            if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                                streamUrl = apiUrl;
                                MediaInfoLoader loader = new MediaInfoLoader();
                                loader.loadVodInfo(hostActivity, connectionInfo, DashboardSixTeenFragment.this,
                                        null, streamId, new SeriesInfoModel(), baseModel, streamUrl);
                            }
                        }
                    }

                }
            } else if (isFocusOnSeries) {
                // Series branch. It follows the movie branch but reads seriesItems, the show
                // section of the code-mode data, and getSeries_id.
                if (seriesItems != null && !seriesItems.isEmpty() && selectedPosition != -1) {
                    String apiUrl = connectionInfo.getDomain_url() + "/player_api.php";
                    BaseModel baseModel = seriesItems.get(selectedPosition);
                    if (baseModel instanceof SeriesModel) {
                        SeriesModel seriesModel = (SeriesModel) baseModel;
                        // Name and favourite icon are updated at once, before the detail request
                        // returns.
                        nameText.setText(seriesModel.getName());
                        if (seriesModel.isFavourite()) {
                            favIcon.setImageResource(R.drawable.dashboard_menu_16_dashunfav);
                        } else
                            favIcon.setImageResource(R.drawable.dashboard_menu_16_dashfav);
                        // A series id, not a stream id, is stored in streamId. seriesInfoCallback
                        // sends it as series_id.
                        streamId = seriesModel.getSeries_id();

                        if (FetchDataActivity.isCodeMode(connectionInfo)) {
                            Gson gson1 = new Gson();
                            ModelServerinfo modelServerinfo1 = gson1.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                            Show show = modelServerinfo1.getServerInfo().getShow();
                            if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) &&
                                    show.getType().equalsIgnoreCase("Xtream")) {
                                // The false argument selects the series form of the endpoint,
                                // matching resolveUsername(false, …) in seriesInfoCallback.
                                streamUrl = FetchDataActivity.buildPlayerApiUrl(false, connectionInfo);
                                MediaInfoLoader loader = new MediaInfoLoader();
                                // A successful result returns through onSeriesInfoLoaded, which
                                // also stores seriesInfo for the play button.
                                loader.loadSeriesInfo(hostActivity, connectionInfo, DashboardSixTeenFragment.this,
                                        null, streamId, new SeriesInfoModel(), baseModel, streamUrl);

                            }
                        } else {
                            if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                                streamUrl = apiUrl;
                                MediaInfoLoader loader = new MediaInfoLoader();
                                loader.loadSeriesInfo(hostActivity, connectionInfo, DashboardSixTeenFragment.this,
                                        null, streamId, new SeriesInfoModel(), baseModel, streamUrl);
                            }
                        }
                    }

                }
            }
        }
    };

    /**
     * Static, so it is shared by both callbacks and by every instance of this fragment. While
     * true, no further fallback request is started. It is cleared when any response arrives in
     * onResponse, or when an error arrives while it is set.
     */
    public static boolean requestInProgress = false;
    /**
     * Fallback callback for movie details. On some errors it retries as a GET with query
     * parameters, parses the info object into mediaInfo, and binds it in onSuccess.
     */
    public final ApiCallback movieInfoCallback = new ApiCallback() {
        // Holds the result of the last parsed response. It stays null until a response with an
        // info object arrives, and bindMediaInfo accepts null.
        public MediaInfoModel mediaInfo;
        public String error_text = null;

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            bindMediaInfo("movie" ,mediaInfo);
        }

        @Override
        public void onError(String error, int errorcode) {
            // Only error codes 5 and 0 start a retry, and only when no fallback is already
            // running. Example: a first error 5 sets the flag and sends the GET; if that GET also
            // fails with 5, the else branch clears the flag instead of retrying again.
            if ((errorcode == 5 || errorcode == 0) && !requestInProgress) {
                // With no endpoint chosen yet, nothing is sent and the flag stays false.
                if (streamUrl != null && !streamUrl.equalsIgnoreCase("")) {
                    requestInProgress = true;
                    // LinkedHashMap keeps insertion order, so appendParams gets username,
                    // password, action and vod_id in that order.
                    HashMap<String, String> params = new LinkedHashMap<>();
                    // The true argument picks the movie credentials, matching the endpoint built
                    // with buildPlayerApiUrl(true, …).
                    params.put("username", FetchDataActivity.resolveUsername(true, connectionInfo));
                    params.put("password", FetchDataActivity.resolvePassword(true, connectionInfo));
                    params.put("action", "get_vod_info");
                    params.put("vod_id", streamId);
                    // JsonRequestTask.GET is the same for the movie and series fallbacks; the
                    // callback passed in is what tells them apart.
                    new JsonRequestTask(hostActivity, JsonRequestTask.GET, UtilMethods.appendParams(streamUrl, params),
                            null, DashboardSixTeenFragment.this.movieInfoCallback).execute();
                }
            } else {
                // Reached for other error codes, or for any error while the flag is set. Either
                // way the next error can start a new fallback.
                requestInProgress = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onResponse(String response) {
            try {
                // Cleared before parsing, so a JSONException still leaves the flag cleared.
                requestInProgress = false;
                JSONObject jsonObject = new JSONObject(response);
                // A response without "info" leaves mediaInfo as it was. onSuccess would then bind
                // the previous result.
                if (jsonObject.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = jsonObject.getJSONObject("info");
                    // The movie response supplies its name under "o_name" and its poster under
                    // "movie_image".
                    if (info.has("o_name")) {
                        mediaInfo.setName(info.getString("o_name"));
                    }
                    if (info.has("movie_image")) {
                        mediaInfo.setPoster_image(info.getString("movie_image"));
                    }
                    // Only an array value counts. A string or null backdrop_path skips this block,
                    // including the rating step inside it.
                    if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrop_path = info.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            // Only the first backdrop is used. For example, ["a.jpg", "b.jpg"]
                            // sets "a.jpg".
                            mediaInfo.setBack_image((String) backdrop_path.get(0));
                        }
                        if (info.has("rating")) {
                            // A numeric rating is read directly. A non-empty string is parsed, so
                            // "7.2" gives 7.2. Any other value gives 0.0.
                            if (info.get("rating") instanceof Number) {
                                mediaInfo.setRating(info.getDouble("rating"));
                            } else if (info.get("rating") instanceof String && info.get("rating") != null
                                    && !((String) info.get("rating")).equalsIgnoreCase("")) {
                                mediaInfo.setRating(Double.valueOf(info.getString("rating")));
                            } else {
                                mediaInfo.setRating(0.0);
                            }
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On malformed JSON, a localised "unknown" text is stored in error_text and
                // mediaInfo is not replaced.
                error_text = hostActivity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            new StringBuilder().append("setParams: username :").append(FetchDataActivity.resolveUsername(true, connectionInfo));
            new StringBuilder().append("setParams: password :").append(FetchDataActivity.resolvePassword(true, connectionInfo));
            // Form body with the same four fields as the GET fallback, using the movie credentials
            // and action get_vod_info.
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addParam("username", FetchDataActivity.resolveUsername(true, connectionInfo))
                    .addParam("password", FetchDataActivity.resolvePassword(true, connectionInfo))
                    .addParam("action", "get_vod_info")
                    .addParam("vod_id", streamId)
                    .build();
        }
    };
    /**
     * Series counterpart of movieInfoCallback. It uses the series credentials, action
     * get_series_info and series_id, and reads "name" and "cover" instead of the movie keys.
     */
    public final ApiCallback seriesInfoCallback = new ApiCallback() {
        // Like the movie callback, it starts null, is replaced only by a response with "info", and
        // onSuccess binds it.
        public MediaInfoModel mediaInfo;
        public String error_text = null;
        @Override
        public void onSuccess() {
            bindMediaInfo("series" , mediaInfo);
        }

        @Override
        public void onError(String error, int errorcode) {
            // Same retry rule as the movie callback, and both share the one static flag. A movie
            // fallback in flight therefore blocks a series retry until some response or error
            // clears it.
            if ((errorcode == 5 || errorcode == 0) && !requestInProgress) {
                if (streamUrl != null && !streamUrl.equalsIgnoreCase("")) {
                    requestInProgress = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    // The false argument picks the series credentials, matching
                    // buildPlayerApiUrl(false, …) in backgroundUpdater.
                    params.put("username", FetchDataActivity.resolveUsername(false,connectionInfo));
                    params.put("password", FetchDataActivity.resolvePassword(false, connectionInfo));
                    params.put("action", "get_series_info");
                    params.put("series_id", streamId);
                    new JsonRequestTask(hostActivity, JsonRequestTask.GET, UtilMethods.appendParams(streamUrl, params),
                            null, DashboardSixTeenFragment.this.seriesInfoCallback).execute();
                }
            } else {
                // Clears the shared flag for error codes other than 5 and 0, or for an error that
                // arrives while it is set.
                requestInProgress = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            new StringBuilder().append("setParams: username :").append(FetchDataActivity.resolveUsername(false,connectionInfo));
            new StringBuilder().append("setParams: password :").append(FetchDataActivity.resolvePassword(false, connectionInfo));
            // Form body for the series request: series credentials, action get_series_info and the
            // stored series id.
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addParam("username", FetchDataActivity.resolveUsername(false,connectionInfo))
                    .addParam("password", FetchDataActivity.resolvePassword(false, connectionInfo))
                    .addParam("action", "get_series_info")
                    .addParam("series_id", streamId)
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String response) {
            try {
                // Cleared first, so a later parse failure does not leave the shared flag stuck.
                requestInProgress = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = jsonObject.getJSONObject("info");
                    // Series responses use "name" and "cover" where movie responses use "o_name"
                    // and "movie_image". This parser sets no rating.
                    if (info.has("name")) {
                        mediaInfo.setName(info.getString("name"));
                    }
                    if (info.has("cover")) {
                        mediaInfo.setPoster_image(info.getString("cover"));
                    }
                    if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrop_path = info.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            // String.valueOf turns any first element into text, so a non-string
                            // backdrop entry does not throw here.
                            mediaInfo.setBack_image(String.valueOf(backdrop_path.get(0)));
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On malformed JSON, the error text is stored and mediaInfo keeps its earlier
                // value.
                error_text = hostActivity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Parsed in setupTicker from the notifications JSON saved in preferences. It is null when
     * nothing was saved.
     */
    public ModelNotifications notificationModel;
    /**
     * Replaced by loadLiveChannels with the recent channels read from the database.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * Set by onSeriesInfoLoaded. The play button hands it to MyApplication before opening the
     * seasons list, so it must be loaded before play is pressed for a series.
     */
    public SeriesInfoModel seriesInfo;
    /**
     * These three flags are written by applyFavourite and record the kind and direction of the
     * last favourite change.
     */
    public boolean isVodFavouriteAction = false;
    public boolean vodFavouriteAdded = false;
    public boolean seriesFavouriteAdded = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments go through newInstance instead.
     */
    public DashboardSixTeenFragment() {
    }

    /**
     * Stores both strings in the arguments Bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static DashboardSixTeenFragment newInstance(String param1, String param2) {
        DashboardSixTeenFragment fragment = new DashboardSixTeenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, before onCreateView. Every later step uses hostActivity for
        // resources, the database and starting activities.
        hostActivity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            argParam1Value = getArguments().getString(ARG_PARAM1);
            argParam2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Read from the activity's static field on every view creation, so a new connection set
       // there is picked up when the view is rebuilt.
       connectionInfo= DashBoardActivity.connectionInfo;
        DeviceInfoKt.touchAppName("Dashboard 16 layout", hostActivity);
        DeviceInfoKt.getAnalytics().trackScreen("16 layout");
        View rootView = inflater.inflate(R.layout.fragment_sixteen_dashboard, container, false);
        // Must run before loadAppLogoAndSettings, which sets visibility and text on the views
        // found here.
        bindViews(rootView);
        loadAppLogoAndSettings();
        // Runs alongside the movie row loading that loadAppLogoAndSettings started; only the radio
        // icon and hasVodItems depend on its result.
        loadLiveChannels();
        // EventBus throws if a subscriber registers twice, and the view can be created again for
        // the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending detail lookup so it does not write into views that are being destroyed.
        updateHandler.removeCallbacks(backgroundUpdater);
        // Passing null removes every message and runnable on mainHandler, including a delayed
        // openCategory call.
        mainHandler.removeCallbacksAndMessages(null);
        // Pairs with the registration in onCreateView, so events stop reaching a fragment without
        // a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. It reloads the movie row one second later, and the movie load
     * then chains to the series row as usual.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteEvent event) {
        // A destroyed host would make the later reload touch released views, so the event is
        // ignored.
        if (hostActivity.isDestroyed()) return;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openCategory("movie");
            }
        }, 1000L);
    }

    @SuppressLint("StaticFieldLeak")
    private void bindViews(View rootView) {
        liveTvLayout = rootView.findViewById(R.id.ll_livetv);
        moviesLayout = rootView.findViewById(R.id.ll_movies);
        seriesLayout = rootView.findViewById(R.id.ll_series);
        epgLayout = rootView.findViewById(R.id.ll_epg);
        vpnLayout = rootView.findViewById(R.id.ll_vpn);
        recentLayout = rootView.findViewById(R.id.ll_recent);
        favouriteLayout = rootView.findViewById(R.id.ll_favourite);
        settingsLayout = rootView.findViewById(R.id.ll_settings);
        catchUpLayout = rootView.findViewById(R.id.ll_catch_up);
        recordingLayout = rootView.findViewById(R.id.ll_recording);
        premiumLayout = rootView.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = rootView.findViewById(R.id.ll_multi_screen);
        searchLayout=rootView.findViewById(R.id.ll_search);


        appListIcon = rootView.findViewById(R.id.iv_app_list);
        switchAccountIcon = rootView.findViewById(R.id.iv_switch_account);
        logoutIcon = rootView.findViewById(R.id.iv_logout);
        searchIcon = rootView.findViewById(R.id.iv_search);
        settingsIcon = rootView.findViewById(R.id.iv_setting);
        refreshIcon = rootView.findViewById(R.id.iv_refresh);
        wifiIcon = rootView.findViewById(R.id.iv_wifi);

        accountNameText = rootView.findViewById(R.id.tv_account_name);
        expireDateText = rootView.findViewById(R.id.tv_expire_date);
        nameText=rootView.findViewById(R.id.txtName);
        appLogo = rootView.findViewById(R.id.app_logo);
        backgroundImage = rootView.findViewById(R.id.iv_backgroundmanager);
        trailerIcon=rootView.findViewById(R.id.txtTrailer);
        playIcon=rootView.findViewById(R.id.txtPlay);
        favIcon=rootView.findViewById(R.id.txtFav);
        ratingText=rootView.findViewById(R.id.txtRating);
        roundCornerView=rootView.findViewById(R.id.skyRoundCorner);
        vodProgress = rootView.findViewById(R.id.progressLoadingVodSeries);
        seriesProgress = rootView.findViewById(R.id.progressLoadingSeries);

        tickerLayout=rootView.findViewById(R.id.rl_tickerinfo);
        tickerTitle=rootView.findViewById(R.id.txt_tickertitle);
        tickerText=rootView.findViewById(R.id.txttickertext);
        lockAppListIcon = rootView.findViewById(R.id.iv_lock_app_list);
        reminderIcon = rootView.findViewById(R.id.iv_reminder_list);
        radioIcon = rootView.findViewById(R.id.iv_radio);

        searchLabel = rootView.findViewById(R.id.txt_lable_search);
        epgLabel = rootView.findViewById(R.id.txt_lable_epg);
        liveTvLabel = rootView.findViewById(R.id.txt_lable_livetv);
        vodLabel = rootView.findViewById(R.id.txt_lable_vod);
        seriesLabel = rootView.findViewById(R.id.txt_lable_series);
        vpnLabel = rootView.findViewById(R.id.txt_lable_vpn);
        favouriteLabel = rootView.findViewById(R.id.txt_lable_fav);
        historyLabel = rootView.findViewById(R.id.txt_lable_his);
        catchUpLabel = rootView.findViewById(R.id.txt_lable_catchup);
        settingsLabel = rootView.findViewById(R.id.txt_lable_setting);
        recordingLabel = rootView.findViewById(R.id.txt_lable_recording);
        multiScreenLabel = rootView.findViewById(R.id.txt_lable_multiscreen);

        vodNoDataText = rootView.findViewById(R.id.txtVodNoData);
        seriesNoDataText = rootView.findViewById(R.id.txtSeriesNoData);

        connectionsGrid = rootView.findViewById(R.id.recycler_connections);
        vodGrid = rootView.findViewById(R.id.vodserieshg);
        seriesGrid = rootView.findViewById(R.id.seriesHG);

        vodContainer = rootView.findViewById(R.id.clVod);
        mainLayout = rootView.findViewById(R.id.fl_mainlayout);
        menuLayout = rootView.findViewById(R.id.fl_menulayout);
        imdbView =rootView.findViewById(R.id.txtImdb);

        notificationIcon=rootView.findViewById(R.id.ivNotification);
        // Listener wiring for the notification icon; a click is handled in onClick under
        // ivNotification.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7F));
        notificationIcon.setOnClickListener(this);

        // The notification icon is shown only on devices that UtilMethods does not report as
        // television.
        if (!UtilMethods.isTelevisionDevice(hostActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // Marks these labels as selected. seriesLabel is not in this list.
        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favouriteLabel.setSelected(true);
        historyLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingsLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7F));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7F));

        // Every layout and icon below routes its click to onClick, which switches on the view id.
        searchLayout.setOnClickListener(this);

        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);

        favouriteLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        premiumLayout.setOnClickListener(this);

        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // The trailer button opens the YouTube id stored by bindMediaInfo in the first installed
        // app from YOUTUBE_PACKAGES.
        trailerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null, empty and the literal text "null" all count as having no trailer and show
                // the trailer error toast.
                if (trailerYoutubeId != null && !trailerYoutubeId.equalsIgnoreCase("") && !trailerYoutubeId.equalsIgnoreCase("null")) {
                    String installed = null;
                    // Packages are tried in array order, and the first installed one is used.
                    for (String pkg : AppConstants2.YOUTUBE_PACKAGES) {
                        if (UtilMethods.isPackageInstalled(requireContext(), pkg)) {
                            installed = pkg;
                            break;
                        }
                    }
                    if (installed != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(installed);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setData(Uri.parse("https://www.youtube.com/watch?v=" + trailerYoutubeId));
                        // The package can be present and still fail to resolve the intent, so
                        // ActivityNotFoundException gives the same toast as having no package.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(hostActivity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(hostActivity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(hostActivity, ""+hostActivity.getResources().getString(R.string.str_trailer_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Plays the selected movie, or opens the seasons list for the selected series. The action
        // depends on which focus flag is set.
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StringBuilder().append("onClick:isFocusOnVod:  ").append(isFocusOnVod);
                new StringBuilder().append("onClick:isFocusOnSeries:  ").append(isFocusOnSeries);
                if(isFocusOnVod){
                    // Indexes vodItems with selectedPosition, so a movie must have been selected
                    // first. The cast assumes the row holds VodModel items.
                    BaseModel baseModel = vodItems.get(selectedPosition);
                    VodModel vodModel = (VodModel) baseModel;
                    new StringBuilder().append("isFocusOnVod onClick: ").append(vodModel.toString());
                    // Uses the movie player saved in preferences.
                    CommonMethods.playMedia(hostActivity ,connectionInfo,baseModel,
                            MyApplication.getInstance().getPrefManager().getPlayerForMovie(),null,false);

                }else if(isFocusOnSeries){
                    // Opens CategoryListActivity with media type "seasons". The series details
                    // come from MyApplication rather than from the intent.
                    Intent intent = new Intent(hostActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "seasons");
                    MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                    hostActivity.startActivity(intent);
                }
            }
        });
        // Toggles the favourite state of the selected item. The model's current flag chooses
        // between "add" and "remove".
        favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(isFocusOnVod){
                   // Reads the item at selectedPosition; applyFavourite later writes the updated
                   // model back to the same index.
                   BaseModel baseModel = vodItems.get(selectedPosition);
                   VodModel vodModel = (VodModel) baseModel;
                   boolean isFavourite = vodModel.isFavourite();
                   if (!isFavourite) {
                       applyFavourite("add",baseModel);
                   } else {
                       applyFavourite("remove",baseModel);
                   }
                }else if(isFocusOnSeries){
                    BaseModel baseModel = seriesItems.get(selectedPosition);
                    SeriesModel seriesModel = (SeriesModel) baseModel;
                    boolean isFavourite = seriesModel.isFavourite();
                    if (!isFavourite) {
                        applyFavourite("add",baseModel);
                    } else {
                        applyFavourite("remove",baseModel);
                    }
                }
            }
        });

        // The Live TV layout has focus when the dashboard first appears.
        liveTvLayout.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to analytics before the switch decides what to open.
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        switch (v.getId()) {
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(hostActivity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel",connectionInfo);
                appListIntent.putExtra("req_name", AppConstants.APP_LIST_REQ_NAME);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;

            case R.id.iv_lock_app_list:
                Intent lockAppIntent = new Intent(hostActivity, SettingsFragmentActivity.class);
                lockAppIntent.putExtra("connectionInfoModel", connectionInfo);
                lockAppIntent.putExtra("req_name", AppConstants.LOCK_APP_LIST_REQ_NAME);
                lockAppIntent.putExtra("req_tag", 23);
                startActivity(lockAppIntent);
                break;

            case R.id.iv_logout:
                // Logging out needs confirmation; cancel only dismisses the dialog.
                DialogUtils.showConfirmDialog(hostActivity, hostActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // EPG loading is switched off before the profile changes.
                        EpgLoader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.iv_radio:
                Intent radioIntent = new Intent(hostActivity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel",connectionInfo );
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;


            case R.id.iv_reminder_list:
                Intent reminderIntent = new Intent(hostActivity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;
            // The search icon and the search layout open the same universal search screen.
            case R.id.iv_search:
            case R.id.ll_search:
                Intent searchIntent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;

            case R.id.iv_setting:
                Intent settingsIntent;
                // When the TV settings package is installed, its main settings activity is started
                // directly; otherwise the generic system settings action is used.
                if (UtilMethods.isPackageInstalled(hostActivity, "com.android.tv.settings")) {
                    settingsIntent = new Intent();
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                } else {
                    settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                }
                startActivity(settingsIntent);
                break;

            case R.id.iv_switch_account:
                // As with logout, EPG loading is stopped before leaving for another account.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(hostActivity, connectionInfo, remoteConfig);
                break;

            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config enables it; otherwise a no-permission
                // toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchUpIntent = new Intent(hostActivity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_epg:
                Intent epgIntent = new Intent(hostActivity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;

            case R.id.ll_favourite:
                Intent favIntent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                favIntent.putExtra("connectionInfoModel", connectionInfo);
                favIntent.putExtra("media_type", "universal_favourite");
                startActivity(favIntent);
                break;

            case R.id.ll_livetv:
                // Live TV, movies and series all go through openMediaCategory with their stream
                // type string.
                openMediaCategory("live");
                break;

            case R.id.ll_movies:
                openMediaCategory("movie");
                break;

            case R.id.ll_multi_screen:
                Intent multiIntent = new Intent(hostActivity, MultiScreenActivity.class);
                multiIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiIntent);
                break;

            case R.id.ll_recent:
                Intent recentIntent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;

            case R.id.ll_recording:
                // Share targets are listed first, then the recording plugin is opened or offered
                // for install.
                listShareActivities();
                openRecordingPlugin();
                break;

            case R.id.ll_series:
                openMediaCategory("series");
                break;

            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, hostActivity, connectionInfo);
                break;

            case R.id.ll_upgrade_to_premium:
                Intent premiumIntent = new Intent(hostActivity, SettingsFragmentActivity.class);
                premiumIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumIntent.putExtra("req_name", AppConstants.PREMIUM_REQ_NAME);
                premiumIntent.putExtra("req_tag", 20);
                startActivity(premiumIntent);
                break;

            case R.id.ll_vpn:
                // A non-subscribed user with a loaded rewarded ad, in-app subscriptions on and a
                // reward available is shown the ad. The VPN screen opens only in the next branch,
                // when the VPN flag is on. All three branches are repeated in handleMenuClick case
                // 7.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && hostActivity.rewardedAd != null
                        && hostActivity.remoteConfig.getSub_in_app_status()
                        && CommonMethods.isRewardAvailable(hostActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(hostActivity, hostActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                            hostActivity.getString(R.string.str_rewarded_unlock_vpn_text), hostActivity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(hostActivity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", AppConstants.VPN_REQ_NAME);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                } else {
                    Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ivNotification:
                Intent intent=new Intent(hostActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel",connectionInfo);
                startActivity(intent);
                break;
        }
    }

    private void loadAppLogoAndSettings() {
        // The logo image is loaded from the database with logo_wide as the fallback drawable.
        CommonMethods.loadImageFromDb(hostActivity, "app_logo", appLogo, R.drawable.logo_wide);
       remoteConfig= MyApplication.getRemoteConfig();
        // The app type is checked first. Later remote config checks can overwrite the
        // switch-account and logout visibility set here.
        String appType = MyApplication.getInstance().getPrefManager().getAppType();
        if (appType != null && appType.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        RemoteConfigModel configModel;
        // The premium layout is shown only when the app type matches the same value as above,
        // in-app subscriptions are on, and the host's config says not subscribed.
        if (appType != null && ((configModel = hostActivity.remoteConfig) != null) &&
                configModel.getSub_in_app_status() && appType.equalsIgnoreCase("Purple IPTV") && (!hostActivity.remoteConfig.isIs_subscribed())) {
            premiumLayout.setVisibility(View.VISIBLE);
        } else {
            premiumLayout.setVisibility(View.GONE);
        }

        // Shows the profile name, or the "unknown" string when no connection is set.
        if (connectionInfo != null) CommonMethods.showProfileName(accountNameText, connectionInfo);
        else
            accountNameText.setText(hostActivity.getString(com.fof.android.vlcplayer.R.string.unknown));

        // Every remote config toggle below is skipped when the config is null, leaving the
        // layout's own visibility.
        if (remoteConfig != null) {
            // A subscribed user never sees the premium layout, whatever the earlier check decided.
            if (remoteConfig.isIs_subscribed()) premiumLayout.setVisibility(View.GONE);

            if (remoteConfig.isShowWIFI()) wifiIcon.setVisibility(View.VISIBLE);
            else wifiIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowSettings()) settingsIcon.setVisibility(View.VISIBLE);
            else settingsIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowAppList()) appListIcon.setVisibility(View.VISIBLE);
            else appListIcon.setVisibility(View.GONE);

            if (remoteConfig.isPrivate_menu()) lockAppListIcon.setVisibility(View.VISIBLE);
            else lockAppListIcon.setVisibility(View.GONE);

            if (remoteConfig.getRemind_me() ) { reminderIcon.setVisibility(View.VISIBLE); }else{
                reminderIcon.setVisibility(View.GONE);
            }

            new StringBuilder().append("bindData: getmodexstreamorm3u(remoteConfigModel) ")
                    .append(UtilMethods.isXstreamMode(remoteConfig));
            // Overrides the app-type choice. Xstream mode shows logout, and any other mode shows
            // switch account.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Runs last, so an allowed check always ends with switch account shown and logout
            // hidden.
            boolean isAccessAllowed = AccessChecker2.isAccessAllowed(remoteConfig, DashBoardActivity.connectionInfo);
            if (isAccessAllowed) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        if(connectionInfo!=null){
            // In code mode the expiry comes from the stored login JSON; otherwise loadUserExpiry
            // reads it from the database.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in seconds and is multiplied by 1000 for
                            // milliseconds; for example "1000" becomes 1000000 ms before
                            // formatting as "dd MMM yyyy".
                            String expDate = UtilMethods.formatTimestamp(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            expireDateText.setText(expDate);
                            new StringBuilder().append("bindData: exp date: ").append(expDate);
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    // Any parse or JSON failure, including a non-numeric expiry, shows "N/A".
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else loadUserExpiry();
        }

        // Ticker and menu are set up, then the movie row load starts, which later chains to the
        // series row. The backdrop is cleared until an item's details arrive.
        setupTicker();
        setupMenu();
        openCategory("movie");
        loadBackgroundImage(null);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadUserExpiry() {
        new BackgroundTask<Void, Void>() {
            public String expiryText;
            public XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void... voids) {
                // connectionInfo must be non-null here; loadAppLogoAndSettings calls this method
                // only inside its connectionInfo null check.
                userInfo = ContentRepository.init(hostActivity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    // A missing or empty expiry is shown as unlimited. A non-numeric one is shown
                    // as "N/A".
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expiryText = UtilMethods.formatTimestamp(
                                    Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = hostActivity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(hostActivity.getString(R.string.str_unlimited));
                    }
                } else {
                    // With no stored user info at all, expiry is also shown as unlimited.
                    expireDateText.setText(hostActivity.getString(R.string.str_unlimited));
                }
            }
        }.execute();
    }

    private void setupTicker() {
        // The ticker shows the saved notification's title and message. It appears only when a
        // notification was saved and the config's dashboard ticker flag is on.
        String jsonNotifications = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        Gson gson = new Gson();
        // Gson returns null for a null or empty JSON string, which falls through to the hidden
        // ticker.
        notificationModel = gson.fromJson(jsonNotifications, ModelNotifications.class);
        if (notificationModel != null) {
            if(remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notificationModel.getTitle());
                tickerText.setText(notificationModel.getMsg());
                tickerText.startScrolling();
            }else tickerLayout.setVisibility(View.GONE);
        }else tickerLayout.setVisibility(View.GONE);
    }

    public final void setupMenu() {
        // The argument is ignored; buildMenuModels always returns a fresh list.
        menuModels = buildMenuModels(menuModels);
        // The adapter is attached from a post on menuLayout, so it runs on a later pass of the
        // main thread, after the current setup returns.
        menuLayout.post(new Runnable() {
            @Override
            public void run() {
                // An empty menu leaves the grid without an adapter.
                if (menuModels != null && !menuModels.isEmpty()) {
                    menuAdapter = new MenuAdapter(hostActivity, menuModels, new MenuAdapter.MenuListener() {
                        @Override
                        public void onItemClick(MenuAdapter.MenuViewHolder holder, int position) {
                            // Clicks go through handleMenuClick and focus changes through
                            // applyMenuFocus, both indexing the same menuModels list.
                            handleMenuClick(menuModels, position);
                        }

                        @Override
                        public void onItemSelected(MenuAdapter.MenuViewHolder holder, int position) {

                        }

                        @Override
                        public void onItemFocusChanged(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
                            applyMenuFocus(holder, position, hasFocus);
                        }
                    }, false, menuLayout);
                    // On television the leanback grid shows one row and keeps focus across
                    // layouts; elsewhere a one-row horizontal GridLayoutManager is set.
                    if (CommonMethods.isTelevision(hostActivity)) {
                        connectionsGrid.setNumRows(1);
                        connectionsGrid.setPreserveFocusAfterLayout(true);

                    } else {
                        connectionsGrid.setLayoutManager(new GridLayoutManager(hostActivity, 1, RecyclerView.HORIZONTAL, false));
                    }
                    connectionsGrid.setAdapter(menuAdapter);
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public final void openMediaCategory(final String stream_type) {
        UtilMethods.openStreamType(hostActivity,connectionInfo,stream_type);
    }

    /**
     * Records the focused entry and may hide the movie loading indicator. Losing focus changes
     * nothing.
     */
    public final void applyMenuFocus(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
        if (menuModels == null || menuModels.isEmpty()) return;
        if (!hasFocus) return;
        // getMenuConstant returns the code that buildMenuModels set on the entry.
        int id = menuModels.get(position).getMenuConstant();

        // Live TV, EPG, movies and series keep the loading indicator.
        if (!((id == 2) || (id == 3) ||
                (id == 4) || (id == 5))) {
            vodProgress.setVisibility(View.GONE);
        }
        selectedMenu = menuModels.get(position);

    }

    public final void handleMenuClick(List<MenuModel> menuClickModels, int position) {
        // Dispatches on the entry's menu constant. Constant 14, the home entry, has no case, so
        // clicking it does nothing.
        if (menuClickModels == null || menuClickModels.isEmpty()) return;
        switch (menuClickModels.get(position).getMenuConstant()) {
            case 1:
                Intent searchIntent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case 9:
                Intent favIntent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                favIntent.putExtra("connectionInfoModel", connectionInfo);
                favIntent.putExtra("media_type", "universal_favourite");
                startActivity(favIntent);
                break;
            case 8:
                Intent histIntent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                histIntent.putExtra("connectionInfoModel", connectionInfo);
                histIntent.putExtra("media_type", "universal_history");
                startActivity(histIntent);
                break;
            case 13:
                Intent multiIntent = new Intent(hostActivity, MultiScreenActivity.class);
                multiIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiIntent);
                break;
            case 10:
                UtilMethods.openSettings(remoteConfig, hostActivity, connectionInfo);
                break;
            case 2:
                openMediaCategory( "live");
                break;
            case 3:
                Intent epgIntent = new Intent(hostActivity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case 4:
                openMediaCategory("movie");
                break;
            case 5:
                openMediaCategory("series");
                break;
            case 7:
                // Same three-way VPN decision as the ll_vpn case in onClick.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()&&hostActivity.rewardedAd!=null&&hostActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(hostActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(hostActivity, hostActivity.getString(R.string.str_rewarded_unlock_vpn_header),hostActivity.getString(R.string.str_rewarded_unlock_vpn_text),hostActivity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(hostActivity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", AppConstants.VPN_REQ_NAME);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                } else {
                    Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case 11:
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchUpIntent = new Intent(hostActivity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case 12:
                // Same as the ll_recording click. No entry built in buildMenuModels carries
                // constant 12.
                listShareActivities();
                openRecordingPlugin();
                break;
            // Constant 6 is only added in code mode and opens the "24_7" stream type.
            case 6:
                openMediaCategory("24_7");
                break;
        }
    }

    public final List<MenuModel> buildMenuModels(List<MenuModel> menuModels) {
        // Builds the side menu in display order. Without code mode it has 12 entries; in code mode
        // 13, with the 24/7 entry second.
        List<MenuModel> list = new ArrayList<>();

        MenuModel search = new MenuModel();
        search.setMenuName(hostActivity.getResources().getString(R.string.str_search));
        search.setMenuIcon(R.drawable.dashboard_menu_16_search);
        search.setMenuConstant(1);
        list.add(search);

        // The 24/7 entry exists only for code-mode connections.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            MenuModel mdi247 = new MenuModel();
            mdi247.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_247));
            mdi247.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            mdi247.setMenuConstant(6);
            list.add(mdi247);
        }

        MenuModel dashboard = new MenuModel();
        dashboard.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_home));
        dashboard.setMenuIcon(R.drawable.dashboard_menu_16_home);
        // The home entry uses constant 14, which handleMenuClick does not handle.
        dashboard.setMenuConstant(14);
        list.add(dashboard);

        MenuModel tv = new MenuModel();
        tv.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_live_tv));
        tv.setMenuIcon(R.drawable.dashboard_menu_16_livetv);
        tv.setMenuConstant(2);
        list.add(tv);

        MenuModel epg = new MenuModel();
        epg.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_epg));
        epg.setMenuIcon(R.drawable.dashboard_menu_16_tvguide);
        epg.setMenuConstant(3);
        list.add(epg);

        MenuModel movies = new MenuModel();
        movies.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_movie));
        movies.setMenuIcon(R.drawable.dashboard_menu_16_movies);
        movies.setMenuConstant(4);
        list.add(movies);

        MenuModel seriesMenu = new MenuModel();
        seriesMenu.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_series));
        seriesMenu.setMenuIcon(R.drawable.dashboard_menu_16_series);
        seriesMenu.setMenuConstant(5);
        list.add(seriesMenu);

        MenuModel favMenu = new MenuModel();
        favMenu.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_favourites));
        favMenu.setMenuIcon(R.drawable.dashboard_menu_16_favorites);
        favMenu.setMenuConstant(9);
        list.add(favMenu);

        MenuModel catchUp = new MenuModel();
        catchUp.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_catch_up));
        catchUp.setMenuIcon(R.drawable.dashboard_menu_16_catchup);
        catchUp.setMenuConstant(11);
        list.add(catchUp);

        MenuModel vpn = new MenuModel();
        vpn.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_vpn));
        vpn.setMenuIcon(R.drawable.dashboard_menu_16_vpn);
        vpn.setMenuConstant(7);
        list.add(vpn);

        MenuModel history = new MenuModel();
        history.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_recents));
        history.setMenuIcon(R.drawable.dashboard_menu_16_recents);
        history.setMenuConstant(8);
        list.add(history);

        MenuModel multiScreen = new MenuModel();
        multiScreen.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_multi_screen));
        multiScreen.setMenuIcon(R.drawable.dashboard_menu_16_muti);
        multiScreen.setMenuConstant(13);
        list.add(multiScreen);

        MenuModel settings = new MenuModel();
        settings.setMenuName(hostActivity.getResources().getString(R.string.str_dashboard_settings));
        settings.setMenuIcon(R.drawable.dashboard_menu_16_settings);
        settings.setMenuConstant(10);
        list.add(settings);

        return list;
    }

    public final void listShareActivities() {
        // Asks the PackageManager for every activity that handles ACTION_SEND with any MIME type,
        // matching only default-category activities. The loop only builds a line for each result.
        PackageManager manager = hostActivity.getPackageManager();
        List<ResolveInfo> activities;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        activities = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo rinfo : activities) {
            new StringBuilder().append("checkplugin: activities:").append(rinfo.activityInfo.packageName);
            new StringBuilder().append("checkplugin: activityInfo:").append(rinfo.activityInfo.name);
        }
    }

    /* Recording Plugin */
    public final void openRecordingPlugin() {
        // When the plugin is installed, each share target whose package name contains the plugin
        // package gets an explicit intent carrying colours, config and player path. Otherwise the
        // install screen is opened.
        boolean isinstalled = CommonMethods.isPackageInstalled(hostActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE);
        if (isinstalled) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            PackageManager packManager = hostActivity.getPackageManager();
            Intent intentShare = new Intent(Intent.ACTION_SEND);
            intentShare.setType("*/*");
            List<ResolveInfo> resInfo = packManager.queryIntentActivities(intentShare, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                new StringBuilder().append("Package Name:").append(packageName);
                // contains, not equals, so any package whose name includes the plugin package
                // string also matches.
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Nine resource colours are copied into a ColorModel and sent as JSON, along
                    // with the remote config as JSON.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(hostActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(hostActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(hostActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(hostActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(hostActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(hostActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(hostActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(hostActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(hostActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson = new Gson();
                    String json_colorModel = gson.toJson(colorModel);
                    String json_remoteConfigModel = gson.toJson(remoteConfig);
                    Bundle dataRecording = new Bundle();
                    dataRecording.putString("colorModelforrecording", json_colorModel);
                    dataRecording.putString("remoteConfigModelforrecording", json_remoteConfigModel);
                    dataRecording.putString("reqtype", "showrecordinglist");
                    dataRecording.putString("currently_selected_background_image",AppConstants2.CURRENTLY_SELECTED_BG_IMAGE);
                    intent.putExtra("showrecordinglist", dataRecording);
                    intent.putExtra("pkgname", hostActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    // The player path from preferences and the root-or-relative path flag go along
                    // with the intent.
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getPlayerPath());
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
            // No matching activity means nothing is started and a line is printed to standard
            // output.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS. With two matches, the chooser wraps the first and lists
                // the second.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
                hostActivity.startActivity(chooserIntent);
            }
        } else {
            // Without the plugin, the settings screen opens with the recording request name and
            // the "Recording Plugin" label.
            Intent installIntent = new Intent(hostActivity, SettingsFragmentActivity.class);
            installIntent.putExtra("req_name", AppConstants.RECORDING_REQ_NAME);
            installIntent.putExtra("req_tag", 12);
            installIntent.putExtra("reqfor", "Recording Plugin");
            installIntent.putExtra("connectionInfoModel", connectionInfo);
            hostActivity.startActivity(installIntent);
        }
    }

    @Override
    public void onMovieInfoLoaded(@NonNull Object mediaInfo) {
        // Only a MediaInfoModel result is bound; any other object is ignored.
        if(mediaInfo instanceof MediaInfoModel){
            bindMediaInfo("movie",(MediaInfoModel) mediaInfo);
        }
    }

    @Override
    public void onSeriesInfoLoaded(@NonNull Object mediaInfo, @NonNull Object seriesInfo) {
        if(mediaInfo instanceof MediaInfoModel){
            // The cast assumes the second argument is a SeriesInfoModel; the play button later
            // hands it to MyApplication.
            this.seriesInfo = (SeriesInfoModel) seriesInfo;
            bindMediaInfo("series",(MediaInfoModel) mediaInfo);
        }
    }

    private void bindMediaInfo(String media_type, MediaInfoModel mediaInfo) {
        // Shows the item's backdrop, trailer button and rating. A null mediaInfo clears the
        // backdrop and shows the 4.7 default.
        String backImage = null;
        if (mediaInfo != null && hostActivity != null) {
            trailerYoutubeId = mediaInfo.getYoutube_id();
            backImage = mediaInfo.getBack_image();
            // Any non-null id shows the button, even an empty one; the click handler then shows
            // the trailer error toast.
            if (trailerYoutubeId != null) {
                trailerIcon.setVisibility(View.VISIBLE);
            } else {
                trailerIcon.setVisibility(View.GONE);
            }
        }
        // A null backImage, as when mediaInfo is null, clears the backdrop.
        loadBackgroundImage(backImage);
        // Null mediaInfo gives an empty string and takes the default branch below.
        String rating = mediaInfo != null ? String.valueOf(mediaInfo.getRating()) : "";
        if (!rating.equalsIgnoreCase("")) {
            try {
                // The rating is halved and formatted with at most one decimal: 8.4 shows "4.2",
                // 7.0 shows "3.5" and 10.0 shows "5".
                float rate = Float.parseFloat(rating) / 2.0F;
                DecimalFormat df = new DecimalFormat("##.#");
                ratingText.setText(String.format("%s", df.format(rate)));
            } catch (Exception e) {
                // If the text does not parse as a float, the same 4.7 default as the empty case is
                // shown.
                e.printStackTrace();
                DecimalFormat df = new DecimalFormat("##.#");
                ratingText.setText(String.format("%s", df.format(4.7)));
            }
        } else {
            DecimalFormat df = new DecimalFormat("##.#");
            ratingText.setText(String.format("%s", df.format(4.7)));
        }
    }

    @Override
    public void onStreamLoaded(@Nullable InputStream stream) {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onTextLoaded(@Nullable String response) {

    }

    @Override
    public void onLoadError(@Nullable String error, int errorcode, boolean istrywithgetmethod) {

    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        // Logout switches profile through CommonMethods and passes the current connection and
        // remote config.
        CommonMethods.switchProfile(hostActivity, connectionInfo, remoteConfig);
    }

    /**
     * Not a Fragment callback; the host activity has to call it. Only ACTION_DOWN for D-pad up and
     * down is handled, and it returns true only when focus actually moved.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        new StringBuilder().append("onKeyDown: called: keyCode:").append(keyCode);
        new StringBuilder().append("onKeyDown: called: event:").append(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return moveFocusUp();
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return moveFocusDown();
            }
        }
        return false;
    }

    /**
     * Up from the series row shows the movie container again and focuses the movie row. From
     * anywhere else it returns false so default handling applies.
     */
    public final boolean moveFocusUp() {
        new StringBuilder().append("onUp: called seriesHG.hasFocus():").append(seriesGrid.hasFocus());
        if (seriesGrid.hasFocus()) {
            vodContainer.setVisibility(View.VISIBLE);
            return vodGrid.requestFocus();
        }
        return false;
    }

    /**
     * Down from the movie row hides the movie container and focuses the series row. moveFocusUp
     * restores the container.
     */
    public final boolean moveFocusDown() {
        new StringBuilder().append("onDown: called vodHG.hasFocus():").append(vodGrid.hasFocus());
        if (vodGrid.hasFocus()) {
            vodContainer.setVisibility(View.GONE);
            return seriesGrid.requestFocus();
        }
        return false;
    }

    public final void handleBackgroundManager(int position) {
        new StringBuilder().append("handleBackgroundManager: called:").append(position);
        // Stored at once so the play and favourite buttons see the new index before the delayed
        // lookup runs.
        selectedPosition = position;
        // Debounce: only load info for the item that stays selected for a moment.
        updateHandler.removeCallbacks(backgroundUpdater);
        // Example: positions 3, 4 and 5 selected within 500 ms cancel the first two runs, so only
        // item 5's details load.
        updateHandler.postDelayed(backgroundUpdater, 500L);
    }

    @SuppressLint("StaticFieldLeak")
    public final void openCategory(String media_type) {
        // Stored in a field for loadMediaByDate and the row adapters. Each background task below
        // keeps its own copy, so a second call does not change what an earlier task checks.
        mediaType = media_type;
        try {
            // Code mode checks the matching section of the login data for status and local data.
            // Portal connections only check local counts. Any other connection type loads the list
            // directly.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {

                Gson gson = new Gson();
                new StringBuilder().append("openCategory: iscodemode:").append(FetchDataActivity.isCodeMode(connectionInfo));
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                // The JSON is parsed on the calling thread. A failure here is caught by the outer
                // catch, and no task starts.
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                new BackgroundTask<Void, Void>() {
                    public boolean found = false;
                    public boolean allowed = true;
                    public final String mediaType = media_type;
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        // Code mode always shows the movie loading indicator, whatever the media
                        // type.
                        vodProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        // For each type: an Xtream section is allowed when its status is true,
                        // another type when it has an M3U URL, and a missing section is never
                        // allowed. found additionally requires a stored count above zero.
                        if (mediaType.equalsIgnoreCase("movie")) {
                            if (serverInfo.getMovie() != null) {
                                if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    allowed = serverInfo.getMovie().getStatus();
                                    if (allowed && ContentRepository.init(hostActivity)
                                            .getVodCount(connectionInfo.getUid()) > 0L) {
                                        found = true;
                                    }

                                } else {
                                    allowed = serverInfo.getMovie().getM3url() != null;
                                    if (allowed && ContentRepository.init(hostActivity)
                                            .getVodCount(connectionInfo.getUid()) > 0L) {
                                        found = true;
                                    }
                                }
                            } else {
                                allowed = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("series")) {
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    allowed = serverInfo.getShow().getStatus();
                                    if (allowed && ContentRepository.init(hostActivity)
                                            .getSeriesCount(connectionInfo.getUid()) > 0L) {
                                        found = true;
                                    }

                                } else {
                                    allowed = serverInfo.getShow().getM3url() != null;
                                    if (allowed && ContentRepository.init(hostActivity)
                                            .getSeriesCount(connectionInfo.getUid()) > 0L) {
                                        found = true;
                                    }

                                }
                            } else {
                                allowed = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("live")||
                                mediaType.equalsIgnoreCase("epg")) {
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    allowed = serverInfo.getLivetv().getStatus();
                                    if (allowed && ContentRepository.init(hostActivity)
                                            .getLiveChannelsCount(connectionInfo.getUid()) > 0L) {
                                        found = true;
                                    }

                                } else {
                                    allowed = serverInfo.getLivetv().getM3url() != null;
                                    if (allowed && ContentRepository.init(hostActivity)
                                            .getLiveChannelsCount(connectionInfo.getUid()) > 0L) {
                                        found = true;
                                    }

                                }
                            } else {
                                allowed = false;
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // The indicator is hidden before the decision, so it is gone even when the
                        // inactive-account toast is shown.
                        vodProgress.setVisibility(View.GONE);
                        if (allowed) {
                            if (found) {
                                loadMediaList(mediaType);
                            } else {
                                // loadMediaByDate reads the field, which a later openCategory call
                                // may have changed, so this task's own type is written back first.
                                DashboardSixTeenFragment.this.mediaType = mediaType;
                                loadMediaByDate();
                            }
                        } else {
                            // allowed false means the section was disabled or missing, and no list
                            // is loaded.
                            Toast.makeText(hostActivity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            } else {
                // getType is called only when connectionInfo is non-null; a null connection falls
                // to the direct loadMediaList call.
                if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                    new BackgroundTask<Void, Void>() {
                        public boolean found = false;
                        public final String mediaType = media_type;

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            // Portal loads show the movie indicator for "movie" and the series
                            // indicator for every other type.
                            if (mediaType.equalsIgnoreCase("movie")) {
                                vodProgress.setVisibility(View.VISIBLE);
                            } else {
                                seriesProgress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            if (connectionInfo.getType().equals("portal")) {
                                // The switch needs an exact lowercase type; other types leave
                                // found false and go through loadMediaByDate.
                                switch (mediaType) {
                                    case "movie":
                                        if (ContentRepository.init(hostActivity).getVodCount(connectionInfo.getUid()) > 0L) {
                                            found = true;
                                        }
                                        break;

                                    case "series":
                                        if (ContentRepository.init(hostActivity).getSeriesCount(connectionInfo.getUid()) > 0L) {
                                            found = true;
                                        }
                                        break;

                                    case "live":
                                    case "epg":
                                        if (ContentRepository.init(hostActivity).getLiveChannelsCount(connectionInfo.getUid()) > 0L) {
                                            found = true;
                                        }
                                        break;
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            if (mediaType.equalsIgnoreCase("movie")) {
                                vodProgress.setVisibility(View.GONE);
                            } else {
                                seriesProgress.setVisibility(View.GONE);
                            }
                            if (found) {
                                loadMediaList(mediaType);
                            } else {
                                DashboardSixTeenFragment.this.mediaType = mediaType;
                                loadMediaByDate();
                            }
                        }
                    }.execute();
                } else {
                    // Non-portal, non-code connections skip the checks and read the list directly.
                    loadMediaList(mediaType);
                }
            }

        } catch (Exception ex) {
            // Exceptions thrown on this thread, such as a code-mode JSON parse failure, are
            // printed and leave both rows as they were.
            ex.printStackTrace();
        }

    }

    public final void loadMediaByDate() {
        // Today is formatted as "dd-MMM-yyyy", the same form the saved fetch dates are compared
        // against.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String today = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        if (mediaType.equalsIgnoreCase("movie")) {
            // Data already fetched today: show it, otherwise refetch if the dashboard allows it.
            if (!MyApplication.getInstance().getPrefManager().getMovieFetchDate().equals("")
                    && MyApplication.getInstance().getPrefManager().getMovieFetchDate().equals(today)) {
                loadMediaList(mediaType);
            } else if (hostActivity.jumpToDashboard && mediaType.equalsIgnoreCase("movie")) {
                Intent intent = new Intent(hostActivity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", mediaType);
                hostActivity.startActivity(intent);
            } else {
                // Neither fetched today nor allowed to jump: the list is still read from whatever
                // is stored.
                loadMediaList(mediaType);
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (!MyApplication.getInstance().getPrefManager().getSeriesFetchDate().equals("")
                    && MyApplication.getInstance().getPrefManager().getSeriesFetchDate().equals(today)) {
                loadMediaList(mediaType);
            } else if (hostActivity.jumpToDashboard && mediaType.equalsIgnoreCase("series")) {
                Intent intent = new Intent(hostActivity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", mediaType);
                hostActivity.startActivity(intent);
            } else {
                loadMediaList(mediaType);
            }
        } else {
            // For types other than movie or series, this call reaches loadMediaList, which does
            // nothing for them.
            loadMediaList(mediaType);
        }
    }

    public final void loadBackgroundImage(String mediaUrl) {
        // The backdrop view is made visible at 80 percent opacity before any load, undoing the
        // INVISIBLE set when a row is empty.
        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImage.setAlpha(0.8f);
        // Glide refuses to start a load for a destroyed activity, so this returns before calling
        // it.
        if (hostActivity.isDestroyed()) return;
        if (mediaUrl != null) {
            Glide.with(hostActivity).load(mediaUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    backgroundImage.setImageDrawable(resource);
                    return false;
                }
            }).transition(DrawableTransitionOptions.withCrossFade())
                    .into(backgroundImage);
        } else {
            // A null URL clears the image instead of keeping the previous item's backdrop.
            backgroundImage.setImageDrawable(null);
        }
    }

    /**
     * With credentials, the detail screen opens, and parental-control items ask for the PIN first.
     * Without credentials, the item plays directly, with the player picked for its model class
     * and the default type for anything else.
     */
    public void openMediaDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaList, int position, String streamType) {
        // position must be a valid index into mediaList; the intents below read the same index
        // again.
        BaseModel baseModel = mediaList.get(position);
        boolean isAdult = false;
        // Credentials decide the path. Both username and password must be non-empty to open the
        // detail screen.
        if (connectionInfoModel != null && (!TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword()))) {
            UtilMethods.logDebug("pac123_", String.valueOf(context));
            UtilMethods.logDebug("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            if (baseModel instanceof VodModel)
                isAdult = ((VodModel) baseModel).isParental_control();
            else if (baseModel instanceof SeriesModel)
                isAdult = ((SeriesModel) baseModel).isParental_control();
            // Parental-control items open the detail screen only from the dialog's confirm
            // callback; cancel does nothing.
            if (isAdult) {
                DialogUtils.showParentalPinDialog(context, new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", (Parcelable) mediaList.get(position));
                        intent.putExtra("adapterpos", position);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });

            } else {
                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                // The cast to Parcelable assumes every list item is parcelable.
                intent.putExtra("media_model", (Parcelable) mediaList.get(position));
                intent.putExtra("adapterpos", position);
                context.startActivity(intent);
            }
        } else {
            // The default stream type applies only to items that are neither VodModel nor
            // SeriesModel.
            String defaultStreamType = AppConstants.DEFAULT_STREAM_TYPE;
            if (baseModel instanceof VodModel) {
                defaultStreamType = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
            } else if (baseModel instanceof SeriesModel) {
                defaultStreamType = MyApplication.getInstance().getPrefManager().getPlayerForSeries();
            }
            CommonMethods.playMedia(context, connectionInfoModel,baseModel, defaultStreamType,null,false);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void applyFavourite(final String action, final BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                if (baseModel instanceof VodModel) {
                    // Marks that the last change was a movie; the add/remove branch records its
                    // direction in vodFavouriteAdded.
                    isVodFavouriteAction = true;
                    VodModel vodModel = (VodModel) baseModel;
                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteAdded = true;
                        // The database update and the in-memory model flag change together, so the
                        // updater's icon choice matches after a reload.
                        ContentRepository.init(hostActivity).setVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        vodFavouriteAdded = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        ContentRepository.init(hostActivity).setVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                    // Written back at selectedPosition as read when this runs, so it assumes the
                    // selection has not moved since the click.
                    vodItems.set(selectedPosition, vodModel);
                } else if (baseModel instanceof SeriesModel) {
                    isVodFavouriteAction = false;
                    SeriesModel vodModel = (SeriesModel) baseModel;
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteAdded = true;
                        ContentRepository.init(hostActivity).setSeriesFavourite(vodModel.getConnection_id(), vodModel.getSeries_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        seriesFavouriteAdded = false;
                        ContentRepository.init(hostActivity).setSeriesFavourite(vodModel.getConnection_id(), vodModel.getSeries_id(), false);
                        vodModel.setFavourite(false);
                    }
                    // Same write-back for the series row, using the series list and the same
                    // shared index.
                    seriesItems.set(selectedPosition, vodModel);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (action.equalsIgnoreCase("add")) {
                    // "add" shows the unfavourite drawable and anything else the favourite one,
                    // matching the rule in backgroundUpdater.
                    favIcon.setImageResource(R.drawable.dashboard_menu_16_dashunfav);
                } else {
                    favIcon.setImageResource(R.drawable.dashboard_menu_16_dashfav);
                }
            }
        }.execute();
    }

    /**
     * Only "movie" and "series" start a load; any other type does nothing.
     */
    public final void loadMediaList(String media_type) {


        new StringBuilder().append("setData: .........1").append(media_type);

        if (media_type.equalsIgnoreCase("movie")) {
            new MediaLoadTask(media_type,vodItems).execute();
        } else if (media_type.equalsIgnoreCase("series")) {
            new MediaLoadTask(media_type,seriesItems).execute();
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class MediaLoadTask extends BackgroundTask<Void, Void> {
        public String mediaType;
        public List<BaseModel> mediaItems;

        public MediaLoadTask(String mediaType,List<BaseModel> mediaItems) {
            this.mediaType = mediaType;
            // The list passed in is kept, but doInBackground replaces it with a fresh list before
            // filling it.
            this.mediaItems=mediaItems;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (mediaType.equalsIgnoreCase("movie")) {
                vodProgress.setVisibility(View.VISIBLE);
            } else {
                seriesProgress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A new list on every run, so the adapters always get a list built by this task.
            mediaItems = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {
                // Remote movies mode reads a preview list; otherwise every movie in category "All"
                // is read.
                if(!MyApplication.getInstance().getPrefManager().isRemoteMoviesMode()) {
                    List<VodModel> vodItemsInner =ContentRepository.init(hostActivity)
                            .getVodByCategoryFiltered(connectionInfo.getUid(),"All");
                    new StringBuilder().append("doInBackground: total movies:").append(vodItemsInner.size());
                    mediaItems.addAll(vodItemsInner);
                } else {
                    mediaItems.addAll(ContentRepository.init(hostActivity).getVodPreviewFiltered(connectionInfo.getUid(),"All"));
                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                // Remote series mode reads a filtered list; otherwise the series of group "All"
                // are read.
                if(!MyApplication.getInstance().getPrefManager().isRemoteSeriesMode()) {
                    List<SeriesModel> seriesCategories =ContentRepository.init(hostActivity).getSeriesByGroup(connectionInfo.getUid(),"All");
                    new StringBuilder().append("doInBackground: total movies:").append(seriesCategories.size());
                    mediaItems.addAll(seriesCategories);
                }else {
                    mediaItems.addAll(ContentRepository.init(hostActivity).getSeriesWithFilter(connectionInfo.getUid(),"All"));
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mediaType.equalsIgnoreCase("movie")) {
                vodProgress.setVisibility(View.GONE);
                // The movie row is filled first, then the series load starts one second later on
                // mainHandler, which onDestroyView clears.
                setVodAdapter(mediaItems);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openCategory("series");
                    }
                }, 1000L);
            } else {
                seriesProgress.setVisibility(View.GONE);
                // Every type other than movie reaches this branch; loadMediaList only starts this
                // task for movie or series.
                setSeriesAdapter(mediaItems);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                liveChannels = ContentRepository.init(hostActivity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A non-empty list sets the flag and shows the radio icon. Null or empty only
                // clears the flag and leaves the icon's visibility as it was.
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasVodItems = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else hasVodItems = false;
                } else {
                    hasVodItems = false;
                }
            }
        }.execute();
    }
    /**
     * serieslist must be non-null, which MediaLoadTask guarantees. An empty list hides the row and
     * shows the no-data text.
     */
    public final void setSeriesAdapter(final List<BaseModel> serieslist) {
        new StringBuilder().append("setSeriesAdapter: called:").append(serieslist.size());
        seriesProgress.setVisibility(View.GONE);
        if (serieslist.size() > 0) {
            // A non-empty list is cleared and refilled in place rather than replaced; an empty or
            // null one is replaced with a new list.
            if (seriesItems != null && !seriesItems.isEmpty()) {
                seriesItems.clear();
            } else {
                seriesItems = new ArrayList<>();
            }
            seriesItems.addAll(serieslist);
            seriesGrid.setVisibility(View.VISIBLE);
            seriesNoDataText.setVisibility(View.GONE);
            // Clicks open the detail or play path through openMediaDetail with seriesItems. The
            // VodModel and Episodes checks only choose a stream type.
            seriesAdapter = new VodAdapter(hostActivity, seriesItems, new VodAdapter.ItemActionListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position) {
                    String streamType = "";
                    if (model instanceof VodModel) {
                        streamType = MyApplication.getInstance().getPrefManager().getVodStreamType();
                    } else if (model instanceof SeriesInfoModel.Episodes) {
                        streamType = MyApplication.getInstance().getPrefManager().getSeriesStreamType();
                    }
                    openMediaDetail(hostActivity, connectionInfo, seriesItems, position, streamType);
                }

                @Override
                public void onItemSelected(int position) {

                }

                @Override
                public void onItemFocused(int position) {

                }
            }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null);
            // On television the leanback grid shows one row; elsewhere a horizontal
            // GridLayoutManager is used. Both paths keep focus across layouts.
            if (CommonMethods.isTelevision(hostActivity)) {
                seriesGrid.setNumRows(1);
                seriesGrid.setPreserveFocusAfterLayout(true);
            } else {
                seriesGrid.setLayoutManager(new GridLayoutManager(hostActivity, 1, RecyclerView.HORIZONTAL, false));
            }
            seriesGrid.setPreserveFocusAfterLayout(true);
            seriesGrid.setHasFixedSize(true);
            // Reset before attaching, so the selection reported during the first layout is
            // ignored.
            isInitialSelection = true;
            seriesGrid.setAdapter(seriesAdapter);
            // Later selections mark the series row as focused and schedule its detail lookup.
            seriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    new StringBuilder().append("onChildViewHolderSelected: called:seriesHG").append(position);
                    // The first selection happens on layout, not on user navigation.
                    if (!isInitialSelection) {
                        isFocusOnVod = false;
                        isFocusOnSeries = true;
                        handleBackgroundManager(position);
                    } else {
                        isInitialSelection = false;
                    }
                }

            });

        } else {
           // With no series, the backdrop is hidden along with the row.
           seriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            seriesNoDataText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Fills the movie row from vodlist. Null and empty both hide the row, hide the backdrop and
     * move focus to the no-data text.
     */
    public final void setVodAdapter(final List<BaseModel> vodlist) {
        vodProgress.setVisibility(View.GONE);
        if (vodlist != null) {
            if (vodlist.size() > 0) {
                // Refilled in place when non-empty, as in setSeriesAdapter, so later reads of
                // vodItems see the new items.
                if (vodItems != null && !vodItems.isEmpty()) {
                    vodItems.clear();
                } else {
                    vodItems = new ArrayList<>();
                }
                vodItems.addAll(vodlist);
                vodGrid.setVisibility(View.VISIBLE);

                vodNoDataText.setVisibility(View.GONE);
                // Item clicks go to openMediaDetail with vodItems. Stream type follows the same
                // model checks as the series row.
                vodAdapter = new VodAdapter(hostActivity, vodItems, new VodAdapter.ItemActionListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position) {
                        String streamType = "";
                        if (model instanceof VodModel) {
                            streamType = MyApplication.getInstance().getPrefManager().getVodStreamType();
                        } else if (model instanceof SeriesInfoModel.Episodes) {
                            streamType = MyApplication.getInstance().getPrefManager().getSeriesStreamType();
                        }
                        openMediaDetail(hostActivity, connectionInfo, vodItems, position, streamType);
                    }

                    @Override
                    public void onItemSelected(int position) {

                    }

                    @Override
                    public void onItemFocused(int position) {

                    }
                }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null);
                // On television no selection is forced; the row's selection listener sets focus
                // state once an item is selected.
                if (CommonMethods.isTelevision(hostActivity)) {
                    vodGrid.setNumRows(1);
                    vodGrid.setPreserveFocusAfterLayout(true);
                } else {
                    vodGrid.setLayoutManager(new GridLayoutManager(hostActivity, 1, RecyclerView.HORIZONTAL, false));
                    // Off television, the first movie is treated as selected right away, so its
                    // details load without any user navigation.
                    isFocusOnVod = true;
                    isFocusOnSeries = false;
                    handleBackgroundManager(0);
                }
                vodGrid.setPreserveFocusAfterLayout(true);
                vodGrid.setHasFixedSize(true);
                vodGrid.setAdapter(vodAdapter);
                // Unlike the series row, every selection here counts, including the one from the
                // first layout.
                vodGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                    @Override
                    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                        super.onChildViewHolderSelected(parent, child, position, subposition);
                        new StringBuilder().append("onChildViewHolderSelected: called: vodHG").append(position);
                        isFocusOnVod = true;
                        isFocusOnSeries = false;
                        handleBackgroundManager(position);
                    }

                });
            } else {
                vodGrid.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.INVISIBLE);
                vodNoDataText.setVisibility(View.VISIBLE);
                // Focus moves to the no-data text so D-pad navigation has a visible target when
                // the row is empty.
                vodNoDataText.requestFocus();
            }
        } else {
            vodGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            vodNoDataText.setVisibility(View.VISIBLE);
            vodNoDataText.requestFocus();
        }
    }
}
