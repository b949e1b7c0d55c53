package unnamed;

public interface KeyAdapter<K, V> {
}
