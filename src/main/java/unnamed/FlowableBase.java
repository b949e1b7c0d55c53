package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Base of the flowable operators; each one handles the subscriber it is given.
 *
 * @param <T> the value type
 */
public abstract class FlowableBase<T> {

    public void subscribeActual(Subscriber<? super T> subscriber) {
    }
}
