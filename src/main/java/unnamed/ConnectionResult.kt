/*
 * Sealed result of a connection attempt: one success case with connection data, and three other
 * cases that each carry a single string.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

sealed class ConnectionResult {
    /**
     * deviceLimitInfo may be null.
     */
    data class Success(
        val connection: ConnectionInfoModel,
        val deviceLimitInfo: DeviceLimitInfo?
    ) : ConnectionResult()

    data class Failure(
        val message: String
    ) : ConnectionResult()

    data class LimitReached(
        val message: String
    ) : ConnectionResult()

    data class NeedsConfirmation(
        val code: String
    ) : ConnectionResult()
}
