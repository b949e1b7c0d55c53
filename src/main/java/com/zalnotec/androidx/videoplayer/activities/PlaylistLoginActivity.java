/*
 * Runs the login flow by swapping five login fragments into one container, each chosen by an
 * integer code in showFragment. init starts on the connection list. Back moves from the options
 * screen to the connection list, and from the playlist or portal screen to the options screen. Any
 * other screen brings up the exit dialog. Every call to showFragment also shows the interstitial
 * ad when one is set, including the first call from init.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginConnectionListFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginOptionsFragments;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPlaylistFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortal1StreamFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import unnamed.DialogUtils;
import unnamed.DeviceInfoKt;

public class PlaylistLoginActivity extends BaseActivity {

    public static final String TAG = "PlaylistLoginActivity";
    /**
     * Codes accepted by showFragment; a value outside 1 to 5 matches no case.
     */
    public static final int FRAGMENT_OPTIONS = 1;
    public static final int FRAGMENT_CONNECTION_LIST = 2;
    public static final int FRAGMENT_PLAYLIST = 3;
    public static final int FRAGMENT_PORTAL = 4;
    public static final int FRAGMENT_PORTAL_1_STREAM = 5;
    public FragmentManager fragmentManager;
    public Fragment currentFragment = null;
    /**
     * Both flags default to false and are read from the intent only in readIntent.
     */
    public boolean fromAutoLogin = false;
    public boolean logoutOrSwitch = false;
    public FrameLayout adContainer;
    public Context context;
    public RemoteConfigModel remoteConfig;

    @Override
    public void onBackPressedCompat() {
        // With no current fragment, back does nothing: the base handling is not called, so the
        // activity does not close.
        if (currentFragment != null) {

            if (currentFragment instanceof LoginOptionsFragments) {
                showFragment(FRAGMENT_CONNECTION_LIST);
            } else if (currentFragment instanceof LoginPlaylistFragment || currentFragment instanceof LoginPortalFragment) {
                showFragment(FRAGMENT_OPTIONS);
            } else {

                // The connection list and the single-stream portal screen end up here, so back
                // from the single-stream portal does not return to the options screen.
                DialogUtils.showExitDialog(this, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only intent extras are read here, so it can run before the layout exists.
        readIntent();
        setContentView(R.layout.activity_playlist_login);
        UtilMethods.setupActivity(this);
        context = this;
        bindViews();
        init();
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", TAG);
    }

    private void bindViews() {
        adContainer = findViewById(R.id.ad_view);
    }

    private void readIntent() {
        if (getIntent() != null) {
            fromAutoLogin = getIntent().getBooleanExtra("isfromautologin", false);
            logoutOrSwitch = getIntent().getBooleanExtra("is_logout_or_switch_p", false);
        }
    }

    private void init() {
        fragmentManager = getSupportFragmentManager();
        remoteConfig = MyApplication.getRemoteConfig();
        // The connection list is the entry screen of the flow.
        showFragment(FRAGMENT_CONNECTION_LIST);
    }

    public void showFragment(int fragmentType) {
        // There is no default case, so an unmatched code keeps the previous currentFragment, and
        // the code below then replaces the container with that same fragment again.
        switch (fragmentType) {

            case FRAGMENT_OPTIONS:
                currentFragment = LoginOptionsFragments.newInstance("", "");
                break;
            case FRAGMENT_CONNECTION_LIST:
                currentFragment = LoginConnectionListFragment.newInstance("", "");
                break;

            case FRAGMENT_PLAYLIST:
                currentFragment = LoginPlaylistFragment.newInstance("", "");
                break;

            case FRAGMENT_PORTAL:
                currentFragment = LoginPortalFragment.newInstance("", "");
                break;
            case FRAGMENT_PORTAL_1_STREAM:
                currentFragment = LoginPortal1StreamFragment.newInstance("", "");
                break;
        }

        // The transaction is skipped when fragmentManager.isStateSaved() returns true.
        if (currentFragment != null && !fragmentManager.isStateSaved()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();
        }
        // interstitialAd is not declared in this class; the null check means the ad is shown only
        // when one has been set.
        if (interstitialAd != null)
            interstitialAd.show(this);
    }

}
