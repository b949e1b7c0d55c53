package unnamed;

import android.text.Spannable;

import androidx.media3.common.util.UnstableApi;

// Sets a span after removing spans of the same type with identical range and flags
@UnstableApi
public final class SpannableUtils {
    public static void replaceSpan(Spannable spannable, Object spanAdded, int start, int end, int flags) {
        // Make sure there are no duplicated spans
        Object[] existingSpans = spannable.getSpans(start, end, spanAdded.getClass());
        for (Object existingSpan : existingSpans) {
            if (spannable.getSpanStart(existingSpan) == start
                && spannable.getSpanEnd(existingSpan) == end
                && spannable.getSpanFlags(existingSpan) == flags) {
                spannable.removeSpan(existingSpan);
            }
        }
        // Add the span
        spannable.setSpan(spanAdded, start, end, flags);
    }
}
