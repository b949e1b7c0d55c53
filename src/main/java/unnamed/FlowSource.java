package unnamed;

import org.reactivestreams.Publisher;

/**
 * A Reactive Streams {@link Publisher} used as an upstream.
 *
 * @param <T> the value type
 */
public interface FlowSource<T> extends Publisher<T> {
}
