package unnamed;

/**
 * Marker interface that adds no members beyond LiteMessage.
 */
public interface Extensible extends LiteMessage {}
