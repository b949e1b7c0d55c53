/*
 * Deprecated logo shapes for QR codes. Each one is a ModuleShape whose containsModule forwards to
 * a module shape converted by LogoShapes.asLogoShape. Three singleton objects wrap the default,
 * circle and square module shapes. RoundCorners is a data class that builds its converted shape
 * from its own parameters.
 */
package unnamed

import androidx.annotation.FloatRange

@Deprecated("Use QrCodeDrawable with QrVectorLogoShape instead")
interface QrLogoShape : ModuleShape {
    @Deprecated("Use QrCodeDrawable with QrVectorLogoShape instead")
    object DefaultLogoShape : QrLogoShape {
        /**
         * The converted shape is built once, when the object is first initialised, and reused for
         * every call.
         */
        private val delegate = LogoShapes.asLogoShape(DefaultModuleShape)

        override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean {
            return delegate.containsModule(i, j, elementSize, neighbors)
        }
    }

    @Deprecated("Use QrCodeDrawable with QrVectorLogoShape instead")
    object CircleLogoShape : QrLogoShape {
        private val delegate = LogoShapes.asLogoShape(CircleModuleShape(1f))

        override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean {
            return delegate.containsModule(i, j, elementSize, neighbors)
        }
    }

    @Deprecated("Use QrCodeDrawable with QrVectorLogoShape instead")
    object SquareLogoShape : QrLogoShape {
        private val delegate = LogoShapes.asLogoShape(SquareModuleShape)

        override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean {
            return delegate.containsModule(i, j, elementSize, neighbors)
        }
    }

    @Deprecated("Use QrCodeDrawable with QrVectorLogoShape instead")
    data class RoundCorners(
        @FloatRange(
            from = 0.0,
            to = 0.5
        )
        val corner: Float,
        val outer: Boolean = true,
        val horizontalOuter: Boolean = true,
        val verticalOuter: Boolean = true,
        val inner: Boolean = true,
    ) : QrLogoShape {
        /**
         * The shape is built in the class body, so it is not part of the data class's equals,
         * hashCode, copy or toString. Equality therefore depends only on the five constructor
         * values.
         */
        private val shape = LogoShapes.asLogoShape(RoundCornersModuleShape(corner, false, outer, horizontalOuter, verticalOuter, inner))

        override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean {
            return shape.containsModule(i, j, elementSize, neighbors)
        }
    }
}
