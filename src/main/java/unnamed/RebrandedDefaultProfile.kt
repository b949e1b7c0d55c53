/*
 * Looks up and stores the default login profile. resolveStartup checks two flags, then on an IO
 * thread finds the first connection marked as default, saves its uid to preferences and reports
 * back on the main thread. setDefaultConnection moves the default mark to one connection and
 * records that startup is done.
 */
package unnamed

import android.content.Context
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Resolves and stores the default login profile. */
object RebrandedDefaultProfile {

    @JvmStatic
    fun resolveStartup(context: Context, onResult: (Boolean?) -> Unit) {
        // If either flag is off, the callback gets null at once and the database is never read.
        if (!isPortalEnabled() || !MyApplication.getInstance().prefManager.isProfileEnabled) {
            onResult(null)
            return
        }

        // The method returns before the lookup ends, and onResult runs later on the main
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            val defaultConnection = withContext(Dispatchers.IO) {
                ContentRepository.init(context).getAllConnections()
                    ?.firstOrNull { it.isIs_default_login_profile }
                    ?.also { MyApplication.getInstance().prefManager.saveDefaultUid(it.uid) }
            }
            // false when a saved default profile exists, null otherwise
            onResult(if (defaultConnection != null) false else null)
        }
    }

    fun setDefaultConnection(context: Context, connection: ConnectionInfoModel, isDefault: Boolean) {
        val repo = ContentRepository.init(context)
        if (isDefault) {
            // Clearing the mark on every stored connection first leaves only the chosen one marked
            // as default.
            repo.getAllConnections()?.forEach { repo.updateConnectionAdd(it, false) }
            repo.updateConnectionAdd(connection, true)
            connection.isIs_default_login_profile = true
            MyApplication.getInstance().prefManager.saveDefaultUid(connection.uid)
        }
        // This runs even when isDefault is false, so startup is marked done either way.
        MyApplication.getInstance().prefManager.setStartupDone(true)
    }

    fun isPortalEnabled(): Boolean =
        ConfigChecker.isEnabled() && UtilMethods.isDefaultProfileEnabled(MyApplication.getRemoteConfig())
}
