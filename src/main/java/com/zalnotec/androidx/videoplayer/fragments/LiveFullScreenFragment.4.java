package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;
import java.util.Collections;
import unnamed.KeepAnnotation;
import unnamed.BrightnessVolumeController;
import unnamed.TouchController;
import unnamed.NonNull2;

/**
 * Fullscreen live TV screen. Its public view fields are bound in initViews, which needs
 * liveTvActivity set first because it reads the player type from it and passes it to the gesture
 * controller.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs,
        AdsPlayerVast.OnPlayerEventChangeListener {

    public View adOverlayView;
    public AppCompatSeekBar seekBar;
    public ImageView exoOptionsIcon;

    public View channelListView;
    public RelativeLayout infoLayout;
    public RelativeLayout channelTop;

    public RelativeLayout catchUpChannelTop;

    public TextView credentialsView;
    public TextView liveTitleView;
    public TextView epgTitleText;
    public TextView clockText;
    public TextView categoryTitle;
    public TextView p2pPeersText;
    public TextView fragmentTitleView, durationText;
    public WDate date;
    public WDigitalClock clock;

    public ProgressBar progressBar, bufferProgressBar;
    public TextView currentEpgTime;
    public TextView descriptionText;
    public TextView nextEpgTime;
    public TextView channelNumberText;
    public TextView channelNameText;
    public TextView groupTitleText;
    public TextView headerTextView;
    public TextView channelProgressBar;
    public TextView channelNotFoundText;
    public ImageView channelImage;
    public RelativeLayout channelByNumberLayout;
    public TextView channelByNumberText;
    public View channelByNumberView;
    public TextView aspectRatioText;
    public TextView catchUpChannelName;
    public TextView catchUpNoChannelText;
    public LiveVerticalGridView channelGrid, catchUpChannelsGrid;
    public LinearLayout channelGroupLayout;
    public RelativeLayout channelListLayout;
    public ImageView channelSelectButton, ivSubtitles, favIcon, lockIcon, aspectIcon, epgIcon, ivSettings, ivNext;

    public ImageView channelLogo;
    public TextView channelNumberText2;

    public TextView currentTimeText;

    //P2P Stats
    public View overlayView;
    public View p2pInfoLayout;
    public TextView p2pIndicator;
    public TextView downloadSpeedText;

    public View bottomBarView2, bottomController, bottomBarView;

    public View channelListToggleShade;
    public View channelListShade;

    public LiveTVActivity liveTvActivity;

    public PlayerView playerView;

    public ImageView ivLock, playPauseButton, fastForwardButton;

    /**
     * Binds every view and wires its listeners. Most results are dereferenced right away
     * (channelGrid, seekBar, exoOptionsIcon, the buttons), so the inflated layout must contain
     * each of these ids or this throws a NullPointerException.
     */
    private void initViews(View v) {
        channelListLayout = v.findViewById(R.id.ll_channel);
        channelListView = v.findViewById(R.id.rl_info);
        adOverlayView = v.findViewById(R.id.clAds);
        fragmentTitleView = v.findViewById(R.id.textp2pupload);
        epgTitleText = v.findViewById(R.id.textp2pdownload);
        clockText = v.findViewById(R.id.textp2pinfo);
        p2pPeersText = v.findViewById(R.id.textp2ppeers);

        channelTop = v.findViewById(R.id.rl_channel_top);
        groupTitleText = v.findViewById(R.id.text_channel_category_name);
        ivSubtitles = v.findViewById(R.id.iv_left_category);

        channelSelectButton = v.findViewById(R.id.iv_right_category);
        favIcon = v.findViewById(R.id.iv_full_fav);
        lockIcon = v.findViewById(R.id.iv_full_lock);
        aspectIcon = v.findViewById(R.id.iv_full_aspect);
        epgIcon = v.findViewById(R.id.iv_full_report);
        ivSettings = v.findViewById(R.id.iv_switch_player);
        ivNext = v.findViewById(R.id.iv_full_recording);
        exoOptionsIcon = v.findViewById(R.id.iv_full_exo_options);

        playPauseButton = v.findViewById(R.id.btn_playPause_player_extra);
        fastForwardButton = v.findViewById(R.id.btn_fastForward_player_extra);
        ivLock = v.findViewById(R.id.btn_rewind_player_extra);
        channelListToggleShade = v.findViewById(com.fof.android.vlcplayer.R.id.space_right);
        channelListShade = v.findViewById(com.fof.android.vlcplayer.R.id.space_left);


        //recyclerview
        channelGrid = v.findViewById(R.id.rvFullscreenChannel);
        // Scrolling the channel grid restarts the auto-hide timer, so the controls stay up while
        // the list is being browsed.
        channelGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull2 RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull2 RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                invokeScheduleHideControls(LiveFullScreenFragment.this);
            }
        });
        progressBar = v.findViewById(R.id.channel_progressBar);
        channelProgressBar = v.findViewById(R.id.live_classic_no_channel);
        date = v.findViewById(R.id.live_date);
        clock = v.findViewById(R.id.live_clock);
        channelNameText = v.findViewById(R.id.live_classic_channel_name);

        aspectRatioText = v.findViewById(R.id.txt_aspect_ratio);

        currentTimeText = v.findViewById(R.id.txtCurrentEpgStartTime);
        durationText = v.findViewById(R.id.txtCurrentEpgEndTime);

        p2pIndicator = v.findViewById(R.id.p2pindicator);
        overlayView = v.findViewById(R.id.view_p2p);
        downloadSpeedText = v.findViewById(R.id.text_downloadspeed);

        //channel info
        channelNumberText2 = v.findViewById(R.id.live_full_channel_no);
        channelLogo = v.findViewById(R.id.live_full_channel_logo);
        channelGroupLayout = v.findViewById(R.id.ll_epg_details);
        currentEpgTime = v.findViewById(R.id.live_classic_current_epg_time);
        credentialsView = v.findViewById(R.id.live_classic_current_epg_name);
        descriptionText = v.findViewById(R.id.live_classic_current_epg_description);

        // The EPG progress bar only displays progress and is not touch-driven
        seekBar = v.findViewById(R.id.live_classic_epg_progress);
        // Because the bar is disabled here, touches are ignored. The fromUser branch of the change
        // listener below only runs if the bar is enabled again.
        seekBar.setOnTouchListener(null);
        seekBar.setEnabled(false);

        bottomBarView2 = v.findViewById(R.id.player_view);
        p2pInfoLayout = v.findViewById(R.id.llP2PInfo);
        bottomBarView = v.findViewById(R.id.llCatchupController);
        bottomController = v.findViewById(R.id.clBottomController);
        nextEpgTime = v.findViewById(R.id.live_classic_next_epg_time);
        channelNumberText = v.findViewById(R.id.live_classic_next_epg_name);
        liveTitleView = v.findViewById(R.id.live_classic_sec_next_epg_time);
        categoryTitle = v.findViewById(R.id.live_classic_sec_next_epg_name);
        headerTextView = v.findViewById(R.id.live_classic_no_epg);
        channelImage = v.findViewById(R.id.open_channel_list);

        // Channel By Number Dialog
        channelByNumberLayout = v.findViewById(R.id.rl_channel_by_number);
        channelByNumberText = v.findViewById(R.id.tv_channel_by_number);
        channelByNumberView = v.findViewById(R.id.view_channel_by_number);
        channelNotFoundText = v.findViewById(R.id.text_channel_by_number_not_found);

        infoLayout = v.findViewById(R.id.ll_catch_up);
        catchUpChannelTop = v.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName = v.findViewById(R.id.text_catch_up_channel_name);
        catchUpChannelsGrid = v.findViewById(R.id.recycler_catch_up_channels);
        bufferProgressBar = v.findViewById(R.id.catch_up_channel_progressBar);
        catchUpNoChannelText = v.findViewById(R.id.live_catch_up_no_channel);


        playerView = v.findViewById(R.id.adPlayerView);

        // The track selection icon is shown only for the Exo backend. Other backends use GONE, so
        // the icon takes no layout space.
        if (liveTvActivity.isExoPlayer()) {
            exoOptionsIcon.setVisibility(View.VISIBLE);
            exoOptionsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLiveTvActivity(LiveFullScreenFragment.this).showTrackSelection();
                }
            });
        } else {
            exoOptionsIcon.setVisibility(View.GONE);
        }


        ivSubtitles.setOnClickListener(this);
        channelSelectButton.setOnClickListener(this);
        bottomBarView2.setOnClickListener(this);
        // Touch gestures on bottomBarView2 go through the brightness/volume controller. A single
        // tap is routed into this fragment's onClick with getBottomBarView as the source, so a tap
        // behaves like a click on that view.
        new TouchController(new BrightnessVolumeController(liveTvActivity) {
            @Override
            public void onSingleTap() {
                LiveFullScreenFragment.this.onClick(getBottomBarView(LiveFullScreenFragment.this));
            }
        }, bottomBarView2, bottomBarView2, null, Collections.emptyList(), liveTvActivity.getGestureHelper());

        channelImage.setOnClickListener(this);
        favIcon.setOnClickListener(this);
        lockIcon.setOnClickListener(this);
        aspectIcon.setOnClickListener(this);
        epgIcon.setOnClickListener(this);

        ivSettings.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        // ivSettings is always visible, whatever the player backend, unlike exoOptionsIcon.
        ivSettings.setVisibility(View.VISIBLE);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user-made changes during catch-up seek. Progress set in code arrives with
                // fromUser false, so updating the bar never seeks back into the player.
                if (fromUser && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                        // Each backend's player can still be null, for example before playback
                        // starts, so the seek is skipped until it exists.
                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                            // The progress value is used as a position in milliseconds, as it is
                            // for Purple seekTo and VLC setTime below. The bar's max must
                            // therefore be in milliseconds too.
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.seekTo(progress);
                            // Removing before posting leaves at most one pending run of the
                            // progress runnable, however many changes arrive. Each change pushes
                            // that run another 200 ms out.
                            getMainHandler(LiveFullScreenFragment.this).removeCallbacks(getProgressRunnable(LiveFullScreenFragment.this));
                            getMainHandler(LiveFullScreenFragment.this).postDelayed(getProgressRunnable(LiveFullScreenFragment.this), 200);
                            // This resets the selection to the empty view and restarts the
                            // auto-hide timer, the same as when a transport control gains focus.
                            setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                            invokeScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView != null && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {

                            getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.seekTo(progress);
                            getMainHandler(LiveFullScreenFragment.this).removeCallbacks(getProgressRunnable(LiveFullScreenFragment.this));
                            getMainHandler(LiveFullScreenFragment.this).postDelayed(getProgressRunnable(LiveFullScreenFragment.this), 200);
                            setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                            invokeScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer != null && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                            // The VLC backend seeks through its media player's setTime, which
                            // takes the same millisecond value.
                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.mMediaPlayer.setTime(progress);

                            getMainHandler(LiveFullScreenFragment.this).removeCallbacks(getProgressRunnable(LiveFullScreenFragment.this));
                            getMainHandler(LiveFullScreenFragment.this).postDelayed(getProgressRunnable(LiveFullScreenFragment.this), 200);
                            setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                            invokeScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play/pause acts only during catch-up playback. While live, the press is ignored.
                if (getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null) {
                            // Exo is tested with getPlayWhenReady, not isPlaying. A player that is
                            // buffering with playWhenReady true therefore counts as playing, and a
                            // press pauses it.
                            if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.getPlayWhenReady()) {
                                // Pause the player
                                getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(false);

                                // The subscription is disposed on every pause, in all three
                                // backends.
                                invokeDisposeSubscription(LiveFullScreenFragment.this);
                                // The icon shows the action of the next press: play while paused,
                                // pause while playing. requestFocus keeps D-pad focus on the
                                // button after the toggle.
                                getChannelLogoImage(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                                getChannelLogoImage(LiveFullScreenFragment.this).requestFocus();
                            } else {
                                // Resume the player
                                getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(true);
                                getChannelLogoImage(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                                getChannelLogoImage(LiveFullScreenFragment.this).requestFocus();
                            }
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView != null) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.isPlaying()) {
                                // Pause the player
                                getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.pause();

                                invokeDisposeSubscription(LiveFullScreenFragment.this);
                                getChannelLogoImage(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                                getChannelLogoImage(LiveFullScreenFragment.this).requestFocus();
                            } else {

                                // Resume the player
                                getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.start();
                                getChannelLogoImage(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                                getChannelLogoImage(LiveFullScreenFragment.this).requestFocus();

                                // The Purple and VLC resume paths start the subscription again
                                // after the icon update.
                                invokeStartSubscription(LiveFullScreenFragment.this);
                            }
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer != null) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.isPlaying()) {
                                // Pause the player
                                getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.pause();

                                invokeDisposeSubscription(LiveFullScreenFragment.this);


                                getChannelLogoImage(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                                getChannelLogoImage(LiveFullScreenFragment.this).requestFocus();
                            } else {

                                // Resume the player
                                getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.start();
                                getChannelLogoImage(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                                getChannelLogoImage(LiveFullScreenFragment.this).requestFocus();

                                invokeStartSubscription(LiveFullScreenFragment.this);
                            }
                        }
                    }

                }
            }
        });
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ivLock is bound to the rewind button id, so its click seeks backward.
                invokeSeekBackward(LiveFullScreenFragment.this);

            }
        });

        ivLock.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus resets the selection and restarts the hide timer. Losing
                // focus does nothing, so moving between controls restarts the timer once per
                // arrival.
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                    invokeScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                    invokeScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });
        playPauseButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                    invokeScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeSeekForward(LiveFullScreenFragment.this);
            }
        });

        // The EPG bar takes part in the same focus handling as the transport buttons, even though
        // it is disabled for touch.
        seekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                    invokeScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });

    }
}
