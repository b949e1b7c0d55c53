/*
 * Forwards the annotations, constructor, arguments, nullability and member scope of a simple type
 * to a wrapped delegate, so subclasses change only what they override. Refinement refines the
 * delegate and rebuilds the wrapper around it through replaceDelegate.
 */
package unnamed

/**
 * [SimpleType] that delegates its members to [delegate].
 */
abstract class DelegatingSimpleType : SimpleType() {
    abstract val delegate: SimpleType

    /**
     * Creates a copy of this type with [delegate] replaced by [newDelegate].
     */
    abstract fun replaceDelegate(newDelegate: SimpleType): DelegatingSimpleType

    override val annotations: Annotations
        get() = delegate.annotations

    override val constructor: TypeConstructor
        get() = delegate.constructor

    override val arguments: List<TypeProjection>
        get() = delegate.arguments

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    override val memberScope: MemberScope
        get() = delegate.memberScope

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType = refineType(kotlinTypeRefiner)

    /**
     * The refiner's result is cast to SimpleType, so a refined delegate of another type throws
     * ClassCastException.
     */
    open override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType =
        replaceDelegate(kotlinTypeRefiner.refineType(delegate) as SimpleType)
}
