package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnotec.androidx.videoplayer.fragments.ProductImageFragment;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;

import java.util.List;

/**
 * One page per dashboard theme, each showing the theme's preview picture at the pager's size.
 */
public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public List<ThemeModel> themes;
    public int height;
    public int width;

    public ThemePagerAdapter(FragmentManager fragmentManager, Context context, List<ThemeModel> themes, int height, int width) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.themes = themes;
        this.height = height;
        this.width = width;
    }

    @Override
    public Fragment getItem(int position) {
        return ProductImageFragment.newInstance(themes.get(position), context, height, width);
    }

    @Override
    public int getCount() {
        return themes.size();
    }
}
