/*
 * Holds an advertising identifier with a limit-ad-tracking flag that defaults to false. Two
 * instances are equal only when both fields match.
 */
package unnamed

class AdIdInfo(val adId: String, val isLimitAdTrackingEnabled: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdIdInfo) {
            return false
        }
        if (adId != other.adId) {
            return false
        }
        return isLimitAdTrackingEnabled == other.isLimitAdTrackingEnabled
    }

    override fun hashCode(): Int {
        var result = adId.hashCode()
        // Mixes both fields with the multiplier 31, so instances that equals treats as the same
        // always hash alike.
        result = 31 * result + isLimitAdTrackingEnabled.hashCode()
        return result
    }

    override fun toString(): String = "AdId: adId=$adId, isLimitAdTrackingEnabled=$isLimitAdTrackingEnabled"
}
