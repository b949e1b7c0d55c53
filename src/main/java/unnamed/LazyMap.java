/*
 * Keyed lookup taking a ValueProvider; its result is annotated non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LazyMap<K, V> {
    @NonNull
    V getOrCompute(K k, @NonNull ValueProvider<? extends V> provider);
}
