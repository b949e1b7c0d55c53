package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;

/**
 * A {@link MaybeObserver}: a success, a completion without value, or an error.
 *
 * @param <T> the value type
 */
public interface SingleObserver<T> extends MaybeObserver<T> {
}
