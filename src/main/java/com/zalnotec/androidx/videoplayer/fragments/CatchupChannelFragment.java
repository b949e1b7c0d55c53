/*
 * Shows the channels of one group on the catch-up screen. It loads them from ContentRepository off
 * the main thread and shows them in a single-column or linear list. newInstance puts the
 * connection and group name in the arguments and keeps the selection listener in a static field.
 * onCreate reads the arguments back, and onCreateView binds the views, fills the header and starts
 * LoadChannelsTask, whose result goes to showChannels. The static listener decides both which
 * repository query runs and what a click does. The row index kept by the grid listener lets
 * onDpadUpKey send focus to the header.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.List;

import unnamed.BackgroundTask;
import unnamed.ChannelAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;

public class CatchupChannelFragment extends Fragment {

    /**
     * newInstance stores the connection and group name under these keys, and onCreate reads them
     * back with the same keys.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Because the field is static, every instance shares it and each newInstance call replaces it.
     * When it is null, the task queries getLiveWithEpgByStream and a click opens CatchupActivity
     * instead of calling back.
     */
    public static DialogCallbacks.ChannelSelectListener channelListener;
    public Activity activity;
    public ConnectionInfoModel connectionInfo;
    public String groupName;
    public VerticalGridView channelGrid;
    public TextView noDataText;
    public ProgressBar progressBar;
    public PageHeaderView headerView;
    /**
     * Holds the adapter position last reported by the grid's selection listener. onDpadUpKey
     * compares it with 0.
     */
    public int selectedPosition;

    /**
     * Only the connection and group name go into the arguments Bundle. The listener is held only
     * in the static field, so it is not part of the saved arguments.
     */
    public static CatchupChannelFragment newInstance(ConnectionInfoModel connectionInfoModel, String currentSelectedGroupName, DialogCallbacks.ChannelSelectListener listener) {
        CatchupChannelFragment fragment = new CatchupChannelFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, connectionInfoModel);
        args.putString(ARG_PARAM2, currentSelectedGroupName);
        fragment.setArguments(args);
        channelListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Without arguments both fields stay null, and loadChannels then sets up the header but
        // skips the query.
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(ARG_PARAM1);
            groupName = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catchup_channel, container, false);
        // Views must be bound before loadChannels, because bindHeader and the task callbacks use
        // headerView, progressBar and the grid.
        bindViews(view);
        loadChannels();
        return view;
    }

    private void loadChannels() {
        bindHeader();
        // The task reads connectionInfo.getUid() and groupName, so it runs only when both are
        // present.
        if (connectionInfo != null && groupName != null) {
            new LoadChannelsTask().execute();
        }
    }

    /**
     * Consumes an up-press only when a channel row has focus and the last selected row is position
     * 0, moving focus to the header's back button. Any other key returns false, so normal focus
     * search handles it.
     */
    public boolean onDpadUpKey(int dpadType, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && dpadType == KeyEvent.KEYCODE_DPAD_UP) {
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.frame_catchup_channel_item) {
                if (selectedPosition == 0) {
                    headerView.backButton.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }


    public final void bindHeader() {
        // Inside CatchupActivity, the header shows the catch-up title and the activity's current
        // group, and the category label and top channel bar are hidden. With any other host the
        // whole header is hidden.
        if (activity instanceof CatchupActivity) {
            headerView.titleText.setText(activity.getString(R.string.str_dashboard_catch_up));
            headerView.subtitleText.setText(((CatchupActivity) activity).currentGroupName);
            headerView.categoryNameText.setVisibility(View.GONE);
            headerView.channelTopLayout.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    public final void bindViews(View view) {
        headerView = view.findViewById(R.id.header_view);
        channelGrid = view.findViewById(R.id.recycler_channels);
        noDataText = view.findViewById(R.id.text_no_data);
        progressBar = view.findViewById(R.id.progressBar);
    }

    /**
     * doInBackground fills channels off the main thread, and onPostExecute hides the spinner and
     * passes the list to showChannels. The class is inner so it can reach the fragment's fields
     * and helpers.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadChannelsTask extends BackgroundTask<Void, Void> {
        public List<LiveChannelWithEpgModel> channels;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);
            progressBar.setVisibility(View.GONE);
            showChannels(channels);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // With no listener, getLiveWithEpgByStream is used; with a listener,
            // getLiveChannelsWithEpg. Both take the connection uid and the group name.
            if (channelListener == null) {
                channels = ContentRepository.init(getHostActivity()).getLiveWithEpgByStream(connectionInfo.getUid(), groupName);
            } else {
                channels = ContentRepository.init(getHostActivity()).getLiveChannelsWithEpg(connectionInfo.getUid(), groupName);
            }
            return null;
        }
    }

    public final void showChannels(final List<LiveChannelWithEpgModel> channelList) {
        // The work is posted to the UI thread, so this method can be called from any thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A null or empty list hides the grid and shows the no-channel message instead.
                if (channelList != null && channelList.size() > 0) {
                    channelGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    ChannelAdapter channelAdapter = new ChannelAdapter(getHostActivity(), channelList, new ChannelAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ChannelAdapter.ChannelViewHolder channelViewHolder, int position) {
                            // With a listener the chosen channel is returned directly. Otherwise a
                            // new CatchupActivity opens for the same connection and group.
                            if (getChannelListener() != null) {
                                getChannelListener().onChannelSelected(channelList.get(position));
                            } else {
                                Intent intent = new Intent(getHostActivity(), CatchupActivity.class);
                                intent.putExtra("connectionInfoModel", getConnectionInfo());
                                intent.putExtra("currentlySelectedGroupName", getGroupName());
                                // The chosen channel is passed through the application singleton,
                                // not as an intent extra. Only the connection and group name
                                // travel in the intent.
                                MyApplication.getInstance().setLiveChannelWithEpgModel(channelList.get(position));
                                startActivity(intent);
                            }

                        }
                    });

                    channelGrid.setOnChildViewHolderSelectedListener(
                            new OnChildViewHolderSelectedListener() {
                                @Override
                                public void onChildViewHolderSelected(
                                        RecyclerView parent,
                                        RecyclerView.ViewHolder child,
                                        int position,
                                        int subposition) {
                                    //handle item selected
                                    super.onChildViewHolderSelected(parent, child, position, subposition);
                                    // When row 0 is selected it also gets focus on its item view,
                                    // so the first row is focused at the start.
                                    if (position == 0) {
                                        ChannelAdapter.ChannelViewHolder channelViewHolder = (ChannelAdapter.ChannelViewHolder) child;
                                        channelViewHolder.itemView.requestFocus();
                                    }
                                    selectedPosition = position;
                                }
                            });

                    // On a TV device the leanback grid is set to one column. Elsewhere a
                    // LinearLayoutManager replaces its layout.
                    if (CommonMethods.isTelevision(getHostActivity())) {
                        channelGrid.setNumColumns(1);
                    } else {
                        channelGrid.setLayoutManager(new LinearLayoutManager(getHostActivity()));
                    }
                    channelGrid.setAdapter(channelAdapter);
                    // Selects the first row, so key navigation starts at the top of the list.
                    channelGrid.setSelectedPosition(0);
                } else {
                    channelGrid.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getHostActivity().getString(R.string.str_error_no_channel_found));
                    noDataText.requestFocus();
                }
            }
        });


    }

    private String getGroupName() {
        return groupName;
    }

    private Activity getHostActivity() {
        return activity;
    }

    private DialogCallbacks.ChannelSelectListener getChannelListener() {
        return channelListener;
    }

    private ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }
}
