/*
 * Builds a dashboard screen that binds menu tiles and icons, and sets their visibility from the
 * stored app name and the remote config. It shows the account name, the expiry date and a
 * notification ticker, and plays a preview live channel through a MediaPlayer drawn on a
 * TextureView. onCreateView binds the views, creates the player and surface listener, then fills
 * user info and loads the recent channel list. onResume starts the preview through playChannelAt,
 * whose background task picks a channel and URL and then calls playStream. A playback error raises
 * retryCount and calls playChannelAt again while the group still has a later channel. Every click
 * goes through one onClick switch, which mostly starts activities or dialogs carrying
 * connectionInfo read from DashBoardActivity's static field.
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

import unnamed.AppConstants;
import unnamed.DialogUtils;
import unnamed.CommonMethods;
import unnamed.EpgLoader;
import unnamed.DialogCallbacks;
import unnamed.FocusScaleListener;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.AccessChecker2;
import unnamed.DeviceInfoKt;

/**
 * Implements View.OnClickListener itself, so every tile, icon and the player frame registers
 * `this`, and onClick tells them apart by view id.
 */
public class DashboardElevenFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "DashboardElevenFragment";

    /**
     * Filled in onCreate from the arguments bundle under ARG_PARAM1_KEY and ARG_PARAM2_KEY; both
     * stay null when the fragment was created without arguments.
     */
    public String param1Value;
    public String param2Value;
    public static final String ARG_PARAM1_KEY = "param1";
    public static final String ARG_PARAM2_KEY = "param2";
    // ===== Views =====
    public DashBoardActivity activity;
    /**
     * Menu tiles; bindViews gives each one a label, icon and icon size through setup, and each
     * routes its clicks to onClick.
     */
    public SevenDashboardTextView
            liveTvText, moviesText, seriesText, epgText, vpnText,
            recentText, favouriteText, settingsText, catchUpText,
            recordingText, multiScreenText, searchText, appListText,
            refreshDataText, channel247Text;

    /**
     * radioImage and reminderIcon are bound separately, later in bindViews, so they are null until
     * that method reaches them.
     */
    public ImageView appListIcon, searchIcon, settingsIcon, wifiIcon, refreshIcon,
            logoutIcon, lockAppListIcon, switchAccountIcon, radioImage, reminderIcon;

    public LinearLayout playlistLayout;
    public LinearLayout accountLayout;
    public RelativeLayout tickerLayout;

    public TextView expireDateText;
    public ImageView notificationIcon;
    /**
     * Read from MyApplication in updateUserInfo and may be null; most click branches and the
     * visibility rules check it before use, and playStream reads its header key and value.
     */
    public RemoteConfigModel remoteConfig;
    public ModelNotifications notifications;
    public MarqueeView tickerText;
    public TextView tickerTitle;
    /**
     * Copied from DashBoardActivity's static field in onCreateView; onResume only starts playback
     * when it is non-null.
     */
    public ConnectionInfoModel connectionInfo;
    public ImageView appLogo;
    public TextView accountNameText;
    // ===== Media Player =====
    public FrameLayout playerFrame;
    public TextureView textureView;
    /**
     * Surface wrapping the TextureView's current SurfaceTexture; it is replaced when a new texture
     * becomes available and released and nulled when the texture is destroyed, so the player is
     * never left pointing at a released surface by this code.
     */
    private Surface surfaceForPlayer;
    public MediaPlayer mediaPlayer;
    public ProgressBar progressBar;
    public TextView noContentText;

    /**
     * Set false when a channel lookup starts and true only after prepare completes while not
     * paused.
     */
    public boolean isPlaying = false;
    /**
     * Set in onPause and cleared in onResume; onPrepared checks it so a prepare that finishes
     * while the fragment is paused does not start playback.
     */
    public boolean isPaused = false;
    /**
     * Index of the channel tried within the group; it only grows, each time an error retries, and
     * onResume passes it back to playChannelAt so resuming replays the channel last reached.
     */
    public int retryCount = 0;
    /**
     * True only when loadLiveChannelList found a non-null, non-empty recent-channel list.
     */
    public boolean hasChannels = false;
    /**
     * Reset to false at the start of every playChannelAt lookup and set true only when the group
     * holds a channel after the chosen index; the error listener retries only while it is true.
     */
    private boolean hasNextChannel = false;

    /**
     * Written in playChannelAt's doInBackground and read by the fl_player click; it stays null
     * until a channel is found, and keeps its previous value when a later lookup finds none.
     */
    public LiveChannelWithEpgModel currentChannel;
    public List<LiveChannelModel> liveChannelList = new ArrayList<>();
    /**
     * Set by logout so the error listener stops retrying channels while the app navigates away.
     */
    public boolean isLoggingOut = false;
    public DashboardElevenFragment() {
        // Required empty public constructor
    }
    /**
     * Puts both strings into the arguments bundle rather than fields, so onCreate can read them
     * again after the system recreates the fragment through the empty constructor.
     */
    public static DashboardElevenFragment newInstance(String param1, String param2) {
        DashboardElevenFragment fragment = new DashboardElevenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be a DashBoardActivity, or this cast throws
        // ClassCastException; many later calls use this field as the Context.
        activity = ((DashBoardActivity) getActivity());
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1_KEY);
            param2Value = getArguments().getString(ARG_PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater Inflator, ViewGroup viewGroup, Bundle BundleData) {
        // Records the screen name and a screen-tracking event each time the view is created.
        DeviceInfoKt.touchAppName("Dashboard 11 layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("11 layout");
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = Inflator.inflate(R.layout.fragment_dashboard_eleven, viewGroup, false);
        // bindViews must run first, because updateUserInfo and loadLiveChannelList write straight
        // into the views it finds.
        bindViews(view);
        updateUserInfo();
        loadLiveChannelList();

        return view;
    }
    private void updateUserInfo() {
        // Loads the logo stored under the key "app_logo" and falls back to the wide logo drawable.
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();

// confirm appName and apply icons
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // This choice between the switch-account and logout icons is only a default; when
        // remoteConfig exists, the rules further down overwrite it.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

// Show profile name
        if (DashBoardActivity.connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // With no remote config, the reminder, wifi, settings and lock icons keep the visibility
        // set in the layout.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings()) {
                settingsIcon.setVisibility(View.VISIBLE);
            } else {
                settingsIcon.setVisibility(View.GONE);
            }

            remoteConfig.isShowAppList();

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // The last rule to run wins: logout mode shows logout, but AccessChecker2 granting
            // access then forces switch-account back on. For example, logout mode on and access
            // granted ends with switch-account visible and logout hidden.
            if (UtilMethods.isLogoutMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            if (AccessChecker2.isAccessGranted(remoteConfig,DashBoardActivity.connectionInfo)){
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Expiry date handling
        if (connectionInfo != null) {
            // In code mode the expiry comes from JSON stored on the connection and is parsed right
            // here; in any other mode it is loaded asynchronously from the repository.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo codeInfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);

                    if (codeInfo != null) {
                        if (codeInfo.getUserInfo() != null && codeInfo.getUserInfo().getExpDate() != null) {
                            // The expiry is read as epoch seconds and multiplied by 1000 for
                            // milliseconds, so "1700000000" becomes 1700000000000 before
                            // formatting. A non-numeric value throws NumberFormatException, which
                            // the catch below turns into "N/A".
                            long timestamp = Long.parseLong(codeInfo.getUserInfo().getExpDate());
                            String formattedDate = UtilMethods.formatDate(timestamp * 1000, "dd MMM yyyy");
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
        // Runs after remoteConfig is assigned above, because the ticker's visibility depends on
        // its dashboard-ticker flag.
        updateTicker();
    }
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannelList() {
        // Reads the recent live channels in doInBackground and touches the views only in
        // onPostExecute.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... data) {
                liveChannelList = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void bgData) {
                super.onPostExecute(bgData);
                // A null or empty list both leave hasChannels false. The radio icon is only ever
                // made visible here, never hidden, so otherwise it keeps the visibility set in the
                // layout.
                if (liveChannelList != null) {
                    if (!liveChannelList.isEmpty()) {
                        hasChannels = true;
                        radioImage.setVisibility(View.VISIBLE);
                    } else {
                        hasChannels = false;
                    }
                } else {
                    hasChannels = false;
                }
            }
        }.execute();
    }
    @SuppressLint("StaticFieldLeak")
    private void openCategory(String from) {
        // Hands the stream type key ("live", "movie", "series" or "24_7" from onClick) to
        // UtilMethods, which decides the destination.
        UtilMethods.openStreamType(activity, connectionInfo, from);
    }

    @SuppressLint("StaticFieldLeak")
    private void playChannelAt(final int index) {
        new BackgroundTask<Void, Void>() {
            // Stays null when no channel or model is found, which makes playStream show the
            // no-content text.
            public String streamUrl;

            @Override
            public Void doInBackground(Void... data) {
                List<LiveChannelModel> channels = ContentRepository.init(activity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel current = ContentRepository.init(activity).getLiveWithEpgCurrent(connectionInfo.getUid());
                // Cleared before either branch, so the current-with-EPG path never allows retries
                // and only an in-range group lookup can re-enable them.
                hasNextChannel = false;
                if (current == null) {
                    if (channels != null) {
                        if (!channels.isEmpty()) {
                            List<LiveChannelWithEpgModel> groupList = ContentRepository.init(activity).getLiveChannelsWithEpg(connectionInfo.getUid(), channels.get(0).getCategory_name());
                            UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(groupList));


                            if (groupList != null) {
                                if (groupList.size() > index) {
                                    currentChannel = groupList.get(index);
                                    hasNextChannel = groupList.size() > index + 1;
                                }
                            }

                        }
                    }
                } else {
                    currentChannel = current;
                }
                if (currentChannel != null) {
                    final LiveChannelModel ch = currentChannel.getLiveTVModel();
                    if (ch != null) {
                        // A stream id containing "http" is used as a complete URL; any other id is
                        // built into a live URL from the connection, with "ts" as the extension
                        // plus the channel's own TS and m3u8 links.
                        if (ch.getStream_id().contains("http")) {
                            streamUrl = ch.getStream_id();
                        } else {
                            streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo,
                                    "live", ch.getStream_id(), "ts", ch.getLinkTS(), ch.getLinkM3u8());

                        }
                    }
                }
                return null;
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The spinner is shown before the lookup and hidden again only by playStream's
                // outcomes or the buffering callbacks.
                progressBar.setVisibility(View.VISIBLE);
                isPlaying = false;
            }

            @Override
            public void onPostExecute(Void bgData) {
                super.onPostExecute(bgData);
                // Runs after the lookup with whatever URL it produced, including null.
                playStream(streamUrl);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {

            public XstreamUserInfoModel userInfo;
            public String expireText;

            @Override
            public Void doInBackground(Void... data) {
                // Looks up the stored account info for the connection's uid.
                userInfo = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void bgData) {
                super.onPostExecute(bgData);

                // A null userInfo leaves the expiry text exactly as it was.
                if (userInfo != null) {
                    // A null or empty expiry means the unlimited label. A numeric value is treated
                    // as epoch seconds and times 1000 gives milliseconds. A non-numeric value
                    // shows "N/A".
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expireText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expireText = "N/A";
                        }
                    } else {
                        expireText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));
                    // An empty formatted result also falls back to the unlimited label.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDateText.setText(expireText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    private void updateTicker() {

        // Get notifications from shared preference
        String notificationsJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        Gson gson = new Gson();
        notifications = gson.fromJson(notificationsJson, ModelNotifications.class);

        if (notifications != null) {
            // The ticker needs both a parsed notification and the remote dashboard-ticker flag;
            // scrolling starts only after the title and message are set.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Plays url in the preview player: an empty URL shows the no-content state, and anything else
     * resets the player, sets the source with one header pair and prepares it asynchronously. The
     * prepared, error and info listeners then drive the spinner, start playback and retry the next
     * channel.
     */
    private void playStream(String url) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(url));

        if (url == null || url.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Removing the listener stops a tap from opening fullscreen with no channel. A later
            // URL adds it back.
            playerFrame.setOnClickListener(null);
            return;
        }
        // Puts back the fullscreen click that an earlier empty URL may have removed.
        playerFrame.setOnClickListener(this);
        try {
            // reset returns the player to the idle state, which MediaPlayer requires before
            // setDataSource when it was already prepared or playing.
            mediaPlayer.reset();
            Map<String, String> headers = new HashMap<>();
            // Sends a single request header whose name and value come from the remote config with
            // the stream request.
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());

            mediaPlayer.setDataSource(activity, Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
            progressBar.setVisibility(View.VISIBLE);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // When paused, the prepared player is left unstarted and the spinner stays up
                    // until a later playChannelAt runs.
                    if (!isPaused) {
                        progressBar.setVisibility(View.GONE);
                        noContentText.setVisibility(View.GONE);
                        mediaPlayer.start();
                        isPlaying = true;
                    }
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not also report
            // completion. Each error moves on to the next index in the group while one is left.
            mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                UtilMethods.logDebug("groupList123_error", String.valueOf(what));

                // Try the next channel of the group on playback error
                if (!isLoggingOut && hasNextChannel) {
                    retryCount++;
                    playChannelAt(retryCount);
                } else {
                    progressBar.setVisibility(View.GONE);
                    noContentText.setVisibility(View.VISIBLE);
                }
                return true;
            });
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));

                    // Only the buffering start and end events toggle the spinner; returning false
                    // leaves every info event otherwise unhandled.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        progressBar.setVisibility(View.GONE);
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            noContentText.setVisibility(View.VISIBLE);
        }
    }
    private void logout() {
        // Set before navigating so a playback error during the switch does not start another
        // channel.
        isLoggingOut = true;
        CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
    }

    /* Recording logic */
    private void openRecordingList() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.RECORDING_APP_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<>();

            PackageManager packageManager = activity.getPackageManager();

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");

            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(sendIntent, 0);

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo resolveInfo = resInfo.get(i);
                String packageName = resolveInfo.activityInfo.packageName;

                // Matches with contains, so any package whose name includes the constant
                // qualifies.
                if (packageName.contains(AppConstants2.RECORDING_APP_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    Gson gson = new Gson();
                    // The remote config and a palette of this app's colors are sent as JSON
                    // strings in a nested bundle under "showrecordinglist", together with the
                    // request type, background image, package name and recording path, so the
                    // other app can match this app's look.
                    String remoteConfigStr = gson.toJson(remoteConfig);

                    Bundle extrasData = new Bundle();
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

                    String colorModelStr = gson.toJson(colorModel);
                    extrasData.putString("colorModelforrecording", colorModelStr);
                    extrasData.putString("remoteConfigModelforrecording", remoteConfigStr);
                    extrasData.putString("reqtype", "showrecordinglist");
                    extrasData.putString("currently_selected_background_image", AppConstants2.DEFAULT_BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", extrasData);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }

            // An empty list only prints a message; otherwise the first intent becomes the
            // chooser's target and the rest go in EXTRA_INITIAL_INTENTS so they appear in the same
            // chooser.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            // Fallback when the recording package is missing: the settings activity opens on the
            // recordings request with tag 12.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDINGS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    /* ===== Binding ===== */
    private void bindViews(View view) {
        liveTvText = view.findViewById(R.id.ll_livetv);
        moviesText = view.findViewById(R.id.ll_movies);
        seriesText = view.findViewById(R.id.ll_series);
        epgText = view.findViewById(R.id.ll_epg);
        vpnText = view.findViewById(R.id.ll_vpn);
        recentText = view.findViewById(R.id.ll_recent);
        favouriteText = view.findViewById(R.id.ll_favourite);
        settingsText = view.findViewById(R.id.ll_settings);
        catchUpText = view.findViewById(R.id.ll_catch_up);
        recordingText = view.findViewById(R.id.ll_recording);
        multiScreenText = view.findViewById(R.id.ll_multi_screen);
        searchText = view.findViewById(R.id.ll_search);
        appListText = view.findViewById(R.id.ll_app_list);
        refreshDataText = view.findViewById(R.id.ll_refreshdata);
        channel247Text = view.findViewById(R.id.ll_24_7channel);
        accountLayout = view.findViewById(R.id.ll_account);
        playlistLayout = view.findViewById(R.id.llplaylist);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);

        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        noContentText  = view.findViewById(R.id.txt_no_content);
        // Hidden from the start; only playStream's empty-URL, error and exception paths show it
        // again.
        noContentText.setVisibility(View.GONE);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);

        playerFrame = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7F));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown unless UtilMethods says notifications should be hidden.
        if (!UtilMethods.shouldHideNotifications(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        // A new player is created every time the view is built; onDestroy is where it is released.
        mediaPlayer = new MediaPlayer();

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int w, int h) {
                if (mediaPlayer != null) {
                    // A surface left from an earlier texture is released before the new texture is
                    // wrapped and handed to the player.
                    if (surfaceForPlayer != null) {
                        surfaceForPlayer.release();
                    }
                    surfaceForPlayer = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surfaceForPlayer);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int w, int h) {}

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (surfaceForPlayer != null) {
                    surfaceForPlayer.release();
                    surfaceForPlayer = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself once it is
                // destroyed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}
        });

        radioImage = view.findViewById(R.id.iv_radio);
        radioImage.setOnFocusChangeListener(new FocusScaleListener(radioImage, 1.7F));
        // Setup items with label and icon
        channel247Text.setup(activity.getString(R.string.str_dashboard_247), 17, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        liveTvText.setup(activity.getString(R.string.str_dashboard_live_tv), 17, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesText.setup(activity.getString(R.string.str_dashboard_movie), 17, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesText.setup(activity.getString(R.string.str_dashboard_series), 17, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnText.setup(activity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListText.setup(activity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataText.setup(activity.getString(R.string.str_refresh), 17, R.drawable.ic_refresh_fullwhite_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgText.setup(activity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentText.setup(activity.getString(R.string.str_dashboard_recents), 17, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteText.setup(activity.getString(R.string.str_dashboard_favourites), 17, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsText.setup(activity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpText.setup(activity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingText.setup(activity.getString(R.string.str_dashboard_recording), 17, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenText.setup(activity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchText.setup(activity.getString(R.string.str_search), 17, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // FocusScaleListener for icons
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7F));
        reminderIcon.setOnClickListener(this);

        // Click listeners
        appListText.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchText.setOnClickListener(this);
        liveTvText.setOnClickListener(this);
        channel247Text.setOnClickListener(this);
        moviesText.setOnClickListener(this);
        seriesText.setOnClickListener(this);
        epgText.setOnClickListener(this);
        vpnText.setOnClickListener(this);
        favouriteText.setOnClickListener(this);
        catchUpText.setOnClickListener(this);
        recordingText.setOnClickListener(this);
        multiScreenText.setOnClickListener(this);
        settingsText.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentText.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // The player frame starts clickable here; playStream removes the listener for an empty URL
        // and adds it back for a real one.
        playerFrame.setOnClickListener(this);
        radioImage.setOnClickListener(this);
        refreshDataText.setOnClickListener(this);

        // Request focus on first item
        liveTvText.requestFocus();
    }

    /* ===== Click handling ===== */
    @Override
    public void onClick(View v) {
        // Each click is sent to analytics before it is dispatched by view id.
        DeviceInfoKt.getAnalytics().trackClick(v,this);
        switch (v.getId()) {
            case R.id.ivNotification:
                Intent intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);

                break;
            case R.id.iv_reminder_list:
                Intent intent2 = new Intent(activity, RemainderListActivity.class);
                intent2.putExtra("connectionInfoModel", connectionInfo);
                intent2.putExtra("media_type", "catch_up");
                startActivity(intent2);

                break;
            case R.id.ll_livetv:
                openCategory("live");
                break;
            case R.id.ll_movies:
                openCategory("movie");
                break;
            case R.id.ll_series:
                openCategory("series");
                break;
            case R.id.ll_upgrade_to_premium:
                Intent a = new Intent(activity, SettingsFragmentActivity.class);
                a.putExtra("connectionInfoModel", connectionInfo);
                a.putExtra("req_name", AppConstants.REQ_PREMIUM);
                a.putExtra("req_tag", 20);
                startActivity(a);
                break;
            case R.id.ll_epg:
                Intent intent3 = new Intent(activity, CategoryListActivity.class);
                intent3.putExtra("connectionInfoModel", connectionInfo);
                intent3.putExtra("media_type", "epg");
                startActivity(intent3);

                break;

            case R.id.ll_vpn:
                // The rewarded-ad prompt comes first when this config is unsubscribed, the
                // activity has a rewarded ad that is available, and the activity's own config
                // enables in-app subscriptions. Otherwise the VPN screen opens if VPN is enabled,
                // and in every other case a no-permission toast is shown.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && (CommonMethods.isRewardAvailable(activity.rewardedAd) )){
                   CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header),activity.getString(R.string.str_rewarded_unlock_vpn_text),activity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent intent4 = new Intent(activity, SettingsFragmentActivity.class);
                    intent4.putExtra("connectionInfoModel", connectionInfo);
                    intent4.putExtra("req_name", AppConstants.REQ_VPN);
                    intent4.putExtra("req_tag", 19);
                    startActivity(intent4);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_favourite:
                Intent intent5 = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent5.putExtra("connectionInfoModel", connectionInfo);
                intent5.putExtra("media_type", "universal_favourite");
                startActivity(intent5);

                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods allows it for this config; otherwise a
                // no-permission toast is shown.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent intent6 = new Intent(activity, CategoryListActivity.class);
                    intent6.putExtra("connectionInfoModel", connectionInfo);
                    intent6.putExtra("media_type", "catch_up");
                    startActivity(intent6);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recent:
                Intent intent7 = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent7.putExtra("connectionInfoModel", connectionInfo);
                intent7.putExtra("media_type", "universal_history");
                startActivity(intent7);

                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_recording:
                openRecordingList();
                break;
            case R.id.ll_multi_screen:
                Intent intent8 = new Intent(activity, MultiScreenActivity.class);
                intent8.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent8);
                break;
            case R.id.ll_search:
            // The search tile and the search icon share this branch and open the same universal
            // search.
            case R.id.iv_search:
                Intent intent9 = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent9.putExtra("connectionInfoModel", connectionInfo);
                intent9.putExtra("media_type", "universal_search");
                startActivity(intent9);

                break;
            case R.id.ll_account:

                Intent intentAccount = new Intent(activity, SettingsFragmentActivity.class);
                intentAccount.putExtra("connectionInfoModel", connectionInfo);
                intentAccount.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                intentAccount.putExtra("req_tag", 1);
                startActivity(intentAccount);

                break;
            case R.id.llplaylist:
                // The prompt asks about logout or profile switch depending on logout mode.
                // Confirming stops the EPG loader flag and then logs out; neither callback
                // dismisses the dialog.
                DialogUtils.showActionDialog(activity, UtilMethods.isLogoutMode(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        EpgLoader.isActive = false;
                        logout();

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
                break;

            case R.id.ll_24_7channel:
                openCategory("24_7");
                break;
            case R.id.ll_app_list:
                Intent intentAPPListA = new Intent(activity, SettingsFragmentActivity.class);
                intentAPPListA.putExtra("connectionInfoModel", connectionInfo);
                intentAPPListA.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intentAPPListA.putExtra("req_tag", 22);
                startActivity(intentAPPListA);
                break;

            case R.id.iv_lock_app_list:
                Intent intentAPPListB = new Intent(activity, SettingsFragmentActivity.class);
                intentAPPListB.putExtra("connectionInfoModel", connectionInfo);
                intentAPPListB.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intentAPPListB.putExtra("req_tag", 23);
                startActivity(intentAPPListB);
                break;

            case R.id.iv_app_list:
                Intent i = new Intent(activity, SettingsFragmentActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                i.putExtra("req_name", AppConstants.REQ_APP_LIST);
                i.putExtra("req_tag", 22);
                startActivity(i);
                break;

            case R.id.iv_switch_account:
                // Switches profile straight away, with no confirmation, after clearing the EPG
                // loader flag.
                EpgLoader.isActive = false;
                CommonMethods.switchProfile(activity, connectionInfo, remoteConfig);
                break;

            case R.id.iv_refresh:
                Intent intent10 = new Intent(activity, SettingsFragmentActivity.class);
                intent10.putExtra("connectionInfoModel", connectionInfo);
                intent10.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent10.putExtra("req_tag", 17);
                startActivity(intent10);

                break;

            case R.id.iv_logout:
                // Both buttons dismiss the dialog; only confirm clears the EPG loader flag and
                // logs out.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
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

            case R.id.iv_wifi:
                Intent intent11 = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent11);
                break;

            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {

                            // Prefer the Android TV settings app when it is installed
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent tvIntent = new Intent();
                                tvIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                tvIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(tvIntent);
                            } else {
                                Intent i = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(i);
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

            case R.id.iv_radio:
                Intent intentRadio = new Intent(activity, LiveTVActivity.class);
                intentRadio.putExtra("connectionInfoModel", connectionInfo);
                intentRadio.putExtra("media_type", "radio_streams");
                startActivity(intentRadio);
                break;

            case R.id.fl_player:
                // Ignores the tap until a channel has been chosen.
                if (currentChannel == null) {
                    break;
                }
                Intent intent12 = new Intent(activity, LiveTVActivity.class);
                intent12.putExtra("media_type", "live_fullscreen");
                intent12.putExtra("connectionInfoModel", connectionInfo);
                intent12.putExtra("currentPlayingChannel", currentChannel);
                // Passes the channel's category name so the fullscreen player opens within that
                // channel's group.
                intent12.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent12);

                break;

            case R.id.ll_refreshdata:
                Intent intent13 = new Intent(activity, SettingsFragmentActivity.class);
                intent13.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent13.putExtra("req_tag", 17);
                intent13.putExtra("connectionInfoModel", connectionInfo);
                activity.startActivity(intent13);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources; after this the player must not be used again.
        if (mediaPlayer != null) {
            mediaPlayer.release();


        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Set before pausing so a prepare still in flight does not start playback afterwards.
        isPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

        try {
            if (connectionInfo != null) {
                    // Resuming replays the channel at retryCount, the last index reached, and any
                    // exception from starting the lookup is ignored.
                    playChannelAt(retryCount);

            }
        } catch (Exception ignored) {
        }
    }
}
