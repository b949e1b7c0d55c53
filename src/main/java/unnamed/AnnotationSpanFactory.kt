package unnamed

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

object AnnotationSpanFactory {
    fun create(annotation: TtsAnnotation): TtsSpan = when (annotation) {
        is VerbatimTtsAnnotation -> TtsSpan.VerbatimBuilder(annotation.verbatim).build()
    }
}
