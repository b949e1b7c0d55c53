package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.ConssKt;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppConstants;
import unnamed.KeepAnnotation;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {


    public LiveTVActivity liveTvActivity;
    public AppCompatSeekBar seekBar;
    public TextView durationText;
    public RelativeLayout channelListLayout;
    public RelativeLayout infoLayout;
    public View channelListView;
    public View focusedView = null;

    public List<BaseModel> channelList = new ArrayList<>();

    public int currentChannelIndex = 0;
    public int selectedIndex = 0;


    // Sets the seek bar range and duration label from whichever player is active
    private void setupDuration() {
        // Only the active player's branch runs. If its instance is null, the seek bar keeps its
        // old range and no playback check is scheduled.
        if (liveTvActivity.isExoPlayer()) {
            if (liveTvActivity.exoPlayer != null) {
                // getDuration returns a long. It is narrowed to int because setMax takes an int.
                seekBar.setMax((int) liveTvActivity.exoPlayer.getDuration());
                durationText.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.exoPlayer.getDuration()));
                schedulePlaybackCheck();
            }
        } else if (liveTvActivity.isPurplePlayer()) {
            if (liveTvActivity.purpleVideoView != null) {
                seekBar.setMax(liveTvActivity.purpleVideoView.getDuration());
                durationText.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getDuration()));
                schedulePlaybackCheck();
            }
        } else if (liveTvActivity.isVlcPlayer()) {
            if (liveTvActivity.vlcPlayer != null) {
                seekBar.setMax((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength());
                durationText.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
                schedulePlaybackCheck();
            }
        }


    }


    // Shows the channel list when nothing is shown, or switches to the selected channel when the list is open
    private boolean handleBackPress() {
        // The list opens only when the list layout, the channel list view and the info panel are
        // all GONE. Only channelListLayout is null-checked, so the other two must already exist
        // once it does.
        if (channelListLayout != null && channelListLayout.getVisibility() == View.GONE && channelListView.getVisibility() == View.GONE && infoLayout.getVisibility() == View.GONE) {
            UtilMethods.log("center123_", "iffff");
            // An empty or null list skips the adapter refresh, but the layout is still shown.
            if (channelList != null && !channelList.isEmpty()) {
                setChannelAdapter(channelList);
            }
            channelListLayout.setVisibility(View.VISIBLE);
            focusedView = channelListLayout;
            scheduleHideControls();
            return true;

        } else if (channelListView != null && channelListView.getVisibility() == View.VISIBLE) {
            try {
                if (channelList != null) {
                    int i = liveTvActivity.findCurrentChannelIndex(channelList);
                    // A switch happens only when the activity's current channel was found (not -1)
                    // and differs from currentChannelIndex. Otherwise the method falls through and
                    // returns false.
                    if (i != currentChannelIndex && i != -1 && !channelList.isEmpty()) {
                        handleChannelSelection(channelList, LiveTVActivity.isEpgChannel(channelList.get(selectedIndex)) ? ((LiveChannelWithEpgModel) channelList.get(currentChannelIndex)).getLiveTVModel() : ((LiveChannelModel) channelList.get(currentChannelIndex)), currentChannelIndex, AppConstants.PACKAGE_NAME);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception, false is returned so the caller can still handle the back
                // press.
                return false;
            }
            UtilMethods.log("center123_", "elseeeiffff");

        }
        return false;
    }


}
