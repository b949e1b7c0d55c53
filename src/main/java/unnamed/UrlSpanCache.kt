package unnamed

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.UrlAnnotation
import java.util.WeakHashMap

/** Hands out one span per annotation, so the same annotation always maps to the same span. */
@OptIn(ExperimentalTextApi::class)
class UrlSpanCache {
    private val spansByAnnotation = WeakHashMap<UrlAnnotation, URLSpan>()
    private val urlSpansByRange = WeakHashMap<AnnotatedString.Range<LinkAnnotation.Url>, URLSpan>()
    private val clickableSpansByRange = WeakHashMap<AnnotatedString.Range<LinkAnnotation>, ClickableSpan>()

    fun toSpan(urlAnnotation: UrlAnnotation): URLSpan =
        spansByAnnotation.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.url) }

    fun toUrlSpan(range: AnnotatedString.Range<LinkAnnotation.Url>): URLSpan =
        urlSpansByRange.getOrPut(range) { URLSpan(range.item.url) }

    fun toClickableSpan(range: AnnotatedString.Range<LinkAnnotation>): ClickableSpan =
        clickableSpansByRange.getOrPut(range) {
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    range.item.linkInteractionListener?.onClick(range.item)
                }
            }
        }
}
