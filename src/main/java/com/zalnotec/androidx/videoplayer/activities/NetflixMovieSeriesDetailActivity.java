/*
 * Shows the alternative detail screen for one movie or series. It reuses the plain detail
 * activity's layout and intent keys but hosts a NetflixMovieSeriesDetailFragment built from the
 * "media_model" extra. readIntent builds the fragment and shows it immediately after onCreate sets
 * the layout. Key presses go first to the fragment's dispatchKey, and only unconsumed keys reach
 * the base activity.
 */
package com.zalnotec.androidx.videoplayer.activities;

import com.google.android.gms.ads.rewarded.RewardedAd;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.NetflixMovieSeriesDetailFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;

import unnamed.DeviceInfoKt;

public class NetflixMovieSeriesDetailActivity extends BaseActivity {

    public static final String TAG = "NFMovieSeriesDetailActi";
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public ConnectionInfoModel connectionInfo;
    public BaseModel mediaModel;
    public int adapterPosition;
    public NetflixMovieSeriesDetailActivity activity;

    @Override
    public void onBackPressedCompat() {
        super.onBackPressedCompat();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as MovieSeriesDetailActivity, so both screens expect a
        // fragment_container view.
        setContentView(R.layout.activity_movie_series_detail);
        UtilMethods.setupActivity(this);
        activity = this;
        initViews();

        readIntent();
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "NetflixMovieSeriesDetail");

    }

    private void initViews() {
    }

    private void showFragment() {
        // Logs the same event name as MovieSeriesDetailActivity, so this event does not tell the
        // two screens apart.
        Analytics.trackEvent("Movie Series Screen");
        currentFragment = NetflixMovieSeriesDetailFragment.newInstance(mediaModel, "");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        transaction.commit();
    }

    private void readIntent() {
        fragmentManager = getSupportFragmentManager();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaModel = getIntent().getParcelableExtra("media_model");
        // Holds -1 when the intent has no "adapterpos" extra.
        adapterPosition = getIntent().getIntExtra("adapterpos", -1);
        showFragment();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(currentFragment!= null){
            if(currentFragment instanceof NetflixMovieSeriesDetailFragment){
                NetflixMovieSeriesDetailFragment frg = (NetflixMovieSeriesDetailFragment) currentFragment;
                // A true result means the fragment consumed the key, so the base activity never
                // sees it.
                if (frg.dispatchKey(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /** No rewarded ad is loaded on this screen, so its rewarded offers are not shown. */
    public RewardedAd rewardedAd;
}
