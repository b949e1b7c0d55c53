package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base of the operators that hold an upstream source and receive their downstream as a
 * {@link SingleObserver2}.
 *
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
public abstract class AbstractSingle<T, U> {

    /** The upstream source. */
    public final ObservableSource<T> source;

    public AbstractSingle(ObservableSource<T> source) {
        this.source = source;
    }

    public abstract void subscribeActual(SingleObserver2<? super U> observer);
}
