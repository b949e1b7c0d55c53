/*
 * Shows the reminder list. onCreate sets the layout, logs the screen and reads the intent. A
 * RemainderListFragment is placed in the container only when the intent carries a connection
 * model. Key presses go first to that fragment's handleKeyEvent and reach the base activity only
 * when it does not consume them.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.RemainderListFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import unnamed.DeviceInfoKt;

public class RemainderListActivity extends BaseActivity {

    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public ConnectionInfoModel connectionInfo;

    private void readIntent() {
        // Assigned before the check so that showRemainderList can use it.
        fragmentManager = getSupportFragmentManager();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        // Without a connection the screen stays empty and currentFragment stays null, so onKeyDown
        // passes every key to the base activity.
        if (connectionInfo != null) {
            showRemainderList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainderlist);
        // Unlike the other screens, this one logs the analytics event before setupActivity runs.
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "Remainder");
        UtilMethods.setupActivity(this);
        readIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (currentFragment instanceof RemainderListFragment) {
            RemainderListFragment fragment = (RemainderListFragment) currentFragment;
            // A true result means the fragment consumed the key, so the base handling is skipped.
            if (fragment.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    public void showRemainderList() {
        currentFragment = RemainderListFragment.newInstance("", "");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        transaction.commit();
    }
}
