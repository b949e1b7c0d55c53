package unnamed;

import java.lang.annotation.Documented;

@Documented
public @interface Experimental {
}
