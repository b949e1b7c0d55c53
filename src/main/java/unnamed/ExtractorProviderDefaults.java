package unnamed;

import android.net.Uri;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/**
 * The default behaviour of {@link ExtractorProvider}: the stream's URI and headers do not change
 * the extractors, and the settings are left as they are.
 */
public final class ExtractorProviderDefaults {

    private ExtractorProviderDefaults() {
    }

    public static Extractor[] createExtractors(ExtractorProvider provider, Uri uri, Map map) {
        return provider.createExtractors();
    }

    public static ExtractorProvider setConstantBitrateSeeking(ExtractorProvider provider, boolean enabled) {
        return provider;
    }

    public static ExtractorProvider setSubtitleParserFactory(ExtractorProvider provider,
            SubtitleParser.Factory subtitleParserFactory) {
        return provider;
    }
}
