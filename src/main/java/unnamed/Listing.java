package unnamed;

import java.util.List;
import java.util.Set;

public interface Listing {
    @v99
    List<Item> getEntries();

    @v99
    List<Item> getItems();

    @v99
    Set<Item> getUniqueEntries();
}
