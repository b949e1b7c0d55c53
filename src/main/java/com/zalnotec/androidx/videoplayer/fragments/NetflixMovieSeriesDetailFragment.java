/*
 * Shows the detail screen for one movie or series from a list, loads its full info, lets the user
 * play it locally or on a Cast device, and keeps its favourite flag in step with the local
 * database and an optional cloud sync. onCreate takes the model and connection, onCreateView binds
 * the views and starts loadDetails, and onViewCreated attaches the activity-scoped view model.
 * Detail results come back through the InfoListener methods, which call bindMediaInfo and, for
 * series, build the season grid and the episode groups. The static cast flags are shared by every
 * instance, while the favourite sync fields are shared between toggleFavourite, responseCallback
 * and resetFavouriteState and are guarded by a pending-request counter.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.NetflixMovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixEpisodeRow;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveHorizontalGridView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.BackgroundTask;
import unnamed.BrowserViewModel;
import unnamed.NetflixCategoryAdapter;
import unnamed.ChildSelectionCallback;
import unnamed.CommonMethods;
import unnamed.DetailViewHelper;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.FavoriteEvent;
import unnamed.FavouriteChangedEvent;
import unnamed.HomeContentType;
import unnamed.ImageLoadOptions;
import unnamed.ImageTarget;
import unnamed.InfoListener;
import unnamed.JsonRequestTask;
import unnamed.MediaInfoLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ReportHelper;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import unnamed.DeviceInfoKt;
import unnamed.ViewModelFactory;

public class NetflixMovieSeriesDetailFragment extends Fragment
        implements View.OnClickListener, InfoListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; the arguments bundle survives
     * fragment recreation, so the model is restored with it.
     */
    private static final String ARG_BASE_MODEL = "baseModel";
    private static final String ARG_PARAM2 = "param2";
    public static boolean castAvailable;
    /**
     * These flags are static, so they are shared by every instance of this fragment and outlive
     * any single one: the session listener and playOnCast set castActive, and isPlayingOnCast
     * blocks local playback in onClick until a session ends.
     */
    public static boolean castActive;
    public static boolean isPlayingOnCast;
    /**
     * Static, and overwritten with the poster URL each time bindMediaInfo starts a poster load on
     * a live activity.
     */
    public static String lastPosterUrl = "";
    final String TAG = "NFMovieSeriesFrag";
    private String argParam2;
    private String extraInfo;
    private MediaRouteButton castButton;
    private CastContext castContext;
    private CastSession castSession;
    private SessionManagerListener<CastSession> sessionListener;
    private NetflixCategoryAdapter adapter;
    /**
     * Mirror of the view model's item counter, -1 until the observer in setupViewModel delivers a
     * value; moveFocusUp and moveFocusDown reset it to -1 when focus leaves the episode area.
     */
    private int itemCounter = -1;
    private boolean requestEnabled;
    private BrowserViewModel viewModel;
    private LiveHorizontalGridView seasonGrid;
    private ImageView backdropView,
            posterView,
            previewTitle;

    /**
     * youtubeId comes from the loaded media info; a null value hides the trailer button, and
     * onClick also rejects empty and "null" ids.
     */
    private String youtubeId = "", containerExtension;
    private RatingBar ratingBar;
    private TextView titleView, directorView, releaseView, genreView, castView, durationView,
            plotView, descriptionView, playButton, trailerButton, directorLabel, plotLabel,
            releaseLabel, genreLabel, castLabel, durationLabel,
            removeFavouriteTitle, addFavouriteTitle,
            episodesButton, seasonsButton, playWithCastButton;
    private ProgressBar progressBar;
    private TextView errorView;
    private PopupWindow popupWindow;

    /**
     * Written on the background thread of playOnCast and then read in its onPostExecute to build
     * the Cast media.
     */
    private String streamUrl = "";
    /**
     * playUrl is the player API URL picked in loadDetails; streamId holds the movie's stream id or
     * the series id; title is set in bindMediaInfo, with "N/A" as fallback, and becomes the Cast
     * media title.
     */
    private String playUrl = "", streamId, title = "";

    private LinearLayout genreLayout, releaseLayout, durationLayout, directorLayout, plotLayout,
            castLayout, seriesButtonsLayout;

    private ConstraintLayout mainLayout, controlDescLayout;

    private ConnectionInfoModel connectionInfo;
    private BaseModel baseModel;
    private SeriesInfoModel seriesInfo;
    /**
     * Set by every bindMediaInfo call; used for both Cast images and passed to the episode list
     * screen.
     */
    private String posterImage = "";
    private Drawable unusedDrawable = null;
    private Guideline separatorGuideline;
    private View trailerLayout, playLayout, addFavouriteLayout, removeFavouriteLayout;

    private ImageView favouriteIcon;
    /**
     * Written on a background thread by the favourite lookups in bindMediaInfo and read back on
     * the main thread in their onPostExecute; focus choices in bindMediaInfo read whatever value
     * it held before.
     */
    private boolean isFavourite;
    /**
     * Connection captured by showPopupMenu for its report, home, parental and settings rows.
     */
    private ConnectionInfoModel popupConnection = null;
    private NetflixMovieSeriesDetailActivity activity;

    /**
     * Fetched once when the fragment object is built, so later remote config changes are not seen
     * by this instance.
     */
    private final RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Filled by the background step of toggleFavourite, read by responseCallback when the sync
     * request body is built, and cleared by resetFavouriteState once no sync is pending.
     */
    private String streamType = "", favouriteStreamId = "", seriesFavouriteId = "", connectionId = "";
    /**
     * isFavouriteBusy is set true for a movie toggle and false for a series toggle; it picks
     * whether isAdding or isSeriesFavourite decides the sync request type.
     */
    private boolean isFavouriteBusy = false, isAdding = false, isSeriesFavourite = false;
    /**
     * Built by playOnCast; loadRemoteMedia does nothing until it is set, so a new Cast session
     * only resumes media that was cast before.
     */
    private MediaInfo mediaInfo;
    /**
     * Count of favourite toggles whose cloud step has not finished; each toggle adds one and
     * either its own onPostExecute or resetFavouriteState takes it away.
     */
    private int pendingFavouriteSyncs = 0;

    /**
     * Android recreates fragments through a public no-argument constructor, so the data travels in
     * the arguments bundle from newInstance instead.
     */
    public NetflixMovieSeriesDetailFragment() {
    }

    /**
     * Preferred way to build the fragment: the model goes in as a Parcelable and param2 as a
     * string, so both are restored if the system recreates the fragment.
     */
    public static NetflixMovieSeriesDetailFragment newInstance(BaseModel baseModel, String param2) {
        NetflixMovieSeriesDetailFragment fragment = new NetflixMovieSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BASE_MODEL, baseModel);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a NetflixMovieSeriesDetailActivity, or this cast throws; the connection
        // is read from that activity rather than from the arguments.
        activity = (NetflixMovieSeriesDetailActivity) getActivity();
        connectionInfo = activity.connectionInfo;
        // Without arguments baseModel stays null and loadDetails shows nothing.
        if (getArguments() != null) {
            baseModel = getArguments().getParcelable(ARG_BASE_MODEL);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_series_detail_netflix, container,
                false);
        // bindViews must run before loadDetails, because the loader is handed progressBar and its
        // callbacks write to the bound views.
        bindViews(view);
        loadDetails();
        return view;
    }

    /**
     * Looks up every view of the detail layout, routes all buttons to onClick and, on non-TV
     * devices, prepares Cast.
     */
    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_name);
        posterView = view.findViewById(R.id.iv_poster);
        previewTitle = view.findViewById(R.id.preview_title);
        favouriteIcon = view.findViewById(R.id.iv_favourite);
        directorLayout = view.findViewById(R.id.ll_directedBy);
        directorView = view.findViewById(R.id.tv_directedBy);
        releaseLayout = view.findViewById(R.id.ll_releaseDate);
        releaseView = view.findViewById(R.id.tv_releaseDate);
        genreLayout = view.findViewById(R.id.ll_genre);
        genreView = view.findViewById(R.id.tv_genre);
        durationLayout = view.findViewById(R.id.ll_duration);
        durationView = view.findViewById(R.id.tv_duration);
        castLayout = view.findViewById(R.id.ll_cast);
        castView = view.findViewById(R.id.tv_cast);
        plotLayout = view.findViewById(R.id.ll_plot);
        plotView = view.findViewById(R.id.tv_plot);
        playButton = view.findViewById(R.id.tv_btn_play);
        playLayout = view.findViewById(R.id.llPlay);
        playWithCastButton = view.findViewById(R.id.tv_btn_playwithcast);
        trailerButton = view.findViewById(R.id.tv_btn_trailer);
        seriesButtonsLayout = view.findViewById(R.id.ll_series_btn);
        trailerLayout = view.findViewById(R.id.llTrailer);
        seasonsButton = view.findViewById(R.id.tv_btn_seasons);
        episodesButton = view.findViewById(R.id.tv_btn_episodes);
        addFavouriteTitle = view.findViewById(R.id.tv_btn_add_favourite);
        addFavouriteLayout = view.findViewById(R.id.cl_btn_add_favourite);
        removeFavouriteLayout = view.findViewById(R.id.cl_btn_remove_favourite);
        removeFavouriteTitle = view.findViewById(R.id.tv_btn_remove_favourite);
        errorView = view.findViewById(R.id.tv_error);
        descriptionView = view.findViewById(R.id.tv_description);
        mainLayout = view.findViewById(R.id.ll_main);
        controlDescLayout = view.findViewById(R.id.clControlDes);
        progressBar = view.findViewById(R.id.pb);
        ratingBar = view.findViewById(R.id.rb);
        backdropView = view.findViewById(R.id.image_backdrop);
        seasonGrid = view.findViewById(R.id.hgSeason);
        separatorGuideline = view.findViewById(R.id.glSeparator1);
        seasonGrid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Each button and its container share one case in onClick, so tapping the text or the
        // surrounding layout does the same thing.
        playButton.setOnClickListener(this);
        playLayout.setOnClickListener(this);
        playWithCastButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        trailerLayout.setOnClickListener(this);
        seasonsButton.setOnClickListener(this);
        episodesButton.setOnClickListener(this);
        addFavouriteLayout.setOnClickListener(this);
        addFavouriteTitle.setOnClickListener(this);
        removeFavouriteTitle.setOnClickListener(this);
        removeFavouriteLayout.setOnClickListener(this);
        directorLabel = view.findViewById(R.id.txt_lable_director);
        releaseLabel = view.findViewById(R.id.txt_lable_rdate);
        genreLabel = view.findViewById(R.id.txt_lable_genre);
        durationLabel = view.findViewById(R.id.txt_lable_duration);
        castLabel = view.findViewById(R.id.txt_lable_cast);
        plotLabel = view.findViewById(R.id.txt_lable_plot);
        plotLabel.setSelected(true);
        castLabel.setSelected(true);
        durationLabel.setSelected(true);
        genreLabel.setSelected(true);
        releaseLabel.setSelected(true);
        directorLabel.setSelected(true);
        // Cast is only set up on non-TV devices; if any step throws, the error is printed and
        // castContext may stay null, in which case onResume and onPause skip listener
        // registration.
        if (!CommonMethods.isTelevision(activity)) {
            try {
                // The listener is only built here; it is added to the session manager in onResume
                // and removed in onPause.
                setupCastListener();
                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetState() {
    }

    /**
     * Chooses how details are fetched: from the player API through MediaInfoLoader when
     * credentials exist, or from the list model alone through bindBaseModel. Nothing happens if
     * the model or the connection is missing.
     */
    private void loadDetails() {
        if (this.baseModel != null && connectionInfo != null) {
            resetState();
            // For a domain D the default API endpoint is D followed by "/player_api.php";
            // code-mode connections build theirs with buildPlayerApiUrl instead.
            String baseUrl = connectionInfo.getDomain_url() + "/player_api.php";
            if (this.baseModel instanceof VodModel) {
                VodModel movie = (VodModel) this.baseModel;
                streamId = movie.getStream_id();
                containerExtension = movie.getContainer_extension();

                UtilMethods.log("NFMovieSeriesFragurl", baseUrl + "_" + streamId);
                // In code mode the login data is a JSON string stored on the connection, holding
                // separate movie and show server entries, each with its own credentials and type.
                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    String codelogindata = connectionInfo.getCodelogindata();
                    // Gson parses the stored JSON each time; the server info and movie entry are
                    // then dereferenced without null checks.
                    ModelServerinfo modelServerinfo = new Gson().fromJson(codelogindata, ModelServerinfo.class);
                    Movie codeMovie = modelServerinfo.getServerInfo().getMovie();
                    // The API path is used only when both credentials are non-empty and the type
                    // matches "Xtream" ignoring case; any other code-mode setup falls back to the
                    // list model.
                    if (!TextUtils.isEmpty(codeMovie.getUsername()) && !TextUtils.isEmpty(codeMovie.getPassowrd()) && codeMovie.getType().equalsIgnoreCase("Xtream")) {

                        // true asks buildPlayerApiUrl for the movie endpoint; the series branch
                        // passes false for the show endpoint.
                        playUrl = FetchDataActivity.buildPlayerApiUrl(true, connectionInfo);
                        MediaInfoLoader mediaInfoLoader = new MediaInfoLoader();
                        // This fragment is passed as the listener, so results come back through
                        // onLoadStarted, onMovieInfoLoaded and onLoadError; seriesInfo is still
                        // null here on the first load.
                        mediaInfoLoader.loadVodInfo(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, playUrl);
                    } else {
                        // Without usable code-mode credentials, only the name and poster from the
                        // list item are shown.
                        bindBaseModel(baseModel);
                    }
                } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                    playUrl = baseUrl;
                    MediaInfoLoader mediaInfoLoader = new MediaInfoLoader();
                    mediaInfoLoader.loadVodInfo(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, playUrl);
                } else {
                    // No credentials: fall back to the list item's name and poster.
                    bindBaseModel(baseModel);
                }

            } else if (this.baseModel instanceof SeriesModel) {
                SeriesModel series = (SeriesModel) baseModel;
                // For series the series id takes the place of the stream id, and favourite lookups
                // use it too.
                streamId = series.getSeries_id();

                UtilMethods.log("NFMovieSeriesFragurl", baseUrl + "_" + streamId);

                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    String codelogindata = connectionInfo.getCodelogindata();
                    ModelServerinfo modelServerinfo = new Gson().fromJson(codelogindata, ModelServerinfo.class);
                    Show codeShow = modelServerinfo.getServerInfo().getShow();
                    if (!TextUtils.isEmpty(codeShow.getUsername()) && !TextUtils.isEmpty(codeShow.getPassowrd()) && codeShow.getType().equalsIgnoreCase("Xtream")) {
                        playUrl = FetchDataActivity.buildPlayerApiUrl(false, connectionInfo);
                        MediaInfoLoader mediaInfoLoader = new MediaInfoLoader();
                        // Series results arrive through onSeriesInfoLoaded, which also builds the
                        // seasons.
                        mediaInfoLoader.loadSeriesInfo(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, playUrl);
                    } else {
                        bindBaseModel(baseModel);
                    }
                } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {

                    playUrl = baseUrl;
                    MediaInfoLoader mediaInfoLoader = new MediaInfoLoader();
                    mediaInfoLoader.loadSeriesInfo(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, playUrl);
                } else {
                    bindBaseModel(baseModel);
                }

            }
        }
    }

    /**
     * Builds a minimal MediaInfoModel from the list item, holding only name and poster, and shows
     * it with the movie or series layout; other fields then show "N/A", and the rating bar depends
     * on that empty model's rating.
     */
    private void bindBaseModel(BaseModel base) {
        MediaInfoModel dummyMediaInfo = new MediaInfoModel();
        if (base instanceof VodModel) {
            VodModel movie = (VodModel) base;
            dummyMediaInfo.setName(movie.getName());
            dummyMediaInfo.setPoster_image(movie.getStream_icon());
            bindMediaInfo("movie", dummyMediaInfo);
        } else if (base instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) base;
            dummyMediaInfo.setName(series.getName());
            dummyMediaInfo.setPoster_image(series.getStream_icon());
            bindMediaInfo("series", dummyMediaInfo);
        }
    }

    /**
     * Creates the Cast session listener: start or resume counts as connected, end or start/resume
     * failure counts as disconnected, and the remaining callbacks do nothing.
     */
    private void setupCastListener() {
        sessionListener = new SessionManagerListener<CastSession>() {
            // On connect, the session is stored, any media from an earlier playOnCast is reloaded
            // from position 0 with autoplay, and the play-with-cast button is shown only for
            // movies on non-TV devices.
            private void onApplicationConnected(CastSession session) {
                castActive = true;
                castSession = session;
                loadRemoteMedia(0, true);
                if (baseModel != null
                        && baseModel instanceof VodModel
                        && !CommonMethods.isTelevision(activity)) {
                    playWithCastButton.setVisibility(View.VISIBLE);
                } else {
                    playWithCastButton.setVisibility(View.GONE);
                }
            }

            // On disconnect, both static cast flags are cleared so local play is allowed again,
            // and the play-with-cast button is hidden.
            private void onApplicationDisconnected() {
                castActive = false;
                isPlayingOnCast = false;
                if (playWithCastButton != null
                        && playWithCastButton.getVisibility() == View.VISIBLE
                        || playWithCastButton.getVisibility() == View.INVISIBLE) {
                    playWithCastButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }
        };
    }

    /**
     * Sends mediaInfo to the current Cast receiver starting at the given position; it silently
     * returns if there is no session, no remote media client or no media built yet.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        if (castSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        if (mediaInfo == null) {
            return;
        }
        // The callback removes itself on the first status update, so repeated loads do not leave
        // callbacks attached.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                remoteMediaClient.unregisterCallback(this);
            }
        });
        // The load request is built from the stored mediaInfo with the given autoplay flag and
        // start time.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(Boolean.valueOf(autoPlay))
                .setCurrentTime(position)
                .build());
    }

    /**
     * The view model is attached here rather than in onCreate because its observers are bound to
     * the view lifecycle, which only exists once the view is created.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewModel();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "NetflixMovieSeriesDetail");
    }


    /**
     * The view model is scoped to the activity, not this fragment. The season groups, the season
     * picked (scrollPosition) and the item counter are therefore shared with the episode rows.
     */
    private void setupViewModel() {
        // The factory comes from the activity, and the provider is scoped to requireActivity, so
        // every fragment of this activity gets the same BrowserViewModel.
        ViewModelFactory factory = ViewModelFactory.getInstance(activity);
        viewModel = ViewModelProviders.of(requireActivity(), factory)
                .get(BrowserViewModel.class);

        viewModel.getEnabledState().observe(getViewLifecycleOwner(), enabled -> {
            if (enabled) {
                // the flag is only read here, nothing is changed
            }
        });

        // Keeps itemCounter up to date for moveFocusUp, which moves focus to the season grid only
        // when the counter is 0.
        viewModel.getItemCounter().observe(getViewLifecycleOwner(), counter -> {
            this.itemCounter = counter;
        });


    }

    /**
     * Copies the season list into a BaseModel list for the grid adapter; a null season list gives
     * an empty list, which hides the grid.
     */
    private void setupSeasons(final SeriesInfoModel series_info_model) {
        if (series_info_model != null) {
            List<BaseModel> baseSeasonList = new ArrayList<>();
            List<SeriesInfoModel.Seasons> seasonList = series_info_model.getSeasonList();
            if (seasonList != null) {
                for (int index = 0; index < seasonList.size(); index++) {
                    baseSeasonList.add(seasonList.get(index));
                }
            }
            setupSeasonRecycler(baseSeasonList, series_info_model);
        }
    }

    /**
     * Shows the seasons in the grid and builds the episode groups; an empty list hides the grid
     * and builds no groups.
     */
    private void setupSeasonRecycler(final List<BaseModel> baseSeasonList,
                                     final SeriesInfoModel series_info_model) {
        if (baseSeasonList != null && baseSeasonList.size() > 0) {
            new StringBuilder().append("setRecycler: baseSeasonList is not empty:")
                    .append(baseSeasonList.size());
            // Sort first, then drop duplicates and seasons without episodes; removeEmptySeasons
            // sorts again because the duplicate pass loses the order.
            sortBySeason(baseSeasonList);
            removeEmptySeasons(baseSeasonList, series_info_model);
            seasonGrid.setVisibility(View.VISIBLE);

            // The adapter is created once and reused with new items on later loads, so the
            // TV/phone layout setup below only runs the first time.
            if (adapter != null) {
                adapter.setItems(baseSeasonList);
            } else {
                adapter = new NetflixCategoryAdapter(activity, baseSeasonList, false,
                        new NetflixCategoryAdapter.OnCategoryClickListener() {
                            @Override
                            public void onItemClick(NetflixCategoryAdapter.CategoryViewHolder holder,
                                                    int position, View view) {
                                hideControlDescription();
                                // Hiding the description runs at once, while the season change is
                                // posted 600 ms later on the main thread.
                                new Handler().postDelayed(
                                        () -> onSeasonSelected(position), 600);
                            }

                            @Override
                            public void onItemLongClick(NetflixCategoryAdapter.CategoryViewHolder holder,
                                                        int position) {
                            }

                            private void onSeasonSelected(int position) {
                                // Writing the position to the shared scrollPosition lets the
                                // episode rows follow the picked season.
                                viewModel.getScrollPosition().setValue(position);
                            }
                        }, series_info_model);
                // TV uses the grid view's own layout with looping off; other devices get a
                // two-column grid.
                if (CommonMethods.isTelevision(activity)) {
                    seasonGrid.setLoop(false);
                } else {
                    seasonGrid.setLayoutManager(new GridLayoutManager(activity, 2));
                }
                seasonGrid.setAdapter(adapter);
                seasonGrid.setSelectedPosition(0);
            }
            // The selection callback only defers to ChildSelectionCallback's own handling.
            seasonGrid.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child,
                                            int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                }
            });
            // Groups are rebuilt from the full series info after each load, so the episode rows
            // follow the latest data.
            buildSeasonGroups(series_info_model);
        } else {
            seasonGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one group per season, in the order of seriesInfo's season list, which is not the
     * sorted grid list. Each group is named "Season N" and holds the episodes whose getSeason()
     * equals the season number. Example: seasons 1 and 2 with episodes in seasons 1, 1 and 2 give
     * "Season 1" with 2 items and "Season 2" with 1. Seasons with no episodes still get an empty
     * group here. A null episode list yields no groups, and no episode rows are hosted.
     */
    private void buildSeasonGroups(SeriesInfoModel seriesInfo) {
        ArrayList<HomeContentGroup> groups = new ArrayList<>();
        List<SeriesInfoModel.Episodes> episodeList = seriesInfo.getEpisodesList();
        List<SeriesInfoModel.Seasons> seasonList = seriesInfo.getSeasonList();

        List<BaseModel> seasonsItems = new ArrayList<>();
        if (seasonList != null) {
            seasonsItems.addAll(seasonList);
        }
        for (int p = 0; p < seasonsItems.size(); p++) {
            SeriesInfoModel.Seasons seasonModel = (SeriesInfoModel.Seasons) seasonsItems.get(p);
            new StringBuilder().append("doInBackground:1 seasonModel.getSeason_number()-> ")
                    .append(seasonModel.getSeason_number());
            if (episodeList != null) {
                ArrayList<BaseModel> seasonList1 = new ArrayList<>();
                for (int i = 0; i < episodeList.size(); ++i) {
                    SeriesInfoModel.Episodes episodeModel = episodeList.get(i);
                    new StringBuilder().append("doInBackground: episodeModel getSeason:")
                            .append(episodeModel.getSeason())
                            .append(" episode id:")
                            .append(episodeModel.getId())
                            .append("    Season_number()")
                            .append(seasonModel.getSeason_number());
                    // Compared with equals, so an episode whose getSeason() is null throws here.
                    if (episodeModel.getSeason().equals(seasonModel.getSeason_number())) {
                        seasonList1.add(episodeModel);
                    }
                }
                new StringBuilder().append("doInBackground:2 seasonModel.getSeason_number()-> ")
                        .append(seasonModel.getSeason_number())
                        .append(" Episode cnt:")
                        .append(seasonList1.size());
                final HomeContentGroup SeasionGroup =
                        new HomeContentGroup(HomeContentType.EPISODE,
                                "Season " + seasonModel.getSeason_number(), seasonList1, 0);
                new StringBuilder()
                        .append("doInBackground:2 after seasonModel.getSeason_number()-> ")
                        .append(seasonModel.getSeason_number())
                        .append(" Episode cnt:")
                        .append(SeasionGroup.getPayLoad().size());
                groups.add(SeasionGroup);

                new StringBuilder().append("inside loop onPostExecute episode:p=> ")
                        .append(p)
                        .append(" aaaaaaaaa->")
                        .append(p);
                for (HomeContentGroup group : groups) {
                    new StringBuilder().append("inside loop onPostExecute episode: ")
                            .append(group.getName())
                            .append(" Size:")
                            .append(group.getPayLoad().size());
                }
            }
        }

        if (!groups.isEmpty()) {
            for (HomeContentGroup group : groups) {
                new StringBuilder().append("onPostExecute episode: ")
                        .append(group.getName())
                        .append(" Size:")
                        .append(group.getPayLoad().size());
            }
            // The groups go to the shared view model first; then a new NetflixEpisodeRow replaces
            // any earlier one in fl_episode_rows and reads them from there. The commit is
            // asynchronous.
            viewModel.getContentHome().setValue(groups);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_episode_rows, new NetflixEpisodeRow()).commit();
        }
    }

    /**
     * Sorts in place with LiveCategoryFragment.SeasonComparator; an exception from the comparator
     * is printed and the list keeps whatever order it had.
     */
    private void sortBySeason(List<BaseModel> seasonsItems1) {
        if (seasonsItems1 != null && !seasonsItems1.isEmpty()) {
            try {
                Collections.sort(seasonsItems1,
                        new LiveCategoryFragment.SeasonComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes repeated seasons with a HashSet, which relies on BaseModel's equals and hashCode,
     * then removes each season that no episode points to. Example: seasons 1, 2 and 3 with
     * episodes only in 1 and 3 leave seasons 1 and 3. If the episode list is null, no season is
     * removed.
     */
    private void removeEmptySeasons(List<BaseModel> seasonsItems1,
                                    BaseModel dummySeriesModel) {
        if (seasonsItems1 != null && !seasonsItems1.isEmpty()) {
            // remove duplicate seasons
            Set<BaseModel> mySet = new HashSet<>(seasonsItems1);
            seasonsItems1.clear();
            // Refilling from the HashSet leaves the list in hash order, which is why the list is
            // sorted again at the end.
            seasonsItems1.addAll(mySet);
        }

        if (seasonsItems1 != null && !seasonsItems1.isEmpty() && dummySeriesModel != null) {
            // Removals go to a copy so the loop over the original list keeps valid indices.
            ArrayList<BaseModel> dupSeasonList = new ArrayList<>(seasonsItems1);
            int finalCnt = 0;
            for (int i = 0; i < seasonsItems1.size(); i++) {
                BaseModel mm = seasonsItems1.get(i);
                if (mm instanceof SeriesInfoModel.Seasons) {
                    SeriesInfoModel.Seasons season = (SeriesInfoModel.Seasons) mm;
                    // dummySeriesModel must be a SeriesInfoModel, or this cast throws.
                    SeriesInfoModel seriesInfoModel =
                            (SeriesInfoModel) dummySeriesModel;
                    ArrayList<SeriesInfoModel.Episodes> episodeList =
                            seriesInfoModel.getEpisodesList();
                    if (episodeList != null) {
                        new StringBuilder().append("setcorrectnumber: episodeList:")
                                .append(episodeList.size());
                        finalCnt = 0;
                        for (int p = 0; p < episodeList.size(); p++) {
                            SeriesInfoModel.Episodes single = episodeList.get(p);
                            if (single.getSeason().equals(season.getSeason_number())) {
                                new StringBuilder().append("setcorrectnumber: aaaaaaaaaaa:")
                                        .append(p);
                                finalCnt++;
                            }
                        }
                        new StringBuilder().append("setcorrectnumber: dsdsdsd:")
                                .append(finalCnt)
                                .append(" pos:")
                                .append(i);
                        // A season with zero matching episodes is dropped from the copy; the copy
                        // then replaces the list's contents.
                        if (finalCnt == 0) {
                            dupSeasonList.remove(mm);
                        }
                    }
                }
            }
            seasonsItems1.clear();
            seasonsItems1.addAll(dupSeasonList);
            // Restores season order after the hash-set pass when the episode filter runs; if
            // dummySeriesModel is null, the list stays in hash order.
            sortBySeason(seasonsItems1);
        }
    }

    /**
     * Casts a stream URL: a background step rewrites and resolves it, then onPostExecute builds
     * mediaInfo and queues it on the current session if one is connected, or turns cast off if
     * not.
     */
    public void playOnCast(String url) {
        new StringBuilder().append("playoncast: called url is:").append(streamUrl);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Every ".ts" becomes ".m3u8"; for example a URL ending in "/55.ts" ends in
                // "/55.m3u8".
                streamUrl = url.replace(".ts", ".m3u8");
                new StringBuilder().append("playoncast: 2 beforeurl").append(streamUrl);
                try {
                    URL url1 = new URL(streamUrl);
                    // The URL passes through LiveClassicFragment.resolveRedirect; if anything
                    // throws, streamUrl keeps the rewritten form from the line above.
                    url1 = LiveClassicFragment.resolveRedirect(url1);

                    streamUrl = url1.toString();
                    new StringBuilder().append("playoncast onCreate: after url").append(
                            streamUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Title and poster come from the last bindMediaInfo; the content type is given as
                // "video/mp4" and the poster fills both image slots.
                mediaInfo =
                        UtilMethods.buildMediaInfo(title,
                                "",
                                "",
                                333,
                                streamUrl,
                                "video/mp4",
                                posterImage,
                                posterImage,
                                null);
                if (mediaInfo != null) {
                    // Queuing happens only with a connected stored session; otherwise cast is
                    // marked off and the play-with-cast button hidden.
                    if (castSession != null && castSession.isConnected()) {
                        if (castSession != null && !castSession.isConnected()) {
                            castSession.isConnecting();
                        }
                        // One-item queue with autoplay and a preload time of 20 seconds.
                        MediaQueueItem mediaQueueItem[] = new MediaQueueItem[]{
                                new MediaQueueItem.Builder(mediaInfo)
                                        .setAutoplay(true)
                                        .setPreloadTime(20

                                                ).build()};
                        CastSession session;
                        // The current session is read again from the shared CastContext, so a
                        // session that changed since castSession was stored is still used.
                        session = CastContext.getSharedInstance(activity)
                                .getSessionManager()
                                .getCurrentCastSession();
                        if (session != null && session.isConnected()) {
                            session.getRemoteMediaClient()
                                    .queueLoad(mediaQueueItem, 0, 0, null);
                            // Set after queuing, so local play is blocked until a session ends.
                            isPlayingOnCast = true;
                            castActive = true;

                            playWithCastButton.setText("Playing on cast");
                            return;
                        } else {
                            castActive = false;
                            return;
                        }
                    } else {
                        castActive = false;
                        playWithCastButton.setVisibility(View.GONE);
                    }
                }
            }
        }.execute();
    }

    /**
     * Both helpers delegate to a new DetailViewHelper acting on the control description layout;
     * season clicks and moving down into the grid hide it, and moving up into the grid shows it.
     */
    private void showControlDescription() {
        new DetailViewHelper().showView(controlDescLayout);
    }

    private void hideControlDescription() {
        new DetailViewHelper().hideView(controlDescLayout);
    }

    /**
     * Fills the detail views from one MediaInfoModel, picks the button layout for "movie" or
     * "series", loads poster and backdrop with Glide, and then reads the favourite state in the
     * background.
     */
    private void bindMediaInfo(String mediaKind, MediaInfoModel mediaItem) {
        progressBar.setVisibility(View.GONE);
        // The progress bar is hidden before this guard, so a null item or missing activity still
        // ends the loading state.
        if (mediaItem == null || activity == null) {
            return;
        }


        String director = mediaItem.getDirector();
        String releaseDate = mediaItem.getRelease_date();
        String genre = mediaItem.getGenre();
        String cast = mediaItem.getCasts();
        String desc = mediaItem.getPlot();
        // Description and plot both come from getPlot; the plot row is hidden for both kinds, so
        // the plot shows in descriptionView.
        String plot = mediaItem.getPlot();
        posterImage = mediaItem.getPoster_image();

        String coverUrl = mediaItem.getBack_image();
        String ratingValue = String.valueOf(mediaItem.getRating());
        String mediaName = mediaItem.getName();
        youtubeId = mediaItem.getYoutube_id();
        String runtime = mediaItem.getDuration();

        // A non-null id shows the trailer button even if it is empty; onClick then shows the
        // trailer error instead.
        if (youtubeId != null) {
            trailerLayout.setVisibility(View.VISIBLE);
        } else {
            trailerLayout.setVisibility(View.GONE);
        }
        // Movies get the play button, the duration row and, while a Cast session is active on a
        // non-TV device, the play-with-cast button; focus starts on play.
        if (mediaKind.equals("movie")) {
            seriesButtonsLayout.setVisibility(View.GONE);
            playLayout.setVisibility(View.VISIBLE);
            if (castActive && !CommonMethods.isTelevision(activity)) {
                playWithCastButton.setVisibility(View.VISIBLE);
            } else {
                playWithCastButton.setVisibility(View.GONE);
            }
            plotLayout.setVisibility(View.GONE);
            durationLayout.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            playLayout.requestFocus();
        } else if (mediaKind.equals("series")) {

            // M3U shows play directly; other series show neither play nor the series buttons, and
            // focus goes to the trailer button or the favourite button that matches isFavourite.
            if (FetchDataActivity.isM3uShow(connectionInfo)) {
                playLayout.setVisibility(View.VISIBLE);
                seriesButtonsLayout.setVisibility(View.GONE);
                playLayout.requestFocus();
            } else {
                seriesButtonsLayout.setVisibility(View.GONE);
                playLayout.setVisibility(View.GONE);
                if (trailerLayout.getVisibility() == View.VISIBLE) {
                    trailerLayout.requestFocus();
                } else {
                    if (isFavourite) {
                        removeFavouriteLayout.requestFocus();
                    } else {
                        addFavouriteLayout.requestFocus();
                    }

                }
            }
            plotLayout.setVisibility(View.GONE);
            durationLayout.setVisibility(View.GONE);
            descriptionView.setVisibility(View.VISIBLE);
        }

        new StringBuilder().append("setInfo:directedBy--> ").append(director);
        // Each text field shows "N/A" when it is null, empty or contains the text "null" anywhere.
        if (director != null && director.length() > 0 && !director.contains("null")) {
            directorView.setText(director);
        } else {
            directorView.setText("N/A");
        }
        new StringBuilder().append("setInfo:releaseDate--> ").append(releaseDate);
        if (releaseDate != null && releaseDate.length() > 0 && !releaseDate.contains("null")) {
            releaseView.setText(releaseDate);
        } else {
            releaseView.setText("N/A");
        }
        new StringBuilder().append("setInfo:genre--> ").append(genre);
        if (genre != null && genre.length() > 0 && !genre.contains("null")) {
            genreView.setText(genre);
        } else {
            genreView.setText("N/A");
        }
        new StringBuilder().append("setInfo:cast--> ").append(director);
        if (cast != null && cast.length() > 0 && !cast.contains("null")) {
            castView.setText(cast);
        } else {
            castView.setText("N/A");
        }
        if (plot != null && plot.length() > 0 && !plot.contains("null")) {
            plotView.setText(plot);
        } else {
            plotView.setText("N/A");
        }
        // An unusable description leaves the text empty rather than showing "N/A".
        if (desc != null && desc.length() > 0 && !desc.contains("null")) {
            descriptionView.setText(desc);
        } else {
            descriptionView.setText("");
        }

        // A numeric runtime is read as seconds, for example "5400" becomes 5,400,000 ms before
        // formatting; a non-numeric value such as "1h 30m" fails to parse and is shown unchanged.
        if (runtime != null && !runtime.equalsIgnoreCase("N/A") && !runtime.contains("null")) {
            try {
                runtime = UtilMethods.formatDuration(Long.parseLong(runtime) * 1000L, true);
            } catch (Exception e) {
            }
        }
        if (runtime != null && runtime.length() > 0 && !runtime.contains("null")) {
            durationView.setText(runtime);
        } else {
            durationView.setText("N/A");
        }
        // The value is halved for the bar, so "8.4" shows 4.2; a value Float.valueOf cannot parse
        // hides the bar.
        if (!ratingValue.equalsIgnoreCase("")) {
            ratingBar.setVisibility(View.VISIBLE);
            try {
                float rating = Float.valueOf(ratingValue) / 2;
                ratingBar.setRating(rating);
            } catch (Exception e) {
                ratingBar.setVisibility(View.GONE);
            }
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        UtilMethods.log("name123_", String.valueOf(mediaName));
        // An empty or null name becomes "N/A", which is also what Cast would show.
        if (mediaName != null && mediaName.length() > 0) {
            title = mediaName;
        } else {
            title = "N/A";
        }

        // cover_vod is shown while the poster loads.
        ImageLoadOptions<ImageTarget> roundOption = new ImageTarget();
        roundOption.placeholder(R.drawable.cover_vod);
        // Glide refuses to start loads for a destroyed activity, so both image loads are skipped
        // once the host is gone.
        if (!activity.isDestroyed()) {
            Glide.with(activity
            )
                    .load(posterImage)
                    .apply(roundOption)
                    .into(posterView);
            lastPosterUrl = posterImage;
        }

        if (!activity.isDestroyed()) {
            Glide.with(activity
            )
                    .load(coverUrl)
                    .into(backdropView);
        }

        // Movie and series favourites come from different stores: movies are counted in the
        // profile favourites, series read the flag on the stored series row.
        if (mediaKind.equals("movie")) {
            // The favourite state is read from the active profile's favourites, where
            // setVodFavourite keeps it. An exception leaves isFavourite as it was.
            new BackgroundTask<Object, Object>() {
                @Override
                public Object doInBackground(Object... voids) {
                    try {
                        // A count above zero for this profile uid, the "vod" type and this stream
                        // id means the movie is a favourite.
                        isFavourite = ContentRepository.init(activity).database.profileFavouriteDao()
                                .countFavourite(connectionInfo.getUid(), "vod", streamId) > 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(@Nullable Object o) {
                    super.onPostExecute(o);
                    // A favourite shows the heart icon and the remove button; otherwise the add
                    // button.
                    if (isFavourite) {
                        favouriteIcon.setVisibility(View.VISIBLE);
                        addFavouriteLayout.setVisibility(View.GONE);
                        removeFavouriteLayout.setVisibility(View.VISIBLE);
                    } else {
                        favouriteIcon.setVisibility(View.GONE);
                        addFavouriteLayout.setVisibility(View.VISIBLE);
                        removeFavouriteLayout.setVisibility(View.GONE);
                    }
                }
            }.execute();
        } else if (mediaKind.equals("series")) {
            new BackgroundTask<Object, Object>() {
                @Override
                public Object doInBackground(Object... voids) {
                    try {
                        List<SeriesModel> seriesList =
                                ContentRepository.init(activity)
                                        .getSeriesById(connectionInfo.getUid(), streamId);
                        new StringBuilder().append("doInBackground: series.size() ->")
                                .append(seriesList.size());
                        // Only the first row returned for this uid and series id decides; no rows
                        // means not a favourite.
                        isFavourite = ((!seriesList.isEmpty()) && seriesList.get(0).isFavourite());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(@Nullable Object o) {
                    super.onPostExecute(o);
                    if (isFavourite) {
                        favouriteIcon.setVisibility(View.VISIBLE);
                        addFavouriteLayout.setVisibility(View.GONE);
                        removeFavouriteLayout.setVisibility(View.VISIBLE);
                    } else {
                        favouriteIcon.setVisibility(View.GONE);
                        addFavouriteLayout.setVisibility(View.VISIBLE);
                        removeFavouriteLayout.setVisibility(View.GONE);
                    }
                }
            }.execute();
        }
    }

    /**
     * Loads a title logo through DetailViewHelper only when the info carries a TMDB id; otherwise
     * the text title stays.
     */
    private void showTmdbInfo(MediaInfoModel baseModel) {
        if (baseModel.getTmdb_id() != null) {
            new DetailViewHelper()
                    .loadTitleLogo(baseModel,
                            activity,
                            previewTitle,
                            titleView,
                            "");
        }
    }

    /**
     * Writes the new favourite state to the local database in the background, updates the buttons,
     * posts EventBus events and, when remote config allows it, starts a cloud sync. Any action
     * other than "add" counts as remove.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(String action, BaseModel baseModel) {
        // Counted before the task starts, so resetFavouriteState can tell whether other toggles
        // still need the shared fields.
        pendingFavouriteSyncs++;

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Movies record the stream id, type "movie" and connection id for the sync;
                // isAdding holds the direction.
                if (baseModel instanceof VodModel) {
                    isFavouriteBusy = true;
                    VodModel vod = (VodModel) baseModel;
                    favouriteStreamId = vod.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vod.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isAdding = true;
                        ContentRepository.init(activity)
                                .setVodFavourite(vod.getConnection_id(),
                                        vod.getStream_id(),
                                        true);
                        vod.setFavourite(true);
                    } else {
                        isAdding = false;
                        UtilMethods.log("favo1234_eee", "elseee");

                        ContentRepository.init(activity)
                                .setVodFavourite(vod.getConnection_id(),
                                        vod.getStream_id(),
                                        false);
                        vod.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    // Series record the series id in both id fields and use isSeriesFavourite for
                    // the direction.
                    isFavouriteBusy = false;

                    SeriesModel series = (SeriesModel) baseModel;
                    streamType = "series";
                    favouriteStreamId = series.getSeries_id();
                    seriesFavouriteId = series.getSeries_id();
                    connectionId = String.valueOf(series.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        ContentRepository.init(activity)
                                .setSeriesFavourite(series.getConnection_id(),
                                        series.getSeries_id(),
                                        true);
                        series.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        seriesFavouriteId = series.getSeries_id();
                        ContentRepository.init(activity)
                                .setSeriesFavourite(series.getConnection_id(),
                                        series.getSeries_id(),
                                        false);
                        series.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The button for the opposite action is shown and focused, so the user can undo at
                // once.
                if (action.equalsIgnoreCase("add")) {
                    favouriteIcon.setVisibility(View.VISIBLE);
                    addFavouriteLayout.setVisibility(View.GONE);
                    removeFavouriteLayout.setVisibility(View.VISIBLE);
                    removeFavouriteLayout.requestFocus();
                    // FavoriteEvent carries the new state, the activity's adapterPosition and the
                    // model so list screens can update that entry.
                    EventBus.getDefault()
                            .post(new FavoriteEvent(
                                    true,
                                    activity.adapterPosition,
                                    baseModel));
                } else {
                    favouriteIcon.setVisibility(View.GONE);
                    addFavouriteLayout.setVisibility(View.VISIBLE);
                    removeFavouriteLayout.setVisibility(View.GONE);
                    addFavouriteLayout.requestFocus();

                    EventBus.getDefault()
                            .post(new FavoriteEvent(
                                    false,
                                    activity.adapterPosition,
                                    baseModel));
                }

                // Posted after each toggle, whether or not a sync follows.
                EventBus.getDefault()
                        .post(new FavouriteChangedEvent());
                // The sync starts only when the remote config value is exactly "true" and
                // streamType is non-empty. The background step above fills streamType, and
                // resetFavouriteState clears it.
                if (remoteConfig != null &&
                        remoteConfig.getCloud_recent_fav().equals("true") &&
                        connectionInfo != null &&
                        !streamType.equals("")) {
                    loadRecentFavourites();
                } else {
                    // No sync will call resetFavouriteState, so the count is decreased here; the
                    // shared fields are left as they are.
                    pendingFavouriteSyncs--;
                }
            }
        }.execute();
        new StringBuilder().append("favouriteTask: remoteConfigModel")
                .append(remoteConfig);
        new StringBuilder().append("favouriteTask: connectionInfoModel")
                .append(connectionInfo);
        new StringBuilder().append("favouriteTask: stream_type").append(streamType);
    }

    /**
     * Posts the sync form to the URL from remote config; the body comes from
     * responseCallback.getRequestBody and the outcome ends in resetFavouriteState.
     */
    private void loadRecentFavourites() {
        String remoteUrl = remoteConfig.getCloud_recent_fav_url();
        new JsonRequestTask(activity, JsonRequestTask.POST, remoteUrl, null, responseCallback)
                .execute();
    }

    /**
     * Supplies the sync request body and ends each request through resetFavouriteState. The
     * reqtype is chosen by isFavouriteBusy: a movie toggle uses isAdding and a series toggle uses
     * isSeriesFavourite. For example, removing a series gives isSeriesFavourite false, so "del" is
     * sent.
     */
    private final ApiCallback responseCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStream(@Nullable InputStream result) {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Form body with the connection's name, domain and credentials. stream_id always gets
            // the "favorite_" prefix; series_id is empty when seriesFavouriteId is empty, as it is
            // after a reset when a movie is toggled.
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addPart("fbname", remoteConfig.getAbout_name())
                    .addPart("friendlyname", connectionInfo.getFriendly_name())
                    .addPart("url", connectionInfo.getDomain_url())
                    .addPart("user", connectionInfo.getUsername())
                    .addPart("pass", connectionInfo.getPassword())
                    .addPart("type", "favorite")
                    .addPart("fav", "true")
                    .addPart("history", "false")
                    .addPart("stream_type", streamType)
                    .addPart("connectionId", connectionId)
                    .addPart("stream_id",
                            "favorite_" + favouriteStreamId)
                    .addPart("series_id",
                            seriesFavouriteId.equals("") ?
                                    "" :
                                    "favorite_" + seriesFavouriteId)
                    .addPart("operation", "")
                    .addPart("id", "")
                    .addPart("reqtype", (isFavouriteBusy ? isAdding : isSeriesFavourite) ?
                            "add" :
                            "del")
                    .build();
        }

        @Override
        public void onResponse(String path) {
        }

        @Override
        public void onError(String msg, int status) {
            // Errors and successes both release the pending count and the shared fields, so a
            // failed sync is not retried here.
            resetFavouriteState();
        }

        @Override
        public void onSuccess() {
            resetFavouriteState();
        }
    };

    /**
     * Runs on both success and error of the sync request. Once no other toggle is pending, this
     * returns every shared favourite field to its empty state.
     */
    private void resetFavouriteState() {
        // Example: two toggles both syncing raise the count to 2; the first reply lowers it to 1
        // and returns early, and the second lowers it to 0 and clears the fields.
        if (--pendingFavouriteSyncs > 0) {
            return;
        }
        isFavouriteBusy = false;
        isAdding = false;
        isSeriesFavourite = false;
        seriesFavouriteId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Builds a header popup with home, request, report, parental, archive, settings and close
     * rows, each dismissing the popup before acting, and shows it below the given view.
     */
    private void showPopupMenu(View view) {
        // Any popup already open is closed first, so only one is shown at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater =
                (LayoutInflater) activity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linearHome =
                (LinearLayout) popupView.findViewById(R.id.linear_home);
        LinearLayout linearSorting =
                (LinearLayout) popupView.findViewById(R.id.linear_sorting);
        LinearLayout linearSettings =
                (LinearLayout) popupView.findViewById(R.id.linear_settings);
        LinearLayout linearRequest =
                (LinearLayout) popupView.findViewById(
                        R.id.linear_movies_series_request);
        LinearLayout linearClosePopup =
                (LinearLayout) popupView.findViewById(R.id.linear_close);

        LinearLayout linearParentalSetting =
                (LinearLayout) popupView.findViewById(
                        R.id.linear_parentalsetting);

        LinearLayout linearHideArchive =
                (LinearLayout) popupView.findViewById(R.id.linear_showhidearchive);
        TextView txtRequestType = popupView.findViewById(R.id.txt_requestType);
        // The request row reads "Request Movies" for a movie model and "Request Series" otherwise.
        txtRequestType.setText(
                String.format("Request %s", baseModel instanceof VodModel ? "Movies" : "Series"));



        // Width comes from the popup_dialog_width dimension, height wraps the content, and the
        // last argument makes the popup focusable.
        popupWindow =
                new PopupWindow(popupView,
                        (int) (activity
                                .getResources()
                                .getDimension(R.dimen.popup_dialog_width)),
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true);
        popupConnection = null;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The request row appears only when remote config's movie_show_request is "true" ignoring
        // case; its click only dismisses the popup.
        if (remoteConfigModel.getMovie_show_request() != null &&
                remoteConfigModel.getMovie_show_request().equalsIgnoreCase("true")) {
            linearRequest.setVisibility(View.VISIBLE);
        }
        linearRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                new StringBuilder()
                        .append("onClick: openpopupwithrequest:")
                        .append(baseModel instanceof VodModel);
            }
        });

        // Sorting is always hidden on this screen.
        linearSorting.setVisibility(View.GONE);
        popupConnection = activity.connectionInfo;
        LinearLayout linearReportIssue =
                (LinearLayout) popupView.findViewById(R.id.linear_report_app);
        // Report row visibility follows UtilMethods.isReportEnabled for the current remote config.
        if (UtilMethods.isReportEnabled(remoteConfigModel)) {
            linearReportIssue.setVisibility(View.VISIBLE);
        } else {
            linearReportIssue.setVisibility(View.GONE);
        }
        linearReportIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                new ReportHelper().openReportIssueDialog(activity,
                        popupConnection,
                        "openpopupwithrequest movies series detail");
            }
        });

        // The handlers below capture the connection as it was when the popup was built.
        final ConnectionInfoModel connectionInfoModel1 = popupConnection;
        linearHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // Home opens the dashboard only when a connection exists.
                if (connectionInfoModel1 != null) {
                    Intent intent =
                            new Intent(
                                    activity,
                                    DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel",
                            connectionInfoModel1);
                    activity.startActivity(intent);
                }
            }
        });

        linearParentalSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent =
                        new Intent(activity, SettingsFragmentActivity.class);
                // Parental control settings open with this constant as req_name and a req_tag of
                // 3.
                intent.putExtra("req_name", AppConstants.PARENTAL_CONTROL);
                intent.putExtra("req_tag", 3);
                intent.putExtra("connectionInfoModel", connectionInfoModel1);
                activity.startActivity(intent);
            }
        });

        linearHideArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // Flips the stored archive-visibility preference.
                if (MyApplication.getInstance()
                        .getPrefManager()
                        .isArchiveShown()) {
                    MyApplication.getInstance()
                            .getPrefManager()
                            .setArchiveShown(false);
                } else {
                    MyApplication.getInstance()
                            .getPrefManager()
                            .setArchiveShown(true);
                }
            }
        });
        // The settings row is hidden when the preference says settings are hidden.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            linearSettings.setVisibility(View.GONE);
        } else {
            linearSettings.setVisibility(View.VISIBLE);
        }
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Settings open directly, behind a PIN dialog, or not at all with a no-permission
                // toast, depending on the remote config checks in this order.
                if (UtilMethods.canOpenSettings(remoteConfigModel)) {
                    Intent intent =
                            new Intent(activity, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModel1);
                    activity.startActivity(intent);
                } else if (UtilMethods.canOpenSettingsWithPin(remoteConfigModel)) {
                    DialogUtils.showPinDialog(activity,
                            new DialogCallbacks.DialogActionListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    Intent intent =
                                            new Intent(
                                                    activity,
                                                    SettingListActivity.class);
                                    intent.putExtra("connectionInfoModel",
                                            connectionInfoModel1);
                                    activity.startActivity(intent);
                                }
                            });
                } else {
                    Toast.makeText(activity,
                            activity
                                    .getResources()
                                    .getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        linearClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Shown as a drop-down anchored to the given view at no offset.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * The Cast listener is attached only while the fragment is resumed, so session changes reach
     * it only while the fragment is in the foreground.
     */
    @Override
    public void onResume() {
        if (castContext != null) {
            if (sessionListener != null) {
                castContext.getSessionManager()
                        .addSessionManagerListener(
                                sessionListener, CastSession.class);
            }
        }

        super.onResume();
    }

    /**
     * Removed before super.onPause so no Cast callback reaches a paused fragment.
     */
    @Override
    public void onPause() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager()
                    .removeSessionManagerListener(
                            sessionListener, CastSession.class);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called when a detail request starts: only the progress bar is shown.
     */
    @Override
    public void onLoadStarted() {
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Movie details arrived: the main layout is shown, the views are filled, and the TMDB logo is
     * tried. Results of any other type leave the layout visible but unfilled.
     */
    @Override
    public void onMovieInfoLoaded(@NonNull Object item1) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        if (item1 instanceof MediaInfoModel) {
            MediaInfoModel mInfo = (MediaInfoModel) item1;
            bindMediaInfo("movie", mInfo);
            showTmdbInfo(mInfo);
        }
    }

    /**
     * Series details need both the media info and the series info; the series info is kept for the
     * episodes and seasons screens, and the seasons are built from it.
     */
    @Override
    public void onSeriesInfoLoaded(@NonNull Object item1, @NonNull Object item2) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        if (item1 instanceof MediaInfoModel && item2 instanceof SeriesInfoModel) {
            seriesInfo = (SeriesInfoModel) item2;
            MediaInfoModel mInfo = (MediaInfoModel) item1;
            bindMediaInfo("series", mInfo);
            setupSeasons(seriesInfo);

            DetailViewHelper thumbnailHelper = new DetailViewHelper();
            // The series logo is looked up by name, with the name also passed as the text
            // fallback.
            thumbnailHelper.loadSeriesTitleLogo(mInfo.getName(), activity, previewTitle, titleView, mInfo.getName());
        }
    }

    @Override
    public void onStreamLoaded(@Nullable InputStream inputStream) {

    }

    @Override
    public void onTextLoaded(@Nullable String error) {

    }

    /**
     * Any load error hides the details and shows the error view; the message and code are not
     * displayed.
     */
    @Override
    public void onLoadError(@Nullable String error, int errorCode, boolean ver) {
        errorView.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Handles every button of the screen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPlay:
            case R.id.tv_btn_play:
                // Local playback is refused while the static flag says media is playing on Cast.
                if (isPlayingOnCast) {
                    Toast.makeText(activity, "Please stop cast to play here",
                            Toast.LENGTH_SHORT).show();
                } else {
                    String defPlayer = null;
                    // The player preference is chosen by model type, with the movie player used
                    // for anything that is neither movie nor series.
                    if (baseModel instanceof VodModel) {
                        defPlayer = MyApplication.getInstance()
                                .getPrefManager()
                                .getPlayerForMovie();
                    } else if (baseModel instanceof SeriesModel) {
                        defPlayer = MyApplication.getInstance()
                                .getPrefManager()
                                .getPlayerForSeries();
                    } else {
                        defPlayer = MyApplication.getInstance()
                                .getPrefManager()
                                .getPlayerForMovie();
                    }
                    // No cast callback and false here ask playMedia for local playback.
                    CommonMethods.playMedia(activity, connectionInfo, baseModel,
                            defPlayer, null,
                            false);
                }
                break;
            case R.id.llTrailer:
            case R.id.tv_btn_trailer:
                // Null, empty and "null" ids all count as no trailer.
                if (youtubeId == null || youtubeId.equalsIgnoreCase("") ||
                        youtubeId.equalsIgnoreCase("null")) {
                    Toast.makeText(activity, "" + activity.getResources().getString(
                            R.string.str_trailer_error), Toast.LENGTH_SHORT).show();
                    break;
                }
                String packageName = null;
                // The first package in YOUTUBE_PACKAGES that is installed wins, so the array order
                // sets the preference.
                for (String youtubeApp : AppConstants2.YOUTUBE_PACKAGES) {
                    if (UtilMethods.isPackageInstalled(requireContext(),
                            youtubeApp)) {
                        packageName = youtubeApp;
                        break;
                    }
                }
                if (packageName == null) {
                    Toast.makeText(activity, "Please install youtube from Store",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW);
                    // Restricting the intent to the found package makes the watch URL open in that
                    // app rather than in a chooser or browser.
                    intent.setPackage(packageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setData(
                            Uri.parse(
                                    "https://www.youtube.com/watch?v=" +
                                            youtubeId));
                    // The package may be installed but unable to handle the URL, which also ends
                    // in the install toast.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(
                                activity,
                                "Please install youtube from Store",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.cl_btn_add_favourite:
            case R.id.tv_btn_add_favourite:
                // Both add controls go through toggleFavourite with the model shown on this
                // screen.
                toggleFavourite("add", this.baseModel);
                break;
            case R.id.cl_btn_remove_favourite:
            case R.id.tv_btn_remove_favourite:
                toggleFavourite("remove", this.baseModel);
                break;
            case R.id.tv_btn_episodes:
                Intent intent = new Intent(activity, MovieSeriesActivity.class);
                intent.putExtra("media_type", "episodes");
                intent.putExtra("connectionInfoModel", connectionInfo);
                // The series info is handed over through the application object rather than the
                // intent, so it must already be set by onSeriesInfoLoaded before this button is
                // used.
                MyApplication.getInstance()
                        .setSeriesInfoModel(seriesInfo);
                intent.putExtra("poster_image", posterImage);
                startActivity(intent);
                break;
            case R.id.tv_btn_seasons:
                Intent intentCategory =
                        new Intent(activity, CategoryListActivity.class);
                intentCategory.putExtra("connectionInfoModel", connectionInfo);
                intentCategory.putExtra("media_type", "seasons");
                // The seasons screen gets the series info the same way, through the application
                // object.
                MyApplication.getInstance()
                        .setSeriesInfoModel(seriesInfo);
                activity.startActivity(intentCategory);
                break;
            case R.id.tv_btn_playwithcast:
                // Play-with-cast uses the movie player preference and asks playMedia to report the
                // resolved stream through the callback.
                String defPlayer =
                        MyApplication.getInstance()
                                .getPrefManager()
                                .getPlayerForMovie();
                CommonMethods.CastCallback castCallback =
                        new CommonMethods.CastCallback() {
                            @Override
                            public void onCast(Object... extras) {
                                // Only a PlayerModel in the first extra is cast, using its media
                                // URL.
                                if (extras != null && extras[0] instanceof PlayerModel) {
                                    PlayerModel model = (PlayerModel) extras[0];
                                    playOnCast(model.getMedia_url());
                                    Toast.makeText(activity,
                                            "Currently " +
                                                    "playing with Cast",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        };
                // The last argument tells playMedia whether a Cast session is currently connected.
                CommonMethods.playMedia(activity, connectionInfo, baseModel,
                        defPlayer, castCallback,
                        castSession != null && castSession.isConnected());
        }
    }


    /**
     * Handles only key-down events (action 0): key code 19 goes to moveFocusUp and 20 to
     * moveFocusDown, and every other key returns false, so this method does not consume it.
     */
    public boolean dispatchKey(int systemCode, KeyEvent event) {
        new StringBuilder().append("onKeyDown: called..........keyCode->")
                .append(systemCode);
        int action = event.getAction();
        if (action == 0) {
            if (systemCode == 19) {
                return moveFocusUp();
            }
            if (systemCode == 20) {
                return moveFocusDown();
            }
        }
        return false;
    }

    /**
     * Moves focus up between three areas: favourite buttons go to the trailer button, the episode
     * area goes to the season grid when the shared counter is 0, and the season grid goes to
     * whichever favourite button is visible.
     */
    private boolean moveFocusUp() {
        new StringBuilder().append("onKeyUp itemCounter: ")
                .append(itemCounter)
                .append(" season has focus :")
                .append(seasonGrid.hasFocus());
        // Checked first, so a favourite button always hands focus up to the trailer, whatever the
        // counter says.
        if (addFavouriteLayout.hasFocus() ||
                removeFavouriteLayout.hasFocus()) {
            itemCounter = -1;
            return trailerLayout.requestFocus();
        }
        // A counter of 0 with focus outside the grid moves focus to the season grid and shows the
        // description again.
        if ((itemCounter == 0) && !seasonGrid.hasFocus()) {
            showControlDescription();
            return seasonGrid.requestFocus();
        }
        // From the grid, focus goes to the add button if visible, otherwise the remove button; if
        // neither is visible the key is not consumed.
        if (seasonGrid.hasFocus()) {
            itemCounter = -1;
            if (addFavouriteLayout.getVisibility() == View.VISIBLE) {
                return addFavouriteLayout.requestFocus();
            } else if (removeFavouriteLayout.getVisibility() == View.VISIBLE) {
                return removeFavouriteLayout.requestFocus();
            }
        }
        return false;
    }

    /**
     * From a favourite button, focus moves down to the season grid; from the grid the description
     * is hidden and false is returned, so the key is not consumed by this method.
     */
    private boolean moveFocusDown() {
        if (addFavouriteLayout.hasFocus() ||
                removeFavouriteLayout.hasFocus()) {
            itemCounter = -1;
            return seasonGrid.requestFocus();
        }
        boolean flag;
        if (seasonGrid.hasFocus()) {
            hideControlDescription();
            flag = false;
        } else {
            flag = false;
        }

        return flag;
    }
}
