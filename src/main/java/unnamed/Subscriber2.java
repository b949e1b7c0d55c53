package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A Reactive Streams {@link Subscriber}.
 *
 * @param <T> the value type
 */
public interface Subscriber2<T> extends Subscriber<T> {
}
