package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type that is kept out of the web builds.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Portable {
}
