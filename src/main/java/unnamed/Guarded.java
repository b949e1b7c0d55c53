package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field that is only accessed while holding the lock the value names.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Guarded {
    String value();
}
