/*
 * Reports whether the repository currently has a selected connection.
 */
package unnamed

suspend fun PlaylistPresenceCheck(viewModel: PlaylistViewModel): Boolean =
    viewModel.repository.selectedConnection() != null
