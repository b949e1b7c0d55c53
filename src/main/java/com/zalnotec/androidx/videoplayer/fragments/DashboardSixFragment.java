/*
 * Runs a TV-style dashboard screen that shows menu tiles, account details, an announcement ticker
 * and a small live-channel preview, and opens other activities when items are clicked.
 * onCreateView calls bindViews first, which looks up the views, creates the MediaPlayer, attaches
 * it to the TextureView and registers this fragment as click listener. It then calls bindData,
 * which sets icon visibility from the remote config and user mode, fills in the account name,
 * expiry date and ticker, and starts the preview through loadChannelAt. loadChannelAt and playUrl
 * share errorCount, currentChannel, paused and playbackStarted: each playback error raises
 * errorCount and loads the channel at that index, and onPause and onResume pause playback or
 * reload it. onClick maps each view id to an activity launch, a confirm dialog or a system
 * settings screen.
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

public class DashboardSixFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads; the two must match or the arguments
     * come back null.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardSixFragment";
    /**
     * Connection taken from the fragment arguments; its uid keys every repository query here. It
     * stays null when no arguments were set, and then the expiry block in bindData is skipped.
     */
    private ConnectionInfoModel connectionInfo;
    /**
     * Read from the arguments but not used again in the code shown.
     */
    private String secondArg;

    /**
     * Shown when playUrl finds no URL or setDataSource fails, and hidden when a source is set.
     */
    TextView noContentText;

    /**
     * Filled by loadLiveChannels from the repository's recent live channels; the list is replaced,
     * not appended to.
     */
    List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * Set in onCreate, before onCreateView, and used for context, string resources and activity
     * starts throughout.
     */
    DashBoardActivity activity;
    MastermindDashboardTextView livetv, movies, series, appList, search, epg, vpn, recent, favourites, settings, catchUp, recording,multiScreen,account,refreshData;
    TextView accountName,expireDate;
    ImageView appLogo, notificationIcon, reminderIcon,appListIcon,switchAccountIcon,logoutIcon,searchIcon,settingsIcon,refresh,wifi,lockAppListIcon;
    ModelNotifications notifications;
    RemoteConfigModel remoteConfig;
    private RelativeLayout tickerLayout;
    /**
     * True only when loadLiveChannels found at least one recent live channel.
     */
    boolean hasReminders = false;
    /**
     * Created in bindViews and released in onDestroy. Every preview load reuses this single
     * instance.
     */
    MediaPlayer mediaPlayer;
    /**
     * True only after onPrepared has started playback. loadChannelAt resets it to false, so
     * onPause never calls pause() on a player that is still being reset or prepared.
     */
    boolean playbackStarted = false;
    /**
     * Counts preview playback errors and also serves as the channel index for loadChannelAt. At 0
     * the last played channel is used; after two errors index 2, the third channel of the first
     * live group, is tried. No shown code resets it, so onResume continues from the last failing
     * index.
     */
    int errorCount = 0;
    /**
     * Set in onPause and cleared in onResume; onPrepared checks it so a prepare that finishes
     * while the fragment is paused does not start sound and video.
     */
    boolean paused = false;
    private FrameLayout playerContainer;
    private TextureView textureView;
    /**
     * Wraps the TextureView's SurfaceTexture while it exists. It is created in
     * onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed.
     */
    private Surface previewSurface;
    private ProgressBar progressBar;
    /**
     * Written by the background step of loadChannelAt and read by onClick to open the full-screen
     * player; null means no channel could be picked.
     */
    private LiveChannelWithEpgModel currentChannel;
    private ImageView radio;
    private TextView tickerTitle;
    private MarqueeView tickerText;
    /**
     * Set by logout so the player's error listener stops loading further channels once the profile
     * switch has begun.
     */
    boolean loggingOut = false;
    public DashboardSixFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the connection as a Parcelable and the second value as a String under the ARG keys;
     * onCreate reads them back under the same keys.
     */
    public static DashboardSixFragment newInstance(ConnectionInfoModel connectionInfoModel, String param2) {
        DashboardSixFragment fragment = new DashboardSixFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, connectionInfoModel);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a DashBoardActivity; any other host makes it throw
        // ClassCastException.
        activity = (DashBoardActivity) getActivity();
        // With no arguments both connectionInfo and secondArg stay null.
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        DeviceInfoKt.touchAppName("Dashboard 6 layout",activity);
        DeviceInfoKt.getAnalytics().trackScreen("6 layout");
        View view = inflater.inflate(R.layout.fragment_dashboard_six, container, false);
        // bindViews must run before bindData, because bindData writes to the looked-up views and
        // its preview load uses progressBar and mediaPlayer, which bindViews creates.
        bindViews(view);
        bindData();
        // Runs in the background; when it finishes it can make the radio icon visible.
        loadLiveChannels();
        return view;
    }

    /**
     * Sets visibility and text from preferences, the remote config and the connection, then shows
     * the ticker and starts the preview. The visibility blocks run in order and later ones
     * overwrite earlier ones.
     */
    private void bindData() {
        CommonMethods.loadImageFromDb(activity,"app_logo",appLogo,R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String userMode = MyApplication.getInstance().getPrefManager().getUserMode();
        // Default choice between the switch-account and logout icons from the user mode. The
        // remote-config and sub-profile blocks below may overwrite it.
        if (userMode != null && userMode.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        if(remoteConfig.getRemind_me()){
            reminderIcon.setVisibility(View.VISIBLE);
        }else {
            reminderIcon.setVisibility(View.GONE);
        }

        // The account name comes from the static DashBoardActivity.connectionInfo, not from the
        // connection passed in the arguments.
        if (DashBoardActivity.connectionInfo != null) {
            CommonMethods.showProfileName(accountName, DashBoardActivity.connectionInfo);
        } else {
            accountName.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()){
                wifi.setVisibility(View.VISIBLE);
            }else {
                wifi.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()){
                settingsIcon.setVisibility(View.VISIBLE);
            }else {
                settingsIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()){
                appList.setVisibility(View.VISIBLE);
            }else {
                appList.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()){
                lockAppListIcon.setVisibility(View.VISIBLE);
            }else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // Overwrites the user-mode choice made above. For example, in "Purple IPTV" mode with
            // logout enabled, the logout icon is shown instead of the switch icon.
            if (UtilMethods.isLogoutEnabled(remoteConfig)){
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            }else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Checked last, so when switching is allowed the switch icon is shown even if the
            // block before it chose logout.
            if (AccessChecker2.canSwitchAccount(remoteConfig, DashBoardActivity.connectionInfo)){
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        if(connectionInfo != null) {
            // In code mode the expiry comes from JSON kept on the connection; in the other mode
            // loadExpireDate reads it from the database.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            String expDateStr = modelServerinfo.getUserInfo().getExpDate();
                            // The expiry is read as seconds and multiplied by 1000 because
                            // formatDate takes milliseconds: a stored value of 1700000000 becomes
                            // 1700000000000 before formatting.
                            String exp = UtilMethods.formatDate(Long.parseLong(expDateStr) * 1000, "dd MMM yyyy");
                            expireDate.setText(exp);
                        } else {
                            expireDate.setText("N/A");
                        }
                    } else {
                        expireDate.setText("N/A");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    expireDate.setText("N/A");
                }
            } else {
                // Xtream mode
                loadExpireDate();
            }
        }

        // Checks the activity's remoteConfig field, not this fragment's copy. When a sub-profile
        // name exists, it replaces the account name and forces the switch icon.
        if (CommonMethods.isSubUserProfileEnabled(activity.remoteConfig)) {
            if (connectionInfo != null && connectionInfo.getSub_profile_name() != null) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
                accountName.setVisibility(View.VISIBLE);
                accountName.setText(connectionInfo.getSub_profile_name());
            }
        }
        // A TextView's marquee scrolls only while the view is selected or focused, so selecting it
        // lets a long name scroll when the layout uses marquee ellipsizing.
        accountName.setSelected(true);
        setupTicker();
        // errorCount is 0 on first creation, so the first load tries the last played channel.
        loadChannelAt(errorCount);
    }

    /**
     * Picks a channel off the main thread and plays it on the main thread. The last played channel
     * is used at index 0; at any other index, or when there is no last played channel, the index
     * selects a channel from the first live group.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(int index) {
        new BackgroundTask<Void, Void>() {
            // Written by doInBackground and passed to playUrl in onPostExecute. Each load creates
            // a new task, so it starts null, and it stays null when no channel or stream id is
            // found.
            private String streamUrl;
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                // Cleared before the player is reset so that onPause does not pause a player that
                // has not started.
                playbackStarted = false;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                playUrl(streamUrl);
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    List<LiveChannelModel> groupList = ContentRepository.init(activity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                    LiveChannelWithEpgModel first = ContentRepository.init(activity).getLiveWithEpgCurrent(connectionInfo.getUid());
                    // A positive index skips the last played channel even when one exists, so each
                    // retry after an error moves through the first live group.
                    if (first == null || index > 0) {
                        // fall back to the channel at the given index of the first live group
                        currentChannel = null;
                        if (groupList != null && !groupList.isEmpty()) {
                            List<LiveChannelWithEpgModel> liveChannelList = ContentRepository.init(activity).getLiveChannelsWithEpg(connectionInfo.getUid(), groupList.get(0).getCategory_name());
                            UtilMethods.debugLog("groupList123_liveChannelList", String.valueOf(liveChannelList));
                            // An index past the end of the group leaves currentChannel null
                            // instead of throwing.
                            if (liveChannelList != null && liveChannelList.size() > index) {
                                currentChannel = liveChannelList.get(index);
                            }
                        }
                    } else {
                        currentChannel = first;
                    }
                    // When no channel was chosen, streamUrl stays null, and playUrl then shows the
                    // no-content text.
                    if (currentChannel != null) {
                        LiveChannelModel liveTVModel = currentChannel.getLiveTVModel();
                        if (liveTVModel != null) {
                            // A stream id that contains "http" is taken as a complete URL; any
                            // other id is turned into a live URL from the connection with the "ts"
                            // extension.
                            if (liveTVModel.getStream_id().contains("http")) {
                                streamUrl = liveTVModel.getStream_id();
                            } else {
                                streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveTVModel.getStream_id(), "ts",liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Plays one URL in the preview. A null or empty URL, or a missing player, shows the no-content
     * text and removes the click listener from the player area, so the full-screen shortcut stops
     * responding until a later load finds a stream.
     */
    private void playUrl(String url) {
        // Example: when the first live group holds one channel and it fails, errorCount becomes 1,
        // size 1 is not greater than 1, the URL is null, and the error chain stops at the
        // no-content text.
        UtilMethods.debugLog("groupList123_url", String.valueOf(url));
        if (url == null || url.equalsIgnoreCase("") || mediaPlayer == null) {
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
            return;
        }
        if (mediaPlayer != null) {
            noContentText.setVisibility(View.GONE);
            // Adds the full-screen click back, since an earlier empty load may have removed it.
            playerContainer.setOnClickListener(this);
            try {
                // reset() puts the player back in the idle state, which MediaPlayer requires
                // before setDataSource can be called on a player that already had a source.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                // Sends one request header whose key and value both come from the remote config.
                headers.put(remoteConfig.getOnlineHeaderKey(),remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(url), headers);
                // Preparation runs asynchronously; the listeners set below react when it succeeds,
                // fails or buffers.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // When the fragment was paused during preparation, the player stays
                        // prepared but is not started; onResume then starts a fresh load.
                        if (!paused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            playbackStarted = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        UtilMethods.debugLog("groupList123_error", String.valueOf(what));
                        // move on to the next channel of the group
                        errorCount++;
                        // Once logout has started no further load is scheduled, although
                        // errorCount still increases.
                        if (!loggingOut) {
                            loadChannelAt(errorCount);
                        }
                        return true;
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        UtilMethods.debugLog("groupList123_onInfo", String.valueOf(what));
                        // Shows the spinner while MediaPlayer reports buffering and hides it when
                        // buffering ends. Returning false leaves these events unconsumed.
                        if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Loads the stored Xtream user info in the background and writes the formatted expiry in
     * onPostExecute. If no user info is found, the expiry text is left unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {
        BackgroundTask<Void, Void> voidVoidBackgroundTask = new BackgroundTask<Void, Void>() {

            private XstreamUserInfoModel userInfo;
            private String expireText;

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    userInfo = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (userInfo != null) {
                    // A null or empty expiry is shown as unlimited, and a numeric one is taken as
                    // seconds and multiplied by 1000 before formatting.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expireText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expireText = "N/A";
                        }
                    } else {
                        expireText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.debugLog("expire123_",String.valueOf(expireText));
                    // Falls back to the unlimited text if formatting returned an empty string.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDate.setText(expireText);
                    } else {
                        expireDate.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        };
        voidVoidBackgroundTask.execute();
    }

    /**
     * Reads the stored notifications JSON and shows its title and message in the scrolling ticker,
     * but only when the remote config turns the dashboard ticker on. Both a missing notification
     * and a disabled flag hide the whole ticker layout.
     */
    private void setupTicker() {
        Gson gson = new Gson();
        String json = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = gson.fromJson(json, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the views, creates the preview player and attaches it to the TextureView, sets up
     * the tiles and focus scaling, and registers this fragment as the click listener for every
     * item that onClick handles.
     */
    private void bindViews(View view) {
        livetv = view.findViewById(R.id.ll_livetv);
        movies = view.findViewById(R.id.ll_movies);
        series = view.findViewById(R.id.ll_series);
        epg = view.findViewById(R.id.ll_epg);
        vpn = view.findViewById(R.id.ll_vpn);
        recent = view.findViewById(R.id.ll_recent);
        favourites = view.findViewById(R.id.ll_favourite);
        settings = view.findViewById(R.id.ll_settings);
        catchUp = view.findViewById(R.id.ll_catch_up);
        recording = view.findViewById(R.id.ll_recording);
        multiScreen = view.findViewById(R.id.ll_multi_screen);
        search = view.findViewById(R.id.ll_search);
        appList = view.findViewById(R.id.ll_app_list);
        account = view.findViewById(R.id.ll_account);
        refreshData = view.findViewById(R.id.ll_refresh_data);
        noContentText = view.findViewById(R.id.txt_no_content);
        // Hidden at first; playUrl shows it when there is nothing to play.
        noContentText.setVisibility(View.GONE);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refresh = view.findViewById(R.id.iv_refresh);
        wifi = view.findViewById(R.id.iv_wifi);
        accountName = view.findViewById(R.id.tv_account_name);
        expireDate = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);

        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);

        playerContainer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);

        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon follows a setting read through UtilMethods, separately from the
        // remote config.
        if (!UtilMethods.isNotificationHidden(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // Releases a player left over from an earlier view of this fragment before replacing it,
        // so two native players are not kept alive at once.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // The player has no video surface until the TextureView reports its SurfaceTexture as
        // available. A load that starts earlier still plays, and video output begins once the
        // surface is attached.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    previewSurface = new Surface(surface);
                    mediaPlayer.setSurface(previewSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself when it is
                // destroyed.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (previewSurface != null) {
                    previewSurface.release();
                    previewSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // Each tile gets its label, drawable and size values through its own setup method.
        livetv.setup(activity.getString(R.string.str_dashboard_live_tv), 15, R.drawable.new_ic_tv,0);
        movies.setup(activity.getString(R.string.str_dashboard_movie), 15, R.drawable.new_ic_movies,0);
        series.setup(activity.getString(R.string.str_dashboard_series), 15, R.drawable.new_ic_series,0);
        vpn.setup(activity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appList.setup(activity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epg.setup(activity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recent.setup(activity.getString(R.string.str_dashboard_recents), 15, R.drawable.new_ic_history,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        favourites.setup(activity.getString(R.string.str_dashboard_favourites), 15, R.drawable.new_ic_favourites,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        settings.setup(activity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUp.setup(activity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recording.setup(activity.getString(R.string.str_dashboard_recording), 17, R.drawable.new_ic_recording,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreen.setup(activity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        search.setup(activity.getString(R.string.str_search), 15, R.drawable.ic_search_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        account.setup(activity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshData.setup(activity.getString(R.string.settings_refresh_data), 15, R.drawable.ic_refresh_white_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        // Its visibility here comes only from the layout; loadLiveChannels can later make it
        // visible, and no shown code hides it.
        radio = view.findViewById(R.id.iv_radio);
        radio.setOnFocusChangeListener(new FocusScaleListener(radio, 1.7f));
        radio.setOnClickListener(this);

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon,1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon,1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon,1.7f));
        wifi.setOnFocusChangeListener(new FocusScaleListener(wifi,1.7f));
        refresh.setOnFocusChangeListener(new FocusScaleListener(refresh,1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon,1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon,1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon,1.7f));

        appList.setOnClickListener(this);
        account.setOnClickListener(this);
        search.setOnClickListener(this);
        livetv.setOnClickListener(this);
        movies.setOnClickListener(this);
        series.setOnClickListener(this);
        epg.setOnClickListener(this);
        vpn.setOnClickListener(this);
        favourites.setOnClickListener(this);
        catchUp.setOnClickListener(this);
        recording.setOnClickListener(this);
        refreshData.setOnClickListener(this);
        multiScreen.setOnClickListener(this);
        settings.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recent.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifi.setOnClickListener(this);
        refresh.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // playUrl may remove this listener when there is nothing to play and adds it back when a
        // source is set.
        playerContainer.setOnClickListener(this);
        // Gives the Live TV tile initial focus so remote-control navigation starts there.
        livetv.requestFocus();
    }

    /**
     * Logs every click to analytics, then dispatches on the view id. Most branches start an
     * activity with the connection and a media_type or req_name extra that tells the target what
     * to show.
     */
    @Override
    public void onClick(View v) {
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        Intent intent;
        switch (v.getId()){
            case R.id.fl_player:
                // A click on the preview does nothing until a channel has been picked.
                if (currentChannel == null) {
                    break;
                }
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                // The full-screen player gets the static DashBoardActivity connection, together
                // with the preview channel and its category as the selected group.
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName",currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.ll_recording:
                openRecordings();
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            // The app-list tile and the app-list icon open the same screen.
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_PRIVATE_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            // The search tile and the search icon share this branch, just as the refresh icon and
            // the refresh tile share the one below.
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.iv_refresh:
            case R.id.ll_refresh_data:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_REFRESH_DATA);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            // Opens the system Wi-Fi settings screen through the standard Settings action.
            case R.id.iv_wifi:
                String wifiSettings = Settings.ACTION_WIFI_SETTINGS;
                Intent intentWifi = new Intent(wifiSettings);
                startActivity(intentWifi);
                break;
            case R.id.iv_switch_account:
                // Clears the static EpgLoader flag before navigating away for the account switch,
                // as the logout path also does.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity,connectionInfo, remoteConfig);
                break;
            case R.id.ll_account:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.iv_logout:
                // Logout runs only after the user confirms in the dialog; cancelling just
                // dismisses it.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning),new DialogCallbacks.DialogActionListener() {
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
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning),new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // Opens the Android TV settings app by its explicit component when
                            // that package is installed, and the generic system settings
                            // otherwise. If the launch throws, a short toast is shown instead.
                            if (UtilMethods.isAppInstalled(activity,"com.android.tv.settings")) {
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
                            Toast.makeText(activity,"Something went wrong",Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config allows it; otherwise a no-permission
                // toast appears.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)){
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                }else{
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission),Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig,activity,connectionInfo);
                break;
            case R.id.ll_vpn:
                // For users who are not subscribed, a loaded rewarded ad with in-app subscription
                // status on and a reward available is shown instead, and the method returns
                // without opening VPN. In every other case the VPN flag below decides.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    if (activity.rewardedAd != null) {
                        if (activity.remoteConfig.getSub_in_app_status()) {
                            if (CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                                CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                                return;
                            }
                        }
                    }
                }
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", AppConstants.REQ_VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission),Toast.LENGTH_LONG).show();
                }
                break;
            // Movies, Live TV and Series all go through openCategory with their stream type.
            case R.id.ll_movies:
                openCategory("movie");
                break;
            case R.id.ll_livetv:
                openCategory("live");
                break;
            case R.id.ll_series:
                openCategory("series");
                break;
        }
    }

    /**
     * If the recording plugin is installed, this sends it an explicit ACTION_SEND intent carrying
     * the app's colours, the remote config as JSON, the background image and the recording path.
     * Otherwise it opens the plugin screen in SettingsFragmentActivity.
     */
    private void openRecordings() {
        if(CommonMethods.isPackageInstalled(activity, AppConstants2.RECORDING_PLUGIN_PACKAGE)){
            List<Intent> sHARE = new ArrayList<>();

            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            // Keeps only the send targets whose package name contains the plugin package name.
            // Each match gets its own explicit intent aimed at that activity.
            for (int j = 0; j < resInfo.size(); j++)
            {
                ResolveInfo ri = resInfo.get(j);
                String packageName = ri.activityInfo.packageName;
                if(packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)){
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Colours are read from resources and sent as JSON, and the remote config is
                    // sent as JSON too.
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
                    String remoteConfigData = gson.toJson(remoteConfig);
                    String colorModelData = gson.toJson(colorModel);
                    Bundle args = new Bundle();
                    args.putString("colorModelforrecording", colorModelData);
                    args.putString("remoteConfigModelforrecording", remoteConfigData);
                    args.putString("reqtype", "showrecordinglist");
                    args.putString("currently_selected_background_image", AppConstants2.currentBackgroundImage);
                    intent.putExtra("showrecordinglist",args);
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("path",MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    sHARE.add(intent);
                }
            }
            // When no matching send target exists, nothing is launched and only a console line is
            // printed.
            if (sHARE.isEmpty())
            {
                System.out.println("Do not Have Intent");
            }
            else
            {
                // The first match becomes the chooser's main intent and the rest are added as
                // initial intents; with two matches, the chooser gets one main and one extra
                // entry.
                Intent intent = Intent.createChooser(sHARE.remove(0), "Choose app to share");
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, sHARE.toArray(new Parcelable[] {}));
                activity.startActivity(intent);
            }
        }else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the native player. The field keeps pointing at the released instance.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Pauses only a player that has actually started. During preparation, the paused flag
        // keeps onPrepared from starting it.
        if (mediaPlayer != null && playbackStarted) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears paused before the reload so that the new onPrepared can start playback.
        paused = false;
        try {
            // Restarts the preview at the current errorCount index. On first display this is a
            // second load after the one bindData starts; each ends in playUrl, which resets the
            // player before setting a new source.
            loadChannelAt(errorCount);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets loggingOut before the profile switch so that playback errors arriving afterwards do not
     * schedule new channel loads.
     */
    private void logout() {
        loggingOut = true;
        CommonMethods.switchProfile(activity,connectionInfo, remoteConfig);
    }

    /**
     * Reads recent live channels in the background. If the result is non-empty, it makes the radio
     * icon visible and records it in hasReminders.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                liveChannels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // A null result and an empty list both leave the radio icon as it was and set
                // hasReminders to false.
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasReminders = true;
                        radio.setVisibility(View.VISIBLE);
                    } else {
                        hasReminders = false;
                    }
                } else {
                    hasReminders = false;
                }
            }
        }.execute();
    }

    /**
     * Hands the stream type ("live", "movie" or "series") and the connection to the shared
     * UtilMethods.openStreamType, which opens that section.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(String type) {
        UtilMethods.openStreamType(activity,connectionInfo, type);
    }

}
