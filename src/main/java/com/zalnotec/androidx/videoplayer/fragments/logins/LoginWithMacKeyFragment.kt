/*
 * Runs a device login by MAC address and a numeric key: the screen shows both, then repeatedly
 * asks a verify endpoint whether the pair is accepted, fetches the playlists tied to it and stores
 * them as connections. Control starts in onViewCreated, passes through fetchIpAddress to
 * verifyDevice, then to loginWithMacKey and savePlaylist, and finishLoginFlow navigates away. A
 * negative reply or an error posts the single retryRunnable on the main handler after delayMillis,
 * and handleRetry counts attempts and re-enables the submit button at the limit. The flags
 * loginSucceeded and playlistSaved carry each reply's result from onResponse to onSuccess.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonRequestTask
import unnamed.BackgroundTask
import unnamed.HttpFetcher
import unnamed.LoginNavigator
import unnamed.ApiCallback
import unnamed.DeviceIdentity
import unnamed.ProfileStore
import unnamed.StringChecks
import unnamed.StringUtils2
import unnamed.getAnalytics
import unnamed.getDeviceInfo
import unnamed.getNetworkType
import unnamed.openPurpleLoginWithType
import unnamed.openUserPlaylist
import unnamed.touchAppName
import java.io.InputStream
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * Must be hosted by CustomLoginActivity, because onCreate casts the host activity to that type.
 */
class LoginWithMacKeyFragment : Fragment() {

    lateinit var codeText: TextView
    lateinit var stepsText: TextView
    lateinit var macCodeText: TextView
    lateinit var codeSubmitButton: TextView
    lateinit var addPlaylistButton: TextView

    /**
     * Set by savePlaylist once an entry is stored. It is cleared in loginWithMacKey's onStart and
     * read in its onSuccess to choose between finishing and retrying.
     */
    private var playlistSaved = false
    /**
     * Counts scheduled retries across both requests. It is reset by onViewCreated and by a submit
     * click, and handleRetry compares it with maxRetryCount.
     */
    private var retryCount = 0

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var remoteConfig: RemoteConfigModel
    private lateinit var activity: CustomLoginActivity

    /**
     * Written only by verifyDevice's onResponse. It is true only when the reply's success field
     * reads true in any letter case.
     */
    private var loginSucceeded = false

    /**
     * Created only on the auto-login path in onViewCreated, so it stays null otherwise and every
     * call on it is a safe call.
     */
    private var progressDialog: ProgressDialog? = null

    private var loginSession: ProfileStore? = null

    /**
     * Both values are replaced in onViewCreated by the ones stored in preferences, so once saved
     * they stay the same across launches.
     */
    private var generatedCode: String = ""
    private var macAddress: String = ""
    /**
     * Loopback default, kept when fetchIpAddress skips the lookup. The request form sends the same
     * text if the lookup yields null.
     */
    private var ipAddress: String? = "127.0.0.1"

    /**
     * Wait between attempts. With maxRetryCount 30 a full cycle is 30 verify attempts and 30
     * waits, about 240 seconds plus request time, before the submit button comes back.
     */
    val delayMillis: Long = 8000L
    private var maxRetryCount = 30
    /**
     * Uses the main looper, so retries run on the UI thread, where handleRetry touches views.
     */
    var uiHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Read each time retryRunnable runs, so assigning a new lambda changes what an already posted
     * retry does.
     */
    var pendingAction: () -> Unit = { handleRetry() }

    // One shared instance is posted and removed, so a pending retry can be cancelled.
    private val retryRunnable = Runnable { pendingAction() }

    /**
     * Leaves the MAC flow for playlist login. It turns the playlist login flag on and the MAC
     * login flag off before navigating.
     */
    private fun onAddPlaylistClick(v: View) {
        getAnalytics().logEvent(this@LoginWithMacKeyFragment, "add pl")
        MyApplication.getInstance().getPrefManager().setPlaylistLoginFlag(true);
        MyApplication.getInstance().getPrefManager().setMacLoginFlag(false);
        finishLoginFlow()

    }

    /**
     * Called after a successful MAC key login. Unlike the add-playlist path, it leaves both the
     * playlist and MAC flags on.
     */
    private fun savePrefsAndFinish() {
        MyApplication.getInstance().getPrefManager().setPlaylistLoginFlag(true);
        MyApplication.getInstance().getPrefManager().setMacLoginFlag(true);
        finishLoginFlow()
    }

    /**
     * Restarts the whole cycle. The counter goes back to zero, so a fresh run of up to 30 attempts
     * begins, and the button stays disabled until handleRetry gives up again. Focus moves to the
     * add-playlist button because the submit button is no longer focusable.
     */
    private fun onCodeSubmitClick(v: View) {
        getAnalytics().logEvent(this@LoginWithMacKeyFragment, "code submit")
        retryCount = 0
        codeSubmitButton.setEnabled(false)
        codeSubmitButton.alpha = 0.5f
        codeSubmitButton.isFocusable = false
        addPlaylistButton.requestFocus()
        fetchIpAddress()
    }


    /**
     * The cast throws if the fragment sits in any other activity. param1 and param2 come from the
     * bundle built by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginSession = ProfileStore.getInstance()
        activity = requireActivity() as CustomLoginActivity
        remoteConfig = MyApplication.getRemoteConfig()
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_with_mac_key, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending retry. The callbacks only post while view is non-null, so they queue no
        // new retry after this point.
        uiHandler.removeCallbacks(retryRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAnalytics().logEvent("LOGIN ", "Login With MAC KEY")

        // A SecureRandom pick in 1001..9999 inclusive. It is kept only when nothing has been
        // stored yet, since the stored values are read back right after. For example, a first
        // launch draws 4821 and saves it, and later launches show 4821 again.
        generatedCode = (1001..9999).random(SecureRandom().asKotlinRandom()).toString()
        macAddress = DeviceIdentity.getMacAddress()
        // Runs on first use only. The MAC address and the code are saved along with the flag, so
        // the pair shown to the user stays fixed.
        if (!MyApplication.getInstance().getPrefManager().hasStoredCredentials()) {
            MyApplication.getInstance().getPrefManager().setStoredCredentials(true)
            MyApplication.getInstance().getPrefManager().saveMacAddress(macAddress)
            MyApplication.getInstance().getPrefManager().saveGeneratedCode(generatedCode)

        }
        generatedCode = MyApplication.getInstance().getPrefManager().savedGeneratedCode
        macAddress = MyApplication.getInstance().getPrefManager().savedMacAddress
        codeText = view.findViewById(R.id.txtCode)
        stepsText = view.findViewById(R.id.txtSteps)
        macCodeText = view.findViewById(R.id.txtMacCode)
        codeSubmitButton = view.findViewById(R.id.btnLoginCodeSubmit)
        addPlaylistButton = view.findViewById(R.id.btnLoginAddPlaylist)
        // Submit stays disabled while the automatic verify cycle runs; handleRetry enables it once
        // the attempts run out.
        codeSubmitButton.isEnabled = false
        codeSubmitButton.alpha = 0.5f
        codeSubmitButton.isFocusable = false
        codeSubmitButton.setOnClickListener { v -> onCodeSubmitClick(v) }
        addPlaylistButton.setOnClickListener { v -> onAddPlaylistClick(v) }
        codeText.text = generatedCode;
        macCodeText.text = macAddress
        // The legal message is rendered as HTML. It appears only on TV devices and only when the
        // config text is non-empty.
        if (!StringChecks.isEmpty(remoteConfig.legal_msg)) {
            if (UtilMethods.isTvDevice(activity)) {
                val privacy = view.findViewById<TextView>(R.id.txtLegalMsg)
                privacy.text = Html.fromHtml(remoteConfig.legal_msg)
            }
        }
        // Order matters: mackey_step is applied first, then on non-TV devices a non-empty
        // startupMsg replaces it.
        if (!remoteConfig.mackey_step.isNullOrEmpty()) {
            stepsText.text = remoteConfig.mackey_step.toString()
        }

        if (!UtilMethods.isTvDevice(activity)) {
            if (!StringUtils2.isEmpty(remoteConfig.startupMsg)) {
                stepsText.text = remoteConfig.startupMsg
            }
        }

        if (UtilMethods.shouldHideAddPlaylist(remoteConfig)) {
            addPlaylistButton.visibility = View.GONE
        }
        retryCount = 0

        // Both branches start the same cycle. The auto-login branch only adds a non-cancelable
        // progress dialog, which verifyDevice's callbacks dismiss.
        if (MyApplication.getInstance().getPrefManager().isAutoLoginEnabled() && MyApplication.getInstance()
                .getPrefManager().hasSavedSession()
        ) {
            progressDialog = ProgressDialog(activity)
            progressDialog?.setMessage(activity.getString(R.string.str_checking))
            progressDialog?.isIndeterminate = true
            progressDialog?.setCancelable(false)
            progressDialog?.show()
            fetchIpAddress()
        } else {
            fetchIpAddress()
        }
    }

    /**
     * Posts the device details and the key to the endpoint named by remoteConfig.verifyDevice. A
     * positive reply moves on to loginWithMacKey. A negative reply or an error removes any pending
     * retryRunnable and posts it again, so at most one retry is queued.
     */
    private fun verifyDevice() {
        val requestId = remoteConfig.verifyDevice
        var requestBody: RequestBody? = null
        var call: ApiCallback = object : ApiCallback {

            override fun getHeaders(): HashMap<String, String>? {
                return null
            }

            override fun onStart() {
            }

            override fun onSuccess() {
                progressDialog?.dismiss()
                if (loginSucceeded) {
                    loginWithMacKey()
                } else {
                    uiHandler.removeCallbacks(retryRunnable)
                    // The view check stops a retry from being queued once the fragment's view is
                    // gone.
                    if (view != null) uiHandler.postDelayed(retryRunnable, delayMillis)
                }
            }

            override fun onError(error: String, errorcode: Int) {
                progressDialog?.dismiss()
                uiHandler.removeCallbacks(retryRunnable)
                if (view != null) uiHandler.postDelayed(retryRunnable, delayMillis)
            }

            override fun onResponse(response: String) {
                // A missing field, non-JSON text or any other parse error leaves status false,
                // which counts as not yet verified.
                var status = false
                try {
                    if (!StringUtils2.isEmpty(response)) {
                        val json = JSONObject(response)
                        if (json.has("success")) {
                            val success = json.getString("success")
                            if (success.equals("true", ignoreCase = true)) {
                                status = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Overwritten on every reply, so each onSuccess acts only on the most recent
                // response.
                loginSucceeded = status
            }

            override fun onStream(inStream: InputStream) {
            }

            // The form keys come from LoginWithActiveDeviceFragment. The MAC address is sent under
            // two keys, and a null ipAddress is sent as the loopback text.
            override fun getRequestBody(): RequestBody? {
                return MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(LoginWithActiveDeviceFragment.macAddressKey, macAddress)
                    .addFormDataPart(LoginWithActiveDeviceFragment.ipAddressKey, ipAddress ?: "127.0.0.1")
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceTypeKey, getDeviceInfo())
                    .addFormDataPart(LoginWithActiveDeviceFragment.macTypeKey, getNetworkType(activity))
                    .addFormDataPart(LoginWithActiveDeviceFragment.platformKey, "Android")
                    .addFormDataPart(LoginWithActiveDeviceFragment.appNameKey, activity.resources.getString(R.string.app_name))
                    .addFormDataPart(LoginWithActiveDeviceFragment.macIdKey, macAddress)
                    .addFormDataPart(LoginWithActiveDeviceFragment.macKeyKey, generatedCode)
                    .build()
            }
        }
        JsonRequestTask(activity, JsonRequestTask.POST, requestId, null, call).execute()
    }

    /**
     * Asks the mackey endpoint for the playlists tied to this MAC address and key, and passes each
     * entry holding a playlist object to savePlaylist. onSuccess finishes the login only if
     * something was saved. Otherwise it schedules the usual retry, which goes through handleRetry
     * back to verifyDevice rather than to this method.
     */
    private fun loginWithMacKey() {
        val requestId = remoteConfig.mackey
        var requestBody: RequestBody? = null

        var call: ApiCallback = object : ApiCallback {

            override fun getHeaders(): HashMap<String, String>? {
                return null
            }

            override fun onStart() {
                // Cleared before each request, so a result from an earlier attempt cannot finish
                // this one.
                playlistSaved = false
            }

            override fun onSuccess() {
                if (playlistSaved) {
                    touchAppName("Login With MAC & KEY", activity)
                    loginSession?.loginType = "MacKey"

                    savePrefsAndFinish()
                } else {
                    uiHandler.removeCallbacks(retryRunnable)
                    if (view != null) uiHandler.postDelayed(retryRunnable, delayMillis)
                }
            }

            // Like verifyDevice's error path, a retry is posted here.
            override fun onError(error: String, errorcode: Int) {
                MyApplication.getInstance().getPrefManager().logStatus(true, "LoginWithMacFragment:fetchPlayList");
                uiHandler.removeCallbacks(retryRunnable)
                if (view != null) uiHandler.postDelayed(retryRunnable, delayMillis)
            }

            override fun onResponse(response: String) {
                try {
                    if (!StringUtils2.isEmpty(response)) {
                        val json = JSONObject(response)
                        if (json.has("success")) {
                            val success = json.getString("success")
                            if (success.equals("true", ignoreCase = true)) {
                                // Playlist availability is set true for any data array, then set
                                // false if the array is empty. Every other reply shape, and a
                                // parse exception, sets it false and logs its own status tag.
                                if (json.has("data") && json.get("data") is JSONArray) {
                                    MyApplication.getInstance().getPrefManager().setPlaylistAvailable(true);
                                    MyApplication.getInstance().getPrefManager().logStatus(false, "LoginWithMacFragment:parsejson 1");
                                    val dtjson = json.getJSONArray("data")
                                    if (dtjson.length() > 0) {
                                        MyApplication.getInstance().getPrefManager().setPlaylistAvailable(true);
                                        MyApplication.getInstance().getPrefManager().logStatus(false, "LoginWithMacFragment:parsejson 2");
                                        for (i in 0 until dtjson.length()) {
                                            // getString throws on a missing field, so one
                                            // incomplete entry ends the loop in the catch below.
                                            // Playlists saved before that entry stay stored, and
                                            // playlistSaved keeps its value.
                                            val obj = dtjson.getJSONObject(i)
                                            val id = obj.getString("id")
                                            val user_id = obj.getString("user_id")
                                            val playlist_id = obj.getString("playlist_id")
                                            val device_id = obj.getString("device_id")
                                            val created_at = obj.getString("created_at")
                                            val updated_at = obj.getString("updated_at")
                                            val deleted_at = obj.getString("deleted_at")
                                            if (obj.has("playlist")) {
                                                if (obj.get("playlist") is JSONObject) {
                                                    val jsonPlaylist = obj.getJSONObject("playlist")
                                                    savePlaylist(jsonPlaylist!!)
                                                }
                                            }
                                        }


                                    } else {
                                        MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                                        MyApplication.getInstance().getPrefManager().logStatus(true, "LoginWithMacFragment:parsejson 3 else ");

                                    }
                                } else {
                                    MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                                    MyApplication.getInstance().getPrefManager().logStatus(true, "LoginWithMacFragment:parsejson 4 else");
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                                MyApplication.getInstance().getPrefManager().logStatus(true, "LoginWithMacFragment:parsejson 5 else");
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                            MyApplication.getInstance().getPrefManager().logStatus(true, "LoginWithMacFragment:parsejson 5 else");
                        }
                    } else {
                        MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                        MyApplication.getInstance().getPrefManager().logStatus(true, "LoginWithMacFragment:parsejson 6 else");

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                    MyApplication.getInstance().getPrefManager().logStatus(true, "LoginWithMacFragment:parsejson 7 catch");

                }
            }

            override fun onStream(inStream: InputStream) {
            }

            override fun getRequestBody(): RequestBody? {
                return MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("mac_id", macAddress)
                    .addFormDataPart("mac_key", generatedCode)
                    .build()
            }
        }
        JsonRequestTask(activity, JsonRequestTask.POST, requestId, null, call).execute()
    }

    /**
     * Turns one playlist object into a stored connection. A usable dns makes a portal connection
     * with credentials; otherwise m3u_url builds a playlist connection. An existing row matched by
     * name and formatted URL is updated in place, or else the new model goes to updateConnection.
     * A missing field throws before playlistSaved is touched, and the error is only printed.
     */
    private fun savePlaylist(jsonPlaylist: JSONObject) {
        try {
            val id = jsonPlaylist.getString("id")
            val user_id = jsonPlaylist.getString("user_id")
            val playlist_name = jsonPlaylist.getString("playlist_name")
            val type = jsonPlaylist.getString("type")
            val dns = jsonPlaylist.getString("dns")
            val username = jsonPlaylist.getString("username")
            val password = jsonPlaylist.getString("password")
            val m3u_url = jsonPlaylist.getString("m3u_url")
            val epg = jsonPlaylist.getString("epg")
            val user_agent = jsonPlaylist.getString("user_agent")
            val status = jsonPlaylist.getString("status")
            val created_at = jsonPlaylist.getString("created_at")
            val updated_at = jsonPlaylist.getString("updated_at")
            val deleted_at = jsonPlaylist.getString("deleted_at")


            // org.json's getString returns the text null for a JSON null, so that literal is also
            // treated as having no dns.
            if (!dns.isNullOrEmpty() && !dns.equals("null", ignoreCase = true)) {
                // Set before the database writes, so a failure while storing still lets onSuccess
                // finish the login.
                playlistSaved = true
                val info = ConnectionInfoModel()
                info.setFriendly_name(playlist_name)
                info.setDomain_url(UtilMethods.formatDomainUrl(dns))
                info.setUsername(username)
                info.setPassword(password)
                info.setType("portal")
                info.setEpg_mode("Normal")
                info.setEpg_offset("0")
                info.setGroup_channel_numbering("Yes")
                info.setOnline(false)
                info.setExpire_date(-1)
                info.setMacKey(true)
                info.setLoginType("MAC_KEY")
                // A positive id means a match was found. The existing row is refreshed rather than
                // duplicated, and if it cannot be loaded the new model is stored instead.
                val connUid = ContentRepository.init(activity).getConnectionIdByUrl(playlist_name, UtilMethods.formatDomainUrl(dns))
                if (connUid > 0) {
                    val connInfoModel = ContentRepository.init(activity).getConnectionByUid(connUid)
                    if (connInfoModel != null) {
                        connInfoModel.setFriendly_name(playlist_name)
                        connInfoModel.setDomain_url(UtilMethods.formatDomainUrl(dns))
                        connInfoModel.setUsername(username)
                        connInfoModel.setPassword(password)
                        connInfoModel.setType("portal")
                        connInfoModel.setEpg_mode("Normal")
                        connInfoModel.setEpg_offset("0")
                        connInfoModel.setGroup_channel_numbering("Yes")
                        connInfoModel.setOnline(false)
                        connInfoModel.setExpire_date(-1)
                        connInfoModel.setMacKey(true)
                        connInfoModel.setLoginType("MAC_KEY")
                        ContentRepository.init(activity).updateConnection(connInfoModel)
                    } else {
                        ContentRepository.init(activity).updateConnection(info)
                    }
                } else {
                    ContentRepository.init(activity).updateConnection(info)
                }
            } else {
                playlistSaved = true
                val info = ConnectionInfoModel()
                info.setFriendly_name(playlist_name)
                info.setDomain_url(UtilMethods.formatDomainUrl(m3u_url))
                // For playlist connections the m3u address also serves as the EPG address, and the
                // VOD address is left empty.
                info.setEpg_url(m3u_url)
                info.setVod_url("")
                info.setType("playlist")
                info.setEpg_mode("Normal")
                info.setEpg_offset("0")
                info.setGroup_channel_numbering("Yes")
                info.setOnline(false)
                info.setExpire_date(-1)
                info.setMacKey(true)
                info.setLoginType("MAC_KEY")
                val connUid = ContentRepository.init(activity).getConnectionIdByUrl(playlist_name, UtilMethods.formatDomainUrl(m3u_url))
                if (connUid > 0) {
                    val connInfoModel = ContentRepository.init(activity).getConnectionByUid(connUid)
                    if (connInfoModel != null) {
                        connInfoModel.setFriendly_name(playlist_name)
                        connInfoModel.setDomain_url(UtilMethods.formatDomainUrl(m3u_url))
                        connInfoModel.setEpg_url(m3u_url)
                        connInfoModel.setVod_url("")
                        connInfoModel.setType("playlist")
                        connInfoModel.setEpg_mode("Normal")
                        connInfoModel.setEpg_offset("0")
                        connInfoModel.setGroup_channel_numbering("Yes")
                        connInfoModel.setOnline(false)
                        connInfoModel.setExpire_date(-1)
                        connInfoModel.setMacKey(true)
                        connInfoModel.setLoginType("MAC_KEY")
                        ContentRepository.init(activity).updateConnection(connInfoModel)
                    } else {
                        ContentRepository.init(activity).updateConnection(info)
                    }
                } else {
                    ContentRepository.init(activity).updateConnection(info)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread from retryRunnable. The counter goes up before the test, so calls
     * that reach 1 to 29 start another verify, and the call that reaches 30 stops and returns
     * control to the submit button.
     */
    private fun handleRetry() {
        retryCount++
        if (retryCount < maxRetryCount) {
            verifyDevice()
        } else {
            codeSubmitButton.setEnabled(true)
            codeSubmitButton.alpha = 1f
            codeSubmitButton.isFocusable = true
            codeSubmitButton.requestFocus()
        }
    }

    /**
     * The connection query runs on Dispatchers.IO. With no connections the playlist login is opened,
     * on TV and phone alike, before finishAffinity closes the task's activities.
     */
    private fun finishLoginFlow() {
        // lifecycleScope ties the work to the fragment, so if the fragment is destroyed during the
        // query, no navigation happens.
        lifecycleScope.launch {
            val hasConnections = withContext(Dispatchers.IO) {
                ContentRepository.init(activity).getAllConnections().isNotEmpty()
            }
            if (hasConnections) {
                activity.openUserPlaylist(false)
            } else {
                LoginNavigator.openPurpleLoginWithType(activity)
            }
            activity.finishAffinity()
        }
    }

    companion object {
        const val TAG = "LoginWithMacFragment"

        /**
         * param1 and param2 travel in the arguments bundle and are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginWithMacKeyFragment {
            val fragment = LoginWithMacKeyFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Looks up the public IP off the main thread and then calls verifyDevice with the result.
     * onViewCreated and each submit pass through here, while retries call verifyDevice directly
     * and reuse the last ipAddress.
     */
    private fun fetchIpAddress() {
        object : BackgroundTask<String, String>() {
            override fun onPostExecute(result: String?) {
                super.onPostExecute(result)
                ipAddress = result;
                verifyDevice()

            }

            /**
             * The lookup runs only when check_ip is a non-empty http URL other than # and
             * ip_stack_key is set. The check_ip reply supplies an ip, which the ipstack reply may
             * then replace. Any fetch or parse error keeps the value reached so far, which is the
             * loopback text if the first step failed.
             */
            override fun doInBackground(vararg params: String): String? {
                var ip: String? = "127.0.0.1";
                try {
                    val fetcher: HttpFetcher = HttpFetcher()
                    if (remoteConfig.check_ip != "") {
                        if (!(remoteConfig.check_ip == "#")) {
                            if (remoteConfig.check_ip.startsWith("http")) {
                                if (remoteConfig.ip_stack_key.isNotEmpty()) {
                                    var ipResponse: String = fetcher.fetch(remoteConfig.check_ip)
                                    val ipJson: JSONObject = JSONObject(ipResponse)
                                    if (ipJson.has("ip")) {
                                        ip = ipJson.getString("ip")
                                    }
                                    if (ip != null && ip != "") {
                                        var ipStackResponse: String = fetcher.fetch("http://api.ipstack.com/" + ip + "?access_key=" + remoteConfig.ip_stack_key)
                                        val ipStackJson: JSONObject = JSONObject(ipStackResponse)
                                        if (ipStackJson.has("ip")) {
                                            ip = ipStackJson.getString("ip")
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    val msg: String? = e.message
                    "doInBackground: catch:" + msg
                }
                return ip
            }
        }.execute()
    }
}
