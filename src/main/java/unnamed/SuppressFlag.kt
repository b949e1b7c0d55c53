/*
 * A documented annotation for classes, functions, properties and types that carries a suppress
 * flag, true by default.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class SuppressFlag(
    val suppress: Boolean = true,
)
