package unnamed

import android.view.ViewGroup
import androidx.compose.ui.graphics.GraphicsContext

class AndroidGraphicsContext(private val layerContainer: ViewGroup) : GraphicsContext by GraphicsContext(layerContainer) {
    fun hasNativeCanvas(): Boolean = layerContainer.isHardwareAccelerated
}
