/*
 * Saves an M3U playlist as a new connection, or updates the connection being edited, then posts
 * the result to the view model as a UI event. Both URLs are normalized before use, and all
 * database work runs on the IO dispatcher. A new entry matching a saved playlist by name and URL
 * stops with an error event.
 */
package unnamed

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.withContext

suspend fun PlaylistSubmitter(
    playlistUrl: String,
    epgUrl: String,
    editingConnection: ConnectionInfoModel?,
    viewModel: PlaylistViewModel,
    playlistName: String,
) {
    val trimmedUrl = UtilMethods.normalizeUrl(playlistUrl)
    val trimmedEpgUrl = UtilMethods.normalizeUrl(epgUrl)
    if (editingConnection == null) {
        // A new playlist must not repeat the name, URL and type of a saved one
        val duplicate = withContext(DispatchersHolder.io()) {
            (viewModel.contentRepository.allConnections ?: emptyList()).any { c ->
                c.friendly_name.equals(playlistName, true)
                        && c.domain_url.equals(trimmedUrl, true)
                        && c.type == "playlist"
            }
        }
        if (duplicate) {
            viewModel._actionEvent.value =
                PlaylistUiEvent.ErrorMessageRes(R.string.playlist_already_exists)
            return
        }
    }
    // The edited connection is changed in place, so these fixed M3U settings overwrite whatever it
    // held; a new entry starts from a blank model.
    val item =
        (editingConnection ?: ConnectionInfoModel()).apply {
            friendly_name = playlistName
            domain_url = trimmedUrl
            epg_url = trimmedEpgUrl
            type = "playlist"
            epg_mode = "0"
            epg_offset = "0"
            group_channel_numbering = "0"
            isOnline = false
            loginType = "M3U"
        }
    val id = withContext(DispatchersHolder.io()) {
        if (editingConnection != null) {
            viewModel.contentRepository.updateConnection(item)
            item.uid
        } else {
            item.is_main_profile = true
            viewModel.contentRepository.saveConnection(item)
            // A new row's id comes from a lookup by name and URL after the save.
            viewModel.contentRepository.getConnectionIdByUrl(
                playlistName,
                trimmedUrl,
            )
        }
    }
    item.uid = id
    val updateParams =
        mutableMapOf(
            "type" to "2",
            "m3u_url" to trimmedUrl,
            "playlist_name" to playlistName,
        )
    // playlist_id is sent only when the edited connection already has a non-empty one, so new
    // playlists never include it.
    if (!editingConnection?.playlistId.isNullOrEmpty()) {
        updateParams["playlist_id"] = editingConnection!!.playlistId!!
    }
    // Editing a local connection skips the cloud push. New playlists are always pushed, with a
    // null callback, so nothing waits on it.
    if (editingConnection == null || !editingConnection.isLocal) {
        withContext(DispatchersHolder.io()) {
            PlaylistRepository.pushToCloud(viewModel.getApplication(), id, playlistName, updateParams, null)
        }
    }
    viewModel._actionEvent.value = PlaylistUiEvent.PlaylistLoadedEvent(item)
}
