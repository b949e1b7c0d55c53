package unnamed;

public interface TrackSink {
    void setLevel(int level);

    void addCallback(@NonNull2 Callback callback);

    /**
     * May return null; the key must not be null.
     */
    @Nullable2
    Result<?> open(@NonNull2 Key2 key);

    long getDuration();

    void setVolume(float volume);

    long getPosition();

    void release();

    /**
     * The result may be null, and so may the returned value.
     */
    @Nullable2
    Result<?> replace(@NonNull2 Key2 key, @Nullable2 Result<?> result);

    interface Callback {
        void onResult(@NonNull2 Result<?> result);
    }
}
