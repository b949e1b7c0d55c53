/*
 * Builds a TV-style home dashboard: a grid of menu tiles and icon buttons, an account name and
 * expiry date, a scrolling notice bar, and a small live-channel preview played in an embedded VLC
 * player. onCreateView binds the views, then fills them from the remote config, stored preferences
 * and the connection info, then starts a background lookup that decides whether the radio icon
 * appears. On each resume a background task resolves a channel to a stream URL and hands it to
 * playPreview, which rebuilds the player through startPlayer; pause and stop halt playback and
 * destroy releases it. Tile and icon clicks go to onClick, which picks a target by view id. The
 * fields connectionInfo, remoteConfig, currentChannel and player are shared between these steps.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fof.android.vlcplayer.VLCPlayer;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessChecker2;
import unnamed.DeviceInfoKt;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.FocusScaleListener;
import androidx.media3.common.util.UnstableApi;
import androidx.annotation.OptIn;

/**
 * Dashboard fragment hosted by DashBoardActivity; it is its own click listener, so every tile,
 * icon and the preview container go through a single onClick switch on view id.
 */
@OptIn(markerClass = UnstableApi.class)
public class DashboardFourFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardFourFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments bundle in onCreate; they stay null when the fragment is built
     * without arguments.
     */
    public String param1Value;
    public String param2Value;

    // Data
    public DashBoardActivity dashboardActivity;
    /**
     * Copied from the activity's static connection info in onCreate; its uid keys every repository
     * lookup in this class, and it is passed to every screen opened from onClick.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Loaded in bindData; most uses check it for null, and when it is null the config-driven
     * buttons keep their layout visibility.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Parsed from the notifications JSON kept in preferences each time updateTicker runs.
     */
    public ModelNotifications notifications;

    // UI controls
    public MastermindDashboardTextView liveTvView, moviesView, seriesView, epgView, vpnView, recentView,
            favouriteView, settingsView, catchUpView, recordingView, multiScreenView, searchView,
            appListView, accountView;
    /**
     * Ticker views; the whole layout is hidden unless a notice exists and the remote config
     * enables the dashboard ticker.
     */
    public RelativeLayout tickerLayout;
    public TextView tickerTitle, noContentText, accountNameText, expireDateText;
    public MarqueeView tickerText;
    public ImageView lockAppListImage, switchAccountImage, logoutImage, appListImage,
            searchImage, settingImage, wifiImage, refreshImage, reminderImage, appLogoImage, notificationImage, radioImage;

    // Player
    public VLCPlayer player;
    /**
     * playerContainer holds the single VLCPlayer view; startPlayer clears it before adding a new
     * player, so at most one player view sits inside it.
     */
    public FrameLayout playerContainer, textureView;
    /**
     * Shown when a channel lookup starts and hidden by playPreview when no stream URL was found.
     */
    public ProgressBar progressBar;

    /**
     * Channel chosen by the last loadChannelAt run and opened full screen when the preview is
     * clicked. It is only assigned when a lookup finds a channel, so a failed lookup leaves the
     * previous value in place.
     */
    public LiveChannelWithEpgModel currentChannel;
    public boolean isLoading = false;
    /**
     * True between onPause and the next onResume.
     */
    public boolean isPaused = false;
    /**
     * Position inside the first category's channel list that onResume asks for; nothing here
     * changes it, so the fallback preview is the first channel of that list.
     */
    public int channelIndex = 0;

    /**
     * Set by loadRadioChannels once the recent-channel query finishes; false for both a null and
     * an empty result.
     */
    public boolean hasRadioChannels = false;
    /**
     * Set to true just before a profile switch starts in performLogout.
     */
    public boolean loggingOut = false;
    /**
     * Replaced by the repository result on the background thread in loadRadioChannels.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Public no-argument constructor, which the Android fragment framework needs to re-create the
     * fragment.
     */
    public DashboardFourFragment() {}

    /**
     * Puts both strings in the arguments bundle rather than in fields, so they survive when the
     * system re-creates the fragment.
     */
    public static DashboardFourFragment newInstance(String param1, String param2) {
        DashboardFourFragment fragment = new DashboardFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host to DashBoardActivity, so the fragment must be attached to that activity or
     * this line throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (DashBoardActivity) getActivity();
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dashboard_four, container, false);

        String name = "Dashboard 4 layout";
        // Reports the layout label for the app name, then logs a screen view with the shorter
        // label.
        DeviceInfoKt.touchAppName(name, dashboardActivity);

        String index_name = "4 layout";
        DeviceInfoKt.getAnalytics().trackScreen(index_name);

        // The order matters: bindData and the radio task's completion both write to views that
        // bindViews looks up, so binding must come first.
        bindViews(view);
        bindData();
        loadRadioChannels();
        return view;
    }

    /**
     * Each resume starts a fresh channel lookup and preview, because onPause and onStop stopped
     * the previous player.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // attempt to restart playback to last channel
        try {
            // Any exception raised while starting the lookup is swallowed, so a failed preview
            // start cannot break resuming the dashboard.
            loadChannelAt(channelIndex);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops as soon as the fragment leaves the foreground; player stays null if no
        // preview was ever started.
        isPaused = true;
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the player again on stop, with the same null guard, since a preview may never have
        // started.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player's resources when the fragment is destroyed; the player field itself
            // keeps the released instance.
            player.release();
        }
    }

    /**
     * Fills the views from config and account data. Several visibility rules write to the same two
     * account buttons one after another, so the last rule that runs wins. For example, a matching
     * brand shows switch-account, then a logout-only config switches to logout, then a true access
     * check forces switch-account back on.
     */
    private void bindData() {
        // App logo
        CommonMethods.loadImageFromDb(dashboardActivity, "app_logo", appLogoImage, R.drawable.logo_wide);

        // Remote config model
        remoteConfig = MyApplication.getRemoteConfig();

        //get brand name
        String brandName = MyApplication.getInstance().getPrefManager().getBrandName();

        // The comparison ignores case and is null-safe because of the first check; any other brand
        // starts with logout visible.
        if(brandName != null && brandName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountImage.setVisibility(View.VISIBLE);
            logoutImage.setVisibility(View.GONE);
        } else {
            switchAccountImage.setVisibility(View.GONE);
            logoutImage.setVisibility(View.VISIBLE);
        }

        Context context = dashboardActivity;
        // Reads the activity's static connection info directly; without it the account name falls
        // back to the player library's "unknown" string.
        if (DashBoardActivity.connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(context.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // When there is no remote config, only the brand-based account button choice above applies
        // and the other buttons keep their layout visibility.
        if (remoteConfig != null) {
            //remind me
            if (remoteConfig.getRemind_me()) {
                // Each block below maps one boolean config flag to VISIBLE or GONE for one
                // control.
                reminderImage.setVisibility(View.VISIBLE);
            } else {
                reminderImage.setVisibility(View.GONE);
            }

            //wifi button
            if (remoteConfig.isShowWIFI()) {
                wifiImage.setVisibility(View.VISIBLE);
            } else {
                wifiImage.setVisibility(View.GONE);
            }

            //settings button
            if (remoteConfig.isShowSettings()) {
                settingImage.setVisibility(View.VISIBLE);
            } else {
                settingImage.setVisibility(View.GONE);
            }

            //app list
            if (remoteConfig.isShowAppList()) {
                appListView.setVisibility(View.VISIBLE);
            } else {
                appListView.setVisibility(View.GONE);
            }

            //lock app list
            if (remoteConfig.isPrivate_menu()) {
                lockAppListImage.setVisibility(View.VISIBLE);
            } else {
                lockAppListImage.setVisibility(View.GONE);
            }

            //show logout only
            if (UtilMethods.isLogoutOnly(remoteConfig)) {
                // Whenever a config is present, this replaces the brand-based choice made above.
                switchAccountImage.setVisibility(View.GONE);
                logoutImage.setVisibility(View.VISIBLE);
            } else {
                switchAccountImage.setVisibility(View.VISIBLE);
                logoutImage.setVisibility(View.GONE);
            }

            //show switch account instead of logout
            boolean block_switch_account = AccessChecker2.hasAccess(remoteConfig,DashBoardActivity.connectionInfo);

            // This check can only turn switch-account on; a false result leaves whatever the
            // logout-only rule decided.
            if(block_switch_account) {
                switchAccountImage.setVisibility(View.VISIBLE);
                logoutImage.setVisibility(View.GONE);
            }
        }

        // With no connection info the expiry text is left as the layout sets it.
        if (connectionInfo != null) {
            // Code-mode logins keep the server info as JSON inside the connection, so the expiry
            // date is read from it here on the main thread instead of from the database.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    // Gson returns null for null input, which ends up in the "N/A" branch below.
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);

                    if(modelServerinfo!= null) {
                        if(modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate()!= null) {
                            String expiryRaw = modelServerinfo.getUserInfo().getExpDate();

                            // The expiry value is in seconds since the epoch and is multiplied by
                            // 1000 to get milliseconds; "1700000000" becomes 1700000000000 ms,
                            // then "dd MMM yyyy" formats it as day, short month name and
                            // four-digit year.
                            String formattedExpiry = UtilMethods.formatDate(Long.parseLong(expiryRaw) * 1000, "dd MMM yyyy");
                            expireDateText.setText(formattedExpiry);
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception ignored) {
                    // Covers malformed JSON and a non-numeric expiry (NumberFormatException from
                    // parseLong); both end up showing "N/A".
                    ignored.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                // Other login types read the stored user info from the database on a background
                // thread.
                loadExpiryDate();
            }
        }

        // ticker
        updateTicker();
    }

    /**
     * Looks up the recent live channels off the main thread and uses the result to decide whether
     * the radio shortcut is offered.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Runs on the worker thread and replaces the field; the completion callback reads
                // it on the main thread.
                radioChannels = ContentRepository.init(dashboardActivity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Only a non-empty list makes the radio icon visible; this code never hides it, so
                // otherwise it keeps its layout visibility.
                if(radioChannels != null) {
                    if(!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioImage.setVisibility(View.VISIBLE);
                    } else
                        hasRadioChannels = false;
                } else
                    hasRadioChannels = false;
            }
        }.execute();
    }

    /**
     * Finds every view by id, sets tile labels and icons, adds focus-scaling to the small icons,
     * and registers this fragment as the click listener for every control.
     */
    private void bindViews(View v) {
        // map views
        liveTvView = v.findViewById(R.id.ll_livetv);
        moviesView = v.findViewById(R.id.ll_movies);
        seriesView = v.findViewById(R.id.ll_series);
        epgView = v.findViewById(R.id.ll_epg);
        vpnView = v.findViewById(R.id.ll_vpn);
        recentView = v.findViewById(R.id.ll_recent);
        favouriteView = v.findViewById(R.id.ll_favourite);
        settingsView = v.findViewById(R.id.ll_settings);
        catchUpView = v.findViewById(R.id.ll_catch_up);
        recordingView = v.findViewById(R.id.ll_recording);
        multiScreenView = v.findViewById(R.id.ll_multi_screen);
        searchView = v.findViewById(R.id.ll_search);
        appListView = v.findViewById(R.id.ll_app_list);
        accountView = v.findViewById(R.id.ll_account);
        tickerLayout = v.findViewById(R.id.rl_tickerinfo);

        lockAppListImage = v.findViewById(R.id.iv_lock_app_list);
        appListImage = v.findViewById(R.id.iv_app_list);
        switchAccountImage = v.findViewById(R.id.iv_switch_account);
        logoutImage = v.findViewById(R.id.iv_logout);
        searchImage = v.findViewById(R.id.iv_search);
        settingImage = v.findViewById(R.id.iv_setting);
        refreshImage = v.findViewById(R.id.iv_refresh);
        wifiImage = v.findViewById(R.id.iv_wifi);

        accountNameText = v.findViewById(R.id.tv_account_name);
        tickerTitle = v.findViewById(R.id.txt_tickertitle);
        noContentText = v.findViewById(R.id.txt_no_content);
        // The no-content label stays hidden until playPreview finds no stream URL.
        noContentText.setVisibility(View.GONE);
        tickerText = v.findViewById(R.id.txttickertext);
        expireDateText = v.findViewById(R.id.tv_expire_date);
        appLogoImage = v.findViewById(R.id.app_logo);
        notificationImage = v.findViewById(R.id.ivNotification);
        // The FocusScaleListener enlarges the icon by the given factor while it has focus.
        notificationImage.setOnFocusChangeListener(new FocusScaleListener(notificationImage, 1.7f));
        notificationImage.setOnClickListener(this);

        // The notification shortcut is offered only on devices that UtilMethods does not detect as
        // a television.
        if(!UtilMethods.isTelevision(dashboardActivity)) {
            notificationImage.setVisibility(View.VISIBLE);
        } else {
            notificationImage.setVisibility(View.GONE);
        }

        // player containers
        playerContainer = v.findViewById(R.id.fl_player);
        textureView = v.findViewById(R.id.texture_view);
        progressBar = v.findViewById(R.id.progressBar_player);

        //radio image

        radioImage = v.findViewById(R.id.iv_radio);
        // Uses the same focus enlargement factor as the notification icon.
        radioImage.setOnFocusChangeListener(new FocusScaleListener(radioImage, 1.7f));

        // set labels
        liveTvView.setup(dashboardActivity.getString(R.string.str_dashboard_live_tv),
                17, R.drawable.new_ic_tv,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setup(dashboardActivity.getString(R.string.str_dashboard_movie),
                17, R.drawable.new_ic_movies,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesView.setup(dashboardActivity.getString(R.string.str_dashboard_series),
                17, R.drawable.new_ic_series,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnView.setup(dashboardActivity.getString(R.string.str_dashboard_vpn),
                17, R.drawable.ic_settings_vpn_svg,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListView.setup(dashboardActivity.getString(R.string.str_dashboard_app_list),
                17, R.drawable.ic_settings_app,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        epgView.setup(dashboardActivity.getString(R.string.str_dashboard_epg),
                17, R.drawable.new_ic_epg,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        recentView.setup(dashboardActivity.getString(R.string.str_dashboard_recents),
                17, R.drawable.new_ic_history,0);

        favouriteView.setup(dashboardActivity.getString(R.string.str_dashboard_favourites),
                15, R.drawable.new_ic_favourites,0);

        settingsView.setup(dashboardActivity.getString(R.string.str_dashboard_settings),
                17, R.drawable.new_ic_settings,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        catchUpView.setup(dashboardActivity.getString(R.string.str_dashboard_catch_up),
                17, R.drawable.new_ic_catch_up,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        recordingView.setup(dashboardActivity.getString(R.string.str_dashboard_recording),
                15, R.drawable.new_ic_recording,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        multiScreenView.setup(dashboardActivity.getString(R.string.str_dashboard_multi_screen),
                17, R.drawable.new_ic_multi_screen,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setup(dashboardActivity.getString(R.string.str_search),17, R.drawable.ic_search_svg, 0);

        accountView.setup(dashboardActivity.getString(R.string.settings_acc),
                17, R.drawable.ic_dashboard_acc_info,(int)dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // One shared focus enlargement factor for the small toolbar icons below.
        float scale = 1.7f;

        reminderImage = v.findViewById(R.id.iv_reminder_list);
        reminderImage.setOnFocusChangeListener(new FocusScaleListener(reminderImage, scale));
        reminderImage.setOnClickListener(this);

        appListImage.setOnFocusChangeListener(new FocusScaleListener(appListImage, scale));
        searchImage.setOnFocusChangeListener(new FocusScaleListener(searchImage, scale));
        settingImage.setOnFocusChangeListener(new FocusScaleListener(settingImage, scale));
        wifiImage.setOnFocusChangeListener(new FocusScaleListener(wifiImage, scale));
        refreshImage.setOnFocusChangeListener(new FocusScaleListener(refreshImage, scale));
        logoutImage.setOnFocusChangeListener(new FocusScaleListener(logoutImage, scale));
        switchAccountImage.setOnFocusChangeListener(new FocusScaleListener(switchAccountImage, scale));
        lockAppListImage.setOnFocusChangeListener(new FocusScaleListener(lockAppListImage, scale));

        // click listeners
        appListView.setOnClickListener(this);
        accountView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        vpnView.setOnClickListener(this);
        favouriteView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        switchAccountImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        recentView.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        wifiImage.setOnClickListener(this);
        refreshImage.setOnClickListener(this);
        logoutImage.setOnClickListener(this);
        appListImage.setOnClickListener(this);
        lockAppListImage.setOnClickListener(this);
        // The preview container starts clickable; playPreview later turns its listener off when no
        // stream is found and back on when one is.
        playerContainer.setOnClickListener(this);
        radioImage.setOnClickListener(this);

        //set focus on live tv
        liveTvView.requestFocus();
    }

    /**
     * Rebuilds the ticker from the stored notifications JSON. It is shown only when that JSON
     * parses to an object and the remote config exists with the dashboard ticker flag on; in every
     * other case the layout is hidden.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after title and message are set, so the marquee measures
                // the new text.
                tickerText.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tears down any existing player and builds a new one inside the container for a live stream,
     * sending one optional HTTP header with the request.
     */
    private void startPlayer(String streamUrl, String userAgent) {
        if (player != null) {
            player.release();
        }
        // Clears the old player view so the container never holds two players.
        playerContainer.removeAllViews();

        player = new VLCPlayer(dashboardActivity);
        playerContainer.addView(player);
        player.initPlayer(player, null, false);
        player.setLiveContent(true);

        // The map holds at most one header. An explicit agent such as "X" gives {"User-Agent":
        // "X"}; a null or empty agent with a configured online value gives {configured key:
        // configured value}; otherwise the map is empty. The only caller here, playPreview, passes
        // null, so the configured header is the one used.
        Map<String,String> headers = new HashMap<>();
        // explicit user agent first, otherwise the configured online header
        if(!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        } else if(remoteConfig != null && remoteConfig.getOnlineHeaderValue()!= null) {
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }

        // Every playback callback is empty, so the fragment does not react to any player event.
        player.setSource(Uri.parse(streamUrl), headers, new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onEndReached() {

            }

            @Override
            public void RunningTime(String time, long inmili) {

            }

            @Override
            public void TotalTime(String time, long inmili) {

            }

            @Override
            public void onExit() {

            }

            @Override
            public void onPlaying(Object... objects) {

            }

            @Override
            public void onSwitchPlayer() {

            }

            @Override
            public void onVOut() {

            }
        });
    }

    /**
     * Finds the channel to preview and its URL off the main thread, then plays it on the main
     * thread. A stored current channel for this login wins; otherwise it takes the channel at
     * index in the first live category.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(final int index) {
        new BackgroundTask<Void, Void>() {
            String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                // Runs on the main thread before the background work, so the spinner is visible
                // while the lookup runs.
                isLoading = false;
            }

            @Override
            public Void doInBackground(Void... params) {
                // Only the first entry's category name is used, and only when no current channel
                // is stored.
                List<LiveChannelModel> liveChannelList = ContentRepository.init(dashboardActivity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel liveWithEpgCurrent = ContentRepository.init(dashboardActivity).getLiveWithEpgCurrent(connectionInfo.getUid());

                if (liveWithEpgCurrent == null) {
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> listFromDB = ContentRepository.init(dashboardActivity).getLiveChannelsWithEpg(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                             UtilMethods.logValue("groupList123_liveChannelList", String.valueOf(listFromDB));
                        // The size check keeps index in range; with index 0 the list needs at
                        // least one channel, and a shorter list leaves currentChannel unchanged.
                        if (listFromDB != null && listFromDB.size() > index) {
                            currentChannel = listFromDB.get(index);
                        }
                    }
                } else {
                    currentChannel = liveWithEpgCurrent;
                }

                if (currentChannel != null) {
                    LiveChannelModel live = currentChannel.getLiveTVModel();
                    if (live != null) {
                        // A stream id containing "http" is already a full URL; any other id is
                        // turned into a "ts" URL from the connection, with the channel's stored TS
                        // and M3U8 links passed along.
                        if (live.getStream_id().contains("http")) {
                            this.streamUrl = live.getStream_id();
                        } else {
                            this.streamUrl = CommonMethods.buildStreamUrl(dashboardActivity, connectionInfo, "live", live.getStream_id(), "ts", live.getLinkTS(), live.getLinkM3u8());
                        }
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // streamUrl stays null when no channel or stream model was found, which
                // playPreview turns into the no-content state.
                playPreview(streamUrl);
            }
        }.execute();
    }

    /**
     * Starts the preview for a non-empty URL, or shows the no-content label when the URL is null
     * or empty.
     */
    private void playPreview(final String streamUrl) {
        UtilMethods.logValue("groupList123_url", String.valueOf(streamUrl));
        if (streamUrl != null && !streamUrl.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.GONE);
            // Turns the container's click back on so a playing preview can open full screen.
            playerContainer.setOnClickListener(this);
            try {
                // Player setup failures are printed and ignored, so a bad stream cannot crash the
                // dashboard.
                startPlayer(streamUrl, null);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else {
            // With nothing to play, the spinner is hidden, the no-content label shown and the
            // container's click removed, so tapping it does nothing.
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        }
    }

    /**
     * Logs every click to analytics first, then opens the screen, dialog or system page that
     * matches the view id.
     */
    @Override
    public void onClick(View v) {

        DeviceInfoKt.getAnalytics().trackClick(v, this);
        int id = v.getId();
        // History, favourites and search all open the same universal activity; only the media_type
        // extra differs.
        if (id == R.id.ll_recent) { // history
            Intent intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "universal_history");
            startActivity(intent);
        } else if (id == R.id.ll_favourite) {

            Intent intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "universal_favourite");
            startActivity(intent);

        } else if (id == R.id.ll_settings) {
           UtilMethods.openSettings(remoteConfig,dashboardActivity,connectionInfo);
        } else if (id == R.id.ll_livetv) {
            openCategory("live");
        } else if (id == R.id.ll_movies) {
            openCategory("movie");
        } else if (id == R.id.ll_series) {
            openCategory("series");
        } else if (id == R.id.ll_epg) {
            Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "epg");
            startActivity(intent);

        } else if (id == R.id.ll_vpn) {

            //check if rewarded ads is allowed
            if(remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig.getSub_in_app_status()
                    && CommonMethods.isRewardAvailable(dashboardActivity.rewardedAd)) {
                CommonMethods.showRewardedAd(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                        dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
            } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {

                Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_NAME_VPN);
                // Each SettingsFragmentActivity launch pairs a req_name constant with a numeric
                // req_tag.
                intent.putExtra("req_tag", 19);
                startActivity(intent);

            } else {
                Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.ll_upgrade_to_premium) {

            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", AppConstants.REQ_NAME_PREMIUM);
            intent.putExtra("req_tag", 20);
            startActivity(intent);

        } else if (id == R.id.ll_account) {

            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", AppConstants.REQ_NAME_ACCOUNT);
            intent.putExtra("req_tag", 1);
            startActivity(intent);

        } else if (id == R.id.ll_app_list || id == R.id.iv_app_list) {

            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", AppConstants.REQ_NAME_APP_LIST);
            intent.putExtra("req_tag", 22);
            startActivity(intent);

        } else if (id == R.id.iv_lock_app_list) {

            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", AppConstants.REQ_NAME_LOCK_APP_LIST);
            intent.putExtra("req_tag", 23);
            startActivity(intent);

        } else if (id == R.id.iv_setting) {

            // After the user confirms, it opens the TV settings app by explicit component when
            // that package is installed, and the generic system settings page otherwise; any
            // failure, such as no activity to handle the intent, shows a toast.
            DialogUtils.showConfirmDialog(dashboardActivity,
                    dashboardActivity.getResources().getString(R.string.str_system_setting_warning),
                    new DialogCallbacks.DialogActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();

                            try {
                                boolean isPackageInstalled = UtilMethods.isAppInstalled(dashboardActivity,"com.android.tv.settings");
                                if(isPackageInstalled) {
                                    Intent intent = new Intent();
                                    // Explicit component launch into another app's task, so it is
                                    // started as a new task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(dashboardActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });

        } else if (id == R.id.iv_wifi) {

            // Start the Wi-Fi settings activity
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);

        } else if (id == R.id.iv_refresh) {

            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", AppConstants.REQ_NAME_REFRESH);
            intent.putExtra("req_tag", 17);
            startActivity(intent);

        } else if (id == R.id.iv_logout) {

            DialogUtils.showConfirmDialog(dashboardActivity,
                    dashboardActivity.getResources().getString(R.string.str_logout_warning),
                    new DialogCallbacks.DialogActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            // Clears the static EPG loader flag before leaving the current
                            // profile; the switch-account path below does the same.
                            EpgLoader.isActive = false;
                            performLogout();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });


        } else if (id == R.id.iv_switch_account) {
            EpgLoader.isActive = false;
            CommonMethods.navigateAfterLogin(dashboardActivity, connectionInfo,remoteConfig);
        } else if (id == R.id.ll_search || id == R.id.iv_search) {

            Intent intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "universal_search");
            startActivity(intent);

        } else if (id == R.id.iv_reminder_list) {

            Intent intent = new Intent(dashboardActivity, RemainderListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "catch_up");
            startActivity(intent);

        } else if (id == R.id.ll_multi_screen) {

            Intent intent = new Intent(dashboardActivity, MultiScreenActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            startActivity(intent);

        } else if (id == R.id.ll_recording) {
            showRecordingList();

        } else if (id == R.id.ll_catch_up) {

            // Catch-up opens only when the config grants access; otherwise a no-permission toast
            // is shown.
            if(UtilMethods.hasCatchUpAccess(remoteConfig)) {
                Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
            } else {
                Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.fl_player) {
            // Ignores the tap until a channel has been resolved for the preview.
            if (currentChannel == null) return;
            Intent intent = new Intent(dashboardActivity, LiveTVActivity.class);
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
            intent.putExtra("currentPlayingChannel",currentChannel);
            // The channel's category name is passed so the full-screen player opens inside that
            // group.
            intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
            dashboardActivity.startActivity(intent);
        } else if (id == R.id.ivNotification) {
            Intent intent3 = new Intent(dashboardActivity, AnnouncementActivity.class);
            intent3.putExtra("connectionInfoModel", connectionInfo);
            startActivity(intent3);
        } else if (id == R.id.iv_radio) {
            Intent intent = new Intent(dashboardActivity,LiveTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "radio_streams");
            startActivity(intent);
        }
    }

    /**
     * Reads the stored user info for this login on a background thread and writes the formatted
     * expiry date on the main thread; if no user info is stored, the text is left unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expiryDate;

            @Override
            public Void doInBackground(Void... params) {
                userInfo = ContentRepository.init(dashboardActivity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                if (userInfo != null) {

                    // An empty or missing expiry means no end date and shows the "unlimited"
                    // string; a numeric value is seconds since the epoch ("1700000000" becomes
                    // 1700000000000 ms), and a non-numeric one shows "N/A".
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        String expiryRaw = userInfo.getExpiry_date();
                        try {
                            expiryDate = UtilMethods.formatDate(Long.parseLong(expiryRaw) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryDate = "N/A";
                        }
                    } else {
                        expiryDate = dashboardActivity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.logValue("expire123_", String.valueOf(expiryDate));

                    // Falls back to "unlimited" if the resolved text turns out empty.
                    if(!TextUtils.isEmpty(expiryDate)) {
                        expireDateText.setText(expiryDate);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    /**
     * If the companion package is installed, it hands the recording list off to that app through a
     * send intent; otherwise it opens the built-in recordings settings screen.
     */
    private void showRecordingList() {
        if (CommonMethods.isPackageInstalled(dashboardActivity, AppConstants2.SHARE_PACKAGE)) {

            List<Intent> targetShareIntents = new ArrayList<Intent>();
            PackageManager packageManager = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("*/*");

            // Lists every activity that accepts a generic send of any type; an empty result means
            // nothing is launched.
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
            if (!resInfos.isEmpty()) {

                for (int i = 0; i < resInfos.size(); i++) {

                    ResolveInfo resolveInfo = resInfos.get(i);

                    String packageName = resolveInfo.activityInfo.packageName;

                    // Keeps only handlers whose package name contains the companion package name
                    // and builds an explicit intent to each of them.
                    if (packageName.contains(AppConstants2.SHARE_PACKAGE)) {

                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("*/*");

                        Gson gson = new Gson();

                        String remoteConfigStr = gson.toJson(remoteConfig);

                        final Bundle bundle = new Bundle();

                        // This app's theme colors, including two from the player library, are
                        // packed as JSON so the receiving app gets them together with the remote
                        // config.
                        ColorModel colorModel = new ColorModel();

                        colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                        colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                        colorModel.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                        colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                        colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                        colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                        colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                        colorModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                        colorModel.setFocused_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                        String colorStr = gson.toJson(colorModel);

                        bundle.putString("colorModelforrecording", colorStr);
                        bundle.putString("remoteConfigModelforrecording", remoteConfigStr);
                        bundle.putString("reqtype", "showrecordinglist");
                        bundle.putString("currently_selected_background_image", AppConstants2.DEFAULT_BACKGROUND_IMAGE);
                        intent.putExtra("showrecordinglist", bundle);

                        // Also passes the path-mode flag, this app's package name and the
                        // recording folder from preferences.
                        intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                        intent.putExtra("pkgname", dashboardActivity.getPackageName());
                        intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                        intent.setPackage(packageName);

                        targetShareIntents.add(intent);
                    }
                }

                if (targetShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first match becomes the chooser's main intent and the rest are added as
                    // initial intents; with three matches, one is the target and two are extras.
                    Intent intent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                    intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[0]));
                    dashboardActivity.startActivity(intent);
                }

            }
        } else {
            // Fallback when the companion package is absent: the in-app recordings screen.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_NAME_RECORDINGS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openCategory(String mediaType) {
        // Opening a media type is fully handed to UtilMethods with the current connection.
        UtilMethods.openStreamType(dashboardActivity, connectionInfo, mediaType);
    }

    @SuppressLint("StaticFieldLeak")
    private void performLogout() {
        // Marks the logout before handing the profile switch to CommonMethods.
        loggingOut = true;
        CommonMethods.switchProfile(dashboardActivity, connectionInfo,remoteConfig);
    }
}
