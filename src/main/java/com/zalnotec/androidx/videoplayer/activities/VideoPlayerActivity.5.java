package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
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
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.PurpleVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import unnamed.CommonMethods;
import unnamed.DataSourceConfig;
import unnamed.KeepAnnotation;
import unnamed.PlaybackItem;
import unnamed.PurpleListenerDefaults;
import unnamed.SearchUtil;

/**
 * Plays one item per instance on one of three engines. Moving to the next episode or show, or
 * switching engine, launches a new instance and finishes this one.
 */
@KeepAnnotation
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsPlayerVast.RecordLogs {
    public static String lastMediaUrl = "", currentChannelName = "", currentSeriesTitle = "", currentEpisodeTitle = "", streamIds = "";
    /**
     * Holds -1 until a start with connection info sets it.
     */
    public static long connectionId = -1;
    public ConnectionInfoModel connectionInfo;

    public boolean isSwitchPlayer;
    public boolean buffering;

    public String whatFrom;

    public VLCPlayer vlcPlayer;
    public PurpleVideoView purpleVideoView;
    public ExoPlayer exoPlayer;
    public PlayerView playerView;
    public View infoView;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView liveBadgeText;
    public Handler controlsHandler;
    public Runnable progressRunnable;
    public boolean isControlsVisible;
    public ArrayList<CatchupShowModel> catchupShows;
    public int catchUpPosition;

    public PlayerModel playerModel;

    /**
     * Starts the current playerModel on one of three engines: VLC, the IJK-based view, or
     * ExoPlayer when neither is chosen. A non-empty history list resumes from the saved length of
     * its first entry.
     */
    public final void startPlayback(List<WatchedVodSeriesHistoryTimeModel> historyList) {

        // Controls are marked visible only when there is history to resume. Nothing here clears
        // the flag.
        if (historyList != null && !historyList.isEmpty()) {
            isControlsVisible = true;
        }
        // Captured by the player listeners below, so it must stay effectively final.
        boolean isMediaHistoryNotEmpty = (historyList != null && !historyList.isEmpty());
        // Without a player model the call does nothing.
        if (playerModel != null) {
            // Playback preferences are cleared on every start, even when no media URL follows.
            MyApplication.getInstance().getPrefManager().clearPlaybackPrefs();
            final RemoteConfigModel headerModel = MyApplication.getRemoteConfig();
            Map<String, String> headerMap = new HashMap<>();
            // A per-item user agent wins over the remote-config header. The remote header is added
            // only when its value is non-null, under whatever key the config supplies.
            if (!TextUtils.isEmpty(playerModel.getUser_agent())) {
                headerMap.put("User-Agent", playerModel.getUser_agent().trim()); // use User-Agent
            } else if (headerModel != null && headerModel.getOnlineHeaderValue() != null) {
                headerMap.put(headerModel.getOnlineHeaderKey(), headerModel.getOnlineHeaderValue());
            }

            UtilMethods.logDebug("VideoPlayerActivity123__useragent", String.valueOf(headerMap));
            UtilMethods.logDebug("VideoPlayerActivity123__url", String.valueOf(playerModel.getMedia_url()));
            // A null media URL stops here, after prefs and headers have been prepared.
            if (playerModel.getMedia_url() != null) {
                final String mediaUrl = playerModel.getMedia_url();
                // These statics are shared by all instances, and each start overwrites them with
                // the current item.
                lastMediaUrl = mediaUrl;
                // These flags are "true"/"false" strings from a substring match anywhere in the
                // URL. A host or path segment containing the word also counts.
                currentEpisodeTitle = mediaUrl.contains("movie") ? "true" : "false";
                currentSeriesTitle = mediaUrl.contains("series") ? "true" : "false";
                // Without connection info, the previous static id is kept.
                if (connectionInfo != null) {
                    connectionId = connectionInfo.getUid();
                }

                currentChannelName = playerModel.getMedia_name();

                if (isVlcPlayer()) {
                    vlcPlayer.setVisibility(View.VISIBLE);
                    if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
                    vlcPlayer.initPlayer(vlcPlayer, null, false);
                    vlcPlayer.setLiveContent(false);
                    // whatFrom must be set before this call, because a null value throws here.
                    vlcPlayer.setIsCatchup(whatFrom.equalsIgnoreCase("catchup"));
                    infoView.setVisibility(View.GONE);
                    vlcPlayer.setSource(Uri.parse(mediaUrl), headerMap, new VLCPlayer.VlcEventChangeListener() {
                        @Override
                        public void onStarted() {
                            dispatchFrom(VideoPlayerActivity.this, "VLC ");
                        }

                        @Override
                        public void onStopped() {
                        }

                        @Override
                        public void RunningTime(String inminutes, long inmili) {
                            handleCurrentTime(inminutes, inmili, true);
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
                                // The flag is set before seeking so a later onPlaying callback
                                // does not seek again. Only the first playing event after start
                                // resumes.
                                setBuffering(VideoPlayerActivity.this, true);

                                // Resumes two seconds before the saved position: a saved length of
                                // "65000" seeks to 63000 ms. The saved value must be a decimal
                                // millisecond count, or parseLong throws here.
                                getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.setTime(Long.parseLong(historyList.get(0).getCurrentlyplayedlength()) - 2000);
                            }
                        }

                        @Override
                        public void onEndReached() {
                            try {
                                // An end event with five seconds or more left before the reported
                                // end time is not treated as completion. The history is updated
                                // and playback does not advance. For example, an end of 600000 ms
                                // and progress of 590000 ms leave 10000 ms, so this returns early.
                                // Any exception here is swallowed, and normal end handling
                                // follows.
                                if (getVlcPlayer(VideoPlayerActivity.this) != null &&
                                        (getVlcPlayer(VideoPlayerActivity.this).getEndtime() - getVlcPlayer(VideoPlayerActivity.this).getCurrentProgress()) >= 5000) {
                                    updateEpisodes(VideoPlayerActivity.this, historyList);
                                    return;
                                }
                            } catch (Exception ignored) {
                            }
                            runPendingUpdate(VideoPlayerActivity.this);
                            if (getContentType(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                                // The index is advanced before the bounds check. Once it passes
                                // the last episode, the activity only finishes.
                                setEpisodeIndex(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) + 1);
                                if (getEpisodes(VideoPlayerActivity.this).size() > getEpisodeIndex(VideoPlayerActivity.this)) {
                                    getVlcPlayer(VideoPlayerActivity.this);
                                    String streamId;
                                    SeriesInfoModel.Episodes episode = getEpisodes(VideoPlayerActivity.this).get(getEpisodeIndex(VideoPlayerActivity.this));
                                    String seasonName = episode.getSeries_id();
                                    // A series id containing "http" is taken as a ready stream URL
                                    // and also serves as the stream id. Otherwise the URL is built
                                    // from the episode id and container extension.
                                    if (seasonName.contains("http")) {
                                        streamId = seasonName;
                                    } else {
                                        streamId = (episode.getId());
                                        seasonName = CommonMethods.buildStreamUrl(getActivity(VideoPlayerActivity.this), getConnectionInfo(VideoPlayerActivity.this), "series", episode.getId(), episode.getContainer_extension(), "", "");
                                    }
                                    // The next episode is marked watched before it starts playing.
                                    MovieSeriesListFragment.markEpisodeWatched(episode, getConnectionInfo(VideoPlayerActivity.this), null, getActivity(VideoPlayerActivity.this), getEpisodeIndex(VideoPlayerActivity.this));
                                    String ep_name = episode.getTitle();
                                    PlayerModel model = new PlayerModel();
                                    model.setMedia_name(ep_name);
                                    model.setMedia_url(seasonName);
                                    // A null user agent lets the next instance fall back to the
                                    // remote-config header.
                                    model.setUser_agent(null);
                                    model.setWhat(MyApplication.getInstance().getPrefManager().getWhat());
                                    Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                    intent.putExtra("player_model", model);
                                    intent.putExtra("whatfrom", "seriesseasons");
                                    intent.putExtra("Stream_ids", streamId);
                                    // Intent extra keys are case-sensitive, so the receiving side
                                    // must read these exact spellings.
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
                                    // The episode list travels through the application object, not
                                    // the Intent. Only the connection info goes in the bundle.
                                    MyApplication.getInstance().setMediaList(mediaList);
                                    Bundle bundledata = new Bundle();
                                    bundledata.putString("connectionInfoModel1", connectionInfoModel);
                                    intent.putExtra("bundledata", bundledata);
                                    intent.putExtra("position", getEpisodeIndex(VideoPlayerActivity.this));
                                    // Each advance or player switch starts a fresh instance and
                                    // finishes this one, leaving a single player activity.
                                    startActivity(intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            } else if (getContentType(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
                                // With a null or empty show list, this branch neither starts
                                // another show nor finishes.
                                if (catchupShows != null && !catchupShows.isEmpty()) {
                                    // The position is advanced first. Past the last show nothing
                                    // new starts, but this activity still finishes.
                                    catchUpPosition++;
                                    if (catchupShows.size() > catchUpPosition) {
                                        CatchupShowModel catchupmodel = catchupShows.get(catchUpPosition);
                                        long startupTimestamp = Long.parseLong(catchupmodel.getStart_timestamp());
                                        long endupTimestamp = Long.parseLong(catchupmodel.getStop_timestamp());
                                        // Timestamps are in seconds, and integer division
                                        // truncates to whole minutes. For example, 1000 to 4600
                                        // gives 3600 s, which becomes 60, and a span of 5399 s
                                        // gives 89.
                                        long durationInMinutes = (endupTimestamp - startupTimestamp) / 60;
                                        // Reformats the start time into the pattern passed to
                                        // buildCatchupUrl, dropping the seconds.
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

                        @Override
                        public void onVOut() {
                            runPendingRefresh(VideoPlayerActivity.this);
                        }

                        @Override
                        public void onExit() {
                            runPendingLayout(VideoPlayerActivity.this);
                        }

                        @Override
                        public void onSwitchPlayer() {
                            runPendingLayout(VideoPlayerActivity.this);
                            // The track selector is disposed before the restart. The new instance
                            // gets the same model with isSwitchPlayer true and isSwitchToVlc
                            // false.
                            if (getTrackSelector(VideoPlayerActivity.this) != null) {
                                getTrackSelector(VideoPlayerActivity.this).dispose();
                            }
                            if (getVlcPlayer(VideoPlayerActivity.this) != null) {
                                Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                intent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                                intent.putExtra("whatfrom", getContentType(VideoPlayerActivity.this));
                                intent.putExtra("isSwitchPlayer", true);
                                intent.putExtra("Stream_ids", streamIds);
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
                    String agent = "Purple IJK Player";
                    // The IJK view takes one agent string rather than a header map. A
                    // remote-config header stored under another key is not passed, and the default
                    // label is sent instead.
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
                            PurpleListenerDefaults.notifyControllerHidden(this);
                        }

                        @Override
                        public void SeekbarProgress(int progress) {
                            PurpleListenerDefaults.notifySeekProgress(this, progress);
                        }

                        @Override
                        public void onNext() {
                            seekAt(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) + 1);
                        }

                        @Override
                        public void onPrevious() {
                            seekAt(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) - 1);
                        }

                        @Override
                        public void TotalTime(String inminutes, long inmili) {
                            updateDurationTime(inminutes, inmili, true);
                        }

                        @Override
                        public void RunningTime(String inminutes, long inmili) {
                            handleCurrentTime(inminutes, inmili, true);
                        }

                        @Override
                        public void onPrepared(IMediaPlayer mp) {
                            dispatchFrom(VideoPlayerActivity.this, "IJK ");
                            // resume a watched item two seconds before the saved position
                            if (isMediaHistoryNotEmpty &&
                                historyList.get(0).getCurrentlyplayedlength() != null &&
                                !historyList.get(0).getCurrentlyplayedlength().equalsIgnoreCase("") &&
                                !isBuffering(VideoPlayerActivity.this)) {
                                // This is the same one-shot guard as the VLC path, but it is
                                // triggered from onPrepared rather than from a playing event.
                                setBuffering(VideoPlayerActivity.this, true);

                                purpleVideoView.getMediaPLayer().seekTo(Long.parseLong(historyList.get(0).getCurrentlyplayedlength()) - 2000);
                            }
                        }

                        @Override
                        public void onExit() {
                            runPendingLayout(VideoPlayerActivity.this);
                        }

                        @Override
                        public void onSwitchPlayer() {
                            runPendingLayout(VideoPlayerActivity.this);
                            // Same restart as the VLC switch, guarded on the IJK view instead.
                            if (getTrackSelector(VideoPlayerActivity.this) != null) {
                                getTrackSelector(VideoPlayerActivity.this).dispose();
                            }
                            if (purpleVideoView != null) {
                                Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                intent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                                intent.putExtra("whatfrom", getContentType(VideoPlayerActivity.this));
                                intent.putExtra("isSwitchPlayer", true);
                                intent.putExtra("Stream_ids", streamIds);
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

                        @Override
                        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                            if (getProgressBar(VideoPlayerActivity.this) != null) {
                                // Besides the named buffering constants, the raw codes 10005 and 3
                                // also show and hide the spinner.
                                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START || what == 10005) {
                                    getProgressBar(VideoPlayerActivity.this).setVisibility(View.VISIBLE);
                                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END || what == 3) {
                                    getProgressBar(VideoPlayerActivity.this).setVisibility(View.GONE);
                                }
                            }
                            return false;
                        }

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

                            runPendingUpdate(VideoPlayerActivity.this);
                            // Unlike the VLC path, completion here has no remaining-time check, so
                            // every completion advances to the next item.
                            if (getContentType(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                                setEpisodeIndex(VideoPlayerActivity.this, getEpisodeIndex(VideoPlayerActivity.this) + 1);
                                if (getEpisodes(VideoPlayerActivity.this).size() > getEpisodeIndex(VideoPlayerActivity.this)) {
                                    String streamId;
                                    SeriesInfoModel.Episodes episode = getEpisodes(VideoPlayerActivity.this).get(getEpisodeIndex(VideoPlayerActivity.this));
                                    String seasonName = episode.getSeries_id();
                                    if (seasonName.contains("http")) {
                                        streamId = seasonName;
                                    } else {
                                        streamId = episode.getId();
                                        seasonName = CommonMethods.buildStreamUrl(getActivity(VideoPlayerActivity.this), getConnectionInfo(VideoPlayerActivity.this), "series", episode.getId(), episode.getContainer_extension(), "", "");
                                    }
                                    MovieSeriesListFragment.markEpisodeWatched(episode, getConnectionInfo(VideoPlayerActivity.this), null, getActivity(VideoPlayerActivity.this), getEpisodeIndex(VideoPlayerActivity.this));
                                    String ep_name = episode.getTitle();
                                    PlayerModel model = new PlayerModel();
                                    model.setMedia_name(ep_name);
                                    model.setMedia_url(seasonName);
                                    model.setUser_agent(null);
                                    model.setWhat(MyApplication.getInstance().getPrefManager().getWhat());
                                    Intent intent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                                    intent.putExtra("player_model", model);
                                    intent.putExtra("whatfrom", "seriesseasons");
                                    intent.putExtra("Stream_ids", streamId);
                                    intent.putExtra("isswitchplayer", isSwitchPlayer);
                                    intent.putExtra("isswitchtovlc", true);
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
                                // This finish runs whether or not a next episode was started.
                                finish();

                            } else if (getContentType(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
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
                    // The ExoPlayer is created on first use and reused afterwards. The lines below
                    // assume initPlayer2 leaves it non-null.
                    if (exoPlayer == null) {
                        initPlayer2();
                    }
                    exoPlayer.setPlayWhenReady(true);
                    playPauseButton.requestFocus();
                    scheduleOverlayHide();
                    Uri mediaUriNew;

                    mediaUriNew = Uri.parse(playerModel.getMedia_url());

                    // The cache key is the normalized title taken from the URI, so items whose
                    // normalized titles match get the same key.
                    String id = SearchUtil.normalizeUrl(SearchUtil.getTitleFromUri(mediaUriNew, null));
                    PlaybackItem.Builder itemx = new PlaybackItem.Builder();
                    itemx.setUri(mediaUriNew)
                            .setDataSourceFactory(new DataSourceConfig.Builder()
                                    .setUserAgent("tesss").build())
                            .setCustomCacheKey(id);
                    exoPlayer.setMediaItem(itemx.build(), true);
                    exoPlayer.prepare();


                    if (playerView != null) {
                        playerView.ᠧᠮᠩ();
                    }


                    // resume a watched item two seconds before the saved position
                    if (isMediaHistoryNotEmpty &&
                        historyList.get(0).getCurrentlyplayedlength() != null &&
                        !historyList.get(0).getCurrentlyplayedlength().equalsIgnoreCase("") &&
                        exoPlayer != null && !buffering) {
                        // The Exo path seeks straight after prepare() instead of waiting for a
                        // callback. The buffering field keeps it to one resume seek per call.
                        buffering = true;

                        if (exoPlayer != null) {
                            exoPlayer.seekTo(Long.parseLong(historyList.get(0).getCurrentlyplayedlength()) - 2000);

                            // Removing before posting keeps a single pending progress update. The
                            // runnable runs 200 ms after the seek so the UI picks up the new
                            // position.
                            controlsHandler.removeCallbacks(progressRunnable);
                            controlsHandler.postDelayed(progressRunnable, 200);
                            scheduleOverlayHide();
                        }
                    }

                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only user drags seek. Progress set from code arrives with fromUser
                            // false, so it never loops back into seekTo. Progress is passed
                            // directly as milliseconds, so the bar's range must be set in
                            // milliseconds.
                            if (fromUser && getExoPlayer(VideoPlayerActivity.this) != null) {
                                // 1. Set player position immediately
                                getExoPlayer(VideoPlayerActivity.this).seekTo(progress);

                                // 2. Immediately restart runnable to update UI
                                getHandler(VideoPlayerActivity.this).removeCallbacks(getUpdateRunnable(VideoPlayerActivity.this));
                                getHandler(VideoPlayerActivity.this).postDelayed(getUpdateRunnable(VideoPlayerActivity.this), 200);

                                // 3. Sync all UI states
                                runPendingSync(VideoPlayerActivity.this);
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

}
