package unnamed

/**
 * A reference to a type, such as an upper bound of a type parameter.
 */
public interface TypeReference
