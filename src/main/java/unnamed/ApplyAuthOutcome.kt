package unnamed

/**
 * Stores the session of a successful authorization in the repository.
 * [outcome] is expected to be an [AuthOutcome.AuthSuccess].
 */
suspend fun applyAuthOutcome(viewModel: PlaylistViewModel, outcome: AuthOutcome) {
    // Any outcome other than AuthSuccess throws ClassCastException here.
    viewModel.repository.setSession((outcome as AuthOutcome.AuthSuccess).session)
}
