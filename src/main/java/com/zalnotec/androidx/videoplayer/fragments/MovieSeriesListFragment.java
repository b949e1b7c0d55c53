/*
 * Shows one category of movies or series, or the episodes of a series, in a grid, filled from the
 * local content repository using the selection held by the host MovieSeriesActivity. onCreateView
 * binds the header and grid and wires Cast on non-TV devices. loadFromActivity then starts
 * LoadMediaTask, and renderMediaList sorts its result by the saved preference and hands it to a
 * new VodAdapter. Item clicks go through onMediaClick to a detail screen, a player or a Cast
 * session. Search, sort and EventBus events filter, re-sort or reload the shared mediaList, and
 * the static episodesAdapter lets markEpisodeWatched refresh one row after playback.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConstants;
import unnamed.VodAdapter;
import unnamed.DialogUtils;
import unnamed.CommonMethods;
import unnamed.ParentalControl;
import unnamed.DialogCallbacks;
import unnamed.ChildSelectionCallback;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import androidx.annotation.NonNull;
import unnamed.WatchNotifierEvent;
import unnamed.DeviceInfoKt;
import unnamed.FavoriteEvent;

public class MovieSeriesListFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into argParam1 and argParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "MovieSeriesListFragment";
    /**
     * Static, so every instance shares it, and bindViews resets it from the default each time a
     * view is built. renderMediaList uses it as the grid column count, and handleDpadUp uses it as
     * the first-row bound.
     */
    public static int spanCount = AppConstants2.getDefaultSpanCount();

    public String argParam1;
    public String argParam2;
    /**
     * Set in onCreate. The fragment reads the host's connection, selected group, media type,
     * series info, season number and poster fields, and updateHeader writes its placeholder.
     */
    public MovieSeriesActivity hostActivity;
    public TextView emptyText;
    public ProgressDialog progressDialog;
    public ConnectionInfoModel connectionInfo;
    public String mediaType;
    public String sourceTag;
    /**
     * Selected group from the host. LoadMediaTask and updateHeader cast it to VodModel for "movie"
     * and to SeriesModel for "series", so its class must match mediaType.
     */
    public BaseModel parentModel;
    /**
     * LoadMediaTask.onPostExecute replaces it as a whole and the sort tasks sort it in place.
     * onMediaClick and updateFavorite index it by position, so those positions refer to the order
     * last rendered.
     */
    public List<BaseModel> mediaList;
    /**
     * Stays -1 until the grid reports a selection. renderMediaList scrolls back to it after a
     * reload, and handleDpadUp treats any value below spanCount as the first row; with 5 columns
     * that is positions 0 to 4, and -1 as well.
     */
    public int selectedPosition = -1;
    public CastContext castContext;
    /**
     * Created in bindViews, attached in onResume and detached in onPause, so session events arrive
     * only while the fragment is resumed.
     */
    public SessionManagerListener<CastSession> sessionListener;
    /**
     * Taken from the session manager in bindViews and replaced by the listener when a session
     * starts or resumes. onMediaClick checks whether it is connected before choosing how an
     * episode plays.
     */
    public CastSession castSession;
    public String seriesName = "";
    /**
     * Written by playOnCast's background step after the rewrite and redirect resolution, then read
     * in its onPostExecute to build mediaInfo.
     */
    public String streamUrl = "";
    public PageHeaderView pageHeader;
    public VodAdapter gridAdapter;
    /**
     * Set by the Cast callback in onMediaClick just before playOnCast runs, which uses it as the
     * title of the cast media.
     */
    public String mediaName = "";
    public int loadCount = 0;
    public boolean isFirstLoad = true;
    public ProgressBar progressBar;
    public VerticalGridView gridView;
    public boolean listReady = false;
    /**
     * Static so the static markEpisodeWatched can refresh one row. renderMediaList replaces it
     * each time an episode list is shown.
     */
    public static VodAdapter episodesAdapter;
    /**
     * These static Cast flags are shared by all instances. The session listener clears both on a
     * failure or an end, and playOnCast sets both after it queues media.
     */
    public static boolean castLoadQueued = false;
    public static boolean castActive = false;
    /**
     * A one-element array lets the anonymous selection listeners replace the held view. It keeps
     * the last item view marked selected so the next selection can clear it.
     */
    public final View[] selectedViewHolder = new View[]{null};
    /**
     * Built by playOnCast. While it is null, startCastLoad does nothing, so a session that starts
     * before anything was cast loads nothing.
     */
    public MediaInfo mediaInfo;
    /**
     * Copied from preferences by sortMediaList before each sort, and compareModels reads it. Ids
     * 1, 3 and 4 mean number order, name A to Z and name Z to A.
     */
    public int sortType = 2;

    public MovieSeriesListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle so they survive fragment recreation. onCreate
     * reads them back.
     */
    public static MovieSeriesListFragment newInstance(String param1, String param2) {
        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host to be a MovieSeriesActivity; any other host throws
        // ClassCastException here.
        hostActivity = (MovieSeriesActivity) getActivity();
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_movie_series_list, container, false);
        // Poster value from the host. It is passed to every VodAdapter and used as both images of
        // the cast MediaInfo.
        sourceTag = hostActivity.posterImage;
        // bindViews must run first. loadFromActivity calls updateHeader, which uses pageHeader,
        // and starts LoadMediaTask, whose onPreExecute shows progressBar.
        bindViews(v);
        loadFromActivity();

        // Registering makes updateFavorite and watchnotifier receive events. It is paired with the
        // unregister in onDestroyView, so a view rebuilt later can register again without EventBus
        // rejecting a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ","MovieSeriesList");

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // Both fields are null-checked because bindViews leaves them null on TV, and leaves
        // castContext null when the Cast framework fails to start.
        if ((castContext != null) && (sessionListener != null)) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onPause();
    }


    /**
     * Looks up the header, grid, progress and empty-message views, then sets up Cast. On TV the
     * cast button is hidden and no listener or context is created. Elsewhere the cast and sort
     * buttons are shown and the listener, CastContext and current session are taken.
     */
    private void bindViews(View v) {
        progressBar = v.findViewById(R.id.progressBar);
        gridView = v.findViewById(R.id.list_recycler);
        emptyText = v.findViewById(R.id.text_no_data_found);
        pageHeader = v.findViewById(R.id.page_header_view);
        spanCount = AppConstants2.getDefaultSpanCount();

        // The route button is wired even on TV; the branch below decides whether it is shown.
        CastButtonFactory.setUpMediaRouteButton(hostActivity, pageHeader.castButton);

        if (CommonMethods.isTelevision(hostActivity)) {
            pageHeader.castButton.setVisibility(View.GONE);
        } else {
            pageHeader.castButton.setVisibility(View.VISIBLE);
            pageHeader.sortButton.setVisibility(View.VISIBLE);
            // createSessionListener runs before getSharedInstance. If that call throws,
            // sessionListener exists but castContext stays null, so onResume and onPause skip it.
            // updateHeader runs afterwards and sets the sort button's visibility again by media
            // type.
            try {
                createSessionListener();
                castContext = CastContext.getSharedInstance(hostActivity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                pageHeader.castButton.setVisibility(View.GONE);
                pageHeader.sortButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the Cast session listener. A started or resumed session becomes castSession, and
     * startCastLoad then loads the last built mediaInfo from the beginning with autoplay. A start
     * failure, a resume failure or a session end clears both static flags, and the other callbacks
     * do nothing.
     */
    private void createSessionListener() {


        sessionListener = new SessionManagerListener<CastSession>() {
            private void handleSessionActive(CastSession session) {
                castActive = true;
                castSession = session;
                // Position 0 starts playback at the beginning. startCastLoad returns without
                // loading unless playOnCast has already built mediaInfo.
                startCastLoad(0, true);
            }

            private void resetCastState() {
                castActive = false;
                castLoadQueued = false;
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                resetCastState();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                handleSessionActive(session);
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                resetCastState();
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                handleSessionActive(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                resetCastState();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        if ((castContext != null) && (sessionListener != null)) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
    }

    /**
     * Saves the choice first, so a later LoadMediaTask or sortMediaList uses it even when the list
     * is empty and nothing is sorted now. Episode lists are sorted in place with sortByType. For
     * movies and series, id 2 reloads from the repository and other ids sort in place with the
     * comparator below. Both in-place sorts hide the grid behind the progress bar and refresh the
     * adapter afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    private void onSortClick(int selectedId) {
        saveSortPref(selectedId);

        if(mediaList == null || mediaList.isEmpty()) return;

        // The first element decides the list kind; LoadMediaTask fills a list with items of one
        // kind.
        if (mediaList.get(0) instanceof SeriesInfoModel.Episodes) {
            // If no episode adapter exists yet, nothing is sorted.
            if (episodesAdapter != null) {

                new BackgroundTask<Void, Void>() {


                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        progressBar.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        episodesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        progressBar.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    }

                    @Override
                    public Void doInBackground(Void... voids) {


                        try {
                            // sortByType compares only VodModel or SeriesModel pairs. Exceptions
                            // from the sort are swallowed, and onPostExecute still refreshes the
                            // adapter.
                            Collections.sort(mediaList, (o1, o2) -> sortByType(selectedId, o1, o2));
                        } catch (Exception e) {
                        }

                        return null;
                    }


                }.execute();
            }

        } else {
            // Id 2 goes back to the repository: LoadMediaTask clears and refills the list, and
            // renderMediaList then applies the sort type just saved.
            if (selectedId == 2) {

                new LoadMediaTask(mediaType).execute();
            } else {
                if (gridAdapter != null) {

                    new BackgroundTask<Void, Void>() {


                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            progressBar.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            progressBar.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                            gridAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public Void doInBackground(Void... voids) {


                            try {
                                // The ordering rules match sortByType and apply to movies and
                                // series.
                                Collections.sort(mediaList, new Comparator<BaseModel>() {


                                    @Override
                                    public int compare(BaseModel o1, BaseModel o2) {

                                        switch (selectedId) {
                                            case 1:
                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    VodModel vod1 = (VodModel) o1;
                                                    VodModel m2 = (VodModel) o2;
                                                    // Number order by difference: for nums 7 and 3 the
                                                    // result is 4, so 3 sorts first.
                                                    return (int) (vod1.getNum() - m2.getNum());
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    SeriesModel series1 = (SeriesModel) o1;
                                                    SeriesModel series2 = (SeriesModel) o2;
                                                    return (int) (series1.getNum() - series2.getNum());
                                                }
                                                break;

                                            case 2:

                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    // Each date is normalized, then parsed with a day,
                                                    // month-abbreviation, year and time pattern in the
                                                    // device locale, so month names must match that
                                                    // locale. A ParseException makes the pair compare
                                                    // equal; otherwise the earlier date sorts first.
                                                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                                    try {
                                                        VodModel vod1 = (VodModel) o1;
                                                        VodModel m2 = (VodModel) o2;
                                                        return originalFormat.parse(UtilMethods.normalizeDateString(vod1.getAdded())).compareTo(originalFormat.parse(UtilMethods.normalizeDateString(m2.getAdded())));
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                        return 0;
                                                    }
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                                    try {
                                                        SeriesModel vod1 = (SeriesModel) o1;
                                                        Date originalDate = originalFormat.parse(UtilMethods.normalizeDateString(vod1.getLast_modified()));
                                                        return originalFormat.parse(UtilMethods.normalizeDateString(vod1.getLast_modified())).compareTo(originalDate);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                        return 0;
                                                    }
                                                }
                                                break;


                                            case 3:
                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    VodModel m1 = (VodModel) o1;
                                                    VodModel m2 = (VodModel) o2;
                                                    // Case-insensitive name order from A to Z; case 4
                                                    // swaps the operands for Z to A.
                                                    return m1.getName().compareToIgnoreCase(m2.getName());
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    SeriesModel m1 = (SeriesModel) o1;
                                                    SeriesModel m2 = (SeriesModel) o2;
                                                    return m1.getName().compareToIgnoreCase(m2.getName());
                                                }

                                                break;
                                            case 4:
                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    VodModel m1 = (VodModel) o1;
                                                    VodModel m2 = (VodModel) o2;
                                                    return m2.getName().compareToIgnoreCase(m1.getName());
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    SeriesModel m1 = (SeriesModel) o1;
                                                    SeriesModel m2 = (SeriesModel) o2;
                                                    return m2.getName().compareToIgnoreCase(m1.getName());
                                                }

                                                break;
                                        }
                                        return 0;
                                    }
                                });
                            } catch (Exception e) {
                            }

                            return null;
                        }


                    }.execute();
                }

            }
        }

    }

    /**
     * Static comparator keyed by sort id: 1 sorts by number, 2 by added date for movies or
     * last-modified date for series, 3 by name A to Z and 4 by name Z to A. Pairs that are not
     * both VodModel or both SeriesModel, and ids outside 1 to 4, return 0. Collections.sort is
     * stable, so such elements keep their order.
     */
    private static int sortByType(int selectedId, BaseModel mo1, BaseModel mo2) {

        switch (selectedId) {
            case 1:
                if (mo1 instanceof VodModel && mo2 instanceof VodModel) {
                    VodModel vod1 = (VodModel) mo1;
                    VodModel m2 = (VodModel) mo2;
                    // The difference of nums is cast to int: 12 and 5 give 7, a positive value, so
                    // 5 sorts before 12.
                    return (int) (vod1.getNum() - m2.getNum());
                } else if (mo1 instanceof SeriesModel && mo2 instanceof SeriesModel) {
                    SeriesModel series1 = (SeriesModel) mo1;
                    SeriesModel series2 = (SeriesModel) mo2;
                    return (int) (series1.getNum() - series2.getNum());
                }
                break;

            case 2:
                if (mo1 instanceof VodModel && mo2 instanceof VodModel) {
                    // Both dates are normalized and then parsed in the device locale. A
                    // ParseException makes the pair equal, and otherwise Date.compareTo puts the
                    // earlier date first.
                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                    try {
                        VodModel vod1 = (VodModel) mo1;
                        Date originalDate = originalFormat.parse(UtilMethods.normalizeDateString(((VodModel) mo2).getAdded()));
                        return originalFormat.parse(UtilMethods.normalizeDateString(vod1.getAdded())).compareTo(originalDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return 0;
                    }
                } else if (mo1 instanceof SeriesModel && mo2 instanceof SeriesModel) {
                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                    try {
                        SeriesModel vod1 = (SeriesModel) mo1;
                        Date originalDate = originalFormat.parse(UtilMethods.normalizeDateString(((SeriesModel) mo2).getLast_modified()));
                        return originalFormat.parse(UtilMethods.normalizeDateString(vod1.getLast_modified())).compareTo(originalDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
                break;


            case 3:
                if (mo1 instanceof VodModel && mo2 instanceof VodModel) {
                    VodModel m1 = (VodModel) mo1;
                    VodModel m2 = (VodModel) mo2;
                    // compareToIgnoreCase makes "alpha" and "Alpha" equal; case 4 below reverses
                    // the operands to get Z to A.
                    return m1.getName().compareToIgnoreCase(m2.getName());
                } else if (mo1 instanceof SeriesModel && mo2 instanceof SeriesModel) {
                    SeriesModel m1 = (SeriesModel) mo1;
                    SeriesModel m2 = (SeriesModel) mo2;
                    return m1.getName().compareToIgnoreCase(m2.getName());
                }

                break;
            case 4:
                if (mo1 instanceof VodModel && mo2 instanceof VodModel) {
                    VodModel m1 = (VodModel) mo1;
                    VodModel m2 = (VodModel) mo2;
                    return m2.getName().compareToIgnoreCase(m1.getName());
                } else if (mo1 instanceof SeriesModel && mo2 instanceof SeriesModel) {
                    SeriesModel m1 = (SeriesModel) mo1;
                    SeriesModel m2 = (SeriesModel) mo2;
                    return m2.getName().compareToIgnoreCase(m1.getName());
                }

                break;
        }
        return 0;
    }

    /**
     * An empty keyword restores the full list by reloading through loadFromActivity. Any other
     * keyword goes to the adapter that matches the list kind. With an empty list, the movie and
     * series adapter is filtered.
     */
    private void onSearchQuery(String key_word) {

        // A null keyword skips this check and reaches a filter call. onSearchTextChanged calls
        // toString, so it never passes null.
        if (key_word != null && key_word.equalsIgnoreCase("")) {
            loadFromActivity();
        } else if (mediaList != null) {
            if (!mediaList.isEmpty()) {

                if (mediaList.get(0) instanceof SeriesInfoModel.Episodes) {
                    if (episodesAdapter != null) {
                        episodesAdapter.filter(key_word);
                    }
                } else {
                    if (gridAdapter != null) {
                        gridAdapter.filter(key_word);
                    }

                }
            } else {
                if (gridAdapter != null) {
                    gridAdapter.filter(key_word);
                }

            }
        }
    }

    /**
     * Copies the connection, group and media type from the host. It reloads the list only when
     * both the connection and the type are present, and it rebuilds the header on every call.
     */
    private void loadFromActivity() {
        connectionInfo = hostActivity.connectionInfo;
        parentModel = hostActivity.selectedGroupModel;
        mediaType = hostActivity.mediaType;
        if ((connectionInfo != null) && (mediaType != null)) {
            // Stops any fling before LoadMediaTask clears the list that the bound adapter was
            // built from.
            if (gridView != null && gridView.getAdapter() != null) {
                gridView.stopScroll();
            }
            new LoadMediaTask(mediaType).execute();
        }
        updateHeader();
    }

    /**
     * Fills the header for the current media type and binds the search and sort listeners again.
     * It runs on every loadFromActivity call, including the one an empty search triggers.
     */
    private void updateHeader() {

        pageHeader.descriptionLayout.setVisibility(View.GONE);
        pageHeader.infoLayout.setVisibility(View.GONE);
        // For movies and series, the category name is stored in hostActivity.placeholder.
        // onMediaClick passes it to ParentalControl.isParentalLocked.
        if (mediaType.equalsIgnoreCase("movie")) {
            pageHeader.titleText.setText(hostActivity.getString(R.string.str_dashboard_movie));
            VodModel vodModel = (VodModel) parentModel;
            hostActivity.placeholder = vodModel.getCategory_name();
            pageHeader.subtitleText.setText(vodModel.getCategory_name());
            pageHeader.sortButton.setVisibility(View.VISIBLE);
        } else if (mediaType.equalsIgnoreCase("series")) {
            pageHeader.titleText.setText(hostActivity.getString(R.string.str_dashboard_series));
            SeriesModel seriesModel = (SeriesModel) parentModel;
            hostActivity.placeholder = seriesModel.getCategory_name();
            pageHeader.subtitleText.setText(seriesModel.getCategory_name());
            // Series lists hide the sort button; movie, season and episode lists show it.
            pageHeader.sortButton.setVisibility(View.GONE);
        } else if (mediaType.equalsIgnoreCase("seasons")) {
            if (hostActivity.seriesInfoModel != null) {
                SeriesInfoModel seriesInfoModel = (SeriesInfoModel) hostActivity.seriesInfoModel;
                pageHeader.titleText.setText(seriesInfoModel.getName());
                pageHeader.titleText.setSelected(true);
                seriesName = seriesInfoModel.getName();
                // The season label is formatted from the season_s string with the host's
                // seasonNumber.
                pageHeader.subtitleText.setText(String.format(getString(R.string.season_s), hostActivity.seasonNumber));

                pageHeader.sortButton.setVisibility(View.VISIBLE);
            }
        } else if (mediaType.equalsIgnoreCase("episodes")) {
            if (hostActivity.seriesInfoModel != null) {
                SeriesInfoModel seriesInfoModel = (SeriesInfoModel) hostActivity.seriesInfoModel;
                seriesName = seriesInfoModel.getName();
                pageHeader.titleText.setText(seriesInfoModel.getName());
                // This view covers every season, unlike the "seasons" type, which LoadMediaTask
                // filters to one season.
                pageHeader.subtitleText.setText(String.format("All Episodes"));
                pageHeader.sortButton.setVisibility(View.VISIBLE);
            }
        }

        pageHeader.titleText.setSelected(true);

        pageHeader.searchView.setSearchListener(this::onSearchTextChanged);
        // setOnClickListener replaces the earlier listener, so repeated header updates do not
        // stack sort handlers.
        pageHeader.sortClickView.setOnClickListener(this::showSortDialog);
    }

    /**
     * Loads the list for requestedType off the main thread and installs it on the main thread.
     * onPreExecute shows the progress bar and empties the current list. doInBackground builds a
     * new list from the repository or the host's series info. onPostExecute stores that list in
     * mediaList and renders it.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMediaTask extends BackgroundTask<Void, Void> {

        /**
         * True when the group is the repository's recently-added category. It is passed to
         * renderMediaList and sortMediaList with the list.
         */
        public boolean recentCategory = false;
        public String requestedType;
        public List<BaseModel> loadedList;


        public LoadMediaTask(String media_type) {
            requestedType = media_type;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            UtilMethods.logValue("progressBar123_groupList",
                    String.valueOf(progressBar));

            progressBar.setVisibility(View.VISIBLE);
            // Empties the current list before the load; onPostExecute then points the field at the
            // new list.
            if (mediaList != null && !mediaList.isEmpty()) {
                mediaList.clear();
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            // renderMediaList builds a new adapter around the new list rather than updating the
            // old adapter.
            mediaList = loadedList;
            renderMediaList(mediaList, recentCategory);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A fresh list is filled on the background thread and installed in the field on the
            // main thread in onPostExecute, so code reading mediaList never sees it still filling.
            List<BaseModel> mediaList = new ArrayList<>();
            // Movies come from a category query. When show-all is on, the flag passed is true
            // exactly when the saved movie sort type is 2.
            if (requestedType.equalsIgnoreCase("movie")) {
                VodModel vodModel = (VodModel) parentModel;
                // getCategory_id must not be null, because equalsIgnoreCase is called on it.
                recentCategory = vodModel.getCategory_id().equalsIgnoreCase(ContentRepository.recentlyAddedCategory);
                if (!MyApplication.getInstance().getPrefManager().isShowAllMovies()) {
                    if (MyApplication.getInstance().getPrefManager().getMovieSortType() == 2) {
                        List<VodModel> vodModels = ContentRepository.init(hostActivity).getVodByCategorySorted(connectionInfo.getUid(), vodModel.getCategory_id(), true);
                        mediaList.addAll(vodModels);
                    } else {
                        List<VodModel> vodModels = ContentRepository.init(hostActivity).getVodByCategorySorted(connectionInfo.getUid(), vodModel.getCategory_id(), true);
                        mediaList.addAll(vodModels);
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().getMovieSortType() == 2) {
                        mediaList.addAll(ContentRepository.init(hostActivity).getVodByCategory(connectionInfo.getUid(), vodModel.getCategory_id(), true));
                    } else {
                        mediaList.addAll(ContentRepository.init(hostActivity).getVodByCategory(connectionInfo.getUid(), vodModel.getCategory_id(), false));
                    }
                }
            } else if (requestedType.equalsIgnoreCase("series")) {
                SeriesModel seriesModel = (SeriesModel) parentModel;
                recentCategory = seriesModel.getCategory_id().equalsIgnoreCase(ContentRepository.recentlyAddedCategory);
                // For series, show-all off uses getSeriesByCategory and show-all on uses
                // getSeriesByCategoryParental. In both cases the flag is true exactly when the
                // saved series sort type is 2.
                if (!MyApplication.getInstance().getPrefManager().isShowAllSeries()) {
                    if (MyApplication.getInstance().getPrefManager().getSeriesSortType() == 2) {
                        List<SeriesModel> seriesModels = ContentRepository.init(hostActivity).getSeriesByCategory(connectionInfo.getUid(), seriesModel.getCategory_id(), true);
                        mediaList.addAll(seriesModels);
                    } else {
                        List<SeriesModel> seriesModels = ContentRepository.init(hostActivity).getSeriesByCategory(connectionInfo.getUid(), seriesModel.getCategory_id(), false);
                        mediaList.addAll(seriesModels);
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().getSeriesSortType() == 2) {
                        List<SeriesModel> seriesModels = ContentRepository.init(hostActivity).getSeriesByCategoryParental(connectionInfo.getUid(), seriesModel.getCategory_id(), true);
                        mediaList.addAll(seriesModels);
                    } else {
                        List<SeriesModel> seriesModels = ContentRepository.init(hostActivity).getSeriesByCategoryParental(connectionInfo.getUid(), seriesModel.getCategory_id(), false);
                        mediaList.addAll(seriesModels);
                    }
                }
            } else if (requestedType.equalsIgnoreCase("seasons")) {
                if (hostActivity.seriesInfoModel != null) {
                    SeriesInfoModel seriesInfoModel = (SeriesInfoModel) hostActivity.seriesInfoModel;

                    ArrayList<SeriesInfoModel.Episodes> episodesModels = seriesInfoModel.getEpisodesList();
                    List<WatchedEpisodeHistoryModel> watchedList = ContentRepository.init(hostActivity).getWatchedEpisodes(connectionInfo.getUid());
                    List<String> watchedNames = new ArrayList<>();
                    for (WatchedEpisodeHistoryModel watchedEpisode : watchedList) {
                        watchedNames.add(watchedEpisode.getEpisodename());
                    }

                    if (episodesModels != null) {


                        for (int i = 0; i < episodesModels.size(); i++) {
                            SeriesInfoModel.Episodes episodes = episodesModels.get(i);
                            // The watched flag is set both ways on every kept episode, so a flag
                            // left by an earlier load is overwritten.
                            if (episodes.getSeason().equals(hostActivity.seasonNumber)) {
                                if (watchedNames.contains(episodes.getTitle())) {
                                    episodes.setWatched(true);
                                } else {
                                    episodes.setWatched(false);
                                }
                                mediaList.add(episodes);
                            }
                        }
                    }
                }
            } else if (requestedType.equalsIgnoreCase("episodes")) {
                if (hostActivity.seriesInfoModel != null) {
                    SeriesInfoModel seriesInfoModel = (SeriesInfoModel) hostActivity.seriesInfoModel;

                    ArrayList<SeriesInfoModel.Episodes> episodesModels = seriesInfoModel.getEpisodesList();
                    List<WatchedEpisodeHistoryModel> watchedList = ContentRepository.init(hostActivity).getWatchedEpisodes(connectionInfo.getUid());
                    List<String> watchedNames = new ArrayList<>();
                    if (watchedList != null && !watchedList.isEmpty()) {
                        for (WatchedEpisodeHistoryModel watchedEpisode : watchedList) {
                            watchedNames.add(watchedEpisode.getEpisodename());
                        }
                    }
                    if (episodesModels != null && !episodesModels.isEmpty()) {


                        for (SeriesInfoModel.Episodes episodes : episodesModels) {
                            // The flag is written each time, true or false, so a value from an
                            // earlier load does not remain.
                            episodes.setWatched(watchedNames.contains(episodes.getTitle()));
                            mediaList.add(episodes);
                        }
                    }
                }
            }

            // The list reaches onPostExecute through this field, because the task's return type is
            // Void.
            loadedList = mediaList;
            return null;
        }
    }

    /**
     * Persists the choice for movies and series only; a sort picked on season or episode lists is
     * not saved.
     */
    private void saveSortPref(int selectedId) {
        if (mediaType != null) {
            if (mediaType.equalsIgnoreCase("movie")) {
                MyApplication.getInstance().getPrefManager().saveMovieSortType(selectedId);
            } else if (mediaType.equalsIgnoreCase("series")) {
                MyApplication.getInstance().getPrefManager().saveSeriesSortType(selectedId);
            }
        }
    }


    /**
     * Gives columns of about 180 dp each: pixel width divided by density gives dp, then dividing
     * by 180 and truncating gives the count. For 1080 px at density 2.625 that is 411.4 dp, which
     * gives 2 columns.
     */
    public static int calculateSpanCount(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density / 180);
    }

    /**
     * Sorts only movie and series lists, using the saved sort type for that kind. Any other type
     * returns at once, so season and episode lists keep the order LoadMediaTask built. Any
     * exception from the sort is swallowed.
     */
    public final void sortMediaList(List<BaseModel> mediaList, boolean isRecentCategory) {
        if (mediaType.equalsIgnoreCase("series")) {
            sortType = MyApplication.getInstance().getPrefManager().getSeriesSortType();
        } else if (mediaType.equalsIgnoreCase("movie")) {
            sortType = MyApplication.getInstance().getPrefManager().getMovieSortType();
        } else {
            return;
        }
        try {
            Collections.sort(mediaList, (o1, o2) -> compareModels(o1, o2));
        } catch (Exception e) {
        }
    }


    /**
     * Instance comparator driven by sortType. It uses the same VodModel and SeriesModel pairing
     * and the same 0 fallback as sortByType: 1 sorts by number, 3 by name A to Z and 4 by name Z
     * to A.
     */
    public final int compareModels(BaseModel o1, BaseModel o2) {
        switch (sortType) {
            case 1:
                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                    VodModel vod1 = (VodModel) o1;
                    VodModel vod2 = (VodModel) o2;
                    // For nums 2 and 9 the result is -7, so 2 sorts first.
                    return (int) (vod1.getNum() - vod2.getNum());
                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                    SeriesModel series1 = (SeriesModel) o1;
                    SeriesModel series2 = (SeriesModel) o2;
                    return (int) (series1.getNum() - series2.getNum());
                }
                break;

            case 2:
                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                    try {
                        VodModel vod1 = (VodModel) o1;
                        Date originalDate = originalFormat.parse(UtilMethods.normalizeDateString(vod1.getAdded()));
                        return originalFormat.parse(UtilMethods.normalizeDateString(vod1.getAdded())).compareTo(originalDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return 0;
                    }
                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                    try {
                        SeriesModel vod1 = (SeriesModel) o1;
                        Date originalDate = originalFormat.parse(UtilMethods.normalizeDateString(vod1.getLast_modified()));
                        return originalFormat.parse(UtilMethods.normalizeDateString(vod1.getLast_modified())).compareTo(originalDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
                break;


            case 3:
                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                    VodModel vod1 = (VodModel) o1;
                    VodModel vod2 = (VodModel) o2;
                    return vod1.getName().compareToIgnoreCase(vod2.getName());
                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                    SeriesModel series1 = (SeriesModel) o1;
                    SeriesModel series2 = (SeriesModel) o2;
                    return series1.getName().compareToIgnoreCase(series2.getName());
                }

                break;
            case 4:
                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                    VodModel vod1 = (VodModel) o1;
                    VodModel vod2 = (VodModel) o2;
                    return vod2.getName().compareToIgnoreCase(vod1.getName());
                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                    SeriesModel series1 = (SeriesModel) o1;
                    SeriesModel series2 = (SeriesModel) o2;
                    return series2.getName().compareToIgnoreCase(series1.getName());
                }

                break;
        }
        return 0;
    }


    /**
     * Season and episode lists get the season sort menu when the remote config's
     * movie_show_request equals "true", ignoring case. Every other case gets the generic sort
     * popup. Both choices end in onSortClick.
     */
    private void showSortDialog(View v) {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        if ((mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons")) && config.getMovie_show_request() != null && config.getMovie_show_request().equalsIgnoreCase("true")) {
            pageHeader.showSeasonSortMenu(pageHeader.sortClickView, this::onSortOptionPickedAlt, mediaType, seriesName, hostActivity.seasonNumber);
        } else {
            pageHeader.showSortPopup(pageHeader.sortClickView, this::onSortOptionPicked, mediaType, requireContext());
        }
    }

    /**
     * Builds and binds a new adapter for the given list through runOnUiThread, which runs at once
     * when called from the main thread, as onPostExecute does. A null or empty list hides the grid
     * and shows the empty message. Otherwise the list is sorted, wrapped in a VodAdapter and the
     * grid is configured. listReady becomes true in both cases.
     */
    public final void renderMediaList(List<BaseModel> mediaList, boolean isRecentCategory) {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaList != null && mediaList.size() > 0) {

                    // Episode lists go to the static episodesAdapter so markEpisodeWatched can
                    // refresh them. Other lists go to gridAdapter, which updateFavorite uses.
                    if (mediaList.get(0) instanceof SeriesInfoModel.Episodes) {
                        gridView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                        // Sorting before the adapter is created keeps adapter positions aligned
                        // with the sorted list that clicks and favorite events index.
                        sortFragmentMedia(MovieSeriesListFragment.this, mediaList, isRecentCategory);
                        episodesAdapter = new VodAdapter(getHostActivity(MovieSeriesListFragment.this), mediaList, new VodAdapter.ItemActionListener() {
                            @Override
                            public void onItemSelected(int position) {

                            }

                            @Override
                            public void onItemFocused(int position) {
                            }

                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, BaseModel mediaModel, int position) {
                                // Episodes use the series player preference and movies use the
                                // movie player preference. A SeriesModel keeps the empty string,
                                // which onMediaClick either replaces or does not use.
                                String package_name = "";
                                if (mediaModel instanceof SeriesInfoModel.Episodes) {
                                    package_name = MyApplication.getInstance().getPrefManager().getPlayerForSeries();
                                } else if (mediaModel instanceof VodModel) {
                                    package_name = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
                                }
                                // Passes the list captured at render time. In the episode path,
                                // onMediaClick uses the field instead, which is the same list
                                // until the next reload.
                                onMediaClick(getHostActivity(MovieSeriesListFragment.this), getConnectionInfo(MovieSeriesListFragment.this), mediaList, position, package_name);
                            }
                        }, getConnectionInfo(MovieSeriesListFragment.this), getHostActivity(MovieSeriesListFragment.this).posterDrawable, getMediaType(MovieSeriesListFragment.this).equalsIgnoreCase("episodes") || getMediaType(MovieSeriesListFragment.this).equalsIgnoreCase("seasons"), sourceTag);
                        // On TV the leanback grid keeps its own layout and takes a column count.
                        // Elsewhere a vertical GridLayoutManager with the same span replaces it.
                        if (CommonMethods.isTelevision(getHostActivity(MovieSeriesListFragment.this))) {
                            gridView.setNumColumns(spanCount);
                        } else {
                            gridView.setLayoutManager(new GridLayoutManager(getHostActivity(MovieSeriesListFragment.this), spanCount, RecyclerView.VERTICAL, false));
                        }
                        gridView.setVerticalSpacing(10);
                        gridView.setHorizontalSpacing(10);
                        // Keeps the focused item focused when the grid lays out again, which DPAD
                        // navigation depends on.
                        gridView.setPreserveFocusAfterLayout(true);
                        gridView.setHasFixedSize(true);
                        gridView.setAdapter(episodesAdapter);
                        // After a reload, such as the one watchnotifier triggers, the grid returns
                        // to the last selected position.
                        if (selectedPosition != -1) {
                            gridView.scrollToPosition(selectedPosition);
                        }
                        // Moves the selected state from the previously selected item view to the
                        // new one. It records the position for handleDpadUp and the next reload.
                        gridView.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                            @Override
                            public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildSelected(parent, child, position, subposition);
// Clear previous selection if any
                                View previousHolder = selectedViewHolder[0];
                                if (previousHolder != null) {
                                    previousHolder.setSelected(false);
                                }
// Set current selection
                                try {
                                    // The cast to VodViewHolder throws if another holder type
                                    // arrives. The catch only prints the error, and the position
                                    // is still recorded below.
                                    if (child != null && ((VodAdapter.VodViewHolder) child).itemView != null) {
                                        View itemView = ((VodAdapter.VodViewHolder) child).itemView;
                                        selectedViewHolder[0] = itemView;
                                        itemView.setSelected(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setSelectedPosition(MovieSeriesListFragment.this, position);
                            }
                        });
                    } else {

                        // The setup matches the episode branch, except that the adapter is stored
                        // in gridAdapter.
                        gridView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                        sortFragmentMedia(MovieSeriesListFragment.this, mediaList, isRecentCategory);
                        gridAdapter = new VodAdapter(getHostActivity(MovieSeriesListFragment.this), mediaList, new VodAdapter.ItemActionListener() {
                            @Override
                            public void onItemSelected(int position) {

                            }

                            @Override
                            public void onItemFocused(int position) {
                            }

                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, BaseModel mediaModel, int position) {
                                String package_name = "";
                                if (mediaModel instanceof SeriesInfoModel.Episodes) {
                                    package_name = MyApplication.getInstance().getPrefManager().getPlayerForSeries();
                                } else if (mediaModel instanceof VodModel) {
                                    package_name = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
                                }
                                onMediaClick(getHostActivity(MovieSeriesListFragment.this), getConnectionInfo(MovieSeriesListFragment.this), mediaList, position, package_name);
                            }
                        }, getConnectionInfo(MovieSeriesListFragment.this), getHostActivity(MovieSeriesListFragment.this).posterDrawable, getMediaType(MovieSeriesListFragment.this).equalsIgnoreCase("episodes") || getMediaType(MovieSeriesListFragment.this).equalsIgnoreCase("seasons"), sourceTag);
                        if (CommonMethods.isTelevision(getHostActivity(MovieSeriesListFragment.this))) {
                            gridView.setNumColumns(spanCount);
                        } else {
                            gridView.setLayoutManager(new GridLayoutManager(getHostActivity(MovieSeriesListFragment.this), spanCount, RecyclerView.VERTICAL, false));
                        }
                        gridView.setVerticalSpacing(10);
                        gridView.setHorizontalSpacing(10);
                        gridView.setPreserveFocusAfterLayout(true);
                        gridView.setHasFixedSize(true);
                        gridView.setAdapter(gridAdapter);
                        if (selectedPosition != -1) {
                            gridView.scrollToPosition(selectedPosition);
                        }
                        gridView.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                            @Override
                            public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildSelected(parent, child, position, subposition);
// Clear previous selection if any
                                View previousHolder = selectedViewHolder[0];
                                if (previousHolder != null) {
                                    previousHolder.setSelected(false);
                                }
// Set current selection
                                try {
                                    if (child != null && ((VodAdapter.VodViewHolder) child).itemView != null) {
                                        View itemView = ((VodAdapter.VodViewHolder) child).itemView;
                                        selectedViewHolder[0] = itemView;
                                        itemView.setSelected(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setSelectedPosition(MovieSeriesListFragment.this, position);
                            }
                        });
                    }
                } else {
                    // With nothing to show, the grid is hidden and focus moves to the empty
                    // message.
                    gridView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.requestFocus();
                }
                listReady = true;
            }
        });


    }

    /**
     * Handles a click at position. Episodes play through CommonMethods.playWithAutoNext, with a
     * callback that sends the stream to Cast, and are then recorded as watched. Movies and series
     * open MovieSeriesDetailActivity when the connection has a username and a password, and play
     * directly otherwise. In both cases a parental lock first asks for confirmation. Exceptions,
     * such as a stale position, are printed and swallowed.
     */
    public void onMediaClick(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaList, int position, String package_name) {

        if ((mediaList == null) || (mediaList.isEmpty())) {
            return;
        }
        try {

            BaseModel mediaModel = mediaList.get(position);
            boolean parental_control = false;
            if (mediaModel instanceof SeriesInfoModel.Episodes) {
                CommonMethods.CastCallback callback = new CommonMethods.CastCallback() {
                    @Override
                    public void onCast(Object... args) {
                        // The callback expects a PlayerModel as its first argument. Its name is
                        // stored before playOnCast so the cast media gets a title.
                        if (args != null && args[0] instanceof PlayerModel) {
                            PlayerModel playerModel = (PlayerModel) args[0];
                            setMediaName(MovieSeriesListFragment.this, playerModel.getMedia_name());
                            playOnCast(playerModel.getMedia_url());
                            Toast.makeText(context, "Currently playing with Cast", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // The last argument is true only when a connected Cast session exists. The
                // fragment's own list and the position go along for next-episode playback.
                CommonMethods.playWithAutoNext(context, connectionInfoModel, mediaModel, package_name, this.mediaList, position, callback,castSession != null && castSession.isConnected());
                // The watched entry is recorded in the background right after playback is
                // requested; the row refresh follows a second later.
                markEpisodeWatched(mediaModel, connectionInfoModel, this.mediaList, context, position);
            } else {
                // With both a username and a password set, the item opens its detail screen;
                // otherwise the branch below plays it directly.
                if ((connectionInfoModel != null) && (!TextUtils.isEmpty(connectionInfoModel.getUsername())) && (!TextUtils.isEmpty(connectionInfoModel.getPassword()))) {
                    UtilMethods.logValue("pac123_", String.valueOf(context));
                    UtilMethods.logValue("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
                    if (mediaModel instanceof VodModel) {
                        parental_control = ((VodModel) mediaModel).isParental_control();
                    } else if (mediaModel instanceof SeriesModel) {
                        parental_control = ((SeriesModel) mediaModel).isParental_control();
                    }
                    // The lock depends on the item's own flag and on the category name that
                    // updateHeader stored in placeholder.
                    boolean requiresPin = ParentalControl.isParentalLocked(parental_control, hostActivity.placeholder);
                    if (requiresPin) {
                        // onConfirm opens the detail screen, and cancel leaves everything as it
                        // was.
                        DialogUtils.showConfirmDialog(context, new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                                intent.putExtra("connectionInfoModel", connectionInfoModel);
                                intent.putExtra("media_model", (Parcelable) mediaList.get(position));
                                // adapterpos carries the clicked position in the list as rendered
                                // here.
                                intent.putExtra("adapterpos", position);
                                context.startActivity(intent);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                        });
                    } else {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", mediaList.get(position));
                        intent.putExtra("adapterpos", position);
                        context.startActivity(intent);
                    }

                } else {
                    // The default player is only a fallback. A VodModel or SeriesModel replaces it
                    // with the player picked for that kind.
                    package_name = AppConstants.DEFAULT_PLAYER;
                    if (mediaModel instanceof VodModel) {
                        package_name = MyApplication.getInstance().getPrefManager().getPlayerForMovie();
                        parental_control = ((VodModel) mediaModel).isParental_control();

                    } else if (mediaModel instanceof SeriesModel) {
                        package_name = MyApplication.getInstance().getPrefManager().getPlayerForSeries();
                        parental_control = ((SeriesModel) mediaModel).isParental_control();
                    }

                    boolean hasPin = ParentalControl.isParentalLocked(parental_control, hostActivity.placeholder);
                    if (hasPin) {
                        // A final copy is needed because package_name is reassigned above, and an
                        // anonymous class can capture only effectively final locals.
                        String finalPackage_name = package_name;
                        DialogUtils.showConfirmDialog(context, new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                CommonMethods.playMedia(context, connectionInfoModel, mediaModel, finalPackage_name, null, false);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        });
                    } else {
                        CommonMethods.playMedia(context, connectionInfoModel, mediaModel, package_name, null, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a stream to Cast. The background step rewrites .ts to .m3u8 and resolves redirects,
     * keeping the rewritten URL if resolution fails. onPostExecute builds mediaInfo with mediaName
     * as the title and sourceTag as both images, then queues it on the current session. mediaInfo
     * stays in the field even without a connected session, so a session that starts or resumes
     * later can load it through startCastLoad.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String streamUrl) {
        new BackgroundTask<Void, Void>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                mediaInfo = UtilMethods.buildMediaInfo(getMediaName(MovieSeriesListFragment.this), "", "", 333, MovieSeriesListFragment.this.streamUrl, "video/mp4", sourceTag,sourceTag,null);

                if (mediaInfo != null) {

                    // Without a connected session nothing is sent, and castActive is cleared.
                    if (MovieSeriesListFragment.this.castSession == null || !MovieSeriesListFragment.this.castSession.isConnected()) {

                        castActive = false;

                    } else {
                        if ((MovieSeriesListFragment.this.castSession != null) && (!MovieSeriesListFragment.this.castSession.isConnected())) {
                            MovieSeriesListFragment.this.castSession.isConnecting();
                        }
                        // The queue holds one item, with autoplay on and a preload time of 20
                        // seconds.
                        com.google.android.gms.cast.MediaQueueItem[] itemsArray = new com.google.android.gms.cast.MediaQueueItem[]{
                                new MediaQueueItem.Builder(mediaInfo)
                                        .setAutoplay(true)
                                        .setPreloadTime(20)
                                        .build()
                        };
                        // The session is fetched again from the shared CastContext, because the
                        // one the fragment holds may have ended in the meantime. A null or
                        // disconnected session stops here.
                        CastContext castContext = CastContext.getSharedInstance(hostActivity);
                        CastSession session = castContext.getSessionManager().getCurrentCastSession();

                        if (session == null || !session.isConnected()) {
                            castActive = false;
                            return;
                        }
                        // Start index 0 plays the only item, with repeat off. Both flags are set
                        // once the queue load has been requested.
                        session.getRemoteMediaClient().queueLoad(itemsArray, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                        castLoadQueued = true;
                        castActive = true;
                    }
                }
            }

            @Override
            public Void doInBackground(Void... voids) {


                // String.replace changes every ".ts" in the URL, not only the extension; a stream
                // named 7.ts becomes 7.m3u8.
                MovieSeriesListFragment.this.streamUrl = streamUrl.replace(".ts", ".m3u8");

                try {
                    // resolveRedirect from LiveClassicFragment gives the URL reached after
                    // redirects. On any exception, the rewritten URL stays.
                    MovieSeriesListFragment.this.streamUrl = LiveClassicFragment.resolveRedirect(new URL(MovieSeriesListFragment.this.streamUrl)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }


        }.execute();
    }

    public boolean handleDpadUp(int keyCode, KeyEvent event) {
        // Moves focus from the first grid row up to the page header
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP
                && hostActivity.getCurrentFocus() != null
                && hostActivity.getCurrentFocus().getId() == R.id.frame_vod
                && selectedPosition < spanCount) {
            // The key is consumed only for a DPAD-up press while frame_vod has focus and
            // selectedPosition is below spanCount. Focus goes to the search view when the filter
            // row is visible, and to the back button otherwise.
            if (pageHeader.filterView.getVisibility() == View.VISIBLE) {
                pageHeader.searchView.requestFocus();
            } else {
                pageHeader.backButton.requestFocus();
            }
            return true;
        }
        // Returning false leaves the key to the caller's normal handling.
        return false;
    }

    /**
     * Records an episode as watched for this connection and updates the list. The background step
     * saves a history entry unless one with the same title already exists. onPostExecute posts a
     * WatchNotifierEvent when the context is a VideoPlayerActivity. It then marks the episode
     * watched at position and refreshes that row a second later through the static
     * episodesAdapter.
     */
    @SuppressLint("StaticFieldLeak")
    public static void markEpisodeWatched(BaseModel episodeModel, ConnectionInfoModel connectionInfoModel, List<BaseModel> baseModelList, Context context, int position) {

        new BackgroundTask<Void, Void>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public Void doInBackground(Void... voids) {
                if (episodeModel instanceof SeriesInfoModel.Episodes) {
                    SeriesInfoModel.Episodes episodesModel = (SeriesInfoModel.Episodes) episodeModel;

                    WatchedEpisodeHistoryModel watchEpisodeHistoryModel = new WatchedEpisodeHistoryModel();
                    watchEpisodeHistoryModel.setEpisodename(episodesModel.getTitle());
                    watchEpisodeHistoryModel.setStream_id(episodesModel.getId());
                    watchEpisodeHistoryModel.setStream_type("episode");
                    watchEpisodeHistoryModel.setConnection_id(connectionInfoModel.getUid());
                    // The timestamp is stored as epoch milliseconds in string form.
                    watchEpisodeHistoryModel.setTimedate(String.valueOf(System.currentTimeMillis()));


                    List<WatchedEpisodeHistoryModel> episodeList = ContentRepository.init(context).getWatchedEpisodes(connectionInfoModel.getUid());
                    List<String> strings = new ArrayList<>();
                    for (WatchedEpisodeHistoryModel watchedEpisodeHistoryModel : episodeList) {
                        strings.add(watchedEpisodeHistoryModel.getEpisodename());
                    }
                    // Duplicates are detected by title, so a second episode with the same title on
                    // this connection is not saved.
                    if (!strings.contains(episodesModel.getTitle())) {
                        ContentRepository.init(context).saveWatchedEpisode(watchEpisodeHistoryModel);
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // watchnotifier in a live list fragment reloads on this event, which reads the
                // watched flags again from the repository.
                if (context instanceof VideoPlayerActivity) {
                    WatchNotifierEvent event = new WatchNotifierEvent();
                    EventBus.getDefault().post(event);
                }
                if (baseModelList == null)
                    return;

                if (episodeModel instanceof SeriesInfoModel.Episodes) {
                    SeriesInfoModel.Episodes episodesModel = (SeriesInfoModel.Episodes) episodeModel;

                    // Already-watched episodes need no change. A position at or past the list size
                    // is skipped too.
                    if (!episodesModel.isWatched()) {


                        if (!baseModelList.isEmpty() && baseModelList.size() > position) {
                            episodesModel.setWatched(true);
                            baseModelList.set(position, episodesModel);
                            try {

                                if (episodesAdapter != null) {
                                    // The refresh is posted on the main looper one second later.
                                    // It reads the static field when it runs, so it targets
                                    // whichever episode adapter exists at that moment.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            episodesAdapter.notifyItemChanged(position);
                                        }
                                    }, 1000);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }.execute();

    }


    public final void onMediaItemChanged(List<BaseModel> updatedList, int position) {
    }


    /**
     * Search listener bound in updateHeader. The toString call means onSearchQuery gets no null
     * from here.
     */
    public final void onSearchTextChanged(CharSequence query) {
        onSearchQuery(query.toString());
    }

    /**
     * Both sort handlers pass the picked id straight to onSortClick.
     */
    public final void onSortOptionPicked(Dialog dialog, int selectedId) {
        onSortClick(selectedId);
    }

    public final void onSortOptionPickedAlt(Dialog dialog, int selectedId) {
        onSortClick(selectedId);

    }

    /**
     * Runs on the main thread. It is ignored when the event position is -1, the list is null or
     * empty, or gridAdapter is null. Since only -1 is filtered out, the position must index
     * mediaList. A VodModel or SeriesModel at that position gets the new favourite flag and its
     * row is refreshed; other item kinds are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteEvent favoriteEvent) {
        if (favoriteEvent == null || favoriteEvent.getPosition() == -1
                || mediaList == null || mediaList.isEmpty()
                || gridAdapter == null) {
            return; // Early exit for invalid or missing data
        }

        // Check if the current item is an instance of VodModel, and update the favorite status accordingly
        if (mediaList.get(favoriteEvent.getPosition()) instanceof VodModel) {
            VodModel vodModel = (VodModel) mediaList.get(favoriteEvent.getPosition());
            vodModel.setFavourite(favoriteEvent.isFavourite());

            // Update mediaList and notify adapter for the changed item
            mediaList.set(favoriteEvent.getPosition(), vodModel);
            gridAdapter.notifyItemChanged(favoriteEvent.getPosition());
        }

        // Check if the current item is an instance of SeriesModel, and update the favorite status accordingly
        else if (mediaList.get(favoriteEvent.getPosition()) instanceof SeriesModel) {
            SeriesModel seriesModel = (SeriesModel) mediaList.get(favoriteEvent.getPosition());
            seriesModel.setFavourite(favoriteEvent.isFavourite());

            // Update mediaList and notify adapter for the changed item
            mediaList.set(favoriteEvent.getPosition(), seriesModel);
            gridAdapter.notifyItemChanged(favoriteEvent.getPosition());
        }
    }

    /**
     * Reloads the whole list, so watched flags are read again, whenever a WatchNotifierEvent
     * arrives, such as the one markEpisodeWatched posts from VideoPlayerActivity. It needs the
     * connectionInfo and mediaType set by an earlier loadFromActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void watchnotifier(WatchNotifierEvent event) {
        if (connectionInfo != null) {
            if (mediaType != null) {
                if (gridView != null && gridView.getAdapter() != null) {
                    gridView.stopScroll();
                }
                new LoadMediaTask(mediaType).execute();

            }
        }
    }

    /**
     * Loads mediaInfo onto the session's remote client with the given start time in milliseconds
     * and the autoplay flag; the session listener passes 0. It returns without effect when there
     * is no session, no remote client or no mediaInfo yet. The registered callback removes itself
     * on the first status update.
     */
    private void startCastLoad(int position, boolean autoplay) {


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

        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                remoteMediaClient.unregisterCallback(this);
            }
        });
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoplay)
                .setCurrentTime(position).build());
    }

    /**
     * Static forwarders and accessors for instance members. The inner classes in renderMediaList
     * and onMediaClick reach fields through them, and raw List arguments pass unchecked into the
     * typed methods.
     */
    public static void renderMediaListOf(MovieSeriesListFragment fragment, List mediaList, boolean isRecentCategory) {
        fragment.renderMediaList(mediaList, isRecentCategory);
    }

    public static void sortFragmentMedia(MovieSeriesListFragment fragment, List mediaList, boolean recentCategory) {
        fragment.sortMediaList(mediaList, recentCategory);
    }

    public static void startCastLoadOf(MovieSeriesListFragment fragment, int position, boolean autoplay) {
        fragment.startCastLoad(position, autoplay);
    }

    public static TextView getEmptyText(MovieSeriesListFragment fragment) {
        return fragment.emptyText;
    }

    public static VerticalGridView getGridView(MovieSeriesListFragment fragment) {
        return fragment.gridView;
    }

    public static ConnectionInfoModel getConnectionInfo(MovieSeriesListFragment fragment) {
        return fragment.connectionInfo;
    }

    public static int getSelectedPosition(MovieSeriesListFragment fragment) {
        return fragment.selectedPosition;
    }

    public static MovieSeriesActivity getHostActivity(MovieSeriesListFragment fragment) {
        return fragment.hostActivity;
    }

    public static String getMediaName(MovieSeriesListFragment fragment) {
        return fragment.mediaName;
    }

    public static void setMediaName(MovieSeriesListFragment fragment, String mediaName) {
        fragment.mediaName = mediaName;
    }

    public static BaseModel getParentModel(MovieSeriesListFragment fragment) {
        return fragment.parentModel;
    }

    public static void setSelectedPosition(MovieSeriesListFragment fragment, int selectedPosition) {
        fragment.selectedPosition = selectedPosition;
    }

    public static List getMediaList(MovieSeriesListFragment fragment) {
        return fragment.mediaList;
    }

    public static void setMediaList(MovieSeriesListFragment fragment, List mediaList) {
        fragment.mediaList = mediaList;
    }

    public static ProgressBar getProgressBar(MovieSeriesListFragment fragment) {
        return fragment.progressBar;
    }

    public static String getMediaType(MovieSeriesListFragment fragment) {
        return fragment.mediaType;
    }

    public static CastSession getCastSession(MovieSeriesListFragment fragment) {
        return fragment.castSession;
    }

    public static void setCastSession(MovieSeriesListFragment fragment, CastSession session) {
        fragment.castSession = session;
    }
}
