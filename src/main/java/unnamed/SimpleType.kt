package unnamed

/**
 * A type that is not a flexible range between two types.
 */
abstract class SimpleType : UnwrappedType() {
    /** Returns this type as [kotlinTypeRefiner] sees it, still a simple type. */
    abstract fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType
}
