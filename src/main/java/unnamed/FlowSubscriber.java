package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A Reactive Streams {@link Subscriber} of a {@link FlowableBase}.
 *
 * @param <T> the value type
 */
public interface FlowSubscriber<T> extends Subscriber<T> {
}
