/*
 * A marker annotation for functions that is kept in compiled output but cannot be seen through
 * reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class FunctionTargetMarker
