package unnamed

/**
 * Outcome of verifying a device code; the messages are the server's error texts.
 */
sealed class VerifyResult {
    /**
     * limit is the server's pending_device_limit, or null when it sent none.
     */
    data class Success(val limit: Int?) : VerifyResult()
    data class Error(val message: String?) : VerifyResult()
    data class CodeNotFound(val message: String?) : VerifyResult()
    data class LimitReached(val message: String?) : VerifyResult()
    data class Unknown(val message: String?) : VerifyResult()
    object Invalid : VerifyResult()
}
