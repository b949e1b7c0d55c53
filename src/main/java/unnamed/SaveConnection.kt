package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/**
 * Saves [model] and returns its uid. An edited connection is updated in place;
 * a new one is stored as the main profile and its uid is looked up by name,
 * URL and username once it is inserted.
 */
suspend fun saveConnection(
    viewModel: PlaylistViewModel,
    editingConnection: ConnectionInfoModel?,
    model: ConnectionInfoModel,
    resolvedPlaylistName: String,
    trimmedUrl: String,
    username: String,
): Long {
    return if (editingConnection != null) {
        viewModel.contentRepository.updateConnection(model)
        model.uid
    } else {
        // Set before inserting so the stored row is saved as the main profile.
        model.is_main_profile = true
        viewModel.contentRepository.saveConnection(model)
        viewModel.contentRepository.getConnectionId(resolvedPlaylistName, trimmedUrl, username)
    }
}
