/*
 * Sets a view's pointer icon on API 24 and higher. A custom icon supplies its own platform icon, a
 * system icon is looked up by its type, and anything else, null included, gets the arrow.
 */
package unnamed

import android.view.PointerIcon
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(24)
internal object PointerIconHelper {
    @DoNotInline
    @RequiresApi(24)
    fun setPointerIcon(view: View, icon: CursorIcon?) {
        val pointerIcon = when (icon) {
            is CustomPointerIcon -> icon.pointerIcon
            is SystemPointerIcon -> PointerIcon.getSystemIcon(view.context, icon.type)
            else -> PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_ARROW)
        }
        if (view.pointerIcon != pointerIcon) {
            view.pointerIcon = pointerIcon
        }
    }
}
