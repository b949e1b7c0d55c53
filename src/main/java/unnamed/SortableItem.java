/*
 * Orders items by sortKey, and places fallback items first when keys are equal.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class SortableItem implements Comparable<SortableItem> {
    @Override
    public int compareTo(@NonNull SortableItem other) {
        int compareResult = sortKey().compareTo(other.sortKey());
        // With equal keys, a non-fallback item compared to a fallback one returns 1, so it sorts
        // after. Two items with equal keys and the same fallback state compare as 0.
        if (compareResult == 0 && !this.isFallback() && other.isFallback()) {
            return 1;
        }
        if (compareResult == 0 && this.isFallback() && !other.isFallback()) {
            return -1;
        }
        return compareResult;
    }

    public abstract boolean isFallback();

    @NonNull
    public abstract OrderKey sortKey();
}
