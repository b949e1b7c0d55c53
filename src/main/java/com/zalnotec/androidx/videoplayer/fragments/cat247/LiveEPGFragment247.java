/*
 * Shows the programme guide for one channel group inside LiveTVActivity247 and turns guide actions
 * into playback, recording, reminder, favourite and casting requests. The channel list is loaded
 * from ContentRepository on a background task, and guide callbacks use their row index to pick a
 * channel from that list. The programme menu is built in three chained steps: external players are
 * read, then recording and favourite state is read, then the popup is shown on the UI thread.
 * Casting rewrites and resolves the stream address in the background before queueing it on the
 * receiver. A session listener restores local playback when casting stops.
 */
package com.zalnotec.androidx.videoplayer.fragments.cat247;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.libsdk.epg.ChannelDaos;
import com.libsdk.epg.EPGView;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.services.RecordingService;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.util.TimeZone;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.ChannelLoader;
import unnamed.ClassicChannelAdapter;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import androidx.annotation.NonNull;
import unnamed.PopupMenuAdapter;
import unnamed.SpeedUpdateListener;

/**
 * Handles clicks for the back icon and the player view itself. Almost every action reads or
 * changes state on the host activity through the activity field, which onCreate sets.
 */
public class LiveEPGFragment247 extends Fragment implements View.OnClickListener{


    public TextView downloadSpeedText;
    public MediaRouteButton mediaRouteButton;
    public SessionManagerListener<CastSession> sessionListener;
    /**
     * Static, so one value is shared by every instance. playOnCast sets it to true after the queue
     * load is sent, and the session listener sets it back to false when a session ends or fails to
     * start or resume. While it is true, a tap on the player view does nothing, and the menu's
     * Play and Fullscreen entries reschedule the current channel instead of switching fragments.
     */
    public static boolean isCastPlaying = false;

    public static final String TAG = "LiveEPGFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Both values are filled from the arguments bundle in onCreate, and only when arguments were
     * supplied through newInstance.
     */
    public String mParam1;
    public String mParam2;

    public TextView topGroupName;
    public LinearLayout groupLayout;
    public LiveVerticalGridView groupRecycler;
    /**
     * Replaced as a whole by loadChannels on a background thread. Row positions reported by
     * epgView callbacks, and the positions passed to the menu actions, are used directly as
     * indexes into this list.
     */
    public List<LiveChannel247WithEpgModel> channelList = new ArrayList<>();
    /**
     * Read once when the fragment object is constructed. It may be null, so each menu rule that
     * depends on it checks for null first.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public ImageView backIcon;
    public TextView groupName;
    public TextView noInformationText;
    /**
     * Built in onCreate from CommonMethods.getTimeFormat. Its zone is taken from the time zone
     * preference, and updateProgramDetail applies that zone again before every use.
     */
    public SimpleDateFormat timeFormat;
    /**
     * Built by playOnCast for the current channel. loadCastMedia returns early while it is still
     * null, so a cast session that starts before any playOnCast call loads nothing.
     */
    public MediaInfo mediaInfo;
    public TextView programmeDescription,programmeTime,programmeTitle;
    public View playerView;
    public EPGView epgView;
    public ProgressBar progressBar;
    public RelativeLayout detailLayout;
    public LiveTVActivity247 activity;
    public ConnectionInfoModel connectionInfo;
    /**
     * Created and loaded in initEpgLoader and released in onDestroy. speedListener is attached to
     * it only between onResume and onPause.
     */
    public ChannelLoader speedMonitor;
    /**
     * At most one popup is kept. showPopupMenu dismisses the previous one before it creates a new
     * one.
     */
    public PopupWindow popupWindow;
    public ImageView aspectButton;






    public CastSession castSession;
    public CastContext castContext;
    /**
     * playOnCast writes this field on a background thread, first with the .m3u8 rewrite and then
     * with the resolved address. Its onPostExecute reads the field afterwards to build mediaInfo.
     */
    public String streamUrl = "";


    /**
     * Updates can arrive off the UI thread, so the text change is posted through runOnUiThread.
     * The speed preference is checked on each update. Turning it off stops further changes but
     * leaves the last text on screen.
     */
    public SpeedUpdateListener speedListener = new SpeedUpdateListener() {
        @Override
        public void onSpeedUpdate(double downloadSpeed, double uploadSpeed) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String down = UtilMethods.formatSpeed(downloadSpeed, false);
                    String up = UtilMethods.formatSpeed(uploadSpeed, false);
                    if (MyApplication.getInstance().getPrefManager().isSpeedEnabled()) {
                        downloadSpeedText.setText(UtilMethods.buildSpeedText(down, up));
                    }
                }
            });

        }
    };



    public LiveEPGFragment247() {
        // Required empty public constructor
    }


    /**
     * Puts both parameters in an arguments bundle so the framework can restore them when it
     * recreates the fragment; onCreate reads them back.
     */
    public static LiveEPGFragment247 newInstance(String param1, String param2) {
        LiveEPGFragment247 fragment = new LiveEPGFragment247();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment only works when hosted by LiveTVActivity247; any other host
        // throws ClassCastException here.
        activity =  (LiveTVActivity247) getActivity();
        timeFormat = CommonMethods.getTimeFormat(activity);
        // The zone comes from the user's time zone preference, so programme times are shown in
        // that zone rather than the device default.
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        // Keeps the activity's connection object as it is at create time. Stream URLs, recordings
        // and the channel query all use this reference.
        connectionInfo = activity.connectionInfo;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. bindViews must run first because initEpgLoader calls selectGroup,
        // which writes groupName and may start loadChannels, which touches progressBar, epgView
        // and noInformationText. initEpgLoader also creates speedMonitor, which onResume later
        // relies on.
        View view = inflater.inflate(R.layout.fragment_live_epg, container, false);
        bindViews(view);
        initEpgLoader();
        setupAspectButton();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "LiveEPGFragment247");
        return view;
    }



    /**
     * Finds every view and wires the click, touch and guide listeners. It also decides whether
     * casting is offered. On a television the route button is hidden and no session listener is
     * made, so castContext stays null and onResume and onPause skip cast registration.
     */
    private void bindViews(View view) {
        backIcon = view.findViewById(R.id.epg_back_icon1);
        aspectButton = view.findViewById(R.id.mAspect);
        groupName = view.findViewById(R.id.epg_group_name1);
        noInformationText = view.findViewById(R.id.epg_text_no_information);
        detailLayout = view.findViewById(R.id.rl_epg_detail);
        programmeTime = view.findViewById(R.id.epg_current_programme_time);
        programmeTitle = view.findViewById(R.id.epg_current_programme_name);
        programmeDescription = view.findViewById(R.id.live_current_epg_description);
        groupLayout = view.findViewById(R.id.ll_group);
        topGroupName = view.findViewById(R.id.text_top_group_name);
        groupRecycler = view.findViewById(R.id.recycler_group);
        epgView = view.findViewById(R.id.epg_view);
        progressBar = view.findViewById(R.id.epg_progressBar);
        playerView = view.findViewById(R.id.player_view);
        playerView.setOnClickListener(this);
        // The touch handler passes events to the activity's zoom logic. When it returns true the
        // normal click is suppressed, so onPlayerTouch triggers performClick itself for single
        // taps.
        playerView.setOnTouchListener((playerView, event) -> onPlayerTouch(playerView, event));        backIcon.setOnClickListener(this);
        groupName.setOnClickListener(this);
        epgView.setOnActionListener(epgActionListener);
        downloadSpeedText = view.findViewById(R.id.text_downloadspeed);
        mediaRouteButton = view.findViewById(R.id.mediaRouteButton);
        // The route button is wired to the Cast framework before visibility is decided, so it is
        // ready when shown on non-television devices.
        CastButtonFactory.setUpMediaRouteButton(activity, mediaRouteButton);
        if (CommonMethods.isTelevision(activity)) {
            mediaRouteButton.setVisibility(View.GONE);
        } else {
            mediaRouteButton.setVisibility(View.VISIBLE);
            // setupCastListener runs before CastContext is fetched. If getSharedInstance throws,
            // the listener exists but castContext stays null, so the listener is never registered
            // and the button is hidden.
            try {
                setupCastListener();
                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                mediaRouteButton.setVisibility(View.GONE);
            }

        }


    }

    /**
     * The back icon finishes the whole activity. A tap on the player view opens full playback, in
     * the built-in player or in an external one, depending on the player type preference.
     */
    @Override
    public void onClick(View v) {
        UtilMethods.logMessage("onclick1232_",String.valueOf(v));
        int id = v.getId();
        if (id == R.id.epg_back_icon1) {
            UtilMethods.logMessage("onclick1232_","epg_back_icon1");
            activity.finish();
        } else if (id == R.id.player_view) {
            // While a cast session is playing, local full-screen playback is not opened.
            if (isCastPlaying){
                return;
            }
            String player = MyApplication.getInstance().getPrefManager().getPlayerType();
            // The three built-in players are handled by the activity switching to fragment 1, with
            // isFromEpg marking where it came from. Any other preference value is treated as an
            // external player package name.
            if (player.equals(AppConstants.PLAYER_EXO) || player.equals(AppConstants.PLAYER_VLC) || player.equals(AppConstants.PLAYER_PURPLE)) {
                activity.isFromEpg = true;
                activity.showFragment(1);
            } else {
                // The activity searches a copy of channelList for the current channel, and that
                // position selects the stream to hand to the external player. The EPG model
                // argument is passed as null because only the channel is needed here.
                int index = activity.findChannelIndex(new ArrayList<>(channelList));
                playWithExternalPlayer(null, index, player);
            }

        }
    }
    /**
     * Bridges guide gestures to this fragment. A double click opens the programme menu. Selection
     * only refreshes the detail panel. A single click plays the channel, and a second click on the
     * channel already playing opens the menu instead.
     */
    public EPGView.OnActionListener epgActionListener = new EPGView.OnActionListener() {
        @Override
        public void onDoubleClick(int index, EPGModel item, Object holder) {
            UtilMethods.logMessage("epgClick3211_","onDoubleClick");
            UtilMethods.logMessage("epgClick3211_onDoubleClick",item.getProgramme_title());
            // Unlike the other two callbacks, this one does not check item for null before passing
            // it on to the menu chain.
            showPlayerPopupFor(LiveEPGFragment247.this, index, item, holder);
        }

        @Override
        public void onSelected(int index, EPGModel item) {
            UtilMethods.logMessage("epgClick3211_","onSelected");
            UtilMethods.logMessage("epgClick3211_onClick",String.valueOf(item));
            // A selection without a programme leaves the detail panel showing the previous
            // programme.
            if (item != null) {
             showProgramDetail(LiveEPGFragment247.this,item);
            }
        }

        @Override
        public void onClick(int index, EPGModel item, Object holder) {
            UtilMethods.logMessage("epgClick3211_","onClick");
            UtilMethods.logMessage("epgClick3211_onClick",String.valueOf(item));
            if (item != null) {
                // A second click on the channel that is already playing opens the popup menu
                if (activity.currentPlayingChannel == channelList.get(index)){
                    LiveEPGFragment247.showPlayerPopupFor(LiveEPGFragment247.this,index, item, holder);
                    return;
                }
                // The channel is stored on the activity before playback is scheduled, so the
                // equality check above sees it on the next click.
                activity.currentPlayingChannel = channelList.get(index);
                // isEpgChannel picks how the stored value is read: either the LiveTVModel is
                // unwrapped from the EPG wrapper, or the value is cast straight to
                // LiveChannelModel247. scheduleChannelPlay always receives the plain channel
                // model.
                activity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(activity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) activity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) activity.currentPlayingChannel);
                showProgramDetail(LiveEPGFragment247.this, item);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // speedMonitor is created in onCreateView, so this call assumes the view was created at
        // least once.
        speedMonitor.release();
    }

    /**
     * Loads the channels for the group the activity has selected, then creates a ChannelLoader
     * over all channels and starts it. speedListener is attached to this loader in onResume and
     * detached in onPause.
     */
    private void initEpgLoader() {
        selectGroup(activity.selectedGroupName);
        speedMonitor = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        speedMonitor.load();

    }

    /**
     * Request code 1 reloads the selected group whichever way the permission was answered, so the
     * guide is filled in both cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectGroup(activity.selectedGroupName);
            } else {
                selectGroup(activity.selectedGroupName);
            }
        }
    }

    /**
     * The cast listener is added only when both the context and the listener exist, which is never
     * the case on a television.
     */
    @Override
    public void onResume() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
        // Speed updates run only between onResume and onPause; speedMonitor is null if the view was
        // never created.
        if (speedMonitor != null) {
            speedMonitor.addListener(speedListener);

        }
    }
    /**
     * Mirrors onResume: the cast listener and the speed listener are both removed so that no
     * callbacks reach a paused fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        if (speedMonitor != null) {

            speedMonitor.removeListener(speedListener);
        }
    }











    /**
     * The button is shown only when the aspect ratio preference is on. A click goes to whichever
     * player is active: ExoPlayer cycles its ratio, VLC switches its own ratio, and otherwise the
     * purple player view toggles and the returned mode is saved on the activity.
     */
    private void setupAspectButton() {
        aspectButton.setVisibility(MyApplication.getInstance().getPrefManager().isAspectRatioEnabled() ? View.VISIBLE : View.GONE);

    aspectButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (activity.isExoPlayer()){
                activity.cycleAspectRatio();
            }else if (activity.isVlcPlayer()){
                activity.vlcPlayer.autochnageaspectratio();
            }else {

                int mode = activity.purplePlayerView.toggleAspectRatio();
            activity.savePlayerMode(mode);
            }
        }
    });
    }


    /**
     * A null group changes nothing. Otherwise the label is updated, but channels are loaded only
     * when the activity has no grouped channels yet. When it already has some, channelList keeps
     * its current contents.
     */
    private void selectGroup(String group) {
        UtilMethods.logMessage("key123_currentlyPlayingModel",String.valueOf(group));
        if (group != null) {
            groupName.setText(group);
            groupName.setSelected(true);
            if (activity.groupedChannels == null || activity.groupedChannels.size() <= 0)
                loadChannels(group);
        }
    }


    /**
     * Picks the stream address for the channel at position and hands it to the given player
     * package. A stream id that already contains "http" is used as is. Any other id is built into
     * a live "ts" URL from the connection and the channel's TS and M3U8 links. If channelList is
     * null, nothing is opened.
     */
    private void playWithExternalPlayer(EPGModel model, int position, String selectedPlayerPackage) {
        String mUrl = "";
        if (channelList != null) {
            LiveChannelModel247 liveChannelModel = channelList.get(position).getLiveTVModel();
            if(liveChannelModel!=null && liveChannelModel.getStream_id().contains("http")){
                mUrl = liveChannelModel.getStream_id();
            }else {
                mUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel.getStream_id(), "ts",liveChannelModel.getLinkTS(),liveChannelModel.getLinkM3u8());
            }
            // No external player is started when buildStreamUrl returns null.
            if (mUrl != null) {
                CommonMethods.openInExternalPlayer(activity, selectedPlayerPackage, mUrl);
            }
        }
    }

    /**
     * Static helper that stores the session so that loadCastMedia and the getCastSession accessor
     * see it.
     */
    public static void setCastSession(LiveEPGFragment247 liveEPGFragment, CastSession castSession) {
        liveEPGFragment.castSession = castSession;
    }
    /**
     * A started or resumed session is stored and its media is loaded from position 0 with
     * autoplay. A session that ends, or fails to start or resume, clears isCastPlaying and asks
     * the activity to resume local playback. The other callbacks have empty bodies.
     */
    private void setupCastListener() {
        sessionListener = new SessionManagerListener<CastSession>() {
            private void resetCastState() {
                isCastPlaying = false;
                activity.resumeLocalPlayback();
            }

            private void startCastSession(CastSession session) {
                setCastSession(LiveEPGFragment247.this, session);
                loadCastMedia(0, true);
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                resetCastState();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                startCastSession(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                resetCastState();
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                resetCastState();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                startCastSession(session);
            }
        };
    }
    /**
     * Each guard returns silently: no session, no remote client, or no media built yet by
     * playOnCast. The callback removes itself on the first status update, so each call leaves at
     * most one callback registered after that update. position is passed as the load's current
     * time.
     */
    private void loadCastMedia(int position, boolean autoPlay) {
        if (castSession == null) return;
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) return;
        if (mediaInfo == null) return;

        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                remoteMediaClient.unregisterCallback(this);
            }
        });

        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position)
                .build()
        );
    }



    /**
     * Before the query, the progress bar is shown and the grid and message are hidden. After it,
     * the grid is shown if any channels came back. Otherwise a message is shown that says the
     * guide is still downloading when EpgLoader.isDownloading is true, or that no data was found.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannels(String currentlySelectedGroupName) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                epgView.setVisibility(View.GONE);
                noInformationText.setVisibility(View.GONE);

            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                progressBar.setVisibility(View.GONE);
                if (channelList != null && channelList.size() > 0) {
                    new StringBuilder().append("onPostExecute: called channelList :").append(channelList);
                    epgView.setVisibility(View.VISIBLE);
                } else {
                    if (EpgLoader.isDownloading){
                        noInformationText.setText(activity.getResources().getString(R.string.str_error_epg_loading));
                    }else {
                        noInformationText.setText(activity.getResources().getString(R.string.str_error_no_data_found));
                    }
                    noInformationText.setVisibility(View.VISIBLE);
                    epgView.setVisibility(View.GONE);
                }


            }

            @Override
            public Void doInBackground(Void... voids) {
                // Without a connection the query is skipped, channelList keeps its earlier
                // contents and onPostExecute judges those.
                if (connectionInfo != null) {

                    // The query is chosen by preferences in this order. The grouped guide setting
                    // uses the "all" query. Otherwise, sorting off uses the plain query, and
                    // sorting on uses the sorted query with false as its flag.
                    if (MyApplication.getInstance().getPrefManager().isGroupedEpgEnabled()) {
                        channelList = ContentRepository.init(activity).getLive247WithEpgAll(connectionInfo.getUid(), currentlySelectedGroupName);
                    } else if (!MyApplication.getInstance().getPrefManager().isSortingEnabled()) {
                        channelList = ContentRepository.init(activity).getLive247WithEpg(connectionInfo.getUid(), currentlySelectedGroupName);
                    } else {
                        channelList = ContentRepository.init(activity).getLive247WithEpgSorted(connectionInfo.getUid(), currentlySelectedGroupName, false);

                    }
                    new StringBuilder().append("doInBackground: channelList:").append(channelList.size());
                    UtilMethods.logMessage("channelEPG123_",String.valueOf(channelList));
                }
                return null;
            }
        }.execute();


    }


    /**
     * Handles only ACTION_DOWN. Up on the first guide row moves focus to the back icon and
     * consumes the key. Left and right are passed to epgView. Down, and up on any other row, fall
     * through to the final block, which makes the back icon unfocusable again if it holds focus
     * and then returns false so the guide handles the key. For example, up with currentRow 0
     * returns true, and up with currentRow 3 returns false.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (epgView != null && epgView.currentRow == 0) {
                    backIcon.setFocusable(true);
                    backIcon.requestFocus();
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (epgView != null) {
                    return epgView.onKeyDown(keyCode, event);
                }
                return false;

            default:
                return false;
        }
        if (backIcon != null && backIcon.isFocused()) {
            backIcon.setFocusable(false);
        }
        return false;
    }


    /**
     * Every event goes to the activity's zoom handler first. While zoom is active the event counts
     * as consumed even when the handler declined it, which stops the view's own click detection. A
     * single tap is therefore turned into performClick on ACTION_UP, which reaches onClick and its
     * player view branch.
     */
    public final boolean onPlayerTouch(View playerView, MotionEvent event) {
        boolean consumed = false;
        if (activity != null) {
            consumed = activity.handleZoomTouch(event);
        }
        boolean zoomActive = activity != null && activity.isZoomActive();
        if (zoomActive && event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (activity.getZoomHelper().isSingleTap()) {
                playerView.performClick();
            }
        }

        return consumed || zoomActive;
    }
    /**
     * First step of the menu chain: loadExternalPlayers reads the players in the background,
     * showPlayerMenu then reads recording and favourite state, and showPopupMenu finally builds
     * the popup on the UI thread.
     */
    public static void showPlayerPopupFor(LiveEPGFragment247 liveEPGFragment, int index, EPGModel event, Object holder) {
       liveEPGFragment.loadExternalPlayers(index, event, holder);
    }
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(int position, EPGModel event, Object holder) {

        new BackgroundTask<Void, Void>() {

            private List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPlayerMenuFor(LiveEPGFragment247.this,position, event, externalPlayers,holder);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = ContentRepository.init(activity).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    public static void showPlayerMenuFor(LiveEPGFragment247 liveEPGFragment, int position, EPGModel event, List<ExternalPlayerModel> externalPlayers,Object holder) {
        liveEPGFragment.showPlayerMenu(position, event, externalPlayers,holder);
    }
    /**
     * Second step of the menu chain. It reads the channel's favourite flag and asks whether a
     * recording is already scheduled for this programme. The check is keyed by connection id,
     * channel name, programme title and start time, the same key removeScheduledRecording uses to
     * find the schedule. If channelList is null, the flags stay false and liveChannel stays null.
     */
    @SuppressLint("StaticFieldLeak")
    private void showPlayerMenu(int position, EPGModel event, List<ExternalPlayerModel> externalPlayers, Object holder) {

        new BackgroundTask<Void, Void>() {
            private boolean isAvailable = false ;
            private LiveChannelModel247 liveChannel;
            private boolean isFavourite = false;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPopupMenuFor(LiveEPGFragment247.this,position, event, externalPlayers, isAvailable,isFavourite,liveChannel,holder);

            }

            @Override
            public Void doInBackground(Void... voids) {
                if (channelList != null){
                    LiveChannelModel247 channelModel = channelList.get(position).getLiveTVModel();
                    liveChannel = channelModel;
                    isFavourite = channelModel.isFavourite();
                    UtilMethods.logMessage("recording12345_liveChannelModel",String.valueOf(channelModel));
                    UtilMethods.logMessage("recording12345_event",String.valueOf(event));
                    isAvailable = ContentRepository.init(activity).hasScheduledRecording(channelModel.getConnection_id(), channelModel.getName(), event.getProgramme_title(), event.getStart_time());
                    UtilMethods.logMessage("recording12345_result",String.valueOf(isAvailable));
                }
                return null;
            }
        }.execute();
    }

    public static void showPopupMenuFor(LiveEPGFragment247 liveEPGFragment, int position, EPGModel event, List<ExternalPlayerModel> externalPlayers, boolean isAvailable, boolean isFavourite, LiveChannelModel247 liveChannel, Object holder) {
        liveEPGFragment.showPopupMenu(position, event, externalPlayers, isAvailable, isFavourite, liveChannel, holder);
    }

/**
 * The channel model is read on the calling thread before the task starts, so a later change to
 * channelList does not affect which channel is stored. The one-element array lets the background
 * step pass insertSchedule's result to onPostExecute, because anonymous classes can only capture
 * effectively final locals. It starts at -1.
 */
@SuppressLint("StaticFieldLeak")
private void addReminder(EPGModel event, int position) {
    final long[] uid = {-1};
    LiveChannelModel247 liveChannelModel247 = channelList.get(position).getLiveTVModel();
    new BackgroundTask<Void, Void>() {

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // A return of 0 from insertSchedule is shown as a newly added reminder. Any other
            // value is shown as a duplicate.
            if (uid[0] == 0) {
                Toast.makeText(activity, "Program added to Reminder ", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "This program is already added in Reminder", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public Void doInBackground(Void... voids) {
            uid[0] = ContentRepository.init(activity).insertSchedule(liveChannelModel247.getConnection_id(),
                    liveChannelModel247.getStream_id(), event.getProgramme_title(), event.getStart_time(), event.getEnd_time());
            new StringBuilder().append("doInBackground:  uid[0]  ").append(uid[0]);
            return null;
        }
    }.execute();
}

/**
 * Works only when the recording plugin package is installed. Otherwise the settings screen is
 * opened with the recording request extras. With the plugin, the background step resolves the
 * stream address and chooses an immediate or a scheduled recording, and onPostExecute acts on that
 * choice. The one-element arrays carry values between the two steps.
 */
@SuppressLint("StaticFieldLeak")
private void startRecording(EPGModel event, int position, ConnectionInfoModel connectionInfoModel) {
    String extension = "mp4";
    boolean ispackage = CommonMethods.isPackageInstalled(activity, AppConstants2.RECORDING_PACKAGE);
    if (ispackage) {
        ClassicChannelAdapter.showShareTargets(activity);
        final String[] url = new String[1];
        final boolean[] instant = {false};
        long[] startTime = new long[1];
        LiveChannelModel247[] liveChannelModel247 = new LiveChannelModel247[1];

        new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
                liveChannelModel247[0] = channelList.get(position).getLiveTVModel();
                // The same rule as playWithExternalPlayer: a stream id that contains "http" is
                // used directly, and any other id is built into a live "ts" URL.
                if (liveChannelModel247[0] != null && liveChannelModel247[0].getStream_id().contains("http")) {
                    url[0] = liveChannelModel247[0].getStream_id();
                } else {
                    url[0] = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel247[0].getStream_id(), "ts", liveChannelModel247[0].getLinkTS(), liveChannelModel247[0].getLinkM3u8());
                }
                // A programme that has already started is recorded now, from the current time. A
                // future one is scheduled for its own start time.
                if (event.getStart_time() < System.currentTimeMillis()) {
                    startTime[0] = System.currentTimeMillis();
                    instant[0] = true;

                } else {
                    startTime[0] = event.getStart_time();
                    instant[0] = false;
                }

                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (instant[0]) {
                    long endTime = event.getEnd_time();
                    long durationInMilli = endTime - startTime[0];
                    UtilMethods.logMessage("schedule123_startTime",String.valueOf(startTime[0]));
                    UtilMethods.logMessage("schedule123_endTime",String.valueOf(endTime));
                    UtilMethods.logMessage("schedule123_durationInMilli",String.valueOf(durationInMilli));
                    // Integer division turns the remaining milliseconds into whole minutes,
                    // rounding down. For example, 50 minutes 59 seconds left until the end gives a
                    // duration of 50.
                    int duration = (int) (durationInMilli / (60 * 1000));
                    String title = CommonMethods.buildRecordingFileName(event.getProgramme_title().trim());
                    DialogUtils.showRecordingDialog(activity, title, url[0], duration, connectionInfo, false);
                } else {
                    String startTime1 = String.format("%s", DialogMessageActivity.createTimestampFormat().format(startTime[0]));
                    // Each run of characters other than letters, digits, "&" and "." becomes one
                    // underscore. For example, "News @ 9: Live" becomes "News_9_Live", and then
                    // the formatted start time and ".mp4" are appended.
                    String title = event.getProgramme_title().trim().replaceAll("[^a-zA-Z0-9&.]+", "_") + "_" + startTime1 + "." + extension;


                    Format timeFormat = CommonMethods.getTimeFormat(activity);

                    new StringBuilder().append("onPostExecute: before time:").append(timeFormat.format(event.getEnd_time()));
                    new StringBuilder().append("onPostExecute: after time:").append(timeFormat.format(getPaddedEndTime(event.getEnd_time())));


                    RecordingScheduleModel recordingScheduleModel = new RecordingScheduleModel();
                    recordingScheduleModel.setConnection_id(connectionInfo.getUid());
                    recordingScheduleModel.setShowName(title);
                    recordingScheduleModel.setChannelName(liveChannelModel247[0].getName());
                    recordingScheduleModel.setStartTime(startTime[0]);
                    // The stored end time is one minute earlier than the programme's end, through
                    // getPaddedEndTime.
                    recordingScheduleModel.setEndTime(getPaddedEndTime(event.getEnd_time()));
                    recordingScheduleModel.setUrl(url[0]);
                    recordingScheduleModel.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordPath());
                    recordingScheduleModel.setChannelName(liveChannelModel247[0].getName());
                    recordingScheduleModel.setStatus(activity.getString(R.string.recording_panding));
                    recordingScheduleModel.setPkgname(MyApplication.getContext().getPackageName());
                    CommonMethods.saveRecordingSchedule(activity, recordingScheduleModel, connectionInfo, false);
                }
            }
        }.execute();
        // The already-started check is made again here on the calling thread, so the toast appears
        // only for immediate recordings. It is posted back to the UI thread through runOnUiThread.
        if (event.getStart_time() < System.currentTimeMillis()) {
            new Thread() {
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, activity.getString(R.string.recording_started), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }.start();
        }
    } else {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.REQ_RECORDING);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Recording Plugin");
        activity.startActivity(intent);
    }
}



    /**
     * The background step looks up the schedule by connection, channel name, title and start time,
     * and deletes it by uid. The UI step then cancels the alarm whose request code is that uid
     * cast to int. The success toast is shown in every case, including when no schedule matched.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeScheduledRecording(EPGModel event, int position) {
        new BackgroundTask<Void, Void>() {
            private RecordingScheduleModel recording = null;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);


                if (recording != null) {
                    AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(activity, RecordingService.class);
                    PendingIntent pendingIntent = null;
                    // From Android 12 a PendingIntent must declare its mutability. FLAG_NO_CREATE
                    // makes getBroadcast return null when no matching intent exists, so cancel
                    // runs only for an existing one. On older versions FLAG_UPDATE_CURRENT returns
                    // an intent that is then cancelled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getBroadcast(activity, (int) recording.getUid(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_NO_CREATE);
                        if (pendingIntent != null) {
                            am.cancel(pendingIntent);
                        }
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(activity, (int) recording.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        am.cancel(pendingIntent);
                    }

                }
                Toast.makeText(activity, "Removed successfully.", Toast.LENGTH_LONG).show();

            }

            @Override
            public Void doInBackground(Void... voids) {
                if (channelList != null) {
                    LiveChannelModel247 channelModel = channelList.get(position).getLiveTVModel();
                    // The schedule is found by connection, channel name, programme title and start
                    // time. This is the same key used by hasScheduledRecording when the menu is built.
                    recording = ContentRepository.init(activity).getRecordingSchedule(channelModel.getConnection_id(), channelModel.getName(), event.getProgramme_title(), event.getStart_time());
                    if (recording != null) {
                        ContentRepository.init(activity).deleteRecordingsByUid(recording.getUid());
                    }
                }
                return null;
            }
        }.execute();
    }
    /**
     * Static forwarding helpers. The popup's click handler calls them so that each action runs on
     * this fragment.
     */
    public static void startRecordingFor(LiveEPGFragment247 liveEPGFragment, EPGModel event, int position, ConnectionInfoModel connectionInfo) {


        liveEPGFragment.startRecording(event, position, connectionInfo);

    }
    public static void removeRecordingFor(LiveEPGFragment247 liveEPGFragment, EPGModel event, int position) {
        liveEPGFragment.removeScheduledRecording(event, position);
    }
    public static void addReminderFor(LiveEPGFragment247 liveEPGFragment, EPGModel event, int position) {
        liveEPGFragment.addReminder(event, position);
    }
    /**
     * The entries depend on timing and on flags read earlier. A finished programme offers only
     * Play. A scheduled one swaps Play for Fullscreen and Remove schedule. A future one swaps Play
     * for Fullscreen, plus Reminder when remind_me is on and Schedule recording when recording is
     * "true". A running one keeps Play, plus Record now when recording is allowed. External
     * players, the favourite toggle and Close follow in every case. For example, a future
     * programme with both flags on gives Fullscreen, Reminder, Schedule recording, the players,
     * Add to favourite, Close.
     */
    public final void showPopupMenu(int position, EPGModel event, List<ExternalPlayerModel> externalPlayers, boolean isAvailable, boolean isFavourite, LiveChannelModel247 liveChannel, Object holder) {

        if (popupWindow != null) popupWindow.dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerPopup = popupView.findViewById(R.id.recycler_popup);
        recyclerPopup.setLayoutManager(new LinearLayoutManager(activity));
        int width = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        // The last argument makes the popup focusable, so it takes key and touch focus until
        // dismissed.
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ArrayList<String> menuItems = new ArrayList<>();
        menuItems.add(activity.getString(R.string.longpressed_popup_play));


        if (event.getEnd_time() > System.currentTimeMillis()){
            if (isAvailable) {
                menuItems.remove(activity.getString(R.string.longpressed_popup_play));
                menuItems.add(activity.getString(R.string.fullscreen));
                menuItems.add(activity.getString(R.string.recording_remove_schedule_recording));
            } else {
                if (event.getStart_time() > System.currentTimeMillis()) {
                    menuItems.remove(activity.getString(R.string.longpressed_popup_play));
                    menuItems.add(activity.getString(R.string.fullscreen));
                    if (event.getStart_time() > System.currentTimeMillis() && remoteConfig != null && remoteConfig.getRemind_me()) {
                        menuItems.add(activity.getString(R.string.add_to_remainder));
                    }
                    if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                        menuItems.add(activity.getString(R.string.recording_add_schedule_recording));
                    }
                } else if (event.getEnd_time() >= System.currentTimeMillis()) {
                    //start recording instantly.
                    if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                        menuItems.add(activity.getString(R.string.recording_startnow));
                    }
                }

            }
        }



        // Each stored external player is listed by its package name, except the one already chosen
        // as the selected player.
        if (externalPlayers != null) {
            String player = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
            for (int i = 0; i < externalPlayers.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayers.get(i);
                if (!player.equals(externalPlayerModel.getPlayer_package_name())) {
                    menuItems.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }

        if (isFavourite){
            menuItems.add(activity.getString(R.string.str_remove_from_favourite));
        }else {
            menuItems.add(activity.getString(R.string.str_add_to_favourite));
        }
        menuItems.add(activity.getString(R.string.popup_close));
        // The handler goes by the label text of the tapped entry. Inside the lambda, this is the
        // fragment itself, so the static helpers receive it. Entries not matched by any branch,
        // such as Close, only dismiss the popup at the end.
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity, menuItems, (holder1, pos) -> {
            String item = menuItems.get(pos);
            // Play uses the selected player preference. Built-in players open full playback, or
            // reschedule the current channel while casting. Any other value is launched as an
            // external package.
            if (item.equals(activity.getString(R.string.longpressed_popup_play))) {
                String player = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                if (player.equals(AppConstants.PLAYER_EXO) || player.equals(AppConstants.PLAYER_VLC) || player.equals(AppConstants.PLAYER_PURPLE)) {
                    if (isCastPlaying){
                        activity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(activity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) activity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) activity.currentPlayingChannel);
                        getPopupWindow(this).dismiss();
                        return;
                    }
                    activity.isFromEpg = true;
                    activity.showFragment(1);

                } else
                    launchExternalPlayer(this, event, position, player);
            } else if (item.equals(activity.getString(R.string.fullscreen))) {
                if (isCastPlaying){
                    activity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(activity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) activity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) activity.currentPlayingChannel);
                    getPopupWindow(this).dismiss();
                    return;
                }
                activity.isFromEpg = true;
                activity.showFragment(1);
            } else if(item.equals(activity.getString(R.string.recording_add_schedule_recording)) || item.equals(activity.getString(R.string.recording_startnow))) {
                startRecordingFor(this, event, position, connectionInfo);
            } else if (item.equals(AppConstants.PLAYER_EXO) || item.contains(".") || item.equals(AppConstants.PLAYER_VLC) || item.equals(AppConstants.PLAYER_PURPLE)) {
                if (item.equals(AppConstants.PLAYER_EXO) || item.equals(AppConstants.PLAYER_VLC) || item.equals(AppConstants.PLAYER_PURPLE)) {
                    activity.isFromEpg = true;
                    activity.showFragment(1);

                } else {
                    launchExternalPlayer(this, event, position, item);
                }
            } else if (item.equals(activity.getString(R.string.recording_remove_schedule_recording))) {
                removeRecordingFor(this, event, position);
            }  else if (item.equals(activity.getString(R.string.add_to_remainder))) {
                // Reminders need permission for exact alarms. Without it, the settings screen for
                // that permission is requested, and that intent is only built on Android 12 and
                // above.
                boolean isAlarmValid = LiveEPGFragment.canScheduleExactAlarms(activity);
                if (isAlarmValid) {
                    addReminderFor(this, event, position);
                } else {
                    Intent intent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        intent = new Intent().setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    }
                    activity.startActivity(intent);
                }
            }else if (item.equals(activity.getString(R.string.str_add_to_favourite))) {
                // The favourite toggle receives the menu entry position, not the channel's row.
                // updateFavourite acts on liveChannel and holder.
                updateFavouriteFor(this, "add", liveChannel, pos, holder);
            }else if (item.equals(activity.getString(R.string.str_remove_from_favourite))) {
                updateFavouriteFor(this, "remove", liveChannel, pos, holder);
            }
            getPopupWindow(this).dismiss();
        });
        recyclerPopup.setAdapter(adapter);
        // The popup is shown centred over the fragment's root view, and only while that view
        // exists.
        if (popupWindow != null) {
            if (getView() != null) {
                popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    public static void updateFavouriteFor(LiveEPGFragment247 liveEPGFragment, String action, LiveChannelModel247 liveChannel, int position, Object holder) {

        liveEPGFragment.updateFavourite(action, liveChannel, position, holder);

    }

    /**
     * Static entry point used by the guide callbacks to refresh the detail panel.
     */
    public static void showProgramDetail(LiveEPGFragment247 liveEPGFragment, EPGModel event) {
        liveEPGFragment.updateProgramDetail(event);
    }

    /**
     * A null programme leaves the panel unchanged. The zone is applied again on each call, so a
     * changed time zone preference takes effect without recreating the fragment. The time line
     * reads as start, a dash, then end, each formatted with timeFormat.
     */
    private void updateProgramDetail(EPGModel event) {
        if (event != null) {
            programmeTitle.setText(event.getProgramme_title());

            programmeDescription.setText(event.getProgramme_desc());
            timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
            programmeTime.setText(String.format("%s - %s", timeFormat.format(event.getStart_time()), timeFormat.format(event.getEnd_time())));

        }
    }

    public static void launchExternalPlayer(LiveEPGFragment247 liveEPGFragment, EPGModel event, int position, String item) {


        liveEPGFragment.playWithExternalPlayer(event, position, item);
    }

    /**
     * The background step saves the new favourite state by connection, stream id and name, and
     * sets the same flag on the model in memory. The UI step then shows or hides the favourite
     * icon, but only when holder is a ChannelDaos.ViewHolder; any other holder is left alone.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, LiveChannelModel247 liveChannel, int position, Object holder) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    new StringBuilder().append("doInBackground: liveChannelModel").append(liveChannel);
                    ContentRepository.init(activity).setLive247FavouriteWithName(liveChannel.getConnection_id(), liveChannel.getStream_id(), true, liveChannel.getName());
                    liveChannel.setFavourite(true);
                } else {
                    ContentRepository.init(activity).setLive247FavouriteWithName(liveChannel.getConnection_id(), liveChannel.getStream_id(), false, liveChannel.getName());
                    liveChannel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (action.equalsIgnoreCase("add")) {
                    if (holder != null && holder instanceof ChannelDaos.ViewHolder) {
                        ((ChannelDaos.ViewHolder) holder).favouriteIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (holder != null && holder instanceof ChannelDaos.ViewHolder) {
                        ((ChannelDaos.ViewHolder) holder).favouriteIcon.setVisibility(View.GONE);
                    }
                }
            }
        }.execute();
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")){
            if (action.equalsIgnoreCase("add")){
            }
        }
    }

    /**
     * Always returns false.
     */
    public boolean isLiveFullscreen() {
        return false;
    }





    /**
     * Runs only while a cast session is connected or connecting. The background step rewrites
     * ".ts" to ".m3u8" everywhere in the address and follows redirects. For example, a path ending
     * in /live/7.ts becomes /live/7.m3u8 before resolution. The UI step builds HLS media info for
     * the current channel and queues it as the only item, with autoplay and no repeat. It then
     * sets isCastPlaying and pauses local playback.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String streamUrl) {
        new StringBuilder().append("playoncast: called").append("");
        if (castSession != null && (castSession.isConnected() || castSession.isConnecting())) {
            new BackgroundTask<Void, Void>() {
                @SuppressLint("StaticFieldLeak")
                @Override
                public void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    // Only a current channel that is an EPG wrapper gets cast. A plain channel
                    // model leaves mediaInfo and isCastPlaying unchanged.
                    if (LiveTVActivity247.isEpgChannel(activity.currentPlayingChannel)) {
                        LiveChannelModel247 edt = ((LiveChannel247WithEpgModel) activity.currentPlayingChannel).getLiveTVModel();
                        mediaInfo = UtilMethods.buildMediaInfo(edt.getName(), edt.getCategory_name(), "", 333, LiveEPGFragment247.this.streamUrl, "application/x-mpegurl", edt.getStream_icon(), edt.getStream_icon(), null);

                        if (mediaInfo != null && getCastSession(LiveEPGFragment247.this) != null && getCastSession(LiveEPGFragment247.this).isConnected()) {
                            if (getCastSession(LiveEPGFragment247.this) != null && !getCastSession(LiveEPGFragment247.this).isConnected()) {
                                getCastSession(LiveEPGFragment247.this).isConnecting();
                            }

                            MediaQueueItem mediaItem = new MediaQueueItem.Builder(mediaInfo)
                                    .setAutoplay(true)
                                    .setPreloadTime(20)
                                    .build();

                            MediaQueueItem[] queueItems = {mediaItem};
                            // The session used for the queue load is read again from the shared
                            // CastContext rather than from the field, so the load goes to
                            // whichever session is current at this moment.
                            CastContext castContext = CastContext.getSharedInstance(activity);
                            SessionManager sessionManager = castContext.getSessionManager();
                            CastSession castSession = sessionManager.getCurrentCastSession();
                            if (castSession != null && castSession.isConnected()) {
                                RemoteMediaClient mediaClient = castSession.getRemoteMediaClient();
                                mediaClient.queueLoad(queueItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                                isCastPlaying = true;
                                activity.pauseForCast();
                            }
                        }
                    }

                }

                @Override
                public Void doInBackground(Void... voids) {
                    LiveEPGFragment247.this.streamUrl = streamUrl.replace(".ts", ".m3u8");
                    new StringBuilder().append("playoncast: 2 beforeurl").append("");
                    try {
                        LiveEPGFragment247.this.streamUrl = resolveRedirect(new URL(LiveEPGFragment247.this.streamUrl)).toString();
                        new StringBuilder().append("playoncast onCreate: after url").append(LiveEPGFragment247.this.streamUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute();
        }
    }
    /**
     * Follows redirects by hand, with automatic following turned off on each connection. Only 301,
     * 302 and 303 continue the loop; any other status, including 307 and 308, ends it with the
     * current address. A Location beginning with "/" is rebuilt from the current protocol and host
     * followed by that path. A Location containing "google." stops resolution and returns the
     * address before that hop. Any exception is printed and the last address reached is returned.
     */
    public static URL resolveRedirect(URL url) {
        try {
            if (url == null) {
                return null;
            }

            boolean redirect;
            do {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(false);
                // The same browser user agent and language header are sent on every hop of the
                // redirect chain.
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
                conn.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
                conn.connect();
                int status = conn.getResponseCode();
                redirect = status == HttpURLConnection.HTTP_SEE_OTHER
                        || status == HttpURLConnection.HTTP_MOVED_PERM
                        || status == HttpURLConnection.HTTP_MOVED_TEMP;
                if (redirect) {
                    String location = conn.getHeaderField("Location");
                    conn.disconnect();

                    if (location != null && location.contains("google.")) {
                        return url;
                    }
                    if (location.startsWith("/")) {
                        location = url.getProtocol() + "://" + url.getHost() + location;
                    }
                    url = new URL(location);
                } else {
                    conn.disconnect();
                }
            } while (redirect);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }

        return url;
    }
    public static LiveTVActivity247 getLiveActivity(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.activity;
    }

    public static PopupWindow getPopupWindow(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.popupWindow;
    }
    /**
     * Moves an end time one minute earlier. For example, a programme ending at 21:00 is stored
     * with an end time of 20:59.
     */
    public static long getPaddedEndTime(long endTime) {
        return endTime - TimeUnit.MINUTES.toMillis(1);
    }

    /**
     * Static accessors that expose this fragment's views and state to callers holding only the
     * instance.
     */
    public static TextView getDownloadSpeedText(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.downloadSpeedText;
    }
    public static ProgressBar getProgressBar(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.progressBar;
    }
    public static EPGView getEpgView(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.epgView;
    }
    public static TextView getNoInformationText(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.noInformationText;
    }
    public static CastSession getCastSession(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.castSession;
    }
    public static ConnectionInfoModel getConnectionInfo(LiveEPGFragment247 liveEPGFragment) {
        return liveEPGFragment.connectionInfo;
    }
    /**
     * Static forwarding helper for loadCastMedia, with the same early returns when there is no
     * session, no remote client or no media.
     */
    public static void loadCastMediaFor(LiveEPGFragment247 liveEPGFragment, int position, boolean autoPlay) {
     liveEPGFragment.loadCastMedia(position, autoPlay);
    }

}
