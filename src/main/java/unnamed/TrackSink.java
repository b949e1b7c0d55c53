/*
 * Declares an interface that opens and replaces Glide Resource objects by key, exposes position,
 * duration, level and volume, registers result callbacks, and releases itself.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public interface TrackSink {
    void setLevel(int level);

    void addCallback(@NonNull Callback callback);

    @Nullable
    Resource<?> open(@NonNull Key2 key);

    long getDuration();

    void setVolume(float volume);

    long getPosition();

    void release();

    @Nullable
    Resource<?> replace(@NonNull Key2 key, @Nullable Resource<?> result);

    /**
     * Callbacks always receive a non-null resource.
     */
    interface Callback {
        void onResult(@NonNull Resource<?> result);
    }
}
