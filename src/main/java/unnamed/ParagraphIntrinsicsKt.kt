/*
 * Two overloads pass text, style, span and placeholder ranges and density to the Compose
 * ParagraphIntrinsics constructor. They differ only in how fonts are supplied. The span and
 * placeholder lists default to empty, so callers may leave them out.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/**
 * Kept for callers that hold a Font.ResourceLoader. It passes the loader through unchanged.
 */
@Deprecated(
    message = "Font.ResourceLoader is deprecated, instead use FontFamily.Resolver",
    replaceWith = ReplaceWith(expression = "ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver")
)
fun createParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    placeholders: List<AnnotatedString.Range<Placeholder>> = emptyList(),
    density: Density,
    resourceLoader: Font.ResourceLoader
): ParagraphIntrinsics {
    return ParagraphIntrinsics(text, style, spanStyles, placeholders, density, resourceLoader)
}

/**
 * The preferred overload, which takes a FontFamily.Resolver in place of the deprecated loader.
 */
fun createParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    placeholders: List<AnnotatedString.Range<Placeholder>> = emptyList(),
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): ParagraphIntrinsics {
    return ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver)
}
