// Stand-in for the QR generator library's logo shapes (the square default only).
package com.github.alexzhirkevich.customqrgenerator.vector.style

sealed interface QrVectorLogoShape {

    object Default : QrVectorLogoShape
}
