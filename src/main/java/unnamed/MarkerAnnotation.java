package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type as left out of the portable builds.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MarkerAnnotation {
}
