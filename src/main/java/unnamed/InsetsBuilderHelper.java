/*
 * Returns a WindowInsets.Builder prefilled from the given insets; this constructor needs API level
 * 29.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsBuilderHelper {
    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
