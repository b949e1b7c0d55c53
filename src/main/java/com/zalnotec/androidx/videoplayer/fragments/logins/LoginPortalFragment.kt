package com.zalnotec.androidx.videoplayer.fragments.logins

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AuthOutcome
import unnamed.CommonMethods
import unnamed.XtreamPortalAuthClient

/**
 * Adds an Xtream playlist by server URL on the playlist login screen: the account is checked on the
 * server, saved as a connection, and the connection list is shown again.
 */
open class LoginPortalFragment : Fragment() {

    protected open val isOneStream: Boolean = false

    private lateinit var hostActivity: PlaylistLoginActivity
    private lateinit var playlistNameInput: TextInputEditText
    private lateinit var serverUrlInput: TextInputEditText
    private lateinit var userNameInput: TextInputEditText
    private lateinit var passwordInput: TextInputEditText
    private lateinit var loginButton: TextView
    private lateinit var loginProgress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a PlaylistLoginActivity, or this cast throws.
        hostActivity = requireActivity() as PlaylistLoginActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_xstream_playlist_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonMethods.loadImageFromDb(requireContext(), "app_logo", view.findViewById(R.id.app_logo), R.drawable.logo_wide)
        playlistNameInput = view.findViewById(R.id.et_playlist_name)
        serverUrlInput = view.findViewById(R.id.et_server_url)
        userNameInput = view.findViewById(R.id.et_user_name)
        passwordInput = view.findViewById(R.id.et_password)
        loginButton = view.findViewById(R.id.btn_login)
        loginProgress = view.findViewById(R.id.progress_login)
        loginButton.setOnClickListener { submitLogin() }
        playlistNameInput.requestFocus()
    }

    private fun setLoading(isLoading: Boolean) {
        loginButton.visibility = if (isLoading) View.GONE else View.VISIBLE
        loginProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun submitLogin() {
        val playlistName = playlistNameInput.text?.trim().toString()
        val serverUrl = serverUrlInput.text?.trim().toString()
        val username = userNameInput.text?.trim().toString()
        val password = passwordInput.text?.trim().toString()
        if (playlistName.isEmpty() || serverUrl.isEmpty() || username.isEmpty() || password.isEmpty()) {
            Toast.makeText(hostActivity, R.string.please_fill_all_playlist_details, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Patterns.WEB_URL.matcher(serverUrl).matches()) {
            Toast.makeText(hostActivity, R.string.str_error_invalid_url, Toast.LENGTH_SHORT).show()
            return
        }
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // A name already used by a saved playlist stops the login before the server is asked.
            val nameTaken = withContext(Dispatchers.IO) {
                ContentRepository.init(hostActivity).getAllConnections()
                    ?.any { it.friendly_name.equals(playlistName, ignoreCase = true) } == true
            }
            if (nameTaken) {
                setLoading(false)
                playlistNameInput.error = getString(R.string.already_playlist_exist_error)
                return@launch
            }
            val host = UtilMethods.trimurl(serverUrl).trimEnd('/')
            val outcome = XtreamPortalAuthClient.authenticate(hostActivity, host, username, password, isOneStream)
            if (outcome !is AuthOutcome.Active) {
                setLoading(false)
                val messageRes = when (outcome) {
                    AuthOutcome.Inactive -> R.string.str_error_account_no_longer_active
                    AuthOutcome.Rejected -> R.string.str_error_credential
                    else -> R.string.str_error_unknown
                }
                Toast.makeText(hostActivity, messageRes, Toast.LENGTH_LONG).show()
                return@launch
            }
            val connection = ConnectionInfoModel()
            connection.friendly_name = playlistName
            connection.domain_url = host
            connection.username = username
            connection.password = password
            connection.type = if (isOneStream) "onestream" else "portal"
            connection.epg_mode = "Normal"
            connection.epg_offset = "0"
            connection.group_channel_numbering = "Yes"
            connection.isOnline = false
            connection.expire_date = outcome.expireDate
            connection.isOneStream = isOneStream
            connection.oneStreamToken = outcome.oneStreamToken.orEmpty()
            withContext(Dispatchers.IO) {
                ContentRepository.init(hostActivity).updateConnection(connection)
            }
            Toast.makeText(hostActivity, "Playlist added successfully.", Toast.LENGTH_SHORT).show()
            hostActivity.showFragment(PlaylistLoginActivity.FRAGMENT_CONNECTION_LIST)
        }
    }

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginPortalFragment {
            return LoginPortalFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }

        /**
         * Only the text "true", in any letter case, turns auto login on.
         */
        @JvmStatic
        fun isAutoLoginEnabled(remoteConfig: RemoteConfigModel?): Boolean =
            remoteConfig != null && remoteConfig.auto_login.equals("true", ignoreCase = true)
    }
}
