/*
 * Presents a form for adding or editing a playlist login made of a playlist name, a server URL, a
 * username and a password. onCreate reads the arguments written by newInstance, and onViewCreated
 * binds the views, prefills them when editing and turns the server field into a picker when DNS
 * entries were supplied. Submitting validates the input, shows a loading state, then either
 * renames the playlist or launches SubmitXtreamLoginAction. Results come back through the shared
 * view model's LiveData, which clears the loading state and then navigates or shows a toast.
 * onCreate must run before onViewCreated because the view setup reads the fields onCreate fills.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.DnsModel
import kotlinx.coroutines.launch
import unnamed.CommonMethods
import unnamed.LoginNavigator
import unnamed.PlaylistUiEvent
import unnamed.PlaylistViewModel
import unnamed.SubmitXtreamLoginAction

class XstreamPlaylistLoginFragment : Fragment() {
    /**
     * Non-null means an existing connection is being edited; this changes the button label, which
     * fields are shown and where the server URL is read from.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    private var isOneStream = false
    private var appCode: String? = null
    /**
     * Stays empty when the argument is missing, empty or not valid JSON.
     */
    private var dnsList: List<DnsModel> = emptyList()
    /**
     * Only selectDns sets this, and submitLogin uses it as the URL source only when adding a new
     * login with a non-empty dnsList.
     */
    private var selectedDns: DnsModel? = null
    /**
     * The cast throws if the fragment is hosted by any activity other than CustomLoginActivity.
     */
    private lateinit var hostActivity: CustomLoginActivity

    private lateinit var playlistNameInput: TextInputEditText
    private lateinit var serverUrlInput: TextInputEditText
    private lateinit var userNameInput: TextInputEditText
    private lateinit var passwordInput: TextInputEditText
    private lateinit var loginButton: TextView
    private lateinit var loginProgress: ProgressBar
    private lateinit var mainDataView: View
    /**
     * Scoped to the activity, so the events observed below are shared with the host rather than
     * owned by this fragment.
     */
    private val viewModel: PlaylistViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_xstream_playlist_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playlistNameInput = view.findViewById(R.id.et_playlist_name)
        CommonMethods.loadImageFromDb(
            requireContext(),
            "app_logo",
            view.findViewById(R.id.app_logo),
            R.drawable.logo_wide
        )
        serverUrlInput = view.findViewById(R.id.et_server_url)
        userNameInput = view.findViewById(R.id.et_user_name)
        passwordInput = view.findViewById(R.id.et_password)
        loginButton = view.findViewById(R.id.btn_login)
        loginProgress = view.findViewById(R.id.progress_login)
        mainDataView = view.findViewById(R.id.ll_main_data)

        connectionInfo?.let {
            playlistNameInput.setText(it.friendly_name)
            serverUrlInput.setText(it.domain_url)
            userNameInput.setText(it.username)
            passwordInput.setText(it.password)
            loginButton.setText(R.string.update_update)
            // Code-based logins only allow renaming the playlist
            if (isLoginWithCode()) {
                view.findViewById<View>(R.id.til_server_url).isVisible = false
                view.findViewById<View>(R.id.til_user_name).isVisible = false
                view.findViewById<View>(R.id.til_password).isVisible = false
            }
        }

        // For a new login with DNS entries, the field becomes a read-only picker: a null
        // keyListener blocks typing, a click opens the menu and the first entry is preselected.
        if (connectionInfo == null && dnsList.isNotEmpty()) {
            serverUrlInput.isFocusable = false
            serverUrlInput.isFocusableInTouchMode = false
            serverUrlInput.isClickable = true
            serverUrlInput.keyListener = null
            serverUrlInput.setOnClickListener { showDnsMenu(it) }
            selectDns(dnsList.first(), 0)
        }

        loginButton.setOnClickListener { submitLogin() }
        playlistNameInput.requestFocus()

        // The event is cleared before it is handled, so a value redelivered to a recreated view
        // does not navigate or toast a second time; actionEvent is not cleared this way.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            viewModel.clearUiEvent()
            handleLoginResult(event)
        }
        viewModel.actionEvent.observe(viewLifecycleOwner) { event ->
            handleLoginResult(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = requireActivity() as CustomLoginActivity
        connectionInfo = arguments?.getParcelable(EXTRA_CONNECTION)
        isOneStream = arguments?.getBoolean(EXTRA_IS_ONE_STREAM) ?: false
        appCode = arguments?.getString(EXTRA_APP_CODE)

        val dnsArrayJson = arguments?.getString(EXTRA_DNS_ARRAY_JSON)
        // Gson yields null for some inputs, so the null fallback and the catch both leave an empty
        // list instead of failing onCreate.
        dnsList = if (!dnsArrayJson.isNullOrEmpty()) {
            try {
                Gson().fromJson(dnsArrayJson, Array<DnsModel>::class.java)?.toList() ?: emptyList()
            } catch (_: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    fun isLoginWithCode(): Boolean {
        // Compares the raw string, so any other value, or a null connection, counts as a normal
        // credential login.
        return connectionInfo?.loginType == "LOGIN_WITH_CODE"
    }

    private fun selectDns(dns: DnsModel, index: Int) {
        selectedDns = dns
        serverUrlInput.setText(getDnsLabel(dns, index))
    }

    private fun handleLoginResult(result: PlaylistUiEvent) {
        // Loading is cleared before the branch, so the form is restored whatever the event type.
        setLoading(false)
        when (result) {
            is PlaylistUiEvent.PlaylistLoadedEvent -> {
                LoginNavigator.openUserPlaylist(hostActivity, true)
                // Closes this activity and every activity below it in the task, so back navigation
                // cannot return to the login screen.
                hostActivity.finishAffinity()
            }
            is PlaylistUiEvent.ErrorMessageRes -> {
                Toast.makeText(hostActivity, result.messageRes, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun getDnsLabel(dns: DnsModel, index: Int): String {
        val dnsTitle = dns.dnsTitle
        return if (dnsTitle.isNullOrEmpty()) {
            // The placeholder receives a 1-based number, so the untitled entry at index 0 is
            // passed 1.
            getString(R.string.server_number_placeholder, index + 1)
        } else {
            dnsTitle
        }
    }

    private fun setLoading(isLoading: Boolean) {
        loginButton.visibility = if (isLoading) View.GONE else View.VISIBLE
        loginProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        mainDataView.alpha = if (isLoading) 0.5f else 1.0f
        mainDataView.isEnabled = !isLoading
    }

    /**
     * Code-based logins only rename, so they check the name and nothing else; every other path
     * needs all four values and a URL matching Patterns.WEB_URL.
     */
    private fun submitLogin() {
        val playlistName = playlistNameInput.text?.trim().toString()
        connectionInfo?.takeIf { isLoginWithCode() }?.let { connection ->
            if (playlistName.isEmpty()) {
                Toast.makeText(hostActivity, R.string.please_fill_all_playlist_details, Toast.LENGTH_SHORT).show()
                return
            }
            setLoading(true)
            viewModel.renamePlaylist(connection, playlistName)
            return
        }

        // With a DNS picker active, the URL comes from the selected entry, not from the field,
        // which holds only a display label.
        val serverUrl = if (connectionInfo == null && dnsList.isNotEmpty()) {
            selectedDns?.getmUrl().orEmpty()
        } else {
            serverUrlInput.text?.trim().toString()
        }
        val username = userNameInput.text?.trim().toString()
        val password = passwordInput.text?.trim().toString()

        if (playlistName.isEmpty() || serverUrl.isEmpty() || username.isEmpty() || password.isEmpty()) {
            Toast.makeText(hostActivity, R.string.please_fill_all_playlist_details, Toast.LENGTH_SHORT).show()
            return
        }

        // This also validates the DNS entry's URL, so a malformed entry is rejected here rather
        // than during the login action.
        if (!Patterns.WEB_URL.matcher(serverUrl).matches()) {
            Toast.makeText(hostActivity, R.string.str_error_invalid_url, Toast.LENGTH_SHORT).show()
            return
        }

        setLoading(true)
        // Runs in the view model's scope, so it keeps going if this view is destroyed; its outcome
        // reaches the form through the observers set in onViewCreated.
        viewModel.viewModelScope.launch {
            SubmitXtreamLoginAction(
                viewModel = viewModel,
                serverUrl = serverUrl,
                playlistName = playlistName,
                username = username,
                password = password,
                isOneStream = isOneStream,
                editingConnection = connectionInfo,
                selectedDns = selectedDns,
                appCode = appCode,
                dnsCandidates = null,
                loginType = null
            ).run()
        }
    }

    private fun showDnsMenu(anchor: View) {
        val dnsMenu = PopupMenu(hostActivity, anchor)
        // Each item's id and order equal its list index, which lets the click listener map a
        // selection back with getOrNull.
        dnsList.forEachIndexed { index, dns ->
            dnsMenu.menu.add(0, index, index, getDnsLabel(dns, index))
        }
        dnsMenu.setOnMenuItemClickListener { item ->
            dnsList.getOrNull(item.itemId)?.let { selectedIndex ->
                selectDns(selectedIndex, item.itemId)
                true
            } ?: false
        }
        dnsMenu.show()
    }

    companion object {
        const val EXTRA_CONNECTION = "connection"
        const val EXTRA_APP_CODE = "app_code"
        const val EXTRA_IS_ONE_STREAM = "is_one_stream"
        const val EXTRA_DNS_ARRAY_JSON = "dns_array_json"

        /**
         * Generates Java overloads that omit the trailing defaulted parameters, so Java callers
         * can pass two, three or four arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            connection: ConnectionInfoModel?,
            isOneStream: Boolean,
            dnsArrayJson: String? = null,
            appCode: String? = null
        ): XstreamPlaylistLoginFragment {
            return XstreamPlaylistLoginFragment().apply {
                arguments = Bundle().apply {
                    // A null connection is stored as null, which onCreate reads back as add mode.
                    putParcelable(EXTRA_CONNECTION, connection)
                    putBoolean(EXTRA_IS_ONE_STREAM, isOneStream)
                    putString(EXTRA_DNS_ARRAY_JSON, dnsArrayJson)
                    putString(EXTRA_APP_CODE, appCode)
                }
            }
        }
    }
}
