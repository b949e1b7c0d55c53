/*
 * Shows one category of a search, favourites or history result set in a grid, and sends clicks on
 * to playback or detail screens. On creation the fragment takes the host activity's connection
 * info and reads the media type from its arguments. It then pulls the category lists straight from
 * the host activity and builds the single adapter that matches that type ("live", "24_7", "movie",
 * "series" or "Unknown"). In favourite and history modes, adapter callbacks delete items and
 * relaunch the host once a list runs empty. Grid selection is written to the shared static in
 * SelectionState, which handleKeyDown reads to lift D-pad focus into the host's tab bar.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConstants;
import unnamed.ChannelFocusEvent;
import unnamed.ChildSelectionCallback;
import unnamed.ClassicChannelAdapter;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DeviceInfoKt;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoriteEvent;
import unnamed.LiveChannelAdapter;
import unnamed.SelectionState;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VodAdapter;

/**
 * The fragment keeps no data of its own. Every list field ends up pointing at, or copying from,
 * lists owned by the host activity.
 */
public class UniversalSearchHistoryLiveFragment extends Fragment {

    /**
     * Static, so every instance shares one host reference. newInstance sets it before the fragment
     * is attached, and onCreate overwrites it with the activity that actually hosts this instance.
     */
    public static UniversalSearchHistoryLiveActivity liveActivity;
    public static final String KEY_MEDIA_TYPE = "media_type";
    /**
     * Static like liveActivity, so it holds the media type of whichever instance newInstance built
     * last, not of this instance.
     */
    public static String currentMediaType;
    public static final String KEY_LIVE_LIST = "mLiveList";
    public static final String KEY_LIVE_LIST_247 = "mLiveList247";
    public static final String KEY_VOD_LIST = "mVodList";
    public static final String KEY_SERIES_LIST = "mSeriesList";
    public static final String KEY_UNKNOWN_LIST = "mUnknownList";
    public static final String TAG = "UniversalSearchHistfrag";

    /**
     * Read from the arguments in onCreateView. It decides which single branch of clearLists runs,
     * and it is matched case-sensitively.
     */
    public String argMediaType;
    /**
     * After clearLists this is the host's liveChannelList itself, not a copy.
     */
    public ArrayList<BaseModel> liveItems;
    /**
     * After clearLists this points at the host's vodList. VOD removal callbacks delete from it as
     * well as from the vodList copy, so the host's list keeps the same order as the grid.
     */
    public ArrayList<VodModel> vodModels;
    public ConnectionInfoModel connectionInfo;
    public ClassicChannelAdapter liveAdapter;
    /**
     * Points at the host's seriesList after clearLists. Series removal callbacks delete from it at
     * the same index as from seriesItems.
     */
    public ArrayList<SeriesModel> seriesList;
    /**
     * Separate copy of seriesList, built in clearLists. It backs seriesAdapter and is the list
     * updateFavorite indexes into for series.
     */
    public List<BaseModel> seriesItems;

    /**
     * Single grid reused for every category. Each setup method swaps its adapter, columns and
     * selection listener.
     */
    public VerticalGridView gridView;
    public VodAdapter seriesAdapter;
    public VodAdapter vodAdapter;
    /**
     * Separate copy of vodModels that backs vodAdapter. updateFavorite's event positions index
     * into it.
     */
    public List<BaseModel> vodList;
    /**
     * The host's otherList. It is shown with the same live channel adapter as the "live" category.
     */
    public ArrayList<BaseModel> unknownList;
    /**
     * The host's liveChannel247List, passed uncopied to the 24/7 adapter, so removals there change
     * the host's list directly.
     */
    public ArrayList<BaseModel> liveList247;
    public LiveChannelAdapter live247Adapter;
    public String mediaTypeCopy;
    public String pendingQuery;

    public UniversalSearchHistoryLiveFragment() {
    }

    /**
     * Builds an instance with no arguments bundle. newInstance is the variant that stores the
     * media type clearLists switches on.
     */
    public static Fragment createFragment() {
        return new UniversalSearchHistoryLiveFragment();
    }

    /**
     * Builds a search/history fragment. Only the media type is stored in the arguments;
     * the passed lists are not used.
     *
     * @param mediaType {tag according to which different category wise list will be created}
     * @return A new instance of this fragment.
     */
    public static UniversalSearchHistoryLiveFragment newInstance(String mediaType, ArrayList<LiveChannelWithEpgModel> mLiveList, ArrayList<VodModel> mVodList, ArrayList<SeriesModel> mSeriesList, ArrayList<LiveChannelWithEpgModel> mUnknownList, UniversalSearchHistoryLiveActivity universalSearchHistoryLiveActivity) {
        UniversalSearchHistoryLiveFragment fragment = new UniversalSearchHistoryLiveFragment();
        Bundle args = new Bundle();
        // Assigned here as well as in onCreate, so the static reference is available even before
        // the fragment is attached.
        liveActivity = universalSearchHistoryLiveActivity;
        currentMediaType=mediaType;
        new StringBuilder().append("newInstance: media_type ").append(mediaType);
        // The only value written to the bundle. Fragment arguments are kept by the framework when
        // the fragment is recreated, so the media type survives configuration changes.
        args.putString(KEY_MEDIA_TYPE, mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before clearLists, because every setup method reads or configures gridView.
     */
    private void bindGridView(View view) {
        gridView = view.findViewById(R.id.recycler_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        // connectionInfo is read once here and reused for adapters and for the intents that
        // relaunch the host.
        liveActivity = (UniversalSearchHistoryLiveActivity) getActivity();
        connectionInfo = liveActivity.connectionInfo;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilMethods.logDebug("search123_onCreateView", "onCreateView");
        UtilMethods.logDebug("search123_getArguments", String.valueOf(getArguments()));
        // newInstance stores only the media type, so the list keys find something only if the
        // arguments were filled some other way. The fields get replaced in clearLists regardless.
        if (getArguments() != null) {
            argMediaType = getArguments().getString(KEY_MEDIA_TYPE);
            liveItems = getArguments().getParcelableArrayList(KEY_LIVE_LIST);
            vodModels = getArguments().getParcelableArrayList(KEY_VOD_LIST);
            seriesList = getArguments().getParcelableArrayList(KEY_SERIES_LIST);
            unknownList = getArguments().getParcelableArrayList(KEY_UNKNOWN_LIST);
            liveList247 = getArguments().getParcelableArrayList(KEY_LIVE_LIST_247);
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_universal_search_history_live, container, false);

        DeviceInfoKt.touchAppName("SEARCH SCREEN COUNT",liveActivity);
        bindGridView(view);
        // Despite its name, clearLists also loads the host's lists and builds the adapter, so it
        // has to follow bindGridView.
        clearLists();
        // Registered here and released in onDestroyView, so event handlers only run while a view
        // exists. Keeping the two calls paired matters because EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * First empties any lists taken from the arguments, then repoints the fields at the host's
     * lists and runs at most one setup branch. If the chosen category's list is null or empty, no
     * setup runs and the grid keeps its inflated visibility. For example, "movie" with three host
     * VOD models copies three items into vodList and calls setupVodAdapter.
     */
    private void clearLists() {
        if (vodModels != null) {
            vodModels.clear();
        }
        if (liveItems != null) {
            liveItems.clear();
        }
        if (seriesList != null) {
            seriesList.clear();
        }
        if (unknownList != null) {
            unknownList.clear();
        }
        if (liveList247 != null) {
            liveList247.clear();
        }

        // These are plain references. Removing through vodModels or seriesList later changes the
        // host activity's own lists.
        liveItems = liveActivity.liveChannelList;
        vodModels = liveActivity.vodList;
        seriesList = liveActivity.seriesList;
        unknownList = liveActivity.otherList;
        liveList247 = liveActivity.liveChannel247List;


        // Each branch requires both a matching type and a non-empty list. "Live" or "MOVIE" would
        // match nothing, because equals is case-sensitive.
        if (argMediaType.equals("live") && liveItems != null && liveItems.size() > 0) {
            setupLiveList(liveItems);
        } else if (argMediaType.equals("24_7") && liveList247 != null && liveList247.size() > 0) {
            setupLive247List(liveList247);
        }else if (argMediaType.equals("movie") && vodModels != null && vodModels.size() > 0) {
            // Copied so the adapter has its own list. This is why the VOD removal callbacks have
            // to delete from both vodList and vodModels.
            vodList = new ArrayList<>();
            vodList.addAll(vodModels);
            setupVodAdapter();
        } else if (argMediaType.equals("series") && seriesList != null && seriesList.size() > 0) {
            seriesItems = new ArrayList<>();
            seriesItems.addAll(seriesList);
            setupSeriesAdapter();
        } else if (argMediaType.equals("Unknown") && unknownList != null && unknownList.size() > 0) {
            // Items of unknown type reuse the live channel layout and click handling.
            setupLiveList(unknownList);
        }
    }

    /**
     * Builds the 24/7 grid over channelList itself, with no copy, in two columns. A null or empty
     * list hides the grid instead.
     */
    public final void setupLive247List(final List<BaseModel> channelList) {
        if (channelList != null && channelList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);

            live247Adapter = new LiveChannelAdapter(liveActivity, channelList,  null, true, new LiveChannelAdapter.ChannelActionListener() {
                @Override
                public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel247 item, int position) {
                    // A plain click resolves the player through CommonMethods.playablePlayer from
                    // the saved 24/7 player preference. The action callback below instead passes
                    // the player the user just chose.
                    String preferredPlayerPackage = CommonMethods.playablePlayer(liveActivity, MyApplication.getInstance().getPrefManager().getPlayerFor247());
                    dispatch247Click(UniversalSearchHistoryLiveFragment.this, channelList, position, preferredPlayerPackage);
                }

                @Override
                public void onItemChanged(int adapterPosition) {
                    // Removal only happens in the favourite and history modes. In search mode this
                    // callback changes nothing.
                    if(liveActivity.mediaType.equals("universal_favourite")){
                        // Deletes from the host's own 24/7 list, so the host sees the same
                        // removal. With three items, removing position 1 leaves two, and the
                        // adapter is refreshed at that position.
                        channelList.remove(adapterPosition);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(adapterPosition);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(adapterPosition, channelList.size());
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        // When the last item is gone, the host relaunches itself in the same mode
                        // and finishes the current instance, so the whole screen is rebuilt for
                        // that mode rather than left with an empty grid.
                        if (channelList.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_favourite");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    } else if(liveActivity.mediaType.equals("universal_history")){
                        channelList.remove(adapterPosition);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(adapterPosition);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(adapterPosition, channelList.size());
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (channelList.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_history");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    }

                }

                @Override
                public void onChannelAction(RecyclerView.ViewHolder holder, LiveChannelModel247 item, int position, String triggeredPlayer, boolean isExternal) {
                    // triggeredPlayer comes from the adapter and can be a built-in or an external
                    // package. play247Channel tells the two apart.
                    dispatch247Click(UniversalSearchHistoryLiveFragment.this, channelList, position, triggeredPlayer);
                }
            }, connectionInfo);

            // On a television the leanback grid sets its own column count. On other devices a
            // two-column GridLayoutManager replaces the layout manager.
            if (CommonMethods.isTelevision(liveActivity))
                gridView.setNumColumns(2);
            else
                gridView.setLayoutManager(new GridLayoutManager(liveActivity, 2));

            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            // Keeps D-pad focus on a child when the grid relays out, for example after an item is
            // removed.
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(live247Adapter);

            // Records the selected adapter position in the shared static. handleKeyDown compares
            // it with the column count to tell whether focus is in the first row.
            gridView.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                    SelectionState.currentlySelectedPosition = position;
                }
            });

        } else gridView.setVisibility(View.GONE);
    }

    /**
     * Same structure as the 24/7 grid, but uses ClassicChannelAdapter. It serves both the "live"
     * and "Unknown" categories, each over the host's list without a copy.
     */
    private void setupLiveList(final List<BaseModel> channelList) {
        if (channelList != null && channelList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);

            liveAdapter = new ClassicChannelAdapter(liveActivity, channelList, null, true, new ClassicChannelAdapter.ChannelActionListener() {
                @Override
                public void onPlayerChosen(RecyclerView.ViewHolder holder, LiveChannelModel item, int position, String triggeredPlayer, boolean isExternal) {
                    // The user picked a player explicitly, so that package is used as given.
                    dispatchLiveClick(UniversalSearchHistoryLiveFragment.this, channelList, position, triggeredPlayer);
                }

                @Override
                public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel item, int position) {
                    // A plain click uses the player picked for live TV. The player-chosen callback
                    // passes the package the user picked instead.
                    String preferredPlayerPackage = CommonMethods.playablePlayer(liveActivity, MyApplication.getInstance().getPrefManager().getPlayerForLiveTv());
                    dispatchLiveClick(UniversalSearchHistoryLiveFragment.this, channelList, position, preferredPlayerPackage);
                }

                @Override
                public void onFavouriteChanged(int adapterPosition) {

                }

                @Override
                public void onFavouriteRemoved(int adapterPosition) {
                    new StringBuilder().append("notifyitemaddedremoved: called frag ").append(liveActivity.mediaType);
                    // Favourite removals only change the grid on the favourites screen. On the
                    // history or search screens the list is left alone.
                    if(liveActivity.mediaType.equals("universal_favourite")){
                        // Removes from the host's live list directly. If that leaves it empty, the
                        // favourites screen is relaunched.
                        channelList.remove(adapterPosition);
                        getLiveAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(adapterPosition);
                        getLiveAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(adapterPosition, channelList.size());
                        getLiveAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (channelList.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_favourite");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    }
                }

                @Override
                public void onRecentRemoved(int adapterPosition) {
                    // History removals are honoured only on the history screen, mirroring
                    // onFavouriteRemoved for favourites.
                    if(liveActivity.mediaType.equals("universal_history")){
                        channelList.remove(adapterPosition);
                        getLiveAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(adapterPosition);
                        getLiveAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(adapterPosition, channelList.size());
                        getLiveAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (channelList.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_history");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    }

                }

            }, connectionInfo);

            if (CommonMethods.isTelevision(liveActivity))
                gridView.setNumColumns(2);
            else
                gridView.setLayoutManager(new GridLayoutManager(liveActivity, 2));

            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(liveAdapter);

            gridView.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                    SelectionState.currentlySelectedPosition = position;
                }
            });

        } else gridView.setVisibility(View.GONE);
    }

    /**
     * Builds the movie grid over the vodList copy. selectedView is a one-element array so the
     * anonymous selection listener can replace the highlighted view while the captured variable
     * stays final.
     */
    public final void setupVodAdapter() {
        final View[] selectedView = {null};
        if (vodList != null && vodList.size() > 0) {
            new StringBuilder().append("setSeriesVodAdapter: called seriesList:").append(vodList.size());
            gridView.setVisibility(View.VISIBLE);
            vodAdapter = new VodAdapter(liveActivity, vodList, new VodAdapter.ItemActionListener() {

                @Override
                public void onItemSelected(int position) {
                }

                @Override
                public void onItemFocused(int position) {
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                    String preferredPlayerPackage = "";
                    // The preferred player depends on the item's type. Any type other than
                    // VodModel or an episode keeps the empty package string.
                    if (item instanceof VodModel) {
                        preferredPlayerPackage = MyApplication.getInstance().getPrefManager().getPlayerForMovie();

                    } else if (item instanceof SeriesInfoModel.Episodes) {
                        preferredPlayerPackage = MyApplication.getInstance().getPrefManager().getPlayerForSeries();

                    }
                    // Reads connectionInfo from the host at click time rather than from the copy
                    // made in onCreate.
                    openMedia(liveActivity, liveActivity.connectionInfo, vodList, position, preferredPlayerPackage);

                }

                @Override
                public void onHistoryRemoved(int adapterPosition) {
                    // Matched ignoring case here, whereas the live and 24/7 callbacks use exact
                    // equals.
                    if(liveActivity.mediaType.equalsIgnoreCase("universal_history")){
                        // The same index is removed from the copy and from the host's list. Both
                        // started in the same order in clearLists and lose items together, so the
                        // index refers to the same item in each.
                        vodList.remove(adapterPosition);
                        getVodModels(UniversalSearchHistoryLiveFragment.this).remove(adapterPosition);
                        getVodAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(adapterPosition);
                        getVodAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(adapterPosition, vodList.size());
                        getVodAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (vodList.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_history");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    }
                }

                @Override
                public void onFavouriteRemoved(int adapterPosition) {
                    if(liveActivity.mediaType.equalsIgnoreCase("universal_favourite")){
                        vodList.remove(adapterPosition);
                        getVodModels(UniversalSearchHistoryLiveFragment.this).remove(adapterPosition);
                        getVodAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(adapterPosition);
                        getVodAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(adapterPosition, vodList.size());
                        getVodAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (vodList.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_favourite");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    }
                }
            }, connectionInfo, null, false, "");

            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);

            // The column count comes from MovieSeriesListFragment.spanCount, the same value
            // handleKeyDown uses to detect the first VOD row.
            if (CommonMethods.isTelevision(liveActivity))
                gridView.setNumColumns(MovieSeriesListFragment.spanCount);
            else
                gridView.setLayoutManager(new GridLayoutManager(liveActivity, MovieSeriesListFragment.spanCount, RecyclerView.VERTICAL, false));

            gridView.setAdapter(vodAdapter);
            vodAdapter.notifyDataSetChanged();

            gridView.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                    SelectionState.currentlySelectedPosition = position;

                    // Clears the previous highlight so only one grid item shows as selected at a
                    // time.
                    if (selectedView[0] != null) {
                        selectedView[0].setSelected(false); // reset previous
                    }

                    // Set selected view
                    try {
                        // The cast throws for any child that is not a VodViewHolder. The exception
                        // is printed, and the previous view stays stored but already deselected.
                        selectedView[0] = ((VodAdapter.VodViewHolder) child).itemLayout;
                        selectedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } else gridView.setVisibility(View.GONE);
    }


    /**
     * Same as the movie grid but backed by seriesItems. Removals also delete from the host's
     * seriesList through getSeriesList.
     */
    public final void setupSeriesAdapter() {
        final View[] selectedView = {null};
        if (seriesItems != null && seriesItems.size() > 0) {
            new StringBuilder().append("setSeriesVodAdapter: called seriesList:").append(seriesItems.size());
            gridView.setVisibility(View.VISIBLE);

            seriesAdapter = new VodAdapter(liveActivity, seriesItems, new VodAdapter.ItemActionListener() {
                @Override
                public void onItemSelected(int position) {
                }

                @Override
                public void onItemFocused(int position) {
                }

                @Override
                public void onHistoryRemoved(int adapterPosition) {
                    // Case-insensitive mode check. Only the history screen drops items on a
                    // history removal.
                    if(liveActivity.mediaType.equalsIgnoreCase("universal_history")){
                        seriesItems.remove(adapterPosition);
                        getSeriesList(UniversalSearchHistoryLiveFragment.this).remove(adapterPosition);
                        seriesAdapter.notifyItemRemoved(adapterPosition);
                        seriesAdapter.notifyItemRangeRemoved(adapterPosition, seriesItems.size());
                        seriesAdapter.notifyDataSetChanged();

                        // The series list is empty, so the history screen is restarted.
                        if (seriesItems.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_history");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    }
                }

                @Override
                public void onFavouriteRemoved(int adapterPosition) {
                    // Favourite removals drop the item only on the favourites screen, at the same
                    // index in seriesItems and the host's seriesList.
                    if(liveActivity.mediaType.equalsIgnoreCase("universal_favourite")){
                        seriesItems.remove(adapterPosition);
                        getSeriesList(UniversalSearchHistoryLiveFragment.this).remove(adapterPosition);
                        seriesAdapter.notifyItemRemoved(adapterPosition);
                        seriesAdapter.notifyItemRangeRemoved(adapterPosition, seriesItems.size());
                        seriesAdapter.notifyDataSetChanged();

                        if (seriesItems.isEmpty()) {
                            Intent intent = new Intent(liveActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra(KEY_MEDIA_TYPE, "universal_favourite");
                            liveActivity.startActivity(intent);
                            liveActivity.finish();

                        }
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                    String preferredPlayerPackage = "";
                    if (item instanceof VodModel) {
                        preferredPlayerPackage = MyApplication.getInstance().getPrefManager().getPlayerForMovie();

                    } else if (item instanceof SeriesInfoModel.Episodes) {
                        preferredPlayerPackage = MyApplication.getInstance().getPrefManager().getPlayerForSeries();

                    }
                    // Opens from seriesItems with the clicked adapter position, so the list and
                    // the position have to stay in step with the adapter.
                    openMedia(liveActivity, liveActivity.connectionInfo, seriesItems, position, preferredPlayerPackage);

                }

            }, connectionInfo, null, false, "");

            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);

            // Shares the movie column count, which keeps the first-row check in handleKeyDown
            // consistent for series.
            if (CommonMethods.isTelevision(liveActivity))
                gridView.setNumColumns(MovieSeriesListFragment.spanCount);
            else
                gridView.setLayoutManager(new GridLayoutManager(liveActivity, MovieSeriesListFragment.spanCount, RecyclerView.VERTICAL, false));

            gridView.setAdapter(seriesAdapter);
            seriesAdapter.notifyDataSetChanged();

            gridView.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                    // Updated on every selection change, including changes caused by removals and
                    // relayouts.
                    SelectionState.currentlySelectedPosition = position;

                    if (selectedView[0] != null) {
                        selectedView[0].setSelected(false); // reset previous
                    }

                    // Set selected view
                    try {
                        // Highlights the newly selected item's layout. A child of another holder
                        // type is caught below and leaves nothing highlighted.
                        selectedView[0] = ((VodAdapter.VodViewHolder) child).itemLayout;
                        selectedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else gridView.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread. It overwrites the shared selection with the position reported
     * by the event's sender, which handleKeyDown then relies on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleposition(ChannelFocusEvent event) {
        if (event != null) {
            SelectionState.currentlySelectedPosition = event.getPosition(); // Global var
            new StringBuilder().append("handleposition: :currentlySelectedlivePosition: ").append(SelectionState.currentlySelectedPosition);
        }
    }

    /**
     * Applies a favourite toggle to the loaded list at the event's position. The model's type only
     * picks the branch, and the item is taken from this fragment's list. For a VodModel event at
     * position 2 with favourite true, vodList item 2 gets setFavourite(true) and row 2 is rebound.
     * A position of -1 or a null model is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteEvent event) {
        if (event != null) {
            try {
                new StringBuilder().append("updateFavorite: adapterpos:").append(event.getPosition());
                if (event.getPosition() != -1) { // Ensure the position is valid
                    // Ensure the model is not null
                    if (event.getModel() != null) {
                        if (event.getModel() instanceof VodModel) {

                            if (vodList != null && !vodList.isEmpty() && vodAdapter != null) {
                                // A position beyond the list, or an item that is not a VodModel,
                                // throws here. The exception is caught and printed below, and the
                                // grid is left unchanged.
                                VodModel vodModel= (VodModel) vodList.get(event.getPosition());
                                vodModel.setFavourite(event.isFavourite()); // Update the favorite status

                                vodList.set(event.getPosition(), vodModel); // Update the list
                                vodAdapter.notifyItemChanged(event.getPosition());
                            }
                        } else if (event.getModel() instanceof SeriesModel) {
                            if (seriesItems != null && !seriesItems.isEmpty() && seriesAdapter != null) {
                                SeriesModel seriesModel= (SeriesModel) seriesItems.get(event.getPosition());
                                seriesModel.setFavourite(event.isFavourite()); // Update the favorite status

                                seriesItems.set(event.getPosition(), seriesModel);// Update the list
                                seriesAdapter.notifyItemChanged(event.getPosition());
                            }
                        } else if (event.getModel() instanceof LiveChannelModel) {
                            // Live channel favourites are not patched in place. The host reruns
                            // its current search, but only if it is still alive and has a query.
                            if (liveActivity != null && !liveActivity.isDestroyed()) {
                                if (liveActivity.searchQuery != null) {
                                    liveActivity.runSearch(liveActivity.searchQuery);
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the host for key events. It returns true only when it has moved focus itself. Only
     * a D-pad up press that starts in the grid's first row counts.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            new StringBuilder().append("onKeyDown: currentlySelectedlivePosition:").append(SelectionState.currentlySelectedPosition);
            if (liveActivity != null
                    && liveActivity.getCurrentFocus() != null) {

                // Focus is in the first row of the live list: move it to the current tab
                if (liveActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item &&
                        SelectionState.currentlySelectedPosition < 2) {
                    // requireNonNull throws if the current tab or its custom view is missing,
                    // instead of silently leaving focus where it was.
                    Objects.requireNonNull(
                            Objects.requireNonNull(liveActivity.tabLayout.getTabAt(liveActivity.currentPage)).getCustomView()
                    ).requestFocus();
                    return true;
                }

                // Focus is in the first row of the VOD list: move it to the current tab
                else if (liveActivity.getCurrentFocus().getId() == R.id.frame_vod &&
                        SelectionState.currentlySelectedPosition < MovieSeriesListFragment.spanCount) {
                    Objects.requireNonNull(
                            Objects.requireNonNull(liveActivity.tabLayout.getTabAt(liveActivity.currentPage)).getCustomView()
                    ).requestFocus();
                    return true;
                }
            }
        }
        // false tells the host to handle the key normally.
        return false;
    }

    /**
     * The Context parameter hides the static host field within this method. Episodes play at once,
     * movies and series open their detail screen, and any other model type does nothing.
     */
    public void openMedia(Context liveActivity, ConnectionInfoModel connectionInfo, List<BaseModel> mediaList, int pos, String preferredPlayerPackage) {


        BaseModel mediaModel = mediaList.get(pos);
        if (mediaModel instanceof SeriesInfoModel.Episodes) {
            // Episodes skip the parental check done below for movies and series.
            CommonMethods.playMedia(liveActivity, connectionInfo, mediaModel, preferredPlayerPackage, null, false);
        } else {
            UtilMethods.logDebug("pac123_", String.valueOf(liveActivity));
            UtilMethods.logDebug("pac123_connectionInfoModel", String.valueOf(connectionInfo));
            if (mediaModel instanceof VodModel) {
                BaseModel media = mediaModel;
                VodModel vodModel = (VodModel) media;
                boolean isParentalControl = vodModel.isParental_control();
                // A flagged movie opens only from the dialog's confirm callback. Cancelling leaves
                // the user on the list.
                if (isParentalControl) {
                    DialogUtils.showParentalDialog(liveActivity, new DialogCallbacks.DialogActionListener() {

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Goes through the static forwarder because this code runs inside the
                            // anonymous dialog listener.
                            dispatchMovieDetail(UniversalSearchHistoryLiveFragment.this, media, pos, connectionInfo);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
                } else {
                    openMovieDetail(mediaModel, pos, connectionInfo);
                }
            } else if (mediaModel instanceof SeriesModel) {
                BaseModel media = mediaModel;
                SeriesModel seriesModel = (SeriesModel) mediaModel;
                boolean isParentalControl = seriesModel.isParental_control();
                // Series use the same parental gate as movies before the detail screen opens.
                if (isParentalControl) {
                    DialogUtils.showParentalDialog(liveActivity, new DialogCallbacks.DialogActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dispatchMovieDetail(UniversalSearchHistoryLiveFragment.this, media, pos, connectionInfo);

                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
                } else {
                    openMovieDetail(mediaModel, pos, connectionInfo);
                }
            }

        }
    }

    /**
     * Passes the model and its adapter position to the detail screen. The intent is built on the
     * static host field, not on the Context given to openMedia.
     */
    public final void openMovieDetail(BaseModel item, int i, ConnectionInfoModel connectionInfo) {
        Intent intent = new Intent(liveActivity, MovieSeriesDetailActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("media_model", item);
        intent.putExtra("adapterpos", i);
        liveActivity.startActivity(intent);
    }

    /**
     * Unwraps an EPG wrapper to its underlying 24/7 model, then plays it directly or after a
     * parental dialog. The cast in the else branch throws if the item is neither kind.
     */
    public final void onLive247ChannelClick(List<BaseModel> channelList, int position, String triggeredPlayer) {
        LiveChannelModel247 livechannelModel247 = null;
        if (LiveTVActivity247.isEpgChannel(channelList.get(position))) {
            LiveChannel247WithEpgModel channel247WithEpgModel = (LiveChannel247WithEpgModel)  channelList.get(position);
            livechannelModel247 = channel247WithEpgModel.getLiveTVModel();
        } else {
            livechannelModel247 = (LiveChannelModel247) channelList.get(position);
        }
        // Flagged channels play only from the dialog's confirm callback, with the same player that
        // was resolved at click time.
        if (livechannelModel247.isParental_control()) {
            LiveChannelModel247 finalLivechannelModel247 = livechannelModel247;
            DialogUtils.showParentalDialog(liveActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dispatch247Play(UniversalSearchHistoryLiveFragment.this, triggeredPlayer, finalLivechannelModel247);
                }

                @Override
                public void onCancel(Dialog dialog) {
                }
            });
        } else {
            play247Channel(triggeredPlayer, livechannelModel247);
        }
    }

    /**
     * The three built-in package constants open the in-app fullscreen 24/7 player. Any other
     * package is treated as an external player and given a stream URL.
     */
    public final void play247Channel(String triggeredPlayer, LiveChannelModel247 channel247Model) {
        if (!triggeredPlayer.equals(AppConstants.PLAYER_PACKAGE_1) && !triggeredPlayer.equals(AppConstants.PLAYER_PACKAGE_2) && !triggeredPlayer.equals(AppConstants.PLAYER_PACKAGE_3)) {

            // A stream id that contains "http" anywhere is used as the URL as it is. Otherwise
            // CommonMethods.buildStreamUrl builds one for the "247" type with the "ts" extension
            // and the channel's links. A null result means nothing is launched.
            String urlToPlay = channel247Model.getStream_id().contains("http") ? channel247Model.getStream_id() : CommonMethods.buildStreamUrl(liveActivity, liveActivity.connectionInfo, "247", channel247Model.getStream_id(), "ts", channel247Model.getLinkTS(), channel247Model.getLinkM3u8());
            if (urlToPlay != null)
                CommonMethods.openInExternalPlayer(liveActivity, triggeredPlayer, urlToPlay);
        } else {
            // The model travels through the application-wide data object rather than as an intent
            // extra. The extras carry only the mode, the connection, the search flag and the
            // category name.
            MyApplication.getInstance().setDataobject(channel247Model);
            Intent intent = new Intent(liveActivity, LiveTVActivity247.class);
            intent.putExtra(KEY_MEDIA_TYPE, "live_fullscreen");
            intent.putExtra("connectionInfoModel", liveActivity.connectionInfo);
            intent.putExtra("isFromSearch", true);
            intent.putExtra("currentlySelectedGroupName", channel247Model.getCategory_name());
            liveActivity.startActivity(intent);
        }
    }

    /**
     * Static forwarders and getters that let the anonymous listeners reach this fragment's
     * members. Each one only calls or reads through on the instance it is given.
     */
    public static void dispatch247Click(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment, List channelList, int position, String triggeredPlayer) {
        universalSearchHistoryLiveFragment.onLive247ChannelClick(channelList, position, triggeredPlayer);
    }

    public static LiveChannelAdapter getLive247Adapter(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.live247Adapter;
    }

    public static void dispatch247Play(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment, String triggeredPlayer, LiveChannelModel247 channel247Model) {
        universalSearchHistoryLiveFragment.play247Channel(triggeredPlayer, channel247Model);
    }

    public static void dispatchMovieDetail(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment, BaseModel item, int i, ConnectionInfoModel connectionInfo) {
        universalSearchHistoryLiveFragment.openMovieDetail(item, i, connectionInfo);
    }

    public static VodAdapter getVodAdapter(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.vodAdapter;
    }

    public static void dispatchLiveClick(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment, List channelList, int position, String triggeredPlayer) {
        universalSearchHistoryLiveFragment.onLiveChannelClick(channelList, position, triggeredPlayer);
    }

    public static void dispatchPlayLive(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment, String triggeredPlayer, LiveChannelModel liveTVModel) {
        universalSearchHistoryLiveFragment.playLiveChannel(triggeredPlayer, liveTVModel);
    }

    /**
     * Returns the host's list reference, so removing through it changes the host activity's
     * vodList.
     */
    public static ArrayList getVodModels(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.vodModels;
    }

    /**
     * Also a host-owned list. The series removal callbacks delete through it to keep the host in
     * step with seriesItems.
     */
    public static ArrayList getSeriesList(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.seriesList;
    }

    public static ClassicChannelAdapter getLiveAdapter(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.liveAdapter;
    }

    /**
     * Live counterpart of onLive247ChannelClick. It uses LiveTVActivity's EPG check and
     * unwrapping, then plays the channel directly or behind a parental dialog.
     */
    public final void onLiveChannelClick(List<BaseModel> channelList, int position, String triggeredPlayer) {
        LiveChannelModel livechannelModel = null;
        new StringBuilder().append("onLiveChannelClick:position: ").append(position);
        if (LiveTVActivity.isEpgChannel(channelList.get(position))) {
            LiveChannelWithEpgModel channelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(position);
            livechannelModel = channelWithEpgModel.getLiveTVModel();
        } else {
            livechannelModel = (LiveChannelModel) channelList.get(position);
        }
        new StringBuilder().append("onLiveChannelClick: liveChannelModel:").append(livechannelModel.toString());
        // The player chosen before the dialog is reused when the user confirms.
        if (livechannelModel.isParental_control()) {
            LiveChannelModel finalLivechannelModel = livechannelModel;
            DialogUtils.showParentalDialog(liveActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dispatchPlayLive(UniversalSearchHistoryLiveFragment.this, triggeredPlayer, finalLivechannelModel);
                }

                @Override
                public void onCancel(Dialog dialog) {
                }
            });
        } else {
            playLiveChannel(triggeredPlayer, livechannelModel);
        }
    }

    /**
     * Same split as play247Channel, tested the other way round: a built-in package opens
     * LiveTVActivity fullscreen, and anything else goes to an external player.
     */
    public final void playLiveChannel(String triggeredPlayer, LiveChannelModel channelWithEpgModel) {
        if (triggeredPlayer.equals(AppConstants.PLAYER_PACKAGE_1) || triggeredPlayer.equals(AppConstants.PLAYER_PACKAGE_2) || triggeredPlayer.equals(AppConstants.PLAYER_PACKAGE_3)) {

            MyApplication.getInstance().setDataobject(channelWithEpgModel);
            Intent intent = new Intent(liveActivity, LiveTVActivity.class);
            intent.putExtra(KEY_MEDIA_TYPE, "live_fullscreen");
            intent.putExtra("connectionInfoModel", liveActivity.connectionInfo);
            intent.putExtra("isFromSearch", true);
            intent.putExtra("currentlySelectedGroupName", channelWithEpgModel.getCategory_name());
            liveActivity.startActivity(intent);
        } else {

            // Same URL rule as for 24/7 channels, but the stream URL is built for the "live" type.
            String urlToPlay = channelWithEpgModel.getStream_id().contains("http") ? channelWithEpgModel.getStream_id() : CommonMethods.buildStreamUrl(liveActivity, liveActivity.connectionInfo, "live", channelWithEpgModel.getStream_id(), "ts", channelWithEpgModel.getLinkTS(), channelWithEpgModel.getLinkM3u8());
            if (urlToPlay != null)
                CommonMethods.openInExternalPlayer(liveActivity, triggeredPlayer, urlToPlay);
        }
    }
}
