package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import java.io.File

/**
 * Backup copy of the legacy database, together with its `-wal` and `-shm` files.
 */
internal object LegacyDbBackup {

    /** File name of the backup copy. */
    const val LEGACY_DB_FILE_NAME = "legacy_db_backup.db"
    const val TAG = "LegacyDbBackup"

    /**
     * File suffixes copied alongside the database: the base file, its
     * write-ahead log and its shared-memory file.
     */
    private val SUFFIXES = listOf("", "-wal", "-shm")

    /**
     * Copy [dbFile] (base name + `-wal` + `-shm`) into [backupFile].
     *
     * Returns `true` if a backup already exists or was created. On failure
     * the partial backup is deleted and `false` is returned.
     */
    fun backup(context: Context, dbFile: File): Boolean {
        val backupFile = backupFile(context)
        // Only the base file is checked. It is renamed last, so its presence means every suffix
        // was already in place.
        if (backupFile.exists()) {
            return true // backup already taken
        }
        return runCatching {
            for (suffix in SUFFIXES) {
                // A missing `-wal` or `-shm` file is skipped, so a database with no log still
                // backs up.
                val srcSuffixed = File(dbFile.path + suffix)
                // Copy into `.tmp` files first; they are renamed only once
                // every copy succeeded.
                srcSuffixed.takeIf { it.exists() }
                    ?.copyTo(File(backupFile.path + suffix + ".tmp"), overwrite = true)
            }
            // Rename in reverse suffix order, so the base file appears last.
            for (suffix in SUFFIXES.reversed()) {
                File(backupFile.path + suffix + ".tmp")
                    .takeIf { it.exists() }
                    ?.let {
                        val dest = File(backupFile.path + suffix)
                        // renameTo reports failure by returning false, not by throwing. check
                        // turns that into an exception so onFailure removes the partial backup.
                        check(it.renameTo(dest)) { "rename failed: $it" }
                    }
            }
            @Suppress("LogNotTimber")
            Log.i(TAG, "backed up ${dbFile.length()} bytes to $backupFile")
        }.onFailure {
            // Remove the partial backup so the next call starts over.
            deleteBackup(context)
        }.isSuccess
    }

    /**
     * Location of the backup copy, under `noBackupFilesDir`.
     */
    fun backupFile(context: Context): File =
        File(context.noBackupFilesDir, "legacy_db_backup.db")

    fun hasBackup(context: Context): Boolean =
        backupFile(context).exists()

    /**
     * Read the on-disk `user_version` of [dbFile] without running Room's
     * schema validation. Returns -1 if the file is missing or cannot be read.
     */
    fun getDatabaseVersion(dbFile: File): Int {
        // A missing file returns -1 before openDatabase is called. Any open or read error also
        // yields -1.
        if (!dbFile.exists()) return -1
        return runCatching {
            SQLiteDatabase.openDatabase(
                dbFile.path,
                null,
                SQLiteDatabase.OPEN_READONLY,
            ).use { it.version }
        }.getOrDefault(-1)
    }

    fun deleteBackup(context: Context) {
        val base = backupFile(context).path
        // Also removes `.tmp` files left over from an interrupted `backup()`.
        for (suffix in SUFFIXES) {
            // delete() returning false for absent files is ignored, so calling this with no backup
            // does nothing.
            File("$base$suffix").delete()
            File("$base$suffix.tmp").delete()
        }
    }
}
