package unnamed;

import android.content.Context;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

/**
 * Builds the ExoPlayer of a live screen: HTTP requests carry the given user agent and follow
 * redirects between http and https; the track selector is kept for the track dialog.
 */
@OptIn(markerClass = UnstableApi.class)
public class ExoPlayerFactory {

    public DefaultTrackSelector trackSelector;

    public ExoPlayer createPlayer(Context context, PlayerView playerView, String userAgent) {
        trackSelector = new DefaultTrackSelector(context);
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setAllowCrossProtocolRedirects(true);
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
        return new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
