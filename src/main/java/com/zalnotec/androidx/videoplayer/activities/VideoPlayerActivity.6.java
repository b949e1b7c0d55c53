package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;
import com.purple.player.media.PurpleVideoView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.Disposable;
import unnamed.KeepAnnotation;
import unnamed.PreferenceStore;

@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {

    /**
     * -1 means no position yet. These fields are static, so they outlive the activity and are
     * shared by every instance.
     */
    public static long lastSeekPosition = -1L;
    public static String currentChannelName = "";
    public static String currentChannelId = "";
    public static String currentStreamUrl = "";
    public static String currentEpisodeTitle = "";
    public static String streamIds = "";
    public static String currentVodId = "";

    public View controlsContainer;
    public VLCPlayer vlcPlayer;
    public Dialog dialog;
    public PurpleVideoView purpleVideoView;
    public ExoPlayer exoPlayer;
    public ImageView nextButton;
    public ImageView audioTrackButton;
    public boolean dialogShowing;
    public ConnectionInfoModel connectionInfo;
    public Disposable disposable;
    public ImageView nextEpisodeButton;
    public View adsOverlay;
    public String whatFrom;
    public SeekBar seekBar;
    public ImageView fastForwardButton;
    public ImageView playPauseButton;
    public CircularProgressBar circularProgressBar;
    public AdsPlayerVast adsPlayer;
    public TextView countdownText;
    public ImageView aspectButton;
    public ProgressBar progressBar;
    public PlayerModel playerModel;
    public ImageView fullscreenImage;
    public ImageView rewindButton;
    public PlayerView playerView;
    public int episodeIndex;
    public ImageView audioButton;
    public TextView currentTimeText;
    public ImageView aspectRatioButton;
    public TextView durationText;
    public String playerType;
    public List<SeriesInfoModel.Episodes> episodes;
    public Handler handler2;
    public Runnable retryRunnable;
    public boolean isSwitchPlayer;
    public int MAX_RETRY_COUNT;
    public int MAX_VOLUME;
    public boolean isSeeking;
    public int catchUpPosition;
    public boolean exitDialogShown;
    public boolean isScreenLocked;

    public final void savePlaybackState(int appliedState) {
        showControls2();
        PreferenceStore manager = MyApplication.getInstance().getPrefManager();
        // Catchup shares the live TV aspect slot and seriesseasons uses the series slot. Any other
        // source, including an empty or null whatFrom, uses the movie slot.
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            manager.setAspectRatioLiveTvExo(appliedState);
        } else if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            manager.setAspectRatioSeriesExo(appliedState);
        } else {
            manager.setAspectRatioMovieExo(appliedState);
        }
    }

    /**
     * delayMillis is not used. A failure in playAds is logged and not rethrown.
     */
    public final void runDelayedAction(Long delayMillis) throws Exception {
        try {
            playAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isScreenLocked makes this one-shot: only the first call schedules playAds, 5000 ms later,
     * until the flag is cleared.
     */
    public final void onVideoStartedPlaying(String startedFrom) {
        if (!isScreenLocked) {
            isScreenLocked = true;
            new Handler(Looper.getMainLooper()).postDelayed(this::playAds, 5000L);
        }
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {

            // -1 when the extra is absent.
            catchUpPosition = intent.getIntExtra("catchUpPosition", -1);

            isSwitchPlayer = intent.getBooleanExtra("isSwitchPlayer", false);
            playerModel = intent.getParcelableExtra("player_model");
            if (playerModel != null) {
                playerType = playerModel.getWhat();
                currentChannelName = playerModel.getMedia_name();
            }

            // A missing or empty "switchedPlayer" extra falls back to the model's own player type.
            if (isSwitchPlayer) {
                playerType = getIntent().getStringExtra("switchedPlayer");
                if (playerType == null || playerType.isEmpty()) {
                    playerType = playerModel.getWhat();
                }
            }
            // Any exception in this block is swallowed. Fields assigned before the failing call
            // keep their new values and the rest keep their defaults.
            try {
                if (intent.hasExtra("whatfrom")) {
                    whatFrom = intent.getStringExtra("whatfrom");
                } else {
                    whatFrom = "";
                }
                // -1 when no position was passed.
                episodeIndex = intent.getIntExtra("position", -1);

                streamIds = intent.getStringExtra("Stream_ids");
                BaseBundle bundleExtra = intent.getBundleExtra("bundledata");
                Gson gson = new Gson();
                if (bundleExtra.containsKey("connectionInfoModel1")) {
                    connectionInfo = gson.fromJson(bundleExtra.getString("connectionInfoModel1"), ConnectionInfoModel.class);
                }

                if (whatFrom != null && !whatFrom.equals("")) {
                    currentChannelId = whatFrom;
                    if (currentChannelId.equals("seriesseasons")) {
                        String youtubeKey = MyApplication.getInstance().getMediaList();
                        if (youtubeKey != null && !youtubeKey.equals("")) {
                            // The TypeToken keeps the generic element type that erasure would
                            // drop, so Gson builds Episodes objects rather than maps.
                            Type arrayListType = new TypeToken<ArrayList<SeriesInfoModel.Episodes>>() {
                            }.getType();

                            episodes = gson.fromJson(youtubeKey, arrayListType);
                        }

                    } else if (whatFrom.equalsIgnoreCase("catchup")) {
                        // For catchup, streamIds is replaced by the model's media URL, overriding
                        // the "Stream_ids" extra read above.
                        streamIds = playerModel.getMedia_url();
                    }
                }
            } catch (Exception e) {
                // Malformed intent extras are ignored.
            }
        }
    }

    /**
     * Each tick lowers the count by 1 and the ring by 25, from the 5 and 100 set in
     * startCountdown: 4/75, 3/50, 2/25, 1/0, then at 0 the ring would be -25, so it is not updated
     * and the timer view is hidden instead.
     */
    public final void scheduleCountdownTick() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MAX_RETRY_COUNT--;
                getWatchedPercentageText(VideoPlayerActivity.this).setText("" + MAX_RETRY_COUNT);
                MAX_VOLUME = MAX_VOLUME - 25;
                if (MAX_VOLUME >= 0) {
                    getCircularProgressBar(VideoPlayerActivity.this).setProgressWithAnimation(MAX_VOLUME);
                }
                // While the count is still nonzero, runPendingStop is called; only reaching
                // exactly 0 hides the timer.
                if (MAX_RETRY_COUNT != 0) {
                    runPendingStop(VideoPlayerActivity.this);
                } else {
                    getAdsTimerView(VideoPlayerActivity.this).setVisibility(View.GONE);
                }
            }
        }, 1000L);
    }

    /**
     * time is not used. A context that is not an Activity fails the cast, and that exception is
     * caught and logged.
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
     * Only gaining focus reschedules the overlay hide; losing focus does nothing.
     */
    public final void onFocusChangedShowControls(View v, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }

    public final void showExitDialog() {

        // The flag stops a second dialog. No dialog is shown while the activity is closing or
        // while an ad is playing.
        if (exitDialogShown || isFinishing() || isDestroyed()) {
            return;
        }
        if (adsPlayer != null && adsPlayer.isAdsPlaying()) {
            return;
        }

        // The flag is set before pausing, so a re-entrant call during pausePlayback returns early.
        exitDialogShown = true;
        pausePlayback();

        dialog = DialogUtils.showConfirmDialog(this, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Both buttons clear switching first. Confirm then runs the pending actions, while
                // cancel closes the activity.
                setSwitching(VideoPlayerActivity.this, false);
                triggerAction(VideoPlayerActivity.this);
                runPendingLoad(VideoPlayerActivity.this);
            }

            @Override
            public void onCancel(Dialog dialog) {
                setSwitching(VideoPlayerActivity.this, false);
                VideoPlayerActivity.this.finish();
            }

        });
    }

    public final void toggleControlsVisibility() {
        if (isVlcPlayer()) {
            vlcPlayer.toggleControls();
        } else if (isPurplePlayerType()) {
            purpleVideoView.toggleControls();
        } else {
            // VLC and Purple toggle their own controls. For ExoPlayer, a visible container fades
            // out over 400 ms, then becomes GONE with focus moved to the info view so it does not
            // stay on a hidden control.
            if (controlsContainer != null && controlsContainer.getVisibility() == View.VISIBLE) {
                Optional.ofNullable(controlsContainer.animate())
                        .map(anim -> anim.alpha(0f))
                        .map(anim -> anim.setDuration(400L))
                        .ifPresent(anim -> anim.withEndAction(() -> {
                            controlsContainer.setVisibility(View.GONE);
                            getInfoView(VideoPlayerActivity.this).requestFocus();
                        }));
            } else {
                // Showing fades in over 10 ms, calls showControls when done and reschedules the
                // auto-hide.
                Optional.ofNullable(controlsContainer.animate())
                        .map(anim -> anim.alpha(1f))
                        .map(anim -> anim.setDuration(10L))
                        .ifPresent(anim -> anim.withEndAction(this::showControls));
                scheduleOverlayHide();
            }
        }
    }

    public final void resumePlayback2() {

        if (purpleVideoView != null) {
            purpleVideoView.resume();
        }
        if (adsPlayer != null) {
            adsPlayer.resumeAds();
        }
        // Resume slightly before the saved position.
        if (vlcPlayer != null) {
            if (vlcPlayer.onResume()) {
                if (currentStreamUrl != null && !currentStreamUrl.isEmpty()) {
                    // currentStreamUrl is parsed as a position in milliseconds, so "65000" resumes
                    // VLC at 63000.
                    vlcPlayer.mMediaPlayer.setTime(Long.parseLong(currentStreamUrl) - 2000L);
                }
            }
        }
        // The seeking path rebuilds the ExoPlayer and restarts the retry timer. The other path
        // only reattaches the existing player.
        if (isSeeking) {
            isSeeking = false;
            if (!(isVlcPlayer()) && !isPurplePlayerType()) {
                initPlayer2();
                exoPlayer.setPlayWhenReady(true);
                loadWatchHistory(null);
                if (currentStreamUrl != null && !currentStreamUrl.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(currentStreamUrl) - 2000L);
                }
            }
            // Removing before posting keeps at most one pending retryRunnable on handler2, due
            // 10000 ms after the latest resume.
            handler2.removeCallbacks(retryRunnable);
            handler2.postDelayed(retryRunnable, 10000L);
        } else {
            if (playerView != null && exoPlayer != null) {
                playerView.ᠣᠴᠦ();
                exoPlayer.setPlayWhenReady(true);
                if (currentStreamUrl != null && !currentStreamUrl.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(currentStreamUrl) - 2000L);
                }
            }
        }

    }

    public void updateDurationTime(String inminutes, long inmili, boolean isvlc) {
        // Only positive durations are stored, so an unknown or zero duration leaves the previous
        // values in place.
        if (inmili > 0L) {
            lastSeekPosition = inmili;
            currentVodId = String.valueOf(inmili);
            seekToSkipTime(inmili);
        }
    }

    public final void seekForward() {
        if (exoPlayer != null) {
            // The position is cast to int, so this holds only up to Integer.MAX_VALUE ms, about
            // 24.8 days.
            exoPlayer.seekTo((int) exoPlayer.getCurrentPosition() + 30000);
            fastForwardButton.requestFocus();
        }
    }

    /**
     * Null or any text other than "true", in any case, counts as disabled.
     */
    public boolean isFlagEnabled() {
        return ((currentEpisodeTitle != null) && currentEpisodeTitle.equalsIgnoreCase("true"));
    }

    public final void disposeSubscription() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void updateProgress(Long aLong) throws Exception {
        try {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                playPauseButton.setImageResource(com.loottvpurple.main.purple.R.drawable.ic_pause);
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                currentTimeText.setText(getFormattedTime(exoPlayer.getCurrentPosition()));
                handleCurrentTime(getFormattedTime(exoPlayer.getCurrentPosition()), exoPlayer.getCurrentPosition(), false);
                String observerCurrTiming = getFormattedTime(exoPlayer.getCurrentPosition());
                String totalDuration = getFormattedTime(exoPlayer.getDuration());
                // The end is detected by comparing formatted strings, so it matches at the
                // formatter's resolution rather than exact milliseconds. A duration that formats
                // as "00:00" never triggers the next item.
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

    public final void playNextEpisode() {
        playEpisode(episodeIndex + 1);
    }

    public final void onButtonFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }

    public final void onDialogDismissed(DialogInterface dialog) {
        dialogShowing = false;
    }

    public final void updateDuration() {
        if (exoPlayer != null) {
            // The bar's max and the progress set in updateProgress are both in milliseconds.
            seekBar.setMax((int) exoPlayer.getDuration());
            durationText.setText(getFormattedTime(exoPlayer.getDuration()));
            updateDurationTime(getFormattedTime(exoPlayer.getDuration()), exoPlayer.getDuration(), false);
            if (isExoPlayer2()) {
                progressUpdate();
            }
        }
    }

    public final void onSettingsFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleOverlayHide();
    }

    public final void setupClickListeners() {
        if (playerView != null) {
            playerView.setOnClickListener(this);
        }
        rewindButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
        if (fullscreenImage != null) {
            fullscreenImage.setOnClickListener(this);
        }
        if (nextEpisodeButton != null) {
            nextEpisodeButton.setOnClickListener(this);
        }
        audioTrackButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);

        aspectRatioButton.setOnClickListener(this);

        // The aspect button has its own handler instead of going through onClick.
        aspectButton.setOnClickListener(view -> toggleScaleMode(view));
    }

    /**
     * Five one-second steps, with the ring first animated to full over 1000 ms.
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

    public final void setLoadingVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setupAspectRatio() {
        if (purpleVideoView == null) return;

        purpleVideoView.setOnAspectRatioChangeListener(index -> saveLastPosition(index));

        int lastPath = getSavedIndex();

        // Index 0 is never applied, so the view keeps its own default for it.
        if (lastPath > 0) purpleVideoView.setAspectRatioIndex(lastPath);
    }

    /**
     * Previous and next show only for a series list. For 10 episodes, index 0 has no previous and
     * index 9 has no next.
     */
    public final void updateEpisodeNavigation() {
        boolean isSeries = isSeriesEpisodeList();
        boolean hasPrevious = isSeries && episodeIndex > 0;
        // The && stops before episodes.size() when this is not a series, so episodes is not read
        // in that case.
        boolean hasNext = isSeries && episodeIndex < episodes.size() - 1;

        // fullscreenImage serves as the previous-episode button here.
        if (fullscreenImage != null) fullscreenImage.setVisibility(hasPrevious ? View.VISIBLE : View.GONE);
        if (nextEpisodeButton != null) nextEpisodeButton.setVisibility(hasNext ? View.VISIBLE : View.GONE);

        if (vlcPlayer != null) {
            vlcPlayer.setEpisodeNavigation(hasPrevious, hasNext, () -> playPrevious(), () -> playNextEpisode());
        }

        if (purpleVideoView != null) purpleVideoView.setPrevNextButton(hasPrevious, hasNext);
    }

    public final void onNavFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleOverlayHide();
    }

}
