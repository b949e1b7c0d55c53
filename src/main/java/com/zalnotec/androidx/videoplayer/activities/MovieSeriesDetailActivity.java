/*
 * Shows the detail screen for one movie or series. onCreate sets the layout and keeps a reference
 * to itself in activity. readIntent then takes the connection, media model and adapter position
 * from the intent and immediately places a MovieSeriesDetailFragment, built from the media model,
 * in the fragment container. Back always closes the activity.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesDetailFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;

import unnamed.DeviceInfoKt;

public class MovieSeriesDetailActivity extends BaseActivity {

    public static final String TAG = "MovieSeriesDetailActi";
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public ConnectionInfoModel connectionInfo;
    public BaseModel mediaModel;
    /**
     * Holds -1 when the intent has no "adapterpos" extra.
     */
    public int adapterPosition;
    public MovieSeriesDetailActivity activity;

    @Override
    public void onBackPressedCompat() {
        super.onBackPressedCompat();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_series_detail);
        UtilMethods.setupActivity(this);
        activity = this;
        initViews();

        readIntent();
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "MovieSeriesDetail");
    }

    private void initViews() {
    }

    private void showFragment() {
        Analytics.trackEvent("Movie Series Screen");
        // mediaModel is passed as read, so it is null when the "media_model" extra is absent.
        currentFragment = MovieSeriesDetailFragment.newInstance(mediaModel, "");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        transaction.commit();
    }

    private void readIntent() {
        // Must be assigned before showFragment, which uses it straight away.
        fragmentManager = getSupportFragmentManager();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaModel = getIntent().getParcelableExtra("media_model");
        adapterPosition = getIntent().getIntExtra("adapterpos", -1);
        showFragment();
    }

}
