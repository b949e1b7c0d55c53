/*
 * Shows the detail screen for one movie or series passed in as a parcelable BaseModel, fetches
 * richer metadata for it, and offers play, cast, trailer, seasons, episodes and favourite actions.
 * onCreate takes the connection from the host activity and the model from the arguments.
 * onCreateView binds the views and creates the cast session listener, then loadMediaDetails either
 * starts a MediaInfoLoader request or binds basic list data at once. The loader reports back
 * through the InfoListener callbacks, which switch between the progress, content and error views
 * and hand the result to bindMediaInfo. Favourite toggles write to ContentRepository in the
 * background, update the buttons, post EventBus events and may post a cloud request built from
 * fields staged by toggleFavourite and cleared by resetPlaybackState. Static cast flags are shared
 * by every instance and decide whether local play is blocked and whether the cast button shows.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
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
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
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
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

import unnamed.DeviceInfoKt;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.FavoriteEvent;
import unnamed.FavouriteChangedEvent;
import unnamed.ImageLoadOptions;
import unnamed.ImageTarget;
import unnamed.InfoListener;
import unnamed.JsonRequestTask;
import unnamed.MediaInfoLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ReportHelper;
import unnamed.YoutubeApps;

/**
 * Acts as the click listener for every action button wired in bindViews. As an InfoListener it
 * also receives the start, success and error callbacks from the MediaInfoLoader requests that
 * loadMediaDetails starts.
 */
public class MovieSeriesDetailFragment extends Fragment implements View.OnClickListener, InfoListener {

    private static final String ARG_BASE_MODEL = "baseModel";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Used as the prefix of the debug log tag in the series branch of loadMediaDetails.
     */
    private static final String LOG_TAG = "MovieSeriesFrag123_";

    private ImageView ivBackdrop;
    private BaseModel baseModel;
    private String argParam2;
    /**
     * btnPlayWithCast also serves as the cast status label returned by getPlayerStatusText, so its
     * text and visibility change with the cast session state.
     */
    private TextView btnPlay, btnPlayWithCast, btnTrailer, btnEpisodes, btnSeasons, tvError, tvCast, tvGenre, tvReleaseDate,
            tvDirectedBy, tvDuration, tvPlot, tvDescription, tvName, btnAddFavourite, btnRemoveFavourite;
    private LinearLayout llMain, llDuration;
    private ImageView ivPoster;
    private ImageView ivFavourite;
    private LinearLayout llSeriesBtn;
    private TextView lblDuration, lblGenre, lblReleaseDate, lblCast, lblDirector, lblPlot;
    private PageHeaderView headerView;
    private PopupWindow popupWindow;
    private ConnectionInfoModel connectionInfo;
    private ProgressBar progressBar;
    private LinearLayout llDirectedBy, llReleaseDate, llGenre, llCast, llPlot;
    private RatingBar ratingBar;
    /**
     * Starts empty so that a trailer click before any metadata is bound goes to the "no trailer"
     * toast branch. bindMediaInfo overwrites it with the server value, which may be null.
     */
    private String youtubeId = "";
    /**
     * Copied from the model in loadMediaDetails before any network load, so the favourite buttons
     * shown by bindMediaInfo reflect the local flag, not the server.
     */
    private boolean isFavourite;
    /**
     * Set only in onSeriesInfoLoaded. The seasons and episodes buttons pass it on through
     * MyApplication, so it is still null if they are pressed before series info arrives.
     */
    private SeriesInfoModel seriesInfo;
    /**
     * Holds the last model given to bindMediaInfo. The play button reads its VOD link from here.
     */
    private MediaInfoModel mediaInfo;
    /**
     * Title taken from the list model. bindMediaInfo falls back to it when the loaded metadata has
     * no name.
     */
    private String movieName = "";
    private String streamId;
    private String containerExtension;
    /**
     * Read once when the fragment is constructed. showHeaderPopup reads a fresh copy into a local
     * instead.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    MovieSeriesDetailActivity activity;
    /**
     * streamType, selectedStreamId, seriesId, connectionId, isVodModel and the two requested flags
     * are staged by toggleFavourite and read later by loadCallback.getRequestBody. An empty
     * streamType means nothing is staged, and toggleFavourite checks for that before it syncs with
     * the cloud.
     */
    private String streamType = "";
    private String selectedStreamId = "";
    private String seriesId = "";
    private String connectionId = "";
    private boolean isVodModel;
    private boolean favouriteRequested = false, seriesFavouriteRequested = false;
    private CastContext castContext;
    private SessionManagerListener<CastSession> sessionListener;
    CastSession castSession;
    MediaRouteButton mediaRouteButton;
    /**
     * Built in playOnCast. Until then, loadMediaOnCast returns without loading anything.
     */
    private MediaInfo castMediaInfo;
    private String posterImage = "";
    private String playUrl = "";
    /**
     * These statics outlive a single screen. isPlayingOnCast blocks local playback,
     * isCastConnected decides whether play-with-cast is offered, and lastPosterImage keeps the
     * last poster URL handed to Glide.
     */
    public static String lastPosterImage = "";
    public static boolean castPending;
    public static boolean isCastConnected;
    public static boolean isPlayingOnCast;
    private Drawable backgroundDrawable = null;
    /**
     * API endpoint chosen in loadMediaDetails and passed to MediaInfoLoader. It is either the
     * built code-mode URL or the domain plus "/player_api.php".
     */
    private String playerUrl = "";
    /**
     * Title actually shown on screen. playOnCast uses it as the cast metadata title.
     */
    private String displayName = "";
    /**
     * Connection captured when the header popup opens. The report entry passes it to ReportHelper.
     */
    private ConnectionInfoModel popupConnectionInfo = null;

    public MovieSeriesDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the model as a parcelable and the second value as a string into the arguments. Because
     * they live in the arguments, onCreate can read them back even when the system recreates the
     * fragment.
     */
    public static MovieSeriesDetailFragment newInstance(BaseModel baseModel, String param2) {
        MovieSeriesDetailFragment fragment = new MovieSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BASE_MODEL, baseModel);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MovieSeriesDetailActivity, or this cast throws. The connection is
        // read here, before any view exists, because loadMediaDetails needs it in onCreateView.
        activity = (MovieSeriesDetailActivity) getActivity();
        connectionInfo = activity.connectionInfo;
        // With no arguments, baseModel stays null, so loadMediaDetails does nothing and the layout
        // keeps its inflated defaults.
        if (getArguments() != null) {
            baseModel = getArguments().getParcelable(ARG_BASE_MODEL);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_detail, container, false);
        // bindViews must run first: bindBasicInfo and the loader callbacks write to these views,
        // and bindBasicInfo does so synchronously inside loadMediaDetails.
        bindViews(view);
        loadMediaDetails();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "MovieSeriesDetail");
        return view;
    }

    @Override
    public void onResume() {
        // The cast listener is registered only while resumed and removed again in onPause. Both
        // fields stay null on television or when CastContext could not be created, so these calls
        // are skipped there.
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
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
     * Looks up every view, routes all seven action buttons to onClick, and prepares casting.
     * Casting is skipped on television; elsewhere the CastContext and current session are
     * obtained.
     */
    private void bindViews(View view) {

        headerView = view.findViewById(R.id.header_view);
        tvName = view.findViewById(R.id.tv_name);
        ivPoster = view.findViewById(R.id.iv_poster);
        ivFavourite = view.findViewById(R.id.iv_favourite);
        llDirectedBy = view.findViewById(R.id.ll_directedBy);
        tvDirectedBy = view.findViewById(R.id.tv_directedBy);
        llReleaseDate = view.findViewById(R.id.ll_releaseDate);
        tvReleaseDate = view.findViewById(R.id.tv_releaseDate);
        llGenre = view.findViewById(R.id.ll_genre);
        tvGenre = view.findViewById(R.id.tv_genre);
        llDuration = view.findViewById(R.id.ll_duration);
        tvDuration = view.findViewById(R.id.tv_duration);
        llCast = view.findViewById(R.id.ll_cast);
        tvCast = view.findViewById(R.id.tv_cast);
        llPlot = view.findViewById(R.id.ll_plot);
        tvPlot = view.findViewById(R.id.tv_plot);
        btnPlay = view.findViewById(R.id.tv_btn_play);
        btnPlayWithCast = view.findViewById(R.id.tv_btn_playwithcast);
        btnTrailer = view.findViewById(R.id.tv_btn_trailer);
        llSeriesBtn = view.findViewById(R.id.ll_series_btn);
        btnSeasons = view.findViewById(R.id.tv_btn_seasons);
        btnEpisodes = view.findViewById(R.id.tv_btn_episodes);
        btnAddFavourite = view.findViewById(R.id.tv_btn_add_favourite);
        btnRemoveFavourite = view.findViewById(R.id.tv_btn_remove_favourite);
        tvError = view.findViewById(R.id.tv_error);
        tvDescription = view.findViewById(R.id.tv_description);
        llMain = view.findViewById(R.id.ll_main);
        progressBar = view.findViewById(R.id.pb);
        ratingBar = view.findViewById(R.id.rb);
        ivBackdrop = view.findViewById(R.id.image_backdrop);
        btnPlay.setOnClickListener(this);
        btnPlayWithCast.setOnClickListener(this);
        btnTrailer.setOnClickListener(this);
        btnSeasons.setOnClickListener(this);
        btnEpisodes.setOnClickListener(this);
        btnAddFavourite.setOnClickListener(this);
        btnRemoveFavourite.setOnClickListener(this);

        lblDirector = view.findViewById(R.id.txt_lable_director);
        lblReleaseDate = view.findViewById(R.id.txt_lable_rdate);
        lblGenre = view.findViewById(R.id.txt_lable_genre);
        lblDuration = view.findViewById(R.id.txt_lable_duration);
        lblCast = view.findViewById(R.id.txt_lable_cast);
        lblPlot = view.findViewById(R.id.txt_lable_plot);
        // TextView runs a marquee ellipsize only while the view is selected, so each label is
        // marked selected here.
        lblPlot.setSelected(true);
        lblCast.setSelected(true);
        lblDuration.setSelected(true);
        lblGenre.setSelected(true);
        lblReleaseDate.setSelected(true);
        lblDirector.setSelected(true);
        // The media route button is wired before its visibility is decided. On television it is
        // then hidden, and no listener or CastContext is created.
        CastButtonFactory.setUpMediaRouteButton(activity, headerView.castButton);
        if (CommonMethods.isTelevision(activity)) {
            headerView.castButton.setVisibility(View.GONE);
        } else {
            headerView.castButton.setVisibility(View.VISIBLE);
            headerView.castContainer.setVisibility(View.VISIBLE);
            // The listener is created before getSharedInstance, which can throw when the Cast
            // framework is unavailable. In that case castContext stays null, so onResume and
            // onPause skip registration, and the cast controls are hidden.
            try {
                createSessionListener();
                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                headerView.castButton.setVisibility(View.GONE);
                headerView.castContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the header's sort and title views and sets the info text by model type. Any other
     * model type keeps the layout's text. The info button opens showHeaderPopup anchored on
     * itself.
     */
    private void setupHeaderActions() {
        headerView.sortButton.setVisibility(View.GONE);
        headerView.sortLabel.setVisibility(View.GONE);
        headerView.titleText.setVisibility(View.GONE);
        if (baseModel instanceof VodModel) {
            headerView.infoText.setText(activity.getString(R.string.ongpressed_popup_movie_info));
        } else if (baseModel instanceof SeriesModel) {
            headerView.infoText.setText(activity.getString(R.string.ongpressed_popup_series_info));
        }
        headerView.infoText.setSelected(true);
        headerView.infoButton.setOnClickListener(v -> showHeaderPopup(v));
    }

    /**
     * Rebuilds the header menu each time it opens, first dismissing any earlier popup so only one
     * is showing. Each entry dismisses the popup before it acts.
     */
    private void showHeaderPopup(View anchorView) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linearHome = view.findViewById(R.id.linear_home);
        LinearLayout linearSorting = view.findViewById(R.id.linear_sorting);
        LinearLayout linearSetting = view.findViewById(R.id.linear_settings);
        LinearLayout llRequest = view.findViewById(R.id.linear_movies_series_request);
        LinearLayout linearClose = view.findViewById(R.id.linear_close);
        LinearLayout linearParentalSettings = view.findViewById(R.id.linear_parentalsetting);
        LinearLayout llHideArchive = view.findViewById(R.id.linear_showhidearchive);
        TextView txt_requestType = view.findViewById(R.id.txt_requestType);
        // The label reads "Request Movies" for a VodModel and "Request Series" for any other
        // model.
        txt_requestType.setText(String.format("Request %s", baseModel instanceof VodModel ? "Movies" : "Series"));

        // The popup is created focusable so that it takes key focus, which lets it be driven with
        // a D-pad. Its width comes from a dimension resource and its height wraps the content.
        popupWindow = new PopupWindow(view, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupConnectionInfo = null;
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The request entry is made visible only when the config value equals "true", ignoring
        // case. Otherwise it keeps the visibility set in the layout.
        if (remoteConfig.getMovie_show_request() != null && remoteConfig.getMovie_show_request().equalsIgnoreCase("true")) {
            llRequest.setVisibility(View.VISIBLE);
        }
        llRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                new StringBuilder().append("onClick: openpopupwithrequest:").append(baseModel instanceof VodModel);
                headerView.openRequestPopup(baseModel instanceof VodModel, connectionInfo);
            }
        });
        linearSorting.setVisibility(View.GONE);
        // popupConnectionInfo is cleared and then refreshed from the activity on every open, so
        // the report action uses the current connection.
        popupConnectionInfo = activity.connectionInfo;
        LinearLayout llReportApp = view.findViewById(R.id.linear_report_app);
        if (UtilMethods.isReportEnabled(remoteConfig)) {
            llReportApp.setVisibility(View.VISIBLE);
        } else {
            llReportApp.setVisibility(View.GONE);
        }
        llReportApp.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            new ReportHelper().openReportIssueDialog(activity, popupConnectionInfo, "openpopupwithrequest movies series detail");
        });
        // The anonymous listeners below can only capture effectively final locals, so the
        // connection is copied into one here. Its value is fixed at the moment the popup opened.
        ConnectionInfoModel connection = popupConnectionInfo;
        linearHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Home navigates only when a connection exists. The parental and settings entries
                // pass the connection even when it is null.
                if (connection != null) {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connection);
                    activity.startActivity(intent);
                }
            }
        });

        linearParentalSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.PARENTAL_REQ_NAME);
                intent.putExtra("req_tag", 3);
                intent.putExtra("connectionInfoModel", connection);
                activity.startActivity(intent);
            }
        });
        llHideArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Flips the archive-hidden preference. Nothing on this screen is refreshed
                // afterwards.
                if (MyApplication.getInstance().getPrefManager().isArchiveHidden()) {
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(true);
                }
            }
        });

        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            linearSetting.setVisibility(View.GONE);
        } else {
            linearSetting.setVisibility(View.VISIBLE);
        }

        linearSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Settings use a three-way gate: they open directly when the config allows it,
                // otherwise after a confirm dialog when a PIN is required, otherwise a
                // no-permission toast is shown.
                if (UtilMethods.canOpenSettings(remoteConfig)) {
                    Intent intent = new Intent(activity, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", connection);
                    activity.startActivity(intent);
                } else if (UtilMethods.isPinRequired(remoteConfig)) {
                    DialogUtils.showConfirmDialog(activity,
                            new DialogCallbacks.DialogActionListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    Intent intent = new Intent(activity, SettingListActivity.class);
                                    intent.putExtra("connectionInfoModel", connection);
                                    activity.startActivity(intent);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            }
                    );

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

            }
        });

        linearClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // The popup is shown only when an anchor exists. With a null anchor it is created but
        // never displayed.
        if (popupWindow != null) {
            if (anchorView != null) {
                popupWindow.showAsDropDown(anchorView, 0, 0);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_play:
                // isPlayingOnCast is static, so a cast started from any detail screen blocks local
                // playback until resetCastState clears it.
                if (isPlayingOnCast) {
                    Toast.makeText(activity, "Please stop cast to play here", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The player preference is chosen by model type. An unknown type falls back to the
                // movie preference.
                String defPlayer;
                if (baseModel instanceof VodModel) {
                    defPlayer = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
                } else if (baseModel instanceof SeriesModel) {
                    defPlayer = MyApplication.getInstance().getPrefManager().getPlayerForSeries();
                } else {
                    defPlayer = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
                }

                // Passes the VOD link from the fetched metadata, or an empty string when no
                // metadata has been bound yet.
                CommonMethods.playMedia(activity, connectionInfo, baseModel, defPlayer, null, false, mediaInfo != null ? mediaInfo.getVodLink() : "");
                break;
            case R.id.tv_btn_playwithcast:
                // The cast path uses the movie player preference for any model type. It hands
                // playMedia the playOnCastCallback and a flag saying whether a cast session is
                // connected right now.
                String playerName = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
                CommonMethods.playMedia(activity, connectionInfo, baseModel,
                        playerName,  playOnCastCallback
                        , (castSession != null && castSession.isConnected()));
                break;
            case R.id.tv_btn_trailer:
                // The id is rejected when it is null, empty, or the literal text "null" as some
                // servers send it.
                if (youtubeId != null && !youtubeId.equalsIgnoreCase("") && !youtubeId.equalsIgnoreCase("null")) {
                    // Check if any YouTube app is installed
                    String youtubePackage = null;
                    // The first installed package from YoutubeApps.youtubePackages is used, so the
                    // list order sets the preference.
                    for (String pkg : YoutubeApps.youtubePackages) {
                        if (UtilMethods.isPackageInstalled(requireContext(), pkg)) {
                            youtubePackage = pkg;
                            break;
                        }
                    }

                    if (youtubePackage != null) {
                        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
                        youtubeIntent.setPackage(youtubePackage);

                        youtubeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        youtubeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // Builds a standard watch URI from the id. The intent is bound to the
                        // chosen package, so it does not go through the app chooser.
                        Uri uri = Uri.parse("https://www.youtube.com/watch?v=" + youtubeId);
                        youtubeIntent.setData(uri);
                        // The package can be installed yet still fail to resolve the intent, so
                        // this case also falls back to the install toast.
                        try {
                            startActivity(youtubeIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.str_trailer_error), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_btn_seasons:
                // The series info travels through the MyApplication singleton rather than as an
                // intent extra. It is null if onSeriesInfoLoaded has not run yet.
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "seasons");
                MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                activity.startActivity(intent);
                break;

            case R.id.tv_btn_episodes:
                // Same hand-off as seasons, plus the poster URL as an extra. It is started through
                // the fragment rather than the activity.
                Intent intent1 = new Intent(activity, MovieSeriesActivity.class);
                intent1.putExtra("media_type", "episodes");
                intent1.putExtra("connectionInfoModel", connectionInfo);
                MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                intent1.putExtra("poster_image", posterImage);
                startActivity(intent1);
                break;

            case R.id.tv_btn_add_favourite:
                // toggleFavourite treats any type other than "add", ignoring case, as a removal.
                toggleFavourite("add", baseModel);
                break;

            case R.id.tv_btn_remove_favourite:
                toggleFavourite("remove", baseModel);
                break;


        }

    }

    /**
     * Does nothing unless both the model and the connection are present. For each model type it
     * either starts an async MediaInfoLoader request or falls back to bindBasicInfo. In code mode
     * it parses the JSON in getCodelogindata into ModelServerinfo and loads remotely only when
     * that section has a username, a password and type "Xtream". Otherwise the connection's own
     * username and password decide, and the endpoint is the domain plus "/player_api.php" (domain
     * D gives D/player_api.php).
     */
    private void loadMediaDetails() {
        if (baseModel != null && connectionInfo != null) {
            setupHeaderActions();
            String baseUrl = connectionInfo.getDomain_url() + "/player_api.php";
            if (baseModel instanceof VodModel) {
                movieName = ((VodModel) baseModel).getName();
                streamId = ((VodModel) baseModel).getStream_id();
                containerExtension = ((VodModel) baseModel).getContainer_extension();
                // The favourite flag is taken from the list model at this point. bindMediaInfo
                // later shows it, whichever path supplies the metadata.
                isFavourite = ((VodModel) baseModel).isFavourite();

                UtilMethods.logDebug("MovieSeriesFrag123_url", String.valueOf(baseUrl + "_" + streamId));

                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    Movie movie = new Gson()
                            .fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class)
                            .getServerInfo().getMovie();

                    if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                        playerUrl = FetchDataActivity.buildPlayerApiUrl(true, connectionInfo);
                        // The result arrives later through onLoadStarted, onMovieInfoLoaded or
                        // onLoadError. seriesInfo is passed as the field currently holds it, which
                        // is null on a movie screen.
                        new MediaInfoLoader().loadVodInfo(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, playerUrl);
                    } else {
                        bindBasicInfo(baseModel);
                    }
                } else {
                    if (TextUtils.isEmpty(connectionInfo.getUsername()) || TextUtils.isEmpty(connectionInfo.getPassword())) {

                        bindBasicInfo(baseModel);
                    } else {
                        playerUrl = baseUrl;
                        new MediaInfoLoader().loadVodInfo(
                                activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel,playerUrl);
                    }
                }
            } else if (baseModel instanceof SeriesModel) {
                movieName = ((SeriesModel) baseModel).getName();
                // For series, streamId holds the series id, which is what loadSeriesInfo receives.
                streamId = ((SeriesModel) baseModel).getSeries_id();
                isFavourite = ((SeriesModel) baseModel).isFavourite();

                UtilMethods.logDebug(LOG_TAG + "url", String.valueOf(baseUrl + "_" + streamId));

                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    Show show = new Gson()
                            .fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class)
                            .getServerInfo().getShow();

                    if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd())&&show.getType().equalsIgnoreCase("Xtream")) {
                        // The false argument builds the show endpoint, while the movie branch
                        // passes true for the movie endpoint.
                        playerUrl = FetchDataActivity.buildPlayerApiUrl(false, connectionInfo);
                        new MediaInfoLoader().loadSeriesInfo(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel,playerUrl);
                    } else {
                        bindBasicInfo(baseModel);
                    }
                } else {
                    if (TextUtils.isEmpty(connectionInfo.getUsername()) || TextUtils.isEmpty(connectionInfo.getPassword())) {
                        bindBasicInfo(baseModel);
                    } else {
                        playerUrl = baseUrl;
                        new MediaInfoLoader().loadSeriesInfo(
                                activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel,playerUrl);
                    }
                }

            }
        }
    }


    /**
     * Fallback used when no credentials are available for a remote load. It binds a MediaInfoModel
     * holding only the list model's name and stream icon, so the other fields display "N/A" or
     * empty. It runs synchronously and never shows the main or error views itself.
     */
    private void bindBasicInfo(BaseModel baseModel) {
        MediaInfoModel mediaInfoModel = new MediaInfoModel();
        if (baseModel instanceof VodModel) {
            VodModel vodModel = (VodModel) baseModel;
            mediaInfoModel.setName(vodModel.getName());
            mediaInfoModel.setPoster_image(vodModel.getStream_icon());
            bindMediaInfo("movie", mediaInfoModel);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel seriesModel = (SeriesModel) baseModel;
            mediaInfoModel.setName(seriesModel.getName());
            mediaInfoModel.setPoster_image(seriesModel.getStream_icon());
            bindMediaInfo("series", mediaInfoModel);
        }
    }


    /**
     * Central binder for both load paths. It stores the model, hides the progress bar and returns
     * early on null. mediaType "movie" or "series" then picks the button layout, after which every
     * text field, the rating, images and favourite buttons are filled.
     */
    private void bindMediaInfo(String mediaType, MediaInfoModel mediaInfo) {
        this.mediaInfo = mediaInfo;
        progressBar.setVisibility(View.GONE);
        if (mediaInfo == null || activity == null) return;

        String directedBy = mediaInfo.getDirector();
        String releaseDate = mediaInfo.getRelease_date();
        String genre = mediaInfo.getGenre();
        String cast = mediaInfo.getCasts();
        String plot = mediaInfo.getPlot();
        // Plot and description come from the same getter. The plot row is hidden for both types,
        // so the text appears only in tvDescription.
        String description = mediaInfo.getPlot();
        posterImage = mediaInfo.getPoster_image();
        String backImage = mediaInfo.getBack_image();
        String rating = String.valueOf(mediaInfo.getRating());
        String movieName = mediaInfo.getName();
        youtubeId = mediaInfo.getYoutube_id();
        String duration = mediaInfo.getDuration();

        // The trailer button shows whenever the id is non-null, even if it is empty. onClick then
        // rejects empty or "null" ids.
        btnTrailer.setVisibility(youtubeId != null ? View.VISIBLE : View.GONE);

        if (mediaType.equals("movie")) {
            llSeriesBtn.setVisibility(View.GONE);
            btnPlay.setVisibility(View.VISIBLE);
            // Play-with-cast is offered only for movies, only when the static isCastConnected is
            // set, and never on television.
            if (isCastConnected && !CommonMethods.isTelevision(activity)) {
                btnPlayWithCast.setVisibility(View.VISIBLE);
            } else {
                btnPlayWithCast.setVisibility(View.GONE);
            }
            llPlot.setVisibility(View.GONE);
            llDuration.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
            btnPlay.requestFocus();
        } else if (mediaType.equals("series")) {
            // Series on an M3U show connection get a direct play button. Other series get the
            // seasons and episodes buttons, with focus on seasons so a D-pad starts there.
            if (FetchDataActivity.isM3uShow(connectionInfo)) {
                btnPlay.setVisibility(View.VISIBLE);
                llSeriesBtn.setVisibility(View.GONE);
                btnPlay.requestFocus();
            } else {
                llSeriesBtn.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.GONE);
                btnSeasons.requestFocus();
            }
            llPlot.setVisibility(View.GONE);
            llDuration.setVisibility(View.GONE);
            tvDescription.setVisibility(View.VISIBLE);
        }
        new StringBuilder().append("setInfo:directedBy--> ").append(directedBy);
        // Each text field is treated as missing when it is null, empty or contains the substring
        // "null". A value such as "null, null" therefore shows as "N/A".
        if (directedBy == null || directedBy.length() <= 0 || directedBy.contains("null")) {
            tvDirectedBy.setText("N/A");
        } else {
            tvDirectedBy.setText(directedBy);
        }

        new StringBuilder().append("setInfo:releaseDate--> ").append(releaseDate);
        if (releaseDate == null || releaseDate.length() <= 0 || releaseDate.contains("null")) {
            tvReleaseDate.setText("N/A");
        } else {
            tvReleaseDate.setText(releaseDate);
        }

        new StringBuilder().append("setInfo:genre--> ").append(genre);
        if (genre == null || genre.length() <= 0 || genre.contains("null")) {
            tvGenre.setText("N/A");
        } else {
            tvGenre.setText(genre);
        }

        new StringBuilder().append("setInfo:cast--> ").append(directedBy);
        if (cast == null || cast.length() <= 0 || cast.contains("null")) {
            tvCast.setText("N/A");
        } else {
            tvCast.setText(cast);
        }

        if (plot == null || plot.length() <= 0 || plot.contains("null")) {
            tvPlot.setText("N/A");
        } else {
            tvPlot.setText(plot);
        }

        if (description == null || description.length() <= 0 || description.contains("null")) {
            tvDescription.setText("");
        } else {
            tvDescription.setText(description);
        }

        // The server value is taken as seconds. For example, "5400" becomes 5,400,000 ms and is
        // formatted by UtilMethods.formatDuration. A non-numeric value such as "1h 30m" fails to
        // parse and is shown unchanged.
        if (duration != null && !duration.equalsIgnoreCase("N/A") && !duration.contains("null")) {
            try {
                long durationMillis = Long.parseLong(duration) * 1000;
                duration = UtilMethods.formatDuration(durationMillis,true);
            } catch (Exception ignored) {

            }
        }

        if (duration == null || duration.length() <= 0 || duration.contains("null")) {
            tvDuration.setText("N/A");
        } else {
            tvDuration.setText(duration);
        }

        // The value is halved to fit the bar, so "8.4" becomes 4.2 stars. Text that does not parse
        // as a float hides the bar.
        if (!rating.equalsIgnoreCase("")) {
            ratingBar.setVisibility(View.VISIBLE);
            try {
                float ratingVal = Float.valueOf(rating);
                float newRating = ratingVal / 2;
                ratingBar.setRating(newRating);
            } catch (Exception e) {
                ratingBar.setVisibility(View.GONE);
            }
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        UtilMethods.logDebug("name123_", String.valueOf(movieName));

        // The local movieName shadows the field. The loaded name wins when non-empty; otherwise
        // this.movieName from the list model is used.
        if (movieName != null && movieName.length() > 0) {
            tvName.setText(movieName);
            displayName = movieName;
        } else {
            tvName.setText(this.movieName);
            displayName = this.movieName;
        }

        // The cover placeholder shows while the poster loads or when the poster URL is missing.
        ImageLoadOptions<ImageTarget> options = new ImageTarget();
        options.setPlaceholder(R.drawable.cover_vod);

        // Glide rejects loads for a destroyed activity, and a late loader callback can arrive
        // after destruction, so each load is guarded.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(posterImage)
                    .apply(options)
                    .into(ivPoster);
            // The static copy is updated only when a poster load was actually started.
            lastPosterImage = posterImage;
        }

        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(backImage)
                    .into(ivBackdrop);
        }

        // Exactly one of the add and remove buttons is visible, and the heart icon follows the
        // favourite state.
        if (isFavourite) {
            ivFavourite.setVisibility(View.VISIBLE);
            btnAddFavourite.setVisibility(View.GONE);
            btnRemoveFavourite.setVisibility(View.VISIBLE);
        } else {
            ivFavourite.setVisibility(View.GONE);
            btnAddFavourite.setVisibility(View.VISIBLE);
            btnRemoveFavourite.setVisibility(View.GONE);
        }
    }


    @Override
    public void onMovieInfoLoaded(@NonNull Object movieInfo) {
        progressBar.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        if (movieInfo instanceof MediaInfoModel) {
            bindMediaInfo("movie", (MediaInfoModel) movieInfo);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String url) {
        new StringBuilder().append("playoncast: called url is:").append("");
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                String beforeurl = url.replace(".ts", ".m3u8");
                new StringBuilder().append("playoncast: 2 beforeurl").append("");
                playUrl = beforeurl;
                try {
                    URL urlm = new URL(playUrl);
                    URL finalUrl = LiveClassicFragment.resolveRedirect(urlm);
                    playUrl = finalUrl.toString();
                    new StringBuilder().append("playoncast onCreate: after url").append(playUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The cast metadata uses displayName as the title, posterImage for both images and
                // "video/mp4" as the content type.
                castMediaInfo = UtilMethods.buildMediaInfo(
                        displayName,
                        "",
                        "",
                        333,
                        playUrl,
                        "video/mp4",
                        posterImage,
                        posterImage,
                        null
                );
                if (castMediaInfo != null) {
                    if (castSession != null && castSession.isConnected()) {
                        if (castSession != null && !castSession.isConnected()) {
                            castSession.isConnecting();
                        }
                        // A one-item queue that autoplays and preloads 20 seconds ahead.
                        MediaQueueItem[] mediaItems = new MediaQueueItem[]{
                                new MediaQueueItem.Builder(castMediaInfo)
                                        .setAutoplay(true)
                                        .setPreloadTime(20f) // buffer lead-time
                                        .build()
                        };

                        // The current session is read again from the shared CastContext at this
                        // point, rather than relying on the stored field.
                        CastSession currentCastSession = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
                        if (currentCastSession != null && currentCastSession.isConnected()) {
                            RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                            // The queue starts at index 0 with repeat off. Both static flags are
                            // then set, so local play is blocked and the cast button reads
                            // "Playing on cast".
                            remoteMediaClient.queueLoad(mediaItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                            isPlayingOnCast = true;
                            isCastConnected = true;
                            getPlayerStatusText().setText("Playing on cast");
                        } else {
                            isCastConnected = false;
                        }
                    } else {
                        // Without a connected session, the cast button is hidden and the connected
                        // flag is cleared.
                        isCastConnected = false;
                        getPlayerStatusText().setVisibility(View.GONE);
                    }

                }
            }
        }.execute();
    }

    /**
     * The play-with-cast button doubles as the cast status label.
     */
    private TextView getPlayerStatusText() {
        return btnPlayWithCast;
    }

    /**
     * Started and resumed sessions go to onCastSessionConnected. Failed starts, failed resumes and
     * ended sessions go to resetCastState. The other events are ignored.
     */
    private void createSessionListener() {
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarting(CastSession castSession) {
            }

            @Override
            public void onSessionStarted(CastSession castSession, String sessionId) {
                onCastSessionConnected(castSession);
            }

            @Override
            public void onSessionStartFailed(CastSession castSession, int error) {
                resetCastState();
            }

            @Override
            public void onSessionResuming(CastSession castSession, String sessionId) {

            }

            @Override
            public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
                onCastSessionConnected(castSession);
            }

            @Override
            public void onSessionResumeFailed(CastSession castSession, int error) {
                resetCastState();
            }

            @Override
            public void onSessionEnding(CastSession castSession) {
            }

            @Override
            public void onSessionEnded(CastSession castSession, int error) {
                resetCastState();
            }

            @Override
            public void onSessionSuspended(CastSession castSession, int reason) {

            }

            // Stores the session, then tries to load media from position 0 with autoplay; this
            // does nothing until playOnCast has built castMediaInfo. The cast button is shown only
            // for movies on non-television devices.
            private void onCastSessionConnected(CastSession session) {
                isCastConnected = true;
                MovieSeriesDetailFragment.this.castSession = session;
                loadMediaOnCast(0, true);
                if (baseModel != null && baseModel instanceof VodModel && !CommonMethods.isTelevision(activity)){
                    getPlayerStatusText().setVisibility(View.VISIBLE);
                }else {
                    getPlayerStatusText().setVisibility(View.GONE);
                }
            }

            // Clears both static flags so local playback is allowed again, and hides the cast
            // button.
            private void resetCastState() {
                isCastConnected = false;
                isPlayingOnCast = false;
                if (getPlayerStatusText() != null && getPlayerStatusText().getVisibility() == View.VISIBLE || getPlayerStatusText().getVisibility() == View.INVISIBLE) {
                    getPlayerStatusText().setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Returns quietly when there is no session, no remote client or no media built yet. The
     * callback removes itself on the first status update, so it fires at most once per load.
     */
    private void loadMediaOnCast(int playbackPositionMs, boolean autoPlay) {
        if (castSession == null) return;

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null || castMediaInfo == null) return;

        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                remoteMediaClient.unregisterCallback(this);
            }
        });

        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(castMediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(playbackPositionMs)
                .build());
    }


    /**
     * playMedia calls this back when the user picks casting. Only a PlayerModel in the first
     * argument is acted on, and its media URL goes to playOnCast.
     */
    private final CommonMethods.CastCallback playOnCastCallback = new CommonMethods.CastCallback() {
        @Override
        public void onCast(Object... args) {
            if (args != null && args[0] instanceof PlayerModel) {
                PlayerModel playerModel = (PlayerModel) args[0];
                playOnCast(playerModel.getMedia_url());
                Toast.makeText(activity, "Currently playing with Cast", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Shows the progress bar and hides both the content and the error view while a load is
     * running.
     */
    @Override
    public void onLoadStarted() {
        progressBar.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void onSeriesInfoLoaded(@NonNull Object mediaInfo, @NonNull Object seriesInfo) {
        progressBar.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        if (mediaInfo instanceof MediaInfoModel && seriesInfo instanceof SeriesInfoModel) {
            this.seriesInfo = (SeriesInfoModel) seriesInfo;
            bindMediaInfo("series", (MediaInfoModel) mediaInfo);
        }
    }

    @Override
    public void onLoadError(@Nullable String error, int errorCode, boolean isTryWithGetMethod) {
        tvError.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
    }

    @Override
    public void onTextLoaded(@Nullable String text) {

    }

    @Override
    public void onStreamLoaded(@Nullable InputStream inputStream) {

    }

    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(String type, BaseModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (model instanceof VodModel) {
                    // isVodModel chooses which requested flag getRequestBody reads:
                    // favouriteRequested for movies, seriesFavouriteRequested for series.
                    isVodModel = true;
                    VodModel vodModel = (VodModel) model;
                    setSelectedStreamId(vodModel.getStream_id());
                    // Sent as stream_type in the cloud favourites request
                    setStreamType("movie");
                    // The connection id is turned into a string because the request body takes
                    // string parameters.
                    setConnectionId(String.valueOf(vodModel.getConnection_id()));

                    if (type.equalsIgnoreCase("add")) {
                        setFavouriteRequested(true);

                        ContentRepository.init(activity).setVodFavourite(((VodModel) model).getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        setFavouriteRequested(false);
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        ContentRepository.init(activity).setVodFavourite(((VodModel) model).getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (model instanceof SeriesModel) {
                    isVodModel = false;
                    SeriesModel seriesModel = (SeriesModel) model;
                    setStreamType("series");
                    setSelectedStreamId(seriesModel.getSeries_id());
                    // A series id is staged only for series, so a movie request sends an empty
                    // series_id. For example, series "77" sends stream_id and series_id both as
                    // "favorite_77", while movie "12" sends "favorite_12" and "".
                    setSeriesId(seriesModel.getSeries_id());
                    setConnectionId(String.valueOf(seriesModel.getConnection_id()));

                    if (type.equalsIgnoreCase("add")) {
                        setSeriesFavouriteRequested(true);
                        ContentRepository.init(activity).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        setSeriesFavouriteRequested(false);
                        setSeriesId(seriesModel.getSeries_id());
                        ContentRepository.init(activity).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The button that just became visible takes focus, so D-pad focus does not stay on
                // the button that was hidden.
                if (type.equalsIgnoreCase("add")) {
                    getIvFavourite().setVisibility(View.VISIBLE);
                    getIvFavouriteButtonAdd().setVisibility(View.GONE);
                    getIvFavouriteButtonRemove().setVisibility(View.VISIBLE);
                    getIvFavouriteButtonRemove().requestFocus();
                    EventBus.getDefault().post(new FavoriteEvent(true, activity.adapterPosition, model));
                } else {
                    getIvFavourite().setVisibility(View.GONE);
                    getIvFavouriteButtonAdd().setVisibility(View.VISIBLE);
                    getIvFavouriteButtonRemove().setVisibility(View.GONE);
                    getIvFavouriteButtonAdd().requestFocus();
                    EventBus.getDefault().post(new FavoriteEvent(false, activity.adapterPosition, model));
                }
                EventBus.getDefault().post(new FavouriteChangedEvent());
                // Cloud sync runs only when the config value is exactly "true", a connection
                // exists and the background step staged a stream type.
                if (remoteConfig != null
                        && remoteConfig.getCloud_recent_fav().equals("true")
                        && connectionInfo != null
                        && !streamType.equals("")) {

                    fetchRecentFavourites();
                }
            }
        }.execute();
        new StringBuilder().append("favouriteTask: remoteConfigModel").append(remoteConfig);
        new StringBuilder().append("favouriteTask: connectionInfoModel").append(connectionInfo);
        new StringBuilder().append("favouriteTask: stream_type").append(streamType);


    }

    private boolean isSeriesFavouriteRequested() {
        return seriesFavouriteRequested;
    }


    private ImageView getIvFavourite() {
        return ivFavourite;
    }

    private TextView getIvFavouriteButtonAdd() {
        return btnAddFavourite;
    }

    private TextView getIvFavouriteButtonRemove() {
        return btnRemoveFavourite;
    }

    private boolean isVodModel() {
        return isVodModel;
    }

    private void setIsVodModel(boolean flag) {
        isVodModel = flag;
    }

    private String getStreamType() {
        return streamType;
    }

    private void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    private String getConnectionId() {
        return connectionId;
    }

    private void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    private String getSelectedStreamId() {
        return selectedStreamId;
    }

    private String getSeriesId() {
        return seriesId;
    }

    private void setSelectedStreamId(String streamId) {
        this.selectedStreamId = streamId;
    }

    private boolean isFavouriteRequested() {
        return favouriteRequested;
    }

    private void setFavouriteRequested(boolean flag) {
        this.favouriteRequested = flag;
    }

    private void setSeriesFavouriteRequested(boolean flag) {
        this.seriesFavouriteRequested = flag;
    }

    private void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Returns every staged favourite field to its default after the cloud request ends, whether it
     * succeeded or failed. This leaves streamType empty again.
     */
    private void resetPlaybackState() {
        setIsVodModel(false);
        setFavouriteRequested(false);
        setSeriesFavouriteRequested(false);
        setSeriesId("");
        setSelectedStreamId("");
        setConnectionId("");
        setStreamType("");

    }

    // Sends the favourite change to the cloud favourites endpoint
    private final ApiCallback loadCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.ApiRequestBuilder()
                    .url(ApiRequests.FavouritePostRequest)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "favorite")
                    .addParam("fav", "true")
                    .addParam("history", "false")
                    .addParam("stream_type", getStreamType())
                    .addParam("connectionId", getConnectionId())
                    .addParam("stream_id", "favorite_" + getSelectedStreamId())
                    .addParam("series_id", getSeriesId().equals("") ? "" : "favorite_" + getSeriesId())
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", (isVodModel() ? isFavouriteRequested() : isSeriesFavouriteRequested()) ? "add" : "del")
                    .build();

        }

        @Override
        public void onError(String error, int errorCode) {
            // A failed request also clears the staged fields, so a later toggle starts from
            // defaults.
            resetPlaybackState();
        }

        @Override
        public void onStream(@Nullable InputStream stream) {
        }

        @Override
        public void onResponse(String result) {

        }

        @Override
        public void onSuccess() {
            // On success the staged fields are cleared the same way as on error.
            resetPlaybackState();
        }

    };

    /**
     * Posts to the cloud URL from the remote config. loadCallback supplies the request body from
     * the staged fields and clears them in onSuccess or onError.
     */
    private void fetchRecentFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new JsonRequestTask(
                activity,
                JsonRequestTask.POST,
                url,
                null,
                loadCallback
        ).execute();
    }


}
