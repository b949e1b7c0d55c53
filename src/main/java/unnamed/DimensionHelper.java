package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Converts dp sizes to pixels, or to sp text sizes, for the context's display. */
public class DimensionHelper {
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** The sp text size that shows as large as the given dp, whatever the user's font scale. */
    @SuppressWarnings("deprecation")
    public static float toSp(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * metrics.density / metrics.scaledDensity;
    }

    public static float scaledSize(Context context, int dp) {
        return toSp(context, dp);
    }
}
