/*
 * Opt-in requirement marker: code using APIs annotated with it must opt in, or it fails to
 * compile.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@RequiresOptIn
@MustBeDocumented
public annotation class OptInRequirement2
