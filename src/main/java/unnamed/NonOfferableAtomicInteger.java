/*
 * Pairs an AtomicInteger with RxJava's SimpleQueue interface. Both offer methods are final and
 * always throw UnsupportedOperationException, so subclasses supply the other queue methods but can
 * never accept items through offer.
 */
package unnamed;

import io.reactivex.rxjava3.operators.SimpleQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NonOfferableAtomicInteger<T> extends AtomicInteger implements SimpleQueue<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(T t1, T t2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
