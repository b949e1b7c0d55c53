package unnamed

import android.content.Context
import android.view.ViewGroup

open class DrawChildContainer(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
