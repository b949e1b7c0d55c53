package unnamed

/**
 * The annotations on a type or declaration.
 */
interface Annotations : Iterable<Annotation> {
    fun isEmpty(): Boolean
}
