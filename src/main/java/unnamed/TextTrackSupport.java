package unnamed;

import androidx.media3.extractor.text.SubtitleParser;

/**
 * Types used to turn text tracks found in containers into subtitles.
 */
public final class TextTrackSupport {

    private TextTrackSupport() {
    }

    /** Creates the {@link SubtitleParser}s for text tracks. */
    public interface SubtitleParserFactory extends SubtitleParser.Factory {
    }
}
