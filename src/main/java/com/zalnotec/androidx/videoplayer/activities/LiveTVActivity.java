/*
 * Runs live TV playback: one of three player backends (ExoPlayer, VLC or the IJK-based
 * PurpleVideoView) is chosen from preferences or a player-switch extra and plays inside
 * playerContainer, while one of four fragments (classic list, EPG grid, full screen, radio) is
 * swapped in and mainLayout is repositioned with a matching ConstraintSet. onCreate reads the
 * extras, inflates the layout for that player, builds the views and starts ChannelLoadTask, whose
 * result picks the first screen. A channel change goes from playChannelModel through the delayed
 * channelLoadRunnable, which builds streamUrl, to playStream. playStream may route the URL through
 * the P2P engine and then calls playChannel for the active backend. VAST ads, a still-watching
 * idle prompt in full screen, aspect cycling and an EPG broadcast receiver all share this
 * activity's fields and its main-looper handlers.
 */
package com.zalnotec.androidx.videoplayer.activities;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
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
import com.AdPlayCounter;
import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.gms.ads.vsdk.BluePlayer;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.material.snackbar.Snackbar;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.common.TrackSelectionDialog;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.AdFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveRadioFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;
import com.microsoft.appcenter.analytics.Analytics;
import com.purple.player.media.PurpleVideoView;

import java.util.Objects;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

import unnamed.ActivityConfigurator;
import unnamed.ConnectivityMonitor;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.ConnectionUtils;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.ExoPlayerFactory;
import androidx.media3.common.Player;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.AudioAttributes;
import unnamed.PreferenceStore;
import androidx.media3.common.util.Util;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import unnamed.StringUtils2;
import unnamed.ZoomController;

@SuppressLint("UnsafeOptInUsageError")
public class LiveTVActivity extends BaseActivity implements View.OnClickListener, ConnectivityMonitor.ConnectivityListener, androidx.media3.ui.PlayerControlView.VisibilityListener
        , AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {

    /**
     * Binary multiples, each 1024 times the one before, so TERABYTE is 1024^4 = 1,099,511,627,776,
     * well inside long; formatSpeed uses them, largest first, as dividers.
     */
    public static final long KILOBYTE = 1024;
    public static final long MEGABYTE = KILOBYTE * 1024;
    public static final long GIGABYTE = MEGABYTE * 1024;
    public static final long TERABYTE = GIGABYTE * 1024;
    public static final String TAG = "LiveTVActivity";
    public static final String EXTRA_LAST_FRAGMENT = "LAST_FRAGMENT";
    public static final String EXTRA_IS_FROM_SEARCH = "isFromSearch";
    public static final String EXTRA_IS_FROM_EPG = "isFromEpg";
    public static final String EXTRA_IS_SWITCH_PLAYER = "isSwitchPlayer";
    public static final String EXTRA_SWITCHED_PLAYER = "switchedPlayer";
    public static final String ACTION_EPG_SERVICE = "EPGSERVICE";
    /**
     * Static, so one delay is shared by every instance; showTemporaryMessage and toggleAspectMode
     * set it back to 5000 ms right before they restart the hide timer.
     */
    public static long aspectHideDelay = 5000L;
    /**
     * Static flag that selectChannel sets to true before switching to full screen; nothing in this
     * class resets it, so it outlives this activity instance.
     */
    public static boolean channelSwitched;
    public BluePlayerView bluePlayerView;
    public PlayerView exoPlayerView;
    public PurpleVideoView purpleVideoView;
    public PlayerView adPlayerView;
    public AdsPlayerVast adsPlayer;
    public VLCPlayer vlcPlayer;
    public ProgressBar progressBar;
    public String streamUrl;
    public ExoPlayer exoPlayer;
    public DefaultTrackSelector trackSelector;
    public MediaSource mediaSource;
    public Dialog dialog;
    public Calendar calendar;
    public XstreamUserInfoModel userInfo;
    public Snackbar snackbar;
    public View adsLayout;
    /**
     * These numbers match the case labels in showFragment's switch and are what lastFragmentNo and
     * the EXTRA_LAST_FRAGMENT extra carry; FRAGMENT_CLASSIC (2) is the default.
     */
    public final int FRAGMENT_FULL_SCREEN = 1;
    public final int FRAGMENT_CLASSIC = 2;
    public final int FRAGMENT_EPG = 3;
    public final int FRAGMENT_RADIO = 4;
    /**
     * Each set holds child positions for one screen: fullScreenConstraints is cloned from the live
     * view tree in initViews and the other three from layout resources; applyTo(mainLayout) moves
     * the shared player and fragment views into place for that screen.
     */
    public ConstraintSet fullScreenConstraints = new ConstraintSet();
    public ConstraintSet classicConstraints = new ConstraintSet();
    public ConstraintSet radioConstraints = new ConstraintSet();
    public ConstraintSet epgConstraints = new ConstraintSet();
    /**
     * Every handler here runs on the main looper, so its runnables may touch views; each owner
     * removes its runnable before posting it again, so at most one of each is pending.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler stillWatchingHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires after the still-watching timeout; scheduleStillWatchingWarning and cancelStillWatchingWarning manage
     * it.
     */
    public final Runnable stillWatchingRunnable = this::showExitWarning;
    public final Handler aspectHandler = new Handler(Looper.getMainLooper());
    /**
     * Built in the constructor because it captures this activity; restartAspectHideTimer posts it
     * after aspectHideDelay to blank and hide the aspect text.
     */
    public final Runnable aspectHideRunnable;
    public CircularProgressBar circularProgress;
    public boolean isAdsLoading = false;
    public BluePlayer bluePlayer;
    public View dummyView;
    @SuppressLint("StaticFieldLeak")
    public Runnable channelLoadRunnable;
    public Dialog warningDialog;
    /**
     * True while the still-watching dialog is up; onUserActivity then ignores input, so key
     * presses do not reschedule the prompt behind the dialog.
     */
    public boolean warningShown = false;
    /**
     * The screen to return to after an ad fragment; showFragment and updateFragmentNo write it,
     * and setPlaybackPaused reads it.
     */
    public int lastFragmentNo = 2;
    public String selectedGroupName = null;
    public ConstraintLayout mainLayout;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public FragmentRefreshListener fragmentRefreshListener;
    public TextView aspectText;
    public View adsTimerView;
    public View playInstructionView;
    public long warningShownTime = 0L;
    /**
     * The channel as selected, which may be a LiveChannelWithEpgModel wrapper; code that plays it
     * first unwraps it to the inner LiveChannelModel with getLiveTVModel.
     */
    public BaseModel currentChannelModel = null;
    /**
     * initAspectModes resets the index to 0 and fills the list with 0 to 4.
     */
    public int aspectCycleIndex = 0;
    public ArrayList<Integer> aspectRatioModes = new ArrayList<>();
    /**
     * Position in the Exo aspect cycle: the value names the mode toggleAspectMode applies next,
     * where 1 is Fill, 2 is Fit and 3 is Zoom.
     */
    public int aspectMode = 1;
    public boolean isSwitchPlayer = false;
    public boolean isCastPlaying = false;
    public boolean isFromSearch = false;
    public boolean isFromEpg = false;
    public boolean adsAvailable = false;
    public boolean isCatchupPlaying = false;
    public boolean isCastPending = false;
    /**
     * A value that matches none of the three player constants falls through to the VLC layout and
     * the VLC code paths.
     */
    public String playerType = AppConstants.PLAYER_VLC;
    public String playerName = "";
    /**
     * The URL before the P2P rewrite; fragments receive it for casting, and playStream restores it
     * when the P2P setup throws.
     */
    public String originalStreamUrl = "";
    public TextView watchedPercentText;
    public LiveChannelModel playingChannel = null;
    public Handler channelLoadHandler = new Handler(Looper.getMainLooper());
    public String mediaType;
    public TextView adsInfoText;
    public FrameLayout playerContainer;
    public ConnectionInfoModel connectionInfo;
    /**
     * Read once, when the activity object is constructed, not on each use.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public TextView noDataText;
    public LiveTVActivity thisActivity;
    /**
     * The channel actually being played; channelLoadRunnable and playStream read it and require it
     * to be non-null.
     */
    public LiveChannelModel currentChannel;
    public String dataType;
    public TextView zoomLevelText;
    public ZoomController gestureHelper;
    /**
     * Starts true and is recomputed from the account's max_connection by loadUserInfo and
     * channelLoadRunnable; playStream tries P2P only while it is true.
     */
    public boolean isP2pAllowed = true;
    /**
     * Created on the first P2P play and registered with the engine once, so later channel changes
     * reuse it instead of adding more listeners.
     */
    private P2pStatisticsListener p2pListener;
    public List<EPGModel> epgList;
    public List<LiveChannelModel> channelList;
    public EPGModel currentEpg;
    public boolean trackDialogShown;
    public CastUtils castUtils;
    /**
     * Replaced by a new empty map at the start of each ChannelLoadTask and looked up by
     * selectedGroupName to pick a default channel.
     */
    public HashMap<String, List<BaseModel>> channelGroups;
    /**
     * Ad countdown state: five one-second ticks take the count from 5 down to 0, and the ring
     * drops 25 points per tick; initAdsCountdown resets both values.
     */
    public int adCountdown = 5;
    public int adProgress = 100;
    /**
     * onResume posts initBluePlayer here 10 seconds later; onStop and the next onResume remove it
     * first.
     */
    public Handler blueInitHandler = new Handler(Looper.getMainLooper());
    public Runnable blueInitRunnable = this::initBluePlayer;
    public EpgServiceReceiver epgReceiver;
    public boolean isActivityStopped = false;
    /**
     * Set once the EPG service reports "running"; EpgServiceReceiver checks it so that status is
     * handled only once per activity.
     */
    public boolean epgRunning = false;
    public Runnable pendingRunnable;
    public PreferenceStore preferenceStore;

    /**
     * Both runnables are created here because they need the enclosing instance; they are posted
     * only later, after onCreate has set the views and fields they read.
     */
    public LiveTVActivity() {
        aspectHideRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable can fire before the aspect text field is assigned, so it looks the
                // view up itself rather than dereferencing null.
                if (getAspectText(LiveTVActivity.this) == null) {
                    setAspectText(LiveTVActivity.this, (TextView) findViewById(R.id.text_aspect));
                }
                getAspectText(LiveTVActivity.this).setText("");
                getAspectText(LiveTVActivity.this).setVisibility(View.GONE);
            }
        };

        channelLoadRunnable = new Runnable() {
            @Override
            public void run() {
                // Derives P2P from the account's max_connection on every scheduled load, the
                // same way loadUserInfo does.
                setP2pAllowed(LiveTVActivity.this, userInfo == null || userInfo.getMax_connection() == null
                        || !userInfo.getMax_connection().equalsIgnoreCase("1"));
                // A stream_id containing "http" is taken as a full URL. Otherwise buildStreamUrl
                // assembles one from the connection, type "live", the id and the extension "ts";
                // for example id "1234" becomes a live .ts URL on that server, with the channel's
                // own TS and M3U8 links passed along.
                if (currentChannel.getStream_id().contains("http")) {
                    streamUrl = currentChannel.getStream_id();
                } else {
                    streamUrl = CommonMethods.buildStreamUrl(getActivityInstance(LiveTVActivity.this), connectionInfo,
                            "live", currentChannel.getStream_id(), "ts"
                            , currentChannel.getLinkTS(), currentChannel.getLinkM3u8());
                }
                // playStream reads the streamUrl just set and also currentChannel, so this must
                // run after playChannelModel has stored the channel.
                playStreamFrom(LiveTVActivity.this);
            }
        };
    }

    public static TextView getNoDataText(LiveTVActivity activity) {
        return activity.noDataText;
    }

    public static void startAdCountdownFrom(LiveTVActivity activity) {
        activity.startAdCountdown();
    }

    /**
     * One of three identical setters; each backend gets its own as a buffering listener, and each
     * does nothing while progressBar has not been looked up.
     */
    private void setPurpleBufferingVisible(boolean isVisible) {
        if (progressBar != null)
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called before every aspect change so the pinch zoom does not stack on top of the new aspect.
     */
    private void stopZoomGesture() {
        if (gestureHelper != null) {
            gestureHelper.resetZoom();
        }
    }

    /**
     * Returns the thisActivity field, which onCreate assigns; before that it is null. The
     * background tasks here pass it to ContentRepository as their context.
     */
    public static LiveTVActivity getActivityInstance(LiveTVActivity activity) {
        return activity.thisActivity;
    }

    public static void addP2pUploadedFrom(LiveTVActivity activity, long bytes) {
        activity.addUploadedTotal(bytes);
    }

    /**
     * Sets the popup flag and stores today's date as "dd-MMM-yyyy", so loadEpgList asks again only
     * on another date; confirming starts a new EPG download, and cancel does nothing.
     */
    private void showEpgNotFoundDialog() {
        MyApplication.getInstance().getPrefManager().setEpgPopup(true);
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));

        MyApplication.getInstance().getPrefManager().setLastEpgPDate(date);

        DialogUtils.showMessageDialog(thisActivity, thisActivity.getResources().getString(R.string.tv_guideNotfound), new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                onEpgNotFoundRetry(LiveTVActivity.this);
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    private void setVlcBufferingVisible(boolean isVisible) {
        if (progressBar != null)
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void restartActivityFrom(LiveTVActivity activity, String callerTag) {
        activity.restartActivity(callerTag);
    }

    /**
     * Picks the largest divider the value reaches and pairs it with the unit at the same index.
     * For example, 1536 fails the first three dividers and reaches 1024 at index 3, so formatBytes
     * gives "1.5" followed by units[3], and then "/s" is appended.
     */
    public static String formatSpeed(final long value) {
        final long[] dividers = new long[]{TERABYTE, GIGABYTE, MEGABYTE, KILOBYTE, 1};
        final String[] units = new String[]{"PB", "TB", "GB", "MB", "KB"};
        // Values below 1 throw here, which is why the P2P callbacks pass the literal "0 KB/s"
        // instead of calling this for zero.
        if (value < 1)
            throw new IllegalArgumentException("Invalid file size: " + value);
        String result = null;
        // The last divider is 1 and any accepted value is at least 1, so the loop always sets
        // result before it ends.
        for (int i = 0; i < 5; i++) {
            final long divider = dividers[i];
            if (value >= divider) {
                result = formatBytes(value, divider, units[i]);
                break;
            }
        }
        return result + "/s";
    }

    public static void onEpgServiceRunning(LiveTVActivity activity) {
        activity.releaseEpgHook();
    }

    /**
     * Removing the runnable first makes every call restart the countdown instead of adding a
     * second one; the prompt is armed only in full screen, and a stored timeout of -1 turns it
     * off.
     */
    private void scheduleStillWatchingWarning() {
        stillWatchingHandler.removeCallbacks(stillWatchingRunnable);

        if (!(currentFragment instanceof LiveFullScreenFragment))
            return;

        if (isFinishing() || isDestroyed())
            return;

        long delay = MyApplication.getInstance().getPrefManager().getStillWatchingTimeout();

        if (delay == -1) {
            return;
        }

        // postDelayed takes the stored timeout as milliseconds; when it expires, showExitWarning
        // runs on the main looper.
        stillWatchingHandler.postDelayed(stillWatchingRunnable, delay);
    }

    private String getFileNameFromUrl(String url) {
        String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        return fileName;
    }

    public static void setEpgRunning(LiveTVActivity activity, boolean running) {
        activity.epgRunning = running;
    }

    /**
     * Each call makes a new EpgLoader and fetches with the current connection; here it is reached
     * through onEpgNotFoundRetry from the EPG-not-found dialog.
     */
    private void startEpgDownload() {
        EpgLoader epgLoader = new EpgLoader();
        epgLoader.fetchEpg(connectionInfo, thisActivity);
    }

    /**
     * Stops only the backend that playerType selects; Exo is only paused through playWhenReady,
     * not released.
     */
    private void stopAllPlayers() {
        if (isVlcPlayer()) {
            if (vlcPlayer != null) {
                vlcPlayer.stop();
            }
        } else if (isPurplePlayer()) {
            if (purpleVideoView != null) {
                purpleVideoView.stopPlayback();
            }
        } else {
            if (this.exoPlayer != null) {
                this.exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Null views are dropped first, so a backend without an info overlay still registers the views
     * it has.
     */
    private void registerGestureViews(View... views) {
        if (gestureHelper == null) return;
        List<View> list = new ArrayList<>();
        for (View view : views) {
            if (view != null) {
                list.add(view);
            }
        }
        gestureHelper.setInteractiveViews(list);
    }

    private void dismissSnackbar(String reason) {

        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    public static TextView getWatchedPercentText(LiveTVActivity activity) {
        return activity.watchedPercentText;
    }

    public static TextView getAspectText(LiveTVActivity activity) {
        return activity.aspectText;
    }

    /**
     * Waits one second on a Handler bound to the calling thread's looper, then relaunches only
     * when callerTag equals "Livetvact", ignoring case, passing the same connection, media type
     * and group before finishing; any other tag does nothing. The new intent carries no channel or
     * player-switch extras.
     */
    private void restartActivity(final String callerTag) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callerTag != null && callerTag.equalsIgnoreCase("Livetvact")) {
                    Intent intent = new Intent(getActivityInstance(LiveTVActivity.this), LiveTVActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", mediaType);
                    intent.putExtra("currentlySelectedGroupName", selectedGroupName);
                    LiveTVActivity.this.startActivity(intent);
                    LiveTVActivity.this.finish();
                }
            }
        }, 1000);
    }

    private void setDefaultBufferingVisible(boolean isVisible) {
        if (progressBar != null)
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Feeds only classicConstraints; each backend has its own classic layout, and an unknown type
     * uses the VLC one.
     */
    private int getClassicLayoutRes() {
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

    private void onEpgFailed() {
    }

    /**
     * Replays the remembered selection, unwrapping an EPG wrapper first; null means nothing was
     * ever selected, and the call does nothing.
     */
    private void playLastChannel() {
        if (currentChannelModel == null) {
            return;
        }
        LiveChannelModel model = isEpgChannel(currentChannelModel)
                ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel()
                : (LiveChannelModel) currentChannelModel;
        playChannelModel(model);
    }

    /**
     * Registered as not exported, so only this app's broadcasts with action EPGSERVICE reach it;
     * onDestroy unregisters it.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerEpgReceiver() {

        epgReceiver = new EpgServiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_EPG_SERVICE);

        ContextCompat.registerReceiver(this, epgReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void loadEpgListFrom(LiveTVActivity activity) {
        activity.loadEpgList();
    }

    /**
     * Has a side effect: it sets playerName to match the layout it returns, so it must run after
     * readIntentExtras has fixed playerType.
     */
    private int getPlayerLayoutAndName() {
        if (isExoPlayer()) {
            playerName = "Exo Player";
            return R.layout.activity_live_tv_withexo;
        }
        if (isVlcPlayer()) {
            playerName = "VLC Player";
            return R.layout.activity_live_tv;
        }
        if (isPurplePlayer()) {
            playerName = "Purple(IJK) Player";
            return R.layout.activity_live_tv_with_purple;
        }
        playerName = "VLC Player";
        return R.layout.activity_live_tv;
    }

    public static void playWithHeaders(LiveTVActivity activity, Map map, LiveChannelModel channel) {
        activity.playChannel(map, channel);
    }

    public static void setAspectText(LiveTVActivity activity, TextView textView) {
        activity.aspectText = textView;
    }

    /**
     * Divider 1 leaves the value unscaled. The pattern "#,##0.#" keeps at most one decimal and
     * uses the default locale's grouping, so 1536/1024 prints "1.5" and 2048/1024 prints "2".
     */
    private static String formatBytes(final long value, final long divider, final String unit) {
        double result = divider > 1 ? (double) value / (double) divider : (double) value;
        return new DecimalFormat("#,##0.#").format(result) + " " + unit;
    }

    /**
     * Nulls the player and media source so later null checks skip them; trackSelector is left as
     * it is.
     */
    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
        }
    }

    public static void handleVOut(LiveTVActivity activity) {
        activity.initVlcAspect();
    }

    /**
     * Order matters: mainLayout must be found, and setupPlayerView must add the backend view to
     * playerContainer, before fullScreenConstraints clones the live layout.
     */
    private void initViews() {
        playerContainer = findViewById(R.id.fl_player);
        zoomLevelText = findViewById(R.id.txt_zoom_level);
        // The controller scales playerContainer and shows the current level in zoomLevelText;
        // handleTouchEvent feeds touches to it.
        gestureHelper = new ZoomController(playerContainer, 8.0f, zoomLevelText);
        noDataText = findViewById(R.id.live_activity_no_data);
        aspectText = findViewById(R.id.text_aspect);
        watchedPercentText = findViewById(R.id.txtWatchedPercentages);
        adsInfoText = findViewById(R.id.txtAdsInfo);
        circularProgress = findViewById(R.id.circularProgressBar);
        adsTimerView = findViewById(R.id.flAdsTimer);
        playInstructionView = findViewById(R.id.flPlayInstruction);
        mainLayout = findViewById(R.id.main_constrain);

        setupPlayerView();
        fullScreenConstraints.clone(mainLayout);

        if (isVlcPlayer()) {
            if (purpleVideoView != null)
                purpleVideoView.setVisibility(View.GONE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.VISIBLE);
        } else if (isPurplePlayer()) {
            if (purpleVideoView != null)
                purpleVideoView.setVisibility(View.VISIBLE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.GONE);
        }

        // The other screens are cloned from layout resources rather than the live view tree; radio
        // always uses the VLC classic layout, whatever the backend.
        classicConstraints.clone(thisActivity, getClassicLayoutRes());

        radioConstraints.clone(thisActivity, R.layout.activity_live_tv_classic);

        epgConstraints.clone(thisActivity, getEpgLayoutRes());

        progressBar = findViewById(R.id.progressBar1);

        // Non-null only when setupPlayerView picked VLC or an unknown type; it is set up for live
        // content and its clicks go to onClick.
        if (vlcPlayer != null) {
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(true);
            vlcPlayer.setOnClickListener(this);
        }

        if (isVlcPlayer()) {
            if (purpleVideoView != null)
                purpleVideoView.setVisibility(View.GONE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.VISIBLE);
        } else if (isPurplePlayer()) {
            if (purpleVideoView != null)
                purpleVideoView.setVisibility(View.VISIBLE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.GONE);
        }
        if (exoPlayerView != null)
            exoPlayerView.setVisibility(View.GONE);

        adPlayerView = findViewById(R.id.adPlayerView);
        dummyView = findViewById(R.id.dummy_viewNew);
        adsLayout = findViewById(R.id.flAdsLayout);
        bluePlayerView = findViewById(R.id.bluePlayerView);

        thisActivity.getResources().getString(R.string.app_name);

        // The isBright preference picks the ad path: when it is off, the VAST player gets its
        // listeners and the ad view; when it is on, playNaBen starts at once and
        // showNaBenOnly(true) is set.
        if (!MyApplication.getInstance().getPrefManager().isBright()) {
            if (adsPlayer != null) {

                adsPlayer.initListener(adPlayerView, this, "purple", "13.0", thisActivity.getPackageName(), dummyView, this);
                adsPlayer.showNaBenOnly(false);
            }
        } else {
            if (adsPlayer != null) {
                String username = UtilMethods.getUsername(thisActivity);
                adsPlayer.playNaBen(EpgLoader.isDownloading, "true", false, "live", "hd", "Livetvact bindview", username);
                adsPlayer.showNaBenOnly(true);
            }
        }

        // The parameter means hide, so passing true sets the instruction view to GONE.
        setPlayInstructionVisible(true);
    }

    public static void onEpgFailedFrom(LiveTVActivity activity) {
        activity.onEpgFailed();
    }

    public static String getFileNameOf(LiveTVActivity o, String str) {
        return o.getFileNameFromUrl(str);
    }

    public static boolean isEpgChannel(BaseModel baseModel) {
        return baseModel instanceof LiveChannelWithEpgModel;
    }

    public static void onEpgNotFoundRetry(LiveTVActivity activity) {
        activity.startEpgDownload();
    }

    /**
     * Reads the EPG table off the main thread; onPostExecute uses the result only to decide
     * whether to offer a guide download.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadEpgList() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                epgList = new ArrayList<>();
                epgList = ContentRepository.init(getActivityInstance(LiveTVActivity.this)).getEpgList();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // A non-empty list is cleared and the field set back to null, so epgList is null
                // after a load that found data.
                if (getEpgList(LiveTVActivity.this) != null) {
                    if (getEpgList(LiveTVActivity.this).isEmpty()) {
                        if (calendar == null)
                            calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));

                        // The dialog is offered when no date is stored or the stored date is not
                        // today; showEpgNotFoundDialog then stores today's date, so a second load
                        // on the same day skips it.
                        if (MyApplication.getInstance().getPrefManager().getLastEpgPDate().equals("") ||
                                !MyApplication.getInstance().getPrefManager().getLastEpgPDate().equals(date)) {
                            MyApplication.getInstance().getPrefManager().setEpgPopup(false);
                            if (!MyApplication.getInstance().getPrefManager().isEpgPopup()) {
                                showEpgNotFoundDialogFrom(LiveTVActivity.this);
                            }
                        }

                    } else {
                        getEpgList(LiveTVActivity.this).clear();
                        setEpgList(LiveTVActivity.this, null);
                    }
                }
            }
        }.execute();
    }

    /**
     * Each Exo play builds a new PlayerView and a new ExoPlayer; the old view is removed from the
     * container first so views do not pile up.
     */
    private void recreatePlayerView() {
        // Remove old exoPlayerView if it exists
        if (exoPlayerView != null && playerContainer != null) {
            playerContainer.removeView(exoPlayerView);
        }

        // Create new PlayerView
        exoPlayerView = new PlayerView(thisActivity);
        if (playerContainer != null)
            playerContainer.addView(exoPlayerView);

        exoPlayerView.setBackgroundColor(Color.parseColor("#000000"));
        // The view's own buffering indicator (SHOW_BUFFERING_NEVER) and controller are turned off;
        // progressBar and PlayerStateListener handle buffering instead.
        exoPlayerView.setShowBuffering(0);
        exoPlayerView.setUseController(false);
        exoPlayerView.setControllerVisibilityListener(new PlayerView.ControllerVisibilityListener() {
            @Override
            public void onVisibilityChanged(int i) {

            }
        });
        Map<String, String> map = new HashMap<>();

        // Header choice: the channel's own user agent wins; otherwise the remote config header is
        // added under whatever key it names.
        if (currentChannel != null && currentChannel.getUser_agent() != null &&
                !TextUtils.isEmpty(currentChannel.getUser_agent())) {
            map.put("User-Agent", currentChannel.getUser_agent().trim());
        } else {
            if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                map.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            }
        }

        // Only a "User-Agent" entry feeds the player's user agent; for example, a remote header
        // under another key leaves the fallback "Purple EXO Player".
        String str = (map.containsKey("User-Agent") ? map.get("User-Agent") : "Purple EXO Player");

        ExoPlayerFactory factory = new ExoPlayerFactory();
        exoPlayer = factory.createPlayer(thisActivity, exoPlayerView, str);
        trackSelector = factory.getTrackSelector();
        exoPlayer.addListener(new PlayerStateListener());
        // Passing true lets ExoPlayer manage audio focus itself.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setVolume(1.0f);
        if (exoPlayerView != null) {
            exoPlayerView.setPlayer(exoPlayer);
            exoPlayerView.hideController();
        }
        if (exoPlayer != null) {
            // No media item exists yet at this point; setupExoPlayer sets one and prepares again.
            exoPlayer.prepare();
        }
        applyAspectMode();
    }

    /**
     * Each tick reposts itself one second later until adCountdown reaches 0. Starting from 5/100,
     * the ticks give 4/75, 3/50, 2/25 and 1/0; the fifth gives 0/-25, where the ring is not
     * updated and the timer view is hidden, about five seconds after start.
     */
    private void startAdCountdown() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adCountdown--;  //initial 5
                getWatchedPercentText(LiveTVActivity.this).setVisibility(View.VISIBLE);
                getWatchedPercentText(LiveTVActivity.this).setText("" + adCountdown);

                adProgress -= (25);

                if (adProgress >= 0) {
                    getCircularProgress(LiveTVActivity.this).setVisibility(View.VISIBLE);
                    getCircularProgress(LiveTVActivity.this).setProgressWithAnimation(adProgress);
                }

                if (adCountdown != 0) {
                    startAdCountdownFrom(LiveTVActivity.this);
                } else {
                    getAdsTimerView(LiveTVActivity.this).setVisibility(View.GONE);
                }
            }
        }, 1000);
    }

    private void cancelStillWatchingWarning() {
        stillWatchingHandler.removeCallbacks(stillWatchingRunnable);
    }

    /**
     * A read-modify-write of a running total in preferences; the P2P callbacks pass the reported
     * value straight in.
     */
    private void addUploadedTotal(long p2pUpload) {
        long currentTotalUploaded = MyApplication.getInstance().getPrefManager().getTotalP2pUpload();
        MyApplication.getInstance().getPrefManager().setTotalP2pUpload(currentTotalUploaded + p2pUpload);
    }

    /**
     * Called for every key press and touch; while the warning dialog is up the timer is left
     * alone, so only the dialog buttons decide.
     */
    private void onUserActivity() {
        if (warningShown) return;

        scheduleStillWatchingWarning();
    }

    /**
     * The player-switch extra overrides the saved live-TV player, and a missing or empty one falls
     * back to it; EXTRA_LAST_FRAGMENT defaults to classic when the key is present without an int
     * value.
     */
    private void readIntentExtras() {
        isFromSearch = getIntent().getBooleanExtra(EXTRA_IS_FROM_SEARCH, false);
        isFromEpg = getIntent().getBooleanExtra(EXTRA_IS_FROM_EPG, false);
        isSwitchPlayer = getIntent().getBooleanExtra(EXTRA_IS_SWITCH_PLAYER, false);
        playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
        if (isSwitchPlayer) {
            playerType = getIntent().getStringExtra(EXTRA_SWITCHED_PLAYER);
            if (playerType == null || playerType.isEmpty()) {
                playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
            }
        }
        if (getIntent().hasExtra(EXTRA_LAST_FRAGMENT)) {
            lastFragmentNo = getIntent().getIntExtra(EXTRA_LAST_FRAGMENT, FRAGMENT_CLASSIC);
        }
    }

    private void addDownloadedTotal(long p2pDownload) {
        long currentTotalDownloaded = MyApplication.getInstance().getPrefManager().getTotalP2pDownload();
        MyApplication.getInstance().getPrefManager().setTotalP2pDownload(currentTotalDownloaded + p2pDownload);
    }

    /**
     * Also clears warningShown, so a later schedule can show the prompt again.
     */
    private void dismissWarningDialog() {
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
        warningDialog = null;
        warningShown = false;
    }

    /**
     * A null connection or code mode skips the lookup and leaves userInfo null, which still counts
     * as P2P allowed. P2P is turned off only when max_connection equals "1" ignoring case: "1"
     * gives false, while "2" or null give true.
     */
    private void loadUserInfo() {
        new BackgroundTask<Objects, Objects>() {
            @Override
            public void onPostExecute(@Nullable Objects unused) {
                super.onPostExecute(unused);
                setP2pAllowed(LiveTVActivity.this, userInfo == null || userInfo.getMax_connection() == null
                        || !userInfo.getMax_connection().equalsIgnoreCase("1"));
            }

            @Override
            public Objects doInBackground(Objects... objectsArr) {
                if (connectionInfo == null || FetchDataActivity.isCodeMode(connectionInfo)) {
                    return null;
                }
                userInfo = ContentRepository.init(getActivityInstance(LiveTVActivity.this)).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }
        }.execute();
    }

    public static void setEpgList(LiveTVActivity activity, List list) {
        activity.epgList = list;
    }

    public static void scheduleStillWatchingWarningFrom(LiveTVActivity activity) {
        activity.scheduleStillWatchingWarning();
    }

    public static void addDownloadedFrom(LiveTVActivity activity, long bytes) {
        activity.addDownloadedTotal(bytes);
    }

    /**
     * Hands the pre-P2P URL to whichever list or full-screen fragment is showing; the radio
     * fragment gets nothing.
     */
    private void updateFragmentUrl() {
        if (currentFragment instanceof LiveClassicFragment) {
            ((LiveClassicFragment) currentFragment).playOnCast(originalStreamUrl);
        } else if (currentFragment instanceof LiveEPGFragment) {
            ((LiveEPGFragment) currentFragment).playOnCast(originalStreamUrl);
        } else if (currentFragment instanceof LiveFullScreenFragment) {
            ((LiveFullScreenFragment) currentFragment).playOnCast(originalStreamUrl);
        }
    }

    /**
     * Shown only when the player was switched through the intent, as a five-second message in the
     * aspect text.
     */
    private void showPlayingToast()
    {
        if (isSwitchPlayer) {
            if (isExoPlayer()) {
                showTemporaryMessage("Playing with Exo Player");
            } else if (isVlcPlayer()) {
                showTemporaryMessage("Playing with VLC Player");
            } else if (isPurplePlayer()) {
                showTemporaryMessage("Playing with Purple Player");
            }
        }
    }

    public static View getAdsTimerView(LiveTVActivity activity) {
        return activity.adsTimerView;
    }

    public static String getDataType(LiveTVActivity activity) {
        return activity.dataType;
    }

    public static void showEpgNotFoundDialogFrom(LiveTVActivity activity) {
        activity.showEpgNotFoundDialog();
    }

    /**
     * Each backend has an old and a new EPG layout, picked by the old-layout preference; an
     * unknown type uses the VLC pair.
     */
    private int getEpgLayoutRes() {
        if (isExoPlayer()) {
            return isOldLayout() ? R.layout.activity_live_tv_epg_withexo_old : R.layout.activity_live_tv_epg_withexo;
        }
        if (isVlcPlayer()) {
            return isOldLayout() ? R.layout.activity_live_tv_epg_old : R.layout.activity_live_tv_epg;
        }
        if (isPurplePlayer()) {
            return isOldLayout() ? R.layout.activity_live_tv_epg_with_purple_old : R.layout.activity_live_tv_epg_with_purple;
        }
        return isOldLayout() ? R.layout.activity_live_tv_epg_old : R.layout.activity_live_tv_epg;
    }

    /**
     * Runs on stillWatchingHandler after the idle timeout. Playback stops before the dialog appears. The
     * positive button replays currentChannelModel and restarts the countdown; the negative button
     * finishes the activity.
     */
    private void showExitWarning() {
        if (warningShown || isFinishing() || isDestroyed()) return;
        // While an ad plays, nothing is rescheduled. The prompt comes back only once
        // scheduleStillWatchingWarning is called again, for example by key or touch input.
        if (isAdPlaying()) {
            return;
        }
        // The flag is set before playback stops, so a reentrant call returns at the first guard.
        warningShown = true;

        stopAllPlayers();

        // The dialog is kept in a field so dismissWarningDialog can close it from onPause,
        // onDestroy or a screen change.
        warningDialog = DialogUtils.showStillWatchingDialog(this, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                setWarningShown(LiveTVActivity.this, false);

                playLastChannelFrom(LiveTVActivity.this);
                scheduleStillWatchingWarningFrom(LiveTVActivity.this);
            }

            @Override
            public void onCancel(Dialog dialog) {
                setWarningShown(LiveTVActivity.this, false);
                finish();
            }
        });

        warningShownTime = System.currentTimeMillis();
    }

    public static void setP2pAllowed(LiveTVActivity activity, boolean allowed) {
        activity.isP2pAllowed = allowed;
    }

    /**
     * Works as a debounce: each call pushes the hide back by a full aspectHideDelay.
     */
    private void restartAspectHideTimer() {
        aspectHandler.removeCallbacks(aspectHideRunnable);
        aspectHandler.postDelayed(aspectHideRunnable, aspectHideDelay);
    }

    public static void playStreamFrom(LiveTVActivity activity) {
        activity.playStream();
    }

    /**
     * Reads the connection and starts the user-info lookup first, then resolves the channel,
     * mediaType and dataType, applies the screen constraints, and finally starts ChannelLoadTask;
     * mainLayout must already exist, so this runs after initViews.
     */
    private void readConnectionData() {
        connectionInfo = (ConnectionInfoModel) getIntent().getParcelableExtra("connectionInfoModel");

        loadUserInfo();

        selectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");

        // A channel in the intent is preferred, and the app-wide data object is the fallback; an
        // object of any other type leaves currentChannelModel null.
        if (getIntent().getParcelableExtra("currentPlayingChannel") instanceof LiveChannelWithEpgModel) {
            currentChannelModel = (LiveChannelWithEpgModel) getIntent().getParcelableExtra("currentPlayingChannel");
        } else if (getIntent().getParcelableExtra("currentPlayingChannel") instanceof LiveChannelModel) {
            currentChannelModel = (LiveChannelModel) getIntent().getParcelableExtra("currentPlayingChannel");
        }
        if (currentChannelModel == null && MyApplication.getInstance().getDataObject() != null) {
            if (MyApplication.getInstance().getDataObject() instanceof LiveChannelWithEpgModel) {
                currentChannelModel = (LiveChannelWithEpgModel) MyApplication.getInstance().getDataObject();
            } else if (MyApplication.getInstance().getDataObject() instanceof LiveChannelModel) {
                currentChannelModel = (LiveChannelModel) MyApplication.getInstance().getDataObject();
            }
        }

        mediaType = getIntent().getStringExtra("media_type");
        UtilMethods.log("groupList123_media_type", String.valueOf(mediaType));
        UtilMethods.log("groupList123_connectionInfoModel", String.valueOf(connectionInfo));
        UtilMethods.log("groupList123_currentlySelectedGroupName", String.valueOf(selectedGroupName));

        // dataType selects the repository query in ChannelLoadTask. With no channel it comes from
        // mediaType, with "epg" mapped to "live"; mediaType must then be non-null, or
        // equalsIgnoreCase throws.
        if (currentChannelModel != null) {
            LiveChannelModel model = isEpgChannel(currentChannelModel)
                    ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel()
                    : (LiveChannelModel) currentChannelModel;
            dataType = model.getStream_type();
        } else {
            dataType = mediaType;
            if (dataType.equalsIgnoreCase("epg")) {
                dataType = "live";
            }
        }
        UtilMethods.log("groupList123_dataTypeForDatabase", String.valueOf(dataType));

        fragmentManager = getSupportFragmentManager();

        // The same mediaType rules appear again in onBackPressedCompat and ChannelLoadTask: "24_7"
        // counts as live only when UtilMethods.isTwentyFourSevenLive agrees, and an unknown value
        // applies no constraints.
        if (mediaType != null) {
            if (mediaType.equals("live") || mediaType.equals("Unknown")
                    || (mediaType.equals("24_7") && UtilMethods.isTwentyFourSevenLive(remoteConfig))) {
                classicConstraints.applyTo(mainLayout);

            } else if (mediaType.equals("epg")) {
                epgConstraints.applyTo(mainLayout);

            } else if (mediaType.equals("live_fullscreen")) {
                fullScreenConstraints.applyTo(mainLayout);

            } else if (mediaType.equals("radio_streams")) {
                radioConstraints.applyTo(mainLayout);

            }
        }

        castUtils = MyApplication.getInstance().getCastUtils();

        // Without a connection, no channel list loads and no fragment is shown.
        if (connectionInfo != null) {
            new ChannelLoadTask().execute();
        }
    }

    private void addHttpDownloadedTotal(long bytes) {
        long currentTotalHttpDownloaded = MyApplication.getInstance().getPrefManager().getTotalHttpDownload();
        MyApplication.getInstance().getPrefManager().setTotalHttpDownload(currentTotalHttpDownloaded + bytes);
    }

    public static void addHttpDownloadedFrom(LiveTVActivity activity, long bytes) {
        activity.addHttpDownloadedTotal(bytes);
    }

    public static List getEpgList(LiveTVActivity activity) {
        return activity.epgList;
    }

    public static void setWarningShown(LiveTVActivity activity, boolean shown) {
        activity.warningShown = shown;
    }

    public static CircularProgressBar getCircularProgress(LiveTVActivity activity) {
        return activity.circularProgress;
    }

    /**
     * Creates exactly one backend view and adds it to playerContainer. The Exo branch only makes
     * the PlayerView; its ExoPlayer is built later by recreatePlayerView, which also replaces the
     * view. An unknown type gets VLC with the default buffering listener.
     */
    private void setupPlayerView() {
        if (isExoPlayer()) {
            exoPlayerView = new PlayerView(thisActivity);

            playerContainer.addView(exoPlayerView);
            exoPlayerView.setBackgroundColor(Color.parseColor("#000000"));
            exoPlayerView.setShowBuffering(0);
            exoPlayerView.setUseController(false);
        } else if (isVlcPlayer()) {
            vlcPlayer = new VLCPlayer(thisActivity);

            playerContainer.addView(vlcPlayer);
            initVlcAspect();
            vlcPlayer.setInternalBufferingIndicatorEnabled(false);
            vlcPlayer.setOnBufferingChangeListener(this::setVlcBufferingVisible);
            registerGestureViews(vlcPlayer.rl_info_vlc_player);

        } else if (isPurplePlayer())
        {
            purpleVideoView = new PurpleVideoView(thisActivity);

            playerContainer.addView(purpleVideoView);
            purpleVideoView.setLiveContent(true);
            purpleVideoView.rl_info_purple_player.setVisibility(View.GONE);
            purpleVideoView.cl_navigation_control.setVisibility(View.GONE);
            purpleVideoView.setInternalLoadingIndicatorEnabled(false);
            purpleVideoView.setOnLoadingChangeListener(this::setPurpleBufferingVisible);
            registerGestureViews(purpleVideoView.rl_info_purple_player);

            purpleVideoView.setPlayerListener(new PurpleVideoView.PurpleListener() {

                @Override
                public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {

                }

                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    // 3 is the same state value PlayerStateListener forwards when ExoPlayer is
                    // ready, so the full-screen fragment sees one convention from every backend.
                    if (currentFragment != null && currentFragment instanceof LiveFullScreenFragment) {
                        ((LiveFullScreenFragment) currentFragment).handlePlaybackState(3);
                    }
                    applyPurpleAspect();
                }

                // The buffering-start codes show the spinner, and the buffering-end and
                // first-frame codes hide it; returning false leaves the event unconsumed.
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    if (getProgressBar(LiveTVActivity.this) != null) {
                        switch (i) {
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                            case 10005:
                                getProgressBar(LiveTVActivity.this).setVisibility(View.VISIBLE);
                                break;
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                getProgressBar(LiveTVActivity.this).setVisibility(View.GONE);
                                break;
                        }
                    }
                    return false;
                }

                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    return false;
                }

                @Override
                public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                }

                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                }

                @Override
                public void onExit() {
                }

                @Override
                public void RunningTime(String time, long inmili) {

                }

                @Override
                public void TotalTime(String time, long inmili) {
                }

                @Override
                public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                }

                @Override
                public void onSwitchPlayer() {
                }

                @Override
                public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
                }

                @Override
                public void onPlaying(Object... objects) {
                }
            });
        } else {
            vlcPlayer = new VLCPlayer(thisActivity);
            playerContainer.addView(vlcPlayer);
            initVlcAspect();
            vlcPlayer.setInternalBufferingIndicatorEnabled(false);
            vlcPlayer.setOnBufferingChangeListener(this::setDefaultBufferingVisible);
            registerGestureViews(vlcPlayer.rl_info_vlc_player);
        }
    }

    /**
     * Resets the count to 5 and the ring to 100 before starting, so each preload restarts the full
     * five-second count.
     */
    private void initAdsCountdown() {
        adCountdown = 5;
        adProgress = 100;
        adsTimerView.setVisibility(View.VISIBLE);
        adsInfoText.setVisibility(View.VISIBLE);
        adsInfoText.setText("Ads load in");
        watchedPercentText.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.VISIBLE);
        watchedPercentText.setText("" + adCountdown);
        circularProgress.setProgressMax(100f);
        circularProgress.setRoundBorder(true);
        circularProgress.setStartAngle(360f);
        circularProgress.animateProgressTo(100f, 1000);
        startAdCountdown();
    }

    public static void applyAspectModeFrom(LiveTVActivity activity) {
        activity.applyAspectMode();
    }

    public static ProgressBar getProgressBar(LiveTVActivity activity) {
        return activity.progressBar;
    }

    public static boolean isEpgRunning(LiveTVActivity activity) {
        return activity.epgRunning;
    }

    private void releaseEpgHook() {
    }

    /**
     * Clearing MyApplication.iscdnbyteint brings scheduleStreamLoad back to its 100 ms delay; any
     * exception from the engine is printed and swallowed, so back handling and destroy still
     * complete.
     */
    private void stopP2pEngine() {
        try {
            if (P2pEngine.getInstance() != null) {
                MyApplication.iscdnbyteint = false;
                P2pEngine.getInstance().stopP2p();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs 10 seconds after onResume through blueInitHandler; the result of initPlayer replaces
     * bluePlayer, which onStop releases.
     */
    private void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);
        bluePlayer = new BluePlayer(thisActivity, true, adsPlayer, "purple",
                thisActivity.getResources().getString(R.string.app_name),
                CommonMethods.getDeviceId(thisActivity), false, UtilMethods.getUsername(thisActivity)).initPlayer(bluePlayerView);
    }

    public static void playLastChannelFrom(LiveTVActivity activity) {
        activity.playLastChannel();
    }

    // Ads Listener Methods
    @Override
    public void onAdBufferingOrProgress(boolean z) {
        if (z) {
            showAdsWaitingState();

        } else {
            adsTimerView.setVisibility(View.GONE);
        }
        dummyView.setVisibility(View.VISIBLE);
        dummyView.setBackgroundColor(Color.parseColor("#000000"));
    }

    @Override
    public void onAdError(String str) {
        adsTimerView.setVisibility(View.GONE);
    }

    /**
     * The VLC and Purple views become INVISIBLE, keeping their layout space, while the ad plays,
     * and setPlaybackPaused(false) shows the active one again; the Exo view is left to
     * setPlaybackPaused.
     */
    @Override
    public void onAdLoaded() {
        thisActivity.findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);
        findViewById(R.id.dummy_viewNew).setBackgroundColor(Color.parseColor("#000000"));

        if (isVlcPlayer()) {
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.INVISIBLE);

            if (purpleVideoView != null)
                purpleVideoView.setVisibility(View.INVISIBLE);

        } else if (isPurplePlayer()) {

            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.INVISIBLE);

            if (purpleVideoView != null)
                purpleVideoView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * A preloaded ad starts the five-second "Ads load in" countdown.
     */
    @Override
    public void onAdPreLoaded() {
        initAdsCountdown();
    }

    /**
     * The showing fragment gets the first chance to consume back. From full screen, the target
     * depends on mediaType and, for "live_fullscreen", on isFromSearch and isFromEpg: from search
     * without EPG the activity finishes, from EPG it goes to the guide, and otherwise it goes to
     * classic. Only when nothing consumed the press are P2P, Exo, the shared data object and ads
     * torn down before finishing.
     */
    @Override
    public void onBackPressedCompat() {
        if (currentFragment instanceof LiveFullScreenFragment) {
            if (((LiveFullScreenFragment) currentFragment).handleBackPress()) {
                return;
            }

            if (mediaType != null) {
                if (mediaType.equals("live") || mediaType.equals("Unknown")
                        || (mediaType.equals("24_7") && UtilMethods.isTwentyFourSevenLive(remoteConfig))) {
                    showFragment(FRAGMENT_CLASSIC);
                    return;
                } else if (mediaType.equals("epg")) {
                    // Unless the EPG preview preference is on, playback is released before
                    // returning to the guide.
                    if (!MyApplication.getInstance().getPrefManager().isGenSetShowEpgPreview()) {
                        releasePlayers();
                    }
                    showFragment(FRAGMENT_EPG);
                    return;
                } else if (mediaType.equals("live_fullscreen")) {
                    if (!isFromSearch) {
                        if (isFromEpg) {
                            if (!MyApplication.getInstance().getPrefManager().isGenSetShowEpgPreview()) {
                                releasePlayers();
                            }
                            showFragment(FRAGMENT_EPG);
                        } else {
                            showFragment(FRAGMENT_CLASSIC);
                        }
                    } else {
                        if (isFromEpg) {
                            if (!MyApplication.getInstance().getPrefManager().isGenSetShowEpgPreview()) {
                                releasePlayers();
                            }
                            showFragment(FRAGMENT_EPG);
                        } else {
                            finish();
                        }
                    }
                    return;
                } else if (mediaType.equals("radio_streams")) {
                    showFragment(FRAGMENT_RADIO);
                    return;
                }
            }
        } else if (currentFragment instanceof LiveClassicFragment) {
            if (((LiveClassicFragment) currentFragment).handleBackPressed())
                return;

        } else if (currentFragment instanceof LiveEPGFragment) {
            if (((LiveEPGFragment) currentFragment).isPlaybackBlocked()) {
                return;
            }

        } else if (currentFragment instanceof LiveRadioFragment) {
            if (((LiveRadioFragment) currentFragment).handleBackPressed()) {
                return;
            }
        }
        stopP2pEngine();
        releaseExoPlayer();
        // Cleared so the data-object fallback in readConnectionData does not pick this channel up
        // on a later launch.
        MyApplication.getInstance().setDataobject(null);
        if (adsPlayer != null)
            adsPlayer.releaseAdPlayer();

        super.onBackPressedCompat();
    }

    /**
     * The order is required: thisActivity is set before any helper that reads getActivityInstance,
     * playerType is read before getPlayerLayoutAndName chooses the layout, setContentView comes
     * before initViews, and initViews comes before readConnectionData, which applies constraints
     * to mainLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfigurator.configure(this);
        preferenceStore = new PreferenceStore(this);
        this.thisActivity = this;
        adsPlayer = new AdsPlayerVast();
        // This activity receives the ad SDK's log records through receiveLogs, which forwards them
        // to analytics.
        adsPlayer.setRecordLogs(this);

        readIntentExtras();

        int layoutRes = getPlayerLayoutAndName();

        setContentView(layoutRes);

        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "LiveTV");

        showPlayingToast();

        UtilMethods.setupWindow(this);
        registerEpgReceiver();
        // From here on, the StrictMode thread policy permits every operation on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        initViews();

        readConnectionData();

        initAspectModes();
    }

    /**
     * The pending still-watching, channel-load, aspect and pending runnables are removed, so none
     * runs against destroyed views; the receiver registered in onCreate is unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWarningDialog();
        cancelStillWatchingWarning();
        if (adsPlayer != null)
            adsPlayer.onDestroy();

        if (dialog != null)
            dialog.dismiss();


        if (vlcPlayer != null) {
            vlcPlayer.release();
            vlcPlayer = null;
        }
        if (channelLoadRunnable != null) {
            channelLoadHandler.removeCallbacks(channelLoadRunnable);
        }
        aspectHandler.removeCallbacks(aspectHideRunnable);
        stopP2pEngine();
        releaseExoPlayer();
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
        }
        thisActivity.unregisterReceiver(epgReceiver);
    }

    /**
     * Every key press counts as activity for the idle timer and then goes to the showing
     * fragment's own key handler; anything left unconsumed falls to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UtilMethods.log("center123_onKeyDown", "onKeyDown_Activity");
        onUserActivity();
        if (currentFragment != null) {

            if (currentFragment instanceof LiveClassicFragment) {
                if (((LiveClassicFragment) currentFragment).onKeyDown(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveFullScreenFragment) {
                if (((LiveFullScreenFragment) currentFragment).handleKey(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveEPGFragment) {
                if (((LiveEPGFragment) currentFragment).handleKeyDown(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveRadioFragment) {
                if (((LiveRadioFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            }
        }
        // Otherwise allow default
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the screen closes the prompt and cancels its timer, stops VLC, pauses Exo, pauses a
     * running ad and calls callImp on the ad player.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissWarningDialog();
        cancelStillWatchingWarning();
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
        if (adsPlayer != null && adsPlayer.isAdsPlaying()) adsPlayer.pauseAds();
        if (adsPlayer != null) adsPlayer.callImp();

    }

    /**
     * Every resume replays the current channel, matching the stop in onPause, and restarts the
     * idle timer; the Blue player init is rescheduled 10 seconds out.
     */
    @Override
    public void onResume() {
        super.onResume();
        blueInitHandler.removeCallbacks(blueInitRunnable);
        blueInitHandler.postDelayed(blueInitRunnable, 10000);
        if (currentChannelModel != null) {
            LiveChannelModel model = isEpgChannel(currentChannelModel)
                    ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel()
                    : (LiveChannelModel) currentChannelModel;
            playChannelModel(model);
        }
        if (adsPlayer != null) adsPlayer.resumeAds();
        scheduleStillWatchingWarning();
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectivityMonitor.getInstance().register(this);
        DeviceInfoKt.getAnalytics().startSession();
    }

    /**
     * Stopping resets zoom, releases the Blue player and stops Purple. When exoPlayerView exists,
     * the ExoPlayer is released and nulled here, so releaseExoPlayer below acts only if a player
     * existed without a view.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (gestureHelper != null)
            gestureHelper.resetZoom();

        blueInitHandler.removeCallbacks(blueInitRunnable);
        if (bluePlayer != null) {
            bluePlayer.onRelease();
        }

        if (purpleVideoView != null) {
            purpleVideoView.stopPlayback();
        }

        if (exoPlayerView != null) {
            exoPlayerView.onPause();

            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = null;
            trackSelector = null;
        }

        releaseExoPlayer();

        if (adsPlayer != null) adsPlayer.onStop();

        // Closes the analytics session opened in onStart and tags it with playerType.
        DeviceInfoKt.getAnalytics().endSession("Livetv", playerType);
        ConnectivityMonitor.getInstance().unregister();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        onUserActivity();
    }

    @Override
    public void pauseLivePlayer(boolean isPaused) {
        setPlaybackPaused(isPaused);
    }

    @Override
    public void receiveLogs(String logs, String type) {
        DeviceInfoKt.getAnalytics().logEvent("LiveTV " + type, logs);
    }

    /**
     * Clears the guard set by showTrackSelection, so the dialog can open again.
     */
    public final void onTrackDialogDismissed(DialogInterface dialog) {
        trackDialogShown = false;
    }

    /**
     * At most one dialog is open at a time, and only when the track selector has something to
     * choose; trackSelector is set only by recreatePlayerView, so this serves Exo playback.
     */
    public void showTrackSelection() {
        if (!trackDialogShown && TrackSelectionDialog.hasSelectableTracks(trackSelector)) {
            trackDialogShown = true;
            TrackSelectionDialog dialog1 = TrackSelectionDialog.create(trackSelector, this::onTrackDialogDismissed);
            dialog1.show(getSupportFragmentManager(), null);
        }
    }

    public boolean isPurplePlayer() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.PLAYER_PURPLE);
    }

    /**
     * Returns whether the zoom controller consumed the touch, or false when there is no
     * controller.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (gestureHelper != null)
            return gestureHelper.onTouchEvent(event);
        else
            return false;
    }

    /**
     * Ads are checked only on the first play or when the channel name differs from the last one
     * played, so replays of the same channel do not count. Then exactly one backend receives
     * streamUrl: Exo rebuilds its player, Purple recomputes its own user agent from channelModel2,
     * and VLC gets the header map. Every branch records watch history.
     */
    public final void playChannel(Map<String, String> map, LiveChannelModel channelModel2) {
        if (playingChannel != null) {
            if (!playingChannel.getName().toLowerCase(Locale.ROOT).equalsIgnoreCase(channelModel2.getName().toLowerCase(Locale.ROOT))) {
                playingChannel = channelModel2;
                showAdsIfNeeded();
            }
        } else {
            playingChannel = channelModel2;
            showAdsIfNeeded();
        }

        if (isExoPlayer()) {
            recreatePlayerView();
            setupExoPlayer(map, channelModel2);
            applyAspectMode();
            CommonMethods.saveWatchHistory(thisActivity, connectionInfo, channelModel2);
            return;
        }

        if (isPurplePlayer()) {
            if (purpleVideoView != null)
                purpleVideoView.setVisibility(View.VISIBLE);

            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.GONE);

            Map<String, String> map1 = new HashMap<>();

            if (channelModel2 != null && channelModel2.getUser_agent() != null &&
                    !TextUtils.isEmpty(channelModel2.getUser_agent())) {
                map1.put("User-Agent", channelModel2.getUser_agent().trim());
            } else {
                if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                    map1.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                }
            }

            // Purple takes the user agent as a separate argument; without a "User-Agent" entry it
            // uses "Purple IJK Player".
            String str = (map1.containsKey("User-Agent") ? map1.get("User-Agent") : "Purple IJK Player");

            if (purpleVideoView != null)
                purpleVideoView.setVideoPath(streamUrl, str);
            updateFragmentUrl();

            CommonMethods.saveWatchHistory(thisActivity, connectionInfo, channelModel2);
            return;
        }

        // Created here when vlcPlayer is null; this branch serves VLC and any unknown player type.
        if (vlcPlayer == null) {
            vlcPlayer = new VLCPlayer(thisActivity);
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(true);
        }

        if (vlcPlayer != null)
            vlcPlayer.setVisibility(View.VISIBLE);

        if (exoPlayerView != null)
            exoPlayerView.setVisibility(View.GONE);

        if (vlcPlayer != null)
            vlcPlayer.setSource(Uri.parse(streamUrl), map, null);
        updateFragmentUrl();

        // The listener is replaced on every play, so only the latest channel's callbacks are
        // active.
        if (vlcPlayer != null)
            vlcPlayer.vlcEventChangeListener = new VLCPlayer.VlcEventChangeListener() {
                @Override
                public void RunningTime(String time, long inmili) {
                }

                @Override
                public void TotalTime(String time, long inmili) {
                }

                // When a live stream ends, the current selection is loaded again through
                // playChannelModel and its delayed load; nothing happens once the activity is
                // destroyed.
                @Override
                public void onEndReached() {
                    if (isDestroyed()) return;
                    if (currentChannelModel != null) {
                        LiveChannelModel model = isEpgChannel(currentChannelModel)
                                ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel()
                                : (LiveChannelModel) currentChannelModel;
                        playChannelModel(model);
                    }
                }

                @Override
                public void onExit() {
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

                @Override
                public void onPlaying(Object... args) {
                    if (currentFragment != null && currentFragment instanceof LiveFullScreenFragment) {
                        ((LiveFullScreenFragment) currentFragment).handlePlaybackState(3);
                    }
                }

                @Override
                public void onVOut() {
                    // When video output appears, the saved VLC aspect index is applied again.
                    handleVOut(LiveTVActivity.this);
                }
            };
        CommonMethods.saveWatchHistory(thisActivity, connectionInfo, channelModel2);
    }

    /**
     * The Purple view can only cycle its aspect modes, so this toggles up to eight times until the
     * returned index equals the saved one; for example, a saved 2 stops at the toggle that returns
     * 2. A saved value of 0 or less keeps the default, and a value never returned stops after
     * eight toggles.
     */
    public void applyPurpleAspect() {
        if (purpleVideoView == null) return;

        int saved = MyApplication.getInstance().getPrefManager().getAspectRatioLiveTvPurple();

        if (saved <= 0) return;

        for (int i = 0; i < 8; i++) {
            if (purpleVideoView.toggleAspectRatio() == saved) break;
        }
    }

    public void setFragmentRefreshListener(FragmentRefreshListener listener) {
        this.fragmentRefreshListener = listener;
    }

    /**
     * Turns on the P2P indicator of the classic or full-screen fragment; other fragments are left
     * alone.
     */
    public void setFragmentLoading() {
        if (currentFragment instanceof LiveClassicFragment) {
            ((LiveClassicFragment) currentFragment).showP2pIndicator(true);
        } else if (currentFragment instanceof LiveFullScreenFragment) {
            ((LiveFullScreenFragment) currentFragment).setP2pIndicator(true);
        }
    }

    /**
     * Uses the aspect text as a general overlay; it is cleared and hidden 5000 ms after the last
     * call.
     */
    public void showTemporaryMessage(@NonNull String message) {
        aspectHideDelay = 5000L;
        if (aspectText == null) {
            aspectText = findViewById(R.id.text_aspect);
        }
        aspectText.setVisibility(View.VISIBLE);
        aspectText.setText(message);
        restartAspectHideTimer();
    }

    /**
     * Unlike playChannelModel, this plays at once, without the channelLoadHandler delay, using a
     * URL the caller built; a null channel changes only streamUrl and currentEpg.
     */
    public void setChannelAndUrl(String str, LiveChannelModel selectedChannel, EPGModel epgModel) {
        streamUrl = str;
        currentEpg = epgModel;
        if (selectedChannel != null) {
            setPlayInstructionVisible(true);
            currentChannel = selectedChannel;
            playStream();
            if (adsPlayer != null) {
                adsPlayer.OnAdCompletion();
            }
        }
    }

    /**
     * Builds headers from currentChannel, records originalStreamUrl, stops any running backend and
     * releases Exo, then either routes the URL through the P2P engine or plays it directly through
     * playChannel. currentChannel must be non-null; a null streamUrl stops nothing and plays
     * nothing.
     */
    public final void playStream() {
        // 1. Prepare Headers
        MyApplication.getInstance().getPrefManager().getOnlineUser();
        Map<String, String> map = new HashMap<>();

        // The channel's user agent wins; otherwise the remote header, if any, is added under its
        // configured key.
        if (!TextUtils.isEmpty(currentChannel.getUser_agent())) {
            map.put("User-Agent", currentChannel.getUser_agent().trim());
        } else {
            if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                map.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            }
        }

        UtilMethods.log("play123_useragent", String.valueOf(map));
        UtilMethods.log("play123_url", String.valueOf(streamUrl));

        // 2. Start Playing
        if (streamUrl != null) {
            // Saved before any rewrite, so fragments cast the plain URL and a failed P2P setup can
            // restore it.
            originalStreamUrl = streamUrl;

            // 3. Stop Old Players
            if (vlcPlayer != null && vlcPlayer.isPlaying()) {
                // VLC is stopped and reset only when it is actually playing; Purple is paused, not
                // released.
                vlcPlayer.stop();
                vlcPlayer.reset();
            }
            if (purpleVideoView != null && purpleVideoView.isPlaying()) {
                purpleVideoView.pause();
            }
            releaseExoPlayer();

            // 4. Handle P2P Logic
            if (MyApplication.getRemoteConfig().getIsp2penabled() != null &&
                    MyApplication.getInstance().getPrefManager().isKeyP2pEnable() &&
                    !UtilMethods.isP2pBlocked() &&
                    isP2pAllowed) {

                // P2P needs the config key present, the user preference on,
                // UtilMethods.isP2pBlocked false and isP2pAllowed true; the config must also read
                // "true", and no EPG download may be running. If any check fails, the channel
                // plays directly.
                if (MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true") &&
                        !EpgLoader.isDownloading) {

                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            // String.replace swaps every ".ts" in the URL, so ".../1234.ts"
                            // becomes ".../1234.m3u8"; this runs on the background thread, and
                            // onPostExecute reads the result.
                            try {
                                // .ts -> .m3u8  (HLS Mode)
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
                                // The file name of the rewritten URL, for example "1234", becomes
                                // the channel prefix before Initcdnbyte runs.
                                String channelIDStr = getFileNameOf(LiveTVActivity.this, streamUrl);
                                MyApplication.CHANNELIDPREFIX = channelIDStr;
                                MyApplication.Initcdnbyte();

                                P2pEngine engine = P2pEngine.getInstance();
                                // The engine returns the URL to play through it; any exception in
                                // this block restores originalStreamUrl, so the channel still
                                // plays without P2P.
                                streamUrl = engine.parseStreamUrl(streamUrl);

                                // One statistics listener per screen
                                if (p2pListener == null) {
                                // The engine can report after this activity is gone, so each
                                // callback first returns when isDestroyed.
                                p2pListener = new P2pStatisticsListener() {
                                    @Override
                                    public void onHttpDownloaded(long l) {
                                        if (isDestroyed()) return;
                                        getFragmentRefreshListener();
                                        addHttpDownloadedFrom(LiveTVActivity.this, l);
                                    }

                                    @Override
                                    public void onP2pDownloaded(long speed, int peers) {
                                        if (isDestroyed()) return;
                                        setFragmentLoading();
                                        if (getFragmentRefreshListener() != null) {
                                            // formatSpeed throws for values below 1. This callback
                                            // runs later, outside the surrounding try, so a zero
                                            // report is shown as "0 KB/s" instead.
                                            getFragmentRefreshListener().onFragmentRefresh(speed > 0 ? formatSpeed(speed) : "0 KB/s");
                                        }
                                        addDownloadedFrom(LiveTVActivity.this, speed);
                                    }

                                    @Override
                                    public void onP2pUploaded(long speed, int peers) {
                                        if (isDestroyed()) return;
                                        setFragmentLoading();
                                        if (getFragmentRefreshListener() != null) {
                                            getFragmentRefreshListener().onFragmentDataChanged(speed > 0 ? formatSpeed(speed) : "0 KB/s");
                                        }
                                        addP2pUploadedFrom(LiveTVActivity.this, speed);
                                    }

                                    @Override
                                    public void onServerConnected(boolean value) {

                                    }

                                    // An empty peer list is not forwarded, so the fragment keeps
                                    // showing the last count.
                                    @Override
                                    public void onPeers(List<String> peers) {
                                        if (!peers.isEmpty()) {
                                            if (getFragmentRefreshListener() != null) {
                                                getFragmentRefreshListener().onFragmentUpdate(peers.size());
                                            }
                                        }

                                    }
                                };
                                engine.addP2pStatisticsListener(p2pListener);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                streamUrl = originalStreamUrl;
                            }
                            // Plays with the header map built on the main thread before the task
                            // started, whether or not the rewrite succeeded.
                            playWithHeaders(LiveTVActivity.this, map, currentChannel);
                        }
                    }.execute();

                } else {
                    playChannel(map, currentChannel);
                }
            } else {
                playChannel(map, currentChannel);
            }
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    /**
     * In bright mode this always answers false, so showExitWarning does not wait for an ad there.
     */
    public boolean isAdPlaying() {
        if (!MyApplication.getInstance().getPrefManager().isBright()) {
            if (adsPlayer != null && adsPlayer.isAdsPlaying()) {
                return true;
            }
        }
        return false;
    }

    public void showNoInternetDialog(final Context mContext, String message, final DialogCallbacks.WarningListener dialogWarningExit) {
    }

    /**
     * Plays a timeshift of the first EPG entry whose end is still in the future. For example, a
     * start of 10:00 and an end of 10:45 differ by 2,700,000 ms, so the duration is 45 minutes,
     * and the start is formatted in the account's timezone. Only VLC plays catch-up here; without
     * user info, EPG entries or a VLC player, nothing happens.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadCatchupUrl(final LiveChannelWithEpgModel liveChannelWithEpgModel) {

        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            public String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            public Void doInBackground(Void... arg0) {
                xstreamUserInfoModel = ContentRepository.init(getActivityInstance(LiveTVActivity.this)).getXstreamUserInfo(connectionInfo.getUid());
                UtilMethods.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Works as a found flag: after the first future entry, the loop keeps running but
                // skips every later one.
                int isPlaceHolder = 0;
                if (liveChannelWithEpgModel != null && xstreamUserInfoModel != null) {
                    LiveChannelModel liveTVModel = liveChannelWithEpgModel.getLiveTVModel();

                    if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                        for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                            EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis() && isPlaceHolder == 0) {
                                isPlaceHolder = 1;

                                long start_milli = epgModel.getStart_time();
                                long stop_milli = epgModel.getEnd_time();

                                // -1 marks an unknown time, and then no URL is built.
                                if (start_milli != -1 && stop_milli != -1) {
                                    long mDiff = stop_milli - start_milli;
                                    long durationInMinutes = mDiff / (60 * 1000);
                                    String startTime = UtilMethods.formatCatchupStartTime(start_milli, xstreamUserInfoModel.getTimezone());
                                    UtilMethods.log("catchplay12_start_milli", String.valueOf(start_milli));
                                    UtilMethods.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                    UtilMethods.log("catchplay12_duration", String.valueOf(durationInMinutes));
                                    UtilMethods.log("catchplay12_startTime", String.valueOf(startTime));
                                    if (getActivityInstance(LiveTVActivity.this).connectionInfo != null) {
                                        // Built from the catch-up server URL, with the account
                                        // credentials, the stream id, the formatted start and the
                                        // duration in minutes as query parameters.
                                        url = ConnectionUtils.getServerUrl(getActivityInstance(LiveTVActivity.this).connectionInfo, "catch_up") + "/streaming" +
                                                "/timeshift.php?username=" + getActivityInstance(LiveTVActivity.this).connectionInfo.getUsername() + "&password=" +
                                                getActivityInstance(LiveTVActivity.this).connectionInfo.getPassword() +
                                                "&stream=" + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + durationInMinutes;
                                        // The password is masked before the URL is logged
                                        UtilMethods.log("catchplay12_url", String.valueOf(url).replaceAll("password=[^&]*", "password=***"));
                                        if (url != null) {
                                            if (vlcPlayer != null) {
                                                // Catch-up uses P2P on the config flag alone,
                                                // without the user preference and allowance checks
                                                // that playStream applies.
                                                if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getIsp2penabled() != null
                                                        && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
                                                    url = P2pEngine.getInstance().parseStreamUrl(url);
                                                }

                                                vlcPlayer.setSource(Uri.parse(url), null, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }.execute();
    }


    /**
     * Stream ids are compared, so picking the channel already playing only switches to full
     * screen, while a new channel is stored and played. Playback is posted to mainLayout, so it
     * starts after the full-screen fragment has been committed.
     */
    public void selectChannel(BaseModel selectedChannel) {
        // Determine if the model actually changed
        LiveChannelModel newModel = null;

        if (selectedChannel != null) {
            LiveChannelModel candidate = isEpgChannel(selectedChannel)
                    ? ((LiveChannelWithEpgModel) selectedChannel).getLiveTVModel()
                    : (LiveChannelModel) selectedChannel;

            LiveChannelModel current = currentChannelModel == null
                    ? null
                    : (isEpgChannel(currentChannelModel)
                    ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel()
                    : (LiveChannelModel) currentChannelModel);

            // Only trigger playback when the selection differs from the current stream
            if (current == null || !TextUtils.equals(candidate.getStream_id(), current.getStream_id())) {
                currentChannelModel = selectedChannel;
                newModel = candidate;
            }
        }

        // Mark that a channel switch happened and show the full screen
        LiveTVActivity.channelSwitched = true;
        showFragment(FRAGMENT_FULL_SCREEN);

        if (newModel != null) {
            LiveChannelModel finalNewModel = newModel;
            mainLayout.post(() -> playChannelDelayed(finalNewModel));
        }
    }

    /**
     * Numbers 1 to 4 select a screen; the classic, EPG and radio screens apply their constraints
     * before the fragment swap, and full screen applies them after it.
     */
    public void showFragment(int fragmentNo) {
        UtilMethods.log("key123_fragments_no", String.valueOf(fragmentNo));

        switch (fragmentNo) {
            case 1:   //FRAGMENT_FULL_SCREEN
                dismissSnackbar("");
                Analytics.trackEvent("Live Full Screen");
                currentFragment = LiveFullScreenFragment.newInstance("", "");
                lastFragmentNo = FRAGMENT_FULL_SCREEN;
                break;
            case 2:     //FRAGMENT_CLASSIC
                Analytics.trackEvent("Live Classic Screen");
                classicConstraints.applyTo(mainLayout);
                currentFragment = LiveClassicFragment.newInstance("", "");
                lastFragmentNo = FRAGMENT_CLASSIC;
                break;
            case 3:    //FRAGMENT_EPG
                Analytics.trackEvent("Live EPG Screen");
                epgConstraints.applyTo(mainLayout);
                currentFragment = LiveEPGFragment.newInstance("", "");
                lastFragmentNo = FRAGMENT_EPG;
                break;
            case 4:    //FRAGMENT_RADIO
                Analytics.trackEvent("Live Radio Screen");
                radioConstraints.applyTo(mainLayout);
                currentFragment = LiveRadioFragment.newInstance("", "");
                lastFragmentNo = FRAGMENT_RADIO;
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            // If state is already saved, the transaction is dropped, yet currentFragment and
            // lastFragmentNo have already changed. Full screen commits synchronously, so its view
            // exists when selectChannel's posted playback runs.
            if (!fragmentManager.isStateSaved()) {
                if (fragmentNo == FRAGMENT_FULL_SCREEN) {
                    transaction.commitNow();
                } else {
                    transaction.commit();
                }
            }
        }
        // The idle prompt applies only in full screen; any other screen closes the prompt and
        // cancels its timer.
        if (fragmentNo == FRAGMENT_FULL_SCREEN) {
            fullScreenConstraints.applyTo(mainLayout);
            scheduleStillWatchingWarning();
        } else {
            dismissWarningDialog();
            cancelStillWatchingWarning();
        }
    }

    /**
     * Returns the index of the first channel whose category name matches exactly, case included,
     * or -1 for a null list, a null name or no match.
     */
    public int indexOfCategory(String s) {
        if (channelList == null || s == null)
            return -1;

        for (int i = 0; i < channelList.size(); i++) {
            LiveChannelModel category = channelList.get(i);
            if (category.getCategory_name().equals(s))
                return i;
        }

        return -1;
    }

    public void resetCastPlayError() {
        if (thisActivity.castUtils != null) {
            thisActivity.castUtils.resetPlayError();
        }
    }

    /**
     * Applies the saved Exo aspect again. A stored 1 means Fill, 2 Fit and 3 Zoom, matching what
     * toggleAspectMode saves: setting aspectMode to the stored value and toggling once applies
     * that mode and stores it again. Any value outside 1 to 3 leaves the view as it is.
     */
    public final void applyAspectMode() {
        int aspectSaved = MyApplication.getInstance().getPrefManager().getAspectRatioLiveTvExo();
        if (aspectSaved >= 1 && aspectSaved <= 3) {
            aspectMode = aspectSaved;
            toggleAspectMode();
            // Hidden at once because this restore shows no message; the hide timer that
            // toggleAspectMode posted still runs.
            aspectText.setVisibility(View.GONE);
        }
    }

    public void setCatchupPlaying(boolean z) {
        isCatchupPlaying = z;
    }

    public boolean isExoPlayer() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.PLAYER_EXO);
    }

    public ZoomController getGestureHelper() {
        return gestureHelper;
    }

    /**
     * Called with the Purple player's aspect index, which applyPurpleAspect later cycles back to.
     */
    public void savePlayerMode(int currentIndex) {

        stopZoomGesture();
        MyApplication.getInstance().getPrefManager().setAspectRatioLiveTvPurple(currentIndex);
    }

    /**
     * Stops every backend that exists, not only the selected one; Exo is released, VLC and Purple
     * are only stopped, and the ad player gets onStop.
     */
    public void releasePlayers() {
        if (purpleVideoView != null) {
            purpleVideoView.stopPlayback();
        }
        if (exoPlayerView != null) {
            exoPlayerView.onPause();
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = null;
            trackSelector = null;
        }

        releaseExoPlayer();
        if (adsPlayer != null)
            adsPlayer.onStop();

        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
    }

    /**
     * Clears catch-up and EPG state, hides the play instruction, stores the channel and schedules
     * the load; the ad player is told the ad completed, and its failed ads are cleared. A null
     * channel changes only the catch-up and EPG state.
     */
    public void playChannelModel(LiveChannelModel selectedChannel) {
        setCatchupPlaying(false);
        currentEpg = null;
        if (selectedChannel != null) {
            setPlayInstructionVisible(true);
            currentChannel = selectedChannel;
            scheduleStreamLoad();
            if (adsPlayer != null) {
                adsPlayer.OnAdCompletion();
            }
            if (adsPlayer != null) {
                adsPlayer.clearFailedAds();
            }
        }
    }

    /**
     * Only "catchup", ignoring case, marks catch-up; anything else, null included, clears it.
     */
    public void setPlayMediaFrom(String str) {
        isCatchupPlaying = str != null && str.equalsIgnoreCase("catchup");
        new StringBuilder().append("playMediaFrom: from->").append(str);
    }

    public void onStreamReady() {
    }

    /**
     * The VLC player reports its new aspect index here, and it is saved for initVlcAspect to apply
     * again.
     */
    public final void setAspectFromPlayer(int i) {
        stopZoomGesture();
        MyApplication.getInstance().getPrefManager().setAspectRatioLiveTvVlc(i);
    }

    /**
     * Debounces channel changes: each call cancels the pending load and posts a new one, 2000 ms
     * out while MyApplication.iscdnbyteint is true and 100 ms otherwise. Zapping through three
     * channels within 100 ms loads only the last.
     */
    public void scheduleStreamLoad() {
        channelLoadHandler.removeCallbacks(channelLoadRunnable);
        channelLoadHandler.postDelayed(channelLoadRunnable, MyApplication.iscdnbyteint ? 2000 : 100);
    }

    /**
     * true hides the instruction view (GONE), and false shows it.
     */
    public void setPlayInstructionVisible(boolean isHide) {
        playInstructionView.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public boolean isWatchedTextVisible() {
        return watchedPercentText != null && watchedPercentText.getVisibility() == View.VISIBLE;
    }

    /**
     * Switches to the waiting state: the text reads "Video will play after ads", and the countdown
     * number and ring are hidden.
     */
    public final void showAdsWaitingState() {
        adsTimerView.setVisibility(View.VISIBLE);
        watchedPercentText.setVisibility(View.INVISIBLE);
        circularProgress.setVisibility(View.GONE);
        watchedPercentText.setText("");
        adsInfoText.setVisibility(View.VISIBLE);
        adsInfoText.setText("Video will play after ads");
    }

    public boolean isVlcPlayer() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.PLAYER_VLC);
    }

    public EPGModel getCurrentEpg() {
        return currentEpg;
    }

    /**
     * Registers the aspect callback and applies the saved index; a negative saved value keeps
     * VLC's default.
     */
    public final void initVlcAspect() {
        if (vlcPlayer == null) return;

        vlcPlayer.setOnAspectRatioChangeListener(this::setAspectFromPlayer);

        int saved = MyApplication.getInstance()
                .getPrefManager()
                .getAspectRatioLiveTvVlc();

        if (saved >= 0) vlcPlayer.setAspectRatioIndex(saved);
    }

    public boolean isCatchupPlaying() {
        return isCatchupPlaying;
    }

    /**
     * The same search as indexOfCategory, using selectedGroupName.
     */
    public int indexOfSelectedGroup() {
        if (channelList == null || selectedGroupName == null)
            return -1;

        for (int i = 0; i < channelList.size(); i++) {
            LiveChannelModel category = channelList.get(i);
            if (category.getCategory_name().equals(selectedGroupName))
                return i;
        }

        return -1;
    }

    /**
     * Cycles Fill, Fit, Zoom and back to Fill. The resize modes are AspectRatioFrameLayout's FILL
     * (3), FIT (0) and ZOOM (4), and the scaling modes 2 and 1 are fit-with-cropping and fit. The
     * message shows for 5000 ms.
     */
    public void toggleAspectMode() {
        stopZoomGesture();
        aspectHideDelay = 5000L;
        if (aspectMode == 1) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fill");
            if (exoPlayerView != null)
                exoPlayerView.setResizeMode(3);
            if (exoPlayer != null)
                exoPlayer.setVideoScalingMode(2);
            aspectMode = 2;
        } else if (aspectMode == 2) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fit");
            if (exoPlayerView != null)
                exoPlayerView.setResizeMode(0);
            if (exoPlayer != null)
                exoPlayer.setVideoScalingMode(1);
            aspectMode = 3;
        } else if (aspectMode == 3) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Zoom");
            if (exoPlayerView != null)
                exoPlayerView.setResizeMode(4);
            if (exoPlayer != null)
                exoPlayer.setVideoScalingMode(2);
            aspectMode = 1;
        }
        // Saves the mode just applied: after Fill, aspectMode is 2 and 1 is saved; after Fit, 2 is
        // saved; after Zoom, aspectMode wraps to 1 and 3 is saved.
        int stored = aspectMode != 1 ? (aspectMode - 1) : 3;
        MyApplication.getInstance().getPrefManager().setAspectRatioLiveTvExo(stored);

        restartAspectHideTimer();
    }

    /**
     * INVISIBLE keeps the player's layout space while it is hidden.
     */
    public void setPlayerVisibility(boolean isVisible) {

        if (isExoPlayer()) {
            if (exoPlayerView != null)
                exoPlayerView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } else if (isVlcPlayer()) {
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        } else if (isPurplePlayer()) {
            if (purpleVideoView != null)
                purpleVideoView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        } else {
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        }
    }

    public boolean isOldLayout() {
        return MyApplication.getInstance().getPrefManager().isGenSetShowEpgOldLayout();
    }

    public boolean isPlayInstructionVisible() {
        return playInstructionView != null && playInstructionView.getVisibility() == View.VISIBLE;
    }

    public final void playChannelDelayed(LiveChannelModel channel) {
        playChannelModel(channel);
    }

    /**
     * Clears the Exo error message, or the VLC or Purple cast flag, that showCastMessage set, then
     * replays; nothing happens when the selected backend's view is null.
     */
    public void retryPlayback() {
        if (currentChannelModel != null) {
            if (isExoPlayer()) {
                if (exoPlayerView != null)
                    exoPlayerView.setCustomErrorMessage(null);
                LiveChannelModel model = isEpgChannel(currentChannelModel) ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel() : (LiveChannelModel) currentChannelModel;
                playChannelModel(model);
            } else if (isVlcPlayer()) {
                if (vlcPlayer != null) {
                    vlcPlayer.playingoncast(false);
                    LiveChannelModel model = isEpgChannel(currentChannelModel) ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel() : (LiveChannelModel) currentChannelModel;
                    playChannelModel(model);
                }
            } else if (isPurplePlayer()) {
                if (purpleVideoView != null) {
                    purpleVideoView.playingoncast(false);
                    LiveChannelModel model = isEpgChannel(currentChannelModel) ? ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel() : (LiveChannelModel) currentChannelModel;
                    playChannelModel(model);
                }
            }
        }
    }

    /**
     * Returns before counting while the full-screen fragment shows an ad or overlay. Otherwise the
     * global counter rises, and only the first play and every multiple of 5 try an ad: counts 1,
     * 5, 10 and 15 qualify, 2 to 4 do not. A qualifying play is still skipped during an EPG
     * download, and subscribers or a config without app_mode only clear adsAvailable.
     */
    public final void showAdsIfNeeded() {
        if (currentFragment != null && currentFragment instanceof LiveFullScreenFragment &&
                (((LiveFullScreenFragment) currentFragment).isAdPlaying() || ((LiveFullScreenFragment) currentFragment).isAdOrOverlayShowing())) {
            return;
        }

        AdPlayCounter.ADS_PLAY_COUNTER++;
        if (AdPlayCounter.ADS_PLAY_COUNTER == 1 || AdPlayCounter.ADS_PLAY_COUNTER % 5 == 0) {
            if (EpgLoader.isDownloading)
                return;

            if (!AdsPlayerVast.webViewStatus.webViewEnabled()) {
                DeviceInfoKt.getAnalytics().logEvent("VIDEO_PLAYER_ADS", "LIVE webview not found");
            }

            if (adsPlayer != null && !MyApplication.getInstance().getPrefManager().isPurchasedSubscribed()) {
                if (!MyApplication.getInstance().getPrefManager().isBright()) {
                    if (remoteConfig != null && !StringUtils2.isNullOrEmpty(remoteConfig.getApp_mode())) {
                        // Stretches the ad view, the dummy cover and the ad container to full size
                        // when the remote config asks for full-screen live ads.
                        if (remoteConfig.getApp_vast_ads_live_s_full()) {
                            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) adPlayerView.getLayoutParams();
                            params2.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                            params2.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                            adPlayerView.setLayoutParams(params2);
                            dummyView.setLayoutParams(params2);
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) adsLayout.getLayoutParams();
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            adsLayout.setLayoutParams(params);
                        }

                        // For device-code or MAC connections, the second argument is "false" when
                        // the active-code ads preference is off; the last label string records
                        // which branch fired.
                        if (connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
                            if (MyApplication.getInstance().getPrefManager().isActiveCodeEnablesAds()) {
                                if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                                    adsPlayer.playHaNaBen(EpgLoader.isDownloading, "true", "true", false, "live", "live", "lv", "hd", "Livetvact 1.0", UtilMethods.getUsername(thisActivity));
                                } else {
                                    adsPlayer.playHaNaBen(EpgLoader.isDownloading, "true", "true", false, "live", "live", "lv", "hd", "Livetvact 1.1", UtilMethods.getUsername(thisActivity));
                                }
                            } else {
                                adsPlayer.playHaNaBen(EpgLoader.isDownloading, "false", "true", false, "live", "live", "lv", "hd", "Livetvact 1.2", UtilMethods.getUsername(thisActivity));
                            }
                        } else {
                            adsPlayer.playHaNaBen(EpgLoader.isDownloading, "true", "true", false, "live", "live", "lv", "hd", "Livetvact 1.3", UtilMethods.getUsername(thisActivity));
                        }
                    } else {
                        adsAvailable = false;
                    }
                } else {
                    if (remoteConfig != null && !StringUtils2.isNullOrEmpty(remoteConfig.getApp_mode())) {
                        adsPlayer.playHaNaBen(EpgLoader.isDownloading, "true", "true", false, "live", "live", "lv", "hd", "Livetvact 1.4", UtilMethods.getUsername(thisActivity));
                    } else {
                        adsAvailable = false;
                    }
                }
            } else {
                adsAvailable = false;
            }
        }
    }

    /**
     * Finds the current selection in a list by channel number, whether the items and the current
     * model are plain or EPG-wrapped. The type of the first element decides which pairing branch
     * runs, and the first matching index is returned; the result is -1 for a null or empty list,
     * no selection or no match.
     */
    public int findCurrentChannelIndex(List<BaseModel> baseModelList) {
        if (baseModelList == null || baseModelList.isEmpty()) return -1;
        if (currentChannelModel == null) return -1;

        for (int i = 0; i < baseModelList.size(); i++) {

            // Both wrapped: wrapped items compare their inner model, and plain items are compared
            // directly.
            if (baseModelList.get(0) instanceof LiveChannelWithEpgModel
                    && currentChannelModel instanceof LiveChannelWithEpgModel) {

                if (baseModelList.get(i) instanceof LiveChannelWithEpgModel) {

                    LiveChannelModel baseList =
                            ((LiveChannelWithEpgModel) baseModelList.get(i)).getLiveTVModel();

                    LiveChannelModel current =
                            ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel();

                    if (baseList.getNum() == current.getNum()) {
                        return i;
                    }
                } else if (baseModelList.get(i) instanceof LiveChannelModel) {

                    LiveChannelModel baseList =
                            (LiveChannelModel) baseModelList.get(i);

                    LiveChannelModel current =
                            ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel();

                    if (baseList.getNum() == current.getNum()) {
                        return i;
                    }
                }
            } else if (baseModelList.get(0) instanceof LiveChannelModel
                    && currentChannelModel instanceof LiveChannelModel) {

                // Both plain: each item is compared as a plain model.
                LiveChannelModel baseList = (LiveChannelModel) baseModelList.get(i);
                LiveChannelModel current = (LiveChannelModel) currentChannelModel;

                if (baseList.getNum() == current.getNum()) {
                    return i;
                }
            } else if (baseModelList.get(0) instanceof LiveChannelWithEpgModel
                    && currentChannelModel instanceof LiveChannelModel) {

                // Wrapped list with a plain current model: an item of neither type ends the search
                // with -1.
                if (baseModelList.get(i) instanceof LiveChannelWithEpgModel) {

                    LiveChannelModel baseList =
                            ((LiveChannelWithEpgModel) baseModelList.get(i)).getLiveTVModel();

                    LiveChannelModel current =
                            (LiveChannelModel) currentChannelModel;

                    if (baseList.getNum() == current.getNum()) {
                        return i;
                    }
                } else if (baseModelList.get(i) instanceof LiveChannelModel) {

                    LiveChannelModel baseList =
                            (LiveChannelModel) baseModelList.get(i);

                    LiveChannelModel current =
                            (LiveChannelModel) currentChannelModel;

                    if (baseList.getNum() == current.getNum()) {
                        return i;
                    }
                } else {
                    return -1;
                }
            } else if (baseModelList.get(i) instanceof LiveChannelModel
                    && currentChannelModel instanceof LiveChannelWithEpgModel) {

                // Plain items against a wrapped current model: the current model's inner channel
                // is compared.
                LiveChannelModel baseList =
                        (LiveChannelModel) baseModelList.get(i);

                LiveChannelModel current =
                        ((LiveChannelWithEpgModel) currentChannelModel).getLiveTVModel();

                if (baseList.getNum() == current.getNum()) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Resets the cycle index to 0 and refills the list with 0 to 4, clearing earlier entries so
     * repeated calls do not grow it.
     */
    public final void initAspectModes() {
        if (!aspectRatioModes.isEmpty()) {
            aspectRatioModes.clear();
        }
        aspectCycleIndex = 0;
        aspectRatioModes.add(0);
        aspectRatioModes.add(1);
        aspectRatioModes.add(2);
        aspectRatioModes.add(3);
        aspectRatioModes.add(4);
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
        new StringBuilder().append("onNetworkConnectionChanged: ").append(isConnected);
    }

    public boolean isGestureEnabled() {
        return gestureHelper != null && gestureHelper.isZoomed();
    }

    public void showAdsNotCompleteToast() {
        Toast.makeText(this, "Please wait till Ads Completes", Toast.LENGTH_SHORT).show();
    }

    /**
     * The radio fragment, like any other type, maps to classic; a null fragment leaves the value
     * alone.
     */
    public void updateFragmentNo() {
        if (currentFragment != null)
            if (currentFragment instanceof LiveClassicFragment) {
                lastFragmentNo = FRAGMENT_CLASSIC;
            } else if (currentFragment instanceof LiveEPGFragment) {
                lastFragmentNo = FRAGMENT_EPG;
            } else if (currentFragment instanceof LiveFullScreenFragment) {
                lastFragmentNo = FRAGMENT_FULL_SCREEN;
            } else {
                lastFragmentNo = FRAGMENT_CLASSIC;
            }
    }

    /**
     * The ad SDK calls this through pauseLivePlayer. Pausing mutes and hides the active backend,
     * and Exo keeps playing silently at volume 0. Resuming hides the ad view and the dummy cover,
     * shows the fragment container, returns to lastFragmentNo if an AdFragment is showing, and
     * unmutes.
     */
    public final void setPlaybackPaused(boolean isPaused) {
        if (isExoPlayer()) {
            if (exoPlayer != null) {
                exoPlayer.setVolume(isPaused ? 0f : 1f);

                if (exoPlayerView != null) {
                    exoPlayerView.setVisibility(isPaused ? View.INVISIBLE : View.VISIBLE);
                }

                if (!isPaused) {
                    adPlayerView.setVisibility(View.GONE);
                    adPlayerView.setBackgroundColor(Color.TRANSPARENT);

                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setBackgroundColor(Color.TRANSPARENT);

                    findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);

                    if (currentFragment != null && currentFragment instanceof AdFragment) {
                        showFragment(lastFragmentNo);
                    }
                    mainLayout.requestLayout();
                }
            }
        } else if (isVlcPlayer()) {
            if (vlcPlayer != null) {
                if (isPaused) {

                    // The hide is posted to the view's queue, so it runs after the current
                    // callback; the null check covers the player being released before then.
                    vlcPlayer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (vlcPlayer != null) {
                                vlcPlayer.hideShowPlayer(true);
                                vlcPlayer.setVisibility(View.INVISIBLE);
                                vlcPlayer.setBackgroundColor(Color.TRANSPARENT);
                                vlcPlayer.disableVolume();
                                mainLayout.requestLayout();
                            }
                        }
                    });
                } else {
                    adPlayerView.setVisibility(View.GONE);
                    adPlayerView.setBackgroundColor(Color.TRANSPARENT);

                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setBackgroundColor(Color.TRANSPARENT);

                    findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);

                    if (currentFragment != null && currentFragment instanceof AdFragment) {
                        showFragment(lastFragmentNo);
                    }

                    if (vlcPlayer != null) {

                        vlcPlayer.enableVolume();
                        vlcPlayer.setVisibility(View.VISIBLE);
                        vlcPlayer.hideShowPlayer(false);
                    }

                    mainLayout.requestLayout();

                }
            }
        } else if (isPurplePlayer()) {
            if (purpleVideoView != null) {
                if (isPaused) {

                    purpleVideoView.post(new Runnable() {
                        @Override
                        public void run() {
                            purpleVideoView.setVisibility(View.INVISIBLE);
                            purpleVideoView.hideShowPlayer(true);
                            purpleVideoView.disableVolume();
                            mainLayout.requestLayout();
                        }
                    });

                } else {
                    adPlayerView.setVisibility(View.GONE);
                    adPlayerView.setBackgroundColor(Color.TRANSPARENT);

                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setBackgroundColor(Color.TRANSPARENT);
                    findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);

                    if (currentFragment != null && currentFragment instanceof AdFragment) {
                        showFragment(lastFragmentNo);
                    }

                    purpleVideoView.enableVolume();
                    purpleVideoView.setVisibility(View.VISIBLE);
                    purpleVideoView.hideShowPlayer(false);
                    mainLayout.requestLayout();

                }
            }
        } else {
            if (vlcPlayer != null) {
                if (isPaused) {

                    vlcPlayer.post(new Runnable() {
                        @Override
                        public void run() {
                            vlcPlayer.hideShowPlayer(true);
                            vlcPlayer.setVisibility(View.INVISIBLE);
                            vlcPlayer.setBackgroundColor(Color.TRANSPARENT);
                            vlcPlayer.disableVolume();
                            mainLayout.requestLayout();
                        }
                    });
                } else {
                    adPlayerView.setVisibility(View.GONE);
                    adPlayerView.setBackgroundColor(Color.TRANSPARENT);

                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setBackgroundColor(Color.TRANSPARENT);

                    findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);

                    if (currentFragment != null && currentFragment instanceof AdFragment) {
                        showFragment(lastFragmentNo);
                    }

                    vlcPlayer.enableVolume();
                    vlcPlayer.setVisibility(View.VISIBLE);
                    vlcPlayer.hideShowPlayer(false);

                    mainLayout.requestLayout();
                }
            }
        }
    }

    /**
     * Stops local playback while casting; Exo shows the cast message, and VLC or Purple gets a
     * cast flag, which retryPlayback later clears.
     */
    public void showCastMessage() {
        if (isExoPlayer()) {
            if (exoPlayerView != null) {
                exoPlayerView.setCustomErrorMessage(thisActivity.getString(com.fof.android.vlcplayer.R.string.currently_playing_on_cast));
                exoPlayerView.onPause();
            }

            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.stop();
            }

        } else if (isVlcPlayer()) {
            if (vlcPlayer != null) {
                vlcPlayer.stop();
                vlcPlayer.playingoncast(true);
            }
        } else if (isPurplePlayer()) {
            if (purpleVideoView != null) {
                purpleVideoView.stopPlayback();
                purpleVideoView.playingoncast(true);
            }
        }
    }

    // Next player in the exo -> purple -> vlc -> exo rotation
    public String getCurrentPlayerType() {
        // Given the current type, this returns the next one; any other type, VLC included, yields
        // Exo.
        if (thisActivity.isExoPlayer()) {
            return AppConstants.PLAYER_PURPLE;
        }
        if (thisActivity.isPurplePlayer()) {
            return AppConstants.PLAYER_VLC;
        }
        return AppConstants.PLAYER_EXO;
    }

    /**
     * Needs the exoPlayer and exoPlayerView that recreatePlayerView has just created. VLC is only
     * made invisible here, not stopped. The MIME type is derived from the URL by Util, so
     * the P2P rewrite can change it.
     */
    public final void setupExoPlayer(Map<String, String> map, LiveChannelModel channelModel2) {
        if (exoPlayerView != null) {
            exoPlayerView.setVisibility(View.VISIBLE);
        }
        if (vlcPlayer != null) {
            vlcPlayer.setVisibility(View.INVISIBLE);
        }

        if (exoPlayer != null && exoPlayerView != null) {

            updateFragmentUrl();

            Uri uri = Uri.parse(streamUrl);
            // The content type is inferred from the URL's extension: ".m3u8" gives HLS and its
            // MIME type, while ".ts" gives the other type, whose adaptive MIME type is null,
            // leaving ExoPlayer to detect the format.
            int type = Util.inferContentType(uri, null);
            String contentHeader = Util.getAdaptiveMimeTypeForContentType(type);

            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(uri)
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle("tesss").build())
                    .setMimeType(contentHeader);

            // Passing true resets the start position to the default.
            exoPlayer.setMediaItem(builder.build(), true);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.setVideoScalingMode(1);
            exoPlayer.prepare();
            exoPlayerView.hideController();
        }
    }

    @Override
    public void onAdCompletion() {

    }

    @Override
    public void onNaBenCompletion() {

    }

    /**
     * The P2P listener sends the download speed text to onFragmentRefresh, the upload speed text
     * to onFragmentDataChanged and the peer count to onFragmentUpdate.
     */
    public interface FragmentRefreshListener {
        void onFragmentRefresh(Object... objArr);

        void onFragmentDataChanged(Object... objArr);

        void onFragmentUpdate(Object... objArr);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onAdType(@NonNull AdEvent adEvent) {
    }

    @Override
    public void onAdsLoadedJson(@Nullable String str) {
    }

    @Override
    public void onAdsApiCall(@Nullable String str) {
    }

    @Override
    public void onAdsStatusChanged(@Nullable String str) {
    }

    /**
     * "running" is acted on once per activity and only once a fragment is showing; "completed"
     * restarts the activity through restartActivity with the sender's "from" tag, and "failed"
     * calls onEpgFailed.
     */
    public class EpgServiceReceiver extends BroadcastReceiver {

        public EpgServiceReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(ACTION_EPG_SERVICE)) {
                String status = intent.getStringExtra("status");
                String from = intent.getStringExtra("from");
                if (status != null && status.equals("running")) {
                    if (!isEpgRunning(LiveTVActivity.this) && currentFragment != null) {
                        onEpgServiceRunning(LiveTVActivity.this);
                        setEpgRunning(LiveTVActivity.this, true);
                    }
                } else if (status != null && status.equals("completed")) {
                    restartActivityFrom(LiveTVActivity.this, from);
                } else if (status != null && status.equals("failed")) {
                    onEpgFailedFrom(LiveTVActivity.this);
                }
            }
        }
    }

    /**
     * Attached to each new ExoPlayer in recreatePlayerView.
     */
    public class PlayerStateListener implements Player.Listener {

        public PlayerStateListener() {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (exoPlayerView != null)
                exoPlayerView.hideController();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (getProgressBar(LiveTVActivity.this) != null) {
                // Only STATE_BUFFERING (2) shows the spinner; every other state hides it.
                getProgressBar(LiveTVActivity.this).setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
            }

            // STATE_ENDED (4) while still set to play: the same streamUrl is set again and
            // prepared, which restarts the live stream.
            if (playbackState == 4 && exoPlayer.getPlayWhenReady()) {
                exoPlayer.setPlayWhenReady(false);

                Uri uri = Uri.parse(streamUrl);
                int type = Util.inferContentType(uri, null);
                String contentHeader = Util.getAdaptiveMimeTypeForContentType(type);

                MediaItem.Builder builder = new MediaItem.Builder();
                builder.setUri(uri)
                        .setMediaMetadata(new MediaMetadata.Builder().setTitle("tesss").build())
                        .setMimeType(contentHeader);

                exoPlayer.setMediaItem(builder.build(), true);
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.setVideoScalingMode(1);
                exoPlayer.prepare();

                if (exoPlayerView != null)
                    exoPlayerView.hideController();
            }
        }

        /**
         * Each error hides the controller and prepares the current item again.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            if (exoPlayerView != null)
                exoPlayerView.hideController();

            exoPlayer.prepare();
        }

        /**
         * The older combined callback forwards the raw state to the full-screen fragment and
         * applies the saved aspect again once the player is ready (3) with play-when-ready set.
         */
        @Override
        public void onPlayerStateChanged(boolean z, int i) {
            if (currentFragment != null && currentFragment instanceof LiveFullScreenFragment) {
                ((LiveFullScreenFragment) currentFragment).handlePlaybackState(i);
            }
            if (i == 3 && z) {
                LiveTVActivity.applyAspectModeFrom(LiveTVActivity.this);
            }
        }
    }

    /**
     * Loads the channel list off the main thread, showing the progress bar and hiding VLC while it
     * runs, then opens the screen for mediaType and, for live and EPG, loads the EPG list.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends BackgroundTask<Void, Void> {

        public ChannelLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            getProgressBar(LiveTVActivity.this).setVisibility(View.VISIBLE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void r2) {
            super.onPostExecute(r2);
            getProgressBar(LiveTVActivity.this).setVisibility(View.GONE);
            getNoDataText(LiveTVActivity.this).setVisibility(View.GONE);

            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.VISIBLE);

            UtilMethods.log("key123_", "onPostExecute");

            // mediaType must be non-null here; "24_7" counts as live only when the remote config
            // allows it.
            if (mediaType.equals("live")
                    || mediaType.equals("Unknown")
                    || (mediaType.equals("24_7") && UtilMethods.isTwentyFourSevenLive(remoteConfig))) {
                showFragment(FRAGMENT_CLASSIC);
                loadEpgListFrom(LiveTVActivity.this);

            } else if (mediaType.equals("live_fullscreen")) {
                showFragment(FRAGMENT_FULL_SCREEN);

            } else if (mediaType.equals("epg")) {
                showFragment(FRAGMENT_EPG);
                loadEpgListFrom(LiveTVActivity.this);

            } else if (mediaType.equals("radio_streams")) {
                showFragment(FRAGMENT_RADIO);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            channelGroups = new HashMap<>();

            // Four queries: the category preference chooses plain or categorised channels, and
            // radio data uses the all-channels variants with false as the second argument, where
            // the others pass true.
            if (!MyApplication.getInstance().getPrefManager().isShowHideTvCategory()) {
                if (!getDataType(LiveTVActivity.this).equals("radio_streams")) {
                    channelList = ContentRepository.init(getActivityInstance(LiveTVActivity.this)).getLiveChannelsSortedLive(connectionInfo.getUid(), true, getDataType(LiveTVActivity.this));
                } else {
                    channelList = ContentRepository.init(getActivityInstance(LiveTVActivity.this)).getAllLiveChannels(connectionInfo.getUid(), false, getDataType(LiveTVActivity.this));
                }
            } else if (!getDataType(LiveTVActivity.this).equals("radio_streams")) {
                channelList = ContentRepository.init(getActivityInstance(LiveTVActivity.this)).getLiveChannelsWithCategories(connectionInfo.getUid(), true, getDataType(LiveTVActivity.this));
            } else {
                channelList = ContentRepository.init(getActivityInstance(LiveTVActivity.this)).getAllLiveCategoryChannels(connectionInfo.getUid(), false, getDataType(LiveTVActivity.this));
            }

            // A null or empty result leaves selectedGroupName and the selection as they were;
            // otherwise the first channel's category becomes the default group, and a channel is
            // taken from channelGroups only when that group has an entry.
            if (!(channelList == null || channelList.isEmpty())) {
                if (selectedGroupName == null) {
                    selectedGroupName = channelList.get(0).getCategory_name();
                }
                if (currentChannelModel == null) {
                    if (!(selectedGroupName == null || channelGroups.get(selectedGroupName) == null)) {
                        List<BaseModel> groupChannels = channelGroups.get(selectedGroupName);
                        Objects.requireNonNull(groupChannels);
                        currentChannelModel = groupChannels.get(0);
                    }
                }
            }
            return null;
        }
    }
}
