package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type that should not be mocked; the value says what to use instead.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MockRestriction {
    String value();
}
