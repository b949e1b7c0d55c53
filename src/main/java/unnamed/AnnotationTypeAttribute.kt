package unnamed

/**
 * The annotations of a type, held as one of its attributes.
 */
class AnnotationTypeAttribute(@JvmField val annotations: Annotations)
