package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The metadata entries parsed from a container.
 */
public final class MetadataList {

    /** One metadata entry. */
    public interface Entry {
    }

    public final List<Entry> entries;

    public MetadataList(Entry[] entries) {
        this.entries = Arrays.asList(entries);
    }
}
