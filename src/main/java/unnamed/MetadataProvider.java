/*
 * Combines Provider and Resource, and requires getMetadata to return a non-null Metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface MetadataProvider extends Provider, Resource {

    @NonNull
    Metadata getMetadata();

}
