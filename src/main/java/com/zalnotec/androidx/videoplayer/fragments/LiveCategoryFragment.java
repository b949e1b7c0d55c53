/*
 * Shows a focusable list of content categories for one media type and sends the user from a chosen
 * row to the matching player or browser screen. onResume calls loadCategoryData, which starts one
 * of three background tasks. Each task picks a ContentRepository query from preference flags,
 * stores the rows in channelList and hands them to showChannelList, which sorts them and builds a
 * fresh CategoryAdapter on the UI thread. Clicks pass a parental check before openModel runs, and
 * long presses open a popup whose actions move or archive a category in the database and then edit
 * the shown list. An EPG status broadcast can restart the host screen, and favourite events
 * trigger a reload.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.SportsPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.CategoryAdapter;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.FavouriteChangedEvent;
import unnamed.PopupMenuAdapter;

/**
 * Implements OnClickListener only for the explore-all button, which bindViews wires to this
 * fragment; onClick ignores every other view id.
 */
public class LiveCategoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key written by newInstance; onCreate reads only the connection and media-type keys
     * back from the bundle.
     */
    public static final String IS_24_7_SELECTED_KEY = "is24_7selected";

    public static final String MEDIA_TYPE_KEY = "media_type";
    public static final String CONNECTION_INFO_KEY = "connectionInfoModel";

    /**
     * Copied from AppConstants.FROM_HOME in onCreate; for live, Unknown and multi_screen loads it
     * chooses between the two families of repository queries in ChannelLoadTask.
     */
    public boolean isFromHome = false;

    public ConnectionInfoModel connectionInfo;
    /**
     * Selects the loader in loadCategoryData and the title in updateHeaderForMode; the handled
     * values are live, 24_7, series, movie, epg, catch_up, multi_screen, seasons and Unknown, and
     * showAllCategories switches it to Unknown.
     */
    public String mediaType;
    public RemoteConfigModel remoteConfig;
    public Activity activity;

    /**
     * Mirrors mediaType for most modes but reads "All" after showAllCategories; it picks the
     * header menu, the popup's move options and the branch each moveTo task runs. It stays null
     * until a load, the seasons header or showAllCategories sets it, and with null the playlist
     * popup builds no options at all.
     */
    public String categoryType = null;
    /**
     * Passed to every new CategoryAdapter; the multi_screen mode sets it and no other path in this
     * class sets it back to empty.
     */
    public String subMode = "";
    public LiveVerticalGridView recyclerView;

    public CategoryAdapter adapter;
    /**
     * Item view of the last clicked, played or long-pressed row; onResume asks it for focus so the
     * user lands on the same row again.
     */
    public View focusedView = null;
    /**
     * Adapter position of the focused row as reported by the adapter; onKeyDown treats positions 0
     * and 1 as the top of the list.
     */
    public int currentSelectedPosition;
    /**
     * Last selected position, with -1 meaning none; bindViews and the delayed focus step reset it
     * before a new value is stored.
     */
    public int lastFocusedPosition = -1;
    /**
     * Set by the first displayChannels call, so the delayed focus restore runs once per fragment
     * instance; later loads rebuild the adapter without it.
     */
    public boolean isDataLoaded = false;
    /**
     * Index into the adapter's list used to find the same row again when a search result is first
     * displayed; starts at -1 and is overwritten with the index that was found.
     */
    public int pendingPosition = -1;
    /**
     * Static tag of the row kind last long-pressed: fromlivetv, fromlivetv247, frommovie,
     * fromseries or fromepg. onChannelItemLongClick writes it and showChannelMenu and
     * setArchiveState read it, so the value belongs to the most recent long press in any instance.
     */
    public static String popupSource = "";
    /**
     * At most one popup is kept at a time: showChannelMenu dismisses the previous one before
     * building the next.
     */
    public PopupWindow popupWindow;

    public PageHeaderView pageHeaderView;
    /**
     * Registered in onStart only while this field is null, and unregistered from the host activity
     * in onDestroy.
     */
    public LiveCategoryFragment.EpgStatusReceiver epgReceiver;
    public Dialog dialog;
    public View progressHorizontal;
    /**
     * Spinner dialog created by showEpgProgress; dismissEpgProgress closes it on EPG completion,
     * failure and destroy.
     */
    public ProgressDialog epgProgressDialog;
    /**
     * searchKeyword holds the lowercase filter text, and isSearchActive marks that the shown rows
     * are a filtered copy of channelList; onResume clears both.
     */
    public String searchKeyword = null;
    /**
     * Category name of the last opened row; after the list is shown again indexOfCategory uses it
     * to find the row to focus, and the delayed focus step then clears it.
     */
    public String selectedGroupName = null;
    public boolean isSearchActive = false;
    /**
     * Set by the first running broadcast so that repeated running statuses do not show the
     * progress bar again.
     */
    public boolean isEpgRunning = false;

    /**
     * Builds the fragment with its arguments bundle. The listener is kept in a static field rather
     * than in the bundle, so every instance shares it and each newInstance call replaces it.
     */
    public static LiveCategoryFragment newInstance(ConnectionInfoModel connectionInfoModel, String media_type, DialogCallbacks.ChannelSelectListener listener, boolean is_24_7_selected) {
        LiveCategoryFragment fragment = new LiveCategoryFragment();

        Bundle args = new Bundle();
        args.putParcelable(CONNECTION_INFO_KEY, connectionInfoModel);
        args.putString(MEDIA_TYPE_KEY, media_type);
        args.putBoolean(IS_24_7_SELECTED_KEY, is_24_7_selected);
        fragment.setArguments(args);

        categoryClickListener = listener;

        return fragment;
    }


    public LinearLayout noArrangementLayout;
    public ProgressBar progressBar;
    public BrowseFrameLayout browseFrameLayout;
    public Dialog loadingDialog;
    /**
     * Clicking it reaches showAllCategories through onClick.
     */
    public TextView exploreAllButton;
    /**
     * When non-null, openModel hands the chosen live or 24/7 group name to it instead of starting
     * a player activity.
     */
    public static DialogCallbacks.ChannelSelectListener categoryClickListener;

    /**
     * Static flag refreshed from FetchDataActivity.isCodeMode on every loadCategoryData call that
     * has both a connection and a media type.
     */
    public static boolean isXstreamMode = false;


    /**
     * Full, unfiltered rows of the last query. The background tasks write it and filterByKeyword
     * filters copies of it. The adapter holds either this list or a filtered copy, and the move
     * actions remove rows from whichever list the adapter was given.
     */
    public List<BaseModel> channelList;

    public static final String TAG = "LiveCategoryFragment";
    public HashMap<String, String> categoryParams;

    /**
     * Shown by showChannelList when a load or filter yields no rows, and hidden again at the start
     * of each load.
     */
    public TextView noDataTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured once here and used for every context, string and
        // startActivity call, including the calls made from background tasks.
        activity = getActivity();
        // The remote config decides whether the sports guide shows and, in 24/7 mode, which query
        // family ChannelLoadTask uses.
        remoteConfig = MyApplication.getRemoteConfig();

        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(CONNECTION_INFO_KEY);
            mediaType = getArguments().getString(MEDIA_TYPE_KEY);
            // FROM_HOME is read once at creation, so a later change to it does not reach this
            // instance.
            isFromHome = AppConstants.FROM_HOME;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_category, container, false);
        bindViews(view);

        // The check keeps register from running twice when the view is created again while the
        // fragment is still registered, because EventBus throws on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registration that onStart made on the host activity; activity is the object
        // captured in onCreate.
        if (activity != null && epgReceiver != null) {
            activity.unregisterReceiver(epgReceiver);
        }

        // Dismiss any dialogs
        dismissLoadingDialog();
        dismissEpgProgress();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so favourite events are handled only while the
        // view exists; updateFavorite uses pageHeaderView.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Looks up the views from the inflated layout. progressHorizontal comes from another module's
     * resource ids and stays hidden until an EPG running broadcast arrives.
     */
    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.live_category_recycler);
        browseFrameLayout = view.findViewById(R.id.browse_frame_layout);
        progressBar = view.findViewById(R.id.progressBar);
        noArrangementLayout = view.findViewById(R.id.ll_no_arrangement);
        exploreAllButton = view.findViewById(R.id.btn_explore_all);
        pageHeaderView = view.findViewById(R.id.page_header_view);
        noDataTextView = view.findViewById(R.id.text_no_data_found);
        progressHorizontal = view.findViewById(com.fof.android.vlcplayer.R.id.progress_horizontal);
        progressHorizontal.setVisibility(View.GONE);
        exploreAllButton.setOnClickListener(this);
        lastFocusedPosition = -1;
    }



    @Override
    public void onResume() {
        super.onResume();

        // A search left open when the user went away is closed and its text cleared, so the reload
        // below shows the whole list and not a stale filter.
        if (pageHeaderView != null && pageHeaderView.searchContainer.getVisibility() == View.VISIBLE) {
            pageHeaderView.searchContainer.setVisibility(View.GONE);
            pageHeaderView.titleView.setVisibility(View.VISIBLE);
            pageHeaderView.searchInput.setText("");
        }
        isSearchActive = false;
        searchKeyword = null;

        // Rows are queried again on every resume. The query runs in the background, and
        // showChannelList fills the list later.
        loadCategoryData();
        // focusedView is the row view clicked before leaving; it asks for focus right away, before
        // the new adapter replaces the rows.
        if (focusedView != null) {
            focusedView.requestFocus();
        }
    }

    /**
     * Listens for EPGSERVICE broadcasts that carry a status extra. running shows the thin progress
     * bar, completed goes to launchCategoryList with the from extra, and failed hides the bar
     * after a delay. Any other status, or a missing one, is ignored.
     */
    public class EpgStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            if (intent == null || !intent.getAction().equals("EPGSERVICE")) {
                return;
            }

            Log.d(TAG, "onReceive: getAction:" + intent.getAction());

            String status = intent.getStringExtra("status");
            String from = intent.getStringExtra("from");
            if (status != null) {
                Log.d(TAG, "onReceive: status:" + status);

                if (status.equals("running")) {

                    if (!isEpgRunning) {
                        showProgressHorizontal();
                        isEpgRunning = true;
                    }

                } else if (status.equals("completed")) {
                    // from names the sender; launchCategoryList restarts the screen only when from
                    // is non-null and is not Livetvact.
                    launchCategoryList(from);
                } else if (status.equals("failed")) {
                    // On failure the dialog closes and the bar hides after a second, and the
                    // screen stays as it is.
                    hideProgressDelayed();
                }

            }

        }
    }

    /**
     * Registers the EPG receiver with the host activity once; the null check keeps a second
     * onStart from registering another receiver while the first is still held.
     */
    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void onStart() {
        super.onStart();
        if (epgReceiver != null) {
            return;
        }
        epgReceiver = new EpgStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("EPGSERVICE");

        // From API 33 the overload that takes flags is used with RECEIVER_EXPORTED, so broadcasts
        // sent from outside the app can reach the receiver too; older versions use the plain
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(epgReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(epgReceiver, filter);
        }
    }

    private void showProgressHorizontal() {
        progressHorizontal.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the EPG dialog at once and hides the bar one second later. The Handler binds to the
     * looper of the calling thread, which for onReceive is the main thread.
     */
    private void hideProgressDelayed() {
        dismissEpgProgress();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressHorizontal.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * After a one-second delay, hides the bar. Only when the host is a CategoryListActivity and
     * type is neither null nor Livetvact (case ignored) does it start a new CategoryListActivity
     * in epg mode with the same connection and finish the current one. Example: a from of
     * Livetvact only hides the bar, while any other non-null value under CategoryListActivity
     * reopens the screen in EPG mode.
     */
    private void launchCategoryList(String type) {
        dismissEpgProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressHorizontal.setVisibility(View.GONE);
                if (activity instanceof CategoryListActivity) {
                    if (type != null && !type.equalsIgnoreCase("Livetvact")) {
                        Intent intent = new Intent(activity, CategoryListActivity.class);
                        intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                        intent.putExtra(MEDIA_TYPE_KEY, "epg");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        }, 1000);
    }

    /**
     * Does nothing when no EPG dialog was ever created.
     */
    public final void dismissEpgProgress() {
        if (epgProgressDialog != null) {
            epgProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_explore_all) {
            showAllCategories();
        }
    }

    /**
     * Loads rows queried under the "Unknown" type. mediaType becomes "Unknown", and
     * loadCategoryData queries that type again on a later resume or reload.
     * onChannelItemLongClick takes its live branch for every row in this mode.
     */
    public final void showAllCategories() {
        new ChannelLoadTask("Unknown").execute();

        pageHeaderView.dashboardTitle.setText(activity.getString(R.string.str_all));
        // The value All makes the playlist popup offer moves to live, movie and series, and sends
        // moveToLive, moveToMovie and moveToSeries into their All branches.
        categoryType = "All";
        mediaType = "Unknown";
    }

    private void loadCategoryData() {
        // Any scroll in progress is stopped before a new load replaces the adapter.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.stopScroll();
        }

        // Nothing loads before onCreate has read both arguments; the header is not updated either,
        // because the return also skips updateHeaderForMode.
        if (connectionInfo == null || mediaType == null) return;
        isXstreamMode = FetchDataActivity.isCodeMode(connectionInfo);

        // "multi_screen" loads the live list and sets subMode for the adapter. "seasons" starts no
        // task here; updateHeaderForMode fills that list. "Unknown" reloads the all-categories
        // list. Any other value loads nothing.
        if (mediaType.equals("live")) {
            // The sports guide button is shown only when the remote config has a sports guide; its
            // click handler is attached later in updateHeaderForMode.
            if (remoteConfig.hasSportguide()) {
                pageHeaderView.showSportsGuide();
            }
            categoryType = "live";
            new ChannelLoadTask("live").execute();
        } else if (mediaType.equals("24_7")) {
            categoryType = "24_7";
            new ChannelLoadTask("24_7").execute();
        } else if (mediaType.equals("series")) {
            categoryType = "series";
            new SeriesLoadTask().execute();
        } else if (mediaType.equals("movie")) {
            categoryType = "movie";
            new MovieLoadTask().execute();
        } else if (mediaType.equals("epg")) {
            if (remoteConfig.hasSportguide()) {
                pageHeaderView.showSportsGuide();
            }
            categoryType = "epg";
            new ChannelLoadTask("epg").execute();
        } else if (mediaType.equals("catch_up")) {
            categoryType = "catch_up";
            new ChannelLoadTask("catch_up").execute();
        } else if (mediaType.equals("multi_screen")) {
            subMode = "multi_screen";
            categoryType = "multi_screen";
            new ChannelLoadTask("live").execute();
        } else if (mediaType.equals("Unknown")) {
            new ChannelLoadTask("Unknown").execute();
        }

        // Runs after the task has started, for every mode; for seasons it is the only step that
        // fills the list.
        updateHeaderForMode();
    }

    /**
     * Only a CategoryListActivity host gets a header. The extra title, seasons, progress and
     * no-data views are hidden, the dashboard title is set from mediaType, and the search and menu
     * listeners are attached again on each load. Any other host hides the whole header. The
     * multi_screen and Unknown modes leave the title as it was, so the All title set by
     * showAllCategories stays.
     */
    public final void updateHeaderForMode() {
        if (activity instanceof CategoryListActivity) {
            pageHeaderView.headerTitle.setVisibility(View.GONE);
            pageHeaderView.seasonsView.setVisibility(View.GONE);
            pageHeaderView.progressView.setVisibility(View.GONE);
            pageHeaderView.noDataView.setVisibility(View.GONE);
            if (mediaType.equals("live")) {
                pageHeaderView.dashboardTitle.setText(activity.getString(R.string.str_dashboard_live_tv));
            } else if (mediaType.equals("24_7")) {
                pageHeaderView.dashboardTitle.setText("24x7");
            } else if (mediaType.equals("series")) {
                pageHeaderView.dashboardTitle.setText(activity.getString(R.string.str_dashboard_series));
            } else if (mediaType.equals("movie")) {
                pageHeaderView.dashboardTitle.setText(activity.getString(R.string.str_dashboard_movie));
            } else if (mediaType.equals("epg")) {
                pageHeaderView.dashboardTitle.setText(activity.getString(R.string.str_dashboard_epg));
            } else if (mediaType.equals("catch_up")) {
                pageHeaderView.dashboardTitle.setText(activity.getString(R.string.str_dashboard_catch_up));
            } else if (mediaType.equals("seasons")) {
                // categoryType is set here and not in loadCategoryData, because the seasons mode
                // starts no loader task.
                categoryType = mediaType;
                pageHeaderView.dashboardTitle.setText(activity.getString(R.string.fragment_info_seasons));
                pageHeaderView.dropdownLayout.setVisibility(View.GONE);
                // The seasons list needs the series info held by the host; without it the header
                // extras stay hidden and no season rows are loaded.
                if (activity instanceof CategoryListActivity && ((CategoryListActivity) activity).seriesInfoModel != null) {
                    pageHeaderView.headerTitle.setVisibility(View.VISIBLE);
                    pageHeaderView.seasonsView.setVisibility(View.VISIBLE);
                    pageHeaderView.headerTitle.setText(((SeriesInfoModel) ((CategoryListActivity) activity).seriesInfoModel).getName());
                    pageHeaderView.headerTitle.setSelected(true);
                    loadSeasonList();
                }
            }

            // The listeners are bound again on each call; the search listener filters or reloads,
            // and the menu opens the sort and refresh menu.
            pageHeaderView.searchInput.setSearchListener(this::onSearchTextChanged);
            pageHeaderView.menuView.setOnClickListener(this::onHeaderMenuClick);
        } else {
            pageHeaderView.setVisibility(View.GONE);
        }
        // Set for every host, even when the header itself is hidden.
        pageHeaderView.sportsGuideButton.setOnClickListener(this::openSportsGuide);
    }

    /**
     * Opens the sports player with the remote config's sports guide address as the weburl extra.
     */
    public final void openSportsGuide(View view) {
        activity.startActivity(new Intent(activity, SportsPlayerActivity.class).putExtra("weburl", remoteConfig.getSport_guide()));
    }

    /**
     * Passes the current categoryType, so the menu depends on the mode, plus three callbacks:
     * sort, a plain reload through loadCategoryData, and a full refresh through onRefreshSelected.
     */
    public final void onHeaderMenuClick(View view) {
        pageHeaderView.showHeaderMenu(
                categoryType,
                pageHeaderView.menuView,
                this::onSortSelected,
                this::loadCategoryData,
                this::onRefreshSelected,
                activity
        );
    }

    public final void onSortSelected(Dialog dialog, int sortType) {
        applySortType(sortType);
    }

    /**
     * Every case in the switch only breaks, so each refreshType ends in the same step:
     * FetchDataActivity starts in refresh mode with the current connection and mediaType, and the
     * host activity is finished.
     */
    public final void onRefreshSelected(String refreshType) {
        Log.d(TAG, "OnRefresh: called:" + refreshType);
        switch (refreshType) {
            case "live":
            case "movie":
            case "series":
            case "epg":
                break;
        }
        Intent intent = new Intent(activity, FetchDataActivity.class);
        intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
        intent.putExtra("fromMain", true);
        intent.putExtra("isrefresh", true);
        intent.putExtra(MEDIA_TYPE_KEY, mediaType);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Empty text restores the full list by querying the database again; any other text filters
     * channelList in memory without a query. Focus goes back to the search box so typing can
     * continue.
     */
    public final void onSearchTextChanged(CharSequence text) {
        if (text.toString().isEmpty()) {
            loadCategoryData();
        } else {
            filterByKeyword(text.toString());
            if (pageHeaderView.searchInput.getVisibility() == View.VISIBLE) {
                pageHeaderView.searchInput.requestFocus();
            }
        }
    }

    /**
     * Keeps the rows whose category name contains the keyword, case ignored. It always starts from
     * the full channelList, so each keystroke filters all rows again rather than the previous
     * result. Example: rows Sports HD, News and Cinema with keyword s keep Sports HD and News, and
     * keyword SPO keeps only Sports HD. Rows of other models, such as seasons, get no name here
     * and are dropped.
     */
    public final void filterByKeyword(String keyword) {
        searchKeyword = keyword.toLowerCase();
        isSearchActive = true;
        // With no list loaded yet, only the search state is stored and the shown rows stay as they
        // are.
        if (channelList != null) {
            List<BaseModel> filteredList = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {
                BaseModel channel = channelList.get(i);
                String endText = null;
                if (channelList.get(i) instanceof LiveChannelModel) {
                    endText = ((LiveChannelModel) channel).getCategory_name();
                } else if (channelList.get(i) instanceof LiveChannelModel247) {
                    endText = ((LiveChannelModel247) channel).getCategory_name();
                } else if (channelList.get(i) instanceof VodModel) {
                    endText = ((VodModel) channel).getCategory_name();
                } else if (channelList.get(i) instanceof SeriesModel) {
                    endText = ((SeriesModel) channel).getCategory_name();
                }
                if (endText != null) {
                    if (endText.toLowerCase().contains(keyword.toLowerCase())) {
                        filteredList.add(channel);
                    }
                }
            }
            // The filtered copy goes to showChannelList, which may reorder that copy but leaves
            // channelList itself in its order.
            showChannelList(filteredList);
        }
    }

    /**
     * Takes a D-pad up press away from the list when a category row at position 0 or 1 has focus.
     * Focus then moves to the search box if it is open, or else to the menu icon. The method
     * returns true when it handled the key and false otherwise.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.frame_category_item && currentSelectedPosition < 2) {
                if (pageHeaderView.searchContainer.getVisibility() == View.VISIBLE) {
                    pageHeaderView.searchInput.requestFocus();
                } else {
                    pageHeaderView.menuIcon.requestFocus();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Shows the seasons of the series held by the host CategoryListActivity; a null season list
     * still reaches showChannelList as an empty list, which shows the no-data text.
     */
    public final void loadSeasonList() {
        if (activity instanceof CategoryListActivity && ((CategoryListActivity) activity).seriesInfoModel != null) {
            List<BaseModel> filterdChannelList = new ArrayList<>();
            ArrayList<SeriesInfoModel.Seasons> seasonsList = ((SeriesInfoModel) ((CategoryListActivity) activity).seriesInfoModel).getSeasonList();
            if (seasonsList != null) {
                filterdChannelList.addAll(seasonsList);
            }
            showChannelList(filterdChannelList);
        }
    }

    /**
     * Loads live-style rows for the type given to the constructor: live, 24_7, epg, catch_up or
     * Unknown, with multi_screen loaded as live. The background step picks the query from
     * preference flags, and the result replaces channelList before onPostExecute shows it.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends BackgroundTask<Void, Void> {
        public String category;

        public ChannelLoadTask(String media_type) {
            category = media_type;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The list is replaced by an empty one, so the adapter's list is left as it is. If
            // the query below returns null, channelList stays this empty list and the no-data
            // text is shown.
            if (channelList != null && !channelList.isEmpty()) {
                channelList = new ArrayList<>();
            }
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.GONE);
        }

        /**
         * Each pair of preference flags selects one of four repository queries. The branch decides
         * which of the two list variables gets filled, and each run fills only one of them.
         */
        @Override
        public Void doInBackground(Void... voids) {

            List<LiveChannelModel> live_channels = null;
            List<LiveChannelModel247> live_247_channels = null;

            // EPG mode reads live categories: under the favourite-only flag the queries receive
            // the category epg, and in the other arm they ask for live rows.
            if (category.equals("epg")) {
                if (!MyApplication.getInstance().getPrefManager().isCategoryFilterOn()) {
                    if (MyApplication.getInstance().getPrefManager().isNameFilterOn()) {
                        if (MyApplication.getInstance().getPrefManager().isFavoriteOnly()) {
                            live_channels = ContentRepository.init(activity).getLiveEpgCategories(connectionInfo.getUid(), category);
                        } else {
                            live_channels = ContentRepository.init(activity).getLiveCategoriesByTypeSorted(connectionInfo.getUid(), true, "live");
                        }
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isFavoriteOnly()) {
                            live_channels = ContentRepository.init(activity).getLiveEpgCategoriesFixed(connectionInfo.getUid(), category);
                        } else {
                            live_channels = ContentRepository.init(activity).getLiveCategoriesSorted(connectionInfo.getUid(), true, "live");
                        }
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().isNameFilterOn()) {
                        if (MyApplication.getInstance().getPrefManager().isFavoriteOnly()) {
                            live_channels = ContentRepository.init(activity).getLiveEpgCategoriesSorted(connectionInfo.getUid(), category);
                        } else {
                            live_channels = ContentRepository.init(activity).getLiveCategoriesNonEmpty(connectionInfo.getUid(), true, "live");
                        }
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isFavoriteOnly()) {
                            live_channels = ContentRepository.init(activity).getLiveEpgCategories(connectionInfo.getUid(), category);
                        } else {
                            live_channels = ContentRepository.init(activity).getLiveCategoriesUnsorted(connectionInfo.getUid(), true, "live");
                        }
                    }
                }
            } else if (category.equals("catch_up")) {
                // Catch-up uses the archive queries, chosen by the category filter flag and the
                // alternative filter flag.
                if (!MyApplication.getInstance().getPrefManager().isCategoryFilterOn()) {
                    if (MyApplication.getInstance().getPrefManager().isAltFilterOn()) {
                        live_channels = ContentRepository.init(activity).getLiveArchiveCategoriesSorted(connectionInfo.getUid(), category);
                    } else {
                        live_channels = ContentRepository.init(activity).getLiveArchiveCategories(connectionInfo.getUid(), category);
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().isAltFilterOn()) {
                        live_channels = ContentRepository.init(activity).getLiveArchiveCategoriesFiltered(connectionInfo.getUid(), category);
                    } else {
                        live_channels = ContentRepository.init(activity).getLiveArchiveCategoriesUnsorted(connectionInfo.getUid(), category);
                    }
                }
            } else {
                // When Xstream support is enabled in the remote config, 24/7 rows come from the
                // live queries into live_channels; otherwise they come from the 24/7 queries into
                // live_247_channels.
                if (category.equals("24_7")) {
                    if (UtilMethods.isXstreamEnabled(remoteConfig)) {
                        if (!MyApplication.getInstance().getPrefManager().isCategoryFilterOn()) {
                            if (MyApplication.getInstance().getPrefManager().isGroupFilterOn()) {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesAllTypes(connectionInfo.getUid(), true, "live");
                            } else {
                                live_channels = ContentRepository.init(activity).getLiveGroupsSorted(connectionInfo.getUid(), true, "live");
                            }
                        } else {
                            if (MyApplication.getInstance().getPrefManager().isGroupFilterOn()) {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                            } else {
                                live_channels = ContentRepository.init(activity).getLiveGroups(connectionInfo.getUid(), true, "live");
                            }
                        }
                    } else {
                        if (!MyApplication.getInstance().getPrefManager().isPrimaryFilterOn()) {
                            if (MyApplication.getInstance().getPrefManager().isAscending()) {
                                live_247_channels = ContentRepository.init(activity).getLive247CategoriesByType(connectionInfo.getUid(), true, category);
                            } else {
                                live_247_channels = ContentRepository.init(activity).getLive247Categories(connectionInfo.getUid(), true, category);
                            }
                        } else {
                            if (MyApplication.getInstance().getPrefManager().isAscending()) {
                                live_247_channels = ContentRepository.init(activity).getLive247CategoriesNonEmpty(connectionInfo.getUid(), true, category);
                            } else {
                                live_247_channels = ContentRepository.init(activity).getLive247CategoriesFiltered(connectionInfo.getUid(), true, category);
                            }
                        }
                    }
                } else {
                    // Every other type (live, Unknown, and multi_screen passed as live) queries
                    // with the given type, and isFromHome selects between the two query families.
                    if (isFromHome) {
                        if (!MyApplication.getInstance().getPrefManager().isCategoryFilterOn()) {
                            if (MyApplication.getInstance().getPrefManager().isGroupFilterOn()) {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesAllTypes(connectionInfo.getUid(), true, category);
                            } else {
                                live_channels = ContentRepository.init(activity).getLiveGroupsSorted(connectionInfo.getUid(), true, category);
                            }
                        } else {
                            if (MyApplication.getInstance().getPrefManager().isGroupFilterOn()) {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesByType(connectionInfo.getUid(), true, category);
                            } else {
                                live_channels = ContentRepository.init(activity).getLiveGroups(connectionInfo.getUid(), true, category);
                            }
                        }
                    } else {
                        if (!MyApplication.getInstance().getPrefManager().isCategoryFilterOn()) {
                            if (MyApplication.getInstance().getPrefManager().isGroupFilterOn()) {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesByTypeSorted(connectionInfo.getUid(), true, category);
                            } else {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesSorted(connectionInfo.getUid(), true, category);
                            }
                        } else {
                            if (MyApplication.getInstance().getPrefManager().isGroupFilterOn()) {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesNonEmpty(connectionInfo.getUid(), true, category);
                            } else {
                                live_channels = ContentRepository.init(activity).getLiveCategoriesUnsorted(connectionInfo.getUid(), true, category);
                            }
                        }
                    }
                }
            }

            // For 24_7 the list to copy is chosen by the app mode string in the remote config,
            // which is a separate test from isXstreamEnabled above. If the chosen list is null,
            // channelList stays as onPreExecute left it.
            if (category.equals("24_7")) {
                UtilMethods.log("live123_", String.valueOf(live_247_channels));
                if (remoteConfig.getApp_mode() != null && remoteConfig.getApp_mode().equalsIgnoreCase("Xstream")) {
                    if (live_channels != null) {
                        UtilMethods.log("live123_", String.valueOf(live_channels.size()));
                        channelList = new ArrayList<>();
                        channelList.addAll(live_channels);
                    }
                } else {
                    if (live_247_channels != null) {
                        UtilMethods.log("live123_", String.valueOf(live_247_channels.size()));
                        channelList = new ArrayList<>();
                        channelList.addAll(live_247_channels);
                    }
                }
            } else {
                UtilMethods.log("live123_", String.valueOf(live_channels));
                if (live_channels != null) {
                    UtilMethods.log("live123_", String.valueOf(live_channels.size()));
                    channelList = new ArrayList<>();
                    channelList.addAll(live_channels);
                    if (category.equals("epg")) {
                        // the EPG list leaves out channels of the hidden category
                        channelList.removeIf(model -> model instanceof LiveChannelModel
                                && ContentRepository.HIDDEN_CATEGORY_ID.equals(((LiveChannelModel) model).getCategory_id()));
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(View.GONE);
            // With a null query result, channelList is null or empty at this point, and
            // showChannelList shows the no-data text.
            showChannelList(channelList);
        }
    }

    /**
     * Loads movie categories with a query chosen by the movie filter and name flags. Unlike
     * ChannelLoadTask it does not empty channelList first, so a null query result leaves the
     * previous rows in place and they are shown again.
     */
    @SuppressLint("StaticFieldLeak")
    public class MovieLoadTask extends BackgroundTask<Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            List<VodModel> vod_channels = null;
            // Two flag combinations, filter off with name on and filter on with name off, both run
            // getVodCategoriesFiltered.
            if (!MyApplication.getInstance().getPrefManager().isMovieFilterOn()) {
                if (MyApplication.getInstance().getPrefManager().isMovieNameOn()) {
                    vod_channels = ContentRepository.init(activity).getVodCategoriesFiltered(connectionInfo.getUid(), true);
                } else {
                    vod_channels = ContentRepository.init(activity).getVodCategoriesSorted(connectionInfo.getUid(), true);
                }
            } else {
                if (MyApplication.getInstance().getPrefManager().isMovieNameOn()) {
                    vod_channels = ContentRepository.init(activity).getVodCategoriesWithoutAll(connectionInfo.getUid());
                } else {
                    vod_channels = ContentRepository.init(activity).getVodCategoriesFiltered(connectionInfo.getUid(), true);
                }
            }
            if (vod_channels != null) {
                channelList = new ArrayList<>();
                channelList.addAll(vod_channels);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(View.GONE);
            showChannelList(channelList);
        }
    }

    /**
     * Loads series categories with a query chosen by the series filter and name flags. As in
     * MovieLoadTask, a null result leaves the previous channelList to be shown again.
     */
    @SuppressLint("StaticFieldLeak")
    public class SeriesLoadTask extends BackgroundTask<Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            List<SeriesModel> series_channels = null;
            // With the series filter off, both arms of the name test call
            // getSeriesCategoriesSorted, so the name flag changes nothing in that case.
            if (!MyApplication.getInstance().getPrefManager().isSeriesFilterOn()) {
                if (MyApplication.getInstance().getPrefManager().isSeriesNameOn()) {
                    series_channels = ContentRepository.init(activity).getSeriesCategoriesSorted(connectionInfo.getUid(), true);
                } else {
                    series_channels = ContentRepository.init(activity).getSeriesCategoriesSorted(connectionInfo.getUid(), true);
                }
            } else {
                if (MyApplication.getInstance().getPrefManager().isSeriesNameOn()) {
                    series_channels = ContentRepository.init(activity).getSeriesCategoriesFiltered(connectionInfo.getUid(), true);
                } else {
                    series_channels = ContentRepository.init(activity).getSeriesCategories(connectionInfo.getUid(), true);
                }
            }
            if (series_channels != null) {
                channelList = new ArrayList<>();
                channelList.addAll(series_channels);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(View.GONE);
            showChannelList(channelList);
        }
    }

    /**
     * Stores the chosen sort in the preference slot for the current mediaType, empties channelList
     * and queries again; the rows in memory are not reordered here.
     */
    private void applySortType(int sort_type) {
        saveSortPreference(sort_type);
        if (channelList != null && !channelList.isEmpty()) {
            channelList = new ArrayList<>();
        }
        loadCategoryData();
    }

    /**
     * The live, epg and catch_up modes share the live sort slot, so a sort chosen in one of them
     * also changes the other two; movie, series and 24_7 each have their own slot. Other modes
     * such as Unknown, multi_screen and seasons store nothing. Case is ignored. Example: sort 2
     * chosen in catch_up calls setLiveSortType(2).
     */
    private void saveSortPreference(int sort_type) {
        Log.d(TAG, "savesorttopref:sort_type: " + sort_type);
        Log.d(TAG, "savesorttopref:media_type: " + mediaType);

        if (mediaType != null) {
            if (mediaType.equalsIgnoreCase("movie")) {
                MyApplication.getInstance().getPrefManager().setMovieSortType(sort_type);
            } else if (mediaType.equalsIgnoreCase("series")) {
                MyApplication.getInstance().getPrefManager().setSeriesSortType(sort_type);
            } else if (mediaType.equalsIgnoreCase("live") || mediaType.equalsIgnoreCase("epg") || mediaType.equalsIgnoreCase("catch_up")) {
                MyApplication.getInstance().getPrefManager().setLiveSortType(sort_type);
            } else if (mediaType.equalsIgnoreCase("24_7")) {
                MyApplication.getInstance().getPrefManager().set247SortType(sort_type);
            }
        }
    }

    /**
     * Posts its work to the UI thread because the background tasks end here. A null or empty list
     * hides the recycler and shows the no-data text; any other list is sorted in place and handed
     * to displayChannels.
     */
    private void showChannelList(final List<BaseModel> channel_list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (channel_list != null && !channel_list.isEmpty()) {
                    noArrangementLayout.setVisibility(View.GONE);
                    noDataTextView.setVisibility(View.GONE);

                    // Only season rows end up ordered here; for other models the comparator
                    // throws, sortSeasonList catches the exception and display continues.
                    sortSeasonList(channel_list);
                    displayChannels(channel_list);

                } else {
                    noArrangementLayout.setVisibility(View.GONE);
                    noDataTextView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new adapter over the given list on each call, so every load or filter drops the old
     * adapter and its listeners. Row clicks go to handleItemClick. The play button, and a long
     * press on non-playlist connections, both open the row's popup menu.
     */
    private void displayChannels(List<BaseModel> channelList) {
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new CategoryAdapter(channelList, mediaType, categoryType, subMode, new CategoryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(CategoryAdapter.CategoryViewHolder holder, BaseModel selectedModel) {
                focusedView = holder.itemView;
                handleItemClick(selectedModel);
            }

            @Override
            public void onPlayButtonClick(CategoryAdapter.CategoryViewHolder holder) {
                focusedView = holder.itemView;
                // A row that is being removed or rebound reports NO_POSITION, and such presses are
                // ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onChannelItemLongClick(channelList, holder.getAdapterPosition(), holder);
                }
            }
        });

        // Playlist connections get no long-press menu; for them the popup is still reachable
        // through the play button.
        if (!connectionInfo.getType().equals("playlist")) {
            adapter.setOnLongPressItemClickListener1(new CategoryAdapter.OnLongPressItemClickListener() {
                @Override
                public void onLongPressItemClick(CategoryAdapter.CategoryViewHolder holder, BaseModel selectedModel) {
                    focusedView = holder.itemView;
                    onChannelItemLongClick(channelList, holder.getAdapterPosition(), holder);
                }
            });
        }

        // The adapter reports focus moves here: a selection updates both positions, and a plain
        // focus change updates only currentSelectedPosition, which onKeyDown reads.
        adapter.setOnCategoryItemViewListener(new CategoryAdapter.OnCategoryItemClickListener() {
            @Override
            public void onSelectedPosition(int position) {
                lastFocusedPosition = position;
                currentSelectedPosition = position;
            }

            @Override
            public void onFocusedViewPosition(int position) {
                currentSelectedPosition = position;
            }

            @Override
            public void onSelectedPositionWithType(int position, String type, String streamUrl, String name) {
            }
        });

        recyclerView.setAdapter(adapter);

        // The focus restore below runs only for the first list this fragment shows, after a 200 ms
        // delay on the main looper.
        if (!isDataLoaded) {
            isDataLoaded = true;
            noArrangementLayout.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                lastFocusedPosition = -1;
                int pos = -1;

                // During a search it looks up the row at pendingPosition in the list the adapter
                // holds and stores that row's index in the shown list; otherwise the row is found
                // by the remembered category name.
                if (isSearchActive && searchKeyword != null) {
                    List<BaseModel> originalList = adapter.getmValues();
                    if (originalList != null) {
                        for (int i = 0; i < channelList.size(); i++) {
                            if (channelList.get(i).equals(originalList.get(pendingPosition))) {
                                pos = i;
                                break;
                            }
                        }
                        pendingPosition = pos;
                    }
                } else {
                    // indexOfCategory gives -1 when no name is remembered, so pos stays -1 the
                    // first time the screen opens.
                    pos = indexOfCategory(channelList);
                }

                lastFocusedPosition = pos;
                currentSelectedPosition = pos;
                recyclerView.setFocusable(true);
                recyclerView.requestFocus();
                // The name is cleared once used, so a later reload does not jump back to the same
                // category.
                if (selectedGroupName != null && !selectedGroupName.isEmpty()) {
                    selectedGroupName = null;
                }
            }, 200);
        }
    }

    /**
     * Walks the rows and returns the index of the first row whose category name equals
     * selectedGroupName, case ignored. It returns -1 for an empty list, for no remembered name,
     * for no match, or on reaching a row of any other model, such as a season. Example: rows News
     * and Sports with the remembered name SPORTS give 1.
     */
    public final int indexOfCategory(List<BaseModel> channelList) {
        if (channelList == null || channelList.isEmpty()) return -1;
        if (selectedGroupName == null || selectedGroupName.isEmpty()) return -1;

        int index = 0;
        for (BaseModel category : channelList) {
            if (category instanceof LiveChannelModel) {
                if (selectedGroupName.toLowerCase(Locale.ROOT).equalsIgnoreCase(((LiveChannelModel) category).getCategory_name().toLowerCase(Locale.ROOT))) {
                    return index;
                }
            } else if (category instanceof VodModel) {
                if (selectedGroupName.toLowerCase(Locale.ROOT).equalsIgnoreCase((((VodModel) category).getCategory_name().toLowerCase(Locale.ROOT)))) {
                    return index;
                }
            } else if (category instanceof SeriesModel) {
                if (selectedGroupName.toLowerCase(Locale.ROOT).equalsIgnoreCase(((SeriesModel) category).getCategory_name().toLowerCase(Locale.ROOT))) {
                    return index;
                }
            } else if (category instanceof LiveChannelModel247) {
                if (selectedGroupName.toLowerCase(Locale.ROOT).equalsIgnoreCase(((LiveChannelModel247) category).getCategory_name().toLowerCase(Locale.ROOT))) {
                    return index;
                }
            } else {
                return -1;
            }
            index++;
        }
        return -1;
    }

    /**
     * Rows marked with parental control open only after the confirm dialog is accepted, and
     * cancelling does nothing. Season rows and other models count as unprotected and open at once.
     */
    public final void handleItemClick(final BaseModel selectedModel) {
        boolean isProtected = false;

        if (selectedModel instanceof LiveChannelModel) {
            isProtected = ((LiveChannelModel) selectedModel).isParental_control();
        } else if (selectedModel instanceof LiveChannelModel247) {
            isProtected = ((LiveChannelModel247) selectedModel).isParental_control();
        } else if (selectedModel instanceof VodModel) {
            isProtected = ((VodModel) selectedModel).isParental_control();
        } else if (selectedModel instanceof SeriesModel) {
            isProtected = ((SeriesModel) selectedModel).isParental_control();
        }

        if (isProtected) {
            DialogUtils.showConfirmDialog(activity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    openModel(selectedModel);
                }

                @Override
                public void onCancel(Dialog dialog) {
                }
            });
        } else {
            openModel(selectedModel);
        }
    }

    /**
     * Shows a spinner that the user cannot cancel; it stays until dismissEpgProgress runs, which
     * the EPG receiver paths and onDestroy call.
     */
    public final void showEpgProgress() {
        epgProgressDialog = new ProgressDialog(activity);
        epgProgressDialog.setMessage("Please wait Installing EPG ...");
        epgProgressDialog.setIndeterminate(false);
        epgProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        epgProgressDialog.setCancelable(false);
        epgProgressDialog.show();
    }


    /**
     * EventBus delivers favourite changes on the main thread. Only a fragment that already has an
     * adapter and a loaded list reacts: an open search is closed and cleared, and the list is
     * queried again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavouriteChangedEvent event) {
        Log.d(TAG, "updateFavorite: called currentSelectedPosition:" + currentSelectedPosition);
        if (adapter != null && channelList != null) {
            if (pageHeaderView.searchContainer.getVisibility() == View.VISIBLE) {
                pageHeaderView.searchContainer.setVisibility(View.GONE);
                pageHeaderView.titleView.setVisibility(View.VISIBLE);
                pageHeaderView.searchInput.setText("");
            }
            loadCategoryData();
        }
    }

    /**
     * Chooses the popup source tag from the row's model and the current mode, then opens the menu
     * for the row's category id. The first branch takes every row when mediaType is Unknown or
     * categoryType is epg or catch_up, and treats it as a LiveChannelModel. A row that matches no
     * branch opens no menu.
     */
    public final void onChannelItemLongClick(List<BaseModel> channelList, int position, CategoryAdapter.CategoryViewHolder holder) {
        BaseModel model = channelList.get(position);

        if ((model instanceof LiveChannelModel && mediaType.equals("live")) || mediaType.equals("Unknown") || categoryType.equals("epg") || categoryType.equals("catch_up")) {
            LiveChannelModel liveChannelModel = (LiveChannelModel) model;
            popupSource = "fromlivetv";
            showChannelMenu(holder.itemView, liveChannelModel.getCategory_id(), channelList, position, popupSource);
        } else if ((model instanceof LiveChannelModel247 && mediaType.equals("24_7"))) {
            LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) model;
            popupSource = "fromlivetv247";
            showChannelMenu(holder.itemView, liveChannelModel247.getCategory_id(), channelList, position, popupSource);
        } else if (model instanceof VodModel) {
            popupSource = "frommovie";
            VodModel vodModel = (VodModel) model;
            showChannelMenu(holder.itemView, vodModel.getCategory_id(), channelList, position, popupSource);
        } else if (model instanceof SeriesModel) {
            popupSource = "fromseries";
            SeriesModel seriesModel = (SeriesModel) model;
            showChannelMenu(holder.itemView, seriesModel.getCategory_id(), channelList, position, popupSource);
        } else if (model instanceof LiveChannelWithEpgModel) {
            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) model;
            popupSource = "fromepg";
            showChannelMenu(holder.itemView, liveChannelWithEpgModel.getLiveTVModel().getCategory_id(), channelList, position, popupSource);
        }
    }

    /**
     * Static accessor for popupSource, read by the background step of setArchiveState.
     */
    public static String getPopupSource() {
        return popupSource;
    }

    /**
     * Builds the option list, attaches a PopupMenuAdapter and shows the popup at the anchor row.
     * Playlist connections get move options that depend on categoryType plus an archive toggle,
     * while other connections get only the archive toggle. A Close option is appended whenever
     * anything was added, and no popup is shown when nothing was. Example: a playlist connection
     * in live mode with an unarchived LiveChannelModel gives move to movie, move to series, move
     * to all, add archive, close.
     */
    public final void showChannelMenu(View anchor, final String category_id, final List<BaseModel> channelList, final int position, String from) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        int popupWidth = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        // The popup has a fixed width and is focusable, so key presses go to its list while it is
        // open.
        popupWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final List<String> options = new ArrayList<>();

        if (connectionInfo.getType().equals("playlist")) {
            if (categoryType != null) {
                if (categoryType.equalsIgnoreCase("All")) {
                    options.add(activity.getString(R.string.popup_move_to_live));
                    options.add(activity.getString(R.string.popup_move_to_movie));
                    options.add(activity.getString(R.string.popup_move_to_series));
                } else if (categoryType.equalsIgnoreCase("live")) {
                    options.add(activity.getString(R.string.popup_move_to_movie));
                    options.add(activity.getString(R.string.popup_move_to_series));
                    options.add(activity.getString(R.string.popup_move_to_all));
                } else if (categoryType.equalsIgnoreCase("24_7")) {
                    options.add(activity.getString(R.string.popup_move_to_movie));
                    options.add(activity.getString(R.string.popup_move_to_series));
                    options.add(activity.getString(R.string.popup_move_to_all));
                } else if (categoryType.equalsIgnoreCase("movie")) {
                    options.add(activity.getString(R.string.popup_move_to_live));
                    options.add(activity.getString(R.string.popup_move_to_series));
                    options.add(activity.getString(R.string.popup_move_to_all));
                } else if (categoryType.equalsIgnoreCase("series")) {
                    options.add(activity.getString(R.string.popup_move_to_live));
                    options.add(activity.getString(R.string.popup_move_to_movie));
                    options.add(activity.getString(R.string.popup_move_to_all));
                }
                if (channelList != null) {
                    // The switch reads the static popupSource, which onChannelItemLongClick set to
                    // the same value passed here as from.
                    switch (popupSource) {
                        case "fromlivetv":
                        case "fromepg":
                        case "fromlivetv247":
                            // A row that is neither of these two live models adds no archive
                            // option here.
                            if (channelList.get(position) instanceof LiveChannelModel) {
                                LiveChannelModel liveChannelModel = (LiveChannelModel) channelList.get(position);
                                if (liveChannelModel.isArchive()) {
                                    options.add(activity.getString(R.string.str_removearchive));
                                } else {
                                    options.add(activity.getString(R.string.str_addarchive));
                                }
                            } else if (channelList.get(position) instanceof LiveChannelModel247) {
                                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) channelList.get(position);
                                if (liveChannelModel247.isArchive()) {
                                    options.add(activity.getString(R.string.str_removearchive));
                                } else {
                                    options.add(activity.getString(R.string.str_addarchive));
                                }
                            }
                            break;
                        // frommovie and fromseries cast without a check, which holds because
                        // onChannelItemLongClick sets these tags only for VodModel and SeriesModel
                        // rows.
                        case "frommovie":
                            VodModel vodModel = (VodModel) channelList.get(position);
                            if (vodModel.isArchive()) {
                                options.add(activity.getString(R.string.str_removearchive));
                            } else {
                                options.add(activity.getString(R.string.str_addarchive));
                            }
                            break;
                        case "fromseries": {
                            SeriesModel seriesModel = (SeriesModel) channelList.get(position);
                            if (seriesModel.isArchive()) {
                                options.add(activity.getString(R.string.str_removearchive));
                            } else {
                                options.add(activity.getString(R.string.str_addarchive));
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            if (channelList != null) {
                switch (popupSource) {
                    case "fromlivetv":
                    case "fromepg":
                    case "fromlivetv247":
                        if (channelList.get(position) instanceof LiveChannelModel) {
                            LiveChannelModel liveChannelModel = (LiveChannelModel) channelList.get(position);
                            if (liveChannelModel.isArchive()) {
                                options.add(activity.getString(R.string.str_removearchive));
                            } else {
                                options.add(activity.getString(R.string.str_addarchive));
                            }
                        } else if (channelList.get(position) instanceof LiveChannelModel247) {
                            LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) channelList.get(position);
                            if (liveChannelModel247.isArchive()) {
                                options.add(activity.getString(R.string.str_removearchive));
                            } else {
                                options.add(activity.getString(R.string.str_addarchive));
                            }
                        }
                        break;
                    case "frommovie":
                        VodModel vodModel = (VodModel) channelList.get(position);
                        if (vodModel.isArchive()) {
                            options.add(activity.getString(R.string.str_removearchive));
                        } else {
                            options.add(activity.getString(R.string.str_addarchive));
                        }
                        break;
                    case "fromseries": {
                        SeriesModel seriesModel = (SeriesModel) channelList.get(position);
                        if (seriesModel.isArchive()) {
                            options.add(activity.getString(R.string.str_removearchive));
                        } else {
                            options.add(activity.getString(R.string.str_addarchive));
                        }
                        break;
                    }
                }
            }
        }

        if (options.size() > 0) {
            options.add(activity.getString(R.string.popup_close));
            PopupMenuAdapter adapter = new PopupMenuAdapter(activity, options, new PopupMenuAdapter.OnOptionClickListener() {
                @Override
                public void onOptionClick(PopupMenuAdapter.IssueItemHolder holder, int optionPosition) {
                    // Options are matched by their label text, so every action depends on the
                    // string resources being distinct. The popup closes after any choice,
                    // including Close, which matches no branch.
                    String option = options.get(optionPosition);

                    if (option.equals(activity.getString(R.string.popup_move_to_all))) {
                        moveToAll(category_id, channelList, position);
                    } else if (option.equals(activity.getString(R.string.popup_move_to_live))) {
                        moveToLive(category_id, channelList, position);
                    } else if (option.equals(activity.getString(R.string.popup_move_to_movie))) {
                        moveToMovie(category_id, channelList, position);
                    } else if (option.equals(activity.getString(R.string.popup_move_to_series))) {
                        moveToSeries(category_id, channelList, position);
                    } else if (option.equals(activity.getString(R.string.recording_add_schedule_recording))) {

                    } else if (option.equals(activity.getString(R.string.str_addarchive))) {
                        setArchiveState(true, category_id, channelList, position);
                    } else if (option.equals(activity.getString(R.string.str_removearchive))) {
                        setArchiveState(false, category_id, channelList, position);
                    }
                    popupWindow.dismiss();
                }
            });

            recyclerView.setAdapter(adapter);

            // Category ids listed in ContentRepository.vodStaticCategories never get a popup, even
            // though the options were built. For the last row the popup is raised by the anchor's
            // measured height, so it opens over the row rather than below it.
            if (popupWindow != null && anchor != null && !Arrays.asList(ContentRepository.vodStaticCategories).contains(category_id)) {
                if (channelList != null && !channelList.isEmpty() && position == channelList.size() - 1) {
                    popupWindow.showAsDropDown(anchor, 0, -anchor.getMeasuredHeight());
                } else {
                    popupWindow.showAsDropDown(anchor, 0, 0);
                }
            }
        }
    }

    /**
     * Writes the str_unknown label as the category's type in the table that matches the current
     * categoryType. After the task, the row at position is removed from the given list and the
     * whole adapter redraws.
     */
    @SuppressLint("StaticFieldLeak")
    public final void moveToAll(final String categoryId, final List<BaseModel> channelList, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {

                if (categoryType != null) {
                    // The All branch is an empty statement, so nothing is written for rows already
                    // in that list.
                    if (categoryType.equalsIgnoreCase("All")) ;
                    else if (categoryType.equalsIgnoreCase("24_7")) {
                        ContentRepository.init(activity).setLive247StreamType(connectionInfo.getUid(), activity.getString(R.string.str_unknown), categoryId);
                    } else if (categoryType.equalsIgnoreCase("live")) {
                        ContentRepository.init(activity).setLiveStreamType(connectionInfo.getUid(), activity.getString(R.string.str_unknown), categoryId);
                    } else if (categoryType.equalsIgnoreCase("movie")) {
                        ContentRepository.init(activity).moveVodCategoryToLive(connectionInfo.getUid(), activity.getString(R.string.str_unknown), categoryId);
                    } else if (categoryType.equalsIgnoreCase("series")) {
                        ContentRepository.init(activity).moveSeriesCategoryToLive(connectionInfo.getUid(), activity.getString(R.string.str_unknown), categoryId);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                progressBar.setVisibility(View.GONE);
                // position is the index captured when the menu opened; the row is removed
                // whichever branch ran.
                channelList.remove(position);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }.execute();

    }

    /**
     * Moves the category into the live type: from All by setting its live stream type, and from
     * movie or series through their move queries with live. The live and 24_7 modes write nothing.
     * The row is then removed from the shown list as in moveToAll.
     */
    @SuppressLint("StaticFieldLeak")
    public final void moveToLive(final String categoryId, final List<BaseModel> channelList, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (categoryType != null) {
                    if (categoryType.equalsIgnoreCase("All")) {
                        ContentRepository.init(activity).setLiveStreamType(connectionInfo.getUid(), "live", categoryId);

                    } else if (categoryType.equalsIgnoreCase("live")) ;
                    else if (categoryType.equalsIgnoreCase("movie")) {
                        ContentRepository.init(activity).moveVodCategoryToLive(connectionInfo.getUid(), "live", categoryId);
                    } else if (categoryType.equalsIgnoreCase("series")) {
                        ContentRepository.init(activity).moveSeriesCategoryToLive(connectionInfo.getUid(), "live", categoryId);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                progressBar.setVisibility(View.GONE);
                channelList.remove(position);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }.execute();

    }

    /**
     * All and live both use moveLiveCategoryToVod, 24_7 and series use their own move queries, and
     * movie writes nothing; the row is then removed from the shown list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void moveToMovie(final String categoryId, final List<BaseModel> channelList, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public Void doInBackground(Void... voids) {
                if (categoryType != null) {
                    if (categoryType.equalsIgnoreCase("All")) {
                        ContentRepository.init(activity).moveLiveCategoryToVod(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("live")) {
                        ContentRepository.init(activity).moveLiveCategoryToVod(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("24_7")) {
                        ContentRepository.init(activity).moveLive247CategoryToVod(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("series")) {
                        ContentRepository.init(activity).moveSeriesCategoryToVod(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("movie")) ;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                progressBar.setVisibility(View.GONE);
                channelList.remove(position);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }.execute();

    }

    /**
     * All and live both use moveLiveCategoryToSeries, 24_7 and movie use their own move queries,
     * and series writes nothing; the row is then removed from the shown list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void moveToSeries(final String categoryId, final List<BaseModel> channelList, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (categoryType != null) {
                    if (categoryType.equalsIgnoreCase("All")) {
                        ContentRepository.init(activity).moveLiveCategoryToSeries(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("24_7")) {
                        ContentRepository.init(activity).moveLive247CategoryToSeries(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("live")) {
                        ContentRepository.init(activity).moveLiveCategoryToSeries(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("movie")) {
                        ContentRepository.init(activity).moveVodCategoryToSeries(connectionInfo.getUid(), categoryId);

                    } else if (categoryType.equalsIgnoreCase("series")) ;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                progressBar.setVisibility(View.GONE);
                channelList.remove(position);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }.execute();

    }

    /**
     * Writes the archive flag for the category into the table named by the static popupSource,
     * then updates the view. fromlivetv247 uses setLive247Favourite with the same flag, and
     * fromepg matches no case, so nothing is written for it. The toast below is shown as soon as
     * the task starts, not when the write has finished.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setArchiveState(final boolean isArchived, final String categoryId, List<BaseModel> channelList, int position) {
        new AsyncTask<String, String, String>() {

            @Override
            public String doInBackground(String... strings) {
                String fromwhere = getPopupSource();

                switch (fromwhere) {
                    case "fromlivetv":
                        ContentRepository.init(activity).setLiveArchive(connectionInfo.getUid(), categoryId, isArchived);
                        break;
                    case "fromseries":
                        ContentRepository.init(activity).setSeriesArchive(connectionInfo.getUid(), categoryId, isArchived);
                        break;
                    case "frommovie":
                        ContentRepository.init(activity).setVodArchive(connectionInfo.getUid(), categoryId, isArchived);
                        break;
                    case "fromlivetv247":
                        ContentRepository.init(activity).setLive247Favourite(connectionInfo.getUid(), categoryId, isArchived);
                        break;
                }
                return null;
            }

            @Override
            public void onPostExecute(String s) {
                super.onPostExecute(s);

                // During a search the flag is set on the row object itself and the filter runs
                // again from channelList, which holds the same objects, so the new state shows
                // without a query; filterByKeyword sets isSearchActive back to true. Outside a
                // search the list is queried again.
                if (isSearchActive && searchKeyword != null) {
                    isSearchActive = false;
                    BaseModel model = channelList.get(position);
                    // Uses the same branch order as onChannelItemLongClick to choose the cast for
                    // the row.
                    if ((model instanceof LiveChannelModel && mediaType.equals("live")) || mediaType.equals("Unknown") || categoryType.equals("epg") || categoryType.equals("catch_up")) {
                        ((LiveChannelModel) model).setArchive(isArchived);
                        adapter.notifyItemChanged(position);
                    } else if ((model instanceof LiveChannelModel247 && mediaType.equals("24_7"))) {
                        ((LiveChannelModel247) model).setArchive(isArchived);
                        adapter.notifyItemChanged(position);
                    } else if (model instanceof VodModel) {
                        ((VodModel) model).setArchive(isArchived);
                        adapter.notifyItemChanged(position);
                    } else if (model instanceof SeriesModel) {
                        ((SeriesModel) model).setArchive(isArchived);
                        adapter.notifyItemChanged(position);
                    }
                    filterByKeyword(searchKeyword);
                } else {
                    loadCategoryData();
                }
            }
        }.execute();
        if (isArchived) {
            Toast.makeText(activity, "Archived Successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Archive Removed Successfully", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a dialog the user cannot cancel, with the given message and a Lottie animation that
     * restarts from the beginning forever; dismissLoadingDialog, also called from onDestroy,
     * closes it.
     */
    public void showLoadingDialog(Context context, String message) {
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading);
        LottieAnimationView lav_loading = loadingDialog.findViewById(R.id.lav_loading);
        lav_loading.setRepeatCount(ValueAnimator.INFINITE);
        lav_loading.setRepeatMode(ValueAnimator.RESTART);
        lav_loading.playAnimation();
        TextView txt_loading = loadingDialog.findViewById(R.id.txt_loading);
        txt_loading.setText(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Sorts the list in place with SeasonComparator. Any exception from the comparator, such as a
     * row that is not a season or a season number that is not an integer, is caught and printed,
     * and callers carry on with the list.
     */
    private void sortSeasonList(List<BaseModel> channelList) {
        if (channelList != null && !channelList.isEmpty()) {
            try {
                Collections.sort(channelList, new SeasonComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the screen for a row and remembers its category name in selectedGroupName so focus can
     * return to it. Live and 24/7 rows open CatchupActivity in catch_up mode; otherwise they go to
     * categoryClickListener when one is set, or to LiveTVActivity or LiveTVActivity247. Movie and
     * series rows open MovieSeriesActivity with the row itself, and season rows open it with the
     * season number. Live and 24/7 rows with a null category name open nothing.
     */
    public final void openModel(BaseModel selectedModel) {
        if (selectedModel instanceof LiveChannelModel) {
            String endText = ((LiveChannelModel) selectedModel).getCategory_name();
            if (endText != null) {
                selectedGroupName = endText;
                if (mediaType.equals("catch_up")) {
                    Intent intent = new Intent(activity, CatchupActivity.class);
                    intent.putExtra(MEDIA_TYPE_KEY, mediaType);
                    intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                    intent.putExtra("currentlySelectedGroupName", endText);
                    MyApplication.getInstance().setLiveChannelWithEpgModel(null);
                    startActivity(intent);
                } else {
                    if (categoryClickListener != null) {
                        categoryClickListener.onGroupSelected(endText);
                    } else {
                        Intent intent = new Intent(activity, LiveTVActivity.class);
                        intent.putExtra(MEDIA_TYPE_KEY, mediaType);
                        intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                        intent.putExtra("currentlySelectedGroupName", endText);
                        startActivity(intent);
                    }
                }

            }
        } else if (selectedModel instanceof LiveChannelModel247) {
            String endText = ((LiveChannelModel247) selectedModel).getCategory_name();
            if (endText != null) {
                selectedGroupName = endText;
                if (mediaType.equals("catch_up")) {
                    Intent intent = new Intent(activity, CatchupActivity.class);
                    intent.putExtra(MEDIA_TYPE_KEY, mediaType);
                    intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                    intent.putExtra("currentlySelectedGroupName", endText);
                    MyApplication.getInstance().setLiveChannelWithEpgModel(null);
                    startActivity(intent);
                } else {
                    if (categoryClickListener != null) {
                        categoryClickListener.onGroupSelected(endText);
                    } else {
                        Intent intent = new Intent(activity, LiveTVActivity247.class);
                        intent.putExtra(MEDIA_TYPE_KEY, mediaType);
                        intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                        intent.putExtra("currentlySelectedGroupName", endText);
                        startActivity(intent);
                    }
                }
            }
        } else if (selectedModel instanceof VodModel || selectedModel instanceof SeriesModel) {
            String category = "";

            if (selectedModel instanceof VodModel) {
                category = ((VodModel) selectedModel).getCategory_name();
            } else {
                category = ((SeriesModel) selectedModel).getCategory_name();
            }
            selectedGroupName = category;
            Intent intent = new Intent(activity, MovieSeriesActivity.class);
            intent.putExtra(MEDIA_TYPE_KEY, mediaType);
            intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
            intent.putExtra("currentlySelectedGroupModel", selectedModel);
            startActivity(intent);

        } else if (selectedModel instanceof SeriesInfoModel.Seasons) {
            // A season row has no group to come back to, so no focus target is remembered.
            selectedGroupName = null;
            SeriesInfoModel.Seasons seasonsModel = (SeriesInfoModel.Seasons) selectedModel;
            Intent intent = new Intent(activity, MovieSeriesActivity.class);
            intent.putExtra(MEDIA_TYPE_KEY, mediaType);
            intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
            // The host must be a CategoryListActivity here. The series info travels through the
            // application object and not through the intent, and only the season number goes into
            // the extras.
            MyApplication.getInstance().setSeriesInfoModel((SeriesInfoModel) ((CategoryListActivity) activity).seriesInfoModel);
            intent.putExtra("season_number", seasonsModel.getSeason_number());
            startActivity(intent);
        }
    }

    /**
     * Removes duplicate rows, then drops every season that has no episode in baseModel's episode
     * list, and sorts what remains by season number. Duplicates are removed through a HashSet, so
     * this relies on BaseModel equality and loses the incoming order before the final sort.
     * baseModel must be a SeriesInfoModel whenever a season row is present. Example: seasons 1, 2
     * and 3 with episodes in seasons 1, 1 and 3 leave seasons 1 and 3.
     */
    private void filterEmptySeasons(List<BaseModel> channelList, BaseModel baseModel) {
        // Remove duplicates
        if (channelList != null && !channelList.isEmpty()) {
            Set<BaseModel> uniqueSet = new HashSet<>(channelList);
            channelList.clear();
            channelList.addAll(uniqueSet);
        }

        if (channelList != null && !channelList.isEmpty()) {
            if (baseModel != null) {
                List<BaseModel> filteredList = new ArrayList<>(channelList);
                for (int i = 0; i < channelList.size(); i++) {
                    if (channelList.get(i) instanceof SeriesInfoModel.Seasons) {

                        SeriesInfoModel.Seasons season = (SeriesInfoModel.Seasons) channelList.get(i);

                        SeriesInfoModel seriesInfo = (SeriesInfoModel) baseModel;
                        ArrayList<SeriesInfoModel.Episodes> episodesList = seriesInfo.getEpisodesList();

                        // With no episode list the season is kept, since there is nothing to
                        // count.
                        if (episodesList != null) {
                            Log.d("TAG", "setcorrectnumber: episodeList:" + episodesList.size());
                            int episodeCount = 0;

                            for (int e = 0; e < episodesList.size(); e++) {
                                if (episodesList.get(e).getSeason().equals(season.getSeason_number())) {
                                    Log.d("TAG", "setcorrectnumber: aaaaaaaaaaa:" + e);
                                    episodeCount++;
                                }
                            }
                            Log.d("TAG", "setcorrectnumber: dsdsdsd:" + episodeCount + " pos:" + i);
                            // filteredList is a separate copy, so removing from it does not shift
                            // the indexes of the loop over channelList.
                            if (episodeCount != 0) {

                            } else {
                                filteredList.remove(channelList.get(i));
                            }
                        }
                    }
                }
                channelList.clear();
                channelList.addAll(filteredList);
                sortSeasonList(channelList);
            }
        }
    }

    /**
     * Orders seasons by their number parsed as an integer, so 10 sorts after 2 rather than before
     * it as plain text would. Example: 2, 10 and 1 become 1, 2, 10. Both rows must be seasons with
     * numeric season numbers; anything else throws from compare.
     */
    public static class SeasonComparator implements Comparator<BaseModel> {
        @Override
        public int compare(BaseModel o1, BaseModel o2) {
            SeriesInfoModel.Seasons season1 = (SeriesInfoModel.Seasons) o1;
            SeriesInfoModel.Seasons season2 = (SeriesInfoModel.Seasons) o2;
            return Integer.parseInt(season1.getSeason_number()) - Integer.parseInt(season2.getSeason_number());
        }
    }

    /**
     * Does nothing when no loading dialog was ever created.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
