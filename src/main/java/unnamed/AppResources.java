/*
 * Holds color resource ids as int constants; colorSurface is set in a static block, so it is not a
 * compile-time constant.
 */
package unnamed;

/**
 * Resource ids.
 */

public final class AppResources {

    public static final class Colors {

        public static final int colorBackground = 2131034115;

        public static final int colorSurface;

        public static final int colorAccent = 2131034117;

        public static final int colorDivider = 2131034116;

        static {
            colorSurface = 2131034120;
        }
    }

}
