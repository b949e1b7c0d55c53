/*
 * Freezes another PagingSource: the constructor copies its key adapter, initial-load flag,
 * channelLayout and extra data, and the getters return those stored values. dispatch and
 * setPageSize do nothing, while supportsPaging and hasStableKeys always return true.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SnapshotPagingSource<T> extends PagingSource<T> {
    public final Object extraData;
    public final boolean initialLoad;
    public final KeyAdapter<?, T> keyAdapter;

    public SnapshotPagingSource(@NonNull PagingSource<T> pagingSource) {
        // The base receives the source's config.hasStableKeys() and three of its argument fields,
        // with null in the fourth slot.
        super(pagingSource.config.hasStableKeys(), pagingSource.argParam1, pagingSource.argParam2, null, pagingSource.argParam3);
        this.keyAdapter = pagingSource.getKeyAdapter();
        this.initialLoad = pagingSource.isInitialLoad();
        this.channelLayout = pagingSource.channelLayout;
        this.extraData = pagingSource.getExtraData();
    }

    @Override
    public boolean isInitialLoad() {
        return this.initialLoad;
    }

    @Override
    @NonNull
    public KeyAdapter<?, T> getKeyAdapter() {
        return this.keyAdapter;
    }

    @Override
    public boolean supportsPaging() {
        return true;
    }

    /**
     * Empty body, so dispatching on a snapshot never invokes the callback.
     */
    @Override
    public void dispatch(@NonNull PagingSource<T> pagingSource, @NonNull PagingSource.Callback callback) {
    }

    @Override
    @Nullable
    public Object getExtraData() {
        return this.extraData;
    }

    @Override
    public void setPageSize(int i) {
    }

    @Override
    public boolean hasStableKeys() {
        return true;
    }
}
