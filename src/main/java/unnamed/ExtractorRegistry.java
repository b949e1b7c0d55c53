package unnamed;

import androidx.media3.extractor.Extractor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The {@link Extractor}s known to the player, in the order they are tried.
 */
public final class ExtractorRegistry {
    private static final List<Extractor> EXTRACTORS = new CopyOnWriteArrayList<>();

    private ExtractorRegistry() {
    }

    public static Extractor[] getExtractors() {
        return EXTRACTORS.toArray(new Extractor[0]);
    }
}
