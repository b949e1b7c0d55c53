package unnamed

import android.graphics.Typeface
import android.text.style.TypefaceSpan
import androidx.annotation.RequiresApi

object TypefaceSpanFactory {
    @RequiresApi(28)
    fun create(typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
}
