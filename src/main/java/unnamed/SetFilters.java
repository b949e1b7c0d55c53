package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Live filtered views of sets.
 */
public final class SetFilters {

    private SetFilters() {
    }

    public static <E> Set<E> filter(Set<E> unfiltered, Predicate<? super E> predicate) {
        return Sets.filter(unfiltered, predicate);
    }
}
