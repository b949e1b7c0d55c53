/*
 * A string tag for functions, fields, getters and setters that is kept in binary output but not
 * visible to reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
internal annotation class MemberMarker(
    val value: String,
)
