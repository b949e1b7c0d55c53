package unnamed;

import com.google.common.collect.SetMultimap;

/**
 * A {@link SetMultimap}: no key holds the same value twice.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public interface SetValuedMultimap<K, V> extends SetMultimap<K, V> {
}
