// Stand-in for the QR generator library's logo padding: none, or a share of the logo's size.
package com.github.alexzhirkevich.customqrgenerator.vector.style

sealed interface QrVectorLogoPadding {

    object Empty : QrVectorLogoPadding

    data class Natural(val value: Float) : QrVectorLogoPadding
}
