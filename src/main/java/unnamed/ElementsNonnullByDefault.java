package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose elements are non-null unless annotated otherwise.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ElementsNonnullByDefault {
}
