/*
 * Drives a dashboard screen with a horizontal menu row, a row of movie or series posters, and a
 * blurred backdrop for the focused poster. Focus on a menu entry is debounced for 500 ms and then
 * loads the live, movie or series category through loadCategory, which checks account status and
 * database counts before MediaListLoader reads the list and displayMediaList fills the poster
 * grid. Focus on a poster is debounced for 1000 ms, after which loadDetailRunnable posts a detail
 * request; its callback parses the JSON and hands the backdrop URL to loadBackdropImage, which
 * blurs and rounds it. The cached movieList and seriesList, currentMediaList, selectedPosition,
 * selectedStreamId and baseUrl are shared between these steps. bindViews must run before bindData,
 * because bindData writes into the views it binds.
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
import okhttp3.RequestBody;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import jp.wasabeef.glide.transformations.BlurTransformation;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.CommonMethods;
import unnamed.MenuAdapter;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FavoriteEvent;
import unnamed.FocusScaleListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.JsonRequestTask;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import unnamed.VodAdapter;

/**
 * Registered as the click listener for every layout button and toolbar icon in bindViews, so all
 * of those clicks arrive in onClick and are told apart by view id. The menu row instead reports
 * clicks and focus through the MenuAdapter callbacks wired in setupMenuAdapter.
 */
public class DashboardFourteenFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardPurpleFragment";
    // Shared by the movie and series detail callbacks so only one fallback request runs at a time.
    public static boolean infoRequestPending;
    public String mParam1;
    public String mParam2;
    public LinearLayout layoutSearch, layoutLiveTv, layoutMovies, layoutSeries, layoutEpg, layoutVpn, layoutRecent, layoutFavourite,
            layoutSettings, layoutCatchUp, layoutRecording, layoutUpgrade, layoutMultiScreen;
    public ImageView ivSearch, ivSettings, ivWifi, ivAppList, ivLockAppList, ivReminderList, ivRefresh, ivSwitchAccount, ivLogout, ivNotification;
    public TextView tvAccountName, tvExpireDate, labelSearch, labelLiveTv, labelVod, labelSeries, labelEpg,
            labelVpn, labelFavourite, labelHistory, labelCatchUp, labelSettings, labelRecording, labelMultiscreen;
    public ImageView ivAppLogo, ivBackground, ivRadio;
    public View mainLayout;
    public View menuLayout;
    public View progressLoading;
    public View layoutVod;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerText;
    public HorizontalGridView gridMenu, gridVodSeries;
    public DashBoardActivity dashboardActivity;
    public TextView textNoData;
    /**
     * Endpoint used for the last detail request. Each callback's onError appends query parameters
     * to it for the GET fallback, and skips the fallback while it is null or empty.
     */
    public String baseUrl = "";
    public boolean hasRadioStreams = false;
    /**
     * Id of the movie or series whose details were last requested. loadDetailRunnable writes it,
     * and both the form body and the GET fallback read it at the moment they are built, so they
     * use the poster selected most recently.
     */
    public String selectedStreamId;
    /**
     * mainHandler and selectionRunnable debounce menu focus. onMenuFocused removes any pending run
     * and reposts it 500 ms later, so only the entry that keeps focus reaches
     * dispatchSelectedMenu.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable selectionRunnable = this::dispatchSelectedMenu;
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    /**
     * Category currently on show, set at the start of loadCategory to movie, series or live.
     * MediaListLoader, displayMediaList and checkDailyMediaRefresh all branch on it.
     */
    public String mediaType;
    /**
     * movieList and seriesList cache the last displayed list for each category. loadCategory and
     * loadMediaData can then redisplay it without a database read, and displayMediaList refills
     * them.
     */
    public List<BaseModel> movieList, seriesList, cachedList;
    /**
     * Copy of the list bound to the poster grid. loadDetailRunnable indexes it with
     * selectedPosition to find the focused item.
     */
    public List<BaseModel> currentMediaList;
    public View roundCornerView;
    public ModelNotifications notification;
    public MenuAdapter menuAdapter;
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    public VodAdapter vodSeriesAdapter;
    /**
     * Menu entry that last gained focus. dispatchSelectedMenu reads it when the debounce expires
     * and does nothing while it is null.
     */
    public MenuModel selectedMenu = null;
    public List<MenuModel> menuItems;
    /**
     * Position of the focused poster, or -1 before any poster has been selected.
     * loadDetailRunnable returns early on -1.
     */
    public int selectedPosition = -1;
    /**
     * A separate main-thread handler for the 1000 ms poster debounce. Removing its pending
     * runnable therefore never cancels the menu debounce queued on mainHandler.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread once poster focus has rested for 1000 ms. It picks the focused model
     * from currentMediaList and starts a form POST for its details, and the callback's onSuccess
     * later passes the backdrop URL to loadBackdropImage.
     */
    public Runnable loadDetailRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is requested while no list is shown or no poster has been selected yet.
            if (getCurrentMediaList(DashboardFourteenFragment.this) == null || getCurrentMediaList(DashboardFourteenFragment.this).isEmpty() || selectedPosition == -1) {
                return;
            }
            // For accounts outside code mode, both movie and series detail requests go to
            // player_api.php under the account's domain URL.
            String url = getConnectionInfo(DashboardFourteenFragment.this).getDomain_url() + "/player_api.php";
            BaseModel model = (BaseModel) getCurrentMediaList(DashboardFourteenFragment.this).get(selectedPosition);
            if (model instanceof VodModel) {
                VodModel vodModel = (VodModel) model;
                selectedStreamId = vodModel.getStream_id();
                UtilMethods.log("DashboardPurpleFragmenturl", String.valueOf(url + "_" + selectedStreamId));
                // In code mode the credentials come from the movie section of the stored JSON
                // login data. The request is sent only when username and password are non-empty
                // and the type matches; otherwise no request runs and the backdrop keeps its
                // current image.
                if (FetchDataActivity.isCodeMode(getConnectionInfo(DashboardFourteenFragment.this))) {
                    ModelServerinfo model_serverinfo = new Gson().fromJson(getConnectionInfo(DashboardFourteenFragment.this).getCodelogindata(), ModelServerinfo.class);
                    Movie movieData = model_serverinfo.getServerInfo().getMovie();
                    if (!TextUtils.isEmpty(movieData.getUsername()) && !TextUtils.isEmpty(movieData.getPassowrd()) && movieData.getType().equalsIgnoreCase("Xtream")) {
                        // baseUrl is stored before the request starts, so the GET fallback in
                        // onError can reuse the same endpoint.
                        baseUrl = FetchDataActivity.buildPlayerApiUrl(true, getConnectionInfo(DashboardFourteenFragment.this));
                        // The first attempt uses JsonRequestTask.POST. The fallback in onError uses
                        // JsonRequestTask.GET.
                        new JsonRequestTask(getDashboardActivity(DashboardFourteenFragment.this), JsonRequestTask.POST, FetchDataActivity.buildPlayerApiUrl(true, getConnectionInfo(DashboardFourteenFragment.this)), null, getVodInfoCallback(DashboardFourteenFragment.this)).execute();
                    }
                } else {
                    // Without both an account username and a password, no request runs for this
                    // poster.
                    if (!TextUtils.isEmpty(getConnectionInfo(DashboardFourteenFragment.this).getUsername()) && !TextUtils.isEmpty(getConnectionInfo(DashboardFourteenFragment.this).getPassword())) {
                        baseUrl = url;
                        new JsonRequestTask(getDashboardActivity(DashboardFourteenFragment.this), JsonRequestTask.POST, url, null, getVodInfoCallback(DashboardFourteenFragment.this)).execute();
                    }
                }
            } else if (model instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) model;
                // Series use the series id as the selected id and read the show section of the
                // login data, passing false where movies pass true.
                selectedStreamId = seriesModel.getSeries_id();
                if (FetchDataActivity.isCodeMode(getConnectionInfo(DashboardFourteenFragment.this))) {
                    ModelServerinfo model_serverinfo = new Gson().fromJson(getConnectionInfo(DashboardFourteenFragment.this).getCodelogindata(), ModelServerinfo.class);
                    Show showData = model_serverinfo.getServerInfo().getShow();
                    if (!TextUtils.isEmpty(showData.getUsername()) && !TextUtils.isEmpty(showData.getPassowrd()) && showData.getType().equalsIgnoreCase("Xtream")) {
                        baseUrl = FetchDataActivity.buildPlayerApiUrl(false, getConnectionInfo(DashboardFourteenFragment.this));
                        new JsonRequestTask(getDashboardActivity(DashboardFourteenFragment.this), JsonRequestTask.POST, FetchDataActivity.buildPlayerApiUrl(false, getConnectionInfo(DashboardFourteenFragment.this)), null, getSeriesInfoCallback(DashboardFourteenFragment.this)).execute();
                    }
                } else {

                    if (!TextUtils.isEmpty(getConnectionInfo(DashboardFourteenFragment.this).getUsername()) && !TextUtils.isEmpty(getConnectionInfo(DashboardFourteenFragment.this).getPassword())) {
                        baseUrl = url;
                        new JsonRequestTask(getDashboardActivity(DashboardFourteenFragment.this), JsonRequestTask.POST, url, null, getSeriesInfoCallback(DashboardFourteenFragment.this)).execute();
                    }
                }
            }
        }
    };

    /**
     * Detail callback for movies. getRequestBody supplies the POST fields, onResponse parses the
     * JSON into vodDetailsResult, and onSuccess hands that result to updateBackdrop. onError may
     * retry once as a GET with the same fields in the query string.
     */
    public ApiCallback vodInfoCallback = new ApiCallback() {

        // Holds the parsed movie details between onResponse and onSuccess.
        public MediaInfoModel vodDetailsResult;
        public String errorString = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RequestBody requestBody = null;
            new StringBuilder().append("setParams: username :").append(FetchDataActivity.resolveUsername(true, getConnectionInfo(DashboardFourteenFragment.this)));
            new StringBuilder().append("setParams: password :").append(FetchDataActivity.resolvePassword(true, getConnectionInfo(DashboardFourteenFragment.this)));

            requestBody = new ApiRequests.ApiRequestBuilder()
                    .setType(ApiRequests.FORM)
                    .addParam("username", FetchDataActivity.resolveUsername(true, getConnectionInfo(DashboardFourteenFragment.this)))
                    .addParam("password", FetchDataActivity.resolvePassword(true, getConnectionInfo(DashboardFourteenFragment.this)))
                    .addParam("action", "get_vod_info")
                    .addParam("vod_id", selectedStreamId)
                    .build();

            return requestBody;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(String message, int errorCode) {
            // Only error codes 5 and 0 start the GET fallback, and only while no fallback is
            // pending. When the fallback itself fails, the flag is already set, so the else branch
            // clears it instead of retrying again. This allows at most one retry per request.
            if ((errorCode == 5 || errorCode == 0) && !infoRequestPending) {
                if (baseUrl == null || baseUrl.equalsIgnoreCase("")) {
                    return;
                }
                // The flag is set before the request starts, so an error arriving meanwhile cannot
                // launch a second fallback.
                infoRequestPending = true;
                // A LinkedHashMap keeps insertion order, so the query string lists username,
                // password, action and vod_id in that order.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.resolveUsername(true, getConnectionInfo(DashboardFourteenFragment.this)));
                params.put("password", FetchDataActivity.resolvePassword(true, getConnectionInfo(DashboardFourteenFragment.this)));
                params.put("action", "get_vod_info");
                params.put("vod_id", selectedStreamId);
                // The same callback object handles the fallback, so its response goes through the
                // same parsing and onSuccess path as the POST.
                new JsonRequestTask(getDashboardActivity(DashboardFourteenFragment.this), JsonRequestTask.GET, UtilMethods.buildUrlWithParams(baseUrl, params), null, getVodInfoCallback(DashboardFourteenFragment.this)).execute();
            } else if (infoRequestPending) {
                infoRequestPending = false;
            }
        }

        @Override
        public void onResponse(String response) {

            try {

                // Any response clears the pending flag, which allows a fallback again for the next
                // selection.
                infoRequestPending = false;
                JSONObject obj = new JSONObject(response);

                // vodDetailsResult is cleared and then filled only when the body has an info
                // object. Without one, onSuccess dispatches null.
                vodDetailsResult = null;
                // Each key is read only when present, so missing keys leave the matching
                // MediaInfoModel field at its default.
                if (obj.has("info")) {
                    vodDetailsResult = new MediaInfoModel();
                    JSONObject jObj = obj.getJSONObject("info");
                    if (jObj.has("o_name")) {
                        vodDetailsResult.setName(jObj.getString("o_name"));
                    }
                    if (jObj.has("movie_image")) {
                        vodDetailsResult.setPoster_image(jObj.getString("movie_image"));
                    }
                    // The backdrop must be a JSON array. A string or missing value skips not only
                    // the back image but every field read inside this block, from the trailer
                    // through the duration.
                    if (jObj.has("backdrop_path") && jObj.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrop_path = jObj.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            // Only the first backdrop entry is kept. An empty array leaves the
                            // back image unset, while the remaining fields in the block are still
                            // read.
                            vodDetailsResult.setBack_image((String) backdrop_path.get(0));
                        }
                        if (jObj.has("youtube_trailer")) {
                            vodDetailsResult.setYoutube_id(jObj.getString("youtube_trailer"));
                        }
                        if (jObj.has("genre")) {
                            vodDetailsResult.setGenre(jObj.getString("genre"));
                        }
                        if (jObj.has("plot")) {
                            vodDetailsResult.setPlot(jObj.getString("plot"));
                        }
                        if (jObj.has("cast")) {
                            vodDetailsResult.setCasts(jObj.getString("cast"));
                        }

                        if (jObj.has("rating")) {
                            // getDouble accepts a number or a numeric string. Anything else throws
                            // JSONException, which ends parsing with only the fields set so far.
                            vodDetailsResult.setRating(jObj.getDouble("rating"));
                        }

                        if (jObj.has("director")) {
                            vodDetailsResult.setDirector(jObj.getString("director"));
                        }

                        if (jObj.has("releasedate")) {
                            vodDetailsResult.setRelease_date(jObj.getString("releasedate"));
                        }

                        if (jObj.has("tmdb_id")) {
                            vodDetailsResult.setTmdb_id(jObj.getString("tmdb_id"));
                        }

                        // duration_secs is stored twice, once as text and once as a long. A
                        // non-numeric value fails at getLong and lands in the catch, after the
                        // text form has been stored.
                        if (jObj.has("duration_secs")) {
                            vodDetailsResult.setDuration(jObj.getString("duration_secs"));
                        }

                        if (jObj.has("duration_secs")) {
                            vodDetailsResult.setDuration_sec(jObj.getLong("duration_secs"));
                        }
                    }
                }

            } catch (JSONException e) {

                // A parse failure keeps whatever vodDetailsResult holds at that point and records
                // the generic unknown message in errorString.
                e.printStackTrace();
                errorString = getDashboardActivity(DashboardFourteenFragment.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {
            dispatchMediaInfo(DashboardFourteenFragment.this, "movie", vodDetailsResult);
        }


        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }


    };

    /**
     * Detail callback for series, shaped like the movie one. It sends get_series_info with
     * series_id and the false credential flag, starts its fallback only on error code 5, and reads
     * only the name, cover and first backdrop.
     */
    public ApiCallback seriesInfoCallback = new ApiCallback() {

        // Holds the parsed series details between onResponse and onSuccess.
        public MediaInfoModel seriesDetailsResult;
        public String errorString = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RequestBody requestBody = null;
            new StringBuilder().append("setParams: username :").append(FetchDataActivity.resolveUsername(false, getConnectionInfo(DashboardFourteenFragment.this)));
            new StringBuilder().append("setParams: password :").append(FetchDataActivity.resolvePassword(false, getConnectionInfo(DashboardFourteenFragment.this)));

            requestBody = new ApiRequests.ApiRequestBuilder()
                    .setType(ApiRequests.FORM)
                    .addParam("username", FetchDataActivity.resolveUsername(false, getConnectionInfo(DashboardFourteenFragment.this)))
                    .addParam("password", FetchDataActivity.resolvePassword(false, getConnectionInfo(DashboardFourteenFragment.this)))
                    .addParam("action", "get_series_info")
                    .addParam("series_id", selectedStreamId)
                    .build();

            return requestBody;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(String message, int errorCode) {
            // Error code 0 does not start a fallback here. Any error that arrives while a fallback
            // is pending just clears the flag.
            if (errorCode == 5 && !infoRequestPending) {
                if (baseUrl == null || baseUrl.equalsIgnoreCase("")) {
                    return;
                }
                infoRequestPending = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.resolveUsername(false, getConnectionInfo(DashboardFourteenFragment.this)));
                params.put("password", FetchDataActivity.resolvePassword(false, getConnectionInfo(DashboardFourteenFragment.this)));
                params.put("action", "get_series_info");
                params.put("series_id", selectedStreamId);
                new JsonRequestTask(getDashboardActivity(DashboardFourteenFragment.this), JsonRequestTask.GET, UtilMethods.buildUrlWithParams(baseUrl, params), null, getSeriesInfoCallback(DashboardFourteenFragment.this)).execute();
            } else if (infoRequestPending) {
                infoRequestPending = false;
            }
        }

        @Override
        public void onResponse(String response) {

            try {
                infoRequestPending = false;
                JSONObject obj = new JSONObject(response);

                // seriesDetailsResult is not reset before parsing, so a body without info leaves
                // the field holding the earlier series result.
                if (obj.has("info")) {
                    seriesDetailsResult = new MediaInfoModel();
                    JSONObject jObj = obj.getJSONObject("info");
                    if (jObj.has("name")) {
                        seriesDetailsResult.setName(jObj.getString("name"));
                    }
                    if (jObj.has("cover")) {
                        seriesDetailsResult.setPoster_image(jObj.getString("cover"));
                    }
                    if (jObj.has("backdrop_path") && jObj.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrop_path = jObj.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            // String.valueOf stores the text form of the first entry, whatever its
                            // JSON type.
                            seriesDetailsResult.setBack_image(String.valueOf(backdrop_path.get(0)));
                        }
                    }

                }

            } catch (JSONException e) {

                e.printStackTrace();
                // A parse failure records the unknown message. The result keeps any fields set
                // before the failing key.
                errorString = getDashboardActivity(DashboardFourteenFragment.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {
            // Passes series as the type. updateBackdrop uses only the back image, so movies and
            // series share the same backdrop path from here on.
            dispatchMediaInfo(DashboardFourteenFragment.this, "series", seriesDetailsResult);
        }


        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }


    };

    /**
     * These static accessors and forwarders give anonymous callbacks and inner tasks an explicit
     * owner through which they read fields and call private methods. Each one only returns a field
     * or delegates to one instance method.
     */
    public static View getProgressLoading(DashboardFourteenFragment owner) {
        return owner.progressLoading;
    }
    public static HorizontalGridView getVodSeriesGrid(DashboardFourteenFragment owner) {
        return owner.gridVodSeries;
    }
    public static String getMediaType(DashboardFourteenFragment owner) {
        return owner.mediaType;
    }

    public static DashBoardActivity getDashboardActivity(DashboardFourteenFragment owner) {
        return owner.dashboardActivity;
    }
    /**
     * Shrinks the bitmap to 40 percent, blurs it with the RenderScript intrinsic blur at radius 5,
     * and rounds its corners by 20 pixels. For a 1000 by 600 input, width is round(1000 × 0.4) =
     * 400 and height is round(600 × 0.4) = 240. The blur therefore runs on the smaller image, and
     * the returned bitmap is 400 by 240.
     */
    public static Bitmap blurBitmap(Bitmap bmp, Context c) {

        // width and height reduced to 40%

        int scaleSize = 40;
        int width = Math.round(bmp.getWidth() * ((float) scaleSize / 100));
        int height = Math.round(bmp.getHeight() * ((float) scaleSize / 100));

        // false selects scaling without bilinear filtering.
        bmp = Bitmap.createScaledBitmap(bmp, width, height, false);
        // The output bitmap is created from the scaled bitmap, so the input and output allocations
        // built below have the same dimensions.
        Bitmap outputBitmap = Bitmap.createBitmap(bmp);
        final RenderScript renderScript = RenderScript.create(c);
        // U8_4 describes four 8-bit channels per pixel, the element type the intrinsic blur is
        // created with here.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bmp);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        theIntrinsic.setRadius(5f); // sets the radius of blur
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // copyTo moves the blurred pixels from the output allocation back into outputBitmap. The
        // allocations, the script and the RenderScript context are then destroyed to release their
        // native resources.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        renderScript.destroy();

        return roundCornerBitmap(outputBitmap, 20, 20, 20, 20); // call to rounded corner method
    }
    /**
     * Draws a rounded-rectangle mask into a new ARGB_8888 bitmap of the source size and then
     * paints the source through it, so pixels outside the rounded corners end up transparent.
     */
    private static Bitmap roundCornerBitmap(@NonNull Bitmap bitmap, float topLeftCornerRadius,
                                            float topRightCornerRadius,
                                            float bottomRightCornerRadius,
                                            float bottomLeftCornerRadius) {

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        final int color = 0xffffffff;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        Path path = new Path();
        // Path.addRoundRect reads this array as x and y radius pairs, one pair per corner. With
        // all four values at 20, as blurBitmap passes them, every corner becomes a 20 by 20 pixel
        // arc.
        float[] radii = new float[]{topLeftCornerRadius, bottomLeftCornerRadius, topRightCornerRadius,
                topRightCornerRadius, bottomRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius, bottomLeftCornerRadius};

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so the areas outside the path stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // SRC_IN keeps source pixels only where the destination, the white rounded shape just
        // drawn, is opaque, and takes their alpha from that shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static TextView getNoDataText(DashboardFourteenFragment owner) {
        return owner.textNoData;
    }

    public static ImageView getBackgroundImage(DashboardFourteenFragment owner) {
        return owner.ivBackground;
    }

    public static View getRoundCornerView(DashboardFourteenFragment owner) {
        return owner.roundCornerView;
    }

    /**
     * Stores the two strings in the fragment's argument bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static DashboardFourteenFragment newInstance(String param1, String param2) {
        DashboardFourteenFragment fragment = new DashboardFourteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static List getMenuItems(DashboardFourteenFragment owner) {
        return owner.menuItems;
    }

    public static TextView getTvExpireDate(DashboardFourteenFragment owner) {
        return owner.tvExpireDate;
    }

    public static ImageView getRadioIcon(DashboardFourteenFragment owner) {
        return owner.ivRadio;
    }

    public static void onMenuItemSelected(DashboardFourteenFragment owner, List items, int index) {
        owner.onMenuItemClick(items, index);
    }
    /**
     * Shows the radio icon when the database returns any of these channels.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkLiveRadioStreams() {
        // The database read runs in doInBackground, off the main thread, and onPostExecute touches
        // the icon on the main thread. This task only ever shows the icon and never hides it.
        // hasRadioStreams ends up false when the list is null or empty.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // The recent live channel list is assigned on the background thread and read back
                // in onPostExecute.
                setLiveChannels(DashboardFourteenFragment.this, ContentRepository.init(getDashboardActivity(DashboardFourteenFragment.this)).getRecentLiveChannels());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (getLiveChannels(DashboardFourteenFragment.this) != null) {
                    if (!getLiveChannels(DashboardFourteenFragment.this).isEmpty()) {
                        hasRadioStreams = true;
                        getRadioIcon(DashboardFourteenFragment.this).setVisibility(View.VISIBLE);
                    }else {
                        hasRadioStreams=false;
                    }
                }else {
                    hasRadioStreams=false;
                }
            }
        }.execute();
    }

    public static void dispatchMenuFocusChanged(DashboardFourteenFragment owner, MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
        owner.onMenuFocused(holder, position, hasFocus);
    }

    public static void onPositionSelected(DashboardFourteenFragment owner, int index) {
        owner.scheduleDetailLoad(index);
    }

    public static void showMediaList(DashboardFourteenFragment owner, List mediaList) {
        owner.displayMediaList(mediaList);
    }
    public static List getLiveChannels(DashboardFourteenFragment owner){
        return owner.liveChannels;
    }

    public static void setLiveChannels(DashboardFourteenFragment owner, List liveChannels){
        owner.liveChannels=liveChannels;
    }

    public static void loadMediaByType(DashboardFourteenFragment owner, String mediaType) {
        owner.loadMediaData(mediaType);
    }

    /**
     * Unlike loadMediaByType, this goes through checkDailyMediaRefresh, which may open the
     * data-fetch screen instead of loading from the database.
     */
    public static void tryLoadingMedia(DashboardFourteenFragment owner) {
        owner.checkDailyMediaRefresh();
    }
    public static ConnectionInfoModel getConnectionInfo(DashboardFourteenFragment owner){
        return owner.connectionInfo;
    }
    public static ApiCallback getVodInfoCallback(DashboardFourteenFragment owner){
        return owner.vodInfoCallback;
    }
    public static ApiCallback getSeriesInfoCallback(DashboardFourteenFragment owner){
        return owner.seriesInfoCallback;
    }
    public static List getCurrentMediaList(DashboardFourteenFragment owner){
        return owner.currentMediaList;
    }
    /**
     * The type argument travels along to updateBackdrop, where only the back image of mInfo is
     * used.
     */
    public static void dispatchMediaInfo(DashboardFourteenFragment owner, String type, MediaInfoModel mInfo){
        owner.updateBackdrop(type, mInfo);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_fourteen_dashboard, container, false);
        // Records the screen name with the app's analytics helpers before any view is bound.
        DeviceInfoKt.touchAppName("Dashboard 14 layout", dashboardActivity);
        DeviceInfoKt.getAnalytics().trackScreen("14 layout");
        // bindViews must come first, because bindData and checkLiveRadioStreams write into the
        // views it looks up.
        bindViews(view);
        bindData();

        checkLiveRadioStreams();

        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        // onDestroyView undoes it.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteEvent favoriteEvent) {
        if (!dashboardActivity.isDestroyed()) {
            loadCategory("movie");
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchUserInfo() {
        new BackgroundTask<Void, Void>() {
            public String expiryText;
            public XstreamUserInfoModel userInfo;
            @Override
            public Void doInBackground(Void... voids) {
                userInfo = ContentRepository.init(dashboardActivity)
                        .getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // The stored expiry is in seconds, and multiplying by 1000L converts
                            // it to milliseconds, so 86400 becomes 86400000 before formatting. A
                            // non-numeric value shows N/A instead.
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryText = "N/A";
                        }
                    } else {
                        // A null or empty expiry means the account has no end date, shown with the
                        // unlimited string.
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryText));

                    if (!TextUtils.isEmpty(expiryText)) {
                        tvExpireDate.setText(expiryText);
                    } else {
                        tvExpireDate.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                } else {
                    tvExpireDate.setText(dashboardActivity.getString(R.string.str_unlimited));
                }
            }

        }.execute();
    }

    /**
     * Fills the header and starts the first loads. The visibility of the switch-account and logout
     * icons is written up to three times: by app name, then by M3U mode, then by AccessChecker2.
     * The last matching block wins, so reordering these blocks changes which icon shows.
     */
    private void bindData() {

        CommonMethods.loadImageFromDb(dashboardActivity, "app_logo", ivAppLogo, R.drawable.logo_wide);
        // The checks below read this application-level config and, separately,
        // dashboardActivity.remoteConfig.
        remoteConfig = MyApplication.getRemoteConfig();

        String app_name = MyApplication.getInstance().getPrefManager().getAppName();
        // One particular stored app name shows switch account. Any other name, or none, shows
        // logout.
        if (app_name != null && app_name.equalsIgnoreCase("Purple IPTV")) {
            ivSwitchAccount.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.GONE);
        } else {
            ivSwitchAccount.setVisibility(View.GONE);
            ivLogout.setVisibility(View.VISIBLE);
        }
        // The upgrade button needs that same app name, in-app subscription enabled in the
        // activity's remote config, and no subscription. The block below hides it again whenever
        // the application-level config reports a subscription.
        if (app_name != null && dashboardActivity.remoteConfig != null && dashboardActivity.remoteConfig.getSub_in_app_status() && app_name.equalsIgnoreCase("Purple IPTV") && !dashboardActivity.remoteConfig.isIs_subscribed()) {
            layoutUpgrade.setVisibility(View.VISIBLE);
        } else {
            layoutUpgrade.setVisibility(View.GONE);
        }
        if (connectionInfo != null) {
            CommonMethods.showProfileName(tvAccountName, connectionInfo);
        } else {
            tvAccountName.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // With no remote config, the wifi, settings, app list, lock and reminder icons keep the
        // visibility set in the layout.
        if (remoteConfig != null) {
            if (remoteConfig.isIs_subscribed()) {
                layoutUpgrade.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                ivWifi.setVisibility(View.VISIBLE);
            } else {
                ivWifi.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                ivSettings.setVisibility(View.VISIBLE);
            } else {
                ivSettings.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                ivAppList.setVisibility(View.VISIBLE);
            } else {
                ivAppList.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                ivLockAppList.setVisibility(View.VISIBLE);
            } else {
                ivLockAppList.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                ivReminderList.setVisibility(View.VISIBLE);
            } else {
                ivReminderList.setVisibility(View.GONE);
            }
            new StringBuilder().append("bindData: getmodexstreamorm3u(remoteConfigModel) ").append(UtilMethods.isM3uMode(remoteConfig));
            // M3U mode shows logout and any other mode shows switch account, overriding the
            // app-name choice made above.
            if (UtilMethods.isM3uMode(remoteConfig)) {
                ivSwitchAccount.setVisibility(View.GONE);
                ivLogout.setVisibility(View.VISIBLE);
            } else {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }

            // When AccessChecker2 grants access, switch account wins over both earlier choices.
            if (AccessChecker2.checkAccess(remoteConfig, DashBoardActivity.connectionInfo)) {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
        }
        if (connectionInfo != null) {
            // Code-mode accounts read the expiry synchronously from the stored JSON login data, in
            // seconds multiplied by 1000. Other accounts look it up in the database through
            // fetchUserInfo.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {

                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            String expDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            tvExpireDate.setText(expDate);
                            new StringBuilder().append("bindData: exp date: ").append(expDate);
                        } else {
                            tvExpireDate.setText("N/A");
                        }
                    } else {
                        tvExpireDate.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvExpireDate.setText("N/A");
                }
            } else {
                fetchUserInfo();
            }
        }
        // The menu is prepared before the first category load. scheduleBackdrop(null) paints the
        // default backdrop until a poster's details supply one.
        bindNotificationTicker();
        prepareMenu();
        loadCategory("movie");
        scheduleBackdrop(null);
    }

    /**
     * Posting to menuLayout defers setupMenuAdapter to a later turn of the main thread, after the
     * view is attached.
     */
    private void prepareMenu() {
        menuItems = buildMenuItems(menuItems);
        menuLayout.post(this::setupMenuAdapter);
    }

    /**
     * Builds the menu in display order, replacing the parameter without reading it. The constant,
     * not the position, drives onMenuItemClick, onMenuFocused and dispatchSelectedMenu. This
     * matters because the code-mode-only entry with constant 6 shifts every later position by one:
     * live TV sits at position 1 normally and at position 2 in code mode.
     */
    private List<MenuModel> buildMenuItems(List<MenuModel> menuList) {
        menuList = new ArrayList<>();
        MenuModel menuModel = new MenuModel();
        menuModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_search));
        menuModel.setMenuIcon(R.drawable.ic_search_svg);
        menuModel.setMenuConstant(1);
        menuList.add(menuModel);

        // The 24/7 entry exists only for code-mode accounts, giving 13 entries instead of 12.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            MenuModel menuModelDashboard = new MenuModel();
            menuModelDashboard.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_247));
            menuModelDashboard.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            menuModelDashboard.setMenuConstant(6);
            menuList.add(menuModelDashboard);
        }
        MenuModel menuModelLive = new MenuModel();
        menuModelLive.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_live_tv));
        menuModelLive.setMenuIcon(R.drawable.new_ic_tv);
        menuModelLive.setMenuConstant(2);
        menuList.add(menuModelLive);

        MenuModel menuModelEpg = new MenuModel();
        menuModelEpg.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_epg));
        menuModelEpg.setMenuIcon(R.drawable.new_ic_epg);
        menuModelEpg.setMenuConstant(3);
        menuList.add(menuModelEpg);

        MenuModel menuModelMovies = new MenuModel();
        menuModelMovies.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_movie));
        menuModelMovies.setMenuIcon(R.drawable.new_ic_movies);
        menuModelMovies.setMenuConstant(4);
        menuList.add(menuModelMovies);

        MenuModel menuModelSeries = new MenuModel();
        menuModelSeries.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_series));
        menuModelSeries.setMenuIcon(R.drawable.new_ic_series);
        menuModelSeries.setMenuConstant(5);
        menuList.add(menuModelSeries);

        MenuModel menuModelVPN = new MenuModel();
        menuModelVPN.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_vpn));
        menuModelVPN.setMenuIcon(R.drawable.ic_settings_vpn_svg);
        menuModelVPN.setMenuConstant(7);
        menuList.add(menuModelVPN);

        MenuModel menuModelFavourite = new MenuModel();
        menuModelFavourite.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_favourites));
        menuModelFavourite.setMenuIcon(R.drawable.new_ic_favourites);
        menuModelFavourite.setMenuConstant(9);
        menuList.add(menuModelFavourite);

        MenuModel menuModelRecents = new MenuModel();
        menuModelRecents.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_recents));
        menuModelRecents.setMenuIcon(R.drawable.new_ic_history);
        menuModelRecents.setMenuConstant(8);
        menuList.add(menuModelRecents);

        MenuModel menuModelCatchUp = new MenuModel();
        menuModelCatchUp.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_catch_up));
        menuModelCatchUp.setMenuIcon(R.drawable.new_ic_catch_up);
        menuModelCatchUp.setMenuConstant(11);
        menuList.add(menuModelCatchUp);

        MenuModel menuModelRecording = new MenuModel();
        menuModelRecording.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_recording));
        menuModelRecording.setMenuIcon(R.drawable.new_ic_recording);
        menuModelRecording.setMenuConstant(12);
        menuList.add(menuModelRecording);

        MenuModel menuModelMultiScreen = new MenuModel();
        menuModelMultiScreen.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_multi_screen));
        menuModelMultiScreen.setMenuIcon(R.drawable.new_ic_multi_screen);
        menuModelMultiScreen.setMenuConstant(13);
        menuList.add(menuModelMultiScreen);

        MenuModel menuModelSettings = new MenuModel();
        menuModelSettings.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_settings));
        menuModelSettings.setMenuIcon(R.drawable.new_ic_settings);
        menuModelSettings.setMenuConstant(10);
        menuList.add(menuModelSettings);

        return menuList;
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(String streamType) {
        UtilMethods.openStreamType(dashboardActivity, connectionInfo, streamType);
    }


    /**
     * Shows the cached list for the media type, or checks the database before loading it.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCategory(String mediaType) {
        // mediaType is set first, so the background tasks below and the loaders they start read
        // the new category. A non-empty cached movie or series list is shown at once, and nothing
        // else runs.
        this.mediaType = mediaType;
        if (mediaType.equalsIgnoreCase("movie")) {
            if (movieList != null && !movieList.isEmpty()) {
                displayMediaList(movieList);
                return;
            }
        } else if (this.mediaType.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                displayMediaList(seriesList);
                return;
            }
        }

        try {
            // Code-mode accounts check the per-section status in the parsed server info and the
            // section's database count before loading. Portal accounts check counts only, and any
            // other account loads directly.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {

                // Parsing runs on the main thread. A null connection or malformed JSON throws
                // inside the try and is only printed, so no load starts.
                ServerInfo serverInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo();
                new BackgroundTask<Void, Void>() {
                    // isActive starts true. A mediaType other than movie, series, live or epg
                    // therefore counts as active with no streams and falls through to
                    // tryLoadingMedia.
                    public boolean isStreamAvailable = false;
                    public boolean isActive = true;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        progressLoading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        if (getMediaType(DashboardFourteenFragment.this).equalsIgnoreCase("movie")) {
                            if (serverInfo.getMovie() != null) {
                                // For the section type the code checks, the server's status flag
                                // decides whether the account is active; for any other type, a
                                // non-null M3U URL decides. Streams count as available only when
                                // the section is active and the database already holds at least
                                // one row for this uid.
                                if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getMovie().getStatus();
                                    if (isActive && ContentRepository.init(dashboardActivity).getVodCount(connectionInfo.getUid()) > 0) {
                                        isStreamAvailable = true;
                                    }
                                } else {
                                    isActive = (serverInfo.getMovie().getM3url() != null);
                                    if (isActive && ContentRepository.init(dashboardActivity).getVodCount(connectionInfo.getUid()) > 0) {
                                        isStreamAvailable = true;
                                    }
                                }
                            } else {
                                isActive = false;
                            }

                        } else if (getMediaType(DashboardFourteenFragment.this).equalsIgnoreCase("series")) {
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getShow().getStatus();
                                    if (isActive && ContentRepository.init(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                        isStreamAvailable = true;
                                    }
                                } else {
                                    isActive = (serverInfo.getShow().getM3url() != null);
                                    if (isActive && ContentRepository.init(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                        isStreamAvailable = true;
                                    }
                                }
                            } else {
                                isActive = false;
                            }

                        } else if (getMediaType(DashboardFourteenFragment.this).equalsIgnoreCase("live") || getMediaType(DashboardFourteenFragment.this).equalsIgnoreCase("epg")) {
                            // Live and EPG both read the live TV section and the live channel
                            // count.
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getLivetv().getStatus();
                                    if (isActive && ContentRepository.init(dashboardActivity).getLiveChannelsCount(connectionInfo.getUid()) > 0) {
                                        isStreamAvailable = true;
                                    }
                                } else {
                                    isActive = (serverInfo.getLivetv().getM3url() != null);
                                    if (isActive && ContentRepository.init(dashboardActivity).getLiveChannelsCount(connectionInfo.getUid()) > 0) {
                                        isStreamAvailable = true;
                                    }
                                }
                            } else {
                                isActive = false;
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        progressLoading.setVisibility(View.GONE);
                        // There are three outcomes. An active section with rows loads from the
                        // database. An active section without rows goes through the daily refresh
                        // check, which may open the fetch screen. An inactive section shows a
                        // toast and loads nothing.
                        if (isActive) {
                            if (isStreamAvailable) {
                                loadMediaByType(DashboardFourteenFragment.this, getMediaType(DashboardFourteenFragment.this));
                            } else {
                                tryLoadingMedia(DashboardFourteenFragment.this);
                            }
                        } else {
                            Toast.makeText(dashboardActivity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }

                    }
                }.execute();

            } else {
                // Portal accounts skip the status check, so only the row count for the category
                // decides between a direct load and the daily refresh check.
                if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                    new BackgroundTask<Void, Void>() {
                        public boolean isStreamAvailable = false;

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            progressLoading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            if (connectionInfo.getType().equals("portal")) {
                                // A mediaType outside these four cases leaves isStreamAvailable
                                // false, which routes to tryLoadingMedia.
                                switch (getMediaType(DashboardFourteenFragment.this)) {
                                    case "movie":
                                        if (ContentRepository.init(dashboardActivity).getVodCount(connectionInfo.getUid()) > 0) {
                                            isStreamAvailable = true;
                                        }
                                        break;
                                    case "series":
                                        if (ContentRepository.init(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                            isStreamAvailable = true;
                                        }
                                        break;
                                    case "epg":
                                    case "live":
                                        if (ContentRepository.init(dashboardActivity).getLiveChannelsCount(connectionInfo.getUid()) > 0) {
                                            isStreamAvailable = true;
                                        }
                                        break;
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            progressLoading.setVisibility(View.GONE);
                            if (isStreamAvailable) {
                                loadMediaByType(DashboardFourteenFragment.this, getMediaType(DashboardFourteenFragment.this));
                            } else {
                                tryLoadingMedia(DashboardFourteenFragment.this);
                            }
                        }
                    }.execute();
                } else {
                    // Other accounts, and a null connection, hide the spinner and load straight
                    // away without a count check.
                    progressLoading.setVisibility(View.GONE);
                    loadMediaData(this.mediaType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting to mainLayout runs the load after layout, so loadBackdropImage sees the measured
     * height of mainLayout when it sizes the overlay.
     */
    private void scheduleBackdrop(String url) {
        mainLayout.post(() -> loadBackdropImage(url));
    }

    private void loadBackdropImage(String url) {
        ivBackground.setVisibility(View.VISIBLE);
        // The rounded overlay is sized to half the main layout's height plus 75 pixels on a
        // television, or plus 90 elsewhere. A 1080-pixel layout gives 540 + 75 = 615 on a
        // television.
        roundCornerView.getLayoutParams().height = (mainLayout.getHeight() / 2) + (CommonMethods.isTelevision(dashboardActivity) ? 75 : 90);
        ivBackground.setAlpha(0.8f);

        // Glide.with throws for a destroyed activity, so the load is skipped once the host is
        // gone.
        if (!dashboardActivity.isDestroyed()) {
            Glide.with(dashboardActivity)
                    .load((url == null) ? Integer.valueOf(R.drawable.testimgvod) : url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false on failure leaves the failure to Glide's normal
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                Bitmap backgroundBitmap = resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null;
                                if (backgroundBitmap == null) return false;
                                Bitmap blurredBitmap = blurBitmap(backgroundBitmap, dashboardActivity);
                                getBackgroundImage(DashboardFourteenFragment.this).setImageBitmap(blurredBitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL), new BlurTransformation(7, 3))
                    .into(ivBackground);
        }
    }

    /**
     * Each call replaces the pending detail load. Moving across ten posters with less than a
     * second between moves therefore sends one request, for the last poster only.
     */
    private void scheduleDetailLoad(int index) {
        selectedPosition = index;
        // Debounce API call
        delayHandler.removeCallbacks(loadDetailRunnable);
        delayHandler.postDelayed(loadDetailRunnable, 1000L);
    }

    /**
     * A null result or a missing activity leaves imagePath null, which brings back the default
     * backdrop.
     */
    private void updateBackdrop(String type, MediaInfoModel params) {
        String imagePath = null;
        if (params != null && dashboardActivity != null) {
            imagePath = params.getBack_image();
        }
        scheduleBackdrop(imagePath);
    }


    /**
     * Runs 500 ms after the last menu focus change. Live TV and EPG both load the live category,
     * movies and series load their lists, and any other entry only hides the spinner.
     */
    private void dispatchSelectedMenu() {
        if (selectedMenu == null) return;
        switch (selectedMenu.getMenuConstant()) {
            case 2:
                loadCategory("live");
                break;
            case 3:
                loadCategory("live");
                break;
            case 4:
                loadCategory("movie");
                break;
            case 5:
                loadCategory("series");
                break;
            default:
                progressLoading.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles a click on the menu row using the clicked entry's constant. Most entries open
     * another screen with the connection as an extra, and constants without a case do nothing.
     */
    private void onMenuItemClick(List<MenuModel> menuItems, int position) {
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        // position indexes the list passed in, which is the same menuItems the adapter shows.
        int constant = menuItems.get(position).getMenuConstant();
        switch (constant) {
            case 1:
                // Each screen opened from the menu receives the connection under the
                // connectionInfoModel key.
                Intent searchIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case 2:
                openStreamType("live");
                break;
            case 3:
                Intent epgIntent = new Intent(dashboardActivity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case 4:
                openStreamType("movie");
                break;
            case 5:
                openStreamType("series");
                break;
            case 6:
                openStreamType("24_7");
                break;
            case 7:
                // The VPN entry first offers a rewarded ad when the user is not subscribed, an ad
                // is loaded and available, and in-app subscription is on. Otherwise it opens the
                // VPN settings only when the remote config enables VPN, and shows a no-permission
                // toast if not.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig != null && dashboardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(dashboardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", AppConstants.VPN_NAME);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 8:
                Intent historyIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                historyIntent.putExtra("connectionInfoModel", connectionInfo);
                historyIntent.putExtra("media_type", "universal_history");
                startActivity(historyIntent);
                break;
            case 9:
                Intent favIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                favIntent.putExtra("connectionInfoModel", connectionInfo);
                favIntent.putExtra("media_type", "universal_favourite");
                startActivity(favIntent);
                break;
            case 10:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;
            case 11:
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent recentIntent = new Intent(dashboardActivity, CategoryListActivity.class);
                    recentIntent.putExtra("connectionInfoModel", connectionInfo);
                    recentIntent.putExtra("media_type", "catch_up");
                    startActivity(recentIntent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            // Recording scans the share targets and then opens the recording plugin, or the
            // plugin's settings entry when its package is missing.
            case 12:
                checkRecordingPlugins();
                openRecordingShare();
                break;
            case 13:
                Intent multiIntent = new Intent(dashboardActivity, MultiScreenActivity.class);
                multiIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiIntent);
                break;
        }
    }

    /**
     * Only gained focus counts. Entries 2 to 5 show the spinner because dispatchSelectedMenu will
     * load a list for them, and all others hide it. The entry is stored and the dispatch is
     * rescheduled 500 ms ahead, so only the last focused entry loads.
     */
    private void onMenuFocused(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
        if (menuItems == null || menuItems.isEmpty()) return;
        if (!hasFocus) return;
        int type = menuItems.get(position).getMenuConstant();
        if (type == 2 || type == 3 || type == 4 || type == 5) {
            progressLoading.setVisibility(View.VISIBLE);
        } else {
            progressLoading.setVisibility(View.GONE);
        }
        selectedMenu = menuItems.get(position);
        mainHandler.removeCallbacks(selectionRunnable);
        mainHandler.postDelayed(selectionRunnable, 500L);
    }

    /**
     * When the connection has both a username and a password, a poster opens the detail screen,
     * going through the option dialog for items flagged for parental control. Without them, the
     * item plays at once through CommonMethods.playMedia.
     */
    public void openMediaDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaList, int position, String package_name) {
        BaseModel model = mediaList.get(position);
        boolean isParentalControl = false;
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.log("pac123_", String.valueOf(context));
            UtilMethods.log("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            if (model instanceof VodModel) {
                VodModel vodModel = (VodModel) model;
                if (vodModel.isParental_control()) {
                    isParentalControl = true;
                } else {
                    isParentalControl = false;
                }
            } else if (model instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) model;
                if (seriesModel.isParental_control()) {
                    isParentalControl = true;
                } else {
                    isParentalControl = false;
                }
            }
            // For flagged items, the detail screen opens from the dialog's onCancel callback,
            // while onConfirm does nothing.
            if (isParentalControl) {
                DialogUtils.showOptionDialog(context, new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        Intent detailIntent = new Intent(context, MovieSeriesDetailActivity.class);
                        detailIntent.putExtra("connectionInfoModel", connectionInfoModel);
                        detailIntent.putExtra("media_model", (Parcelable) mediaList.get(position));
                        detailIntent.putExtra("adapterpos", position);
                        context.startActivity(detailIntent);
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                    }
                });
            } else {
                Intent detailIntent = new Intent(context, MovieSeriesDetailActivity.class);
                detailIntent.putExtra("connectionInfoModel", connectionInfoModel);
                detailIntent.putExtra("media_model", mediaList.get(position));
                detailIntent.putExtra("adapterpos", position);
                context.startActivity(detailIntent);
            }
        } else {
            // For movies and series, the stored source preference replaces the default media type.
            // Other model types keep AppConstants.DEFAULT_MEDIA_TYPE.
            String media_type = AppConstants.DEFAULT_MEDIA_TYPE;
            if (model instanceof VodModel) {
                media_type = MyApplication.getInstance().getPrefManager().getMovieSource();

            } else if (model instanceof SeriesModel) {
                media_type = MyApplication.getInstance().getPrefManager().getSeriesSource();

            }
            CommonMethods.playMedia(context, connectionInfoModel, model, media_type, null, false);
        }

    }

    private void bindNotificationTicker() {
        // When no notification parses from preferences, the ticker is hidden. When one does,
        // the ticker shows only if remoteConfig is present and enables it.
        notification = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notification != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notification.getTitle());
                tickerText.setText(notification.getMsg());
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.switchProfile(dashboardActivity, connectionInfo, remoteConfig);
    }

    /**
     * When the recording plugin package is installed, builds one explicit ACTION_SEND intent per
     * matching share activity and offers them through a chooser. Each intent carries the colours,
     * remote config and recording path. When the package is not installed, the plugin entry in the
     * settings screen opens instead.
     */
    private void openRecordingShare() {
        final String MY_PACKAGE = AppConstants2.SHARE_PACKAGE;
        if (CommonMethods.isPackageInstalled(dashboardActivity, AppConstants2.SHARE_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            PackageManager pm = dashboardActivity.getPackageManager();
            List<ResolveInfo> resolveInfos;
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // MATCH_DEFAULT_ONLY limits the results to activities that declare the default
            // category, which implicit starts require.
            resolveInfos = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Intent chooserIntent;
            for (int i = 0; i < resolveInfos.size(); i++) {
                ResolveInfo resInfo = resolveInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;
                new StringBuilder().append("Package Name:").append(packageName);

                // contains matches any package whose name includes the plugin package name, so
                // more than one activity can qualify.
                if (packageName.contains(MY_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    ColorModel colorModelforrecording = new ColorModel();
                    colorModelforrecording.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModelforrecording.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModelforrecording.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                    colorModelforrecording.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModelforrecording.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModelforrecording.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModelforrecording.setColor_dialog_bg(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModelforrecording.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModelforrecording.setFocused_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));


                    // The colour model and the remote config travel as JSON strings inside a
                    // nested bundle stored under the showrecordinglist key.
                    Gson gson = new Gson();
                    String colorModelforrecordingString = gson.toJson(colorModelforrecording);
                    String remoteConfigModelforrecordingString = gson.toJson(remoteConfig);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("colorModelforrecording", colorModelforrecordingString);
                    mBundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecordingString);
                    mBundle.putString("reqtype", "showrecordinglist");
                    mBundle.putString("currently_selected_background_image", AppConstants2.DEFAULT_BACKGROUND);

                    intent.putExtra("showrecordinglist", mBundle);
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // setComponent together with setPackage pins each intent to that one activity.
                    intent.setPackage(packageName);

                    targetShareIntents.add(intent);
                }
            }

            // The first intent becomes the chooser's main target and is removed from the list, and
            // the rest ride in EXTRA_INITIAL_INTENTS. With three matches, one becomes the main
            // intent and two become initial intents.
            if (!targetShareIntents.isEmpty()) {
                chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            } else {
                System.out.println("Do not Have Intent");
            }
        } else {
            // Without the package, the settings screen opens with request tag 12 and the recording
            // plugin name.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.RECORDING_PLUGIN_NAME);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }

    /**
     * Queries the same ACTION_SEND targets as openRecordingShare and walks each result's package
     * and activity name without changing any state.
     */
    private void checkRecordingPlugins() {
        List<ResolveInfo> resolveInfos;
        PackageManager pm = dashboardActivity.getPackageManager();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        resolveInfos = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            new StringBuilder().append("checkplugin: activities:").append(resolveInfo.activityInfo.packageName);
            new StringBuilder().append("checkplugin: activityInfo:").append(resolveInfo.activityInfo.name);
        }
    }

    /**
     * Opens the data refresh screen unless movies or series were already refreshed today.
     */
    private void checkDailyMediaRefresh() {
        // The stored refresh date is compared as text with today formatted as dd-MMM-yyyy, so a
        // date stored in any other format never matches. A match loads from the database.
        // Otherwise FetchDataActivity opens for this media type when the activity's
        // jumpToDashboard flag is set, and without that flag the load goes ahead anyway.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String today = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        if (mediaType.equalsIgnoreCase("movie")) {
            if (!MyApplication.getInstance().getPrefManager().getMovieRefreshDate().equals("")
                    && MyApplication.getInstance().getPrefManager().getMovieRefreshDate().equals(today)) {
                loadMediaData(mediaType);
            } else if (dashboardActivity.jumpToDashboard && mediaType.equalsIgnoreCase("movie")) {
                Intent intent = new Intent(dashboardActivity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", mediaType);
                dashboardActivity.startActivity(intent);
            } else {
                loadMediaData(mediaType);
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (!MyApplication.getInstance().getPrefManager().getSeriesRefreshDate().equals("")
                    && MyApplication.getInstance().getPrefManager().getSeriesRefreshDate().equals(today)) {
                loadMediaData(mediaType);
            } else if (dashboardActivity.jumpToDashboard && mediaType.equalsIgnoreCase("series")) {
                Intent intent = new Intent(dashboardActivity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", mediaType);
                dashboardActivity.startActivity(intent);
            } else {
                loadMediaData(mediaType);
            }
        } else {
            // Live, EPG and any other type skip the date check.
            loadMediaData(mediaType);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {
        layoutLiveTv = view.findViewById(R.id.ll_livetv);
        layoutMovies = view.findViewById(R.id.ll_movies);
        layoutSeries = view.findViewById(R.id.ll_series);
        layoutEpg = view.findViewById(R.id.ll_epg);
        layoutVpn = view.findViewById(R.id.ll_vpn);
        layoutRecent = view.findViewById(R.id.ll_recent);
        layoutFavourite = view.findViewById(R.id.ll_favourite);
        layoutSettings = view.findViewById(R.id.ll_settings);
        layoutCatchUp = view.findViewById(R.id.ll_catch_up);
        layoutRecording = view.findViewById(R.id.ll_recording);
        layoutUpgrade = view.findViewById(R.id.ll_upgrade_to_premium);
        layoutMultiScreen = view.findViewById(R.id.ll_multi_screen);
        layoutSearch = view.findViewById(R.id.ll_search);

        ivAppList = view.findViewById(R.id.iv_app_list);
        ivSwitchAccount = view.findViewById(R.id.iv_switch_account);
        ivLogout = view.findViewById(R.id.iv_logout);
        ivSearch = view.findViewById(R.id.iv_search);
        ivSettings = view.findViewById(R.id.iv_setting);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        ivWifi = view.findViewById(R.id.iv_wifi);
        tvAccountName = view.findViewById(R.id.tv_account_name);
        tvExpireDate = view.findViewById(R.id.tv_expire_date);
        ivAppLogo = view.findViewById(R.id.app_logo);
        ivBackground = view.findViewById(R.id.iv_backgroundmanager);
        roundCornerView = view.findViewById(R.id.skyRoundCorner);
        progressLoading = view.findViewById(R.id.progressLoadingVodSeries);

        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        ivLockAppList = view.findViewById(R.id.iv_lock_app_list);
        ivReminderList = view.findViewById(R.id.iv_reminder_list);
        ivRadio = view.findViewById(R.id.iv_radio);

        labelSearch = view.findViewById(R.id.txt_lable_search);
        labelEpg = view.findViewById(R.id.txt_lable_epg);
        labelLiveTv = view.findViewById(R.id.txt_lable_livetv);
        labelVod = view.findViewById(R.id.txt_lable_vod);
        labelSeries = view.findViewById(R.id.txt_lable_series);
        labelVpn = view.findViewById(R.id.txt_lable_vpn);
        labelFavourite = view.findViewById(R.id.txt_lable_fav);
        labelHistory = view.findViewById(R.id.txt_lable_his);
        labelCatchUp = view.findViewById(R.id.txt_lable_catchup);
        labelSettings = view.findViewById(R.id.txt_lable_setting);
        labelRecording = view.findViewById(R.id.txt_lable_recording);
        labelMultiscreen = view.findViewById(R.id.txt_lable_multiscreen);
        gridMenu = view.findViewById(R.id.recycler_connections);
        gridVodSeries = view.findViewById(R.id.vodserieshg);
        layoutVod = view.findViewById(R.id.llvod);
        mainLayout = view.findViewById(R.id.fl_mainlayout);
        menuLayout = view.findViewById(R.id.fl_menulayout);
        textNoData = view.findViewById(R.id.text_no_data_found);
        ivNotification = view.findViewById(R.id.ivNotification);
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7f));
        ivNotification.setOnClickListener(this);
        // The notification icon is hidden on mobile devices and shown on all others.
        if (!UtilMethods.isMobileDevice(dashboardActivity)) {
            ivNotification.setVisibility(View.VISIBLE);
        } else {
            ivNotification.setVisibility(View.GONE);
        }
        // A TextView scrolls a marquee ellipsis only while it is selected, so these labels are
        // marked selected up front.
        labelSearch.setSelected(true);
        labelEpg.setSelected(true);
        labelLiveTv.setSelected(true);
        labelVod.setSelected(true);
        labelVpn.setSelected(true);
        labelFavourite.setSelected(true);
        labelHistory.setSelected(true);
        labelCatchUp.setSelected(true);
        labelSettings.setSelected(true);
        labelRecording.setSelected(true);
        labelMultiscreen.setSelected(true);

        ivAppList.setOnFocusChangeListener(new FocusScaleListener(ivAppList, 1.7f));
        ivSearch.setOnFocusChangeListener(new FocusScaleListener(ivSearch, 1.7f));
        ivSettings.setOnFocusChangeListener(new FocusScaleListener(ivSettings, 1.7f));
        ivWifi.setOnFocusChangeListener(new FocusScaleListener(ivWifi, 1.7f));
        ivRefresh.setOnFocusChangeListener(new FocusScaleListener(ivRefresh, 1.7f));
        ivLogout.setOnFocusChangeListener(new FocusScaleListener(ivLogout, 1.7f));
        ivSwitchAccount.setOnFocusChangeListener(new FocusScaleListener(ivSwitchAccount, 1.7f));
        ivLockAppList.setOnFocusChangeListener(new FocusScaleListener(ivLockAppList, 1.7f));
        ivReminderList.setOnFocusChangeListener(new FocusScaleListener(ivReminderList, 1.7f));
        ivRadio.setOnFocusChangeListener(new FocusScaleListener(ivRadio, 1.7f));
        layoutSearch.setOnClickListener(this);
        layoutLiveTv.setOnClickListener(this);
        layoutMovies.setOnClickListener(this);
        layoutSeries.setOnClickListener(this);
        layoutEpg.setOnClickListener(this);
        layoutVpn.setOnClickListener(this);
        layoutFavourite.setOnClickListener(this);
        layoutCatchUp.setOnClickListener(this);
        layoutRecording.setOnClickListener(this);
        layoutMultiScreen.setOnClickListener(this);
        layoutSettings.setOnClickListener(this);
        layoutUpgrade.setOnClickListener(this);
        ivSwitchAccount.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        layoutRecent.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        ivWifi.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        ivAppList.setOnClickListener(this);
        ivLockAppList.setOnClickListener(this);
        ivReminderList.setOnClickListener(this);
        ivRadio.setOnClickListener(this);
        // Initial focus goes to the live TV button.
        layoutLiveTv.requestFocus();

    }

    @Override
    public void onClick(View view) {

        DeviceInfoKt.getAnalytics().trackClick(view, this);
        switch (view.getId()) {
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", AppConstants.APP_LIST_NAME);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;

            case R.id.iv_switch_account:
                // EpgLoader.isActive is cleared before leaving the account, both here and in the
                // logout confirmation.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(dashboardActivity, connectionInfo, remoteConfig);
                break;

            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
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

            case R.id.iv_radio:


                Intent intentradio = new Intent(dashboardActivity, LiveTVActivity.class);
                intentradio.putExtra("connectionInfoModel", connectionInfo);
                intentradio.putExtra("media_type", "radio_streams");
                // requireActivity throws IllegalStateException when the fragment is detached,
                // whereas the other cases use the cached dashboardActivity.
                requireActivity().startActivity(intentradio);



                break;

            case R.id.iv_search:
            case R.id.ll_search:
                Intent searchIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;

            case R.id.iv_refresh:
                Intent refreshIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", AppConstants.REFRESH_NAME);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;

            case R.id.iv_wifi:
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;

            case R.id.iv_setting:
                // After confirmation, the Android TV settings app opens through its explicit
                // component when installed, or the generic settings screen opens otherwise. Any
                // launch failure shows a toast.
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isAppInstalled(getDashboardActivity(DashboardFourteenFragment.this), "com.android.tv.settings")) {
                                Intent intent2 = new Intent();
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent2);
                            } else {
                                Intent action = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                startActivity(action);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getDashboardActivity(DashboardFourteenFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.ll_livetv:
                openStreamType("live");
                break;

            case R.id.ll_epg:
                Intent categoryListLiveActivity = new Intent(dashboardActivity, CategoryListActivity.class);
                categoryListLiveActivity.putExtra("connectionInfoModel", connectionInfo);
                categoryListLiveActivity.putExtra("media_type", "epg");
                startActivity(categoryListLiveActivity);
                break;

            case R.id.ll_movies:
                openStreamType("movie");
                break;

            case R.id.ll_series:
                openStreamType("series");
                break;

            case R.id.ll_vpn:

                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig != null && dashboardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(dashboardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vPNIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                        vPNIntent.putExtra("connectionInfoModel", connectionInfo);
                        vPNIntent.putExtra("req_name", AppConstants.VPN_NAME);
                        vPNIntent.putExtra("req_tag", 19);
                        startActivity(vPNIntent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.ll_catch_up:
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent categoryListLive = new Intent(dashboardActivity, CategoryListActivity.class);
                    categoryListLive.putExtra("connectionInfoModel", connectionInfo);
                    categoryListLive.putExtra("media_type", "catch_up");
                    startActivity(categoryListLive);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_recording:

                checkRecordingPlugins();
                openRecordingShare();
                break;

            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(dashboardActivity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;

            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;

            case R.id.ll_favourite:
                Intent favouriteIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteIntent);
                break;

            case R.id.ll_recent:
                Intent recentIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;

            case R.id.ll_upgrade_to_premium:

                Intent premiumIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                premiumIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumIntent.putExtra("req_name", AppConstants.PREMIUM_NAME);
                premiumIntent.putExtra("req_tag", 20);
                startActivity(premiumIntent);
                break;

            case R.id.ivNotification:
                Intent intent = new Intent(dashboardActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;

            case R.id.iv_reminder_list:
                Intent intentReminders = new Intent(dashboardActivity, RemainderListActivity.class);
                intentReminders.putExtra("connectionInfoModel", connectionInfo);
                intentReminders.putExtra("media_type", "catch_up");
                startActivity(intentReminders);
                break;

            case R.id.iv_lock_app_list:
                Intent lockAppListIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                lockAppListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockAppListIntent.putExtra("req_name", AppConstants.LOCK_APP_LIST_NAME);
                lockAppListIntent.putExtra("req_tag", 23);
                startActivity(lockAppListIntent);
                break;

        }
    }


    @SuppressLint("StaticFieldLeak")
    public class MediaListLoader extends BackgroundTask<Void, Void> {
        public List<BaseModel> mediaList;
        public String mediaType;


        public MediaListLoader(String mediaType, List<BaseModel> mediaList) {
            this.mediaType = mediaType;
            this.mediaList = mediaList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // doInBackground builds its result in a fresh list, so movie and series reads never
            // append to an earlier list.
            mediaList = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {
                // The category-filter preference picks the query. Unfiltered reads everything in
                // category All, and filtered reads the filtered preview for All.
                if (!MyApplication.getInstance().getPrefManager().isMovieCategoryFiltered()) {
                    List<VodModel> vodList = ContentRepository.init(dashboardActivity).getVodByCategoryFiltered(connectionInfo.getUid(), "All");
                    new StringBuilder().append("doInBackground: total movies:").append(vodList.size());
                    mediaList.addAll(vodList);
                } else {
                    mediaList.addAll((ContentRepository.init(dashboardActivity).getVodPreviewFiltered(connectionInfo.getUid(), "All")));
                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (!MyApplication.getInstance().getPrefManager().isSeriesCategoryFiltered()) {
                    List<SeriesModel> seriesList = ContentRepository.init(dashboardActivity).getSeriesByGroup(connectionInfo.getUid(), "All");
                    new StringBuilder().append("doInBackground: total movies:").append(seriesList.size());
                    mediaList.addAll(seriesList);
                } else {
                    mediaList.addAll((ContentRepository.init(dashboardActivity).getSeriesWithFilter(connectionInfo.getUid(), "All")));
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressLoading.setVisibility(View.GONE);
            // displayMediaList also refreshes the cached movie or series list, which later
            // loadCategory calls reuse. A result is dropped when the other list type is now selected.
            String currentType = getMediaType(DashboardFourteenFragment.this);
            // Example: a movie load that finishes after the user moved to series is dropped. The
            // same load finishing while live is selected is still shown, because live is neither
            // movie nor series.
            if (mediaType.equalsIgnoreCase(currentType) || !(currentType.equalsIgnoreCase("movie") || currentType.equalsIgnoreCase("series"))) {
                showMediaList(DashboardFourteenFragment.this, mediaList);
            }
        }
    }

    /**
     * Cached lists are shown directly, and empty or missing ones are read by MediaListLoader. Live
     * and epg build no list here, so the poster grid keeps what it showed before.
     */
    private void loadMediaData(String mediaType) {
        if (mediaType.equalsIgnoreCase("movie")) {
            if (movieList != null && !movieList.isEmpty()) {
                displayMediaList(movieList);
            } else {
                new MediaListLoader(mediaType, movieList).execute();
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                displayMediaList(seriesList);
            } else {
                new MediaListLoader(mediaType, seriesList).execute();
            }
        } else if (!mediaType.equalsIgnoreCase("live")) {
            mediaType.equalsIgnoreCase("epg");
        }
    }

    /**
     * Shows a non-empty list in the poster grid and refreshes currentMediaList and the cache for
     * mediaType. A null or empty list hides the grid and the background and shows and focuses the
     * no-data text.
     */
    private void displayMediaList(final List<BaseModel> mediaList) {
        progressLoading.setVisibility(View.GONE);
        if (mediaList != null && mediaList.size() > 0) {
            // The list is copied into currentMediaList before any cache is cleared, because
            // mediaList may be the cached movieList or seriesList itself. Clearing first would
            // empty both the cache and the list about to be shown.
            if (currentMediaList != null && !currentMediaList.isEmpty()) {
                currentMediaList.clear();
                currentMediaList.addAll(mediaList);
            } else {
                currentMediaList = new ArrayList<>();
                currentMediaList.addAll(mediaList);
            }
            // The cache is chosen by mediaType, not by the list's contents, so the current
            // category decides which cache the list lands in.
            if (mediaType.equalsIgnoreCase("movie")) {

                if (movieList != null && !movieList.isEmpty()) {
                    movieList.clear();
                } else {
                    movieList = new ArrayList<>();
                }
                movieList.addAll(currentMediaList);
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (seriesList != null && !seriesList.isEmpty()) {
                    seriesList.clear();
                } else {
                    seriesList = new ArrayList<>();
                }
                seriesList.addAll(currentMediaList);
            }
            // Adapter setup is posted to the grid, so it runs on a later main-thread turn. A new
            // VodAdapter replaces the old one on every call.
            gridVodSeries.post(new Runnable() {
                @Override
                public void run() {
                    getVodSeriesGrid(DashboardFourteenFragment.this).setVisibility(View.VISIBLE);
                    getNoDataText(DashboardFourteenFragment.this).setVisibility(View.GONE);
                    // The adapter holds mediaList itself rather than the copy, so item clicks
                    // index the same list the grid shows.
                    vodSeriesAdapter = new VodAdapter(getDashboardActivity(DashboardFourteenFragment.this), mediaList, new VodAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel mediaModel, int position) {
                            String media_type = "";
                            if (mediaModel instanceof VodModel) {
                                media_type = MyApplication.getInstance().getPrefManager().getMovieSource();

                            } else if (mediaModel instanceof SeriesInfoModel.Episodes) {
                                media_type = MyApplication.getInstance().getPrefManager().getSeriesSource();

                            }
                            openMediaDetail(getDashboardActivity(DashboardFourteenFragment.this), getConnectionInfo(DashboardFourteenFragment.this), mediaList, position, media_type);
                        }

                        @Override
                        public void onItemSelected(int position) {

                        }

                        @Override
                        public void onItemFocused(int position) {
                        }

                    }, getConnectionInfo(DashboardFourteenFragment.this), null, (getMediaType(DashboardFourteenFragment.this).equalsIgnoreCase("episodes") || getMediaType(DashboardFourteenFragment.this).equalsIgnoreCase("seasons")), null);


                    // On a television the leanback grid is set to a single row. Elsewhere, a
                    // one-span horizontal GridLayoutManager lays the posters out in one row.
                    if (CommonMethods.isTelevision(getDashboardActivity(DashboardFourteenFragment.this))) {
                        getVodSeriesGrid(DashboardFourteenFragment.this).setNumRows(1);
                        getVodSeriesGrid(DashboardFourteenFragment.this).setPreserveFocusAfterLayout(true);
                    } else {
                        getVodSeriesGrid(DashboardFourteenFragment.this).setLayoutManager(new GridLayoutManager(getDashboardActivity(DashboardFourteenFragment.this), 1, GridLayoutManager.HORIZONTAL, false));
                    }
                    getVodSeriesGrid(DashboardFourteenFragment.this).setPreserveFocusAfterLayout(true);
                    getVodSeriesGrid(DashboardFourteenFragment.this).setHasFixedSize(true);
                    getVodSeriesGrid(DashboardFourteenFragment.this).setAdapter(vodSeriesAdapter);

                    // Every selection change in the poster grid feeds onPositionSelected and
                    // restarts the 1000 ms detail debounce.
                    getVodSeriesGrid(DashboardFourteenFragment.this).setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder view, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, view, position, subposition);
                            new StringBuilder().append("onChildViewHolderSelected: called:").append(position);
                            onPositionSelected(DashboardFourteenFragment.this, position);
                        }
                    });
                }
            });

        } else {
            // Empty results hide the grid and the backdrop and move focus to the no-data text.
            getVodSeriesGrid(DashboardFourteenFragment.this).setVisibility(View.GONE);
            getBackgroundImage(DashboardFourteenFragment.this).setVisibility(View.INVISIBLE);
            getNoDataText(DashboardFourteenFragment.this).setVisibility(View.VISIBLE);
            getNoDataText(DashboardFourteenFragment.this).requestFocus();
        }
    }

    /**
     * Does nothing when the menu list is null or empty. Clicks go to onMenuItemClick and focus
     * changes go to onMenuFocused, both through the static forwarders.
     */
    public final void setupMenuAdapter() {
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        menuAdapter = new MenuAdapter(dashboardActivity, menuItems, new MenuAdapter.MenuListener() {
            @Override
            public void onItemClick(MenuAdapter.MenuViewHolder holder, int position) {
                onMenuItemSelected(DashboardFourteenFragment.this, menuItems, position);
            }

            @Override
            public void onItemFocusChanged(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
                dispatchMenuFocusChanged(DashboardFourteenFragment.this, holder, position, hasFocus);
            }
        }, true, menuLayout);
        // Televisions get a one-row leanback grid, and other devices use a one-span horizontal
        // GridLayoutManager.
        if (CommonMethods.isTelevision(dashboardActivity)) {
            gridMenu.setNumRows(1);
            gridMenu.setPreserveFocusAfterLayout(true);
        } else {
            gridMenu.setLayoutManager(new GridLayoutManager(dashboardActivity, 1, GridLayoutManager.HORIZONTAL, false));
        }
        gridMenu.setAdapter(menuAdapter);
    }

}
