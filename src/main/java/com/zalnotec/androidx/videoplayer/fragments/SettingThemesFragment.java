/*
 * A theme picker. It reads a comma-separated theme list from the remote config, shows one page per
 * theme in a pager with dot indicators, and starts on the theme already saved in preferences.
 * Setup is posted to run after the pager has been laid out. The apply button saves the theme at
 * the pager's current position, sets a theme-changed flag, restarts the app from SplashActivity
 * and finishes the host activity. The themes list is shared by the pager adapter, the apply button
 * and getSavedThemeIndex.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;
import com.zalnotec.androidx.videoplayer.views.PurpleViewPager;
import com.zalnotec.androidx.videoplayer.views.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import unnamed.ThemePagerAdapter;

public class SettingThemesFragment extends Fragment implements PurpleViewPager.OnPagerChangeListener {
    public static final String TAG = "SettingThemesFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public PurpleViewPager viewPager;
    public TextView applyThemeButton;
    public DotsIndicator dotsIndicator;
    /**
     * Empty until setupViewPager replaces it with loadThemes' result, so taps made before setup
     * find nothing to apply.
     */
    public ArrayList<ThemeModel> themes = new ArrayList<>();
    public String param1;
    public String param2;

    public SettingThemesFragment() {
        // Required empty public constructor
    }

    private void bindViews(View view) {
        viewPager = view.findViewById(R.id.purpleViewPager);
        applyThemeButton = view.findViewById(R.id.txt_applytheme);
        dotsIndicator = view.findViewById(R.id.dots_indicator);
        applyThemeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (themes.isEmpty())
                    return;
                // The changed flag and the theme name are both written before the restart below.
                MyApplication.getInstance().getPrefManager().setThemeChanged(true);
                // The theme is picked by the pager's current position, so themes must hold that
                // index. An empty list returns above, before anything is saved.
                MyApplication.getInstance().getPrefManager().setThemeName(themes.get(viewPager.getCurrentItem()).getTheme_name());
                Toast.makeText(requireActivity(), "Theme Applied successfully", Toast.LENGTH_SHORT).show();
                requireActivity().startActivity(new Intent(requireContext(), SplashActivity.class));
                // Finishing the host after starting SplashActivity takes this screen off the back
                // stack.
                requireActivity().finish();

            }
        });
    }

    /**
     * Builds a fresh list on each call; it returns an empty list when the config value is null or
     * "".
     */
    private ArrayList<ThemeModel> loadThemes() {
        ArrayList<ThemeModel> themes = new ArrayList<>();
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        if (remoteConfigModel.getTheme_change_layout() != null && !remoteConfigModel.getTheme_change_layout().equalsIgnoreCase("")) {
            String[] themeArray = remoteConfigModel.getTheme_change_layout().split(",");
            for (String theme : themeArray) {
                ThemeModel themeModel = new ThemeModel();
                // The check runs on the raw entry, before it is upper-cased. For example, "abc"
                // has no L, l or NUL and becomes "LABC", while "lite" already contains an l and
                // becomes "LITE".
                if (!theme.contains("L") && !theme.contains("l") && !theme.contains("NUL"))
                    themeModel.setTheme_name("L" + theme.toUpperCase());
                else
                    themeModel.setTheme_name(theme.toUpperCase());
                // Every entry gets the same drawable as its thumbnail.
                themeModel.setTheme_thumb(R.drawable.live_tv_dummy);
                themes.add(themeModel);
            }

        }
        return themes;
    }

    private void setupViewPager() {
        themes = loadThemes();
        // The pager's height and width are read at this moment, which is why this method runs from
        // the posted runnable rather than directly in onCreateView.
        viewPager.setAdapter(new ThemePagerAdapter(getChildFragmentManager(), getActivity(), themes, viewPager.getHeight(), viewPager.getWidth()));
        viewPager.setAnimationEnabled(true);
        viewPager.setFadeEnabled(true);
        viewPager.setFadeFactor(0.6f);
        viewPager.setlistner(this);
        // Must come after themes is assigned above, because getSavedThemeIndex searches that list;
        // run earlier, it would always find index 0.
        viewPager.setCurrentItem(getSavedThemeIndex(), false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dotsIndicator.setViewPager(viewPager);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingThemesFragment.
     */
    public static SettingThemesFragment newInstance(String param1, String param2) {
        SettingThemesFragment fragment = new SettingThemesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_themes, container, false);
        bindViews(view);
        // Set up the pager once it has been laid out, so its size is known.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
            }
        });

        return view;
    }

    @Override
    public void onViewPagerReady() {

    }

    @Override
    public void onViewPagerIdle() {

    }

    /**
     * Matches the saved name against the list ignoring case and returns the first hit. For
     * example, with themes "LA" and "LB", a saved name of "lb" gives 1. A null name, or one that
     * matches nothing such as "LC", gives 0.
     */
    public final int getSavedThemeIndex() {
        String savedTheme = MyApplication.getInstance().getPrefManager().getThemeName();
        if (savedTheme == null)
            return 0;
        for (int i = 0; i < themes.size(); i++) {
            if (savedTheme.equalsIgnoreCase(themes.get(i).getTheme_name()))
                return i;
        }
        return 0;
    }
}
