/*
 * Hosts a side menu and a paged content area for a TV-style browser, and turns remote and gamepad
 * keys into menu expand, collapse and focus moves. onCreate stores the connection passed in the
 * arguments in the shared static DashBoardActivity.connectionInfo and keeps the host activity;
 * onViewCreated then binds views, builds the pager and view model, and starts observing. Menu
 * picks and view-model navigation both reach switchPage or the pager, while key handlers read and
 * flip shared flags: isFocusOnMenu, focusState, isMenuTransitioning and needsMenuFocus. Expand and
 * collapse animations run 100 ms after the call, so the flags change before the menu visibly does.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.animation.ValueAnimator
import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.LeftMenuView
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.views.TVViewPager
import kotlin.math.abs
import unnamed.AccessChecker2
import unnamed.BrowserViewModel
import unnamed.CommonMethods
import unnamed.ContentPagerAdapter
import unnamed.DialogUtils
import unnamed.EpgLoader
import unnamed.TopNavigateType
import unnamed.ViewModelFactory
import unnamed.getAnalytics

/**
 * Focus state is tracked by hand: focusState 1 means the content side holds focus and -1 means the
 * menu was just opened from it, while isMenuTransitioning stays true from an expand call until the
 * next collapse call.
 */
class NetFlixFragment : Fragment() , LeftMenuView.MenuListener, ViewPager.OnPageChangeListener {
    private var param2: String? = null
    private lateinit var leftMenu: LeftMenuView
    private lateinit var progressBar: ProgressBar
    private lateinit var contentPager: TVViewPager
    private var pagerAdapter: ContentPagerAdapter? = null
    private lateinit var browserViewModel: BrowserViewModel
    private var focusState = -1
    private var isFocusOnMenu = true
    private var currentPage: TopNavigateType = TopNavigateType.HOME
    private lateinit var viewDim: View
    private lateinit var mainFrame: ConstraintLayout
    private lateinit var infoLayout: View
    private lateinit var switchAccountView: View
    private lateinit var accountNameText: TextView
    private lateinit var logoutView: View

    /**
     * Read once when the fragment is constructed, so later remote config changes do not reach
     * bindViews.
     */
    private var remoteConfig = MyApplication.getRemoteConfig()
    private var currentFragment: Fragment? = null
    private var dashBoardActivity: DashBoardActivity? = null
    private var shouldClickMenu: Boolean = false
    /**
     * Pixel widths that the menu animates to: 200 dp when expanded and 90 dp when collapsed.
     */
    private var expandedMenuWidth = UtilMethods.dpToPx(200)
    private var contentTitle: String? = null
    private val collapsedMenuWidth = UtilMethods.dpToPx(90)
    private var constraintSet: ConstraintSet? = null
    private var contentConstraintSet: ConstraintSet? = null

    private var isMenuTransitioning = false
    private var needsMenuFocus = false

    companion object {
        const val TAG = "NetFlixFragment"

        @JvmStatic
        fun newInstance(
            param1: ConnectionInfoModel,
            param2: String
        ): NetFlixFragment {
            // Both arguments are required later: onCreate unwraps "param1" with !!, so a fragment
            // built without this factory fails on creation.
            val fragment = NetFlixFragment()
            val args = Bundle()
            args.putParcelable("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Needs mainFrame from bindViews and dashBoardActivity from onCreate, which is why
     * onViewCreated calls it after bindViews.
     */
    private fun setupConstraints() {
        constraintSet = ConstraintSet()
        constraintSet?.applyTo(mainFrame)

        contentConstraintSet = ConstraintSet()
        contentConstraintSet?.clone(dashBoardActivity, R.layout.netflix_content_browser_layout_events)
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        mainFrame = view.findViewById(R.id.main_frame)
        leftMenu = view.findViewById(R.id.rlLeftMenu)
        infoLayout = view.findViewById(R.id.llInfo)
        switchAccountView = view.findViewById(R.id.iv_switch_account)
        logoutView = view.findViewById(R.id.iv_logout)
        accountNameText = view.findViewById(R.id.tv_account_name)
        leftMenu.isFocusable = false
        leftMenu.setAllFocusable(false)
        leftMenu.setMenuListener(this)
        contentPager = view.findViewById(R.id.content_description_pager)

        viewDim = view.findViewById(R.id.viewDim)
        // The account controls are set in three passes, each overriding the last: the playlist
        // name first, then the remote config's single-profile check, then an account match that
        // forces Switch Account on.
        val playlistName = MyApplication.getInstance().prefManager.getPlaylistName()

        if (playlistName != null && playlistName.equals("Purple IPTV", ignoreCase = true)) {
            switchAccountView.visibility = View.VISIBLE
            logoutView.visibility = View.GONE
        } else {
            // Default case: Hide Switch Account, Show Logout
            switchAccountView.visibility = View.GONE
            logoutView.visibility = View.VISIBLE
        }
        if (DashBoardActivity.connectionInfo != null)
        {
            accountNameText.text = DashBoardActivity.connectionInfo!!.friendly_name
        }
        else {
            // Relies on onCreate having set dashBoardActivity; a host that is not a
            // DashBoardActivity leaves it null and this throws.
            accountNameText.text = dashBoardActivity!!.getString(com.fof.android.vlcplayer.R.string.unknown)

        }
        remoteConfig?.let { config ->
            if (UtilMethods.isSingleProfile(config)) {
                switchAccountView.visibility = View.GONE
                logoutView.visibility = View.VISIBLE
            } else {
                switchAccountView.visibility = View.VISIBLE
                logoutView.visibility = View.GONE
            }

            if (AccessChecker2.isAccountMatch(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountView.visibility = View.VISIBLE
                logoutView.visibility = View.GONE
            }
        }

        // The action depends on which control the passes above left visible: switching profile
        // goes through navigateAfterLogin, logging out asks for confirmation first.
        infoLayout.setOnClickListener {
            if (switchAccountView.visibility == View.VISIBLE)
            {
                EpgLoader.isActive = false
                CommonMethods.navigateAfterLogin(
                    dashBoardActivity!!,
                    DashBoardActivity.connectionInfo,
                    dashBoardActivity!!.remoteConfig
                )
            }
            else if (logoutView.visibility == View.VISIBLE)
            {
                DialogUtils.showConfirmDialog(
                    dashBoardActivity!!, dashBoardActivity!!.resources.getString(
                        R.string.str_logout_warning
                    ), LogoutConfirmCallback(this)
                )
            }
        }
    }

    /**
     * Must run after browserViewModel is assigned in onViewCreated; the observers are tied to the
     * view lifecycle, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        browserViewModel.progressState.observe(viewLifecycleOwner) {
            // The bar shows only when the state is exactly false; true or null both hide it.
            progressBar.visibility = if (it == false) View.VISIBLE else View.GONE
        }

        browserViewModel.navigation.observe(viewLifecycleOwner) {
            switchPage(it)
        }
        // Only the first element of the pair is used, and it is cast to Int; this is how
        // focusState reaches 1 from row selection inside the content.
        browserViewModel.rowSelectedLiveData.observe(viewLifecycleOwner, { pair ->
            focusState = pair.first as Int
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashBoardActivity =  activity as DashBoardActivity?
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            // Deferred by 500 ms, and skipped quietly if the host activity is not a
            // DashBoardActivity.
            dashBoardActivity?.fetchCloudRecentFav()
        }, 500)

        arguments?.let {
            // API 33 added the typed getParcelable; older releases need the untyped call and a
            // cast, and both throw if "param1" is missing.
            val model: ConnectionInfoModel = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("param1", ConnectionInfoModel::class.java)!!
            } else {
                it.getParcelable<Parcelable>("param1")!! as ConnectionInfoModel
            }
            // Written to a static field, so every other reader of DashBoardActivity.connectionInfo
            // sees this fragment's connection.
            DashBoardActivity.connectionInfo = model
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_netflix, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-select the first menu item after returning from search or settings
        if (shouldClickMenu) {
            shouldClickMenu = false
            leftMenu.binding.firstMenuItem.performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        getAnalytics().logEvent("FRAGMENT ", "NETFLIX")
        // Starts with the menu unfocusable and the dim overlay hidden; it becomes focusable again
        // only through handleDpadLeft or handleBackKey.
        disableMenuFocus()
        setupConstraints()
        browserViewModel =
            ViewModelProvider(dashBoardActivity!!, ViewModelFactory.getInstance(dashBoardActivity!!)).get(BrowserViewModel::class.java)
        pagerAdapter = ContentPagerAdapter(childFragmentManager, dashBoardActivity!!.connectionInfo)
        contentPager.adapter = pagerAdapter
        // Page 1 is the starting page here, and switchPage returns to it for every type without
        // its own branch.
        contentPager.currentItem = 1
        currentFragment = pagerAdapter?.getCurrentFragment()
        // Shifting each page by width times -position cancels the normal slide, so pages stay in
        // place and cross-fade: at position 0.3 the page sits 0.3 widths back and has alpha 0.7,
        // and at ±1 or beyond it is invisible.
        contentPager.setPageTransformer(true,
            ViewPager.PageTransformer { page, position ->
                // page's scroll position
                page.translationX = page.width * -position
                if (position <= -1.0f || position >= 1.0f) {
                    page.alpha = 0.0f
                } else if (position == 0f) {
                    page.alpha = 1.0f
                } else {
                    page.alpha = 1.0f - abs(position)
                }
            })
        var params = contentPager.layoutParams as ViewGroup.MarginLayoutParams
        // A 75 dp left margin leaves room for the collapsed menu, which is 90 dp wide, so the two
        // overlap slightly.
        params.setMargins(UtilMethods.dpToPx(75), 0, 0, 0)
        contentPager.layoutParams = params
        leftMenu.binding.firstMenuItem.performClick()
        leftMenu.setAllFocusable(false)
        leftMenu.setMenuListener(this)
        observeViewModel()

    }
    override fun onMenuSelected(menuId: Int) {
        // Ids 11 to 14 pick a section, 16 and 17 open search or settings and flag a menu re-click
        // for onResume, 18 starts the profile switch; any other id only resets the selection and
        // schedules the focus move.
        browserViewModel.resetSelection()
        // Handle menu selection
        when (menuId) {
            11 -> leftMenu.selectMenu(null, true, TopNavigateType.HOME)
            12 -> leftMenu.selectMenu(null,true, TopNavigateType.LIVE_TV)
            13 -> leftMenu.selectMenu(null,true, TopNavigateType.SHOWS)
            14-> leftMenu.selectMenu(null,true, TopNavigateType.MOVIES)
            16-> {
                shouldClickMenu = true
                openSearch()
            }
            17 -> {
                shouldClickMenu = true
                UtilMethods.openSettings(
                    MyApplication.getRemoteConfig(),
                    dashBoardActivity,
                    DashBoardActivity.connectionInfo
                )
            }
            18 -> {
                logout()
            }

        }
        // Whatever was picked, focus moves to the content 1.5 s later, which collapses the menu if
        // isFocusOnMenu is still true.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            moveFocusRight()
        },1500)
    }
    override fun onPageSelected(position: Int) {
        updateCurrentFragment()
    }

    fun updateCurrentFragment() {
        if (pagerAdapter != null) {
            currentFragment = pagerAdapter!!.getCurrentFragment()
        }
    }
    /**
     * Logging out here means switching profile; no session is cleared in this class.
     */
    fun logout(){
        launchSwitchAccount()
    }
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    fun openSearch() {
        val i =
            Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity::class.java)
        i.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo)
        i.putExtra("media_type", "universal_search")
        startActivity(i)
    }

    fun sendKeyInBackground(keyCode: Int) {
        // Instrumentation key injection must not run on the main thread
        Thread {
            runCatching {
                Instrumentation().sendKeyDownUpSync(keyCode)
            }
        }.start()
    }

    fun expandLeftMenu(view: View) {
        isMenuTransitioning = true // Mark animation start

        // The width animation starts 100 ms later from the menu's measured width at that moment,
        // not at call time.
        Handler(Looper.getMainLooper()).postDelayed({
            val animator = ValueAnimator.ofInt(leftMenu.measuredWidth, expandedMenuWidth)
            LeftMenuView.animateMenu(view, animator)
            leftMenu.setupMenuExpandedUI(0)
        }, 100)
    }

    fun handleDpadLeft(): Boolean {
        // Opens the menu only when the content side has focus (focusState 1) and the menu does
        // not; resetting focusState to -1 makes a second left press fall through as unhandled.
        if (focusState == 1 && !leftMenu.hasFocus()) {
            viewDim.visibility = View.VISIBLE
            focusState = -1
            leftMenu.setAllFocusable(true)
            needsMenuFocus = true
            expandMenuAndShowInfo(leftMenu)
            return true
        }
        return false
    }

    fun focusMenu() {
        expandLeftMenu(leftMenu)
    }

    fun collapseLeftMenu(view: View) {
        // Cleared at once, before the delayed animation runs, so a back press in that 100 ms
        // already counts as collapsed.
        isMenuTransitioning = false // Mark animation end
        viewDim.visibility = View.GONE
        infoLayout.visibility = View.GONE

        Handler(Looper.getMainLooper()).postDelayed({
            val animator = ValueAnimator.ofInt(leftMenu.measuredWidth, collapsedMenuWidth)
            LeftMenuView.animateMenu(view, animator)
            leftMenu.setupCollapsedUI()
            leftMenu.collapseMenu()
        }, 100)
    }
    fun launchSwitchAccount() {
        CommonMethods.switchProfile(
            dashBoardActivity!!,
            DashBoardActivity.connectionInfo,
            dashBoardActivity!!.remoteConfig
        )
    }

    fun handleRightDpad(): Boolean {
        return moveFocusRight()
    }

    /**
     * Always returns false, so the right key still moves focus normally. Only the first call after
     * switchPage sets isFocusOnMenu collapses the menu; after that, a collapse happens only while
     * a menu animation is running.
     */
    fun moveFocusRight(): Boolean {
        if (isFocusOnMenu) {
            isFocusOnMenu = false
            collapseLeftMenu(leftMenu)
            focusState = 1
            contentPager.requestFocus() // Explicitly request focus on content
            return false
        }

        if (LeftMenuView.isAnimating()) {
            isFocusOnMenu = false
            collapseLeftMenu(leftMenu)
            focusState = 1
        }

        return false
    }
    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Re-read on every key from the pager's current page; if pagerAdapter is null the cast of
        // null to Fragment throws.
        currentFragment = pagerAdapter?.instantiateItem(
            contentPager,
            contentPager.currentItem
        ) as Fragment

        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> return handleDpadLeft()
                KeyEvent.KEYCODE_DPAD_RIGHT -> return handleRightDpad()
                // Down, up and back always return false here, so the key is left to the normal
                // handling.
                KeyEvent.KEYCODE_DPAD_DOWN -> return shouldIgnoreKey()
                KeyEvent.KEYCODE_DPAD_UP -> return shouldIgnoreUpKey()
                // Gamepad A acts as select, B as back
                KeyEvent.KEYCODE_BUTTON_A -> {
                    // Gamepad buttons are consumed and replayed as injected keys, so the replayed
                    // key arrives later as a separate event.
                    sendKeyInBackground(KeyEvent.KEYCODE_DPAD_CENTER)
                    return true
                }
                KeyEvent.KEYCODE_BUTTON_B -> {
                    sendKeyInBackground(KeyEvent.KEYCODE_BACK)
                    return true
                }
                KeyEvent.KEYCODE_BACK -> return shouldIgnoreKey()
            }
        }
        return false
    }


    private fun shouldIgnoreKey(): Boolean {
        return false
    }

    private fun shouldIgnoreUpKey(): Boolean {
        return false
    }

    fun disableMenuFocus() {
        viewDim.visibility = View.GONE
        leftMenu.isFocusable = false
        leftMenu.setAllFocusable(false)
    }


    /**
     * Always returns true, so every key passed in is consumed, including keys other than back,
     * which do nothing.
     */
    fun handleBackKey(keyCode: Int, event: KeyEvent): Boolean {
        // Unified back key handling for expanded menu
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the menu expanded, back on the home page finishes the activity. On other pages
            // it either focuses the first menu item, once needsMenuFocus is set, or sets that flag
            // and expands the menu.
            if (isMenuTransitioning) {
                if (browserViewModel.navigation.value == TopNavigateType.HOME) {
                    requireActivity().finish()
                } else {
                    if (needsMenuFocus) {
                        leftMenu.isFocusable = true
                        viewDim.visibility = View.VISIBLE
                        leftMenu.setAllFocusable(true)
                        leftMenu.binding.firstMenuItem.requestFocus()
                    } else {
                        leftMenu.isFocusable = true
                        viewDim.visibility = View.VISIBLE
                        leftMenu.setAllFocusable(true)
                        needsMenuFocus = true
                        focusMenu()
                    }
                }
            } else {
                // With the menu collapsed, back expands it and shows the account info row, the
                // same path as a left press from the content.
                leftMenu.isFocusable = true
                leftMenu.setAllFocusable(true)
                viewDim.visibility = View.VISIBLE
                needsMenuFocus = true
                expandMenuAndShowInfo(leftMenu)
            }
        }
        return true
    }

    /**
     * Unlike expandLeftMenu, this also shows infoLayout and calls showMenu rather than
     * setupMenuExpandedUI.
     */
    fun expandMenuAndShowInfo(view: View) {
        isMenuTransitioning = true // Mark animation start

        Handler(Looper.getMainLooper()).postDelayed({
            val animator = ValueAnimator.ofInt(leftMenu.measuredWidth, expandedMenuWidth)
            LeftMenuView.animateMenu(view, animator)
            leftMenu.showMenu(0, true)
            infoLayout.visibility = View.VISIBLE
        }, 100)
    }

    private fun switchPage(type: TopNavigateType) {
        currentPage = type
        // Each switch sets isFocusOnMenu again, so the next moveFocusRight collapses the menu and
        // focuses the pager.
        isFocusOnMenu = true
        when (type) {
            TopNavigateType.LOGOUT -> logout()
            TopNavigateType.SETTINGS -> {
                UtilMethods.openSettings(
                    MyApplication.getRemoteConfig(),
                    dashBoardActivity,
                    DashBoardActivity.connectionInfo
                )
            }
            TopNavigateType.SEARCH -> {
                openSearch()
            }
            else -> {
                // Section types share the single page 1 and only trigger a data refresh, so the
                // adapter must rebuild its content from state outside this method.
                contentPager.currentItem = 1
                contentPager.adapter?.notifyDataSetChanged()
            }
        }
        // Runs on every navigation event, not only once, adding this fragment as a listener again
        // each time.
        contentPager.addOnPageChangeListener(this)
    }
}
