/*
 * Runs one tile of a multi-screen grid: it reads a container id and an optional live channel from
 * its arguments, and plays that channel as soon as its view is inflated. Playback goes through the
 * VLC view when useVlc is true (the default) or through a freshly built ExoPlayer otherwise, and
 * both start muted. Taps and long presses on the tile are forwarded, tagged with containerId, to a
 * listener stored in a static field, so every instance reports to the listener passed to the
 * latest newInstance call. The ExoPlayer scale mode and VLC aspect index are saved to preferences
 * and reapplied on each start. Lifecycle callbacks pause, stop and release the players.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.PlayerControlView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.UnstableApi;
import unnamed.ExoPlayerFactory;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import unnamed.CommonMethods;
import androidx.media3.common.MediaMetadata;
import unnamed.DeviceInfoKt;

@UnstableApi
public class MultiScreenFragment extends Fragment implements View.OnClickListener, PlayerControlView.VisibilityListener {

    /**
     * Static, so shared by every instance; each newInstance call appends its random value to the
     * current text, so the prefix accumulates across tiles.
     */
    public static String logPrefix = "MultiScreenFragment: ";

    public static final String CONTAINER_ID_KEY = "container_id";
    public static final String CHANNEL_KEY = "liveChannelWithEpgModel";

    /**
     * One listener for the whole class; it is cleared in onDestroy only when the host activity is
     * finishing.
     */
    public static OnContainerClickListener containerListener;
    public MultiScreenActivity hostActivity;

    public int containerId;
    public int pendingIndex = -1;
    /**
     * The value the next cycleScaleMode call applies, not the one on screen; after cycleScaleMode
     * applies Fit (2), it holds 3.
     */
    public int scaleMode = 1; // next mode to apply: 1=Fill, 2=Fit, 3=Zoom
    public LiveChannelWithEpgModel channelModel;

    public VLCPlayer vlcPlayer;


    public PlayerView playerView;
    public View topView;
    public View dummyView;
    public View playerContainer;
    public TextView aspectText;
    public FrameLayout addFrame;
    public TextView errorText;
    public ProgressBar progressBar;

    /**
     * Picks the branch in startPlayback: true plays through vlcPlayer, false builds an ExoPlayer
     * bound to playerView.
     */
    public boolean useVlc = true;
    public boolean debugLogging = false;
    /**
     * Reset on every startPlayback and set by the first VLC onStarted event, so the mute there
     * runs once per start.
     */
    public boolean hasStarted = false;

    public String currentUrl;


    public ExoPlayer exoPlayer;

    /**
     * The no-argument Handler binds to the looper of the creating thread, so hideRunnable runs on
     * that thread.
     */
    public Handler handler = new Handler();

    /**
     * Posted by scheduleHideAspect and removed in onDestroyView, so it does not run after the view
     * is gone.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            aspectText.setVisibility(View.GONE);
        }
    };

    /*  ----------------------------------------------------------
      STATIC FACTORY (CREATE FRAGMENT)
      ---------------------------------------------------------- */
    public static MultiScreenFragment newInstance(int containerId, LiveChannelWithEpgModel model, OnContainerClickListener
            listener, int random) {
        // Values go into the arguments Bundle so a recreated fragment gets the same containerId
        // and channel back in onCreate; random only changes logPrefix.
        MultiScreenFragment fragment = new MultiScreenFragment();
        containerListener = listener;
        Bundle args = new Bundle();
        logPrefix = logPrefix + random + " :";
        args.putInt(CONTAINER_ID_KEY, containerId);
        args.putParcelable(CHANNEL_KEY, model);
        fragment.setArguments(args);
        return fragment;
    }

    /*  ----------------------------------------------------------
       LIFECYCLE
       ---------------------------------------------------------- */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MultiScreenActivity, or this cast throws; playChannel later reads its
        // connection info.
        hostActivity = (MultiScreenActivity) getActivity();
        // Without arguments, containerId stays 0 and channelModel stays null, so the tile shows
        // the add frame and plays nothing.
        if (getArguments() != null) {
            containerId = getArguments().getInt(CONTAINER_ID_KEY);
            channelModel = getArguments().getParcelable(CHANNEL_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        UtilMethods.log("multi1234_", "onCreateView");

        View root = inflater.inflate(R.layout.fragment_multi_screen, container, false);
        // bindViews must run first: it assigns addFrame, which updateAddFrameVisibility
        // dereferences, and it starts playback.
        bindViews(root);
        updateAddFrameVisibility();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "MultiScreen");
        return root;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroy caused by something other than finishing, such as a configuration change,
        // keeps the shared listener for the recreated tiles.
        if (hostActivity != null && hostActivity.isFinishing()) {
            containerListener = null;
        }
        releaseExoPlayer();
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending label hide from touching aspectText after the view hierarchy is torn
        // down.
        handler.removeCallbacks(hideRunnable);
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }

        if (playerView != null) {
            playerView.onPause();
        }

        // A prepared VLC player is paused so onResume can continue it; an unprepared one is
        // stopped so onResume starts the channel again.
        if (vlcPlayer != null) {
            if (vlcPlayer.isPrepared) {
                vlcPlayer.pause();
            } else {
                vlcPlayer.stop();
            }
        }
    }

    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * The work depends on vlcPlayer, which bindViews assigns: a prepared player resumes muted,
     * otherwise playChannelIfAvailable runs startPlayback again for whichever player useVlc
     * selects.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (vlcPlayer != null) {
            new StringBuilder().append("onResume: vlc is not null :").append(vlcPlayer.isPrepared);
            if (vlcPlayer.isPrepared) {
                vlcPlayer.disableVolume();
                vlcPlayer.startwithmute();

            } else
                playChannelIfAvailable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The ExoPlayer is released, not paused, so exoPlayer is null until startPlayback builds a
        // new one.
        releaseExoPlayer();
        if (vlcPlayer != null) {
            vlcPlayer.disableVolume();
            vlcPlayer.stop();
        }
    }


    /*  ----------------------------------------------------------
      BIND VIEWS
      ---------------------------------------------------------- */

    public final void bindViews(View root) {
        // Assigns every view field used elsewhere and ends by starting playback, so the player
        // fields are set before any playback call.
        vlcPlayer = root.findViewById(R.id.vlc_player);
        playerView = root.findViewById(R.id.player_view);
        aspectText = root.findViewById(R.id.text_aspect);
        dummyView = root.findViewById(R.id.dummyviews);
        playerContainer = root.findViewById(R.id.clplayer);

        topView = root.findViewById(R.id.fltop);

        // Clears any click handler on the top layer; in ExoPlayer mode startPlayback installs its
        // own handlers on it.
        topView.setOnClickListener(null);
        dummyView.setOnClickListener(this);


        // Tapping the player area reports the same containerId that a tap on dummyView or on the
        // add frame reports; getLogPrefix's return value is not used.
        playerContainer.setOnClickListener(v -> {
            getLogPrefix();
            if (containerListener != null)
                containerListener.onContainerClick(containerId);
        });

        // Returning true consumes the long press, so no ordinary click follows it.
        dummyView.setOnLongClickListener(v -> {
            getLogPrefix();
            if (containerListener != null)
                containerListener.onContainerLongClick(v, containerId);
            return true;
        });


        addFrame = root.findViewById(R.id.frame_add);
        addFrame.setOnClickListener(v -> {
            getLogPrefix();
            if (containerListener != null) containerListener.onContainerClick(containerId);
        });

        errorText = root.findViewById(R.id.error_text);
        progressBar = root.findViewById(R.id.media_progress);

        playChannelIfAvailable();
    }

    @Override
    public void onClick(View view) {
        // Only dummyView uses this fragment as its click listener, so the id check matches that
        // view alone.
        if (view.getId() == R.id.dummyviews) {
            if (containerListener != null) containerListener.onContainerClick(containerId);
        }
    }


    /**
     * An empty tile (no channel) shows the add frame, and its click asks the listener to fill this
     * container.
     */
    private void updateAddFrameVisibility() {
        if (channelModel == null) {
            addFrame.setVisibility(View.VISIBLE);
        } else {
            addFrame.setVisibility(View.GONE);
        }
    }


    /*  ----------------------------------------------------------
      ASPECT / ZOOM
      ---------------------------------------------------------- */

    public void cycleScaleMode() {
        if (scaleMode == 1) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fill");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // Fill and Zoom both crop at the surface level; only Fit scales without cropping.
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            scaleMode = 2;
        } else if (scaleMode == 2) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fit");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            scaleMode = 3;
        } else if (scaleMode == 3) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Zoom");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            scaleMode = 1;
        }
        // Converts the next mode back into the applied one: after Zoom scaleMode is 1 so 3 is
        // saved; after Fit it is 3 so 2 is saved.
        int scale = scaleMode == 1 ? 3 : scaleMode - 1;
        MyApplication.getInstance().getPrefManager().setPlayerScaleMode(scale);
        scheduleHideAspect();
    }

    /**
     * Cycles ExoPlayer's mode only when both playerView and exoPlayer exist; VLC is asked
     * separately to step its own aspect ratio.
     */
    public void resetAspectRatio() {
        if (playerView != null && exoPlayer != null) {
            cycleScaleMode();
        }
        if (vlcPlayer != null) {
            vlcPlayer.autochnageaspectratio();
        }
    }

    private void scheduleHideAspect() {
        // Removing first restarts the 2000 ms window on each change, so rapid cycling keeps the
        // label up until 2 seconds after the last one.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 2000);
    }


    /*  ----------------------------------------------------------
        PLAYBACK CONTROL
        ---------------------------------------------------------- */


    public void muteAll() {
        // Each player is handled on its own null check, so the call works whichever branch
        // startPlayback used.
        if (playerView != null && exoPlayer != null) {
            exoPlayer.setVolume(0f);
        }
        if (vlcPlayer != null)
            vlcPlayer.disableVolume();
    }

    public void unmuteAll() {
        if (playerView != null && exoPlayer != null) {
            exoPlayer.setVolume(1f);
        }
        if (vlcPlayer != null)
            vlcPlayer.enableVolume();
    }

    /**
     * Unlike unmuteAll, leaves VLC volume unchanged.
     */
    public void unmuteExoPlayer() {
        if (playerView != null && exoPlayer != null) {
            exoPlayer.setVolume(1f);
            // unmute
        }
    }


    /*  ----------------------------------------------------------
     VISIBILITY LISTENER
     ---------------------------------------------------------- */

    public void onPlaybackIdle() {

    }

    /**
     * Null for an empty tile.
     */
    public LiveChannelWithEpgModel getChannelModel() {
        return channelModel;
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    /**
     * Implemented by the host; containerId lets one listener tell the grid tiles apart.
     */
    public interface OnContainerClickListener {
        void onContainerClick(int containerId);

        void onContainerLongClick(View v, int containerId);

    }


    /**
     * Returns early for an empty tile. A stream_id containing "http" is used as the URL directly;
     * otherwise the URL is built from the host's connection info with "live" and "ts".
     */
    public void playChannel() {
        if (channelModel == null) return;

        // 1. Pehle URL fetch karo
        LiveChannelModel channel = channelModel.getLiveTVModel();
        String streamUrl;

        if (channel.getStream_id().contains("http")) {
            streamUrl = channel.getStream_id();
        } else {
            streamUrl = CommonMethods.buildStreamUrl(
                    hostActivity,
                    hostActivity.connectionInfoModel,
                    "live",
                    channel.getStream_id(),
                    "ts",
                    channel.getLinkTS(),
                    channel.getLinkM3u8()
            );
        }

        // 2. User-Agent fetch karo
        MyApplication.getInstance().getPrefManager().getUserAgent();

        // The headers below are used only for logging here; startPlayback builds its own map for
        // the players.
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        Map<String, String> headers = new HashMap<>();

        // A channel's own user agent takes precedence over the remote-config value, both stored
        // under "User-Agent".
        if (!TextUtils.isEmpty(channel.getUser_agent())) {
            headers.put("User-Agent", channel.getUser_agent().trim());
        } else if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null) {
            headers.put("User-Agent", remoteConfigModel.getOnlineHeaderValue());
        }

        UtilMethods.log("media123_play123_useragent", String.valueOf(headers));
        UtilMethods.log("media123_play123_url", String.valueOf(streamUrl));

        // 3. Player start karo
        if (streamUrl != null && playerView != null) {
            // Requires a non-null playerView, so this runs only after bindViews; runOnUiThread
            // runs at once when already on the main thread.
            hostActivity.runOnUiThread(() -> startPlayback(streamUrl));
        }
    }


    private void startPlayback(String url) {

        // Lets the VLC onStarted handler mute this new start once.
        hasStarted = false;

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        Map<String, String> headers = new HashMap<>();
        // The remote-config header goes in under its own key first; a channel user agent then
        // replaces it only when that key is also "User-Agent".
        if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null)
            headers.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());
        if (channelModel != null && channelModel.getLiveTVModel() != null
                && !TextUtils.isEmpty(channelModel.getLiveTVModel().getUser_agent()))
            headers.put("User-Agent", channelModel.getLiveTVModel().getUser_agent().trim());


        if (useVlc) {
            // The VLC branch initialises the player for live content, mutes it and restores the
            // saved aspect index before handing over the source.
            vlcPlayer.initPlayer(vlcPlayer, null, true);
            vlcPlayer.setLiveContent(true);
            vlcPlayer.disableVolume();
            configureVlc();
            vlcPlayer.setSource(Uri.parse(url), headers, new VLCPlayer.VlcEventChangeListener() {
                @Override
                public void onPlaying(Object... objs) {

                }

                @Override
                public void onEndReached() {
                    getLogPrefix();
                    // When the stream ends, the same URL is started again unless the host is gone,
                    // so a dropped live feed reconnects.
                    if (hostActivity == null || hostActivity.isDestroyed() || url == null)
                        return;
                    startPlayback(url);

                }

                @Override
                public void onStopped() {
                    getLogPrefix();
                }

                @Override
                public void onSwitchPlayer() {
                }

                @Override
                public void onExit() {
                }

                @Override
                public void RunningTime(String t, long inmili) {
                }

                @Override
                public void TotalTime(String t, long inmili) {
                }

                @Override
                public void onStarted() {
                    getLogPrefix();
                    if (!hasStarted) {
                        hasStarted = true;
                        vlcPlayer.disableVolume();
                    }
                }

                @Override
                public void onVOut() {
                    // Reapplies the saved aspect index when video output appears.
                    restoreVlcSettings(MultiScreenFragment.this);
                    getLogPrefix();
                }
            }, true);
            new StringBuilder().append("initializeExoPlayer: -->").append(vlcPlayer.mMediaPlayer.getVolume());
            // Mutes again after setSource so the tile stays silent until the host unmutes it.
            vlcPlayer.disableVolume();
        } else {

            // The header map holds "User-Agent" when the channel carries its own agent or the
            // remote-config header key is exactly that name; otherwise this default agent string
            // is used.
            String userAgent = "Sample Exo Player";
            if (headers.containsKey("User-Agent"))
                userAgent = headers.get("User-Agent");
            ExoPlayerFactory playerFactory = new ExoPlayerFactory();
            exoPlayer = playerFactory.createPlayer(hostActivity, playerView, userAgent);

            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();

            // A short random media id: the first 4 characters of a UUID.
            String id = java.util.UUID.randomUUID().toString().substring(0, 4);
            //for liveTv
            if (url.contains("http"))
                mediaItemBuilder.setUri(Uri.parse(url));
            else
                mediaItemBuilder.setUri(Uri.fromFile(new File(url)));

            mediaItemBuilder.setMediaMetadata(new MediaMetadata.Builder().setTitle("tesss").build());
            mediaItemBuilder.setMediaId(id);

            // true resets the position to the item's default start.
            exoPlayer.setMediaItem(mediaItemBuilder.build(), true);
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);

            //Listeners
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playerView != null)
                        playerView.hideController();

                    if (debugLogging) {
                        getLogPrefix();
                        new StringBuilder().append("onPlayerStateChanged: playbackState:").append(playbackState);
                    }
                    if (debugLogging) {
                        getLogPrefix();
                        new StringBuilder().append("onPlayerStateChanged: playWhenReady:").append(playWhenReady);
                    }

                    switch (playbackState) {
                        case Player.STATE_ENDED:
                            if (debugLogging)
                                getLogPrefix();
                            break;
                        // Each time the player becomes ready it is told to play, and the saved
                        // scale mode is reapplied.
                        case Player.STATE_READY:
                            if (exoPlayer != null)
                                exoPlayer.setPlayWhenReady(true);
                            refreshScaleMode(MultiScreenFragment.this);
                            if (debugLogging)
                                getLogPrefix();
                            break;
                        case Player.STATE_BUFFERING:
                            if (debugLogging)
                                getLogPrefix();
                            break;
                        case Player.STATE_IDLE:
                            if (debugLogging)
                                getLogPrefix();
                            break;
                    }

                }

                @Override
                public void onPlayerError(PlaybackException error) {


                    // On any playback error the same item is prepared again, so errors lead to
                    // repeated retries without limit.
                    if (playerView != null && exoPlayer != null) {
                        playerView.hideController();
                        exoPlayer.prepare();
                    }

                    if (debugLogging) {
                        getLogPrefix();
                        new StringBuilder().append("onPlayerError: ").append(error.getMessage());
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    if (playerView != null)
                        playerView.hideController();
                }

            });

            //PlaySet on Exo Player
            exoPlayer.setPlayWhenReady(true);
            // ExoPlayer tiles also start muted; unmuteAll or unmuteExoPlayer raise the volume.
            exoPlayer.setVolume(0f);
            playerView.setPlayer(exoPlayer);
            // This default scaling holds only until applySavedScaleMode runs after prepare, if a
            // saved mode exists.
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);

            playerView.setOnClickListener(v -> {
                getLogPrefix();
            });

            topView.setOnClickListener(v -> {
                getLogPrefix();
            });

            topView.setOnLongClickListener(v -> {
                getLogPrefix();
                return false;
            });


            exoPlayer.prepare();
            applySavedScaleMode();


        }
    }

    /**
     * Empty tiles skip playback.
     */
    private void playChannelIfAvailable() {
        if (channelModel != null) {
            playChannel();
        }
    }

    /**
     * Static so it can serve as VLC's aspect-change callback; it stores the index for later tiles
     * and restarts.
     */
    public static void saveAspectRatio(int index) {

        MyApplication.getInstance().getPrefManager().setVlcAspectRatioIndex(index);

    }

    /**
     * Each aspect change made in VLC is saved, and a stored index of 0 or more is applied; a
     * negative stored value leaves VLC's own default.
     */
    private void configureVlc() {
        if (vlcPlayer == null) return;

        vlcPlayer.setOnAspectRatioChangeListener(index -> saveAspectRatio(index));
        // Restore aspect ratio
        int vlcIndex = MyApplication.getInstance().getPrefManager().getVlcAspectRatioIndex();
        if (vlcIndex >= 0) {
            vlcPlayer.setAspectRatioIndex(vlcIndex);
        }
    }

    /**
     * Static entry point used by the VLC listener to reach the private configureVlc.
     */
    public static void restoreVlcSettings(MultiScreenFragment fragment) {
        fragment.configureVlc();
    }


    /**
     * The saved value is the mode to show: with 2 saved, scaleMode becomes 2, cycleScaleMode
     * applies Fit, sets scaleMode to 3 and saves 2 again, so the preference is unchanged.
     */
    private void applySavedScaleMode() {
        if (playerView == null || exoPlayer == null) return;

        int scale = MyApplication.getInstance().getPrefManager().getPlayerScaleMode();
        // Values outside 1 to 3 leave the current scaling as it is.
        if (scale < 1 || scale > 3) return;

        scaleMode = scale;

        // apply the saved mode, then hide the aspect label
        cycleScaleMode();
        // Hides the label at once, since this is a restore rather than a user change; the timer
        // posted by cycleScaleMode only hides it again.
        if (aspectText != null) aspectText.setVisibility(View.GONE);
    }

    public static String getLogPrefix() {
        return logPrefix;
    }

    /**
     * Static wrapper used from the ExoPlayer listener on each READY state.
     */
    public static void refreshScaleMode(MultiScreenFragment f) {
        f.applySavedScaleMode();
    }

    public static int getContainerId(MultiScreenFragment f) {
        return f.containerId;
    }

    public static void startPlayback(MultiScreenFragment f, String url) {
        f.startPlayback(url);
    }

    /**
     * Reports only VLC volume: true when it is not 0, false when there is no VLC view; ExoPlayer's
     * volume is not checked.
     */
    public boolean isAudioEnabled() {
        if (vlcPlayer != null) {
            new StringBuilder().append("isaudioenable:getVolume--> ").append(vlcPlayer.getVolume());
            return vlcPlayer.getVolume() != 0;
        }
        return false;
    }



}
