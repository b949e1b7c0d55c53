package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * Base of the operators that hold an upstream source and receive their downstream as an
 * {@link Observer}.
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

    public abstract void subscribeActual(Observer<? super U> observer);
}
