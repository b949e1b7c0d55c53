package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The element is visible only so that tests can reach it. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
