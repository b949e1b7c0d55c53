package unnamed

import com.zalnotec.androidx.videoplayer.models.MenuModel

/** Hears a menu of the dashboard being shown or hidden. */
interface MenuListener {
    fun onMenuChanged(menu: MenuModel)
}
