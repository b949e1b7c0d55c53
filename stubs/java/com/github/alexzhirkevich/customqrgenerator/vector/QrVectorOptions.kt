// Stand-in for the QR generator library's drawing options: padding and colours.
package com.github.alexzhirkevich.customqrgenerator.vector

import androidx.annotation.FloatRange
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors

class QrVectorOptions private constructor(
    val padding: Float,
    val colors: QrVectorColors
) {
    class Builder {
        private var padding = 0f
        private var colors = QrVectorColors()

        fun setPadding(@FloatRange(from = 0.0, to = 0.5) padding: Float) = apply { this.padding = padding }

        fun setColors(colors: QrVectorColors) = apply { this.colors = colors }

        fun build() = QrVectorOptions(padding, colors)
    }
}
