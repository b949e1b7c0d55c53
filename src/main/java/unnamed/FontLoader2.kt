/*
 * Loads a font resource as a Typeface through Resources.getFont, which exists only from API 26
 * (Android O), hence the annotations.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
object FontLoader2 {
    @DoNotInline
    @RequiresApi(Build.VERSION_CODES.O)
    fun loadFont(context: Context, fontResourceId: Int): Typeface {
        return context.resources.getFont(fontResourceId)
    }
}
