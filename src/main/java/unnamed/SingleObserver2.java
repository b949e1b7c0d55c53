package unnamed;

import io.reactivex.rxjava3.core.Observer;

/**
 * An {@link Observer} of the values of an upstream source.
 *
 * @param <T> the value type
 */
public interface SingleObserver2<T> extends Observer<T> {
}
