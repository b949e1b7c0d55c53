package unnamed

import android.graphics.Typeface
import androidx.annotation.RequiresApi

object TypefaceCompat {
    @RequiresApi(28)
    fun createWeightStyle(typeface: Typeface, weight: Int, italic: Boolean): Typeface =
        Typeface.create(typeface, weight, italic)
}

fun typefaceStyle(bold: Boolean, italic: Boolean): Int = when {
    bold && italic -> Typeface.BOLD_ITALIC
    bold -> Typeface.BOLD
    italic -> Typeface.ITALIC
    else -> Typeface.NORMAL
}
