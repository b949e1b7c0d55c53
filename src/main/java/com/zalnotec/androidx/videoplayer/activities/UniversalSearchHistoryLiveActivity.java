/*
 * Hosts three screens chosen by the "media_type" extra: universal search, favourites and history,
 * all showing results for the connection passed in "connectionInfoModel". onCreate binds the views
 * and reads the extras, and configureForMediaType then either wires a delayed search listener or
 * starts a DataLoadTask at once. DataLoadTask queries ContentRepository, sorts the returned models
 * by type into the activity's list fields, and then calls populateTabs and setupTabs, which build
 * a new SearchPagerAdapter and tab strip from those lists. currentPage follows the selected page
 * so key presses reach that page's fragment.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.DeviceInfoKt;
import unnamed.SearchPagerAdapter;

public class UniversalSearchHistoryLiveActivity extends BaseActivity {

    public static final String TAG = "UniversalSearchHistoryLiveActivity";
    public UniversalSearchHistoryLiveActivity activity;
    public PageHeaderView headerView;
    public String mediaType;
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in populateTabs to the last non-empty category in the order live, 24_7, movie, series;
     * for example live and movie results leave it as "movie".
     */
    public String currentTabType = "";
    public String searchQuery = "";
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SearchPagerAdapter pagerAdapter;
    /**
     * Filled in the same order as tabTypes, so index i of both lists describes the same tab.
     */
    public ArrayList<String> tabTitles;
    public ArrayList<String> tabTypes = new ArrayList<>();
    /**
     * Holds both LiveChannelWithEpgModel and LiveChannelModel items, which is why it is typed as
     * BaseModel.
     */
    public ArrayList<BaseModel> liveChannelList = new ArrayList<>();
    public ArrayList<BaseModel> liveChannel247List = new ArrayList<>();
    /**
     * Stays null until a DataLoadTask gets non-null results, and is replaced by a new list on each
     * such load.
     */
    public ArrayList<VodModel> vodList;
    public ArrayList<SeriesModel> seriesList;
    public ArrayList<BaseModel> otherList = new ArrayList<>();
    /**
     * Kept in step with the ViewPager by onPageSelected and read by onKeyDown to pick the fragment
     * that gets key events.
     */
    public int currentPage = 0;

    public LinearLayout dataLayout;
    public ProgressBar progressBar;
    public TextView noDataText;

    /**
     * Both extras must be present; otherwise the header and tabs are left unconfigured and no data
     * is loaded. It must run after bindViews, because configureForMediaType uses headerView,
     * tabLayout and viewPager.
     */
    private void readIntentExtras() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");

        if (connectionInfo != null && mediaType != null) {
            configureForMediaType();
        }
    }

    private void bindViews() {
        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * On a result item (frame_vod or ll_live_channel_item), back only returns focus to the search
     * field instead of leaving. From the search field it leaves at once and skips clearing the
     * shared data object; in every other case that object is cleared first.
     */
    @Override
    public void onBackPressedCompat() {
        if (activity.getCurrentFocus() != null) {

            if (activity.getCurrentFocus().getId() == R.id.frame_vod
                    || activity.getCurrentFocus().getId() == R.id.ll_live_channel_item) {
                headerView.searchView.requestFocus();
                return;
            } else if (activity.getCurrentFocus().getId() == R.id.et_search) {
                super.onBackPressedCompat();
                return;

            }
        }
        MyApplication.getInstance().setDataobject(null);
        super.onBackPressedCompat();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        // activity must be set before readIntentExtras, since configureForMediaType and the back
        // and key handlers read strings and focus through it.
        activity = this;

        DeviceInfoKt.getAnalytics().logScreen("ACTIVITY ", "Search");
        UtilMethods.initActivity(this);
        bindViews();

        readIntentExtras();
    }

    /**
     * Gives the fragment on the current page first claim on the key; only if it returns false does
     * the default handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {

            if (pagerAdapter.getItem(currentPage) instanceof UniversalSearchHistoryLiveFragment) {


                if (((UniversalSearchHistoryLiveFragment) pagerAdapter.getItem(currentPage)).handleKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Rebuilds tab types and titles from the given lists, which are the activity's own fields in
     * the call from onPostExecute. Example: 3 live channels, no movies, 2 series in history mode
     * gives types [live, series, clear label] and three titles. For favourites and history the
     * clear tab is always added, so the no-data text is only reached in search mode with no
     * results.
     */
    public final void populateTabs(ViewPager viewPager, ArrayList<BaseModel> liveChannelList, ArrayList<VodModel> vodList, ArrayList<SeriesModel> seriesList, ArrayList<BaseModel> otherList, ArrayList<BaseModel> liveChannel247List) {

        if (tabTitles != null)
            tabTitles.clear();

        currentTabType = "";

        tabTitles = new ArrayList<>();
        if (tabTypes != null && !tabTypes.isEmpty())
            tabTypes.clear();
        if (tabTypes == null)
            tabTypes = new ArrayList<>();

        if (liveChannelList != null && liveChannelList.size() > 0) {
            currentTabType = "live";
            tabTypes.add("live");
        }

        if (liveChannel247List != null && liveChannel247List.size() > 0) {
            currentTabType = "24_7";
            tabTypes.add("24_7");
        }

        if (vodList != null && vodList.size() > 0) {
            currentTabType = "movie";
            tabTypes.add("movie");

        }

        if (seriesList != null && seriesList.size() > 0) {
            currentTabType = "series";
            tabTypes.add("series");
        }


        if (tabTypes.contains("live"))
            tabTitles.add(activity.getString(R.string.str_dashboard_live_tv));

        if (tabTypes.contains("24_7"))
            tabTitles.add(activity.getString(R.string.str_dashboard_247_channel));

        if (tabTypes.contains("movie"))
            tabTitles.add(activity.getString(R.string.str_dashboard_movie));

        if (tabTypes.contains("series"))
            tabTitles.add(activity.getString(R.string.str_dashboard_series));


        // Favourites and history get an extra tab for clearing the list
        if (!mediaType.equals("universal_search")) {
            tabTitles.add(getString(R.string.history_clear));
            // The localized clear label also serves as the tab type for this page.
            tabTypes.add(getString(R.string.history_clear));
        }

        // Stops the ViewPager from saving and restoring its own state, so a rebuilt adapter does
        // not start from a stale page state.
        viewPager.setSaveEnabled(false);
        if (tabTitles.size() > 0) {

            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);


            // A new adapter is built on every call, so its page count and types always come from
            // the lists just computed.
            if (pagerAdapter == null) {
                pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTypes, UniversalSearchHistoryLiveActivity.this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);

            } else {

                pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTypes, UniversalSearchHistoryLiveActivity.this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            }


        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Must follow populateTabs: setupWithViewPager creates one tab per adapter page, and since the
     * adapter was given tabTitles.size() pages, getTabAt(i) has a tab for each title to receive
     * its custom view.
     */
    private void setupTabs() {
        if (tabTitles == null || tabLayout == null) return;
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabTitles.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
            TextView textView = view.findViewById(R.id.tab_text);
            textView.setText(tabTitles.get(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }


    /**
     * Each instance loads once for one query. doInBackground writes the sorted category lists into
     * the activity's fields, and onPostExecute hands them to populateTabs and setupTabs.
     */
    public class DataLoadTask extends BackgroundTask<Void, Void> {

        public String searchQuery;
        public List<BaseModel> results;

        public DataLoadTask(String search_query) {
            this.searchQuery = search_query;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // results stays null for an empty search query, an unknown media type, or a null
            // repository result, and then both the tabs and the pager are hidden.
            if (results == null) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            } else {

                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                if (tabTitles != null) tabTitles.clear();
                populateTabs(viewPager, liveChannelList, vodList, seriesList, otherList, liveChannel247List);
                setupTabs();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {

            if (results != null && !results.isEmpty())
                results.clear();

            // Only the search mode uses searchQuery; favourites and history ignore it, which is
            // why configureForMediaType passes "" for them.
            switch (mediaType) {
                case "universal_search":

                    if (!TextUtils.isEmpty(searchQuery)) {
                        results = ContentRepository.init(activity).searchAll(connectionInfo.getUid(), searchQuery);
                    }
                    break;

                case "universal_favourite":
                    results = ContentRepository.init(activity).getAllFavourites(connectionInfo.getUid());
                    break;

                case "universal_history":
                    results = ContentRepository.init(activity).getBaseModels(connectionInfo.getUid());
                    break;
            }

            // The category lists are replaced only when results exist; with null results the lists
            // from the previous load stay in the fields.
            if (results != null) {

                liveChannelList = new ArrayList<>();
                vodList = new ArrayList<>();
                seriesList = new ArrayList<>();
                liveChannel247List = new ArrayList<>();

                // Example: results [LiveChannelWithEpgModel, VodModel, SeriesModel, VodModel] give
                // 1 live channel, 2 movies and 1 series. The checks run in this order, the first
                // match wins, and models matching none of the five types are dropped.
                for (int i = 0; i < results.size(); i++) {
                    BaseModel baseModel = results.get(i);

                    if (baseModel instanceof LiveChannelWithEpgModel) {
                        liveChannelList.add((LiveChannelWithEpgModel) baseModel);

                    } else if (baseModel instanceof LiveChannelModel) {
                        liveChannelList.add((LiveChannelModel) baseModel);


                    } else if (baseModel instanceof LiveChannel247WithEpgModel) {
                        liveChannel247List.add((LiveChannel247WithEpgModel) baseModel);

                    } else if (baseModel instanceof VodModel) {
                        vodList.add(((VodModel) baseModel));

                    } else if (baseModel instanceof SeriesModel) {
                        seriesList.add((SeriesModel) baseModel);
                    }
                }

            }
            return null;
        }
    }


    /**
     * Each call starts a separate DataLoadTask for the given text.
     */
    public void runSearch(String query) {
        final String query_str = query;
        DataLoadTask task = new DataLoadTask(query_str);
        task.execute();
    }

    public void configureForMediaType() {
        String headerTitle = "";
        // Resets the shared static index to -1 each time the screen is configured.
        AppConstants2.selectedIndex = -1;
        // In search mode the tabs stay hidden until the first search returns results.
        if (mediaType.equals("universal_search")) {
            Analytics.trackEvent("Universal Search");
            headerView.titleView.setVisibility(View.GONE);
            headerView.extraView.setVisibility(View.VISIBLE);
            headerView.searchView.requestFocus();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            headerTitle = activity.getString(R.string.str_search);
            headerView.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceInfoKt.getAnalytics().logEvent(UniversalSearchHistoryLiveActivity.this, "Back");

                    finish();
                }
            });


            // The search runs one second after the text changes
            headerView.searchView.setSearchListener(query -> new Handler().postDelayed(new Runnable() {
                public void run() {


                    searchQuery = query.toString();
                    // Clearing the text relaunches this screen in search mode with the same
                    // connection and finishes the current one, so an empty, tab-free search screen
                    // is shown.
                    if (query.toString().equals("")) {
                        // Empty query: restart the search screen
                        Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "universal_search");
                        startActivity(intent);
                        finish();
                    } else {
                        runSearch(query.toString());
                    }
                }
            }, 1000));

        } else {
            // The same analytics event is sent for both favourites and history.
            Analytics.trackEvent("Universal Favourite");
            if (mediaType.equals("universal_favourite"))
                headerTitle = activity.getString(R.string.str_favourites);
            else if (mediaType.equals("universal_history"))
                headerTitle = activity.getString(R.string.str_dashboard_recents);
            headerView.titleView.setVisibility(View.VISIBLE);
            headerView.extraView.setVisibility(View.GONE);
            headerView.sortView.setVisibility(View.GONE);
            headerView.filterView.setVisibility(View.GONE);
            headerView.optionsView.setVisibility(View.GONE);
            headerView.sideView.setVisibility(View.GONE);
            headerView.menuView.setVisibility(View.GONE);
            // Favourites and history have no query to wait for, so their load starts as soon as
            // the screen is configured.
            DataLoadTask task = new DataLoadTask("");
            task.execute();
        }

        // headerTitle stays "" when mediaType matches none of the three known modes.
        headerView.titleText.setText(headerTitle);

    }

}
