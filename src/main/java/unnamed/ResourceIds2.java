/*
 * Groups fixed integer constants for styles, drawables, views and attribute sets into nested
 * holder classes that have no behavior.
 */
package unnamed;

public final class ResourceIds2 {
    public static final class StyleIds {
        public static final int styleId = 0x7f010023;
    }

    public static final class DrawableIds {
        public static final int drawable1 = 0x7f020005;
        public static final int drawable2 = 0x7f02000a;
        public static final int drawable3 = 0x7f020008;
        public static final int drawable4 = 0x7f020007;
        public static final int drawable5 = 0x7f020009;
        public static final int drawable6 = 0x7f020006;
    }

    public static final class ViewIds {
        public static final int viewId1 = 0x7f0b02ec;
        public static final int viewId2 = 0x7f0b0942;
        public static final int viewId3 = 0x7f0b06f6;
    }

    public static final class AttrStyleables {
        public static final int modeA = 0;
        public static final int modeB = 1;
        public static final int modeC = 2;
        /**
         * Values repeat across names: modeD equals modeB and modeE equals modeA, so these
         * constants can't be told apart by value alone.
         */
        public static final int modeD = 1;
        public static final int modeE = 0;

        public static final int[] FullAttrs = {
                android.R.attr.name, android.R.attr.id, android.R.attr.tag
        };
        /**
         * Holds the same entries as FullAttrs in the same order, without android.R.attr.id.
         */
        public static final int[] ShortAttrs = {
                android.R.attr.name, android.R.attr.tag
        };
    }
}
