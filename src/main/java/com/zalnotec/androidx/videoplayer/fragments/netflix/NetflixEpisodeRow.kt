/*
 * Hosts a Leanback rows screen inside NetflixMovieSeriesDetailActivity. It turns HomeContentGroup
 * lists from a shared BrowserViewModel into ListRows of cards, and it routes card focus and clicks
 * to playback, detail screens, category dialogs and settings. onActivityCreated sets up the
 * activity, connection and remote config, installs the selection and click listeners, gets the
 * view model, runs loadAction and then subscribes to the view model's LiveData streams. Each group
 * list that arrives goes through makeRowWithHeader, which picks a card presenter from the group's
 * first item. The new HomeRowsAdapter is attached only when animator.animateIn calls back, and
 * applyPendingRange then restores a remembered row and column. mBrowserViewModel, mRowsAdapter and
 * animator are lateinit, so the observers and listeners assume onActivityCreated has already run.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity
import com.zalnotec.androidx.videoplayer.activities.NetflixMovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.fragments.l19.MenuAddRemoveFragment
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ColorModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.PlayerModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

import unnamed.AppConstants
import unnamed.AppConstants2
import unnamed.BrowserViewModel
import unnamed.CardPresenter
import unnamed.VodSeriesCardPresenter
import unnamed.VodSeriesEpisodeCardPresenter
import unnamed.ChannelCardPresenter
import unnamed.ChannelCardPresenter2
import unnamed.ChannelCardView
import unnamed.CommonMethods
import unnamed.DialogUtils
import unnamed.HomeListRowPresenter
import unnamed.HomeRowPresenter
import unnamed.HomeRowsAdapter
import unnamed.PremiumManager
import com.zalnotec.androidx.videoplayer.fragments.l19.MenuLoadTask
import com.zalnotec.androidx.videoplayer.fragments.l19.ParentalCheckDialog
import unnamed.HomeContentType
import unnamed.FragmentAnimator
import unnamed.TopNavigateType
import unnamed.ViewModelFactory

/**
 * Implements the long-click and focus callbacks of the card presenters so makeRowWithHeader can
 * pass this fragment as their listener; the long-click callbacks do nothing, and only the focus
 * callback has an effect.
 */
@Suppress("unused")
class NetflixEpisodeRow : RowsSupportFragment(),
    CardPresenter.LongClickListener,
    VodSeriesCardPresenter.OnItemLongClickListener,
    ChannelCardPresenter2.OnItemLongClickListener,
    ChannelCardPresenter.OnItemLongClickListener,
    VodSeriesEpisodeCardPresenter.OnItemLongClickListener,
    VodSeriesEpisodeCardPresenter.OnCardFocusListener {

    companion object {
        const val TAG = "BrowseRowNewFragment"
        /**
         * Passed to animator.animateIn in startAnimation; the rows adapter is attached only from
         * that animation's completion callback, so this value also delays when new rows appear.
         */
        const val ANIMATION_DURATION = 400L
    }

    private lateinit var remoteConfigModel: RemoteConfigModel
    /**
     * The host activity; besides launching intents it supplies rewardedAd, remoteConfig and
     * connectionInfo to the click handlers.
     */
    lateinit var mContext: NetflixMovieSeriesDetailActivity
    var cachedObject: Any? = null
    private var isInitialized = false
    var channelCardView: ChannelCardView? = null
    private var isLoaded = false
    lateinit var connectionInfoModel: ConnectionInfoModel
    var pendingCallback: Runnable? = null
    var extraData: Any? = null
    var currentItem: Any? = null
    private var isSelectionPending = false
    lateinit var dialog: Dialog
    private var selectedTab = 0
    var isLoadingMore = false
    /**
     * Holder of the focused card, written by ItemSelectedListener and read by selectionRunnable to
     * find the ChannelCardView to preview.
     */
    var selectedViewHolder: Presenter.ViewHolder? = null
    /**
     * The one row-item holder currently kept out of recycling; each selection swaps it, so at most
     * one holder is pinned at a time.
     */
    private var pinnedCardHolder: RecyclerView.ViewHolder? = null
    /**
     * Rebuilt by setRowsFromGroups and attached by applyPendingRange; the single-row observers
     * replace entries in it by index, so it must already exist and hold those rows when they fire.
     */
    private lateinit var mRowsAdapter: HomeRowsAdapter
    private lateinit var mBrowserViewModel: BrowserViewModel
    private lateinit var animator: FragmentAnimator

    /**
     * setRowsFromGroups calls init on this presenter and casts it to Presenter for each new
     * HomeRowsAdapter, so a replacement must also be a Presenter or that cast throws.
     */
    var presenter: HomeRowPresenter = HomeListRowPresenter()

    /**
     * Run once from onActivityCreated after the view model is obtained; the default only fetches
     * the vertical grid view and starts no loading.
     */
    var loadAction: () -> Unit = { getVerticalGridView() }

    /**
     * Row and column that applyPendingRange restores when no selection is pending; resetState puts
     * it back to 0,0.
     */
    private var visibleRange = Pair(0, 0)
    /**
     * Row index and item position of the last selection with a named header; -1 in either part
     * means nothing is saved, and applyPendingRange then skips it.
     */
    private var savedRange = Pair(-1, -1)

    /**
     * scrollToRowColumn compares this with two spellings of a recently viewed title and, on a
     * match, selects column 0 instead of the requested column.
     */
    private var categoryName = ""
    private val maxVisibleRows = 5
    /**
     * Passed unchanged, together with isScrollEnabled, to every card presenter built in
     * makeRowWithHeader.
     */
    private var isFocusable = true
    private var isScrollEnabled = true
    private var homeContentGroups = arrayListOf<HomeContentGroup>()
    private var pendingItems = arrayListOf<Any>()
    private var headerNames = arrayListOf<String>()
    private var cachedRows = arrayListOf<Any>()
    private var sectionNames = arrayListOf<String>()
    private var rows: ArrayList<ListRow> = arrayListOf()

    private var defaultPageSize: Int = 9
    private var currentPage = 1
    /**
     * One-based column of the last selected card: the third card of a row gives 3; resetState
     * returns it to 1.
     */
    private var currentPosition = 1

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, where card
     * views may be touched.
     */
    var handler = Handler(Looper.getMainLooper())

    // Starts the preview of the selected live channel on its card
    var selectionRunnable = Runnable {
        // Reads the holder and item from the latest selection when it runs, not when it is posted,
        // so it previews whatever is focused at that moment.
        val viewHolder = selectedViewHolder
        if (viewHolder != null) {
            if (viewHolder.view is ChannelCardView) {
                val item = currentItem
                // EPG-wrapped channels take their stream from liveTVModel. A stream_id that
                // already starts with http is used as the URL directly; otherwise
                // CommonMethods.getStreamUrl builds one from the connection with the "live" and
                // "ts" arguments and the item's links.
                if (item is LiveChannelWithEpgModel && item.liveTVModel.stream_id != null) {
                    channelCardView = viewHolder.view as ChannelCardView
                    val streamUrl = if (item.liveTVModel.stream_id.startsWith("http")) {
                        item.liveTVModel.stream_id
                    } else {
                        CommonMethods.getStreamUrl(
                            requireContext(),
                            connectionInfoModel,
                            "live",
                            item.liveTVModel.stream_id,
                            "ts",
                            item.liveTVModel.linkTS,
                            item.liveTVModel.linkM3u8
                        )
                    }
                    channelCardView?.startPreview(Uri.parse(streamUrl))
                    // Stops once a preview has started for the EPG-wrapped case.
                    return@Runnable
                }
            }
            // Same lookup for plain LiveChannelModel items, which carry stream_id and both links
            // themselves.
            if (viewHolder.view is ChannelCardView) {
                val item = currentItem
                if (item is LiveChannelModel && item.stream_id != null) {
                    channelCardView = viewHolder.view as ChannelCardView
                    val streamUrl = if (item.stream_id.startsWith("http")) {
                        item.stream_id
                    } else {
                        CommonMethods.getStreamUrl(
                            requireContext(),
                            connectionInfoModel,
                            "live",
                            item.stream_id,
                            "ts",
                            item.linkTS,
                            item.linkM3u8
                        )
                    }
                    channelCardView?.startPreview(Uri.parse(streamUrl))
                }
            }
        }
    }

    private fun hasCachedRows(): Boolean = arrayListOf<Any>().isNotEmpty()

    private fun hasPendingGroups(): Boolean = arrayListOf<Any>().isNotEmpty()

    /**
     * Clears headers, section names and rows, and returns paging, position, tab and both ranges to
     * their starting values; mRowsAdapter and the pinned holder are left as they are.
     */
    private fun resetState() {
        headerNames.clear()
        sectionNames.clear()
        rows.clear()
        currentPage = 1
        currentPosition = 1
        categoryName = ""
        selectedTab = 0
        visibleRange = Pair(0, 0)
        savedRange = Pair(-1, -1)
    }

    /**
     * onActivityCreated calls this before the view model exists; that order works because the
     * listeners read mBrowserViewModel only when focus or a click arrives.
     */
    private fun setupEventListeners() {
        setOnItemViewSelectedListener(ItemSelectedListener())
        setOnItemViewClickedListener(ItemClickListener())
    }

    /* LISTENERS */
    inner class ItemSelectedListener : OnItemViewSelectedListener {

        /**
         * Runs on every focus change. It stops any live preview and records the holder and item.
         * It then publishes a type code (0 menu, 1 live channel, 2 movie, 3 series), the grid
         * index and the column data to the view model, pins the focused holder, and finally passes
         * the item to setSelected. A null item only stops the preview and hides loading.
         */
        @SuppressLint("RestrictedApi")
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // Stops the card that was previewing before focus moved; channelCardView keeps
            // pointing at it afterwards.
            if (channelCardView != null) {
                channelCardView?.stopPreview()
            }
            // Any focus change clears the loading indicator, even when the new item is null.
            mBrowserViewModel.hideLoading()

            selectedViewHolder = itemViewHolder
            currentItem = item

            if (item != null) {
                // Episodes and other types match no branch, so the type code published for the
                // previous item stays in the view model.
                when (item) {
                    is MenuModel -> {
                        mBrowserViewModel.updateSelectedType(0)
                    }

                    is LiveChannelWithEpgModel, is LiveChannelModel -> {
                        mBrowserViewModel.updateSelectedType(1)
                    }

                    is VodModel -> {
                        mBrowserViewModel.updateSelectedType(2)
                    }

                    is SeriesModel -> {
                        mBrowserViewModel.updateSelectedType(3)
                    }
                }

                val verticalGridView = getVerticalGridView()
                if (verticalGridView != null) {
                    // Index of the focused row within the outer vertical grid, stored as the view
                    // model's selectedIndex.
                    val currentPagePosition = verticalGridView.getSelectedPosition()
                    mBrowserViewModel.selectedIndex = currentPagePosition
                }

                // Assumes every row is a ListRow backed by an ArrayObjectAdapter; any other row or
                // adapter type throws ClassCastException here.
                val currentRow = row as ListRow
                val positionData = run {
                    val adapter = currentRow.adapter as ArrayObjectAdapter
                    val currentItemPosition = adapter.indexOf(item)
                    // Pair of one-based column and row length: the second card (index 1) of a
                    // ten-card row gives (2, 10).
                    val rowStart = currentItemPosition + 1
                    Pair(rowStart, adapter.size())
                }

                val adapter = currentRow.adapter as ArrayObjectAdapter

                // indexOf gives -1 for an item missing from the adapter, and currentPosition then
                // becomes 0.
                val finalPos = adapter.indexOf(item)
                currentPosition = finalPos + 1
                mBrowserViewModel.rowCol = positionData
                // Looks up the holder at adapter position finalPos; it is null when that
                // card is not laid out, so the recyclable flag is only set when it exists. It
                // stays out of the recycle pool until another card takes focus.
                val holder =
                    (rowViewHolder.view as ListRowView).getGridView()
                        .findViewHolderForAdapterPosition(finalPos)
                // Comparing identities keeps the same holder pinned when focus returns to it, and
                // a null holder simply unpins the previous one.
                if (holder !== pinnedCardHolder) {
                    pinnedCardHolder?.setIsRecyclable(true)
                    holder?.setIsRecyclable(false)
                    pinnedCardHolder = holder
                }

                // isLoaded turns true on the first focused VodSeriesEpisodeCardPresenter card and never resets,
                // so once true every later selection reports the row as loaded.
                if (isLoaded)
                    mBrowserViewModel.rowLoaded = true
                else
                    mBrowserViewModel.rowLoaded = false

                // savedRange is refreshed only for rows with a named header; rows without one
                // leave the previous value in place.
                val header = currentRow.headerItem
                if (header != null && header.name != null) {
                    val title = currentRow.headerItem.name
                    mRowsAdapter.let {
                        val rowIndex = it.indexOf(title!!)
                        val position = it.getRowIndex(item, row)
                        savedRange = Pair(rowIndex, position)
                    }
                }
                mBrowserViewModel.setSelected(item)
            }
        }
    }

    /**
     * Dispatches clicks by item type. Menu cards go by menuConstant, channels open full-screen
     * LiveTVActivity, movies and series go through openMediaItem, and episodes start queued
     * playback. A channel, movie or series named "+" opens openCategory for its stream type
     * instead.
     */
    inner class ItemClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            if (item is MenuModel) {
                // menuConstant values without a branch do nothing when clicked.
                when (item.menuConstant) {
                    // The search, history and favourite entries all open
                    // UniversalSearchHistoryLiveActivity with connectionInfoModel; only the
                    // media_type extra differs between them.
                    1 -> {
                        val intent =
                            Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_search")
                        startActivity(intent)
                    }

                    // The live, movie and series entries all go through UtilMethods.openStreamType
                    // with the fragment's context.
                    2 -> {
                        openStreamSection("live")
                    }

                    3 -> {
                        val intent = Intent(mContext, CategoryListActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "epg")
                        startActivity(intent)
                    }

                    4 -> {
                        openStreamSection("movie")
                    }

                    5 -> {
                        openStreamSection("series")
                    }

                    // Opens the menu editor as a frameless dialog on the host activity's fragment
                    // manager.
                    101 -> {
                        val ft = MenuAddRemoveFragment()
                        ft.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                        ft.show(
                            requireActivity().supportFragmentManager,
                            "MenuAddRemoveFragment"
                        )
                    }

                    7 -> {
                        // A non-subscriber gets the rewarded ad instead of the VPN screen when an
                        // ad exists, sub_in_app_status is on and CommonMethods reports the reward
                        // available. Everyone else opens VPN settings when isIs_vpn_on is set, or
                        // gets a no-permission toast.
                        val isSubscribed = remoteConfigModel.isIs_subscribed
                        if (!isSubscribed && mContext.rewardedAd != null && mContext.remoteConfig.sub_in_app_status && CommonMethods.isRewardAvailable(
                                mContext.rewardedAd
                            )
                        ) {
                            CommonMethods.showRewardedAd(
                                mContext, mContext.getString(
                                    R.string.str_rewarded_unlock_vpn_header
                                ), mContext.getString(R.string.str_rewarded_unlock_vpn_text),
                                mContext.rewardedAd
                            )
                        } else {
                            if (remoteConfigModel.isIs_vpn_on) {
                                val intent =
                                    Intent(mContext, SettingsFragmentActivity::class.java)
                                intent.putExtra("connectionInfoModel", connectionInfoModel)
                                intent.putExtra("req_name", AppConstants.REQ_VPN)
                                intent.putExtra("req_tag", 19)
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    mContext,
                                    mContext.getResources()
                                        .getString(R.string.no_permission),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    8 -> {
                        val intent =
                            Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_history")
                        startActivity(intent)
                    }

                    9 -> {
                        val intent =
                            Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_favourite")
                        startActivity(intent)
                    }

                    10 -> {
                        UtilMethods.openSettings(remoteConfigModel, mContext, connectionInfoModel)
                    }

                    // Catch-up opens only when UtilMethods.isCatchUpAllowed approves the remote
                    // config; otherwise the same no-permission toast appears.
                    11 -> {
                        if (UtilMethods.isCatchUpAllowed(remoteConfigModel)) {
                            val intent =
                                Intent(mContext, CategoryListActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "catch_up")
                            startActivity(intent)
                        } else {
                            Toast.makeText(
                                mContext,
                                mContext.getResources()
                                    .getString(R.string.no_permission),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // checkInstalledPlugins only queries share targets and keeps no result, so
                    // openRecordingShareChooser runs its own query afterwards.
                    12 -> {
                        checkInstalledPlugins()
                        openRecordingShareChooser()
                    }

                    13 -> {
                        val intent =
                            Intent(mContext, MultiScreenActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        startActivity(intent)
                    }
                }
            } else if (item is LiveChannelWithEpgModel) {
                // A channel card named "+" opens category selection for live channels instead of
                // playing.
                if (item.liveTVModel.name == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "live",
                        HomeContentType.CHANNEL
                    )
                } else {
                    val intent = Intent(requireActivity(), LiveTVActivity::class.java)
                    intent.putExtra("media_type", "live_fullscreen")
                    intent.putExtra(
                        "connectionInfoModel",
                        connectionInfoModel
                    )
                    // Cast to Parcelable so putExtra takes the Parcelable overload; the cast
                    // throws if the model is not Parcelable.
                    intent.putExtra("currentPlayingChannel", item as android.os.Parcelable)
                    intent.putExtra("currentlySelectedGroupName", item.liveTVModel.category_name)
                    requireActivity().startActivity(intent)
                }
            } else if (item is LiveChannelModel) {
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "live",
                        HomeContentType.CHANNEL
                    )
                } else {
                    val intent = Intent(requireActivity(), LiveTVActivity::class.java)
                    intent.putExtra("media_type", "live_fullscreen")
                    intent.putExtra(
                        "connectionInfoModel",
                        connectionInfoModel
                    )
                    intent.putExtra("currentPlayingChannel", item as android.os.Parcelable)
                    intent.putExtra("currentlySelectedGroupName", item.category_name)
                    requireActivity().startActivity(intent)
                }
            } else if (item is VodModel) {
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "movie",
                        HomeContentType.VOD
                    )
                } else {
                    openMediaItem(
                        requireContext(),
                        connectionInfoModel,
                        item
                    )
                }

            } else if (item is SeriesModel) {
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "series",
                        HomeContentType.SHOW
                    )
                } else {
                    openMediaItem(
                        requireContext(),
                        connectionInfoModel,
                        item
                    )
                }
            } else if (item is SeriesInfoModel.Episodes) {

                // The series player preference is read at click time, so a changed preference
                // applies to the next episode click.
                val videoOpenString = MyApplication.getInstance().prefManager.getPlayerForSeries()

                // The queue is the whole matching season group from contentHome, and the clicked
                // episode's position in it is the start index.
                val episodeList: List<BaseModel> = fetchSeasonEpisodes(item)

                val currentIndex = indexOfEpisode(episodeList, item)

                val baseModel = item as BaseModel
                // Receives the season list and currentIndex rather than the episode alone, so the
                // playback call has the episodes that follow the clicked one.
                CommonMethods.playWithAutoNext(
                    mContext, connectionInfoModel, baseModel,
                    videoOpenString, episodeList, currentIndex, { objects ->
                        if (objects != null) {
                            val isPlayerModel = objects[0] is PlayerModel
                        }
                    },
                    false
                )
                // Marks the episode watched right after playback is requested, with the same list
                // and index.
                MovieSeriesListFragment.markEpisodeWatched(
                    baseModel, connectionInfoModel, episodeList, mContext, currentIndex
                )
            }
        }
    }

    /**
     * Matches by episode id and returns the first hit. When nothing matches, the queue starts at
     * index 0.
     */
    private fun indexOfEpisode(
        episodes: List<BaseModel>,
        clicked: SeriesInfoModel.Episodes
    ): Int {
        // Example: ids [a, b, c] with clicked id b give 1. Entries that are not episodes are
        // skipped, so a list without episodes gives 0.
        episodes.forEachIndexed { index, model ->
            if (model is SeriesInfoModel.Episodes && model.id == clicked.id) {
                return index
            }
        }
        return 0
    }

    /**
     * Finds the group whose name equals the episode's season prefixed with "Season ". For
     * example, a group named "Season 2" matches season "2". No matching group gives an empty list.
     * homeGroups must already hold a value, or the !! throws. Every payload entry must be a
     * BaseModel, or the cast throws.
     */
    private fun fetchSeasonEpisodes(item: SeriesInfoModel.Episodes): List<BaseModel> {
        val data = arrayListOf<HomeContentGroup>()
        val episodes = ArrayList<BaseModel>()
        val list = mBrowserViewModel.contentHome.value
        data.addAll(list!!)

        if (data.isNotEmpty()) {
            // Only the first group carrying the season name is used; any later group with the same
            // name is ignored.
            val filterData = data.firstOrNull {
                it.name == "Season ${item.season}"
            } ?: return episodes
            for (payload in filterData.payLoad) {
                episodes.add(payload as BaseModel)
            }
        }

        return episodes
    }

    /**
     * Both long-click callbacks ignore the event, so long-pressing any card does nothing here.
     */
    override fun onItemLongClick(viewHolder: Presenter.ViewHolder, item: Any) {}

    override fun onLongClick(viewHolder: Presenter.ViewHolder, item: Any) {}

    override fun onCardFocused() {
        if (!isLoaded) {
            isLoaded = true
        }
    }

    /**
     * Code-login connections parse serverInfo from codelogindata JSON and run CodeModeFetchTask.
     * Portal connections run PortalFetchTask. All others open CategoryAddFragment for the host's
     * connection. Any exception, such as bad JSON, is only printed, so no UI appears.
     */
    fun openCategory(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        stream_type: String,
        mediaType: HomeContentType
    ) {
        // Inside this method, mContext and connectionInfoModel are the parameters and hide the
        // fields of the same names. The CategoryAddFragment branch reaches the field explicitly
        // through this.connectionInfoModel.
        try {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                val iscodemode: Boolean = FetchDataActivity.isCodeMode(connectionInfoModel)
                val gson = Gson()
                val serverInfo: ServerInfo = gson.fromJson(
                    connectionInfoModel!!.codelogindata, ModelServerinfo::class.java
                ).serverInfo
                ActiveCheckTask(
                    stream_type, serverInfo,
                    mContext, connectionInfoModel, this, mediaType
                ).execute()
            } else if (connectionInfoModel != null && connectionInfoModel.type == "portal") {
                // The portal branch needs a non-null model whose type equals "portal" exactly.
                PortalCheckTask(
                    connectionInfoModel, stream_type, mContext, this, mediaType
                ).execute()
            } else {
                // Uses the fragment's own connection field rather than the parameter for the uid
                // and the dialog.
                val uid = this.connectionInfoModel.uid
                val model: ConnectionInfoModel =
                    this.connectionInfoModel
                val ft: DialogFragment = CategoryAddFragment(uid, mediaType, model)
                ft.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                // Shown on the host activity's fragment manager; if the fragment is detached,
                // requireActivity throws, and the catch below only prints it.
                ft.show(requireActivity().supportFragmentManager, "CategoryAddFragment")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /*Lifecycle Behaviour*/
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hard cast: hosting this fragment in any other activity throws ClassCastException before
        // anything else is set up.
        mContext = requireActivity() as NetflixMovieSeriesDetailActivity
        connectionInfoModel = mContext.connectionInfo
        // Read once here; the VPN, catch-up, settings and recording handlers all use this
        // reference.
        remoteConfigModel = MyApplication.getRemoteConfig()
        prepareUi()
        setupEventListeners()

        // Scoped to the activity, so other fragments of the same activity share this
        // BrowserViewModel and its LiveData; a null activity throws.
        mBrowserViewModel = activity?.let {
            ViewModelProviders.of(it, ViewModelFactory.getInstance(it))
                .get(BrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // Observers are registered after loadAction runs, but LiveData still delivers any value it
        // already holds once the view lifecycle is started.
        loadAction()
        observeViewModels()
        // Created after the observers are registered. That order works because LiveData delivers
        // to viewLifecycleOwner only after this method returns and the view starts, and the
        // observers can lead to startAnimation.
        animator = FragmentAnimator.create()
        activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            animator,
            true
        )
    }

    /**
     * Outside the shows tab, every resume asks the view model to refresh, which can feed new group
     * lists back through the observers and rebuild the rows.
     */
    override fun onResume() {
        super.onResume()
        prepareUi()
        if (!isShowsTab())
            mBrowserViewModel.refresh()
    }

    /**
     * Unregisters the animator registered in onActivityCreated; a recreated view registers a new
     * one.
     */
    override fun onDestroyView() {
        activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        super.onDestroyView()
    }

    private fun prepareUi() {}
    /*Lifecycle Behaviour*/

    private fun observeViewModels() {

        // Each stream feeds a handler that rebuilds or patches the rows. firstRowContent and
        // focusFirstRow each have two observers, and both run on every update.
        mBrowserViewModel.contentHome.observe(viewLifecycleOwner) { onGroupsLoaded(it) }

        mBrowserViewModel.movieGroups.observe(viewLifecycleOwner) { onMovieGroupsLoaded(it) }

        mBrowserViewModel.firstRowContent.observe(viewLifecycleOwner) {
            onHomeRowLoaded(it)
        }

        mBrowserViewModel.firstRowContent.observe(viewLifecycleOwner) {
            onFirstRowLoaded(it)
        }

        mBrowserViewModel.secondRowContent.observe(viewLifecycleOwner) {
            onSecondRowLoaded(it)
        }

        mBrowserViewModel.thirdRowContent.observe(viewLifecycleOwner) {
            onThirdRowLoaded(it)
        }

        mBrowserViewModel.seriesGroups.observe(viewLifecycleOwner) { onSeriesGroupsLoaded(it) }

        mBrowserViewModel.updatedHomeContent.observe(viewLifecycleOwner) {
            onGroupsUpdated(it)
        }

        mBrowserViewModel.focusFirstRow.observe(viewLifecycleOwner) {
            onFocusFirstRow(it)
        }

        mBrowserViewModel.focusFirstRow.observe(viewLifecycleOwner) { onHomeSelected(it) }

        // selectedTabNo only has an effect while the SHOWS navigation is active; see
        // onTabSelected.
        mBrowserViewModel.selectedTabNo.observe(viewLifecycleOwner) { onTabSelected(it) }

        mBrowserViewModel.scrollPosition.observe(viewLifecycleOwner) {
            onScrollToPosition(it)
        }
    }

    private fun onSeriesGroupsLoaded(list: List<HomeContentGroup>) {
        // PremiumManager is asked only while the fragment is attached; a detached fragment counts
        // as not premium.
        val isPaidUser = context?.let {
            PremiumManager.isPremium()
        } ?: false

        mBrowserViewModel.hideLoading()
        // Non-premium users get an empty list. setRowsFromGroups then builds no rows at all, not
        // even the no-data row.
        if (isPaidUser) {
            setRowsFromGroups(list)
        } else {
            setRowsFromGroups(emptyList())
        }
    }

    /**
     * Same premium gate as onSeriesGroupsLoaded, applied to movie groups.
     */
    private fun onMovieGroupsLoaded(list: List<HomeContentGroup>) {
        val isPaidUser = context?.let {
            PremiumManager.isPremium()
        } ?: false
        mBrowserViewModel.hideLoading()

        if (isPaidUser) {
            setRowsFromGroups(list)
        } else {
            setRowsFromGroups(emptyList())
        }
    }

    /**
     * Same premium gate, applied to the home content groups; the same contentHome value later
     * feeds fetchSeasonEpisodes.
     */
    private fun onGroupsLoaded(list: List<HomeContentGroup>) {
        val isPaidUser = context?.let {
            PremiumManager.isPremium()
        } ?: false

        mBrowserViewModel.hideLoading()
        if (isPaidUser) {
            setRowsFromGroups(list)
        } else {
            setRowsFromGroups(emptyList())
        }
    }

    /**
     * Replaces row 0 with a row built from the first group only; an empty list throws at list[0].
     */
    private fun onHomeRowLoaded(list: List<HomeContentGroup>) {
        mRowsAdapter.replace(
            0, makeRowWithHeader(
                list[0].payLoad, list[0].name
            )
        )
    }

    /**
     * Runs for the same firstRowContent update as onHomeRowLoaded and replaces row 0 again with an
     * identically built row, also hiding the loading indicator.
     */
    private fun onFirstRowLoaded(list: List<HomeContentGroup>) {
        val isPaidUser = context?.let {
            PremiumManager.isPremium()
        } ?: false

        mBrowserViewModel.hideLoading()

        mRowsAdapter.replace(
            0, makeRowWithHeader(
                list[0].payLoad, list[0].name
            )
        )
    }

    /**
     * Replaces row 1 with the first group of the list; any further groups are ignored.
     */
    private fun onSecondRowLoaded(list: List<HomeContentGroup>) {
        mRowsAdapter.replace(
            1, makeRowWithHeader(
                list[0].payLoad, list[0].name
            )
        )
    }

    /**
     * Replaces row 2 with the first group of the list; an empty list throws at list[0].
     */
    private fun onThirdRowLoaded(list: List<HomeContentGroup>) {
        mRowsAdapter.replace(
            2, makeRowWithHeader(
                list[0].payLoad, list[0].name
            )
        )
    }

    /**
     * A null list throws here; a non-null one goes through setGroupRows.
     */
    private fun onGroupsUpdated(list: List<HomeContentGroup>?) {
        setGroupRows(list!!)
    }

    /**
     * Acts only when row 0 already has a laid-out view holder; otherwise the request is dropped,
     * not deferred.
     */
    private fun onFocusFirstRow(isFocused: Boolean?) {
        if (isFocused == true) {
            val verticalGridView = getVerticalGridView()
            if (verticalGridView != null &&
                verticalGridView.findViewHolderForAdapterPosition(0) != null
            ) {
                val holder = getRowViewHolder(0)
                val fgVH = holder.view as ListRowView
                val rowGridView = fgVH.getGridView()

                // Scroll, select, then focus, so the first card of the inner row ends up focused.
                rowGridView.scrollToPosition(0)
                rowGridView.setSelectedPosition(0, null)
                rowGridView.requestFocus()
            }
        }
    }

    /**
     * The parameter is not used. When the navigation's type equals HOME's type, the first item of
     * row 0 is selected, with smooth scrolling inside the row.
     */
    private fun onHomeSelected(shouldFocusTopNav: Boolean?) {
        mBrowserViewModel.hideLoading()
        val section = mBrowserViewModel.navigation.value?.type
        if (section == TopNavigateType.HOME.type) {
            val smoothScroller = ListRowPresenter.SelectItemViewHolderTask(0)
            smoothScroller.setSmoothScroll(true)
            setSelectedPosition(0, false, smoothScroller)
        }
    }

    /**
     * A null position throws; otherwise the outer grid smooth-scrolls to that row index and then
     * takes focus.
     */
    private fun onScrollToPosition(_position: Int?) {
        val verticalGridView = getVerticalGridView()
        verticalGridView.smoothScrollToPosition(_position!!)
        getVerticalGridView().requestFocus()
    }

    /**
     * Forwards non-null tab indexes, and only while the SHOWS navigation is active.
     */
    private fun onTabSelected(index: Int?) {
        when (index) {
            null -> Unit
            else -> {
                if (isShowsTab()) {
                    onSelectedTabChanged(index)
                }
            }
        }
    }

    /**
     * Compares the navigation value itself with TopNavigateType.SHOWS; a null value counts as not
     * shows.
     */
    private fun isShowsTab(): Boolean {
        return mBrowserViewModel.navigation.value == TopNavigateType.SHOWS
    }

    private fun onSelectedTabChanged(selectedTab: Int?) {}

    /**
     * With a username and password on the connection, the item either goes through the parental
     * dialog or opens a new detail activity at adapter position 0. The dialog is used when a
     * VodModel or SeriesModel has parental control set. Without credentials, the item plays
     * directly with the movie or series player preference, or with the default player for other
     * models.
     */
    fun openMediaItem(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        baseModel: BaseModel
    ) {
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.username) &&
            !TextUtils.isEmpty(connectionInfoModel.password)
        ) {
            UtilMethods.log("pac123_", mContext.toString())
            UtilMethods.log("pac123_connectionInfoModel", connectionInfoModel.toString())
            val isParentalLocked = if (baseModel is VodModel) {
                baseModel.isParental_control
            } else if (baseModel is SeriesModel) {
                baseModel.isParental_control
            } else {
                false
            }
            if (isParentalLocked) {
                DialogUtils.showParentalDialog(
                    mContext,
                    ParentalCheckDialog(mContext, connectionInfoModel, baseModel)
                )
            } else {
                // Opens another detail activity and passes the model as media_model.
                val intent = Intent(mContext, NetflixMovieSeriesDetailActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_model", baseModel)
                intent.putExtra("adapterpos", 0)
                mContext.startActivity(intent)
            }
        } else {
            // Models that are neither VodModel nor SeriesModel keep DEFAULT_PLAYER.
            var openString = AppConstants.DEFAULT_PLAYER
            if (baseModel is VodModel) {
                openString = MyApplication.getInstance().prefManager.getPlayerForMovie()
            } else if (baseModel is SeriesModel) {
                openString = MyApplication.getInstance().prefManager.getPlayerForSeries()
            }
            CommonMethods.playMedia(mContext, connectionInfoModel, baseModel, openString, null, false)
        }
    }

    /**
     * Appends rows after the adapter's current entries rather than replacing them, then reattaches
     * the adapter; mRowsAdapter must already have been built by setRowsFromGroups.
     */
    private fun refreshRowsAdapter() {
        val size = mRowsAdapter.size()
        mRowsAdapter.addAll(size, rows)
        setAdapter(mRowsAdapter)
    }

    /**
     * Drops groups whose isNotEmpty is false. If none remain, a single "No data found" row is
     * shown, while a null or empty list gives no rows. Example: groups A (non-empty) and B (empty)
     * give one row, A.
     */
    private fun setRowsFromGroups(groups: List<HomeContentGroup>?) {
        rows = if (!groups.isNullOrEmpty()) {
            ArrayList(
                groups.filter { it.isNotEmpty() }.map { makeRowFromGroup(it) }
                    .takeIf { it.isNotEmpty() } ?: listOf(
                    makeRowWithHeader(
                        emptyList(), "No data found"
                    )
                )
            )
        } else {
            arrayListOf()
        }

        // Builds a fresh HomeRowsAdapter on every call, so the previous adapter's rows are
        // discarded. The grid keeps showing the old adapter until the animation callback attaches
        // this one.
        val localPresenter = presenter
        localPresenter.init()

        mRowsAdapter = HomeRowsAdapter(localPresenter as Presenter)
        mRowsAdapter.setRows(rows)
        mBrowserViewModel.hideLoading()
        startAnimation()
    }

    /**
     * Unlike setRowsFromGroups, empty groups are kept and the fallback title is "No Data
     * Available". The rows are appended through refreshRowsAdapter after 500 ms on the main
     * looper.
     */
    private fun setGroupRows(groups: List<HomeContentGroup>) {
        val _rows = ArrayList<ListRow>()
        for (group in groups) {
            _rows.add(makeRowFromGroup(group))
        }
        rows = if (_rows.isEmpty()) {
            arrayListOf(makeRowWithHeader(emptyList(), "No Data Available"))
        } else {
            _rows
        }
        Handler(Looper.getMainLooper()).postDelayed({
            refreshRowsAdapter()
        }, 500)
    }

    /**
     * The card presenter is chosen from the first item's type, so a mixed row renders every card
     * with that presenter. An empty row uses the plain VodSeriesEpisodeCardPresenter. Episode rows also pass this
     * fragment as the card focus listener.
     */
    private fun makeRowWithHeader(
        items: List<Any>,
        headerName: String
    ): ListRow {
        items.size.apply {
            "makeRowWithHeader episode: $this  name:$headerName"
        }
        val firstItem = items.firstOrNull()
        // Every presenter gets this fragment as long-click listener, the outer grid, and the
        // navigation value as text; a null navigation value becomes the text "null".
        val cardPresenter: Presenter = if (firstItem is MenuModel)
            CardPresenter(
                this,
                isFocusable,
                getVerticalGridView(),
                mBrowserViewModel.navigation.value.toString(),
                isScrollEnabled
            ) else if (firstItem is LiveChannelWithEpgModel || firstItem is LiveChannelModel)
            ChannelCardPresenter(
                this,
                isFocusable,
                getVerticalGridView(),
                mBrowserViewModel.navigation.value.toString(),
                isScrollEnabled
            )
        else if (firstItem is SeriesInfoModel.Episodes) {
            // The extra this registers onCardFocused as the focus listener; the true flag is
            // passed only in this branch.
            VodSeriesEpisodeCardPresenter(
                this,
                isFocusable,
                getVerticalGridView(),
                mBrowserViewModel.navigation.value.toString(),
                isScrollEnabled,
                this,
                true
            )
        } else {
            VodSeriesEpisodeCardPresenter(
                this,
                isFocusable,
                getVerticalGridView(),
                mBrowserViewModel.navigation.value.toString(),
                isScrollEnabled
            )
        }
        // Items are copied into a new ArrayObjectAdapter, so later changes to the source list do
        // not reach the row.
        val adapter = ArrayObjectAdapter(cardPresenter)
        adapter.addAll(0, items)
        val header = HeaderItem(headerName)
        return ListRow(header, adapter)
    }

    private fun makeRowFromGroup(group: HomeContentGroup): ListRow {
        return makeRowWithHeader(group.payLoad, group.name)
    }

    /**
     * Attaches mRowsAdapter and restores focus: visibleRange when no selection is pending, or
     * savedRange when one is pending and both its parts are set.
     */
    private fun applyPendingRange() {
        setAdapter(mRowsAdapter)
        if (!isSelectionPending) {
            scrollToRowColumn(visibleRange.first, visibleRange.second)
        }
        if (savedRange.first != -1 && savedRange.second != -1 && isSelectionPending) {
            scrollToRowColumn(
                savedRange.first,
                savedRange.second
            )
        }
    }

    /**
     * Passes the root view and ANIMATION_DURATION; applyPendingRange runs as the completion
     * callback, so the adapter is attached only after the animation.
     */
    private fun startAnimation() {
        animator.animateIn(view, {
            applyPendingRange()
        }, ANIMATION_DURATION)
    }

    private fun onItemReset(item: Any?) {}

    private fun onPageChanged(itemCount: Int) {}

    @SuppressLint("RestrictedApi")
    private fun onRowSelected(rowViewHolder: RowPresenter.ViewHolder) {}

    /**
     * A null ImageView is skipped; requireContext throws if the fragment is detached.
     */
    private fun setIcon(imageView: ImageView?, resId: Int) {
        imageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
    }

    /**
     * Negative rows are ignored. Otherwise the row is selected and then the item at col inside it,
     * both without smooth scrolling. Example: (2, 5) selects item position 5 in row index 2, or
     * position 0 when categoryName is a recently viewed title.
     */
    private fun scrollToRowColumn(row: Int, col: Int) {
        if (row >= 0) {
            if (categoryName.isNotBlank() && (categoryName == "RECENTLY VIEWED" || categoryName == "Recently Viewed")) {
                val smoothScroller = ListRowPresenter.SelectItemViewHolderTask(0)
                smoothScroller.setSmoothScroll(false)
                setSelectedPosition(row, false, smoothScroller)
            } else {
                val smoothScroller = ListRowPresenter.SelectItemViewHolderTask(col)
                smoothScroller.setSmoothScroll(false)
                setSelectedPosition(row, false, smoothScroller)
            }
        }
    }

    /**
     * Replaces the dialog field, then hands an empty list, the vertical RecyclerView, this
     * fragment and the dialog to MenuLoadTask.
     */
    private fun showMenuDialog(mContext: Context) {

        dialog = Dialog(mContext, R.style.ThemeDialog)
        dialog.setContentView(R.layout.dialog_menu_selection)

        val dialogBuilderRv =
            dialog.findViewById<View>(R.id.recycler_sf) as RecyclerView
        dialogBuilderRv.layoutManager = LinearLayoutManager(mContext)

        val mmlist = ArrayList<MenuModel>()

        val task = MenuLoadTask(mmlist, mContext, dialogBuilderRv, this, dialog)
        task.execute()
    }

    /**
     * Queries the activities that accept ACTION_SEND with the default category; the loop only
     * builds strings, and nothing is stored or returned.
     */
    private fun checkInstalledPlugins() {

        val pManager = mContext.packageManager
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "*/*"

        val activities: List<ResolveInfo> =
            pManager.queryIntentActivities(
                sharingIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        for (resolveInfo in activities) {
            val info2 = resolveInfo.activityInfo
            "checkplugin: activities:" + info2.packageName
            "checkplugin: activityInfo:" + info2.name
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun openStreamSection(stream_type: String) {
        UtilMethods.openStreamType(getContext(), connectionInfoModel, stream_type)
    }

    /**
     * With the recording package installed, builds one explicit ACTION_SEND intent per share
     * activity whose package starts with PKGFORRECORDING and offers them in a chooser. Without
     * that package, it opens the recording plugin settings screen.
     */
    private fun openRecordingShareChooser() {

        if (CommonMethods.isPackageInstalled(mContext, AppConstants2.PKGFORRECORDING)) {

            val targetedShareIntents: MutableList<Intent> = ArrayList()
            val pkgmanager = mContext.getPackageManager()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            val activities: List<ResolveInfo> = pkgmanager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            // The match is a prefix test, so every share activity in every package sharing the
            // prefix gets its own intent.
            for (i in activities.indices) {

                val info = activities[i]

                val packageName = info.activityInfo.packageName
                StringBuilder().append("Package Name:").append(packageName).toString()

                if (packageName.startsWith(AppConstants2.PKGFORRECORDING)) {

                    val targetedShareIntent = Intent()
                    targetedShareIntent.component =
                        ComponentName(packageName, info.activityInfo.name)
                    targetedShareIntent.action = Intent.ACTION_SEND
                    targetedShareIntent.type = "*/*"

                    // Theme colours are resolved into a ColorModel and serialised to JSON, along
                    // with the remote config, so both travel as plain strings in the bundle.
                    val colorModel = ColorModel()
                    colorModel.setUnselected_btn_color(
                        mContext.resources.getColor(R.color.unselected_btn_color))
                    colorModel.setUnselected_categoryList(
                        mContext.resources.getColor(R.color.unselected_categoryList))
                    colorModel.setSelected_color(
                        mContext.resources.getColor(R.color.selected_color))
                    colorModel.setFocused_selected_color(
                        mContext.resources.getColor(R.color.focused_selected_color))
                    colorModel.setSelected_categoryList(
                        mContext.resources.getColor(R.color.selected_categoryList))
                    colorModel.setSecondary_text_color(
                        mContext.resources.getColor(R.color.secondary_text_color))
                    colorModel.setColor_dialog_bg(
                        mContext.resources.getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg))
                    colorModel.setTab_selected(
                        mContext.resources.getColor(R.color.tab_selected))
                    colorModel.setFocused_color(
                        mContext.resources.getColor(com.fof.android.vlcplayer.R.color.focused_color))

                    val gson = Gson()

                    val json = gson.toJson(colorModel)
                    val configjson = gson.toJson(remoteConfigModel)

                    // The whole bundle travels as a single extra named showrecordinglist, and
                    // reqtype inside it carries the same text.
                    val sBundle = Bundle()
                    sBundle.putString("colorModelforrecording", json)
                    sBundle.putString("remoteConfigModelforrecording", configjson)
                    sBundle.putString("reqtype", "showrecordinglist")
                    sBundle.putString(
                        "currently_selected_background_image",
                        AppConstants2.CURRENT_BACKGROUND_IMAGE
                    )

                    targetedShareIntent.putExtra("showrecordinglist", sBundle)
                    targetedShareIntent.putExtra("pkgname", mContext.packageName)
                    targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath())
                    targetedShareIntent.putExtra("path", MyApplication.getInstance().prefManager.getRecordingPath())
                    // setPackage together with the explicit component pins each intent to one
                    // activity.
                    targetedShareIntent.setPackage(packageName)
                    targetedShareIntents.add(targetedShareIntent)
                }
            }

            // When no share activity in the installed package matches, a console line is printed
            // and nothing opens.
            if (targetedShareIntents.isEmpty()) {
                println("Do not Have Intent")
            } else {
                // The first intent becomes the chooser's target and the rest go in
                // EXTRA_INITIAL_INTENTS, so each matching activity is offered once; with a single
                // match the extra is an empty array.
                val chooserIntent = Intent.createChooser(
                    targetedShareIntents
                        .removeAt(0), "Choose app to share"
                )
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    targetedShareIntents.toTypedArray()
                )
                mContext.startActivity(chooserIntent)
            }
        } else {
            // Without the recording package, the user goes to settings with the recording plugin
            // request and the current connection.
            val settingsIntent = Intent(mContext, SettingsFragmentActivity::class.java)
            settingsIntent.putExtra("req_name", AppConstants.REQ_RECORDING_PLUGIN)
            settingsIntent.putExtra("req_tag", 12)
            settingsIntent.putExtra("reqfor", "Recording Plugin")
            settingsIntent.putExtra("connectionInfoModel", connectionInfoModel)

            mContext.startActivity(settingsIntent)
        }
    }
}
