package unnamed

import android.content.Context
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import java.io.File

/**
 * Removes the legacy database files that [LegacyBackupImporter] moved aside, once per legacy
 * upgrade.
 */
internal object LegacyMigrationCleanup {

    fun cleanup(context: Context) {
        val prefManager = MyApplication.getInstance().prefManager
        if (prefManager.legacyUpgradeFromVersion == -1 || prefManager.isLegacyPostUpgradeDone) return
        val dbFile = context.getDatabasePath(context.getString(R.string.app_name))
        for (suffix in listOf("", "-wal", "-shm", "-journal")) {
            File("${dbFile.path}.failed$suffix").delete()
        }
        prefManager.isLegacyPostUpgradeDone = true
    }
}
