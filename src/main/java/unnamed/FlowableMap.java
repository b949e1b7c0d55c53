/*
 * Builds a Flowable over a source publisher and a mapper. Each subscription subscribes the source
 * with a MapOperator.MapObserver holding the downstream subscriber and the mapper, so no work
 * happens before subscribing.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableMap<T,U>  extends Flowable<U>{
    public final Publisher<T> source;
    public final Function<? super T, ? extends U> mapper;

    public FlowableMap(Publisher<T> source, Function<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> observer) {
        this.source.subscribe(new MapOperator.MapObserver<>(observer, this.mapper));
    }
}
