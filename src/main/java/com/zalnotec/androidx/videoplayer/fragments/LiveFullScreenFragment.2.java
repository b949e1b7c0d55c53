package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.ConssKt;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AppConstants;
import unnamed.ClassicChannelAdapter;
import unnamed.ChannelInfoAdapter;
import unnamed.KeepAnnotation;
import unnamed.ApiRequests;
import unnamed.LocationCallback;
import unnamed.JsonRequestTask;
import unnamed.RequestBody;
import unnamed.ApiCallback;
import unnamed.Nullable2;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {

    /**
     * Static, so every instance shares it. It is set only when the fallback query-string request
     * starts and cleared on the next onResponse, which limits onError to one fallback per failed
     * fetch.
     */
    public static boolean catchupFetchActive;
    public LiveTVActivity liveTvActivity;
    public View bottomBarView;
    public TextView nextEpgTime;
    public TextView categoryTitle;
    public String param1;
    public ClassicChannelAdapter channelAdapter;
    public TextView currentTimeText;
    public RemoteConfigModel remoteConfig;
    public TextView aspectRatioText;
    public RelativeLayout topLayout;
    public TextView credentialsView;
    public ChannelInfoAdapter channelInfoAdapter;
    public int adRequestCount = 0;

    public final Runnable epgRefresher = () -> restoreLastGroup2();

    public final Runnable channelInfoRefresher = () -> refreshChannelInfo();

    public String apiUrl = "";
    public int retryCount = 0;
    public final int maxRetries = 5;
    public boolean isLoading = false;

    public LocationCallback playerListener = new LocationCallback() {
        @Override
        public void onStatsUpdate(final double downloadBytes, final double uploadBytes) {
            // Stats may arrive off the main thread, so the text update is posted to the UI thread,
            // where views must be touched.
            getLiveTvActivity(LiveFullScreenFragment.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String downloadSize = UtilMethods.formatSize(downloadBytes, false);
                    String uploadSize = UtilMethods.formatSize(uploadBytes, false);
                    getEpgTimeText(LiveFullScreenFragment.this).setText(UtilMethods.formatTraffic(downloadSize, uploadSize));
                }
            });
        }
    };

    /**
     * Bound to the main looper, so posted runnables can update views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable backgroundVisibilityTask = new Runnable() {
        @Override
        public void run() {
            getOverlayView(LiveFullScreenFragment.this).setBackground(getLiveTvActivity(LiveFullScreenFragment.this).getResources()
                    .getDrawable(com.loottvpurple.main.purple.R.drawable.bg_p2p_alpha));
        }
    };

    public Handler autoRefreshHandler = new Handler(Looper.getMainLooper());

    public Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the playback position of whichever player is active.
            if (getLiveTvActivity(LiveFullScreenFragment.this).isPlaybackStarted()) {
                // Checks exoPlayer, then the purple player, then VLC. Only the first active
                // player's position is shown, and only once playback has started.
                if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayerActive()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null) {
                        getCurrentTimeText(LiveFullScreenFragment.this)
                                .setText(VideoPlayerActivity.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer
                                .getContentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayerActive()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).purplePlayer != null) {
                        getCurrentTimeText(LiveFullScreenFragment.this)
                                .setText(ConssKt.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).purplePlayer
                                .getCurrentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayerActive()
                        && getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayerView != null) {
                    // The VLC time is cast to int, which holds positions up to Integer.MAX_VALUE
                    // ms, about 24.8 days.
                    getCurrentTimeText(LiveFullScreenFragment.this)
                            .setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayerView.mMediaPlayer
                            .getTime()));
                }
            }
        }
    };

    public BaseModel lastChannelModel = null;

    public Handler autoHideHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak")
    public Runnable hideControlsTask = () -> restoreLastGroup();

    public Handler channelHandler = new Handler(Looper.getMainLooper());

    public Runnable channelSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // Plays the selected channel when the activity is playing another one.
            if (getChannelList(LiveFullScreenFragment.this) != null) {
                int playingIndex = getLiveTvActivity(LiveFullScreenFragment.this)
                        .getPlayingChannelIndex(getChannelList(LiveFullScreenFragment.this));
                // Switches only when the activity is playing a channel from this list (index not
                // -1) other than the selected one, and the selected index is inside the list.
                if (playingIndex != getSelectedIndex(LiveFullScreenFragment.this) && playingIndex != -1
                        && getChannelList(LiveFullScreenFragment.this).size() > getSelectedIndex(LiveFullScreenFragment.this)
                        && !getChannelList(LiveFullScreenFragment.this).isEmpty()) {
                    LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                    // Selected entries may be EPG wrappers, so they are unwrapped to their
                    // LiveChannelModel before playing.
                    playChannel(fragment, getChannelList(fragment),
                            LiveTVActivity.isEpgChannel((BaseModel) getChannelList(LiveFullScreenFragment.this)
                                    .get(getSelectedIndex(LiveFullScreenFragment.this)))
                                    ? ((LiveChannelWithEpgModel) getChannelList(LiveFullScreenFragment.this)
                                    .get(getSelectedIndex(LiveFullScreenFragment.this))).getLiveTVModel()
                                    : (LiveChannelModel) getChannelList(LiveFullScreenFragment.this)
                                    .get(getSelectedIndex(LiveFullScreenFragment.this)),
                            getSelectedIndex(LiveFullScreenFragment.this), AppConstants.PLAY_SOURCE);
                }
            }
        }
    };

    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Skip hiding while an ad is playing
            if (isAdPlaying()) return;

            // Keep the controls while the info layout is selected
            if (getSelectedView(LiveFullScreenFragment.this) == getInfoLayout(LiveFullScreenFragment.this)) {
                return;
            }

            // Hide the selected view and the progress layout.
            if (getSelectedView(LiveFullScreenFragment.this) != null) {
                getSelectedView(LiveFullScreenFragment.this).setVisibility(View.GONE);
                getProgressLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            // The empty view is hidden only when the selected view is the progress layout itself.
            if (getSelectedView(LiveFullScreenFragment.this) != null
                    && getProgressLayout(LiveFullScreenFragment.this) == getSelectedView(LiveFullScreenFragment.this)) {
                getEmptyView(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            // Hide popups.
            if (channelAdapter != null) {
                channelAdapter.dismissPopup();
            }
        }
    };

    public ApiCallback apiCallback = new ApiCallback() {
        public ArrayList<CatchupShowModel> catchupShows;

        @Override
        public void onSuccess() {
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getStartTimeText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            // Passes the list built by the most recent onResponse for this callback.
            updateCatchupList(LiveFullScreenFragment.this, catchupShows);
            LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
            setSelectedView(fragment, getInfoLayout(fragment));
        }

        @Override
        public void onStream(@Nullable2 InputStream inputStream) {
        }

        @Override
        public void onStart() {
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String error, int id) {
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            // The fallback runs only for error ids 5 or 0, only when no fallback is already
            // pending, and only when apiUrl is non-null and not empty. A failed fallback falls
            // through to the generic error handling below.
            if ((id == 5 || id == 0) && !catchupFetchActive) {
                String url = LiveFullScreenFragment.this.apiUrl;
                if (url != null && !url.equalsIgnoreCase("")) {
                    // Retry once through the query-string endpoint.
                    catchupFetchActive = true;
                    // LinkedHashMap keeps insertion order, so the query string lists username,
                    // password, action and stream_id in that order.
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.getAccountUsername(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    params.put("password", FetchDataActivity.resolveLivePassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    params.put("action", "get_simple_data_table");
                    // The current channel may be an EPG wrapper or a plain live channel. The
                    // stream id is read from the wrapped live model in the first case.
                    params.put("stream_id", (LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel)) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getLiveTVModel().getStream_id()
                            : ((LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getStream_id());
                    // The retry reports back to this same callback, so its result reaches
                    // onResponse or onError here. catchupFetchActive stays true until a response
                    // arrives.
                    new JsonRequestTask(getLiveTvActivity(LiveFullScreenFragment.this), 11011,
                            UtilMethods.buildQueryUrl(LiveFullScreenFragment.this.apiUrl, params), null,
                            LiveFullScreenFragment.this.apiCallback).execute();
                    return;
                }
            }
            // Reached on any other error id, when apiUrl is empty, or when the fallback itself
            // failed. The start-time text is shown instead of the list.
            getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getStartTimeText(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
            LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
            setSelectedView(fragment, getInfoLayout(fragment));
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            // Each response starts a fresh list, so shows from an earlier channel or request never
            // carry over.
            catchupShows = new ArrayList<>();
            try {
                // Cleared before parsing, so even a malformed body re-enables the fallback for the
                // next failure.
                catchupFetchActive = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("epg_listings")) {
                    JSONArray epgListings = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < epgListings.length(); i++) {
                        JSONObject programObject = epgListings.getJSONObject(i);
                        // Only entries whose has_archive is a JSON integer equal to 1 count. A
                        // string "1" fails the instanceof check and is skipped.
                        if (programObject.has("has_archive") && (programObject.get("has_archive") instanceof Integer) && programObject.getInt("has_archive") == 1) {
                            CatchupShowModel program = new CatchupShowModel();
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
                                // Title and description arrive Base64-encoded and are decoded as
                                // UTF-8 text.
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
                            // An archived entry with no start_timestamp is never added to the
                            // list.
                            if (programObject.has("start_timestamp")) {
                                String catchStartString = programObject.getString("start_timestamp");
                                program.setStart_timestamp(catchStartString);

                                long catchStart = Long.parseLong(catchStartString);
                                // start_timestamp is in seconds. formatDate takes milliseconds, so
                                // 90 becomes 90000.
                                String date = UtilMethods.formatDate(catchStart * 1000);
                                UtilMethods.logValue("catch121_date_string", String.valueOf(date));

                                String todayDate = UtilMethods.formatDate(System.currentTimeMillis());

                                // Only today's archived programs are listed.
                                if (date != null && date.equals(todayDate)) {
                                    catchupShows.add(program);
                                }
                            }
                        }
                    }
                    // Reverses the server's listing order before display.
                    Collections.reverse(catchupShows);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // The first request goes to ApiRequests.BASE_URL. Only the fallback in onError uses
            // apiUrl.
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.BASE_URL)
                    .addParam("username", FetchDataActivity.getAccountUsername(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addParam("password", FetchDataActivity.resolveLivePassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addParam("action", "get_simple_data_table")
                    .addParam("stream_id", getCurrentStreamId(LiveFullScreenFragment.this))
                    .build();
        }
    };

    public static int getAdRequestCount(LiveFullScreenFragment fragment) {
        return fragment.adRequestCount;
    }

    public static void refreshViewsOf(LiveFullScreenFragment fragment) {
        fragment.refreshViews();
    }

    public static TextView getCurrentTimeText(LiveFullScreenFragment fragment) {
        return fragment.currentTimeText;
    }

    public static ChannelInfoAdapter getChannelInfoAdapter(LiveFullScreenFragment fragment) {
        return fragment.channelInfoAdapter;
    }

    /**
     * True only when the activity reference is set and its ads player is active.
     */
    private boolean hasActiveLiveActivity() {
        LiveTVActivity activity = liveTvActivity;
        return activity != null && activity.isAdsPlayerActive();
    }

    public static TextView getCredentialsView(LiveFullScreenFragment fragment) {
        return fragment.credentialsView;
    }
}
