package com.zalnotec.androidx.videoplayer.fragments;

import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.RequestBody;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import unnamed.ApiCallback;
import unnamed.ChannelInfoAdapter;
import unnamed.ChannelLoader;
import unnamed.ClassicChannelAdapter;
import androidx.media3.common.util.UnstableApi;
import unnamed.SpeedUpdateListener;
import android.os.Looper;
import android.util.Base64;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.ConssKt;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AppConstants;
import unnamed.ApiRequests;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.loottvpurple.main.purple.R;
import unnamed.BrightnessVolumeController;
import unnamed.TouchController;
import androidx.annotation.NonNull;
import android.os.Bundle;
import android.content.Intent;
import android.widget.Toast;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ConnectionUidDao;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import org.greenrobot.eventbus.EventBus;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.FavoriteEvent;
import unnamed.FavouriteChangedEvent;
import unnamed.LoginNavigator;
import unnamed.ParentalLock;
import unnamed.ReportHelper;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import java.util.TimeZone;
import unnamed.CatchupAdapter;
import unnamed.ChannelInfoAdapterProvider;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.DeviceInfoKt;
import android.text.TextUtils;
import android.view.MotionEvent;
import com.bumptech.glide.Glide;
import androidx.core.util.Pair;
import unnamed.ParentalControl;
import androidx.core.content.ContextCompat;
import unnamed.ImageTarget;
import unnamed.ImageLoadOptions;
import android.view.SurfaceView;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import unnamed.EpgLoader;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import unnamed.StringUtils2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.view.KeyEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import java.util.Comparator;
import com.google.ads.interactivemedia.v3.api.AdEvent;

/**
 * Besides being a Fragment, it is the click listener for its own buttons and receives log and
 * player-event callbacks from the AdsPlayerVast instance made in onCreate; of those callbacks only
 * onAdPreLoaded and pauseLivePlayer change any state.
 */
@UnstableApi
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    /**
     * Static, so it is shared by every instance; playOnCast sets it to true once castVideo has
     * been called on the activity's cast helper.
     */
    public static boolean castingActive;
    /**
     * newInstance and onCreate write and read the same literal strings "param1" and "param2"
     * instead of referring to these constants.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final boolean LOG_ENABLED = false;
    /**
     * Static guard for the single catch-up retry in apiCallback.onError. It is set true when the
     * GET retry is sent and cleared by onResponse and by the final error path, so a second failure
     * ends in the error display instead of another retry.
     */
    public static boolean catchupFetchActive;
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LiveFullScreenFragment";
    public ImageView fastForwardButton;
    public TextView channelNumberText2;
    /**
     * Host activity, cast in onCreate. Nearly every method reads players, the current channel and
     * the category list from it, so none of them may run before onCreate.
     */
    public LiveTVActivity liveTvActivity;
    public View p2pView;
    public View infoBarView;
    public LinearLayout epgDetailsLayout;
    public WDate date;
    public TextView p2pInfoText;
    public TextView descriptionText;
    /**
     * Built in onCreate from CommonMethods.getTimeFormat with the time zone id stored in
     * preferences, so updateEpgInfo shows programme times in that zone rather than the device's.
     */
    public SimpleDateFormat timeFormat;
    public ProgressBar catchUpProgressBar;
    public ImageView openChannelListButton;
    public TextView categoryTitleView;
    public AppCompatSeekBar seekBar;
    public TextView secondNextEpgNameText;
    public TextView currentEpgNameText;
    public String param1;
    public ImageView reportIcon;
    public View spaceRight;
    /**
     * Replaced with a new ClassicChannelAdapter each time setChannelAdapter gets a non-empty list,
     * and null until then; hideControlsRunnable and selectPosition check it for null before use.
     */
    public ClassicChannelAdapter channelAdapter;
    public TextView secondNextEpgTimeText;
    public TextView p2pDownloadText;
    public View catchupControllerView;
    public TextView nextEpgNameText;
    public TextView channelNumberText3;
    public TextView nextEpgTime;
    public ImageView aspectIcon;
    public View bottomController;
    public RelativeLayout channelByNumberLayout;
    /**
     * Remote settings read once in onCreate; maybeShowLiveAd returns without an ad while it is
     * null or its app mode is empty.
     */
    public RemoteConfigModel remoteConfig;
    public TextView currentEpgTime;
    public View livePlayerView;
    public ImageView playPauseButton;
    public RelativeLayout channelListLayout;
    public ImageView channelLogo;
    public WDigitalClock clock;
    public ImageView exoOptionsIcon;
    public View spaceLeft;
    public ImageView rewindButton;
    public PlayerView adPlayerView;
    public TextView groupTitleText;
    /**
     * The same object the activity holds, taken in onCreate; channel queries, recording, reporting
     * and stream URLs all use it.
     */
    public ConnectionInfoModel connectionInfo;
    public RelativeLayout catchUpChannelTop;
    public ImageView favIcon;
    public ImageView lockIcon;
    public TextView catchUpChannelName;
    public View channelByNumberView;
    public RelativeLayout channelTop;
    public String param2;
    public View p2pInfoLayout;
    public RelativeLayout catchUpLayout;
    public LiveVerticalGridView channelGrid;
    public TextView p2pUploadText;
    public TextView channelNotFoundText;
    public ImageView switchPlayerIcon;
    public ProgressBar progressBar;
    /**
     * Catch-up endpoint chosen by setupChannelSorting before its POST. apiCallback.onError only
     * retries when this is non-empty, using it as the base of the GET URL.
     */
    public String apiUrl = "";
    public TextView channelByNumberText;
    /**
     * Shared instance from ChannelInfoAdapterProvider; showLiveChannel hands it pairs of a
     * TextView and its text for the channel name and number.
     */
    public ChannelInfoAdapter channelInfoAdapter;
    public TextView currentTimeText;
    public ImageView recordingIcon;
    /**
     * Created anew by setupLiveTv. speedListener is attached in onResume and detached in onPause,
     * so the download speed text only updates while the fragment is resumed.
     */
    public ChannelLoader speedMonitor;
    public TextView durationText;
    public TextView aspectRatioText;
    public TextView channelNameText;
    public TextView noEpgText;
    public View detailsView;
    public LiveVerticalGridView catchUpChannelsGrid;
    /**
     * Created in onCreate with ads muted and this fragment as log receiver. It is attached to
     * adPlayerView in onCreateView only when ads are not disabled, and destroyed in onDestroyView.
     */
    public AdsPlayerVast adsPlayer;
    public TextView downloadSpeedText;
    public TextView p2pIndicator;
    public TextView p2pPeersText;
    /**
     * Handles the catch-up listing request that setupChannelSorting sends. onStart shows the
     * spinner, getRequestBody supplies the POST form, onResponse parses the listing into
     * catchupShows, onSuccess shows it and records catchUpLayout as focused, and onError may
     * resend the request once as a GET.
     */
    public ApiCallback apiCallback = new ApiCallback() {
        // Rebuilt by each onResponse and handed to showCatchupList by onSuccess. If onSuccess runs
        // before any response it is still null, which showCatchupList displays as "No Shows
        // Found.".
        public ArrayList<CatchupShowModel> catchupShows;

        @Override
        public void onSuccess() {
            // Recording catchUpLayout as focused matters: hideControlsRunnable returns early while
            // that layout is the focused view, so the show list stays up until the user closes it.
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getCurrentTimeText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            callShowCatchupList(LiveFullScreenFragment.this, catchupShows);
            LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
            setFocusedView(fragment, getCatchUpLayout(fragment));
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Override
        public void onStart() {
            // Only the spinner is shown here; the list itself appears in onSuccess.
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String error, int id) {
            // Only error ids 5 and 0 lead to the retry, and only while catchupFetchActive is
            // false, so at most one retry is in flight for a fetch.
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            if ((id == 5 || id == 0) && !catchupFetchActive) {
                String url = LiveFullScreenFragment.this.apiUrl;
                // With no stored apiUrl there is nothing to retry against, and control falls
                // through to the final error display below.
                if (url != null && !url.equalsIgnoreCase("")) {
                    // Retry once through the query-string endpoint.
                    catchupFetchActive = true;
                    // LinkedHashMap keeps insertion order, so buildQueryUrl receives username,
                    // password, action and stream_id in that order.
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.getAccountUsername(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    params.put("password", FetchDataActivity.resolveLivePassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    params.put("action", "get_simple_data_table");
                    // An EPG-wrapped channel is unwrapped through getLiveTVModel to reach its
                    // stream id; a plain LiveChannelModel gives it directly.
                    params.put("stream_id", (LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel)) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getLiveTVModel().getStream_id()
                            : ((LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getStream_id());
                    // The retry reports back to this same callback, so its result reaches
                    // onResponse or onError here. catchupFetchActive stays true until a response
                    // or a further error arrives.
                    new JsonRequestTask(getLiveTvActivity(LiveFullScreenFragment.this), JsonRequestTask.GET,
                            UtilMethods.buildQueryUrl(LiveFullScreenFragment.this.apiUrl, params), null,
                            LiveFullScreenFragment.this.apiCallback).execute();
                    return;
                }
            }
            // Final error path: the guard is cleared so a later fetch may retry again, and
            // currentTimeText is shown, whereas onSuccess hides it.
            catchupFetchActive = false;
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getCurrentTimeText(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
            LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
            setFocusedView(fragment, getCatchUpLayout(fragment));
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // Returns null, so this callback supplies no extra headers.
            return null;
        }

        @Override
        public void onResponse(String response) {
            // A fresh list per response means shows from an earlier fetch never carry over;
            // entries parsed before a JSONException stay in the list.
            catchupShows = new ArrayList<>();
            try {
                // Cleared before parsing, so even a malformed body ends the retry cycle.
                catchupFetchActive = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("epg_listings")) {
                    JSONArray epgListings = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < epgListings.length(); i++) {
                        JSONObject programObject = epgListings.getJSONObject(i);
                        // An entry counts only when has_archive is an Integer equal to 1; a
                        // missing key, a string value or any other number skips it.
                        if (programObject.has("has_archive") && (programObject.get("has_archive") instanceof Integer) && programObject.getInt("has_archive") == 1) {
                            CatchupShowModel program = new CatchupShowModel();
                            // Each kept show gets the stream id of the activity's current channel,
                            // not a value taken from the entry itself.
                            program.setStream_id((LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel)) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getLiveTVModel().getStream_id()
                                    : ((LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getStream_id());
                            // Map the program fields
                            if (programObject.has("id")) {
                                program.setId(programObject.getString("id"));
                            }
                            if (programObject.has("epg_id")) {
                                program.setEpg_id(programObject.getString("epg_id"));
                            }
                            if (programObject.has("title")) {
                                // Title and description arrive Base64-encoded; they are decoded
                                // with Base64.DEFAULT and read as UTF-8 text.
                                byte[] titleDecoded = Base64.decode(programObject.getString("title"), Base64.DEFAULT);
                                String decodedTitle = new String(titleDecoded, StandardCharsets.UTF_8);
                                program.setProgramTitle(decodedTitle);
                            }
                            if (programObject.has("lang")) {
                                program.setLang(programObject.getString("lang"));
                            }
                            if (programObject.has("description")) {
                                byte[] descriptionDecoded = Base64.decode(programObject.getString("description"), Base64.DEFAULT);
                                String decodedDescription = new String(descriptionDecoded, StandardCharsets.UTF_8);
                                program.setDescription(decodedDescription);
                            }
                            if (programObject.has("channel_id")) {
                                program.setChannel_id(programObject.getString("channel_id"));
                            }
                            if (programObject.has("now_playing")) {
                                program.setNow_playing(programObject.getInt("now_playing"));
                            }
                            if (programObject.has("has_archive")) {
                                program.setHas_archive(programObject.getInt("has_archive"));
                            }
                            if (programObject.has("end")) {
                                program.setEnd(programObject.getString("end"));
                            }
                            if (programObject.has("start")) {
                                program.setStart(programObject.getString("start"));
                            }
                            if (programObject.has("stop_timestamp")) {
                                program.setStop_timestamp(programObject.getString("stop_timestamp"));
                            }
                            if (programObject.has("start_timestamp")) {
                                String catchStartString = programObject.getString("start_timestamp");
                                program.setStart_timestamp(catchStartString);

                                // start_timestamp is in seconds and formatDate takes milliseconds,
                                // hence the factor 1000: a value of 1700000000 becomes
                                // 1700000000000 ms before formatting.
                                long catchStart = Long.parseLong(catchStartString);
                                String date = UtilMethods.formatDate(catchStart * 1000);
                                UtilMethods.logValue("catch121_date_string", String.valueOf(date));

                                // Both sides go through the same formatDate, so the test compares
                                // formatted days; an entry without start_timestamp never reaches
                                // this block and is never added.
                                String todayDate = UtilMethods.formatDate(System.currentTimeMillis());

                                // Only today's archived programs are listed.
                                if (date != null && date.equals(todayDate)) {
                                    catchupShows.add(program);
                                }
                            }
                        }
                    }
                    // Reverses the order the server sent, so the last matching entry of the
                    // response appears first in the list.
                    Collections.reverse(catchupShows);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // Same four fields as the GET retry; stream_id comes from resolveStreamId, which
            // yields an empty string when no current channel or id can be read.
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.BASE_URL)
                    .addParam("username", FetchDataActivity.getAccountUsername(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addParam("password", FetchDataActivity.resolveLivePassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addParam("action", "get_simple_data_table")
                    .addParam("stream_id", callResolveStreamId(LiveFullScreenFragment.this))
                    .build();
        }
    };
    /**
     * The view hideControlsRunnable hides when the 15 second timeout fires; null means nothing is
     * to be hidden, and catchUpLayout here stops the auto-hide.
     */
    public View focusedView = null;
    /**
     * Channels of the category on screen. setChannelList replaces it with the list a background
     * load produced, and selectPosition and sortChannels sort it in place, so indexes stored
     * elsewhere refer to the sorted order.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    public List<BaseModel> favoriteList = new ArrayList<>();
    /**
     * Index into channelList of the row the user has highlighted or stepped to; loadChannelById
     * sets it to -1, which the lock, favourite, report and recording clicks check for.
     */
    public int selectedIndex = 0;
    /**
     * Position used by up/down stepping; hideChannelInfo and setChannelAdapter reset it to the
     * playing channel's index.
     */
    public int currentChannelIndex = 0;
    /**
     * Used as the delay in milliseconds before a left/right category step loads its group; the
     * pending post is removed before each new one, so rapid presses load only the last category.
     */
    public int seekStepMs = 250;
    public Handler mainHandler = new Handler();
    /**
     * Digits typed for channel-by-number; handleDigitKey appends to it and reloadChannelNumber
     * clears it once the lookup starts.
     */
    public String channelNumberInput = "";
    /**
     * Written in the background step of playOnCast and read in its onPostExecute, which runs after
     * doInBackground has finished.
     */
    public String castUrl = "";
    /**
     * Category chosen by the right arrow; hideControlsTask, posted on progressHandler, loads it
     * through restoreLastGroup.
     */
    public String lastGroupName2 = "";
    /**
     * Category chosen by the left arrow; epgRefresher, posted on adHandler, loads it through
     * restoreLastGroup2.
     */
    public String lastGroupName = "";
    /**
     * Counts consecutive categories skipped by the arrow handlers; once it reaches the number of
     * categories the chain of performClick calls stops, and it is reset whenever a category is
     * accepted.
     */
    private int skippedGroups;
    /**
     * Category loaded other than by an arrow step; reloadLastChannel reloads it and
     * applyGroupSelection copies it back to the activity when asked to use the center name.
     */
    public String centerCategoryName = "";
    /**
     * Carries hideControlsRunnable; scheduleHideControls keeps at most one pending post on it.
     */
    public Handler hideHandler = new Handler();
    /**
     * progressHandler and adHandler serve as the debounce queues for right and left category
     * steps; applyDefaultGroup clears both.
     */
    public final Handler progressHandler = new Handler();
    public final Handler adHandler = new Handler();
    public Runnable progressRunnable;
    public Runnable adRunnable;
    public String lastErrorMessage;
    /**
     * Incremented by each maybeShowLiveAd call that is not cut short by an ad already playing; its
     * value decides which calls may request an ad.
     */
    public int adRequestCount = 0;
    public final int maxRetries = 5;
    /**
     * Set by onAdPreLoaded and cleared by maybeShowLiveAd and pauseLivePlayer;
     * isAdOrOverlayShowing treats it as an ad being on screen.
     */
    public boolean isLoading = false;
    public Disposable disposable;
    public Handler autoHideHandler = new Handler(Looper.getMainLooper());
    public Runnable autoHideRunnable;
    /**
     * Main-looper handler for channelSwitchRunnable, which resetHideTimer arms with a 2 second
     * delay.
     */
    public Handler channelHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs once up/down browsing has paused. Nothing happens when the playing channel already sits
     * at selectedIndex, when it is not in the list (-1), or when selectedIndex is past the end.
     * Example: channel 4 playing, user steps to 6, two seconds later channel 6 goes through
     * callPlayChannel.
     */
    public Runnable channelSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // Plays the selected channel when the activity is playing another one.
            if (getChannelList(LiveFullScreenFragment.this) != null) {
                int playingIndex = getLiveTvActivity(LiveFullScreenFragment.this)
                        .findCurrentChannelIndex(getChannelList(LiveFullScreenFragment.this));
                if (playingIndex != selectedIndex && playingIndex != -1
                        && getChannelList(LiveFullScreenFragment.this).size() > selectedIndex
                        && !getChannelList(LiveFullScreenFragment.this).isEmpty()) {
                    LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                    callPlayChannel(fragment, getChannelList(fragment),
                            LiveTVActivity.isEpgChannel((BaseModel) getChannelList(LiveFullScreenFragment.this)
                                    .get(selectedIndex))
                                    ? ((LiveChannelWithEpgModel) getChannelList(LiveFullScreenFragment.this)
                                    .get(selectedIndex)).getLiveTVModel()
                                    : (LiveChannelModel) getChannelList(LiveFullScreenFragment.this)
                                    .get(selectedIndex),
                            selectedIndex, AppConstants.PLAY_SOURCE);
                }
            }
        }
    };
    /**
     * Channel last shown in the info bar by showLiveChannel; it can differ from the activity's
     * currentChannelModel, which is the one playing. refreshChannelInfo reads it.
     */
    public BaseModel currentChannelModel;
    public Handler adRetryHandler;
    @SuppressLint("StaticFieldLeak")
    public Runnable adRetryTask;
    public Handler hideHandler2;
    @SuppressLint("StaticFieldLeak")
    public Runnable hideControlsTask = () -> restoreLastGroup();
    public Runnable backgroundRunnable;
    public SpeedUpdateListener speedUpdateListener;

    public RelativeLayout topLayout;

    /**
     * Runs restoreLastGroup2, which loads lastGroupName; the left-arrow branch of onClick posts
     * it.
     */
    public final Runnable epgRefresher = () -> restoreLastGroup2();

    /**
     * Posted 500 ms after showLiveChannel, so rapid browsing triggers refreshChannelInfo only once
     * the selection settles.
     */
    public final Runnable channelInfoRefresher = () -> refreshChannelInfo();

    public int retryCount = 0;

    /**
     * The loader may report from a worker thread, so the text update is posted through
     * runOnUiThread; both byte counts are formatted by formatSize and joined by formatTraffic.
     */
    public SpeedUpdateListener speedListener = new SpeedUpdateListener() {
        @Override
        public void onSpeedUpdate(final double downloadBytes, final double uploadBytes) {
            getLiveTvActivity(LiveFullScreenFragment.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String downloadSize = UtilMethods.formatSize(downloadBytes, false);
                    String uploadSize = UtilMethods.formatSize(uploadBytes, false);
                    getDownloadSpeedText(LiveFullScreenFragment.this).setText(UtilMethods.formatTraffic(downloadSize, uploadSize));
                }
            });
        }
    };

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted 15 seconds after setP2pIndicator(true) to swap p2pView to the translucent background.
     */
    public Runnable backgroundVisibilityTask = new Runnable() {
        @Override
        public void run() {
            getP2pView(LiveFullScreenFragment.this).setBackground(getLiveTvActivity(LiveFullScreenFragment.this).getResources()
                    .getDrawable(com.loottvpurple.main.purple.R.drawable.bg_p2p_alpha));
        }
    };

    public Handler autoRefreshHandler = new Handler(Looper.getMainLooper());

    public Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the playback position of whichever player is active.
            if (getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null) {
                        getCurrentTimeText(LiveFullScreenFragment.this)
                                .setText(VideoPlayerActivity.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer
                                .getContentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView != null) {
                        getCurrentTimeText(LiveFullScreenFragment.this)
                                .setText(ConssKt.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView
                                .getCurrentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()
                        && getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer != null) {
                    // The VLC time is a long in milliseconds and is narrowed to int for
                    // convertMiliToTime.
                    getCurrentTimeText(LiveFullScreenFragment.this)
                            .setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.mMediaPlayer
                            .getTime()));
                }
            }
        }
    };

    public BaseModel lastChannelModel = null;

    /**
     * Posted by scheduleHideControls and run 15 seconds after the most recent interaction.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Skip hiding while an ad is playing
            if (isAdPlaying()) return;

            // Keep the controls while the info layout is selected
            if (getFocusedView(LiveFullScreenFragment.this) == getCatchUpLayout(LiveFullScreenFragment.this)) {
                return;
            }

            // Hide the selected view and the progress layout.
            if (getFocusedView(LiveFullScreenFragment.this) != null) {
                // Whatever view is focused, channelListLayout is hidden along with it.
                getFocusedView(LiveFullScreenFragment.this).setVisibility(View.GONE);
                getChannelListLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            // getChannelListView returns infoBarView, so when the channel list was the focused
            // view the info bar is hidden too.
            if (getFocusedView(LiveFullScreenFragment.this) != null
                    && getChannelListLayout(LiveFullScreenFragment.this) == getFocusedView(LiveFullScreenFragment.this)) {
                getChannelListView(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            // Hide popups.
            if (channelAdapter != null) {
                channelAdapter.dismissPopup();
            }
        }
    };

    public static int getAdRequestCount(LiveFullScreenFragment fragment) {
        return fragment.adRequestCount;
    }

    /**
     * Passes straight to refreshChannelInfo.
     */
    public static void refreshViewsOf(LiveFullScreenFragment fragment) {
        fragment.refreshChannelInfo();
    }

    public static TextView getCurrentTimeText(LiveFullScreenFragment fragment) {
        return fragment.currentTimeText;
    }

    public static ChannelInfoAdapter getChannelInfoAdapter(LiveFullScreenFragment fragment) {
        return fragment.channelInfoAdapter;
    }

    /**
     * True only when the host exists and reports an ad playing; handleKey then consumes D-pad keys
     * without acting on them.
     */
    private boolean hasActiveLiveActivity() {
        LiveTVActivity activity = liveTvActivity;
        return activity != null && activity.isAdPlaying();
    }

    public static TextView getCurrentEpgNameText(LiveFullScreenFragment fragment) {
        return fragment.currentEpgNameText;
    }

    // Sets the seek bar range and duration label from whichever player is active
    private void setupDuration() {
        // The seek bar max is the total length in milliseconds, so seek bar progress doubles as a
        // playback position. Each backend branch also starts the 500 ms polling through
        // startProgressUpdates, but only when its player object exists.
        if (liveTvActivity.isExoPlayer()) {
            if (liveTvActivity.exoPlayer != null) {
                seekBar.setMax((int) liveTvActivity.exoPlayer.getDuration());
                durationText.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.exoPlayer.getDuration()));
                startProgressUpdates();
            }
        } else if (liveTvActivity.isPurplePlayer()) {
            if (liveTvActivity.purpleVideoView != null) {
                seekBar.setMax(liveTvActivity.purpleVideoView.getDuration());
                durationText.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getDuration()));
                startProgressUpdates();
            }
        } else if (liveTvActivity.isVlcPlayer()) {
            if (liveTvActivity.vlcPlayer != null) {
                seekBar.setMax((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength());
                durationText.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
                startProgressUpdates();
            }
        }


    }

    // Shows the channel list when nothing is shown, or switches to the selected channel when the list is open
    public boolean handleBackPress() {
        // Opens the channel list only when list, info bar and catch-up list are all hidden; the
        // adapter is rebuilt from channelList first so the playing channel is scrolled into view.
        // handleKey routes ENTER and D-pad center here.
        if (channelListLayout != null && channelListLayout.getVisibility() == View.GONE && infoBarView.getVisibility() == View.GONE && catchUpLayout.getVisibility() == View.GONE) {
            UtilMethods.log("center123_", "iffff");
            if (channelList != null && !channelList.isEmpty()) {
                setChannelAdapter(channelList);
            }
            channelListLayout.setVisibility(View.VISIBLE);
            focusedView = channelListLayout;
            scheduleHideControls();
            return true;

        } else if (infoBarView != null && infoBarView.getVisibility() == View.VISIBLE) {
            try {
                if (channelList != null) {
                    // With the info bar open, a playing index that differs from
                    // currentChannelIndex means the user stepped away, so currentChannelIndex is
                    // played with the PACKAGE_NAME option. When it already plays, or any exception
                    // occurs, the press is not consumed.
                    int i = liveTvActivity.findCurrentChannelIndex(channelList);
                    if (i != currentChannelIndex && i != -1 && !channelList.isEmpty()) {
                        handleChannelSelection(channelList, LiveTVActivity.isEpgChannel(channelList.get(currentChannelIndex)) ? ((LiveChannelWithEpgModel) channelList.get(currentChannelIndex)).getLiveTVModel() : ((LiveChannelModel) channelList.get(currentChannelIndex)), currentChannelIndex, AppConstants.PACKAGE_NAME);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            UtilMethods.log("center123_", "elseeeiffff");

        }
        return false;
    }

    public View adOverlayView;

    public TextView noChannelText;

    public TextView catchUpNoChannelText;

    /**
     * Binds every view of fragment_live_full_screen and wires its listeners. It reads
     * liveTvActivity, so onCreate must have run, and all later view code assumes this has been
     * called.
     */
    private void initViews(View v) {
        channelListLayout = v.findViewById(R.id.ll_channel);
        infoBarView = v.findViewById(R.id.rl_info);
        adOverlayView = v.findViewById(R.id.clAds);
        p2pUploadText = v.findViewById(R.id.textp2pupload);
        p2pDownloadText = v.findViewById(R.id.textp2pdownload);
        p2pInfoText = v.findViewById(R.id.textp2pinfo);
        p2pPeersText = v.findViewById(R.id.textp2ppeers);

        channelTop = v.findViewById(R.id.rl_channel_top);
        groupTitleText = v.findViewById(R.id.text_channel_category_name);
        groupPrevButton = v.findViewById(R.id.iv_left_category);

        groupNextButton = v.findViewById(R.id.iv_right_category);
        favIcon = v.findViewById(R.id.iv_full_fav);
        lockIcon = v.findViewById(R.id.iv_full_lock);
        aspectIcon = v.findViewById(R.id.iv_full_aspect);
        reportIcon = v.findViewById(R.id.iv_full_report);
        switchPlayerIcon = v.findViewById(R.id.iv_switch_player);
        recordingIcon = v.findViewById(R.id.iv_full_recording);
        exoOptionsIcon = v.findViewById(R.id.iv_full_exo_options);

        playPauseButton = v.findViewById(R.id.btn_playPause_player_extra);
        fastForwardButton = v.findViewById(R.id.btn_fastForward_player_extra);
        rewindButton = v.findViewById(R.id.btn_rewind_player_extra);
        spaceRight = v.findViewById(com.fof.android.vlcplayer.R.id.space_right);
        spaceLeft = v.findViewById(com.fof.android.vlcplayer.R.id.space_left);


        //recyclerview
        channelGrid = v.findViewById(R.id.rvFullscreenChannel);
        // Any scroll restarts the 15 second hide timer, so the list stays open while the user
        // scrolls.
        channelGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                callScheduleHideControls(LiveFullScreenFragment.this);
            }
        });
        progressBar = v.findViewById(R.id.channel_progressBar);
        noChannelText = v.findViewById(R.id.live_classic_no_channel);
        date = v.findViewById(R.id.live_date);
        clock = v.findViewById(R.id.live_clock);
        channelNameText = v.findViewById(R.id.live_classic_channel_name);

        aspectRatioText = v.findViewById(R.id.txt_aspect_ratio);

        currentTimeText = v.findViewById(R.id.txtCurrentEpgStartTime);
        durationText = v.findViewById(R.id.txtCurrentEpgEndTime);

        p2pIndicator = v.findViewById(R.id.p2pindicator);
        p2pView = v.findViewById(R.id.view_p2p);
        downloadSpeedText = v.findViewById(R.id.text_downloadspeed);

        //channel info
        channelNumberText2 = v.findViewById(R.id.live_full_channel_no);
        channelLogo = v.findViewById(R.id.live_full_channel_logo);
        epgDetailsLayout = v.findViewById(R.id.ll_epg_details);
        currentEpgTime = v.findViewById(R.id.live_classic_current_epg_time);
        currentEpgNameText = v.findViewById(R.id.live_classic_current_epg_name);
        descriptionText = v.findViewById(R.id.live_classic_current_epg_description);

        // The EPG progress bar only displays progress and is not touch-driven
        seekBar = v.findViewById(R.id.live_classic_epg_progress);
        seekBar.setOnTouchListener(null);
        seekBar.setEnabled(false);

        livePlayerView = v.findViewById(R.id.player_view);
        p2pInfoLayout = v.findViewById(R.id.llP2PInfo);
        catchupControllerView = v.findViewById(R.id.llCatchupController);
        bottomController = v.findViewById(R.id.clBottomController);
        nextEpgTime = v.findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameText = v.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTimeText = v.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgNameText = v.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = v.findViewById(R.id.live_classic_no_epg);
        openChannelListButton = v.findViewById(R.id.open_channel_list);

        // Channel By Number Dialog
        channelByNumberLayout = v.findViewById(R.id.rl_channel_by_number);
        channelByNumberText = v.findViewById(R.id.tv_channel_by_number);
        channelByNumberView = v.findViewById(R.id.view_channel_by_number);
        channelNotFoundText = v.findViewById(R.id.text_channel_by_number_not_found);

        catchUpLayout = v.findViewById(R.id.ll_catch_up);
        catchUpChannelTop = v.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName = v.findViewById(R.id.text_catch_up_channel_name);
        catchUpChannelsGrid = v.findViewById(R.id.recycler_catch_up_channels);
        catchUpProgressBar = v.findViewById(R.id.catch_up_channel_progressBar);
        catchUpNoChannelText = v.findViewById(R.id.live_catch_up_no_channel);


        adPlayerView = v.findViewById(R.id.adPlayerView);

        // Track selection belongs to the exoPlayer backend, so its icon is shown and wired only
        // there.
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


        // These all route into onClick(View), which dispatches on the view id.
        groupPrevButton.setOnClickListener(this);
        groupNextButton.setOnClickListener(this);
        livePlayerView.setOnClickListener(this);
        // Touch gestures on livePlayerView go through the brightness/volume controller. A single
        // tap is routed into this fragment's onClick with getBottomBarView as the source, so a tap
        // behaves like a click on that view.
        new TouchController(new BrightnessVolumeController(liveTvActivity) {
            @Override
            public void onSingleTap() {
                LiveFullScreenFragment.this.onClick(catchupControllerView);
            }
        }, livePlayerView, livePlayerView, null, Collections.emptyList(), liveTvActivity.getGestureHelper());

        openChannelListButton.setOnClickListener(this);
        favIcon.setOnClickListener(this);
        lockIcon.setOnClickListener(this);
        aspectIcon.setOnClickListener(this);
        reportIcon.setOnClickListener(this);

        switchPlayerIcon.setOnClickListener(this);
        recordingIcon.setOnClickListener(this);

        // switchPlayerIcon is always visible, whatever the player backend, unlike exoOptionsIcon.
        switchPlayerIcon.setVisibility(View.VISIBLE);

        // Acts only on changes the user makes during catch-up. Progress is passed straight to
        // seekTo or setTime, since setupDuration sets the max to the length in milliseconds:
        // progress 60000 seeks to one minute.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.seekTo(progress);
                            // After a seek the info bar is recorded as focused and the hide timer
                            // restarts.
                            mainHandler.removeCallbacks(progressRunnable);
                            mainHandler.postDelayed(progressRunnable, 200);
                            setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                            callScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView != null && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {

                            getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.seekTo(progress);
                            mainHandler.removeCallbacks(progressRunnable);
                            mainHandler.postDelayed(progressRunnable, 200);
                            setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                            callScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer != null && getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.mMediaPlayer.setTime(progress);

                            mainHandler.removeCallbacks(progressRunnable);
                            mainHandler.postDelayed(progressRunnable, 200);
                            setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                            callScheduleHideControls(LiveFullScreenFragment.this);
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

        // Outside catch-up the click does nothing. Pausing any backend stops position polling
        // through callDisposeSubscription; resuming purpleVideoView or VLC restarts it through
        // callUpdateViews, while the exoPlayer branch only sets playWhenReady.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveTvActivity(LiveFullScreenFragment.this).isCatchupPlaying()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.getPlayWhenReady()) {
                                // Pause the player
                                getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(false);

                                callDisposeSubscription(LiveFullScreenFragment.this);
                                getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                                getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();
                            } else {
                                // Resume the player
                                getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(true);
                                getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                                getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();
                            }
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView != null) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.isPlaying()) {
                                // Pause the player
                                getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.pause();

                                callDisposeSubscription(LiveFullScreenFragment.this);
                                getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                                getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();
                            } else {

                                // Resume the player
                                getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.start();
                                getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                                getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();

                                callUpdateViews(LiveFullScreenFragment.this);
                            }
                        }
                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer != null) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.isPlaying()) {
                                // Pause the player
                                getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.pause();

                                callDisposeSubscription(LiveFullScreenFragment.this);


                                getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                                getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();
                            } else {

                                // Resume the player
                                getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.start();
                                getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                                getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();

                                callUpdateViews(LiveFullScreenFragment.this);
                            }
                        }
                    }

                }
            }
        });
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rewindButton is bound to the rewind button id, so its click seeks backward.
                callSeekBackward(LiveFullScreenFragment.this);

            }
        });

        // This and the focus listeners below keep the info bar up: whenever a catch-up control
        // gains focus, the info bar is recorded as focused and the hide timer restarts.
        rewindButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                    callScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                    callScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });
        playPauseButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                    callScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSeekForward(LiveFullScreenFragment.this);
            }
        });

        seekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                    callScheduleHideControls(LiveFullScreenFragment.this);
                }
            }
        });

    }

    public View startView;

    public Disposable adController;

    public Runnable autoHideTask;

    public static RelativeLayout getCatchUpLayout(LiveFullScreenFragment fragment) {
        return fragment.catchUpLayout;
    }

    public static List getChannelList(LiveFullScreenFragment fragment) {
        return fragment.channelList;
    }

    public static int getCurrentChannelIndex(LiveFullScreenFragment fragment) {
        return fragment.currentChannelIndex;
    }

    public static TextView getSecondNextEpgTimeText(LiveFullScreenFragment fragment) {
        return fragment.secondNextEpgTimeText;
    }

    /**
     * Passes straight to applyGroupSelection; the second argument is its autoRefresh flag.
     */
    public static void callLoadChannelsForGroup(LiveFullScreenFragment fragment, String groupName, boolean first, boolean isLeftRight, boolean last) {
        fragment.applyGroupSelection(groupName, first, isLeftRight, last);
    }

    /**
     * Removing before posting keeps a single pending hide, so the overlay hides 15 seconds after
     * the most recent call rather than the first.
     */
    private void scheduleHideControls() {
        hideHandler.removeCallbacks(hideControlsRunnable);
        hideHandler.postDelayed(hideControlsRunnable, 15000);
    }

    public static TextView getP2pDownloadText(LiveFullScreenFragment fragment) {
        return fragment.p2pDownloadText;
    }

    public static void callPlayCatchupShow(LiveFullScreenFragment fragment, CatchupShowModel model) {
        fragment.playCatchupShow(model);
    }

    public static void callSeekForward(LiveFullScreenFragment fragment) {
        fragment.seekForward();
    }

    /**
     * Stops the position polling; adController keeps its reference here, and startProgressUpdates
     * disposes and clears it before subscribing again.
     */
    private void disposeSubscription() {
        if (adController != null) {
            adController.dispose();
        }
    }

    public static RelativeLayout getChannelByNumberLayout(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberLayout;
    }

    public static void callDisposeSubscription(LiveFullScreenFragment fragment) {
        fragment.disposeSubscription();
    }

    public static TextView getCatchUpNoChannelText(LiveFullScreenFragment fragment) {
        return fragment.catchUpNoChannelText;
    }

    /**
     * Unwraps an EPG channel to its LiveChannelModel; a null id becomes "", and any exception,
     * such as having no current channel, also gives "".
     */
    private String resolveStreamId() {
        try {
            LiveChannelModel streamInfo = LiveTVActivity.isEpgChannel(this.liveTvActivity.currentChannelModel)
                    ? ((LiveChannelWithEpgModel) this.liveTvActivity.currentChannelModel).getLiveTVModel()
                    : (LiveChannelModel) this.liveTvActivity.currentChannelModel;
            String streamId = streamInfo.getStream_id();
            return streamId != null ? streamId : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Runnable getAutoHideTask(LiveFullScreenFragment fragment) {
        return fragment.autoHideTask;
    }

    public static TextView getChannelNotFoundText(LiveFullScreenFragment fragment) {
        return fragment.channelNotFoundText;
    }

    public static View getP2pView(LiveFullScreenFragment fragment) {
        return fragment.p2pView;
    }

    public static ImageView getPlayPauseButton(LiveFullScreenFragment fragment) {
        return fragment.playPauseButton;
    }

    /**
     * Passes straight to showLiveChannel.
     */
    public static void callUpdateChannelInfo(LiveFullScreenFragment fragment, BaseModel model) {
        fragment.showLiveChannel(model);
    }

    /**
     * Catch-up only. exoPlayer moves 10000 ms from its current position, e.g. 95000 to 105000;
     * purpleVideoView and VLC use their own moveForward step. Focus returns to the forward button
     * after each step.
     */
    private void seekForward() {
        if (!this.liveTvActivity.isCatchupPlaying()) {
            return;
        }
        if (this.liveTvActivity.isExoPlayer()) {
            if (this.liveTvActivity.exoPlayer != null) {
                this.liveTvActivity.exoPlayer.seekTo(this.liveTvActivity.exoPlayer.getCurrentPosition() + 10000);
                this.fastForwardButton.requestFocus();
            }
        } else if (this.liveTvActivity.isPurplePlayer()) {
            if (this.liveTvActivity.purpleVideoView != null) {
                this.liveTvActivity.purpleVideoView.moveForward();
                this.fastForwardButton.requestFocus();
            }
        } else if (this.liveTvActivity.isVlcPlayer() && this.liveTvActivity.vlcPlayer != null) {
            this.liveTvActivity.vlcPlayer.moveForward();
            this.fastForwardButton.requestFocus();
        }
    }

    public static TextView getCurrentEpgTime(LiveFullScreenFragment fragment) {
        return fragment.currentEpgTime;
    }

    public static LiveTVActivity getLiveTvActivity(LiveFullScreenFragment fragment) {
        return fragment.liveTvActivity;
    }

    public static TextView getNextEpgNameText(LiveFullScreenFragment fragment) {
        return fragment.nextEpgNameText;
    }

    /**
     * Loads the activity's selected category with both flags false, so it becomes
     * centerCategoryName. A pending channelSwitched flag also starts the catch-up fetch, which
     * clears the flag.
     */
    private void setupLiveTv() {
        loadGroup(this.liveTvActivity.selectedGroupName, false, false);
        if (LiveTVActivity.channelSwitched) {
            setupChannelSorting();
        }

        // A new loader with the ALL filter replaces any previous one each time this runs. The old
        // loader is released first.
        if (this.speedMonitor != null) {
            this.speedMonitor.release();
        }
        this.speedMonitor = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        this.speedMonitor.load();
    }

    public static View getFocusedView(LiveFullScreenFragment fragment) {
        return fragment.focusedView;
    }

    public static TextView getCategoryTitleView(LiveFullScreenFragment fragment) {
        return fragment.categoryTitleView;
    }

    /**
     * Lets the anonymous listeners restart the 15 second auto-hide.
     */
    public static void callScheduleHideControls(LiveFullScreenFragment fragment) {
        fragment.scheduleHideControls();
    }

    public static void setSelectedIndex(LiveFullScreenFragment fragment, int index) {
        fragment.selectedIndex = index;
    }

    public static void callLoadGroup(LiveFullScreenFragment fragment, String groupName, boolean isLeftRight, boolean isFromRefill) {
        fragment.loadGroup(groupName, isLeftRight, isFromRefill);
    }

    /**
     * Passes to sortChannels, which also saves the sort type.
     */
    public static void callSortChannels(LiveFullScreenFragment fragment, int sortType, List list) {
        fragment.sortChannels(sortType, list);
    }

    public static TextView getP2pPeersText(LiveFullScreenFragment fragment) {
        return fragment.p2pPeersText;
    }

    /**
     * Entry point used by the channel list and channelSwitchRunnable; the play decision happens in
     * handleChannelSelection.
     */
    public static void callPlayChannel(LiveFullScreenFragment fragment, List list, LiveChannelModel model, int position, String packageName) {
        fragment.handleChannelSelection(list, model, position, packageName);
    }

    public static LinearLayout getEpgDetailsLayout(LiveFullScreenFragment fragment) {
        return fragment.epgDetailsLayout;
    }

    public static TextView getSecondNextEpgNameText(LiveFullScreenFragment fragment) {
        return fragment.secondNextEpgNameText;
    }

    public static TextView getDownloadSpeedText(LiveFullScreenFragment fragment) {
        return fragment.downloadSpeedText;
    }

    /**
     * Restarts position polling through startProgressUpdates.
     */
    public static void callUpdateViews(LiveFullScreenFragment fragment) {
        fragment.startProgressUpdates();
    }

    public static SimpleDateFormat getTimeFormat(LiveFullScreenFragment fragment) {
        return fragment.timeFormat;
    }

    public static TextView getNoEpgText(LiveFullScreenFragment fragment) {
        return fragment.noEpgText;
    }

    public static void callSeekBackward(LiveFullScreenFragment fragment) {
        fragment.seekBackward();
    }

    public static Handler getAutoHideHandler(LiveFullScreenFragment fragment) {
        return fragment.autoHideHandler;
    }

    /**
     * Returns infoBarView, the channel info bar, not the channel list layout.
     */
    public static View getChannelListView(LiveFullScreenFragment fragment) {
        return fragment.infoBarView;
    }

    public static RelativeLayout getChannelListLayout(LiveFullScreenFragment fragment) {
        return fragment.channelListLayout;
    }

    public static ConnectionInfoModel getConnectionInfo(LiveFullScreenFragment fragment) {
        return fragment.connectionInfo;
    }

    public static void setFocusedView(LiveFullScreenFragment fragment, View view) {
        fragment.focusedView = view;
    }

    /**
     * Rebuilds the channel adapter for the given list.
     */
    public static void callShowChannels(LiveFullScreenFragment fragment, List list) {
        fragment.setChannelAdapter(list);
    }

    public static void callShowCatchupList(LiveFullScreenFragment fragment, ArrayList list) {
        fragment.showCatchupList(list);
    }

    public static View getStartView(LiveFullScreenFragment fragment) {
        return fragment.startView;
    }

    /**
     * Replaces the list reference only; the adapter is not touched.
     */
    public static void setChannelList(LiveFullScreenFragment fragment, List list) {
        fragment.channelList = list;
    }

    public static ProgressBar getProgressBar(LiveFullScreenFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Returns p2pInfoText, which the P2P listener labels with "  P2P:".
     */
    public static TextView getClockText(LiveFullScreenFragment fragment) {
        return fragment.p2pInfoText;
    }

    /**
     * Sorts channelList by the given sort type through selectPosition; no row is selected.
     */
    public static void callSelectChannelAt(LiveFullScreenFragment fragment, int position) {
        fragment.selectPosition(position);
    }

    public static View getChannelByNumberView(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberView;
    }

    public static LiveVerticalGridView getChannelGrid(LiveFullScreenFragment fragment) {
        return fragment.channelGrid;
    }

    /**
     * The two strings travel in the arguments Bundle, and onCreate reads them back.
     */
    public static LiveFullScreenFragment newInstance(String param1, String param2) {
        LiveFullScreenFragment fragment = new LiveFullScreenFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static AppCompatSeekBar getSeekBar(LiveFullScreenFragment fragment) {
        return fragment.seekBar;
    }

    /**
     * Shows or hides the side spacers through setDividersVisible.
     */
    public static void callUpdateControlsVisibility(LiveFullScreenFragment fragment, boolean visible) {
        fragment.setDividersVisible(visible);
    }

    public static TextView getDescriptionText(LiveFullScreenFragment fragment) {
        return fragment.descriptionText;
    }

    /**
     * Catch-up only, and skipped while the backend reports a zero duration or, for VLC, a zero
     * time. exoPlayer moves 10000 ms back, e.g. 30000 to 20000; the other backends use their own
     * moveBackward step.
     */
    private void seekBackward() {
        if (!this.liveTvActivity.isCatchupPlaying()) {
            return;
        }
        if (this.liveTvActivity.isExoPlayer()) {
            if (this.liveTvActivity.exoPlayer != null && this.liveTvActivity.exoPlayer.getDuration() != 0) {
                long pos = this.liveTvActivity.exoPlayer.getCurrentPosition();
                pos = pos - 10000;
                this.liveTvActivity.exoPlayer.seekTo(pos);
                this.rewindButton.requestFocus();
            }
        } else if (this.liveTvActivity.isPurplePlayer()) {
            if (this.liveTvActivity.purpleVideoView != null && this.liveTvActivity.purpleVideoView.getDuration() != 0) {
                this.liveTvActivity.purpleVideoView.moveBackward();
                this.rewindButton.requestFocus();
            }
        } else if (this.liveTvActivity.isVlcPlayer() && this.liveTvActivity.vlcPlayer != null && this.liveTvActivity.vlcPlayer.mMediaPlayer.getTime() != 0) {
            this.liveTvActivity.vlcPlayer.moveBackward();
            this.rewindButton.requestFocus();
        }
    }

    /**
     * Returns p2pUploadText, which shows the upload figure.
     */
    public static TextView getFragmentTitleView(LiveFullScreenFragment fragment) {
        return fragment.p2pUploadText;
    }

    /**
     * Refreshes only the duration label and leaves the seek bar max to setupDuration;
     * handlePlaybackState calls it on every state change during catch-up.
     */
    private void updateTotalTime() {
        if (this.liveTvActivity.isExoPlayer()) {
            this.durationText.setText(VideoPlayerActivity.getFormattedTime(this.liveTvActivity.exoPlayer.getDuration()));
        } else if (this.liveTvActivity.isPurplePlayer()) {
            this.durationText.setText(ConssKt.getFormattedTime(this.liveTvActivity.purpleVideoView.getDuration()));
        } else if (this.liveTvActivity.isVlcPlayer()) {
            this.durationText.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(this.liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
        }
    }

    // Sort type 1: by channel number, 3: by name ascending, 4: by name descending.
    public static int compareChannels(int i, BaseModel baseModel, BaseModel baseModel2) {
        long number1;
        long number2;
        // Only the first model decides which cast is used for both, so both arguments are expected
        // to be the same model type.
        if (i != 1) {
            if (i == 3) {
                if (LiveTVActivity.isEpgChannel(baseModel)) {
                    return ((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName());
                }
                return ((LiveChannelModel) baseModel).getName().compareToIgnoreCase(((LiveChannelModel) baseModel2).getName());
            } else if (i != 4) {
                return 0;
            } else {
                if (LiveTVActivity.isEpgChannel(baseModel)) {
                    return ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName());
                }
                return ((LiveChannelModel) baseModel2).getName().compareToIgnoreCase(((LiveChannelModel) baseModel).getName());
            }
        } else if (LiveTVActivity.isEpgChannel(baseModel)) {
            number1 = ((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getNum();
            number2 = ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getNum();
            // Number order returns the difference narrowed to int: numbers 12 and 7 give 5, so 7
            // sorts first. Any type other than 1, 3 or 4 returns 0, and since Collections.sort is
            // stable the current order is kept.
            return (int) (number1 - number2);
        } else {
            number1 = ((LiveChannelModel) baseModel).getNum();
            number2 = ((LiveChannelModel) baseModel2).getNum();
            return (int) (number1 - number2);
        }
    }

    public static String callResolveStreamId(LiveFullScreenFragment fragment) {
        return fragment.resolveStreamId();
    }

    /**
     * Returns catchUpProgressBar, which both background channel loads show while they query.
     */
    public static ProgressBar getBufferProgressBar(LiveFullScreenFragment fragment) {
        return fragment.catchUpProgressBar;
    }

    @Override
    public void onAdPreLoaded() {
        // Marks an ad as loading; pauseLivePlayer and maybeShowLiveAd clear the mark.
        isLoading = true;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
    // Dispatches on the clicked view's id; an id matched by no branch does nothing.
    int id = v.getId();
    if (id == R.id.player_view) {
        // A tap on the player first closes an open catch-up list and cancels the hide timer;
        // otherwise, while the channel list is hidden, it toggles the info bar.
        if (catchUpLayout.getVisibility() == View.VISIBLE) {
            catchUpLayout.setVisibility(View.GONE);
            focusedView = null;
            hideHandler.removeCallbacks(hideControlsRunnable);
        } else {
            if (channelListLayout.getVisibility() == View.GONE) {
                if (infoBarView.getVisibility() == View.GONE) {
                    // Inside this branch channelListLayout is GONE, so the spacers are shown.
                    setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
                    infoBarView.setVisibility(View.VISIBLE);
                    focusedView = infoBarView;
                    scheduleHideControls();
                    // Opening the info bar reloads centerCategoryName when the activity still
                    // finds that category.
                    String s = centerCategoryName;
                    if (s != null && !s.isEmpty()) {
                        new StringBuilder().append("onClick: currentlySelectedChannelCategoryCenter:").append(centerCategoryName);
                        int currentSelectedCategoryIndex = this.liveTvActivity.indexOfCategory(this.centerCategoryName);
                        new StringBuilder().append("onClick: currentSelectedCategoryIndex:").append(currentSelectedCategoryIndex);
                        if (currentSelectedCategoryIndex != -1) {
                            reloadLastChannel();
                        }
                    }
                    List<BaseModel> list = channelList;
                    if(list != null) {
                        if(!list.isEmpty()) {
                        }
                    }
                }else {
                    // Closing the info bar is refused while an ad plays.
                    if (isAdPlaying())
                        return;

                    infoBarView.setVisibility(View.GONE);
                    focusedView = null;
                }

            }
        }
    } else if (id == R.id.iv_switch_player) {
        // Switching player relaunches LiveTVActivity with the current state in extras;
        // isSwitchToVlc is true when the exoPlayer backend is active now.
        // overridePendingTransition(0, 0) drops the transition animation.
        Intent intent = new Intent(liveTvActivity, LiveTVActivity.class);
        intent.putExtra("isSwitchPlayer", true);
        intent.putExtra("isFromSearch", liveTvActivity.isFromSearch);
        intent.putExtra("isFromEpg", liveTvActivity.isFromEpg);
        intent.putExtra("isSwitchToVlc", liveTvActivity.isExoPlayer());
        intent.putExtra("LAST_FRAGMENT", liveTvActivity.lastFragmentNo);
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("currentlySelectedGroupName", liveTvActivity.selectedGroupName);
        intent.putExtra("currentPlayingChannel", liveTvActivity.currentChannelModel);
        intent.putExtra("media_type", "live_fullscreen");
        intent.putExtra("switchedPlayer", liveTvActivity.getCurrentPlayerType());

        liveTvActivity.startActivity(intent);
        liveTvActivity.finish();
        liveTvActivity.overridePendingTransition(0, 0);

    } else if (id == R.id.iv_full_lock) {
        // While ParentalLock.isEnabled() is true, the click only opens the unlock flow and nothing
        // is toggled.
        if (ParentalLock.isEnabled()) {
            LoginNavigator.openUnlockMethod(requireActivity(), false);
            return;
        }
        try {
            if (channelList != null && selectedIndex != -1) {
                // When the repository has no current connection, the settings screen opens with
                // req_tag 3 instead of changing the lock.
                if (ContentRepository.init(liveTvActivity).getCurrentConnection() == null) {
                    Intent intent = new Intent(liveTvActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", AppConstants.reqName);
                    intent.putExtra("req_tag", 3);
                    startActivity(intent);
                    return;
                }

                LiveChannelModel channelModel;
                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    channelModel = ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel();
                } else {
                    channelModel = (LiveChannelModel) channelList.get(selectedIndex);
                }

                // The flag flips on the model at once, while the repository write runs on a
                // background task; that write is keyed by the channel's category id, so it applies
                // to the whole category.
                if (!channelModel.isParental_control()) {
                    channelModel.setParental_control(true);
                    LiveChannelModel channelModel4 = channelModel;
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... params) {
                            ContentRepository.init(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).setLiveCategoryParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo.getUid(), channelModel4.getCategory_id(), true);
                            return null;
                        }

                        @Override
                        public void onPostExecute(@Nullable Void result) {
                            super.onPostExecute(result);
                            if (LiveTVActivity.isEpgChannel((BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(selectedIndex))) {
                                LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(selectedIndex);
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(selectedIndex, liveChannelWithEpgModel);
                                showLiveChannel(liveChannelWithEpgModel);
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(selectedIndex, channelModel4);
                                showLiveChannel(channelModel4);
                            }
                            // Passing true as the second argument makes applyGroupSelection only
                            // swap the adapter's items and scroll, keeping the list position.
                            LiveFullScreenFragment.callLoadChannelsForGroup(LiveFullScreenFragment.this, channelModel4.getCategory_name(), true, false, false);
                            // Spacers are hidden while the channel list is open and shown
                            // otherwise; the info bar is then opened and the hide timer restarted.
                            if (LiveFullScreenFragment.getChannelListLayout(LiveFullScreenFragment.this).getVisibility() == View.VISIBLE) {
                                LiveFullScreenFragment.callUpdateControlsVisibility(LiveFullScreenFragment.this, false);
                            } else {
                                LiveFullScreenFragment.callUpdateControlsVisibility(LiveFullScreenFragment.this, true);
                            }
                            LiveFullScreenFragment.getChannelListView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                            LiveFullScreenFragment.setFocusedView(LiveFullScreenFragment.this, LiveFullScreenFragment.getChannelListView(LiveFullScreenFragment.this));
                            LiveFullScreenFragment.callScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    }.execute();
                } else {
                    // Same flow as the branch above, with the flag cleared.
                    channelModel.setParental_control(false);
                    LiveChannelModel channelModel4 = channelModel;
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            ContentRepository.init(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).setLiveCategoryParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo.getUid(), channelModel4.getCategory_id(), false);
                            return null;
                        }

                        @Override
                        public void onPostExecute(@Nullable Void result) {
                            super.onPostExecute(result);
                            if (LiveTVActivity.isEpgChannel((BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(selectedIndex))) {
                                LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(selectedIndex);
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(selectedIndex, liveChannelWithEpgModel);
                                showLiveChannel(liveChannelWithEpgModel);
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(selectedIndex, channelModel4);
                                showLiveChannel(channelModel4);
                            }
                            LiveFullScreenFragment.callLoadChannelsForGroup(LiveFullScreenFragment.this, channelModel4.getCategory_name(), true, false, false);
                            if (LiveFullScreenFragment.getChannelListLayout(LiveFullScreenFragment.this).getVisibility() == View.VISIBLE) {
                                LiveFullScreenFragment.callUpdateControlsVisibility(LiveFullScreenFragment.this, false);
                            } else {
                                LiveFullScreenFragment.callUpdateControlsVisibility(LiveFullScreenFragment.this, true);
                            }
                            LiveFullScreenFragment.getChannelListView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                            LiveFullScreenFragment.setFocusedView(LiveFullScreenFragment.this, LiveFullScreenFragment.getChannelListView(LiveFullScreenFragment.this));
                            LiveFullScreenFragment.callScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    }.execute();
                }
            } else {
                // Nothing happens when there is no list or selectedIndex is -1.
                new StringBuilder().append("onClick:iv_full_lock: current_channelList is null or -1 pos==>").append(this.selectedIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    } else if (id == R.id.iv_full_fav) {
        try {
            List<BaseModel> list = channelList;
            if (list == null || selectedIndex == -1) {
                new StringBuilder().append("onClick:iv_full_fav: current_channelList is null or -1 pos==>").append(selectedIndex);
                return;
            }
            LiveChannelModel channelModel2;

            if (LiveTVActivity.isEpgChannel(list.get(selectedIndex))) {
                channelModel2 = ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel();
            } else {
                channelModel2 = (LiveChannelModel) channelList.get(selectedIndex);
            }

            // The repository write happens on the calling thread, before the in-memory flag
            // changes. A FavoriteEvent is posted on the EventBus and the adapter row updated; a
            // FavouriteChangedEvent follows once the info bar is shown.
            if (!channelModel2.isFavourite()) {
                ContentRepository.init(this.liveTvActivity).setLiveFavourite(channelModel2.getConnection_id(), channelModel2.getStream_id(), true, channelModel2.getName());
                channelModel2.setFavourite(true);

                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(selectedIndex);

                    channelList.set(selectedIndex, liveChannelWithEpgModel);
                    showLiveChannel(liveChannelWithEpgModel);

                } else {
                    channelList.set(selectedIndex, channelModel2);
                    showLiveChannel(channelModel2);
                }

                EventBus.getDefault().post(new FavoriteEvent(true, 0, channelModel2));
                channelAdapter.updateItem(channelModel2, selectedIndex);
            } else {
                ContentRepository.init(this.liveTvActivity).setLiveFavourite(channelModel2.getConnection_id(), channelModel2.getStream_id(), false, channelModel2.getName());
                channelModel2.setFavourite(false);

                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(selectedIndex);

                    channelList.set(selectedIndex, liveChannelWithEpgModel);
                    showLiveChannel(liveChannelWithEpgModel);

                } else {
                    channelList.set(selectedIndex, channelModel2);
                    showLiveChannel(channelModel2);
                }

                EventBus.getDefault().post(new FavoriteEvent(false, 0, channelModel2));
                channelAdapter.updateItem(channelModel2, selectedIndex);
            }

            setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
            infoBarView.setVisibility(View.VISIBLE);
            focusedView = infoBarView;
            scheduleHideControls();
            EventBus.getDefault().post(new FavouriteChangedEvent());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    } else if (id == R.id.iv_full_report) {
        // Reporting requires isReportEnabled on the remote config; otherwise a no-permission toast
        // is shown.
        if (!UtilMethods.isReportEnabled(MyApplication.getRemoteConfig())) {
            Toast.makeText(liveTvActivity, liveTvActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
        } else if (channelList != null && selectedIndex != -1) {
            LiveChannelModel channelModel4 = LiveTVActivity.isEpgChannel(channelList.get(selectedIndex)) ? ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel() : (LiveChannelModel) channelList.get(selectedIndex);
            new ReportHelper().openLiveChannelReportDialog(channelModel4, connectionInfo, liveTvActivity);
            setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
            infoBarView.setVisibility(View.VISIBLE);
            focusedView = infoBarView;
            scheduleHideControls();
        } else {
            new StringBuilder().append("onClick:iv_full_report: current_channelList is null or -1 pos==>").append(selectedIndex);
        }
    } else if (id == R.id.iv_full_recording) {
        // Recording needs a list, a selectedIndex other than -1 and a remote recording value equal
        // to "true", case ignored. A stream id containing "http" is used as the URL; otherwise an
        // m3u8 URL is built from the connection.
        try {
            if (channelList == null || selectedIndex == -1) {
                Toast.makeText(liveTvActivity, "Something went wrong.", Toast.LENGTH_SHORT).show();
            } else if (MyApplication.getRemoteConfig() == null || MyApplication.getRemoteConfig().getRecording() == null || !MyApplication.getRemoteConfig().getRecording().equalsIgnoreCase("true")) {
                Toast.makeText(liveTvActivity, "Oops!! This feature is currently unavailable.", Toast.LENGTH_SHORT).show();
            } else {
                LiveChannelModel liveChannelModel4;
                String str;
                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    liveChannelModel4 = ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel();
                } else {
                    liveChannelModel4 = (LiveChannelModel) channelList.get(selectedIndex);
                }
                str = liveChannelModel4.getStream_id().contains("http") ? liveChannelModel4.getStream_id() : CommonMethods.buildStreamUrl(this.liveTvActivity, this.connectionInfo, "live", liveChannelModel4.getStream_id(), "m3u8", liveChannelModel4.getLinkTS(), liveChannelModel4.getLinkM3u8());
                ClassicChannelAdapter.startRecording(liveChannelModel4, liveChannelModel4.getName(), str, connectionInfo, liveTvActivity);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // Runs whatever the outcome above: the info bar is reopened and the hide timer restarted.
        setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
        infoBarView.setVisibility(View.VISIBLE);
        focusedView = infoBarView;
        scheduleHideControls();
    } else if (id != R.id.iv_full_aspect) {
        if (id != R.id.open_channel_list) {
            if (id == R.id.iv_left_category) {
                channelGrid.stopScroll();
                scheduleHideControls();
                setDividersVisible(false);
                UtilMethods.logDebug("groupList123_", String.valueOf(liveTvActivity.channelList));
                // indexOfSelectedGroup works from the activity's selectedGroupName, which each
                // step below overwrites; that is what lets the performClick for a skipped category
                // move one further. With five categories and index 0 selected, the left arrow
                // wraps to index 4.
                if (liveTvActivity.channelList != null && liveTvActivity.indexOfSelectedGroup() != -1) {
                    int indexOfSelectedGroup = liveTvActivity.indexOfSelectedGroup();
                    LiveChannelModel categoryToLoad;
                    if (indexOfSelectedGroup == 0) {
                        categoryToLoad = liveTvActivity.channelList.get(liveTvActivity.channelList.size() - 1);
                        liveTvActivity.selectedGroupName = categoryToLoad.getCategory_name();
                    } else {
                        categoryToLoad = liveTvActivity.channelList.get(indexOfSelectedGroup - 1);
                        liveTvActivity.selectedGroupName = categoryToLoad.getCategory_name();
                    }
                    // Archive categories, and categories whose name lacks "24" while hideAdult is
                    // set, are not loaded; groupPrevButton receives a click instead, until as many
                    // categories as the list holds are skipped and the shown one is kept.
                    if (categoryToLoad.isArchive()) {
                        if (++skippedGroups < liveTvActivity.channelList.size()) {
                            groupPrevButton.performClick();
                        } else {
                            skippedGroups = 0;
                        }
                    } else if (!categoryToLoad.getCategory_name().contains("24") && AppConstants.hideAdult) {
                        if (++skippedGroups < liveTvActivity.channelList.size()) {
                            groupPrevButton.performClick();
                        } else {
                            skippedGroups = 0;
                        }
                    } else if (categoryToLoad.isParental_control()) {
                        skippedGroups = 0;
                        // A locked category goes through handleChannelKey, which shows the confirm
                        // dialog because the category model has parental control set.
                        handleChannelKey("right", categoryToLoad);
                    } else {
                        skippedGroups = 0;
                        // The load is debounced: any pending epgRefresher is removed and a new one
                        // posted after seekStepMs, 250 ms.
                        lastGroupName = categoryToLoad.getCategory_name();
                        adHandler.removeCallbacks(epgRefresher);
                        adHandler.postDelayed(epgRefresher, seekStepMs);
                    }
                }
                scheduleHideControls();
            } else if (id == R.id.iv_right_category) {
                channelGrid.stopScroll();
                scheduleHideControls();
                setDividersVisible(false);
                if (liveTvActivity.channelList != null && liveTvActivity.indexOfSelectedGroup() != -1) {
                    int indexOfSelectedGroup2 = liveTvActivity.indexOfSelectedGroup();
                    LiveChannelModel categoryToLoad2;
                    // The right step wraps from the last category to index 0 and otherwise moves
                    // to the next index.
                    if (indexOfSelectedGroup2 == liveTvActivity.channelList.size() - 1) {
                        categoryToLoad2 = liveTvActivity.channelList.get(0);
                        liveTvActivity.selectedGroupName = categoryToLoad2.getCategory_name();
                    } else {
                        categoryToLoad2 = liveTvActivity.channelList.get(indexOfSelectedGroup2 + 1);
                        liveTvActivity.selectedGroupName = categoryToLoad2.getCategory_name();
                    }
                    // Same skip rules as the left step; here groupNextButton receives the
                    // click.
                    if (categoryToLoad2.isArchive()) {
                        if (++skippedGroups < liveTvActivity.channelList.size()) {
                            groupNextButton.performClick();
                        } else {
                            skippedGroups = 0;
                        }
                    } else if (!categoryToLoad2.getCategory_name().contains("24") && AppConstants.hideAdult) {
                        if (++skippedGroups < liveTvActivity.channelList.size()) {
                            groupNextButton.performClick();
                        } else {
                            skippedGroups = 0;
                        }
                    } else if (categoryToLoad2.isParental_control()) {
                        skippedGroups = 0;
                        handleChannelKey("right", categoryToLoad2);
                    } else {
                        skippedGroups = 0;
                        // Debounced the same way through progressHandler and hideControlsTask,
                        // which loads lastGroupName2.
                        lastGroupName2 = categoryToLoad2.getCategory_name();
                        progressHandler.removeCallbacks(hideControlsTask);
                        progressHandler.postDelayed(hideControlsTask, seekStepMs);
                    }
                }
                scheduleHideControls();
            }
        } else if (channelListLayout.getVisibility() == View.GONE || channelListLayout.getVisibility() == View.INVISIBLE) {
            if (channelList != null) {
                String s = centerCategoryName;
                if (s != null && !s.isEmpty()) {
                    new StringBuilder().append("onClick: currentlySelectedChannelCategoryCenter:").append(centerCategoryName);
                    if (liveTvActivity.indexOfCategory(centerCategoryName) != -1) {
                        reloadLastChannel();
                    }
                }
            }
            setDividersVisible(false);
            channelListLayout.setVisibility(View.VISIBLE);
            focusedView = channelListLayout;
            scheduleHideControls();
        } else {
            spaceLeft.setVisibility(View.VISIBLE);
            spaceRight.setVisibility(View.VISIBLE);
            channelListLayout.setVisibility(View.GONE);
            setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
            infoBarView.setVisibility(View.VISIBLE);
            focusedView = infoBarView;
            scheduleHideControls();
        }
    } else {
        // Aspect button: exoPlayer uses the activity's toggleAspectMode, VLC its own change, and
        // otherwise purpleVideoView toggles and the resulting mode is saved through
        // savePlayerMode.
        if (!liveTvActivity.isExoPlayer()) {
            if (liveTvActivity.isVlcPlayer()) {
                liveTvActivity.vlcPlayer.autochnageaspectratio();
            } else {
                liveTvActivity.savePlayerMode(liveTvActivity.purpleVideoView.toggleAspectRatio());
            }
        } else {
            liveTvActivity.toggleAspectMode();
        }
        setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
        infoBarView.setVisibility(View.VISIBLE);
        focusedView = infoBarView;
        scheduleHideControls();
    }
}

    /**
     * getActivity() must be a LiveTVActivity, or the cast throws ClassCastException. The
     * activity's connectionInfo and the time zone preference are read once, here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.liveTvActivity = (LiveTVActivity) getActivity();
        this.remoteConfig = MyApplication.getRemoteConfig();
        this.adsPlayer = new AdsPlayerVast();
        this.adsPlayer.setRecordLogs(this);
        this.adsPlayer.muteAds(true);
        this.channelInfoAdapter = ChannelInfoAdapterProvider.Companion.getInstance();
        this.connectionInfo = this.liveTvActivity.connectionInfo;
        this.timeFormat = CommonMethods.getTimeFormat(this.liveTvActivity);
        this.timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        if (getArguments() != null) {
            this.param1 = getArguments().getString("param1");
            this.param2 = getArguments().getString("param2");
        }
    }

    /**
     * Order matters: initViews binds the views that setupLiveTv and setupP2pStatsListener then
     * use. The screen is logged to analytics before that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_full_screen, container, false);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "LIVE TV FULLSCREEN");
        initViews(view);
        setupLiveTv();
        setupP2pStatsListener();
        String app_name = liveTvActivity.getResources().getString(R.string.app_name);
        // The ad player is attached to adPlayerView only when ads are enabled. onDestroyView
        // releases it together with the view.
        if (!MyApplication.getInstance().getPrefManager().isAdsDisabled() && adsPlayer != null) {
            adsPlayer.initListener(adPlayerView, liveTvActivity, "purple", "13.0", liveTvActivity.getPackageName(), null, this);
            adsPlayer.showNaBenOnly(false);
        }
        return view;
    }

    /**
     * Pending background swap, channel switch and hide posts are removed so they do not run after
     * destruction; speedMonitor is released, which assumes setupLiveTv created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        speedMonitor.release();

        handler.removeCallbacks(backgroundVisibilityTask);
        channelHandler.removeCallbacks(channelSwitchRunnable);
        hideHandler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * The ad player goes with the view it was attached to, and position polling stops.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adsPlayer != null) {
            adsPlayer.onDestroy();
        }
        disposeSubscription();
    }

    /**
     * Speed updates are detached while paused and a running ad is paused; onResume reverses both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (speedMonitor != null) {
            speedMonitor.removeListener(speedListener);
        }
        if (adsPlayer != null && adsPlayer.isAdsPlaying()) {
            adsPlayer.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (speedMonitor != null) {
            speedMonitor.addListener(speedListener);
        }
        if (adsPlayer != null) {
            adsPlayer.resumeAds();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adsPlayer != null) {
            adsPlayer.onStop();
        }
    }

    /**
     * With adRequestCount still at 0, this call counts as the first one and may request an ad.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        maybeShowLiveAd();
    }

    /**
     * Player-event callback from the ad player. When an ad had preloaded, the activity reports an
     * ad and a pause is requested, the ad is paused and the overlay hidden. Otherwise a pause
     * shows adOverlayView, and a resume hides it, clears isLoading and restarts the hide timer.
     */
    @Override
    public void pauseLivePlayer(boolean isPause) {
        new StringBuilder().append("pauseLivePlayer: ").append(isPause);
        if (isLoading && liveTvActivity.isAdPlaying() && isPause) {
            isLoading = false;
            adsPlayer.pauseAds();
            adOverlayView.setVisibility(View.GONE);
        } else {
            if (isPause) {
                adOverlayView.setVisibility(View.VISIBLE);
            } else {
                adOverlayView.setVisibility(View.GONE);
                isLoading = false;
                scheduleHideControls();
            }
        }
    }

    /**
     * Returns true when the key was consumed. It acts only while both channelListLayout and
     * catchUpLayout are hidden.
     */
    public final boolean handleFocusNavigation() {
        // Up key. With the info bar hidden it opens on currentChannelIndex, focus going to
        // play/pause during catch-up and to the channel list button otherwise. With the info bar
        // open it first moves focus inside the catch-up controls, then steps one channel back,
        // wrapping from 0 to the last index: with 10 channels, 0 goes to 9.
        if (channelListLayout != null && channelListLayout.getVisibility() == View.GONE && catchUpLayout != null && catchUpLayout.getVisibility() == View.GONE) {
            if (infoBarView.getVisibility() == View.GONE) {
                setDividersVisible(true);
                infoBarView.setVisibility(View.VISIBLE);

                if (liveTvActivity.isCatchupPlaying() && catchupControllerView.getVisibility() == View.VISIBLE) {
                    playPauseButton.requestFocus();
                } else {
                    openChannelListButton.requestFocus();
                }

                focusedView = infoBarView;
                scheduleHideControls();

                if (channelList != null && !channelList.isEmpty() && channelList.size() > currentChannelIndex) {
                    selectedIndex = currentChannelIndex;
                    showLiveChannel(channelList.get(selectedIndex));
                }
                return true;
            } else if (infoBarView.getVisibility() == View.VISIBLE) {
                //if channel list visible at the moment
                if (liveTvActivity.isCatchupPlaying()) {
                    //if channel is a catchup
                    if (catchupControllerView.getVisibility() == View.VISIBLE && catchupControllerView.hasFocus()) {
                        return seekBar.requestFocus();
                    } else if (bottomController.hasFocus()) {
                        return playPauseButton.requestFocus();
                    }
                }
                focusedView = infoBarView;
                scheduleHideControls();

                if (channelList != null) {
                    if (currentChannelIndex == 0) {
                        // At the first channel, wrap around to the last one
                        if (!channelList.isEmpty()) {
                            // Stepping only previews the channel in the info bar and leaves
                            // catch-up mode; the actual switch is left to channelSwitchRunnable
                            // through resetHideTimer.
                            selectedIndex = channelList.size() - 1;
                            if (selectedIndex < channelList.size()) {
                                liveTvActivity.setCatchupPlaying(false);
                                showLiveChannel(channelList.get(selectedIndex));
                                // Update currentChannelIndex to match the selected channel
                                currentChannelIndex = channelList.size() - 1;
                            }
                        }
                    } else if (!channelList.isEmpty()) {
                        currentChannelIndex--;

                        selectedIndex = currentChannelIndex;
                        if (selectedIndex < channelList.size()) {
                            liveTvActivity.setCatchupPlaying(false);
                            showLiveChannel(channelList.get(selectedIndex));
                        }
                    }
                }
                resetHideTimer();

                return true;
            }
        }
        return false;
    }

    /**
     * A locked channel asks for confirmation: confirming refreshes the info bar, cancelling
     * reloads the channel's category. Otherwise "left" and "right" map to the category arrow
     * helpers, and any other string does nothing.
     */
    public final void handleChannelKey(final String click_direction, final LiveChannelModel channel) {
        if (channel != null && channel.isParental_control()) {
            DialogUtils.showConfirmDialog(liveTvActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    LiveFullScreenFragment.refreshViewsOf(LiveFullScreenFragment.this);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    LiveFullScreenFragment.callLoadGroup(LiveFullScreenFragment.this, channel.getCategory_name(), false, false);
                }
            });
        } else {
            if (click_direction.equals("left")) {
                selectFocusedChannel();
            } else if (click_direction.equals("right")) {
                selectCurrentChannel();
            }
        }
    }

    /**
     * Run every 500 ms by the exoPlayer subscription; it writes only while playWhenReady is set
     * during catch-up. The tick value is unused, and the position in milliseconds is narrowed to
     * int for the seek bar.
     */
    public final void updatePlaybackProgress(final Long value) throws Exception {

        if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady()) {
            if (liveTvActivity.isCatchupPlaying()) {
                playPauseButton.setImageResource(R.drawable.ic_pause);
                seekBar.setProgress((int) liveTvActivity.exoPlayer.getCurrentPosition());
                currentTimeText.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.exoPlayer.getCurrentPosition()));
            }
        }
    }

    /**
     * Builds a timeshift URL and opens it in VideoPlayerActivity. Both timestamps must be numeric,
     * since Long.parseLong throws otherwise. Duration is in minutes: start 1000 and stop 4600 give
     * 3600 seconds, so 60. The start text is reformatted from "yyyy-MM-dd HH:mm:ss" to
     * "yyyy-MM-dd:HH-mm".
     */
    public final void playCatchupShow(final CatchupShowModel catchupModel) {
        if (catchupModel != null) {
            long startingTime = Long.parseLong(catchupModel.getStart_timestamp()); // start time in epoch
            long endingTime = Long.parseLong(catchupModel.getStop_timestamp()); // end time in epoch
            if (startingTime != -1 && endingTime != -1) {
                long duration = (endingTime - startingTime) / 60; // in minute
                String startTime = UtilMethods.convertDate(catchupModel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm"); // "2021-10-26:03-45";

                UtilMethods.logValue("catchplay12_duration", "" + duration);
                UtilMethods.logValue("catchplay12_startTime", "" + startTime);

                if (liveTvActivity.connectionInfo != null) {
                    String streamUrl = "";
                    // Code-mode connections take the server URL from the JSON in getCodelogindata,
                    // parsed with Gson, and account values from FetchDataActivity; other
                    // connections use the domain URL and the stored username and password.
                    if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                        ModelServerinfo serverModel = new Gson().fromJson(liveTvActivity.connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        streamUrl = serverModel.getServerInfo().getLivetv().getUrl()
                                + "/streaming/timeshift.php?username="
                                + FetchDataActivity.getAccountUsername(false, liveTvActivity.connectionInfo)
                                + "&password="
                                + FetchDataActivity.resolveLivePassword(false, liveTvActivity.connectionInfo)
                                + "&stream="
                                + catchupModel.getStream_id()
                                + "&start="
                                + startTime
                                + "&duration="
                                + duration;
                    } else {
                        streamUrl = liveTvActivity.connectionInfo.getDomain_url()
                                + "/streaming/timeshift.php?username="
                                + liveTvActivity.connectionInfo.getUsername()
                                + "&password="
                                + liveTvActivity.connectionInfo.getPassword()
                                + "&stream="
                                + catchupModel.getStream_id()
                                + "&start="
                                + startTime
                                + "&duration="
                                + duration;
                    }
                    UtilMethods.logValue("catchplay12_url", "" + streamUrl);


                    // Only a URL containing "http" is launched; the player gets the title, the
                    // URL, the activity's player type and the connection serialised to JSON.
                    if (streamUrl.contains("http") || streamUrl.contains("https")) {
                        PlayerModel playerModel = new PlayerModel();
                        playerModel.setMedia_name(catchupModel.getProgramTitle());
                        playerModel.setMedia_url(streamUrl);
                        playerModel.setWhat(liveTvActivity.playerType);
                        Intent intent2 = new Intent(liveTvActivity, VideoPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        intent2.putExtra("player_model", playerModel);
                        intent2.putExtra("whatfrom", "catchup");
                        bundle.putString("connectionInfoModel1", new Gson().toJson(liveTvActivity.connectionInfo));
                        intent2.putExtra("bundledata", bundle);
                        intent2.putExtra("Stream_ids", catchupModel.getStream_id());
                        liveTvActivity.startActivity(intent2);
                    }

                }
            }
        }
    }

    /**
     * A null or empty list shows the no-shows text and focuses it. Otherwise a new CatchupAdapter
     * is set: clicking a row plays that show, and selecting a row records catchUpLayout as
     * focused, which keeps the auto-hide away.
     */
    public final void showCatchupList(final ArrayList<CatchupShowModel> shows) {
        if (shows != null && shows.size() > 0) {
            catchUpChannelsGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setVisibility(View.GONE);
            CatchupAdapter catchupShowAdapter = new CatchupAdapter(liveTvActivity, shows, true, new CatchupAdapter.CatchupItemListener() {

                @Override
                public void onItemSelected(CatchupAdapter.CatchupViewHolder holder, int position) {

                }

                @Override
                public void onItemClick(CatchupAdapter.CatchupViewHolder holder, int position) {
                    callPlayCatchupShow(LiveFullScreenFragment.this, shows.get(position));
                }


            });

            catchUpChannelsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    setFocusedView(LiveFullScreenFragment.this, getCatchUpLayout(LiveFullScreenFragment.this));
                }
            });
            // Television devices use the leanback grid with one column; others get a vertical
            // LinearLayoutManager.
            if (CommonMethods.isTelevision(liveTvActivity)) {
                catchUpChannelsGrid.setNumColumns(1);
            } else {
                catchUpChannelsGrid.setLayoutManager(new LinearLayoutManager(liveTvActivity));
            }
            catchUpChannelsGrid.setAdapter(catchupShowAdapter);
            catchUpChannelsGrid.setSelectedPosition(0);
            catchUpChannelsGrid.scrollToPosition(0);
        } else {
            catchUpChannelsGrid.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setText("No Shows Found.");
            catchUpNoChannelText.requestFocus();
        }
    }

    /**
     * Right key. stopScroll halts any fling first; the right category arrow is clicked only when
     * focus is on a channel row or the no-channel text, and the return value says whether it was.
     */
    public final boolean selectCurrentChannel() {
        channelGrid.stopScroll();
        boolean isInvoked = false;
        if (liveTvActivity != null && liveTvActivity.getCurrentFocus() != null) {
            if (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item
                    || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel) {
                groupNextButton.performClick();
                isInvoked = true;
            }
        }
        return isInvoked;
    }

    public TextView tvProgramTitle;

    public ImageView groupNextButton;

    public ImageView groupPrevButton;

    public String selectedGroupName;

    public Handler channelInfoHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak")
    public Runnable runnableforchannelinfo;

    /**
     * A null name changes nothing. Otherwise the info bar opens in catch-up or live layout, then
     * the category loads: radio streams through loadChannelsByCategory with the arrows hidden,
     * anything else through applyGroupSelection. A load that is not an arrow step becomes
     * centerCategoryName, and isFromRefill is passed on as isUseCenterName.
     */
    public final void loadGroup(String currentlySelectedGroupName, boolean isLeftRight, boolean isFromRefill) {
        if (currentlySelectedGroupName != null) {
            selectedGroupName = currentlySelectedGroupName;
        }
        UtilMethods.logValue("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));
        if (currentlySelectedGroupName != null) {
            setDividersVisible(channelListLayout.getVisibility() != View.VISIBLE);
            infoBarView.setVisibility(View.VISIBLE);
            if (liveTvActivity.isCatchupPlaying()) {
                catchupControllerView.setVisibility(View.VISIBLE);
                currentTimeText.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                seekBar.setFocusable(true);
                seekBar.setClickable(true);
                // A touch listener returning false lets the seek bar handle touches itself,
                // undoing the null listener and disabled state set in initViews.
                seekBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                seekBar.setEnabled(true);
                p2pInfoLayout.setVisibility(View.GONE);
                LiveFullScreenFragment fragment = this;
                // Focus moves to play/pause 300 ms later through a posted call rather than at
                // once.
                new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.focusPlayButton(), 300L);
            } else {
                currentTimeText.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                catchupControllerView.setVisibility(View.GONE);
                p2pInfoLayout.setVisibility(View.VISIBLE);
                openChannelListButton.requestFocus();
            }
            focusedView = infoBarView;
            scheduleHideControls();
            // The "radio_streams" media type shows a fixed title and no category arrows.
            if ("radio_streams".equals(liveTvActivity.mediaType)) {
                groupTitleText.setText(liveTvActivity.getResources().getString(R.string.radiochannels));
                groupPrevButton.setVisibility(View.INVISIBLE);
                groupNextButton.setVisibility(View.INVISIBLE);
                loadChannelsByCategory(currentlySelectedGroupName);
            } else {
                if (!isLeftRight) {
                    centerCategoryName = currentlySelectedGroupName;
                }
                groupTitleText.setText(currentlySelectedGroupName);
                applyGroupSelection(currentlySelectedGroupName, false, isLeftRight, isFromRefill);
            }
        }
    }

    /**
     * Besides hiding the info bar, currentChannelIndex is pointed back at the playing channel, so
     * the next up or down step starts from what plays rather than from the last preview.
     */
    public final void hideChannelInfo() {
        infoBarView.setVisibility(View.GONE);
        focusedView = null;

        List<BaseModel> list = channelList;
        if (list != null) {
            int index2 = liveTvActivity.findCurrentChannelIndex(list);
            new StringBuilder().append("hideChannelInfo: 0:").append(index2);
            new StringBuilder().append("hideChannelInfo: 1:").append(currentChannelIndex);
            if (index2 != -1) {
                currentChannelIndex = index2;
            }
        }
    }

    /**
     * Acts only when both channelListLayout and catchUpLayout are hidden. Otherwise it returns false
     * so the caller can handle the key.
     */
    public final boolean moveToNextChannel() {
        // Down key, the mirror of handleFocusNavigation: it opens the info bar on
        // currentChannelIndex, or moves focus in the catch-up controls, or steps one channel
        // forward, wrapping from the last index to 0: with 10 channels, 9 goes to 0.
        if (channelListLayout != null && channelListLayout.getVisibility() == View.GONE
                && catchUpLayout != null && catchUpLayout.getVisibility() == View.GONE) {
            if (infoBarView.getVisibility() == View.GONE) {
                // Channel list is hidden: show it together with the current channel
                setDividersVisible(true);
                infoBarView.setVisibility(View.VISIBLE);

                // Focus goes to the bottom controls during catch-up, else to the channel image
                if (liveTvActivity.isCatchupPlaying() && catchupControllerView.getVisibility() == View.VISIBLE) {
                    playPauseButton.requestFocus();
                } else {
                    openChannelListButton.requestFocus();
                }

                focusedView = infoBarView;
                scheduleHideControls();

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
                if (infoBarView.getVisibility() != View.VISIBLE) {
                    return false;
                }
                if (liveTvActivity.isCatchupPlaying()) {
                    if (catchupControllerView.getVisibility() == View.VISIBLE && catchupControllerView.hasFocus()) {
                        return switchPlayerIcon.requestFocus();
                    }
                    if (seekBar.hasFocus()) {
                        return playPauseButton.requestFocus();
                    }
                }
                focusedView = infoBarView;
                scheduleHideControls();
                // A null list leaves the key unconsumed.
                if (channelList == null) return false;
                // Wrap around to the first channel after the last one
                if (currentChannelIndex == channelList.size() - 1) {
                    selectedIndex = 0;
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

                // Each step re-arms the 2 second channelSwitchRunnable, so only the channel the
                // user stops on is played.
                resetHideTimer();

                return true;
            }
        }
        return false;
    }

    /**
     * Updates the favourite and lock icons, the name and number through channelInfoAdapter and the
     * logo through Glide, then stores the model and schedules refreshChannelInfo 500 ms later. A
     * null model changes nothing.
     */
    public final void showLiveChannel(BaseModel model) {
        if (model != null) {
            LiveChannelModel currentChannel;
            if (LiveTVActivity.isEpgChannel(model)) {
                currentChannel = ((LiveChannelWithEpgModel) model).getLiveTVModel();
            } else {
                currentChannel = ((LiveChannelModel) model);
            }
            if (currentChannel.isFavourite()) {
                favIcon.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_favorited));
            } else {
                favIcon.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_unfavorite));
            }
            if (currentChannel.isParental_control()) {
                lockIcon.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_24));
            } else {
                lockIcon.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_open_24));
            }
            // Pairs of views and the values shown in them
            List<Pair> pairs = new ArrayList<>();
            pairs.add(new Pair(channelNameText, currentChannel.getName()));
            // The number is narrowed to int before being shown.
            pairs.add(new Pair(channelNumberText2, String.valueOf((int) currentChannel.getNum())));
            channelInfoAdapter.setItems(pairs, false);
            channelNameText.setSelected(true);

            // The same TV icon serves as placeholder and as error image.
            ImageLoadOptions<ImageTarget> requestOptions = new ImageTarget();
            requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
            requestOptions.error(R.drawable.ic_smart_tv_svg);
            // Glide is skipped while the activity is finishing.
            if (!liveTvActivity.isFinishing()) {
                Glide.with(liveTvActivity).load(currentChannel.getStream_icon())
                        .apply(requestOptions)
                        .into(channelLogo);
            }
            currentChannelModel = model;

            channelInfoHandler.removeCallbacks(channelInfoRefresher);
            channelInfoHandler.postDelayed(channelInfoRefresher, 500L);

            // Showing a channel records the channel list as focused, so the next timeout hides the
            // list together with the info bar.
            focusedView = channelListLayout;
            scheduleHideControls();
        }
    }

    /**
     * During catch-up with a current EPG entry the programme times and title are shown. In every
     * other case, with or without a stored channel, the live layout is restored: seek bar
     * disabled, catch-up controls hidden, P2P info shown.
     */
    public final void refreshChannelInfo() {
        BaseModel channel = currentChannelModel;
        if (channel != null) {
            new StringBuilder().append("runnableforchannelinfo: ..........2:").append(liveTvActivity.isCatchupPlaying());
            new StringBuilder().append("runnableforchannelinfo: ..........2.1:").append(liveTvActivity.getCurrentEpg());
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
            catchupControllerView.setVisibility(View.GONE);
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
                catchupControllerView.setVisibility(View.GONE);
                p2pInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Saves the channel to watch history on a background task, keeping the write off the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void recordChannelPlay(final LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            public Void doInBackground(Void... voids) {
                CommonMethods.saveWatchHistory(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this), connectionInfo, channel);
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Loaded as an arrow step with isLeftRight true, so centerCategoryName stays unchanged.
     */
    public final void restoreLastGroup() {
        if (lastGroupName2 != null && !lastGroupName2.isEmpty()) {
            loadGroup(lastGroupName2, true, false);
        }
    }

    /**
     * Registers the activity's refresh listener. onFragmentRefresh shows objects[0] as download
     * text and onFragmentDataChanged shows it as upload text, each expected to be a String;
     * onFragmentUpdate formats values[0] with %d, which needs an integral value.
     */
    public final void setupP2pStatsListener() {
        try {
            liveTvActivity.setFragmentRefreshListener(new LiveTVActivity.FragmentRefreshListener() {
                @Override
                public void onFragmentRefresh(Object... objects) {
                    LiveFullScreenFragment.getClockText(LiveFullScreenFragment.this).setText("  P2P:");
                    LiveFullScreenFragment.getP2pDownloadText(LiveFullScreenFragment.this)
                            .setText(" \u2193 " + (String) objects[0]);
                }

                @Override
                public void onFragmentDataChanged(Object... objects) {
                    LiveFullScreenFragment.getClockText(LiveFullScreenFragment.this).setText("  P2P:");
                    LiveFullScreenFragment.getFragmentTitleView(LiveFullScreenFragment.this)
                            .setText(" \u2191 " + (String) objects[0]);
                }

                @Override
                public void onFragmentUpdate(Object... values) {
                    String peers = String.format("Peers: %d", values[0]);
                    LiveFullScreenFragment.getP2pPeersText(LiveFullScreenFragment.this).setText(peers);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VLC counterpart of updatePlaybackProgress, run every 500 ms while VLC plays catch-up.
     */
    public final void updateProgress(Long time) throws Exception {
        if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying() && liveTvActivity.isCatchupPlaying()) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            seekBar.setProgress((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime());
            String currentTime = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime());
            currentTimeText.setText(currentTime);
        }
    }

    /**
     * Opens the channel in the external app named by playerPackage; a stream id that is not a URL
     * is turned into a ts URL from the connection, whereas recording builds an m3u8 one.
     */
    public final void playStream(LiveChannelModel channel, String playerPackage) {
        String url = null;
        // A stream id that already holds a URL is used as it is
        if (channel.getStream_id().contains("http")) {
            url = channel.getStream_id();
        } else {
            url = CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
        }
        if (url != null) {
            CommonMethods.openInExternalPlayer(liveTvActivity, playerPackage, url);
        }
    }

    /**
     * Ignores a null channel or an empty list. Each call counts toward the ad cadence in
     * maybeShowLiveAd and records watch history before any parental check.
     */
    public final void handleChannelSelection(List<BaseModel> channelList, LiveChannelModel channel, int position, String playerOption) {
        if (channel == null || channelList.isEmpty()) {
            return;
        }
        maybeShowLiveAd();
        recordChannelPlay(channel);
        String categoryTitle = groupTitleText != null ? groupTitleText.getText().toString() : null;
        boolean selectedIsCurrent = liveTvActivity.currentChannelModel != null && TextUtils.equals(channel.getStream_id(), LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel().getStream_id() : ((LiveChannelModel) liveTvActivity.currentChannelModel).getStream_id());
        // A PIN is needed only for a locked channel that is not already playing, so reselecting
        // the locked channel on air passes straight through.
        boolean needsPin = channel.isParental_control() && !selectedIsCurrent;
        // When the option equals one of the three EXTERNAL_PLAYER_PACKAGE constants the channel is
        // played through selectChannel; any other option string goes to playStream as the package
        // name.
        if (playerOption.equals(AppConstants.EXTERNAL_PLAYER_PACKAGE_1) || playerOption.equals(AppConstants.EXTERNAL_PLAYER_PACKAGE_2) || playerOption.equals(AppConstants.EXTERNAL_PLAYER_PACKAGE_3)) {
            ParentalControl.runWithParentalCheck(liveTvActivity, needsPin, categoryTitle, () -> selectChannel(channelList, position, channel));
        } else {
            ParentalControl.runWithParentalCheck(liveTvActivity, needsPin, categoryTitle, () -> playStream(channel, playerOption));
        }
    }

    public final void focusPlayButton() {
        playPauseButton.requestFocus();
    }

    /**
     * Persisting the type means the next load sorts the same way, since both load paths read
     * getSortType.
     */
    public final void saveSortType(int type) {
        MyApplication.getInstance().getPrefManager().setSortType(type);
    }

    public Handler handler2 = new Handler();

    public TextView totalTimeText;

    /**
     * True while adOverlayView is shown or an ad is still marked as loading.
     */
    public boolean isAdOrOverlayShowing() {
        return (adOverlayView != null && adOverlayView.getVisibility() == View.VISIBLE) || isLoading;
    }

    /**
     * Trial users are reported as having no ad playing, whatever the ad player state.
     */
    public boolean isAdPlaying() {
        if (!MyApplication.getInstance().getPrefManager().isTrialUser()) {
            return adsPlayer != null && adsPlayer.isAdsPlaying();
        }
        return false;
    }

    /**
     * During catch-up, state 3 sets the seek range and starts polling through setupDuration, and
     * every state refreshes the duration label; outside catch-up polling stops.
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

    /**
     * Back press, peeling one layer per press: channel list to info bar, catch-up list closed,
     * info bar hidden unless an ad plays, number entry closed. With none showing, the ad player is
     * released and false lets the caller handle back. Any pending auto-hide is cancelled first.
     */
    public boolean handleBackPress2() {
        hideHandler.removeCallbacks(hideControlsRunnable);
        if (channelListLayout != null && channelListLayout.getVisibility() == View.VISIBLE) {
            channelListLayout.setVisibility(View.GONE);
            setDividersVisible(true);
            infoBarView.setVisibility(View.VISIBLE);
            focusedView = infoBarView;
            scheduleHideControls();
            return true;
        } else if (catchUpLayout != null && catchUpLayout.getVisibility() == View.VISIBLE) {
            catchUpLayout.setVisibility(View.GONE);
            return true;
        } else if (infoBarView != null && infoBarView.getVisibility() == View.VISIBLE) {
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
        // Any earlier subscription is disposed first, so only one interval runs. Outside catch-up
        // nothing starts; otherwise exoPlayer, purpleVideoView and VLC are checked in that order,
        // and only a player that is set to play gets a subscription.
        if (adController != null) {
            adController.dispose();
            adController = null;
        }
        if (liveTvActivity.isCatchupPlaying()) {
            if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady()) {
                if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady() && liveTvActivity.isCatchupPlaying()) {
                    adController = Observable.interval(500L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> updatePlaybackProgress(l));
                }
            } else if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.isPlaying()) {
                adController = Observable.interval(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> updateProgress2(l));
            } else if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying()) {
                adController = Observable.interval(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> updateProgress(l));
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space in the layout. Enabling sets the
     * solid background and, after removing any earlier post, schedules the translucent one 15
     * seconds later.
     */
    public void setP2pIndicator(boolean enabled) {
        new StringBuilder()
                .append("enabledisablep2pindicator: '")
                .append(enabled);
        p2pIndicator.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        p2pView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        if (enabled) {
            p2pView.setBackground(liveTvActivity.getResources().getDrawable(com.loottvpurple.main.purple.R.drawable.bg_p2p));
            handler.removeCallbacks(backgroundVisibilityTask);  // Remove any previous callbacks
            handler.postDelayed(backgroundVisibilityTask, 15 * 1000);
        }
    }

    /**
     * Runs only with a connected cast device and no video error. The background step replaces
     * every ".ts" with ".m3u8" and follows redirects through LiveClassicFragment.resolveRedirect;
     * a malformed URL keeps the replaced string. Casting then uses the playing channel's name and
     * icon, and any exception is dropped.
     */
    public void playOnCast(String url) {
        try {
            new StringBuilder()
                    .append("playoncast: called url is:");
            if (liveTvActivity != null && liveTvActivity.castUtils != null && liveTvActivity.castUtils.isDeviceConnected() && !liveTvActivity.castUtils.isVideoError()) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        castUrl = url.replace(".ts", ".m3u8");
                        new StringBuilder()
                                .append("playoncast: 2 beforeurl");
                        try {
                            castUrl = LiveClassicFragment.resolveRedirect(new URL(castUrl)).toString();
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
                        if (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)) {
                            channel = ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel();
                        } else {
                            channel = (LiveChannelModel) liveTvActivity.currentChannelModel;
                        }
                        liveTvActivity.castUtils.castVideo(castUrl, channel.getName(), channel.getStream_icon());
                        castingActive = true;
                        liveTvActivity.showCastMessage();
                    }
                }.execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the catch-up show list for the playing channel: it clears channelSwitched, shows the
     * catch-up layout over the others, and posts to the account's player_api.php or, for code-mode
     * connections, the URL from buildLiveApiUrl. apiUrl keeps that URL for the retry in
     * apiCallback. With no playing channel only the flag is cleared.
     */
    @SuppressLint("SetTextI18n")
    public void setupChannelSorting() {
        LiveTVActivity.channelSwitched = false;
        LiveChannelModel channel;
        if(liveTvActivity.currentChannelModel !=null){
            catchUpLayout.setVisibility(View.VISIBLE);
            channelListLayout.setVisibility(View.GONE);
            infoBarView.setVisibility(View.GONE);
            if (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)) {
                channel = ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel();
            } else {
                channel = (LiveChannelModel) liveTvActivity.currentChannelModel;
            }
            catchUpChannelName.setText(channel.getName());

            String url = liveTvActivity.connectionInfo.getDomain_url() + "/player_api.php";
            if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                url = FetchDataActivity.buildLiveApiUrl(false, liveTvActivity.connectionInfo);
            }
            UtilMethods.logValue("catch121_url", String.valueOf(url));
            apiUrl = url;
            new JsonRequestTask(liveTvActivity, JsonRequestTask.POST, url, null, apiCallback).execute();
        }
    }

    /**
     * Posted 3 seconds after the first digit; by then channelByNumberText holds every digit typed,
     * e.g. 1 then 2 gives 12, and that number is looked up.
     */
    public final void reloadChannelNumber() {
        UtilMethods.logValue("channel_no123_mHandler", String.valueOf(handler2));
        loadChannelById(Long.parseLong(channelByNumberText.getText().toString()));
        channelNumberInput = "";
    }

    /**
     * Reloads centerCategoryName with isFromRefill true, so applyGroupSelection points the
     * activity back at that category and at its playing entry.
     */
    public final void reloadLastChannel() {
        if (centerCategoryName == null || centerCategoryName.isEmpty()) return;
        loadGroup(centerCategoryName, false, true);
    }

    /**
     * Requests an ad only on the first counted call and on every fifth one after: counts 1, 5, 10
     * and 15 pass, 2 to 4 do not. Calls also return early while EPG downloads, for premium or
     * trial users, without remote config or app mode, and for device-code or MAC-key connections.
     */
    public final void maybeShowLiveAd() {

        if(liveTvActivity.isAdPlaying()){
            return;
        }
        isLoading = false;
        // The count rises before the EPG, user and connection checks, so calls refused by those
        // checks still advance the cadence.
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
            DeviceInfoKt.getAnalytics().logEvent("VIDEO_PLAYER_ADS", "LIVE webview not found");
        }
        if (adsPlayer == null) {
            return;
        }

        if (MyApplication.getInstance().getPrefManager().isPremiumUser() || MyApplication.getInstance().getPrefManager().isTrialUser() || remoteConfig == null || StringUtils2.isEmptyString(remoteConfig.getApp_mode()) || connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
            return;
        }
        if (liveTvActivity.adsPlayer != null && liveTvActivity.adsPlayer.isAdsPlaying()) {
            return;
        }
        adsPlayer.muteAds(true);
        // The ad surface is placed on top in Z order so it draws over the video.
        if (adPlayerView.getVideoSurfaceView() != null) {
            ((SurfaceView) adPlayerView.getVideoSurfaceView())
                    .setZOrderOnTop(true);
        }
        // The ad starts two seconds later, and only if the activity still reports no ad at that
        // point.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if(getLiveTvActivity(LiveFullScreenFragment.this).isAdPlaying()){
                    return;
                }
                adsPlayer.playHaNaBen(false, "true", "true", false, "info"
                        , "info", "lv", "hd", "fullscreen 1.0",
                        UtilMethods.buildPlayerInfo(getLiveTvActivity(LiveFullScreenFragment.this)));
            }
        }, 2000);

    }

    /**
     * purpleVideoView counterpart of updatePlaybackProgress.
     */
    public final void updateProgress2(Long aLong) throws  Exception{
        if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.isPlaying() && liveTvActivity.isCatchupPlaying()) {
            playPauseButton.setImageResource(com.loottvpurple.main.purple.R.drawable.ic_pause);
            seekBar.setProgress(liveTvActivity.purpleVideoView.getCurrentPosition());
            currentTimeText.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getCurrentPosition()));
        }
    }

    public final boolean selectFocusedChannel() {
        channelGrid.stopScroll();
        // The click goes to groupPrevButton only when focus is on a channel item or the no-channel
        // placeholder. Otherwise this returns false.
        if (this.liveTvActivity != null && this.liveTvActivity.getCurrentFocus() != null && (this.liveTvActivity.getCurrentFocus().getId() == com.loottvpurple.main.purple.R.id.ll_live_channel_item || this.liveTvActivity.getCurrentFocus().getId() == com.loottvpurple.main.purple.R.id.live_classic_no_channel)) {
            this.groupPrevButton.performClick();
            return true;
        }
        return false;
    }

    public View selectedView = null;

    /**
     * Builds a new ClassicChannelAdapter for the list and scrolls to the playing channel. A null
     * or empty list hides the grid and focuses the description text instead.
     */
    public final void setChannelAdapter(final List<BaseModel> def_channels) {
        // A one-element array lets the anonymous selection listener replace the previously marked
        // view, since a captured local must be effectively final.
        final View[] prevView = {null}; // Track previously selected view
        if (def_channels != null && def_channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.GONE);
            // While the activity reports ads loading, the title shows the radio channels label
            // instead of the selected group.
            groupTitleText.setText(!liveTvActivity.isAdsLoading ? liveTvActivity.selectedGroupName : liveTvActivity.getResources().getString(com.loottvpurple.main.purple.R.string.radiochannels));
            channelAdapter = new ClassicChannelAdapter(liveTvActivity, def_channels, liveTvActivity.currentChannelModel, true, new ClassicChannelAdapter.ChannelActionListener() {

                @Override
                public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position) {
                    // A row click plays the channel with DEFAULT_PACKAGE and shows its info.
                    callPlayChannel(LiveFullScreenFragment.this, def_channels, liveChannelModel, position, AppConstants.DEFAULT_PACKAGE);
                    callUpdateChannelInfo(LiveFullScreenFragment.this, def_channels.get(position));
                }

                @Override
                public void onPlayerChosen(RecyclerView.ViewHolder holder, LiveChannelModel model, int position, String packageName, boolean isExo) {
                    callPlayChannel(LiveFullScreenFragment.this, def_channels, model, position, packageName);
                }

                @Override
                public void onFavouriteChanged(int position) {

                    // Positions past the end are ignored.
                    if (def_channels != null && (position <= def_channels.size() - 1)) {

                        callUpdateChannelInfo(LiveFullScreenFragment.this, def_channels.get(position));
                    }

                }

                @Override
                public void onFavouriteRemoved(int position) {
                }

                @Override
                public void onRecentRemoved(int position) {

                }
            }, connectionInfo);

            // Television devices get the leanback single-column grid without looping; others a
            // one-column GridLayoutManager.
            if (CommonMethods.isTelevision(liveTvActivity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else
                channelGrid.setLayoutManager(new GridLayoutManager(liveTvActivity, 1));
            channelGrid.setPreserveFocusAfterLayout(true);
            channelAdapter.setGroupName(groupTitleText != null ? groupTitleText.getText().toString() : null);
            channelGrid.setAdapter(channelAdapter);
            // When the playing channel is in this list, the grid selects and scrolls to it and
            // currentChannelIndex follows; selectedIndex takes the same value, -1 included.
            int index = liveTvActivity.findCurrentChannelIndex(def_channels);
            new StringBuilder().append("setChannelAdapter: called 0:").append(index);
            if (index != -1) {
                new StringBuilder().append("setChannelAdapter: called 1:").append(index);
                channelGrid.setSelectedPosition(index);
                channelGrid.scrollToPosition(index);
                currentChannelIndex = index;
            }
            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {

                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    try {
                        if (prevView[0] != null)
                            prevView[0].setSelected(false);
                        // The channel name view of the new row is marked selected and the previous
                        // one unmarked, so one name at a time is selected.
                        prevView[0] = ((ClassicChannelAdapter.ChannelViewHolder) child).channelName;
                        prevView[0].setSelected(true);
                        if (position != -1 && !def_channels.isEmpty()) {
                            setSelectedIndex(LiveFullScreenFragment.this, position);
                            callUpdateChannelInfo(LiveFullScreenFragment.this, def_channels.get(position));
                        }
                        callScheduleHideControls(LiveFullScreenFragment.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
            channelGrid.requestFocus();
            selectedIndex = index;

            // The info bar shows the activity's playing channel, not the highlighted row.
            showLiveChannel(liveTvActivity.currentChannelModel);
        } else {
            channelGrid.setVisibility(View.GONE);
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setFocusable(true);
            descriptionText.requestFocus();
        }
    }

    /**
     * Only ACTION_DOWN events act. ENTER and D-pad center go to handleBackPress, digits start
     * channel-by-number, up and down step channels, left and right change category. During an ad
     * the arrow keys are consumed without effect; any other key returns false.
     */
    public boolean handleKey(int keyCode, KeyEvent event) {
        UtilMethods.logEvent("channel_by_num", String.valueOf(keyCode));
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) return handleBackPress();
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
                return handleDigitKey(keyCode);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (hasActiveLiveActivity())
                    return true;
                return moveToNextChannel();
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return handleBackPress();
            case KeyEvent.KEYCODE_DPAD_UP:
                if (hasActiveLiveActivity())
                    return true;
                return handleFocusNavigation();
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (hasActiveLiveActivity())
                    return true;
                return selectFocusedChannel();
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (hasActiveLiveActivity())
                    return true;
                return selectCurrentChannel();
        }

        return false;
    }

    /**
     * GONE rather than INVISIBLE, so hidden spacers take no layout space.
     */
    public final void setDividersVisible(boolean visible) {
        spaceLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        spaceRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sorts channelList in place with the same rules as compareChannels, saves the type and
     * notifies the adapter; a null or empty list is left alone and the type is not saved.
     * Exceptions from the sort are swallowed.
     */
    public final void selectPosition(final int sortType) {
        if (channelList != null && channelList.size() > 0) {
            saveSortType(sortType);
            try {
                Collections.sort(channelList, new Comparator<BaseModel>() {

                    // 1: by number, 3: name A-Z, 4: name Z-A, anything else keeps the order
                    @Override
                    public int compare(BaseModel obj1, BaseModel obj2) {

                        switch (sortType) {
                            case 1:
                                return (LiveTVActivity.isEpgChannel(obj1)) ? (int) (((LiveChannelWithEpgModel) obj1).getLiveTVModel().getNum() - ((LiveChannelWithEpgModel) obj2).getLiveTVModel().getNum()) : (int) (((LiveChannelModel) obj1).getNum() - ((LiveChannelModel) obj2).getNum());
                            case 3:
                                return (LiveTVActivity.isEpgChannel(obj1)) ? ((LiveChannelWithEpgModel) obj1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) obj2).getLiveTVModel().getName()) : ((LiveChannelModel) obj1).getName().compareToIgnoreCase(((LiveChannelModel) obj2).getName());
                            case 4:
                                return (LiveTVActivity.isEpgChannel(obj1)) ? ((LiveChannelWithEpgModel) obj2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) obj1).getLiveTVModel().getName()) : ((LiveChannelModel) obj2).getName().compareToIgnoreCase(((LiveChannelModel) obj1).getName());
                        }
                        return 0;
                    }
                });
            } catch (Exception e) {

            }
            if (channelAdapter != null)
                channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks the number up among the connection's channels on a background task. A match hides the
     * entry box, becomes the activity's current channel with selectedIndex -1, opens the info bar
     * and loads its category. No match shows the not-found text and hides the box two seconds
     * later.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelById(final long channelId) {
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel channelWithEpg;

            @Override
            public Void doInBackground(Void... voids) {
                channelWithEpg = ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this))
                        .getLiveWithEpgByChannel(getConnectionInfo(LiveFullScreenFragment.this).getUid(), channelId);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                UtilMethods.logEvent("channel_no123_", String.valueOf(channelWithEpg));
                if (channelWithEpg != null) {
                    getChannelByNumberLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
                    getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = channelWithEpg;
                    setSelectedIndex(LiveFullScreenFragment.this, -1);
                    callUpdateChannelInfo(LiveFullScreenFragment.this, channelWithEpg);
                    callUpdateControlsVisibility(LiveFullScreenFragment.this, true);
                    getChannelListView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    setFocusedView(LiveFullScreenFragment.this, getChannelListView(LiveFullScreenFragment.this));
                    callScheduleHideControls(LiveFullScreenFragment.this);
                    getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName = channelWithEpg.getLiveTVModel().getCategory_name();
                    applyGroupSelection(getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName, false, false, false);
                } else {
                    getChannelByNumberView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    getChannelNotFoundText(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.logEvent("channel_no123_", String.valueOf(channelWithEpg));
                            getChannelByNumberLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }
        }.execute();
    }

    /**
     * The caller must ensure getCurrentEpg is non-null; both callers check it. The next-programme
     * lines are blanked.
     */
    public final void updateEpgInfo() {
        EPGModel real_epg = liveTvActivity.getCurrentEpg();
        // The start and end times are each formatted with timeFormat and joined as "start - end".
        currentEpgTime.setText(String.format("%s - %s", timeFormat.format(real_epg.getStart_time()), timeFormat.format(real_epg.getEnd_time())));
        // With an empty programme title, the header is shown and the group layout is hidden.
        // Otherwise the title goes into currentEpgNameText.
        if (StringUtils2.isEmpty(real_epg.getProgramme_title())) {
            noEpgText.setVisibility(View.VISIBLE);
            this.epgDetailsLayout.setVisibility(View.GONE);
        } else {
            this.epgDetailsLayout.setVisibility(View.VISIBLE);
            currentEpgNameText.setText(real_epg.getProgramme_title());
        }
        nextEpgTime.setText("");
        nextEpgNameText.setText("");
    }

    /**
     * Arms channelSwitchRunnable 2 seconds out after removing any earlier post, so pressing down
     * three times within two seconds plays only the third channel.
     */
    public final void resetHideTimer() {
        channelHandler.removeCallbacks(channelSwitchRunnable);
        channelHandler.postDelayed(channelSwitchRunnable, 2000);
    }

    /**
     * Radio path of loadGroup. The activity's cached channelGroups are used first; otherwise the
     * query depends on the EPG preference and canSendRequest. Afterwards the list is sorted by the
     * saved type, the first channel plays when nothing does, and the adapter is rebuilt.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelsByCategory(final String category) {
        new BackgroundTask<Void, Void>() {
            public List<BaseModel> channels;


            @Override
            public void onPreExecute() {
                super.onPreExecute();
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                getDescriptionText(LiveFullScreenFragment.this).setVisibility(View.GONE);

            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                // Without a connection, channels stays null and the previous list is kept.
                if (channels != null) {
                    setChannelList(LiveFullScreenFragment.this, channels);
                }
                callSortChannels(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getSortType(), getChannelList(LiveFullScreenFragment.this));
                if (getChannelList(LiveFullScreenFragment.this) != null && getChannelList(LiveFullScreenFragment.this).size() > 0 && getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel == null) {
                    getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = (BaseModel) getChannelList(LiveFullScreenFragment.this).get(0);
                    getLiveTvActivity(LiveFullScreenFragment.this).playChannelModel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel);
                }

                callShowChannels(LiveFullScreenFragment.this, getChannelList(LiveFullScreenFragment.this));
            }


            @Override
            public Void doInBackground(Void... voids) {
                if (getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).channelGroups != null && getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.containsKey(category)) {
                        channels = getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.get(category);
                    } else {
                        channels = new ArrayList<>();
                        if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                            if (UtilMethods.canSendRequest())
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgFrom(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                            else
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupAlt(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                        } else {
                            if (UtilMethods.canSendRequest())
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgDefault(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                            else
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                        }
                    }
                }

                return null;
            }
        }.execute();

    }

    public TextView titleText;

    public TextView subtitleText;

    public TextView infoText;

    /**
     * Cancels pending arrow loads. A stored selectedGroupName is copied to the activity; otherwise
     * the first category that is neither locked nor archived is loaded.
     */
    public final void applyDefaultGroup() {
        adHandler.removeCallbacks(epgRefresher);
        progressHandler.removeCallbacks(hideControlsTask);
        if (selectedGroupName != null) {
            liveTvActivity.selectedGroupName = selectedGroupName;
        } else {
            if (liveTvActivity.channelList == null) return;
            for (LiveChannelModel cat : liveTvActivity.channelList) {
                if (!cat.isParental_control()
                        && !cat.isArchive()) {
                    liveTvActivity.selectedGroupName = cat.getCategory_name();
                    loadGroup(cat.getCategory_name(), false, false);
                    break;
                }
            }
        }
    }

    /**
     * Counterpart of restoreLastGroup for lastGroupName, also loaded as an arrow step.
     */
    public final void restoreLastGroup2() {
        if (lastGroupName != null && !lastGroupName.isEmpty()) {
            loadGroup(lastGroupName, true, false);
        }
    }

    /**
     * Hides the channel list, clears focusedView and cancels the auto-hide.
     */
    public final void hidePreview() {
        focusedView = null;
        channelListLayout.setVisibility(View.GONE);
        hideHandler.removeCallbacks(hideControlsRunnable);
    }

    // Appends the pressed digit to the channel number being typed, showing the input overlay first if needed.
    public final boolean handleDigitKey(int keyCode) {
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(channelNumberInput)));


        // A new entry starts when the box is hidden or nothing is typed: other overlays close and
        // reloadChannelNumber is posted for 3 seconds later. Digits typed within those 3 seconds
        // append, so 1, 2, 3 looks up channel 123. Every digit key is consumed.
        if (channelByNumberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(channelNumberInput)) {
            hideChannelInfo();
            hidePreview();
            catchUpLayout.setVisibility(View.GONE);
            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelByNumberView.setVisibility(View.GONE);
            channelNotFoundText.setVisibility(View.GONE);
            new Handler().postDelayed(this::reloadChannelNumber, 3000);
        }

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
     * Loads a category on a background task. The activity's channelGroups cache is tried first;
     * otherwise one of eight queries is chosen by the parental preference, the EPG preference and
     * canSendRequest. The result replaces channelList and is sorted by the saved type.
     */
    @SuppressLint("StaticFieldLeak")
    public final void applyGroupSelection(final String group_name, boolean autoRefresh, boolean isLeftRight, boolean isUseCenterName) {
        new StringBuilder().append("getChannelDataFromDatabase: group_name->").append(group_name);
        new BackgroundTask<Void, Void>() {

            public List<BaseModel> mList;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                getDescriptionText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(Void... params) {
                if (getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).channelGroups != null &&
                            getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.containsKey(group_name)) {
                        mList = getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.get(group_name);
                    } else {
                        mList = new ArrayList<>();
                        if (!MyApplication.getInstance().getPrefManager().isParentalEnabled()) {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.canSendRequest()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsWithEpg(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupAlt(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                            } else {
                                if (UtilMethods.canSendRequest()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgByParental(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupParental(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                            }
                        } else {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.canSendRequest()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgGroup(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupDefault(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                            } else {
                                if (UtilMethods.canSendRequest()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgParental(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupFiltered(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                            }
                        }
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                if (mList != null)
                    setChannelList(LiveFullScreenFragment.this, mList);
                callSelectChannelAt(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getSortType());
                // A full load plays the first channel when nothing plays, optionally restores
                // centerCategoryName and the playing entry, then rebuilds the adapter; autoRefresh
                // only swaps the adapter's items and scrolls to selectedIndex, keeping the list
                // where it is.
                if (!autoRefresh) {
                    if (getChannelList(LiveFullScreenFragment.this) != null && getChannelList(LiveFullScreenFragment.this).size() > 0 &&
                            getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel == null) {
                        getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = (BaseModel) getChannelList(LiveFullScreenFragment.this).get(0);
                        getLiveTvActivity(LiveFullScreenFragment.this).playChannelModel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel);
                    }
                    if (isUseCenterName) {
                        if (centerCategoryName != null && !centerCategoryName.isEmpty())
                            getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName = centerCategoryName;
                        int currentSelectedIndex = getLiveTvActivity(LiveFullScreenFragment.this).findCurrentChannelIndex(getChannelList(LiveFullScreenFragment.this));
                        new StringBuilder().append("onPostExecute: currentSelectedIndex").append(currentSelectedIndex);
                        if(currentSelectedIndex!=-1) {
                            // The activity's current channel now points at this list's instance of
                            // the same channel.
                            getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = (BaseModel) getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex);
                            new StringBuilder().append("onPostExecute: currentSelectedIndex").append(getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex));
                        }
                    }
                    callShowChannels(LiveFullScreenFragment.this, getChannelList(LiveFullScreenFragment.this));

                } else {
                    if (channelAdapter != null) {
                        channelAdapter.setItems(getChannelList(LiveFullScreenFragment.this));
                        getChannelGrid(LiveFullScreenFragment.this).smoothScrollToPosition(selectedIndex);
                    }
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * The parameter shadows the field, hence this.selectedIndex. The activity's current channel
     * and group are set before playChannelModel, which gets the unwrapped LiveChannelModel.
     */
    public final void selectChannel(List channelList, int selectedIndex, LiveChannelModel epgSelectedChannel) {
        liveTvActivity.currentChannelModel = (BaseModel) channelList.get(selectedIndex);
        liveTvActivity.selectedGroupName = epgSelectedChannel.getCategory_name();
        this.selectedIndex = selectedIndex;
        liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
    }

    /**
     * Same sort as selectPosition through compareChannels, without notifying an adapter, and stack
     * traces are printed on failure.
     */
    public final void sortChannels(final int sort_type, List<BaseModel> channelList) {
        if (channelList != null && channelList.size() > 0) {
            saveSortType(sort_type);
            try {
                Collections.sort(channelList, (m1, m2) -> compareChannels(sort_type, m1, m2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The remaining ad callbacks do nothing in this fragment.
     */
    @Override
    public void onAdBufferingOrProgress(boolean isResumed) {

    }

    @Override
    public void onAdCompletion() {

    }

    @Override
    public void onAdError(String adsError) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdType(@NonNull AdEvent adEvent) {

    }

    @Override
    public void onAdsApiCall(@Nullable String s) {

    }

    @Override
    public void onAdsLoadedJson(@Nullable String s) {

    }

    @Override
    public void onAdsStatusChanged(@Nullable String s) {

    }

    @Override
    public void onNaBenCompletion() {

    }

    @Override
    public void receiveLogs(String key, String value) {

    }
}
