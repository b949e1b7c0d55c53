package unnamed

class ScopedInstance(
    val scope: eyb,
    val location: Int,
    var instances: Any?,
) {
    /**
     * True if valid
     */
    fun isAvailable(): Boolean = scope.ᠷᠩᠤ(instances)
}
