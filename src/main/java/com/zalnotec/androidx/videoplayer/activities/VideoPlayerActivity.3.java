package com.zalnotec.androidx.videoplayer.activities;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.gms.ads.vsdk.BluePlayer;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.common.TrackSelectionDialog;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.PurpleVideoView;
import unnamed.AnalyticsManager;
import unnamed.BackPressedCallback;
import unnamed.DeviceInfoKt;
import unnamed.Disposable;
import unnamed.KeepAnnotation;
import unnamed.LocaleHelper;
import unnamed.NonNull2;
import unnamed.Nullable3;
import unnamed.PreferenceStore;
import unnamed.TouchController;

@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements  View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs{

    // Player variables
    public ExoPlayer exoPlayer;
    public VLCPlayer vlcPlayer;
    public PurpleVideoView purpleVideoView;
    public PlayerView playerView;
    public DefaultTrackSelector trackSelector;

    // State variables
    public boolean dialogShowing;
    public VideoPlayerActivity activity;

    // Models
    public ConnectionInfoModel connectionInfoModel;
    public PlayerModel playerModelList;
    public RemoteConfigModel remoteConfig;

    // Playback info
    public String whatFrom, playerType;
    public int catchUpPosition, episodeIndex;

    // System services
    public PowerManager.WakeLock wakeLock;

    // Observables and disposables
    public Disposable disposable, pendingDisposable, controlsHideDisposable;

    public Runnable hideControlsRunnable;
    public Handler handler;
    public Handler handler2;
    // UI references
    public ImageView playPauseButton;
    // Request code whose result restarts playback
    public int permissionRequestCode;
    /**
     * Static, so it is shared by every instance and is handed on to the restarted activity in the
     * switch intent.
     */
    public static String Stream_ids ="";

    public Handler resumeHandler;
    public Runnable resumeRunnable;

    public boolean isSeeking;
    public PreferenceStore helper;
    public TouchController analyticsHelper;

    public View controlsContainer;


    /**
     * Static accessor for the controls handler of the given instance.
     */
    public static Handler getControlsHandler(VideoPlayerActivity activity) {
        return activity.controlsHandler;
    }

    @Override
    public void onAdPreLoaded() {
        // The countdown starts as soon as an ad has been preloaded.
        startCountdown();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before super sees it, so everything created from this
        // context uses the wrapped one.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }



    public void handleSubTitle(View view) {
        // dialogShowing blocks a second track dialog while one is open; onDialogDismissed is
        // handed to the dialog as its dismiss callback. The view argument is not read, so onClick
        // passes null.
        if (!dialogShowing && TrackSelectionDialog.canShow(trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog trackSelectionDialog =
                    TrackSelectionDialog.newInstance(trackSelector, this::onDialogDismissed);
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
        }
    }

    // === ACTIVITY LIFECYCLE METHODS ===

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses are routed through the dispatcher to onBackPressedCompat.
        getOnBackPressedDispatcher().addCallback(this,
                new BackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackPressedCompat();
                    }
                });
        activity = this;
        DeviceInfoKt.getAnalytics().logScreen("ACTIVITY ", "VideoPlayer");
        adsPlayer = new AdsPlayerVast();

        adsPlayer.setRecordLogs(this);
        // 1. Initialize common components
        remoteConfig = MyApplication.getRemoteConfig();
        helper = new PreferenceStore(this);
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
        logPlayerType();
        setupObservable();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().register(this);
        DeviceInfoKt.getAnalytics().startSession();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeHandler.removeCallbacks(resumeRunnable);
        // Any pending resume callback is removed before reposting, so repeated resumes never queue
        // two; it fires 10000 ms (10 s) after the latest onResume.
        resumeHandler.postDelayed(resumeRunnable, 10000);
        resumePlayback2();
        scheduleCatchupUpdate();

    }


    /**
     * Each back press closes one layer: VLC controller, then Purple controller, then the ExoPlayer
     * controls container; the exit dialog shows only when none of them is visible.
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









    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_switch_to_player_exo) {
            DeviceInfoKt.getAnalytics().logEvent(this,"SW player");
            // History is saved and the disposable disposed even when exoPlayer is null, in which
            // case no restart follows.
            saveWatchHistory();
            if (disposable != null) disposable.dispose();

            if (exoPlayer != null) {
                togglePlayPause();

                // Restart this activity with the other player
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("player_model", playerModelList); // PlayerModel
                intent.putExtra("whatfrom", whatFrom);
                intent.putExtra("isSwitchPlayer", true);
                intent.putExtra("Stream_ids",Stream_ids);
                intent.putExtra("isSwitchToVlc", true);
              intent.putExtra("switchedPlayer", getStreamTypeLabel());
                intent.putExtra("catchUpPosition", catchUpPosition);
                // connectionInfoModel travels as a Gson JSON string under "connectionInfoModel1",
                // inside a nested Bundle under "bundledata"; the restarted activity must read it
                // back with the same keys.
                Gson gson = new Gson();
                String jsonString = gson.toJson(connectionInfoModel);
                Bundle bundle = new Bundle();
                bundle.putString("connectionInfoModel1", jsonString);
                intent.putExtra("bundledata", bundle);
                intent.putExtra("position", episodeIndex);
                startActivity(intent);
                // finish() after startActivity leaves only the newly started instance of this
                // activity.
                finish();

            }
        }else if (view.getId() == R.id.btn_subtitle_track_player_extra) {
            DeviceInfoKt.getAnalytics().logEvent(this, "SBTTL");
            handleSubTitle(null);
        }else if(view.getId() == R.id.btn_prev_episode_player_extra) {
            playEpisode(episodeIndex - 1);
        }else if(view.getId() == R.id.btn_next_episode_player_extra) {
            playEpisode(episodeIndex + 1);
        }
        else if(view.getId() == R.id.btn_fastForward_player_extra) {
            DeviceInfoKt.getAnalytics().logEvent(this,"FF");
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
        // These handlers and runnables are removed here without null checks, so they must all
        // exist by the time the activity is destroyed.
        cleanupHandler.removeCallbacks(cleanupRunnable);
        handler.removeCallbacks(hideControlsRunnable);
        handler2.removeCallbacks(retryRunnable);
        // Release wake lock
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }

        // Disposables are disposed and nulled so no subscription outlives the activity.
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key event, including ones this method does not handle.
        resumePlaybackIfNeeded();
        // Only ACTION_DOWN is handled here; every other action goes straight to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // With the VLC or Purple controller hidden, a right press seeks forward and is
                // consumed; with it shown, the key goes to that player's onKeyDown. For ExoPlayer
                // it falls through to super.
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

                // Unlike the d-pad keys, VLC and Purple always also receive the key, after the
                // seek that happens only while their controller is hidden.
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
                        // 30 * 1000 ms = 30000 ms ahead of the content position; no upper bound is
                        // applied in this method.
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
                    // This guard checks exoPlayer and a non-zero duration instead of
                    // isExoPlayer2().
                    if (exoPlayer != null && exoPlayer.getDuration() != 0) {
                        exoPlayer.seekTo(exoPlayer.getContentPosition() - 30 * 1000); // -30s
                    }
                    break;

                // For ExoPlayer, hidden controls (INVISIBLE or GONE) are shown and focus moves to
                // play/pause; the break still lets the event reach super. playPauseButton must be
                // set by then.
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
                            // Raises the controls container above its siblings before it is shown.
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
                // The event is consumed only when hidden controls get shown; while they are
                // visible it falls through to super.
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
                // Only the VLC and Purple players act on this key code; for ExoPlayer it reaches
                // super unchanged.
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

    @Override
    public void onPause() {
        super.onPause();
        dismissDialog();
        cancelCatchupUpdate();
        if(purpleVideoView!=null){
            purpleVideoView.pause();
        }
        if (vlcPlayer != null) {
            // VLC is stopped rather than paused, while ExoPlayer only clears play-when-ready and
            // keeps its state.
            vlcPlayer.stop();
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }

        // Ads are paused first, then callImp runs on the same ads player.
        if (adsPlayer != null) {
            adsPlayer.pauseAds();
        }

        if(adsPlayer!=null){
            adsPlayer.callImp();
        }

    }


    @Override
    public void pauseLivePlayer(boolean start) {
        pausePlayers(start);
    }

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
        // isSeeking is set to true while the players are stopped and released.
        isSeeking = true;
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
        if (purpleVideoView != null) {
            purpleVideoView.stopPlayback();
        }
        // Release ExoPlayer
        if (playerView != null) {
            playerView.ᠯᠱᠪ();

            // exoPlayer is released and nulled only when playerView exists; releaseExoPlayer still
            // runs afterwards in every case.
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = null;
        }
        releaseExoPlayer();
        // Ends the analytics session started in onStart, with the source and player type for this
        // playback.
        DeviceInfoKt.getAnalytics().endSession(whatFrom, playerType);
        AnalyticsManager.getInstance().unregister();

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        resumePlaybackIfNeeded();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull2 String[] permissions, @NonNull2 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable3 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result whose request code equals permissionRequestCode restarts playback; other
        // results are left to super.
        if (requestCode == permissionRequestCode) {
            startPlayback();
        }
    }
    public AdsPlayerVast adsPlayer;
    public BluePlayer bluePlayer;
    public Handler controlsHandler, cleanupHandler;
    public Runnable retryRunnable, cleanupRunnable;

    @Override
    public void onAdBufferingOrProgress(boolean buffering){
        // The buffering flag is passed on to pausePlayers, and the ad overlay view is made
        // visible.
        pausePlayers(buffering);
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);
    }
    @Override
    public void onAdCompletion() {
        // Both ad completion and ad error start the progress timer, tagged with the reason.
        startProgressTimer("onAdCompletion");
    }

    @Override
    public void onAdError(String str) {
        startProgressTimer("onAdError-->"+str);
    }

    @Override
    public void onAdLoaded() {
        // Shows the ad overlay and hides the VLC view, if any, while the ad is loaded.
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);
        if(vlcPlayer!=null) {
            vlcPlayer.setVisibility(View.GONE);
        }
    }

   }
