/*
 * Holds the playlist screen's state: it saves, verifies, renames, loads and deletes connection
 * records through a content repository, and mirrors some of them to a cloud service. Public entry
 * points launch coroutines in viewModelScope, do database work on the IO dispatcher and post
 * results as LiveData values for the UI to observe. Saving with credentials runs a duplicate
 * check, then verifyConnection (a licence check, then server authentication), then the write.
 * Renaming verifies first, then writes locally, then pushes to the cloud. Cloud calls use callback
 * interfaces, which are either turned into a suspending call with a timeout or answered by
 * launching a new coroutine from the callback.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.libsdk.networking.retrofit.PSCloudApiCallback
import com.libsdk.networking.retrofit.PSCloudApiRepository
import com.libsdk.networking.retrofit.PSCloudError
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.DnsModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Extends AndroidViewModel so getApplication() supplies the context that the repository, licence
 * check, authentication and network check need.
 */
class PlaylistViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is a getter, not a stored field: each access calls ContentRepository.init with the
     * application again.
     */
    val contentRepository: ContentRepository
        get() = ContentRepository.init(
            getApplication()
        )
    /**
     * Typed as Any; it receives whatever getAllConnections returns, either read locally or read
     * back after cloud rows are stored.
     */
    private val _playlists = MutableLiveData<Any>()
    val playlists: LiveData<Any> get() = _playlists

    /**
     * Set by deleteCloudPlaylist to the raw cloud response on success, or to a PSCloudError
     * wrapping the failure.
     */
    private val _cloudResult = MutableLiveData<Any>()
    val cloudResult: LiveData<Any> get() = _cloudResult

    /**
     * Receives a PSCloudError for the slot limit, a failed cloud add or a failed rename push.
     * addCloudPlaylist also posts its raw success response here.
     */
    private val _cloudError = MutableLiveData<Any>()
    val cloudError: LiveData<Any> get() = _cloudError

    /**
     * Nullable so that clearUiEvent can reset it; only renamePlaylist posts events to it.
     */
    private val _uiEvent = MutableLiveData<PlaylistUiEvent?>()
    val uiEvent: LiveData<PlaylistUiEvent?> get() = _uiEvent

    /**
     * Internal rather than private, so other code in the same module can post to it; both save
     * methods report their errors and loaded playlists here.
     */
    internal val _actionEvent = MutableLiveData<PlaylistUiEvent>()
    val actionEvent: LiveData<PlaylistUiEvent> get() = _actionEvent

    private val _renameEvent = MutableLiveData<PlaylistUiEvent>()
    val renameEvent: LiveData<PlaylistUiEvent> get() = _renameEvent

    companion object {
        /**
         * Upper bound in milliseconds (30 seconds) on waiting for the cloud callback in
         * pushToCloud.
         */
        private const val TIMEOUT_MS = 30_000L
    }

    /**
     * Saves a URL-based playlist without contacting its server: there is only a duplicate check
     * and a database write, then a PlaylistLoadedEvent on actionEvent.
     */
    fun savePlaylistFromUrl(
        playlistUrl: String,
        epgUrl: String,
        playlistName: String,
        editingConnection: ConnectionInfoModel?
    ) {
        viewModelScope.launch {
            // 1. Duplicate Check
            val isDuplicate = isDuplicatePlaylist(playlistName, playlistUrl, "", "", "playlist")

            // The empty username and password passed to the check match the values stored for new
            // URL playlists, so such entries can match. A duplicate blocks only creation; when
            // editing, the result is ignored, so re-saving an unchanged entry succeeds.
            if (isDuplicate && editingConnection == null) {
                _actionEvent.value = PlaylistUiEvent.ErrorMessageRes(R.string.msg_playlist_already_exists)
                return@launch
            }

            if (editingConnection != null) {
                // Update the existing connection
                editingConnection.apply {
                    // The edited model is changed in place and written back with its own uid and
                    // type.
                    friendly_name = playlistName
                    domain_url = playlistUrl
                    epg_url = epgUrl
                }
                withContext(Dispatchers.IO) {
                    contentRepository.insertNewConversion(editingConnection)
                }
                _actionEvent.value = PlaylistUiEvent.PlaylistLoadedEvent(editingConnection)

            } else {
                val newItem = ConnectionInfoModel().apply {
                    // The creation time in milliseconds becomes the uid that later updates,
                    // deletes and cloud calls use for this row.
                    uid = System.currentTimeMillis()
                    friendly_name = playlistName
                    domain_url = playlistUrl
                    epg_url = epgUrl
                    type = "playlist"
                    username = ""
                    password = ""
                }

                withContext(Dispatchers.IO) {
                    contentRepository.insertNewConversion(newItem)
                }
                _actionEvent.value = PlaylistUiEvent.PlaylistLoadedEvent(newItem)
            }
        }
    }

    /**
     * Credential-based save. Unlike the URL variant, the connection is authenticated before it is
     * stored, and loginType defaults to LOGIN_WITH_PLAYLIST when null.
     */
    fun savePlaylist(
        serverUrl: String,
        playlistName: String,
        username: String,
        password: String,
        isOneStream: Boolean,
        editingConnection: ConnectionInfoModel?,
        selectedDns: DnsModel? = null,
        appCode: String? = null,
        loginType: String? = null,
        dnsCandidates: List<DnsModel>? = null
    ) {
        viewModelScope.launch {

            // 1. Duplicate Check
            val isDuplicate = isDuplicatePlaylist(
                playlistName,
                serverUrl,
                username,
                password,
                if (isOneStream) "onestream" else "login"
            )
            if (isDuplicate && editingConnection == null) {
                _actionEvent.value = PlaylistUiEvent.ErrorMessageRes(R.string.msg_playlist_already_exists)
                return@launch
            }

            // 2. Create Model for Verification
            val tempConnection = ConnectionInfoModel().apply {
                // A fresh model is built even when editing. Only the uid, DNS id and appCode
                // relate to the edited record, so its other fields are not carried over.
                uid = System.currentTimeMillis()
                friendly_name = playlistName
                domain_url = serverUrl
                this.username = username
                this.password = password
                type = if (isOneStream) "onestream" else "login"
                this.loginType = loginType ?: "LOGIN_WITH_PLAYLIST"
                additionalDnsList = dnsCandidates
            }

            // For a new entry, a null selectedDns leaves xstreamDNSID unset.
            if (selectedDns != null) {
                tempConnection.xstreamDNSID = selectedDns.dnsID
            }

            if (appCode != null) {
                tempConnection.appCode = appCode
            }

            if (editingConnection != null) {
                // Reusing the old uid ties the write to the edited record's id instead of a new
                // timestamp.
                tempConnection.uid = editingConnection.uid
                // Allow null to be passed clear it if deselected
                tempConnection.xstreamDNSID = selectedDns?.dnsID
                if (appCode != null) {
                    tempConnection.appCode = appCode
                }
            }

            // 3. Verify Connection
            val error = verifyConnection(tempConnection)
            // verifyConnection returns a string resource id on failure; the id is shown as an
            // ErrorMessageRes and nothing is saved.
            if (error != null) {
                _actionEvent.value = PlaylistUiEvent.ErrorMessageRes(error)
                return@launch
            }

            // 4. Save
            withContext(Dispatchers.IO) {
                // By this point verifyConnection has filled in expire_date and, for one-stream
                // logins, oneStreamToken on this same model.
                contentRepository.insertNewConversion(tempConnection)
            }
            _actionEvent.value = PlaylistUiEvent.PlaylistLoadedEvent(tempConnection)
        }
    }

    /**
     * Verifies the licence code (if any) and the server credentials.
     * Returns null if successful, or an error string resource id otherwise.
     */
    suspend fun verifyConnection(connection: ConnectionInfoModel): Int? {
        // The licence step runs only when the remote config exists, its endpoint is non-empty and
        // the connection has an appCode; otherwise verification goes straight to server
        // authentication.
        val remoteConfig = MyApplication.getRemoteConfig()
        val apiEndpoint = remoteConfig?.app_api_endpoint

        // Step 1: Cloud Verification if appCode is present
        if (remoteConfig != null && apiEndpoint != null && apiEndpoint.isNotEmpty() && connection.appCode.length > 0) {
            // The licence URL is the endpoint with the appCode appended, so an endpoint ending in
            // "/code/" with appCode "ABC" gives ".../code/ABC".
            val result = UniversalCodeLoginRepository.getInstance().checkLicence(
                getApplication(),
                apiEndpoint + connection.appCode,
                remoteConfig
            )
            // EXPIRED and INVALID end verification early with an error id; VALID continues to the
            // server check.
            when (result) {
                LicenceResult.EXPIRED -> return R.string.str_error_account_no_longer_active
                LicenceResult.INVALID -> return R.string.str_error_unknown
                LicenceResult.VALID -> {}   // Fall through
            }
        }

        // Step 2: Server Verification
        val authResult = XtreamPortalAuthClient.authenticate(
            getApplication(),
            connection.domain_url.trimEnd('/'),
            connection.username,
            connection.password,
            connection.isOneStream
        )

        return when (authResult) {
            is AuthOutcome.Active -> {
                // The connection is updated in place, so the caller's later writes include these
                // values.
                connection.expire_date = authResult.expireDate
                if (connection.isOneStream) {
                    // A null token is stored as an empty string.
                    connection.oneStreamToken = authResult.oneStreamToken ?: ""
                }
                // Links the returned user info to this connection's uid; this method does not
                // store userInfo itself.
                authResult.userInfo.connection_id = connection.uid

                // Save to Database - Async/IO
                withContext(Dispatchers.IO) {
                    // The inner when repeats the outer check, so on this branch the write always
                    // happens.
                    when (authResult) {
                        is AuthOutcome.Active -> {
                            contentRepository.insertNewConversion(connection)
                        }

                        else -> {}
                    }
                }

                null // Success
            }

            AuthOutcome.Inactive -> R.string.str_error_account_no_longer_active
            AuthOutcome.Rejected -> R.string.str_error_credential
            is AuthOutcome.Error -> {
                // Generic errors are split by connectivity: offline gives the no-internet message,
                // and online gives the unknown-error message.
                return if (!NetworkUtils.isOnline(getApplication())) {
                    R.string.str_error_no_internet
                } else {
                    R.string.str_error_unknown
                }
            }
        }
    }

    /**
     * Pushes one connection to the cloud account. With five or more connections stored (for
     * example exactly 5), it posts MAX_PLAYLIST_CREATION and makes no call.
     */
    fun addCloudPlaylist(connection: ConnectionInfoModel) {
        viewModelScope.launch {
            val slotsUsed = withContext(Dispatchers.IO) {
                contentRepository.getConnections().size
            }
            if (slotsUsed >= 5) {
                _cloudError.value = PSCloudError(Throwable("MAX_PLAYLIST_CREATION"))
                return@launch
            }
            val params = mutableMapOf<String, String>(
                "playlist_name" to connection.friendly_name
            )
            // LOGIN_WITH_CODE is checked before type, so it takes priority and sends type 5, with
            // reseller_code only when appCode is set. URL playlists send type 2 with m3u_url,
            // one-stream sends type 4, and anything else sends type 1.
            if (connection.loginType == "LOGIN_WITH_CODE") {
                params["type"] = "5"
                params["username"] = connection.username
                params["password"] = connection.password
                params["dns"] = connection.domain_url
                if (connection.appCode.isNotEmpty()) {
                    params["reseller_code"] = connection.appCode
                }
            } else if (connection.type == "playlist") {
                params["type"] = "2"
                params["m3u_url"] = connection.domain_url
            } else if (connection.type == "onestream") {
                params["type"] = "4"
                params["username"] = connection.username
                params["password"] = connection.password
                params["dns"] = connection.domain_url
            } else {
                params["type"] = "1"
                params["username"] = connection.username
                params["password"] = connection.password
                params["dns"] = connection.domain_url
            }
            // The callback launches a new coroutine to do the IO write. The cloud id comes from
            // the response JSON's "id" field, and optString gives an empty string if that field is
            // absent. The row also gets the stored user id, the reseller code, the type and the
            // flag 1.
            PSCloudApiRepository.getInstance().callAddPlaylistCloudUser(connection.uid, params, object : PSCloudApiCallback {
                override fun onSdkResponse(response: Any) {
                    // The row keeps its cloud id and is no longer local, so it cannot be sent twice.
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            contentRepository.updateConnectionPlaylist(connection.uid, JSONObject(response.toString()).optString("id"),
                                MyApplication.getInstance().prefManager.userId, params["reseller_code"], params["type"], 1)
                        }
                        _cloudError.value = response
                    }
                }

                override fun onSdkError(t: Throwable) {
                    // On failure the local row is left unchanged.
                    _cloudError.value = PSCloudError(t)
                }
            })
        }
    }

    /**
     * Checks for duplicate playlists. Performs IO in a coroutine context.
     */
    suspend fun isDuplicatePlaylist(
        playlistName: String,
        domainUrl: String,
        username: String,
        password: String,
        connectionType: String
    ): Boolean = withContext(Dispatchers.IO) {
        // A null result counts as no playlists.
        val existingPlaylists = contentRepository.getAllConnections() ?: emptyList()
        // A match needs all four text fields equal ignoring case, plus an exact type match. For
        // example, "My List" and "my list" with the same URL and login count as duplicates.
        existingPlaylists.any { playlist ->
            playlist.friendly_name.equals(playlistName, ignoreCase = true) &&
                    playlist.domain_url.equals(domainUrl, ignoreCase = true) &&
                    playlist.username.equals(username, ignoreCase = true) &&
                    playlist.password.equals(password, ignoreCase = true) &&
                    playlist.type == connectionType
        }
    }

    /**
     * Turns the callback-based cloud call into a suspending one. It returns on onSdkResponse,
     * discarding the response. It throws the callback's Throwable on onSdkError, and throws
     * TimeoutCancellationException if neither callback arrives within TIMEOUT_MS.
     */
    suspend fun pushToCloud(uid: Long, playlistName: String, cloudParams: Map<String, String>) {
        withTimeout(TIMEOUT_MS) {
            withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<Any?> { continuation ->
                    PSCloudApiRepository.getInstance().callAddPlaylistCloudUser(uid, cloudParams, object : PSCloudApiCallback {
                        override fun onSdkResponse(response: Any) {
                            // The isActive checks stop a late callback, arriving after a timeout
                            // or cancellation, from resuming a continuation that has already
                            // finished.
                            if (continuation.isActive) {
                                continuation.resume(response)
                            }
                        }

                        override fun onSdkError(t: Throwable) {
                            if (continuation.isActive) {
                                continuation.resumeWithException(t)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * An empty local database triggers a cloud fetch; otherwise only local rows are posted.
     */
    fun loadPlaylists() {
        viewModelScope.launch {
            // 1. Check if DB is Empty
            val isDbEmpty = withContext(Dispatchers.IO) {
                contentRepository.getAllConnections().isEmpty()
            }

            if (isDbEmpty) {
                // 2. Check if User has Cloud Playlists
                PSCloudApiRepository.getInstance().callGetPlaylistCloudUser(object : PSCloudApiCallback {
                    override fun onSdkResponse(response: Any) {
                        // Stored first, so each cloud playlist has its own uid and opens like a local one.
                        viewModelScope.launch {
                            // The response must be a List of ConnectionInfoModel, or the casts
                            // throw. The posted value is read back from the database after saving,
                            // not taken from the response.
                            _playlists.value = withContext(Dispatchers.IO) {
                                (response as List<*>).forEach { contentRepository.saveConnection(it as ConnectionInfoModel) }
                                contentRepository.getAllConnections()
                            }
                        }
                    }

                    override fun onSdkError(t: Throwable) {
                        // On error fall back to the local list
                        viewModelScope.launch {
                            val localList = withContext(Dispatchers.IO) {
                                contentRepository.getAllConnections()
                            }
                            _playlists.value = localList
                        }
                    }
                })
            } else {
                // 3. Else (DB has playlists): Load List
                val newList = withContext(Dispatchers.IO) {
                    contentRepository.getAllConnections()
                }
                _playlists.value = newList
            }
        }
    }

    /**
     * Returns the launched Job. The local deletion happens inside it, and the cloud result arrives
     * later on cloudResult.
     */
    fun deleteCloudPlaylist(connection: ConnectionInfoModel) = viewModelScope.launch {
        // The playlist and its content leave the device first; the cloud copy follows.
        withContext(Dispatchers.IO) {
            contentRepository.deleteAllUserData(connection.uid)
        }
        // The connection counts as temporary when it has no playlistId or it has a
        // deviceActiveCode, and then null is sent as the cloud playlist id. For example,
        // playlistId "p1" with no active code sends "p1"; the same connection with an active code
        // sends null.
        val isTempConnection = connection.playlistId.isNullOrEmpty() || !connection.deviceActiveCode.isNullOrEmpty()
        // If the item has a device active code, check device settings
        if (connection.hasDeviceActiveCode()) {
            val prefManager = MyApplication.getInstance().prefManager
            // The stored activation code is cleared only when it equals this connection's code, so
            // another connection's code is kept.
            if (connection.deviceActiveCode == prefManager.deviceActivationCode) {
                // Clear the local device activation code setting
                prefManager.deviceActivationCode = ""
            }
        }
        PSCloudApiRepository.getInstance().callDeletePlaylistCloudUser(connection.uid, if (isTempConnection) null else connection.playlistId, object : PSCloudApiCallback {
            override fun onSdkResponse(response: Any) {
                _cloudResult.value = response
            }

            override fun onSdkError(t: Throwable) {
                _cloudResult.value = PSCloudError(t)
            }
        })
    }

    /**
     * Call this after handling an event, so a new observer (for example after a configuration
     * change) is not given the same event again.
     */
    fun clearUiEvent() {
        _uiEvent.value = null
    }

    /**
     * Re-authenticates before renaming. If verification fails, its error id is posted and nothing
     * changes locally.
     */
    fun renamePlaylist(connection: ConnectionInfoModel, newName: String) {
        viewModelScope.launch {
            // 1. Verify Connection First
            val error = verifyConnection(connection)
            if (error != null) {
                _uiEvent.value = PlaylistUiEvent.ErrorMessageRes(error)
                return@launch
            }

            // 2. Local Update
            connection.friendly_name = newName
            withContext(Dispatchers.IO) {
                contentRepository.insertNewConversion(connection)
            }

            // 3. Cloud Upload (if not local)
            if (!connection.isLocal && !connection.playlistId.isNullOrEmpty()) {
                // Only connections that are not local and have a playlistId are pushed. The
                // request always uses type 5 and names the cloud row through playlist_id.
                val params = mutableMapOf<String, String>(
                    "type" to "5",
                    "username" to connection.username,
                    "password" to connection.password,
                    "dns" to connection.domain_url,
                    "playlist_name" to newName,
                    "playlist_id" to connection.playlistId
                )
                if (connection.appCode.isNotEmpty()) {
                    params["reseller_code"] = connection.appCode
                }

                // A failed push does not undo the local rename: the failure is posted on
                // cloudError and the loaded event is still sent.
                try {
                    pushToCloud(connection.uid, newName, params)
                } catch (e: Exception) {
                    // Ordinary cancellation is rethrown so the coroutine stops. A timeout is also
                    // a CancellationException, but it is caught here and reported like any other
                    // failure.
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    _cloudError.value = PSCloudError(e)
                }
            }

            _uiEvent.value = PlaylistUiEvent.PlaylistLoadedEvent(connection)
        }
    }
}
