package unnamed

import com.libsdk.networking.retrofit.PSCloudApiCallback
import com.zalnotec.androidx.videoplayer.models.ProfileModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ProfileListResponseCallback(
    private val continuation: CancellableContinuation<Result<List<ProfileModel>>>,
) : PSCloudApiCallback {
    // Errors are delivered as a failed Result instead of being thrown into the coroutine
    override fun onSdkError(t: Throwable) {
        continuation.resume(Result.failure(t))
    }

    override fun onSdkResponse(response: Any) {
        // A non-List response throws ClassCastException here instead of resuming. The element
        // types are not checked.
        @Suppress("UNCHECKED_CAST")
        continuation.resume(Result.success(response as List<ProfileModel>))
    }
}
