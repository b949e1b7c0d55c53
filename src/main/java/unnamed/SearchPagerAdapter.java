package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.fragments.ClearfavFragment;
import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;

import java.util.ArrayList;

/**
 * Pages of the search, favourites and history screen: one result grid a tab type, and the clear
 * page for the tab whose type is the clear title. Each page is made once and kept, so the
 * activity's getItem calls reach the fragment on screen.
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    public final int pageCount;
    public final ArrayList<String> tabTypes;
    public final ArrayList<String> tabTitles;
    public final UniversalSearchHistoryLiveActivity activity;
    public final String mediaType;
    public final Fragment[] pages;

    public SearchPagerAdapter(FragmentManager fragmentManager, int pageCount, ArrayList<String> tabTypes, UniversalSearchHistoryLiveActivity activity, ArrayList<String> tabTitles, String mediaType) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
        this.tabTypes = tabTypes;
        this.tabTitles = new ArrayList<>(tabTitles);
        this.activity = activity;
        this.mediaType = mediaType;
        this.pages = new Fragment[pageCount];
    }

    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            String type = tabTypes.get(position);
            if (type.equals(activity.getString(R.string.history_clear))) {
                pages[position] = ClearfavFragment.newInstance(mediaType, null, null, null, null, activity);
            } else {
                pages[position] = UniversalSearchHistoryLiveFragment.newInstance(type, null, null, null, null, activity);
            }
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
