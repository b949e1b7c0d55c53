/*
 * Routes every touch on the player view through pinch zoom first, then tap detection, then a swipe
 * state machine that seeks, changes volume or changes brightness depending on the swipe direction
 * and where the finger is. While the zoom controller consumes an event or reports the view zoomed,
 * swipes are ended and the event is consumed. Otherwise ACTION_DOWN records the origin and builds
 * hit areas, and the first qualifying move fixes a mode. That mode holds until UP or CANCEL, when
 * the final seek position is reported or the level indicator is hidden.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.fof.android.vlcplayer.R

/**
 * Touch gesture controller for the video player UI.
 *  - Horizontal swipe: seeking relative to the view width
 *  - Left-side vertical swipe: brightness
 *  - Right-side vertical swipe: volume
 *  - Single and double tap callbacks
 *  - Pinch zoom through [ZoomController]
 */
class TouchController @JvmOverloads constructor(
    videoTouchCallback: VideoTouchCallback,
    viewImpl: View,
    zoomTargetView: View = viewImpl,
    zoomLabelView: TextView? = null,
    counterScaleViews: List<View> = emptyList(),
    sharedPinchZoomController: ZoomController? = null
) : TouchLockListener {

    /**
     * lowBound is the most cross-axis drift in pixels that is allowed, and upBound is the least
     * main-axis travel needed. With (20, 20), a 30px horizontal move with 5px vertical drift
     * starts a seek.
     */
    data class PlayerMoveBound(val lowBound: Int, var upBound: Int)

    private val callback: VideoTouchCallback
    private val view: View

    private val gestureDetector: GestureDetector

    private val touchHandler: TouchHandler
    private val pinchZoomController: ZoomController
    /**
     * Gates both the tap callbacks and swipe handling; it is set true during construction.
     */
    private var enabled = false

    init {
        callback = videoTouchCallback
        view = viewImpl
        gestureDetector = GestureDetector(view.context, TapGestureListener())
        touchHandler = TouchHandler()
        // A shared controller is used as it is, so zoomTargetView, zoomLabelView and
        // counterScaleViews are ignored when one is passed.
        pinchZoomController = sharedPinchZoomController ?: ZoomController(
            zoomTargetView,
            zoomLabelView = zoomLabelView,
            counterScaleViews = counterScaleViews
        )
        enabled = true
        // Installs the touch listener, so it must run after every field above is assigned.
        executeLock(false)
    }

    private fun dispatchTouch(view: View?, event: MotionEvent?): Boolean {
        // The zoom controller sees every event first, including events that a swipe later
        // consumes.
        val zoomHandled = event?.let { pinchZoomController.onTouchEvent(it) } ?: false
        // Tap detection runs on a copy of the event in screen coordinates
        val gestureHandled = event?.let { motionEvent ->
            val viewSpaceEvent = MotionEvent.obtain(motionEvent).apply {
                // The copy carries raw coordinates, and recycling it in finally returns the pooled
                // copy even if the detector throws.
                setLocation(motionEvent.rawX, motionEvent.rawY)
            }
            try {
                gestureDetector.onTouchEvent(viewSpaceEvent)
            } finally {
                viewSpaceEvent.recycle()
            }
        } ?: false

        // A pinch that begins mid-swipe ends that swipe here, so an active seek is committed
        // through onSeekEnd.
        if (zoomHandled || pinchZoomController.isZoomed) {
            touchHandler.cancelGesture()
            return true
        }

        // True when either the swipe handler or the tap detector used the event.
        return if (touchHandler.onTouch(view, event) || gestureHandled) {
            true
        } else {
            false
        }
    }

    fun resetZoom() {
        pinchZoomController.resetZoom()
    }

    fun onRelease() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun executeLock(lock: Boolean) {
        if (!lock) {
            view.setOnTouchListener { v, event -> dispatchTouch(v, event) }
            touchHandler.clearAreas()
        }
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (enabled) {
                callback?.onSingleTap()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (enabled) {
                callback?.onDoubleTap()
            }
            return true
        }
    }

    private inner class TouchHandler : View.OnTouchListener {
        /**
         * The seek delta is the fraction of width swiped times seekRangeMillis, so a full-width
         * swipe moves 90 seconds.
         */
        private val seekScale = 1.0f
        private val seekRangeMillis = 90_000L
        /**
         * The fraction of height swiped is multiplied by this before it is passed to adjust.
         */
        private val brightnessSensitivity = 4.4f
        private val volumeSensitivity = 4.4f
        /**
         * Vertical travel under 1% of the view height changes nothing.
         */
        private val swipeThreshold = 0.01f

        private var horizontalBound: PlayerMoveBound? = null
        private var verticalBound: PlayerMoveBound? = null
        private var seekState: SeekState = SeekState()
        private var volumeInfo: AdjustLevelInfo = AdjustLevelInfo()
        private var brightnessInfo: AdjustLevelInfo = AdjustLevelInfo()
        private var fullArea: Rect? = null
        private var leftArea: Rect? = null
        private var rightArea: Rect? = null
        private var touchState: TouchMode = TouchMode.NONE
        private var downX = 0f
        private var downY = 0f
        /**
         * Captured once per seek, so each move offsets from where the seek began instead of adding
         * up.
         */
        private var startPosition: Long = 0

        init {
            horizontalBound = PlayerMoveBound(20, 20)
            verticalBound = PlayerMoveBound(20, 20)
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (!enabled) {
                return false
            }
            val width = v?.width ?: 0
            val height = v?.height ?: 0
            // Every ratio divides by width or height, so a zero-size view handles nothing.
            if (width == 0 || height == 0) {
                return false
            }
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Ends any gesture left over from an earlier sequence before new origins are
                    // recorded.
                    cancelGesture()
                    downX = event.x
                    downY = event.y
                    initAreas(width, height)
                    return true
                }

                MotionEvent.ACTION_MOVE -> return handleMove(
                    event.x - downX,
                    event.y - downY,
                    width,
                    height,
                    event
                )

                // Ends the gesture but still returns false.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endGesture()
            }
            return false
        }

        private fun handleMove(
            distanceX: Float,
            distanceY: Float,
            width: Int,
            height: Int,
            event: MotionEvent
        ): Boolean {
            // The checks test the current finger point, not the down point. With equal low and up
            // bounds, the horizontal and vertical checks cannot both match, and left and right
            // areas do not overlap, so at most one mode is chosen.
            when (touchState) {
                TouchMode.NONE -> {
                    if (isSeekStart(distanceX, distanceY, width, event)) {
                        touchState = TouchMode.TOUCH_PROGRESS
                        callback.onBeforeDropSeek()
                    }
                    if (isVolumeStart(distanceX, distanceY, height, event)) {
                        touchState = TouchMode.TOUCH_VOLUME
                    }
                    if (isBrightnessStart(distanceX, distanceY, height, event)) {
                        touchState = TouchMode.TOUCH_LIGHT
                    }
                    return touchState != TouchMode.NONE
                }

                TouchMode.TOUCH_PROGRESS -> return handleSeek(distanceX, distanceY, width, event)
                TouchMode.TOUCH_VOLUME -> return handleVolume(distanceX, distanceY, height, event)
                TouchMode.TOUCH_LIGHT -> return handleBrightness(distanceX, distanceY, height, event)
            }
        }

        private fun isSeekStart(
            distanceX: Float,
            distanceY: Float,
            width: Int,
            event: MotionEvent
        ): Boolean {
            // With no known duration, a horizontal swipe never becomes a seek.
            val duration = callback.getDuration()
            return duration > 0L && fullArea!!.contains(
                event.x.toInt(),
                event.y.toInt()
            ) && Math.abs(distanceY) < horizontalBound!!.lowBound && Math.abs(distanceX) > horizontalBound!!.upBound
        }

        private fun isVolumeStart(
            distanceX: Float,
            distanceY: Float,
            height: Int,
            event: MotionEvent
        ): Boolean {
            return rightArea!!.contains(
                event.x.toInt(),
                event.y.toInt()
            ) && Math.abs(distanceX) < verticalBound!!.lowBound && Math.abs(distanceY) > verticalBound!!.upBound
        }

        private fun isBrightnessStart(
            distanceX: Float,
            distanceY: Float,
            height: Int,
            event: MotionEvent
        ): Boolean {
            return leftArea!!.contains(
                event.x.toInt(),
                event.y.toInt()
            ) && Math.abs(distanceX) < verticalBound!!.lowBound && Math.abs(distanceY) > verticalBound!!.upBound
        }

        private fun handleSeek(
            distanceX: Float,
            distanceY: Float,
            width: Int,
            event: MotionEvent
        ): Boolean {
            // On the first seek move, duration and position are fetched. For example, width 1000,
            // distanceX 250 and start 60000 give a delta of 22500 and a position of 82500, clamped
            // to the duration. distanceX -800 from 30000 gives -42000, clamped to 0.
            if (!seekState.isActive) {
                val duration = callback.getDuration()
                // The event stays consumed while the mode remains TOUCH_PROGRESS even though no
                // seek happens.
                if (duration <= 0L) return true
                startPosition = callback.getPosition()
                seekState = SeekState(0L, duration, startPosition)
            }
            val duration = seekState.duration
            if (duration <= 0L) return true
            val delta = (distanceX / width * seekScale * seekRangeMillis).toLong()
            val newPosition = (startPosition + delta).coerceIn(0L, duration)
            seekState.position = newPosition
            callback.onDroppingSeek(newPosition)
            val diff = newPosition - startPosition
            // The sign is kept apart because the formatter is given the absolute difference.
            val sign = if (diff >= 0) "+" else "-"
            val currentStr = TimeUtils.formatDuration(newPosition)
            val durationStr = TimeUtils.formatDuration(duration)
            val diffStr = TimeUtils.formatDuration(Math.abs(diff))
            showGestureInfo("$currentStr / $durationStr   $sign$diffStr")
            return true
        }

        private fun handleVolume(
            distanceX: Float,
            distanceY: Float,
            height: Int,
            event: MotionEvent
        ): Boolean {
            // This is the total travel since ACTION_DOWN as a fraction of height, with upward
            // positive. 100px up on an 800px view gives 0.125, and 0.55 after sensitivity.
            val delta = -distanceY / height
            if (Math.abs(delta) > swipeThreshold) {
                // Taken from the callback only while the held info reports it is not initialized,
                // so later moves reuse it.
                if (!volumeInfo.isInitialized) {
                    volumeInfo = callback.getVolumeInfo()
                }
                volumeInfo.adjust(delta * volumeSensitivity)
                callback.changeSystemVolumeImpl(volumeInfo.level)
                setIndicatorVisible(true)
                if (volumeInfo.level <= 0) {
                    view.findViewById<ImageView>(R.id.adjustIcon)
                        .setImageResource(R.drawable.icon_video_player_audio_off)
                } else {
                    view.findViewById<ImageView>(R.id.adjustIcon)
                        .setImageResource(R.drawable.icon_video_player_audio_on)
                }
                val progressBar = view.findViewById<ProgressBar>(R.id.adjustProgressBar)
                progressBar.progress = volumeInfo.progress
                progressBar.max = volumeInfo.max

            }
            return true
        }

        private fun handleBrightness(
            distanceX: Float,
            distanceY: Float,
            height: Int,
            event: MotionEvent
        ): Boolean {
            val delta = -distanceY / height
            if (Math.abs(delta) > swipeThreshold) {
                // Same lazy fetch as volume, kept in its own field so the two levels never mix.
                if (!brightnessInfo.isInitialized) {
                    brightnessInfo = callback.getBrightnessInfo()
                }
                brightnessInfo.adjust(delta * brightnessSensitivity)
                callback.changeBrightnessImpl(brightnessInfo.level)
                setIndicatorVisible(true)
                if (brightnessInfo.level <= 0) {
                    view.findViewById<ImageView>(R.id.adjustIcon)
                        .setImageResource(R.drawable.icon_video_player_light_off)
                } else {
                    view.findViewById<ImageView>(R.id.adjustIcon)
                        .setImageResource(R.drawable.icon_video_player_light_on)
                }
                val progressBar = view.findViewById<ProgressBar>(R.id.adjustProgressBar)
                progressBar.progress = brightnessInfo.progress
                progressBar.max = brightnessInfo.max

            }
            return true
        }

        private fun initAreas(width: Int, height: Int) {
            // A size change discards the cached rectangles so that they are rebuilt below.
            if (fullArea?.let { it.width() != width || it.height() != height } == true) clearAreas()
            if (fullArea == null) fullArea = Rect(0, 0, width, height)
            // Side areas cover only the middle two-thirds vertically. On 1920x1080, left is
            // (0,180,960,900) and right is (960,180,1920,900). Rect.contains excludes the right
            // edge, so column 960 belongs only to the right area.
            if (leftArea == null) leftArea = Rect(0, height / 6, width / 2, height / 6 * 5)
            if (rightArea == null) rightArea = Rect(width / 2, height / 6, width, height / 6 * 5)
            // Resets per-gesture state so that the next seek re-reads duration and position.
            seekState.isActive = false
            volumeInfo.setVisible(false)
            brightnessInfo.setVisible(false)
        }

        private fun showGestureInfo(text: String) {
            // A missing label is skipped quietly, unlike the indicator views.
            val info = view.findViewById<TextView>(R.id.txt_seek_gesture_info) ?: return
            info.text = text
            info.visibility = View.VISIBLE
        }

        private fun hideGestureInfo() {
            val info = view.findViewById<View>(R.id.txt_seek_gesture_info) ?: return
            info.visibility = View.INVISIBLE
        }

        private fun setIndicatorVisible(visible: Boolean) {
            if (visible) {
                val wrapper = view.findViewById<View>(R.id.llAdjustIndicatorWrapper)
                // Only switches between VISIBLE and INVISIBLE, so a GONE wrapper stays GONE.
                if (wrapper.visibility == View.INVISIBLE) {
                    wrapper.visibility = View.VISIBLE
                }
            } else {
                val wrapper = view.findViewById<View>(R.id.llAdjustIndicatorWrapper)
                if (wrapper.visibility == View.VISIBLE) {
                    wrapper.visibility = View.INVISIBLE
                }
            }
        }

        private fun endSeek() {
            hideGestureInfo()
            // A gesture that entered seek mode without a known duration only hides the label.
            if (seekState.isActive) {
                callback.onSeekEnd(seekState.position)
            }
        }

        private fun hideVolumeIndicator() {
            setIndicatorVisible(false)
        }

        private fun hideBrightnessIndicator() {
            setIndicatorVisible(false)
        }

        /**
         * Lets callers end a gesture without re-running endGesture when nothing is active.
         */
        fun cancelGesture() {
            if (touchState != TouchMode.NONE) {
                endGesture()
            }
        }

        fun endGesture() {
            when (touchState) {
                TouchMode.TOUCH_PROGRESS -> endSeek()
                TouchMode.TOUCH_VOLUME -> hideVolumeIndicator()
                TouchMode.TOUCH_LIGHT -> hideBrightnessIndicator()
                TouchMode.NONE -> {}
            }
            // Always returns to NONE, so the next move must pass a start check again.
            touchState = TouchMode.NONE
        }

        /**
         * The start checks dereference these areas, so they are rebuilt on the next ACTION_DOWN.
         */
        fun clearAreas() {
            fullArea = null
            leftArea = null
            rightArea = null
        }
    }
}
