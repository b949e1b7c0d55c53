package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@code Callable} whose {@code call} throws no checked exceptions.
 *
 * @param <T> the return type
 */
public interface ValueCallable<T> extends Callable<T> {
    
    /**
     * Redeclared without a throws clause, so callers need no checked-exception handling.
     */
    @Override
    T call();
}
