// Stand-in for the QR generator library's colour set: modules, background, finder frames and balls.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color

data class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK),
    val light: QrVectorColor = QrVectorColor.Unspecified,
    val ball: QrVectorColor = QrVectorColor.Unspecified,
    val frame: QrVectorColor = QrVectorColor.Unspecified
)
