/*
 * Holds no state of its own, so every instance behaves the same and each call is answered by a
 * static helper.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

// Supplies the extractors from ExtractorRegistry; the other calls use the interface's default behaviour.
public final class RegistryExtractorProvider implements ExtractorProvider {
    @Override // unnamed.ExtractorProvider
    public final Extractor[] createExtractors() {
        return ExtractorRegistry.getExtractors();
    }

    @Override // unnamed.ExtractorProvider
    public Extractor[] createExtractors(Uri uri, Map map) {
        // This provider is passed along with the URI and the map, giving the helper this instance
        // to work from.
        return ExtractorProviderDefaults.createExtractors(this, uri, map);
    }

    @Override // unnamed.ExtractorProvider
    public ExtractorProvider setConstantBitrateSeeking(boolean z) {
        // Callers should keep the returned provider, since it comes from the helper and need not
        // be this instance.
        return ExtractorProviderDefaults.setConstantBitrateSeeking(this, z);
    }

    @Override // unnamed.ExtractorProvider
    public ExtractorProvider setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        // As with the bitrate setter, the helper's result is returned as is.
        return ExtractorProviderDefaults.setSubtitleParserFactory(this, subtitleParserFactory);
    }
}
