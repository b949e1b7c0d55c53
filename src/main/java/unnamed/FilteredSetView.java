package unnamed;

import java.util.Map;

/**
 * A filtered view of a {@link SetValuedMultimap}.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public interface FilteredSetView<K, V> {

    SetValuedMultimap<K, V> unfilteredMultimap();

    Condition<? super Map.Entry<K, V>> entryPredicate();
}
