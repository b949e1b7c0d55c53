/*
 * Contract for an outcome that reports success, an error and a string form.
 */
package unnamed;

public interface Result2 {
    boolean isSuccessful();

    Throwable getError();

    @Override
    String toString();
}
