/*
 * Shows one live channel full screen on VLC, with an info overlay for the channel name, number,
 * logo and current and next programme. onCreate reads the connection and channel models from the
 * intent and binds the views. Each onResume then calls init, which fills the overlay, shows it and
 * starts the stream with User-Agent headers, and also schedules BluePlayer setup 10 s later. The
 * overlay hides itself 5 s after the last focus change, click or key press through hideHandler.
 * The back key first hides the overlay, and a second press releases the players and closes the
 * activity. onStop cancels the pending setup and stops the players.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.BluePlayer;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import androidx.media3.common.util.UnstableApi;
import unnamed.ReportHelper;
import androidx.activity.OnBackPressedCallback;
import unnamed.LocaleHelper;
import unnamed.CommonMethods;
import unnamed.ImageTarget;
import unnamed.ConnectivityMonitor;
import unnamed.ImageLoadOptions;
import unnamed.DeviceInfoKt;

@UnstableApi
public class StandaloneActivity extends AppCompatActivity implements View.OnClickListener {

    // Activity extras.
    public ConnectionInfoModel connectionInfo;
    /**
     * Read from the intent and possibly null. When it is null, bindChannel and loadStream do
     * nothing, so the overlay stays unfilled and no stream starts.
     */
    public LiveChannelWithEpgModel channelWithEpg;

    // UI components.
    public View infoArea;
    public TextView aspectRatioText;
    public ImageView backButton;
    public PlayerView playerView;
    public TextView channelNoText;
    public TextView channelNameText;
    public ImageView channelLogo;
    public TextView noEpgText;
    public ProgressBar epgProgressBar;
    public LinearLayout epgDetailsPanel;
    public View epgDetailsLayout;
    public TextView currentEpgTimeText, nextEpgTimeText;
    public TextView currentEpgNameText, nextEpgNameText;
    public ImageView aspectButton;
    public ImageView reportButton;
    public View dummyView;

    public VLCPlayer vlcPlayer;
    public View clPlayerContainer;

    // Player components.
    public ExoPlayer exoPlayer;
    public BluePlayer bluePlayer;
    public BluePlayerView bluePlayerView;
    public Context context;
    /**
     * Shared by every EPG time label. initViews sets its time zone from the user's time zone
     * preference.
     */
    public SimpleDateFormat timeFormat;
    public static final String TAG = "StandaloneActivity";

    /**
     * PlayerListener reads this flag through isDebugEnabled to gate its debug branches.
     */
    public boolean debugEnabled = false;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public View spaceLeft, spaceRight, channelNameLayout, channelInfoLayout;

    /**
     * onResume posts this with a 10 s delay and onStop removes it, so BluePlayer is only built if
     * the activity stays started that long.
     */
    public Runnable initPlayerTask = this::initBluePlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses are routed through the dispatcher to onBackPressedCompat, which decides
        // between hiding the overlay and closing the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCompat();
            }
        });

        context = this;
        LocaleHelper.setLocale(this);

        // The extras are read before the layout is set, so channelWithEpg and connectionInfo are
        // ready when onResume calls init.
        readIntentExtras();

        setContentView(R.layout.activity_standalone);

        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "MultiScreenFullPlayer");

        UtilMethods.setupFullScreen(this);
        // initViews must fill the view fields here, because init, the click handlers and
        // hideInfoTask all use them without null checks.
        initViews();
    }

    private void init() {

        // The view is looked up again on every resume because releasePlayers may set it to null.
        // loadStream only starts a stream while this field is non-null.
        playerView = (PlayerView) findViewById(R.id.player_view);

        bindChannel(channelWithEpg);

        infoArea.setVisibility(View.VISIBLE);
        aspectButton.requestFocus();

        resetHideTimer();

        startPlaybackIfAvailable();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when an extra is missing. That null is carried
            // through and checked later rather than treated as an error.
            connectionInfo = intent.getParcelableExtra("connectionInfoModel");
            channelWithEpg = intent.getParcelableExtra("liveChannelWithEpgModel");
        }
    }

    /**
     * This no-argument Handler binds to the looper of the thread that constructs the activity. Its
     * only job is the delayed hiding of the overlay.
     */
    public Handler hideHandler = new Handler();
    /**
     * Besides hiding the overlay, this moves focus to dummyView so that D-pad focus does not stay
     * on the hidden buttons. A click on dummyView brings the overlay back.
     */
    public Runnable hideInfoTask = new Runnable() {
        @Override
        public void run() {
            if (infoArea != null) {
                infoArea.setVisibility(View.GONE);
            }
            dummyView.requestFocus();
        }
    };

    public PlayerView getPlayerView() {
        return playerView;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /**
     * This returns true and consumes the key only when the overlay was hidden and is now shown.
     * When the overlay is already visible it returns false, so onKeyDown does not claim the key.
     */
    public final boolean handleCenterClick() {
        UtilMethods.log("center123_", "onCenterClick");
        UtilMethods.log("center123_rl_info_area", String.valueOf(infoArea.getVisibility()));
        if (infoArea.getVisibility() == View.GONE) {
            infoArea.setVisibility(View.VISIBLE);
            aspectButton.requestFocus();
            resetHideTimer();
            return true;
        }
        return false;
    }

    /**
     * Moving focus onto any of the three overlay buttons restarts the 5 s timer, so the overlay
     * stays open while the user moves between them.
     */
    public final void onBackFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            resetHideTimer();
        }
    }

    public final void onAspectFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            resetHideTimer();
        }

    }

    public final void onReportFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            resetHideTimer();
        }
    }

    /**
     * The pending task is removed before a new one is posted, so at most one hide is ever queued.
     * For example, if focus changes at 0 s and again at 3 s, the overlay hides at 8 s.
     */
    public final void resetHideTimer() {
        hideHandler.removeCallbacks(hideInfoTask);
        hideHandler.postDelayed(hideInfoTask, 5000);
    }

    public final void initViews() {
        infoArea = findViewById(R.id.rl_info_area);

        aspectRatioText = findViewById(R.id.txt_aspect_ratio);
        backButton = findViewById(R.id.iv_back_go);

        spaceLeft = findViewById(com.fof.android.vlcplayer.R.id.space_left);
        spaceRight = findViewById(com.fof.android.vlcplayer.R.id.space_right);
        channelNameLayout = findViewById(com.fof.android.vlcplayer.R.id.cl_channel_name);
        channelInfoLayout = findViewById(com.fof.android.vlcplayer.R.id.ll_full_channel_info);
        channelLogo = findViewById(R.id.live_full_channel_logo);
        aspectButton = findViewById(R.id.iv_full_aspect);
        reportButton = findViewById(R.id.iv_full_report);
        channelNoText = findViewById(R.id.live_full_channel_no);
        channelNameText = findViewById(R.id.live_classic_channel_name);
        epgProgressBar = findViewById(R.id.live_classic_epg_progress);
        epgDetailsLayout = findViewById(R.id.cl_epgdetails);
        noEpgText = findViewById(R.id.live_classic_no_epg);
        epgDetailsPanel = findViewById(R.id.ll_epg_details);
        currentEpgTimeText = findViewById(R.id.live_classic_current_epg_time);
        currentEpgNameText = findViewById(R.id.live_classic_current_epg_name);
        nextEpgTimeText = findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameText = findViewById(R.id.live_classic_next_epg_name);

        infoArea.setOnClickListener(this);
        backButton.setOnClickListener(this);
        aspectButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        bluePlayerView = findViewById(R.id.bluePlayerView);

        timeFormat = CommonMethods.getTimeFormat(context);

        // tempDateFormat is the same object as timeFormat, so setting the time zone here changes
        // how every EPG time in bindChannel is formatted.
        DateFormat tempDateFormat = timeFormat;
        tempDateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZone()));

        dummyView = findViewById(R.id.dummyviews);
        dummyView.setOnClickListener(this);
        vlcPlayer = findViewById(R.id.vlc_player);
        clPlayerContainer = findViewById(R.id.clplayer);

        // Each button's focus listener forwards to its handler. In every handler, gaining focus
        // resets the hide timer.
        backButton.setOnFocusChangeListener((v, hasFocus) -> onBackFocusChanged(v, hasFocus));
        aspectButton.setOnFocusChangeListener((v, hasFocus) -> onAspectFocusChanged(v, hasFocus));
        reportButton.setOnFocusChangeListener((v, hasFocus) -> onReportFocusChanged(v, hasFocus));

    }

    /**
     * The first back press only hides a visible overlay. A back press while the overlay is hidden
     * releases the players and finishes the activity.
     */
    public void onBackPressedCompat() {
        if (infoArea.getVisibility() == View.VISIBLE) {
            infoArea.setVisibility(View.GONE);
            return;
        }
        releasePlayers();
        finish();
    }

    /**
     * This runs 10 s after onResume, on the main looper through initPlayerTask. It builds a
     * BluePlayer attached to bluePlayerView.
     */
    public final void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);

        bluePlayer = new BluePlayer(
                context,
                true,
                null,
                "purple",
                context.getResources().getString(R.string.app_name),
                CommonMethods.isTelevision(context),
                false,
                UtilMethods.getPlayerConfig(context)
        ).initPlayer(bluePlayerView);
    }

    /**
     * The PlayerView is paused before the player is stopped and released. exoPlayer is then set to
     * null, so a second call skips that block. vlcPlayer.release runs on every call.
     */
    public final void releasePlayers() {
        if (exoPlayer != null) {
            if (playerView != null) {
                playerView.onPause();
                playerView = null;
            }
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    public final void startPlaybackIfAvailable() {
        if (channelWithEpg != null) {
            loadStream();
        }
    }

    /**
     * The URL is chosen from the stream id. An id that contains "http" is used as it is. Any other
     * id, such as a bare number, is turned into a live "ts" URL by CommonMethods.buildStreamUrl,
     * using connectionInfo and the channel's TS and M3U8 links.
     */
    public void loadStream() {
        if (channelWithEpg != null) {
            LiveChannelModel channel = channelWithEpg.getLiveTVModel();

            String url;
            if (channel.getStream_id().contains("http")) {
                url = channel.getStream_id();
            } else {
                url = CommonMethods.buildStreamUrl(context, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
            }

            MyApplication.getInstance().getPrefManager().getPlayerPreference();
            RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
            Map<String, String> headerMap = new HashMap<>();

            // The channel's own User-Agent wins after trimming. The remote config value is used
            // only when the channel has none. If neither exists, the map stays empty.
            if (!TextUtils.isEmpty(channel.getUser_agent())) {
                headerMap.put("User-Agent", channel.getUser_agent().trim());
            } else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                headerMap.put("User-Agent", remoteConfig.getOnlineHeaderValue());
            }

            UtilMethods.log("media123_play123_useragent", String.valueOf(headerMap));
            UtilMethods.log("media123_play123_url", String.valueOf(url));

            if (url != null && playerView != null) {
                String streamUrl = url;
                // loadStream is reached from init on the main thread, so runOnUiThread runs the
                // task at once rather than queuing it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initVlcSource(streamUrl, headerMap);
                    }
                });
            }
        }
    }

    /**
     * The remote-config header is sent to VLC when its value is non-null, and the header map built
     * in loadStream is laid over it, so a channel's own User-Agent wins.
     */
    public final void initVlcSource(String sourcePath, Map<String, String> headerMap) {
        // The player is set up, marked as live and has its volume enabled before a source is given
        // to it.
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        vlcPlayer.enableVolume();
        RemoteConfigModel remoteModel = MyApplication.getInstance().getPrefManager().getRemoteConfigModel();
        Map<String, String> headers = new HashMap<>();
        if (remoteModel != null) {
            if (remoteModel.getOnlineHeaderValue() != null) {
                headers.put(remoteModel.getOnlineHeaderKey(), remoteModel.getOnlineHeaderValue());
            }
        }
        // An entry from headerMap replaces the remote header only when the remote key is exactly
        // "User-Agent". With any other key, both headers are sent.
        headers.putAll(headerMap);

        vlcPlayer.setSource(Uri.parse(sourcePath), headers, null);

        new StringBuilder().append("initializeExoPlayer: -->").append(vlcPlayer.mMediaPlayer.getVolume());
    }

    public final void bindChannel(LiveChannelWithEpgModel channelWithEpg) {
        if (channelWithEpg != null) {
            LiveChannelModel channel = channelWithEpg.getLiveTVModel();
            channelNameText.setText(channel.getName());
            channelNameText.setSelected(true);
            // The channel number is cast to int before display, which drops any fraction. For
            // example, 12.0 is shown as "12".
            channelNoText.setText(String.valueOf((int) channel.getNum()));

            // Load logo
            ImageLoadOptions<ImageTarget> options = new ImageTarget();
            // The same TV drawable is shown while the logo loads and when loading fails, so the
            // logo view is never left empty by Glide.
            options.placeholder(R.drawable.ic_smart_tv_svg);
            options.error(R.drawable.ic_smart_tv_svg);
            Glide.with(context).load(channel.getStream_icon()).apply(options).into(channelLogo);

            // EPG
            if (channelWithEpg.getEpg_list() != null && channelWithEpg.getEpg_list().size() > 0) {
                noEpgText.setVisibility(View.GONE);
                epgDetailsPanel.setVisibility(View.VISIBLE);

                boolean hasCurrentEpg = false;
                // This assumes the list is in time order. The first entry that has not ended yet
                // becomes "current" and the second becomes "next". Later entries only keep hasCurrentEpg
                // set.
                for (int idx = 0, incrementIndex = 0; idx < channelWithEpg.getEpg_list().size(); idx++) {
                    EPGModel epg = channelWithEpg.getEpg_list().get(idx);
                    if (epg.getEnd_time() > System.currentTimeMillis()) {
                        if (incrementIndex == 0) {
                            incrementIndex++;
                            currentEpgNameText.setText(epg.getProgramme_title());
                            currentEpgTimeText.setText(String.format("%s - %s", timeFormat.format(epg.getStart_time()), timeFormat.format(epg.getEnd_time())));
                            long startTime = epg.getStart_time();
                            long endTime = epg.getEnd_time();
                            // The bar's maximum is the programme length and its progress is the
                            // time elapsed, both in milliseconds. For example, a 10:00 to 11:00
                            // show viewed at 10:15 gives a maximum of 3600000 and progress of
                            // 900000, a quarter of the bar. The int casts hold spans of up to
                            // about 24 days.
                            long totalDuration = endTime - startTime;
                            long currentDuration = System.currentTimeMillis() - startTime;
                            epgProgressBar.setMax((int) totalDuration);
                            epgProgressBar.setProgress((int) currentDuration);
                        } else if (incrementIndex == 1) {
                            incrementIndex++;
                            nextEpgNameText.setText(epg.getProgramme_title());
                            nextEpgTimeText.setText(String.format("%s - %s", timeFormat.format(epg.getStart_time()), timeFormat.format(epg.getEnd_time())));
                        }
                        hasCurrentEpg = true;
                    }
                }

                // When every entry has already ended, text left over from an earlier bind is
                // cleared and the no-EPG message replaces the panel.
                if (!hasCurrentEpg) {
                    currentEpgNameText.setText("");
                    currentEpgTimeText.setText("");
                    nextEpgNameText.setText("");
                    nextEpgTimeText.setText("");
                    noEpgText.setVisibility(View.VISIBLE);
                    epgDetailsPanel.setVisibility(View.GONE);
                }

            } else {
                noEpgText.setVisibility(View.VISIBLE);
                epgDetailsPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. The back icon closes the activity just as a back press
        // does when the overlay is hidden.
        switch (v.getId()) {
            case R.id.dummyviews:
                infoArea.setVisibility(View.VISIBLE);
                aspectButton.requestFocus();
                resetHideTimer();
                break;

            case R.id.iv_back_go:
                releasePlayers();
                finish();
                break;

            // The timer is reset before the aspect ratio changes, so the overlay stays open for
            // repeated taps.
            case R.id.iv_full_aspect:
                resetHideTimer();
                vlcPlayer.autochnageaspectratio();
                break;

            case R.id.iv_full_report:
                // Reporting depends on the remote config. When it is not allowed, only a toast
                // appears. When it is allowed but there is no channel, the click does nothing.
                if (UtilMethods.isReportEnabled(MyApplication.getRemoteConfig())) {
                    if (channelWithEpg != null) {
                        new ReportHelper().openLiveChannelReportDialog(channelWithEpg.getLiveTVModel(), connectionInfo, context);
                        resetHideTimer();
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            // Tapping the overlay hides it at once. The hide task that is still queued runs later
            // and only repeats the hide and moves focus to dummyView.
            case R.id.rl_info_area:
                infoArea.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        new StringBuilder().append("onKeyDown: called keyCode:").append(keyCode);
        new StringBuilder().append("onKeyDown: called event:").append(event.getAction());
        // Center, Enter and all four arrow keys have the same effect: the first press reveals a
        // hidden overlay. Other keys go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    return handleCenterClick();
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_UP:
                    return handleCenterClick();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectivityMonitor.getInstance().register(this);
        DeviceInfoKt.getAnalytics().startSession();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any earlier post is removed before this one, so repeated resumes leave only one
        // BluePlayer setup pending.
        mainHandler.removeCallbacks(initPlayerTask);
        mainHandler.postDelayed(initPlayerTask, 10000);

        // init runs on every resume, so the overlay is bound again and the stream restarts after
        // the activity returns from the background.
        init();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The delayed setup is cancelled first, so BluePlayer cannot be built after the activity
        // stops. The monitor and analytics session started in onStart are ended here.
        mainHandler.removeCallbacks(initPlayerTask);
        if (bluePlayer != null) {
            bluePlayer.onRelease();
        }
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }

        ConnectivityMonitor.getInstance().unregister();

        DeviceInfoKt.getAnalytics().endSession("Full Multiscreen", "VLC");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers();
        if (vlcPlayer != null)
            vlcPlayer.release();
        // Removing the hide task stops it from running after destruction and touching the
        // activity's views.
        hideHandler.removeCallbacks(hideInfoTask);
    }
}
