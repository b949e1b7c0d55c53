package unnamed

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView

/**
 * Builds an ExoPlayer whose HTTP requests carry the given user agent, attached to the player view.
 * The track selector it was built with stays readable, for the track dialog.
 */
class PlayerBuilder {
    var trackSelector: DefaultTrackSelector? = null
        private set

    @JvmOverloads
    fun createPlayer(context: Context, playerView: PlayerView?, userAgent: String? = null): ExoPlayer {
        val selector = DefaultTrackSelector(context)
        trackSelector = selector
        val httpFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        if (userAgent != null) {
            httpFactory.setUserAgent(userAgent)
        }
        val player = ExoPlayer.Builder(context)
            .setTrackSelector(selector)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, httpFactory)))
            .build()
        playerView?.player = player
        return player
    }
}
