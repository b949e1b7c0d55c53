package unnamed

/**
 * Refines types for the module they are seen from.
 */
interface KotlinTypeRefiner {
    fun refineType(type: UnwrappedType): UnwrappedType
}
