package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.AppDatabase

/**
 * Completes the Room migration of any supported legacy install at startup, then imports the
 * one-time backup (if needed). Nothing here fails the launch: [onReady] is always posted to
 * the main thread, and backup import catches its own errors.
 */
object LegacyUpgradeGate {
    /**
     * Serializes upgrade runs when runWhenReady is called more than once.
     */
    private val lock = Any()

    /** Runs the upgrade off the main thread, then invokes [onReady] on the main thread. */
    @JvmStatic
    fun runWhenReady(context: Context, onReady: Runnable) {
        // Application context keeps the worker thread from holding an Activity.
        val appContext = context.applicationContext
        Thread({ upgradeThenNotify(appContext, onReady) }, "legacy-upgrade-gate").start()
    }

    private fun upgradeThenNotify(context: Context, callback: Runnable) {
        // the app continues on whatever state the upgrade left behind, even a broken one.
        runCatching { upgrade(context) }
        // Posted even when upgrade threw, including the rethrow when no backup exists.
        Handler(Looper.getMainLooper()).post(callback)
    }

    private fun importLegacyData(context: Context) {
        // Keep the backup when the last import failed.
        val importStatus = MyApplication.getInstance().prefManager.legacyImportResult
        // Matches the prefix written after a failed import. A null status or the importer's own
        // result lets the backup be deleted.
        if (importStatus?.contains("import failed") == true) return

        LegacyDbBackup.deleteBackup(context.applicationContext)
    }

    /**
     * Removes the one-time legacy backup left on-disk by [upgrade].
     */
    @JvmStatic
    fun cleanupLegacyBackups(context: Context) {
        // Skip Thread cost in non-backups case.
        if (!LegacyDbBackup.hasBackup(context)) return

        // Runs off the caller's thread; importLegacyData reads preferences and deletes files.
        Thread({ importLegacyData(context) }, "legacy-backup-cleanup").start()
    }

    @WorkerThread
    private fun upgrade(context: Context) {
        synchronized(lock) {
            val prefManager = MyApplication.getInstance().prefManager
            val legacyDb = context.getDatabasePath(context.getString(R.string.app_name))
            val version = LegacyDbBackup.getDatabaseVersion(legacyDb)

            // Backup current database before migration
            if (version in SUPPORTED_LEGACY_VERSIONS) {
                // Recorded before the backup is taken, so it is stored even if the backup fails.
                prefManager.legacyUpgradeFromVersion = version
                LegacyDbBackup.backup(context, legacyDb)
            }

            // Opening the database runs Room's migrations.
            try {
                // Touching writableDatabase forces the open, so a migration failure surfaces here,
                // not at first query.
                AppDatabase.getInstance(context).openHelper.writableDatabase
            } catch (e: Exception) {
                // Without a backup the error is rethrown, which also skips the cleanup below.
                if (LegacyDbBackup.hasBackup(context)) {
                    // Fall back to importing the backup.
                    val resultOrException = runCatching {
                        LegacyBackupImporter.importBackup(context, legacyDb)
                    }

                    // Holds either "import failed: <message>" (message may be null) or the
                    // importer's result, which may itself be null.
                    prefManager.legacyImportResult =
                        resultOrException.exceptionOrNull()?.let { ex -> "import failed: ${ex.message}" }
                            ?: resultOrException.getOrNull()
                } else throw e
            }

            // Reached only when the open succeeded or a backup import was attempted.
            LegacyMigrationCleanup.cleanup(context)
        }
    }

    // Legacy schema versions that are backed up before migration.
    private val SUPPORTED_LEGACY_VERSIONS = 44..50
    const val TAG = "LegacyUpgradeGate"
}
