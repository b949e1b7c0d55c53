package com.zalnotec.androidx.videoplayer.fragments;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import com.fof.android.vlcplayer.utils.UtilMethods;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.purple.player.media.ConssKt;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import unnamed.ChannelLoader;
import unnamed.KeepAnnotation;
import unnamed.SubscriptionHandle;

/**
 * Fragment for full-screen live TV. The static get, set and call helpers take the fragment as
 * their first argument and forward to its fields or private methods. Player state comes from the
 * owning LiveTVActivity.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public RelativeLayout channelByNumberLayout;
    public View channelByNumberView;
    public TextView channelNotFoundText;
    public TextView channelNumberText;
    public TextView clockText;
    public LinearLayout channelGroupLayout;
    public View startView;
    public LiveTVActivity liveTvActivity;

    public View focusedView = null;
    public ChannelLoader channelLoader;
    /**
     * setChannelList replaces this reference rather than copying the list, so callers share the
     * list they pass in.
     */
    public List<BaseModel> channelList = new ArrayList();
    public int currentChannelIndex = 0;
    public int selectedIndex = 0;
    public ProgressBar progressBar;
    public View overlayView;
    public Runnable hideControlsRunnable;
    public ProgressBar bufferProgressBar;
    public ConnectionInfoModel connectionInfo;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Hide
     * callbacks run on that thread.
     */
    public Handler hideHandler = new Handler();

    public SubscriptionHandle adController;
    public AppCompatSeekBar seekBar;
    public TextView currentEpgTime;
    public TextView durationText;
    public TextView liveTitleView;
    public TextView credentialsView;
    public TextView categoryTitleView;
    public RelativeLayout infoLayout;
    public TextView fragmentTitleView;
    public ImageView fastForwardButton;
    public ImageView playPauseButton;
    public ImageView ivLock;

    public LiveVerticalGridView channelGrid;
    public Handler autoHideHandler;
    public Runnable autoHideTask;

    public RelativeLayout channelListLayout;
    public View channelListView;
    public TextView categoryTitle;
    public TextView catchUpNoChannelText;
    public TextView epgTitleText;
    public TextView descriptionText;
    public TextView headerTextView;
    public TextView p2pPeersText;
    public TextView downloadSpeedText;
    public SimpleDateFormat dateFormat;
    public boolean isLoading;

    public static RelativeLayout getInfoLayout(LiveFullScreenFragment fragment) {
        return fragment.infoLayout;
    }

    public static List getChannelList(LiveFullScreenFragment fragment) {
        return fragment.channelList;
    }

    public static int getCurrentChannelIndex(LiveFullScreenFragment fragment) {
        return fragment.currentChannelIndex;
    }

    public static TextView getLiveTitleView(LiveFullScreenFragment fragment) {
        return fragment.liveTitleView;
    }

    public static void callLoadChannelsForGroup(LiveFullScreenFragment fragment, String groupName, boolean first, boolean isLeftRight, boolean last) {
        fragment.loadChannelsForGroup(groupName, first, isLeftRight, last);
    }

    private void scheduleHideControls() {
        // Any pending hide is removed first, so only one is ever queued. Each call restarts the
        // 15000 ms (15 s) countdown.
        hideHandler.removeCallbacks(hideControlsRunnable);
        hideHandler.postDelayed(hideControlsRunnable, 15000);
    }

    public static TextView getEpgTitleText(LiveFullScreenFragment fragment) {
        return fragment.epgTitleText;
    }

    public static void callPlayCatchupShow(LiveFullScreenFragment fragment, CatchupShowModel model) {
        fragment.playCatchupShow(model);
    }

    public static void callSeekForward(LiveFullScreenFragment fragment) {
        fragment.seekForward();
    }

    private void disposeSubscription() {
        // The subscription may never have been created, so a null controller is skipped.
        if (adController != null) {
            adController.dispose();
        }
    }

    public static RelativeLayout getChannelByNumberLayout(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberLayout;
    }

    public static void callDisposeSubscription(LiveFullScreenFragment fragment) {
        fragment.disposeSubscription();
    }

    public static TextView getCatchUpNoChannelText(LiveFullScreenFragment fragment) {
        return fragment.catchUpNoChannelText;
    }

    private String resolveStreamId() {
        try {
            // EPG entries wrap the live model, so the wrapper is unwrapped before reading the
            // stream id.
            LiveChannelModel streamInfo = LiveTVActivity.isEpgChannel(this.liveTvActivity.currentChannelModel)
                    ? ((LiveChannelWithEpgModel) this.liveTvActivity.currentChannelModel).getLiveTVModel()
                    : (LiveChannelModel) this.liveTvActivity.currentChannelModel;
            String streamId = streamInfo.getStream_id();
            return streamId != null ? streamId : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Runnable getAutoHideTask(LiveFullScreenFragment fragment) {
        return fragment.autoHideTask;
    }

    public static TextView getChannelNotFoundText(LiveFullScreenFragment fragment) {
        return fragment.channelNotFoundText;
    }

    public static View getOverlayView(LiveFullScreenFragment fragment) {
        return fragment.overlayView;
    }

    public static ImageView getPlayPauseButton(LiveFullScreenFragment fragment) {
        return fragment.playPauseButton;
    }

    public static void callUpdateChannelInfo(LiveFullScreenFragment fragment, BaseModel model) {
        fragment.updateChannelInfo(model);
    }

    private void seekForward() {
        // Seeking only applies during catch-up playback. For live streams this does nothing.
        if (!this.liveTvActivity.isCatchupPlaying()) {
            return;
        }
        // The player checks run in this order, and only the first one that matches is used.
        if (this.liveTvActivity.isExoPlayer()) {
            if (this.liveTvActivity.exoPlayer != null) {
                // ExoPlayer moves 10000 ms ahead of the current position. For example, 55000
                // becomes 65000. The target is passed without clamping to the duration.
                this.liveTvActivity.exoPlayer.seekTo(this.liveTvActivity.exoPlayer.getCurrentPosition() + 10000);
                // Focus is put back on the fast-forward button so repeated remote presses keep
                // seeking.
                this.fastForwardButton.requestFocus();
            }
        } else if (this.liveTvActivity.isPurplePlayer()) {
            if (this.liveTvActivity.purpleVideoView != null) {
                this.liveTvActivity.purpleVideoView.moveForward();
                this.fastForwardButton.requestFocus();
            }
        } else if (this.liveTvActivity.isVlcPlayer() && this.liveTvActivity.vlcPlayer != null) {
            this.liveTvActivity.vlcPlayer.moveForward();
            this.fastForwardButton.requestFocus();
        }
    }

    public static TextView getCurrentEpgTime(LiveFullScreenFragment fragment) {
        return fragment.currentEpgTime;
    }

    public static LiveTVActivity getLiveTvActivity(LiveFullScreenFragment fragment) {
        return fragment.liveTvActivity;
    }

    public static TextView getChannelNumberText(LiveFullScreenFragment fragment) {
        return fragment.channelNumberText;
    }

    private void setupLiveTv() {
        // The selected group is loaded before any sorting is applied.
        loadGroup(this.liveTvActivity.selectedGroupName, false, false);
        // Sorting is only applied after a channel switch.
        if (LiveTVActivity.channelSwitched) {
            setupChannelSorting();
        }

        // A new loader with the ALL filter replaces any previous one each time this runs. The old
        // loader is not stopped here.
        this.channelLoader = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        this.channelLoader.startLoading();
    }

    public static View getFocusedView(LiveFullScreenFragment fragment) {
        return fragment.focusedView;
    }

    public static TextView getCategoryTitleView(LiveFullScreenFragment fragment) {
        return fragment.categoryTitleView;
    }

    public static void callScheduleHideControls(LiveFullScreenFragment fragment) {
        fragment.scheduleHideControls();
    }

    public static TextView getCredentialsView(LiveFullScreenFragment fragment) {
        return fragment.credentialsView;
    }

    public static void setSelectedIndex(LiveFullScreenFragment fragment, int index) {
        fragment.selectedIndex = index;
    }

    public static void callLoadGroup(LiveFullScreenFragment fragment, String groupName, boolean isLeftRight, boolean isFromRefill) {
        fragment.loadGroup(groupName, isLeftRight, isFromRefill);
    }

    public static void callSortChannels(LiveFullScreenFragment fragment, int sortType, List list) {
        fragment.sortChannels(sortType, list);
    }

    public static TextView getP2pPeersText(LiveFullScreenFragment fragment) {
        return fragment.p2pPeersText;
    }

    public static void callPlayChannel(LiveFullScreenFragment fragment, List list, LiveChannelModel model, int position, String packageName) {
        fragment.playChannel(list, model, position, packageName);
    }

    public static LinearLayout getChannelGroupLayout(LiveFullScreenFragment fragment) {
        return fragment.channelGroupLayout;
    }

    public static TextView getCategoryTitle(LiveFullScreenFragment fragment) {
        return fragment.categoryTitle;
    }

    public static TextView getDownloadSpeedText(LiveFullScreenFragment fragment) {
        return fragment.downloadSpeedText;
    }

    public static void callUpdateViews(LiveFullScreenFragment fragment) {
        fragment.updateViews();
    }

    public static SimpleDateFormat getDateFormat(LiveFullScreenFragment fragment) {
        return fragment.dateFormat;
    }

    public static TextView getHeaderTextView(LiveFullScreenFragment fragment) {
        return fragment.headerTextView;
    }

    public static void callSeekBackward(LiveFullScreenFragment fragment) {
        fragment.seekBackward();
    }

    public static Handler getAutoHideHandler(LiveFullScreenFragment fragment) {
        return fragment.autoHideHandler;
    }

    public static View getChannelListView(LiveFullScreenFragment fragment) {
        return fragment.channelListView;
    }

    public static RelativeLayout getChannelListLayout(LiveFullScreenFragment fragment) {
        return fragment.channelListLayout;
    }

    public static ConnectionInfoModel getConnectionInfo(LiveFullScreenFragment fragment) {
        return fragment.connectionInfo;
    }

    public static void setFocusedView(LiveFullScreenFragment fragment, View view) {
        fragment.focusedView = view;
    }

    public static void callShowChannels(LiveFullScreenFragment fragment, List list) {
        fragment.showChannels(list);
    }

    public static void callShowCatchupList(LiveFullScreenFragment fragment, ArrayList list) {
        fragment.showCatchupList(list);
    }

    public static View getStartView(LiveFullScreenFragment fragment) {
        return fragment.startView;
    }

    public static void setChannelList(LiveFullScreenFragment fragment, List list) {
        fragment.channelList = list;
    }

    public static ProgressBar getProgressBar(LiveFullScreenFragment fragment) {
        return fragment.progressBar;
    }

    public static TextView getClockText(LiveFullScreenFragment fragment) {
        return fragment.clockText;
    }

    public static void callSelectChannelAt(LiveFullScreenFragment fragment, int position) {
        fragment.selectChannelAt(position);
    }

    public static View getChannelByNumberView(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberView;
    }

    public static LiveVerticalGridView getChannelGrid(LiveFullScreenFragment fragment) {
        return fragment.channelGrid;
    }

    public static LiveFullScreenFragment newInstance(String param1, String param2) {
        LiveFullScreenFragment fragment = new LiveFullScreenFragment();
        Bundle args = new Bundle();
        // The values are stored under the keys "param1" and "param2" in the fragment arguments.
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static AppCompatSeekBar getSeekBar(LiveFullScreenFragment fragment) {
        return fragment.seekBar;
    }

    public static void callUpdateControlsVisibility(LiveFullScreenFragment fragment, boolean visible) {
        fragment.updateControlsVisibility(visible);
    }

    public static TextView getDescriptionText(LiveFullScreenFragment fragment) {
        return fragment.descriptionText;
    }

    private void seekBackward() {
        if (!this.liveTvActivity.isCatchupPlaying()) {
            return;
        }
        if (this.liveTvActivity.isExoPlayer()) {
            // A duration of 0 is treated as nothing seekable, and the step is skipped.
            if (this.liveTvActivity.exoPlayer != null && this.liveTvActivity.exoPlayer.getDuration() != 0) {
                long pos = this.liveTvActivity.exoPlayer.getCurrentPosition();
                // The target is not clamped at zero. For example, a position of 4000 gives -6000,
                // and that value is passed straight to seekTo.
                pos = pos - 10000;
                this.liveTvActivity.exoPlayer.seekTo(pos);
                // After a backward seek, focus goes to the lock button rather than a rewind
                // control.
                this.ivLock.requestFocus();
            }
        } else if (this.liveTvActivity.isPurplePlayer()) {
            if (this.liveTvActivity.purpleVideoView != null && this.liveTvActivity.purpleVideoView.getDuration() != 0) {
                this.liveTvActivity.purpleVideoView.moveBackward();
                this.ivLock.requestFocus();
            }
        } else if (this.liveTvActivity.isVlcPlayer() && this.liveTvActivity.vlcPlayer != null && this.liveTvActivity.vlcPlayer.mMediaPlayer.getTime() != 0) {
            this.liveTvActivity.vlcPlayer.moveBackward();
            this.ivLock.requestFocus();
        }
    }

    public static TextView getFragmentTitleView(LiveFullScreenFragment fragment) {
        return fragment.fragmentTitleView;
    }

    private void updateTotalTime() {
        // The player object for the active type is dereferenced without a null check. It must
        // already exist when this runs.
        if (this.liveTvActivity.isExoPlayer()) {
            // Each player reports time in its own way, so each one uses its own formatter.
            this.durationText.setText(VideoPlayerActivity.getFormattedTime(this.liveTvActivity.exoPlayer.getDuration()));
        } else if (this.liveTvActivity.isPurplePlayer()) {
            this.durationText.setText(ConssKt.getFormattedTime(this.liveTvActivity.purpleVideoView.getDuration()));
        } else if (this.liveTvActivity.isVlcPlayer()) {
            this.durationText.setText(UtilMethods.convertMiliToTime(this.liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
        }
    }

    // Sort type 1: by channel number, 3: by name ascending, 4: by name descending.
    public static int compareChannels(int i, BaseModel baseModel, BaseModel baseModel2) {
        long number1;
        long number2;
        if (i != 1) {
            if (i == 3) {
                if (LiveTVActivity.isEpgChannel(baseModel)) {
                    return ((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName());
                }
                return ((LiveChannelModel) baseModel).getName().compareToIgnoreCase(((LiveChannelModel) baseModel2).getName());
            } else if (i != 4) {
                return 0;
            } else {
                if (LiveTVActivity.isEpgChannel(baseModel)) {
                    // Descending order comes from swapping the arguments, not from negating the
                    // result.
                    return ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName());
                }
                return ((LiveChannelModel) baseModel2).getName().compareToIgnoreCase(((LiveChannelModel) baseModel).getName());
            }
        } else if (LiveTVActivity.isEpgChannel(baseModel)) {
            number1 = ((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getNum();
            number2 = ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getNum();
            // The number difference is cast to int. For example, channel 5 against channel 12
            // gives -7, so lower numbers sort first.
            return (int) (number1 - number2);
        } else {
            number1 = ((LiveChannelModel) baseModel).getNum();
            number2 = ((LiveChannelModel) baseModel2).getNum();
            return (int) (number1 - number2);
        }
    }

    public static String callResolveStreamId(LiveFullScreenFragment fragment) {
        return fragment.resolveStreamId();
    }

    public static ProgressBar getBufferProgressBar(LiveFullScreenFragment fragment) {
        return fragment.bufferProgressBar;
    }

    @Override
    public void onAdPreLoaded() {
        // An ad finishing preloading marks the fragment as loading. Nothing in this class clears
        // the flag.
        isLoading = true;
    }

}
