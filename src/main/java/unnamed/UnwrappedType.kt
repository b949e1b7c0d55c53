package unnamed

/**
 * A type as the compiler sees it: its constructor, arguments, nullability, annotations and the
 * members it offers.
 */
abstract class UnwrappedType {
    abstract val annotations: Annotations
    abstract val constructor: TypeConstructor
    abstract val arguments: List<TypeProjection>
    abstract val isMarkedNullable: Boolean
    abstract val memberScope: MemberScope

    /** Returns this type as [kotlinTypeRefiner] sees it. */
    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType
}
