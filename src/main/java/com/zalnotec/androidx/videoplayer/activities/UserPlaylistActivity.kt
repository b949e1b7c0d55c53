/*
 * Shows the user's saved playlists in a grid and lets the user open, edit, delete or upload one to
 * the cloud. PlaylistViewModel delivers the list through LiveData. The observer appends an add
 * tile with uid -1, hands the list to PlaylistAdapter and recomputes which header buttons are
 * shown. A tapped tile goes to handleModeAction according to the adapter's mode. In SWITCH mode
 * the path is switchToPlaylist, then fetchAndSaveRemoteConfig on a background dispatcher, then
 * connectPlaylist with optional validation, then openConnection, which either starts the profile
 * chooser or syncs DNS. The adapter's mode is shared state: setMode keeps the adapter and the
 * button highlights in step, and pausing, back presses and most actions reset it to SWITCH.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fof.android.vlcplayer.R.color.colorAccent
import com.google.gson.Gson
import com.libsdk.networking.retrofit.PSCloudError
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccessChecker2
import unnamed.AppConstants
import androidx.activity.OnBackPressedCallback
import unnamed.CloudErrorUtils
import unnamed.CodeConnectionValidator
import unnamed.CommonMethods
import unnamed.ConfigChecker
import unnamed.ConnectionValidator
import unnamed.DialogUtils
import unnamed.DispatchersHolder
import unnamed.DnsSyncUtils
import unnamed.ExitHelper
import unnamed.LoginNavigator
import unnamed.NetworkUtils
import unnamed.PlaylistAdapter
import unnamed.PlaylistMode
import unnamed.PlaylistViewModel
import unnamed.PortalUtils
import unnamed.UniversalCodeLoginRepository
import unnamed.UserPlaylistBinding
import unnamed.configureVerticalLayout

class UserPlaylistActivity : BaseActivity() {

    private lateinit var binding: UserPlaylistBinding
    private val viewModel: PlaylistViewModel by viewModels()
    private lateinit var adapter: PlaylistAdapter

    /**
     * Set by observeMultiProfile when the repository reports a current user; it only controls the
     * send-to-cloud button.
     */
    private var canSendToCloud = false
    /**
     * Last loaded list without the add tile, kept so observeMultiProfile can recompute the buttons
     * without reloading and so the button checks never see uid -1.
     */
    internal var playlists: List<ConnectionInfoModel> = emptyList()
    /**
     * Only the first list delivery scrolls to the top, so later reloads keep the user's position
     * in the grid.
     */
    private var firstLoad = true
    /**
     * Set by a swipe refresh and consumed by the next playlists emission: it keeps the full-screen
     * loader hidden during the reload and makes an error show a toast.
     */
    private var refreshRequested = false

    /**
     * Each header button toggles through onModeClicked, so pressing the active mode's button again
     * returns to SWITCH.
     */
    private fun onDeleteClick(view: View) = onModeClicked(PlaylistMode.DELETE)

    private fun onSettingsClick(view: View) {
        startActivity(
            Intent(this, SettingsFragmentActivity::class.java)
                .putExtra("req_name", AppConstants.SETTINGS_REQ_NAME)
                .putExtra("req_tag", 19)
        )
    }

    private fun onSendToCloudClick(view: View) = onModeClicked(PlaylistMode.SEND_TO_CLOUD)

    private fun onEditClick(view: View) = onModeClicked(PlaylistMode.EDIT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserPlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonMethods.loadImageFromDb(
            this,
            "app_logo",
            binding.logo,
            R.drawable.logo_wide
        )
        UtilMethods.setupWindow(this)

        // The adapter reports a tapped tile together with its current mode, and handleModeAction
        // decides what happens.
        adapter = PlaylistAdapter { connection, mode -> handleModeAction(connection, mode) }
        // Two columns; the mobile flag is simply the inverse of television detection.
        binding.vgvPlaylist.configureVerticalLayout(
            isMobile = !CommonMethods.detectTelevision(this),
            column = 2
        )

        binding.vgvPlaylist.adapter = adapter

        // Listeners and observers are attached before loadPlaylists starts, so the first emission
        // finds the adapter and observer in place; observeMultiProfile runs asynchronously and
        // refreshes the buttons when it finishes.
        setupClickListeners()
        setupSwipeRefresh()
        observeViewModel()
        loadPlaylists()
        observeMultiProfile()

        // A back press first leaves any selection mode, then either shows the exit dialog or lets
        // the default back handling run.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (adapter.mode != PlaylistMode.SWITCH) {
                    setMode(PlaylistMode.SWITCH)
                } else if (ExitHelper.shouldExit(this@UserPlaylistActivity)) {
                    DialogUtils.showExitDialog(this@UserPlaylistActivity, null)
                } else {
                    // Disabling this callback for one dispatch lets onBackPressed reach the next
                    // handler instead of re-entering this one; re-enabling it keeps the mode reset
                    // working for later presses.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    /**
     * Leaving the screen clears any edit, delete or cloud selection mode.
     */
    override fun onPause() {
        super.onPause()
        setMode(PlaylistMode.SWITCH)
    }

    override fun onResume() {
        super.onResume()
        // VPN button visibility is recomputed from the current remote config on every resume.
        updateVpnVisibility()
    }

    private fun observeViewModel() {
        viewModel.playlists.observe(this) { result ->
            binding.progressLoader.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            // The flag is read and cleared first, so only the emission answering a swipe refresh
            // counts as a refresh.
            val wasRefresh = refreshRequested
            refreshRequested = false
            // After a swipe refresh an error keeps the current grid and shows a toast. On other
            // loads an error falls through, the cast below yields an empty list, and only the add
            // tile is shown.
            if (wasRefresh && result is PSCloudError) {
                Toast.makeText(
                    this,
                    CloudErrorUtils.getMessageOrFallback(
                        result.throwable,
                        getString(R.string.something_went_wrong_toast)
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return@observe
            }
            @Suppress("UNCHECKED_CAST")
            val loaded = result as? List<ConnectionInfoModel> ?: emptyList()
            // The "add" entry (uid -1) goes last, except on TV when playlists exist and multi-profile is off
            val headerList =
                if (ConfigChecker.isTelevision() && loaded.isNotEmpty() &&
                    !CustomLoginActivity.isMultiProfileEnabled(MyApplication.getRemoteConfig()?.multi_profile)
                ) {
                    loaded
                } else {
                    loaded + ConnectionInfoModel().apply { uid = -1 }
                }
            // The List check keeps an error emission from using up the one-time scroll to the top.
            if (firstLoad && result is List<*>) {
                firstLoad = false
                adapter.submitList(headerList) { scrollToTop() }
            } else {
                adapter.submitList(headerList)
            }
            playlists = loaded
            updateHeaderButtons(playlists)
        }
        // Any cloudResult emission triggers a full reload of the list.
        viewModel.cloudResult.observe(this) { refreshPlaylists() }
        viewModel.cloudError.observe(this) { result ->
            binding.progressLoader.visibility = View.GONE
            // An error whose extracted message, or else its raw message, is MAX_PLAYLIST_CREATION
            // gets the limit text formatted with 5. Other errors show the server message or the
            // generic fallback. Any non-error result counts as a successful upload and reloads the
            // list.
            when (result) {
                is PSCloudError -> when (CloudErrorUtils.extractMessage(result.throwable?.message) ?: result.throwable?.message) {
                    "MAX_PLAYLIST_CREATION" -> Toast.makeText(
                        this,
                        getString(R.string.maximum_playlist_add_on_cloud, 5),
                        Toast.LENGTH_LONG
                    ).show()

                    else -> Toast.makeText(
                        this,
                        CloudErrorUtils.getMessageOrFallback(
                            result.throwable,
                            getString(R.string.something_went_wrong_toast)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    Toast.makeText(
                        this,
                        R.string.added_to_cloud_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    refreshPlaylists()
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.linearVpn.setOnClickListener { onSettingsClick(it) }
        binding.linearEdit.setOnClickListener { onEditClick(it) }
        binding.linearDelete.setOnClickListener { onDeleteClick(it) }
        binding.linearSendToCloud.setOnClickListener { onSendToCloudClick(it) }
    }

    private fun setupSwipeRefresh() {
        // Pull-to-refresh is disabled when running on a television.
        binding.swipeRefresh.isEnabled = !CommonMethods.detectTelevision(this)
        binding.swipeRefresh.setColorSchemeResources(colorAccent)
        binding.swipeRefresh.setOnRefreshListener { refreshFromServer() }
    }

    /**
     * The loader stays visible while CodeConnectionValidator checks all stored connections. The
     * list is requested only in its callback, and runOnUiThread moves that request to the main
     * thread.
     */
    private fun loadPlaylists() {
        binding.progressLoader.visibility = View.VISIBLE
        CodeConnectionValidator.validateAll(this) { _, _ -> runOnUiThread { refreshPlaylists() } }
    }

    private fun refreshFromServer() {
        // The offline check stops the swipe spinner at once, so it never keeps spinning without a
        // request.
        if (!NetworkUtils.isOnline(this)) {
            binding.swipeRefresh.isRefreshing = false
            Toast.makeText(this, R.string.str_error_no_internet, Toast.LENGTH_SHORT).show()
            return
        }
        // The flag is set before validation so the eventual refreshPlaylists keeps the full-screen
        // loader hidden behind the swipe spinner.
        refreshRequested = true
        setMode(PlaylistMode.SWITCH)
        // Rechecks whether a current user exists, because the send-to-cloud button depends on it.
        observeMultiProfile()
        CodeConnectionValidator.validateAll(this) { _, _ -> runOnUiThread { refreshPlaylists() } }
    }

    private fun handleModeAction(connection: ConnectionInfoModel, mode: PlaylistMode) {
        // The add tile reacts only in SWITCH mode; in the other modes a tap on it does nothing.
        if (connection.uid == -1L) {
            if (mode == PlaylistMode.SWITCH) {
                // TV opens CustomLoginActivity in add mode
                if (!ConfigChecker.isTelevision()) {
                    LoginNavigator.openPurpleLoginWithType(this)
                } else {
                    startActivity(
                        Intent(this, CustomLoginActivity::class.java)
                            .putExtra("action", "add")
                    )
                }
            }
            return
        }
        when (mode) {
            PlaylistMode.EDIT -> editConnection(connection)
            // Delete checks editability here, while edit and send-to-cloud check it inside their
            // own methods.
            PlaylistMode.DELETE -> if (isEditable(connection)) confirmDelete(connection)
            else Toast.makeText(this, R.string.playlist_not_editable, Toast.LENGTH_SHORT).show()

            PlaylistMode.SEND_TO_CLOUD -> sendToCloud(connection)
            PlaylistMode.SWITCH -> switchToPlaylist(connection)
        }
    }

    private fun connectPlaylist(connection: ConnectionInfoModel) {
        // Portal connections are validated first and deleted if validation fails.
        // Portal-or-OneStream connections go through the local access check. Everything else opens
        // directly.
        if (PortalUtils.isPortal(connection)) {
            DialogUtils.showLoading(this, getString(R.string.please_wait))
            CodeConnectionValidator.validate(
                this,
                connection,
                onValid = { runOnUiThread { checkLocalAccessThenOpen(connection) } },
                onInvalid = { runOnUiThread { onConnectionFailed(connection, it) } }
            )
        } else if (ConnectionValidator.isPortalOrOneStream(connection)) {
            DialogUtils.showLoading(this, getString(R.string.please_wait))
            checkLocalAccessThenOpen(connection)
        } else {
            openConnection(connection)
        }
    }

    private fun checkLocalAccessThenOpen(connection: ConnectionInfoModel) {
        // The type is checked again because the portal route also arrives here. A connection that
        // is not portal-or-OneStream just dismisses the loader and opens.
        if (!ConnectionValidator.isPortalOrOneStream(connection)) {
            DialogUtils.dismissLoading()
            openConnection(connection)
            return
        }
        ConnectionValidator.validateConnection(
            context = this,
            connection = connection,
            onValid = { proceedWithConnection(connection) },
            onInvalid = ::showConnectionError
        )
    }

    private fun proceedWithConnection(connection: ConnectionInfoModel) {
        DialogUtils.dismissLoading()
        openConnection(connection)
    }

    private fun showConnectionError(resId: Int?) {
        DialogUtils.dismissLoading()
        // A null resource id falls back to the no-internet message.
        Toast.makeText(this, resId ?: R.string.str_error_no_internet, Toast.LENGTH_LONG).show()
    }

    private fun onConnectionFailed(connection: ConnectionInfoModel, errorMessage: String?) {
        DialogUtils.dismissLoading()
        Toast.makeText(
            this,
            errorMessage ?: getString(R.string.str_error_account_no_longer_active),
            Toast.LENGTH_LONG
        ).show()
        // A connection that fails validation is removed from storage and the list is reloaded, so
        // the dead entry leaves the grid.
        CodeConnectionValidator.deleteConnection(this, connection) {
            runOnUiThread { refreshPlaylists() }
        }
    }

    private fun openConnection(connection: ConnectionInfoModel) {
        // Restricted connections go to the profile chooser and this screen finishes. All others
        // continue to DNS sync in lifecycleScope, which cancels the work if the activity is
        // destroyed.
        if (needsProfileChooser(connection)) {
            DialogUtils.dismissLoading()
            startActivity(
                Intent(this, ChooseProfileActivity::class.java)
                    .putExtra("extra_connection", connection)
            )
            finish()
        } else {
            lifecycleScope.launch {
                loadConnectionDns(connection)
            }
        }
    }

    private suspend fun loadConnectionDns(connection: ConnectionInfoModel) {
        // The active connection uid is stored off the main thread and before the DNS sync starts.
        withContext(DispatchersHolder.getDispatcher()) {
            MyApplication.getInstance().prefManager.setActiveConnectionUid(connection.uid)
        }

        // Without a remote config, a null DNS array is passed to the sync.
        val remoteArray = MyApplication.getRemoteConfig()?.getDnsArray()

        DnsSyncUtils.syncConnectionDns(
            this,
            connection,
            remoteArray,
            DnsSyncResultHandler(
                context = this,
                connection = connection
            )
        )
    }

    private suspend fun fetchAndSaveRemoteConfig(connection: ConnectionInfoModel) {
        // Runs on the background dispatcher from switchToPlaylist. With no cached remote config it
        // does nothing.
        try {
            val remoteConfig = MyApplication.getRemoteConfig() ?: return
            val isMultiProfileActivation = connection.loginType == "LOGIN_WITH_CODE"
            val isDeviceActivation = connection.loginType == "ACTIVATE_DEVICE"

            // For example, LOGIN_WITH_CODE with a non-empty appCode uses appCode, and
            // ACTIVATE_DEVICE with a non-empty deviceActiveCode uses that code. Every other case
            // uses the literal YOUR_APP_CODE, including LOGIN_WITH_CODE with an empty appCode.
            val apiCode = if (isMultiProfileActivation && !connection.appCode.isNullOrEmpty()) {
                connection.appCode
            } else if (isDeviceActivation) {
                if (!connection.deviceActiveCode.isNullOrEmpty()) {
                    connection.deviceActiveCode
                } else {
                    "YOUR_APP_CODE"
                }
            } else {
                "YOUR_APP_CODE"
            }

            // The same remoteConfig object passed here is the one saved in both forms below.
            UniversalCodeLoginRepository.getInstance().loadRemoteConfig(
                context = this,
                appCode = apiCode,
                remoteConfigModel = remoteConfig
            )

            // Persist the config; for code logins also update the stored connection
            MyApplication.getInstance().prefManager.saveRemoteConfig(remoteConfig)
            MyApplication.getInstance().prefManager.setRemoteConfigJson(Gson().toJson(remoteConfig))

            // Only code-based logins copy the multi-profile and sub-profile flags from the config
            // onto the connection and write it back.
            if (isMultiProfileActivation || isDeviceActivation) {
                connection.multiProfile =
                    CustomLoginActivity.isMultiProfileEnabled(remoteConfig.multi_profile)
                connection.isSubProfileEnabled = CommonMethods.isSubUserProfileEnabled(remoteConfig)
                ContentRepository.init(this@UserPlaylistActivity).updateConnection(connection)
            }
        } catch (e: Exception) {
            // A failure is only printed, so switchToPlaylist still goes on to connectPlaylist.
            e.printStackTrace()
        }
    }

    private fun observeMultiProfile() {
        lifecycleScope.launch {
            // The repository query runs off the main thread. The buttons are then refreshed with
            // the last known list.
            canSendToCloud = withContext(DispatchersHolder.getDispatcher()) {
                ContentRepository.init(this@UserPlaylistActivity).getCurrentUser() != null
            }
            updateHeaderButtons(playlists)
        }
    }

    /**
     * After starting the next screen, this activity finishes, so back from the dashboard does not
     * return to this grid; openFetchData does the same.
     */
    internal fun openDashboard(connection: ConnectionInfoModel) {
        startActivity(
            Intent(this, DashBoardActivity::class.java)
                .putExtra("connectionInfoModel", connection)
        )
        finish()
    }

    internal fun openFetchData(connection: ConnectionInfoModel) {
        val intent = Intent(this, FetchDataActivity::class.java)
            .putExtra("connectionInfoModel", connection)
        // Code-mode connections also get media_type set to live.
        if (FetchDataActivity.isCodeMode(connection)) {
            intent.putExtra("media_type", "live")
        }
        startActivity(intent)
        finish()
    }

    private fun editConnection(connection: ConnectionInfoModel) {
        if (!isEditable(connection)) {
            Toast.makeText(this, R.string.playlist_not_editable, Toast.LENGTH_SHORT).show()
            return
        }
        // The grid is returned to SWITCH before the edit screen opens.
        setMode(PlaylistMode.SWITCH)
        LoginNavigator.openEditConnection(this, connection)
    }

    private fun confirmDelete(connection: ConnectionInfoModel) {
        // The mode is reset before the dialog opens. The loader appears only once the user
        // confirms the deletion.
        setMode(PlaylistMode.SWITCH)
        DialogUtils.showDeleteDialog(
            this,
            connection.friendly_name
        ) {
            binding.progressLoader.visibility = View.VISIBLE
            viewModel.deleteCloudPlaylist(connection)
        }
    }

    private fun sendToCloud(connection: ConnectionInfoModel) {
        if (!isEditable(connection)) {
            Toast.makeText(this, R.string.playlist_not_editable, Toast.LENGTH_SHORT).show()
            return
        }
        // Only local, editable connections can be uploaded, and each rejection has its own toast.
        // The outcome is handled by the cloudError observer, whose non-error branch shows the
        // success toast.
        if (!connection.isLocal) {
            Toast.makeText(this, R.string.playlist_already_on_cloud, Toast.LENGTH_SHORT).show()
            return
        }
        setMode(PlaylistMode.SWITCH)
        binding.progressLoader.visibility = View.VISIBLE
        viewModel.addCloudPlaylist(connection)
    }

    internal fun switchToPlaylist(connection: ConnectionInfoModel) {
        // Only playlistStatus 1 may be opened; any other value shows the inactive toast and stops.
        if (connection.playlistStatus != 1) {
            Toast.makeText(this, R.string.playlist_inactive, Toast.LENGTH_SHORT).show()
            return
        }
        DialogUtils.showLoading(this, getString(R.string.please_wait))
        lifecycleScope.launch {
            // The remote config is fetched and saved before connecting, so connectPlaylist sees
            // any updated flags on the connection.
            withContext(DispatchersHolder.getDispatcher()) {
                fetchAndSaveRemoteConfig(connection)
            }
            connectPlaylist(connection)
        }
    }

    private fun onModeClicked(mode: PlaylistMode) {
        // Example: in EDIT mode, pressing edit gives SWITCH and pressing delete gives DELETE.
        setMode(if (adapter.mode == mode) PlaylistMode.SWITCH else mode)
    }

    private fun refreshPlaylists() {
        // During a swipe refresh the swipe spinner is the only indicator, so the full-screen
        // loader stays hidden.
        binding.progressLoader.visibility = if (refreshRequested) View.GONE else View.VISIBLE
        viewModel.loadPlaylists()
    }

    private fun scrollToTop() {
        binding.vgvPlaylist.setSelectedPosition(0)
        binding.vgvPlaylist.scrollToPosition(0)
        // The focus request is posted, so it runs after the current frame's work instead of during
        // the list update.
        binding.vgvPlaylist.post { binding.vgvPlaylist.requestFocus() }
    }

    private fun needsProfileChooser(connection: ConnectionInfoModel): Boolean {
        return AccessChecker2.isRestricted(connection)
    }

    private fun updateHeaderButtons(playlists: List<ConnectionInfoModel>) {
        // Both flags use the same isEditable test, so the edit and delete buttons always appear
        // together.
        val hasEditable = playlists.any { isEditable(it) }
        val hasDeletable = playlists.any { isEditable(it) }
        // Send-to-cloud also needs a current user and at least one local, editable playlist.
        val showSendCloud = canSendToCloud && playlists.any { it.isLocal && isEditable(it) }

        binding.linearEdit.visibility = if (hasEditable) View.VISIBLE else View.GONE
        binding.linearDelete.visibility = if (hasDeletable) View.VISIBLE else View.GONE
        binding.linearSendToCloud.visibility = if (showSendCloud) View.VISIBLE else View.GONE

        val currentMode = adapter.mode
        val isCurrentModeValid = when (currentMode) {
            PlaylistMode.EDIT -> hasEditable
            PlaylistMode.DELETE -> hasDeletable
            PlaylistMode.SEND_TO_CLOUD -> showSendCloud
            PlaylistMode.SWITCH -> true
        }

        // If the button for the active mode just disappeared, the grid falls back to SWITCH. For
        // example, deleting the last editable playlist while in DELETE mode makes hasDeletable
        // false and calls setMode(SWITCH).
        if (!isCurrentModeValid) {
            setMode(PlaylistMode.SWITCH)
        }
    }

    // Editable only when neither MacKey nor DeviceActiveCode is set
    private fun isEditable(connection: ConnectionInfoModel): Boolean {
        return !connection.isMacKey && !connection.hasDeviceActiveCode()
    }

    fun updateVpnVisibility() {
        val remoteConfig: RemoteConfigModel? = MyApplication.getRemoteConfig()
        // Shown only on a television when is_vpn_on is true and UtilMethods.isVpnAllowed agrees. A
        // null config makes the comparison false and hides the button.
        binding.linearVpn.isVisible =
            ConfigChecker.isTelevision() && remoteConfig?.isIs_vpn_on == true && UtilMethods.isVpnAllowed(
                remoteConfig
            )
    }

    private fun setMode(mode: PlaylistMode) {
        // Mode changes go through here so the adapter and all three button backgrounds are updated
        // together, and a button is highlighted exactly when its mode is active.
        adapter.changeMode(mode)
        binding.linearEdit.setBackgroundResource(if (mode == PlaylistMode.EDIT) R.drawable.bg_playlist_header_btn_active else R.drawable.bg_round_corner_square)
        binding.linearDelete.setBackgroundResource(if (mode == PlaylistMode.DELETE) R.drawable.bg_playlist_header_btn_active else R.drawable.bg_round_corner_square)
        binding.linearSendToCloud.setBackgroundResource(if (mode == PlaylistMode.SEND_TO_CLOUD) R.drawable.bg_playlist_header_btn_active else R.drawable.bg_round_corner_square)
    }

}
