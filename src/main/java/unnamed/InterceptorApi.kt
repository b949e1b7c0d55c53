package unnamed

/**
 * Marks the request interceptor API.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class InterceptorApi
