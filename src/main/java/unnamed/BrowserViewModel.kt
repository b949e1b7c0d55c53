package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.MenuModel

/**
 * State shared by the fragments of a Leanback dashboard, scoped to the dashboard activity. The
 * preview fragment loads the home rows from the database and saves them here; the browse rows
 * show them. Rows, top to bottom: menu, live channels, movies, series. The Netflix detail keeps
 * its season groups here for its episode rows.
 */
class BrowserViewModel : ViewModel() {

    private val rows = arrayOfNulls<HomeContentGroup>(ROW_COUNT)

    /** False while the rows load, true once they are shown. */
    val progressState = MutableLiveData<Boolean>()

    /** The first full set of rows. */
    val contentHome = MutableLiveData<List<HomeContentGroup>>()

    /** The full set of rows again, once another row arrived. */
    val updatedHomeContent = MutableLiveData<List<HomeContentGroup>?>()

    /** One row replaced alone, each holding that one group; the saves below rebuild all rows. */
    val firstRowContent = MutableLiveData<List<HomeContentGroup>>()
    val secondRowContent = MutableLiveData<List<HomeContentGroup>>()
    val thirdRowContent = MutableLiveData<List<HomeContentGroup>>()
    val fourthRowContent = MutableLiveData<List<HomeContentGroup>>()

    val focusFirstRow = MutableLiveData<Boolean>()
    val scrollToTop = MutableLiveData<Boolean>()
    val selectedTabNo = MutableLiveData<Int?>()
    val selectedType = MutableLiveData<TabType?>()

    /** The item the user is on, for the preview. */
    val selectedItemData = MutableLiveData<Any?>()

    /** Position within the row (1-based) and the row size of the selected item. */
    var rowCol: Pair<Int, Int> = 0 to 0
        set(value) {
            field = value
            rowSelectedLiveData.value = value
        }
    val rowSelectedLiveData = MutableLiveData<Pair<Int, Int>>()

    /** Row of the selected item, as in [updateSelectedType]. */
    var selectedIndex = 0
    var currentTab = TabType.HOME.type
    val navigation = MutableLiveData<TopNavigateType>()

    /** Reload requests for the menu, live, movie and series rows. */
    val liveChangedLiveData = MutableLiveData<Boolean>()
    val liveSectionLiveData = MutableLiveData<Boolean>()
    val vodChangedLiveData = MutableLiveData<Boolean>()
    val seriesChangedLiveData = MutableLiveData<Boolean>()

    fun getProgressState(): LiveData<Boolean> = progressState

    /** Reloads the channel, movie and series rows from the database. */
    fun refresh() {
        progressState.value = false
        liveChangedLiveData.value = true
        liveSectionLiveData.value = true
        vodChangedLiveData.value = true
        seriesChangedLiveData.value = true
    }

    fun setNavigation(type: TopNavigateType) {
        navigation.value = type
        currentTab = if (type == TopNavigateType.HOME) TabType.HOME.type else currentTab
    }

    fun resetSelection() {
        selectedItemData.value = null
        stopPreview.value = true
    }

    /** 0 menu, 1 live channel, 2 movie, 3 series: the row the selection is in. */
    fun updateSelectedType(type: Int) {
        selectedIndex = type
        selectedType.value = TabType.fromType(type)
    }

    fun setSelected(item: Any?) {
        selectedItemData.value = item
    }

    fun saveMenuList(menus: List<MenuModel>) {
        saveRow(MENU_ROW, HomeContentGroup(HomeContentType.CHANNEL, "Menu", menus, MENU_ROW))
    }

    /** First load of the live row. */
    fun saveLiveChannelsAll(channels: List<BaseModel>, category: String) {
        saveRow(LIVE_ROW, HomeContentGroup(HomeContentType.CHANNEL, category, channels, LIVE_ROW))
    }

    /** Reload of the live row. */
    fun saveLiveChannels(channels: List<BaseModel>, category: String) {
        saveRow(LIVE_ROW, HomeContentGroup(HomeContentType.CHANNEL, category, channels, LIVE_ROW))
    }

    fun saveVodByCategory(vod: List<BaseModel>, category: String) {
        saveRow(VOD_ROW, HomeContentGroup(HomeContentType.VOD, category, vod, VOD_ROW))
    }

    fun saveVod(vod: List<BaseModel>, category: String) {
        saveRow(VOD_ROW, HomeContentGroup(HomeContentType.VOD, category, vod, VOD_ROW))
    }

    fun saveSeriesByCategory(series: List<BaseModel>, category: String) {
        saveRow(SERIES_ROW, HomeContentGroup(HomeContentType.SHOW, category, series, SERIES_ROW))
    }

    fun saveSeries(series: List<BaseModel>, category: String) {
        saveRow(SERIES_ROW, HomeContentGroup(HomeContentType.SHOW, category, series, SERIES_ROW))
    }

    /**
     * The first row saved gives the first set of rows; every later save, first load or reload,
     * gives the full set again, which the browse rows rebuild from.
     */
    private fun saveRow(index: Int, group: HomeContentGroup) {
        rows[index] = group
        val groups = rows.filterNotNull()
        if (contentHome.value == null) contentHome.value = groups else updatedHomeContent.value = groups
        progressState.value = true
    }

    companion object {
        const val MENU_ROW = 0
        const val LIVE_ROW = 1
        const val VOD_ROW = 2
        const val SERIES_ROW = 3
        const val ROW_COUNT = 4
        const val FIRST_PAGE_ROWS = 5
    }

    /** The entries of the Netflix left menu. */
    var contentMenu: List<MenuModel> = emptyList()

    /** Rows appended below the ones already shown. */
    val extraRowsContent = MutableLiveData<List<HomeContentGroup>>()

    /**
     * A whole set of rows for the page the Netflix menu opened: the first [FIRST_PAGE_ROWS] show at
     * once, the rest are appended after them.
     */
    fun setHomeContent(groups: List<HomeContentGroup>) {
        contentHome.value = groups.take(FIRST_PAGE_ROWS)
        if (groups.size > FIRST_PAGE_ROWS) extraRowsContent.value = groups.drop(FIRST_PAGE_ROWS)
        progressState.value = true
    }

    fun hideLoading() {
        progressState.value = true
    }

    /** Whole sets of movie and series rows, and the row to scroll to, for the episode rows. */
    val movieGroups = MutableLiveData<List<HomeContentGroup>>()
    val seriesGroups = MutableLiveData<List<HomeContentGroup>>()
    val scrollPosition = MutableLiveData<Int>()

    /** Posted when the selection is reset: the preview stops playing. */
    val stopPreview = MutableLiveData<Boolean>()

    /** True once a card of the episode rows has had the focus. */
    var rowLoaded = false

    /** Whether the detail screen takes input, and its focused item count (-1: none). */
    private val enabled = MutableLiveData(true)
    private val counter = MutableLiveData(-1)

    fun getEnabledState(): LiveData<Boolean> = enabled

    fun getItemCounter(): LiveData<Int> = counter
}
