/*
 * Drives a full-screen live TV overlay on top of the player in a LiveTVActivity: a channel list
 * for one category, a mini info panel with the current and next EPG entries, a catch-up list for
 * the playing channel, and a channel-by-number entry. Key events come in through handleKeyEvent
 * and clicks through onClick, and both only show or hide these panels and move channelIndex
 * through channelList. Group changes go through selectGroup and loadChannelsForGroup, which refill
 * channelList on a background task and then rebuild the list adapter. The fragment reads and
 * writes shared state on the activity (selectedGroupName, currentChannelModel, channelGroups,
 * channelList of groups), and a single 15-second timer hides whichever panel focusedView points
 * at.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import okhttp3.RequestBody;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EpgChannelEntry;
import com.zalnotec.androidx.videoplayer.models.EpgProgramModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.BackgroundTask;
import unnamed.CatchupAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.ClassicChannelAdapter;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.ImageLoadOptions;
import unnamed.ImageTarget;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;
import unnamed.ParentalControl;

/**
 * Has no state restore of its own: everything is rebuilt from the hosting LiveTVActivity each time
 * the view is created, and panels are opened and closed only by toggling visibility.
 */
public class LiveFullScreenFragmentForsc extends Fragment implements View.OnClickListener{

    public static final String TAG = "LiveFullScreenFragment";

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Channels of the group shown now, either LiveChannelWithEpgModel or LiveChannelModel entries.
     * loadChannelsForGroup replaces it on a background thread, and channelIndex indexes into it
     * when browsing in the info panel.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    public RelativeLayout channelListLayout;
    public RelativeLayout channelByNumberLayout;

    public View channelByNumberView;
    public RelativeLayout catchUpLayout;

    public RelativeLayout infoLayout;
    public RelativeLayout channelTopLayout;
    public TextView channelCategoryName;
    public ImageView leftCategoryIcon;
    public ImageView rightCategoryIcon;
    public LiveVerticalGridView channelsGrid;
    public ProgressBar channelProgressBar;
    public TextView noChannelText;

    public WDate dateView;
    public WDigitalClock clockView;

    // For Mini Info
    public TextView classicChannelName;
    public TextView fullChannelNo;
    public ImageView channelLogo;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgName;
    public TextView currentEpgDescription;

    // Progress
    public ProgressBar epgProgressBar;

    // Show time according to time format
    public SimpleDateFormat timeFormat;

    // Epg events
    public TextView currentEpgTime;
    public TextView nextEpgName;
    public TextView nextEpgTime;
    public TextView secondNextEpgName;
    public TextView secondNextEpgTime;
    public TextView noEpgText;
    public ImageView openChannelListButton;

    public TextView channelNumberText;
    public TextView channelNotFoundText;

    /**
     * Digits typed so far for channel-by-number entry. It is appended to per key and cleared by
     * the delayed lookup in handleNumberKey.
     */
    public String numberInput = "";

    /**
     * Position in channelList of the channel shown in the info panel. Up and down keys move it
     * with wrap-around, and populateChannelList and hideInfoLayout re-sync it to the playing
     * channel.
     */
    public int channelIndex=0;


    public View playerView;

    public RelativeLayout catchUpTopLayout;
    public TextView catchUpChannelName;
    public LiveVerticalGridView catchUpChannelsGrid;
    public ProgressBar catchUpProgressBar;
    public TextView catchUpNoChannelText;


    public String param1Value;
    public String param2Value;
    public LiveTVActivity liveTvActivity;
    public ConnectionInfoModel connectionInfo;

    public Handler handler = new Handler();


    /**
     * Name of the last group passed to selectGroup, used by restoreSelectedGroup to undo a group
     * step when the PIN dialog is cancelled.
     */
    public String currentGroupName;

    // Groups skipped in a row by selectNextGroup or selectPreviousGroup.
    private int skippedGroups = 0;

    public LiveFullScreenFragmentForsc() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the argument bundle so they survive fragment re-creation; onCreate
     * reads them back into param1Value and param2Value.
     */
    public static LiveFullScreenFragmentForsc newInstance(String param1, String param2) {
        LiveFullScreenFragmentForsc fragment = new LiveFullScreenFragmentForsc();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a LiveTVActivity; any other activity makes it throw a
        // ClassCastException here, before any view exists.
        liveTvActivity = ((LiveTVActivity)getActivity());
        connectionInfo = liveTvActivity.connectionInfo;
        // EPG start and stop times are formatted in the time zone saved in preferences, not the
        // device default, so the panel matches the zone the user picked.
        timeFormat = CommonMethods.getTimeFormat(liveTvActivity);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_full_screen, container, false);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "LIVE TV FULLSCREEN SC");
        // Views must be bound before initializeState, because selectGroup writes the group name
        // into channelCategoryName and loads the list into channelsGrid.
        bindViews(view);
        initializeState();
        return view;
    }
    private void bindViews(View v) {
        channelListLayout = v.findViewById(R.id.ll_channel);
        infoLayout = v.findViewById(R.id.rl_info);
        channelTopLayout = v.findViewById(R.id.rl_channel_top);
        channelCategoryName = v.findViewById(R.id.text_channel_category_name);
        leftCategoryIcon = v.findViewById(R.id.iv_left_category);
        rightCategoryIcon = v.findViewById(R.id.iv_right_category);
        channelsGrid = v.findViewById(R.id.recycler_channels);
        channelProgressBar = v.findViewById(R.id.channel_progressBar);
        noChannelText = v.findViewById(R.id.live_classic_no_channel);

        dateView = v.findViewById(R.id.live_date);
        clockView = v.findViewById(R.id.live_clock);

        // Mini Layout
        classicChannelName = v.findViewById(R.id.live_classic_channel_name);
        fullChannelNo = v.findViewById(R.id.live_full_channel_no);
        channelLogo = v.findViewById(R.id.live_full_channel_logo);
        epgDetailsLayout = v.findViewById(R.id.ll_epg_details);
        currentEpgTime = v.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = v.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = v.findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = v.findViewById(R.id.live_classic_epg_progress);

        playerView = v.findViewById(R.id.player_view);

        // Epg events
        nextEpgTime = v.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = v.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = v.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = v.findViewById(R.id.live_classic_sec_next_epg_name);

        noEpgText = v.findViewById(R.id.live_classic_no_epg);

        openChannelListButton = v.findViewById(R.id.open_channel_list);

        channelByNumberLayout = v.findViewById(R.id.rl_channel_by_number);

        channelNumberText = v.findViewById(R.id.tv_channel_by_number);

        channelByNumberView = v.findViewById(R.id.view_channel_by_number);

        channelNotFoundText = v.findViewById(R.id.text_channel_by_number_not_found);

        catchUpLayout = v.findViewById(R.id.ll_catch_up);
        catchUpTopLayout = v.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName = v.findViewById(R.id.text_catch_up_channel_name);
        catchUpChannelsGrid = v.findViewById(R.id.recycler_catch_up_channels);
        catchUpProgressBar = v.findViewById(R.id.catch_up_channel_progressBar);
        catchUpNoChannelText = v.findViewById(R.id.live_catch_up_no_channel);
        // All four clickable views share this fragment as listener, and onClick tells them apart
        // by view id.
        leftCategoryIcon.setOnClickListener(this);
        rightCategoryIcon.setOnClickListener(this);

        playerView.setOnClickListener(this);
        openChannelListButton.setOnClickListener(this);

    }

    private void initializeState() {
        // Loads the group the activity has selected. A null name leaves the list empty, as
        // selectGroup ignores it.
        selectGroup(liveTvActivity.selectedGroupName);
        // A channel switch flagged on the activity opens the catch-up panel on creation;
        // showCatchUpLayout clears the flag, so it opens only once per switch.
        if (LiveTVActivity.channelSwitched){
            showCatchUpLayout();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_view:
                // Tapping the player opens the info panel only when neither the list nor the info
                // panel is shown; otherwise the tap is ignored.
                if (channelListLayout.getVisibility()==View.GONE && infoLayout.getVisibility()==View.GONE) {
                    infoLayout.setVisibility(View.VISIBLE);
                    // focusedView tells hideInfoRunnable which panel to hide when the 15-second
                    // timer fires.
                    focusedView=infoLayout;
                    resetHideTimer();
                    // channelIndex is shown as is. For example, after browsing to index 3 and
                    // hiding the panel without playing, hideInfoLayout resets it to the playing
                    // channel's index before the next tap.
                    if (channelList != null && !channelList.isEmpty()) {
                        showChannelInfo(channelList.get(channelIndex));
                    }
                }
                break;
            case R.id.iv_left_category:
                // Handle left category click
                selectPreviousGroup();
                resetHideTimer();
                break;
            case R.id.iv_right_category:
                // Handle right category click
                selectNextGroup();
                resetHideTimer();
                break;
            case R.id.open_channel_list:
                // Open channel list layout
                infoLayout.setVisibility(View.GONE);
                // The list is rebuilt from channelList each time it opens, so it reflects the
                // latest loaded group and scrolls to the playing channel.
                if (channelList != null) {
                    populateChannelList(channelList);
                }
                channelListLayout.setVisibility(View.VISIBLE);
                focusedView=channelListLayout;
                resetHideTimer();
                break;
        }
    }

    /**
     * Fills the name, number and logo at once, then defers the EPG lookup by 500 ms through
     * previewRunnable. A null model leaves the panel unchanged.
     */
    private void showChannelInfo(BaseModel channelWithEpgModel) {
        if (channelWithEpgModel != null) {
            LiveChannelModel liveChannel;
            // EPG-joined rows wrap the plain channel, so the wrapped LiveChannelModel is unwrapped
            // to read name, number and icon.
            if (LiveTVActivity.isEpgChannel(channelWithEpgModel)) {
                liveChannel = ((LiveChannelWithEpgModel) channelWithEpgModel).getLiveTVModel();
            } else {
                liveChannel = (LiveChannelModel) channelWithEpgModel;
            }
            classicChannelName.setText(liveChannel.getName());
            classicChannelName.setSelected(true);
            // The (int) cast drops any fraction of the stored number before it is shown as text.
            fullChannelNo.setText(String.valueOf((int) liveChannel.getNum()));

            // The TV placeholder drawable is shown while the logo loads and also when loading
            // fails or the icon URL is empty.
            ImageLoadOptions<ImageTarget> placeHolder = new ImageTarget();
            placeHolder.setPlaceholder(R.drawable.ic_smart_tv_svg);
            placeHolder.setError(R.drawable.ic_smart_tv_svg);
            Glide.with(liveTvActivity)
                    .load(liveChannel.getStream_icon())
                    .apply(placeHolder)
                    .into(channelLogo);
            // Only the last model given within 500 ms is looked up: each call removes the pending
            // runnable and posts a new one, so scrolling through ten channels quickly runs a
            // single database query. The EPG rows and the no-EPG text stay hidden until that query
            // finishes.
            pendingModel = channelWithEpgModel;
            epgDetailsLayout.setVisibility(View.INVISIBLE);
            noEpgText.setVisibility(View.INVISIBLE);
            uiHandler.removeCallbacks(previewRunnable);
            uiHandler.postDelayed(previewRunnable, 500);
        }
    }
    /**
     * Model waiting for its EPG lookup; written by showChannelInfo and read when previewRunnable
     * runs.
     */
    public BaseModel pendingModel = null;
    /**
     * Bound to the main looper so the debounce runnable runs on the UI thread regardless of which
     * thread created the fragment.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    @SuppressLint("StaticFieldLeak")
    public Runnable previewRunnable = () -> showPendingPreview();

    @SuppressLint("StaticFieldLeak")
    private void showPendingPreview() {
        // pendingModel is copied to a final local so the background thread works on the model that
        // was pending when the runnable ran, even if showChannelInfo replaces the field meanwhile.
        final BaseModel model = pendingModel;
        if (model == null) return;
        new BackgroundTask<Void, Void>() {
            private List<EpgProgramModel> epgProgramList;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A channel with no EPG row or an empty listing shows noEpgText instead; the EPG
                // rows stay invisible.
                if (epgProgramList != null && !epgProgramList.isEmpty()) {
                    updateInfoUI(epgProgramList);
                    epgDetailsLayout.setVisibility(View.VISIBLE);
                } else {
                    noEpgText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                LiveChannelModel liveChannel = LiveTVActivity.isEpgChannel(model)
                        ? ((LiveChannelWithEpgModel) model).getLiveTVModel()
                        : (LiveChannelModel) model;
                ContentRepository repository = ContentRepository.init(liveTvActivity);
                // EPG rows are keyed by the channel's connection id and stream id together, so the
                // same stream id under another connection does not match.
                EpgChannelEntry dbEpgChannel = repository.getLiveChannelEpg(liveChannel.getConnection_id(), liveChannel.getStream_id());
                if (dbEpgChannel != null) {
                    epgProgramList = dbEpgChannel.getEpg_listings();
                }
                return null;
            }


        }.execute();
    }

    /**
     * Callers pass a non-empty list, so index 0 always exists. Index 0 is treated as the current
     * programme, 1 as next and 2 as the one after. Slots past the list size are cleared.
     */
    private void updateInfoUI(List<EpgProgramModel> epgList) {

        long currentTimeMillis = System.currentTimeMillis();
        // Show the first few items of the EPG list.
        currentEpgName.setText(epgList.get(0).getTitle());
        if (nextEpgName != null)
            nextEpgName.setText(epgList.size() > 1 ? epgList.get(1).getTitle() : "");
        if (secondNextEpgName != null)
            secondNextEpgName.setText(epgList.size() > 2 ? epgList.get(2).getTitle() : "");

        if (currentEpgTime != null)
            currentEpgTime.setText(timeFormat.format(epgList.get(0).getStartTimestamp()) + " - " + timeFormat.format(epgList.get(0).getStopTimestamp()));
        if (nextEpgTime != null)
            nextEpgTime.setText(epgList.size() > 1 ? timeFormat.format(epgList.get(1).getStartTimestamp()) + " - " + timeFormat.format(epgList.get(1).getStopTimestamp()) : "");
        if (secondNextEpgTime != null)
            secondNextEpgTime.setText(epgList.size() > 2 ? timeFormat.format(epgList.get(2).getStartTimestamp()) + " - " + timeFormat.format(epgList.get(2).getStopTimestamp()) : "");

        // Determine current EPG's start and end times.
        long startTimeMillis = epgList.get(0).getStartTimestamp().getTime();
        long endTimeMillis = epgList.get(0).getStopTimestamp().getTime();
        // Both values are milliseconds from the start of the current programme. For a 20:00 to
        // 21:00 show viewed at 20:15, max is 3,600,000 and progress is 900,000, so the bar is a
        // quarter full.
        int max = (int) (endTimeMillis - startTimeMillis);
        int progress = (int) (currentTimeMillis - startTimeMillis);

        if (epgProgressBar != null) {
            epgProgressBar.setMax(max);
            epgProgressBar.setProgress(progress);
        }
    }
    /**
     * Returns true only when it switched group, which happens when focus sits on a channel row or
     * on the empty-list text; other focus leaves the key to the caller.
     */
    private boolean handleLeftKey() {
        if (liveTvActivity.getCurrentFocus() != null
                && (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
            selectPreviousGroup();
            return true;
        }
        return false;
    }
    /**
     * Steps the activity's selectedGroupName one group back, wrapping from the first group to the
     * last, then loads that group or asks for a PIN.
     */
    private void selectPreviousGroup() {
        LiveChannelModel selectedGroup;

        UtilMethods.logDebug("groupList123_", String.valueOf(liveTvActivity.channelList));
        // Nothing happens when the activity has no group list or when its selected group isn't
        // found in it.
        if (liveTvActivity.channelList != null && liveTvActivity.indexOfSelectedGroup() != -1)
        {
            int index = liveTvActivity.indexOfSelectedGroup();
            // Wrap-around: with six groups and the first one selected, the group at index 5 is
            // chosen.
            if (index == 0)
            {
                selectedGroup = liveTvActivity.channelList.get(liveTvActivity.channelList.size()-1);
                // The activity's selectedGroupName is moved before the skip checks, so a recursive
                // call computes its index from the group just skipped.
                liveTvActivity.selectedGroupName = selectedGroup.getCategory_name();
            }
            else
            {
                selectedGroup = liveTvActivity.channelList.get(index-1);
                liveTvActivity.selectedGroupName = selectedGroup.getCategory_name();
            }
            // The skip rules and the one round match selectNextGroup. A skipped group moves on
            // backward, to the group before it.
            if (selectedGroup.isArchive() && ++skippedGroups < liveTvActivity.channelList.size()) {
                selectPreviousGroup();
            } else if (!selectedGroup.getCategory_name().contains("24") && AppConstants.ENABLE_247_SKIP && ++skippedGroups < liveTvActivity.channelList.size()) {
                    selectPreviousGroup();
            }else {
                // The counter is reset once a group is taken, so the next key press again allows
                // one full round of skipping.
                skippedGroups = 0;
                if (selectedGroup.isParental_control()) {
                    // A locked group is not loaded yet; handleParentalControl loads it only after
                    // the right PIN.
                    handleParentalControl("right", selectedGroup);
                } else {
                    selectGroup(selectedGroup.getCategory_name());
                }
            }
        }

    }
    /**
     * A parental-controlled group opens the PIN dialog. The right PIN opens the locked group, and
     * cancelling returns to the group shown before. Without parental control, the direction
     * string chooses which key handler runs.
     */
    private void handleParentalControl(String direction, final LiveChannelModel liveChannelModel) {
        // A null model or one without parental control falls through to the direction branches.
        if (liveChannelModel != null && liveChannelModel.isParental_control()){
            DialogUtils.showPinDialog(liveTvActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // The PIN is checked inside the dialog; this callback only runs after it is
                    // accepted.
                    selectGroup(liveChannelModel.getCategory_name());
                }

                @Override
                public void onCancel(Dialog dialog) {
                    // On cancel, selectedGroupName on the activity was already moved to the locked
                    // group, so it is set back to the last group actually loaded.
                    restoreSelectedGroup();
                }
            });
        }else if(direction.equals("left")){
                handleLeftKey();
        } else if(direction.equals("right")){
            handleRightKeyFocus();
        }
    }
    /**
     * A null name is ignored entirely: neither currentGroupName, the header text nor the list
     * changes.
     */
    private void selectGroup(String currentlySelectedGroupName) {
        if (currentlySelectedGroupName!=null) {
            currentGroupName = currentlySelectedGroupName;
        }
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));
        if (currentlySelectedGroupName != null) {
            channelCategoryName.setText(currentlySelectedGroupName);
            // The header text is set at once, while the channel list for the new name arrives
            // later from the background load.
            loadChannelsForGroup(currentlySelectedGroupName);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForGroup(final String groupName) {
        // onPreExecute shows the spinner, doInBackground replaces channelList, and onPostExecute
        // hides the spinner and rebuilds the grid on the UI thread.
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                channelProgressBar.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                channelProgressBar.setVisibility(View.GONE);
                if (channelList != null && channelList.size() > 0) {
                    // When nothing is playing yet, the first channel of the loaded group becomes
                    // current and starts playing, unwrapping EPG-joined rows first.
                    if (liveTvActivity.currentChannelModel == null) {
                        liveTvActivity.currentChannelModel = channelList.get(0);
                        liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannelModel));
                    }
                }
                // Called even for an empty or null list, so populateChannelList can show the
                // no-channel text.
                populateChannelList(channelList);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Without connection info, channelList keeps its previous content and that list is
                // shown again.
                if (connectionInfo != null) {
                    // A group cached in groupChannelMap is used as is. Otherwise a new list is
                    // filled from the database: with a network connection, EPG-joined rows are
                    // read; without one, plain live channels are read.
                    if (liveTvActivity.channelGroups != null && liveTvActivity.channelGroups.containsKey(groupName)) {
                        channelList = liveTvActivity.channelGroups.get(groupName);
                    } else {
                        if (UtilMethods.isNetworkAvailable(liveTvActivity)) {
                            channelList = new ArrayList<>();
                            channelList.addAll(ContentRepository.init(liveTvActivity).getLiveChannelsWithEpg(connectionInfo.getUid(), groupName));

                        } else {
                            channelList = new ArrayList<>();
                            channelList.addAll(ContentRepository.init(liveTvActivity).getLiveChannelsByGroupAlt(connectionInfo.getUid(), groupName));

                        }
                    }
                }
                return null;
            }


        }.execute();
    }

    /**
     * Builds a new adapter for the given channels every time, wires selection and click listeners,
     * and moves focus to the grid, or to the empty text when there are no channels.
     */
    private void populateChannelList(final List<BaseModel> channels) {
        // A one-element array lets the anonymous selection listener remember the previously
        // selected name view across calls.
        final View[] selectedView = {null};
        if (channels != null && channels.size() > 0) {
            channelsGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);
            // The header shows the activity's selected group, which select*Group and playChannel
            // update.
            channelCategoryName.setText(liveTvActivity.selectedGroupName);
            final ClassicChannelAdapter al1 = new ClassicChannelAdapter(liveTvActivity, channels, liveTvActivity.currentChannelModel, true, new ClassicChannelAdapter.ChannelActionListener() {
                @Override
                public void onRecentRemoved(int pos) {

                }

                @Override
                public void onFavouriteRemoved(int pos) {

                }

                @Override
                public void onFavouriteChanged(int pos) {

                }

                @Override
                public void onPlayerChosen(RecyclerView.ViewHolder holder, final LiveChannelModel model, int actualPosition, String packageName, boolean alwaysPlayInternal) {
                    // Clicks for a chosen external player carry its package name, while a plain
                    // click uses the internal player; both go through the parental check in
                    // handleChannelClick.
                    LiveFullScreenFragmentForsc.this.handleChannelClick(channels, model, actualPosition, packageName);
                }

                @Override
                public void onItemClicked(RecyclerView.ViewHolder holder, final LiveChannelModel model, int actualPosition) {
                    LiveFullScreenFragmentForsc.this.handleChannelClick(channels, model, actualPosition, AppConstants.INTERNAL_PLAYER);
                }
            }, connectionInfo);
            // On a television the leanback grid uses one column and no looping at its ends; on
            // other devices a one-column GridLayoutManager is set instead.
            if (CommonMethods.isTelevision(liveTvActivity)) {
                channelsGrid.setNumColumns(1);
                channelsGrid.setLoop(false);
            } else {
                channelsGrid.setLayoutManager(new GridLayoutManager(liveTvActivity, 1));
            }
            channelsGrid.setPreserveFocusAfterLayout(true);
            // The adapter gets the header text, or null when the header view is missing.
            al1.setGroupName(channelCategoryName!=null?channelCategoryName.getText().toString():null);
            channelsGrid.setAdapter(al1);
            // Scrolls to the playing channel and syncs channelIndex, so up/down browsing in the
            // info panel starts from it. When the playing channel isn't in this group, the
            // previous index is kept if this group reaches it, else browsing starts from 0.
            int currentChannelIndex = liveTvActivity.findCurrentChannelIndex(channels);
            if (currentChannelIndex != -1) {
                this.channelsGrid.setSelectedPosition(currentChannelIndex);
                channelIndex=currentChannelIndex;
            } else if (channelIndex >= channels.size()) {
                channelIndex = 0;
            }
            channelsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);


                    // The cast fails if the child is not a ChannelViewHolder; the exception is
                    // printed and the finally block still updates the info panel and the hide
                    // timer.
                    try {
                        if (selectedView[0] != null) {
                            // Deselects the previous row's name before selecting the new one, so
                            // at most one name view is in selected state.
                            selectedView[0].setSelected(false);
                        }
                        selectedView[0] = ((ClassicChannelAdapter.ChannelViewHolder) child).channelName;
                        selectedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Moving through the list refreshes the info panel with the channel under
                        // the cursor and keeps the list open for another 15 seconds.
                        showChannelInfo(channels.get(position));
                        resetHideTimer();
                    }
                }
            });
            channelsGrid.requestFocus();
            // The info panel shows the playing channel on open, not the first channel of the
            // group.
            showChannelInfo(liveTvActivity.currentChannelModel);
        } else {
            // Channel list is empty
            channelsGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            // Focus moves to the empty text so left and right keys still reach handleLeftKey and
            // handleRightKeyFocus, which accept that view id.
            noChannelText.requestFocus();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void recordChannelView(final LiveChannelModel liveChannelModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Removes the live channel row matching this connection id and stream id.
                ContentRepository.init(liveTvActivity).deleteLiveChannel(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id());
                return null;
            }
        }.execute();
    }
    /**
     * With the internal player, the entry at adapterPosition becomes currentChannelModel and the
     * channel's category becomes the selected group before playback. Any other package name opens
     * the stream URL in that external app instead.
     */
    public final void playChannel(List<BaseModel> headerTypes, LiveChannelModel liveChannelModel, int adapterPosition, String packageName) {

        if (liveChannelModel !=null ){
            recordChannelView(liveChannelModel);
            if (packageName.equals(AppConstants.INTERNAL_PLAYER)){
                // The list entry, not the unwrapped model, is stored, so an EPG-joined row stays
                // wrapped as the current channel.
                liveTvActivity.currentChannelModel =headerTypes.get(adapterPosition);
                liveTvActivity.selectedGroupName = liveChannelModel.getCategory_name();
                liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)?((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel():((LiveChannelModel) liveTvActivity.currentChannelModel));
            }else{
                // A stream id that already contains "http" is used as the URL itself; otherwise a
                // "live" URL with the "ts" extension is built from the connection. A null result
                // opens nothing.
                String stream_url = liveChannelModel.getStream_id().contains("http") ? liveChannelModel.getStream_id() : CommonMethods.buildStreamUrl(liveTvActivity,connectionInfo, "live", liveChannelModel.getStream_id(), "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                if (stream_url!=null){
                    CommonMethods.openInExternalPlayer(liveTvActivity, packageName, stream_url);
                }
            }
        }
    }
    public final void playChannelAfterCheck(List list, LiveChannelModel channel, int index, String action){
        playChannel(list, channel, index, action);
    }
    private void handleChannelClick(List<BaseModel> channelList, LiveChannelModel channel, int index, String action) {
        // The two stream ids are compared after unwrapping the current model. For example,
        // clicking the channel already playing gives isSameChannel true, so no PIN is asked.
        boolean isSameChannel = channel != null && liveTvActivity.currentChannelModel != null && TextUtils.equals(channel.getStream_id(), LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)?((LiveChannelWithEpgModel)liveTvActivity.currentChannelModel).getLiveTVModel().getStream_id(): ((LiveChannelModel) liveTvActivity.currentChannelModel).getStream_id());
        boolean requiresParentalCheck = channel != null
                && channel.isParental_control()
                && !isSameChannel;
        // The group shown in the header is passed to the parental check as the category.
        String category = channelCategoryName != null
                ? channelCategoryName.getText().toString()
                : null;
        // playChannelAfterCheck runs only when the check passes, or right away when no check is
        // required.
        ParentalControl.runWithParentalCheck(liveTvActivity, requiresParentalCheck, category,
                () -> playChannelAfterCheck(channelList, channel, index, action));
    }
    /**
     * Same focus rule as handleLeftKey, stepping forward instead.
     */
    private boolean handleRightKeyFocus() {
        if (liveTvActivity.getCurrentFocus() != null
                && (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
            selectNextGroup();
            return true;
        }
        return false;
    }
    /**
     * Mirrors selectPreviousGroup in the forward direction.
     */
    private void selectNextGroup() {
        LiveChannelModel selectedGroup;



        if (liveTvActivity.channelList != null && liveTvActivity.indexOfSelectedGroup() != -1){
            int index = liveTvActivity.indexOfSelectedGroup();

            // Wrap-around: with six groups and index 5 selected, the group at index 0 is chosen.
            if (index == liveTvActivity.channelList.size() - 1){
                selectedGroup = liveTvActivity.channelList.get(0);
                liveTvActivity.selectedGroupName = selectedGroup.getCategory_name();
            }else {
                selectedGroup = liveTvActivity.channelList.get(index + 1);
                liveTvActivity.selectedGroupName = selectedGroup.getCategory_name();
            }
            // Archive groups are always skipped. With ENABLE_247_SKIP on, any group whose name
            // lacks "24" is skipped too, by moving on to the next group recursively, at most once
            // round the list: when every group is skipped, the group it started from is loaded.
            if (selectedGroup.isArchive() && ++skippedGroups < liveTvActivity.channelList.size()) {
                selectNextGroup();
            } else if (!selectedGroup.getCategory_name().contains("24") && AppConstants.ENABLE_247_SKIP && ++skippedGroups < liveTvActivity.channelList.size()) {
                selectNextGroup();
            }else {
                skippedGroups = 0;
                if (selectedGroup.isParental_control()) {
                    // A locked group is loaded only after the right PIN; cancelling restores the
                    // previous group name.
                    handleParentalControl("right", selectedGroup);
                } else {
                    selectGroup(selectedGroup.getCategory_name());
                }
            }
        }
    }
    /**
     * Builds the catch-up list for the shows found, starting with the first item selected; a null
     * or empty list shows the "No Shows Found." text and takes focus.
     */
    private void setCatchUpShows(final ArrayList<CatchupShowModel> catchupList) {
        if (catchupList != null && catchupList.size() > 0) {

            catchUpChannelsGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setVisibility(View.GONE);
            CatchupAdapter catchupAdapter = new CatchupAdapter(liveTvActivity, catchupList, true, new CatchupAdapter.CatchupItemListener() {
                @Override
                public void onItemSelected(CatchupAdapter.CatchupViewHolder view, int position) {

                }

                @Override
                public void onItemClick(CatchupAdapter.CatchupViewHolder view, int position) {
                    // Position indexes the same catchupList given to the adapter, so the clicked
                    // row maps directly to its show.
                    playCatchUpShow(catchupList.get(position));
                }
            });
            catchUpChannelsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                }
            });
            if (CommonMethods.isTelevision(liveTvActivity)) {
                catchUpChannelsGrid.setNumColumns(1);
            }else {
                // Touch devices get a vertical LinearLayoutManager; television devices use the
                // leanback grid with one column.
                catchUpChannelsGrid.setLayoutManager(new LinearLayoutManager(liveTvActivity));
            }
            catchUpChannelsGrid.setAdapter(catchupAdapter);
            catchUpChannelsGrid.setSelectedPosition(0);
        } else {
            catchUpChannelsGrid.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setText("No Shows Found.");
            catchUpNoChannelText.requestFocus();
        }

    }
    /**
     * URL of the last catch-up request, used by onError to build the retry URL; an empty value
     * blocks the retry.
     */
    public String apiUrl = "";
    /**
     * Opens the catch-up panel for the playing channel and hides the list and info panels. The
     * request goes to player_api.php on the domain, or to the URL built by FetchDataActivity in
     * code mode, and requestCallback fills the list.
     */
    public void showCatchUpLayout(){
        // Cleared first so initializeState does not open the panel again on the next view
        // creation.
        LiveTVActivity.channelSwitched = false;

        // Without a current channel, only the flag is cleared and no panel or request appears.
        if (liveTvActivity.currentChannelModel != null) {
            catchUpLayout.setVisibility(View.VISIBLE);
            channelListLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            catchUpChannelName.setText((LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)?((LiveChannelWithEpgModel)liveTvActivity.currentChannelModel).getLiveTVModel():((LiveChannelModel) liveTvActivity.currentChannelModel)).getName());
            String url = liveTvActivity.connectionInfo.getDomain_url() + "/player_api.php";
            if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo))url=FetchDataActivity.buildLiveApiUrl(false, liveTvActivity.connectionInfo);
            UtilMethods.logDebug("catch121_url", String.valueOf(url));
            apiUrl = url;
            // The POST body comes from requestCallback.getRequestBody, so the request carries the
            // account fields and the current channel's stream id.
            new JsonRequestTask(liveTvActivity, JsonRequestTask.POST, url, null, requestCallback).execute();


        }
    }
    public static boolean isRetrying;
    public ApiCallback requestCallback = new ApiCallback() {
        // Shows parsed by the last onResponse, read later by onSuccess to fill the list.
        public ArrayList<CatchupShowModel> catchUpShows;
        @Override
        public void onStart() {

            catchUpProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            catchUpProgressBar.setVisibility(View.GONE);
            // Retries once, and only for error codes 5 and 0 with a known URL. The second attempt
            // sends the same four fields as query parameters on a GET-style URL instead of the
            // form body, as JsonRequestTask.GET. isRetrying is static, so it is shared by every
            // instance of this fragment until a response clears it.
            if ((errorCode == 5||errorCode==0 ) && !isRetrying &&(apiUrl!=null && !apiUrl.equalsIgnoreCase(""))) {
                isRetrying = true;

                // A LinkedHashMap keeps the four parameters in insertion order when appended to
                // the URL.
                HashMap<String, String> params1 = new LinkedHashMap<>();
                params1.put("username", FetchDataActivity.getAccountUsername(false, liveTvActivity.connectionInfo));
                params1.put("password", FetchDataActivity.resolveLivePassword(false, liveTvActivity.connectionInfo));
                params1.put("action", "get_simple_data_table");
                params1.put("stream_id", (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannelModel)).getStream_id());
                new JsonRequestTask(liveTvActivity, JsonRequestTask.GET, UtilMethods.appendParams(apiUrl, params1), null, requestCallback).execute();
            }else {
                catchUpNoChannelText.setVisibility(View.VISIBLE);

                // On a failure without retry, the catch-up panel becomes focusedView so the timer
                // hides it after 15 seconds.
                focusedView = catchUpLayout;
                resetHideTimer();
            }
        }

        @Override
        public void onResponse(String response) {
            // A new list on each response, so an earlier request's shows never mix in.
            catchUpShows = new ArrayList<>();
            try {
                // Clears the shared retry flag on any response, so the next failing request may
                // retry once again.
                isRetrying = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("epg_listings")) {
                    final JSONArray epgShows = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < epgShows.length(); i++) {

                        JSONObject epgListings = epgShows.getJSONObject(i);
                        // has_archive must be the integer 1; an entry without it or with another
                        // value or type is skipped entirely.
                        if (epgListings.has("has_archive") && epgListings.get("has_archive") instanceof Integer
                                && epgListings.getInt("has_archive") == 1) {
                            CatchupShowModel catchupShowModel = new CatchupShowModel();
                            catchupShowModel.setStream_id((LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannelModel)).getStream_id());
                            if (epgListings.has("id")) {
                                catchupShowModel.setId(epgListings.getString("id"));
                            }
                            if (epgListings.has("epg_id")) {
                                catchupShowModel.setEpg_id(epgListings.getString("epg_id"));
                            }
                            if (epgListings.has("title")) {
                                // Title and description arrive Base64-encoded and are decoded as
                                // UTF-8.
                                byte[] data = Base64.decode(epgListings.getString("title"), Base64.DEFAULT);
                                catchupShowModel.setProgramTitle(new String(data, StandardCharsets.UTF_8));
                            }
                            if (epgListings.has("lang")) {
                                catchupShowModel.setLang(epgListings.getString("lang"));
                            }
                            if (epgListings.has("description")) {
                                byte[] data = Base64.decode(epgListings.getString("description"), Base64.DEFAULT);
                                catchupShowModel.setDescription(new String(data,StandardCharsets.UTF_8));
                            }
                            if (epgListings.has("channel_id")) {
                                catchupShowModel.setChannel_id(epgListings.getString("channel_id"));
                            }
                            if (epgListings.has("now_playing")) {
                                catchupShowModel.setNow_playing(epgListings.getInt("now_playing"));
                            }
                            if (epgListings.has("has_archive")) {
                                catchupShowModel.setHas_archive(epgListings.getInt("has_archive"));
                            }
                            if (epgListings.has("end")) {
                                catchupShowModel.setEnd(epgListings.getString("end"));
                            }
                            if (epgListings.has("start")) {
                                catchupShowModel.setStart(epgListings.getString("start"));
                            }
                            if (epgListings.has("stop_timestamp")) {
                                catchupShowModel.setStop_timestamp(epgListings.getString("stop_timestamp"));
                            }
                            // Set time stamp
                            if (epgListings.has("start_timestamp")) {
                                final String start_timestamp = epgListings.getString("start_timestamp");
                                catchupShowModel.setStart_timestamp(start_timestamp);
                                // Get date from start_timestamp
                                final String date_string = UtilMethods.formatTimestamp(Long.parseLong(start_timestamp) * 1000L);
                                UtilMethods.logDebug("catch121_date_string", String.valueOf(date_string));
                                // Get today's date as a string
                                final String today_string = UtilMethods.formatTimestamp(System.currentTimeMillis());

                                // Only add shows that are from today
                                if (date_string != null && date_string.equals(today_string)) {
                                    catchUpShows.add(catchupShowModel);
                                }
                            }
                        }
                    }
                    // The kept shows are reversed, so the list shows them in the opposite order
                    // from the response.
                    Collections.reverse(catchUpShows);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // The first attempt sends username, password, action and stream_id as a form body; the
            // retry in onError sends the same values as URL parameters.
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addParam("username", FetchDataActivity.getAccountUsername(false, liveTvActivity.connectionInfo))
                    .addParam("password", FetchDataActivity.resolveLivePassword(false, liveTvActivity.connectionInfo))
                    .addParam("action", "get_simple_data_table")
                    .addParam("stream_id", (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannelModel)).getStream_id())
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are added to either request.
            return null;
        }

        @Override
        public void onSuccess() {
            catchUpProgressBar.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.GONE);
            // Shows whatever onResponse collected; a null or empty list ends in the no-shows text.
            setCatchUpShows(catchUpShows);
        }
    };


    /**
     * Builds a timeshift URL for the show and opens it in VideoPlayerActivity; a null model does
     * nothing.
     */
    private void playCatchUpShow(CatchupShowModel catchupModel){
        if (catchupModel != null) {
            // Extract the start_timestamp and stop_timestamp values
            long startTimestamp = Long.parseLong(catchupModel.getStart_timestamp());
            long stopTimestamp = Long.parseLong(catchupModel.getStop_timestamp());
            // -1 in either timestamp stops here without opening a player.
            if (startTimestamp == -1 || stopTimestamp == -1)return;
            // Calculate the duration in minutes
            long durationInSeconds = stopTimestamp - startTimestamp;
            // Timestamps are seconds, so the difference divided by 60 gives whole minutes. For
            // example, 5400 seconds gives a duration of 90.
            long duration = durationInSeconds / 60;
            // The start time is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm" for
            // the start parameter.
            String startTime = UtilMethods.convertDateFormat(catchupModel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
            UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
            UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
            if (liveTvActivity.connectionInfo != null) {
                String url;
                // In code mode the host comes from the live server info inside the stored code
                // login JSON, and credentials from FetchDataActivity; otherwise the connection's
                // domain, username and password are used.
                if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(liveTvActivity.connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    ModelServerinfo.Live live = modelServerinfo.getServerInfo().getLivetv();
                    url = live.getUrl() + "/streaming/timeshift.php?username=" + FetchDataActivity.getAccountUsername(false, liveTvActivity.connectionInfo) + "&password=" + FetchDataActivity.resolveLivePassword(false, liveTvActivity.connectionInfo) + "&stream=" + catchupModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                } else {
                    url = liveTvActivity.connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" + liveTvActivity.connectionInfo.getUsername() + "&password=" + liveTvActivity.connectionInfo.getPassword() + "&stream=" + catchupModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                }
                // The password is masked before logging
                UtilMethods.logDebug("catchplay12_url", String.valueOf(url.replaceAll("password=[^&]*", "password=***")));
                // The player opens only when the URL contains "http".
                if (url.contains("http") || url.contains("https")) {
                    PlayerModel playerModel = new PlayerModel();
                    playerModel.setMedia_name(catchupModel.getProgramTitle());
                    playerModel.setMedia_url(url);
                    // The connection is passed as JSON in a bundle and the stream id separately,
                    // with "catchup" as the origin extra.
                    playerModel.setWhat(liveTvActivity.playerType);
                    Intent videoPlayerIntent = new Intent(liveTvActivity, VideoPlayerActivity.class);
                    videoPlayerIntent.putExtra("player_model", playerModel);
                    videoPlayerIntent.putExtra("whatfrom", "catchup");

                    Bundle args = new Bundle();
                    args.putString("connectionInfoModel1", new Gson().toJson(liveTvActivity.connectionInfo));
                    videoPlayerIntent.putExtra("bundledata", args);
                    videoPlayerIntent.putExtra("Stream_ids", catchupModel.getStream_id());
                    liveTvActivity.startActivity(videoPlayerIntent);
                }
            }
        }
    }
    /**
     * Panel hidden by hideInfoRunnable; null means the timer hides nothing.
     */
    public View focusedView = null;
    public Handler hideHandler = new Handler();

    /**
     * Hides focusedView when fired, whichever panel it is at that time.
     */
    public Runnable hideInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (focusedView != null) {
                focusedView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Removing before posting keeps at most one pending hide. Each call restarts the full 15,000
     * ms, so steady key presses keep a panel open.
     */
    private void resetHideTimer() {
        hideHandler.removeCallbacks(hideInfoRunnable);
        hideHandler.postDelayed(hideInfoRunnable, 15000);
    }

    /**
     * Used when the PIN dialog is cancelled. The last loaded group name is put back on the
     * activity; only when no group was ever loaded is the first group found that is neither locked
     * nor archived selected and loaded.
     */
    private void restoreSelectedGroup() {
        if (currentGroupName!=null) {
            liveTvActivity.selectedGroupName = currentGroupName;
        }else {
            if (liveTvActivity.channelList == null) {
                return;
            }

            // Iterate through the channel list
            for (LiveChannelModel channel : liveTvActivity.channelList) {
                // Find the first channel that is neither parental control nor archive
                if (!channel.isParental_control() && !channel.isArchive()) {
                    // selectedGroupName is set before loading so the list header matches the new
                    // group.
                    liveTvActivity.selectedGroupName = channel.getCategory_name();
                    // Update the selected group name
                    selectGroup(channel.getCategory_name());

                    // Break the loop after finding the first non-parental, non-archive channel
                    break;
                }
            }
        }

    }

    /**
     * Clears focusedView before hiding so a pending timer can't act on the list, and cancels that
     * timer too.
     */
    private void hideChannelList() {
        focusedView=null;
        channelListLayout.setVisibility(View.GONE);
        hideHandler.removeCallbacks(hideInfoRunnable);
    }

    /**
     * Returns true whenever the info panel was opened or browsed; it does nothing while the list
     * or catch-up panel is shown.
     */
    private boolean handleUpKey() {
        if (channelListLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility()==View.GONE) {
            if (infoLayout.getVisibility() == View.GONE) {
                infoLayout.setVisibility(View.VISIBLE);
                focusedView = infoLayout;

                resetHideTimer();
                if (channelList != null && !channelList.isEmpty()) {

                    // The first press only opens the panel at the current channelIndex; later
                    // presses browse.
                    showChannelInfo(channelList.get(channelIndex));
                }
                return true;
            } else if (infoLayout.getVisibility() == View.VISIBLE) {
                if (channelList != null && !channelList.isEmpty()) {
                    // Up wraps from the first channel to the last: with ten channels, index 0
                    // becomes 9. Browsing only updates the panel and does not change playback.
                    if (channelIndex == 0){
                        showChannelInfo(channelList.get(channelList.size() - 1));
                        channelIndex = channelList.size() - 1;
                    }else {
                        channelIndex=channelIndex - 1;
                        showChannelInfo(channelList.get(channelIndex));
                    }
                }
                return true;
            }else{
                return false;
            }
        }

        return false;
    }
    /**
     * Mirrors handleUpKey, moving forward through channelList.
     */
    private boolean handleDownKey() {
        if (channelListLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility()==View.GONE) {
            if (infoLayout.getVisibility() == View.GONE) {
                infoLayout.setVisibility(View.VISIBLE);
                focusedView = infoLayout;
                resetHideTimer();
                // The first press opens the panel at the current channelIndex without moving it.
                if (!channelList.isEmpty()) {
                    showChannelInfo(channelList.get(channelIndex));
                }
                return true;
            } else if (infoLayout.getVisibility() == View.VISIBLE) {
                if (channelList != null && !channelList.isEmpty()) {
                    // Down wraps from the last channel to the first: with ten channels, index 9
                    // becomes 0.
                    if (channelIndex == channelList.size() - 1){
                        showChannelInfo(channelList.get(0));
                        channelIndex = 0;
                    }else {
                        channelIndex=channelIndex + 1;
                        showChannelInfo(channelList.get(channelIndex));
                    }
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Closes one panel per press, in the order channel list, catch-up, info and number entry, and
     * returns false when none is open so the caller can handle back. The hide timer is cancelled
     * first in every case.
     */
    public boolean handleBackKey() {
        hideHandler.removeCallbacks(hideInfoRunnable);
        if (channelListLayout.getVisibility() == View.VISIBLE) {
            channelListLayout.setVisibility(View.GONE);
            return true;
        }
        if (catchUpLayout.getVisibility() == View.VISIBLE) {
            catchUpLayout.setVisibility(View.GONE);
            return true;
        }
        if (infoLayout.getVisibility() == View.VISIBLE) {
            hideInfoLayout();
            return true;
        }
        if (channelByNumberLayout.getVisibility() == View.VISIBLE) {
            channelByNumberLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
    /**
     * Besides hiding the panel, it re-syncs channelIndex to the playing channel when it is found
     * in channelList, so the next up or down starts from it.
     */
    private void hideInfoLayout() {
        infoLayout.setVisibility(View.GONE);
         focusedView = null;
        if (channelList != null) {
            int index = liveTvActivity.findCurrentChannelIndex(channelList);
            if (index != -1) {
                channelIndex = index;
            }
        }

    }


    /**
     * With no panel open, center opens the channel list. With the info panel open, it plays the
     * browsed channel when that differs from the playing one; otherwise it returns false.
     */
    private boolean handleCenterKey() {
        UtilMethods.logDebug("center123_","onCenterClick");
        UtilMethods.logDebug("center123_ll_channel",String.valueOf(channelListLayout.getVisibility()));
        UtilMethods.logDebug("center123_rl_info",String.valueOf(infoLayout.getVisibility()));
        if (channelListLayout.getVisibility() == View.GONE && infoLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility()==View.GONE) {
            UtilMethods.logDebug("center123_","iffff");
            if (channelList != null) {
                populateChannelList(channelList);

            }
            channelListLayout.setVisibility(View.VISIBLE);
            focusedView=channelListLayout;
            resetHideTimer();
            return true;
        } else if (infoLayout.getVisibility() == View.VISIBLE) {
            UtilMethods.logDebug("center123_","elseeeiffff");
            if (channelList != null) {
                int currentChannelIndex = liveTvActivity.findCurrentChannelIndex(channelList);
                // Nothing is played when the browsed index equals the playing index, or when the
                // playing channel isn't in this group, in which case -1 is returned.
                if (currentChannelIndex != channelIndex) {
                    if (currentChannelIndex != -1) {
                        // Play the channel browsed in the info layout
                        handleChannelClick(channelList, LiveTVActivity.isEpgChannel(channelList.get(channelIndex)) ? ((LiveChannelWithEpgModel) channelList.get(channelIndex)).getLiveTVModel() : ((LiveChannelModel) channelList.get(channelIndex)), channelIndex, AppConstants.INTERNAL_PLAYER);
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * Always returns true. The first digit, or a digit while the overlay is hidden, opens the
     * overlay and schedules a single lookup 3 seconds later; digits typed in that time are
     * appended. For example, pressing 1 then 2 within 3 seconds looks up channel 12.
     */
    private boolean handleNumberKey(int keyCode) {
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(numberInput)));
        int num = 0;
        if (channelByNumberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(numberInput)) {
            // Other panels are closed so only the number overlay remains visible during entry.
            hideInfoLayout();
            hideChannelList();
            catchUpLayout.setVisibility(View.GONE);
            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelByNumberView.setVisibility(View.GONE);
            channelNotFoundText.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilMethods.logDebug("channel_no123_mHandler", String.valueOf(handler));
                    // The number is read from the overlay text when the timer fires, not from the
                    // digit that started it, so every digit typed in the 3 seconds counts.
                    loadChannelByNumber(Long.parseLong(channelNumberText.getText().toString()));
                    // Clearing numberInput lets the next digit start a new entry with its own
                    // timer.
                    numberInput="";
                }
            }, 3000);
        }
        // Maps each key code to its digit; handleKeyEvent only sends digit keys, and any other
        // code gives -1 and adds nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_0: {
                num = 0;
                break;
            }
            case KeyEvent.KEYCODE_1: {
                num = 1;
                break;
            }
            case KeyEvent.KEYCODE_2: {
                num = 2;
                break;
            }
            case KeyEvent.KEYCODE_3: {
                num = 3;
                break;
            }
            case KeyEvent.KEYCODE_4: {
                num = 4;
                break;
            }
            case KeyEvent.KEYCODE_5: {
                num = 5;
                break;
            }
            case KeyEvent.KEYCODE_6: {
                num = 6;
                break;
            }
            case KeyEvent.KEYCODE_7: {
                num = 7;
                break;
            }
            case KeyEvent.KEYCODE_8: {
                num = 8;
                break;
            }
            case KeyEvent.KEYCODE_9: {
                num = 9;
                break;
            }
            default:
                num = -1;
        }
        UtilMethods.logDebug("channel_no123_number", String.valueOf(num));
        UtilMethods.logDebug("channel_no123_number_text", String.valueOf(numberInput));
        if (num != -1) {
            numberInput = numberInput + String.valueOf(num);
            UtilMethods.logDebug("channel_no123_number_text_1111", String.valueOf(numberInput));
            channelNumberText.setText(numberInput);
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelByNumber(final long number) {
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel channelWithEpg;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                UtilMethods.logDebug("channel_no123_", String.valueOf(channelWithEpg));
                // A found channel becomes current, the info panel opens for it with the hide
                // timer, and its group is selected and reloaded. The player is not started here.
                if (channelWithEpg != null) {
                    channelByNumberLayout.setVisibility(View.GONE);
                    liveTvActivity.currentChannelModel = channelWithEpg;
                    showChannelInfo(channelWithEpg);
                    infoLayout.setVisibility(View.VISIBLE);
                    focusedView = infoLayout;

                    resetHideTimer();
                    liveTvActivity.selectedGroupName=channelWithEpg.getLiveTVModel().getCategory_name();
                    loadChannelsForGroup(liveTvActivity.selectedGroupName);


                } else {
                    // When no channel has the number, a not-found message shows and the overlay
                    // closes after 2 seconds.
                    channelByNumberView.setVisibility(View.VISIBLE);
                    channelNotFoundText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.logDebug("channel_no123_", String.valueOf(channelWithEpg));
                            channelByNumberLayout.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Looks up the EPG-joined channel by connection uid and channel number; null means
                // not found.
                channelWithEpg = ContentRepository.init(liveTvActivity).getLiveWithEpgByChannel(connectionInfo.getUid(), number);
                return null;
            }


        }.execute();
    }
    /**
     * Only key-down events are handled; every key-up returns false. The return value tells the
     * caller whether the key was consumed.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        UtilMethods.logDebug("channel_by_num", String.valueOf(keyCode));

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                return handleCenterKey();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return handleUpKey();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return handleDownKey();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                return handleRightKeyFocus();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                return handleLeftKey();
            } else if (keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_2 || keyCode == KeyEvent.KEYCODE_3 || keyCode == KeyEvent.KEYCODE_4 || keyCode == KeyEvent.KEYCODE_5 || keyCode == KeyEvent.KEYCODE_6 || keyCode == KeyEvent.KEYCODE_7 || keyCode == KeyEvent.KEYCODE_8 || keyCode == KeyEvent.KEYCODE_9) {
                return handleNumberKey(keyCode);
            } else{
                return false;
            }
        }
        return false;
    }
}
