package unnamed

object TypeAttributeAccess {
    @JvmStatic
    fun attributeOf(type: KotlinType): AnnotationTypeAttribute? = type.annotationAttribute

    @JvmStatic
    fun annotationsOf(type: KotlinType): Annotations? = type.annotationAttribute?.annotations
}
