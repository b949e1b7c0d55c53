/*
 * Deprecated raw Comparator whose constructors and compare all throw RuntimeException, so creating
 * an instance always fails.
 */
package unnamed;

import java.util.Comparator;

@Deprecated
public class LegacyComparator implements Comparator {
    @Deprecated
    public LegacyComparator() { throw new RuntimeException("Stub!"); }

    @Override
    @Deprecated
    public int compare(Object o, Object o2) { throw new RuntimeException("Stub!"); }

    @Deprecated
    public LegacyComparator(ComparisonSpec comparator) { throw new RuntimeException("Stub!"); }
}
