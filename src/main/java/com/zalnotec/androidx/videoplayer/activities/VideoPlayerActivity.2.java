package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.gms.ads.vsdk.BluePlayer;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;
import com.purple.player.media.PurpleVideoView;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import unnamed.CommonMethods;
import unnamed.Disposable;
import unnamed.KeepAnnotation;
import unnamed.TouchController;
import unnamed.VideoTouchCallback;

@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {
    /**
     * These static fields are shared by all instances, so a new player screen overwrites the
     * values left by the previous one.
     */
    public static String adState = "";
    public static String currentChannelName = "";
    public static String streamIds = "";
    public static String sessionId = String.valueOf(System.currentTimeMillis());
    public View controlsContainer;
    public TextView statusText;
    public VLCPlayer vlcPlayer;
    public PurpleVideoView purpleVideoView;
    public ExoPlayer exoPlayer;
    public ImageView subtitleButton;
    public ImageView audioTrackButton;
    public ConnectionInfoModel connectionInfo;
    public MediaSource mediaSource;
    public Disposable disposable;
    public ImageView nextEpisodeButton;
    public View adsOverlay;
    public String whatFrom;
    public SeekBar seekBar;
    public ImageView fastForwardButton;
    public TextView infoText;
    public ImageView adjustIcon;
    public ImageView playPauseButton;
    public BluePlayerView bluePlayerView;
    public CircularProgressBar circularProgressBar;
    public AdsPlayerVast adsPlayer;
    public LinearLayout adjustIndicatorWrapper;
    public FrameLayout playerContainer;
    public ProgressBar adjustProgressBar;
    public TextView countdownText;
    public ImageView aspectButton;
    public ProgressBar progressBar;
    public PlayerModel playerModel;
    public ImageView prevEpisodeButton;
    public ImageView rewindButton;
    public PlayerView playerView;
    public VideoPlayerActivity activity;
    public int episodeIndex;
    public PlayerView adPlayerView;
    public BluePlayer bluePlayer;
    public TextView liveBadgeText;
    public View dummyView;
    public ImageView switchPlayerButton;
    public TextView currentTimeText;
    public TextView playerTitleText;
    public ImageView backButton;
    public TextView durationText;
    public View infoView;
    public List<SeriesInfoModel.Episodes> episodes;
    public boolean exoPlayerActive;
    public boolean exitDialogShown;
    public long lastPosition;
    public TouchController analyticsHelper;
    public boolean fromNotification;
    public VideoTouchCallback gestureListener;
    public boolean navigating;
    public Runnable progressRunnable;

    /**
     * Binds views and sets up the active player type. The activity field must be set before this
     * runs, because it is dereferenced below. The prev and next episode buttons are looked up
     * before initPlayer4 and updateEpisodeNavigation run.
     */
    private void initViews() {
        currentChannelName = "";
        playerContainer = findViewById(R.id.fl_player);
        statusText = findViewById(R.id.txt_zoom_level);
        prevEpisodeButton = findViewById(R.id.btn_prev_episode_player_extra);
        nextEpisodeButton = findViewById(R.id.btn_next_episode_player_extra);
        initPlayer4();
        updateEpisodeNavigation();

        countdownText = findViewById(R.id.txtWatchedPercentages);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        progressBar = findViewById(R.id.progressBar1);
        adsOverlay = findViewById(R.id.flAdsTimer);

        backButton = findViewById(R.id.btn_back_vlc_player_extra);
        infoText = findViewById(R.id.txt_aspect_ratio_vlc_player_extra);
        playerTitleText = findViewById(R.id.txtPlayerTitle);
        liveBadgeText = findViewById(R.id.text_media_name_vlc_player_extra);
        currentTimeText = findViewById(R.id.seek_position_player_extra);
        seekBar = findViewById(R.id.seeker_player_extra);
        durationText = findViewById(R.id.seek_duration_player_extra);

        rewindButton = findViewById(R.id.btn_rewind_player_extra);
        playPauseButton = findViewById(R.id.btn_playPause_player_extra);
        fastForwardButton = findViewById(R.id.btn_fastForward_player_extra);

        audioTrackButton = findViewById(R.id.btn_audio_track_player_extra);
        aspectButton = findViewById(R.id.btn_aspect_player_extra);
        subtitleButton = findViewById(R.id.btn_subtitle_track_player_extra);
        switchPlayerButton = findViewById(R.id.btn_switch_to_player_exo);
        controlsContainer = findViewById(R.id.cl_navigation_control1);

        adjustProgressBar = findViewById(com.fof.android.vlcplayer.R.id.adjustProgressBar);
        adjustIndicatorWrapper = findViewById(com.fof.android.vlcplayer.R.id.llAdjustIndicatorWrapper);
        adjustIcon = findViewById(com.fof.android.vlcplayer.R.id.adjustIcon);

        infoView = findViewById(R.id.rl_info_vlc_player_extra);
        // The shared info view starts visible and clickable with the controls hidden. The VLC and
        // purple branches below undo this.
        infoView.setVisibility(View.VISIBLE);
        infoView.setOnClickListener(this);
        controlsContainer.setVisibility(View.GONE);
        bluePlayerView = findViewById(R.id.bluePlayerView);

        setupClickListeners();
        setupFocusListeners();
        switchPlayerButton.setVisibility(View.VISIBLE);

        if (playerView != null) {
            playerView.setBackgroundColor(Color.BLACK);
        }
        // VLC and purple types use their own info panels, so the shared view is hidden and its
        // click listener removed. Only the other types go through initPlayer2.
        if (isVlcPlayer() || isPurplePlayerType()) {
            infoView.setOnClickListener(null);
            infoView.setVisibility(View.GONE);
        } else {
            initPlayer2();
        }

        if (isVlcPlayer()) {
            if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
            // When isVlcPlayer is true, vlcPlayer must be non-null. Its built-in buffering
            // indicator is turned off and buffering changes are routed to setLoadingVisible, so
            // only the activity's indicator is shown.
            vlcPlayer.setInternalBufferingIndicatorEnabled(false);
            vlcPlayer.setOnBufferingChangeListener(this::setLoadingVisible);
            // The touch controller is bound to the VLC info panel and also receives it as its only
            // list entry.
            analyticsHelper = new TouchController(
                    gestureListener, vlcPlayer.rl_info_vlc_player,
                    playerContainer, statusText,
                    Collections.singletonList(vlcPlayer.rl_info_vlc_player));
            vlcPlayer.showHideSwitchPlayer(true);
        } else if (isExoPlayer2()) {
            if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
            analyticsHelper = new TouchController(
                    gestureListener, infoView,
                    playerContainer, statusText, Collections.emptyList());
        }
        // This is a separate check, not an else-branch. If it also passes after a branch above,
        // its touch controller replaces the one created there.
        if (isPurplePlayerType()) {
            purpleVideoView.setVisibility(View.VISIBLE);
            purpleVideoView.setInternalLoadingIndicatorEnabled(false);
            purpleVideoView.setOnLoadingChangeListener(this::setProgressVisible);
            purpleVideoView.enableSwitchPlayer(true);
            // The VLC view is hidden and made non-focusable, so key navigation cannot land on it
            // while the purple view plays.
            if (vlcPlayer != null) {
                vlcPlayer.setVisibility(View.GONE);
                vlcPlayer.setFocusable(false);
            }
            analyticsHelper = new TouchController(
                    gestureListener,
                    purpleVideoView.rl_info_purple_player,
                    playerContainer, statusText,
                    Collections.singletonList(purpleVideoView.rl_info_purple_player));
        }

        // Write-settings is requested only on API 23 and up and never on television devices. The
        // request code is 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !CommonMethods.isTelevision(activity)) {
            requestWriteSettings(activity, 11);
        }
        // The session id is renewed every time views are set up. The static initializer only
        // covers the period before the first setup.
        sessionId = String.valueOf(System.currentTimeMillis());
        // The value is "true:" for VLC or purple types and "false" for every other type.
        adState = isVlcPlayer() || isPurplePlayerType() ? "true:" : "false";

        adPlayerView = findViewById(R.id.adPlayerView);
        dummyView = findViewById(R.id.dummy_viewNew);

        activity.getResources().getString(R.string.app_name);
        // Without the ad-free flag, the ad player gets a listener bound to the ad view. With the
        // flag, it calls playNaBen and switches showNaBenOnly on. Both paths do nothing when
        // adsPlayer is null.
        if (!MyApplication.getInstance().getPrefManager().isAdFree()) {
            if (adsPlayer != null) {
                adsPlayer.initListener(adPlayerView, this, "purple", "13.0", activity.getPackageName(), dummyView, this);
                adsPlayer.showNaBenOnly(false);
            }
        } else {
            if (adsPlayer != null) {
                // The content kind passed is "movie" when isFlagEnabled is true and "shows"
                // otherwise.
                adsPlayer.playNaBen(false, "true", false, isFlagEnabled() ? "movie" : "shows", "hd", "Videoplayer bind", UtilMethods.getSessionInfo(activity));
                adsPlayer.showNaBenOnly(true);
            }
        }
    }

    /**
     * Formats a millisecond position or duration as "mm:ss", or as "h:mm:ss" from one hour upward.
     */
    public static String getFormattedTime(long timeMs) {
        // An unset time is shown as zero, so an unknown duration reads "00:00" rather than a large
        // negative value.
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        // Adding 500 before dividing rounds to the nearest second instead of truncating. For
        // example, 61,499 ms becomes 61 s and shows "01:01", while 3,725,600 ms becomes 3,726 s
        // and shows "1:02:06".
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // The hours field appears only when it is non-zero and is not padded, while minutes and
        // seconds are always two digits. Digits follow the default locale.
        return hours > 0
                ? new Formatter(new StringBuilder(), Locale.getDefault())
                .format("%d:%02d:%02d", hours, minutes, seconds)
                .toString()
                : new Formatter(new StringBuilder(), Locale.getDefault())
                .format("%02d:%02d", minutes, seconds)
                .toString();
    }

    /**
     * Extension renderers are allowed and are ranked after the built-in renderers of the same
     * type. The application context is used so the factory does not hold on to the activity.
     */
    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    /**
     * Both fields are cleared so a second call does nothing and the released player is never
     * reused. The media source is dropped together with the player it was prepared for.
     */
    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
        }
    }

    /**
     * Nothing starts without connection info. When it is present, playerModel must already be set,
     * and the static streamIds is passed as the stream key.
     */
    private void startPlayback() {
        if (connectionInfo != null) {
            loadHistory(streamIds, playerModel.getMedia_url(), connectionInfo.getUid());
        }
    }

    /**
     * The view is looked up again here, and the field keeps whatever initPlayer returns.
     */
    private void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);
        bluePlayer = new BluePlayer(
                activity, true, adsPlayer, "purple",
                activity.getResources().getString(R.string.app_name),
                CommonMethods.isTelevision(activity),
                false,
                UtilMethods.getSessionInfo(activity)
        ).initPlayer(bluePlayerView);
    }

    /**
     * Removes every stored content row for the given connection id.
     */
    public static void clearConnectionData(Context context, long connectionId) {
        ContentRepository.getInstance(context).deleteByConnectionId(connectionId);
    }

    // Static accessors to the activity's state, used by its listeners and callbacks.

    public static VLCPlayer getVlcPlayer(VideoPlayerActivity activity) {
        return activity.vlcPlayer;
    }

    public static ProgressBar getProgressBar(VideoPlayerActivity activity) {
        return activity.progressBar;
    }

    public static void callOnMediaItemTransition(VideoPlayerActivity activity) {
        activity.onMediaItemTransition();
    }

    public static PlayerModel getPlayerModel(VideoPlayerActivity activity) {
        return activity.playerModel;
    }

    public static void callJumpToPrevious(VideoPlayerActivity activity) {
        activity.jumpToPrevious();
    }

    public static TextView getCountdownText(VideoPlayerActivity activity) {
        return activity.countdownText;
    }

    public static void callStartPlayerFrom(VideoPlayerActivity activity, String from) {
        activity.startPlayerFrom(from);
    }

    public static View getAdsOverlay(VideoPlayerActivity activity) {
        return activity.adsOverlay;
    }

    public static void callPlayNextItem(VideoPlayerActivity activity) {
        activity.playNextItem();
    }

    public static void setExitDialogShown(VideoPlayerActivity activity, boolean shown) {
        activity.exitDialogShown = shown;
    }

    public static boolean isExitDialogShown(VideoPlayerActivity activity) {
        return activity.exitDialogShown;
    }

    public static void callToggleLiveProgressBar(VideoPlayerActivity activity) {
        activity.toggleLiveProgressBar();
    }

    public static void setEpisodeIndex(VideoPlayerActivity activity, int index) {
        activity.episodeIndex = index;
    }

    public static void callUpdateEpisodeList(VideoPlayerActivity activity, List list) {
        activity.updateEpisodeList(list);
    }

    public static View getInfoView(VideoPlayerActivity activity) {
        return activity.infoView;
    }

    public static boolean isExoPlayerActive(VideoPlayerActivity activity) {
        return activity.exoPlayerActive;
    }

    public static void callPlayEpisode(VideoPlayerActivity activity, int target) {
        activity.playEpisode(target);
    }

    public static List getEpisodes(VideoPlayerActivity activity) {
        return activity.episodes;
    }

    public static void callScheduleOverlayHide(VideoPlayerActivity activity) {
        activity.scheduleOverlayHide();
    }

    public static ExoPlayer getExoPlayer(VideoPlayerActivity activity) {
        return activity.exoPlayer;
    }

    public static Disposable getDisposable(VideoPlayerActivity activity) {
        return activity.disposable;
    }

    public static String getWhatFrom(VideoPlayerActivity activity) {
        return activity.whatFrom;
    }

    public static void setExoPlayerActive(VideoPlayerActivity activity, boolean active) {
        activity.exoPlayerActive = active;
    }

    public static void setNavigating(VideoPlayerActivity activity, boolean navigating) {
        activity.navigating = navigating;
    }

    public static void callResetHideTimer(VideoPlayerActivity activity) {
        activity.resetHideTimer();
    }

    public static void callSaveWatchHistory(VideoPlayerActivity activity) {
        activity.saveWatchHistory();
    }

    public static long getLastPosition(VideoPlayerActivity activity) {
        return activity.lastPosition;
    }

    public static void setLastPosition(VideoPlayerActivity activity, long position) {
        activity.lastPosition = position;
    }

    public static void callUpdateDuration(VideoPlayerActivity activity) {
        activity.updateDuration();
    }

    public static PlayerView getPlayerView(VideoPlayerActivity activity) {
        return activity.playerView;
    }

    public static void callToggleControlsVisibility(VideoPlayerActivity activity) {
        activity.toggleControlsVisibility();
    }

    public static void callRefreshPlayerState(VideoPlayerActivity activity) {
        activity.refreshPlayerState();
    }

    public static TextView getPlayerTitleText(VideoPlayerActivity activity) {
        return activity.playerTitleText;
    }

    public static void callScheduleCatchupUpdate(VideoPlayerActivity activity) {
        activity.scheduleCatchupUpdate();
    }

    public static CircularProgressBar getCircularProgressBar(VideoPlayerActivity activity) {
        return activity.circularProgressBar;
    }

    public static Runnable getProgressRunnable(VideoPlayerActivity activity) {
        return activity.progressRunnable;
    }

    public static void callPhoneExoResumed(VideoPlayerActivity activity) {
        activity.phoneExoResumed();
    }

    public static int getEpisodeIndex(VideoPlayerActivity activity) {
        return activity.episodeIndex;
    }

    public static ConnectionInfoModel getConnectionInfo(VideoPlayerActivity activity) {
        return activity.connectionInfo;
    }

    public static void callLoadWatchedHistory(VideoPlayerActivity activity) {
        activity.loadWatchedHistory();
    }

    public static void setFromNotification(VideoPlayerActivity activity, boolean fromNotification) {
        activity.fromNotification = fromNotification;
    }

    /**
     * This returns the instance's own activity field, which may be null until it is assigned.
     */
    public static VideoPlayerActivity getActivity(VideoPlayerActivity activity) {
        return activity.activity;
    }
}
