/*
 * A TV dashboard screen that puts a row of header icons above a three-page pager (search, home and
 * settings) and launches other screens or confirmation dialogs from those icons. newInstance packs
 * a connection model into the arguments, and onCreate unpacks it before any view is built.
 * onCreateView binds every view and sets icon visibility from the remote config. onViewCreated
 * installs the pager adapter and transformer, then wires the shared BrowserViewModel, which drives
 * the progress bar and moves the pager to the home page. handleKeyEvent receives key presses and
 * moves focus up to the header icons when the view model's selected index is zero.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.views.TVViewPager
import kotlin.math.abs
import unnamed.AccessChecker2
import unnamed.AdsVisibilityListener
import unnamed.AppConstants
import unnamed.FragmentAnimator
import unnamed.BrowserViewModel
import unnamed.CommonMethods
import unnamed.DashboardPagerAdapter
import unnamed.DialogCallbacks
import unnamed.DialogUtils
import unnamed.DimensionHelper
import unnamed.EpgLoader
import unnamed.FocusScaleListener
import unnamed.LoginNavigator
import unnamed.TopNavigateType
import unnamed.ViewModelFactory
import unnamed.getAnalytics

/**
 * Implements four listener roles: it receives pager page changes and focus changes, handles clicks
 * for every header icon, and reapplies the remove-ads icon when ad visibility changes.
 */
class DashboardNineteenFragment : Fragment(), ViewPager.OnPageChangeListener,
    View.OnFocusChangeListener, View.OnClickListener, AdsVisibilityListener {

    /**
     * Set in onCreate by casting the host activity; the dialog branches in onClick dereference it
     * with !!.
     */
    private var activity: DashBoardActivity? = null
    /**
     * Read from the "param2" argument that newInstance stores.
     */
    private var sourceTitle: String? = null
    /**
     * Assigned only when arguments exist, so reading it on a fragment built without newInstance
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var connectionInfoModel: ConnectionInfoModel

    // Views
    private lateinit var remoteConfigModel: RemoteConfigModel
    private lateinit var mainFrames: ConstraintLayout
    private lateinit var currentNavItem: AppCompatTextView
    private lateinit var headerItems: LinearLayout
    /**
     * Holds three pages; switchPage maps search to index 0, home to 1 and settings to 2.
     */
    private lateinit var contentPager: TVViewPager


    /**
     * Created in onActivityCreated and registered on the activity's fragment manager;
     * onDestroyView unregisters this same instance.
     */
    private lateinit var animator: FragmentAnimator

    private lateinit var searchIcon: ImageView
    private lateinit var settingIcon: ImageView
    private lateinit var wifiIcon: ImageView
    private lateinit var switchAccountIcon: ImageView
    private lateinit var appListIcon: ImageView
    private lateinit var adsIcon: ImageView
    private lateinit var notificationIcon: ImageView
    private lateinit var logoutIcon: ImageView
    private lateinit var reminderListIcon: ImageView
    private lateinit var radioIcon: ImageView
    private lateinit var refreshIcon: ImageView
    private lateinit var lockAppListIcon: ImageView
    private lateinit var progressBar: ProgressBar

    // Adapters and ViewModel
    private lateinit var constraintSet: ConstraintSet
    /**
     * Null until onViewCreated creates the adapter, so onPageSelected uses a safe call.
     */
    private var pagerAdapter: DashboardPagerAdapter? = null
    private lateinit var browserViewModel: BrowserViewModel

    // Navigation and State
    var currentPage = TopNavigateType.HOME
    /**
     * Tracks the adapter item at the pager's current index; updated in onViewCreated and
     * onPageSelected.
     */
    private var currentFragment: Fragment? = null

    // Handler for deferred UI updates
    var handler = Handler(Looper.getMainLooper())
    /**
     * The lambda reads currentPage when it runs, not when it is created, so changing currentPage
     * beforehand changes the target page.
     */
    var switchPageRunnable = Runnable { switchPage(currentPage) }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) return
        FocusScaleListener(v, 1.7f)
    }

    // Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `as DashBoardActivity?` yields null for a null activity but throws ClassCastException
        // when the host is a different activity type.
        activity = getActivity() as DashBoardActivity?
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main thread 500 ms after creation; onResume schedules the same fetch, so
            // the first display triggers two fetches.
            activity?.fetchCloudRecentFav()
        }, 500)
        // "param1" must hold a ConnectionInfoModel: a missing value fails at !!, and a different
        // Parcelable fails the cast.
        arguments?.let {
            connectionInfoModel =
                it.getParcelable<Parcelable>("param1")!! as ConnectionInfoModel
            sourceTitle = it.getString("param2")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        animator = FragmentAnimator.create()
        // Passing true registers recursively, so the animator also receives callbacks for child
        // fragments such as the pager pages.
        getActivity()?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_dashboard_nineteen, container, false)
        // Must run here: onViewCreated reads the lateinit views assigned by bindViews.
        bindViews(view)
        return view
    }

    override fun onDestroyView() {
        // Unregisters before super so the animator stops receiving callbacks while this view is
        // torn down.
        getActivity()?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending post of switchPageRunnable so it cannot touch contentPager after
        // destruction.
        handler.removeCallbacks(switchPageRunnable) // Clean up handler
    }

    override fun onResume() {
        super.onResume()
        // Requests the cloud recent and favourite data each time the fragment resumes, after a 500
        // ms delay on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.fetchCloudRecentFav()
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The template L${19} evaluates to the string "L19".
        getAnalytics().logEvent("FRAGMENT ","L${19}")
        // Needs mainFrames, so it must follow bindViews.
        setupConstraintLayout()

        currentNavItem.apply {
            val context = context
            // Converts 10 through DimensionHelper.toSp before applying it as the text size.
            textSize = DimensionHelper.toSp(context, 10)
            setTextColor(Color.WHITE)
        }
        contentPager.apply {
            // Uses childFragmentManager, so the page fragments are nested under this fragment.
            adapter =
                DashboardPagerAdapter(childFragmentManager, connectionInfoModel).also {
                    pagerAdapter = it
                }
            // Index 1 is the home page in switchPage's mapping.
            currentItem = 1
            currentFragment = pagerAdapter?.getItem(currentItem)
            // The first argument (true) tells ViewPager to draw pages in reverse order;
            // transformPage sets each page's offset and fade.
            setPageTransformer(true) { view, position ->
                transformPage(view, position)
            }
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Gives the pager a 40 dp left margin; assigning layoutParams back makes the
                // change take effect.
                setMargins(UtilMethods.dpToPx(40), 0, 0, 0)
            }.also {
                layoutParams = it
            }
        }
        // Must come after the adapter is set, because it ends in switchPage, which sets
        // currentItem and notifies contentPager's adapter.
        initBrowserViewModel()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}



    /**
     * Reads contentPager.currentItem rather than position; once a page is selected the two are
     * equal.
     */
    override fun onPageSelected(position: Int) {
        pagerAdapter?.apply {
            this@DashboardNineteenFragment.currentFragment = getItem(contentPager.currentItem)
        }
    }

    // Initialization Methods

    fun setupConstraintLayout() {
        // Takes a snapshot of mainFrames' constraints; nothing here applies it back.
        constraintSet = ConstraintSet().apply {
            clone(mainFrames)
        }
    }

    /**
     * Reads the remote config, finds each view, gives each icon a 1.7x focus scale and this
     * fragment as click handler, then shows or hides icons according to config flags.
     */
    private fun bindViews(view: View) {
        // The config is read once per view creation, so a later config change is not reflected
        // until the view is rebuilt.
        remoteConfigModel = MyApplication.getRemoteConfig()
        currentNavItem = view.findViewById(R.id.current_nav_item)
        headerItems = view.findViewById(R.id.llHeaderItem)
        contentPager = view.findViewById(R.id.content_description_pager)
        mainFrames = view.findViewById(R.id.main_frames)
        progressBar = view.findViewById(R.id.progress_bar)
        appListIcon = view.findViewById(R.id.iv_app_list)
        searchIcon = view.findViewById(R.id.iv_search)
        settingIcon = view.findViewById(R.id.iv_setting)
        wifiIcon = view.findViewById(R.id.iv_wifi)
        refreshIcon = view.findViewById(R.id.iv_refresh)
        logoutIcon = view.findViewById(R.id.iv_logout)
        switchAccountIcon = view.findViewById(R.id.iv_switch_account)
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list)
        reminderListIcon = view.findViewById(R.id.iv_reminder_list)
        radioIcon = view.findViewById(R.id.iv_radio)
        adsIcon = view.findViewById(R.id.icAds)
        notificationIcon = view.findViewById(R.id.ivNotification)
        // Each icon gets its own FocusScaleListener with a 1.7 scale factor.
        notificationIcon.onFocusChangeListener = FocusScaleListener(notificationIcon, 1.7f)
        adsIcon.onFocusChangeListener = FocusScaleListener(adsIcon, 1.7f)
        appListIcon.onFocusChangeListener = FocusScaleListener(appListIcon, 1.7f)
        searchIcon.onFocusChangeListener = FocusScaleListener(searchIcon, 1.7f)
        settingIcon.onFocusChangeListener = FocusScaleListener(settingIcon, 1.7f)
        wifiIcon.onFocusChangeListener = FocusScaleListener(wifiIcon, 1.7f)
        refreshIcon.onFocusChangeListener = FocusScaleListener(refreshIcon, 1.7f)
        logoutIcon.onFocusChangeListener = FocusScaleListener(logoutIcon, 1.7f)
        switchAccountIcon.onFocusChangeListener = FocusScaleListener(switchAccountIcon, 1.7f)
        lockAppListIcon.onFocusChangeListener = FocusScaleListener(lockAppListIcon, 1.7f)
        reminderListIcon.onFocusChangeListener = FocusScaleListener(reminderListIcon, 1.7f)
        radioIcon.onFocusChangeListener = FocusScaleListener(radioIcon, 1.7f)
        // All icon clicks go to onClick, which branches on the view id.
        notificationIcon.setOnClickListener(this)
        adsIcon.setOnClickListener(this)
        appListIcon.setOnClickListener(this)
        searchIcon.setOnClickListener(this)
        settingIcon.setOnClickListener(this)
        wifiIcon.setOnClickListener(this)
        refreshIcon.setOnClickListener(this)
        logoutIcon.setOnClickListener(this)
        switchAccountIcon.setOnClickListener(this)
        lockAppListIcon.setOnClickListener(this)
        reminderListIcon.setOnClickListener(this)
        radioIcon.setOnClickListener(this)
        // GONE rather than INVISIBLE, so a hidden icon frees its space in the header row.
        if (remoteConfigModel.isShowWIFI) {
            wifiIcon.visibility = View.VISIBLE
        } else {
            wifiIcon.visibility = View.GONE
        }
        if (remoteConfigModel.isShowSettings) {
            settingIcon.visibility = View.VISIBLE
        } else {
            settingIcon.visibility = View.GONE
        }
        if (remoteConfigModel.isShowAppList) {
            appListIcon.visibility = View.VISIBLE
        } else {
            appListIcon.visibility = View.GONE
        }
        if (remoteConfigModel.isPrivate_menu) {
            lockAppListIcon.visibility = View.VISIBLE
        } else {
            lockAppListIcon.visibility = View.GONE
        }
        if (remoteConfigModel.getRemind_me()) {
            reminderListIcon.visibility = View.VISIBLE
        } else {
            reminderListIcon.visibility = View.GONE
        }
        // Exactly one of switch-account and logout is shown: logout when login is disabled,
        // switch-account otherwise.
        if (UtilMethods.isLoginDisabled(remoteConfigModel)) {
            switchAccountIcon.visibility = View.GONE
            logoutIcon.visibility = View.VISIBLE
        } else {
            switchAccountIcon.visibility = View.VISIBLE
            logoutIcon.visibility = View.GONE
        }
        // Runs after the login check and overrides it; for example, with login disabled and access
        // granted, switch-account ends up visible and logout gone.
        if (AccessChecker2.hasAccess(
                remoteConfigModel,
                DashBoardActivity.connectionInfo
            )
        ) {
            switchAccountIcon.visibility = View.VISIBLE
            logoutIcon.visibility = View.GONE
        }
        // onAdsVisibilityChanged reapplies the same rule later.
        updateRemoveAdsVisibility()
    }

    private fun initBrowserViewModel() {
        val factory = ViewModelFactory.getInstance(requireActivity())

        getActivity()?.let {
            // Scoped to the activity, so fragments of the same activity that use this factory
            // share one BrowserViewModel.
            browserViewModel = ViewModelProvider(it, factory).get(BrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // The progress bar is shown only while loading is reported as not finished
        browserViewModel.getProgressState()
            .observe(viewLifecycleOwner) { value ->
                progressBar.visibility = if (value == false) View.VISIBLE else View.GONE
            }
        // Order: refresh, set the view model's navigation to HOME, then move the pager to the
        // matching index 1.
        browserViewModel.refresh()
        browserViewModel.setNavigation(TopNavigateType.HOME)
        switchPage(TopNavigateType.HOME)
    }

    /**
     * Acts only when the view model's selected index is 0 and focuses the first header child whose
     * visibility is VISIBLE. For example, with children [wifi GONE, search VISIBLE, settings
     * VISIBLE], search gets focus. With no visible child, switchAccountIcon gets focus. Otherwise
     * it returns false, leaving the key unconsumed.
     */
    private fun requestFocusOnHeader(): Boolean {

        if (browserViewModel.selectedIndex == 0) {
            val headerLayout = headerItems
            var item:View? = null
            for (i in 0 until  headerLayout.childCount) {
                // isVisible is true only for VISIBLE, so INVISIBLE and GONE children are both
                // skipped.
                if( headerLayout.getChildAt(i).isVisible) {
                    item = headerLayout.getChildAt(i)
                    break
                }
            }
            return if(item!=null) item.requestFocus()
            else
                switchAccountIcon.requestFocus()

        }
        return false
    }

    /**
     * v!! throws on a null view; ids with no matching branch are ignored.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            // The extras pass the current connection and mark the search as universal.
            R.id.iv_search -> {
                val intent = Intent(activity, UniversalSearchHistoryLiveActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_type", "universal_search")
                requireActivity().startActivity(intent)
            }
            // Asks for confirmation before leaving the app for system settings.
            R.id.iv_setting -> {
                DialogUtils.showConfirmDialog(activity!!,
                    activity!!.resources.getString(R.string.str_system_setting_warning),
                    object : DialogCallbacks.DialogActionListener {
                    override fun onConfirm(dialog: Dialog) {
                        dialog.dismiss()
                        try {
                            // Prefers the TV settings component when that package is installed and
                            // falls back to the generic settings action.
                            if (UtilMethods.isAppInstalled(activity, "com.android.tv.settings")) {
                                val intent = Intent()
                                // NEW_TASK starts the settings screen in its own task.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.component = ComponentName(
                                    "com.android.tv.settings",
                                    "com.android.tv.settings.MainSettings"
                                )
                                startActivity(intent)
                            } else {
                                val intent = Intent(Settings.ACTION_SETTINGS)
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            // Any failure to start settings, such as a missing activity, is logged
                            // and reported to the user in a toast instead of crashing.
                            e.printStackTrace()
                            Toast.makeText(
                                activity,
                                "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
            }
            R.id.ivNotification -> {
                val intent1 = Intent(activity, AnnouncementActivity::class.java)
                intent1.putExtra("connectionInfoModel", connectionInfoModel)
                requireActivity().startActivity(intent1)
            }

            // The media_type extra is "catch_up" for this screen.
            R.id.iv_reminder_list -> {
                val intent3 = Intent(activity, RemainderListActivity::class.java)
                intent3.putExtra("connectionInfoModel", connectionInfoModel)
                intent3.putExtra("media_type", "catch_up")
                requireActivity().startActivity(intent3)

            }
            R.id.iv_wifi -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                requireActivity().startActivity(intent)

            }
            R.id.ll_settings -> UtilMethods.openSettings(remoteConfigModel, activity, connectionInfoModel)
            // All three SettingsFragmentActivity launches pass a req_name constant and a numeric
            // req_tag that pick the request.
            R.id.iv_refresh -> {
                val intent4 = Intent(activity, SettingsFragmentActivity::class.java)
                intent4.putExtra("connectionInfoModel", connectionInfoModel)
                intent4.putExtra("req_name", AppConstants.REFRESH_REQ)
                intent4.putExtra("req_tag", 17)
                startActivity(intent4)

            }
            R.id.iv_app_list -> {
                val intent6 = Intent(activity, SettingsFragmentActivity::class.java)
                intent6.putExtra("connectionInfoModel", connectionInfoModel)
                intent6.putExtra("req_name", AppConstants.APP_LIST_REQ)
                intent6.putExtra("req_tag", 22)
                requireActivity().startActivity(intent6)
            }
            // Clears stored credentials and the profile and turns EpgLoader off before navigating;
            // unlike logout, this happens without a confirmation dialog.
            R.id.iv_switch_account -> {
                clearPreferences()
                EpgLoader.isActive = false
                CommonMethods.navigateAfterLogin(
                    activity,
                    connectionInfoModel,
                    remoteConfigModel
                )
            }
            R.id.iv_lock_app_list -> {
                val intent7 = Intent(activity, SettingsFragmentActivity::class.java)
                intent7.putExtra("connectionInfoModel", connectionInfoModel)
                intent7.putExtra("req_name", AppConstants.LOCK_APP_LIST_REQ)
                intent7.putExtra("req_tag", 23)
                requireActivity().startActivity(intent7)
            }
            // Reuses LiveTVActivity with media_type "radio_streams".
            R.id.iv_radio -> {
                val intent5 = Intent(activity, LiveTVActivity::class.java)
                intent5.putExtra("connectionInfoModel", connectionInfoModel)
                intent5.putExtra("media_type", "radio_streams")
                requireActivity().startActivity(intent5)
            }
            R.id.icAds -> {
                LoginNavigator.openPurpleLogin(
                    requireActivity()
                )
            }
            // On confirm, the same cleanup as switch-account runs, followed by logout(); cancel
            // only dismisses.
            R.id.iv_logout -> {
                DialogUtils.showConfirmDialog(activity!!,
                    activity!!.resources.getString(R.string.str_logout_warning),
                    object : DialogCallbacks.DialogActionListener {
                    override fun onConfirm(dialog: Dialog) {
                        dialog.dismiss()
                        clearPreferences()
                        EpgLoader.isActive = (false)
                        logout()
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
            }
        }
    }

    /**
     * Hands the current connection and remote config to CommonMethods.switchProfile.
     */
    fun logout() {
        CommonMethods.switchProfile(activity, connectionInfoModel, remoteConfigModel)
    }

    /**
     * SEARCH maps to 0, SETTINGS to 2 and every other value to 1. After moving, it notifies the
     * adapter and adds this fragment as a page listener, so later page changes update
     * currentFragment.
     */
    fun switchPage(currentNavItem: TopNavigateType) {
        val item = when (currentNavItem) {
            TopNavigateType.SEARCH -> 0
            TopNavigateType.SETTINGS -> 2
            else -> 1
        }
        contentPager.currentItem = item
        contentPager.adapter?.notifyDataSetChanged()
        contentPager.addOnPageChangeListener(this)

    }

    fun onConnectionInfoChanged(connectionInfoModel: ConnectionInfoModel) {

    }

    companion object {
        const val TAG = "DashboardNineteenFrag"

        /**
         * The keys "param1" and "param2" must match the ones onCreate reads.
         */
        @JvmStatic
        fun newInstance(param1: ConnectionInfoModel, param2: String): DashboardNineteenFragment =
            DashboardNineteenFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param1", param1)
                    putString("param2", param2)
                }
            }

        /**
         * Setting translationX to -position * width cancels the normal slide, so pages stack in
         * place and only the fade shows. For example, at 0.25 translationX is -0.25 * width and
         * alpha is 0.75; at -1 or 1 alpha is 0.
         */
        private fun transformPage(view: View, position: Float) {
            view.translationX = -position * view.width
            when {
                position <= -1.0f || position >= 1.0f -> view.alpha = 0f
                position == 0.0f -> view.alpha = 1f
                else -> view.alpha = 1f - abs(position)
            }
        }
    }

    /**
     * Overwrites the stored username, password and profile with empty strings; both switch-account
     * and logout call this before navigating.
     */
    fun clearPreferences() {
        MyApplication.getInstance().prefManager.username = ""
        MyApplication.getInstance().prefManager.password = ""
        MyApplication.getInstance().prefManager.currentProfile = ""
    }

    /**
     * Depends on adsIcon, so it must not run before bindViews.
     */
    fun updateRemoveAdsVisibility() {
        adsIcon.visibility = if (UtilMethods.isShowRemoveAds()) View.VISIBLE else View.GONE
    }

    /**
     * Reapplies the remove-ads rule when notified through AdsVisibilityListener.
     */
    override fun onAdsVisibilityChanged() {
        updateRemoveAdsVisibility()
    }

    /**
     * Handles ACTION_DOWN only, so key releases return false. For DPAD_UP the result of
     * requestFocusOnHeader tells the caller whether the key was consumed; DPAD_DOWN returns
     * canMoveDown's result, and all other keys return false.
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false

        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                val focusedRowIndex: Boolean = requestFocusOnHeader()
                focusedRowIndex
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Handle down navigation

                canMoveDown()
            }

            else -> false
        }
    }

    private fun canMoveDown(): Boolean {
        return false
    }
    private fun noOpSetup() {}
}
