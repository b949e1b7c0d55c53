package unnamed

/**
 * How many more devices an activation code can be used on.
 */
data class DeviceLimitInfo(val remainingCount: Int)
