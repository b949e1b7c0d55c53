package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.functions.Function;

/**
 * Singleton that supplies a new, empty {@link ArrayList} on every call.
 */
public enum EmptyCollections implements Callable<List<Object>>, Function<Object, List<Object>> {
    /**
     * The instance.
     */
    INSTANCE;

    /**
     * The instance viewed as a callable of any list type.
     *
     * @param <T>  The type parameter.
     *
     * @return The casted instance.
     */
    @SuppressWarnings("unchecked")
    public static <T> Callable<List<T>> asCallable() {
        return (Callable<List<T>>) (Callable<?>) INSTANCE;
    }

    /**
     * The instance viewed as any function type.
     *
     * @param <T> The parameter type.
     * @param <O> The returned type.
     *
     * @return The function instance that always returns a new empty list.
     */
    @SuppressWarnings("unchecked")
    public static <T, O> Function<O, List<T>> asFunction() {
        return (Function<O, List<T>>) (Function<?, ?>) INSTANCE;
    }

    @Override
    public List<Object> apply(final Object t) throws Exception {
        return new ArrayList<>();
    }

    /*
     * (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public List<Object> call() throws Exception {
        return new ArrayList<>();
    }
}
