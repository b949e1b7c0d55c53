package unnamed

import android.content.Context
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

/**
 * Keeps the analytics profile of this install: the app name and the way the user last logged in.
 */
class ProfileStore private constructor() {

    var appName: String = ""

    /**
     * The login way last used, for example "M3U", "Activate" or "QrCode".
     */
    var loginType: String = ""

    private var sessionStart = 0L

    /**
     * Usage events go to the app log under the app name; the analytics host receives none.
     */
    fun logEvent(category: String, action: String) {
        UtilMethods.log("$appName $category", action)
    }

    fun logEvent(context: Context, action: String) {
        logEvent(context.javaClass.simpleName, action)
    }

    fun logScreen(category: String, screen: String) {
        logEvent(category, screen)
    }

    fun startSession() {
        sessionStart = System.currentTimeMillis()
    }

    /**
     * Logs how long the session lasted, with what was played and on which player.
     */
    fun endSession(source: String?, player: String?) {
        val seconds = if (sessionStart > 0) (System.currentTimeMillis() - sessionStart) / 1000 else 0
        sessionStart = 0L
        logEvent("SESSION", "$source $player ${seconds}s")
    }

    companion object {
        private val store: ProfileStore by lazy { ProfileStore() }

        @JvmStatic
        fun getInstance(): ProfileStore = store
    }
}
