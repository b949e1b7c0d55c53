package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema steps kept apart from AppDatabase's own list.
 */
public class Migrations {
    // 64 to 65: hidden-content rules per profile get their own table, with the same unique key
    // the version 65 schema declares.
    public static final Migration MIGRATION_64_65 = new Migration(64, 65) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            database.execSQL("CREATE TABLE IF NOT EXISTS `ProfileHiddenModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER, `connection_uid` INTEGER NOT NULL, `content_type` TEXT, `kind` TEXT, `item_id` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ProfileHiddenModel_connection_uid_profile_id_content_type_kind_item_id` ON `ProfileHiddenModel` (`connection_uid`, `profile_id`, `content_type`, `kind`, `item_id`)");
        }
    };
}
