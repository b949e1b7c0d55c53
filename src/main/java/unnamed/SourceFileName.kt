/*
 * Class annotation holding a file name, kept at runtime for reflection.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SourceFileName(
	val file: String,
)
