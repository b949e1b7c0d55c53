/*
 * Defines an opt-in marker whose unapproved use is a compile error; it is kept in class files but
 * not visible at runtime.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION,
  AnnotationTarget.PROPERTY,
  AnnotationTarget.FIELD,
  AnnotationTarget.PROPERTY_GETTER,
)
@RequiresOptIn(
  level = RequiresOptIn.Level.ERROR,
  message = "This in experimental API that may change frequently and without warning.",
)
public annotation class ExperimentalApi3
