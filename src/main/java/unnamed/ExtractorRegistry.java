package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The {@link ContainerExtractor}s known to the player, in the order they are tried.
 */
public final class ExtractorRegistry {
    private static final List<ContainerExtractor> EXTRACTORS = new CopyOnWriteArrayList<>();

    private ExtractorRegistry() {
    }

    public static ContainerExtractor[] getExtractors() {
        return EXTRACTORS.toArray(new ContainerExtractor[0]);
    }
}
