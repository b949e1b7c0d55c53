/*
 * Annotation giving fields and functions a prefix, kept in binaries but not visible to reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class NamePrefix(val prefix: String = "")
