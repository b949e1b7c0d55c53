package unnamed

import kotlin.annotation.Repeatable

@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class Preview(val name: String = "", val fontScale: Float = 1f)
