package unnamed;

import io.reactivex.rxjava3.functions.Function;

/**
 * A {@link Function} that maps one value to another.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public interface Function2<T, R> extends Function<T, R> {
}
