package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import kotlin.jvm.internal.Ref

/**
 * Saves [model] and returns its uid. An edited connection is updated in place;
 * a new one is stored as the main profile and a cloud connection record is
 * inserted for it, whose uid is returned.
 */
suspend fun saveConnection(
    viewModel: PlaylistViewModel,
    editingConnection: ConnectionInfoModel?,
    model: ConnectionInfoModel,
    resolvedPlaylistName: String,
    trimmedUrl: Ref.ObjectRef<String>,
    username: String,
): Long {
    return if (editingConnection != null) {
        viewModel.repository.updateConnection(model)
        model.uid
    } else {
        // Set before inserting so the stored row is saved as the main profile.
        model.is_main_profile = true
        viewModel.repository.insertConnection(model)
        // The returned uid is this cloud record's, not the inserted model's.
        viewModel.repository.insertCloudConnection(resolvedPlaylistName, trimmedUrl.element, username)
    }
}
