/*
 * Tests whether a UriMatcher recognises a Uri, where a code of -1 (UriMatcher.NO_MATCH) means no
 * match, and wraps a matcher as a Uri predicate; isMatch simply calls matches.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.annotation.NonNull;

public class UriMatchers {
    public static boolean isMatch(UriMatcher uriMatcher, Uri uri) {
        return matches(uriMatcher, uri);
    }

    public static boolean matches(UriMatcher uriMatcher, Uri uri) {
        return uriMatcher.match(uri) != -1;
    }

    @NonNull
    public static Predicate<Uri> observe(@NonNull UriMatcher uriMatcher) {
        return new UriMatcherPredicate(uriMatcher);
    }
}
