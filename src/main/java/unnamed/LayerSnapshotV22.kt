/*
 * Draws a graphics layer onto a hardware-locked canvas of a one-image RGBA ImageReader surface,
 * suspends until the reader reports the posted frame, and converts that image to a bitmap. The
 * conversion runs inside the use block, before the reader is closed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.HandlerCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Captures a [GraphicsLayer] by drawing it into an [ImageReader] surface and reading the image back.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
internal object LayerSnapshotV22 : LayerCapturer {

    override suspend fun captureBitmap(graphicsLayer: GraphicsLayer): Bitmap? {
        val size = graphicsLayer.size
        // Image callbacks go to the calling thread's looper when it has one, otherwise to the main
        // looper.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // A maxImages of 1 is enough for the single frame this capture acquires.
        val imageLayer = ImageReader.newInstance(size.width, size.height, PixelFormat.RGBA_8888, 1)
        return imageLayer.use {
            val image = suspendCancellableCoroutine<Image> { cont ->
                imageLayer.setOnImageAvailableListener({ cont.resume(it.acquireLatestImage()) }, HandlerCompat.createAsync(looper))
                val surface = imageLayer.surface
                val canvas = SurfaceCanvasHelper.lockHardwareCanvas(surface)

                try {
                    // Clears to transparent first, so pixels the layer does not cover read back as
                    // transparent.
                    canvas.drawColor(Color.Transparent.toArgb(), PorterDuff.Mode.CLEAR)
                    graphicsLayer.draw(Canvas(canvas), null)
                } finally {
                    // Posting in finally releases the locked canvas even if drawing throws, and
                    // the post is what queues the frame into the reader.
                    surface.unlockCanvasAndPost(canvas)
                }
            }

            ImageConverter.toBitmap(image)
        }
    }
}
