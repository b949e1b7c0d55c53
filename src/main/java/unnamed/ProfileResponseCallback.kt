package unnamed

import com.libsdk.networking.retrofit.PSCloudApiCallback
import com.zalnotec.androidx.videoplayer.models.ProfileModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges the SDK callback to a suspended caller that waits for a Result.
 */
internal class ProfileResponseCallback(
    private val continuation: CancellableContinuation<Result<ProfileModel?>>,
) : PSCloudApiCallback {
    // Errors are delivered as a failed Result instead of being thrown into the coroutine
    override fun onSdkError(t: Throwable) {
        continuation.resume(Result.failure(t))
    }

    override fun onSdkResponse(response: Any) {
        // A response of any other type resumes with success(null) rather than a failure.
        continuation.resume(Result.success(response as? ProfileModel))
    }
}
