package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.VerticalGridView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.SettingListFragmentNew;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.HashMap;

import unnamed.EventLogger;

/**
 * Hosts the settings list fragment and passes key presses to it first.
 */
public class SettingListActivity extends BaseActivity {

    public SettingListActivity activity;

    public VerticalGridView settingList;
    public PageHeaderView headerView;

    public ConnectionInfoModel connectionInfo;

    public HashMap<String, Integer> indexMap;

    public Fragment currentFragment;

    private void initViews() {
        settingList = findViewById(R.id.recycler_setting_list);
        headerView = findViewById(R.id.header_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        UtilMethods.setupActivity(SettingListActivity.this);
        activity = this;
        // Views must exist before setupFromIntent, because setupHeader writes to the header.
        initViews();
        setupFromIntent();
        EventLogger.getInstance().logEvent("ACTIVITY ", "SettingList");
    }

    private void setupFromIntent() {
        // The header is set up whether or not a connection info extra is present.
        setupHeader();

        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");

        if (connectionInfo != null) {
            // The fragment, and with it key handling, exists only when the extra is present.
            showSettingFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentFragment != null && currentFragment instanceof SettingListFragmentNew) {
            SettingListFragmentNew f = (SettingListFragmentNew) currentFragment;
            // When the fragment handles the key, returning true stops the default handling.
            if (f.handleDpadUp(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /* ================= UI ================= */

    public final void setupHeader() {
        headerView.titleText.setText(activity.getString(R.string.str_dashboard_settings));
        headerView.settingsView.setVisibility(View.GONE);
        headerView.clockView.setVisibility(View.GONE);
        headerView.searchView.setVisibility(View.GONE);
        headerView.menuView.setVisibility(View.GONE);
    }

    public final void showSettingFragment() {
        // Stored before the transaction so onKeyDown can reach this fragment; its class name is
        // used as its tag.
        currentFragment = SettingListFragmentNew.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        transaction.commit();
    }
}
