/*
 * Runs a code-based login screen. It reads a code, a server list and login-mode settings from its
 * arguments, then builds credential inputs, a server picker and a button grid, and submits
 * Xtream-style logins through the shared playlist view model. Results come back on that view
 * model's event stream and send the user to profile choice, the user playlist, data fetching or
 * the dashboard, finishing the task each time. On a detected TV in plain code mode, a side panel
 * shows either a QR login code or a support link as a QR code; a completed QR login fills the form
 * and presses login. Refreshing the servers replaces the list and rebuilds the dropdown and
 * buttons.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.ChooseProfileActivity
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.DnsModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.states.QRState
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AppConstants
import unnamed.CommonMethods
import unnamed.LoginMode
import unnamed.ConnectionChecks
import unnamed.DialogUtils
import unnamed.DnsSyncUtils
import unnamed.DnsRefresher
import unnamed.PlaylistUiEvent
import unnamed.SyncListener
import unnamed.LoginModeMapper
import unnamed.LoginNavigator
import unnamed.PlaylistViewModel
import unnamed.PopupMenuAdapter
import unnamed.QrLoginViewModel
import unnamed.SubmitXtreamLoginAction

class DnsCodeLoginFragment : Fragment() {

    /**
     * Set in onCreate by casting the host activity, so the fragment must be hosted by
     * CustomLoginActivity or the cast throws.
     */
    lateinit var mContext: CustomLoginActivity

    /**
     * Shared with the host activity, so the login submitted here and the result event observed
     * below go through the same instance.
     */
    private val playlistViewModel: PlaylistViewModel by activityViewModels()
    private lateinit var etPlaylistName: TextInputEditText
    private lateinit var tilUsername: TextInputLayout

    private lateinit var tilPlaylistName: TextInputLayout
    private lateinit var etUserName: TextInputEditText

    private lateinit var etServerUrl: TextInputEditText
    private lateinit var tilServerUrl: TextInputLayout
    private lateinit var etPassword: TextInputEditText
    private lateinit var btnLogin: TextView
    private lateinit var progressLogin: ProgressBar
    private lateinit var btnChangeCode: TextView
    private lateinit var dnsDropDown: TextView
    private lateinit var qrPanel: View
    private lateinit var verticalDivider: View
    private lateinit var mainData: View
    private lateinit var llDefaultProfile: View
    private lateinit var sfDefaultProfile: View
    private lateinit var btnRefreshDns: TextView
    private lateinit var progressRefreshDns: ProgressBar
    private lateinit var imgQrCode: ImageView
    private lateinit var progressQr: ProgressBar
    private lateinit var tvTitleQr: TextView
    private lateinit var txtQrInstructions: TextView
    /**
     * Activity-scoped view model that drives the QR login state observed in observeViewModel.
     */
    private val dnsViewModel: QrLoginViewModel by activityViewModels()

    override fun onDestroyView() {
        // The popup is anchored to a view that is being destroyed, so it is dismissed and dropped
        // here.
        popupWindow?.dismiss()
        popupWindow = null
        // The cached views belong to the dying view hierarchy and must not be reused by the next
        // onCreateView.
        contentViews.clear()
        // Stops any QR restart launched after an Expired state.
        qrJob?.cancel()
        dnsViewModel.cancel()
        super.onDestroyView()
    }

    /**
     * Holds the open server dropdown so a new one, or view destruction, can dismiss it first.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Login code passed in through arguments; it is sent with each login, QR session and server
     * refresh.
     */
    private var codeText: String = ""

    /**
     * Server entries parsed from arguments and later replaced by a non-empty refresh result; an
     * empty list switches the form to a typed server URL.
     */
    private var dnsList: List<DnsModel> = emptyList()
    private var isOneStream: Boolean = false
    /**
     * Server used for login when dnsList is non-empty; updateDnsDropdown resets it to the first
     * entry.
     */
    private var selectedDns: DnsModel?=null
    private var qrJob: Job? = null

    private var codeModeConfig: LoginMode = LoginMode()
    /**
     * Maps view ids to button views that setupButtonGrid may detach from the layout. A hidden
     * button is removed and never re-added, so a later root.findViewById would no longer find it.
     */
    private val contentViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireActivity() as CustomLoginActivity
        // Missing arguments fall back to an empty code and to false.
        codeText = arguments?.getString(KEY_CODE) ?: ""
        isOneStream = arguments?.getBoolean(KEY_IS_ONE_STREAM) ?: false
        // An absent or empty JSON string, a JSON null, or any parse exception leaves dnsList empty
        // instead of failing the screen.
        dnsList = arguments?.getString(KEY_DNS_ARRAY_JSON)
            ?.takeIf { it.isNotEmpty() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, Array<DnsModel>::class.java)
                        ?.toList()
                        ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
            } ?: emptyList()
        // Any parse failure falls back to a default LoginMode rather than failing the screen.
        codeModeConfig = arguments?.getString(KEY_CODE_MODE_CONFIG_JSON)
            ?.takeIf { it.isNotEmpty() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, LoginMode::class.java) ?: LoginMode()
                } catch (e: Exception) {
                    LoginMode()
                }
            } ?: LoginMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_dns_code_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tilPlaylistName = view.findViewById(R.id.til_playlist_name)
        // Loads the stored "app_logo" image into the logo view, with logo_wide as the fallback
        // drawable.
        CommonMethods.loadImageFromDb(
            requireContext(),
            "app_logo",
            view.findViewById<ImageView>(R.id.app_logo),
            R.drawable.logo_wide
        )

        dnsDropDown = view.findViewById(R.id.dns_dropdown)
        tilServerUrl = view.findViewById(R.id.til_server_url)
        etServerUrl = view.findViewById(R.id.et_server_url)
        tilUsername = view.findViewById(R.id.til_username)
        val tilPassword = view.findViewById<TextInputLayout>(R.id.til_password)
        etPlaylistName = view.findViewById(R.id.et_playlist_name)
        etUserName = view.findViewById(R.id.et_user_name)
        etPassword = view.findViewById(R.id.et_password)
        btnLogin = view.findViewById(R.id.btn_login)
        progressLogin = view.findViewById(R.id.progress_login)
        btnChangeCode = view.findViewById(R.id.btn_change_code)
        mainData = view.findViewById(R.id.ll_main_data)
        qrPanel = view.findViewById(R.id.qr_panel)
        verticalDivider = view.findViewById(R.id.vertical_divider)
        imgQrCode = view.findViewById(R.id.img_qr_code)
        progressQr = view.findViewById(R.id.progress_qr)
        tvTitleQr = view.findViewById(R.id.titleQRLogin)
        txtQrInstructions = view.findViewById(R.id.txtQrInstructions)

        //related to default profile
        llDefaultProfile = view.findViewById(R.id.ll_default_profile_selection)
        sfDefaultProfile = view.findViewById(R.id.sf_linear)

        btnRefreshDns = view.findViewById(R.id.btnRefreshDns)
        progressRefreshDns = view.findViewById(R.id.progress_refresh_dns)

        // Apply visibility from config.
        tilPlaylistName.visibility = if (codeModeConfig.isUsernameVisible) View.VISIBLE else View.GONE
        tilUsername.visibility = if (codeModeConfig.isPasswordVisible) View.VISIBLE else View.GONE
        tilPassword.visibility = if (codeModeConfig.isServerVisible) View.VISIBLE else View.GONE

        // Tapping the server field opens the popup list of dnsList titles.
        dnsDropDown.setOnClickListener { showDnsPopup(it) }

        // Decides between the typed URL field and the dropdown, and preselects the first server
        // before any user action.
        updateDnsDropdown()

        btnLogin.setOnClickListener { onLoginClicked() }
        btnChangeCode.setOnClickListener { openLoginWithCode() }
        // The change-code button is hidden for code users and shown otherwise.
        updateChangeCodeVisibility()

        // Code users also get the refresh, VPN, user-list and default-profile controls. This must
        // run before setupButtonGrid, because the grid keeps only the buttons that are visible at
        // that moment.
        if (UtilMethods.isCodeUser(MyApplication.getRemoteConfig())) {
            setupCodeLoginButtons(view)
        }
        setupButtonGrid(view)
        // Focus the first visible input.
        (if (tilPlaylistName.visibility == View.VISIBLE) etPlaylistName else etUserName).requestFocus()

        // Receives the result of the login submitted in onLoginClicked. Every non-null event ends
        // the loading state.
        playlistViewModel.actionEvent.observe(viewLifecycleOwner, Observer { result ->
            if (result == null) return@Observer
            // Clears the event so a re-attached observer does not act on the same result twice,
            // since LiveData redelivers its last value.
            playlistViewModel.clearUiEvent()
            setLoading(false)
            when (result) {
                is PlaylistUiEvent.ErrorMessageRes -> {
                    Toast.makeText(mContext, result.messageRes, Toast.LENGTH_LONG).show()
                }

                is PlaylistUiEvent.PlaylistLoadedEvent -> {
                    // Without the default-profile row, the connection opens directly. With the
                    // row, the toggle state is read on the main thread first, and the connection
                    // is saved as default on IO before navigating.
                    if (llDefaultProfile.visibility != View.VISIBLE) {
                        openProfileOrLogin(result.connection)
                    } else {
                        val isDefaultProfile = sfDefaultProfile.isSelected
                        viewLifecycleOwner.lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                if (isDefaultProfile) {
                                    ContentRepository.init(mContext).updateConnectionAdd(result.connection, true)
                                }
                            }
                            openProfileOrLogin(result.connection)
                        }
                    }
                }
            }
        })

        observeViewModel()
        updateQrPanel()
    }

    fun openLoginWithCode() {
        // Removes this screen from the back stack, then puts the universal-code login fragment,
        // with empty arguments, into the same container.
        parentFragmentManager.popBackStack()
        parentFragmentManager.beginTransaction().replace(R.id.fragment_container,
            LoginWithUniversalCodeFragment.newInstance("", "")).commit()
    }

    /**
     * Looks each id up once and then serves it from contentViews, so buttons detached by an
     * earlier grid build can still be found.
     */
    private fun findCachedView(root: View, id: Int): View = contentViews.getOrPut(id) { root.findViewById(id) }

    /**
     * Rebuilds the button grid. It detaches every candidate button, empties the container, and
     * re-adds only the visible ones in centered rows of ROW_SIZE.
     */
    private fun setupButtonGrid(root: View) {
        val container = root.findViewById<ViewGroup>(R.id.button_grid)
        val visibleButtons = listOf(
            R.id.fl_login,
            R.id.btn_vpn,
            R.id.btn_change_code,
            R.id.fl_refresh_dns,
            R.id.btn_user_list
        ).map { id -> findCachedView(root, id) }

        // A view can have only one parent, so each button is removed from its current row or
        // layout before it is placed again.
        visibleButtons.forEach { button -> (button.parent as? ViewGroup)?.removeView(button) }
        container.removeAllViews()

        // A 20dp gap in pixels; at density 2.0 that is 40px, used above each row and between
        // buttons in a row.
        val gap = (20 * resources.displayMetrics.density).toInt()
        // With five visible buttons and ROW_SIZE 2, this gives rows of 2, 2 and 1. Hidden buttons
        // stay detached.
        visibleButtons.filter { it.isVisible }.chunked(ROW_SIZE).forEach { rowButtons ->
            val rowLayout = LinearLayout(mContext).apply {
                gravity = Gravity.CENTER
            }
            container.addView(
                rowLayout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = gap
                }
            )

            rowButtons.forEachIndexed { index, button ->
                (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 0
                    // The first button in a row gets no start margin, so the gap only separates
                    // neighbours.
                    marginStart = if (index == 0) 0 else gap
                }
                rowLayout.addView(button)
            }
        }
    }

    private fun updateChangeCodeVisibility() {
        btnChangeCode.visibility = if (UtilMethods.isCodeUser(MyApplication.getRemoteConfig())) View.GONE else View.VISIBLE
    }

    /**
     * Checks the form, then submits the login. Problems are shown as toasts and nothing is sent.
     */
    private fun onLoginClicked() {
        val username = etUserName.text?.trim().toString()
        val password = etPassword.text?.trim().toString()
        val playlistName = if (tilPlaylistName.visibility == View.VISIBLE) etPlaylistName.text?.trim().toString() else ""
        // With a server list, the URL comes from the selected entry, or is empty if none is
        // selected. Without one, it comes from the typed field.
        val serverUrl = if (dnsList.isEmpty()) etServerUrl.text?.trim().toString() else selectedDns?.getmUrl() ?: ""

        // The server URL is always required. The other fields are required only under the same
        // flags that show their inputs, so a hidden input never blocks login.
        if ((tilPlaylistName.visibility == View.VISIBLE && playlistName.isEmpty()) ||
            serverUrl.isEmpty() ||
            (codeModeConfig.isPasswordVisible && username.isEmpty()) ||
            (codeModeConfig.isServerVisible && password.isEmpty())) {
            Toast.makeText(mContext, R.string.please_fill_all_playlist_details, Toast.LENGTH_SHORT).show()
            return
        }

        // The URL must match the platform's web-URL pattern before any request starts.
        if (!Patterns.WEB_URL.matcher(serverUrl).matches()) {
            Toast.makeText(mContext, R.string.str_error_invalid_url, Toast.LENGTH_SHORT).show()
            return
        }

        setLoading(true)
        // Runs in the view model's scope, so the submission is not tied to this view. The outcome
        // returns through actionEvent.
        playlistViewModel.viewModelScope.launch {
            SubmitXtreamLoginAction(
                playlistViewModel,
                username,
                password,
                serverUrl,
                isOneStream,
                if (!codeModeConfig.isDnsDropdownEnabled) dnsList else null,
                selectedDns,
                playlistName,
                null,
                codeText,
                "LOGIN_WITH_CODE"
            ).run()
        }
    }

    /**
     * Runs only for code users. It wires the extra controls, then sets their visibility from
     * remote config.
     */
    private fun setupCodeLoginButtons(root: View) {
        btnLogin.setText(R.string.str_login_login)
        findCachedView(root, R.id.fl_refresh_dns).visibility = View.VISIBLE
        findCachedView(root, R.id.btn_vpn).setOnClickListener {
            // Opens settings on the VPN request, identified by the VPN request name and tag 19.
            startActivity(
                Intent(mContext, SettingsFragmentActivity::class.java)
                    .putExtra("req_name", AppConstants.VPN_REQUEST_NAME)
                    .putExtra("req_tag", 19)
            )
        }
        findCachedView(root, R.id.btn_user_list).setOnClickListener { openUnlockFromDnsList() }
        btnRefreshDns.setOnClickListener { onRefreshDnsClicked() }
        // The default-profile toggle flips its selected state; the remember label at the next line
        // flips the same state.
        sfDefaultProfile.setOnClickListener { it.isSelected = !it.isSelected }
        root.findViewById<View>(R.id.txt_remember).setOnClickListener { setupDefaultProfileSelection() }
        setupDefaultProfileButtons(root)
    }

    /**
     * Sets the visibility of the VPN button, the user-list button, the default-profile row and the
     * legal message from remote config. It is called again after a refresh.
     */
    private fun setupDefaultProfileButtons(root: View) {
        val remoteConfig = MyApplication.getRemoteConfig()
        val vpnButton = findCachedView(root, R.id.btn_vpn)
        // The VPN button needs a non-null config with VPN switched on and available.
        vpnButton.visibility = if (remoteConfig != null && remoteConfig.isIs_vpn_on && UtilMethods.isVpnAvailable(remoteConfig)) View.VISIBLE else View.GONE
        val userListButton = findCachedView(root, R.id.btn_user_list)
        userListButton.visibility = if (CustomLoginActivity.isMultiProfileEnabled(remoteConfig?.multi_profile)) View.VISIBLE else View.GONE
        llDefaultProfile.visibility = if (UtilMethods.isDefaultProfileEnabled(remoteConfig)) View.VISIBLE else View.GONE

        val legalMsg = remoteConfig?.legal_msg
        val txtLegalMsg = root.findViewById<TextView>(R.id.txtLegalMsg)
        // The legal text is shown only when it is non-empty and enabled for this context; it is
        // rendered as legacy-mode HTML.
        if (!legalMsg.isNullOrEmpty() && UtilMethods.isLegalMessageEnabled(mContext)) {
            txtLegalMsg.text = HtmlCompat.fromHtml(legalMsg, HtmlCompat.FROM_HTML_MODE_LEGACY)
            txtLegalMsg.visibility = View.VISIBLE
        } else {
            txtLegalMsg.visibility = View.GONE
        }
    }

    private fun setupDefaultProfileSelection() {
        sfDefaultProfile.isSelected = !sfDefaultProfile.isSelected
    }

    /**
     * Callback for a server refresh. A null list means failure. An empty list keeps the current
     * servers but still reapplies the config.
     */
    private fun onDnsRefreshed(refreshedDns: List<DnsModel>?) {
        // The refresh can finish after the view is gone; touching the lateinit views then would be
        // unsafe, so the result is dropped.
        if (view == null) return
        setRefreshing(false)
        if (refreshedDns == null) {
            Toast.makeText(mContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
            return
        }
        if (refreshedDns.isNotEmpty()) dnsList = refreshedDns
        val remoteConfig = MyApplication.getRemoteConfig()
        // The login-mode flags are rebuilt from remote config only in Xstream or OneStream app
        // mode, matched case-insensitively, and input visibility is reapplied from them.
        if (remoteConfig != null &&
            ("Xstream".equals(remoteConfig.app_mode, true) ||
                "OneStream".equals(remoteConfig.app_mode, true))
        ) {
            codeModeConfig = LoginModeMapper.fromRemoteConfig(remoteConfig)
            tilPlaylistName.visibility = if (codeModeConfig.isUsernameVisible) View.VISIBLE else View.GONE
            tilUsername.visibility = if (codeModeConfig.isPasswordVisible) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.til_password).visibility = if (codeModeConfig.isServerVisible) View.VISIBLE else View.GONE
            updateChangeCodeVisibility()
        }
        // This resets the selected server to the first entry of the possibly new list.
        updateDnsDropdown()
        view?.let {
            setupDefaultProfileButtons(it)
            // The button grid is rebuilt after the visibility changes above, so it reflects the
            // refreshed config.
            setupButtonGrid(it)
        }
        Toast.makeText(mContext, R.string.dns_refreshed_successfully, Toast.LENGTH_SHORT).show()
    }

    private fun openUnlockFromDnsList() {
        LoginNavigator.openUserPlaylist(mContext, true)
        // Clears the whole task so the back button cannot return to login.
        mContext.finishAffinity()
    }

    /**
     * Shows a focusable dropdown as wide as the anchor, with one title per dnsList entry.
     */
    private fun showDnsPopup(anchor: View) {
        popupWindow?.dismiss()
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup, null)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_popup)
        recycler.layoutManager = LinearLayoutManager(mContext)
        val width = anchor.width
        val window = PopupWindow(view, width, WindowManager.LayoutParams.WRAP_CONTENT, true)
        popupWindow = window
        val items = ArrayList<String>(dnsList.size)
        for (index in dnsList.indices) {
            items.add(dnsTitleOf(dnsList[index], index))
        }
        recycler.adapter = PopupMenuAdapter(mContext, ArrayList(items)) { _, position ->
            dnsList.getOrNull(position)?.let { selectDns(it, position) }
            window.dismiss()
        }
        window.showAsDropDown(anchor)
    }

    private fun selectDns(dns: DnsModel, index: Int) {
        selectedDns = dns
        dnsDropDown.text = dnsTitleOf(dns, index)
    }

    /**
     * Falls back to the numbered placeholder with a 1-based index, so index 0 shows as server 1
     * when the title is null or empty.
     */
    private fun dnsTitleOf(dns: DnsModel, index: Int): String =
        dns.dnsTitle?.takeIf { it.isNotEmpty() } ?: getString(R.string.server_number_placeholder, index + 1)

    /**
     * Applies QR login credentials from a JSON string that has username, password and a nested
     * dns.dns_title, then starts login.
     */
    private fun fillFromCredentials(result: String) {
        try {
            val obj = JSONObject(result)
            val username = obj.optString("username", "")
            val password = obj.optString("password", "")
            val dnsTitle = obj.optJSONObject("dns")?.optString("dns_title", "") ?: ""

            // Blank values keep whatever the user already typed.
            if (username.isNotBlank()) etUserName.setText(username)
            if (password.isNotBlank()) etPassword.setText(password)

            if (dnsTitle.isNotBlank()) {
                // The server is chosen only by an exact title match; without a match, the current
                // selection stays.
                dnsList.indexOfFirst { it.dnsTitle == dnsTitle }.takeIf { it >= 0 }?.let {
                    selectDns(dnsList[it], it)
                }
            }

            if (tilPlaylistName.visibility == View.VISIBLE && etPlaylistName.text.isNullOrBlank() && dnsTitle.isNotBlank()) {
                etPlaylistName.setText(dnsTitle)
            }

            // Triggers the same path as a manual tap, including validation.
            btnLogin.performClick()
        } catch (_: Exception) {
        }
    }

    /**
     * Replaces the refresh button with its spinner while refreshing. Focus moves with the visible
     * control so D-pad focus is not lost.
     */
    private fun setRefreshing(isRefreshing: Boolean) {
        btnRefreshDns.visibility = if (isRefreshing) View.INVISIBLE else View.VISIBLE
        progressRefreshDns.visibility = if (isRefreshing) View.VISIBLE else View.GONE
        if (isRefreshing) progressRefreshDns.requestFocus() else btnRefreshDns.requestFocus()
    }

    /**
     * Swaps the login button for its spinner and dims and disables the form area and the
     * change-code button while a login runs.
     */
    private fun setLoading(isLoading: Boolean) {
        btnLogin.visibility = if (isLoading) View.GONE else View.VISIBLE
        progressLogin.visibility = if (isLoading) View.VISIBLE else View.GONE
        btnChangeCode.isEnabled = !isLoading
        mainData.alpha = if (isLoading) 0.5f else 1.0f
        mainData.isEnabled = !isLoading
    }

    /**
     * Picks the next screen for a logged-in connection. Multi-profile or profile-selection
     * connections go to profile choice, user-list connections go to the user playlist, and all
     * others are saved, then sent through a server sync.
     */
    private fun openProfileOrLogin(connection: ConnectionInfoModel) {
        if (ConnectionChecks.isMultiProfile(connection) || ConnectionChecks.isProfileSelectionRequired(connection)) {
            mContext.startActivity(Intent(mContext, ChooseProfileActivity::class.java).putExtra("extra_connection", connection))
            mContext.finishAffinity()
        } else if (ConnectionChecks.isUserListConnection(connection)) {
            LoginNavigator.openUserPlaylist(mContext, true)
            mContext.finishAffinity()
        } else {
            // The loading dialog covers the save and sync; the sync listener then moves on to
            // another activity.
            DialogUtils.showLoading(mContext, getString(R.string.please_wait))
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    ContentRepository.init(mContext).updateConnection(connection)
                }
                val remoteConfig = MyApplication.getRemoteConfig()
                DnsSyncUtils.syncConnectionDns(
                    mContext,
                    connection,
                    remoteConfig?.dnsArray
                , object : SyncListener {
                    // A finished sync opens the dashboard. A change in media types, or a required
                    // fetch, reloads data first.
                    override fun onSyncFinished() = openDashboard(connection)
                    override fun onMediaTypesChanged(mediaTypes: Set<String>) = openFetchData(connection)
                    override fun onFetchRequired() = openFetchData(connection)
                })
            }
        }
    }

    private fun openFetchData(connection: ConnectionInfoModel) {
        val intent = Intent(mContext, FetchDataActivity::class.java).putExtra("connectionInfoModel", connection)
        // In code mode the fetch is limited to the live media type.
        if (FetchDataActivity.isCodeMode(connection)) {
            intent.putExtra("media_type", "live")
        }
        mContext.startActivity(intent)
        mContext.finishAffinity()
    }

    private fun openDashboard(connection: ConnectionInfoModel) {
        mContext.startActivity(Intent(mContext, DashBoardActivity::class.java).putExtra("connectionInfoModel", connection))
        mContext.finishAffinity()
    }

    /**
     * Follows qrState for the life of the view; collectLatest drops handling of a state once a
     * newer one arrives.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            dnsViewModel.qrState.collectLatest { state ->
                when (state) {
                    is QRState.Loading -> progressQr.visibility = View.VISIBLE
                    is QRState.Success -> {
                        progressQr.visibility = View.GONE
                        // The QR encodes the form base URL followed directly by the session id.
                        showQrCode(MyApplication.getRemoteConfig().ioQrLoginFormBaseUrl + state.sessionId)
                    }
                    is QRState.LoggedIn -> fillFromCredentials(state.credentialsJson)
                    is QRState.Expired -> {
                        // On expiry, any earlier restart is cancelled, then a new QR session is
                        // started with the current remote config.
                        qrJob?.cancel()
                        qrJob = viewLifecycleOwner.lifecycleScope.launch {
                            MyApplication.getRemoteConfig()?.let { bindQrLogin(it) }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Decides what the side panel shows: a QR login, a support-link QR code, or nothing, with the
     * divider following the panel. Remote config must already be non-null here.
     */
    private fun updateQrPanel() {
        val remoteConfig = MyApplication.getRemoteConfig()!!
        val shouldShowPanel = isTelevisionMode(remoteConfig)
        val showQrLogin = shouldShowPanel && isQrSupported(remoteConfig)
        // Without QR login the panel shows a support link as a QR code instead.
        val supportQrInfo = if (shouldShowPanel && !showQrLogin) {
            supportInfoOf(remoteConfig)
        } else {
            null
        }
        // The panel appears only when there is something to show; on a TV with no QR login and no
        // support link, it stays hidden.
        qrPanel.visibility = if (showQrLogin || supportQrInfo != null) View.VISIBLE else View.GONE
        verticalDivider.visibility = if (qrPanel.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (showQrLogin) {
            tvTitleQr.setText(R.string.qr_login)
            txtQrInstructions.setText(R.string.scan_the_qr_code_with_your_phone_s_camera_to_quickly_and_easily_fill_in_the_details)
            bindQrLogin(remoteConfig)
        } else if (supportQrInfo != null) {
            tvTitleQr.setText(supportQrInfo.titleRes)
            txtQrInstructions.setText(supportQrInfo.instructionsRes)
            progressQr.visibility = View.GONE
            showQrCode(supportQrInfo.url)
        }
    }

    /**
     * Both the form URL and the login URL are required.
     */
    private fun isQrSupported(remoteConfig: RemoteConfigModel): Boolean {
        // QR login needs both QR page URLs.
        return remoteConfig.ioQrLoginFormBaseUrl.supportUrlOrNull() != null &&
            remoteConfig.ioQrLoginBaseUrl.supportUrlOrNull() != null
    }

    /**
     * Trims the value; empty, the text "null" in any case, and "#" give null. For example, " # "
     * becomes "#" and counts as missing.
     */
    private fun String?.supportUrlOrNull(): String? = this?.trim()?.toString()?.takeIf {
        // Blank, "null" and "#" count as missing.
        it.isNotEmpty() && !it.equals("null", ignoreCase = true) && it != "#"
    }

    /**
     * Prefers the support website; if it is missing, uses Telegram; if both are missing, returns
     * null and the panel stays hidden.
     */
    private fun supportInfoOf(remoteConfig: RemoteConfigModel): SupportQrInfo? {
        remoteConfig.support_web.supportUrlOrNull()?.let {
            return SupportQrInfo(
                url = it,
                titleRes = R.string.support_us_visit_our_website,
                instructionsRes = R.string.open_camera_scan_qr_code
            )
        }
        val telegramUrl = remoteConfig.support_telegram.supportUrlOrNull() ?: return null
        return SupportQrInfo(
            url = when {
                telegramUrl.startsWith("http", ignoreCase = true) -> telegramUrl
                else -> "https://t.me/" + telegramUrl.removePrefix("@").removePrefix("t.me/")
            },
            titleRes = R.string.support_us_contact_us_on_telegram,
            instructionsRes = R.string.open_camera_scan_qr_code_telegram
        )
    }

    /**
     * Starts a QR session with the login base URL, this screen's code and the device model; the
     * results arrive through qrState.
     */
    private fun bindQrLogin(remoteConfig: RemoteConfigModel) {
        dnsViewModel.startQrLogin(
            remoteConfig.ioQrLoginBaseUrl,
            codeText,
            Build.MODEL
        )
    }

    /**
     * Holds a support URL with the title and instruction string resources shown beside its QR
     * code.
     */
    class SupportQrInfo(val url: String, val titleRes: Int, val instructionsRes: Int)

    /**
     * Draws the value as a vector URL QR code with 10% padding, in solid black.
     */
    private fun showQrCode(qrValue: String) {
        val data = QrData.Url(qrValue)
        val options = QrVectorOptions.Builder()
            .setPadding(0.1f)
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Solid(Color.BLACK),
                    ball = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .build()
        imgQrCode.setImageDrawable(QrCodeDrawable(data, options))
    }

    /**
     * True only on a detected television, for a code user, when none of the OneStream,
     * code-required, legacy or setup modes is set.
     */
    private fun isTelevisionMode(remoteConfig: RemoteConfigModel): Boolean {
        return CommonMethods.detectTelevision(mContext) &&
            UtilMethods.isCodeUser(MyApplication.getRemoteConfig()) &&
            !codeModeConfig.isOneStream &&
            !codeModeConfig.isCodeRequired &&
            !codeModeConfig.isLegacy &&
            !codeModeConfig.isSetup
    }

    /**
     * An empty server list shows the URL field instead of the dropdown. A code user with a single
     * server also gets no dropdown, and that server is still selected silently below.
     */
    private fun updateDnsDropdown() {
        tilServerUrl.visibility = if (dnsList.isEmpty()) View.VISIBLE else View.GONE
        dnsDropDown.visibility = if (dnsList.isNotEmpty() && codeModeConfig.isDnsDropdownEnabled) {
            if (UtilMethods.isCodeUser(MyApplication.getRemoteConfig()) && dnsList.size <= 1) View.GONE else View.VISIBLE
        } else {
            View.GONE
        }
        // Clearing first keeps selectedDns null when the list is empty.
        selectedDns = null
        dnsList.firstOrNull()?.let { selectDns(it, 0) }
    }

    private fun onRefreshDnsClicked() {
        // The spinner stays until onDnsRefreshed runs, whatever the result.
        setRefreshing(true)
        DnsRefresher.refresh(mContext, codeText) { list ->
            onDnsRefreshed(list)
        }
    }

    companion object {
        const val KEY_CODE = "code"
        const val KEY_DNS_ARRAY_JSON = "dns_array_json"
        const val KEY_IS_ONE_STREAM = "is_one_stream"
        const val KEY_CODE_MODE_CONFIG_JSON = "code_mode_config_json"

        /**
         * Number of buttons per row in setupButtonGrid.
         */
        private const val ROW_SIZE = 2

        /**
         * Static accessors give Java callers access to private QR state and actions of a given
         * instance.
         */
        @JvmStatic
        fun findProgressQr(fragment: DnsCodeLoginFragment): ProgressBar = fragment.progressQr

        @JvmStatic
        fun showQrUrl(fragment: DnsCodeLoginFragment, qrUrl: String) = fragment.showQrCode(qrUrl)

        @JvmStatic
        fun qrJob(fragment: DnsCodeLoginFragment): Job? = fragment.qrJob

        @JvmStatic
        fun setQrJob(fragment: DnsCodeLoginFragment, job: Job?) {
            fragment.qrJob = job
        }

        @JvmStatic
        fun onQrLoggedIn(fragment: DnsCodeLoginFragment, credentialsJson: String) =
            fragment.fillFromCredentials(credentialsJson)

        @JvmStatic
        fun applyRemoteConfig(fragment: DnsCodeLoginFragment, remoteConfig: RemoteConfigModel?) {
            remoteConfig?.let { fragment.bindQrLogin(it) }
        }

        @JvmStatic
        fun newInstance(
            code: String,
            dnsArrayJson: String,
            isOneStream: Boolean,
            codeModeConfigJson: String
        ): DnsCodeLoginFragment {
            return DnsCodeLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CODE, code)
                    putString(KEY_DNS_ARRAY_JSON, dnsArrayJson)
                    putBoolean(KEY_IS_ONE_STREAM, isOneStream)
                    putString(KEY_CODE_MODE_CONFIG_JSON, codeModeConfigJson)
                }
            }
        }
    }
}
