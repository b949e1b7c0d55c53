// Stand-in for the QR generator library's drawing options: padding, colours and a centre logo.
package com.github.alexzhirkevich.customqrgenerator.vector

import androidx.annotation.FloatRange
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo

class QrVectorOptions private constructor(
    val padding: Float,
    val colors: QrVectorColors,
    val logo: QrVectorLogo?
) {
    class Builder {
        private var padding = 0f
        private var colors = QrVectorColors()
        private var logo: QrVectorLogo? = null

        fun setPadding(@FloatRange(from = 0.0, to = 0.5) padding: Float) = apply { this.padding = padding }

        fun setColors(colors: QrVectorColors) = apply { this.colors = colors }

        fun setLogo(logo: QrVectorLogo) = apply { this.logo = logo }

        fun build() = QrVectorOptions(padding, colors, logo)
    }
}
