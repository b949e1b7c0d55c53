package unnamed;

import java.io.InputStream;

/**
 * Hears one MediaInfoLoader request: its start, text and stream progress, the parsed movie or
 * series details, or the error.
 */
public interface InfoListener {
    void onLoadStarted();

    void onTextLoaded(String text);

    void onStreamLoaded(InputStream inputStream);

    void onMovieInfoLoaded(Object movieInfo);

    void onSeriesInfoLoaded(Object mediaInfo, Object seriesInfo);

    void onLoadError(String error, int errorCode, boolean isTryWithGetMethod);
}
