/*
 * Runs a QR-code login screen: it asks a server for a pairing URL and code, shows them as a QR
 * image and text, then polls a second endpoint until playlists are linked to that code.
 * requestQrCode leads into onCountdownTick, which calls pollLoginStatus; a poll that finds nothing
 * reschedules pollTask on the main-thread handler, which calls onCountdownTick again, until
 * results arrive or maxPollAttempts is reached. Returned Xtream and M3U entries are saved as
 * ConnectionInfoModel rows through ContentRepository. On success the login flags are set and
 * MainActivity replaces the host activity. The fields url, code, urlReceived, hasResults and
 * pollCount carry state between the request callbacks.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.zalnotec.androidx.videoplayer.MainActivity
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import java.io.InputStream
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ApiRequests
import unnamed.JsonRequestTask
import unnamed.ProfileStore
import okhttp3.RequestBody
import unnamed.StringChecks
import unnamed.getAnalytics
import unnamed.touchAppName

/**
 * Must be hosted by CustomLoginActivity, because onCreate casts requireActivity() to that type and
 * fails with a ClassCastException otherwise.
 */
class LoginWithQrFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set to true once any xstream or m3u array element is parsed, and never set back to false by
     * the override callbacks, so one successful poll counts for the rest of this fragment's life.
     */
    private var hasResults = false
    private lateinit var remoteConfigModel: RemoteConfigModel
    /**
     * Tells onSuccess whether onResponse extracted a usable URL, so the QR code is drawn only from
     * a fresh, non-empty response.
     */
    private var urlReceived = false
    private var url = ""
    private var code = ""
    private lateinit var mContext: CustomLoginActivity
    private lateinit var txtSteps: TextView
    private lateinit var btnLoginAddPlaylist: TextView
    private lateinit var btnLoginCodeSubmit: TextView
    private lateinit var txtCode: TextView
    private lateinit var imgQrCode: ImageView
    private lateinit var QRProgressBar: ProgressBar
    /**
     * Counts poll ticks since the last code request; onCodeSubmitClick resets it so a new code
     * gets the full budget.
     */
    private var pollCount = 0
    private var maxPollAttempts = 30

    private var tracker: ProfileStore? = null
    /**
     * Bound to the main looper, so the delayed poll and its UI updates run on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * A var, so the behaviour behind pollTask can be swapped; pollTask always invokes whichever
     * lambda is current when it fires.
     */
    var pollRunnable: () -> Unit = { onCountdownTick() }
    // One Runnable instance, so removeCallbacks cancels exactly what postDelayed scheduled
    private val pollTask = Runnable { pollRunnable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker = ProfileStore.getInstance()
        // The cast happens in onCreate, so mContext is ready before any view setup or request uses
        // it.
        mContext = requireActivity() as CustomLoginActivity
        remoteConfigModel = MyApplication.getRemoteConfig()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.loottvpurple.main.purple.R.layout.fragment_login_with_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAnalytics().logEvent("LOGIN ", "Login With QR")
        txtSteps = view.findViewById(com.loottvpurple.main.purple.R.id.txtSteps)
        btnLoginAddPlaylist = view.findViewById(com.loottvpurple.main.purple.R.id.btnLoginAddPlaylist)
        btnLoginCodeSubmit = view.findViewById(com.loottvpurple.main.purple.R.id.btnLoginCodeSubmit)
        txtCode = view.findViewById(com.loottvpurple.main.purple.R.id.txtCode)
        imgQrCode = view.findViewById(com.loottvpurple.main.purple.R.id.imgQrCode)
        QRProgressBar = view.findViewById(com.loottvpurple.main.purple.R.id.QRProgressBar)
        // Submit starts disabled, dimmed and unfocusable; it becomes usable only after polling
        // runs out or the code request fails.
        btnLoginCodeSubmit.isEnabled = false
        btnLoginCodeSubmit.alpha = 0.5f
        btnLoginCodeSubmit.isFocusable = false
        txtSteps.text = remoteConfigModel.qr_step.toString()

        // The legal message appears only when it is non-empty and the device is detected as a TV;
        // otherwise txtLegalMsg keeps its layout text.
        if (!StringChecks.isEmpty(remoteConfigModel.legal_msg)) {
            if (UtilMethods.isTvDevice(mContext)) {
                val txtLegalMsg = view.findViewById<TextView>(com.loottvpurple.main.purple.R.id.txtLegalMsg)
                @Suppress("DEPRECATION")
                txtLegalMsg.text = Html.fromHtml(remoteConfigModel.legal_msg)
            }
        }

        btnLoginAddPlaylist.setOnClickListener { v -> onAddPlaylistClick(v) }
        btnLoginCodeSubmit.setOnClickListener { v -> onCodeSubmitClick(v) }
        // Every view lookup above must finish before this call, because the request callbacks
        // write to imgQrCode, txtCode, QRProgressBar and the submit button.
        requestQrCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only a poll still waiting on the handler; a request already in flight still
        // calls back, which is why the poll's onSuccess checks isAdded.
        handler.removeCallbacks(pollTask)
    }

    /**
     * Worked example with maxPollAttempts at 30: ticks 1 through 29 each send one poll. When a
     * poll finds nothing, the next tick comes 5 seconds later, so tick 30 arrives after 29 delays,
     * about 145 seconds plus request time. Tick 30 only re-enables submit and sends no poll.
     */
    private fun onCountdownTick() {
        pollCount++
        if (pollCount < maxPollAttempts) {
            pollLoginStatus()
        } else {
            // All attempts used - re-enable submit so a new code can be requested
            btnLoginCodeSubmit.isEnabled = true
            btnLoginCodeSubmit.alpha = 1.0f
            btnLoginCodeSubmit.isFocusable = true
            btnLoginCodeSubmit.requestFocus()
        }
    }

    /**
     * Skips QR pairing and sets the same two preference flags and navigation as onLoginSucceeded,
     * so the user reaches MainActivity without a linked playlist.
     */
    private fun onAddPlaylistClick(view: View) {
        getAnalytics().logEvent(this, "add pl")
        MyApplication.getInstance().getPrefManager().setPlaylistAdded(true)
        MyApplication.getInstance().getPrefManager().setLoginDone(true)
        startActivity(Intent(mContext, MainActivity::class.java))
        mContext.finish()
    }

    private fun onCodeSubmitClick(view: View) {
        getAnalytics().logEvent(this, "code submit")
        // Without this reset, pollCount would already be at maxPollAttempts, and the first tick
        // for the new code would re-enable submit instead of polling.
        pollCount = 0
        btnLoginCodeSubmit.isEnabled = false
        btnLoginCodeSubmit.alpha = 0.5f
        btnLoginCodeSubmit.isFocusable = false
        // Focus moves away first, since submit has just become unfocusable and TV D-pad navigation
        // needs a focused view.
        btnLoginAddPlaylist.requestFocus()
        requestQrCode()
    }

    /**
     * Requests a new pairing URL and code, then starts polling from onSuccess. Each call replaces
     * the url and code fields, so later polls send the newest code.
     */
    fun requestQrCode(){
        // Clears a result left by an earlier request, so a failed retry cannot redraw the old QR
        // code.
        urlReceived = false
        JsonRequestTask(mContext, JsonRequestTask.POST,
            remoteConfigModel.onlineRegister,
            null ,
            object : ApiCallback {
                override fun onResponse(response: String?) {
                    try {
                        if (response != null && response.isNotEmpty()) {
                            val jsonObject = JSONObject(response)
                            // A response without "url", or with an empty one, counts as a failure.
                            // Note that "code" is read without a has() check, so if it is missing,
                            // getString throws and the catch hides the progress bar.
                            if (jsonObject.has("url") && jsonObject.getString("url").isNotEmpty()){
                                url = jsonObject.getString("url")
                                code = jsonObject.getString("code")
                                urlReceived = true
                            }else{
                                QRProgressBar.visibility = View.GONE
                            }
                        } else {
                            QRProgressBar.visibility = View.GONE
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        QRProgressBar.visibility = View.GONE
                    }
                }

                fun onFailure() {
                    urlReceived = false
                }

                override fun onStream(inputStream: InputStream?) {}

                override fun onError(response: String, errorcode: Int) {}

                override fun getHeaders(): HashMap<String, String>? {
                    return null
                }

                override fun getRequestBody(): RequestBody {
                    // The registration request sends is_code=True to ApiRequests.ENDPOINT; no
                    // headers are supplied.
                    return ApiRequests.Builder()
                        .setEndpoint(ApiRequests.ENDPOINT)
                        .addParam("is_code", "True")
                        .build()
                }

                override fun onSuccess() {
                    if (urlReceived) {
                        // If the fragment has lost its activity, no QR code is drawn and any
                        // pending poll is cancelled, which stops the loop.
                        if (activity != null && activity?.isDestroyed == false){
                            // The QR payload is url and code joined by a slash; url "U" with code
                            // "C" encodes "U/C". The same code is also shown as text for manual
                            // entry.
                            imgQrCode.setImageDrawable(QrCodeDrawable(QrData.Url("$url/$code")))
                            txtCode.text = code
                            // Called directly rather than posted, so the first poll goes out as
                            // soon as the code appears and pollCount becomes 1.
                            onCountdownTick()
                        }else{
                            handler.removeCallbacks(pollTask)
                        }
                    } else {
                        // On failure the message replaces the code text and submit is re-enabled
                        // so the user can request again; no polling starts.
                        txtCode.text = "Something went wrong..."
                        btnLoginCodeSubmit.isEnabled = true
                        btnLoginCodeSubmit.alpha = 1.0f
                        btnLoginCodeSubmit.isFocusable = true
                    }
                }
            }).execute()

    }

    /**
     * Sends the current code to the login endpoint. Any xstream or m3u entries in the response are
     * saved one by one while parsing, and onSuccess then either finishes login or schedules the
     * next tick.
     */
    fun pollLoginStatus(){
        JsonRequestTask(mContext, JsonRequestTask.POST, remoteConfigModel.onlineLogin,
            null ,
            object : ApiCallback {
                override fun onResponse(response: String?) {
                    try {
                        if (response != null && response.isNotEmpty()) {
                            val jsonObject = JSONObject(response)
                            // The is JSONArray check skips a key whose value is null or of another
                            // type, which getJSONArray would otherwise reject with an exception.
                            if (jsonObject.has("xstream") && jsonObject.get("xstream") is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("xstream")
                                // Each element is saved before the next one is read, so if a later
                                // element fails to parse, the earlier ones stay stored and
                                // hasResults may already be true.
                                for(i in 0 until jsonArray.length()){
                                    hasResults = true
                                    val bean = jsonArray.getJSONObject(i)
                                    val xstreamList = OnlineUserModel.XstreamList()
                                    // Keys missing from an entry leave that field at the model's
                                    // default and are not an error.
                                    if (bean.has("_id")) xstreamList.setId(bean.getString("_id"))
                                    if (bean.has("name")) xstreamList.name = bean.getString("name")
                                    if (bean.has("userid")) xstreamList.setUserid(bean.getString("userid"))
                                    if (bean.has("url")) xstreamList.url = bean.getString("url")
                                    if (bean.has("username")) xstreamList.username = bean.getString("username")
                                    if (bean.has("pwd")) xstreamList.pwd = bean.getString("pwd")
                                    if (bean.has("useragent")) xstreamList.setUserAgent(bean.getString("useragent"))
                                    onXstreamItem(xstreamList)
                                }
                            }
                            if (jsonObject.has("m3u") && jsonObject.get("m3u") is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("m3u")
                                for(i in 0 until jsonArray.length()){
                                    hasResults = true
                                    val bean = jsonArray.getJSONObject(i)
                                    val m3uList = OnlineUserModel.M3uList()
                                    if (bean.has("_id")) m3uList.setId(bean.getString("_id"))
                                    if (bean.has("name")) m3uList.name = bean.getString("name")
                                    if (bean.has("userid")) m3uList.setUserid(bean.getString("userid"))
                                    if (bean.has("url")) m3uList.url = bean.getString("url")
                                    if (bean.has("epg")) m3uList.epg_url = bean.getString("epg")
                                    if (bean.has("useragent")) m3uList.setUserAgent(bean.getString("useragent"))
                                    onM3uItem(m3uList)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                fun onFailure() {
                    hasResults = false
                    QRProgressBar.visibility = View.GONE
                }

                override fun onStream(inputStream: InputStream?) {}

                override fun onError(response: String, errorcode: Int) {}

                override fun getHeaders(): HashMap<String, String>? {
                    return null
                }

                override fun getRequestBody(): RequestBody {
                    return ApiRequests.Builder()
                        .setEndpoint(ApiRequests.ENDPOINT)
                        .addParam("code", code)
                        .build()
                }

                override fun onSuccess() {
                    // Guards callbacks that arrive after the fragment is detached, when starting
                    // an activity or posting more polls would act on a dead screen.
                    if (!isAdded) return
                    if (hasResults) {
                        Toast.makeText(context, "Playlist added successfully...", Toast.LENGTH_SHORT).show()
                        touchAppName("Login With QR", mContext)

                        tracker?.loginType = "QrCode"
                        onLoginSucceeded()
                    } else {
                        // Nothing linked to the code yet - poll again after 5 seconds
                        handler.removeCallbacks(pollTask)
                        handler.postDelayed(pollTask, 5000)
                    }
                }
            }).execute()
    }

    /**
     * Maps an Xtream entry to a "portal" connection carrying its username and password, with the
     * URL normalized, the EPG offset "0" and the expire date -1, then hands it to
     * updateConnection.
     */
    private fun onXstreamItem(xstreamList: OnlineUserModel.XstreamList){
        val dataModel = ConnectionInfoModel()
        dataModel.setFriendly_name(xstreamList.name)
        dataModel.setDomain_url(UtilMethods.normalizeUrl(xstreamList.url))
        dataModel.setUsername(xstreamList.username)
        dataModel.setPassword(xstreamList.pwd)
        dataModel.setType("portal")
        dataModel.setEpg_mode("Normal")
        dataModel.setEpg_offset("0")
        dataModel.setGroup_channel_numbering("Yes")
        dataModel.setOnline(false)
        dataModel.setExpire_date((-1).toLong())
        ContentRepository.init(mContext).updateConnection(dataModel)
    }

    /**
     * Maps an M3U entry to a "playlist" connection with its EPG URL and an empty VOD URL; no
     * credentials are set, and the other defaults match onXstreamItem.
     */
    private fun onM3uItem(m3uList: OnlineUserModel.M3uList){
        val dataModel = ConnectionInfoModel()
        dataModel.setFriendly_name(m3uList.name)
        dataModel.setDomain_url(UtilMethods.normalizeUrl(m3uList.url))
        dataModel.setEpg_url(m3uList.epg_url)
        dataModel.setVod_url("")
        dataModel.setType("playlist")
        dataModel.setEpg_mode("Normal")
        dataModel.setEpg_offset("0")
        dataModel.setGroup_channel_numbering("Yes")
        dataModel.setOnline(false)
        dataModel.setExpire_date((-1).toLong())
        ContentRepository.init(mContext).updateConnection(dataModel)
    }

    /**
     * Sets the playlist-added and login-done flags before starting MainActivity, then finishes the
     * login activity so Back does not return here.
     */
    private fun onLoginSucceeded(){
        MyApplication.getInstance().getPrefManager().setPlaylistAdded(true)
        MyApplication.getInstance().getPrefManager().setLoginDone(true)
        startActivity(Intent(mContext, MainActivity::class.java))
        mContext.finish()
    }

    companion object {
        const val TAG = "LoginWithQrFragment"

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores both strings in the fragment arguments, and onCreate reads them back; using
         * arguments rather than constructor values lets them survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginWithQrFragment {
            val fragment = LoginWithQrFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
