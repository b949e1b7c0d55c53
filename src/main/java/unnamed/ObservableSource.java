package unnamed;

import io.reactivex.rxjava3.core.SingleSource;

/**
 * A source that signals one value or an error to an {@link Observer2}.
 */
public interface ObservableSource<T> extends SingleSource<T> {
}
