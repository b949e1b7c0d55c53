package unnamed

/**
 * Outcome of one poll of a QR pairing session; Success carries the credentials as JSON text.
 */
sealed class QrStatusResult {
    data class Success(val credentialsJson: String) : QrStatusResult()
    object Pending : QrStatusResult()
    object Failure : QrStatusResult()
}
