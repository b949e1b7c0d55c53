package unnamed

/**
 * Saves the cloud parameters of the connection with [savedUid].
 */
suspend fun saveCloudParams(
    viewModel: PlaylistViewModel,
    savedUid: Long,
    resolvedPlaylistName: String,
    cloudParams: Map<String, String>,
) {
    // Called on PlaylistRepository itself, not on the viewModel's repository instance.
    PlaylistRepository.pushToCloud(viewModel.getApplication(), savedUid, resolvedPlaylistName, cloudParams, null)
}
