package unnamed

import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel

/**
 * Outcome of an Xtream or OneStream login. Rejected means the server did not accept the
 * credentials (or sent nothing usable); Error is a failed request.
 */
sealed class AuthOutcome {
    /**
     * expireDate is in epoch seconds, -1 when the account does not expire. oneStreamToken is set
     * for OneStream logins only.
     */
    data class Active(
        val expireDate: Long,
        val userInfo: XstreamUserInfoModel,
        val oneStreamToken: String? = null
    ) : AuthOutcome()

    object Inactive : AuthOutcome()
    object Rejected : AuthOutcome()
    data class Error(val message: String?) : AuthOutcome()
}
