package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppConstants;
import unnamed.KeepAnnotation;
import unnamed.Pair2;
import unnamed.CommonMethods;
import unnamed.ParentalControl;
import unnamed.ContextCompatHelper;
import unnamed.ImageTarget;
import unnamed.ChannelInfoAdapter;
import unnamed.BackgroundTask;
import unnamed.ImageLoadOptions;

/**
 * Full-screen live TV overlay that shows channel info, group navigation, catch-up controls and P2P
 * stats on top of the activity's player.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public ImageView channelLogo;
    public LiveTVActivity liveTvActivity;
    public View p2pInfoLayout;
    public View bottomBarView;
    public TextView tvProgramTitle;
    public AppCompatSeekBar seekBar;
    public ImageView favIcon;
    public TextView currentTimeText;
    public TextView durationText;
    public ImageView groupNextButton;
    public RelativeLayout channelListLayout;
    public ImageView ivSettings;
    public ImageView groupPrevButton;
    public ConnectionInfoModel connectionInfo;
    public RelativeLayout infoLayout;
    public ImageView channelImage;
    public ImageView playPauseButton;
    public String selectedGroupName;
    public ImageView lockIcon;
    public TextView channelNameText;
    public ChannelInfoAdapter channelInfoAdapter;
    public View channelListView;
    public TextView channelNumberText2;
    public TextView groupTitleText;
    public View focusedView = null;
    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Position of the channel shown in the overlay within channelList. hideChannelInfo resyncs it
     * with the channel the activity reports as current.
     */
    public int currentChannelIndex = 0;
    public int selectedIndex = 0;
    public String lastGroupName2 = "";
    public String centerCategoryName = "";
    public BaseModel currentChannelModel;
    /**
     * Used with runnableforchannelinfo to delay the info refresh. showLiveChannel reposts it so
     * only the last of several quick steps refreshes.
     */
    public Handler channelInfoHandler;
    @SuppressLint("StaticFieldLeak")
    public Runnable runnableforchannelinfo;

    /**
     * A null group name does nothing, and selectedGroupName keeps its previous value.
     */
    public final void loadGroup(String currentlySelectedGroupName, boolean isLeftRight, boolean isFromRefill) {
        if (currentlySelectedGroupName != null) {
            selectedGroupName = currentlySelectedGroupName;
        }
        UtilMethods.logValue("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));
        if (currentlySelectedGroupName != null) {
            // The dividers show only while the channel list layout is not already on screen.
            setDividersVisible(channelListLayout.getVisibility() != View.VISIBLE);
            channelListView.setVisibility(View.VISIBLE);
            if (liveTvActivity.isCatchupPlaying()) {
                bottomBarView.setVisibility(View.VISIBLE);
                currentTimeText.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                seekBar.setFocusable(true);
                seekBar.setClickable(true);
                // Returning false leaves every touch unconsumed, so the seek bar keeps its own
                // drag handling.
                seekBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                seekBar.setEnabled(true);
                p2pInfoLayout.setVisibility(View.GONE);
                LiveFullScreenFragment fragment = this;
                // Waits 300 ms before focusing play, which lets the bottom bar finish becoming
                // visible first.
                new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.focusPlayButton(), 300L);
            } else {
                currentTimeText.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
                // Outside catch-up the seek bar is made inert and the P2P stats take the bottom
                // area.
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                bottomBarView.setVisibility(View.GONE);
                p2pInfoLayout.setVisibility(View.VISIBLE);
                channelImage.requestFocus();
            }
            focusedView = channelListView;
            scheduleHideControls();
            if (liveTvActivity.isRadioMode) {
                groupTitleText.setText(liveTvActivity.getResources().getString(R.string.radiochannels));
                groupPrevButton.setVisibility(View.INVISIBLE);
                groupNextButton.setVisibility(View.INVISIBLE);
                loadChannelsByCategory(currentlySelectedGroupName);
            } else {
                // Left/right group stepping keeps the centre category, so only a direct selection
                // moves it.
                if (!isLeftRight) {
                    centerCategoryName = currentlySelectedGroupName;
                }
                groupTitleText.setText(currentlySelectedGroupName);
                applyGroupSelection(currentlySelectedGroupName, false, isLeftRight, isFromRefill);
            }
        }
    }

    public final void hideChannelInfo() {
        channelListView.setVisibility(View.GONE);
        focusedView = null;

        List<BaseModel> list = channelList;
        if (list != null) {
            // -1 means the playing channel is not in this list, and the old index is kept.
            int index2 = liveTvActivity.findCurrentChannelIndex(list);
            new StringBuilder().append("hideChannelInfo: 0:").append(index2);
            new StringBuilder().append("hideChannelInfo: 1:").append(currentChannelIndex);
            if (index2 != -1) {
                currentChannelIndex = index2;
            }
        }
    }

    /**
     * Acts only when both channelListLayout and infoLayout are hidden. Otherwise it returns false
     * so the caller can handle the key.
     */
    public final boolean moveToNextChannel() {
        if (channelListLayout != null && channelListLayout.getVisibility() == View.GONE
                && infoLayout != null && infoLayout.getVisibility() == View.GONE) {
            if (channelListView.getVisibility() == View.GONE) {
                // Channel list is hidden: show it together with the current channel
                setDividersVisible(true);
                channelListView.setVisibility(View.VISIBLE);

                // Focus goes to the bottom controls during catch-up, else to the channel image
                if (liveTvActivity.isCatchupPlaying() && bottomBarView.getVisibility() == View.VISIBLE) {
                    playPauseButton.requestFocus();
                } else {
                    channelImage.requestFocus();
                }

                focusedView = channelListView;
                scheduleHideControls();

                // The first press only reveals the overlay and re-shows the current channel
                // without advancing.
                try {
                    if (!channelList.isEmpty()) {
                        selectedIndex = currentChannelIndex;
                        if (selectedIndex < channelList.size()) {
                            BaseModel currentItem = channelList.get(currentChannelIndex);
                            showLiveChannel(currentItem);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return true;
            } else {
                // Channel list is visible, navigate within it
                if (channelListView.getVisibility() != View.VISIBLE) {
                    return false;
                }
                if (liveTvActivity.isCatchupPlaying()) {
                    // During catch-up the press moves focus along the controls (bottom bar to
                    // settings, seek bar to play) instead of changing channel.
                    if (bottomBarView.getVisibility() == View.VISIBLE && bottomBarView.hasFocus()) {
                        return ivSettings.requestFocus();
                    }
                    if (seekBar.hasFocus()) {
                        return playPauseButton.requestFocus();
                    }
                }
                focusedView = channelListView;
                scheduleHideControls();
                if (channelList == null) return false;
                // Wrap around to the first channel after the last one
                if (currentChannelIndex == channelList.size() - 1) {
                    selectedIndex = 0;
                    // Changing channel always leaves catch-up and returns to live.
                    liveTvActivity.setCatchupPlaying(false);
                    BaseModel firstItem = channelList.get(0);
                    showLiveChannel(firstItem);
                    currentChannelIndex = 0;
                } else {
                    if (!channelList.isEmpty()) {
                        currentChannelIndex = currentChannelIndex + 1;
                        selectedIndex = currentChannelIndex;
                        if (selectedIndex < channelList.size()) {
                            liveTvActivity.setCatchupPlaying(false);
                            BaseModel nextItem = channelList.get(selectedIndex);
                            showLiveChannel(nextItem);
                        }
                    }
                }

                resetHideTimer();

                return true;
            }
        }
        return false;
    }

    public final void showLiveChannel(BaseModel model) {
        // A null model leaves the overlay unchanged.
        if (model != null) {
            LiveChannelModel currentChannel;
            // EPG rows wrap the channel, so the inner LiveChannelModel is used for all fields.
            if (LiveTVActivity.isEpgChannel(model)) {
                currentChannel = ((LiveChannelWithEpgModel) model).getLiveTVModel();
            } else {
                currentChannel = ((LiveChannelModel) model);
            }
            if (currentChannel.isFavourite()) {
                favIcon.setImageDrawable(ContextCompatHelper.getDrawable(liveTvActivity, R.drawable.ic_baseline_favorited));
            } else {
                favIcon.setImageDrawable(ContextCompatHelper.getDrawable(liveTvActivity, R.drawable.ic_baseline_unfavorite));
            }
            if (currentChannel.isParental_control()) {
                lockIcon.setImageDrawable(ContextCompatHelper.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_24));
            } else {
                lockIcon.setImageDrawable(ContextCompatHelper.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_open_24));
            }
            // Pairs of views and the values shown in them
            List<Pair2> pairs = new ArrayList<>();
            pairs.add(new Pair2(channelNameText, currentChannel.getName()));
            // The int cast drops any fractional part of the number before display.
            pairs.add(new Pair2(channelNumberText2, String.valueOf((int) currentChannel.getNum())));
            channelInfoAdapter.setItems(pairs, false);
            channelNameText.setSelected(true);

            ImageLoadOptions<ImageTarget> requestOptions = new ImageTarget();
            requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
            requestOptions.error(R.drawable.ic_smart_tv_svg);
            // Skips the image load for an activity that is being torn down, since Glide rejects
            // loads for destroyed activities.
            if (!liveTvActivity.isFinishing()) {
                Glide.with(liveTvActivity).load(currentChannel.getStream_icon())
                        .apply(requestOptions)
                        .into(channelLogo);
            }
            currentChannelModel = model;

            // Removing first keeps at most one pending refresh, run 500 ms after the last channel
            // shown.
            channelInfoHandler.removeCallbacks(runnableforchannelinfo);
            channelInfoHandler.postDelayed(runnableforchannelinfo, 500L);

            focusedView = channelListLayout;
            scheduleHideControls();
        }
    }

    public final void refreshChannelInfo() {
        BaseModel channel = currentChannelModel;
        if (channel != null) {
            new StringBuilder().append("runnableforchannelinfo: ..........2:").append(liveTvActivity.isCatchupPlaying());
            new StringBuilder().append("runnableforchannelinfo: ..........2.1:").append(liveTvActivity.getCurrentEpg());
            // The catch-up view needs both catch-up mode and a current EPG entry. Anything else
            // falls back to the live layout with the seek bar disabled.
            if (liveTvActivity.isCatchupPlaying() && liveTvActivity.getCurrentEpg() != null) {
                updateEpgInfo();
                return;
            }
            currentTimeText.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            seekBar.setOnTouchListener(null);
            seekBar.setEnabled(false);
            seekBar.setFocusable(false);
            seekBar.setClickable(false);
            bottomBarView.setVisibility(View.GONE);
            p2pInfoLayout.setVisibility(View.VISIBLE);
            new BackgroundTask<Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    return null;
                }
            }.execute(new Void[0]);
        } else {
            if (liveTvActivity.isCatchupPlaying() && liveTvActivity.getCurrentEpg() != null) {
                updateEpgInfo();
            } else {
                currentTimeText.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                bottomBarView.setVisibility(View.GONE);
                p2pInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void recordChannelPlay(final LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.getInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this))
                        .addRecentChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }
        }.execute(new Void[0]);
    }

    public final void restoreLastGroup() {
        // A null or empty saved name does nothing.
        if (lastGroupName2 != null && !lastGroupName2.isEmpty()) {
            // Passes isLeftRight = true so restoring does not move centerCategoryName.
            loadGroup(lastGroupName2, true, false);
        }
    }

    public final void setupP2pStatsListener() {
        // The try covers only registering the listener. Exceptions thrown later inside the
        // callbacks are not caught here.
        try {
            liveTvActivity.setP2pStatsListener(new LiveTVActivity.P2pStatsListener() {
                @Override
                public void onDownloadRate(Object... objects) {
                    LiveFullScreenFragment.getP2pLabelText(LiveFullScreenFragment.this).setText("  P2P:");
                    LiveFullScreenFragment.getDownloadRateText(LiveFullScreenFragment.this)
                            .setText(" \u2193 " + (String) objects[0]);
                }

                @Override
                public void onUploadRate(Object... objects) {
                    LiveFullScreenFragment.getP2pLabelText(LiveFullScreenFragment.this).setText("  P2P:");
                    LiveFullScreenFragment.getUploadRateText(LiveFullScreenFragment.this)
                            .setText(" \u2191 " + (String) objects[0]);
                }

                @Override
                public void onPeerCount(Object... values) {
                    // %d needs an integral value in values[0], otherwise String.format throws
                    // IllegalFormatConversionException.
                    String peers = String.format("Peers: %d", values[0]);
                    LiveFullScreenFragment.getPeersText(LiveFullScreenFragment.this).setText(peers);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateProgress(Long time) throws Exception {
        // Progress is updated only while the player is playing catch-up content.
        if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying() && liveTvActivity.isCatchupPlaying()) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            // Player time is in milliseconds and the int cast wraps after Integer.MAX_VALUE ms,
            // about 24.8 days.
            seekBar.setProgress((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime());
            String currentTime = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime());
            currentTimeText.setText(currentTime);
        }
    }

    public final void playStream(LiveChannelModel channel, String playerPackage) {
        String url = null;
        // A stream id that already holds a URL is used as it is
        if (channel.getStream_id().contains("http")) {
            url = channel.getStream_id();
        } else {
            url = CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
        }
        // A null URL from buildStreamUrl opens nothing.
        if (url != null) {
            CommonMethods.openInExternalPlayer(liveTvActivity, playerPackage, url);
        }
    }

    public final void handleChannelSelection(List<BaseModel> channelList, LiveChannelModel channel, int position, String playerOption) {
        // A null channel or empty list returns before the ad, the recent-channel record and the
        // PIN check.
        if (channel == null || channelList.isEmpty()) {
            return;
        }
        maybeShowLiveAd();
        recordChannelPlay(channel);
        String categoryTitle = groupTitleText != null ? groupTitleText.getText().toString() : null;
        boolean selectedIsCurrent = liveTvActivity.currentChannelModel != null && TextUtils.equals(channel.getStream_id(), LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel().getStream_id() : ((LiveChannelModel) liveTvActivity.currentChannelModel).getStream_id());
        // The PIN is asked only for a locked channel that is not already playing. Re-selecting the
        // current one skips it.
        boolean needsPin = channel.isParental_control() && !selectedIsCurrent;
        if (playerOption.equals(AppConstants.EXTERNAL_PLAYER_PACKAGE_1) || playerOption.equals(AppConstants.EXTERNAL_PLAYER_PACKAGE_2) || playerOption.equals(AppConstants.EXTERNAL_PLAYER_PACKAGE_3)) {
            ParentalControl.checkAccess(liveTvActivity, needsPin, categoryTitle, () -> selectChannel(channelList, position, channel));
        } else {
            ParentalControl.checkAccess(liveTvActivity, needsPin, categoryTitle, () -> playStream(channel, playerOption));
        }
    }

    public final void focusPlayButton() {
        playPauseButton.requestFocus();
    }

    public final void saveSortType(int type) {
        MyApplication.getInstance().getPrefManager().setSortType(type);
    }
}
