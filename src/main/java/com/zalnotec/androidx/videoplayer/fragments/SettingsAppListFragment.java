/*
 * Shows a settings grid of every app that has a launcher activity, and lets the user open one by
 * selecting it. onCreateView binds the grid and progress bar, then starts LoadAppsTask. That
 * task's onPreExecute hides the grid behind a focused progress bar, doInBackground builds the app
 * list, and onPostExecute hides the bar and passes the list to showApps through the static
 * accessors. showApps builds the adapter, picks the column layout and tracks the selected
 * position. handleKeyDown reads that position so the host activity can send D-pad focus back to
 * its header from the first grid row.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.RequiresApi;
import unnamed.CommonMethods;
import unnamed.ChildSelectionCallback;
import unnamed.ExternalPlayerAdapter;
import unnamed.BackgroundTask;
import unnamed.AppListAdapter;

public class SettingsAppListFragment extends Fragment {
    /**
     * Column count for the television grid; handleKeyDown also uses it as the size of the first
     * row.
     */
    public static final int TV_COLUMN_COUNT = 6;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String param1Value;
    public String param2Value;
    public SettingsFragmentActivity activity;
    public VerticalGridView appGrid;
    public ProgressBar progressBar;
    public AppListAdapter appListAdapter;
    /**
     * Index of the grid child that was last selected; showApps keeps it updated and handleKeyDown
     * reads it.
     */
    public int selectedPosition = 0;

    public SettingsAppListFragment() {
    }

    public static SettingsAppListFragment newInstance(String param1, String param2) {
        SettingsAppListFragment fragment = new SettingsAppListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These static accessors let the inner LoadAppsTask reach the enclosing fragment's fields and
     * showApps.
     */
    public static ProgressBar getProgressBar(SettingsAppListFragment fragment) {
        return fragment.progressBar;
    }

    public static void setSelectedPosition(SettingsAppListFragment fragment, int position) {
        fragment.selectedPosition = position;
    }

    public static VerticalGridView getAppGrid(SettingsAppListFragment fragment) {
        return fragment.appGrid;
    }

    public static SettingsFragmentActivity getHostActivity(SettingsAppListFragment fragment) {
        return fragment.activity;
    }

    public static void populateApps(SettingsAppListFragment fragment, List list) {
        fragment.showApps(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here, because handleKeyDown, showApps and the task all use this host
        // activity directly.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_settings_app_list,
                container, false);
        bindViews(layout);
        // Loading starts only after bindViews, since the task's onPreExecute uses appGrid and
        // progressBar at once.
        loadApps();
        return layout;
    }

    private void loadApps() {
        new LoadAppsTask().execute();
    }

    private void bindViews(View view) {
        appGrid = view.findViewById(R.id.recycler_app_list);
        progressBar = view.findViewById(R.id.progressBar);
    }

    // Moves focus back to the header when pressing up while in the first grid row.
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Example: with selection at position 4, pressing up while the grid parent has focus moves
        // focus to the header and returns true; at position 8 it returns false and the grid moves
        // up a row.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.parent_app_list) {
                    if (selectedPosition < TV_COLUMN_COUNT) {
                        activity.headerView.focusView.requestFocus();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tests the FLAG_SYSTEM bit of the flags bitmask, so it is true for packages installed as part
     * of the system image.
     */
    public final boolean isSystemApp(ApplicationInfo pkgInfo) {
        return (pkgInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    private void showApps(final List<ExternalPlayerModel> apps) {
        // A null list (the query threw before creating it) or an empty one leaves the grid hidden
        // and sets no adapter.
        if (apps == null || apps.size() <= 0) {
            appGrid.setVisibility(View.GONE);
            return;
        }
        appGrid.setVisibility(View.VISIBLE);
        ExternalPlayerAdapter adapter = new ExternalPlayerAdapter(activity, apps, new ExternalPlayerAdapter.OnItemActionListener() {
            @Override
            public void onItemSelected(ExternalPlayerAdapter.ViewHolder viewHolder, int position) {
                ExternalPlayerModel externalPlayerModel = apps.get(position);
                // getLaunchIntentForPackage returns null for a package without a launchable
                // activity, and then the selection does nothing.
                Intent LaunchIntent = getHostActivity(SettingsAppListFragment.this).getPackageManager().getLaunchIntentForPackage(externalPlayerModel.getPlayer_package_name());
                if (LaunchIntent != null) {
                    getHostActivity(SettingsAppListFragment.this).startActivity(LaunchIntent);
                }
            }

            @Override
            public void onItemOptions(ExternalPlayerAdapter.ViewHolder viewHolder, int position) {

            }
        });
        // Television devices get six columns through the leanback grid; other devices get a
        // GridLayoutManager with five spans.
        if (CommonMethods.isTelevision(activity)) {
            appGrid.setNumColumns(TV_COLUMN_COUNT);
        } else {
            appGrid.setLayoutManager(new GridLayoutManager(activity, TV_COLUMN_COUNT - 1));
        }
        appGrid.setAdapter(adapter);
        appGrid.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
            @Override
            public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildSelected(parent, child, position, subposition);
                // Keeps selectedPosition in step with focus moves, so handleKeyDown can tell
                // whether the selection is in the first row.
                selectedPosition = position;
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadAppsTask extends BackgroundTask<Void, Void> {
        public List<ExternalPlayerModel> apps;

        /**
         * Runs on the background thread and fills apps. A package with several launcher activities
         * adds one entry for each ResolveInfo.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        private void queryLaunchableApps() {
            apps = new ArrayList<>();
            PackageManager pm = getHostActivity(SettingsAppListFragment.this).getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> ril = pm.queryIntentActivities(intent, 0);
            // Sorts by the label the package manager resolves for each entry, so the grid is
            // alphabetical by display name.
            Collections.sort(ril, new ResolveInfo.DisplayNameComparator(pm));
            for (int iCnt = 0; iCnt < ril.size(); iCnt++) {
                ResolveInfo ri = ril.get(iCnt);
                UtilMethods.logMessage("field1234_", String.valueOf(ri.activityInfo.packageName));
                ExternalPlayerModel externalPlayerModel = new ExternalPlayerModel();
                externalPlayerModel.setPlayer_name(ri.loadLabel(pm).toString());
                externalPlayerModel.setPlayer_package_name(ri.activityInfo.packageName);
                apps.add(externalPlayerModel);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getAppGrid(SettingsAppListFragment.this).setVisibility(View.GONE);
            getProgressBar(SettingsAppListFragment.this).setVisibility(View.VISIBLE);
            // Focus moves to the progress bar so it does not stay on the grid that was just
            // hidden.
            getProgressBar(SettingsAppListFragment.this).requestFocus();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getProgressBar(SettingsAppListFragment.this).setVisibility(View.GONE);
            populateApps(SettingsAppListFragment.this, apps);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public Void doInBackground(Void... voids) {
            try {
                queryLaunchableApps();
            } catch (Exception e) {
                UtilMethods.logMessage("field1234_ee", String.valueOf(e));
            }
            return null;
        }
    }
}
