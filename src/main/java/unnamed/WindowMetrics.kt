package unnamed

import android.graphics.Rect

/** The bounds of a window, in pixels. */
class WindowMetrics(val bounds: Rect)
