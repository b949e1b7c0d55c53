package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * An {@link ObservableSource} that the operators here subscribe with a {@link SingleObserver2}.
 *
 * @param <T> the value type
 */
public interface SingleSource<T> extends ObservableSource<T> {
}
