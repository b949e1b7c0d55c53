/*
 * Loads a dashboard menu and three content rows (live channels with EPG, VOD, series) for one
 * connection from ContentRepository on background tasks, and hands each result to a
 * BrowserViewModel shared at activity scope. The connection arrives in the arguments through
 * newInstance and is read in onCreate. onActivityCreated then subscribes to the view model and
 * starts a chain: menus, then live, then VOD after 1500 ms, then series after another 1500 ms.
 * This first pass uses the save...All/ByCategory methods. Later view-model signals reload a single
 * row with back=true and the plain save methods. Each row loader uses the connection's stored
 * default category when it is non-empty, otherwise a fallback, and always ends the row with a "+"
 * item.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import unnamed.FragmentAnimator
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.FragmentBrowseBinding
import unnamed.ViewModelFactory

class PreviewFragmentL19 : Fragment() {
    /**
     * Registered with the activity's fragment manager in onActivityCreated and unregistered in
     * onDestroyView; the lateinit means onDestroyView assumes onActivityCreated already ran.
     */
    private lateinit var animator: FragmentAnimator
    /**
     * Set in onCreateView; read only through getBinding, which fails while it is null.
     */
    private var binding: FragmentBrowseBinding? = null
    /**
     * Assigned in observeViewModel; every loader's onPostExecute writes to it, so no load may
     * start before observeViewModel has run.
     */
    private lateinit var mBrowserViewModel: BrowserViewModel
    /**
     * Captured from requireContext in onActivityCreated and passed to ContentRepository.init by
     * every background step.
     */
    private lateinit var mContext: Context
    /**
     * Read from the arguments in onCreate. The live fallback branch and the VOD loader dereference
     * it with !!, so they need it to be non-null.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * Shared between loadSeries' background step, which clears and refills it, and its
     * onPostExecute, which hands it to the view model; vodItems and liveItems follow the same
     * pattern.
     */
    var seriesItems = ArrayList<BaseModel>()

    var vodItems = ArrayList<BaseModel>()

    private var fragmentManager: FragmentManager? = null
    var liveItems = ArrayList<BaseModel>()
    var selectedPosition: Int = -1


    /**
     * Gets the BrowserViewModel keyed to the activity, so fragments of the same activity obtain
     * the same instance. It uses viewLifecycleOwner, so it must run once the view exists;
     * onActivityCreated satisfies this.
     */
    private fun observeViewModel() {
        activity?.let {
            mBrowserViewModel =
                ViewModelProvider(it, ViewModelFactory.getInstance(it)).get(
                    BrowserViewModel::class.java
                )
            // Like the observers below, this one is bound to viewLifecycleOwner, so it ends with
            // this fragment's view.
            mBrowserViewModel.rowSelectedLiveData.observe(viewLifecycleOwner, Observer {
                // The pair carries (position, rowSize), which is forwarded unchanged to
                // onRowChanged.
                onRowSelected(it)
            })
            // Every value emitted here reaches onShowMenu, whether true or false.
            mBrowserViewModel.liveChangedLiveData.observe(viewLifecycleOwner, Observer(::onShowMenu))
            // The three section observers reload their row only when the emitted Boolean is true.
            mBrowserViewModel.liveSectionLiveData.observe(
                viewLifecycleOwner,
                Observer(::onLiveSectionChanged)
            )
            mBrowserViewModel.vodChangedLiveData.observe(viewLifecycleOwner, Observer(::onVodChanged))
            mBrowserViewModel.seriesChangedLiveData.observe(
                viewLifecycleOwner,
                Observer(::onSeriesChanged)
            )

        } ?: run {
            // With no activity there is no scope for the shared view model, so setup stops here.
            throw Exception("Invalid Activity")
        }
    }

    /**
     * The order matters: mContext and the view model must be ready before loadDashboardMenu, whose
     * tasks use both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireContext()
        animator = FragmentAnimator.create()
        val supportFragmentManager = activity?.supportFragmentManager
        if (supportFragmentManager != null) {
            // Passing true also reports lifecycle events of fragments nested under this manager's
            // fragments to the animator.
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                animator,
                true
            )
        }
        observeViewModel()
        loadDashboardMenu()
    }

    override fun onDestroyView() {
        // Mirrors the registration in onActivityCreated, so the animator is not left registered
        // after this view is gone.
        activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        super.onDestroyView()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment was built without newInstance; the row loaders then fall into the
        // branches that require it.
        connectionInfo = arguments?.getParcelable(ARG_SECTION_NUMBER)


    }

    companion object {

        const val TAG = "PreviewFragment"

        /**
         * The key under which newInstance stores the ConnectionInfoModel and onCreate reads it
         * back.
         */
        const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(connectionInfoModel: ConnectionInfoModel): PreviewFragmentL19 {
            return PreviewFragmentL19().apply {
                this.arguments = Bundle().apply {
                    putParcelable(ARG_SECTION_NUMBER, connectionInfoModel)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding =
            FragmentBrowseBinding.inflate(
                inflater,
                container,
                false
            )

        return getBinding().root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Picks the live category, loads its channels in the background and publishes them on
     * completion. With back=false it also schedules the VOD load.
     */
    private fun loadLiveTV(back: Boolean, from: String) {

        // Written in doInBackground and read in onPostExecute, so it is the category actually
        // used, or "" when nothing was found.
        var currentCat = ""
        object : BackgroundTask<Void, Void?>() {
            override fun doInBackground(vararg params: Void): Void? {
                var storedConnection: ConnectionInfoModel? = null
                // Reads the stored connection record by uid, so the default category comes from
                // what the repository holds, not from the argument copy.
                connectionInfo?.uid?.let {
                    storedConnection =
                        ContentRepository.init(mContext).getConnectionByUid(it)
                }
                if (storedConnection != null) {
                    if (storedConnection!!.defaultLiveCategoryL19 != null && storedConnection!!.defaultLiveCategoryL19.isNotEmpty()) {
                        currentCat = storedConnection!!.defaultLiveCategoryL19
                        // Only a stored default is remembered as lastLiveCategory; a category
                        // chosen by the fallback is not written to preferences.
                        MyApplication.getInstance().prefManager.lastLiveCategory =
                            currentCat
                    }
                }

                liveItems.clear()
                // The connection's stored default category wins. Otherwise the first category from
                // getLiveCategoriesByTypeSorted is used. If there are no categories, the row holds
                // only the "+" entry.
                if (currentCat.isNotEmpty()) {
                    connectionInfo?.uid?.let {
                        val allLive = ContentRepository.init(mContext)
                            .getLiveChannelsWithEpg(
                                it,
                                currentCat
                            )
                        allLive?.let { allLive1 ->
                            liveItems.addAll(
                                allLive1
                            )
                        }
                    }
                } else {
                    // Example: with sorted categories [A, B], A becomes currentCat and only A's
                    // channels are loaded.
                    val categories =
                        ContentRepository.init(mContext)
                            .getLiveCategoriesByTypeSorted(
                                connectionInfo!!.uid,
                                false,
                                "live"
                            )
                    if (categories != null && categories.isNotEmpty()) {
                        val liveCategory = categories[0]
                        currentCat = liveCategory.category_name

                        connectionInfo?.uid?.let {
                            val allLive = ContentRepository.init(mContext)
                                .getLiveChannelsWithEpg(
                                    it,
                                    currentCat
                                )
                            allLive?.let { allLive1 ->
                                liveItems.addAll(
                                    allLive1
                                )
                            }
                        }
                    }

                }

                // Trailing "+" entry at the end of the row
                val add = LiveChannelWithEpgModel()
                val plus = LiveChannelModel()
                plus.name = "+"
                add.setLiveTVModel(plus)
                liveItems.add(add)


                return null
            }

            override fun onPostExecute(s: Void?) {
                super.onPostExecute(s)
                // back=true (observer reload) uses saveLiveChannels; the initial chain uses
                // saveLiveChannelsAll. Both receive the same list and category.
                if (back) {
                    if (liveItems.isNotEmpty()) {
                        mBrowserViewModel.saveLiveChannels(liveItems, currentCat)
                    }
                } else {
                    if (liveItems.isNotEmpty()) {
                        mBrowserViewModel.saveLiveChannelsAll(liveItems, currentCat)
                    }
                }
                // Initial load continues with VOD after a delay
                if (!back) {
                    // Handler() binds to the looper of the thread running onPostExecute, and the
                    // VOD load is posted there 1500 ms later.
                    val handler = Handler()
                    handler.postDelayed({
                        loadVodTV(
                            false
                        )
                    }, 1500)
                }
            }
        }.execute()
    }

    /**
     * checkNotNull throws IllegalStateException when it is called before onCreateView has set the
     * binding.
     */
    fun getBinding(): FragmentBrowseBinding {
        return checkNotNull(binding)
    }

    /**
     * Invoked from onShowMenu for each liveChangedLiveData value.
     */
    fun loadMenuModels() {
        val models = ArrayList<MenuModel>()
        object : BackgroundTask<Void, Void?>() {
            override fun doInBackground(vararg params: Void): Void? {
                return null
            }

            override fun onPostExecute(s: Void?) {
                super.onPostExecute(s)
            }
        }.execute()
    }

    /**
     * Builds the menu list in the background, seeding it into the repository on the first run. It
     * then publishes the list and starts the live/VOD/series chain.
     */
    fun loadDashboardMenu() {
        val menus = ArrayList<MenuModel>()
        object : BackgroundTask<Void, Void?>() {
            override fun onPostExecute(s: Void?) {
                super.onPostExecute(s)
                // The live load starts only after the menus are published, so the whole initial
                // chain waits for this task.
                mBrowserViewModel.saveMenuList(menus)
                loadLiveTV(false, "onPostExecute")
            }

            override fun doInBackground(vararg params: Void): Void? {



                // The flag is set before the list is built and saved, so seeding runs at most once
                // even if the try block throws partway.
                if (!MyApplication.getInstance().prefManager.isMenusSaved) {
                    MyApplication.getInstance().prefManager.setMenusSaved(true)
                    try {
                        val liveTVModel = MenuModel()
                        // Fragment.resources requires the fragment to still be attached when this
                        // background step runs.
                        liveTVModel.setMenuName(resources.getString(R.string.str_dashboard_live_tv))
                        liveTVModel.setMenuConstant(2)
                        // Live TV, movies, series and settings are seeded as shown; catch-up
                        // depends on the check below, and every other entry is seeded hidden.
                        liveTVModel.setMenuShown(true)
                        menus.add(liveTVModel)

                        val movieModel = MenuModel()
                        movieModel.setMenuName(resources.getString(R.string.str_dashboard_movie))
                        movieModel.setMenuConstant(4)
                        movieModel.setMenuShown(true)
                        menus.add(movieModel)

                        val seriesModel = MenuModel()
                        seriesModel.setMenuName(resources.getString(R.string.str_dashboard_series))
                        seriesModel.setMenuConstant(5)
                        seriesModel.setMenuShown(true)
                        menus.add(seriesModel)


                        val liveChannels = connectionInfo?.let {
                            ContentRepository.init(mContext).getLiveArchiveCategoriesSorted(
                                it.uid,
                                "catch_up"
                            )
                        }
                        // Catch-up is shown only when the connection has at least one "catch_up"
                        // archive category; a null connectionInfo also leaves it hidden.
                        if (liveChannels != null && liveChannels.isNotEmpty()) {

                            val catchUpModel = MenuModel()
                            catchUpModel.setMenuName(resources.getString(R.string.str_dashboard_catch_up))
                            catchUpModel.setMenuConstant(11)
                            catchUpModel.setMenuShown(true)
                            menus.add(catchUpModel)
                        } else {

                            val catchUpModel = MenuModel()
                            catchUpModel.setMenuName(resources.getString(R.string.str_dashboard_catch_up))
                            catchUpModel.setMenuConstant(11)
                            catchUpModel.setMenuShown(false)
                            menus.add(catchUpModel)
                        }

                        val epgModel = MenuModel()
                        epgModel.setMenuName(resources.getString(R.string.str_dashboard_epg))
                        epgModel.setMenuConstant(3)
                        epgModel.setMenuShown(false)
                        menus.add(epgModel)

                        val searchModel = MenuModel()
                        searchModel.setMenuName(resources.getString(R.string.str_search))
                        searchModel.setMenuConstant(1)
                        searchModel.setMenuShown(false)
                        menus.add(searchModel)

                        val vpnModel = MenuModel()
                        vpnModel.setMenuName(resources.getString(R.string.str_dashboard_vpn))
                        vpnModel.setMenuConstant(7)
                        vpnModel.setMenuShown(false)
                        menus.add(vpnModel)

                        val favouritesModel = MenuModel()
                        favouritesModel.setMenuName(resources.getString(R.string.str_dashboard_favourites))
                        favouritesModel.setMenuConstant(9)
                        favouritesModel.setMenuShown(false)
                        menus.add(favouritesModel)

                        val recentModel = MenuModel()
                        recentModel.setMenuName(resources.getString(R.string.str_dashboard_recents))
                        recentModel.setMenuConstant(8)
                        recentModel.setMenuShown(false)
                        menus.add(recentModel)

                        val settingsModel = MenuModel()
                        settingsModel.setMenuName(resources.getString(R.string.str_dashboard_settings))
                        settingsModel.setMenuConstant(10)
                        settingsModel.setMenuShown(true)
                        menus.add(settingsModel)

                        val recordingModel = MenuModel()
                        recordingModel.setMenuName(resources.getString(R.string.str_dashboard_recording))
                        recordingModel.setMenuConstant(12)
                        recordingModel.setMenuShown(false)
                        menus.add(recordingModel)

                        val multiWindowModel = MenuModel()
                        multiWindowModel.setMenuName(resources.getString(R.string.str_dashboard_multi_screen))
                        multiWindowModel.setMenuConstant(13)
                        multiWindowModel.setMenuShown(false)
                        menus.add(multiWindowModel)

                        // Persists the seeded list; later runs skip seeding and rely on this saved
                        // copy.
                        ContentRepository.init(mContext).saveMenus(menus)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    if (menus.isNotEmpty()) {
                        // Discards the just-seeded list so the repository copy is the only source.
                        // Without this, the first run would list every entry twice.
                        menus.clear()
                    }
                    menus.addAll(ContentRepository.init(mContext).menus)
                    val add = MenuModel()
                    add.setMenuName("+")
                    // A "+" entry with constant 101, always shown, is appended last. Any exception
                    // in this block is dropped, so the published list may be partial or empty.
                    add.setMenuConstant(101)
                    add.setMenuShown(true)
                    menus.add(add)
                } catch (e: Exception) {
                }


                return null
            }
        }.execute()
    }

    /**
     * Same pattern as loadLiveTV for series, but it is the end of the chain and schedules nothing.
     */
    private fun loadSeries(back: Boolean) {
        var currentCat = ""
        object : BackgroundTask<Void, Void?>() {
            override fun doInBackground(vararg params: Void): Void? {
                var storedConnection: ConnectionInfoModel? = null
                connectionInfo?.uid?.let {
                    storedConnection =
                        ContentRepository.init(mContext).getConnectionByUid(it)
                }
                if (storedConnection != null) {
                    if (storedConnection!!.defaultSeriesCategoryL19 != null && storedConnection!!.defaultSeriesCategoryL19.isNotEmpty()) {
                        currentCat = storedConnection!!.defaultSeriesCategoryL19
                        MyApplication.getInstance().prefManager.lastSeriesCategory =
                            currentCat
                    }
                }

                seriesItems.clear()
                // With no stored default, the fallback uses
                // ContentRepository.recentlyAddedCategory while currentCat stays "". For example,
                // the view model then gets the recently added series together with category "".
                if (currentCat.isNotEmpty()) {
                    connectionInfo?.uid?.let {
                        val dataItems = ContentRepository.init(mContext).getSeriesByGroup(
                            it,
                            currentCat
                        )
                        dataItems?.let { dataItems1 ->
                            seriesItems.addAll(
                                dataItems1
                            )
                        }
                    }

                } else {
                    connectionInfo?.uid?.let {
                        val dataItems =
                            ContentRepository.init(mContext).getSeriesByGroup(
                                it, ContentRepository.recentlyAddedCategory
                            )
                        dataItems?.let { dataItems1 ->
                            seriesItems.addAll(
                                dataItems1
                            )
                        }
                    }
                }
                // The "+" entry is added even when no series were found, so the row is never
                // published empty.
                val add = SeriesModel()
                add.name = "+"
                seriesItems.add(add)
                return null
            }

            override fun onPostExecute(s: Void?) {
                super.onPostExecute(s)
                // back=true uses saveSeries; the initial chain uses saveSeriesByCategory.
                if (back) {
                    if (seriesItems.isNotEmpty()) {
                        mBrowserViewModel.saveSeries(
                            seriesItems,
                            currentCat
                        )
                    }
                } else {
                    if (seriesItems.isNotEmpty()) {
                        mBrowserViewModel.saveSeriesByCategory(
                            seriesItems,
                            currentCat
                        )
                    }
                }
            }
        }.execute()
    }

    /**
     * Loads the VOD row for the chosen category. It is public and is reached both from the delayed
     * post in loadLiveTV and from onVodChanged.
     */
    fun loadVodTV(back: Boolean) {
        var currentCat = ""
        object : BackgroundTask<Void, Void?>() {
            override fun doInBackground(vararg params: Void): Void? {
                var storedConnection: ConnectionInfoModel? = null
                connectionInfo?.uid?.let {
                    storedConnection =
                        ContentRepository.init(mContext).getConnectionByUid(it)
                }
                if (storedConnection != null) {
                    if (storedConnection!!.defaultVodCategoryL19 != null && storedConnection!!.defaultVodCategoryL19.isNotEmpty()) {
                        currentCat = storedConnection!!.defaultVodCategoryL19
                        MyApplication.getInstance().prefManager.lastVodCategory =
                            currentCat
                    }
                }
                vodItems.clear()
                if (currentCat.isNotEmpty()) {
                    // The !! requires a non-null connectionInfo uid and a non-null repository
                    // result; otherwise the background step throws before the "+" entry is added.
                    vodItems.addAll(
                        connectionInfo?.uid?.let {
                            ContentRepository.init(mContext)
                                .getVodByCategoryFiltered(
                                    it,
                                    currentCat
                                )
                        }!!
                    )
                } else {
                    // The fallback reads recentlyAddedCategory while currentCat stays "", so
                    // saveVod/saveVodByCategory receive an empty category name.
                    vodItems.addAll(
                        connectionInfo?.uid?.let {
                            ContentRepository.init(mContext).getVodByCategoryFiltered(
                                it, ContentRepository.recentlyAddedCategory
                            )
                        }!!
                    )
                }
                val add = VodModel()
                add.name = "+"
                vodItems.add(add)
                return null
            }

            override fun onPostExecute(s: Void?) {
                super.onPostExecute(s)
                // back=true uses saveVod and stops there; the initial chain uses saveVodByCategory
                // and then continues below.
                if (back) {
                    if (vodItems.isNotEmpty()) {
                        mBrowserViewModel.saveVod(
                            vodItems,
                            currentCat
                        )
                    }
                } else {
                    if (vodItems.isNotEmpty()) {
                        mBrowserViewModel.saveVodByCategory(
                            vodItems,
                            currentCat
                        )
                    }
                }
                // Initial load continues with series after a delay
                if (!back) {
                    // Like the live step, it posts to the current thread's looper; series loads
                    // 1500 ms after VOD is published.
                    val handler = Handler()
                    handler.postDelayed({
                        loadSeries(
                            false
                        )
                    }, 1500)
                }
            }
        }.execute()
    }

    /**
     * Unpacks the (position, rowSize) pair emitted by rowSelectedLiveData.
     */
    private fun onRowSelected(selectedRow: Pair<Int, Int>) {
        onRowChanged(selectedRow.first, selectedRow.second)
    }

    fun onRowChanged(position: Int, rowSize: Int) {
    }

    /**
     * The Boolean is ignored, so any emitted value starts loadMenuModels.
     */
    private fun onShowMenu(show: Boolean) {
        loadMenuModels()
    }

    private fun onLiveSectionChanged(show: Boolean) {
        // back=true makes the reload use saveLiveChannels and keeps it from restarting the
        // VOD/series chain.
        if (show) loadLiveTV(true, "ob")
    }

    private fun onVodChanged(show: Boolean) {
        // back=true publishes through saveVod and schedules no series load.
        if (show) loadVodTV(true)
    }

    private fun onSeriesChanged(show: Boolean) {
        // back=true publishes through saveSeries.
        if (show) loadSeries(true)
    }

}
