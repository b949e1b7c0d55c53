package unnamed

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.TextView
import java.util.Locale

/**
 * Pinch zoom of the player view between 1x and maxScale. The label shows the zoom level while it
 * is above 1x; the interactive views (info panels inside the zoomed view) are scaled back so they
 * keep their size.
 */
class ZoomController @JvmOverloads constructor(
    private val targetView: View,
    private val maxScale: Float = 8f,
    private val zoomLabelView: TextView? = null,
    counterScaleViews: List<View> = emptyList()
) {
    private var interactiveViews: List<View> = counterScaleViews
    private var scale = 1f
    private val detector = ScaleGestureDetector(targetView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            applyScale(scale * detector.scaleFactor)
            return true
        }
    })

    val isZoomed: Boolean
        get() = scale > 1f

    /**
     * True while the current touch has stayed one finger with no pinch, so its release is a tap.
     */
    var isSingleTap = false
        private set

    fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) isSingleTap = true
        if (detector.isInProgress || event.pointerCount > 1) isSingleTap = false
        return detector.isInProgress || event.pointerCount > 1
    }

    fun resetZoom() {
        applyScale(1f)
    }

    fun setInteractiveViews(views: List<View>) {
        interactiveViews.forEach { it.scaleX = 1f; it.scaleY = 1f }
        interactiveViews = views
        applyScale(scale)
    }

    private fun applyScale(newScale: Float) {
        scale = TimeUtils.clampFloat(newScale, maxScale, 1f)
        targetView.scaleX = scale
        targetView.scaleY = scale
        interactiveViews.forEach { it.scaleX = 1f / scale; it.scaleY = 1f / scale }
        zoomLabelView?.let {
            it.text = String.format(Locale.getDefault(), "%.1fx", scale)
            it.visibility = if (isZoomed) View.VISIBLE else View.GONE
        }
    }
}
