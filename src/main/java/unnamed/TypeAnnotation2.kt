/*
 * Class marker, documented and kept in binary output but not at run time.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@MarkerAnnotation
public annotation class TypeAnnotation2
