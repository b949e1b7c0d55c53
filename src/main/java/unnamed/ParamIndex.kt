/*
 * Annotation holding one integer index, allowed on functions, getters, types and type parameters.
 */
package unnamed

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER
)
@Retention(AnnotationRetention.BINARY)
annotation class ParamIndex(val index: Int)
