package com.zalnotec.androidx.videoplayer.activities;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.u1820u1821u1828;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.CommonMethods;
import unnamed.Disposable;
import unnamed.GestureViewModel;
import unnamed.KeepAnnotation;
import unnamed.NonNull2;
import unnamed.Nullable3;
import unnamed.PlayerBuilder;
import unnamed.ViewModelFactory;

@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {

    public Handler controlsHandler;
    public ExoPlayer exoPlayer;
    public ConnectionInfoModel connectionInfo;
    public Disposable disposable;
    public DefaultTrackSelector trackSelector;
    public String whatFrom;
    public TextView infoText;
    public GestureViewModel gestureHelper;
    public ImageView aspectButton;
    public ProgressBar progressBar;
    public ArrayList<CatchupShowModel> catchupShows;
    public PlayerView playerView;
    public VideoPlayerActivity activity;
    public View infoView;
    public String playerType;
    public int playMode;
    public List<SeriesInfoModel.Episodes> episodes;
    public boolean isSwitchPlayer;
    public int catchUpPosition;
    public boolean exitDialogShown;

    public String getStreamTypeLabel() {
        // The ExoPlayer2 check runs first, so it wins when both player-type checks match.
        if (isExoPlayer2()) {
            return AppConstants.EXO_PLAYER2_LABEL;
        } else if (isPurplePlayerType()) {
            return AppConstants.PURPLE_PLAYER_LABEL;
        } else {
            return AppConstants.DEFAULT_PLAYER_LABEL;
        }
    }

    public final void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void onPlayButtonFocusChanged(View v, boolean hasFocus) {
        // Only gaining focus restarts the overlay hide timer; losing focus does nothing.
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }

    public final void onControlsFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            scheduleOverlayHide();
        }
    }

    public final void resumePlaybackIfNeeded() {
        // While the exit dialog is shown, no catchup update is scheduled.
        if (exitDialogShown) {
            return;
        }
        scheduleCatchupUpdate();
    }

    public final void logDuration(Long aLong) throws Exception {
        try {
            // Exceptions from starting the timer are printed and never rethrown.
            startProgressTimer("initAdsObservable -1 duration");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playEpisode(int position) {
        // Out-of-range positions and non-series lists return before anything is saved, disposed or
        // launched.
        if (!isSeriesEpisodeList() || position < 0 || position >= episodes.size()) {
            return;
        }
        SeriesInfoModel.Episodes nextModel = episodes.get(position);
        if (nextModel == null) {
            return;
        }
        // Watch history for the current item is saved before the subscription is disposed and this
        // activity finishes.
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
            // Without a URL in the series id, the episode id is the stream id and the URL is built
            // from it and its container extension.
            newMovieUrl = CommonMethods.buildStreamUrl(activity, connectionInfo,
                    "series", nextModel.getId(), nextModel.getContainer_extension(), "", "");
        }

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
        nextIntent.putExtra("switchedPlayer", playerType);
        nextIntent.putExtra("catchUpPosition", catchUpPosition);
        // The full episode list goes through the application object as JSON, not through the
        // intent, so the next instance can read it there.
        MyApplication.getInstance().setMediaList(gson.toJson(episodes));
        Bundle bundle = new Bundle();
        bundle.putString("connectionInfoModel1", gson.toJson(connectionInfo));
        nextIntent.putExtra("bundledata", bundle);
        nextIntent.putExtra("position", position);
        // The next episode opens in a new instance of this activity, and this one finishes right
        // after, so it does not stay in the back stack.
        startActivity(nextIntent);
        finish();
    }

    public final void initPlayer2() {
        infoView.setVisibility(View.VISIBLE);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        String userAgent = "Sample Exo Player";
        Map<String, String> headers = new HashMap<>();
        // A remote header is added only when its value is non-null.
        if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null) {
            headers.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());
        }
        // The user agent is replaced only when the remote key is exactly "User-Agent", because the
        // HashMap lookup is case-sensitive.
        if (headers.containsKey("User-Agent")) {
            userAgent = headers.get("User-Agent");
        }
        PlayerBuilder playerBuilder = new PlayerBuilder();
        exoPlayer = playerBuilder.createPlayer(activity, playerView, userAgent);
        trackSelector = playerBuilder.createTrackSelector();

        exoPlayer.addListener(new PlayerEventListener());

        // Passing true lets ExoPlayer handle audio focus itself.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setPlayWhenReady(true);

        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
            playerView.ᠧᠮᠩ();
        }
        // The player is prepared before the saved resize mode is applied, because that step needs
        // a non-null player.
        exoPlayer.prepare();
        applySavedResizeMode();

        // The handler is bound to the looper of the thread that calls this method.
        controlsHandler = new Handler();
    }

    public final void applySavedResizeMode() {
        int savedPosition = getStoredPosition();
        // Only stored values 1 to 3 are applied; any other value keeps the current mode.
        if (savedPosition >= 1 && savedPosition <= 3 && exoPlayer != null) {
            // playMode is set before the click, so the aspect button's click handler runs with the
            // stored mode.
            playMode = savedPosition;
            aspectButton.performClick();
            if (infoText != null) {
                infoText.setVisibility(View.GONE);
            }
        }
    }

    public final void setupObservable() {
        gestureHelper = u1820u1821u1828.ᠧᠢᠬ(this, new ViewModelFactory()).ᠨᠨ᠓(GestureViewModel.class);

        new StringBuilder().append("setupObservable: called...2").append(whatFrom);
        if (whatFrom != null) {
            if (!whatFrom.isEmpty()) {
                if (whatFrom.equalsIgnoreCase("catchup")) {
                    if (MyApplication.getInstance().getCatchupList() != null) {
                        // The catchup list is copied into a separate list; if the source is null
                        // or whatFrom is not "catchup", catchupShows stays unchanged.
                        catchupShows = new ArrayList<>();
                        catchupShows.addAll(MyApplication.getInstance().getCatchupList());
                        new StringBuilder().append("setupObservable: mList:").append(catchupShows.size());
                    }
                }
            }
        }
    }

    /**
     * The ad callbacks are accepted but do nothing.
     */
    @Override
    public void onAdsLoadedJson(@Nullable3 String json) {

    }

    @Override
    public void onAdsStatusChanged(@Nullable3 String status) {

    }

    @Override
    public void onAdsApiCall(@Nullable3 String relatedApiCall) {

    }

    @Override
    public void onAdType(@NonNull2 AdEvent adEvent) {

    }

    @Override
    public void onNaBenCompletion() {

    }

    // Reacts to ExoPlayer loading, error and state changes
    public class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlayerError(PlaybackException error) {
            if (VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this) != null) {
                VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this).ᠧᠮᠩ();
            }
            // After an error, prepare() makes the player load its current item again.
            if (VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this) != null) {
                VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this).prepare();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            new StringBuilder().append("onPlayerStateChanged playWhenReady: ").append(playWhenReady);
            boolean isPlaying = playbackState == ExoPlayer.STATE_READY;
            new StringBuilder().append("onPlayerStateChanged state: ").append(isPlaying);

            if (VideoPlayerActivity.getProgressBar(VideoPlayerActivity.this) != null) {
                // The progress bar shows only while buffering and hides in every other state.
                VideoPlayerActivity.getProgressBar(VideoPlayerActivity.this).setVisibility(playbackState == ExoPlayer.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
            // These calls run only when the player is ready and set to play.
            if (playbackState == ExoPlayer.STATE_READY && playWhenReady) {
                VideoPlayerActivity.setVlcActive(VideoPlayerActivity.this, false);
                VideoPlayerActivity.dispatchFrom(VideoPlayerActivity.this, "EXO ");
                VideoPlayerActivity.runPendingPlayback(VideoPlayerActivity.this);
                VideoPlayerActivity.restartPlayback(VideoPlayerActivity.this);
            } else if (playbackState == ExoPlayer.STATE_ENDED) {
                // At the end of playback, the pending action runs only if the player still holds
                // at least one media item.
                if (VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this) != null
                        && VideoPlayerActivity.getExoPlayer(VideoPlayerActivity.this).getMediaItemCount() > 0) {
                    VideoPlayerActivity.runPendingAction(VideoPlayerActivity.this);
                }
            }
            // The deferred task runs on every state change, whatever the state.
            VideoPlayerActivity.runDeferredTask(VideoPlayerActivity.this);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this) != null) {
                VideoPlayerActivity.getPlayerView(VideoPlayerActivity.this).ᠧᠮᠩ();
            }
        }
    }

}
