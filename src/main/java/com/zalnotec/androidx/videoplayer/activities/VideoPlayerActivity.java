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
import unnamed.GestureHelper;
import unnamed.KeepAnnotation;
import unnamed.PlayerDisposable;
import unnamed.PreferenceStore;
import unnamed.ReturnsNonNull;
import unnamed.ScreenBrightness;
import unnamed.SystemControls;
import unnamed.TouchController;
import unnamed.VideoTouchCallback;

@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {
    public static final int TIMEOUT_SHORT = 10000;
    public static final int TIMEOUT_LONG = 30000;
    /**
     * Set once when the class loads and shared by every instance in the process.
     */
    public static String sessionTimestamp = String.valueOf(System.currentTimeMillis());
    /**
     * -1 means no resume position is stored.
     */
    public static long lastResumePosition = -1L;

    public final String LOG_TAG = "VideoPlayerActivity123_";
    public Dialog dialog;
    public final int REQUEST_CODE = 11;
    public DefaultTrackSelector trackSelector;
    public PreferenceStore helper;
    public String playerType = AppConstants.DEFAULT_PLAYER_TYPE;
    public VLCPlayer vlcPlayer;
    public ExoPlayer exoPlayer;
    public String whatFrom;
    public boolean isControlsVisible;
    public BluePlayer bluePlayer;
    public BluePlayerView bluePlayerView;
    public PurpleVideoView purpleVideoView;
    public int playMode = 1;

    public PlayerView adPlayerView;
    public PlayerView playerView;
    public AdsPlayerVast adsPlayer;
    public Handler handler;
    public static String currentStreamUrl = "";
    public static String adState = "";
    public static String currentVodId = "";
    public RemoteConfigModel remoteConfig;
    public static String streamIds = "";

    public ConnectionInfoModel connectionInfo;
    public PlayerModel playerModel;
    public VideoPlayerActivity activityContext;
    public PowerManager.WakeLock wakeLock;
    public List<SeriesInfoModel.Episodes> episodes = new ArrayList<>();

    public boolean isScreenLocked = false;


    public ImageView fastForwardButton, rewindButton, aspectButton, fullscreenImage, playPauseButton, nextEpisodeButton, aspectRatioButton, audioButton;
    public SeekBar seekBar;
    public TextView currentTimeText, durationText, sportsButton, sportsButtonVlc, infoText;


    public GestureHelper gestureHelper;
    public GestureHelper secondaryGestureHelper;
    public GestureHelper tertiaryGestureHelper;

    public boolean isSwitchPlayer = false;
    public ProgressBar progressBar;
    public boolean isAdPlaying = false;
    public boolean isCastConnected = false;
    public MediaSource mediaSource;

    public ImageView playIcon;
    /**
     * -1 means no position has been recorded yet.
     */
    public long lastPosition = -1;
    public int pendingRequestCode = 1001;

    public ProgressBar adjustProgressBar;
    public ImageView adjustIcon;
    public CircularProgressBar circularProgressBar;

    public TouchController analyticsHelper = null;


    public int MAX_RETRY_COUNT = 5;
    public int retryDelay = 100;

    /**
     * Main-looper handlers make the posted runnables touch views on the UI thread.
     */
    public Handler retryHandler = new Handler(Looper.getMainLooper());
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            runPendingHide(VideoPlayerActivity.this);
        }
    };

    public String pendingAction = "";

    public boolean isSeeking = false;
    public ImageView speedIcon;
    public TextView speedText;
    public ArrayList<CatchupShowModel> catchupShows;
    public View adsOverlay;
    public FrameLayout playerContainer;
    public View bottomControls;
    public LinearLayout topControls;
    public boolean buffering = false;

    /**
     * -1 means no catch-up position is selected.
     */
    public int catchUpPosition = -1;


    public Handler resumeHandler = new Handler(Looper.getMainLooper());
    /**
     * Each time this runs, the blue player is initialised again.
     */
    public Runnable resumeRunnable = () -> initBluePlayer();


    public final Handler catchupHandler = new Handler(Looper.getMainLooper());
    /**
     * When this runs, the exit dialog is shown.
     */
    public final Runnable catchupRunnable = () -> showExitDialog();

    public Handler hideControlsHandler = new Handler(Looper.getMainLooper());
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {

            sportsButton.setText("");
            // INVISIBLE keeps the button's layout space, so the surrounding controls do not shift.
            sportsButton.setVisibility(View.INVISIBLE);

        }
    };

    public VideoTouchCallback gestureListener = new VideoTouchCallback() {
        @Override
        public void onSingleTap() {
            View mInfoView = null;
            // Player type decides which info view holds the adjust indicator: VLC first, then
            // purple, otherwise the default info view.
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
                runPendingSave(VideoPlayerActivity.this);
            }
        }

        @Override
        public void onDoubleTap() {


        }

        @Override
        public void onBeforeDropSeek() {
            // Cancels a pending fade so the popup is not hidden while the user is dragging.
            cleanupHandler.removeCallbacks(cleanupRunnable);
            if (isVlcPlayer()) {
                // toggleControls is called only when the controller is hidden, so this path only
                // ever shows controls.
                if (!(getVlcPlayer(VideoPlayerActivity.this).isControllerShown())) {
                    getVlcPlayer(VideoPlayerActivity.this).toggleControls();
                }
            } else if (isPurplePlayerType()) {
                if (!(purpleVideoView.isControllerShown())) {
                    purpleVideoView.toggleControls();
                }
            } else if (isExoPlayer2()) {
                // For ExoPlayer only the popup is made visible; the controller itself is left as
                // it is.
                if (popupWindow != null) {
                    popupWindow.setVisibility(View.VISIBLE);

                }

            }
        }

        @Override
        public void onDroppingSeek(long droppingSeekOffset) {
            if (isExoPlayer2()) {
                String newPositionStr = getFormattedTime(droppingSeekOffset);
                currentTimeText.setText(newPositionStr);
                // Here the offset goes in without scaling, unlike the purple branch, so this bar's
                // progress is in milliseconds; the int cast only holds for positions under about
                // 24.8 days.
                seekBar.setProgress((int) droppingSeekOffset);
            } else if (isVlcPlayer() && getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).mSeekBar != null) {
                // The VLC bar also takes the raw millisecond offset.
                getVlcPlayer(VideoPlayerActivity.this).mSeekBar.setProgress((int) droppingSeekOffset);
            } else if (isPurplePlayerType()) {
                if (purpleVideoView != null && purpleVideoView.mSeekBar != null) {
                    long total = purpleVideoView.getDuration();

                    if (total > 0) {
                        // Maps the offset in ms onto the seek bar's own scale, e.g. 30000 ms into
                        // a 120000 ms video on a bar with max 1000 gives 250. The total > 0 guard
                        // avoids division by zero while the duration is still unknown.
                        int currentVisualPos = (int) (droppingSeekOffset * purpleVideoView.mSeekBar.getMax() / total);
                        purpleVideoView.mSeekBar.setProgress(currentVisualPos);
                    }
                }
            }


        }

        @Override
        public void onSeek(long seekOffset) {


            if (isExoPlayer2() && getExoPlayer(VideoPlayerActivity.this) != null) {
                getExoPlayer(VideoPlayerActivity.this).seekTo(seekOffset);


            } else if (isVlcPlayer() && getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null) {
                getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.setTime(seekOffset);
            } else if (isPurplePlayerType()) {

                if (purpleVideoView != null) {
                    // PurpleVideoView seeks with an int, so the long offset is narrowed.
                    purpleVideoView.seekTo((int) seekOffset);
                }
            }
            // Runs after every seek, even when no player branch matched.
            runPendingSync(VideoPlayerActivity.this);
        }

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
            // Falls back to 0 when no player matches or the active one is not ready yet.
            return 0;
        }

        @Override
        public long getDuration() {
            if (isExoPlayer2() && getExoPlayer(VideoPlayerActivity.this) != null) {
                // ExoPlayer reports C.TIME_UNSET rather than a length while the duration is
                // unknown.
                return getExoPlayer(VideoPlayerActivity.this).getDuration();

            } else if (isVlcPlayer() && getVlcPlayer(VideoPlayerActivity.this) != null && getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null) {
                return getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.getLength();

            } else if (isPurplePlayerType()) {
                if (purpleVideoView != null) {
                    return purpleVideoView.getDuration();
                }
            }
            // Same 0 fallback as getPosition.
            return 0;
        }

        @Override
        @ReturnsNonNull
        public AdjustLevelInfo getVolumeInfo() {
            return systemControlListener.getVolumeInfo();
        }

        @Override
        @ReturnsNonNull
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
    public SystemControls systemControlListener = new SystemControls() {
        @Override
        public void changeBrightnessImpl(final float brightness) {
            ScreenBrightness.setScreenBrightness(brightness, getActivity(VideoPlayerActivity.this));
        }

        @Override
        @ReturnsNonNull
        public AdjustLevelInfo getBrightnessInfo() {
            float minBrightness = 0;
            float maxBrightness = 1.0f;
            // Brightness is reported on a 0 to 1 scale.
            float currentBrightness = ScreenBrightness.getScreenBrightness(getActivity(VideoPlayerActivity.this));
            return new AdjustLevelInfo(minBrightness, maxBrightness, currentBrightness);
        }

        @Override
        public void changeSystemVolumeImpl(final float newVolume) {
            VideoPlayerActivity activity = getActivity(VideoPlayerActivity.this);
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The cast truncates, so 7.9 becomes step 7. FLAG_SHOW_UI is not passed, so no
                // system volume panel appears.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newVolume, AudioManager.FLAG_VIBRATE);
            }
        }

        @Override
        @ReturnsNonNull
        public AdjustLevelInfo getVolumeInfo() {
            VideoPlayerActivity activity = getActivity(VideoPlayerActivity.this);
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // If there is no AudioManager, all three levels stay 0.
            float minVolume = 0;
            float maxVolume = 0;
            float currentVolume = 0;

            // getStreamMinVolume exists only from API 28; on older versions the minimum stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && audioManager != null) {
                    minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                }
            }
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
     * A Handler with no looper argument binds to the thread that constructs the activity.
     */
    public Handler cleanupHandler = new Handler();
    // Creating a runnable that hides the popup window
    public Runnable cleanupRunnable = new Runnable() {
        public void run() {

            // Making sure the popup window is not null and that it is visible
            if (popupWindow != null && popupWindow.getVisibility() == View.VISIBLE) {

                // Applying an animation to fade out the popup window
                popupWindow.animate().alpha(0.0f).setDuration(400).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.setVisibility(View.GONE);
                    }
                });

                // Moving the focus back to the info view
                getInfoView(VideoPlayerActivity.this).requestFocus();
            }
        }
    };

    public View popupWindow, infoView;

    public int episodeIndex;

    public View dummyView;

    public Handler clearTimeHandler = new Handler(Looper.getMainLooper());
    public Runnable clearTimeRunnable = new Runnable() {
        @Override
        public void run() {
            getPlayerTitleText(VideoPlayerActivity.this).setText("");
            // GONE, unlike the sports button's INVISIBLE, gives the title's space back to the
            // layout.
            getPlayerTitleText(VideoPlayerActivity.this).setVisibility(View.GONE);
        }
    };

    public boolean dialogShowing;
    public PlayerDisposable disposable;
    public TextView countdownText;
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // This runnable does not post itself again, so each post updates the time only once.
            // The position is read three times, so the values can differ by a few milliseconds.
            if (getExoPlayer(VideoPlayerActivity.this) != null) {
                currentTimeText.setText(getFormattedTime(getExoPlayer(VideoPlayerActivity.this).getCurrentPosition()));
                handleCurrentTime(getFormattedTime(getExoPlayer(VideoPlayerActivity.this).getCurrentPosition()), getExoPlayer(VideoPlayerActivity.this).getCurrentPosition(), false);
                runPendingSync(VideoPlayerActivity.this);
            }

        }
    };


    public static String currentChannelName = "";
    public static String currentChannelId = "";

    public List<WatchedVodSeriesHistoryTimeModel> watchHistory;
    public boolean historyRequested;

    public static String currentSeriesTitle = "";


    public boolean isNavigating = false;
    public boolean exitDialogShown = false;

    public static String currentEpisodeId = "";

    /**
     * -1 means no seek position is stored.
     */
    public static long lastSeekPosition = -1;


    public boolean isFromNotification = false;

    public static String lastMediaUrl = "";


}
