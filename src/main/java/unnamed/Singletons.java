package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Immutable one-element collections.
 */
public final class Singletons {

    private Singletons() {
    }

    public static <T> Set<T> singleton(T element) {
        return Collections.singleton(element);
    }
}
