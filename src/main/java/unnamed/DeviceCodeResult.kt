package unnamed

/**
 * Outcome of checking a device code. A code that is not fresh is already used elsewhere, and using
 * it here needs the user's consent.
 */
sealed class DeviceCodeResult {
    data class Fresh(val isFresh: Boolean) : DeviceCodeResult()
    data class Error(val message: String?) : DeviceCodeResult()
    object Unknown : DeviceCodeResult()
}
