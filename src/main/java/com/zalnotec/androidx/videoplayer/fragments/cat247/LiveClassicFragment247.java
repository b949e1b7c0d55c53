/*
 * Shows the 24/7 channels of one category in a vertical grid, with a header for switching
 * categories, searching and opening a menu, and a panel with the current and next programmes of
 * the highlighted channel. onCreate reads the connection, remote config and time format;
 * onCreateView binds the views and calls setSelectedCategory, which runs loadChannels in a
 * BackgroundTask, sorts the result and hands it to displayChannelList. Moving the grid selection
 * calls displayChannel, which debounces a LoadEPG task that ends in showEpgDetails. Taps pass
 * through a parental check into handleChannelClick or onChannelClick, which either ask the host
 * LiveTVActivity247 to play or open an external player. The fragment shares currentPlayingChannel,
 * selectedGroupName, categories and groupedChannels with that host, and it adds its Cast and speed
 * listeners in onResume and removes them in onPause.
 */
package com.zalnotec.androidx.videoplayer.fragments.cat247;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.MovieMetaInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.ChannelLoader;
import unnamed.CommonMethods;
import androidx.core.content.ContextCompat;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.LiveChannelAdapter;
import unnamed.SpeedUpdateListener;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.ParentalControl;
import unnamed.ReportHelper;
import unnamed.AppConstants2;
import androidx.annotation.NonNull;

/**
 * Handles every header and player click itself through onClick. It keeps the channel list, the
 * selection and the Cast state in fields that its background tasks, lambdas and anonymous
 * listeners read back through the static accessors near the end.
 */
public class LiveClassicFragment247 extends Fragment implements View.OnClickListener {

    public static final String TAG = "LiveClassicFragment";
    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";
    /**
     * Set in each onCreate from FetchDataActivity.isCodeMode. When the server has no EPG, LoadEPG
     * reads programmes from the local repository only if this is true. Being static, it holds
     * whatever the last created instance stored.
     */
    public static boolean isFetchDataDone;

    /**
     * Host activity, cast from getActivity() in onCreate, so the fragment must be attached to a
     * LiveTVActivity247. Most play and category state is read and written through it rather than
     * kept here.
     */
    public LiveTVActivity247 liveTvActivity;
    public String argParam1;
    public String argParam2;

    public LinearLayout liveLayout;
    public RelativeLayout channelLayout;
    public RelativeLayout channelTopLayout;

    public View playerView;
    public LiveChannelAdapter channelAdapter;
    public ChannelLoader speedMonitor;
    public TextView categoryNameText;
    public ImageView leftCategoryButton;
    public ImageView rightCategoryButton;
    public View p2pView;
    public ImageView aspectButton;
    public LiveVerticalGridView channelGrid;
    public ProgressBar channelProgressBar;
    public TextView noChannelText;
    public WDate dateView;
    public WDigitalClock clockView;
    public TextView channelNameText;
    public TextView p2pIndicator;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgTime;
    public TextView currentEpgName;
    public TextView currentEpgDescription;
    public ProgressBar epgProgressBar;
    public TextView downloadSpeedText;
    public TextView nextEpgTime;
    public TextView nextEpgName;
    public TextView secondNextEpgTime;
    public TextView secondNextEpgName;
    public TextView noEpgText;
    public FrameLayout castFrame;
    public ImageView castOnButton;
    public ImageView castOffButton;
    public ImageView searchButton;
    public ImageView menuButton;

    public RelativeLayout searchHeaderLayout;
    public ImageView searchBackButton;
    public SearchEditTextView searchEditText;
    public ImageView searchCancelButton;

    public MediaInfo mediaInfo;
    public CastContext castContext;
    public CastSession castSession;
    public MediaRouteButton mediaRouteButton;
    public SessionManagerListener<CastSession> castSessionListener;
    public PopupWindow menuPopup;
    public SimpleDateFormat timeFormat;
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;

    /**
     * Channels of the loaded category, either LiveChannelModel247 or LiveChannel247WithEpgModel
     * entries. loadChannels replaces it, sortChannels reorders it in place, and search filters
     * copies of it while leaving it whole, so back and cancel can redisplay the full list.
     */
    public List<BaseModel> channelModels = new ArrayList<>();
    public HashMap<String, String> channelsByCategory;
    /**
     * Static flag set once a queue has been loaded on a Cast device and cleared by the session
     * listener when the session fails or ends. While it is true, tapping the player view does
     * nothing.
     */
    public static boolean isCasting;
    /**
     * Last non-null category this fragment applied. restoreSelectedCategory copies it back to the
     * host when a parental prompt is cancelled.
     */
    public String selectedGroupName;
    /**
     * Adapter position last selected in the grid; handleKeyEvent uses position 0 to move focus up
     * to the search controls.
     */
    public int selectedPosition;
    /**
     * Cast stream address, written by the background step of castStream and read by its post step.
     * It starts empty, so nothing should read it before a castStream run.
     */
    public String streamUrl = "";
    public ProgressDialog progressDialog;
    /**
     * Posts to the UI thread so the text view is only touched there, whichever thread delivers the
     * callback. Both values are formatted speeds and are shown only when the date pref is on.
     */
    public SpeedUpdateListener speedListener = (downloadSpeed, uploadSpeed) -> {
        getLiveTvActivity(this).runOnUiThread(() -> {
            String download = UtilMethods.formatSpeedNumber(downloadSpeed, false);
            String upload = UtilMethods.formatSpeedNumber(uploadSpeed, false);

            if (MyApplication.getInstance().getPrefManager().isDateEnabled()) {
                getDownloadSpeedText(this).setText(UtilMethods.buildSpeedListText(download, upload));
            }
        });
    };
    /**
     * Handler on the main looper that runs p2pResetRunnable; setP2pIndicatorVisible posts the
     * reset here with a 15 second delay.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Returns the p2p view to its faded background once the delay set in setP2pIndicatorVisible
     * has passed.
     */
    public Runnable p2pResetRunnable = () -> getP2pView(this).setBackground(ContextCompat.getDrawable(getLiveTvActivity(this), R.drawable.bg_p2p_alpha));
    /**
     * Channel most recently passed to displayChannel. loadPendingEpg reads it only when the
     * debounce delay ends, so only the last selection within 500 ms gets its EPG loaded.
     */
    public BaseModel pendingChannel = null;
    public Handler delayHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak")
    public Runnable epgLoadRunnable = this::loadPendingEpg;

    public LiveClassicFragment247() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, so onCreate restores them into argParam1 and
     * argParam2 when the fragment is recreated.
     */
    public static LiveClassicFragment247 newInstance(String param1, String param2) {
        LiveClassicFragment247 fragment = new LiveClassicFragment247();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so connectionInfo, remoteConfig and timeFormat are ready by
        // the time the first channel load is started.
        super.onCreate(savedInstanceState);
        liveTvActivity = (LiveTVActivity247) getActivity();
        connectionInfo = liveTvActivity.connectionInfo;
        isFetchDataDone = FetchDataActivity.isCodeMode(connectionInfo);

        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfigModel();

        timeFormat = CommonMethods.getTimeFormat(liveTvActivity);
        // Programme times are shown in the timezone from preferences rather than the device zone,
        // so the same start stamp prints the same clock time on every device with that setting.
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        if (getArguments() != null) {
            argParam1 = getArguments().getString(PARAM1_KEY);
            argParam2 = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before initChannelLoader, because loading a category writes the
        // header text and shows the progress bar through the views it finds.
        View rootView = inflater.inflate(R.layout.fragment_live_classic, container, false);
        bindViews(rootView);
        initChannelLoader();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "LiveClassicFragment247");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        speedMonitor.release();
        delayHandler.removeCallbacks(epgLoadRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null && castSessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        }
        if (speedMonitor != null) {
            speedMonitor.removeListener(speedListener);
        }
    }

    @Override
    public void onResume() {
        if (castContext != null && castSessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        }
        super.onResume();

        if (speedMonitor != null) speedMonitor.addListener(speedListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setSelectedCategory(liveTvActivity.selectedGroupName);
            } else {
                setSelectedCategory(liveTvActivity.selectedGroupName);
            }
        }
    }

    /**
     * Finds every view, routes header and player clicks to onClick, sets up the Cast route button
     * off television, hooks search to text changes, and applies the aspect and date preferences.
     */
    private void bindViews(View rootView) {
        channelLayout = rootView.findViewById(R.id.ll_channel);
        liveLayout = rootView.findViewById(R.id.ll_live);
        channelTopLayout = rootView.findViewById(R.id.rl_channel_top);
        categoryNameText = rootView.findViewById(R.id.text_channel_category_name);
        leftCategoryButton = rootView.findViewById(R.id.iv_left_category);
        rightCategoryButton = rootView.findViewById(R.id.iv_right_category);
        aspectButton = rootView.findViewById(R.id.mAspect);
        channelGrid = rootView.findViewById(R.id.recycler_channels);
        channelProgressBar = rootView.findViewById(R.id.channel_progressBar);
        noChannelText = rootView.findViewById(R.id.live_classic_no_channel);
        dateView = rootView.findViewById(R.id.live_date);
        clockView = rootView.findViewById(R.id.live_clock);
        channelNameText = rootView.findViewById(R.id.live_classic_channel_name);
        p2pIndicator = rootView.findViewById(R.id.p2pindicator);
        p2pView = rootView.findViewById(R.id.view_p2p);
        epgDetailsLayout = rootView.findViewById(R.id.ll_epg_details);
        currentEpgTime = rootView.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = rootView.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = rootView.findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = rootView.findViewById(R.id.live_classic_epg_progress);
        playerView = rootView.findViewById(R.id.player_view);
        downloadSpeedText = rootView.findViewById(R.id.text_downloadspeed);
        nextEpgTime = rootView.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = rootView.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = rootView.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = rootView.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = rootView.findViewById(R.id.live_classic_no_epg);
        castFrame = rootView.findViewById(R.id.frame_cast);
        castOnButton = rootView.findViewById(R.id.btn_cast_on);
        castOffButton = rootView.findViewById(R.id.btn_cast_off);
        searchButton = rootView.findViewById(R.id.live_search);
        menuButton = rootView.findViewById(R.id.live_menu);
        searchHeaderLayout = rootView.findViewById(R.id.rl_search_header);
        searchBackButton = rootView.findViewById(R.id.iv_search_back);
        searchEditText = rootView.findViewById(R.id.et_search);
        searchCancelButton = rootView.findViewById(R.id.btn_search_cancel);

        leftCategoryButton.setOnClickListener(this);
        rightCategoryButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        castOnButton.setOnClickListener(this);
        castOffButton.setOnClickListener(this);
        searchBackButton.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);
        playerView.setOnClickListener(this);

        mediaRouteButton = rootView.findViewById(R.id.mediaRouteButton);
        // The route button is wired up before the television check, so it is configured even on
        // devices where it is hidden right after.
        CastButtonFactory.setUpMediaRouteButton(liveTvActivity, mediaRouteButton);
        // On a television the route button is hidden and the Cast listener and context are never
        // made, which leaves castContext and castSessionListener null for the whole lifetime.
        if (CommonMethods.isTelevision(liveTvActivity)) {
            mediaRouteButton.setVisibility(View.GONE);
        } else {
            mediaRouteButton.setVisibility(View.VISIBLE);
            try {
                // The listener is built first, but if getSharedInstance throws, castContext stays
                // null, so onResume never registers the listener and the route button is hidden.
                initCastListener();
                castContext = CastContext.getSharedInstance(liveTvActivity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                mediaRouteButton.setVisibility(View.GONE);
            }
        }

        // Every text change filters channelModels again through onSearchTextChanged.
        searchEditText.setSearchListener(this::onSearchTextChanged);

        setupAspectButton();
        if (MyApplication.getInstance().getPrefManager().isDateEnabled()) {
            rootView.findViewById(R.id.live_date).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.live_date).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the aspect button only when its preference is enabled. A tap cycles the ratio of
     * whichever player the host is using: ExoPlayer, VLC, or else the host's own player view,
     * whose new mode is saved.
     */
    private void setupAspectButton() {
        aspectButton.setVisibility(MyApplication.getInstance().getPrefManager().isAspectButtonEnabled() ? View.VISIBLE : View.GONE);

        aspectButton.setOnClickListener(v -> {
            if (getLiveTvActivity(this).isExoPlayer()) {
                getLiveTvActivity(this).cycleAspectRatio();
            } else if (getLiveTvActivity(this).isVlcPlayer()) {
                getLiveTvActivity(this).vlcPlayer.autochnageaspectratio();
            } else {
                getLiveTvActivity(this).savePlayerMode(getLiveTvActivity(this).purplePlayerView.toggleAspectRatio());
            }
        });
    }

    /**
     * Starts loading the host's selected category, then creates and starts a new ChannelLoader
     * with the ALL filter. The menu's archive toggle calls this again through reinitChannelLoader.
     */
    private void initChannelLoader() {
        setSelectedCategory(liveTvActivity.selectedGroupName);
        speedMonitor = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        speedMonitor.load();
    }

    /**
     * A null name changes nothing and starts no load. A non-null name is stored, shown in the
     * header and loaded, so picking the same category twice loads it twice.
     */
    private void setSelectedCategory(String name) {
        if (name != null) {
            selectedGroupName = name;
        }
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(name));
        if (name != null) {
            categoryNameText.setText(name);
            loadChannels(name);
        }
    }

    private void onCastClick() {
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannels(String category) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                getChannelProgressBar(LiveClassicFragment247.this).setVisibility(View.VISIBLE);
                getNoChannelText(LiveClassicFragment247.this).setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // With no connection the list is left as it was, and the post step still sorts and
                // redisplays that older list.
                if (connectionInfo != null) {
                    if (getLiveTvActivity(LiveClassicFragment247.this).groupedChannels != null && getLiveTvActivity(LiveClassicFragment247.this).groupedChannels.containsKey(category)) {
                        // This assigns the very list held in the host's map, so the in-place sort
                        // in sortChannels reorders the host's copy as well.
                        channelModels = getLiveTvActivity(LiveClassicFragment247.this).groupedChannels.get(category);
                    } else {
                        // Worked case: cache off, grouped view off and canSendRequest true gives
                        // getLive247WithEpg; cache on, grouped view on and canSendRequest false
                        // gives getLive247ByGroupSorted.
                        if (!MyApplication.getInstance().getPrefManager().isChannelCacheEnabled()) {
                            if (!MyApplication.getInstance().getPrefManager().isGroupedView()) {
                                if (UtilMethods.canSendRequest()) {
                                    // Each branch fills a new list, so entries from the previous
                                    // category never mix with the new ones and the list on screen
                                    // is left as it is.
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247WithEpg(connectionInfo.getUid(), category));
                                } else {
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247ByGroup(connectionInfo.getUid(), category));
                                }
                            } else {
                                if (UtilMethods.canSendRequest()) {
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247WithEpgParental(connectionInfo.getUid(), category, false));
                                } else {
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247ByGroupParental(connectionInfo.getUid(), category, false));
                                }
                            }
                        } else {
                            if (!MyApplication.getInstance().getPrefManager().isGroupedView()) {
                                if (UtilMethods.canSendRequest()) {
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247WithEpgAll(connectionInfo.getUid(), category));
                                } else {
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247WithEpgDefault(connectionInfo.getUid(), category));
                                }
                            } else {
                                if (UtilMethods.canSendRequest()) {
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247WithEpgSorted(connectionInfo.getUid(), category, false));
                                } else {
                                    channelModels = new ArrayList<>();
                                    channelModels.addAll(ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getLive247ByGroupSorted(connectionInfo.getUid(), category, false));
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Sorting before display means the new adapter receives the list already in the
                // saved order. sortChannels also notifies the adapter of the category shown
                // before, which displayChannelList replaces straight after.
                getChannelProgressBar(LiveClassicFragment247.this).setVisibility(View.GONE);
                applySort(LiveClassicFragment247.this, MyApplication.getInstance().getPrefManager().getSortType());
                // Autoplay happens only when the host plays nothing yet: the first channel after
                // sorting goes through the parental check, using the header text as the category.
                if (channelModels != null && channelModels.size() > 0 && getLiveTvActivity(LiveClassicFragment247.this).currentPlayingChannel == null) {
                    BaseModel firstModel = channelModels.get(0);
                    // Entries may be EPG wrappers, so the plain channel is unwrapped before
                    // reading its parental flag. The same unwrap pattern recurs throughout the
                    // file.
                    LiveChannelModel247 channel = LiveTVActivity247.isEpgChannel(firstModel) ? ((LiveChannel247WithEpgModel) firstModel).getLiveTVModel() : (LiveChannelModel247) firstModel;
                    ParentalControl.runWithParentalCheck(getLiveTvActivity(LiveClassicFragment247.this), channel.isParental_control(), getCategoryNameText(LiveClassicFragment247.this) != null ? getCategoryNameText(LiveClassicFragment247.this).getText().toString() : null, () -> startPlayback(firstModel, channel));
                }
                displayChannelsOf(LiveClassicFragment247.this, channelModels);
            }

            // Marks the model as playing before scheduling playback. If the parental check runs
            // the action at once, the display call below then finds this channel as the one to
            // highlight.
            public final void startPlayback(BaseModel channelModel, LiveChannelModel247 channel247) {
                getLiveTvActivity(LiveClassicFragment247.this).currentPlayingChannel = channelModel;
                getLiveTvActivity(LiveClassicFragment247.this).scheduleChannelPlay(channel247);
            }
        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    public void castStream(String url) {
        // With no session, or one that is neither connected nor connecting, no task is started and
        // streamUrl keeps its previous value.
        if (castSession == null || !(castSession.isConnected() || castSession.isConnecting())) return;
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The title, category and icons come from the host's playing channel at the time
                // the task ends, not from the address passed in.
                LiveChannelModel247 channel = LiveTVActivity247.isEpgChannel(getLiveTvActivity(LiveClassicFragment247.this).currentPlayingChannel) ? ((LiveChannel247WithEpgModel) getLiveTvActivity(LiveClassicFragment247.this).currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) getLiveTvActivity(LiveClassicFragment247.this).currentPlayingChannel;
                // The resolved streamUrl is sent with the HLS playlist MIME type, and the channel
                // icon is used for both image slots.
                mediaInfo = UtilMethods.buildMediaInfo(channel.getName(), channel.getCategory_name(), "", 333, LiveClassicFragment247.this.streamUrl, "application/x-mpegurl", channel.getStream_icon(), channel.getStream_icon(), null);
                if (mediaInfo == null) {
                    return;
                } else {
                    // A second check after the background step: a session that was only connecting
                    // when castStream was called, or dropped since, ends the cast here.
                    if (getCastSession(LiveClassicFragment247.this) == null || !getCastSession(LiveClassicFragment247.this).isConnected()) {
                        if (getCastSession(LiveClassicFragment247.this) != null && !getCastSession(LiveClassicFragment247.this).isConnected())
                            getCastSession(LiveClassicFragment247.this).isConnecting();
                        return;

                    }
                }

                // One queue item that autoplays and preloads 20 seconds ahead.
                MediaQueueItem[] mediaItems = new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(20.0).build()};

                CastContext castContext = CastContext.getSharedInstance(getLiveTvActivity(LiveClassicFragment247.this));
                // The session is read again from the shared CastContext instead of the field, so a
                // session started or replaced during the background step is the one used.
                CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
                if (castSession == null || !castSession.isConnected())
                    return;
                castSession.getRemoteMediaClient().queueLoad(mediaItems, 0, 0, null);
                // The flag is set only after queueLoad has been called; pausing the local player
                // follows, so the stream is not played on both devices.
                isCasting = true;
                getLiveTvActivity(LiveClassicFragment247.this).pauseForCast();
            }

            @Override
            public Void doInBackground(Void... voids) {
                // String.replace changes every ".ts" occurrence in the address, not only the
                // ending; for example ".../live/42.ts" becomes ".../live/42.m3u8".
                LiveClassicFragment247.this.streamUrl = url.replace(".ts", ".m3u8");
                try {
                    URL resolvedUrl = new URL(LiveClassicFragment247.this.streamUrl);
                    resolvedUrl = resolveRedirects(resolvedUrl);
                    LiveClassicFragment247.this.streamUrl = resolvedUrl.toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                return null;
            }
        }.execute();
    }

    /**
     * Follows 301, 302 and 303 answers by hand, with automatic redirects turned off, recursing on
     * each Location. Any other response code returns the address it was given, and any exception
     * is caught and also returns that address.
     */
    public static URL resolveRedirects(URL url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setInstanceFollowRedirects(false);
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            conn.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_SEE_OTHER
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {

                // A redirect answer without a Location header fails in the startsWith call below,
                // lands in the catch, and returns the current address.
                String Location = conn.getHeaderField("Location");
                // A redirect to a google. host keeps the original URL
                if (Location != null && Location.contains("google.")) {
                    return url;
                }
                // Relative location: prefix it with the original protocol and host
                if (Location.startsWith("/")) {
                    Location = url.getProtocol() + "://" + url.getHost() + Location;
                }
                return resolveRedirects(new URL(Location));
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_category:
                selectPreviousChannel();
                break;
            case R.id.iv_right_category:
                selectNextChannel();
                break;
            case R.id.btn_cast_on:
                onCastClick();
                break;
            case R.id.btn_cast_off:
                // An unsubscribed user is offered a rewarded ad to unlock casting only when an ad
                // is loaded, the in-app subscription status is set and a reward is available; in
                // every other case the cast action runs directly.
                if (!liveTvActivity.userInfo.isIs_subscribed() && liveTvActivity.rewardedAd != null && liveTvActivity.userInfo.getSub_in_app_status() && CommonMethods.isRewardAvailable(liveTvActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(liveTvActivity, liveTvActivity.getString(R.string.str_rewarded_unlock_cast_header), liveTvActivity.getString(R.string.str_rewarded_unlock_cast_text), liveTvActivity.rewardedAd);
                } else {
                    onCastClick();
                }
                break;
            case R.id.live_search:
                // INVISIBLE keeps the space of the category header, so the search header takes its
                // place without the grid moving.
                channelTopLayout.setVisibility(View.INVISIBLE);
                searchHeaderLayout.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                break;
            case R.id.iv_search_back:
                // Clearing the text fires the search listener, and the full list is then
                // redisplayed directly as well.
                searchEditText.setText("");
                displayChannelList(channelModels);
                channelTopLayout.setVisibility(View.VISIBLE);
                searchHeaderLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_search_cancel:
                searchEditText.setText("");
                displayChannelList(channelModels);
                break;
            case R.id.live_menu:
                // The chosen sort is applied through applySort, which also saves it as the
                // preference used by later loads.
                showHeaderMenu(v, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSortSelected(Dialog dialog, int sort_type) {
                        applySort(LiveClassicFragment247.this, sort_type);
                    }
                }, liveTvActivity.mediaType);
                break;
            case R.id.player_view:
                if (isCasting) return;
                if (liveTvActivity.currentPlayingChannel != null) {
                    LiveChannelModel247 m = LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveTvActivity.currentPlayingChannel;
                    if (m != null) {
                        // Passes the playing channel with PLAYER_INTERNAL. Because its stream id
                        // matches the playing one, handleChannelClick takes its same-channel
                        // branch and never indexes the list, so a position of -1 from
                        // findChannelIndex does no harm.
                        checkAndPlayChannel(channelModels, LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveTvActivity.currentPlayingChannel, liveTvActivity.findChannelIndex(channelModels), AppConstants.PLAYER_INTERNAL);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Categories the arrows have skipped in a row; the skipping stops once it reaches the category
     * count.
     */
    private int skippedGroups = 0;

    /**
     * Moves the host's selection to the next category, wrapping from the last to the first. For
     * example, with 5 categories and index 4 the next one is index 0.
     */
    private void selectNextChannel() {
        UtilMethods.logDebug("right123_", "onRightClick");
        UtilMethods.logDebug("right123_", String.valueOf(liveTvActivity.categories));
        if (liveTvActivity.categories != null && liveTvActivity.findCategoryIndex() != -1) {
            int currentIndex = liveTvActivity.findCategoryIndex();
            LiveChannelModel247 nextCategory;
            if (currentIndex == liveTvActivity.categories.size() - 1) {
                nextCategory = liveTvActivity.categories.get(0);
                liveTvActivity.selectedGroupName = nextCategory.getCategory_name();
            } else {
                nextCategory = liveTvActivity.categories.get(currentIndex + 1);
                liveTvActivity.selectedGroupName = nextCategory.getCategory_name();
            }
            // Archive categories are always skipped. With SKIP_24_CATEGORY set, any category whose
            // name lacks "24" is skipped too. Skipping recurses from the new selectedGroupName,
            // which is why it is stored before these checks, until every category has been skipped.
            if (nextCategory.isArchive()) {
                // Worked case: with 3 categories all marked archive and the host at index 0, the
                // recursion visits 1, 2 and 0, the counter reaches 3, it resets, and no category
                // is loaded while the host's name is left at index 0.
                if (++skippedGroups < liveTvActivity.categories.size()) selectNextChannel(); else skippedGroups = 0;
            } else if (!nextCategory.getCategory_name().contains("24") && AppConstants.SKIP_24_CATEGORY) {
                if (++skippedGroups < liveTvActivity.categories.size()) selectNextChannel(); else skippedGroups = 0;
            } else if (nextCategory.isParental_control()) {
                skippedGroups = 0;
                // The host's name already points at the locked category; the prompt decides
                // whether it is loaded or rolled back.
                navigateWithParentalCheck("right", nextCategory);
            } else {
                skippedGroups = 0;
                setSelectedCategory(nextCategory.getCategory_name());
            }
        }
    }

    /**
     * Mirror of selectNextChannel, moving backwards and wrapping from the first category to the
     * last. It uses the same skip rules and shares the skippedGroups counter.
     */
    private void selectPreviousChannel() {
        if (liveTvActivity.categories != null && liveTvActivity.findCategoryIndex() != -1) {
            int currentIndex = liveTvActivity.findCategoryIndex();
            LiveChannelModel247 nextCategory;
            if (currentIndex == 0) {
                nextCategory = liveTvActivity.categories.get(liveTvActivity.categories.size() - 1);
                liveTvActivity.selectedGroupName = nextCategory.getCategory_name();
            } else {
                nextCategory = liveTvActivity.categories.get(currentIndex - 1);
                liveTvActivity.selectedGroupName = nextCategory.getCategory_name();
            }

            if (nextCategory.isArchive()) {
                if (++skippedGroups < liveTvActivity.categories.size()) selectPreviousChannel(); else skippedGroups = 0;
            } else if (!nextCategory.getCategory_name().contains("24") && AppConstants.SKIP_24_CATEGORY) {
                if (++skippedGroups < liveTvActivity.categories.size()) selectPreviousChannel(); else skippedGroups = 0;
            } else if (nextCategory.isParental_control()) {
                skippedGroups = 0;
                navigateWithParentalCheck("left", nextCategory);
            } else {
                skippedGroups = 0;
                setSelectedCategory(nextCategory.getCategory_name());
            }
        }
    }

    /**
     * For a null or unlocked category it just moves one more step in the given direction. A locked
     * category opens the parental dialog: confirming loads it, and cancelling calls
     * restoreSelectedCategory.
     */
    public final void navigateWithParentalCheck(final String click_direction, final LiveChannelModel247 channel) {
        if (channel == null || !channel.isParental_control()) {
            if (click_direction.equals("left")) {
                selectPreviousChannel();
            } else if (click_direction.equals("right")) {
                selectNextChannel();
            }
        } else {
            DialogUtils.showParentalDialog(liveTvActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    setSelectedCategory(channel.getCategory_name());
                }

                @Override
                public void onCancel(Dialog dialog) {
                    restoreSelectedCategory();
                }
            });
        }
    }

    /**
     * When this fragment already applied a category, only the host's name is reverted, since the
     * grid still shows that category and needs no reload. Otherwise the first category that is
     * neither locked nor archive is selected and loaded; if there is none, nothing changes.
     */
    private void restoreSelectedCategory() {
        if (selectedGroupName != null) {
            liveTvActivity.selectedGroupName = selectedGroupName;
            return;
        }
        List<LiveChannelModel247> categories = liveTvActivity.categories;
        if (categories == null) {
            return;
        }
        // If no category was previously selected, pick the first non-parental, non-archive one.
        for (LiveChannelModel247 category : categories) {
            if (category.isParental_control() || category.isArchive()) {
                continue;
            }
            liveTvActivity.selectedGroupName = category.getCategory_name();
            setSelectedCategory(category.getCategory_name());
            break;
        }
    }

    /**
     * Compares stream ids with the host's playing channel. A locked channel asks for the parental
     * code only when it is not already playing, so tapping the locked channel that is playing
     * opens it without another prompt.
     */
    public final void checkAndPlayChannel(List<BaseModel> channels, LiveChannelModel247 channel, int position, String package_name) {
        boolean isPlaying = channel != null && liveTvActivity.currentPlayingChannel != null && TextUtils.equals(channel.getStream_id(), LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel().getStream_id() : ((LiveChannelModel247) liveTvActivity.currentPlayingChannel).getStream_id());
        boolean requiresParental = channel != null && channel.isParental_control() && !isPlaying;
        String category = categoryNameText != null ? categoryNameText.getText().toString() : null;
        ParentalControl.runWithParentalCheck(liveTvActivity, requiresParental, category, () -> runChannelClick(channels, channel, position, package_name));
    }

    /**
     * Runs once the parental check allows it; kept separate so the lambda above has a plain method
     * to call.
     */
    public final void runChannelClick(List<BaseModel> channels, LiveChannelModel247 channel, int position, String package_name) {
        handleChannelClick(channels, channel, position, package_name);
    }

    /**
     * Starting or resuming a session stores it and loads the prepared MediaInfo from position 0
     * with autoplay. A failed start, a failed resume or an ended session clears isCasting and
     * resumes local playback. The other callbacks do nothing.
     */
    private void initCastListener() {
        castSessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onSessionActive(session);
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onSessionActive(session);
            }

            private void onSessionActive(CastSession session) {
                setCastSession(LiveClassicFragment247.this, session);
                startCastPlayback(LiveClassicFragment247.this, 0, true);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onSessionInactive();
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onSessionInactive();
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onSessionInactive();
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            private void onSessionInactive() {
                isCasting = false;
                getLiveTvActivity(LiveClassicFragment247.this).resumeLocalPlayback();
            }
        };
    }

    /**
     * Needs a session, a remote media client and a MediaInfo; if any is missing, nothing is
     * loaded. So a session that starts before castStream has built MediaInfo loads nothing on the
     * receiver.
     */
    private void loadMediaOnCast(int position, boolean autoPlay) {
        if (castSession == null) return;
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) return;
        if (mediaInfo == null) return;
        // This callback unregisters itself on the first status update, so each load leaves no
        // listener behind on the client.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                remoteMediaClient.unregisterCallback(this);
            }
        });
        remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(autoPlay).setCurrentTime(position).build());
    }

    @SuppressLint("StaticFieldLeak")
    public final void addToRecentPlay(final LiveChannelModel247 channel247) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
            }

            @Override
            public Void doInBackground(Void... voids) {
                CommonMethods.saveWatchHistory(getLiveTvActivity(LiveClassicFragment247.this), connectionInfo, channel247);
                return null;
            }
        }.execute();
    }

    /**
     * Shows the channel name right away and hides both EPG views until LoadEPG finishes.
     * setSelected(true) lets a marquee-configured TextView scroll a long name.
     */
    private void displayChannel(final BaseModel baseModel) {
        if (baseModel != null) {
            LiveChannelModel247 channel = LiveTVActivity247.isEpgChannel(baseModel) ? ((LiveChannel247WithEpgModel) baseModel).getLiveTVModel() : (LiveChannelModel247) baseModel;
            channelNameText.setText(channel.getName());
            channelNameText.setSelected(true);
        }
        // Set even when the model is null, so a later loadPendingEpg starts no task and the EPG
        // area stays hidden.
        pendingChannel = baseModel;
        epgDetailsLayout.setVisibility(View.INVISIBLE);
        noEpgText.setVisibility(View.INVISIBLE);

        // Debounce EPG loading while the selection moves
        delayHandler.removeCallbacks(epgLoadRunnable);
        // Worked case: selections at 0, 200 and 400 ms each cancel the previous post, so one
        // LoadEPG runs at 900 ms for the last channel only.
        delayHandler.postDelayed(epgLoadRunnable, 500);
    }

    /**
     * Each debounce firing creates a new LoadEPG for whichever channel was selected last.
     */
    public final void loadPendingEpg() {
        if (pendingChannel != null)
            new LoadEPG(pendingChannel).execute();
    }

    /**
     * Builds a new popup each time after dismissing any open one. Every item dismisses the popup
     * first, then acts: report an issue, toggle the channel cache, refetch data, go home, sort,
     * open settings or close.
     */
    private void showHeaderMenu(View v, final DialogCallbacks.SortListener sort, String mediaType) {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        // The string argument is the value of Context.LAYOUT_INFLATER_SERVICE, so this yields the
        // activity's LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) this.liveTvActivity.getSystemService("layout_inflater");
        View headerView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout homeLayout = headerView.findViewById(R.id.linear_home);
        LinearLayout sortingLayout = headerView.findViewById(R.id.linear_sorting);
        LinearLayout refreshDataLayout = headerView.findViewById(R.id.linear_refresh_data);
        LinearLayout refreshEpgLayout = headerView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout settingsLayout = headerView.findViewById(R.id.linear_settings);
        LinearLayout logoutLayout = headerView.findViewById(R.id.linear_logout);
        LinearLayout closeLayout = headerView.findViewById(R.id.linear_close);
        LinearLayout archiveLayout = headerView.findViewById(R.id.linear_archive);
        LinearLayout refreshLayout = headerView.findViewById(R.id.linear_refresh);
        TextView refreshText = headerView.findViewById(R.id.txtrefrshwhat);
        LinearLayout reportAppLayout = headerView.findViewById(R.id.linear_report_app);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The report item appears only when both email addresses in the remote config are set.
        if (isReportIssueEnabled(remoteConfigModel)) {
            reportAppLayout.setVisibility(View.VISIBLE);
        } else {
            reportAppLayout.setVisibility(View.GONE);
        }
        reportAppLayout.setOnClickListener(v1 -> {
            if (LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this) != null) {
                LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this).dismiss();
            }
            new ReportHelper().openReportIssueDialog(LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this), connectionInfo, "openPopup live clasic");
        });

        refreshText.setText(liveTvActivity.getString(R.string.refresh_channels));
        archiveLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        archiveLayout.setOnClickListener(v1 -> {
            if (LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this) != null) {
                LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this).dismiss();
            }
            // Flips the channel cache preference, then reloads the current category, which makes
            // loadChannels query the other four repository methods.
            if (MyApplication.getInstance().getPrefManager().isChannelCacheEnabled()) {
                MyApplication.getInstance().getPrefManager().setChannelCacheEnabled(false);
            } else {
                MyApplication.getInstance().getPrefManager().setChannelCacheEnabled(true);
            }
            LiveClassicFragment247.reinitChannelLoader(LiveClassicFragment247.this);
        });

        refreshLayout.setOnClickListener(v1 -> {
            // Relaunches FetchDataActivity in refresh mode for the 24_7 media type and finishes
            // the host, so the channels are reloaded from scratch.
            Intent intent = new Intent(LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this), FetchDataActivity.class);
            intent.putExtra("connectionInfoModel", LiveClassicFragment247.this.connectionInfo);
            intent.putExtra("fromMain", true);
            intent.putExtra("isrefresh", true);
            intent.putExtra("media_type", "24_7");
            LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this).startActivity(intent);
            LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this).finish();
        });

        sortingLayout.setVisibility(View.VISIBLE);

        int width = (int) liveTvActivity.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The last argument makes the popup focusable, which lets D-pad focus move into its items.
        menuPopup = new PopupWindow(headerView, width, height, true);

        final ConnectionInfoModel connectionInfo = this.connectionInfo;
        // With no connection info the home item only dismisses the popup.
        homeLayout.setOnClickListener(view -> {
            if (LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this) != null) {
                LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this).dismiss();
            }
            if (connectionInfo != null) {
                Intent intent = new Intent(LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this), DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this).startActivity(intent);
            }
        });
        sortingLayout.setOnClickListener(view -> {
            if (LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this) != null) {
                LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this).dismiss();
            }
            if (sort != null) {
                DialogUtils.showSortDialog(getLiveTvActivity(LiveClassicFragment247.this), sort, mediaType);
            }
        });
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            settingsLayout.setVisibility(View.GONE);
        } else {
            settingsLayout.setVisibility(View.VISIBLE);
        }

        settingsLayout.setOnClickListener(view -> {
            if (LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this) != null) {
                LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this).dismiss();
            }
            // Settings open directly when the remote config allows it, after a confirmation when
            // the config requires one, and otherwise a no-permission toast is shown.
            if (UtilMethods.canOpenSettings(remoteConfigModel)) {
                Intent intent = new Intent(LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this), SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this).startActivity(intent);
            } else  if (UtilMethods.requiresSettingsConfirm(remoteConfigModel)) {
                DialogUtils.showConfirmDialog(getLiveTvActivity(LiveClassicFragment247.this), new DialogCallbacks.DialogActionListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent(LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this), SettingListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        LiveClassicFragment247.getLiveTvActivity(LiveClassicFragment247.this).startActivity(intent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                });
            } else {
                Toast.makeText(getLiveTvActivity(LiveClassicFragment247.this), getLiveTvActivity(LiveClassicFragment247.this).getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }
        });

        closeLayout.setOnClickListener(view -> {
            if (LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this) != null) {
                LiveClassicFragment247.getMenuPopup(LiveClassicFragment247.this).dismiss();
            }
        });
        if (menuPopup != null && v != null) {
            // The popup opens below the tapped menu button with no offset.
            menuPopup.showAsDropDown(v, 0, 0);
        }
    }

    /**
     * True only when both the sender and recipient addresses are non-null and non-empty; for
     * example a set sender with an empty recipient gives false.
     */
    public static boolean isReportIssueEnabled(RemoteConfigModel remoteConfigModel) {
        return remoteConfigModel != null && remoteConfigModel.getReport_issue_from_email() != null && !remoteConfigModel.getReport_issue_from_email().equals("")
                && remoteConfigModel.getReport_issue_to_email() != null && !remoteConfigModel.getReport_issue_to_email().equals("");
    }

    /**
     * Saved through the preference manager, so loadChannels uses the same order on the next load.
     */
    private void saveSortType(int sort_type) {
        MyApplication.getInstance().getPrefManager().setSortType(sort_type);
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadEPG extends BackgroundTask<Void, Void> {
        private MovieMetaInfoModel epgInfo;
        private BaseModel channel;

        LoadEPG(BaseModel channel) {
            this.channel = channel;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // With no connection info the whole task leaves the views untouched, including the
            // progress bar.
            if (connectionInfo != null) {
                epgDetailsLayout.setVisibility(View.INVISIBLE);
                noEpgText.setVisibility(View.INVISIBLE);
                epgProgressBar.setVisibility(View.VISIBLE);
                if (connectionInfo.isServerHasEPG()) {
                    // Do not block here — network call happens in doInBackground
                } else if (!isFetchDataDone) {
                    epgProgressBar.setVisibility(View.GONE);
                    noEpgText.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (connectionInfo != null) {
                if (connectionInfo != null && connectionInfo.isServerHasEPG()) {
                    UtilMethods.logDebug("epgDetailsLayout", String.valueOf("1"));
                    if (channel != null) {
                        LiveChannelModel247 channel247 = LiveTVActivity247.isEpgChannel(channel) ? ((LiveChannel247WithEpgModel) channel).getLiveTVModel() : (LiveChannelModel247) channel;
                        List<MovieMetaInfoModel> epgModelList = new ArrayList<>();
                        // A failed network fetch is swallowed and leaves an empty list, which ends
                        // in the "no EPG" text.
                        try {
                            epgModelList = UtilMethods.fetchProgrammes(connectionInfo, channel247);
                        } catch (Exception ignored) {
                        }
                        // For wrapper models the fetched list is stored on the model, even when
                        // empty, so its adapter row can show it.
                        if (LiveTVActivity247.isEpgChannel(channel)) {
                            UtilMethods.logDebug("epgDetailsLayout", String.valueOf("2"));
                            ((LiveChannel247WithEpgModel) channel).setBaseEPGModels(epgModelList);
                        }
                        if (epgModelList != null && !epgModelList.isEmpty()) {
                            UtilMethods.logDebug("epgDetailsLayout", String.valueOf("3"));
                            // The first entry is treated as the programme now on air.
                            epgInfo = epgModelList.get(0);
                        }
                    }
                } else if (isFetchDataDone && channel != null) {
                    LiveChannelModel247 channel247 = LiveTVActivity247.isEpgChannel(channel) ? ((LiveChannel247WithEpgModel) channel).getLiveTVModel() : (LiveChannelModel247) channel;
                    List<MovieMetaInfoModel> epgModelList = ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getProgrammesByTvgId(channel247.getEpgChannelId());
                    if (LiveTVActivity247.isEpgChannel(channel)) {
                        ((LiveChannel247WithEpgModel) channel).setBaseEPGModels(epgModelList);
                    }
                    if (epgModelList != null && !epgModelList.isEmpty()) {
                        epgInfo = epgModelList.get(0);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            if (connectionInfo != null) {
                epgProgressBar.setVisibility(View.GONE);
                // Post steps: server EPG shows either the details or "no EPG"; no server EPG and
                // no fetched data gives "no EPG"; fetched local data shows the details when an
                // entry was found.
                if (connectionInfo.isServerHasEPG()) {
                    if (epgInfo != null) {
                        showEpgDetails(epgInfo);
                    } else {
                        epgDetailsLayout.setVisibility(View.INVISIBLE);
                        noEpgText.setVisibility(View.VISIBLE);
                    }
                } else if (!isFetchDataDone) {
                    noEpgText.setVisibility(View.VISIBLE);
                    epgDetailsLayout.setVisibility(View.INVISIBLE);
                } else if (epgInfo != null) {
                    noEpgText.setVisibility(View.GONE);
                    showEpgDetails(epgInfo);
                } else {
                    // In the local path with no entry only the text is shown; the details stay
                    // invisible from onPreExecute.
                    noEpgText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fills the current programme on the UI thread first, then fetches a list in the background to
     * fill the next two programmes.
     */
    private void showEpgDetails(final MovieMetaInfoModel epgModel) {
        new BackgroundTask<Void, Void>() {
            private List<MovieMetaInfoModel> nextModels;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                UtilMethods.logDebug("epgDetailsLayout", String.valueOf("4"));
                currentEpgName.setText(CommonMethods.decodeB64(epgModel.getTitle()));
                currentEpgDescription.setText(CommonMethods.decodeB64(epgModel.getDescription()));
                // Start and stop stamps are parsed as long numbers and formatted with timeFormat
                // in the preference timezone, joined as "start - stop".
                currentEpgTime.setText(timeFormat.format(CommonMethods.buildDateFromTimeStamp(Long.parseLong(epgModel.getStart_timestamp()))) + " - " + timeFormat.format(CommonMethods.buildDateFromTimeStamp(Long.parseLong(epgModel.getStop_timestamp()))));
                epgDetailsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                UtilMethods.logDebug("epgDetailsLayout", String.valueOf("5"));
                // The list is taken for the host's playing channel, and only when that is an EPG
                // wrapper; otherwise nextModels stays null and the next labels are cleared.
                if (LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel)) {
                    LiveChannelModel247 channel247 = ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel();
                    nextModels = connectionInfo.isServerHasEPG() ? UtilMethods.fetchProgrammes(connectionInfo, channel247) : ContentRepository.init(getLiveTvActivity(LiveClassicFragment247.this)).getProgrammesByTvgId(channel247.getEpgChannelId());
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Entries 1 and 2 are the next and following programmes. With fewer than three
                // entries these labels are cleared.
                if (nextModels != null && nextModels.size() >= 3) {
                    nextEpgTime.setText(timeFormat.format(CommonMethods.buildDateFromTimeStamp(Long.parseLong(nextModels.get(1).getStart_timestamp()))) + " - " + timeFormat.format(CommonMethods.buildDateFromTimeStamp(Long.parseLong(nextModels.get(1).getStop_timestamp()))));
                    nextEpgName.setText(CommonMethods.decodeB64(nextModels.get(1).getTitle()));
                    secondNextEpgTime.setText(timeFormat.format(CommonMethods.buildDateFromTimeStamp(Long.parseLong(nextModels.get(2).getStart_timestamp()))) + " - " + timeFormat.format(CommonMethods.buildDateFromTimeStamp(Long.parseLong(nextModels.get(2).getStop_timestamp()))));
                    secondNextEpgName.setText(CommonMethods.decodeB64(nextModels.get(2).getTitle()));
                } else {
                    nextEpgTime.setText("");
                    nextEpgName.setText("");
                    secondNextEpgTime.setText("");
                    secondNextEpgName.setText("");
                }
            }
        }.execute();
    }

    /**
     * An empty or null list is neither sorted nor saved. Otherwise the sort type is saved first,
     * then the list is sorted in place and the current adapter is told to redraw.
     */
    private void sortChannels(final int sort_type) {
        if (channelModels != null && channelModels.size() > 0) {
            saveSortType(sort_type);
            try {
                // Any exception in the comparator is swallowed, leaving the list in whatever order
                // the sort reached.
                Collections.sort(channelModels, (lhs, rhs) -> compareChannelModels(sort_type, lhs, rhs));
            } catch (Exception ex) {
            }
            RecyclerView.Adapter adapter = channelAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a new adapter on every call, used for loads, search results and search reset. The
     * one-slot array lets the selection listener remember the previously selected name view across
     * callbacks.
     */
    private void displayChannelList(final List<BaseModel> channels) {
        final View[] selectedView = {null};
        if (channels != null && channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);
            channelAdapter = new LiveChannelAdapter(liveTvActivity, channels, liveTvActivity.currentPlayingChannel, true, new LiveChannelAdapter.ChannelActionListener() {
                @Override
                public void onItemChanged(int position) {

                }

                @Override
                public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position) {
                    playChannel(LiveClassicFragment247.this, channels, channel, position, AppConstants.PLAYER_INTERNAL);
                    showChannelInfo(LiveClassicFragment247.this, channels.get(position));
                }

                @Override
                public void onChannelAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position, String action, boolean fromRecentSection) {
                    playChannelFor(LiveClassicFragment247.this, channels, channel, position, action, fromRecentSection);
                }
            }, connectionInfo);
            // Televisions use the leanback grid with one column and no wrap-around; other devices
            // get a one-span GridLayoutManager.
            if (CommonMethods.isTelevision(liveTvActivity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else {
                channelGrid.setLayoutManager(new GridLayoutManager(liveTvActivity, 1));
            }
            channelGrid.setPreserveFocusAfterLayout(true);
            channelAdapter.setGroupName(categoryNameText != null ? categoryNameText.getText().toString() : null);
            channelGrid.setAdapter(channelAdapter);
            // Returns -1 when the playing channel is not in this list, for example in search
            // results that exclude it; then no position is preselected.
            int currentPlayingChannelPosition = liveTvActivity.findChannelIndex(channels);
            if (currentPlayingChannelPosition != -1) {
                channelGrid.setSelectedPosition(currentPlayingChannelPosition);
                channelGrid.scrollToPosition(currentPlayingChannelPosition);
            }
            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    try {
                        if (selectedView[0] != null) {
                            selectedView[0].setSelected(false);
                        }
                        // Moves the selected state from the last name view to the new one; a
                        // holder of another type throws, and the catch keeps the grid working.
                        selectedView[0] = ((LiveChannelAdapter.ChannelViewHolder) child).channelName;
                        selectedView[0].setSelected(true);

                        showChannelInfo(LiveClassicFragment247.this, channels.get(position));
                        selectedPosition = position;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Grid focus is requested here, which is why filterChannels gives focus back to the
            // search field afterwards.
            channelGrid.requestFocus();
            // Shows the playing channel's name and starts its EPG load; with nothing playing the
            // model is null and no EPG task runs.
            displayChannel(LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveTvActivity.currentPlayingChannel);
        } else {
            channelGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            // With an empty list the placeholder becomes focusable, so handleKeyEvent still finds
            // a focused view with its id for the arrow and up keys.
            noChannelText.setFocusable(true);
            noChannelText.requestFocus();
        }

    }

    /**
     * Action path from adapter rows, including the recent section. Unlike handleChannelClick, any
     * of the internal, VLC or EXO ids switches channel in the app, and recent-section clicks of
     * the playing channel open the given package externally.
     */
    public final void onChannelClick(List<BaseModel> channels, LiveChannelModel247 channel, int position, String package_name, boolean fromRecentSection) {
        if (channel != null) {
            if (remoteConfig != null) {
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                // History is written only when recent play is on and default play is off.
                if (remoteConfig.isRecent_play()) {
                    if (!remoteConfig.isDefault_play()) {
                        addToRecentPlay(channel);
                    }
                }
            }
            if (liveTvActivity.currentPlayingChannel != null && channel.getStream_id().equals((LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveTvActivity.currentPlayingChannel).getStream_id())) {
                String internalPlayer = CommonMethods.playablePlayer(liveTvActivity, MyApplication.getInstance().getPrefManager().getPlayerFor247());
                // A pending cast request takes priority over every player choice for the channel
                // that is already playing.
                if (AppConstants2.castRequest != null) {
                    CommonMethods.prepareMedia(liveTvActivity, connectionInfo, channel);
                } else if ((internalPlayer.equals(AppConstants.PLAYER_INTERNAL) || internalPlayer.equals(AppConstants.PLAYER_VLC) || internalPlayer.equals(AppConstants.PLAYER_EXO)) && !fromRecentSection) {
                    liveTvActivity.showFragment(1);
                } else {
                    if (fromRecentSection) {
                        launchExternalPlayer(channel, package_name);
                    } else {
                        launchExternalPlayer(channel, internalPlayer);
                    }
                }
            } else {
                if (package_name.equals(AppConstants.PLAYER_INTERNAL) || package_name.equals(AppConstants.PLAYER_VLC) || package_name.equals(AppConstants.PLAYER_EXO)) {
                    liveTvActivity.currentPlayingChannel = channels.get(position);
                    // When the host shows "FAVOURITES" (any case), that name is kept instead of
                    // being replaced by the channel's own category.
                    if (!liveTvActivity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        liveTvActivity.selectedGroupName = channel.getCategory_name();
                    }
                    liveTvActivity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveTvActivity.currentPlayingChannel);
                } else {
                    launchExternalPlayer(channel, package_name);
                }
            }
        }
    }

    /**
     * Click path for grid taps and the player view. Only PLAYER_INTERNAL switches channel in the
     * app; any other package, VLC and EXO included, opens the stream externally. On the playing
     * channel it shows fragment 1 when an in-app player fits, or the installed app picked for 24/7.
     */
    public final void handleChannelClick(List<BaseModel> channels, LiveChannelModel247 channel, int position, String package_name) {
        if (channel != null) {
            if (remoteConfig != null) {
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    addToRecentPlay(channel);
                }
            }
            if (liveTvActivity.currentPlayingChannel != null && channel.getStream_id().equals((LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveTvActivity.currentPlayingChannel).getStream_id())) {
                String internalPlayer = CommonMethods.playablePlayer(liveTvActivity, MyApplication.getInstance().getPrefManager().getPlayerFor247());
                if (AppConstants2.castRequest != null) {
                    CommonMethods.prepareMedia(liveTvActivity, connectionInfo, channel);
                } else if ((internalPlayer.equals(AppConstants.PLAYER_INTERNAL) && package_name.equals(AppConstants.PLAYER_INTERNAL)) || internalPlayer.equals(AppConstants.PLAYER_VLC) || internalPlayer.equals(AppConstants.PLAYER_EXO)) {
                    liveTvActivity.showFragment(1);
                } else {
                    launchExternalPlayer(channel, internalPlayer);
                }
            } else if (package_name.equals(AppConstants.PLAYER_INTERNAL)) {
                liveTvActivity.currentPlayingChannel = channels.get(position);
                if (!liveTvActivity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                    liveTvActivity.selectedGroupName = channel.getCategory_name();
                }
                liveTvActivity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(liveTvActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveTvActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveTvActivity.currentPlayingChannel);
            } else {
                launchExternalPlayer(channel, package_name);
            }
        }
    }

    /**
     * A stream id that contains "http" is used as the address directly; otherwise an address is
     * built for the "247" type with the "ts" extension and the channel's TS and M3U8 links. A null
     * address opens nothing.
     */
    public final void launchExternalPlayer(LiveChannelModel247 channel, String player) {
        String streamUrl;
        if (channel.getStream_id().contains("http")) {
            streamUrl = channel.getStream_id();
        } else {
            streamUrl = CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "247", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
        }
        if (streamUrl != null)
            CommonMethods.openInExternalPlayer(liveTvActivity, player, streamUrl);
    }

    public void onConfigUpdated() {
    }

    /**
     * Static accessors and forwarders from here on take the fragment explicitly; the background
     * tasks, lambdas and anonymous listeners above call them instead of the members.
     */
    public static LiveTVActivity247 getLiveTvActivity(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.liveTvActivity;
    }

    public static ProgressBar getChannelProgressBar(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.channelProgressBar;
    }

    public static TextView getNoChannelText(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.noChannelText;
    }

    public static TextView getCategoryNameText(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.categoryNameText;
    }

    /**
     * Sort type 1 orders by channel number ascending, 3 by name A to Z ignoring case, 4 by name Z
     * to A, and any other type returns 0. The model type is read from model1 only, so both models
     * must be of the same kind.
     */
    public static int compareChannelModels(int sort_type, BaseModel model1, BaseModel model2) {
        switch (sort_type) {
            case 1:
                if (model1 instanceof LiveChannel247WithEpgModel) {
                    // Worked case: numbers 7 and 3 give 4, so channel 3 sorts first.
                    return (int) (((LiveChannel247WithEpgModel) model1).getLiveTVModel().getNum() - ((LiveChannel247WithEpgModel) model2).getLiveTVModel().getNum());
                }
                return (int) (((LiveChannelModel247) model1).getNum() - ((LiveChannelModel247) model2).getNum());
            case 3:
                if (model1 instanceof LiveChannel247WithEpgModel) {
                    return ((LiveChannel247WithEpgModel) model1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannel247WithEpgModel) model2).getLiveTVModel().getName());
                }
                return ((LiveChannelModel247) model1).getName().compareToIgnoreCase(((LiveChannelModel247) model2).getName());
            case 4:
                if (model1 instanceof LiveChannel247WithEpgModel) {
                    return ((LiveChannel247WithEpgModel) model2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannel247WithEpgModel) model1).getLiveTVModel().getName());
                }
                return ((LiveChannelModel247) model2).getName().compareToIgnoreCase(((LiveChannelModel247) model1).getName());
            default:
                // Collections.sort is stable, so with this result every channel keeps the order it
                // was loaded in.
                return 0;
        }
    }

    /**
     * Recreates the speed loader and reloads the selected category.
     */
    public static void reinitChannelLoader(LiveClassicFragment247 liveClassicFragment247) {
        liveClassicFragment247.initChannelLoader();
    }

    public static TextView getCurrentEpgName(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.currentEpgName;
    }

    public static TextView getCurrentEpgDescription(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.currentEpgDescription;
    }

    public static TextView getCurrentEpgTime(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.currentEpgTime;
    }

    public static TextView getNoEpgText(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.noEpgText;
    }

    public static LinearLayout getEpgDetailsLayout(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.epgDetailsLayout;
    }

    /**
     * Takes a raw List so the background task can pass channelModels straight through.
     */
    public static void displayChannelsOf(LiveClassicFragment247 liveClassicFragment247, List list) {
        liveClassicFragment247.displayChannelList(list);
    }

    public static PopupWindow getMenuPopup(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.menuPopup;
    }

    public static void restoreCategory(LiveClassicFragment247 liveClassicFragment247) {
        liveClassicFragment247.restoreSelectedCategory();
    }

    public static void applyCategory(LiveClassicFragment247 liveClassicFragment247, String categoryName) {
        liveClassicFragment247.setSelectedCategory(categoryName);
    }

    /**
     * Routes grid taps through the parental check before any channel switch.
     */
    public static void playChannel(LiveClassicFragment247 liveClassicFragment247, List channelList, LiveChannelModel247 channel, int position, String packageName) {
        liveClassicFragment247.checkAndPlayChannel(channelList, channel, position, packageName);
    }

    /**
     * Sorts the list and saves the sort type.
     */
    public static void applySort(LiveClassicFragment247 liveClassicFragment247, int sortType) {
        liveClassicFragment247.sortChannels(sortType);
    }

    public static SimpleDateFormat getTimeFormat(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.timeFormat;
    }

    public static ProgressBar getEpgProgressBar(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.epgProgressBar;
    }

    public static TextView getDownloadSpeedText(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.downloadSpeedText;
    }

    /**
     * Shows the channel name and schedules the debounced EPG load.
     */
    public static void showChannelInfo(LiveClassicFragment247 liveClassicFragment247, BaseModel baseModel) {
        liveClassicFragment247.displayChannel(baseModel);
    }

    /**
     * Routes adapter actions with their recent-section flag to onChannelClick.
     */
    public static void playChannelFor(LiveClassicFragment247 liveClassicFragment247, List channelList, LiveChannelModel247 channel, int position, String packageName, boolean fromRecentSection) {
        liveClassicFragment247.onChannelClick(channelList, channel, position, packageName, fromRecentSection);
    }

    public static TextView getNextEpgTime(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.nextEpgTime;
    }

    public static TextView getNextEpgName(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.nextEpgName;
    }

    public static TextView getSecondNextEpgTime(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.secondNextEpgTime;
    }

    public static TextView getSecondNextEpgName(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.secondNextEpgName;
    }

    public static CastSession getCastSession(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.castSession;
    }

    /**
     * Used by the session listener so later castStream and loadMediaOnCast calls use the newest
     * session.
     */
    public static void setCastSession(LiveClassicFragment247 liveClassicFragment247, CastSession castSession) {
        liveClassicFragment247.castSession = castSession;
    }

    /**
     * Forwards to loadMediaOnCast; the listener passes position 0 with autoplay.
     */
    public static void startCastPlayback(LiveClassicFragment247 liveClassicFragment247, int position, boolean autoPlay) {
        liveClassicFragment247.loadMediaOnCast(position, autoPlay);
    }

    public static View getP2pView(LiveClassicFragment247 liveClassicFragment247) {
        return liveClassicFragment247.p2pView;
    }

    /**
     * Showing the indicator uses the full p2p background and restarts a 15 second timer that fades
     * it again; for example calls at 0 s and 10 s fade it at 25 s. Hiding hides both views but
     * does not cancel a pending fade.
     */
    public void setP2pIndicatorVisible(boolean visible) {
        p2pIndicator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        p2pView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            p2pView.setBackground(ContextCompat.getDrawable(liveTvActivity, R.drawable.bg_p2p));
            mainHandler.removeCallbacks(p2pResetRunnable);
            mainHandler.postDelayed(p2pResetRunnable, 15000);
        }
    }

    /**
     * Handles only key-down events and returns true when it consumed the key. Up on the first
     * channel or the empty placeholder moves focus to the search field or search button; left and
     * right on those views switch category.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        UtilMethods.logDebug("keycode12as3_", String.valueOf(keyCode));
        UtilMethods.logDebug("keycode12as3_getCurrentFocus", String.valueOf(liveTvActivity.getCurrentFocus()));
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (liveTvActivity.getCurrentFocus() != null) {
                        if (selectedPosition == 0 && (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                            if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                                searchEditText.requestFocus();
                            } else {
                                searchButton.requestFocus();
                            }
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down is left to the grid's own focus handling.
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (liveTvActivity.getCurrentFocus() != null) {
                        if ((liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                            selectNextChannel();
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (liveTvActivity.getCurrentFocus() != null) {
                        if ((liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                            selectPreviousChannel();
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Returns true only when the search header was visible and has now been hidden, with the text
     * cleared and the full list redisplayed.
     */
    public boolean closeSearch() {
        if (searchHeaderLayout != null && searchHeaderLayout.getVisibility() == View.VISIBLE) {
            searchHeaderLayout.setVisibility(View.GONE);
            channelTopLayout.setVisibility(View.VISIBLE);
            searchEditText.setText("");
            displayChannelList(channelModels);
            return true;
        }
        return false;
    }

    /**
     * Called on every text change from the search field.
     */
    public final void onSearchTextChanged(final CharSequence keyword) {
        filterChannels(keyword.toString());
    }

    /**
     * Matches names as case-insensitive substrings; an empty key matches every channel with a
     * name, and channels with a null name never match. The first entry decides whether the list is
     * read as EPG wrappers or plain channels.
     */
    private void filterChannels(String key) {
        if (channelModels == null || channelModels.isEmpty()) {
            return;
        }
        if (LiveTVActivity247.isEpgChannel(channelModels.get(0))) {
            List<BaseModel> channels = new ArrayList<>();
            for (int i = 0; i < channelModels.size(); i++) {
                LiveChannel247WithEpgModel channel = (LiveChannel247WithEpgModel) channelModels.get(i);
                String name = channel.getLiveTVModel().getName();
                if (name != null && name.toLowerCase().contains(key.toLowerCase())) {
                    channels.add(channel);
                }
            }
            // The filtered copy goes to a new adapter while channelModels stays whole, so cancel
            // and back can redisplay every channel.
            displayChannelList(new ArrayList<>(channels));
            if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                searchEditText.requestFocus();
            }
        } else {
            List<BaseModel> channels = new ArrayList<>();
            for (int i = 0; i < channelModels.size(); i++) {
                LiveChannelModel247 channel = (LiveChannelModel247) channelModels.get(i);
                String name = channel.getName();
                if (name != null && name.toLowerCase().contains(key.toLowerCase())) {
                    channels.add(channel);
                }
            }
            displayChannelList(new ArrayList<>(channels));
            if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                searchEditText.requestFocus();
            }
        }
    }

    /**
     * Reloads whatever category the host currently has selected; a null selection does nothing.
     */
    public void refreshCategory() {
        setSelectedCategory(liveTvActivity.selectedGroupName);
    }
}
