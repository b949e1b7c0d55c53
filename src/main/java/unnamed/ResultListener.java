package unnamed;

import java.util.Set;

/** Hears which content types changed host in a DNS update. */
public interface ResultListener {
    void onResult(Set<String> changedKeys);
}
