package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.l19.PreviewFragmentL19
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/** Pages of the layout-19 dashboard: search, home (the rows) and settings. */
class DashboardPagerAdapter(
    fragmentManager: FragmentManager,
    private val connectionInfo: ConnectionInfoModel
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = PAGE_COUNT

    override fun getItem(position: Int): Fragment {
        return if (position == POSITION_HOME) PreviewFragmentL19.newInstance(connectionInfo) else Fragment()
    }

    companion object {
        const val PAGE_COUNT = 3
        const val POSITION_HOME = 1
    }
}
