/*
 * Builds a dashboard screen with menu buttons, a top icon bar, a news ticker, account details and
 * a small live-channel preview played by one MediaPlayer on a TextureView. onCreate stores the
 * host activity and connection, and onCreateView then runs bindViews, bindData and
 * loadRadioAvailability in that order, because each later step writes into views bound by the
 * earlier one. Preview playback starts in onResume: loadChannel resolves a stream URL on a
 * background task and hands it to playUrl, whose error listener calls loadChannel again with a
 * larger index. The fields retryCount, isPaused, isStopRequested and currentChannel are shared by
 * the lifecycle methods, the player callbacks and the click handler. Every registered view routes
 * through onClick, which switches on the view id to start a screen, show a dialog or open
 * settings.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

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
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.FocusScaleListener;

/**
 * A single onClick implementation serves every clickable view on the dashboard, so adding a button
 * means binding it in bindViews, registering this fragment as its listener and adding a case for
 * its id in onClick.
 */
public class DashboardFiveFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardFiveFragment";

    /**
     * Filled in onCreate from the arguments bundle; both stay null when the fragment was built
     * without arguments.
     */
    public String argParam1Value;
    public String argParam2Value;

    /**
     * Copied in onCreate from the static DashBoardActivity.connectionInfo; its uid keys every
     * repository query in this fragment. Because the field keeps the reference from creation time,
     * a later reassignment of the static is not seen here, although a few places read the static
     * directly.
     */
    public ConnectionInfoModel connectionInfo;
    public MastermindDashboardTextView liveTvButton;
    public MastermindDashboardTextView moviesButton;
    public MastermindDashboardTextView seriesButton;
    public MastermindDashboardTextView epgButton;
    public MastermindDashboardTextView vpnButton;
    public MastermindDashboardTextView recentButton;
    public MastermindDashboardTextView favouritesButton;
    public MastermindDashboardTextView settingsButton;
    public MastermindDashboardTextView catchUpButton;
    public MastermindDashboardTextView recordingButton;
    public MastermindDashboardTextView multiScreenButton;
    public MastermindDashboardTextView searchButton;
    public MastermindDashboardTextView appListButton;
    public MastermindDashboardTextView accountButton;
    public MastermindDashboardTextView twentyFourSevenButton;
    public MastermindDashboardTextView remoteSupportButton;
    /**
     * Set in onCreate by casting getActivity(), so hosting this fragment in any other activity
     * type fails with a ClassCastException; nearly every method uses it as the Context.
     */
    public DashBoardActivity dashboardActivity;
    public TextView accountNameText, expireDateText;
    public ImageView appLogoImage;
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    /**
     * Cleared in loadChannel before a new stream loads and set only after onPrepared has actually
     * started playback.
     */
    public boolean isVideoReady = false;
    /**
     * Created once in bindViews, reused for every channel through reset in playUrl, and released
     * in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public FrameLayout playerLayout;
    /**
     * Written on the background thread inside loadChannel and read on the main thread when the
     * preview is clicked; it is not cleared between loads.
     */
    public LiveChannelWithEpgModel currentChannel;
    public ProgressBar progressBar;
    /**
     * Set by onPause and cleared by onResume; onPrepared checks it so a stream that finishes
     * preparing while the fragment is paused is not started.
     */
    public boolean isPaused = false;
    /**
     * Index into the first group's channel list; starts at 0 and is only ever incremented, by the
     * error listener, so onResume reloads at the last index reached.
     */
    public int retryCount = 0;
    /**
     * Recomputed on every loadChannel run; it stays false when a stored current channel is used,
     * which stops the error listener from retrying.
     */
    private boolean hasNextChannel = false;
    public TextView noContentText;
    public ImageView radioImage;
    /**
     * Set by loadRadioAvailability from whether the recent-channel list came back non-empty.
     */
    public boolean hasRadioStreams = false;
    /**
     * Replaced wholesale by the result of loadRadioAvailability; null is possible if the
     * repository returns null.
     */
    public List<LiveChannelModel> channelList = new ArrayList<>();
    /**
     * Set once by requestStop and never cleared here; while true, playback errors show the
     * no-content text instead of trying the next channel.
     */
    public boolean isStopRequested = false;
    public ImageView appListImage, searchImage, settingImage, wifiImage, refreshImage;
    public RemoteConfigModel remoteConfig;
    public ImageView logoutImage, switchAccountImage, lockAppListImage, reminderImage, notificationImage;
    public TextureView textureView;
    /**
     * Wraps the TextureView's SurfaceTexture for the MediaPlayer; released and replaced whenever a
     * new texture arrives and released when the texture is destroyed.
     */
    private Surface surfaceForPlayer;

    /**
     * Parsed by updateTicker from the JSON string kept in the preference manager.
     */
    public ModelNotifications notifications;

    /**
     * Gson returns null for a null JSON string, which hides the ticker; malformed JSON throws and
     * is not caught here. Must run after remoteConfig is set, because the visibility decision
     * reads it.
     */
    private void updateTicker() {
        Gson gson = new Gson();
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);

        if (notifications != null) {
            // remoteConfig may be null when no config is loaded, and the ticker is then hidden.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                // Both conditions are needed to show the ticker: notification data present and the
                // dashboard-ticker flag on in the remote config.
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the message text is set, so the marquee measures the
                // new text.
                tickerText.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the logout confirmation; it is the only place that sets isStopRequested.
     */
    @SuppressLint("StaticFieldLeak")
    private void requestStop() {
        // The flag is raised before switchProfile runs so that any playback error arriving during
        // the switch ends in the no-content state rather than a new loadChannel call.
        isStopRequested = true;
        CommonMethods.switchProfile(dashboardActivity, connectionInfo, remoteConfig);
    }

    /* -------------------- Views binding -------------------- */
    private void bindViews(View view) {
        liveTvButton = view.findViewById(R.id.ll_livetv);
        moviesButton = view.findViewById(R.id.ll_movies);
        seriesButton = view.findViewById(R.id.ll_series);
        epgButton = view.findViewById(R.id.ll_epg);
        vpnButton = view.findViewById(R.id.ll_vpn);
        recentButton = view.findViewById(R.id.ll_recent);
        favouritesButton = view.findViewById(R.id.ll_favourite);
        settingsButton = view.findViewById(R.id.ll_settings);
        catchUpButton = view.findViewById(R.id.ll_catch_up);
        recordingButton = view.findViewById(R.id.ll_recording);
        multiScreenButton = view.findViewById(R.id.ll_multi_screen);
        searchButton = view.findViewById(R.id.ll_search);
        appListButton = view.findViewById(R.id.ll_app_list);
        accountButton = view.findViewById(R.id.ll_account);
        twentyFourSevenButton = view.findViewById(R.id.ll_247);
        remoteSupportButton = view.findViewById(R.id.ll_remotesupport);
        radioImage = view.findViewById(R.id.iv_radio);
        // FocusScaleListener is given a factor of 1.7 for every icon in the top bar and for the
        // radio icon, so focus scales them all the same way.
        radioImage.setOnFocusChangeListener(new FocusScaleListener(radioImage, 1.7f));
        lockAppListImage= view.findViewById(R.id.iv_lock_app_list);
        appListImage= view.findViewById(R.id.iv_app_list);
        switchAccountImage= view.findViewById(R.id.iv_switch_account);
        logoutImage= view.findViewById(R.id.iv_logout);
        searchImage= view.findViewById(R.id.iv_search);
        settingImage = view.findViewById(R.id.iv_setting);
        refreshImage= view.findViewById(R.id.iv_refresh);
        wifiImage = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogoImage= view.findViewById(R.id.app_logo);
        noContentText = view.findViewById(R.id.txt_no_content);
        // The no-content message starts hidden and is shown only by playUrl when there is no URL
        // or playback fails.
        noContentText.setVisibility(View.GONE);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        playerLayout = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        notificationImage= view.findViewById(R.id.ivNotification);
        notificationImage.setOnFocusChangeListener(new FocusScaleListener(notificationImage, 1.7f));
        notificationImage.setOnClickListener(this);
        // The notification icon is shown only when UtilMethods.isTelevision reports a non-TV
        // device.
        if (!UtilMethods.isTelevision(dashboardActivity)){
            notificationImage.setVisibility(View.VISIBLE);
        }else {
            notificationImage.setVisibility(View.GONE);
        }
        progressBar = view.findViewById(R.id.progressBar_player);
        // The player is created before the surface listener is set, because
        // onSurfaceTextureAvailable attaches the surface only when mediaPlayer is non-null.
        mediaPlayer = new MediaPlayer();
        // Surface callbacks can arrive after playback has started; setSurface on an existing
        // player redirects video output without restarting the stream.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    // An earlier Surface is released before a new one is wrapped, so a re-created
                    // texture does not leave the old native Surface alive.
                    if (surfaceForPlayer != null) {
                        surfaceForPlayer.release();
                    }
                    surfaceForPlayer = new Surface(surface);
                    mediaPlayer.setSurface(surfaceForPlayer);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets TextureView release the SurfaceTexture itself; the Surface
                // wrapper is released here and nulled so the next available texture starts clean.
                if (surfaceForPlayer != null) {
                    surfaceForPlayer.release();
                    surfaceForPlayer = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        // Each button gets its label string, a number, an icon drawable and an icon size;
        // getDimension returns pixels as a float and the cast truncates it, so 30.7 becomes 30.
        liveTvButton.setup(dashboardActivity.getString(R.string.str_dashboard_live_tv), 17,
                R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setup(dashboardActivity.getString(R.string.str_dashboard_movie), 17,
                R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesButton.setup(dashboardActivity.getString(R.string.str_dashboard_series), 17,
                R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnButton.setup(dashboardActivity.getString(R.string.str_dashboard_vpn), 17,
                R.drawable.ic_settings_vpn_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListButton.setup(dashboardActivity.getString(R.string.str_dashboard_app_list), 17,
                R.drawable.ic_settings_app, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgButton.setup(dashboardActivity.getString(R.string.str_dashboard_epg), 17,
                R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        // Recent, favourites and search pass 0 as the icon size instead of a dimension resource.
        recentButton.setup(dashboardActivity.getString(R.string.str_dashboard_recents), 17,
                R.drawable.new_ic_history, 0);
        favouritesButton.setup(dashboardActivity.getString(R.string.str_dashboard_favourites), 15,
                R.drawable.new_ic_favourites, 0);
        settingsButton.setup(dashboardActivity.getString(R.string.str_dashboard_settings), 17,
                R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpButton.setup(dashboardActivity.getString(R.string.str_dashboard_catch_up), 17,
                R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setup(dashboardActivity.getString(R.string.str_dashboard_recording), 15,
                R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        multiScreenButton.setup(dashboardActivity.getString(R.string.str_dashboard_multi_screen), 17,
                R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setup(dashboardActivity.getString(R.string.str_search), 17,
                R.drawable.ic_search_svg, 0);
        accountButton.setup(dashboardActivity.getString(R.string.settings_acc), 17,
                R.drawable.ic_dashboard_acc_info, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        twentyFourSevenButton.setup(dashboardActivity.getString(R.string.str_dashboard_247), 17,
                R.drawable.ic_247_video_white_24dp, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        remoteSupportButton.setup(dashboardActivity.getString(R.string.str_dashboard_remotesupport), 17,
                R.drawable.ic_share_screen_white_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        // Applies the same 1.7 focus scale to the remaining top-bar icons; reminderImage is bound
        // a few lines further down and gets its listener there.
        appListImage.setOnFocusChangeListener(new FocusScaleListener(appListImage, 1.7f));
        searchImage.setOnFocusChangeListener(new FocusScaleListener(searchImage, 1.7f));
        settingImage.setOnFocusChangeListener(new FocusScaleListener(settingImage, 1.7f));
        wifiImage.setOnFocusChangeListener(new FocusScaleListener(wifiImage, 1.7f));
        refreshImage.setOnFocusChangeListener(new FocusScaleListener(refreshImage, 1.7f));
        logoutImage.setOnFocusChangeListener(new FocusScaleListener(logoutImage, 1.7f));
        switchAccountImage.setOnFocusChangeListener(new FocusScaleListener(switchAccountImage, 1.7f));
        lockAppListImage.setOnFocusChangeListener(new FocusScaleListener(lockAppListImage, 1.7f));
        // Bound here rather than with the other icons, but still before bindData, which sets its
        // visibility from the remote config.
        reminderImage = view.findViewById(R.id.iv_reminder_list);
        reminderImage.setOnFocusChangeListener(new FocusScaleListener(reminderImage, 1.7f));
        reminderImage.setOnClickListener(this);
        /* setting listener */
        appListButton.setOnClickListener(this);
        accountButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        vpnButton.setOnClickListener(this);
        favouritesButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        multiScreenButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        switchAccountImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        wifiImage.setOnClickListener(this);
        refreshImage.setOnClickListener(this);
        logoutImage.setOnClickListener(this);
        appListImage.setOnClickListener(this);
        lockAppListImage.setOnClickListener(this);
        // The preview frame opens the full-screen player; playUrl removes this listener when there
        // is no URL and adds it back when a URL arrives.
        playerLayout.setOnClickListener(this);
        twentyFourSevenButton.setOnClickListener(this);
        remoteSupportButton.setOnClickListener(this);
        radioImage.setOnClickListener(this);
        // Initial focus goes to the Live TV button so remote-control navigation starts there.
        liveTvButton.requestFocus();
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so parameters must
     * travel in the arguments bundle, as newInstance does.
     */
    public DashboardFiveFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFiveFragment.
     */
    public static DashboardFiveFragment newInstance(String param1, String param2) {
        // The arguments bundle is kept by the framework across re-creation and read back in
        // onCreate.
        DashboardFiveFragment fragment = new DashboardFiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two fields are set here, before onCreateView, because bindViews, bindData and
        // every background task rely on them.
        dashboardActivity = (DashBoardActivity) getActivity();
        // A null static connection leaves this field null; bindData then skips the expiry date,
        // while loadChannel would dereference it.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            argParam1Value = getArguments().getString(ARG_PARAM1);
            argParam2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_five, container, false);
        // Analytics calls run before the views are bound and do not depend on them.
        DeviceInfoKt.touchAppName("Dashboard 5 layout",dashboardActivity);
        DeviceInfoKt.getAnalytics().trackScreen("5 layout");
        // Order matters: bindData writes into the views bindViews binds, and loadRadioAvailability
        // later changes radioImage visibility. Preview playback is not started here; onResume does
        // it.
        bindViews(view);
        bindData();
        loadRadioAvailability();
        return view;
    }

    @Override
    public void onDestroy() {
        // After release the player cannot be used again; this runs after onPause, so playback has
        // already been paused.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();  // Release MediaPlayer when no longer needed
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is raised before pause so an onPrepared callback delivered after this point
        // leaves the prepared stream unstarted.
        isPaused = true;
        if (mediaPlayer != null){
            mediaPlayer.pause();
        }
    }

    /* -------------------- Data Loading -------------------- */
    private void bindData() {
        // Loads the logo stored under the "app_logo" key, with logo_wide as the fallback drawable.
        CommonMethods.loadImageFromDb(dashboardActivity,"app_logo",appLogoImage, R.drawable.logo_wide);
        // May be null; every remote-config use in this method is guarded, and updateTicker also
        // checks it.
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // These two visibilities are only a default; when remoteConfig is present the checks
        // further down overwrite them.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountImage.setVisibility(View.VISIBLE);
            logoutImage.setVisibility(View.GONE);
        }else {
            switchAccountImage.setVisibility(View.GONE);
            logoutImage.setVisibility(View.VISIBLE);
        }
        // Reads the static connection directly rather than the field copied in onCreate.
        if (DashBoardActivity.connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // A TextView needs the selected state to scroll as a marquee without holding focus.
        accountNameText.setSelected(true);

        // Each flag in the remote config shows or hides one icon or button.
        if (remoteConfig!=null){
            if (remoteConfig.getRemind_me()){
                reminderImage.setVisibility(View.VISIBLE);
            }else {
                reminderImage.setVisibility(View.GONE);
            }

            if ( remoteConfig.isShowWIFI()){
                wifiImage.setVisibility(View.VISIBLE);
            }else {
                wifiImage.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings()){
                settingImage.setVisibility(View.VISIBLE);
            }else {
                settingImage.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowAppList()){
                appListButton.setVisibility(View.VISIBLE);
            }else {
                appListButton.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu()){
                lockAppListImage.setVisibility(View.VISIBLE);
            }else {
                lockAppListImage.setVisibility(View.GONE);
            }

            // The last writer wins for the switch-account and logout icons: with a config present,
            // the sub-user check overrides the app-name choice above, and a passing AccessChecker2
            // check then forces switch-account visible again. For example, sub-user enabled and
            // access granted leaves switch-account visible and logout hidden.
            if (UtilMethods.isSubUserProfileEnabled(remoteConfig)){
                switchAccountImage.setVisibility(View.GONE);
                logoutImage.setVisibility(View.VISIBLE);
            }else {
                switchAccountImage.setVisibility(View.VISIBLE);
                logoutImage.setVisibility(View.GONE);
            }

            if (AccessChecker2.checkAccess(remoteConfig,DashBoardActivity.connectionInfo)){
                switchAccountImage.setVisibility(View.VISIBLE);
                logoutImage.setVisibility(View.GONE);
            }
        }

        // Code-mode logins carry their server info as stored JSON, so the expiry is read
        // synchronously; other logins load it from the database on a background task.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);

                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            String expDate = modelServerinfo.getUserInfo().getExpDate();
                            // The stored expiry is in seconds and formatDate takes milliseconds,
                            // so "1700000000" becomes 1700000000000 ms before formatting as "dd
                            // MMM yyyy".
                            String formattedExpDate = UtilMethods.formatDate(Long.parseLong(expDate) * 1000L, "dd MMM yyyy");
                            expireDateText.setText(formattedExpDate);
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

                expireDateText.setSelected(true);

            } else {
                loadExpiryDate();
            }
        }

        // Runs last, after remoteConfig has been read at the top of this method.
        updateTicker();
    }

    /**
     * Queries the stored user info off the main thread and sets the expiry text in onPostExecute.
     * A null result leaves the text untouched; a null or empty expiry shows the unlimited string;
     * a non-numeric expiry shows "N/A".
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public Void doInBackground(Void... voids) {
                // connectionInfo must be non-null here; bindData calls this only inside its null
                // check.
                userInfo = ContentRepository.init(dashboardActivity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Same seconds-to-milliseconds conversion as in bindData: "1700000000"
                            // becomes 1700000000000 ms.
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));

                    // Falls back to the unlimited string if formatDate produced an empty result.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }

                    expireDateText.setSelected(true);
                }
            }
        }.execute();
    }

    /**
     * Prepares and starts one stream in the preview. A null or empty URL shows the no-content text
     * and detaches the preview click, so there is no channel to open full screen. Otherwise the
     * player is reset and loaded asynchronously, and the listeners decide between starting, moving
     * to the next channel and showing no-content.
     */
    private void playUrl(final String url) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(url));
        if (url != null && !url.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.GONE);
            // Re-attaches the preview click that an earlier empty URL may have removed.
            playerLayout.setOnClickListener(this);
            try {
                // reset returns the player to its idle state so setDataSource can be called again
                // after a previous stream, in whatever state that stream ended.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                // Sends exactly one request header, whose name and value both come from the remote
                // config.
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(dashboardActivity, Uri.parse(url), headers);
                // Listeners are attached after prepareAsync, but the player was created on the
                // main thread, so its callbacks are delivered through the main looper and cannot
                // run before this method returns.
                mediaPlayer.prepareAsync();  // Prepare the media player asynchronously
                progressBar.setVisibility(View.VISIBLE);

                // Attach the listener for the prepared event
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer preparedPlayer) {
                        // Only start playback while the fragment is not paused
                        if (!isPaused) {
                            // Start the MediaPlayer
                            progressBar.setVisibility(View.GONE);
                            // When the fragment was paused during preparation the player stays
                            // prepared but unstarted; onResume then calls loadChannel, which
                            // resets and reloads it.
                            mediaPlayer.start();
                            isVideoReady = true;
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        UtilMethods.logDebug("groupList123_error", String.valueOf(what));
                        // While the group has a next channel, each playback error advances
                        // retryCount, and loadChannel uses that count as the index into the first
                        // group's channel list, so the preview moves to the next channel. For
                        // example, after two errors index 2, the third channel, is tried. Returning
                        // true marks the error as handled, so MediaPlayer does not follow it with
                        // an OnCompletionListener call.
                        // Once requestStop has run, errors no longer trigger a reload, so leaving
                        // the account does not restart playback.
                        if (!isStopRequested && hasNextChannel) {
                            retryCount++;
                            loadChannel(retryCount);
                        } else {
                            // With no next channel, or after requestStop, the failure is final and
                            // the user sees the no-content message.
                            progressBar.setVisibility(View.GONE);
                            noContentText.setVisibility(View.VISIBLE);
                        }
                        return true;
                    }
                });

                // Only the buffering start and end events change the spinner; returning false
                // leaves other info events unhandled.
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int i1) {
                        UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));
                        // Handle buffering events
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);  // Show loading spinner when buffering starts
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);  // Hide loading spinner when buffering ends
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerLayout.setOnClickListener(null);
        }
    }

    /**
     * Resolves which channel to preview and its URL on a background thread, then plays it on the
     * main thread. onPreExecute shows the spinner and clears isVideoReady before the query starts;
     * a null streamUrl reaching playUrl shows the no-content text.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannel(final int currentIndex) {
        new BackgroundTask<Void, Void>() {
            public String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                isVideoReady = false;
            }

            @Override
            public Void doInBackground(Void... unused) {
                // Only the category name of the first returned item is used, to choose which
                // group's channels to preview.
                List<LiveChannelModel> liveChannelList = ContentRepository.init(dashboardActivity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel liveWithEpgCurrent = ContentRepository.init(dashboardActivity).getLiveWithEpgCurrent(connectionInfo.getUid());
                // Reset before the choice below so a stored current channel, or an index out of
                // range, never leaves an earlier true value behind.
                hasNextChannel = false;
                // A current channel stored in the repository takes priority, and in that case
                // currentIndex is ignored and no retry follows an error. Otherwise the
                // channel at currentIndex is taken from the category of the first raw live
                // channel.
                if (liveWithEpgCurrent == null) {
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelsWithEpg = ContentRepository.init(dashboardActivity)
                                .getLiveChannelsWithEpg(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(liveChannelsWithEpg));
                        // Worked example with a group of 3 channels: index 1 selects the second
                        // channel and sets hasNextChannel because 3 > 2; index 2 selects the third
                        // with hasNextChannel false, so the next error stops retrying. With an
                        // index of 3 or more this branch is skipped and currentChannel keeps its
                        // previous value.
                        if (liveChannelsWithEpg != null && liveChannelsWithEpg.size() > currentIndex) {
                            currentChannel = liveChannelsWithEpg.get(currentIndex);
                            hasNextChannel = liveChannelsWithEpg.size() > currentIndex + 1;
                        }
                    }
                } else {
                    currentChannel = liveWithEpgCurrent;
                }

                LiveChannelModel channel;
                // The assignment inside the condition both null-checks the channel's live model
                // and keeps it for building the URL.
                if (currentChannel != null && (channel = currentChannel.getLiveTVModel()) != null) {
                    // A stream id that already contains "http" is played as given; any other id is
                    // turned into a full "live" URL by buildStreamUrl with the "ts" extension and
                    // the channel's TS and M3U8 links.
                    if (channel.getStream_id().contains("http")) {
                        streamUrl = channel.getStream_id();
                    } else {
                        streamUrl = CommonMethods.buildStreamUrl(dashboardActivity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread, which playUrl needs because it touches views and sets
                // the player's listeners.
                playUrl(streamUrl);
            }
        }.execute();
    }

    @Override
    public void onResume() {
        // Also runs after the first onCreateView, so this is where the preview first starts. It
        // resumes at the current retryCount index, not at 0, and any exception while starting the
        // task is swallowed.
        super.onResume();
        isPaused = false;
        try {
            loadChannel(retryCount);  // Reload channel when the fragment resumes
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to analytics before the switch, including clicks on ids with no
        // case.
        DeviceInfoKt.getAnalytics().trackClick(view,this);
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_livetv:
                // Live TV and 24/7 both open the "live" stream type and differ only in this static
                // flag, which has to be set before openStreamType runs.
                AppConstants.is247Mode = false;
                openStreamType("live");
                break;
            case R.id.ll_movies:
                openStreamType("movie");
                break;
            case R.id.ll_series:
                openStreamType("series");
                break;
            case R.id.ll_epg:
                // Several cases open shared screens and select their content with a "media_type"
                // extra, always passing the connection under "connectionInfoModel".
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig,dashboardActivity,connectionInfo);
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // An unsubscribed user with a loaded rewarded ad and in-app subscription enabled
                // is offered the ad first; otherwise the VPN screen opens only when the config's
                // VPN flag is on, and a no-permission toast is shown when it is off or the config
                // is missing.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(dashboardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else {
                    if (remoteConfig!=null && remoteConfig.isIs_vpn_on()){
                        intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", AppConstants.REQ_VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    }else {
                        Toast.makeText(dashboardActivity,dashboardActivity.getResources().getString(R.string.no_permission),Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_catch_up:
                // Opens catch-up only when UtilMethods.canAccessCatchUp allows it for the current
                // config; otherwise a no-permission toast is shown.
                if (UtilMethods.canAccessCatchUp(remoteConfig)){
                    intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                }else {
                    Toast.makeText(dashboardActivity,dashboardActivity.getResources().getString(R.string.no_permission),Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:
                openRecordings();
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            // The search icon in the top bar and the search button share one case, as do the
            // app-list icon and button below.
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                // Settings sub-screens are chosen by the "req_name" constant together with a
                // numeric "req_tag"; both must match what SettingsFragmentActivity expects.
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.ll_account:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.ll_247:
                AppConstants.is247Mode = true;
                openStreamType("live");
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ll_remotesupport:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.REQ_REMOTE_SUPPORT);
                intent.putExtra("req_tag", 6);
                // Reads the static connection rather than the field copied in onCreate.
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_logout:
                // Logout goes through a confirmation; only onConfirm stops the EPG loader flag and
                // calls requestStop, while cancel just closes the dialog.
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        EpgLoader.isActive = false;
                        requestStop();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_switch_account:
                // Unlike logout, switching account needs no confirmation and does not set
                // isStopRequested, so later playback errors can still trigger retries.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(dashboardActivity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_wifi:
                // Opens the system Wi-Fi settings through the standard platform action.
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // When the Android TV settings app is installed its main screen is
                            // launched by an explicit component; otherwise the generic system
                            // settings action is used. A launch failure, such as no matching
                            // activity, is caught and shown as a toast.
                            if (UtilMethods.isAppInstalled(dashboardActivity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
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
                break;

            case R.id.iv_refresh:

                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;

            // Opens the live screen in radio mode; the icon only becomes visible once
            // loadRadioAvailability has found recent channels.
            case R.id.iv_radio:
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;

            case R.id.iv_lock_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;

            case R.id.iv_reminder_list:
                intent = new Intent(dashboardActivity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;

            // currentChannel is copied into a local first because a background loadChannel may
            // replace it; nothing opens until a channel with a live model has been resolved.
            case R.id.fl_player:
                LiveChannelWithEpgModel channelToOpen = currentChannel;
                if (channelToOpen == null || channelToOpen.getLiveTVModel() == null) {
                    break;
                }
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                intent.putExtra("currentPlayingChannel", channelToOpen);
                // The full-screen player receives the channel itself plus its category name so it
                // can open inside the right group.
                intent.putExtra("currentlySelectedGroupName", channelToOpen.getLiveTVModel().getCategory_name());
                dashboardActivity.startActivity(intent);
                break;

            case R.id.ivNotification:
                Intent notificationIntent= new Intent(dashboardActivity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;
        }
    }

    /**
     * Hands the stream type to UtilMethods.openStreamType with the current connection; the Live TV
     * and 24/7 cases set AppConstants.is247Mode before calling this.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String streamType) {
        UtilMethods.openStreamType(dashboardActivity, connectionInfo, streamType);
    }

    /**
     * When the recording plugin package is installed, finds every ACTION_SEND handler whose
     * package name contains that package name and builds an explicit intent for each, carrying
     * colors, remote config and storage path. The first becomes the chooser's target and the rest
     * are extra choices. Without the plugin, opens the settings screen that offers it.
     */
    private void openRecordings() {
        if (CommonMethods.isPackageInstalled(dashboardActivity,AppConstants2.SHARE_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            String pkgName = "";
            PackageManager packageManager = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Matches activities able to receive ACTION_SEND with any MIME type; flags 0 applies
            // no extra filtering.
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resolveInfo = resInfos.get(i);
                pkgName = resolveInfo.activityInfo.packageName;
                if (pkgName.contains(AppConstants2.SHARE_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(pkgName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // The color model is filled from this app's color resources and passed as
                    // JSON, which lets the receiving package draw its list in matching colors.
                    ColorModel cmodel = new ColorModel();
                    cmodel.setUnselected_btn_color(dashboardActivity.getResources().
                            getColor(R.color.unselected_btn_color));
                    cmodel.setUnselected_categoryList(dashboardActivity.getResources().
                            getColor(R.color.unselected_categoryList));
                    cmodel.setSelected_color(dashboardActivity.getResources().
                            getColor(R.color.selected_color));
                    cmodel.setFocused_selected_color(dashboardActivity.getResources().
                            getColor(R.color.focused_selected_color));
                    cmodel.setSelected_categoryList(dashboardActivity.getResources().
                            getColor(R.color.selected_categoryList));
                    cmodel.setSecondary_text_color(dashboardActivity.getResources().
                            getColor(R.color.secondary_text_color));
                    cmodel.setColor_dialog_bg(dashboardActivity.getResources().
                            getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    cmodel.setTab_selected(dashboardActivity.getResources().
                            getColor(R.color.tab_selected));
                    cmodel.setFocused_color(dashboardActivity.getResources().
                            getColor(com.fof.android.vlcplayer.R.color.focused_color));
                    Gson gson = new Gson();
                    String cmodeljson = gson.toJson(cmodel);
                    // Gson serializes a null remoteConfig as the string "null", so the bundle
                    // entry is always present.
                    String remoteConfigModel = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModel);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("colorModelforrecording", cmodeljson);
                    bundle.putString("currently_selected_background_image", AppConstants2.SELECTED_BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getSelectedPath());
                    intent.setPackage(pkgName);
                    targetShareIntents.add(intent);
                }
            }
            // With no matching handler the only result is a line on standard output, and no screen
            // is opened.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // Example with three matching handlers: the first is removed from the list and
                // wrapped by the chooser, and the remaining two are attached as initial intents,
                // so the chooser offers all three.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            // The plugin is missing, so the settings screen with the recording-plugin request is
            // opened instead.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            dashboardActivity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioAvailability() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... unused) {
                channelList = ContentRepository.init(dashboardActivity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (channelList != null) {
                    if (!channelList.isEmpty()) {
                        hasRadioStreams = true;
                        radioImage.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioStreams = false;
                    }
                } else {
                    hasRadioStreams = false;
                }
            }
        }.execute();
    }
}
