/*
 * Plays one media item in a full-screen activity using one of three engines, ExoPlayer, VLCPlayer
 * or PurpleVideoView, chosen by the playerType that readIntentData takes from the launching
 * intent. onCreate reads the intent extras, builds the views and the chosen engine, and then calls
 * loadHistory; its background query decides in onPostExecute whether startPlayback(list) resumes
 * near a saved position or starts from the beginning. Moving to another episode or catchup show,
 * or switching engines, starts a new instance of this activity with rebuilt extras and finishes
 * the current one. Position and duration are kept in static fields that saveWatchHistory writes
 * through ContentRepository. VAST ads from adsPlayer pause and hide the content through
 * pauseLivePlayer while they play.
 */
package com.zalnotec.androidx.videoplayer.activities;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.gms.ads.vsdk.BluePlayer;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;
import com.purple.player.media.PurpleVideoView;

import java.util.ArrayList;
import java.util.List;
import unnamed.AppConstants;
import unnamed.AdjustLevelInfo;
import androidx.media3.common.util.UnstableApi;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.PreferenceStore;
import androidx.annotation.NonNull;
import unnamed.ScreenBrightness;
import unnamed.SystemControls;
import unnamed.TouchController;
import unnamed.VideoTouchCallback;
import android.graphics.Color;
import androidx.media3.common.C;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.Collections;
import java.util.Formatter;
import java.util.Locale;
import unnamed.CommonMethods;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.common.TrackSelectionDialog;
import unnamed.AnalyticsClient;
import androidx.activity.OnBackPressedCallback;
import unnamed.DeviceInfoKt;
import unnamed.LocaleHelper;
import androidx.annotation.Nullable;
import static androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
import android.annotation.SuppressLint;
import androidx.media3.ui.AspectRatioFrameLayout;
import com.zalnotec.androidx.videoplayer.fragments.CatchupShowsFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.LogRecorder;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.net.Uri;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import unnamed.DataSourceConfig;
import unnamed.PlaybackItem;
import androidx.media3.common.util.Util;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.BaseBundle;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.Optional;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import android.view.WindowManager;
import android.Manifest;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import unnamed.BackgroundTask;
import unnamed.PlaybackUtils;
import androidx.lifecycle.ViewModelProviders;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import unnamed.GestureViewModel;
import unnamed.ExoPlayerFactory;
import unnamed.ViewModelFactory;

@UnstableApi
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {
    public static final int TIMEOUT_SHORT = 10000;
    public static final int TIMEOUT_LONG = 30000;
    /**
     * Static and set once when the class is loaded, so every instance created in the same process
     * sees the same value.
     */
    public static String sessionTimestamp = String.valueOf(System.currentTimeMillis());
    public static long lastResumePosition = -1L;

    public final String LOG_TAG = "VideoPlayerActivity123_";
    public Dialog dialog;
    /**
     * onActivityResult restarts playback only for this code. initViews passes the same literal 11
     * to requestWriteSettings, so returning from the system write-settings screen runs
     * startPlayback again.
     */
    public final int REQUEST_CODE = 11;
    /**
     * Obtained from ExoPlayerFactory in initPlayer2. handleSubTitle opens the track dialog only
     * when this selector reports selectable tracks, so the field stays null for the VLC and purple
     * engines.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Created in onCreate. handleShowingNextScreenTime uses it to read and increment the stored
     * VAST ad VOD duration counter.
     */
    public PreferenceStore helper;
    /**
     * Engine selector. isExoPlayer2, isVlcPlayer, isPurplePlayerType and isExoPlayer compare it
     * case-insensitively against AppConstants values. readIntentData replaces this default with
     * the player model's value or, after a switch, with the switchedPlayer extra.
     */
    public String playerType = AppConstants.DEFAULT_PLAYER_TYPE;
    public VLCPlayer vlcPlayer;
    public ExoPlayer exoPlayer;
    /**
     * Origin of the content. readIntentData sets it to the whatfrom extra, or to an empty string
     * when that extra is absent. The values "seriesseasons", "catchup" and "movie" select episode
     * navigation, catchup chaining, the preference keys used, and how history is saved.
     */
    public String whatFrom;
    /**
     * Set to true by startPlayback when it is passed a non-empty history list, and set back to
     * false by loadHistory. seekToSkipTime does nothing unless this flag is true.
     */
    public boolean isControlsVisible;
    public BluePlayer bluePlayer;
    public BluePlayerView bluePlayerView;
    public PurpleVideoView purpleVideoView;
    /**
     * The resize step that the next aspect tap will apply in toggleScaleMode's cycle: 1 applies
     * Fill, 2 applies Fit and 3 applies Zoom. applySavedResizeMode sets it from preferences and
     * then simulates a tap.
     */
    public int playMode = 1;

    /**
     * Passed to adsPlayer.initListener as the view that renders ads. pauseLivePlayer hides it and
     * releases any player attached to it once content returns.
     */
    public PlayerView adPlayerView;
    public PlayerView playerView;
    /**
     * Created in onCreate before initViews, because initViews binds it to adPlayerView and this
     * activity. onStop calls its onDestroy, while onResume later calls resumeAds through
     * resumePlayback2.
     */
    public AdsPlayerVast adsPlayer;
    public Handler handler;
    /**
     * The latest playback position in milliseconds, stored as a decimal string and written by
     * handleShowingNextScreenTime. Because the field is static, its value outlives the instance
     * that wrote it. resumePlayback2, saveWatchHistory and saveWatchProgress all read it.
     */
    public static String currentlyPlayedLength = "";
    /**
     * Set by initViews to "true:" for the VLC and purple engines and to "false" otherwise.
     * saveWatchHistory writes the string unchanged into the history row's isvlc field.
     */
    public static String isVlc = "";
    /**
     * The duration in milliseconds as a string, set by updateDurationTime whenever a positive
     * duration is reported. It is saved as the history row's total length.
     */
    public static String totalLength = "";
    public RemoteConfigModel remoteConfig;
    /**
     * Taken from the Stream_ids extra, except for catchup, where readIntentData replaces it with
     * the media URL. loadHistory uses it as the lookup key, and saveWatchHistory stores it as the
     * row's stream id.
     */
    public static String currentStreamId = "";

    public ConnectionInfoModel connectionInfo;
    /**
     * Parcelable taken from the player_model extra. It supplies the media URL, title, user agent
     * and engine type. startPlayback(list) does nothing when it is null.
     */
    public PlayerModel playerModel;
    public VideoPlayerActivity activityContext;
    /**
     * Partial wake lock created in acquireWakeLock with a 60 s timeout. onDestroy releases it only
     * when it is still held.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Starts as an empty list so that size checks in updateEpisodeNavigation and playEpisode do
     * not meet null before readIntentData decodes the series list. It is filled only when whatFrom
     * is "seriesseasons".
     */
    public List<SeriesInfoModel.Episodes> episodes = new ArrayList<>();

    /**
     * Guards onVideoStartedPlaying so that ads are scheduled once per activity instance, even when
     * more than one engine start callback arrives.
     */
    public boolean isScreenLocked = false;


    public ImageView fastForwardButton, rewindButton, aspectButton, fullscreenImage, playPauseButton, nextEpisodeButton, aspectRatioButton, audioButton;
    public SeekBar seekBar;
    public TextView currentTimeText, durationText, sportsButton, sportsButtonVlc, infoText;


    public GestureViewModel gestureHelper;
    public GestureViewModel secondaryGestureHelper;
    public GestureViewModel tertiaryGestureHelper;

    /**
     * Copied from the isSwitchPlayer extra. When true, loadHistory resumes without asking and
     * showPlayerTypeMessage announces the engine. The episode relaunches forward the value
     * unchanged.
     */
    public boolean isSwitchPlayer = false;
    public ProgressBar progressBar;
    /**
     * Set to true by pauseLivePlayer when content is brought back after an ad, and in the branches
     * where the engine view is missing.
     */
    public boolean isAdPlaying = false;
    public boolean isCastConnected = false;
    public MediaSource mediaSource;

    public ImageView playIcon;
    /**
     * Holds the uid of the matched history row, not a playback time. loadHistory stores the uid,
     * saveWatchHistory updates that row while the value is not -1, and loadWatchedHistory resets
     * it to -1.
     */
    public long lastPosition = -1;
    public int pendingRequestCode = 1001;

    public ProgressBar adjustProgressBar;
    public ImageView adjustIcon;
    public CircularProgressBar circularProgressBar;

    public TouchController analyticsHelper = null;


    /**
     * Used as the remaining seconds of the ad countdown. startCountdown resets it to 5, and each
     * scheduleCountdownTick subtracts one and reschedules itself until the value reaches 0.
     */
    public int MAX_RETRY_COUNT = 5;
    public int retryDelay = 100;

    /**
     * resumePlayback2 posts retryRunnable 10 s after re-creating ExoPlayer. When it runs, it only
     * re-arms the 5 s controls auto-hide through callResetHideTimer. onDestroy removes it.
     */
    public Handler retryHandler = new Handler(Looper.getMainLooper());
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            callResetHideTimer(VideoPlayerActivity.this);
        }
    };

    /**
     * The last formatted time string passed to handleShowingNextScreenTime, or empty before the
     * first one arrives. A different string means playback has reached another displayed second,
     * which is the only time the VAST VOD counter is incremented.
     */
    public String pendingAction = "";

    /**
     * Set by onStop and cleared by resumePlayback2. While it is set, resumePlayback2 rebuilds
     * ExoPlayer from scratch, because onStop released the previous one.
     */
    public boolean isSeeking = false;
    public ImageView speedIcon;
    public TextView speedText;
    /**
     * A copy of the application's catchup list, made in setupObservable only when whatFrom is
     * "catchup". catchUpPosition indexes into it when the next show is chained.
     */
    public ArrayList<CatchupShowModel> catchupShows;
    public View adsOverlay;
    public FrameLayout playerContainer;
    public View bottomControls;
    public LinearLayout topControls;
    /**
     * One-shot guard for resume seeks. The first saved-position seek or skip-time seek sets it to
     * true, so later ready or duration callbacks do not seek again. Nothing in this class sets it
     * back to false.
     */
    public boolean buffering = false;

    /**
     * Index into catchupShows, read from the catchUpPosition extra with -1 as the default. It is
     * incremented before the next show is picked, and every relaunch forwards it.
     */
    public int catchUpPosition = -1;


    /**
     * onResume posts resumeRunnable 10 s ahead, so BluePlayer is built only if the activity stays
     * resumed that long. onPause removes the pending post.
     */
    public Handler resumeHandler = new Handler(Looper.getMainLooper());
    public Runnable resumeRunnable = () -> initBluePlayer();


    /**
     * Shows the still-watching dialog once the preference timeout has elapsed. Only
     * scheduleCatchupUpdate arms it, and only for catchup content.
     */
    public final Handler catchupHandler = new Handler(Looper.getMainLooper());
    public final Runnable catchupRunnable = () -> showExitDialog();

    /**
     * Clears and hides the aspect-mode label 3 s after toggleScaleMode shows it. Each new tap
     * removes the pending clear and posts it again.
     */
    public Handler hideControlsHandler = new Handler(Looper.getMainLooper());
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {

            infoText.setText("");
            infoText.setVisibility(View.INVISIBLE);

        }
    };

    /**
     * Receives the TouchController gestures and routes taps, drag-seeks, volume and brightness to
     * whichever engine is active. Position and duration fall back to 0 when no engine matches.
     */
    public VideoTouchCallback gestureListener = new VideoTouchCallback() {
        @Override
        public void onSingleTap() {
            // Each engine draws its own info overlay, so the view searched for the
            // brightness/volume indicator depends on the engine. ExoPlayer uses the shared
            // infoView.
            View mInfoView = null;
            if (isVlcPlayer()) {
                mInfoView = getVlcPlayer(VideoPlayerActivity.this).rl_info_vlc_player;
            } else if (isPurplePlayerType()) {
                mInfoView = purpleVideoView.rl_info_purple_player;
            } else {
                mInfoView = getInfoView(VideoPlayerActivity.this);
            }

            // While the brightness/volume indicator is shown, a tap must not toggle the controls
            View llAdjustIndicatorWrapper = null;
            if (mInfoView != null) {
                llAdjustIndicatorWrapper = mInfoView.findViewById(com.fof.android.vlcplayer.R.id.llAdjustIndicatorWrapper);
            }

            if (llAdjustIndicatorWrapper != null && llAdjustIndicatorWrapper.getVisibility() == View.VISIBLE) {
                return;
            } else {
                callToggleControlsVisibility(VideoPlayerActivity.this);
            }
        }

        @Override
        public void onDoubleTap() {


        }

        // Runs when a drag-seek starts. It cancels the pending auto-hide so the controls stay up
        // during the drag, then shows the engine's controls if they are hidden.
        @Override
        public void onBeforeDropSeek() {
            cleanupHandler.removeCallbacks(cleanupRunnable);
            if (isVlcPlayer()) {
                if (!(getVlcPlayer(VideoPlayerActivity.this).isControllerShown())) {
                    getVlcPlayer(VideoPlayerActivity.this).toggleControls();
                }
            } else if (isPurplePlayerType()) {
                if (!(purpleVideoView.isControllerShown())) {
                    purpleVideoView.toggleControls();
                }
            } else if (isExoPlayer2()) {
                if (controlsContainer != null) {
                    controlsContainer.setVisibility(View.VISIBLE);

                }

            }
        }

        // Called repeatedly during the drag with the target position in milliseconds. It moves
        // only the seek bar and the time label; the actual seek waits for onSeekEnd. For ExoPlayer
        // the seek bar maximum is the duration in ms, so the offset is used directly.
        @Override
        public void onDroppingSeek(long droppingSeekOffset) {
            if (isExoPlayer2()) {
                String newPositionStr = getFormattedTime(droppingSeekOffset);
                currentTimeText.setText(newPositionStr);
                seekBar.setProgress((int) droppingSeekOffset);
            } else if (isVlcPlayer() && getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).mSeekBar != null) {
                getVlcPlayer(VideoPlayerActivity.this).mSeekBar.setProgress((int) droppingSeekOffset);
            } else if (isPurplePlayerType()) {
                if (purpleVideoView != null && purpleVideoView.mSeekBar != null) {
                    long total = purpleVideoView.getDuration();

                    if (total > 0) {
                        // The purple seek bar has its own scale, so the offset is mapped onto it.
                        // For example, offset 150000 with a maximum of 1000 and a duration of
                        // 600000 gives 150000*1000/600000 = 250. A duration of zero skips the
                        // update, which avoids dividing by zero.
                        int currentVisualPos = (int) (droppingSeekOffset * purpleVideoView.mSeekBar.getMax() / total);
                        purpleVideoView.mSeekBar.setProgress(currentVisualPos);
                    }
                }
            }


        }

        // Performs the real seek on the active engine once the drag ends, then refreshes the
        // duration label and the skip-time check through callRefreshPlayerState.
        @Override
        public void onSeekEnd(long seekOffset) {


            if (isExoPlayer2() && getExoPlayer(VideoPlayerActivity.this) != null) {
                getExoPlayer(VideoPlayerActivity.this).seekTo(seekOffset);


            } else if (isVlcPlayer() && getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null) {
                getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.setTime(seekOffset);
            } else if (isPurplePlayerType()) {

                if (purpleVideoView != null) {
                    purpleVideoView.seekTo((int) seekOffset);
                }
            }
            callRefreshPlayerState(VideoPlayerActivity.this);
        }

        // Current position in milliseconds from the active engine. It returns 0 when the engine or
        // its media player is missing.
        @Override
        public long getPosition() {
            if (isExoPlayer2() && getExoPlayer(VideoPlayerActivity.this) != null) {
                return getExoPlayer(VideoPlayerActivity.this).getCurrentPosition();
            } else if (isVlcPlayer() && getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null) {
                return getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.getTime();
            } else if (isPurplePlayerType()) {

                if (purpleVideoView != null) {
                    return purpleVideoView.getCurrentPosition();
                }
            }
            return 0;
        }

        // Duration in milliseconds from the active engine, or 0 when there is none. The gesture
        // code uses it to bound drag-seeks.
        @Override
        public long getDuration() {
            if (isExoPlayer2() && getExoPlayer(VideoPlayerActivity.this) != null) {
                return getExoPlayer(VideoPlayerActivity.this).getDuration();

            } else if (isVlcPlayer() && getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null) {
                return getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.getLength();

            } else if (isPurplePlayerType()) {
                if (purpleVideoView != null) {
                    return purpleVideoView.getDuration();
                }
            }
            return 0;
        }

        // The volume and brightness callbacks below all delegate to systemControlListener, so the
        // gesture code reads and writes system levels through a single implementation.
        @Override
        @NonNull
        public AdjustLevelInfo getVolumeInfo() {
            return systemControlListener.getVolumeInfo();
        }

        @Override
        @NonNull
        public AdjustLevelInfo getBrightnessInfo() {
            return systemControlListener.getBrightnessInfo();
        }

        @Override
        public void changeSystemVolumeImpl(float adjustPercent) {
            systemControlListener.changeSystemVolumeImpl(adjustPercent);

        }

        @Override
        public void changeBrightnessImpl(float adjustPercent) {
            systemControlListener.changeBrightnessImpl(adjustPercent);
        }
    };
    /**
     * Implements brightness through ScreenBrightness and volume through AudioManager's music
     * stream. Each info method returns a minimum, a maximum and a current level for the gesture
     * indicator.
     */
    public SystemControls systemControlListener = new SystemControls() {
        @Override
        public void changeBrightnessImpl(final float brightness) {
            ScreenBrightness.setScreenBrightness(brightness, getActivity(VideoPlayerActivity.this));
        }

        @Override
        @NonNull
        public AdjustLevelInfo getBrightnessInfo() {
            // Brightness is reported on a 0 to 1 scale, which is the range changeBrightnessImpl
            // passes back to ScreenBrightness.
            float minBrightness = 0;
            float maxBrightness = 1.0f;
            float currentBrightness = ScreenBrightness.getScreenBrightness(getActivity(VideoPlayerActivity.this));
            return new AdjustLevelInfo(minBrightness, maxBrightness, currentBrightness);
        }

        @Override
        public void changeSystemVolumeImpl(final float newVolume) {
            VideoPlayerActivity activity = getActivity(VideoPlayerActivity.this);
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The gesture's float is truncated to a whole volume step; for example, 7.8 sets
                // step 7. FLAG_SHOW_UI is not passed, so the system volume panel does not appear.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newVolume, AudioManager.FLAG_VIBRATE);
            }
        }

        @Override
        @NonNull
        public AdjustLevelInfo getVolumeInfo() {
            VideoPlayerActivity activity = getActivity(VideoPlayerActivity.this);
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            float minVolume = 0;
            float maxVolume = 0;
            float currentVolume = 0;

            // getStreamMinVolume exists only from API 28, so older devices keep a minimum of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && audioManager != null) {
                    minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                }
            }
            // Without an AudioManager, all three levels stay 0.
            if (audioManager != null) {
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            if (audioManager != null) {

                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            return new AdjustLevelInfo(minVolume, maxVolume, currentVolume);
        }
    };

    /**
     * Created on the thread that builds the activity. scheduleOverlayHide restarts its 5 s post on
     * every interaction with the controls.
     */
    public Handler cleanupHandler = new Handler();
    // Creating a runnable that hides the popup window
    public Runnable cleanupRunnable = new Runnable() {
        // Posted by scheduleOverlayHide, so it runs 5 s after the last interaction with the
        // controls, and only when the ExoPlayer control bar is showing.
        public void run() {

            // Making sure the popup window is not null and that it is visible
            if (controlsContainer != null && controlsContainer.getVisibility() == View.VISIBLE) {

                // Applying an animation to fade out the popup window
                controlsContainer.animate().alpha(0.0f).setDuration(400).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The container is left at alpha 0. toggleControlsVisibility animates the
                        // alpha back to 1 before showing it, whereas showControls only changes the
                        // visibility.
                        controlsContainer.setVisibility(View.GONE);
                    }
                });

                // Moving the focus back to the info view
                getInfoView(VideoPlayerActivity.this).requestFocus();
            }
        }
    };

    /**
     * infoView is the ExoPlayer touch and click surface. Clicking it toggles the control bar, and
     * focus returns to it when the bar hides.
     */
    public View popupWindow, infoView;

    /**
     * Index of the current episode, read from the position extra with -1 as the default. Next and
     * previous navigation add or subtract one, and the relaunched instance receives the new index.
     */
    public int episodeIndex;

    public View dummyView;

    /**
     * Hides the player title 3 s after showTitle. scheduleControlsHide() re-posts it, so showing a
     * second title restarts the delay.
     */
    public Handler clearTimeHandler = new Handler(Looper.getMainLooper());
    public Runnable clearTimeRunnable = new Runnable() {
        @Override
        public void run() {
            getPlayerTitleText(VideoPlayerActivity.this).setText("");
            getPlayerTitleText(VideoPlayerActivity.this).setVisibility(View.GONE);
        }
    };

    /**
     * Prevents a second track dialog from opening while one is showing. onDialogDismissed clears
     * it.
     */
    public boolean dialogShowing;
    /**
     * The 500 ms progress ticker subscription created by progressUpdate. Disposing it stops
     * seek-bar updates and the end-of-media check in updateProgress.
     */
    public Disposable disposable;
    public TextView countdownText;
    /**
     * Posted on controlsHandler 200 ms after a seek, so the time label and duration refresh at
     * once instead of waiting for the next 500 ms tick.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (getExoPlayer(VideoPlayerActivity.this) != null) {
                currentTimeText.setText(getFormattedTime(getExoPlayer(VideoPlayerActivity.this).getCurrentPosition()));
                handleShowingNextScreenTime(getFormattedTime(getExoPlayer(VideoPlayerActivity.this).getCurrentPosition()), getExoPlayer(VideoPlayerActivity.this).getCurrentPosition(), false);
                callRefreshPlayerState(VideoPlayerActivity.this);
            }

        }
    };


    public static String mediaName = "";
    /**
     * A copy of whatFrom, stored as the history row's stream type.
     */
    public static String streamType = "";

    /**
     * Result of loadHistory's background query. A non-empty list means a saved row exists for this
     * stream. loadWatchedHistory sets it to null after saving.
     */
    public List<WatchedVodSeriesHistoryTimeModel> watchHistory;
    /**
     * Set by loadWatchedHistory, which saves progress itself, so that a later saveWatchHistory in
     * the same instance does nothing. loadHistory clears it.
     */
    public boolean historyRequested;

    /**
     * "true" when the media URL contains "series", otherwise "false". saveWatchHistory stores it.
     */
    public static String isSeriesEpisode = "";


    /**
     * Guards playNextItem against a second entry, since both ExoPlayer's ended state and the
     * progress ticker can call it.
     */
    public boolean isNavigating = false;
    /**
     * True while the still-watching dialog is up. It blocks a second dialog and stops key or touch
     * input from re-arming the catchup timer.
     */
    public boolean exitDialogShown = false;

    public static String currentEpisodeId = "";

    /**
     * Static, -1 until an engine reports a positive duration. startProgressTimer waits a quarter
     * of this value before playing ads.
     */
    public static long vodDurationMs = -1;


    /**
     * True when loadHistory found an existing history row. saveWatchHistory then updates that row
     * by uid instead of inserting a new one.
     */
    public boolean isFromNotification = false;

    /**
     * The URL most recently started by startPlayback, saved as the history row's playing URL.
     */
    public static String lastMediaUrl = "";

    /**
     * Reset to the current time in initViews for each playback, and saved as the row's
     * first-watched time.
     */
    public static String firstWatchedTime = String.valueOf(System.currentTimeMillis());

    /**
     * The custom control bar used with ExoPlayer. The VLC and purple engines toggle their own
     * controls instead.
     */
    public View controlsContainer;

    public TextView statusText;

    public ImageView subtitleButton;

    public ImageView audioTrackButton;

    public LinearLayout adjustIndicatorWrapper;

    public ImageView prevEpisodeButton;

    /**
     * Set to this at the start of onCreate. getActivity returns it, so callers that run before
     * onCreate would get null.
     */
    public VideoPlayerActivity activity;

    public TextView liveBadgeText;

    public ImageView switchPlayerButton;

    public TextView playerTitleText;

    public ImageView backButton;

    /**
     * Set to true the first time ExoPlayer reaches READY with playWhenReady.
     */
    public boolean exoPlayerActive;




    /**
     * Binds every view, builds the engine view, wires listeners and a TouchController for the
     * active engine, then sets up ads. When the user is not ad-free, the ad player is bound to
     * adPlayerView with this activity as its listener. Otherwise playNaBen is started with
     * showNaBenOnly(true).
     */
    private void initViews() {
        mediaName = "";
        playerContainer = findViewById(R.id.fl_player);
        statusText = findViewById(R.id.txt_zoom_level);
        prevEpisodeButton = findViewById(R.id.btn_prev_episode_player_extra);
        nextEpisodeButton = findViewById(R.id.btn_next_episode_player_extra);
        // playerContainer must be found first because initPlayer4 adds the engine view to it.
        // initPlayer4 must run before updateEpisodeNavigation and the engine set-up below, which
        // use vlcPlayer and purpleVideoView when they exist.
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
        // The shared infoView starts visible with this activity as its click listener, and the
        // ExoPlayer control bar starts hidden until the first tap or key.
        infoView.setVisibility(View.VISIBLE);
        infoView.setOnClickListener(this);
        controlsContainer.setVisibility(View.GONE);
        bluePlayerView = findViewById(R.id.bluePlayerView);

        // The buttons must be bound before these calls. Both run before initPlayer2, whose
        // applySavedResizeMode clicks aspectButton and needs its listener in place.
        setupClickListeners();
        setupFocusListeners();
        switchPlayerButton.setVisibility(View.VISIBLE);

        if (playerView != null) {
            playerView.setBackgroundColor(Color.BLACK);
        }
        // The VLC and purple engines draw their own overlay, so the shared infoView is hidden and
        // its listener removed. Every other type gets an ExoPlayer at this point, including an
        // unknown type, for which initPlayer4 built a VLCPlayer view.
        if (isVlcPlayer() || isPurplePlayerType()) {
            infoView.setOnClickListener(null);
            infoView.setVisibility(View.GONE);
        } else {
            initPlayer2();
        }

        if (isVlcPlayer()) {
            if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
            // The engine's own buffering spinner is turned off, and its buffering changes drive
            // this activity's progressBar instead, so only one indicator appears.
            vlcPlayer.setInternalBufferingIndicatorEnabled(false);
            vlcPlayer.setOnBufferingChangeListener(this::setLoadingVisible);
            // Each engine gets a TouchController over its own overlay, with playerContainer and
            // the zoom label statusText. The VLC and purple branches also pass their overlay in
            // the list argument, while ExoPlayer passes an empty list.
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
        // The purple engine hides any VLCPlayer view and removes its focus, so D-pad focus does
        // not land on a hidden player.
        if (isPurplePlayerType()) {
            purpleVideoView.setVisibility(View.VISIBLE);
            purpleVideoView.setInternalLoadingIndicatorEnabled(false);
            purpleVideoView.setOnLoadingChangeListener(this::setProgressVisible);
            purpleVideoView.enableSwitchPlayer(true);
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

        // requestWriteSettings returns early when writing is already permitted. TV devices never
        // reach the system settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !CommonMethods.isTelevision(activity)) {
            requestWriteSettings(activity, 11);
        }
        // Reset for every playback so the saved history row records when this viewing began.
        firstWatchedTime = String.valueOf(System.currentTimeMillis());
        // An empty string means this item has not been timed yet. The first playback time handled
        // sets it.
        isVlc = isVlcPlayer() || isPurplePlayerType() ? "true:" : "false";

        adPlayerView = findViewById(R.id.adPlayerView);
        dummyView = findViewById(R.id.dummy_viewNew);

        activity.getResources().getString(R.string.app_name);
        // The ad-free preference chooses the path. Without it the VAST player is bound for later
        // playAds calls; with it, only the playNaBen path runs.
        if (!MyApplication.getInstance().getPrefManager().isAdFree()) {
            if (adsPlayer != null) {
                adsPlayer.initListener(adPlayerView, this, "purple", "13.0", activity.getPackageName(), dummyView, this);
                adsPlayer.showNaBenOnly(false);
            }
        } else {
            if (adsPlayer != null) {
                // The content kind passed is "movie" when isMovie is true and "shows"
                // otherwise.
                adsPlayer.playNaBen(false, "true", false, isMovie() ? "movie" : "shows", "hd", "Videoplayer bind", UtilMethods.getSessionInfo(activity));
                adsPlayer.showNaBenOnly(true);
            }
        }
    }


    /**
     * Rounds to the nearest second by adding 500 ms before dividing. For example, 59,600 ms
     * becomes 60 s and prints "01:00", 59,499 ms prints "00:59", and 3,725,400 ms becomes 3725 s
     * and prints "1:02:05". An unset ExoPlayer time prints "00:00".
     */
    public static String getFormattedTime(long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        // True when playerType names the PurpleVideoView engine. A null playerType counts as no
        // match.
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        return hours > 0
                ? new Formatter(new StringBuilder(), Locale.getDefault())
                .format("%d:%02d:%02d", hours, minutes, seconds)
                .toString()
                : new Formatter(new StringBuilder(), Locale.getDefault())
                .format("%02d:%02d", minutes, seconds)
                .toString();
    }


    /**
     * Uses the application context so the factory holds no activity reference. Extension renderers
     * are switched on whatever preferExtensionRenderer says.
     */
    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }


    /**
     * Nulls the player and its source so later null checks skip them. Calling it twice is harmless
     * because the second call finds null.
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
     * and the static currentStreamId is passed as the stream key.
     */
    private void startPlayback() {
        if (connectionInfo != null) {
            // The history lookup runs in the background. Playback itself starts from loadHistory's
            // onPostExecute through startPlayback(list).
            loadHistory(currentStreamId, playerModel.getMedia_url(), connectionInfo.getUid());
        }
    }


    /**
     * Run by resumeRunnable 10 s after onResume. It builds a BluePlayer over bluePlayerView with
     * the ad player, the TV flag and session info. onStop releases it.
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
     * Static, so code without an activity instance can delete a connection's base models through
     * ContentRepository.
     */
    public static void clearConnectionData(Context context, long connectionId) {
        ContentRepository.init(context).deleteBaseModels(connectionId);
    }


    // Static accessors to the activity's state, used by its listeners and callbacks.

    public static VLCPlayer getVlcPlayer(VideoPlayerActivity activity) {
        return activity.vlcPlayer;
    }


    public static ProgressBar getProgressBar(VideoPlayerActivity activity) {
        return activity.progressBar;
    }


    /**
     * Despite its name, this only refreshes the previous and next episode buttons.
     * PlayerEventListener calls it after every state change.
     */
    public static void callOnMediaItemTransition(VideoPlayerActivity activity) {
        activity.updateEpisodeNavigation();
    }


    public static PlayerModel getPlayerModel(VideoPlayerActivity activity) {
        return activity.playerModel;
    }


    public static void callJumpToPrevious(VideoPlayerActivity activity) {
        activity.playPrevious();
    }


    public static TextView getCountdownText(VideoPlayerActivity activity) {
        return activity.countdownText;
    }


    /**
     * Forwards the engine's start callback to onVideoStartedPlaying. The from label is not used by
     * that method.
     */
    public static void callStartPlayerFrom(VideoPlayerActivity activity, String from) {
        activity.onVideoStartedPlaying(from);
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


    /**
     * Only hides the loading spinner. VLCPlayer's onVOut callback uses it.
     */
    public static void callToggleLiveProgressBar(VideoPlayerActivity activity) {
        activity.setLoadingVisible(false);
    }


    public static void setEpisodeIndex(VideoPlayerActivity activity, int index) {
        activity.episodeIndex = index;
    }


    /**
     * Passes a history list, or null for a fresh start, to startPlayback. The list parameter is
     * raw, so nothing checks its element type here.
     */
    public static void callUpdateEpisodeList(VideoPlayerActivity activity, List list) {
        activity.startPlayback(list);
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


    public static List<SeriesInfoModel.Episodes> getEpisodes(VideoPlayerActivity activity) {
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
        activity.isNavigating = navigating;
    }


    /**
     * Same effect as callScheduleOverlayHide: restarts the 5 s control auto-hide.
     */
    public static void callResetHideTimer(VideoPlayerActivity activity) {
        activity.scheduleOverlayHide();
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


    /**
     * Refreshes the duration label and runs updateDurationTime without touching the seek bar's
     * maximum or the ticker.
     */
    public static void callRefreshPlayerState(VideoPlayerActivity activity) {
        activity.updateDuration2();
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


    /**
     * Resumes whichever engine is active. The still-watching dialog's confirm button calls it.
     */
    public static void callPhoneExoResumed(VideoPlayerActivity activity) {
        activity.resumePlayback();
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
        activity.isFromNotification = fromNotification;
    }

    public static boolean isFromNotification(VideoPlayerActivity activity) {
        return activity.isFromNotification;
    }

    public static boolean isBuffering(VideoPlayerActivity activity) {
        return activity.buffering;
    }

    public static void setBuffering(VideoPlayerActivity activity, boolean buffering) {
        activity.buffering = buffering;
    }


    /**
     * Returns the activity field set in onCreate, so the result is null before onCreate runs.
     */
    public static VideoPlayerActivity getActivity(VideoPlayerActivity activity) {
        return activity.activity;
    }


    // Models

    public Disposable pendingDisposable, controlsHideDisposable;






    /**
     * Null until initPlayer2 runs, so the VLC and purple paths never have one. The ExoPlayer
     * seek-bar listener relies on it.
     */
    public static Handler getControlsHandler(VideoPlayerActivity activity) {
        return activity.controlsHandler;
    }


    /**
     * Starts the 5-second countdown overlay when an ad finishes preloading.
     */
    @Override
    public void onAdPreLoaded() {
        startCountdown();
    }


    /**
     * Wraps the base context with LocaleHelper before any resources load, so strings use the app's
     * chosen locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }




    /**
     * The view argument is ignored. dialogShowing stays true until onDialogDismissed runs, so
     * repeated taps open only one dialog.
     */
    public void handleSubTitle(View view) {
        if (!dialogShowing && TrackSelectionDialog.hasSelectableTracks(trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog trackSelectionDialog =
                    TrackSelectionDialog.create(trackSelector, this::onDialogDismissed);
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
        }
    }


    // === ACTIVITY LIFECYCLE METHODS ===

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go to onBackPressedCompat, which first hides visible controls and only then
        // asks whether to exit.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackPressedCompat();
                    }
                });
        // Must be set first because getActivity, initViews and the engine constructors use this
        // field.
        activity = this;
        DeviceInfoKt.getAnalytics().logScreen("ACTIVITY ", "VideoPlayer");
        // Created before initViews binds it and before playAds can run. Log lines from the ad
        // player come back through receiveLogs.
        adsPlayer = new AdsPlayerVast();

        adsPlayer.setRecordLogs(this);
        // 1. Initialize common components
        remoteConfig = MyApplication.getRemoteConfig();
        helper = new PreferenceStore(this);
        // Despite its name, handleBackPress only applies the locale through LocaleHelper. Back
        // handling is the callback registered above.
        handleBackPress();
        // 2. Set content view
        setContentView(R.layout.activity_video_player);
        UtilMethods.init(this);

        // 3. Acquire wake lock
        acquireWakeLock();

        // 4. Initialize data from intent
        readIntentData();

        // 5. Initialize views
        initViews();

        // 6. Start playback based on player type
        startPlayback();
        // setupObservable copies the catchup list after startPlayback is called. startPlayback
        // only launches an asynchronous lookup, and the list is needed later when a show ends.
        showPlayerTypeMessage();
        setupObservable();
    }


    /**
     * Starts the analytics session paired with the endSession call in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        AnalyticsClient.getInstance().onStart();
        DeviceInfoKt.getAnalytics().startSession();
    }


    /**
     * Posts the delayed BluePlayer build, resumes whichever engine and ads exist, and re-arms the
     * still-watching timer that onPause cancelled.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeHandler.removeCallbacks(resumeRunnable);
        // Removed first so repeated resumes keep a single pending build.
        resumeHandler.postDelayed(resumeRunnable, 10000);
        resumePlayback2();
        // Does nothing unless the content is catchup and a timeout is configured.
        scheduleCatchupUpdate();

    }



    /**
     * Each back press closes the innermost visible layer: the VLC or purple controller first, then
     * the ExoPlayer control bar. Only when nothing is showing does it open the exit confirmation.
     */
    public void onBackPressedCompat() {
        if (vlcPlayer != null && isVlcPlayer() && vlcPlayer.isControllerShown()) {
            vlcPlayer.hideControl();
        } else if (purpleVideoView != null && purpleVideoView.isControllerShown() && isPurplePlayerType()) {
            purpleVideoView.hideControl();
        } else if (controlsContainer != null && controlsContainer.getVisibility() == View.VISIBLE) {
            controlsContainer.setVisibility(View.GONE);
        } else {
            showExitDialog2();
        }
    }










    /**
     * A single handler for every control, dispatched by view id. Fast-forward, rewind and
     * play/pause act only for ExoPlayer, because the other engines handle those buttons
     * themselves.
     */
    @Override
    public void onClick(View view) {

        // Saves progress and stops the ticker before relaunching. The new instance then starts
        // with the player named by switchedPlayer.
        if (view.getId() == R.id.btn_switch_to_player_exo) {
            DeviceInfoKt.getAnalytics().logEvent(this,"SW player");
            saveWatchHistory();
            if (disposable != null) disposable.dispose();

            // Only an existing ExoPlayer triggers the relaunch. The VLC and purple engines switch
            // through their own onSwitchPlayer callbacks.
            if (exoPlayer != null) {
                togglePlayPause();

                // Restart this activity with the other player
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("player_model", playerModel); // PlayerModel
                intent.putExtra("whatfrom", whatFrom);
                intent.putExtra("isSwitchPlayer", true);
                intent.putExtra("Stream_ids",currentStreamId);
                intent.putExtra("isSwitchToVlc", true);
              // readIntentData uses this label as the next instance's playerType, so the engine
              // chosen next is whatever getStreamTypeLabel maps the current one to.
              intent.putExtra("switchedPlayer", getStreamTypeLabel());
                intent.putExtra("catchUpPosition", catchUpPosition);
                Gson gson = new Gson();
                // The connection goes as JSON under "connectionInfoModel1" inside the "bundledata"
                // bundle, the pair of keys readIntentData looks for.
                String jsonString = gson.toJson(connectionInfo);
                Bundle bundle = new Bundle();
                bundle.putString("connectionInfoModel1", jsonString);
                intent.putExtra("bundledata", bundle);
                intent.putExtra("position", episodeIndex);
                startActivity(intent);
                finish();

            }
        }else if (view.getId() == R.id.btn_subtitle_track_player_extra) {
            DeviceInfoKt.getAnalytics().logEvent(this, "SBTTL");
            handleSubTitle(null);
        }else if(view.getId() == R.id.btn_prev_episode_player_extra) {
            // playEpisode ignores indexes outside the list, so pressing previous on the first
            // episode does nothing.
            playEpisode(episodeIndex - 1);
        }else if(view.getId() == R.id.btn_next_episode_player_extra) {
            playEpisode(episodeIndex + 1);
        }
        else if(view.getId() == R.id.btn_fastForward_player_extra) {
            DeviceInfoKt.getAnalytics().logEvent(this,"FF");
            // Each button press also restarts the 5 s auto-hide so the bar stays visible while the
            // user keeps pressing.
            if (isExoPlayer2()) {
                scheduleOverlayHide();
                seekForward();
            }
        }else if(view.getId() == R.id.btn_rewind_player_extra) {
            DeviceInfoKt.getAnalytics().logEvent(this,"RW");
            if (isExoPlayer2()) {
                scheduleOverlayHide();
                 seekBackward();
            }
        }else if(view.getId() == R.id.fl_player){
            if (isExoPlayer2()) {
                DeviceInfoKt.getAnalytics().logEvent(this,"TGLCNTRL");
                toggleControlsVisibility();
            }
        }else if (view.getId() == R.id.btn_playPause_player_extra) {
            DeviceInfoKt.getAnalytics().logEvent(this,"PP");
            if (isExoPlayer2()) {
                scheduleOverlayHide();
                togglePlayPause();
            }
        }else if(view.getId() == R.id.rl_info_vlc_player_extra){
            DeviceInfoKt.getAnalytics().logEvent(this,"TGLCNTRL");
        toggleControlsVisibility();
        } else if(view.getId() == R.id.btn_back_vlc_player_extra) {
            DeviceInfoKt.getAnalytics().logEvent(this, "BACK");
            showExitDialog2();
        }}



    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        cancelCatchupUpdate();
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        cleanupHandler.removeCallbacks(cleanupRunnable);
        hideControlsHandler.removeCallbacks(hideControlsRunnable);
        retryHandler.removeCallbacks(retryRunnable);
        // Release wake lock
        if (wakeLock != null && wakeLock.isHeld()) {
            // The 60 s timeout in acquireWakeLock may already have released the lock, which is why
            // isHeld is checked first.
            wakeLock.release();
        }
        // Engines are released after super.onDestroy. ExoPlayer is released last through
        // releaseExoPlayer, which also clears mediaSource.
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (controlsHideDisposable != null) {
            controlsHideDisposable.dispose();
            controlsHideDisposable = null;
        }
        if (purpleVideoView != null) {
            purpleVideoView.release(true);
        }

        // Release ExoPlayer
        releaseExoPlayer();
    }



    /**
     * Maps remote and D-pad keys onto the active engine. Every key first re-arms the
     * still-watching timer. Keys that are not consumed fall through to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press counts as activity, so the catchup still-watching countdown starts over.
        resumePlaybackIfNeeded();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // Left and right seek when the VLC or purple controls are hidden, and move focus
                // inside them when they are visible. ExoPlayer breaks out to super, leaving the
                // focused buttons to handle the key.
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isVlcPlayer()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveForward();
                            return true;
                        } else {
                            return vlcPlayer.onKeyDown(keyCode, event);
                        }
                    } else if (isPurplePlayerType()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveForward();
                            return true;
                        } else {
                            return purpleVideoView.onKeyDown(keyCode, event);
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (isVlcPlayer()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveBackward();
                            return true;
                        } else {
                            return vlcPlayer.onKeyDown(keyCode, event);
                        }
                    } else if (isPurplePlayerType()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveBackward();
                            return true;
                        } else {
                            return purpleVideoView.onKeyDown(keyCode, event);
                        }
                    }
                    break;

                // The media keys always return the engine's result for VLC and purple. The seek
                // happens only while their controls are hidden.
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    if (isVlcPlayer()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveForward();
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }
                    if (isPurplePlayerType()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveForward();
                        }
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }
                    if (isExoPlayer2()) {
                        // Seeks 30 s ahead from the content position.
                        exoPlayer.seekTo(exoPlayer.getContentPosition() + 30 * 1000); // +30s
                    }
                    break;

                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    if (isVlcPlayer()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveBackward();
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }
                    if (isPurplePlayerType()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveBackward();
                        }
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }
                    // Unlike fast-forward, this branch checks only that an ExoPlayer exists with a
                    // non-zero duration, not the engine type.
                    if (exoPlayer != null && exoPlayer.getDuration() != 0) {
                        exoPlayer.seekTo(exoPlayer.getContentPosition() - 30 * 1000); // -30s
                    }
                    break;

                // For ExoPlayer, Up and Down only show hidden controls and focus play/pause.
                // Because they break rather than return, super still receives the key.
                case KeyEvent.KEYCODE_DPAD_UP:
                    // AUTO-SHOW if controls are hidden
                    if (!isVlcPlayer() && !isPurplePlayerType()) {
                        if (controlsContainer != null &&
                                (controlsContainer.getVisibility() == View.INVISIBLE || controlsContainer.getVisibility() == View.GONE)) {
                            toggleControlsVisibility();

                            playPauseButton.requestFocus();
                        }
                        break;
                    }

                    if (isVlcPlayer()) {
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }
                    if (purpleVideoView != null) {
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // AUTO-SHOW if controls are hidden
                    if (!isVlcPlayer() && !isPurplePlayerType()) {
                        if (controlsContainer != null &&
                                (controlsContainer.getVisibility() == View.INVISIBLE || controlsContainer.getVisibility() == View.GONE)) {
                            controlsContainer.bringToFront();
                            toggleControlsVisibility();

                            playPauseButton.requestFocus();
                        }
                        break;
                    }

                    if (isVlcPlayer()) {
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }
                    if (purpleVideoView != null) {
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }
                    break;
                // ENTER or center shows the hidden ExoPlayer bar and consumes the key. When the
                // bar is already visible, the key falls through so the focused button can handle
                // it.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Show controls if hidden (for all player types)
                    if (!isVlcPlayer() && !isPurplePlayerType()) {
                        if (controlsContainer != null &&
                                (controlsContainer.getVisibility() == View.INVISIBLE || controlsContainer.getVisibility() == View.GONE)) {
                            toggleControlsVisibility();

                            playPauseButton.requestFocus();
                            return true; // consume the event once the controls are shown
                        }
                    }

                    if (isVlcPlayer()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.toggleControls(); // show them
                            return true;
                        }
                    } else if (isPurplePlayerType() && !purpleVideoView.isControllerShown()) {
                        purpleVideoView.toggleControls();// show them
                        return true;
                    }
                    break;
                // Key code 85 calls playpauseonclick on the VLC or purple engine. ExoPlayer passes
                // it to super.
                case 85:
                    if (isVlcPlayer()) {
                        vlcPlayer.playpauseonclick();
                    } else if (isPurplePlayerType()) {
                        purpleVideoView.playpauseonclick();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pauses every engine that exists and pauses the ads, and cancels the delayed BluePlayer build
     * and the catchup timer so neither fires while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumeHandler.removeCallbacks(resumeRunnable);
        dismissDialog();
        cancelCatchupUpdate();
        if(purpleVideoView!=null){
            purpleVideoView.pause();
        }
        // VLCPlayer is stopped rather than paused. resumePlayback2 seeks back to the saved
        // position when vlcPlayer.onResume returns true.
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }

        if (adsPlayer != null) {
            adsPlayer.pauseAds();
        }

        // Runs after pauseAds on every pause.
        if(adsPlayer!=null){
            adsPlayer.callImp();
        }

    }


    /**
     * Fully releases ExoPlayer and marks isSeeking so that resumePlayback2 rebuilds it. Also stops
     * the other engines, resets the zoom, and tears down BluePlayer and the ad player.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (analyticsHelper != null) {
            analyticsHelper.resetZoom();
        }
        if (bluePlayer != null) {
            bluePlayer.onRelease();
        }

        if (adsPlayer != null) {
            adsPlayer.onDestroy();
        }
        // The flag that tells resumePlayback2 a rebuild is needed. It is set here because this
        // method discards ExoPlayer.
        isSeeking = true;
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
        if (purpleVideoView != null) {
            purpleVideoView.stopPlayback();
        }
        // Release ExoPlayer
        if (playerView != null) {
            // The view pauses before its player is released.
            playerView.onPause();

            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = null;
        }
        // When playerView existed, the block above already released and nulled exoPlayer, so this
        // call acts only when playerView is null.
        releaseExoPlayer();
        DeviceInfoKt.getAnalytics().endSession(whatFrom, playerType);
        AnalyticsClient.getInstance().onStop();

    }


    /**
     * Any touch re-arms the catchup still-watching timer unless the dialog is already showing.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        resumePlaybackIfNeeded();
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result whose request code equals REQUEST_CODE restarts playback; other
        // results are left to super.
        if (requestCode == REQUEST_CODE) {
            startPlayback();
        }
    }

    /**
     * Created in initPlayer2 on the main thread, and replaced each time ExoPlayer is rebuilt. It
     * runs progressRunnable after seeks.
     */
    public Handler controlsHandler;


    /**
     * buffering true means an ad is playing, so content is muted, hidden and paused. false brings
     * content back.
     */
    @Override
    public void onAdBufferingOrProgress(boolean buffering){
        pauseLivePlayer(buffering);
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);
    }

    /**
     * When an ad completes or fails, the next-ad timer is restarted through startProgressTimer.
     */
    @Override
    public void onAdCompletion() {
        startProgressTimer("onAdCompletion");
    }


    @Override
    public void onAdError(String str) {
        startProgressTimer("onAdError-->"+str);
    }


    /**
     * The dummy view covers the content while the ad is loaded, and the VLCPlayer view is removed
     * from layout.
     */
    @Override
    public void onAdLoaded() {
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);
        if(vlcPlayer!=null) {
            vlcPlayer.setVisibility(View.GONE);
        }
    }



    /**
     * Replaces any earlier ticker so only one runs. It starts only while ExoPlayer has
     * playWhenReady. Ticks are produced on the io scheduler and handled on the main thread by
     * updateProgress every 500 ms.
     */
    public final void progressUpdate() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        Player exo = exoPlayer;
        // A paused player gets no ticker. The ticker restarts when PlayerEventListener sees READY
        // with playWhenReady and calls updateDuration.
        if (exo != null && exo.getPlayWhenReady()) {
            disposable = Observable.interval(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> updateProgress(l));
        }
    }


    /**
     * Records the ad player's log lines through LogRecorder, with type passed before Tag.
     */
    @Override
    public void receiveLogs(String Tag, String type) {
        LogRecorder.getInstance().record("VideoPlayer", type, Tag);
    }


    /**
     * Resumes the active engine with its own call. ExoPlayer resumes through playWhenReady.
     */
    public final void resumePlayback() {
        if (isVlcPlayer()) {
            if (vlcPlayer != null) {
                vlcPlayer.start();
            }
        } else if (isPurplePlayerType()) {
            if (purpleVideoView != null) {
                purpleVideoView.resume();
            }
        } else {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }


    /**
     * True only when whatFrom is "seriesseasons", ignoring case, and the list holds more than one
     * episode. With a single episode, previous and next stay hidden and playEpisode refuses every
     * index.
     */
    public final boolean isSeriesEpisodeList() {
        new StringBuilder().append("isSeriesEpisodeList: ").append("seriesseasons".equalsIgnoreCase(whatFrom));
        StringBuilder builder = new StringBuilder().append("isSeriesEpisodeList: ");
        List<SeriesInfoModel.Episodes> list = this.episodes;
        boolean result = false;
        builder.append(list != null);
        new StringBuilder().append("isSeriesEpisodeList: ").append(this.episodes.size() > 1);
        if ("seriesseasons".equalsIgnoreCase(this.whatFrom) && this.episodes != null && this.episodes.size() > 1) {
            result = true;
        }
        return result;
    }


    /**
     * Final step of the show animation. Play/pause takes focus so the D-pad starts there.
     */
    public final void showControls() {
        controlsContainer.setVisibility(View.VISIBLE);
        playPauseButton.requestFocus();
    }


    /**
     * Replaces any earlier subscription. Every 3 s it logs the current focus and the task id of
     * the given context through logCurrentFocus.
     */
    @SuppressLint("LongLogTag")
    public void scheduleControlsHide(Context context) {
        if (controlsHideDisposable != null) {
            controlsHideDisposable.dispose();
            controlsHideDisposable = null;
        }

        controlsHideDisposable = Observable.interval(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> logCurrentFocus(context, l));
    }


    /**
     * Applies the next resize step, shows its name in infoText for 3 s, restarts the control
     * auto-hide, and stores the step for this content type.
     */
    public final void toggleScaleMode(View view) {
        scheduleOverlayHide();
        hideControlsHandler.removeCallbacks(hideControlsRunnable);
        hideControlsHandler.postDelayed(hideControlsRunnable, 3000);

        // All three steps set the same video scaling mode; only the PlayerView resize mode tells
        // them apart.
        if (playMode == 1) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("Fill");
            if (playerView != null) playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // Requires a non-null exoPlayer, which holds when called from the ExoPlayer aspect
            // button or from applySavedResizeMode.
            exoPlayer.setVideoScalingMode(VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            playMode = 2;
        } else if (playMode == 2) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("Fit");
            if (playerView != null) playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            exoPlayer.setVideoScalingMode(VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            playMode = 3;
        } else if (playMode == 3) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("Zoom");
            if (playerView != null) playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            exoPlayer.setVideoScalingMode(VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            playMode = 1;
        }
        // Store the mode as a saved state index (mode 1 maps to 3, others to mode - 1)
        int savedMode;
        if (playMode == 1) {
            savedMode = 3;
        } else {
            savedMode = playMode - 1;
        }

        // For example, a tap with playMode 2 applies Fit, leaves playMode at 3 and stores 2. The
        // stored value therefore names the mode just applied: 1 Fill, 2 Fit, 3 Zoom.
        // applySavedResizeMode then replays it with a single click.
        savePlaybackState(savedMode);
    }



    /**
     * Moves to the next series episode or catchup show by relaunching this activity, and finishes
     * when there is nothing to chain. isNavigating makes a second call in the same instance return
     * at once.
     */
    public final void playNextItem() {
        if (isNavigating) return;
        isNavigating = true;

        // The ticker is stopped first so its end check cannot call this method again.
        if (disposable != null) disposable.dispose();
        if (exoPlayer == null) return;
        // Pauses ExoPlayer if it is playing, so the old instance goes quiet before the new one
        // starts.
        togglePlayPause();
        // Writes the current position into the matched history row and marks history as requested,
        // so a later saveWatchHistory does nothing.
        loadWatchedHistory();
        if (whatFrom.equalsIgnoreCase("seriesseasons")) {
            episodeIndex++;

            if (episodes.size() > episodeIndex) {
                SeriesInfoModel.Episodes currentEpisode = episodes.get(episodeIndex);
                String streamId = "";
                // A series id that holds a full URL is played directly and also serves as the
                // stream id. Otherwise the URL is built from the episode id and container
                // extension.
                String nextUrl = currentEpisode.getSeries_id();

                if (nextUrl.contains("http")) {
                    nextUrl = currentEpisode.getSeries_id();
                    streamId = nextUrl;
                } else {
                    streamId = currentEpisode.getId();
                    nextUrl = CommonMethods.buildMediaUrl(activity, connectionInfo, "series", currentEpisode.getId(), currentEpisode.getContainer_extension(), "", "");
                }
                // The episode is marked watched before the relaunch, under its new index.
                MovieSeriesListFragment.markEpisodeWatched(currentEpisode, connectionInfo, null, activity, episodeIndex);
                String name = currentEpisode.getTitle();
                PlayerModel model = new PlayerModel();
                model.setMedia_name(name);
                model.setMedia_url(nextUrl);
                model.setUser_agent(null);
                // Unlike playEpisode, which keeps the current engine, this path takes the engine
                // from the series player preference.
                model.setWhat(MyApplication.getInstance().getPrefManager().getPlayerForSeries());
                Intent intent = new Intent(activity,
                        VideoPlayerActivity.class);
                intent.putExtra("player_model", model);
                intent.putExtra("whatfrom", "seriesseasons");
                intent.putExtra("Stream_ids", streamId);
                intent.putExtra("isSwitchPlayer", isSwitchPlayer);
                intent.putExtra("isSwitchToVlc", false);
                intent.putExtra("switchedPlayer", getStreamTypeLabel());
                intent.putExtra("catchUpPosition", catchUpPosition);

                Gson gson = new Gson();
                // Only non-null episodes are kept. The list travels through MyApplication's media
                // list, not the intent, and readIntentData reads it back from there.
                ArrayList<SeriesInfoModel.Episodes> playedList = new ArrayList<>();
                for (int i = 0; i < episodes.size(); i++) {
                    if (episodes.get(i) != null) {
                        playedList.add(episodes.get(i));
                    }
                }

                String mediastring = gson.toJson(playedList);
                Bundle bundle = new Bundle();
                String iptv_con = gson.toJson(connectionInfo);
                MyApplication.getInstance().setMediaList(mediastring);
                bundle.putString("connectionInfoModel1", iptv_con);
                intent.putExtra("bundledata", bundle);
                intent.putExtra("position", episodeIndex);
                startActivity(intent);

                // Finishing after startActivity keeps the old item off the back stack.
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            } else {
                // Past the last episode, the activity simply closes.
                finish();
            }

        } else if (whatFrom.equalsIgnoreCase("catchup")) {
            // With no catchup list, the method returns without finishing, and isNavigating stays
            // true.
            if (catchupShows == null || catchupShows.isEmpty())
                return;

            catchUpPosition++;
            new StringBuilder().append("getIntentData: currentCatchUpPosition from exo:").append(catchUpPosition);
            if (catchupShows.size() > catchUpPosition) {
                // catchUpPosition already points at the item to play
                CatchupShowModel nextItem = catchupShows.get(catchUpPosition);

                long start_timestamp = Long.parseLong(nextItem.getStart_timestamp());
                long stop_timestamp = Long.parseLong(nextItem.getStop_timestamp());
                // diff_days receives the timestamp difference divided by 60; for example, start
                // 1000 and stop 4600 give 60.
                long diff_days = (stop_timestamp - start_timestamp) / 60;
                String formatted_start = UtilMethods.convertDateFormat(nextItem.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                String current_url = CatchupShowsFragment.buildCatchupUrl(activity.connectionInfo, nextItem, formatted_start, diff_days);

                PlayerModel model2 = new PlayerModel();
                model2.setMedia_name(nextItem.getProgramTitle());
                model2.setMedia_url(current_url);
                model2.setWhat(playerModel.getWhat());
                Intent intent = new Intent(activity,
                        VideoPlayerActivity.class);
                intent.putExtra("player_model", model2);
                intent.putExtra("whatfrom", "catchup");
                Bundle bundle = new Bundle();
                String iptv_con = (new Gson()).toJson(activity.connectionInfo);
                bundle.putString("connectionInfoModel1", iptv_con);
                intent.putExtra("bundledata", bundle);
                intent.putExtra("Stream_ids", nextItem.getStream_id());
                intent.putExtra("catchUpPosition", catchUpPosition);
                activity.startActivity(intent);
            }
            // Finishes whether or not a next show existed.
            finish();
        } else {
            finish();
        }
    }


    public boolean isPurplePlayerType() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.PURPLE_PLAYER);
    }


    /**
     * Stores the purple engine's aspect-ratio index under the key for the current content type:
     * catchup, seriesseasons, or movie for any other origin. cancelHideTimer runs first, which
     * resets the TouchController zoom.
     */
    public final void saveLastPosition(int index) {
        cancelHideTimer();
        PreferenceStore prefManager = MyApplication.getInstance().getPrefManager();
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            prefManager.setAspectRatioLiveTvPurple(index);
        } else if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            prefManager.setAspectRatioSeriesPurple(index);
        } else {
            prefManager.setAspectRatioMoviePurple(index);
        }
    }


    /**
     * Every listener restarts the 5 s auto-hide when its button gains focus, so D-pad movement
     * between buttons keeps the bar up.
     */
    public final void setupFocusListeners() {
        playPauseButton.setOnFocusChangeListener(this::onControlFocusChanged);
        switchPlayerButton.setOnFocusChangeListener(this::onSeekControlFocusChanged);
        backButton.setOnFocusChangeListener(this::onFocusChangedShowControls);
        subtitleButton.setOnFocusChangeListener(this::onControlsFocusChanged);
        aspectButton.setOnFocusChangeListener(this::onNavFocusChanged);
        audioTrackButton.setOnFocusChangeListener(this::onSettingsFocusChanged);
        fastForwardButton.setOnFocusChangeListener(this::onPlayButtonFocusChanged);
        rewindButton.setOnFocusChangeListener(this::onButtonFocusChanged);
    }


    /**
     * Saves each VLCPlayer aspect change for the content type and restores the saved index. Index
     * 0 is restored here, while setupAspectRatio skips 0 for the purple engine.
     */
    public final void setupAspectRatioListener() {
        if (vlcPlayer == null) return;

        vlcPlayer.setOnAspectRatioChangeListener(index -> {
            saveIndex(index);
        });
        int savedIndex = getSavedSelection();
        if (savedIndex >= 0) {
            vlcPlayer.setAspectRatioIndex(savedIndex);
        }
    }
    /**
     * "true" when the media URL contains "movie". playAds and isMovie read it.
     */
    public static String isVod = "";

    /**
     * Static connection uid copied in startPlayback and used as the history row's connection id.
     */
    public static long connectionId = -1;


    /**
     * Starts the chosen engine on playerModel's URL with request headers. A non-empty historyList
     * makes each engine seek to the saved position minus 2 s once it is ready. Stream flags, the
     * URL and the title are recorded first for saveWatchHistory.
     */
    public final void startPlayback(List<WatchedVodSeriesHistoryTimeModel> historyList) {

        if (historyList != null && !historyList.isEmpty()) {
            isControlsVisible = true;
        }
        // Captured here because the engine listeners below test it after this method returns.
        boolean isMediaHistoryNotEmpty = (historyList != null && !historyList.isEmpty());
        if (playerModel != null) {
            // Clears playback preferences before each start.
            MyApplication.getInstance().getPrefManager().clearPlaybackPrefs();
            final RemoteConfigModel headerModel = MyApplication.getRemoteConfig();
            Map<String, String> headerMap = new HashMap<>();
            // The model's user agent takes precedence, trimmed. Otherwise the remote config's
            // header key and value are used. When neither is set, the map stays empty.
            if (!TextUtils.isEmpty(playerModel.getUser_agent())) {
                headerMap.put("User-Agent", playerModel.getUser_agent().trim()); // use User-Agent
            } else if (headerModel != null && headerModel.getOnlineHeaderValue() != null) {
                headerMap.put(headerModel.getOnlineHeaderKey(), headerModel.getOnlineHeaderValue());
            }

            UtilMethods.logDebug("VideoPlayerActivity123__useragent", String.valueOf(headerMap));
            UtilMethods.logDebug("VideoPlayerActivity123__url", String.valueOf(playerModel.getMedia_url()));
            if (playerModel.getMedia_url() != null) {
                final String mediaUrl = playerModel.getMedia_url();
                lastMediaUrl = mediaUrl;
                // A plain substring test, so any URL containing "movie" counts as VOD and any
                // containing "series" counts as an episode.
                isVod = mediaUrl.contains("movie") ? "true" : "false";
                isSeriesEpisode = mediaUrl.contains("series") ? "true" : "false";
                if (connectionInfo != null) {
                    connectionId = connectionInfo.getUid();
                }

                mediaName = playerModel.getMedia_name();

                // The VLC branch sets the VLCPlayer up for non-live content and flags catchup. Its
                // listener drives resume, duration, ads, end-of-media chaining and engine
                // switches.
                if (isVlcPlayer()) {
                    vlcPlayer.setVisibility(View.VISIBLE);
                    if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
                    vlcPlayer.initPlayer(vlcPlayer, null, false);
                    vlcPlayer.setLiveContent(false);
                    vlcPlayer.setIsCatchup(whatFrom.equalsIgnoreCase("catchup"));
                    infoView.setVisibility(View.GONE);
                    // Listener callbacks run after this method returns, so they reach activity
                    // state through the static accessors.
                    vlcPlayer.setSource(Uri.parse(mediaUrl), headerMap, new VLCPlayer.VlcEventChangeListener() {
                        @Override
                        public void onStarted() {
                            callStartPlayerFrom(VideoPlayerActivity.this, "VLC ");
                        }

                        @Override
                        public void onStopped() {
                        }

                        @Override
                        public void RunningTime(String inminutes, long inmili) {
                            handleShowingNextScreenTime(inminutes, inmili, true);
                        }

                        @Override
                        public void TotalTime(String inminutes, long length) {
                            updateDurationTime(inminutes, length, true);
                        }

                        @Override
                        public void onPlaying(Object... args) {
                            // resume a watched item two seconds before the saved position
                            if (isMediaHistoryNotEmpty &&
                                historyList.get(0).getCurrentlyplayedlength() != null &&
                                !historyList.get(0).getCurrentlyplayedlength().equalsIgnoreCase("") &&
                                getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null && !isBuffering(VideoPlayerActivity.this)) {
                                setBuffering(VideoPlayerActivity.this, true);

                                getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.setTime(Long.parseLong(historyList.get(0).getCurrentlyplayedlength()) - 2000);
                            }
                        }

                        // Handles the end of media: restarts early ends, otherwise saves progress
                        // and chains to the next episode or show.
                        @Override
                        public void onEndReached() {
                            try {
                                // An end with 5 s or more left is treated as premature, and
                                // playback restarts with the same history. For example, end 600000
                                // and current 590000 leave 10000, so playback restarts. An
                                // exception thrown while checking falls through to the normal end
                                // handling.
                                if (getVlcPlayer(VideoPlayerActivity.this) != null &&
                                        (getVlcPlayer(VideoPlayerActivity.this).getEndtime() - getVlcPlayer(VideoPlayerActivity.this).getCurrentProgress()) >= 5000) {
                                    callUpdateEpisodeList(VideoPlayerActivity.this, historyList);
                                    return;
                                }
                            } catch (Exception ignored) {
                            }
                            // Saves progress before chaining, as playNextItem does.
                            callLoadWatchedHistory(VideoPlayerActivity.this);
                            if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                                setEpisodeIndex(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) + 1);
                                if (getEpisodes(VideoPlayerActivity.this).size() > getEpisodeIndex(VideoPlayerActivity.this)) {
                                    getVlcPlayer(VideoPlayerActivity.this);
                                    String streamId;
                                    SeriesInfoModel.Episodes episode = getEpisodes(VideoPlayerActivity.this).get(getEpisodeIndex(VideoPlayerActivity.this));
                                    // The same URL-or-id rule as playNextItem, but the URL comes
                                    // from buildStreamUrl, and the relaunch keeps playerType as
                                    // the engine.
                                    String episodeUrl = episode.getSeries_id();
                                    if (episodeUrl.contains("http")) {
                                        streamId = episodeUrl;
                                    } else {
                                        streamId = (episode.getId());
                                        episodeUrl = CommonMethods.buildStreamUrl(getActivity(VideoPlayerActivity.this), getConnectionInfo(VideoPlayerActivity.this), "series", episode.getId(), episode.getContainer_extension(), "", "");
                                    }
                                    MovieSeriesListFragment.markEpisodeWatched(episode, getConnectionInfo(VideoPlayerActivity.this), null, getActivity(VideoPlayerActivity.this), getEpisodeIndex(VideoPlayerActivity.this));
                                    String ep_name = episode.getTitle();
                                    PlayerModel model = new PlayerModel();
                                    model.setMedia_name(ep_name);
                                    model.setMedia_url(episodeUrl);
                                    model.setUser_agent(null);
                                    model.setWhat(playerType);
                                    Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                    intent.putExtra("player_model", model);
                                    intent.putExtra("whatfrom", "seriesseasons");
                                    intent.putExtra("Stream_ids", streamId);
                                    intent.putExtra("isSwitchPlayer", isSwitchPlayer);
                                    intent.putExtra("isSwitchToVlc", true);
                                    intent.putExtra("switchedPlayer", getStreamTypeLabel());
                                    intent.putExtra("catchUpPosition", catchUpPosition);
                                    Gson gson1 = new Gson();
                                    List<SeriesInfoModel.Episodes> items = new ArrayList<>();

                                    for (int i = 0; i < getEpisodes(VideoPlayerActivity.this).size(); i++) {
                                        if (getEpisodes(VideoPlayerActivity.this).get(i) != null) {
                                            items.add(getEpisodes(VideoPlayerActivity.this).get(i));
                                        }
                                    }
                                    String mediaList = gson1.toJson(items);
                                    String connectionInfoModel = gson1.toJson(getConnectionInfo(VideoPlayerActivity.this));
                                    // The episode list goes through MyApplication so the new
                                    // instance can decode it in readIntentData.
                                    MyApplication.getInstance().setMediaList(mediaList);
                                    Bundle bundledata = new Bundle();
                                    bundledata.putString("connectionInfoModel1", connectionInfoModel);
                                    intent.putExtra("bundledata", bundledata);
                                    intent.putExtra("position", getEpisodeIndex(VideoPlayerActivity.this));
                                    startActivity(intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            } else if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
                                // An empty or null catchup list leaves the activity open.
                                // Otherwise it finishes whether or not a next show exists.
                                if (catchupShows != null && !catchupShows.isEmpty()) {
                                    catchUpPosition++;
                                    if (catchupShows.size() > catchUpPosition) {
                                        CatchupShowModel catchupmodel = catchupShows.get(catchUpPosition);
                                        long startupTimestamp = Long.parseLong(catchupmodel.getStart_timestamp());
                                        long endupTimestamp = Long.parseLong(catchupmodel.getStop_timestamp());
                                        // The stop minus start difference divided by 60; for
                                        // example, 1000 and 4600 give 60.
                                        long durationInMinutes = (endupTimestamp - startupTimestamp) / 60;
                                        String startTimestamp = UtilMethods.formatDateString(catchupmodel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                                        String url = CatchupShowsFragment.buildCatchupUrl(getConnectionInfo(getActivity(VideoPlayerActivity.this)), catchupmodel, startTimestamp, durationInMinutes);
                                        PlayerModel model = new PlayerModel();
                                        model.setMedia_name(catchupmodel.getProgramTitle());
                                        model.setMedia_url(url);
                                        model.setWhat(getPlayerModel(VideoPlayerActivity.this).getWhat());
                                        Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                        intent.putExtra("player_model", model);
                                        intent.putExtra("whatfrom", "catchup");
                                        Gson gson1 = new Gson();
                                        Bundle bundledata = new Bundle();
                                        String connectionInfoModel = gson1.toJson(getConnectionInfo(getActivity(VideoPlayerActivity.this)));
                                        bundledata.putString("connectionInfoModel1", connectionInfoModel);
                                        intent.putExtra("bundledata", bundledata);
                                        intent.putExtra("Stream_ids", catchupmodel.getStream_id());
                                        intent.putExtra("catchUpPosition", catchUpPosition);
                                        getActivity(VideoPlayerActivity.this).startActivity(intent);
                                    }
                                    // Finishes after launching the next show, or when the index
                                    // has run past the list.
                                    finish();
                                }
                            } else {
                                finish();
                            }

                        }

                        // Hides the loading spinner.
                        @Override
                        public void onVOut() {
                            callToggleLiveProgressBar(VideoPlayerActivity.this);
                        }

                        @Override
                        public void onExit() {
                            callSaveWatchHistory(VideoPlayerActivity.this);
                        }

                        // Saves progress, stops the ticker, and relaunches with the same model,
                        // origin and episode index. switchedPlayer carries getStreamTypeLabel,
                        // which is the default label for VLC.
                        @Override
                        public void onSwitchPlayer() {
                            callSaveWatchHistory(VideoPlayerActivity.this);
                            if (getDisposable(VideoPlayerActivity.this) != null) {
                                getDisposable(VideoPlayerActivity.this).dispose();
                            }
                            if (getVlcPlayer(VideoPlayerActivity.this) != null) {
                                Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                intent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                                intent.putExtra("whatfrom", getWhatFrom(VideoPlayerActivity.this));
                                intent.putExtra("isSwitchPlayer", true);
                                intent.putExtra("Stream_ids", currentStreamId);
                                intent.putExtra("isSwitchToVlc", false);
                                intent.putExtra("switchedPlayer", getStreamTypeLabel());
                                intent.putExtra("catchUpPosition", catchUpPosition);
                                Gson gson1 = new Gson();

                                Bundle bundledata = new Bundle();
                                String connectionInfoModel = gson1.toJson(getConnectionInfo(VideoPlayerActivity.this));
                                bundledata.putString("connectionInfoModel1", connectionInfoModel);
                                intent.putExtra("bundledata", bundledata);
                                intent.putExtra("position", getEpisodeIndex(VideoPlayerActivity.this));

                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    vlcPlayer.getMediaNameTextView().setText(playerModel.getMedia_name());
                } else if (isPurplePlayerType()) {
                    if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
                    purpleVideoView.setVisibility(View.VISIBLE);
                    infoView.setVisibility(View.GONE);
                    purpleVideoView.getMediaNameTextView().setText(playerModel.getMedia_name());
                    // The header map's User-Agent replaces this default when one was set above.
                    String agent = "Purple IJK Player";
                    if (headerMap.containsKey("User-Agent")) {
                        agent = headerMap.get("User-Agent");
                    }
                    purpleVideoView.setVideoPath(mediaUrl, agent);
                    purpleVideoView.start();
                    purpleVideoView.enableSwitchPlayer(true);
                    purpleVideoView.enableAudioTracks(false);
                    purpleVideoView.enableBackwardButton(true);
                    purpleVideoView.enableForwardButton(true);
                    purpleVideoView.enableSubTitle(true);
                    purpleVideoView.setPlayerListener(new PurpleVideoView.PurpleListener() {
                        @Override
                        public void onPlaying(Object... args) {

                        }

                        @Override
                        public void onHideController() {
                            PurpleVideoView.PurpleListener.super.onHideController();
                        }

                        @Override
                        public void SeekbarProgress(int progress) {
                            PurpleVideoView.PurpleListener.super.SeekbarProgress(progress);
                        }

                        // Next and previous go through playEpisode, which ignores indexes outside
                        // the list.
                        @Override
                        public void onNext() {
                            callPlayEpisode(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) + 1);
                        }

                        @Override
                        public void onPrevious() {
                            callPlayEpisode(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) - 1);
                        }

                        @Override
                        public void TotalTime(String inminutes, long inmili) {
                            updateDurationTime(inminutes, inmili, true);
                        }

                        @Override
                        public void RunningTime(String inminutes, long inmili) {
                            handleShowingNextScreenTime(inminutes, inmili, true);
                        }

                        // Once the media is prepared, ads are scheduled and the one-shot resume
                        // seek runs.
                        @Override
                        public void onPrepared(IMediaPlayer mp) {
                            callStartPlayerFrom(VideoPlayerActivity.this, "IJK ");
                            // resume a watched item two seconds before the saved position
                            if (isMediaHistoryNotEmpty &&
                                historyList.get(0).getCurrentlyplayedlength() != null &&
                                !historyList.get(0).getCurrentlyplayedlength().equalsIgnoreCase("") &&
                                !isBuffering(VideoPlayerActivity.this)) {
                                setBuffering(VideoPlayerActivity.this, true);

                                purpleVideoView.getMediaPLayer().seekTo(Long.parseLong(historyList.get(0).getCurrentlyplayedlength()) - 2000);
                            }
                        }

                        @Override
                        public void onExit() {
                            callSaveWatchHistory(VideoPlayerActivity.this);
                        }

                        @Override
                        public void onSwitchPlayer() {
                            callSaveWatchHistory(VideoPlayerActivity.this);
                            if (getDisposable(VideoPlayerActivity.this) != null) {
                                getDisposable(VideoPlayerActivity.this).dispose();
                            }
                            if (purpleVideoView != null) {
                                Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                intent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                                intent.putExtra("whatfrom", getWhatFrom(VideoPlayerActivity.this));
                                intent.putExtra("isSwitchPlayer", true);
                                intent.putExtra("Stream_ids", currentStreamId);
                                intent.putExtra("isSwitchToVlc", false);
                                intent.putExtra("switchedPlayer", getStreamTypeLabel());
                                intent.putExtra("catchUpPosition", catchUpPosition);
                                Gson gson1 = new Gson();

                                Bundle bundledata = new Bundle();
                                String connectionInfoModel = gson1.toJson(getConnectionInfo(VideoPlayerActivity.this));
                                bundledata.putString("connectionInfoModel1", connectionInfoModel);
                                intent.putExtra("bundledata", bundledata);
                                intent.putExtra("position", getEpisodeIndex(VideoPlayerActivity.this));

                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                        }

                        @Override
                        public boolean onError(IMediaPlayer mp, int what, int extra) {
                            return false;
                        }

                        @Override
                        public void onSeekComplete(IMediaPlayer mp) {
                        }

                        @Override
                        public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
                        }

                        @Override
                        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                        }

                        // BUFFERING_START and code 10005 show the spinner; BUFFERING_END and code
                        // 3 hide it. Other codes leave it as it is. Returning false leaves the
                        // event unhandled here.
                        @Override
                        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                            if (getProgressBar(VideoPlayerActivity.this) != null) {
                                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START || what == 10005) {
                                    getProgressBar(VideoPlayerActivity.this).setVisibility(View.VISIBLE);
                                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END || what == 3) {
                                    getProgressBar(VideoPlayerActivity.this).setVisibility(View.GONE);
                                }
                            }
                            return false;
                        }

                        // Unlike the VLC listener, there is no early-end check, so any completion
                        // saves progress and chains.
                        @Override
                        public void onCompletion(IMediaPlayer mp) {
                            String timeStringpres = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getCurrentPosition());
                            String timeStringpresurerntt = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getDuration());

                            new StringBuilder().append("OnEndedReached: getCurrentProgress:").append(purpleVideoView.getCurrentPosition());
                            new StringBuilder().append("OnEndedReached: getCurrentProgress====:").append(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getCurrentPosition()));
                            new StringBuilder().append("OnEndedReached: getEndtime:").append(purpleVideoView.getDuration());
                            new StringBuilder().append("OnEndedReached: getEndtime:==").append(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getDuration()));

                            timeStringpres.equalsIgnoreCase(timeStringpresurerntt);
                            new StringBuilder().append("OnEndedReached: pos before:").append(getEpisodeIndex(VideoPlayerActivity.this));
                            new StringBuilder().append("OnEndedReached: pos after:").append(getEpisodeIndex(VideoPlayerActivity.this));

                            // Saves progress and blocks later saveWatchHistory calls before moving
                            // on.
                            callLoadWatchedHistory(VideoPlayerActivity.this);
                            if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                                setEpisodeIndex(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) + 1);
                                if (getEpisodes(VideoPlayerActivity.this).size() > getEpisodeIndex(VideoPlayerActivity.this)) {
                                    String streamId;
                                    SeriesInfoModel.Episodes episode = getEpisodes(VideoPlayerActivity.this).get(getEpisodeIndex(VideoPlayerActivity.this));
                                    String episodeUrl = episode.getSeries_id();
                                    if (episodeUrl.contains("http")) {
                                        streamId = episodeUrl;
                                    } else {
                                        streamId = episode.getId();
                                        episodeUrl = CommonMethods.buildStreamUrl(getActivity(VideoPlayerActivity.this), getConnectionInfo(VideoPlayerActivity.this), "series", episode.getId(), episode.getContainer_extension(), "", "");
                                    }
                                    MovieSeriesListFragment.markEpisodeWatched(episode, getConnectionInfo(VideoPlayerActivity.this), null, getActivity(VideoPlayerActivity.this), getEpisodeIndex(VideoPlayerActivity.this));
                                    String ep_name = episode.getTitle();
                                    PlayerModel model = new PlayerModel();
                                    model.setMedia_name(ep_name);
                                    model.setMedia_url(episodeUrl);
                                    model.setUser_agent(null);
                                    model.setWhat(playerType);
                                    Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                    intent.putExtra("player_model", model);
                                    intent.putExtra("whatfrom", "seriesseasons");
                                    intent.putExtra("Stream_ids", streamId);
                                    intent.putExtra("isSwitchPlayer", isSwitchPlayer);
                                    intent.putExtra("isSwitchToVlc", true);
                                    intent.putExtra("switchedPlayer", getStreamTypeLabel());
                                    intent.putExtra("catchUpPosition", catchUpPosition);
                                    Gson gson1 = new Gson();

                                    List<SeriesInfoModel.Episodes> items = new ArrayList<>();

                                    for (int i = 0; i < getEpisodes(VideoPlayerActivity.this).size(); i++) {
                                        if (getEpisodes(VideoPlayerActivity.this).get(i) != null) {
                                            items.add(getEpisodes(VideoPlayerActivity.this).get(i));
                                        }
                                    }
                                    String mediaList = gson1.toJson(items);
                                    Bundle bundledata = new Bundle();
                                    String connectionInfoModel = gson1.toJson(getConnectionInfo(VideoPlayerActivity.this));
                                    MyApplication.getInstance().setMediaList(mediaList);
                                    bundledata.putString("connectionInfoModel1", connectionInfoModel);
                                    intent.putExtra("bundledata", bundledata);
                                    intent.putExtra("position", getEpisodeIndex(VideoPlayerActivity.this));
                                    startActivity(intent);
                                }
                                // Finishes whether or not another episode was launched.
                                finish();

                            } else if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
                                if (catchupShows != null && !catchupShows.isEmpty()) {
                                    catchUpPosition++;
                                    if (catchupShows.size() > catchUpPosition) {
                                        CatchupShowModel catchupmodel = catchupShows.get(catchUpPosition);
                                        long startupTimestamp = Long.parseLong(catchupmodel.getStart_timestamp());
                                        long endupTimestamp = Long.parseLong(catchupmodel.getStop_timestamp());
                                        long durationInMinutes = (endupTimestamp - startupTimestamp) / 60;
                                        String startTimestamp = UtilMethods.formatDateString(catchupmodel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                                        String url = CatchupShowsFragment.buildCatchupUrl(getConnectionInfo(getActivity(VideoPlayerActivity.this)), catchupmodel, startTimestamp, durationInMinutes);
                                        PlayerModel model = new PlayerModel();
                                        model.setMedia_name(catchupmodel.getProgramTitle());
                                        model.setMedia_url(url);
                                        model.setWhat(getPlayerModel(VideoPlayerActivity.this).getWhat());
                                        Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                        intent.putExtra("player_model", model);
                                        intent.putExtra("whatfrom", "catchup");
                                        Gson gson1 = new Gson();
                                        Bundle bundledata = new Bundle();
                                        String connectionInfoModel = gson1.toJson(getConnectionInfo(getActivity(VideoPlayerActivity.this)));
                                        bundledata.putString("connectionInfoModel1", connectionInfoModel);
                                        intent.putExtra("bundledata", bundledata);
                                        intent.putExtra("Stream_ids", catchupmodel.getStream_id());
                                        intent.putExtra("catchUpPosition", catchUpPosition);
                                        getActivity(VideoPlayerActivity.this).startActivity(intent);
                                    }
                                    finish();

                                }
                            } else {
                                finish();
                            }

                        }
                    });
                } else {
                    // The ExoPlayer branch creates the player if needed and starts playing as soon
                    // as the media is set. It resumes from history when there is one, and wires
                    // the seek bar to seek in milliseconds.
                    liveBadgeText.setText(playerModel.getMedia_name());

                    if (vlcPlayer != null) {
                        vlcPlayer.setVisibility(View.GONE);
                    }
                    if (purpleVideoView != null) {
                        purpleVideoView.setVisibility(View.GONE);
                    }
                    if (playerView != null) {
                        playerView.setVisibility(View.VISIBLE);
                    }
                    infoView.setVisibility(View.VISIBLE);
                    // initPlayer2 also creates controlsHandler, which the resume path below needs.
                    if (exoPlayer == null) {
                        initPlayer2();
                    }
                    exoPlayer.setPlayWhenReady(true);
                    playPauseButton.requestFocus();
                    scheduleOverlayHide();
                    Uri mediaUriNew;

                    mediaUriNew = Uri.parse(playerModel.getMedia_url());

                    // The custom cache key is the adaptive MIME type inferred from the URI. A URL
                    // ending in .m3u8 gives the HLS type; a progressive file gives null.
                    String id = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(mediaUriNew, null));
                    PlaybackItem.Builder itemx = new PlaybackItem.Builder();
                    // A fixed fallback agent is used when the header map has no User-Agent.
                    String exoAgent = headerMap.containsKey("User-Agent") ? headerMap.get("User-Agent") : "tesss";
                    itemx.setUri(mediaUriNew)
                            .setDataSourceFactory(new DataSourceConfig.Builder()
                                    .setUserAgent(exoAgent).build())
                            .setCustomCacheKey(id);
                    // resetPosition is true, so playback starts at 0 before any resume seek below.
                    exoPlayer.setMediaSource(itemx.build(), true);
                    exoPlayer.prepare();


                    // The built-in controller stays hidden because the activity draws its own
                    // control bar.
                    if (playerView != null) {
                        playerView.hideController();
                    }


                    // resume a watched item two seconds before the saved position
                    if (isMediaHistoryNotEmpty &&
                        historyList.get(0).getCurrentlyplayedlength() != null &&
                        !historyList.get(0).getCurrentlyplayedlength().equalsIgnoreCase("") &&
                        exoPlayer != null && !buffering) {
                        buffering = true;

                        if (exoPlayer != null) {
                            exoPlayer.seekTo(Long.parseLong(historyList.get(0).getCurrentlyplayedlength()) - 2000);

                            // Refreshes the time label 200 ms after the resume seek instead of
                            // waiting for the ticker.
                            controlsHandler.removeCallbacks(progressRunnable);
                            controlsHandler.postDelayed(progressRunnable, 200);
                            scheduleOverlayHide();
                        }
                    }

                    // The seek bar's maximum is the duration in ms, so progress is a position in
                    // ms.
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only user drags seek. Programmatic setProgress calls from the ticker
                            // are ignored, so the player is not seeked in a loop.
                            if (fromUser && getExoPlayer(VideoPlayerActivity.this) != null) {
                                // 1. Set player position immediately
                                getExoPlayer(VideoPlayerActivity.this).seekTo(progress);

                                // 2. Immediately restart runnable to update UI
                                getControlsHandler(VideoPlayerActivity.this).removeCallbacks(getProgressRunnable(VideoPlayerActivity.this));
                                getControlsHandler(VideoPlayerActivity.this).postDelayed(getProgressRunnable(VideoPlayerActivity.this), 200);

                                // 3. Sync all UI states
                                callRefreshPlayerState(VideoPlayerActivity.this);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Used as the countdown ring's progress. startCountdown sets it to 100, and each tick
     * subtracts 25.
     */
    public int MAX_VOLUME;


    /**
     * Stores ExoPlayer's resize step under the catchup, series or movie key chosen from whatFrom,
     * after resetting the zoom.
     */
    public final void savePlaybackState(int appliedState) {
        cancelHideTimer();
        PreferenceStore manager = MyApplication.getInstance().getPrefManager();
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            manager.setAspectRatioLiveTvExo(appliedState);
        } else if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            manager.setAspectRatioSeriesExo(appliedState);
        } else {
            manager.setAspectRatioMovieExo(appliedState);
        }
    }


    /**
     * Callback of the quarter-duration timer. The delay value is ignored, and errors from playAds
     * are printed rather than thrown into RxJava.
     */
    public final void runDelayedAction(Long delayMillis) throws Exception {
        try {
            playAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Whichever engine starts first schedules playAds 5 s later. isScreenLocked stops later start
     * callbacks from scheduling again.
     */
    public final void onVideoStartedPlaying(String startedFrom) {
        if (!isScreenLocked) {
            isScreenLocked = true;
            // Posted on the main looper without being kept, so onDestroy cannot cancel it.
            new Handler(Looper.getMainLooper()).postDelayed(this::playAds, 5000L);
        }
    }


    /**
     * Reads every launch extra into fields. The player model and switch flag come first because
     * playerType depends on them. The origin, episode index, stream id, connection and series list
     * follow inside one try.
     */
    public final void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {

            // -1 means no catchup show is selected yet. playNextItem increments it before use, so
            // the first next show is index 0.
            catchUpPosition = intent.getIntExtra("catchUpPosition", -1);

            isSwitchPlayer = intent.getBooleanExtra("isSwitchPlayer", false);
            playerModel = intent.getParcelableExtra("player_model");
            if (playerModel != null) {
                playerType = playerModel.getWhat();
                mediaName = playerModel.getMedia_name();
            }

            // After a switch, switchedPlayer names the new engine. An empty or missing value falls
            // back to the model's own type.
            if (isSwitchPlayer) {
                playerType = getIntent().getStringExtra("switchedPlayer");
                if (playerType == null || playerType.isEmpty()) {
                    playerType = playerModel.getWhat();
                }
            }
            // Everything below shares one try. A failure here, such as having no bundledata extra
            // (which makes bundleExtra null), skips the rest and leaves connectionInfo null, so
            // startPlayback does nothing.
            try {
                if (intent.hasExtra("whatfrom")) {
                    whatFrom = intent.getStringExtra("whatfrom");
                } else {
                    whatFrom = "";
                }
                episodeIndex = intent.getIntExtra("position", -1);

                currentStreamId = intent.getStringExtra("Stream_ids");
                BaseBundle bundleExtra = intent.getBundleExtra("bundledata");
                Gson gson = new Gson();
                // The connection arrives as JSON under "connectionInfoModel1", the key every
                // relaunch in this class writes.
                if (bundleExtra.containsKey("connectionInfoModel1")) {
                    connectionInfo = gson.fromJson(bundleExtra.getString("connectionInfoModel1"), ConnectionInfoModel.class);
                }

                if (whatFrom != null && !whatFrom.equals("")) {
                    streamType = whatFrom;
                    if (streamType.equals("seriesseasons")) {
                        // The episode list comes from MyApplication rather than the intent.
                        // playNextItem, playEpisode and the end-of-media handlers store it there
                        // before relaunching.
                        String mediaListJson = MyApplication.getInstance().getMediaList();
                        if (mediaListJson != null && !mediaListJson.equals("")) {
                            Type arrayListType = new TypeToken<ArrayList<SeriesInfoModel.Episodes>>() {
                            }.getType();

                            episodes = gson.fromJson(mediaListJson, arrayListType);
                        }

                    } else if (whatFrom.equalsIgnoreCase("catchup")) {
                        // For catchup, currentStreamId is replaced by the model's media URL, overriding
                        // the "Stream_ids" extra read above.
                        currentStreamId = playerModel.getMedia_url();
                    }
                }
            } catch (Exception e) {
                // Malformed intent extras are ignored.
            }
        }
    }


    /**
     * Each call posts one 1 s tick, and each tick reschedules the next until the count reaches 0.
     * Starting from 5 and 100, the ticks show 4, 3, 2, 1, 0 and set the ring to 75, 50, 25 and 0.
     * At 0 the overlay hides.
     */
    public final void scheduleCountdownTick() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MAX_RETRY_COUNT--;
                getCountdownText(VideoPlayerActivity.this).setText("" + MAX_RETRY_COUNT);
                // The fifth tick yields -25, which is not applied to the ring.
                MAX_VOLUME = MAX_VOLUME - 25;
                if (MAX_VOLUME >= 0) {
                    getCircularProgressBar(VideoPlayerActivity.this).setProgressWithAnimation(MAX_VOLUME);
                }
                if (MAX_RETRY_COUNT != 0) {
                    scheduleCountdownTick();
                } else {
                    getAdsOverlay(VideoPlayerActivity.this).setVisibility(View.GONE);
                }
            }
        }, 1000L);
    }


    /**
     * Logs the current focus and task id. The context must be an Activity; a failed cast is caught
     * and printed.
     */
    public final void logCurrentFocus(Context context, Long time) throws Exception {
        if (context != null) {
            try {
                UtilMethods.logMessage("checking curr focus:", String.valueOf(((Activity) context).getCurrentFocus()));
                UtilMethods.logMessage("checking curr focus:", String.valueOf(((Activity) context).getTaskId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Restarts the control auto-hide when the back button gains focus.
     */
    public final void onFocusChangedShowControls(View v, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }


    /**
     * Shows the still-watching dialog for catchup content. It skips when the dialog is already up,
     * when the activity is finishing or destroyed, or while an ad plays. Confirming resumes
     * playback and re-arms the timer; cancelling finishes the activity.
     */
    public final void showExitDialog() {

        if (exitDialogShown || isFinishing() || isDestroyed()) {
            return;
        }
        // An ad in progress skips the dialog for now, and nothing here re-posts the timer.
        if (adsPlayer != null && adsPlayer.isAdsPlaying()) {
            return;
        }

        exitDialogShown = true;
        // Playback pauses while the dialog waits for an answer.
        pausePlayback();

        // The returned dialog is kept so dismissDialog can close it in onPause or onDestroy.
        dialog = DialogUtils.showStillWatchingDialog(this, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                setExitDialogShown(VideoPlayerActivity.this, false);
                callPhoneExoResumed(VideoPlayerActivity.this);
                callScheduleCatchupUpdate(VideoPlayerActivity.this);
            }

            @Override
            public void onCancel(Dialog dialog) {
                setExitDialogShown(VideoPlayerActivity.this, false);
                VideoPlayerActivity.this.finish();
            }

        });
    }


    /**
     * The VLC and purple engines toggle their own controls. ExoPlayer fades its bar out over 400
     * ms and then moves focus to infoView, or restores alpha 1 over 10 ms and then shows the bar.
     */
    public final void toggleControlsVisibility() {
        if (isVlcPlayer()) {
            vlcPlayer.toggleControls();
        } else if (isPurplePlayerType()) {
            purpleVideoView.toggleControls();
        } else {
            // A bar that is VISIBLE but still fading out counts as shown, so a quick second tap
            // starts the same fade again.
            if (controlsContainer != null && controlsContainer.getVisibility() == View.VISIBLE) {
                Optional.ofNullable(controlsContainer.animate())
                        .map(anim -> anim.alpha(0f))
                        .map(anim -> anim.setDuration(400L))
                        .ifPresent(anim -> anim.withEndAction(() -> {
                            controlsContainer.setVisibility(View.GONE);
                            getInfoView(VideoPlayerActivity.this).requestFocus();
                        }));
            } else {
                // The alpha must return to 1 here because the hide fade left it at 0.
                Optional.ofNullable(controlsContainer.animate())
                        .map(anim -> anim.alpha(1f))
                        .map(anim -> anim.setDuration(10L))
                        .ifPresent(anim -> anim.withEndAction(this::showControls));
                scheduleOverlayHide();
            }
        }
    }


    /**
     * Runs from onResume. It resumes the purple engine and ads, seeks VLCPlayer back, and either
     * rebuilds ExoPlayer after onStop or resumes the existing one. Both ExoPlayer paths seek to
     * the static position minus 2 s, so "10000" resumes at 8000.
     */
    public final void resumePlayback2() {

        // Resumes the purple engine whenever it exists, whichever engine type is active.
        if (purpleVideoView != null) {
            purpleVideoView.resume();
        }
        if (adsPlayer != null) {
            adsPlayer.resumeAds();
        }
        // Resume slightly before the saved position.
        if (vlcPlayer != null) {
            if (vlcPlayer.onResume()) {
                if (currentlyPlayedLength != null && !currentlyPlayedLength.isEmpty()) {
                    // currentlyPlayedLength is parsed as a position in milliseconds, so "65000" resumes
                    // VLC at 63000.
                    vlcPlayer.mMediaPlayer.setTime(Long.parseLong(currentlyPlayedLength) - 2000L);
                }
            }
        }
        // isSeeking means onStop released ExoPlayer, so a new player is built and started without
        // history.
        if (isSeeking) {
            isSeeking = false;
            if (!(isVlcPlayer()) && !isPurplePlayerType()) {
                initPlayer2();
                exoPlayer.setPlayWhenReady(true);
                // A null list skips the history resume seek and the skip-time seek, so only the
                // static position is used below.
                startPlayback(null);
                if (currentlyPlayedLength != null && !currentlyPlayedLength.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(currentlyPlayedLength) - 2000L);
                }
            }
            // Re-arms the control auto-hide 10 s later, after the rebuilt player has had time to
            // start.
            retryHandler.removeCallbacks(retryRunnable);
            retryHandler.postDelayed(retryRunnable, 10000L);
        } else {
            // Without a rebuild, the existing player and view simply continue.
            if (playerView != null && exoPlayer != null) {
                playerView.onResume();
                exoPlayer.setPlayWhenReady(true);
                if (currentlyPlayedLength != null && !currentlyPlayedLength.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(currentlyPlayedLength) - 2000L);
                }
            }
        }

    }


    /**
     * Records the duration as both a number and a string, then tries the skip-time seek. Zero or
     * negative durations, such as an unknown length, change nothing. The formatted string and the
     * isvlc argument are not used here.
     */
    public void updateDurationTime(String inminutes, long inmili, boolean isvlc) {
        if (inmili > 0L) {
            vodDurationMs = inmili;
            totalLength = String.valueOf(inmili);
            seekToSkipTime(inmili);
        }
    }


    /**
     * Seeks 30 s ahead from the current position and keeps focus on the button.
     */
    public final void seekForward() {
        if (exoPlayer != null) {
            exoPlayer.seekTo((int) exoPlayer.getCurrentPosition() + 30000);
            fastForwardButton.requestFocus();
        }
    }


    /**
     * True when isVod holds "true", ignoring case. playAds and initViews use it to pick "movie" or
     * "shows".
     */
    public boolean isMovie() {
        return ((isVod != null) && isVod.equalsIgnoreCase("true"));
    }


    /**
     * Disposes the ticker but keeps the reference. progressUpdate replaces it on the next start.
     */
    public final void disposeSubscription() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Each ticker tick updates the icon, seek bar and time label, bumps the ad counter, and stores
     * the position. It calls playNextItem when the formatted position equals the formatted
     * duration. Exceptions are printed so one bad tick does not end the subscription.
     */
    public final void updateProgress(Long aLong) throws Exception {
        try {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                playPauseButton.setImageResource(com.loottvpurple.main.purple.R.drawable.ic_pause);
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                currentTimeText.setText(getFormattedTime(exoPlayer.getCurrentPosition()));
                handleShowingNextScreenTime(getFormattedTime(exoPlayer.getCurrentPosition()), exoPlayer.getCurrentPosition(), false);
                String observerCurrTiming = getFormattedTime(exoPlayer.getCurrentPosition());
                String totalDuration = getFormattedTime(exoPlayer.getDuration());
                // Both strings round to whole seconds. For example, duration 1,234,400 and
                // position 1,233,700 both print "20:34", so chaining can start up to a second
                // before the true end. "00:00" means the duration is unknown and is skipped.
                if (totalDuration != null && observerCurrTiming != null && !totalDuration.equalsIgnoreCase("00:00")) {
                    if (totalDuration.equalsIgnoreCase(observerCurrTiming)) {
                        playNextItem();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays the next index through playEpisode, which ignores indexes outside the list.
     */
    public final void playNextEpisode() {
        playEpisode(episodeIndex + 1);
    }


    public final void onButtonFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }


    /**
     * Lets handleSubTitle open the track dialog again.
     */
    public final void onDialogDismissed(DialogInterface dialog) {
        dialogShowing = false;
    }


    /**
     * Sets the seek bar maximum to the duration in ms, updates the labels and skip-time check, and
     * starts the ticker for ExoPlayer. PlayerEventListener calls it on each READY state with
     * playWhenReady.
     */
    public final void updateDuration() {
        if (exoPlayer != null) {
            seekBar.setMax((int) exoPlayer.getDuration());
            durationText.setText(getFormattedTime(exoPlayer.getDuration()));
            updateDurationTime(getFormattedTime(exoPlayer.getDuration()), exoPlayer.getDuration(), false);
            // progressUpdate replaces any running ticker, so repeated READY states do not stack
            // subscriptions.
            if (isExoPlayer2()) {
                progressUpdate();
            }
        }
    }


    public final void onSettingsFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleOverlayHide();
    }


    /**
     * Routes every control button to onClick, except aspect, which gets a lambda that calls
     * toggleScaleMode directly.
     */
    public final void setupClickListeners() {
        if (playerView != null) {
            playerView.setOnClickListener(this);
        }
        rewindButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
        if (prevEpisodeButton != null) {
            prevEpisodeButton.setOnClickListener(this);
        }
        if (nextEpisodeButton != null) {
            nextEpisodeButton.setOnClickListener(this);
        }
        audioTrackButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        subtitleButton.setOnClickListener(this);

        switchPlayerButton.setOnClickListener(this);

        // applySavedResizeMode relies on performClick reaching this lambda.
        aspectButton.setOnClickListener(view -> toggleScaleMode(view));
    }


    /**
     * Resets the countdown to 5 seconds and the ring to 100, draws the ring full, then starts the
     * 1 s ticks.
     */
    public final void startCountdown() {
        MAX_RETRY_COUNT = 5;
        MAX_VOLUME = 100;

        adsOverlay.setVisibility(View.VISIBLE);
        countdownText.setText("" + MAX_RETRY_COUNT);
        circularProgressBar.setProgressMax(100f);
        circularProgressBar.setRoundBorder(true);
        circularProgressBar.setStartAngle(360f);
        circularProgressBar.animateProgress(100f, 1000L);

        scheduleCountdownTick();
    }


    /**
     * Shows the spinner for true and removes it from layout for false.
     */
    public final void setLoadingVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Saves each purple aspect change through saveLastPosition and restores the saved index.
     */
    public final void setupAspectRatio() {
        if (purpleVideoView == null) return;

        purpleVideoView.setOnAspectRatioChangeListener(index -> saveLastPosition(index));

        int lastPath = getSavedIndex();

        // Only indexes above 0 are restored, so a saved 0 leaves the engine's default.
        if (lastPath > 0) purpleVideoView.setAspectRatioIndex(lastPath);
    }


    /**
     * Shows previous and next only for series lists with more than one episode. For example, with
     * 4 episodes, index 0 shows only next and index 3 shows only previous. An index of -1 shows
     * next but not previous.
     */
    public final void updateEpisodeNavigation() {
        boolean isSeries = isSeriesEpisodeList();
        boolean hasPrevious = isSeries && episodeIndex > 0;
        // The last index in the list hides next.
        boolean hasNext = isSeries && episodeIndex < episodes.size() - 1;

        if (prevEpisodeButton != null) prevEpisodeButton.setVisibility(hasPrevious ? View.VISIBLE : View.GONE);
        if (nextEpisodeButton != null) nextEpisodeButton.setVisibility(hasNext ? View.VISIBLE : View.GONE);

        // VLCPlayer draws its own buttons and receives the flags plus callbacks to playPrevious
        // and playNextEpisode.
        if (vlcPlayer != null) {
            vlcPlayer.setEpisodeNavigation(hasPrevious, hasNext, () -> playPrevious(), () -> playNextEpisode());
        }

        if (purpleVideoView != null) purpleVideoView.setPrevNextButton(hasPrevious, hasNext);
    }


    /**
     * Restarts the control auto-hide when the aspect button gains focus.
     */
    public final void onNavFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleOverlayHide();
    }

    private static final String TAG = "VideoPlayerActivity123_";


    /**
     * Plays a VAST ad through adsPlayer unless the user is purchase-subscribed. The isBright
     * preference selects between two argument sets. Both require a remote config app mode and an
     * initialized ad player. The arguments depend on VOD versus other content, the connection's
     * active code or MAC key, and the preference flags.
     */
    public final void playAds() {
        String appContent;
        String maxWidthHeight;
        String limitAdsBy;
        String limitPlayerResolution;
        String deviceName;
        // A missing WebView is only logged; the ad request below still proceeds.
        if (!AdsPlayerVast.webViewChecker.webViewEnabled()) {
            DeviceInfoKt.getAnalytics().logEvent("VIDEO_PLAYER_ADS","VOD/SERIES webview not found");
        }
        // A missing ad player or a purchased subscription skips ads entirely.
        if (adsPlayer != null && !MyApplication.getInstance().getPrefManager().isPurchasedSubscribed()) {
            // isBright false leads to the connection- and preference-dependent argument sets; true
            // leads to the fixed set further down.
            if (!MyApplication.getInstance().getPrefManager().isBright()) {
                if (remoteConfig != null && remoteConfig.getApp_mode() != null) {

                    // An ad player that is not initialized skips ads without retrying.
                    if (adsPlayer.isInitialized()) {
                        // The branch depends on whether isVod holds the text "true",
                        // ignoring case. The second and third arguments differ per path, together
                        // with the two quality strings and the label.
                        if (isVod.equalsIgnoreCase("true")) {
                            // connectionInfo must be non-null here, which readIntentData sets from
                            // the bundle.
                            if (connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
                                if (MyApplication.getInstance().getPrefManager().isActiveCodeEnablesAds()) {
                                    if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                                        limitAdsBy = "hd";
                                        limitPlayerResolution = "hd";
                                        deviceName = "Videoplayer 1.0";
                                    } else {
                                        limitAdsBy = "lv";
                                        limitPlayerResolution = "hd";
                                        deviceName = "Videoplayer 1.1";
                                    }
                                    maxWidthHeight = limitAdsBy;
                                    appContent = deviceName;
                                    adsPlayer.playHaNaBen(false, "true", "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", maxWidthHeight, limitPlayerResolution, appContent, UtilMethods.getDeviceName(activity));
                                } else {
                                    adsPlayer.playHaNaBen(false, "false", "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.2", UtilMethods.getDeviceName(activity));
                                }
                            } else if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                                adsPlayer.playHaNaBen(false, "true", "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.3", UtilMethods.getDeviceName(activity));
                            } else {
                                adsPlayer.playHaNaBen(false, "true", "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", "lv", "hd", "Videoplayer 1.4", UtilMethods.getDeviceName(activity));
                            }
                        } else if (connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
                            // Non-VOD content repeats the same preference checks as the VOD path
                            // with its own strings.
                            if (MyApplication.getInstance().getPrefManager().isActiveCodeEnablesAds()) {
                                if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                                    maxWidthHeight = "true";
                                    limitAdsBy = "hd";
                                    limitPlayerResolution = "hd";
                                    deviceName = "Videoplayer 1.5";
                                } else {
                                    maxWidthHeight = "false";
                                    limitAdsBy = "lv";
                                    limitPlayerResolution = "hd";
                                    deviceName = "Videoplayer 1.6";
                                }
                                appContent = deviceName;
                                adsPlayer.playHaNaBen(false, maxWidthHeight, "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", limitAdsBy, limitPlayerResolution, appContent, UtilMethods.getDeviceName(activity));
                            } else {
                                adsPlayer.playHaNaBen(false, "true", "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.7", UtilMethods.getDeviceName(activity));
                            }
                        } else if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                            adsPlayer.playHaNaBen(false, "true", "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.8", UtilMethods.getDeviceName(activity));
                        } else {
                            adsPlayer.playHaNaBen(false, "true", "true", false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", "lv", "lv", "Videoplayer 1.9", UtilMethods.getDeviceName(activity));
                        }
                    }
                }
            } else if (this.remoteConfig != null) {

                // The two branches differ only in the label string passed last but one.
                if (this.remoteConfig.getApp_mode() != null) {
                    if (adsPlayer.isInitialized()) {
                        if (isVod.equalsIgnoreCase("true")) {
                            maxWidthHeight = "true";
                            limitAdsBy = "true";
                            limitPlayerResolution = "hd";
                            deviceName = "hd";
                            appContent = "Videoplayer 1.10";
                        } else {
                            maxWidthHeight = "true";
                            limitAdsBy = "true";
                            limitPlayerResolution = "hd";
                            deviceName = "hd";
                            appContent = "Videoplayer 1.11";
                        }
                        this.adsPlayer.playHaNaBen(false, maxWidthHeight, limitAdsBy, false, isMovie() ? "movie" : "shows", isMovie() ? "movie" : "shows", limitPlayerResolution, deviceName, appContent, UtilMethods.getDeviceName(this.activity));
                    }
                }
            }
        }
    }


    /**
     * Despite its name, this only applies the app locale to the activity.
     */
    public final void handleBackPress() {
        LocaleHelper.applyLocale(activity);
    }


    /**
     * Compares against EXO_PLAYER_TYPE, unlike isExoPlayer2, which uses EXO_PLAYER. In this class,
     * only showPlayerTypeMessage uses this method.
     */
    public boolean isExoPlayer() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.EXO_PLAYER_TYPE);
    }


    /**
     * Restarts the control auto-hide when play/pause gains focus.
     */
    public final void onControlFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }


    public final void onSeekControlFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }


    // Picks the stored preference that belongs to the current content type.
    public final int getSettingForContentType() {
        // applySavedResizeMode applies values 1 to 3 and ignores any other value.
        PreferenceStore prefManager = MyApplication.getInstance().getPrefManager();
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            return prefManager.getCatchupSetting();
        }
        if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            return prefManager.getSeriesSetting();
        }
        return prefManager.getDefaultSetting();
    }


    /**
     * Pausing clears keep-screen-on, stops the ticker and shows the play icon. Playing sets
     * keep-screen-on and shows the pause icon. Focus stays on play/pause either way.
     */
    public final void togglePlayPause() {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            disposeSubscription();
            playPauseButton.setImageResource(R.drawable.ic_play);
            playPauseButton.requestFocus();
        } else if (exoPlayer != null) {
            // The ticker is not restarted here; it restarts when PlayerEventListener sees READY
            // with playWhenReady.
            exoPlayer.setPlayWhenReady(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            playPauseButton.requestFocus();
        }
    }


    /**
     * True when playerType names the VLCPlayer engine. A null playerType counts as no match.
     */
    public boolean isVlcPlayer() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.VLC_PLAYER_TYPE);
    }


    // Jumps back ten seconds.
    public final void seekBackward() {
        // Skipped while the duration is zero.
        if (exoPlayer != null && exoPlayer.getDuration() != 0L) {
            exoPlayer.seekTo((int) exoPlayer.getCurrentPosition() - 10000);
            rewindButton.requestFocus();
        }
    }


    /**
     * Saves progress into the existing history row on a background thread and forgets the history,
     * so a second call finds nothing to save. Catchup and empty history save nothing, but still
     * block saveWatchHistory.
     */
    public final void loadWatchedHistory() {
        // Set before any early return, so saveWatchHistory does nothing afterwards even when
        // nothing was saved here.
        historyRequested = true;
        if ("catchup".equalsIgnoreCase(whatFrom)) return; // catchup progress is not saved

        if (watchHistory == null || watchHistory.isEmpty()) return;

        // The uid is read before watchHistory is nulled, so the thread writes to the right row.
        long uid = watchHistory.get(0).getUid();

        // Clear memory immediately
        watchHistory = null;
        lastPosition = -1L;

        // Save progress on a background thread
        Context appContext = getApplicationContext();
        // A plain thread with no handle, so it cannot be cancelled from onDestroy.
        new Thread(() -> saveWatchProgress(appContext, uid)).start();
    }

    /**
     * Writes the last reported position into the history row with the given uid.
     */
    public final void saveWatchProgress(Context context, long uid) {
        // With no recorded position, the row is left unchanged.
        if (currentlyPlayedLength != null && !currentlyPlayedLength.isEmpty()) {
            ContentRepository.init(context).updateWatchedHistory(currentlyPlayedLength, uid);
        }
    }


    /**
     * Announces the engine only after a switch. The title hides 3 s later.
     */
    public final void showPlayerTypeMessage() {
        if (isSwitchPlayer) {
            if (isExoPlayer()) {
                showTitle("Playing with Exo Player");
            } else if (isVlcPlayer()) {
                showTitle("Playing with VLC Player");
            } else if (isPurplePlayerType()) {
                showTitle("Playing with Purple Player");
            }
        }
    }


    /**
     * Turns the screen on and keeps it on, then takes a partial wake lock. Failures are caught so
     * playback still starts.
     */
    public final void acquireWakeLock() {
        keepScreenOn();
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, "My :Tag");
                // Not reference counted, so one release frees it however many times it was
                // acquired.
                wakeLock.setReferenceCounted(false);
                // The 60 s timeout releases the lock on its own if onDestroy never runs.
                wakeLock.acquire(60000L);
            }
        } catch (Exception e) {
            new StringBuilder().append("setwakeLock: catch:").append(e.getMessage());
        }
    }


    /**
     * Counts seconds of playback into the stored VAST VOD duration. Each new formatted time adds
     * 1, and a repeated string adds nothing. For example, "00:05", "00:05", "00:06" add 1, 0 and
     * 1. The ticker and progressRunnable can pass the same second twice without double-counting.
     */
    public void handleShowingNextScreenTime(String currentTimeOfecoMediafiers, long position, boolean isvlcplayer) {
        // Zero or negative positions are ignored, so neither the counter nor currentlyPlayedLength
        // changes.
        if (position > 0) {
            if (!pendingAction.isEmpty()) {
                // a time was stored before
                if (!pendingAction.equalsIgnoreCase(currentTimeOfecoMediafiers)) {
                    pendingAction = currentTimeOfecoMediafiers;
                    UtilMethods.log(TAG, "handleCurrentTime: ------------------:");
                    UtilMethods.log(TAG, "handleCurrentTime: inminutes:" + currentTimeOfecoMediafiers);
                    UtilMethods.log(TAG, "handleCurrentTime: inmili:" + position);
                    UtilMethods.log(TAG, "handleCurrentTime: isvlc:" + isvlcplayer);
                    int dur = helper.getVastAdsVodDuration();
                    UtilMethods.log(TAG, "handleCurrentTime: dur:" + dur);
                    dur = dur + 1;
                    UtilMethods.log(TAG, "handleCurrentTime: dur+1:" + dur);
                    helper.setVastAdsVodDuration(dur);
                    UtilMethods.log(TAG, "handleCurrentTime: ------------------:");
                }
                else {
                    // previous time is matched with current time
                    UtilMethods.log(TAG, "handleCurrentTime: ------------------:");
                    UtilMethods.log(TAG, "handleCurrentTime: previouslyStoredTime is matched with current:" + currentTimeOfecoMediafiers + "--- previouslyStoredTime:" + pendingAction);
                    UtilMethods.log(TAG, "handleCurrentTime: ------------------:");

                }
            }
            else {
                // first time, nothing stored yet
                pendingAction = currentTimeOfecoMediafiers;
                UtilMethods.log(TAG, "handleCurrentTime: ------------------:");
                UtilMethods.log(TAG, "handleCurrentTime: inminutes:" + currentTimeOfecoMediafiers);
                UtilMethods.log(TAG, "handleCurrentTime: inmili:" + position);
                UtilMethods.log(TAG, "handleCurrentTime: isvlc:" + isvlcplayer);
                int dur = helper.getVastAdsVodDuration();
                UtilMethods.log(TAG, "handleCurrentTime: dur:" + dur);
                dur = dur + 1;
                UtilMethods.log(TAG, "handleCurrentTime: dur+1:" + dur);
                helper.setVastAdsVodDuration(dur);
                UtilMethods.log(TAG, "handleCurrentTime: ------------------:");


            }
            // The position is stored as a decimal string of milliseconds for saving and resuming.
            currentlyPlayedLength = String.valueOf(position);
        }
    }


    /**
     * Plays the previous index through playEpisode, which ignores -1.
     */
    public final void playPrevious() {
        playEpisode(episodeIndex - 1);
    }


    /**
     * true means an ad is taking over: content is muted, hidden and paused. false means the ad
     * finished: the ad view's player is released, content is shown, unmuted and resumed, and
     * isAdPlaying is set.
     */
    public final void pauseLivePlayer(boolean isPause) {
        // Releasing the ad view's player on resume frees the decoder before content restarts.
        if (!isPause) {
            try {
                if (adPlayerView != null) {
                    adPlayerView.setVisibility(View.GONE);
                    adPlayerView.setBackground(null);
                    if (adPlayerView.getPlayer() != null) {
                        adPlayerView.getPlayer().setPlayWhenReady(false);
                        adPlayerView.getPlayer().release();
                        adPlayerView.setPlayer(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ExoPlayer is muted as well as paused, so no content audio leaks under the ad.
        if (isExoPlayer2()) {
            if (exoPlayer != null) {
                exoPlayer.setVolume(isPause ? 0f : 1f);
                if (playerView != null) {
                    playerView.setVisibility(isPause ? View.GONE : View.VISIBLE);
                }
                exoPlayer.setPlayWhenReady(!isPause);
                // After restoring ExoPlayer content, the method returns, skipping the other engine
                // branches.
                if (!isPause) {
                    isAdPlaying = true;
                    adPlayerView.setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    isDestroyed();
                    return;
                }
            }
        } else if (isVlcPlayer()) {
            if (vlcPlayer != null) {

                if (isPause) {
                    // Posted to the view's queue so the VLCPlayer changes run on its UI thread
                    // after pending layout.
                    vlcPlayer.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (getVlcPlayer(VideoPlayerActivity.this) != null) {
                                    getVlcPlayer(VideoPlayerActivity.this).hideShowPlayer(true);
                                    getVlcPlayer(VideoPlayerActivity.this).setVisibility(View.GONE);
                                    if (getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).isPlaying()) {
                                        getVlcPlayer(VideoPlayerActivity.this).pause();

                                    }
                                    if (getVlcPlayer(VideoPlayerActivity.this) != null) {
                                        getVlcPlayer(VideoPlayerActivity.this).setBackgroundColor(Color.BLACK);
                                        getVlcPlayer(VideoPlayerActivity.this).disableVolume();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Content returns in front of the ad views with volume restored.
                    isAdPlaying = true;
                    adPlayerView.setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    new StringBuilder().append("isVlc pauseLivePlayer: called  ........3:").append(isPause);
                    if (vlcPlayer != null) {
                        vlcPlayer.setVisibility(View.VISIBLE);
                        vlcPlayer.bringToFront();
                        vlcPlayer.hideShowPlayer(false);
                    }
                    // A destroyed activity does not restart VLCPlayer.
                    if (isDestroyed()) return;
                    if (vlcPlayer != null) {
                        vlcPlayer.start();
                        vlcPlayer.enableVolume();
                    }

                }

            } else {
                isAdPlaying = true;
            }
        } else if (isPurplePlayerType()) {
            // The purple engine follows the same pattern: a posted pause that hides and mutes, or
            // an immediate restart that shows and unmutes.
            if (purpleVideoView != null) {
                if (isPause) {
                    purpleVideoView.post(new Runnable() {
                        @Override
                        public void run() {
                            purpleVideoView.setVisibility(View.GONE);
                            purpleVideoView.disableVolume();
                            purpleVideoView.pause();
                        }
                    });
                } else {
                    isAdPlaying = true;
                    adPlayerView.setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    purpleVideoView.setVisibility(View.VISIBLE);
                    purpleVideoView.bringToFront();
                    purpleVideoView.start();
                    purpleVideoView.enableVolume();

                }
            } else {
                isAdPlaying = true;
            }
        }
    }




    /**
     * Reads the purple aspect-ratio index for the catchup, series or movie key, the same keys
     * saveLastPosition writes.
     */
    public final int getSavedIndex() {
        PreferenceStore prefStore = MyApplication.getInstance().getPrefManager();
        int index;
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            index = prefStore.getAspectRatioLiveTvPurple();
        } else if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            index = prefStore.getAspectRatioSeriesPurple();
        } else {
            index = prefStore.getAspectRatioMoviePurple();
        }
        return index;
    }


    /**
     * The check used for every ExoPlayer-specific path in this class. A null playerType counts as
     * no match.
     */
    public boolean isExoPlayer2() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.EXO_PLAYER);
    }


    /**
     * Finds the title view lazily if initViews has not bound it, shows the text, and schedules it
     * to hide 3 s later.
     */
    public void showTitle(@NonNull String title) {
        if (playerTitleText == null) {
            playerTitleText = findViewById(com.loottvpurple.main.purple.R.id.txtPlayerTitle);
        }
        playerTitleText.setVisibility(View.VISIBLE);
        playerTitleText.setText(title);
        scheduleControlsHide();
    }


    /**
     * Adds the engine's view to playerContainer and restores its saved aspect ratio. A playerType
     * that matches none of the three falls back to a VLCPlayer view.
     */
    public final void initPlayer4() {
        if (isExoPlayer2()) {
            playerView = new PlayerView(activity);
            playerContainer.addView(playerView);
            playerView.setBackgroundColor(Color.parseColor("#000000"));
            playerView.setShowBuffering(0);
            // The activity draws its own controls, so PlayerView's controller is turned off.
            playerView.setUseController(false);
        } else if (isVlcPlayer()) {
            vlcPlayer = new VLCPlayer(activity);
            playerContainer.addView(vlcPlayer);
            setupAspectRatioListener();
        } else if (isPurplePlayerType()) {
            purpleVideoView = new PurpleVideoView(activity);
            playerContainer.addView(purpleVideoView);
            setupAspectRatio();
        } else {
            // The fallback builds a VLCPlayer view even though isVlcPlayer is false, so initViews
            // then builds an ExoPlayer for it.
            vlcPlayer = new VLCPlayer(activity);
            playerContainer.addView(vlcPlayer);
            setupAspectRatioListener();
        }
    }


    /**
     * Removes any pending hide and posts a fresh 5 s one, so every call extends the visible time.
     */
    public final void scheduleOverlayHide() {
        cleanupHandler.removeCallbacks(cleanupRunnable);
        cleanupHandler.postDelayed(cleanupRunnable, 5000);
    }


    /**
     * Pauses the active engine. The still-watching dialog calls it.
     */
    public final void pausePlayback() {
        if (isVlcPlayer()) {
            if (vlcPlayer != null) vlcPlayer.pause();
        } else if (isPurplePlayerType()) {
            if (purpleVideoView != null) purpleVideoView.pause();
        } else {
            if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
        }
    }


    /**
     * Looks up saved history for the stream in the background, then picks how to start. With no
     * history, playback starts fresh. With history, a switch resumes; otherwise a remembered
     * "startover" starts fresh, any other remembered choice resumes when PlaybackUtils allows, and
     * no remembered choice asks with a dialog. episodeNumber receives the connection uid from
     * startPlayback.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadHistory(String url, String getMedia_url, long episodeNumber) {
        isFromNotification = false;
        historyRequested = false;
        isControlsVisible = false;
        // An empty or null URL or stream id skips the query. watchHistory keeps its earlier value,
        // which is null on a first launch.
        boolean invalidInput = (getMedia_url == null
                || getMedia_url.equalsIgnoreCase("")
                || url == null
                || url.equalsIgnoreCase(""));
        // Callbacks reach the activity through static accessors, and onPostExecute runs on the
        // main thread.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (watchHistory != null && !watchHistory.isEmpty()) {
                    // The matched row's uid is kept in lastPosition so saveWatchHistory can update
                    // that row.
                    setLastPosition(VideoPlayerActivity.this, watchHistory.get(0).getUid());
                    setFromNotification(VideoPlayerActivity.this, true);
                    // A switch resumes at once, so changing engines does not ask again.
                    if (isSwitchPlayer) {
                        callUpdateEpisodeList(VideoPlayerActivity.this, watchHistory);
                    } else {
                        // A remembered answer avoids the dialog. rememberedChoice must be non-null
                        // here.
                        if (MyApplication.getInstance().getPrefManager().isUserRemembred()) {
                            String rememberedChoice = MyApplication.getInstance().getPrefManager().getRememberedChoice();
                            boolean handleAsStartOver = rememberedChoice.equalsIgnoreCase("startover");
                            callUpdateEpisodeList(VideoPlayerActivity.this,
                                    (!handleAsStartOver && PlaybackUtils.canResume()) ? watchHistory : null);
                        } else {
                            // An empty title falls back to the alert string.
                            String title = mediaName.equalsIgnoreCase("")
                                    ? getActivity(VideoPlayerActivity.this).getResources()
                                    .getString(com.loottvpurple.main.purple.R.string.str_alert)
                                    : mediaName;
                            String message = getActivity(VideoPlayerActivity.this).getResources()
                                    .getString(com.loottvpurple.main.purple.R.string.resume_instruction);
                            DialogUtils.showResumeDialog(getActivity(VideoPlayerActivity.this), title, message, PlaybackUtils.getPositiveLabel(), new DialogCallbacks.DialogActionListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    callUpdateEpisodeList(VideoPlayerActivity.this, watchHistory);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    callUpdateEpisodeList(VideoPlayerActivity.this, null);
                                }
                            });
                        }
                    }
                } else {
                    // No saved row means saveWatchHistory will insert a new one.
                    setFromNotification(VideoPlayerActivity.this, false);
                    callUpdateEpisodeList(VideoPlayerActivity.this, null);
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // The query runs only for valid input, off the main thread.
                if (!invalidInput) {
                    watchHistory = ContentRepository.init(VideoPlayerActivity.this)
                            .getWatchedHistory(episodeNumber, url);
                }
                return null;
            }
        }.execute();
    }


    /**
     * Closes the still-watching dialog if it is up and clears the flag, so the dialog can appear
     * again after a resume.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        // Cleared even when no dialog was showing.
        exitDialogShown = false;
    }


    /**
     * Arms the still-watching dialog for catchup content after the preference timeout. The pending
     * post is removed first, so each call restarts the wait; key presses and touches keep pushing
     * it back.
     */
    public final void scheduleCatchupUpdate() {
        catchupHandler.removeCallbacks(catchupRunnable);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!"catchup".equalsIgnoreCase(whatFrom)) {
            return;
        }
        // A value of -1 turns the dialog off.
        long resumeDelay = MyApplication.getInstance().getPrefManager().getStillWatchingTimeout();
        if (resumeDelay == -1) {
            return;
        }
        catchupHandler.postDelayed(catchupRunnable, resumeDelay);
    }



    /**
     * After an ad completes or fails, this waits before the next ad. The wait is a quarter of the
     * VOD duration when it is known; otherwise it re-checks every 5 s through logDuration until a
     * duration arrives. The from label is not used.
     */
    public void startProgressTimer(String from) {
        // The previous timer is disposed so only one ad wait runs.
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        if (vodDurationMs != -1) {
            // The delay is a quarter of the VOD duration, e.g. 8000 ms waits 2000 ms; with
            // the -1 sentinel a fixed 5 s timer runs instead.
            pendingDisposable = Observable.timer(vodDurationMs / 4, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::runDelayedAction);
        } else {
            // Keeps polling: logDuration calls this method again after 5 s.
            pendingDisposable = Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::logDuration);
        }
    }


    /**
     * Restarts the 3 s title hide.
     */
    public final void scheduleControlsHide() {
        clearTimeHandler.removeCallbacks(clearTimeRunnable);
        clearTimeHandler.postDelayed(clearTimeRunnable, 3000);
    }


    /**
     * Despite its name, this only resets the TouchController zoom. The aspect-save methods call it
     * first.
     */
    public final void cancelHideTimer() {
        if (analyticsHelper != null) {
            analyticsHelper.resetZoom();
        }
    }


    /**
     * Keeps the screen on and turns it on when the activity shows. Exceptions are swallowed so
     * playback still starts.
     */
    public final void keepScreenOn() {
        try {
            // From API 27 the activity method replaces the window flags for turning the screen on.
            // Older versions also set flags that show over and dismiss the lock screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setTurnScreenOn(true);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("keepScreenon: catch:");
            sb.append(e.getMessage());
            sb.toString();
        }
    }


    /**
     * Writes progress to ContentRepository on a background thread. It skips when
     * loadWatchedHistory already saved, for catchup, and when no position is recorded. A new item
     * inserts a history row and a recents row; an item resumed from history updates its existing
     * row.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveWatchHistory() {
        // Set by loadWatchedHistory, which saved the progress itself.
        if (historyRequested) {
            return;
        }

        // Skip saving history for catchup
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) return;

        // No playback time yet means there is nothing worth saving.
        if (currentlyPlayedLength == null || currentlyPlayedLength.equalsIgnoreCase("")) return;
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // isFromNotification is false when loadHistory found no existing row, so a new row
                // is inserted.
                if (!isFromNotification(VideoPlayerActivity.this)) {
                    WatchedVodSeriesHistoryTimeModel historyModel = new WatchedVodSeriesHistoryTimeModel();
                    historyModel.setConnection_id(connectionId);
                    // Each static value is paired with the setter shown here; seekToSkipTime reads
                    // getCurrentlyplayedlength back, which holds currentlyPlayedLength, so changing a
                    // pairing changes what readers see.
                    historyModel.setCurrentlyplayedlength(currentlyPlayedLength);
                    historyModel.setTotallength(totalLength);
                    historyModel.setFirstwatcheddatetime(firstWatchedTime);
                    historyModel.setIsvlc(isVlc);
                    historyModel.setIsseriesepisode(isSeriesEpisode);
                    historyModel.setIsvod(isVod);
                    historyModel.setPlayingurl(lastMediaUrl);
                    historyModel.setPlayname(mediaName);
                    historyModel.setStream_id(currentStreamId);
                    historyModel.setStream_type(streamType);
                    ContentRepository.init(VideoPlayerActivity.this).saveWatchedTime(historyModel);
                    // Recents lists movie and series rows; an episode's row names its series,
                    // which every episode of the list shares.
                    if (whatFrom.equals("movie") || whatFrom.startsWith("series")) {
                        HistoryModel recent = new HistoryModel();
                        recent.setConnection_id(connectionId);
                        recent.setStream_id(whatFrom.equals("seriesseasons") ? episodes.get(0).getSeries_id() : currentStreamId);
                        recent.setStream_type(whatFrom.equals("movie") ? "movie" : "series");
                        recent.setTimedate(String.valueOf(System.currentTimeMillis()));
                        // Recents are keyed by the connection and store the save time as
                        // milliseconds.
                        ContentRepository.init(VideoPlayerActivity.this).saveHistory(connectionId, recent);
                    }
                } else if (getLastPosition(VideoPlayerActivity.this) != -1) {
                    ContentRepository.init(VideoPlayerActivity.this).updateWatchedHistory(
                            currentlyPlayedLength,
                            getLastPosition(VideoPlayerActivity.this)
                    );
                }
                return null;
            }
        }.execute();
    }


    /**
     * Confirming saves progress and then finishes; cancelling only closes the dialog.
     */
    public void showExitDialog2() {
        DialogUtils.showConfirmDialog(activity,
                activity.getResources().getString(com.fof.android.vlcplayer.R.string.exitplayertext),
                new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        callSaveWatchHistory(VideoPlayerActivity.this);
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Stores the VLCPlayer aspect index under the catchup, series or movie key after resetting the
     * zoom.
     */
    public final void saveIndex(int index) {
        cancelHideTimer();
        PreferenceStore prefManager = MyApplication.getInstance().getPrefManager();

        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            prefManager.setAspectRatioLiveTvVlc(index);
        } else if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            prefManager.setAspectRatioSeriesVlc(index);
        } else {
            prefManager.setAspectRatioMovieVlc(index);
        }
    }


    /**
     * Reads back the key saveIndex writes for the same content type.
     */
    public final int getSavedSelection() {
        PreferenceStore prefManager = MyApplication.getInstance().getPrefManager();
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            return prefManager.getAspectRatioLiveTvVlc();
        }
        if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            return prefManager.getAspectRatioSeriesVlc();
        }
        return prefManager.getAspectRatioMovieVlc();
    }


    /**
     * Opens the system write-settings screen for this package unless writing is already allowed.
     * Its result arrives in onActivityResult with the given request code.
     */
    @RequiresApi(api = 23)
    public final void requestWriteSettings(Activity activity, int requestCode) {
        // Returns before any screen opens when permission already exists.
        if (ScreenBrightness.INSTANCE.canWriteSettings(activity)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The package URI makes the settings screen open on this app's entry.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_SETTINGS}, requestCode);
        }
    }


    /**
     * For items with history but no saved position, seeks to the row's cloud skip time. The skip
     * time is a fraction of the duration, minus 2 s and clamped at 0. For example, "0.05" with
     * 1,200,000 ms seeks to 58,000, while "0.001" with 1,000,000 ms gives -1000 and seeks to 0.
     */
    public final void seekToSkipTime(long durationMs) {
        // isControlsVisible is true only when startPlayback received a history list, so fresh
        // starts never skip.
        if (buffering || durationMs <= 0 || !isControlsVisible) return;

        if (watchHistory == null || watchHistory.isEmpty()) return;

        WatchedVodSeriesHistoryTimeModel model = watchHistory.get(0);
        // A saved position takes priority; the resume seek handles it instead.
        if (model.getCurrentlyplayedlength() != null
                && !model.getCurrentlyplayedlength().equalsIgnoreCase("")) {
            return;
        }

        String cloudSkipTime = model.getCloudSkipTime();
        if (cloudSkipTime == null || cloudSkipTime.isEmpty()) return;

        // The skip time is a fraction of the total duration
        long seekTo;
        // A value that does not parse as a float cancels the skip.
        try {
            float fraction = Float.parseFloat(cloudSkipTime);
            seekTo = Math.max(0, (long) (fraction * durationMs) - 2000);
        } catch (NumberFormatException ignored) {
            return;
        }

        // Only the active engine seeks, and buffering is set so later duration updates do not skip
        // again.
        if (isVlcPlayer() && vlcPlayer != null && vlcPlayer.mMediaPlayer != null) {
            buffering = true;
            vlcPlayer.mMediaPlayer.setTime(seekTo);
            return;
        }

        if (isPurplePlayerType() && purpleVideoView != null && purpleVideoView.getMediaPLayer() != null) {
            buffering = true;
            purpleVideoView.getMediaPLayer().seekTo(seekTo);
            return;
        }

        if (isExoPlayer2() && exoPlayer != null) {
            buffering = true;
            exoPlayer.seekTo(seekTo);
        }
    }



    /**
     * Like updateDuration, but without changing the seek bar maximum or the ticker. Seek and drag
     * handlers use it.
     */
    public final void updateDuration2() {
        if (exoPlayer != null) {
            durationText.setText(getFormattedTime(exoPlayer.getDuration()));
            updateDurationTime(getFormattedTime(exoPlayer.getDuration()), exoPlayer.getDuration(), false);
        }
    }


    /**
     * Cancels the pending still-watching dialog when the activity pauses or is destroyed.
     */
    public final void cancelCatchupUpdate() {
        catchupHandler.removeCallbacks(catchupRunnable);
    }


    /**
     * Label sent as switchedPlayer on a switch. Every type except ExoPlayer and the purple engine,
     * including VLCPlayer, maps to the default label.
     */
    public String getStreamTypeLabel() {
        if (isExoPlayer2()) {
            return AppConstants.EXO_PLAYER2_LABEL;
        } else if (isPurplePlayerType()) {
            return AppConstants.PURPLE_PLAYER_LABEL;
        } else {
            return AppConstants.DEFAULT_PLAYER_LABEL;
        }
    }


    /**
     * Same effect as setLoadingVisible. The purple engine's loading listener calls it.
     */
    public final void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    public final void onPlayButtonFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }


    public final void onControlsFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }


    /**
     * Re-arms the catchup still-watching timer on user input unless the dialog is already asking.
     */
    public final void resumePlaybackIfNeeded() {
        if (exitDialogShown) {
            return;
        }
        scheduleCatchupUpdate();
    }


    /**
     * Callback of the 5 s timer. It restarts startProgressTimer, which loops until vodDurationMs
     * is known.
     */
    public final void logDuration(Long aLong) throws Exception {
        try {
            startProgressTimer("initAdsObservable -1 duration");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Relaunches this activity on another episode of the series list with the same engine, after
     * saving progress and marking the episode watched.
     */
    public final void playEpisode(int position) {
        // Also fails when the list is not a series list with more than one episode, so the buttons
        // do nothing for single episodes.
        if (!isSeriesEpisodeList() || position < 0 || position >= episodes.size()) {
            return;
        }
        SeriesInfoModel.Episodes nextModel = episodes.get(position);
        if (nextModel == null) {
            return;
        }
        // Saved before the relaunch so the current episode's position is kept.
        saveWatchHistory();

        if (disposable != null) {
            disposable.dispose();
        }

        String newMovieUrl;
        String newEpisodeId;
        String newMovieTitle = nextModel.getTitle();

        // A series id holding a full URL is used directly as both stream id and media URL
        if (nextModel.getSeries_id() != null && nextModel.getSeries_id().contains("http")) {
            newMovieUrl = nextModel.getSeries_id();
            newEpisodeId = nextModel.getSeries_id();
        } else {
            newEpisodeId = nextModel.getId();
            newMovieUrl = CommonMethods.buildStreamUrl(activity, connectionInfo,
                    "series", nextModel.getId(), nextModel.getContainer_extension(), "", "");
        }

        // The episode is marked watched under its target index before playback starts.
        MovieSeriesListFragment.markEpisodeWatched(nextModel, connectionInfo, null, activity, position);

        PlayerModel nextPlayerModel = new PlayerModel();
        nextPlayerModel.setMedia_name(newMovieTitle);
        nextPlayerModel.setMedia_url(newMovieUrl);
        nextPlayerModel.setWhat(playerType);

        Gson gson = new Gson();
        Intent nextIntent = new Intent(activity, VideoPlayerActivity.class);
        nextIntent.putExtra("player_model", nextPlayerModel);
        nextIntent.putExtra("whatfrom", "seriesseasons");
        nextIntent.putExtra("Stream_ids", newEpisodeId);
        nextIntent.putExtra("isSwitchPlayer", isSwitchPlayer);
        nextIntent.putExtra("isSwitchToVlc", false);
        // Keeps the current engine, unlike the engine-switch paths, which send getStreamTypeLabel.
        nextIntent.putExtra("switchedPlayer", playerType);
        nextIntent.putExtra("catchUpPosition", catchUpPosition);
        // The list travels through MyApplication, where readIntentData reads it back.
        MyApplication.getInstance().setMediaList(gson.toJson(episodes));
        Bundle bundle = new Bundle();
        bundle.putString("connectionInfoModel1", gson.toJson(connectionInfo));
        nextIntent.putExtra("bundledata", bundle);
        nextIntent.putExtra("position", position);
        startActivity(nextIntent);
        finish();
    }


    /**
     * Builds a new ExoPlayer for playerView through ExoPlayerFactory, keeps its track selector,
     * and attaches the state listener. It then prepares with no media, applies the saved resize
     * mode, and creates controlsHandler. startPlayback sets the media source later.
     */
    public final void initPlayer2() {
        infoView.setVisibility(View.VISIBLE);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // Replaced when the remote config's header key is "User-Agent".
        String userAgent = "Sample Exo Player";
        Map<String, String> headers = new HashMap<>();
        if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null) {
            headers.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());
        }
        if (headers.containsKey("User-Agent")) {
            userAgent = headers.get("User-Agent");
        }
        ExoPlayerFactory playerBuilder = new ExoPlayerFactory();
        exoPlayer = playerBuilder.createPlayer(activity, playerView, userAgent);
        // Taken from the same factory call so the subtitle dialog controls this player's tracks.
        trackSelector = playerBuilder.getTrackSelector();

        exoPlayer.addListener(new PlayerEventListener());

        // With handleAudioFocus set, ExoPlayer requests and gives up audio focus itself.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setPlayWhenReady(true);

        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
            playerView.hideController();
        }
        // Prepared before any media is set; startPlayback sets the source and prepares again.
        exoPlayer.prepare();
        // Needs aspectButton bound with its click lambda, so initViews must have run
        // setupClickListeners first.
        applySavedResizeMode();

        // Bound to the creating thread's looper, which is the main thread in every caller here.
        controlsHandler = new Handler();
    }


    /**
     * Replays the saved resize step by setting playMode and clicking aspectButton. That applies
     * the mode and saves it again, and the label is hidden at once. For example, a saved 3 sets
     * playMode 3, so the click applies Zoom.
     */
    public final void applySavedResizeMode() {
        int savedPosition = getSettingForContentType();
        if (savedPosition >= 1 && savedPosition <= 3 && exoPlayer != null) {
            playMode = savedPosition;
            // performClick runs toggleScaleMode, which also restarts the control hide timers.
            aspectButton.performClick();
            if (infoText != null) {
                infoText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Obtains the gesture ViewModel and, for catchup, copies the application's catchup list into
     * catchupShows.
     */
    public final void setupObservable() {
        gestureHelper = ViewModelProviders.of(this, new ViewModelFactory()).get(GestureViewModel.class);

        new StringBuilder().append("setupObservable: called...2").append(whatFrom);
        if (whatFrom != null) {
            if (!whatFrom.isEmpty()) {
                if (whatFrom.equalsIgnoreCase("catchup")) {
                    if (MyApplication.getInstance().getCatchupList() != null) {
                        // A copy, so later changes to the application list do not shift
                        // catchUpPosition's indexes.
                        catchupShows = new ArrayList<>();
                        catchupShows.addAll(MyApplication.getInstance().getCatchupList());
                        new StringBuilder().append("setupObservable: mList:").append(catchupShows.size());
                    }
                }
            }
        }
    }


    /**
     * These ad callbacks are required by the implemented ad interfaces but take no action in this
     * activity.
     */
    @Override
    public void onAdsLoadedJson(@Nullable String json) {

    }


    @Override
    public void onAdsStatusChanged(@Nullable String status) {

    }


    @Override
    public void onAdsApiCall(@Nullable String relatedApiCall) {

    }


    @Override
    public void onAdType(@NonNull AdEvent adEvent) {

    }


    @Override
    public void onNaBenCompletion() {

    }


    // Reacts to ExoPlayer loading, error and state changes
    public class PlayerEventListener implements Player.Listener {
        /**
         * Each error hides the controller and prepares the current media again. This listener
         * keeps no retry counter.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            if (VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this) != null) {
                VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this).hideController();
            }
            if (VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this) != null) {
                VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this).prepare();
            }
        }

        /**
         * Shows the spinner only while buffering. On READY with playWhenReady it marks ExoPlayer
         * active, schedules ads, refreshes the duration and ticker, and restarts the hide timer.
         * On ENDED with media it chains to the next item. Every state change also refreshes
         * episode navigation.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            new StringBuilder().append("onPlayerStateChanged playWhenReady: ").append(playWhenReady);
            boolean isPlaying = playbackState == ExoPlayer.STATE_READY;
            new StringBuilder().append("onPlayerStateChanged state: ").append(isPlaying);

            // Any state other than buffering hides the spinner, including idle and ended.
            if (VideoPlayerActivity.getProgressBar(VideoPlayerActivity.this) != null) {
                VideoPlayerActivity.getProgressBar(VideoPlayerActivity.this).setVisibility(playbackState == ExoPlayer.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
            // Pausing while READY takes neither branch, so duration and ticker updates wait for
            // the next play.
            if (playbackState == ExoPlayer.STATE_READY && playWhenReady) {
                VideoPlayerActivity.setExoPlayerActive(VideoPlayerActivity.this, true);
                VideoPlayerActivity.callStartPlayerFrom(VideoPlayerActivity.this, "EXO ");
                VideoPlayerActivity.callUpdateDuration(VideoPlayerActivity.this);
                VideoPlayerActivity.callScheduleOverlayHide(VideoPlayerActivity.this);
            } else if (playbackState == ExoPlayer.STATE_ENDED) {
                // ENDED with no media item, such as after prepare with no source in initPlayer2,
                // does not chain.
                if (VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this) != null
                        && VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this).getMediaItemCount() > 0) {
                    VideoPlayerActivity.callPlayNextItem(VideoPlayerActivity.this);
                }
            }
            // Runs on every state change, so the prev/next buttons follow the current episode
            // index.
            VideoPlayerActivity.callOnMediaItemTransition(VideoPlayerActivity.this);
        }

        /**
         * Hides PlayerView's built-in controller whenever loading changes.
         */
        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this) != null) {
                VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this).hideController();
            }
        }
    }
}
