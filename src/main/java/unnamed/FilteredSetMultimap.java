/*
 * Presents a SetMultimap as a view holding only the entries that pass the predicate. Each override
 * narrows a superclass Collection result to Set by casting, which holds because the wrapped
 * multimap is a SetMultimap. createEntries builds the entry view with Guava's Sets.filter over the
 * unfiltered entries.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@ElementsNonnullByDefault
@GwtCompatible
public final class FilteredSetMultimap<K, V> extends EntryFilteredMultimap<K, V> implements FilteredSetView<K, V> {
  public FilteredSetMultimap(SetMultimap<K, V> unfiltered, Predicate<? super Map.Entry<K, V>> predicate) {
    super(unfiltered, predicate);
  }

  @Override
  public SetMultimap<K, V> unfilteredMultimap() {
    return (SetMultimap<K, V>) unfiltered;
  }

  @Override
  public Set<V> get(@TypeVariableNullness K key) {
    return (Set<V>) super.get(key);
  }

  @Override
  public Set<V> removeAll(@CheckForNull Object key) {
    return (Set<V>) super.removeAll(key);
  }

  @Override
  public Set<V> replaceForKey(@TypeVariableNullness K key, Iterable<? extends V> values) {
    return (Set<V>) super.replaceForKey(key, values);
  }

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return (Set<Map.Entry<K, V>>) super.entries();
  }

  @Override
  public Set<Map.Entry<K, V>> createEntries() {
    // Sets.filter returns a live view, so later changes to the unfiltered multimap show through
    // it.
    return Sets.filter(unfilteredMultimap().entries(), entryPredicate());
  }
}
