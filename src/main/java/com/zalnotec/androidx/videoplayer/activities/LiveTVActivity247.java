/*
 * Runs a live channel screen that picks one player backend (ExoPlayer, VLC or the PurpleVideoView)
 * from preferences and intent extras, inflates the matching layout, and swaps fullscreen, classic
 * and EPG fragments inside a ConstraintLayout using constraint sets cloned at start-up. A channel
 * request goes through scheduleChannelPlay, which debounces into playMediaRunnable. That runnable
 * builds the stream url and request headers, can route the url through the P2P engine on a
 * background task, and then hands off to playChannel for the active backend. Handlers, listeners
 * and lifecycle callbacks read and write shared fields such as currentChannel, streamUrl and the
 * player references on the main thread. An inactivity timer runs only while the fullscreen
 * fragment is shown, and an EPG broadcast receiver registered in onCreate and unregistered in
 * onDestroy relaunches the screen when a guide download completes.
 */
package com.zalnotec.androidx.videoplayer.activities;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Metadata;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MediaItem;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.galvilor.core.p2p.P2pStatisticsListener;
import com.galvilor.sdk.P2pEngine;
import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.BluePlayer;
import com.google.android.material.snackbar.Snackbar;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.common.TrackSelectionDialog;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveRadioFragment;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveClassicFragment247;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveEPGFragment247;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveFullScreenFragment247;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;
import com.purple.player.media.PurpleVideoView;

import java.util.Objects;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.ConnectivityMonitor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.media3.common.DeviceInfo;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.Player;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import unnamed.ExoPlayerFactory;
import unnamed.PreferenceStore;
import androidx.media3.common.util.Util;
import unnamed.ZoomController;

/**
 * Implements click, connectivity and controller-visibility callbacks; the connectivity and
 * visibility methods shown here have empty bodies.
 */
@OptIn(markerClass = UnstableApi.class)
public class LiveTVActivity247 extends BaseActivity implements View.OnClickListener, ConnectivityMonitor.ConnectivityListener,
        androidx.media3.ui.PlayerControlView.VisibilityListener {
    public static final String TAG = "LiveTVActivity247";
    public static final String EPG_SERVICE_ACTION = "EPGSERVICE";
    /**
     * Binary size steps: a KB is 1024 bytes, a MB is 1024 squared, a GB 1024 cubed and a TB 1024
     * to the fourth; formatSpeed repeats these values as literals.
     */
    public static final long MB_BYTES = 1048576L;
    /**
     * Delay before hideTitleRunnable clears the overlay text. It is static and mutable, so
     * showPlayerTitle (5000 ms) and cycleAspectRatio (2000 ms) overwrite it for every instance,
     * and the last writer decides the next hide delay.
     */
    public static long titleDisplayDelay = 2000L;
    public static final long KB_BYTES = 1024L;
    public static final long GB_BYTES = 1073741824L;
    public static boolean enabled;
    public static final long TB_BYTES = 1099511627776L;

    public PlayerView exoPlayerView;
    public DefaultTrackSelector trackSelector;
    /**
     * Display callback for P2P figures, set through setStatsListener; it may be null, so the speed
     * and peer updates check it before use.
     */
    public P2pStatsListener statsListener;
    /**
     * Created on the first P2P play of this activity instance and kept afterwards, so later
     * channel changes do not add further listeners to the engine.
     */
    private P2pStatisticsListener p2pListener;
    public String mediaType;
    public Fragment currentFragment;
    public XstreamUserInfoModel userInfo;
    public LiveTVActivity247 thisActivity;
    /**
     * Category rows loaded by LoadGroupsTask; findCategoryIndex matches selectedGroupName against
     * their category names.
     */
    public List<LiveChannelModel247> categories;
    public FrameLayout playerContainer;
    public String dataType;
    public ExoPlayer exoPlayer;
    public Dialog loadingDialog;
    public FragmentManager fragmentManager;
    public Snackbar snackbar;
    public TextView noDataText;
    public VLCPlayer vlcPlayer;
    public Calendar calendar;
    public DefaultTrackSelector.Parameters trackParameters;
    public ZoomController zoomHelper;
    public EpgStatusReceiver epgReceiver;
    public String streamUrl;
    public MediaSource mediaSource;
    public BluePlayer bluePlayer;
    public TextView zoomLevelText;
    public boolean trackDialogShowing;
    /**
     * Keyed by category name. LoadGroupsTask replaces it with a new map on each run and reads the
     * entry for selectedGroupName to pick a default channel.
     */
    public HashMap<String, List<BaseModel>> groupedChannels;
    public ConnectionInfoModel connectionInfo;
    /**
     * Read once, when the activity object is constructed. playMediaRunnable and setupExoPlayer
     * fall back to its header key and value when a channel has no user agent of its own.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public PreferenceStore preferenceStore;
    public List<EPGModel> epgList;
    public Runnable pendingRunnable;
    public PurpleVideoView purplePlayerView;
    public LiveChannelModel247 currentChannel;
    public BluePlayerView bluePlayerView;
    public TextView aspectText;
    public ProgressBar progressBar;
    public Dialog connectionDialog;
    public View playInstructionView;
    public ConstraintLayout mainConstraintLayout;
    /**
     * Fragment numbers for showFragment: 1 fullscreen, 2 classic, 3 EPG, 4 radio; the switch in
     * showFragment has cases for 1 to 3.
     */
    public final int FULLSCREEN_FRAGMENT_NO = 1;
    public final int CLASSIC_FRAGMENT_NO = 2;
    public final int EPG_FRAGMENT_NO = 3;
    public final int RADIO_FRAGMENT_NO = 4;
    /**
     * Category whose channels are listed; it comes from the intent, or LoadGroupsTask sets it to
     * the first category's name while it is still null.
     */
    public String selectedGroupName = null;
    /**
     * Holds either a LiveChannelModel247 or a LiveChannel247WithEpgModel wrapper; every play path
     * unwraps the wrapper with getLiveTVModel before use.
     */
    public BaseModel currentPlayingChannel = null;
    /**
     * One constraint set per screen mode. initViews clones the fullscreen set from the inflated
     * layout and the others from layout resources; applyTo then moves the live layout between
     * them.
     */
    public ConstraintSet fullScreenConstraints = new ConstraintSet();
    public ConstraintSet classicConstraints = new ConstraintSet();
    public ConstraintSet radioConstraints = new ConstraintSet();
    public ConstraintSet epgConstraints = new ConstraintSet();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts inactivityRunnable after the still-watching timeout. At most one callback is pending,
     * because each scheduling call removes the previous one first.
     */
    public final Handler inactivityHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the still-watching dialog is open; onUserActivity ignores input during that time,
     * so the timer is not restarted behind the dialog.
     */
    public boolean connectionDialogShowing = false;
    public final Runnable inactivityRunnable = this::showInactivityDialog;
    public boolean isFirstLoad = false;
    public boolean isFromEpg = false;
    /**
     * Index into aspectModes, which initAspectModes fills with the ids 0 to 4 and resets this
     * index to 0.
     */
    public int aspectListPosition = 0;
    public ArrayList<Integer> aspectModes = new ArrayList<>();
    /**
     * Exo resize state that cycleAspectRatio applies next: 1 Fill, 2 Fit, 3 Zoom. After applying a
     * state it advances 1 to 2, 2 to 3 and 3 back to 1.
     */
    public int aspectMode = 1;
    public boolean isSwitchPlayer = false;
    public boolean isSwitchToVlc = false;
    public boolean isFromSearch = false;
    public boolean exoPlayerActive;
    /**
     * Backend name, compared case-insensitively with the AppConstants player names;
     * readPlayerPrefs replaces this default in onCreate.
     */
    public String currentPlayerType = AppConstants.PLAYER_VLC;
    /**
     * Set by loadUserInfo from the account's connection limit and read by the P2P condition in
     * playMediaRunnable.
     */
    public boolean connectionAllowed = true;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 10 s after each onResume to build the BluePlayer; onStop removes the pending post and
     * releases the player.
     */
    public Runnable rebuildBluePlayerRunnable = this::initBluePlayer;
    public final Handler titleHandler = new Handler();
    /**
     * Clears and hides the overlay text shared by aspect names and player titles; it looks the
     * view up again if the field is still null.
     */
    public final Runnable hideTitleRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAspectTextView(LiveTVActivity247.this) == null) {
                setAspectTextView(LiveTVActivity247.this, (TextView) findViewById(R.id.text_aspect));
            }
            getAspectTextView(LiveTVActivity247.this).setText("");
            getAspectTextView(LiveTVActivity247.this).setVisibility(View.GONE);
        }
    };
    /**
     * Url handed to the player on the last run; it restores streamUrl when P2P setup throws and is
     * passed to the fragments' cast calls.
     */
    public String previousStreamUrl = "";
    /**
     * Runs playMediaRunnable; scheduleChannelPlay removes any pending post, so only the latest
     * channel request reaches the player.
     */
    public Handler playHandler = new Handler();

    // Resolves the stream url of currentChannel and starts playback, through P2P when enabled
    @SuppressLint("StaticFieldLeak")
    public Runnable playMediaRunnable = new Runnable() {
        @Override
        public void run() {
            // Resets the flag that the P2P condition below reads, before the url is resolved.
            setConnectionAllowed(LiveTVActivity247.this, true);

            // A stream id containing "http" is already a full url. Otherwise the url is built from
            // the connection details with the "ts" extension and the channel's TS and M3U8 links.
            if (currentChannel.getStream_id().contains("http")) {
                streamUrl = currentChannel.getStream_id();
            } else {
                streamUrl = CommonMethods.buildStreamUrl(getThisActivity(LiveTVActivity247.this),
                        connectionInfo, "247",
                        currentChannel.getStream_id(), "ts",
                        currentChannel.getLinkTS(), currentChannel.getLinkM3u8());
            }

            MyApplication.getInstance().getPrefManager().getOnlineUser();
            // Request headers: the channel's own user agent, trimmed, takes priority. Otherwise
            // the remote config header pair is added, but only when its value is non-null. With
            // neither, the map stays empty.
            Map<String, String> header = new HashMap<>();
            if (!TextUtils.isEmpty(currentChannel.getUser_agent())) {
                header.put("User-Agent", currentChannel.getUser_agent().trim());
            } else {
                RemoteConfigModel remoteConfigModel = remoteConfig;
                if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null) {
                    header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                }
            }

            UtilMethods.logDebug("play123_useragent", String.valueOf(header));
            UtilMethods.logDebug("play123_url", String.valueOf(streamUrl));
            // A null url skips playback entirely; no player is stopped or started.
            if (streamUrl != null) {
                // Saved before any P2P rewriting, so the catch block below can fall back to the
                // plain url.
                previousStreamUrl = streamUrl;
                // The other backends are stopped or paused before the new source starts, so only
                // one of them is decoding at a time.
                if (vlcPlayer != null && vlcPlayer.isPlaying()) {
                    vlcPlayer.stop();
                    vlcPlayer.reset();
                }
                if (purplePlayerView != null && purplePlayerView.isPlaying()) {
                    purplePlayerView.pause();
                }
                // Release ExoPlayer to avoid hardware decoder pressure
                callReleaseExoPlayer(LiveTVActivity247.this);

                // P2P is used only when remote config carries the flag, the user enabled P2P, the
                // device is not classed as lower-end, connections are allowed, the flag reads
                // "true" and no EPG download is running. If any check fails, the plain url is
                // played directly.
                if (MyApplication.getRemoteConfig().getIsp2penabled() != null
                        && MyApplication.getInstance().getPrefManager().isKeyP2pEnable()
                        && !UtilMethods.isLowerDevice() && isConnectionAllowed(LiveTVActivity247.this)) {
                    if (MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true") && !EpgLoader.isDownloading) {
                        new BackgroundTask<Void, Void>() {
                            @Override
                            public Void doInBackground(Void... voids) {
                                try {
                                    // Swaps the transport-stream suffix for the playlist one, e.g.
                                    // ".../123.ts" becomes ".../123.m3u8". String.replace changes
                                    // every occurrence of ".ts", not only the last.
                                    streamUrl = streamUrl.replace(".ts", ".m3u8");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                try {
                                    // The channel id is the last path segment without its
                                    // extension. callExtractChannelId throws for a segment with no
                                    // dot, and the catch below handles that.
                                    MyApplication.CHANNELIDPREFIX = callExtractChannelId(LiveTVActivity247.this, streamUrl);
                                    MyApplication.Initcdnbyte();
                                    P2pEngine instance = P2pEngine.getInstance();
                                    // The engine returns the url the player opens instead of the
                                    // origin url.
                                    streamUrl = instance.parseStreamUrl(streamUrl);

                                    // Add P2P statistics listener once per screen
                                    if (p2pListener == null) {
                                    // Engine callbacks: byte counts go to running totals in
                                    // preferences, speeds and peer counts go to statsListener, and
                                    // P2P traffic turns on the fragment's P2P indicator. The
                                    // download and upload callbacks return early once the activity
                                    // is destroyed.
                                    p2pListener = new P2pStatisticsListener() {

                                        @Override
                                        public void onHttpDownloaded(long len) {
                                            if (isDestroyed()) return;
                                            getStatsListener();
                                            addHttpDownloadBytes(LiveTVActivity247.this, len);
                                        }

                                        @Override
                                        public void onP2pDownloaded(long len, int speed) {
                                            if (isDestroyed()) return;
                                            setFragmentPlayingState();
                                            // A speed is formatted only when positive, because
                                            // formatSpeed throws for values below 1.
                                            if (getStatsListener() != null && speed > 0) {
                                                getStatsListener().updateDownloadSpeed(formatSpeed(speed));
                                            }
                                            addDownloadBytes(LiveTVActivity247.this, len);
                                        }

                                        @Override
                                        public void onP2pUploaded(long len, int speed) {
                                            if (isDestroyed()) return;
                                            setFragmentPlayingState();
                                            if (getStatsListener() != null && speed > 0) {
                                                getStatsListener().updateUploadSpeed(formatSpeed(speed));
                                            }
                                            addUploadBytes(LiveTVActivity247.this, len);
                                        }

                                        @Override
                                        public void onPeers(List<String> list) {
                                            // An empty peer list leaves the last displayed count
                                            // unchanged.
                                            if (!list.isEmpty()) {
                                                if (getStatsListener() != null) {
                                                    getStatsListener().updatePeerCount(list.size());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onServerConnected(boolean b) {
                                        }
                                    };
                                    instance.addP2pStatisticsListener(p2pListener);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure in P2P setup restores the url saved before the
                                    // suffix swap, so playback still starts with the origin url.
                                    streamUrl = previousStreamUrl;
                                }
                                // Runs on the main thread after the background step, whether or
                                // not P2P setup succeeded.
                                playChannelWithHeaders(LiveTVActivity247.this, header, currentChannel);
                            }
                        }.execute();
                    } else {
                        playChannelWithHeaders(LiveTVActivity247.this, header, currentChannel);
                    }
                } else {
                    playChannelWithHeaders(LiveTVActivity247.this, header, currentChannel);
                }
            }
        }
    };
    public boolean isEpgRunning = false;

    /**
     * Display callback for P2P statistics. The varargs carry a formatted speed string for the two
     * speed methods and a peer count for updatePeerCount.
     */
    public interface P2pStatsListener {
        void updateDownloadSpeed(Object... args);

        void updateUploadSpeed(Object... args);

        void updatePeerCount(Object... args);
    }

    /**
     * Tells the EPG wrapper apart from a plain channel; callers use it to decide whether to unwrap
     * with getLiveTVModel.
     */
    public static boolean isEpgChannel(BaseModel model) {
        return model instanceof LiveChannel247WithEpgModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceStore = new PreferenceStore(this);
        thisActivity = LiveTVActivity247.this;
        // Must run before getLayoutId, because the layout choice depends on the player type and
        // the switch flags read here.
        readPlayerPrefs();
        isSwitchPlayer = getIntent().getBooleanExtra("isSwitchPlayer", false);

        int layoutId = getLayoutId();
        setContentView(layoutId);

        DeviceInfoKt.getAnalytics().logScreen("ACTIVITY ", "LiveTV247");

        // Uses aspectText through findViewById, so it has to follow setContentView.
        showSwitchedPlayerMessage();

        UtilMethods.initActivity(LiveTVActivity247.this);
        // Paired with the unregisterReceiver call in onDestroy.
        registerEpgReceiver();

        // permitAll turns off StrictMode detection for this thread, so disk and network access on
        // the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The views and constraint sets must exist before readIntentExtras applies a constraint
        // set and LoadGroupsTask touches the progress bar.
        initViews();

        readIntentExtras();
        // Resets the aspect id list and its position to 0 for this screen.
        initAspectModes();
    }

    /**
     * Shows a five-second title only when the activity was opened through a player switch. Exo is
     * checked first, so it wins when isExoPlayer is true.
     */
    private void showSwitchedPlayerMessage() {
        if (isSwitchPlayer) {
            // Display an appropriate message based on the switched player
            if (isExoPlayer()) {
                showPlayerTitle("Playing with Exo Player");
            } else if (isVlcPlayer()) {
                showPlayerTitle("Playing with VLC Player");
            } else if (isPurplePlayer()) {
                showPlayerTitle("Playing with Purple Player");
            }
        }
    }

    // Read and store necessary preferences and flags
    public final void readPlayerPrefs() {
        // Each flag is false when its extra is absent.
        isFromSearch = getIntent().getBooleanExtra("isFromSearch", false);
        isFromEpg = getIntent().getBooleanExtra("isFromEpg", false);
        isSwitchPlayer = getIntent().getBooleanExtra("isSwitchPlayer", false);

        currentPlayerType = MyApplication.getInstance().getPrefManager().getPlayerFor247();
        // On a switch, the "switchedPlayer" extra overrides the stored preference; a missing or
        // empty extra falls back to the preference.
        if (isSwitchPlayer) {
            currentPlayerType = getIntent().getStringExtra("switchedPlayer");
            if (currentPlayerType == null || currentPlayerType.isEmpty()) {
                currentPlayerType = MyApplication.getInstance().getPrefManager().getPlayerFor247();
            }
        }
    }

    /**
     * Exo is checked first, so its layout wins whenever isExoPlayer is true; an unrecognised
     * player type gets the VLC layout.
     */
    public final int getLayoutId() {
        if (isExoPlayer()) {
            return R.layout.activity_live_tv_withexo;
        } else if (isVlcPlayer()) {
            return R.layout.activity_live_tv;
        } else if (isPurplePlayer()) {
            return R.layout.activity_live_tv_with_purple;
        }
        return R.layout.activity_live_tv;
    }

    public boolean isPurplePlayer() {
        return currentPlayerType != null && currentPlayerType.equalsIgnoreCase(AppConstants.PLAYER_PURPLE);
    }

    /**
     * Does not read currentPlayerType. After a switch it returns true unless the isSwitchToVlc
     * extra is set; otherwise it compares the stored preference with the Exo name. It also
     * refreshes isSwitchToVlc on every call.
     */
    public boolean isExoPlayer() {
        isSwitchToVlc = getIntent().getBooleanExtra("isSwitchToVlc", false);
        String storedPlayer = MyApplication.getInstance().getPrefManager().getPlayerFor247();
        boolean isCurrentExoPlayer = storedPlayer.equalsIgnoreCase(AppConstants.PLAYER_EXO);

        if (isSwitchPlayer) {
            return !isSwitchToVlc;
        } else {
            return isCurrentExoPlayer;
        }
    }

    public boolean isVlcPlayer() {
        return currentPlayerType != null && currentPlayerType.equalsIgnoreCase(AppConstants.PLAYER_VLC);
    }

    /**
     * Builds the BluePlayer on the bluePlayerView of the current layout; rebuildBluePlayerRunnable
     * runs it 10 s after onResume.
     */
    private void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);
        bluePlayer = new BluePlayer(thisActivity,
                true,
                null,
                "purple",
                thisActivity.getResources().getString(R.string.app_name),
                CommonMethods.isTelevision(thisActivity),
                false,
                UtilMethods.getSessionInfo(thisActivity)).initPlayer(bluePlayerView);
    }

    private void removeInactivityCallbacks() {
        inactivityHandler.removeCallbacks(inactivityRunnable);
    }

    /**
     * Returns early if a dialog is already up or the activity is finishing or destroyed. Players
     * stop before the dialog appears. Confirming replays the current channel and restarts the
     * timer; cancelling closes the screen.
     */
    private void showInactivityDialog() {
        if (connectionDialogShowing || isFinishing() || isDestroyed()) return;
        connectionDialogShowing = true;

        // Stop players first
        stopPlayers();

        connectionDialog = DialogUtils.showConfirmDialog(this, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                setConnectionDialogShowing(LiveTVActivity247.this, false);
                callReplayChannel(LiveTVActivity247.this);
                callScheduleInactivityTimeout(LiveTVActivity247.this);
            }

            @Override
            public void onCancel(Dialog dialog) {
                setConnectionDialogShowing(LiveTVActivity247.this, false);
                finish();
            }
        });
    }

    /**
     * Uses the same player-type checks as elsewhere. For Exo it only clears playWhenReady, keeping
     * the player and its media loaded.
     */
    private void stopPlayers() {
        if (isVlcPlayer()) {
            if (vlcPlayer != null) {
                vlcPlayer.stop();
            }
        } else if (isPurplePlayer()) {
            if (purplePlayerView != null) {
                purplePlayerView.stopPlayback();
            }
        } else {
            Player player = exoPlayer;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Unwraps an EPG wrapper to its channel and replays it through the debounced path; it does
     * nothing when no channel has been chosen.
     */
    private void replayChannel() {
        if (currentPlayingChannel == null) {
            return;
        }
        scheduleChannelPlay(isEpgChannel(currentPlayingChannel)
                ? ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel()
                : (LiveChannelModel247) currentPlayingChannel);
    }

    /**
     * Reads the connection, group and channel from the intent, falling back to the application's
     * shared data object for the channel. It then derives dataType, applies the starting
     * constraint set and starts LoadGroupsTask.
     */
    private void readIntentExtras() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        // Runs in the background; connectionAllowed keeps its current value until the user info
        // arrives.
        loadUserInfo();

        selectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");

        // First check if it's LiveChannel247WithEpgModel (for EPG case)
        if (getIntent().getParcelableExtra("currentPlayingChannel") instanceof LiveChannel247WithEpgModel) {
            currentPlayingChannel = (LiveChannel247WithEpgModel) getIntent().getParcelableExtra("currentPlayingChannel");
        }
        // Then check if it's LiveChannelModel247 (for regular channels)
        else if (getIntent().getParcelableExtra("currentPlayingChannel") instanceof LiveChannelModel247) {
            currentPlayingChannel = (LiveChannelModel247) getIntent().getParcelableExtra("currentPlayingChannel");
        }

        // If still null, try to get it from MyApplication
        if (currentPlayingChannel == null && MyApplication.getInstance().getDataObject() != null) {
            if (MyApplication.getInstance().getDataObject() instanceof LiveChannel247WithEpgModel) {
                currentPlayingChannel = (LiveChannel247WithEpgModel) MyApplication.getInstance().getDataObject();
            } else if (MyApplication.getInstance().getDataObject() instanceof LiveChannelModel247) {
                currentPlayingChannel = (LiveChannelModel247) MyApplication.getInstance().getDataObject();
            }
        }

        mediaType = getIntent().getStringExtra("media_type");
        UtilMethods.logDebug("groupList123_media_type", String.valueOf(mediaType));
        UtilMethods.logDebug("groupList123_connectionInfoModel", String.valueOf(connectionInfo));
        UtilMethods.logDebug("groupList123_currentlySelectedGroupName", String.valueOf(selectedGroupName));

        // dataType is the stream type passed to the repository queries. It is the channel's stream
        // type when a channel is known, otherwise mediaType with "epg" mapped to "live".
        if (currentPlayingChannel != null) {
            dataType = isEpgChannel(currentPlayingChannel)
                    ? ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel().getStream_type()
                    : ((LiveChannelModel247) currentPlayingChannel).getStream_type();
        } else {
            dataType = mediaType;
            if (dataType.equalsIgnoreCase("epg")) {
                dataType = "live";
            }
        }
        UtilMethods.logDebug("groupList123_dataTypeForDatabase", String.valueOf(dataType));

        fragmentManager = getSupportFragmentManager();

        // Lays out the screen for the starting mode before any fragment is attached. "live",
        // "Unknown" and "24_7" share the classic set; an unknown value keeps the inflated layout.
        if (mediaType != null) {
            if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                classicConstraints.applyTo(mainConstraintLayout);
            } else if (mediaType.equals("epg")) {
                epgConstraints.applyTo(mainConstraintLayout);
            } else if (mediaType.equals("live_fullscreen")) {
                fullScreenConstraints.applyTo(mainConstraintLayout);
            } else if (mediaType.equals("radio_streams")) {
                radioConstraints.applyTo(mainConstraintLayout);
            }
        }

        // Without connection info no groups load and no fragment is shown.
        if (connectionInfo != null) {
            new LoadGroupsTask(null).execute();
        }
    }

    /**
     * Loads the category rows for dataType off the main thread, then shows the fragment that
     * matches mediaType. The progress bar is visible and the VLC view hidden while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadGroupsTask extends BackgroundTask<Void, Void> {

        /**
         * The marker argument is ignored; this constructor just delegates to the no-argument one.
         */
        public LoadGroupsTask(DefaultConstructorMarker marker) {
            this();
        }

        public LoadGroupsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Show loading indicator
            UtilMethods.logDebug("progressBar123_groupList", String.valueOf(getProgressBar(LiveTVActivity247.this)));
            getProgressBar(LiveTVActivity247.this).setVisibility(View.VISIBLE);
            if (vlcPlayer != null) {
                vlcPlayer.setVisibility(View.GONE);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            groupedChannels = new HashMap<>();

            // The show/hide-category preference and whether dataType is radio choose among four
            // repository queries. Each gets the connection uid and dataType, with the boolean
            // argument true for non-radio and false for radio.
            if (!MyApplication.getInstance().getPrefManager().isShowHideTvCategory247()) {
                if (!getDataType(LiveTVActivity247.this).equals("radio_streams")) {
                    categories = ContentRepository.init(getThisActivity(LiveTVActivity247.this)).getLive247Channels(connectionInfo.getUid(), true, getDataType(LiveTVActivity247.this));
                } else {
                    categories = ContentRepository.init(getThisActivity(LiveTVActivity247.this)).getLive247CategoriesByType(connectionInfo.getUid(), false, getDataType(LiveTVActivity247.this));
                }
            } else {
                if (!getDataType(LiveTVActivity247.this).equals("radio_streams")) {
                    categories = ContentRepository.init(getThisActivity(LiveTVActivity247.this)).getLive247CategoriesSorted(connectionInfo.getUid(), true, getDataType(LiveTVActivity247.this));
                } else {
                    categories = ContentRepository.init(getThisActivity(LiveTVActivity247.this)).getAllLive247Channels(connectionInfo.getUid(), false, getDataType(LiveTVActivity247.this));
                }
            }
            UtilMethods.logDebug("groupList123_groupList", String.valueOf(categories));
            // A null result skips the defaults below; an empty list leaves selectedGroupName
            // unchanged.
            if (categories != null) {
                UtilMethods.logDebug("groupList123_map", String.valueOf(groupedChannels));

                // Set selected category if not already set
                if (selectedGroupName == null && !categories.isEmpty()) {
                    selectedGroupName = categories.get(0).getCategory_name();
                }

                // Set currentPlayingChannel if not already set
                if (currentPlayingChannel == null && selectedGroupName != null && groupedChannels.get(selectedGroupName) != null) {
                    List<BaseModel> list = groupedChannels.get(selectedGroupName);
                    Objects.requireNonNull(list);
                    currentPlayingChannel = list.get(0);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the main thread. mediaType must be non-null here, because equals is called
            // on it.
            super.onPostExecute(aVoid);

            // Hide loading indicator
            getProgressBar(LiveTVActivity247.this).setVisibility(View.GONE);
            getNoDataText(LiveTVActivity247.this).setVisibility(View.GONE);

            if (vlcPlayer != null) {
                vlcPlayer.setVisibility(View.VISIBLE);
            }

            // Update UI with data
            UtilMethods.logDebug("key123_", "onPostExecute");
            // The classic and EPG screens also start loading the EPG list; fullscreen and radio do
            // not.
            if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                showFragment(2);
                callLoadEpgData(LiveTVActivity247.this);
            } else if (mediaType.equals("live_fullscreen")) {
                showFragment(1);
            } else if (mediaType.equals("epg")) {
                showFragment(3);
                callLoadEpgData(LiveTVActivity247.this);
            } else if (mediaType.equals("radio_streams")) {
                showFragment(4);
            }
        }
    }

    /**
     * Linear search by category name; returns -1 when the categories or the selected name are
     * null, or when no row matches.
     */
    public int findCategoryIndex() {
        if (categories != null && selectedGroupName != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getCategory_name().equals(selectedGroupName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Matches channels by number, unwrapping EPG wrappers on either side. The type of the first
     * element decides how every element is cast, so the list is expected to hold one type. Returns
     * -1 for a null or empty list, no current channel, or no match; e.g. current number 7 in
     * numbers 3, 7, 9 returns 1.
     */
    public int findChannelIndex(List<BaseModel> baseModels) {
        if (baseModels == null || baseModels.isEmpty() || currentPlayingChannel == null) {
            return -1;
        }

        for (int i = 0; i < baseModels.size(); i++) {
            if (baseModels.get(0) instanceof LiveChannel247WithEpgModel && currentPlayingChannel instanceof LiveChannel247WithEpgModel) {
                if (((LiveChannel247WithEpgModel) baseModels.get(i)).getLiveTVModel().getNum() == ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel().getNum()) {
                    return i;
                }
            } else if (baseModels.get(0) instanceof LiveChannelModel247 && currentPlayingChannel instanceof LiveChannelModel247) {
                if (((LiveChannelModel247) baseModels.get(i)).getNum() == ((LiveChannelModel247) currentPlayingChannel).getNum()) {
                    return i;
                }
            } else if (baseModels.get(0) instanceof LiveChannel247WithEpgModel && currentPlayingChannel instanceof LiveChannelModel247) {
                if (((LiveChannel247WithEpgModel) baseModels.get(i)).getLiveTVModel().getNum() == ((LiveChannelModel247) currentPlayingChannel).getNum()) {
                    return i;
                }
            } else if (baseModels.get(0) instanceof LiveChannelModel247 && currentPlayingChannel instanceof LiveChannel247WithEpgModel) {
                if (((LiveChannelModel247) baseModels.get(i)).getNum() == ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel().getNum()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads stored account info in the background. On completion connectionAllowed is false only
     * when max_connection equals "1", ignoring case; missing info, a null limit or any other value
     * allows connections. Code-mode connections skip the lookup, so userInfo stays null for them.
     */
    public final void loadUserInfo() {
        new BackgroundTask<Objects, Objects>() {
            @Override
            public void onPostExecute(@Nullable Objects unused) {
                super.onPostExecute(unused);
                // Parallel connections are allowed unless the account is limited to one
                setConnectionAllowed(LiveTVActivity247.this, userInfo == null || userInfo.getMax_connection() == null || !userInfo.getMax_connection().equalsIgnoreCase("1"));
            }

            @Override
            public Objects doInBackground(Objects... unused) {
                if (connectionInfo != null && !FetchDataActivity.isCodeMode(connectionInfo)) {
                    userInfo = ContentRepository.init(getThisActivity(LiveTVActivity247.this)).getXstreamUserInfo(connectionInfo.getUid());
                }
                return null;
            }
        }.execute();
    }

    /**
     * PurpleVideoView offers only a toggle, so this toggles up to 8 times until the returned mode
     * equals the saved one. A saved value of 0 or below keeps the current mode; a value that is
     * never returned leaves the mode wherever the eighth toggle put it.
     */
    public final void applyStoredAspectRatio() {
        if (purplePlayerView == null) return;
        int savedAspect = MyApplication.getInstance().getPrefManager().getAspectRatio247Purple();
        if (savedAspect <= 0) return;
        for (int i = 0; i < 8; i++) {
            if (purplePlayerView.toggleAspectRatio() == savedAspect) break;
        }
    }

    /**
     * Adds one player view to playerContainer, using the same order of checks as getLayoutId, so
     * only the matching backend field is set here; unknown types fall back to VLC.
     */
    private void setupPlayer() {
        if (isExoPlayer()) {
            exoPlayerView = new PlayerView(thisActivity);
            playerContainer.addView(exoPlayerView);
            exoPlayerView.setBackgroundColor(Color.parseColor("#000000"));
            exoPlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER);
            exoPlayerView.setUseController(false);
        } else if (isVlcPlayer()) {
            vlcPlayer = new VLCPlayer(thisActivity);
            playerContainer.addView(vlcPlayer);
            configureVlcAspectRatio();
            vlcPlayer.setInternalBufferingIndicatorEnabled(false);
            vlcPlayer.setOnBufferingChangeListener(this::setVlcBufferingChanged);
            // Touches on the player's info overlay are passed to the zoom controller as
            // interactive views.
            registerTouchViews(vlcPlayer.rl_info_vlc_player);
        } else if (isPurplePlayer()) {
            purplePlayerView = new PurpleVideoView(thisActivity);
            playerContainer.addView(purplePlayerView);
            // Marks the content as live for the Purple player, then hides its own info and
            // navigation overlays and its built-in loading indicator; the activity's progress bar
            // is used instead.
            purplePlayerView.setLiveContent(true);
            purplePlayerView.rl_info_purple_player.setVisibility(View.GONE);
            purplePlayerView.cl_navigation_control.setVisibility(View.GONE);
            purplePlayerView.setInternalLoadingIndicatorEnabled(false);
            purplePlayerView.setOnLoadingChangeListener(this::setPurpleLoadingVisible);
            registerTouchViews(purplePlayerView.rl_info_purple_player);
            purplePlayerView.setPlayerListener(new PurpleVideoView.PurpleListener() {
                @Override
                public void SeekbarProgress(int aLong) {
                    PurpleVideoView.PurpleListener.super.SeekbarProgress(aLong);
                }

                @Override
                public void onHideController() {
                    PurpleVideoView.PurpleListener.super.onHideController();
                }

                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    if (getProgressBar(LiveTVActivity247.this) != null) {
                        if (what == 701 || what == 10005) {
                            getProgressBar(LiveTVActivity247.this).setVisibility(View.VISIBLE);
                        } else if (what == 702 || what == 3) {
                            getProgressBar(LiveTVActivity247.this).setVisibility(View.GONE);
                        }
                    }
                    return false;
                }

                @Override
                public void onNext() {
                    PurpleVideoView.PurpleListener.super.onNext();
                }

                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // Notify fullscreen fragment to exit loading state
                    Fragment fragment = currentFragment;
                    if (fragment != null && fragment instanceof LiveFullScreenFragment) {
                        ((LiveFullScreenFragment) fragment).handlePlaybackState(3);
                    }
                    callApplyStoredAspectRatio(LiveTVActivity247.this);
                }

                @Override
                public void onPrevious() {
                    PurpleVideoView.PurpleListener.super.onPrevious();
                }

                @Override
                public void RunningTime(String time, long inmili) {
                }

                @Override
                public void TotalTime(String length, long inmili) {
                }

                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                }

                @Override
                public void onCompletion(IMediaPlayer mp) {
                }

                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    return false;
                }

                @Override
                public void onExit() {
                }

                @Override
                public void onPlaying(Object... args) {
                }

                @Override
                public void onSeekComplete(IMediaPlayer mp) {
                }

                @Override
                public void onSwitchPlayer() {
                }

                @Override
                public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
                }

                @Override
                public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                }
            });
        } else {
            vlcPlayer = new VLCPlayer(thisActivity);
            playerContainer.addView(vlcPlayer);
            configureVlcAspectRatio();
            vlcPlayer.setInternalBufferingIndicatorEnabled(false);
            vlcPlayer.setOnBufferingChangeListener(this::setVlcBufferingVisible);
            registerTouchViews(vlcPlayer.rl_info_vlc_player);
        }
    }

    /**
     * Five aspect ids, 0 to 4, matching the labels in showAspectName. The list is cleared first,
     * so repeated calls do not duplicate entries.
     */
    public final void initAspectModes() {
        if (!aspectModes.isEmpty()) aspectModes.clear();
        aspectListPosition = 0;
        aspectModes.add(0);
        aspectModes.add(1);
        aspectModes.add(2);
        aspectModes.add(3);
        aspectModes.add(4);
    }

    /**
     * Must run after setContentView, because every view is looked up in the inflated layout.
     */
    private void initViews() {
        playerContainer = findViewById(R.id.fl_player);
        zoomLevelText = findViewById(R.id.txt_zoom_level);
        // Zooms the player container up to 8x and reports the level in zoomLevelText.
        zoomHelper = new ZoomController(playerContainer, 8f, zoomLevelText);
        noDataText = findViewById(R.id.live_activity_no_data);
        aspectText = findViewById(R.id.text_aspect);
        playInstructionView = findViewById(R.id.flPlayInstruction);
        // Initialize ConstraintLayout
        mainConstraintLayout = findViewById(R.id.main_constrain);

        setupPlayer();

        // fullScreenConstraints captures the constraints of the inflated layout itself; the other
        // three sets come from separate layout resources chosen by player type.
        fullScreenConstraints.clone(mainConstraintLayout);
        if (isVlcPlayer()) {
            if (purplePlayerView != null) purplePlayerView.setVisibility(View.GONE);
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.VISIBLE);
        } else if (isPurplePlayer()) {
            if (purplePlayerView != null) purplePlayerView.setVisibility(View.VISIBLE);
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
        }
        // Inflate the layout files into the ConstraintSets
        classicConstraints.clone(thisActivity, getClassicLayoutId());
        // Radio mode reuses the classic VLC layout, whatever the player type.
        radioConstraints.clone(thisActivity, R.layout.activity_live_tv_classic);
        epgConstraints.clone(thisActivity, getEpgLayoutId());

        progressBar = findViewById(R.id.progressBar1);
        // VLC gets initPlayer and live mode before any setSource; the fallback in playChannel does
        // the same when it has to create the view.
        if (vlcPlayer != null) {
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(true);
            vlcPlayer.setOnClickListener(this);
        }

        if (isVlcPlayer()) {
            if (purplePlayerView != null) purplePlayerView.setVisibility(View.GONE);
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.VISIBLE);
        } else if (isPurplePlayer()) {
            if (purplePlayerView != null) purplePlayerView.setVisibility(View.VISIBLE);
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
        }
        // The Exo view starts hidden; setupExoMedia makes it visible once a channel plays.
        if (exoPlayerView != null) exoPlayerView.setVisibility(View.GONE);

        // Hide play instruction initially
        setPlayInstructionHidden(true);
    }

    private void dismissZoomHelper() {
        if (zoomHelper != null) {
            zoomHelper.resetZoom();
        }
    }

    public final void dismissSnackbar(String channelName) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Turns on the P2P indicator on the classic or fullscreen fragment. Every P2P upload or
     * download callback calls it; other fragments are left alone.
     */
    public void setFragmentPlayingState() {
        if (currentFragment instanceof LiveClassicFragment247) {
            ((LiveClassicFragment247) currentFragment).setP2pIndicatorVisible(true);
        } else if (currentFragment instanceof LiveFullScreenFragment247) {
            ((LiveFullScreenFragment247) currentFragment).setP2pIndicatorVisible(true);
        }
    }

    /**
     * Restarting the delayed hide keeps the overlay up for titleDisplayDelay after the latest text
     * change, not after the first one.
     */
    public final void scheduleOverlayHide() {
        titleHandler.removeCallbacks(hideTitleRunnable);
        titleHandler.postDelayed(hideTitleRunnable, titleDisplayDelay);
    }

    /**
     * Setters and Getters
     **/

    public void setStatsListener(P2pStatsListener fragmentRefreshListener) {
        statsListener = fragmentRefreshListener;
    }

    public P2pStatsListener getStatsListener() {
        return statsListener;
    }

    /**
     * Each case applies the matching constraint set, creates a new fragment and replaces the
     * container's contents with it. The switch covers 1 to 3; any other number leaves
     * currentFragment as it was before the transaction.
     */
    public void showFragment(int fragments_no) {
        UtilMethods.logDebug("key123_fragments_no", String.valueOf(fragments_no));
        switch (fragments_no) {
            case 1:
                dismissSnackbar("");
                Analytics.trackEvent("Live Full Screen");
                fullScreenConstraints.applyTo(mainConstraintLayout);
                currentFragment = LiveFullScreenFragment247.newInstance("", "");
                break;
            case 2:
                Analytics.trackEvent("Live Classic Screen");
                classicConstraints.applyTo(mainConstraintLayout);
                currentFragment = LiveClassicFragment247.newInstance("", "");
                break;
            case 3:
                Analytics.trackEvent("Live EPG Screen");
                epgConstraints.applyTo(mainConstraintLayout);
                currentFragment = LiveEPGFragment247.newInstance("", "");
                break;
        }

        // commit is asynchronous; the fragment is attached on a later pass of the main loop.
        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();
        }

        // Start inactivity timer only when fullscreen fragment is shown
        if (fragments_no == 1) {
            scheduleInactivityTimeout();
        } else {
            dismissConnectionDialog();
            removeInactivityCallbacks();
        }
    }

    /**
     * The current fragment gets the first chance to consume back. From fullscreen the screen
     * returns to the mode it was opened for: classic for live types, EPG for "epg". For
     * "live_fullscreen" it goes to EPG when opened from the EPG, to classic when not opened from
     * search, and otherwise closes. If nothing consumes it, P2P is stopped, ExoPlayer released and
     * the shared data object cleared before the default handling.
     */
    @Override
    public void onBackPressedCompat() {
        if (currentFragment instanceof LiveFullScreenFragment247) {
            if (((LiveFullScreenFragment247) currentFragment).handleBackPressed()) {
                return;
            }
            if (mediaType != null) {
                if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                    showFragment(2);
                    return;
                }
                if (mediaType.equals("epg")) {
                    showFragment(3);
                    return;
                }
                if (mediaType.equals("live_fullscreen")) {
                    if (!isFromSearch) {
                        if (isFromEpg) {
                            // If coming from EPG, go back to EPG
                            showFragment(3);
                        } else {
                            showFragment(2);
                        }
                    } else if (isFromEpg) {
                        showFragment(3);
                    } else {
                        finish();
                    }
                    return;
                }
                if (mediaType.equals("radio_streams")) {
                    showFragment(4);
                    return;
                }
            }
        } else if (currentFragment instanceof LiveClassicFragment247) {
            // If we're in classic fragment, handle search view first
            if (((LiveClassicFragment247) currentFragment).closeSearch()) {
                return;
            }
        } else if (currentFragment instanceof LiveEPGFragment247) {
            if (((LiveEPGFragment247) currentFragment).isLiveFullscreen()) {
                return;
            }
        } else if (currentFragment instanceof LiveRadioFragment) {
            if (((LiveRadioFragment) currentFragment).handleBackPressed()) {
                return;
            }
        }
        stopP2pEngine();
        releaseExoPlayer();
        MyApplication.getInstance().setDataobject(null);
        super.onBackPressedCompat();
    }

    @Override
    public void onClick(View view) {
        // Clicks on the VLC view are only logged.
        if (view.getId() == R.id.vlc_player) {
            UtilMethods.logDebug("vlc123_", "vlc_click");
        }
    }

    /**
     * Passes the last played url to a fragment for casting; only the classic and EPG fragments
     * receive it.
     */
    public final void updateFragmentStreamUrl() {
        if (currentFragment instanceof LiveClassicFragment247) {
            ((LiveClassicFragment247) currentFragment).castStream(previousStreamUrl);
        } else if (currentFragment instanceof LiveEPGFragment247) {
            ((LiveEPGFragment247) currentFragment).playOnCast(previousStreamUrl);
        }
    }

    /**
     * Starts the current streamUrl on the active backend and records it in watch history. Exo
     * rebuilds its player and view on every call; Purple plays the url without the header map; VLC
     * receives the headers together with the source.
     */
    public final void playChannel(Map<String, String> header, LiveChannelModel247 liveTVModel) {
        if (isExoPlayer()) {
            setupExoPlayer();
            setupExoMedia(header, liveTVModel);
            restoreAspectRatio();
            CommonMethods.saveWatchHistory(thisActivity, connectionInfo, liveTVModel);
            return;
        }
        if (isPurplePlayer()) {
            if (purplePlayerView != null) purplePlayerView.setVisibility(View.VISIBLE);
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
            if (purplePlayerView != null) purplePlayerView.setVideoPath(streamUrl);
            updateFragmentStreamUrl();
            CommonMethods.saveWatchHistory(thisActivity, connectionInfo, liveTVModel);
            return;
        }
        // VLC path
        if (vlcPlayer == null) {
            vlcPlayer = new VLCPlayer(thisActivity);
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(true);
        }
        if (vlcPlayer != null) vlcPlayer.setVisibility(View.VISIBLE);
        if (exoPlayerView != null) exoPlayerView.setVisibility(View.GONE);
        if (vlcPlayer != null) vlcPlayer.setSource(Uri.parse(streamUrl), header, null);
        updateFragmentStreamUrl();
        // The listener is replaced on every play, so only the latest channel's events are handled.
        if (vlcPlayer != null) vlcPlayer.vlcEventChangeListener = new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void onEndReached() {
                // When the live stream ends, the current channel is scheduled again through the
                // debounced path, so playback restarts unless the activity is destroyed.
                if (!isDestroyed()) {
                    if (currentPlayingChannel != null) {
                        scheduleChannelPlay(isEpgChannel(currentPlayingChannel) ? ((LiveChannel247WithEpgModel)
                                currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) currentPlayingChannel);
                    }
                }
            }

            @Override
            public void onVOut() {
                // Reapplies the saved aspect index each time a video output appears.
                callConfigureVlcAspectRatio(LiveTVActivity247.this);
            }

            @Override
            public void RunningTime(String time, long inmili) {
            }

            @Override
            public void TotalTime(String length, long inmili) {
            }

            @Override
            public void onExit() {
            }

            @Override
            public void onPlaying(Object... args) {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onSwitchPlayer() {
            }
        };
        CommonMethods.saveWatchHistory(thisActivity, connectionInfo, liveTVModel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UtilMethods.logDebug("center123_onKeyDown", "onKeyDown_Activity");
        // Any key restarts the inactivity timer first. The visible fragment then gets the key, and
        // a key it does not handle goes to the default handling.
        onUserActivity();

        if (currentFragment != null) {
            if (currentFragment instanceof LiveClassicFragment247) {
                if (((LiveClassicFragment247) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveFullScreenFragment247) {
                if (((LiveFullScreenFragment247) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveEPGFragment247) {
                if (((LiveEPGFragment247) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveRadioFragment) {
                if (((LiveRadioFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    /**
     * Removes any pending callback first, so a call restarts the countdown. It schedules only
     * while the fullscreen fragment is current and the activity is alive, and a stored timeout of
     * -1 disables it; e.g. 3,600,000 ms shows the dialog after one idle hour.
     */
    private void scheduleInactivityTimeout() {
        inactivityHandler.removeCallbacks(inactivityRunnable);
        if (!(currentFragment instanceof LiveFullScreenFragment247)) return;
        if (isFinishing() || isDestroyed()) return;

        long timeout = MyApplication.getInstance().getPrefManager().getStillWatchingTimeout();

        if (timeout == -1L) return; // Disabled

        inactivityHandler.postDelayed(inactivityRunnable, timeout);
    }

    private void onUserActivity() {
        // Input on the dialog itself does not restart the timer behind it.
        if (connectionDialogShowing) return;
        scheduleInactivityTimeout();
    }

    /**
     * Resets both the reference and the flag even when no dialog was shown, so the next timeout
     * can open a new one.
     */
    private void dismissConnectionDialog() {
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        connectionDialog = null;
        connectionDialogShowing = false;
    }

    @Override
    public void onPause() {
        // Stops VLC, pauses Exo and cancels the timer and dialog; the Purple player keeps its
        // state until onStop.
        super.onPause();
        dismissConnectionDialog();
        removeInactivityCallbacks();
        if (vlcPlayer != null)
            vlcPlayer.stop();
        Player player = exoPlayer;
        if (player != null)
            player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any earlier pending rebuild is removed, so only one BluePlayer build is queued per
        // resume.
        uiHandler.removeCallbacks(rebuildBluePlayerRunnable);
        uiHandler.postDelayed(rebuildBluePlayerRunnable, 10000L);

        // onPause stopped or paused the player, so each resume replays the current channel through
        // the debounced path and then restarts the inactivity timer.
        if (currentPlayingChannel != null) {
            LiveChannelModel247 channel = isEpgChannel(currentPlayingChannel)
                    ? ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel()
                    : (LiveChannelModel247) currentPlayingChannel;

            scheduleChannelPlay(channel);
        }
        scheduleInactivityTimeout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, as is the analytics session.
        ConnectivityMonitor.getInstance().register(this);
        DeviceInfoKt.getAnalytics().startSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reset zoom on stop so next screen starts at 1x
        if (zoomHelper != null) {
            zoomHelper.resetZoom();
        }
        uiHandler.removeCallbacks(rebuildBluePlayerRunnable);
        if (bluePlayer != null)
            bluePlayer.onRelease();
        if (purplePlayerView != null)
            purplePlayerView.stopPlayback();

        // Exo is released here through the view branch and again through releaseExoPlayer; the
        // second call does nothing once the field is null.
        if (exoPlayerView != null) {
            exoPlayerView.onPause();
            if (exoPlayer != null) exoPlayer.release();
            exoPlayer = null;
            trackSelector = null;
        }
        releaseExoPlayer();
        DeviceInfoKt.getAnalytics().endSession("Livetv247", currentPlayerType);
        ConnectivityMonitor.getInstance().unregister();
    }

    @Override
    public void onDestroy() {
        // Cancels every pending handler callback so that none runs on a destroyed activity, stops
        // P2P and releases the players.
        super.onDestroy();

        dismissConnectionDialog();
        removeInactivityCallbacks();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (vlcPlayer != null) {
            vlcPlayer.release();
            vlcPlayer = null;
        }
        if (playMediaRunnable != null)
            playHandler.removeCallbacks(playMediaRunnable);
        titleHandler.removeCallbacks(hideTitleRunnable);
        stopP2pEngine();
        releaseExoPlayer();
        if (pendingRunnable != null) mainHandler.removeCallbacks(pendingRunnable);
        // Remove the EPG receiver
        thisActivity.unregisterReceiver(epgReceiver);
    }

    /**
     * Clears the application's P2P-running flag, which scheduleChannelPlay reads for its delay,
     * before stopping the engine. Exceptions from the engine are logged and ignored.
     */
    public final void stopP2pEngine() {
        try {
            if (P2pEngine.getInstance() != null) {
                MyApplication.iscdnbyteint = false;
                P2pEngine.getInstance().stopP2p();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Touches and other interactions restart the inactivity timer, as key presses do in
        // onKeyDown.
        onUserActivity();
    }

    /**
     * Debounces channel changes: any pending play is removed and a new one posted, 2000 ms after
     * the P2P engine has been started and 100 ms otherwise. Zapping through three channels within
     * 100 ms plays only the last. A null channel is ignored and leaves any pending play in place.
     */
    public void scheduleChannelPlay(LiveChannelModel247 liveTVModel) {
        if (liveTVModel == null) return;
        setPlayInstructionHidden(true);

        this.currentChannel = liveTVModel;
        playHandler.removeCallbacks(playMediaRunnable);
        // Give a running P2P engine more time before switching
        playHandler.postDelayed(playMediaRunnable, MyApplication.iscdnbyteint ? 2000L : 100L);
    }

    /**
     * Needs setupExoPlayer to have created exoPlayer first; with a null player nothing is loaded.
     */
    public final void setupExoMedia(Map<String, String> header, LiveChannelModel247 liveTVModel) {
        if (exoPlayerView != null) exoPlayerView.setVisibility(View.VISIBLE);
        if (vlcPlayer != null) vlcPlayer.setVisibility(View.INVISIBLE);

        Player player = exoPlayer;
        if (player != null) {
            player.addListener(new PlayerEventListener(null));
            updateFragmentStreamUrl();

            Uri uri = Uri.parse(streamUrl);
            // The content type is inferred from the url, so a ".m3u8" path gives the HLS MIME
            // type. Types without an adaptive MIME type give null, and the player then detects the
            // format itself.
            String mime = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri, null));

            MediaItem.Builder b = new MediaItem.Builder();
            b.setUri(uri)
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle("tesss").build())
                    .setMimeType(mime);
            // true resets the playback position, so the live stream starts at its default
            // position.
            exoPlayer.setMediaItem(b.build(), true);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.setVideoScalingMode(1);
            exoPlayer.prepare();
            if (exoPlayerView != null) exoPlayerView.hideController();
        }
    }

    /**
     * Aspect ratio set from player settings
     **/
    public final void restoreAspectRatio() {
        // The stored value is the mode last applied (1 Fill, 2 Fit, 3 Zoom), and cycleAspectRatio
        // applies whatever aspectMode holds, so one cycle restores it; e.g. saved 2 applies Fit
        // and leaves aspectMode at 3. Values outside 1 to 3 do nothing. The label is hidden
        // straight away.
        int saved = MyApplication.getInstance().getPrefManager().getAspectRatio247Exo();
        if (saved >= 1 && saved <= 3) {
            if (aspectText == null)
                aspectText = findViewById(R.id.text_aspect);
            aspectMode = saved;
            cycleAspectRatio();
            aspectText.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier view with a new one and creates a fresh player through
     * ExoPlayerFactory, which also supplies the track selector used by the track dialog.
     */
    private void setupExoPlayer() {
        if (exoPlayerView != null && playerContainer != null) {
            playerContainer.removeView(exoPlayerView);
        }
        exoPlayerView = new PlayerView(thisActivity);
        if (playerContainer != null) playerContainer.addView(exoPlayerView);
        exoPlayerView.setBackgroundColor(Color.parseColor("#000000"));
        exoPlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER);
        exoPlayerView.setUseController(false);
        exoPlayerActive = true;

        Map<String, String> header = new HashMap<>();
        if (currentChannel != null && currentChannel.getUser_agent() != null && !TextUtils.isEmpty(currentChannel.getUser_agent())) {
            header.put("User-Agent", currentChannel.getUser_agent().trim());
        } else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }
        // The factory gets the User-Agent header when one is present, else a fixed default string;
        // a remote config header stored under another key is not used for the user agent.
        String userAgent = header.containsKey("User-Agent") ?
                header.get("User-Agent") : "Purple EXO Player";

        ExoPlayerFactory factory = new ExoPlayerFactory();
        exoPlayer = factory.createPlayer(thisActivity, exoPlayerView, userAgent);
        trackSelector = factory.getTrackSelector();
        exoPlayer.addListener(new PlayerEventListener(null));
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setVolume(1.0f);

        if (exoPlayerView != null) {
            exoPlayerView.setPlayer(exoPlayer);
            exoPlayerView.hideController();
        }
        exoPlayer.prepare();

        restoreAspectRatio();
    }

    /**
     * Nulls the fields after release, so later null checks treat the player as gone; calling it
     * again does nothing.
     */
    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
        }
    }

    /**
     * Picks the largest divider not above the value and labels it with the unit at the same index,
     * one step above the divider's size: 500 gives "500 KB/s", 2048 gives "2 MB/s" and 1536 gives
     * "1.5 MB/s". Values below 1 throw IllegalArgumentException.
     */
    public static String formatSpeed(final long bytes) {
        long[] dividers = {1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
        String[] units = {"PB", "TB", "GB", "MB", "KB"};
        if (bytes < 1L) {
            throw new IllegalArgumentException("Invalid file size: " + bytes);
        }
        String result = null;
        for (int i = 0; i < 5; i++) {
            long divider = dividers[i];
            if (bytes >= divider) {
                result = formatSize(bytes, divider, units[i]);
                break;
            }
        }
        return result + "/s";
    }

    /**
     * Divides unless the divider is 1, then formats with grouping and at most one decimal; e.g.
     * 1,572,864 with divider 1,048,576 gives 1.5 and the text "1.5".
     */
    public static String formatSize(final long value, final long divider, final String unit) {
        double result = value;
        if (divider > 1L) {
            result = value / (double) divider;
        }
        return new DecimalFormat("#,##0.#").format(result) + " " + unit;
    }

    /**
     * Adds to a running total kept in preferences by reading the stored value and writing the sum
     * back, so totals carry over between sessions.
     */
    public final void saveDownloadBytes(long p2pDownloadBytes) {
        long totalP2pDownload = MyApplication.getInstance().getPrefManager().getTotalP2pDownload();
        MyApplication.getInstance().getPrefManager().setTotalP2pDownload(totalP2pDownload + p2pDownloadBytes);
    }

    public final void saveUploadBytes(long p2pUploadBytes) {
        long totalP2pUpload = MyApplication.getInstance().getPrefManager().getTotalP2pUpload();
        MyApplication.getInstance().getPrefManager().setTotalP2pUpload(totalP2pUpload + p2pUploadBytes);
    }

    public final void saveHttpDownloadBytes(long len) {
        long totalHttpDownload = MyApplication.getInstance().getPrefManager().getTotalHttpDownload();
        MyApplication.getInstance().getPrefManager().setTotalHttpDownload(totalHttpDownload + len);
    }

    /**
     * Static forwarder used by the play runnable and its background task.
     */
    public static void playChannelWithHeaders(LiveTVActivity247 activity, Map map, LiveChannelModel247 channel) {
        activity.playChannel(map, channel);
    }

    /**
     * Takes the last path segment and drops its last extension, e.g. ".../live/1234.m3u8" gives
     * "1234". A segment without a dot makes substring throw StringIndexOutOfBoundsException.
     */
    public final String extractChannelId(String url) {
        String str = url.substring(url.lastIndexOf('/') + 1, url.length());
        return str.substring(0, str.lastIndexOf('.'));
    }

    /**
     * Most callbacks defer to the interface defaults; only loading, error and state changes do
     * anything here.
     */
    public class PlayerEventListener implements Player.Listener {

        public PlayerEventListener(DefaultConstructorMarker marker) {
            this();
        }

        public PlayerEventListener() {
        }

        @Override
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            Player.Listener.super.onAudioAttributesChanged(audioAttributes);
        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {
            Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands commands) {
            Player.Listener.super.onAvailableCommandsChanged(commands);
        }

        @Override
        public void onCues(CueGroup cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            Player.Listener.super.onDeviceInfoChanged(deviceInfo);
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            Player.Listener.super.onDeviceVolumeChanged(volume, muted);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Player.Listener.super.onEvents(player, events);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.Listener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // The controller is disabled on this view, and hiding it on each loading change keeps
            // it off the screen.
            if (exoPlayerView != null) exoPlayerView.hideController();
        }

        @Override
        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
            Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
        }

        @Override
        public void onMetadata(Metadata metadata) {
            Player.Listener.super.onMetadata(metadata);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Player.Listener.super.onPlaybackStateChanged(state);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
            Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
        }

        @Override
        public void onPlayerError(PlaybackException e) {
            // Hides the controller and prepares the same player again, retrying the current media
            // item after an error.
            if (exoPlayerView != null) exoPlayerView.hideController();
            getExoPlayer(LiveTVActivity247.this).prepare();
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
            Player.Listener.super.onPlayerErrorChanged(error);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            // The progress bar is visible only in state 2 (buffering). On reaching state 3 (ready)
            // with playWhenReady set, the saved aspect mode is reapplied.
            if (getProgressBar(LiveTVActivity247.this) != null) {
                getProgressBar(LiveTVActivity247.this).setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            }

            if (state == 3 && playWhenReady) {
                callRestoreAspectRatio(LiveTVActivity247.this);
            }
        }

        @Override
        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
            Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.Listener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onRenderedFirstFrame() {
            Player.Listener.super.onRenderedFirstFrame();
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.Listener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
            Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
        }

        @Override
        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
            Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            Player.Listener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.Listener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            Player.Listener.super.onTrackSelectionParametersChanged(parameters);
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            Player.Listener.super.onTracksChanged(tracks);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            Player.Listener.super.onVideoSizeChanged(videoSize);
        }

        @Override
        public void onVolumeChanged(float volume) {
            Player.Listener.super.onVolumeChanged(volume);
        }

        @Override
        public void onCues(List<Cue> cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }
    }

    private void fetchEpg() {
        // Starts an EPG download for the connection; its status arrives later through
        // EpgStatusReceiver.
        new EpgLoader().fetchEpg(connectionInfo, thisActivity);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public final void registerEpgReceiver() {
        epgReceiver = new EpgStatusReceiver(null);
        IntentFilter filter = new IntentFilter();
        filter.addAction(EPG_SERVICE_ACTION);
        // From API 33 the export flag argument is passed, and the receiver is registered as
        // exported; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(epgReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(epgReceiver, filter);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadEpgData() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (getEpgList(LiveTVActivity247.this) != null) {
                    if (getEpgList(LiveTVActivity247.this).isEmpty()) {
                        if (calendar == null)
                            calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));

                        // Show the "guide not found" popup at most once a day
                        if (MyApplication.getInstance().getPrefManager().getLastEpgPDate().equals("")
                                || !MyApplication.getInstance().getPrefManager().getLastEpgPDate().equals(date)) {
                            // Reset before the check, so on a new day the popup is always shown;
                            // showEpgNotFound then stores today's date, which blocks further
                            // popups until the date string changes.
                            MyApplication.getInstance().getPrefManager().setEpgPopup(false);
                            if (!MyApplication.getInstance().getPrefManager().isEpgPopup())
                                showEpgNotFoundStatic(LiveTVActivity247.this);
                        }
                    } else {
                        getEpgList(LiveTVActivity247.this).clear();
                        setEpgList(LiveTVActivity247.this, null);
                    }
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                // The field is set to an empty list first and then replaced by the repository
                // result, which may be null.
                setEpgList(LiveTVActivity247.this, new ArrayList<>());
                setEpgList(LiveTVActivity247.this, ContentRepository.init(getThisActivity(LiveTVActivity247.this)).getEpgList());
                return null;
            }
        }.execute();
    }

    public final void relaunchActivity(String target) {
        // After 1000 ms, restarts this screen with the same connection, media type and group when
        // target is "Livetvact", ignoring case, then finishes; other targets do nothing. The
        // current channel is not passed on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target != null && target.equalsIgnoreCase("Livetvact")) {
                    Intent intent = new Intent(getThisActivity(LiveTVActivity247.this), LiveTVActivity247.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", mediaType);
                    intent.putExtra("currentlySelectedGroupName", selectedGroupName);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1000L);
    }

    public final void onEpgFailed() {
    }

    public final void onEpgRunning() {
    }

    /**
     * VLC reports a new aspect index; zoom is reset so the new ratio starts at 1x, and the index
     * is stored for configureVlcAspectRatio.
     */
    public final void saveVlcAspectRatio(int index) {
        dismissZoomHelper();
        MyApplication.getInstance().getPrefManager().setAspectRatio247Vlc(index);
    }

    public final void setVlcBufferingVisible(boolean b) {
        if (progressBar != null) progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public boolean handleZoomTouch(MotionEvent event) {
        // Returns false without a zoom controller, so the touch falls through to normal handling.
        return zoomHelper != null && zoomHelper.onTouchEvent(event);
    }

    public boolean isZoomActive() {
        return zoomHelper != null && zoomHelper.isZoomed();
    }

    public final void setVlcBufferingChanged(boolean b) {
        if (progressBar != null) progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers the save listener and applies the stored index; a negative stored index keeps the
     * player's own default.
     */
    public final void configureVlcAspectRatio() {
        if (vlcPlayer == null) return;
        vlcPlayer.setOnAspectRatioChangeListener(this::saveVlcAspectRatio);
        int saved = MyApplication.getInstance().getPrefManager().getAspectRatio247Vlc();
        if (saved >= 0) {
            vlcPlayer.setAspectRatioIndex(saved);
        }
    }

    public final void setPurpleLoadingVisible(boolean visible) {
        if (progressBar != null) progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ZoomController getZoomHelper() {
        return zoomHelper;
    }

    /**
     * Null views are dropped before the list is handed over; without a zoom controller the call
     * does nothing.
     */
    public final void registerTouchViews(View... views) {
        if (zoomHelper == null) {
            return;
        }
        List<View> list = new ArrayList<>();
        for (View view : views) {
            if (view != null) {
                list.add(view);
            }
        }
        zoomHelper.setInteractiveViews(list);
    }

    public final void showEpgNotFound() {
        // Records that the popup was shown today, which loadEpgData compares against; confirming
        // the dialog starts an EPG download.
        MyApplication.getInstance().getPrefManager().setEpgPopup(true);
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));

        MyApplication.getInstance().getPrefManager().setLastEpgPDate(date);
        DialogUtils.showMessageDialog(thisActivity, thisActivity.getResources().getString(R.string.tv_guideNotfound), new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                callFetchEpg(LiveTVActivity247.this);
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    public void setPlayInstructionHidden(boolean isHide) {
        // Needs initViews to have found playInstructionView; a call before that would throw
        // NullPointerException.
        playInstructionView.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public boolean isPlayInstructionVisible() {
        return playInstructionView.getVisibility() == View.VISIBLE;
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    public final int getClassicLayoutId() {
        // Same order of checks as getLayoutId; the result is used to clone the classic constraint
        // set.
        if (isExoPlayer()) {
            return R.layout.activity_live_tv_classic_withexo;
        }
        if (isVlcPlayer()) {
            return R.layout.activity_live_tv_classic;
        }
        if (isPurplePlayer()) {
            return R.layout.activity_live_tv_classic_with_purple;
        }
        return R.layout.activity_live_tv_classic;
    }

    public final int getEpgLayoutId() {
        // Same order of checks as getLayoutId; the result is used to clone the EPG constraint set.
        if (isExoPlayer()) {
            return R.layout.activity_live_tv_epg_withexo;
        }
        if (isVlcPlayer()) {
            return R.layout.activity_live_tv_epg;
        }
        if (isPurplePlayer()) {
            return R.layout.activity_live_tv_epg_with_purple;
        }
        return R.layout.activity_live_tv_epg;
    }

    public final void showAspectName(int exoaspect) {
        // Ids 0 to 4 map to labels; any other id still shows the view with its previous text. The
        // hide is rescheduled with the current titleDisplayDelay.
        aspectText.setVisibility(View.VISIBLE);
        if (exoaspect == 0) {
            aspectText.setText("ORIGINAL");
        } else if (exoaspect == 1) {
            aspectText.setText("FILL SCREEN");
        } else if (exoaspect == 2) {
            aspectText.setText("4:3");
        } else if (exoaspect == 3) {
            aspectText.setText("BEST FIT SCREEN");
        } else if (exoaspect == 4) {
            aspectText.setText("FIT SCREEN");
        }
        scheduleOverlayHide();
    }

    public void showPlayerTitle(@NonNull String title) {
        if (aspectText == null) {
            aspectText = findViewById(R.id.text_aspect);
        }
        // Sets the shared delay to 5000 ms, which stays in effect until cycleAspectRatio sets it
        // back to 2000 ms.
        titleDisplayDelay = 5000L;
        aspectText.setVisibility(View.VISIBLE);
        aspectText.setText(title);
        scheduleOverlayHide();
    }

    public final void onTrackDialogDismissed(DialogInterface dialog) {
        trackDialogShowing = false;
    }

    public void showTrackSelectionDialog() {
        // At most one dialog is open at a time: the flag is set here and cleared by the dismiss
        // callback. With no selectable tracks nothing opens.
        if (!trackDialogShowing && TrackSelectionDialog.hasSelectableTracks(trackSelector)) {
            trackDialogShowing = true;
            TrackSelectionDialog.create(trackSelector, this::onTrackDialogDismissed)
                    .show(getSupportFragmentManager(), null);
        }
    }

    public void resumeLocalPlayback() {
        // Used when casting ends: Exo clears its error message, VLC leaves cast mode, and both
        // replay the current channel. On another backend without a VLC view nothing happens.
        if (currentPlayingChannel != null) {
            if (isExoPlayer()) {
                if (exoPlayerView != null) {
                    exoPlayerView.setCustomErrorMessage(null);
                }
                scheduleChannelPlay(isEpgChannel(currentPlayingChannel)
                        ? ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel()
                        : (LiveChannelModel247) currentPlayingChannel);
            } else if (vlcPlayer != null) {
                vlcPlayer.playingoncast(false);
                scheduleChannelPlay(isEpgChannel(currentPlayingChannel)
                        ? ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel()
                        : (LiveChannelModel247) currentPlayingChannel);
            }
        }
    }

    public void pauseForCast() {
        // Stops local VLC playback and marks it as casting; other backends are not touched.
        if (vlcPlayer != null) {
            vlcPlayer.stop();
            vlcPlayer.playingoncast(true);
        }
    }

    public void showNoInternetWarning(final Context mContext, String text, final DialogCallbacks.WarningListener dialogWarningNoInternet) {
    }

    /**
     * Looks up the catch-up archive for the channel, takes the first
     * program whose end time is in the future and plays its timeshift url.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupProgram(final LiveChannel247WithEpgModel baseModel) {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            public String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                // Both the channel and the account info are needed, because the account timezone
                // formats the start time.
                if (baseModel == null || xstreamUserInfoModel == null) return;

                LiveChannelModel247 liveTVModel = baseModel.getLiveTVModel();

                if (baseModel.getEpg_list() == null || baseModel.getEpg_list().size() <= 0)
                    return;

                int counter = 0;

                for (int i = 0; i < baseModel.getEpg_list().size(); i++) {
                    EPGModel programme = baseModel.getEpg_list().get(i);
                    // counter lets only the first programme whose end is still ahead count. If its
                    // times are -1 the loop goes on, but no later programme qualifies.
                    if (programme.getEnd_time() > System.currentTimeMillis() && counter == 0) {
                        counter++;

                        long startMilli = programme.getStart_time();
                        long endMilli = programme.getEnd_time();

                        if (startMilli == -1 || endMilli == -1)
                            continue;

                        // For example a 90-minute programme spans 5,400,000 ms, and 5,400,000 /
                        // 60,000 gives 90.
                        long durationMinutes = (endMilli - startMilli) / 60000L;
                        String startDate = UtilMethods.formatTimeForZone(startMilli, xstreamUserInfoModel.getTimezone());

                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(startMilli));
                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(durationMinutes));
                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startDate));

                        if (getThisActivity(LiveTVActivity247.this).connectionInfo != null) {
                            url = getThisActivity(LiveTVActivity247.this).connectionInfo.getDomain_url() +
                                    "/streaming/timeshift.php?username=" + getThisActivity(LiveTVActivity247.this).connectionInfo.getUsername() +
                                    "&password=" + getThisActivity(LiveTVActivity247.this).connectionInfo.getPassword() +
                                    "&stream=" + liveTVModel.getStream_id() +
                                    "&start=" + startDate +
                                    "&duration=" + durationMinutes;
                            // The logged copy of the url has the password value masked.
                            UtilMethods.logDebug("catchplay12_url", String.valueOf(url).replace(
                                    "&password=" + getThisActivity(LiveTVActivity247.this).connectionInfo.getPassword() + "&",
                                    "&password=****&"));

                            // Catch-up plays only on VLC, and the url goes through the P2P engine
                            // when remote config enables it.
                            if (url != null && vlcPlayer != null) {
                                if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
                                    url = P2pEngine.getInstance().parseStreamUrl(url);
                                }
                                vlcPlayer.setSource(Uri.parse(url), null, null);
                            }
                        }
                    }
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Reads account info off the main thread; connectionInfo must be non-null here.
                xstreamUserInfoModel = ContentRepository.init(getThisActivity(LiveTVActivity247.this)).getXstreamUserInfo(LiveTVActivity247.this.connectionInfo.getUid());
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                return null;
            }
        }.execute();
    }

    /**
     * The Purple player reports its new mode; zoom is reset and the mode saved for
     * applyStoredAspectRatio.
     */
    public void savePlayerMode(int mode) {
        dismissZoomHelper();
        MyApplication.getInstance().getPrefManager().setAspectRatio247Purple(mode);
    }

    /**
     * Applies the state held in aspectMode and advances it: 1 applies Fill, 2 Fit and 3 Zoom, each
     * with a matching view resize mode and player scaling mode.
     */
    public void cycleAspectRatio() {
        dismissZoomHelper();
        if (aspectText == null)
            aspectText = findViewById(R.id.text_aspect);
        titleDisplayDelay = 2000L;
        if (aspectMode == 1) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fill");
            if (exoPlayerView != null) {
                exoPlayerView.setResizeMode(3);
            }
            if (exoPlayer != null) {
                exoPlayer.setVideoScalingMode(2);
            }
            aspectMode = 2;
        } else if (aspectMode == 2) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fit");
            if (exoPlayerView != null) {
                exoPlayerView.setResizeMode(0);
            }
            if (exoPlayer != null) {
                exoPlayer.setVideoScalingMode(1);
            }
            aspectMode = 3;
        } else if (aspectMode == 3) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Zoom");
            if (exoPlayerView != null) {
                exoPlayerView.setResizeMode(4);
            }
            if (exoPlayer != null) {
                exoPlayer.setVideoScalingMode(2);
            }
            aspectMode = 1;
        }
        // Store the mode that was just applied
        int aspectExo = aspectMode != 1 ? aspectMode - 1 : 3;
        MyApplication.getInstance().getPrefManager().setAspectRatio247Exo(aspectExo);
        scheduleOverlayHide();
    }

    /**
     * The static forwarders below give the inner and anonymous classes access to activity members
     * through an explicit activity argument.
     */
    public static ExoPlayer getExoPlayer(LiveTVActivity247 activity) {
        return activity.exoPlayer;
    }

    public static void callScheduleInactivityTimeout(LiveTVActivity247 activity) {
        activity.scheduleInactivityTimeout();
    }

    public static ProgressBar getProgressBar(LiveTVActivity247 activity) {
        return activity.progressBar;
    }

    public static void addDownloadBytes(LiveTVActivity247 activity, long len) {
        activity.saveDownloadBytes(len);
    }

    public static void callFetchEpg(LiveTVActivity247 activity) {
        activity.fetchEpg();
    }

    public static void callLoadEpgData(LiveTVActivity247 activity) {
        activity.loadEpgData();
    }

    public static void setConnectionAllowed(LiveTVActivity247 activity, boolean allowed) {
        activity.connectionAllowed = allowed;
    }

    public static void setEpgList(LiveTVActivity247 activity, List list) {
        activity.epgList = list;
    }

    public static void callApplyStoredAspectRatio(LiveTVActivity247 activity) {
        activity.applyStoredAspectRatio();
    }

    public static void callReleaseExoPlayer(LiveTVActivity247 activity) {
        activity.releaseExoPlayer();
    }

    public static void callRestoreAspectRatio(LiveTVActivity247 activity) {
        activity.restoreAspectRatio();
    }

    public static String getDataType(LiveTVActivity247 activity) {
        return activity.dataType;
    }

    public static String callExtractChannelId(LiveTVActivity247 activity, String url) {
        return activity.extractChannelId(url);
    }

    public static void relaunchActivityFromReceiver(LiveTVActivity247 activity, String from) {
        activity.relaunchActivity(from);
    }

    public static void notifyEpgFailed(LiveTVActivity247 activity) {
        activity.onEpgFailed();
    }

    public static void addHttpDownloadBytes(LiveTVActivity247 activity, long len) {
        activity.saveHttpDownloadBytes(len);
    }

    public static TextView getNoDataText(LiveTVActivity247 activity) {
        return activity.noDataText;
    }

    public static boolean isConnectionAllowed(LiveTVActivity247 activity) {
        return activity.connectionAllowed;
    }

    public static void notifyEpgRunning(LiveTVActivity247 activity) {
        activity.onEpgRunning();
    }

    public static void setEpgRunning(LiveTVActivity247 activity, boolean value) {
        activity.isEpgRunning = value;
    }

    public static void callReplayChannel(LiveTVActivity247 activity) {
        activity.replayChannel();
    }

    public static void addUploadBytes(LiveTVActivity247 activity, long len) {
        activity.saveUploadBytes(len);
    }

    public static boolean getEpgRunning(LiveTVActivity247 activity) {
        return activity.isEpgRunning;
    }

    public static void setAspectTextView(LiveTVActivity247 activity, TextView textView) {
        activity.aspectText = textView;
    }

    public static List getEpgList(LiveTVActivity247 activity) {
        return activity.epgList;
    }

    public static void callConfigureVlcAspectRatio(LiveTVActivity247 activity) {
        activity.configureVlcAspectRatio();
    }

    public static TextView getAspectTextView(LiveTVActivity247 activity) {
        return activity.aspectText;
    }

    public static LiveTVActivity247 getThisActivity(LiveTVActivity247 activity) {
        return activity.thisActivity;
    }

    public static void showEpgNotFoundStatic(LiveTVActivity247 activity) {
        activity.showEpgNotFound();
    }

    public static void setConnectionDialogShowing(LiveTVActivity247 activity, boolean showing) {
        activity.connectionDialogShowing = showing;
    }

    /**
     * Handles EPGSERVICE broadcasts by their "status" extra: "running" notifies once while a
     * fragment exists, "completed" relaunches the screen for the "from" target, and "failed"
     * notifies; other or missing statuses are ignored.
     */
    public class EpgStatusReceiver extends BroadcastReceiver {

        public EpgStatusReceiver(DefaultConstructorMarker marker) {
            this();
        }

        public EpgStatusReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(EPG_SERVICE_ACTION)) {
                String status = intent.getStringExtra("status");
                String from = intent.getStringExtra("from");
                if (status != null && status.equals("running")) {
                    // isEpgRunning makes the running notice fire only once; this class sets it
                    // only to true.
                    if (!getEpgRunning(LiveTVActivity247.this)) {
                        if (currentFragment != null) {
                            notifyEpgRunning(LiveTVActivity247.this);
                            setEpgRunning(LiveTVActivity247.this, true);
                        }
                    }
                } else if (status != null && status.equals("completed")) {
                    relaunchActivityFromReceiver(LiveTVActivity247.this, from);
                } else if (status != null && status.equals("failed")) {
                    notifyEpgFailed(LiveTVActivity247.this);
                }
            }
        }
    }
}
