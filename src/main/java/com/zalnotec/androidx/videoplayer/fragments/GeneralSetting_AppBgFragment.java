package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.Set;

import unnamed.AppConstants2;
import unnamed.BackgroundAdapter;
import unnamed.DeviceInfoKt;
import unnamed.OverlayPermissionHelper;

/**
 * Background settings page. It inflates the same layout as the auto-updates page and hides that
 * page's rows, leaving only the auto/manual background choice and the image list.
 */
public class GeneralSetting_AppBgFragment extends Fragment implements View.OnClickListener {
    public static final String SEARCH_HISTORY_KEY = "UniversalSearchHistory";
    public static final String MEDIA_TYPE_KEY = "media_type";
    public ConnectionInfoModel connectionInfo;
    public boolean isBackgroundChanged;
    public SettingGeneralActivity activity;
    public LinearLayout autoStartLayout;
    public LinearLayout autoChangeLayout;
    public LinearLayout updateChannelLayout;
    public LinearLayout updateEpgLayout;
    public LinearLayout updateMovieLayout;
    public LinearLayout updateShowsLayout;
    public LinearLayout manualChangeLayout;
    public RecyclerView backgroundRecycler;

    private void bindViews(View view) {
        autoStartLayout = view.findViewById(R.id.ll_auto_start);
        autoChangeLayout = view.findViewById(R.id.ll_auto_change);
        updateChannelLayout = view.findViewById(R.id.ll_auto_updatechannel);
        updateEpgLayout = view.findViewById(R.id.ll_auto_update_epg);
        updateMovieLayout = view.findViewById(R.id.ll_auto_update_movie);
        updateShowsLayout = view.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = view.findViewById(R.id.ll_manual_change);
        backgroundRecycler = view.findViewById(R.id.recycler_background);

        // These rows belong to the auto-updates page, which shares this layout.
        updateChannelLayout.setVisibility(View.GONE);
        updateEpgLayout.setVisibility(View.GONE);
        updateMovieLayout.setVisibility(View.GONE);
        updateShowsLayout.setVisibility(View.GONE);
        autoStartLayout.setVisibility(View.GONE);

        autoChangeLayout.setOnClickListener(this);
        manualChangeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DeviceInfoKt.getAnalytics().logClick(v, GeneralSetting_AppBgFragment.this);
        // Auto and manual are exclusive: picking one deselects the other and saves the flag. The
        // image list is shown only in manual mode.
        switch (v.getId()) {
            case R.id.ll_auto_change:
                MyApplication.getInstance().getPrefManager().setAutoBackground(true);
                backgroundRecycler.setVisibility(View.GONE);
                autoChangeLayout.setSelected(true);
                manualChangeLayout.setSelected(false);
                break;
            case R.id.ll_manual_change:
                MyApplication.getInstance().getPrefManager().setAutoBackground(false);
                backgroundRecycler.setVisibility(View.VISIBLE);
                autoChangeLayout.setSelected(false);
                manualChangeLayout.setSelected(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        // bindViews must run before updateViewStates, which uses the bound fields and the
        // activity.
        bindViews(view);
        updateViewStates();
        DeviceInfoKt.getAnalytics().logScreen("FRAGMENT ", "GEN SET APPBG");
        return view;
    }

    private void updateViewStates() {
        // Cleared each time the view is created, and set again only when an image is picked from
        // the list.
        activity.needsServerRestart = false;
        if (OverlayPermissionHelper.shouldShowPrompt(activity)) {
            autoStartLayout.setSelected(true);
        } else {
            autoStartLayout.setSelected(false);
        }

        if (MyApplication.getInstance().getPrefManager().isAutoBackground()) {
            backgroundRecycler.setVisibility(View.GONE);
            autoChangeLayout.setSelected(true);
            manualChangeLayout.setSelected(false);
        } else {
            backgroundRecycler.setVisibility(View.VISIBLE);
            autoChangeLayout.setSelected(false);
            manualChangeLayout.setSelected(true);
        }
        // Without a remote config, both choice rows keep their inflated visibility and no image
        // list is loaded.
        RemoteConfigModel config = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();
        if (config != null) {
            if (config.isBackground_auto_change()) {
                autoChangeLayout.setVisibility(View.VISIBLE);
            } else {
                autoChangeLayout.setVisibility(View.GONE);
            }

            if (config.isBackground_mannual_change()){
                manualChangeLayout.setVisibility(View.VISIBLE);
            } else {
                manualChangeLayout.setVisibility(View.GONE);
            }
        }

        if (MyApplication.getInstance().getPrefManager().getSavedRemoteConfig() != null) {
            Set<String> backgroundUrlSet = ((MyApplication.getInstance().getPrefManager().getSavedRemoteConfig()).getImageBackArray());
            if (backgroundUrlSet != null) {
                // The set's iteration order decides the order of the images in the list.
                ArrayList<String> backgroundList = new ArrayList<>();
                backgroundList.addAll(backgroundUrlSet);
                loadBackgroundList(backgroundList);
            }
        }
    }

    public GeneralSetting_AppBgFragment newInstance() {
        GeneralSetting_AppBgFragment fragment = new GeneralSetting_AppBgFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs after the mode branch in updateViewStates, so a null or empty list hides the recycler
     * even in manual mode.
     */
    public final void loadBackgroundList(ArrayList<String> mutableList) {
        if (mutableList != null && mutableList.size() > 0) {
            BackgroundAdapter adapter = new BackgroundAdapter(activity, mutableList, new BackgroundAdapter.OnBackgroundClickListener() {
                @Override
                public void onItemClick(BackgroundAdapter.ViewHolder viewHolder, int i, String url) {
                    // The pick is kept in the static field and in preferences, and shown at once
                    // on the activity's backdrop. It is also flagged so the activity knows a
                    // restart is pending.
                    AppConstants2.selectedBackground = url;
                    MyApplication.getInstance().getPrefManager().setBackgroundUrl(AppConstants2.selectedBackground);
                    Glide.with(activity).load(url).into(activity.argParam2.imageView);
                    activity.argParam2.imageView.invalidate();
                    activity.needsServerRestart = true;
                }

                @Override
                public void onItemSelected(BackgroundAdapter.ViewHolder viewHolder, int i, String url, boolean isAutoScrolling) {

                }
            });

            LinearLayoutManager layoutManagerHorizontal = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            backgroundRecycler.setLayoutManager(layoutManagerHorizontal);
            backgroundRecycler.setAdapter(adapter);
        } else {
            backgroundRecycler.setVisibility(View.GONE);
        }
    }
}
