package com.zalnotec.androidx.videoplayer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.purple.player.media.PurpleVideoView;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ApiLevel;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.IoSchedulers;
import unnamed.KeepAnnotation;
import unnamed.MainSchedulers;
import unnamed.NonNull2;
import unnamed.PlaybackUtils;
import unnamed.PreferenceStore;
import unnamed.ScreenBrightness;
import unnamed.TimerObservable;
import unnamed.TouchController;
import unnamed.Disposable;

@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener,
        AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {

    public VideoPlayerActivity activity;
    public TextView playerTitleText;
    public FrameLayout playerContainer;

    public VLCPlayer vlcPlayer;
    public ExoPlayer exoPlayer;
    public String whatFrom;
    public boolean isControlsVisible;
    public PlayerView playerView;
    public TouchController analyticsHelper;
    public PurpleVideoView purpleVideoView;
    public String playerType;

    public Handler controlsHandler2;
    public Runnable clearTimeRunnable;

    public Dialog dialog;
    public Handler cleanupHandler;
    public Runnable cleanupRunnable;
    public boolean isFromNotification;
    public boolean historyRequested;
    public boolean isSwitchPlayer;
    public final Handler catchupHandler;
    public TextView durationText;
    public Disposable pendingDisposable;
    public boolean exitDialogShown;
    public boolean buffering;
    public static String adState = "";
    /**
     * -1 means no seek position is known.
     */
    public static long lastSeekPosition = -1;
    public static String lastMediaUrl = "";
    public static String currentChannelName = "";
    public static String currentChannelId = "";
    public static String currentStreamUrl = "";
    public static String currentSeriesTitle = "";
    public static String currentEpisodeTitle = "";
    public static String streamIds = "";
    public static String currentVodId = "";
    /**
     * Set once when the class loads, so every instance in the process shares this session id.
     */
    public static String sessionId = String.valueOf(System.currentTimeMillis());
    public static long connectionId = -1;

    public final Runnable catchupRunnable;
    public List<WatchedVodSeriesHistoryTimeModel> watchHistory;

    /**
     * Reads the Purple aspect-ratio keys: catchup uses the live TV key, seriesseasons the series
     * key, and anything else, including null, the movie key.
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

    public boolean isExoPlayer2() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.EXO_PLAYER);
    }

    /**
     * The title view is looked up on first use, and each call restarts the hide timer.
     */
    public void showTitle(@NonNull2 String title) {
        if (playerTitleText == null) {
            playerTitleText = findViewById(com.loottvpurple.main.purple.R.id.txtPlayerTitle);
        }
        playerTitleText.setVisibility(View.VISIBLE);
        playerTitleText.setText(title);
        scheduleControlsHide();
    }

    /**
     * Any player type not matched here falls back to VLC; the Exo branch only adds the view and
     * creates no ExoPlayer.
     */
    public final void initPlayer4() {
        if (isExoPlayer2()) {
            playerView = new PlayerView(activity);
            playerContainer.addView(playerView);
            playerView.setBackgroundColor(Color.parseColor("#000000"));
            playerView.setShowBuffering(0);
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
            vlcPlayer = new VLCPlayer(activity);
            playerContainer.addView(vlcPlayer);
            setupAspectRatioListener();
        }
    }

    /**
     * Remove-then-post restarts the 5 s countdown on each call instead of stacking runs.
     */
    public final void scheduleOverlayHide() {
        cleanupHandler.removeCallbacks(cleanupRunnable);
        cleanupHandler.postDelayed(cleanupRunnable, 5000);
    }

    public final void pausePlayback() {
        if (isVlcPlayer()) {
            if (vlcPlayer != null) vlcPlayer.pause();
        } else if (isPurplePlayerType()) {
            if (purpleVideoView != null) purpleVideoView.pause();
        } else {
            if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadHistory(String url, String getMedia_url, long episodeNumber) {
        isFromNotification = false;
        historyRequested = false;
        isControlsVisible = false;
        // Worked out before the task runs; when either value is null or empty no query is made and
        // watchHistory keeps whatever it already held.
        boolean invalidInput = (getMedia_url == null
                || getMedia_url.equalsIgnoreCase("")
                || url == null
                || url.equalsIgnoreCase(""));
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (watchHistory != null && !watchHistory.isEmpty()) {
                    setLastPosition(VideoPlayerActivity.this, watchHistory.get(0).getUid());
                    setLoading(VideoPlayerActivity.this, true);
                    // After a player switch, playback resumes from history without asking.
                    if (isSwitchPlayer) {
                        updateEpisodes(VideoPlayerActivity.this, watchHistory);
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isUserRemembred()) {
                            String rememberedChoice = MyApplication.getInstance().getPrefManager().getRememberedChoice();
                            // A remembered "startover" choice always starts from the beginning;
                            // any other remembered choice resumes only if
                            // PlaybackUtils.canResume() allows it.
                            boolean handleAsStartOver = rememberedChoice.equalsIgnoreCase("startover");
                            updateEpisodes(VideoPlayerActivity.this,
                                    (!handleAsStartOver && PlaybackUtils.canResume()) ? watchHistory : null);
                        } else {
                            // An empty channel name falls back to the generic alert title.
                            String title = currentChannelName.equalsIgnoreCase("")
                                    ? getActivity(VideoPlayerActivity.this).getResources()
                                    .getString(com.loottvpurple.main.purple.R.string.str_alert)
                                    : currentChannelName;
                            String message = getActivity(VideoPlayerActivity.this).getResources()
                                    .getString(com.loottvpurple.main.purple.R.string.resume_instruction);
                            DialogUtils.showResumeDialog(getActivity(VideoPlayerActivity.this), title, message, PlaybackUtils.getPositiveLabel(), new DialogCallbacks.DialogActionListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    updateEpisodes(VideoPlayerActivity.this, watchHistory);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    updateEpisodes(VideoPlayerActivity.this, null);
                                }
                            });
                        }
                    }
                } else {
                    setLoading(VideoPlayerActivity.this, false);
                    updateEpisodes(VideoPlayerActivity.this, null);
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (!invalidInput) {
                    watchHistory = ContentRepository.init(VideoPlayerActivity.this)
                            .getWatchedHistory(episodeNumber, url);
                }
                return null;
            }
        }.execute();
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, and the flag reset so the exit dialog can be shown again.
        dialog = null;
        exitDialogShown = false;
    }

    public final void scheduleCatchupUpdate() {
        // Any pending run is cancelled first, so the early returns below also stop an earlier
        // schedule.
        catchupHandler.removeCallbacks(catchupRunnable);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!"catchup".equalsIgnoreCase(whatFrom)) {
            return;
        }
        long resumeDelay = MyApplication.getInstance().getPrefManager().getStillWatchingTimeout();
        // A timeout of -1 turns the catchup prompt off.
        if (resumeDelay == -1) {
            return;
        }
        catchupHandler.postDelayed(catchupRunnable, resumeDelay);
    }


    public void startProgressTimer(String from) {
        // Only one timer may be pending, so the previous subscription is disposed before a new one
        // replaces it.
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        if (lastSeekPosition != -1) {
            // The delay is a quarter of the last seek position, e.g. 8000 ms waits 2000 ms; with
            // the -1 sentinel a fixed 5 s timer runs instead.
            pendingDisposable = TimerObservable.timer(lastSeekPosition / 4, TimeUnit.MILLISECONDS)
                    .observeOn(MainSchedulers.main())
                    .subscribeOn(IoSchedulers.io())
                    .subscribe(this::runDelayedAction);
        } else {
            pendingDisposable = TimerObservable.timer(5, TimeUnit.SECONDS)
                    .observeOn(MainSchedulers.main())
                    .subscribeOn(IoSchedulers.io())
                    .subscribe(this::logDuration);
        }
    }

    /**
     * Restarts the 3 s hide countdown the same way.
     */
    public final void scheduleControlsHide() {
        controlsHandler2.removeCallbacks(clearTimeRunnable);
        controlsHandler2.postDelayed(clearTimeRunnable, 3000);
    }

    /**
     * Only resets zoom on the touch controller when one exists.
     */
    public final void cancelHideTimer() {
        if (analyticsHelper != null) {
            analyticsHelper.resetZoom();
        }
    }

    public final void keepScreenOn() {
        try {
            // From O_MR1 on, turning the screen on is an Activity call; older versions use window
            // flags that also show over the lock screen and dismiss the keyguard.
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

    @SuppressLint("StaticFieldLeak")
    public final void saveWatchHistory() {
        // Returns early once history has been requested, and for catchup or an empty stream URL,
        // so none of these cases write a record.
        if (historyRequested) {
            return;
        }

        // Skip saving history for catchup
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) return;

        if (currentStreamUrl == null || currentStreamUrl.equalsIgnoreCase("")) return;
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // When not loading, a new record is built from the static fields; otherwise only
                // the stored position is updated, and only if one is known.
                if (!isLoading(VideoPlayerActivity.this)) {
                    WatchedVodSeriesHistoryTimeModel historyModel = new WatchedVodSeriesHistoryTimeModel();
                    historyModel.setConnection_id(connectionId);
                    // Each static value is paired with the setter shown here; seekToSkipTime reads
                    // getCurrentlyplayedlength back, which holds currentStreamUrl, so changing a
                    // pairing changes what readers see.
                    historyModel.setCurrentlyplayedlength(currentStreamUrl);
                    historyModel.setTotallength(currentVodId);
                    historyModel.setFirstwatcheddatetime(sessionId);
                    historyModel.setIsvlc(adState);
                    historyModel.setIsseriesepisode(currentSeriesTitle);
                    historyModel.setIsvod(currentEpisodeTitle);
                    historyModel.setPlayingurl(lastMediaUrl);
                    historyModel.setPlayname(currentChannelName);
                    historyModel.setStream_id(streamIds);
                    historyModel.setStream_type(currentChannelId);
                    ContentRepository.init(VideoPlayerActivity.this).saveWatchedEpisode(historyModel);
                } else if (getLastPosition(VideoPlayerActivity.this) != -1) {
                    ContentRepository.init(VideoPlayerActivity.this).updateWatchedHistory(
                            currentStreamUrl,
                            getLastPosition(VideoPlayerActivity.this)
                    );
                }
                return null;
            }
        }.execute();
    }

    public void showExitDialog2() {
        DialogUtils.showConfirmDialog(activity,
                activity.getResources().getString(com.fof.android.vlcplayer.R.string.exitplayertext),
                new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // Runs before finish() so this work happens while the activity is still
                        // alive.
                        runPendingLayout(VideoPlayerActivity.this);
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Writes the VLC aspect-ratio keys with the same whatFrom mapping as getSavedSelection; the
     * two must stay in step or a saved choice is read back from another key.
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

    @ApiLevel(api = 23)
    public final void requestWriteSettings(Activity activity, int requestCode) {
        // Returns at once if write-settings access is already granted.
        if (ScreenBrightness.INSTANCE.canWriteSettings(activity)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // From M on, the permission is granted in the system settings screen for this
                // package, and the outcome arrives through onActivityResult with requestCode.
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
     * Seeks once to a stored skip point, and only when no seek is in flight, the duration is
     * positive, controls are visible and the first history entry has an empty currently-played
     * length.
     */
    public final void seekToSkipTime(long durationMs) {
        if (buffering || durationMs <= 0 || !isControlsVisible) return;

        if (watchHistory == null || watchHistory.isEmpty()) return;

        WatchedVodSeriesHistoryTimeModel model = watchHistory.get(0);
        if (model.getCurrentlyplayedlength() != null
                && !model.getCurrentlyplayedlength().equalsIgnoreCase("")) {
            return;
        }

        String cloudSkipTime = model.getCloudSkipTime();
        if (cloudSkipTime == null || cloudSkipTime.isEmpty()) return;

        // The skip time is a fraction of the total duration
        long seekTo;
        try {
            float fraction = Float.parseFloat(cloudSkipTime);
            // The stored value is a fraction of the duration, backed off by 2 s and floored at 0:
            // "0.5" on 600000 ms seeks to 298000, and "0.001" on 600000 gives 600 - 2000, which
            // clamps to 0.
            seekTo = Math.max(0, (long) (fraction * durationMs) - 2000);
        } catch (NumberFormatException ignored) {
            return;
        }

        if (isVlcPlayer() && vlcPlayer != null && vlcPlayer.mMediaPlayer != null) {
            // Set before seeking so a repeat call returns at the guard until buffering is cleared
            // again.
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


    public final void updateDuration2() {
        if (exoPlayer != null) {
            // durationText must already be bound, since only exoPlayer is null-checked.
            durationText.setText(getFormattedTime(exoPlayer.getDuration()));
            updateDurationTime(getFormattedTime(exoPlayer.getDuration()), exoPlayer.getDuration(), false);
        }
    }

    public final void cancelCatchupUpdate() {
        catchupHandler.removeCallbacks(catchupRunnable);
    }
}
