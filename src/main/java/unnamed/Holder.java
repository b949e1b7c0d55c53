package unnamed;

public interface Holder<T> {
    T get();
}
