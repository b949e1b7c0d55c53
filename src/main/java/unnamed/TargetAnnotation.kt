/*
 * Declares an internal marker annotation with no members, kept in compiled class files but not
 * visible to runtime reflection.
 */
package unnamed

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
internal annotation class TargetAnnotation
