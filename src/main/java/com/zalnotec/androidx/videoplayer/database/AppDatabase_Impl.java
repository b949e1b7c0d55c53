/*
 * Defines the concrete Room database behind AppDatabase. It creates, drops, validates and clears
 * 27 SQLite tables, and it hands out one lazily built instance of each of 31 DAOs. Room calls
 * createOpenHelper when the database is built, and that wires a RoomOpenHelper delegate into the
 * SQLite helper. The delegate creates every table on a new file, drops them on destructive
 * migration, checks each table's live shape against an expected TableInfo, and on every open turns
 * on foreign keys and starts the invalidation tracker. The table list is repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added to one must be added to all five. Each DAO getter caches its implementation in
 * a volatile field under double-checked locking.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;

import com.zalnotec.androidx.videoplayer.database.ChannelDaos.AppDesignDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ArchivedContentDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ConnectionInfoDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.EpgChannelDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.EpgDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ExternalAppDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ExternalPlayerDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.FavouriteDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.LiveChannelDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.LiveChannelDao2;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.LiveChannelScDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.MenuDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.NotificationIdDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.PUserDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ParentLockDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.PluginsDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.PrivateMenuDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ProfileDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ProfileFavouriteDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ProfileHiddenDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ProfileParentalControlDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.RecordingScheduleDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.RemoteConfigDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.ResponseDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.SearchDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.SeriesDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.VodDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.WatchedEpisodeHistoryDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.WatchedVodSeriesHistoryDao;
import com.zalnotec.androidx.videoplayer.database.ChannelDaos.XstreamUserInfoDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Final subclass that fills in every abstract hook of AppDatabase and RoomDatabase: the open
 * helper with its schema delegate, the invalidation tracker, table clearing, the type-converter
 * requirements, empty auto-migration sets, and one getter per DAO. The annotation silences
 * unchecked and deprecation warnings across the whole class, including the raw generic maps and
 * the Room helper calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for xstreamUserInfoDao(). It is null until that getter first runs and then holds its
  // single XstreamUserInfoDao_Impl. Being volatile lets the getter's unlocked null check see an
  // instance that another thread has fully constructed and published.
  public volatile XstreamUserInfoDao _xstreamUserInfoDao;

  // Holds the RemoteConfigDao_Impl built by remoteConfigDao(). It stays null until that getter
  // first runs, and nothing in this class sets it back to null afterwards.
  public volatile RemoteConfigDao _remoteConfigDao;

  // Filled lazily by responseDao() with a ResponseDao_Impl constructed on this database instance.
  public volatile ResponseDao _responseDao;

  // Cache for connectionInfoDao(), which stores a ConnectionInfoDao_Impl here on the first call.
  public volatile ConnectionInfoDao _connectionInfoDao;

  // Typed as LiveChannelDao but filled by liveChannelDao() with LiveChannelDaoImpl, a class named
  // without the _Impl suffix that most other implementations here carry.
  public volatile LiveChannelDao _liveChannelDao;

  // Cache for liveChannelDao2(). The declared type is the LiveChannelDao2 interface, while the
  // object stored is a LiveChannel247DaoImpl.
  public volatile LiveChannelDao2 _liveChannelDao2_2;

  // Holds the ExternalPlayerDao_Impl created by externalPlayerDao(), or null before that first
  // call.
  public volatile ExternalPlayerDao _externalPlayerDao;

  // Despite the field name, this is typed EpgChannelDao and filled by epgDao() with
  // EpgChannelDao_Impl. The EpgDao interface is cached separately in _epgDescriptionDao.
  public volatile EpgChannelDao _epgDao;

  // Cache for vodDao(), which fills it with VodDao_Impl.
  public volatile VodDao _vodDao;

  // Cache for seriesDao(), which fills it with SeriesDao_Impl.
  public volatile SeriesDao _seriesDao;

  // Holds the FavouriteDao_Impl built on the first favouriteDao() call.
  public volatile FavouriteDao _favouriteDao;

  // Holds the ParentLockDao_Impl built on the first parentLockDao() call.
  public volatile ParentLockDao _parentLockDao;

  // Cache for watchedEpisodeHistoryDao(), filled with WatchedEpisodeHistoryDao_Impl.
  public volatile WatchedEpisodeHistoryDao _watchedEpisodeHistoryDao;

  // Cache for watchedVodSeriesHistoryDao(), filled with WatchedVodSeriesHistoryDao_Impl.
  public volatile WatchedVodSeriesHistoryDao _watchedVodSeriesHistoryDao;

  // Cache for archivedContentDao(), filled with ArchivedContentDao_Impl.
  public volatile ArchivedContentDao _archivedContentDao;

  // No ChannelDaos import covers HistoryDao, so this type resolves to the HistoryDao in this
  // package. historyDao() stores new HistoryDao(this) here directly, with no separate
  // implementation class.
  public volatile HistoryDao _historyDao;

  // Typed SearchDao. searchDao() fills it with a ChannelContentDao instance.
  public volatile SearchDao _searchDao;

  // Cache for recordingScheduleDao(), filled with RecordingScheduleDao_Impl.
  public volatile RecordingScheduleDao _recordingScheduleDao;

  // Cache for liveChannelScDao(), filled with LiveChannelScDao_Impl.
  public volatile LiveChannelScDao _liveChannelScDao;

  // Cache for notificationIdDao(), filled with NotificationIdDao_Impl.
  public volatile NotificationIdDao _notificationIdDao;

  // Cache for pluginsDao(), filled with PluginsDao_Impl.
  public volatile PluginsDao _pluginsDao;

  // Cache for profileParentalControlDao(), filled with ProfileParentalControlDao_Impl.
  public volatile ProfileParentalControlDao _profileParentalControlDao;

  // Cache for profileHiddenDao(), filled with ProfileHiddenDao_Impl.
  public volatile ProfileHiddenDao _profileHiddenDao;

  // Cache for profileDao(), filled with ProfileDao_Impl.
  public volatile ProfileDao _profileDao;

  // Cache for privateMenuDao(), filled with PrivateMenuDao_Impl.
  public volatile PrivateMenuDao _privateMenuDao;

  // Cache for profileFavouriteDao(), filled with ProfileFavouriteDao_Impl.
  public volatile ProfileFavouriteDao _profileFavouriteDao;

  // Cache for appDesignDao(), filled with AppDesignDao_Impl.
  public volatile AppDesignDao _appDesignDao;

  // Cache for menuDao(), filled with MenuDao_Impl.
  public volatile MenuDao _menuDao;

  // Cache for pUserDao(), filled with PUserDao_Impl.
  public volatile PUserDao _pUserDao;

  // Cache for externalAppDao(), filled with ExternalAppDao_Impl.
  public volatile ExternalAppDao _externalAppDao;

  // Typed EpgDao and filled by epgDescriptionDao() with EpgDao_Impl. It is a different object from
  // the EpgChannelDao held in _epgDao.
  public volatile EpgDao _epgDescriptionDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. It wraps the schema
  // delegate below in a RoomOpenHelper, packs that with the configured context and file name into
  // a Configuration, and asks the configured factory to create the helper. No file is opened here.
  // The delegate methods run later, when a readable or writable database is first requested from
  // the returned helper.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 65 passed to the Delegate is the schema version this code expects. RoomOpenHelper
    // compares it with the version stored in the file and chooses accordingly: createAllTables on
    // a new file, migrations on an older one, or a plain open when they match. The two strings
    // after the delegate are the identity hash and the legacy hash that the helper checks against
    // the row in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(65) {
      // Runs only on a brand-new database file, before onCreate. Every statement uses IF NOT
      // EXISTS, so a table that already exists is left untouched instead of making the create
      // fail.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // uid is an AUTOINCREMENT key, so SQLite never reuses an id, even after deletes.
        // connection_id must match a ConnectionInfoModel uid. With foreign keys enabled in onOpen,
        // deleting the ConnectionInfoModel row with uid 3 also deletes every row here whose
        // connection_id is 3. All other columns are nullable TEXT, so ports, counts and timestamps
        // are stored as strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `XstreamUserInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `user_name` TEXT, `account_status` TEXT, `expiry_date` TEXT, `is_trial` TEXT, `active_connection` TEXT, `created_at` TEXT, `max_connection` TEXT, `timezone` TEXT, `port` TEXT, `https_port` TEXT, `server_protocol` TEXT, `rtmp_port` TEXT, `timestamp_now` TEXT, `time_now` TEXT, `url` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Parent table of the schema: eleven other tables point a cascading foreign key at its
        // uid, and it references nothing itself. NOT NULL INTEGER columns without a DEFAULT must
        // be given on every insert, or the insert fails. isMacKey, is_local, playlist_status,
        // multi_profile, sub_profile_enabled and sub_profile_limit carry DEFAULT clauses, and
        // onValidateSchema expects exactly those defaults. active_profile_id is the only nullable
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `friendly_name` TEXT, `type` TEXT, `online` INTEGER NOT NULL, `domain_url` TEXT, `epg_url` TEXT, `vod_url` TEXT, `username` TEXT, `password` TEXT, `epg_mode` TEXT, `expire_date` INTEGER NOT NULL, `epg_offset` TEXT, `group_channel_numbering` TEXT, `last_live_updated_time` INTEGER NOT NULL, `last_live_updated_time247` INTEGER NOT NULL, `last_vod_updated_time` INTEGER NOT NULL, `last_series_updated_time` INTEGER NOT NULL, `last_login` INTEGER NOT NULL, `user_agent` TEXT, `resolvebeforedomain` TEXT, `codelogindata` TEXT, `iscodemode` TEXT, `codemodetoken` TEXT, `is_default_login_profile` INTEGER NOT NULL, `is_main_profile` INTEGER NOT NULL, `is_sub_profile` INTEGER NOT NULL, `parent_profile_id` INTEGER NOT NULL, `sub_profile_id` TEXT, `sub_profile_name` TEXT, `is_default_sub_login_profile` INTEGER NOT NULL, `last_sub_profile_login` INTEGER NOT NULL, `sub_profile_ic_name` TEXT, `deviceActiveCode` TEXT, `isMacKey` INTEGER NOT NULL DEFAULT 0, `defaultLiveCategoryL19` TEXT, `defaultVodCategoryL19` TEXT, `defaultSeriesCategoryL19` TEXT, `isOneStream` INTEGER NOT NULL, `oneStreamToken` TEXT, `xstreamTimeZone` TEXT, `xstreamDNSID` TEXT, `subDomainUrl` TEXT, `xstreamDNSTitle` TEXT, `live_dns` TEXT, `movie_dns` TEXT, `series_dns` TEXT, `catchup_dns` TEXT, `epg_dns` TEXT, `sport_guide_dns` TEXT, `appCode` TEXT, `playlist_id` TEXT, `cloud_user_id` TEXT, `reseller_code` TEXT, `user_playlist_type` TEXT, `is_local` INTEGER NOT NULL DEFAULT 1, `playlist_status` INTEGER NOT NULL DEFAULT 1, `multi_profile` INTEGER NOT NULL DEFAULT 1, `sub_profile_enabled` INTEGER NOT NULL DEFAULT 1, `sub_profile_limit` INTEGER NOT NULL DEFAULT 0, `media_user_id` TEXT, `active_profile_id` INTEGER, `loginType` TEXT)");
        // start_time and end_time are NOT NULL INTEGERs, so every programme row needs both values.
        // Title, description and epg_channel_id may be null. Rows cascade away with their
        // ConnectionInfoModel parent. EPGModelDescription further down has an identical column
        // list but is a separate table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `epg_channel_id` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The integer flags and counters here are NOT NULL with no default: parental_control,
        // favourite, channel_count_per_group, default_category_index, set_as_default, archive and
        // channelarchive. Every insert must supply each of them. LiveChannelModel247 below repeats
        // this definition column for column under another table name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Shares the category, stream and flag columns of LiveChannelModel. It adds rating,
        // rating_5based and container_extension, and lacks set_as_default, channelarchive and the
        // two link columns. rating and rating_5based are NOT NULL INTEGER columns, so a row cannot
        // leave them empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VodModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `rating` INTEGER NOT NULL, `rating_5based` INTEGER NOT NULL, `added` TEXT, `custom_sid` TEXT, `container_extension` TEXT, `direct_source` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `epg_channel_id` TEXT, `user_agent` TEXT, `default_category_index` INTEGER NOT NULL, `archive` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // series_id is a nullable TEXT column apart from the uid key, and no unique index covers
        // it. Nothing in the schema therefore stops two rows with the same series_id for one
        // connection. The cast column, like every name here, is backquoted, which lets the SQL
        // keyword serve as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` TEXT, `stream_icon` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` INTEGER NOT NULL, `rating_5based` INTEGER NOT NULL, `backdrop_image` TEXT, `youtube_trailer` TEXT, `episode_run_time` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `epg_channel_id` TEXT, `user_agent` TEXT, `default_category_index` INTEGER NOT NULL, `archive` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // profile_id is a nullable INTEGER with no foreign key, so a history row need not belong
        // to any profile. connection_id must match a ConnectionInfoModel uid and cascades on
        // delete. timedate is plain TEXT, so SQL ordering on it is by string comparison rather
        // than by time value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `stream_id` TEXT, `stream_type` TEXT, `timedate` TEXT, `profile_id` INTEGER, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Has no foreign key, so its rows survive deletion of any connection. They are removed
        // only by explicit deletes, clearAllTables or a destructive migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalPlayerModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_name` TEXT, `player_package_name` TEXT)");
        // startTime and endTime are NOT NULL INTEGERs, while status, url, pkgname and recordpath
        // are nullable TEXT. Column names here are camelCase, unlike the snake_case of most
        // tables, and onValidateSchema spells them the same way. A schedule row cascades away when
        // its connection is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecordingScheduleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `showName` TEXT, `channelName` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT, `url` TEXT, `pkgname` TEXT, `recordpath` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // byteArray is the only BLOB column in the schema and stores raw bytes next to the type,
        // media_type and urls text. No foreign key ties these rows to a connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppDesignModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `media_type` TEXT, `urls` TEXT, `byteArray` BLOB)");
        // Every column besides uid is nullable TEXT, including addition_app_status, so status is
        // kept as a string rather than an integer flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrivateMenuModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addition_app_icon` TEXT, `addition_app_name` TEXT, `addition_app_pkg` TEXT, `addition_app_url` TEXT, `addition_app_status` TEXT)");
        // Unlike the other channel tables, the AUTOINCREMENT key here is ids. uid is an ordinary
        // NOT NULL INTEGER, so one uid value may appear in several rows. connection_id exists but
        // has no foreign key, so these rows are not removed when their connection is deleted. The
        // columns combine LiveChannelModel's (without channelarchive) with EPG programme fields
        // and channelstatus.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModelforsc` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `channelstatus` TEXT, `linkM3u8` TEXT, `linkTS` TEXT)");
        // Holds only the AUTOINCREMENT uid and a NOT NULL notificationid. With no unique index,
        // the same notificationid can be stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationidstoreModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationid` INTEGER NOT NULL)");
        // Keyed by ids, like LiveChannelModelforsc. version is a nullable INTEGER while status is
        // NOT NULL, so a row may lack a version but never a status.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PluginsModel` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `version` INTEGER, `playstore_url` TEXT, `apk_url` TEXT, `status` INTEGER NOT NULL, `pkg_name` TEXT)");
        // Has the same first three columns as ExternalPlayerModel plus isadded, which is nullable
        // TEXT rather than an integer flag. The two tables are separate, and nothing links their
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalAppModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_name` TEXT, `player_package_name` TEXT, `isadded` TEXT)");
        // Has HistoryModel's layout plus episodename, with the same nullable profile_id and the
        // same cascading link to ConnectionInfoModel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedEpisodeHistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `stream_id` TEXT, `stream_type` TEXT, `timedate` TEXT, `episodename` TEXT, `profile_id` INTEGER, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each row carries one nullable TEXT payload, remoteconfig. There is no key beyond uid, so
        // the schema allows several stored rows at once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteConfigModelFordb` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteconfig` TEXT)");
        // Same two-column shape as RemoteConfigModelFordb. Its payload column has the same name as
        // the table, responseModelFordb.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResponseModelFordb` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `responseModelFordb` TEXT)");
        // Column-for-column copy of LiveChannelModel, including the cascading foreign key on
        // connection_id. It is still created, validated, observed and cleared as a table of its
        // own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModel247` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // totallength and currentlyplayedlength are TEXT, not INTEGER, so any arithmetic on them
        // needs parsing first. The isvod, isseriesepisode and isvlc columns are TEXT as well.
        // profile_id is nullable, cloud_history_id and cloud_skip_time are optional, and rows
        // cascade with their connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedVodSeriesHistoryTimeModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `stream_id` TEXT, `stream_type` TEXT, `firstwatcheddatetime` TEXT, `playname` TEXT, `totallength` TEXT, `currentlyplayedlength` TEXT, `isvod` TEXT, `isseriesepisode` TEXT, `playingurl` TEXT, `isvlc` TEXT, `profile_id` INTEGER, `cloud_history_id` TEXT, `cloud_skip_time` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same columns, types and cascade as EPGModel, but held in a separate table. Rows written
        // here do not appear in EPGModel, and rows in EPGModel do not appear here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModelDescription` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `epg_channel_id` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // menuIcon, menuConstant and isMenuShown are NOT NULL INTEGERs, so every menu row carries
        // all three. Only menuName may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MenuModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuName` TEXT, `menuIcon` INTEGER NOT NULL, `menuConstant` INTEGER NOT NULL, `isMenuShown` INTEGER NOT NULL)");
        // This is the only table keyed by TEXT instead of an AUTOINCREMENT integer. userId is NOT
        // NULL and the PRIMARY KEY, so a second insert with userId 'u1' conflicts with the first.
        // userType, credits, unlimitedCredits, isUnlimitedCredit, status, isVerified and
        // isMultiDns are NOT NULL INTEGERs. The date-like columns are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PUserModel` (`userId` TEXT NOT NULL, `token` TEXT, `customerId` TEXT, `userType` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `profilePicture` TEXT, `phoneNo` TEXT, `credits` INTEGER NOT NULL, `unlimitedCredits` INTEGER NOT NULL, `isUnlimitedCredit` INTEGER NOT NULL, `creditExpireDate` TEXT, `trialExpire` TEXT, `lastLogin` TEXT, `status` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isMultiDns` INTEGER NOT NULL, `addedBy` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`userId`))");
        // The key column is id rather than uid. connection_uid is NOT NULL but has no foreign key,
        // so deleting a ConnectionInfoModel row leaves its profiles in place. is_kids_profile and
        // is_default default to 0, while created_at and last_used_at have no default and must be
        // given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_uid` INTEGER NOT NULL, `profile_name` TEXT, `pin` TEXT, `profile_image` TEXT, `is_kids_profile` INTEGER NOT NULL DEFAULT 0, `parental_pin` TEXT, `cloud_profile_id` TEXT, `created_at` INTEGER NOT NULL, `last_used_at` INTEGER NOT NULL, `is_default` INTEGER NOT NULL DEFAULT 0)");
        // profile_id is nullable, and neither it nor connection_uid has a foreign key. The only
        // guard against duplicate rows is the unique index created on the next statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileFavouriteModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER, `connection_uid` INTEGER NOT NULL, `content_type` TEXT, `content_id` TEXT, `content_url` TEXT, `episode` TEXT, `season` TEXT, `cloud_favourite_id` TEXT, `created_at` INTEGER NOT NULL)");
        // Rejects a second row with the same connection_uid, profile_id, content_type and
        // content_id. SQLite treats NULLs as distinct in a unique index. Two rows for connection
        // 5, type 'x' and id '10' are both accepted when profile_id is NULL, but only one is
        // accepted when profile_id is 2.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ProfileFavouriteModel_connection_uid_profile_id_content_type_content_id` ON `ProfileFavouriteModel` (`connection_uid`, `profile_id`, `content_type`, `content_id`)");
        // is_locked is a NOT NULL INTEGER that every insert must set. category_name and
        // cloud_control_id are optional, and the index created next keeps one row per connection,
        // profile, content type and category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileParentalControlModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER, `connection_uid` INTEGER NOT NULL, `content_type` TEXT, `category_id` TEXT, `category_name` TEXT, `is_locked` INTEGER NOT NULL, `cloud_control_id` TEXT)");
        // Unique over connection_uid, profile_id, content_type and category_id. Locking the same
        // category again for the same profile therefore collides with the existing row unless the
        // insert replaces or ignores on conflict. A NULL in any of the four columns exempts the
        // row from the check.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ProfileParentalControlModel_connection_uid_profile_id_content_type_category_id` ON `ProfileParentalControlModel` (`connection_uid`, `profile_id`, `content_type`, `category_id`)");
        // Apart from id, every column belongs to the unique index below: connection_uid,
        // profile_id, content_type, kind and item_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileHiddenModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER, `connection_uid` INTEGER NOT NULL, `content_type` TEXT, `kind` TEXT, `item_id` TEXT)");
        // This five-column unique index is the widest in the schema. Because kind is part of it,
        // hiding item '7' under two different kinds produces two rows rather than a conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ProfileHiddenModel_connection_uid_profile_id_content_type_kind_item_id` ON `ProfileHiddenModel` (`connection_uid`, `profile_id`, `content_type`, `kind`, `item_id`)");
        // room_master_table stores the schema identity that RoomOpenHelper reads back on every
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash, the same string passed first to the RoomOpenHelper
        // constructor. INSERT OR REPLACE on the fixed id keeps a single row. Later opens compare
        // the stored value with the constructor's hash, so the two literals must stay equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '013a1795a93d38756315f87846e06da1')");
      }

      // Called for a destructive migration. It drops each of the 27 tables and then tells every
      // registered RoomDatabase.Callback through onDestructiveMigration; the helper then rebuilds
      // the schema through createAllTables. Indices disappear with their tables, so no DROP INDEX
      // is needed. room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `XstreamUserInfoModel`");
        db.execSQL("DROP TABLE IF EXISTS `ConnectionInfoModel`");
        db.execSQL("DROP TABLE IF EXISTS `EPGModel`");
        db.execSQL("DROP TABLE IF EXISTS `LiveChannelModel`");
        db.execSQL("DROP TABLE IF EXISTS `VodModel`");
        db.execSQL("DROP TABLE IF EXISTS `SeriesModel`");
        db.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
        db.execSQL("DROP TABLE IF EXISTS `ExternalPlayerModel`");
        db.execSQL("DROP TABLE IF EXISTS `RecordingScheduleModel`");
        db.execSQL("DROP TABLE IF EXISTS `AppDesignModel`");
        db.execSQL("DROP TABLE IF EXISTS `PrivateMenuModel`");
        db.execSQL("DROP TABLE IF EXISTS `LiveChannelModelforsc`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationidstoreModel`");
        db.execSQL("DROP TABLE IF EXISTS `PluginsModel`");
        db.execSQL("DROP TABLE IF EXISTS `ExternalAppModel`");
        db.execSQL("DROP TABLE IF EXISTS `WatchedEpisodeHistoryModel`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteConfigModelFordb`");
        db.execSQL("DROP TABLE IF EXISTS `ResponseModelFordb`");
        db.execSQL("DROP TABLE IF EXISTS `LiveChannelModel247`");
        db.execSQL("DROP TABLE IF EXISTS `WatchedVodSeriesHistoryTimeModel`");
        db.execSQL("DROP TABLE IF EXISTS `EPGModelDescription`");
        db.execSQL("DROP TABLE IF EXISTS `MenuModel`");
        db.execSQL("DROP TABLE IF EXISTS `PUserModel`");
        db.execSQL("DROP TABLE IF EXISTS `ProfileModel`");
        db.execSQL("DROP TABLE IF EXISTS `ProfileFavouriteModel`");
        db.execSQL("DROP TABLE IF EXISTS `ProfileParentalControlModel`");
        db.execSQL("DROP TABLE IF EXISTS `ProfileHiddenModel`");
        // mCallbacks is read into a local once. A null list skips the loop, and each callback
        // receives the same database handle.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once on a new file, right after createAllTables, and only forwards the event to
      // registered callbacks. Those callbacks therefore see every table and index already in
      // place.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order matters. mDatabase is stored
      // first, foreign keys are enabled before any callback can write, and the invalidation
      // tracker is set up before callbacks run queries whose writes it must observe.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker's bookkeeping on this connection, so later writes to the tables
        // named in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before any migration runs. DBUtil.dropFtsSyncTriggers removes the triggers Room
      // keeps for FTS tables. createAllTables declares no FTS table, and the shadow table map in
      // createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Does nothing after migrations. Checking the migrated schema is left to onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected shape of each of the 27 tables and compares it with TableInfo.read
      // of the live file. The expected shape covers each column's type, NOT NULL flag, primary key
      // position and default, plus foreign keys and indices. It returns at the first mismatch with
      // a message holding both descriptions, and reports success only when every table matches.
      // Any change to a CREATE statement in createAllTables needs the same change here, or a
      // migrated database fails validation.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 17 equals the number of columns put below. In each Column, the boolean
        // marks NOT NULL and the next number is the primary key position: 1 for uid and 0 for
        // every column outside the key.
        final HashMap<String, TableInfo.Column> _columnsXstreamUserInfoModel = new HashMap<String, TableInfo.Column>(17);
        _columnsXstreamUserInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsXstreamUserInfoModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsXstreamUserInfoModel.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("account_status", new TableInfo.Column("account_status", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("is_trial", new TableInfo.Column("is_trial", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("active_connection", new TableInfo.Column("active_connection", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("max_connection", new TableInfo.Column("max_connection", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("https_port", new TableInfo.Column("https_port", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("server_protocol", new TableInfo.Column("server_protocol", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("rtmp_port", new TableInfo.Column("rtmp_port", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("timestamp_now", new TableInfo.Column("timestamp_now", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("time_now", new TableInfo.Column("time_now", "TEXT", false, 0, null, 1));
        _columnsXstreamUserInfoModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXstreamUserInfoModel = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. They mirror the FOREIGN KEY clause on
        // connection_id in createAllTables.
        _foreignKeysXstreamUserInfoModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        // The expected index set is empty because createAllTables makes no index on this table.
        final HashSet<TableInfo.Index> _indicesXstreamUserInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXstreamUserInfoModel = new TableInfo("XstreamUserInfoModel", _columnsXstreamUserInfoModel, _foreignKeysXstreamUserInfoModel, _indicesXstreamUserInfoModel);
        // TableInfo.read pulls the live table's columns, foreign keys and indices from SQLite. A
        // table that is missing reads back with no columns and so never equals the expected info.
        final TableInfo _existingXstreamUserInfoModel = TableInfo.read(db, "XstreamUserInfoModel");
        if (!_infoXstreamUserInfoModel.equals(_existingXstreamUserInfoModel)) {
          // Returning here skips every later table, so the message reports only the first
          // mismatch. It names the table and the model class and prints the expected and found
          // descriptions one after the other.
          return new RoomOpenHelper.ValidationResult(false, "XstreamUserInfoModel(com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel).\n"
                  + " Expected:\n" + _infoXstreamUserInfoModel + "\n"
                  + " Found:\n" + _existingXstreamUserInfoModel);
        }
        // ConnectionInfoModel is the largest table, at 62 columns, and it declares neither foreign
        // keys nor indices. Its column defaults are checked one by one against the DEFAULT clauses
        // in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsConnectionInfoModel = new HashMap<String, TableInfo.Column>(62);
        _columnsConnectionInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsConnectionInfoModel.put("friendly_name", new TableInfo.Column("friendly_name", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("domain_url", new TableInfo.Column("domain_url", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("epg_url", new TableInfo.Column("epg_url", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("vod_url", new TableInfo.Column("vod_url", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("epg_mode", new TableInfo.Column("epg_mode", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("epg_offset", new TableInfo.Column("epg_offset", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("group_channel_numbering", new TableInfo.Column("group_channel_numbering", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("last_live_updated_time", new TableInfo.Column("last_live_updated_time", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("last_live_updated_time247", new TableInfo.Column("last_live_updated_time247", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("last_vod_updated_time", new TableInfo.Column("last_vod_updated_time", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("last_series_updated_time", new TableInfo.Column("last_series_updated_time", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("last_login", new TableInfo.Column("last_login", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("resolvebeforedomain", new TableInfo.Column("resolvebeforedomain", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("codelogindata", new TableInfo.Column("codelogindata", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("iscodemode", new TableInfo.Column("iscodemode", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("codemodetoken", new TableInfo.Column("codemodetoken", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("is_default_login_profile", new TableInfo.Column("is_default_login_profile", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("is_main_profile", new TableInfo.Column("is_main_profile", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("is_sub_profile", new TableInfo.Column("is_sub_profile", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("parent_profile_id", new TableInfo.Column("parent_profile_id", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("sub_profile_id", new TableInfo.Column("sub_profile_id", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("sub_profile_name", new TableInfo.Column("sub_profile_name", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("is_default_sub_login_profile", new TableInfo.Column("is_default_sub_login_profile", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("last_sub_profile_login", new TableInfo.Column("last_sub_profile_login", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("sub_profile_ic_name", new TableInfo.Column("sub_profile_ic_name", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("deviceActiveCode", new TableInfo.Column("deviceActiveCode", "TEXT", false, 0, null, 1));
        // isMacKey is the first column here with an expected default. Its "0" pairs with DEFAULT 0
        // in the CREATE statement, and dropping either side makes the comparison fail.
        _columnsConnectionInfoModel.put("isMacKey", new TableInfo.Column("isMacKey", "INTEGER", true, 0, "0", 1));
        _columnsConnectionInfoModel.put("defaultLiveCategoryL19", new TableInfo.Column("defaultLiveCategoryL19", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("defaultVodCategoryL19", new TableInfo.Column("defaultVodCategoryL19", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("defaultSeriesCategoryL19", new TableInfo.Column("defaultSeriesCategoryL19", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("isOneStream", new TableInfo.Column("isOneStream", "INTEGER", true, 0, null, 1));
        _columnsConnectionInfoModel.put("oneStreamToken", new TableInfo.Column("oneStreamToken", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("xstreamTimeZone", new TableInfo.Column("xstreamTimeZone", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("xstreamDNSID", new TableInfo.Column("xstreamDNSID", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("subDomainUrl", new TableInfo.Column("subDomainUrl", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("xstreamDNSTitle", new TableInfo.Column("xstreamDNSTitle", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("live_dns", new TableInfo.Column("live_dns", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("movie_dns", new TableInfo.Column("movie_dns", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("series_dns", new TableInfo.Column("series_dns", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("catchup_dns", new TableInfo.Column("catchup_dns", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("epg_dns", new TableInfo.Column("epg_dns", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("sport_guide_dns", new TableInfo.Column("sport_guide_dns", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("appCode", new TableInfo.Column("appCode", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("cloud_user_id", new TableInfo.Column("cloud_user_id", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("reseller_code", new TableInfo.Column("reseller_code", "TEXT", false, 0, null, 1));
        _columnsConnectionInfoModel.put("user_playlist_type", new TableInfo.Column("user_playlist_type", "TEXT", false, 0, null, 1));
        // is_local, playlist_status, multi_profile and sub_profile_enabled expect a default of
        // "1", and sub_profile_limit expects "0", all matching createAllTables.
        _columnsConnectionInfoModel.put("is_local", new TableInfo.Column("is_local", "INTEGER", true, 0, "1", 1));
        _columnsConnectionInfoModel.put("playlist_status", new TableInfo.Column("playlist_status", "INTEGER", true, 0, "1", 1));
        _columnsConnectionInfoModel.put("multi_profile", new TableInfo.Column("multi_profile", "INTEGER", true, 0, "1", 1));
        _columnsConnectionInfoModel.put("sub_profile_enabled", new TableInfo.Column("sub_profile_enabled", "INTEGER", true, 0, "1", 1));
        _columnsConnectionInfoModel.put("sub_profile_limit", new TableInfo.Column("sub_profile_limit", "INTEGER", true, 0, "0", 1));
        _columnsConnectionInfoModel.put("media_user_id", new TableInfo.Column("media_user_id", "TEXT", false, 0, null, 1));
        // active_profile_id is expected nullable, unlike every other INTEGER column in this table.
        _columnsConnectionInfoModel.put("active_profile_id", new TableInfo.Column("active_profile_id", "INTEGER", false, 0, null, 1));
        _columnsConnectionInfoModel.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0, null, 1));
        // Both sets are empty: ConnectionInfoModel is referenced by other tables but holds no
        // foreign key or index of its own.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectionInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectionInfoModel = new TableInfo("ConnectionInfoModel", _columnsConnectionInfoModel, _foreignKeysConnectionInfoModel, _indicesConnectionInfoModel);
        final TableInfo _existingConnectionInfoModel = TableInfo.read(db, "ConnectionInfoModel");
        if (!_infoConnectionInfoModel.equals(_existingConnectionInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ConnectionInfoModel(com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel).\n"
                  + " Expected:\n" + _infoConnectionInfoModel + "\n"
                  + " Found:\n" + _existingConnectionInfoModel);
        }
        // Seven expected columns, with start_time and end_time NOT NULL. The cascade to
        // ConnectionInfoModel is compared as part of the foreign key set.
        final HashMap<String, TableInfo.Column> _columnsEPGModel = new HashMap<String, TableInfo.Column>(7);
        _columnsEPGModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsEPGModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsEPGModel.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, 1));
        _columnsEPGModel.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, 1));
        _columnsEPGModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsEPGModel.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsEPGModel.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEPGModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEPGModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesEPGModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEPGModel = new TableInfo("EPGModel", _columnsEPGModel, _foreignKeysEPGModel, _indicesEPGModel);
        final TableInfo _existingEPGModel = TableInfo.read(db, "EPGModel");
        if (!_infoEPGModel.equals(_existingEPGModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EPGModel(com.zalnotec.androidx.videoplayer.models.EPGModel).\n"
                  + " Expected:\n" + _infoEPGModel + "\n"
                  + " Found:\n" + _existingEPGModel);
        }
        // 25 expected columns. The seven integer flag and counter columns must read back as NOT
        // NULL, and linkM3u8 and linkTS as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLiveChannelModel = new HashMap<String, TableInfo.Column>(25);
        _columnsLiveChannelModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsLiveChannelModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("channelarchive", new TableInfo.Column("channelarchive", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLiveChannelModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesLiveChannelModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannelModel = new TableInfo("LiveChannelModel", _columnsLiveChannelModel, _foreignKeysLiveChannelModel, _indicesLiveChannelModel);
        final TableInfo _existingLiveChannelModel = TableInfo.read(db, "LiveChannelModel");
        if (!_infoLiveChannelModel.equals(_existingLiveChannelModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveChannelModel(com.zalnotec.androidx.videoplayer.models.LiveChannelModel).\n"
                  + " Expected:\n" + _infoLiveChannelModel + "\n"
                  + " Found:\n" + _existingLiveChannelModel);
        }
        // 22 expected columns. rating and rating_5based must read back as NOT NULL INTEGER, and
        // container_extension as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsVodModel = new HashMap<String, TableInfo.Column>(22);
        _columnsVodModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsVodModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("rating_5based", new TableInfo.Column("rating_5based", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("container_extension", new TableInfo.Column("container_extension", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
        _columnsVodModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        _columnsVodModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVodModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesVodModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodModel = new TableInfo("VodModel", _columnsVodModel, _foreignKeysVodModel, _indicesVodModel);
        final TableInfo _existingVodModel = TableInfo.read(db, "VodModel");
        if (!_infoVodModel.equals(_existingVodModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VodModel(com.zalnotec.androidx.videoplayer.models.VodModel).\n"
                  + " Expected:\n" + _infoVodModel + "\n"
                  + " Found:\n" + _existingVodModel);
        }
        // 26 expected columns. Of them, only uid, connection_id, num, rating, rating_5based and
        // the four flag and counter columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSeriesModel = new HashMap<String, TableInfo.Column>(26);
        _columnsSeriesModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsSeriesModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("rating_5based", new TableInfo.Column("rating_5based", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("backdrop_image", new TableInfo.Column("backdrop_image", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("youtube_trailer", new TableInfo.Column("youtube_trailer", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("episode_run_time", new TableInfo.Column("episode_run_time", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
        _columnsSeriesModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        _columnsSeriesModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSeriesModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesSeriesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesModel = new TableInfo("SeriesModel", _columnsSeriesModel, _foreignKeysSeriesModel, _indicesSeriesModel);
        final TableInfo _existingSeriesModel = TableInfo.read(db, "SeriesModel");
        if (!_infoSeriesModel.equals(_existingSeriesModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SeriesModel(com.zalnotec.androidx.videoplayer.models.SeriesModel).\n"
                  + " Expected:\n" + _infoSeriesModel + "\n"
                  + " Found:\n" + _existingSeriesModel);
        }
        // Six expected columns. profile_id is expected as a nullable INTEGER, and the only foreign
        // key is the cascade on connection_id.
        final HashMap<String, TableInfo.Column> _columnsHistoryModel = new HashMap<String, TableInfo.Column>(6);
        _columnsHistoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsHistoryModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
        _columnsHistoryModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsHistoryModel.put("timedate", new TableInfo.Column("timedate", "TEXT", false, 0, null, 1));
        _columnsHistoryModel.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHistoryModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryModel = new TableInfo("HistoryModel", _columnsHistoryModel, _foreignKeysHistoryModel, _indicesHistoryModel);
        final TableInfo _existingHistoryModel = TableInfo.read(db, "HistoryModel");
        if (!_infoHistoryModel.equals(_existingHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryModel(com.zalnotec.androidx.videoplayer.models.HistoryModel).\n"
                  + " Expected:\n" + _infoHistoryModel + "\n"
                  + " Found:\n" + _existingHistoryModel);
        }
        // Three columns with empty foreign key and index sets. A foreign key added to this table
        // in createAllTables would also have to be added here.
        final HashMap<String, TableInfo.Column> _columnsExternalPlayerModel = new HashMap<String, TableInfo.Column>(3);
        _columnsExternalPlayerModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsExternalPlayerModel.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0, null, 1));
        _columnsExternalPlayerModel.put("player_package_name", new TableInfo.Column("player_package_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalPlayerModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalPlayerModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalPlayerModel = new TableInfo("ExternalPlayerModel", _columnsExternalPlayerModel, _foreignKeysExternalPlayerModel, _indicesExternalPlayerModel);
        final TableInfo _existingExternalPlayerModel = TableInfo.read(db, "ExternalPlayerModel");
        if (!_infoExternalPlayerModel.equals(_existingExternalPlayerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalPlayerModel(com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel).\n"
                  + " Expected:\n" + _infoExternalPlayerModel + "\n"
                  + " Found:\n" + _existingExternalPlayerModel);
        }
        // Ten expected columns. startTime and endTime are NOT NULL INTEGERs, and the cascade to
        // ConnectionInfoModel is compared like the others.
        final HashMap<String, TableInfo.Column> _columnsRecordingScheduleModel = new HashMap<String, TableInfo.Column>(10);
        _columnsRecordingScheduleModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsRecordingScheduleModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsRecordingScheduleModel.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, 1));
        _columnsRecordingScheduleModel.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
        _columnsRecordingScheduleModel.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsRecordingScheduleModel.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsRecordingScheduleModel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsRecordingScheduleModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsRecordingScheduleModel.put("pkgname", new TableInfo.Column("pkgname", "TEXT", false, 0, null, 1));
        _columnsRecordingScheduleModel.put("recordpath", new TableInfo.Column("recordpath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordingScheduleModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRecordingScheduleModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesRecordingScheduleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordingScheduleModel = new TableInfo("RecordingScheduleModel", _columnsRecordingScheduleModel, _foreignKeysRecordingScheduleModel, _indicesRecordingScheduleModel);
        final TableInfo _existingRecordingScheduleModel = TableInfo.read(db, "RecordingScheduleModel");
        if (!_infoRecordingScheduleModel.equals(_existingRecordingScheduleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordingScheduleModel(com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel).\n"
                  + " Expected:\n" + _infoRecordingScheduleModel + "\n"
                  + " Found:\n" + _existingRecordingScheduleModel);
        }
        // byteArray is expected with declared type BLOB. Because the declared types read back from
        // SQLite are compared, declaring it TEXT in createAllTables alone would fail this check.
        final HashMap<String, TableInfo.Column> _columnsAppDesignModel = new HashMap<String, TableInfo.Column>(5);
        _columnsAppDesignModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsAppDesignModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAppDesignModel.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, 1));
        _columnsAppDesignModel.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, 1));
        _columnsAppDesignModel.put("byteArray", new TableInfo.Column("byteArray", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDesignModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDesignModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDesignModel = new TableInfo("AppDesignModel", _columnsAppDesignModel, _foreignKeysAppDesignModel, _indicesAppDesignModel);
        final TableInfo _existingAppDesignModel = TableInfo.read(db, "AppDesignModel");
        if (!_infoAppDesignModel.equals(_existingAppDesignModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AppDesignModel(com.zalnotec.androidx.videoplayer.models.AppDesignModel).\n"
                  + " Expected:\n" + _infoAppDesignModel + "\n"
                  + " Found:\n" + _existingAppDesignModel);
        }
        // Six columns, all nullable TEXT apart from uid, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsPrivateMenuModel = new HashMap<String, TableInfo.Column>(6);
        _columnsPrivateMenuModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsPrivateMenuModel.put("addition_app_icon", new TableInfo.Column("addition_app_icon", "TEXT", false, 0, null, 1));
        _columnsPrivateMenuModel.put("addition_app_name", new TableInfo.Column("addition_app_name", "TEXT", false, 0, null, 1));
        _columnsPrivateMenuModel.put("addition_app_pkg", new TableInfo.Column("addition_app_pkg", "TEXT", false, 0, null, 1));
        _columnsPrivateMenuModel.put("addition_app_url", new TableInfo.Column("addition_app_url", "TEXT", false, 0, null, 1));
        _columnsPrivateMenuModel.put("addition_app_status", new TableInfo.Column("addition_app_status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateMenuModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateMenuModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivateMenuModel = new TableInfo("PrivateMenuModel", _columnsPrivateMenuModel, _foreignKeysPrivateMenuModel, _indicesPrivateMenuModel);
        final TableInfo _existingPrivateMenuModel = TableInfo.read(db, "PrivateMenuModel");
        if (!_infoPrivateMenuModel.equals(_existingPrivateMenuModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivateMenuModel(com.zalnotec.androidx.videoplayer.models.PrivateMenuModel).\n"
                  + " Expected:\n" + _infoPrivateMenuModel + "\n"
                  + " Found:\n" + _existingPrivateMenuModel);
        }
        // Primary key position 1 is on ids, while uid has position 0 and is NOT NULL. The foreign
        // key set is empty, matching the CREATE statement, which gives this table no FOREIGN KEY
        // even though it has connection_id.
        final HashMap<String, TableInfo.Column> _columnsLiveChannelModelforsc = new HashMap<String, TableInfo.Column>(30);
        _columnsLiveChannelModelforsc.put("ids", new TableInfo.Column("ids", "INTEGER", true, 1, null, 1));
        _columnsLiveChannelModelforsc.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModelforsc.put("channelstatus", new TableInfo.Column("channelstatus", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModelforsc.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModelforsc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveChannelModelforsc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannelModelforsc = new TableInfo("LiveChannelModelforsc", _columnsLiveChannelModelforsc, _foreignKeysLiveChannelModelforsc, _indicesLiveChannelModelforsc);
        final TableInfo _existingLiveChannelModelforsc = TableInfo.read(db, "LiveChannelModelforsc");
        if (!_infoLiveChannelModelforsc.equals(_existingLiveChannelModelforsc)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveChannelModelforsc(com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc).\n"
                  + " Expected:\n" + _infoLiveChannelModelforsc + "\n"
                  + " Found:\n" + _existingLiveChannelModelforsc);
        }
        // Two columns: the uid key and a NOT NULL notificationid.
        final HashMap<String, TableInfo.Column> _columnsNotificationidstoreModel = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationidstoreModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsNotificationidstoreModel.put("notificationid", new TableInfo.Column("notificationid", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationidstoreModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationidstoreModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationidstoreModel = new TableInfo("NotificationidstoreModel", _columnsNotificationidstoreModel, _foreignKeysNotificationidstoreModel, _indicesNotificationidstoreModel);
        final TableInfo _existingNotificationidstoreModel = TableInfo.read(db, "NotificationidstoreModel");
        if (!_infoNotificationidstoreModel.equals(_existingNotificationidstoreModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationidstoreModel(com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel).\n"
                  + " Expected:\n" + _infoNotificationidstoreModel + "\n"
                  + " Found:\n" + _existingNotificationidstoreModel);
        }
        // ids is the key. version is expected nullable and status NOT NULL. The mismatch message
        // names a model class in a plugins subpackage, unlike the other tables.
        final HashMap<String, TableInfo.Column> _columnsPluginsModel = new HashMap<String, TableInfo.Column>(7);
        _columnsPluginsModel.put("ids", new TableInfo.Column("ids", "INTEGER", true, 1, null, 1));
        _columnsPluginsModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPluginsModel.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsPluginsModel.put("playstore_url", new TableInfo.Column("playstore_url", "TEXT", false, 0, null, 1));
        _columnsPluginsModel.put("apk_url", new TableInfo.Column("apk_url", "TEXT", false, 0, null, 1));
        _columnsPluginsModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsPluginsModel.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPluginsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPluginsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPluginsModel = new TableInfo("PluginsModel", _columnsPluginsModel, _foreignKeysPluginsModel, _indicesPluginsModel);
        final TableInfo _existingPluginsModel = TableInfo.read(db, "PluginsModel");
        if (!_infoPluginsModel.equals(_existingPluginsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PluginsModel(com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel).\n"
                  + " Expected:\n" + _infoPluginsModel + "\n"
                  + " Found:\n" + _existingPluginsModel);
        }
        // Four columns, all TEXT apart from uid, including isadded, with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsExternalAppModel = new HashMap<String, TableInfo.Column>(4);
        _columnsExternalAppModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsExternalAppModel.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0, null, 1));
        _columnsExternalAppModel.put("player_package_name", new TableInfo.Column("player_package_name", "TEXT", false, 0, null, 1));
        _columnsExternalAppModel.put("isadded", new TableInfo.Column("isadded", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalAppModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalAppModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalAppModel = new TableInfo("ExternalAppModel", _columnsExternalAppModel, _foreignKeysExternalAppModel, _indicesExternalAppModel);
        final TableInfo _existingExternalAppModel = TableInfo.read(db, "ExternalAppModel");
        if (!_infoExternalAppModel.equals(_existingExternalAppModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalAppModel(com.zalnotec.androidx.videoplayer.models.ExternalAppModel).\n"
                  + " Expected:\n" + _infoExternalAppModel + "\n"
                  + " Found:\n" + _existingExternalAppModel);
        }
        // Seven expected columns: HistoryModel's six plus episodename. The cascade on
        // connection_id is the same one.
        final HashMap<String, TableInfo.Column> _columnsWatchedEpisodeHistoryModel = new HashMap<String, TableInfo.Column>(7);
        _columnsWatchedEpisodeHistoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsWatchedEpisodeHistoryModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsWatchedEpisodeHistoryModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
        _columnsWatchedEpisodeHistoryModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsWatchedEpisodeHistoryModel.put("timedate", new TableInfo.Column("timedate", "TEXT", false, 0, null, 1));
        _columnsWatchedEpisodeHistoryModel.put("episodename", new TableInfo.Column("episodename", "TEXT", false, 0, null, 1));
        _columnsWatchedEpisodeHistoryModel.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedEpisodeHistoryModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWatchedEpisodeHistoryModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesWatchedEpisodeHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchedEpisodeHistoryModel = new TableInfo("WatchedEpisodeHistoryModel", _columnsWatchedEpisodeHistoryModel, _foreignKeysWatchedEpisodeHistoryModel, _indicesWatchedEpisodeHistoryModel);
        final TableInfo _existingWatchedEpisodeHistoryModel = TableInfo.read(db, "WatchedEpisodeHistoryModel");
        if (!_infoWatchedEpisodeHistoryModel.equals(_existingWatchedEpisodeHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchedEpisodeHistoryModel(com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel).\n"
                  + " Expected:\n" + _infoWatchedEpisodeHistoryModel + "\n"
                  + " Found:\n" + _existingWatchedEpisodeHistoryModel);
        }
        // Two columns, uid and the nullable remoteconfig text.
        final HashMap<String, TableInfo.Column> _columnsRemoteConfigModelFordb = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteConfigModelFordb.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsRemoteConfigModelFordb.put("remoteconfig", new TableInfo.Column("remoteconfig", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteConfigModelFordb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteConfigModelFordb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteConfigModelFordb = new TableInfo("RemoteConfigModelFordb", _columnsRemoteConfigModelFordb, _foreignKeysRemoteConfigModelFordb, _indicesRemoteConfigModelFordb);
        final TableInfo _existingRemoteConfigModelFordb = TableInfo.read(db, "RemoteConfigModelFordb");
        if (!_infoRemoteConfigModelFordb.equals(_existingRemoteConfigModelFordb)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteConfigModelFordb(com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb).\n"
                  + " Expected:\n" + _infoRemoteConfigModelFordb + "\n"
                  + " Found:\n" + _existingRemoteConfigModelFordb);
        }
        // Two columns, uid and the nullable responseModelFordb text.
        final HashMap<String, TableInfo.Column> _columnsResponseModelFordb = new HashMap<String, TableInfo.Column>(2);
        _columnsResponseModelFordb.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsResponseModelFordb.put("responseModelFordb", new TableInfo.Column("responseModelFordb", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponseModelFordb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponseModelFordb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponseModelFordb = new TableInfo("ResponseModelFordb", _columnsResponseModelFordb, _foreignKeysResponseModelFordb, _indicesResponseModelFordb);
        final TableInfo _existingResponseModelFordb = TableInfo.read(db, "ResponseModelFordb");
        if (!_infoResponseModelFordb.equals(_existingResponseModelFordb)) {
          return new RoomOpenHelper.ValidationResult(false, "ResponseModelFordb(com.zalnotec.androidx.videoplayer.models.ResponseModelFordb).\n"
                  + " Expected:\n" + _infoResponseModelFordb + "\n"
                  + " Found:\n" + _existingResponseModelFordb);
        }
        // Same 25 expected columns and the same cascade as LiveChannelModel, checked separately
        // under the LiveChannelModel247 table name.
        final HashMap<String, TableInfo.Column> _columnsLiveChannelModel247 = new HashMap<String, TableInfo.Column>(25);
        _columnsLiveChannelModel247.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsLiveChannelModel247.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("channelarchive", new TableInfo.Column("channelarchive", "INTEGER", true, 0, null, 1));
        _columnsLiveChannelModel247.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, 1));
        _columnsLiveChannelModel247.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModel247 = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLiveChannelModel247.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesLiveChannelModel247 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannelModel247 = new TableInfo("LiveChannelModel247", _columnsLiveChannelModel247, _foreignKeysLiveChannelModel247, _indicesLiveChannelModel247);
        final TableInfo _existingLiveChannelModel247 = TableInfo.read(db, "LiveChannelModel247");
        if (!_infoLiveChannelModel247.equals(_existingLiveChannelModel247)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveChannelModel247(com.zalnotec.androidx.videoplayer.models.LiveChannelModel247).\n"
                  + " Expected:\n" + _infoLiveChannelModel247 + "\n"
                  + " Found:\n" + _existingLiveChannelModel247);
        }
        // 15 expected columns. Only uid and connection_id are NOT NULL, and profile_id is the only
        // nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsWatchedVodSeriesHistoryTimeModel = new HashMap<String, TableInfo.Column>(15);
        _columnsWatchedVodSeriesHistoryTimeModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("firstwatcheddatetime", new TableInfo.Column("firstwatcheddatetime", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("playname", new TableInfo.Column("playname", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("totallength", new TableInfo.Column("totallength", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("currentlyplayedlength", new TableInfo.Column("currentlyplayedlength", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("isvod", new TableInfo.Column("isvod", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("isseriesepisode", new TableInfo.Column("isseriesepisode", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("playingurl", new TableInfo.Column("playingurl", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("isvlc", new TableInfo.Column("isvlc", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("cloud_history_id", new TableInfo.Column("cloud_history_id", "TEXT", false, 0, null, 1));
        _columnsWatchedVodSeriesHistoryTimeModel.put("cloud_skip_time", new TableInfo.Column("cloud_skip_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedVodSeriesHistoryTimeModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWatchedVodSeriesHistoryTimeModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesWatchedVodSeriesHistoryTimeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchedVodSeriesHistoryTimeModel = new TableInfo("WatchedVodSeriesHistoryTimeModel", _columnsWatchedVodSeriesHistoryTimeModel, _foreignKeysWatchedVodSeriesHistoryTimeModel, _indicesWatchedVodSeriesHistoryTimeModel);
        final TableInfo _existingWatchedVodSeriesHistoryTimeModel = TableInfo.read(db, "WatchedVodSeriesHistoryTimeModel");
        if (!_infoWatchedVodSeriesHistoryTimeModel.equals(_existingWatchedVodSeriesHistoryTimeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchedVodSeriesHistoryTimeModel(com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel).\n"
                  + " Expected:\n" + _infoWatchedVodSeriesHistoryTimeModel + "\n"
                  + " Found:\n" + _existingWatchedVodSeriesHistoryTimeModel);
        }
        // Same seven columns and cascade as EPGModel, checked against the EPGModelDescription
        // table.
        final HashMap<String, TableInfo.Column> _columnsEPGModelDescription = new HashMap<String, TableInfo.Column>(7);
        _columnsEPGModelDescription.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsEPGModelDescription.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
        _columnsEPGModelDescription.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, 1));
        _columnsEPGModelDescription.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, 1));
        _columnsEPGModelDescription.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsEPGModelDescription.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsEPGModelDescription.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEPGModelDescription = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEPGModelDescription.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesEPGModelDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEPGModelDescription = new TableInfo("EPGModelDescription", _columnsEPGModelDescription, _foreignKeysEPGModelDescription, _indicesEPGModelDescription);
        final TableInfo _existingEPGModelDescription = TableInfo.read(db, "EPGModelDescription");
        if (!_infoEPGModelDescription.equals(_existingEPGModelDescription)) {
          return new RoomOpenHelper.ValidationResult(false, "EPGModelDescription(com.zalnotec.androidx.videoplayer.models.EPGModelDescription).\n"
                  + " Expected:\n" + _infoEPGModelDescription + "\n"
                  + " Found:\n" + _existingEPGModelDescription);
        }
        // Five columns. menuIcon, menuConstant and isMenuShown are expected NOT NULL INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsMenuModel = new HashMap<String, TableInfo.Column>(5);
        _columnsMenuModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsMenuModel.put("menuName", new TableInfo.Column("menuName", "TEXT", false, 0, null, 1));
        _columnsMenuModel.put("menuIcon", new TableInfo.Column("menuIcon", "INTEGER", true, 0, null, 1));
        _columnsMenuModel.put("menuConstant", new TableInfo.Column("menuConstant", "INTEGER", true, 0, null, 1));
        _columnsMenuModel.put("isMenuShown", new TableInfo.Column("isMenuShown", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuModel = new TableInfo("MenuModel", _columnsMenuModel, _foreignKeysMenuModel, _indicesMenuModel);
        final TableInfo _existingMenuModel = TableInfo.read(db, "MenuModel");
        if (!_infoMenuModel.equals(_existingMenuModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuModel(com.zalnotec.androidx.videoplayer.models.MenuModel).\n"
                  + " Expected:\n" + _infoMenuModel + "\n"
                  + " Found:\n" + _existingMenuModel);
        }
        // userId is the only column anywhere in this schema with declared type TEXT and primary
        // key position 1. The seven integer columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPUserModel = new HashMap<String, TableInfo.Column>(22);
        _columnsPUserModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsPUserModel.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
        _columnsPUserModel.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, 1));
        _columnsPUserModel.put("unlimitedCredits", new TableInfo.Column("unlimitedCredits", "INTEGER", true, 0, null, 1));
        _columnsPUserModel.put("isUnlimitedCredit", new TableInfo.Column("isUnlimitedCredit", "INTEGER", true, 0, null, 1));
        _columnsPUserModel.put("creditExpireDate", new TableInfo.Column("creditExpireDate", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("trialExpire", new TableInfo.Column("trialExpire", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("lastLogin", new TableInfo.Column("lastLogin", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsPUserModel.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
        _columnsPUserModel.put("isMultiDns", new TableInfo.Column("isMultiDns", "INTEGER", true, 0, null, 1));
        _columnsPUserModel.put("addedBy", new TableInfo.Column("addedBy", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsPUserModel.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPUserModel = new TableInfo("PUserModel", _columnsPUserModel, _foreignKeysPUserModel, _indicesPUserModel);
        final TableInfo _existingPUserModel = TableInfo.read(db, "PUserModel");
        if (!_infoPUserModel.equals(_existingPUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PUserModel(com.zalnotec.androidx.videoplayer.models.PUserModel).\n"
                  + " Expected:\n" + _infoPUserModel + "\n"
                  + " Found:\n" + _existingPUserModel);
        }
        // The key is id. is_kids_profile and is_default expect default "0", while created_at and
        // last_used_at are NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsProfileModel = new HashMap<String, TableInfo.Column>(11);
        _columnsProfileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileModel.put("connection_uid", new TableInfo.Column("connection_uid", "INTEGER", true, 0, null, 1));
        _columnsProfileModel.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, 1));
        _columnsProfileModel.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, 1));
        _columnsProfileModel.put("profile_image", new TableInfo.Column("profile_image", "TEXT", false, 0, null, 1));
        _columnsProfileModel.put("is_kids_profile", new TableInfo.Column("is_kids_profile", "INTEGER", true, 0, "0", 1));
        _columnsProfileModel.put("parental_pin", new TableInfo.Column("parental_pin", "TEXT", false, 0, null, 1));
        _columnsProfileModel.put("cloud_profile_id", new TableInfo.Column("cloud_profile_id", "TEXT", false, 0, null, 1));
        _columnsProfileModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsProfileModel.put("last_used_at", new TableInfo.Column("last_used_at", "INTEGER", true, 0, null, 1));
        _columnsProfileModel.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileModel = new TableInfo("ProfileModel", _columnsProfileModel, _foreignKeysProfileModel, _indicesProfileModel);
        final TableInfo _existingProfileModel = TableInfo.read(db, "ProfileModel");
        if (!_infoProfileModel.equals(_existingProfileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileModel(com.zalnotec.androidx.videoplayer.models.ProfileModel).\n"
                  + " Expected:\n" + _infoProfileModel + "\n"
                  + " Found:\n" + _existingProfileModel);
        }
        // Ten columns, no foreign keys, and one expected index, added on the next lines.
        final HashMap<String, TableInfo.Column> _columnsProfileFavouriteModel = new HashMap<String, TableInfo.Column>(10);
        _columnsProfileFavouriteModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileFavouriteModel.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, 1));
        _columnsProfileFavouriteModel.put("connection_uid", new TableInfo.Column("connection_uid", "INTEGER", true, 0, null, 1));
        _columnsProfileFavouriteModel.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsProfileFavouriteModel.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0, null, 1));
        _columnsProfileFavouriteModel.put("content_url", new TableInfo.Column("content_url", "TEXT", false, 0, null, 1));
        _columnsProfileFavouriteModel.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, 1));
        _columnsProfileFavouriteModel.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, 1));
        _columnsProfileFavouriteModel.put("cloud_favourite_id", new TableInfo.Column("cloud_favourite_id", "TEXT", false, 0, null, 1));
        _columnsProfileFavouriteModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileFavouriteModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileFavouriteModel = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, the unique flag, the columns in order and their sort
        // orders. The name and column order must equal the CREATE UNIQUE INDEX statement, and all
        // four columns are ascending.
        _indicesProfileFavouriteModel.add(new TableInfo.Index("index_ProfileFavouriteModel_connection_uid_profile_id_content_type_content_id", true, Arrays.asList("connection_uid", "profile_id", "content_type", "content_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoProfileFavouriteModel = new TableInfo("ProfileFavouriteModel", _columnsProfileFavouriteModel, _foreignKeysProfileFavouriteModel, _indicesProfileFavouriteModel);
        final TableInfo _existingProfileFavouriteModel = TableInfo.read(db, "ProfileFavouriteModel");
        if (!_infoProfileFavouriteModel.equals(_existingProfileFavouriteModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileFavouriteModel(com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel).\n"
                  + " Expected:\n" + _infoProfileFavouriteModel + "\n"
                  + " Found:\n" + _existingProfileFavouriteModel);
        }
        // Eight columns. is_locked and connection_uid are NOT NULL, profile_id is nullable, and
        // there are no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsProfileParentalControlModel = new HashMap<String, TableInfo.Column>(8);
        _columnsProfileParentalControlModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileParentalControlModel.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, 1));
        _columnsProfileParentalControlModel.put("connection_uid", new TableInfo.Column("connection_uid", "INTEGER", true, 0, null, 1));
        _columnsProfileParentalControlModel.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsProfileParentalControlModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsProfileParentalControlModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsProfileParentalControlModel.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, 1));
        _columnsProfileParentalControlModel.put("cloud_control_id", new TableInfo.Column("cloud_control_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileParentalControlModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileParentalControlModel = new HashSet<TableInfo.Index>(1);
        // Expects the four-column unique index over connection_uid, profile_id, content_type and
        // category_id, all ascending.
        _indicesProfileParentalControlModel.add(new TableInfo.Index("index_ProfileParentalControlModel_connection_uid_profile_id_content_type_category_id", true, Arrays.asList("connection_uid", "profile_id", "content_type", "category_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoProfileParentalControlModel = new TableInfo("ProfileParentalControlModel", _columnsProfileParentalControlModel, _foreignKeysProfileParentalControlModel, _indicesProfileParentalControlModel);
        final TableInfo _existingProfileParentalControlModel = TableInfo.read(db, "ProfileParentalControlModel");
        if (!_infoProfileParentalControlModel.equals(_existingProfileParentalControlModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileParentalControlModel(com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel).\n"
                  + " Expected:\n" + _infoProfileParentalControlModel + "\n"
                  + " Found:\n" + _existingProfileParentalControlModel);
        }
        // Six columns. Only id and connection_uid are NOT NULL, and the five identifying columns
        // feed the index below.
        final HashMap<String, TableInfo.Column> _columnsProfileHiddenModel = new HashMap<String, TableInfo.Column>(6);
        _columnsProfileHiddenModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileHiddenModel.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, 1));
        _columnsProfileHiddenModel.put("connection_uid", new TableInfo.Column("connection_uid", "INTEGER", true, 0, null, 1));
        _columnsProfileHiddenModel.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsProfileHiddenModel.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, 1));
        _columnsProfileHiddenModel.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileHiddenModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileHiddenModel = new HashSet<TableInfo.Index>(1);
        // Expects the five-column unique index, with kind placed between content_type and item_id
        // exactly as in createAllTables.
        _indicesProfileHiddenModel.add(new TableInfo.Index("index_ProfileHiddenModel_connection_uid_profile_id_content_type_kind_item_id", true, Arrays.asList("connection_uid", "profile_id", "content_type", "kind", "item_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoProfileHiddenModel = new TableInfo("ProfileHiddenModel", _columnsProfileHiddenModel, _foreignKeysProfileHiddenModel, _indicesProfileHiddenModel);
        final TableInfo _existingProfileHiddenModel = TableInfo.read(db, "ProfileHiddenModel");
        if (!_infoProfileHiddenModel.equals(_existingProfileHiddenModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileHiddenModel(com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel).\n"
                  + " Expected:\n" + _infoProfileHiddenModel + "\n"
                  + " Found:\n" + _existingProfileHiddenModel);
        }
        // Reached only when all 27 comparisons matched, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "013a1795a93d38756315f87846e06da1", "bdb6271b0716365f0d4cde932a63ef2f");
    // The helper gets the context and database name from Room's DatabaseConfiguration, and the
    // RoomOpenHelper as its callback; that callback is how the delegate methods above get invoked.
    // With the framework SQLite helper, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // sqliteOpenHelperFactory is the factory the database builder was given, with the framework
    // one as Room's default. The concrete helper type is therefore chosen by configuration, not
    // here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqBuilder);
    return _helper;
  }

  // Lists the tables whose writes Room reports to observers. The shadow table map, used for FTS
  // tables, and the view map are empty because createAllTables creates neither. All 27 table names
  // are passed, and a table left out of this list would never notify observers of its changes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "XstreamUserInfoModel","ConnectionInfoModel","EPGModel","LiveChannelModel","VodModel","SeriesModel","HistoryModel","ExternalPlayerModel","RecordingScheduleModel","AppDesignModel","PrivateMenuModel","LiveChannelModelforsc","NotificationidstoreModel","PluginsModel","ExternalAppModel","WatchedEpisodeHistoryModel","RemoteConfigModelFordb","ResponseModelFordb","LiveChannelModel247","WatchedVodSeriesHistoryTimeModel","EPGModelDescription","MenuModel","PUserModel","ProfileModel","ProfileFavouriteModel","ProfileParentalControlModel","ProfileHiddenModel");
  }

  // Deletes every row of every table but keeps the schema, all in one transaction. It then
  // checkpoints the write-ahead log and vacuums to shrink the file. assertNotMainThread throws
  // when called on the main thread unless main-thread queries were allowed, because this work
  // blocks on all 27 tables.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETEs share one transaction, so a failure partway leaves every table as it was.
      // setTransactionSuccessful is reached only after all 27 statements succeed, and
      // endTransaction without it rolls back.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `XstreamUserInfoModel`");
      // With foreign keys on, deleting ConnectionInfoModel cascades to its eleven child tables.
      // The explicit DELETEs on those tables that follow then find nothing left to remove.
      _db.execSQL("DELETE FROM `ConnectionInfoModel`");
      _db.execSQL("DELETE FROM `EPGModel`");
      _db.execSQL("DELETE FROM `LiveChannelModel`");
      _db.execSQL("DELETE FROM `VodModel`");
      _db.execSQL("DELETE FROM `SeriesModel`");
      _db.execSQL("DELETE FROM `HistoryModel`");
      _db.execSQL("DELETE FROM `ExternalPlayerModel`");
      _db.execSQL("DELETE FROM `RecordingScheduleModel`");
      _db.execSQL("DELETE FROM `AppDesignModel`");
      _db.execSQL("DELETE FROM `PrivateMenuModel`");
      _db.execSQL("DELETE FROM `LiveChannelModelforsc`");
      _db.execSQL("DELETE FROM `NotificationidstoreModel`");
      _db.execSQL("DELETE FROM `PluginsModel`");
      _db.execSQL("DELETE FROM `ExternalAppModel`");
      _db.execSQL("DELETE FROM `WatchedEpisodeHistoryModel`");
      _db.execSQL("DELETE FROM `RemoteConfigModelFordb`");
      _db.execSQL("DELETE FROM `ResponseModelFordb`");
      _db.execSQL("DELETE FROM `LiveChannelModel247`");
      _db.execSQL("DELETE FROM `WatchedVodSeriesHistoryTimeModel`");
      _db.execSQL("DELETE FROM `EPGModelDescription`");
      _db.execSQL("DELETE FROM `MenuModel`");
      _db.execSQL("DELETE FROM `PUserModel`");
      _db.execSQL("DELETE FROM `ProfileModel`");
      _db.execSQL("DELETE FROM `ProfileFavouriteModel`");
      _db.execSQL("DELETE FROM `ProfileParentalControlModel`");
      _db.execSQL("DELETE FROM `ProfileHiddenModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception. It commits when setTransactionSuccessful was
      // reached and rolls back otherwise, and the cleanup steps below run in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped while an enclosing transaction is
      // still open, for example when clearAllTables was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs. Room checks
  // these lists against the converters given to the builder. The 31 entries pair with the 31 DAO
  // getters below, and each value comes from the same class the matching getter instantiates.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(XstreamUserInfoDao.class, XstreamUserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteConfigDao.class, RemoteConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResponseDao.class, ResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionInfoDao.class, ConnectionInfoDao_Impl.getRequiredConverters());
    // LiveChannelDao takes its list from LiveChannelDaoImpl, the class liveChannelDao()
    // constructs.
    _typeConvertersMap.put(LiveChannelDao.class, LiveChannelDaoImpl.getRequiredConverters());
    // LiveChannelDao2 takes its list from LiveChannel247DaoImpl, matching liveChannelDao2().
    _typeConvertersMap.put(LiveChannelDao2.class, LiveChannel247DaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExternalPlayerDao.class, ExternalPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgChannelDao.class, EpgChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodDao.class, VodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParentLockDao.class, ParentLockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchedEpisodeHistoryDao.class, WatchedEpisodeHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchedVodSeriesHistoryDao.class, WatchedVodSeriesHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArchivedContentDao.class, ArchivedContentDao_Impl.getRequiredConverters());
    // Keyed by ChannelDaos.HistoryDao. The converter list comes from the HistoryDao class that
    // historyDao() constructs.
    _typeConvertersMap.put(ChannelDaos.HistoryDao.class, HistoryDao.getRequiredConverters());
    // SearchDao takes its list from ChannelContentDao, the class searchDao() constructs.
    _typeConvertersMap.put(SearchDao.class, ChannelContentDao.getRequiredConverters());
    _typeConvertersMap.put(RecordingScheduleDao.class, RecordingScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveChannelScDao.class, LiveChannelScDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationIdDao.class, NotificationIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PluginsDao.class, PluginsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileParentalControlDao.class, ProfileParentalControlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileHiddenDao.class, ProfileHiddenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrivateMenuDao.class, PrivateMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileFavouriteDao.class, ProfileFavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDesignDao.class, AppDesignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PUserDao.class, PUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalAppDao.class, ExternalAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgDao.class, EpgDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set, so Room has no auto-migration spec classes to instantiate or check.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Ignores the specs map and returns an empty list. Upgrades to version 65 must therefore come
  // from migrations given to the builder, or from destructive migration when that is allowed.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy initialisation. Once an instance exists, the unlocked read of the volatile
  // field returns it at once. Otherwise the lock on this database is taken and the field is
  // checked again, so two threads arriving together build only one XstreamUserInfoDao_Impl. Every
  // DAO getter below locks the same object, so first calls to different getters briefly wait for
  // each other.
  @Override
  public XstreamUserInfoDao xstreamUserInfoDao() {
    if (_xstreamUserInfoDao != null) {
      return _xstreamUserInfoDao;
    } else {
      synchronized(this) {
        // This second check is needed because another thread may have filled the field between the
        // first check and taking the lock. Without it, two implementations could be created and
        // one caller would keep a different instance.
        if(_xstreamUserInfoDao == null) {
          _xstreamUserInfoDao = new XstreamUserInfoDao_Impl(this);
        }
        // The field is read while the lock is still held, so the caller gets either the instance
        // just stored or the one another thread stored first.
        return _xstreamUserInfoDao;
      }
    }
  }

  // Same lazy pattern as xstreamUserInfoDao(). The RemoteConfigDao_Impl is constructed with this
  // database, and later calls return it after a single volatile read, without locking.
  @Override
  public RemoteConfigDao remoteConfigDao() {
    if (_remoteConfigDao != null) {
      return _remoteConfigDao;
    } else {
      synchronized(this) {
        if(_remoteConfigDao == null) {
          _remoteConfigDao = new RemoteConfigDao_Impl(this);
        }
        return _remoteConfigDao;
      }
    }
  }

  // Builds ResponseDao_Impl on first use only. If the constructor throws, the field stays null and
  // the next call tries again.
  @Override
  public ResponseDao responseDao() {
    if (_responseDao != null) {
      return _responseDao;
    } else {
      synchronized(this) {
        if(_responseDao == null) {
          _responseDao = new ResponseDao_Impl(this);
        }
        return _responseDao;
      }
    }
  }

  // Returns the one ConnectionInfoDao_Impl belonging to this database object. A second
  // AppDatabase_Impl would create and hold its own separate instance.
  @Override
  public ConnectionInfoDao connectionInfoDao() {
    if (_connectionInfoDao != null) {
      return _connectionInfoDao;
    } else {
      synchronized(this) {
        if(_connectionInfoDao == null) {
          _connectionInfoDao = new ConnectionInfoDao_Impl(this);
        }
        return _connectionInfoDao;
      }
    }
  }

  // The LiveChannelDao handed out is a LiveChannelDaoImpl. getRequiredTypeConverters uses the same
  // class for this interface.
  @Override
  public LiveChannelDao liveChannelDao() {
    if (_liveChannelDao != null) {
      return _liveChannelDao;
    } else {
      synchronized(this) {
        if(_liveChannelDao == null) {
          _liveChannelDao = new LiveChannelDaoImpl(this);
        }
        return _liveChannelDao;
      }
    }
  }

  // Fills _liveChannelDao2_2 with a LiveChannel247DaoImpl, and callers see only the
  // LiveChannelDao2 interface.
  @Override
  public LiveChannelDao2 liveChannelDao2() {
    if (_liveChannelDao2_2 != null) {
      return _liveChannelDao2_2;
    } else {
      synchronized(this) {
        if(_liveChannelDao2_2 == null) {
          _liveChannelDao2_2 = new LiveChannel247DaoImpl(this);
        }
        return _liveChannelDao2_2;
      }
    }
  }

  // Creates ExternalPlayerDao_Impl under the database lock on the first call, and returns the
  // cached object on every call after that.
  @Override
  public ExternalPlayerDao externalPlayerDao() {
    if (_externalPlayerDao != null) {
      return _externalPlayerDao;
    } else {
      synchronized(this) {
        if(_externalPlayerDao == null) {
          _externalPlayerDao = new ExternalPlayerDao_Impl(this);
        }
        return _externalPlayerDao;
      }
    }
  }

  // Returns an EpgChannelDao backed by EpgChannelDao_Impl. The EpgDao interface is served by
  // epgDescriptionDao() instead.
  @Override
  public EpgChannelDao epgDao() {
    if (_epgDao != null) {
      return _epgDao;
    } else {
      synchronized(this) {
        if(_epgDao == null) {
          _epgDao = new EpgChannelDao_Impl(this);
        }
        return _epgDao;
      }
    }
  }

  // Lazily creates VodDao_Impl. Only the first caller, or the first of several racing callers,
  // pays for construction inside the lock.
  @Override
  public VodDao vodDao() {
    if (_vodDao != null) {
      return _vodDao;
    } else {
      synchronized(this) {
        if(_vodDao == null) {
          _vodDao = new VodDao_Impl(this);
        }
        return _vodDao;
      }
    }
  }

  // Returns the cached SeriesDao_Impl, constructing it on the first call while holding the lock on
  // this.
  @Override
  public SeriesDao seriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDao_Impl(this);
        }
        return _seriesDao;
      }
    }
  }

  // FavouriteDao_Impl is built at most once per database object, and the same instance is shared
  // by every thread that calls this.
  @Override
  public FavouriteDao favouriteDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  // Lazily builds ParentLockDao_Impl. Its converter list also comes from that class, in
  // getRequiredTypeConverters.
  @Override
  public ParentLockDao parentLockDao() {
    if (_parentLockDao != null) {
      return _parentLockDao;
    } else {
      synchronized(this) {
        if(_parentLockDao == null) {
          _parentLockDao = new ParentLockDao_Impl(this);
        }
        return _parentLockDao;
      }
    }
  }

  // Returns the single WatchedEpisodeHistoryDao_Impl, creating it under the shared lock when the
  // field is still null.
  @Override
  public WatchedEpisodeHistoryDao watchedEpisodeHistoryDao() {
    if (_watchedEpisodeHistoryDao != null) {
      return _watchedEpisodeHistoryDao;
    } else {
      synchronized(this) {
        if(_watchedEpisodeHistoryDao == null) {
          _watchedEpisodeHistoryDao = new WatchedEpisodeHistoryDao_Impl(this);
        }
        return _watchedEpisodeHistoryDao;
      }
    }
  }

  // Same double-checked pattern for WatchedVodSeriesHistoryDao_Impl. The volatile field makes the
  // constructed object visible to threads that skip the lock.
  @Override
  public WatchedVodSeriesHistoryDao watchedVodSeriesHistoryDao() {
    if (_watchedVodSeriesHistoryDao != null) {
      return _watchedVodSeriesHistoryDao;
    } else {
      synchronized(this) {
        if(_watchedVodSeriesHistoryDao == null) {
          _watchedVodSeriesHistoryDao = new WatchedVodSeriesHistoryDao_Impl(this);
        }
        return _watchedVodSeriesHistoryDao;
      }
    }
  }

  // Creates ArchivedContentDao_Impl on demand and caches it in _archivedContentDao for the life of
  // this object.
  @Override
  public ArchivedContentDao archivedContentDao() {
    if (_archivedContentDao != null) {
      return _archivedContentDao;
    } else {
      synchronized(this) {
        if(_archivedContentDao == null) {
          _archivedContentDao = new ArchivedContentDao_Impl(this);
        }
        return _archivedContentDao;
      }
    }
  }

  // Constructs HistoryDao itself rather than an _Impl class, passing this database to its
  // constructor. The same class supplies the converter list in getRequiredTypeConverters.
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao(this);
        }
        return _historyDao;
      }
    }
  }

  // The SearchDao handed out is a ChannelContentDao, built once on this database and then reused.
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new ChannelContentDao(this);
        }
        return _searchDao;
      }
    }
  }

  // Returns the cached RecordingScheduleDao_Impl, building it under the database lock when the
  // field is still null.
  @Override
  public RecordingScheduleDao recordingScheduleDao() {
    if (_recordingScheduleDao != null) {
      return _recordingScheduleDao;
    } else {
      synchronized(this) {
        if(_recordingScheduleDao == null) {
          _recordingScheduleDao = new RecordingScheduleDao_Impl(this);
        }
        return _recordingScheduleDao;
      }
    }
  }

  // Lazily creates LiveChannelScDao_Impl. Nothing in this class clears the cache afterwards.
  @Override
  public LiveChannelScDao liveChannelScDao() {
    if (_liveChannelScDao != null) {
      return _liveChannelScDao;
    } else {
      synchronized(this) {
        if(_liveChannelScDao == null) {
          _liveChannelScDao = new LiveChannelScDao_Impl(this);
        }
        return _liveChannelScDao;
      }
    }
  }

  // First call constructs NotificationIdDao_Impl inside the synchronized block. Later calls skip
  // the lock entirely.
  @Override
  public NotificationIdDao notificationIdDao() {
    if (_notificationIdDao != null) {
      return _notificationIdDao;
    } else {
      synchronized(this) {
        if(_notificationIdDao == null) {
          _notificationIdDao = new NotificationIdDao_Impl(this);
        }
        return _notificationIdDao;
      }
    }
  }

  // Returns one shared PluginsDao_Impl, built on the first request.
  @Override
  public PluginsDao pluginsDao() {
    if (_pluginsDao != null) {
      return _pluginsDao;
    } else {
      synchronized(this) {
        if(_pluginsDao == null) {
          _pluginsDao = new PluginsDao_Impl(this);
        }
        return _pluginsDao;
      }
    }
  }

  // Builds ProfileParentalControlDao_Impl once, holding the same lock that guards every other DAO
  // field here.
  @Override
  public ProfileParentalControlDao profileParentalControlDao() {
    if (_profileParentalControlDao != null) {
      return _profileParentalControlDao;
    } else {
      synchronized(this) {
        if(_profileParentalControlDao == null) {
          _profileParentalControlDao = new ProfileParentalControlDao_Impl(this);
        }
        return _profileParentalControlDao;
      }
    }
  }

  // Returns the cached ProfileHiddenDao_Impl, re-checking the field inside the lock so racing
  // callers agree on a single instance.
  @Override
  public ProfileHiddenDao profileHiddenDao() {
    if (_profileHiddenDao != null) {
      return _profileHiddenDao;
    } else {
      synchronized(this) {
        if(_profileHiddenDao == null) {
          _profileHiddenDao = new ProfileHiddenDao_Impl(this);
        }
        return _profileHiddenDao;
      }
    }
  }

  // Lazily creates ProfileDao_Impl on this database and returns the same object on all later
  // calls.
  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // First use builds PrivateMenuDao_Impl. A constructor failure leaves the field null, so the next
  // call retries.
  @Override
  public PrivateMenuDao privateMenuDao() {
    if (_privateMenuDao != null) {
      return _privateMenuDao;
    } else {
      synchronized(this) {
        if(_privateMenuDao == null) {
          _privateMenuDao = new PrivateMenuDao_Impl(this);
        }
        return _privateMenuDao;
      }
    }
  }

  // Returns the single ProfileFavouriteDao_Impl, constructed under the shared lock on the first
  // call.
  @Override
  public ProfileFavouriteDao profileFavouriteDao() {
    if (_profileFavouriteDao != null) {
      return _profileFavouriteDao;
    } else {
      synchronized(this) {
        if(_profileFavouriteDao == null) {
          _profileFavouriteDao = new ProfileFavouriteDao_Impl(this);
        }
        return _profileFavouriteDao;
      }
    }
  }

  // Creates AppDesignDao_Impl at most once per database object, and the volatile field publishes
  // it to other threads.
  @Override
  public AppDesignDao appDesignDao() {
    if (_appDesignDao != null) {
      return _appDesignDao;
    } else {
      synchronized(this) {
        if(_appDesignDao == null) {
          _appDesignDao = new AppDesignDao_Impl(this);
        }
        return _appDesignDao;
      }
    }
  }

  // Lazily builds MenuDao_Impl and then serves it without locking.
  @Override
  public MenuDao menuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  // Returns the cached PUserDao_Impl, created on the first call while this database is locked.
  @Override
  public PUserDao pUserDao() {
    if (_pUserDao != null) {
      return _pUserDao;
    } else {
      synchronized(this) {
        if(_pUserDao == null) {
          _pUserDao = new PUserDao_Impl(this);
        }
        return _pUserDao;
      }
    }
  }

  // Builds ExternalAppDao_Impl on first request. It is a different object from the
  // ExternalPlayerDao_Impl returned by externalPlayerDao().
  @Override
  public ExternalAppDao externalAppDao() {
    if (_externalAppDao != null) {
      return _externalAppDao;
    } else {
      synchronized(this) {
        if(_externalAppDao == null) {
          _externalAppDao = new ExternalAppDao_Impl(this);
        }
        return _externalAppDao;
      }
    }
  }

  // Returns the EpgDao, backed by EpgDao_Impl and cached in _epgDescriptionDao. It is separate
  // from the EpgChannelDao that epgDao() returns.
  @Override
  public EpgDao epgDescriptionDao() {
    if (_epgDescriptionDao != null) {
      return _epgDescriptionDao;
    } else {
      synchronized(this) {
        if(_epgDescriptionDao == null) {
          _epgDescriptionDao = new EpgDao_Impl(this);
        }
        return _epgDescriptionDao;
      }
    }
  }
}
