/*
 * Drives the seventeenth dashboard layout. It wires the menu tiles and icons to the app's screens,
 * and shows account details such as the profile name, the expiry date and a notification ticker.
 * It also plays a muted-style preview of a live channel in an embedded TextureView. onCreateView
 * binds the views first, then fills them from remote config and stored account data, then loads
 * recent channels. Each onResume starts a background lookup of a channel at retryCount; its URL
 * goes to playStream, and player errors bump retryCount and try the next channel. The player, its
 * Surface and the paused/videoStarted flags are shared between the lifecycle callbacks and the
 * player listeners.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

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
 * Every clickable view in the layout is routed to the single onClick below, which dispatches on
 * the view id.
 */
public class DashboardSevenTeenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardSevenTeenFrag";

    /**
     * Bundle keys used by newInstance and read back in onCreate into extraArg1 and extraArg2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    private String extraArg1;
    private String extraArg2;
    /**
     * Host activity, cast in onCreate; most calls here use it as the Context, the string source
     * and the owner of started activities.
     */
    private DashBoardActivity dashboardActivity;
    /**
     * Copied from DashBoardActivity's static field at creation, so later changes to that field are
     * not seen here unless bindData reads the static field directly, as it does for the profile
     * name.
     */
    private ConnectionInfoModel connectionInfo;
    /**
     * Remote config read in bindData; null disables every visibility toggle in that block and
     * makes playStream fall into its catch path when it builds headers.
     */
    private RemoteConfigModel remoteConfig;
    private ModelNotifications notifications;
    private ImageView notificationIcon;
    private ImageView reminderIcon;
    private ImageView appLogo;
    private ImageView logoutIcon;
    private ImageView switchAccountIcon;
    private ImageView wifiIcon;
    private ImageView settingIcon;
    private ImageView appListIcon;
    private ImageView lockAppListIcon;
    public ImageView refreshIcon;
    private ImageView searchIcon;
    private LinearLayout accountLayout;
    private SevenDashboardTextView liveTvButton;
    private SevenDashboardTextView moviesButton;
    private SevenDashboardTextView seriesButton;
    private SevenDashboardTextView epgButton;
    private SevenDashboardTextView recentButton;
    private SevenDashboardTextView favouriteButton;
    private SevenDashboardTextView settingsButton;
    private SevenDashboardTextView catchUpButton;
    private SevenDashboardTextView recordingButton;
    private SevenDashboardTextView multiScreenButton;
    private SevenDashboardTextView searchButton;
    private TextView expireDateText;
    private TextView accountNameText;
    private FrameLayout playerFrame;
    private TextureView videoTexture;
    private TextView noContentText;
    /**
     * Channel chosen by the last loadChannelAt; the player frame opens full-screen Live TV only
     * while this is non-null.
     */
    private LiveChannelWithEpgModel currentChannel;
    private ProgressBar playerProgress;
    /**
     * Index of the channel to try next; starts at 0 and only grows, once per player error, so
     * onResume retries from the last failed position.
     */
    private int retryCount = 0;
    /**
     * Set from the result of loadChannels; true only when the recent-channel list is non-null and
     * non-empty.
     */
    private boolean hasChannels = false;
    /**
     * Replaced in place by loadChannels with the repository's recent live channels, which may be
     * null.
     */
    private List<LiveChannelModel> channelList = new ArrayList<>();
    /**
     * Created once per view in bindViews and released in onDestroyView; playStream resets and
     * reuses it for each channel.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture while it is available and is released and cleared
     * when the texture is destroyed.
     */
    private Surface previewSurface;
    private ImageView radioIcon;
    private LinearLayout playlistLayout;
    private TextView tickerTitleText;
    private MarqueeView tickerText;
    private RelativeLayout tickerLayout;
    /**
     * Set just before switching profile so that a player error raised during logout does not start
     * another channel lookup.
     */
    private boolean isLoggingOut = false;

    public DashboardSevenTeenFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardSevenTeenFragment.
     */
    public static DashboardSevenTeenFragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle so they survive the fragment being recreated by the system
        // with the empty constructor.
        DashboardSevenTeenFragment fragment = new DashboardSevenTeenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is DashBoardActivity; any other host makes this cast throw.
        dashboardActivity = (DashBoardActivity) getActivity();
        // Read once here; connectionInfo may be null, in which case bindData skips the expiry
        // section entirely.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            extraArg1 = getArguments().getString(ARG_PARAM1);
            extraArg2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_dashboard_seventeen, container, false);

        // Records which dashboard layout is in use and reports the screen to analytics before any
        // view work.
        DeviceInfoKt.touchAppName("Dashboard 17 layout", dashboardActivity);
        DeviceInfoKt.getAnalytics().trackScreen("17 layout");

        // Order matters: bindData and loadChannels write into views, so bindViews must run first
        // to look them up and create the MediaPlayer.
        bindViews(root);
        bindData();
        loadChannels();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The player is recreated in bindViews on the next onCreateView, so releasing it here
        // matches the view's lifetime.
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is checked in onPrepared, so a stream that finishes preparing while paused is
        // not started.
        paused = true;

        // Pausing is only attempted after onPrepared started playback, because MediaPlayer rejects
        // pause in the idle or preparing states.
        if (mediaPlayer != null && videoStarted){
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared before the lookup so a stream prepared after resuming starts right away.
        paused = false;

        // Runs on every resume, including the first after onCreateView, and reloads the channel at
        // the current retry index; any exception from starting the task is swallowed.
        try {
            loadChannelAt(retryCount);
        } catch (Exception e) {
        }
    }

    private void bindData() {

        // Loads the stored logo for the "app_logo" key into the header image, falling back to the
        // wide logo drawable.
        CommonMethods.loadImageFromDb(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();

        // First guess at which account icon to show: one specific app name shows the
        // switch-account icon, any other name or null shows logout; the remote-config block below
        // may override this.
        final String appName = MyApplication.getInstance().getPrefManager().getAppName();
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Uses the activity's static field directly; when it is null the profile name falls back
        // to the "unknown" string.
        if (DashBoardActivity.connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // Each flag shows or hides its icon independently; with remoteConfig null, the icons keep
        // their layout defaults and the app-name choice above stands.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me())
                reminderIcon.setVisibility(View.VISIBLE);
            else
                reminderIcon.setVisibility(View.GONE);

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

            if (remoteConfig.isShowAppList())
                appListIcon.setVisibility(View.VISIBLE);
            else
                appListIcon.setVisibility(View.GONE);

            if (remoteConfig.isPrivate_menu())
                lockAppListIcon.setVisibility(View.VISIBLE);
            else
                lockAppListIcon.setVisibility(View.GONE);

            // Code users get logout, others get switch account, overriding the app-name choice;
            // the last write wins, so a code user that passes the access check below still ends up
            // with switch account visible and logout hidden.
            if (UtilMethods.isCodeUser(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // Applied after the code-user check so an allowed account always sees switch account,
            // whatever the earlier branches decided.
            if (AccessChecker2.isAccessAllowed(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Code-mode logins carry their account data as JSON in the connection; other logins read
        // the expiry from the local database in loadExpiryDate.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    // Any failure in parsing the JSON, parsing the expiry number or formatting
                    // lands in the catch below and shows "N/A".
                    ModelServerinfo model = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (model != null) {
                        if (model.getUserInfo() != null && model.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in seconds and is scaled to milliseconds before
                            // formatting: for example 86400 becomes 86400000.
                            String dateStr = UtilMethods.formatDate(Long.parseLong(model.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            expireDateText.setText(dateStr);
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
                loadExpiryDate();
            }
        }

        setupTicker();
    }

    /**
     * Shows the ticker only when saved notifications parse to a non-null object and the remote
     * config enables the dashboard ticker; every other case hides the whole ticker row.
     */
    private void setupTicker() {
        Gson gson = new Gson();
        // Gson returns null for a null or empty JSON string, which leads to the hidden-ticker
        // branch.
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);

        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        // doInBackground stores the user info in the task's field; onPostExecute turns it into
        // display text. With no stored user info, the expiry text is left untouched.
        new BackgroundTask<Void, Void>() {
            String expiryText = null;
            XstreamUserInfoModel userInfo = null;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The expiry text is only rewritten when the database returned user info for this
                // connection's uid.
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null &&
                            !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Seconds to milliseconds, as in the code-mode path; a non-numeric
                            // value becomes "N/A".
                            long timestamp = Long.parseLong(userInfo.getExpiry_date()) * 1000L;
                            expiryText = UtilMethods.formatDate(timestamp, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryText = "N/A";
                        }
                    } else {
                        // A null or empty expiry field is shown as unlimited rather than unknown.
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));

                    // Guards against formatDate returning an empty string, which also falls back
                    // to unlimited.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Needs connectionInfo, which bindData only lets through when it is non-null.
                ContentRepository repository = ContentRepository.init(dashboardActivity);
                userInfo = repository.getXstreamUserInfo(connectionInfo.getUid());

                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannels() {
        // The list is fetched in doInBackground and judged in onPostExecute; the radio icon
        // becomes visible only when at least one recent live channel exists, and stays as laid out
        // otherwise.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (channelList != null) {
                    if (!channelList.isEmpty()) {
                        hasChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasChannels = false;
                    }
                } else {
                    hasChannels = false;
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository repository = ContentRepository.init(dashboardActivity);
                // Overwrites the field, so a null result here is handled by the null branch in
                // onPostExecute.
                channelList = repository.getRecentLiveChannels();

                return null;
            }
        }.execute();
    }

    /**
     * Looks up every view, attaches focus scaling and this fragment as click listener, configures
     * the tiles, creates the MediaPlayer and hooks it to the TextureView, then gives initial focus
     * to the Live TV tile.
     */
    private void bindViews(View view) {
        liveTvButton = view.findViewById(R.id.ll_livetv);
        moviesButton = view.findViewById(R.id.ll_movies);
        seriesButton = view.findViewById(R.id.ll_series);
        epgButton = view.findViewById(R.id.ll_epg);
        recentButton = view.findViewById(R.id.ll_recent);
        favouriteButton = view.findViewById(R.id.ll_favourite);
        settingsButton = view.findViewById(R.id.ll_settings);
        catchUpButton = view.findViewById(R.id.ll_catch_up);
        recordingButton = view.findViewById(R.id.ll_recording);
        multiScreenButton = view.findViewById(R.id.ll_multi_screen);
        searchButton = view.findViewById(R.id.ll_search);
        accountLayout = view.findViewById(R.id.ll_account);
        playlistLayout = view.findViewById(R.id.llplaylist);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        playerFrame = view.findViewById(R.id.fl_player);
        videoTexture = view.findViewById(R.id.texture_view);
        noContentText = view.findViewById(R.id.txt_no_content);
        // Hidden until playStream finds no usable stream URL or fails to start one.
        noContentText.setVisibility(View.GONE);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        // Focused icons grow by a factor of 1.7, the same scale used for every header icon here.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        playerProgress = view.findViewById(R.id.progressBar_player);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon is only shown on non-phone devices.
        if (UtilMethods.isPhone(dashboardActivity)) {
            notificationIcon.setVisibility(View.GONE);
        } else {
            notificationIcon.setVisibility(View.VISIBLE);
        }

        // Created before the texture listener is set so onSurfaceTextureAvailable can attach the
        // surface as soon as the texture is ready.
        mediaPlayer = new MediaPlayer();
        videoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (mediaPlayer != null) {
                    // The player renders through a Surface built on the texture; without this call
                    // video would have no output.
                    previewSurface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(previewSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Releases the wrapper Surface and clears it so a later texture gets a fresh one.
                if (previewSurface != null) {
                    previewSurface.release();
                    previewSurface = null;
                }
                // Returning true tells TextureView that it may release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each tile gets its label, centred gravity, icon and the same icon size read from one
        // dimension resource and truncated to whole pixels.
        liveTvButton.setup(dashboardActivity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setup(dashboardActivity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesButton.setup(dashboardActivity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgButton.setup(dashboardActivity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setup(dashboardActivity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteButton.setup(dashboardActivity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsButton.setup(dashboardActivity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpButton.setup(dashboardActivity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setup(dashboardActivity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenButton.setup(dashboardActivity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setup(dashboardActivity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        multiScreenButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        playerFrame.setOnClickListener(this);

        radioIcon.setOnClickListener(this);

        // Gives D-pad navigation a starting point on TV devices.
        liveTvButton.requestFocus();
    }

    /**
     * Live TV, movies and series all open through one helper keyed by the stream type string.
     */
    private void openStreamList(final String streamType) {
        UtilMethods.openStreamType(dashboardActivity, connectionInfo, streamType);
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to analytics before dispatch, including clicks on ids that match
        // no case.
        DeviceInfoKt.getAnalytics().trackClick(view, this);
        switch (view.getId()) {
            case R.id.fl_player:
                // Ignores taps until a preview channel has been chosen.
                if (currentChannel == null) {
                    break;
                }
                Intent gotoLiveTv = new Intent(dashboardActivity, LiveTVActivity.class);
                gotoLiveTv.putExtra("media_type", "live_fullscreen");
                gotoLiveTv.putExtra("connectionInfoModel", connectionInfo);
                gotoLiveTv.putExtra("currentPlayingChannel", currentChannel);
                // The channel's category name is passed so Live TV opens with that group selected.
                gotoLiveTv.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                dashboardActivity.startActivity(gotoLiveTv);
                break;

            case R.id.ivNotification:
                Intent intent = new Intent(dashboardActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;

            case R.id.iv_radio:
                Intent gotoRadio = new Intent(dashboardActivity, LiveTVActivity.class);
                gotoRadio.putExtra("connectionInfoModel", connectionInfo);
                gotoRadio.putExtra("media_type", "radio_streams");
                startActivity(gotoRadio);
                break;

            case R.id.iv_reminder_list:
                Intent gotoReminderActivity = new Intent(dashboardActivity, RemainderListActivity.class);
                gotoReminderActivity.putExtra("connectionInfoModel", connectionInfo);
                gotoReminderActivity.putExtra("media_type", "catch_up");
                startActivity(gotoReminderActivity);
                break;

            case R.id.ll_livetv:
                openStreamList("live");
                break;

            case R.id.ll_movies:
                openStreamList("movie");
                break;

            case R.id.ll_series:
                openStreamList("series");
                break;

            case R.id.ll_epg:
                Intent gotoEpg = new Intent(dashboardActivity, CategoryListActivity.class);
                gotoEpg.putExtra("connectionInfoModel", connectionInfo);
                gotoEpg.putExtra("media_type", "epg");
                startActivity(gotoEpg);
                break;

            case R.id.ll_catch_up:
                // Catch-up is gated by remote config; without permission a long toast is shown
                // instead.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent gotoCatchUp = new Intent(dashboardActivity, CategoryListActivity.class);
                    gotoCatchUp.putExtra("connectionInfoModel", connectionInfo);
                    gotoCatchUp.putExtra("media_type", "catch_up");
                    startActivity(gotoCatchUp);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }
                break;

            // Opens an external recording app when one is installed, otherwise the screen that
            // offers it.
            case R.id.ll_recording:
                showRecordingList();
                break;

            case R.id.ll_multi_screen:
                Intent gotoMultiScreen = new Intent(dashboardActivity, MultiScreenActivity.class);
                gotoMultiScreen.putExtra("connectionInfoModel", connectionInfo);
                startActivity(gotoMultiScreen);
                break;

            case R.id.ll_search:
            case R.id.iv_search:
                Intent gotoSearch = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                gotoSearch.putExtra("connectionInfoModel", connectionInfo);
                gotoSearch.putExtra("media_type", "universal_search");
                startActivity(gotoSearch);
                break;

            case R.id.ll_recent:
                Intent gotoRecent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                gotoRecent.putExtra("connectionInfoModel", connectionInfo);
                gotoRecent.putExtra("media_type", "universal_history");
                startActivity(gotoRecent);
                break;

            case R.id.ll_favourite:
                Intent gotoFavourite = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                gotoFavourite.putExtra("connectionInfoModel", connectionInfo);
                gotoFavourite.putExtra("media_type", "universal_favourite");
                startActivity(gotoFavourite);
                break;

            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;

            case R.id.ll_account:
                Intent account = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                account.putExtra("connectionInfoModel", connectionInfo);
                account.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                account.putExtra("req_tag", 1);
                startActivity(account);
                break;

            case R.id.llplaylist:
                // The prompt depends on whether this is a code user; confirming stops the EPG
                // loader and then switches profile through logout.
                DialogUtils.showActionDialog(dashboardActivity, UtilMethods.isCodeUser(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Set before logout so that EPG loading is marked inactive before the
                        // profile changes.
                        EpgLoader.isActive=false;
                        logout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
                break;

            case R.id.iv_app_list:
            case R.id.ll_app_list:
                Intent gotoAppListActivity = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                gotoAppListActivity.putExtra("connectionInfoModel", connectionInfo);
                gotoAppListActivity.putExtra("req_name", AppConstants.REQ_APP_LIST);
                gotoAppListActivity.putExtra("req_tag", 22);
                startActivity(gotoAppListActivity);
                break;

            case R.id.iv_lock_app_list:
                Intent gotoLockAppListActivity = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                gotoLockAppListActivity.putExtra("connectionInfoModel", connectionInfo);
                gotoLockAppListActivity.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                gotoLockAppListActivity.putExtra("req_tag", 23);
                startActivity(gotoLockAppListActivity);
                break;

            case R.id.iv_logout:
                // Unlike the playlist prompt, this dialog dismisses itself in both callbacks
                // before acting.
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // A TV settings package, when installed, is opened at its main
                            // settings activity; otherwise the generic system settings screen is
                            // used.
                            final String settingsPackage = "com.android.tv.settings";
                            if (UtilMethods.isPackageInstalled(dashboardActivity, settingsPackage)) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The component name is the package name plus ".MainSettings",
                                // launched in a new task.
                                intent.setComponent(new ComponentName(settingsPackage, settingsPackage + ".MainSettings"));
                                startActivity(intent);
                            } else {
                                // Fallback for devices without the TV settings package.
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
                Intent gotoRefreshAccount = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                gotoRefreshAccount.putExtra("connectionInfoModel", connectionInfo);
                gotoRefreshAccount.putExtra("req_name", AppConstants.REQ_REFRESH);
                gotoRefreshAccount.putExtra("req_tag", 17);
                startActivity(gotoRefreshAccount);
                break;

            case R.id.ll_vpn:
                // A non-subscribed user with a loaded rewarded ad, in-app subscription enabled in
                // the activity's own remote config and a reward still available is offered the ad
                // to unlock the VPN.
                if (remoteConfig != null && (!remoteConfig.isIs_subscribed()) && dashboardActivity.rewardedAd != null
                        && dashboardActivity.remoteConfig.getSub_in_app_status() &&
                        CommonMethods.isRewardAvailable(dashboardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                            dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent gotoGetVPN = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    gotoGetVPN.putExtra("connectionInfoModel", connectionInfo);
                    gotoGetVPN.putExtra("req_name", AppConstants.REQ_VPN);
                    gotoGetVPN.putExtra("req_tag", 19);
                    startActivity(gotoGetVPN);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_upgrade_to_premium:
                Intent upgradePremium = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                upgradePremium.putExtra("connectionInfoModel", connectionInfo);
                upgradePremium.putExtra("req_name", AppConstants.REQ_UPGRADE_PREMIUM);
                upgradePremium.putExtra("req_tag", 20);
                startActivity(upgradePremium);
                break;

            case R.id.iv_switch_account:
                // Stops the EPG loader before navigating, as the playlist logout path does.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(dashboardActivity, connectionInfo, remoteConfig);
                break;
        }
    }

    /**
     * Hands the recording list to a separate app over a share intent, passing theme colours,
     * remote config and the recording path, or opens the install/setup screen when no such app is
     * present.
     */
    private void showRecordingList() {
        // The package filter is a name fragment; both the install check and the loop below use it.
        if (CommonMethods.isPackageInstalled(dashboardActivity, AppConstants2.sharePackageFilter)) {
            List intentList = new ArrayList();
            PackageManager pm = dashboardActivity.getPackageManager();

            // find all activities that accept a share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // A wildcard MIME type matches every activity that accepts generic sends, which are
            // then narrowed by package name.
            shareIntent.setType("*/*");
            List<ResolveInfo> shareResolveInfo = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < shareResolveInfo.size(); i++) {
                ResolveInfo resInfo = shareResolveInfo.get(i);
                String packageName = resInfo.activityInfo.packageName;
                // A substring match, so several packages can qualify and each gets its own
                // explicit intent.
                if (packageName.contains(AppConstants2.sharePackageFilter)) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("*/*");

                    // get remoteConfigModel object as a string
                    Gson gson = new Gson();
                    // Remote config and colours are sent as JSON strings inside one Bundle so the
                    // receiving app can rebuild them.
                    String remoteConfigJson = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    // The receiving app is given the current theme colours so its list matches
                    // this dashboard's look.
                    final ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));
                    String colorModelString = gson.toJson(colorModel);
                    bundle.putString("colorModelforrecording", colorModelString);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage);
                    sharingIntent.putExtra("showrecordinglist", bundle);
                    sharingIntent.putExtra("pkgname", dashboardActivity.getPackageName());
                    sharingIntent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    sharingIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // Both an explicit component and a package are set, so each intent can only go
                    // to that one app.
                    sharingIntent.setPackage(packageName);
                    intentList.add(sharingIntent);
                }
            }

            // Can be empty even though the package check passed, when no matching package exposes
            // a send activity.
            if (intentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser target and the rest are offered as extra
                // choices: with three matches, one goes to createChooser and two to
                // EXTRA_INITIAL_INTENTS.
                Intent openInChooser = Intent.createChooser((Intent) intentList.remove(0), "Choose app to share");
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) intentList.toArray(new Parcelable[0]));
                dashboardActivity.startActivity(openInChooser);
            }
        } else {
            // Request tag 12 with the recording-share request name opens the settings screen that
            // handles this case.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDING_SHARE);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(final int index) {
        new BackgroundTask<Void, Void>() {
            String streamUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The spinner shows at once and stays until onPrepared, buffering end, or a
                // no-content result hides it.
                playerProgress.setVisibility(View.VISIBLE);
                // Reset so onPause does not pause a player that has not started this new stream.
                videoStarted = false;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs even when no channel was found, so the null URL reaches playStream's
                // no-content branch.
                playStream(streamUrl);
            }

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository repo = ContentRepository.init(dashboardActivity);
                // The first entry of this list only supplies the group name used on retries.
                List<LiveChannelModel> liveChannelList = repo.getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel liveChannelModel = repo.getLiveWithEpgCurrent(connectionInfo.getUid());
                // The channel currently marked in the EPG data is preferred on the first try. Otherwise the group
                // of the first raw live channel is used, and its entry at the given index is
                // taken.
                if (liveChannelModel == null || index > 0){
                    currentChannel = null;
                    if (liveChannelList != null && !liveChannelList.isEmpty()){
                        List<LiveChannelWithEpgModel> modelList = repo.getLiveChannelsWithEpg(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(modelList));
                        // An index past the end of the group leaves currentChannel null: with
                        // three channels, retries 1 and 2 are tried and retry 3 ends in the
                        // no-content message with no further retry.
                        if (modelList != null && modelList.size() > index){
                            currentChannel = modelList.get(index);
                        }
                    }
                }else {
                    currentChannel = liveChannelModel;
                }

                // A channel without a live model also leaves streamUrl null.
                if (currentChannel != null) {
                    LiveChannelModel channelModel = currentChannel.getLiveTVModel();
                    if (channelModel != null) {
                        // A stream id that already contains "http" is used as the address as is;
                        // otherwise the URL is built from the connection, a "ts" extension and the
                        // channel's TS and M3U8 links.
                        if (channelModel.getStream_id().contains("http"))
                            streamUrl = channelModel.getStream_id();
                        else
                            streamUrl = CommonMethods.buildStreamUrl(dashboardActivity, connectionInfo, "live",
                                    channelModel.getStream_id(), "ts", channelModel.getLinkTS(),
                                    channelModel.getLinkM3u8());
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * Each player error advances to the next index and starts another lookup, unless a logout is
     * in progress; returning true marks the error handled.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            UtilMethods.logDebug("groupList123_error", String.valueOf(i));
            // Kept across resumes, so after errors the next onResume starts from the channel after
            // the last one that failed.
            retryCount++;

            if (!isLoggingOut) {
                loadChannelAt(retryCount);
            }
            return true;
        }
    };

    /**
     * Shared between the lifecycle callbacks and the player listeners: paused blocks auto-start,
     * and videoStarted records that start() was called.
     */
    private boolean paused = false;
    private boolean videoStarted = false;

    /**
     * Starts playback once preparation ends, unless the fragment is paused; while paused the
     * spinner stays on and playback waits for the reload that onResume starts.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            if (!paused) {
                playerProgress.setVisibility(View.GONE);
                mediaPlayer.start();
                videoStarted = true;
            }
        }
    };

    /**
     * Mirrors buffering with the spinner; returning false leaves the info unhandled for other
     * listeners.
     */
    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer player, int what, int i1) {
            UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                playerProgress.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                playerProgress.setVisibility(View.GONE);
            }
            return false;
        }
    };

    /**
     * Shows the no-content message and disables the player tap for a null or empty URL; otherwise
     * resets the shared player, loads the URL with one header from remote config and prepares it
     * asynchronously.
     */
    private void playStream(final String streamUrl) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(streamUrl));

        if (streamUrl == null || streamUrl.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.VISIBLE);
            playerProgress.setVisibility(View.GONE);
            // With no channel to open, taps on the preview frame are ignored.
            playerFrame.setOnClickListener(null);
        } else {
            noContentText.setVisibility(View.GONE);
            playerFrame.setOnClickListener(this);
            try {
                // Returns the player to the idle state, which setDataSource requires after a
                // previous stream.
                mediaPlayer.reset();

                Map<String, String> headers = new HashMap<>();
                // One header built from remote config; if remoteConfig is null this throws inside
                // the try and the catch shows no content.
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());

                mediaPlayer.setDataSource(dashboardActivity, Uri.parse(streamUrl), headers);
                // Asynchronous so the UI thread is not blocked; the result arrives in onPrepared
                // or onError.
                mediaPlayer.prepareAsync();
                playerProgress.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(onPreparedListener);
                mediaPlayer.setOnErrorListener(onErrorListener);
                mediaPlayer.setOnInfoListener(onInfoListener);
            } catch (Exception e) {
                e.printStackTrace();
                playerProgress.setVisibility(View.GONE);
                noContentText.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void logout() {
        // Set first so that a player error during the profile switch does not trigger another
        // channel load.
        isLoggingOut = true;
        CommonMethods.switchProfile(dashboardActivity, connectionInfo, remoteConfig);
    }
}
