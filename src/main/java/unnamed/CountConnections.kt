package unnamed

/**
 * Returns the number of stored connections.
 */
suspend fun countConnections(viewModel: PlaylistViewModel): Int = viewModel.repository.getConnectionCount()
