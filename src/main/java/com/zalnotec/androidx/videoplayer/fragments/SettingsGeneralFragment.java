/*
 * Builds a general-settings screen whose rows toggle auto-start, the background mode and four
 * auto-update flags. Each change is written at once to the app's preference manager and mirrored
 * in the row's selected state. onCreate caches the host SettingsFragmentActivity. onCreateView
 * inflates the layout, bindViews wires the clicks and restores the update rows, and refreshState
 * then applies the auto-start and background preferences and the saved remote config. Picking an
 * image from the horizontal background list saves its URL and loads it with Glide into the image
 * view held by the host activity's argParam2.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.Set;

import unnamed.AppConstants2;
import unnamed.BackgroundAdapter;
import unnamed.OverlayPermissionHelper;

public class SettingsGeneralFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Each row reports its on/off state through View.setSelected, which onClick also reads back
     * for the four update toggles.
     */
    public LinearLayout layoutAutoStart, layoutAutoChange, layoutManualChange,
            layoutAutoUpdateChannel, layoutAutoUpdateEpg, layoutAutoUpdateMovie, layoutAutoUpdateShows;
    public RecyclerView recyclerBackground;
    /**
     * Assigned in onCreate, so it is already set when onCreateView builds the background adapter
     * with it.
     */
    public SettingsFragmentActivity activity;

    /**
     * Built with this fragment and a supplier for getActivity. onClick uses it only to ask before
     * auto-start is switched on.
     */
    public final OverlayPermissionHelper permissionRequester =
            new OverlayPermissionHelper(this, this::getActivity);

    /**
     * Copied from the arguments bundle in onCreate when arguments exist, otherwise left null.
     */
    public String param1Value;
    public String param2Value;

    public SettingsGeneralFragment() {
    }

    private void bindViews(View view) {
        layoutAutoStart = view.findViewById(R.id.ll_auto_start);
        layoutAutoChange = view.findViewById(R.id.ll_auto_change);
        layoutAutoUpdateChannel = view.findViewById(R.id.ll_auto_updatechannel);
        layoutAutoUpdateEpg = view.findViewById(R.id.ll_auto_update_epg);
        layoutAutoUpdateMovie = view.findViewById(R.id.ll_auto_update_movie);
        layoutAutoUpdateShows = view.findViewById(R.id.ll_auto_update_shows);
        layoutManualChange = view.findViewById(R.id.ll_manual_change);
        recyclerBackground = view.findViewById(R.id.recycler_background);
        // Every row sends its clicks to this fragment's onClick, which tells the rows apart by
        // view id.
        layoutAutoStart.setOnClickListener(this);
        layoutAutoChange.setOnClickListener(this);
        layoutManualChange.setOnClickListener(this);
        layoutAutoUpdateShows.setOnClickListener(this);
        layoutAutoUpdateMovie.setOnClickListener(this);
        layoutAutoUpdateEpg.setOnClickListener(this);
        layoutAutoUpdateChannel.setOnClickListener(this);
        // Runs after the lookups above, because it sets the selected state on the update rows
        // found there.
        restoreUpdateToggles();
    }

    /**
     * Only ever selects a row. A false preference leaves the row in the unselected state it has
     * after a fresh inflate, so it depends on being called on a newly inflated view.
     */
    private void restoreUpdateToggles() {
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateChannel()) {
            layoutAutoUpdateChannel.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateEpg()) {
            layoutAutoUpdateEpg.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateMovie()) {
            layoutAutoUpdateMovie.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateShows()) {
            layoutAutoUpdateShows.setSelected(true);
        }
    }

    /**
     * Auto-start selection follows the stored auto-start preference.
     */
    private void refreshState() {
        if (MyApplication.getInstance().getPrefManager().isAutoStartEnabled()) {
            layoutAutoStart.setSelected(true);
        } else {
            layoutAutoStart.setSelected(false);
        }

        // The two background modes exclude each other. Auto hides the picker list and selects only
        // the auto row, while manual shows the list and selects only the manual row.
        if (MyApplication.getInstance().getPrefManager().isAutoChangeBackground()) {
            recyclerBackground.setVisibility(View.GONE);
            layoutAutoChange.setSelected(true);
            layoutManualChange.setSelected(false);
        } else {
            recyclerBackground.setVisibility(View.VISIBLE);
            layoutAutoChange.setSelected(false);
            layoutManualChange.setSelected(true);
        }

        // The saved remote config decides which background rows are shown. With no saved config,
        // both rows keep the visibility from the layout.
        RemoteConfigModel r = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();
        if (r != null) {
            if (r.isBackground_auto_change()) {
                layoutAutoChange.setVisibility(View.VISIBLE);
            } else {
                layoutAutoChange.setVisibility(View.GONE);
            }
            if (r.isBackground_mannual_change()) {
                layoutManualChange.setVisibility(View.VISIBLE);
            } else {
                layoutManualChange.setVisibility(View.GONE);
            }
        }
        // The config is fetched again here. If it or its image set is null, the list gets no
        // adapter but stays visible in manual mode, so manual mode with a null set shows an empty
        // list.
        if (MyApplication.getInstance().getPrefManager().getSavedRemoteConfig() != null) {
            Set<String> bimages =
                    MyApplication.getInstance().getPrefManager().getSavedRemoteConfig().getImageBackArray();
            if (bimages != null) {
                ArrayList<String> mList = new ArrayList<>();
                // Copies the set into a list so the adapter can address entries by position. Their
                // order is whatever the set's iteration order gives.
                mList.addAll(bimages);
                setupBackgroundList(mList);
            }
        }
    }

    private void setupBackgroundList(ArrayList<String> mList) {
        // An empty or null list hides the recycler even in manual mode. A later tap on the manual
        // row makes it visible again, still empty.
        if (mList != null && mList.size() > 0) {
            BackgroundAdapter adapter = new BackgroundAdapter(activity, mList, new BackgroundAdapter.OnBackgroundClickListener() {
                @Override
                public void onItemClick(BackgroundAdapter.ViewHolder viewHolder, int position, String link) {
                    // Keeps the link in the static AppConstants2.selectedBackground and also
                    // stores it through setBackgroundUrl, so it outlasts this screen.
                    AppConstants2.selectedBackground = link;
                    MyApplication.getInstance().getPrefManager().setBackgroundUrl(AppConstants2.selectedBackground);
                    // Loads into the host activity's image view, so the new background appears
                    // without leaving settings.
                    Glide.with(getFragmentActivity(SettingsGeneralFragment.this)).load(link).into(getFragmentActivity(SettingsGeneralFragment.this).argParam2.imageView);
                }

                // Only onItemClick acts. This callback does nothing.
                @Override
                public void onItemSelected(BackgroundAdapter.ViewHolder viewHolder, int position, String link, boolean select) {

                }
            });
            recyclerBackground.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            recyclerBackground.setAdapter(adapter);
        } else {
            recyclerBackground.setVisibility(View.GONE);
        }
    }

    /**
     * The values go into the arguments bundle rather than fields, so onCreate can read them back
     * when the fragment is re-created.
     */
    public static SettingsGeneralFragment newInstance(String param1, String param2) {
        SettingsGeneralFragment fragment = new SettingsGeneralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the outcome of the auto-start permission dialog. It stores the value, mirrors it on
     * the row, and shows a toast on refusal only while the fragment still has a context.
     */
    private void setAutoStartEnabled(boolean enabled) {
        MyApplication.getInstance().getPrefManager().setAutoStartEnabled(enabled);
        layoutAutoStart.setSelected(enabled);
        if (!enabled && getContext() != null) {
            Toast.makeText(getContext(), R.string.autostart_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_auto_start) {
            // Switching auto-start off takes effect at once. Switching it on waits for the dialog,
            // whose answer arrives in setAutoStartEnabled.
            if (MyApplication.getInstance().getPrefManager().isAutoStartEnabled()) {
                MyApplication.getInstance().getPrefManager().setAutoStartEnabled(false);
                layoutAutoStart.setSelected(false);
            } else {
                permissionRequester.showAutostartPermissionDialog(this::setAutoStartEnabled);
            }
        } else if (i == R.id.ll_auto_change) {
            // Same selection and visibility rules as refreshState, so both paths leave the rows in
            // the same state.
            MyApplication.getInstance().getPrefManager().setAutoChangeBackground(true);
            recyclerBackground.setVisibility(View.GONE);
            layoutAutoChange.setSelected(true);
            layoutManualChange.setSelected(false);
        } else if (i == R.id.ll_manual_change) {
            MyApplication.getInstance().getPrefManager().setAutoChangeBackground(false);
            recyclerBackground.setVisibility(View.VISIBLE);
            layoutAutoChange.setSelected(false);
            layoutManualChange.setSelected(true);
        } else if (i == R.id.ll_auto_updatechannel) {
            // The toggle reads the row's selected state, not the preference. The two match only
            // because bindViews restored the rows first and each branch updates both.
            if (layoutAutoUpdateChannel.isSelected()) {
                layoutAutoUpdateChannel.setSelected(false);
                MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(false);
            } else {
                layoutAutoUpdateChannel.setSelected(true);
                MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(true);
            }
        } else if (i == R.id.ll_auto_update_epg) {
            if (layoutAutoUpdateEpg.isSelected()) {
                layoutAutoUpdateEpg.setSelected(false);
                MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(false);
            } else {
                layoutAutoUpdateEpg.setSelected(true);
                MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(true);
            }
        } else if (i == R.id.ll_auto_update_movie) {
            if (layoutAutoUpdateMovie.isSelected()) {
                layoutAutoUpdateMovie.setSelected(false);
                MyApplication.getInstance().getPrefManager().setAutoUpdateMovie(false);
            } else {
                layoutAutoUpdateMovie.setSelected(true);
                MyApplication.getInstance().getPrefManager().setAutoUpdateMovie(true);
            }
        } else if (i == R.id.ll_auto_update_shows) {
            if (layoutAutoUpdateShows.isSelected()) {
                layoutAutoUpdateShows.setSelected(false);
                MyApplication.getInstance().getPrefManager().setAutoUpdateShows(false);
            } else {
                layoutAutoUpdateShows.setSelected(true);
                MyApplication.getInstance().getPrefManager().setAutoUpdateShows(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(view);
        refreshState();
        return view;
    }

    /**
     * Static accessor the anonymous adapter listener uses to reach the cached host activity.
     */
    public static SettingsFragmentActivity getFragmentActivity(SettingsGeneralFragment settingsGeneralFragment) {
        return settingsGeneralFragment.activity;
    }
}
