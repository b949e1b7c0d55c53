/*
 * A container view that draws none of its children; clear has no effect.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas

public class DrawSuppressingView(
    context: Context
) : DrawChildContainer(context) {
    // Intentionally draws nothing.
    public override fun dispatchDraw(canvas: Canvas) {
    }

    fun clear() {
    }
}
