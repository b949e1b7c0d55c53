package unnamed;

/**
 * Callbacks of the data fetchers.
 */
public interface DataFetcher {

    /**
     * Receives the fetched data or the failure.
     *
     * @param <T> the data type
     */
    interface FetcherCallback<T> extends com.bumptech.glide.load.data.DataFetcher.DataCallback<T> {
    }
}
