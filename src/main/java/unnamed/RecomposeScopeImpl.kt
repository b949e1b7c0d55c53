package unnamed

interface RecomposeScopeImpl {
    fun isInvalidFor(instances: Any?): Boolean
}
