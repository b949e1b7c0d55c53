/*
 * Declares a deprecated meta-annotation that carries a level, WARNING or ERROR, which defaults to
 * ERROR.
 */
package unnamed

@Deprecated(
    "This annotation has been replaced by `@RequiresOptIn`",
    replaceWith = ReplaceWith("RequiresOptIn", "androidx.annotation.RequiresOptIn"),
)
/**
 * BINARY retention keeps the annotation in compiled classes but hides it from reflection.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class ExperimentalApi2(
    val level: Level2 = Level2.ERROR,
) {
    enum class Level2 {
        WARNING, ERROR
    }
}
