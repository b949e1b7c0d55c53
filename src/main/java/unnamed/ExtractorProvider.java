package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Supplies the {@link ContainerExtractor}s to try on a stream.
 */
public interface ExtractorProvider {

    ContainerExtractor[] createExtractors();

    ContainerExtractor[] createExtractors(Uri uri, Map map);

    ExtractorProvider setConstantBitrateSeeking(boolean enabled);

    ExtractorProvider setSubtitleParserFactory(TextTrackSupport.SubtitleParserFactory subtitleParserFactory);
}
