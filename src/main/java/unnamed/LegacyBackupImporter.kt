/*
 * Restores the app's Room database from a legacy backup file. importBackup closes the current
 * AppDatabase instance and moves the live database files aside. It then gets an AppDatabase
 * instance again and copies rows from the read-only backup into its writable database, running
 * LegacyDataMigrator in the same transaction. importTables drives the copy: readColumns supplies
 * the target schema, putColumnValue copies each typed cell, and applyDefaultValue fills NOT NULL
 * columns that the backup leaves empty. The result is a summary of inserted and skipped row
 * counts.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import java.io.File
import java.io.IOException

internal object LegacyBackupImporter {

    private const val TAG = "LegacyBackupImporter"

    /**
     * Table names that are never copied from the backup; importTables filters them out before any
     * row is read.
     */
    private val IGNORED_TABLES = setOf(
        "room_master_table",
        "sqlite_sequence",
        "android_metadata",
        "EPGModel",
        "EPGModelDescription"
    )

    @Throws(IOException::class)
    fun importBackup(context: Context, dbFile: File): String {
        // error throws IllegalStateException here, before the Room instance is destroyed or any
        // file is renamed, so a missing backup leaves the live database untouched.
        val backup = LegacyDbBackup.backupFile(context)
        if (!backup.exists()) error("no backup to import from")

        // 1. Убить текущий инстанс Room
        AppDatabase.destroyInstance()

        // The main file and its WAL, shared-memory and journal companions are renamed together so
        // no old companion sits beside the database opened next, e.g. "app.db-wal" becomes
        // "app.db.failed-wal".
        for (suffix in listOf("", "-wal", "-shm", "-journal")) {
            val f = File("${dbFile.path}$suffix")
            if (f.exists()) f.renameTo(File("${dbFile.path}.failed$suffix"))
        }

        // The backup is opened read-only and closed by use when the block ends; every insert and
        // the migration share one transaction on the target.
        val (ins, skip) = AppDatabase.getInstance(context).openHelper.writableDatabase.let { db ->
            SQLiteDatabase.openDatabase(
                backup.path,
                null,
                SQLiteDatabase.OPEN_READONLY
            ).use { source ->
                db.beginTransaction()
                // If importTables or the migration throws, setTransactionSuccessful is never
                // reached and endTransaction in finally rolls everything back, so no partial
                // import is kept.
                try {
                    val importStats = importTables(source, db)

                    LegacyDataMigrator(db, lenient = true).runMigration()

                    db.setTransactionSuccessful()

                    importStats
                } finally {
                    db.endTransaction()
                }
            }
        }
        // For example, 120 inserted rows and 3 rejected ones give "imported rows=120 skipped=3".
        return "imported rows=$ins skipped=$skip"
    }

    private fun importTables(source: SQLiteDatabase, target: SupportSQLiteDatabase): Pair<Int, Int> {
        // Lists every table in the backup. sortedBy with a Boolean key puts false first, so
        // ConnectionInfoModel is copied before all others, which keep their relative order because
        // the sort is stable.
        val tables = source.rawQuery(
            "SELECT name FROM sqlite_master WHERE type = 'table'",
            null
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    add(c.getString(0))
                }
            }
        }.filterNot(IGNORED_TABLES::contains).sortedBy { it != "ConnectionInfoModel" }

        var inserted = 0
        var skipped = 0
        for (table in tables) {
            // Columns come from the target schema, so backup columns the target lacks are dropped;
            // a table absent from the target returns no rows from table_info and is skipped.
            val cols = readColumns(target, table)
            if (cols.isEmpty()) continue
            source.rawQuery("SELECT * FROM `$table`", null).use { cursor ->
                while (cursor.moveToNext()) {
                    val values = ContentValues()
                    for (col in cols) {
                        val idx = cursor.getColumnIndex(col.name)
                        // A missing column or NULL cell gets a default only when the column is NOT
                        // NULL; nullable columns are left out of the insert entirely.
                        if (idx < 0 || cursor.isNull(idx)) {
                            if (col.notNull) applyDefaultValue(values, col)
                            continue
                        }
                        putColumnValue(cursor, values, col.name, idx)
                    }
                    val ok = try {
                        // A row counts as skipped when insert returns -1 or raises a constraint
                        // exception; any other exception escapes and rolls back the whole
                        // transaction.
                        target.insert(table, 4, values) != -1L
                    } catch (e: SQLiteConstraintException) {
                        false
                    }
                    if (ok) inserted++
                    else skipped++
                }
            }
        }
        return inserted to skipped
    }

    /**
     * Copies a cell by its stored SQLite type rather than the column's declared type; strings and
     * any other type are read with getString.
     */
    private fun putColumnValue(
        cursor: Cursor,
        values: ContentValues,
        name: String,
        idx: Int
    ) = when (cursor.getType(idx)) {
        Cursor.FIELD_TYPE_INTEGER -> values.put(name, cursor.getLong(idx))
        Cursor.FIELD_TYPE_FLOAT -> values.put(name, cursor.getDouble(idx))
        Cursor.FIELD_TYPE_BLOB -> values.put(name, cursor.getBlob(idx))
        else -> values.put(name, cursor.getString(idx))
    }

    private fun readColumns(
        db: SupportSQLiteDatabase,
        table: String
    ): List<ColumnInfo> = db.query("PRAGMA table_info(`$table`)").use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
                    .uppercase()
                val notNull = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1
                val def = cursor.getString(cursor.getColumnIndexOrThrow("dflt_value"))
                add(ColumnInfo(name, type, notNull, def))
            }
        }
    }

    private fun applyDefaultValue(values: ContentValues, col: ColumnInfo) {
        // Surrounding single quotes are stripped, so a default of 'abc' becomes abc. A NOT NULL
        // INTEGER column with default "7" gets 7L, while one with no default or unparsable text
        // gets 0L, 0.0 or an empty string by type.
        val raw = col.defaultValue?.trim('\'')
        when (col.type) {
            "INTEGER" -> values.put(col.name, raw?.toLongOrNull() ?: 0L)
            "REAL" -> values.put(col.name, raw?.toDoubleOrNull() ?: 0.0)
            else -> values.put(col.name, raw ?: "")
        }
    }

    /**
     * Holds one row of table_info: column name, uppercased declared type, NOT NULL flag and raw
     * default text.
     */
    private class ColumnInfo(
        val name: String,
        val type: String,
        val notNull: Boolean,
        val defaultValue: String?
    )
}
