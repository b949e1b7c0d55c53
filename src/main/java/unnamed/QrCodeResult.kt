package unnamed

/**
 * Outcome of starting a QR pairing session.
 */
sealed class QrCodeResult {
    data class Success(val sessionId: String, val expirySeconds: Int) : QrCodeResult()
    object Failure : QrCodeResult()
}
