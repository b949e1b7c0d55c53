package unnamed

import android.graphics.Canvas
import android.os.Build
import android.view.Surface

object SurfaceCanvasHelper {
    fun lockHardwareCanvas(surface: Surface): Canvas =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) surface.lockHardwareCanvas() else surface.lockCanvas(null)
}
