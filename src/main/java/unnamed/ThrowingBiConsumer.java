/*
 * Two-argument consumer whose accept may throw any Exception, checked ones included.
 */
package unnamed;

public interface ThrowingBiConsumer<T, U> {
    void accept(T t, U u) throws Exception;
}
