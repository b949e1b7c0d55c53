/*
 * Holds a scope, location and instances; isAvailable reports whether the scope is still valid.
 */
package unnamed

class ScopedInstance(
    val scope: RecomposeScopeImpl,
    val location: Int,
    var instances: Any?,
) {
    /**
     * True if valid
     */
    fun isAvailable(): Boolean = !scope.isInvalidFor(instances)
}
