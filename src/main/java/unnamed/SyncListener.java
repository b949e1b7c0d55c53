package unnamed;

import java.util.Set;

/** What a DNS sync of a connection found: nothing to reload, changed content types, or stale data. */
public interface SyncListener {
    void onSyncFinished();

    void onMediaTypesChanged(Set<String> mediaTypes);

    void onFetchRequired();
}
