package com.zalnotec.androidx.videoplayer.activities;

import static androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.CatchupShowsFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.PurpleVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import unnamed.AndroidSchedulers;
import unnamed.AppConstants;
import unnamed.CommonMethods;
import unnamed.Disposable;
import unnamed.KeepAnnotation;
import unnamed.LogRecorder;
import unnamed.MediaPlayerWrapper;
import unnamed.Observable;
import unnamed.PreferenceStore;
import unnamed.Schedulers;

/**
 * Plays one item through ExoPlayer, VLC or the Purple view, and moves on to the next series
 * episode or catchup show by starting a new instance of itself and finishing this one.
 */
@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements
        View.OnClickListener,
        AdsPlayerVast.OnPlayerEventChangeListener,
        AdsPlayerVast.RecordLogs {

    public TextView infoText;

    public ExoPlayer exoPlayer;
    public ConnectionInfoModel connectionInfo;

    public PlayerView playerView;
    public boolean isSwitchPlayer;
    public VLCPlayer vlcPlayer;
    public PurpleVideoView purpleVideoView;
    public View popupWindow;
    public ImageView aspectButton;
    public ImageView audioButton;
    public ImageView aspectRatioButton;
    public ImageView audioTrackButton;
    public ImageView rewindButton;
    public ImageView playPauseButton;
    public ImageView fastForwardButton;
    public ImageView nextButton;
    public Runnable hideControlsRunnable;
    public Handler handler;
    public int playMode;

    public int episodeIndex;
    public List<SeriesInfoModel.Episodes> episodes;
    public ArrayList<CatchupShowModel> catchupShows;
    public String whatFrom;
    public PlayerModel playerModel;
    public String playerType;
    public boolean isNavigating;
    public Disposable disposable;
    public Disposable controlsHideDisposable;
    public int catchUpPosition;
    public VideoPlayerActivity activity;

    /**
     * Only one progress ticker may run, so any earlier one is disposed first. A new ticker starts
     * only while ExoPlayer wants to play, and it calls updateProgress every 500 ms on the main
     * thread.
     */
    public final void progressUpdate() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        MediaPlayerWrapper exo = exoPlayer;
        if (exo != null && exo.getPlayWhenReady()) {
            disposable = Observable.interval(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.background())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> updateProgress(l));
        }
    }

    @Override
    public void receiveLogs(String Tag, String type) {
        // The incoming tag is recorded after the type, under the fixed source name "VideoPlayer".
        LogRecorder.getInstance().record("VideoPlayer", type, Tag);
    }

    /**
     * VLC is checked before the Purple view, and ExoPlayer is the fallback. A null player for the
     * chosen engine is skipped.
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

    public final boolean isSeriesEpisodeList() {
        new StringBuilder().append("isSeriesEpisodeList: ").append("seriesseasons".equalsIgnoreCase(whatFrom));
        StringBuilder builder = new StringBuilder().append("isSeriesEpisodeList: ");
        List<SeriesInfoModel.Episodes> list = this.episodes;
        boolean result = false;
        builder.append(list != null);
        new StringBuilder().append("isSeriesEpisodeList: ").append(this.episodes.size() > 1);
        // This is true only when the list came from "seriesseasons" and holds at least two
        // episodes. A single episode gives false.
        if ("seriesseasons".equalsIgnoreCase(this.whatFrom) && this.episodes != null && this.episodes.size() > 1) {
            result = true;
        }
        return result;
    }

    public final void showControls() {
        popupWindow.setVisibility(View.VISIBLE);
        // Focus goes to play/pause so that remote navigation starts from there.
        playPauseButton.requestFocus();
    }

    @SuppressLint("LongLogTag")
    public void scheduleControlsHide(Context context) {
        // Disposing first keeps a single timer. The interval fires every 3000 ms, not once.
        if (controlsHideDisposable != null) {
            controlsHideDisposable.dispose();
            controlsHideDisposable = null;
        }

        controlsHideDisposable = Observable.interval(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> logCurrentFocus(context, l));
    }

    public final void toggleScaleMode(View view) {
        scheduleOverlayHide();
        // Each press restarts the 3 s countdown that hides the controls.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 3000);

        // Modes cycle 1 Fill, 2 Fit, 3 Zoom, then back to 1. The scaling mode is the same in each,
        // and only the view's resize mode differs. Any other playMode changes nothing on screen.
        if (playMode == 1) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("Fill");
            if (playerView != null) playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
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

        // savedMode is the mode just applied. Fill leaves playMode at 2 and saves 1, and Zoom
        // leaves playMode at 1 and saves 3.
        savePlaybackState(savedMode);
    }


    public final void playNextItem() {
        // This guards against a second trigger starting two follow-up activities. The flag is not
        // cleared here because this activity finishes.
        if (isNavigating) return;
        isNavigating = true;

        if (disposable != null) disposable.dispose();
        if (exoPlayer == null) return;
        togglePlayPause();
        loadWatchedHistory();
        if (whatFrom.equalsIgnoreCase("seriesseasons")) {
            // The index is advanced before the bounds check. Past the last episode, the activity
            // just finishes.
            episodeIndex++;

            if (episodes.size() > episodeIndex) {
                SeriesInfoModel.Episodes currentEpisode = episodes.get(episodeIndex);
                String string = "";
                String nextUrl = currentEpisode.getSeries_id();

                // A series_id holding "http" is used directly as the URL and stream id. Otherwise
                // the URL is built from the episode id and its container extension.
                if (nextUrl.contains("http")) {
                    nextUrl = currentEpisode.getSeries_id();
                    string = nextUrl;
                } else {
                    string = currentEpisode.getId();
                    nextUrl = CommonMethods.buildMediaUrl(activity, connectionInfo, "series", currentEpisode.getId(), currentEpisode.getContainer_extension(), "", "");
                }
                MovieSeriesListFragment.markEpisodeWatched(currentEpisode, connectionInfo, null, activity, episodeIndex);
                String name = currentEpisode.getTitle();
                PlayerModel model = new PlayerModel();
                model.setMedia_name(name);
                model.setMedia_url(nextUrl);
                model.setUser_agent(null);
                model.setWhat(MyApplication.getInstance().getPrefManager().getPlayerForSeries());
                Intent intent = new Intent(activity,
                        VideoPlayerActivity.class);
                intent.putExtra("player_model", model);
                intent.putExtra("whatfrom", "seriesseasons");
                intent.putExtra("Stream_ids", string);
                intent.putExtra("isSwitchPlayer", isSwitchPlayer);
                intent.putExtra("isSwitchToVlc", false);
                intent.putExtra("switchedPlayer", getStreamTypeLabel());
                intent.putExtra("catchUpPosition", catchUpPosition);

                Gson gson = new Gson();
                // Null entries are dropped before the list is serialised and handed over through
                // the application object.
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

                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            } else {
                finish();
            }

        } else if (whatFrom.equalsIgnoreCase("catchup")) {
            // With no shows, this returns without finishing, so playback stays here.
            if (catchupShows == null || catchupShows.isEmpty())
                return;

            catchUpPosition++;
            new StringBuilder().append("getIntentData: currentCatchUpPosition from exo:").append(catchUpPosition);
            if (catchupShows.size() > catchUpPosition) {
                // catchUpPosition already points at the item to play
                CatchupShowModel nextItem = catchupShows.get(catchUpPosition);

                // parseLong throws if either timestamp is null or not numeric.
                long start_timestamp = Long.parseLong(nextItem.getStart_timestamp());
                long stop_timestamp = Long.parseLong(nextItem.getStop_timestamp());
                // The timestamp difference is divided by 60. Stamps 7200 apart give 120.
                long diff_days = (stop_timestamp - start_timestamp) / 60;
                // The start is rewritten from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm", which
                // drops the seconds.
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
            // The activity finishes whether or not a next show existed.
            finish();
        } else {
            finish();
        }
    }

    public boolean isPurplePlayerType() {
        // The check ignores case and treats a null type as not Purple.
        return playerType != null && playerType.equalsIgnoreCase(AppConstants.PURPLE_PLAYER);
    }

    public final void saveLastPosition(int index) {
        // The hide timer is cancelled before the choice is stored.
        cancelHideTimer();
        PreferenceStore prefManager = MyApplication.getInstance().getPrefManager();
        // Catchup uses the live TV slot, series their own slot, and anything else, including a
        // null source, the movie slot.
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            prefManager.setAspectRatioLiveTvPurple(index);
        } else if (whatFrom != null && whatFrom.equalsIgnoreCase("seriesseasons")) {
            prefManager.setAspectRatioSeriesPurple(index);
        } else {
            prefManager.setAspectRatioMoviePurple(index);
        }
    }

    public final void setupFocusListeners() {
        playPauseButton.setOnFocusChangeListener(this::onPlayFocusChanged);
        aspectRatioButton.setOnFocusChangeListener(this::onRewindFocusChanged);
        nextButton.setOnFocusChangeListener(this::onFocusChangedShowControls);
        audioButton.setOnFocusChangeListener(this::onControlsFocusChanged);
        aspectButton.setOnFocusChangeListener(this::onNavFocusChanged);
        audioTrackButton.setOnFocusChangeListener(this::onSettingsFocusChanged);
        fastForwardButton.setOnFocusChangeListener(this::onPlayButtonFocusChanged);
        rewindButton.setOnFocusChangeListener(this::onButtonFocusChanged);
    }

    public final void setupAspectRatioListener() {
        // Without a VLC player there is nothing to attach or restore.
        if (vlcPlayer == null) return;

        vlcPlayer.setOnAspectRatioChangeListener(index -> {
            saveIndex(index);
        });
        int savedIndex = getSavedSelection();
        // A negative saved index means there is nothing to restore.
        if (savedIndex >= 0) {
            vlcPlayer.setAspectRatioIndex(savedIndex);
        }
    }
}
