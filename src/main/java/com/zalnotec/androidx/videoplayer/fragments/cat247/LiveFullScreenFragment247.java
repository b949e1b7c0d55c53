/*
 * Runs the fullscreen overlay of the 24/7 live TV screen inside a LiveTVActivity247 host. It loads
 * a category's channels, either from the host's groupedChannels cache or from ContentRepository,
 * lists them in a side grid, and shows an info card with up to three EPG rows for the selected
 * channel. Remote keys and clicks move between four overlays: the channel panel, the info card,
 * the catch-up list and the number entry box. Each overlay's visibility plus the focusedView field
 * decide what the next key does and what the 15-second hide timer closes. Playback passes a
 * parental check and then goes to an external app or the host's scheduleChannelPlay, and catch-up
 * shows are fetched from player_api.php and opened in VideoPlayerActivity. The host's
 * currentPlayingChannel, selectedGroupName, categories and groupedChannels are read and written
 * throughout.
 */
package com.zalnotec.androidx.videoplayer.fragments.cat247;

import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.database.ConnectionUidDao;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EpgProgramsListing;
import com.zalnotec.androidx.videoplayer.models.EventsEnvelope;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ParentalLock;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.BrightnessVolumeController;
import unnamed.CatchupAdapter;
import unnamed.ChannelLoader;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.ClassicChannelAdapter;
import unnamed.CommonMethods;
import androidx.core.content.ContextCompat;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.FavoriteEvent;
import unnamed.FavouriteChangedEvent;
import unnamed.ImageLoadOptions;
import unnamed.ImageTarget;
import unnamed.JsonRequestTask;
import unnamed.LiveChannelAdapter;
import unnamed.SpeedUpdateListener;
import unnamed.LoginNavigator;
import androidx.annotation.Nullable;
import unnamed.ParentalControl;
import unnamed.ReportHelper;
import unnamed.TouchController;

/**
 * Implements View.OnClickListener so that a single onClick can dispatch on view id. It handles the
 * category arrows, the player surface and every toolbar button wired in bindViews.
 */
public class LiveFullScreenFragment247 extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into argParam1Value and
     * argParam2Value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String argParam1Value;
    public String argParam2Value;
    public static final String TAG = "LiveFullScreenFragment";
    public LiveVerticalGridView channelGrid;
    public LiveChannelAdapter channelAdapter;
    public View p2pView;
    /**
     * The channels of the category currently loaded. Elements are either LiveChannelModel247 or
     * LiveChannel247WithEpgModel, so every read unwraps through LiveTVActivity247.isEpgChannel.
     * The loaders replace the whole list rather than editing it.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Cursor used by up/down navigation and by autoPlayRunnable. setupChannelList sets it from the
     * playing channel's position, navigateUp and navigateDown move it with wrap-around, and
     * hideChannelInfo re-syncs it.
     */
    public int currentChannelIndex = 0; // Track currently playing channel
    public static final boolean DEBUG = false;
    public LinearLayout epgDetailsLayout;
    /**
     * Static, so the catch-up fallback guard is shared by every instance of this fragment in the
     * process.
     */
    public static boolean catchupRequestPending = false;
    public TextView categoryNameView;
    public ImageView leftCategoryArrow, rightCategoryArrow;
    public ImageView favoriteButton, lockButton, aspectButton, reportButton, recordingButton;
    public ImageView switchPlayerButton;
    public LiveTVActivity247 liveActivity;
    public ConnectionInfoModel connectionInfo;
    public TextView channelByNumberText, channelNameView, channelNumberView;
    public TextView channelNotFoundView, currentEpgTimeView, currentEpgNameView, epgDescriptionView, noEpgView;
    public TextView nextEpgTimeView, nextEpgNameView, secNextEpgTimeView, secNextEpgNameView, noChannelText;
    public TextView catchUpChannelNameView, catchUpNoChannelView;
    public TextView p2pUploadView, p2pDownloadView, downloadSpeedView, p2pInfoView, p2pPeersView;
    public TextView p2pIndicator;
    public WDate dateView;
    public WDigitalClock clockView;
    public ImageView openChannelListButton, exoOptionsButton;
    public ImageView channelLogoView;
    public ProgressBar epgProgressBar, channelProgressBar, catchUpProgressBar;
    public RelativeLayout channelPanelLayout, channelByNumberLayout, catchUpLayout, catchUpChannelTopLayout, channelTopLayout;
    public View channelInfoLayout;
    public LiveVerticalGridView catchUpGrid;
    public View spaceRight, spaceLeft, channelByNumberView, playerView;
    /**
     * Posts only p2pIndicatorHideRunnable, which fades the P2P indicator background. onDestroy
     * cancels it.
     */
    public Handler p2pHandler = new Handler(Looper.getMainLooper());
    public SimpleDateFormat timeFormat;

    public ChannelLoader speedMonitor;
    /**
     * The two strings travel in the standard Fragment argument bundle, so they are still there
     * when the system recreates the fragment.
     */
    public static LiveFullScreenFragment247 newInstance(String param1, String param2) {
        LiveFullScreenFragment247 fragment = new LiveFullScreenFragment247();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a LiveTVActivity247; the cast throws ClassCastException otherwise.
        // connectionInfo is captured once here and reused for every repository query and URL in
        // this class.
        liveActivity = (LiveTVActivity247) getActivity();
        connectionInfo = liveActivity.connectionInfo;
        timeFormat = CommonMethods.getTimeFormat(liveActivity);
        // EPG start times are formatted in the time zone stored in preferences rather than the
        // device default, so the info card matches the zone the user picked.
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        if (getArguments() != null) {
            argParam1Value = getArguments().getString(ARG_PARAM1);
            argParam2Value = getArguments().getString(ARG_PARAM2);
        }
    }
    public String currentGroupName;
    /**
     * Index of the row whose details the info card shows. The favourite, lock, report and
     * recording buttons act on this row. It is -1 after a channel-number lookup and, in
     * setupChannelList, when the playing channel is not in the list; those buttons then do nothing
     * until a row is selected again.
     */
    public int selectedChannelIndex = 0;

    /**
     * Digits typed so far on the remote. An empty string means the next digit starts a new entry
     * and schedules a new lookup.
     */
    public String channelNumberInput = "";

    public Handler numberInputHandler = new Handler();
    /**
     * The lookup fires this long after the first digit of an entry. Later digits do not restart
     * the wait, so every digit must arrive within 3 seconds of the first.
     */
    private static final long NUMBER_INPUT_DELAY = 3000;

    /**
     * The overlay that hideControlsRunnable will hide. catchUpLayout is exempt from hiding, and
     * null means nothing is pending.
     */
    public View focusedView = null;
    public Handler hideControlsHandler = new Handler();
    private static final long P2P_INDICATOR_HIDE_DELAY = 15000;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_full_screen, container, false);
        // bindViews has to run first: startInitialPlayback reaches selectChannelGroup, which reads
        // channelPanelLayout and writes channelInfoLayout and categoryNameView.
        bindViews(view);
        startInitialPlayback();
        bindP2pStats();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "LiveFullScreenFragment247");

        return view;
    }

    /**
     * The last model passed to updateChannelInfo. epgLoadRunnable reads it when the 500 ms delay
     * ends, so only the most recent selection gets an EPG query.
     */
    public BaseModel pendingModel = null;
    public Handler channelInfoHandler = new Handler(Looper.getMainLooper());

    /**
     * restricted is true when the requested channel has the same stream id as the one already
     * playing, whether or not that is wrapped in an EPG model. displayRestricted then asks for the
     * PIN only for a locked channel that is not already on screen. Example: locked channel A is
     * playing; choosing A again plays without a PIN, while choosing locked channel B opens the PIN
     * check.
     */
    private void requestChannelPlayback(List<BaseModel> current_channelList, LiveChannelModel247 currentlyPlayingModel, int index, String req_name) {
        boolean restricted = currentlyPlayingModel != null && liveActivity.currentPlayingChannel != null &&
                TextUtils.equals(currentlyPlayingModel.getStream_id(), LiveTVActivity247.isEpgChannel(liveActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveActivity.currentPlayingChannel).getLiveTVModel().getStream_id() : ((LiveChannelModel247) liveActivity.currentPlayingChannel).getStream_id());
        boolean displayRestricted = (currentlyPlayingModel != null && currentlyPlayingModel.isParental_control()) && !restricted;
        String categoryName = categoryNameView != null ? categoryNameView.getText().toString() : null;
        ParentalControl.runWithParentalCheck(liveActivity, displayRestricted, categoryName, () -> onParentalCheckPassed(current_channelList, currentlyPlayingModel, index, req_name));
    }

    private void onParentalCheckPassed(List<BaseModel> current_channelList, LiveChannelModel247 currentlyPlayingModel, int index, String req_name) {
        playChannel(current_channelList, currentlyPlayingModel, index, req_name);
    }

    /**
     * Does nothing for a null model. Any other model is first added to watch history. Any req_name
     * other than the three internal player constants hands a ts URL to an external app. The
     * internal path stores the list element, which may be the EPG wrapper, as
     * currentPlayingChannel and passes the unwrapped model to scheduleChannelPlay.
     */
    private void playChannel(List<BaseModel> channels, LiveChannelModel247 currentlyPlayingModel, int index, String req_name) {
        if (currentlyPlayingModel != null) {
            saveRecentChannel(currentlyPlayingModel);
            if (!req_name.equals(AppConstants.PLAYER_INTERNAL) && !req_name.equals(AppConstants.PLAYER_INTERNAL_2)
                    && !req_name.equals(AppConstants.PLAYER_INTERNAL_3)) {
                // Play in an external player app
                String streamUrl;
                // A stream id that already contains "http" is used as the URL itself. Otherwise
                // the URL is built from the connection, with "ts" as the container.
                if (currentlyPlayingModel.getStream_id().contains("http")) {
                    streamUrl = currentlyPlayingModel.getStream_id();
                } else {
                    streamUrl = CommonMethods.buildStreamUrl(liveActivity, connectionInfo, "live", currentlyPlayingModel.getStream_id(), "ts", currentlyPlayingModel.getLinkTS(), currentlyPlayingModel.getLinkM3u8());
                }
                // When buildStreamUrl gives null, no external player is opened and only the
                // history entry remains.
                if (streamUrl != null) {
                    CommonMethods.openInExternalPlayer(liveActivity, req_name, streamUrl);
                }
            } else {
                // index must be a valid position in channels, or get throws. All callers pass the
                // adapter position or currentChannelIndex.
                liveActivity.currentPlayingChannel = channels.get(index);
                liveActivity.selectedGroupName = currentlyPlayingModel.getCategory_name();
                liveActivity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(liveActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveActivity.currentPlayingChannel);
            }
        }
    }
    /**
     * Fills the info card from either model type: favourite and lock icons from the model's flags,
     * then name, number and logo. It then restarts the debounced EPG load. A null argument leaves
     * the card unchanged.
     */
    private void updateChannelInfo(BaseModel liveChannelWithEpgModel){
       if(liveChannelWithEpgModel!=null){
           LiveChannelModel247 liveChannelModel247 ;
           if(LiveTVActivity247.isEpgChannel(liveChannelWithEpgModel)){
               liveChannelModel247 = ((LiveChannel247WithEpgModel) liveChannelWithEpgModel).getLiveTVModel();
           }else {
               liveChannelModel247 = (LiveChannelModel247)liveChannelWithEpgModel;
           }
           if (liveChannelModel247.isFavourite()) {
               favoriteButton.setImageDrawable(ContextCompat.getDrawable(liveActivity, R.drawable.ic_baseline_favorited));
           } else {
               favoriteButton.setImageDrawable(ContextCompat.getDrawable(liveActivity, R.drawable.ic_baseline_unfavorite));
           }
           if (liveChannelModel247.isParental_control()) {
               lockButton.setImageDrawable(ContextCompat.getDrawable(liveActivity, R.drawable.ic_baseline_lock_24));
           } else {
               lockButton.setImageDrawable(ContextCompat.getDrawable(liveActivity, R.drawable.ic_baseline_lock_open_24));
           }
           channelNameView.setText(liveChannelModel247.getName());
           // setSelected(true) is what lets a TextView ellipsized as a marquee scroll; the EPG
           // name views below use the same call.
           channelNameView.setSelected(true);
           // The (int) cast means the number label never shows a decimal part.
           channelNumberView.setText(String.valueOf((int)liveChannelModel247.getNum()));
           ImageLoadOptions<ImageTarget> img_options = new ImageTarget();
           // The TV icon is used both while the logo loads and when Glide fails to load it.
           img_options.setPlaceholder(R.drawable.ic_smart_tv_svg);
           img_options.setError(R.drawable.ic_smart_tv_svg);
           Glide.with(liveActivity)
                   .load(liveChannelModel247.getStream_icon())
                   .apply(img_options)
                   .into(channelLogoView);
           pendingModel = liveChannelWithEpgModel;

           // The EPG rows are blanked and the bar reset at once, so the previous channel's
           // programme never shows under the new name while the query is waiting.
           epgDetailsLayout.setVisibility(View.INVISIBLE);
           noEpgView.setVisibility(View.INVISIBLE);
           epgProgressBar.setProgress(0);
           // Debounce: each selection cancels the load still queued and posts a new one 500 ms
           // out. Scrolling through five rows within half a second therefore runs a single
           // repository query, for the row where the cursor stops.
           channelInfoHandler.removeCallbacks(epgLoadRunnable);
           channelInfoHandler.postDelayed(epgLoadRunnable, 500);

       }
       }

    @SuppressLint("StaticFieldLeak")
    public Runnable epgLoadRunnable = () -> loadEpgForPendingModel();

    /**
     * Snapshots pendingModel into a local, so a selection made while the task runs cannot change
     * which channel this run queries. Repository rows are copied into EpgProgramsListing objects
     * in the order getAllNews returns them, with no sorting or time filtering here. Entry 0 is
     * shown as the current programme, entry 1 as next and entry 2 as the one after. Every view
     * update is sent back to the UI thread with runOnUiThread.
     */
    public final void loadEpgForPendingModel() {
        if (pendingModel != null) {
            BaseModel model = pendingModel;
            new BackgroundTask<Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {

                    ArrayList<EpgProgramsListing> allEPGProgram = new ArrayList<>();
                    ArrayList<EpgProgramsListing> currentEPGProgram = new ArrayList<>();
                    // Stays empty when the model is neither of the two channel types, and the
                    // query then runs with an empty id.
                    String selectedStreamId="";
                    if (model instanceof LiveChannel247WithEpgModel) {
                        selectedStreamId = ((LiveChannel247WithEpgModel) model).getEpg_channel_id();
                    } else if (model instanceof LiveChannelModel247) {
                        selectedStreamId = ((LiveChannelModel247) model).getEpg_channel_id();
                    }
                    // A null result is treated like an empty one and leads to the no-EPG branch.
                    ArrayList<EventsEnvelope> allNews = ContentRepository.init(liveActivity).getAllNews(connectionInfo.getUid(),  selectedStreamId);
                    if (allNews != null) {
                        for (int i = 0; i < allNews.size(); i++) {
                            EventsEnvelope epgProgram = allNews.get(i);
                            EpgProgramsListing epgProgramModel = new EpgProgramsListing();
                            epgProgramModel.setId(epgProgram.getId());
                            epgProgramModel.setEpg_id(epgProgram.getEpg_id());
                            epgProgramModel.setTitle(epgProgram.getTitle());
                            epgProgramModel.setLang(epgProgram.getLang());
                            epgProgramModel.setStart(epgProgram.getStart());
                            epgProgramModel.setEnd(epgProgram.getEnd());
                            epgProgramModel.setDescription(epgProgram.getDescription());
                            epgProgramModel.setChannel_id(epgProgram.getChannel_id());
                            epgProgramModel.setStart_timestamp(epgProgram.getStart_timestamp());
                            epgProgramModel.setStop_timestamp(epgProgram.getStop_timestamp());
                            epgProgramModel.setStream_id(epgProgram.getStream_id());
                            epgProgramModel.setNow_playing(epgProgram.getNow_playing());
                            epgProgramModel.setHas_archive(epgProgram.getHas_archive());

                            allEPGProgram.add(epgProgramModel);
                        }
                    }

                    currentEPGProgram.addAll(allEPGProgram);

                    if (currentEPGProgram.size() > 0) {
                        EpgProgramsListing epgProgramsListing1 = currentEPGProgram.get(0);
                        String epg_title = !TextUtils.isEmpty(epgProgramsListing1.getTitle()) ? UtilMethods.decode(epgProgramsListing1.getTitle()) : "";
                        String epg_description = !TextUtils.isEmpty(epgProgramsListing1.getDescription()) ? epgProgramsListing1.getDescription() : "";
                        // The timestamps must be decimal strings of seconds; Long.parseLong throws
                        // NumberFormatException for null or non-numeric values.
                        long start_timestamp = Long.parseLong(epgProgramsListing1.getStart_timestamp());
                        long stop_timestamp = Long.parseLong(epgProgramsListing1.getStop_timestamp());
                        String epg_start_time = UtilMethods.getFormattedTime(start_timestamp, timeFormat);

                        liveActivity.runOnUiThread(() -> {
                            epgDetailsLayout.setVisibility(View.VISIBLE);
                            epgProgressBar.setVisibility(View.VISIBLE);
                            epgProgressBar.setProgress(0);
                            currentEpgTimeView.setText(epg_start_time);
                            currentEpgNameView.setText(epg_title);
                            currentEpgNameView.setSelected(true);
                            epgDescriptionView.setText(epg_description);
                        });

                        try {
                            // The bar is updated once, ten seconds after the rows appear, and not
                            // repeatedly. Example: start 1000 s and stop 4600 s give a duration of
                            // 3,600,000 ms. If now is 4,000,000 ms, 600,000 ms remain and progress
                            // = (3,600,000 − 600,000) / 1000 = 3000, which is seconds elapsed,
                            // measured against whatever maximum the layout gives the bar. A
                            // programme that has already ended leaves the bar at 0.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    long currentTime = System.currentTimeMillis();
                                    long endTime = stop_timestamp * 1000;
                                    long startTime = start_timestamp * 1000;
                                    int DURATION_MS = (int) (endTime - startTime);
                                    long timeRemainingMs = endTime - currentTime;
                                    if (timeRemainingMs > 0) {
                                        liveActivity.runOnUiThread(() -> {
                                            int progress = (DURATION_MS - (int) (timeRemainingMs)) / 1000;
                                            epgProgressBar.setProgress(progress);
                                        });
                                    }
                                }
                            },10000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The no-EPG view and placeholder strings are shown, while
                        // epgDetailsLayout stays INVISIBLE as updateChannelInfo left it.
                        liveActivity.runOnUiThread(() -> {
                            noEpgView.setVisibility(View.VISIBLE);
                            currentEpgTimeView.setText(getResources().getString(R.string.no_epg_time));
                            currentEpgNameView.setText(getResources().getString(R.string.no_epg_title));
                            epgDescriptionView.setText(getResources().getString(R.string.no_epg_description));
                        });
                    }

                    // Fewer than two entries hides the next-programme time with GONE and clears
                    // its name, so no stale title from the previous channel survives.
                    if (currentEPGProgram.size() > 1) {
                        EpgProgramsListing epgProgramsListing1 = currentEPGProgram.get(1);
                        String epg_title = !TextUtils.isEmpty(epgProgramsListing1.getTitle()) ? UtilMethods.decode(epgProgramsListing1.getTitle()) : "";
                        long start_timestamp = Long.parseLong(epgProgramsListing1.getStart_timestamp());
                        String epg_start_time = UtilMethods.getFormattedTime(start_timestamp, timeFormat);

                        liveActivity.runOnUiThread(() -> {
                            nextEpgTimeView.setVisibility(View.VISIBLE);
                            nextEpgTimeView.setText(epg_start_time);
                            nextEpgNameView.setText(epg_title);
                            nextEpgNameView.setSelected(true);
                        });
                    } else {
                        liveActivity.runOnUiThread(() -> {
                            nextEpgTimeView.setVisibility(View.GONE);
                            nextEpgNameView.setText("");
                        });
                    }

                    // The same rule as the next row, applied to the third entry.
                    if (currentEPGProgram.size() > 2) {
                        EpgProgramsListing epgProgramsListing1 = currentEPGProgram.get(2);
                        String epg_title = !TextUtils.isEmpty(epgProgramsListing1.getTitle()) ? UtilMethods.decode(epgProgramsListing1.getTitle()) : "";
                        long start_timestamp = Long.parseLong(epgProgramsListing1.getStart_timestamp());
                        String epg_start_time = UtilMethods.getFormattedTime(start_timestamp, timeFormat);

                        liveActivity.runOnUiThread(() -> {
                            secNextEpgTimeView.setVisibility(View.VISIBLE);
                            secNextEpgTimeView.setText(epg_start_time);
                            secNextEpgNameView.setText(epg_title);
                            secNextEpgNameView.setSelected(true);
                        });
                    } else {
                        liveActivity.runOnUiThread(() -> {
                            secNextEpgTimeView.setVisibility(View.GONE);
                            secNextEpgNameView.setText("");
                        });
                    }
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Clears the static LiveTVActivity.channelSwitched flag, so the catch-up panel that
     * startInitialPlayback opens for it appears once. With a channel playing, it hides the channel
     * panel and info card, titles the catch-up panel with the channel name and POSTs to the
     * server's player_api.php. The form body comes from catchUpCallback.getRequestBody. Without a
     * playing channel only the flag is cleared.
     */
    public void showCatchupForCurrentChannel() {
        LiveTVActivity.channelSwitched = false;
            if (liveActivity.currentPlayingChannel != null) {
            catchUpLayout.setVisibility(View.VISIBLE);
            channelPanelLayout.setVisibility(View.GONE);
            channelInfoLayout.setVisibility(View.GONE);
            BaseModel  live = liveActivity.currentPlayingChannel;
            catchUpChannelNameView.setText((LiveTVActivity247.isEpgChannel(live) ? ((LiveChannel247WithEpgModel) live).getLiveTVModel() : (LiveChannelModel247) live).getName());
            String replaceUrl = "/player_api.php";
            String url = liveActivity.connectionInfo.getDomain_url() + replaceUrl;
            UtilMethods.logDebug("catch121_url", String.valueOf(url));
            // Kept in a field because catchUpCallback.onError reuses it to build the GET fallback
            // URL.
            catchUpUrl = url;
            new JsonRequestTask(liveActivity, JsonRequestTask.POST, catchUpUrl, null, catchUpCallback).execute();
        }
    }
    public String catchUpUrl = "";
    public Handler autoPlayHandler = new Handler(Looper.getMainLooper());
    /**
     * Plays the row at currentChannelIndex unless it is already the playing channel's index. The
     * call goes through requestChannelPlayback, so locked channels still ask for the PIN.
     */
    public Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (channelList != null && liveActivity.findChannelIndex(channelList) != currentChannelIndex && !channelList.isEmpty()) {
                BaseModel baseModel = channelList.get(currentChannelIndex);
                LiveChannelModel247 liveModel = LiveTVActivity247.isEpgChannel(baseModel) ? ((LiveChannel247WithEpgModel) baseModel).getLiveTVModel() : (LiveChannelModel247) baseModel;
                requestChannelPlayback(channelList, liveModel, currentChannelIndex, AppConstants.PLAYER_INTERNAL);
            }
        }
    };
    /**
     * Debounce for zapping with up/down: each press restarts a 2-second wait. Pressing down three
     * times within one second plays only the third channel, two seconds after the last press.
     */
    public final void scheduleCatchupAutoPlay() {
        autoPlayHandler.removeCallbacks(autoPlayRunnable);
        autoPlayHandler.postDelayed(autoPlayRunnable, 2000);
    }

    /**
     * Builds a timeshift URL from the show and the connection credentials and opens
     * VideoPlayerActivity with it. Nothing happens for a null show, for -1 timestamps, without a
     * connection, or when the URL lacks "http". The duration is whole minutes by integer division:
     * start 1000 and stop 6400 give 5400 / 60 = 90.
     */
    private void playCatchup(CatchupShowModel shows) {
        if (shows != null) {
            // As in the EPG path, both timestamps must parse as longs or parseLong throws.
            long start_timestamp = Long.parseLong(shows.getStart_timestamp());
            long stop_timestamp = Long.parseLong(shows.getStop_timestamp());

            if (start_timestamp != -1 && stop_timestamp != -1) {
                long durationInMinutes = (stop_timestamp - start_timestamp) / 60;
                // The show's start string must match "yyyy-MM-dd HH:mm:ss"; it is rewritten to the
                // "yyyy-MM-dd:HH-mm" form used in the start parameter.
                String getStartTime = UtilMethods.convertDateFormat(shows.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                UtilMethods.logDebug("catchplay12_duration", String.valueOf(durationInMinutes));
                UtilMethods.logDebug("catchplay12_startTime", String.valueOf(getStartTime));
                if (liveActivity.connectionInfo != null) {
                    String moviePath = "/streaming/timeshift.php?username=" + liveActivity.connectionInfo.getUsername() + "&password=" + liveActivity.connectionInfo.getPassword() + "&stream=" + shows.getStream_id() + "&start=" + getStartTime + "&duration=" + durationInMinutes;
                    String url = liveActivity.connectionInfo.getDomain_url() + moviePath;
                    // Keep the password out of the log
                    String maskedUrl = url.replace("&password=" + liveActivity.connectionInfo.getPassword(), "&password=****");
                    UtilMethods.logDebug("catchplay12_url", String.valueOf(maskedUrl));
                    if (url.contains("http") || url.contains("https")) {
                        PlayerModel player_model = new PlayerModel();
                        player_model.setMedia_name(shows.getProgramTitle());
                        player_model.setMedia_url(url);
                        // The current player type is passed so the catch-up stream plays in the
                        // same engine as live TV.
                        player_model.setWhat(liveActivity.currentPlayerType);
                        Intent intent = new Intent(liveActivity, VideoPlayerActivity.class);
                        intent.putExtra("player_model", player_model);
                        intent.putExtra("whatfrom", "catchup");
                        Bundle bundle = new Bundle();
                        ConnectionInfoModel connectionInfoModel = liveActivity.connectionInfo;
                        Gson gson = new Gson();
                        // The connection goes as a Gson JSON string in a nested bundle under
                        // "connectionInfoModel1", so the receiving activity must parse it back
                        // from JSON.
                        String jsonString = gson.toJson(connectionInfoModel);
                        bundle.putString("connectionInfoModel1", jsonString);
                        intent.putExtra("bundledata", bundle);
                        intent.putExtra("Stream_ids", shows.getStream_id());
                        liveActivity.startActivity(intent);
                    }
                }
            }
        }
    }
    /**
     * Request lifecycle for the catch-up list: onStart shows the spinner, onResponse parses the
     * listings into catchupShows, onSuccess shows them, and onError may retry once as a GET.
     */
    public ApiCallback catchUpCallback = new ApiCallback() {
        // Assigned only in onResponse; it is null if onSuccess runs before any response was
        // parsed, and showCatchupShows then shows its empty state.
        public ArrayList<CatchupShowModel> catchupShows;

        @Override
        public void onSuccess() {
            catchUpProgressBar.setVisibility(View.GONE);
            catchUpNoChannelView.setVisibility(View.GONE);
            showCatchupShows(catchupShows);
            // Setting focusedView to catchUpLayout means hideControlsRunnable leaves the panel
            // open.
            focusedView = catchUpLayout;
        }

        @Override
        public void onStream(@Nullable InputStream streamResponse) {

        }

        @Override
        public void onStart() {
            catchUpProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String errorMessage, int id) {
            catchUpProgressBar.setVisibility(View.GONE);
            // For error ids 5 and 0, the get_simple_data_table request is repeated once with its
            // parameters in the query string. catchupRequestPending is static, so it holds across
            // fragment instances and blocks further fallbacks until onResponse, or the fallback's
            // own failure below, clears it.
            if ((id == 5 || id == 0) && !catchupRequestPending) {
                // The fallback needs the URL stored by showCatchupForCurrentChannel; without it
                // the code drops to the empty-state handling below.
                if (catchUpUrl != null && !catchUpUrl.equalsIgnoreCase("")) {
                    catchupRequestPending = true;
                    HashMap<String, String> jsonMap = new LinkedHashMap<String, String>();
                    jsonMap.put("username", liveActivity.connectionInfo.getUsername());
                    jsonMap.put("password", liveActivity.connectionInfo.getPassword());
                    jsonMap.put("action", "get_simple_data_table");
                    BaseModel baseModel = liveActivity.currentPlayingChannel;
                    // currentPlayingChannel must be set here, because its stream id becomes a
                    // query parameter.
                    LiveChannelModel247 liveModel = LiveTVActivity247.isEpgChannel(baseModel) ? ((LiveChannel247WithEpgModel) baseModel).getLiveTVModel() : (LiveChannelModel247) baseModel;
                    jsonMap.put("stream_id", liveModel.getStream_id());

                    String completeUrl = UtilMethods.buildUrl(catchUpUrl, jsonMap);
                    new JsonRequestTask(liveActivity, JsonRequestTask.GET, completeUrl, null, catchUpCallback).execute();
                    return;
                }
            }
            // Reached for other error ids, when no catch-up URL is set, or when a fallback is
            // already pending, which has then failed. The panel then shows its empty-state view
            // and keeps focus.
            catchupRequestPending = false;
            catchUpProgressBar.setVisibility(View.GONE);
            catchUpNoChannelView.setVisibility(View.VISIBLE);
            focusedView = catchUpLayout;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Form fields of the first POST. They repeat the parameters the GET fallback puts in the
        // query string, and the stream id comes from the channel playing at the moment the body is
        // built.
        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.ApiRequestBuilder().setEndpoint(ApiRequests.PLAYER_API)
                    .addParam("username", liveActivity.connectionInfo.getUsername())
                    .addParam("password", liveActivity.connectionInfo.getPassword())
                    .addParam("action", "get_simple_data_table")
                    .addParam("stream_id", LiveTVActivity247.isEpgChannel(liveActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveActivity.currentPlayingChannel).getLiveTVModel().getStream_id() : ((LiveChannelModel247) liveActivity.currentPlayingChannel).getStream_id())
                    .build();
        }

        @Override
        public void onResponse(String response) {
            catchupShows = new ArrayList<>();
            try {
                catchupRequestPending = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("epg_listings")) {
                    JSONArray epgListings = jsonObject.getJSONArray("epg_listings");

                    for (int i = 0; i < epgListings.length(); i++) {
                        JSONObject show = epgListings.getJSONObject(i);
                        if (show.has("has_archive") && (show.get("has_archive") instanceof Integer) && show.getInt("has_archive") == 1) {
                            CatchupShowModel catchupModel = new CatchupShowModel();
                            BaseModel baseModel = liveActivity.currentPlayingChannel;
                            LiveChannelModel247 liveModel = LiveTVActivity247.isEpgChannel(baseModel) ? ((LiveChannel247WithEpgModel) baseModel).getLiveTVModel() : (LiveChannelModel247) baseModel;

                            // The stream id comes from the playing channel, not from the listing,
                            // because playCatchup needs the channel's own id in the timeshift URL.
                            catchupModel.setStream_id(liveModel.getStream_id());
                            if (show.has("id")) {
                                catchupModel.setId(show.getString("id"));
                            }
                            if (show.has("epg_id")) {
                                catchupModel.setEpg_id(show.getString("epg_id"));
                            }
                            if (show.has("title")) {
                                // Titles and descriptions arrive Base64-encoded and are decoded as
                                // UTF-8. A malformed value makes Base64.decode throw
                                // IllegalArgumentException, which this catch does not list.
                                byte[] data = Base64.decode(show.getString("title"), Base64.DEFAULT);
                                String s = new String(data, "UTF-8");
                                catchupModel.setProgramTitle(s);
                            }
                            if (show.has("lang")) {
                                catchupModel.setLang(show.getString("lang"));
                            }
                            if (show.has("description")) {
                                byte[] data = Base64.decode(show.getString("description"), Base64.DEFAULT);
                                String s = new String(data, "UTF-8");
                                catchupModel.setDescription(s);
                            }
                            if (show.has("channel_id")) {
                                catchupModel.setChannel_id(show.getString("channel_id"));
                            }
                            if (show.has("now_playing")) {
                                catchupModel.setNow_playing(show.getInt("now_playing"));
                            }
                            if (show.has("has_archive")) {
                                catchupModel.setHas_archive(show.getInt("has_archive"));
                            }
                            if (show.has("end")) {
                                catchupModel.setEnd(show.getString("end"));
                            }
                            if (show.has("start")) {
                                catchupModel.setStart(show.getString("start"));
                            }
                            if (show.has("stop_timestamp")) {
                                catchupModel.setStop_timestamp(show.getString("stop_timestamp"));
                            }
                            if (show.has("start_timestamp")) {
                                String startTimestamp = show.getString("start_timestamp");
                                catchupModel.setStart_timestamp(startTimestamp);
                                // start_timestamp is in seconds and is multiplied by 1000L before
                                // formatting. A listing without start_timestamp is never added.
                                long catchup_start_time = Long.parseLong(startTimestamp) * 1000L;
                                String catchup_date_string = UtilMethods.formatDateFromMillis(catchup_start_time);
                                UtilMethods.logDebug("catch121_date_string", String.valueOf(catchup_date_string));
                                long currentTime = System.currentTimeMillis();
                                String currentFormattedTime = UtilMethods.formatDateFromMillis(currentTime);
                                // A show is kept only when its formatted start string equals the
                                // formatted current time, both from
                                // UtilMethods.formatDateFromMillis. The granularity of the filter
                                // is whatever that formatter outputs.
                                if (catchup_date_string != null && catchup_date_string.equals(currentFormattedTime)) {
                                    catchupShows.add(catchupModel);
                                }
                            }
                        }
                    }
                    // Reverses the kept shows, so if the server lists them oldest first, the panel
                    // shows the newest at the top.
                    Collections.reverse(catchupShows);
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * First-load variant of loadChannelsForGroup. It reads only the host's groupedChannels cache;
     * when the group is not cached, channelList keeps its previous contents. onPostExecute starts
     * the first channel if nothing is playing yet and then rebuilds the grid.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannelsForGroup(String group) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The spinner shows and the empty text hides before the work starts; onPostExecute
                // hides the spinner again.
                channelProgressBar.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                channelProgressBar.setVisibility(View.GONE);
                // Auto-starts playback only when the host has no current channel, so reopening the
                // fragment mid-playback does not switch channels.
                if (channelList != null && channelList.size() > 0 &&  liveActivity.currentPlayingChannel == null) {
                    liveActivity.currentPlayingChannel = channelList.get(0);
                    liveActivity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(liveActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveActivity.currentPlayingChannel);
                }
                setupChannelList(channelList);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (connectionInfo != null) {
                    if (liveActivity.groupedChannels != null && liveActivity.groupedChannels.containsKey(group)) {
                        channelList = liveActivity.groupedChannels.get(group);
                    }
                }
                return null;
            }
        }.execute();
    }
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForGroup(String group) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                channelProgressBar.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                channelProgressBar.setVisibility(View.GONE);
                if (channelList != null && channelList.size() > 0 &&  liveActivity.currentPlayingChannel == null) {
                    liveActivity.currentPlayingChannel = channelList.get(0);
                    liveActivity.scheduleChannelPlay(LiveTVActivity247.isEpgChannel(liveActivity.currentPlayingChannel) ? ((LiveChannel247WithEpgModel) liveActivity.currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) liveActivity.currentPlayingChannel);
                }
                setupChannelList(channelList);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (connectionInfo != null) {
                    // If groupedChannels exist and contain the group, use it
                    if (liveActivity.groupedChannels != null && liveActivity.groupedChannels.containsKey(group)) {
                        channelList = liveActivity.groupedChannels.get(group);
                    } else {
                        // Parental setting, EPG setting and network availability pick one of eight
                        // repository queries. Each branch fills a new list, so results replace the
                        // old ones and the list on screen (or a cached group) is left as it is.
                        if (!MyApplication.getInstance().getPrefManager().isParentalEnabled()) {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247WithEpg(connectionInfo.getUid(), group));
                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247ByGroup(connectionInfo.getUid(), group));
                                }
                            }else {
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247WithEpgParental(connectionInfo.getUid(), group,false));
                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247ByGroupParental(connectionInfo.getUid(), group,false));
                                }
                            }
                        } else {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247WithEpgAll(connectionInfo.getUid(), group));
                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247WithEpgDefault(connectionInfo.getUid(), group));
                                }
                            } else {
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247WithEpgSorted(connectionInfo.getUid(), group,false));
                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveActivity).getLive247ByGroupSorted(connectionInfo.getUid(), group,false));
                                }
                            }
                        }
                    }
                }
                return null;
            }
        }.execute();
    }
    /**
     * Closes the focused overlay after the idle delay. The catch-up panel is never auto-closed.
     * Closing the channel panel also closes the info card, and any popup the channel adapter shows
     * is dismissed. focusedView is left as it is, so a second run targets the same view.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if(focusedView == catchUpLayout) return;
            if (focusedView != null) {
                focusedView.setVisibility(View.GONE);
            }
            if (focusedView != null &&  channelPanelLayout == focusedView) {
                channelInfoLayout.setVisibility(View.GONE);
            }
            if (channelAdapter != null) {
                channelAdapter.dismissPopup();
            }
        }
    };



    /**
     * Restarts the 15-second countdown; every key or click handler that shows an overlay calls
     * this so controls stay up while the user is active.
     */
    private void resetHideTimer() {
        hideControlsHandler.removeCallbacks(hideControlsRunnable);
        hideControlsHandler.postDelayed(hideControlsRunnable, 15000);
    }
    /**
     * Builds a new adapter each call. It also sets the column mode (leanback single column on TV,
     * a one-column GridLayoutManager elsewhere) and puts the cursor on the playing channel. Moving
     * the cursor refreshes the info card and the hide timer. An empty or null list hides the grid
     * and focuses noChannelText, and handleLeftNavigation and handleRightNavigation accept that
     * view's id, so the category arrows still work with no channels.
     */
    private void setupChannelList(List<BaseModel> channels) {
        // Held in a one-element array so the anonymous listener can swap which channel name has
        // marquee selection.
        final View[] lastFocusedChild = {null};
        if (channels != null && channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);
            // On first load the header shows the radio channels string instead of the group name.
            categoryNameView.setText(!liveActivity.isFirstLoad ? liveActivity.selectedGroupName : liveActivity.getResources().getString(R.string.radiochannels));

            channelAdapter = new LiveChannelAdapter(liveActivity, channels, liveActivity.currentPlayingChannel, true, new LiveChannelAdapter.ChannelActionListener() {
                @Override
                public void onChannelClick(RecyclerView.ViewHolder holder,LiveChannelModel247 channel, int position) {
                    // A plain click always uses the internal player; onChannelAction passes the
                    // req_name the adapter supplies, which may send the stream to an external app.
                    requestChannelPlayback(channels, channel, position, AppConstants.PLAYER_INTERNAL);
                }

                @Override
                public void onChannelAction(RecyclerView.ViewHolder holder,LiveChannelModel247 channel, int position, String req_name, boolean isfas247) {
                    requestChannelPlayback(channels, channel, position, req_name);
                }

                @Override
                public void onItemChanged(int position) {

                }

            },connectionInfo);
            if (CommonMethods.isTelevision(liveActivity)) {
                channelGrid.setNumColumns(1);
                // setLoop(false) stops the leanback grid wrapping at the ends; wrap-around happens
                // only in navigateUp and navigateDown.
                channelGrid.setLoop(false);

            }else
            {
                channelGrid.setLayoutManager(new GridLayoutManager(liveActivity, 1));
            }
            channelGrid.setPreserveFocusAfterLayout(true);
            channelAdapter.setGroupName(categoryNameView != null ? categoryNameView.getText().toString() : null);
            channelGrid.setAdapter(channelAdapter);

            // Puts the cursor on the playing channel. When that channel is not in this list (-1),
            // currentChannelIndex goes back to the first row.
            int currentChannelPos = liveActivity.findChannelIndex(channels);
            if (currentChannelPos != -1) {
                channelGrid.setSelectedPosition(currentChannelPos);
                channelGrid.scrollToPosition(currentChannelPos);
                currentChannelIndex = currentChannelPos;
            } else {
                currentChannelIndex = 0;
            }
            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {

                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    try {
                        if (lastFocusedChild[0] != null) {
                            lastFocusedChild[0].setSelected(false);  // update selection
                        }
                        lastFocusedChild[0] = ((LiveChannelAdapter.ChannelViewHolder) child).channelName;
                        lastFocusedChild[0].setSelected(true); // resume scrolling
                        // position -1 means nothing is selected, so the info card is left
                        // unchanged.
                        if (position != -1 && !channels.isEmpty()) {
                            selectedChannelIndex = position;
                            updateChannelInfo(channels.get(selectedChannelIndex));
                        }
                        resetHideTimer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            channelGrid.requestFocus();
            // Can be -1 when the playing channel is not in this list, which keeps the toolbar
            // buttons inactive until a row is selected.
            selectedChannelIndex = currentChannelPos;
            // The card shows the playing channel, not the list row, so it is right even when that
            // channel belongs to another group.
            updateChannelInfo(liveActivity.currentPlayingChannel);
        } else {
            channelGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            noChannelText.requestFocus();
        }
    }
    /**
     * Looks up every view once and wires the listeners. The side spacers come from the VLC player
     * library's resources, not this app's R. The track options button exists only when the host
     * uses ExoPlayer.
     */
    private void bindViews(View view) {
        channelPanelLayout = view.findViewById(R.id.ll_channel);
        channelInfoLayout = view.findViewById(R.id.rl_info);

        p2pUploadView = view.findViewById(R.id.textp2pupload);
        p2pDownloadView = view.findViewById(R.id.textp2pdownload);
        p2pInfoView = view.findViewById(R.id.textp2pinfo);
        p2pPeersView = view.findViewById(R.id.textp2ppeers);

        channelTopLayout = view.findViewById(R.id.rl_channel_top);
        categoryNameView = view.findViewById(R.id.text_channel_category_name);
        leftCategoryArrow = view.findViewById(R.id.iv_left_category);
        rightCategoryArrow = view.findViewById(R.id.iv_right_category);
        favoriteButton = view.findViewById(R.id.iv_full_fav);
        lockButton = view.findViewById(R.id.iv_full_lock);
        aspectButton = view.findViewById(R.id.iv_full_aspect);
        reportButton = view.findViewById(R.id.iv_full_report);
        recordingButton = view.findViewById(R.id.iv_full_recording);
        switchPlayerButton = view.findViewById(R.id.iv_switch_player);

        spaceRight = view.findViewById(com.fof.android.vlcplayer.R.id.space_right);
        spaceLeft = view.findViewById(com.fof.android.vlcplayer.R.id.space_left);

        channelGrid = view.findViewById(R.id.recycler_channels);

        channelProgressBar = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        dateView = view.findViewById(R.id.live_date);
        clockView = view.findViewById(R.id.live_clock);
        channelNameView = view.findViewById(R.id.live_classic_channel_name);
        // p2p indicator
        p2pIndicator = view.findViewById(R.id.p2pindicator);
        p2pView = view.findViewById(R.id.view_p2p);
        downloadSpeedView = view.findViewById(R.id.text_downloadspeed);


        channelNumberView = view.findViewById(R.id.live_full_channel_no);
        channelLogoView = view.findViewById(R.id.live_full_channel_logo);
        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        currentEpgTimeView = view.findViewById(R.id.live_classic_current_epg_time);
        currentEpgNameView = view.findViewById(R.id.live_classic_current_epg_name);
        epgDescriptionView = view.findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = view.findViewById(R.id.live_classic_epg_progress);

        playerView = view.findViewById(R.id.player_view);
        nextEpgTimeView = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameView = view.findViewById(R.id.live_classic_next_epg_name);
        secNextEpgTimeView = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secNextEpgNameView = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgView = view.findViewById(R.id.live_classic_no_epg);
        openChannelListButton = view.findViewById(R.id.open_channel_list);


        channelByNumberLayout = view.findViewById(R.id.rl_channel_by_number);
        channelByNumberText = view.findViewById(R.id.tv_channel_by_number);
        channelByNumberView = view.findViewById(R.id.view_channel_by_number);
        channelNotFoundView = view.findViewById(R.id.text_channel_by_number_not_found);

        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        catchUpChannelTopLayout = view.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelNameView = view.findViewById(R.id.text_catch_up_channel_name);
        catchUpGrid = view.findViewById(R.id.recycler_catch_up_channels);
        catchUpProgressBar = view.findViewById(R.id.catch_up_channel_progressBar);
        catchUpNoChannelView = view.findViewById(R.id.live_catch_up_no_channel);

        // Exo options button
        exoOptionsButton = view.findViewById(R.id.iv_full_exo_options);
        if (liveActivity.isExoPlayer()) {
            exoOptionsButton.setVisibility(View.VISIBLE);
            exoOptionsButton.setOnClickListener(this::onExoOptionsClick);
        } else {
            exoOptionsButton.setVisibility(View.GONE);
        }

        leftCategoryArrow.setOnClickListener(this);
        rightCategoryArrow.setOnClickListener(this);
        playerView.setOnClickListener(this);
        // Gesture controller
        new TouchController(new BrightnessVolumeController(liveActivity) {
            @Override
            public void onSingleTap() {
                onClick(playerView);
            }
        }, playerView, playerView, null, Collections.emptyList(), liveActivity.getZoomHelper());
        openChannelListButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        aspectButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        switchPlayerButton.setOnClickListener(this);
    }
    /**
     * Loads the host's selected group and, if the static LiveTVActivity.channelSwitched flag is
     * set, opens the catch-up panel at once. It then creates and loads the speed monitor, whose
     * listener onResume attaches.
     */
    private void startInitialPlayback() {
        selectChannelGroup(liveActivity.selectedGroupName);
        if(LiveTVActivity.channelSwitched){
            showCatchupForCurrentChannel();
        }
        speedMonitor = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        speedMonitor.load();
    }

    private void bindP2pStats(){
        try {
            // data[0] must be a String for the two speed callbacks, or the cast throws. For peers
            // it must be an integer type, since %d throws IllegalFormatConversionException for
            // other types. The try covers only the registration; the callbacks run later, outside
            // it.
            liveActivity.setStatsListener(new LiveTVActivity247.P2pStatsListener() {
                @Override
                public void updateDownloadSpeed(Object... data) {
                    p2pInfoView.setText("  P2P:");
                    p2pDownloadView.setText(" \u2193 " + (String) data[0]);
                }

                @Override
                public void updateUploadSpeed(Object... data) {
                    p2pInfoView.setText("  P2P:");
                    p2pUploadView.setText(" \u2191 " + (String) data[0]);
                }

                @Override
                public void updatePeerCount(Object... data) {
                    String peerretValue = String.format("Peers: %d", data[0]);
                    p2pPeersView.setText(peerretValue);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs when the PIN dialog is cancelled. moveToNextChannel and moveToPreviousChannel set
     * selectedGroupName before asking for the PIN, and this restores it to currentGroupName, the
     * last group selectChannelGroup accepted, without reloading. With no such group, the first
     * category that is neither parental nor archive is selected and loaded; a null category list
     * does nothing.
     */
    private void selectInitialGroup() {
        if (currentGroupName != null) {
            liveActivity.selectedGroupName = currentGroupName;
        }else {
            // Pick first non-parental, non-archive group by default
            List<LiveChannelModel247> groupList = liveActivity.categories;
            if (groupList == null) return;
            for (LiveChannelModel247 group : groupList) {
                if (!group.isParental_control() &&  !group.isArchive()) {
                    liveActivity.selectedGroupName = group.getCategory_name();
                    selectChannelGroup(group.getCategory_name());
                    break;
                }
            }
        }
    }
    /**
     * A null name only logs. Otherwise it records the group, shows the info card with a fresh hide
     * timer and starts the matching loader. On first load the arrows are hidden and only the
     * cached group is used.
     */
    private void selectChannelGroup(String group_name) {
        if(group_name!=null){
            currentGroupName = group_name;
        }
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(group_name));
        if (group_name != null) {
            // The side spacers appear only when the channel panel is not visible.
            applySideSpacesVisible(channelPanelLayout.getVisibility() != View.VISIBLE);
            channelInfoLayout.setVisibility(View.VISIBLE);
            focusedView = channelInfoLayout;
            resetHideTimer();
            if(liveActivity.isFirstLoad) {
                categoryNameView.setText(liveActivity.getResources().getString(R.string.radiochannels));
                leftCategoryArrow.setVisibility(View.INVISIBLE);
                rightCategoryArrow.setVisibility(View.INVISIBLE);
                loadRadioChannelsForGroup(group_name);
            }else {
                categoryNameView.setText(group_name);
                loadChannelsForGroup(group_name);
            }
        }
    }

    /**
     * Handles only ACTION_DOWN and returns true when the key was consumed. Digits go to number
     * entry, centre/enter to handleCenterClick and the D-pad to the navigation methods; any other
     * key, or the same keys on key-up, returns false.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        UtilMethods.logDebug("channel_by_num", String.valueOf(keyCode));
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {

                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    return handleChannelNumberKey(keyCode);

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    return handleCenterClick();

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return navigateDown();
                case KeyEvent.KEYCODE_DPAD_UP:
                    return navigateUp();
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    return handleLeftNavigation();
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return handleRightNavigation();
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * With all three overlays closed, it rebuilds the grid if there are channels and opens the
     * channel panel. With the info card open and the cursor on a channel other than the playing
     * one, it plays the cursor's channel at once instead of waiting for autoPlayRunnable. In every
     * other case it returns false.
     */
    private boolean handleCenterClick() {
        UtilMethods.logDebug("center123_", "onCenterClick");
        UtilMethods.logDebug("center123_ll_channel", String.valueOf(channelPanelLayout.getVisibility()));
        UtilMethods.logDebug("center123_rl_info", String.valueOf(channelInfoLayout.getVisibility()));
        boolean channelpanelVisiblity = channelPanelLayout.getVisibility() == View.GONE;
        boolean channelInfoVisiblity = channelInfoLayout.getVisibility() == View.GONE;
        boolean catchupVisibility = catchUpLayout.getVisibility() == View.GONE;
        if (channelpanelVisiblity && channelInfoVisiblity && catchupVisibility) {
            UtilMethods.logDebug("center123_", "iffff");
            if(channelList!=null && !channelList.isEmpty()){
                setupChannelList(channelList);
            }
            channelPanelLayout.setVisibility(View.VISIBLE);
            focusedView = channelPanelLayout;
            resetHideTimer();
            return true; // consume event
        } else if (channelInfoLayout.getVisibility() == View.VISIBLE) {
            UtilMethods.logDebug("center123_", "elseeeiffff");
            if (channelList != null) {
                int channelIndex = liveActivity.findChannelIndex(channelList);
                if (channelIndex != currentChannelIndex &&  !channelList.isEmpty()) {
                    BaseModel baseModel = channelList.get(currentChannelIndex);
                    LiveChannelModel247 liveModel = LiveTVActivity247.isEpgChannel(baseModel) ? ((LiveChannel247WithEpgModel) baseModel).getLiveTVModel() : (LiveChannelModel247) baseModel;
                    requestChannelPlayback(channelList, liveModel, currentChannelIndex, AppConstants.PLAYER_INTERNAL);
                    return true;
                }
            }
        }
        return false; // allow system to handle further
    }

    /**
     * The first digit of an entry closes the other overlays, opens the number box and schedules a
     * single lookup three seconds later. Every digit, the first included, is appended to the shown
     * text. Example: pressing 1, 2 and 5 within three seconds looks up channel 125 and then clears
     * the input, so the next digit starts a new entry.
     */
    private boolean handleChannelNumberKey(int keyCode) {
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(channelNumberInput)));
        // An entry is new when the box is hidden or no digits are pending; both cases schedule a
        // lookup.
        if ((channelByNumberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(channelNumberInput))) {
            hideChannelInfo();
            hideChannelPanel();
            catchUpLayout.setVisibility(View.GONE);
            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelByNumberView.setVisibility(View.GONE);
            channelNotFoundView.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilMethods.logDebug("channel_no123_mHandler", String.valueOf(numberInputHandler));
                    // Reads the box text rather than channelNumberInput, so the lookup uses every
                    // digit shown when the timer fires.
                    loadChannelByNumber(Long.parseLong(channelByNumberText.getText().toString()));
                    channelNumberInput = "";
                }
            }, NUMBER_INPUT_DELAY);
        }

        // Only digit keys reach this method through handleKeyEvent, so number is always set to 0–9
        // there; -1 would only remain for another key code, which then adds nothing.
        int number = -1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                number = 0;
                break;
            case KeyEvent.KEYCODE_1:
                number = 1;
                break;
            case KeyEvent.KEYCODE_2:
                number = 2;
                break;
            case KeyEvent.KEYCODE_3:
                number = 3;
                break;
            case KeyEvent.KEYCODE_4:
                number = 4;
                break;
            case KeyEvent.KEYCODE_5:
                number = 5;
                break;
            case KeyEvent.KEYCODE_6:
                number = 6;
                break;
            case KeyEvent.KEYCODE_7:
                number = 7;
                break;
            case KeyEvent.KEYCODE_8:
                number = 8;
                break;
            case KeyEvent.KEYCODE_9:
                number = 9;
                break;
        }
        UtilMethods.logDebug("channel_no123_number", String.valueOf(number));
        UtilMethods.logDebug("channel_no123_number_text", String.valueOf(channelNumberInput));
        if (number != -1) {
            channelNumberInput += String.valueOf(number);
            UtilMethods.logDebug("channel_no123_number_text_1111", String.valueOf(channelNumberInput));
            channelByNumberText.setText(channelNumberInput);
        }
        return true;
    }

    /**
     * Looks the number up across all groups of the connection on a background thread. A match
     * becomes currentPlayingChannel, fills the info card and loads its category into the grid.
     * selectedChannelIndex is set to -1 until the grid selects a row. No match shows the not-found
     * message for two seconds and then closes the box.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelByNumber(long number) {
        new BackgroundTask<Void, Void>() {
            LiveChannel247WithEpgModel liveTVModel;
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                UtilMethods.logDebug("channel_no123_", String.valueOf(liveTVModel));
                if (liveTVModel != null) {
                    channelByNumberLayout.setVisibility(View.GONE);
                    liveActivity.currentPlayingChannel = liveTVModel;
                    selectedChannelIndex = -1;
                    updateChannelInfo(liveTVModel);
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    applySideSpacesVisible(true);
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                    liveActivity.selectedGroupName = liveTVModel.getLiveTVModel().getCategory_name();
                    // Sets currentPlayingChannel before loading the group, so the loader's
                    // onPostExecute sees a current channel and does not start the group's first
                    // channel.
                    loadChannelsForGroup(liveActivity.selectedGroupName);
                } else {
                    channelByNumberView.setVisibility(View.VISIBLE);
                    channelNotFoundView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.logDebug("channel_no123_", String.valueOf(liveTVModel));
                            channelByNumberLayout.setVisibility(View.GONE);
                        }
                    }, 2000);
                }

            }

            @Override
            public Void doInBackground(Void... voids) {
                liveTVModel = ContentRepository.init(liveActivity).getLive247WithEpgByChannel(connectionInfo.getUid(), number);
                return null;
            }
        }.execute();
    }


    /**
     * Dispatches by view id. Arrows change category, the list button toggles the panel, and the
     * player surface closes the catch-up panel or toggles the info card. The remaining ids switch
     * the player engine or act on the selected row. After most actions the info card is shown
     * again and the hide timer restarted, so the user sees the result.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View view) {
        int id  = view.getId();
        if (id == R.id.iv_left_category) {
            moveToPreviousChannel();
            resetHideTimer();
        } else if (id == R.id.iv_right_category) {
            moveToNextChannel();
            resetHideTimer();
        } else if (id == R.id.open_channel_list) {
            toggleChannelList();
        } else if (id == R.id.player_view) {
            // Closing catch-up cancels the hide timer and clears focusedView, since no overlay is
            // left to time out.
            if(catchUpLayout.getVisibility() == View.VISIBLE){
                catchUpLayout.setVisibility(View.GONE);
                focusedView = null;
                hideControlsHandler.removeCallbacks(hideControlsRunnable);
            } else if (channelPanelLayout.getVisibility() == View.GONE) {
                if(channelInfoLayout.getVisibility() == View.GONE) {
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    applySideSpacesVisible(!(channelPanelLayout.getVisibility() == View.VISIBLE));
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                    if(channelList != null){
                        try {
                            new StringBuilder().append("onClick: local_currentSelectedChannel :").append(currentChannelIndex);
                            new StringBuilder().append("onClick: current_channelList :").append(channelList.size());
                            selectedChannelIndex = currentChannelIndex;
                            updateChannelInfo(channelList.get(selectedChannelIndex));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    channelInfoLayout.setVisibility(View.GONE);
                    focusedView = null;
                }
            }
        } else if (id == R.id.iv_switch_player) {
            // Relaunches LiveTVActivity247 with the current state in extras and finishes this host
            // without a transition. isSwitchToVlc carries isExoPlayer(), so each switch flips the
            // engine: Exo goes to VLC and any other engine goes back.
            Intent intent = new Intent(liveActivity, LiveTVActivity247.class);
            intent.putExtra("isSwitchPlayer", true);
            intent.putExtra("isFromSearch", liveActivity.isFromSearch);
            intent.putExtra("isFromEpg", liveActivity.isFromEpg);
            intent.putExtra("isSwitchToVlc", liveActivity.isExoPlayer());
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", liveActivity.selectedGroupName);
            intent.putExtra("currentPlayingChannel", liveActivity.currentPlayingChannel);
            intent.putExtra("media_type", "live_fullscreen");
            liveActivity.startActivity(intent);
            liveActivity.finish();
            liveActivity.overridePendingTransition(0, 0);
        } else if (id == R.id.iv_full_fav) {
            try {
                if (channelList != null && selectedChannelIndex != -1) {
                    // Unwraps the selected row to the inner model; the favourite flag is flipped
                    // on that object, and the wrapper holds it too.
                    LiveChannelModel247 liveModelck247 = LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex)) ? ((LiveChannel247WithEpgModel)channelList.get(selectedChannelIndex)).getLiveTVModel() : (LiveChannelModel247)channelList.get(selectedChannelIndex);
                    if (!liveModelck247.isFavourite()) {
                        CommonMethods.setFavourite247("add",liveModelck247 , liveActivity);
                        // Update UI
                        liveModelck247.setFavourite(true);
                        if(LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))){
                            LiveChannel247WithEpgModel baseModel =  ((LiveChannel247WithEpgModel)channelList.get(selectedChannelIndex));
                            // Writes the same object back into the list, so the list and the card
                            // both see the new flag.
                            channelList.set(selectedChannelIndex, baseModel);
                            updateChannelInfo(baseModel);
                        }else {
                            channelList.set(selectedChannelIndex, liveModelck247);
                            updateChannelInfo(liveModelck247);
                        }
                        // FavoriteEvent and FavouriteChangedEvent go out through the default
                        // EventBus after each toggle, so subscribers elsewhere can refresh their
                        // lists.
                        EventBus.getDefault().post(new FavoriteEvent(true,0,liveModelck247));
                    } else {
                        CommonMethods.setFavourite247("remove", liveModelck247, liveActivity);
                        // Update UI
                        liveModelck247.setFavourite(false);
                        if(LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))){
                            LiveChannel247WithEpgModel baseModel =  ((LiveChannel247WithEpgModel)channelList.get(selectedChannelIndex));
                            channelList.set(selectedChannelIndex, baseModel);
                            updateChannelInfo(baseModel);
                        }else {
                            channelList.set(selectedChannelIndex, liveModelck247);
                            updateChannelInfo(liveModelck247);
                        }

                        EventBus.getDefault().post(new FavoriteEvent(true,0,liveModelck247));
                    }
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    applySideSpacesVisible(!(channelPanelLayout.getVisibility() == View.VISIBLE));
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                    EventBus.getDefault().post(new FavouriteChangedEvent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.iv_full_lock) {
            // While the app-wide parental lock is on, the button only opens the unlock flow and
            // changes nothing.
            if (ParentalLock.isEnabled()) {
                LoginNavigator.openUnlockMethod(requireActivity(), false);
                return;
            }
            try {
                if (channelList != null && selectedChannelIndex != -1) {
                    // Without a ConnectionUidDao instance, the button opens settings with the
                    // live-lock request instead of toggling.
                    if (ConnectionUidDao.getInstance() == null) {
                        Intent intent = new Intent(liveActivity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", AppConstants.REQ_NAME_LIVE_LOCK);
                        intent.putExtra("req_tag", 3);
                        startActivity(intent);
                    } else {
                        LiveChannelModel247 channel = LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex)) ? ((LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex)).getLiveTVModel() : (LiveChannelModel247)channelList.get(selectedChannelIndex);
                        if (!channel.isParental_control()) {
                            channel.setParental_control(true);
                            new BackgroundTask<Void, Void>() {
                                @Override
                                public Void doInBackground(Void... voids) {
                                    // The in-memory flag is flipped on this channel, but storage
                                    // is updated for its whole category by category id, so other
                                    // channels in that category change in the repository while
                                    // their loaded objects keep their old flag.
                                    ContentRepository.init(liveActivity).setLive247CategoryParental(liveActivity.connectionInfo.getUid(), channel.getCategory_id(), true);
                                    return null;
                                }
                            }.execute();
                        } else {
                            channel.setParental_control(false);
                            new BackgroundTask<Void, Void>() {
                                @Override
                                public Void doInBackground(Void... voids) {
                                    ContentRepository.init(liveActivity).setLive247CategoryParental(liveActivity.connectionInfo.getUid(), channel.getCategory_id(),  false);
                                    return null;
                                }
                            }.execute();
                        }
                        // Update UI
                        if(LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))){
                            LiveChannel247WithEpgModel baseModel =  ((LiveChannel247WithEpgModel)channelList.get(selectedChannelIndex));
                            channelList.set(selectedChannelIndex, baseModel);
                            updateChannelInfo(baseModel);
                        }else {
                            channelList.set(selectedChannelIndex, channel);
                            updateChannelInfo(channel);
                        }

                        channelInfoLayout.setVisibility(View.VISIBLE);
                        applySideSpacesVisible(!(channelPanelLayout.getVisibility() == View.VISIBLE));
                        focusedView = channelInfoLayout;
                        resetHideTimer();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.iv_full_aspect) {
            // Each engine changes aspect in its own way: VLC cycles through its own method, the
            // purple player view returns a new mode that is saved, and ExoPlayer goes through the
            // host's cycleAspectRatio.
            if (!liveActivity.isExoPlayer()) {
                if (liveActivity.isVlcPlayer()) {
                    liveActivity.vlcPlayer.autochnageaspectratio();
                } else {
                    int newMode = liveActivity.purplePlayerView.toggleAspectRatio();
                    liveActivity.savePlayerMode(newMode);
                }
            } else {
                liveActivity.cycleAspectRatio();
            }
            channelInfoLayout.setVisibility(View.VISIBLE);
            applySideSpacesVisible(!(channelPanelLayout.getVisibility() == View.VISIBLE));
            focusedView = channelInfoLayout;
            resetHideTimer();
        } else if (id == R.id.iv_full_report) {
            // Reporting needs a valid remote config; otherwise only the no-permission toast is
            // shown.
            if (UtilMethods.isRemoteConfigValid(MyApplication.getRemoteConfig())) {
                if (channelList != null && selectedChannelIndex != -1) {
                    LiveChannelModel247 xLiveTVModel = LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex)) ? ((LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex)).getLiveTVModel() : (LiveChannelModel247) channelList.get(selectedChannelIndex);
                    new ReportHelper().openLiveChannel247ReportDialog(xLiveTVModel, connectionInfo, liveActivity);
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    applySideSpacesVisible(!(channelPanelLayout.getVisibility() == View.VISIBLE));
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                }
            } else {
                Toast.makeText(liveActivity, liveActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.iv_full_recording) {
            try {
                if (channelList != null && selectedChannelIndex != -1) {
                    // Recording is allowed only when the remote config's recording value equals
                    // "true", ignoring case.
                    if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getRecording() != null && MyApplication.getRemoteConfig().getRecording().equalsIgnoreCase("true")) {
                        LiveChannelModel247 channel = LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex)) ? ((LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex)).getLiveTVModel() : (LiveChannelModel247)channelList.get(selectedChannelIndex);
                        String streamUrl;
                        if (channel.getStream_id().contains("http")) {
                            streamUrl = channel.getStream_id();
                        } else {
                            // Recording builds an m3u8 URL, while the external-player path in
                            // playChannel builds a ts one.
                            streamUrl = CommonMethods.buildStreamUrl(liveActivity, connectionInfo, "live", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8());
                        }
                        ClassicChannelAdapter.startRecording247(channel, channel.getName(), streamUrl,connectionInfo, liveActivity);
                    } else {
                        Toast.makeText(liveActivity, "Oops!! This feature is currently unavailable.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(liveActivity, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            applySideSpacesVisible(!(channelPanelLayout.getVisibility() == View.VISIBLE));
            channelInfoLayout.setVisibility(View.VISIBLE);
            focusedView = channelInfoLayout;
            resetHideTimer();
        }
    }

    /**
     * Works only when the channel panel and catch-up panel are closed; otherwise it returns false
     * so the grid handles the key. The first press only shows the info card for the cursor row.
     * Later presses move the cursor down, wrapping from the last row to 0 (with 10 channels, 9
     * goes to 0), and restart the 2-second auto-play.
     */
    private boolean navigateDown() {
            if (channelPanelLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility() == View.GONE) {
                if (channelInfoLayout.getVisibility() == View.GONE) {
                    applySideSpacesVisible(true);
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                    try {
                        if (!channelList.isEmpty()) {
                            selectedChannelIndex = currentChannelIndex;
                            updateChannelInfo(channelList.get(selectedChannelIndex));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                    // Returns false for a null list, but only after the hide timer was restarted.
                    if (channelList == null) return false;
                    if (currentChannelIndex == channelList.size() - 1) {
                        selectedChannelIndex = 0;
                        updateChannelInfo(channelList.get(selectedChannelIndex));
                        currentChannelIndex = 0;
                    } else {
                        if (!channelList.isEmpty()) {
                            selectedChannelIndex = currentChannelIndex + 1;
                            updateChannelInfo(channelList.get(selectedChannelIndex));
                            currentChannelIndex = currentChannelIndex + 1;
                        }
                    }
                    scheduleCatchupAutoPlay();
                } else {
                    return false;
                }
                return true;
            }
            return false;
    }
    /**
     * Mirror of navigateDown: the first press shows the info card, later presses move up and wrap
     * from row 0 to the last row (with 10 channels, 0 goes to 9), and each move restarts the
     * 2-second auto-play.
     */
    private boolean navigateUp() {
            if (channelPanelLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility() == View.GONE) {
                if (channelInfoLayout.getVisibility() == View.GONE) {
                    applySideSpacesVisible(true);
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                    if (channelList != null) {
                        if (!channelList.isEmpty()) {
                            selectedChannelIndex = currentChannelIndex;
                            updateChannelInfo(channelList.get(selectedChannelIndex));
                        }
                    }
                } else if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                    focusedView = channelInfoLayout;
                    resetHideTimer();
                    if (channelList != null) {
                        if (currentChannelIndex == 0) {
                            if (!channelList.isEmpty()) {
                                selectedChannelIndex = channelList.size() - 1;
                                updateChannelInfo(channelList.get(selectedChannelIndex));
                                currentChannelIndex = channelList.size() - 1;
                            }
                        } else {
                            if (!channelList.isEmpty()) {
                                selectedChannelIndex = currentChannelIndex - 1;
                                updateChannelInfo(channelList.get(selectedChannelIndex));
                                currentChannelIndex = (currentChannelIndex - 1);
                            }
                        }
                    }
                    scheduleCatchupAutoPlay();
                } else {
                    return false;
                }
                return true;
            }
            return false;

    }
    /**
     * Changes category only when focus is on a channel row or on the empty-list text. In every
     * other place the key falls through to default focus movement.
     */
    private boolean handleRightNavigation() {
        boolean consumed = false;
        if (liveActivity.getCurrentFocus() != null) {
            if (liveActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                    || liveActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel) {
                moveToNextChannel();
                consumed = true;
            }
        }
        return consumed;
    }

    private boolean handleLeftNavigation() {
        boolean consumed = false;
        if (liveActivity.getCurrentFocus() != null) {
            if (liveActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                    || liveActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel) {
                moveToPreviousChannel();
                consumed = true;
            }
        }
        return consumed;
    }


    /**
     * Opening the panel rebuilds the grid, hides the side spacers and makes the panel the focused
     * overlay. Closing it shows the info card instead, so one overlay always stays up after the
     * toggle.
     */
    private void toggleChannelList() {
        boolean shouldShowChannelList  = channelPanelLayout.getVisibility() == View.GONE || channelPanelLayout.getVisibility() == View.INVISIBLE;
        if (shouldShowChannelList) {
            if(channelList!=null){
                setupChannelList(channelList);
            }
            applySideSpacesVisible(false);
            channelPanelLayout.setVisibility(View.VISIBLE);
            focusedView=channelPanelLayout;
            resetHideTimer();
        } else {
            applySideSpacesVisible(!(channelPanelLayout.getVisibility() == View.VISIBLE));
            channelPanelLayout.setVisibility(View.GONE);
            channelInfoLayout.setVisibility(View.VISIBLE);
            focusedView = channelInfoLayout;
            resetHideTimer();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void saveRecentChannel(LiveChannelModel247 currentChannel) {
        LiveChannelModel247 channel = currentChannel;
        new BackgroundTask<Void,Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
            }

            @Override
            public Void doInBackground(Void... voids) {
              CommonMethods.saveWatchHistory(liveActivity, connectionInfo, channel);
                return null;
            }
        }.execute();
    }

    /**
     * Categories the arrows have skipped in a row; the skipping stops once it reaches the category
     * count.
     */
    private int skippedGroups = 0;

    /**
     * Steps to the next category, wrapping from the last to the first. Archive categories are
     * skipped. So are categories whose name lacks "24" when AppConstants.HIDE_NON_24H_CHANNELS is
     * true. A skip recurses to the following category until every category has been skipped, and
     * parental categories go through the PIN check instead of loading directly.
     */
    private void moveToNextChannel() {
        applySideSpacesVisible(true);
        LiveChannelModel247 currentCategory;
        // Returns without change when there are no categories or the selected group is not among
        // them.
        if (liveActivity.categories == null || liveActivity.findCategoryIndex() == -1){
            return;
        }
        int nextGroupIndex = liveActivity.findCategoryIndex();
        if(nextGroupIndex == liveActivity.categories.size() - 1) {
            currentCategory = liveActivity.categories.get(0);
            liveActivity.selectedGroupName = currentCategory.getCategory_name();
        }else {
            currentCategory = liveActivity.categories.get(nextGroupIndex + 1);
            liveActivity.selectedGroupName = currentCategory.getCategory_name();
        }
        if(currentCategory.isArchive()) {
            // The skip counter caps the recursion: with 3 categories, at most 3 skips in a row
            // happen before the counter resets, and selectedGroupName is then left on the last
            // skipped category with nothing loaded.
            if (++skippedGroups < liveActivity.categories.size()) moveToNextChannel(); else skippedGroups = 0;
        }else {
            if(currentCategory.getCategory_name().contains("24") || !AppConstants.HIDE_NON_24H_CHANNELS) {
                // Reaching a usable category resets the counter, so the next arrow press gets the
                // full skip allowance.
                skippedGroups = 0;
                if (currentCategory.isParental_control()){
                    checkParentalThenNavigate("right",currentCategory);
                }else {
                    selectChannelGroup(currentCategory.getCategory_name());
                }
            }else {
                if (++skippedGroups < liveActivity.categories.size()) moveToNextChannel(); else skippedGroups = 0;
            }
        }
    }

    /**
     * Steps to the previous category, wrapping from the first to the last; with 5 categories,
     * index 0 goes to 4. Categories are skipped as moveToNextChannel skips them, backwards.
     */
    private void moveToPreviousChannel() {
        applySideSpacesVisible(true);
        LiveChannelModel247 currentCategory;
        UtilMethods.logDebug("groupList123_", String.valueOf(liveActivity.categories));
        // Same guard as moveToNextChannel: no categories, or no current index, means no move.
        if (liveActivity.categories == null || liveActivity.findCategoryIndex() == -1)
            return;

        int nextGroupIndex = liveActivity.findCategoryIndex();
        // Wraps backwards: from index 0 the last category is chosen.
        if(nextGroupIndex == 0) {
            currentCategory = liveActivity.categories.get(liveActivity.categories.size() - 1);
            liveActivity.selectedGroupName = currentCategory.getCategory_name();
        }else {
            currentCategory = liveActivity.categories.get(nextGroupIndex - 1);
            liveActivity.selectedGroupName = currentCategory.getCategory_name();
        }
        if(currentCategory.isArchive()) {
            if (++skippedGroups < liveActivity.categories.size()) moveToPreviousChannel(); else skippedGroups = 0;
        }else {
            if(currentCategory.getCategory_name().contains("24") || !AppConstants.HIDE_NON_24H_CHANNELS) {
                skippedGroups = 0;
                if (currentCategory.isParental_control()){
                    checkParentalThenNavigate("right",currentCategory);
                }else {
                    selectChannelGroup(currentCategory.getCategory_name());
                }
            }else {
                if (++skippedGroups < liveActivity.categories.size()) moveToPreviousChannel(); else skippedGroups = 0;
            }
        }
    }

    /**
     * For a parental category this shows the PIN dialog: the right PIN loads the category and
     * cancelling runs selectInitialGroup. Other models re-run the arrow handler named by
     * click_direction, which acts only when a channel row has focus.
     */
    private void checkParentalThenNavigate(String click_direction,LiveChannelModel247 currModel) {
        if (currModel != null && currModel.isParental_control()) {
            DialogUtils.showParentalPinDialog(liveActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    selectChannelGroup(currModel.getCategory_name());
                }

                @Override
                public void onCancel(Dialog dialog) {
                    selectInitialGroup();
                }
            });
        } else {
            if(click_direction.equals("left")){
                handleLeftNavigation();
            }else if(click_direction.equals("right")){
                handleRightNavigation();
            }
        }
    }
    /**
     * Shows or removes both side spacers together with GONE, so the layout beside them reflows.
     */
    private void applySideSpacesVisible(boolean visible) {
        int spacesVisibility = visible ? View.VISIBLE : View.GONE;
        spaceLeft.setVisibility(spacesVisibility);
        spaceRight.setVisibility(spacesVisibility);
    }
    /**
     * Besides closing the card, this moves the cursor back to the playing channel, so the next
     * up/down starts from what is on screen. If the playing channel is not in the list, the cursor
     * stays put.
     */
    private void hideChannelInfo() {
        channelInfoLayout.setVisibility(View.GONE);
        focusedView = null;
        // Update currentChannelIndex to the current channel
        if (channelList != null) {
            int currentIndex = liveActivity.findChannelIndex(channelList);
            if (currentIndex != -1) {
                currentChannelIndex = currentIndex;
            }
        }
    }
    /**
     * Also cancels the hide timer, which has nothing left to hide once focusedView is null.
     */
    private void hideChannelPanel() {
        focusedView = null;
        channelPanelLayout.setVisibility(View.GONE);
        hideControlsHandler.removeCallbacks(hideControlsRunnable);
    }
    /**
     * Lists the catch-up shows with the cursor on the first one; clicking a show plays it. Moving
     * the cursor keeps focusedView on the catch-up panel so it is never auto-hidden. An empty or
     * null list shows and focuses the "No Shows Found." text instead.
     */
    private void showCatchupShows(ArrayList<CatchupShowModel> catchupShows) {
        if (catchupShows != null && catchupShows.size() > 0) {
            catchUpGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelView.setVisibility(View.GONE);
            CatchupAdapter catchupAdapter = new CatchupAdapter(liveActivity, catchupShows, true, new CatchupAdapter.CatchupItemListener() {
                @Override
                public void onItemClick(CatchupAdapter.CatchupViewHolder holder, int position) {
                    playCatchup(catchupShows.get(position));
                }

                @Override
                public void onItemSelected(CatchupAdapter.CatchupViewHolder holder, int position) {

                }
            });
            catchUpGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {

                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                   focusedView = catchUpLayout;
                }
            });
            // Same split as the channel grid: a leanback single column on TV, a
            // LinearLayoutManager elsewhere.
            if (CommonMethods.isTelevision(liveActivity)) {
                catchUpGrid.setNumColumns(1);

            } else {
                catchUpGrid.setLayoutManager(new LinearLayoutManager(liveActivity));
            }
            catchUpGrid.setAdapter(catchupAdapter);
            catchUpGrid.setSelectedPosition(0);
            catchUpGrid.scrollToPosition(0);
        } else {
            catchUpGrid.setVisibility(View.GONE);
            catchUpNoChannelView.setVisibility(View.VISIBLE);
            catchUpNoChannelView.setText("No Shows Found.");
            catchUpNoChannelView.requestFocus();
        }
    }
    private void onExoOptionsClick(View view) {
        liveActivity.showTrackSelectionDialog();
    }
    /**
     * Showing the indicator gives its view the solid background and starts the 15-second fade to
     * the translucent one. Hiding makes both views INVISIBLE, so they keep their layout space.
     */
    public void setP2pIndicatorVisible(boolean visible) {
        new StringBuilder().append("enabledisablep2pindicator: '").append(visible);
        p2pIndicator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        p2pView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // fade the indicator background after a delay
        if (visible) {
            p2pView.setBackground(liveActivity.getResources().getDrawable(R.drawable.bg_p2p));
            hideP2pIndicatorAfterDelay();
        }

    }
    private void hideP2pIndicatorAfterDelay() {
        // Cancels any fade still queued first, so repeated shows restart the 15-second wait
        // instead of stacking fades.
        p2pHandler.removeCallbacks(p2pIndicatorHideRunnable);
        p2pHandler.postDelayed(p2pIndicatorHideRunnable, P2P_INDICATOR_HIDE_DELAY);
    }
    public Runnable p2pIndicatorHideRunnable = new Runnable() {
        @Override
        public void run() {
                p2pView.setBackground(liveActivity.getResources().getDrawable(R.drawable.bg_p2p_alpha));
        }
    };

    /**
     * May be called off the main thread, so it moves to the UI thread through getActivity(). The
     * activity must still be attached when it fires; onPause removes the listener for that reason.
     */
    public SpeedUpdateListener speedListener = new SpeedUpdateListener() {
        @Override
        public void onSpeedUpdate(double domnloadspeed, double upspeed) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String download = UtilMethods.formatSpeed(domnloadspeed, false);
                    String upload = UtilMethods.formatSpeed(upspeed, false);
                    // Both speeds are formatted with the same UtilMethods helper and shown
                    // together in one text view.
                    downloadSpeedView.setText(UtilMethods.combineSpeeds(download, upload));
                }

            });
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        speedMonitor.release();
        p2pHandler.removeCallbacks(p2pIndicatorHideRunnable);
        autoPlayHandler.removeCallbacks(autoPlayRunnable);
        hideControlsHandler.removeCallbacks(hideControlsRunnable);
        channelInfoHandler.removeCallbacks(epgLoadRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (speedMonitor != null)
            speedMonitor.removeListener(speedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (speedMonitor != null)
            speedMonitor.addListener(speedListener);
    }
    /**
     * Closes one layer per press, in this order: channel panel (falling back to the info card),
     * catch-up panel, info card, number box. It returns false when nothing was open, so the host
     * can handle back itself. The hide timer is cancelled first and restarted only when the info
     * card is shown again.
     */
    public boolean handleBackPressed() {
        hideControlsHandler.removeCallbacks(hideControlsRunnable);

        if (channelPanelLayout.getVisibility() == View.VISIBLE) {
            channelPanelLayout.setVisibility(View.GONE);
            applySideSpacesVisible(true);
            channelInfoLayout.setVisibility(View.VISIBLE);
            focusedView = channelInfoLayout;
            resetHideTimer();

            return true;
        }
        else if (catchUpLayout.getVisibility() == View.VISIBLE) {
            catchUpLayout.setVisibility(View.GONE);
            return true;
        }
        else if (channelInfoLayout.getVisibility() == View.VISIBLE) {
            // hideChannelInfo also resets the cursor to the playing channel for the next up/down.
            hideChannelInfo();
            return true;
        }else if (channelByNumberLayout.getVisibility() == View.VISIBLE){
            channelByNumberLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
