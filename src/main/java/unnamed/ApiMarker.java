package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a declaration whose result callers may ignore.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApiMarker {
}
