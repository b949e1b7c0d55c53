package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextRange

/**
 * Data class to hold paragraph information
 */
internal data class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    var startLineIndex: Int = -1,
    var endLineIndex: Int = -1,
    var top: Float = -1f,
    var bottom: Float = -1f,
) {
    /**
     * Line indices and top/bottom default to -1 until assigned. The converters below use them as
     * they are, so the results are off until those fields are set.
     */
    fun length(): Int = endIndex - startIndex

    /** Converts a global character index into one relative to this paragraph, clamped to its range. */
    fun Int.toLocalIndex(): Int = this.coerceIn(startIndex, endIndex) - startIndex

    /** Converts a paragraph-relative character index into a global one. */
    fun Int.toGlobalIndex(): Int = this + startIndex

    /** Converts a global line index into one relative to this paragraph. */
    fun Int.toLocalLineIndex(): Int = this - startLineIndex

    /** Converts a paragraph-relative line index into a global one. */
    fun Int.toGlobalLineIndex(): Int = this + startLineIndex

    /** Converts a global y position into one relative to this paragraph's top. */
    fun Float.toLocalYPosition(): Float = this - top

    /** Converts a paragraph-relative y position into a global one. */
    fun Float.toGlobalYPosition(): Float = this + top

    /** Shifts a global offset into this paragraph's coordinate space. */
    fun Offset.toLocal(): Offset = Offset(x, y - top)

    /** Shifts a paragraph-relative rectangle into global coordinates. */
    fun Rect.toGlobal(): Rect = translate(Offset(0f, top))

    /** Shifts a global rectangle into this paragraph's coordinate space. */
    fun Rect.toLocal(): Rect = translate(Offset(0f, -top))

    /** Moves the given path into global coordinates and returns it. */
    fun Path.toGlobal(): Path {
        translate(Offset(0f, top))
        return this
    }

    /** Converts a paragraph-relative range into a global one; an empty zero range stays as is when requested. */
    fun TextRange.toGlobal(treatZeroAsNull: Boolean = true): TextRange {
        // TextRange.Zero is 0..0. Without this check it would become startIndex..startIndex, for
        // example 10..10.
        if (treatZeroAsNull && this == TextRange.Zero) {
            return TextRange.Zero
        }
        return TextRange(start.toGlobalIndex(), end.toGlobalIndex())
    }
}
