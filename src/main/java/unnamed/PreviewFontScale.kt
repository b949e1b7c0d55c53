/*
 * Bundles seven Preview annotations under one annotation, so one use on a function previews it at
 * font scales from 0.85 to 2.0.
 */
package unnamed

@Preview(name = "85%", fontScale = 0.85f)
@Preview(name = "100%", fontScale = 1f)
@Preview(name = "115%", fontScale = 1.15f)
@Preview(name = "130%", fontScale = 1.3f)
@Preview(name = "150%", fontScale = 1.5f)
@Preview(name = "180%", fontScale = 1.8f)
@Preview(name = "200%", fontScale = 2f)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class PreviewFontScale
