/*
 * Drives a code-based login: the view model checks a licence at a URL built from remote config and
 * posts, through loginState, a route to one of several login paths. For device activation it
 * refuses when a code is already stored, asks the repository whether the code is fresh, verifies
 * the device with identifying parameters, fetches playlists and saves each one as a connection
 * record. Outcomes of that verification path go out through toast as ConnectionResult values
 * rather than as routes. Work runs in viewModelScope, with preference and database writes moved to
 * Dispatchers.IO.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithActiveDeviceFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.to

class LoginWithUniversalCodeViewModel(application: Application) : AndroidViewModel(application) {

    // Only this view model writes the route; observers read it through loginState.
    private val mutableLoginState = MutableLiveData<LoginRoute>()
    val loginState: LiveData<LoginRoute> = mutableLoginState

    // Carries verification and activation outcomes, kept apart from the routing state in
    // mutableLoginState.
    private val mutableToast = MutableLiveData<ConnectionResult>()
    val toast: LiveData<ConnectionResult> = mutableToast

    // A getter rather than a stored value, so each access calls ContentRepository.init again and
    // no reference is cached in this view model.
    private val database get() = ContentRepository.init(getApplication())

    // Read through a getter, so each use gets whatever MyApplication.getRemoteConfig returns at
    // that moment.
    private val remoteConfigModel get() = MyApplication.getRemoteConfig()

    // Posts exactly one LoginRoute per call: a Failure when there is no endpoint or the licence is
    // not valid, otherwise a route chosen from the config's app_mode.
    fun resolveLoginType(code: String) {
        viewModelScope.launch {
            val baseUrl = remoteConfigModel.getApp_api_endpoint()
            // A null or empty endpoint fails with the generic error before any network call is
            // made.
            if (baseUrl.isNullOrEmpty()) {
                mutableLoginState.postValue(LoginRoute.Failure(R.string.str_error_unknown))
                return@launch
            }

            // The code is appended with no separator: endpoint E and code ABC123 give the URL
            // EABC123, so the endpoint must carry its own trailing separator.
            val checkLicenceUrl = baseUrl + code
            // Names the same config object that checkLicence receives; the VALID branch reads
            // app_mode and the DNS array from it and saves it, so whatever state it holds after
            // the call is what gets persisted.
            val updatedConfig = remoteConfigModel

            when (val result = UniversalCodeLoginRepository.getInstance()
                .checkLicence(getApplication(), checkLicenceUrl, updatedConfig)) {
                LicenceResult.VALID -> {
                    // A null app_mode becomes empty, which matches no named mode and falls to the
                    // DNS code login with isOneStream false.
                    val loginMode = updatedConfig.app_mode.orEmpty()

                    // Persist the refreshed remote config off the main thread
                    withContext(Dispatchers.IO) {
                        // withContext suspends until both writes return, so the config is saved as
                        // an object and as Gson JSON before the route is posted.
                        MyApplication.getInstance().prefManager
                            .saveRemoteConfig(updatedConfig)
                        MyApplication.getInstance().prefManager
                            .saveRemoteConfigJson(Gson().toJson(updatedConfig))
                    }

                    // Matching ignores case: "activate" or "WINPLUSACTIVATE" routes to device
                    // activation, "mackey" to the MAC key login, and every other value,
                    // "OneStream" included, to the DNS code login, where isOneStream is true only
                    // for "OneStream".
                    val route = when {
                        loginMode.equals("Activate", ignoreCase = true) ||
                        loginMode.equals("WinPlusActivate", ignoreCase = true) ->
                            LoginRoute.RouteToActivateDevice(code)

                        loginMode.equals("MacKey", ignoreCase = true) ->
                            LoginRoute.RouteToMacKey(code)

                        else ->
                            LoginRoute.RouteToDnsCodeLogin(
                                code = code,
                                dnsArrayJson = Gson().toJson(updatedConfig.getDnsArray()),
                                isOneStream = loginMode.equals("OneStream", ignoreCase = true),
                                codeModeConfigJson = Gson().toJson(
                                    LoginModeMapper.fromRemoteConfig(updatedConfig)
                                )
                            )
                    }

                    // postValue hands the route to the main thread; if several values are posted
                    // before it runs, observers only see the last.
                    mutableLoginState.postValue(route)
                }

                // EXPIRED maps to the inactive-account message, while INVALID shares the generic
                // error used for a missing endpoint.
                LicenceResult.EXPIRED ->
                    mutableLoginState.postValue(
                        LoginRoute.Failure(R.string.str_error_account_no_longer_active)
                    )

                LicenceResult.INVALID ->
                    mutableLoginState.postValue(
                        LoginRoute.Failure(R.string.str_error_unknown)
                    )

            }
        }
    }

    // Runs the verification path directly, without the stored-code check that activateDevice
    // applies first.
    fun startVerification(code: String) {
        viewModelScope.launch {
            verifyAndFetchDeviceCodePlaylist(code)
        }
    }

    // Verifies the device for the code, then fetches its playlists, saves them as connections and
    // posts one ConnectionResult on toast for every outcome.
    private suspend fun verifyAndFetchDeviceCodePlaylist(code: String) {
        val clientIp = UniversalCodeLoginRepository.getInstance()
            .resolveClientIp(getApplication(), remoteConfigModel)

        // Keys come from LoginWithActiveDeviceFragment constants; the platform value is fixed as
        // "Android" and the app name is read from resources.
        val params = mapOf(
            LoginWithActiveDeviceFragment.deviceCodeKey to code,
            LoginWithActiveDeviceFragment.macAddressKey to DeviceIdentity.getDeviceId(),
            LoginWithActiveDeviceFragment.ipAddressKey to clientIp,
            LoginWithActiveDeviceFragment.deviceTypeKey to getDeviceInfo(),
            LoginWithActiveDeviceFragment.macTypeKey to getNetworkType(getApplication()),
            LoginWithActiveDeviceFragment.platformKey to "Android",
            LoginWithActiveDeviceFragment.appNameKey to getApplication<Application>().getString(R.string.app_name)
        )

        when (val result = UniversalCodeLoginRepository.getInstance()
            .verifyDeviceCode2(remoteConfigModel.getVerifyDevice(), params)) {
            is VerifyResult.Success -> {
                // The limit is wrapped only when the server returned one; otherwise the success
                // result carries null.
                val deviceLimitInfo = result.limit?.let { DeviceLimitInfo(it) }
                // Playlists are requested only after verification succeeded, using the same code.
                val playlistResult = UniversalCodeLoginRepository.getInstance()
                    .getDeviceCodePlaylist(remoteConfigModel.getPlaylist(), code)

                when (playlistResult) {
                    is PlaylistResult.Success -> {
                        // Database work runs on the IO dispatcher; mapNotNull drops any playlist
                        // whose conversion returned null, so one bad entry does not stop the rest
                        // from being saved.
                        val created = withContext(Dispatchers.IO) {
                            playlistResult.playlists.mapNotNull { buildConnectionInfo(it, code) }
                        }

                        // Only the first created connection is reported, though all are saved:
                        // with three playlists where the second throws, two are saved and the
                        // first of those is posted.
                        val firstPlaylist = created.firstOrNull()
                        // If every playlist failed to convert, the generic error is posted and the
                        // code is not stored.
                        if (firstPlaylist == null) {
                            mutableToast.postValue(
                                ConnectionResult.Failure(
                                    getApplication<Application>().getString(R.string.str_error_unknown)
                                )
                            )
                            return
                        }

                        // The code is stored only once at least one connection exists.
                        MyApplication.getInstance().prefManager.saveDeviceActiveCode(code)
                        mutableToast.postValue(ConnectionResult.Success(firstPlaylist, deviceLimitInfo))
                    }

                    // An empty playlist result gets its own message; a failed fetch falls back to
                    // the generic error.
                    PlaylistResult.Empty ->
                        mutableToast.postValue(
                            ConnectionResult.Failure(
                                getApplication<Application>().getString(R.string.playlist_not_available)
                            )
                        )

                    PlaylistResult.Failure ->
                        mutableToast.postValue(
                            ConnectionResult.Failure(
                                getApplication<Application>().getString(R.string.str_error_unknown)
                            )
                        )

                }
            }

            is VerifyResult.CodeNotFound ->
                mutableToast.postValue(
                    ConnectionResult.Failure(result.message ?: "This code no longer exists")
                )

            is VerifyResult.Error ->
                mutableToast.postValue(
                    ConnectionResult.Failure(result.message ?: "This device is no longer able to access this code")
                )

            is VerifyResult.LimitReached ->
                mutableToast.postValue(
                    ConnectionResult.LimitReached(
                        getApplication<Application>().getString(R.string.device_limit_reached)
                    )
                )

            // CodeNotFound and Error prefer the server's message over their fallback text,
            // LimitReached is posted as its own ConnectionResult type so observers can tell it
            // apart, and Invalid uses fixed text.
            VerifyResult.Invalid ->
                mutableToast.postValue(
                    ConnectionResult.Failure("Code is Expired or Invalid!")
                )

            is VerifyResult.Unknown ->
                mutableToast.postValue(
                    ConnectionResult.Failure(
                        getApplication<Application>().getString(R.string.str_error_unknown)
                    )
                )

        }
    }

    // Checks the stored active code synchronously before any network work, then asks the
    // repository about the code for this device id.
    fun activateDevice(code: String) {
        // A device may only be activated with one code
        val storedCode = MyApplication.getInstance().prefManager.getStoredActiveCode()
        // Any non-empty stored code blocks activation with a failure message; null or empty lets
        // it continue.
        if (!storedCode.isNullOrEmpty()) {
            mutableToast.postValue(
                ConnectionResult.Failure(
                    getApplication<Application>().getString(R.string.already_used_activation_code_on_device)
                )
            )
            return
        }

        viewModelScope.launch {
            when (val result = UniversalCodeLoginRepository.getInstance()
                .checkDeviceCode2(code, DeviceIdentity.getDeviceId())) {
                is DeviceCodeResult.Fresh -> {
                    // A fresh code goes straight to verification; otherwise NeedsConfirmation
                    // carrying the code is posted and nothing more happens here.
                    if (result.isFresh) {
                        verifyAndFetchDeviceCodePlaylist(code)
                    } else {
                        mutableToast.postValue(ConnectionResult.NeedsConfirmation(code))
                    }
                }

                is DeviceCodeResult.Error ->
                    mutableToast.postValue(
                        ConnectionResult.Failure(
                            result.message ?: "Something went wrong while checking device code"
                        )
                    )

                // An unknown result posts the same fixed text that an Error without a message
                // gets.
                DeviceCodeResult.Unknown ->
                    mutableToast.postValue(
                        ConnectionResult.Failure("Something went wrong while checking device code")
                    )

            }
        }
    }

    // Builds a portal login when a DNS is given, otherwise an M3U playlist login,
    // and stores or refreshes it in the database.
    private fun buildConnectionInfo(
        playlistObject: JSONObject,
        code: String
    ): ConnectionInfoModel? {
        // Any exception inside, such as a missing playlist_name, is caught and turned into null
        // for the caller's mapNotNull.
        return try {
            // playlist_name is the only required field; every other field defaults to an empty
            // string when absent.
            val playlistName = playlistObject.getString("playlist_name")
            val dnsUrl = playlistObject.optString("dns", "")
            val username = playlistObject.optString("username", "")
            val password = playlistObject.optString("password", "")
            val playListUrl = playlistObject.optString("m3u_url", "")
            val xstreamDnsId = playlistObject.optString("id", "")
            val userAgent = playlistObject.optString("user_agent", "")

            val model = ConnectionInfoModel()
            // A portal record is built when dns is non-empty and is not the text null, which is
            // what a JSON null value can read as through optString; anything else becomes an M3U
            // playlist record.
            if (dnsUrl.isNotEmpty() && !dnsUrl.equals("null", ignoreCase = true)) {
                model.friendly_name = playlistName
                model.domain_url = UtilMethods.formatDomainUrl(dnsUrl)
                model.username = username
                model.password = password
                model.type = "portal"
                model.epg_mode = "Normal"
                model.epg_offset = "0"
                model.group_channel_numbering = "Yes"
                model.isOnline = false
                model.expire_date = -1L
                model.deviceActiveCode = code
                model.loginType = "ACTIVATE_DEVICE"
                model.xstreamDNSID = xstreamDnsId
                model.xstreamDNSTitle = playlistName
                model.live_dns = UtilMethods.formatDomainUrl(
                    playlistObject.optString("live_dns", ""))
                model.movie_dns = UtilMethods.formatDomainUrl(
                    playlistObject.optString("movie_dns", ""))
                model.series_dns = UtilMethods.formatDomainUrl(
                    playlistObject.optString("series_dns", ""))
                model.epg_dns = UtilMethods.formatDomainUrl(
                    playlistObject.optString("epg_dns", ""))
                model.catchup_dns = UtilMethods.formatDomainUrl(
                    playlistObject.optString("catchup_dns", ""))
                model.sport_guide_dns = UtilMethods.formatDomainUrl(
                    playlistObject.optString("sport_guide_dns", ""))
                // An empty user agent leaves the model's own default in place.
                if (userAgent.isNotEmpty()) {
                    model.user_agent = userAgent
                }
                // Looks up an existing record by name and formatted domain; a positive id means
                // one already exists.
                val insertedId = database.getConnectionIdByUrl(playlistName, model.domain_url)
                if (insertedId > 0) {
                    // An existing record gets fresh credentials, code, login type and per-service
                    // DNS values, while fields such as type, epg settings and user_agent keep
                    // their stored values.
                    val persistedModel = database.getConnectionByUid(insertedId)
                    if (persistedModel != null) {
                        persistedModel.friendly_name = playlistName
                        persistedModel.domain_url = model.domain_url
                        persistedModel.username = username
                        persistedModel.password = password
                        persistedModel.deviceActiveCode = code
                        persistedModel.loginType = "ACTIVATE_DEVICE"
                        persistedModel.live_dns = model.live_dns
                        persistedModel.movie_dns = model.movie_dns
                        persistedModel.series_dns = model.series_dns
                        persistedModel.epg_dns = model.epg_dns
                        persistedModel.catchup_dns = model.catchup_dns
                        persistedModel.sport_guide_dns = model.sport_guide_dns
                        database.updateConnection(persistedModel)
                        persistedModel
                    } else {
                        // If the id was found but the record could not be loaded, the newly built
                        // model is written instead.
                        database.updateConnection(model)
                        model
                    }
                } else {
                    database.updateConnection(model)
                    model
                }
            } else {
                // domain_url is the formatted M3U URL, while epg_url keeps the raw URL unchanged.
                model.friendly_name = playlistName
                model.domain_url = UtilMethods.formatDomainUrl(playListUrl)
                model.epg_url = playListUrl
                model.type = "playlist"
                model.epg_mode = "Normal"
                model.epg_offset = "0"
                model.group_channel_numbering = "Yes"
                model.isOnline = false
                model.expire_date = -1L
                model.deviceActiveCode = code
                model.loginType = "ACTIVATE_DEVICE"
                model.xstreamDNSID = xstreamDnsId
                model.xstreamDNSTitle = playlistName
                if (userAgent.isNotEmpty()) {
                    model.user_agent = userAgent
                }
                val insertedId = database.getConnectionIdByUrl(playlistName, model.domain_url)
                if (insertedId > 0) {
                    // An existing playlist record only gets its name, URLs, code and login type
                    // refreshed.
                    val persistedModel = database.getConnectionByUid(insertedId)
                    if (persistedModel != null) {
                        persistedModel.friendly_name = playlistName
                        persistedModel.domain_url = model.domain_url
                        persistedModel.epg_url = playListUrl
                        persistedModel.deviceActiveCode = code
                        persistedModel.loginType = "ACTIVATE_DEVICE"
                        database.updateConnection(persistedModel)
                        persistedModel
                    } else {
                        database.updateConnection(model)
                        model
                    }
                } else {
                    database.updateConnection(model)
                    model
                }
            }
        } catch (e: Exception) {
            // The stack trace is printed and null returned, so the caller skips this playlist.
            e.printStackTrace()
            null
        }
    }

    fun clearLoginState() {
        // setValue must run on the main thread; observers then receive null and need to handle it.
        mutableLoginState.setValue(null)
    }
}
