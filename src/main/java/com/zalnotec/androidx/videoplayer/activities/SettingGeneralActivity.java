package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSettingPlaybackSettingFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AppBgFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AutoUpdatesFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AutostartFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_CatchupSettingFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_EPGFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_OtherFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_P2PFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;

import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EventLogger;
import unnamed.FragmentTabAdapter;

/**
 * Settings screen shown as tabs, one fragment per tab; tabs are built only when a connection info
 * extra is present.
 */
public class SettingGeneralActivity extends BaseActivity {

    public static final String TAG = "SettingGeneralActivity";
    public SettingGeneralActivity activity;

    public PageHeaderView headerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentTabAdapter fragmentAdapter;
    public ProgressBar progressBar;
    public TextView noDataText;
    public LinearLayout dataLayout;
    public String currentTab;
    public String message = "";
    public ConnectionInfoModel connectionInfo;
    public ArrayList<String> tabTitles;

    // Set when a change requires the app to restart
    public boolean needsServerRestart = false;

    /**
     * Returns the instance's own activity field, which is only set in onCreate and is null before
     * it.
     */
    public static SettingGeneralActivity getActivity(SettingGeneralActivity activity) {
        return activity.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_universal_search_history_live);

        activity = this;

        UtilMethods.setupActivity(activity);

        EventLogger.getInstance().logEvent("ACTIVITY ", "SettingGeneral");

        // Views must be looked up before loading the connection info, because setupHeader uses the
        // header, tabs and pager.
        initViews();
        loadConnectionInfo();
    }

    private void loadConnectionInfo() {
        // Without this extra the header and tabs are never set up and the screen stays empty.
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        if (connectionInfo != null) {
            setupHeader();
        }
    }

    private void initViews() {
        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);

        // All callbacks are empty, so changing pages has no effect in this activity.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {}
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    // Asks to restart the app before leaving if settings were changed
    @Override
    public void onBackPressedCompat() {
        // The flag is cleared before the dialog opens, so a negative click that calls this method
        // again takes the else branch and leaves instead of asking again.
        if (needsServerRestart) {
            needsServerRestart = false;

            DialogUtils.showConfirmDialog(activity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Navigate to splash to restart app
                    startActivity(new Intent(getActivity(SettingGeneralActivity.this), SplashActivity.class));
                    getActivity(SettingGeneralActivity.this).finish();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    // Continue anyway
                    onBackPressedCompat();
                }
            }, getString(R.string.restart_instruction));
        } else {
            super.onBackPressedCompat();
        }
    }

    /* ================= UI ================= */

    public void setupHeader() {
        headerView.backContainer.setVisibility(View.VISIBLE);
        headerView.logoView.setVisibility(View.GONE);
        headerView.searchView.setVisibility(View.GONE);
        headerView.settingsView.setVisibility(View.GONE);
        headerView.clockView.setVisibility(View.GONE);
        headerView.dateView.setVisibility(View.GONE);
        headerView.profileView.setVisibility(View.GONE);
        headerView.menuView.setVisibility(View.INVISIBLE);
        headerView.titleText.setText("General Setting");
        // setupFragments must run before setupTabs, because setupTabs returns early while
        // tabTitles is still null.
        headerView.backButton.setOnClickListener(this::onBackClick);

        setupFragments();
        setupTabs();
    }

    public final void setupTabs() {
        if (tabTitles == null) return;
        if (tabLayout == null) return;
        // Tabs are created from the adapter's pages; adapter titles are empty, so the visible text
        // comes only from the custom views below.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabTitles.size(); i++) {
            View tabView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_search_tab, null);
            TextView title = tabView.findViewById(R.id.tab_text);
            title.setText(tabTitles.get(i));
            // Tab i is matched to tabTitles index i, so titles and fragments must have the same
            // count and order, or getTabAt returns null.
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    public final void setupFragments() {
        fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        // A new list and adapter replace any earlier ones, so calling this again rebuilds every
        // tab.
        tabTitles = new ArrayList<>();

        // Each title is added together with its fragment, keeping both lists aligned by index.
        tabTitles.add(getString(R.string.auto_start));
        fragmentAdapter.addFragment(new GeneralSetting_AutostartFragment().newInstance(), "");

        tabTitles.add(getString(R.string.auto_updates));
        fragmentAdapter.addFragment(new GeneralSetting_AutoUpdatesFragment().newInstance(), "");

        tabTitles.add(getString(R.string.tv_guide));
        fragmentAdapter.addFragment(new GeneralSetting_EPGFragment().newInstance(), "");

        tabTitles.add(getString(R.string.app_background));
        fragmentAdapter.addFragment(new GeneralSetting_AppBgFragment().newInstance(), "");

        if (UtilMethods.isCatchupEnabled(MyApplication.getRemoteConfig())) {
            tabTitles.add(getString(R.string.catchup_setting));
            fragmentAdapter.addFragment(new GeneralSetting_CatchupSettingFragment().newInstance(), "");
        }

        // P2P tab only when enabled in the remote config
        if (MyApplication.getRemoteConfig().getIsp2penabled() != null
                && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")
                && !UtilMethods.isP2pBlocked()) {
            tabTitles.add(getString(R.string.p2p_stream));
            fragmentAdapter.addFragment(new GeneralSetting_P2PFragment().newInstance(), "");
        }

        tabTitles.add(getString(R.string.playback_setting));
        fragmentAdapter.addFragment(new GeneralSettingPlaybackSettingFragment().newInstance(), "");

        tabTitles.add(getString(R.string.other_setting));
        fragmentAdapter.addFragment(new GeneralSetting_OtherFragment().newInstance(), "");

        if (!tabTitles.isEmpty()) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            // The adapter is attached only after all pages are added, so the pager sees the full
            // list.
            viewPager.setAdapter(fragmentAdapter);
            fragmentAdapter.notifyDataSetChanged();
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header back button; unlike the system back path, declining the restart closes the screen at
     * once.
     */
    public final void onBackClick(View view) {
        if (needsServerRestart) {
            needsServerRestart = false;

            // With the flag cleared first, a later back press will not ask again.
            DialogUtils.showConfirmDialog(activity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Restart app to apply changes
                    startActivity(new Intent(getActivity(SettingGeneralActivity.this), SplashActivity.class));
                    getActivity(SettingGeneralActivity.this).finish();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    activity.finish();
                }
            }, getString(R.string.restart_instruction));
        } else {
            activity.finish();
        }
    }
}
