/*
 * Responds to media player events on behalf of a StandaloneActivity. Each callback first hides the
 * activity's player controls when a PlayerView exists. The first time the player reaches the ready
 * state, it turns playWhenReady on. The autoStarted flag is cleared when the player goes idle, so
 * the next ready state starts playback again. An error makes it call prepare on the activity's
 * player again.
 */
package com.zalnotec.androidx.videoplayer.activities;

import androidx.media3.common.Player;
import androidx.media3.common.PlaybackException;

public class PlayerListener implements Player.Listener {

    public final StandaloneActivity activity;

    /**
     * Set on the first ready state and cleared on idle, so that playWhenReady is forced once per
     * load rather than on every ready state.
     */
    private boolean autoStarted;

    public PlayerListener(final StandaloneActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The activity's view can be null, for example after releasePlayers clears it, so every
        // callback checks it first.
        if(activity.getPlayerView()!=null)
        {
            activity.getPlayerView().hideController();
        }

    }


    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        if(activity.getPlayerView()!=null)
        {
            activity.getPlayerView().hideController();
        }
        if (activity.isDebugEnabled())
            new StringBuilder().append("onPlayerStateChanged: playbackState:").append(playbackState);
        if (activity.isDebugEnabled())
            new StringBuilder().append("onPlayerStateChanged: playWhenReady:").append(playWhenReady);
        // 4 = ended, 3 = ready, 2 = buffering, 1 = idle
        if (playbackState == 4) {
            if (activity.isDebugEnabled()) ;

        } else if (playbackState == 3) {
            if (activity.getExoPlayer() != null && !autoStarted){
                autoStarted = true;
                // On the first ready state, playWhenReady is forced on, so playback starts
                // without a user action.
                activity.getExoPlayer().setPlayWhenReady(true);
            }

            if (activity.isDebugEnabled()) ;
        } else if (playbackState == 2) {
            if (activity.isDebugEnabled()) ;
        } else if (playbackState == 1) {
            // Clearing the flag here means that a later return to ready, such as after prepare in
            // onPlayerError, forces playback to start again.
            autoStarted = false;
            if (activity.isDebugEnabled()) ;
        }
    }


    @Override
    public void onPlayerError(final PlaybackException error) {
        if(activity.getPlayerView()!=null)
        {
            activity.getPlayerView().hideController();
        }
        if (activity.isDebugEnabled())
            new StringBuilder().append("onPlayerError: ").append(error.getMessage());

        // Calling prepare after an error moves the player out of its error state and reloads the
        // current media. Each new error triggers another prepare.
        if(activity.getExoPlayer()!=null){
            activity.getExoPlayer().prepare();
        }
    }


}
