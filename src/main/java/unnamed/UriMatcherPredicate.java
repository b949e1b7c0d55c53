package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * Accepts the {@link Uri}s that the given {@link UriMatcher} matches.
 */
public final class UriMatcherPredicate extends Predicates.Combined<Uri> {
    public final UriMatcher uriMatcher;

    public UriMatcherPredicate(UriMatcher uriMatcher) {
        this.uriMatcher = uriMatcher;
    }

    @Override
    public boolean test(Uri uri) {
        return UriMatchers.matches(uriMatcher, uri);
    }
}
