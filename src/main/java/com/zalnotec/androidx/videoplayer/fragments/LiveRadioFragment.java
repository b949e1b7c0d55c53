/*
 * Shows the radio channel list for the group currently selected in the hosting LiveTVActivity,
 * with programme details for the focused channel, D-pad group switching, search, sorting, a popup
 * menu and playback through the internal or an external player. Channels come from the activity's
 * channelGroups cache or from ContentRepository on a background task and are drawn by
 * populateChannelGrid; clicks and auto-play write the shared selectedGroupName and
 * currentChannelModel back on the activity. The menu's refresh path runs in a fixed order:
 * fetchCategories posts get_live_categories, categoryCallback turns the reply into an
 * id-to-"name_index" map, and ChannelFetchTask downloads get_live_streams, parses them against
 * that map and saves them. On a manual refresh it then leaves for the category list. The fragment
 * must be hosted by LiveTVActivity, because onCreate casts its activity to that type.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.ChannelLoader;
import okhttp3.CipherSuite;
import unnamed.ClassicChannelAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.CommonMethods;
import okhttp3.ConnectionSpec;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.JsonRequestTask;
import okhttp3.MultipartBody;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import okhttp3.OkHttpClient;
import unnamed.ParentalControl;
import unnamed.ReportHelper;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.SpeedUpdateListener;
import okhttp3.TlsVersion;

/**
 * Implements View.OnClickListener itself so that bindViews can register this fragment on every
 * header button; onClick then dispatches on the clicked view's id.
 */
public class LiveRadioFragment extends Fragment implements View.OnClickListener {


    public static final String TAG = "LiveClassicFragment";
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into argParam1 and argParam2.
     */
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM1 = "param1";
    /**
     * Popup built by showPopupMenu; a new popup replaces the old one after dismissing it, and each
     * menu item closes it through getPopupWindow before acting.
     */
    public PopupWindow popupWindow;
    /**
     * Replaced by a new adapter on each call of populateChannelGrid with a non-empty list;
     * sortChannels does nothing while this is still null.
     */
    public ClassicChannelAdapter channelAdapter;

    /**
     * Built in onCreate with the time zone from preferences, then used by showEpgInfo to format
     * programme start and end times.
     */
    public SimpleDateFormat timeFormat;
    public LiveTVActivity liveTVActivity;
    public String argParam1;
    public String argParam2;
    public WDate dateView;
    public WDigitalClock clockView;
    public ImageView leftCategoryArrow;
    public ImageView rightCategoryArrow;
    public TextView categoryNameText;
    public LinearLayout liveLayout;
    public View playerView;
    public FrameLayout castFrame;
    public TextView textDownloadSpeed;
    public RelativeLayout channelLayout;

    public TextView channelNameText;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgTime;
    public TextView currentEpgName;
    public TextView currentEpgDescription;
    public ProgressBar epgProgressBar;
    public TextView nextEpgName;
    public TextView nextEpgTime;
    public TextView secondNextEpgName;
    public TextView secondNextEpgTime;
    public TextView noEpgText;
    public ConnectionInfoModel connectionInfo;
    /**
     * Last non-null group name passed to selectCategory; selectDefaultCategory prefers it over
     * searching the activity's group list.
     */
    public String selectedCategory;
    public RelativeLayout channelTopLayout;
    public LiveVerticalGridView channelGrid;
    public ProgressBar channelProgressBar;
    public TextView noChannelText;
    public ImageView castOnButton;
    public ImageView castOffButton;
    public ImageView searchButton;
    public ImageView menuButton;
    public RelativeLayout searchHeader;
    public ImageView searchBackButton;
    public SearchEditTextView searchEditText;
    public ImageView searchCancelButton;
    public RemoteConfigModel remoteConfig;
    /**
     * Category id to "name_index" map built by categoryCallback.onResponse and handed to
     * ChannelFetchTask, which splits each value back into a name and a server position.
     */
    public HashMap<String, String> categoryMap;
    /**
     * Full channel list of the loaded group, holding either plain LiveChannelModel or
     * LiveChannelWithEpgModel entries; search filtering copies from it, search close restores it,
     * and sortChannels reorders it in place.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Created anew by initChannelView; the speed listener is attached in onResume, detached in
     * onPause, and the loader is released in onDestroy.
     */
    public ChannelLoader speedMonitor;
    public ProgressDialog refreshDialog;
    /**
     * Set by fetchCategories; when true, a successful ChannelFetchTask shows a completion toast
     * and opens the live category list.
     */
    public boolean refreshRequested;
    /**
     * Grid position last reported by the selection listener; handleKeyEvent moves focus to search
     * only when this is 0, so the top row is the exit point.
     */
    public int selectedPosition;
    /**
     * Counts groups skipped during one run of recursive selectPreviousCategory or
     * selectNextCategory calls; reaching the group count stops the recursion, and it returns to 0
     * whenever a group is chosen or all were skipped.
     */
    private int skippedGroups;


    /**
     * Stores both parameters in the arguments bundle so they survive fragment re-creation;
     * onCreate reads them back.
     */
    public static LiveRadioFragment newInstance(String param1, String param2) {
        LiveRadioFragment fragment = new LiveRadioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This and the static helpers below take the fragment explicitly and only delegate to a
     * private method or return a field, so anonymous classes and callbacks can reach private
     * members.
     */
    public static void displayChannelList(LiveRadioFragment fragment, List list) {
        fragment.populateChannelGrid(list);
    }

    public static void handleChannelClick(LiveRadioFragment fragment, List list, LiveChannelModel model, int position, String packageName) {
        fragment.checkParentalAndPlay(list, model, position, packageName);
    }

    public static void reloadChannelView(LiveRadioFragment fragment) {
        fragment.initChannelView();
    }

    /**
     * Used by the parental dialog's confirm callback to load the unlocked group.
     */
    public static void selectCategoryAfterUnlock(LiveRadioFragment fragment, String categoryName) {
        fragment.selectCategory(categoryName);
    }

    public static ProgressBar getChannelProgressBar(LiveRadioFragment fragment) {
        return fragment.channelProgressBar;
    }

    public static TextView getNoChannelText(LiveRadioFragment fragment) {
        return fragment.noChannelText;
    }

    public static void handleChannelClickExt(LiveRadioFragment fragment, List list, LiveChannelModel model, int position, String packageName,
            boolean isext) {
        fragment.onChannelClickExt(list, model, position, packageName, isext);
    }

    /**
     * Read by ChannelFetchTask.onPostExecute to decide whether a successful download ends in
     * leaving the screen.
     */
    public static boolean isRefreshRequested(LiveRadioFragment fragment) {
        return fragment.refreshRequested;
    }

    public static PopupWindow getPopupWindow(LiveRadioFragment fragment) {
        return fragment.popupWindow;
    }

    public static void setUncategorisedFor(LiveRadioFragment fragment, BaseModel model) {
        fragment.setUncategorised(model);
    }

    public static TextView getTextDownloadSpeed(LiveRadioFragment fragment) {
        return fragment.textDownloadSpeed;
    }

    public static void showEpgForModel(LiveRadioFragment fragment, BaseModel model) {
        fragment.showEpgInfo(model);
    }

    public static void selectDefaultCategoryFor(LiveRadioFragment fragment) {
        fragment.selectDefaultCategory();
    }

    public static void loadEpgFor(LiveRadioFragment fragment) {
        fragment.loadEpg();
    }

    public static void fetchCategoriesFor(LiveRadioFragment fragment, boolean isManual) {
        fragment.fetchCategories(isManual);
    }

    public static void openMediaCategoryFor(LiveRadioFragment fragment, String mediaType) {
        fragment.openMediaCategory(mediaType);
    }

    public static void filterChannelsFor(LiveRadioFragment fragment, String keyWord) {
        fragment.filterChannels(keyWord);
    }

    public static ArrayList getFavouriteNamesFor(LiveRadioFragment fragment) {
        return fragment.getFavouriteNames();
    }

    public static LiveTVActivity getLiveTVActivity(LiveRadioFragment fragment) {
        return fragment.liveTVActivity;
    }

    public static void applySort(LiveRadioFragment fragment, int sortType) {
        fragment.sortChannels(sortType);
    }

    /**
     * A null name is ignored entirely: neither stored nor loaded. The header always shows the
     * radio channels label whatever the group is called, and both arrows are hidden, so group
     * switching here comes from D-pad keys rather than the arrow buttons.
     */
    private void selectCategory(String currentplayinggroupname) {

        if (currentplayinggroupname != null) {
            selectedCategory = currentplayinggroupname;
        }

        UtilMethods.log("key123_currentlyPlayingModel", String.valueOf(currentplayinggroupname));

        if (currentplayinggroupname != null) {

            categoryNameText.setText(liveTVActivity.getResources().getString(R.string.radiochannels));
            rightCategoryArrow.setVisibility(View.GONE);
            leftCategoryArrow.setVisibility(View.GONE);
            loadCategoryChannels(currentplayinggroupname);
        }
    }

    /**
     * Steps backwards through liveTVActivity.channelList, wrapping from index 0 to the last group;
     * with 5 groups and the current one at index 0, index 4 is tried. selectedGroupName is written
     * before the checks, so a recursive call computes its index from the group just skipped and
     * keeps walking backwards.
     */
    private void selectPreviousCategory() {
        channelGrid.stopScroll();

        if (liveTVActivity.channelList != null) {
            int indexOfCurrentGroup = liveTVActivity.indexOfSelectedGroup();
            // The activity's selected group is not in its list, so there is no position to step
            // from.
            if (indexOfCurrentGroup == -1) {
                return;
            }
            LiveChannelModel channelModel = (indexOfCurrentGroup != 0) ? liveTVActivity.channelList.get(indexOfCurrentGroup - 1)
                    : liveTVActivity.channelList.get(liveTVActivity.channelList.size() - 1);
            liveTVActivity.selectedGroupName = channelModel.getCategory_name();


            // Archive groups are passed over. With 3 groups that all qualify for skipping,
            // skippedGroups goes 1 and 2 with recursion, then reaches 3, which is not below 3, so
            // the walk stops and the counter resets without loading anything.
            if (channelModel.isArchive()) {
                if (++skippedGroups < liveTVActivity.channelList.size()) {
                    selectPreviousCategory();
                } else {
                    skippedGroups = 0;
                }
            } else {
                // In 24/7 mode only groups whose name contains "24" are accepted; any other group
                // is skipped under the same counter bound as archive groups.
                if (!channelModel.getCategory_name().contains("24") && AppConstants.is247Mode) {
                    if (++skippedGroups < liveTVActivity.channelList.size()) {
                        selectPreviousCategory();
                    } else {
                        skippedGroups = 0;
                    }
                } else {
                    skippedGroups = 0;
                    // Locked groups go through the parental dialog instead of being loaded
                    // directly.
                    if (channelModel.isParental_control()) {
                        checkParentalAndNavigate("left", channelModel);
                    } else {
                        selectCategory(channelModel.getCategory_name());
                    }
                }
            }
        }
    }

    /**
     * Mirror of selectPreviousCategory, walking forwards and wrapping from the last group to index
     * 0; the same skipping rules and skippedGroups bound apply.
     */
    private void selectNextCategory() {
        channelGrid.stopScroll();
        UtilMethods.log("right123_", "onRightClick");
        UtilMethods.log("right123_", String.valueOf(liveTVActivity.channelList));



        if (liveTVActivity.channelList != null) {
            int indexOfCurrentGroup = liveTVActivity.indexOfSelectedGroup();
            if (indexOfCurrentGroup == -1) {
                return;
            }
            LiveChannelModel channelModel = (indexOfCurrentGroup != liveTVActivity.channelList.size() - 1) ? liveTVActivity.channelList
                    .get(indexOfCurrentGroup + 1) : liveTVActivity.channelList.get(0);
            liveTVActivity.selectedGroupName = channelModel.getCategory_name();


            if (channelModel.isArchive()) {
                if (++skippedGroups < liveTVActivity.channelList.size()) {
                    selectNextCategory();
                } else {
                    skippedGroups = 0;
                }
            } else {
                if (!channelModel.getCategory_name().contains("24") && (AppConstants.is247Mode)) {
                    if (++skippedGroups < liveTVActivity.channelList.size()) {
                        selectNextCategory();
                    } else {
                        skippedGroups = 0;
                    }
                } else {
                    skippedGroups = 0;
                    if (channelModel.isParental_control()) {
                        checkParentalAndNavigate("right", channelModel);
                    } else {
                        selectCategory(channelModel.getCategory_name());
                    }
                }

            }


        }
    }

    /**
     * Reloads the activity's selected group and starts a new ChannelLoader over all channels,
     * which feeds download and upload speeds to speedListener. It runs from onCreateView and after
     * the archive toggle in the popup menu.
     */
    private void initChannelView() {

        selectCategory(liveTVActivity.selectedGroupName);
        speedMonitor = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        speedMonitor.load();


    }

    /**
     * onPreExecute shows the spinner and hides the empty text on the UI thread, doInBackground
     * fills channelList, and onPostExecute draws it. With connectionInfo null, channelList keeps
     * its previous contents.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCategoryChannels(final String categoryName) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                getChannelProgressBar(LiveRadioFragment.this).setVisibility(View.VISIBLE);
                getNoChannelText(LiveRadioFragment.this).setVisibility(View.GONE);
            }


            @Override
            public Void doInBackground(Void... voids) {
                if (connectionInfo != null) {
                    // A group already held in the activity's channelGroups cache is used as is, so
                    // the archive preference below only affects groups not yet cached.
                    if (getLiveTVActivity(LiveRadioFragment.this).channelGroups != null && getLiveTVActivity(LiveRadioFragment.this).channelGroups.containsKey(categoryName)) {
                        channelList = getLiveTVActivity(LiveRadioFragment.this).channelGroups.get(categoryName);
                    } else {
                        // The archive preference picks which repository query fills the list;
                        // either way a fresh ArrayList receives the results.
                        if (!MyApplication.getInstance().getPrefManager().isArchiveEnabled()) {

                            channelList = new ArrayList<>();
                            channelList.addAll(ContentRepository.init(getLiveTVActivity(LiveRadioFragment.this)).getLiveChannelsByGroupAlt(connectionInfo.getUid(), categoryName));
                        } else {
                            channelList = new ArrayList<>();
                            channelList.addAll(ContentRepository.init(getLiveTVActivity(LiveRadioFragment.this)).getLiveWithEpgDefault(connectionInfo.getUid(), categoryName));

                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                getChannelProgressBar(LiveRadioFragment.this).setVisibility(View.GONE);
                // Auto-play happens only when nothing is playing yet, so reopening the screen or
                // switching groups never interrupts a running channel.
                if (channelList != null && channelList.size() > 0 && getLiveTVActivity(LiveRadioFragment.this).currentChannelModel == null) {

                    BaseModel baseModel = channelList.get(0);
                    LiveChannelModel channelModel;
                    // The first entry may be an EPG wrapper; the playable LiveChannelModel is
                    // taken from inside it.
                    if (LiveTVActivity.isEpgChannel(baseModel)) {
                        channelModel = ((LiveChannelWithEpgModel) baseModel).getLiveTVModel();
                    } else {
                        channelModel = (LiveChannelModel) baseModel;
                    }
                    // The first channel's own parental flag is passed in, and playInitialChannel
                    // is handed over as the action to run behind that check.
                    ParentalControl.runWithParentalCheck(getLiveTVActivity(LiveRadioFragment.this), channelModel.isParental_control(), null, () -> playInitialChannel(baseModel, channelModel));
                }

                // The grid is drawn whether or not auto-play started; an empty or null list shows
                // the no-channel text.
                displayChannelList(LiveRadioFragment.this, channelList);
            }

            // currentChannelModel keeps the entry as it appears in the list, possibly the EPG
            // wrapper, while the player receives the unwrapped channel; other code unwraps
            // currentChannelModel with isEpgChannel before comparing stream ids.
            private void playInitialChannel(BaseModel baseModel, LiveChannelModel channelModel) {
                getLiveTVActivity(LiveRadioFragment.this).currentChannelModel = baseModel;
                getLiveTVActivity(LiveRadioFragment.this).playChannelModel(channelModel);
            }
        }.execute();
    }


    /**
     * With a non-empty list it builds a new adapter, configures the grid for TV or touch, selects
     * the playing channel if present, wires the selection listener and shows programme details for
     * the current channel. An empty or null list hides the grid and focuses the no-channel text
     * instead.
     */
    private void populateChannelGrid(final List<BaseModel> channels) {

        // Single-element array so the anonymous selection listener can remember and later clear
        // the previously highlighted channel name view.
        final View[] views = {null};
        if (channels != null && channels.size() > 0) {

            channelGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);

            channelAdapter = new ClassicChannelAdapter(liveTVActivity, channels,
                    liveTVActivity.currentChannelModel,
                    true, new ClassicChannelAdapter.ChannelActionListener() {
                @Override
                public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position) {
                    // Clicks go through the parental check with the internal player, then show
                    // programme details for the clicked entry of this same list.
                    handleChannelClick(LiveRadioFragment.this, channels, channelModel, position, AppConstants.INTERNAL_PLAYER);
                    LiveRadioFragment.showEpgForModel(LiveRadioFragment.this, channels.get(position));
                }


                // Favourite and recent callbacks have no action on this screen.
                @Override
                public void onFavouriteChanged(int position) {

                }

                @Override
                public void onFavouriteRemoved(int position) {

                }

                @Override
                public void onRecentRemoved(int position) {

                }

                @Override
                public void onPlayerChosen(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String package_name, boolean isext) {
                    // Used when the user picks a player explicitly; isext tells onChannelClickExt
                    // whether that choice is an external player.
                    handleChannelClickExt(LiveRadioFragment.this, channels, channelModel, position, package_name, isext);
                }


            }, connectionInfo);

            // On a television the grid is a single non-looping column; elsewhere a one-span
            // GridLayoutManager gives the same single column.
            if (CommonMethods.isTelevision(liveTVActivity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else {
                channelGrid.setLayoutManager(new GridLayoutManager(liveTVActivity, 1));
            }
            // Focus is kept on the selected row when the adapter changes, which D-pad navigation
            // needs.
            channelGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setAdapter(channelAdapter);

            // Returns -1 when the playing channel is not in this list, in which case the grid
            // keeps its default selection.
            int currentChannelIndex = liveTVActivity.findCurrentChannelIndex(channels);

            if (currentChannelIndex != -1) {
                channelGrid.setSelectedPosition(currentChannelIndex);
            }


            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position,
                                            int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);


                    // Clears the selected state on the previous name view and sets it on the new
                    // one, so only one row's name is marked at a time.
                    try {
                        if (views[0] != null) {
                            views[0].setSelected(false);
                        }
                        ClassicChannelAdapter.ChannelViewHolder channelViewHolder =
                                (ClassicChannelAdapter.ChannelViewHolder) child;

                        views[0] = channelViewHolder.channelName;
                        views[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {

                        LiveRadioFragment.showEpgForModel(LiveRadioFragment.this, channels.get(position));
                        selectedPosition = position;
                    }


                }
            });
            // Focus goes to the grid so D-pad keys reach the channel rows; details for the playing
            // channel are shown until the selection listener reports a row.
            channelGrid.requestFocus();
            showEpgInfo(liveTVActivity.currentChannelModel);
        } else {
            // Focusing the empty-list text keeps left and right keys working, because
            // handleKeyEvent accepts that view's id as well as channel rows.
            channelGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            noChannelText.requestFocus();
        }
    }

    /**
     * Reads the hosting activity's connection and the remote config once, and sets the time
     * format's zone from preferences so programme times match the user's chosen zone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveTVActivity = (LiveTVActivity) getActivity();
        connectionInfo = liveTVActivity.connectionInfo;
        remoteConfig = MyApplication.getRemoteConfig();
        timeFormat = CommonMethods.getTimeFormat(liveTVActivity);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZone()));
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    /**
     * bindViews must run before initChannelView, because loading a group writes to the header
     * views and the grid it binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_radio, container, false);

        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ","LIVE TV RADIO");

        bindViews(view);
        initChannelView();


        return view;
    }


    /**
     * Looks up every view by id, registers this fragment as the click handler for the header
     * buttons and the player area, hooks search typing to filterChannels, and sets up the cast
     * buttons.
     */
    private void bindViews(View view) {


        channelLayout = view.findViewById(R.id.ll_channel);
        liveLayout = view.findViewById(R.id.ll_live);
        channelTopLayout = view.findViewById(R.id.rl_channel_top);
        categoryNameText = view.findViewById(R.id.text_channel_category_name);
        leftCategoryArrow = view.findViewById(R.id.iv_left_category);
        rightCategoryArrow = view.findViewById(R.id.iv_right_category);
        channelGrid = view.findViewById(R.id.recycler_channels);
        channelProgressBar = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        dateView = view.findViewById(R.id.live_date);
        clockView = view.findViewById(R.id.live_clock);
        channelNameText = view.findViewById(R.id.live_classic_channel_name);
        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        currentEpgTime = view.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = view.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = view.findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = view.findViewById(R.id.live_classic_epg_progress);
        playerView = view.findViewById(R.id.player_view);
        textDownloadSpeed = view.findViewById(R.id.text_downloadspeed);
        nextEpgTime = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = view.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = view.findViewById(R.id.live_classic_no_epg);
        castFrame = view.findViewById(R.id.frame_cast);
        castOnButton = view.findViewById(R.id.btn_cast_on);
        castOffButton = view.findViewById(R.id.btn_cast_off);
        searchButton = view.findViewById(R.id.live_search);
        menuButton = view.findViewById(R.id.live_menu);
        searchHeader = view.findViewById(R.id.rl_search_header);
        searchBackButton = view.findViewById(R.id.iv_search_back);
        searchEditText = view.findViewById(R.id.et_search);
        searchCancelButton = view.findViewById(R.id.btn_search_cancel);


        leftCategoryArrow.setOnClickListener(this);
        rightCategoryArrow.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        castOnButton.setOnClickListener(this);
        castOffButton.setOnClickListener(this);
        searchBackButton.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);
        playerView.setOnClickListener(this);

        // Each change of search text re-filters channelList, so the grid follows typing live.
        searchEditText.setSearchListener(new SearchEditTextView.SearchListener() {
            @Override
            public void onSearchTextChanged(CharSequence s) {
                filterChannels(s.toString());
            }
        });

        updateCastButtons();
    }


    /**
     * In television UI mode the whole cast frame is hidden; otherwise exactly one of the on and
     * off buttons is shown, depending on whether a cast session exists.
     */
    public void updateCastButtons() {

        UiModeManager uiModeManager = (UiModeManager) liveTVActivity.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            UtilMethods.log("yiMode123_", String.valueOf(uiModeManager.getCurrentModeType()));
            castFrame.setVisibility(View.GONE);
        } else {
            if (AppConstants2.castSession != null) {
                castOnButton.setVisibility(View.VISIBLE);
                castOffButton.setVisibility(View.GONE);
            } else {
                castOffButton.setVisibility(View.VISIBLE);
                castOnButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps channels whose name contains the keyword, ignoring case; "fm" matches "Radio FM 1". An
     * empty keyword matches every named channel, and entries without a name never match. The first
     * entry's type decides how all entries are cast, so the list is treated as all wrappers or all
     * plain channels. Results go to a new list, leaving channelList whole for restoring.
     */
    private void filterChannels(String key_word) {

        if (channelList != null && !channelList.isEmpty()) {
            if (LiveTVActivity.isEpgChannel(channelList.get(0))) {

                ArrayList<LiveChannelWithEpgModel> array = new ArrayList<>();

                for (int i = 0; i < channelList.size(); i++) {
                    LiveChannelWithEpgModel channel = (LiveChannelWithEpgModel) channelList.get(i);
                    String channelName = channel.getLiveTVModel().getName();
                    if (channelName != null && channelName.toLowerCase().contains(key_word.toLowerCase())) {
                        array.add(channel);
                    }
                }
                populateChannelGrid(new ArrayList<>(array));
                // populateChannelGrid moves focus to the grid, so focus is handed back to the
                // search box while the search header is open.
                if (searchHeader.getVisibility() == View.VISIBLE) {
                    searchEditText.requestFocus();
                }
            } else {

                ArrayList<LiveChannelModel> array = new ArrayList<>();

                for (int i = 0; i < channelList.size(); i++) {
                    LiveChannelModel channel = (LiveChannelModel) channelList.get(i);
                    String channelName = channel.getName();
                    if (channelName != null && channelName.toLowerCase().contains(key_word.toLowerCase())) {
                        array.add(channel);
                    }
                }
                populateChannelGrid(new ArrayList<>(array));

                if (searchHeader.getVisibility() == View.VISIBLE) {
                    searchEditText.requestFocus();
                }


            }


        }
    }


    /**
     * Builds a fresh popup on each call with home, sort, refresh, archive toggle, settings, report
     * and close entries; each item closes the popup before acting. The popup is created focusable
     * so D-pad keys move through its items, and it appears below the anchor only when the anchor
     * is not null.
     */
    public final void showPopupMenu(final View anchorView, final DialogCallbacks.SortListener sortListener) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) liveTVActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_popup_header, null);

        LinearLayout linearHome = view.findViewById(R.id.linear_home);
        LinearLayout linearSort = view.findViewById(R.id.linear_sorting);
        LinearLayout linearRefreshChannelData = view.findViewById(R.id.linear_refresh_data);
        LinearLayout linearRefreshEpgData = view.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout linearSetting = view.findViewById(R.id.linear_settings);
        LinearLayout linearLogout = view.findViewById(R.id.linear_logout);
        LinearLayout linearClose = view.findViewById(R.id.linear_close);
        LinearLayout linearArchive = view.findViewById(R.id.linear_archive);
        LinearLayout linearRefreshAll = view.findViewById(R.id.linear_refresh);


        TextView txtRefreshWhat = view.findViewById(R.id.txtrefrshwhat);
        // The shared popup layout is relabelled so its refresh entry reads as refreshing channels.
        txtRefreshWhat.setText(R.string.refresh_channels);

        linearArchive.setVisibility(View.VISIBLE);
        linearRefreshAll.setVisibility(View.VISIBLE);


        LinearLayout linearReportapp = view.findViewById(R.id.linear_report_app);

        // Reads the current remote config here rather than the field captured in onCreate; report
        // visibility and the settings permission below both use this value.
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        if (UtilMethods.isReportEnabled(remoteConfig))
            linearReportapp.setVisibility(View.VISIBLE);
        else
            linearReportapp.setVisibility(View.GONE);

        linearReportapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getPopupWindow(LiveRadioFragment.this) != null)
                    getPopupWindow(LiveRadioFragment.this).dismiss();
                ReportHelper reportHelper = new ReportHelper();
                reportHelper.openReportIssueDialog(getLiveTVActivity(LiveRadioFragment.this), connectionInfo, "openPopup live radio");


            }
        });


        linearArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveRadioFragment.this) != null)
                    getPopupWindow(LiveRadioFragment.this).dismiss();

                // Flips the archive preference, which decides the repository query used for groups
                // not found in the activity's cache.
                if (MyApplication.getInstance().getPrefManager().isArchiveEnabled()) {
                    MyApplication.getInstance().getPrefManager().setArchiveEnabled(false);
                } else {

                    MyApplication.getInstance().getPrefManager().setArchiveEnabled(true);
                }

                // Reloads the current group so the new archive setting applies at once, and starts
                // a new speed loader.
                reloadChannelView(LiveRadioFragment.this);
            }
        });

        linearRefreshAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual refresh: refreshRequested becomes true, so a successful download ends
                // by leaving for the category list.
                fetchCategories(true);
            }
        });


        linearSort.setVisibility(View.VISIBLE);

        int width = (int) liveTVActivity.getResources().getDimension(R.dimen.popup_dialog_width);
        // Width comes from a dimension resource and height wraps the content; the last argument
        // makes the popup focusable.
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Captured in a local so the click handlers below use the connection as it was when the
        // menu opened.
        ConnectionInfoModel connectionInfoModel = connectionInfo;

        linearHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveRadioFragment.this) != null)
                    getPopupWindow(LiveRadioFragment.this).dismiss();
                // Without a connection the home entry only closes the popup.
                if (connectionInfoModel != null) {
                    Intent intent = new Intent(getLiveTVActivity(LiveRadioFragment.this), DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModel);
                    getLiveTVActivity(LiveRadioFragment.this).startActivity(intent);
                }
            }
        });

        linearSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveRadioFragment.this) != null)
                    getPopupWindow(LiveRadioFragment.this).dismiss();
                // The sort dialog needs a listener; onClick passes one that calls applySort with
                // the chosen sort type.
                if (sortListener != null)
                    DialogUtils.showSortDialog(getLiveTVActivity(LiveRadioFragment.this), sortListener, getLiveTVActivity(LiveRadioFragment.this).mediaType);
            }
        });

        // A preference can hide the settings entry; when shown, its click still checks the remote
        // config.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            linearSetting.setVisibility(View.GONE);
        } else {
            linearSetting.setVisibility(View.VISIBLE);
        }

        linearSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveRadioFragment.this) != null)
                    getPopupWindow(LiveRadioFragment.this).dismiss();

                // Settings open directly when allowed; otherwise a password dialog guards them
                // when the config requires one, and in any other case only a no-permission toast
                // appears.
                if (UtilMethods.isSettingsAllowed(remoteConfig)) {

                    Intent intent = new Intent(getLiveTVActivity(LiveRadioFragment.this), SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModel);
                    getLiveTVActivity(LiveRadioFragment.this).startActivity(intent);

                } else {
                    if (UtilMethods.isPasswordRequired(remoteConfig)) {
                        DialogUtils.showPasswordDialog(getLiveTVActivity(LiveRadioFragment.this), new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(getLiveTVActivity(LiveRadioFragment.this), SettingListActivity.class);
                                intent.putExtra("connectionInfoModel", connectionInfoModel);
                                getLiveTVActivity(LiveRadioFragment.this).startActivity(intent);

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        });
                    } else {
                        Toast.makeText(getLiveTVActivity(LiveRadioFragment.this), getLiveTVActivity(LiveRadioFragment.this).getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();

                    }
                }


            }
        });

        linearClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveRadioFragment.this) != null)
                    getPopupWindow(LiveRadioFragment.this).dismiss();
            }
        });

        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }


    /**
     * Request code 1 reloads the activity's selected group whether the permission was granted or
     * denied, so the list is drawn either way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectCategory(liveTVActivity.selectedGroupName
                );

            } else {

                selectCategory(liveTVActivity.selectedGroupName
                );
            }
        }
    }

    /**
     * Detaching in onPause and re-attaching in onResume means speed text is only written while the
     * fragment is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (speedMonitor != null) {
            speedMonitor.removeListener(speedListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (speedMonitor != null) {
            speedMonitor.addListener(speedListener);
        }


    }

    /**
     * speedMonitor is set by initChannelView, which onCreateView calls, so it is in place by the
     * time the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        speedMonitor.release();


    }

    /**
     * Reloads the activity's selected group; a null group name leaves the screen unchanged, as
     * selectCategory ignores null.
     */
    public void reselectCurrentCategory() {
        selectCategory(liveTVActivity.selectedGroupName
        );
    }

    /**
     * Returns true, meaning the back press was consumed, only when the search header was open: it
     * closes search, restores the header, clears the text and shows the full channelList again.
     * Otherwise the caller handles back.
     */
    public boolean handleBackPressed() {
        if (searchHeader != null && searchHeader.getVisibility() == View.VISIBLE) {
            searchHeader.setVisibility(View.GONE);
            channelTopLayout.setVisibility(View.VISIBLE);
            searchEditText.setText("");
            populateChannelGrid(channelList);
            return true;
        }
        return false;
    }

    /**
     * Only key-down events are handled. Left and right switch groups only while focus is on a
     * channel row or the empty-list text, so other focused views keep normal D-pad movement. Up on
     * the first row moves focus to the search box if open, or else the search button. Any other
     * case returns false so the activity handles the key.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {

        UtilMethods.log("keycode12as3_", String.valueOf(keyCode));
        UtilMethods.log("keycode12as3_getCurrentFocus", String.valueOf(liveTVActivity.getCurrentFocus()));
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {

                    if (liveTVActivity.getCurrentFocus() != null && ((liveTVActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item) ||
                            liveTVActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        selectPreviousCategory();
                        return true;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (liveTVActivity.getCurrentFocus() != null && ((liveTVActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item) ||
                            liveTVActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        selectNextCategory();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:

                    if (liveTVActivity.getCurrentFocus() != null && selectedPosition == 0 && ((liveTVActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item) ||
                            liveTVActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                        if (searchHeader.getVisibility() == View.VISIBLE) {
                            searchEditText.requestFocus();
                        } else {
                            searchButton.requestFocus();
                        }

                        return true;
                    }

            }
        }

        return false;
    }

    private void noOp() {

    }

    /**
     * Shows the parental dialog for a locked group: confirm loads that group, cancel falls back to
     * selectDefaultCategory. For a null or unlocked channel it resumes walking in the given
     * direction; a direction other than "left" or "right" does nothing.
     */
    private void checkParentalAndNavigate(final String click_direction, final LiveChannelModel channel) {

        if (channel != null && channel.isParental_control()) {

            DialogUtils.showParentalDialog(liveTVActivity, new DialogCallbacks.DialogActionListener() {


                @Override
                public void onConfirm(Dialog dialog) {
                    selectCategoryAfterUnlock(LiveRadioFragment.this, channel.getCategory_name());

                }

                @Override
                public void onCancel(Dialog dialog) {

                    LiveRadioFragment.selectDefaultCategoryFor(LiveRadioFragment.this);

                }
            });
        } else {
            if (click_direction.equals("left")) {
                selectPreviousCategory();
            } else {
                if (click_direction.equals("right")) {
                    selectNextCategory();
                }
            }
        }

    }

    private void checkParentalAndPlay(List<BaseModel> channels, LiveChannelModel channelModel, int position, String package_name) {

        // the PIN is only asked for when switching to a locked channel that is not already playing
        boolean isCurrentChannel = channelModel != null && liveTVActivity.currentChannelModel != null
                && TextUtils.equals(channelModel.getStream_id(),
                LiveTVActivity.isEpgChannel(liveTVActivity.currentChannelModel)
                        ? ((LiveChannelWithEpgModel) liveTVActivity.currentChannelModel).getLiveTVModel().getStream_id()
                        : ((LiveChannelModel) liveTVActivity.currentChannelModel).getStream_id());
        // A channel that is locked but already playing needs no PIN, and a null channel never
        // does; the lambda forwards to playAfterParentalCheck.
        boolean needsPin = channelModel != null && channelModel.isParental_control() && !isCurrentChannel;
        LiveRadioFragment fragment = this;
        ParentalControl.runWithParentalCheck(liveTVActivity, needsPin, null,
                () -> fragment.playAfterParentalCheck(channels, channelModel, position, package_name));
    }

    /**
     * If remote config turns recent play on and default play off, the channel is saved to watch
     * history first. A different channel becomes current and plays internally, or opens in the
     * given external package. For the playing channel, an active cast session sends it to the cast
     * device, the internal player opens full screen, and otherwise the preferred live player opens
     * it.
     */
    private void onChannelClick(List<BaseModel> channels, LiveChannelModel channelModel, int position, String package_name) {

        StringBuilder append = new StringBuilder().append("onChannelClick: package_name:").append(package_name);
        StringBuilder append1 = new StringBuilder().append("onChannelClick: remoteConfigModel:").append(remoteConfig);


        if (channelModel != null) {

            if (remoteConfig != null) {
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    saveRecentChannel(channelModel);
                }
            }

            // Stream ids are compared after unwrapping the current entry, so an EPG wrapper and a
            // plain channel with the same stream id count as the same channel.
            if (liveTVActivity.currentChannelModel == null ||
                    !channelModel.getStream_id().equals((LiveTVActivity.isEpgChannel(liveTVActivity.currentChannelModel)) ? ((LiveChannelWithEpgModel) liveTVActivity.currentChannelModel).getLiveTVModel().getStream_id() : ((LiveChannelModel) liveTVActivity.currentChannelModel).getStream_id())) {

                if (package_name.equals(AppConstants.INTERNAL_PLAYER)) {
                    // The entry at position in this list becomes current, so position must index
                    // the list shown in the grid.
                    liveTVActivity.currentChannelModel = channels.get(position);
                    // The group is updated to the channel's category, except while the FAVOURITES
                    // group is selected, compared without case, so playing from favourites keeps
                    // the favourites group.
                    if (!liveTVActivity.selectedGroupName.equalsIgnoreCase("FAVOURITES"))
                        liveTVActivity.selectedGroupName = channelModel.getCategory_name();
                    liveTVActivity.playChannelModel((LiveTVActivity.isEpgChannel(liveTVActivity.currentChannelModel)) ? ((LiveChannelWithEpgModel) liveTVActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTVActivity.currentChannelModel);
                } else {
                    playChannel(channelModel, package_name);
                }
            } else {

                String playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
                if (AppConstants2.castSession != null) {
                    CommonMethods.prepareMedia(liveTVActivity, connectionInfo, channelModel);
                } else {
                    // Full screen is used only when the preferred player is internal and the
                    // internal player was requested; otherwise the preferred player type opens the
                    // stream.
                    if (!CommonMethods.isExternalPlayer(liveTVActivity, playerType) && package_name.equals(AppConstants.INTERNAL_PLAYER)) {
                        liveTVActivity.isAdsLoading = true;
                        liveTVActivity.showFragment(1);
                    } else {
                        playChannel(channelModel, playerType);
                    }
                }
            }
        }
    }

    /**
     * Same flow as onChannelClick, except for the playing channel: with no cast session, isext
     * true opens the stream in the chosen package, while isext false goes full screen if the
     * preferred player is internal, or else opens the preferred player.
     */
    private void onChannelClickExt(List<BaseModel> channels, LiveChannelModel channelModel, int position, String package_name, boolean isext) {

        new StringBuilder().append("onChannelClick: package_name:").append(package_name);
        new StringBuilder().append("onChannelClick: remoteConfigModel:").append(remoteConfig);


        if (channelModel != null) {

            if (remoteConfig != null) {
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    saveRecentChannel(channelModel);
                }
            }

            if (liveTVActivity.currentChannelModel == null ||
                    !channelModel.getStream_id().equals((LiveTVActivity.isEpgChannel(liveTVActivity.currentChannelModel)) ? ((LiveChannelWithEpgModel) liveTVActivity.currentChannelModel).getLiveTVModel().getStream_id() : ((LiveChannelModel) liveTVActivity.currentChannelModel).getStream_id())) {

                if (package_name.equals(AppConstants.INTERNAL_PLAYER)) {
                    liveTVActivity.currentChannelModel = channels.get(position);
                    if (!liveTVActivity.selectedGroupName.equalsIgnoreCase("FAVOURITES"))
                        liveTVActivity.selectedGroupName = channelModel.getCategory_name();
                    liveTVActivity.playChannelModel((LiveTVActivity.isEpgChannel(liveTVActivity.currentChannelModel)) ? ((LiveChannelWithEpgModel) liveTVActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTVActivity.currentChannelModel);
                } else {
                    playChannel(channelModel, package_name);
                }
            } else {

                String playerType = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
                if (AppConstants2.castSession != null) {
                    CommonMethods.prepareMedia(liveTVActivity, connectionInfo, channelModel);
                } else if (!CommonMethods.isExternalPlayer(liveTVActivity, playerType) && !isext) {
                    liveTVActivity.isAdsLoading = true;
                    liveTVActivity.showFragment(1);
                } else if (isext) {
                    playChannel(channelModel, package_name);
                } else {
                    playChannel(channelModel, playerType);
                }
            }
        }
    }

    /**
     * Entry point for the parental-check lambda; the raw List is passed straight on to
     * onChannelClick.
     */
    public final void playAfterParentalCheck(List channels, LiveChannelModel channelModel, int position, String package_name) {
        onChannelClick(channels, channelModel, position, package_name);
    }

    /**
     * Writes watch history on a background task so the database call stays off the UI thread;
     * nothing follows on completion.
     */
    private void saveRecentChannel(final LiveChannelModel channelModel) {

        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }

            @Override
            public Void doInBackground(Void... voids) {

                CommonMethods.saveWatchHistory(getLiveTVActivity(LiveRadioFragment.this), connectionInfo, channelModel);


                return null;
            }
        }.execute();
    }

    /**
     * A stream_id containing "http" is used as the URL itself; otherwise a live URL is built from
     * the connection, the stream id, the "ts" extension and the channel's TS and M3U8 links. A
     * null URL opens nothing.
     */
    private void playChannel(LiveChannelModel channelModel, String package_name) {

        String mediaUrl;
        if (channelModel.getStream_id().contains("http")) {
            mediaUrl = channelModel.getStream_id();
        } else {
            mediaUrl = CommonMethods.buildStreamUrl(liveTVActivity, connectionInfo, "live", channelModel.getStream_id(), "ts", channelModel.getLinkTS(), channelModel.getLinkM3u8());
        }


        if (mediaUrl != null) {
            CommonMethods.openInExternalPlayer(liveTVActivity, package_name, mediaUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of each view registered in bindViews; ids without a case are
        // ignored.
        switch (v.getId()) {

            case R.id.iv_left_category:
                selectPreviousCategory();
                break;

            case R.id.iv_right_category:
                selectNextCategory();
                break;

            case R.id.live_search:
                // INVISIBLE rather than GONE keeps the header's space, so the search header
                // replaces it without shifting the grid.
                channelTopLayout.setVisibility(View.INVISIBLE);
                searchHeader.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                break;

            case R.id.live_menu:
                showPopupMenu(v, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSortSelected(Dialog dialog, int sort_type) {
                        applySort(LiveRadioFragment.this, sort_type);
                    }
                });
                break;

            case R.id.btn_search_cancel:
                // Clearing the text and redrawing from channelList restores the unfiltered grid
                // while the search header stays open.
                searchEditText.setText("");
                populateChannelGrid(channelList);
                break;

            case R.id.iv_search_back:
                searchEditText.setText("");
                populateChannelGrid(channelList);
                channelTopLayout.setVisibility(View.VISIBLE);
                searchHeader.setVisibility(View.GONE);
                break;

            case R.id.btn_cast_off:

                // The cast-off button only offers a rewarded ad, and only for a user who is not
                // subscribed, when an ad object exists, in-app subscription status is on and a
                // reward is available.
                if (!liveTVActivity.remoteConfig.isIs_subscribed() && liveTVActivity.rewardedAd != null) {

                    if (liveTVActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(liveTVActivity.rewardedAd)) {
                        CommonMethods.showRewardedAd(liveTVActivity, liveTVActivity.getString(R.string.str_rewarded_unlock_cast_header), liveTVActivity.getString(R.string.str_rewarded_unlock_cast_text), liveTVActivity.rewardedAd);
                    }
                }
                break;

            case R.id.player_view:

                // Tapping the player area goes full screen only when the list has channels and
                // something is playing.
                if (channelList != null && !channelList.isEmpty() && liveTVActivity.currentChannelModel != null) {
                    liveTVActivity.isAdsLoading = true;
                    liveTVActivity.showFragment(1);
                }


        }
    }


    /**
     * Sorts channelList in place and tells the adapter. Type 1 orders by channel number ascending,
     * type 3 by name A to Z and type 4 Z to A, both ignoring case; any other type returns 0 for
     * all pairs, so the order stays as it was. Numbers 12 and 7 give 12 - 7 = 5, positive, so 7
     * comes first. The left entry's type decides how both sides are cast.
     */
    private void sortChannels(int sortType) {
        if (channelAdapter != null) {
            try {
                Collections.sort(channelList, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel left, BaseModel right) {
                        switch (sortType) {
                            case 1:
                                if (LiveTVActivity.isEpgChannel(left)) {
                                    return (int) (((LiveChannelWithEpgModel) left).getLiveTVModel().getNum() - ((LiveChannelWithEpgModel) right).getLiveTVModel().getNum());
                                }
                                return (int) (((LiveChannelModel) left).getNum() - ((LiveChannelModel) right).getNum());
                            case 3:
                                if (LiveTVActivity.isEpgChannel(left)) {
                                    return ((LiveChannelWithEpgModel) left).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) right).getLiveTVModel().getName());
                                }
                                return ((LiveChannelModel) left).getName().compareToIgnoreCase(((LiveChannelModel) right).getName());
                            case 4:
                                if (LiveTVActivity.isEpgChannel(left)) {
                                    return ((LiveChannelWithEpgModel) right).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) left).getLiveTVModel().getName());
                                }
                                return ((LiveChannelModel) right).getName().compareToIgnoreCase(((LiveChannelModel) left).getName());
                            default:
                                return 0;
                        }
                    }
                });
            } catch (Exception e) {
                // a failed sort keeps the current order
            }
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts live, VOD or series models into the "Uncategorised" group with index 10000, so they
     * sort after categories numbered by their server position; any other type is left unchanged.
     */
    private void setUncategorised(BaseModel baseModel) {

        if (baseModel instanceof LiveChannelModel) {
            LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
            liveChannelModel.setCategory_id("Uncategorised");
            liveChannelModel.setCategory_name("Uncategorised");
            liveChannelModel.setDefault_category_index(10000);
        } else if (baseModel instanceof VodModel) {
            VodModel vodModel = (VodModel) baseModel;
            vodModel.setCategory_id("Uncategorised");
            vodModel.setCategory_name("Uncategorised");
            vodModel.setDefault_category_index(10000);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel seriesModel = (SeriesModel) baseModel;
            seriesModel.setCategory_id("Uncategorised");
            seriesModel.setCategory_name("Uncategorised");
            seriesModel.setDefault_category_index(10000);
        }

    }

    /**
     * A null entry and plain LiveChannelModel entries leave the panel unchanged; only EPG wrappers
     * update it. The first programme whose end time is after now fills the current row, and the
     * next two such programmes fill the following rows. For a show from 10:00 to 11:00 viewed at
     * 10:15, the bar gets max 3,600,000 ms and progress 900,000 ms, a quarter full.
     */
    private void showEpgInfo(BaseModel channel) {

        if (channel == null) {
            return;
        }
        if (LiveTVActivity.isEpgChannel(channel)) {
            LiveChannelWithEpgModel channelWithEpgModel = (LiveChannelWithEpgModel) channel;
            LiveChannelModel channelModel = channelWithEpgModel.getLiveTVModel();
            channelNameText.setText(channelModel.getName());
            channelNameText.setSelected(true);
            if (channelWithEpgModel.getEpg_list() != null && channelWithEpgModel.getEpg_list().size() > 0) {
                noEpgText.setVisibility(View.GONE);
                epgDetailsLayout.setVisibility(View.VISIBLE);
                boolean isFilled = false;
                int count = 0;
                for (int index = 0; index < channelWithEpgModel.getEpg_list().size(); index++) {
                    EPGModel epgModel = channelWithEpgModel.getEpg_list().get(index);
                    // Programmes that have already ended are skipped, so the rows reflect the
                    // list's order from the first one still running or upcoming.
                    if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                        if (count == 0) {
                            count++;
                            isFilled = true;
                            currentEpgName.setText(epgModel.getProgramme_title());
                            currentEpgDescription.setText(epgModel.getProgramme_desc());
                            currentEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                            long startTime = epgModel.getStart_time();
                            long duration = epgModel.getEnd_time() - startTime;
                            long currentPosition = System.currentTimeMillis() - startTime;
                            epgProgressBar.setMax((int) duration);
                            epgProgressBar.setProgress((int) currentPosition);
                        } else if (count == 1) {
                            count++;
                            isFilled = true;
                            nextEpgName.setText(epgModel.getProgramme_title());
                            nextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                        } else if (count == 2) {
                            isFilled = true;
                            secondNextEpgName.setText(epgModel.getProgramme_title());
                            secondNextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                            break;
                        }
                    }
                }
                // Every programme has ended, so all rows are cleared and the message says data is
                // still downloading or that none was found.
                if (!isFilled) {
                    currentEpgName.setText("");
                    currentEpgDescription.setText("");
                    currentEpgTime.setText("");
                    nextEpgName.setText("");
                    nextEpgTime.setText("");
                    secondNextEpgName.setText("");
                    secondNextEpgTime.setText("");
                    if (EpgLoader.isDownloading) {
                        noEpgText.setText(liveTVActivity.getResources().getString(R.string.str_error_epg_loading));
                    } else {
                        noEpgText.setText(liveTVActivity.getResources().getString(R.string.str_error_no_data_found));
                    }
                    noEpgText.setVisibility(View.VISIBLE);
                    epgDetailsLayout.setVisibility(View.GONE);

                }
                return;
            }
            // A wrapper with a null or empty programme list shows the same message without
            // clearing the rows, which are hidden with the details layout.
            if (EpgLoader.isDownloading) {
                noEpgText.setText(liveTVActivity.getResources().getString(R.string.str_error_epg_loading));
            } else {
                noEpgText.setText(liveTVActivity.getResources().getString(R.string.str_error_no_data_found));
            }
            noEpgText.setVisibility(View.VISIBLE);
            epgDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With a remembered category, only the activity's group name is set back and nothing is
     * reloaded. Otherwise the first group that is neither locked nor archive is selected and
     * loaded; if there is none, nothing changes.
     */
    private void selectDefaultCategory() {

        if (selectedCategory != null) {
            liveTVActivity.selectedGroupName = selectedCategory;
        } else {
            if (liveTVActivity.channelList == null) {
                return;
            }
            for (LiveChannelModel channelModel : liveTVActivity.channelList) {
                if (!channelModel.isParental_control() && !channelModel.isArchive()) {
                    liveTVActivity.selectedGroupName = channelModel.getCategory_name();
                    selectCategory(channelModel.getCategory_name());
                    return;
                }
            }
        }
    }

    /**
     * Portal connections first count stored items of the media type on a background task: with
     * data the category list opens, without it the fetch screen opens with fromMain set. Other
     * connection types go straight to the category list. Each path finishes the hosting activity.
     */
    @SuppressLint("StaticFieldLeak")
    private void openMediaCategory(final String mediaType) {

        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new BackgroundTask<Void, Void>() {
                public boolean hasData = false;

                @Override
                public Void doInBackground(Void... voids) {
                    if (connectionInfo.getType().equals("portal")) {
                        // An unrecognised media type leaves hasData false, so portal connections
                        // then open the fetch screen.
                        if (mediaType.equals("live")) {
                            long countLive = ContentRepository.init(getLiveTVActivity(LiveRadioFragment.this)).getLiveChannelsCount(connectionInfo.getUid());
                            if (countLive > 0) {
                                hasData = true;
                            }
                        } else if (mediaType.equals("movie")) {
                            long countVod = ContentRepository.init(getLiveTVActivity(LiveRadioFragment.this)).getVodCount(connectionInfo.getUid());
                            if (countVod > 0) {
                                hasData = true;
                            }
                        } else if (mediaType.equals("series")) {
                            long countSeries = ContentRepository.init(getLiveTVActivity(LiveRadioFragment.this)).getSeriesCount(connectionInfo.getUid());
                            if (countSeries > 0) {
                                hasData = true;
                            }
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (hasData) {
                        Intent intent = new Intent(getLiveTVActivity(LiveRadioFragment.this), CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", mediaType);
                        startActivity(intent);
                        getLiveTVActivity(LiveRadioFragment.this).finish();
                    } else {
                        Intent intent = new Intent(getLiveTVActivity(LiveRadioFragment.this), FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                        intent.putExtra("media_type", mediaType);
                        startActivity(intent);
                        getLiveTVActivity(LiveRadioFragment.this).finish();
                    }
                }
            }.execute();
        } else {
            Intent intent = new Intent(liveTVActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", mediaType);
            startActivity(intent);
            liveTVActivity.finish();
        }
    }

    /**
     * A new EpgLoader is created on each call to fetch programme data for the current connection.
     */
    private void loadEpg() {
        EpgLoader epgLoader = new EpgLoader();
        epgLoader.fetchEpg(connectionInfo, liveTVActivity);
    }

    /**
     * Posts to the connection's domain plus "/player_api.php"; the body and the response handling
     * come from categoryCallback. connectionInfo must be non-null here, since its domain is read
     * straight away.
     */
    public final void fetchCategories(boolean isManual) {

        refreshRequested = isManual;
        String url = connectionInfo.getDomain_url() + "/player_api.php";
        new JsonRequestTask(liveTVActivity,
                JsonRequestTask.POST,
                url,
                null, categoryCallback).execute();
        UtilMethods.log("LiveClassicFragmentlive_category", String.valueOf(url));
    }

    /**
     * Names of favourites saved for the current connection, covering live entries stored as EPG
     * wrappers, VOD and series; parseChannels uses them to restore favourite flags after a
     * refresh, matching on name alone.
     */
    public final ArrayList<String> getFavouriteNames() {
        ArrayList<String> favouriteNames = new ArrayList<>();


        List<BaseModel> favouriteList = ContentRepository.init(liveTVActivity).getAllFavourites(connectionInfo.getUid());
        UtilMethods.log("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfo));



        UtilMethods.log("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));


        for (int index = 0; index < favouriteList.size(); index++) {
            BaseModel baseModel = favouriteList.get(index);
            UtilMethods.log("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelWithEpgModel) {
                LiveChannelWithEpgModel channelModel = (LiveChannelWithEpgModel) baseModel;
                if (channelModel.getLiveTVModel().getConnection_id() == connectionInfo.getUid()) {
                    favouriteNames.add(channelModel.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfo.getUid()) {
                    favouriteNames.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfo.getUid()) {
                    favouriteNames.add(seriesModel.getName());
                }
            }

        }
        return favouriteNames;
    }

    /**
     * Handles the category request: onStart shows a non-cancelable spinner, onResponse builds
     * categoryMap, onSuccess starts the channel download with that map and fetches EPG, and
     * onError dismisses the spinner and shows the error.
     */
    public ApiCallback categoryCallback = new ApiCallback() {
        @Override
        public void onStart() {
            refreshDialog = new ProgressDialog(getLiveTVActivity(LiveRadioFragment.this));
            refreshDialog.setMessage("Please wait Refreshing now...");
            refreshDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            refreshDialog.setIndeterminate(true);
            refreshDialog.setCancelable(false);
            refreshDialog.show();
        }

        @Override
        public void onSuccess() {

            String url = FetchDataActivity.buildLiveApiUrl(AppConstants.is247Mode, connectionInfo);
            UtilMethods.log("LiveClassicFragmenthashMap", String.valueOf(categoryMap));

            // The map is passed to the task at construction; if no map was built it is null, and
            // parseChannels then sets category ids without names.
            ChannelFetchTask channelFetchTask = new ChannelFetchTask(categoryMap);
            channelFetchTask.execute(url);


            UtilMethods.log("LiveClassicFragmentlive_category_success", String.valueOf(url));
            // EPG fetching starts alongside the channel download, so programme data refreshes with
            // the channel list.
            loadEpg();


        }

        @Override
        public void onError(String error, int errorCode) {

            if (refreshDialog != null) {
                refreshDialog.dismiss();
            }
            Toast.makeText(getLiveTVActivity(LiveRadioFragment.this), error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {
            // A new map per response. An entry at array index 0 with id "5" and name "News" is
            // stored as "5" to "News_0". A JSON error keeps the entries read before it.
            categoryMap = new HashMap<>();
            try {
                JSONArray categoryArray = new JSONArray(response);
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    String categoryId = category.getString("category_id");
                    // the position is appended so the server order can be restored later
                    String categoryName = category.getString("category_name") + "_" + i;
                    categoryMap.put(categoryId, categoryName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("LiveClassicFragmentlive_category_ee", String.valueOf(e));
            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // Form fields carry the account credentials, chosen for 24/7 mode or normal mode, and
            // the get_live_categories action.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(AppConstants.is247Mode, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.resolveLivePassword(AppConstants.is247Mode, connectionInfo))
                    .addFormDataPart("action", "get_live_categories")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are sent with the category request.
            return null;
        }


    };


    /**
     * Speed updates are posted to the UI thread before touching the text view, and the text is
     * written only while the speed preference is on.
     */
    public SpeedUpdateListener speedListener = new SpeedUpdateListener() {

        @Override
        public void onSpeedUpdate(final double downloadSpeed, final double uploadSpeed) {

            getLiveTVActivity(LiveRadioFragment.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String formattedDownloadSpeedText = UtilMethods.formatSpeed(downloadSpeed, false);
                    String formattedUploadSpeedText = UtilMethods.formatSpeed(uploadSpeed, false);
                    if (MyApplication.getInstance().getPrefManager().isSpeedVisible()) {
                        getTextDownloadSpeed(LiveRadioFragment.this).setText(UtilMethods.formatSpeedPair(formattedDownloadSpeedText, formattedUploadSpeedText));
                    }
                }
            });

        }
    };


    /**
     * Downloads the full live stream list from the URL given to execute, reading the body into
     * memory, then parses and saves it on the same background thread; onPostExecute reports the
     * outcome.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelFetchTask extends AsyncTask<String, String, Void> {

        /**
         * resultCode 1 marks success and 0 failure; errorMessage holds the toast text shown on
         * failure.
         */
        public int resultCode = 0;
        public String errorMessage = "";
        public HashMap<String, String> categoryNameMap;
        /**
         * Reused as the byte count of each read in the download loop.
         */
        public long bytesRead;


        public ChannelFetchTask(HashMap<String, String> category_map) {
            this.categoryNameMap = category_map;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(String... strings) {


            if (!isCancelled()) {
                // A null URL, or one without "http", is rejected with the invalid-URL message
                // before any request is built.
                if (strings[0] != null && strings[0].contains("http")) {

                    final MultipartBody formBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("username", FetchDataActivity.getAccountUsername(AppConstants.is247Mode, connectionInfo))
                            .addFormDataPart("password", FetchDataActivity.resolveLivePassword(AppConstants.is247Mode, connectionInfo))
                            .addFormDataPart("action", "get_live_streams")
                            .build();

                    Request.Builder reqBuilder = new Request.Builder();
                    reqBuilder.url(strings[0]);
                    reqBuilder.post(formBody);
                    Request request = reqBuilder.build();

                    // Connection specs are offered in order: a custom spec allowing TLS 1.2, 1.1
                    // and 1.0 with four listed cipher suites, then MODERN_TLS, then CLEARTEXT so
                    // plain http URLs also connect.
                    List<ConnectionSpec> specs = new ArrayList<>();
                    ConnectionSpec.Builder builder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .supportsTlsExtensions(true)
                            .tlsVersions(TlsVersion.TLS_1_2,
                                    TlsVersion.TLS_1_1,
                                    TlsVersion.TLS_1_0)
                            .cipherSuites(
                                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                                    CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384);
                    specs.add(builder.build());
                    specs.add(ConnectionSpec.MODERN_TLS);
                    specs.add(ConnectionSpec.CLEARTEXT);
                    // The hostname check delegates to HttpsURLConnection's default verifier;
                    // connect, read and write timeouts are three minutes each to allow large
                    // lists.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .hostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    HostnameVerifier hv =
                                            HttpsURLConnection.getDefaultHostnameVerifier();
                                    return hv.verify(hostname, session);
                                }
                            })
                            .connectionSpecs(specs)
                            .connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES)
                            .writeTimeout(3, TimeUnit.MINUTES)
                            .build();

                    try {
                        Response response = client.newCall(request).execute();
                        // OkHttp reports a null network response when the reply did not come over
                        // the network; that case is treated as a server error.
                        if (response.networkResponse() != null) {
                            int status = response.networkResponse().code();
                            UtilMethods.log("LiveClassicFragmentfetch1231_status", String.valueOf(status));
                            // Both 200 and 401 read the body; any other status gives the
                            // no-internet message.
                            if (status == HttpsURLConnection.HTTP_OK || status == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                if (response.body() != null) {
                                    InputStream inputStream = response.body().byteStream();
                                    long length = response.body().contentLength();
                                    UtilMethods.log("LiveClassicFragmentfetch1231_lengthoffile", String.valueOf(length));
                                    long total = 0;
                                    byte[] buffer = new byte[8192];
                                    ByteArrayOutputStream receivedBytes = new ByteArrayOutputStream();

                                    // Reads in 8 KB chunks. With a known length each chunk
                                    // publishes a percentage, e.g. 40,960 of 163,840 bytes gives
                                    // 25; an unknown length of -1 publishes empty strings.
                                    // onProgressUpdate does nothing further with them.
                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                        total += bytesRead;
                                        receivedBytes.write(buffer, 0, (int) bytesRead);
                                        if (length != -1) {
                                            publishProgress("" + (int) ((total * 100) / length));
                                        } else {
                                            publishProgress("");
                                        }
                                    }

                                    // Decoding happens once on the whole byte array, so multi-byte
                                    // UTF-8 characters split across chunk boundaries come out
                                    // intact.
                                    String fetchedData = new String(receivedBytes.toByteArray(), StandardCharsets.UTF_8);
                                    UtilMethods.log("LiveClassicFragmentfetch1231_stringBuilder", String.valueOf(fetchedData));
                                    parseChannels(fetchedData);
                                    inputStream.close();
                                    resultCode = 1;
                                } else {
                                    resultCode = 0;
                                    errorMessage = getLiveTVActivity(LiveRadioFragment.this).getString(R.string.str_error_internal_server_error);
                                }
                            } else {
                                resultCode = 0;
                                errorMessage = getLiveTVActivity(LiveRadioFragment.this).getString(R.string.str_error_no_internet_connection);
                            }

                        } else {
                            resultCode = 0;
                            errorMessage = getLiveTVActivity(LiveRadioFragment.this).getString(R.string.str_error_internal_server_error);
                        }
                    } catch (Exception e) {
                        resultCode = 0;
                        e.printStackTrace();
                        UtilMethods.log("LiveClassicFragmentfetch1231_eeeee", String.valueOf(e));

                        errorMessage = getLiveTVActivity(LiveRadioFragment.this).getString(R.string.str_error_internal_server_error);
                    }


                } else {
                    resultCode = 0;
                    errorMessage = getLiveTVActivity(LiveRadioFragment.this).getString(R.string.str_error_invalid_url);
                }
            }
            return null;
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

        }

        @Override
        public void onCancelled(Void aVoid) {

        }

        /**
         * Failure dismisses the spinner and shows errorMessage. Success shows a toast and opens
         * the live category list only for a manual refresh; otherwise nothing follows.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (resultCode == 0) {
                if (refreshDialog != null) {
                    refreshDialog.dismiss();
                }
                Toast.makeText(getLiveTVActivity(LiveRadioFragment.this), errorMessage, Toast.LENGTH_LONG).show();
            } else {
                if (isRefreshRequested(LiveRadioFragment.this)) {
                    Toast.makeText(getLiveTVActivity(LiveRadioFragment.this), getLiveTVActivity(LiveRadioFragment.this).getResources().getString(R.string.refresh_complated), Toast.LENGTH_SHORT).show();

                    openMediaCategoryFor(LiveRadioFragment.this, "live");
                }
            }

        }


        /**
         * Turns each JSON object into a LiveChannelModel for the current connection, setting only
         * fields present in the object, then saves the whole list and the refresh time. A JSON
         * error stops parsing before anything is saved.
         */
        public void parseChannels(String response) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                List<LiveChannelModel> items = new ArrayList<>();
                ArrayList<String> favouriteNames = getFavouriteNamesFor(LiveRadioFragment.this);

                UtilMethods.log("previouslyFavourite123_", String.valueOf(Arrays.asList(favouriteNames)));

                for (int jsonCount = 0; jsonCount < jsonArray.length(); jsonCount++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(jsonCount);
                    LiveChannelModel channelModel = new LiveChannelModel();
                    channelModel.setConnection_id(connectionInfo.getUid());
                    if (jsonObject.has("num")) {
                        channelModel.setNum(jsonObject.getLong("num"));
                    }
                    if (jsonObject.has("name")) {
                        channelModel.setName(jsonObject.getString("name"));
                    }
                    if (jsonObject.has("stream_type")) {
                        // A stream type of "created_live" is stored as "live"; any other value is
                        // kept as given.
                        channelModel.setStream_type(jsonObject.getString("stream_type").equals("created_live") ? "live" : jsonObject.getString("stream_type"));
                    }
                    if (jsonObject.has("stream_id")) {
                        channelModel.setStream_id(jsonObject.getString("stream_id"));
                    }
                    if (jsonObject.has("stream_icon")) {
                        channelModel.setStream_icon(jsonObject.getString("stream_icon"));
                    }
                    if (jsonObject.has("epg_channel_id")) {
                        channelModel.setEpg_channel_id(jsonObject.getString("epg_channel_id"));
                    }
                    if (jsonObject.has("added")) {
                        channelModel.setAdded(jsonObject.getString("added"));
                    }
                    if (jsonObject.has("category_id")) {
                        Object categoryIdValue = jsonObject.get("category_id");
                        // Only a string category id is looked up; a number or any other JSON type
                        // puts the channel in Uncategorised.
                        if (categoryIdValue instanceof String) {
                            channelModel.setCategory_id(jsonObject.getString("category_id"));
                            if (categoryNameMap != null) {
                                // map values have the form "name_index"
                                String categoryNameWithIndex = categoryNameMap.get(channelModel.getCategory_id());
                                // Splitting at the last underscore keeps underscores inside names:
                                // "Top_Hits_3" becomes name "Top_Hits" and index 3. An id missing
                                // from the map, or a value without an underscore, falls back to
                                // Uncategorised.
                                if (categoryNameWithIndex != null && categoryNameWithIndex.contains("_")) {
                                    String category = categoryNameWithIndex.substring(0, categoryNameWithIndex.lastIndexOf("_"));
                                    UtilMethods.log("category123_category_name", category);
                                    String index = categoryNameWithIndex.substring(categoryNameWithIndex.lastIndexOf("_") + 1);
                                    int catIndex = Integer.parseInt(index);
                                    UtilMethods.log("category123_default_category_index", String.valueOf(catIndex));

                                    channelModel.setCategory_name(category);
                                    channelModel.setDefault_category_index(catIndex);
                                } else {
                                    setUncategorised(channelModel);
                                }
                            }

                        } else {
                            setUncategorised(channelModel);
                        }

                    }
                    if (jsonObject.has("custom_sid")) {
                        channelModel.setCustom_sid(jsonObject.getString("custom_sid"));
                    }
                    if (jsonObject.has("tv_archive")) {
                        channelModel.setTv_archive(jsonObject.getString("tv_archive"));
                    }
                    if (jsonObject.has("direct_source")) {
                        channelModel.setDirect_source(jsonObject.getString("direct_source"));
                    }
                    if (jsonObject.has("tv_archive_duration")) {
                        channelModel.setTv_archive_duration(jsonObject.getString("tv_archive_duration"));
                    }

                    UtilMethods.log("previouslyFavourite123_getName", String.valueOf(channelModel.getName()));
                    // Favourite flags are restored by matching channel names against saved
                    // favourites; every other channel is explicitly set to not favourite.
                    if (favouriteNames != null && favouriteNames.size() > 0 && favouriteNames.contains(channelModel.getName())) {
                        UtilMethods.log("previouslyFavourite123_getName", "iffff");
                        channelModel.setFavourite(true);
                    }else{
                        channelModel.setFavourite(false);
                    }

                    items.add(channelModel);
                }


                // The parsed list is saved for this connection and the refresh time recorded only
                // after every object was read without error.
                ContentRepository.init(getLiveTVActivity(LiveRadioFragment.this)).saveLiveChannelsForConnection(items, connectionInfo.getUid());
                ContentRepository.init(getLiveTVActivity(LiveRadioFragment.this)).updateRefreshTime(System.currentTimeMillis(), connectionInfo.getUid());
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("LiveClassicFragment_eeee", String.valueOf(e));
            }
        }
    }
}
