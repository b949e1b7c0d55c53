/*
 * Lets the user pick, add, edit, delete or activate a profile for the connection passed in the
 * intent, then moves on to the next screen. onCreate asks ProfileViewModel to fetch profiles
 * behind a loading dialog, and the LiveData observers fill the adapter, hide the dialog and move
 * focus to the first item. Adapter callbacks go through an optional PIN dialog to switching,
 * editing in AddProfileActivity (a RESULT_OK triggers a refetch) or deleting. Activating a profile
 * fires the activeProfile observer, which syncs DNS settings and then opens the dashboard or a
 * fetch screen. The adapter's mode is shared by the delete button, back handling and item clicks,
 * and is reset to SWITCH on pause and before each edit or delete.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import unnamed.ActivityChooseProfileBinding
import androidx.activity.OnBackPressedCallback
import unnamed.CommonMethods
import unnamed.DialogUtils
import unnamed.DnsSyncUtils
import unnamed.ExitHelper
import unnamed.LoginNavigator
import unnamed.PinDialogBinding
import unnamed.ProfileAdapter
import unnamed.ProfileMode
import unnamed.ProfileViewModel
import unnamed.SyncListener
import unnamed.ConfigChecker
import unnamed.AccessChecker2
import unnamed.configureHorizontalLayout

class ChooseProfileActivity : BaseActivity() {

    companion object {
        const val EXTRA_CONNECTION_KEY = "extra_connection"
    }

    /**
     * Decides once, on first access in onCreate, which of the two list views is shown and returned
     * by profileListView.
     */
    private val isLeanbackMode by lazy {
        CommonMethods.detectTelevision(this)
    }

    private lateinit var binding: ActivityChooseProfileBinding
    private lateinit var connection: ConnectionInfoModel
    private lateinit var adapter: ProfileAdapter
    /**
     * Set only when loading turns false; until then focusProfiles will not do the initial focus.
     */
    private var dataFetched = false
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Stays true until item 0 has been focused once; after that focusProfiles only requests focus
     * on the list.
     */
    private var initialFocusPending = true

    /**
     * Registered as a field because registerForActivityResult must run before the activity is
     * started. Only RESULT_OK refetches; a cancelled editor leaves the list untouched.
     */
    private val profileEditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                DialogUtils.showLoading(this, getString(R.string.please_wait))
                profileViewModel.fetchProfiles(connection)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a connection the activity finishes at once. Calling finish inside onCreate sends
        // it straight to onDestroy, so onPause, which touches the uninitialised adapter, is not
        // reached.
        connection = intent.getParcelableExtra(EXTRA_CONNECTION_KEY) ?: run {
            finish()
            return
        }
        binding = ActivityChooseProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UtilMethods.setupWindow(this)

        adapter = ProfileAdapter(
            onAction = ::handleProfileAction,
            onEdit = ::selectProfileWithPin
        )
        // The TV layout uses the horizontal grid, other devices the RecyclerView; the unused view
        // keeps its layout visibility.
        if (isLeanbackMode) {
            binding.hgvProfiles.visibility = View.VISIBLE
            binding.hgvProfiles.configureHorizontalLayout(false, 1)
        } else {
            binding.rvProfiles.visibility = View.VISIBLE
        }
        profileListView.adapter = adapter

        setupListeners()
        observeViewModel()

        DialogUtils.showLoading(this, getString(R.string.please_wait))
        // The loading observer hides the dialog that is shown just above once this fetch ends.
        profileViewModel.fetchProfiles(connection)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A back press in DELETE mode only returns to SWITCH mode and does nothing else.
                if (adapter.mode != ProfileMode.SWITCH) {
                    setMode(ProfileMode.SWITCH)
                    return
                }
                // With profiles and an active profile id, the callback is briefly disabled so the
                // re-dispatched press gets the default back handling. It is then re-enabled so
                // later presses come here again.
                if (!profileViewModel.profiles.value.orEmpty().isEmpty() && connection.activeProfileId != null) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                } else if (canLogout()) {
                    finishAffinity()
                } else {
                    LoginNavigator.openUserPlaylist(this@ChooseProfileActivity, false)
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        DialogUtils.hideLoading()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always drops DELETE mode, so the user comes back in SWITCH mode.
        setMode(ProfileMode.SWITCH)
    }

    private fun showLogoutDialog() {
        // Choosing yes deletes the cloud profile for this connection; choosing no does nothing.
        DialogUtils.showConfirm(
            this,
            R.drawable.ic_switch_account_svg,
            getString(R.string.fragment_live_logout),
            getString(R.string.str_logout_warning),
            getString(R.string.yes),
            getString(R.string.no), //cancel
            { CommonMethods.deleteCloudProfile(this, connection) },
            { }
        )
    }

    private fun logoutAndExit() {
        // The playlist screen is started before finishAffinity clears this task's activities.
        LoginNavigator.openUserPlaylist(this, false)
        finishAffinity()
    }

    fun canLogout(): Boolean {
        return ConfigChecker.isRemoteLogoutEnabled() && AccessChecker2.isPrimaryConnection(connection)
    }

    /**
     * Uses the extra key "connectionInfoModel", not EXTRA_CONNECTION_KEY. In code mode it also
     * asks for the "live" media type.
     */
    fun openFetchDataActivity() {
        val intent = Intent(this, FetchDataActivity::class.java)
            .putExtra("connectionInfoModel", connection)
        if (FetchDataActivity.isCodeMode(connection)) {
            intent.putExtra("media_type", "live")
        }
        startActivity(intent)
        finishAffinity()
    }

    private fun updatePaddingForCount(itemCount: Int) {
        // Posted so the grid has been laid out and its width is known; a width of 0 falls back to
        // the screen width.
        binding.hgvProfiles.post {
            val itemWidth = resources.getDimensionPixelSize(R.dimen.profile_item_slot_width)
            val marginPx = resources.getDimensionPixelSize(R.dimen.safe_horizontal_margin)

            val recyclerWidth =
                if (binding.hgvProfiles.width > 0) binding.hgvProfiles.width
                else resources.displayMetrics.widthPixels

            val totalContentWidth = itemCount * itemWidth
            // Centers the items but never goes below the safe margin. With a width of 1920, item
            // width 300 and 3 items: (1920-900)/2 = 510 per side. With 8 items the content is
            // 2400, the result is negative, and the margin is used.
            val sidePadding = maxOf((recyclerWidth - totalContentWidth) / 2, marginPx)

            binding.hgvProfiles.setPadding(
                sidePadding,
                binding.hgvProfiles.paddingTop,
                sidePadding,
                binding.hgvProfiles.paddingBottom
            )
        }
    }

    private fun setupListeners() {
        // The icon turns white while its button has focus and orange when it loses focus.
        binding.linearDelete.setOnFocusChangeListener { _, hasFocus ->
            binding.ivDelete.setColorFilter(
                getColor(if (hasFocus) com.fof.android.vlcplayer.R.color.white else com.fof.android.vlcplayer.R.color.orange)
            )
        }

        binding.linearExit.setOnFocusChangeListener { _, hasFocus ->
            binding.ivExit.setColorFilter(
                getColor(if (hasFocus) com.fof.android.vlcplayer.R.color.white else com.fof.android.vlcplayer.R.color.orange)
            )
        }

        binding.linearDelete.setOnClickListener {
            // Toggles between DELETE and SWITCH; setMode also updates the button's highlight.
            setMode(if (adapter.mode == ProfileMode.DELETE) ProfileMode.SWITCH else ProfileMode.DELETE)
        }

        // Checked once here, so the label and click action stay fixed for the activity's lifetime.
        if (canLogout()) {
            binding.tvLogout.setText(R.string.fragment_live_logout)
            binding.linearExit.setOnClickListener { showLogoutDialog() }
        } else {
            binding.linearExit.setOnClickListener {
                DialogUtils.showConfirm(
                    this,
                    R.drawable.ic_switch_account_svg,
                    resources.getString(R.string.switch_playlist),
                    resources.getString(R.string.switch_playlist_message),
                    resources.getString(R.string.yes),
                    resources.getString(R.string.no),
                    { logoutAndExit() },
                    {}
                )
            }
        }
    }

    private fun checkDnsConfig() {
        // When the remote config is null, a null DNS list is passed to the sync.
        val remoteConfig: RemoteConfigModel? = MyApplication.getRemoteConfig()

        // The listener leads to one of three exits: the dashboard, fetching for changed media
        // types, or a full data fetch.
        DnsSyncUtils.syncConnectionDns(
            this,
            connection,
            remoteConfig?.dnsArray,
            object : SyncListener {

                override fun onSyncFinished() {
                    openDashBoardActivity()
                }

                override fun onMediaTypesChanged(mediaTypes: Set<String>) {
                    DnsSyncUtils.launchFetchForMediaTypes(
                        this@ChooseProfileActivity,
                        connection,
                        mediaTypes
                    )
                    finishAffinity()
                }

                override fun onFetchRequired() {
                    openFetchDataActivity()
                }
            }
        )
    }

    /**
     * Returns the same view that onCreate made visible, so the adapter and focus calls always
     * reach the shown list.
     */
    private val profileListView: RecyclerView
        get() = when {
            isLeanbackMode -> binding.hgvProfiles
            else -> binding.rvProfiles
        }

    private fun handleProfileAction(profile: ProfileModel, mode: ProfileMode) {
        // An id of -1 marks the "add" placeholder that the profiles observer appends. In DELETE
        // mode a tap on it is ignored.
        if (profile.id == -1L) {
            if (mode == ProfileMode.SWITCH) {
                val maxProfiles = AccessChecker2.maxProfileCount(connection)
                // Checks the limit again against the current list before opening the editor. With
                // a maximum of 5 and 5 profiles, it shows the toast instead.
                if (profileViewModel.profiles.value.orEmpty().size >= maxProfiles) {
                    Toast.makeText(
                        this,
                        getString(R.string.maximum_profile_limit_reached, maxProfiles),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                openProfileEditor()
            }
            return
        }
        when (mode) {
            ProfileMode.SWITCH -> onSwitchProfile(profile)
            ProfileMode.DELETE -> onDeleteProfile(profile)
        }
    }

    /**
     * Called both after submitList commits and after loading ends. Only the call that finds data
     * fetched and items present does the initial focus.
     */
    fun focusProfiles() {
        if (!initialFocusPending) {
            profileListView.requestFocus()
            return
        }

        if (!dataFetched || adapter.itemCount == 0) return

        initialFocusPending = false

        val listView = profileListView
        // A leanback grid tracks its own selection, so position 0 is set there before scrolling.
        if (listView is androidx.leanback.widget.BaseGridView) {
            listView.selectedPosition = 0
        }
        listView.scrollToPosition(0)
        // Posted so the view holder for position 0 exists after the scroll. If it cannot take
        // focus, the list itself is focused.
        listView.post {
            val holder = listView.findViewHolderForAdapterPosition(0)
                    as? ProfileAdapter.ProfileHolder

            if (holder?.binding
                    ?.llProfile
                    ?.requestFocus() == true
            ) return@post

            listView.requestFocus()
        }
    }

    private fun openProfileEditor(profile: ProfileModel? = null) {
        // Collects the names of all other profiles: all of them when adding, or all except the
        // edited one when editing.
        val otherProfileNames = profileViewModel.profiles.value.orEmpty()
            .filterNot { profile != null && it.id == profile.id }
            .map { it.profileName }
        val intent = Intent(this, AddProfileActivity::class.java)
            .putExtra(EXTRA_CONNECTION_KEY, connection)
            .putExtra("extra_profile_id", profile?.id ?: -1L)
            .putExtra("extra_profile_name", profile?.profileName)
            .putExtra("extra_profile_pin", profile?.pin)
            .putExtra("extra_profile_image", profile?.profileImage)
            .putExtra("extra_profile_is_default", profile?.isDefault ?: false)
            .putStringArrayListExtra("extra_other_profile_names", ArrayList(otherProfileNames))

        profileEditLauncher.launch(intent)
    }

    private fun showDeleteDialog(profile: ProfileModel) {
        DialogUtils.showDeleteDialog(this, profile.profileName) {
            DialogUtils.showLoading(this, getString(R.string.please_wait))
            profileViewModel.deleteProfile(connection, profile)
        }
    }

    fun selectProfileWithPin(profile: ProfileModel) {
        // Mode is reset before the PIN check, so a cancelled PIN dialog still leaves SWITCH mode.
        setMode(ProfileMode.SWITCH)

        // A null or empty pin skips the PIN dialog.
        if (profile.pin?.isEmpty() == false) {
            showPinDialog(profile) { openProfileEditor(profile) }
        } else {
            openProfileEditor(profile)
        }
    }

    fun onDeleteProfile(profile: ProfileModel) {
        setMode(ProfileMode.SWITCH)

        if (profile.pin?.isEmpty() == false) {
            showPinDialog(profile) { showDeleteDialog(profile) }
        } else {
            showDeleteDialog(profile)
        }
    }

    fun onSwitchProfile(profile: ProfileModel) {
        // No mode reset here, because this path is only reached from SWITCH mode.
        if (profile.pin?.isEmpty() == false) {
            showPinDialog(profile) {
                switchProfile(profile)
            }
        } else {
            switchProfile(profile)
        }
    }

    fun updateDeleteVisibility(profiles: List<ProfileModel>) {
        // Uses the real profiles, not the display list, so the placeholder alone never shows the
        // delete button. If the last profile is deleted while in DELETE mode, the mode falls back
        // to SWITCH.
        val isEmpty = profiles.isEmpty()
        binding.linearDelete.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (adapter.mode == ProfileMode.DELETE && isEmpty) setMode(ProfileMode.SWITCH)
    }

    private fun openDashBoardActivity() {
        startActivity(
            Intent(this, DashBoardActivity::class.java)
                .putExtra("connectionInfoModel", connection)
        )
        finishAffinity()
    }

    fun switchProfile(profile: ProfileModel) {
        DialogUtils.showLoading(this, getString(R.string.please_wait))
        // The loading dialog stays up until the activeProfile observer hides it and moves on.
        profileViewModel.activateProfile(connection, profile)
    }

    private fun observeViewModel() {
        profileViewModel.profiles.observe(this) { profiles ->
            val displayList = profiles.toMutableList()
            // With a maximum of 5 and 4 profiles, the placeholder makes 5 items; at 5 profiles no
            // placeholder is added.
            if (profiles.size < AccessChecker2.maxProfileCount(connection)) {
                displayList.add(ProfileModel().apply { id = -1 })
            }
            if (isLeanbackMode) {
                updatePaddingForCount(displayList.size)
            }
            // focusProfiles runs only after the list diff has been applied, so the adapter's item
            // count is current.
            adapter.submitList(displayList) { focusProfiles() }
            updateDeleteVisibility(profiles)
        }

        profileViewModel.loading.observe(this) { loading ->
            if (!loading) {
                DialogUtils.hideLoading()
                dataFetched = true
                profileListView.post {
                    focusProfiles()
                }
            }
        }

        profileViewModel.activeProfile.observe(this) {
            DialogUtils.hideLoading()
            checkDnsConfig()
        }

        profileViewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The delete button's background shows whether DELETE mode is active.
     */
    private fun setMode(mode: ProfileMode) {
        adapter.mode = mode
        binding.linearDelete.setBackgroundResource(
            if (mode == ProfileMode.DELETE) R.drawable.bg_playlist_item_focused else R.drawable.bg_round_corner_square
        )
    }

    @Suppress("SameParameterValue")
    private fun showPinDialog(profile: ProfileModel, success: () -> Unit) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        val pinLayout = PinDialogBinding.inflate(layoutInflater)
        dialog.setContentView(pinLayout.root)
        pinLayout.pinEditText.requestFocus()
        pinLayout.cancelButton.setOnClickListener { dialog.dismiss() }
        pinLayout.confirmButton.setOnClickListener {
            // The typed text must match the stored pin exactly. A wrong pin keeps the dialog open
            // and shows a toast, and cancel dismisses it without calling success.
            if (pinLayout.pinEditText.text?.toString().orEmpty() == profile.pin) {
                dialog.dismiss()
                success()
            } else {
                val msg = getString(R.string.str_error_incorrect_passcode)
                ExitHelper.showToast(this, msg)
            }
        }
        // The dialog window is stretched to fill the screen before it is shown.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }
}
