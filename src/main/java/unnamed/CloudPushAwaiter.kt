/*
 * Turns the callback-based cloud push of a playlist into a suspending call that returns once the
 * push reports that it has finished.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CloudPushAwaiter(
    viewModel: PlaylistViewModel,
    uid: Long,
    playlistName: String,
    cloudParams: Map<String, String>,
) {
    // Suspends until the push callback runs, unless the coroutine was cancelled meanwhile
    suspendCancellableCoroutine { cont ->
        PlaylistRepository.pushToCloud(
            viewModel.getApplication(),
            uid,
            playlistName,
            cloudParams,
            Runnable {
                // Checking isActive skips the resume after cancellation or a prior resume, so a
                // repeated callback never resumes twice.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            },
        )
    }
}
