/*
 * Drives a dashboard screen: a grid of menu tiles, a horizontal strip that previews movies, series
 * or live channels, and a header with account, expiry and shortcut icons. onCreateView binds the
 * views, then bindData reads the remote config and connection details, fills the menu and opens
 * the movie strip. Focusing a tile waits 500 ms before switching the strip through openCategory,
 * which checks the in-memory caches, then database counts, and either loads rows with
 * LoadMediaTask or hands off to FetchDataActivity. Selecting a strip item waits another 500 ms,
 * then asks the server's player API for that item's details through movieCallback or
 * seriesCallback to set a rounded background image. State is shared through fields such as
 * mediaType, currentList and the per-type caches, so mediaType must be set before any display
 * method reads it.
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
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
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
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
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
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.ClassicChannelAdapter18;
import unnamed.CommonMethods;
import androidx.core.content.ContextCompat;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoriteEvent;
import unnamed.FocusScaleListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.JsonRequestTask;
import unnamed.MenuAdapter;
import okhttp3.MultipartBody;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;
import okhttp3.RequestBody;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import unnamed.VodAdapter;

public class DashboardEightTeenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardPurpleFragment";

    /**
     * Bundle keys shared by newInstance, which writes both strings, and onCreate, which reads them
     * back into param1Value and param2Value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static, so one flag is shared by every instance of this fragment and by both detail
     * callbacks. Each onError sets it to true before starting a GET retry, and onResponse sets it
     * back to false. While it is true, a further onError starts no retry.
     */
    public static boolean requestInProgress;
    /**
     * Cached live rows. loadMediaList and openCategory reuse them when the list is non-empty
     * instead of querying the database again, and the 'epg' category reads this same cache.
     */
    public List<BaseModel> liveList;
    public ImageView lockAppListIcon,reminderIcon,radioIcon;
    public TextView searchLabel,epgLabel,liveTvLabel,vodLabel,seriesLabel,vpnLabel,favLabel,historyLabel,catchUpLabel,settingLabel,recordingLabel,multiScreenLabel;
    public VodAdapter vodAdapter;
    public ClassicChannelAdapter18 channelAdapter;
    /**
     * Main-looper handler that runs selectMenuRunnable 500 ms after a menu tile gains focus.
     * onMenuItemFocused removes any pending run first, so only the last focused tile is acted on.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a final field so removeCallbacks matches the exact instance that postDelayed queued.
     */
    public final Runnable selectMenuRunnable = this::loadSelectedMenu;
    /**
     * Tile stored by onMenuItemFocused and read later by loadSelectedMenu, so the delayed run acts
     * on the tile focused last.
     */
    public MenuModel selectedMenu = null;
    public View vodLayout;
    /**
     * Position of the selected menu tile. Only the TV grid's selection listener updates it, so it
     * stays -1 until the first selection there. moveFocusToGrid and moveFocusToTopIcons compare it
     * with 5 to tell the first row of six columns (positions 0 to 5) from later rows.
     */
    public int selectedMenuPosition = -1;
    /**
     * Base URL of the last detail request, set in loadInfoRunnable. The callbacks' onError builds
     * a GET retry from it and does nothing while it is null or empty.
     */
    public String apiUrl = "";
    /**
     * Id of the VOD or series item whose details are requested. The POST bodies and the GET retry
     * both read it, so it has to be set before the request task runs.
     */
    public String selectedStreamId;
    /**
     * Per-type caches of movie and series rows. displayVodSeries refills them from currentList
     * whenever mediaType matches.
     */
    public List<BaseModel> movieList;
    public List<BaseModel> seriesList;
    /**
     * Recent live channels, replaced by the background query in loadFavoriteState. A non-empty
     * result shows the radio icon.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * Rows currently shown in the strip. loadInfoRunnable indexes into this list with
     * selectedPosition, so it has to stay in step with the adapter's rows.
     */
    public List<BaseModel> currentList;
    public boolean hasFavorites = false;
    public List<MenuModel> menuList;
    public MenuAdapter menuAdapter;
    /**
     * Category the strip shows: 'movie', 'series', 'live' or 'epg'. openCategory sets it.
     * displayVodSeries, showLiveChannels, refreshIfNewDay and the background tasks read it. It is
     * null until bindData makes the first openCategory call.
     */
    public String mediaType;
    public String param1Value;
    public String param2Value;
    /**
     * Host activity, cast once in onCreate. Most methods use it without a null check.
     */
    public DashBoardActivity activity;
    /**
     * Read from MyApplication in bindData. It gates the ticker, the header icons, catch-up, VPN
     * and settings.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Copied from DashBoardActivity's static field in onCreateView, before initViews and bindData
     * run.
     */
    public ConnectionInfoModel connectionInfo;
    public View roundCornerView;
    public View loadingView;
    public View menuLayout;
    public HorizontalGridView vodSeriesGrid;
    public HorizontalGridView horizontalGrid;
    public View mainLayout;
    public View tempTopView;
    public View tempBottomView;
    public ImageView switchAccountIcon;
    public TextView accountNameText;
    public TextView historyText;
    public TextView favouriteText;
    public TextView liveTvText;
    public TextView noDataText;
    public TextView moviesText;
    public TextView seriesText;
    public TextView searchText;
    public ImageView backgroundImage;
    public TextView expireDateText;
    public ImageView logoutIcon;
    public ImageView appListIcon;
    public ImageView wifiIcon;
    public ImageView appLogo;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerView;
    public ModelNotifications notifications;

    public LinearLayout settingsLayout;
    public LinearLayout moviesLayout;
    public LinearLayout seriesLayout;
    public LinearLayout liveTvLayout;
    public LinearLayout epgLayout;
    public LinearLayout vpnLayout;
    public LinearLayout favouriteLayout;
    public LinearLayout catchUpLayout;
    public LinearLayout recordingLayout;
    public LinearLayout upgradeLayout;
    public LinearLayout multiScreenLayout;
    public LinearLayout searchLayout;
    public LinearLayout recentLayout;
    public ImageView notificationIcon;
    public ImageView searchIcon;
    public ImageView settingsIcon;
    public ImageView refreshIcon;
    public VerticalGridView connectionsGrid;

    /**
     * Shows the ticker only when stored notification JSON parses to an object and the remote
     * config is present and enables the dashboard ticker. In every other case the ticker layout is
     * hidden. Gson returns null for a null or empty string, which lands in the outer else.
     */
    private void updateTicker() {

        Gson gson = new Gson();
        String json = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        // The parsed object is kept in the notifications field, so the title and message shown are
        // the ones from this parse.
        notifications = gson.fromJson(json, ModelNotifications.class);
        if (notifications!=null) {
            // bindData assigns remoteConfig before it calls this method, so the ticker check sees
            // the current config.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerView.setText(notifications.getMsg());
                tickerView.startScroll();

            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        }else{
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the input, with each corner rounded by its own
     * radius. A white rounded-rectangle mask is drawn first, then the source is painted with
     * SRC_IN, so its pixels survive only where the mask is opaque and the corners come out
     * transparent.
     */
    public static Bitmap roundBitmapCorners(@NonNull Bitmap bitmap,
                                            float topLeftCorner,
                                            float topRightCorner,
                                            float bottomRightCorner,
                                            float bottomLeftCorner) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        Path path = new Path();
        // Path.addRoundRect takes four x/y radius pairs clockwise from the top-left corner. Each
        // corner value is written twice to get circular corners; for example 20f gives a 20-pixel
        // arc on both axes.
        float[] radii = new float[]{
                topLeftCorner, topLeftCorner,
                topRightCorner, topRightCorner,
                bottomRightCorner, bottomRightCorner,
                bottomLeftCorner, bottomLeftCorner
        };

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so the area outside the mask stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // SRC_IN uses only the mask's alpha, so any opaque colour gives the same result; white is
        // used here.
        paint.setColor(Color.WHITE);

        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Set only after the mask is drawn. SRC_IN keeps the source colour scaled by the
        // destination alpha, so pixels outside the rounded path stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects are the same, so the bitmap is copied one-to-one with no
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Shrinks the image to 40 percent, blurs it with RenderScript's intrinsic blur at radius 5,
     * and returns it with 20-pixel rounded corners. The blur runs on the smaller bitmap, so the
     * result is smaller than the input: a 1000 by 500 input gives a 400 by 200 output. The
     * RenderScript context and allocations are created on each call and destroyed before
     * returning.
     */
    public static Bitmap blurBitmap(Bitmap image, Context context) {
        // Math.round keeps each side a whole number: a 333-pixel side gives 333 × 0.4 = 133.2,
        // which rounds to 133. A 1-pixel side rounds to 0, and createScaledBitmap throws
        // IllegalArgumentException for a zero size.
        int starWidth = Math.round(image.getWidth() * 0.4f);
        int starHeight = Math.round(image.getHeight() * 0.4f);
        // filter set to false asks for nearest-neighbour scaling rather than bilinear filtering.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, starWidth, starHeight, false);
        // A same-sized copy serves as the blur's destination, so the output allocation matches the
        // input's size and config.
        final Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        final RenderScript renderScript = RenderScript.create(context);
        // U8_4 describes four 8-bit channels per pixel, the element layout the colour blur is
        // created for.
        final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        final Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25. A radius of 5 on the 40 percent
        // bitmap equals roughly 12.5 pixels at the original scale.
        intrinsicBlur.setRadius(5f);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        // The blur writes into the allocation, not the bitmap. copyTo moves the pixels back, and
        // it has to run before the allocations are destroyed.
        tmpOut.copyTo(outputBitmap);
        // Native objects are released from the allocations up to the context. The context goes
        // last because the others were created from it.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();
        // Corners are rounded after the blur, so the transparent corners are not smeared into the
        // image.
        return roundBitmapCorners(outputBitmap, 20f, 20f, 20f, 20f);
    }

    /**
     * Shows a category from its in-memory cache when the cache has rows, otherwise starts
     * LoadMediaTask to query the database. 'live' and 'epg' share liveList. Any other value, such
     * as '24_7', does nothing here. LoadMediaTask replaces the list it is given inside
     * doInBackground, so a null cache can be passed in.
     */
    private void loadMediaList(String media_type) {
        if (media_type.equalsIgnoreCase("movie")) {
            if (movieList != null && !movieList.isEmpty()) {
                displayVodSeries(movieList);
            } else {
                new LoadMediaTask(media_type, movieList).execute();
            }
        } else if (media_type.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                displayVodSeries(seriesList);
            } else {
                new LoadMediaTask(media_type, seriesList).execute();
            }
        } else if (media_type.equalsIgnoreCase("live") || media_type.equalsIgnoreCase("epg")) {
            if (liveList != null && !liveList.isEmpty()) {
                showLiveChannels(liveList);
            } else {
                new LoadMediaTask(media_type, liveList).execute();
            }
        }
    }

    /**
     * Acts on a clicked menu tile by the menu constant that buildMenuList assigned to it. position
     * must be a valid index into menuList. A null or empty list does nothing, and constants not
     * listed in the switch are ignored.
     */
    private void handleMenuSelection(List<MenuModel> menuList, int position) {
        if (menuList != null && !menuList.isEmpty()) {
            MenuModel selectedItem = menuList.get(position);
            switch (selectedItem.getMenuConstant()) {
                // Constants 1, 9 and 8 open the same universal screen. They differ only in the
                // media_type extra: search, favourite or history.
                case 1:
                    Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    searchIntent.putExtra("connectionInfoModel", connectionInfo);
                    searchIntent.putExtra("media_type", "universal_search");
                    startActivity(searchIntent);
                    break;
                case 2:
                    // Constants 2, 4, 5 and 6 leave the dashboard for the full stream list of that
                    // type. They do not refresh the preview strip.
                    openStreamList("live");
                    break;
                case 4:
                    openStreamList("movie");
                    break;
                case 5:
                    openStreamList("series");
                    break;
                case 6:
                    openStreamList("24_7");
                    break;
                case 9:
                    Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                    favouriteIntent.putExtra("media_type", "universal_favourite");
                    startActivity(favouriteIntent);
                    break;
                case 11:
                    // UtilMethods.canAccessCatchUp decides from remoteConfig. When access is
                    // refused, a long toast shows the no-permission text and nothing opens.
                    if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                        Intent intent = new Intent(activity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "catch_up");
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                // Clicking constant 3 opens the category list in 'epg' mode. Focusing the same
                // tile only previews live channels in the strip; see loadSelectedMenu.
                case 3:
                    Intent intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "epg");
                    startActivity(intent);
                    break;
                case 10:
                    // Settings routing, including any checks on remoteConfig, happens inside
                    // UtilMethods.openSettings.
                    UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                    break;
                case 12:
                    // Same pair of calls as the recording tile in onClick. shareToRecordingApps
                    // either builds a chooser for the recording app or opens
                    // SettingsFragmentActivity with the recording request.
                    checkRecordingPlugin();
                    shareToRecordingApps();
                    break;
                case 8:
                    Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    recentIntent.putExtra("connectionInfoModel", connectionInfo);
                    recentIntent.putExtra("media_type", "universal_history");
                    startActivity(recentIntent);
                    break;
                // The rewarded-ad path needs all of these: remoteConfig present and not
                // subscribed, a rewarded ad loaded on the activity, in-app subscription enabled in
                // the activity's own remoteConfig, and a reward available. If any check fails, the
                // VPN screen opens only when isIs_vpn_on is true.
                case 7:
                    // Non-subscribers may unlock the VPN through a rewarded ad
                    if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                        CommonMethods.showRewardedAd(activity, activity.getString(com.loottvpurple.main.purple.R.string.str_rewarded_unlock_vpn_header), activity.getString(com.loottvpurple.main.purple.R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                    } else {
                        if (remoteConfig == null || !remoteConfig.isIs_vpn_on()) {
                            Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.no_permission), Toast.LENGTH_LONG).show();
                            // The method has no work after the switch, so this return acts like
                            // break.
                            return;
                        }
                        Intent intent1 = new Intent(activity, SettingsFragmentActivity.class);
                        intent1.putExtra("connectionInfoModel", connectionInfo);
                        intent1.putExtra("req_name", AppConstants.REQ_VPN);
                        // The request name and tag together select the page
                        // SettingsFragmentActivity shows. The VPN tile in onClick uses the same
                        // pair.
                        intent1.putExtra("req_tag", 19);
                        startActivity(intent1);


                    }
                    break;
                case 13:
                    Intent intent2 = new Intent(activity, MultiScreenActivity.class);
                    intent2.putExtra("connectionInfoModel", connectionInfo);
                    startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Puts movie or series rows into the horizontal strip. The rows are copied into currentList
     * and mirrored into the cache for the current mediaType, then a new VodAdapter is built on a
     * later pass. A null or empty list hides the strip and the background and focuses the no-data
     * text instead. currentList is a separate copy, so clearing the cache and refilling it from
     * currentList works even when mediaList is that same cache.
     */
    private void displayVodSeries(final List<BaseModel> mediaList) {
        // Removes the live-channel backdrop that showLiveChannels sets, and hides the live strip's
        // top and bottom decorations.
        vodSeriesGrid.setBackground(null);

        tempTopView.setVisibility(View.GONE);
        tempBottomView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (mediaList != null && mediaList.size() > 0) {
            if (currentList == null || currentList.isEmpty()) {
                currentList = new ArrayList<>();
                currentList.addAll(mediaList);
            } else {
                currentList.clear();
                currentList.addAll(mediaList);
            }
            // Only 'movie', 'series' and 'live' are mirrored into a cache. Other values, such as
            // 'epg', leave every cache untouched.
            if (mediaType.equalsIgnoreCase("movie")) {
                if (movieList != null && !movieList.isEmpty()) {
                    movieList.clear();
                } else {
                    movieList = new ArrayList<>();
                }
                movieList.addAll(currentList);
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (seriesList != null && !seriesList.isEmpty()) {
                    seriesList.clear();
                } else {
                    seriesList = new ArrayList<>();
                }
                seriesList.addAll(currentList);
            } else if (mediaType.equalsIgnoreCase("live")) {
                if (liveList != null && !liveList.isEmpty()) {
                    liveList.clear();
                } else {
                    liveList = new ArrayList<>();
                }
                liveList.addAll(currentList);
            }
            // Posted so the adapter and layout manager are swapped on a later main-thread pass,
            // after the visibility changes above.
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    vodAdapter = new VodAdapter(activity, mediaList, new VodAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel itemModel, int position) {
                            // Uses the preferred stream type for VodModel or episode rows. Any
                            // other row type passes an empty string.
                            String media_type = "";
                            if (itemModel instanceof VodModel) {
                                media_type = MyApplication.getInstance().getPrefManager().getMovieStreamType();
                            } else if (itemModel instanceof SeriesInfoModel.Episodes) {
                                media_type = MyApplication.getInstance().getPrefManager().getSeriesStreamType();
                            }
                            openMediaDetail(activity, connectionInfo, mediaList, position, media_type);
                        }

                        @Override
                        public void onItemSelected(int pos) {

                        }

                        @Override
                        public void onItemFocused(int position) {

                        }
                    }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null);
                    // On TV, leanback's HorizontalGridView lays out a single row itself. On other
                    // devices a one-row horizontal GridLayoutManager is installed instead.
                    if (CommonMethods.isTelevision(activity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                    }
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(vodAdapter);
                    // Every selection change restarts the 500 ms timer in scheduleInfoLoad, so the
                    // background follows the item the user stops on.
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            new StringBuilder().append("onChildViewHolderSelected: called:").append(position);
                            scheduleInfoLoad(position);
                        }
                    });
                }
            });
        } else {
            // When the result is empty, the strip and background are hidden and focus moves to the
            // no-data text, so D-pad navigation still has a target.
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    /**
     * Fragment factory. The arguments go into a Bundle so they survive re-creation of the
     * fragment, and onCreate reads them back.
     */
    public static DashboardEightTeenFragment newInstance(String param1, String param2) {
        DashboardEightTeenFragment fragment = new DashboardEightTeenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {

        new BackgroundTask<Void, Void>() {

            public String expireText;
            public XstreamUserInfoModel userInfo;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expireText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expireText = "N/A";
                        }
                    } else {
                        expireText = activity.getString(com.loottvpurple.main.purple.R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expireText));
                    // expireText is always assigned in this branch, so the fallback applies only
                    // if formatDate returns an empty or null string.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDateText.setText(expireText);
                    } else {
                        expireDateText.setText(activity.getString(com.loottvpurple.main.purple.R.string.str_unlimited));
                    }
                } else {
                    expireDateText.setText(activity.getString(com.loottvpurple.main.purple.R.string.str_unlimited));
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Database lookup keyed by the connection uid. It runs on the background thread,
                // and onPostExecute is the only reader of the result.
                userInfo = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }
        }.execute();
    }

    /**
     * Posting to mainLayout's queue means its height is measured by the time loadBackgroundImage
     * sizes the gradient view.
     */
    private void postBackgroundUrl(String image_url) {
        mainLayout.post(() -> loadBackgroundImage(image_url));
    }

    /**
     * Shows the background image with 20-pixel rounded corners at 80 percent opacity, and swaps
     * the gradient overlay once the image is ready. A null URL loads the bundled placeholder
     * drawable instead. The gradient view's height is half of mainLayout plus 75 pixels on TV or
     * 90 elsewhere: a 1080-pixel layout on TV gives 540 + 75 = 615.
     */
    public final void loadBackgroundImage(String image_url) {
        // One-element array holding the URL. Only index 0 is read.
        final String[] back_url = {image_url};
        backgroundImage.setVisibility(View.VISIBLE);
        roundCornerView.getLayoutParams().height = mainLayout.getHeight() / 2 + (CommonMethods.isTelevision(activity) ? 75 : 90);
        backgroundImage.setAlpha(0.8f);

        // Glide.with throws for an activity that has already been destroyed. This check skips the
        // load when the posted call runs after the screen is gone.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(back_url[0] == null ? com.loottvpurple.main.purple.R.drawable.testimgvod : back_url[0])
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // If the large gradient cannot be set, the dark gradient is used as a
                            // fallback.
                            try {
                                roundCornerView.setBackground(ContextCompat.getDrawable(activity, com.loottvpurple.main.purple.R.drawable.large_gradient));
                            } catch (Exception e) {
                                e.printStackTrace();
                                roundCornerView.setBackground(ContextCompat.getDrawable(activity, com.loottvpurple.main.purple.R.drawable.dark_gradiant_bg));
                            }
                            return false;
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(backgroundImage);
        }
    }

    /**
     * Decides whether stored database rows are fresh enough for today. For movies and series,
     * today's 'dd-MMM-yyyy' string is compared with the date stored for that type: a match loads
     * from the database. A mismatch starts FetchDataActivity when the activity's jumpToDashboard
     * flag is set, and otherwise loads anyway. An empty stored date counts as a mismatch. Live and
     * EPG always load straight away.
     */
    private void refreshIfNewDay() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The stored date is compared by exact string equality, so both sides must use this same
        // pattern.
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", cal));
        if (mediaType.equalsIgnoreCase("movie")) {
            if (!MyApplication.getInstance().getPrefManager().getLastMovieDate().equals("") && MyApplication.getInstance().getPrefManager().getLastMovieDate().equals(date)) {
                loadMediaList(mediaType);
            } else if (activity.jumpToDashboard && mediaType.equalsIgnoreCase("movie")) {
                // The extras carry the connection, the media type and two true flags for
                // FetchDataActivity. No rows are loaded into the strip in this branch.
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", mediaType);
                activity.startActivity(intent);
            } else {
                loadMediaList(mediaType);
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (!MyApplication.getInstance().getPrefManager().getLastSeriesDate().equals("") && MyApplication.getInstance().getPrefManager().getLastSeriesDate().equals(date)) {
                loadMediaList(mediaType);
            } else if (activity.jumpToDashboard && mediaType.equalsIgnoreCase("series")) {
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", mediaType);
                activity.startActivity(intent);
            } else {
                loadMediaList(mediaType);
            }
        } else {
            loadMediaList(mediaType);
        }
    }

    /**
     * Switches the strip to a category. mediaType is set first because every display path reads
     * it. A non-empty cache is shown at once. Otherwise, in code mode the server info stored on
     * the connection decides whether the section is active, and a database count chooses between
     * loading rows and refreshIfNewDay. Portal connections check only the count, and other
     * connections load straight away. Any exception, such as a failed parse of the stored JSON, is
     * caught and logged, and the strip stays as it was.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(final String media_type) {
        mediaType = media_type;
        if (mediaType.equalsIgnoreCase("movie")) {
            if (movieList != null && !movieList.isEmpty()) {
                displayVodSeries(movieList);
                return;
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                displayVodSeries(seriesList);
                return;
            }
        } else if (mediaType.equalsIgnoreCase("live")) {
            if (liveList != null && !liveList.isEmpty()) {
                showLiveChannels(liveList);
                return;
            }
        }
        try {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                new StringBuilder().append("openCategory: iscodemode:").append(FetchDataActivity.isCodeMode(connectionInfo));
                Gson gson = new Gson();
                // getCodelogindata holds the code-mode server info as JSON. A null parse result
                // makes the next line throw, and the outer catch handles it.
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();

                new BackgroundTask<Void, Void>() {
                    // Defaults for a mediaType that matches no branch: the account counts as
                    // active with no content, so onPostExecute calls refreshIfNewDay.
                    public boolean hasContent = false;
                    public boolean isAccountActive = true;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        loadingView.setVisibility(View.GONE);
                        // An inactive section shows a short toast, and the strip stays as it was.
                        if (isAccountActive) {
                            if (hasContent) {
                                loadMediaList(mediaType);
                            } else {
                                refreshIfNewDay();
                            }
                        } else {
                            Toast.makeText(activity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        if (mediaType.equalsIgnoreCase("movie")) {
                            // A missing movie section marks the account inactive. For type
                            // 'Xtream', the section's own status decides. Any other type counts as
                            // active when getM3url is non-null. Only an active section checks the
                            // database count; for example, 12 stored VOD rows set hasContent, and
                            // onPostExecute then calls loadMediaList.
                            if (serverInfo.getMovie() != null) {
                                if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    isAccountActive = serverInfo.getMovie().getStatus();
                                    if (isAccountActive) {
                                        if (ContentRepository.init(activity).getVodCount(connectionInfo.getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isAccountActive = serverInfo.getMovie().getM3url() != null;
                                    if (isAccountActive) {
                                        if (ContentRepository.init(activity).getVodCount(connectionInfo.getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isAccountActive = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("series")) {
                            // Same checks as the movie branch, applied to the show section and the
                            // series count.
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    isAccountActive = serverInfo.getShow().getStatus();
                                    if (isAccountActive) {
                                        if (ContentRepository.init(activity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isAccountActive = serverInfo.getShow().getM3url() != null;
                                    if (isAccountActive) {
                                        if (ContentRepository.init(activity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isAccountActive = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("live") || mediaType.equalsIgnoreCase("epg")) {
                            // 'live' and 'epg' share the live section and the live channel count.
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    isAccountActive = serverInfo.getLivetv().getStatus();
                                    if (isAccountActive) {
                                        if (ContentRepository.init(activity).getLiveChannelsCount(connectionInfo.getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isAccountActive = serverInfo.getLivetv().getM3url() != null;
                                    if (isAccountActive) {
                                        if (ContentRepository.init(activity).getLiveChannelsCount(connectionInfo.getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isAccountActive = false;
                            }
                        }
                        return null;
                    }
                }.execute();

            } else if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                // Portal connections skip the status checks; the database count alone decides.
                new BackgroundTask<Void, Void>() {
                    public boolean hasContent = false;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        loadingView.setVisibility(View.GONE);
                        if (hasContent) {
                            loadMediaList(mediaType);
                        } else {
                            refreshIfNewDay();
                        }
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        if (connectionInfo.getType().equals("portal")) {
                            // Unlike the equalsIgnoreCase checks elsewhere, this switch matches
                            // exact lower-case strings. A value with no matching case leaves
                            // hasContent false, so onPostExecute calls refreshIfNewDay.
                            switch (mediaType) {
                                case "movie":
                                    if (ContentRepository.init(activity).getVodCount(connectionInfo.getUid()) > 0) {
                                        hasContent = true;
                                    }
                                    break;
                                case "series":
                                    if (ContentRepository.init(activity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                        hasContent = true;
                                    }
                                    break;
                                case "live":
                                case "epg":
                                    if (ContentRepository.init(activity).getLiveChannelsCount(connectionInfo.getUid()) > 0) {
                                        hasContent = true;
                                    }
                                    break;

                            }
                        }
                        return null;
                    }
                }.execute();

            } else {
                // Connections that are neither code mode nor portal go straight to the
                // cache-or-database load.
                loadMediaList(mediaType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the menu list. On menuLayout's next pass, a MenuAdapter is wired into the
     * six-column grid: clicks go to handleMenuSelection and focus changes go to onMenuItemFocused.
     * On TV, the leanback grid also records the selected position for D-pad handling. On other
     * devices a vertical GridLayoutManager with six spans is used, and selectedMenuPosition is
     * never updated.
     */
    private void setupMenuGrid() {
        // buildMenuList ignores its argument and always returns a new list.
        menuList = buildMenuList(menuList);
        menuLayout.post(new Runnable() {
            @Override
            public void run() {
                if (menuList != null && !menuList.isEmpty()) {
                    menuAdapter = new MenuAdapter(activity, menuList, new MenuAdapter.MenuListener() {
                        @Override
                        public void onItemClick(MenuAdapter.MenuViewHolder holder, int position) {
                            handleMenuSelection(menuList, position);
                        }

                        @Override
                        public void onItemSelected(MenuAdapter.MenuViewHolder holder, int position) {

                        }

                        @Override
                        public void onItemFocusChanged(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
                            onMenuItemFocused(holder, position, hasFocus);
                        }
                    }, false, menuLayout);


                    if (CommonMethods.isTelevision(activity)) {
                        connectionsGrid.setNumColumns(6);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                        connectionsGrid.setHorizontalSpacing(5);
                        connectionsGrid.setVerticalSpacing(10);
                        connectionsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                // Read by moveFocusToGrid and moveFocusToTopIcons. Positions 0 to
                                // 5 form the first row of six.
                                selectedMenuPosition = position;
                            }
                        });
                    } else {
                        connectionsGrid.setLayoutManager(new GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false));
                    }
                    connectionsGrid.setAdapter(menuAdapter);
                }
            }
        });
    }

    /**
     * Index in currentList of the strip item selected last. loadInfoRunnable reads it 500 ms
     * later.
     */
    public int selectedPosition = -1;
    /**
     * Separate main-thread handler for the strip's delay, so cancelling one timer never cancels
     * the menu's timer.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Puts live channel rows into the strip, with the live backdrop and top and bottom
     * decorations. Like displayVodSeries, it copies the rows into currentList, and into liveList
     * only when mediaType is 'live', then builds a ClassicChannelAdapter18 on a later pass.
     * Selecting a channel here does not schedule a detail request. mediaList must not be null,
     * because its size is read before any check.
     */
    public final void showLiveChannels(final List<BaseModel> mediaList) {
        vodSeriesGrid.setBackground(ContextCompat.getDrawable(activity, com.loottvpurple.main.purple.R.drawable.bg_dashboard_live_line18));
        tempTopView.setVisibility(View.VISIBLE);
        tempBottomView.setVisibility(View.VISIBLE);
        new StringBuilder().append("setLiveChannelAdapter: mediaList size:").append(mediaList.size());
        loadingView.setVisibility(View.GONE);
        if (mediaList.size() > 0) {
            if (currentList == null || currentList.isEmpty()) {
                currentList = new ArrayList<>();
                currentList.addAll(mediaList);
            } else {
                currentList.clear();
                currentList.addAll(mediaList);
            }
            // With mediaType 'epg', the rows reach currentList but not liveList.
            if (mediaType.equalsIgnoreCase("live")) {
                if (liveList != null && !liveList.isEmpty()) {
                    liveList.clear();
                } else {
                    liveList = new ArrayList<>();
                }
                liveList.addAll(currentList);
            }
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    channelAdapter = new ClassicChannelAdapter18(activity, mediaList, null, true, new ClassicChannelAdapter18.ClassicChannelListener() {
                        @Override
                        public void onChannelOptionSelected(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int Itempos, String from, boolean isHide) {

                        }

                        @Override
                        public void onChannelClicked(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int Itempos) {

                        }

                        @Override
                        public void onFavouriteAdded(int pos) {

                        }

                        @Override
                        public void onFavouriteRemoved(int pos) {

                        }

                        @Override
                        public void onRecentRemoved(int pos) {

                        }
                    }, connectionInfo, vodSeriesGrid);
                    if (CommonMethods.isTelevision(activity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                    }
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(channelAdapter);
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            new StringBuilder().append("onChildViewHolderSelected: called:").append(position);
                        }
                    });
                }
            });
        } else {
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    /**
     * Restarts the strip's delay. Each call stores the position, cancels any pending run and
     * queues loadInfoRunnable 500 ms later. Moving quickly through ten items therefore sends one
     * request, for the last item, half a second after movement stops.
     */
    private void scheduleInfoLoad(int position) {
        selectedPosition = position;
        delayHandler.removeCallbacks(loadInfoRunnable);
        delayHandler.postDelayed(loadInfoRunnable, 500);
    }

    // Fetches details of the selected VOD/series item to show its backdrop
    public Runnable loadInfoRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is fetched before the first selection or while the strip is empty.
            // selectedPosition must still be a valid index into currentList.
            if (currentList == null || currentList.isEmpty() || selectedPosition == -1) {
                return;
            }

            // Endpoint used outside code mode: the connection's domain_url with '/player_api.php'
            // appended.
            String player_api_url = connectionInfo.getDomain_url() + "/player_api.php";

            BaseModel model = currentList.get(selectedPosition);

            // Only VodModel and SeriesModel rows start a request. Live channel rows fall through
            // and leave the background unchanged.
            if (model instanceof VodModel) {
                selectedStreamId = ((VodModel) model).getStream_id();
                UtilMethods.log("DashboardPurpleFragmenturl", String.valueOf(player_api_url + "_" + selectedStreamId));

                // In code mode, the movie section's own credentials are checked and the URL comes
                // from FetchDataActivity.buildPlayerApiUrl(true, ...). The request is sent only
                // for an 'Xtream' section with both a username and a getPassowrd value.
                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    Movie codeUserInfo = modelServerinfo.getServerInfo().getMovie();

                    if (!TextUtils.isEmpty(codeUserInfo.getUsername()) && !TextUtils.isEmpty(codeUserInfo.getPassowrd()) && codeUserInfo.getType().equalsIgnoreCase("Xtream")) {
                        // apiUrl is recorded before the POST, so the callback's onError can
                        // rebuild the same endpoint as a GET retry.
                        apiUrl = FetchDataActivity.buildPlayerApiUrl(true, connectionInfo);
                        new JsonRequestTask(activity, JsonRequestTask.POST,
                                FetchDataActivity.buildPlayerApiUrl(true, connectionInfo)
                                , null, movieCallback).execute();
                    }

                } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                    apiUrl = player_api_url;
                    new JsonRequestTask(activity, JsonRequestTask.POST,
                            player_api_url, null, movieCallback).execute();
                }

            } else if (model instanceof SeriesModel) {
                selectedStreamId = ((SeriesModel) model).getSeries_id();
                // Series follow the movie path, using the show section and
                // buildPlayerApiUrl(false, ...), and answer through seriesCallback.
                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    Show codeUserInfo = modelServerinfo.getServerInfo().getShow();

                    if (!TextUtils.isEmpty(codeUserInfo.getUsername()) && !TextUtils.isEmpty(codeUserInfo.getPassowrd()) && codeUserInfo.getType().equalsIgnoreCase("Xtream")) {
                        apiUrl = FetchDataActivity.buildPlayerApiUrl(false, connectionInfo);
                        new JsonRequestTask(activity, JsonRequestTask.POST,
                                FetchDataActivity.buildPlayerApiUrl(false, connectionInfo)
                                , null, seriesCallback).execute();
                    }

                } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                    apiUrl = player_api_url;
                    new JsonRequestTask(activity, JsonRequestTask.POST,
                            player_api_url, null, seriesCallback).execute();
                }
            }
        }
    };

    /**
     * Handles the series detail request. getRequestBody posts a multipart form with username,
     * password, action get_series_info and series_id taken from selectedStreamId. onResponse
     * parses the JSON into mediaInfo, and onSuccess passes whatever was parsed last to
     * onMediaInfoLoaded. onError retries once as a GET with the same fields appended to apiUrl,
     * and only for error codes 5 or 0.
     */
    public final ApiCallback seriesCallback = new ApiCallback() {
        // Result of the last parse. It is null when the response had no 'info' object.
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            new StringBuilder().append("setParams: username :").append(FetchDataActivity.resolveUsername(false, connectionInfo));
            new StringBuilder().append("setParams: password :").append(FetchDataActivity.resolvePassword(false, connectionInfo));
            // Credentials come from resolveUsername and resolvePassword with the false flag, the
            // same flag that buildPlayerApiUrl gets for series.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.resolveUsername(false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.resolvePassword(false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", selectedStreamId).build();
        }

        @Override
        public void onResponse(String stringResponse) {
            // Reset first, so a response without 'info' leaves null and the placeholder background
            // is shown.
            mediaInfo = null;
            try {
                // Cleared on every response, so a later failure can start another retry.
                requestInProgress = false;
                JSONObject response = new JSONObject(stringResponse);
                if (response.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject categoryModelObject = response.getJSONObject("info");
                    // Each field is copied only when its key is present. A missing key leaves that
                    // MediaInfoModel field unset.
                    if (categoryModelObject.has("name"))
                        mediaInfo.setName(categoryModelObject.getString("name"));
                    if (categoryModelObject.has("cover"))
                        mediaInfo.setPoster_image(categoryModelObject.getString("cover"));
                    // Only an array backdrop_path is read, and only its first element. A string
                    // value or an empty array leaves no back image: [] gives none, while ['a','b']
                    // gives 'a'.
                    if (categoryModelObject.has("backdrop_path") && categoryModelObject.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrop_path = categoryModelObject.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            mediaInfo.setBack_image(String.valueOf(backdrop_path.get(0)));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure stores the generic unknown-error text. mediaInfo may already
                // exist, partly filled, if the failure came after it was created.
                this.errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {
            onMediaInfoLoaded("series", mediaInfo);
        }

        @Override
        public void onError(String errorMessage, int code) {
            // Only codes 5 and 0 start the retry. Any other error leaves the background unchanged.
            if (code == 5 || code == 0) {
                // The shared static flag stops a second retry while one is running, and an empty
                // apiUrl means no request was ever sent.
                if (!requestInProgress && apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                    requestInProgress = true;
                    // LinkedHashMap keeps insertion order, so the query string lists username,
                    // password, action and series_id in that order.
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.resolveUsername(false, connectionInfo));
                    params.put("password", FetchDataActivity.resolvePassword(false, connectionInfo));
                    params.put("action", "get_series_info");
                    params.put("series_id", selectedStreamId);
                    String url = UtilMethods.appendParams(apiUrl, params);
                    // The retry uses this same callback, so its response and any further error go
                    // through the methods above.
                    new JsonRequestTask(activity, JsonRequestTask.GET, url, null, seriesCallback).execute();
                }
            }
        }

        @Override
        public void onStream(@Nullable InputStream streamResponse) {

        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Movie version of seriesCallback. It posts action get_vod_info with vod_id, reads o_name,
     * movie_image and the first backdrop_path entry, and on success passes 'movie' to
     * onMediaInfoLoaded. Credentials use the true flag, the same flag that buildPlayerApiUrl gets
     * for movies.
     */
    public final ApiCallback movieCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            new StringBuilder().append("setParams: username :").append(FetchDataActivity.resolveUsername(true, connectionInfo));
            new StringBuilder().append("setParams: password :").append(FetchDataActivity.resolvePassword(true, connectionInfo));

            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.resolveUsername(true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.resolvePassword(true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", selectedStreamId).build();
        }

        @Override
        public void onResponse(String stringResponse) {
            mediaInfo = null;
            try {
                requestInProgress = false;
                JSONObject response = new JSONObject(stringResponse);
                if (response.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject categoryModelObject = response.getJSONObject("info");
                    // Movie details use the keys o_name and movie_image, where series use name and
                    // cover.
                    if (categoryModelObject.has("o_name"))
                        mediaInfo.setName(categoryModelObject.getString("o_name"));
                    if (categoryModelObject.has("movie_image"))
                        mediaInfo.setPoster_image(categoryModelObject.getString("movie_image"));
                    if (categoryModelObject.has("backdrop_path") && categoryModelObject.get("backdrop_path") instanceof JSONArray) {
                        final JSONArray backdrop_path = categoryModelObject.getJSONArray("backdrop_path");
                        if (backdrop_path.length() > 0) {
                            mediaInfo.setBack_image((String) backdrop_path.get(0));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {

            onMediaInfoLoaded("movie", mediaInfo);
        }

        @Override
        public void onError(String errorMessage, int code) {
            if (code == 5 || code == 0) {
                // Same single-retry guard as the series callback. The flag is shared by both
                // callbacks, so a pending series retry also blocks a movie retry.
                if (!requestInProgress && apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                    requestInProgress = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.resolveUsername(true, connectionInfo));
                    params.put("password", FetchDataActivity.resolvePassword(true, connectionInfo));
                    params.put("action", "get_vod_info");
                    params.put("vod_id", selectedStreamId);
                    String url = UtilMethods.appendParams(apiUrl, params);
                    new JsonRequestTask(activity, JsonRequestTask.GET, url, null, movieCallback).execute();

                }
            }
        }

        @Override
        public void onStream(@Nullable InputStream streamResponse) {

        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Passes the backdrop URL on to the background loader. A null mediaInfo, or a null activity,
     * gives a null URL and so the placeholder image.
     */
    private void onMediaInfoLoaded(String media_type, MediaInfoModel mediaInfo) {
        String back_image = null;
        if (mediaInfo != null && activity != null) {
            back_image = mediaInfo.getBack_image();
        }
        postBackgroundUrl(back_image);
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String stream_type) {
        UtilMethods.openStreamType(activity, connectionInfo, stream_type);
    }

    /**
     * Builds the menu tiles in display order: search, then '24_7' in code mode only, live TV, EPG,
     * movies, series, VPN, favourites, recents, catch-up, recording, multi-screen and settings.
     * That is 12 tiles, or 13 in code mode. handleMenuSelection, onMenuItemFocused and
     * loadSelectedMenu switch on each tile's menu constant, not its position. The extra code-mode
     * tile shifts every later tile one place, which changes which tiles sit in the first row of
     * six that the D-pad handling tests.
     */
    private List<MenuModel> buildMenuList(List<MenuModel> menu) {
        menu = new ArrayList<>();
        MenuModel model;

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_search));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.ic_search_svg);
        model.setMenuConstant(1);
        menu.add(model);

        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            model = new MenuModel();
            model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_247));
            model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.ic_247_video_white_24dp);
            model.setMenuConstant(6);
            menu.add(model);
        }
        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_live_tv));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_tv);
        model.setMenuConstant(2);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_epg));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_epg);
        model.setMenuConstant(3);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_movie));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_movies);
        model.setMenuConstant(4);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_series));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_series);
        model.setMenuConstant(5);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_vpn));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.ic_settings_vpn_svg);
        model.setMenuConstant(7);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_favourites));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_favourites);
        model.setMenuConstant(9);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_recents));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_history);
        model.setMenuConstant(8);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_catch_up));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_catch_up);
        model.setMenuConstant(11);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_recording));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_recording);
        model.setMenuConstant(12);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_multi_screen));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_multi_screen);
        model.setMenuConstant(13);
        menu.add(model);

        model = new MenuModel();
        model.setMenuName(activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_dashboard_settings));
        model.setMenuIcon(com.loottvpurple.main.purple.R.drawable.new_ic_settings);
        model.setMenuConstant(10);
        menu.add(model);

        return menu;
    }

    /**
     * Fills the header and starts the first content load. Order matters here. remoteConfig is read
     * before updateTicker uses it. The account and logout icons are first set from the app name,
     * then overwritten by the remote config checks. openCategory('movie') sets mediaType, and
     * postBackgroundUrl(null) then queues the placeholder background.
     */
    private void bindData() {
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, com.loottvpurple.main.purple.R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();

        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // Compares against one specific app name, ignoring case, to show account switching instead
        // of logout. The remoteConfig checks below can override this choice.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Uses the activity's remoteConfig for the subscription and in-app flags, not this
        // fragment's field.
        if (appName != null && activity.remoteConfig != null && activity.remoteConfig.getSub_in_app_status() && appName.equalsIgnoreCase("Purple IPTV") && !activity.remoteConfig.isIs_subscribed()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }

        if (connectionInfo != null) {
            CommonMethods.setTextOnViewFor(accountNameText, connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        if (remoteConfig != null) {
            // A subscribed config hides the upgrade tile, even if the check above showed it.
            if (remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.GONE);
            }
            wifiIcon.setVisibility(remoteConfig.isShowWIFI() ? View.VISIBLE : View.GONE);
            settingsIcon.setVisibility(remoteConfig.isShowSettings() ? View.VISIBLE : View.GONE);
            appListIcon.setVisibility(remoteConfig.isShowAppList() ? View.VISIBLE : View.GONE);
            lockAppListIcon.setVisibility(remoteConfig.isPrivate_menu() ? View.VISIBLE : View.GONE);
            reminderIcon.setVisibility(remoteConfig.getRemind_me() ? View.VISIBLE : View.GONE);
            new StringBuilder().append("bindData: getmodexstreamorm3u(remoteConfigModel) ").append(UtilMethods.isExternalStreamMode(remoteConfig));
            // The last check wins. External stream mode shows logout, then
            // AccessChecker2.isAllowed can still bring account switching back.
            if (UtilMethods.isExternalStreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            if (AccessChecker2.isAllowed(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        if (connectionInfo != null) {
            // In code mode, the expiry is read from the stored server info JSON right away. Other
            // connections load it from the database in loadExpireDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // getExpDate is multiplied by 1000 before formatting, as in
                            // loadExpireDate. A non-numeric value throws NumberFormatException,
                            // and the catch shows 'N/A'.
                            String text = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(text);
                            new StringBuilder().append("bindData: exp date: ").append(text);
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
                loadExpireDate();
            }
        }
        updateTicker();
        setupMenuGrid();
        openCategory("movie");
        postBackgroundUrl(null);

    }

    @SuppressLint("StaticFieldLeak")
    private void loadFavoriteState() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasFavorites = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasFavorites = false;
                    }
                } else {
                    hasFavorites = false;
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Assigns the shared field from the worker thread. onPostExecute reads it after
                // the task finishes.
                liveChannels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }
        }.execute();
    }

    /**
     * Runs when a menu tile's focus changes; losing focus is ignored. Tiles 2 to 5 (live, EPG,
     * movies, series) show the loading spinner at once because their delayed action reloads the
     * strip, and other tiles hide it. The tile is stored and the 500 ms timer restarts, so staying
     * on one tile for half a second runs loadSelectedMenu for that tile.
     */
    public final void onMenuItemFocused(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
        if (menuList == null || menuList.isEmpty()) {
            return;
        }
        if (!hasFocus) {
            return;
        }

        int selectedItem = menuList.get(position).getMenuConstant();
        if (selectedItem == 2 || selectedItem == 3 || selectedItem == 4 || selectedItem == 5) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        selectedMenu = menuList.get(position);
        uiHandler.removeCallbacks(selectMenuRunnable);
        uiHandler.postDelayed(selectMenuRunnable, 500);
    }

    /**
     * With a username and password on the connection, it opens the detail screen. A PIN dialog
     * comes first when the item has parental control. Without credentials, it plays the item
     * directly with the player picked for movies or series. Any other model uses the default
     * stream type. The last parameter is not read.
     */
    public void openMediaDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaList, int position, String package_name) {
        BaseModel model = mediaList.get(position);
        boolean isParentalControl = false;
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername())
                && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.log("pac123_", String.valueOf(context));
            UtilMethods.log("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            if (model instanceof VodModel) {
                isParentalControl = ((VodModel) model).isParental_control();
            } else if (model instanceof SeriesModel) {
                isParentalControl = ((SeriesModel) model).isParental_control();
            }
            if (isParentalControl) {
                DialogUtils.showParentalDialog(context, new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent detailIntent = new Intent(context, MovieSeriesDetailActivity.class);
                        detailIntent.putExtra("connectionInfoModel", connectionInfoModel);
                        // The explicit cast selects the Parcelable overload of putExtra for the
                        // stored row.
                        detailIntent.putExtra("media_model", (Parcelable) mediaList.get(position));
                        detailIntent.putExtra("adapterpos", position);
                        context.startActivity(detailIntent);
                    }
                });
            } else {
                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_model", mediaList.get(position));
                intent.putExtra("adapterpos", position);
                context.startActivity(intent);
            }
        } else {
            String streamType = AppConstants.DEFAULT_STREAM_TYPE;
            if (model instanceof VodModel) {
                streamType = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
            } else if (model instanceof SeriesModel) {
                streamType = MyApplication.getInstance().getPrefManager().getPlayerForSeries();
            }
            CommonMethods.playMedia(context, connectionInfoModel, model, streamType, null, false);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void initViews(View view) {

        liveTvLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_livetv);
        moviesLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_movies);
        seriesLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_series);
        epgLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_epg);
        vpnLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_vpn);
        recentLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_recent);
        favouriteLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_favourite);
        settingsLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_settings);
        catchUpLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_catch_up);
        recordingLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_recording);
        upgradeLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_multi_screen);
        searchLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_search);
        appListIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_app_list);
        switchAccountIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_switch_account);
        logoutIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_logout);
        searchIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_search);
        settingsIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_setting);
        refreshIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_refresh);
        wifiIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_wifi);
        accountNameText = view.findViewById(com.loottvpurple.main.purple.R.id.tv_account_name);
        liveTvText = view.findViewById(com.loottvpurple.main.purple.R.id.txtLiveTV);
        moviesText = view.findViewById(com.loottvpurple.main.purple.R.id.txtMovies);
        seriesText = view.findViewById(com.loottvpurple.main.purple.R.id.txtSeries);
        searchText = view.findViewById(com.loottvpurple.main.purple.R.id.txtSearch);
        historyText = view.findViewById(com.loottvpurple.main.purple.R.id.txtHistory);
        favouriteText = view.findViewById(com.loottvpurple.main.purple.R.id.txtFavorite);
        // The text shortcuts switch the preview strip in place. The series tile, by contrast,
        // leaves for the full stream list.
        seriesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("series");
            }
        });
        historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
            }
        });
        // The favourite text shortcut is shown on TV devices only.
        if (CommonMethods.isTelevision(activity)) {
            favouriteText.setVisibility(View.VISIBLE);
        } else {
            favouriteText.setVisibility(View.GONE);
        }
        favouriteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteIntent);
            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
            }
        });
        moviesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("movie");
            }
        });
        liveTvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("live");
            }
        });
        expireDateText = view.findViewById(com.loottvpurple.main.purple.R.id.tv_expire_date);
        appLogo = view.findViewById(com.loottvpurple.main.purple.R.id.app_logo);
        backgroundImage = view.findViewById(com.loottvpurple.main.purple.R.id.iv_backgroundmanager);
        roundCornerView = view.findViewById(com.loottvpurple.main.purple.R.id.skyRoundCorner);
        loadingView = view.findViewById(com.loottvpurple.main.purple.R.id.progressLoadingVodSeries);
        tickerLayout = view.findViewById(com.loottvpurple.main.purple.R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(com.loottvpurple.main.purple.R.id.txt_tickertitle);
        tickerView = view.findViewById(com.loottvpurple.main.purple.R.id.txttickertext);
        lockAppListIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_lock_app_list);
        reminderIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_reminder_list);
        radioIcon = view.findViewById(com.loottvpurple.main.purple.R.id.iv_radio);

        searchLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_search);
        epgLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_epg);
        liveTvLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_livetv);
        vodLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_vod);
        seriesLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_series);
        vpnLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_vpn);
        favLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_fav);
        historyLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_his);
        catchUpLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_catchup);
        settingLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_setting);
        recordingLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_recording);
        multiScreenLabel=view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_multiscreen);


        noDataText = view.findViewById(com.loottvpurple.main.purple.R.id.text_no_data_found);
        connectionsGrid = view.findViewById(com.loottvpurple.main.purple.R.id.recycler_connections);
        vodSeriesGrid = view.findViewById(com.loottvpurple.main.purple.R.id.vodserieshg);
        vodLayout = view.findViewById(com.loottvpurple.main.purple.R.id.llvod);
        tempTopView = view.findViewById(com.loottvpurple.main.purple.R.id.viewTempTop);
        tempBottomView = view.findViewById(com.loottvpurple.main.purple.R.id.viewTempBottom);
        mainLayout = view.findViewById(com.loottvpurple.main.purple.R.id.fl_mainlayout);
        menuLayout = view.findViewById(com.loottvpurple.main.purple.R.id.fl_menulayout);
        notificationIcon = view.findViewById(com.loottvpurple.main.purple.R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // Notification icon visibility is decided once, here, from
        // UtilMethods.shouldHideNotifications.
        if (!UtilMethods.shouldHideNotifications(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // If a label uses marquee ellipsizing, the selected state lets it scroll without having
        // focus.
        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favLabel.setSelected(true);
        historyLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);
        // Every header icon gets the same FocusScaleListener setting of 1.7f.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));


        // All these views share one handler, onClick(View), which dispatches by view id.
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
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Initial D-pad focus goes to the search shortcut.
        searchText.requestFocus();

    }

    @Override
    public void onClick(View v) {
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        Intent intent;
        switch (v.getId()) {
            case com.loottvpurple.main.purple.R.id.ivNotification:
                intent= new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case com.loottvpurple.main.purple.R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.ll_livetv:
                openStreamList("live");
                break;
            case com.loottvpurple.main.purple.R.id.ll_movies:
                openStreamList("movie");
                break;
            case com.loottvpurple.main.purple.R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.ll_search:
            case com.loottvpurple.main.purple.R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.ll_series:
                openStreamList("series");
                break;
            case com.loottvpurple.main.purple.R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_wifi:
                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSettingsIntent);
                break;
            // System settings open only after the user confirms the warning. The TV settings
            // component is used when its package is installed, otherwise the general settings
            // screen. Any failure to start shows a short toast.
            case com.loottvpurple.main.purple.R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isAppInstalled(activity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent);
                            } else {
                                Intent generalSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(generalSettingsIntent);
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
            case com.loottvpurple.main.purple.R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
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
            // Account switching opens at once, with no confirmation dialog, unlike logout.
            case com.loottvpurple.main.purple.R.id.iv_switch_account:
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
                break;
            case com.loottvpurple.main.purple.R.id.ll_catch_up:
                if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case com.loottvpurple.main.purple.R.id.ll_recording:
                checkRecordingPlugin();
                shareToRecordingApps();
                break;
            case com.loottvpurple.main.purple.R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_lock_app_list:

                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_reminder_list:

                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);

                break;
            case com.loottvpurple.main.purple.R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);

                break;

            // Same VPN rules as menu constant 7. The rewarded ad comes first when all its
            // conditions hold; otherwise the VPN screen opens only if remoteConfig allows it.
            case com.loottvpurple.main.purple.R.id.ll_vpn:
                // Non-subscribers may unlock the VPN through a rewarded ad
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                    CommonMethods.showRewardedAd(activity, activity.getString(com.loottvpurple.main.purple.R.string.str_rewarded_unlock_vpn_header), activity.getString(com.loottvpurple.main.purple.R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    if (remoteConfig == null || !remoteConfig.isIs_vpn_on()) {
                        Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.no_permission), Toast.LENGTH_LONG).show();
                        return;
                    }
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", AppConstants.REQ_VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                }

                break;

        }
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        // Logout hands the current connection and config to CommonMethods.switchProfile.
        CommonMethods.switchProfile(activity, connectionInfo, remoteConfig);
    }

    /**
     * Runs 500 ms after a tile gains focus. The live TV and EPG tiles both preview live channels,
     * and the movies and series tiles preview their own rows. Any other tile only hides the
     * spinner.
     */
    public final void loadSelectedMenu() {
        if (selectedMenu != null) {
            int menuItem = selectedMenu.getMenuConstant();
            switch (menuItem) {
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
                    loadingView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reports the screen for analytics, copies the shared connection, inflates the layout,
        // then runs initViews, bindData and loadFavoriteState in that order. bindData writes into
        // the views that initViews found, so the order matters. The isRegistered guard stops a
        // re-created view from registering twice.
        DeviceInfoKt.touchAppName("Dashboard 18 layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("18 layout");
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(com.loottvpurple.main.purple.R.layout.fragment_eightteen_dashboard, container, false);
        initViews(view);
        bindData();
        loadFavoriteState();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here balances the registration in onCreateView, so no events arrive once
        // the view is gone.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread for each FavoriteEvent. It switches mediaType back to 'movie'
     * and reopens the movie strip, which shows the cached movie rows when there are any.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteEvent event) {
        if (!activity.isDestroyed()) {
            openCategory("movie");
        }
    }

    /**
     * Handles key-down events only. D-pad up from the first menu row moves focus to the strip, and
     * D-pad down from a later row moves it to the header icons. It returns true only when a focus
     * request succeeded, so the caller can fall back to default handling otherwise.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    return moveFocusToGrid();
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return moveFocusToTopIcons();
            }
        }
        return false;
    }

    private boolean moveFocusToGrid() {
        // selectedMenuPosition changes only on TV. On other devices it stays -1, which counts as
        // the first row, so up always targets the strip while the grid has focus.
        if (connectionsGrid.hasFocus() && selectedMenuPosition <= 5) {

            return vodSeriesGrid.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToTopIcons() {
        if (connectionsGrid.hasFocus() && selectedMenuPosition > 5) {
            // Prefers the account-switch icon when it is visible, otherwise the Wi-Fi icon.
            // requestFocus returns false if that icon is hidden.
            if (switchAccountIcon.getVisibility() == View.VISIBLE) {
                return switchAccountIcon.requestFocus();
            } else {
                return wifiIcon.requestFocus();
            }
        }
        return false;
    }

    private void checkRecordingPlugin() {
        PackageManager packageManager = activity.getPackageManager();
        Intent pushIntent = new Intent("android.intent.action.SEND");
        pushIntent.setType("*/*");
        List<ResolveInfo> activities = packageManager.queryIntentActivities(pushIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : activities) {
            new StringBuilder().append("checkplugin: activities:").append(info.activityInfo.packageName);
            new StringBuilder().append("checkplugin: activityInfo:").append(info.activityInfo.name);
        }
    }

    /**
     * If the recording app's package is installed, collects the SEND targets whose package name
     * contains it and opens a chooser with an explicit intent for each. Otherwise opens
     * SettingsFragmentActivity with the recording request. Each intent carries the app's colours
     * and remote config as JSON, the request type, the current background, this app's package
     * name, the path mode and the recording path.
     */
    private void shareToRecordingApps() {
        String pkgName = AppConstants2.PACKAGE_NAME;
        boolean isInstalled = CommonMethods.isPackageInstalled(activity, pkgName);

        if (isInstalled) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager packageManager = activity.getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = resInfo.get(i).activityInfo.packageName;
                new StringBuilder().append("Package Name:").append(packageName);
                // contains is a substring test, so any package whose name includes pkgName also
                // matches.
                if (packageName.contains(pkgName)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Colours are read from this app's resources and sent as JSON in the bundle.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));
                    Gson gson = new Gson();
                    String colorModelforrecording = gson.toJson(colorModel);
                    String remoteConfigModelforrecording = gson.toJson(remoteConfig);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelforrecording);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.CURRENT_BACKGROUND);

                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
                // When no activity matches, only a message is printed and nothing opens.
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first matching intent becomes the chooser's target, and the rest go into
                    // EXTRA_INITIAL_INTENTS. With two matches, one becomes the target and one goes
                    // into the extra array.
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }

        } else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDING);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }

    }

    /**
     * Loads a category's preview rows from the database off the main thread and hands them to the
     * strip. Its own mediaType field shadows the fragment's, so the task keeps the type it was
     * created with. In onPostExecute, 'live' goes to showLiveChannels and every other type goes to
     * displayVodSeries.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMediaTask extends BackgroundTask<Void, Void> {
        public String mediaType;
        public List<BaseModel> results;

        public LoadMediaTask(String tag, List<BaseModel> medialist) {
            this.mediaType = tag;
            this.results = medialist;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner shows while the query runs, and onPostExecute hides it again.
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingView.setVisibility(View.GONE);
            if (!mediaType.equalsIgnoreCase("live")) {
                displayVodSeries(results);
            } else {
                showLiveChannels(results);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {

            // A new list replaces the one passed to the constructor, so the cache passed in is
            // never changed.
            results = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {

                // A preference flag chooses between two repository queries, both called with the
                // 'All' group value: the category query when the flag is false, the preview query
                // when it is true.
                if (!MyApplication.getInstance().getPrefManager().isMoviesAllCategories()) {
                    List<VodModel> moviess = ContentRepository.init(activity).getVodByCategoryFiltered(connectionInfo.getUid(), "All");
                    new StringBuilder().append("doInBackground: total movies:").append(moviess.size());
                    results.addAll(moviess);
                } else {
                    results.addAll(ContentRepository.init(activity).getVodPreviewFiltered(connectionInfo.getUid(), "All"));
                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (!MyApplication.getInstance().getPrefManager().isSeriesAllCategories()) {
                    List<SeriesModel> seriesModels = ContentRepository.init(activity).getSeriesByGroup(connectionInfo.getUid(), "All");
                    new StringBuilder().append("doInBackground: total movies:").append(seriesModels.size());
                    results.addAll(seriesModels);

                } else {
                    results.addAll(ContentRepository.init(activity).getSeriesWithFilter(connectionInfo.getUid(), "All"));

                }

            } else if (mediaType.equalsIgnoreCase("live")) {
                if (!MyApplication.getInstance().getPrefManager().isLiveAllCategories()) {
                    List<LiveChannelWithEpgModel> channelWithEpgModels = ContentRepository.init(activity).getLiveWithEpgPreview(connectionInfo.getUid(), "All");
                    new StringBuilder().append("doInBackground: total movies:").append(channelWithEpgModels.size());
                    results.addAll(channelWithEpgModels);
                } else {
                    results.addAll(ContentRepository.init(activity).getLiveWithEpgPreviewFiltered(connectionInfo.getUid(), "All"));
                }
            }
            return null;
        }
    }
}
