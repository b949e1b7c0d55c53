package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

/**
 * A subscription that delivers at most one value, once it is both requested and available.
 *
 * @param <T> the value type
 */
public class ScalarSubscription<T> extends DeferredScalarSubscription<T> {

    private static final long serialVersionUID = -2151279923272604993L;

    public ScalarSubscription(Subscriber<? super T> downstream) {
        super(downstream);
    }
}
