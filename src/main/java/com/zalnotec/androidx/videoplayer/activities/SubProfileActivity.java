/*
 * Shows the sub profile list in a fragment container and switches to add or edit screens,
 * returning to the list on back. Intent extras are read before the layout is set. init clears the
 * profile selected flag and opens the list. A back press from the list opens the exit dialog
 * instead, and key presses go to the list fragment when it is current.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.Visibility;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.AddSubProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.EditSubProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.SubProfileListFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import unnamed.DialogUtils;
import unnamed.DeviceInfoKt;

/**
 * Hosts the sub profile list and the screens to add or edit a sub profile.
 */
public class SubProfileActivity extends BaseActivity {
    public static final String TAG = "SubProfileActivity";

    /**
     * Screen types accepted by showFragment. A value outside these three leaves currentFragment as
     * it was.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_LIST = 2;
    public static final int TYPE_EDIT = 3;

    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public SubProfileActivity activity;
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    public boolean isLogoutOrSwitch = false;
    public boolean isCodeMode = false;
    public boolean hasPendingFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before init, because the list fragment is built from the connectionInfo read here.
        readIntentExtras();

        setContentView(R.layout.activity_sub_profile);
        UtilMethods.prepareActivity(this);

        // Null on API level 23 and below, where the default enter transition is kept.
        Visibility slideTransition = createSlideTransition();
        if (slideTransition != null) {
            getWindow().setEnterTransition(slideTransition);
        }
        init();

        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ","SubProfile");

    }

    private void init() {
        // Each creation of this activity resets the selected profile flag before the list appears.
        MyApplication.getInstance().getPrefManager().setProfileSelected(false);
        activity = this;
        remoteConfig = MyApplication.getRemoteConfig();
        fragmentManager = getSupportFragmentManager();

        showFragment(TYPE_LIST, null);
    }

    private void readIntentExtras() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        isLogoutOrSwitch = getIntent().getBooleanExtra("is_logout_or_switch_p", false);
        isCodeMode = getIntent().getBooleanExtra("iscodemode", false);
    }

    @Override
    public void onBackPressedCompat() {
        // With no current fragment the back press is ignored. Add and edit screens return to the
        // list instead of closing.
        if (currentFragment != null) {
            if (currentFragment instanceof AddSubProfileFragment) {
                showFragment(TYPE_LIST, null);
            } else if (currentFragment instanceof EditSubProfileFragment) {
                showFragment(TYPE_LIST, null);
            } else {
                DialogUtils.showExitDialog(activity, null);
            }
        }
    }

    /**
     * Add and list screens use the activity's own connectionInfo, while edit uses the argument,
     * which holds the profile chosen for editing.
     */
    public void showFragment(int type, ConnectionInfoModel connectionInfo) {
        switch (type) {
            case TYPE_ADD:
                currentFragment = AddSubProfileFragment.newInstance(this.connectionInfo);
                break;
            case TYPE_EDIT:
                currentFragment = EditSubProfileFragment.newInstance(connectionInfo);
                break;
            case TYPE_LIST:
                currentFragment = SubProfileListFragment.newInstance(this.connectionInfo);
                break;

        }

        // Skip the transaction once the state is saved or the activity is finishing
        if (null != currentFragment && !fragmentManager.isStateSaved() && !isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Tags the fragment with its class name, so each screen type has its own tag.
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();
        }
    }

    /**
     * Utility method to create the slide transition.
     *
     * @return The created transition.
     */
    public final Visibility createSlideTransition() {
        Slide transition = null;
        // Only above M, that is API 24 and later, slides content in from the end edge over 500 ms.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            transition = new Slide();
            final int duration = 500;
            transition.setDuration(duration);
            transition.setSlideEdge(Gravity.END);
        }
        return transition;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isProcessed = false;
        if (currentFragment != null) {
            // Only the list fragment may consume keys. Otherwise, or when it returns false, the
            // default handling runs.
            if (currentFragment instanceof SubProfileListFragment) {
                isProcessed = ((SubProfileListFragment) currentFragment).onKeyPressed(keyCode, event);
            }
        }
        return isProcessed || super.onKeyDown(keyCode, event);
    }
}
