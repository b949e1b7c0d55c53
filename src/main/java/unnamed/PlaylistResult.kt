package unnamed

import org.json.JSONObject

/**
 * Outcome of fetching the playlists bound to a device code.
 */
sealed class PlaylistResult {
    data class Success(val playlists: List<JSONObject>) : PlaylistResult()
    object Empty : PlaylistResult()
    object Failure : PlaylistResult()
}
