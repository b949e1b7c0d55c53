/*
 * Signs in to an Xtream-style or OneStream portal and turns a successful sign-in into a saved
 * connection. run first picks a host: it tries each DNS candidate that has a URL, or falls back to
 * serverUrl. It then derives a title, rejects duplicate new playlists and maps a failed outcome to
 * an error message. On success it fills in the connection, saves it and applies the outcome on
 * Dispatchers.IO, and builds cloud parameters. It reports every result through postValue on
 * _actionEvent.
 */
package unnamed

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.DnsModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitXtreamLoginAction(
    private val viewModel: PlaylistViewModel,
    private val username: String,
    private val password: String,
    private val serverUrl: String,
    private val isOneStream: Boolean,
    private val dnsCandidates: List<DnsModel>?,
    private val selectedDns: DnsModel?,
    private val playlistName: String?,
    private val editingConnection: ConnectionInfoModel?,
    private val appCode: String?,
    private val loginType: String?
) {
    suspend fun run() {
        // The type string is used both in the duplicate check and as the stored connection type.
        val type = if (isOneStream) "onestream" else "portal"
        // Entries with a null or empty URL are dropped, and an empty result becomes null, so
        // serverUrl is used. For example, [A(url), B("")] becomes [A].
        val candidates = dnsCandidates
            ?.filter { !it.getmUrl().isNullOrEmpty() }
            ?.takeIf { it.isNotEmpty() }

        val outcome: AuthOutcome
        val host: String
        val workingDns: DnsModel?
        if (candidates == null) {
            // trimurl runs before trailing slashes are removed; the same host is stored as
            // domain_url and sent as the "dns" parameter.
            host = UtilMethods.trimurl(serverUrl).trimEnd('/')
            // With no candidates, selectedDns still supplies the fallback title and the DNS fields
            // copied later.
            workingDns = selectedDns
            outcome = XtreamPortalAuthClient.authenticate(
                viewModel.getApplication(), host, username, password, isOneStream
            )
        } else {
            var resolvedHost = ""
            var resolvedDns: DnsModel? = null
            // These initial values are always overwritten, because candidates is non-empty when
            // this branch runs.
            var result: AuthOutcome = AuthOutcome.Error(null)
            // Try each candidate until one gives a definite answer or the last one was tried
            for ((index, dns) in candidates.withIndex()) {
                resolvedHost = UtilMethods.trimurl(dns.getmUrl()).trimEnd('/')
                resolvedDns = dns
                result = XtreamPortalAuthClient.authenticate(
                    viewModel.getApplication(), resolvedHost, username, password, isOneStream
                )
                // Only Error or Rejected on a candidate that is not last moves on; Active or
                // Inactive stops at once. For example, with [A, B], if A errors and B is Rejected,
                // the loop ends with B's host and Rejected.
                val moveOn = (result is AuthOutcome.Error || result is AuthOutcome.Rejected) &&
                    index != candidates.lastIndex
                if (!moveOn) break
            }
            host = resolvedHost
            workingDns = resolvedDns
            outcome = result
        }

        // The title comes from a non-blank playlistName first, then a non-empty DNS title, then
        // the username.
        val playlistTitle = if (playlistName.isNullOrBlank()) {
            val dnsTitle = workingDns?.dnsTitle ?: ""
            if (dnsTitle.isNotEmpty()) dnsTitle else username
        } else {
            playlistName
        }

        // The duplicate check applies only to new playlists and runs before the outcome is
        // examined, so a duplicate is reported even when sign-in failed.
        if (editingConnection == null &&
            viewModel.isDuplicatePlaylist(playlistTitle, host, username, password, type)) {
            viewModel._actionEvent.postValue(
                PlaylistUiEvent.ErrorMessageRes(R.string.playlist_already_exists)
            )
            return
        }

        // Only Active continues past this point; every other outcome posts an error and returns.
        when (outcome) {
            is AuthOutcome.Active -> Unit
            AuthOutcome.Inactive -> {
                viewModel._actionEvent.postValue(
                    PlaylistUiEvent.ErrorMessageRes(R.string.str_error_account_no_longer_active)
                )
                return
            }
            AuthOutcome.Rejected -> {
                viewModel._actionEvent.postValue(
                    PlaylistUiEvent.ErrorMessageRes(R.string.str_error_credential)
                )
                return
            }
            is AuthOutcome.Error -> {
                // The message depends on connectivity at the moment of this check, not at the
                // moment the call failed.
                val errorRes = if (NetworkUtils.isConnected(viewModel.getApplication())) {
                    R.string.str_error_unknown
                } else {
                    R.string.str_error_no_internet
                }
                viewModel._actionEvent.postValue(PlaylistUiEvent.ErrorMessageRes(errorRes))
                return
            }
        }

        // When editing, the existing object is mutated in place rather than copied.
        var connection = editingConnection ?: ConnectionInfoModel()
        connection.friendly_name = playlistTitle
        connection.domain_url = host
        connection.username = username
        connection.password = password
        connection.type = type
        // The EPG and numbering settings are reset to "0" even when an existing connection is
        // edited.
        connection.epg_mode = "0"
        connection.epg_offset = "0"
        connection.group_channel_numbering = "0"
        connection.isOnline = false
        // expireDate and oneStreamToken come from the Active outcome that got past the when.
        connection.expire_date = outcome.expireDate
        connection.isOneStream = isOneStream
        connection.loginType = loginType ?: if (isOneStream) "ONESTREAM" else "XSTREAM"
        if (connection.loginType == "LOGIN_WITH_CODE") {
            val remoteConfig = MyApplication.getRemoteConfig()
            connection.isMultiProfile =
                CustomLoginActivity.isMultiProfileEnabled(remoteConfig?.multi_profile)
            connection.setSubProfileEnabled(CommonMethods.isSubUserProfileEnabled(remoteConfig))
            connection.setSubProfileLimit(
                remoteConfig?.sub_user_profile_max_limit?.trim()?.toIntOrNull()?.takeIf { it > 0 } ?: 0
            )
        }
        if (isOneStream) {
            connection.oneStreamToken = outcome.oneStreamToken.orEmpty()
        }
        if (editingConnection == null) {
            // The app code and DNS fields are set only on new connections; edits keep their stored
            // values.
            val resellerCode = appCode.orEmpty().ifEmpty { "YOUR_APP_CODE" }
            connection.appCode = resellerCode
            workingDns?.let { dns ->
                connection.live_dns = dns.liveDns
                connection.movie_dns = dns.movieDns
                connection.series_dns = dns.seriesDns
                connection.epg_dns = dns.epgDns
                connection.catchup_dns = dns.catchupDns
                connection.xstreamDNSID = dns.dnsID
                connection.xstreamDNSTitle = dns.dnsTitle
            }
        }

        val savedId = withContext(Dispatchers.IO) {
            saveConnection(
                viewModel, editingConnection, connection, playlistTitle, host, username
            )
        }
        // The connection must be saved first, because applyAuthOutcome needs the saved id on
        // userInfo.
        connection.uid = savedId.toLong()
        outcome.userInfo.connection_id = savedId
        withContext(Dispatchers.IO) {
            applyAuthOutcome(viewModel, outcome)
        }

        // The type code is "5" for code login, "4" for OneStream and "1" otherwise.
        val params = hashMapOf(
            "type" to when {
                connection.loginType == "LOGIN_WITH_CODE" -> "5"
                isOneStream -> "4"
                else -> "1"
            },
            "username" to username,
            "password" to password,
            "dns" to host,
            "playlist_name" to playlistTitle
        )
        // For a new connection, appCode is never empty here because of the placeholder, so code
        // logins always send reseller_code.
        if (connection.loginType == "LOGIN_WITH_CODE" && connection.appCode.isNotEmpty()) {
            params["reseller_code"] = connection.appCode
        }
        if (editingConnection != null &&
            editingConnection.playlistId != null && editingConnection.playlistId!!.isNotEmpty()) {
            params["playlist_id"] = editingConnection.playlistId!!
        }

        // Local connections skip all cloud work and report the in-memory connection.
        if (editingConnection != null && editingConnection.isLocal) {
            viewModel._actionEvent.postValue(PlaylistUiEvent.PlaylistLoadedEvent(connection))
            return
        }

        if (connection.loginType != "LOGIN_WITH_CODE") {
            // Logins that do not use a code save their cloud parameters directly.
            withContext(Dispatchers.IO) {
                saveCloudParams(viewModel, savedId, playlistTitle, params)
            }
        } else {
            // Code logins reload the stored row afterwards so that the event carries the persisted
            // version. If the reload returns null, the in-memory connection is used instead.
            CloudPushAwaiter(viewModel, savedId, playlistTitle, params)
            val reloaded = withContext(Dispatchers.IO) {
                loadConnection(viewModel, savedId.toLong())
            }
            if (reloaded != null) {
                connection = reloaded
            }
        }

        viewModel._actionEvent.postValue(PlaylistUiEvent.PlaylistLoadedEvent(connection))
    }
}
