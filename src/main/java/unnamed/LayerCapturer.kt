package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

internal interface LayerCapturer {
    suspend fun captureBitmap(graphicsLayer: GraphicsLayer): Bitmap?
}
