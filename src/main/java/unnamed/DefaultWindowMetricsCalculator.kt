package unnamed

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build

object DefaultWindowMetricsCalculator : WindowMetricsCalculator {
    override fun computeCurrentWindowMetrics(activity: Activity): WindowMetrics {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return WindowMetrics(activity.windowManager.currentWindowMetrics.bounds)
        }
        val bounds = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(bounds)
        return WindowMetrics(bounds)
    }

    override fun computeMaximumWindowMetrics(activity: Activity): WindowMetrics {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return WindowMetrics(activity.windowManager.maximumWindowMetrics.bounds)
        }
        val size = Point()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealSize(size)
        return WindowMetrics(Rect(0, 0, size.x, size.y))
    }
}
