/*
 * Hands the token from a sign-in outcome to the repository; the outcome must be AuthSuccess, or
 * the cast throws.
 */
package unnamed

suspend fun OutcomeHandler(viewModel: PlaylistViewModel, outcome: AuthOutcome) {
    viewModel.repository.handleAuth((outcome as AuthOutcome.AuthSuccess).token())
}
