package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.CatchupChannelFragment;
import com.zalnotec.androidx.videoplayer.fragments.CatchupShowsFragment;
import com.zalnotec.androidx.videoplayer.fragments.CatchupViewpagerFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import unnamed.Analytics;

/**
 * Hosts either the catchup channel list or the viewpager, chosen by whether the app-wide live
 * channel model is set.
 */
public class CatchupActivity extends BaseActivity {


    public CatchupActivity activity;
    public Fragment currentFragment;
    public ConnectionInfoModel connectionInfoModel;
    public LiveChannelWithEpgModel liveChannelWithEpgModel;
    public FragmentManager fragmentManager;
    public final int FRAGMENT_CHANNEL = 1;
    public final int FRAGMENT_VIEWPAGER = 2;
    public String currentGroupName;

    @Override
    public void onBackPressedCompat() {
        // Clearing the shared model makes the next launch start at the channel list, because
        // initFromIntent picks the fragment from it.
        MyApplication.getInstance().setLiveChannelWithEpgModel(null);
        super.onBackPressedCompat();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);
        UtilMethods.setupActivity(this);
        activity = this;
        initState();
        initFromIntent();
        Analytics.getInstance().logEvent("ACTIVITY ", "Catchup");
    }

    private void initState() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // The current fragment gets the key first, and only a key it does not consume reaches the
        // default handling. Other fragment types always fall through.
        if(currentFragment instanceof CatchupChannelFragment){
            if(((CatchupChannelFragment)currentFragment).onDpadUpKey(keyCode, event)){
                return true;
            }
        }
        if(currentFragment instanceof CatchupShowsFragment){
            if(((CatchupShowsFragment)currentFragment).onDpadUpKey(keyCode, event)){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    private void initFromIntent() {
        // The manager must be set before showFragment, which begins its transaction on it.
        fragmentManager = getSupportFragmentManager();
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        currentGroupName = getIntent().getStringExtra("currentlySelectedGroupName");

        liveChannelWithEpgModel = MyApplication.getInstance().getLiveChannelWithEpgModel();
        if (liveChannelWithEpgModel == null) {
            showFragment(FRAGMENT_CHANNEL);
        } else {
            showFragment(FRAGMENT_VIEWPAGER);
        }
    }

    public void showFragment(int fragments_no) {
        switch (fragments_no) {
            case FRAGMENT_CHANNEL:
                currentFragment = CatchupChannelFragment.newInstance(connectionInfoModel, currentGroupName, null);
                break;
            case FRAGMENT_VIEWPAGER:
                currentFragment = CatchupViewpagerFragment.newInstance("", "");
                break;
            default:
                break;
        }
        if (currentFragment !=null) {
            // The fragment is tagged with its class name so it can be found again by that name.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            fragmentTransaction.commit();
        }
    }
}
