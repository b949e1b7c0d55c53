package com.zalnotec.androidx.videoplayer.models.states

/**
 * Steps of the QR login: nothing asked yet, asking, a session to show as a QR code, the
 * credentials the session was answered with, a failure, or a session that ran out.
 */
sealed class QRState {
    object Idle : QRState()
    object Loading : QRState()
    data class Success(val sessionId: String, val expirySeconds: Long) : QRState()
    data class LoggedIn(val credentialsJson: String) : QRState()
    data class Error(val message: String?) : QRState()
    object Expired : QRState()
}
