/*
 * Plays one live channel full screen in a VLC player view and places a single full-screen fragment
 * over it. onCreate builds the views and player first, then reads the launch intent for the
 * connection, group name, channel and media type, and plays the channel at once if one was passed.
 * Playback is requested again from the stored channel in onResume and when a stream ends. It is
 * stopped in onPause, and the player is released in onDestroy. An inner task loads the channel
 * list for the connection and data type, then shows the first fragment. Static getters hand fields
 * to the task and other callers.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fof.android.vlcplayer.VLCPlayer;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragmentForsc;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommonMethods;
import unnamed.BackgroundTask;
import unnamed.DeviceInfoKt;

public class RemainderTVActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "RemainderTVActivity";

    public LiveChannelModelforsc currentChannel = null;
    public RemainderTVActivity selfActivity;
    public ConnectionInfoModel connectionInfo;
    /**
     * Read once when the activity is constructed and may be null, so playChannel checks it before
     * taking header values from it.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public ProgressBar progressBar;
    public List<LiveChannelModel> channelList;
    public HashMap<String, List<LiveChannelWithEpgModel>> epgMap;
    public String selectedGroupName = null;
    /**
     * Fragment numbers passed to showFragment. Only firstFragmentNo builds a new fragment; any
     * other number re-commits whatever currentFragment already holds.
     */
    public final int firstFragmentNo = 1;
    public final int secondFragmentNo = 2;
    public final int thirdFragmentNo = 3;
    public String mediaType;
    public String dataType;
    public String streamUrl;
    public ConstraintLayout mainConstraint;
    /**
     * mainConstraintSet is cloned from the inflated layout in initViews, so applying it later
     * restores the original constraints. The other two sets are loaded from separate layout
     * resources.
     */
    public ConstraintSet mainConstraintSet = new ConstraintSet();
    public ConstraintSet classicLayoutSet = new ConstraintSet();
    public ConstraintSet epgLayoutSet = new ConstraintSet();


    public VLCPlayer vlcPlayer;
    public FrameLayout playerFrame;
    public static boolean sFirstLaunch;

    public TextView noDataText;
    /**
     * Holds the URL of the last playback request that reached startPlayback.
     */
    public String lastPlayedUrl = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);

        UtilMethods.setupScreen(this);
        selfActivity = this;

        DeviceInfoKt.getAnalytics().logScreen("ACTIVITY ", "RemainderTV");


        // initViews must run before readIntentExtras, because readIntentExtras may call
        // playChannel and apply mainConstraintSet, and both need the player and the constraint
        // layout to exist.
        initViews();
        readIntentExtras();
    }

    private void initViews() {
        playerFrame = findViewById(R.id.fl_player);
        noDataText = findViewById(R.id.live_activity_no_data);
        mainConstraint = findViewById(R.id.main_constrain);
        vlcPlayer = new VLCPlayer(this);

        mainConstraintSet.clone(mainConstraint);
        classicLayoutSet.load(selfActivity, R.layout.activity_live_tv_classic);
        epgLayoutSet.load(selfActivity, R.layout.activity_live_tv_epg);
        progressBar = findViewById(R.id.progressBar1);

        // The player is built in code and added to playerFrame, not taken from the layout, so
        // vlcPlayer is non-null from here on in normal flow.
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        vlcPlayer.setOnClickListener(this);
        playerFrame.addView(vlcPlayer);
    }

    private void readIntentExtras() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        selectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
        currentChannel = getIntent().getParcelableExtra("currentPlayingChannel");
        mediaType = getIntent().getStringExtra("media_type");
        UtilMethods.logEvent("groupList123_media_type", String.valueOf(mediaType));

        UtilMethods.logEvent("groupList123_connectionInfoModel", String.valueOf(connectionInfo));
        UtilMethods.logEvent("groupList123_currentlySelectedGroupName", String.valueOf(selectedGroupName));

        // The stream type of the passed channel takes priority. Without a channel, the media type
        // is used, with "epg" mapped to "live". For example, media_type "EPG" gives "live",
        // "movie" stays "movie", and a null media_type gives null.
        if (currentChannel != null) {
            dataType = currentChannel.getStream_type();
        } else {
            dataType = mediaType;
            if ("epg".equalsIgnoreCase(dataType)) {
                dataType = "live";
            }
        }
        UtilMethods.logEvent("groupList123_dataTypeForDatabase", String.valueOf(dataType));

        fragmentManager = getSupportFragmentManager();
        // The saved main constraints are applied only when the intent carried a media type.
        if (mediaType != null) {
            mainConstraintSet.applyTo(mainConstraint);
        }

        // onResume runs after onCreate and calls playChannel again. That second call stops and
        // resets the player if the first stream is already playing.
        if (currentChannel != null) {
            playChannel(currentChannel);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadGroupListTask extends BackgroundTask<Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            UtilMethods.logEvent("progressBar123_groupList", String.valueOf(progressBar));
            progressBar.setVisibility(View.VISIBLE);
            vlcPlayer.setVisibility(View.GONE);

        }

        @Override
        public Void doInBackground(Void... voids) {
            // Replaced by a fresh empty map on every run of the task.
            epgMap = new HashMap<>();
            // The sorting preference selects one of two repository queries. Both take the
            // connection uid, the flag true and the current dataType, so readIntentExtras must
            // have set connectionInfo first.
            if (!MyApplication.getInstance().getPrefManager().isLiveSortingEnabled()) {
                channelList = ContentRepository.init(getSelfActivity(RemainderTVActivity.this)).getLiveChannelsWithCategories(connectionInfo.getUid(), true, getDataType(RemainderTVActivity.this));
            } else {
                channelList = ContentRepository.init(getSelfActivity(RemainderTVActivity.this)).getLiveChannelsSortedLive(connectionInfo.getUid(), true, getDataType(RemainderTVActivity.this));
            }
            UtilMethods.logEvent("groupList123_groupList", String.valueOf(channelList));

            if (channelList != null) {
                UtilMethods.logEvent("groupList123_map", String.valueOf(epgMap));

                // Keeps a group name that came from the intent. It falls back to the first
                // channel's category only when none was given.
                if (selectedGroupName == null)
                    selectedGroupName = channelList.get(0).getCategory_name();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            // The no-data text is hidden whether or not the query returned channels.
            noDataText.setVisibility(View.GONE);
            vlcPlayer.setVisibility(View.VISIBLE);
            UtilMethods.logEvent("key123_", "onPostExecute");

            showFragment(firstFragmentNo);
        }
    }

    public void playChannel(LiveChannelModelforsc liveTVmodel) {
        if (liveTVmodel != null) {
            // A stream_id that contains "http" is used as the full address. Any other id, such as
            // a numeric one, is combined with the connection, the type "live", the extension "ts"
            // and the channel's TS and m3u8 links to build the URL.
            if (liveTVmodel.getStream_id().contains("http")) {
                streamUrl = liveTVmodel.getStream_id();
            } else {
                streamUrl = CommonMethods.buildStreamUrl(selfActivity, connectionInfo, "live", liveTVmodel.getStream_id(), "ts", liveTVmodel.getLinkTS(), liveTVmodel.getLinkM3u8());
            }

            // Header choice: a non-empty channel user agent is trimmed and sent as User-Agent.
            // Otherwise the remote config key and value are used when the value is non-null.
            // Failing both, the map stays empty and no extra header is sent.
            Map<String, String> userAgent = new HashMap<>();
            if (!TextUtils.isEmpty(liveTVmodel.getUser_agent()))
                userAgent.put("User-Agent", liveTVmodel.getUser_agent().trim());
            else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null)
                userAgent.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());

            UtilMethods.logEvent("play123_useragent", String.valueOf(userAgent));
            UtilMethods.logEvent("play123_url", String.valueOf(streamUrl));


            // The player is stopped and reset only if it is currently playing, so a new source
            // never starts over a running stream.
            if (streamUrl != null && vlcPlayer != null) {
                lastPlayedUrl = streamUrl;
                if (vlcPlayer.isPlaying()) {
                    vlcPlayer.stop();
                    vlcPlayer.reset();
                }
                startPlayback(userAgent, liveTVmodel);
            }
        }
    }

    public final void startPlayback(Map<String, String> userAgent, LiveChannelModelforsc liveTVmodel) {
        // Fallback for a null player: look it up by id in the layout and initialise it the same
        // way as initViews does.
        if (vlcPlayer == null) {
            vlcPlayer = findViewById(R.id.vlc_player);
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(true);
        }

        vlcPlayer.setVisibility(View.VISIBLE);
        // Uses the streamUrl field, not a parameter, so playChannel must set it before calling
        // this method.
        vlcPlayer.setSource(Uri.parse(streamUrl), userAgent, null);

        // A new listener replaces the old one on every playback. Only onEndReached acts; the other
        // callbacks do nothing.
        vlcPlayer.vlcEventChangeListener = new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void onVOut() {

            }

            @Override
            public void onPlaying(Object... args) {

            }

            @Override
            public void onSwitchPlayer() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void TotalTime(String inS, long inmili) {

            }

            @Override
            public void RunningTime(String inS, long inmili) {

            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onEndReached() {
                // Restart the current channel when the stream ends
                if (!isDestroyed()) {
                    // Replays currentChannel from the intent, not necessarily the model passed to
                    // the latest playChannel call.
                    if (currentChannel != null) playChannel(currentChannel);
                }

            }

            @Override
            public void onExit() {

            }
        };

        // Runs on every startPlayback, so restarts on resume and on stream end each save history
        // again.
        CommonMethods.saveWatchHistory(selfActivity, connectionInfo, liveTVmodel);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vlc_player) {
            UtilMethods.logEvent("vlc123_", "vlc_click");
        }
    }

    @Override
    public void onBackPressedCompat() {
        // The fragment gets the back key first. If it does not consume it and a media type was
        // given, the activity finishes. In all other cases default back handling runs.
        if (currentFragment instanceof LiveFullScreenFragmentForsc) {
            if (((LiveFullScreenFragmentForsc) currentFragment).handleBackKey()) return;
            if (mediaType != null){ finish();return;}
        }
        super.onBackPressedCompat();
    }


    public void showFragment(int fragments_no) {
        UtilMethods.logEvent("key123_fragments_no", String.valueOf(fragments_no));
        if (fragments_no == firstFragmentNo) {
            Analytics.trackEvent("Live Full Screen");
            mainConstraintSet.applyTo(mainConstraint);
            // A new fragment with two empty arguments is created on each call, so any state of the
            // previous instance is lost.
            currentFragment = LiveFullScreenFragmentForsc.newInstance("", "");
        }

        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Tagged with the fragment's class name so it can be found again by tag.
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts from the intent channel each time the activity returns to the
        // foreground, pairing with the stop in onPause.
        if (currentChannel != null) playChannel(currentChannel);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (vlcPlayer != null) {
            // Only stopped here. The native player is released later in onDestroy.
            vlcPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    /**
     * Static accessors take the activity as an argument. The inner task uses getSelfActivity and
     * getDataType this way.
     */
    public static TextView getNoDataText(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.noDataText;
    }

    public static ProgressBar getProgressBar(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.progressBar;
    }

    public static String getDataType(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.dataType;
    }

    public static VLCPlayer getVlcPlayer(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.vlcPlayer;
    }

    public static RemainderTVActivity getSelfActivity(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.selfActivity;
    }
}
