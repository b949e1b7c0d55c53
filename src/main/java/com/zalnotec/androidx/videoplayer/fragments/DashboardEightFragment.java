/*
 * Runs a TV-style dashboard: a grid of menu buttons and icons whose clicks all go through one
 * onClick switch to other activities, dialogs or settings screens, plus a live channel preview in
 * an embedded VLC player. onCreateView binds views, then bindData reads the remote config, account
 * name, expiry date and ticker, and a background task loads recent live channels. onResume picks a
 * channel off the main thread and passes its stream URL to playUrl, which builds a fresh player;
 * onPause and onStop stop it and onDestroy releases it. The connectionInfo, remoteConfig and
 * currentChannel fields carry state between these steps.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
 * The fragment must be hosted by a DashBoardActivity, because onCreate casts the host to it and
 * some branches read its public fields such as rewardedAd and remoteConfig. It is its own click
 * listener, so every bound view shares the single onClick switch below.
 */
public class DashboardEightFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "DashboardEightFrag";
    /**
     * Host activity cached in onCreate and used as the Context for intents, toasts, repository
     * access and string lookups, so every use assumes onCreate has already run.
     */
    DashBoardActivity activity;
    SevenDashboardTextView liveTvButton, moviesButton, seriesButton, epgButton, vpnButton,
            recentButton, favouriteButton, settingsButton, catchUpButton, recordingButton,
            multiScreenButton, searchButton, appListButton, refreshDataButton;
    LinearLayout accountLayout, playlistLayout;
    ImageView appLogo, settingIcon, refreshIcon, appListIcon, lockAppListIcon, notificationIcon, wifiIcon, switchAccountIcon,
            radioIcon, logoutIcon, reminderIcon, searchIcon;
    TextView accountNameText, tickerTitleText, noContentText, expireDateText;
    RelativeLayout tickerLayout;
    MarqueeView tickerView;
    boolean loadingChannels = false;
    boolean paused = false;
    /**
     * Passed to loadChannel on every resume; nothing in this class changes it, so the index-based
     * fallback always asks for position 0 of the first live category.
     */
    int channelIndex = 0;    // Track channel index
    /**
     * Channel behind the current preview, written by loadChannel's background step and read by the
     * fl_player click branch. If a later load finds no channel, it keeps its earlier value rather
     * than becoming null.
     */
    LiveChannelWithEpgModel currentChannel;
    /**
     * Assigned from MyApplication in bindData and may be null, which is why most uses check it
     * first; it drives icon visibility, the ticker, VPN and catch-up access and the extra player
     * header.
     */
    private RemoteConfigModel remoteConfig;
    /**
     * Copied from DashBoardActivity's static field in onCreateView. When it is null, onResume
     * loads no channel, but click branches still pass the null value in their intent extras.
     */
    private ConnectionInfoModel connectionInfo;
    private ModelNotifications notifications;
    /**
     * True only after loadChannelList finds at least one recent live channel.
     */
    private boolean hasChannels = false;
    /**
     * Set by performLogout just before the profile switch is delegated.
     */
    private boolean logoutRequested = false;
    /**
     * Starts as an empty list; the repository result replaces it in loadChannelList and may be
     * null, which onPostExecute treats the same as empty.
     */
    private List<LiveChannelModel> channelList = new ArrayList<>();
    FrameLayout playerContainer, textureView;
    private ProgressBar progressBar;
    /**
     * Single preview player; startVlcPlayer releases the old instance before building a new one,
     * so the fragment holds at most one at a time.
     */
    private VLCPlayer vlcPlayer;

    private String param1Value;
    private String param2Value;
    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone loses the value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public DashboardEightFragment() {
    }

    /**
     * Stores both strings as fragment arguments, which the framework keeps when it re-creates the
     * fragment through the empty constructor.
     */
    public static DashboardEightFragment newInstance(String param1, String param2) {
        DashboardEightFragment fragment = new DashboardEightFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (DashBoardActivity) getActivity();
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance; both param fields then stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceInfoKt.touchAppName("Dashboard 8 layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("8 layout");

        // Read before bindViews and bindData so that the expiry lookup, the click branches and
        // onResume all see the current connection.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_dashboard_eight, container, false);
        bindViews(view);
        // bindData assigns remoteConfig. updateTicker and most click branches read it, so it has to
        // run before any of them.
        bindData();
        // Runs asynchronously; the view is returned before the recent channel list arrives, so the
        // radio icon can appear later.
        loadChannelList();
        // No channel is loaded here; the first preview starts in onResume, which the framework
        // calls after the view exists.
        return view;
    }

    /**
     * Releases the current player on destroy. onPause and onStop just stop it, so the same instance
     * can be reused until a new one replaces it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vlcPlayer != null) vlcPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop() halts playback but keeps the instance; the next startVlcPlayer call releases it.
        paused = true;
        if (vlcPlayer != null) vlcPlayer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reruns the channel lookup and builds a new player, so returning from another
        // screen restarts the preview from scratch.
        paused = false;
        // Any exception thrown while starting the task is swallowed, leaving the preview as it
        // was.
        try {
            if (connectionInfo != null) {
                loadChannel(channelIndex);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause has normally already stopped this player; this repeats the stop on the same
        // instance.
        if (vlcPlayer != null) vlcPlayer.stop();
    }

    /**
     * A null or empty URL shows the no-content text, hides the spinner and removes the preview's
     * click listener. This keeps the fl_player branch of onClick, which dereferences
     * currentChannel, from running without a stream. Any other URL hides the no-content text,
     * restores the listener and goes to a new VLCPlayer with no user agent of its own.
     */
    private void playUrl(String url) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(url));

        // A null streamUrl, left by a channel lookup that found nothing, takes this branch.
        if (url == null || url.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.VISIBLE);
            // Hides the spinner that loadChannel's onPreExecute showed.
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        } else {
            noContentText.setVisibility(View.GONE);
            playerContainer.setOnClickListener(this);
            try {
                // Exceptions from player creation are printed and dropped, so the container may be
                // left without a player view.
                startVlcPlayer(url, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the channel to preview and its stream URL on a background thread, then plays it from
     * onPostExecute on the main thread, where playUrl may touch views.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannel(int index) {
        new BackgroundTask<Void, Void>() {
            // Stays null unless a channel with a live model is found, which makes playUrl show the
            // no-content text.
            String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Spinner covers the preview until playUrl decides what to show.
                progressBar.setVisibility(View.VISIBLE);
                loadingChannels = false;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                // Runs after doInBackground, so streamUrl is already set or still null.
                playUrl(streamUrl);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Live categories for this connection; only the first entry's category name is
                // used, as the fallback source.
                List<LiveChannelModel> liveChannelList = ContentRepository.init(activity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                // A stored current channel, when present, wins over the index-based fallback
                // below.
                LiveChannelWithEpgModel currentChannel1 = ContentRepository.init(activity).getLiveWithEpgCurrent(connectionInfo.getUid());
                // Fallback example: index 0 with categories [A, B] loads A's channels and takes
                // the first one. With no categories, or a channel list whose size is at most the
                // index, nothing is assigned.
                if (currentChannel1 == null) {
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelList11 = ContentRepository.init(activity).getLiveChannelsWithEpg(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(liveChannelList11));
                        if (liveChannelList11 != null && liveChannelList11.size() > index)
                            currentChannel = liveChannelList11.get(index);
                    }
                } else currentChannel = currentChannel1;

                // currentChannel may still hold a channel from an earlier load if both lookups
                // above came back empty.
                if (currentChannel != null) {
                    LiveChannelModel liveChannelModel = currentChannel.getLiveTVModel();
                    if (liveChannelModel != null) {
                        // A stream id that already contains "http" is used as the URL unchanged.
                        // Any other id, for example 12345, goes to buildStreamUrl with the live
                        // type, the ts extension and the channel's own TS and M3U8 links.
                        if (liveChannelModel.getStream_id().contains("http")) {
                            streamUrl = liveChannelModel.getStream_id();
                        } else {
                            streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel.getStream_id(), "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                        }
                    }
                }
                // Results travel through the streamUrl and currentChannel fields rather than the
                // return value.
                return null;
            }
        }.execute();
    }


    private void startVlcPlayer(String url, String userAgent) {
        // Clears the previous player view so the container holds only the new one.
        playerContainer.removeAllViews();
        // The old instance is released before the new one is built.
        if (vlcPlayer != null) vlcPlayer.release();
        vlcPlayer = new VLCPlayer(activity);
        playerContainer.addView(vlcPlayer);
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);  // Indicate this is live TV

        // Set custom headers if needed
        Map<String, String> headers = new HashMap<>();
        // Header choice: a non-empty userAgent is sent as User-Agent. Otherwise the remote
        // config's own key and value pair is used, and a null value adds no header at all.
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        } else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }

        // All event callbacks are empty, so playback state changes do not update the UI; the
        // spinner and no-content text stay as playUrl left them.
        vlcPlayer.setSource(Uri.parse(url), headers, new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onPlaying(Object... object) {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onExit() {
            }

            @Override
            public void onSwitchPlayer() {
            }

            @Override
            public void onEndReached() {
            }

            @Override
            public void TotalTime(String time, long milliSeconds) {
            }

            @Override
            public void RunningTime(String time, long milliSeconds) {
            }

            @Override
            public void onVOut() {
            }
        });
    }

    /**
     * Reads the notification JSON saved in prefs. Gson returns null for null input, and in that
     * case the ticker is hidden. When a notification exists, the ticker shows only if remoteConfig
     * is present and its dashboard ticker flag is on.
     */
    private void updateTicker() {
        // A malformed JSON string makes Gson throw JsonSyntaxException out of this method, and so
        // out of bindData and onCreateView.
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerView.setText(notifications.getMsg());
                // Scrolling is started only when the ticker is shown.
                tickerView.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to analytics before dispatch, including clicks that lead to no
        // action.
        DeviceInfoKt.getAnalytics().trackClick(view, this);

        Intent intent;
        // Dispatch by view id; an id with no case ends after the analytics call.
        switch (view.getId()) {
            case R.id.iv_switch_account:
                // Clearing EpgLoader.isActive before leaving the account is shared by this branch
                // and both logout confirmations.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
                break;

            case R.id.ll_account:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // Each SettingsFragmentActivity launch in this switch pairs a req_name constant
                // with a fixed req_tag number; the account screen uses 1.
                intent.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;

            case R.id.llplaylist:
                String message;
                // The dialog wording follows the same isLogoutMode test that bindData uses to
                // choose between the logout and switch-account icons; confirming runs
                // performLogout in both cases.
                if (UtilMethods.isLogoutMode(remoteConfig)) {
                    message = "Are you sure want to Logout?";
                } else {
                    message = "Are you sure want to switch profile?";
                }

                DialogUtils.showActionDialog(activity, message, new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        EpgLoader.isActive = false;
                        performLogout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                });
                break;

            // EPG, catch-up and the reminder list reuse list screens and differ only in the
            // activity class and the media_type extra.
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;

            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;

            // Movies, series and live TV share openStreamType, which passes the type string
            // straight to UtilMethods.
            case R.id.ll_movies:
                openStreamType("movie");
                break;

            case R.id.ll_series:
                openStreamType("series");
                break;

            case R.id.ll_livetv:
                openStreamType("live");
                break;

            case R.id.ll_vpn:
                // Rewarded ad gate: all five conditions must hold. The subscription flag comes
                // from this fragment's remoteConfig, while the in-app status comes from the
                // activity's. Example: an unsubscribed user with a loaded, available ad sees the
                // ad; a subscribed user goes straight to the VPN check.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                    CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    // Without the ad path, the VPN screen opens only when remoteConfig exists and
                    // its VPN flag is on; otherwise a no-permission toast is shown.
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", AppConstants.REQ_VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;

            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;

            case R.id.ll_catch_up:
                // The permission check is delegated; on failure the same no-permission toast as
                // the VPN branch appears.
                if (UtilMethods.hasCatchUpPermission(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_recording:
                shareRecordingList();
                break;

            // The icon and the button open the same app list screen.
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
                intent.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;

            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_UPGRADE);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;

            // The search button and the search icon both open universal search.
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;

            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;

            case R.id.ll_refreshdata:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent.putExtra("req_tag", 17);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // Same extras as iv_refresh, but this branch starts the activity through the host
                // activity rather than the fragment.
                activity.startActivity(intent);
                break;

            case R.id.iv_setting:
                // A warning dialog is shown before leaving the app for system settings.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // Prefers the TV settings app by explicit component when that package
                            // is installed, otherwise falls back to the generic settings action.
                            // Any launch failure, such as no matching activity, ends in a short
                            // toast.
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent mpIntent = new Intent();
                                // NEW_TASK makes the settings app open in its own task.
                                mpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mpIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(mpIntent);
                            } else {
                                Intent mpIntent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(mpIntent);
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

            case R.id.iv_wifi:
                // Opens system Wi-Fi settings directly, with no confirmation dialog.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;

            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // Same order as the playlist dialog: clear the EPG flag, then
                        // performLogout.
                        EpgLoader.isActive = false;
                        performLogout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.iv_reminder_list:
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // The reminder list receives catch_up as its media_type, the same value the
                // catch-up branch sends.
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;


            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;

            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // Radio reuses LiveTVActivity with the radio_streams media type.
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;

            case R.id.fl_player:
                // Until a channel has been found there is nothing to open full screen, so the
                // click does nothing.
                if (currentChannel == null) break;
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                // The group name is taken from the channel's live model and passed as
                // currentlySelectedGroupName.
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);

                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(String type) {
        UtilMethods.openStreamType(activity, connectionInfo, type);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelList() {
        // Loads recently watched live channels in the background and, on the main thread, shows
        // the radio icon when there is at least one.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (channelList != null) {
                    if (!channelList.isEmpty()) {
                        hasChannels = true;
                        // The radio icon is only ever made visible here; with no channels it keeps
                        // the visibility the layout gave it.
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
                // Overwrites the field from the background thread; onPostExecute reads it after
                // this returns.
                channelList = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }
        }.execute();
    }

    // Opens the recording list in the companion app if installed, otherwise the recordings settings screen.
    private void shareRecordingList() {
        // If the companion package is missing, the recordings settings screen (req_tag 12) opens
        // instead of a share chooser.
        if (!CommonMethods.isPackageInstalled(activity, AppConstants2.PACKAGE_FILTER)) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDINGS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        } else {

            List intentShareList = new ArrayList();
            PackageManager pm = activity.getPackageManager();

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Queries every activity that accepts a SEND of any MIME type, then keeps only those
            // from packages whose name contains the filter constant.
            sendIntent.setType("*/*");

            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName1 = ri.activityInfo.packageName;

                // Substring match, so any package name containing the filter qualifies, and a
                // package with several SEND activities yields one intent per activity.
                if (packageName1.contains(AppConstants2.PACKAGE_FILTER)) {
                    Intent intent1 = new Intent();
                    intent1.setComponent(new ComponentName(packageName1, ri.activityInfo.name));
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.setType("*/*");

                    Gson gson = new Gson();
                    // The whole remote config and a color palette travel as JSON strings in one
                    // bundle; Gson writes a null remoteConfig as the text null.
                    String json = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();

                    // Colors are resolved at send time, most from this app's resources and two
                    // from the player library's, then serialized with the same Gson instance.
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
                    String json1 = gson.toJson(colorModel);

                    bundle.putString("colorModelforrecording", json1);
                    bundle.putString("remoteConfigModelforrecording", json);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.BACKGROUND_IMAGE);

                    intent1.putExtra("showrecordinglist", bundle);
                    intent1.putExtra("pkgname", activity.getPackageName());
                    // Alongside the bundle go this app's package name, the path-mode flag from
                    // DashBoardActivity and the recording path from prefs.
                    intent1.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent1.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    intent1.setPackage(packageName1);
                    intentShareList.add(intent1);
                }
            }

                // With no matching activity, only a console line is printed and nothing opens.
                // Otherwise the first intent becomes the chooser's target and the rest go into
                // EXTRA_INITIAL_INTENTS; with three matches, one is the target and two are extra
                // entries.
                if (intentShareList.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    Intent chooserIntent = Intent.createChooser((Intent) intentShareList.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, ((Parcelable[]) intentShareList.toArray(new Parcelable[intentShareList.size()])));
                    activity.startActivity(chooserIntent);
                }
        }
    }


    @SuppressLint("StaticFieldLeak")
    private void performLogout() {
        // The flag is set first; the profile switch itself is left to CommonMethods.
        logoutRequested = true;
        CommonMethods.switchProfile(activity, connectionInfo, remoteConfig);

    }

    /**
     * Looks up every view, sets up the dashboard buttons and attaches the shared click listener;
     * it must run before bindData and loadChannelList, which write to these fields.
     */
    private void bindViews(View view) {
        liveTvButton = view.findViewById(R.id.ll_livetv);
        moviesButton = view.findViewById(R.id.ll_movies);
        seriesButton = view.findViewById(R.id.ll_series);
        epgButton = view.findViewById(R.id.ll_epg);
        vpnButton = view.findViewById(R.id.ll_vpn);
        recentButton = view.findViewById(R.id.ll_recent);
        favouriteButton = view.findViewById(R.id.ll_favourite);
        settingsButton = view.findViewById(R.id.ll_settings);
        catchUpButton = view.findViewById(R.id.ll_catch_up);
        recordingButton = view.findViewById(R.id.ll_recording);
        multiScreenButton = view.findViewById(R.id.ll_multi_screen);
        searchButton = view.findViewById(R.id.ll_search);
        appListButton = view.findViewById(R.id.ll_app_list);
        refreshDataButton = view.findViewById(R.id.ll_refreshdata);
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
        noContentText = view.findViewById(R.id.txt_no_content);
        // The no-content text starts hidden; playUrl shows it only when no stream URL was found.
        noContentText.setVisibility(View.GONE);
        tickerView = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);

        playerContainer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        // Each small icon gets a FocusScaleListener with a factor of 1.7f.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon's visibility is set once here from the saved hidden setting.
        if (!UtilMethods.isNotificationHidden(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        radioIcon = view.findViewById(R.id.iv_radio);
        // The radio icon gets its click listener further down; its visibility is left to
        // loadChannelList.
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each button is set up with a label, centered gravity, an icon and an icon size from one
        // shared dimension; the int cast drops any fractional pixel.
        liveTvButton.setup(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setup(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesButton.setup(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnButton.setup(activity.getString(R.string.str_dashboard_vpn), Gravity.CENTER, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListButton.setup(activity.getString(R.string.str_dashboard_app_list), Gravity.CENTER, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataButton.setup(activity.getString(R.string.str_refresh), Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgButton.setup(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setup(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteButton.setup(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsButton.setup(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpButton.setup(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setup(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenButton.setup(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setup(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        appListButton.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        vpnButton.setOnClickListener(this);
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
        // The preview container is clickable from the start; playUrl later removes or restores
        // this listener depending on whether a stream URL exists.
        playerContainer.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        refreshDataButton.setOnClickListener(this);
        // The live TV button takes initial focus, so remote navigation starts there.
        liveTvButton.requestFocus();

    }

    /**
     * Fills the views from saved data and the remote config; updateTicker runs last because it
     * reads remoteConfig, which is assigned earlier in this method.
     */
    private void bindData() {
        // The logo comes from the local database, with logo_wide as the fallback drawable.
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String brandName = MyApplication.getInstance().getPrefManager().getBrandName();
        // The brand name from prefs makes the first choice between the switch-account and logout
        // icons; when remoteConfig exists, the checks below overwrite it.
        if (brandName != null && brandName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        if (DashBoardActivity.connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // With a null remoteConfig, every icon below keeps the visibility the layout gave it,
        // apart from the switch and logout pair set above.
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
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowAppList()) {
            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // Later writes win: isLogoutMode picks one icon, then an allowed access check forces
            // switch-account on. Example: logout mode true and access allowed ends with
            // switch-account visible and logout hidden.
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
        // With no connection, the expiry text is left as the layout set it.
        if (connectionInfo != null) {
            // Code-mode logins keep server info as JSON in the connection, so the expiry is parsed
            // here on the main thread; other logins read it from the database in loadExpiryDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The expiry is epoch seconds; multiplying by 1000 gives the
                            // milliseconds formatDate takes, so 86400 becomes 86400000. A
                            // non-numeric value throws NumberFormatException, which the catch
                            // below turns into N/A.
                            String expireText = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expireText);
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
        updateTicker();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        // Reads the stored user info for this connection off the main thread and formats its
        // expiry date on the main thread.
        new BackgroundTask<Void, Void>() {
            String expireText;
            XstreamUserInfoModel expiryInfo;

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                // Null info leaves the text unchanged. A null or empty expiry date shows the
                // unlimited string, a non-numeric one shows N/A, and a numeric one is turned from
                // seconds into milliseconds as in bindData.
                if (expiryInfo != null) {
                    if (expiryInfo != null && expiryInfo.getExpiry_date() != null && !expiryInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expireText = UtilMethods.formatDate(Long.parseLong(expiryInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expireText = "N/A";
                        }
                    } else {
                        expireText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));

                    // An empty result from formatDate also falls back to the unlimited string.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDateText.setText(expireText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // connectionInfo is non-null here, because bindData calls this method only inside
                // its connectionInfo null check.
                expiryInfo = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }
        }.execute();
    }


}
