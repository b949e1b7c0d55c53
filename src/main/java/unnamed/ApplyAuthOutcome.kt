package unnamed

/**
 * Stores the session of a successful authorization in the repository.
 * [outcome] is expected to be an [AuthOutcome.Active].
 */
suspend fun applyAuthOutcome(viewModel: PlaylistViewModel, outcome: AuthOutcome) {
    // Any outcome other than Active throws ClassCastException here.
    viewModel.contentRepository.saveXstreamInfo((outcome as AuthOutcome.Active).userInfo)
}
