package unnamed;

/**
 * Tries the sources of some data one after another.
 */
public interface DataGenerator {

    /**
     * Starts a fetch from the next source; returns false when no source is left.
     */
    boolean startNext();

    void cancel();
}
