/*
 * Lets the user toggle automatic updates for channels, the channel247 set, EPG, movies and shows.
 * Each row's selected state mirrors a boolean in the preference manager. bindViews hides the
 * background rows of the shared general-settings layout, wires the toggles and calls
 * loadToggleStates to paint the stored values; onClick then flips a row and writes the new value.
 * connectionInfo must be set in onCreate before the view is built, because bindViews uses it to
 * decide whether the channel247 row appears.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.DeviceInfoKt;

public class GeneralSetting_AutoUpdatesFragment extends Fragment implements View.OnClickListener {
    public static final String SEARCH_HISTORY_KEY = "UniversalSearchHistory";
    public static final String MEDIA_TYPE_KEY = "media_type";
    public ConnectionInfoModel connectionInfo;
    public boolean hasPendingChange;
    public SettingGeneralActivity activity;
    public LinearLayout autoStartLayout;
    public LinearLayout autoChangeLayout;
    public LinearLayout updateChannelLayout;
    public LinearLayout updateChannel247Layout;
    public LinearLayout updateEpgLayout;
    public LinearLayout updateMovieLayout;
    public LinearLayout updateShowsLayout;
    public LinearLayout manualChangeLayout;
    public RecyclerView backgroundRecycler;

    /**
     * Same layout as the background screen: the auto-start, auto/manual and image-list views are
     * hidden so that only the update toggles remain.
     */
    private void bindViews(View view) {
        autoStartLayout = view.findViewById(R.id.ll_auto_start);
        autoChangeLayout = view.findViewById(R.id.ll_auto_change);
        updateChannelLayout = view.findViewById(R.id.ll_auto_updatechannel);
        updateEpgLayout = view.findViewById(R.id.ll_auto_update_epg);
        updateMovieLayout = view.findViewById(R.id.ll_auto_update_movie);
        updateShowsLayout = view.findViewById(R.id.ll_auto_update_shows);
        updateChannel247Layout = view.findViewById(R.id.ll_auto_updatechannel247);
        manualChangeLayout = view.findViewById(R.id.ll_manual_change);
        backgroundRecycler = view.findViewById(R.id.recycler_background);

        autoStartLayout.setVisibility(View.GONE);
        backgroundRecycler.setVisibility(View.GONE);
        autoChangeLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);


        updateShowsLayout.setOnClickListener(this);
        updateMovieLayout.setOnClickListener(this);
        updateEpgLayout.setOnClickListener(this);
        updateChannelLayout.setOnClickListener(this);
        // Only in this connection mode is the channel247 row made visible and clickable; otherwise
        // it keeps the layout's visibility and has no click listener.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            updateChannel247Layout.setVisibility(View.VISIBLE);
            updateChannel247Layout.setOnClickListener(this);
        }

        // Called last, after every row field is assigned, because it selects rows through those
        // fields.
        loadToggleStates();
    }

    @Override
    public void onClick(View v) {
        // Each case inverts the row's current selected state and writes that new value to prefs.
        // The row and its pref therefore stay equal only as long as they matched when
        // loadToggleStates ran.
        switch (v.getId()) {
            case R.id.ll_auto_updatechannel:
                if (!updateChannelLayout.isSelected()) {
                    updateChannelLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(true);
                } else {
                    updateChannelLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(false);
                }
                break;
            case R.id.ll_auto_updatechannel247:
                if (!updateChannel247Layout.isSelected()) {
                    updateChannel247Layout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel247(true);
                } else {
                    updateChannel247Layout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel247(false);
                }
                break;
            case R.id.ll_auto_update_epg:
                if (!updateEpgLayout.isSelected()) {
                    updateEpgLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(true);
                } else {
                    updateEpgLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(false);
                }
                break;
            case R.id.ll_auto_update_movie:
                if (!updateMovieLayout.isSelected()) {
                    updateMovieLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovie(true);
                } else {
                    updateMovieLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovie(false);
                }
                break;
            case R.id.ll_auto_update_shows:
                if (!updateShowsLayout.isSelected()) {
                    updateShowsLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(true);
                } else {
                    updateShowsLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(false);
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before onCreateView, which is what makes connectionInfo available to bindViews; a
        // host other than SettingGeneralActivity makes the cast throw.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(view);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "GEN SET AUTO UPDATE");
        return view;
    }


    /**
     * This is an instance method that returns a fresh fragment with an empty arguments bundle.
     */
    public GeneralSetting_AutoUpdatesFragment newInstance() {
        GeneralSetting_AutoUpdatesFragment fragment = new GeneralSetting_AutoUpdatesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only ever turns selection on, so a row whose pref is false keeps the selected state it was
     * inflated with. The channel247 row is selected from its pref even when the connection mode
     * did not make it visible.
     */
    public final void loadToggleStates() {
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateChannel()) {
            updateChannelLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateChannel247()) {
            updateChannel247Layout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateEpg()) {
            updateEpgLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateMovie()) {
            updateMovieLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateShows()) {
            updateShowsLayout.setSelected(true);
        }
    }
}
