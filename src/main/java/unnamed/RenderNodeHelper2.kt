/*
 * Forwards to RenderNode.discardDisplayList; @DoNotInline keeps this call in its own method
 * instead of inlining it into callers.
 */
package unnamed

import android.os.Build
import android.view.RenderNode
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N)
object RenderNodeHelper2 {
    @DoNotInline
    fun discardDisplayList(renderNode: RenderNode) {
        renderNode.discardDisplayList()
    }
}
