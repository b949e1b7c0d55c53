package unnamed;

import androidx.media3.extractor.Extractor;

/**
 * An {@link Extractor} of one container format.
 */
public interface ContainerExtractor extends Extractor {
}
