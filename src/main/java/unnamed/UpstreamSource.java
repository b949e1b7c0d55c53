package unnamed;

import io.reactivex.rxjava3.core.MaybeSource;

/**
 * A {@link MaybeSource} used as the upstream of {@link SourceSingle}.
 *
 * @param <T> the value type
 */
public interface UpstreamSource<T> extends MaybeSource<T> {
}
