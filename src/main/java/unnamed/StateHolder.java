/*
 * Extends Context2 with an enabled flag and a State that callers can read and replace.
 */
package unnamed;

@Deprecated
public interface StateHolder extends Context2 {

    @Deprecated
    boolean isEnabled();

    @Deprecated
    State getState();

    @Deprecated
    void setState(State state);
}
