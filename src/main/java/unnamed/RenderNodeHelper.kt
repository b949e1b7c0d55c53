/*
 * Wraps RenderNode.destroyDisplayListData in a non-inlined call, for API level M and above.
 */
package unnamed

import android.os.Build
import android.view.RenderNode
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
object RenderNodeHelper {
    @DoNotInline
    fun destroyDisplayList(renderNode: RenderNode) {
        return renderNode.destroyDisplayListData()
    }
}
