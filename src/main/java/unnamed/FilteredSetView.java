package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.SetMultimap;

import java.util.Map;

/**
 * A filtered view of a {@link SetMultimap}.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public interface FilteredSetView<K, V> {

    SetMultimap<K, V> unfilteredMultimap();

    Predicate<? super Map.Entry<K, V>> entryPredicate();
}
