/*
 * Converts a TextRangeSource's start and end into a Compose TextRange, and defines an unset
 * sentinel.
 */
package unnamed

import androidx.compose.ui.text.TextRange

internal const val UNSET_VALUE: Long = -1L

internal inline fun TextRangeSource.toRange(): TextRange {
    return TextRange(start, end)
}
