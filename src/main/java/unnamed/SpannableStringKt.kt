/*
 * Converts a Compose AnnotatedString into an Android SpannableString by copying its text and
 * attaching platform spans range by range. toSpannableString handles span styles, TTS annotations,
 * URL annotations and link annotations in that order. It passes each style range to
 * applySpanStyle, which maps SpanStyle attributes to Android span classes. URL and clickable spans
 * come from the supplied UrlSpanCache. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
 * at a range's edges does not take on the span.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.annotation.RestrictTo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.fastForEach

/**
 * The unchecked cast throws ClassCastException for non-Url items. toSpannableString calls this
 * only inside its LinkAnnotation.Url branch.
 */
internal fun AnnotatedString.Range<LinkAnnotation>.toUrlRange(): AnnotatedString.Range<LinkAnnotation.Url> =
    AnnotatedString.Range(
        item = item as LinkAnnotation.Url,
        start = start,
        end = end
    )

internal fun SpannableString.applySpanStyle(
    spanStyle: SpanStyle,
    start: Int,
    end: Int,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
) {
    setBackground(spanStyle.background, start, end)
    setFontSize(spanStyle.fontSize, density, start, end)
    // A single StyleSpan covers both attributes. A missing one defaults to Normal, so italic alone
    // is paired with FontWeight.Normal.
    if (spanStyle.fontWeight != null || spanStyle.fontStyle != null) {
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal

        setSpan(
            StyleSpan(fontWeight.getAndroidTypefaceStyle(fontStyle)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    if (spanStyle.fontFamily != null) {
        spanStyle.fontFamily?.let {
            // Generic families such as sans-serif map by name. Others need the Typeface-based
            // TypefaceSpan, which exists only from API 28, so below P they get no span.
            if (it is GenericFontFamily) {
                setSpan(TypefaceSpan(it.name), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ) {
                // The resolver returns a State whose value is cast to Typeface. Synthesis defaults
                // to All when the style leaves it null.
                val typeface =
                    fontFamilyResolver.resolveAsTypeface(
                        it,
                        fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
                    ).value as Typeface
                setSpan(
                    TypefaceSpanFactory.create(typeface),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // Decorations can be combined, so underline plus line-through adds two separate spans.
    if (spanStyle.textDecoration != null) {
        if (spanStyle.textDecoration?.contains(TextDecoration.Underline) == true) {
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (spanStyle.textDecoration?.contains(TextDecoration.LineThrough) == true) {
            setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Only scaleX is applied; skewX from the transform has no span here.
    if (spanStyle.textGeometricTransform != null) {
        setSpan(
            ScaleXSpan(spanStyle.textGeometricTransform!!.scaleX),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    setShadow(spanStyle.shadow, start, end)

    setLetterSpacing(spanStyle.letterSpacing, start, end)
}

@OptIn(ExperimentalTextApi::class)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun AnnotatedString.toSpannableString(
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    urlSpanCache: UrlSpanCache
): SpannableString {
    return SpannableString(this.text).also {
        // fontFamily is cleared before each call, so applySpanStyle's font-family branch never
        // runs from here and families add no typeface span.
        this.spanStyles?.fastForEach { spanItem ->
            it.applySpanStyle(
                spanItem.item.copy(fontFamily = null),
                spanItem.start,
                spanItem.end,
                density,
                fontFamilyResolver
            )
        }

        // The range 0 to length covers the whole text, so every TTS annotation is converted.
        getTtsAnnotations(0, this.length).fastForEach { textAnnotation ->
            it.setSpan(
                AnnotationSpanFactory.create(textAnnotation.item),
                textAnnotation.start,
                textAnnotation.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        getUrlAnnotations(0, this.length).fastForEach { urlAnnotation ->
            it.setSpan(
                urlSpanCache.toSpan(urlAnnotation.item),
                urlAnnotation.start,
                urlAnnotation.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Zero-length links are skipped, since such a span would cover no characters.
        getLinkAnnotations(0, this.length).fastForEach { link ->
            if (link.start != link.end) {
                when (val item = link.item) {
                    is LinkAnnotation.Url ->
                        if (item.linkInteractionListener == null) {
                            it.setSpan(
                                urlSpanCache.toUrlSpan(link.toUrlRange()),
                                link.start,
                                link.end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            it.setSpan(
                                urlSpanCache.toClickableSpan(link),
                                link.start,
                                link.end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    else ->
                        it.setSpan(
                            urlSpanCache.toClickableSpan(link),
                            link.start,
                            link.end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                }
            }
        }
    }
}
