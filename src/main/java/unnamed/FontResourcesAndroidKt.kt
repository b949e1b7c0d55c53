package unnamed

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.Typeface

@Deprecated(
    message = "Prefer to preload fonts using FontFamily.Resolver.",
    replaceWith = ReplaceWith("FontFamily.Resolver.preload(fontFamily, Font.AndroidResourceLoader(context))")
)
@Composable
fun fontResource(fontFamily: FontFamily): Typeface = loadFont(LocalContext.current, fontFamily)

/** Guards [fontCache]. */
private val CACHE_LOCK = Any()

/** Typefaces already loaded for [FontListFontFamily] and [LoadedFontFamily] font families. */
private val fontCache = mutableMapOf<FontFamily, Typeface>()

@Deprecated(
    message = "Prefer to preload fonts using FontFamily.Resolver.",
    replaceWith = ReplaceWith("FontFamily.Resolver.preload(fontFamily, Font.AndroidResourceLoader(context))")
)
internal fun loadFont(context: Context, fontFamily: FontFamily): Typeface {
    return when (fontFamily) {
        is FontListFontFamily,
        is LoadedFontFamily -> synchronized(CACHE_LOCK) {
            // Only FontListFontFamily and LoadedFontFamily families are cached. getOrPut runs under the lock, so each family
            // is loaded once, even across threads.
            fontCache.getOrPut(fontFamily) {
                Typeface(context, fontFamily)
            }
        }
        else -> {
            // Other families are loaded again on every call and never cached.
            Typeface(context, fontFamily)
        }
    }
}
