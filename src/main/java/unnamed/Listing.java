/*
 * Exposes Item values as two non-null lists and a non-null set.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.List;
import java.util.Set;

public interface Listing {
    @NonNull
    List<Item> getEntries();

    @NonNull
    List<Item> getItems();

    @NonNull
    Set<Item> getUniqueEntries();
}
