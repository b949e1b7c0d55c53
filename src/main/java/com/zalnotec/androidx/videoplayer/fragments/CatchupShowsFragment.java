/*
 * Lists the catch-up programmes of one category and plays the chosen one. newInstance packs the
 * category name and show list into the arguments, and onCreate reads them and casts the host to
 * CatchupActivity. onCreateView binds the views, gets the activity-scoped SharedViewModel and
 * calls displayShows with the passed list, so nothing is loaded here. A click calls playCatchup,
 * which turns the show's timestamps into a duration and a formatted start time. It then builds a
 * timeshift URL with buildCatchupUrl and sends it to the fixed external player,
 * VideoPlayerActivity, or the player chosen in preferences. The grid's selection listener keeps
 * selectedPosition, which lets onDpadUpKey move focus from the first row to the parent's back
 * button.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.CatchupShowsAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.CommonMethods;
import unnamed.ConnectionUtils;
import unnamed.SharedViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CatchupShowsFragment extends Fragment {
    /**
     * Argument keys that newInstance writes and onCreate reads.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_DATA_ARRAY = "dataArray";
    public static final String TAG = "CatchupShowsFragment";

    public VerticalGridView categoryGrid;
    /**
     * Cast in onCreate, so any host other than CatchupActivity throws ClassCastException.
     * playCatchup reads its connectionInfoModel.
     */
    public CatchupActivity activity;
    public String categoryName;
    public ProgressBar progressBar;
    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    public SharedViewModel viewModel;
    public TextView noDataText;
    public ArrayList<CatchupShowModel> shows;
    /**
     * Holds the adapter position last reported by the grid's selection listener. onDpadUpKey
     * checks it for row 0.
     */
    public int selectedPosition;

    /**
     * The show list travels as a parcelable list in the arguments, so each CatchupShowModel must
     * be Parcelable.
     */
    public static CatchupShowsFragment newInstance(String categoryName, ArrayList<CatchupShowModel> shows) {
        CatchupShowsFragment fragment = new CatchupShowsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, categoryName);
        args.putParcelableArrayList(ARG_DATA_ARRAY, shows);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, categoryName and shows stay null, and displayShows then shows
        // the no-channel message.
        activity = (CatchupActivity) getActivity();
        if (getArguments() != null) {
            categoryName = getArguments().getString(ARG_PARAM1);
            shows = getArguments().getParcelableArrayList(ARG_DATA_ARRAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_catchup_shows, container, false);
        bindViews(view);
        setupViewModel();
        displayShows(shows);
        return view;
    }

    private void setupViewModel() {
        // NewInstanceFactory builds SharedViewModel through its no-argument constructor. Scoping
        // to requireActivity means all fragments of the host share it.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        viewModel = ViewModelProviders.of(requireActivity(), factory)
                .get(SharedViewModel.class);
    }

    private void bindViews(View view) {
        categoryGrid = view.findViewById(R.id.recycler_category);
        noDataText = view.findViewById(R.id.text_no_data);
        progressBar = view.findViewById(R.id.progressBar);
    }

    public final void displayShows(final ArrayList<CatchupShowModel> data) {
        activity.runOnUiThread(new Runnable() {


            @Override
            public void run() {
                // Null or empty data hides the grid and shows the no-channel message.
                if (data != null && !data.isEmpty() && data.size() > 0) {
                    categoryGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    CatchupShowsAdapter adapter = new CatchupShowsAdapter(getHostActivity(), data, new CatchupShowsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(CatchupShowsAdapter.ChannelViewHolder_vod channelViewHolderVod, int position) {
                            // The click passes the show at that adapter position and the position
                            // itself. The position later goes to the player as catchUpPosition.
                            playCatchup(data.get(position), position);
                        }

                    });

                    categoryGrid.setOnChildViewHolderSelectedListener(
                            new OnChildViewHolderSelectedListener() {
                                @Override
                                public void onChildViewHolderSelected(
                                        RecyclerView parent,
                                        RecyclerView.ViewHolder child,
                                        int position,
                                        int subposition) {
                                    //handle item selected
                                    super.onChildViewHolderSelected(parent, child, position, subposition);
                                    // Selecting row 0 also focuses its item view, so the list
                                    // opens with the first show focused.
                                    if (position == 0) {
                                        CatchupShowsAdapter.ChannelViewHolder_vod channelViewHolderVod = (CatchupShowsAdapter.ChannelViewHolder_vod) child;
                                        channelViewHolderVod.itemView.requestFocus();
                                    }
                                    selectedPosition = position;
                                }
                            });

                    // On a TV device the leanback grid uses one column. Otherwise, or with no
                    // activity, a LinearLayoutManager replaces its layout.
                    if (activity != null && CommonMethods.isTelevision(activity)) {
                        categoryGrid.setNumColumns(1);
                    } else {
                        categoryGrid.setLayoutManager(new LinearLayoutManager(getHostActivity()));
                    }
                    categoryGrid.setAdapter(adapter);
                    // Selects the first row, so navigation starts at the top.
                    categoryGrid.setSelectedPosition(0);


                } else {
                    categoryGrid.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getActivity().getString(R.string.str_error_no_channel_found));
                    noDataText.requestFocus();
                }
            }
        });
    }

    /**
     * Up on the first show row moves focus to the back button of the parent
     * CatchupViewpagerFragment's header. When row 0 is selected the key is consumed (true) even if
     * the parent is of another type. Every other case returns false.
     */
    public boolean onDpadUpKey(int dpadType, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && dpadType == KeyEvent.KEYCODE_DPAD_UP) {
            if ((activity.getCurrentFocus() != null) && (activity.getCurrentFocus().getId() == R.id.frame_catchup_show_item)) {
                if (selectedPosition == 0) {
                    if (getParentFragment() instanceof CatchupViewpagerFragment) {
                        ((CatchupViewpagerFragment) getParentFragment()).headerView.backButton.requestFocus();
                    }
                    return true;
                }
            }
        }
        return false;
    }


    public final void playCatchup(CatchupShowModel catchupModel, int index) {
        // The catch-up player preference is read before any checks. It names either a built-in
        // player type or an external package.
        String playerType = MyApplication.getInstance().getPrefManager().getCatchupPlayer();

        if (catchupModel != null) {
            UtilMethods.logDebug("catchplay12_", String.valueOf(catchupModel));
            // Both timestamps are parsed from strings, and a non-numeric value throws
            // NumberFormatException here.
            long start_timestamp = Long.parseLong(catchupModel.getStart_timestamp());
            long stop_timestamp = Long.parseLong(catchupModel.getStop_timestamp());

            // A value of -1 in either timestamp skips playback without any message.
            if (start_timestamp != -1 && stop_timestamp != -1) {
                // The difference is treated as seconds and divided by 60. For example, start 1000
                // and stop 4600 give 3600 / 60 = 60 minutes. Integer division drops leftover
                // seconds, so 89 seconds gives 1.
                long durationInMinutes = (stop_timestamp - start_timestamp) / 60;
                // Reformats the start from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm", the form
                // that buildCatchupUrl places in the URL.
                String startTime = UtilMethods.formatDate(catchupModel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                UtilMethods.logDebug("catchplay12_duration", String.valueOf(durationInMinutes));
                UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));

                // Without a connection on the activity, no URL is built and nothing plays.
                if (activity.connectionInfoModel != null) {
                    String url = buildCatchupUrl(activity.connectionInfoModel, catchupModel, startTime, durationInMinutes);
                    // Only a URL containing "http" goes on to a player.
                    if (url.contains("http") || url.contains("https")) {
                        // If the fixed external player package is installed, it takes the stream
                        // and the preference is ignored.
                        if (CommonMethods.isPackageInstalled(activity, AppConstants2.EXTERNAL_PLAYER_PACKAGE)) {
                            launchExternalPlayer(url, AppConstants2.EXTERNAL_PLAYER_PACKAGE);
                        } else {
                            // The three built-in player types, and any value that is not an
                            // installed package, open VideoPlayerActivity. An installed package
                            // gets the stream as the external player.
                            if (!CommonMethods.isExternalPlayer(activity, playerType)) {
                                PlayerModel model = new PlayerModel();
                                model.setMedia_name(catchupModel.getProgramTitle());
                                model.setMedia_url(url);
                                model.setWhat(playerType);

                                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                                intent.putExtra("player_model", model);
                                intent.putExtra("whatfrom", "catchup");
                                Bundle bundle = new Bundle();
                                // The connection is serialised to JSON with Gson and placed in a
                                // nested Bundle under "bundledata", not as a direct extra.
                                bundle.putString("connectionInfoModel1", new Gson().toJson(activity.connectionInfoModel));
                                intent.putExtra("bundledata", bundle);
                                intent.putExtra("Stream_ids", catchupModel.getStream_id());
                                // The adapter index and stream id go along with the intent,
                                // together with "catchup" as the source marker.
                                intent.putExtra("catchUpPosition", index);
                                activity.startActivity(intent);
                            } else {
                                launchExternalPlayer(url, playerType);
                            }
                        }
                    }
                }

            }
        }
    }

    // The preference chooses between the timeshift.php query form and the path form of the URL.
    public static String buildCatchupUrl(ConnectionInfoModel connectionInfoModel, String streamId, String startTime,
            long duration) {
        // In code mode the base URL is the livetv URL parsed from the codelogindata JSON, and the
        // credentials come from FetchDataActivity. Otherwise the base is the "catch_up" server URL
        // and the connection's own username and password are used. For example, the path form with
        // user u, password p, 60 minutes and stream 42 gives base/timeshift/u/p/60/start/42.ts.
        if (MyApplication.getInstance().getPrefManager().isTimeshiftPhpEnabled()) {
            // Parses codelogindata with Gson on every call. The server info and livetv entries
            // must be present.
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                return new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class)
                        .getServerInfo().getLivetv().getUrl() + "/streaming/timeshift.php?username="
                        + FetchDataActivity.getAccountUsername(false, connectionInfoModel) + "&password="
                        + FetchDataActivity.resolveLivePassword(false, connectionInfoModel) + "&stream=" + streamId + "&start="
                        + startTime + "&duration=" + duration;
            }
            return ConnectionUtils.getServerUrl(connectionInfoModel, "catch_up") + "/streaming/timeshift.php?username="
                    + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream="
                    + streamId + "&start=" + startTime + "&duration=" + duration;
        }
        // The path form puts duration before start time and ends with the stream id plus ".ts".
        if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
            return new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class).getServerInfo()
                    .getLivetv().getUrl() + "/timeshift/" + FetchDataActivity.getAccountUsername(false, connectionInfoModel)
                    + "/" + FetchDataActivity.resolveLivePassword(false, connectionInfoModel) + "/" + duration + "/" + startTime
                    + "/" + streamId + ".ts";
        }
        return ConnectionUtils.getServerUrl(connectionInfoModel, "catch_up") + "/timeshift/" + connectionInfoModel.getUsername() + "/"
                + connectionInfoModel.getPassword() + "/" + duration + "/" + startTime + "/" + streamId + ".ts";
    }

    /**
     * Builds the same four URL forms as the overload above, but takes the stream id from
     * catchupModel.getStream_id(). playCatchup calls this version.
     */
    public static String buildCatchupUrl(ConnectionInfoModel connectionInfoModel, CatchupShowModel catchupModel,
            String startTime, long duration) {
        if (MyApplication.getInstance().getPrefManager().isTimeshiftPhpEnabled()) {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                return new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class)
                        .getServerInfo().getLivetv().getUrl() + "/streaming/timeshift.php?username="
                        + FetchDataActivity.getAccountUsername(false, connectionInfoModel) + "&password="
                        + FetchDataActivity.resolveLivePassword(false, connectionInfoModel) + "&stream="
                        + catchupModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
            }
            return ConnectionUtils.getServerUrl(connectionInfoModel, "catch_up") + "/streaming/timeshift.php?username="
                    + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream="
                    + catchupModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
        }
        if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
            return new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class).getServerInfo()
                    .getLivetv().getUrl() + "/timeshift/" + FetchDataActivity.getAccountUsername(false, connectionInfoModel)
                    + "/" + FetchDataActivity.resolveLivePassword(false, connectionInfoModel) + "/" + duration + "/" + startTime
                    + "/" + catchupModel.getStream_id() + ".ts";
        }
        return ConnectionUtils.getServerUrl(connectionInfoModel, "catch_up") + "/timeshift/" + connectionInfoModel.getUsername() + "/"
                + connectionInfoModel.getPassword() + "/" + duration + "/" + startTime + "/"
                + catchupModel.getStream_id() + ".ts";
    }

    /**
     * A null URL is ignored. Otherwise the URL and package name are passed to
     * CommonMethods.openInExternalPlayer with the activity.
     */
    public final void launchExternalPlayer(String url, String packageName) {
        if (url != null) {
            CommonMethods.openInExternalPlayer(activity, packageName, url);
        }
    }

    private CatchupActivity getHostActivity() {
        return activity;
    }

}
