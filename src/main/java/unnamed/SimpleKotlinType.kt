package unnamed

class SimpleKotlinType(override val annotationAttribute: AnnotationTypeAttribute?) : KotlinType() {
    override fun refine(attribute: AnnotationTypeAttribute): KotlinType? =
        if (attribute == annotationAttribute) SimpleKotlinType(null) else this

    override fun replaceAttributes(attribute: AnnotationTypeAttribute): KotlinType = SimpleKotlinType(attribute)
}
