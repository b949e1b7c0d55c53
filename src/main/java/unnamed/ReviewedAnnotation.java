package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type as reviewed for use on every platform it is built for.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ReviewedAnnotation {
}
