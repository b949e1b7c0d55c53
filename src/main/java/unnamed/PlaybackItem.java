package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * One stream to play: its URI and cache key, read through the given data source.
 */
public final class PlaybackItem {

    public static final class Builder {
        private final MediaItem.Builder item = new MediaItem.Builder();
        private DataSource.Factory dataSourceFactory;

        public Builder setUri(Uri uri) {
            item.setUri(uri);
            return this;
        }

        public Builder setDataSourceFactory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            return this;
        }

        public Builder setCustomCacheKey(String key) {
            item.setCustomCacheKey(key);
            return this;
        }

        public MediaSource build() {
            return new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(item.build());
        }
    }
}
