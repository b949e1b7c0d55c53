package unnamed

import android.graphics.Bitmap
import android.media.Image

object ImageConverter {
    /** Copies the single RGBA plane of [image] into a bitmap and closes the image. */
    fun toBitmap(image: Image): Bitmap = image.use {
        val plane = it.planes[0]
        val rowWidth = plane.rowStride / plane.pixelStride
        val padded = Bitmap.createBitmap(rowWidth, it.height, Bitmap.Config.ARGB_8888)
        padded.copyPixelsFromBuffer(plane.buffer)
        if (rowWidth == it.width) padded else Bitmap.createBitmap(padded, 0, 0, it.width, it.height)
    }
}
