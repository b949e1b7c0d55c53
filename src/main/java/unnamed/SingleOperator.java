package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Base of the operators that signal one value or an error to a {@link SingleObserver}.
 *
 * @param <T> the value type
 */
public abstract class SingleOperator<T> {

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
