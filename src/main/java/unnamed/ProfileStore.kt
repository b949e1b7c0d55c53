package unnamed

import android.util.Log

/**
 * The analytics profile of this install: the app name, the way the user last logged in, and the
 * events the screens report. Events are written to the log once the analytics SDK is set up.
 */
class ProfileStore private constructor() {

    var appName: String = ""

    /**
     * The login way last used, for example "M3U", "Activate" or "QrCode".
     */
    var loginType: String = ""

    /**
     * source is a screen, a view or a category label; event says what happened there.
     */
    @JvmOverloads
    fun logEvent(source: Any?, event: Any? = null) {
        if (AnalyticsClient.getInstance().config == null) return
        val where = when (source) {
            null -> ""
            is String -> source
            else -> source.javaClass.simpleName
        }
        Log.d(TAG, "$appName $where $event".trim())
    }

    companion object {
        private const val TAG = "ProfileStore"

        private val store: ProfileStore by lazy { ProfileStore() }

        @JvmStatic
        fun getInstance(): ProfileStore = store
    }
}
