/*
 * Shows the guide for one channel group inside LiveTVActivity, the host captured in onCreate. Most
 * shared state comes from that activity: the current channel, the group map, the cast helper and
 * the connection. onCreateView binds the views and fills the guide. The data comes from the
 * activity's group map, or from a background database query when that map is empty. It then starts
 * a loader whose speed callbacks feed a label between onResume and onPause. Guide clicks switch or
 * play channels, or open a popup built by chained background tasks. Popup items lead to playback,
 * catch-up, recording, reminders and favourites, and cast callbacks toggle the static casting
 * flag.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.castsdk.device.CastDeviceConnectionListener;
import com.castsdk.service.command.ServiceCommandError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.libsdk.epg.ChannelDaos;
import com.libsdk.epg.EPGView;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.services.RecordingService;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.util.TimeZone;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.ChannelLoader;
import unnamed.CommonMethods;
import androidx.core.content.ContextCompat;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.ClassicChannelAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.DeviceInfoKt;
import unnamed.FavouriteChangedEvent;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import unnamed.PopupMenuAdapter;
import com.egeniq.androidtvprogramguide.entity.ProgramGuideSchedule;
import unnamed.SpeedUpdateListener;

public class LiveEPGFragment extends Fragment implements View.OnClickListener, CastDeviceConnectionListener {

    public static final String TAG = "LiveEPGFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * These four labels are shown in the popup and are also the keys that onPopupItemSelected
     * compares with equals. Changing one of them changes the shown text and the match together.
     */
    public static final String PLAY_LIVE_CHANNEL = "Play Live Channel";
    public static final String PLAY_FROM_CATCHUP = "Play From CatchUp";
    public static final String PLAY_FROM_BEGINNING = "Play From Beginning";
    public static final String TV_GUIDE_PREVIEW = "TV-Guide Preview";
    public LiveVerticalGridView groupGrid;

    public ImageView backIcon;
    public TextView groupNameText;
    public TextView noInfoText;

    public TextView programmeTimeText;
    public TextView programmeNameText;
    public TextView descriptionText;
    public TextView topGroupNameText;
    public TextView downloadSpeedText;

    public LinearLayout groupLayout;
    public RelativeLayout epgDetailLayout;
    public EPGView epgView;
    public ProgressBar progressBar;
    /**
     * Created in onCreate from the activity's time format. showEventDetails sets it to the
     * preferred time zone again before each use.
     */
    public SimpleDateFormat timeFormat;
    public CastSession castSession;
    public CastContext castContext;
    public SessionManagerListener<CastSession> sessionListener;
    public String param1Value;
    public String param2Value;
    public LiveTVActivity liveTvActivity;
    /**
     * The event last shown in the detail panel. descriptionRunnable reads it when it fires, so
     * only the latest selection's description is loaded.
     */
    public EPGModel currentEvent;
    /**
     * Created in initEpgLoader and released in onDestroy. speedListener is attached to it only
     * between onResume and onPause.
     */
    public ChannelLoader speedMonitor;
    /**
     * Channels of the shown group. loadGroup or the query in loadChannelsForGroup replaces the
     * whole list. Every click and popup handler indexes it by guide position, so a position only
     * means something against the list that produced it.
     */
    public List<LiveChannelWithEpgModel> channelList = new ArrayList<>();
    public ConnectionInfoModel connectionInfo;
    /**
     * Read once when the fragment is built. The popup code checks it for null before reading any
     * flag.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public View playerView;
    /**
     * Stays false until a favourite changes on a non-TV device. After that, loadGroup calls
     * updateEpgList on the view instead of setEpgList.
     */
    public boolean newEpgMode = false;
    /**
     * Written on a worker thread in playOnCast's doInBackground and read by its onPostExecute on
     * the main thread.
     */
    public String castUrl = "";
    public View playerLayout;
    /**
     * Only one popup exists at a time, because showPopupFromTask dismisses the previous one before
     * it creates a new one.
     */
    public PopupWindow popupWindow;
    /**
     * Static, so all instances of this fragment share it. onConnected and playOnCast set it, and
     * onVideoPlayedError clears it. Several popup and click branches read it.
     */
    public static boolean casting;
    /**
     * loadCastMedia does nothing while this is null.
     */
    public MediaInfo mediaInfo;
    /**
     * Row position in channelList. It starts at 0, so the first channel is used when no current
     * channel is known. Selections in the new guide update it, and handleKeyDown treats 0 as the
     * top row.
     */
    public int selectedIndex = 0;
    public MediaRouteButton mediaRouteButton;
    public ImageView aspectButton;
    public ImageView castOnButton;
    public ImageView castOffButton;
    public ImageView switchEpgButton;

    /**
     * Main-thread handler, used here only to delay and debounce description loading.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One fixed Runnable instance, so showEventDetails and onDestroyView can remove exactly the
     * callback that was posted. A fresh lambda on each call could not be cancelled.
     */
    public final Runnable descriptionRunnable = () -> refreshDescription();

    /**
     * Receives download and upload rates from speedMonitor. The label update is posted with
     * runOnUiThread because the rates may arrive off the main thread.
     */
    public SpeedUpdateListener speedListener = new SpeedUpdateListener() {
        @Override
        public void onSpeedUpdate(final double downloadRate, final double uploadRate) {
            getLiveTvActivity(LiveEPGFragment.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String speedText = UtilMethods.formatSpeed(downloadRate, false);
                    String uploadSpeed = UtilMethods.formatSpeed(uploadRate, false);
                    // The label changes only while the location preference is on. Otherwise it
                    // keeps its previous text.
                    if (MyApplication.getInstance().getPrefManager().isLocationEnabled()) {
                        getDownloadSpeedText(LiveEPGFragment.this).setText(UtilMethods.formatSpeedPair(speedText, uploadSpeed));
                    }
                }
            });
        }
    };

    public LiveEPGFragment() {
    }

    /**
     * Static accessors that take the fragment explicitly. The anonymous listeners and tasks below
     * read fields through them.
     */
    public static LiveTVActivity getLiveTvActivity(LiveEPGFragment fragment) {
        return fragment.liveTvActivity;
    }

    public static ConnectionInfoModel getConnectionInfo(LiveEPGFragment fragment) {
        return fragment.connectionInfo;
    }

    public static TextView getDescriptionText(LiveEPGFragment fragment) {
        return fragment.descriptionText;
    }

    public static TextView getDownloadSpeedText(LiveEPGFragment fragment) {
        return fragment.downloadSpeedText;
    }

    /**
     * Called from onCreateView once the views are bound. It first fills the guide for the
     * activity's selected group, then releases any earlier loader, so only one loader is alive
     * when the view is recreated.
     */
    private void initEpgLoader() {
        loadGroup(liveTvActivity.selectedGroupName);

        if (speedMonitor != null) {
            speedMonitor.release();
        }
        speedMonitor = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        speedMonitor.load();
    }

    /**
     * Usual factory method. onCreate copies the two argument strings back into param1Value and
     * param2Value.
     */
    public static LiveEPGFragment newInstance(String param1, String param2) {
        LiveEPGFragment fragment = new LiveEPGFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shown only when the aspect-button preference is on. The click goes to the activity's current
     * player: isExoPlayer is checked first, then isVlcPlayer. Otherwise the built-in video view
     * toggles its ratio and the mode it returns is saved.
     */
    private void initAspectButton() {
        aspectButton.setVisibility(MyApplication.getInstance().getPrefManager().isAspectButtonEnabled() ? View.VISIBLE : View.GONE);
        aspectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveTvActivity(LiveEPGFragment.this).isExoPlayer()) {
                    getLiveTvActivity(LiveEPGFragment.this).toggleAspectMode();
                } else if (getLiveTvActivity(LiveEPGFragment.this).isVlcPlayer()) {
                    getLiveTvActivity(LiveEPGFragment.this).vlcPlayer.autochnageaspectratio();
                } else {
                    getLiveTvActivity(LiveEPGFragment.this).savePlayerMode(getLiveTvActivity(LiveEPGFragment.this).purpleVideoView.toggleAspectRatio());
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a LiveTVActivity, or this cast throws. The activity and the fields
        // copied from it here are used by every other method.
        liveTvActivity = (LiveTVActivity) getActivity();
        timeFormat = CommonMethods.getTimeFormat(liveTvActivity);
        // Times use the zone chosen in preferences rather than the device default, so guide times
        // match the user's chosen zone.
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        connectionInfo = liveTvActivity.connectionInfo;

        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout file depends on the activity's old-layout flag. Many methods below branch on
        // the same flag, and bindViews looks up the same ids in either layout.
        View view = inflater.inflate(liveTvActivity.isOldLayout() ? R.layout.fragment_live_epg_old : R.layout.fragment_live_epg, container, false);

        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "LIVE TV CLASSIC" + (liveTvActivity.isOldLayout() ? "OLD" : "NEW "));

        // The views must be bound before initEpgLoader runs, because loadGroup writes to
        // groupNameText and epgView right away.
        bindViews(view);


        initEpgLoader();

        initAspectButton();

        return view;
    }


    /**
     * Looks up every view and wires the click, touch and EPG listeners. It also sets the starting
     * visibility of the preview player and the cast buttons from preferences and the cast helper's
     * state.
     */
    private void bindViews(View view) {
        backIcon = view.findViewById(R.id.epg_back_icon1);
        aspectButton = view.findViewById(R.id.mAspect);
        groupNameText = view.findViewById(R.id.epg_group_name1);
        noInfoText = view.findViewById(R.id.epg_text_no_information);
        epgDetailLayout = view.findViewById(R.id.rl_epg_detail);
        programmeTimeText = view.findViewById(R.id.epg_current_programme_time);
        programmeNameText = view.findViewById(R.id.epg_current_programme_name);
        descriptionText = view.findViewById(R.id.live_current_epg_description);

        groupLayout = view.findViewById(R.id.ll_group);
        topGroupNameText = view.findViewById(R.id.text_top_group_name);
        groupGrid = view.findViewById(R.id.recycler_group);

        epgView = view.findViewById(R.id.epg_view);

        // The classic EPG view is hidden on TV devices when the new layout is used
        if (!liveTvActivity.isOldLayout()) {
            if (CommonMethods.isTelevision(liveTvActivity)) {
                epgView.setVisibility(View.GONE);
            }
        }

        progressBar = view.findViewById(R.id.epg_progressBar);

        playerView = view.findViewById(R.id.player_view);
        playerView.setOnClickListener(this);
        // Touches go to onPlayerTouch. That method lets the activity's gesture handling see them
        // and turns a single tap into a click on this view.
        playerView.setOnTouchListener((v, event) -> onPlayerTouch(v, event));
        backIcon.setOnClickListener(this);
        groupNameText.setOnClickListener(this);

        epgView.setOnActionListener(epgActionListener);
        downloadSpeedText = view.findViewById(R.id.text_downloadspeed);
        playerLayout = view.findViewById(R.id.llPlayer);

        // In the new layout, the embedded preview player follows the TV-guide-preview preference,
        // and the activity is told the same state. The old layout keeps the visibility set in its
        // layout file.
        if (!liveTvActivity.isOldLayout()) {
            if (!MyApplication.getInstance().getPrefManager().isTvGuidePreview()) {
                playerLayout.setVisibility(View.GONE);
                liveTvActivity.setPlayerVisibility(false);
                playerView.setVisibility(View.GONE);
            } else {
                playerLayout.setVisibility(View.VISIBLE);
                liveTvActivity.setPlayerVisibility(true);
                playerView.setVisibility(View.VISIBLE);
            }
        }

        mediaRouteButton = view.findViewById(R.id.mediaRouteButton);
        castOnButton = view.findViewById(R.id.btn_cast_on);
        castOffButton = view.findViewById(R.id.btn_cast_off);
        switchEpgButton = view.findViewById(R.id.btnSwitchEpg);
        // After confirmation, the stored layout preference is flipped. LiveTVActivity then
        // restarts with the same media type, connection and group, and this one finishes. The
        // layout is chosen only when the view is created, so a restart is needed.
        switchEpgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.are_you_sure_want_to_switch, getLiveTvActivity(LiveEPGFragment.this).isOldLayout() ? getString(R.string.new_epg_layout) : getString(R.string.classic_epg_layout));
                DialogUtils.showConfirmDialog(getLiveTvActivity(LiveEPGFragment.this), title, new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        MyApplication.getInstance().getPrefManager().setGenSetShowEpgOldLayout(!MyApplication.getInstance().getPrefManager().isGenSetShowEpgOldLayout());
                        Intent intent = new Intent(getLiveTvActivity(LiveEPGFragment.this), LiveTVActivity.class);
                        intent.putExtra("media_type", getLiveTvActivity(LiveEPGFragment.this).mediaType);
                        intent.putExtra("connectionInfoModel", getConnectionInfo(LiveEPGFragment.this));
                        intent.putExtra("currentlySelectedGroupName", getLiveTvActivity(LiveEPGFragment.this).selectedGroupName);
                        startActivity(intent);
                        getLiveTvActivity(LiveEPGFragment.this).finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
            }
        });

        // The cast-on button shows only while the cast helper reports a connected device. With no
        // helper yet, cast-off shows.
        if (liveTvActivity.castUtils != null) {
            if (liveTvActivity.castUtils.isDeviceConnected()) {
                castOnButton.setVisibility(View.VISIBLE);
                castOffButton.setVisibility(View.GONE);
            } else {
                castOnButton.setVisibility(View.GONE);
                castOffButton.setVisibility(View.VISIBLE);
            }
        } else {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.VISIBLE);
        }

        // TV devices, and configs where isConfigEnabled is false, hide both cast buttons. This
        // overrides the choice made just above.
        if (CommonMethods.isTelevision(liveTvActivity) || !UtilMethods.isConfigEnabled(remoteConfig)) {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.GONE);
        }

        // Both cast buttons open the same device list, creating the cast helper on first use. This
        // fragment is passed as the listener, so it receives onConnected and the other callbacks.
        castOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveTvActivity(LiveEPGFragment.this).castUtils == null)
                    getLiveTvActivity(LiveEPGFragment.this).castUtils = new CastUtils();
                getLiveTvActivity(LiveEPGFragment.this).castUtils.showCastDeviceList(getLiveTvActivity(LiveEPGFragment.this), LiveEPGFragment.this);
            }
        });

        castOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveTvActivity(LiveEPGFragment.this).castUtils == null)
                    getLiveTvActivity(LiveEPGFragment.this).castUtils = new CastUtils();
                getLiveTvActivity(LiveEPGFragment.this).castUtils.showCastDeviceList(getLiveTvActivity(LiveEPGFragment.this), LiveEPGFragment.this);
            }
        });
    }

    /**
     * Used when the activity has no group map. It queries the group's channels with EPG off the
     * main thread and works out the current channel. On the main thread it then fills either the
     * classic EPGView or a child EpgFragment.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForGroup(final String groupName) {
        new BackgroundTask<Void, Void>() {

            // The activity's current channel as a LiveChannelWithEpgModel, set in doInBackground.
            // It is null when the activity has no current channel.
            public LiveChannelWithEpgModel selectedChannel = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // The progress bar shows while the query runs. The guide and the no-info text stay
                // hidden until onPostExecute decides which one to show.
                progressBar.setVisibility(View.VISIBLE);
                epgView.setVisibility(View.GONE);
                noInfoText.setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                progressBar.setVisibility(View.GONE);

                if (channelList != null && channelList.size() > 0) {
                    // The old layout uses the classic EPGView and falls back to the channel at
                    // selectedIndex when no current channel is known, which then becomes current
                    // as in the new layout.
                    if (getLiveTvActivity(LiveEPGFragment.this).isOldLayout()) {
                        epgView.setVisibility(View.VISIBLE);
                        epgView.setEpgList(channelList);
                        epgView.requestFocus();
                        if (selectedChannel != null) {
                            epgView.setCurrentChannel(selectedChannel);
                        } else {
                            // Example: with selectedIndex 0 and no current channel, the first
                            // channel becomes both the highlighted row and the activity's current
                            // channel.
                            selectedChannel = channelList.get(selectedIndex);
                            epgView.setCurrentChannel(selectedChannel);
                            getLiveTvActivity(LiveEPGFragment.this).currentChannelModel = selectedChannel;
                        }
                    } else {
                        // The new layout always makes the row at selectedIndex current, even when
                        // the activity had another channel before.
                        getLiveTvActivity(LiveEPGFragment.this).currentChannelModel = channelList.get(selectedIndex);
                        // The result can arrive after the fragment has been detached, and
                        // getChildFragmentManager needs an attached fragment.
                        if (!isAdded()) {
                            return;
                        }
                        // A commit after the state is saved would throw, so the guide is not
                        // mounted in that case. The preview playback further down still runs.
                        if (!getChildFragmentManager().isStateSaved()) {
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.flEPG, new EpgFragment(channelList, new EpgFragment.ScheduleListener() {
                                        @Override
                                        public void onProgramSelected(@Nullable ProgramGuideSchedule<EpgFragment.SimpleProgram> programGuideSchedule) {
                                            if (programGuideSchedule != null) {
                                                selectedIndex = programGuideSchedule.getPosition();
                                                showEventDetails((EPGModel) programGuideSchedule.getItem());
                                            }
                                        }

                                        @Override
                                        public void onScheduleLoaded(@NonNull ProgramGuideSchedule<EpgFragment.SimpleProgram> programGuideSchedule) {
                                            // Clicks are ignored while an ad is playing. The
                                            // activity shows its not-complete message instead.
                                            if (getLiveTvActivity(LiveEPGFragment.this).isAdPlaying()) {
                                                getLiveTvActivity(LiveEPGFragment.this).showAdsNotCompleteToast();
                                                return;
                                            }
                                            EPGModel epgDes = (EPGModel) programGuideSchedule.getItem();
                                            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onClick");
                                            UtilMethods.logDebug("epgClick3211_onClick", String.valueOf(epgDes));
                                            if (epgDes != null) {
                                                // This is a reference comparison. Clicking an event
                                                // of the channel that is already current opens the
                                                // popup; any other channel becomes current instead.
                                                if (getLiveTvActivity(LiveEPGFragment.this).currentChannelModel == channelList.get(programGuideSchedule.getPosition())) {
                                                    loadExternalPlayersAndShow(programGuideSchedule.getPosition(), epgDes, null);
                                                } else {
                                                    // With preview on, the new channel starts in the
                                                    // embedded player and its details show. With preview
                                                    // off, it only becomes current and the popup opens
                                                    // for it.
                                                    if (MyApplication.getInstance().getPrefManager().isTvGuidePreview()) {
                                                        getLiveTvActivity(LiveEPGFragment.this).currentChannelModel = channelList.get(programGuideSchedule.getPosition());
                                                        getLiveTvActivity(LiveEPGFragment.this).setPlayMediaFrom("epgListener onClick");
                                                        getLiveTvActivity(LiveEPGFragment.this).playChannelModel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveEPGFragment.this).currentChannelModel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel);
                                                        showEventDetails(epgDes);

                                                    } else {
                                                        getLiveTvActivity(LiveEPGFragment.this).currentChannelModel = channelList.get(programGuideSchedule.getPosition());
                                                        loadExternalPlayersAndShow(programGuideSchedule.getPosition(), epgDes, null);
                                                        showEventDetails(epgDes);
                                                    }
                                                }
                                            }
                                        }
                                    }))
                                    .commit();
                        }
                        // This layout draws its guide in the child EpgFragment, so the classic
                        // view stays hidden.
                        epgView.setVisibility(View.GONE);

                        // With preview on, the channel just made current starts playing as soon as
                        // the guide is set up.
                        if (MyApplication.getInstance().getPrefManager().isTvGuidePreview()) {
                            getLiveTvActivity(LiveEPGFragment.this).playChannelModel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveEPGFragment.this).currentChannelModel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel);
                        }
                    }
                } else {
                    // When the list is empty, the message tells apart an EPG download that is
                    // still running from a plain lack of data.
                    if (EpgLoader.isDownloading) {
                        noInfoText.setText(getLiveTvActivity(LiveEPGFragment.this).getResources().getString(R.string.str_error_epg_loading));
                    } else {
                        noInfoText.setText(getLiveTvActivity(LiveEPGFragment.this).getResources().getString(R.string.str_error_no_data_found));
                    }
                    noInfoText.setVisibility(View.VISIBLE);
                    epgView.setVisibility(View.GONE);
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                // The query depends on the sort preferences. EPG sort is checked first. Plain
                // order is used when name sort is off, and otherwise getLiveWithEpgParental runs
                // with false. With no connection, the list is left as it was.
                if (getConnectionInfo(LiveEPGFragment.this) != null) {
                    if (MyApplication.getInstance().getPrefManager().isEpgSortEnabled()) {
                        channelList = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).getLiveWithEpgSorted(getConnectionInfo(LiveEPGFragment.this).getUid(), groupName);
                    } else if (MyApplication.getInstance().getPrefManager().isNameSortEnabled() == false) {
                        channelList = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).getLiveChannelsWithEpg(getConnectionInfo(LiveEPGFragment.this).getUid(), groupName);
                    } else {
                        channelList = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).getLiveWithEpgParental(getConnectionInfo(LiveEPGFragment.this).getUid(), groupName, false);
                    }
                }
                // A plain LiveChannelModel is wrapped in a LiveChannelWithEpgModel along with its
                // programmes (getEpgByRange with -1, -1), so the classic view can highlight it. An
                // EPG channel, or null, is used as it is.
                BaseModel channel = getLiveTvActivity(LiveEPGFragment.this).currentChannelModel;
                if (LiveTVActivity.isEpgChannel(channel) || channel == null) {
                    selectedChannel = (LiveChannelWithEpgModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel;
                } else {
                    LiveChannelModel liveChannelModel = (LiveChannelModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel;
                    selectedChannel = new LiveChannelWithEpgModel();
                    selectedChannel.setLiveTVModel(liveChannelModel);
                    selectedChannel.setEpgDes_list(ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).getEpgByRange(liveChannelModel.getEpg_channel_id(), -1, -1));
                }
                return null;
            }
        }.execute();
    }

    /**
     * Name and time appear at once, but the description is cleared and its load is posted 200 ms
     * later, cancelling any pending one. Example: three selections 100 ms apart start a single
     * load, for the third, 200 ms after it.
     */
    public final void showEventDetails(EPGModel currentEPGDetails) {
        if (currentEPGDetails != null) {
            try {
                programmeNameText.setText(currentEPGDetails.getProgramme_title());
                descriptionText.setText("");
                timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
                // Start and end are joined as "start - end" in the activity's time pattern. Both
                // are epoch milliseconds.
                programmeTimeText.setText(String.format("%s - %s", timeFormat.format(currentEPGDetails.getStart_time()), timeFormat.format(currentEPGDetails.getEnd_time())));
                currentEvent = currentEPGDetails;
                handler.removeCallbacks(descriptionRunnable);
                handler.postDelayed(descriptionRunnable, 200);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Listener for the classic EPGView. A double click always opens the popup, a selection fills
     * the detail panel, and a click follows the same rules as the new guide's onScheduleLoaded.
     */
    public EPGView.OnActionListener epgActionListener = new EPGView.OnActionListener() {
        @Override
        public void onDoubleClick(int position, EPGModel epgDes, Object view) {
            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onDoubleClick");
            UtilMethods.logDebug("epgClick3211_onDoubleClick", epgDes.getProgramme_title());
            loadExternalPlayersAndShow(position, epgDes, view);
        }

        @Override
        public void onSelected(int position, EPGModel epgDes) {
            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onSelected");
            UtilMethods.logDebug("epgClick3211_onClick", String.valueOf(epgDes));
            if (epgDes != null) {
                showEventDetails(epgDes);
            }
        }

        @Override
        public void onClick(int position, EPGModel epgDes, Object view) {
            if (getLiveTvActivity(LiveEPGFragment.this).isAdPlaying()) {
                getLiveTvActivity(LiveEPGFragment.this).showAdsNotCompleteToast();
                return;
            }
            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onClick");
            UtilMethods.logDebug("epgClick3211_onClick", String.valueOf(epgDes));
            if (epgDes != null) {
                // The same reference check as in the new guide. A click on an event of the current
                // channel opens the popup, while the first click on another channel switches to it
                // and always plays, whatever the preview setting.
                if (getLiveTvActivity(LiveEPGFragment.this).currentChannelModel == channelList.get(position)) {
                    loadExternalPlayersAndShow(position, epgDes, view);
                } else {

                    getLiveTvActivity(LiveEPGFragment.this).currentChannelModel = channelList.get(position);
                    getLiveTvActivity(LiveEPGFragment.this).setPlayMediaFrom("epgListener onClick");
                    getLiveTvActivity(LiveEPGFragment.this).playChannelModel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveEPGFragment.this).currentChannelModel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel);
                    showEventDetails(epgDes);
                }
            }
        }
    };


    /**
     * The first of two chained background steps. This one loads the external players,
     * prepareEventMenu then reads favourite and recording state, and the popup is finally built on
     * the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShow(final int channelPosition, final EPGModel epgDes, final Object view) {
        new BackgroundTask<Void, Void>() {
            // Filled on the worker thread and passed to prepareEventMenu from onPostExecute.
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                prepareEventMenu(channelPosition, epgDes, externalPlayers, view);
            }

            @Override
            public Void doInBackground(Void... params) {
                externalPlayers = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * Reads the channel at channelPosition, its favourite flag and whether a recording is already
     * scheduled for the event, all off the main thread. It then hands everything to
     * showPopupFromTask.
     */
    @SuppressLint("StaticFieldLeak")
    public final void prepareEventMenu(final int channelPosition, final EPGModel epgDes,
                                       final List<ExternalPlayerModel> externalPlayers, final Object view) {

        new BackgroundTask<Void, Void>() {
            public LiveChannelModel channelModel;
            public boolean isAvailableInRecording = false;
            public boolean isFavourite = false;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupFromTask(channelPosition, epgDes, externalPlayers, isAvailableInRecording, isFavourite, channelModel, view);
            }

            @Override
            public Void doInBackground(Void... params) {
                if (channelList != null) {
                    // The position indexes the current channelList, so the list must not have been
                    // replaced since the click.
                    LiveChannelWithEpgModel epgListModel = channelList.get(channelPosition);
                    channelModel = epgListModel.getLiveTVModel();
                    isFavourite = channelModel.isFavourite();

                    UtilMethods.logDebug("recording12345_liveChannelModel", String.valueOf(channelModel));
                    UtilMethods.logDebug("recording12345_event", String.valueOf(epgDes));
                    // A recording counts as scheduled when one matches the connection id, channel
                    // name, programme title and start time.
                    isAvailableInRecording = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).hasScheduledRecording(channelModel.getConnection_id(), channelModel.getName(), epgDes.getProgramme_title(), epgDes.getStart_time());

                    UtilMethods.logDebug("recording12345_result", String.valueOf(isAvailableInRecording));


                }
                return null;
            }
        }.execute();

    }


    /**
     * Builds the menu items from when the event runs compared with now, plus favourite and close.
     * It shows the popup centred in the window, anchored to the fragment's root view, and only
     * while that view exists. Choices are matched by label in onPopupItemSelected.
     */
    public final void showPopupFromTask(final int channelPosition, final EPGModel event, final List<ExternalPlayerModel> externalPlayerModels,
                                        boolean isAvailableInRecording, boolean isFavourite, LiveChannelModel channelsModel,
                                        Object holder) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) liveTvActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(liveTvActivity));

        int width = (int) (liveTvActivity.getResources().getDimension(R.dimen.popup_dialog_width));
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        popupWindow = new PopupWindow(popupView, width, height, focusable);

        ArrayList<String> popupItems = new ArrayList<>();
        // Catch-up from the start is offered when the channel's archive flag equals "1", ignoring
        // case.
        boolean isCatchupAvailable = channelsModel.getTv_archive().equalsIgnoreCase("1");
        popupItems.add(liveTvActivity.getString(R.string.longpressed_popup_play));
        // Play is the default first item. The new layout also adds the preview toggle; the
        // branches below may remove or reorder both.
        if (!liveTvActivity.isOldLayout())
            popupItems.add(TV_GUIDE_PREVIEW);


        // A running or future event is split into three cases: a recording is already scheduled,
        // the event starts later, or it is on now. An event that has ended gets the catch-up set
        // in the else branch.
        if (event.getEnd_time() > System.currentTimeMillis()) {
            if (isAvailableInRecording) {
                // With a recording scheduled, Play is replaced by full screen and the
                // remove-recording item. In the new layout the preview toggle stays in front of
                // them.
                popupItems.remove(liveTvActivity.getString(R.string.longpressed_popup_play));
                popupItems.add(liveTvActivity.getString(R.string.fullscreen));
                popupItems.add(liveTvActivity.getString(R.string.recording_remove_schedule_recording));

            } else if (event.getStart_time() > System.currentTimeMillis()) {

                // Removing and re-adding the preview item moves it after full screen. It is
                // present here in both layouts.
                popupItems.remove(liveTvActivity.getString(R.string.longpressed_popup_play));
                popupItems.remove(TV_GUIDE_PREVIEW);
                popupItems.add(liveTvActivity.getString(R.string.fullscreen));
                popupItems.add(TV_GUIDE_PREVIEW);
                // The reminder item needs a non-null config with getRemind_me true. Recording
                // needs the config's recording value to equal "true".
                if (event.getStart_time() > System.currentTimeMillis() && (remoteConfig != null && remoteConfig.getRemind_me())) {
                    popupItems.add(liveTvActivity.getString(R.string.add_to_remainder));
                }

                if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                    popupItems.add(liveTvActivity.getString(R.string.recording_add_schedule_recording));
                }
            } else if (event.getEnd_time() >= System.currentTimeMillis()) {
                // Example: an event from 20:00 to 21:00, at 20:30, with archive flag 1 and
                // recording on, yields full screen, Play From Beginning, TV-Guide Preview and
                // start-now. Favourite and close follow.
                popupItems.remove(liveTvActivity.getString(R.string.longpressed_popup_play));
                popupItems.add(liveTvActivity.getString(R.string.fullscreen));
                popupItems.remove(TV_GUIDE_PREVIEW);

                if (isCatchupAvailable) {
                    popupItems.add(PLAY_FROM_BEGINNING);
                }
                popupItems.add(TV_GUIDE_PREVIEW);
                if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                    popupItems.add(liveTvActivity.getString(R.string.recording_startnow));
                }

            }
        } else {
            // For an ended event, catch-up is offered unless the connection type is "playlist",
            // and live playback is added. Play is removed last, so the list starts with full
            // screen.
            popupItems.remove(TV_GUIDE_PREVIEW);
            popupItems.add(liveTvActivity.getString(R.string.fullscreen));
            if (!connectionInfo.getType().equalsIgnoreCase("playlist")) {
                popupItems.add(PLAY_FROM_CATCHUP);
            }
            popupItems.add(PLAY_LIVE_CHANNEL);
            popupItems.add(TV_GUIDE_PREVIEW);
            popupItems.remove(liveTvActivity.getString(R.string.longpressed_popup_play));

        }

        // The favourite label reflects the flag read in prepareEventMenu.
        if (isFavourite) {
            popupItems.add(liveTvActivity.getString(R.string.str_remove_from_favourite));
        } else {
            popupItems.add(liveTvActivity.getString(R.string.str_add_to_favourite));
        }

        popupItems.add(liveTvActivity.getString(R.string.popup_close));

        // The adapter reports the tapped position, and the handler maps it back to a label in this
        // same list.
        recyclerView.setAdapter(new PopupMenuAdapter(liveTvActivity, popupItems,
                (adapter, position) -> onPopupItemSelected(popupItems, event, channelPosition, channelsModel, holder,
                        adapter, position)));


        // show the popup window
        if (popupWindow != null && getView() != null)
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Matches the tapped label against each known item in turn. Some branches dismiss and return
     * early; every other path, including close and unmatched labels, reaches the dismiss at the
     * end.
     */
    public final void onPopupItemSelected(ArrayList<String> popupItems, EPGModel event, int channelPosition,
                                          LiveChannelModel channelsModel, Object holder, PopupMenuAdapter.IssueItemHolder adapter, int position) {
        String item = popupItems.get(position);

        if ((item.equals(liveTvActivity.getString(R.string.longpressed_popup_play)))) {
            if (liveTvActivity.isAdPlaying()) {
                liveTvActivity.showAdsNotCompleteToast();
                return;
            }
            String playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
            // EXO, VLC and native count as built-in players, as does any player type that is not
            // an installed package. An installed package opens as an external app.
            boolean exoOrVlc = !CommonMethods.isExternalPlayer(liveTvActivity, playerType);

            // A player installed as an app gets the channel's stream URL. Otherwise playback stays
            // in the activity.
            if (!exoOrVlc) {
                openExternalPlayer(event, channelPosition, playerType);
            } else {
                // While casting, Play replays the current channel and returns without switching
                // fragments.
                if (casting) {
                    liveTvActivity.setPlayMediaFrom("openPopup  longpressed_popup_play");
                    liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
                    popupWindow.dismiss();
                    return;
                }
                // With preview off, the current channel is played first. With preview on, playback
                // is left alone. Both cases then set isFromEpg and show fragment 1.
                if (!MyApplication.getInstance().getPrefManager().isTvGuidePreview()) {
                    liveTvActivity.setPlayMediaFrom("openPopup  longpressed_popup_play");
                    liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
                }
                liveTvActivity.isFromEpg = true;
                liveTvActivity.showFragment(1);
            }
        } else if ((item.equals(PLAY_LIVE_CHANNEL))) {
            if (liveTvActivity.isAdPlaying()) {
                liveTvActivity.showAdsNotCompleteToast();
                return;
            }
            String playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
            boolean exoOrVlc = !CommonMethods.isExternalPlayer(liveTvActivity, playerType);

            if (!exoOrVlc) {
                openExternalPlayer(event, channelPosition, playerType);
            } else {
                // Unlike the Play item, this one plays and returns when not casting. While
                // casting, it plays only if preview is off, and it shows no fragment.
                if (!casting) {
                    liveTvActivity.setPlayMediaFrom("openPopup  longpressed_popup_play");
                    liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
                    popupWindow.dismiss();
                    return;
                }
                if (!MyApplication.getInstance().getPrefManager().isTvGuidePreview()) {
                    liveTvActivity.setPlayMediaFrom("openPopup  longpressed_popup_play");
                    liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
                }
            }
        } else if ((item.equals(TV_GUIDE_PREVIEW))) {
            // Toggles the stored preview preference together with the embedded player. Turning it
            // off hides the player and calls pauseLivePlayer with true; turning it on shows it and
            // calls pauseLivePlayer with false.
            try {
                if (MyApplication.getInstance().getPrefManager().isTvGuidePreview()) {
                    MyApplication.getInstance().getPrefManager().setTvGuidePreview(false);
                    playerLayout.setVisibility(View.GONE);
                    liveTvActivity.setPlayerVisibility(false);
                    playerView.setVisibility(View.INVISIBLE);
                    liveTvActivity.pauseLivePlayer(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setTvGuidePreview(true);
                    playerLayout.setVisibility(View.VISIBLE);
                    liveTvActivity.setPlayerVisibility(true);
                    playerView.setVisibility(View.VISIBLE);
                    liveTvActivity.pauseLivePlayer(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if ((item.equals(PLAY_FROM_CATCHUP))) {
            // The duration is in whole minutes, and each timestamp is cut to seconds first.
            // Example: an event from 20:00:00 to 21:30:00 is 5400 s, which gives 90.
            long catchupDuration = event.getEnd_time() / 1000 - event.getStart_time() / 1000;
            catchupDuration = catchupDuration / 60;
            // The start is formatted in the connection's Xstream time zone, in the
            // year-month-day:hour-minute pattern that the timeshift URL takes.
            String convertedTimeStartMili = UtilMethods.formatCatchupStartTime(event.getStart_time(), connectionInfo.getXstreamTimeZone());
            // The URL is built from the connection, this channel's stream id, the formatted start
            // and the minutes. The activity then plays it with its current channel and this event.
            String catchupurl = CatchupShowsFragment.buildCatchupUrl(liveTvActivity.connectionInfo, channelsModel.getStream_id(), convertedTimeStartMili, catchupDuration);
            liveTvActivity.setPlayMediaFrom("catchup");
            liveTvActivity.setChannelAndUrl(catchupurl, LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel, event);

            popupWindow.dismiss();
        } else if ((item.equals(PLAY_FROM_BEGINNING))) {
            // Same URL as the catch-up branch, offered here for an event that is still running.
            long catchupDuration = event.getEnd_time() / 1000 - event.getStart_time() / 1000;
            catchupDuration = catchupDuration / 60;
            // As in the catch-up branch, this start time is formatted in the connection's
            // time zone.
            String convertedTimeStartMili = UtilMethods.formatCatchupStartTime(event.getStart_time(), connectionInfo.getXstreamTimeZone());
            String catchupurl = CatchupShowsFragment.buildCatchupUrl(liveTvActivity.connectionInfo, channelsModel.getStream_id(), convertedTimeStartMili, catchupDuration);
            liveTvActivity.setPlayMediaFrom("catchup");
            liveTvActivity.setChannelAndUrl(catchupurl, LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel, event);

            popupWindow.dismiss();
        } else if ((item.equals(liveTvActivity.getString(R.string.fullscreen)))) {
            if (liveTvActivity.isAdPlaying()) {
                liveTvActivity.showAdsNotCompleteToast();
                popupWindow.dismiss();
                return;
            }
            String playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
            boolean exoOrVlc = !CommonMethods.isExternalPlayer(liveTvActivity, playerType);

            // An external player is used only when not casting. It gets the current channel, found
            // by index in a copy of channelList.
            if (!casting && !exoOrVlc) {
                openExternalPlayer(null, liveTvActivity.findCurrentChannelIndex(new ArrayList<>(channelList)), playerType);
                popupWindow.dismiss();
                return;
            }
            // While casting, full screen keeps the player view visible and replays the channel
            // instead of switching fragments.
            if (casting) {
                playerView.setVisibility(View.VISIBLE);
                liveTvActivity.setPlayMediaFrom("openPopup  fullscreen");
                liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ?
                        ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() :
                        (LiveChannelModel) liveTvActivity.currentChannelModel);
                popupWindow.dismiss();
                return;
            }
            // Same preview rule as Play: the channel is played first only when preview is off,
            // then fragment 1 is shown.
            if (!MyApplication.getInstance().getPrefManager().isTvGuidePreview()) {
                liveTvActivity.setPlayMediaFrom("openPopup  longpressed_popup_play");
                liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
            }
            liveTvActivity.isFromEpg = true;
            liveTvActivity.showFragment(1);
        } else if (item.equals(liveTvActivity.getString(R.string.recording_add_schedule_recording))
                || (item.equals(liveTvActivity.getString(R.string.recording_startnow)))) {
            // Both recording items go through recordProgramme, which compares the event's start
            // with now to choose between starting now and scheduling.
            recordProgramme(event, channelPosition, connectionInfo);

        } else if ((item.equals(AppConstants.PLAYER_EXO)) || item.contains(".") || (item.equals(AppConstants.PLAYER_VLC)) || (item.equals(AppConstants.PLAYER_NATIVE))) {
            //select one of the external players
            if (item.equals(AppConstants.PLAYER_EXO) || item.equals(AppConstants.PLAYER_VLC) || (item.equals(AppConstants.PLAYER_NATIVE))) {
                // The built-in player names switch to fragment 1. A label that contains a dot is
                // treated as a package and opened as an external player.
                liveTvActivity.isFromEpg = true;
                liveTvActivity.showFragment(1);
            } else {
                openExternalPlayer(event, channelPosition, item);
            }
        } else if ((item.equals(liveTvActivity.getString(R.string.recording_remove_schedule_recording)))) {
            cancelRecording(event, channelPosition);
        } else if ((item.equals(liveTvActivity.getString(R.string.add_to_remainder)))) {
            // Reminders rely on exact alarms. Without that grant on Android 12 or later, the
            // system screen for the exact-alarm grant opens instead.
            if (canScheduleExactAlarms(liveTvActivity)) {
                addToRemainder(event, channelPosition);
            } else {
                Intent intent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    intent = new Intent().setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                }
                liveTvActivity.startActivity(intent);
            }
        } else if ((item.equals(liveTvActivity.getString(R.string.str_add_to_favourite)))) {
            updateFavourite("add", channelsModel, position, holder);
        } else if (item.equals(liveTvActivity.getString(R.string.str_remove_from_favourite))) {
            updateFavourite("remove", channelsModel, position, holder);

        }
        popupWindow.dismiss();
    }

    /**
     * Deletes the matching schedule row on the worker thread. It then cancels an alarm built from
     * the same target intent and a request code equal to the schedule uid cast to int.
     * AlarmManager cancels only a PendingIntent with that request code and an equal intent.
     */
    @SuppressLint("StaticFieldLeak")
    public final void cancelRecording(final EPGModel event, final int channelPosition) {
        new BackgroundTask<Void, Void>() {
            public RecordingScheduleModel recordingSchedule = null;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (recordingSchedule != null) {
                    AlarmManager alarmManager = (AlarmManager) getLiveTvActivity(LiveEPGFragment.this).getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(getLiveTvActivity(LiveEPGFragment.this), RecordingService.class);
                    PendingIntent intent2;
                    // From Android 12, a PendingIntent must declare its mutability, hence
                    // FLAG_IMMUTABLE above R.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        intent2 =
                                PendingIntent.getBroadcast(getLiveTvActivity(LiveEPGFragment.this),
                                        (int) recordingSchedule.getUid(),
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        intent2 = PendingIntent.getBroadcast(getLiveTvActivity(LiveEPGFragment.this),
                                (int) recordingSchedule.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    alarmManager.cancel(intent2);
                }

                // The success toast shows whether or not a matching schedule was found.
                Toast.makeText(getLiveTvActivity(LiveEPGFragment.this), "Removed successfully.", Toast.LENGTH_LONG).show();
            }

            @Override
            public Void doInBackground(Void... params) {
                if (channelList != null) {
                    LiveChannelWithEpgModel epgListModel = channelList.get(channelPosition);
                    LiveChannelModel channelModel = epgListModel.getLiveTVModel();
                    recordingSchedule = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).getRecordingSchedule(channelModel.getConnection_id(), channelModel.getName(), event.getProgramme_title(), event.getStart_time());
                    if (recordingSchedule != null) {
                        ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).deleteRecordingsByUid(recordingSchedule.getUid());
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * A stream id containing "http" is used as the URL directly. Otherwise the live URL is built
     * from the connection with the ts extension and the channel's ts and m3u8 links, and it opens
     * only if not null.
     */
    public final void openExternalPlayer(EPGModel epgDes, int channelPosition, String item) {
        if (channelList != null) {
            LiveChannelWithEpgModel epgListModel = channelList.get(channelPosition);
            LiveChannelModel channelModel = epgListModel.getLiveTVModel();
            String url;
            if (channelModel != null && channelModel.getStream_id().contains("http")) {
                url = channelModel.getStream_id();
            } else {
                url = CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "live", channelModel.getStream_id(), "ts", channelModel.getLinkTS(), channelModel.getLinkM3u8());
            }
            if (url != null) {
                CommonMethods.openInExternalPlayer(liveTvActivity, item, url);
            }
        }
    }

    /**
     * Saves the favourite flag to the database and the model on the worker thread. On the main
     * thread it updates a classic row's icon, posts FavouriteChangedEvent on EventBus and, on
     * non-TV devices, reloads the group with newEpgMode set, so the view list is updated in place.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final LiveChannelModel channelsModel, final int position, final Object holder) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).setLiveFavouriteWithName(channelsModel.getConnection_id(), channelsModel.getStream_id(), true, channelsModel.getName());
                    channelsModel.setFavourite(true);
                } else {
                    ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this)).setLiveFavouriteWithName(channelsModel.getConnection_id(), channelsModel.getStream_id(), false, channelsModel.getName());
                    channelsModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (action.equalsIgnoreCase("add")) {
                    // Only a ChannelDaos.ViewHolder gets its icon updated. Other holders are left
                    // alone, including the null passed from the new guide.
                    if (holder != null && holder instanceof ChannelDaos.ViewHolder)
                        ((ChannelDaos.ViewHolder) holder).favouriteIcon.setVisibility(View.VISIBLE);
                } else {

                    if (holder != null && holder instanceof ChannelDaos.ViewHolder)
                        ((ChannelDaos.ViewHolder) holder).favouriteIcon.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new FavouriteChangedEvent());
                if (!CommonMethods.isTelevision(getLiveTvActivity(LiveEPGFragment.this))) {
                    newEpgMode = true;
                    loadGroup(getLiveTvActivity(LiveEPGFragment.this).selectedGroupName);
                }
            }
        }.execute();
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            if (action.equalsIgnoreCase("add")) {
            } else {
            }
        }
    }

    /**
     * The back icon finishes the activity. A tap on the player does nothing while casting;
     * otherwise it opens full screen for a built-in player, or hands the current channel to the
     * external one.
     */
    @Override
    public void onClick(View v) {
        UtilMethods.logDebug("onclick1232_", String.valueOf(v));
        int id = v.getId();
        if (id == R.id.epg_back_icon1) {
            UtilMethods.logDebug("onclick1232_", "epg_back_icon1");
            getLiveTvActivity(LiveEPGFragment.this).finish();
        } else if (id == R.id.player_view) {
            if (casting) {
                return;
            }
            String playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
            boolean exoOrVlc = !CommonMethods.isExternalPlayer(liveTvActivity, playerType);

            if (exoOrVlc) {
                liveTvActivity.isFromEpg = true;
                liveTvActivity.showFragment(1);
            } else {
                openExternalPlayer(null, liveTvActivity.findCurrentChannelIndex(new ArrayList<>(channelList)), playerType);
            }
        }
    }


    /**
     * A null group name does nothing. When the activity's group map has entries, the group is
     * copied from it directly. When the map is null or empty, the group is loaded from the
     * database in the background.
     */
    public final void loadGroup(String currentlySelectedGroupName) {
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));
        if (currentlySelectedGroupName != null) {
            groupNameText.setText(currentlySelectedGroupName);
            groupNameText.setSelected(true);
            HashMap<String, List<BaseModel>> groupChannelMap = liveTvActivity.channelGroups;
            if (groupChannelMap != null && groupChannelMap.size() > 0) {
                // channelList is replaced by a new list holding the group's channels.
                channelList = new ArrayList<>();
                for (BaseModel model : liveTvActivity.channelGroups.get(currentlySelectedGroupName)) {
                    channelList.add((LiveChannelWithEpgModel) model);
                }
                UtilMethods.logDebug("key123_channelList", String.valueOf(channelList));
                if (!newEpgMode) {
                    epgView.setEpgList(channelList);
                } else {
                    epgView.updateEpgList(channelList);
                }
                // The cast needs the current channel to be a LiveChannelWithEpgModel or null.
                epgView.setCurrentChannel((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel);
            } else {
                loadChannelsForGroup(currentlySelectedGroupName);
            }
        }
    }

    /**
     * Runs from descriptionRunnable, so it reads currentEvent when it fires rather than when it
     * was posted.
     */
    private void refreshDescription() {
        loadDescription(currentEvent);
    }

    /**
     * Queries the descriptions for the event's channel between its start and end, and shows the
     * first one. An empty result, or a null event, shows "No Data Found".
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadDescription(final EPGModel currentEvent) {
        if (currentEvent != null) {
            new BackgroundTask<Object, Object>() {

                public List<EPGModelDescription> epgModelDescriptions;

                @Override
                public void onPostExecute(@Nullable Object object) {
                    super.onPostExecute(object);

                    if (epgModelDescriptions != null && !epgModelDescriptions.isEmpty()) {
                        getDescriptionText(LiveEPGFragment.this).setText(epgModelDescriptions.get(0).getProgramme_desc());
                    } else {
                        getDescriptionText(LiveEPGFragment.this).setText("No Data Found");
                    }
                }

                @Override
                public Object doInBackground(Object... params) {
                    epgModelDescriptions = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this))
                            .getEpgByRange(currentEvent.getEpg_channel_id(), currentEvent.getStart_time(), currentEvent.getEnd_time());
                    return null;
                }
            }.execute();
        } else {
            descriptionText.setText("No Data Found");
        }
    }

    /**
     * Listeners added here are removed in onPause, so cast session events and speed updates reach
     * the fragment only while it is resumed.
     */
    @Override
    public void onResume() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
        if (speedMonitor != null) {
            speedMonitor.addListener(speedListener);
        }
    }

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
     * For request code 1 the group is reloaded whether or not the permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadGroup(liveTvActivity.selectedGroupName);
            } else {
                loadGroup(liveTvActivity.selectedGroupName);
            }
        }
    }


    /**
     * Shows cast-on, sets casting, then replays the current channel and lets the activity show its
     * cast message.
     */
    @Override
    public void onConnected(Object device) {
        castOffButton.setVisibility(View.GONE);
        castOnButton.setVisibility(View.VISIBLE);
        casting = true;
        liveTvActivity.setPlayMediaFrom("onConnected");
        liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
        liveTvActivity.showCastMessage();

    }

    /**
     * Shows cast-off again and asks the activity to retry playback.
     */
    @Override
    public void onDisConnected(Object device) {
        castOffButton.setVisibility(View.VISIBLE);
        castOnButton.setVisibility(View.GONE);
        liveTvActivity.retryPlayback();

    }

    @Override
    public void onVideoPlayedSuccess(Object result) {

    }

    /**
     * A ServiceCommandError shows a codec message. Any error clears casting and retries playback.
     */
    @Override
    public void onVideoPlayedError(Object result) {
        if (result instanceof ServiceCommandError) {
            Toast.makeText(liveTvActivity, "Couldn't load video on this device, Might be device doesn't support this video codec.", Toast.LENGTH_LONG).show();
        }

        casting = false;
        liveTvActivity.retryPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // speedMonitor is created in onCreateView, and this call expects it to exist.
        speedMonitor.release();
    }

    /**
     * Removing the pending description callback with the view means the runnable does not run
     * after the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(descriptionRunnable);
    }


    /**
     * Loads mediaInfo on the session's remote client at playbackPosition, with the given autoplay
     * flag. It returns quietly when the session, the client or the media is missing. The status
     * callback unregisters itself on its first update.
     */
    private void loadCastMedia(int playbackPosition, boolean autoPlay) {
        if (castSession == null) return;
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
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
                .setCurrentTime(playbackPosition)
                .build());
    }

    /**
     * Before Android 12 exact alarms need no grant, so this returns true. From then on it returns
     * false only when AlarmManager exists and reports no permission.
     */
    public static boolean canScheduleExactAlarms(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes the event to the activity's gesture handling. On finger-up after a single tap, with
     * gestures on, it calls performClick so onClick runs. The event counts as consumed if the
     * activity handled it or gestures are enabled.
     */
    public final boolean onPlayerTouch(View v, MotionEvent event) {
        LiveTVActivity activity = liveTvActivity;
        boolean touchHandled = activity != null && activity.handleTouchEvent(event);
        LiveTVActivity activity1 = liveTvActivity;
        boolean touchEnabled = activity1 != null && activity1.isGestureEnabled();
        if (touchEnabled && event.getActionMasked() == MotionEvent.ACTION_UP && liveTvActivity.getGestureHelper().isSingleTap()) {
            v.performClick();
        }
        return touchHandled || touchEnabled;
    }

    /**
     * Needs the recording plugin package. Without it, the settings screen opens with the plugin
     * request extras. With it, an event that has started records right away for its remaining
     * minutes, and a later one is saved as a pending schedule.
     */
    @SuppressLint("StaticFieldLeak")
    public final void recordProgramme(final EPGModel event, final int channelPosition, ConnectionInfoModel connectionInfo) {
        if (CommonMethods.isPackageInstalled(liveTvActivity, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            ClassicChannelAdapter.showShareTargets(liveTvActivity);
            // Single-element arrays let doInBackground store values that onPostExecute reads
            // afterwards.
            final String[] epgUrl = new String[1];
            final boolean[] startNow = {false};
            final long[] startTime = new long[1];
            final LiveChannelModel[] mLiveChannelModel = new LiveChannelModel[1];
            new AsyncTask<String, String, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected String doInBackground(String... params) {
                    mLiveChannelModel[0] = channelList.get(channelPosition).getLiveTVModel();
                    // The stream URL follows the same rule as openExternalPlayer: a stream id
                    // containing "http" is used directly, otherwise it is built from the
                    // connection.
                    String url = mLiveChannelModel[0] != null && mLiveChannelModel[0].getStream_id().contains("http") ? mLiveChannelModel[0].getStream_id() : CommonMethods.buildStreamUrl(getLiveTvActivity(LiveEPGFragment.this), getConnectionInfo(LiveEPGFragment.this), "live", mLiveChannelModel[0].getStream_id(), "ts", mLiveChannelModel[0].getLinkTS(), mLiveChannelModel[0].getLinkM3u8());
                    epgUrl[0] = url;
                    // An event that has already started records from now. startNow is set, and the
                    // start time becomes the current time.
                    if (event.getStart_time() < System.currentTimeMillis()) {
                        startTime[0] = System.currentTimeMillis();
                        startNow[0] = true;
                    } else {
                        startTime[0] = event.getStart_time();
                        startNow[0] = false;
                    }
                    return "";
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    if (startNow[0]) {
                        long startTimemilli = event.getEnd_time();
                        long difference = startTimemilli - startTime[0];
                        UtilMethods.logDebug("schedule123_startTime", String.valueOf(startTime[0]));
                        UtilMethods.logDebug("schedule123_endTime", String.valueOf(startTimemilli));
                        UtilMethods.logDebug("schedule123_durationInMilli", String.valueOf(difference));

                        // Remaining minutes, truncated. Example: from 20:30:00 to an end of
                        // 21:00:00 is 1,800,000 ms, which gives 30, the duration passed to the
                        // dialog.
                        int mins = (int) (difference / (1000 * 60));
                        String fileName = CommonMethods.buildRecordingFileName(event.getProgramme_title().trim());
                        DialogUtils.showRecordingDialog(getLiveTvActivity(LiveEPGFragment.this), fileName, epgUrl[0],
                                mins,
                                getConnectionInfo(LiveEPGFragment.this),
                                false);
                        Toast.makeText(getLiveTvActivity(LiveEPGFragment.this), getLiveTvActivity(LiveEPGFragment.this).getString(R.string.recording_started), Toast.LENGTH_LONG).show();
                    } else {
                        // For a later event, each run of characters other than letters, digits, &
                        // and . in the title becomes _, followed by _timestamp.mp4. Example: "News
                        // at 9!" becomes News_at_9_ and then _timestamp.mp4.
                        String timestamp = String.format("%s", DialogMessageActivity.createTimestampFormat().format(startTime[0]));
                        String fileName =
                                event.getProgramme_title().trim().replaceAll("[^a-zA-Z0-9&.]+",
                                        "_") + "_" + timestamp + (".mp4");

                        RecordingScheduleModel recordingSchedule = new RecordingScheduleModel();
                        recordingSchedule.setConnection_id(getConnectionInfo(LiveEPGFragment.this).getUid());
                        recordingSchedule.setShowName(fileName);
                        recordingSchedule.setChannelName(mLiveChannelModel[0].getName());
                        recordingSchedule.setStartTime(startTime[0]);
                        // The schedule ends one minute before the event ends.
                        recordingSchedule.setEndTime(subtractOneMinute(event.getEnd_time()));
                        recordingSchedule.setUrl(epgUrl[0]);
                        recordingSchedule.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordPath());
                        recordingSchedule.setChannelName(mLiveChannelModel[0].getName());
                        recordingSchedule.setStatus(getLiveTvActivity(LiveEPGFragment.this).getString(R.string.recording_panding));
                        recordingSchedule.setPkgname(MyApplication.getContext().getPackageName());
                        CommonMethods.saveRecordingSchedule(getLiveTvActivity(LiveEPGFragment.this), recordingSchedule, getConnectionInfo(LiveEPGFragment.this), false);
                    }
                }
            }.execute();
        } else {
            Intent intent = new Intent(liveTvActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.PLUGIN_REQUEST_NAME);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            (liveTvActivity).startActivity(intent);

        }
    }

    /**
     * Example: 1,800,000 becomes 1,740,000.
     */
    public static long subtractOneMinute(long startTime) {
        return startTime - TimeUnit.MINUTES.toMillis(1);
    }

    /**
     * Inserts the reminder row off the main thread. The alarm is scheduled only when
     * insertSchedule returns 0; any other value is reported as already added.
     */
    @SuppressLint("StaticFieldLeak")
    public final void addToRemainder(final EPGModel event, int channelPosition) {
        final long[] reminderUid = {-1L};
        final LiveChannelModel channelModel = channelList.get(channelPosition).getLiveTVModel();
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (reminderUid[0] == 0L) {
                    CommonMethods.scheduleReminder(getLiveTvActivity(LiveEPGFragment.this), channelModel, event,
                            getConnectionInfo(LiveEPGFragment.this));
                    Toast.makeText(getLiveTvActivity(LiveEPGFragment.this), "Program added to Reminder ", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getLiveTvActivity(LiveEPGFragment.this), "This program is already added in Reminder", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                reminderUid[0] = ContentRepository.init(getLiveTvActivity(LiveEPGFragment.this))
                        .insertSchedule(channelModel.getConnection_id(), channelModel.getStream_id(),
                                event.getProgramme_title(), event.getStart_time(), event.getEnd_time());
                return null;
            }
        }.execute();

    }

    /**
     * Runs only with a connected cast device and no video error reported. The worker turns .ts
     * into .m3u8 and resolves redirects. The main thread then casts castUrl with the name and icon
     * of the current channel, but only when that channel is an EPG channel.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(final String streamUrl) {
        CastUtils castUtils = liveTvActivity.castUtils;
        if (castUtils != null && castUtils.isDeviceConnected() && !liveTvActivity.castUtils.isVideoError()) {
            new BackgroundTask<Void, Void>() {
                @Override
                @SuppressLint("StaticFieldLeak")
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveEPGFragment.this).currentChannelModel)) {
                        LiveChannelModel liveTVModel = ((LiveChannelWithEpgModel) getLiveTvActivity(LiveEPGFragment.this).currentChannelModel).getLiveTVModel();
                        getLiveTvActivity(LiveEPGFragment.this).castUtils.castVideo(castUrl, liveTVModel.getName(), liveTVModel.getStream_icon());
                        casting = true;
                        getLiveTvActivity(LiveEPGFragment.this).showCastMessage();
                    }
                }

                @Override
                public Void doInBackground(Void... voids) {
                    // replace swaps every ".ts" in the URL. Example: a path ending in 123.ts
                    // becomes 123.m3u8.
                    castUrl = streamUrl.replace(".ts", ".m3u8");
                    try {
                        castUrl = followRedirects(new URL(castUrl)).toString();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute();
        }
    }

    // Follows HTTP redirects manually, stopping at redirects to google hosts
    public static URL followRedirects(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // Redirects are followed by hand so each Location can be checked. A browser-style
            // User-Agent and English Accept-Language go with every hop.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            connection.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only 301, 302 and 303 recurse. Any other code, including 307, returns the current
            // URL. A Location starting with / is joined to the current protocol and host. Any
            // exception returns the URL of the hop where it happened.
            if (responseCode == 303 || responseCode == 301 || responseCode == 302) {
                String location = connection.getHeaderField("Location");
                if (location != null && location.contains("google.")) {
                    return url;
                }
                String redirectUrl = location.startsWith("/") ? url.getProtocol() + "://" + url.getHost() + location
                        : location;
                return followRedirects(new URL(redirectUrl));
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return url;
    }

    /**
     * Always reports playback as not blocked.
     */
    public boolean isPlaybackBlocked() {
        return false;
    }


    /**
     * Key handling that the activity forwards. Up on the first row moves focus to the back icon
     * and consumes the key. Left and right go to the classic EPGView in the old layout. Every
     * other path returns false.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP: {
                    if (liveTvActivity.isOldLayout()) {
                        if (epgView != null && epgView.currentRow == 0) {
                            backIcon.setFocusable(true);
                            backIcon.requestFocus();
                            return true;
                        }
                    } else {
                        // The new layout has no row index of its own here, so it uses
                        // selectedIndex as set by the child guide's selection.
                        if (selectedIndex == 0) {
                            backIcon.setFocusable(true);
                            backIcon.requestFocus();
                            return true;
                        }
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    // Down does nothing special but falls through to the back-icon release below.
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if (liveTvActivity.isOldLayout()) {
                        if (epgView != null) return epgView.onKeyDown(keyCode, event);
                    }
                    return false;
                }
                default:
                    return false;
            }
            // An up or down key that did not move focus to the back icon releases it
            if (backIcon != null && backIcon.isFocused()) {
                backIcon.setFocusable(false);
            }
        }
        return false;
    }
}
