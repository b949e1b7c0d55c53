/*
 * Lists the enabled plugins in a vertical RecyclerView and turns a tap on one into an install or
 * uninstall request for the host. newInstance stores both listeners and a pending plugin name in
 * static fields, so every instance shares them and each later newInstance call replaces them. When
 * the view is created, bindViews finds the list and builds a layout manager. loadPlugins then
 * reads the plugins off the main thread and calls setupAdapter when it finishes. A click checks
 * whether the plugin's package is installed and picks a request type from which of its URLs are
 * non-empty.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DataCallback;
import unnamed.PluginsAdapter;

public class SettingsPluginFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsPluginFragment";
    public static final String ARG_TAG = "req_tag";
    /**
     * Static, so it outlives any one fragment instance and is read through getInstallListener at
     * click time; it stays null unless assigned, for example by newInstance.
     */
    public static OnInstallRequestListener installListener;
    public static OnUninstallRequestListener uninstallListener;
    public static DataCallback fragmentHelper;
    /**
     * A non-null, non-empty name makes setupAdapter show an install toast each time the list is
     * built.
     */
    public static String pendingPluginName;
    public PluginsAdapter adapter;
    /**
     * Starts empty and is replaced by the repository result in the background task; the click
     * handler indexes this same list, so it has to be the list the adapter received.
     */
    public List<PluginsModel> pluginsList = new ArrayList<>();
    public String requestTag;
    public SettingsFragmentActivity activity;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public SettingsPluginFragment() {

    }

    /**
     * Only the tag goes into the arguments Bundle, which the framework restores when the fragment
     * is recreated; the listeners and name go into static fields instead.
     */
    public static SettingsPluginFragment newInstance(String tag, OnInstallRequestListener onInstallRequestListener, OnUninstallRequestListener onUninstallRequestListener, String str) {
        SettingsPluginFragment fragment = new SettingsPluginFragment();
        installListener = onInstallRequestListener;
        uninstallListener = onUninstallRequestListener;
        pendingPluginName = str;
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    public static OnInstallRequestListener getInstallListener() {
        return SettingsPluginFragment.installListener;
    }

    public static OnUninstallRequestListener getUninstallListener() {
        return SettingsPluginFragment.uninstallListener;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity or this cast throws; activity is the Context
        // for the repository, the toasts and the adapter.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plugins, container, false);
        bindViews(view);
        // Loading starts after bindViews so that recyclerView already exists when setupAdapter
        // later runs.
        loadPlugins();
        return view;
    }

    private void bindViews(View v) {
        recyclerView = v.findViewById(R.id.rv_plugin);
        // The layout manager is created here but attached only in setupAdapter, together with the
        // adapter.
        layoutManager = new LinearLayoutManager(activity);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPlugins() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs after the background read, so the adapter is built from the filled
                // pluginsList.
                setupAdapter();
            }

            @Override
            public Void doInBackground(Void... voids) {
                pluginsList = ContentRepository.init(activity).getEnabledPlugins();
                StringBuilder sb = new StringBuilder();
                sb.append("doInBackground: pluginsModelArrayList:");
                sb.append(pluginsList.size());
                return null;
            }
        }.execute();
    }

    public final void setupAdapter() {
        String str = pendingPluginName;
        if (str != null && !str.equals("")) {
            Toast.makeText(activity, "Please install " + pendingPluginName, Toast.LENGTH_SHORT).show();
        }
        adapter = new PluginsAdapter(activity, pluginsList, new PluginsAdapter.PluginClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
                PluginsModel pluginsModel = pluginsList.get(i);
                String pkg_name = pluginsModel.getPkg_name();
                // Nothing happens once the fragment is no longer attached to a context.
                if (getContext() != null) {
                    // An installed package is offered for uninstall; a null uninstall listener
                    // drops the request silently.
                    if (CommonMethods.isPackageInstalled(activity, pkg_name)) {
                        if (SettingsPluginFragment.getUninstallListener() != null) {
                            SettingsPluginFragment.getUninstallListener().onUninstallRequested(pkg_name);
                        }
                    } else if (!CommonMethods.isPackageInstalled(activity, pkg_name)) {
                        // Request type: 2 = APK and Play Store URLs, 1 = APK URL only, 3 = Play Store URL only
                        if ((pkg_name == null || pkg_name.equals("")) ||
                                pluginsModel.getApk_url().equals("") ||
                                pluginsModel.getPlaystore_url().equals("")) {

                            // Reached when the package name or at least one URL is empty. For
                            // example, a package name with an empty APK URL and a set Play Store
                            // URL gives type 3. A package name with a set APK URL and an empty
                            // Play Store URL gives type 1. An empty package name, or two empty
                            // URLs, shows the error toast.
                            if ((pkg_name == null || pkg_name.equals("")) ||
                                    pluginsModel.getApk_url().equals("")) {

                                if ((pkg_name == null || pkg_name.equals("")) ||
                                        pluginsModel.getPlaystore_url().equals("")) {
                                    Toast.makeText(activity, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                                } else if (SettingsPluginFragment.getInstallListener() != null) {
                                    SettingsPluginFragment.getInstallListener().onInstallRequested(3, pkg_name, pluginsModel.getApk_url());
                                }
                            } else if (SettingsPluginFragment.getInstallListener() != null) {
                                SettingsPluginFragment.getInstallListener().onInstallRequested(1, pkg_name, pluginsModel.getApk_url());
                            }
                        } else if (SettingsPluginFragment.getInstallListener() != null) {
                            // The package name and both URLs are non-empty here.
                            SettingsPluginFragment.getInstallListener().onInstallRequested(2, pkg_name, pluginsModel.getApk_url());
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int i) {
            }
        });
        // Because both are attached here, the list has no adapter or layout manager until loading
        // completes.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    public interface OnInstallRequestListener {
        void onInstallRequested(int type, String packageName, String pluginUrl);
    }

    public interface OnUninstallRequestListener {
        void onUninstallRequested(String packageName);
    }
}
