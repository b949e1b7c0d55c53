/*
 * Interface for a tag node holding string-keyed Tag entries, with lookup, membership, counting,
 * insertion and map views.
 */
package unnamed;

import java.util.Map;

public interface EntryContainer
        extends TagNode {

    public Tag getEntry(String paramString);

    public Map<String, Tag> getEntries();

    @Deprecated
    public Map<String, Tag> getLegacyEntries();

    public boolean hasEntry(String paramString);

    public int getEntryCount();

    public Tag putEntry(String key, Tag tag);
}
