package unnamed

/**
 * Keeps the analytics profile of this install: the app name and the way the user last logged in.
 */
class ProfileStore private constructor() {

    var appName: String = ""

    /**
     * The login way last used, for example "M3U", "Activate" or "QrCode".
     */
    var loginType: String = ""

    companion object {
        private val store: ProfileStore by lazy { ProfileStore() }

        @JvmStatic
        fun getInstance(): ProfileStore = store
    }
}
