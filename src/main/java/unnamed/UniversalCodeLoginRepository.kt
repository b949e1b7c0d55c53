package unnamed

import android.content.Context
import android.util.Base64
import com.libsdk.networking.retrofit.PSApiCloudInterface
import com.libsdk.networking.retrofit.PSCloudApiRepository
import com.libsdk.networking.retrofit.RetrofitClient
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import java.io.InputStream
import java.net.URLEncoder
import kotlin.coroutines.resume

/**
 * Repository for the universal code login: device-code playlists, device-code checks, QR pairing,
 * licence checks and remote config loading.
 *
 *  - Licence and main-config bodies are Base64-decoded **4 times** before they are parsed.
 *  - `{"licence":"Expired"}` is checked case-insensitively on the decoded licence root.
 *  - The licence is valid only when the parsed model's `dnsArray` is non-empty, so that gate runs
 *    after [RemoteConfigParser.parseRemoteConfig] has populated the model.
 *  - An empty main-config URL is a normal success path; the second fetch and parse are skipped.
 */
class UniversalCodeLoginRepository private constructor(
    private val apiCloudInterface: PSApiCloudInterface
) {

    // ─── Constants ────────────────────────────────────────────────────────────

    companion object {

        private const val BASE64_ROUNDS = 4
        private const val EXPIRED_SENTINEL = "Expired"   // {"licence":"Expired"}

        // API path suffix appended to the cloud-api base URL (from PSCloudApiRepository.cloudApiBase()).
        private const val PATH_CHECK_DEVICE_CODE = "CheckDeviceCode"

        @Volatile
        private var instance: UniversalCodeLoginRepository? = null

        @JvmStatic
        fun getInstance(): UniversalCodeLoginRepository =
            instance ?: synchronized(this) {
                instance ?: UniversalCodeLoginRepository(
                    RetrofitClient.getApiCloudInterface()
                ).also { instance = it }
            }
    }

    // ─── Device-code playlist (coroutine) ─────────────────────────────────────
    /** Fetches the playlists bound to a device code; each entry's `playlist` object is collected. */
    suspend fun getDeviceCodePlaylist(
        playlistUrl: String,
        code: String
    ): PlaylistResult {
        val request = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("device_code", code)
            .build()
        val call = apiCloudInterface.getDeviceCodePlaylist(playlistUrl, request)
        val maybeBody = executeCall(call)
            ?: return PlaylistResult.Failure
        try {
            if (StringUtils2.isNullOrEmpty(maybeBody)) {
                return PlaylistResult.Failure
            }
            val json = JSONObject(maybeBody)
            if (!json.has("success") || !json.getString("success").equals("true", ignoreCase = true)) {
                return PlaylistResult.Failure
            }
            val playlists = ArrayList<JSONObject>()
            val data = json.opt("data")
            if (data is JSONArray) {
                var index = 0
                while (index < data.length()) {
                    val item = data.getJSONObject(index)
                    if (item.has("playlist") && item.get("playlist") is JSONObject) {
                        playlists.add(item.getJSONObject("playlist"))
                    }
                    index++
                }
            }
            return if (playlists.isEmpty()) PlaylistResult.Empty else PlaylistResult.Success(playlists)
        } catch (e: Exception) {
            return PlaylistResult.Failure
        }
    }

    // ─── Client IP lookup (coroutine) ─────────────────────────────────────────
    /** Resolves the client IP via the configured check-IP service and ipstack; "127.0.0.1" otherwise. */
    suspend fun resolveClientIp(
        context: Context,
        remoteConfigModel: RemoteConfigModel
    ): String = suspendCancellableCoroutine { cont ->
        var clientIp = "127.0.0.1"
        try {
            val fetcher = HttpFetcher()
            val checkIpUrl = remoteConfigModel.check_ip
            if (checkIpUrl != "" && checkIpUrl != "#" && checkIpUrl.startsWith("http")) {
                val ipStackKey = remoteConfigModel.ip_stack_key
                if (ipStackKey != null && ipStackKey.isNotEmpty()) {
                    val checkIpResponse = fetcher.fetch(checkIpUrl)
                    val checkIpJson = JSONObject(checkIpResponse)
                    if (checkIpJson.has("ip")) clientIp = checkIpJson.getString("ip")
                    if (clientIp.isNotEmpty()) {
                        val ipStackUrl = "http://api.ipstack.com/" + clientIp + "?access_key=" + remoteConfigModel.ip_stack_key
                        val ipStackResponse = fetcher.fetch(ipStackUrl)
                        val ipStackJson = JSONObject(ipStackResponse)
                        if (ipStackJson.has("ip")) clientIp = ipStackJson.getString("ip")
                    }
                }
            }
        } catch (e: Exception) {
        }
        if (cont.isActive) cont.resume(clientIp)
    }

    // ─── CheckDeviceCode (coroutine) ──────────────────────────────────────────
    /** Checks a device code against a MAC address; error bodies are parsed too. */
    suspend fun checkDeviceCode2(
        deviceCode: String,
        macAddress: String
    ): DeviceCodeResult {
        val request = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("device_code", deviceCode)
            .addFormDataPart("mac_address", macAddress)
            .build()
        val call = apiCloudInterface.checkDeviceCode(buildCloudApiUrl(PATH_CHECK_DEVICE_CODE), request)
        val body = executeCallWithErrorBody(call)
            ?: return DeviceCodeResult.Unknown
        try {
            val json = JSONObject(body)
            val status = json.opt("status")
            // A non-numeric status carries an error message.
            if (status !is Int && status !is Double) {
                return DeviceCodeResult.Error(json.optString("message", null))
            }
            val statusCode = json.optInt("status", -1)
            if (statusCode == 0) {
                return DeviceCodeResult.Fresh(json.optInt("is_fresh_device", 0) == 1)
            }
            return DeviceCodeResult.Fresh(true)
        } catch (e: Exception) {
            return DeviceCodeResult.Unknown
        }
    }

    // ─── Blocking bridge for the Java caller ─────────────────────────────────
    /** Blocking bridge for Java callers running on a worker thread. */
    fun checkDeviceCodeBlocking(deviceCode: String, macAddress: String): DeviceCodeResult {
        return runBlocking { checkDeviceCode2(deviceCode, macAddress) }
    }

    // ─── QR login — GenerateQR / CheckQrStatus (coroutine) ───────────────────
    /** Starts a QR pairing session and returns its session id and expiry. */
    suspend fun generateQrCode(
        baseUrl: String,
        appCode: String,
        deviceName: String
    ): QrCodeResult {
        val encodedDeviceName = URLEncoder.encode(deviceName, "UTF-8")
        val url =
            baseUrl.trimEnd('/') + "/api/generate-qr?appCode=" + appCode + "&deviceName=" + encodedDeviceName
        val call = apiCloudInterface.generateQr(url)
        val body = executeCall(call)
            ?: return QrCodeResult.Failure
        try {
            val json = JSONObject(body)
            val sessionId = json.optString("sessionId", null)
            if (sessionId != null) {
                return QrCodeResult.Success(sessionId, json.optInt("expirySeconds", 0))
            }
            return QrCodeResult.Failure
        } catch (e: Exception) {
            return QrCodeResult.Failure
        }
    }

    // ─── Raw HTTP GET fetch ───────────────────────────────────────────────────
    /** Fetches [url] through a request task and returns the raw body, or null on error. */
    private suspend fun fetchUrl(
        context: Context,
        url: String
    ): String? {
        return suspendCancellableCoroutine { cont ->
            // The continuation is resumed at most once.
            var resolved = false
            val lonFetchCallback: ApiCallback = object : ApiCallback {
                var raw: String? = null
                override fun onSuccess() {
                    if (!resolved && cont.isActive) {
                        resolved = true
                        cont.resume(raw)
                    }
                }

                override fun onError(error: String?, errorcode: Int) {
                    if (!resolved && cont.isActive) {
                        resolved = true
                        cont.resume(null)
                    }
                }

                override fun onResponse(data: String?) {
                    raw = data
                }

                override fun onStream(stream: InputStream?) {
                }

                override fun onStart() {
                }

                override fun getHeaders(): HashMap<String, String>? {
                    return null
                }

                override fun getRequestBody(): RequestBody? {
                    return null
                }
            }
            val lonBpfTask = JsonRequestTask(context, JsonRequestTask.GET, url, null, lonFetchCallback)
            lonBpfTask.setShouldSkipJson(true)
            lonBpfTask.execute()
        }
    }

    /**
     * Executes a Retrofit [Call] on a background dispatcher and returns the response body, or the
     * error body when there is no body, so non-2xx responses can still be read. Null on failure.
     */
    private suspend fun executeCallWithErrorBody(
        call: Call<ResponseBody>
    ): String? {
        return withContext(DispatchersHolder.getIO()) {
            var bodyText: String? = null
            try {
                val response = call.execute()
                bodyText = response.body()?.string()
                if (bodyText == null) {
                    bodyText = response.errorBody()?.string()
                }
            } catch (et: Exception) {
            }
            bodyText
        }
    }

    /**
     * Executes a Retrofit [Call] on a background dispatcher. Returns the body string on a
     * successful response, otherwise `null` (transport failure, non-2xx, or null body).
     */
    private suspend fun executeCall(call: Call<ResponseBody>): String? {
        return withContext(DispatchersHolder.getIO()) {
            var body: String? = null
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    body = responseBody?.string()
                }
            } catch (ignored: Exception) {
            }
            body
        }
    }

    // ─── CheckQrStatus (coroutine) ────────────────────────────────────────────
    /** Polls a QR pairing session; on success the credentials JSON is returned as a string. */
    suspend fun checkQrStatus2(
        baseUrl: String,
        sessionId: String
    ): QrStatusResult {
        val url = baseUrl.trimEnd('/') + "/api/check-status/" + sessionId
        val call = apiCloudInterface.checkQrStatus(url)
        val body = executeCall(call)
            ?: return QrStatusResult.Failure
        try {
            val json = JSONObject(body)
            if (json.optString("status") == "success") {
                val credentials = json.optJSONObject("credentials")
                val credentialsJson = credentials?.toString()
                if (credentialsJson != null) {
                    return QrStatusResult.Success(credentialsJson)
                }
                return QrStatusResult.Pending
            }
            return QrStatusResult.Pending
        } catch (e: Exception) {
            return QrStatusResult.Failure
        }
    }


    // ─── Remote config load (coroutine) ───────────────────────────────────────
    /**
     * Fetches the base config and parses it with [appCode], then fetches the main config named by
     * the model, decodes it [BASE64_ROUNDS] times and parses it. An empty main-config URL or body
     * counts as success. Parsing runs on a background dispatcher. Returns the load status.
     */
    suspend fun loadRemoteConfig(
        context: Context, appCode: String?, remoteConfigModel: RemoteConfigModel
    ): Boolean {
        var brdStatus = false
        val brdRootUrl = System.getProperty("purple.config.host", "https://cdn.config-service.example") + "/main/rb/v8.json"
        val brdRootBody = fetchUrl(context, brdRootUrl)
            ?: return brdStatus
        try {
            val baseRoot = JSONObject(brdRootBody)
            withContext(DispatchersHolder.getIO()) {
                RemoteConfigParser.parseRemoteConfigWithAppCode(baseRoot, remoteConfigModel, context, appCode)
            }
            val brdMainConfigUrl = remoteConfigModel.main_config_url
            // An empty main-config URL is a normal success path: no fetch, decode or parse.
            if (brdMainConfigUrl == null || brdMainConfigUrl.isEmpty()) return true

            val brdContent = fetchUrl(context, brdMainConfigUrl)
            if (brdContent == null) return true
            // Each pass is Base64.decode(data, 0) followed by new String(bytes).
            var brdDecoded = brdContent
            for (brdRound in 0 until BASE64_ROUNDS) {
                brdDecoded = String(
                    Base64.decode(brdDecoded, Base64.DEFAULT),
                    Charsets.UTF_8
                )
            }
            if (brdDecoded.isEmpty()) return true
            val appRoot = JSONObject(brdDecoded)
            withContext(DispatchersHolder.getIO()) {
                RemoteConfigParser.parseRemoteConfig(appRoot, remoteConfigModel, context)
            }
            brdStatus = true
        } catch (brdExc: Exception) {
            brdExc.printStackTrace()
        }
        return brdStatus
    }

    // ─── CheckLicence + parse + DNS gate (coroutine) ─────────────────────────
    /** Fetches and decodes the licence at [portalUrl], parses it into the model and applies the DNS gate. */
    suspend fun checkLicence(
        context: Context,
        portalUrl: String,
        remoteConfigModel: RemoteConfigModel
    ): LicenceResult {
        val lonFetchOutcome = fetchUrl(context, portalUrl)
            ?: return LicenceResult.INVALID
        try {
            var lonDecoded = lonFetchOutcome
            for (i in 0 until BASE64_ROUNDS) {
                lonDecoded =
                    String(Base64.decode(lonDecoded, Base64.DEFAULT), Charsets.UTF_8)
            }
            if (lonDecoded.isEmpty()) {
                return LicenceResult.INVALID
            }

            val root = JSONObject(lonDecoded)

            if (root.optString("licence").equals(EXPIRED_SENTINEL, true)) {
                return LicenceResult.EXPIRED
            }

            withContext(DispatchersHolder.getIO()) {
                RemoteConfigParser.parseRemoteConfig(root, remoteConfigModel, context)
            }
        } catch (parseEx: Exception) {

            parseEx.localizedMessage
            return LicenceResult.INVALID
        }

        // The licence is valid only when parsing populated at least one entry in dnsArray.
        try {
            val lonDnsArray = remoteConfigModel.dnsArray
            val lonHasRecords = !lonDnsArray.isEmpty()
            return if (lonHasRecords) LicenceResult.VALID else LicenceResult.INVALID
        } catch (dex: Exception) {

            dex.localizedMessage
        }


        return LicenceResult.INVALID
    }

    // ─── VerifyDeviceCode (coroutine) ─────────────────────────────────────────
    /** Posts [params] to [verifyUrl] and maps the reply, including its known error messages. */
    suspend fun verifyDeviceCode2(
        verifyUrl: String,
        params: Map<String, String>
    ): VerifyResult {
        val bpvBuilder =
            MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((bpvKey, bpvValue) in params) {
            bpvBuilder.addFormDataPart(bpvKey, bpvValue)
        }
        val bpvCall = apiCloudInterface.verifyDeviceCode(verifyUrl, bpvBuilder.build())
        val bpvBody = executeCall(bpvCall)
            ?: return VerifyResult.Invalid
        try {
            if (StringUtils2.isNullOrEmpty(bpvBody)) {
                return VerifyResult.Invalid
            }
            val bpvJson = JSONObject(bpvBody)
            if (bpvJson.has("success") && bpvJson.getString("success").equals("true", ignoreCase = true)) {
                val pendingLimit = if (bpvJson.has("pending_device_limit")) {
                    bpvJson.optInt("pending_device_limit", -1)
                } else {
                    null
                }
                return VerifyResult.Success(pendingLimit)
            }
            val bpvErr = bpvJson.optString("error", null)
            if (bpvErr != null) {
                if (bpvErr == "Device is Inactive" || bpvErr == "Code is Inactive") {
                    return VerifyResult.Error(bpvErr)
                } else if (bpvErr == "Code not found") {
                    return VerifyResult.CodeNotFound(bpvErr)
                } else if (bpvErr == "Device code limit reached") {
                    return VerifyResult.LimitReached(bpvErr)
                } else if (bpvErr == "Code is Expired" || bpvErr == "Device is Expired") {
                    return VerifyResult.Error(bpvErr)
                }
            }
            return VerifyResult.Unknown(bpvErr)
        } catch (bpvException: Exception) {
            return VerifyResult.Unknown(null)
        }

    }

    /** Builds the full cloud-api URL for a relative API path. */
    private fun buildCloudApiUrl(path: String): String =
        PSCloudApiRepository.cloudApiBase() + path
}
