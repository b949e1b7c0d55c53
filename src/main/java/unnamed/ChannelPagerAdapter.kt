/*
 * Feeds a two-page pager: position 1 shows one channel preview fragment that is built with the
 * adapter, and any other position gets a blank Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixChannelPreviewFragment

/** Two pages: an empty fragment first, then the channel preview. */
internal class ChannelPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager){

    private val channelPreviewFragment = NetflixChannelPreviewFragment()

    companion object {
        const val MODE_NONE = 0
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_FOUR = 4
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // Each call for position 1 returns the same preview instance, while other positions get a
        // new Fragment.
        return if (position == 1) channelPreviewFragment else Fragment()
    }
}
