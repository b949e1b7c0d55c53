package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Told when a {@link DataGenerator}'s fetch delivers its data or fails.
 */
public interface GeneratorCallback {

    void onDataFetcherReady(Key2 sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
            Key2 attemptedKey);

    void onDataFetcherFailed(Key2 attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
}
