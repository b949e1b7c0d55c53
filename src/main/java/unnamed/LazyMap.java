package unnamed;

/**
 * getOrCompute never returns null and requires a non-null provider.
 */
public interface LazyMap<K, V> {
    @NonNullable
    V getOrCompute(K k, @NonNullable ValueProvider<? extends V> provider);
}
