package unnamed;

/**
 * The model a stream is loaded for.
 */
public interface ModelKey {
}
