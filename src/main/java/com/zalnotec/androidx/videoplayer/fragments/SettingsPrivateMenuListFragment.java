/*
 * Shows a grid of extra apps from the repository's private menu and launches, downloads or opens
 * the one tapped. onCreateView binds the grid, progress bar and error text, then starts
 * LoadMenuTask. The task hides the grid and error, shows the progress bar, reads the menu in the
 * background and passes the result to showMenuItems. showMenuItems either fills a six-column grid
 * or shows the error text when the list is null or empty. A tap tries the package's launch intent
 * first; if that fails, a device feature check chooses between an ApkDownloader download and a
 * view intent for the app URL.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.ApkDownloader;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import unnamed.PrivateMenuAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingsPrivateMenuListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsPrivateMenuListFragment extends Fragment {
    /**
     * Bundle keys for the two factory parameters; onCreate copies their values into param1Value
     * and param2Value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    // TODO: Rename and change types of parameters
    public String param1Value;
    public String param2Value;
    /**
     * Leanback grid holding the menu; it is hidden while loading and whenever there is nothing to
     * show.
     */
    public VerticalGridView appGrid;
    public TextView errorText;
    public ProgressBar progressBar;
    public SettingsFragmentActivity activity;
    /**
     * System feature name passed to hasSystemFeature to decide whether a failed launch downloads
     * the app URL instead of opening it with a view intent.
     */
    public static final String FIRE_TV_FEATURE = "amazon.hardware.fire_tv";
    /**
     * The downloader most recently created by startDownload, kept so that
     * onRequestPermissionsResult can pass results to it; it is null until the first download.
     */
    public ApkDownloader downloadTask;

    public SettingsPrivateMenuListFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingsPrivateMenuListFragment.
     */
    public static SettingsPrivateMenuListFragment newInstance(String param1, String param2) {
        SettingsPrivateMenuListFragment fragment = new SettingsPrivateMenuListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call replaces downloadTask with a new ApkDownloader for url, and its cancel callback
     * does nothing.
     */
    private void startDownload(String url) {
        downloadTask = new ApkDownloader(
                activity,
                url,
                null,
                0,
                new DialogCallbacks.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                },
                false
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity or this cast throws; activity supplies the
        // Context for the repository, adapter, package manager and intents.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_private_menu, container, false);
        bindViews(view);
        loadMenuItems();
        // Only logs whether any app can handle a web view intent; the menu does not depend on the
        // result.
        UtilMethods.log("isBrowser_Available", String.valueOf(isBrowserAvailable()));

        return view;
    }

    private void bindViews(View v) {
        appGrid = v.findViewById(R.id.recycler_app_list);
        progressBar = v.findViewById(R.id.progressBar);
        errorText = v.findViewById(R.id.text_error);

    }

    private void loadMenuItems() {
        // A new task is created on each call; its onPreExecute relies on the views bound just
        // before.
        new LoadMenuTask().execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only after a download has been started; before that only the
        // superclass sees them.
        if (downloadTask != null) {
            downloadTask.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final boolean isBrowserAvailable() {
        // The intent carries only the https scheme, so resolveActivity matches any activity
        // registered to view such links, and a null ComponentName means none matched.
        Uri webUri = Uri.parse("https://");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, webUri);
        ComponentName componentName = browserIntent.resolveActivity(activity.getPackageManager());

        return componentName != null;
    }

    private void showMenuItems(final List<PrivateMenuModel> menuItems) {

        // A null list and an empty list both take the else branch; errorText was hidden in
        // onPreExecute, so it stays hidden when the grid is shown.
        if (menuItems != null && menuItems.size() > 0) {
            appGrid.setVisibility(View.VISIBLE);
            PrivateMenuAdapter menuAdapter = new PrivateMenuAdapter(activity, menuItems,
                    new PrivateMenuAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(PrivateMenuAdapter.ViewHolder viewHolder, int i) {
                            // menuItems is the same list given to the adapter, so position i maps
                            // directly to its item.
                            PrivateMenuModel appModel = menuItems.get(i);
                            try {
                                // getLaunchIntentForPackage returns null for a package that is
                                // missing or has no launch activity, and startActivity then fails,
                                // so the catch below also handles apps that are not installed.
                                Intent startIntent = activity.getPackageManager().getLaunchIntentForPackage(appModel.getAddition_app_pkg());
                                activity.startActivity(startIntent);
                            } catch (Exception e) {
                                // On a device that reports FIRE_TV_FEATURE, the app URL is passed
                                // to the downloader; on other devices it is opened with a view
                                // intent.
                                if (activity.getPackageManager().hasSystemFeature(FIRE_TV_FEATURE)) {
                                    startDownload(appModel.getAddition_app_url());
                                } else {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(appModel.getAddition_app_url())); //should open browser if can
                                        // If no activity can handle the URL, the exception is
                                        // dropped and the tap has no visible effect.
                                        activity.startActivity(intent);
                                    } catch (Exception e1) {
                                    }
                                }
                            }
                        }

                        @Override
                        public void onItemLongClick(PrivateMenuAdapter.ViewHolder viewHolder, int i) {

                        }
                    });
            // On a television the leanback grid's own column setting is used; elsewhere a
            // GridLayoutManager with six spans is installed, so both paths show six columns.
            if (CommonMethods.isTelevision(activity)) {
                appGrid.setNumColumns(6);
            } else {
                appGrid.setLayoutManager(new GridLayoutManager(activity, 6));
            }

            appGrid.setAdapter(menuAdapter);
        } else {
            appGrid.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Being an inner class gives the task's callbacks access to the fragment's views and activity;
     * privateMenuModels carries the result from doInBackground to onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMenuTask extends BackgroundTask<Void, Void> {

        public List<PrivateMenuModel> privateMenuModels;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            appGrid.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @RequiresApi(api = 26)
        @Override
        public Void doInBackground(Void... voids) {
            // Only the data read runs here; every view change stays in onPreExecute and
            // onPostExecute.
            privateMenuModels = ContentRepository.init(activity).getPrivateMenus();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress bar is hidden before showMenuItems chooses between the grid and the
            // error text.
            progressBar.setVisibility(View.GONE);
            showMenuItems(privateMenuModels);
        }
    }
}
