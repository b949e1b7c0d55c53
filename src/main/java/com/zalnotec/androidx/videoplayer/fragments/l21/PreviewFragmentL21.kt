/*
 * Shows a browse screen for one connection and fills the activity-scoped BrowserViewModel with its
 * dashboard menu and with live, movie and series rows read from ContentRepository. The connection
 * arrives as a parcelable argument set by newInstance and read in onCreate, and each loader looks
 * it up again by uid to get its saved default category. On startup the loaders run as a chain: the
 * menu task's completion starts live TV, whose completion schedules movies 1500 ms later, which in
 * turn schedules series. Later, LiveData flags from the view model rerun a single loader with its
 * flag true, which saves through a different view model method and starts no chain.
 */
package com.zalnotec.androidx.videoplayer.fragments.l21

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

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

class PreviewFragmentL21 : Fragment() {

    private var binding: FragmentBrowseBinding? = null
    /**
     * Connection read from the arguments in onCreate; its uid keys every repository query, and
     * while it is null most lookups are skipped.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * These three lists are cleared and refilled inside background tasks, then handed to the view
     * model in onPostExecute, with each row ending in a "+" placeholder entry.
     */
    var vodList: ArrayList<BaseModel> = ArrayList()
    var liveTvList: ArrayList<BaseModel> = ArrayList()
    var seriesList: ArrayList<BaseModel> = ArrayList()

    private var fragmentManager: FragmentManager? = null
    /**
     * Assigned in observeViewModels; it must be set before any task's onPostExecute runs, which
     * the call order in onActivityCreated ensures.
     */
    private lateinit var mBrowserViewModel: BrowserViewModel
    var selectedIndex: Int = -1
    private lateinit var mContext: Context
    private lateinit var animator: FragmentAnimator

    /**
     * Runs after the view exists, so viewLifecycleOwner can be used by the observers;
     * observeViewModels must come before loadDashboardMenu because the menu task's completion
     * writes to mBrowserViewModel.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireContext()
        animator = FragmentAnimator.create()
        val parentFragmentManager = activity?.supportFragmentManager
        // Registered recursively on the activity's fragment manager so the animator also receives
        // callbacks for nested fragments; onDestroyView unregisters the same instance.
        parentFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
        observeViewModels()
        loadDashboardMenu()
    }


    /**
     * Builds and persists the default menu once, then reloads the menu list from the repository,
     * appends a "+" entry and publishes it; its completion starts the live, movie and series chain
     * with the flag false.
     */
    private fun loadDashboardMenu() {
        // Filled on the background thread and read in onPostExecute; the same list first holds the
        // defaults to save and is then cleared and refilled from storage.
        val menus: java.util.ArrayList<MenuModel> = java.util.ArrayList<MenuModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun onPostExecute(s: Void?) {
                super.onPostExecute(s)
                mBrowserViewModel.saveMenuList(menus)
                // Passing false makes live TV save with saveLiveChannelsAll and then schedule the
                // movie load.
                loadLiveTV(false, "onPostExecute")
            }

            override fun doInBackground(vararg params: Void?): Void? {
                // The default menu set is built and saved only once. The flag is set once the
                // save has succeeded, so if building or saving throws, the defaults are tried again
                // on a later load.
                if (!MyApplication.getInstance().getPrefManager().isMenuSaved()) {
                    try {
                        // Entries from live TV through settings are added with menuShown true;
                        // those from catch-up onward are added hidden.
                        var menuModel1 = MenuModel();
                        menuModel1.menuName =
                            resources.getString(R.string.str_dashboard_live_tv);
                        menuModel1.menuConstant = 2;
                        menuModel1.menuShown = true;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName = resources.getString(R.string.str_dashboard_movie);
                        menuModel1.menuConstant = 4;
                        menuModel1.menuShown = true;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName = resources.getString(R.string.str_dashboard_series);
                        menuModel1.menuConstant = 5;
                        menuModel1.menuShown = true;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName = resources.getString(R.string.str_dashboard_epg);
                        menuModel1.menuConstant = 3;
                        menuModel1.menuShown = true;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName =
                            resources.getString(R.string.str_dashboard_multi_screen);
                        menuModel1.menuConstant = 13;
                        menuModel1.menuShown = true;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName = resources.getString(R.string.str_dashboard_settings);
                        menuModel1.menuConstant = 10;
                        menuModel1.menuShown = true;
                        menus.add(menuModel1);
                        // With no connection the archive lookup is skipped and liveTVModels is
                        // null, which takes the else branch.
                        val liveTVModels = connectionInfo?.let {
                            ContentRepository.init(mContext).getLiveArchiveCategoriesSorted(
                                it.getUid(), "catch_up"
                            )
                        }
                        if (liveTVModels != null && liveTVModels.size > 0) {
                            menuModel1 = MenuModel();
                            menuModel1.menuName =
                                resources.getString(R.string.str_dashboard_catch_up);
                            menuModel1.menuConstant = 11;
                            menuModel1.menuShown = false;
                            menus.add(menuModel1);
                        } else {
                            menuModel1 = MenuModel();
                            menuModel1.menuName =
                                resources.getString(R.string.str_dashboard_catch_up);
                            menuModel1.menuConstant = 11;
                            menuModel1.menuShown = false;
                            menus.add(menuModel1);
                        }

                        menuModel1 = MenuModel();
                        menuModel1.menuName = resources.getString(R.string.str_search);
                        menuModel1.menuConstant = 1;
                        menuModel1.menuShown = false;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName = resources.getString(R.string.str_dashboard_vpn);
                        menuModel1.menuConstant = 7;
                        menuModel1.menuShown = false;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName =
                            resources.getString(R.string.str_dashboard_favourites);
                        menuModel1.menuConstant = 9;
                        menuModel1.menuShown = false;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName = resources.getString(R.string.str_dashboard_recents);
                        menuModel1.menuConstant = 8;
                        menuModel1.menuShown = false;
                        menus.add(menuModel1);
                        menuModel1 = MenuModel();
                        menuModel1.menuName =
                            resources.getString(R.string.str_dashboard_recording);
                        menuModel1.menuConstant = 12;
                        menuModel1.menuShown = false;
                        menus.add(menuModel1);
                        ContentRepository.init(mContext).saveMenus(menus);
                        MyApplication.getInstance().getPrefManager().setMenuSaved(true);
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not defaults were just built; any exception is swallowed, so
                // onPostExecute publishes whatever the list held at that point, possibly nothing.
                try {
                    if (!menus.isEmpty()) {
                        menus.clear();
                    }
                    // Reads back what was just saved, so first and later runs both publish the
                    // menu as stored.
                    menus.addAll(ContentRepository.init(mContext).menus)
                    // trailing "add category" entry
                    var menuModel1 = MenuModel();
                    menuModel1.menuName = "+";
                    menuModel1.menuConstant = 101;
                    menuModel1.menuShown = true;
                    menus.add(menuModel1);
                } catch (ignored: java.lang.Exception) {

                }
                return null
            }
        }.execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the key that newInstance writes; a fragment created without those arguments keeps
        // connectionInfo null.
        connectionInfo = arguments?.getParcelable(ARG_SECTION_NUMBER)
    }


    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBrowseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onActivityCreated so the callbacks do not outlive this
        // view.
        activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        super.onDestroyView()
    }

    /**
     * Observe view models.
     *
     * @throws Exception the exception
     */
    private fun observeViewModels() {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its LiveData; a fragment with no activity throws here.
        mBrowserViewModel = activity?.let {
            val viewModelFactory = ViewModelFactory.getInstance(it)
            ViewModelProviders.of(it, viewModelFactory)
                .get(BrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // Observed with the view lifecycle as owner, so this observer ends with this fragment's view.
        mBrowserViewModel.rowSelectedLiveData.observe(viewLifecycleOwner) { pair ->
            onRowChanged(pair.first, pair.second)
        }
        // Any emission on this LiveData reloads the menu, whatever value it carries.
        mBrowserViewModel.liveChangedLiveData.observe(viewLifecycleOwner) {
            loadMenus()
        }
        // A true value makes each loader save with saveLiveChannels, saveVod or saveSeries and
        // skip scheduling the next loader.
        mBrowserViewModel.liveSectionLiveData.observe(viewLifecycleOwner) { liveTvRequested ->
            if (liveTvRequested) loadLiveTV(true, "ob")
        }
        mBrowserViewModel.vodChangedLiveData.observe(viewLifecycleOwner) { vodRequested ->
            if (vodRequested) loadVodTV(true)
        }
        mBrowserViewModel.seriesChangedLiveData.observe(viewLifecycleOwner) { serieRequested ->
            if (serieRequested) loadSeries(true)
        }
    }

    private fun onRowChanged(newRowPosition: Int, selectedIndex: Int) {

    }

    /**
     * Each call hands MenuLoadTask a fresh list together with this fragment.
     */
    private fun loadMenus() {
        val menus = ArrayList<MenuModel>()
        val menuLoadTask = MenuLoadTask(menus, this)
        menuLoadTask.execute()
    }

    /**
     * b chooses which view model save method is used and, when false, also schedules loadVodTV.
     */
    private fun loadLiveTV(b: Boolean, s: String?) {
        StringBuilder().append("loadLiveTV: ").append(s)
        // Written on the background thread and read in onPostExecute after doInBackground returns,
        // so it names the category the list was loaded from.
        var category = ""
        val liveCategoryTask = object : BackgroundTask<Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                // Looked up again by uid in the repository, not taken from the argument object, to
                // read its defaultLiveCategoryL19.
                val connectionInfoModel: ConnectionInfoModel? =
                    connectionInfo
                        ?.let { ContentRepository.init(mContext).getConnectionByUid(it.getUid()) }
                if (connectionInfoModel != null) {
                    val defaultLiveCategory: String? = connectionInfoModel.defaultLiveCategoryL19
                    if (defaultLiveCategory != null && defaultLiveCategory.isNotEmpty()) {
                        category = defaultLiveCategory.toString()
                        // The default is also stored as the app-wide default live category in the
                        // preference manager.
                        MyApplication.getInstance().getPrefManager().setDefaultLiveCategory(category)
                    }
                }
                liveTvList.clear()
                // Example: a default category "Sports" loads that category's channels; with no
                // default, the first category from getLiveCategoriesByTypeSorted is used; with no
                // categories, the list ends up holding only the "+" entry.
                if (category.isNotEmpty()) {
                    connectionInfo
                        ?.let { ContentRepository.init(mContext).getLiveChannelsWithEpg(it.getUid(), category) }
                        ?.let { liveTvList.addAll(it) }
                } else {
                    // This branch dereferences connectionInfo with !!, so it requires the fragment
                    // to have been given its connection argument.
                    val liveTVModelList = ContentRepository.init(mContext)
                        .getLiveCategoriesByTypeSorted(connectionInfo!!.getUid(), false, "live")
                    if (liveTVModelList != null && liveTVModelList.isNotEmpty()) {
                        category = liveTVModelList[0]!!.category_name
                        connectionInfo
                            ?.let { ContentRepository.init(mContext).getLiveChannelsWithEpg(it.getUid(), category) }
                            ?.let { liveTvList.addAll(it) }
                    }
                }
                // trailing "add" placeholder entry
                val liveChannelWithEpgModel = LiveChannelWithEpgModel()
                val liveChannelModel = LiveChannelModel()
                liveChannelModel.name = "+"
                liveChannelWithEpgModel.liveTVModel = liveChannelModel
                liveTvList.add(liveChannelWithEpgModel)
                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                // Example: a startup call (b false) that found channels saves via
                // saveLiveChannelsAll, while an observer call (b true) uses saveLiveChannels; an
                // empty list is not saved.
                if (b && !liveTvList.isEmpty()) {
                    mBrowserViewModel.saveLiveChannels(liveTvList, category)
                } else if (!liveTvList.isEmpty()) {
                    mBrowserViewModel.saveLiveChannelsAll(liveTvList, category)
                }
                if (!b) {
                    // Handler() uses the current thread's looper, and loadVodTV runs on it 1500 ms
                    // later.
                    Handler().postDelayed({ loadVodTV(false) }, 1500)
                }
            }
        }
        liveCategoryTask.execute()
    }

    /**
     * Follows the same pattern as loadLiveTV for movies: the default category from the stored
     * connection, otherwise the repository's recentlyAddedCategory, then a "+" entry.
     */
    private fun loadVodTV(b: Boolean) {
        var category = ""
        StringBuilder().append("loadVodTV   category=").append(category)
        val vodCategoryTask: BackgroundTask<Void?, Void?> = object : BackgroundTask<Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                val connectionInfoModel: ConnectionInfoModel? =

                    connectionInfo
                        ?.let { ContentRepository.init(mContext).getConnectionByUid(it.getUid()) }
                if (connectionInfoModel != null) {
                    val defaultVodCategory: String? = connectionInfoModel.defaultVodCategoryL19
                    if (defaultVodCategory != null && defaultVodCategory.isNotEmpty()) {
                        category = defaultVodCategory.toString()
                        MyApplication.getInstance().getPrefManager().setDefaultVodCategory(category)
                    }
                }
                vodList.clear()
                // Both branches apply !! to the query result, so connectionInfo and the returned
                // list must be non-null here.
                if (category.isNotEmpty()) {
                    vodList.addAll(
                        connectionInfo?.let {
                            ContentRepository.init(mContext).getVodByCategoryFiltered(
                                it.getUid(),
                                category
                            )
                        }!!
                    )
                } else {
                    vodList.addAll(
                        connectionInfo?.let {
                            ContentRepository.init(mContext).getVodByCategoryFiltered(
                                it.getUid(),
                                ContentRepository.recentlyAddedCategory
                            )
                        }!!
                    )
                }
                val vodModel = VodModel()
                vodModel.name = "+"
                vodList.add(vodModel)
                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                StringBuilder().append("loadVodTV   category size=").append(vodList.size)
                // b true uses saveVod; false uses saveVodByCategory and then schedules loadSeries
                // 1500 ms later.
                if (b && !vodList.isEmpty()) {
                    mBrowserViewModel.saveVod(vodList, category)
                } else if (!vodList.isEmpty()) {
                    mBrowserViewModel.saveVodByCategory(vodList, category)
                }
                if (!b) {
                    Handler().postDelayed({ loadSeries(false) }, 1500)
                }
            }
        }
        vodCategoryTask.execute()
    }

    /**
     * Last loader in the startup chain and schedules nothing further; here a null connectionInfo
     * or query result is skipped through ?.let instead of being forced.
     */
    private fun loadSeries(b: Boolean) {
        var category = ""
        StringBuilder().append("loadSeries   category=").append(category)
        val seriesTask: BackgroundTask<Void?, Void?> = object : BackgroundTask<Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                val connectionInfoModel: ConnectionInfoModel? =
                    connectionInfo
                        ?.let { ContentRepository.init(mContext).getConnectionByUid(it.getUid()) }
                if (connectionInfoModel != null) {
                    val defaultSeriesCategory: String? =
                        connectionInfoModel.defaultSeriesCategoryL19
                    if (defaultSeriesCategory != null && defaultSeriesCategory.isNotEmpty()) {
                        category = defaultSeriesCategory
                        MyApplication.getInstance().getPrefManager()
                            .setDefaultSeriesCategory(category)
                    }
                }
                seriesList.clear()
                if (category.isNotEmpty()) {
                    connectionInfo?.let {
                        ContentRepository.init(mContext).getSeriesByGroup(
                            it.getUid(),
                            category
                        )
                    }?.let { seriesList.addAll(it) }
                } else {
                    connectionInfo?.let {
                        ContentRepository.init(mContext).getSeriesByGroup(
                            it.getUid(),
                            ContentRepository.recentlyAddedCategory
                        )
                    }?.let { seriesList.addAll(it) }
                }
                // Appended even when no series were found, so the list reaching onPostExecute
                // holds at least this entry.
                val seriesModel = SeriesModel()
                seriesModel.name = "+"
                seriesList.add(seriesModel)
                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                StringBuilder().append("loadSeries   category size=").append(seriesList.size)
                // b true uses saveSeries; false uses saveSeriesByCategory.
                if (b && !seriesList.isEmpty()) {
                    mBrowserViewModel.saveSeries(seriesList, category)
                } else if (!seriesList.isEmpty()) {
                    mBrowserViewModel.saveSeriesByCategory(seriesList, category)
                }
            }
        }
        seriesTask.execute()
    }

    companion object {
        const val TAG = "PreviewFragment21"

        /**
         * The constant ARG_SECTION_NUMBER.
         */
        const val ARG_SECTION_NUMBER = "section_number"

        /**
         * newInstance constructor for creating fragment with arguments.
         *
         * @param connectionInfoModel the connection info model
         * @return the fragment
         */
        @kotlin.jvm.JvmStatic
        fun newInstance(connectionInfoModel: ConnectionInfoModel): PreviewFragmentL21 {
            val fragment = PreviewFragmentL21()
            val args = Bundle()
            // Stored under ARG_SECTION_NUMBER, the key onCreate reads back, so the model must be
            // Parcelable.
            args.putParcelable(ARG_SECTION_NUMBER, connectionInfoModel)
            fragment.arguments = args
            return fragment
        }
    }
}
