package unnamed

import kotlin.annotation.AnnotationTarget.*

/**
 * Marks an API which can have breaking changes at some point in the future.
 *
 * Any usages of the API must be marked with the [OptIn] annotation with the specific
 * class as parameter:
 * ```
 * @OptIn(OptInMarker::class)
 * fun usage() { ... }
 * ```
 */
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
@Target(
    CLASS, ANNOTATION_CLASS, PROPERTY, FIELD, LOCAL_VARIABLE, VALUE_PARAMETER, CONSTRUCTOR,
    FUNCTION, PROPERTY_GETTER, PROPERTY_SETTER, TYPEALIAS
)
/**
 * BINARY retention keeps the marker in class files, so the opt-in requirement reaches code
 * compiled against this module.
 */
@Retention(AnnotationRetention.BINARY)
annotation class OptInMarker
