package unnamed

import android.content.Context
import android.net.Uri
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import java.io.InputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Authentication client for Xtream portals.
 *
 * It sends the credentials as form fields to the auth URL first and, when they are rejected,
 * retries once on the same URL with the credentials as query parameters.
 */
object XtreamPortalAuthClient {

    /**
     * Runs a single auth request and suspends until the callback reports a body or a failure.
     *
     * Request [JsonRequestTask.POST] carries `username`/`password` as form fields; any other request type sends no body.
     *
     * @return the response body for [parseAuthResponse], or a [PortalAuthResult.Failure]
     */
    private suspend fun sendAuthRequest(
        context: Context,
        requestType: Int,
        url: String,
        username: String,
        password: String
    ): PortalAuthResult {
        return suspendCancellableCoroutine { cont ->
            var resolved = false

            JsonRequestTask(
                context,
                requestType,
                url,
                null,
                object : ApiCallback {
                    override fun onStart() = Unit

                    override fun onResponse(response: String?) {
                        if (!resolved && cont.isActive) {
                            resolved = true
                            cont.resume(PortalAuthResult.Body(json = response))
                        }
                    }

                    override fun onError(error: String, errorcode: Int) {
                        if (!resolved && cont.isActive) {
                            resolved = true
                            cont.resume(
                                PortalAuthResult.Failure(
                                    message = error,
                                    errorcode = errorcode
                                )
                            )
                        }
                    }

                    override fun onStream(inputStream: InputStream?) = Unit

                    override fun onSuccess() {
                        if (!resolved && cont.isActive) {
                            resolved = true
                            cont.resume(PortalAuthResult.Body(json = null))
                        }
                    }

                    override fun getHeaders(): HashMap<String, String>? = null

                    override fun getRequestBody(): RequestBody? =
                        when (requestType) {
                            // Request JsonRequestTask.POST posts the credentials as form fields.
                            JsonRequestTask.POST -> ApiRequests.ApiRequestBuilder()
                                .method(ApiRequests.POST)
                                .param("username", username)
                                .param("password", password)
                                .build()
                            else -> null
                        }
                }
            ).execute()
        }
    }

    private fun isRejected(outcome: AuthOutcome) = outcome is AuthOutcome.Rejected

    // ── Response parsing ──────────────────────────────────────────────────────

    /**
     * Parses an auth response into an [AuthOutcome].
     *
     * A missing or empty body, or one that cannot be parsed, is [AuthOutcome.Rejected].
     *
     * @param json        the response body (portal JSON or player_api.php JSON)
     * @param username    the username, used for the normalized account
     * @param isOneStream whether [json] is the portal `/play/b2c/v1/auth` shape
     */
    fun parseAuthResponse(
        json: String?,
        username: String?,
        isOneStream: Boolean
    ): AuthOutcome {
        if (json.isNullOrEmpty()) return AuthOutcome.Rejected
        return try {
            if (isOneStream) {
                parseOneStreamAuth(json, username)
            } else {
                parsePlayerApi(json)
            }
        } catch (e: Exception) {
            AuthOutcome.Rejected
        }
    }

    private fun parseOneStreamAuth(json: String, username: String?): AuthOutcome {
        val jsonObject = JSONObject(json)
        if (!jsonObject.has("auth_token")) return AuthOutcome.Rejected
        val authtoken = jsonObject.getString("auth_token")
        // exp is a datetime in the format below. Convert to epoch (seconds) via
        // UtilMethods.toMillis. A "null"/empty exp means no expiry.
        val expInSeconds =
            jsonObject.optString("exp").let { exp ->
                if (exp.isEmpty() || exp.contains("null")) -1L
                else UtilMethods.toMillis(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'") / 1000
            }
        if (expInSeconds != -1L && expInSeconds <= System.currentTimeMillis() / 1000) {
            return AuthOutcome.Inactive
        }
        if (authtoken.isEmpty()) return AuthOutcome.Rejected
        val account = XstreamUserInfoModel()
        account.user_name = username
        account.account_status = "N/A"
        account.is_trial = "No"
        account.active_connection = "1"
        account.created_at = "N/A"
        account.timezone = "N/A"
        account.port = "N/A"
        account.https_port = "N/A"
        account.server_protocol = "N/A"
        account.rtmp_port = "N/A"
        account.timestamp_now = "N/A"
        account.time_now = "N/A"
        account.expiry_date = expInSeconds.toString()
        return AuthOutcome.Active(expInSeconds, account, authtoken)
    }

    private fun parsePlayerApi(json: String): AuthOutcome {
        val jsonObject = JSONObject(json)
        val userInfo = jsonObject.optJSONObject("user_info") ?: return AuthOutcome.Rejected
        if (!userInfo.has("status") || userInfo["status"] !is String) return AuthOutcome.Rejected
        val status = userInfo.getString("status")
        val account = XstreamUserInfoModel()
        if (userInfo.has("username")) account.user_name = userInfo.getString("username")
        account.account_status = status
        if (userInfo.has("is_trial")) {
            val isTrial = userInfo.optString("is_trial") == "0"
            account.is_trial = if (isTrial) "No" else "Yes"
        }
        if (userInfo.has("active_cons")) account.active_connection = userInfo.getString("active_cons")
        if (userInfo.has("created_at")) account.created_at = userInfo.getString("created_at")
        if (userInfo.has("max_connections")) account.max_connection = userInfo.getString("max_connections")
        var expiryDate = -1L
        if (userInfo.has("exp_date") && userInfo["exp_date"] is String) {
            expiryDate = userInfo.getLong("exp_date")
            account.expiry_date = userInfo.getString("exp_date")
        }
        val servInfo = jsonObject.optJSONObject("server_info")
        if (servInfo != null) {
            if (servInfo.has("timezone")) account.timezone = servInfo.getString("timezone")
            if (servInfo.has("url")) account.url = servInfo.getString("url")
            if (servInfo.has("port")) account.port = servInfo.getString("port")
            if (servInfo.has("https_port")) account.https_port = servInfo.getString("https_port")
            if (servInfo.has("server_protocol")) account.server_protocol = servInfo.getString("server_protocol")
            if (servInfo.has("rtmp_port")) account.rtmp_port = servInfo.getString("rtmp_port")
            if (servInfo.has("timestamp_now")) account.timestamp_now = servInfo.getString("timestamp_now")
            if (servInfo.has("time_now")) account.time_now = servInfo.getString("time_now")
        }
        return if (status.equals("Active", ignoreCase = true)) {
            AuthOutcome.Active(expiryDate, account)
        } else {
            AuthOutcome.Inactive
        }
    }

    // ── Public entry point ────────────────────────────────────────────────────

    /**
     * Full auth flow: a form request ([JsonRequestTask.POST]) to the auth URL under [baseUrl], then, only if that
     * outcome is [AuthOutcome.Rejected], a single retry ([JsonRequestTask.GET]) on the same URL with
     * `username`/`password` appended as query parameters.
     *
     * @param baseUrl server root the auth path is appended to.
     * @param username auth credential.
     * @param password auth credential.
     * @param isOneStream `true` = use portal `/play/b2c/v1/auth`; `false` = legacy `player_api.php`.
     * @return the outcome of the last request made.
     */
    suspend fun authenticate(
        context: Context,
        baseUrl: String,
        username: String,
        password: String,
        isOneStream: Boolean
    ): AuthOutcome {
        val fullUrl = baseUrl +
                if (isOneStream) "/play/b2c/v1/auth"
                else "/player_api.php"

        // Only a Rejected outcome leads to the query-string retry.
        val postOutcome = toOutcome(sendAuthRequest(context, JsonRequestTask.POST, fullUrl, username, password), username, isOneStream)
        if (!isRejected(postOutcome)) return postOutcome

        val retryUrl = "$fullUrl?username=${Uri.encode(username)}&password=${Uri.encode(password)}"
        return toOutcome(sendAuthRequest(context, JsonRequestTask.GET, retryUrl, username, password), username, isOneStream)
    }

    /**
     * Classifies a raw [PortalAuthResult] into an [AuthOutcome] so [authenticate] can decide
     * whether to stop or retry with the next request type.
     *
     * - [PortalAuthResult.Failure] with errorcode 5, 6 (unauthorized body) or 0 → Rejected (allowing the retry).
     * - Any other [PortalAuthResult.Failure] → Error(message).
     * - A [PortalAuthResult.Body] is delegated to [parseAuthResponse].
     */
    private fun toOutcome(
        result: PortalAuthResult,
        username: String?,
        isOneStream: Boolean
    ): AuthOutcome = when (result) {
        is PortalAuthResult.Failure -> when (result.errorcode) {
            5, 6, 0 -> AuthOutcome.Rejected
            else -> AuthOutcome.Error(result.message)
        }
        is PortalAuthResult.Body -> parseAuthResponse(result.json, username, isOneStream)
    }

    /**
     * Raw result of [sendAuthRequest]: either the response body or a failure with its error code.
     */
    sealed class PortalAuthResult {
        /** Response body for [parseAuthResponse]; may be null. */
        data class Body(val json: String?) : PortalAuthResult()
        /** Request failure with its message and error code. */
        data class Failure(val message: String?, val errorcode: Int) : PortalAuthResult()
    }

}
