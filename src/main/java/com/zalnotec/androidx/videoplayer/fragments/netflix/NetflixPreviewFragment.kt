/*
 * Builds content rows for a preview screen from the local content repository and hands them to a
 * view model shared across the activity. onCreate reads the connection from the arguments that
 * newInstance sets. onActivityCreated then sets mContext, the view model and an animator before it
 * registers observers, so every loader depends on that order. The observers turn view-model
 * signals into loader calls: navigation picks the Home, Live TV, Movies or Shows loader, and
 * change flags start the menu, live, VOD and series loaders. Each loader queries the repository in
 * doInBackground and publishes its result in onPostExecute.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.FragmentAnimator
import unnamed.HomeContentType
import unnamed.TopNavigateType
import unnamed.ViewModelFactory

class NetflixPreviewFragment : Fragment() {
    /**
     * Set once in onCreate from the "param1" argument. Every loader reads uid through it with !!,
     * so loaders only work once the fragment was created with that argument.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * Created and registered in onActivityCreated and unregistered in onDestroyView. Being
     * lateinit, it stays uninitialized if onActivityCreated never completed.
     */
    private lateinit var animator: FragmentAnimator
    var liveTvList: ArrayList<BaseModel> = ArrayList()
    /**
     * Filled by loadVodTV: cleared and refilled in its doInBackground, then read in its
     * onPostExecute to choose and feed a save call.
     */
    var vodList: ArrayList<BaseModel> = ArrayList()
    /**
     * Filled by loadSeries in the same way as vodList is filled by loadVodTV.
     */
    var seriesList: ArrayList<BaseModel> = ArrayList()
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share this instance. It receives every loader's output and feeds every observer in
     * setupObservers.
     */
    private lateinit var mBrowserViewModel: BrowserViewModel
    /**
     * Assigned in onActivityCreated; its only use here is to obtain ContentRepository instances
     * inside background work.
     */
    private lateinit var mContext: Context


    companion object {
        const val TAG = "NetflixPreviewFrag"

        /**
         * Creates the fragment with its connection in the arguments bundle. When arguments exist
         * but "param1" is missing or null, onCreate throws at its !! read.
         */
        @JvmStatic
        fun newInstance(param1: ConnectionInfoModel, param2: String) =
            NetflixPreviewFragment().apply {
                arguments = Bundle().apply {
                    // onCreate reads this key back into connectionInfo, so both places must use the
                    // same key.
                    putParcelable("param1", param1)
                    putString("param2", param2)
                }
            }

    }

    /**
     * Registers six observers on the shared view model, so it must run after mBrowserViewModel is
     * assigned; onActivityCreated calls it as its last step.
     */
    private fun setupObservers() {
        val menuUpdate = mBrowserViewModel.navigation
        val activity = requireActivity()
        val fragment = this
        menuUpdate.observe(viewLifecycleOwner) {
            fragment.onTopNavigate(it)
        }
        mBrowserViewModel.rowSelectedLiveData.observe(viewLifecycleOwner) {
            // The menu and row-change observers, like the observers below, use the view
            // lifecycle and are dropped with this fragment's view.
            fragment.onRowSizeChanged(it.first, it.second)
        }
        mBrowserViewModel.liveChangedLiveData.observe(viewLifecycleOwner) {
            fragment.onMenusLoaded(it)
        }
        mBrowserViewModel.liveSectionLiveData.observe(viewLifecycleOwner) {
            fragment.onLiveWithEpgLoaded(it)
        }
        mBrowserViewModel.vodChangedLiveData.observe(viewLifecycleOwner) {
            fragment.onVodLoaded(it)
        }
        mBrowserViewModel.seriesChangedLiveData.observe(viewLifecycleOwner) {
            fragment.onSeriesLoaded(it)
        }
    }

    private fun onTopNavigate(navigateType: TopNavigateType) {
        "setupObservers:contentMenuUpdate " + navigateType.type

        // Matches on the type value, not on the enum entry itself. Any value other than the four
        // listed, including the SETTINGS menu entry, loads nothing here.
        when (navigateType.type) {
            // Passing false makes HomeTask use the saveLiveChannelsAll and ...ByCategory saves
            // rather than the update saves.
            TopNavigateType.HOME.type -> this.loadHome(false)
            TopNavigateType.LIVE_TV.type -> this.loadLiveTv()
            TopNavigateType.MOVIES.type -> this.loadMovies()
            TopNavigateType.SHOWS.type -> this.loadShows()
            else -> {}
        }

    }

    private fun onRowSizeChanged(position: Int, rowSize: Int) {
    }

    /**
     * The flag is ignored, so every emission, true or false, rebuilds the menu.
     */
    private fun onMenusLoaded(b: Boolean) {
        this.loadMenus()
    }

    /**
     * Only a true emission reloads; false is ignored. onVodLoaded and onSeriesLoaded follow the
     * same rule.
     */
    private fun onLiveWithEpgLoaded(b: Boolean) {
        if (b) {
            this.loadLiveWithEpg()
        }
    }

    private fun onVodLoaded(b: Boolean) {
        if (b) {
            // With true, loadVodTV uses saveVod and does not schedule the follow-up loadSeries
            // call.
            this.loadVodTV(true)
        }
    }

    private fun onSeriesLoaded(b: Boolean) {
        if (b) {
            this.loadSeries(true)
        }
    }

    /**
     * MenuTask always gets a fresh empty list, so its onPostExecute always fills in the default
     * menu.
     */
    private fun loadMenus() {
        val menus = ArrayList<MenuModel>()
        MenuTask(menus, this).execute()
    }

    fun refreshHome() {
        loadHome(false)
    }

    /**
     * The three selected categories are read from prefManager on the calling thread, before
     * HomeTask starts. isUpdate then picks the save methods: false leads to saveLiveChannelsAll,
     * saveVodByCategory and saveSeriesByCategory.
     */
    fun loadHome(isUpdate: Boolean) {
        HomeTask(
            MyApplication.getInstance().prefManager.getLiveCategory(), this,
            MyApplication.getInstance().prefManager.getVodCategory(),
            MyApplication.getInstance().prefManager.getSeriesCategory(),
            isUpdate
        ).execute()
    }

    /**
     * Builds one CHANNEL group per live category, skips categories named "all", and drops
     * categories that return no channels. The title carries the count, so a category "News" with
     * 12 channels becomes "News (12)". Unlike loadMovies and loadShows, nothing is added when no
     * groups result, so an empty list can reach setHomeContent.
     */
    fun loadLiveTv() {
        // The anonymous task fills groups off the main path and hands the same list to
        // setHomeContent in onPostExecute. The groups list starts empty on every call.
        object : BackgroundTask<Void?, Void?>() {
            var channels: List<LiveChannelModel>? = null
            val groups: ArrayList<HomeContentGroup> = ArrayList()

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                mBrowserViewModel.setHomeContent(groups)
            }

            override fun doInBackground(vararg params: Void?): Void? {
                // Although the list holds LiveChannelModel entries, only category_name is read
                // from each one. That name then selects the channels for the group.
                channels = ContentRepository.init(mContext).getLiveCategoriesByTypeSorted(
                    connectionInfo!!.uid,
                    true,
                    "live"
                )
                val size = channels!!.size
                for (i in 0 until size) {
                    "doInBackground: category_name ->" + channels!![i].category_name

                    // Lowercasing with Locale.ROOT makes "ALL" and "All" match too, whatever the
                    // device locale.
                    if (channels!![i].category_name.lowercase(Locale.ROOT) != "all") {
                        val items = ContentRepository.init(mContext)
                            .getLiveChannelsByGroup(connectionInfo!!.uid, channels!![i].category_name)
                        if (items.isNotEmpty()) {
                            groups.add(
                                HomeContentGroup(
                                    HomeContentType.CHANNEL,
                                    channels!![i].category_name + " (" + items.size + ")",
                                    items,
                                    0
                                )
                            )
                        }
                    }
                }
                return null
            }
        }.execute()
    }

    /**
     * Builds one SHOW group per series category. Groups are looked up by category_id while the
     * "all" check and the title use category_name.
     */
    fun loadShows() {
        object : BackgroundTask<Void?, Void?>() {
            var series: List<SeriesModel>? = null
            val groups: ArrayList<HomeContentGroup> = ArrayList()

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                mBrowserViewModel.setHomeContent(groups)
            }

            override fun doInBackground(vararg params: Void?): Void? {
                series =
                    ContentRepository.init(mContext).getSeriesCategoriesSorted(connectionInfo!!.uid, true)
                val size = series!!.size
                for (i in 0 until size) {
                    "doInBackground: category_name ->" + series!![i].category_name


                    if (series!![i].category_name.lowercase(Locale.ROOT) != "all") {
                        val items = ContentRepository.init(mContext)
                            .getSeriesByCategory(connectionInfo!!.uid, series!![i].category_id, true)
                        if (items.isNotEmpty()) {
                            groups.add(
                                HomeContentGroup(
                                    HomeContentType.SHOW,
                                    series!![i].category_name + " (" + items.size + ")",
                                    items,
                                    0
                                )
                            )
                        }
                    }
                }
                // This fallback means setHomeContent receives at least one group: an "Add Series"
                // group holding a single "+" item.
                if (groups.isEmpty()) {
                    groups.add(HomeContentGroup(HomeContentType.SHOW, "Add Series", listOf(placeholderSeries()), 0))
                }
                return null
            }
        }.execute()
    }

    /**
     * Mirrors loadShows for VOD: one VOD group per non-"all" category that has items, titled "Name
     * (count)".
     */
    fun loadMovies() {
        object : BackgroundTask<Void?, Void?>() {
            var vods: List<VodModel>? = null
            val groups: ArrayList<HomeContentGroup> = ArrayList()

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                mBrowserViewModel.setHomeContent(groups)
            }

            override fun doInBackground(vararg params: Void?): Void? {
                vods = ContentRepository.init(mContext).getVodCategoriesFiltered(connectionInfo!!.uid, true)
                val vodlistSize = vods!!.size
                for (i in 0 until vodlistSize) {
                    "doInBackground: category_name ->" + vods!![i].category_name


                    if (vods!![i].category_name.lowercase(Locale.ROOT) != "all") {
                        val items = ContentRepository.init(mContext)
                            .getVodByCategory(connectionInfo!!.uid, vods!![i].category_id, false)
                        "doInBackground: category_name inside->" + vods!![i]
                            .category_name + "  fd ->" + items.size

                        if (items.isNotEmpty()) {
                            groups.add(
                                HomeContentGroup(
                                    HomeContentType.VOD,
                                    vods!![i].category_name + " (" + items.size + ")",
                                    items,
                                    0
                                )
                            )
                        }
                    }
                }

                // With no matching categories, the screen still gets an "Add Movies" group holding
                // one "+" item.
                if (groups.isEmpty()) {
                    groups.add(HomeContentGroup(HomeContentType.VOD, "Add Movies", listOf(placeholderVod()), 0))
                }


                "doInBackground: vodlistSize: ${groups.size}"
                return null
            }
        }.execute()
    }

    /**
     * The live category is read on the calling thread and passed in, so a preference change during
     * the run does not affect it.
     */
    fun loadLiveWithEpg() {
        LiveWithEpgTask(
            MyApplication.getInstance().prefManager.getLiveCategory(),
            this
        ).execute()
    }

    /**
     * isUpdated only chooses the save method: saveSeries for true and saveSeriesByCategory for
     * false. The category is read once, before the task starts.
     */
    private fun loadSeries(isUpdated: Boolean) {
        val category = MyApplication.getInstance().prefManager.getSeriesCategory()

        "loadSeries   category=$category"

        object : BackgroundTask<Void?, Void?>() {
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)

                val size = seriesList.size

                "loadSeries   category size=$size"
                // After doInBackground, seriesList holds at least the "+" entry, so one of the two
                // saves runs on each completion.
                if (isUpdated && seriesList.isNotEmpty()) {
                    mBrowserViewModel.saveSeries(seriesList, category!!)
                } else if (seriesList.isNotEmpty()) {
                    mBrowserViewModel.saveSeriesByCategory(seriesList, category!!)
                }
            }

            override fun doInBackground(vararg params: Void?): Void? {
                // seriesList is a fragment field, so every run replaces the series rows left by
                // the previous run.
                seriesList.clear()
                if (!category.isNullOrEmpty()) {
                    seriesList.addAll(
                        ContentRepository.init(mContext).getSeriesByGroup(
                            connectionInfo!!.uid,
                            category
                        )
                    )
                }

                // The "+" entry is appended after the repository rows, so it is always the last
                // item in the series row.
                val addButton = SeriesModel()
                addButton.name = "+"
                seriesList.add(addButton)

                return null
            }
        }.execute()
    }

    /**
     * When isUpdated is false, it saves with saveVodByCategory and then calls loadSeries(false)
     * 1500 ms later. The home sequence therefore loads VOD first and series second. The update
     * path, reached from the VOD-changed observer, saves VOD only.
     */
    fun loadVodTV(isUpdated: Boolean) {
        val category = MyApplication.getInstance().prefManager.getVodCategory()

        "loadVodTV   category=$category"

        object : BackgroundTask<Void?, Void?>() {
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)

                val size = vodList.size

                "loadVodTV   category size=$size"
                if (isUpdated && vodList.isNotEmpty()) {
                    mBrowserViewModel.saveVod(vodList, category!!)
                } else if (vodList.isNotEmpty()) {
                    mBrowserViewModel.saveVodByCategory(vodList, category!!)
                }

                // Load the series row shortly after the VOD row
                if (!isUpdated) {
                    Handler().postDelayed({
                        loadSeries(false)
                    }, 1500L)
                }
            }

            override fun doInBackground(vararg params: Void?): Void? {
                // vodList is a fragment field, so every run replaces the VOD rows left
                // by the previous run.
                vodList.clear()
                if (!category.isNullOrEmpty()) {
                    vodList.addAll(
                        ContentRepository.init(mContext).getVodByCategoryFiltered(
                            connectionInfo!!.uid,
                            category
                        )
                    )
                }

                // Like the series row, the VOD row always ends with a "+" entry, even when the
                // category is empty.
                val addButton = VodModel()
                addButton.name = "+"
                vodList.add(addButton)

                return null
            }
        }.execute()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

    }

    /**
     * When there are no arguments at all, connectionInfo stays null. When arguments exist, a
     * missing value throws at the !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed getParcelable overload; older versions read an
            // untyped Parcelable and cast it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                connectionInfo = it.getParcelable("param1", ConnectionInfoModel::class.java)!!
            } else {
                connectionInfo = (it.getParcelable<Parcelable>("param1")!! as ConnectionInfoModel)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.netflix_preview_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The check is needed because animator is only set once onActivityCreated finds an activity.
     * Unregistering happens before super so the activity's fragment manager is still reachable.
     */
    override fun onDestroyView() {
        if (::animator.isInitialized) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        }
        super.onDestroyView()
    }

    /**
     * Steps run in dependency order: mContext, then the view model, then the animator, then
     * observers. The observers' callbacks reach loaders that need all of these. A missing activity
     * throws instead of leaving the lateinit fields unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireContext()

        val activity = activity
        if (activity != null) {

            // Scoping the provider to the activity keeps the same BrowserViewModel across this
            // fragment's view recreations and shares it with sibling fragments.
            val viewModelProvider = ViewModelProviders.of(
                activity,
                ViewModelFactory.getInstance(activity)
            )
            mBrowserViewModel = viewModelProvider.get(BrowserViewModel::class.java)
            animator = FragmentAnimator.create()
            // With recursive set to true, the callbacks also fire for fragments in child fragment
            // managers, not only for direct children of the activity.
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
        } else {
            throw Exception("Invalid Activity")
        }

        setupObservers()

    }

    /**
     * Each call returns a new instance, so every row gets its own "+" object. The same holds for
     * placeholderSeries and placeholderLive.
     */
    fun placeholderVod(): VodModel {
        return VodModel().apply { name = "+" }
    }

    fun placeholderSeries(): SeriesModel {
        return SeriesModel().apply { name = "+" }
    }

    /**
     * Live rows hold LiveChannelWithEpgModel, so the "+" name sits on the wrapped
     * LiveChannelModel.
     */
    fun placeholderLive(): LiveChannelWithEpgModel {
        return LiveChannelWithEpgModel().apply {
            liveTVModel = LiveChannelModel().apply { name = "+" }
        }
    }

    /**
     * Holds a direct reference to the fragment and reads its mContext, connectionInfo and
     * mBrowserViewModel on both threads.
     */
    private class LiveWithEpgTask(
        private val category: String?,
        private val fragment: NetflixPreviewFragment
    ) : BackgroundTask<Void?, Void?>() {
        /**
         * This list is local to the task and separate from the fragment's liveTvList field of the
         * same name.
         */
        private var liveTvList: ArrayList<LiveChannelWithEpgModel> = ArrayList()

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // doInBackground always appends the placeholder, so this check passes on each run.
            // When no category is set, only the "+" item is saved.
            if (liveTvList.isNotEmpty()) {
                fragment.mBrowserViewModel.saveLiveChannels(liveTvList, category.orEmpty())
            }
        }

        override fun doInBackground(vararg params: Void?): Void? {

            liveTvList.clear()
            if (!category.isNullOrEmpty()) {
                liveTvList.addAll(
                    ContentRepository.init(fragment.mContext).getLiveWithEpg(
                        fragment.connectionInfo!!.uid, category
                    )
                )
            }
            liveTvList.add(fragment.placeholderLive())
            return null
        }
    }

    /**
     * Loads the live, VOD and series rows in one background pass and saves all three in
     * onPostExecute, with the save methods chosen by isUpdated.
     */
    private class HomeTask(
        private val category: String?,
        private val fragment: NetflixPreviewFragment,
        private val vodCategory: String,
        private val seriesCategory: String,
        private val isUpdated: Boolean
    ) : BackgroundTask<Void?, Void?>() {
        /**
         * These task-local lists share names with fragment fields but leave the fragment's vodList
         * and seriesList untouched.
         */
        private var liveTvList: ArrayList<LiveChannelWithEpgModel> = ArrayList()
        private var vodList: ArrayList<BaseModel> = ArrayList()
        private var seriesList: ArrayList<BaseModel> = ArrayList()

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            // The update path calls saveLiveChannels, saveVod and saveSeries; the other path calls
            // saveLiveChannelsAll, saveVodByCategory and saveSeriesByCategory.
            if (isUpdated) {
                if (liveTvList.isNotEmpty()) {
                    fragment.mBrowserViewModel.saveLiveChannels(liveTvList, category.orEmpty())
                } 
                
                if (vodList.isNotEmpty()) {
                    fragment.mBrowserViewModel.saveVod(vodList, vodCategory)
                } 
                
                if (seriesList.isNotEmpty()) {
                    fragment.mBrowserViewModel.saveSeries(seriesList, seriesCategory)
                } 
                

            } else {
                if (liveTvList.isNotEmpty()) {
                    fragment.mBrowserViewModel.saveLiveChannelsAll(liveTvList, category.orEmpty())
                } 
                
                if (vodList.isNotEmpty()) {
                    fragment.mBrowserViewModel.saveVodByCategory(vodList, vodCategory)
                } 
                
                if (seriesList.isNotEmpty()) {
                    fragment.mBrowserViewModel.saveSeriesByCategory(seriesList, seriesCategory)
                } 
                

            }

        }

        override fun doInBackground(vararg params: Void?): Void? {
            liveTvList.clear()
            vodList.clear()
            seriesList.clear()
            if (!category.isNullOrEmpty()) {
                liveTvList.addAll(
                    ContentRepository.init(fragment.mContext).getLiveWithEpg(
                        fragment.connectionInfo!!.uid, category
                    )
                )
            }

            // vodCategory and seriesCategory are non-null String, so this check only skips an
            // empty value.
            if (!vodCategory.isNullOrEmpty()) {
                vodList.addAll(
                    ContentRepository.init(fragment.mContext).getVodByCategoryFiltered(
                        fragment.connectionInfo!!.uid, vodCategory
                    )
                )
            }

            if (!seriesCategory.isNullOrEmpty()) {
                seriesList.addAll(
                    ContentRepository.init(fragment.mContext).getSeriesByGroup(
                        fragment.connectionInfo!!.uid, seriesCategory
                    )
                )
            }


            // Placeholders are appended after the queries. Each list is therefore non-empty and
            // all three saves run in either branch, with "+" as the last item of each row.
            liveTvList.add(fragment.placeholderLive())
            vodList.add(fragment.placeholderVod())
            seriesList.add(fragment.placeholderSeries())
            return null
        }
    }

    /**
     * All work happens in onPostExecute; doInBackground returns at once.
     */
    private class MenuTask(
        private val list: ArrayList<MenuModel>,
        private val fragment: NetflixPreviewFragment
    ) : BackgroundTask<Void?, Void?>() {

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // The defaults go in only when the given list is empty. loadMenus always passes an
            // empty list, so the five entries are added in order: Home, Live TV, Movies, Shows,
            // Settings.
            if (list.isNullOrEmpty()) {
                list.add(
                    MenuModel(
                        "Home",
                        TopNavigateType.HOME,
                    ),
                )

                list.add(
                    MenuModel(
                        "Live TV",
                        TopNavigateType.LIVE_TV,
                    ),
                )

                list.add(
                    MenuModel(
                        "Movies",
                        TopNavigateType.MOVIES,
                    ),
                )

                list.add(
                    MenuModel(
                        "Shows",
                        TopNavigateType.SHOWS,
                    ),
                )

                list.add(
                    MenuModel(
                        "Settings",
                        TopNavigateType.SETTINGS,
                    ),
                )
                // The menu is stored before HOME is set as the navigation, so anything reacting to
                // that navigation change finds the menu already in place.
                fragment.mBrowserViewModel.contentMenu = list
                fragment.mBrowserViewModel.setNavigation(TopNavigateType.HOME)
            }
        }

        override fun doInBackground(vararg params: Void?): Void? {


            return null
        }
    }
}
