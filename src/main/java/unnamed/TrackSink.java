package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface TrackSink {
    void setLevel(int level);

    void addCallback(@NonNull Callback callback);

    /**
     * May return null; the key must not be null.
     */
    @Nullable2
    Resource<?> open(@NonNull Key2 key);

    long getDuration();

    void setVolume(float volume);

    long getPosition();

    void release();

    /**
     * The result may be null, and so may the returned value.
     */
    @Nullable2
    Resource<?> replace(@NonNull Key2 key, @Nullable2 Resource<?> result);

    interface Callback {
        void onResult(@NonNull Resource<?> result);
    }
}
