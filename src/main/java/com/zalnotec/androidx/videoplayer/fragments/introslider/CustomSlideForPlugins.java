/*
 * An intro-screen slide that lists enabled plugins from ContentRepository and lets the user act on
 * each one. onCreateView inflates the layout, wires the views and the next button, then starts the
 * plugin query; when the query finishes, the adapter is built and attached. Tapping a row calls
 * the uninstall listener if the plugin's package is installed. Otherwise it calls the install
 * listener with a type code chosen by which download links are non-empty. Actions go back to the
 * host through the three listeners passed to the constructor.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import androidx.annotation.Nullable;
import unnamed.PluginsAdapter;

public class CustomSlideForPlugins extends SlideFragment {

    public static final String TAG = "CustomSlideForPlugins";
    public Context context;
    /**
     * Starts empty and is replaced by the background query. The click handler reads positions from
     * this field, so it is assumed to hold the same list the adapter was built with.
     */
    public List<PluginsModel> pluginsList = new ArrayList<>();
    public PluginsAdapter adapter;
    public RecyclerView pluginsRecyclerView;
    public ImageView nextButton;
    public ParallaxLinearLayout parallaxLayout;
    public OnNextListener nextListener;
    public UninstallListener uninstallListener;
    public OpenAppInstallListener openAppInstallListener;
    public LinearLayoutManager layoutManager;

    /**
     * The next and uninstall listeners are null-checked before use. The install listener is called
     * without a check.
     */
    public CustomSlideForPlugins(OnNextListener adapterInterface, OpenAppInstallListener reqesttoopenappinstallpkg, UninstallListener reqesttoUninstallpkg) {
        this.nextListener = adapterInterface;
        this.openAppInstallListener = reqesttoopenappinstallpkg;
        this.uninstallListener = reqesttoUninstallpkg;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPlugins(){
        // The query runs in doInBackground, and setupAdapter is only reached from onPostExecute,
        // after pluginsList has been replaced.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                pluginsList = ContentRepository.init(getContext()).getEnabledPlugins();
                new StringBuilder().append("doInBackground: pluginsModelArrayList:").append(pluginsList.size());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Relies on pluginsRecyclerView and layoutManager already being set, which holds
                // because onCreateView calls initViews before loadPlugins.
                setupAdapter();

            }
        }.execute();
    }

    /**
     * Each call creates a new adapter over the current pluginsList and attaches it together with
     * the layout manager.
     */
    private void setupAdapter(){
        adapter = new PluginsAdapter(context, pluginsList, new PluginsAdapter.PluginClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int pos) {
                // The position is used directly as an index into pluginsList.
                PluginsModel pluginsModel = pluginsList.get(pos);
                String pkg = pluginsModel.getPkg_name();
                if(getContext() != null) {
                    // Installed packages go to uninstall. Any other package goes to the install
                    // branch, whose type code is 2 when both links are non-empty, 1 when only the
                    // APK link is, and 3 when only the Play Store link is, checked in that order.
                    if (CommonMethods.isPackageInstalled(context, pkg)) {

                        // UNINSTALL
                        if(uninstallListener != null){
                            uninstallListener.onUninstall(pkg);
                        }

                    } else if (!CommonMethods.isPackageInstalled(context, pkg)) {
                        // INSTALL
                        if (pkg != null && !pkg.equals("") && !pluginsModel.getApk_url().equals("") && !pluginsModel.getPlaystore_url().equals("")) {
                            // both an APK link and a Play Store link are available
                            openAppInstallListener.onOpenAppInstall(2, pkg, pluginsModel.getApk_url());
                        } else if (pkg != null && !pkg.equals("") && !pluginsModel.getApk_url().equals("")) {
                            // the Play Store link is blank, only the APK link is available
                            openAppInstallListener.onOpenAppInstall(1, pkg, pluginsModel.getApk_url());
                        } else if (pkg != null && !pkg.equals("") && !pluginsModel.getPlaystore_url().equals("")) {
                            // the APK link is blank, only the Play Store link is available
                            openAppInstallListener.onOpenAppInstall(3, pkg, pluginsModel.getApk_url());
                        } else {
                            // Reached when the package name is null or empty, or when both the APK
                            // and Play Store links are empty.
                            Toast.makeText(context, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });
        pluginsRecyclerView.setAdapter(adapter);
        pluginsRecyclerView.setLayoutManager(layoutManager);
        // Asks the freshly attached adapter to bind all rows from the loaded list.
        adapter.notifyDataSetChanged();
    }

    private void initViews(View view) {
        pluginsRecyclerView = view.findViewById(com.loottvpurple.main.purple.R.id.rv_plugin);
        nextButton = view.findViewById(com.loottvpurple.main.purple.R.id.button_next);
        // Forces the next button visible regardless of its visibility in the layout.
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nextListener != null) {
                    nextListener.onNextClicked();
                }
            }
        });
        // Created here but only attached to the list inside setupAdapter, once plugins are loaded.
        layoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    public int getBackgroundColor() {
        // The background and button colours use the same colour resource.
        return com.loottvpurple.main.purple.R.color.selected_color;
    }

    @Override
    public int getButtonsColor() {
        return com.loottvpurple.main.purple.R.color.selected_color;
    }

    @Override
    public boolean isNextEnabled() {
        // Returns true unconditionally, so moving past this slide never depends on plugin state.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.loottvpurple.main.purple.R.layout.fragment_custom_forplugins, container, false);
        // Cached here because the click handler uses this field for package checks and the error
        // toast.
        context = getContext();
        initViews(view);

        loadPlugins();

        // The background is applied after the plugin query has already been started, since
        // loadPlugins is called above.
        parallaxLayout = view.findViewById(com.fof.android.vlcplayer.R.id.layout);
        parallaxLayout.setBackgroundResource(com.loottvpurple.main.purple.R.drawable.app_bg);
        return view;
    }

    public interface OnNextListener {
        void onNextClicked();
    }

    public interface UninstallListener {
        void onUninstall(String pkg);
    }

    public interface OpenAppInstallListener {
        void onOpenAppInstall(int type, String pkg, String APKUrl);
    }

}
