package unnamed;

import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Gives access to the upstream source of an operator.
 *
 * @param <T> the value type
 */
public interface HasUpstreamSource<T> {

    MaybeSource<T> source();
}
