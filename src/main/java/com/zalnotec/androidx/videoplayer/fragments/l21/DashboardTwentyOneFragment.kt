/*
 * Builds a dashboard screen from a row of header icon buttons, a three-page pager and a banner
 * that counts the days left on the account's access plan. onCreate reads the connection model from
 * the arguments. onCreateView finds the header icons, wires them and shows or hides each one from
 * the remote config. onViewCreated then builds the pager, the shared view model and a background
 * load of the user info. Header clicks all go through onClick, which mostly starts activities that
 * carry the connection model. The host forwards D-pad keys to handleKeyEvent, and currentPage,
 * pageSwitchTask and the pager index are the state that switchPage and onPageSelected share.
 */
package com.zalnotec.androidx.videoplayer.fragments.l21

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.views.TVViewPager

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import unnamed.AccessChecker2
import unnamed.AdsVisibilityListener
import unnamed.AppConstants
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.CommonMethods
import unnamed.ConnectionPagerAdapter
import unnamed.DialogCallbacks
import unnamed.DialogUtils
import unnamed.DimensionHelper
import unnamed.EpgLoader
import unnamed.FocusScaleListener
import unnamed.LoginNavigator
import unnamed.FragmentAnimator
import unnamed.TopNavigateType
import unnamed.ViewModelFactory
import unnamed.getAnalytics

/**
 * The fragment is its own click, focus, page-change and ads-visibility listener, so every header
 * icon lands in onClick and ad state changes land in onAdsVisibilityChanged.
 */
class DashboardTwentyOneFragment : Fragment(), ViewPager.OnPageChangeListener, View.OnFocusChangeListener, View.OnClickListener,
    AdsVisibilityListener {
    /**
     * Set once in onCreate by casting the host. Several click branches and the user-info callback
     * use it with !!, so they assume a DashBoardActivity host is attached.
     */
    private var dashboardActivity: DashBoardActivity? = null
    /**
     * Assigned only when arguments are present. onViewCreated and most click branches read it, so
     * a fragment not built through newInstance fails there with an uninitialized-property error.
     */
    private lateinit var connectionInfo: ConnectionInfoModel
    private var extraString: String? = null
    private lateinit var currentNavItem: AppCompatTextView
    /**
     * Read by pageSwitchTask when it runs. switchPage maps SEARCH to page 0, SETTINGS to page 2
     * and every other value to page 1.
     */
    var currentPage: TopNavigateType = TopNavigateType.HOME

    private lateinit var headerLayout: LinearLayout

    /**
     * Main-thread handler. onDestroy removes pageSwitchTask from it; the delayed calls in onCreate
     * and onResume are posted through separate Handler instances.
     */
    var handler = Handler(Looper.getMainLooper())

    private lateinit var mainFrame: ConstraintLayout
    /**
     * Filled in setupConstraints with a copy of mainFrame's constraints as they were after
     * inflation.
     */
    private lateinit var constraintSet: ConstraintSet
    private lateinit var progressBar: ProgressBar

    private lateinit var switchAccountIcon: ImageView
    private lateinit var notificationIcon: ImageView
    private lateinit var adsIcon: ImageView

    private lateinit var remoteConfigModel: RemoteConfigModel

    private lateinit var appListIcon: ImageView
    private lateinit var searchIcon: ImageView
    private lateinit var settingIcon: ImageView
    private lateinit var wifiIcon: ImageView
    private lateinit var refreshIcon: ImageView
    private lateinit var logoutIcon: ImageView
    private lateinit var lockAppListIcon: ImageView
    private lateinit var radioIcon: ImageView
    private lateinit var reminderIcon: ImageView

    private lateinit var expiryTitle: TextView
    private lateinit var expiryFrame: FrameLayout
    private lateinit var contentPager: TVViewPager
    /**
     * Nullable because it is only assigned in onViewCreated; onPageSelected uses let so a callback
     * before that point does nothing.
     */
    private var pagerAdapter: ConnectionPagerAdapter? = null
    /**
     * Created in onActivityCreated and registered with the activity's fragment manager;
     * onDestroyView unregisters it only if that step ran.
     */
    private lateinit var pageAnimator: FragmentAnimator
    /**
     * Holds whatever the adapter's getItem returns for the pager's current index; it is refreshed
     * in onViewCreated and on page selection.
     */
    private var currentFragment: Fragment? = null
    private lateinit var browserViewModel: BrowserViewModel
    /**
     * Reads currentPage when it runs, not when it is created, so the page chosen is the value of
     * currentPage at the moment the handler executes it.
     */
    var pageSwitchTask = Runnable {
        switchPage(currentPage)
    }

    companion object {
        const val TAG: String = "DashboardNineteenFrag"

        /**
         * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them
         * back.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores the connection model as a Parcelable and the extra string under the keys above;
         * onCreate reads both back.
         */
        @JvmStatic
        fun newInstance(param1: ConnectionInfoModel, param2: String): DashboardTwentyOneFragment {
            val fragment = DashboardTwentyOneFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardActivity = activity as DashBoardActivity?

        Handler(Looper.getMainLooper()).postDelayed({ this!!.onCreateDelayed() }, 500);
        if (arguments != null) {
            // The !! throws if the key is missing, and the cast throws if the stored Parcelable is
            // not a ConnectionInfoModel.
            connectionInfo = requireArguments().getParcelable<Parcelable>(ARG_PARAM1)!! as ConnectionInfoModel
            extraString = requireArguments().getString(ARG_PARAM2)
        }
    }

    /**
     * Skips the fetch when no host was captured in onCreate.
     */
    private fun onCreateDelayed() {
        if (dashboardActivity != null) {
            dashboardActivity!!.fetchCloudRecentFav()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_dashboard_nineteen, container, false)

        bindViews(view)
        return view
    }

    /**
     * Looks up every header view, gives each icon a 1.7x focus scale and this fragment as click
     * handler, then sets visibility from the remote config. It runs before onViewCreated, so all
     * lateinit views are ready for the later lifecycle steps.
     */
    private fun bindViews(view: View) {
        remoteConfigModel = MyApplication.getRemoteConfig()
        currentNavItem = view.findViewById(R.id.current_nav_item)
        headerLayout = view.findViewById(R.id.llHeaderItem)

        contentPager = view.findViewById(R.id.content_description_pager)
        mainFrame = view.findViewById(R.id.main_frames)
        progressBar = view.findViewById(R.id.progress_bar)

        appListIcon = view.findViewById(R.id.iv_app_list)
        searchIcon = view.findViewById(R.id.iv_search)
        settingIcon = view.findViewById(R.id.iv_setting)
        wifiIcon = view.findViewById(R.id.iv_wifi)
        refreshIcon = view.findViewById(R.id.iv_refresh)
        logoutIcon = view.findViewById(R.id.iv_logout)
        switchAccountIcon = view.findViewById(R.id.iv_switch_account)
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list)
        reminderIcon = view.findViewById(R.id.iv_reminder_list)
        radioIcon = view.findViewById(R.id.iv_radio)
        adsIcon = view.findViewById(R.id.icAds)

        notificationIcon = view.findViewById(R.id.ivNotification)

        expiryFrame = view.findViewById<FrameLayout>(R.id.flExpiry)
        expiryTitle = view.findViewById<TextView>(R.id.txtExpiryTitle)

        // Hidden here, and nothing else in this class makes it visible, though it still gets a
        // listener and a click handler.
        notificationIcon.visibility = View.GONE
        notificationIcon.onFocusChangeListener =
            FocusScaleListener( notificationIcon, 1.7f )
        adsIcon.onFocusChangeListener =
            FocusScaleListener( adsIcon, 1.7f )
        appListIcon.onFocusChangeListener = FocusScaleListener( appListIcon, 1.7f )
        searchIcon.onFocusChangeListener = FocusScaleListener( searchIcon, 1.7f )
        settingIcon.onFocusChangeListener = FocusScaleListener( settingIcon, 1.7f )
        wifiIcon.onFocusChangeListener = FocusScaleListener( wifiIcon, 1.7f )
        refreshIcon.onFocusChangeListener = FocusScaleListener( refreshIcon, 1.7f )
        logoutIcon.onFocusChangeListener = FocusScaleListener( logoutIcon, 1.7f )
        switchAccountIcon.onFocusChangeListener =
            FocusScaleListener( switchAccountIcon, 1.7f )
        lockAppListIcon.onFocusChangeListener =
            FocusScaleListener( lockAppListIcon, 1.7f )
        reminderIcon.onFocusChangeListener = FocusScaleListener( reminderIcon, 1.7f )
        radioIcon.onFocusChangeListener = FocusScaleListener( radioIcon, 1.7f )

        // All icons share this fragment as click listener, and onClick tells them apart by view
        // id.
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
        reminderIcon.setOnClickListener(this)
        radioIcon.setOnClickListener(this)

        // Each config flag maps true to VISIBLE and false to GONE. A GONE icon takes no space, and
        // focusHeaderItem skips it when it picks the first focusable header child.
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

        if (remoteConfigModel.remind_me) {
            reminderIcon.visibility = View.VISIBLE
        } else {
            reminderIcon.visibility = View.GONE
        }

        // With a single profile, logout is offered instead of switch account; otherwise the
        // reverse.
        if (UtilMethods.isSingleProfile(remoteConfigModel)) {
            switchAccountIcon.visibility = View.GONE
            logoutIcon.visibility = View.VISIBLE
        } else {
            switchAccountIcon.visibility = View.VISIBLE
            logoutIcon.visibility = View.GONE
        }
        // Runs after the profile check and wins over it. For example, a single-profile config that
        // AccessChecker2 allows ends with switch account visible and logout hidden.
        if (AccessChecker2.isAllowed(remoteConfigModel, DashBoardActivity.connectionInfo)) {
            switchAccountIcon.visibility = View.VISIBLE
            logoutIcon.visibility = View.GONE
        }


        // Sets the initial ads icon state; later changes arrive through onAdsVisibilityChanged.
        updateAdsVisibility()
    }

    /**
     * The order matters. setupConstraints needs mainFrame from bindViews, the adapter must be set
     * before currentItem, and initBrowserViewModel observes viewLifecycleOwner, which exists only
     * once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAnalytics().logEvent(
            "FRAGMENT ",
            "L19"
        )
        setupConstraints()
        // Text size comes from DimensionHelper scaling the base value 10 for this context.
        currentNavItem.textSize = DimensionHelper.scaledSize(
            currentNavItem.context, 10
        ).toFloat()
        currentNavItem.setTextColor(Color.WHITE)
        val pagerAdapter = ConnectionPagerAdapter(
            childFragmentManager,
            connectionInfo
        )
        this.pagerAdapter = pagerAdapter
        contentPager.adapter = pagerAdapter

        // Starts on the middle page (index 1). initBrowserViewModel later calls switchPage(HOME),
        // which selects the same index again.
        contentPager.currentItem = 1
        currentFragment = this.pagerAdapter?.getItem( contentPager.getCurrentItem() )

        // The true argument draws pages in reverse order, and applyPageTransform turns the slide
        // into a fade in place.
        contentPager.setPageTransformer(true) { page, position ->
            applyPageTransform(page, position)
        }
        (contentPager.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(UtilMethods.dp(40), 0, 0, 0)
        }.also {
            contentPager.layoutParams = it
        }
        // The view model must exist before any D-pad handling, because focusHeaderItem reads its
        // selectedIndex.
        initBrowserViewModel()
        refreshUserInfo()
    }

    /**
     * Clones the constraints from mainFrame, so it must run after bindViews has found that view.
     */
    private fun setupConstraints() {
        constraintSet = ConstraintSet()
        constraintSet.clone( mainFrame )
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        // A null view is ignored. The header icons use their own FocusScaleListener from
        // bindViews, not this callback.
        if (v == null) return

        val scale: Float = 1.7f
         FocusScaleListener( v, scale)
    }

    /**
     * Only fires once switchPage has registered this fragment as the page-change listener.
     */
    override fun onPageSelected(position: Int) {
        pagerAdapter?.let {
            currentFragment = it.getItem( contentPager.currentItem )
        }
    }

    /**
     * Public entry point that reloads the expiry banner from the stored user info.
     */
    fun refreshUserInfo () {
        loadUserInfo()
    }

    fun setConnectionInfo(connectionInfoModel: ConnectionInfoModel) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending pageSwitchTask so it cannot touch contentPager after the fragment is
        // gone.
        handler.removeCallbacks(pageSwitchTask)
    }

    override fun onDestroyView() {
        // The guard covers a view destroyed before onActivityCreated created the animator.
        if (::pageAnimator.isInitialized) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(pageAnimator)
        }
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view. Each branch matches one header icon id.
        when (v!!.id) {

            R.id.icAds -> {
                LoginNavigator.openPurpleLogin(requireActivity())
            }
            R.id.ivNotification -> {
                val intent =
                    Intent(dashboardActivity, AnnouncementActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfo)
                requireActivity().startActivity(intent)
            }

            R.id.iv_setting -> {
                val activity = dashboardActivity!!
                // Shows a confirmation first; only onConfirm leaves the app for system settings.
                DialogUtils.showConfirmDialog(
                    activity,
                    activity.resources
                        .getString(R.string.str_system_setting_warning),
                    object : DialogCallbacks.DialogActionListener {
                        override fun onConfirm(dialog: Dialog) {
                            dialog.dismiss()
                            try {
                                // If the TV settings package is installed, its main settings
                                // component is opened in a new task; otherwise the generic
                                // settings action is used. Any exception ends in a short toast.
                                if (UtilMethods.isPackageInstalled(
                                        dashboardActivity,
                                        "com.android.tv.settings"
                                    )
                                ) {
                                    val settingIntent = Intent()
                                    settingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    settingIntent.component = ComponentName(
                                        "com.android.tv.settings",
                                        "com.android.tv.settings.MainSettings"
                                    )
                                    startActivity(settingIntent)
                                } else {
                                    val settingIntent = Intent(Settings.ACTION_SETTINGS)
                                    startActivity(settingIntent)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    dashboardActivity, "Something went wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }

                        override fun onCancel(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })
            }


            // The app list, lock app list and refresh branches all open SettingsFragmentActivity
            // and differ only in the req_name constant and req_tag number they send.
            R.id.iv_app_list -> {
                val intent = Intent(dashboardActivity, SettingsFragmentActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfo)
                intent.putExtra(
                    "req_name",
                    AppConstants.REQ_APP_LIST
                )
                intent.putExtra(
                    "req_tag",
                    22
                )
                requireActivity().startActivity(intent)
            }

            R.id.iv_lock_app_list -> {
                val intent = Intent(dashboardActivity, SettingsFragmentActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfo)
                intent.putExtra(
                    "req_name",
                    AppConstants.REQ_LOCK_APP_LIST
                )
                intent.putExtra(
                    "req_tag",
                    23
                )
                requireActivity().startActivity(intent)
            }

            R.id.iv_reminder_list -> {
                val intent = Intent(dashboardActivity, RemainderListActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfo)
                intent.putExtra("media_type", "catch_up")
                requireActivity().startActivity(intent)
            }


            R.id.iv_refresh -> {
                val intent = Intent(dashboardActivity, SettingsFragmentActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfo)
                intent.putExtra(
                    "req_name",
                    AppConstants.REQ_REFRESH
                )
                intent.putExtra(
                    "req_tag",
                    17
                )
                startActivity(intent)
            }

            // Logout asks for confirmation. On confirm it clears the stored login, turns EpgLoader
            // off and hands over to CommonMethods.switchProfile through goToLoginScreen.
            R.id.iv_logout -> {
                val activity = dashboardActivity!!
                DialogUtils.showConfirmDialog(
                    activity,
                    activity.resources
                        .getString(R.string.str_logout_warning),
                    object : DialogCallbacks.DialogActionListener {
                        override fun onConfirm(dialog: Dialog) {
                            dialog.dismiss()
                            clearPreferences()
                            EpgLoader.isActive = false

                            goToLoginScreen()

                        }

                        override fun onCancel(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })
            }
            // Clears the same stored login and EPG flag as logout, but with no confirmation, and
            // then calls navigateAfterLogin instead of switchProfile.
            R.id.iv_switch_account -> {
                clearPreferences()
                EpgLoader.isActive = false
                CommonMethods.navigateAfterLogin(
                    dashboardActivity,
                    connectionInfo, remoteConfigModel
                )
            }

            R.id.iv_wifi -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                requireActivity().startActivity(intent)
            }

            R.id.iv_search -> {
                val intent = Intent(
                    dashboardActivity,
                    UniversalSearchHistoryLiveActivity::class.java
                )
                intent.putExtra("connectionInfoModel", connectionInfo)
                intent.putExtra(
                    "media_type", "universal_search"
                )
                requireActivity().startActivity(intent)
            }


            R.id.iv_radio -> {
                val intent = Intent(dashboardActivity, LiveTVActivity::class.java)
                intent.putExtra(
                    "connectionInfoModel",
                    connectionInfo
                )
                intent.putExtra("media_type", "radio_streams")
                requireActivity().startActivity(intent)
            }

            R.id.ll_settings -> {
                UtilMethods.openSettings(remoteConfigModel, dashboardActivity, connectionInfo)
            }

        }

    }

    /**
     * Returns true only when the key was consumed. Only ACTION_DOWN is handled: UP tries to move
     * focus into the header, DOWN defers to canMoveDown, and every other key returns false.
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val rv = focusHeaderItem()

                    return rv
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    return canMoveDown(  )
                }
            }
        }
        return false
    }

    private fun canMoveDown(): Boolean {
            return false
    }

    /**
     * Empties the stored login username, password and active profile so the next login screen
     * starts without them.
     */
    private fun clearPreferences() {
        MyApplication.getInstance()!!.prefManager.loginUsername = ""
        MyApplication.getInstance()!!.prefManager.loginPassword = ""
        MyApplication.getInstance()!!.prefManager.activeProfile = ""
    }

    fun goToLoginScreen() {
        CommonMethods.switchProfile(
            dashboardActivity,
            connectionInfo, remoteConfigModel
        )
    }

    /**
     * Reads the stored user info for connectionInfo.uid in doInBackground, then updates the expiry
     * banner in onPostExecute. No user info, or an expiry that is null, empty or the text NULL,
     * ends with the banner hidden and the unlimited string set.
     */
    @SuppressLint("StaticFieldLeak")
    private fun loadUserInfo() {
        object : BackgroundTask<Void?, Void?>() {
            var userInfo: XstreamUserInfoModel? = null
            var formattedDate: String = ""
            override fun doInBackground(vararg voids: Void?): Void? {
                val repository = ContentRepository.init(dashboardActivity)
                userInfo = repository.getXstreamUserInfo(connectionInfo.uid)


                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                userInfo?.apply {
                    // expiry_date holds epoch seconds, so it is multiplied by 1000 before
                    // formatting. A value that is not numeric throws from toLong.
                    if (this.expiry_date != null
                        && !this.expiry_date
                            .equals("", ignoreCase = true)
                        && !this.expiry_date
                            .equals("NULL", ignoreCase = true)
                    ) {
                        expiryFrame.visibility = View.VISIBLE

                        // Formatting date
                        formattedDate =
                            UtilMethods.formatDate(
                                (this.expiry_date.toLong() * 1000), "dd MMM yyyy"
                            )
                    } else {
                        expiryFrame.visibility = View.GONE
                    }

                    UtilMethods.logDebug("expire123_", formattedDate)
                    // formattedDate stays empty unless the expiry check above passed, so this
                    // branch mirrors that check.
                    if (formattedDate.isNotEmpty()) {
                        // For example, an expiry 3.5 days ahead shows 3 Days, and one already past
                        // shows 0.
                        val long = getDaysUntil(expiry_date.toLong() * 1000)
                        val html = "<span style=\"color: #FFFFFF;\">" +
                                ("Your access plan will end in " + "<b>" + long + " Days </b></span>")
                        val plainText: Spanned =
                            if (Build.VERSION.SDK_INT >= 24) {
                                Html.fromHtml(html, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                            } else {
                                Html.fromHtml(html)
                            }
                        expiryTitle.text = plainText
                    } else {
                        // Reached only when the expiry was missing, so the banner is hidden and
                        // the unlimited text is set.
                        expiryFrame.visibility = View.GONE
                        expiryTitle.text = dashboardActivity!!.getString(R.string.str_unlimited)
                    }
                }
                    ?: run {
                        expiryFrame.visibility = View.GONE
                        expiryTitle.text = dashboardActivity!!.getString(R.string.str_unlimited)
                    }
            }
        }.execute()
    }

    override fun onResume() {
        super.onResume( )

        // Posts the same delayed fetch that onCreate posts, so the recent and favourite lists are
        // requested again on every resume.
        Handler(Looper.getMainLooper()).postDelayed({ this.onResumeDelayed() }, 500);
    }

    private fun onResumeDelayed() {
        if (dashboardActivity != null) {
            dashboardActivity!!.fetchCloudRecentFav()
        }
    }

    /**
     * Acts only when the view model's selected row is 0. It focuses the first VISIBLE child of
     * headerLayout, falls back to switchAccountIcon if no child is visible, and returns false for
     * other rows so the key stays unconsumed.
     */
    private fun focusHeaderItem(): Boolean {
        val focusedRowIndex = browserViewModel.selectedIndex
        if (focusedRowIndex == 0) {
            val headerChild = headerLayout
            var view : View? = null

            // First visible header item gets the focus
            for( ele in 0 until headerChild.childCount ) {
                if (headerChild.getChildAt( ele ).visibility == View.VISIBLE) {
                    view = headerChild.getChildAt( ele )
                    break
                }
            }
            if (view != null){
                return view!!.requestFocus()
            }

            return switchAccountIcon.requestFocus()
        }
        return false
    }


    /**
     * TimeUnit truncates toward zero, and negative results are clamped to 0. For example, 36 hours
     * ahead gives 1, and an expiry already past gives 0.
     */
    fun getDaysUntil(epochMillis: Long): Long {
        val now = System.currentTimeMillis()
        val diff = epochMillis - now

        val days = TimeUnit.MILLISECONDS.toDays(diff)

        return if (days < 0) 0 else days
    }

    /**
     * Translating by -position times width cancels the pager's own slide, so pages stay in place
     * and only fade. At position 0.25 the alpha is 0.75, and at 1 or beyond it is 0.
     */
    private fun applyPageTransform(page: View, position: Float) {
        val width = page.width.toFloat()
        page.translationX = -position * width

        if (position <= -1.0f || position >= 1.0f) {
            page.alpha = 0f
        } else if (position == 0f) {
            page.alpha = 1f
        } else {
            page.alpha = 1f - Math.abs(position)
        }
    }

    override fun onAdsVisibilityChanged() {
        updateAdsVisibility()
    }

    /**
     * Shows the remove-ads icon only while UtilMethods.isShowRemoveAds is true.
     */
    private fun updateAdsVisibility() {
        adsIcon.visibility = if (UtilMethods.isShowRemoveAds()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sets the index and then notifies the adapter. The listener is registered after the index is
     * set, so the first call does not trigger onPageSelected; later calls re-register the same
     * listener.
     */
    private fun switchPage(newPage: TopNavigateType) {
            val pager = contentPager
            val nextIndex = when (newPage) {
                TopNavigateType.SEARCH -> 0
                TopNavigateType.SETTINGS -> 2
                else -> 1
            }

            pager.currentItem = nextIndex
            pager.adapter?.notifyDataSetChanged()
            contentPager.setOnPageChangeListener(this)
    }

    /**
     * The view model is scoped to the host activity, so other fragments of that activity get the
     * same instance. It throws if no activity is attached.
     */
    private fun initBrowserViewModel() {
        val factory: ViewModelFactory = ViewModelFactory.getInstance(requireActivity())
        browserViewModel = activity?.let {
            ViewModelProviders.of(it, factory).get(BrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // progressBar is never touched after onDestroyView.
        browserViewModel.progressState.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            setProgressVisibility(
                isLoading
            )
        }

        // Starts a refresh, sets navigation to HOME and moves the pager to the HOME page.
        browserViewModel.refresh()
        browserViewModel.setNavigation(TopNavigateType.HOME)
        switchPage(TopNavigateType.HOME)
    }

    private fun releaseResources() {
    }

    private fun setProgressVisibility(visible: Boolean?) {
        // Shows the bar only when the observed value is exactly false; true and null both hide it.
        progressBar.visibility = if (visible == false) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        pageAnimator = FragmentAnimator.create()

        val manager: FragmentManager? = activity?.supportFragmentManager
        // The true flag also delivers callbacks for nested child fragments. onDestroyView
        // unregisters it.
        manager?.registerFragmentLifecycleCallbacks(
                pageAnimator, true
        )
    }
}
