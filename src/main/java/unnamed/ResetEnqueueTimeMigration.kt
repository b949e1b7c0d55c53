/*
 * Runs after Room finishes an automatic schema migration and rewrites matching WorkSpec rows in
 * place with a single SQL update.
 */
package unnamed

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Resets `last_enqueue_time` to -1 where it is 0.
 */
class ResetEnqueueTimeMigration : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }
}
