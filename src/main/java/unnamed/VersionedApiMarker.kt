/*
 * Opt-in marker whose unapproved uses produce compiler warnings, not errors.
 */
package unnamed

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.4")
public annotation class VersionedApiMarker
