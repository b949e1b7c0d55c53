package unnamed;

import java.util.Collection;

/**
 * The input futures of an aggregated future, in order.
 *
 * @param <E> the future type
 */
public interface FutureList<E> extends Collection<E> {
}
