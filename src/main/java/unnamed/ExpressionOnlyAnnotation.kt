package unnamed

/**
 * Source-only marker annotation that may be placed on expressions only.
 */
@SinceKotlin("1.8")
@Target(AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class ExpressionOnlyAnnotation
