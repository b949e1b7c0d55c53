package unnamed;

import android.net.Uri;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/**
 * Supplies the {@link Extractor}s to try on a stream.
 */
public interface ExtractorProvider {

    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map map);

    ExtractorProvider setConstantBitrateSeeking(boolean enabled);

    ExtractorProvider setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory);
}
