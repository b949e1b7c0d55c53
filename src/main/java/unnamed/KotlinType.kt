package unnamed

/**
 * A type with its annotation attribute, if any.
 */
abstract class KotlinType {
    abstract val annotationAttribute: AnnotationTypeAttribute?

    /** Returns this type without [attribute], or null when nothing is left to refine. */
    abstract fun refine(attribute: AnnotationTypeAttribute): KotlinType?

    abstract fun replaceAttributes(attribute: AnnotationTypeAttribute): KotlinType
}
