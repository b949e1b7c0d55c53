/*
 * Supplies a two-page FragmentPagerAdapter: position 0 is an empty Fragment and position 1 a
 * PreviewFragmentL21 built from connectionInfo.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.l21.PreviewFragmentL21
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class ConnectionPagerAdapter(fragmentManager: FragmentManager,
                             connectionInfoModel: ConnectionInfoModel) : FragmentPagerAdapter(fragmentManager) {

    companion object {
        const val TAB_COUNT = 2
        const val POSITION_HOME = 0
        const val POSITION_PREVIEW = 1
        const val TAB_COUNT_MIN = 2
        const val TAB_COUNT_MAX = 3
    }

    /**
     * Read when the preview page is created; FragmentPagerAdapter reuses fragments it has already
     * added, so a later change reaches only pages created afterwards.
     */
    var connectionInfo: ConnectionInfoModel

    init {
        connectionInfo = connectionInfoModel
    }

    override fun getCount(): Int {
        return TAB_COUNT
    }

    override fun getItem(position: Int): Fragment {
        return when(position) {
            POSITION_HOME -> {
                Fragment()
            }
            POSITION_PREVIEW -> {
                PreviewFragmentL21.newInstance(connectionInfo)
            }
            else -> {
                Fragment()
            }
        } // END - WHEN
    }
}
