package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;

/**
 * A {@link SingleObserver}: one success or one error after the subscription.
 *
 * @param <T> the value type
 */
public interface Observer2<T> extends SingleObserver<T> {
}
