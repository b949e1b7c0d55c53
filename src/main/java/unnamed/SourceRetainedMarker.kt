/*
 * Class marker kept only in source and not written to binaries.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@SinceKotlin("2.0")
public annotation class SourceRetainedMarker
