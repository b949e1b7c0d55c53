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

    private var sessionStart = 0L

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

    /** A purchase screen's state when it stopped: plans offered, bought, billing failed, plan chosen. */
    fun saveState(purchaseEnabled: Boolean, purchased: Boolean, billingError: Boolean, plan: String?, selectedPlan: String?) {
        logEvent("PURCHASE", "$purchaseEnabled $purchased $billingError $plan $selectedPlan")
    }

    companion object {
        private const val TAG = "ProfileStore"

        private val store: ProfileStore by lazy { ProfileStore() }

        @JvmStatic
        fun getInstance(): ProfileStore = store
    }

    /** A dashboard layout came on screen. */
    fun trackScreen(screen: String) {
        logScreen("LAYOUT ", screen)
    }

    /** A tile or icon was pressed on the given screen; the view is named by its id. */
    fun trackClick(view: android.view.View, screen: Any?) {
        val name = if (view.id != android.view.View.NO_ID) {
            try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: android.content.res.Resources.NotFoundException) {
                view.id.toString()
            }
        } else {
            view.javaClass.simpleName
        }
        logEvent(screen, "click $name")
    }
}
