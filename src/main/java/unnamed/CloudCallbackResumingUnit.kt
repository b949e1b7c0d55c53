package unnamed

import com.libsdk.networking.retrofit.PSCloudApiCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Errors are delivered as a failed Result value instead of being thrown into the coroutine.
internal class CloudCallbackResumingUnit(
    private val continuation: CancellableContinuation<Result<Unit>>,
) : PSCloudApiCallback {
    override fun onSdkError(throwable: Throwable) {
        continuation.resume(Result.failure(throwable))
    }

    /**
     * Any response payload counts as success; its content is discarded and the caller only sees
     * Unit.
     */
    override fun onSdkResponse(response: Any) {
        continuation.resume(Result.success(Unit))
    }
}
