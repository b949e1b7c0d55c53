package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * A mapping from ranges to values. Queries look up the
 * value associated with the range (if any) that contains a specified key.
 */
@DoNotMock("Use ImmutableRangeMap or TreeRangeMap")
@GwtIncompatible
@ReviewedAnnotation
public interface RangeMap<K extends Comparable, V> {
  /**
   * Returns the value associated with the specified key, or {@code null} if
   * there is no such value.
   */
  @CheckForNull
  V get(K key);


  /**
   * Gets the range containing this {@code key} and its value, if such exists in the mapping.
   * Otherwise returns {@code null}.
   */
  @CheckForNull
  Map.Entry<Range<K>, V> getEntry(K key);

  /** Range covering everything in the RangeMap. */
  Range<K> span();

  /**
   * Associates the specified value with the specified range in the map.
   */
  void put(Range<K> range, V value);
  /**
   * Removes all associations from this range map.
   */
  void clear();

  void remove(Range<K> range);

  RangeMap<K, V> subRangeMap(Range<K> range);

  void putCoalescing(Range<K> range, V value);

  /**
   * Copies all of the mappings from the specified range map to this map.
   */
  void putAll(RangeMap<K, ? extends V> rangeMap);


  Map<Range<K>, V> asMapOfRanges();

  Map<Range<K>, V> asDescendingMapOfRanges();

  @Override
  boolean equals(@CheckForNull Object o);

  @Override
  int hashCode();

  @Override
  String toString();
}
