package com.zalnotec.androidx.videoplayer.fragments;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import j$.util.DesugarTimeZone;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import unnamed.CatchupShowAdapter;
import unnamed.ChannelInfoAdapter;
import unnamed.ChannelInfoAdapterProvider;
import unnamed.ChannelLoader;
import unnamed.ChildSelectionCallback;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EventLogger;
import unnamed.KeepAnnotation;
import unnamed.NonNull2;
import unnamed.Nullable3;
import unnamed.PlayerListener;

/**
 * Full-screen live TV fragment. It must be hosted by LiveTVActivity, which onCreate casts to
 * directly, and it receives the ad player's callbacks.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public List<BaseModel> channelList = new ArrayList<>();
    public int selectedIndex = 0;
    public Handler handler;
    public Runnable backgroundRunnable;
    public Handler channelHandler;
    public Runnable channelSwitchRunnable;
    public Handler hideHandler = new Handler();
    public Runnable hideControlsRunnable;
    public SimpleDateFormat dateFormat;
    public String param1;
    public String param2;
    public PlayerView playerView;
    public LiveVerticalGridView channelGrid, catchUpChannelsGrid;
    public ImageView channelImage, channelSelectButton;
    public TextView catchUpNoChannelText, currentTimeText;
    public RelativeLayout channelListLayout;
    public View bottomController;
    public View focusedView = null; // Track focused view
    public View channelListView, adOverlayView;
    public View bottomBarView;
    public ImageView playPauseButton;
    public AppCompatSeekBar seekBar;
    public RelativeLayout infoLayout;
    public LiveTVActivity liveTvActivity;
    public ConnectionInfoModel connectionInfo;
    public ChannelInfoAdapter channelInfoAdapter;
    /**
     * Position of the current channel in channelList. selectedIndex follows it whenever a channel
     * is shown.
     */
    public int currentChannelIndex = 0;
    public RemoteConfigModel remoteConfig;
    public AdsPlayerVast adsPlayer;
    public boolean isLoading;
    public ChannelLoader channelLoader;
    public PlayerListener playerListener;

    /**
     * The connection info and time format are read from the host activity once, at creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.liveTvActivity = (LiveTVActivity) getActivity();
        this.remoteConfig = MyApplication.getRemoteConfig();
        this.adsPlayer = new AdsPlayerVast();
        this.adsPlayer.setRecordLogs(this);
        // Ads start muted so they do not play over the live stream's audio.
        this.adsPlayer.muteAds(true);
        this.channelInfoAdapter = ChannelInfoAdapterProvider.Companion.getInstance();
        this.connectionInfo = this.liveTvActivity.connectionInfo;
        this.dateFormat = CommonMethods.getTimeFormat(this.liveTvActivity);
        // Times are shown in the time zone saved in preferences, not the device's zone.
        this.dateFormat.setTimeZone(DesugarTimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        if (getArguments() != null) {
            this.param1 = getArguments().getString("param1");
            this.param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_full_screen, container, false);
        EventLogger.getInstance().logEvent("FRAGMENT ", "LIVE TV FULLSCREEN");
        initViews(view);
        setupLiveTv();
        registerP2PListener();
        String app_name = liveTvActivity.getResources().getString(R.string.app_name);
        // The ad player is attached to playerView only when ads are enabled. onDestroyView
        // releases it together with the view.
        if (!MyApplication.getInstance().getPrefManager().isAdsDisabled() && adsPlayer != null) {
            adsPlayer.initListener(playerView, liveTvActivity, "purple", "13.0", liveTvActivity.getPackageName(), null, this);
            adsPlayer.showNaBenOnly(false);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending runnables are removed so none run after the fragment is gone.
        channelLoader.stop();

        handler.removeCallbacks(backgroundRunnable);
        channelHandler.removeCallbacks(channelSwitchRunnable);
        hideHandler.removeCallbacks(hideControlsRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adsPlayer != null) {
            adsPlayer.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (channelLoader != null) {
            // The listener is removed here and added again in onResume, so player events reach
            // this fragment only while it is resumed. Keep the two calls paired.
            channelLoader.removeListener(playerListener);
        }
        if (adsPlayer != null && adsPlayer.isAdsPlaying()) {
            adsPlayer.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (channelLoader != null) {
            channelLoader.addListener(playerListener);
        }
        if (adsPlayer != null) {
            adsPlayer.resumeAds();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adsPlayer != null) {
            adsPlayer.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull2 View view, @Nullable3 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        maybeShowLiveAd();
    }

    @Override
    public void pauseLivePlayer(boolean isPause) {
        new StringBuilder().append("pauseLivePlayer: ").append(isPause);
        // A pause that arrives while loading and during an ad ends the loading state and pauses
        // the ad instead of showing the overlay.
        if (isLoading && liveTvActivity.isAdPlaying() && isPause) {
            isLoading = false;
            adsPlayer.pauseAds();
            adOverlayView.setVisibility(View.GONE);
        } else {
            if (isPause) {
                adOverlayView.setVisibility(View.VISIBLE);
            } else {
                adOverlayView.setVisibility(View.GONE);
                isLoading = false;
                // Resuming hides the overlay and starts the timer that hides the controls.
                scheduleHideControls();
            }
        }
    }

    /**
     * Returns true when the key was consumed. It acts only while both channelListLayout and
     * infoLayout are hidden.
     */
    public final boolean handleFocusNavigation() {
        if (channelListLayout != null && channelListLayout.getVisibility() == View.GONE && infoLayout != null && infoLayout.getVisibility() == View.GONE) {
            // First press: show the channel list and show the current channel's details again
            // without changing channels.
            if (channelListView.getVisibility() == View.GONE) {
                setDividersVisible(true);
                channelListView.setVisibility(View.VISIBLE);

                // During catchup with the bottom bar visible, focus goes to play/pause so the
                // playback controls can be reached.
                if (liveTvActivity.isCatchupPlaying() && bottomBarView.getVisibility() == View.VISIBLE) {
                    playPauseButton.requestFocus();
                } else {
                    channelImage.requestFocus();
                }

                focusedView = channelListView;
                scheduleHideControls();

                if (channelList != null && !channelList.isEmpty() && channelList.size() > currentChannelIndex) {
                    selectedIndex = currentChannelIndex;
                    showLiveChannel(channelList.get(selectedIndex));
                }
                return true;
            } else if (channelListView.getVisibility() == View.VISIBLE) {
                //if channel list visible at the moment
                if (liveTvActivity.isCatchupPlaying()) {
                    //if channel is a catchup
                    if (bottomBarView.getVisibility() == View.VISIBLE && bottomBarView.hasFocus()) {
                        return seekBar.requestFocus();
                    } else if (bottomController.hasFocus()) {
                        return playPauseButton.requestFocus();
                    }
                }
                focusedView = channelListView;
                scheduleHideControls();

                // Steps to the previous channel and wraps around. For example, with 5 channels,
                // index 0 goes to 4 and index 3 goes to 2.
                if (channelList != null) {
                    if (currentChannelIndex == 0) {
                        // At the first channel, wrap around to the last one
                        if (!channelList.isEmpty()) {
                            selectedIndex = channelList.size() - 1;
                            if (selectedIndex < channelList.size()) {
                                // Changing channels ends catchup mode.
                                liveTvActivity.setCatchupPlaying(false);
                                showLiveChannel(channelList.get(selectedIndex));
                                // Update currentChannelIndex to match the selected channel
                                currentChannelIndex = channelList.size() - 1;
                            }
                        }
                    } else if (!channelList.isEmpty()) {
                        currentChannelIndex--;

                        selectedIndex = currentChannelIndex;
                        if (selectedIndex < channelList.size()) {
                            liveTvActivity.setCatchupPlaying(false);
                            showLiveChannel(channelList.get(selectedIndex));
                        }
                    }
                }
                // Each channel step restarts the hide timer so the controls stay visible while the
                // user keeps pressing.
                resetHideTimer();

                return true;
            }
        }
        return false;
    }

    public final void handleChannelKey(final String click_direction, final LiveChannelModel channel) {
        // Parental-controlled channels need confirmation. Cancelling reloads the channel's
        // category group instead of switching.
        if (channel != null && channel.isParental_control()) {
            DialogUtils.showConfirmDialog(liveTvActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    LiveFullScreenFragment.invokeRefreshPlayerInfo(LiveFullScreenFragment.this);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    LiveFullScreenFragment.invokeLoadGroup(LiveFullScreenFragment.this, channel.getCategory_name(), false, false);
                }
            });
        } else {
            // Only "left" and "right" are handled. Any other direction does nothing.
            if (click_direction.equals("left")) {
                selectFocusedChannel();
            } else if (click_direction.equals("right")) {
                selectCurrentChannel();
            }
        }
    }

    public final void updatePlaybackProgress(final Long value) throws Exception {

        // The UI updates only while the player is set to play and a catchup show is running. Live
        // playback has no progress.
        if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady()) {
            if (liveTvActivity.isCatchupPlaying()) {
                playPauseButton.setImageResource(R.drawable.ic_pause);
                // Position is in milliseconds, so the seek bar's range must use the same unit.
                seekBar.setProgress((int) liveTvActivity.exoPlayer.getCurrentPosition());
                currentTimeText.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.exoPlayer.getCurrentPosition()));
            }
        }
    }

    public final void playCatchupShow(final CatchupShowModel catchupModel) {
        if (catchupModel != null) {
            // Long.parseLong throws on a missing or non-numeric timestamp. Both values are taken
            // as epoch seconds, and -1 means unknown.
            long startingTime = Long.parseLong(catchupModel.getStart_timestamp()); // start time in epoch
            long endingTime = Long.parseLong(catchupModel.getStop_timestamp()); // end time in epoch
            if (startingTime != -1 && endingTime != -1) {
                // Integer division truncates. For example, start 1000 and stop 4630 gives 3630 /
                // 60 = 60 minutes.
                long duration = (endingTime - startingTime) / 60; // in minute
                String startTime = UtilMethods.convertDate(catchupModel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm"); // "2021-10-26:03-45";

                UtilMethods.logValue("catchplay12_duration", "" + duration);
                UtilMethods.logValue("catchplay12_startTime", "" + startTime);

                if (liveTvActivity.connectionInfo != null) {
                    String streamUrl = "";
                    // In code mode, the server URL comes from the JSON login data, and the account
                    // credentials come from FetchDataActivity helpers. Otherwise the fields of
                    // connectionInfo are used directly.
                    if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                        ModelServerinfo serverModel = new Gson().fromJson(liveTvActivity.connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        streamUrl = serverModel.getServerInfo().getLivetv().getUrl()
                                + "/streaming/timeshift.php?username="
                                + FetchDataActivity.getAccountUsername(false, liveTvActivity.connectionInfo)
                                + "&password="
                                + FetchDataActivity.resolveLivePassword(false, liveTvActivity.connectionInfo)
                                + "&stream="
                                + catchupModel.getStream_id()
                                + "&start="
                                + startTime
                                + "&duration="
                                + duration;
                    } else {
                        streamUrl = liveTvActivity.connectionInfo.getDomain_url()
                                + "/streaming/timeshift.php?username="
                                + liveTvActivity.connectionInfo.getUsername()
                                + "&password="
                                + liveTvActivity.connectionInfo.getPassword()
                                + "&stream="
                                + catchupModel.getStream_id()
                                + "&start="
                                + startTime
                                + "&duration="
                                + duration;
                    }
                    UtilMethods.logValue("catchplay12_url", "" + streamUrl);


                    // The player is started only when the built URL contains "http". Otherwise
                    // nothing is launched.
                    if (streamUrl.contains("http") || streamUrl.contains("https")) {
                        PlayerModel playerModel = new PlayerModel();
                        playerModel.setMedia_name(catchupModel.getProgramTitle());
                        playerModel.setMedia_url(streamUrl);
                        playerModel.setWhat(MyApplication.getInstance().getPrefManager().getWhat());
                        Intent intent2 = new Intent(liveTvActivity, VideoPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        intent2.putExtra("player_model", playerModel);
                        intent2.putExtra("whatfrom", "catchup");
                        // The connection info goes to the player as JSON inside the "bundledata"
                        // bundle.
                        bundle.putString("connectionInfoModel1", new Gson().toJson(liveTvActivity.connectionInfo));
                        intent2.putExtra("bundledata", bundle);
                        intent2.putExtra("Stream_ids", catchupModel.getStream_id());
                        liveTvActivity.startActivity(intent2);
                    }

                }
            }
        }
    }

    public final void showCatchupList(final ArrayList<CatchupShowModel> shows) {
        // With no shows, focus moves to the "No Shows Found." text so it does not stay on the
        // hidden grid.
        if (shows != null && shows.size() > 0) {
            catchUpChannelsGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setVisibility(View.GONE);
            CatchupShowAdapter catchupShowAdapter = new CatchupShowAdapter(liveTvActivity, shows, true, new CatchupShowAdapter.ItemListener() {

                @Override
                public void onItemSelected(CatchupShowAdapter.ShowViewHolder holder, int position) {

                }

                @Override
                public void onItemClick(CatchupShowAdapter.ShowViewHolder holder, int position) {
                    invokeShowCatchupProgram(LiveFullScreenFragment.this, shows.get(position));
                }


            });

            // Moving between shows switches the selected view to the info layout.
            catchUpChannelsGrid.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                    setSelectedView(LiveFullScreenFragment.this, getInfoLayout(LiveFullScreenFragment.this));
                }
            });
            // On television, the grid's own single-column layout handles D-pad focus. Other
            // devices use a plain linear list.
            if (CommonMethods.isTelevision(liveTvActivity)) {
                catchUpChannelsGrid.setNumColumns(1);
            } else {
                catchUpChannelsGrid.setLayoutManager(new LinearLayoutManager(liveTvActivity));
            }
            catchUpChannelsGrid.setAdapter(catchupShowAdapter);
            // A fresh list always starts at the first show.
            catchUpChannelsGrid.setSelectedPosition(0);
            catchUpChannelsGrid.scrollToPosition(0);
        } else {
            catchUpChannelsGrid.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setText("No Shows Found.");
            catchUpNoChannelText.requestFocus();
        }
    }

    public final boolean selectCurrentChannel() {
        // Scrolling is stopped so the focused child is settled before the focus check below.
        channelGrid.stopScroll();
        boolean isInvoked = false;
        if (liveTvActivity != null && liveTvActivity.getCurrentFocus() != null) {
            // The click fires only when focus is on a channel item or the no-channel placeholder.
            // The return value tells the caller whether it fired.
            if (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                    || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel) {
                channelSelectButton.performClick();
                isInvoked = true;
            }
        }
        return isInvoked;
    }



}
