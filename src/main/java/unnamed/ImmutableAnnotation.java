package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose instances may be shared between threads without copying.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ImmutableAnnotation {
}
