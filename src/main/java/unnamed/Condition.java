package unnamed;

import com.google.common.base.Predicate;

/**
 * A {@link Predicate} that decides which values are kept.
 *
 * @param <T> the value type
 */
public interface Condition<T> extends Predicate<T> {
}
