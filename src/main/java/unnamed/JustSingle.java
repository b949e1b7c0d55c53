package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A {@link Single} with a single value (i.e., a scalar).
 *
 * @param <T> the value type
 */
public final class JustSingle<T> extends Single<T> implements ValueCallable<T> {
    
    /**
     * The single value.
     */
    public final T value;
    
    /**
     * Constructs the JustSingle with the single value.
     *
     * @param value the value
     */
    public JustSingle(T value) {
        this.value = value;
    }
    
    
    /**
     * Returns the same value subscribers receive, without subscribing.
     */
    @Override
    public T call() {
        return value;
    }
    
    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // onSubscribe comes before onSuccess; the empty disposable leaves nothing to cancel, and
        // the value is emitted immediately.
        observer.onSubscribe(Disposable.empty());
        observer.onSuccess(value);
    }
}
