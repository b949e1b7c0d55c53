package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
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
import com.zalnotec.androidx.videoplayer.models.SortVodSeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO interfaces and abstract classes for user, profile, favourite,
 * parental-control, hidden-content, private menu, app design and recording
 * data, together with shared column and clause constants.
 */
public class ChannelDaos {
    /** Matches rows of the active profile of the connection, or rows without a profile when none is active. */
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) "
                    + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";
    /**
     * Column list for LiveChannelModel reads in which favourite is computed, not read. It is 1
     * when the row's stream_id appears as content_id in a 'live' ProfileFavouriteModel row of the
     * same connection whose profile_id equals that connection's active_profile_id, or whose
     * profile_id is NULL while no profile is active. The second branch is needed because
     * profile_id = NULL is never true in SQL. Example: connection 7 with active profile 3 and a
     * favourite (7, 3, 'live', "101") gives favourite 1 for stream "101" and 0 for "102"; once the
     * active profile becomes NULL the same row reads 0 unless a NULL-profile favourite exists.
     */
    public static final String LIVE_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, stream_type, " +
                    "stream_id, stream_icon, epg_channel_id, user_agent, added, " +
                    "custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                    "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'live' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, default_category_index, set_as_default, " +
                    "archive, channelarchive, linkM3u8, linkTS";
    /**
     * Same layout as LIVE_SELECT_COLUMNS for LiveChannelModel247, but favourites are looked up
     * with content_type 'live247'. Because the type is part of the match, a favourite on a regular
     * channel does not mark a 24/7 channel that shares its stream_id, and the reverse holds too.
     */
    public static final String LIVE247_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, stream_type, " +
                    "stream_id, stream_icon, epg_channel_id, user_agent, added, " +
                    "custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                    "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'live247' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, default_category_index, set_as_default, " +
                    "archive, channelarchive, linkM3u8, linkTS";
    /**
     * VodModel column list: it carries rating, rating_5based and container_extension in place of
     * the archive-playback columns, has no channelarchive, set_as_default or link columns, and
     * computes favourite from the active profile's 'vod' favourites matched on stream_id.
     */
    public static final String VOD_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, stream_type, " +
                    "stream_id, stream_icon, rating, rating_5based, added, " +
                    "custom_sid, container_extension, direct_source, parental_control, " +
                    "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'vod' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive";
    /**
     * SeriesModel column list. Favourite is matched on series_id rather than stream_id, with
     * content_type 'series'. The cast column is written as [cast] because CAST is an SQL keyword
     * and the brackets make SQLite read it as a column name.
     */
    public static final String SERIES_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, " +
                    "plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, " +
                    "backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                    "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'series' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive";

    /**
     * Store for a single user record: getUser reads only the first row and clear empties the
     * table, so keeping exactly one user depends on the caller clearing first or on insertUser
     * replacing a row with the same key.
     */
    @Dao
    public interface PUserDao {
        @Query("DELETE From PUserModel")
        void clear();

        /**
         * Returns null when the table is empty; when several rows exist, which one is returned is
         * not fixed, since there is no ORDER BY.
         */
        @Query("SELECT * From PUserModel LIMIT 1")
        PUserModel getUser();

        /**
         * onConflict = 1 is Room's REPLACE strategy: a row that clashes on the primary key or a
         * unique index is deleted and the passed object is inserted in its place, so no exception
         * is thrown for an existing user.
         */
        @Insert(onConflict = 1)
        void insertUser(PUserModel user);
    }

    /**
     * Profiles of one connection, linked to it by connection_uid, with a default flag kept per
     * connection. The favourite, parental and hidden DAOs below each offer deleteByProfile and
     * deleteByConnection, which a caller runs alongside these deletes to remove rows that carry a
     * profile id.
     */
    @Dao
    public interface ProfileDao {
        /**
         * Oldest profile first, by created_at; an unknown connection gives an empty list rather
         * than null.
         */
        @Query("SELECT * From ProfileModel WHERE connection_uid = :connectionUid ORDER BY created_at ASC")
        List<ProfileModel> getProfiles(long connectionUid);

        @Update
        void updateProfile(ProfileModel profileModel);

        /**
         * Unlike the other profile writes, returns the rowid Room gets back from the insert, so
         * the new profile's key is known without a second query. With the default ABORT strategy a
         * key clash throws instead of replacing.
         */
        @Insert
        long insertAndGetId(ProfileModel profileModel);

        /**
         * Matches by the entity's primary key, so the passed object needs a valid id; only the
         * profile row is removed, rows in other tables that carry its id stay until deleted
         * through their own DAOs.
         */
        @Delete
        void deleteProfile(ProfileModel profileModel);

        /**
         * Returns null when no profile of the connection has is_default = 1. If several rows were
         * flagged, the pick would be unordered; calling clearDefaultFlag before setDefaultProfile
         * keeps it to one.
         */
        @Query("SELECT * From ProfileModel WHERE connection_uid = :connectionUid AND is_default = 1 LIMIT 1")
        ProfileModel getDefaultProfile(long connectionUid);

        @Query("SELECT * From ProfileModel WHERE id = :id")
        ProfileModel getProfile(long id);

        /**
         * Clears the default flag on every profile of the connection. Call it before
         * setDefaultProfile, because in the reverse order the new default is cleared as well.
         * Example: profiles 4 (default) and 5 of connection 7; clearDefaultFlag(7) then
         * setDefaultProfile(5) leaves only 5 flagged.
         */
        @Query("UPDATE ProfileModel SET is_default = 0 WHERE connection_uid = :connectionUid")
        void clearDefaultFlag(long connectionUid);

        /**
         * Sets the flag on one profile by id and touches no other row, so on its own it can leave
         * two defaults; an id that does not exist updates nothing and raises no error.
         */
        @Query("UPDATE ProfileModel SET is_default = 1 WHERE id = :id")
        void setDefaultProfile(long id);

        /**
         * Removes the connection's profile rows only; their favourites, parental rules and hidden
         * items are removed through the deleteByConnection methods of those DAOs.
         */
        @Query("DELETE From ProfileModel WHERE connection_uid = :connectionUid")
        void deleteByConnection(long connectionUid);

        /**
         * Same result as deleteProfile but needs only the id instead of a loaded entity; an
         * unknown id deletes nothing.
         */
        @Query("DELETE From ProfileModel WHERE id = :id")
        void deleteProfileById(long id);
    }

    /**
     * Favourites keyed by connection, profile, content type and content id, each optionally tied
     * to a remote copy through cloud_favourite_id. Methods without a profile argument resolve it
     * from ConnectionInfoModel.active_profile_id, falling back to NULL-profile rows when none is
     * active. setCloudFavouriteIdForProfile, deleteMissingFavourites and countProfileFavourite
     * take an explicit profile id, which lets sync code work on a profile that is not the active
     * one.
     */
    @Dao
    public interface ProfileFavouriteDao {
        /**
         * Remote ids of the active profile's favourites of one type. Rows never synced hold a NULL
         * cloud_favourite_id and are left out, so the list can be shorter than the number of
         * favourites.
         */
        @Query("SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel "
                + "WHERE uid = :connectionUid)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel "
                + "WHERE uid = :connectionUid) IS NULL)) AND cloud_favourite_id IS NOT NULL")
        List<String> getCloudFavouriteIds(long connectionUid, String contentType);

        /**
         * Drops synced favourites the remote side no longer reports: rows with a cloud id outside
         * the list go, rows without a cloud id (local only) stay. Example: stored ids a, b, c and
         * list [a, c] deletes only b. The profile is compared with =, so NULL-profile rows are
         * never touched. An empty list makes NOT IN () true in SQLite and deletes every synced
         * favourite of that profile.
         */
        @Query("DELETE FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId AND cloud_favourite_id IS NOT NULL "
                + "AND cloud_favourite_id NOT IN (:currentCloudFavouriteIds)")
        void deleteMissingFavourites(long connectionUid,
                                     long profileId,
                                     List<String> currentCloudFavouriteIds);

        /**
         * Records the remote id on the active profile's matching favourite row. If that row does
         * not exist nothing is written and no error is raised, so the favourite has to be inserted
         * before its remote id is stored.
         */
        @Query("UPDATE ProfileFavouriteModel SET cloud_favourite_id = :cloudFavouriteId "
                + "WHERE connection_uid = :connectionUid AND content_type = :contentType "
                + "AND content_id = :contentId AND ((profile_id = (SELECT active_profile_id "
                + "FROM ConnectionInfoModel WHERE uid = :connectionUid)) OR (profile_id IS NULL "
                + "AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL))")
        void setCloudFavouriteId(long connectionUid, String contentType, String contentId, String cloudFavouriteId);

        /**
         * Explicit-profile form of setCloudFavouriteId; a NULL-profile row cannot be addressed
         * here, because profile_id = value is never true when profile_id is NULL.
         */
        @Query("UPDATE ProfileFavouriteModel SET cloud_favourite_id = :cloudFavouriteId "
                + "WHERE connection_uid = :connectionUid AND profile_id = :profileId "
                + "AND content_type = :contentType AND content_id = :contentId")
        void setCloudFavouriteIdForProfile(long connectionUid,
                                           long profileId,
                                           String contentType,
                                           String contentId,
                                           String cloudFavouriteId);

        /**
         * onConflict = 1 is REPLACE: a clash on the primary key or a unique index deletes the old
         * row before inserting, so anything the passed object leaves unset, such as
         * cloud_favourite_id, is not carried over from the old row. Returns the rowid of the
         * inserted row.
         */
        @Insert(onConflict = 1)
        long insertFavourite(ProfileFavouriteModel favourite);

        /**
         * Removes favourites of every profile of the connection, NULL-profile rows included,
         * whatever their content type.
         */
        @Query("DELETE FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid")
        void deleteByConnection(long connectionUid);

        /**
         * Removes one profile's favourites in every connection; NULL-profile rows are not matched,
         * since the argument is a primitive long.
         */
        @Query("DELETE FROM ProfileFavouriteModel WHERE profile_id = :profileId")
        void deleteByProfile(long profileId);

        /**
         * Un-favourites one item for the active profile only; the same item saved under other
         * profiles of the connection stays a favourite there.
         */
        @Query("DELETE FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND content_id = :contentId "
                + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid)) "
                + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL))")
        void deleteFavourite(long connectionUid, String contentType, String contentId);

        /**
         * Deletes only the content types 'livetv' and 'movie' for the given profile; favourites
         * stored under any other type string, for example 'series', remain.
         */
        @Query("DELETE FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId AND content_type IN ('livetv', 'movie')")
        void deleteLiveAndMovieFavourites(long connectionUid, long profileId);

        /**
         * Type-wide wipe across every connection and every profile, including NULL-profile rows.
         */
        @Query("DELETE FROM ProfileFavouriteModel WHERE content_type = :contentType")
        void deleteByContentType(String contentType);

        /**
         * Counts the active profile's rows for one item; a result above zero means the item is a
         * favourite of that profile, zero that it is not.
         */
        @Query("SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND content_id = :contentId "
                + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid)) "
                + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL))")
        int countFavourite(long connectionUid, String contentType, String contentId);

        /**
         * Explicit-profile form of countFavourite, letting a caller check a profile that is not
         * currently active without switching it.
         */
        @Query("SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId AND content_type = :contentType "
                + "AND content_id = :contentId")
        int countProfileFavourite(long connectionUid, long profileId, String contentType, String contentId);

        /**
         * Returns null both when the item is not a favourite and when it is one without a remote
         * id, because the selected column is NULL in the second case; countFavourite tells the two
         * apart.
         */
        @Query("SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND content_id = :contentId "
                + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid)) "
                + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL)) "
                + "LIMIT 1")
        String getCloudFavouriteId(long connectionUid, String contentType, String contentId);
    }

    /**
     * Per-profile category locks with optional remote ids, plus updates that copy them onto the
     * parental_control flag of LiveChannelModel, LiveChannelModel247, SeriesModel and VodModel.
     * The profile is passed as a nullable Long and matched null-safely, so null addresses rules
     * stored without a profile. To re-apply rules a caller runs the reset methods first and the
     * lock methods after, since lock only sets flags to 1 and reset only clears them.
     */
    @Dao
    public interface ProfileParentalControlDao {
        /**
         * Locked rules of one profile that have no remote id yet. The test (profile_id =
         * :profileId OR both NULL) covers both cases: with 5 it matches only profile 5, with null
         * only NULL-profile rows, because profile_id = NULL by itself is never true.
         */
        @Query("SELECT * FROM ProfileParentalControlModel WHERE connection_uid = :connectionUid "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)) "
                + "AND is_locked = 1 AND cloud_control_id IS NULL")
        List<ProfileParentalControlModel> getLockedControls(long connectionUid, Long profileId);

        /**
         * Stores the remote id by the rule's own primary key; from then on the rule no longer
         * appears in getLockedControls, which returns only rules without one.
         */
        @Query("UPDATE ProfileParentalControlModel SET cloud_control_id = :cloudControlId WHERE id = :id")
        void setCloudControlId(long id, String cloudControlId);

        /**
         * onConflict = 3 is Room's ABORT: a clash on the key or a unique index throws
         * SQLiteConstraintException and leaves the existing rule unchanged; on success the new
         * rowid is returned.
         */
        @Insert(onConflict = 3)
        long insertControl(ProfileParentalControlModel control);

        /**
         * Removes the rules of every profile of the connection; parental_control flags already
         * written onto content rows stay until one of the reset methods clears them.
         */
        @Query("DELETE FROM ProfileParentalControlModel WHERE connection_uid = :connectionUid")
        void deleteByConnection(long connectionUid);

        /**
         * Removes one profile's rules in every connection; NULL-profile rules are not matched by a
         * primitive id.
         */
        @Query("DELETE FROM ProfileParentalControlModel WHERE profile_id = :profileId")
        void deleteByProfile(long profileId);

        /**
         * Unlocks rather than deletes synced rules the remote list no longer contains, so the rule
         * row for the category is kept. Rules without a remote id are untouched. Example: locked
         * remote ids x and y with list [y] sets x to is_locked 0. An empty list makes NOT IN ()
         * true and unlocks every synced rule of the profile.
         */
        @Query("UPDATE ProfileParentalControlModel SET is_locked = 0 WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId "
                + "AND cloud_control_id IS NOT NULL AND cloud_control_id NOT IN (:currentCloudControlIds)")
        void unlockMissingControls(long connectionUid,
                                   long profileId,
                                   List<String> currentCloudControlIds);

        /**
         * The rule for one category of one content type under one profile, or null when none
         * exists; combine with insertControl or updateControl to create or change it.
         */
        @Query("SELECT * FROM ProfileParentalControlModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND category_id = :categoryId "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)) "
                + "LIMIT 1")
        ProfileParentalControlModel getControl(long connectionUid,
                                               Long profileId,
                                               String contentType,
                                               String categoryId);

        /**
         * Each of the four name lookups reads category_name from the first content row having that
         * category_id for the connection (LiveChannelModel here, then LiveChannelModel247,
         * SeriesModel and VodModel) and returns null when no such row exists, for example after
         * the category disappeared from a reload.
         */
        @Query("SELECT category_name FROM LiveChannelModel WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getLiveCategoryName(long connectionUid, String categoryId);

        @Query("SELECT category_name FROM LiveChannelModel247 WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getLive247CategoryName(long connectionUid, String categoryId);

        @Query("SELECT category_name FROM SeriesModel WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getSeriesCategoryName(long connectionUid, String categoryId);

        @Query("SELECT category_name FROM VodModel WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getVodCategoryName(long connectionUid, String categoryId);

        /**
         * Reset half of the lock cycle: clears parental_control on every flagged LiveChannelModel
         * row of the connection. The parental_control = 1 condition limits the write to rows that
         * actually change. Run it before lockLiveCategories, which only sets flags.
         */
        @Query("UPDATE LiveChannelModel SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetLiveParentalControl(long connectionUid);

        /**
         * Same reset for LiveChannelModel247; pair it with lockLive247Categories.
         */
        @Query("UPDATE LiveChannelModel247 SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetLive247ParentalControl(long connectionUid);

        /**
         * Same reset for SeriesModel; pair it with lockSeriesCategories.
         */
        @Query("UPDATE SeriesModel SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetSeriesParentalControl(long connectionUid);

        /**
         * Writes every field of the rule by primary key, so the passed object should come from
         * getControl or getLockedControls with its id set.
         */
        @Update
        void updateControl(ProfileParentalControlModel control);

        /**
         * Same reset for VodModel; pair it with lockVodCategories.
         */
        @Query("UPDATE VodModel SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetVodParentalControl(long connectionUid);

        /**
         * Sets parental_control = 1 on LiveChannelModel rows whose category_id has a locked rule
         * of the given content type for the profile. Example: locked 'live' rules for categories
         * 12 and 15 flag every channel of the connection in 12 or 15; channels in other categories
         * keep their current flag, which is why resetLiveParentalControl comes first. The
         * contentType argument selects which rule set this table follows.
         */
        @Query("UPDATE LiveChannelModel SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockLiveCategories(long connectionUid, Long profileId, String contentType);

        /**
         * 24/7 version of lockLiveCategories; the content type passed must be the one under which
         * 24/7 rules were stored, or no category matches.
         */
        @Query("UPDATE LiveChannelModel247 SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockLive247Categories(long connectionUid, Long profileId, String contentType);

        /**
         * Series version; matching uses SeriesModel.category_id, so series rules must be stored
         * with series category ids.
         */
        @Query("UPDATE SeriesModel SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockSeriesCategories(long connectionUid, Long profileId, String contentType);

        /**
         * VOD version; matching uses VodModel.category_id against the rules of the given content
         * type.
         */
        @Query("UPDATE VodModel SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockVodCategories(long connectionUid, Long profileId, String contentType);
    }

    /**
     * Per-profile hidden items, each a 'channel' or a 'category' of a content type, plus the
     * updates that turn them into content flags: kind 'category' sets archive on every row of the
     * category, kind 'channel' sets channelarchive on one stream. As with parental rules, the
     * reset methods clear the flags and must run before the archive methods set them.
     */
    @Dao
    public interface ProfileHiddenDao {
        /**
         * All hidden items of one profile; null selects NULL-profile rows through the same
         * null-safe test used in ProfileParentalControlDao.
         */
        @Query("SELECT * FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL))")
        List<ProfileHiddenModel> getHiddenItems(long connectionUid, Long profileId);

        /**
         * onConflict = 5 is Room's IGNORE: an item clashing with an existing key or unique index
         * is skipped and the call returns -1 instead of a rowid, so hiding the same item twice
         * leaves one row and raises no error.
         */
        @Insert(onConflict = 5)
        long insertHidden(ProfileHiddenModel hidden);

        /**
         * Un-hides one item; all five values must match, so the kind and content type used when
         * hiding must be passed again, and null targets NULL-profile rows.
         */
        @Query("DELETE FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = :kind AND item_id = :itemId "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL))")
        void deleteHidden(long connectionUid, Long profileId, String contentType, String kind, String itemId);

        /**
         * Removes hidden items of every profile of the connection; archive flags already set on
         * content rows remain until a reset method runs.
         */
        @Query("DELETE FROM ProfileHiddenModel WHERE connection_uid = :connectionUid")
        void deleteByConnection(long connectionUid);

        @Query("DELETE FROM ProfileHiddenModel WHERE profile_id = :profileId")
        void deleteByProfile(long profileId);

        /**
         * Clears both the category-level archive flag and the channel-level channelarchive flag on
         * the connection's LiveChannelModel rows, writing only rows where at least one of them is
         * set.
         */
        @Query("UPDATE LiveChannelModel SET archive = 0, channelarchive = 0 "
                + "WHERE connection_id = :connectionUid AND (archive = 1 OR channelarchive = 1)")
        void resetLiveArchive(long connectionUid);

        /**
         * Same two-flag reset for LiveChannelModel247.
         */
        @Query("UPDATE LiveChannelModel247 SET archive = 0, channelarchive = 0 "
                + "WHERE connection_id = :connectionUid AND (archive = 1 OR channelarchive = 1)")
        void resetLive247Archive(long connectionUid);

        /**
         * SeriesModel has only the category-level archive flag, so only that is cleared.
         */
        @Query("UPDATE SeriesModel SET archive = 0 WHERE connection_id = :connectionUid AND archive = 1")
        void resetSeriesArchive(long connectionUid);

        /**
         * Same for VodModel, which also carries only archive.
         */
        @Query("UPDATE VodModel SET archive = 0 WHERE connection_id = :connectionUid AND archive = 1")
        void resetVodArchive(long connectionUid);

        /**
         * Hidden items of kind 'channel' are matched on stream_id and set channelarchive = 1.
         * Example: a hidden 'channel' item "101" of the profile flags only the connection's stream
         * 101, leaving the rest of its category visible.
         */
        @Query("UPDATE LiveChannelModel SET channelarchive = 1 WHERE connection_id = :connectionUid "
                + "AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'channel' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLiveChannels(long connectionUid, Long profileId, String contentType);

        /**
         * Hidden items of kind 'category' are matched on category_id and set archive = 1 on every
         * channel in those categories.
         */
        @Query("UPDATE LiveChannelModel SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLiveCategories(long connectionUid, Long profileId, String contentType);

        /**
         * 24/7 channel-level hiding, matched on stream_id and written to channelarchive.
         */
        @Query("UPDATE LiveChannelModel247 SET channelarchive = 1 WHERE connection_id = :connectionUid "
                + "AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'channel' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLive247Channels(long connectionUid, Long profileId, String contentType);

        /**
         * 24/7 category-level hiding, matched on category_id and written to archive.
         */
        @Query("UPDATE LiveChannelModel247 SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLive247Categories(long connectionUid, Long profileId, String contentType);

        /**
         * Series can only be hidden per category; channel-kind items are ignored for this table
         * because only kind 'category' is read.
         */
        @Query("UPDATE SeriesModel SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveSeriesCategories(long connectionUid, Long profileId, String contentType);
        /**
         * VOD is hidden per category only, like series, so only archive is written.
         */
        @Query("UPDATE VodModel SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveVodCategories(long connectionUid, Long profileId, String contentType);
    }

    /**
     * Private menu list kept as a whole: read with getAll and rewritten with replaceAll.
     */
    @Dao
    public abstract static class PrivateMenuDao {

        @Query("DELETE From PrivateMenuModel")
        public abstract void deleteAll();

        @Query("SELECT * From PrivateMenuModel")
        public abstract List<PrivateMenuModel> getAll();

        @Insert
        public abstract void insertAll(List<PrivateMenuModel> pmms);
        /**
         * Runs the delete and the insert in one transaction, so if the insert throws the delete is
         * rolled back and the previous menu stays instead of an empty table. The insert uses the
         * default ABORT handling, which throws on a key clash inside the new list.
         */
        @Transaction
        public void replaceAll(List<PrivateMenuModel> private_menu_list){
            deleteAll();
            insertAll(private_menu_list);
        }
    }

    /**
     * App design assets stored as rows with a type, a byte array and URLs; replaceDesign keeps one
     * row per type.
     */
    @Dao
    public abstract static class AppDesignDao {

        @Query("DELETE From AppDesignModel")
        public abstract void deleteAll();
        @Query("DELETE From AppDesignModel WHERE type = :type")
        public abstract void deleteByType(String type);

        /**
         * Blob of the first row with that type, or null when none is stored; with replaceDesign
         * used for every save there is at most one candidate.
         */
        @Query("SELECT byteArray From AppDesignModel WHERE type =:type")
        public abstract byte[] getByteArrayByType(String type);

        /**
         * The urls column of every row, one array element per row, in no guaranteed order.
         */
        @Query("SELECT urls From AppDesignModel")
        public abstract String[] getUrls();

        @Insert
        public abstract void insertDesign(AppDesignModel appDesignModel);
        /**
         * Deletes rows of the same type before inserting, in one transaction, so repeated saves of
         * one type leave a single row for it; rows of other types are not touched. If the insert
         * fails the old row of that type is restored by the rollback.
         */
        @Transaction
        public void replaceDesign(AppDesignModel appDesignModel){
            deleteByType(appDesignModel.getType());
            insertDesign(appDesignModel);
        }
    }

    /**
     * Recording schedules per connection, identified by channel name, show name and start time,
     * with a url and a status string.
     */
    @Dao
    public abstract static class RecordingScheduleDao {

        /**
         * Exact match on all four values; null when nothing is scheduled for that show at that
         * start time.
         */
        @Query("SELECT * From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name AND showName = :show_name AND startTime = :start_time")
        public abstract RecordingScheduleModel getSchedule(long connectionId, String channel_name, String show_name, long start_time);

        /**
         * Returns the channel name passed in when any schedule exists on that channel and null
         * otherwise, so a null check works as an existence test.
         */
        @Query("SELECT channelName From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name")
        public abstract String getChannelName(long connectionId, String channel_name);

        /**
         * Same existence test narrowed to one show at one start time.
         */
        @Query("SELECT channelName From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name AND showName = :show_name AND startTime = :start_time")
        public abstract String getChannelNameForShow(long connectionId, String channel_name, String show_name, long start_time);

        /**
         * All schedules of the connection, highest uid first.
         */
        @Query("SELECT * From RecordingScheduleModel WHERE connection_id =:connectionId ORDER BY uid DESC")
        public abstract List<RecordingScheduleModel> getSchedules(long connectionId);

        /**
         * Returns a schedule's uid by its url; the primitive long return cannot be null, so a
         * missing row is not signalled by null.
         */
        @Query("SELECT uid From RecordingScheduleModel WHERE connection_id =:connectionId AND url=:url")
        public abstract long getUidByUrl(long connectionId, String url);

        /**
         * Deletes one schedule by primary key; other schedules of the same channel stay.
         */
        @Query("DELETE From RecordingScheduleModel WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        /**
         * The status changes only when the uid belongs to the given connection, so a uid of
         * another connection updates nothing.
         */
        @Query("UPDATE RecordingScheduleModel SET status = :status WHERE connection_id = :connectionId AND uid = :uid")
        public abstract void updateStatus(long connectionId, long uid, String status);

        /**
         * Default ABORT conflict handling; nothing stops a second row for the same show, so
         * getSchedule can be used beforehand to check.
         */
        @Insert
        public abstract void insertSchedule(RecordingScheduleModel recordingScheduleModel);
    }

    /**
     * Rows of LiveChannelModelforsc are addressed through two different columns: deleteByUid uses
     * uid, while getIdByProgramme, deleteById and updateChannelStatus use ids.
     */
    @Dao
    public static abstract class LiveChannelScDao {
        @Insert
        public abstract void insert(LiveChannelModelforsc stream);

        /**
         * Every row of every connection, with no filter or order.
         */
        @Query("SELECT * From LiveChannelModelforsc")
        public abstract List<LiveChannelModelforsc> getAll();

        /**
         * Returns ids of the entry whose stream_id equals the argument named url and whose title,
         * start and end times all match exactly; the primitive long return cannot be null.
         */
        @Query("SELECT ids From LiveChannelModelforsc WHERE connection_id =:connectionId AND stream_id=:url AND programme_title=:title AND start_time=:starttime AND end_time=:endtime")
        public abstract long getIdByProgramme(long connectionId, String url, String title, long starttime, long endtime);

        @Query("DELETE From LiveChannelModelforsc WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        /**
         * Removes by the ids column, the value getIdByProgramme returns, not by uid.
         */
        @Query("DELETE From LiveChannelModelforsc WHERE ids = :ids")
        public abstract void deleteById(long ids);

        /**
         * The first argument, though named connectionId, is matched against ids, and the second,
         * named url, is written into channelstatus; pass the ids value and the new status in that
         * order.
         */
        @Query("UPDATE LiveChannelModelforsc SET channelstatus=:url WHERE ids=:connectionId")
        public abstract void updateChannelStatus(long connectionId, String url);
    }

    /**
     * Stores notification ids; the lookup only tells whether a given id was stored.
     */
    @Dao
    public static abstract class NotificationIdDao {
        @Insert
        public abstract void insert(NotificationidstoreModel stream);

        /**
         * Selects notificationid where it equals the argument, so the result is the argument
         * itself when stored; the primitive long return cannot be null, so a missing id is not
         * reported as null.
         */
        @Query("SELECT notificationid From NotificationidstoreModel WHERE notificationid =:connectionId")
        public abstract long getNotificationId(long connectionId);
    }


    /**
     * External apps keyed in practice by player_package_name: insertIfAbsent avoids a second row
     * for the same package, plain insert does not check.
     */
    @Dao
    public static abstract class ExternalAppDao {
        @Query("SELECT * From ExternalAppModel")
        public abstract List<ExternalAppModel> getAll();

        @Query("DELETE From ExternalAppModel")
        public abstract void deleteAll();

        @Query("DELETE From ExternalAppModel WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        @Insert
        public abstract void insert(ExternalAppModel app);

        /**
         * First row with the package name, or null when none is stored.
         */
        @Query("SELECT * From ExternalAppModel WHERE player_package_name = :player_package_name")
        public abstract ExternalAppModel getByPlayerPackageName(String player_package_name);

        /**
         * Looks up by package name and inserts only when nothing is found, both in one transaction
         * so check and insert commit together. A model whose package name is null never matches =
         * NULL, so it is inserted each time.
         */
        @Transaction
        public void insertIfAbsent(ExternalAppModel app) {
            ExternalAppModel existing = getByPlayerPackageName(app.getPlayer_package_name());
            if (existing == null) {
                insert(app);
            }
        }
    }

    /**
     * External players with lookup by package name, conditional insert, update and delete.
     */
    @Dao
    public static abstract class ExternalPlayerDao {
        @Query("SELECT * From ExternalPlayerModel")
        public abstract List<ExternalPlayerModel> getAll();

        /**
         * First row with the package name, or null.
         */
        @Query("SELECT * From ExternalPlayerModel WHERE player_package_name = :player_package_name")
        public abstract ExternalPlayerModel getByPlayerPackageName(String player_package_name);

        @Insert
        public abstract void insert(ExternalPlayerModel app);

        /**
         * Same check-then-insert as ExternalAppDao.insertIfAbsent; a null package name never
         * matches and therefore inserts on every call.
         */
        @Transaction
        public void insertIfAbsent(ExternalPlayerModel player) {
            ExternalPlayerModel existing = getByPlayerPackageName(player.getPlayer_package_name());
            if (existing == null) {
                insert(player);
            }
        }

        /**
         * Update and delete both match the entity's primary key, not the package name, so the
         * object needs its stored key.
         */
        @Update
        public abstract void update(ExternalPlayerModel player);

        @Delete
        public abstract void deleteExternalPlayer(ExternalPlayerModel player);
    }

    /**
     * Plugin list replaced as a whole by replaceAll and read in full or by status.
     */
    @Dao
    public static abstract class PluginsDao {

        @Insert
        public abstract void insertAll(List<PluginsModel> pluginsList);

        @Query("DELETE From PluginsModel")
        public abstract void deleteAll();

        @Query("SELECT * From PluginsModel")
        public abstract List<PluginsModel> getAllPlugins();

        /**
         * Room binds the boolean as 1 or 0. Rows with an empty pkg_name are excluded, and so are
         * rows whose pkg_name is NULL, because NULL != '' is not true.
         */
        @Query("SELECT * From PluginsModel WHERE status=:status AND pkg_name!=''")
        public abstract List<PluginsModel> getPluginsByStatus(boolean status);

        /**
         * Delete and insert in one transaction; if the insert throws, the rollback keeps the old
         * plugin rows.
         */
        @Transaction
        public void replaceAll(List<PluginsModel> pluginsList) {
            deleteAll();
            insertAll(pluginsList);
        }
    }

    /**
     * Name search over the four content tables, each row returned with favourite computed for the
     * active profile.
     */
    @Dao
    public static abstract class SearchDao {
        /**
         * search_query is the LIKE pattern as given, so the caller adds wildcards: "%news%"
         * matches names containing news anywhere, "news" only that exact name. SQLite's LIKE
         * ignores case for ASCII letters by default.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<LiveChannelWithEpgModel> searchLive(long connectionId, String search_query);

        /**
         * 24/7 channels by name, with favourite from 'live247' favourites.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live247' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel247 WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<LiveChannel247WithEpgModel> searchLive247(long connectionId, String search_query);

        /**
         * Series by name; favourite is keyed on series_id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<SeriesModel> searchSeries(long connectionId, String search_query);

        /**
         * VOD by name, with favourite from 'vod' favourites.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'vod' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM VodModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<VodModel> searchVod(long connectionId, String search_query);

        @Transaction
        public List<BaseModel> search(long connectionId, String search_query) {

            // Debug log of the raw pattern; String.valueOf prints a null query as the text null
            // instead of throwing.
            UtilMethods.logDebug("search123_search_query11111", String.valueOf(search_query));


            List<BaseModel> list = new ArrayList<>();
            list.addAll(searchLive(connectionId, search_query));
            list.addAll(searchLive247(connectionId, search_query));
            list.addAll(searchVod(connectionId, search_query));
            list.addAll(searchSeries(connectionId, search_query));

            return list;
        }
    }

    /**
     * Watch history of the active profile, stored as stream_id plus stream_type and resolved into
     * full content models by getHistory.
     */
    @Dao
    public static abstract class HistoryDao {
        /**
         * History rows of the active profile, or NULL-profile rows when none is active, highest
         * uid first.
         */
        @Query("SELECT DISTINCT * FROM HistoryModel WHERE connection_id =:connectionId " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId))" + " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) " +
                "ORDER BY uid DESC")
        public abstract List<HistoryModel> getAllHistory(long connectionId);

        /**
         * Live channel row for a 'live' history entry; null when the channel is no longer in
         * LiveChannelModel.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract LiveChannelWithEpgModel getLiveChannel(long connectionId, String stream_id);

        /**
         * Plain insert with default ABORT handling; saveHistory wraps it so one item keeps one
         * entry per profile.
         */
        @Insert
        public abstract void insert(HistoryModel historyModel);

        /**
         * 24/7 channel row for a '24_7' history entry; null when the channel is gone.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live247' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract LiveChannel247WithEpgModel getLive247Channel(long connectionId, String stream_id);

        /**
         * Clears one stream type across every connection and every profile, unlike deleteHistory
         * and deleteAll, which stay within the active profile.
         */
        @Query("DELETE From HistoryModel WHERE stream_type =:stream_type")
        public abstract void deleteByStreamType(String stream_type);

        /**
         * Removes the active profile's entry for one item; entries of other profiles remain.
         */
        @Query("DELETE From HistoryModel WHERE connection_id = :connectionId AND stream_id = :stream_id AND stream_type =:stream_type " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ")
        public abstract void deleteHistory(long connectionId, String stream_id, String stream_type);

        /**
         * Clears the connection's history for the active profile only; other profiles keep theirs.
         */
        @Query("DELETE From HistoryModel WHERE connection_id LIKE :connectionId " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ")
        public abstract void deleteAll(long connectionId);

        /**
         * Series row for a 'series' history entry, matched on series_id using the entry's
         * stream_id; null when missing.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE connection_id =:connectionId AND series_id =:series_id limit 500")
        public abstract SeriesModel getSeries(long connectionId, String series_id);

        /**
         * VOD row for a 'movie' history entry; null when missing.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'vod' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM VodModel WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract VodModel getVod(long connectionId, String stream_id);

        /**
         * The active profile's existing entry for this item, or null; saveHistory relies on it to
         * decide whether a delete is needed.
         */
        @Query("SELECT * FROM HistoryModel WHERE connection_id =:connectionId AND stream_id =:stream_id AND stream_type =:stream_type " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ")
        public abstract HistoryModel getHistoryEntry(long connectionId, String stream_id, String stream_type);

        // Moves an already watched entry to the top by deleting it before inserting it again.
        @Transaction
        public void saveHistory(long connectionId, HistoryModel history_model) {

            // The lookup and the delete both use the active-profile scope, so only this profile's
            // older entry with the same stream_id and stream_type is removed. Example: an entry
            // for stream 5 of type 'movie' exists with uid 10; saving stream 5 again deletes uid
            // 10 before inserting the new row.
            if (getHistoryEntry(connectionId, history_model.getStream_id(), history_model.getStream_type()) != null) {
                deleteHistory(connectionId, history_model.getStream_id(), history_model.getStream_type());
            }

            // Runs whether or not a row was deleted; since delete and insert share the
            // transaction, an insert failure also restores the deleted entry.
            insert(history_model);
        }

        /**
         * Turns each history row into its content model by stream_type, keeping the newest-first
         * order of getAllHistory. A row whose type is none of the four cases is skipped.
         */
        @Transaction
        public List<BaseModel> getHistory(long connectionId) {


            List<BaseModel> list = new ArrayList<>();

            List<HistoryModel> history_items = getAllHistory(connectionId);
            if (history_items != null) {
                for (int i = 0; i < history_items.size(); i++) {
                    HistoryModel model = history_items.get(i);
                    // A switch on a String throws NullPointerException when getStream_type()
                    // returns null, so every stored entry needs a type.
                    switch (model.getStream_type()) {
                        case "movie":
                            // 'movie' entries resolve through VodModel. A lookup that finds
                            // nothing adds null to the list, so consumers must accept null
                            // elements, for example after a reload removed the title.
                            list.add(getVod(connectionId, model.getStream_id()));
                            break;
                        case "series":
                            list.add(getSeries(connectionId, model.getStream_id()));
                            break;
                        case "live":
                            list.add(getLiveChannel(connectionId, model.getStream_id()));
                            break;
                        // '24_7' entries resolve through LiveChannelModel247, the same type string
                        // the DAO2 deleteChannel removes.
                        case "24_7":
                            list.add(getLive247Channel(connectionId, model.getStream_id()));
                            break;
                    }
                }
            }

            return list;
        }
    }

    /**
     * Favourites of all four content types for one connection, merged into one list.
     */
    @Dao
    public static abstract class FavouriteDao {

        public static final String TAG = "FavouriteModelDao";


        /**
         * LIMIT 500 caps each content type separately, so getAllFavourites can return up to 2000
         * items.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<LiveChannelWithEpgModel> getLiveFavourites(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live247' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<LiveChannel247WithEpgModel> getLive247Favourites(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'vod' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM VodModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<VodModel> getVodFavourites(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<SeriesModel> getSeriesFavourites(long connectionId);

        /**
         * Sets the stored favourite column to '0' on every row of every connection.
         * ProfileFavouriteModel is not touched, and the select lists in this class compute
         * favourite from that table rather than reading the stored column.
         */
        @Query("UPDATE   LiveChannelModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearLiveFavourites();

        /**
         * Same stored-column clear for LiveChannelModel247, across all connections.
         */
        @Query("UPDATE   LiveChannelModel247 SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearLive247Favourites();

        @Query("UPDATE   VodModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearVodFavourites();

        @Query("UPDATE   SeriesModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearSeriesFavourites();

        /**
         * Order is live, 24/7, VOD, series, each capped at 500; the four reads run in one
         * transaction.
         */
        @Transaction
        public List<BaseModel> getAllFavourites(long connectionId) {


            List<BaseModel> list = new ArrayList<>();
            list.addAll(getLiveFavourites(connectionId));
            list.addAll(getLive247Favourites(connectionId));
            list.addAll(getVodFavourites(connectionId));
            list.addAll(getSeriesFavourites(connectionId));

            return list;
        }
    }

    /**
     * Hidden content lists: archive marks category-level hiding on all four tables, channelarchive
     * marks channel-level hiding on the two channel tables.
     */
    @Dao
    public static abstract class ArchivedContentDao {

        public static final String DAO_NAME = "ArchivedModelDao";

        /**
         * Rows with archive = 1 from all four tables, ordered live, 24/7, VOD, series; the flag is
         * passed as true.
         */
        @Transaction
        public List<BaseModel> getArchivedModels(final long connectionId) {
            List<BaseModel> models = new ArrayList<>();
            models.addAll(getArchivedLiveChannels(connectionId, true));
            models.addAll(getArchivedLive247Channels(connectionId, true));
            models.addAll(getArchivedVods(connectionId, true));
            models.addAll(getArchivedSeries(connectionId, true));
            return models;
        }

        /**
         * Only channel-level hidden rows, channelarchive = 1, from the two channel tables;
         * channels hidden through their category appear only if also flagged per channel.
         */
        @Transaction
        public List<BaseModel> getArchivedChannels(final long connectionId) {
            List<BaseModel> models = new ArrayList<>();
            models.addAll(getTvArchivedLiveChannels(connectionId, true));
            models.addAll(getTvArchivedLive247Channels(connectionId, true));
            return models;
        }

        /**
         * Room binds p as 1 or 0, so passing false lists the rows that are not hidden.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<LiveChannelModel> getArchivedLiveChannels(final long connectionId, final boolean p);

        /**
         * Same read on channelarchive, the flag set by ProfileHiddenDao.archiveLiveChannels.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive =:p  ")
        public abstract List<LiveChannelModel> getTvArchivedLiveChannels(
                final long connectionId, final boolean p
        );

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<LiveChannelModel247> getArchivedLive247Channels(final long connectionId, final boolean p);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive =:p  ")
        public abstract List<LiveChannelModel247> getTvArchivedLive247Channels(
                final long connectionId, final boolean p
        );

        /**
         * VodModel has no channelarchive, so only the archive flag applies to VOD.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<VodModel> getArchivedVods(final long connectionId, final boolean p);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<SeriesModel> getArchivedSeries(final long connectionId, final boolean p);
    }

    /**
     * Parental-locked content: rows whose parental_control flag is set, from all four tables.
     */
    @Dao
    public static abstract class ParentLockDao {
        public static final String DAO_NAME = "ParentLockModelDao";

        /**
         * Merges locked rows in the order live, 24/7, VOD, series; the flags reflect whatever the
         * last reset and lock calls or the per-category setters wrote.
         */
        @Transaction
        public List<BaseModel> getParentLockedModels(final long connectionId) {
            List<BaseModel> models = new ArrayList<>();
            models.addAll(getParentLockedLiveChannels(connectionId, true));
            models.addAll(getParentLockedLive247Channels(connectionId, true));
            models.addAll(getParentLockedVods(connectionId, true));
            models.addAll(getParentLockedSeries(connectionId, true));
            return models;
        }

        /**
         * p = true lists locked rows, false the unlocked ones.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<LiveChannelModel> getParentLockedLiveChannels(
                final long connectionId, final boolean p
        );

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<LiveChannelModel247> getParentLockedLive247Channels(
                final long connectionId, final boolean p
        );

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<VodModel> getParentLockedVods(
                final long connectionId, final boolean p
        );

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<SeriesModel> getParentLockedSeries(
                final long connectionId, final boolean p
        );
    }

    /**
     * Playback position records for VOD and series per connection and profile, with optional
     * remote id and skip time.
     */
    @Dao
    public static abstract class WatchedVodSeriesHistoryDao {
        /**
         * One row by primary key, or null.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE uid = :uid LIMIT 1")
        abstract public WatchedVodSeriesHistoryTimeModel findByUid(long uid);

        /**
         * PROFILE_FAVOURITE_CLAUSE refers to :connectionId, so the method parameter must keep that
         * name. The clause starts with AND and is followed here by LIMIT 1, so the list holds zero
         * or one row of the active profile.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=:connectionId AND stream_id=:sid " + PROFILE_FAVOURITE_CLAUSE + " LIMIT 1")
        abstract public List<WatchedVodSeriesHistoryTimeModel> findByConnectionAndStream(final long connectionId,final String sid);


        @Query("DELETE FROM WatchedVodSeriesHistoryTimeModel WHERE uid = :uid")
        abstract public void deleteByUid(long uid);

        /**
         * The position is stored as a String in whatever format the caller writes.
         */
        @Query("UPDATE WatchedVodSeriesHistoryTimeModel SET currentlyplayedlength = :currentlyplayedlength WHERE uid = :uid")
        abstract public void updatePlayedLength(long uid, String currentlyplayedlength);

        /**
         * Sets the remote id and remote skip time together by uid.
         */
        @Query("UPDATE WatchedVodSeriesHistoryTimeModel SET cloud_history_id = :cloudHistoryId, cloud_skip_time = :cloudSkipTime WHERE uid = :uid")
        abstract public void updateCloudHistory(long uid, String cloudHistoryId, String cloudSkipTime);

        /**
         * All rows of the connection for the active profile, or NULL-profile rows when none is
         * active.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=:connectionId " + PROFILE_FAVOURITE_CLAUSE)
        abstract public List<WatchedVodSeriesHistoryTimeModel> findByConnection(final long connectionId);

        /**
         * Explicit-profile lookup for a profile that need not be active; NULL-profile rows cannot
         * match a primitive id.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id = :connectionId AND profile_id = :profileId AND stream_id = :streamId LIMIT 1")
        abstract public WatchedVodSeriesHistoryTimeModel findByConnectionProfileAndStream(long connectionId, long profileId, String streamId);

        /**
         * Returns the new rowid, which updatePlayedLength and updateCloudHistory can later use as
         * uid.
         */
        @Insert
        abstract public long insertHistory(WatchedVodSeriesHistoryTimeModel watchedVodSeriesHistoryTimeModel);
    }


    /**
     * Watched-episode records per connection, read for the active profile.
     */
    @Dao
    public static abstract class WatchedEpisodeHistoryDao {
        /**
         * Same active-profile scope as WatchedVodSeriesHistoryDao.findByConnection, through
         * PROFILE_FAVOURITE_CLAUSE.
         */
        @Query("SELECT * From WatchedEpisodeHistoryModel WHERE connection_id=:connectionId " + PROFILE_FAVOURITE_CLAUSE)
        abstract public List<WatchedEpisodeHistoryModel> getEpisodeHistoryByConnection(final long connectionId);

        @Insert
        abstract public void insertEpisodeHistory(WatchedEpisodeHistoryModel watchedEpisodeHistoryModel);
    }
    /**
     * VOD catalogue per connection: bulk replace and append, category groups with counts,
     * favourites and parental filters, and lookups by category, stream id or name.
     */
    @Dao
    public abstract static class VodDao {
        /**
         * Whole catalogue of the connection, newest added first.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " + "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added desc")
        public abstract List<VodModel> getRecentVod(long connectionId);

        /**
         * Replaces one connection's VOD in a transaction: rows of other connections stay, and an
         * insert failure rolls back the delete so the old list survives.
         */
        @Transaction
        public void replaceVodList(List<VodModel> vodList, long connectionID) {
            deleteVodByConnection(connectionID);
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertVodList(vodList);
        }

        /**
         * Appends without deleting; with the default ABORT handling a key clash throws and the
         * transaction rolls back the whole list.
         */
        @Transaction
        public void addVodList(List<VodModel> vodList) {
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertVodList(vodList);
        }

        @Insert
        public abstract void insertVodList(List<VodModel> vodList);

        /**
         * Removes VOD of every connection.
         */
        @Query("DELETE FROM VodModel")
        public abstract void deleteAllVod();

        /**
         * Counts across all connections. The argument is a LIKE pattern, so % or _ inside a
         * category id act as wildcards.
         */
        @Query("SELECT COUNT(*) from VodModel WHERE category_id LIKE :category_id")
        public abstract long countVodByCategoryId(String category_id);

        //Vod
        @Insert
        public abstract void insertVod(VodModel vodModel);

        /**
         * Writes every column by primary key.
         */
        @Update
        public abstract void updateVod(VodModel vodModel);

        /**
         * Sets or clears parental_control for one category directly, outside the profile rules of
         * ProfileParentalControlDao; the next reset there clears it again.
         */
        @Query("UPDATE VodModel SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id = :categoryId")
        public abstract void setCategoryParentalControl(long connectionId, String categoryId, boolean is_parental_control_on);

        // Updates the VodModel.favourite column.
        @Query("UPDATE VodModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id")
        public abstract void setStreamFavourite(long connectionId, String stream_id, boolean is_favourite);

        /**
         * All VOD of the connection, newest added first, same rows as getRecentVod.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added DESC")
        public abstract List<VodModel> getAllVodOrderedByAdded(long connectionId);

        /**
         * All VOD of the connection with no ORDER BY.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId")
        public abstract List<VodModel> getVodByConnection(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId")
        public abstract List<VodModel> getAllVod(long connectionId);

        // All favourite VODs for a connection (no search, no category filter)
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<VodModel> getFavouriteVods(long connectionId);

        //Channel Groups
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroups(long connectionId);

        /**
         * One row per category: SELECT * with GROUP BY makes SQLite fill the other columns from
         * one row of the group, and COUNT(*) supplies channel_count_per_group. Example: category 5
         * with 40 matching movies yields one VodModel with channel_count_per_group 40. category_id
         * != 'null' drops the text 'null' and SQL NULL alike. Both flags are bound as 1 or 0.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND archive=:isarchive AND parental_control =:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroupsByArchiveAndParental(long connectionId, boolean isarchive, boolean isparent);

        /**
         * Grouped as in getCategoryGroupsByArchiveAndParental, filtered by archive only.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroupsByArchive(long connectionId, boolean isarchive);

        /**
         * Grouped the same way; the boolean named isarchive is compared with parental_control.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND parental_control =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroupsByParental(long connectionId, boolean isarchive);

        /**
         * The 50 most recently added VOD of the connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getRecentVodTop50(long connectionId);

        /**
         * Newest 50 restricted to one parental_control value.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND   parental_control =:isparent ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getVodByParentalControlTop50(long connectionId, boolean isparent);

        /**
         * Newest 500 with no flag filter.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added DESC LIMIT 500")
        public abstract List<VodModel> getRecentVodTop500(long connectionId);

        /**
         * Newest 500 restricted to one parental_control value.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY added DESC LIMIT 500 ")
        public abstract List<VodModel> getVodByParentalControlTop500(long connectionId, boolean isparent);

        /**
         * Same parental filter with no ORDER BY or LIMIT, so row order is not defined.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId AND parental_control =:isparent")
        public abstract List<VodModel> getVodByParentalControlUnordered(long connectionId, boolean isparent);

        /**
         * Deletes one category of one connection.
         */
        @Query("DELETE From VodModel WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteVodByCategory(long connectionID, String categoryID);

        /**
         * LIKE with an integer and no wildcard compares the text forms, so 7 matches connection 7
         * but not 17 or 70.
         */
        @Query("DELETE From VodModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteVodByConnection(long connectionID);

        /**
         * Category name as a LIKE pattern within the connection; an exact name matches regardless
         * of ASCII case.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_name LIKE :category_name AND connection_id = :connectionId")
        public abstract List<VodModel> getVodByCategoryName(long connectionId, String category_name);

        /**
         * Active-profile favourites further limited to one parental_control value.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control =:isparent")
        public abstract List<VodModel> getFavouriteVodsByParental(long connectionId, boolean isparent);

        @Query("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID")
        public abstract long countVodByConnection(long connectionID);

        /**
         * Counts VOD that are favourites of their connection's active profile.
         */
        @Query("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteVods(long connectionID);

        @Query("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID ORDER BY added DESC LIMIT 50")
        public abstract long countRecentVodTop50(long connectionID);

        /**
         * Parental-filtered full list, newest first, without the 50 or 500 cap.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY added DESC")
        public abstract List<VodModel> getVodByParentalControl(long connectionId, boolean isparent);

        //Search for Vod
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<VodModel> searchVodByName(long connectionId, String search_query);

        /**
         * category_id matched with LIKE within the connection; no ORDER BY.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId")
        public abstract List<VodModel> getVodByCategoryId(long connectionId, String category_id);

        /**
         * Same filter, newest added first.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY added DESC")
        public abstract List<VodModel> getVodByCategoryIdOrdered(long connectionId, String category_id);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY added desc")
        public abstract List<VodModel> getVodByCategoryIdSorted(long connectionId, String category_id);

        /**
         * Unlike the other reads, selects *, so favourite is the stored column, not the value
         * computed from ProfileFavouriteModel.
         */
        @Query("Select * from VodModel WHERE connection_id = :connectionId AND stream_id = :stream_id")
        public abstract List<VodModel> getVodByStreamId(long connectionId, String stream_id);

        // Lookup across all connections by stream_id alone
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE stream_id = :stream_id")
        public abstract List<VodModel> getVodByStreamIdOnly(String stream_id);

        //*************SORT only according to added time *****//
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId   ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getRecentVodTop50Sort(long connectionId);

        /**
         * Three-column projection into SortVodSeriesModel; Room maps the columns onto it by their
         * alias names.
         */
        @Query("SELECT added AS added,stream_id AS stream_id,category_name AS category_name From VodModel WHERE connection_id = :connectionId")
        public abstract List<SortVodSeriesModel> getVodSortInfo(long connectionId);
    }

    /**
     * Series catalogue per connection, parallel to VodDao, with last_modified as the recency
     * column.
     */
    @Dao
    public abstract static class SeriesDao {
        /**
         * All series of the connection, newest last_modified first.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId " + "ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getRecentSeries(long connectionId);

        /**
         * All series of the connection, no order.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId")
        public abstract List<SeriesModel> getAllSeries(long connectionId);

        @Insert
        public abstract void insertSeries(SeriesModel series);

        @Update
        public abstract void updateSeries(SeriesModel series);

        @Query("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID")
        public abstract long countSeries(long connectionID);

        /**
         * Counts series that are favourites of their connection's active profile.
         */
        @Query("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID " +
                "AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE " +
                "connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteSeries(long connectionID);

        /**
         * Writes the stored favourite column; reads in this DAO compute favourite from
         * ProfileFavouriteModel instead.
         */
        @Query("UPDATE SeriesModel SET favourite = :is_favourite WHERE connection_id = :connectionId" + " AND series_id = :series_id")
        public abstract void updateFavourite(long connectionId, String series_id, boolean is_favourite);

        /**
         * All series with the given parental_control value, no order.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId AND parental_control=:isparent")
        public abstract List<SeriesModel> getSeriesByParentalControlFilter(long connectionId, boolean isparent);

        /**
         * Active-profile favourites with the given parental_control value.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND " + "series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=:isparent")
        public abstract List<SeriesModel> getSeriesByParentalControl(long connectionId, boolean isparent);

        /**
         * Category groups with counts, grouped as in VodDao.getCategoryGroupsByArchiveAndParental.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCounts(long connectionId);

        /**
         * Category groups filtered by parental_control.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' AND parental_control =:isaparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByParentalControl(long connectionId, boolean isaparent);

        /**
         * Category groups filtered by archive.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByArchive(long connectionId, boolean isarchive);

        /**
         * Both filters; the argument order is parental first, archive second.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' AND parental_control =:isaparent  AND " + "archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByParentalControlAndArchive(long connectionId, boolean isaparent, boolean isarchive);

        /**
         * By category pattern, newest last_modified first.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getSeriesByCategoryIdOrdered(long connectionId, String category_id);

        /**
         * Searches every connection, so the same series_id saved under two connections returns two
         * rows.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE series_id = :series_id")
        public abstract List<SeriesModel> getSeriesBySeriesId(String series_id);

        /**
         * Same lookup limited to one connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId  AND series_id=:series_id")
        public abstract List<SeriesModel> getSeriesByConnectionAndSeriesId(long connectionId, String series_id);

        /**
         * Counts across all connections by category pattern.
         */
        @Query("SELECT COUNT(*) from SeriesModel WHERE category_id LIKE :category_id")
        public abstract long countSeriesByCategoryId(String category_id);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE :category_id AND connection_id = :connectionId")
        public abstract List<SeriesModel> getSeriesByCategoryId(long connectionId, String category_id);

        /**
         * Parental filter, newest first, uncapped.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId AND parental_control=:isparent ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getSeriesByParentalControlOrdered(long connectionId, boolean isparent);

        /**
         * Parental filter, newest first, capped at 500.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY last_modified DESC LIMIT 500")
        public abstract List<SeriesModel> getRecentSeriesByParentalControlTop500(long connectionId, boolean isparent);

        /**
         * Parental filter, newest first, capped at 50.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND  parental_control=:isparent ORDER BY last_modified DESC LIMIT 50")
        public abstract List<SeriesModel> getRecentSeriesByParentalControlTop50(long connectionId, boolean isparent);

        /**
         * Newest 500 regardless of parental flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId " + "ORDER BY last_modified DESC LIMIT 500")
        public abstract List<SeriesModel> getRecentSeriesTop500(long connectionId);

        @Query("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID " + "ORDER BY last_modified DESC LIMIT 50 ")
        public abstract long countSeriesLimited50(long connectionID);

        /**
         * Newest 50 regardless of parental flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId  ORDER BY last_modified DESC LIMIT 50")
        public abstract List<SeriesModel> getRecentSeriesTop50(long connectionId);

        /**
         * Deletes one series category of one connection.
         */
        @Query("DELETE From SeriesModel WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteSeriesByCategory(long connectionID, String categoryID);

        /**
         * Sets parental_control for one category directly, bound as 1 or 0.
         */
        @Query("UPDATE SeriesModel SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId" + " AND category_id = :categoryId")
        public abstract void updateParentalControlByCategory(long connectionId, String categoryId, boolean is_parental_control_on);


        /**
         * Removes series of every connection.
         */
        @Query("DELETE FROM SeriesModel")
        public abstract void deleteAllSeries();


        /**
         * Active-profile favourites only; since the filter and the computed column use the same
         * subquery, favourite is 1 on every returned row.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND series_id IN " + "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<SeriesModel> getFavouriteSeries(long connectionId);

        /**
         * Name pattern used as given; the caller supplies the wildcards.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, " + "series_id, stream_icon, plot, [cast], director, genre, releaseDate, " + "last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, " + "parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel " + "WHERE connection_uid = connection_id AND content_type = 'series' AND " + "((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) " + "THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, " + "epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<SeriesModel> searchSeriesByName(long connectionId, String search_query);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, " + "series_id, stream_icon, plot, [cast], director, genre, releaseDate, " + "last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, " + "parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel " + "WHERE connection_uid = connection_id AND content_type = 'series' AND " + "((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) " + "THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, " + "epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE category_name LIKE :category_name AND connection_id = :connectionId")
        public abstract List<SeriesModel> getSeriesByCategoryName(long connectionId, String category_name);

        /**
         * Same replace pattern as VodDao.replaceVodList: delete this connection's rows and insert
         * the new list in one transaction.
         */
        @Transaction
        public void replaceSeriesList(List<SeriesModel> seriesList, long connectionId) {
            deleteSeriesByConnection(connectionId);
            insertSeriesList(seriesList);
        }

        /**
         * Appends; a key clash aborts and rolls back the whole list.
         */
        @Transaction
        public void addSeriesList(List<SeriesModel> seriesList) {
            insertSeriesList(seriesList);
        }

        @Query("DELETE From SeriesModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteSeriesByConnection(long connectionID);

        @Insert
        public abstract void insertSeriesList(List<SeriesModel> seriesList);
    }

    /**
     * Programme descriptions (EPGModelDescription) with lookups by channel id and start time.
     */
    @Dao
    public abstract static class EpgDao {
        @Insert
        public abstract void insertEpg(EPGModelDescription epg);

        @Insert
        public abstract void insertEpgDescriptions(List<EPGModelDescription> epgList);

        @Query("DELETE FROM EPGModelDescription")
        public abstract void deleteAllEpg();

        /**
         * Exact start and end, not a range: only entries whose times equal both values are
         * returned.
         */
        @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time=:start AND end_time=:end")
        public abstract List<EPGModelDescription> getEpgByChannelAndTimeRange(String epg_channel_id, long start, long end);

        /**
         * Row with the highest uid, or null on an empty table.
         */
        @Query("SELECT * From EPGModelDescription order by uid desc LIMIT 1")
        public abstract EPGModelDescription getLatestEpg();


        /**
         * Every stored description, with no filter.
         */
        @Query("SELECT * From EPGModelDescription ")
        public abstract List<EPGModelDescription> getAllEpg();

        /**
         * Ten rows with no ORDER BY, so which ten is not defined.
         */
        @Query("SELECT * From EPGModelDescription LIMIT 10")
        public abstract List<EPGModelDescription> getFirstTenEpg();

        @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id ")
        public abstract List<EPGModelDescription> getEpgByChannel(String epg_channel_id);



        /**
         * Removes descriptions of one connection.
         */
        @Query("DELETE From EPGModelDescription WHERE connection_id LIKE :connectionID")
        public abstract void deleteEpgByConnection(long connectionID);

        /**
         * First row for a channel and exact start time, or null.
         */
        @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
        public abstract EPGModelDescription getEpgByChannelAndStart(String epg_channel_id, long startTime);

        @Update
        public abstract void updateEpg(EPGModelDescription epgModelDescription);

        /**
         * Batch update matched by each entity's primary key.
         */
        @Update
        public abstract void updateEpgList(List<EPGModelDescription> epgModelDescription);

        //Fetch Epgs of multiple channels
        @Transaction
        public void getEpgForDescriptions(List<EPGModelDescription> epgList) {
            // Walks the list by index inside one transaction, one lookup per entry; an empty list
            // issues no query.
            for (int i = 0; i < epgList.size(); i++) {
                EPGModelDescription epg = epgList.get(i);
                getEpgByChannelAndStart(epg.getEpg_channel_id(), epg.getStart_time());
            }
        }
    }

    /**
     * Programme guide entries (EPGModel) looked up by channel id and start time.
     */
    @Dao
    public static abstract class EpgChannelDao {
        @Query("SELECT * From EPGModel ")
        public abstract List<EPGModel> getAllEpg();

        @Insert
        public abstract void insertEpg(EPGModel epgModel);

        /**
         * Batch insert with default ABORT handling; a key clash throws.
         */
        @Insert
        public abstract void insertEpgList(List<EPGModel> epgList);

        /**
         * BETWEEN includes both ends, so an entry starting exactly at threeDayBefore or
         * threeDayAfter is returned; both bounds must use the units stored in start_time.
         */
        @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time BETWEEN :threeDayBefore AND :threeDayAfter ")
        public abstract List<EPGModel> getEpgByChannelAndTimeRange(
                String epg_channel_id,
                long threeDayBefore,
                long threeDayAfter);

        /**
         * Exact start match; first row or null.
         */
        @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
        public abstract EPGModel getEpgByChannelAndStart(String epg_channel_id, long startTime);

        @Query("DELETE FROM EPGModel")
        public abstract void deleteAllEpg();

        // ✅ Retrieve the EPG entry with the highest uid
        @Query("SELECT * From EPGModel order by uid desc LIMIT 1")
        public abstract EPGModel getLatestEpg();

        @Update
        public abstract void updateEpgList(List<EPGModel> epgModelList);

        @Update
        public abstract void updateEpg(EPGModel categoryEpg);
        /**
         * Removes one connection's entries.
         */
        @Query("DELETE From EPGModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteEpgByConnection(long connectionID);
        // ✅ Retrieve up to 10 EPG entries
        @Query("SELECT * From EPGModel LIMIT 10")
        public abstract List<EPGModel> getFirstTenEpg();
        /**
         * Walks the list by index inside one transaction; an empty list issues no query.
         */
        @Transaction
        public void refreshEpgEntries(List<EPGModel> epg_list) {
            for (int i = 0; i < epg_list.size(); i++) {
                EPGModel epg_model = epg_list.get(i);
                // Looks up each entry by channel and start time; the result is not used
                getEpgByChannelAndStart(epg_model.getEpg_channel_id(), epg_model.getStart_time());
            }
        }
    }

    /**
     * LiveChannelModel247 data access, with most reads computing favourite from 'live247'
     * favourites. A few methods write other tables: updateVodArchive writes VodModel,
     * updateSeriesArchive SeriesModel and deleteChannel HistoryModel.
     */
    @Dao
    public static abstract class LiveChannelDao2 {
        /**
         * Every 24/7 channel of the connection, typed as the WithEpg model.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId")
        public abstract List<LiveChannel247WithEpgModel> getLiveChannelsForConnection(long connectionId);

        /**
         * Radio categories across every connection, one row per category with its count.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getRadioCategories();

        /**
         * Inserts the given channel with default ABORT handling; nothing is deleted first.
         */
        @Transaction
        public void replaceChannel(LiveChannelModel247 channelexist, long connectionId) {
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertChannel(channelexist);
        }

        /**
         * Flags one channel as default without clearing the others; resetAndSetDefault does both
         * in order.
         */
        @Query("UPDATE LiveChannelModel247 SET set_as_default = '1' WHERE connection_id = :connectionId AND stream_id= :stream_id")
        public abstract void setDefaultChannel(long connectionId, String stream_id);

        /**
         * Channels of one exact category_id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id = :categoryId")
        public abstract List<LiveChannelModel247> getChannelsByCategory(long connection_id, String categoryId);

        /**
         * Category groups of one stream_type with the given lock flag.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getGroupsByParentalControl(long connection_id, String stream_type, boolean islock);

        /**
         * Sets or clears parental_control for one category of the connection.
         */
        @Query("UPDATE LiveChannelModel247 SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void setCategoryParentalControl(long connectionId, String categoryID, boolean is_parental_control_on);

        /**
         * Active-profile favourites whose channelarchive equals the flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannel247WithEpgModel> getArchivedChannelsWithEpg(long connectionId, boolean archived);

        /**
         * Channels of one category_name with the given channelarchive flag; the name must match
         * exactly, case included.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getChannelsWithEpg(
                long connectionId,
                String groupName,
                boolean isarchive);

        /**
         * All active-profile favourites of the connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsWithEpg(long connectionId);

        /**
         * Counts rows with tv_archive = '1'.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND tv_archive = '1'")
        public abstract long countArchiveChannels(long connectionID);

        /**
         * Favourites filtered on channelarchive, as plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelModel247> getFavouriteChannels(long connectionId, boolean archived);

        /**
         * Favourites with a usable epg_channel_id: the text 'null', the empty string and SQL NULL
         * are all excluded.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countFavouritesWithEpg(long connectionID);

        /**
         * All channels with the given parental_control value.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByParentalControl(long connectionId, boolean islock);

        /**
         * Writes the stored favourite column; the name must match too, so a renamed channel is not
         * found by its old name.
         */
        @Query("UPDATE LiveChannelModel247 SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateChannelFavourite(long connectionId, String stream_id, boolean is_favourite, String names);

        /**
         * Groups channels that have an EPG id, filtered by lock flag; there is no category_id
         * filter here, so rows with category 'null' form their own group.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getDefaultChannelGroups(long connection_id, boolean islock);

        /**
         * category_name LIKE '%24%' keeps categories whose name contains 24 anywhere: "Sports
         * 24/7" and "Channel 24" pass, "Kids" does not.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getRadioGroupsByParentalControl(long connection_id, String stream_type, boolean islock);

        /**
         * Category pattern across every connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE category_id LIKE :category_id")
        public abstract List<LiveChannelModel247> getChannelsByCategoryLike(String category_id);

        /**
         * Groups of one stream_type filtered by the category-level archive flag.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND archive =:archivehided GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getGroupsByArchive(long connection_id, String stream_type, boolean archivehided);
        /**
         * Counts across all connections by category pattern.
         */
        @Query("SELECT COUNT(*) from LiveChannelModel247 WHERE category_id LIKE :category_id")
        public abstract int countCategoryChannels(String category_id);

        /**
         * Groups filtered by stream type, lock and archive flags and a name containing 24.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getGroupsByArchiveAndParental(
                long connection_id,
                String stream_type,
                boolean islock,
                boolean isarchive);

        /**
         * Deletes one category's channels of one connection.
         */
        @Query("DELETE From LiveChannelModel247 WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteCategoryChannels(long connectionID, String categoryID);

        /**
         * Deletes from HistoryModel, not from the channel table: the active profile's '24_7'
         * history entry for the stream, the type string getHistory resolves through
         * LiveChannelModel247.
         */
        @Query("DELETE From HistoryModel WHERE connection_id = :connectionID AND stream_id = :stream_id AND stream_type = '24_7'"
                + " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionID)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionID) IS NULL))")
        public abstract void deleteChannel(long connectionID, String stream_id);

        /**
         * Counts every 24/7 channel of the connection, with no archive filter.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID")
        public abstract long countArchiveChannelsAll(long connectionID);

        /**
         * Channels of a category name with the given channelarchive flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByGroupAndArchiveFlag(long connectionId, String groupName, boolean archive);

        /**
         * Channels filtered by channelarchive and parental_control; arguments are archive first,
         * lock second.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByArchiveAndParental(long connectionId, boolean archive, boolean islock);

        /**
         * Category groups of rows with tv_archive = '1' and the given lock flag.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getTvArchiveGroups(long connection_id, boolean isparent);

        /**
         * Clears every default of the connection and then flags the stream, in one transaction,
         * leaving one default when the stream exists. Example: stream 9 was default;
         * resetAndSetDefault(7, "12") leaves only 12 flagged. If "12" is not stored, the
         * connection ends with no default.
         */
        @Transaction
        public void resetAndSetDefault(long connectionId, String streamId) {
            clearDefaultChannel(connectionId);
            setDefaultChannel(connectionId, streamId);
        }

        /**
         * Single insert in its own transaction, with the same default ABORT handling as
         * insertChannel.
         */
        @Transaction
        public void insertChannelEntry(LiveChannelModel247 liveChannelModel) {
            insertChannel(liveChannelModel);
        }

        /**
         * Removes the connection's 24/7 channels; the integer id compared with LIKE matches that
         * exact id only.
         */
        @Query("DELETE From LiveChannelModel247 WHERE connection_id LIKE :connectionID")
        public abstract void deleteChannelsByConnection(long connectionID);

        /**
         * Channels of a category name that have a usable epg_channel_id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannel247WithEpgModel> getGroupChannelsWithEpg(long connectionId, String groupName);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByParental(long connectionId, boolean islock);

        /**
         * Batch update by each entity's primary key.
         */
        @Update
        public abstract void updateChannels(List<LiveChannelModel247> liveChannelModelList);

        /**
         * Deletes the connection's 24/7 channels and inserts the list one row at a time, all
         * inside one transaction, so any failure leaves the old channels.
         */
        @Transaction
        public void replaceChannelList(List<LiveChannelModel247> categoryList, long connectionId) {
            deleteChannelsByConnection(connectionId);
            // Runs after the delete: a null list throws here, and the transaction then rolls the
            // delete back.
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList" + categoryList.size());
            for (LiveChannelModel247 channel : categoryList) {
                insertChannel(channel);
            }
        }

        /**
         * Radio channels of one category name.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND stream_type='radio_streams'")
        public abstract List<LiveChannel247WithEpgModel> getRadioChannelsByGroup(long connectionId, String groupName);

        @Insert
        public abstract void insertChannel(LiveChannelModel247 channel);

        /**
         * Overload without the archive filter: all active-profile favourites.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannels(long connectionId);

        /**
         * Favourites filtered on the category-level archive flag rather than channelarchive.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))" +
                " AND archive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsByArchive(long connectionId, boolean isarchive);

        /**
         * Category groups of channels with a usable EPG id, filtered by archive.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null' " +
                " AND epg_channel_id != '' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesWithEpgByArchive(long connectionId, boolean isarchive);

        /**
         * Category groups of tv_archive rows, no flag filter.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1'" +
                " GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getArchiveCategories(long connectionId);

        /**
         * Renames a category in every connection; the new name comes first and the id pattern
         * second, the reverse of LiveChannelDao.renameCategory.
         */
        @Query("UPDATE LiveChannelModel247 SET category_name = :name WHERE category_id LIKE :categoryID")
        public abstract void updateCategoryName(String name,String categoryID);

        /**
         * tv_archive category groups filtered by lock, then archive.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1'" +
                " AND parental_control=:isparent AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getArchiveCategoriesByParentalControl(long connectionId, boolean isparent,boolean isarchive);

        /**
         * Active-profile favourites restricted to tv_archive rows.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND tv_archive = '1' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteArchiveChannels(long connectionId);

        /**
         * Every channel of one category name, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247" +
                " WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel247> getChannelsByGroup(long connectionId, String groupName);

        /**
         * Favourites with a usable EPG id and the given channelarchive flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN" +
                " (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteEpgChannelsByArchive(long connectionId, boolean archived);

        /**
         * Favourites with a usable EPG id, no archive filter.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN" +
                " (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteEpgChannels(long connectionId);

        /**
         * First channel with the given num; null when no channel has that number.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND num = :channel_no")
        public abstract LiveChannel247WithEpgModel getChannelByNumber(long connectionId, long channel_no);

        /**
         * Returns every channel of the category name; favourite shows which are favourites of the
         * active profile, but others are not filtered out.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS" +
                " FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsByGroup(long connectionId, String groupName);

        /**
         * Groups of one stream type whose category name contains 24.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id" +
                " AND category_id != 'null' AND stream_type = :stream_type AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamType(long connectionId, String stream_type);

        /**
         * Every channel of the category name, typed as the WithEpg model.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, " +
                "epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE" +
                " connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannel247WithEpgModel> getGroupChannels(long connectionId, String groupName);

        /**
         * Writes VodModel: sets archive on one VOD category of the connection.
         */
        @Query("UPDATE VodModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateVodArchive(long connectionId, String categoryID,boolean is_archive);

        /**
         * Parental filter returning plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS" +
                " FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel247> getChannelModelsByParentalLock(long connectionId, boolean islock);

        /**
         * Same parental filter returning the WithEpg model.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS" +
                " FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByParentalLock(long connectionId, boolean islock);

        /**
         * Removes 24/7 channels of every connection.
         */
        @Query("DELETE FROM LiveChannelModel247")
        public abstract void deleteAll();

        /**
         * Counts rows with a usable epg_channel_id.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID" +
                " AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countWithEpg(long connectionID);

        /**
         * Counts active-profile favourites of the connection.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavourites(long connectionID);

        /**
         * Counts favourites among tv_archive rows.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND tv_archive = '1'" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteArchive(long connectionID);

        /**
         * Channels of a category name with the given channelarchive flag, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannelModel247> getChannelsByGroupAndArchive(long connectionId, String groupName, boolean archive);

        /**
         * The flagged default channel, the first one if several are flagged, or null when none is;
         * resetAndSetDefault keeps it to one.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND set_as_default = '1'")
        public abstract LiveChannel247WithEpgModel getDefaultChannel(long connectionId);

        /**
         * One channel by exact stream_id, or null.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND stream_id = :streamId")
        public abstract LiveChannel247WithEpgModel getChannelByStreamId(long connectionId, String streamId);

        /**
         * Clears the default flag on all 24/7 channels of the connection; setDefaultChannel then
         * flags the new one.
         */
        @Query("UPDATE LiveChannelModel247 SET set_as_default = '0' WHERE connection_id = :connectionId")
        public abstract void clearDefaultChannel(long connectionId);

        /**
         * Radio channels of a category name with the given channelarchive flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247" +
                " WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
        public abstract List<LiveChannel247WithEpgModel> getRadioChannelsByGroup(long connectionId, String groupName, boolean isarchive);

        /**
         * Channels with a usable EPG id and the given channelarchive flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannelsByArchive(long connectionId, boolean isarchive);


        /**
         * Sets channel-level hiding on one stream; the name must match as well.
         */
        @Query("UPDATE LiveChannelModel247 SET channelarchive = :isarchive WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateChannelArchive(long connectionId, String stream_id, boolean isarchive, String names);



        /**
         * Parental filter, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel247> getChannelsByParentalLock2(long connectionId, boolean islock);

        /**
         * Groups by stream type and lock flag.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamTypeAndParentalLock(long connection_id, String stream_type, boolean islock);

        /**
         * Groups by stream type and archive flag, name containing 24.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND archive =:archivehided AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamTypeAndArchiveLike(long connection_id, String stream_type, boolean archivehided);



        /**
         * All channels with a usable EPG id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannel247WithEpgModel> getChannelsWithEpg(long connectionId);


        /**
         * Groups by stream type with no flag filters.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamType2(long connection_id, String stream_type);

        /**
         * Groups of channels with a usable EPG id.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getEpgCategories(long connection_id);

        /**
         * EPG groups filtered by lock, then archive.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getEpgCategoriesByParentalLockAndArchive(long connection_id, boolean islock, boolean isarchive);

        /**
         * Channels of a category name with a usable EPG id and the given channelarchive flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannelsByGroupAndArchive(long connectionId, String groupName, boolean isarchive);



        /**
         * Plain-entity form of getChannelsByGroupAndArchive with the same filters.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
        public abstract List<LiveChannelModel247> getChannelsByGroupAndArchive2(long connectionId, String groupName, boolean isarchive);

        /**
         * tv_archive channels of one category name.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND tv_archive = '1'")
        public abstract List<LiveChannel247WithEpgModel> getArchivedChannelsByGroup(long connectionId, String groupName);



        /**
         * Sets category-level hiding on one 24/7 category.
         */
        @Query("UPDATE LiveChannelModel247 SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateCategoryArchive(long connectionId, String categoryID, boolean is_archive);

        /**
         * Writes SeriesModel: sets archive on one series category of the connection.
         */
        @Query("UPDATE SeriesModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateSeriesArchive(long connectionId, String categoryID, boolean is_archive);

        /**
         * tv_archive category groups filtered by archive.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getArchiveCategoriesByArchive(long connection_id, boolean isarchive);

        /**
         * tv_archive category groups filtered by lock flag.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getTvArchiveCategoriesByParentalLock(long connection_id, boolean islock);

        /**
         * Every 24/7 channel of every connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 ")
        public abstract List<LiveChannelModel247> getAllChannels();

        /**
         * Moves one category to another stream_type, for example 'radio_streams', after which the
         * radio queries include it.
         */
        @Query("UPDATE LiveChannelModel247 SET stream_type = :stream_type WHERE connection_id LIKE :connectionId AND category_id = :category_id")
        public abstract void updateCategoryStreamType(long connectionId, String stream_type, String category_id);

        /**
         * Active-profile favourites as plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannelModel247> getFavouriteChannels2(long connectionId);

        /**
         * Favourites filtered on channelarchive, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archive")
        public abstract List<LiveChannelModel247> getFavouriteChannelsByArchive2(long connectionId, boolean archive);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archive")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteArchivedChannelsWithEpg(long connectionId, boolean archive);


        /**
         * Radio channels of every connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE stream_type = 'radio_streams'")
        public abstract List<LiveChannelModel247> getRadioChannels();


        /**
         * Radio category groups of every connection, filtered by lock flag.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getRadioCategoriesByParentalLock(boolean islock);


        /**
         * Lock first, then channelarchive.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannelModel247> getChannelsByParentalLockAndChannelArchive(long connectionId, boolean islock, boolean israchive);

        /**
         * channelarchive first, then lock.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
        public abstract List<LiveChannelModel247> getChannelsByArchiveAndParentalLock(long connectionId, boolean archive, boolean islock);

        /**
         * Every channel of one category name, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel247> getChannelsByGroup2(long connectionId, String groupName);


        /**
         * Filters parental_control and the category-level archive flag; no EPG condition is
         * applied.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock AND archive =:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannelsByParentalLockAndArchive(long connectionId, boolean islock, boolean isarchive);

        /**
         * Lock and channelarchive filter, WithEpg model.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannelsByParentalLockAndChannelArchive(long connectionId, boolean islock, boolean israchive);

        /**
         * Category name and category-level archive flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND archive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannelsByGroupAndArchive2(long connectionId, String groupName, boolean isarchive);

        /**
         * All tv_archive channels of the connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND tv_archive = '1'")
        public abstract List<LiveChannel247WithEpgModel> getTvArchiveChannelsWithEpg(long connectionId);

    /**
     * All active-profile 24/7 favourites, the same rows as getFavouriteChannels2.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
                               "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live247' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +


            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS   " +
            "FROM LiveChannelModel247   " +
            "WHERE connection_id = :connectionId " +
            "AND stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  " +
            "WHERE connection_uid = connection_id AND content_type = 'live247'  AND (  " +
            "(profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) "
    )
    public abstract List<LiveChannelModel247> getFavouriteChannels247(long connectionId);

    /**
     * Groups filtered by stream type, lock and archive, with no name condition.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group  " +
            "FROM LiveChannelModel247 " +
            "WHERE connection_id = :connection_id " +
            "AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive " +
            "GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel247> getGroups247(long connection_id, String stream_type, boolean islock, boolean isarchive);
    }

  /**
   * LiveChannelModel data access: bulk insert and replace, default-channel handling, category
   * groups with counts and many reads combining favourites, parental_control, archive,
   * channelarchive, tv_archive and EPG presence. Like LiveChannelDao2 it also writes VodModel and
   * SeriesModel archive flags and deletes 'live' history entries.
   */
  @Dao
  public abstract static class LiveChannelDao {

    /**
     * Appends the list in one transaction; size() is read first, so a null list throws before
     * anything is written.
     */
    @Transaction
    public  void  updateVodList(List<LiveChannelModel> channelList) {
      UtilMethods.log("MovieSeriesActivity123_vod_list123_","updateVodList"+channelList.size());
      insertChannels(channelList);
    }


    /**
     * Deletes the connection's channels and inserts the new list in one transaction; an insert
     * failure rolls back the delete.
     */
    @Transaction
    public void replaceVodList(List<LiveChannelModel> channelList,long connectionID) {
      deleteChannelsByConnection(connectionID);
      UtilMethods.log("MovieSeriesActivity123_vod_list123_","updateVodList"+channelList.size());
      insertChannels(channelList);
    }

    /**
     * Updates the channel matched by its primary key, inside a transaction.
     */
    @Transaction
    public void updateVodChannel(LiveChannelModel channelList, long connectionID) {
      UtilMethods.log("MovieSeriesActivity123_vod_list123_","updateVodList");
      updateChannelEntry(channelList);
    }

    @Transaction
    public void updateChannel(LiveChannelModel channelList) {
      updateChannelEntry(channelList);
    }

    @Update
    public abstract void updateChannelEntry(LiveChannelModel channel);

    /**
     * Deletes one category of one connection.
     */
    @Query("DELETE From LiveChannelModel WHERE connection_id = :connectionID AND category_id = :categoryID")
    public abstract void deleteChannelsInCategory(long connectionID, String categoryID);

    /**
     * Deletes from HistoryModel, not LiveChannelModel: the active profile's 'live' history entry
     * for the stream.
     */
    @Query("DELETE From HistoryModel WHERE connection_id = :connectionID AND stream_id = :stream_id AND stream_type = 'live'"
            + " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionID)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionID) IS NULL))")
    public abstract void deleteChannel(long connectionID, String stream_id);

    @Query("DELETE From LiveChannelModel WHERE connection_id LIKE :connectionID")
    public abstract void deleteChannelsByConnection(long connectionID);

    /**
     * Category groups of one stream type filtered by lock flag.
     */
    @Query("SELECT *," +
            "COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByParentalControl(long connection_id, String stream_type, boolean islock);

    /**
     * Category groups of one stream type.
     */
    @Query("SELECT *," +
            "COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByStreamType(long connection_id, String stream_type);

    // "favourite" is 1 when the channel is in the favourites of the connection's active profile
    // (or in the profile-less favourites when no profile is active)
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control," +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS   " +

            "FROM LiveChannelModel  " +
            "WHERE connection_id = :connectionId " +
            "AND stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  " +
            "WHERE connection_uid = connection_id AND content_type = 'live'  AND (  " +
            "(profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) "
    )

    public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(long connectionId);

    /**
     * Active-profile favourites among tv_archive rows.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND tv_archive = '1' " +
            "AND stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  " +
            "WHERE connection_uid = connection_id AND content_type = 'live'  AND (  " +
            "(profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) )")
    public abstract List<LiveChannelWithEpgModel> getFavouriteArchiveChannelsWithEpg(long connectionId);


    /**
     * LIMIT 500 without ORDER BY, so which 500 rows come back is not defined.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control," +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel  WHERE connection_id = :connectionId AND parental_control =:isparent   "+
            "LIMIT 500")
    public abstract List<LiveChannelWithEpgModel> getChannelsByParentalControl(long connectionId, boolean isparent);

    /**
     * archive comes first, lock second; the column compared with archive is channelarchive.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
    public abstract List<LiveChannelWithEpgModel> getChannelsByArchiveAndParental(long connectionId, boolean archive, boolean islock);

    /**
     * All active-profile favourites, plain entities.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN (" +
            "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live'  AND ( " +
                    " (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) " +
            ") THEN 1 ELSE 0 END) AS favourite, "+
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (" +
            "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' " +
            "AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) )")
    public abstract List<LiveChannelModel> getFavouriteChannels(long connectionId);


    /**
     * Favourites filtered on channelarchive.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN (" +
                    "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live'  AND ( " +
                    " (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) " +
                    ") THEN 1 ELSE 0 END) AS favourite, "+
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND stream_id IN (" +
            "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id " +
            " AND content_type = 'live'  AND (  (profile_id = " +
            "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid =" +
            " connection_id) IS NULL) ) ) AND channelarchive=:archive")
    public abstract List<LiveChannelModel> getFavouriteChannelsByArchive(long connectionId, boolean archive);

    /**
     * Groups of channels with a usable EPG id, filtered by lock, then archive.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel  WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsWithEpg(long connection_id, boolean islock, boolean isarchive);


    /**
     * Flags one channel as default without clearing others.
     */
    @Query(
            "UPDATE LiveChannelModel SET set_as_default = '1' WHERE connection_id = :connectionId AND stream_id= :stream_id"
    )
    public abstract void  setDefaultChannel(long connectionId,String stream_id);

    /**
     * Clears then sets the default in one transaction, leaving only the given stream flagged, or
     * none when it is not stored.
     */
    @Transaction
    public void replaceDefaultChannel(long connectionID,String stream_id) {
      clearAllSetAsDefault(connectionID);
      setDefaultChannel(connectionID,stream_id);
    }

    /**
     * First flagged default channel, or null.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND set_as_default = '1'")
    public abstract LiveChannelWithEpgModel getDefaultChannel(long connectionId);

    /**
     * Channels of a category name with the given channelarchive flag.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND category_name = :groupName AND channelarchive=:archive")
    public abstract List<LiveChannelModel> getChannelsByGroupAndArchive(long connectionId, String groupName, boolean archive);

    /**
     * Channels of a category name with the given lock flag.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND category_name = :groupName AND parental_control=:parent")
    public abstract List<LiveChannelWithEpgModel> getChannelsByGroupAndParental(long connectionId, String groupName, boolean parent);

    /**
     * Radio channels of a category name.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND category_name = :groupName AND stream_type='radio_streams'")
    public abstract List<LiveChannelModel> getRadioChannelsByGroup(long connectionId, String groupName);


    /**
     * First 50 rows of the connection with no ORDER BY.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            " LIMIT 50 ")
    public abstract List<LiveChannelWithEpgModel> getFirstChannels(long connectionId);


    /**
     * Radio category groups of every connection.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE  category_id != 'null' and stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getRadioGroups();

    /**
     * One channel by exact stream_id, or null.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND stream_id = :streamId")
    public abstract LiveChannelWithEpgModel getChannelByStreamId(long connectionId, String streamId);



    /**
     * All channels of the connection.
     */
    @Query("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +


            "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId")
    public abstract List<LiveChannelWithEpgModel> getAllChannelsWithEpg(long connectionId);

    /**
     * Sets or clears parental_control on one category.
     */
    @Query("UPDATE LiveChannelModel SET parental_control = :is_parental_control_on " +
            "WHERE connection_id = :connectionId AND category_id= :categoryID")
    public abstract void updateParentalControl(long connectionId, String categoryID, boolean is_parental_control_on);

    /**
     * Counts across all connections by category pattern.
     */
    @Query("SELECT COUNT(*) from LiveChannelModel WHERE category_id LIKE :category_id")
    public abstract int countChannelsInCategory(String category_id);

    /**
     * Groups of one stream type with the lock flag and a name containing 24.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByParentalControlLike(long connection_id, String stream_type, boolean islock);

    /**
     * Adds the archive flag to getGroupsByParentalControlLike.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock " +
            "AND archive=:isarchive AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByArchiveLike(
            long connection_id,
            String stream_type,
            boolean islock,
            boolean isarchive);

    /**
     * Same rows as getGroupsByParentalControl.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getParentalGroupsByType(long connection_id, String stream_type, boolean islock);

    /**
     * Counts channels whose category name contains 24.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND category_name LIKE '%24%'")
    public abstract long countChannelsLike24(long connectionID);

    /**
     * Counts tv_archive channels.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND tv_archive = '1'")
    public abstract long countArchiveChannels(long connectionID);


       /**
        * Groups of channels with a usable EPG id.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getCategoriesWithEpg(long connection_id);

       /**
        * Groups of tv_archive channels.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getArchiveCategories(long connection_id);

       /**
        * EPG groups filtered by archive.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getCategoriesWithEpgByArchive(long connection_id ,boolean isarchive);

       /**
        * Radio groups of every connection filtered by lock.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getRadioCategoriesByLock(boolean islock);

       /**
        * Groups of a stream type whose name contains 24.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getCategoriesByStreamType(long connection_id, String stream_type);

       /**
        * Favourites filtered on channelarchive, WithEpg model.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archive")
       public abstract List<LiveChannelWithEpgModel> getFavouriteArchiveChannels(long connectionId, boolean archive);


       /**
        * Category name and channelarchive, WithEpg model.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
       public abstract List<LiveChannelWithEpgModel> getChannelsByGroupAndArchive2(long connectionId, String groupName, boolean archive);

       /**
        * Channels of one exact category_id.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id = :categoryId")
        public abstract List<LiveChannelModel> getChannelsByCategory(long connection_id, String categoryId);

       /**
        * All channels with the given channelarchive flag.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive=:archive")
       public abstract List<LiveChannelWithEpgModel> getArchiveChannels(long connectionId, boolean archive);

       /**
        * archive first then lock; the compared column is channelarchive.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
       public abstract List<LiveChannelModel> getChannelsByArchiveAndLock(long connectionId, boolean archive, boolean islock);

       /**
        * lock first then channelarchive.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
       public abstract List<LiveChannelModel> getChannelsByLockAndArchive(long connectionId,boolean islock, boolean israchive);

       /**
        * Radio channels of every connection.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE stream_type = 'radio_streams'")
       public abstract List<LiveChannelModel> getRadioChannels();

       /**
        * Category name and channelarchive, plain entities.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
       public abstract List<LiveChannelModel> getGroupChannelsByArchive(long connectionId,String groupName,boolean isarchive);

       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
       public abstract List<LiveChannelWithEpgModel> getGroupEpgChannelsByArchive(long connectionId,String groupName,boolean isarchive);


       /**
        * Category name, usable EPG id and channelarchive.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=:isarchive")
       public abstract List<LiveChannelWithEpgModel> getEpgChannelsByGroupAndArchive(long connectionId,String groupName,boolean isarchive);



       /**
        * Category name and usable EPG id.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != ''")
       public abstract List<LiveChannelWithEpgModel> getEpgChannelsByGroup(long connectionId,String groupName);

       /**
        * Radio channels of a category name with channelarchive.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
       public abstract List<LiveChannelWithEpgModel> getRadioEpgChannelsByGroupAndArchive(long connectionId,String groupName,boolean isarchive);

       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
       public abstract List<LiveChannelModel> getRadioChannelsByGroupAndArchive(long connectionId,String groupName,boolean isarchive);



       /**
        * First channel with the num, or null.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND num = :channel_no")
       public abstract LiveChannelWithEpgModel getChannelByNumber(long connectionId, long channel_no);

       /**
        * Writes the stored favourite column by stream only; the four-argument overload also
        * requires the name.
        */
       @Query("UPDATE LiveChannelModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id ")
       public abstract void updateFavourite(long connectionId, String stream_id, boolean is_favourite);

       /**
        * Removes channels of every connection.
        */
       @Query("DELETE FROM LiveChannelModel")
       public abstract void deleteAll();

       /**
        * Category-level hiding for one category.
        */
       @Query("UPDATE LiveChannelModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
       public abstract void updateCategoryArchive(long connectionId,String categoryID, boolean is_archive);

       /**
        * Writes SeriesModel archive for one category.
        */
       @Query("UPDATE SeriesModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
       public abstract void updateSeriesArchive(long connectionId,String categoryID, boolean is_archive);

       /**
        * Moves a category to another stream_type.
        */
       @Query("UPDATE LiveChannelModel SET stream_type = :stream_type WHERE connection_id LIKE :connectionId AND category_id = :category_id")
       public abstract void updateStreamTypeByCategory(long connectionId, String stream_type, String category_id);

    /**
     * Counts active-profile favourites.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
    public abstract long countFavourites(long connectionID);

       /**
        * Clears the default flag on the connection's channels.
        */
       @Query("UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = :connectionId")
       public abstract void clearAllSetAsDefault(long connectionId);

       /**
        * All channels with the given lock flag.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock ")
       public abstract List<LiveChannelWithEpgModel> getChannelsByLock(long connectionId,boolean islock );

       /**
        * Category name and lock flag.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND parental_control=:parent")
       public abstract List<LiveChannelModel> getChannelsByGroupAndLock(long connectionId,String groupName,boolean parent);

       /**
        * Favourites with the given lock flag.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=:parent")
       public abstract List<LiveChannelModel> getFavouriteChannelsByLock(long connectionId,boolean parent);


        /**
         * Favourites filtered on channelarchive, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelModel> getFavouriteChannelsByChannelArchive(long connectionId, boolean archived);

        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID")
        public abstract long countChannels(long connectionId);

        /**
         * Category name and the category-level archive flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND archive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getChannelsByGroupAndArchive3(long connectionId, String groupName, boolean isarchive);

        /**
         * Usable EPG id and channelarchive.
         */
        @Query(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getEpgChannelsByArchive(long connectionId, boolean isarchive);

        /**
         * Favourites with a usable EPG id.
         */
        @Query(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannelWithEpgModel> getFavouriteEpgChannels(long connectionId);

        /**
         * Counts favourites among tv_archive channels.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND tv_archive = '1' AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteArchiveChannels(long connectionId);

        /**
         * Lock flag, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel> getChannelsByParentalControl2(long connectionId, boolean islock);

        /**
         * Channel-level hiding for one stream; the name must match too.
         */
        @Query("UPDATE LiveChannelModel SET channelarchive = :isarchive WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateChannelArchive(long connectionId, String stream_id, boolean isarchive,String names);

        /**
         * Overload of getArchiveCategories adding the archive flag.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getArchiveCategories(long connection_id, boolean isarchive);

        /**
         * All channels with a usable EPG id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannelWithEpgModel> getChannelsWithEpg(long connectionId);

        /**
         * tv_archive groups filtered by lock.
         */
        @Query(value = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND parental_control=:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getParentalCategories(long connection_id, boolean isparent);

        /**
         * All channels of a category name, plain entities.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel> getChannelsByGroup(long connectionId, String groupName);

        /**
         * Favourites filtered on the category-level archive flag.
         */
        @Query(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND archive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsByArchive2(long connectionId, boolean isarchive);

        /**
         * Groups by stream type, archive flag and a name containing 24.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' " +
                "AND stream_type = :stream_type AND archive =:archivehided AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoryGroups(long connection_id, String stream_type, boolean archivehided);

        /**
         * LIMIT 500 with no ORDER BY.
         */
        @Query(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = :connectionId " +
                "  LIMIT 500")
        public abstract List<LiveChannelWithEpgModel> getFirst500Channels(long connectionId);

        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countEpgChannels(long connectionId);

        /**
         * Groups by stream type and archive, any name.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' " +
                "AND stream_type = :stream_type AND archive =:archivehided GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoryGroupsByStreamType(long connection_id, String stream_type, boolean archivehided);

        /**
         * Stored favourite column, matched by stream and name.
         */
        @Query("UPDATE LiveChannelModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateFavourite(long connectionId, String stream_id, boolean is_favourite,String names);

        /**
         * Favourites with the given lock flag.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=:parent")
        public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsByParental(long connectionId, boolean parent);

        /**
         * Lock flag, plain entities.
         */
        @Query(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel> getChannelsByParentalLock(long connectionId, boolean islock);

        /**
         * Radio channels of a category name, WithEpg model.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND stream_type='radio_streams'")
        public abstract List<LiveChannelWithEpgModel> getRadioChannelsByGroup2(long connectionId, String groupName);

        /**
         * Lock flag, WithEpg model.
         */
        @Query(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelWithEpgModel> getParentalChannelsWithEpg(long connectionId, boolean islock);

        /**
         * Writes VodModel archive for one category.
         */
        @Query(value = "UPDATE VodModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateVodArchive( long connectionId, String categoryID,boolean is_archive);

        /**
         * Favourites with a usable EPG id and channelarchive.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelWithEpgModel> getFavouriteEpgChannelsByArchive(long connectionId,boolean archived);

        /**
         * Renames a category in every connection; the id pattern comes first and the new name
         * second, the reverse of LiveChannelDao2.updateCategoryName.
         */
        @Query("UPDATE LiveChannelModel SET category_name = :name WHERE category_id LIKE :categoryID")
        public abstract void renameCategory(String categoryID, String name);

        /**
         * tv_archive groups by lock, then archive.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND parental_control=:isparent AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getArchiveCategoriesByParental(long connection_id, boolean isparent, boolean isarchive);

        /**
         * Category pattern across every connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE category_id LIKE :category_id")
        public abstract List<LiveChannelModel> getChannelsByCategoryId(String category_id);

        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countFavouriteEpgChannels(long connectionId);

        /**
         * tv_archive groups filtered by lock.
         */
        @Query(value = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getParentalCategoryGroups(long connection_id, boolean islock);


        /**
         * Batch insert with default ABORT handling.
         */
        @Insert
        public abstract void insertChannels(List<LiveChannelModel> channels);

        /**
         * All channels of a category name, WithEpg model.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelWithEpgModel> getChannelsByGroup2(long connectionId, String groupName);

        /**
         * Lock and category-level archive flags.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND archive =:isarchive")
        public abstract List<LiveChannelWithEpgModel> getChannelsByLockAndArchive2(long connectionId, boolean islock, boolean isarchive);

        /**
         * Lock and channelarchive flags.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannelWithEpgModel> getChannelsByLockAndChannelArchive(long connectionId, boolean islock, boolean israchive);

        /**
         * All tv_archive channels of the connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND tv_archive = '1'")
        public abstract List<LiveChannelWithEpgModel> getArchivableChannels(long connectionId);

        /**
         * Every channel of every connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel ")
        public abstract List<LiveChannelModel> getAllChannels();

        /**
         * EPG groups filtered by lock.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getGroupedCategories(long connection_id, boolean islock);

        /**
         * Groups by stream type, lock and archive.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamType(long connection_id, String stream_type, boolean islock, boolean isarchive);

        /**
         * tv_archive channels of a category name.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND tv_archive = '1'")
        public abstract List<LiveChannelWithEpgModel> getArchivableChannelsByGroup(long connectionId, String groupName);

        /**
         * Favourites filtered on channelarchive, WithEpg model.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelWithEpgModel> getFavouriteChannels(long connectionId, boolean archived);
    }

    /**
     * Menu entries with a shown flag, replaced as a whole by replaceMenus.
     */
    @Dao
    public abstract static class MenuDao {
        @Insert
        public abstract void insertMenus(MenuModel... menus);
        /**
         * Sets the shown flag of one entry, bound as 1 or 0; an unknown uid updates nothing.
         */
        @Query("UPDATE  MenuModel  set isMenuShown =:isEnabled where uid =:uid")
        public abstract void setMenuShown(boolean isEnabled,long uid);
        @Query("DELETE From MenuModel")
        public abstract void deleteAllMenus();
        /**
         * Entries with the given shown flag.
         */
        @Query("SELECT * From MenuModel WHERE isMenuShown =:b")
        public abstract List<MenuModel> getMenusByShown(boolean b);
        /**
         * One entry by uid, or null.
         */
        @Query("SELECT * From MenuModel where uid = :uid")
        public abstract MenuModel getMenuByUid(long uid);
        @Insert
        public abstract void insertMenuList(List<MenuModel> menus);
        @Query("SELECT * From MenuModel")
        public abstract List<MenuModel> getAllMenus();
        /**
         * Delete and insert in one transaction; an insert failure keeps the old menu.
         */
        @Transaction
        public void replaceMenus(List<MenuModel> private_menu_list) {
            deleteAllMenus();
            insertMenuList(private_menu_list);
        }
    }

    /**
     * Saved connections and their sub-profiles, with update times, login flags, domains and the
     * active profile id that scopes favourites and history.
     */
    @Dao
    public abstract static class ConnectionInfoDao {

        /**
         * uid of the connection matching name, domain and username; the primitive long return
         * cannot be null.
         */
        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url AND  username=:username")
        public abstract long getUidByNameDomainUser(String friendly_name, String domain_url, String username);


        /**
         * Same lookup without username; with several matches the first row is used.
         */
        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url")
        public abstract long getUidByNameAndDomain(String friendly_name, String domain_url);

        /**
         * Lookup by name and DNS id.
         */
        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND xstreamDNSID = :xstreamDNSID")
        public abstract long getUidByNameAndDnsId(String friendly_name, String xstreamDNSID);

        @Query("SELECT * From ConnectionInfoModel")
        public abstract List<ConnectionInfoModel> getAllConnections();

        /**
         * Connections registered with a device code.
         */
        @Query("SELECT * From ConnectionInfoModel where deviceActiveCode= :code")
        public abstract List<ConnectionInfoModel> getConnectionsByDeviceCode(String code);

        /**
         * Varargs insert with default ABORT; refreshConnection and refreshConnectionWithUser add a
         * duplicate check.
         */
        @Insert
        public abstract void insertConnections(ConnectionInfoModel... connections);

        /**
         * Counts connections that are neither local nor sub-profiles; updatePlaylistInfo clears
         * is_local, which can add a connection to this count.
         */
        @Query("SELECT COUNT(*) From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0")
        public abstract int countMainConnections();

        /**
         * All connections that are not sub-profiles.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE is_sub_profile = 0")
        public abstract List<ConnectionInfoModel> getMainProfiles();


        /**
         * First connection whose last_live_updated_time is not -1, the value the reset methods
         * write; null when all are reset.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1")
        public abstract ConnectionInfoModel getLiveUpdatedConnection();

        @Query("SELECT * From ConnectionInfoModel WHERE last_live_updated_time != '-1'")
        public abstract ConnectionInfoModel getFirstLiveUpdatedConnection();

        /**
         * Stores the live update time and the server time zone together.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time=:milli,xstreamTimeZone=:xstreamTimeZone WHERE uid =:uid")
        public abstract void updateLiveTimeAndZone(long uid, long milli, String xstreamTimeZone);


        /**
         * Deletes every connection with that name and domain, sub-profiles included.
         */
        @Query("DELETE From ConnectionInfoModel WHERE friendly_name =:friendly_name AND domain_url =:url")
        public abstract void deleteByNameAndDomain(String friendly_name, String url);
        /**
         * Deletes every connection on the domain.
         */
        @Query("DELETE From ConnectionInfoModel WHERE domain_url=:domain_url")
        public abstract void deleteByDomain(String domain_url);
        @Query("DELETE From ConnectionInfoModel")
        public abstract void deleteAllConnections();

        /**
         * Boolean bound as 1 or 0; several connections can hold last_login at once unless the
         * caller clears the others.
         */
        @Query("UPDATE ConnectionInfoModel SET last_login=:is WHERE uid =:uids")
        public abstract void setLastLogin(boolean is, long uids);

        @Query("UPDATE ConnectionInfoModel SET last_sub_profile_login=:is WHERE uid =:uids")
        public abstract void setSubProfileLogin(boolean is, long uids);

        @Query("DELETE From ConnectionInfoModel WHERE uid=:uid")
        public abstract void deleteConnectionById(long uid);

        /**
         * Inserts the connection only when no row has the same friendly name and domain; the check
         * and the insert share one transaction.
         */
        @Transaction
        public void refreshConnection(ConnectionInfoModel connectionInfo) {
            // A null name or domain never matches = NULL, so such a connection is inserted every
            // time.
            ConnectionInfoModel existingConnection=getConnectionByNameAndDomain(connectionInfo.getFriendly_name(),connectionInfo.getDomain_url());
            UtilMethods.log("MovieSeriesActivity123_vod_list123_",String.valueOf(existingConnection));
            if (existingConnection == null) {
                insertConnections(connectionInfo);
            }
        }


        /**
         * Same as refreshConnection but the username must also match, so the same server can be
         * saved once per user.
         */
        @Transaction
        public void refreshConnectionWithUser(ConnectionInfoModel connectionInfo) {
            ConnectionInfoModel existingConnection=getConnectionByNameDomainUser(connectionInfo.getFriendly_name(),connectionInfo.getDomain_url(),connectionInfo.getUsername());
            UtilMethods.log("MovieSeriesActivity123_vod_list123_",String.valueOf(existingConnection));
            if (existingConnection == null) {
                insertConnections(connectionInfo);
            }
        }

        /**
         * Stamps the live update time with the device clock in milliseconds since the epoch and
         * keeps the connection's own time zone string.
         */
        @Transaction
        public void markLiveUpdated(ConnectionInfoModel connectionInfo) {
            UtilMethods.log("Splash123_MovieSeriesActivity123_vod_list123_","updateVodList");

            updateLiveTimeAndZone(connectionInfo.getUid(), System.currentTimeMillis(),connectionInfo.getXstreamTimeZone());
        }
        /**
         * First match or null.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url AND username=:uname")
        public abstract ConnectionInfoModel getConnectionByNameDomainUser(String friendly_name, String domain_url,String uname);

        /**
         * First match or null.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url")
        public abstract ConnectionInfoModel getConnectionByNameAndDomain(String friendly_name, String domain_url);

        /**
         * Connections with the given last_login and sub-profile flags.
         */
        @Query("SELECT * From ConnectionInfoModel where last_login=:lastfetched AND is_sub_profile=:issub")
        public abstract List<ConnectionInfoModel> getConnectionsByLastLoginAndSubProfile(boolean lastfetched, boolean issub);

        @Query("SELECT * From ConnectionInfoModel where last_login=:lastfetched ")
        public abstract List<ConnectionInfoModel> getConnectionsByLastLogin(boolean lastfetched);


        /**
         * Same filter as countMainConnections, returning the rows.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0")
        public abstract List<ConnectionInfoModel> getMainConnections();

        /**
         * Sub-profiles whose parent_profile_id is the given uid.
         */
        @Query("SELECT * From ConnectionInfoModel where parent_profile_id=:uid")
        public abstract List<ConnectionInfoModel> getSubProfilesByParent(long uid);

        @Query("SELECT * From ConnectionInfoModel where  is_sub_profile=:issub")
        public abstract List<ConnectionInfoModel> getConnectionsBySubProfile(boolean issub);

        /**
         * List form of getConnectionByUid.
         */
        @Query("SELECT * From ConnectionInfoModel where uid=:uid")
        public abstract List<ConnectionInfoModel> getConnectionsByUid(long uid);

        @Query("SELECT * From ConnectionInfoModel WHERE uid LIKE :uid")
        public abstract ConnectionInfoModel getConnectionByUidLike(long uid);
        /**
         * One connection by uid, or null.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE uid=:uid")
        public abstract ConnectionInfoModel getConnectionByUid(long uid);
        /**
         * type is a LIKE pattern.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE type LIKE :type")
        public abstract List<ConnectionInfoModel> getConnectionsByType(String type);

        /**
         * Writes every column by primary key, active_profile_id included, so an outdated object
         * overwrites a profile switch done through setActiveProfile.
         */
        @Update
        public abstract void updateConnection(ConnectionInfoModel connection);

        @Delete
        public abstract void deleteConnection(ConnectionInfoModel connection);

        /**
         * Changes the main domain and records the previous one with the DNS id and title in one
         * statement.
         */
        @Query("UPDATE ConnectionInfoModel SET domain_url = :domain,resolvebeforedomain=:beforeDomain,xstreamDNSID=:domainURLId, xstreamDNSTitle=:xstreamDNSTitle WHERE uid LIKE :uid")
        public abstract void updateDomain(String domain,String beforeDomain,String domainURLId,String xstreamDNSTitle, long uid);

        /**
         * Sub-domain and previous domain only.
         */
        @Query("UPDATE ConnectionInfoModel SET subDomainUrl = :domain ,resolvebeforedomain=:beforeDomain WHERE uid LIKE :uid")
        public abstract void updateSubDomain(String domain,String beforeDomain, long uid);

        /**
         * Per-content update timestamps; the reset methods below write -1 into the same columns.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateLiveTime(long uid, long time);

        @Query("UPDATE ConnectionInfoModel SET last_vod_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateVodTime(long uid, long time);
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time247 = :time WHERE uid LIKE :uid")
        public abstract void updateLive247Time(long uid, long time);

        @Query("UPDATE ConnectionInfoModel SET last_series_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateSeriesTime(long uid, long time);


        @Query("UPDATE ConnectionInfoModel SET last_sub_profile_login = :b WHERE uid LIKE :uid")
        public abstract void setSubProfileLoginForUid(boolean b, long uid);

        @Query("UPDATE ConnectionInfoModel SET last_login = :b WHERE uid LIKE :uid")
        public abstract void setLastLoginForUid(boolean b, long uid);

        /**
         * Links the connection to a remote playlist and sets is_local to 0 in the same write.
         */
        @Query("UPDATE ConnectionInfoModel SET playlist_id=:playlistId, cloud_user_id=:cloudUserId, reseller_code=:resellerCode, user_playlist_type=:userPlaylistType, is_local=0, playlist_status=:playlistStatus WHERE uid=:uid")
        public abstract void updatePlaylistInfo(long uid, String playlistId, String cloudUserId, String resellerCode, String userPlaylistType, int playlistStatus);

        /**
         * Sets the live update time back to -1, which getLiveUpdatedConnection skips.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetLiveUpdateTime(long uid);

        @Query("UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetSeriesUpdateTime(long uid);

        @Query("UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetVodUpdateTime(long uid);


        /**
         * Resets the live update time of every connection.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time='-1'")
        public abstract void resetAllLiveUpdateTime();

        @Query("UPDATE ConnectionInfoModel SET is_default_login_profile = :b WHERE uid LIKE :uid")
        public abstract void setDefaultLoginProfile(boolean b, long uid);

        /**
         * Deletes one sub-profile by name, domain and sub-profile name.
         */
        @Query("DELETE From ConnectionInfoModel WHERE friendly_name =:friendly_name AND domain_url =:url AND sub_profile_name=:subpname")
        public abstract void deleteSubProfile(String friendly_name, String url,String subpname);

        /**
         * Renames the sub-profile on every row with that name and domain.
         */
        @Query("UPDATE ConnectionInfoModel SET sub_profile_name = :subpname WHERE friendly_name = :friendly_name AND domain_url = :url")
        public abstract void updateSubProfileName(String friendly_name, String url, String subpname);


        /**
         * Switches the active profile read by every favourite, history and watched-history query
         * of this connection. Passing null makes those queries use rows stored without a profile.
         * Example: setActiveProfile(7, 3L) makes connection 7's favourite columns follow profile
         * 3's favourites.
         */
        @Query("UPDATE ConnectionInfoModel SET active_profile_id = :profileId WHERE uid LIKE :uid")
        public abstract void setActiveProfile(long uid, Long profileId);
    }

    /**
     * User info rows keyed by connection_id.
     */
    @Dao
    public interface XstreamUserInfoDao {
        @Insert
        void insertXstreamUserInfo(XstreamUserInfoModel... infos);

        @Query("SELECT * From XstreamUserInfoModel ")
        List<XstreamUserInfoModel> getAllXstreamUserInfo();

        /**
         * First row for the connection, or null.
         */
        @Query("SELECT * From XstreamUserInfoModel WHERE connection_id = :connectionID")
        XstreamUserInfoModel getXstreamUserInfoByConnectionId(long connectionID);

        @Query("DELETE From XstreamUserInfoModel")
        void deleteAllXstreamUserInfo();
    }

    /**
     * Stored response rows.
     */
    @Dao
    public interface ResponseDao {
        @Insert
        void insertResponses(ResponseModelFordb... responses);

        @Query("SELECT * From ResponseModelFordb")
        List<ResponseModelFordb> getAllResponses();

        /**
         * The argument named connectionID is compared with uid.
         */
        @Query("SELECT * From ResponseModelFordb WHERE uid = :connectionID")
        ResponseModelFordb getResponseByUid(long connectionID);

        @Query("DELETE From ResponseModelFordb")
        void deleteAllResponses();
    }
    /**
     * Stored remote config rows.
     */
    @Dao
    public interface RemoteConfigDao {
        @Insert
        void insertRemoteConfigs(RemoteConfigModelFordb... remoteConfig);

        @Query("SELECT * From RemoteConfigModelFordb")
        List<RemoteConfigModelFordb> getAllRemoteConfigs();

        /**
         * The argument is compared with uid; returns null when absent.
         */
        @Query("SELECT * From RemoteConfigModelFordb WHERE uid = :connectionID")
        RemoteConfigModelFordb getRemoteConfigByUid(long connectionID);

        @Query("DELETE From RemoteConfigModelFordb")
        void deleteAllRemoteConfigs();
    }
}
