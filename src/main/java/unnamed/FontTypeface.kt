/*
 * Fakes bold or italic on a loaded font when the request asks for what the font lacks, with the
 * receiver Int holding the synthesis flags. Non-Typeface values, and fonts that need no synthesis,
 * are returned unchanged.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build

@Suppress("DEPRECATION")
internal fun Int.applyWeightAndStyle(
    typeface: Any,
    font: FontResult,
    requestedWeight: FontWeight,
    requestedStyle: Int
): Any {
    if (typeface !is Typeface) {
        return typeface
    }
    // Weight is faked only when allowed and when it crosses the bold threshold upward: the request
    // is at or above boldThreshold while the font is below it.
    val synthesizeWeight = FontSynthesis.synthesizeWeight(this) &&
        font.weight != requestedWeight &&
        (requestedWeight >= FontWeight.boldThreshold && font.weight < FontWeight.boldThreshold)

    val synthesizeStyle =
        FontSynthesis.synthesizeStyle(this) && !FontStyle.matches(requestedStyle, font.style)

    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }

    // From Android P a numeric weight and an italic flag are passed. Earlier versions fold both
    // flags into typefaceStyle.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceCompat.createWeightStyle(
            typeface,
            if (synthesizeWeight) requestedWeight.weight else font.weight.weight,
            if (synthesizeStyle) {
                FontStyle.matches(requestedStyle, FontStyle.Italic.value)
            } else {
                FontStyle.matches(font.style, FontStyle.Italic.value)
            }
        )
    } else {
        Typeface.create(
            typeface,
            typefaceStyle(
                synthesizeWeight,
                synthesizeStyle && FontStyle.matches(requestedStyle, FontStyle.Italic.value)
            )
        )
    }
}
