package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.PurpleVideoView;
import java.util.List;
import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.DeviceInfoKt;
import unnamed.KeepAnnotation;
import unnamed.LocaleHelper;
import unnamed.PreferenceStore;

/**
 * Hosts playback on one of three player types chosen by playerType (Exo, VLC or Purple), and can
 * put a VAST ad in front of it through adsPlayer.
 */
@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {
    private static final String TAG = "VideoPlayerActivity123_";
    public PlayerView playerView;
    public VLCPlayer vlcPlayer;
    public PurpleVideoView purpleVideoView;
    public PlayerView adPlayerView;
    public ExoPlayer exoPlayer;
    public ImageView playPauseButton, rewindButton;
    public boolean isAdPlaying;
    public int episodeIndex;
    public String whatFrom;
    public ConnectionInfoModel connectionInfo;
    public String playerType;
    public boolean isSwitchPlayer;
    /**
     * Static, so both values are shared by every instance and outlive it. They start non-null, so
     * playAds can call equalsIgnoreCase on currentEpisodeTitle without a null check.
     */
    public static String currentStreamUrl = "";
    public static String currentEpisodeTitle = "";
    public PreferenceStore helper;
    public List<WatchedVodSeriesHistoryTimeModel> watchHistory;
    public boolean historyRequested;
    public long lastPosition;
    public PowerManager.WakeLock wakeLock;
    public RemoteConfigModel remoteConfig ;
    public VideoPlayerActivity activity;
    public AdsPlayerVast adsPlayer;

    public final void playAds() {
        String appContent;
        String maxWidthHeight;
        String limitAdsBy;
        String limitPlayerResolution;
        String deviceName;
        // This only logs the missing WebView. The ad request below still goes ahead.
        if (!AdsPlayerVast.webViewChecker.webViewEnabled()) {
            DeviceInfoKt.getAnalytics().logEvent("VIDEO_PLAYER_ADS","VOD/SERIES webview not found");
        }
        // No ad is requested without adsPlayer or for a purchased subscription. isBright() then
        // picks between the two parameter sets below.
        if (adsPlayer != null && !MyApplication.getInstance().getPrefManager().isPurchasedSubscribed()) {
            if (!MyApplication.getInstance().getPrefManager().isBright()) {
                if (remoteConfig != null && remoteConfig.getApp_mode() != null) {

                    if (adsPlayer.isInitialized()) {
                        // The branch depends on whether currentEpisodeTitle holds the text "true",
                        // ignoring case. The second and third arguments differ per path, together
                        // with the two quality strings and the label.
                        if (currentEpisodeTitle.equalsIgnoreCase("true")) {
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
                                    // Here the seventh argument takes the limitAdsBy value ("hd"
                                    // or "lv"). The eighth is always "hd".
                                    maxWidthHeight = limitAdsBy;
                                    appContent = deviceName;
                                    adsPlayer.playHaNaBen(false, "true", "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", maxWidthHeight, limitPlayerResolution, appContent, UtilMethods.getDeviceName(activity));
                                } else {
                                    adsPlayer.playHaNaBen(false, "false", "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.2", UtilMethods.getDeviceName(activity));
                                }
                            } else if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                                adsPlayer.playHaNaBen(false, "true", "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.3", UtilMethods.getDeviceName(activity));
                            } else {
                                adsPlayer.playHaNaBen(false, "true", "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", "lv", "hd", "Videoplayer 1.4", UtilMethods.getDeviceName(activity));
                            }
                        } else if (connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
                            if (MyApplication.getInstance().getPrefManager().isActiveCodeEnablesAds()) {
                                if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                                    // Unlike the path above, the second argument here follows
                                    // isMacCodeEnables(): "true" when enabled, "false" otherwise.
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
                                adsPlayer.playHaNaBen(false, maxWidthHeight, "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", limitAdsBy, limitPlayerResolution, appContent, UtilMethods.getDeviceName(activity));
                            } else {
                                adsPlayer.playHaNaBen(false, "true", "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.7", UtilMethods.getDeviceName(activity));
                            }
                        } else if (MyApplication.getInstance().getPrefManager().isMacCodeEnables()) {
                            adsPlayer.playHaNaBen(false, "true", "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.8", UtilMethods.getDeviceName(activity));
                        } else {
                            // This is the only path that passes "lv" for both quality arguments.
                            adsPlayer.playHaNaBen(false, "true", "true", false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", "lv", "lv", "Videoplayer 1.9", UtilMethods.getDeviceName(activity));
                        }
                    }
                }
            } else if (this.remoteConfig != null) {

                if (this.remoteConfig.getApp_mode() != null) {
                    if (adsPlayer.isInitialized()) {
                        // Both sides give the same arguments and differ only in the label passed,
                        // so the outcome can still be told apart afterwards.
                        if (currentEpisodeTitle.equalsIgnoreCase("true")) {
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
                        this.adsPlayer.playHaNaBen(false, maxWidthHeight, limitAdsBy, false, isFlagEnabled() ? "movie" : "shows", isFlagEnabled() ? "movie" : "shows", limitPlayerResolution, deviceName, appContent, UtilMethods.getDeviceName(this.activity));
                    }
                }
            }
        }
    }

    public final void handleBackPress() {
        LocaleHelper.applyLocale(activity);
    }

    public boolean isExoPlayer() {
        // A null playerType is never the Exo type, and the match ignores case. isVlcPlayer follows
        // the same rule.
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.EXO_PLAYER_TYPE);
    }

    public final void onControlFocusChanged(View view, boolean hasFocus) {
        // Only gaining focus restarts the overlay hide timer. Losing focus leaves it running.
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
        PreferenceStore prefManager = MyApplication.getInstance().getPrefManager();
        // A null or unmatched whatFrom falls through to the default setting. Matching ignores
        // case.
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            return prefManager.getCatchupSetting();
        }
        if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            return prefManager.getSeriesSetting();
        }
        return prefManager.getDefaultSetting();
    }

    public final void togglePlayPause() {
        // Does nothing when exoPlayer is null. Pausing also drops keep-screen-on and disposes the
        // subscription, so the screen may sleep while paused. Resuming sets keep-screen-on again.
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            disposeSubscription();
            playPauseButton.setImageResource(R.drawable.ic_play);
            playPauseButton.requestFocus();
        } else if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            playPauseButton.requestFocus();
        }
    }

    public boolean isVlcPlayer() {
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.VLC_PLAYER_TYPE);
    }

    // Jumps back ten seconds.
    public final void seekBackward() {
        // Skipped while the duration is still 0. Position 65,000 ms seeks to 55,000 ms.
        if (exoPlayer != null && exoPlayer.getDuration() != 0L) {
            exoPlayer.seekTo((int) exoPlayer.getCurrentPosition() - 10000);
            rewindButton.requestFocus();
        }
    }

    public final void loadWatchedHistory() {
        // Set before any early return, so the flag records the attempt even for catchup or an
        // empty list.
        historyRequested = true;
        if ("catchup".equalsIgnoreCase(whatFrom)) return; // catchup progress is not saved

        if (watchHistory == null || watchHistory.isEmpty()) return;

        // Only the first entry's uid is saved.
        long uid = watchHistory.get(0).getUid();

        // Clear memory immediately
        watchHistory = null;
        lastPosition = -1L;

        // Save progress on a background thread
        Context appContext = getApplicationContext();
        new Thread(() -> saveWatchProgress(appContext, uid)).start();
    }

    public final void showPlayerTypeMessage() {
        // Only shown after a player switch. The Exo check comes first, so it wins if more than one
        // check matches.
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

    public final void acquireWakeLock() {
        // The screen flag is set before the wake lock, so it still applies if getting the wake
        // lock fails.
        keepScreenOn();
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, "My :Tag");
                // Not reference counted: a single release frees it however many times it was
                // acquired. The 60,000 ms timeout releases it after one minute in any case.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(60000L);
            }
        } catch (Exception e) {
            new StringBuilder().append("setwakeLock: catch:").append(e.getMessage());
        }
    }

    public void handleShowingNextScreenTime(String currentTimeOfecoMediafiers, long position, boolean isvlcplayer) {
        // Positions of 0 or below are ignored entirely, including the assignment at the end.
        if (position > 0) {
            // An empty pendingAction counts as nothing stored yet. The counter then goes up once,
            // and the time is stored.
            if (!pendingAction.isEmpty()) {
                // a time was stored before
                if (!pendingAction.equalsIgnoreCase(currentTimeOfecoMediafiers)) {
                    pendingAction = currentTimeOfecoMediafiers;
                    AppLogger.log(TAG, "handleCurrentTime: ------------------:");
                    AppLogger.log(TAG, "handleCurrentTime: inminutes:" + currentTimeOfecoMediafiers);
                    AppLogger.log(TAG, "handleCurrentTime: inmili:" + position);
                    AppLogger.log(TAG, "handleCurrentTime: isvlc:" + isvlcplayer);
                    int dur = helper.getVastAdsVodDuration();
                    AppLogger.log(TAG, "handleCurrentTime: dur:" + dur);
                    dur = dur + 1;
                    AppLogger.log(TAG, "handleCurrentTime: dur+1:" + dur);
                    helper.setVastAdsVodDuration(dur);
                    AppLogger.log(TAG, "handleCurrentTime: ------------------:");
                }
                else {
                    // previous time is matched with current time
                    AppLogger.log(TAG, "handleCurrentTime: ------------------:");
                    AppLogger.log(TAG, "handleCurrentTime: previouslyStoredTime is matched with current:" + currentTimeOfecoMediafiers + "--- previouslyStoredTime:" + pendingAction);
                    AppLogger.log(TAG, "handleCurrentTime: ------------------:");

                }
            }
            else {
                // first time, nothing stored yet
                pendingAction = currentTimeOfecoMediafiers;
                AppLogger.log(TAG, "handleCurrentTime: ------------------:");
                AppLogger.log(TAG, "handleCurrentTime: inminutes:" + currentTimeOfecoMediafiers);
                AppLogger.log(TAG, "handleCurrentTime: inmili:" + position);
                AppLogger.log(TAG, "handleCurrentTime: isvlc:" + isvlcplayer);
                int dur = helper.getVastAdsVodDuration();
                AppLogger.log(TAG, "handleCurrentTime: dur:" + dur);
                dur = dur + 1;
                AppLogger.log(TAG, "handleCurrentTime: dur+1:" + dur);
                helper.setVastAdsVodDuration(dur);
                AppLogger.log(TAG, "handleCurrentTime: ------------------:");


            }
            // Holds the position as text, e.g. 125000 becomes "125000".
            currentStreamUrl = String.valueOf(position);
        }
    }

    public final void playPrevious() {
        // No bounds check here; playEpisode receives episodeIndex - 1 as is, even when it becomes
        // -1.
        playEpisode(episodeIndex - 1);
    }

    public final void pauseLivePlayer(boolean isPause) {
        // On resume (isPause false) the ad player is stopped and released first, so it never plays
        // over the content. Errors are only printed.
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
        if (isExoPlayer2()) {
            if (exoPlayer != null) {
                // Pausing mutes and hides the Exo view as well as stopping playback. Resuming
                // restores all three.
                exoPlayer.setVolume(isPause ? 0f : 1f);
                if (playerView != null) {
                    playerView.setVisibility(isPause ? View.GONE : View.VISIBLE);
                }
                exoPlayer.setPlayWhenReady(!isPause);
                // The resume path returns early, so none of the VLC or Purple branches run for
                // this player type.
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
                    // Posted to the view's queue, so the hide, pause and mute run on the UI thread
                    // after the current work. Each step re-fetches the player and checks it for
                    // null.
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
                    // isAdPlaying is set to true on every resume path, including those with no
                    // player instance.
                    isAdPlaying = true;
                    adPlayerView.setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    new StringBuilder().append("isVlc pauseLivePlayer: called  ........3:").append(isPause);
                    if (vlcPlayer != null) {
                        vlcPlayer.setVisibility(View.VISIBLE);
                        vlcPlayer.bringToFront();
                        vlcPlayer.hideShowPlayer(false);
                    }
                    // Checked after the view changes and before start, so a destroyed activity
                    // never restarts VLC playback.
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
            if (purpleVideoView != null) {
                if (isPause) {
                    // Posted like the VLC pause, so hiding, muting and pausing happen together on
                    // the UI thread.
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

    public String pendingAction;
}
