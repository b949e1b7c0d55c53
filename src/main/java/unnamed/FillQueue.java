package unnamed;

/**
 * Sizes and configs of bitmaps still to be allocated by a {@link BitmapPreFiller}.
 */
public interface FillQueue {

    boolean isEmpty();

    /**
     * Removes and returns the next request.
     */
    FillRequest poll();
}
