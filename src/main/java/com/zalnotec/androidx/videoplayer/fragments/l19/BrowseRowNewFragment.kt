/*
 * Shows a home screen of Leanback rows, each holding menu tiles, live channel cards, movie cards
 * or series cards, and feeds them from a BrowserViewModel scoped to the activity.
 * onActivityCreated wires the selection and click listeners, gets the view model and starts
 * observing it. A contentHome delivery rebuilds the whole rows adapter and animates it in,
 * restoring the last selection. The per-row LiveData replace rows 0 to 3 in place, and
 * updatedHomeContent swaps in a de-duplicated row list after a delay; these all use rowsAdapter,
 * which exists only after setHomeRows has run once. Selecting a card records its type and position
 * in the view model and stops any running preview, while clicking routes by item type to
 * activities, category pickers, playback or the detail screen.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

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
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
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
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import unnamed.AccessChecker2
import unnamed.BrowserViewModel
import unnamed.ChannelCardView
import unnamed.CommonMethods
import com.gms.ads.vsdk.nativeAds.PurpleNativeAds
import unnamed.AppConstants2
import unnamed.AppConstants
import unnamed.DialogUtils
import unnamed.HomeListRowPresenter
import unnamed.HomeRowPresenter
import unnamed.HomeRowsAdapter
import unnamed.ChannelCardPresenter
import unnamed.VodSeriesCardPresenter
import unnamed.HomeContentType
import unnamed.CardPresenter
import unnamed.FragmentAnimator
import unnamed.TabType
import unnamed.ViewModelFactory
import androidx.core.content.ContextCompat

/**
 * The fragment passes itself as the first constructor argument to every card presenter it builds
 * in createRowBuilder, which is why it implements the three presenter long-click interfaces.
 */
class BrowseRowNewFragment : RowsSupportFragment(), CardPresenter.LongClickListener,
    VodSeriesCardPresenter.OnItemLongClickListener, ChannelCardPresenter.OnItemLongClickListener {
    companion object {
        /**
         * Passed to animator.animateIn by startAnimation as the delay before the rows appear.
         */
        const val DEFAULT_DELAY = 400L
        const val TAG = "BrowseRowNewFragment"
    }

    /**
     * Comes from the activity's ViewModelProvider in onActivityCreated, so every component of the
     * same activity that asks for BrowserViewModel gets this same instance and its LiveData.
     */
    private lateinit var browserViewModel: BrowserViewModel
    /**
     * Set in onActivityCreated by casting the host activity; a host of any other type throws
     * ClassCastException there.
     */
    lateinit var mContext: DashBoardActivity
    lateinit var connectionInfoModel: ConnectionInfoModel
    /**
     * Assigned only in setHomeRows; the row observers, refreshRows and the selection listener use
     * it, and would throw UninitializedPropertyAccessException if they ran before contentHome had
     * delivered once.
     */
    private lateinit var rowsAdapter: HomeRowsAdapter
    var nativeAdLoader: PurpleNativeAds? = null
    lateinit var dialog: Dialog
    var isCasting = false
    /**
     * Read only by runRowsAnimation, where it decides whether the restored selection comes from
     * rowCol (false) or lastSelectedRowCol (true).
     */
    private var isFromEpg = false
    private var isSearchMode = false
    private lateinit var remoteConfigModel: RemoteConfigModel
    private var selectedTab: Int = 0
    var extraItem: Any? = null
    /**
     * selectedViewHolder and selectedItem are written on every selection and read by runnable to
     * find the card to preview.
     */
    var selectedCard: Any? = null
    var selectedViewHolder: Presenter.ViewHolder? = null
    /**
     * Holder of the selected card, marked non-recyclable while it stays selected and released
     * again when another card is selected.
     */
    private var pinnedHolder: RecyclerView.ViewHolder? = null
    var selectedItem: Any? = null
    /**
     * Card whose preview runnable last started; the selection listener stops its preview on the
     * next selection.
     */
    var channelCardView: ChannelCardView? = null

    /**
     * One instance is kept for the fragment's life; setHomeRows calls init() on it again each time
     * it builds a new HomeRowsAdapter.
     */
    var rowPresenter: HomeRowPresenter = HomeListRowPresenter()

    // Aligns the rows grid to its top edge, just below the header
    var setActivityProvider: () -> Unit = {
        val gridView: VerticalGridView? = verticalGridView
        if (gridView != null) {
            // With the offset percent at 0, only the fixed pixel offset positions the focused row.
            gridView.windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
            gridView.windowAlignmentOffsetPercent = 0.0f
            // getDimension returns pixels, truncated by toInt() before 190 is added; a header size
            // of 30.6 px gives an offset of 30 + 190 = 220 px.
            gridView.windowAlignmentOffset =
                gridView.resources.getDimension(R.dimen.lb_browse_header_text_size).toInt() + 190
        }
    }
    /**
     * Row and card restored by runRowsAnimation when isFromEpg is false; (0, 0) means the first
     * card of the first row.
     */
    private var rowCol: Pair<Int, Int> = 0 to 0
    /**
     * (-1, -1) means no selection recorded yet; runRowsAnimation skips the restore in that case.
     */
    private var lastSelectedRowCol: Pair<Int, Int> = -1 to -1
    /**
     * selectRow forces column 0 when this equals "RECENTLY VIEWED" or "Recently Viewed".
     */
    private var currentTitle: String = ""
    private val initialRowCount = 5
    /**
     * showPosters and showTitles are passed to every presenter built in createRowBuilder, so a
     * change only shows in rows built afterwards.
     */
    private var showPosters: Boolean = true
    private var showTitles: Boolean = true
    private var homeGroups: ArrayList<HomeContentGroup> = arrayListOf()
    private var savedRows: ArrayList<Any> = arrayListOf()
    /**
     * Cleared by resetAll; updateHomeContent works with its own local list of the same name rather
     * than this field.
     */
    private var groupNames: ArrayList<String> = arrayListOf()
    private var pendingItems: ArrayList<Any> = arrayListOf()
    private var seenNames: ArrayList<String> = arrayListOf()
    /**
     * The row list most recently built by setHomeRows or updateHomeContent; refreshRows copies it
     * into rowsAdapter.
     */
    private var rows: ArrayList<ListRow> = ArrayList()
    private var maxRows = 9

    private var pageIndex: Int = 1
    /**
     * Set by the selection listener to the 1-based position of the selected card in its row;
     * resetAll puts both paging values back to 1.
     */
    private var pageSize: Int = 1
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    // Starts the live preview on the selected channel card
    var runnable: Runnable = Runnable {
        val viewHolder = selectedViewHolder
        if (viewHolder != null) {
            if (viewHolder.view is ChannelCardView) {
                val item = selectedItem
                if (item is LiveChannelWithEpgModel) {
                    // A null stream id leaves the card without a preview.
                    if ((selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id != null) {
                        channelCardView = viewHolder.view as ChannelCardView
                        val streamId = (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id
                        // A stream id that already begins with "http" is used as the URL
                        // unchanged; any other id is passed to buildStreamUrl with the "live" type
                        // and "ts" extension plus the channel's linkTS and linkM3u8 values.
                        val url = if (streamId.startsWith("http")) {
                            (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id
                        } else {
                            // requireContext and requireActivity throw if the runnable runs after
                            // the fragment has been detached.
                            CommonMethods.buildStreamUrl(
                                requireContext(),
                                (requireActivity() as DashBoardActivity).connectionInfo,
                                "live",
                                (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id,
                                "ts",
                                (selectedItem as LiveChannelWithEpgModel).liveTVModel.linkTS,
                                (selectedItem as LiveChannelWithEpgModel).liveTVModel.linkM3u8
                            )
                        }
                        // Copying the field to a local lets the null check smart-cast, since the
                        // var could change between check and use.
                        val cardView = channelCardView
                        if (cardView != null) {
                            val uri = Uri.parse(url)
                            cardView.startPreview(uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the current rows and the adapter's old size to HomeRowsAdapter.setItems, then assigns
     * the adapter again so RowsSupportFragment rebinds to the new contents; runs only from the
     * delayed post in updateHomeContent.
     */
    private fun refreshRows(browseHomeFragment: BrowseRowNewFragment) {
        val size = browseHomeFragment.rowsAdapter.size()
        browseHomeFragment.rowsAdapter.setItems(browseHomeFragment.rows, size)
        browseHomeFragment.adapter = browseHomeFragment.rowsAdapter
    }

    fun initPreferences() {

    }

    /**
     * Created in onActivityCreated; startAnimation uses it, so setHomeRows must not run before
     * onActivityCreated has.
     */
    private lateinit var animator: FragmentAnimator
    /**
     * The steps run in a fixed order: host activity and its connection info first, then remote
     * config and listeners, then the view model, which observeViewModels needs before it can
     * subscribe.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireActivity() as DashBoardActivity
        connectionInfoModel = mContext.connectionInfo
        remoteConfigModel = MyApplication.getRemoteConfig()
        initPreferences()
        setupListeners()
        val activity1 = activity
        if (activity1 != null) {
            browserViewModel = ViewModelProvider(activity1, ViewModelFactory.getInstance(activity1)).get(
                BrowserViewModel::class.java)
            // Runs here because the view, and so verticalGridView, already exists by
            // onActivityCreated; earlier in the lifecycle the lambda would find no grid and do
            // nothing.
            setActivityProvider()
            observeViewModels()
            animator = FragmentAnimator.create()
            // Passing true registers recursively, so the animator also receives callbacks for
            // child fragments of the activity's fragments.
            activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
            return
        }
        throw Exception("Invalid Activity")
    }

    override fun onDestroyView() {
        // The isInitialized check covers a view destroyed before onActivityCreated reached the
        // animator.
        if (::animator.isInitialized) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        }
        super.onDestroyView()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all are removed when the view is destroyed
     * and attached again for the next view.
     */
    private fun observeViewModels() {
        browserViewModel.contentHome.observe(viewLifecycleOwner) { list ->
            val context = context
            // If there is no usable context the rows are cleared with an empty list, which in
            // setHomeRows yields no rows at all rather than the "No data found" placeholder.
            val hasAccess = context != null && UtilMethods.isContextUsable(context)
            browserViewModel.resetSelection()
            if (hasAccess) {
                setHomeRows(list)
            } else {
                setHomeRows(emptyList())
            }
        }
        // Each of these four observers reads only list[0], so an empty list throws
        // IndexOutOfBoundsException; they replace rows 0, 1, 2 and 3 respectively in the existing
        // adapter.
        browserViewModel.firstRowContent.observe(viewLifecycleOwner) { list ->
            rowsAdapter.replace(0, createRowBuilder(list[0].payLoad, list[0].name))
        }
        browserViewModel.secondRowContent.observe(viewLifecycleOwner) { list ->
            rowsAdapter.replace(1, createRowBuilder(list[0].payLoad, list[0].name))
        }
        browserViewModel.thirdRowContent.observe(viewLifecycleOwner) { list ->
            rowsAdapter.replace(2, createRowBuilder(list[0].payLoad, list[0].name))
        }
        browserViewModel.fourthRowContent.observe(viewLifecycleOwner) { list ->
            rowsAdapter.replace(3, createRowBuilder(list[0].payLoad, list[0].name))
        }
        // The !! throws NullPointerException if the LiveData ever delivers null.
        browserViewModel.updatedHomeContent.observe(viewLifecycleOwner) { list ->
            updateHomeContent(list!!)
        }
        browserViewModel.focusFirstRow.observe(viewLifecycleOwner) { focus ->
            if (focus) {
                val gridView: RecyclerView? = verticalGridView
                // Focus moves only if row 0's view holder is attached; otherwise
                // getRowViewHolder(0) could not supply a ListRowView and the request is dropped.
                if (gridView != null && gridView.findViewHolderForAdapterPosition(0) != null) {
                    val rowGrid: HorizontalGridView = (getRowViewHolder(0).view as ListRowView).gridView
                    rowGrid.scrollToPosition(0)
                    rowGrid.setSelectedPosition(0, null)
                    rowGrid.requestFocus()
                }
            }
        }
        // Acts only on the HOME tab, smooth-scrolling to row 0 and selecting its first card.
        browserViewModel.scrollToTop.observe(viewLifecycleOwner) {
            browserViewModel.resetSelection()
            if (browserViewModel.currentTab == TabType.HOME.type) {
                val task = ListRowPresenter.SelectItemViewHolderTask(0)
                task.isSmoothScroll = true
                setSelectedPosition(0, false, task)
            }
        }
        browserViewModel.selectedTabNo.observe(viewLifecycleOwner) { tabNo ->
            if (tabNo != null && isShowsSelected) {
                selectTab(tabNo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initPreferences()
        // On the SHOWS tab the view model is not refreshed on resume, so those rows keep what they
        // last showed.
        if (!isShowsSelected) {
            browserViewModel.refresh()
        }
    }

    private val isShowsSelected: Boolean
        get() = browserViewModel.selectedType.value == TabType.SHOWS

    /**
     * Callback that animateIn runs after its delay; the adapter is only attached here, not in
     * setHomeRows. When isFromEpg is true and lastSelectedRowCol is (2, 5), row 2 card 5 is
     * selected; when it is still (-1, -1), nothing is selected.
     */
    private fun runRowsAnimation(browseHomeFragment: BrowseRowNewFragment) {
        browseHomeFragment.adapter = browseHomeFragment.rowsAdapter
        if (!browseHomeFragment.isFromEpg) {
            val (row, col) = browseHomeFragment.rowCol
            browseHomeFragment.selectRow(row, col)
        }
        if (browseHomeFragment.lastSelectedRowCol.first != -1 &&
            browseHomeFragment.lastSelectedRowCol.second != -1 && browseHomeFragment.isFromEpg
        ) {
            val (row, col) = browseHomeFragment.lastSelectedRowCol
            browseHomeFragment.selectRow(row, col)
        }
    }

    // Long clicks on cards are not handled here
    override fun onLongClick(viewHolder: Presenter.ViewHolder, item: Any) {
    }

    fun handleItem(item: Any?) {
    }

    fun hasItems(): Boolean {
        return ArrayList<Any>().isNotEmpty()
    }

    fun showMenuSelection(mContext: Context) {
        // Each call replaces the dialog field with a new Dialog, so only the newest one is
        // reachable from the fragment.
        dialog = Dialog(mContext, R.style.ThemeDialog)
        dialog.setContentView(R.layout.dialog_menu_selection)

        val recycler = dialog.findViewById<View>(R.id.recycler_sf) as RecyclerView
        recycler.layoutManager = LinearLayoutManager(mContext)

        val list = ArrayList<MenuModel>()

        // The list starts empty; MenuLoadTask receives it together with the recycler, this
        // fragment and the dialog.
        MenuLoadTask(list, mContext, recycler, this, dialog).execute()
    }

    /**
     * Null or empty input gives no rows. Otherwise groups whose isNotEmpty() is false are dropped
     * and each remaining group becomes one row in input order; if every group is dropped, a single
     * "No data found" row is shown. For example, three groups with an empty middle one give two
     * rows.
     */
    fun setHomeRows(rows: List<HomeContentGroup>?) {
        val newRows: ArrayList<ListRow> = if (!rows.isNullOrEmpty()) {
            ArrayList(rows.filter { it.isNotEmpty() }.map { buildRow(it) }).ifEmpty {
                arrayListOf(createRowBuilder(emptyList(), "No data found"))
            }
        } else {
            arrayListOf()
        }

        this.rows = newRows

        val presenter = ListRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false).apply {
            shadowEnabled = false
            selectEffectEnabled = false
        }

        // A new adapter is built on each call, so rows added to an older adapter by the per-row
        // observers do not carry over.
        rowsAdapter = HomeRowsAdapter(rowPresenter.apply { init() } as Presenter)
        rowsAdapter.setRows(this.rows)

        browserViewModel.resetSelection()
        // The adapter is attached to the fragment by runRowsAnimation once the animation callback
        // fires.
        startAnimation()
    }

    private fun buildRow(group: HomeContentGroup): ListRow {
        return createRowBuilder(group.payLoad, group.name)
    }

    /**
     * Puts paging, titles and selection targets back to their starting values; rowsAdapter and the
     * displayed rows are not touched.
     */
    fun resetAll() {
        groupNames.clear()
        seenNames.clear()
        rows.clear()
        pageIndex = 1
        pageSize = 1
        currentTitle = ""
        selectedTab = 0
        rowCol = Pair(0, 0)
        lastSelectedRowCol = Pair(-1, -1)
    }

    /**
     * Negative rows are ignored. Selection is immediate, without smooth scroll: selectRow(2, 4)
     * selects card 4 of row 2, but card 0 of row 2 while currentTitle is a "Recently Viewed"
     * title.
     */
    fun selectRow(row: Int, col: Int) {
        if (row < 0) return
        if (!currentTitle.isBlank() && (currentTitle == "RECENTLY VIEWED" || currentTitle == "Recently Viewed")) {
            val task = ListRowPresenter.SelectItemViewHolderTask(0)
            task.isSmoothScroll = false
            setSelectedPosition(row, false, task)
        } else {
            val task = ListRowPresenter.SelectItemViewHolderTask(col)
            task.isSmoothScroll = false
            setSelectedPosition(row, false, task)
        }
    }

    /**
     * Three routes by connection type: code-mode logins parse codelogindata JSON into
     * ModelServerinfo and run ActiveCheckTask; Xtream logins run CategoryLaunchTask; anything else
     * opens CategoryAddFragment with the activity's connection info.
     */
    fun openCategory(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        stream_type: String,
        mediaType: HomeContentType
    ) {
        try {
            when {
                FetchDataActivity.isCodeMode(connectionInfoModel) -> {
                    val serverInfo: ServerInfo = Gson()
                        .fromJson(connectionInfoModel!!.codelogindata, ModelServerinfo::class.java)
                        .serverInfo
                    ActiveCheckTask(stream_type, serverInfo, mContext, connectionInfoModel, this, mediaType).execute()
                }
                connectionInfoModel != null && UtilMethods.isXtream(connectionInfoModel) -> {
                    CategoryLaunchTask(connectionInfoModel, stream_type, mContext, this, mediaType).execute()
                }
                else -> {
                    val uid = (requireActivity() as DashBoardActivity).connectionInfo.uid
                    val model = (requireActivity() as DashBoardActivity).connectionInfo
                    val fragment: DialogFragment = CategoryAddFragment(uid, mediaType, model)
                    // Style 2 is DialogFragment.STYLE_NO_FRAME.
                    fragment.setStyle(2, R.style.You_Dialog)
                    fragment.show(
                        requireActivity().supportFragmentManager,
                        "CategoryAddFragment"
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun openLiveCategory(stream_type: String) {
        // Uses the activity's connection info, not the fragment field; context is null when the
        // fragment is detached.
        UtilMethods.openStreamType(
            context,
            (requireActivity() as DashBoardActivity).connectionInfo,
            stream_type
        )
    }

    fun setItemsValue(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        baseModel: BaseModel
    ) {
        // With no connection info or a blank username or password, playback starts at once. The
        // password passed is the stored VOD or series password for those types, and
        // AppConstants.DEFAULT_STREAM_TYPE otherwise.
        if (connectionInfoModel == null || TextUtils.isEmpty(connectionInfoModel.username) || TextUtils.isEmpty(
                connectionInfoModel.password
            )
        ) {
            var password: String? = AppConstants.DEFAULT_STREAM_TYPE
            if (baseModel is VodModel) {
                password = MyApplication.getInstance().prefManager.vodPassword()
            } else if (baseModel is SeriesModel) {
                password = MyApplication.getInstance().prefManager.seriesPassword()
            }
            CommonMethods.playMedia(mContext, connectionInfoModel, baseModel, password, null, false)
            return
        }
        UtilMethods.log("pac123_", mContext.toString())
        UtilMethods.log("pac123_connectionInfoModel", connectionInfoModel.toString())
        // Only VodModel and SeriesModel carry a parental flag; any other model counts as not
        // protected.
        val isParental =
            if (baseModel is VodModel) baseModel.isParental_control else if (baseModel is SeriesModel) baseModel.isParental_control else false
        // Protected items go through ParentalCheckDialog; the rest open the detail screen directly
        // with adapter position 0.
        if (isParental) {
            DialogUtils.showDialog(mContext, ParentalCheckDialog(mContext, connectionInfoModel, baseModel))
        } else {
            val i = Intent(mContext, MovieSeriesDetailActivity::class.java)
            i.putExtra("connectionInfoModel", connectionInfoModel)
            i.putExtra("media_model", baseModel)
            i.putExtra("adapterpos", 0)
            mContext.startActivity(i)
        }
    }

    /**
     * Routes a click by item type: MenuModel by menuConstant, and channel, movie or series cards
     * either to an add-category picker when the card is named "+" or to playback and detail
     * screens. Menu constants not listed do nothing.
     */
    inner class ItemClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            if (item is MenuModel) {
                when (item.menuConstant) {
                    1 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_search")
                        startActivity(intent)
                    }
                    2 -> openLiveCategory("live")
                    3 -> {
                        val intent = Intent(mContext, CategoryListActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "epg")
                        startActivity(intent)
                    }
                    4 -> openLiveCategory("movie")
                    5 -> openLiveCategory("series")
                    101 -> {
                        val alertdailog: DialogFragment = MenuAddRemoveFragment()
                        alertdailog.setStyle(2, R.style.You_Dialog)
                        alertdailog.show(
                            requireActivity().supportFragmentManager,
                            "MenuAddRemoveFragment"
                        )
                    }
                    7 -> {
                        // Order matters: an unsubscribed user with a ready rewarded ad and
                        // sub_in_app_status on is shown the ad first; failing that, VPN settings
                        // open when is_vpn_on is set; only when both fail is the no-permission
                        // toast shown.
                        if (!remoteConfigModel.isIs_subscribed && mContext.rewardedAd != null &&
                            mContext.remoteConfig.sub_in_app_status && CommonMethods.isRewardAvailable(
                                mContext.rewardedAd
                            )
                        ) {
                            CommonMethods.showRewardedAd(
                                mContext,
                                mContext.getString(R.string.str_rewarded_unlock_vpn_header),
                                mContext.getString(R.string.str_rewarded_unlock_vpn_text),
                                mContext.rewardedAd
                            )
                            return
                        } else if (remoteConfigModel != null && remoteConfigModel!!.isIs_vpn_on) {
                            val settings = Intent(mContext, SettingsFragmentActivity::class.java)
                            settings.putExtra("connectionInfoModel", connectionInfoModel)
                            settings.putExtra("req_name", AppConstants.REQ_VPN)
                            settings.putExtra("req_tag", 19)
                            startActivity(settings)
                            return
                        }
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.no_permission),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    8 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_history")
                        startActivity(intent)
                    }
                    9 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_favourite")
                        startActivity(intent)
                    }
                    10 -> {
                        UtilMethods.openSettings(remoteConfigModel, mContext, connectionInfoModel)
                    }
                    11 -> {
                        // Catch-up opens only when isCatchUpAllowed agrees; otherwise the
                        // no-permission toast is shown.
                        if (UtilMethods.isCatchUpAllowed(remoteConfigModel)) {
                            val cat_archive = Intent(mContext, CategoryListActivity::class.java)
                            cat_archive.putExtra("connectionInfoModel", connectionInfoModel)
                            cat_archive.putExtra("media_type", "catch_up")
                            startActivity(cat_archive)
                            return
                        }
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.no_permission),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    12 -> {
                        checkPlugin()
                        openRecordingPlugin()
                    }
                    13 -> {
                        val intent = Intent(mContext, MultiScreenActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        startActivity(intent)
                    }
                }
            } else if (item is LiveChannelWithEpgModel) {
                // A channel named "+" acts as the add-channels tile and opens the live category
                // picker instead of playing.
                if (item.liveTVModel.name == "+") {
                    openCategory(
                        requireActivity(),
                        (requireActivity() as DashBoardActivity).connectionInfo,
                        "live",
                        HomeContentType.CHANNEL
                    )
                } else {
                    // Plays the channel fullscreen, passing the channel itself and its category
                    // name so the player knows the current group.
                    val i = Intent(requireActivity(), LiveTVActivity::class.java)
                    i.putExtra("media_type", "live_fullscreen")
                    i.putExtra(
                        "connectionInfoModel",
                        (requireActivity() as DashBoardActivity).connectionInfo
                    )
                    i.putExtra("currentPlayingChannel", item as Parcelable)
                    i.putExtra("currentlySelectedGroupName", item.liveTVModel.category_name)
                    requireActivity().startActivity(i)
                }

            } else if (item is VodModel) {
                // As with channels, a "+" movie or series card opens the matching category picker;
                // any other card goes through setItemsValue.
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        (requireActivity() as DashBoardActivity).connectionInfo,
                        "movie",
                        HomeContentType.VOD
                    )
                } else {
                    setItemsValue(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfo,
                        item as BaseModel
                    )
                }
            } else if (item is SeriesModel) {
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        (requireActivity() as DashBoardActivity).connectionInfo,
                        "series",
                        HomeContentType.SHOW
                    )
                } else {
                    setItemsValue(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfo,
                        item as BaseModel
                    )
                }
            }
        }
    }

    private fun checkPlugin() {
        val packageManager = mContext.packageManager
        val intent = Intent("android.intent.action.SEND")
        intent.type = "*/*"
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in activities) {
            val packageName = info.activityInfo.packageName
            val name = info.activityInfo.name
        }
    }

    /**
     * When the recording package is missing, the settings screen opens on the recording-plugin
     * request instead.
     */
    private fun openRecordingPlugin() {
        // Only SEND handlers whose package name starts with AppConstants2.PKGFORRECORDING are collected.
        // Each one gets the app's colors and the remote config as JSON, plus the recording path.
        if (CommonMethods.isPackageInstalled(mContext, AppConstants2.PKGFORRECORDING)) {
            val intents = ArrayList<Intent>()
            val packageManager = mContext.packageManager
            val intent = Intent("android.intent.action.SEND")
            intent.type = "*/*"
            val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (i in 0 until resolveInfos.size) {
                val info = resolveInfos[i]
                val packageName = info.activityInfo.packageName
                if (packageName.startsWith(AppConstants2.PKGFORRECORDING)) {
                    val pluginIntent = Intent()
                    pluginIntent.component = ComponentName(packageName, info.activityInfo.name)
                    pluginIntent.action = "android.intent.action.SEND"
                    pluginIntent.type = "*/*"
                    val colorModel = ColorModel()
                    colorModel.setUnselected_btn_color(mContext.resources.getColor(R.color.unselected_btn_color))
                    colorModel.setUnselected_categoryList(mContext.resources.getColor(R.color.unselected_categoryList))
                    colorModel.setSelected_color(mContext.resources.getColor(R.color.selected_color))
                    colorModel.setFocused_selected_color(mContext.resources.getColor(R.color.focused_selected_color))
                    colorModel.setSelected_categoryList(mContext.resources.getColor(R.color.selected_categoryList))
                    colorModel.setSecondary_text_color(mContext.resources.getColor(R.color.secondary_text_color))
                    colorModel.setColor_dialog_bg(
                        mContext.resources.getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg)
                    )
                    colorModel.setTab_selected(mContext.resources.getColor(R.color.tab_selected))
                    colorModel.setFocused_color(
                        mContext.resources.getColor(com.fof.android.vlcplayer.R.color.focused_color)
                    )
                    val gson = Gson()
                    val colorJson = gson.toJson(colorModel)
                    val remoteConfigJson = gson.toJson(remoteConfigModel)
                    val bundle = Bundle()
                    bundle.putString("colorModelforrecording", colorJson)
                    bundle.putString("remoteConfigModelforrecording", remoteConfigJson)
                    bundle.putString("reqtype", "showrecordinglist")
                    bundle.putString("currently_selected_background_image", AppConstants2.selectedBackgroundImage)
                    pluginIntent.putExtra("showrecordinglist", bundle)
                    pluginIntent.putExtra("pkgname", mContext.packageName)
                    pluginIntent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath())
                    pluginIntent.putExtra("path", MyApplication.getInstance().prefManager.getRecordingPath())
                    pluginIntent.setPackage(packageName)
                    intents.add(pluginIntent)
                }
            }
            // With no matching handler, only a console line is printed and nothing opens.
            if (intents.isEmpty()) {
                println("Do not Have Intent")
            } else {
                // The first plugin intent becomes the chooser target and the rest are offered as
                // initial intents, so three matching activities give one target plus two extra
                // entries.
                val chooser = Intent.createChooser(intents.removeAt(0), "Choose app to share")
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", intents.toTypedArray<Parcelable>())
                mContext.startActivity(chooser)
            }
        } else {
            val intent = Intent(mContext, SettingsFragmentActivity::class.java)
            intent.putExtra("req_name", AppConstants.REQ_RECORDING_PLUGIN)
            intent.putExtra("req_tag", 12)
            intent.putExtra("reqfor", "Recording Plugin")
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            mContext.startActivity(intent)
        }
    }

    fun selectTab(selectedTabNo: Int?) {

    }

    fun setupSettings(position: Int) {

    }

    @SuppressLint("RestrictedApi")
    fun updateRowView(rowViewHolder: RowPresenter.ViewHolder) {

    }

    /**
     * A null ImageView is ignored; requireContext throws if the fragment is detached.
     */
    fun setImageResource(imageView: ImageView?, resId: Int) {
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
        }
    }

    /**
     * On each selection it stops any running preview, records the holder and item, and reports the
     * item's type to the view model: 0 menu, 1 live channel, 2 movie, 3 series; other types leave
     * the previous type in place.
     */
    inner class ItemSelectedListener : OnItemViewSelectedListener {
        @SuppressLint("RestrictedApi")
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            if (channelCardView != null) {
                channelCardView?.stopPreview()
            }
            browserViewModel.resetSelection()
            selectedViewHolder = itemViewHolder
            selectedItem = item
            if (item != null) {
                if (item is MenuModel) {
                    browserViewModel.updateSelectedType(0)
                } else if (item is LiveChannelWithEpgModel || item is LiveChannelModel) {
                    browserViewModel.updateSelectedType(1)
                } else if (item is VodModel) {
                    browserViewModel.updateSelectedType(2)
                } else if (item is SeriesModel) {
                    browserViewModel.updateSelectedType(3)
                }
                // These casts rely on every row being a ListRow with an ArrayObjectAdapter, which
                // is what createRowBuilder builds.
                val listRow = row as ListRow
                val firstGridView = listRow.adapter as ArrayObjectAdapter

                // The pair is the 1-based card position and the row length; the third card of a
                // ten-card row gives (3, 10) and pageSize 3.
                val rowColumn = Pair(firstGridView.indexOf(item) + 1, firstGridView.size())
                pageSize = (listRow.adapter as ArrayObjectAdapter).indexOf(item) + 1
                browserViewModel.rowCol = rowColumn
                val holder = (rowViewHolder.view as ListRowView).gridView
                    .findViewHolderForAdapterPosition(rowColumn.first - 1)
                // Pinning is moved only when the selected holder changes: the old one becomes
                // recyclable again and the new one is kept from recycling.
                if (holder !== pinnedHolder) {
                    pinnedHolder?.setIsRecyclable(true)
                    holder?.setIsRecyclable(false)
                    pinnedHolder = holder
                }
                val header = listRow.headerItem
                // Rows without a header name leave lastSelectedRowCol unchanged.
                if (header != null && header.name != null) {
                    val title = listRow.headerItem.name
                    lastSelectedRowCol = Pair(rowsAdapter.indexOf(title), rowsAdapter.getRowIndex(item, row))
                }
                browserViewModel.setSelected(item)
            }
        }
    }

    fun hasRows(): Boolean {
        return ArrayList<Any>().isNotEmpty()
    }

    private fun startAnimation() {
        animator.animateIn(view, { runRowsAnimation(this) }, DEFAULT_DELAY)
    }

    /**
     * Builds one ListRow whose header is headerName and whose ArrayObjectAdapter holds the items
     * in order. Each presenter gets the selected type as a string, which is "null" while the
     * LiveData has no value.
     */
    private fun createRowBuilder(items: List<Any>, headerName: String?): ListRow {
        // The "no data" placeholder rows are built from an empty list
        val firstItem = items.firstOrNull()
        val presenter: Presenter
        // The presenter is chosen by the first item's type. An empty list or an unknown type gets
        // VodSeriesCardPresenter, and every item in the row shares that presenter.
        presenter = if (firstItem is MenuModel)
            CardPresenter(
                this, showPosters, verticalGridView, browserViewModel.selectedType.value.toString(), showTitles
            )
        else if (firstItem is LiveChannelWithEpgModel)
            ChannelCardPresenter(
                this, showPosters, verticalGridView, browserViewModel.selectedType.value.toString(), showTitles
            )
        else VodSeriesCardPresenter(
            this, showPosters, verticalGridView, browserViewModel.selectedType.value.toString(), showTitles
        )
        val listRowAdapter = ArrayObjectAdapter(presenter)
        // addAll at index 0 keeps the items in the same order as the list.
        listRowAdapter.addAll(0, items)
        val header = HeaderItem(headerName)
        return ListRow(header, listRowAdapter)
    }

    fun setupListeners() {
        // Called in onActivityCreated before the view model exists; neither listener touches the
        // view model until an event actually arrives.
        this.onItemViewSelectedListener = ItemSelectedListener()
        this.onItemViewClickedListener = ItemClickedListener()
    }

    /**
     * Keeps one row per group name, taking the first occurrence: groups A, B, A, C give rows A, B,
     * C with the first A's content. Unlike setHomeRows, groups are not filtered for emptiness, and
     * an empty input gives a single "No Data Available" row.
     */
    fun updateHomeContent(homeContent: List<HomeContentGroup>) {
        val initialRows = ArrayList<ListRow>()
        val groupNames = ArrayList<String?>()
        homeContent.forEach { group ->
            if (groupNames.isEmpty()) {
                groupNames.add(group.name)
                initialRows.add(buildRow(group))
            } else if (!groupNames.contains(group.name)) {
                groupNames.add(group.name)
                initialRows.add(buildRow(group))
            }
        }
        rows = initialRows.ifEmpty {
            arrayListOf(
                createRowBuilder(
                    emptyList(),
                    "No Data Available"
                )
            )
        }
        // A new handler is used on each call and earlier posts are not cancelled, so two quick
        // calls both run refreshRows, each with whatever rows holds when it runs.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ refreshRows(this) }, 500)
    }
}
