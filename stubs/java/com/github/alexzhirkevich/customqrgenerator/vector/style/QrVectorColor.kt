// Stand-in for the QR generator library's vector colours (solid only).
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color

sealed interface QrVectorColor {

    val color: Int

    data class Solid(override val color: Int) : QrVectorColor

    object Unspecified : QrVectorColor {
        override val color: Int = Color.TRANSPARENT
    }
}
