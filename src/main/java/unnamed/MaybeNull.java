package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that may be null where its type variable allows it.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MaybeNull {
}
