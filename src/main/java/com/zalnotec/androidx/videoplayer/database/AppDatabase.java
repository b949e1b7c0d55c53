/*
 * Declares the Room database behind the app's connections, live, VOD and series catalogues, EPG
 * data, watch history and profile-scoped tables, and hands out one shared instance of it. Callers
 * get the database through getInstance, which builds it once from the application context and
 * reuses it after that; each abstract accessor then yields a Room-generated DAO bound to that
 * instance. A stored database at versions 1 to 43 is dropped and rebuilt, while version 44 onward
 * is upgraded through chained migrations to the current version 65. Several later steps read
 * columns and rows that earlier steps create, so the steps must run in version order.
 * destroyInstance closes and forgets the shared instance, and clearInstance only forgets it.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.Context;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;
import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.io.IOException;

import unnamed.InstallPermissionChecker;
import unnamed.Migrations;

/**
 * Each listed entity becomes a table, and version 65 must equal the end of the last registered
 * migration. Changing an entity without raising the version makes Room reject the stored schema
 * when it opens. Raising the version without a migration that reaches it makes opening fail for
 * versions 44 and up, since only 1 to 43 may be wiped. With exportSchema true, Room writes each
 * version's schema as JSON when the build sets a schema location.
 */
@Database(entities = {XstreamUserInfoModel.class, ConnectionInfoModel.class, EPGModel.class, LiveChannelModel.class, VodModel.class,
        SeriesModel.class, HistoryModel.class, ExternalPlayerModel.class, RecordingScheduleModel.class, AppDesignModel.class, PrivateMenuModel.class, LiveChannelModelforsc.class, NotificationidstoreModel.class, PluginsModel.class, ExternalAppModel.class, WatchedEpisodeHistoryModel.class, RemoteConfigModelFordb.class, ResponseModelFordb.class, LiveChannelModel247.class, WatchedVodSeriesHistoryTimeModel.class, EPGModelDescription.class, MenuModel.class, PUserModel.class, ProfileModel.class, ProfileFavouriteModel.class, ProfileParentalControlModel.class, ProfileHiddenModel.class}, exportSchema = true, version = 65)
public abstract class AppDatabase extends RoomDatabase {
    // Room generates the body of every abstract accessor below. Each one returns a DAO that runs
    // its queries against this database instance, so a DAO is only usable while that instance is
    // open.
    public abstract ChannelDaos.XstreamUserInfoDao xstreamUserInfoDao();

    public abstract ChannelDaos.ConnectionInfoDao connectionInfoDao();

    // This accessor returns EpgChannelDao, while the type named EpgDao is returned by
    // epgDescriptionDao further down.
    public abstract ChannelDaos.EpgChannelDao epgDao();

    public abstract ChannelDaos.LiveChannelDao liveChannelDao();

    public abstract ChannelDaos.VodDao vodDao();

    public abstract ChannelDaos.SeriesDao seriesDao();

    public abstract ChannelDaos.HistoryDao historyDao();

    public abstract ChannelDaos.FavouriteDao favouriteDao();

    public abstract ChannelDaos.ParentLockDao parentLockDao();

    public abstract ChannelDaos.ExternalPlayerDao externalPlayerDao();

    public abstract ChannelDaos.SearchDao searchDao();

    public abstract ChannelDaos.RecordingScheduleDao recordingScheduleDao();

    public abstract ChannelDaos.AppDesignDao appDesignDao();

    public abstract ChannelDaos.PrivateMenuDao privateMenuDao();

    public abstract ChannelDaos.LiveChannelDao2 liveChannelDao2();

    public abstract ChannelDaos.LiveChannelScDao liveChannelScDao();

    public abstract ChannelDaos.NotificationIdDao notificationIdDao();

    public abstract ChannelDaos.ExternalAppDao externalAppDao();

    public abstract ChannelDaos.PluginsDao pluginsDao();


    public abstract ChannelDaos.WatchedEpisodeHistoryDao watchedEpisodeHistoryDao();

    // The EpgDao type comes from this accessor, not from epgDao above.
    public abstract ChannelDaos.EpgDao epgDescriptionDao();

    public abstract ChannelDaos.RemoteConfigDao remoteConfigDao();

    public abstract ChannelDaos.ResponseDao responseDao();

    public abstract ChannelDaos.WatchedVodSeriesHistoryDao watchedVodSeriesHistoryDao();

    public abstract ChannelDaos.ArchivedContentDao archivedContentDao();

    public abstract ChannelDaos.MenuDao menuDao();

    public abstract ChannelDaos.PUserDao pUserDao();

    public abstract ChannelDaos.ProfileDao profileDao();

    public abstract ChannelDaos.ProfileFavouriteDao profileFavouriteDao();

    public abstract ChannelDaos.ProfileParentalControlDao profileParentalControlDao();

    public abstract ChannelDaos.ProfileHiddenDao profileHiddenDao();

    // Stays null until the first getInstance call, and goes back to null after destroyInstance or
    // clearInstance. getInstance and destroyInstance change it while holding the class lock.
    public static AppDatabase INSTANCE; // singleton instance
    public static final String DATABASE_NAME = "APPDB";


    // make migration class for version 44 to version 45
    public static final Migration MIGRATION_44_45 = new Migration(44, 45) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every migration except the empty 50 to 51 step starts with this guard. When the
            // check returns true, the method returns before any SQL runs and the schema is left as
            // it is. A repeated ADD COLUMN for a column that already exists makes SQLite raise an
            // error, which would abort the upgrade.
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // SQLite accepts a NOT NULL column in ADD COLUMN only when it has a non-null default,
            // so each existing connection row gets 0 here. After migrating, Room checks each
            // column's type, nullability and default against the entity field, so the SQL text
            // must match the field exactly.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'isOneStream' INTEGER NOT NULL DEFAULT 0");
            // This column has no NOT NULL constraint, so every existing row holds NULL until the
            // app writes a value.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'oneStreamToken' TEXT ");
        }
    };
    // make migration class for version 45 to version 46
    public static final Migration MIGRATION_45_46 = new Migration(45, 46) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // The same two nullable columns go into all three live-channel tables. Room validates
            // each table after the upgrade, so leaving out any of these six statements makes
            // opening fail for that table.
            database.execSQL("ALTER TABLE 'LiveChannelModel' ADD COLUMN 'linkM3u8' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModel' ADD COLUMN 'linkTS' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModel247' ADD COLUMN 'linkM3u8' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModel247' ADD COLUMN 'linkTS' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModelforsc' ADD COLUMN 'linkM3u8' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModelforsc' ADD COLUMN 'linkTS' TEXT ");
        }
    };
    // make migration class for version 46 to version 47
    public static final Migration MIGRATION_46_47 = new Migration(46, 47) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // Adds one nullable column. Existing rows read NULL for it.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'xstreamTimeZone' TEXT ");
        }
    };
    // make migration class for version  47 to version  48
    public static final Migration MIGRATION_47_48 = new Migration(47, 48) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // Adds one nullable column. Existing rows read NULL for it.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'xstreamDNSID' TEXT ");
        }
    };
    // make migration class for version  48 to version  49
    public static final Migration MIGRATION_48_49 = new Migration(48, 49) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // Adds one nullable column. Existing rows read NULL for it.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'subDomainUrl' TEXT ");
        }
    };
    // make migration class for version  49 to version  50
    public static final Migration MIGRATION_49_50 = new Migration(49, 50) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // Adds one nullable column. Existing rows read NULL for it.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'xstreamDNSTitle' TEXT ");
        }
    };
    // make migration class for version  50 to version  51
    public static final Migration MIGRATION_50_51 = new Migration(50, 51) {
        // This step changes nothing in the schema, but Room needs an unbroken chain of steps.
        // Without it, a database stored at 50 or below would have no path through 51. Because 50
        // is not in the destructive list, it could not be wiped instead either, so opening would
        // fail.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    // make migration class for version  51 to version  52
    public static final Migration MIGRATION_51_52 = new Migration(51, 52) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // Six nullable TEXT columns go in one after another. Existing connections hold NULL in
            // all six until the app writes them.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'live_dns' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'movie_dns' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'series_dns' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'catchup_dns' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'epg_dns' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'sport_guide_dns' TEXT");
        }
    };
    // make migration class for version  52 to version  53
    public static final Migration MIGRATION_52_53 = new Migration(52, 53) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'appCode' TEXT");
        }
    };
    // make migration class for version  53 to version  54
    public static final Migration MIGRATION_53_54 = new Migration(53, 54) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // IF NOT EXISTS makes this statement a no-op when a PUserModel table is already
            // present, even one whose columns differ. The INTEGER NOT NULL columns have no
            // defaults, which only works because the new table starts empty. userId is the TEXT
            // primary key and cannot be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'PUserModel' ('userId' TEXT NOT NULL, 'token' TEXT, 'customerId' TEXT, 'userType' INTEGER NOT NULL, 'firstName' TEXT, 'lastName' TEXT, 'email' TEXT, 'profilePicture' TEXT, 'phoneNo' TEXT, 'credits' INTEGER NOT NULL, 'unlimitedCredits' INTEGER NOT NULL, 'isUnlimitedCredit' INTEGER NOT NULL, 'creditExpireDate' TEXT, 'trialExpire' TEXT, 'lastLogin' TEXT, 'status' INTEGER NOT NULL, 'isVerified' INTEGER NOT NULL, 'isMultiDns' INTEGER NOT NULL, 'addedBy' TEXT, 'createdAt' TEXT, 'updatedAt' TEXT, 'deletedAt' TEXT, PRIMARY KEY('userId'))");
        }
    };
// make migration class for version  54 to version  55
    public static final Migration MIGRATION_54_55 = new Migration(54, 55) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
// ConnectionInfoModel - Add 6 new columns
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'playlist_id' TEXT");
            // All four TEXT columns here are nullable and start as NULL on existing rows. The 55
            // to 56 step later clears the literal text null out of these same four columns.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'cloud_user_id' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'reseller_code' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'user_playlist_type' TEXT");
            // is_local and playlist_status default to 1, so every connection that exists before
            // the upgrade gets 1 in both, unlike the 0 defaults used in earlier steps.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'is_local' INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'playlist_status' INTEGER NOT NULL DEFAULT 1");
        }
    };
    // make migration class for version  55 to version  56
    public static final Migration MIGRATION_55_56 = new Migration(55, 56) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
// Replace literal 'null' strings with real NULL values
// 4 Columns: playlist_id, cloud_user_id, reseller_code, user_playlist_type
            for (String col : new String[]{"playlist_id", "cloud_user_id", "reseller_code", "user_playlist_type"}) {
                // Each pass swaps the four-character text null for SQL NULL in one column. For col
                // = "reseller_code" the statement reads UPDATE 'ConnectionInfoModel' SET
                // 'reseller_code' = NULL WHERE "reseller_code" = 'null'. The WHERE clause needs
                // double quotes: a single-quoted name there would be a string literal, the test
                // would compare two strings, and no row would change. Column names come only from
                // the fixed array, so nothing outside this code enters the SQL.
                database.execSQL(
                        "UPDATE 'ConnectionInfoModel' SET '" + col + "' = NULL" +
                                " WHERE \"" + col + "\" = 'null'");
            }
// PUserModel ke 14 TEXT columns bhi fix karo
            for (String col : new String[]{
                    "token", "customerId", "firstName", "lastName", "email",
                    "profilePicture", "phoneNo", "creditExpireDate", "trialExpire",
                    "lastLogin", "addedBy", "createdAt", "updatedAt", "deletedAt"}) {
                // These are the 14 nullable TEXT columns of the PUserModel table created in the 53
                // to 54 step. userId is left out because it is the NOT NULL primary key. For
                // example, a row whose email holds the text null ends with email as SQL NULL.
                database.execSQL(
                        "UPDATE 'PUserModel' SET '" + col + "' = NULL" +
                                " WHERE \"" + col + "\" = 'null'");
            }
        }
    };
    // make migration class for version  56 to version  57
    public static final Migration MIGRATION_56_57 = new Migration(56, 57) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // ConnectionInfoModel new columns
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'multi_profile' INTEGER NOT NULL DEFAULT 1");
            // media_user_id and active_profile_id are nullable, so existing connections start with
            // NULL in both until the backfill below.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'media_user_id' TEXT");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'active_profile_id' INTEGER");

            // Create ProfileModel table
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ProfileModel' (" +
                    "'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "'connection_uid' INTEGER NOT NULL, " +
                    "'profile_name' TEXT, " +
                    "'pin' TEXT, " +
                    "'profile_image' TEXT, " +
                    "'is_kids_profile' INTEGER NOT NULL DEFAULT 0, " +
                    "'parental_pin' TEXT, " +
                    "'cloud_profile_id' TEXT, " +
                    "'created_at' INTEGER NOT NULL, " +
                    "'last_used_at' INTEGER NOT NULL)");

            // Existing connections pe Master Profile banao
            long now = System.currentTimeMillis();
            // Each existing connection gets one profile row, named from its friendly_name and
            // stamped with the same millisecond value for created and last-used. The table must
            // exist before this insert. The insert must run before the following UPDATE, whose
            // subquery looks up ProfileModel by connection_uid to fill active_profile_id. Later
            // migrations read active_profile_id to tag favourites, history and parental rules, so
            // this step must come before them.
            database.execSQL("INSERT INTO 'ProfileModel' " +
                    "(connection_uid, profile_name, is_kids_profile, created_at, last_used_at) " +
                    "SELECT uid, friendly_name, 0, " + now + ", " + now + " " +
                    "FROM 'ConnectionInfoModel'");

            // active_profile_id set karo
            database.execSQL("UPDATE 'ConnectionInfoModel' " +
                    "SET active_profile_id = (" +
                    "SELECT id FROM 'ProfileModel' " +
                    "WHERE ProfileModel.connection_uid = ConnectionInfoModel.uid)");
        }
    };
    // make migration class for version  57 to version  58
    public static final Migration MIGRATION_57_58 = new Migration(57, 58) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // 1. Add loginType column (nullable)
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'loginType' TEXT");

            // 2. Backfill: existing rows mein LoginType set karo using current type
            //    priority: portal → XSTREAM, playlist → M3U, else based on flags
            database.execSQL("UPDATE 'ConnectionInfoModel' SET loginType = 'XSTREAM' WHERE type = 'portal'");
            // The backfill starts from type: portal gives XSTREAM and playlist gives M3U. A row
            // whose type is neither and that matches no flag below keeps loginType NULL.
            database.execSQL("UPDATE 'ConnectionInfoModel' SET loginType = 'M3U' WHERE type = 'playlist'");

            // 3. Override based on special flags (order matters — later updates win)
            database.execSQL("UPDATE 'ConnectionInfoModel' SET loginType = 'ONESTREAM' WHERE isOneStream = 1");
            // The flag updates run after the type-based ones and overwrite them, and the last
            // match wins. A portal row with isOneStream = 1 goes XSTREAM, then ONESTREAM. If it
            // also has isMacKey = 1 it ends as MAC_KEY. An empty deviceActiveCode fails the
            // non-empty test, so it does not yield ACTIVATE_DEVICE.
            database.execSQL("UPDATE 'ConnectionInfoModel' SET loginType = 'ACTIVATE_DEVICE' WHERE deviceActiveCode IS NOT NULL AND deviceActiveCode != ''");
            // Because this update runs last, MAC_KEY wins over every other value. Moving it
            // earlier would let ONESTREAM or ACTIVATE_DEVICE overwrite it.
            database.execSQL("UPDATE 'ConnectionInfoModel' SET loginType = 'MAC_KEY' WHERE isMacKey = 1");
        }
    };
    // make migration class for version  58 to version  59
    public static final Migration MIGRATION_58_59 = new Migration(58, 59) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // 1. Naya ProfileFavouriteModel table banao
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ProfileFavouriteModel' (" +
                    "'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "'profile_id' INTEGER, " +
                    "'connection_uid' INTEGER NOT NULL, " +
                    "'content_type' TEXT, " +
                    "'content_id' TEXT, " +
                    "'content_url' TEXT, " +
                    "'episode' TEXT, " +
                    "'season' TEXT, " +
                    "'cloud_favourite_id' TEXT, " +
                    "'created_at' INTEGER NOT NULL)");

            // 2. Unique index banao
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "'index_ProfileFavouriteModel_connection_uid_profile_id_content_type_content_id' " +
                    "ON 'ProfileFavouriteModel' " +
                    "('connection_uid', 'profile_id', 'content_type', 'content_id')");

            // 3. Backfill: existing LiveChannelModel favourites -> profile-tagged favourites
            long now = System.currentTimeMillis();
            // The four backfills copy rows whose favourite text equals '1' from the live, 24/7,
            // VOD and series tables, tagged 'live', 'live247', 'vod' and 'series'. Series rows use
            // series_id and store no URL. profile_id comes from the connection's
            // active_profile_id, which becomes NULL when no connection row matches. These are
            // plain inserts, so a source row repeating connection, profile, type and id would
            // break the unique index and abort the statement. SQLite treats NULLs in a unique
            // index as distinct, so rows with a NULL profile_id never collide.
            database.execSQL("INSERT INTO 'ProfileFavouriteModel' " +
                    "(profile_id, connection_uid, content_type, content_id, content_url, created_at) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'live', stream_id, direct_source, " + now + " " +
                    "FROM LiveChannelModel WHERE favourite = '1'");

            // 4. Backfill: LiveChannelModel247 favourites
            database.execSQL("INSERT INTO 'ProfileFavouriteModel' " +
                    "(profile_id, connection_uid, content_type, content_id, content_url, created_at) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'live247', stream_id, direct_source, " + now + " " +
                    "FROM LiveChannelModel247 WHERE favourite = '1'");

            // 5. Backfill: VodModel favourites
            database.execSQL("INSERT INTO 'ProfileFavouriteModel' " +
                    "(profile_id, connection_uid, content_type, content_id, content_url, created_at) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'vod', stream_id, direct_source, " + now + " " +
                    "FROM VodModel WHERE favourite = '1'");

            // 6. Backfill: SeriesModel favourites
            database.execSQL("INSERT INTO 'ProfileFavouriteModel' " +
                    "(profile_id, connection_uid, content_type, content_id, content_url, created_at) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'series', series_id, NULL, " + now + " " +
                    "FROM SeriesModel WHERE favourite = '1'");
        }
    };

    // make migration class for version  59 to version  60
    public static final Migration MIGRATION_59_60 = new Migration(59, 60) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // 1. HistoryModel - profile_id column add
            database.execSQL("ALTER TABLE 'HistoryModel' ADD COLUMN 'profile_id' INTEGER");
            // 2. HistoryModel backfill with active profile
            database.execSQL("UPDATE 'HistoryModel' SET profile_id = " +
                    "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)");
            // 3. WatchedEpisodeHistoryModel - profile_id column add
            database.execSQL("ALTER TABLE 'WatchedEpisodeHistoryModel' ADD COLUMN 'profile_id' INTEGER");
            // 4. WatchedEpisodeHistoryModel backfill
            database.execSQL("UPDATE 'WatchedEpisodeHistoryModel' SET profile_id = " +
                    "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)");
            // 5. WatchedVodSeriesHistoryTimeModel - 3 new columns
            database.execSQL("ALTER TABLE 'WatchedVodSeriesHistoryTimeModel' ADD COLUMN 'profile_id' INTEGER");
            // For each of the three history tables, profile_id is added first and only then filled
            // from the owning connection's active_profile_id, since the UPDATE needs the column to
            // exist. Rows with no matching connection get NULL. cloud_history_id and
            // cloud_skip_time stay NULL on existing rows.
            database.execSQL("ALTER TABLE 'WatchedVodSeriesHistoryTimeModel' ADD COLUMN 'cloud_history_id' TEXT");
            database.execSQL("ALTER TABLE 'WatchedVodSeriesHistoryTimeModel' ADD COLUMN 'cloud_skip_time' TEXT");
            // 6. WatchedVodSeriesHistoryTimeModel backfill
            database.execSQL("UPDATE 'WatchedVodSeriesHistoryTimeModel' SET profile_id = " +
                    "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)");
        }
    };

    // make migration class for version  60 to version  61
    public static final Migration MIGRATION_60_61 = new Migration(60, 61) {
        // Through the column default, every existing connection gets sub_profile_enabled = 1.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // 1. ConnectionInfoModel - sub_profile_enabled column add
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'sub_profile_enabled' INTEGER NOT NULL DEFAULT 1");
        }
    };

    // make migration class for version  61 to version  62
    public static final Migration MIGRATION_61_62 = new Migration(61, 62) {
        // Through the column default, every existing connection gets sub_profile_limit = 0.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // 1. ConnectionInfoModel - sub_profile_limit column add (DEFAULT 0)
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'sub_profile_limit' INTEGER NOT NULL DEFAULT 0");
        }
    };

    // make migration class for version  62 to version  63
    public static final Migration MIGRATION_62_63 = new Migration(62, 63) {
        // Only a connection with exactly one profile row has that row marked is_default = 1. A
        // connection with more rows keeps 0 on all of them. For example, connection 8 with profile
        // 12 alone gets 12 marked. Connection 7 with profiles 10 and 11 leaves both at 0, so code
        // reading is_default must handle a connection with no default row.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // 1. ProfileModel - is_default column add (default profile marker per connection)
            database.execSQL("ALTER TABLE 'ProfileModel' ADD COLUMN 'is_default' INTEGER NOT NULL DEFAULT 0");

            // 2. Backfill: For each connection that has exactly ONE profile row,
            //    that profile IS the default.
            database.execSQL("UPDATE 'ProfileModel' SET 'is_default' = 1 " +
                    "WHERE connection_uid IN (" +
                    "SELECT connection_uid From ProfileModel " +
                    "GROUP BY connection_uid " +
                    "HAVING COUNT(*) = 1)");
        }
    };

    // make migration class for version  63 to version  64
    public static final Migration MIGRATION_63_64 = new Migration(63, 64) {
        // Parental rules are rebuilt per category, not per item. GROUP BY connection_id,
        // category_id turns all locked items of one category into a single rule, and
        // MAX(category_name) keeps one name for the group. For example, three locked live channels
        // in category 5 of connection 2 give one 'live' rule for category 5. Items with a NULL
        // category_id are skipped.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The unique index is created before the backfills so that INSERT OR IGNORE can drop
            // rows that repeat a connection, profile, type and category, instead of aborting. Rows
            // whose profile_id is NULL do not count as duplicates of each other, since SQLite
            // treats NULLs as distinct in unique indexes.
            if (InstallPermissionChecker.isMigrationApplied(database, this)) return;
            // 1. ProfileParentalControlModel - fresh table
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ProfileParentalControlModel' (" +
                    "'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "'profile_id' INTEGER, " +
                    "'connection_uid' INTEGER NOT NULL, " +
                    "'content_type' TEXT, " +
                    "'category_id' TEXT, " +
                    "'category_name' TEXT, " +
                    "'is_locked' INTEGER NOT NULL, " +  // Boolean stored as 0/1
                    "'cloud_control_id' TEXT)");

            // 2. Unique index (prevent duplicate rules per profile-category-type)
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "'index_ProfileParentalControlModel_connection_uid_profile_id_content_type_category_id' " +
                    "ON 'ProfileParentalControlModel' " +
                    "('connection_uid', 'profile_id', 'content_type', 'category_id')");

            // 3. Backfill from existing LiveChannelModel: categories with parental_control = 1
            //    become lock rules of the connection's active profile.
            database.execSQL("INSERT OR IGNORE INTO 'ProfileParentalControlModel' " +
                    "(profile_id, connection_uid, content_type, category_id, category_name, is_locked) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'live', category_id, MAX(category_name), 1 " +
                    "FROM LiveChannelModel WHERE parental_control = 1 AND category_id IS NOT NULL " +
                    "GROUP BY connection_id, category_id");

            // 4. Backfill from LiveChannelModel247
            database.execSQL("INSERT OR IGNORE INTO 'ProfileParentalControlModel' " +
                    "(profile_id, connection_uid, content_type, category_id, category_name, is_locked) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'live247', category_id, MAX(category_name), 1 " +
                    "FROM LiveChannelModel247 WHERE parental_control = 1 AND category_id IS NOT NULL " +
                    "GROUP BY connection_id, category_id");

            // 5. Backfill from VodModel
            database.execSQL("INSERT OR IGNORE INTO 'ProfileParentalControlModel' " +
                    "(profile_id, connection_uid, content_type, category_id, category_name, is_locked) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'vod', category_id, MAX(category_name), 1 " +
                    "FROM VodModel WHERE parental_control = 1 AND category_id IS NOT NULL " +
                    "GROUP BY connection_id, category_id");

            // 6. Backfill from SeriesModel
            database.execSQL("INSERT OR IGNORE INTO 'ProfileParentalControlModel' " +
                    "(profile_id, connection_uid, content_type, category_id, category_name, is_locked) " +
                    "SELECT (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id), " +
                    "connection_id, 'series', category_id, MAX(category_name), 1 " +
                    "FROM SeriesModel WHERE parental_control = 1 AND category_id IS NOT NULL " +
                    "GROUP BY connection_id, category_id");
        }
    };


    // versions 1 to 43 are rebuilt destructively
    public static int[] getDestructiveMigrationVersions() {
        // The size is 43. Changing the range below without changing it overruns the
        // array or leaves trailing zeros.
        int[] arr = new int[43];
        // i is the write index and runs from 0 to 43, so arr[0] = 1 and arr[42] = 43.
        int i = 0;
        // Versions from 44 on are not in this range; their upgrades go through the
        // migrations registered in getInstance.
        for (int v = 1; v <= 43; v++) arr[i++] = v;  // 1-43
        // A new array is built on each call. getInstance passes it to
        // fallbackToDestructiveMigrationFrom, so a stored database at any of these versions is
        // dropped and recreated empty instead of migrated.
        return arr;
    }

    // This method holds the same class lock as getInstance, so it cannot run while the instance is
    // being built. close runs before the reference is cleared, so the next getInstance opens a new
    // database object.
    public static synchronized void destroyInstance() throws IOException {
        if (INSTANCE != null) {
            INSTANCE.close();
            INSTANCE = null;
        }
    }

    // Drops the instance reference without closing it
    public static void clearInstance() {
        // After this, the next getInstance call sees null and builds a new database object. The
        // previous object is not closed here.
        INSTANCE = null;
    }

    // The method is synchronized on the class, so threads calling it together for the first time
    // build only one database. The application context is used so that the database does not hold
    // on to a short-lived component's context. The file name is taken from the app_name string
    // resource.
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // build does not open the file; Room opens it and runs any needed migrations on first
            // access. From a stored version of 44 or higher, Room chains the registered steps up
            // to 65. Versions 1 to 43 are rebuilt empty. A version with no path and not in that
            // list, such as one above 65, makes opening fail.
            INSTANCE =  // if INSTANCE is null then make room database instance
                    Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, context.getString(R.string.app_name)) // making room database instance by passing the AppDatabase class to this db object
                            .addMigrations(MIGRATION_44_45, MIGRATION_45_46, MIGRATION_46_47, MIGRATION_47_48, MIGRATION_48_49, MIGRATION_49_50, MIGRATION_50_51, MIGRATION_51_52, MIGRATION_52_53, MIGRATION_53_54, MIGRATION_54_55, MIGRATION_55_56, MIGRATION_56_57, MIGRATION_57_58, MIGRATION_58_59, MIGRATION_59_60, MIGRATION_60_61, MIGRATION_61_62, MIGRATION_62_63, MIGRATION_63_64, Migrations.MIGRATION_64_65)
                            .fallbackToDestructiveMigrationFrom(getDestructiveMigrationVersions())// for these versions the database is rebuilt instead of migrated
                            .build();
        }
        // Every caller gets the same object until destroyInstance or clearInstance resets it.
        return INSTANCE; // if INSTANCE is not null then return INSTANCE
    }

}
