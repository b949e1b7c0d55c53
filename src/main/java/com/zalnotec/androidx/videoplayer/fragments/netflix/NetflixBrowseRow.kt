/*
 * Builds and drives a Leanback home screen of horizontal card rows inside DashBoardActivity. It
 * fills the rows from HomeContentGroup lists published by a BrowserViewModel that is shared with
 * the activity. onActivityCreated wires the host context, the selection and click listeners, the
 * view model, the LiveData observers and the fragment animator, in that order. A full load builds
 * a fresh HomeRowsAdapter and attaches it through the animator's end callback, which also restores
 * the remembered focus. Other observers insert single rows at fixed indices or append rows, so
 * they need a prior full load to have created mRowsAdapter. Focus changes record the focused card
 * and its row position, and clicks route each model type to an activity, a dialog, a category
 * picker or a plugin chooser.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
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
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.fragments.l19.MenuAddRemoveFragment
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ColorModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo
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
import unnamed.FragmentAnimator
import unnamed.HomeListRowPresenter
import unnamed.HomeRowPresenter
import unnamed.HomeContentType
import unnamed.HomeRowsAdapter
import kotlinx.coroutines.CoroutineScope
import com.zalnotec.androidx.videoplayer.fragments.l19.MenuLoadTask
import com.zalnotec.androidx.videoplayer.fragments.l19.ParentalCheckDialog
import unnamed.TopNavigateType
import unnamed.ViewModelFactory

/**
 * Each card presenter built in makeRowWithHeader receives this fragment as its long-click
 * listener, which is why the class implements the four presenter listener interfaces.
 */
class NetflixBrowseRow :
    RowsSupportFragment(),
    CardPresenter.LongClickListener,
    VodSeriesCardPresenter.OnItemLongClickListener,
    ChannelCardPresenter2.OnItemLongClickListener,
    ChannelCardPresenter.OnItemLongClickListener,
    VodSeriesEpisodeCardPresenter.OnItemLongClickListener {

    /**
     * Set in onActivityCreated by casting the host activity, so hosting this fragment in any other
     * activity fails with a ClassCastException there.
     */
    lateinit var mContext: DashBoardActivity
    /**
     * Copied from the host once, when the activity is created. Several click paths read the host's
     * connectionInfo again instead of using this copy.
     */
    lateinit var connectionInfoModel: ConnectionInfoModel
    var scope: CoroutineScope? = null

    /**
     * Chooses which saved position restoreSelection uses: false restores visibleRange, true
     * restores pendingRange.
     */
    private var isFirstLoad = false
    private var hasLoadedRows = false
    private lateinit var remoteConfigModel: RemoteConfigModel
    var initialized = false

    /**
     * Nullable slots that start empty; focus and preview state is kept in the fields below.
     */
    var pendingItem: Any? = null
    var channelCardView: ChannelCardView? = null
    /**
     * Assigned each time showMenuDialog builds the menu dialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    var lastItem: Any? = null
    /**
     * Cleared back to 0 by resetRowState together with the other row bookkeeping.
     */
    private var rowIndex = 0

    /**
     * Holder of the most recently focused card, written by ItemSelectedListener and read by
     * playSelectedChannel to find the ChannelCardView to preview in.
     */
    var itemViewHolder: Presenter.ViewHolder? = null
    /**
     * The model behind the focused card. playSelectedChannel checks its type to decide whether it
     * can start a live preview.
     */
    var focusedItem: Any? = null
    /**
     * Holder of the focused card, kept non-recyclable while it has focus. See
     * ItemSelectedListener.
     */
    private var pinnedCardHolder: RecyclerView.ViewHolder? = null

    /**
     * Replaced by a new instance on every full load. The insert observers and updateRowSelection
     * add rows to whichever instance is current.
     */
    private lateinit var mRowsAdapter: HomeRowsAdapter
    private lateinit var mBrowserViewModel: BrowserViewModel
    private lateinit var animator: FragmentAnimator

    /**
     * init() is called on this presenter before each new HomeRowsAdapter is built around it.
     */
    var rowPresenter: HomeRowPresenter = HomeListRowPresenter()
    /**
     * Invoked in onActivityCreated after mBrowserViewModel is assigned and before observers are
     * attached, so a replacement lambda may use the view model.
     */
    var pendingAction: () -> Unit = { verticalGridView }

    /**
     * Pair of (row index, item index) that restoreSelection focuses when isFirstLoad is false. The
     * default focuses the first card of row 0.
     */
    private var visibleRange = 0 to 0
    /**
     * Pair of (row index, item index) recorded on each focus change. The value (-1, -1) means
     * nothing is pending, and restoreSelection then skips it.
     */
    private var pendingRange = -1 to -1
    /**
     * When this equals "RECENTLY VIEWED" or "Recently Viewed", setRowSelection always focuses the
     * first card of the row.
     */
    private var categoryName = ""
    private val visibleRowCount = 5
    /**
     * Passed unchanged to every card presenter that makeRowWithHeader creates.
     */
    private var shouldAnimate: Boolean = true
    private var isGridMode = true
    private var homeContentGroups = arrayListOf<HomeContentGroup>()
    private var rowItems = arrayListOf<Any>()
    private var titles = arrayListOf<String>()
    private var tempItems = arrayListOf<Any>()
    private var headerNames = arrayListOf<String>()
    private var rowList = arrayListOf<ListRow>()
    private var preloadCount = 9
    private var startRow: Int = 1
    /**
     * 1-based position of the focused card within its row, written by ItemSelectedListener and
     * reset to 1 by resetRowState.
     */
    private var selectedRow = 1

    /**
     * Bound to the main looper so that posted runnables, such as the preview runnable below, touch
     * views on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Running this starts a live preview for the currently focused channel card through
     * playSelectedChannel.
     */
    var pendingRunnable: Runnable = Runnable { playSelectedChannel() }

    private fun refreshLayout() {}

    override fun onResume() {
        super.onResume()

        refreshLayout()
    }

    /**
     * The view model must be obtained before pendingAction and observeViewModel, because both use
     * it. Observers attached to viewLifecycleOwner only receive values once that owner is started,
     * which happens after this method returns. That is how animator is already created when a
     * content observer reaches startAnimation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireActivity() as DashBoardActivity
        connectionInfoModel = mContext.connectionInfo
        remoteConfigModel = MyApplication.getRemoteConfig()
        refreshLayout()
        setupItemListeners()
        // requireActivity has already succeeded above, so this only guards the nullable activity
        // property needed for the provider call.
        val hostActivity = activity ?: throw Exception("Invalid Activity")
        // Scoped to the host activity, so this fragment shares one BrowserViewModel instance with
        // the activity and its other fragments.
        mBrowserViewModel =
            ViewModelProviders.of(
                hostActivity,
                ViewModelFactory.getInstance(hostActivity)
            ).get(BrowserViewModel::class.java)
        pendingAction.invoke()
        observeViewModel()
        animator = FragmentAnimator.create()
        // Registered recursively, so the animator also receives lifecycle callbacks for nested
        // child fragments. It is removed again in onDestroyView.
        activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
    }

    override fun onDestroyView() {
        // The isInitialized check keeps unregistering from throwing when onActivityCreated never
        // reached the line that creates the animator.
        if (::animator.isInitialized) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        }
        super.onDestroyView()
    }

    private fun setupItemListeners() {
        // Both listeners are inner classes, so they read and write this fragment's focus state and
        // view model directly.
        setOnItemViewSelectedListener(ItemSelectedListener())
        setOnItemViewClickedListener(ItemClickListener())
    }

    /**
     * Used to ignore selectedTabNo updates unless the top navigation is on SHOWS.
     */
    private fun isShowsMode(): Boolean =
        mBrowserViewModel.navigation.value == TopNavigateType.SHOWS

    private fun hasCachedRows(): Boolean = ArrayList<Any>().isNotEmpty()

    private fun hasPendingRows(): Boolean = ArrayList<Any>().isNotEmpty()

    @SuppressLint("StaticFieldLeak")
    private fun openMediaType(stream_type: String) {
        // Reads the host's current connectionInfo rather than the cached field. Callers pass
        // "live", "movie" or "series" as the stream type.
        UtilMethods.openStreamType(
            context,
            (requireActivity() as DashBoardActivity).connectionInfo,
            stream_type
        )
    }

    private fun observeViewModel() {
        // A full reload: the rows are rebuilt from scratch and a new adapter is attached after the
        // entry animation.
        mBrowserViewModel.contentHome.observe(viewLifecycleOwner) { groups ->
            onGroupsLoaded(groups)
        }

        // Both this and fourthRowContent insert at index 0, so whichever of the two is delivered
        // last ends up as the top row.
        mBrowserViewModel.firstRowContent.observe(viewLifecycleOwner) {
            insertFirstRow(it)
        }
        mBrowserViewModel.fourthRowContent.observe(viewLifecycleOwner) {
            insertTopRow(it)
        }

        // Inserts at index 1, which requires at least one row to already be in mRowsAdapter.
        mBrowserViewModel.secondRowContent.observe(viewLifecycleOwner) {
            insertGroupRow(it)
        }

        // Inserts at index 2, which requires at least two rows to already be present.
        mBrowserViewModel.thirdRowContent.observe(viewLifecycleOwner) {
            insertRowAtIndex2(it)
        }

        // A null value is turned into an empty list. Loading an empty list produces no rows at all
        // rather than a placeholder row (see makeRows).
        mBrowserViewModel.updatedHomeContent.observe(viewLifecycleOwner) { groups ->
            onGroupsLoaded(groups.orEmpty())
        }

        // Appends one row per group to the end of the current adapter after a 500 ms delay.
        mBrowserViewModel.extraRowsContent.observe(viewLifecycleOwner) { groups ->
            setRowsFromGroups(groups)
        }

        mBrowserViewModel.scrollToTop.observe(viewLifecycleOwner) {
            if (it) {
                val rowsGridView = verticalGridView
                // Acts only when the holder for row 0 is laid out. It then scrolls that row's
                // inner horizontal grid back to its first card and gives that grid focus.
                if (rowsGridView != null && rowsGridView.findViewHolderForAdapterPosition(0) != null) {
                    val gridView = (getRowViewHolder(0).view as ListRowView).gridView
                    gridView.scrollToPosition(0)
                    gridView.setSelectedPosition(0, null)
                    gridView.requestFocus()
                }
            }
        }
        // The loading indicator is hidden on every emission. Focus moves to the first card of row
        // 0 with a smooth scroll only while navigation is HOME.
        mBrowserViewModel.focusFirstRow.observe(viewLifecycleOwner) {
            mBrowserViewModel.hideLoading()
            if (mBrowserViewModel.navigation.value == TopNavigateType.HOME) {
                setSelectedPosition(
                    0,
                    false,
                    ListRowPresenter.SelectItemViewHolderTask(0).apply {
                        setSmoothScroll(true)
                    }
                )
            }
        }
        mBrowserViewModel.selectedTabNo.observe(viewLifecycleOwner) {
            // Null tab numbers are dropped, and tabs are handled only in SHOWS mode.
            if (it != null && isShowsMode()) onTabSelected(it)
        }
    }

    private fun onTabSelected(selectedTabNo: Int?) {}

    private fun showMenuDialog(mContext: Context) {
        // Each call replaces the dialog field with a new instance. MenuLoadTask receives the list,
        // recycler view, fragment and dialog to fill in the menu entries.
        dialog = Dialog(mContext, R.style.ThemeDialog)
        dialog.setContentView(R.layout.dialog_menu_selection)
        val recyclerView: RecyclerView = dialog.findViewById(R.id.recycler_sf)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val menuModelArrayList = ArrayList<MenuModel>()
        MenuLoadTask(menuModelArrayList, mContext, recyclerView, this, dialog).execute()
    }

    override fun onItemLongClick(viewHolder: Presenter.ViewHolder, item: Any) {}

    override fun onLongClick(viewHolder: Presenter.ViewHolder, item: Any) {}

    /**
     * Runs on every focus change. It stops any live preview, records the focused holder and item,
     * reports the content type and the row/column to the view model, and pins the focused card's
     * holder.
     */
    inner class ItemSelectedListener : OnItemViewSelectedListener {
        @SuppressLint("RestrictedApi")
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // Stops the preview that was playing in the previously focused channel card before
            // focus state is overwritten.
            channelCardView?.stopPreview()
            mBrowserViewModel.hideLoading()
            this@NetflixBrowseRow.itemViewHolder = itemViewHolder
            focusedItem = item
            "onItemSelected: item=$item"
            item?.let {
                "onItemSelected: it=$it"
                // Maps the focused model to a type code: 0 for menu, 1 for either live-channel
                // model, 2 for movie and 3 for series. Any other type leaves the previous code in
                // place.
                when (it) {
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
                // Assumes every row is a ListRow backed by an ArrayObjectAdapter. Any other row or
                // adapter type fails with a ClassCastException.
                val listRow = row as ListRow
                val listRowAdapter =
                    listRow.adapter as ArrayObjectAdapter
                // The pair is (1-based position, row size). For example, focusing the third card
                // of a ten-card row gives (3, 10).
                val selectedItem = Pair(
                    listRowAdapter.indexOf(it) + 1,
                    listRowAdapter.size()
                )
                val listRowAdapter2 =
                    listRow.adapter as ArrayObjectAdapter
                selectedRow = listRowAdapter2.indexOf(it) + 1;// Need + 1 to get the exact position of the item
                // The view model receives the same (position, size) pair, so other observers can
                // show, for example, 3 of 10.
                mBrowserViewModel.rowCol = selectedItem
                val container =
                    (rowViewHolder.view as ListRowView).gridView
                // The 0-based adapter position is one less than the 1-based value.
                // setIsRecyclable(false) keeps that holder out of the recycle pool until another
                // card takes focus.
                pinnedCardHolder?.setIsRecyclable(true)
                // Continuing the example, a first value of 3 looks up adapter position 2. If that
                // card is not laid out the lookup returns null, and nothing stays pinned.
                pinnedCardHolder = container.findViewHolderForAdapterPosition(selectedItem.first - 1)
                pinnedCardHolder?.setIsRecyclable(false)
                // Rows without a header name leave pendingRange unchanged. Otherwise the row's
                // index is looked up by its header name, and the item index comes from
                // getRowIndex, for restoreSelection to reuse after a reload.
                listRow.headerItem?.let { header ->
                    if (header.name != null) {
                        val row3 =
                            listRow.headerItem.name
                        val rowIndex = mRowsAdapter.indexOf(row3!!)
                        pendingRange = Pair(
                            rowIndex,
                            mRowsAdapter.getRowIndex(it, row)
                        )
                    }
                }
                "onItemSelected:   check +=$it"
                // Publishes the focused model itself to the view model after all the position
                // bookkeeping above is done.
                mBrowserViewModel.setSelected(it)
            }
        }
    }

    /**
     * Dispatches a click by the runtime type of the model. Cards named "+" open a category picker
     * instead of content.
     */
    inner class ItemClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            "onItemClicked: $item"
            when (item) {
                is MenuModel -> {
                    // Menu cards are identified by menuConstant. Codes that no branch matches are
                    // ignored.
                    when (item.menuConstant) {
                        1 -> {
                            // Global Search
                            val intent = Intent(
                                mContext,
                                UniversalSearchHistoryLiveActivity::class.java
                            )
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "universal_search")
                            mContext.startActivity(intent)
                        }

                        2 -> {
                            openMediaType("live")
                        }

                        3 -> {
                            val intent2 =
                                Intent(mContext, CategoryListActivity::class.java)
                            intent2.putExtra("connectionInfoModel", connectionInfoModel)
                            intent2.putExtra("media_type", "epg")
                            mContext.startActivity(intent2)
                        }

                        4 -> {
                            // Movies
                            openMediaType("movie")
                        }

                        5 -> {
                            // Series
                            openMediaType("series")
                        }

                        101 -> {
                            // Add/Remove Menu
                            val dialog: DialogFragment = MenuAddRemoveFragment()
                            dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                            dialog.show(requireActivity().supportFragmentManager, "MenuAddRemoveFragment")
                        }

                        7 -> {
                            // Checks run in order. An unsubscribed user with a loaded rewarded ad
                            // and in-app subscriptions enabled is offered the ad first. Otherwise
                            // VPN settings open when VPN is enabled in the remote config, and in
                            // every other case a no-permission toast is shown.
                            if (!remoteConfigModel.isIs_subscribed && mContext.rewardedAd != null && mContext.remoteConfig.sub_in_app_status && CommonMethods.isRewardedAdLoaded(
                                    mContext.rewardedAd
                                )
                            ) {
                                CommonMethods.showRewardedAdDialog(
                                    mContext,
                                    mContext.getString(R.string.str_rewarded_unlock_vpn_header),
                                    mContext.getString(R.string.str_rewarded_unlock_vpn_text),
                                    mContext.rewardedAd
                                )
                            } else if (remoteConfigModel != null && remoteConfigModel.isIs_vpn_on) {
                                val intent =
                                    Intent(mContext, SettingsFragmentActivity::class.java)
                                intent.putExtra("connectionInfoModel", connectionInfoModel)
                                intent.putExtra("req_name", AppConstants.VPN)
                                intent.putExtra("req_tag", 19)
                                mContext.startActivity(intent)
                            } else {
                                Toast.makeText(
                                    mContext, mContext.resources.getString(
                                        R.string.no_permission
                                    ), Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }

                        8 -> {
                            // History of Global
                            val intent = Intent(
                                mContext,
                                UniversalSearchHistoryLiveActivity::class.java
                            )
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "universal_history")
                            mContext.startActivity(intent)

                        }

                        9 -> {
                            // Favourite of Global
                            val intent = Intent(
                                mContext,
                                UniversalSearchHistoryLiveActivity::class.java
                            )
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "universal_favourite")
                            mContext.startActivity(intent)
                        }

                        10 -> {
                            UtilMethods.openSettings(
                                remoteConfigModel,
                                mContext,
                                connectionInfoModel
                            )
                        }

                        11 -> {
                            // Catch-up opens the category list in "catch_up" mode only when
                            // UtilMethods reports it enabled in the remote config. Otherwise the
                            // same no-permission toast as the VPN branch is shown.
                            val catchUpEnabled = UtilMethods.isCatchUpEnabled(remoteConfigModel)
                            if (catchUpEnabled) {
                                // Catch Up
                                val intent2 =
                                    Intent(mContext, CategoryListActivity::class.java)
                                intent2.putExtra("connectionInfoModel", connectionInfoModel)
                                intent2.putExtra("media_type", "catch_up")
                                mContext.startActivity(intent2)
                            } else {
                                Toast.makeText(
                                    mContext, mContext.resources.getString(
                                        R.string.no_permission
                                    ), Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }

                        12 -> {
                            //Recording
                            logPluginActivities()
                            onRecordingSelected()
                        }

                        13 -> {
                            val intent3 =
                                Intent(mContext, MultiScreenActivity::class.java)
                            intent3.putExtra("connectionInfoModel", connectionInfoModel)
                            mContext.startActivity(intent3)
                        }
                    }
                }

                is LiveChannelWithEpgModel -> {
                    // Live channel cards wrapped with EPG data read the name and category from the
                    // inner liveTVModel.
                    when (item.liveTVModel.name) {
                        "+" -> {
                            openCategory(
                                requireActivity(),
                                (requireActivity() as DashBoardActivity).connectionInfo,
                                "live",
                                HomeContentType.CHANNEL
                            )
                        }
                        else -> {
                            // Opens full-screen live playback with the clicked channel and its
                            // category name, so the player starts inside that group.
                            val intent_live = Intent(
                                mContext,
                                LiveTVActivity::class.java
                            )
                            intent_live.putExtra("media_type", "live_fullscreen")
                            intent_live.putExtra(
                                "connectionInfoModel",
                                (requireActivity() as DashBoardActivity).connectionInfo
                            )
                            intent_live.putExtra("currentPlayingChannel", item)
                            intent_live.putExtra("currentlySelectedGroupName", item.liveTVModel.category_name)
                            mContext.startActivity(intent_live)
                        }
                    }
                }

                is LiveChannelModel -> {
                    // The plain channel model carries name, category and stream fields directly,
                    // but otherwise follows the same two routes as the EPG-wrapped model.
                    when (item.name) {
                        "+" -> {
                            openCategory(
                                requireActivity(),
                                (requireActivity() as DashBoardActivity).connectionInfo,
                                "live",
                                HomeContentType.CHANNEL
                            )
                        }
                        else -> {
                            val intent_live = Intent(
                                mContext,
                                LiveTVActivity::class.java
                            )
                            intent_live.putExtra("media_type", "live_fullscreen")
                            intent_live.putExtra(
                                "connectionInfoModel",
                                (requireActivity() as DashBoardActivity).connectionInfo
                            )
                            intent_live.putExtra("currentPlayingChannel", item)
                            intent_live.putExtra("currentlySelectedGroupName", item.category_name)
                            mContext.startActivity(intent_live)
                        }
                    }
                }

                is VodModel -> {

                    "onItemClicked: name  VodModel=${item.name}"
                    // A "+" movie card opens the movie category picker. Any other movie goes to
                    // openMediaDetail, which may ask for a parental check first.
                    when (item.name) {
                        "+" -> {
                            openCategory(
                                requireActivity(),
                                (requireActivity() as DashBoardActivity).connectionInfo,
                                "movie",
                                HomeContentType.VOD
                            )
                        }
                        else -> {
                            openMediaDetail(
                                requireContext(),
                                (requireActivity() as DashBoardActivity).connectionInfo,
                                item
                            )
                        }
                    }
                }

                is SeriesModel -> {
                    "onItemClicked: name  SeriesModel=${item.name}"
                    // Same routing as movies, but with the "series" stream type and the SHOW
                    // content type for the category picker.
                    when (item.name) {
                        "+" -> {
                            openCategory(
                                requireActivity(),
                                (requireActivity() as DashBoardActivity).connectionInfo,
                                "series",
                                HomeContentType.SHOW
                            )
                        }
                        else -> {
                            openMediaDetail(
                                requireContext(),
                                (requireActivity() as DashBoardActivity).connectionInfo,
                                item
                            )
                        }
                    }
                }
            }
        }
    }

    /*
     * Lists the activities that accept a share intent
     * */
    private fun logPluginActivities() {
        //Get Package Manager
        val pm = mContext.packageManager
        // Matches every activity that accepts ACTION_SEND with any MIME type. MATCH_DEFAULT_ONLY
        // limits the results to activities that can take an implicit intent.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "*/*"
        val resInfos =
            pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // Reads the package and activity name of each matching share target.
        for (info in resInfos) {
            val activities =
                info.activityInfo.packageName
            "checkplugin: activities:$activities"
            val activityInfo =
                info.activityInfo.name
            "checkplugin: activityInfo:$activityInfo"
        }
    }

    /**
     * When the recording plugin is installed, builds one explicit intent for each of the plugin's
     * share targets and lets the user pick among them. Otherwise it opens the settings screen for
     * the plugin with req_tag 12.
     */
    private fun onRecordingSelected() {
        if (CommonMethods.isAppInstalled(
                mContext,
                AppConstants2.PKGFORRECORDING
            )
        ) {
            //Create an ArrayList of Intents
            val apps =
                ArrayList<Intent>()
            val pm = mContext.packageManager
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "*/*"
            val resInfos =
                pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (i in resInfos.indices) {
                val info = resInfos[i]
                val packageName =
                    info.activityInfo
                        .packageName
                "Package Name:$packageName"
                // Only share targets of the recording plugin are offered
                if (packageName.contains(AppConstants2.PKGFORRECORDING)) {


                    val intent =
                        Intent()
                    // The component and the package are both set, so each intent can only reach
                    // that one plugin activity.
                    intent.component = ComponentName(
                        packageName, info.activityInfo.name
                    )
                    intent.action = Intent.ACTION_SEND
                    intent.type = "*/*"


                    // Collects the app's theme colours so the plugin screen can match them. Two of
                    // the colours come from the player library's resources.
                    val mColorModel = ColorModel()

                    mColorModel.setUnselected_btn_color(
                        mContext.resources.getColor(R.color.unselected_btn_color))
                    mColorModel.setUnselected_categoryList(
                        mContext.resources.getColor(R.color.unselected_categoryList))
                    mColorModel.setSelected_color(
                        mContext.resources.getColor(R.color.selected_color))
                    mColorModel.setFocused_selected_color(
                        mContext.resources.getColor(R.color.focused_selected_color))
                    mColorModel.setSelected_categoryList(
                        mContext.resources.getColor(R.color.selected_categoryList))
                    mColorModel.setSecondary_text_color(
                        mContext.resources.getColor(R.color.secondary_text_color))
                    mColorModel.setColor_dialog_bg(
                        mContext.resources.getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg))
                    mColorModel.setTab_selected(
                        mContext.resources.getColor(R.color.tab_selected))
                    mColorModel.setFocused_color(
                        mContext.resources.getColor(com.fof.android.vlcplayer.R.color.focused_color))

                    // Both models are sent as JSON strings inside one Bundle, so the receiving app
                    // only needs to parse strings rather than share these model classes.
                    val gson = Gson()
                    val mColorModeljson: String = gson.toJson(mColorModel)
                    val mRemoteConfigModeljson: String = gson.toJson(remoteConfigModel)
                    val bundle = Bundle()
                    bundle.putString("colorModelforrecording", mColorModeljson)
                    bundle.putString("remoteConfigModelforrecording", mRemoteConfigModeljson)
                    bundle.putString("reqtype", "showrecordinglist")
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage)
                    intent.putExtra("showrecordinglist", bundle)
                    intent.putExtra("pkgname", mContext.getPackageName())
                    // Besides the bundle, the plugin also gets this app's package name, the
                    // root-or-relative path flag and the recording path from preferences.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath())
                    intent.putExtra("path", MyApplication.getInstance().prefManager.getRecordingPath())
                    intent.setPackage(packageName)
                    apps.add(intent);
                }
            }
            // With no matching share target, nothing is opened and only a console line is printed.
            if (apps.isEmpty()) {
                println("Do not Have Intent")
            } else {
                //Create the chooser to choose between the intents in the list
                val chooserIntent: Intent =
                    Intent.createChooser(apps.removeAt(0), "Choose app to share")

                //Add other intent to extra Intents
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    apps.toTypedArray()
                )
                //Open Chooser
                mContext.startActivity(chooserIntent)
            }
        } else {
            // Reached when the plugin package is not installed. req_name and req_tag tell the
            // settings screen to open its recording plugin section.
            val intent_recording_plugin = Intent(
                mContext,
                SettingsFragmentActivity::class.java
            )
            intent_recording_plugin.putExtra("req_name", AppConstants.RECORDING_PLUGIN)
            intent_recording_plugin.putExtra("req_tag", 12)
            intent_recording_plugin.putExtra("reqfor", "Recording Plugin")
            intent_recording_plugin.putExtra("connectionInfoModel", connectionInfoModel)
            mContext.startActivity(intent_recording_plugin)
        }
    }

    /**
     * Stored usernames and passwords mark a login-based connection, which leads to the detail
     * screen, behind the parental check when the model requires it. A null connection or an empty
     * credential plays the media right away instead.
     */
    fun openMediaDetail(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        baseModel: BaseModel
    ) {
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.username) && !TextUtils.isEmpty(
                connectionInfoModel.password
            )
        ) {
            UtilMethods.log("pac123_", mContext.toString())
            UtilMethods.log("pac123_connectionInfoModel", connectionInfoModel.toString())
            // Only movie and series models carry a parental flag. Any other BaseModel counts as
            // unrestricted.
            var isParental_control: Boolean
            isParental_control = false

            if (baseModel is VodModel) {
                isParental_control = baseModel.isParental_control

            } else if (baseModel is SeriesModel) {
                isParental_control = baseModel.isParental_control
            }

            if (isParental_control) {
                // The detail screen is opened only through ParentalCheckDialog when the flag is
                // set.
                DialogUtils.showDialog(mContext, ParentalCheckDialog(mContext, connectionInfoModel, baseModel))
            } else {
                val intent = Intent(mContext, NetflixMovieSeriesDetailActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_model", baseModel)
                // The detail screen always starts at adapter position 0.
                intent.putExtra("adapterpos", 0)
                mContext.startActivity(intent)
            }

        } else {
            // The player comes from the movie or series preference. Other model types fall back to
            // AppConstants.DEFAULT_PLAYER.
            var player: String = AppConstants.DEFAULT_PLAYER
            if (baseModel is VodModel) {
                player = MyApplication.getInstance().prefManager.getPlayerForMovie()
            } else if (baseModel is SeriesModel) {
                player = MyApplication.getInstance().prefManager.getPlayerForSeries()
            }
            CommonMethods.playMedia(mContext, connectionInfoModel, baseModel, player, null, false)
        }
    }

    /**
     * ****************************Code For Category***********************
     */

    fun openCategory(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        stream_type: String,
        mediaType: HomeContentType
    ) {
        // Takes one of three routes. A code-mode connection parses codelogindata into
        // ModelServerinfo with Gson and runs the open task. A "portal" connection runs the add
        // task. Anything else shows CategoryAddFragment. Any exception, including a JSON parse
        // failure, is printed and the click does nothing more.
        try {
            when {
                // Checked before the portal type, so a connection that matches both takes the
                // code-mode route.
                FetchDataActivity.isCodeMode(connectionInfoModel) -> {
                    val iscodemode = FetchDataActivity.isCodeMode(connectionInfoModel)
                    "openCategory: iscodemode:$iscodemode"
                    val mServerinfo =
                        Gson().fromJson(connectionInfoModel!!.codelogindata, ModelServerinfo::class.java)
                            .serverInfo
                    NetflixBrowseRowOpenTask(
                        stream_type,
                        mServerinfo,
                        mContext,
                        connectionInfoModel,
                        this,
                        mediaType
                    ).execute()
                }

                connectionInfoModel != null && connectionInfoModel.type == "portal" -> {
                    NetflixBrowseRowAddTask(
                        connectionInfoModel,
                        stream_type,
                        mContext,
                        this,
                        mediaType
                    ).execute()
                }

                else -> {
                    // The fallback dialog is built from the host's current connection, with its
                    // uid and the content type of the clicked card.
                    val dialog: DialogFragment = CategoryAddFragment(
                        (requireActivity() as DashBoardActivity).connectionInfo.uid,
                        mediaType,
                        (requireActivity() as DashBoardActivity).connectionInfo
                    )
                    dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                    dialog.show(requireActivity().supportFragmentManager, "CategoryAddFragment")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the first group of the list is used, so an empty list throws IndexOutOfBoundsException.
     * Its row becomes the new top row.
     */
    private fun insertTopRow(it: List<HomeContentGroup>) {
        context?.let {
            UtilMethods.isConnected(it)
        }
        mBrowserViewModel.hideLoading()
        mRowsAdapter.add(0, makeRowWithHeader(it[0].payLoad, it[0].name))
    }

    private fun insertGroupRow(it: List<HomeContentGroup>) {
        // Places the first group's row at index 1, directly below the top row.
        mRowsAdapter.add(1, makeRowWithHeader(it[0].payLoad, it[0].name))
    }

    private fun insertRowAtIndex2(it: List<HomeContentGroup>) {
        // Places the first group's row at index 2. The adapter must already hold at least two
        // rows, or the insert throws.
        val row = makeRowWithHeader(it[0].payLoad, it[0].name)
        mRowsAdapter.add(2, row)
    }


    private fun insertFirstRow(groups: List<HomeContentGroup>) {
        // Places the first group's row at index 0, pushing every existing row down by one.
        val firstRow = makeRowWithHeader(groups[0].payLoad, groups[0].name)
        mRowsAdapter.add(0, firstRow)
    }

    private fun restoreSelection() {
        // Attaches the adapter built by loadHomeContent. This runs as the animator's callback, so
        // the new rows reach the fragment only through startAnimation.
        adapter = mRowsAdapter
        if (!isFirstLoad) {
            setRowSelection(visibleRange.first, visibleRange.second)
        }

        // Both halves must be set (not -1), and isFirstLoad must be true. The two checks exclude
        // each other, so at most one restore runs per call.
        if (pendingRange.first != -1 && pendingRange.second != -1 && isFirstLoad) {
            setRowSelection(pendingRange.first, pendingRange.second)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun onRowViewHolderBound(rowViewHolder: RowPresenter.ViewHolder) {}

    private fun onItemPreview(item: Any) {}

    private fun onRowPositionChanged(position: Int) {}

    private fun startAnimation() {
        // Animates the fragment's root view for animationDuration, 400 ms, and hands
        // restoreSelection to the animator as the callback that attaches the rows.
        animator.animateIn(
            view,
            {
                restoreSelection()
            },
            animationDuration
        )
    }

    private fun onGroupsLoaded(
        groups: List<HomeContentGroup>,
    ) {
        // Connectivity is checked each time. For example, an offline device loads an empty list,
        // which leaves no rows and no placeholder.
        if (context?.let { UtilMethods.isConnected(it) } == true) {
            mBrowserViewModel.hideLoading()
            loadHomeContent(groups)
        } else {
            mBrowserViewModel.hideLoading()
            loadHomeContent(emptyList())
        }
    }

    private fun loadHomeContent(groups: List<HomeContentGroup>?) {
        // A new HomeRowsAdapter is built on every load. Rows added earlier by the insert*
        // observers stay on the old adapter and are not carried over.
        rowList = makeRows(groups)
        "loadContentHome: grid -> ${rowList.size}"
        // The shared row presenter is re-initialised before each new adapter is built around it.
        // The cast to Presenter requires that the HomeRowPresenter implementation is also a
        // Leanback Presenter.
        rowPresenter.init()
        mRowsAdapter = HomeRowsAdapter(rowPresenter as Presenter)
        mRowsAdapter.setRows(rowList)
        mBrowserViewModel.hideLoading()
        startAnimation()
    }

    /**
     * A null or empty input gives no rows. Otherwise groups whose isNotEmpty() is false are
     * dropped. If every group is dropped, one "No data found" row is returned. For example, three
     * groups with two empty give one row, and three empty groups give the placeholder.
     */
    private fun makeRows(groups: List<HomeContentGroup>?): ArrayList<ListRow> =
        if (!groups.isNullOrEmpty()) {
            groups
                .filter { it.isNotEmpty() }
                .mapTo(ArrayList<ListRow>()) { createRow(it) }
                .takeIf { it.isNotEmpty() }
                ?: arrayListOf(makeRowWithHeader(emptyList(), "No data found"))
        } else {
            ArrayList()
        }

    /**
     * One row per group, titled with the group's name and holding its payLoad items.
     */
    private fun createRow(group: HomeContentGroup) = makeRowWithHeader(group.payLoad, group.name)

    /**
     * The presenter is picked from the first item's type, so every item in the row must match that
     * type. An empty list falls through to VodSeriesEpisodeCardPresenter.
     */
    private fun makeRowWithHeader(items: List<Any>, headerName: String): ListRow {
        // An empty list still gets a row, drawn by the default card presenter
        val firstItem = items.firstOrNull()
        "makeRowWithHeader: items[0]  ->${firstItem?.javaClass}"
        // A null navigation value is passed to the presenter as the string "null", because
        // Kotlin's toString on a null reference returns that text. Only the episode presenter
        // takes the extra trailing null argument.
        val presenter: Presenter = when (firstItem) {
            is MenuModel -> CardPresenter(
                this,
                shouldAnimate,
                verticalGridView,
                mBrowserViewModel.navigation.value.toString(),
                isGridMode
            )

            is LiveChannelWithEpgModel, is LiveChannelModel -> ChannelCardPresenter(
                this,
                shouldAnimate,
                verticalGridView,
                mBrowserViewModel.navigation.value.toString(),
                isGridMode
            )

            else -> VodSeriesEpisodeCardPresenter(
                this,
                shouldAnimate,
                verticalGridView,
                mBrowserViewModel.navigation.value.toString(),
                isGridMode,
                null
            )
        }

        // All items are added from index 0 in list order, and the header shows headerName.
        val listRowAdapter = ArrayObjectAdapter(presenter)
        listRowAdapter.addAll(0, items)
        val header = HeaderItem(headerName)
        return ListRow(header, listRowAdapter)
    }

    private fun loadImageDrawable(imageView: ImageView?, drawableId: Int) {
        // A null ImageView is skipped. requireContext throws if the fragment is no longer
        // attached.
        imageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableId))
    }

    private fun setRowSelection(rowIndex: Int, itemIndex: Int) {
        // Negative row indices, such as the -1 sentinel, are ignored.
        if (rowIndex < 0) return

        // Example: a restore of (2, 5) focuses card 5 of row 2, but with categoryName "Recently
        // Viewed" it focuses card 0 of row 2. Both jump without smooth scrolling.
        if (categoryName.isNotBlank() && (categoryName == "RECENTLY VIEWED" || categoryName == "Recently Viewed")) {
            setSelectedPosition(rowIndex, false, ListRowPresenter.SelectItemViewHolderTask(0).apply {
                setSmoothScroll(false)
            })
        } else {
            setSelectedPosition(rowIndex, false, ListRowPresenter.SelectItemViewHolderTask(itemIndex).apply {
                setSmoothScroll(false)
            })
        }
    }

    /**
     * Returns the row bookkeeping to its initial values. The (-1, -1) pendingRange means the next
     * restore does not reuse an old position.
     */
    private fun resetRowState() {
        titles.clear()
        headerNames.clear()
        rowList.clear()
        startRow = 1
        selectedRow = 1
        categoryName = ""
        rowIndex = 0
        visibleRange = Pair(0, 0)
        pendingRange = Pair(-1, -1)
    }



    /**
     * Unlike makeRows, empty groups are not filtered out here, so each group gets its own row even
     * when it has no items. Only an empty list gets the "No Data Available" placeholder.
     */
    private fun setRowsFromGroups(groups: List<HomeContentGroup>) {
        val newRows = ArrayList<ListRow>()
        groups.forEach { group ->
            newRows.add(createRow(group))
        }

        val finalRows = if (newRows.isEmpty()) {
            arrayListOf(makeRowWithHeader(emptyList(), "No Data Available"))
        } else {
            newRows
        }
        rowList = finalRows

        // The append runs 500 ms later on the main thread. updateRowSelection reads rowList when
        // it runs rather than when it is posted, so a load that finishes in between decides what
        // is appended.
        Handler(Looper.getMainLooper()).postDelayed({
            updateRowSelection()
        }, 500)
    }

    private fun updateRowSelection() {
        // Appends after the last existing row. For example, an adapter with 4 rows given 2 new
        // ones places them at positions 4 and 5.
        val index = mRowsAdapter.size()
        mRowsAdapter.addAll(index, rowList)
        // Re-assigning the adapter makes the fragment show the grown adapter even if it had not
        // been attached yet.
        adapter = mRowsAdapter
    }

    private fun playSelectedChannel() {
        // Nothing happens until a card has been focused. The preview needs the holder's view to be
        // a ChannelCardView.
        val holder = itemViewHolder ?: return
        "onItemSelected:  in runnable check +=${holder.view}"
        if (holder.view is ChannelCardView) {
            val epgModel = focusedItem
            // Channels without a stream_id get no preview. The EPG-wrapped model is tried first,
            // and return stops the method after its preview starts.
            if (epgModel is LiveChannelWithEpgModel && epgModel.liveTVModel.stream_id != null) {
                channelCardView = holder.view as ChannelCardView
                val streamId: String = epgModel.liveTVModel.stream_id
                // A stream_id that already contains "http" is used as the URL itself. Otherwise
                // CommonMethods builds a live "ts" URL from the host's connection and the
                // channel's TS and M3U8 links.
                val streamUrl = if (streamId.contains("http")) {
                    epgModel.liveTVModel.stream_id
                } else {
                    CommonMethods.buildStreamUrl(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfo,
                        "live",
                        epgModel.liveTVModel.stream_id,
                        "ts",
                        epgModel.liveTVModel.linkTS,
                        epgModel.liveTVModel.linkM3u8
                    )
                }
                channelCardView?.startPreview(Uri.parse(streamUrl))
                return
            }
        }
        // Second pass for the plain channel model, which keeps its stream fields directly rather
        // than inside liveTVModel.
        if (holder.view is ChannelCardView) {
            val channelModel = focusedItem
            if (channelModel is LiveChannelModel && channelModel.stream_id != null) {
                channelCardView = holder.view as ChannelCardView
                val streamId: String = channelModel.stream_id
                val streamUrl = if (streamId.contains("http")) {
                    channelModel.stream_id
                } else {
                    CommonMethods.buildStreamUrl(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfo,
                        "live",
                        channelModel.stream_id,
                        "ts",
                        channelModel.linkTS,
                        channelModel.linkM3u8
                    )
                }
                channelCardView?.startPreview(Uri.parse(streamUrl))
            }
        }
    }

    companion object {
        const val TAG = "BrowseRowNewFragment"
        /**
         * Duration in milliseconds of the entry animation that startAnimation runs before
         * attaching the rows.
         */
        const val animationDuration = 400L
    }

}
