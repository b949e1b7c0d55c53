// Stand-in for the QR generator library's centre logo: the picture, its share of the code's width, its inner padding, shape and background.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

data class QrVectorLogo(
    val drawable: Drawable? = null,
    val size: Float = 0.25f,
    val padding: QrVectorLogoPadding = QrVectorLogoPadding.Empty,
    val shape: QrVectorLogoShape = QrVectorLogoShape.Default,
    val backgroundColor: QrVectorColor = QrVectorColor.Unspecified
)
