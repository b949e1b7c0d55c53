package unnamed;

public abstract class PagingSource<T> {
    public final Config config;
    public final Object argParam1;
    public final Object argParam2;
    public final Object argParam3;
    public int channelLayout;

    public PagingSource(boolean stableKeys, Object argParam1, Object argParam2, Object boundaryCallback, Object argParam3) {
        this.config = new Config(stableKeys);
        this.argParam1 = argParam1;
        this.argParam2 = argParam2;
        this.argParam3 = argParam3;
    }

    public abstract boolean isInitialLoad();

    public abstract KeyAdapter<?, T> getKeyAdapter();

    public abstract boolean supportsPaging();

    public abstract void dispatch(PagingSource<T> pagingSource, Callback callback);

    public abstract Object getExtraData();

    public abstract void setPageSize(int pageSize);

    public abstract boolean hasStableKeys();

    public static class Config {
        private final boolean stableKeys;

        public Config(boolean stableKeys) {
            this.stableKeys = stableKeys;
        }

        public boolean hasStableKeys() {
            return stableKeys;
        }
    }

    public interface Callback {
    }
}
