package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that is nullable exactly when the type argument of its type variable is.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ParametricNullness {
}
