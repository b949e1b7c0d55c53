package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * A view of the entries of a multimap that satisfy a predicate. Changes go through to the
 * unfiltered multimap.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public abstract class EntryFilteredMultimap<K, V> {
    public final Multimap<K, V> unfiltered;
    public final Predicate<? super Map.Entry<K, V>> predicate;

    public EntryFilteredMultimap(Multimap<K, V> unfiltered, Predicate<? super Map.Entry<K, V>> predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    public Multimap<K, V> unfilteredMultimap() {
        return unfiltered;
    }

    public Predicate<? super Map.Entry<K, V>> entryPredicate() {
        return predicate;
    }

    public Collection<V> get(K key) {
        Collection<V> values = unfiltered.get(key);
        com.google.common.base.Predicate<V> kept = value -> predicate.apply(Maps.immutableEntry(key, value));
        if (values instanceof Set) {
            return Sets.filter((Set<V>) values, kept);
        }
        return Collections2.filter(values, kept);
    }

    public Collection<V> removeAll(@CheckForNull Object key) {
        List<V> removed = new ArrayList<>();
        Iterator<Map.Entry<K, V>> entries = unfiltered.entries().iterator();
        while (entries.hasNext()) {
            Map.Entry<K, V> entry = entries.next();
            if (Objects.equal(entry.getKey(), key) && predicate.apply(entry)) {
                removed.add(entry.getValue());
                entries.remove();
            }
        }
        if (unfiltered instanceof SetMultimap) {
            return new LinkedHashSet<>(removed);
        }
        return removed;
    }

    public Collection<V> replaceForKey(K key, Iterable<? extends V> values) {
        Collection<V> removed = removeAll(key);
        for (V value : values) {
            unfiltered.put(key, value);
        }
        return removed;
    }

    public Collection<Map.Entry<K, V>> entries() {
        return createEntries();
    }

    public abstract Collection<Map.Entry<K, V>> createEntries();
}
