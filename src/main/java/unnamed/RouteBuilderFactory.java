/*
 * Static helper that returns a new MediaRoute2Info.Builder for each id and name it is given.
 */
package unnamed;

import android.media.MediaRoute2Info;

public final class RouteBuilderFactory {

    public static MediaRoute2Info.Builder createBuilder(String id, CharSequence name) {
        return new MediaRoute2Info.Builder(id, name);
    }
}
