/*
 * Holds one touch frame: its uptime, its pointers and the source MotionEvent.
 */
package unnamed

import android.view.MotionEvent

class PointerEventFrame(val uptime: Long, val pointers: List<PointerInfo>, val motionEvent: MotionEvent)
