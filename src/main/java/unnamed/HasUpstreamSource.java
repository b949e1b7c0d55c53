package unnamed;

/**
 * Gives access to the upstream source of an operator.
 *
 * @param <T> the value type
 */
public interface HasUpstreamSource<T> {

    UpstreamSource<T> source();
}
