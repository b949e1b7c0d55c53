/*
 * Loads the archived programmes of one live channel and shows them in a tabbed pager, one tab per
 * day. fetchCatchupData posts a get_simple_data_table request through JsonRequestTask with
 * requestCallback, whose getRequestBody supplies the credentials, action and stream id. onResponse
 * parses the listings into catchupShowsByDate and sorts that map. onSuccess then resends the
 * request as a GET, shows the no-data text, or builds the pager and tabs from the map. onError may
 * resend once as a GET to currentUrl before showing the no-data text. The callbacks share the map,
 * currentUrl and the two retry flags, and the tab views depend on the pager adapter being set up
 * first with the same key order.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import com.google.common.collect.Maps;
import com.google.common.collect.Lists;
import okhttp3.RequestBody;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.Objects;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.FragmentTabAdapter;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;

/**
 * Fragment that displays catchup-show search results grouped by date tab.
 *
 * <p>On load it calls {@code get_simple_data_table} via
 * {@link JsonRequestTask}, parses the JSON, filters shows with
 * {@code has_archive == 1}, groups them by date string, sorts tabs
 * newest-first then shows newest-first within each day, and renders
 * them in a {@link ViewPager} + {@link TabLayout} via
 * {@link FragmentTabAdapter}.
 */
public class CatchupViewpagerFragment extends Fragment {

    /**
     * Argument keys that newInstance uses to store the two string parameters and that onCreate
     * uses to read them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /** Holds per-date groups of catchup shows once the API responds. */
    public HashMap<String, ArrayList<CatchupShowModel>> catchupShowsByDate;

    /**
     * View references filled by bindViews; they stay null until onCreateView runs, and the
     * callback reaches them through the static getters further down.
     */
    public PageHeaderView headerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    public LinearLayout searchMainLayout;
    public TextView noDataText;

    /** Parent activity cast. */
    public CatchupActivity activity;

    /**
     * Copies of the fragment arguments, set in onCreate only when an argument bundle exists.
     */
    public String param1Value;
    public String param2Value;

    /** Tracks the last URL used so the request can be retried. */
    public String currentUrl = "";

    /** Shared request callback used for both the initial load and retry. */
    public ApiCallback requestCallback = new ApiCallback() {
        // Acts on the state onResponse left behind, checking the pending-retry flag first, then a
        // null map from a failed parse, and otherwise using the parsed groups. The isAdded and
        // getView checks stop it from touching views once the fragment is detached or its view is
        // gone.
        @Override
        public void onSuccess() {
            if (!isAdded() || getView() == null) return;
            // authRetrySent is set before the request is resent, so a second auth failure seen in
            // onResponse cannot ask for another resend during this load. Only fetchCatchupData
            // clears it again.
            if (hasRetried) {
                hasRetried = false;
                authRetrySent = true;
                HashMap<String, String> loginParams = new LinkedHashMap<>();
                loginParams.put("username", FetchDataActivity.getAccountUsername(false, getHostActivity(CatchupViewpagerFragment.this).connectionInfoModel));
                loginParams.put("password", FetchDataActivity.resolvePassword(false, getHostActivity(CatchupViewpagerFragment.this).connectionInfoModel));
                loginParams.put("action", "get_simple_data_table");
                loginParams.put("stream_id", getHostActivity(CatchupViewpagerFragment.this).liveChannelWithEpgModel.getLiveTVModel().getStream_id());
                // Unlike the first load, the credentials, action and stream id go into a query
                // built on currentUrl, and the request type is JsonRequestTask.GET instead of POST.
                // LinkedHashMap keeps the parameters in insertion order.
                new JsonRequestTask(getHostActivity(CatchupViewpagerFragment.this), JsonRequestTask.GET, UtilMethods.buildUrl(currentUrl, loginParams), null, requestCallback).execute();
            } else if (catchupShowsByDate == null) {
                // The response could not be parsed, so the no-data message is shown.
                getProgressBar(CatchupViewpagerFragment.this).setVisibility(View.GONE);
                getNoDataText(CatchupViewpagerFragment.this).setVisibility(View.VISIBLE);
                getSearchMainLayout(CatchupViewpagerFragment.this).setVisibility(View.GONE);
            } else {
                getProgressBar(CatchupViewpagerFragment.this).setVisibility(View.GONE);
                getNoDataText(CatchupViewpagerFragment.this).setVisibility(View.GONE);
                getSearchMainLayout(CatchupViewpagerFragment.this).setVisibility(View.VISIBLE);
                // The adapter must be set before setupWithViewPager, which creates one tab per
                // adapter page, and inflateTabs then replaces those tabs' views, so these three
                // calls must keep this order.
                setupFragmentPager(CatchupViewpagerFragment.this, getViewPager(CatchupViewpagerFragment.this));
                getTabLayout(CatchupViewpagerFragment.this).setupWithViewPager(getViewPager(CatchupViewpagerFragment.this));
                inflateTabs(CatchupViewpagerFragment.this);
            }
        }

        // Error code 5 or 0 triggers one GET resend to currentUrl, with the parameters in the
        // query string, but only if no retry is pending and a URL was recorded. Any other code, or
        // a failure while hasRetried is still set, shows the no-data message instead. The progress
        // bar is hidden first in both cases.
        @Override
        public void onError(String errorResult, int errorcode) {
            if (!isAdded() || getView() == null) return;
            getProgressBar(CatchupViewpagerFragment.this).setVisibility(View.GONE);
            if ((errorcode == 5 || errorcode == 0) && !hasRetried && currentUrl != null && !currentUrl.equalsIgnoreCase("")) {
                hasRetried = true;
                HashMap<String, String> retryParams = new LinkedHashMap<>();
                retryParams.put("username", FetchDataActivity.getAccountUsername(false, getHostActivity(CatchupViewpagerFragment.this).connectionInfoModel));
                retryParams.put("password", FetchDataActivity.resolvePassword(false, getHostActivity(CatchupViewpagerFragment.this).connectionInfoModel));
                retryParams.put("action", "get_simple_data_table");
                retryParams.put("stream_id", getHostActivity(CatchupViewpagerFragment.this).liveChannelWithEpgModel.getLiveTVModel().getStream_id());
                new JsonRequestTask(getHostActivity(CatchupViewpagerFragment.this), JsonRequestTask.GET, UtilMethods.buildUrl(currentUrl, retryParams), null, requestCallback).execute();
                return;
            }
            getNoDataText(CatchupViewpagerFragment.this).setVisibility(View.VISIBLE);
            getSearchMainLayout(CatchupViewpagerFragment.this).setVisibility(View.GONE);
        }

        // Shows the progress bar and gives it focus while the request runs.
        @Override
        public void onStart() {
            getProgressBar(CatchupViewpagerFragment.this).setVisibility(View.VISIBLE);
            getProgressBar(CatchupViewpagerFragment.this).requestFocus();
        }

        @Override
        public HashMap<String, String> getHeaders() { return null; }

        // Body of the first POST, carrying the same four fields that the resends put in the query
        // string; the values are read fresh from the host activity on each call.
        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.ApiRequestBuilder().url(ApiRequests.BASE_URL)
                    .addParam("username", FetchDataActivity.getAccountUsername(false, getHostActivity(CatchupViewpagerFragment.this).connectionInfoModel))
                    .addParam("password", FetchDataActivity.resolvePassword(false, getHostActivity(CatchupViewpagerFragment.this).connectionInfoModel))
                    .addParam("action", "get_simple_data_table")
                    .addParam("stream_id", getHostActivity(CatchupViewpagerFragment.this).liveChannelWithEpgModel.getLiveTVModel().getStream_id())
                    .build();
        }

        // Ignores any streamed body; parsing happens only in onResponse.
        @Override
        public void onStream(@Nullable InputStream inputStream) {}

        // Rebuilds catchupShowsByDate from scratch on every response and clears the pending-retry
        // flag. Only listings whose has_archive is a JSON integer equal to 1 become shows, so a
        // string "1" is skipped. dateKeys mirrors the map's keys and decides whether a list for
        // that day already exists.
        @Override
        public void onResponse(final String response) {
            final ArrayList<String> dateKeys = new ArrayList<>();
            catchupShowsByDate = Maps.newHashMap();
            try {
                hasRetried = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("epg_listings")) {
                    JSONArray epgListings = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < epgListings.length(); i++) {
                        JSONObject detailsObj = epgListings.getJSONObject(i);
                        if (detailsObj.has("has_archive") && detailsObj.get("has_archive") instanceof Integer) {
                            int hasArchive = detailsObj.getInt("has_archive");
                            if (hasArchive == 1) {
                                CatchupShowModel epgShowsModel = new CatchupShowModel();
                                epgShowsModel.setStream_id(getHostActivity(CatchupViewpagerFragment.this).liveChannelWithEpgModel.getLiveTVModel().getStream_id());
                                if (detailsObj.has("id")) epgShowsModel.setId(detailsObj.getString("id"));
                                if (detailsObj.has("epg_id")) epgShowsModel.setEpg_id(detailsObj.getString("epg_id"));
                                if (detailsObj.has("title")) {
                                    // Title and description arrive Base64-encoded and are decoded
                                    // as UTF-8 text.
                                    byte[] titleBytes = Base64.decode(detailsObj.getString("title"), Base64.DEFAULT);
                                    String text = new String(titleBytes, StandardCharsets.UTF_8);
                                    epgShowsModel.setProgramTitle(text);
                                }
                                if (detailsObj.has("lang")) epgShowsModel.setLang(detailsObj.getString("lang"));
                                if (detailsObj.has("description")) {
                                    byte[] descriptionBytes = Base64.decode(detailsObj.getString("description"), Base64.DEFAULT);
                                    epgShowsModel.setDescription(new String(descriptionBytes, "UTF-8"));
                                }
                                if (detailsObj.has("channel_id")) epgShowsModel.setChannel_id(detailsObj.getString("channel_id"));
                                if (detailsObj.has("now_playing")) epgShowsModel.setNow_playing(detailsObj.getInt("now_playing"));
                                if (detailsObj.has("has_archive")) epgShowsModel.setHas_archive(detailsObj.getInt("has_archive"));
                                if (detailsObj.has("end")) epgShowsModel.setEnd(detailsObj.getString("end"));
                                if (detailsObj.has("start")) epgShowsModel.setStart(detailsObj.getString("start"));
                                if (detailsObj.has("stop_timestamp")) {
                                    String stop = detailsObj.getString("stop_timestamp");
                                    // Fractional seconds are cut at the dot, so "1700000123.75"
                                    // becomes "1700000123" and Long.parseLong can read the value
                                    // later.
                                    if (stop.contains(".")) stop = stop.split("\\.")[0];
                                    epgShowsModel.setStop_timestamp(stop);
                                }
                                if (detailsObj.has("start_timestamp")) {
                                    String startTs = detailsObj.getString("start_timestamp");
                                    if (startTs.contains(".")) startTs = startTs.split("\\.")[0];
                                    epgShowsModel.setStart_timestamp(startTs);
                                    // Seconds are multiplied by 1000 because formatTimestamp takes
                                    // milliseconds, so 1700000123 becomes 1700000123000. The
                                    // returned string becomes both the map key and the tab title.
                                    // A show without start_timestamp, or whose formatted date is
                                    // null, is built but never added to any group.
                                    String date = UtilMethods.formatTimestamp(Long.parseLong(startTs) * 1000L);
                                    UtilMethods.logValue("catch121_date_string", String.valueOf(date));
                                    if (date != null) {
                                        // Every group is created here already holding one show, so
                                        // no list in the map is ever empty, which
                                        // compareShowGroups relies on when it reads index 0.
                                        if (dateKeys.contains(date)) {
                                            ArrayList<CatchupShowModel> list = catchupShowsByDate.get(date);
                                            if (list != null) {
                                                list.add(epgShowsModel);
                                            }
                                        } else {
                                            dateKeys.add(date);
                                            ArrayList<CatchupShowModel> dayShows = new ArrayList<>();
                                            dayShows.add(epgShowsModel);
                                            catchupShowsByDate.put(date, dayShows);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
                // A parse failure drops the shows collected so far. An auth error also sets the
                // flag, once per load, so onSuccess resends the request.
                catchupShowsByDate = null;
                if (FetchDataActivity.isAuthError(e) && !authRetrySent) {
                    hasRetried = true;
                }
            }

            // Runs even after a parse failure, when there is nothing to sort.
            sortGroups(CatchupViewpagerFragment.this);
        }
    };

    // ── Lifecycle ──

    public CatchupViewpagerFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle so they survive fragment recreation and can be
     * read back in onCreate.
     */
    public static CatchupViewpagerFragment newInstance(String param1, String param2) {
        CatchupViewpagerFragment fragment = new CatchupViewpagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CatchupActivity, or this cast throws ClassCastException; that
        // activity's fields drive both the header and the request.
        activity = (CatchupActivity) getActivity();

        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // bindViews must run before initIfReady, because bindHeader and the request callbacks use
        // the bound views.
        View view = inflater.inflate(R.layout.fragment_catchup_viewpager, container, false);
        bindViews(view);
        initIfReady();
        return view;
    }

    private void bindViews(View view) {
        headerView = view.findViewById(R.id.header_view);
        tabLayout = view.findViewById(R.id.search_tabLayout);
        viewPager = view.findViewById(R.id.search_viewPager);
        progressBar = view.findViewById(R.id.progressBar);
        searchMainLayout = view.findViewById(R.id.ll_search_main);
        noDataText = view.findViewById(R.id.text_no_data);

        // The content and the progress bar both start hidden until the request callbacks change
        // them.
        searchMainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void initIfReady() {
        // Nothing is shown or requested unless the host activity already holds the connection, the
        // group name and the channel. Otherwise the view stays with both content and progress
        // hidden.
        if (activity.connectionInfoModel == null
                || activity.currentGroupName == null
                || activity.liveChannelWithEpgModel == null) return;

        bindHeader();
        fetchCatchupData();
    }

    private void bindHeader() {
        // The header shows the channel name and group name, and hides the category text and the
        // top channel layout.
        headerView.pageTitleText.setText(activity.liveChannelWithEpgModel.getLiveTVModel().getName());
        headerView.groupNameText.setText(activity.currentGroupName);
        headerView.categoryNameText.setVisibility(View.GONE);
        headerView.channelTopLayout.setVisibility(View.GONE);
    }

    /**
     * Sorts catchup show groups by start time.
     *
     * <p>Shows within each group are ordered newest-first, and the groups are
     * ordered by their first show, newest-first.
     */
    public final void sortGroupsByTime() {
        // A null map from a failed parse, or an empty one with no archived shows, is left as it
        // is.
        if (catchupShowsByDate == null || catchupShowsByDate.isEmpty()) {
            return;
        }

        List<ArrayList<CatchupShowModel>> dayShowsList =
                new ArrayList<>(catchupShowsByDate.values());

        // For example, groups X [100, 300] and Y [200] become X [300, 100] and Y [200]; the group
        // sort then compares 300 with 200 and puts X first.
        for (ArrayList<CatchupShowModel> dayShows : dayShowsList) {
            Collections.sort(dayShows, (a, b) ->
                    compareByStartTimestamp(a, b));
        }

        Collections.sort(dayShowsList, (a, b) ->
                compareShowGroups(a, b));

        // The map is rebuilt as a LinkedHashMap so its iteration order is the sorted order, which
        // setupViewPager and inflateTabViews read through keySet.
        HashMap<String, ArrayList<CatchupShowModel>> sortedMap = new LinkedHashMap<>();

        for (ArrayList<CatchupShowModel> dayShows : dayShowsList) {
            for (Map.Entry<String, ArrayList<CatchupShowModel>> entry : catchupShowsByDate.entrySet()) {
                // Identity comparison pairs each sorted list with the key holding that exact list
                // object, rather than with any list of equal contents.
                if (entry.getValue() == dayShows) {
                    sortedMap.put(entry.getKey(), dayShows);
                    break;
                }
            }
        }

        catchupShowsByDate = sortedMap;
    }

    /**
     * Static accessors that let the anonymous callback reach this fragment's methods and fields.
     */
    public static void setupFragmentPager(CatchupViewpagerFragment f, ViewPager vp) {
        f.setupViewPager(vp);
    }

    public static ViewPager getViewPager(CatchupViewpagerFragment f) {
        return f.viewPager;
    }

    /**
     * Putting b before a reverses the natural order, so a start of 500 sorts ahead of 300.
     */
    public static int compareByStartTimestamp(CatchupShowModel a, CatchupShowModel b) {
        // Newer start timestamp should come first.
        return Long.compare(parseStartTimestamp(b), parseStartTimestamp(a));
    }

    /**
     * A missing or unparseable timestamp becomes 0, so such shows sort after all others.
     */
    public static long parseStartTimestamp(CatchupShowModel model) {
        try {
            return Long.parseLong(model.getStart_timestamp());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * After the per-group sort, each group's first show is its newest, so index 0 gives the
     * group's latest start; every group must therefore be non-empty.
     */
    public static int compareShowGroups(ArrayList<CatchupShowModel> a,
                                        ArrayList<CatchupShowModel> b) {
        long latestA = parseStartTimestamp(a.get(0));
        long latestB = parseStartTimestamp(b.get(0));

        // Newest group first.
        return Long.compare(latestB, latestA);
    }

    public static CatchupActivity getHostActivity(CatchupViewpagerFragment f) {
        return f.activity;
    }

    public static void sortGroups(CatchupViewpagerFragment f) {
        f.sortGroupsByTime();
    }

    public static HashMap getCatchupShowsByDate(CatchupViewpagerFragment f) {
        return f.catchupShowsByDate;
    }

    public static void setCatchupShows(CatchupViewpagerFragment f, HashMap value) {
        f.catchupShowsByDate = value;
    }

    public static TextView getNoDataText(CatchupViewpagerFragment f) {
        return f.noDataText;
    }

    public static TabLayout getTabLayout(CatchupViewpagerFragment f) {
        return f.tabLayout;
    }

    public static LinearLayout getSearchMainLayout(CatchupViewpagerFragment f) {
        return f.searchMainLayout;
    }

    public static ProgressBar getProgressBar(CatchupViewpagerFragment f) {
        return f.progressBar;
    }

    /** Set while a retry of the catchup request is pending. */
    public static boolean hasRetried;

    /** Set once the request has been resent from onSuccess during the current load. */
    private boolean authRetrySent;

    public static void inflateTabs(CatchupViewpagerFragment f) {
        f.inflateTabViews();
    }

    /**
     * Titles come from keySet in the same order setupViewPager used, so tab i gets the title of
     * page i. requireNonNull throws if the tab layout holds fewer tabs than the map has keys.
     */
    private void inflateTabViews() {
        if (catchupShowsByDate == null) {
            return;
        }
        View view;
        List<String> tabTitles = Lists.newArrayList(catchupShowsByDate.keySet());
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each tab gets its own freshly inflated layout with no parent, which setCustomView
            // then attaches.
            view = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
            ((TextView) view.findViewById(R.id.tab_text)).setText(tabTitles.get(i));
            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(view);
        }
    }

    public final void fetchCatchupData() {
        // The default endpoint is the domain with /player_api.php appended; in code mode
        // buildLiveApiUrl supplies the URL instead.
        String baseUrl = activity.connectionInfoModel.getDomain_url() + "/player_api.php";
        UtilMethods.logValue("catch121_url", String.valueOf(activity.connectionInfoModel));

        if (FetchDataActivity.isCodeMode(activity.connectionInfoModel)) {
            baseUrl = FetchDataActivity.buildLiveApiUrl(false, activity.connectionInfoModel);
        }
        UtilMethods.logValue("catch121_url", String.valueOf(baseUrl));

        UtilMethods.logValue("catch121_getStream_id", String.valueOf(activity.liveChannelWithEpgModel.getLiveTVModel().getStream_id()));

        // currentUrl is the base that onError and onSuccess add query parameters to when they
        // resend. authRetrySent is cleared so this load may resend once from onSuccess.
        currentUrl = baseUrl;
        authRetrySent = false;
        new JsonRequestTask(activity, JsonRequestTask.POST, baseUrl, null, requestCallback).execute();
    }

    public final void setupViewPager(ViewPager viewPager) {
        if (catchupShowsByDate == null) {
            return;
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle. Each
        // page receives the list for its date, in the map's sorted order.
        final FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        List<String> tabTitles = Lists.newArrayList(catchupShowsByDate.keySet());
        for (int i = 0; i < tabTitles.size(); i++) {
            CatchupShowsFragment fragment = CatchupShowsFragment.newInstance("", catchupShowsByDate.get(tabTitles.get(i)));
            adapter.addFragment(fragment, tabTitles.get(i));
        }
        viewPager.setAdapter(adapter);
    }
}
