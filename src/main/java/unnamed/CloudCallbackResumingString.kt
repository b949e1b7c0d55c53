package unnamed

import com.libsdk.networking.retrofit.PSCloudApiCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Errors are delivered as a failed Result value instead of being thrown into the coroutine.
internal class CloudCallbackResumingString(
    private val continuation: CancellableContinuation<Result<String>>
) : PSCloudApiCallback {
    override fun onSdkError(throwable: Throwable) {
        continuation.resume(Result.failure(throwable))
    }

    override fun onSdkResponse(response: Any) {
        // A response that is not a String throws ClassCastException here, before the continuation
        // is resumed.
        val value = response as String
        continuation.resume(Result.success(value))
    }
}
