package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

/**
 * HTTP data source settings for one playback item.
 */
public final class DataSourceConfig {

    public static final class Builder {
        private final DefaultHttpDataSource.Factory factory =
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);

        public Builder setUserAgent(String userAgent) {
            factory.setUserAgent(userAgent);
            return this;
        }

        public DataSource.Factory build() {
            return factory;
        }
    }
}
