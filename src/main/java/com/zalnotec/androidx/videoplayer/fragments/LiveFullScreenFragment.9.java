package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.purple.player.media.ConssKt;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsLogger;
import unnamed.ApiCallback;
import unnamed.BackgroundTask;
import unnamed.CancelHandle;
import unnamed.EpgLoader;
import unnamed.IoSchedulers;
import unnamed.JsonRequestTask;
import unnamed.KeepAnnotation;
import unnamed.ReactiveStream;
import unnamed.StringUtils2;
import unnamed.UiSchedulers;

/**
 * Full-screen live TV fragment. It handles clicks and ad-player events, and it drives the
 * overlays, the catch-up progress display and the ad scheduling for its LiveTVActivity.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements
        View.OnClickListener,
        AdsPlayerVast.RecordLogs,
        AdsPlayerVast.OnPlayerEventChangeListener{
    public String apiUrl;
    public RelativeLayout channelListLayout, channelByNumberLayout,infoLayout, catchUpChannelTop;
    public LiveVerticalGridView channelGrid;
    public Handler hideHandler = new Handler();
    public Runnable hideControlsRunnable;
    public View channelListView;
    public View bottomBarView;
    public View focusedView = null;
    public Handler handler2 = new Handler();
    public String channelNumberInput = "";
    public PlayerView playerView;
    public String castUrl = "";
    public String centerCategoryName = "";
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    public TextView channelByNumberText, catchUpChannelName;
    public View adOverlayView;
    public LiveTVActivity liveTvActivity;
    public AppCompatSeekBar seekBar;
    public TextView totalTimeText;
    public TextView currentTimeText;
    public TextView p2pIndicator;
    public AdsPlayerVast adsPlayer;
    public static boolean castingActive;
    public CancelHandle adController;
    public Handler handler;
    public Runnable backgroundRunnable;
    public View p2pInfoLayout, overlayView;
    public boolean isLoading;
    public int adRequestCount;
    public ImageView playPauseButton, ivSubtitles;
    public TextView categoryTitle;
    public ApiCallback apiCallback;

    /**
     * True while the ad overlay is visible or while isLoading is set. isLoading is cleared only in
     * maybeShowLiveAd.
     */
    public boolean isAdOrOverlayShowing() {
        return (adOverlayView != null && adOverlayView.getVisibility() == View.VISIBLE) || isLoading;
    }

    public boolean isAdPlaying() {
        // Trial users always get false, whatever adsPlayer reports.
        if (!MyApplication.getInstance().getPrefManager().isTrialUser()) {
            return adsPlayer != null && adsPlayer.isAdsPlaying();
        }
        return false;
    }

    /**
     * Outside catch-up, every state change disposes the progress subscription. During catch-up,
     * duration is set up only on state 3, while the total time is refreshed on every change.
     */
    public void handlePlaybackState(int playbackState) {
        if(liveTvActivity.isCatchupPlaying()){
            if(playbackState ==3){
                setupDuration();
            }
            updateTotalTime();
        }else{
            disposeSubscription();
        }
    }
    public boolean handleBackPress2() {
        // The pending auto-hide is cancelled first so it cannot fire while the layers below
        // change.
        hideHandler.removeCallbacks(hideControlsRunnable);
        // Layers close one per press in this priority: channel list, info, channel info, number
        // entry. Returning true consumes the back press. Only when none is open is the ad player
        // released and false returned, so the caller handles back.
        if (channelListLayout != null && channelListLayout.getVisibility() == View.VISIBLE) {
            channelListLayout.setVisibility(View.GONE);
            setDividersVisible(true);
            channelListView.setVisibility(View.VISIBLE);
            // Focus goes back to the channel info view, and auto-hide is armed again.
            focusedView = channelListView;
            scheduleHideControls();
            return true;
        } else if (infoLayout != null && infoLayout.getVisibility() == View.VISIBLE) {
            infoLayout.setVisibility(View.GONE);
            return true;
        } else if (channelListView != null && channelListView.getVisibility() == View.VISIBLE) {
            // While an ad plays, the channel info stays up, but the press is still consumed.
            if (!isAdPlaying()) {
                hideChannelInfo();
            }
            return true;
        } else if (channelByNumberLayout != null && channelByNumberLayout.getVisibility() == View.VISIBLE) {
            channelByNumberLayout.setVisibility(View.GONE);
            return true;
        } else if (adsPlayer != null) {
            adsPlayer.releaseAdPlayer();
        }
        return false;

    }

    // Polls the catch-up playback position every 500 ms on the main thread
    public final void startProgressUpdates() {
        // The previous poll is disposed first, so repeated calls never stack intervals. If no
        // player qualifies, adController stays null.
        if (adController != null) {
            adController.dispose();
            adController = null;
        }
        if (liveTvActivity.isCatchupPlaying()) {
            // Only one player is polled, checked in this order: exoPlayer, purpleVideoView,
            // vlcPlayer.
            if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady()) {
                if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady() && liveTvActivity.isCatchupPlaying()) {
                    // Ticks are emitted on the io scheduler but observed on the main thread,
                    // because the handlers update views.
                    adController = ReactiveStream.interval(500L, TimeUnit.MILLISECONDS)
                            .subscribeOn(IoSchedulers.io())
                            .observeOn(UiSchedulers.mainThread())
                            .subscribe(l -> updatePlaybackProgress(l));
                }
            } else if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.isPlaying()) {
                adController = ReactiveStream.interval(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(l -> updateProgress2(l));
            } else if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying()) {
                adController = ReactiveStream.interval(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(l -> updateProgress(l));
            }
        }
    }

    public void setP2pIndicator(boolean enabled) {
        new StringBuilder()
                .append("enabledisablep2pindicator: '")
                .append(enabled);
        // INVISIBLE keeps the layout space, where GONE would not.
        p2pIndicator.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        overlayView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        if (enabled) {
            overlayView.setBackground(liveTvActivity.getResources().getDrawable(com.loottvpurple.main.purple.R.drawable.bg_p2p));
            // Each enable restarts the 15 000 ms countdown rather than queueing a second run.
            handler.removeCallbacks(backgroundRunnable);  // Remove any previous callbacks
            handler.postDelayed(backgroundRunnable, 15 * 1000);
        }
    }

    public void playOnCast(String url) {
        try {
            new StringBuilder()
                    .append("playoncast: called url is:");
            // Casting starts only with a connected device and no cast video error.
            if (liveTvActivity != null && liveTvActivity.castUtils != null && liveTvActivity.castUtils.isDeviceConnected() && !liveTvActivity.castUtils.isVideoError()) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        // Every ".ts" occurrence is replaced, e.g. "…/1.ts" becomes "…/1.m3u8".
                        castUrl = url.replace(".ts", ".m3u8");
                        new StringBuilder()
                                .append("playoncast: 2 beforeurl");
                        try {
                            // This runs off the main thread. On MalformedURLException, castUrl
                            // keeps the rewritten value.
                            castUrl = LiveClassicFragment.resolveUrl(new URL(castUrl)).toString();
                            new StringBuilder()
                                    .append("playoncast onCreate: after url")
                                    .append(castUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        LiveChannelModel channel;
                        // EPG-wrapped channels are unwrapped to their LiveChannelModel.
                        if (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)) {
                            channel = ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel();
                        } else {
                            channel = (LiveChannelModel) liveTvActivity.currentChannelModel;
                        }
                        liveTvActivity.castUtils.castVideo(castUrl, channel.getName(), channel.getStream_icon());
                        // The flag is static, so it is shared by all instances.
                        castingActive = true;
                        liveTvActivity.seekBackward();
                    }
                }.execute();
            }
        } catch (Exception e) {
        }
    }
    @SuppressLint("SetTextI18n")
    public void setupChannelSorting() {
        // channelSwitched is cleared even when there is no current channel. In that case nothing
        // else happens.
        LiveTVActivity.channelSwitched = false;
        LiveChannelModel channel;
        if(liveTvActivity.currentChannelModel !=null){
            infoLayout.setVisibility(View.VISIBLE);
            channelListLayout.setVisibility(View.GONE);
            channelListView.setVisibility(View.GONE);
            if (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)) {
                channel = ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel();
            } else {
                channel = (LiveChannelModel) liveTvActivity.currentChannelModel;
            }
            catchUpChannelName.setText(channel.getName());

            String url = liveTvActivity.connectionInfo.getDomain_url() + "/player_api.php";
            // In code mode the built live API URL replaces the default "/player_api.php" endpoint.
            if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                url = FetchDataActivity.buildLiveApiUrl(false, liveTvActivity.connectionInfo);
            }
            UtilMethods.logValue("catch121_url", String.valueOf(url));
            apiUrl = url;
            new JsonRequestTask(liveTvActivity, 11111, url, null, apiCallback).execute();
        }
    }
    public final void reloadChannelNumber() {
        UtilMethods.logValue("channel_no123_mHandler", String.valueOf(handler2));
        // parseLong throws on empty or non-digit text. In that case channelNumberInput is not
        // cleared.
        loadChannelById(Long.parseLong(channelByNumberText.getText().toString()));
        channelNumberInput = "";
    }

    public final void reloadLastChannel() {
        // Nothing is loaded for a null or empty category.
        if (centerCategoryName == null || centerCategoryName.isEmpty()) return;
        loadGroup(centerCategoryName, false, true);
    }
    public final void maybeShowLiveAd() {

        if(liveTvActivity.isAdPlaying()){
            return;
        }
        // isLoading is cleared here even when no ad is shown afterwards.
        isLoading = false;
        // The counter increases before the later checks, so skipped calls still count. Ads are
        // tried on calls 1, 5, 10, 15 and so on.
        adRequestCount++;
        // Ads are requested on the first call and then on every fifth one
        if (adRequestCount != 1) {
            if(adRequestCount % 5 !=0){
                return;
            }
        }
        if(EpgLoader.isDownloading){
            return;
        }
        if (!AdsPlayerVast.adsSettings.webViewEnabled()) {
            AnalyticsLogger.getInstance().logEvent("VIDEO_PLAYER_ADS", "LIVE webview not found");
        }
        if (adsPlayer == null) {
            return;
        }

        // Premium, trial, activation-code and MAC-key connections get no ads, and neither does a
        // missing app mode.
        if (MyApplication.getInstance().getPrefManager().isPremiumUser() || MyApplication.getInstance().getPrefManager().isTrialUser() || remoteConfig == null || StringUtils2.isEmptyString(remoteConfig.getApp_mode()) || connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
            return;
        }
        if (liveTvActivity.castUrlAds != null && liveTvActivity.castUrlAds.isHaBenPlaying()) {
            return;
        }
        // Ads are muted and the surface order changed before the 2000 ms delay starts.
        adsPlayer.muteAds(true);
        if (playerView.getVideoSurfaceView() != null) {
            ((SurfaceView) playerView.getVideoSurfaceView())
                    .setZOrderOnTop(true);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                // This is checked again because an ad may have started during the delay.
                if(getLiveTvActivity(LiveFullScreenFragment.this).isAdPlaying()){
                    return;
                }
                adsPlayer.playHaNaBen(false, "true", "true", false, "info"
                        , "info", "lv", "hd", "fullscreen 1.0",
                        UtilMethods.buildPlayerInfo(getLiveTvActivity(LiveFullScreenFragment.this)));
            }
        }, 2000);

    }

    public final void updateProgress2(Long aLong) throws  Exception{
        // Seek bar and time text are only touched while catch-up plays in purpleVideoView. The
        // pause icon shows while playing.
        if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.isPlaying() && liveTvActivity.isCatchupPlaying()) {
            playPauseButton.setImageResource(com.loottvpurple.main.purple.R.drawable.ic_pause);
            seekBar.setProgress(liveTvActivity.purpleVideoView.getCurrentPosition());
            currentTimeText.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getCurrentPosition()));
        }
    }

    public final boolean selectFocusedChannel() {
        // Scrolling is stopped so the focus check sees a settled item.
        channelGrid.stopScroll();
        // The click goes to ivSubtitles only when focus is on a channel item or the no-channel
        // placeholder. Otherwise this returns false.
        if (this.liveTvActivity != null && this.liveTvActivity.getCurrentFocus() != null && (this.liveTvActivity.getCurrentFocus().getId() == com.loottvpurple.main.purple.R.id.ll_live_channel_item || this.liveTvActivity.getCurrentFocus().getId() == com.loottvpurple.main.purple.R.id.live_classic_no_channel)) {
            this.ivSubtitles.performClick();
            return true;
        }
        return false;
    }
}
