package unnamed;

/**
 * A memory cache of images, measured in bytes.
 */
public interface ImageCache {

    /** The most bytes the cache may hold. */
    int maxSize();

    /** The bytes the cache holds now. */
    int size();
}
