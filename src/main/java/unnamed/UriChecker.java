package unnamed;

import android.net.Uri;

/**
 * Rules that {@link Uri}s are checked against.
 */
public final class UriChecker {

    private UriChecker() {
    }

    /**
     * The filter that lets no {@link Uri} through.
     */
    public static final class Filter {

        private Filter() {
        }

        public static boolean matches(Uri uri) {
            return false;
        }
    }
}
