/*
 * Runs a TV-style dashboard: a row of shortcut buttons and a horizontal menu that open the app's
 * other screens, and a horizontal row of movies or series shown over a blurred backdrop of the
 * focused item. When the view is created it binds views, applies remote-config visibility rules,
 * shows the account expiry and a ticker, builds the menu and starts loading movies. Focus on a
 * menu entry or on a media item is debounced by 500 ms through two main-thread handlers before
 * openCategory or a player_api info request runs. openCategory checks the account and the local
 * database in a BackgroundTask, then shows cached lists, loads them from ContentRepository, or
 * sends the user to FetchDataActivity for a daily refresh. Info replies come back through two
 * ApiCallback fields that set the backdrop, and a static flag allows only one retry request at a
 * time.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoriteEvent;
import unnamed.FocusScaleListener;
import unnamed.JsonRequestTask;
import unnamed.VodAdapter;
import unnamed.MenuAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import okhttp3.RequestBody;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class DashboardFifteenFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    /**
     * Static, so one value is shared by every instance of this fragment and by both info
     * callbacks. onError sets it to true before sending a retry, and only onResponse sets it back
     * to false, so while it is true no further retry is sent.
     */
    public static boolean isInfoRequestRunning;
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardPurpleFragment";
    public LinearLayout liveTvLayout;
    public LinearLayout moviesLayout;
    public LinearLayout seriesLayout;
    public LinearLayout epgLayout;
    public LinearLayout vpnLayout;
    public LinearLayout recentLayout;
    public LinearLayout favouriteLayout;
    public LinearLayout settingsLayout;
    public LinearLayout catchUpLayout;
    public LinearLayout recordingLayout;
    public LinearLayout multiScreenLayout;
    public LinearLayout searchLayout;
    public ImageView appListIcon;
    public ImageView switchAccountIcon;
    public ImageView logoutIcon;
    public ImageView searchIcon;
    public ImageView settingIcon;
    public ImageView refreshIcon;
    public ImageView wifiIcon;
    public TextView accountNameText;
    public TextView expireDateText;
    public ImageView appLogo;
    public ImageView backgroundImage;
    public View roundCornerView;
    public View progressView;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerView;
    public ImageView lockAppListIcon;
    public ImageView reminderListIcon;
    public ImageView radioIcon;
    public TextView searchLabel;
    public TextView epgLabel;
    public TextView liveTvLabel;
    public TextView vodLabel;
    public TextView seriesLabel;
    public TextView vpnLabel;
    public TextView favouriteLabel;
    public TextView recentLabel;
    public TextView catchUpLabel;
    public TextView settingsLabel;
    public TextView recordingLabel;
    public TextView multiScreenLabel;
    public TextView noDataText;
    public HorizontalGridView connectionsGrid;
    public HorizontalGridView vodSeriesGrid;
    public View vodLayout;
    public View mainLayout;
    public View menuLayout;
    public LinearLayout upgradeLayout;
    public ImageView notificationIcon;
    /**
     * Id of the movie or series whose info was last requested. mediaLoadRunnable sets it, and
     * getRequestBody and the onError retries read it when they build their parameters.
     */
    public String selectedStreamId;
    /**
     * Set by loadLiveChannels once the recent-channels query returns; true only when that list is
     * non-null and non-empty.
     */
    public boolean hasChannels = false;
    /**
     * Debounces menu focus: onMenuItemFocused removes any pending menuPreviewRunnable and posts it
     * again with a 500 ms delay, so only the entry that keeps focus for the full delay is
     * previewed.
     */
    public final Handler menuFocusHandler = new Handler(Looper.getMainLooper());
    public MenuModel selectedMenuItem = null;
    /**
     * The method reference binds to this instance, so the same Runnable object can be passed to
     * removeCallbacks to cancel a pending preview.
     */
    public final Runnable menuPreviewRunnable = this::previewSelectedMenu;
    /**
     * URL of the last info request. The error callbacks reuse it as the base for their GET retry,
     * and they skip the retry when it is empty.
     */
    public String requestUrl = "";
    /**
     * Index into mediaItems of the item most recently selected in the media grid. -1 means nothing
     * has been selected yet, and mediaLoadRunnable does nothing in that case.
     */
    public int selectedPosition = -1;
    /**
     * Debounces media focus the same way menuFocusHandler does for the menu, but posts
     * mediaLoadRunnable through onMediaItemSelected.
     */
    public Handler mediaLoadHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by loadTicker from the JSON stored in preferences. It stays null when that JSON is
     * null or empty.
     */
    public ModelNotifications notifications;

    // Requests the info of the focused movie or series so its backdrop can be shown
    public Runnable mediaLoadRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 500 ms after the last grid selection. If the user moves across three items
            // within that time, only the third item's info is requested.
            if (mediaItems != null && !mediaItems.isEmpty() && selectedPosition != -1) {
                // The plain player_api URL is used only in the branches that have a username and
                // password on the connection itself. Code-mode connections build their URL with
                // FetchDataActivity.buildPlayerApiUrl instead.
                String url = connectionInfo.getDomain_url() + "/player_api.php";
                BaseModel model = mediaItems.get(selectedPosition);
                if (model instanceof VodModel) {
                    selectedStreamId = ((VodModel) model).getStream_id();
                    UtilMethods.logValue("DashboardPurpleFragmenturl", String.valueOf(url + "_" + selectedStreamId));
                    // In code mode the credentials and server type come from the JSON in
                    // getCodelogindata, parsed here into a ModelServerinfo. The request is sent
                    // only when that movie section has a username, a password and a type matching
                    // the literal checked here. Otherwise no request is made and the backdrop
                    // keeps its previous image.
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Movie movie = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo().getMovie();
                        if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                            // requestUrl is stored before execute so that vodInfoCallback.onError
                            // has a base URL for its GET retry. The boolean true selects the movie
                            // variant of the URL, and the series branch below passes false.
                            requestUrl = FetchDataActivity.buildPlayerApiUrl(true, connectionInfo);
                            new JsonRequestTask(activity, JsonRequestTask.POST, FetchDataActivity.buildPlayerApiUrl(true, connectionInfo), null, vodInfoCallback).execute();
                        }
                    } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                        // Non-code connections use the domain URL plus player_api.php, and only
                        // when both username and password are non-empty. Both vodInfoCallback and
                        // seriesInfoCallback fill the POST body through getRequestBody.
                        requestUrl = url;
                        new JsonRequestTask(activity, JsonRequestTask.POST, url, null, vodInfoCallback).execute();
                    }
                } else if (model instanceof SeriesModel) {
                    // Series are keyed by series id rather than stream id. seriesInfoCallback
                    // sends this value as series_id.
                    selectedStreamId = ((SeriesModel) model).getSeries_id();
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Show show = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo().getShow();
                        if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) && show.getType().equalsIgnoreCase("Xtream")) {
                            requestUrl = FetchDataActivity.buildPlayerApiUrl(false, connectionInfo);
                            new JsonRequestTask(activity, JsonRequestTask.POST, FetchDataActivity.buildPlayerApiUrl(false, connectionInfo), null, seriesInfoCallback).execute();
                        }
                    } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                        requestUrl = url;
                        new JsonRequestTask(activity, JsonRequestTask.POST, url, null, seriesInfoCallback).execute();
                    }
                }
            }
        }
    };

    /**
     * Picks where the media row's data comes from for a type ("movie", "series", "live" or "epg").
     * Movies and series already held in memory are shown at once. Otherwise a BackgroundTask
     * checks, for code-mode and portal connections, whether the local database has rows for the
     * type. onPostExecute then calls loadMediaList when rows exist and openMediaWithDailyCache
     * when they don't. Other connections go straight to loadMediaList. mediaType is assigned first
     * so that every later step, and MediaListLoadTask's stale-result check, sees the newly
     * requested type.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(String mType) {
        mediaType = mType;
        if(mType.equalsIgnoreCase("movie")){
            if(movieItems!= null && !movieItems.isEmpty()){
                displayMediaItems(movieItems);
                return;
            }
        } else if(mediaType.equalsIgnoreCase("series")){
            if(seriesItems!=null && !seriesItems.isEmpty()){
                displayMediaItems(seriesItems);
                return;
            }
        }
        // The try catches exceptions thrown while setting up, for example a Gson failure on
        // malformed login data. Work done later inside the task's callbacks is not covered by it.
        try {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Log.e(TAG, "openCategory: iscodemode:" + FetchDataActivity.isCodeMode(connectionInfo));
                // serverinfo is effectively final, which lets the anonymous task read it. Each
                // media type has its own section in it (movie, show, livetv).
                ServerInfo serverinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo();
                BackgroundTask<Void, Void> myAsyncTask = new BackgroundTask<Void, Void>() {
                    // Both flags live on the task instance, so doInBackground writes them and
                    // onPostExecute reads them with no field on the fragment involved. They start
                    // as "no data" and "active".
                    public boolean hasData = false;
                    public boolean isActive = true;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        progressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        progressView.setVisibility(View.GONE);
                        // Three outcomes: an inactive account only gets a toast, an active one
                        // with rows is loaded from the database, and an active one without rows
                        // goes through the daily-cache check. That check may start
                        // FetchDataActivity.
                        if(isActive){
                            if(hasData){
                                loadMediaList(mediaType);
                            }else{
                                openMediaWithDailyCache();
                            }
                        }else{
                            Toast.makeText(activity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        // For each type there are two branches. With the matching server type, the
                        // section's getStatus() decides whether it is active. Otherwise, for
                        // playlist-style entries, it counts as active when an m3u URL is present.
                        // A missing section makes the type inactive. The row count only decides
                        // hasData, for example a vodCount of 0 leads to openMediaWithDailyCache.
                        if (mediaType.equalsIgnoreCase("movie")) {
                            if (serverinfo.getMovie() != null) {
                                if (serverinfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverinfo.getMovie().getStatus();
                                    if (isActive) {
                                        long vodCount = ContentRepository.init(activity).getVodCount(connectionInfo.getUid());
                                        if (vodCount > 0) {
                                            hasData = true;
                                        } else {
                                            hasData = false;
                                        }
                                    } else {
                                        isActive = false;
                                        hasData = false;
                                    }
                                } else {
                                    isActive = serverinfo.getMovie().getM3url() != null;
                                    if(isActive){
                                        long vodCount = ContentRepository.init(activity).getVodCount(connectionInfo.getUid());
                                        if (vodCount > 0) {
                                            hasData = true;
                                        } else {
                                            hasData = false;
                                        }
                                    }else {
                                        hasData = false;
                                    }

                                    }
                                } else {
                                hasData = false;
                                isActive =  false;
                            }
                        } else if(mediaType.equalsIgnoreCase("series")) {
                            if (serverinfo.getShow() != null) {
                              if(serverinfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                  isActive = serverinfo.getShow().getStatus();
                                  if(isActive) {
                                      long seriesCount = ContentRepository.init(activity).getSeriesCount(connectionInfo.getUid());
                                      if (seriesCount > 0) {
                                          hasData = true;
                                      } else {
                                          hasData = false;
                                      }
                                  }else{
                                      hasData = false;
                                      isActive = false;
                                  }
                              }else{
                                  isActive = serverinfo.getShow().getM3url() != null;
                                  if(isActive){
                                      long seriesCount = ContentRepository.init(activity).getSeriesCount(connectionInfo.getUid());
                                      if (seriesCount > 0) {
                                          hasData = true;
                                      } else {
                                          hasData = false;
                                      }
                                  }else{
                                      hasData = false;
                                  }
                              }
                            }else{
                                hasData = false;
                                isActive = false;
                            }
                        } else if(mediaType.equalsIgnoreCase("live") || mediaType.equalsIgnoreCase("epg")) {
                            if(serverinfo.getLivetv() != null) {
                                if(serverinfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverinfo.getLivetv().getStatus();
                                    if(isActive) {
                                        long liveCount = ContentRepository.init(activity).getLiveChannelsCount(connectionInfo.getUid());
                                        if (liveCount > 0) {
                                            hasData = true;
                                        } else {
                                            hasData = false;
                                        }
                                    }else{
                                        hasData = false;
                                        isActive = false;
                                    }
                                }else{
                                    isActive  = serverinfo.getLivetv().getM3url() != null;
                                    if(isActive){
                                        long liveCount = ContentRepository.init(activity).getLiveChannelsCount(connectionInfo.getUid());
                                        if (liveCount > 0) {
                                            hasData = true;
                                        } else {
                                            hasData = false;
                                        }
                                    }else{
                                        hasData = false;
                                    }
                                }
                            }else {
                                hasData = false;
                                isActive = false;
                            }

                        }

                        return null;
                    }
                };
                myAsyncTask.execute();
            } else {
                // Portal connections have no per-section status, so this task only checks the
                // local row counts and onPostExecute has no inactive case. For any other type
                // string the switch leaves hasData false.
                if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                    BackgroundTask<Void, Void> myAsyncTask = new BackgroundTask<Void, Void>() {
                        public boolean hasData = false;

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            progressView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            progressView.setVisibility(View.GONE);
                            if(hasData){
                                loadMediaList(mediaType);
                            }else{
                                openMediaWithDailyCache();
                            }
                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            if (connectionInfo.getType().equals("portal")) {

                                switch (mediaType) {
                                    case "movie":
                                        long vodCount = ContentRepository.init(activity).getVodCount(connectionInfo.getUid());
                                        if (vodCount > 0) {
                                            hasData = true;
                                        } else {
                                            hasData = false;
                                        }
                                        break;

                                    case "series":
                                        long seriesCount = ContentRepository.init(activity).getSeriesCount(connectionInfo.getUid());
                                        if (seriesCount > 0) {
                                            hasData = true;
                                        } else {
                                            hasData = false;
                                        }
                                        break;
                                    case "epg":
                                    case "live":
                                        long liveCount = ContentRepository.init(activity).getLiveChannelsCount(connectionInfo.getUid());
                                        if (liveCount > 0) {
                                            hasData = true;
                                        } else {
                                            hasData = false;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }

                            return null;
                        }
                    };
                    myAsyncTask.execute();
                } else {
                    // A connection that is neither code mode nor portal loads straight from the
                    // database with no count check.
                    progressView.setVisibility(View.GONE);
                    loadMediaList(mediaType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu entries built by buildMenuModels. onMenuItemFocused and handleMenuClick index into this
     * list by adapter position, so it has to stay the list the adapter was built from.
     */
    public MenuAdapter menuAdapter;
    public List<MenuModel> menuModels;
    /**
     * The type the user last asked for. MediaListLoadTask compares its own type with this field to
     * drop results that arrive after the user has moved to another type.
     */
    public String mediaType;
    /**
     * Copied from DashBoardActivity's static field in onCreateView before bindData runs. Nearly
     * every request and intent here reads it.
     */
    public ConnectionInfoModel connectionInfo;
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    public DashBoardActivity activity;
    public RemoteConfigModel remoteConfig;
    public List<BaseModel> cachedMediaItems;
    public String param1;
    public String param2;

    public DashboardFifteenFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings are stored in the arguments Bundle so that the framework can restore them
     * when it recreates the fragment; onCreate reads them back.
     */
    public static DashboardFifteenFragment newInstance(String param1, String param2) {
        DashboardFifteenFragment fragment = new DashboardFifteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the fragment to be hosted by a DashBoardActivity; any other host
        // throws ClassCastException here.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceInfoKt.touchAppName("Dashboard 15 layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("15 layout");
        // connectionInfo must be set before bindData, which reads it for the profile name, the
        // expiry date and the menu contents.
        connectionInfo = DashBoardActivity.connectionInfo;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fourteen_dashboard, container, false);
        // bindViews must run first, because bindData, loadLiveChannels and the tasks they start
        // write to the views it looks up.
        bindViews(view);
        bindData();
        loadLiveChannels();
        // The isRegistered check avoids a second registration when the view is created again for
        // the same fragment instance, which EventBus would reject. onDestroyView unregisters, so
        // no events arrive while there is no view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so it can touch views. It always reloads movies whatever the
     * event carries, and openCategory shows the in-memory movie list if one is already held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteEvent event) {
        if (!activity.isDestroyed()) {
            openCategory("movie");
        }
    }

    /**
     * Used for connections that are not in code mode. The stored user info is read in
     * doInBackground and the expiry label is set in onPostExecute. A missing record or an empty
     * date shows the "unlimited" string, and a date that is not a number shows "N/A".
     */
    @SuppressLint("StaticFieldLeak")
    private void loadUserExpiry() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public Void doInBackground(Void... voids) {
                userInfo = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // The stored expiry is in Unix seconds, so it is multiplied by 1000 to
                            // get the milliseconds formatDate expects; for example "1000" becomes
                            // 1,000,000 ms. The L suffix makes the multiplication a long
                            // operation.
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logValue("expire123_", String.valueOf(expiryText));
                    // formatDate could return an empty string; in that case the label falls back
                    // to "unlimited" rather than being left blank.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                } else {
                    expireDateText.setText(activity.getString(R.string.str_unlimited));
                }
            }
        }.execute();
    }


    /**
     * Looks up every view, gives the notification icon and the top-bar icons a 1.7x focus scale,
     * and sends all their clicks to onClick. At the end liveTvLayout takes focus, so a remote
     * control starts on the live TV tile.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {
        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        favouriteLayout = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        recordingLayout = view.findViewById(R.id.ll_recording);
        upgradeLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        backgroundImage = view.findViewById(R.id.iv_backgroundmanager);
        roundCornerView = view.findViewById(R.id.skyRoundCorner);
        progressView = view.findViewById(R.id.progressLoadingVodSeries);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerView = view.findViewById(R.id.txttickertext);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderListIcon = view.findViewById(R.id.iv_reminder_list);
        radioIcon = view.findViewById(R.id.iv_radio);
        searchLabel = view.findViewById(R.id.txt_lable_search);
        epgLabel = view.findViewById(R.id.txt_lable_epg);
        liveTvLabel = view.findViewById(R.id.txt_lable_livetv);
        vodLabel = view.findViewById(R.id.txt_lable_vod);
        seriesLabel = view.findViewById(R.id.txt_lable_series);
        vpnLabel = view.findViewById(R.id.txt_lable_vpn);
        favouriteLabel = view.findViewById(R.id.txt_lable_fav);
        recentLabel = view.findViewById(R.id.txt_lable_his);
        catchUpLabel = view.findViewById(R.id.txt_lable_catchup);
        settingsLabel = view.findViewById(R.id.txt_lable_setting);
        recordingLabel = view.findViewById(R.id.txt_lable_recording);
        multiScreenLabel = view.findViewById(R.id.txt_lable_multiscreen);
        noDataText = view.findViewById(R.id.text_no_data_found);
        connectionsGrid = view.findViewById(R.id.recycler_connections);
        vodSeriesGrid = view.findViewById(R.id.vodserieshg);
        vodLayout = view.findViewById(R.id.llvod);
        mainLayout = view.findViewById(R.id.fl_mainlayout);
        menuLayout = view.findViewById(R.id.fl_menulayout);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown unless notifications are disabled in the app's settings.
        if(!UtilMethods.isNotificationDisabled(activity)){
            notificationIcon.setVisibility(View.VISIBLE);
        }else{
            notificationIcon.setVisibility(View.GONE);
        }
        // Setting the labels as selected lets TextViews that use marquee ellipsizing scroll
        // without having focus. seriesLabel is not included in this list.
        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favouriteLabel.setSelected(true);
        recentLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingsLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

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
        upgradeLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderListIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        liveTvLayout.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to analytics before it is handled. Clicks from views whose ids
        // are not listed fall through to default and do nothing.
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        switch (v.getId()) {
            case R.id.ll_livetv:
                openStreamType("live");
                break;

            case R.id.ll_movies:
                openStreamType("movie");
                break;

            case R.id.ll_series:
                openStreamType("series");
                break;

            case R.id.ll_vpn:
                // The rewarded ad is shown only when all of these hold: remoteConfig exists and is
                // not subscribed, the activity has a rewardedAd, in-app subscriptions are enabled
                // in the activity's remote config, and a reward is available. In every other case,
                // VPN settings open when remoteConfig enables VPN, and a no-permission toast
                // appears when it does not.
                if (remoteConfig == null || remoteConfig.isIs_subscribed() || activity.rewardedAd == null || !activity.remoteConfig.getSub_in_app_status() || !CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", AppConstants.VPN_SETTINGS);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);

                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }else {
                    CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                }
                break;

            // EPG, history, favourites, search and catch-up all open a list activity with the
            // connection and a media_type string, which tells the target screen which mode to use.
            case R.id.ll_epg:
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;

            case R.id.ll_recent:
                Intent intentHistory = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentHistory.putExtra("connectionInfoModel", connectionInfo);
                intentHistory.putExtra("media_type", "universal_history");
                startActivity(intentHistory);
                break;

            case R.id.ll_favourite:
                Intent intentFav = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentFav.putExtra("connectionInfoModel", connectionInfo);
                intentFav.putExtra("media_type", "universal_favourite");
                startActivity(intentFav);
                break;

            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_multi_screen:
                Intent intentmc = new Intent(activity, MultiScreenActivity.class);
                intentmc.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intentmc);
                break;

            case R.id.ll_catch_up:
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent intentcu = new Intent(activity, CategoryListActivity.class);
                    intentcu.putExtra("connectionInfoModel", connectionInfo);
                    intentcu.putExtra("media_type", "catch_up");
                    startActivity(intentcu);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            // Logs every ACTION_SEND handler first, then either launches the recording plugin with
            // its settings or opens the screen where it can be installed.
            case R.id.ll_recording:
                logRecordingPlugins();
                shareRecordingPlugin();
                break;

            case R.id.ivNotification:
                Intent notifinent = new Intent(activity, AnnouncementActivity.class);
                notifinent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notifinent);
                break;

            case R.id.ll_upgrade_to_premium:
                Intent ii = new Intent(activity, SettingsFragmentActivity.class);
                ii.putExtra("connectionInfoModel", connectionInfo);
                ii.putExtra("req_name", AppConstants.PREMIUM);
                ii.putExtra("req_tag", 20);
                startActivity(ii);
                break;

            case R.id.ll_search:
            case R.id.iv_search: {
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            }

            case R.id.iv_logout:
                // Logging out needs confirmation. EpgLoader.isActive is cleared before logout so
                // that the EPG loader sees it is no longer active while the app restarts.
                DialogUtils.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.DialogActionListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                EpgLoader.isActive = false;
                                logout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;

            case R.id.iv_switch_account:
                // Switching account also clears EpgLoader.isActive, but it skips the confirmation
                // dialog.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_app_list:
                Intent listIntent = new Intent(activity, SettingsFragmentActivity.class);
                listIntent.putExtra("connectionInfoModel", connectionInfo);
                listIntent.putExtra("req_name", AppConstants.APP_LIST);
                listIntent.putExtra("req_tag", 22);
                startActivity(listIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent lockListIntent = new Intent(activity, SettingsFragmentActivity.class);
                lockListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockListIntent.putExtra("req_name", AppConstants.LOCK_APP_LIST);
                lockListIntent.putExtra("req_tag", 23);
                startActivity(lockListIntent);
                break;
            case R.id.iv_reminder_list:
                Intent remainderListIntent = new Intent(activity, RemainderListActivity.class);
                remainderListIntent.putExtra("connectionInfoModel", connectionInfo);
                remainderListIntent.putExtra("media_type", "catch_up");
                startActivity(remainderListIntent);
                break;

            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;

            // Opens the platform's Wi-Fi settings through the standard Settings action.
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            // After the user confirms, the TV settings app is launched by its explicit component
            // when that package is installed, and the generic Settings action is used otherwise.
            // Any failure to start either one, such as ActivityNotFoundException, is caught and
            // shown as a toast.
            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.DialogActionListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    boolean isPackageInstalled = UtilMethods.isPackageInstalled(activity,
                                            "com.android.tv.settings");
                                    if (isPackageInstalled) {
                                        Intent intent = new Intent();
                                        // FLAG_ACTIVITY_NEW_TASK starts the settings app in its
                                        // own task rather than on top of this app's back stack.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });


                break;
            // Refresh, premium, app list, lock list and VPN all open SettingsFragmentActivity. The
            // req_name constant picks the screen and req_tag is passed along with it.
            case R.id.iv_refresh:
                Intent iR = new Intent(activity, SettingsFragmentActivity.class);
                iR.putExtra("connectionInfoModel", connectionInfo);
                iR.putExtra("req_name", AppConstants.REFRESH);
                iR.putExtra("req_tag", 17);
                startActivity(iR);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the connection and remote config to CommonMethods.logoutAndRestart; nothing on this
     * fragment is cleared here.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.logoutAndRestart(activity, connectionInfo, remoteConfig);
    }


    /**
     * mediaItems backs the index that selectedPosition refers to. movieItems and seriesItems are
     * per-type in-memory caches that openCategory and loadMediaList check before going to the
     * database.
     */
    public List<BaseModel> mediaItems;
    public List<BaseModel> movieItems;
    public List<BaseModel> seriesItems;

    /**
     * mediaType is not used in the body. A null mediaInfo, or a null activity, passes a null URL
     * on, and loadBackgroundImage then shows the bundled placeholder drawable.
     */
    private void updateBackdrop(String mediaType, MediaInfoModel mediaInfo) {
        String imageUrl = mediaInfo != null && activity != null ? mediaInfo.getBack_image() : null;
        postBackgroundImage(imageUrl);
    }

    /**
     * With a username and password, a movie or series opens the detail screen, behind a parental
     * dialog when the item is flagged. Without credentials, the item plays directly using the
     * player picked in Settings for its kind.
     */
    public void openMediaDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> streamsList, int position, String package_name) {
        // position must be a valid index into streamsList; it is read before any check.
        BaseModel baseModel = streamsList.get(position);
        boolean isParentModeOn = false;

        // The credential check uses the username and password on the connection itself, so
        // code-mode connections, whose credentials sit in the login JSON, take the direct-play
        // branch unless those fields are also filled.
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.logValue("pac123_", String.valueOf(context));
            UtilMethods.logValue("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));

            if (baseModel instanceof VodModel) {
                isParentModeOn = ((VodModel) baseModel).isParental_control();
            } else if (baseModel instanceof SeriesModel) {
                isParentModeOn = ((SeriesModel) baseModel).isParental_control();
            }

            if (isParentModeOn) {
                // The detail screen opens once the right PIN is entered. Cancelling does nothing.
                DialogUtils.showParentalDialog(context, new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onCancel(Dialog dialog) {}

                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent i = new Intent(context, MovieSeriesDetailActivity.class);
                        i.putExtra("connectionInfoModel", connectionInfoModel);
                        // The same model is read again inside the callback, so the list passed in
                        // must not change between showing the dialog and confirming it.
                        i.putExtra("media_model", (Parcelable) streamsList.get(position));
                        i.putExtra("adapterpos", position);
                        context.startActivity(i);
                    }
                });
            } else {
                Intent i = new Intent(context, MovieSeriesDetailActivity.class);
                i.putExtra("connectionInfoModel", connectionInfoModel);
                i.putExtra("media_model", streamsList.get(position));
                i.putExtra("adapterpos", position);
                context.startActivity(i);
            }

        } else {
            // Models that are neither VodModel nor SeriesModel keep the default stream type.
            String streamType = AppConstants.DEFAULT_STREAM_TYPE;

            if (baseModel instanceof VodModel) {
                streamType = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
            } else if (baseModel instanceof SeriesModel) {
                streamType = MyApplication.getInstance().getPrefManager().getPlayerForSeries();
            }
            CommonMethods.playMedia(context, connectionInfoModel, baseModel, streamType, null, false);
        }
    }

    /**
     * Shows a list in the media row and refreshes the caches. mediaItems is refilled from items,
     * and for "movie" or "series" the matching cache is refilled from mediaItems. The cache is
     * refilled from mediaItems rather than from items because items may be that same cache list,
     * which is cleared first. The adapter setup is posted to the grid so it runs on the main
     * thread after the current call. An empty or null list hides the grid and the backdrop and
     * moves focus to the no-data text.
     */
    private void displayMediaItems(final List<BaseModel> items) {
        progressView.setVisibility(View.GONE);
        if (items != null && items.size() > 0) {
            if (mediaItems != null && !mediaItems.isEmpty()) {
                mediaItems.clear();
                mediaItems.addAll(items);
            } else {
                mediaItems = new ArrayList<>();
                mediaItems.addAll(items);
            }
            if(mediaType.equalsIgnoreCase("movie")){
                if(movieItems!=null && !movieItems.isEmpty()){
                    movieItems.clear();
                }else{
                   movieItems = new ArrayList<>();
                }
                movieItems.addAll(mediaItems);
            }else if(mediaType.equalsIgnoreCase("series")){
                if(seriesItems!=null && !seriesItems.isEmpty()){
                    seriesItems.clear();
                }else{
                    seriesItems = new ArrayList<>();
                }
                seriesItems.addAll(mediaItems);
            }

            // The adapter gets items itself, not the mediaItems copy, while onMediaItemSelected's
            // index is used with mediaItems. The two hold the same elements in the same order
            // after the copies above.
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    mediaAdapter = new VodAdapter(activity, items, new VodAdapter.ItemActionListener() {
                        @Override
                        public void onItemFocused(int position) {
                        }

                        @Override
                        public void onItemSelected(int position) {

                        }

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                            // The stream type picked here is passed to openMediaDetail as its last
                            // argument. Items of other classes pass an empty string.
                            String stream_type = "";
                            if (item instanceof VodModel) {
                                stream_type = MyApplication.getInstance().getPrefManager().getVodStreamType();
                            } else if (item instanceof SeriesInfoModel.Episodes) {
                                stream_type = MyApplication.getInstance().getPrefManager().getSeriesStreamType();
                            }
                            openMediaDetail(activity, connectionInfo, items, position, stream_type);
                        }
                    }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null);
                    // On a television, the leanback grid is kept with a single row. Elsewhere a
                    // one-span horizontal GridLayoutManager replaces the leanback layout manager,
                    // so the row scrolls like a plain RecyclerView.
                    if (CommonMethods.isTelevision(activity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false));
                    }
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(mediaAdapter);
                    // Each selection change, whether from the D-pad or a touch, goes through
                    // onMediaItemSelected, which debounces the info request for the backdrop.
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener(){

                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            Log.e(TAG, "onChildViewHolderSelected: called:"+position );
                            onMediaItemSelected(position);
                        }
                    });
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the backdrop's space in the layout while hiding the
            // last image.
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    /**
     * A new selection within 500 ms cancels the pending request. For example, selecting positions
     * 3, 4 and 5 in quick succession requests info only for position 5, with selectedPosition
     * equal to 5.
     */
    private void onMediaItemSelected(int position) {
        selectedPosition = position;
        mediaLoadHandler.removeCallbacks(mediaLoadRunnable);
        mediaLoadHandler.postDelayed(mediaLoadRunnable, 500L);
    }

    /**
     * Uses the in-memory cache for "movie" or "series" when it has items, and otherwise starts
     * MediaListLoadTask. Any other type does nothing.
     */
    private void loadMediaList(String media_type) {
        if(media_type.equalsIgnoreCase("movie")){
          if(movieItems==null || movieItems.isEmpty()){
              // The task builds a new list in doInBackground, so the list handed in here, possibly
              // null, is replaced before it is displayed.
              new MediaListLoadTask(media_type,movieItems).execute();
          }else{
              displayMediaItems(movieItems);
          }
        }else if(media_type.equalsIgnoreCase("series")){
            if(seriesItems== null || seriesItems.isEmpty()){
                new MediaListLoadTask(media_type,seriesItems).execute();
            }else{
                displayMediaItems(seriesItems);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String stream_type) {
        UtilMethods.openStreamType(activity, connectionInfo, stream_type);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        // Reads the recent live channels in doInBackground. A non-empty result shows the radio
        // icon. In the other cases the icon's visibility is not changed here.
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                liveChannels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasChannels = false;
                    }
                } else {
                    hasChannels = false;
                }
            }
        }.execute();
    }

    private void loadTicker() {
        // Gson returns null for a null or empty JSON string, which hides the ticker, and so does a
        // missing remoteConfig.
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            // The ticker needs both a parsed notification and the dashboard-ticker flag in
            // remoteConfig. startScrolling is called after the text is set so that the marquee
            // scrolls the new message.
            if(remoteConfig != null && remoteConfig.getDashbord_ticker()){
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerView.setText(notifications.getMsg());
                tickerView.startScrolling();
            }else{
                tickerLayout.setVisibility(View.GONE);
            }
        }else{
            tickerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Queries every activity that accepts ACTION_SEND with any MIME type and logs each one's
     * package and class name. No intent is started.
     */
    private void logRecordingPlugins() {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int j = 0; j < activities.size(); j++) {
            ResolveInfo resolveInfo = activities.get(j);
            Log.e(TAG, "checkplugin: activities:" + resolveInfo.activityInfo.packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + resolveInfo.activityInfo.name);
        }
    }

    /**
     * Uses the same ACTION_SEND query and keeps handlers whose package name contains the recording
     * package constant. Each match gets an explicit intent carrying the theme colours and remote
     * config as JSON, a request type, a background image and the recording path. With several
     * matches, the first is the chooser's main target and the rest are added as
     * EXTRA_INITIAL_INTENTS. If the package is not installed, the settings screen for the plugin
     * opens instead.
     */
    private void shareRecordingPlugin() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.RECORDING_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Iterate over the resolved activities
            for (int i = 0; i < activities.size(); i++) {
                ResolveInfo ri = activities.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + packageName);
                // contains rather than equals, so packages whose names include the constant also
                // match.
                if (packageName.contains(AppConstants2.RECORDING_PACKAGE)) {
                    Intent targetShareIntent = new Intent();
                    targetShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    targetShareIntent.setAction(Intent.ACTION_SEND);
                    targetShareIntent.setType("*/*");
                    // The plugin runs as a separate app, so this app's colours are resolved here
                    // and sent as a Gson JSON string inside the "showrecordinglist" bundle.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson = new Gson();
                    String colorString = gson.toJson(colorModel);
                    String remoteConfigString = gson.toJson(remoteConfig);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorString);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigString);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.RECORDING_BACKGROUND_IMAGE);
                    targetShareIntent.putExtra("showrecordinglist", bundle);

                    targetShareIntent.putExtra("pkgname", activity.getPackageName());
                    targetShareIntent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    targetShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    targetShareIntent.setPackage(packageName);
                    targetShareIntents.add(targetShareIntent);
                }
            }
            // An installed package can still have no activity that answers the query, and then
            // nothing is launched; the message only goes to standard output.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // remove(0) takes the first intent out of the list so it is not offered twice; the
                // remaining intents go in as Parcelables.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0),
                        "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetShareIntents.toArray(new Parcelable[0]));
                activity.startActivity(chooserIntent);
            }

        } else {
            Intent intentRP = new Intent(activity, SettingsFragmentActivity.class);
            intentRP.putExtra("req_name", AppConstants.RECORDING_PLUGIN);
            intentRP.putExtra("req_tag", 12);
            intentRP.putExtra("reqfor", "Recording Plugin");
            intentRP.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intentRP);
        }

    }

    // Reloads from the server through FetchDataActivity unless the cached list was fetched today
    private void openMediaWithDailyCache() {
        // Compares the current day, formatted as "dd-MMM-yyyy", with the date stored for the last
        // movie or series fetch. On the same day the data comes from the local database. On a
        // different day, or with no stored date, FetchDataActivity is started only when the
        // activity's jumpToDashboard flag is set; without it the local database is used anyway.
        // Types other than movie and series go straight to loadMediaList, which does nothing for
        // them.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        String today = String.valueOf(DateFormat.format("dd-MMM-yyyy", cal));
        if (mediaType.equalsIgnoreCase("movie")) {
            // The empty-string check makes a never-set date count as "not today", so the fetch
            // path is taken.
            if (!MyApplication.getInstance().getPrefManager().getLastMovieDate().equals("") && MyApplication.getInstance().getPrefManager().getLastMovieDate().equals(today)) {
                loadMediaList(mediaType);
            } else {
                if (activity.jumpToDashboard && mediaType.equalsIgnoreCase("movie")) {
                    Intent intent = new Intent(activity, FetchDataActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("isjumptodashboard", true);
                    intent.putExtra("media_type", mediaType);
                    activity.startActivity(intent);
                } else {
                    loadMediaList(mediaType);
                }
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (!MyApplication.getInstance().getPrefManager().getLastSeriesDate().equals("") && MyApplication.getInstance().getPrefManager().getLastSeriesDate().equals(today)) {
                loadMediaList(mediaType);
            } else {
                if (activity.jumpToDashboard && mediaType.equalsIgnoreCase("series")) {
                    Intent intent = new Intent(activity, FetchDataActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("isjumptodashboard", true);
                    intent.putExtra("media_type", mediaType);
                    activity.startActivity(intent);
                } else {
                    loadMediaList(mediaType);
                }
            }
        } else {
            loadMediaList(mediaType);
        }
    }

    /**
     * Builds the entries first and then posts the adapter setup to menuLayout, so the menu grid is
     * filled on the main thread after bindData finishes. An empty list leaves the grid without an
     * adapter.
     */
    private void setupMenuList() {
        menuModels = buildMenuModels(menuModels);
        menuLayout.post(new Runnable() {
            @Override
            public void run() {
                if (menuModels != null && !menuModels.isEmpty()) {
                    menuAdapter = new MenuAdapter(activity, menuModels, new MenuAdapter.MenuListener() {
                        @Override
                        public void onItemSelected(MenuAdapter.MenuViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemFocusChanged(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
                            onMenuItemFocused(holder, position, hasFocus);
                        }

                        @Override
                        public void onItemClick(MenuAdapter.MenuViewHolder holder, int position) {
                            handleMenuClick(menuModels, position);
                        }
                    }, false,menuLayout);
                    // Same split as the media row: one leanback row on a television, a one-span
                    // horizontal GridLayoutManager elsewhere.
                    if (CommonMethods.isTelevision(activity)) {
                        connectionsGrid.setNumRows(1);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        connectionsGrid.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false));
                    }
                    connectionsGrid.setAdapter(menuAdapter);
                }
            }
        });
    }

    /**
     * Maps the constants set in buildMenuModels to the same actions onClick performs for the
     * matching buttons. Constant 6 opens the "24_7" stream type, which exists only as a menu
     * entry. Unknown constants are ignored.
     */
    private void handleMenuClick(List<MenuModel> menuModels, int position) {
        if (menuModels != null && !menuModels.isEmpty()) {
            MenuModel menu = menuModels.get(position);
            // position comes from the adapter built over this same list, so it stays in range as
            // long as menuModels has not been replaced since.
            switch (menu.getMenuConstant()) {
                case 2:
                    openStreamType("live");
                    break;
                case 4:
                    openStreamType("movie");
                    break;
                case 5:
                    openStreamType("series");
                    break;
                case 3: {
                    Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                    epgIntent.putExtra("connectionInfoModel", connectionInfo);
                    epgIntent.putExtra("media_type", "epg");
                    startActivity(epgIntent);
                    break;
                }
                case 6:
                    openStreamType("24_7");
                    break;
                // Same rewarded-ad and VPN rules as the VPN button in onClick.
                case 7: {
                    if (remoteConfig == null || remoteConfig.isIs_subscribed() || activity.rewardedAd == null || !activity.remoteConfig.getSub_in_app_status() || !CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                        if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("req_name", AppConstants.VPN_SETTINGS);
                            intent.putExtra("req_tag", 19);
                            startActivity(intent);

                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                    }
                    break;
                }
                case 1: {
                    Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    searchIntent.putExtra("connectionInfoModel", connectionInfo);
                    searchIntent.putExtra("media_type", "universal_search");
                    startActivity(searchIntent);
                    break;
                }
                case 8: {
                    Intent intentHistory = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intentHistory.putExtra("connectionInfoModel", connectionInfo);
                    intentHistory.putExtra("media_type", "universal_history");
                    startActivity(intentHistory);
                    break;
                }
                case 9: {
                    Intent intentFav = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intentFav.putExtra("connectionInfoModel", connectionInfo);
                    intentFav.putExtra("media_type", "universal_favourite");
                    startActivity(intentFav);
                    break;
                }
                case 13: {
                    Intent intentmc = new Intent(activity, MultiScreenActivity.class);
                    intentmc.putExtra("connectionInfoModel", connectionInfo);
                    startActivity(intentmc);
                    break;
                }
                case 10: {
                    UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                    break;
                }
                case 11: {
                    if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                        Intent catchupIntent = new Intent(activity, CategoryListActivity.class);
                        catchupIntent.putExtra("connectionInfoModel", connectionInfo);
                        catchupIntent.putExtra("media_type", "catch_up");
                        startActivity(catchupIntent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case 12: {
                    logRecordingPlugins();
                    shareRecordingPlugin();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Returns a new list and ignores the one passed in. The order is search, then 24/7 (code mode
     * only), live TV, EPG, movies, series, VPN, favourites, recents, catch-up, recording,
     * multi-screen and settings. That makes 12 entries, or 13 in code mode. The menu constants are
     * not in list order, so handlers must switch on getMenuConstant and not on the position.
     */
    private List<MenuModel> buildMenuModels(List<MenuModel> menuModels) {
        List<MenuModel> menuItems = new ArrayList<>();
        MenuModel search = new MenuModel();
        search.setMenuName(activity.getResources().getString(R.string.str_search));
        search.setMenuIcon(R.drawable.ic_search_svg);
        search.setMenuConstant(1);
        menuItems.add(search);
        // The 24/7 entry is added only for code-mode connections, which moves every later entry
        // along by one position.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            MenuModel str_dp_247 = new MenuModel();
            str_dp_247.setMenuName(activity.getResources().getString(R.string.str_dashboard_247));
            str_dp_247.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            str_dp_247.setMenuConstant(6);
            menuItems.add(str_dp_247);
        }
        MenuModel str_dp_tv = new MenuModel();
        str_dp_tv.setMenuName(activity.getResources().getString(R.string.str_dashboard_live_tv));
        str_dp_tv.setMenuIcon(R.drawable.new_ic_tv);
        str_dp_tv.setMenuConstant(2);
        menuItems.add(str_dp_tv);
        MenuModel str_dp_epg = new MenuModel();
        str_dp_epg.setMenuName(activity.getResources().getString(R.string.str_dashboard_epg));
        str_dp_epg.setMenuIcon(R.drawable.new_ic_epg);
        str_dp_epg.setMenuConstant(3);
        menuItems.add(str_dp_epg);

        MenuModel str_dp_movie = new MenuModel();
        str_dp_movie.setMenuName(activity.getResources().getString(R.string.str_dashboard_movie));
        str_dp_movie.setMenuIcon(R.drawable.new_ic_movies);
        str_dp_movie.setMenuConstant(4);
        menuItems.add(str_dp_movie);

        MenuModel str_dp_series = new MenuModel();
        str_dp_series.setMenuName(activity.getResources().getString(R.string.str_dashboard_series));
        str_dp_series.setMenuIcon(R.drawable.new_ic_series);
        str_dp_series.setMenuConstant(5);
        menuItems.add(str_dp_series);

        MenuModel str_dp_vpn = new MenuModel();
        str_dp_vpn.setMenuName(activity.getResources().getString(R.string.str_dashboard_vpn));
        str_dp_vpn.setMenuIcon(R.drawable.ic_settings_vpn_svg);
        str_dp_vpn.setMenuConstant(7);
        menuItems.add(str_dp_vpn);

        MenuModel str_dp_fav = new MenuModel();
        str_dp_fav.setMenuName(activity.getResources().getString(R.string.str_dashboard_favourites));
        str_dp_fav.setMenuIcon(R.drawable.new_ic_favourites);
        str_dp_fav.setMenuConstant(9);
        menuItems.add(str_dp_fav);

        MenuModel str_dp_history = new MenuModel();
        str_dp_history.setMenuName(activity.getResources().getString(R.string.str_dashboard_recents));
        str_dp_history.setMenuIcon(R.drawable.new_ic_history);
        str_dp_history.setMenuConstant(8);
        menuItems.add(str_dp_history);

        MenuModel str_dp_catchup = new MenuModel();
        str_dp_catchup.setMenuName(activity.getResources().getString(R.string.str_dashboard_catch_up));
        str_dp_catchup.setMenuIcon(R.drawable.new_ic_catch_up);
        str_dp_catchup.setMenuConstant(11);
        menuItems.add(str_dp_catchup);

        MenuModel str_dp_recording = new MenuModel();
        str_dp_recording.setMenuName(activity.getResources().getString(R.string.str_dashboard_recording));
        str_dp_recording.setMenuIcon(R.drawable.new_ic_recording);
        str_dp_recording.setMenuConstant(12);
        menuItems.add(str_dp_recording);
        MenuModel str_dp_multiscreen = new MenuModel();
        str_dp_multiscreen.setMenuName(activity.getResources().getString(R.string.str_dashboard_multi_screen));
        str_dp_multiscreen.setMenuIcon(R.drawable.new_ic_multi_screen);
        str_dp_multiscreen .setMenuConstant(13);
        menuItems.add(str_dp_multiscreen);

        MenuModel str_dp_settings = new MenuModel();
        str_dp_settings.setMenuName(activity.getResources().getString(R.string.str_dashboard_settings));
        str_dp_settings.setMenuIcon(R.drawable.new_ic_settings);
        str_dp_settings.setMenuConstant(10);
        menuItems.add(str_dp_settings);

        return menuItems;
    }

    /**
     * A View.post made before the view is attached is held until it attaches, so the call from
     * bindData during onCreateView doesn't run while the layout is still being inflated.
     */
    private void postBackgroundImage(String safeUrl) {
        mainLayout.post(() -> loadBackgroundImage(safeUrl));
    }

    /**
     * Shows a backdrop image at 80% opacity and sizes the rounded overlay from mainLayout's
     * height. A null URL loads the bundled placeholder. A Bitmap result is blurred and rounded by
     * blurBitmap before it is set, and any other drawable is left for Glide to show with a
     * cross-fade and rounded corners. A failed load shows the placeholder.
     */
    private void loadBackgroundImage(String url) {
        backgroundImage.setVisibility(View.VISIBLE);
        // Half the main layout height plus a fixed offset: with a 1080 px layout the overlay is
        // 540 + 75 = 615 px on a television and 630 px elsewhere. Changing the LayoutParams field
        // in place relies on the layout pass Glide's image update triggers.
        roundCornerView.getLayoutParams().height = mainLayout.getHeight() / 2 + (CommonMethods.isTelevision(activity) ? 75 : 90);
        backgroundImage.setAlpha(0.8f);
        // Glide.with throws for a destroyed activity, so nothing is loaded once the activity has
        // been destroyed.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(url != null ? url : R.drawable.testimgvod)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true tells Glide the failure has been handled, so it does
                            // not apply its own error drawable over the placeholder set here.
                            backgroundImage.setImageResource(R.drawable.testimgvod);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning true after setting the blurred bitmap stops Glide from
                            // putting the unblurred resource into the view. Only BitmapDrawable
                            // results can be blurred this way.
                            if (resource instanceof BitmapDrawable) {
                                if (((BitmapDrawable) resource).getBitmap() != null) {
                                    Bitmap blurredBitmap = blurBitmap(((BitmapDrawable) resource).getBitmap(), activity);
                                    backgroundImage.setImageBitmap(blurredBitmap);
                                    return true;
                                }
                            }
                            // For other drawables, such as animated ones, returning false lets
                            // Glide set the resource with the cross-fade and rounded-corner
                            // transform.
                            return false;
                        }
                    }).transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(backgroundImage);
        }
    }

    /**
     * Applies the branding and the remote-config rules to the header, sets the expiry date, and
     * then starts the ticker, the menu, the first movie load and a placeholder backdrop. Later
     * checks override earlier ones for the switch-account and logout icons. For example, with
     * remoteConfig present, Xstream mode on and access allowed by AccessChecker2, the
     * switch-account icon ends up visible and logout hidden.
     */
    private void bindData() {
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // A first choice based on the stored app name. When remoteConfig is not null, the
        // Xstream-mode and access checks below replace it.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // The upgrade button needs the app-name match, in-app subscriptions enabled in the
        // activity's config, and no subscription. It is hidden again below when the
        // application-level remoteConfig reports a subscription.
        if (appName != null && activity.remoteConfig != null && activity.remoteConfig.getSub_in_app_status() && appName.equalsIgnoreCase("Purple IPTV")) {
            if (!activity.remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.VISIBLE);
            } else {
                upgradeLayout.setVisibility(View.GONE);
            }
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }
        if (connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        if (remoteConfig != null) {
            if(remoteConfig.isIs_subscribed()){
                upgradeLayout.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListIcon.setVisibility(View.VISIBLE);
            } else {
                appListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                reminderListIcon.setVisibility(View.VISIBLE);
            } else {
                reminderListIcon.setVisibility(View.GONE);
            }
            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamMode(remoteConfig));
            // This check always sets both icons, so whatever the app-name check chose is
            // overwritten whenever remoteConfig exists.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Applied last, so when access is allowed it wins over the Xstream-mode result.
            if (AccessChecker2.isAccessAllowed(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        if (connectionInfo != null) {

            // Code-mode connections carry the expiry in their login JSON as Unix seconds. Other
            // connections read it from the database in loadUserExpiry. A null connection leaves
            // the label untouched.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo serverinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverinfo != null) {
                        if (serverinfo.getUserInfo() != null && serverinfo.getUserInfo().getExpDate() != null) {
                            // Seconds times 1000 gives the milliseconds formatDate expects. A
                            // non-numeric value throws NumberFormatException, and the catch below
                            // turns it into "N/A".
                            String formatDate = UtilMethods.formatDate(Long.parseLong(serverinfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            expireDateText.setText(formatDate);
                            Log.e(TAG, "bindData: exp date: " + formatDate);
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                loadUserExpiry();
            }
        }
        // These steps run last because they read remoteConfig and connectionInfo, which are set
        // above. postBackgroundImage(null) shows the placeholder until an item's own backdrop
        // arrives.
        loadTicker();
        setupMenuList();
        openCategory("movie");
        postBackgroundImage(null);
    }

    /**
     * Handles the movie info request. onResponse parses the reply into mediaInfo and onSuccess
     * uses it for the backdrop. Error codes 5 and 0 start one GET retry while isInfoRequestRunning
     * is false. mediaInfo is held on the callback object, so a later reply replaces it.
     */
    public final ApiCallback vodInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            // Reads the mediaInfo that onResponse stored; a null value shows the placeholder
            // backdrop.
            updateBackdrop("movie", mediaInfo);
        }

        @Override
        public void onError(String errorMessages, int errorCode) {
            // Only error codes 5 and 0 trigger a retry. The retry puts the credentials and action
            // in the URL query (JsonRequestTask.GET) rather than the request body that buildRequest
            // produces.
            if (errorCode == 5 || errorCode == 0) {
                // Checking and setting the static flag before the retry keeps a second error from
                // starting another retry while the first is still outstanding.
                if (!isInfoRequestRunning) {
                    if (requestUrl != null && !requestUrl.equalsIgnoreCase("")) {
                        isInfoRequestRunning = true;
                        // LinkedHashMap keeps the insertion order, so the query lists username,
                        // password, action and then vod_id.
                        HashMap<String, String> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("username", FetchDataActivity.resolveUsername(true, connectionInfo));
                        paramsMap.put("password", FetchDataActivity.resolvePassword(true, connectionInfo));
                        paramsMap.put("action", "get_vod_info");
                        paramsMap.put("vod_id", selectedStreamId);
                        // The retry uses this same callback, so its reply goes through the same
                        // onResponse, which clears isInfoRequestRunning.
                        JsonRequestTask requestTask = new JsonRequestTask(activity, JsonRequestTask.GET, UtilMethods.buildUrlWithParams(requestUrl, paramsMap), null, DashboardFifteenFragment.this.vodInfoCallback);
                        requestTask.execute();

                    }
                }
            }


        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Builds the POST body when the request is sent, so it uses the credentials and
        // selectedStreamId current at that moment. The boolean true selects the movie credentials,
        // as it does in buildPlayerApiUrl.
        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.resolveUsername(true, connectionInfo));
            return new ApiRequests.ApiRequestBuilder()
                    .url(ApiRequests.BASE_URL)
                    .addParam("username", FetchDataActivity.resolveUsername(true, connectionInfo))
                    .addParam("password", FetchDataActivity.resolvePassword(true, connectionInfo))
                    .addParam("action", "get_vod_info")
                    .addParam("vod_id", selectedStreamId)
                    .build();
        }

        @Override
        public void onResponse(String response) {
            // Reset first, so a reply without "info", or one that fails to parse, leaves no
            // backdrop from an earlier item.
            mediaInfo = null;
            try {
                // The retry flag is cleared even when the reply later fails to parse, so a later
                // error can retry again.
                isInfoRequestRunning = false;
                JSONObject object = new JSONObject(response);
                // mediaInfo is filled only when the reply has an "info" object. Otherwise it stays
                // null.
                if (object.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = object.getJSONObject("info");

                    if (info.has("o_name")) {
                        mediaInfo.setName(info.getString("o_name"));
                    }
                    if (info.has("movie_image")) {
                        mediaInfo.setPoster_image(info.getString("movie_image"));
                    }
                    // The backdrop is used only when backdrop_path is a JSON array with at least
                    // one entry. A string or an empty array leaves back_image unset, and onSuccess
                    // then shows the placeholder. The first entry is cast to String.
                    if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrop_path = info.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            mediaInfo.setBack_image((String) backdrop_path.get(0));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mediaInfo = null;
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

    };


    /**
     * Same flow as vodInfoCallback for series, with the series credentials (false), the
     * get_series_info action and a series_id parameter.
     */
    public final ApiCallback seriesInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            updateBackdrop("series", mediaInfo);
        }

        @Override
        public void onError(String errorMessages, int errorCode) {
            if (errorCode == 5 || errorCode == 0) {
                if (!isInfoRequestRunning) {
                    if (requestUrl != null && !requestUrl.equalsIgnoreCase("")) {
                        isInfoRequestRunning = true;
                        HashMap<String, String> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("username", FetchDataActivity.resolveUsername(false, connectionInfo));
                        paramsMap.put("password", FetchDataActivity.resolvePassword(false, connectionInfo));
                        paramsMap.put("action", "get_series_info");
                        paramsMap.put("series_id", selectedStreamId);
                        JsonRequestTask requestTask = new JsonRequestTask(activity, JsonRequestTask.GET, UtilMethods.buildUrlWithParams(requestUrl, paramsMap), null, DashboardFifteenFragment.this.seriesInfoCallback);
                        requestTask.execute();
                    }
                }
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.resolveUsername(false, connectionInfo));
            return new ApiRequests.ApiRequestBuilder()
                    .url(ApiRequests.BASE_URL)
                    .addParam("username", FetchDataActivity.resolveUsername(false, connectionInfo))
                    .addParam("password", FetchDataActivity.resolvePassword(false, connectionInfo))
                    .addParam("action", "get_series_info")
                    .addParam("series_id", selectedStreamId)
                    .build();
        }

        // Series replies use "name" and "cover" where movie replies use "o_name" and
        // "movie_image".
        @Override
        public void onResponse(String response) {
            mediaInfo = null;
            try {
                isInfoRequestRunning = false;
                JSONObject object = new JSONObject(response);
                if (object.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = object.getJSONObject("info");
                    if (info.has("name")) {
                        mediaInfo.setName(info.getString("name"));
                    }
                    if (info.has("cover")) {
                        mediaInfo.setPoster_image(info.getString("cover"));
                    }
                    if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrop_path = info.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            // String.valueOf turns any element type into text, so a non-string
                            // first entry is used as its string form.
                            mediaInfo.setBack_image(String.valueOf(backdrop_path.get(0)));
                        }
                    }
                }
            } catch (JSONException e) {
                // Here mediaInfo is not reset after a parse error. A failure after the "info"
                // object was read keeps the fields parsed up to that point.
                e.printStackTrace();
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

    };

    /**
     * Loads the full movie or series list for one type from ContentRepository. Inner class, so it
     * reads connectionInfo and activity and calls displayMediaItems on this fragment. The progress
     * view is shown in onPreExecute and hidden in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class MediaListLoadTask extends BackgroundTask<Void, Void> {

        public String mediaType;
        public List<BaseModel> mediaList;

        public MediaListLoadTask(String media_type, List<BaseModel> mediaList) {
            this.mediaType = media_type;
            this.mediaList = mediaList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressView.setVisibility(View.GONE);
            // Drops the result if the user has switched types since the task started. For example,
            // a movie load finishing after series was focused is discarded, so it cannot replace
            // the series row.
            if (!mediaType.equalsIgnoreCase(DashboardFifteenFragment.this.mediaType)) {
                return;
            }
            displayMediaItems(mediaList);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A new list each time; "All" is passed as the category or group for every query.
            mediaList = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {
                // The preference flag chooses between two repository queries for movies; the
                // series branch below does the same with its own flag.
                if (!MyApplication.getInstance().getPrefManager().isAllMoviesCategory()) {
                    List<VodModel> vodItems = ContentRepository.init(activity).getVodByCategoryFiltered(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + vodItems.size());
                    mediaList.addAll(vodItems);
                } else {
                    mediaList.addAll(ContentRepository.init(activity).getVodPreviewFiltered(connectionInfo.getUid(), "All"));
                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (!MyApplication.getInstance().getPrefManager().isAllSeriesCategory()) {
                    List<SeriesModel> seriesItems = ContentRepository.init(activity).getSeriesByGroup(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + seriesItems.size());
                    mediaList.addAll(seriesItems);
                } else {
                    mediaList.addAll(ContentRepository.init(activity).getSeriesWithFilter(connectionInfo.getUid(), "All"));
                }
            }

            return null;
        }
    }

    public VodAdapter mediaAdapter;

    /**
     * Runs 500 ms after a menu entry gains focus. Live TV and EPG (2 and 3) preview "live", movies
     * (4) and series (5) preview their own type, and every other entry just hides the progress
     * view that onMenuItemFocused may have shown.
     */
    private void previewSelectedMenu() {
        if (selectedMenuItem != null) {
            int menuConstant = selectedMenuItem.getMenuConstant();

            switch (menuConstant) {
                case 2:
                case 3:
                    openCategory("live");
                    break;

                case 4:
                    openCategory("movie");
                    break;

                case 5:
                    openCategory("series");
                    break;

                default:
                    progressView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input, with the corners outside the
     * rounded rectangle transparent. blurBitmap passes the same radius for all four corners.
     */
    private static Bitmap roundCornerBitmap(@NonNull Bitmap bitmap, float topLeftCorner, float topRightCorner, float bottomRightCorner, float bottomLeftCorner) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        // Create a path for the rounded corner
        Path path = new Path();
        float radius[] = new float[]{topLeftCorner, bottomLeftCorner, topRightCorner, topRightCorner, bottomRightCorner, bottomRightCorner, bottomLeftCorner, bottomLeftCorner};

        paint.setAntiAlias(true);
        // The output starts fully transparent, so any pixel outside the path stays transparent
        // after the SRC_IN draw.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        // The path is filled in opaque white; only its alpha matters, because SRC_IN then keeps
        // source pixels only where this shape was drawn.
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Draw the original bitmap on the output with the rounded corner
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect is used as source and destination, so the bitmap is copied at its own size
        // with no scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Ignores focus loss and empty menus. Constants 2 to 5 lead to a preview load, so the progress
     * view is shown for them right away and hidden for other entries. The preview itself is
     * debounced: moving across several entries within 500 ms previews only the last one.
     */
    public final void onMenuItemFocused(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
        if (menuModels == null || menuModels.isEmpty()) return;
        if (!hasFocus) return;
        MenuModel menu = menuModels.get(position);
        int menuConstant = menu.getMenuConstant();
        if (menuConstant == 2 ||
                menuConstant == 3 ||
                menuConstant == 4 ||
                menuConstant == 5) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
        selectedMenuItem = menuModels.get(position);
        menuFocusHandler.removeCallbacks(menuPreviewRunnable);
        menuFocusHandler.postDelayed(menuPreviewRunnable, 500L);
    }

    /**
     * Scales the image to 40% of its size, blurs it with a RenderScript intrinsic of radius 5,
     * releases the RenderScript objects and rounds the corners. For example, a 1920x1080 image
     * becomes 768x432 before blurring. The smaller size also makes the blur look stronger once the
     * image is stretched back over the view.
     */
    public static Bitmap blurBitmap(Bitmap image, Context context) {
        int scaledWidth = Math.round(image.getWidth() * 0.4f);
        int scaledHeight = Math.round(image.getHeight() * 0.4f);
        // The last argument false turns off bilinear filtering for the downscale; the blur that
        // follows smooths the result.
        Bitmap outputBitmap = Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, false);
        Bitmap bitmap = Bitmap.createBitmap(outputBitmap);
        // A new RenderScript context is created and destroyed on each call. Both allocations wrap
        // bitmaps of the same size, which the intrinsic requires for its input and output.
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, outputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, bitmap);
        // ScriptIntrinsicBlur accepts radii from 0 exclusive up to 25; 5 gives a soft blur at the
        // reduced size.
        blur.setRadius(5.0f);
        blur.setInput(tmpIn);
        blur.forEach(tmpOut);
        // The result is copied back into the output bitmap before the allocations are destroyed.
        // After destroy they can no longer be read.
        tmpOut.copyTo(bitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blur.destroy();
        renderScript.destroy();
        // The 20px corner radius matches the RoundedCornersTransformation(20, ...) that Glide applies
        // in loadBackgroundImage.
        return roundCornerBitmap(bitmap, 20f, 20f, 20f, 20f);
    }


}
