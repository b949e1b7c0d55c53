/*
 * Matches objects by casting them to Uri and asking UriChecker.Filter, so non-Uri input throws
 * ClassCastException; negate, and, or build combined predicates through Predicates.
 */
package unnamed;

import android.net.Uri;

public final class UriPredicate implements Predicate {

    @Override
    public Predicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public final boolean test(Object value) {
        Uri uri = (Uri) value;
        return UriChecker.Filter.matches(uri);
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicates.and(this, other);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }
}
