/*
 * Lists the external video players saved in the content repository and lets the user add one, by
 * scanning installed apps that can open video, or remove one through a popup. Two modes share one
 * grid: list mode (showPlayerList, which loads saved players) and add mode (showAddPlayer, which
 * queries the package manager). The addingMode and editMode flags decide where back and save lead.
 * The host SettingsFragmentActivity supplies connectionInfo, isFromPlayerSelection and a header
 * whose add and back buttons are wired here. Deleting a player also resets every per-content-type
 * player preference that named its package.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.PopupMenuAdapter;
import unnamed.ExternalPlayerAdapter;
import androidx.annotation.RequiresApi;
import unnamed.CommonMethods;
import unnamed.BackgroundTask;
import unnamed.DeviceInfoKt;

public class SettingAddExternalPlayerFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public ConnectionInfoModel connectionInfo;
    public ExternalPlayerAdapter playerAdapter;
    public SettingsFragmentActivity activity;
    public String mParam1;
    public String mParam2;
    public VerticalGridView playerGrid;
    public TextView noPlayerText;
    public ProgressBar progressBar;
    public LinearLayout noPlayerLayout;

    /**
     * True while the scanned list of installed players is shown; showAddPlayer sets it,
     * showPlayerList clears it, and both back handlers read it to decide whether back returns to
     * the saved list.
     */
    public boolean addingMode = false;

    /**
     * Holds the most recent options popup so opening another one first dismisses the old one,
     * leaving at most one on screen.
     */
    public PopupWindow popupWindow;

    /**
     * Copied from activity.isFromPlayerSelection in setupContent. When true the fragment opens
     * straight in add mode, back finishes the activity instead of returning to the list, and
     * saving a player finishes the activity.
     */
    public boolean editMode = false;

    /**
     * Needs activity to be set already, which onCreate does, because it attaches listeners to the
     * host's headerView buttons as well as to this fragment's own views.
     */
    private void bindViews(View view) {
        playerGrid = view.findViewById(R.id.recycler_external_player);
        noPlayerText = view.findViewById(R.id.text_no_player_found);
        progressBar = view.findViewById(R.id.progressBar);
        noPlayerLayout = view.findViewById(R.id.linear_no_external_player_added);
        noPlayerLayout.setOnClickListener(this);

        activity.headerView.addPlayerButton.setOnClickListener(view1 -> showAddPlayer());

        // Back from add mode goes to the saved list only when the screen was not opened for player
        // selection; in every other case the whole settings activity closes.
        activity.headerView.backButton.setOnClickListener(view1 -> {
            if (addingMode && !editMode) {
                showPlayerList();
            } else {
                activity.finish();
            }
        });
    }

    /**
     * When connectionInfo is null neither mode starts, so no task runs and the views keep their
     * inflated visibility.
     */
    private void setupContent() {
        connectionInfo = activity.connectionInfo;
        editMode = activity.isFromPlayerSelection;
        if (connectionInfo != null) {
            // Opened from player selection means the user is choosing a new player, so the saved
            // list is skipped.
            if(editMode){
                showAddPlayer();
            }else {
                showPlayerList();
            }
        }
    }

    /**
     * The two strings go into the fragment arguments and are read back into mParam1 and mParam2 in
     * onCreate, so they survive fragment recreation.
     */
    public static SettingAddExternalPlayerFragment newInstance(String param1, String param2) {
        SettingAddExternalPlayerFragment fragment = new SettingAddExternalPlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the empty-list layout is registered with this listener; tapping it switches to add
        // mode.
        if (v.getId() == R.id.linear_no_external_player_added) {
            showAddPlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any other activity. It must run before
        // onCreateView, since bindViews and setupContent dereference activity.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_add_external_player, container, false);
        // Views must be bound before setupContent, because the tasks it starts show and hide these
        // fields in onPreExecute.
        bindViews(view);
        setupContent();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "SettingAddExternalPlayer");
        return view;
    }

    /**
     * The result type is Void, so the loaded list travels from doInBackground to onPostExecute
     * through the players field and is then handed to displaySavedPlayers.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadSavedPlayersTask extends BackgroundTask<Void, Void> {
        public List<ExternalPlayerModel> players;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only the progress bar stays visible while loading; the grid and empty layout are
            // hidden until displaySavedPlayers decides which one to show.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            noPlayerLayout.setVisibility(View.GONE);
            playerGrid.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            progressBar.setVisibility(View.GONE);

            displaySavedPlayers(players);
        }

        @Override
        public Void doInBackground(Void... url) {
            players = ContentRepository.init(activity).getExternalPlayers();

            return null;
        }
    }

    /**
     * Builds the list of installable candidates in doInBackground and passes it to
     * displayAvailablePlayers; it also hides noPlayerText, which this mode uses as its empty
     * state.
     */
    @SuppressLint("StaticFieldLeak")
    public class ScanInstalledPlayersTask extends BackgroundTask<Void, Void> {
        public List<ExternalPlayerModel> players;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            noPlayerLayout.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            playerGrid.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            progressBar.setVisibility(View.GONE);

            displayAvailablePlayers(players);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public Void doInBackground(Void... url) {
            // Any exception is logged and swallowed, so onPostExecute still runs with whatever
            // entries were collected before the failure, possibly an empty list.
            try { queryInstalledPlayers(); } catch (Exception ee){ UtilMethods.logDebug("field1234_ee", String.valueOf(ee)); }

            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        public final void queryInstalledPlayers() {
            players = new ArrayList<>();

            final PackageManager pacMgr = activity.getPackageManager();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri videoUri = Uri.parse("file://");
            intent.setDataAndType(videoUri, "video/*");

            //get a list of installed apps that can open a video.
            List<ResolveInfo> applist = pacMgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
            for(int i=0; i<applist.size(); i++) {
                ResolveInfo app = applist.get(i);

                UtilMethods.logDebug("field1234_", String.valueOf(app.activityInfo.packageName));

                ExternalPlayerModel player = new ExternalPlayerModel();
                // The label comes from loadLabel, and only the package name identifies the player;
                // the activity name is not stored.
                player.setPlayer_name(app.loadLabel(pacMgr).toString());
                player.setPlayer_package_name(app.activityInfo.packageName);
                players.add(player);
            }
        }
    }

    /**
     * Selecting an entry saves it; the options and focus callbacks do nothing here. An empty or
     * null list shows noPlayerText, unlike displaySavedPlayers, which shows the clickable
     * noPlayerLayout.
     */
    public final void displayAvailablePlayers(final List<ExternalPlayerModel> players) {
        if (players != null && players.size() > 0) {
            playerGrid.setVisibility(View.VISIBLE);
            noPlayerText.setVisibility(View.GONE);
            noPlayerLayout.setVisibility(View.GONE);

            ExternalPlayerAdapter adapter = new ExternalPlayerAdapter(activity, players, new ExternalPlayerAdapter.OnItemActionListener() {
                @Override
                public void onItemOptions(ExternalPlayerAdapter.ViewHolder holder, int position) {

                }

                @Override
                public void onItemSelected(ExternalPlayerAdapter.ViewHolder holder, int position) {
                    saveExternalPlayer(players.get(position));
                }

                @Override
                public void onItemFocusChanged(ExternalPlayerAdapter.ViewHolder holder, int position, boolean hasFocus) {

                }
            });
            // On television the leanback grid is set to a single column; on other devices a
            // vertical LinearLayoutManager gives the same one-column layout.
            if (CommonMethods.isTelevision(activity)) {
                playerGrid.setNumColumns(1);
            } else {
                playerGrid.setLayoutManager(new LinearLayoutManager(activity));
            }
            playerGrid.setAdapter(adapter);
        } else {
            noPlayerLayout.setVisibility(View.GONE);
            playerGrid.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.VISIBLE);
            noPlayerText.requestFocus();
        }
    }

    /**
     * Mirrors the header back button. It returns true when it consumed the press by returning to
     * the saved list, and false otherwise, leaving the default back behaviour to the caller
     * instead of calling finish.
     */
    public boolean handleBackPress() {
        if (addingMode && !editMode) {
            showPlayerList();
            return true;
        }
        return false;
    }

    /**
     * The adapter is kept in playerAdapter. Its options action opens the remove/close popup for
     * that row, and plain selection does nothing. With no saved players the noPlayerLayout is
     * shown and focused, and its click leads to add mode.
     */
    public final void displaySavedPlayers(final List<ExternalPlayerModel> players) {
        if (players != null && players.size() > 0) {
            playerGrid.setVisibility(View.VISIBLE);
            noPlayerText.setVisibility(View.GONE);
            noPlayerLayout.setVisibility(View.GONE);

            playerAdapter = new ExternalPlayerAdapter(activity, players, new ExternalPlayerAdapter.OnItemActionListener() {
                @Override
                public void onItemOptions(ExternalPlayerAdapter.ViewHolder holder, int position) {
                    showPlayerPopup(holder.itemView, players, position);
                }

                @Override
                public void onItemSelected(ExternalPlayerAdapter.ViewHolder holder, int position) {

                }

                @Override
                public void onItemFocusChanged(ExternalPlayerAdapter.ViewHolder holder, int position, boolean hasFocus) {

                }
            });
            if (CommonMethods.isTelevision(activity)) {
                playerGrid.setNumColumns(1);
            } else {
                playerGrid.setLayoutManager(new LinearLayoutManager(activity));
            }
            playerGrid.setAdapter(playerAdapter);
        } else {
            noPlayerLayout.setVisibility(View.VISIBLE);
            playerGrid.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.GONE);
            noPlayerLayout.requestFocus();
        }
    }

    /**
     * Each call starts a new LoadSavedPlayersTask, so after a save or delete the grid is rebuilt
     * from the repository rather than edited in place.
     */
    public final void showPlayerList() {
        addingMode = false;

        activity.headerView.addPlayerButton.setVisibility(View.VISIBLE);
        activity.headerView.titleText.setText(activity.getString(R.string.settings_external_player));

        new LoadSavedPlayersTask().execute();
    }

    /**
     * Hides the add button because the scan list is itself the add screen; back handling relies on
     * addingMode being set here.
     */
    public final void showAddPlayer() {
        addingMode = true;

        activity.headerView.addPlayerButton.setVisibility(View.GONE);
        activity.headerView.titleText.setText(activity.getString(R.string.external_player_add_new_player));

        new ScanInstalledPlayersTask().execute();
    }

    /**
     * The position indexes the list snapshot that the adapter was built with. After the repository
     * delete and preference resets finish, onPostExecute reloads the list so the removed row
     * disappears.
     */
    @SuppressLint("StaticFieldLeak")
    public final void deletePlayer(final List<ExternalPlayerModel> players, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                showPlayerList();
            }

            @Override
            public Void doInBackground(Void... url) {
                // The model is captured before deletion so its package name can be compared
                // against each stored preference afterwards.
                final ExternalPlayerModel player = players.get(position);

                ContentRepository.init(activity).deleteExternalPlayer(players.get(position));

                // a removed player falls back to the default wherever it was chosen
                if (MyApplication.getInstance().getPrefManager().getLivePlayerPackage().equalsIgnoreCase(player.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setLivePlayerPackage(AppConstants.DEFAULT_PLAYER);
                }

                if (MyApplication.getInstance().getPrefManager().getMoviePlayerPackage().equalsIgnoreCase(player.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setMoviePlayerPackage(AppConstants.DEFAULT_PLAYER);
                }

                if (MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage().equalsIgnoreCase(player.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setSeriesPlayerPackage(AppConstants.DEFAULT_PLAYER);
                }

                if (MyApplication.getInstance().getPrefManager().getCatchupPlayerPackage().equalsIgnoreCase(player.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setCatchupPlayerPackage(AppConstants.DEFAULT_PLAYER);
                }

                if (MyApplication.getInstance().getPrefManager().getRecordingPlayerPackage().equalsIgnoreCase(player.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setRecordingPlayerPackage(AppConstants.DEFAULT_PLAYER);
                }

                if (MyApplication.getInstance().getPrefManager().getEpgPlayerPackage().equalsIgnoreCase(player.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setEpgPlayerPackage(AppConstants.DEFAULT_PLAYER);
                }

                if (MyApplication.getInstance().getPrefManager().getMultiScreenPlayerPackage().equalsIgnoreCase(player.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setMultiScreenPlayerPackage(AppConstants.DEFAULT_PLAYER);
                }

                return null;
            }

        }.execute();
    }

    /**
     * The chosen model is written to the repository. Afterwards a selection flow closes the
     * activity, and otherwise the saved list is reloaded so the new player appears.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveExternalPlayer(final ExternalPlayerModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if(editMode){
                    activity.finish();
                }else {
                    showPlayerList();
                }
            }

            @Override
            public Void doInBackground(Void... url) {
                ContentRepository.init(activity).saveExternalPlayer(model);

                return null;
            }

        }.execute();
    }

    /**
     * Builds a focusable popup of fixed dimension width containing a two-item menu, anchored below
     * the row view that asked for options.
     */
    public final void showPlayerPopup(final View anchor, final List<ExternalPlayerModel> players, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Inflating with a null parent means the popup layout carries no parent layout params; the
        // PopupWindow constructor supplies its size instead.
        final LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View popupLayout = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recycler = popupLayout.findViewById(R.id.recycler_popup);
        recycler.setLayoutManager(new LinearLayoutManager(activity));

        popupWindow = new PopupWindow(
                popupLayout,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        final List<String> options = new ArrayList<>();
        options.add(activity.getString(R.string.external_player_remove));
        options.add(activity.getString(R.string.popup_close));

        // The tapped item is recognised by comparing its text with the remove string. For example,
        // index 0 deletes the player at position, and index 1 only closes; the popup is dismissed
        // in both cases.
        final PopupMenuAdapter adapter = new PopupMenuAdapter(activity, options, (holder, index) -> {
            if(options.get(index).equals(activity.getString(R.string.external_player_remove))) {
                deletePlayer(players, position);
            }
            popupWindow.dismiss();
        });
        recycler.setAdapter(adapter);

        // popupWindow was just assigned, so in practice this check only prevents showing the popup
        // against a null anchor.
        if (popupWindow != null && anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }
}
