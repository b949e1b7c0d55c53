/*
 * Annotation for classes only; binary retention keeps it in compiled output but hides it from
 * reflection.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassTargetMarker
