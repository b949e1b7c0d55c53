/*
 * Clamps floats and longs to a range, and turns millisecond durations into "MM:SS" or "HH:MM:SS"
 * text.
 */
package unnamed

import java.util.concurrent.TimeUnit

object TimeUtils {

    /**
     * Clamps a float within [minValue, maxValue].
     */
    fun clampFloat(value: Float, maxValue: Float, minValue: Float = 0f): Float =
        when {
            // Max is tested first, so with max 5 and min 10, a value of 7 yields 5 but a value of
            // 3 yields 10.
            value > maxValue -> maxValue
            value < minValue -> minValue
            else -> value
        }

    /**
     * Clamps a long within [minValue, maxValue].
     */
    fun clampLong(value: Long, maxValue: Long, minValue: Long = 0L): Long =
        when {
            value > maxValue -> maxValue
            value < minValue -> minValue
            else -> value
        }

    fun formatDuration(milliseconds: Long): String? {
        // Both zero and negative durations return "00:00".
        if (milliseconds <= 0L) return "00:00"
        // Fractional seconds are dropped: 3,725,900 ms becomes 3725 s, which is 1 h, 2 min and 5
        // s, shown as "01:02:05".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        // The hours field appears only when it is nonzero, and String.format uses the default
        // locale.
        return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds) else String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
