package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixPreviewFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/** Pages of the Netflix dashboard: an empty page either side of the rows of the chosen menu. */
class ContentPagerAdapter(
    fragmentManager: FragmentManager,
    private val connectionInfo: ConnectionInfoModel
) : FragmentPagerAdapter(fragmentManager) {

    private var currentFragment: Fragment? = null

    override fun getCount(): Int = PAGE_COUNT

    override fun getItem(position: Int): Fragment {
        return if (position == POSITION_CONTENT) NetflixPreviewFragment.newInstance(connectionInfo, "") else Fragment()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        currentFragment = item as Fragment
        super.setPrimaryItem(container, position, item)
    }

    /** The page on screen, once the pager has shown one. */
    fun getCurrentFragment(): Fragment? = currentFragment

    companion object {
        const val PAGE_COUNT = 3
        const val POSITION_CONTENT = 1
    }
}
