package unnamed

import kotlin.reflect.KClass

/**
 * Lists the exception classes that the annotated function, accessor or constructor may throw.
 * Kept in source only.
 */
@Retention(
    AnnotationRetention.SOURCE
)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)
/**
 * Each listed class must be Throwable or a subclass; with source retention, reflection cannot read
 * the list.
 */
internal annotation class RequiresApiMarker(val exceptionClasses: Array<KClass<out Throwable>>)
