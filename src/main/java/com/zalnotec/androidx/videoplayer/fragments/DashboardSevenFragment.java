/*
 * Builds a dashboard screen of tiles and icons that open the app's live TV, movies, series, EPG,
 * search, settings and account screens, with a small preview player and a notification ticker.
 * onCreateView inflates the layout and calls bindViews, which finds the views, creates the
 * MediaPlayer and routes every click to onClick. It then calls bindData, which fills in the
 * account name, expiry date, icon visibility and ticker from remote config and the stored
 * connection. Last it calls loadLiveChannels, which decides whether the radio icon appears. Each
 * onResume calls playStartupChannel, which picks a channel off the main thread and passes its URL
 * to playStream; a player error increments retryCount and calls playStartupChannel again with the
 * new value. The fields activity, connectionInfo and remoteConfig are shared by almost every
 * method, and onPause and onDestroy pause and release the player.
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
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.FocusScaleListener;
import unnamed.DeviceInfoKt;

/**
 * Dashboard screen for layout 7.
 */
public class DashboardSevenFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys that newInstance writes into the bundle and onCreate reads back into firstArg
     * and secondArg.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "DashboardFourFragment";

    /**
     * Values of the two optional arguments; they stay null when the fragment was built without an
     * arguments bundle.
     */
    private String firstArg;
    private String secondArg;

    private LinearLayout playlistLayout;
    private TextView accountNameText;
    private LinearLayout accountLayout;

    /**
     * Host activity, cast in onCreate. Every intent, string lookup and repository call here goes
     * through it, so attaching this fragment to another activity type fails at that cast with a
     * ClassCastException.
     */
    private DashBoardActivity activity;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreate. Its uid keys every
     * repository query here, and it is passed as the "connectionInfoModel" extra to most of the
     * screens this fragment opens.
     */
    private ConnectionInfoModel connectionInfo;
    /**
     * Loaded in bindData. While it is null, the optional icons keep the visibility set in the
     * layout, the ticker stays hidden, and playStream cannot build its request header.
     */
    private RemoteConfigModel remoteConfig;

    private ImageView wifiIcon, settingIcon, searchIcon, refreshIcon,
            logoutIcon, reminderIcon, appListIcon, lockAppListIcon, switchAccountIcon, appLogo, radioIcon;

    private FrameLayout playerContainer;
    private ProgressBar progressBar;
    private MarqueeView tickerText;
    private TextView noContentText, tickerTitleText;

    /**
     * Replaced by loadLiveChannels on a background thread with the repository's recent live
     * channels. Only whether the list is empty is used, to decide whether the radio icon is shown.
     */
    private List<LiveChannelModel> liveChannels = new ArrayList<>();

    private TextureView textureView;
    /**
     * Becomes true only after onPrepared has started playback. onPause checks it so that pause is
     * called only on a started player, and playStartupChannel clears it before a new channel is
     * chosen.
     */
    private boolean isPlaying = false;
    private ModelNotifications notifications;
    /**
     * Set by onPause and cleared by onResume. If preparation finishes while it is true, onPrepared
     * leaves the stream unstarted and the spinner visible.
     */
    private boolean isPaused = false;
    /**
     * Index of the channel in the first live category that playStartupChannel uses. Each player
     * error adds one, and onResume passes the current value rather than zero, so a resume
     * continues from the channel the retries reached.
     */
    private int retryCount = 0;
    /**
     * Result of the last loadLiveChannels run: true when at least one recent live channel was
     * returned.
     */
    private boolean hasRadioStreams = false;
    /**
     * Set by triggerLogout so that a player error raised while the profile is being switched does
     * not start another channel.
     */
    private boolean isLoggingOut = false;

    /**
     * Channel picked by playStartupChannel on its background thread. Clicking the player opens
     * full-screen live TV with this channel, and the click is ignored while it is null.
     */
    private LiveChannelWithEpgModel currentChannel;
    private RelativeLayout tickerLayout;

    /**
     * A single player per inflated view, created in bindViews. playStream reuses it for each new
     * channel by resetting it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Surface wrapping the TextureView's texture. It is created when the texture becomes available
     * and released when the texture is destroyed.
     */
    private Surface playerSurface;
    private TextView expireDateText;
    private ImageView notificationIcon;

    private SevenDashboardTextView liveTvItem, moviesItem, seriesItem, epgItem,
            recentItem, favouriteItem, settingsItem, multiScreenItem,
            catchUpItem, recordingItem, searchItem;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; use
     * newInstance to pass values.
     */
    public DashboardSevenFragment() {}

    /**
     * Puts both strings into the arguments bundle, which survives fragment recreation, so onCreate
     * reads them back on every create.
     */
    public static DashboardSevenFragment newInstance(String param1, String param2) {
        DashboardSevenFragment fragment = new DashboardSevenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the views found by bindViews, so it must run after bindViews; every field it writes to
     * is null before then. Which of the switch-account and logout icons is shown is decided in up
     * to three passes, and the last pass that applies wins.
     */
    private void bindData() {
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();

        // First pass: a case-insensitive match of the stored app name against a fixed name chooses
        // switch-account over logout. When remote config is present, the passes below overwrite
        // this choice.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Reads the static connection directly. When there is none, the account name falls back to
        // the "unknown" string from the VLC player library's resources.
        if (DashBoardActivity.connectionInfo != null)
            CommonMethods.showProfileName(accountNameText, DashBoardActivity.connectionInfo);
        else
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));

        if (remoteConfig != null) {
            reminderIcon.setVisibility(remoteConfig.getRemind_me() ? View.VISIBLE : View.GONE);
            wifiIcon.setVisibility(remoteConfig.isShowWIFI() ? View.VISIBLE : View.GONE);
            settingIcon.setVisibility(remoteConfig.isShowSettings() ? View.VISIBLE : View.GONE);
            appListIcon.setVisibility(remoteConfig.isShowAppList() ? View.VISIBLE : View.GONE);
            lockAppListIcon.setVisibility(remoteConfig.isPrivate_menu() ? View.VISIBLE : View.GONE);

            // Second pass: logout mode shows logout and hides switch-account. The access check
            // below can still turn it back; for example, logout mode together with allowed access
            // ends with switch-account visible and logout hidden.
            if (UtilMethods.isLogoutMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            if (AccessChecker2.isAccessAllowed(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Code-mode connections carry their server info as JSON in the connection itself, so the
        // expiry is parsed here on the spot. Other connections load it from the repository
        // asynchronously through loadExpiryDate.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo rootModel = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (rootModel != null) {
                        if (rootModel.getUserInfo() != null && rootModel.getUserInfo().getExpDate() != null) {
                            // The expiry is stored in seconds and multiplied by 1000L into
                            // milliseconds; for example, "86400" becomes 86400000. A non-numeric
                            // value or bad JSON throws, and the catch below shows "N/A".
                            long expDateMillis = Long.parseLong(rootModel.getUserInfo().getExpDate()) * 1000L;
                            String formattedDate = UtilMethods.formatDate(expDateMillis, "dd MMM yyyy");
                            expireDateText.setText(formattedDate);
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

        // The ticker is set up last. It depends on remoteConfig, which is assigned at the top of
        // this method.
        setupTicker();
    }

    private void setupTicker() {
        // Gson returns null for a null or empty JSON string. When no notifications are stored, the
        // ticker is therefore hidden, and it is also hidden when remote config is missing or its
        // dashboard ticker flag is off.
        String json = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = new Gson().fromJson(json, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the message text is set, so the marquee scrolls the
                // current notification.
                tickerText.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    private void triggerLogout() {
        // The flag is set before the profile switch starts, so that the player's error handler
        // stops retrying channels while the screen is torn down.
        isLoggingOut = true;
        CommonMethods.switchProfile(activity, connectionInfo, remoteConfig);
    }

    /**
     * Reads the stored user info for the connection's uid on a background thread, then formats it
     * on the UI thread. If there is no user info, the expiry text is left as it is. A missing or
     * empty expiry shows the unlimited string, and an unparseable number shows "N/A".
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expiryText;

            @Override
            public Void doInBackground(Void... voids) {
                userInfo = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // The value is in seconds, so multiplying by 1000L gives the
                            // milliseconds the date formatter takes. A value that is not a number
                            // throws NumberFormatException and falls to "N/A".
                            long expDateMillis = Long.parseLong(userInfo.getExpiry_date()) * 1000L;
                            expiryText = UtilMethods.formatDate(expDateMillis, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));

                    // Every branch above assigns expiryText, so this fallback only covers the
                    // formatting call returning an empty string, which is shown as unlimited.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    /**
     * Finds every view and attaches focus and click listeners. It also creates a new player each
     * time the view is inflated, so it must run before bindData and before any playback.
     */
    private void bindViews(View view) {
        liveTvItem = view.findViewById(R.id.ll_livetv);
        moviesItem = view.findViewById(R.id.ll_movies);
        seriesItem = view.findViewById(R.id.ll_series);
        epgItem = view.findViewById(R.id.ll_epg);
        recentItem = view.findViewById(R.id.ll_recent);
        favouriteItem = view.findViewById(R.id.ll_favourite);
        settingsItem = view.findViewById(R.id.ll_settings);
        catchUpItem = view.findViewById(R.id.ll_catch_up);
        recordingItem = view.findViewById(R.id.ll_recording);
        multiScreenItem = view.findViewById(R.id.ll_multi_screen);
        searchItem = view.findViewById(R.id.ll_search);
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

        playerContainer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        noContentText = view.findViewById(R.id.txt_no_content);
        noContentText.setVisibility(View.GONE);

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);

        progressBar = view.findViewById(R.id.progressBar_player);

        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon is shown unless notifications are disabled for the app.
        if (!UtilMethods.isNotificationDisabled(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // The player is created before the texture listener is set, so the surface can be attached
        // as soon as the texture becomes available. It is released when a new view replaces it
        // or in onDestroy.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = new MediaPlayer();

        // The surface is attached only when the texture exists. A player prepared before that
        // point has no output until onSurfaceTextureAvailable runs.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    playerSurface = new Surface(surface);
                    mediaPlayer.setSurface(playerSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {}

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // The player is detached from the surface before the surface is released, so it
                // never draws into a released surface. Returning true lets the TextureView release
                // the SurfaceTexture itself.
                if (mediaPlayer != null)
                    mediaPlayer.setSurface(null);
                if (playerSurface != null) {
                    playerSurface.release();
                    playerSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {}
        });

        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each tile gets its label, centered gravity, an icon and an icon size. getDimension
        // returns pixels as a float, and the int cast truncates the fraction.
        liveTvItem.setup(activity.getString(R.string.str_dashboard_live_tv),
                Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        moviesItem.setup(activity.getString(R.string.str_dashboard_movie),
                Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        seriesItem.setup(activity.getString(R.string.str_dashboard_series),
                Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        epgItem.setup(activity.getString(R.string.str_dashboard_epg),
                Gravity.CENTER, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        recentItem.setup(activity.getString(R.string.str_dashboard_recents),
                Gravity.CENTER, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        favouriteItem.setup(activity.getString(R.string.str_dashboard_favourites),
                Gravity.CENTER, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        settingsItem.setup(activity.getString(R.string.str_dashboard_settings),
                Gravity.CENTER, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        catchUpItem.setup(activity.getString(R.string.str_dashboard_catch_up),
                Gravity.CENTER, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        recordingItem.setup(activity.getString(R.string.str_dashboard_recording),
                Gravity.CENTER, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        multiScreenItem.setup(activity.getString(R.string.str_dashboard_multi_screen),
                Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        searchItem.setup(activity.getString(R.string.str_search),
                Gravity.CENTER, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        
        // All tiles, icons and the player container share this fragment as their click listener,
        // so every click goes through the switch on view id in onClick.
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchItem.setOnClickListener(this);
        liveTvItem.setOnClickListener(this);
        moviesItem.setOnClickListener(this);
        seriesItem.setOnClickListener(this);
        epgItem.setOnClickListener(this);
        favouriteItem.setOnClickListener(this);
        catchUpItem.setOnClickListener(this);
        recordingItem.setOnClickListener(this);
        multiScreenItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentItem.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        playerContainer.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // The live TV tile receives the first focus, giving remote or D-pad navigation a starting
        // point.
        liveTvItem.requestFocus();
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String stream_type) {
        UtilMethods.openStreamType(activity, connectionInfo, stream_type);
    }

    /**
     * Hands the recording list request to the installed recorder app, or opens the recordings settings page.
     */
    private void openRecordingList() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.PACKAGE_FILTER)) {

            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo resolveInfo = resInfo.get(i);
                String packageName = resolveInfo.activityInfo.packageName;

                if (packageName.contains(AppConstants2.PACKAGE_FILTER)) {

                    Intent targetShareIntent = new Intent();
                    targetShareIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    targetShareIntent.setAction(Intent.ACTION_SEND);
                    targetShareIntent.setType("*/*");
                    // The recorder receives the remote config and a set of theme colors as JSON
                    // strings in a bundle under "showrecordinglist", with the request type
                    // "showrecordinglist". Some colors come from this app's resources and some
                    // from the VLC player library's.
                    Gson json = new Gson();
                    String RemoteConfigJson = json.toJson(remoteConfig);
                    Bundle bb = new Bundle();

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

                    String colorModelJson = json.toJson(colorModel);
                    bb.putString("colorModelforrecording", colorModelJson);
                    bb.putString("remoteConfigModelforrecording", RemoteConfigJson);
                    bb.putString("reqtype", "showrecordinglist");
                    bb.putString("currently_selected_background_image", AppConstants2.DEFAULT_BACKGROUND_IMAGE);
                    targetShareIntent.putExtra("showrecordinglist", bb);
                    targetShareIntent.putExtra("pkgname", activity.getPackageName());
                    // Also passes this app's package name, the path flag from the dashboard
                    // activity and the recording path saved in preferences.
                    targetShareIntent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    targetShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    targetShareIntent.setPackage(packageName);
                    targetShareIntents.add(targetShareIntent);
                }
            }

            // The first matching intent becomes the chooser's main target, and the rest are added
            // as extra initial intents. For example, three matches give one main target plus two
            // extras. With no match, only a console line is printed and nothing opens.
            if (!targetShareIntents.isEmpty()) {
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            } else {
                System.out.println("Do not Have Intent");
            }
        } else {
            // Without the recorder package, the recordings page of the settings screen opens
            // instead, with request tag 12.
            Intent serachintent = new Intent(activity, SettingsFragmentActivity.class);
            serachintent.putExtra("req_name", AppConstants.REQ_RECORDINGS);
            serachintent.putExtra("req_tag", 12);
            serachintent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(serachintent);
        }
    }

    /**
     * Chooses a channel and its stream URL on a background thread, then plays it on the UI thread.
     * channelIndex is retryCount, supplied by onResume or by the player's error handler.
     */
    @SuppressLint("StaticFieldLeak")
    private void playStartupChannel(final int channelIndex) {
        new BackgroundTask<Void, Void>() {
            String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The spinner shows while the repository is queried. isPlaying is cleared so that
                // onPause does not pause the player while it is being switched to a new source.
                progressBar.setVisibility(View.VISIBLE);
                isPlaying = false;
            }

            @Override
            public Void doInBackground(Void... voids) {
                List<LiveChannelModel> liveChannelList = ContentRepository.init(activity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel lastPlayedChannel = ContentRepository.init(activity).getLiveWithEpgCurrent(connectionInfo.getUid());

                // The remembered last channel is used only when the index is 0. Once errors have
                // pushed the index above 0, the index is applied to the first live category
                // instead. For example, index 0 with a remembered channel plays that channel,
                // index 0 without one plays the first channel of the first category, and index 3
                // plays the fourth.
                if (lastPlayedChannel == null || channelIndex > 0) {
                    currentChannel = null;
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelList123 = ContentRepository.init(activity).getLiveChannelsWithEpg(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(liveChannelList123));
                        if (liveChannelList123 != null) {
                            // An index past the end of the group leaves currentChannel null.
                            if (liveChannelList123.size() > channelIndex) {
                                currentChannel = liveChannelList123.get(channelIndex);
                            }
                        }
                    }
                } else {
                    currentChannel = lastPlayedChannel;
                }

                if (currentChannel != null) {
                    LiveChannelModel liveTVmodel = currentChannel.getLiveTVModel();
                    if (liveTVmodel != null) {
                        // A stream id that contains "http" is already a full URL. Any other id is
                        // turned into a live URL with the "ts" extension, together with the
                        // channel's TS and M3U8 links.
                        if (liveTVmodel.getStream_id().contains("http")) {
                            streamUrl = liveTVmodel.getStream_id();
                        } else {
                            streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveTVmodel.getStream_id(), "ts", liveTVmodel.getLinkTS(), liveTVmodel.getLinkM3u8());
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // When no channel or channel model was found, streamUrl stays null, and playStream
                // shows the no-content text and turns off the player click.
                playStream(streamUrl);
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        // Every click is recorded by analytics before it is dispatched. A view id with no case
        // below does nothing further.
        DeviceInfoKt.getAnalytics().trackClick(view, this);
        switch (view.getId()) {
            case R.id.ll_account:
                Intent accountIntent = new Intent(activity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfo);
                accountIntent.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);
                break;

            case R.id.llplaylist:
                // The message depends on logout mode. Confirming sets EpgLoader.isActive to false
                // first and then triggers the logout or profile switch.
                DialogUtils.showProfileDialog(activity, UtilMethods.isLogoutMode(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        EpgLoader.isActive = false;
                        triggerLogout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {}
                });
                break;

            case R.id.ll_livetv:
                openStreamType("live");
                break;

            case R.id.ll_series:
                openStreamType("series");
                break;

            case R.id.ll_movies:
                openStreamType("movie");
                break;

            case R.id.ll_epg:
                Intent epgintent = new Intent(activity, CategoryListActivity.class);
                epgintent.putExtra("connectionInfoModel", connectionInfo);
                epgintent.putExtra("media_type", "epg");
                startActivity(epgintent);
                break;

            case R.id.ll_favourite:
                Intent favintent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favintent.putExtra("connectionInfoModel", connectionInfo);
                favintent.putExtra("media_type", "universal_favourite");
                startActivity(favintent);
                break;

            case R.id.ll_recent:
                Intent recentintent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentintent.putExtra("connectionInfoModel", connectionInfo);
                recentintent.putExtra("media_type", "universal_history");
                startActivity(recentintent);
                break;

            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;

            case R.id.ll_catch_up:
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent catchupintent = new Intent(activity, CategoryListActivity.class);
                    catchupintent.putExtra("connectionInfoModel", connectionInfo);
                    catchupintent.putExtra("media_type", "catch_up");
                    startActivity(catchupintent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_recording:
                openRecordingList();
                break;

            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;

            case R.id.ll_search:
                Intent filterintent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                filterintent.putExtra("connectionInfoModel", connectionInfo);
                filterintent.putExtra("media_type", "universal_search");
                startActivity(filterintent);
                break;

            case R.id.iv_setting:
                // After the warning is confirmed, the Android TV settings app is opened by its
                // component when it is installed, and the generic system settings screen
                // otherwise. Any exception from starting either one shows a short error toast.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isAppInstalled(activity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName cn = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
                                intent.setComponent(cn);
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

            case R.id.ll_upgrade_to_premium:
                final Intent intentPremium = new Intent(activity, SettingsFragmentActivity.class);
                intentPremium.putExtra("connectionInfoModel", connectionInfo);
                intentPremium.putExtra("req_name", AppConstants.REQ_PREMIUM);
                intentPremium.putExtra("req_tag", 20);
                startActivity(intentPremium);
                break;

            case R.id.ll_app_list:
            case R.id.iv_app_list:
                final Intent intentApplist = new Intent(activity, SettingsFragmentActivity.class);
                intentApplist.putExtra("connectionInfoModel", connectionInfo);
                intentApplist.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intentApplist.putExtra("req_tag", 22);
                startActivity(intentApplist);
                break;

            case R.id.iv_lock_app_list:
                final Intent intentlockApplist = new Intent(activity, SettingsFragmentActivity.class);
                intentlockApplist.putExtra("connectionInfoModel", connectionInfo);
                intentlockApplist.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intentlockApplist.putExtra("req_tag", 23);
                startActivity(intentlockApplist);
                break;

            case R.id.ll_vpn:
                // The rewarded ad is shown only when the user is not subscribed, the activity
                // holds a rewarded ad, the activity's own remote config reports in-app
                // subscription status on, and a reward is available. Otherwise the VPN page opens
                // when VPN is enabled in the config, and a no-permission toast appears when it is
                // not.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && (activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd))) {
                    CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    final Intent intentVPN = new Intent(activity, SettingsFragmentActivity.class);
                    intentVPN.putExtra("connectionInfoModel", connectionInfo);
                    intentVPN.putExtra("req_name", AppConstants.REQ_VPN);
                    intentVPN.putExtra("req_tag", 19);
                    startActivity(intentVPN);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_wifi:
                Intent wifiintent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiintent);
                break;

            case R.id.iv_refresh:
                final Intent intentRefresh = new Intent(activity, SettingsFragmentActivity.class);
                intentRefresh.putExtra("connectionInfoModel", connectionInfo);
                intentRefresh.putExtra("req_name", AppConstants.REQ_REFRESH);
                intentRefresh.putExtra("req_tag", 17);
                startActivity(intentRefresh);
                break;

            case R.id.iv_search:
                Intent searchintent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchintent.putExtra("connectionInfoModel", connectionInfo);
                searchintent.putExtra("media_type", "universal_search");
                startActivity(searchintent);
                break;

            case R.id.iv_logout:
                // Confirming dismisses the dialog and then runs triggerLogout, which also stops
                // player retries.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        triggerLogout();
                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.iv_switch_account:
                // Sets EpgLoader.isActive to false and then navigates to the account flow, without
                // asking for confirmation.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
                break;

            case R.id.iv_reminder_list:
                Intent reminderIntent = new Intent(activity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;

            case R.id.fl_player:
                // Nothing opens until playStartupChannel has found a channel. Once one is found,
                // the channel and its category name are passed so that full-screen live TV opens
                // on the same channel and group.
                if (currentChannel == null) break;
                Intent livetvintent = new Intent(activity, LiveTVActivity.class);
                livetvintent.putExtra("media_type", "live_fullscreen");
                livetvintent.putExtra("connectionInfoModel", connectionInfo);
                livetvintent.putExtra("currentPlayingChannel", currentChannel);
                livetvintent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(livetvintent);
                break;

            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;

            case R.id.ivNotification:
                Intent notificationIntent = new Intent(activity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;
        }

    }

    /**
     * Fetches recent live channels in the background. A non-empty result reveals the radio icon;
     * this method never hides it, so otherwise it keeps its visibility from the layout.
     */
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasRadioStreams = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioStreams = false;
                    }
                } else {
                    hasRadioStreams = false;
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                liveChannels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }
        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and a snapshot of the static connection are captured here, before
        // onCreateView. bindViews and bindData depend on both.
        activity = (DashBoardActivity) getActivity();
        connectionInfo = DashBoardActivity.connectionInfo;

        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds it.
        View view = inflater.inflate(R.layout.fragment_dashboard_seven, container, false);

        // Reports the layout name and screen to analytics before the views are bound.
        DeviceInfoKt.touchAppName("Dashboard 7 layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("7 layout");

        // The order matters: bindViews assigns the fields that bindData writes to. Playback does
        // not start here; onResume starts it after the view exists.
        bindViews(view);
        bindData();

        loadLiveChannels();
        return view;
    }

    /**
     * For a non-empty URL, the no-content text is hidden and the player click is turned back on. A
     * null or empty URL shows the no-content text and turns off the player click, so full-screen
     * playback cannot be opened.
     */
    private void playStream(String url) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(url));

        if (url != null && !url.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.GONE);
            playerContainer.setOnClickListener(this);
            try {
                // reset returns the player to its idle state, which MediaPlayer requires before
                // setDataSource. This is what allows the same player to be reused for each new
                // channel.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                // A single request header built from remote config is sent with the stream. If
                // remoteConfig is null this line throws, and the catch below shows the no-content
                // text.
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(url), headers);
                // prepareAsync returns immediately. onPrepared later hides the spinner and starts
                // playback, but only if onPause has not run in the meantime.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (!isPaused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isPlaying = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        String errors = String.valueOf(what);
                        UtilMethods.logDebug("groupList123_error", errors);
                        // Move on to the next channel of the group unless a logout is in progress.
                        retryCount++;
                        if (!isLoggingOut)
                            playStartupChannel(retryCount);
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        String info = String.valueOf(what);
                        UtilMethods.logDebug("groupList123_onInfo", String.valueOf(info));
                        // The spinner follows the player's buffering start and end events.
                        // Returning false reports the info event as not handled.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                // A bad source or header leaves the preview empty: the no-content text shows and
                // the spinner hides.
                e.printStackTrace();
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        }
    }

    @Override
    public void onDestroy() {
        // Frees the player's resources when the fragment is destroyed. The surface itself is
        // released by the texture callback.
        super.onDestroy();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set first, so a preparation that finishes after the pause does not start
        // playback. pause is called only when playback had actually started.
        isPaused = true;
        if (mediaPlayer != null && isPlaying) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first display, so this is where the preview starts. retryCount is
        // not reset, so after errors playback resumes at the last index reached. Exceptions thrown
        // while scheduling are ignored.
        isPaused = false;
        try {
            playStartupChannel(retryCount);
        } catch (Exception e) {
        }
    }
}
